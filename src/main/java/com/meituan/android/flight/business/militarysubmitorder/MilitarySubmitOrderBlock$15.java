/*
 * Rx callback that records a captured card picture on the block and forwards its local image path
 * to the block's ripperModel, tagged 1 for the front page and 2 for the personal info page. It
 * shares the save step with MilitarySubmitOrderBlock$14, which dispatches only the page.
 */
package com.meituan.android.flight.business.militarysubmitorder;

import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.military.MilitaryCardPictureInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class MilitarySubmitOrderBlock$15 implements Action1<MilitaryCardPictureInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MilitarySubmitOrderBlock block;

    public MilitarySubmitOrderBlock$15(MilitarySubmitOrderBlock militarysubmitorderblock) {
        this.block = militarysubmitorderblock;
    }

    public final void call(MilitaryCardPictureInfo picture) {
        if (PatchProxy.isSupport(new Object[]{picture}, this, changeQuickRedirect, false, "16b6b46aee0ff4f03a678377a3b9254f", 4611686018427387904L, new Class[]{MilitaryCardPictureInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picture}, this, changeQuickRedirect, false, "16b6b46aee0ff4f03a678377a3b9254f", new Class[]{MilitaryCardPictureInfo.class}, Void.TYPE);
        } else if (picture != null) {
            // The picture is stored before any dispatch. A page type that is neither constant, or
            // is null, is stored with no dispatch, and a null picture skips both steps.
            MilitarySubmitOrderBlock.setCardPictureInfo(this.block, picture);
            if ("CARD_FRONT_PAGE".equals(picture.getCardPageType())) {
                ErrorMessageUtils.dispatchCardPicture(this.block.ripperModel, 1, picture.getLocalImgPath());
            } else if ("CARD_PERSONAL_INFO_PAGE".equals(picture.getCardPageType())) {
                ErrorMessageUtils.dispatchCardPicture(this.block.ripperModel, 2, picture.getLocalImgPath());
            }
        }
    }
}
