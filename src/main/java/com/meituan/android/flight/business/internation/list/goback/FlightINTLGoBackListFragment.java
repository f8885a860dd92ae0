/*
 * Shows the international round-trip flight list. It overrides createPresenter, initToolbar,
 * getLayoutId and setDates of FlightBaseInternationalListFragment to supply four things: a
 * FlightGoBackListPresenter, a round-trip toolbar icon, a layout with separate outbound and return
 * date views, and an optional "choose pattern" toolbar action. Tapping the top header opens the
 * calendar through the presenter, and tapping the pattern action calls presenter.choosePattern.
 * setDates needs the two date views, which onViewCreated looks up before handing over to the base
 * class.
 */
package com.meituan.android.flight.business.internation.list.goback;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.base.abtestsupport.AbTestManager;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.internation.list.FlightINTLListTracker;
import com.meituan.android.flight.business.internation.list.base.FlightBaseInternationalListFragment;
import com.meituan.android.flight.business.internation.list.base.FlightBaseInternationalListPresenter;
import com.meituan.android.flight.common.abtest.roundtrip.RoundTripAbTest;
import com.meituan.android.flight.model.bean.FlightCityQueryInfo;
import com.meituan.android.trafficayers.base.activity.ActivityToolbarHost;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class FlightINTLGoBackListFragment extends FlightBaseInternationalListFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both date views are null until onViewCreated runs; setDates writes index 0 to goDateView and
     * index 1 here.
     */
    private TextView backDateView;
    private TextView goDateView;

    public FlightINTLGoBackListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "465c310cc0877f4f2616de3095639023", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "465c310cc0877f4f2616de3095639023", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static accessor so the anonymous click listener in initToolbar can reach the inherited
     * presenter.
     */
    public static FlightBaseInternationalListPresenter getPresenter(FlightINTLGoBackListFragment flightINTLGoBackListFragment) {
        return flightINTLGoBackListFragment.presenter;
    }

    @Override
    public final FlightBaseInternationalListPresenter createPresenter(Context context, FlightINTLListTracker flightINTLListTracker) {
        if (PatchProxy.isSupport(new Object[]{context, flightINTLListTracker}, this, changeQuickRedirect, false, "ad7dbb16e3a2a1dcd2ede9648e9e2708", 4611686018427387904L, new Class[]{Context.class, FlightINTLListTracker.class}, FlightGoBackListPresenter.class)) {
            return (FlightGoBackListPresenter) PatchProxy.accessDispatch(new Object[]{context, flightINTLListTracker}, this, changeQuickRedirect, false, "ad7dbb16e3a2a1dcd2ede9648e9e2708", new Class[]{Context.class, FlightINTLListTracker.class}, FlightGoBackListPresenter.class);
        }
        // The presenter is created once and reused; the context and tracker passed on later calls
        // are ignored.
        if (this.presenter == null) {
            this.presenter = new FlightGoBackListPresenter(context, flightINTLListTracker);
        }
        // The cast throws ClassCastException if presenter already held a different
        // FlightBaseInternationalListPresenter type.
        return (FlightGoBackListPresenter) this.presenter;
    }

    @Override
    public final void initToolbar(FlightCityQueryInfo flightCityQueryInfo) {
        if (PatchProxy.isSupport(new Object[]{flightCityQueryInfo}, this, changeQuickRedirect, false, "070c11c04b029b37d91223d508a9e3e8", 4611686018427387904L, new Class[]{FlightCityQueryInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightCityQueryInfo}, this, changeQuickRedirect, false, "070c11c04b029b37d91223d508a9e3e8", new Class[]{FlightCityQueryInfo.class}, Void.TYPE);
            return;
        }
        super.initToolbar(flightCityQueryInfo);
        // The host activity must implement ActivityToolbarHost, or this cast throws
        // ClassCastException.
        Toolbar toolbar = ((ActivityToolbarHost) getActivity()).getToolbar();
        ((ImageView) toolbar.findViewById(R.id.to_icon)).setImageResource(R.drawable.trip_flight_ic_goback_arrow);
        // The choose-pattern entry is shown when either experiment is on
        if (!RoundTripAbTest.isChoosePatternEnabled(getContext())) {
            // The second experiment is read directly. When PatchProxy has no replacement, it
            // counts as on only when the strategy for "ab_a_flight_90_search_roundtrip" equals
            // "c". A missing (null) strategy counts as off, because "c".equals(null) is false.
            Context context = getContext();
            if (PatchProxy.isSupport(new Object[]{context}, null, RoundTripAbTest.changeQuickRedirect, true, "6993833cad74d6e38213439826eb8baa", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)
                    ? !((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, RoundTripAbTest.changeQuickRedirect, true, "6993833cad74d6e38213439826eb8baa", new Class[]{Context.class}, Boolean.TYPE)).booleanValue()
                    : !"c".equals(AbTestManager.getInstance(context).getStrategy("ab_a_flight_90_search_roundtrip"))) {
                // Returning here leaves the pattern panel and text view as the layout set them,
                // and registers no click listener.
                return;
            }
        }
        // The panel and the text view must both be shown for the action to
        // appear.
        toolbar.findViewById(R.id.choose_pattern_panel).setVisibility(View.VISIBLE);
        final TextView textView = (TextView) toolbar.findViewById(R.id.tv_goback_choose_pattern);
        textView.setVisibility(View.VISIBLE);
        textView.setText(R.string.trip_flight_self_sel_model);
        // Installed only when an experiment is on, so the listener exists only alongside the
        // visible action.
        textView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f255aea1555893c2b97d8e208b4cbae8", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f255aea1555893c2b97d8e208b4cbae8", new Class[]{View.class}, Void.TYPE);
                } else if (FlightINTLGoBackListFragment.this.isAdded() && !FlightINTLGoBackListFragment.this.getActivity().isFinishing()) {
                    // The click is logged first, with no extra parameters.
                    AnalyticsUtils.trackClickWithParams((Activity) FlightINTLGoBackListFragment.this.getActivity(), "b_6501m332", "40006768", (Map) null);
                    FlightINTLGoBackListFragment.getPresenter(FlightINTLGoBackListFragment.this).choosePattern();
                }
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.trip_flight_fragment_goback_list_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "9612b2f7a96d6d43ce1bd9712a6890c7", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "9612b2f7a96d6d43ce1bd9712a6890c7", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // The date views are found before super.onViewCreated, so a setDates call made during the
        // base setup finds them assigned.
        this.goDateView = (TextView) view.findViewById(R.id.go_date);
        this.backDateView = (TextView) view.findViewById(R.id.back_date);
        // The fragment itself is the header's listener; onClick below maps this view to the
        // calendar.
        view.findViewById(R.id.top).setOnClickListener(this);
        super.onViewCreated(view, bundle);
        IcebergUtils.bindView(view.findViewById(R.id.top), "FlightINTLGoBackListFragment_Calendar");
    }

    /**
     * Stores the Uri under "key_uri" in the arguments bundle, which the framework keeps when it
     * recreates the fragment.
     */
    public static Fragment newInstance(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, null, changeQuickRedirect, true, "481d9ab8902a3645d540b4d4bef09f92", 4611686018427387904L, new Class[]{Uri.class}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{uri}, null, changeQuickRedirect, true, "481d9ab8902a3645d540b4d4bef09f92", new Class[]{Uri.class}, Fragment.class);
        }
        FlightINTLGoBackListFragment flightINTLGoBackListFragment = new FlightINTLGoBackListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_uri", uri);
        flightINTLGoBackListFragment.setArguments(bundle);
        return flightINTLGoBackListFragment;
    }

    @Override
    public final void setDates(String[] strArr) {
        if (PatchProxy.isSupport(new Object[]{strArr}, this, changeQuickRedirect, false, "4eeb9a1c46ef60f9e0ca2206448e7031", 4611686018427387904L, new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{strArr}, this, changeQuickRedirect, false, "4eeb9a1c46ef60f9e0ca2206448e7031", new Class[]{String[].class}, Void.TYPE);
            return;
        }
        this.goDateView.setText(strArr[0]);
        this.backDateView.setText(strArr[1]);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a3e84022cd35f4deb0904618d30bb09e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a3e84022cd35f4deb0904618d30bb09e", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The base click handling runs first, and the header check then adds the calendar on top,
        // so other ids get only the base behaviour.
        super.onClick(view);
        if (R.id.top == view.getId()) {
            this.presenter.openCalendar();
        }
    }
}
