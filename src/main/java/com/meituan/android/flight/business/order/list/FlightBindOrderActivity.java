/*
 * Hosts the order-binding screen. createBindOrderIntent serializes a list of FlightOrder to JSON
 * with Gson, puts that string in a Bundle under "bind_order_list_key", and attaches the Bundle to
 * a routed intent under the same key. onCreate and onNewIntent each pull the inner Bundle back
 * out, give it as arguments to a fresh FlightBindOrderFragment placed in R.id.content, and then
 * style the toolbar. Every method first asks PatchProxy whether a redirect is installed on
 * changeQuickRedirect; if one is, the call is dispatched there and the method's own body is
 * skipped.
 */
package com.meituan.android.flight.business.order.list;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.FlightOrder;
import com.meituan.android.flight.base.FlightBaseActivity;
import com.meituan.android.trafficayers.common.utils.RouteUtils;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.StatusBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FlightBindOrderActivity extends FlightBaseActivity {

    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call in this class to look up a
     * replacement for the method being run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FlightBindOrderActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14903d079e4f7a0ef85e80da6f7cc248", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14903d079e4f7a0ef85e80da6f7cc248", new Class[0], Void.TYPE);
        }
    }

    /**
     * The list travels as one JSON string, so FlightBindOrderFragment must parse it back with Gson
     * and a TypeToken for List<FlightOrder>; an empty list still becomes "[]", which the fragment
     * treats as nothing to show.
     */
    public static Intent createBindOrderIntent(List<FlightOrder> bindOrderList) {
        if (PatchProxy.isSupport(new Object[]{bindOrderList}, null, changeQuickRedirect, true, "ed04f1f884df81a50402eb435e1f6c60", 4611686018427387904L, new Class[]{List.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{bindOrderList}, null, changeQuickRedirect, true, "ed04f1f884df81a50402eb435e1f6c60", new Class[]{List.class}, Intent.class);
        } else {
            Uri uri = Uri.parse("imeituan://www.meituan.com/flight/bindorder").buildUpon().build();
            Intent intent = (new RouteUtils.RouteBuilder(uri)).build();
            Bundle mBundle = new Bundle();
            // The Bundle and the extra share one key: the inner Bundle becomes the fragment's
            // arguments unchanged, and the fragment reads the string from it with that same key.
            mBundle.putString("bind_order_list_key", new Gson().toJson(bindOrderList));
            intent.putExtra("bind_order_list_key", mBundle);
            return intent;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "de8ef4109bab4298cfe24b474b7fdd98", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "de8ef4109bab4298cfe24b474b7fdd98", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.trip_traffic_activity_base_fragment);
            FlightBindOrderFragment fragment = new FlightBindOrderFragment();
            // Without the extra the fragment gets no arguments, and its own onCreate then finishes
            // this activity.
            if (getIntent() != null && getIntent().getBundleExtra("bind_order_list_key") != null) {
                Bundle mBundle = getIntent().getBundleExtra("bind_order_list_key");
                fragment.setArguments(mBundle);
            }
            // replace rather than add, so only one list fragment occupies R.id.content.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
            initToolbar();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "125ca1788c79e5d7bd40671da32b9e47", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "125ca1788c79e5d7bd40671da32b9e47", new Class[]{Intent.class}, Void.TYPE);
        } else {
            super.onNewIntent(intent);
            // A new intent reaching the live activity builds a new fragment from that intent's
            // list and swaps it in for the old one, so selections made in the old list are
            // dropped.
            FlightBindOrderFragment fragment = new FlightBindOrderFragment();
            if (intent != null && intent.getBundleExtra("bind_order_list_key") != null) {
                Bundle mBundle = intent.getBundleExtra("bind_order_list_key");
                fragment.setArguments(mBundle);
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
            initToolbar();
        }
    }

    private void initToolbar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30f3cabde8be03ad764d4124dacc3073", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30f3cabde8be03ad764d4124dacc3073", new Class[0], Void.TYPE);
        } else {
            // Run after each fragment swap in both entry points, so the toolbar look is reapplied
            // whenever the content is rebuilt.
            setNavigationIcon(R.drawable.trip_flight_ic_back);
            setTitleColor(R.color.trip_flight_black1);
            getToolbar().setBackgroundColor(getResources().getColor(R.color.trip_flight_white_theme_color));
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.trip_flight_common_status_bar_color));
            setTitle("绑定订单");
            setTitleTextSize(18);
        }
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "faabcc3e71df4f3dff6a011724f6a343", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "faabcc3e71df4f3dff6a011724f6a343", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    private static void ajc$preClinit() {
        // Builds an AspectJ static join-point record describing the execution of onBackPressed and
        // keeps it in ajc$tjp_0; the static initializer runs this unless PatchProxy redirects it.
        Factory factory = new Factory("FlightBindOrderActivity.java", FlightBindOrderActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.flight.business.order.list.FlightBindOrderActivity", "", "", "", "void"), 73);
    }


    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "648d696ef6f607d49f4daa89872b85d1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "648d696ef6f607d49f4daa89872b85d1", new Class[0], Void.TYPE);
        } else {
            // Reset the fragment manager's saved-state flag so going back after the state was saved doesn't fail
            try {
                // Finds the platform fragment manager class by name and clears its private
                // mStateSaved field on the manager from getFragmentManager(). Any failure, such as
                // a missing class or field, is caught and ignored, so back navigation still
                // proceeds.
                Class aClass = Class.forName("android.app.FragmentManagerImpl");
                Field field = aClass.getDeclaredField("mStateSaved");
                field.setAccessible(true);
                field.set(getFragmentManager(), false);
            } catch (Throwable throwable) {
            }
            super.onBackPressed();
            // Logged only after super.onBackPressed returns.
            AnalyticsUtils.logEvent("0102101175", "绑定页面", "点击返回按钮");
        }
    }

}
