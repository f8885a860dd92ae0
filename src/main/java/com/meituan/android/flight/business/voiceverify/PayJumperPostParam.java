/*
 * Holds the string fields of the pay-jumper request body that PayJumperBlock serializes with Gson;
 * each field name becomes a JSON key, so renaming a field changes the request.
 */
package com.meituan.android.flight.business.voiceverify;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class PayJumperPostParam {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String applyId;
    public String userName;
    public String requestCode;
    public String responseCode;
    public String insuranceorderId;
    public String orderIdUserForPayJumper;
    public String pjProduct;
    public String isMergePay;
    /**
     * Starts as "-1" rather than null, so Gson writes this key even when a caller never sets it.
     */
    public String roundByDoubleSingle = "-1";
    public String fingerPrint;
    public String allowSameItinerary;


}
