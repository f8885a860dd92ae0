/*
 * Serializable holder for the data of one flight order submission: flight, cabin, passenger
 * counts, contact, identity and payment fields, filled in by callers and read back mostly as plain
 * fields. The constructor sets orderType to 2 and enabled to true, and isSpecialType later
 * compares orderType with 3. The device fingerprint takes two paths that meet in the private
 * fingerprint field: loadFingerprint fetches it on a background thread and stores it on the main
 * thread, while getFingerprint returns the stored value or, until one exists, looks it up
 * directly. setPayable and loadFingerprint return this, so they can be chained after construction.
 * Every method except isSpecialType first asks PatchProxy whether another implementation should
 * take the call, and if so returns that result and skips the body.
 */
package com.meituan.android.flight.business.submitorder;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.flight.business.ota.single.view.OtaFlightItinerary;
import com.meituan.android.flight.model.bean.military.MilitarySubmitOrderBean;
import com.meituan.checkexception.report.CatReportUtil;
import com.meituan.checkexception.report.been.ExceptionLog;
import com.meituan.hotel.android.compat.finger.FingerprintProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SubmitOrderInfo implements Serializable {

    /**
     * Shared by every PatchProxy check in this class; each anonymous callback inside
     * loadFingerprint declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public int adultCount;
    /**
     * Package-private, unlike the city name fields used by getFlagValues.
     */
    String arriveCity;
    public String leadsUrl;
    public String baggage;
    public String queryId;
    public String cabinCode;
    public String enss;
    public String priceProductType;
    public String fromPinyin;
    public int childCount;
    public String contactEmail;
    public String backwardFn;
    public String contactPhone;
    public String otaPrice;
    public String filter;
    public String flightTime;
    public String extraInfo;
    String departCity;
    public String realSiteNo;
    public String flightNo;
    public String ticketType;
    public String departCode;
    public String isSlf;
    public String idType;
    public String idNo;
    public String transitSeatSpace;
    public String arriveCode;


    public MilitarySubmitOrderBean militaryOrder;
    public OtaFlightItinerary otaWidget;
    public boolean payable;
    public String payToken;
    public int payType;
    public String payUrl;

    /**
     * Set by callers; SubmitOrderInfo itself never reads primaryPhone.
     */
    public String primaryPhone;
    public String departCityName;
    public String arriveCityName;


    public String shareName;
    public String orderNo;
    /**
     * Starts at 2 from the constructor; the value 3 makes isSpecialType true.
     */
    public int orderType;

    public String forwardFn;
    public String pandoraExpand;
    public String refundRule;
    public String seatClass;
    public String shareFn;

    public String source;


    public int punctualRate;

    public String tradeNo;

    public String toPinyin;

    public String segTime;

    /**
     * The constructor sets this to true; a serialized copy keeps whatever value it had.
     */
    public boolean enabled;


    public String slfId;

    public boolean supportChooseSeat;

    /** Non-zero: with five passengers shown, the add cell becomes "more" and opens the passenger chooser. */
    public int moreEnabled;

    /**
     * Written only by the success callback in loadFingerprint. Null or empty means no value has
     * arrived yet, and getFingerprint then does its own lookup.
     */
    private String fingerprint;

    public boolean isRoundTrip;

    /**
     * Gates getFlagValues: while false, that method returns an empty list even if the city names
     * are set.
     */
    public boolean showValues;

    public String bookingJump;

    /** Round-trip OTA signs and the pre-first-price switch: nothing in this version's page sets them. */
    public String forwardOtaSign;

    public String backwardOtaSign;

    public boolean preFirstPrice;

    /** True: the passenger block leaves ticket counts and date unset; nothing in this version's page sets it. */
    public boolean skipTicketInfo;


    /**
     * Any field not set below keeps the Java default (0, false or null). If PatchProxy takes the
     * call, the orderType and enabled defaults are not applied.
     */
    public SubmitOrderInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d74bfd31f1aa300e3a20e8707e6ab7f9", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d74bfd31f1aa300e3a20e8707e6ab7f9", new Class[0], void.class);
            return;
        }
        this.orderType = 2;
        this.enabled = true;
    }

    // Falls back to a direct lookup while the background load has not stored a value yet.
    public final String getFingerprint(Context context) {
        // TextUtils.isEmpty treats null and "" alike, so an empty stored value also triggers the
        // lookup. That lookup runs on the calling thread, and its result is not stored in the
        // field.
        return PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b3b3010cfc8040c85a2877a7071b3bab", 4611686018427387904L, new Class[]{Context.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b3b3010cfc8040c85a2877a7071b3bab", new Class[]{Context.class}, String.class) : TextUtils.isEmpty(this.fingerprint) ? FingerprintProvider.getInstance(context).getFingerprint() : this.fingerprint;
    }

    public final ArrayList<String> getFlagValues() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d694d47cee8bc4cce877850f3873ca17", 4611686018427387904L, new Class[0], ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d694d47cee8bc4cce877850f3873ca17", new Class[0], ArrayList.class);
        }
        // Returns a new list on every call. It is empty when showValues is false; otherwise it has
        // exactly two entries, departCityName then arriveCityName, and either may be null.
        ArrayList<String> list = new ArrayList<>();
        if (this.showValues) {
            list.add(this.departCityName);
            list.add(this.arriveCityName);
        }
        return list;
    }

    public final boolean isAvailable() {
        // Only the exact string "1" counts as available; null or any other value gives false.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db899efff33ce681cf417fc5e3892926", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db899efff33ce681cf417fc5e3892926", new Class[0], Boolean.TYPE)).booleanValue() : "1".equals(this.isSlf);
    }

    // Loads the fingerprint in the background and caches it on this object.
    public final SubmitOrderInfo loadFingerprint(final Context context) {
        // Returns this at once. The value arrives later, so a getFingerprint call made before then
        // takes the direct lookup path.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "25822c52c5f6f238186625ee56415481", 4611686018427387904L, new Class[]{Context.class}, SubmitOrderInfo.class)) {
            return (SubmitOrderInfo) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "25822c52c5f6f238186625ee56415481", new Class[]{Context.class}, SubmitOrderInfo.class);
        }
        Observable.create(new Observable.OnSubscribe<String>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Subscriber<? super String> subscriber) {
                if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "d027351037a7387fe08df4ecdb589474", 4611686018427387904L, new Class[]{Subscriber.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "d027351037a7387fe08df4ecdb589474", new Class[]{Subscriber.class}, void.class);
                    return;
                }
                // subscribeOn(Schedulers.io()) makes this run on an io thread. It emits exactly
                // one value and then completes.
                subscriber.onNext(FingerprintProvider.getInstance(context).getFingerprint());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(String result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "42bd4d1d7d3df8fcbb543e998177eb5b", 4611686018427387904L, new Class[]{String.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "42bd4d1d7d3df8fcbb543e998177eb5b", new Class[]{String.class}, void.class);
                } else {
                    // observeOn(AndroidSchedulers.mainThread()) delivers this on the main thread.
                    // A null result leaves getFingerprint on its fallback path.
                    SubmitOrderInfo.this.fingerprint = result;
                }
            }
        }, new Action1<Throwable>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Throwable error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "1d3553a57c65a5d86dbced233cc02661", 4611686018427387904L, new Class[]{Throwable.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "1d3553a57c65a5d86dbced233cc02661", new Class[]{Throwable.class}, void.class);
                } else {
                    // A failure is only reported, and the field stays unset, so later
                    // getFingerprint calls keep doing the direct lookup.
                    CatReportUtil.report(SubmitOrderInfo.class, new ExceptionLog("fingerprint error" + error.getMessage()));
                }
            }
        });
        return this;
    }

    public final SubmitOrderInfo setPayable(Boolean bool) {
        if (PatchProxy.isSupport(new Object[]{bool}, this, changeQuickRedirect, false, "ae0c8fd58f5034270282516cf9caf4b0", 4611686018427387904L, new Class[]{Boolean.class}, SubmitOrderInfo.class)) {
            return (SubmitOrderInfo) PatchProxy.accessDispatch(new Object[]{bool}, this, changeQuickRedirect, false, "ae0c8fd58f5034270282516cf9caf4b0", new Class[]{Boolean.class}, SubmitOrderInfo.class);
        }
        // Unboxing means a null Boolean throws NullPointerException here.
        this.payable = bool.booleanValue();
        return this;
    }

    /**
     * Has no PatchProxy check, unlike the other methods. Only orderType 3 counts, so a freshly
     * constructed object (orderType 2) returns false.
     */
    public final boolean isSpecialType() {
        return this.orderType == 3;
    }
}
