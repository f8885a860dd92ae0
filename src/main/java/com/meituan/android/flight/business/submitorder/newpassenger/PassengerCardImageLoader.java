/*
 * Takes a card-picture info that names a passenger index, a page type and a local image Uri, and
 * loads that image into the matching page of that passenger's item view. The path runs from the
 * block's view model, checked for the index, to the child at that index in NewPassengerBlock3's
 * passengerContainer, to the page layout chosen by page type, and then to the item's
 * CardPictureUploader, whose picasso loader loads the Uri into a BitmapTarget. Each of the three
 * nested steps has its own PatchProxy check, so a patch on any step replaces the rest of that
 * step.
 */
package com.meituan.android.flight.business.submitorder.newpassenger;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.meituan.android.flight.business.militarysubmitorder.CardPictureUploader;
import com.meituan.android.flight.business.submitorder.newpassenger.MilitaryPassengerItemView.MilitaryPassengerItemView;
import com.meituan.android.flight.model.bean.military.MilitaryCardPictureInfo;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 【证件信息】
 * 将本地证件照片加载到对应乘客的证件页视图中
 */
public final class PassengerCardImageLoader implements Action1<MilitaryCardPictureInfo> {
    public static ChangeQuickRedirect quickRedirect;
    public final NewPassengerBlock2 block;

    public PassengerCardImageLoader(NewPassengerBlock2 newPassengerBlock2) {
        this.block = newPassengerBlock2;
    }

    @Override
    public final void call(MilitaryCardPictureInfo cardPictureInfo) {
        if (PatchProxy.isSupport(new Object[]{cardPictureInfo}, this, quickRedirect, false, "af8e8d7fae89f3a95a48cef03d1e5388", 4611686018427387904L, new Class[]{MilitaryCardPictureInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cardPictureInfo}, this, quickRedirect, false, "af8e8d7fae89f3a95a48cef03d1e5388", new Class[]{MilitaryCardPictureInfo.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(this.block.view.getViewModel().passengerViewModels) && cardPictureInfo != null && this.block.view.getViewModel().passengerViewModels.size() > cardPictureInfo.getPassengerIndex() && this.block.view.getViewModel().passengerViewModels.get(cardPictureInfo.getPassengerIndex()) != null) {
            // The index must fall inside passengerViewModels and point to a non-null entry; with 3
            // forms, index 3 fails size() > index and nothing is loaded.
            NewPassengerBlock3 newPassengerBlock3 = this.block.view;
            if (PatchProxy.isSupport(new Object[]{cardPictureInfo}, newPassengerBlock3, NewPassengerBlock3.patchRedirect, false, "5693bbc499757a006c0b08f6b952734d", 4611686018427387904L, new Class[]{MilitaryCardPictureInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{cardPictureInfo}, newPassengerBlock3, NewPassengerBlock3.patchRedirect, false, "5693bbc499757a006c0b08f6b952734d", new Class[]{MilitaryCardPictureInfo.class}, Void.TYPE);
            } else {
                // The child at the passenger index is cast to MilitaryPassengerItemView, so the
                // container's children must line up with passengerViewModels and be of that type.
                MilitaryPassengerItemView itemView = (MilitaryPassengerItemView) newPassengerBlock3.passengerContainer.getChildAt(cardPictureInfo.getPassengerIndex());
                if (PatchProxy.isSupport(new Object[]{cardPictureInfo}, itemView, MilitaryPassengerItemView.quickRedirect, false, "92d17cca3931f963da2620d634fa2d49", 4611686018427387904L, new Class[]{MilitaryCardPictureInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{cardPictureInfo}, itemView, MilitaryPassengerItemView.quickRedirect, false, "92d17cca3931f963da2620d634fa2d49", new Class[]{MilitaryCardPictureInfo.class}, Void.TYPE);
                } else if (cardPictureInfo != null && itemView.getVm() != null) {
                    // The item view must have a view model from getVm, or nothing loads; an
                    // unknown page type leaves layout null, and the load still goes ahead with
                    // that null view.
                    RelativeLayout layout = null;
                    if (TextUtils.equals("CARD_FRONT_PAGE", cardPictureInfo.getCardPageType())) {
                        layout = itemView.cardFrontLayout;
                    } else if (TextUtils.equals("CARD_PERSONAL_INFO_PAGE", cardPictureInfo.getCardPageType())) {
                        layout = itemView.cardPersonalInfoLayout;
                    }
                    // With no uploader on the item, the picture is not loaded.
                    if (itemView.cardPictureUploader != null) {
                        CardPictureUploader uploader = itemView.cardPictureUploader;
                        Uri localImgPath = cardPictureInfo.getLocalImgPath();
                        String cardPageType = cardPictureInfo.getCardPageType();
                        if (PatchProxy.isSupport(new Object[]{localImgPath, layout, cardPageType}, uploader, CardPictureUploader.patchRedirect, false, "b9664fcb1c835d4395787e1d470f0c76", 4611686018427387904L, new Class[]{Uri.class, View.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{localImgPath, layout, cardPageType}, uploader, CardPictureUploader.patchRedirect, false, "b9664fcb1c835d4395787e1d470f0c76", new Class[]{Uri.class, View.class, String.class}, Void.TYPE);
                        } else if (localImgPath != null && uploader.picasso != null) {
                            // A missing local Uri or loader stops before this line; the
                            // BitmapTarget receives the layout, the page type and the uploader,
                            // which ties the loaded bitmap to that page.
                            uploader.picasso.load(localImgPath).into(new CardPictureUploader.BitmapTarget(layout, cardPageType, uploader));
                        }
                    }
                }
            }
        }
    }
}
