/*
 * Gathers what the user sees on the order-submit page into one process-wide object and posts it as
 * JSON to the screenshot endpoint. Page blocks report their state through logViewInfo, which
 * copies the relevant piece into a field; postFlightInfo then adds the title, time zone and order
 * ids and sends the whole object through FlightRetrofit. Because getInstance reuses one instance,
 * each call overwrites only the fields it touches and leaves values from earlier blocks in place.
 * In debug builds each update is also dumped to TrafficLogger.
 */
package com.meituan.android.flight.model;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.flight.business.submitorder.contact.viewmodel.ContactBlock;
import com.meituan.android.flight.business.submitorder.header.viewmode.SubmitOrderHeaderBlock;
import com.meituan.android.flight.business.submitorder.newpassenger.PassengerListBlock;
import com.meituan.android.flight.business.submitorder.passenger.viewmodel.PassengerBlock;
import com.meituan.android.flight.business.submitorder.price.SubmitPriceState;
import com.meituan.android.flight.business.submitorder.xinsurance.XInsuranceBlock;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.model.bean.FlightScreenShotResult;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.pricecheck.MemberInfo;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.ViewInfoLogger;
import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.hotel.android.compat.geo.LocationCompat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

@Keep
public final class FlightLogRecord implements ViewInfoLogger {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read once from TrafficLogger.isDebug() when the class loads; a later change to the debug
     * setting has no effect here.
     */
    private static boolean IS_DEBUG;
    private static FlightLogRecord flightRecord;
    /**
     * These instance fields make up the posted JSON body; Gson leaves the static fields out.
     */
    private String title;
    private String timezone;
    private String forwardOrderId;
    private String backwardOrderId;
    private ContactInfo contactInfo;
    private List<String> header;
    private List<PlanePassengerData> passengerDatas;
    private List<String> insuranceLogs;
    private String totalPrice;
    private MemberInfo.DhMember memberInfo;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f5cb84e4621ccf2a0be8c1c52cead83b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f5cb84e4621ccf2a0be8c1c52cead83b", new Class[0], Void.TYPE);
        } else {

            IS_DEBUG = TrafficLogger.isDebug();
        }
    }

    public FlightLogRecord() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80ab621e72055471a8720bcc1087feb7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80ab621e72055471a8720bcc1087feb7", new Class[0], Void.TYPE);
            return;
        }
    }

    /**
     * Creates the single instance on first use, checking for null again inside the class lock so
     * that two threads racing here build only one.
     */
    public static FlightLogRecord getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9bb3a6f19a3648b1c3b009b8131c1ea2", 4611686018427387904L, new Class[0], FlightLogRecord.class)) {
            return (FlightLogRecord) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9bb3a6f19a3648b1c3b009b8131c1ea2", new Class[0], FlightLogRecord.class);
        }

        if (flightRecord == null) {
            synchronized (FlightLogRecord.class) {
                if (flightRecord == null) {
                    flightRecord = new FlightLogRecord();
                }
            }
        }
        return flightRecord;
    }

    public final void postFlightInfo(Context context, String title, String forwardOrderId, String backwardOrderId) {
        if (PatchProxy.isSupport(new Object[]{context, title, forwardOrderId, backwardOrderId}, this, changeQuickRedirect, false, "8275abd985725f520fb6eb7e976b65c4", 4611686018427387904L, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, title, forwardOrderId, backwardOrderId}, this, changeQuickRedirect, false, "8275abd985725f520fb6eb7e976b65c4", new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        this.title = title;
        // The default zone's display name in the current locale, a readable name rather than a
        // zone id.
        this.timezone = TimeZone.getDefault().getDisplayName();
        this.forwardOrderId = forwardOrderId;
        this.backwardOrderId = backwardOrderId;
        if (IS_DEBUG) {

            TrafficLogger.log("---------关键信息埋点-------------" + new Gson().toJson(this));
        }
        Map<String, String> params = new HashMap<>();
        // Query parameters carry the device location, fixed client tags and the query id, which
        // getQueryId builds from device id plus current time when none was saved.
        params.put("lng", String.valueOf(LocationCompat.getInstance(context).getLongitude()));
        params.put("lat", String.valueOf(LocationCompat.getInstance(context).getLatitude()));
        params.put("version", "4");
        params.put("category", "android");
        params.put("clientSource", "kxmb_mt");
        params.put("fromid", "kxmb_mt_android");
        params.put("queryId", FlightConfigStore.getQueryId(context));
        String token = ErrorMessageUtils.getToken(context);
        // The token is added only when non-empty, so a missing token leaves the key out instead of
        // sending an empty value.
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        // The request runs on the io scheduler and reports back on the main thread, but both
        // callbacks are empty, so the result and any error are dropped without notice.
        FlightRetrofit.getInstance(context).screenshot(params, new Gson().toJson(this)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<FlightScreenShotResult>() {
            @Override
            public void call(FlightScreenShotResult flightScreenShotResult) {
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    @Override
    public final void logViewInfo(RipperBlockState block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "2b1bc8434c812e9ec4c73be6d1d2aed7", 4611686018427387904L, new Class[]{RipperBlockState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "2b1bc8434c812e9ec4c73be6d1d2aed7", new Class[]{RipperBlockState.class}, Void.TYPE);
            return;
        }
        // A null block is ignored; otherwise each matching type below writes one field, and a
        // block that matches none leaves the record unchanged apart from the debug dump.
        if (block != null) {
            if (block instanceof SubmitOrderHeaderBlock) {
                // viewData is used only when it is a List; its elements are taken as strings
                // without a check.
                if (block.viewData instanceof List) {
                    this.header = (List<String>) block.viewData;
                }
            }
            // PassengerBlock and PassengerListBlock both write passengerDatas, so whichever
            // reported last wins.
            if (block instanceof PassengerBlock) {
                this.passengerDatas = ((PassengerBlock) block).passengers;
            }
            if (block instanceof PassengerListBlock) {
                this.passengerDatas = ((PassengerListBlock) block).getPassengerData();
            }
            if (block instanceof ContactBlock && block.getData() != null) {
                // A member-mode contact stores memberInfo and any other stores contactInfo; the
                // field not written keeps its earlier value, so both can appear in the posted
                // JSON.
                if (((ContactBlock) block).getData().memberModel) {
                    this.memberInfo = ((ContactBlock) block).getMember();
                } else {
                    this.contactInfo = ((ContactBlock) block).getContactInfo();
                }
            }
            if (block instanceof XInsuranceBlock) {
                if (block.viewData instanceof List) {
                    this.insuranceLogs = (List<String>) block.viewData;
                }
            }
            if (block instanceof SubmitPriceState) {
                // Kept as text through String.valueOf, so the JSON carries the total price as a
                // string.
                this.totalPrice = String.valueOf(((SubmitPriceState) block).totalPrice);
            }
            if (IS_DEBUG) {

                TrafficLogger.log("---------关键信息埋点-------------" + new Gson().toJson(this));
            }
        }
    }
}
