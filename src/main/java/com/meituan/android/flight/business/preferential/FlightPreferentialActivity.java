/*
 * Hosts the preferential-fares page: onCreate styles the status bar and toolbar, then puts a
 * RipperPreferentialFragment built for LocationHelper's current city id into fragment_content. The
 * options menu adds a show_more item that logs an analytics event and opens a homepage intent.
 * Back presses enter onBackPressed, which wraps the call in an AspectJ join point, resets the
 * framework fragment manager's saved-state flag by reflection, and then runs onBackPressedBody.
 * That body uses the fragment reference kept from onCreate to choose between clearing the
 * destination chosen in the fragment's model and leaving the page through superOnBackPressed.
 */
package com.meituan.android.flight.business.preferential;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.homepage.HomepageIntents;
import com.meituan.android.flight.business.preferential.bean.TimePairResult;
import com.meituan.android.flight.business.preferential.fragment.RipperPreferentialFragment;
import com.meituan.android.flight.model.bean.preferential.PreferentialInfoResult;
import com.meituan.android.flight.model.bean.CityWrapper;
import com.meituan.android.flight.base.FlightBaseActivity;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.StatusBarUtils;
import com.meituan.hotel.android.compat.geo.LocationHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FlightPreferentialActivity extends FlightBaseActivity {
    /**
     * Holds the redirect checked by each PatchProxy.isSupport call in this activity; when a
     * redirect applies, accessDispatch runs instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled once by ajc$preClinit from the static initializer; onBackPressed reads it to build
     * its join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Set in onCreate; while it is null, back goes straight to superOnBackPressed.
     */
    private RipperPreferentialFragment preferentialFragment;
    static {
        // Runs at class load, so the static part exists before any onBackPressed call on the
        // non-redirected path.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b47cda5bf4263597fae419db42864510", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b47cda5bf4263597fae419db42864510", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FlightPreferentialActivity.java", FlightPreferentialActivity.class);
        // Describes the execution of the public, parameterless void onBackPressed of this class as
        // a method-execution join point.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.flight.business.preferential.FlightPreferentialActivity", "", "", "", "void"), 70);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d760bcf674ccc1eac1f8dc2aa412c2b7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d760bcf674ccc1eac1f8dc2aa412c2b7", new Class[0], Void.TYPE);
            return;
        }
        // The activity serves as both this and target of the join point, and getThis later returns
        // it for the reflective reset.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this);
        AspectHelper aspect = AspectHelper.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) makeJP;
        // Clear the framework fragment manager's saved-state flag so going back cannot fail after state was saved.
        try {
            // Any failure here, such as a missing class or field, is caught and ignored, and back
            // handling continues either way.
            Class<?> cls = Class.forName("android.app.FragmentManagerImpl");
            Field declaredField = cls.getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            // This targets the framework fragment manager from getFragmentManager, not the support
            // manager that holds the page fragment.
            declaredField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), false);
        } catch (Throwable th) {
        }
        proceedingJoinPoint.getArgs();
        // Reached whether or not the reflective reset worked.
        onBackPressedBody(this, proceedingJoinPoint);
    }

    public FlightPreferentialActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "114f33776ffa29862e7966c2ab29402b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "114f33776ffa29862e7966c2ab29402b", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "5e0910cc6c0a0823d0611eba789dc01b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "5e0910cc6c0a0823d0611eba789dc01b", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.trip_flight_activity_preferential);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.trip_flight_theme_color_1));
        getToolbar().setBackgroundResource(R.color.trip_flight_theme_color_1);
        setBackIcon(R.drawable.trip_traffic_ic_back_arrow);
        setTitle(R.string.trip_flight_title_preferential);
        setDisplayOptions(16);
        // The fragment is created for the device's current city id as LocationHelper reports it at
        // creation time.
        this.preferentialFragment = RipperPreferentialFragment.newInstance(LocationHelper.getInstance(getApplicationContext()).getCityId());
        // commitAllowingStateLoss does not throw if state has already been saved, but in that case
        // the transaction may not survive a restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, this.preferentialFragment).commitAllowingStateLoss();
    }

    
    /**
     * Supplies the style resource for the toolbar's menu.
     */
    public final int getToolbarStyle() {
        return R.style.Trip_FlightToolBarWhiteMenuStyle;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "4f95e3230c4a1cebe94ca4e03f031d80", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "4f95e3230c4a1cebe94ca4e03f031d80", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        // Returning true keeps the inflated menu, including show_more, visible.
        getMenuInflater().inflate(R.menu.trip_flight_menu_preferential, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "a9aa3c0fb3ef57309673d9487786faab", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "a9aa3c0fb3ef57309673d9487786faab", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // Only show_more is handled here; an exception from logging or from starting the activity
        // is swallowed, and the user stays on this page.
        if (item.getItemId() == R.id.show_more) {
            try {
                AnalyticsUtils.logEvent("0102100642", "特价机票-机票", "点击查看更多");
                startActivity(HomepageIntents.buildDefaultIntent(0, 1));
            } catch (Exception e) {
            }
        }
        // Called for every item, including show_more, so the superclass's result is what gets
        // returned.
        return super.onOptionsItemSelected(item);
    }

    // A selected destination is cleared first; only without one does back leave the page.
    private static final void onBackPressedBody(FlightPreferentialActivity flightPreferentialActivity, JoinPoint joinPoint) {
        // destinationCleared becomes true when back was consumed by clearing the destination.
        boolean destinationCleared = false;
        if (flightPreferentialActivity.preferentialFragment != null) {
            RipperPreferentialFragment ripperPreferentialFragment = flightPreferentialActivity.preferentialFragment;
            // When redirected, the patched fragment logic decides on its own whether back was
            // consumed.
            if (PatchProxy.isSupport(new Object[0], ripperPreferentialFragment, RipperPreferentialFragment.patchRedirect, false, "8d6e8e89bd732f628ea0ed7c18329fee", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                destinationCleared = ((Boolean) PatchProxy.accessDispatch(new Object[0], ripperPreferentialFragment, RipperPreferentialFragment.patchRedirect, false, "8d6e8e89bd732f628ea0ed7c18329fee", new Class[0], Boolean.TYPE)).booleanValue();
            } else {
                // A destination counts as chosen only when PAGE_DESTINATION is non-null and has a
                // non-empty city code.
                CityWrapper cityWrapper = ripperPreferentialFragment.getModel().getData("PAGE_DESTINATION", CityWrapper.class);
                if (cityWrapper != null && !TextUtils.isEmpty(cityWrapper.getCityCode())) {
                    destinationCleared = true;
                }
                if (destinationCleared) {
                    // A blank wrapper replaces the old one instead of null, so the next back press
                    // finds an empty code and leaves the page; first back clears "SHA", second
                    // back exits.
                    cityWrapper = new CityWrapper();
                    cityWrapper.setCityCode("");
                    cityWrapper.setName("");
                    ripperPreferentialFragment.getModel().putData("PAGE_DESTINATION", cityWrapper);
                    // The time selection is reset together with the destination.
                    TimePairResult timePairResult = new TimePairResult();
                    ripperPreferentialFragment.getModel().putData("PAGE_TIME", timePairResult);
                    // A changed city forces a new fetch; otherwise the cached PAGE_RECOMMEND_FETCH
                    // result decides the view.
                    if (ripperPreferentialFragment.cityChanged) {
                        ripperPreferentialFragment.fetchPreferentialInfo();
                    } else {
                        PreferentialInfoResult preferentialInfoResult = ripperPreferentialFragment.getModel().getData("PAGE_RECOMMEND_FETCH", PreferentialInfoResult.class);
                        // State 3 is shown when there is no cached result or both its preferential
                        // and recommend lists are empty; any entry in either list gives state 1.
                        if (preferentialInfoResult == null || (CollectionUtils2.isEmpty(preferentialInfoResult.getPreferential()) && CollectionUtils2.isEmpty(preferentialInfoResult.getRecommend()))) {
                            ripperPreferentialFragment.showViewState(3);
                        } else {
                            ripperPreferentialFragment.showViewState(1);
                        }
                    }
                    // Reset after either branch, so a later clear refetches only if cityChanged is
                    // set again.
                    ripperPreferentialFragment.cityChanged = false;
                }
            }
            // Back was consumed by the clear, so the activity stays open.
            if (destinationCleared) {
                return;
            }
        }
        flightPreferentialActivity.superOnBackPressed();
    }

    /**
     * Needed because the static onBackPressedBody cannot call super itself, and calling
     * onBackPressed would start the join-point path again.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
