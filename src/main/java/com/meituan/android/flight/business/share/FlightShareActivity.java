/*
 * Runs the flight share screen on top of the base share activity. A caller builds the launch
 * intent with createPageIntent, which carries the share beans and a page type, or with
 * createPictureIntent, which also hands over a bitmap and fixes the page type to the order-detail
 * page. When the screen starts, readIntentExtras restores the flag, the page type and a private
 * copy of the bitmap. onShareChannelSelected sends that bitmap as an image for channels 128 and
 * 256, and onShareFinished logs a success event chosen by page type. Because the bitmap passes
 * through a static field, this activity must read a picture intent before another one is built.
 */
package com.meituan.android.flight.business.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.SparseArray;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.share.ShareManager.PageType;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.BaseShareActivity;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.ShareBase.ShareChannel;
import com.sankuai.android.share.interfaces.ShareCallbacks.ShareStatus;
import com.sankuai.android.share.util.ShareHelper;

public class FlightShareActivity extends BaseShareActivity {
    /**
     * When PatchProxy.isSupport reports a patch through this field, the call goes to the patch and
     * the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    // Picture handed over by createPictureIntent; copied and cleared in readIntentExtras.
    private static Bitmap shareIconBitmap;
    /**
     * Private copy of the handed-over picture; it stays null unless the intent had share_icon true
     * and the static bitmap was still set.
     */
    private Bitmap shareBitmap;
    private boolean hasShareIcon;
    /**
     * Set to -1 when the intent has no page_type extra, and compared against PageType values in
     * onShareFinished.
     */
    private int pageType;

    public FlightShareActivity() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5c94a947bc94323563572ddddbd1614e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5c94a947bc94323563572ddddbd1614e", new Class[0], Void.TYPE);
        }
    }

    public static Intent createPageIntent(SparseArray<ShareBaseBean> sparseArray, int i) {
        if (PatchProxy.isSupport(new Object[]{sparseArray, new Integer(i)}, null, patchRedirect, true, "565beb6c2acd309d23bec476bf474a85", 4611686018427387904L, new Class[]{SparseArray.class, Integer.TYPE}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{sparseArray, new Integer(i)}, null, patchRedirect, true, "565beb6c2acd309d23bec476bf474a85", new Class[]{SparseArray.class, Integer.TYPE}, Intent.class);
        }
        Intent intent = new RouteBuilder.IntentBuilder("flight/share").build();
        Bundle bundle = new Bundle();
        // Intent has no putter for a SparseArray, so the beans are stored as a sparse parcelable
        // array inside a Bundle.
        bundle.putSparseParcelableArray("extra_share_data", sparseArray);
        intent.putExtra("extra_share_data", bundle);
        // No share_icon flag is set here, so readIntentExtras leaves shareBitmap null and every
        // channel goes to the base class.
        intent.putExtra("page_type", i);
        return intent;
    }

    public static Intent createPictureIntent(SparseArray<ShareBaseBean> sparseArray, Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{sparseArray, bitmap}, null, patchRedirect, true, "59b04b6cac757c0583ee7e40b9b20f89", 4611686018427387904L, new Class[]{SparseArray.class, Bitmap.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{sparseArray, bitmap}, null, patchRedirect, true, "59b04b6cac757c0583ee7e40b9b20f89", new Class[]{SparseArray.class, Bitmap.class}, Intent.class);
        }
        Intent intent = new RouteBuilder.IntentBuilder("flight/share").build();
        intent.putExtra("share_icon", true);
        Bundle bundle = new Bundle();
        bundle.putSparseParcelableArray("extra_share_data", sparseArray);
        // Only the reference is kept here. readIntentExtras later copies this bitmap and recycles
        // it, so the caller must not draw it after that.
        shareIconBitmap = bitmap;
        intent.putExtra("extra_share_data", bundle);
        intent.putExtra("page_type", PageType.ORDER_DETAIL.value);
        intent.putExtra("show_self_channel", "picturesharedchannel");
        return intent;
    }

    @Override
    public final void readIntentExtras() {
        // There are two patch checks. The first replaces the whole method; the second replaces
        // only the local extras reading, after which super.readIntentExtras still runs.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "eceb29105ad4f9ef96eb1b745e7b826e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "eceb29105ad4f9ef96eb1b745e7b826e", new Class[0], Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d7ffb53dc90f0ec4b01216d5447502e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d7ffb53dc90f0ec4b01216d5447502e0", new Class[0], Void.TYPE);
        } else {
            this.hasShareIcon = getIntent().getBooleanExtra("share_icon", false);
            this.pageType = getIntent().getIntExtra("page_type", -1);
            if (this.hasShareIcon && shareIconBitmap != null) {
                // The copy is immutable and keeps the source config, so shareBitmap stays valid
                // after the caller's bitmap is recycled. Clearing the static field stops a later
                // intent without a picture from picking it up.
                this.shareBitmap = shareIconBitmap.copy(shareIconBitmap.getConfig(), false);
                shareIconBitmap.recycle();
                shareIconBitmap = null;
            }
        }
        super.readIntentExtras();
    }

    @Override
    public final void onShareChannelSelected(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "fdbdccd7d16f8c7f55ba34a20f815082", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "fdbdccd7d16f8c7f55ba34a20f815082", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // With a picture present, channel 128 shares it as an image over the dark background and
        // closes the screen, and channel 256 does the same below. Any other channel, or no
        // picture, falls back to the base class.
        if ((this.hasShareIcon && this.shareBitmap != null ? true : false) && i == 128) {
            if (this.shareBitmap != null) {
                ShareHelper.shareImage(this, addDarkOverlay(this.shareBitmap), ShareChannel.CHANNEL_128, this);
            }
            // finish is called straight after the image is handed off, without waiting for
            // onShareFinished.
            finish();
        } else if (this.hasShareIcon && this.shareBitmap != null ? true : false) {
            if (i != 256) {
                super.onShareChannelSelected(i);
                return;
            } else {
                if (this.shareBitmap != null) {
                    ShareHelper.shareImage(this, addDarkOverlay(this.shareBitmap), ShareChannel.CHANNEL_256, this);
                }
                finish();
                return;
            }
        } else {
            super.onShareChannelSelected(i);
        }
    }

    // Draws the bitmap over a filled background in the selector black colour.
    private Bitmap addDarkOverlay(Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{bitmap}, this, patchRedirect, false, "c11b9936343d0a071194700591b3100c", 4611686018427387904L, new Class[]{Bitmap.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{bitmap}, this, patchRedirect, false, "c11b9936343d0a071194700591b3100c", new Class[]{Bitmap.class}, Bitmap.class);
        }
        // The same paint draws both the rectangle and the bitmap, so any alpha in the colour also
        // fades the picture, and transparent source pixels show the colour underneath.
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.trip_flight_selector_black));
        // The new bitmap has the source's size, so the rectangle below covers all of it.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawRect(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight(), paint);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return createBitmap;
    }

    public final void onShareStarted(int i) {
    }

    /**
     * Only SUCCESS is logged; any other status is ignored, and the channel is not used.
     */
    public final void onShareFinished(ShareChannel shareChannel, ShareStatus shareStatus) {
        if (PatchProxy.isSupport(new Object[]{shareChannel, shareStatus}, this, patchRedirect, false, "3cff22b6849bef95278720357179ed5d", 4611686018427387904L, new Class[]{ShareChannel.class, ShareStatus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shareChannel, shareStatus}, this, patchRedirect, false, "3cff22b6849bef95278720357179ed5d", new Class[]{ShareChannel.class, ShareStatus.class}, Void.TYPE);
        } else if (shareStatus == ShareStatus.SUCCESS) {
            int pageType = this.pageType;
            // A second patch check can replace just the logging step, given the page type and the
            // label.
            if (PatchProxy.isSupport(new Object[]{new Integer(pageType), "分享成功"}, this, patchRedirect, false, "3e168ebf4112062ebf69293935437a62", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(pageType), "分享成功"}, this, patchRedirect, false, "3e168ebf4112062ebf69293935437a62", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            } else {
                String eventId = "";
                String pageLabel = "";
                // Maps the page type to an event id and a page label, and both edit-order types
                // share one event. A page type matching no branch keeps the initial values.
                if (pageType == PageType.SINGLE_LIST.value) {
                    eventId = "0102101009";
                    pageLabel = "国内单程航班列表页-机票";
                } else if (pageType == PageType.SINGLE_OTA_LIST.value) {
                    eventId = "0102101029";
                    pageLabel = "航班详情页-机票";
                } else if (pageType == PageType.SINGLE_EDIT_ORDER.value || pageType == PageType.ROUND_EDIT_ORDER.value) {
                    eventId = "0102101031";
                    pageLabel = "国内订单填写页-机票";
                } else if (pageType == PageType.ROUND_OTA_LIST.value) {
                    eventId = "0102101030";
                    pageLabel = "国内往返OTA列表页-机票";
                } else if (pageType == PageType.ORDER_DETAIL.value) {
                    eventId = "0102101033";
                    pageLabel = "订单详情页-机票";
                }
                AnalyticsUtils.logEvent(eventId, pageLabel, "分享成功");
            }
        }
    }

    /**
     * Returns null when no picture was handed over, or before readIntentExtras has run.
     */
    public final Bitmap getShareBitmap() {
        return this.shareBitmap;
    }
}
