/*
 * Fetches the time ranges offered as filter choices and publishes them, wrapped in a
 * TimePairResult, through setData. fetchData needs nothing beyond the context captured by the
 * constructor, so calling it again reloads the list. A successful reply yields a new
 * TimePairResult even when the list is empty, while an error yields null. This lets consumers tell
 * a failed load from an empty one.
 */
package com.meituan.android.flight.business.preferential.model;

import android.content.Context;

import com.meituan.android.flight.business.preferential.bean.TimePairResult;
import com.meituan.android.flight.model.bean.TimePair;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the selectable time ranges used for filtering.
 */
public final class TimePairFilterModel extends BaseModel<TimePairResult> {
    /**
     * Robust hook: when a replacement is registered for a method, accessDispatch runs it and that
     * method's body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Used only to obtain the FlightRetrofit instance in fetchData.
     */
    private Context context;

    public TimePairFilterModel(Context context, String key, BlockHost blockHost) {
        super(key, blockHost);
        if (PatchProxy.isSupport(new Object[]{context, key, blockHost}, this, patchRedirect, false, "8235201151ab9f48952e33c94f874dad", 6917529027641081856L, new Class[]{Context.class, String.class, BlockHost.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, key, blockHost}, this, patchRedirect, false, "8235201151ab9f48952e33c94f874dad", new Class[]{Context.class, String.class, BlockHost.class}, Void.TYPE);
        } else {
            this.context = context;
        }
    }

    public final void fetchData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7783e71b8b83e25c17562a8f56f981bb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7783e71b8b83e25c17562a8f56f981bb", new Class[0], Void.TYPE);
        } else {
            // The request runs on the io scheduler and its callbacks run on the main thread, where
            // setData is called.
            FlightRetrofit.getInstance(this.context).getFilterTimes().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(avoidStateLoss.avoidStateLoss()).subscribe(new Action1<List<TimePair>>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void call(List<TimePair> list) {
                    if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "e137e2c5c517d27c453a45a3b9882547", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "e137e2c5c517d27c453a45a3b9882547", new Class[]{List.class}, Void.TYPE);
                        return;
                    }
                    // A fresh wrapper is built for each reply, so an earlier result object is not
                    // reused. The list is passed on as received, including when it is empty.
                    TimePairResult timePairResult = new TimePairResult();
                    timePairResult.setPairList(list);
                    TimePairFilterModel.this.setData(timePairResult);
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "6b5927b255b94a531943d412aa80bce0", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "6b5927b255b94a531943d412aa80bce0", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // Failure publishes null instead of an empty wrapper, keeping it distinct
                        // from a reply with no ranges.
                        TimePairFilterModel.this.setData(null);
                    }
                }
            });
        }
    }
}
