/*
 * Hosts the flight home front screen as a ripper container. It parses page data from its
 * arguments, builds a content block in its own LinearLayout and a bottom block in a view found in
 * the parent fragment, and gives both blocks one shared RipperModel. In onActivityCreated it
 * subscribes to model actions that open the city pickers, the slogan and ticket-note dialogs, and
 * an embedded web page, or that refresh background images. Picker results come back through
 * onActivityResult and are turned into HomeSelectEvents posted as HOME_SELECT_DATA_DONE. An
 * isInternational flag delivered through setArguments is copied into the page data.
 */
package com.meituan.android.flight.business.homepage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.BusinessInfo;
import com.meituan.android.flight.R;
import com.meituan.android.flight.base.ripper.fragment.FlightContainerFragment;
import com.meituan.android.flight.business.city.FlightCityListActivity;
import com.meituan.android.flight.business.homepage.block.bottom.HomeBottomBlock;
import com.meituan.android.flight.business.homepage.block.bottom.HomeBottomBlockModel;
import com.meituan.android.flight.business.homepage.block.content.HomeContentBlock;
import com.meituan.android.flight.business.homepage.block.content.HomeContentBlockModel;
import com.meituan.android.flight.business.homepage.event.HomeSelectEvent;
import com.meituan.android.flight.business.share.ShareManager;
import com.meituan.android.flight.business.submitorder.dialog.TicketDescDialogFragment;
import com.meituan.android.flight.business.submitorder.event.BottomTipEvent;
import com.meituan.android.flight.business.webview.TransparentWebFragment;
import com.meituan.android.flight.common.utils.BgImageTarget;
import com.meituan.android.flight.common.utils.BgImageUtils;
import com.meituan.android.flight.common.utils.DateUtils;
import com.meituan.android.flight.common.utils.LogUtils;
import com.meituan.android.flight.model.bean.CityWrapper;
import com.meituan.android.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.android.flight.model.bean.homepage.TrafficHomePageData;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class RippleHomeFrontFragment extends FlightContainerFragment
        implements TrafficHomePageFragment.ShareClickListener, TransparentWebFragment.WebHeightListener {

    /**
     * Set only through setArguments when a bundle carries ARG_IS_INTERNATIONAL. onCreate copies it
     * into homePageData once that data exists.
     */
    private boolean isInternational = false;

    /**
     * Built in createView. createGroups and createBlocks use its identity to decide which block
     * goes into which group.
     */
    private LinearLayout contentLayout;
    //进入首页数据
    TrafficHomePageData homePageData;

    //Slogan弹出层
    FlightSloganDialogFragment sloganDialogFragment;
    //TicketNote 弹出层
    TicketDescDialogFragment ticketDescDialogFragment;
    /**
     * Kept in a field so the Picasso target stays strongly referenced while the list background
     * downloads.
     */
    private BgImageTarget listBgTarget;

    public static RippleHomeFrontFragment newInstance(Bundle bundle) {
        RippleHomeFrontFragment fragment = new RippleHomeFrontFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns null when there are no arguments, no arg_page_data string, or JSON that Gson cannot
     * parse, because the exception is caught and dropped.
     */
    private TrafficHomePageData initBlocks() {
        TrafficHomePageData homePageData = null;
        if (getArguments() != null && getArguments().getString("arg_page_data") != null) {
            String data = getArguments().getString("arg_page_data");
            try {
                homePageData = new Gson().fromJson(data, new TypeToken<TrafficHomePageData>() {
                }.getType());
            } catch (Exception e) {
            }
        }
        return homePageData;
    }

    @Override
    public void setArguments(Bundle bundle) {
        // A bundle carrying ARG_IS_INTERNATIONAL only updates the flag and is not stored as
        // arguments. Earlier arguments stay in place, and initBlocks still reads arg_page_data
        // from them.
        if (bundle != null && bundle.containsKey("ARG_IS_INTERNATIONAL")) {
            isInternational = bundle.getBoolean("ARG_IS_INTERNATIONAL", false);
            if (homePageData != null) {
                homePageData.isInternational = isInternational;
            }
        } else {
            super.setArguments(bundle);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsing happens here, after any earlier setArguments call may already have set
        // isInternational. The flag is therefore applied again to the newly parsed data.
        homePageData = initBlocks();
        if (homePageData != null) {
            homePageData.isInternational = isInternational;
        }
    }

    @Nullable
    @Override
    public final View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        contentLayout = new LinearLayout(getContext());
        return contentLayout;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each createModel call returns the same RipperModel, so all five subscriptions listen on
        // the model the blocks post to.
        createModel()
                .getObservable("HOME_SELECT_DATA_ACTION", HomeSelectEvent.class, null)
                .subscribe(new Action1<HomeSelectEvent>() {
                    @Override
                    public void call(HomeSelectEvent selectEvent) {
                        if (selectEvent == null) {
                            return;
                        }
                        // Type 0 opens the departure picker and type 1 the arrival picker; any
                        // other type is ignored here.
                        if (selectEvent.type == 0) {
                            selectDepartCity(selectEvent.startCity);
                        } else if (selectEvent.type == 1) {
                            selectArriveCity(selectEvent.endCity);
                        }
                    }
                });

        createModel()
                .getObservable("HOME_SHOW_SLOGAN_ACTION", FlightHomeConfigResult.PopupPageContent.class, null)
                .subscribe(new Action1<FlightHomeConfigResult.PopupPageContent>() {
                    @Override
                    public void call(FlightHomeConfigResult.PopupPageContent popupPageContent) {
                        // Any previous instance is replaced and a new dialog is shown under the
                        // tag slogan on every event.
                        sloganDialogFragment = FlightSloganDialogFragment.newInstance(popupPageContent);
                        sloganDialogFragment.show(getChildFragmentManager(), "slogan");
                    }
                });

        createModel()
                .getObservable("HOME_SHOW_TICKET_DESC_ACTION", FlightHomeConfigResult.Note.class, null)
                .subscribe(new Action1<FlightHomeConfigResult.Note>() {
                    @Override
                    public void call(FlightHomeConfigResult.Note note) {
                        showTicketDesc(note);
                    }
                });

        createModel()
                .getObservable("HOME_SHOW_TICKET_WEB_ACTION", String.class, null)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String url) {
                        showTicketWeb(url);
                    }
                });

        createModel()
                .getObservable("HOME_HOME_BG_CONFIG_ACTION", FlightHomeConfigResult.BgImageInfo.class, null)
                .subscribe(new Action1<FlightHomeConfigResult.BgImageInfo>() {
                    @Override
                    public void call(FlightHomeConfigResult.BgImageInfo bgImageInfo) {
                        updateBackground(bgImageInfo);
                    }
                });
    }

    private void selectDepartCity(CityWrapper city) {
        try {
            FlightCityListActivity.Params params = new FlightCityListActivity.Params();
            params.title = getContext().getString(R.string.trip_flight_city_depart_title);
            // With no city only the title is set. With a city, the picker is international when
            // either the city or the page data says so, which needs homePageData to be non-null.
            if (city != null) {
                params.cityCode = city.getCityCode();
                params.international = city.isInternational() || homePageData.isInternational;
            }
            // Request code 102 sends the chosen city back to onActivityResult as a departure city.
            // Any exception while building or starting the intent is caught, and then no picker
            // opens.
            startActivityForResult(FlightCityListActivity.buildIntent(params), 102);
        } catch (Exception e) {
        }
    }

    private void updateBackground(FlightHomeConfigResult.BgImageInfo info) {
        if (getActivity() != null && info != null) {
            // Home background work goes ahead when the new URL is empty or differs from the stored
            // home URL, and only while the view and its root exist. The layout it changes belongs
            // to the root view, not to this fragment.
            if ((TextUtils.isEmpty(info.getHomeBgUrl()) || !TextUtils.isEmpty(info.getHomeBgUrl())
                    && !info.getHomeBgUrl().equals(BgImageUtils.getHomeBgUrl(getContext())))
                    && getView() != null && getView().getRootView() != null) {
                RelativeLayout layout = (RelativeLayout) getView().getRootView()
                        .findViewById(R.id.traffic_fragment_layout);
                if (layout != null) {
                    BgImageUtils.loadBackground(layout, info.getHomeBgUrl(),
                            R.drawable.trip_flight_bg_traffic_home, "FLIGHT_HOME_BG_TYPE");
                }
            }
            // Same test for the list background against the stored list URL. An empty URL is just
            // saved, and a non-empty one may start a download.
            if (TextUtils.isEmpty(info.getListBgUrl()) || !TextUtils.isEmpty(info.getListBgUrl())
                    && !info.getListBgUrl().equals(BgImageUtils.getListBgUrl(getContext()))) {
                Context context = getContext();
                String listBgUrl = info.getListBgUrl();
                if (context != null) {
                    if (TextUtils.isEmpty(listBgUrl)) {
                        BgImageUtils.saveBgUrl(context, listBgUrl, "FLIGHT_LIST_BG_TYPE");
                    } else {
                        String filePath = BgImageUtils.getBgFilePath(context, "FLIGHT_LIST_BG_TYPE");
                        String savedUrl = "";
                        // Both operands are literals, so the branch below runs and savedUrl is the
                        // stored list background URL.
                        if ("FLIGHT_HOME_BG_TYPE".equals("FLIGHT_LIST_BG_TYPE")) {
                            savedUrl = BgImageUtils.getHomeBgUrl(context);
                        } else if ("FLIGHT_LIST_BG_TYPE".equals("FLIGHT_LIST_BG_TYPE")) {
                            savedUrl = BgImageUtils.getListBgUrl(context);
                        }
                        // 0 means the new URL is non-empty and equal to the saved one; anything
                        // else gives 1.
                        int urlChanged = !TextUtils.isEmpty(listBgUrl) && listBgUrl.equals(savedUrl) ? 0 : 1;
                        File file = new File(filePath);
                        // The download is skipped only when a non-empty cached file exists and the
                        // URL is unchanged. A missing or empty file forces a new Picasso load.
                        if (file.exists() && file.length() > 0L && urlChanged == 0) {
                            LogUtils.log("file exist");
                        } else {
                            listBgTarget = new BgImageTarget(context, "FLIGHT_LIST_BG_TYPE", listBgUrl);
                            Picasso.with(context).load(listBgUrl).into(listBgTarget);
                        }
                    }
                }
            }
        }
    }

    private void showTicketDesc(FlightHomeConfigResult.Note note) {
        FragmentManager fragmentManager = getChildFragmentManager();
        // An existing dialog with the tag ticket desc is reused instead of being stacked. The note
        // must be non-null when a new dialog is built.
        ticketDescDialogFragment = (TicketDescDialogFragment) fragmentManager.findFragmentByTag("ticket desc");
        if (ticketDescDialogFragment == null) {
            ticketDescDialogFragment = TicketDescDialogFragment.newInstance(note.getContent(), note.getTitle());
            ticketDescDialogFragment.show(fragmentManager, "ticket desc");
        }
    }

    private void showTicketWeb(String url) {
        // Each call adds another TransparentWebFragment into web_layout. It reports its height
        // back through updateWebHeight.
        if (getActivity() != null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.web_layout, TransparentWebFragment.newInstance(url, "flight-webview:indexAutosize")).commit();
        }
    }

    private void selectArriveCity(CityWrapper city) {
        try {
            FlightCityListActivity.Params params = new FlightCityListActivity.Params();
            // Mirrors selectDepartCity but uses the arrival title and request code 103.
            params.title = getContext().getString(R.string.trip_flight_city_arrive_title);
            if (city != null) {
                params.cityCode = city.getCityCode();
                params.international = city.isInternational() || homePageData.isInternational;
            }
            startActivityForResult(FlightCityListActivity.buildIntent(params), 103);
        } catch (Exception e) {
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Map<String, Object> stat = new HashMap<>();
        // The flightsource value is null when page data could not be parsed.
        stat.put("flightsource", homePageData != null ? homePageData.argFlightSource : null);
        Statistics.resetPageIdentify("\u524d\u7f6e\u7b5b\u9009\u9875-\u98de\u673a\u7968");
        BusinessInfo businessInfo = new BusinessInfo();
        businessInfo.custom = stat;
        Statistics.getChannel("traffic")
                .writePageTrack(businessInfo);

        // Runs on every resume, so the bottom tip is requested again each time the page comes
        // back.
        BottomTipEvent.sendRequest(createModel(), "HOME_BOTTOM_TIP_REQUEST");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ShareManager.getInstance().release(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored. Each request code builds a HomeSelectEvent whose type
        // tells the listener which field changed: 2 single date, 3 date pair, 0 departure, 1
        // arrival.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                String dateTime = data.getStringExtra("extra_select_date");
                if (!TextUtils.isEmpty(dateTime)) {
                    HomeSelectEvent event = new HomeSelectEvent(2);
                    // The extra is a date string and is turned into epoch milliseconds. An empty
                    // string posts nothing.
                    event.goDate = DateUtils.parseDate(dateTime).getTime();
                    postEvent("HOME_SELECT_DATA_DONE", event);
                }
            } else if (requestCode == 104) {
                HomeSelectEvent event = new HomeSelectEvent(3);

                // Round-trip dates arrive as longs, and a missing extra becomes 0.
                event.goDate = data.getLongExtra("extra_select_go_date", 0);
                event.backDate = data.getLongExtra("extra_select_back_date", 0);

                postEvent("HOME_SELECT_DATA_DONE", event);

            } else if (requestCode == 102) {
                String cityName = data.getStringExtra("flight_city_name");
                String cityCode = data.getStringExtra("flight_city_code");
                String cityPinyin = data.getStringExtra("flight_city_pinyin");
                // Missing foreign flag defaults to false, meaning a domestic city.
                boolean isForeign = data.getBooleanExtra("flight_city_foreign", false);

                CityWrapper startCity = new CityWrapper();
                startCity.setName(cityName);
                startCity.setCityCode(cityCode);
                startCity.setPinyin(cityPinyin);
                startCity.setInternational(isForeign);

                HomeSelectEvent event = new HomeSelectEvent(0);
                event.startCity = startCity;
                postEvent("HOME_SELECT_DATA_DONE", event);

            } else if (requestCode == 103) {
                String cityName = data.getStringExtra("flight_city_name");
                String cityCode = data.getStringExtra("flight_city_code");
                String cityPinyin = data.getStringExtra("flight_city_pinyin");
                boolean isForeign = data.getBooleanExtra("flight_city_foreign", false);

                CityWrapper endCity = new CityWrapper();
                endCity.setName(cityName);
                endCity.setCityCode(cityCode);
                endCity.setPinyin(cityPinyin);
                endCity.setInternational(isForeign);

                HomeSelectEvent event = new HomeSelectEvent(1);
                event.endCity = endCity;
                postEvent("HOME_SELECT_DATA_DONE", event);
            }
        }
    }


    @Override
    protected final RipperModel createModel() {
        // Created on first use and then shared, so blocks built in createBlocks and observers set
        // up in onActivityCreated talk through one model.
        if (ripperModel == null) {
            ripperModel = new RipperModel();
        }
        return ripperModel;
    }

    @Override
    protected final List<ViewGroup> createGroups() {
        // Order here is content group first, then the bottom entrance from the parent fragment.
        List<ViewGroup> list = new LinkedList<>();
        list.add(contentLayout);
        list.add(getBottomEntrance());
        return list;
    }

    @Override
    protected final List<Block> createBlocks(ViewGroup group) {
        List<Block> list = new LinkedList<>();
        // Groups are matched by identity. A group that is neither contentLayout nor the current
        // bottom entrance gets an empty block list.
        if (group == contentLayout) {
            HomeContentBlockModel model = new HomeContentBlockModel(getContext(), getChildFragmentManager(),
                    homePageData);
            list.add(new HomeContentBlock(model, createModel()));
        } else if (group == getBottomEntrance()) {
            HomeBottomBlockModel model = new HomeBottomBlockModel(getContext());
            list.add(new HomeBottomBlock(model, createModel()));
        }
        return list;
    }

    /**
     * Finds the LinearLayout tagged bottom_entrance_flight inside the parent fragment's view.
     * Returns null when there is no parent, the parent has no view yet, or no such tagged view
     * exists.
     */
    private LinearLayout getBottomEntrance() {
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            View view = fragment.getView();
            if (view != null) {
                view = view.findViewWithTag("bottom_entrance_flight");
                if (view != null) {
                    return (LinearLayout) view;
                }
            }
        }
        return null;
    }

    @Override
    public final void onShare() {
        // Forwards the share click to the blocks as HOME_SHARE_DATA_ACTION with no payload.
        postEvent("HOME_SHARE_DATA_ACTION", null);
    }

    @Override
    public final void updateWebHeight(int height, String html) {
        // The height is posted only while this fragment still has a view.
        if (getView() != null) {
            postEvent("HOME_UPDATE_WEB_HEIGHT", height);
        }
    }
}
