/*
 * Handles a pick in the certificate-type list dialog by hiding the item's card-type helper,
 * writing the chosen label into the passenger form, refreshing the item view and closing the
 * dialog.
 */
package com.meituan.android.flight.business.submitorder.newpassenger.MilitaryPassengerItemView;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 点击证件类型选择对话框中的列表项会回调此方法
 */
public final class DocTypeDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Labels in list order; the dialog's item index is used directly as an index into this array.
     */
    public final String[] cardTypes;
    public final MilitaryPassengerItemView itemView;

    public DocTypeDialogClickListener(MilitaryPassengerItemView militaryPassengerItemView, String[] strArr) {
        this.itemView = militaryPassengerItemView;
        this.cardTypes = strArr;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, quickRedirect, false, "71d91370cfb4d10d0e65bac683f515cf", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, quickRedirect, false, "71d91370cfb4d10d0e65bac683f515cf", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The helper is hidden before the state check, so it goes away even when the item has no
        // state.
        MilitaryPassengerItemView.getCardTypeHelper(this.itemView).hide();
        if (MilitaryPassengerItemView.getCardState(this.itemView) != null) {
            MilitaryPassengerItemViewState cardState = MilitaryPassengerItemView.getCardState(this.itemView);
            // With two labels, picking row 1 stores the second label, so the array needs an entry
            // for every row the dialog lists.
            String cardType = this.cardTypes[i];
            if (cardState.passengerViewModel != null) {
                cardState.passengerViewModel.militaryCardType = cardType;
            }
            // refreshCard runs even when the form is null and the type could not be stored.
            MilitaryPassengerItemView.refreshCard(this.itemView);
        }
        dialogInterface.dismiss();
    }
}
