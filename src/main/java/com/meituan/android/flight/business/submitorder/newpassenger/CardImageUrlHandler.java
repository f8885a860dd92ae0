/*
 * Receives the result of a certificate-picture request and either hands its image URL to
 * NewPassengerBlock2.showCardPicExample or, for an unsuccessful result, shows the returned message
 * in a dialog on the block's context.
 */
package com.meituan.android.flight.business.submitorder.newpassenger;


import com.meituan.android.flight.model.bean.military.MilitaryCardPictureInfo;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 证件图片结果回调：成功时使用图片地址，失败时提示返回的信息
 */
public final class CardImageUrlHandler implements Action1<MilitaryCardPictureInfo> {
    public static ChangeQuickRedirect quickRedirect;
    public final NewPassengerBlock2 block;

    public CardImageUrlHandler(NewPassengerBlock2 newPassengerBlock2) {
        this.block = newPassengerBlock2;
    }

    @Override
    public final void call(MilitaryCardPictureInfo cardPictureInfo) {
        // A PatchProxy replacement, when present, handles the call instead, and the else-if chain
        // then runs none of the branches below.
        if (PatchProxy.isSupport(new Object[]{cardPictureInfo}, this, quickRedirect, false, "b98a7115214b006a360b210390d2c51a", 4611686018427387904L, new Class[]{MilitaryCardPictureInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cardPictureInfo}, this, quickRedirect, false, "b98a7115214b006a360b210390d2c51a", new Class[]{MilitaryCardPictureInfo.class}, Void.TYPE);
        } else if (cardPictureInfo != null && cardPictureInfo.isSuccess()) {
            NewPassengerBlock2.showCardPicExample(this.block, cardPictureInfo.getImageUrl());
        } else if (cardPictureInfo != null) {
            // A null result reaches neither branch and does nothing; a non-null failure shows
            // getMsg as it is.
            DialogUtils.showMessage(this.block.context, (Object) cardPictureInfo.getMsg());
        }
    }
}
