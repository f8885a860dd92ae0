/*
 * Hosts the express delivery status screen and builds the URI that the status fragment reads its
 * parameters from. A normal launch passes the intent's data through unchanged. A launch whose data
 * has fromMessage=1 instead gathers orderID, siteNo, newOrderState and flightDate into an
 * ExpressInfoParam and re-encodes it as JSON through buildIntent. A later message intent is handed
 * to the existing fragment through onNewIntent, and back from a message launch goes to the home
 * page instead of the previous screen.
 */
package com.meituan.android.flight.business.order.express;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.meituan.android.flight.R;
import com.meituan.android.flight.base.activity.BaseMenuActivity;
import com.meituan.android.flight.business.homepage.TrafficHomePageActivity;
import com.meituan.android.flight.common.utils.FlightIntentUtils;

public class FlightOrderExpressStatusActivity extends BaseMenuActivity {

    /**
     * Gson serialises these public fields into the "expressInfoParam" JSON that the fragment
     * parses back into this same class.
     */
    public static class ExpressInfoParam {
        public String orderId;
        public String newOrderState;
        public String siteNo;
        public String flightDate;


    }

    public static Intent buildIntent(ExpressInfoParam param, String fromMessage) {
        FlightIntentUtils.Builder builder = new FlightIntentUtils.Builder("flight/express_status");
        builder.putParam("expressInfoParam", new Gson().toJson(param));
        builder.putParam("fromMessage", fromMessage);
        return builder.toIntent();
    }

    /**
     * Set to false on a message launch so that back opens the home page.
     */
    private boolean returnToHome = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_flight_activity_base_fragment);
        setTitle(R.string.trip_flight_express_detail);
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation and only when the intent carries data.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            if (getIntent() != null && getIntent().getData() != null) {
                String fromMessage = getIntent().getData().getQueryParameter("fromMessage");

                // Message links carry the fields as separate query parameters (note "orderID");
                // they are repacked into the JSON form that the fragment expects.
                if ("1".equals(fromMessage)) {
                    returnToHome = false;
                    Uri uri = getIntent().getData();
                    String orderID = uri.getQueryParameter("orderID");
                    String siteNo = uri.getQueryParameter("siteNo");
                    String newOrderState = uri.getQueryParameter("newOrderState");
                    String flightDate = uri.getQueryParameter("flightDate");
                    ExpressInfoParam param = new ExpressInfoParam();
                    param.orderId = orderID;
                    param.newOrderState = newOrderState;
                    param.siteNo = siteNo;
                    param.flightDate = flightDate;

                    bundle.putParcelable("argsUri", buildIntent(param, fromMessage).getData());
                } else {
                    bundle.putParcelable("argsUri", getIntent().getData());
                }
                FlightOrderExpressStatusFragment fragment = new FlightOrderExpressStatusFragment();
                fragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
            }
        }
        // The FAQ menu is configured on every creation, including recreation.
        menuIconRes = R.drawable.trip_flight_green_ic_faq_selector;
        menuTag = "faq";
        menuTextEnabled = false;
        menuClickListener = new FaqMenuClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only message-launched intents are forwarded; the current fragment reloads with the new
        // parameters instead of a new screen being opened.
        if (intent != null && intent.getData() != null &&
                "1".equals(intent.getData().getQueryParameter("fromMessage"))) {
            Uri uri = intent.getData();
            ExpressInfoParam param = new ExpressInfoParam();
            param.orderId = uri.getQueryParameter("orderID");
            param.siteNo = uri.getQueryParameter("siteNo");
            param.newOrderState = uri.getQueryParameter("newOrderState");
            param.flightDate = uri.getQueryParameter("flightDate");
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
            if (fragment instanceof  FlightOrderExpressStatusFragment) {
                ((FlightOrderExpressStatusFragment) fragment).updateExpressInfo(param);
            }

        }
    }

    @Override
    public void onBackPressed() {
        // The second branch covers recreation: returnToHome resets to true, but the intent still
        // marks a message launch.
        if (!returnToHome) {
            goToHomePage();
        } else if (getIntent() != null && getIntent().getData() != null &&
                "1".equals(getIntent().getData().getQueryParameter("fromMessage"))) {
            goToHomePage();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 返回首页
     */
    private void goToHomePage() {
        // Any exception is swallowed, so if the home intent cannot be built or started, the
        // activity stays open.
        try {
            Intent intent = TrafficHomePageActivity.createIntent(0, 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } catch (Exception e) {
        }
    }
}
