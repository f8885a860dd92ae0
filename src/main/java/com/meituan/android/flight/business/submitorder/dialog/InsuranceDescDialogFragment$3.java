/*
 * Dismisses the insurance description dialog when a ResponsiveScrollView reports a click on its
 * content. The only state is the fragment passed to the constructor, which is the one closed.
 */
package com.meituan.android.flight.business.submitorder.dialog;

import android.widget.ScrollView;

import com.meituan.android.flight.views.ResponsiveScrollView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InsuranceDescDialogFragment$3 implements ResponsiveScrollView.OnClickScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    public final InsuranceDescDialogFragment fragment;

    public InsuranceDescDialogFragment$3(InsuranceDescDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(ScrollView scrollView) {
        // A supported patch takes over through accessDispatch, and dismiss is then not called
        // here.
        if (PatchProxy.isSupport(new Object[]{scrollView}, this, patchRedirect, false, "83d246ffcc2a8c4314b6332aa49cfb39", 4611686018427387904L, new Class[]{ScrollView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scrollView}, this, patchRedirect, false, "83d246ffcc2a8c4314b6332aa49cfb39", new Class[]{ScrollView.class}, Void.TYPE);
        } else {
            this.fragment.dismiss();
        }
    }
}
