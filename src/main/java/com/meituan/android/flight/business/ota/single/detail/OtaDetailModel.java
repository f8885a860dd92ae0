/*
 * Loads OTA detail data for one page block and publishes the result through BaseModel.setData. The
 * constructor stores a Context and an OtaDetailHolder. loadData reads the holder's position to
 * pick one of three requests: position 1 sends a map of price and flight identifiers to
 * getTransitOtaSimplify, position 2 builds a GetOtaDetailUsingGET5 query from the page data's
 * route fields, and any other value calls getOtaDetail. Each request runs on the io scheduler, is
 * observed on the main thread and passes through avoidStateLoss before its callbacks hand the
 * response, null or the Throwable to one of the static on... methods, all of which end in setData.
 * The constructor, loadData, each branch and each callback first ask PatchProxy whether a redirect
 * is installed, and if one is, run that instead of their own body.
 */
package com.meituan.android.flight.business.ota.single.detail;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.flight.business.ota.single.OtaDetailDesc.OtaDetailHolder;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.bean.ota.NewOtaDetail;
import com.meituan.android.flight.model.bean.ota.OtaDetailPageData;
import com.meituan.android.flight.model.bean.ota.TransitOtaDetailInfo;
import com.meituan.android.flight.nethawk.bean.NHResult;
import com.meituan.android.flight.nethawk.bean.RtOtaDetailVo;
import com.meituan.android.flight.nethawk.request.GetOtaDetailUsingGET5;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.hotel.android.compat.config.CompatConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 获取OTA详情
 */
public final class OtaDetailModel extends BaseModel {
    /**
     * Shared by every instance; each PatchProxy.isSupport call in this class, including those
     * inside the anonymous callbacks, receives this field when deciding whether a redirect
     * replaces the code that follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Says what to load: position selects the request, and pageData and itemInfo supply its
     * parameters. When it is null, loadData sends nothing.
     */
    private OtaDetailHolder detailDesc;
    /**
     * Passed to FlightRetrofit.getInstance and FlightConfigStore.getQueryId for every request.
     */
    private Context context;

    /**
     * The request callbacks call these static handlers with OtaDetailModel.this. Success and
     * failure both go through setData, so a reader of this model's data receives either a response
     * object or the Throwable itself and has to tell them apart by type.
     */
    public static void onNewOtaDetail(OtaDetailModel model, Object data) {
        model.setData(data);
    }

    public static void onOtaDetailError(OtaDetailModel model, Object error) {
        model.setData(error);
    }

    public static void onTransitOtaDetail(OtaDetailModel model, Object data) {
        model.setData(data);
    }

    public static void onTransitOtaError(OtaDetailModel model, Object error) {
        model.setData(error);
    }

    /**
     * Receives the RtOtaDetailVo after apiCode and msg have been copied onto it from the NHResult
     * envelope.
     */
    public static void onRoundTripOtaDetail(OtaDetailModel model, Object data) {
        model.setData(data);
    }

    // Always publishes null, whatever is passed in.
    public static void onRoundTripOtaEmpty(OtaDetailModel model, Object data) {
        model.setData(null);
    }

    public static void onRoundTripOtaError(OtaDetailModel model, Object error) {
        model.setData(error);
    }

    public OtaDetailModel(String key, Context context, BlockContext blockContext, OtaDetailHolder otaDetailHolder) {
        // Java requires super to run before the redirect check. If a redirect takes over, context
        // and detailDesc stay null, and an unredirected loadData then sends no request.
        super(key, blockContext);
        if (PatchProxy.isSupport(new Object[]{key, context, blockContext, otaDetailHolder}, this, changeQuickRedirect, false, "47bd0c19ed6ca404f61cb8ba5bc8e7b8", 6917529027641081856L, new Class[]{String.class, Context.class, BlockContext.class, OtaDetailHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, context, blockContext, otaDetailHolder}, this, changeQuickRedirect, false, "47bd0c19ed6ca404f61cb8ba5bc8e7b8", new Class[]{String.class, Context.class, BlockContext.class, OtaDetailHolder.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.detailDesc = otaDetailHolder;
    }

    @Override
    public final void loadData() {
        // A redirect installed for loadData replaces the whole dispatch below. Without one, a null
        // detailDesc means no request and no setData call.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f83cc3f4c1ca801173a6276fc2cc89ae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f83cc3f4c1ca801173a6276fc2cc89ae", new Class[0], Void.TYPE);
        } else if (this.detailDesc != null) {
            // Position 1 selects the transit request and 2 the round-trip one. Every other value,
            // including 0 or a negative number, falls through to the single getOtaDetail request
            // at the end.
            if (this.detailDesc.position == 1) {
                // Each branch has its own redirect check and repeats the null checks, so a missing
                // pageData, or a missing itemInfo in branches other than 2, skips the request
                // silently and never calls setData.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91f1b607a61f96441a486a5f4d9e8264", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91f1b607a61f96441a486a5f4d9e8264", new Class[0], Void.TYPE);
                } else if (this.detailDesc != null && this.detailDesc.pageData != null && this.detailDesc.itemInfo != null) {
                    // Only non-empty values become parameters. For example, an empty priceToken
                    // leaves the map without a priceToken key instead of sending an empty string.
                    Map<String, String> hashMap = new HashMap<>();
                    if (!TextUtils.isEmpty(this.detailDesc.pageData.priceToken)) {
                        hashMap.put("priceToken", this.detailDesc.pageData.priceToken);
                    }
                    // getQueryId is called once for the emptiness test and again for the stored
                    // value.
                    if (!TextUtils.isEmpty(FlightConfigStore.getQueryId(this.context))) {
                        hashMap.put("queryId", FlightConfigStore.getQueryId(this.context));
                    }
                    if (!TextUtils.isEmpty(this.detailDesc.pageData.getFlightInfo().getFlightInfoId())) {
                        hashMap.put("flightInfoId", this.detailDesc.pageData.getFlightInfo().getFlightInfoId());
                    }
                    if (!TextUtils.isEmpty(this.detailDesc.itemInfo.getPriceId())) {
                        hashMap.put("priceId", this.detailDesc.itemInfo.getPriceId());
                    }
                    // The common parameters from CompatConfig travel as a separate argument from
                    // the identifier map.
                    FlightRetrofit.getInstance(this.context).getTransitOtaSimplify(hashMap, CompatConfig.getInstance().getCommonParam()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.avoidStateLoss()).subscribe(new Action1<TransitOtaDetailInfo>() {
                        public final void call(TransitOtaDetailInfo transitOtaDetailInfo) {
                            if (PatchProxy.isSupport(new Object[]{transitOtaDetailInfo}, this, changeQuickRedirect, false, "c2b822f8074367d1009a010f50ce5c74", 4611686018427387904L, new Class[]{TransitOtaDetailInfo.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{transitOtaDetailInfo}, this, changeQuickRedirect, false, "c2b822f8074367d1009a010f50ce5c74", new Class[]{TransitOtaDetailInfo.class}, Void.TYPE);
                            } else {
                                OtaDetailModel.onTransitOtaDetail(OtaDetailModel.this, transitOtaDetailInfo);
                            }
                        }
                    }, new Action1<Throwable>() {
                        public final void call(Throwable throwable) {
                            if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "9ce174eb4c801d80f439120cd5bff5a1", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "9ce174eb4c801d80f439120cd5bff5a1", new Class[]{Throwable.class}, Void.TYPE);
                            } else {
                                OtaDetailModel.onTransitOtaError(OtaDetailModel.this, throwable);
                            }
                        }
                    });
                }
            } else if (this.detailDesc.position == 2) {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c28c3a54b88153992e1cc746fdc9be31", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c28c3a54b88153992e1cc746fdc9be31", new Class[0], Void.TYPE);
                } else if (this.detailDesc != null && this.detailDesc.pageData != null) {
                    // Route fields are copied into the request's own queryParams map, and that
                    // same map is then passed as the query of the Retrofit call.
                    OtaDetailPageData otaDetailPageData = this.detailDesc.pageData;
                    GetOtaDetailUsingGET5 getOtaDetailUsingGET5 = new GetOtaDetailUsingGET5();
                    Map<String, String> query = getOtaDetailUsingGET5.queryParams;
                    // putIfSet drops only null values, so an empty string is still sent here,
                    // unlike the TextUtils.isEmpty checks in the position 1 branch.
                    putIfSet(query, "arrCityCode", otaDetailPageData.arrCityCode);
                    putIfSet(query, "depCityCode", otaDetailPageData.depCityCode);
                    putIfSet(query, "backwardDate", otaDetailPageData.backwardDate);
                    putIfSet(query, "forwardDate", otaDetailPageData.forwardDate);
                    putIfSet(query, "backwardFn", otaDetailPageData.backwardFn);
                    putIfSet(query, "forwardFn", otaDetailPageData.forwardFn);
                    putIfSet(query, "cacheKey", otaDetailPageData.cacheKey);
                    // otaCount is filled from pageSource and otaFlag from pj, not from same-named
                    // fields, so renaming either side must keep this pairing. Like the keys
                    // above, both are sent under the page data's names.
                    getOtaDetailUsingGET5.otaCount = otaDetailPageData.pageSource;
                    getOtaDetailUsingGET5.otaFlag = otaDetailPageData.pj;
                    // The values are read back from the request fields, so what is sent equals
                    // what was assigned just above. A null pageSource or pj leaves that key out of
                    // the query.
                    putIfSet(query, "pageSource", getOtaDetailUsingGET5.otaCount);
                    putIfSet(query, "pj", getOtaDetailUsingGET5.otaFlag);
                    // As the request's own execute did, the call runs on the io scheduler and
                    // answers on the main thread.
                    FlightRetrofit.getInstance(this.context).mainRetrofit.create(GetOtaDetailUsingGET5.Service.class).execute(getOtaDetailUsingGET5.headerParams, query).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.avoidStateLoss()).subscribe(new Action1<NHResult<RtOtaDetailVo>>() {
                        public final void call(NHResult<RtOtaDetailVo> result) {
                            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "617203be1ca5d655f621a1809a9e6953", 4611686018427387904L, new Class[]{NHResult.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "617203be1ca5d655f621a1809a9e6953", new Class[]{NHResult.class}, Void.TYPE);
                            } else if (result != null && result.data != null) {
                                result.data.apiCode = result.apiCode;
                                result.data.msg = result.msg;
                                OtaDetailModel.onRoundTripOtaDetail(OtaDetailModel.this, result.data);
                            } else {
                                // A null result or null data still calls setData, with null,
                                // whereas the single-request branch calls nothing for a null
                                // response.
                                OtaDetailModel.onRoundTripOtaEmpty(OtaDetailModel.this, null);
                            }
                        }
                    }, new Action1<Throwable>() {
                        public final void call(Throwable throwable) {
                            if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "2009c92bf06205e195ad6845d16dcae8", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "2009c92bf06205e195ad6845d16dcae8", new Class[]{Throwable.class}, Void.TYPE);
                            } else {
                                OtaDetailModel.onRoundTripOtaError(OtaDetailModel.this, throwable);
                            }
                        }
                    });
                }
            } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "41f623e88de54bfc51bac6d8f2ec9aee", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "41f623e88de54bfc51bac6d8f2ec9aee", new Class[0], Void.TYPE);
            } else if (this.detailDesc != null && this.detailDesc.pageData != null && this.detailDesc.itemInfo != null) {
                // The arguments are positional: priceToken, priceId, queryId, the fixed string
                // "0", then flightInfoId. Unlike position 1, empty or null values are passed as
                // they are rather than omitted.
                FlightRetrofit.getInstance(this.context).getOtaDetail(this.detailDesc.pageData.priceToken, this.detailDesc.itemInfo.getPriceId(), FlightConfigStore.getQueryId(this.context), "0", this.detailDesc.pageData.getFlightInfo().getFlightInfoId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.avoidStateLoss()).subscribe(new Action1<NewOtaDetail>() {
                    public final void call(NewOtaDetail newOtaDetail) {
                        if (PatchProxy.isSupport(new Object[]{newOtaDetail}, this, changeQuickRedirect, false, "5a21baca18aff55f8779824f1eeccfcb", 4611686018427387904L, new Class[]{NewOtaDetail.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{newOtaDetail}, this, changeQuickRedirect, false, "5a21baca18aff55f8779824f1eeccfcb", new Class[]{NewOtaDetail.class}, Void.TYPE);
                        } else if (newOtaDetail != null) {
                            // militaryResult is set to false on every non-null response before it
                            // is published, whatever the server returned.
                            newOtaDetail.setMilitaryResult(false);
                            OtaDetailModel.onNewOtaDetail(OtaDetailModel.this, newOtaDetail);
                        }
                    }
                }, new Action1<Throwable>() {
                    public final void call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "cadbf89a2e553eeff7df710d30b98ac5", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "cadbf89a2e553eeff7df710d30b98ac5", new Class[]{Throwable.class}, Void.TYPE);
                        } else {
                            // Errors from this request reach readers as the Throwable, through the
                            // same setData path as successful results.
                            OtaDetailModel.onOtaDetailError(OtaDetailModel.this, throwable);
                        }
                    }
                });
            }
        }
    }

    /**
     * Stores value under name as String.valueOf(value); for example, an Integer 3 becomes "3". A
     * null value leaves any existing entry for name untouched rather than removing it.
     */
    private static void putIfSet(Map<String, String> query, String name, Object value) {
        if (value != null) {
            query.put(name, String.valueOf(value));
        }
    }
}
