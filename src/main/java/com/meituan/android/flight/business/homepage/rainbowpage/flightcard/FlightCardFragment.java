/*
 * Hosts the flight search card as a fragment whose content is built from blocks that all share one
 * event bus. Page data arrives as a JSON string in the arguments and is parsed in onCreate, while
 * an international flag can be pushed in separately through setArguments. After the activity is
 * created, the fragment subscribes to bus events. Selection requests open city lists or calendars
 * for a result, and onActivityResult turns each result into a HOME_SELECT_DATA_DONE event on the
 * same bus. Other events track the card height in dip and report changes to a listener, refresh a
 * cached list background, or show a ticket notes dialog.
 */
package com.meituan.android.flight.business.homepage.rainbowpage.flightcard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.business.calendar.FlightNewGoBackCalendarActivity;
import com.meituan.android.flight.business.calendar.PlaneCalendarActivity;
import com.meituan.android.flight.business.city.FlightCityListActivity;
import com.meituan.android.flight.business.homepage.event.FlightSelectEvent;
import com.meituan.android.flight.business.share.ShareManager;
import com.meituan.android.flight.business.submitorder.dialog.TicketDescDialogFragment;
import com.meituan.android.flight.common.utils.BgImageUtils;
import com.meituan.android.flight.model.bean.CityWrapper;
import com.meituan.android.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.android.flight.model.bean.homepage.TrafficHomePageData;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.EventCenter;
import com.meituan.android.trafficayers.base.ripper.fragment.TrafficContainerFragment;
import com.meituan.android.trafficayers.business.homepage.CardHeightChangedListener;
import com.meituan.android.trafficayers.business.homepage.TrafficHomeCard;
import com.meituan.android.trafficayers.utils.TrafficDateUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;
import java.util.List;

import rx.functions.Action1;

/**
 * Each method begins with a PatchProxy check. When that check reports support, the call is handed
 * to accessDispatch and the body below it is skipped.
 */
public class FlightCardFragment extends TrafficContainerFragment implements TrafficHomeCard {
    /**
     * Static hook passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in dip in onCreate. The height event handlers later overwrite it with the default dip
     * value plus an offset.
     */
    public int cardHeight;
    /**
     * Vertical root built in createContentView. It is the only container that getContainerViews
     * reports and the only one that createBlocks fills.
     */
    private LinearLayout contentContainer;
    /**
     * Parsed in onCreate and may be null. setArguments and onCreate keep its isInternational in
     * step with the field below. It is handed to the content view, and the city list openers read
     * it when no city is given.
     */
    private TrafficHomePageData pageData;
    /**
     * Set by the host. Both height handlers check it for null before notifying, so height events
     * before it is set only update cardHeight.
     */
    private CardHeightChangedListener cardHeightChangedListener;
    /**
     * Starts false. setArguments can change it at any time, and the INIT_INTERNATIONAL argument
     * can change it during parsing. It is passed to the bottom view when the blocks are built.
     */
    private boolean isInternational;
    /**
     * Holds the last dialog found under, or shown with, the tag "ticket desc". showTicketDesc
     * relies on the tag lookup, not on this field, to decide whether to show a new dialog.
     */
    private TicketDescDialogFragment ticketDescDialog;

    /**
     * Only sets the flag to false. Page data and the height are set up later, in onCreate.
     */
    public FlightCardFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff9a2260354a8fdc461efc5c759a7f52", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff9a2260354a8fdc461efc5c759a7f52", new Class[0], Void.TYPE);
        } else {
            this.isInternational = false;
        }
    }

    /**
     * Routes the bundle through the overridden setArguments. A bundle carrying
     * ARG_IS_INTERNATIONAL therefore only sets the flag and is not stored as the arguments.
     */
    public static FlightCardFragment newInstance(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, null, changeQuickRedirect, true, "514c6915665fc842896271361fb47fa6", 4611686018427387904L, new Class[]{Bundle.class}, FlightCardFragment.class)) {
            return (FlightCardFragment) PatchProxy.accessDispatch(new Object[]{bundle}, null, changeQuickRedirect, true, "514c6915665fc842896271361fb47fa6", new Class[]{Bundle.class}, FlightCardFragment.class);
        }
        FlightCardFragment flightCardFragment = new FlightCardFragment();
        flightCardFragment.setArguments(bundle);
        return flightCardFragment;
    }

    /**
     * Replaces any earlier listener. Passing null stops height notifications while cardHeight
     * keeps updating.
     */
    @Override
    public void setCardHeightChangedListener(CardHeightChangedListener listener) {
        this.cardHeightChangedListener = listener;
    }

    @Override
    public int getDefaultCardHeightDip() {
        // Value in dip. onCreate uses it as the first cardHeight.
        return 229;
    }

    /**
     * Returns null when there are no arguments, when "arg_page_data" is absent, or when parsing or
     * the field write throws. On success it also copies INIT_INTERNATIONAL (default the current
     * flag, which setArguments may have set) into the field and into the parsed data.
     */
    private TrafficHomePageData parsePageData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f68298a31c961f5134e1df17f4eea96", 4611686018427387904L, new Class[0], TrafficHomePageData.class)) {
            return (TrafficHomePageData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f68298a31c961f5134e1df17f4eea96", new Class[0], TrafficHomePageData.class);
        } else if (getArguments() == null || getArguments().getString("arg_page_data") == null) {
            return null;
        } else {
            // Read again after the null check, so the string is known to be non-null here.
            String string = getArguments().getString("arg_page_data");
            try {
                // The TypeToken supplies the target type. A malformed string makes fromJson throw,
                // and the catch below turns that into a null result.
                TrafficHomePageData trafficHomePageData = (TrafficHomePageData) new Gson().fromJson(string, new TypeToken<TrafficHomePageData>() {
                }.getType());
                // Example: arguments with INIT_INTERNATIONAL true set the flag to true. Without
                // the key, a true flag set earlier through setArguments is kept.
                this.isInternational = getArguments().getBoolean("INIT_INTERNATIONAL", this.isInternational);
                trafficHomePageData.isInternational = this.isInternational;
                return trafficHomePageData;
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Acts as two entry points. A null bundle, or one without ARG_IS_INTERNATIONAL, is stored
     * through super as usual. A bundle with that key is not stored at all; it only updates the
     * flag, plus the parsed data if that exists. Called with the flag after onCreate, it updates
     * pageData in place. Called before, it leaves parsePageData to copy the flag over.
     */
    @Override // android.support.v4.app.Fragment
    public void setArguments(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "e4531d4d2cde665b6ac07e5cf1fe61a6", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "e4531d4d2cde665b6ac07e5cf1fe61a6", new Class[]{Bundle.class}, Void.TYPE);
        } else if (bundle == null || !bundle.containsKey("ARG_IS_INTERNATIONAL")) {
            super.setArguments(bundle);
        } else {
            this.isInternational = bundle.getBoolean("ARG_IS_INTERNATIONAL", false);
            // pageData is null before onCreate runs or when parsing failed. In that case the flag
            // reaches the data later through parsePageData or onCreate.
            if (this.pageData != null) {
                this.pageData.isInternational = this.isInternational;
            }
        }
    }

    @Override // android.support.v4.app.Fragment
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "d92f4d50c9474c82dba92240aab84432", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "d92f4d50c9474c82dba92240aab84432", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Kept in dip, the same unit the height event handlers use.
        this.cardHeight = getDefaultCardHeightDip();
        // Depends on the arguments stored by setArguments. A null result is kept as is, and it is
        // what createBlocks later passes to the content view.
        this.pageData = parsePageData();
        if (this.pageData != null) {
            this.pageData.isInternational = this.isInternational;
        }
    }

    /**
     * Builds the single root container in code instead of inflating a layout. The blocks created
     * later for this container fill it.
     */
    @Nullable
    public final View createContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "02bf4a436ca10ef9d3ed5d9fa31d8c05", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "02bf4a436ca10ef9d3ed5d9fa31d8c05", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        this.contentContainer = new LinearLayout(getContext());
        // 1 is LinearLayout.VERTICAL.
        this.contentContainer.setOrientation(1);
        // Width is the screen width less 12 dip passed through dp2px, and height -2 is
        // WRAP_CONTENT. Example: a 1080 px screen, with dp2px scaling by density 3, gives 1080 -
        // 36 = 1044 px.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(getContext(), 12.0f), -2);
        // 1 is Gravity.CENTER_HORIZONTAL, so the narrower card sits centred in a FrameLayout
        // parent with equal margins on each side.
        layoutParams.gravity = 1;
        this.contentContainer.setLayoutParams(layoutParams);
        return this.contentContainer;
    }

    /**
     * Registers all bus subscriptions before calling super. They use the lazily created bus from
     * getEventBus, the same instance that createBlocks hands to the blocks.
     */
    @Override // android.support.v4.app.Fragment
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "e0ef21c4b160484e1a5a1383effb12cc", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "e0ef21c4b160484e1a5a1383effb12cc", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // A second redirect check guards only the subscription block. When this check is taken, no
        // subscriptions are made, but super still runs after it.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db2fb537cf41c60c2b9694d76ad9b0fb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db2fb537cf41c60c2b9694d76ad9b0fb", new Class[0], Void.TYPE);
        } else {
            // Selection requests from the blocks. Each handled type opens a picker whose result
            // comes back through onActivityResult with the same type code.
            getEventBus().getObservable("HOME_SELECT_DATA_ACTION", FlightSelectEvent.class).subscribe(new Action1<FlightSelectEvent>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // rx.functions.Action1
                public final void call(FlightSelectEvent event) {
                    if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "6f7011cf98160ed317a3e5e344d5465a", 4611686018427387904L, new Class[]{FlightSelectEvent.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "6f7011cf98160ed317a3e5e344d5465a", new Class[]{FlightSelectEvent.class}, Void.TYPE);
                        return;
                    }
                    // Types 0 to 3 mean departure city, arrival city, single date and go-back
                    // dates, matching the types that onActivityResult posts. Any other type is
                    // ignored.
                    switch (event.type) {
                        case 0:
                            FlightCardFragment.openDepartureCityList(FlightCardFragment.this, event.departCity);
                            return;
                        case 1:
                            FlightCardFragment.openArrivalCityList(FlightCardFragment.this, event.arriveCity);
                            return;
                        case 2:
                            FlightCardFragment.openDateCalendar(FlightCardFragment.this, event);
                            return;
                        case 3:
                            FlightCardFragment.openGobackDateCalendar(FlightCardFragment.this, event);
                            return;
                        default:
                            return;
                    }
                }
            });
            // Background configuration events. The handler decides whether the cached list
            // background needs downloading.
            getEventBus().getObservable("HOME_HOME_BG_CONFIG_ACTION", FlightHomeConfigResult.BgImageInfo.class).subscribe(new Action1<FlightHomeConfigResult.BgImageInfo>() {
                @Override // rx.functions.Action1
                public final void call(FlightHomeConfigResult.BgImageInfo bgImageInfo) {
                    FlightCardFragment.updateListBgImage(FlightCardFragment.this, bgImageInfo);
                }
            });
            // Sets the height to the default plus the offset, in dip. Example: with cardHeight 229
            // and offset 40, the listener gets (229, 269) and cardHeight becomes 269. A second
            // offset of 40 sends nothing, because 269 already matches.
            getEventBus().getObservable("FLIGHT_HEIGHT_OFFSET", Integer.class).subscribe(new Action1<Integer>() {
                @Override // rx.functions.Action1
                public final void call(Integer offset) {
                    // Notifies only on a real change and only when a listener exists. Without a
                    // listener the new height is still stored below, and a listener set later is
                    // not told about that earlier change.
                    if (FlightCardFragment.this.cardHeight != FlightCardFragment.this.getDefaultCardHeightDip() + offset.intValue() && FlightCardFragment.this.cardHeightChangedListener != null) {
                        FlightCardFragment.this.cardHeightChangedListener.onCardHeightChanged(FlightCardFragment.this.cardHeight, FlightCardFragment.this.getDefaultCardHeightDip() + offset.intValue());
                    }
                    // Written every time, so cardHeight always reflects the last offset, whether
                    // or not a listener was told.
                    FlightCardFragment.this.cardHeight = FlightCardFragment.this.getDefaultCardHeightDip() + offset.intValue();
                }
            });
            // Any payload resets the height to the default 229 dip and notifies with equal old and
            // new values, even when the height was already at the default. Example: from 269 it
            // reports (229, 229), not (269, 229).
            getEventBus().getObservable("FLIGHT_HEIGHT_TIPS_OFFSET", Object.class).subscribe(new Action1<Object>() {
                @Override // rx.functions.Action1
                public final void call(Object obj) {
                    FlightCardFragment.this.cardHeight = FlightCardFragment.this.getDefaultCardHeightDip();
                    if (FlightCardFragment.this.cardHeightChangedListener != null) {
                        FlightCardFragment.this.cardHeightChangedListener.onCardHeightChanged(FlightCardFragment.this.cardHeight, FlightCardFragment.this.cardHeight);
                    }
                }
            });
            // Notes requests. showTicketDesc shows at most one dialog under its tag at a time.
            getEventBus().getObservable("HOME_SHOW_TICKET_DESC_ACTION", FlightHomeConfigResult.Note.class).subscribe(new Action1<FlightHomeConfigResult.Note>() {
                @Override // rx.functions.Action1
                public final void call(FlightHomeConfigResult.Note note) {
                    FlightCardFragment.showTicketDesc(FlightCardFragment.this, note);
                }
            });
        }
        super.onActivityCreated(bundle);
    }

    /**
     * Passes the host activity to ShareManager.release after super has torn down the fragment.
     */
    @Override // android.support.v4.app.Fragment
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "13ce618aa76f0123fc69469e45cf5054", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "13ce618aa76f0123fc69469e45cf5054", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        ShareManager.getInstance().release(getActivity());
    }

    /**
     * Turns picker results back into bus events. Only RESULT_OK (-1) is handled, so a cancelled
     * picker posts nothing. Request codes 101, 104, 102 and 103 are the ones used by
     * openDateCalendar, openGobackDateCalendar, openDepartureCityList and openArrivalCityList.
     */
    @Override // android.support.v4.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}, this, changeQuickRedirect, false, "2e9b02d5eb0ad8ffa2e4b4b3ab41bb4c", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}, this, changeQuickRedirect, false, "2e9b02d5eb0ad8ffa2e4b4b3ab41bb4c", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == -1) {
            if (requestCode == 101) {
                // An empty or missing date string posts nothing.
                String selectDate = intent.getStringExtra("extra_select_date");
                if (!TextUtils.isEmpty(selectDate)) {
                    FlightSelectEvent dateEvent = new FlightSelectEvent(2);
                    dateEvent.goDate = TrafficDateUtils.parseDate(selectDate).getTime();
                    postEvent("HOME_SELECT_DATA_DONE", dateEvent);
                }
            } else if (requestCode == 104) {
                FlightSelectEvent goBackEvent = new FlightSelectEvent(3);
                // Missing extras default to 0, so a result without dates still posts an event
                // carrying 0 for each missing date.
                goBackEvent.goDate = intent.getLongExtra("extra_select_go_date", 0L);
                goBackEvent.backDate = intent.getLongExtra("extra_select_back_date", 0L);
                postEvent("HOME_SELECT_DATA_DONE", goBackEvent);
            } else if (requestCode == 102) {
                // The city is rebuilt from separate extras. Missing strings stay null in the
                // wrapper, and a missing flag becomes false.
                String cityName = intent.getStringExtra("ARG_RESULT_NAME");
                String cityCode = intent.getStringExtra("ARG_RESULT_CODE");
                String pinyin = intent.getStringExtra("ARG_RESULT_PINYIN");
                boolean isIntl = intent.getBooleanExtra("ARG_RESULT_IS_INTL", false);
                CityWrapper cityWrapper = new CityWrapper();
                cityWrapper.setName(cityName);
                cityWrapper.setCityCode(cityCode);
                cityWrapper.setPinyin(pinyin);
                cityWrapper.setInternational(isIntl);
                // A type 0 event carries only departCity. The other selection fields keep whatever
                // FlightSelectEvent's constructor gives them.
                FlightSelectEvent departEvent = new FlightSelectEvent(0);
                departEvent.departCity = cityWrapper;
                postEvent("HOME_SELECT_DATA_DONE", departEvent);
            } else if (requestCode == 103) {
                // Reads the same extras as the departure branch, but posts them as a type 1 event
                // with arriveCity set.
                String cityName2 = intent.getStringExtra("ARG_RESULT_NAME");
                String cityCode2 = intent.getStringExtra("ARG_RESULT_CODE");
                String pinyin2 = intent.getStringExtra("ARG_RESULT_PINYIN");
                boolean isIntl2 = intent.getBooleanExtra("ARG_RESULT_IS_INTL", false);
                CityWrapper cityWrapper2 = new CityWrapper();
                cityWrapper2.setName(cityName2);
                cityWrapper2.setCityCode(cityCode2);
                cityWrapper2.setPinyin(pinyin2);
                cityWrapper2.setInternational(isIntl2);
                FlightSelectEvent arriveEvent = new FlightSelectEvent(1);
                arriveEvent.arriveCity = cityWrapper2;
                postEvent("HOME_SELECT_DATA_DONE", arriveEvent);
            }
        }
    }

    /**
     * Lazily creates the event center in the inherited field. The subscriptions and the blocks
     * therefore share one instance, whichever asks for it first.
     */
    public final EventCenter getEventBus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c632b3155c736e4498b8ae23afaf7e9d", 4611686018427387904L, new Class[0], EventCenter.class)) {
            return (EventCenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c632b3155c736e4498b8ae23afaf7e9d", new Class[0], EventCenter.class);
        }
        if (this.eventCenter == null) {
            this.eventCenter = new EventCenter();
        }
        return this.eventCenter;
    }

    /**
     * Builds a fresh one-element list on each call. contentContainer is null until
     * createContentView has run.
     */
    public final List<ViewGroup> getContainerViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62e648f2e23362ac69badf783712d9cb", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62e648f2e23362ac69badf783712d9cb", new Class[0], List.class);
        }
        LinkedList linkedList = new LinkedList();
        linkedList.add(this.contentContainer);
        return linkedList;
    }

    /**
     * For the content container, returns two blocks, content first and then bottom, each wired to
     * the shared bus. Any other container gets an empty list. isInternational is passed to the
     * bottom view by value, so later changes to the field do not reach it through this argument.
     */
    public final List<Block> createBlocks(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "bd555ab9542f2f1c77931d35aef7c724", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "bd555ab9542f2f1c77931d35aef7c724", new Class[]{ViewGroup.class}, List.class);
        }
        LinkedList linkedList = new LinkedList();
        // Compared by reference, so only the exact root built in createContentView gets blocks.
        if (viewGroup == this.contentContainer) {
            linkedList.add(new com.meituan.android.flight.business.homepage.rainbowpage.flightcard.content.FlightContentBlock(new com.meituan.android.flight.business.homepage.rainbowpage.flightcard.content.FlightContentView(getActivity(), getChildFragmentManager(), this.pageData), getEventBus()));
            linkedList.add(new com.meituan.android.flight.business.homepage.rainbowpage.flightcard.bottom.FlightBottomBlock(new com.meituan.android.flight.business.homepage.rainbowpage.flightcard.bottom.FlightBottomView(getContext(), this.isInternational), getEventBus()));
        }
        return linkedList;
    }

    /**
     * Opens the city list for departure with request code 102. A given city supplies the
     * preselected code and the international flag. With no city, the code is empty and the flag
     * comes from pageData. Any exception, including one from a null pageData when no city is
     * given, is printed and nothing opens.
     */
    public static void openDepartureCityList(FlightCardFragment flightCardFragment, CityWrapper cityWrapper) {
        if (PatchProxy.isSupport(new Object[]{cityWrapper}, flightCardFragment, changeQuickRedirect, false, "3e6611dc40d19a77c80012809e81ef19", 4611686018427387904L, new Class[]{CityWrapper.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cityWrapper}, flightCardFragment, changeQuickRedirect, false, "3e6611dc40d19a77c80012809e81ef19", new Class[]{CityWrapper.class}, Void.TYPE);
            return;
        }
        try {
            String cityCode = cityWrapper != null ? cityWrapper.getCityCode() : "";
            boolean isInternational = cityWrapper != null ? cityWrapper.isInternational() : flightCardFragment.pageData.isInternational;
            flightCardFragment.startActivityForResult(FlightCityListActivity.createIntent(cityCode, false, isInternational, true), 102);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like the departure opener, but passes true as the second createIntent argument. It
     * uses request code 103, which onActivityResult turns into an arrival event.
     */
    public static void openArrivalCityList(FlightCardFragment flightCardFragment, CityWrapper cityWrapper) {
        if (PatchProxy.isSupport(new Object[]{cityWrapper}, flightCardFragment, changeQuickRedirect, false, "428f12197e62c09bd5cf0b35466959f2", 4611686018427387904L, new Class[]{CityWrapper.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cityWrapper}, flightCardFragment, changeQuickRedirect, false, "428f12197e62c09bd5cf0b35466959f2", new Class[]{CityWrapper.class}, Void.TYPE);
            return;
        }
        try {
            String cityCode = cityWrapper != null ? cityWrapper.getCityCode() : "";
            boolean isInternational = cityWrapper != null ? cityWrapper.isInternational() : flightCardFragment.pageData.isInternational;
            flightCardFragment.startActivityForResult(FlightCityListActivity.createIntent(cityCode, true, isInternational, true), 103);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateListBgImage(FlightCardFragment flightCardFragment, FlightHomeConfigResult.BgImageInfo bgImageInfo) {
        if (PatchProxy.isSupport(new Object[]{bgImageInfo}, flightCardFragment, changeQuickRedirect, false, "376628b0746e68eefe6bc6f3fa52a7df", 4611686018427387904L, new Class[]{FlightHomeConfigResult.BgImageInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bgImageInfo}, flightCardFragment, changeQuickRedirect, false, "376628b0746e68eefe6bc6f3fa52a7df", new Class[]{FlightHomeConfigResult.BgImageInfo.class}, Void.TYPE);
            return;
        }
        // Only refresh the cached list background when the url is cleared or differs from the stored one
        if (flightCardFragment.getActivity() != null && bgImageInfo != null && (TextUtils.isEmpty(bgImageInfo.getListBgUrl()) || !TextUtils.isEmpty(bgImageInfo.getListBgUrl()) && !bgImageInfo.getListBgUrl().equals(BgImageUtils.getListBgUrl(flightCardFragment.getContext())))) {
            // Example: with stored url A, an incoming A does nothing while an incoming B downloads
            // B. An empty url is also passed through, under the FLIGHT_LIST_BG_TYPE key.
            BgImageUtils.downloadBgImage(flightCardFragment.getContext(), bgImageInfo.getListBgUrl(), "FLIGHT_LIST_BG_TYPE");
        }
    }

    /**
     * Looks the dialog up by tag in the child fragment manager and creates and shows one only when
     * none is found. Repeated requests while a dialog is attached therefore do not stack copies. A
     * new dialog takes the note's content and title.
     */
    public static void showTicketDesc(FlightCardFragment flightCardFragment, FlightHomeConfigResult.Note note) {
        if (PatchProxy.isSupport(new Object[]{note}, flightCardFragment, changeQuickRedirect, false, "1fb504f1def41f627aeacc9f165fbce0", 4611686018427387904L, new Class[]{FlightHomeConfigResult.Note.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{note}, flightCardFragment, changeQuickRedirect, false, "1fb504f1def41f627aeacc9f165fbce0", new Class[]{FlightHomeConfigResult.Note.class}, Void.TYPE);
            return;
        }
        FragmentManager childFragmentManager = flightCardFragment.getChildFragmentManager();
        flightCardFragment.ticketDescDialog = (TicketDescDialogFragment) childFragmentManager.findFragmentByTag("ticket desc");
        if (flightCardFragment.ticketDescDialog == null) {
            flightCardFragment.ticketDescDialog = TicketDescDialogFragment.newInstance(note.getContent(), note.getTitle());
            flightCardFragment.ticketDescDialog.show(childFragmentManager, "ticket desc");
        }
    }

    /**
     * Opens the single-date calendar with request code 101, passing both city codes and goDate
     * formatted by TrafficDateUtils. Both cities must be set. A null city, or any other exception,
     * is swallowed silently and nothing opens.
     */
    static void openDateCalendar(FlightCardFragment flightCardFragment, FlightSelectEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, flightCardFragment, changeQuickRedirect, false, "8c3089309d63d9501a442339b6ae12c8", 4611686018427387904L, new Class[]{FlightSelectEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, flightCardFragment, changeQuickRedirect, false, "8c3089309d63d9501a442339b6ae12c8", new Class[]{FlightSelectEvent.class}, Void.TYPE);
            return;
        }
        try {
            flightCardFragment.startActivityForResult(PlaneCalendarActivity.buildIntent(event.departCity.getCityCode(), event.arriveCity.getCityCode(), TrafficDateUtils.formatDate(event.goDate), null, false, event.isInternational()), 101);
        } catch (Exception e) {
        }
    }

    /**
     * Opens the round-trip calendar with request code 104, passing both city codes plus goDate and
     * backDate as they are. The trip counts as international when either city is, so a domestic
     * departure with an international arrival passes true. Exceptions, including those from null
     * cities, are swallowed and nothing opens.
     */
    static void openGobackDateCalendar(FlightCardFragment flightCardFragment, FlightSelectEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, flightCardFragment, changeQuickRedirect, false, "49f996df22809482063b8fbfc736a228", 4611686018427387904L, new Class[]{FlightSelectEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, flightCardFragment, changeQuickRedirect, false, "49f996df22809482063b8fbfc736a228", new Class[]{FlightSelectEvent.class}, Void.TYPE);
            return;
        }
        try {
            flightCardFragment.startActivityForResult(FlightNewGoBackCalendarActivity.createIntentWithFlags(event.departCity.getCityCode(), event.arriveCity.getCityCode(), event.goDate, event.backDate, false, event.departCity.isInternational() || event.arriveCity.isInternational()), 104);
        } catch (Exception e) {
        }
    }
}
