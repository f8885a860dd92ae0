/*
 * Loads the military fare list for the flight held in detailPageData and posts the outcome. The
 * owner must set detailPageData before calling loadData; while that field is null, loadData sends
 * nothing. The query map is built from fixed client fields, login state, city, query id and the
 * flight's codes and date. The reply is delayed 400 ms, fetched on the io scheduler and delivered
 * on the main thread. MilitaryOtaModel$1 marks and posts results through dispatchResult, and
 * MilitaryOtaModel$2 posts errors through dispatchError.
 */
package com.meituan.android.flight.business.ota.single.model;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.flight.common.FlightCommonUtils;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.bean.ota.OtaDetailPageData;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.hotel.android.compat.geo.LocationHelper;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class MilitaryOtaModel extends RipperModel {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Used for every lookup while building the request: token, passport, location, query id,
     * abTest string and the Retrofit instance.
     */
    private Context context;
    /**
     * Public so the owner can set it. loadData reads filter and getFlightInfo from it and makes no
     * request while it is null.
     */
    public OtaDetailPageData detailPageData;

    // Accessors that let the callback classes reach the protected base method.
    public static void dispatchResult(MilitaryOtaModel model, Object data) {
        model.postData(data);
    }

    /**
     * Errors go through the same postData as results, so one receiver sees both NewOtaListResult
     * and Throwable objects.
     */
    public static void dispatchError(MilitaryOtaModel model, Object error) {
        model.postData(error);
    }

    /**
     * key and blockContext go to RipperModel. The context is stored for loadData unless an
     * installed patch replaces the constructor body.
     */
    public MilitaryOtaModel(String key, Context context, BlockContext blockContext) {
        super(key, blockContext);
        if (PatchProxy.isSupport(new Object[]{key, context, blockContext}, this, patchRedirect, false, "abab5a487659416f1b517ced2e91edee", 6917529027641081856L, new Class[]{String.class, Context.class, BlockContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, context, blockContext}, this, patchRedirect, false, "abab5a487659416f1b517ced2e91edee", new Class[]{String.class, Context.class, BlockContext.class}, Void.TYPE);
        } else {
            this.context = context;
        }
    }

    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e9604269e7e4f35d8af339999b4872a2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e9604269e7e4f35d8af339999b4872a2", new Class[0], Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "30c32873295cdd28272c8e6abe8e8b4d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "30c32873295cdd28272c8e6abe8e8b4d", new Class[0], Void.TYPE);
        } else if (this.detailPageData != null) {
            HashMap hashMap = new HashMap();
            // The first four entries are constants sent on every request.
            hashMap.put("category", "android");
            hashMap.put("src", "kxmb_mt");
            hashMap.put("version", "4");
            hashMap.put("fromid", "kxmb_mt_android");
            hashMap.put("uuid", AppConfig.getInstance().getUuid());
            hashMap.put("version_name", AppConfig.getInstance().getVersionName());
            hashMap.put("clientSysVersion", String.valueOf(Build.VERSION.SDK_INT));
            // When the user is not logged in, the token is the empty string, so the key is still
            // present.
            hashMap.put("token", ErrorMessageUtils.isLoggedIn(this.context) ? ErrorMessageUtils.getToken(this.context) : "");
            // userid is -1 when PassportHelper reports no login, and the passport user id
            // otherwise; a logged-out user sends "-1".
            hashMap.put("userid", String.valueOf(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d9d669d848e363c4f85051e169462f0e", 4611686018427387904L, new Class[0], Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d9d669d848e363c4f85051e169462f0e", new Class[0], Long.TYPE)).longValue() : !PassportHelper.getInstance(this.context).isLogin(this.context) ? -1 : PassportHelper.getInstance(this.context).getUserId(this.context)));
            // cityId is the LocationHelper city id as a decimal string, unless a patch supplies
            // the value.
            hashMap.put("cityId", String.valueOf(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "080e811bdd34d9d904d6bf70d4623b65", 4611686018427387904L, new Class[0], Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "080e811bdd34d9d904d6bf70d4623b65", new Class[0], Long.TYPE)).longValue() : LocationHelper.getInstance(this.context).getCityId()));
            hashMap.put("queryId", FlightConfigStore.getQueryId(this.context));
            // filter and abTest are added only when they are non-null and non-empty; otherwise the
            // key is absent.
            if (!TextUtils.isEmpty(this.detailPageData.filter)) {
                hashMap.put("filter", this.detailPageData.filter);
            }
            if (!TextUtils.isEmpty(FlightCommonUtils.getDefaultString(this.context))) {
                hashMap.put("abTest", FlightCommonUtils.getDefaultString(this.context));
            }
            // getFlightInfo() must be non-null here. Its id, airport codes and formatted date
            // identify the flight.
            hashMap.put("flightInfoId", this.detailPageData.getFlightInfo().getFlightInfoId());
            hashMap.put("depCityCode", this.detailPageData.getFlightInfo().getDepartAirportCode());
            hashMap.put("arrCityCode", this.detailPageData.getFlightInfo().getArriveAirportCode());
            hashMap.put("date", this.detailPageData.getFlightInfo().getFormatDate());
            // The reply is delayed by 400 ms. The call is subscribed on Schedulers.io(), and both
            // callbacks run on the main thread.
            FlightRetrofit.getInstance(this.context).getMilitaryOtaList(hashMap).delay(400L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(avoidStateLoss.avoidStateLoss()).subscribe(new MilitaryOtaModel$1(this), new MilitaryOtaModel$2(this));
        }
    }
}
