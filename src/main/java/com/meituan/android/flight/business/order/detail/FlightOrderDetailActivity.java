/*
 * Shows one flight order by hosting a FlightOrderDetailFragment in R.id.content. The order id
 * comes from the launch URI's orderid query parameter or from saved state, and the order list
 * opens instead when no id is given. Later intents, activity results and the FAQ and share menu
 * buttons are routed to that fragment, which in turn shows, hides or enables those buttons through
 * setButtonVisibility and setButtonEnabled. Back presses go through an AspectJ around advice that
 * clears the framework fragment manager's saved-state flag. They then either leave normally or,
 * when the pop parameter is "1", open the order list.
 */
package com.meituan.android.flight.business.order.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.order.list.FlightOrderListActivity;
import com.meituan.android.flight.business.submitorder.SubmitOrderNavigator;
import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.flight.base.FlightBaseActivity;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.android.trafficayers.utils.ActivityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 详情单页面
 */
public class FlightOrderDetailActivity extends FlightBaseActivity implements View.OnClickListener, FlightOrderDetailFragment.OrderDetailFragmentListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Order shown. It survives recreation through onSaveInstanceState and is reused when results
     * for requests 105, 106 or 107 reload the fragment.
     */
    private String orderId;
    /**
     * faqView and shareView stay null until onCreateOptionsMenu runs, which is why both button
     * setters check for null.
     */
    private View faqView;
    private View shareView;
    private String popParam;
    /**
     * Set when a result for request 103 arrives; 103 is the request code openOrderList starts
     * with. Cleared in onRestart. While it is set, onNewIntent reloads the fragment even without
     * pop "1".
     */
    private boolean returnedFromList;

    /**
     * True unless the launch URI carried pop "1"; when false, back opens the order list instead of
     * leaving.
     */
    boolean useDefaultBack;

    /** Set when the payment countdown of the shown order ran out; cleared on each reload. */
    boolean countTimeEnded;

    public FlightOrderDetailActivity() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "aa8d108515fd010558af7485ae1b060f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "aa8d108515fd010558af7485ae1b060f", new Class[0], Void.TYPE);
        } else {
            returnedFromList = false;
            useDefaultBack = true;
        }
    }

    /**
     * Builds the route that onCreate and onNewIntent parse. orderid and pop are read back from the
     * URI query, and is_flight_sdk is set to "1" here.
     */
    public static Intent buildOrderIntent(String orderId, String pop) {
        if (PatchProxy.isSupport(new Object[]{orderId, pop}, null, patchRedirect, true, "173e38f6f6a3de1769a560f3032e1a09", 4611686018427387904L, new Class[]{String.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{orderId, pop}, null, patchRedirect, true, "173e38f6f6a3de1769a560f3032e1a09", new Class[]{String.class, String.class}, Intent.class);
        }
        RouteBuilder.IntentBuilder intentBuilder = new RouteBuilder.IntentBuilder("flight/order");
        intentBuilder.appendParam("orderid", orderId);
        intentBuilder.appendParam("pop", pop);
        intentBuilder.appendParam("is_flight_sdk", "1");
        return intentBuilder.build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "1df50cbf7c6546c6b6a25ac0737176f9", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "1df50cbf7c6546c6b6a25ac0737176f9", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_traffic_activity_base_fragment);
        setTitle("订单详情");
        setBackIcon(R.drawable.trip_traffic_ic_back_arrow);
        // On recreation only orderId is read back. No new fragment is added, since the fragment
        // manager restores the one already in R.id.content.
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getString("orderid");
        }
        if (savedInstanceState == null) {
            if (getIntent() != null && getIntent().getData() != null) {
                orderId = getIntent().getData().getQueryParameter("orderid");
                popParam = getIntent().getData().getQueryParameter("pop");
                if ("1".equals(popParam)) {
                    useDefaultBack = false;
                }
            }
            // With no order id the activity opens the list and returns early, which also skips
            // ActivityUtils.registerActivity.
            if (TextUtils.isEmpty(orderId)) {
                openOrderList();
                return;
            }
            FlightOrderDetailFragment detailFragment = FlightOrderDetailFragment.newInstance(orderId);
            // commitAllowingStateLoss lets the replace go through even if state has already been
            // saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, detailFragment).commitAllowingStateLoss();
        }
        ActivityUtils.registerActivity(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2eb4c2f63a257be0046b69d11e9dae14", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2eb4c2f63a257be0046b69d11e9dae14", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        ActivityUtils.markResumed(FlightOrderDetailActivity.class);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate when the activity is recreated.
        outState.putString("orderid", orderId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, patchRedirect, false, "0d2f52a124d565709f05be63d881ea9e", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, patchRedirect, false, "0d2f52a124d565709f05be63d881ea9e", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        getMenuInflater().inflate(R.menu.trip_flight_menu_order_detail, menu);
        MenuItem detailButton = menu.findItem(R.id.action_order_detail);
        // Both buttons live inside the action view of the action_order_detail item, and this
        // activity handles their clicks in onClick.
        faqView = detailButton.getActionView().findViewById(R.id.action_faq);
        shareView = detailButton.getActionView().findViewById(R.id.action_share);
        faqView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, patchRedirect, false, "09a8e7910c3dcd4b90b61f58c0365139", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, patchRedirect, false, "09a8e7910c3dcd4b90b61f58c0365139", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                popParam = uri.getQueryParameter("pop");
                // A new URI replaces popParam and orderId. An empty id opens the list. The shown
                // fragment reloads only when pop is "1" or the user came back from the list;
                // otherwise the new id is stored without a reload.
                orderId = uri.getQueryParameter("orderid");
                if (TextUtils.isEmpty(orderId)) {
                    openOrderList();
                } else if ("1".equals(popParam) || returnedFromList) {
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
                    if (fragment instanceof FlightOrderDetailFragment) {
                        ((FlightOrderDetailFragment) fragment).reloadWithOrderId(orderId);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, patchRedirect, false, "4fd439fde492a68c189f2fa3a110b2bd", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, patchRedirect, false, "4fd439fde492a68c189f2fa3a110b2bd", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment sees every result first, and the branches below add activity-level
        // handling. Request 103 marks a return from the list, and 23 goes to a
        // SubmitOrderNavigator. Request 106 with result 1061 finishes this activity, while 105,
        // 107, or 106 with any other result reload the fragment with the current orderId.
        Fragment detailFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        FlightOrderDetailFragment fragment = null;
        if (detailFragment instanceof FlightOrderDetailFragment) {
            fragment = (FlightOrderDetailFragment) detailFragment;
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 103) {
            returnedFromList = true;
        } else if (requestCode == 23) {
            if (fragment != null) {
                FlightOrderDetailResult detail = fragment.detailResult;
                // The navigator is built from the loaded detail's encoded order id, so a
                // request-23 result is dropped while the fragment has no detailResult.
                if (detail != null) {
                    new SubmitOrderNavigator(this, detail.getOrderStatusInfo().getEncodedOrderId()).onActivityResult(requestCode, resultCode, data);
                }
            }
        } else if (requestCode == 106 && resultCode == 1061) {
            try {
                // finish is skipped when the activity is already finishing, and any exception from
                // it is only printed.
                if (!isFinishing()) {
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if ((requestCode == 105 || requestCode == 106 || requestCode == 107) && fragment != null) {
            ((FlightOrderDetailFragment) detailFragment).reloadWithOrderId(orderId);
        }
    }

    @Override
    public void onRestart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e09879d516ec6bf571df5fbb2ccef808", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e09879d516ec6bf571df5fbb2ccef808", new Class[0], Void.TYPE);
            return;
        }
        super.onRestart();
        returnedFromList = false;
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c1403545032606a72d8b499d925a06a0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c1403545032606a72d8b499d925a06a0", new Class[0], Void.TYPE);
        } else {
            // The back press runs through onBackPressed_aroundBody1$advice, with a join point
            // built from ajc$tjp_0, which the static initializer sets up.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            onBackPressed_aroundBody1$advice(this, joinPoint, AspectHelper.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
    }

    static {
        // ajc$preClinit has to run here so that ajc$tjp_0 exists before the first onBackPressed.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "a5407d63b6f5c8837dbcbb818d2d6ba1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "a5407d63b6f5c8837dbcbb818d2d6ba1", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    @Override
    public final void setButtonVisibility(boolean visible, int buttonType) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0), Integer.valueOf(buttonType)}, this, patchRedirect, false, "7003d702acc039dcfb5c7b9dfedec8bb", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0), Integer.valueOf(buttonType)}, this, patchRedirect, false, "7003d702acc039dcfb5c7b9dfedec8bb", new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // buttonType 1 is the FAQ button and any other value is the share button. Showing also
        // re-enables the view, while hiding only sets GONE and leaves its enabled state unchanged.
        if (buttonType == 1) {
            if (faqView != null) {
                if (visible) {
                    faqView.setEnabled(true);
                    faqView.setVisibility(View.VISIBLE);
                } else {
                    faqView.setVisibility(View.GONE);
                }
            }
        } else if (shareView != null) {
            if (visible) {
                shareView.setEnabled(true);
                shareView.setVisibility(View.VISIBLE);
            } else {
                shareView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void setButtonEnabled(boolean enabled, int buttonType) {
        // Here the body sits in the negated branch and runs when no redirect is reported. A null
        // view, meaning the menu is not yet created, makes the call do nothing.
        if (!PatchProxy.isSupport(new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0), Integer.valueOf(buttonType)}, this, patchRedirect, false, "78b1830f8a8836731ef443651ad4f9ad", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            if (buttonType == 1) {
                if (faqView != null) {
                    faqView.setEnabled(enabled);
                    return;
                }
                return;
            }
            if (shareView != null) {
                shareView.setEnabled(enabled);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0), Integer.valueOf(buttonType)}, this, patchRedirect, false, "78b1830f8a8836731ef443651ad4f9ad", new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE);
        }
    }

    private void openOrderList() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "dfa88b7c1524f9af35ebb408037aa72b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "dfa88b7c1524f9af35ebb408037aa72b", new Class[0], Void.TYPE);
            return;
        }
        try {
            // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing list instance instead of
            // stacking a new one. Request code 103 is what later sets returnedFromList. With pop
            // "1" the finished broadcast is sent before this activity finishes, and any exception
            // ends the method without effect.
            Intent detailIntent = FlightOrderListActivity.buildIntent(true);
            detailIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(detailIntent, 103);
            if ("1".equals(popParam)) {
                sendBroadcast(new Intent("com.meituan.android.traffic.hybrid.finished"));
            }
            if (!isFinishing()) {
                finish();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        // The click handling is in the negated branch as well and runs unless a redirect is
        // reported.
        if (!PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "45a9a18616c00c8881db16f998a58d03", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            if (view.getId() == R.id.action_faq) {
                Fragment detailFragment = getSupportFragmentManager().findFragmentById(R.id.content);
                if (detailFragment instanceof FlightOrderDetailFragment) {
                    FlightOrderDetailFragment fragment = (FlightOrderDetailFragment) detailFragment;
                    // FAQ opens the OTA customer service URL of the fragment's loaded detail in
                    // the flight/hybrid/web route. An empty URL, or a failure to start that
                    // activity, leaves the click without effect.
                    if (!PatchProxy.isSupport(new Object[0], fragment, patchRedirect, false, "4f4efbbd5ffd234f47c3fa80e9d05532", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        String faqUrl = fragment.detailResult.getOta().getCustomerServiceUrl();
                        if (TextUtils.isEmpty(faqUrl)) {
                            return;
                        }
                        try {
                            RouteBuilder.IntentBuilder intent = new RouteBuilder.IntentBuilder("flight/hybrid/web");
                            intent.appendParam("url", faqUrl);
                            fragment.getContext().startActivity(intent.build());
                        } catch (Exception e) {
                            return;
                        }
                    } else {
                        PatchProxy.accessDispatch(new Object[0], fragment, patchRedirect, false, "4f4efbbd5ffd234f47c3fa80e9d05532", new Class[0], Void.TYPE);
                    }
                }
            } else if (view.getId() == R.id.action_share) {
                Fragment detailFragment2 = getSupportFragmentManager().findFragmentById(R.id.content);
                if (detailFragment2 instanceof FlightOrderDetailFragment) {
                    FlightOrderDetailFragment fragment2 = (FlightOrderDetailFragment) detailFragment2;
                    if (!PatchProxy.isSupport(new Object[0], fragment2, patchRedirect, false, "1d42202fac687ac50fbe03c1e9d524c8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        // Share is left to the fragment, through a share_flight event with no
                        // payload.
                        fragment2.postEvent("share_flight", null);
                    } else {
                        PatchProxy.accessDispatch(new Object[0], fragment2, patchRedirect, false, "1d42202fac687ac50fbe03c1e9d524c8", new Class[0], Void.TYPE);
                    }
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "45a9a18616c00c8881db16f998a58d03", new Class[]{View.class}, Void.TYPE);
        }
    }

    private static final void onBackPressed_aroundBody1$advice(final FlightOrderDetailActivity flightOrderDetailActivity, JoinPoint joinPoint, AspectHelper aspectHelper, ProceedingJoinPoint joinPoint2) {
        try {
            // Clears mStateSaved on the framework FragmentManagerImpl by reflection, so the
            // default back press can proceed even after onSaveInstanceState. If the class or field
            // cannot be reached, the error is ignored and the back press still runs.
            Field field = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            field.setAccessible(true);
            field.set(((FragmentActivity) joinPoint2.getThis()).getFragmentManager(), Boolean.valueOf(false));
        } catch (Throwable th) {
        }
        joinPoint2.getArgs();
        // The back logic itself is onBackPressed_aroundBody0, which runs after the flag has been
        // cleared.
        flightOrderDetailActivity.onBackPressed_aroundBody0(joinPoint2);
    }

    private static void ajc$preClinit() {
        // Records onBackPressed's signature as the static join point part that onBackPressed
        // passes to Factory.makeJP.
        Factory factory = new Factory("FlightOrderDetailActivity.java", FlightOrderDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.flight.business.order.detail.FlightOrderDetailActivity", "", "", "", "void"), 179);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    private final void onBackPressed_aroundBody0(JoinPoint joinPoint) {
        // When useDefaultBack is false, back opens the list. Otherwise pop is read again from the
        // activity's intent URI, and "1" also opens the list; for example, pop=0 or a URI without
        // pop falls through to the default back.
        if (!useDefaultBack) {
            openOrderList();
            return;
        }
        Uri uri = getIntent().getData();
        if (uri != null) {
            popParam = uri.getQueryParameter("pop");
            if ("1".equals(popParam)) {
                openOrderList();
                return;
            }
        }
        super.onBackPressed();
    }
}
