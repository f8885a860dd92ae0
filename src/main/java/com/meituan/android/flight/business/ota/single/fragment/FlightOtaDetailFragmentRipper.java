/*
 * Hosts the fare-list detail page for one flight as a container fragment whose two blocks share
 * one RipperModel store. The page data arrives as a JSON string in the arguments and is parsed in
 * onCreate. getViewGroups and createBlocks attach a flight-info block to the header layout and a
 * fare-list block to the list layout. onActivityCreated publishes the page data to the store and
 * subscribes to store keys whose results open the calendar or show and relabel the toolbar's
 * military button. onActivityResult either launches a flight list from a calendar pick or changes
 * the request type or filter and republishes the page data.
 */
package com.meituan.android.flight.business.ota.single.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.fnlist.filter.FilterModel;
import com.meituan.android.flight.business.fnlist.single.FlightInfoListActivity;
import com.meituan.android.flight.business.ota.single.activity.FlightOtaDetailActivity;
import com.meituan.android.flight.business.ota.single.block.flightinfo.FlightInfoBlock;
import com.meituan.android.flight.business.ota.single.block.flightinfo.FlightInfoPresenter;
import com.meituan.android.flight.business.ota.single.block.ota.OtaBlock;
import com.meituan.android.flight.business.ota.single.block.ota.OtaListBlock;
import com.meituan.android.flight.business.share.ShareManager;
import com.meituan.android.flight.common.utils.OtaTrackingUtils;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.bean.FlightCityQueryInfo;
import com.meituan.android.flight.model.bean.FlightShareData;
import com.meituan.android.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.android.flight.model.bean.ota.NewOtaListResult;
import com.meituan.android.flight.model.bean.ota.OtaDetailPageData;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.business.calendar.FlightNewGoBackCalendarActivity;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.base.ripper.fragment.TrafficContainerFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.checkexception.report.CatReportUtil;
import com.meituan.checkexception.report.been.ExceptionLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import rx.functions.Action1;

public class FlightOtaDetailFragmentRipper extends TrafficContainerFragment {
    private static final String canonicalName = FlightOtaDetailFragmentRipper.class.getCanonicalName();

    /**
     * Parsed once in onCreate and read by the toolbar, the header block, sharing and the list
     * launch; activity results change its request type and filter in place before putting it back
     * into the store.
     */
    private OtaDetailPageData pageData;

    private LinearLayout headerLayout;

    private LinearLayout listLayout;
    /**
     * Stays null until initToolbar runs, which is why updateMilitaryButton checks it before use.
     */
    private TextView militaryBtn;
    /**
     * Both labels come from the last successful normal list result and stay null until one
     * arrives.
     */
    private String goMilitaryButtonText;
    private String backButtonText;

    public FlightOtaDetailFragmentRipper() {
    }

    /**
     * The page data is stored as a Gson JSON string under "arg_page_data" so it travels in the
     * fragment's arguments Bundle; onCreate parses the same key back with the same type.
     */
    public static FlightOtaDetailFragmentRipper newInstance(OtaDetailPageData pageData) {
        FlightOtaDetailFragmentRipper fragment = new FlightOtaDetailFragmentRipper();
        Bundle args = new Bundle();
        String gsonStr = new Gson().toJson(pageData);
        args.putString("arg_page_data", gsonStr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Gson gson = new Gson();
        // Assumes the fragment was built with newInstance; otherwise getArguments returns null
        // here.
        pageData = gson.fromJson(getArguments().getString("arg_page_data"), OtaDetailPageData.class);;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = View.inflate(getActivity(), R.layout.trip_flight_fragment_ota_detail_abtest, null);
        headerLayout = (LinearLayout) contentView.findViewById(R.id.header_layout);
        // Transit flights get the all-round card background and all other flights get the
        // card-hole background; both are set before the blocks fill the layout.
        if (pageData.isTransitFlight()) {
            Drawable backGroundDrawble = ContextCompat.getDrawable(getContext(), R.drawable.trip_flight_intl_ota_all_round_card);
            headerLayout.setBackground(backGroundDrawble);
        } else {
            Drawable backGroundDrawble = getResources().getDrawable(R.drawable.trip_flight_ota_card_hole);
            headerLayout.setBackgroundDrawable(backGroundDrawble);
        }
        listLayout = (LinearLayout) contentView.findViewById(R.id.list_layout);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
    }

    /**
     * The host must be a FlightOtaDetailActivity, because the cast reads its custom toolbar view;
     * a detached fragment skips all toolbar setup.
     */
    private void initToolbar() {
        if (getActivity() == null) {
            return;
        }
        FlightOtaDetailActivity activity = (FlightOtaDetailActivity) getActivity();
        activity.setBackIcon(R.drawable.trip_traffic_ic_back_arrow);
        View toolbarRightView = activity.getToolbarCustomView();
        // Transit flights show departure and arrival city names. Other flights show only the date
        // and weekday in the from field and hide the destination and arrow. If neither case
        // applies, the title views keep their layout defaults.
        if (pageData.isTransitFlight()) {
            TextView from = (TextView) toolbarRightView.findViewById(R.id.from_city);
            from.setText(pageData.getDepartCityName());
            TextView to = (TextView) toolbarRightView.findViewById(R.id.to_city);
            to.setText(pageData.getArriveCityName());
        } else if (pageData.getFlightInfo() != null) {
            String[] weekNames = getResources().getStringArray(R.array.trip_flight_week_name);
            Calendar calendar = TimeUtils.getCalendar(pageData.getFlightInfo().getDate());
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1
            // makes Sunday index 0. The week-name array must therefore hold seven entries in that
            // order.
            String date = TimeUtils.getDateFormat("M月d日").format(pageData.getFlightInfo().getDate()) + " " + weekNames[calendar.get(Calendar.DAY_OF_WEEK) - 1];
            toolbarRightView.findViewById(R.id.to_city).setVisibility(View.GONE);
            toolbarRightView.findViewById(R.id.to_icon).setVisibility(View.GONE);
            TextView from = (TextView) toolbarRightView.findViewById(R.id.from_city);
            from.setText(date);
        }

        // The button's visibility and text are set later, by updateMilitaryButton, when list
        // results reach the store.
        militaryBtn = (TextView) toolbarRightView.findViewById(R.id.military_btn);
        militaryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String btnText = militaryBtn.getText().toString();
                OtaTrackingUtils.getInstance().gaUserInfo("b_1CCVz", btnText);
                // The current button text is tracked first; the button then switches this page's
                // fare list between the military and the normal fares.
                new FlightOtaDetailFragmentRipper$1(FlightOtaDetailFragmentRipper.this).onClick(v);
            }
        });

        // The share entry is forced visible; each click is tracked before shareFlight builds the
        // payload.
        toolbarRightView.findViewById(R.id.ll_my_share).setVisibility(View.VISIBLE);
        toolbarRightView.findViewById(R.id.ll_my_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtaTrackingUtils.getInstance().gaUserInfo("b_YkOHI");
                shareFlight(FlightOtaDetailFragmentRipper.this);
            }
        });

    }

    /**
     * These static accessors give the military button's click handler read access to the private
     * button and the two cached labels.
     */
    static TextView getMilitaryBtn(FlightOtaDetailFragmentRipper fragment) {
        return fragment.militaryBtn;
    }

    static String getGoMilitaryButtonText(FlightOtaDetailFragmentRipper fragment) {
        return fragment.goMilitaryButtonText;
    }

    static String getBackButtonText(FlightOtaDetailFragmentRipper fragment) {
        return fragment.backButtonText;
    }

    /**
     * Returns silently when there is no flight info or no attached activity.
     */
    static void shareFlight(FlightOtaDetailFragmentRipper flightOtaDetailFragment) {
        if (flightOtaDetailFragment.pageData == null || flightOtaDetailFragment.pageData.getFlightInfo() == null || flightOtaDetailFragment.getActivity() == null) {
            return;
        }
        SharedPreferences store = flightOtaDetailFragment.getActivity().getSharedPreferences("flight", Context.MODE_PRIVATE);
        FlightShareData shareData = new FlightShareData();
        shareData.pageType = ShareManager.PageType.SINGLE_OTA_LIST;
        shareData.depCode = flightOtaDetailFragment.pageData.getFlightInfo().getDepartAirportCode();
        shareData.depCity = flightOtaDetailFragment.pageData.getFlightInfo().getDepart();
        shareData.arrCode = flightOtaDetailFragment.pageData.getFlightInfo().getArriveAirportCode();
        shareData.arrCity = flightOtaDetailFragment.pageData.getFlightInfo().getArrive();
        // Converts the flight date from milliseconds to seconds; for example, 1500000000000
        // becomes "1500000000".
        shareData.farDate = String.valueOf(flightOtaDetailFragment.pageData.getFlightInfo().getDate() / 1000);
        shareData.farFn = flightOtaDetailFragment.pageData.getFlightInfo().getFn();
        shareData.farDepTime = flightOtaDetailFragment.pageData.getFlightInfo().getDepartTime();
        shareData.farArrTime = flightOtaDetailFragment.pageData.getFlightInfo().getArriveTime();
        shareData.farPlaneType = flightOtaDetailFragment.pageData.getFlightInfo().getPlaneTypeInfo();
        // The price is not read from the page data; it comes from the "flight" preferences key
        // "lower_price" and is 0 when nothing was stored.
        shareData.farPrice = String.valueOf(store.getInt("lower_price", 0));
        ShareManager.getInstance().share(flightOtaDetailFragment.getActivity(), shareData, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Publishing the page data under this key is what hands the initial state to the blocks
        // through the shared store.
        if (getArguments() != null) {
            modelStore.putData("OTA_LIST_INIT_PAGE_DATA", pageData);
        }
        // Opens the round-trip calendar with the arrival airport code passed first, the departure
        // code second and this flight's date in both date slots. It uses request code 100, which
        // onActivityResult handles.
        getModelStore().getObservable("OTA_OPEN_GOBACK_CALENDAR", OtaFlightInfo.class)
                .subscribe(new Action1<OtaFlightInfo>() {
                    @Override
                    public void call(OtaFlightInfo model) {
                        startActivityForResult(FlightNewGoBackCalendarActivity.createRoundTripIntent(model.getArriveAirportCode(), model.getDepartAirportCode(), model.getDate(), 0, model.getSiteNumber(), model.getDate(), false), 100);
                    }
                });
        // Only successful NewOtaListResult values count; other types and failed results are
        // ignored. Both button labels are cached, then the button is shown with the go-military
        // label when the result allows military fares and hidden otherwise.
        getModelStore().getObservable("OTA_LIST_REQUEST_KEY", Object.class).subscribe(new Action1<Object>() {
            @Override
            public void call(Object result) {
                if (result instanceof NewOtaListResult) {
                    NewOtaListResult item = (NewOtaListResult) result;
                    if (item.isCodeSuccess()) {
                        goMilitaryButtonText = item.getGoMilitaryPoliceOtaListButtonText();
                        backButtonText = item.getBackCommonOtaListButtonText();
                        if (item.isOpenMilitaryPolice()) {
                            updateMilitaryButton(true, goMilitaryButtonText);
                        } else {
                            updateMilitaryButton(false, "");
                        }
                    }
                }
            }
        });

        // A successful military result relabels the button with the back label cached from the
        // earlier normal list result, so the same button can return to normal fares.
        getModelStore().getObservable("OTA_LIST_MILITARY_REQUEST_KEY", Object.class).subscribe(new Action1<Object>() {
            @Override
            public void call(Object result) {
                if (result instanceof NewOtaListResult) {
                    NewOtaListResult item = (NewOtaListResult) result;
                    if (item.isCodeSuccess() && item.isMilitaryResult()) {
                        updateMilitaryButton(true, backButtonText);
                    }
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Creates the store lazily so every caller, including the blocks built in createBlocks, gets
     * the same instance.
     */
    @Override
    public final RipperModel getModelStore() {
        if (modelStore == null) {
            modelStore = new RipperModel();
        }
        return modelStore;
    }

    @Override
    public final List<ViewGroup> getViewGroups() {
        // Header comes first and list second; the container passes each group back into
        // createBlocks.
        List<ViewGroup> viewGroups = new LinkedList<>();
        viewGroups.add(headerLayout);
        viewGroups.add(listLayout);
        return viewGroups;
    }

    @Override
    public final List<RipperBlock> createBlocks(ViewGroup viewGroup) {
        List<RipperBlock> blocks = new LinkedList<>();
        // Matches by reference to the layouts found in onCreateView; any other group gets an empty
        // block list.
        if (viewGroup == headerLayout) {
            blocks.add(new FlightInfoBlock(new FlightInfoPresenter(getContext(),getFragmentManager(), pageData.isTransitFlight()), getModelStore()));
        } else if (viewGroup == listLayout) {
            blocks.add(new OtaBlock(new OtaListBlock(getActivity(), getChildFragmentManager()), getModelStore()));
        }
        return blocks;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes are checked only on RESULT_OK; the other branches act on the result code
        // alone, whatever request they answer.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                if (data != null) {
                    // The clicked fare item comes from the store; shouldStartFlightListActivity
                    // returns early if it is null.
                    NewOtaListResult.OtaItemInfo item = getModelStore().getData("OTA_CLICK_ITEM_KEY", NewOtaListResult.OtaItemInfo.class);

                    try {
                        // isAdded guards the resource and context calls downstream; any failure
                        // while starting the list is reported instead of thrown.
                        if (isAdded()) {
                            shouldStartFlightListActivity(data, item);
                        }
                    } catch (Exception e) {
                        CatReportUtil.report(FlightOtaDetailFragmentRipper.class, "alert", new ExceptionLog("COMMON_CRASH", "activity跳转失败", Log.getStackTraceString(e)));
                    }
                }
            } else if (requestCode == 0) {
                // Forwards the returned Intent, possibly null, to the store for whichever block
                // listens on that key.
                getModelStore().putData("OTA_DETAIL_CLICK_BUY_DATA", data);
            }
        } else if (resultCode == 200) {
            if (modelStore != null && pageData != null) {
                pageData.setOtaListRequestType("REQUEST_TYPE_NORMAL");
                modelStore.putData("OTA_LIST_INIT_PAGE_DATA", pageData);
            }
        } else if (resultCode == 1000) {
            // A missing extra reads as type 0, which makes applyTicketFilter do nothing. The page
            // data is then republished as a normal request either way.
            if (data != null) {
                int type = data.getIntExtra("filter_ticket_type", 0);
                applyTicketFilter(type, pageData);
            }
            if (modelStore != null && pageData != null) {
                pageData.setOtaListRequestType("REQUEST_TYPE_NORMAL");
                modelStore.putData("OTA_LIST_INIT_PAGE_DATA", pageData);
            }
        } else if (resultCode == 201) {
            if (modelStore != null && pageData != null) {
                pageData.setOtaListRequestType("REQUEST_TYPE_MILITARY");
                modelStore.putData("OTA_LIST_INIT_PAGE_DATA", pageData);
            }
        }
    }

    /**
     * Rewrites pageData.filter as a JSON list of filter keys built from the configured tickets. A
     * type of 0, missing page data or an empty ticket config leaves the filter untouched.
     */
    private void applyTicketFilter(int type, OtaDetailPageData pageData) {
        if (type == 0) {
            return;
        }
        if (pageData == null) {
            return;
        }
        List<FlightHomeConfigResult.Ticket> tickets = FlightConfigStore.getTickets(getContext());
        if (CollectionUtils2.isEmpty(tickets)) {
            return;
        }
        List<FilterModel.FilterItemKey> defaultFilters = new ArrayList<>();
        List<FilterModel.FilterItemKey> filtersToAdd = new ArrayList<>();
        // Every ticket with both ids goes into defaultFilters. Only those matching the type go
        // into filtersToAdd: type 1 selects typeId "8", type 2 selects "9", and type 3 selects
        // both. Any other non-zero type selects nothing but still strips the configured keys.
        for (FlightHomeConfigResult.Ticket ticket : tickets) {
            if (TextUtils.isEmpty(ticket.getFilterTypeId()) || TextUtils.isEmpty(ticket.getFilterItemId())) {
                continue;
            }
            FilterModel.FilterItemKey itemKey = new FilterModel.FilterItemKey();
            itemKey.typeId = ticket.getFilterTypeId();
            itemKey.itemId = ticket.getFilterItemId();
            defaultFilters.add(itemKey);

            boolean shouldAddToPreference = false;
            if (type == 3) {
                if ("8".equals(ticket.getFilterTypeId()) || "9".equals(ticket.getFilterTypeId())) {
                    shouldAddToPreference = true;
                }
            } else if (type == 1) {
                if ("8".equals(ticket.getFilterTypeId())) {
                    shouldAddToPreference = true;
                }
            } else if (type == 2) {
                if ("9".equals(ticket.getFilterTypeId())) {
                    shouldAddToPreference = true;
                }
            }

            if (shouldAddToPreference) {
                FilterModel.FilterItemKey keyToAdd = new FilterModel.FilterItemKey();
                keyToAdd.typeId = ticket.getFilterTypeId();
                keyToAdd.itemId = ticket.getFilterItemId();
                filtersToAdd.add(keyToAdd);
            }
        }

        // With no existing filter, the selected keys alone become the filter.
        if (TextUtils.isEmpty(pageData.filter) && filtersToAdd.size() > 0) {
            pageData.filter = new Gson().toJson(filtersToAdd);
        } else {
            List<FilterModel.FilterItemKey> filters = null;
            try {
                // A parse failure is swallowed and leaves filters null, so the existing string is
                // replaced only when there is something to add.
                filters = new Gson().fromJson(pageData.filter, new TypeToken<List<FilterModel.FilterItemKey>>() {
                }.getType());
            } catch (Exception ignore) {

            }
            if (filters != null) {
                // Existing keys equal to any configured ticket key (by FilterItemKey.equals) are
                // dropped before the selected ones are appended. This keeps unrelated filters and
                // replaces the ticket-type choice.
                filters.removeAll(defaultFilters);
                filters.addAll(filtersToAdd);
                pageData.filter = new Gson().toJson(filters);
            } else {
                if (filtersToAdd.size() > 0) {
                    pageData.filter = new Gson().toJson(filtersToAdd);
                }
            }
        }
    }

    /**
     * Builds a flight-list search from the dates picked in the calendar. The arrival city is
     * passed first and the departure city second, and the return date is converted to seconds.
     */
    private void shouldStartFlightListActivity(Intent data, NewOtaListResult.OtaItemInfo item) {
        if (item == null || pageData == null || pageData.getFlightInfo() == null) {
            return;
        }
        String toCityCode = pageData.getFlightInfo().getArriveAirportCode();
        String toCityName = pageData.getFlightInfo().getArrive();
        String fromCityCode = pageData.getFlightInfo().getDepartAirportCode();
        String fromCityName = pageData.getFlightInfo().getDepart();

        FlightCityQueryInfo cityInfo = new FlightCityQueryInfo(toCityCode, toCityName, fromCityCode, fromCityName);
        // Missing extras default to 0, which is passed on unchanged.
        long depDate = data.getLongExtra("extra_select_go_date", 0);
        long returnDate = data.getLongExtra("extra_select_back_date", 0);
        String goodParams = getSummaryOfDate(depDate, item.getPrice());
        FlightInfoListActivity.RoundTripParams roundTripParams =
                new FlightInfoListActivity.RoundTripParams(depDate,
                        goodParams, pageData.getFlightInfo(), item.getGoOtaSign());
        Intent searchIntent = FlightInfoListActivity.buildIntent(getContext(), cityInfo,
                roundTripParams, new FlightInfoListActivity.FlightListParams(String.valueOf(returnDate / 1000), "", 0, false), "0");
        startActivity(searchIntent);
    }

    /**
     * Produces the summary shown for the chosen leg. For example, a date of March 5, times 08:00
     * and 10:30 and price 680 give "03-05  <week name>  08:00-10:30  <currency symbol>680", with
     * two spaces between parts. The caller has already checked that the flight info is non-null.
     */
    private String getSummaryOfDate(long date, int price) {
        String formatDate = TimeUtils.getDateFormat("MM-dd").format(date);
        String[] weekNames = getResources().getStringArray(R.array.trip_flight_week_name);
        Calendar calendar = TimeUtils.getCalendar(date);
        String week = weekNames[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        String fullTime = formatDate + "  " + week;

        String time = pageData.getFlightInfo().getDepartTime() + "-" + pageData.getFlightInfo().getArriveTime();
        String detail = getString(R.string.trip_flight_symbol_rmb) + price;
        String summary = fullTime + "  " + time + "  " + detail;
        return summary;
    }

    /**
     * Public form of the republish done in onActivityResult; it does nothing until both the store
     * and the page data exist.
     */
    public final void updateRequestType(String type) {
        if (modelStore != null && pageData != null) {
            pageData.setOtaListRequestType(type);
            modelStore.putData("OTA_LIST_INIT_PAGE_DATA", pageData);
        }
    }

    /**
     * Hiding leaves the old text in place; showing always re-enables the button, so a disabled
     * state does not outlive a new label.
     */
    public final void updateMilitaryButton(boolean buttonVisable, String buttonText) {
        if (militaryBtn != null) {
            if (buttonVisable) {
                militaryBtn.setText(buttonText);
                militaryBtn.setEnabled(true);
                militaryBtn.setVisibility(View.VISIBLE);
            } else {
                militaryBtn.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the tracking singleton's record of exposed keys when this page goes away.
        OtaTrackingUtils.getInstance().clearExposedKeys();
    }
}
