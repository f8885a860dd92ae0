package com.meituan.android.flight.business.webview.jsHandler;

/**
 * The order a page sent to payment and the page callback that hears of the payment, kept until
 * the payment screen returns to FlightKNBWebViewActivity (request code 600).
 */
public final class PayCallbackInfo {
    private static long orderId;
    private static String callback;

    private PayCallbackInfo() {
    }

    public static long getOrderId() {
        return orderId;
    }

    public static String getCallback() {
        return callback;
    }
}
