/*
 * Hosts the reimbursement voucher screen for one order. It takes the order id from the launching
 * intent's data URI and shows a FlightCheckDeliveryFragment for that order. It also adds a help
 * and customer service menu entry, whose visibility callers switch through setFaqVisible. Tapping
 * that entry opens the customer service URL from the fragment's reimburseResult in a hybrid web
 * page. Results from started activities either refresh the fragment (request 1 with RESULT_OK) or
 * go to a SubmitOrderNavigator (requests 23 and 24).
 */
package com.meituan.android.flight.business.order.delivery.checkreimburse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.SubmitOrderNavigator;
import com.meituan.android.flight.base.FlightBaseActivity;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightCheckDeliveryActivity extends FlightBaseActivity implements View.OnClickListener {

    /**
     * Stays null when the activity starts without a data URI, which also keeps requests 23 and 24
     * from reaching SubmitOrderNavigator.
     */
    private String orderId;
    private View faqView;
    /**
     * Starts false, so the FAQ entry is hidden until setFaqVisible(true) is called.
     */
    private boolean faqVisible;
    public static ChangeQuickRedirect patchRedirect;

    public FlightCheckDeliveryActivity() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4cb15cf0e9b401f5cdf7e0128b03735c",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false,
                    "4cb15cf0e9b401f5cdf7e0128b03735c", new Class[0], void.class);
            return;
        }
    }

    /**
     * Static and needs no Activity. The key "orderId" matches the query parameter that onCreate
     * reads back.
     */
    public static Intent createIntent(String orderId) {
        if (PatchProxy.isSupport(new Object[]{orderId}, null, patchRedirect, true,
                "51149f179fe3fe2edc5fd71bc150e30e", 4611686018427387904L, new Class[]{String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{orderId}, null,
                    patchRedirect, true, "51149f179fe3fe2edc5fd71bc150e30e", new Class[]{String.class}, Intent.class);
        }
        return new RouteBuilder.IntentBuilder("flight/check_delivery")
                .putParam("orderId", orderId)
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false,
                "18c729dff91b9c56feb09dd70cf81683", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false,
                    "18c729dff91b9c56feb09dd70cf81683", new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_traffic_activity_base_fragment);
        setTitle("报销凭证");
        setBackIcon(R.drawable.trip_traffic_ic_back_arrow);

        // Both null checks let an intent without a data URI leave orderId null instead of
        // throwing.
        if (getIntent() != null && getIntent().getData() != null) {
            orderId = getIntent().getData().getQueryParameter("orderId");
        }
        // Runs only on a fresh start. After recreation the fragment manager restores the fragment,
        // and adding it again would stack a second one. orderId is read above on both paths.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            // Without a data URI no fragment is placed in R.id.content.
            if (getIntent() != null && getIntent().getData() != null) {
                bundle.putString("orderId", orderId);

                FlightCheckDeliveryFragment fragment = new FlightCheckDeliveryFragment();
                fragment.setArguments(bundle);
                // replace clears whatever already sits in R.id.content. commitAllowingStateLoss
                // lets the commit go through even after state has been saved.
                getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, patchRedirect, false,
                "f57b5457034b7dbda1d4cd701ad2f1dd", 4611686018427387904L, new Class[]{Menu.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, patchRedirect, false,
                    "f57b5457034b7dbda1d4cd701ad2f1dd", new Class[]{Menu.class}, boolean.class);
        }
        getMenuInflater().inflate(R.menu.trip_flight_menu_order_detail, menu);
        MenuItem item = menu.findItem(R.id.action_order_detail);
        // faqView is assigned only here; a setFaqVisible that came earlier is applied now.
        faqView = item.getActionView().findViewById(R.id.action_faq);
        // The menu's share action is hidden on this screen.
        item.getActionView().findViewById(R.id.action_share).setVisibility(View.GONE);
        item.getActionView().findViewById(R.id.action_faq).setVisibility(faqVisible ? View.VISIBLE : View.GONE);
        faqView.setOnClickListener(this);

        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "91cbe999531218d89e93bace46121817",
                4611686018427387906L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false,
                    "91cbe999531218d89e93bace46121817", new Class[]{View.class}, void.class);
            return;
        }
        // Only faqView is wired to this listener here, and the id check keeps other views from
        // opening the customer service page.
        if (v.getId() == R.id.action_faq) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
            // instanceof also rejects null, so a tap before the fragment is in place does nothing.
            if (fragment instanceof FlightCheckDeliveryFragment) {
                FlightCheckDeliveryFragment checkFragment = (FlightCheckDeliveryFragment) fragment;
                // When the fragment's patch hook is not active, the page opens only if
                // reimburseResult exists and its customer service URL is non-empty.
                if (PatchProxy.isSupport(new Object[0], checkFragment, FlightCheckDeliveryFragment.patchRedirect, false,
                        "26e7403df7b25fdfa9f567e8a3337248", 4611686018427387904L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], checkFragment, FlightCheckDeliveryFragment.patchRedirect,
                            false, "26e7403df7b25fdfa9f567e8a3337248", new Class[0], void.class);
                } else if (checkFragment.reimburseResult != null
                        && !TextUtils.isEmpty(checkFragment.reimburseResult.getCustomerServiceUrl())) {
                    try {
                        // The URL travels as the "url" parameter of the hybrid web route and is
                        // started from the fragment's context.
                        RouteBuilder.IntentBuilder builder = new RouteBuilder.IntentBuilder("flight/hybrid/web")
                                .putParam("url", checkFragment.reimburseResult.getCustomerServiceUrl());
                        checkFragment.getContext().startActivity(builder.build());
                    } catch (Exception e) {
                        // 打开客服页面失败时忽略
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false,
                "74a06b70cef234c7482169e7fc385446", 4611686018427387904L,
                new Class[]{int.class, int.class, Intent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, patchRedirect,
                    false, "74a06b70cef234c7482169e7fc385446", new Class[]{int.class, int.class, Intent.class},
                    void.class);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with RESULT_OK makes the fragment call refresh. Request 1 with any other
        // result code falls into the else branch and is ignored there.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
            if (fragment instanceof FlightCheckDeliveryFragment) {
                FlightCheckDeliveryFragment checkFragment = (FlightCheckDeliveryFragment) fragment;
                if (PatchProxy.isSupport(new Object[0], checkFragment, FlightCheckDeliveryFragment.patchRedirect, false,
                        "a681c81f02f194bea172eeb744288cb0", 4611686018427387904L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], checkFragment, FlightCheckDeliveryFragment.patchRedirect,
                            false, "a681c81f02f194bea172eeb744288cb0", new Class[0], void.class);
                } else {
                    checkFragment.refresh();
                }
            }
        } else {
            // Codes 23 and 24 go to SubmitOrderNavigator only when orderId is known.
            if ((requestCode == 23
                    || requestCode == 24)
                    && !TextUtils.isEmpty(orderId)) {
                // A new navigator is built for each result, so it keeps no state between calls
                // from here.
                SubmitOrderNavigator navigator = new SubmitOrderNavigator(this, orderId);
                // Set before the result is forwarded, so the navigator already sees it while
                // handling 23 or 24.
                navigator.openListOnBack = true;
                navigator.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 设置“帮助与客服”菜单显示可见性.
     *
     * @param faqVisible 是否可见
     */
    public final void setFaqVisible(boolean faqVisible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(faqVisible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false,
                "974b7509f3b29e89ab270fa22bd313c9", 4611686018427387904L, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(faqVisible ? (byte) 1 : (byte) 0)}, this, patchRedirect,
                    false, "974b7509f3b29e89ab270fa22bd313c9", new Class[]{boolean.class}, void.class);
            return;
        }
        // Before onCreateOptionsMenu there is no faqView yet: the menu applies the wish.
        this.faqVisible = faqVisible;
        if (faqView != null) {
            faqView.setVisibility(faqVisible ? View.VISIBLE : View.GONE);
        }
    }


}
