/*
 * Hosts a flight-deal page built from ripper blocks that share one PageModel: a destination block
 * in the header layout, and banner, recommend and discount blocks in the scroll content. On
 * activity creation it subscribes handlers to PageModel keys, then adds a DepartCityModel seeded
 * with the cityId argument and requests PAGE_LOCATION. Departure and destination picks come back
 * through onActivityResult and time picks through onTimesSelected, and each writes its key back
 * into the PageModel. A destination change or a time pick calls fetchPreferentialInfo, which reads
 * PAGE_DESTINATION, PAGE_LOCATION and PAGE_TIME into a PreferentialInfoModel and requests
 * PAGE_PREFERENTIAL_FETCH. showViewState switches between the loading, block content, error and
 * flight list panels, and a click on a flight opens the flight list screen.
 */
package com.meituan.android.flight.business.preferential.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.fnlist.single.FlightInfoListActivity;
import com.meituan.android.flight.business.homepage.HomepageIntents;
import com.meituan.android.flight.business.preferential.adapter.PreferentialFlightAdapter;
import com.meituan.android.flight.business.preferential.bean.TimePairResult;
import com.meituan.android.flight.business.preferential.block.banner.BannerBlock;
import com.meituan.android.flight.business.preferential.block.banner.BannerPresenter;
import com.meituan.android.flight.business.preferential.block.destination.DestinationBlock;
import com.meituan.android.flight.business.preferential.block.destination.DestinationPresenter;
import com.meituan.android.flight.business.preferential.block.discount.DiscountBlock;
import com.meituan.android.flight.business.preferential.block.discount.DiscountPresenter;
import com.meituan.android.flight.business.preferential.block.recommend.RecommendBlock;
import com.meituan.android.flight.business.preferential.block.recommend.RecommendPresenter;
import com.meituan.android.flight.business.preferential.model.DepartCityModel;
import com.meituan.android.flight.business.preferential.model.PreferentialInfoModel;
import com.meituan.android.flight.business.share.ShareManager;
import com.meituan.android.flight.model.bean.FlightCityQueryInfo;
import com.meituan.android.flight.model.bean.TimePair;
import com.meituan.android.flight.model.bean.preferential.PreferentialFlight;
import com.meituan.android.flight.model.bean.preferential.PreferentialInfoResult;
import com.meituan.android.flight.model.bean.CityWrapper;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.hplus.ripper.model.PageModel;
import com.meituan.android.trafficayers.base.ripper.fragment.TrafficContainerDetailFragment;
import com.meituan.android.trafficayers.common.utils.UriUtils;
import com.meituan.android.trafficayers.utils.StatisticsUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import rx.functions.Action1;

/**
 * Acts as the BlockContainer for its own blocks: getContainerViews names the two layouts,
 * createBlocks fills each one, and getModel hands out the inherited pageModel. It also receives
 * time selections from the time dialog through TimeFilterListener.
 */
public class RipperPreferentialFragment extends TrafficContainerDetailFragment implements View.OnClickListener, FlightPreferentialTimeDialogFragment.TimeFilterListener, BlockContainer {
    /**
     * Most methods first pass their arguments to PatchProxy.isSupport with this field; when that
     * returns true, accessDispatch runs in place of the method body and the body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set true by onActivityResult when a new departure arrives while a destination code is
     * already set. It is public and is also read and written through the static isCityChanged and
     * setCityChanged helpers.
     */
    public boolean cityChanged;
    /**
     * Assigned in onCreateView. It serves as a container view and as the reference that
     * createBlocks compares against to decide which blocks go in the header.
     */
    private LinearLayout headerLayout;
    /**
     * Departure city id taken from the arguments. The value -1 means none was given; it is both
     * the constructor default and the getLong fallback in onCreate.
     */
    private long cityId;
    /**
     * Assigned in onCreateView. createBlocks compares against it by reference to place the banner,
     * recommend and discount blocks.
     */
    private LinearLayout scrollContent;

    /**
     * Starts cityId at -1, so a fragment created without newInstance arguments still holds the
     * no-city value.
     */
    public RipperPreferentialFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5f4947a9c8326d436fe25aecae4890b5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5f4947a9c8326d436fe25aecae4890b5", new Class[0], Void.TYPE);
        } else {
            this.cityId = -1L;
        }
    }

    /**
     * Expects a Pair whose first element is a PreferentialFlight and whose second is its position;
     * a null pair or any other first element is ignored. It tags the click area, reports the click
     * with the flight number and position under the given bid and action, and then opens the
     * flight list. For example, a pair of (flight, 2) reports the position as "2".
     */
    public static void handleFlightClick(RipperPreferentialFragment ripperPreferentialFragment, Pair pair, String area, String bid, String action) {
        if (PatchProxy.isSupport(new Object[]{pair, area, bid, action}, ripperPreferentialFragment, patchRedirect, false, "b76d460c8deb3aaaa7d98b96d560a01f", 4611686018427387904L, new Class[]{Pair.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pair, area, bid, action}, ripperPreferentialFragment, patchRedirect, false, "b76d460c8deb3aaaa7d98b96d560a01f", new Class[]{Pair.class, String.class, String.class, String.class}, Void.TYPE);
        } else if (pair != null && (pair.first instanceof PreferentialFlight)) {
            PreferentialFlight preferentialFlight = (PreferentialFlight) pair.first;
            StatisticsUtils.setTag("D", new String[]{"area", area});
            HashMap hashMap = new HashMap();
            hashMap.put("fn", preferentialFlight.getFn());
            hashMap.put("position", String.valueOf(pair.second));
            StatisticsUtils.reportClickWithParams(bid, "特价机票-机票", action, hashMap);
            ripperPreferentialFragment.openFlightList(preferentialFlight);
        }
    }

    /**
     * Lets static callers reach the private openFlightList.
     */
    public static void startFlightList(RipperPreferentialFragment ripperPreferentialFragment, PreferentialFlight preferentialFlight) {
        ripperPreferentialFragment.openFlightList(preferentialFlight);
    }

    /**
     * Builds a new adapter for the given flights on each call, binds it to list_content and routes
     * item clicks to FlightItemClickListener. It does nothing once the fragment's view is gone. It
     * leaves visibility alone: only showViewState(4) makes list_content visible.
     */
    public static void showFlightList(RipperPreferentialFragment ripperPreferentialFragment, List list) {
        if (PatchProxy.isSupport(new Object[]{list}, ripperPreferentialFragment, patchRedirect, false, "94d56ec88d84ae9b6b049b6dc28ededa", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, ripperPreferentialFragment, patchRedirect, false, "94d56ec88d84ae9b6b049b6dc28ededa", new Class[]{List.class}, Void.TYPE);
        } else if (ripperPreferentialFragment.getView() != null) {
            ListView listView = (ListView) ripperPreferentialFragment.getView().findViewById(R.id.list_content);
            PreferentialFlightAdapter preferentialFlightAdapter = new PreferentialFlightAdapter(ripperPreferentialFragment.getContext());
            preferentialFlightAdapter.setData(list);
            listView.setAdapter(preferentialFlightAdapter);
            listView.setOnItemClickListener(new FlightItemClickListener(ripperPreferentialFragment));
        }
    }

    public static boolean isCityChanged(RipperPreferentialFragment ripperPreferentialFragment) {
        return ripperPreferentialFragment.cityChanged;
    }

    /**
     * Returns the value it just stored, so the call can be used inside an expression.
     */
    public static boolean setCityChanged(RipperPreferentialFragment ripperPreferentialFragment, boolean changed) {
        ripperPreferentialFragment.cityChanged = changed;
        return changed;
    }

    /**
     * Static wrapper that gives outside code access to fetchPreferentialInfo.
     */
    public static void requestPreferentialInfo(RipperPreferentialFragment ripperPreferentialFragment) {
        ripperPreferentialFragment.fetchPreferentialInfo();
    }

    /**
     * Stores the city id in the arguments Bundle under "cityId", and onCreate reads it back from
     * there. Fragment arguments are kept when the framework re-creates the fragment.
     */
    public static RipperPreferentialFragment newInstance(long cityId) {
        if (PatchProxy.isSupport(new Object[]{new Long(cityId)}, null, patchRedirect, true, "7d9ba0f3bf810e82a2856d7c10e09cdf", 4611686018427387904L, new Class[]{Long.TYPE}, RipperPreferentialFragment.class)) {
            return (RipperPreferentialFragment) PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, null, patchRedirect, true, "7d9ba0f3bf810e82a2856d7c10e09cdf", new Class[]{Long.TYPE}, RipperPreferentialFragment.class);
        }
        RipperPreferentialFragment ripperPreferentialFragment = new RipperPreferentialFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("cityId", cityId);
        ripperPreferentialFragment.setArguments(bundle);
        return ripperPreferentialFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "b47cba9fd7c9b0f368507fbb7e8f9a97", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "b47cba9fd7c9b0f368507fbb7e8f9a97", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Without arguments, cityId keeps the -1 set by the constructor.
        if (getArguments() != null) {
            this.cityId = getArguments().getLong("cityId", -1L);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "7ded2f944d7a0a25288f342c33c86aa7", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "7ded2f944d7a0a25288f342c33c86aa7", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.trip_flight_fragment_preferential, viewGroup, false);
        this.scrollContent = (LinearLayout) inflate.findViewById(R.id.scroll_content);
        this.headerLayout = (LinearLayout) inflate.findViewById(R.id.header_layout);
        // Both buttons go to onClick, which tells them apart by view id.
        inflate.findViewById(R.id.refresh_btn).setOnClickListener(this);
        inflate.findViewById(R.id.to_home_btn).setOnClickListener(this);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "fe88f86ab073790c79bbe69f3deec997", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "fe88f86ab073790c79bbe69f3deec997", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // Prepares the page model before any observers or models are added to it.
        this.pageModel.prepare(5);
        // Subscribe to the page's data and click events
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2aac118112693e7971646710d6c051e9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2aac118112693e7971646710d6c051e9", new Class[0], Void.TYPE);
        } else {
            // Each key is observed as the class its values are read as. Every action object
            // receives this fragment so it can call back into it.
            this.pageModel.observe("PAGE_PREFERENTIAL_FETCH", PreferentialInfoResult.class).subscribe(new PreferentialInfoAction(this));
            this.pageModel.observe("PAGE_LOCATION", CityWrapper.class).subscribe(new CityWrapperAction(this));
            this.pageModel.observe("CLICK_DISCOUNT", Pair.class).subscribe(new LowPriceFlightAction(this));
            this.pageModel.observe("CLICK_RECOMMEND", Pair.class).subscribe(new RecommendFlightAction(this));
            this.pageModel.observe("CLICK_CITY", String.class).subscribe(new DepartureCityAction(this));
            this.pageModel.observe("CLICK_DESTINATION", String.class).subscribe(new DestinationCityAction(this));
            this.pageModel.observe("CLICK_TIME", TimePairResult.class).subscribe(new DateSelectAction(this));
        }
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "876c6a03e78549d3cb0dd1070e1295d6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "876c6a03e78549d3cb0dd1070e1295d6", new Class[0], Void.TYPE);
        } else {
            // The departure model is added and PAGE_LOCATION is requested only after the
            // subscriptions above. This way, a PAGE_LOCATION value published by this request finds
            // the CityWrapperAction subscriber already in place.
            DepartCityModel departCityModel = new DepartCityModel(getContext(), "PAGE_LOCATION", this);
            long departCityId = this.cityId;
            // Setting the model's cityId goes through DepartCityModel's own redirect check; if the
            // call is not redirected, the field is written directly.
            if (PatchProxy.isSupport(new Object[]{new Long(departCityId)}, departCityModel, DepartCityModel.patchRedirect, false, "9961233435e7898505e2bd524a30f92f", 4611686018427387904L, new Class[]{Long.TYPE}, DepartCityModel.class)) {
                PatchProxy.accessDispatch(new Object[]{new Long(departCityId)}, departCityModel, DepartCityModel.patchRedirect, false, "9961233435e7898505e2bd524a30f92f", new Class[]{Long.TYPE}, DepartCityModel.class);
            } else {
                departCityModel.cityId = departCityId;
            }
            this.pageModel.addModel(departCityModel);
            this.pageModel.request("PAGE_LOCATION");
            // Shows the loading panel while the location request is outstanding.
            showViewState(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, patchRedirect, false, "e452cd99fafff225eed26a10bcb545be", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, patchRedirect, false, "e452cd99fafff225eed26a10bcb545be", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 103 carries a departure pick and 105 a destination pick. Both read the city
        // name from ARG_RESULT_NAME and the city code from ARG_RESULT_CODE.
        if (resultCode == Activity.RESULT_OK && requestCode == 103) {
            String stringExtra = intent.getStringExtra("ARG_RESULT_NAME");
            String stringExtra2 = intent.getStringExtra("ARG_RESULT_CODE");
            CityWrapper cityWrapper = this.pageModel.get("PAGE_DESTINATION", CityWrapper.class);
            CityWrapper cityWrapper2 = this.pageModel.get("PAGE_LOCATION", CityWrapper.class);
            // A departure equal to the current destination is refused with a toast. One equal to
            // the current departure matches neither branch and changes nothing. Only
            // RESULT_OK gets here, so cancelled picks are ignored.
            if (cityWrapper != null && TextUtils.equals(stringExtra2, cityWrapper.getCityCode())) {
                ToastUtils.showToast(getActivity(), Integer.valueOf(R.string.trip_flight_preferential_toast_city_same_error));
            } else if (cityWrapper2 == null || !TextUtils.equals(cityWrapper2.getCityCode(), stringExtra2)) {
                // cityChanged is raised only if a destination code is already set. This branch
                // makes no fetch of its own; it only stores the new location in the PageModel.
                if (cityWrapper != null && !TextUtils.isEmpty(cityWrapper.getCityCode())) {
                    this.cityChanged = true;
                }
                // A missing location wrapper is created fresh. An existing one is updated in place
                // and put back under the same key.
                if (cityWrapper2 == null) {
                    cityWrapper2 = new CityWrapper();
                }
                cityWrapper2.setCityCode(stringExtra2);
                cityWrapper2.setName(stringExtra);
                this.pageModel.put("PAGE_LOCATION", cityWrapper2);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 105) {
            String stringExtra3 = intent.getStringExtra("ARG_RESULT_NAME");
            String stringExtra4 = intent.getStringExtra("ARG_RESULT_CODE");
            CityWrapper cityWrapper3 = this.pageModel.get("PAGE_DESTINATION", CityWrapper.class);
            CityWrapper cityWrapper4 = this.pageModel.get("PAGE_LOCATION", CityWrapper.class);
            // Mirrors the departure branch with the roles swapped, except that an accepted
            // destination triggers an immediate fetch. For example, with departure A: picking A
            // shows the same-city toast; picking B while the destination is already B does
            // nothing; picking C stores C and calls fetchPreferentialInfo.
            if (cityWrapper4 != null && TextUtils.equals(stringExtra4, cityWrapper4.getCityCode())) {
                ToastUtils.showToast(getActivity(), Integer.valueOf(R.string.trip_flight_preferential_toast_city_same_error));
            } else if (cityWrapper3 == null || !TextUtils.equals(cityWrapper3.getCityCode(), stringExtra4)) {
                CityWrapper cityWrapper5 = cityWrapper3 == null ? new CityWrapper() : cityWrapper3;
                cityWrapper5.setCityCode(stringExtra4);
                cityWrapper5.setName(stringExtra3);
                this.pageModel.put("PAGE_DESTINATION", cityWrapper5);
                fetchPreferentialInfo();
            }
        }
    }

    /**
     * Adds a new PreferentialInfoModel on every call. A missing city becomes an empty code and a
     * missing time selection becomes a null date list, so a first fetch with no destination or
     * times still carries the departure code alone.
     */
    public void fetchPreferentialInfo() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "240833d56e83b6e40e157676726bf636", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "240833d56e83b6e40e157676726bf636", new Class[0], Void.TYPE);
        } else {
            PreferentialInfoModel preferentialInfoModel = new PreferentialInfoModel(getContext(), "PAGE_PREFERENTIAL_FETCH", this);
            CityWrapper cityWrapper = this.pageModel.get("PAGE_DESTINATION", CityWrapper.class);
            CityWrapper cityWrapper2 = this.pageModel.get("PAGE_LOCATION", CityWrapper.class);
            TimePairResult timePairResult = this.pageModel.get("PAGE_TIME", TimePairResult.class);
            preferentialInfoModel.arriveCity = cityWrapper == null ? "" : cityWrapper.getCityCode();
            preferentialInfoModel.departCity = cityWrapper2 == null ? "" : cityWrapper2.getCityCode();
            preferentialInfoModel.travelDates = timePairResult == null ? null : timePairResult.getPairList();
            this.pageModel.addModel(preferentialInfoModel);
            this.pageModel.request("PAGE_PREFERENTIAL_FETCH");
            // Switches to the loading panel; the result comes back through the
            // PAGE_PREFERENTIAL_FETCH subscriber.
            showViewState(0);
        }
    }

    @Override
    public final void onTimesSelected(List<TimePair> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "eabee8b37cd930ab27ebdb013556151d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "eabee8b37cd930ab27ebdb013556151d", new Class[]{List.class}, Void.TYPE);
            return;
        }
        TimePairResult timePairResult = new TimePairResult();
        timePairResult.setPairList(list);
        this.pageModel.put("PAGE_TIME", timePairResult);
        fetchPreferentialInfo();
    }

    /**
     * Builds the city query from the flight's depart and arrive codes and names, then starts
     * FlightInfoListActivity. The date is passed as whole seconds, so 90,500 ms becomes "90". Any
     * exception, such as one from a null date, is logged and no screen opens.
     */
    private void openFlightList(PreferentialFlight preferentialFlight) {
        if (PatchProxy.isSupport(new Object[]{preferentialFlight}, this, patchRedirect, false, "f966d4ce0ba5e4b91869a052487db820", 4611686018427387904L, new Class[]{PreferentialFlight.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{preferentialFlight}, this, patchRedirect, false, "f966d4ce0ba5e4b91869a052487db820", new Class[]{PreferentialFlight.class}, Void.TYPE);
            return;
        }
        try {
            FlightCityQueryInfo flightCityQueryInfo = new FlightCityQueryInfo(preferentialFlight.getDepartCode(), preferentialFlight.getDepartName(), preferentialFlight.getArriveCode(), preferentialFlight.getArriveName());
            startActivity(FlightInfoListActivity.createIntentWithSort(getContext(), flightCityQueryInfo, String.valueOf(preferentialFlight.getDate().getTime() / 1000), "0", 1));
        } catch (Exception e) {
            Log.e("RipperPreferentialFragment", "Unable to open flight list", e);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7f9fddbce11bf24bd01b40eb15d18f1c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7f9fddbce11bf24bd01b40eb15d18f1c", new Class[0], Void.TYPE);
        } else {
            super.onResume();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "55a753106260e05481bb1bfa3ed6ef52", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "55a753106260e05481bb1bfa3ed6ef52", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Passes the activity to ShareManager.release after the superclass teardown.
        ShareManager.getInstance().release(getActivity());
    }

    // States: 0 loading, 1 block content, 3 error, 4 flight list; anything else hides all
    @Override
    public final void showViewState(int earlierInt) {
        boolean showList;
        boolean showScroll;
        boolean showProgress;
        boolean showError = true;
        if (PatchProxy.isSupport(new Object[]{new Integer(earlierInt)}, this, patchRedirect, false, "fc04109f9251b3bc06e2a3b89ff90038", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(earlierInt)}, this, patchRedirect, false, "fc04109f9251b3bc06e2a3b89ff90038", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (getView() != null) {
            switch (earlierInt) {
                case 0:
                    showList = false;
                    showScroll = false;
                    showProgress = true;
                    showError = false;
                    break;
                case 1:
                    showList = false;
                    showScroll = true;
                    showProgress = false;
                    showError = false;
                    break;
                // State 3 depends on showError starting as true: this case leaves it untouched,
                // while every other case sets it to false.
                case 3:
                    showList = false;
                    showScroll = false;
                    showProgress = false;
                    break;
                case 4:
                    showList = true;
                    showScroll = false;
                    showProgress = false;
                    showError = false;
                    break;
                default:
                    showError = false;
                    showList = false;
                    showScroll = false;
                    showProgress = false;
                    break;
            }
            // Exactly one panel is visible for states 0, 1, 3 and 4, and none for any other value.
            getView().findViewById(R.id.progress).setVisibility(showProgress ? View.VISIBLE : View.GONE);
            getView().findViewById(R.id.scroll_view).setVisibility(showScroll ? View.VISIBLE : View.GONE);
            getView().findViewById(R.id.list_content).setVisibility(showList ? View.VISIBLE : View.GONE);
            getView().findViewById(R.id.error).setVisibility(showError ? View.VISIBLE : View.GONE);
            // Each return to block content scrolls back to the top.
            if (showScroll) {
                ((ScrollView) getView().findViewById(R.id.scroll_view)).scrollTo(0, 0);
            }
        }
    }

    /**
     * Returns the inherited pageModel, the same instance each block from createBlocks was built
     * with.
     */
    @Override
    public final PageModel getModel() {
        return this.pageModel;
    }

    @Override
    public final List<ViewGroup> getContainerViews() {
        // Lists the header layout before the scroll content. Both are fields set in onCreateView,
        // so they are still null if requested before the view is created.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cf35e5c46c885ecb593b49173116edd2", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cf35e5c46c885ecb593b49173116edd2", new Class[0], List.class);
        }
        LinkedList linkedList = new LinkedList();
        linkedList.add(this.headerLayout);
        linkedList.add(this.scrollContent);
        return linkedList;
    }

    @Override
    public final List<Block> createBlocks(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, patchRedirect, false, "a5667bc50bdce5d94af2547cf512f199", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, patchRedirect, false, "a5667bc50bdce5d94af2547cf512f199", new Class[]{ViewGroup.class}, List.class);
        }
        // Matches by reference: the header gets the destination block, the scroll content gets the
        // banner, recommend and discount blocks in that order, and any other group gets an empty
        // list. Each block gets a new presenter built on this fragment's context and shares the
        // one pageModel.
        LinkedList linkedList = new LinkedList();
        if (viewGroup == this.headerLayout) {
            linkedList.add(new DestinationBlock(new DestinationPresenter(getContext()), this.pageModel));
        } else if (viewGroup == this.scrollContent) {
            linkedList.add(new BannerBlock(new BannerPresenter(getContext()), this.pageModel));
            linkedList.add(new RecommendBlock(new RecommendPresenter(getContext()), this.pageModel));
            linkedList.add(new DiscountBlock(new DiscountPresenter(getContext()), this.pageModel));
        }
        return linkedList;
    }

    @Override
    public final void onTimesLoaded(List<TimePair> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "79bacc8e3e5779341c440698f9d58427", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "79bacc8e3e5779341c440698f9d58427", new Class[]{List.class}, Void.TYPE);
            return;
        }
        TimePairResult timePairResult = new TimePairResult();
        timePairResult.setPairList(list);
        this.pageModel.put("PAGE_TIME_FETCH", timePairResult);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "614d9e52370dd64399f1dc29b856a050", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "614d9e52370dd64399f1dc29b856a050", new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() == R.id.refresh_btn) {
            StatisticsUtils.reportClick("0102100649", "特价机票-机票", "点击重新加载");
            showViewState(0);
            fetchPreferentialInfo();
        } else if (view.getId() == R.id.to_home_btn) {
            try {
                StatisticsUtils.reportClick("0102100650", "特价机票-机票", "点击机票首页");
                CityWrapper cityWrapper = this.pageModel.get("PAGE_DESTINATION", CityWrapper.class);
                CityWrapper cityWrapper2 = this.pageModel.get("PAGE_LOCATION", CityWrapper.class);
                // Falls back to the default home page intent when either city is missing or the
                // destination code is empty. Otherwise it builds a traffic/homepage URI carrying
                // both names and codes, even if the departure code is empty. Any exception while
                // building or starting is logged.
                if (cityWrapper2 == null || cityWrapper == null || TextUtils.isEmpty(cityWrapper.getCityCode())) {
                    startActivity(HomepageIntents.buildDefaultIntent(0, 1));
                } else {
                    String name = cityWrapper2.getName();
                    String cityCode = cityWrapper2.getCityCode();
                    String name2 = cityWrapper.getName();
                    String cityCode2 = cityWrapper.getCityCode();
                    startActivity(new UriUtils.Builder("traffic/homepage").appendParam("type", (Object) 0).appendParam("default", (Object) 1).appendParam("start_name", name).appendParam("start_code", cityCode).appendParam("terminal_name", name2).appendParam("terminal_code", cityCode2).build());
                }
            } catch (Exception e) {
                Log.e("RipperPreferentialFragment", "Unable to open home page", e);
            }
        }
    }
}
