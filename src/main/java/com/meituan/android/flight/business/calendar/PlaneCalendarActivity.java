/*
 * Shows a flight date-picker calendar and returns the chosen day to the screen that opened it.
 * Callers start it with buildIntent, whose values parseIntent later reads as query parameters of
 * the intent's data URI, or with buildConfigIntent, which passes a whole JSON-encoded
 * CalendarBaseBusiness plus a tip line as extras. parseIntent fills the shared fields,
 * getCalendarAdapter builds one adapter from them and caches it, and requestCalendarInfo, only
 * when no config was passed, fetches prices and writes them into that same adapter's business.
 * Picking a date sets an OK result carrying price, date text, millis and callback URL, then
 * finishes. Each patched method first offers its call to PatchProxy, which may return a
 * replacement result and skip the body.
 */
package com.meituan.android.flight.business.calendar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.FlightCalenderResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.business.calendar.CalendarBaseActivity;
import com.meituan.android.trafficayers.business.calendar.CalendarCallbacks;
import com.meituan.android.trafficayers.business.calendar.adapter.CalendarAdapter;
import com.meituan.android.trafficayers.business.calendar.model.CalendarBaseBusiness;
import com.meituan.android.trafficayers.common.utils.IntentUtils.IntentBuilder;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PlaneCalendarActivity extends CalendarBaseActivity {
    private static final String canonicalName = PlaneCalendarActivity.class.getCanonicalName();
    /**
     * Checked by the PatchProxy.isSupport calls in this class's own methods, except
     * getCurrentMillis, which has none; the anonymous callbacks below check their own field of the
     * same name instead.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set only from the extra_config_data JSON; when non-null it replaces the default 365-day
     * business and also stops requestCalendarInfo from fetching prices.
     */
    private CalendarBaseBusiness configData;
    private String topTips;
    /**
     * Start of the calendar in epoch millis, parsed from extra_current; it stays 0 when that
     * parameter is missing or empty, and the default business is then built from 0.
     */
    private long currentMillis;
    private String fromDate;
    private String toDate;
    private String callbackUrl;
    private boolean hiddenPrice;
    /**
     * Built lazily once and reused, so the price callback and the base class work on the same
     * adapter and business object.
     */
    private CalendarAdapter calendarAdapter;
    private boolean international;

    public PlaneCalendarActivity() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "844e1ceca43030e4355cc099a800a5c3",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "844e1ceca43030e4355cc099a800a5c3", new Class[0], Void.TYPE);
        } else {
            // Gives getTipsText a non-null value even when parseIntent never reaches its own
            // assignment, for example when reading the extras throws.
            topTips = "";
        }
    }

    public static Intent buildIntent(final String from, final String to, final String current, final
    String callback, final boolean hiddenPrice, final boolean international) {
        if (PatchProxy.isSupport(new Object[]{from, to, current, callback, Byte.valueOf
                (hiddenPrice ? (byte) 1 : (byte) 0), Byte.valueOf(international ? (byte) 1 : (byte) 0)}, null,
                quickRedirect, true, "a3a1b86ad9b87a873c8063885dd509b4", 4611686018427387904L,
                new Class[]{String.class, String.class,
                String.class, String.class, Boolean.TYPE, Boolean.TYPE}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{from, to, current, callback, Byte.valueOf
                    (hiddenPrice ? (byte) 1 : (byte) 0), Byte.valueOf(international ? (byte) 1 : (byte) 0)}, null,
                    quickRedirect, true, "a3a1b86ad9b87a873c8063885dd509b4", new Class[]{String.class, String.class,
                    String.class, String.class, Boolean.TYPE, Boolean.TYPE}, Intent.class);
        } else {
            // parseIntent reads back from, to, current, hiddenPrice, callback and international
            // under these same keys; extra_month_count is handed to the builder but nothing in
            // this class reads it.
            Intent intent = new IntentBuilder("flight/calendar")
                    .put("extra_month_count", 13)
                    .put("extra_from", from)
                    .put("extra_to", to)
                    .put("extra_current", current)
                    .put("extra_is_hidden_price", hiddenPrice)
                    .put("extra_callback", callback)
                    .put("extra_international", international)
                    .build();
            return intent;
        }
    }

    public static Intent buildConfigIntent(CalendarBaseBusiness data, String topTips) {
        if (PatchProxy.isSupport(new Object[]{data, topTips}, null, quickRedirect, true,
                "7c9be2188f55ea3d0207bfdce9de7d5e", 4611686018427387904L,
                new Class[]{CalendarBaseBusiness.class, String.class}, Intent
                .class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{data, topTips}, null, quickRedirect, true,
                    "7c9be2188f55ea3d0207bfdce9de7d5e", new Class[]{CalendarBaseBusiness.class, String.class}, Intent
                            .class);
        } else {
            Intent intent = new IntentBuilder("flight/calendar").build();
            // Serialized with Gson so parseIntent can rebuild an equal CalendarBaseBusiness with
            // fromJson; whatever data holds must therefore survive a Gson round trip.
            intent.putExtra("extra_config_data", new Gson().toJson(data));
            intent.putExtra("extra_top_tips", topTips);
            return intent;
        }
    }

    @Override
    public final long getCurrentMillis() {
        // Returns 0 until parseIntent finds a non-empty extra_current, so callers must run
        // parseIntent first.
        return currentMillis;
    }

    @Override
    public final void parseIntent() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                "8cc2cff456dd2c8aa1ef3de946fe280f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "8cc2cff456dd2c8aa1ef3de946fe280f", new Class[0], Void.TYPE);
        } else {
            // Must run before getCalendarAdapter, because the adapter is built once from
            // configData, currentMillis and hiddenPrice and is never rebuilt.
            Uri uri = getIntent().getData();
            try {
                // Gson returns null for a missing extra, leaving configData null; any exception
                // here is swallowed, so malformed JSON leaves configData null and topTips at the
                // constructor's "".
                configData = new Gson().fromJson(getIntent().getStringExtra
                        ("extra_config_data"), CalendarBaseBusiness.class);
                String topTips = getIntent().getStringExtra("extra_top_tips");
                // Maps null or empty to "" so getTipsText never wraps null.
                this.topTips = TextUtils.isEmpty(topTips) ? "" : topTips;
            } catch (Exception e) {
            }

            if (uri != null) {
                fromDate = uri.getQueryParameter("extra_from");
                toDate = uri.getQueryParameter("extra_to");
                String currentDate = uri.getQueryParameter("extra_current");
                if (!TextUtils.isEmpty(currentDate)) {
                    // Skipped for an empty value, so currentMillis stays 0; otherwise the text
                    // must be in the format DateUtils.parseDate accepts.
                    currentMillis = DateUtils.parseDate(currentDate).getTime();
                }
                callbackUrl = uri.getQueryParameter("extra_callback");
                // Both flags default to false when absent; per Uri.getBooleanQueryParameter,
                // "false" or "0" in any case read as false and any other present value reads as
                // true.
                hiddenPrice = uri.getBooleanQueryParameter("extra_is_hidden_price", false);
                international = uri.getBooleanQueryParameter("extra_international", false);
            } else {
                // Without a data URI the activity closes itself, even when config extras were
                // parsed above.
                finish();
            }
        }
    }

    @Override
    public final CalendarAdapter getCalendarAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                "8c760cca94d5513de9224f4d89156448", 4611686018427387904L, new Class[0], CalendarAdapter.class)) {
            return (CalendarAdapter) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "8c760cca94d5513de9224f4d89156448", new Class[0], CalendarAdapter.class);
        } else {
            // Only the first call builds the adapter; later calls, including the two inside the
            // price callback, get this cached instance.
            if (calendarAdapter == null) {
                final CalendarBaseBusiness business;
                if (configData == null) {
                    // Default business starts at currentMillis and spans 365 days; hiddenPrice
                    // from the URI is passed to configure, while the other configure arguments are
                    // fixed.
                    business = new CalendarBaseBusiness(currentMillis, 365, 0);
                    business.configure(true, hiddenPrice, "", 0L);
                } else {
                    business = configData;
                }
                calendarAdapter = new CalendarAdapter(this, business);
                calendarAdapter.dateSelectListener = new CalendarCallbacks.DateSelectListener() {

                    public ChangeQuickRedirect quickRedirect;

                    @Override
                    public final void onDateSelected(Calendar calendar, double price) {
                        if (PatchProxy.isSupport(new Object[]{calendar, Double.valueOf
                                (price)}, this, quickRedirect, false, "f01dee11cbb0ca08911868c59b10ff04",
                                4611686018427387904L, new Class[]
                                {Calendar.class, Double.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{calendar, Double.valueOf(price)}, this,
                                    quickRedirect, false, "f01dee11cbb0ca08911868c59b10ff04", new Class[]{Calendar
                                            .class, Double.TYPE}, Void.TYPE);
                        } else {
                            AnalyticsUtils.sendEvent("0102100737", getString(R.string.trip_flight_cid_select_calender),
                                    "点击日期");
                            Intent resultIntent = new Intent();
                            // The price is truncated to an int, so 899.6 is returned as 899 and a
                            // negative fraction such as -0.5 as 0.
                            resultIntent.putExtra("extra_select_price", (int) price);
                            // The same instant goes back twice, once as text via
                            // DateUtils.formatDate and once as raw epoch millis, so callers can
                            // use either.
                            resultIntent.putExtra("extra_select_date", DateUtils.formatDate(calendar.getTimeInMillis()));
                            resultIntent.putExtra("extra_select_date_millis", calendar.getTimeInMillis());
                            resultIntent.putExtra("extra_callback", callbackUrl);
                            // The screen closes as soon as a date is picked.
                            PlaneCalendarActivity.this.setResult(Activity.RESULT_OK, resultIntent);
                            PlaneCalendarActivity.this.finish();
                        }
                    }
                };
            }
            return calendarAdapter;
        }
    }

    @Override
    public final void requestCalendarInfo() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "08315f35d2ca354d90ba3a12d7191e34",
                4611686018427387904L, new
                Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "08315f35d2ca354d90ba3a12d7191e34", new Class[0],
                    Void.TYPE);
        } else if (configData == null && !TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
            // Runs only when no config was passed and both from and to are non-empty; otherwise
            // the calendar keeps the adapter's business as built. The international flag goes to
            // the server as "1" or "0", the request runs on the io scheduler, its result arrives
            // on the main thread, and bindLifecycle() is composed into the stream before
            // subscribing.
            FlightRetrofit.getInstance(this).getCalendarInfoRequest(fromDate, toDate, null, -1L, international ? "1" : "0")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindLifecycle())
                    .subscribe(new Action1<FlightCalenderResult>() {
                               public ChangeQuickRedirect quickRedirect;

                               public final void call(FlightCalenderResult flightCalenderResult) {
                                   if (PatchProxy.isSupport(new Object[]{flightCalenderResult}, this,
                                           quickRedirect, false, "a56ec64f01afa555c5d2e9b3b5573533",
                                           4611686018427387904L, new Class[]{FlightCalenderResult.class}, Void.TYPE)) {
                                       PatchProxy.accessDispatch(new Object[]{flightCalenderResult}, this, quickRedirect, false,
                                               "a56ec64f01afa555c5d2e9b3b5573533", new Class[]{FlightCalenderResult.class}, Void.TYPE);
                                   } else if (flightCalenderResult != null) {
                                       // Writes prices into the business the cached adapter
                                       // already holds rather than a copy of it.
                                       CalendarBaseBusiness businessData = getCalendarAdapter().business;
                                       businessData.setPriceData(flightCalenderResult);
                                       // fall back to a full year when the server's day count is out of range
                                       businessData.dayCount = flightCalenderResult.getDataNumber() > 0 && flightCalenderResult
                                               .getDataNumber() <= 365 ? flightCalenderResult.getDataNumber() : 365;
                                       // With the day count bounded (a server count of 200 stays
                                       // 200, while 0 or 400 both become 365), the adapter is told
                                       // to reload the updated business.
                                       getCalendarAdapter().updateBusiness(businessData);
                                       // pinnedListView comes from the base class; when it is
                                       // null, the delayed refresh is skipped and only
                                       // updateBusiness has run.
                                       if (pinnedListView != null) {
                                           // refreshData runs 150 ms later through the list view's
                                           // own message queue, on the main thread, after
                                           // updateBusiness has already been called.
                                           pinnedListView.postDelayed(new Runnable() {
                                               public ChangeQuickRedirect quickRedirect;

                                               @Override
                                               public final void run() {
                                                   if (PatchProxy.isSupport(new Object[0], this,
                                                           quickRedirect, false, "c3d67072860a84b1e5c02eb8b7212156",
                                                           4611686018427387904L, new Class[0], Void.TYPE)) {
                                                       PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                                                               "c3d67072860a84b1e5c02eb8b7212156", new Class[0], Void.TYPE);
                                                   } else {
                                                       refreshData();
                                                   }
                                               }
                                           }, 150L);
                                       }
                                   }
                               }
                           },

                            new Action1<Throwable>() {
                                // A failed request ends here without touching the adapter, so the
                                // calendar keeps its default business without prices.
                                @Override
                                public final void call(Throwable throwable) {
                                }
                            });
        }
    }

    @Override
    public final SpannableString getTipsText() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                "fbefb741a709979fbd863df969833696", 4611686018427387904L, new Class[0], SpannableString.class)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "fbefb741a709979fbd863df969833696", new Class[0], SpannableString.class);
        } else {
            // Wraps the tip text passed through extra_top_tips, or "" when none was given.
            return new SpannableString(topTips);
        }
    }

    @Override
    public final Drawable getTipsIcon() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                "8153468140bbfcd236c16518cb13bfab", 4611686018427387904L, new Class[0], Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "8153468140bbfcd236c16518cb13bfab", new Class[0], Drawable.class);
        } else {
            // The same notice icon is returned whatever the tip text holds, including an empty
            // tip.
            return ContextCompat.getDrawable(this, R.drawable.trip_flight_tips_ic_notice);
        }
    }
}
