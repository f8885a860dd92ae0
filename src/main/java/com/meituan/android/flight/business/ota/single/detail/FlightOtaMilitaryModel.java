/*
 * Loads OTA offer details for the military-fare case and delivers them to a Ripper block. The
 * model is built with the holder prepared by the change fragment. `loadData` builds a query map
 * from app, account, location and page data, then calls `getMilitaryOtaDetail` on an IO thread.
 * Results come back on the main thread and are pushed through `notifyResult`. Success objects and
 * errors travel the same path, so receivers tell them apart by type.
 */
package com.meituan.android.flight.business.ota.single.detail;

import android.content.Context;
import android.os.Build;

import com.meituan.android.flight.business.ota.single.OtaDetailDesc.OtaDetailHolder;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.bean.ota.NewOtaDetail;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.hplus.ripper.block.BlockReceiver;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.hotel.android.compat.geo.LocationHelper;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public final class FlightOtaMilitaryModel extends RipperModel {

    // Hot-fix redirect; when a patch is installed, each method body is dispatched to it.
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Used for the token, account, location, query-id and Retrofit lookups.
     */
    private Context context;
    /**
     * Supplies the page data and offer the request is built from.
     */
    private OtaDetailHolder detailDesc;

    /**
     * Forwards a fetched detail to the receiver via `notifyResult`.
     */
    static void deliverDetail(FlightOtaMilitaryModel model, Object detail) {
        model.notifyResult(detail);
    }

    /**
     * Errors use the same `notifyResult` as details, so a receiver gets either a `NewOtaDetail` or
     * a `Throwable`.
     */
    static void deliverError(FlightOtaMilitaryModel model, Object error) {
        model.notifyResult(error);
    }

    public FlightOtaMilitaryModel(String resultKey, Context context, BlockReceiver block, OtaDetailHolder detailDesc) {
        // Java requires the super call first, so the base class gets the result key and block even
        // when a patch handles the rest.
        super(resultKey, block);
        if (PatchProxy.isSupport(new Object[]{resultKey, context, block, detailDesc}, this, patchRedirect, false, "f956cfa1121d1383ca769690a34010c1", 6917529027641081856L, new Class[]{String.class, Context.class, BlockReceiver.class, OtaDetailHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{resultKey, context, block, detailDesc}, this, patchRedirect, false, "f956cfa1121d1383ca769690a34010c1", new Class[]{String.class, Context.class, BlockReceiver.class, OtaDetailHolder.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.detailDesc = detailDesc;
    }

    /**
     * Does nothing unless the holder and both its page data and offer are present; in that case no
     * result or error is ever notified.
     */
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4c30be5f460cfb141fc4ea8ae3b9cea4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4c30be5f460cfb141fc4ea8ae3b9cea4", new Class[0], Void.TYPE);
        } else if (this.detailDesc != null) {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "58a7e43d0d6edc50233628278f81ba58", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "58a7e43d0d6edc50233628278f81ba58", new Class[0], Void.TYPE);
            } else if (this.detailDesc != null && this.detailDesc.pageData != null && this.detailDesc.itemInfo != null) {
                Map<String, String> params = new HashMap<>();
                // The first four entries are fixed values sent unchanged with every request.
                params.put("category", "android");
                params.put("src", "kxmb_mt");
                params.put("version", "4");
                params.put("fromid", "kxmb_mt_android");
                params.put("uuid", AppConfig.getInstance().getUuid());
                params.put("version_name", AppConfig.getInstance().getVersionName());
                params.put("clientSysVersion", String.valueOf(Build.VERSION.SDK_INT));
                // Sends an empty string when `ErrorMessageUtils` reports no token.
                params.put("token", ErrorMessageUtils.hasToken(this.context) ? ErrorMessageUtils.getToken(this.context) : "");
                // From `getUserId`, so a logged-out user is sent as "-1".
                params.put("userid", String.valueOf(getUserId()));
                params.put("cityId", String.valueOf(LocationHelper.getInstance(this.context).getCityId()));
                // The remaining entries tie the request to the current query, flight and selected
                // price on this page.
                params.put("queryId", FlightConfigStore.getQueryId(this.context));
                params.put("flightInfoId", this.detailDesc.pageData.getFlightInfo().getFlightInfoId());
                params.put("flightToken", this.detailDesc.pageData.priceToken);
                params.put("priceId", this.detailDesc.itemInfo.getPriceId());
                // The request runs on the IO scheduler and both callbacks run on the Android main
                // thread. The stream passes through `avoidStateLoss` before subscribing.
                FlightRetrofit.getInstance(this.context).getMilitaryOtaDetail(params).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(avoidStateLoss.avoidStateLoss()).subscribe(new Action1<NewOtaDetail>() {
                    public static ChangeQuickRedirect patchRedirect;

                    public final void call(NewOtaDetail newlyOtaDetailResult) {
                        if (PatchProxy.isSupport(new Object[]{newlyOtaDetailResult}, this, patchRedirect, false, "91d57c3b8794ded10dc0f902cfb899c4", 4611686018427387904L, new Class[]{NewOtaDetail.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{newlyOtaDetailResult}, this, patchRedirect, false, "91d57c3b8794ded10dc0f902cfb899c4", new Class[]{NewOtaDetail.class}, Void.TYPE);
                        } else if (newlyOtaDetailResult != null) {
                            // Marks the detail as a military result before handing it on.
                            newlyOtaDetailResult.setMilitaryResult(true);
                            FlightOtaMilitaryModel.deliverDetail(FlightOtaMilitaryModel.this, newlyOtaDetailResult);
                        }
                    }
                }, new Action1<Throwable>() {
                    public static ChangeQuickRedirect patchRedirect;

                    public final void call(Throwable exception) {
                        if (PatchProxy.isSupport(new Object[]{exception}, this, patchRedirect, false, "7f842be3b2250e46cd0e5e46495eb216", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{exception}, this, patchRedirect, false, "7f842be3b2250e46cd0e5e46495eb216", new Class[]{Throwable.class}, Void.TYPE);
                        } else {
                            // The raw `Throwable` goes to the receiver unchanged.
                            FlightOtaMilitaryModel.deliverError(FlightOtaMilitaryModel.this, exception);
                        }
                    }
                });
            }
        }
    }

    // Logged-in user's id, or -1 when nobody is logged in.
    private long getUserId() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a562401954afbfe6ec087068e0976dba", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a562401954afbfe6ec087068e0976dba", new Class[0], Long.TYPE)).longValue();
        }
        // Login state is checked on every call, so logging in or out between loads changes the id
        // that is sent.
        return PassportHelper.getInstance(this.context).isLoggedIn(this.context) ? PassportHelper.getInstance(this.context).getUserId(this.context) : -1L;
    }
}
