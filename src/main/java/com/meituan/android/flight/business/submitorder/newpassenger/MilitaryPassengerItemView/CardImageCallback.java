/*
 * Connects CardPictureUploader's listener to one MilitaryPassengerItemView. onBitmapReady shows
 * the locally loaded bitmap as a preview inside the given page view and flags the ripper as
 * uploading. onUploadResult clears that flag, stores the returned URL and operation for the card
 * page in the item's state, and then passes them to the item view's uploadCardImage. The uploading
 * flag set by the first callback is cleared only by the second, which clears it for every result,
 * a null one included.
 */
package com.meituan.android.flight.business.submitorder.newpassenger.MilitaryPassengerItemView;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.militarysubmitorder.CardPictureUploader;
import com.meituan.android.flight.model.bean.military.MilitaryCardPictureInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * CardPictureUploader 上传过程中图片回调 和 上传的结果 回调。
 */
public final class CardImageCallback implements CardPictureUploader.UploadListener {
    public static ChangeQuickRedirect quickRedirect;
    public final MilitaryPassengerItemView itemView;

    public CardImageCallback(MilitaryPassengerItemView militaryPassengerItemView) {
        this.itemView = militaryPassengerItemView;
    }

    @Override // com.meituan.android.flight.business.militarysubmitorder.CardPictureUploader.UploadListener
    public final void onBitmapReady(View view, Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{view, bitmap}, this, quickRedirect, false, "c2aa832bda9862bd32b94f45508a9ad8", 4611686018427387904L, new Class[]{View.class, Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bitmap}, this, quickRedirect, false, "c2aa832bda9862bd32b94f45508a9ad8", new Class[]{View.class, Bitmap.class}, Void.TYPE);
        } else if (view != null) {
            // A null view skips everything, the uploading flag included, because there is nowhere
            // to show the preview; otherwise the ripper is flagged before the preview is set.
            if (MilitaryPassengerItemView.getRipper(this.itemView) != null) {
                MilitaryPassengerItemView.getRipper(this.itemView).setUploading(true);
            }
            ((ImageView) view.findViewById(R.id.loading_back)).setImageDrawable(new BitmapDrawable(this.itemView.getContext().getResources(), bitmap));
            // The bitmap has just gone into the page's loading_back image, wrapped with the item's
            // resources so it follows the screen density; updateCardImage then gets 0 as its int
            // argument, together with the same view.
            MilitaryPassengerItemView.updateCardImage(this.itemView, 0, view);
        }
    }

    @Override // com.meituan.android.flight.business.militarysubmitorder.CardPictureUploader.UploadListener
    public final void onUploadResult(View view, MilitaryCardPictureInfo cardPictureInfo) {
        if (PatchProxy.isSupport(new Object[]{view, cardPictureInfo}, this, quickRedirect, false, "02316b0d5473b0843139fef9101928c7", 4611686018427387904L, new Class[]{View.class, MilitaryCardPictureInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, cardPictureInfo}, this, quickRedirect, false, "02316b0d5473b0843139fef9101928c7", new Class[]{View.class, MilitaryCardPictureInfo.class}, Void.TYPE);
            return;
        }
        // The flag is cleared before the null checks, so a null result or a missing state still
        // ends the uploading state.
        if (MilitaryPassengerItemView.getRipper(this.itemView) != null) {
            MilitaryPassengerItemView.getRipper(this.itemView).setUploading(false);
        }
        if (cardPictureInfo != null && MilitaryPassengerItemView.getCardState(this.itemView) != null) {
            // updateCardPage records the URL for this page and already puts the form under
            // NEW_PASSENGER_CHANGED; the operation fields below are written after that put.
            MilitaryPassengerItemView.getCardState(this.itemView).updateCardPage(cardPictureInfo.getCardPageType(), cardPictureInfo.getImageUrl());
            MilitaryPassengerItemViewState cardState = MilitaryPassengerItemView.getCardState(this.itemView);
            String cardPageType = cardPictureInfo.getCardPageType();
            String operation = cardPictureInfo.getOperation();
            // Sets the operation for the page, guarded by a PatchProxy check on
            // MilitaryPassengerItemViewState's redirect: the front page goes to
            // cardFrontPageOperation, the personal-info page to cardPersonInfoPageOperation, and
            // any other page type is ignored.
            if (!PatchProxy.isSupport(new Object[]{cardPageType, operation}, cardState, MilitaryPassengerItemViewState.quickRedirect, false, "9a884af53fda0ee1739272bd56dd3c94", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                if (cardState.passengerViewModel != null) {
                    if (TextUtils.equals("CARD_FRONT_PAGE", cardPageType)) {
                        cardState.passengerViewModel.cardFrontPageOperation = operation;
                    } else if (TextUtils.equals("CARD_PERSONAL_INFO_PAGE", cardPageType)) {
                        cardState.passengerViewModel.cardPersonInfoPageOperation = operation;
                    }
                }
            } else {
                PatchProxy.accessDispatch(new Object[]{cardPageType, operation}, cardState, MilitaryPassengerItemViewState.quickRedirect, false, "9a884af53fda0ee1739272bd56dd3c94", new Class[]{String.class, String.class}, Void.TYPE);
            }
            // The item view gets the URL, the operation and the page view only after the state
            // already holds both values.
            MilitaryPassengerItemView.uploadCardImage(this.itemView, cardPictureInfo.getImageUrl(), cardPictureInfo.getOperation(), view);
        }
    }
}
