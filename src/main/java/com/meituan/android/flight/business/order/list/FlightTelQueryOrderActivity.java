package com.meituan.android.flight.business.order.list;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.meituan.android.flight.R;
import com.meituan.android.flight.base.FlightBaseActivity;
import com.meituan.android.trafficayers.common.utils.RouteUtils;
import com.meituan.hotel.android.compat.passport.PassportHelper;

/**
 * The order query by phone number, opened from the empty order list of a signed-out user: signs
 * the user in through the passport and answers RESULT_OK, on which the list reloads with the
 * account's orders.
 */
public class FlightTelQueryOrderActivity extends FlightBaseActivity {

    public static Intent createQueryIntent() {
        return new RouteUtils.RouteBuilder(Uri.parse("imeituan://www.meituan.com/flight/telqueryorder")).build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_traffic_activity_base_fragment);
        setTitle(R.string.trip_flight_tel_query_order_title);
        PassportHelper.getInstance(this).login(this, new PassportHelper.LoginCallback() {
            @Override
            public void onLoginSuccess() {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
