/*
 * Hosts the screen for requesting or, in modify mode, changing an order's reimbursement voucher.
 * The static builders put the order id, flight date, a modify flag and optional JSON reimbursement
 * data into a flight/obtain_delivery Uri; onCreate reads that Uri back, picks the title, and hands
 * the whole Uri to a FlightObtainDeliveryFragment placed in R.id.content. The activity owns the
 * toolbar menu: setFaqVisible stores the FAQ action's visibility in faqVisible, the menu applies
 * it when built, and tapping FAQ opens the fragment's customer service URL in a web page. Activity
 * results are passed on to the hosted fragment.
 */
package com.meituan.android.flight.business.order.delivery.obtainreimburse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.delivery.CheckReimburseResult;
import com.meituan.android.flight.base.FlightBaseActivity;
import com.meituan.android.trafficayers.common.utils.IntentBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightObtainDeliveryActivity extends FlightBaseActivity implements View.OnClickListener {
    /**
     * Shared by every method's opening check: PatchProxy.isSupport is asked with this field, and
     * when it answers true the call goes to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String orderId;
    /**
     * The FAQ view inside the menu's action view; it stays null until onCreateOptionsMenu runs.
     */
    private View faqView;
    /**
     * Last visibility asked for through setFaqVisible, kept so a menu built later can apply it.
     */
    private boolean faqVisible;
    //是否是修改报销凭证的界面
    private boolean modifyPage;

    public FlightObtainDeliveryActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d90aaed9362aeaed7f2e3d301786eaca", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d90aaed9362aeaed7f2e3d301786eaca", new Class[0], Void.TYPE);
        }
    }


    /**
     * Only orderId and flightDate are added, so onCreate parses a missing isModifyPage as false
     * and shows the request title.
     */
    public static Intent buildIntent(String orderId, String flightDate) {
        if (PatchProxy.isSupport(new Object[]{orderId, flightDate}, null, changeQuickRedirect, true, "e695ba26e4dfc28c31c7ba80193dac3c", 4611686018427387904L, new Class[]{String.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{orderId, flightDate}, null, changeQuickRedirect, true, "e695ba26e4dfc28c31c7ba80193dac3c", new Class[]{String.class, String.class}, Intent.class);
        } else {
            IntentBuilder intentBuilder = new IntentBuilder("flight/obtain_delivery");
            intentBuilder.appendParam("orderId", orderId);
            intentBuilder.appendParam("flightDate", flightDate);
            return intentBuilder.build();
        }
    }

    // The boolean argument is ignored; the modify flag is always set
    public static Intent buildModifyIntent(String orderId, CheckReimburseResult checkReimburseResult, boolean z, String flightDate) {
        if (PatchProxy.isSupport(new Object[]{orderId, checkReimburseResult, new Byte((byte) 1), flightDate}, null, changeQuickRedirect, true, "0188b03b5d95b72504ff3d8770e4d6e6", 4611686018427387904L, new Class[]{String.class, CheckReimburseResult.class, Boolean.TYPE, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{orderId, checkReimburseResult, new Byte((byte) 1), flightDate}, null, changeQuickRedirect, true, "0188b03b5d95b72504ff3d8770e4d6e6", new Class[]{String.class, CheckReimburseResult.class, Boolean.TYPE, String.class}, Intent.class);
        } else {
            IntentBuilder intentBuilder = new IntentBuilder("flight/obtain_delivery");
            intentBuilder.appendParam("orderId", orderId);
            intentBuilder.appendParam("isModifyPage", Boolean.valueOf(true));
            if (checkReimburseResult != null) {
                // The reimbursement result travels as a Gson JSON string in the Uri and is added
                // only when non-null, so a null result simply leaves the parameter out.
                intentBuilder.appendParam("reimburseInfo", new Gson().toJson(checkReimburseResult));
            }
            intentBuilder.appendParam("flightDate", flightDate);
            return intentBuilder.build();
        }
    }


    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "670b3fa11311dea4229a31b7c71d2c7d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "670b3fa11311dea4229a31b7c71d2c7d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.trip_traffic_activity_base_fragment);
        setBackIcon(R.drawable.trip_traffic_ic_back_arrow);
        // The fragment is added only on first creation; when the activity is recreated with saved
        // state, the fragment manager restores the previous fragment, and adding another would
        // stack a duplicate.
        if (bundle == null) {
            Bundle args = new Bundle();
            // Without Intent data no title is set and no fragment is added, so R.id.content stays
            // empty.
            if (!(getIntent() == null || getIntent().getData() == null)) {
                orderId = getIntent().getData().getQueryParameter("orderId");
                // Boolean.parseBoolean yields true only for the text "true" in any letter case; a
                // null or absent parameter gives false.
                modifyPage = Boolean.parseBoolean(getIntent().getData().getQueryParameter("isModifyPage"));
                if (this.modifyPage) {
                    setTitle("修改报销凭证");
                } else {
                    setTitle("索要报销凭证");
                }
                // The whole data Uri, with every query parameter the builders appended (flightDate
                // and reimburseInfo included), goes to the fragment under "deliveryInfoParam";
                // this activity itself reads only orderId and isModifyPage.
                args.putParcelable("deliveryInfoParam", getIntent().getData());
                FlightObtainDeliveryFragment flightObtainDeliveryFragment = new FlightObtainDeliveryFragment();
                flightObtainDeliveryFragment.setArguments(args);
                // commitAllowingStateLoss lets the transaction proceed even if state has already
                // been saved, at the cost of the change possibly not being kept in that saved
                // state.
                getSupportFragmentManager().beginTransaction().replace(R.id.content, flightObtainDeliveryFragment).commitAllowingStateLoss();
            }
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "2afc55a8a2f5ce9134f23bbaa29fd136", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "2afc55a8a2f5ce9134f23bbaa29fd136", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        getMenuInflater().inflate(R.menu.trip_flight_menu_order_detail, menu);
        MenuItem findItem = menu.findItem(R.id.action_order_detail);
        // The FAQ view is cached here so that setFaqVisible can toggle it after the menu exists.
        faqView = findItem.getActionView().findViewById(R.id.action_faq);
        // Share is always hidden on this page.
        findItem.getActionView().findViewById(R.id.action_share).setVisibility(View.GONE);
        // The FAQ entry starts hidden and only appears once setFaqVisible(true) is called (the
        // delivery result can come before the menu).
        findItem.getActionView().findViewById(R.id.action_faq).setVisibility(faqVisible ? View.VISIBLE : View.GONE);
        // Taps on FAQ come back to this activity's onClick.
        faqView.setOnClickListener(this);
        // Returning true makes the menu show.
        return true;
    }

    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "4ac31aea2572eee3659eb8d95392d2fb", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "4ac31aea2572eee3659eb8d95392d2fb", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        // Every result is forwarded to whatever fragment currently sits in R.id.content, after the
        // base class has handled it.
        getSupportFragmentManager().findFragmentById(R.id.content).onActivityResult(i, i2, intent);
    }

    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "14351ce0a69b44c2841e116ca13f4974", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "14351ce0a69b44c2841e116ca13f4974", new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() == R.id.action_faq) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
            if (fragment instanceof FlightObtainDeliveryFragment) {
                FlightObtainDeliveryFragment flightObtainDeliveryFragment = (FlightObtainDeliveryFragment) fragment;
                // This block carries the fragment's own redirect check, keyed to
                // FlightObtainDeliveryFragment.quickRedirect, ahead of its body.
                if (PatchProxy.isSupport(new Object[0], flightObtainDeliveryFragment, FlightObtainDeliveryFragment.quickRedirect, false, "51b624a8f5b26a56067409716d012e91", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], flightObtainDeliveryFragment, FlightObtainDeliveryFragment.quickRedirect, false, "51b624a8f5b26a56067409716d012e91", new Class[0], Void.TYPE);
                } else if (flightObtainDeliveryFragment.deliveryResult != null) {
                    String customerServiceUrl = flightObtainDeliveryFragment.deliveryResult.getCustomerServiceUrl();
                    if (!TextUtils.isEmpty(customerServiceUrl)) {
                        try {
                            // The URL is opened in the flight/hybrid/web page through the
                            // fragment's context; any exception thrown while launching is caught
                            // and dropped, so the tap has no effect.
                            flightObtainDeliveryFragment.getContext().startActivity(new IntentBuilder("flight/hybrid/web").appendParam("url", customerServiceUrl).build());
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    /**
     * faqView is assigned only in onCreateOptionsMenu. Before that only the stored wish is set,
     * and the menu applies it when it is created.
     */
    public final void setFaqVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4e01afde52370e631860a238a29c81fc", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4e01afde52370e631860a238a29c81fc", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // The wish is stored on every call, so a rebuilt menu shows the latest one.
            faqVisible = visible;
            // Before the menu exists there is no view to change; the stored faqVisible is applied
            // when onCreateOptionsMenu runs.
            if (faqView != null) {
                faqView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }
}
