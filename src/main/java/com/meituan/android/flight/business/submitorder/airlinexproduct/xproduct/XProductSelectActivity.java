/*
 * Hosts a product-selection screen for a flight order: launch() puts an XProductInfo into an
 * Intent and starts this activity for a result, and onCreate reads it back, shows an
 * XProductSelectFragment, and builds one toolbar tab per entry in names. Selecting a tab writes
 * the new index into the fragment's fields and refreshes its list, adapter and tip text. Back
 * presses go through an around-advice helper that clears a fragment-manager flag by reflection,
 * runs the normal back handling, and then logs an analytics event. Most methods first ask
 * PatchProxy whether a patch exists and, if so, dispatch to it instead of running their own body.
 */
package com.meituan.android.flight.business.submitorder.airlinexproduct.xproduct;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.meituan.android.flight.R;
import com.meituan.android.flight.base.FlightBaseActivity;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.ColorUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.StatusBarUtils;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class XProductSelectActivity extends FlightBaseActivity {
    /**
     * Patch hook checked by PatchProxy.isSupport at the top of most methods; while it reports no
     * patch, the local bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static join-point description for onBackPressed, built once in the static initializer and
     * reused by every back press.
     */
    private static JoinPoint.StaticPart onBackPressedJoinPoint;
    /**
     * Deserialized from the launch Intent in onCreate; the back handler reads its selected flag to
     * decide whether to log analytics.
     */
    public XProductInfo productInfo;

    /**
     * Created in onCreate only when an Intent is present; it stays null otherwise, which the back
     * handler checks before use.
     */
    private XProductSelectFragment fragment;

    static {
        // Registers the onBackPressed signature with the AspectJ Factory so onBackPressed can
        // create a join point from it.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f0462856caae32db7e0922496b2f9667", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f0462856caae32db7e0922496b2f9667", new Class[0], Void.TYPE);
        } else {
            Factory factory = new Factory("XProductSelectActivity.java", XProductSelectActivity.class);
            onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.flight.business.submitorder.airlinexproduct.xproduct.XProductSelectActivity", "", "", "", "void"), 82);
        }
    }

    public final int getToolbarLayout() {
        return R.layout.trip_flight_toolbar_xproduct_select_title;
    }

    /**
     * Uses the same gray that onCreate applies through StatusBarUtils, so both paths colour the
     * status bar alike.
     */
    public final int getStatusBarColor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84197dab70f75eb068aac5e7361618a6", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84197dab70f75eb068aac5e7361618a6", new Class[0], Integer.TYPE)).intValue();
        }
        return ColorUtils.parseColor("#757575");
    }

    @Override // com.meituan.android.flight.base.FlightBaseActivity
    public final int getToolbarStyle() {
        return R.style.Trip_Flight_ToolBarWhiteStyle;
    }

    /**
     * Apart from the patch dispatch, construction does nothing; all setup waits for onCreate.
     */
    public XProductSelectActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5412b399b0887c0b9b41fe5f925b51e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5412b399b0887c0b9b41fe5f925b51e", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.flight.base.FlightBaseActivity, android.support.v4.app.FragmentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "4d04d105b7f59b08fe5f9096dedd63fd", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "4d04d105b7f59b08fe5f9096dedd63fd", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setNavigationIcon(R.drawable.trip_flight_up_indicator);
        setContentView(R.layout.trip_traffic_activity_base_fragment);
        // With no Intent, no fragment is attached and no tabs are built, so the screen stays
        // empty.
        if (getIntent() != null) {
            this.productInfo = (XProductInfo) getIntent().getSerializableExtra("INTENT_KEY_X_PRODUCT_DATA");
            // newInstance is called even when the extra is missing and productInfo is null.
            fragment = XProductSelectFragment.newInstance(this.productInfo);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, this.fragment).commit();
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1433c12d370fd5f965ca350737b5d037", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1433c12d370fd5f965ca350737b5d037", new Class[0], Void.TYPE);
            } else if (this.productInfo != null && !CollectionUtils2.isEmpty(this.productInfo.names)) {
                StatusBarUtils.setStatusBarColor(this, ColorUtils.parseColor("#757575"));
                TabLayout tabLayout = (TabLayout) getToolbar().findViewById(R.id.tabs);
                // With a single name that is already selected, the indicator is hidden and both
                // text colours are the same, so the lone tab does not look selectable.
                if (this.productInfo.selected && this.productInfo.names.size() == 1) {
                    tabLayout.setSelectedTabIndicatorHeight(0);
                    tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.trip_flight_black1), ContextCompat.getColor(this, R.color.trip_flight_black1));
                }
                for (int i = 0; i < this.productInfo.names.size(); i++) {
                    TabLayout.Tab tab = tabLayout.newTab();
                    tab.setText(this.productInfo.names.get(i));
                    // Only the tab whose position equals selectedIndex is added as selected, e.g.
                    // names of size 3 with selectedIndex 1 selects the middle tab.
                    tabLayout.addTab(tab, i == this.productInfo.selectedIndex);
                }
                // The listener is registered after the tabs exist, so the initial selection made
                // by addTab does not run the refresh below.
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onTabSelected(TabLayout.Tab tab) {
                        if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "36b82d17a07d039da4cb43c714a24959", 4611686018427387904L, new Class[]{TabLayout.Tab.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "36b82d17a07d039da4cb43c714a24959", new Class[]{TabLayout.Tab.class}, Void.TYPE);
                            return;
                        }
                        // Reads the fragment through the static accessor because the anonymous
                        // listener cannot reach the private field directly.
                        XProductSelectFragment currentFragment = XProductSelectActivity.getFragment(XProductSelectActivity.this);
                        int position = tab.getPosition();
                        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, currentFragment, XProductSelectFragment.changeQuickRedirect, false, "988cd90cac1b4bee0d51443a67eccde7", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, currentFragment, XProductSelectFragment.changeQuickRedirect, false, "988cd90cac1b4bee0d51443a67eccde7", new Class[]{Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // Item state is updated with the old positions before they are replaced,
                        // so the previous selection is saved first.
                        currentFragment.updateCategoryItems(currentFragment.selectedMenuPosition, currentFragment.selectedProductPosition);
                        // The tab position is stored in both productData.selectedIndex and
                        // selectedProductPosition; e.g. tapping tab 2 sets both to 2.
                        currentFragment.productData.selectedIndex = position;
                        currentFragment.selectedProductPosition = position;
                        currentFragment.refreshProductList(currentFragment.selectedMenuPosition, currentFragment.selectedProductPosition);
                        if (!(currentFragment.productData == null || CollectionUtils2.isEmpty(currentFragment.productData.productGroups))) {
                            // The same index picks both the product group and its description, so
                            // descriptions must have at least as many entries as productGroups.
                            currentFragment.rightAdapter.setData(currentFragment.productData.productGroups.get(currentFragment.productData.selectedIndex));
                            currentFragment.tipView.setText(currentFragment.productData.descriptions.get(currentFragment.productData.selectedIndex));
                        }
                        currentFragment.reportPageView();
                    }

                    @Override
                    public final void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public final void onTabReselected(TabLayout.Tab tab) {
                    }
                });
                getToolbar().setContentInsetStartWithNavigation(0);
            }
        }
    }

    /**
     * The request code passed to startActivityForResult is always 300, and the context must be an
     * Activity because it is cast to one.
     */
    public static void launch(Context context, int i, XProductInfo xProductInfo) {
        if (PatchProxy.isSupport(new Object[]{context, 300, xProductInfo}, null, changeQuickRedirect, true, "0bae849f6efe562df05f60bbd6c6319a", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE, XProductInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, 300, xProductInfo}, null, changeQuickRedirect, true, "0bae849f6efe562df05f60bbd6c6319a", new Class[]{Context.class, Integer.TYPE, XProductInfo.class}, Void.TYPE);
        } else if (context == null || xProductInfo == null || CollectionUtils2.isEmpty(xProductInfo.names) || CollectionUtils2.isEmpty(xProductInfo.productGroups)) {
            if (context != null) {
                DialogUtils.show(context, "XProductSelectViewModel 构建存在问题！");
            }
        } else {
            // The Intent comes from a patch when one exists; otherwise it is built from the route
            // and carries the product info under the key that onCreate reads.
            android.support.v4.app.ActivityCompat.startActivityForResult((Activity) context, (PatchProxy.isSupport(new Object[]{xProductInfo}, null, changeQuickRedirect, true, "aaf227956646cb3b510ea1624ca861eb", 4611686018427387904L, new Class[]{XProductInfo.class}, Intent.class) ? (Intent) PatchProxy.accessDispatch(new Object[]{xProductInfo}, null, changeQuickRedirect, true, "aaf227956646cb3b510ea1624ca861eb", new Class[]{XProductInfo.class}, Intent.class) : new RouteBuilder.IntentBuilder("flight/flight_xproduct_select").build().putExtra("INTENT_KEY_X_PRODUCT_DATA", xProductInfo)), 300, null);
        }
    }

    /**
     * Static accessor for the private fragment field, used by the tab listener in onCreate.
     */
    public static XProductSelectFragment getFragment(XProductSelectActivity xProductSelectActivity) {
        return xProductSelectActivity.fragment;
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54e09094be2b945facead07ba0556414", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54e09094be2b945facead07ba0556414", new Class[0], Void.TYPE);
            return;
        }
        // Wraps this call in a join point and passes it, with the AspectHelper instance, to the
        // advice method, which runs the real back handling.
        JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);
        onBackPressed_aroundBody1$advice(this, joinPoint, AspectHelper.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * The normal back handling runs first. Analytics are logged only when productInfo and the
     * fragment both exist and productInfo.selected is false.
     */
    private static final void onBackPressed_aroundBody0(XProductSelectActivity xProductSelectActivity, JoinPoint joinPoint) {
        xProductSelectActivity.super$onBackPressed();
        if (xProductSelectActivity.productInfo != null && xProductSelectActivity.fragment != null && !xProductSelectActivity.productInfo.selected) {
            // Only the two types checked here log a back-click event, each with its own page
            // label; any other type logs nothing.
            if (xProductSelectActivity.fragment.getSelectedType() == 15) {
                AnalyticsUtils.trackEvent("b_t6l2j7q4", "逾重行李选择页", "点击返回");
            } else if (xProductSelectActivity.fragment.getSelectedType() == 16) {
                AnalyticsUtils.trackEvent("b_0j1jqzx6", "机上餐食选择页", "点击返回");
            }
        }
    }

    private static final void onBackPressed_aroundBody1$advice(XProductSelectActivity xProductSelectActivity, JoinPoint joinPoint, AspectHelper aspectHelper, ProceedingJoinPoint proceedingJoinPoint) {
        // Reset the fragment manager's saved-state flag so back navigation does not fail after state was saved.
        try {
            // The lookup targets the framework FragmentManagerImpl by name; any reflection failure
            // is swallowed, and back handling still proceeds.
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            declaredField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), false);
        } catch (Throwable ignored) {
        }
        proceedingJoinPoint.getArgs();
        onBackPressed_aroundBody0(xProductSelectActivity, proceedingJoinPoint);
    }

    /**
     * Static helpers cannot call super, so this instance method exposes the superclass
     * onBackPressed to them.
     */
    private void super$onBackPressed() {
        super.onBackPressed();
    }
}
