/*
 * Fetches the list of ticket sellers for a round trip and hands the outcome to the block container
 * under this block's key. loadData calls requestOtaList, which copies each non-null field of
 * OtaListParams into the query map of a GetOtaListUsingGET7 request. The request runs through the
 * shared main Retrofit instance on the io scheduler, and its result is observed on the Android
 * main thread. A response with data is passed on as a PjOtaListVo carrying the response's apiCode
 * and msg; a missing response or missing data is passed on as null, and a failure is passed on as
 * its Throwable.
 */
package com.meituan.android.flight.business.ota.goback;

import android.content.Context;

import com.meituan.android.flight.nethawk.bean.NHResult;
import com.meituan.android.flight.nethawk.bean.PjOtaListVo;
import com.meituan.android.flight.nethawk.request.GetOtaListUsingGET7;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.trafficayers.base.ripper.block.RequestBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.util.Map;

import roboguice.util.Ln;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class GoBackOtaListBlock extends RequestBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in the constructor; if it is null, requestOtaList logs and returns without sending
     * anything.
     */
    private OtaListParams params;

    /**
     * Query inputs for the request; null fields are left out of the query.
     */
    public static class OtaListParams {
        public Integer type;
        public String goDate;
        public String backDate;
        public String departCityCode;
        public String arriveCityCode;
        public String goFlightNo;
        public String backFlightNo;
    }

    /**
     * The obj argument is ignored and null is always delivered, which subscribers treat
     * differently from a PjOtaListVo or a Throwable.
     */
    public static void onEmpty(GoBackOtaListBlock goBackOtaListBlock, Object obj) {
        goBackOtaListBlock.deliverResult(null);
    }

    /**
     * Delivers the Throwable unchanged, so a subscriber has to tell it apart from list data by its
     * type.
     */
    public static void onError(GoBackOtaListBlock goBackOtaListBlock, Object obj) {
        goBackOtaListBlock.deliverResult(obj);
    }

    public static void onResult(GoBackOtaListBlock goBackOtaListBlock, Object obj) {
        goBackOtaListBlock.deliverResult(obj);
    }

    public GoBackOtaListBlock(Context context, String str, BlockContainer blockContainer, OtaListParams otaListParams) {
        super(context, str, blockContainer);
        Object[] objArr = {context, str, blockContainer, otaListParams};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d9054db1d2776ccd4ba82371d8b503e7", 6917529027641081856L, new Class[]{Context.class, String.class, BlockContainer.class, OtaListParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d9054db1d2776ccd4ba82371d8b503e7", new Class[]{Context.class, String.class, BlockContainer.class, OtaListParams.class}, Void.TYPE);
        } else {
            // params is assigned only when no PatchProxy redirect is taken; after a redirected
            // construction it stays null and later requests are dropped.
            this.params = otaListParams;
        }
    }

    public final void requestOtaList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9bc39ccc84387b11b4a357fd8fb21636", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9bc39ccc84387b11b4a357fd8fb21636", new Class[0], Void.TYPE);
            return;
        }
        // Without params there is nothing to query, so no request is sent and no result is
        // delivered.
        if (this.params == null) {
            Ln.d("go back ota list request param cannot be null", new Object[0]);
            return;
        }
        GetOtaListUsingGET7 getOtaListUsingGET7 = new GetOtaListUsingGET7();
        Map<String, String> query = getOtaListUsingGET7.queryParams;
        // The query map of the request object is filled in place, so these entries are the ones
        // the service call below sends.
        putIfSet(query, "forwardDate", this.params.goDate);
        putIfSet(query, "backwardDate", this.params.backDate);
        putIfSet(query, "arrCityCode", this.params.arriveCityCode);
        putIfSet(query, "depCityCode", this.params.departCityCode);
        putIfSet(query, "forwardFn", this.params.goFlightNo);
        putIfSet(query, "backwardFn", this.params.backFlightNo);
        // type is sent as its decimal string, for example 1 becomes pageSource=1, and a null type
        // leaves pageSource out.
        putIfSet(query, "pageSource", this.params.type == null ? null : this.params.type.toString());
        Retrofit retrofit = FlightRetrofit.getInstance(context).mainRetrofit;
        rx.Observable observable;
        if (PatchProxy.isSupport(new Object[]{retrofit}, getOtaListUsingGET7, changeQuickRedirect, false, "c268d88eb1577cdbfd3c996743355b70", 4611686018427387904L, new Class[]{Retrofit.class}, rx.Observable.class)) {
            observable = (rx.Observable) PatchProxy.accessDispatch(new Object[]{retrofit}, getOtaListUsingGET7, changeQuickRedirect, false, "c268d88eb1577cdbfd3c996743355b70", new Class[]{Retrofit.class}, rx.Observable.class);
        } else {
            GetOtaListUsingGET7.Service service = retrofit.create(GetOtaListUsingGET7.Service.class);
            Map<String, String> headerMap = getOtaListUsingGET7.headerParams;
            // The network call is subscribed on the io scheduler, and the result is observed on
            // the main thread, so deliverResult runs on the UI thread.
            observable = service.execute(headerMap, query).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        observable.compose(avoidStateLoss()).subscribe(new Action1<NHResult<PjOtaListVo>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(NHResult<PjOtaListVo> nHResult) {
                if (PatchProxy.isSupport(new Object[]{nHResult}, this, changeQuickRedirect, false, "f6c51d2a3269ed7a1f55e9781cd51861", 4611686018427387904L, new Class[]{NHResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{nHResult}, this, changeQuickRedirect, false, "f6c51d2a3269ed7a1f55e9781cd51861", new Class[]{NHResult.class}, Void.TYPE);
                } else if (nHResult == null || nHResult.data == null) {
                    GoBackOtaListBlock.onEmpty(GoBackOtaListBlock.this, null);
                } else {
                    // apiCode and msg are copied from the response into the data object so that
                    // subscribers receiving only the PjOtaListVo can still read them.
                    nHResult.data.apiCode = nHResult.apiCode;
                    nHResult.data.msg = nHResult.msg;
                    GoBackOtaListBlock.onResult(GoBackOtaListBlock.this, nHResult.data);
                }
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Throwable th) {
                if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "d5bf3037c7c851a4448f056439553e7d", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "d5bf3037c7c851a4448f056439553e7d", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // A failure reaches subscribers as the Throwable itself, not as null.
                    GoBackOtaListBlock.onError(GoBackOtaListBlock.this, th);
                }
            }
        });
    }

    /** Requesting the block's key loads the list. */
    @Override
    public void loadData() {
        requestOtaList();
    }

    /**
     * Skips null values so that absent parameters are left out of the query rather than sent as
     * the text "null".
     */
    private static void putIfSet(Map<String, String> query, String name, String value) {
        if (value != null) {
            query.put(name, value);
        }
    }
}
