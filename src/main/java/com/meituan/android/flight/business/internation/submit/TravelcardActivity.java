/*
 * Starts the voucher verification page for a result, marked as international. When the activity's
 * content fragment is the international submit page, its submit params and current total price go
 * along; otherwise both stay unset.
 */
package com.meituan.android.flight.business.internation.submit;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.voucher.FlightVoucherFragment;
import com.meituan.android.flight.business.submitorder.voucher.FlightVoucherVerifyActivity;

/**
 * The travel cards (vouchers and activities) of an international order: the voucher page, opened
 * for the submit page's fare and total.
 */
public final class TravelcardActivity {

    private TravelcardActivity() {
    }

    public static void startForResult(Activity activity, int requestCode) {
        FlightVoucherFragment.VoucherParams params = new FlightVoucherFragment.VoucherParams();
        params.isInternational = true;
        // Only a FragmentActivity has a support fragment manager; any other activity leaves page
        // null and skips the price.
        Fragment page = activity instanceof FragmentActivity ? ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content) : null;
        if (page instanceof FlightINTLSubmitFragment) {
            SubmitState state = ((FlightINTLSubmitFragment) page).getSubmitState();
            params.pageData = state.submitParams;
            // Parses the total string, so "2100" becomes 2100.
            params.price = Integer.parseInt(state.getTotalPrice());
        }
        activity.startActivityForResult(FlightVoucherVerifyActivity.createIntent(params), requestCode);
    }
}
