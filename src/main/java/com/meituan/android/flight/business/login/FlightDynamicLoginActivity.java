package com.meituan.android.flight.business.login;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.android.flight.base.FlightBaseActivity;
import com.meituan.android.flight.business.submitorder.header.viewmode.BaseHeaderViewModel;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.hotel.android.compat.passport.PassportHelper;

/**
 * Quick login from an order page (route flight/dynamic_login): signs the user in through the
 * passport and answers RESULT_OK, on which the order page reloads as a logged-in user. The page
 * passes its trip (from and to) for the title.
 */
public class FlightDynamicLoginActivity extends FlightBaseActivity {

    /** From the domestic order page. */
    public static Intent buildIntent(Object headerState, BaseHeaderViewModel header, String from, String to) {
        return createIntent(headerState, header, from, to);
    }

    /** From the military order page. */
    public static Intent createIntent(Object headerState, BaseHeaderViewModel header, String from, String to) {
        return new RouteBuilder.IntentBuilder("flight/dynamic_login").put("from", from).put("to", to).build();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle(getIntent().getData() == null ? "" : getIntent().getData().getQueryParameter("from") + "-"
                + getIntent().getData().getQueryParameter("to"));
        PassportHelper.getInstance(this).login(this, new PassportHelper.LoginCallback() {
            @Override
            public void onLoginSuccess() {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
