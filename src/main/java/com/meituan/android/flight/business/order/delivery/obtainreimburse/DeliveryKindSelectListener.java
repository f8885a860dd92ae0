/*
 * Handles a pick in the delivery-kind list dialog. It writes the chosen entry into the presenter's
 * block state as index, kind, mode and price, asks the block to requestExpressPrice, and then has
 * the presenter refresh its address, express and pay parts. Every write goes through
 * presenter.getBlockState(), so the refresh calls at the end read the values set here.
 */
package com.meituan.android.flight.business.order.delivery.obtainreimburse;

import com.meituan.android.flight.business.submitorder.dialog.ChooseListAdapter;
import com.meituan.android.flight.business.submitorder.dialog.ChooseListDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 配送方式选择监听
 */
public final class DeliveryKindSelectListener implements ChooseListDialog.OnItemChosenListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owner of the block state that each pick updates; set once in the constructor.
     */
    private final ObtainReimbursePresenter presenter;

    public DeliveryKindSelectListener(ObtainReimbursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onItemChosen(int which, ChooseListAdapter.ChooseItem item) {
        // When PatchProxy.isSupport reports a redirect, the pick goes to accessDispatch and none
        // of the state below is touched.
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(which), item}, this, patchRedirect, false, "882b3f2ba36450b35e718d471c669618", 4611686018427387904L, new Class[]{Integer.TYPE, ChooseListAdapter.ChooseItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(which), item}, this, patchRedirect, false, "882b3f2ba36450b35e718d471c669618", new Class[]{Integer.TYPE, ChooseListAdapter.ChooseItem.class}, Void.TYPE);
            return;
        }
        // which must name an existing entry, because it serves both as the stored selectedIndex
        // and as the position read from getDeliveryKinds().
        presenter.getBlockState().selectedIndex = which;
        presenter.getBlockState().deliveryKind = presenter.getBlockState().getResult().getDeliveryKinds().get(which);
        // Kind type 1 maps to "free", the mode ReimburseDeliveryBlock reads as merged delivery.
        // Any other type, for example 2, maps to "separate".
        if (presenter.getBlockState().deliveryKind.getType() == 1) {
            presenter.getBlockState().deliveryMode = "free";
        } else {
            presenter.getBlockState().deliveryMode = "separate";
        }
        presenter.getBlockState().deliveryPrice = presenter.getBlockState().deliveryKind.getPrice();
        // Kind, mode and price are stored before the price request and the three presenter
        // updates, so all of these see the new selection.
        ObtainReimburseBlock block = (ObtainReimburseBlock) ObtainReimbursePresenter.getBlockOf(presenter);
        if (PatchProxy.isSupport(new Object[0], block, ObtainReimburseBlock.patchRedirect, false, "b24ae5b398561a8130027a48f2f34787", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], block, ObtainReimburseBlock.patchRedirect, false, "b24ae5b398561a8130027a48f2f34787", new Class[0], Void.TYPE);
        } else {
            block.requestExpressPrice();
        }
        ObtainReimbursePresenter.updateAddressOf(presenter);
        ObtainReimbursePresenter.updateExpressOf(presenter);
        ObtainReimbursePresenter.updatePayOf(presenter);
    }
}
