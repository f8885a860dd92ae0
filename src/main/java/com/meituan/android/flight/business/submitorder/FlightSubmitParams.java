package com.meituan.android.flight.business.submitorder;

import android.content.Context;

import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.hotel.android.compat.finger.FingerprintProvider;

import java.io.Serializable;

/**
 * What an international order page was opened with (its route's parameters), the user's login
 * and the device fingerprint; it travels with the page's requests and to the voucher page.
 */
public class FlightSubmitParams implements Serializable {
    public String depart;
    public String arrive;
    public String departCode;
    public String arriveCode;
    public String date;
    public String backwardDate;
    public String priceId;
    public String siteNumber;
    public String type;
    public boolean isGoBack;
    public String campaignType;
    public String combineType;
    public String owGoSiteNo;
    public String owBkSiteNo;
    public String token;
    /** 1 logged in, 0 not. */
    public int loginStatus;
    public GoBackFlightInfo goBackFlightInfo;
    public String fingerprint;

    /** Reads the device fingerprint into this params. */
    public final FlightSubmitParams fingerprint(Context context) {
        this.fingerprint = FingerprintProvider.getInstance(context).getFingerprint();
        return this;
    }
}
