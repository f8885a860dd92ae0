/*
 * Click listener that onViewCreated in TicketDescDialogFragment attaches to the dialog's
 * ResponsiveScrollView; a reported click on the scrolling content dismisses that fragment, the
 * same result as the close button.
 */
package com.meituan.android.flight.business.submitorder.dialog;

import android.widget.ScrollView;

import com.meituan.android.flight.views.ResponsiveScrollView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TicketDescDialogFragment$1 implements ResponsiveScrollView.OnClickScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    public final TicketDescDialogFragment fragment;

    public TicketDescDialogFragment$1(TicketDescDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(ScrollView scrollView) {
        // When PatchProxy reports support, the dispatched patch runs instead and dismiss is not
        // called here.
        if (PatchProxy.isSupport(new Object[]{scrollView}, this, patchRedirect, false, "4ed6e4f1a7b7e862addef54f3614c718", 4611686018427387904L, new Class[]{ScrollView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scrollView}, this, patchRedirect, false, "4ed6e4f1a7b7e862addef54f3614c718", new Class[]{ScrollView.class}, Void.TYPE);
        } else {
            this.fragment.dismiss();
        }
    }
}
