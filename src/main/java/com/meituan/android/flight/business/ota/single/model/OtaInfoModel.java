/*
 * Loads the fare list for the flight in detailPageData and posts it through the model.
 * isTransitFlight picks one of two requests: transit flights go to getJoinedOtaInfo with the
 * transit city code, and others go to getNewOtaInfo with extra departure, round-trip and
 * shared-flight fields. Both requests send the user id, city id, query id, price token, optional
 * filter and abTest, flight id, airport codes, flight number and token. Both delay 400 ms, run on
 * the io scheduler and deliver on the main thread. Callbacks $1/$2 handle the non-transit request
 * and $3/$4 the transit one, all ending in postData.
 */
package com.meituan.android.flight.business.ota.single.model;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.flight.common.FlightCommonUtils;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.bean.ota.OtaDetailPageData;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.hotel.android.compat.geo.LocationHelper;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class OtaInfoModel extends RipperModel {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Used for the query id, abTest values, passport, location and Retrofit lookups in loadData
     * and the two id helpers.
     */
    private Context context;
    /**
     * Must be set before loadData, which reads it with no null check, starting with
     * isTransitFlight.
     */
    public OtaDetailPageData detailPageData;

    // Accessors that let the callback classes reach the protected base method.
    public static void dispatchNewOtaResult(OtaInfoModel model, Object data) {
        model.postData(data);
    }

    public static void dispatchNewOtaError(OtaInfoModel model, Object error) {
        model.postData(error);
    }

    public static void dispatchJoinedOtaResult(OtaInfoModel model, Object data) {
        model.postData(data);
    }

    public static void dispatchJoinedOtaError(OtaInfoModel model, Object error) {
        model.postData(error);
    }

    /**
     * key and blockContext go to RipperModel. The context is stored for loadData unless an
     * installed patch replaces the constructor body.
     */
    public OtaInfoModel(String key, Context context, BlockContext blockContext) {
        super(key, blockContext);
        if (PatchProxy.isSupport(new Object[]{key, context, blockContext}, this, patchRedirect, false, "b603a91406a717531bea01e38000719f", 6917529027641081856L, new Class[]{String.class, Context.class, BlockContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, context, blockContext}, this, patchRedirect, false, "b603a91406a717531bea01e38000719f", new Class[]{String.class, Context.class, BlockContext.class}, Void.TYPE);
        } else {
            this.context = context;
        }
    }

    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cf86f8e323df5623a92761991ded4e2e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cf86f8e323df5623a92761991ded4e2e", new Class[0], Void.TYPE);
        } else if (this.detailPageData.isTransitFlight()) {
            // Each branch has its own patch point, checked after the transit test. An installed
            // patch returns early, so no request is made here.
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2e43ac0dc5b548d45d97ab36cb197a3c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2e43ac0dc5b548d45d97ab36cb197a3c", new Class[0], Void.TYPE);
                return;
            }
            HashMap hashMap = new HashMap();
            // userid is "-1" when logged out; see getUserId.
            hashMap.put("userid", String.valueOf(getUserId()));
            hashMap.put("cityId", String.valueOf(getCityId()));
            hashMap.put("queryId", FlightConfigStore.getQueryId(this.context));
            hashMap.put("priceToken", this.detailPageData.priceToken);
            // Only the transit request carries transitCityCode.
            hashMap.put("transitCityCode", this.detailPageData.getTransitCityCode());
            if (!TextUtils.isEmpty(this.detailPageData.filter)) {
                hashMap.put("filter", this.detailPageData.filter);
            }
            if (!TextUtils.isEmpty(FlightCommonUtils.getDefaultString(this.context))) {
                hashMap.put("abTest", FlightCommonUtils.getDefaultString(this.context));
            }
            hashMap.put("flightInfoId", this.detailPageData.getFlightInfo().getFlightInfoId());
            hashMap.put("depCityCode", this.detailPageData.getFlightInfo().getDepartAirportCode());
            hashMap.put("arrCityCode", this.detailPageData.getFlightInfo().getArriveAirportCode());
            hashMap.put("flightNo", this.detailPageData.getFlightInfo().getFn());
            // The transit request formats the raw date with TimeUtils, while the non-transit
            // request sends getFormatDate.
            hashMap.put("date", TimeUtils.formatDate(this.detailPageData.getFlightInfo().getDate()));
            // The token is taken from PassportHelper with no login check, unlike MilitaryOtaModel,
            // which sends an empty token when logged out.
            hashMap.put("token", PassportHelper.getInstance(this.context).getToken(this.context));
            // Transit results go to $3 and errors to $4. Results are posted without setting the
            // military flag.
            FlightRetrofit.getInstance(this.context).getJoinedOtaInfo(hashMap).delay(400L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(avoidStateLoss.avoidStateLoss()).subscribe(new OtaInfoModel$3(this), new OtaInfoModel$4(this));
        } else {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "91ab41f150c1400b14960422624c269e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "91ab41f150c1400b14960422624c269e", new Class[0], Void.TYPE);
                return;
            }
            HashMap hashMap2 = new HashMap();
            hashMap2.put("userid", String.valueOf(getUserId()));
            hashMap2.put("cityId", String.valueOf(getCityId()));
            hashMap2.put("queryId", FlightConfigStore.getQueryId(this.context));
            hashMap2.put("priceToken", this.detailPageData.priceToken);
            if (!TextUtils.isEmpty(this.detailPageData.filter)) {
                hashMap2.put("filter", this.detailPageData.filter);
            }
            if (!TextUtils.isEmpty(FlightCommonUtils.getDefaultString(this.context))) {
                hashMap2.put("abTest", FlightCommonUtils.getDefaultString(this.context));
            }
            // ABbaozhuang is sent only when isFromN6 is true and the default group is non-empty.
            if (this.detailPageData.isFromN6() && !TextUtils.isEmpty(FlightCommonUtils.getDefaultGroup(this.context))) {
                hashMap2.put("ABbaozhuang", FlightCommonUtils.getDefaultGroup(this.context));
            }
            hashMap2.put("flightInfoId", this.detailPageData.getFlightInfo().getFlightInfoId());
            hashMap2.put("depCityCode", this.detailPageData.getFlightInfo().getDepartAirportCode());
            hashMap2.put("arrCityCode", this.detailPageData.getFlightInfo().getArriveAirportCode());
            hashMap2.put("flightNo", this.detailPageData.getFlightInfo().getFn());
            hashMap2.put("date", this.detailPageData.getFlightInfo().getFormatDate());
            hashMap2.put("hasSlfOfRoundTrip", this.detailPageData.isRoundTrip);
            // departTime is the formatted date, one space, then the departure time, so date D and
            // time "08:30" give "D 08:30". isShareFlight is "true" or "false".
            if (this.detailPageData.getFlightInfo() != null) {
                hashMap2.put("departAirportCode", this.detailPageData.getFlightInfo().getDepartAirportCode());
                hashMap2.put("departTime", this.detailPageData.getFlightInfo().getFormatDate() + " " + this.detailPageData.getFlightInfo().getDepartTime());
                hashMap2.put("isShareFlight", String.valueOf(this.detailPageData.getFlightInfo().isShared()));
            }
            hashMap2.put("token", PassportHelper.getInstance(this.context).getToken(this.context));
            // Non-transit results go to $1, which marks them as not military, and errors go to $2.
            FlightRetrofit.getInstance(this.context).getNewOtaInfo(hashMap2).delay(400L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(avoidStateLoss.avoidStateLoss()).subscribe(new OtaInfoModel$1(this), new OtaInfoModel$2(this));
        }
    }

    /**
     * Returns -1 when PassportHelper reports no login and the passport user id otherwise, unless
     * an installed patch supplies the value.
     */
    private long getUserId() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f75ca151957a327884af29fb6f957fc6", 4611686018427387904L, new Class[0], Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f75ca151957a327884af29fb6f957fc6", new Class[0], Long.TYPE)).longValue() : !PassportHelper.getInstance(this.context).isLogin(this.context) ? -1 : PassportHelper.getInstance(this.context).getUserId(this.context);
    }

    /**
     * Returns the city id from LocationHelper, which loadData sends as a decimal string, unless an
     * installed patch supplies the value.
     */
    private long getCityId() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "886e88834e32ccfc42a2b7465190fc1e", 4611686018427387904L, new Class[0], Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "886e88834e32ccfc42a2b7465190fc1e", new Class[0], Long.TYPE)).longValue() : LocationHelper.getInstance(this.context).getCityId();
    }
}
