/*
 * Loads the military-fare ticket description over the network and publishes it through the ripper
 * block. The constructor stores the parameter map; loadData calls fetchTicketDesc, which requests
 * getMilitaryTicketDesc through FlightRetrofit, runs it on an I/O thread and handles the reply on
 * the main thread. A result goes out through dispatchResult and a failure through dispatchError,
 * and both end in publish, so whoever receives it must tell a MilitaryTicketDescResult from a
 * Throwable.
 */
package com.meituan.android.flight.business.militarysubmitorder.requestmodel;

import android.content.Context;

import com.meituan.android.flight.model.bean.military.MilitaryTicketDescResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.trafficayers.base.ripper.block.RequestBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class MilitaryTicketDescBlock extends RequestBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Given once in the constructor and read on every fetch; if it is null, fetchTicketDesc sends
     * no request.
     */
    private Map<String, String> requestParams;

    /**
     * Static entry that lets the anonymous success callback call publish on the outer block.
     */
    public static void dispatchResult(MilitaryTicketDescBlock block, Object result) {
        block.publish(result);
    }

    // Errors are handed to the same publish path as results.
    public static void dispatchError(MilitaryTicketDescBlock block, Object error) {
        block.publish(error);
    }

    public MilitaryTicketDescBlock(Context context, String key, BlockContainer container, Map<String, String> requestParams) {
        super(context, key, container);
        // super has to come first in Java, so the base block always gets the context, key and
        // container, even when a patch handles the rest.
        if (PatchProxy.isSupport(new Object[]{context, key, container, requestParams}, this, changeQuickRedirect, false, "d12daa0178a9012fe56961aa09b068dc", 6917529027641081856L, new Class[]{Context.class, String.class, BlockContainer.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, key, container, requestParams}, this, changeQuickRedirect, false, "d12daa0178a9012fe56961aa09b068dc", new Class[]{Context.class, String.class, BlockContainer.class, Map.class}, Void.TYPE);
        } else {
            this.requestParams = requestParams;
        }
    }

    /** Loads when the whiteboard requests this block's key. */
    @Override
    public final void loadData() {
        fetchTicketDesc();
    }

    public final void fetchTicketDesc() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6958ba5acd9036028293d35682a854bf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6958ba5acd9036028293d35682a854bf", new Class[0], Void.TYPE);
        } else if (this.requestParams != null) {
            // The returned subscription is not stored, so a second call does not cancel the first;
            // observeOn makes both callbacks run on the main thread.
            FlightRetrofit.getInstance(this.context).getMilitaryTicketDesc(this.requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(avoidStateLoss.avoidStateLoss()).subscribe(new Action1<MilitaryTicketDescResult>() { // from class: com.meituan.android.flight.business.militarysubmitorder.requestmodel.MilitaryTicketDescBlock.1
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // rx.functions.Action1
                public final void call(MilitaryTicketDescResult militaryTicketDescResult) {
                    if (PatchProxy.isSupport(new Object[]{militaryTicketDescResult}, this, changeQuickRedirect, false, "a1c9df15d086a6927b6e727b9a0ba5f2", 4611686018427387904L, new Class[]{MilitaryTicketDescResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{militaryTicketDescResult}, this, changeQuickRedirect, false, "a1c9df15d086a6927b6e727b9a0ba5f2", new Class[]{MilitaryTicketDescResult.class}, Void.TYPE);
                    } else {
                        // Called on the main thread, so publish runs on the UI thread.
                        MilitaryTicketDescBlock.dispatchResult(MilitaryTicketDescBlock.this, militaryTicketDescResult);
                    }
                }
            }, new Action1<Throwable>() { // from class: com.meituan.android.flight.business.militarysubmitorder.requestmodel.MilitaryTicketDescBlock.2
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // rx.functions.Action1
                public final void call(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "5392fe9b08b2dadced9d4414dbf76328", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "5392fe9b08b2dadced9d4414dbf76328", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // The Throwable goes to publish unchanged, with nothing logged or wrapped.
                        MilitaryTicketDescBlock.dispatchError(MilitaryTicketDescBlock.this, throwable);
                    }
                }
            });
        }
    }
}
