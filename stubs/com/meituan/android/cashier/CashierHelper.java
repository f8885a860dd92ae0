/* Stand-in for the host app's cashier entry, CashierHelper (outside code, not served; the cashier and billing
 * belong to the host). */
package com.meituan.android.cashier;

import android.app.Activity;
import android.content.Intent;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Opens the host's cashier (CashierActivity) for a trade; the cashier answers the caller's request code with
 * RESULT_CANCELED (not paid) unless the trade was marked paid by a test's own call to {@link #markPaid}.
 */
public final class CashierHelper {
    public static final String EXTRA_TRADE_NUMBER = "trade_number";
    public static final String EXTRA_PAY_TOKEN = "pay_token";
    private static final Set<String> PAID = Collections.synchronizedSet(new HashSet<String>());

    private CashierHelper() {
    }

    public static void openCashier(Activity activity, String tradeNumber, String payToken, int requestCode) {
        Intent intent = new Intent(activity, CashierActivity.class);
        intent.putExtra(EXTRA_TRADE_NUMBER, tradeNumber);
        intent.putExtra(EXTRA_PAY_TOKEN, payToken);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startCashier(Activity activity, String tradeNumber, String payToken, int requestCode) {
        openCashier(activity, tradeNumber, payToken, requestCode);
    }

    public static void open(Activity activity, String tradeNumber, String payToken, int requestCode) {
        openCashier(activity, tradeNumber, payToken, requestCode);
    }

    /** Tests only: the user completes payment of this trade in the host's cashier. Nothing else sets it. */
    public static void markPaid(String tradeNumber) {
        PAID.add(tradeNumber);
    }

    static boolean isPaid(String tradeNumber) {
        return tradeNumber != null && PAID.contains(tradeNumber);
    }
}
