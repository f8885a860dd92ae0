/*
 * Loads the military-fare rule description over the network and publishes it through the ripper
 * block. The parameter map is fixed at construction; loadData starts fetchRrDesc, which sends the
 * request through FlightRetrofit on an I/O thread and delivers the outcome on the main thread.
 * Success and failure both go to publish, through dispatchResult and dispatchError, so a receiver
 * must check whether it got a MilitaryRrDescResult or a Throwable.
 */
package com.meituan.android.flight.business.militarysubmitorder.requestmodel;

import android.content.Context;

import com.meituan.android.flight.model.bean.military.MilitaryRrDescResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.trafficayers.base.ripper.block.RequestBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class MilitaryRrDescBlock extends RequestBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and read on every fetch; when null, a fetch sends nothing.
     */
    private Map<String, String> requestParams;

    /**
     * Static entry the anonymous callbacks use to reach publish on the outer block.
     */
    public static void dispatchResult(MilitaryRrDescBlock block, Object result) {
        block.publish(result);
    }

    // Errors are handed to the same publish path as results.
    public static void dispatchError(MilitaryRrDescBlock block, Object error) {
        block.publish(error);
    }

    public MilitaryRrDescBlock(Context context, String key, BlockContainer container, Map<String, String> requestParams) {
        super(context, key, container);
        // super must run first in Java, so the base block is set up even when a patch then takes
        // over the rest of the constructor.
        if (PatchProxy.isSupport(new Object[]{context, key, container, requestParams}, this, changeQuickRedirect, false, "c88c268fdd62534ff3d8fe0b12c88231", 6917529027641081856L, new Class[]{Context.class, String.class, BlockContainer.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, key, container, requestParams}, this, changeQuickRedirect, false, "c88c268fdd62534ff3d8fe0b12c88231", new Class[]{Context.class, String.class, BlockContainer.class, Map.class}, Void.TYPE);
        } else {
            this.requestParams = requestParams;
        }
    }

    /** Loads when the whiteboard requests this block's key. */
    @Override
    public final void loadData() {
        fetchRrDesc();
    }

    public final void fetchRrDesc() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2be772bce252626f7f98799ddbbe26f8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2be772bce252626f7f98799ddbbe26f8", new Class[0], Void.TYPE);
        } else if (this.requestParams != null) {
            // The subscription is not kept, so nothing here cancels an earlier request when
            // fetchRrDesc runs again; observeOn moves both callbacks onto the main thread.
            FlightRetrofit.getInstance(this.context).getMilitaryRrDesc(this.requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(avoidStateLoss.avoidStateLoss()).subscribe(new Action1<MilitaryRrDescResult>() { // from class: com.meituan.android.flight.business.militarysubmitorder.requestmodel.MilitaryRrDescBlock.1
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // rx.functions.Action1
                public final void call(MilitaryRrDescResult militaryRrDescResult) {
                    if (PatchProxy.isSupport(new Object[]{militaryRrDescResult}, this, changeQuickRedirect, false, "7b1b9cf87682ada1130d832f687c357e", 4611686018427387904L, new Class[]{MilitaryRrDescResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{militaryRrDescResult}, this, changeQuickRedirect, false, "7b1b9cf87682ada1130d832f687c357e", new Class[]{MilitaryRrDescResult.class}, Void.TYPE);
                    } else {
                        // Runs on the main thread, so publish is called from the UI thread.
                        MilitaryRrDescBlock.dispatchResult(MilitaryRrDescBlock.this, militaryRrDescResult);
                    }
                }
            }, new Action1<Throwable>() { // from class: com.meituan.android.flight.business.militarysubmitorder.requestmodel.MilitaryRrDescBlock.2
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // rx.functions.Action1
                public final void call(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "e41394fe6ed3a8d4f75486c13ee977a7", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "e41394fe6ed3a8d4f75486c13ee977a7", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // The Throwable is published as it is, with no wrapping or logging.
                        MilitaryRrDescBlock.dispatchError(MilitaryRrDescBlock.this, throwable);
                    }
                }
            });
        }
    }
}
