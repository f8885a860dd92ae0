/*
 * Listener that dismisses the insurance description dialog when its ResponsiveScrollView reports a
 * click, so a tap on the scrolling content closes the dialog. It keeps only the fragment given at
 * construction.
 */
package com.meituan.android.flight.business.submitorder.dialog;

import android.widget.ScrollView;

import com.meituan.android.flight.views.ResponsiveScrollView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InsuranceDescDialogFragment$2 implements ResponsiveScrollView.OnClickScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    public final InsuranceDescDialogFragment fragment;

    public InsuranceDescDialogFragment$2(InsuranceDescDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(ScrollView scrollView) {
        // When PatchProxy reports support, the dispatched patch runs in place of the dismiss call
        // below.
        if (PatchProxy.isSupport(new Object[]{scrollView}, this, patchRedirect, false, "9e2a39f403fa5d89616b68bedb4d4fe7", 4611686018427387904L, new Class[]{ScrollView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scrollView}, this, patchRedirect, false, "9e2a39f403fa5d89616b68bedb4d4fe7", new Class[]{ScrollView.class}, Void.TYPE);
        } else {
            this.fragment.dismiss();
        }
    }
}
