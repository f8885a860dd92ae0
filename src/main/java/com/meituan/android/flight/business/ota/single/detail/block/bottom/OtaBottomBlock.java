/*
 * Drives the bottom bar of the OTA detail page by pairing this block with an OtaBottomView and
 * sharing that view's OtaBottomState. Three subscribed events copy item info or ticket detail into
 * the state and mark change keys, which tell the view which sections to redraw on its next bind.
 * Key 1123 covers the item section and 1124 covers the detail section. When the submit button sets
 * action 1125 and calls finishWithDetail, the block returns the chosen item and the military flag
 * to the calling activity and closes it.
 */
package com.meituan.android.flight.business.ota.single.detail.block.bottom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.flight.business.ota.single.OtaDetailDesc.OtaDetailHolder;
import com.meituan.android.flight.model.bean.ota.NewOtaDetail;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OtaBottomBlock extends RipperBlock<RipperViewBlock> {
    /**
     * Static redirect handle checked by every PatchProxy.isSupport call in this class; when a call
     * reports support, the dispatched call replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public OtaBottomBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "85ebf3f80af0183f5e8aaf3b84820323", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "85ebf3f80af0183f5e8aaf3b84820323", new Class[]{Context.class}, Void.TYPE);
        } else {
            // The view block is built here, and the back-reference lets its click handler reach
            // finishWithDetail through getBlock().
            this.viewBlock = new OtaBottomView(context);
            this.viewBlock.block = this;
        }
    }

    @Override
    public final void subscribeEvents(com.meituan.android.hplus.ripper.block.RipperBlock ripperBlock) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "b63951e099b2e31b23e30b46f51238dd", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "b63951e099b2e31b23e30b46f51238dd", new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE);
            return;
        }
        super.subscribeEvents(ripperBlock);
        // Initial page data: a holder payload supplies itemInfo, but key 1123 is marked for any
        // payload, so the item section is rebound even when itemInfo is still null, and bindView
        // then skips it.
        subscribe("OTA_INIT_PAGE_DATA", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object payload) {
                if (PatchProxy.isSupport(new Object[]{payload}, this, changeQuickRedirect, false, "1a21122c2d554e8dba76d8e431285835", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{payload}, this, changeQuickRedirect, false, "1a21122c2d554e8dba76d8e431285835", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                if (payload instanceof OtaDetailHolder) {
                    ((OtaBottomState) OtaBottomBlock.this.viewBlock.getModel()).itemInfo = ((OtaDetailHolder) payload).itemInfo;
                }
                OtaBottomBlock.this.viewBlock.getModel().markChanged(1123);
            }
        });
        // Only a NewOtaDetail payload is stored, and only then is key 1124 marked, so any other
        // payload leaves the seat and ticket section untouched.
        subscribe("OTA_REQUEST_KEY", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object payload) {
                if (PatchProxy.isSupport(new Object[]{payload}, this, changeQuickRedirect, false, "be25ea3b2a19dc507929dd8139052c1a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{payload}, this, changeQuickRedirect, false, "be25ea3b2a19dc507929dd8139052c1a", new Class[]{Object.class}, Void.TYPE);
                } else if (payload instanceof NewOtaDetail) {
                    ((OtaBottomState) OtaBottomBlock.this.viewBlock.getModel()).detail = (NewOtaDetail) payload;
                    OtaBottomBlock.this.viewBlock.getModel().markChanged(1124);
                }
            }
        });
        // Handled the same way as OTA_REQUEST_KEY, so either event refreshes the seat type and
        // remaining-ticket display with the newest detail.
        subscribe("BOTTOM_VIEW_UPDATE", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object payload) {
                if (PatchProxy.isSupport(new Object[]{payload}, this, changeQuickRedirect, false, "8e1be382ae96d368e0536a003a578ba9", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{payload}, this, changeQuickRedirect, false, "8e1be382ae96d368e0536a003a578ba9", new Class[]{Object.class}, Void.TYPE);
                } else if (payload instanceof NewOtaDetail) {
                    ((OtaBottomState) OtaBottomBlock.this.viewBlock.getModel()).detail = (NewOtaDetail) payload;
                    OtaBottomBlock.this.viewBlock.getModel().markChanged(1124);
                }
            }
        });
    }

    /**
     * Called by the view after the submit click. It ends the activity only when action is 1125, so
     * a call with any other pending action just clears it.
     */
    @Override
    public final void finishWithDetail(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "3fb20dab2096adbf17d871680310ad0d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "3fb20dab2096adbf17d871680310ad0d", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // 1125 is set by the submit button of the bottom view
        if (this.viewBlock.getModel().action == 1125) {
            // The result carries the selected item and the military flag.
            Intent intent = new Intent();
            intent.putExtra("ota_detail_item_info", ((OtaBottomState) this.viewBlock.getModel()).itemInfo);
            // The flag is false whenever no detail has arrived yet, because isMilitaryOrder checks
            // detail for null first.
            intent.putExtra("OTA_DETAIL_IS_MILITARY", ((OtaBottomState) this.viewBlock.getModel()).isMilitaryOrder());
            ((Activity) this.activity).setResult(Activity.RESULT_OK, intent);
            ((Activity) this.activity).finish();
        }
        // Clearing the action after every call means a later call with no new click cannot finish
        // the activity a second time.
        this.viewBlock.getModel().action = 0;
    }
}
