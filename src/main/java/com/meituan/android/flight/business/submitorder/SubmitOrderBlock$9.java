/*
 * Dialog button listener that closes the dialog and ends the submit-order activity. It returns
 * result code 1000 and the filter ticket type given at construction to the activity that started
 * it.
 */
package com.meituan.android.flight.business.submitorder;

import android.content.DialogInterface;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderBlock$9 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock block;
    /**
     * Fixed when the listener is created; sent back under the extra key filter_ticket_type.
     */
    public final int filterTicketType;

    public SubmitOrderBlock$9(SubmitOrderBlock submitOrderBlock, int i) {
        this.block = submitOrderBlock;
        this.filterTicketType = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "090b680cdfac408cf10a7dab9bd63410", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "090b680cdfac408cf10a7dab9bd63410", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The dialog is dismissed before the activity finishes, so it is not left attached to a
        // closing window.
        dialogInterface.dismiss();
        Intent intent = new Intent();
        intent.putExtra("filter_ticket_type", this.filterTicketType);
        ((FlightSubmitOrderFragment) this.block.fragment).getActivity().setResult(1000, intent);
        ((FlightSubmitOrderFragment) this.block.fragment).getActivity().finish();
    }
}
