/*
 * Ripper model that requests the flight home page's tip-icon data for the current city and hands
 * the outcome to its block through deliverResult. fetchData builds query parameters from
 * LocationHelper and PassportHelper. It runs the request on the io scheduler and receives the
 * result on the Android main thread. A FlightHomeConfigResult also has its flight-status URL saved
 * to SubmitOrderPreferences before delivery. Successes and Throwables go through the same
 * deliverResult, so the receiving side must tell them apart by type.
 */
package com.meituan.android.flight.business.homepage.model;

import android.content.Context;

import com.meituan.android.flight.business.submitorder.SubmitOrderPreferences;
import com.meituan.android.flight.common.FlightCommonUtils;
import com.meituan.android.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.hotel.android.compat.geo.LocationHelper;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * Description: 请求首页角标数目
 */

public final class FlightTipIconModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used for location, login, preference and Retrofit lookups; set once in the constructor.
     */
    private Context context;

    public FlightTipIconModel(String name, Context context, Block ripperBlock) {
        super(name, ripperBlock);
        if (PatchProxy.isSupport(new Object[]{name, context, ripperBlock}, this, changeQuickRedirect, false, "2dbb4ab5e8700e4dbc2717636cd30eac", 6917529027641081856L, new Class[]{String.class, Context.class, Block.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, context, ripperBlock}, this, changeQuickRedirect, false, "2dbb4ab5e8700e4dbc2717636cd30eac", new Class[]{String.class, Context.class, Block.class}, Void.TYPE);
            return;
        }
        this.context = context;
    }

    private long getUserId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6677c3144ea6555db054ec2eb32c9400", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6677c3144ea6555db054ec2eb32c9400", new Class[0], Long.TYPE)).longValue();
        }
        // Gives -1 when nobody is logged in. fetchData only calls this after its own login check,
        // so it normally sees the real id.
        return PassportHelper.getInstance(context).isLogin(context) ? PassportHelper.getInstance(context).getUserId(context) : -1L;
    }

    private String getToken() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a3d09c898f369849d899ee234dee053", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a3d09c898f369849d899ee234dee053", new Class[0], String.class);
        }
        // Gives an empty string instead of a token when logged out.
        return PassportHelper.getInstance(context).isLogin(context) ? PassportHelper.getInstance(context).getToken(context) : "";
    }

    @Override
    public final void fetchData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2d4fecbf7427aa46bf8dc15a19d4b3c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2d4fecbf7427aa46bf8dc15a19d4b3c", new Class[0], Void.TYPE);
            return;
        }
        // For example, a logged-out user whose context needs the login flag gets only {cityid,
        // login:"0"}, while a logged-in one also gets userid and token.
        HashMap<String, String> params = new HashMap<>();
        params.put("cityid", String.valueOf(LocationHelper.getInstance(context).getCityId()));
        // The login state is read once here and reused for both the flag and the credential
        // decision below.
        boolean isLogin = PassportHelper.getInstance(context).isLogin(context);
        // The "login" key is sent only when FlightCommonUtils asks for it, independently of
        // whether credentials are added.
        if (FlightCommonUtils.needLoginParam(context)) {
            params.put("login", isLogin ? "1" : "0");
        }
        if (isLogin) {
            params.put("userid", String.valueOf(getUserId()));
            params.put("token", getToken());
        }
        // Network work runs on the io scheduler and callbacks on the main thread. The inherited
        // avoidStateLoss transformer is applied before subscribing so delivery is tied to the
        // block's lifecycle handling.
        FlightRetrofit.getInstance(context).getTipIconCityRequest(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(avoidStateLoss.avoidStateLoss())
                .subscribe(new rx.functions.Action1<Object>() {
                    public ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(Object t) {
                        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "e8784f5740c578cf46a6b1f946ba0e9c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "e8784f5740c578cf46a6b1f946ba0e9c", new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        // Results of other types skip the preference write but are still
                        // delivered.
                        if (t instanceof FlightHomeConfigResult) {
                            // The flight-status URL is persisted before deliverResult, so code
                            // reacting to the delivery can already read it from
                            // SubmitOrderPreferences.
                            SubmitOrderPreferences.saveFlightStatusUrl(context, ((FlightHomeConfigResult) t).getFlightStatusUrl());
                        }
                        deliverResult(t);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    public ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(Throwable e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "33508008cd75a79c82c301c24ee04a64", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "33508008cd75a79c82c301c24ee04a64", new Class[]{Throwable.class}, Void.TYPE);
                        } else {
                            // Errors use the same deliverResult as successes, passing the
                            // Throwable itself rather than a wrapped or empty result.
                            deliverResult(e);
                        }
                    }

                });
    }
}
