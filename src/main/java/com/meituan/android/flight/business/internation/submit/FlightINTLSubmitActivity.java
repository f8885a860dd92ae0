/*
 * Hosts the international flight order-submit screen: onCreate inflates a base layout, tints the
 * window and puts a FlightINTLSubmitFragment into R.id.content, handing it the launching intent's
 * data URI under "key_uri". Activity results are forwarded to that fragment. On destroy, the
 * activity is passed to DialogManager.release before normal teardown. Each method first asks
 * PatchProxy whether a redirect is registered for it; if one is, the call is dispatched there and
 * the local body is skipped.
 */
package com.meituan.android.flight.business.internation.submit;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.android.flight.R;
import com.meituan.android.flight.base.BaseToolbarActivity;
import com.meituan.android.flight.business.internation.submit.dialog.DialogManager;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightINTLSubmitActivity extends BaseToolbarActivity {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The redirect check has no return here, and the constructor body is otherwise empty, so both
     * paths leave the object in the same state.
     */
    public FlightINTLSubmitActivity() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9c888e2366fc9d8fd9db0689ee548d73", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9c888e2366fc9d8fd9db0689ee548d73", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "a82d8d2556c04faf4b1581b2bc965a97", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "a82d8d2556c04faf4b1581b2bc965a97", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.trip_traffic_activity_base_fragment);
        getWindow().setBackgroundDrawableResource(R.color.trip_flight_theme_color);
        FlightINTLSubmitFragment flightINTLSubmitFragment = new FlightINTLSubmitFragment();
        Bundle args = new Bundle();
        // The whole launch URI is passed on rather than parsed here; it is the same URI queried
        // below for combineType.
        args.putParcelable("key_uri", getIntent().getData());
        flightINTLSubmitFragment.setArguments(args);
        // commitAllowingStateLoss lets the transaction go through even if the activity state has
        // already been saved, accepting that it may be lost on restore instead of throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, flightINTLSubmitFragment).commitAllowingStateLoss();
        setToolbarBackground(R.drawable.trip_flight_info_list_background);
        // Only a combineType query value of exactly "1" logs the display event; an absent
        // parameter yields null, so nothing is logged.
        if ("1".equals(getIntent().getData().getQueryParameter("combineType"))) {
            AnalyticsUtils.trackEvent("b_njv75bhz", "\u63d0\u4ea4\u8ba2\u5355\u9875-\u56fd\u9645\u673a\u7968", "\u62fc\u63a5\u4ea7\u54c1\u586b\u5199\u9875\u5c55\u793a");
        }
    }

    @Override
    public final int getToolbarLayoutId() {
        return R.layout.trip_flight_toolbar_go_back_title;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, patchRedirect, false, "1a311494efbcb336043b3d068d532e44", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, patchRedirect, false, "1a311494efbcb336043b3d068d532e44", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Passes the result on to whatever fragment onCreate placed in R.id.content, after the
        // superclass has had its turn.
        getSupportFragmentManager().findFragmentById(R.id.content).onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "75cfeaf5f9b0e2fba2175774eccbc5ca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "75cfeaf5f9b0e2fba2175774eccbc5ca", new Class[0], Void.TYPE);
            return;
        }
        // DialogManager.release receives this activity before the superclass teardown runs.
        DialogManager.release(this);
        super.onDestroy();
    }
}
