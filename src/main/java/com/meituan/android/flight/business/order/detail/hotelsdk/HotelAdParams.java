/*
 * Supplies the parameters that a ParamProvider consumer reads for an ad query. These come from
 * several places: the user id from PassportHelper, position and city ids from UserLocation and
 * LocationHelper, uuid and version code from AppConfig, an order id parsed from text, and trip
 * details in extraInfo. Fields are set once in the constructor and only read afterwards. The
 * login, location and config getters ask their helper on every call, so they report current values
 * rather than a snapshot. Methods that open with PatchProxy.isSupport return what accessDispatch
 * yields when a replacement is registered, skipping their own body.
 */
package com.meituan.android.flight.business.order.detail.hotelsdk;

import android.content.Context;

import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.hotelad.ParamProvider;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.hotel.android.compat.geo.LocationHelper;
import com.meituan.hotel.android.compat.geo.UserLocation;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class HotelAdParams implements ParamProvider {

    public static ChangeQuickRedirect changeRedirect;
    /**
     * Reused by every helper lookup below, so it must be non-null before any getter runs.
     */
    private Context context;
    private int adPosId;
    private String orderIdText;
    /**
     * May be null, in which case extraInfo returns null instead of a map.
     */
    private FlightOrderDetailResult.HotelSDK hotelSdk;

    /**
     * adPosId is set to 1003 here, and PatchProxy gets that same 1003 in its argument array, so
     * posId() reports 1003 for every instance.
     */
    public HotelAdParams(Context context, int posId, String orderId, FlightOrderDetailResult.HotelSDK hotelSdk) {
        // When a replacement is registered, it runs instead and the assignments below are skipped,
        // leaving every field null or 0.
        if (PatchProxy.isSupport(new Object[]{context, new Integer(1003), orderId, hotelSdk}, this, changeRedirect, false, "b63c4eabf2abbbfb27e4dd1632a37c55", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE, String.class, FlightOrderDetailResult.HotelSDK.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(1003), orderId, hotelSdk}, this, changeRedirect, false, "b63c4eabf2abbbfb27e4dd1632a37c55", new Class[]{Context.class, Integer.TYPE, String.class, FlightOrderDetailResult.HotelSDK.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.adPosId = 1003;
        this.orderIdText = orderId;
        this.hotelSdk = hotelSdk;
    }

    @Override
    public final long userId() {
        // Gives the logged-in user's id, or -1 when isLogin reports false, so a guest is always
        // sent as -1 rather than some stale id.
        return PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "6de5aa149fea3918671a3112ffa61f29", 4611686018427387904L, new Class[0], Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "6de5aa149fea3918671a3112ffa61f29", new Class[0], Long.TYPE)).longValue() : PassportHelper.getInstance(context).isLogin(context) ? PassportHelper.getInstance(context).getUserId(context) : -1L;
    }

    @Override
    public final int platform() {
        return 1;
    }

    @Override
    public final int biz() {
        return 3;
    }

    @Override
    public final int posId() {
        return adPosId;
    }

    @Override
    public final double userLng() {
        // Longitude is read from UserLocation on each call; this object caches nothing.
        return PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "6a2b42d2480b30d7877cfaa0e8ef4939", 4611686018427387904L, new Class[0], Double.TYPE) ? ((Double) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "6a2b42d2480b30d7877cfaa0e8ef4939", new Class[0], Double.TYPE)).doubleValue() : UserLocation.getInstance(context).getLongitude();
    }

    @Override
    public final double userLat() {
        // Latitude is read the same way as longitude, at call time.
        return PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "253001c7bdba80ce9db90ece1b8dccba", 4611686018427387904L, new Class[0], Double.TYPE) ? ((Double) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "253001c7bdba80ce9db90ece1b8dccba", new Class[0], Double.TYPE)).doubleValue() : UserLocation.getInstance(context).getLatitude();
    }

    @Override
    public final int userCityId() {
        // The city id from LocationHelper is narrowed to int by the cast.
        return PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "bc2da41cf02b56a9b98b1cde1fd32c5c", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "bc2da41cf02b56a9b98b1cde1fd32c5c", new Class[0], Integer.TYPE)).intValue() : (int) LocationHelper.getInstance(context).getCityId();
    }

    @Override
    public final int choseCityId() {
        // The chosen city id comes from a separate LocationHelper getter and is also cast to int.
        return PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "5f17991b8db13121334d0db7ad8e0554", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "5f17991b8db13121334d0db7ad8e0554", new Class[0], Integer.TYPE)).intValue() : (int) LocationHelper.getInstance(context).getChoseCityId();
    }

    @Override
    public final int orderType() {
        return 6;
    }

    @Override
    public final long orderId() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "0552c75707a2452b8164bff317f69085", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "0552c75707a2452b8164bff317f69085", new Class[0], Long.TYPE)).longValue();
        }
        // Starts at 0 so that a failed parse returns 0. For example, "12345" gives 12345, while
        // null or "abc" makes parseLong throw, the empty catch swallows it, and 0 is returned.
        long orderId = 0;
        try {
            orderId = Long.parseLong(orderIdText);
        } catch (Exception e) {
        }
        return orderId;
    }

    @Override
    public final String uuid() {
        // The uuid comes from the AppConfig singleton, which needs no context.
        return PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "19a1c461489dabba9fa94c0f572e9da5", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "19a1c461489dabba9fa94c0f572e9da5", new Class[0], String.class) : AppConfig.getInstance().getUuid();
    }

    @Override
    public final String appVersion() {
        // The version code is turned into its decimal string, so a code of 900 is sent as "900".
        return PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "dfb4e26f0e13c352754886e569e6868f", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "dfb4e26f0e13c352754886e569e6868f", new Class[0], String.class) : String.valueOf(AppConfig.getInstance().getVersionCode());
    }

    @Override
    public final String referer() {
        return "";
    }

    @Override
    public final String current() {
        return "";
    }

    @Override
    public final Map<String, String> extraInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "bd25d1bcaf34b9f82262de1e2a36d510", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "bd25d1bcaf34b9f82262de1e2a36d510", new Class[0], Map.class);
        }
        // A new HashMap is built on every call, so callers never share one map. Each value is the
        // getter's result passed through String.valueOf.
        if (hotelSdk != null) {
            Map<String, String> map = new HashMap<>();
            // The arrive city goes under destinationCityId and the depart city under
            // departureCityId; the depart and arrive dates follow as startTime and arriveTime.
            map.put("destinationCityId", String.valueOf(hotelSdk.getArriveCityId()));
            map.put("departureCityId", String.valueOf(hotelSdk.getDepartCityId()));
            map.put("startTime", String.valueOf(hotelSdk.getDepartDate()));
            map.put("arriveTime", String.valueOf(hotelSdk.getArriveDate()));
            return map;
        }
        return null;
    }
}
