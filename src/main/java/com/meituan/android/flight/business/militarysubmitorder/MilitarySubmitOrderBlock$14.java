/*
 * Rx callback for a chosen military card page. A non-null picture is saved on the block through
 * setCardPictureInfo, then announced to the block's ripperModel with page index 1 for the front
 * page or 2 for the personal info page. MilitarySubmitOrderBlock$15 shares the save step but also
 * sends the local image path.
 */
package com.meituan.android.flight.business.militarysubmitorder;

import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.military.MilitaryCardPictureInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class MilitarySubmitOrderBlock$14 implements Action1<MilitaryCardPictureInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MilitarySubmitOrderBlock block;

    public MilitarySubmitOrderBlock$14(MilitarySubmitOrderBlock militarysubmitorderblock) {
        this.block = militarysubmitorderblock;
    }

    public final void call(MilitaryCardPictureInfo picture) {
        if (PatchProxy.isSupport(new Object[]{picture}, this, changeQuickRedirect, false, "e8aa16d1c80360dc7190f66ef525ed68", 4611686018427387904L, new Class[]{MilitaryCardPictureInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picture}, this, changeQuickRedirect, false, "e8aa16d1c80360dc7190f66ef525ed68", new Class[]{MilitaryCardPictureInfo.class}, Void.TYPE);
        } else if (picture != null) {
            MilitarySubmitOrderBlock.setCardPictureInfo(this.block, picture);
            // Comparing from the literal side makes a null page type match neither branch, so such
            // a picture is saved but not dispatched. For example, a page type of CARD_FRONT_PAGE
            // dispatches index 1.
            if ("CARD_FRONT_PAGE".equals(picture.getCardPageType())) {
                ErrorMessageUtils.dispatchCardPage(this.block.ripperModel, 1);
            } else if ("CARD_PERSONAL_INFO_PAGE".equals(picture.getCardPageType())) {
                ErrorMessageUtils.dispatchCardPage(this.block.ripperModel, 2);
            }
        }
    }
}
