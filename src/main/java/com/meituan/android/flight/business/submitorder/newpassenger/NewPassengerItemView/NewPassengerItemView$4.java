/*
 * Handles a pick from the credential-type dialog. options holds the labels in the same order as
 * the dialog items, so which indexes straight into it. The handler clears the card number error,
 * stores the chosen label as the vm's cardType, refreshes the credential views, notifies the
 * listener only in some cases, and then dismisses the dialog.
 */
package com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewPassengerItemView$4 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect redirect;
    public final NewPassengerItemView itemView;
    /**
     * Must match the dialog's item order. An index past its end throws
     * ArrayIndexOutOfBoundsException.
     */
    public final String[] options;

    public NewPassengerItemView$4(NewPassengerItemView newPassengerItemView, String[] strArr) {
        this.itemView = newPassengerItemView;
        this.options = strArr;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, redirect, false, "cdca7d77257386c61152c9aa95a4e5f0", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, redirect, false, "cdca7d77257386c61152c9aa95a4e5f0", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Clearing the error first stops a message about the old type from staying visible after
        // the switch.
        NewPassengerItemView.getCardNumVerifyLayout(this.itemView).hideError();
        if (this.itemView.getVm() != null) {
            NewPassengerItemPresenter presenter = this.itemView.getVm();
            String credentialType = this.options[which];
            if (presenter.vm != null) {
                // The label string itself becomes cardType, and validators elsewhere in the view
                // compare cardType against resource strings.
                presenter.vm.cardType = credentialType;
            }
            // Runs after cardType is set, so the refreshed views read the new type. It also runs
            // when vm is null.
            NewPassengerItemView.updateCredentialViews(this.itemView);
            // Listeners are notified only when birthday or certificate number already has text.
            // A blank passenger changes type without notification.
            if (!(TextUtils.isEmpty(this.itemView.getVm().getBirthday()) && TextUtils.isEmpty(this.itemView.getVm().getCertNo()))) {
                if (NewPassengerItemView.getListener(this.itemView) != null) {
                    NewPassengerItemView.getListener(this.itemView).onIdCardSelected();
                    NewPassengerItemView.getListener(this.itemView).onPassengerUpdated(this.itemView.getVm().vm, this.itemView.getVm().status);
                }
            }
        }
        // Reached on every path except the PatchProxy branch, which returns before this line.
        dialog.dismiss();
    }
}
