/*
 * Click handler for the confirm button of a card-type dialog: it records the captured card type as
 * confirmed on the item view and then dismisses the dialog, if one was given.
 */
package com.meituan.android.flight.business.submitorder.newpassenger.MilitaryPassengerItemView;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final String cardType;
    public final Dialog dialog;
    public final MilitaryPassengerItemView itemView;

    public ConfirmDialogClickListener(MilitaryPassengerItemView militaryPassengerItemView, String cardType, Dialog dialog) {
        this.itemView = militaryPassengerItemView;
        this.cardType = cardType;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "3f9d16119b9cff8c271e8c0bc71a2bff", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "3f9d16119b9cff8c271e8c0bc71a2bff", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The true flag marks the confirmation; CancelDialogClickListener makes the same call with
        // false.
        MilitaryPassengerItemView.setCardTypeConfirmed(this.itemView, this.cardType, true);
        // A null dialog is tolerated: the confirmation is already recorded, and only the dismissal
        // is skipped.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
