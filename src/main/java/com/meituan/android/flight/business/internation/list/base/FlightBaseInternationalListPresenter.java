/*
 * Holds an international list's search state: the cities, dates and trip type read from the route
 * in attach. It turns that state into list requests whose answers reach the attached fragment on
 * the main thread, and each new search cancels the previous one. A date change from the strip or
 * the calendar resets the page and then searches again. It also builds the date strip from today
 * plus the calendar's prices, loads the search history, and reopens the list activity when the
 * round trip's pattern changes; subclasses supply requestList and may extend buildQuery and
 * fareType.
 */
package com.meituan.android.flight.business.internation.list.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.flight.business.calendar.FlightNewGoBackCalendarActivity;
import com.meituan.android.flight.business.internation.list.FlightINTLListTracker;
import com.meituan.android.flight.business.internation.list.FlightInternationalListActivity;
import com.meituan.android.flight.business.internation.list.bean.FlightINTLHistoryBean;
import com.meituan.android.flight.business.internation.list.bean.FlightINTLHistoryItemBean;
import com.meituan.android.flight.model.bean.FlightCalenderResult;
import com.meituan.android.flight.model.bean.FlightCityQueryInfo;
import com.meituan.android.flight.model.bean.ShowInfo;
import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.flight.model.bean.international.FLightINTLListResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Holds an international list's query (cities, dates, trip type from the route), asks the server
 * for its flights and the date strip's days, and hands the answers to the fragment.
 */
public abstract class FlightBaseInternationalListPresenter {
    /**
     * Days per strip page: the strip starts at 30 days and each "more dates" tap adds 30, so two
     * taps make 90.
     */
    private static final int DATE_PAGE = 30;
    /**
     * Request code of the calendar; onActivityResult reacts only to it.
     */
    static final int REQUEST_CALENDAR = 107;
    public final Context context;
    public final FlightINTLListTracker tracker;
    public final HistoryHandler historyHandler = new HistoryHandler();
    /**
     * Set by attach and read by every callback below, so attach must run before search or any
     * other call.
     */
    protected FlightBaseInternationalListFragment view;
    public FlightCityQueryInfo cityQueryInfo;
    public String forwardDate;
    public String backwardDate;
    public String type;
    private FlightCalenderResult calendarResult;
    private int dateCount = DATE_PAGE;
    /**
     * The running list request, kept so that a newer search or a reset can cancel it before its
     * answer lands.
     */
    private Subscription listSubscription;
    /** The last list shown, whose low-price subscription a later answer replaces. */
    protected FLightINTLListResult listResult;

    public FlightBaseInternationalListPresenter(Context context, FlightINTLListTracker tracker) {
        this.context = context;
        this.tracker = tracker;
    }

    public void attach(FlightBaseInternationalListFragment fragment, Uri uri) {
        this.view = fragment;
        if (uri != null) {
            // Any parameter missing from the uri becomes null here.
            cityQueryInfo = new FlightCityQueryInfo(uri.getQueryParameter("departCode"), uri.getQueryParameter("departName"), uri.getQueryParameter("arriveCode"), uri.getQueryParameter("arriveName"));
            forwardDate = uri.getQueryParameter("forwardDate");
            backwardDate = uri.getQueryParameter("backwardDate");
            type = uri.getQueryParameter("type");
        }
        // Runs even with a null uri, so after attach the outbound date is set, to today when the
        // route gave none.
        if (TextUtils.isEmpty(forwardDate)) {
            forwardDate = TimeUtils.formatDate(TimeUtils.getToday());
        }
    }

    /** The list request's parameters; subclasses add their own. */
    public Map<String, String> buildQuery() {
        Map<String, String> query = new HashMap<>();
        query.put("depart", cityQueryInfo.fromCityCode);
        query.put("arrive", cityQueryInfo.toCityCode);
        query.put("forwardDate", forwardDate);
        // A null return date and a null type are sent as "" and "0" (one-way), so the request
        // carries no null values.
        query.put("backwardDate", backwardDate == null ? "" : backwardDate);
        query.put("type", type == null ? "0" : type);
        // Passenger counts are fixed: one adult and no children.
        query.put("adultNum", "1");
        query.put("childNum", "0");
        return query;
    }

    protected abstract rx.Observable<FLightINTLListResult> requestList(Map<String, String> query);

    public void reset() {
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        // After unsubscribing, the cancelled request's answer is not delivered, and the fragment's
        // flights and stored query are cleared.
        view.showFlights(null, null);
    }

    public void search() {
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        // The toolbar is refilled on every search because a history pick may have changed the
        // cities.
        view.onCityInfoLoaded(cityQueryInfo);
        view.showLoading();
        // This same map later goes to the fragment with the server's queryId added, so the fare
        // page receives exactly this search's parameters.
        final Map<String, String> query = buildQuery();
        listSubscription = requestList(query).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<FLightINTLListResult>() {
            @Override
            public void call(FLightINTLListResult result) {
                // An answer that arrives after the fragment has left is dropped.
                if (!view.isAdded()) {
                    return;
                }
                // Stored and passed to the fragment's hook before the error check, so subclasses
                // see failed answers too.
                listResult = result;
                view.onListResult(result);
                if (result == null || !result.isCodeValid()) {
                    view.showError(result == null ? null : result.getMsg());
                    return;
                }
                // A missing queryId is stored as "" so the map holds no null.
                query.put("queryId", result.getQueryId() == null ? "" : result.getQueryId());
                // Reports zero flights when the server sends no list.
                tracker.trackListShown(result.getFlights() == null ? 0 : result.getFlights().size());
                view.showFlights(result.getFlights(), query);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (view.isAdded()) {
                    // showError(null) shows the generic error text.
                    view.showError(null);
                }
            }
        });
    }

    /** A flight of the list was tapped: its fares. */
    public void onFlightClicked(GoBackFlightInfo flight, Map<String, String> query) {
        view.openFarePage(flight, query);
    }

    /** The date strip's days, with the calendar's prices once known (see updateCalendar). */
    public void requestDatePrices(FlightCalenderResult result) {
        updateCalendar(result);
    }

    public void onDateSelected(long date) {
        selectDate(date);
    }

    /** The type the fare page is opened with for a flight of this list ("0" one-way). */
    public String fareType() {
        return "0";
    }

    /** Opens the round-trip calendar on the list's dates; its answer (REQUEST_CALENDAR) searches again. */
    public void openCalendar() {
        Intent intent = FlightNewGoBackCalendarActivity.createIntentWithFlags(cityQueryInfo.fromCityCode, cityQueryInfo.toCityCode,
                TimeUtils.parseDate(forwardDate).getTime(), TextUtils.isEmpty(backwardDate) ? 0L : TimeUtils.parseDate(backwardDate).getTime(), true, true);
        view.startActivityForResult(intent, REQUEST_CALENDAR);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CALENDAR && resultCode == Activity.RESULT_OK && data != null) {
            forwardDate = TimeUtils.formatDate(data.getLongExtra("extra_select_go_date", 0L));
            long back = data.getLongExtra("extra_select_back_date", 0L);
            // A return date of 0 means none was picked, so the previous return date stays.
            backwardDate = back == 0L ? backwardDate : TimeUtils.formatDate(back);
            // reset clears the old flights and cancels the old request at once, and search then
            // shows loading and asks again.
            reset();
            search();
        }
    }

    /** A round trip's other pattern: choosing each leg on its own list (route type "1") instead of combined offers. */
    public void choosePattern() {
        reopen("1");
    }

    /** Back from choosing each leg to the combined offers (route type "2"). */
    public void switchToCombineMode() {
        reopen("2");
    }

    private void reopen(String listType) {
        // Opens a fresh list activity with the same cities and dates and the new type, then
        // finishes this one, so going back does not return to the old pattern.
        view.startActivity(FlightInternationalListActivity.createIntent(cityQueryInfo, forwardDate, backwardDate, listType));
        view.getActivity().finish();
    }

    public void setCalendarResult(FlightCalenderResult result) {
        this.calendarResult = result;
    }

    /** Rebuilds the date strip: dateCount days from today, prices from the calendar when known. */
    public void updateCalendar(FlightCalenderResult result) {
        // A null result keeps the calendar already held; onMoreDateClick relies on this to
        // lengthen the strip without a new request.
        if (result != null) {
            calendarResult = result;
        }
        Map<String, String> prices = new HashMap<>();
        if (calendarResult != null && calendarResult.getDataList() != null) {
            for (FlightCalenderResult.FlightCalenderBeen day : calendarResult.getDataList()) {
                // Keyed by the day's date text, which must match TimeUtils.formatDate's output for
                // the lookup below to find it.
                prices.put(day.getDate(), day.getPrice());
            }
        }
        long today = TimeUtils.getToday().getTimeInMillis();
        List<ShowInfo> days = new ArrayList<>();
        int selected = 0;
        // With dateCount 30 the strip covers today and the next 29 days; if forwardDate lies
        // outside them, selected stays 0 and today is marked.
        for (int i = 0; i < dateCount; i++) {
            ShowInfo info = new ShowInfo();
            info.date = today + i * TimeUtils.ONE_DAY;
            String date = TimeUtils.formatDate(info.date);
            // The short label is the formatted date from its sixth character on.
            info.showDate = date.substring(5);
            String price = prices.get(date);
            info.isPriceVisible = !TextUtils.isEmpty(price);
            // Prices are cut to whole numbers, so "899.9" becomes 899; days without a price hide
            // it and carry 0.
            info.price = info.isPriceVisible ? (int) Double.parseDouble(price) : 0;
            if (date.equals(forwardDate)) {
                selected = i;
            }
            days.add(info);
        }
        view.showDateList(days, selected);
    }

    public void selectDate(long date) {
        // Only the outbound date changes; the return date stays as it was.
        forwardDate = TimeUtils.formatDate(date);
        reset();
        search();
    }

    /** The "more dates" button lengthens the strip by another page of days. */
    public void onMoreDateClick() {
        dateCount += DATE_PAGE;
        updateCalendar(null);
    }

    public void loadHistory() {
        // Sent with empty parameters; a failure is ignored, so the page stays as it was.
        FlightRetrofit.getInstance(context).getINTLService().getINTLSearchHistory(new HashMap<String, String>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<FlightINTLHistoryBean>() {
            @Override
            public void call(FlightINTLHistoryBean bean) {
                // Dropped when the fragment has left or the answer is null; showHistoryPanel also
                // ignores an empty list.
                if (view.isAdded() && bean != null) {
                    view.showHistoryPanel(bean.userSearchHistory);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    /** Puts a picked history entry's cities and dates into the query. */
    public class HistoryHandler {
        public void handleHistoryItem(FlightINTLHistoryItemBean item) {
            // Only the stored query changes; nothing is requested until a caller runs search.
            cityQueryInfo = new FlightCityQueryInfo(item.dptCityCode, item.dptCityName, item.arrCityCode, item.arrCityName);
            forwardDate = item.dptDate;
            backwardDate = item.retDate;
            // tripType 1 maps to the one-way list ("0"), and any other value to the combined
            // round-trip list ("2").
            type = item.tripType == 1 ? "0" : "2";
        }
    }
}
