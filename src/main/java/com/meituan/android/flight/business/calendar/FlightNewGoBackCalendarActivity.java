/*
 * Runs a two-tab round-trip date picker: the user chooses an outbound date, the same calendar list
 * switches to the return tab limited to days from that date on, and choosing a return date plays a
 * short animation and hands both dates back to the caller. initViews reads every setting from the
 * launch URI's query parameters, builds one CalendarBaseBusiness and CalendarAdapter, and
 * toggleShowGo later rewrites that same business object whenever the tab changes.
 * loadCalendarPrice fetches fares in the background and applyCalendarResult pushes them into the
 * shared business before refreshing the adapter. The static factories build the URI intents that
 * start this screen with different parameter sets. Nearly every method first asks PatchProxy
 * whether to forward the call and, if so, skips its own body.
 */
package com.meituan.android.flight.business.calendar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.common.performance.ListViewOnScrollerListener;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.calendar.adapter.PinnedHeaderListView;
import com.meituan.android.flight.common.utils.FlightUtils;
import com.meituan.android.flight.model.bean.FlightCalenderResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.base.activity.TrafficBaseActivity;
import com.meituan.android.trafficayers.business.calendar.CalendarCallbacks;
import com.meituan.android.trafficayers.business.calendar.WeekDayView;
import com.meituan.android.trafficayers.business.calendar.adapter.CalendarAdapter;
import com.meituan.android.trafficayers.business.calendar.model.CalendarBaseBusiness;
import com.meituan.android.trafficayers.common.utils.IntentUtils;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.NumberUtils;
import com.meituan.android.trafficayers.utils.StatusBarUtils;
import com.meituan.hotel.android.compat.passport.Passport;
import com.meituan.hotel.android.compat.passport.PassportFactory;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Calendar;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FlightNewGoBackCalendarActivity extends TrafficBaseActivity implements View.OnClickListener {
    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call in this class, including from
     * the static factories.
     */
    public static ChangeQuickRedirect patchRedirect;
    private TextView backDateView;
    /**
     * Return date in milliseconds; 0 means none, and updateBackVisibility does nothing until it is
     * positive.
     */
    private long backDate;
    private TextView backView;
    private CalendarAdapter adapter;
    private View leftIndirectView;
    private PinnedHeaderListView listView;
    /**
     * Holds only the international fare request, so a newer international request can cancel the
     * one still in flight.
     */
    private Subscription subscription;
    private String fromKey;
    private TextView goDateView;
    private long goDate;
    private TextView goView;
    private String toKey;
    private String signNo;
    /**
     * Kept in milliseconds and divided by 1000 when sent with the domestic fare request.
     */
    private long departDateRound;
    /**
     * Set by createRoundTripIntent; locks the user on the return tab by disabling the outbound tab
     * in updateTabs.
     */
    private boolean onlyBack;
    /**
     * Not read here; passed back unchanged as extra_js_callback in the result intent.
     */
    private String jsCallback;
    private boolean international;
    private View rightIndirectView;
    /**
     * True while the outbound tab is active; click handling, tab styling and the adapter setup all
     * branch on it.
     */
    private boolean showGo;
    /**
     * When true, fare results are marked as not usable before being given to the calendar.
     */
    private boolean hiddenPrice;
    /**
     * Set once a return date is tapped, so updateBackVisibility shows the picked date instead of
     * the return tag.
     */
    private boolean backSelected;

    /**
     * Defaults apply only until initViews parses the URI, which overwrites showGo and hiddenPrice
     * whenever a URI is present.
     */
    public FlightNewGoBackCalendarActivity() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1aa4a969beb354b72ccba1a84afbe070", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1aa4a969beb354b72ccba1a84afbe070", new Class[0], Void.TYPE);
        } else {
            this.showGo = true;
            this.hiddenPrice = true;
            this.backSelected = false;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // When PatchProxy reports support, accessDispatch runs in place of the body and the method
        // returns; the same check opens most methods below.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "785e0301bbece17d5941c5d31f597cab", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "785e0301bbece17d5941c5d31f597cab", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentLayout(R.layout.trip_flight_activity_go_back_calendar_new);
    }

    /**
     * Needs a data URI on the launch intent; without one the screen finishes at once and nothing
     * is built.
     */
    @Override
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7595bec1501c4170f401143b6646ad33", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7595bec1501c4170f401143b6646ad33", new Class[0], Void.TYPE);
            return;
        }
        super.initViews();
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.trip_flight_theme_color));
        Uri data = getIntent().getData();
        if (data != null) {
            // Boolean.parseBoolean returns false for a missing value, so a URI without show_go
            // opens on the return tab despite the constructor default.
            this.showGo = Boolean.parseBoolean(data.getQueryParameter("show_go"));
            // Missing or unparsable dates fall back to 0, which formatDate turns into an empty
            // string.
            this.goDate = NumberUtils.parseLong(data.getQueryParameter("go_date"), 0L);
            this.backDate = NumberUtils.parseLong(data.getQueryParameter("back_date"), 0L);
            this.fromKey = data.getQueryParameter("key_from");
            this.toKey = data.getQueryParameter("key_to");
            this.signNo = data.getQueryParameter("key_sign_no");
            // Unlike the other flags this uses the platform's getBooleanQueryParameter with false
            // as its default.
            this.hiddenPrice = data.getBooleanQueryParameter("key_hidden_price", false);
            this.departDateRound = NumberUtils.parseLong(data.getQueryParameter("key_depart_date_round"), 0L);
            this.onlyBack = Boolean.parseBoolean(data.getQueryParameter("key_only_back"));
            this.jsCallback = data.getQueryParameter("js_callback");
            this.international = Boolean.parseBoolean(data.getQueryParameter("key_international"));
            LinearLayout weekContainer = (LinearLayout) findViewById(R.id.week_list_container);
            View weekHeader;
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9ff99dfba56d8a022e6dda07b9f7b534", 4611686018427387904L, new Class[0], View.class)) {
                weekHeader = (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9ff99dfba56d8a022e6dda07b9f7b534", new Class[0], View.class);
            } else {
                // Row of seven week-day titles shown above the calendar list
                LinearLayout weekLayout;
                if (PatchProxy.isSupport(new Object[]{new Integer(0)}, this, patchRedirect, false, "f09febd7cf9780a25047aba8a751c7bf", 4611686018427387904L, new Class[]{Integer.TYPE}, LinearLayout.class)) {
                    weekLayout = (LinearLayout) PatchProxy.accessDispatch(new Object[]{new Integer(0)}, this, patchRedirect, false, "f09febd7cf9780a25047aba8a751c7bf", new Class[]{Integer.TYPE}, LinearLayout.class);
                    weekHeader = weekLayout;
                } else {
                    weekLayout = new LinearLayout(this);
                    weekHeader = weekLayout;
                    weekLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    weekLayout.setOrientation(LinearLayout.HORIZONTAL);
                }
                // The black background fills behind the seven cells, whose widths add up to a few
                // pixels more than the screen.
                weekLayout.setBackgroundColor(getResources().getColor(R.color.trip_flight_selector_black));
                for (int i = 0; i < 7; i++) {
                    // Each cell is screen width / 7 plus 1 to cover what integer division drops: a
                    // 1080 px screen gives 155 px cells, 1085 px in all. Height is 30 dp.
                    weekLayout.addView(new WeekDayView(this, DisplayUtils.getScreenWidth(this) / 7 + 1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0f, getResources().getDisplayMetrics()), i));
                }
            }
            // The week header is added before the list is set up, so it sits in
            // week_list_container independent of list scrolling.
            weekContainer.addView(weekHeader);
            this.goDateView = (TextView) findViewById(R.id.go_date);
            this.goView = (TextView) findViewById(R.id.go);
            this.backDateView = (TextView) findViewById(R.id.back_date);
            this.backView = (TextView) findViewById(R.id.back);
            this.leftIndirectView = findViewById(R.id.left_indirect);
            // The two tab areas and the cancel button all route through onClick, which tells them
            // apart by view id.
            findViewById(R.id.left_click_view).setOnClickListener(this);
            this.rightIndirectView = findViewById(R.id.right_indirect);
            findViewById(R.id.right_click_view).setOnClickListener(this);
            findViewById(R.id.flight_calender_cancel).setOnClickListener(this);
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ff4d7207d58e657598d4e69b50e4cea9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ff4d7207d58e657598d4e69b50e4cea9", new Class[0], Void.TYPE);
            } else {
                // updateTabs runs before the list and adapter exist; it touches only the header
                // views found just above.
                updateTabs();
                this.listView = (PinnedHeaderListView) findViewById(R.id.listview);
                // Captured once; date taps earlier than this instant are ignored by the click
                // listener below.
                final Calendar today = DateUtils.getToday();
                String tag;
                long selectedDate;
                // The first selected date comes from the tab that opens first: the outbound date
                // on the go tab, otherwise the return date.
                if (this.showGo) {
                    selectedDate = this.goDate;
                    tag = getString(R.string.trip_flight_go_tag);
                } else {
                    selectedDate = this.backDate;
                    tag = getString(R.string.trip_flight_back_tag);
                }
                // The 360 here matches the fallback day count that applyCalendarResult applies
                // when a fare result gives no usable count.
                CalendarBaseBusiness business = new CalendarBaseBusiness(selectedDate, 360, 0);
                business.configure(true, false, tag, this.goDate);
                this.adapter = new CalendarAdapter(this, business);
                // The single place where a tapped day changes state; it reads showGo at tap time,
                // so the same listener serves both tabs.
                this.adapter.dateClickListener = new CalendarAdapter.OnDateClickListener() {
                    @Override
                    public void onDateClick(View view, long date) {
                        // Rejects days before today, keeping both picked dates on or after the day
                        // the screen opened.
                        if (date < today.getTimeInMillis()) {
                            return;
                        }
                        // An outbound pick stores the date, shows it in the header and moves
                        // straight to the return tab.
                        if (FlightNewGoBackCalendarActivity.this.showGo) {
                            FlightNewGoBackCalendarActivity.this.goDate = date;
                            FlightNewGoBackCalendarActivity.this.goDateView.setText(formatDate(date, true));
                            toggleShowGo();
                            // International return fares are requested for a given outbound date,
                            // so they are fetched again after each outbound pick.
                            if (FlightNewGoBackCalendarActivity.this.international) {
                                loadCalendarPrice();
                            }
                        } else {
                            // A return pick completes the selection; the animation's end listener
                            // calls finishWithResult, so the result is returned only from here.
                            FlightNewGoBackCalendarActivity.this.backDate = date;
                            FlightNewGoBackCalendarActivity.this.backSelected = true;
                            updateBackVisibility(false);
                            // view.getTop() is the tapped cell's top within the list, used as the
                            // vertical start offset of the flying date.
                            animateSelectedDate(view.getTop(), DateUtils.toCalendar(date), FlightNewGoBackCalendarActivity.this.backDateView, FlightNewGoBackCalendarActivity.this.backView);
                        }
                    }
                };
                new ListViewOnScrollerListener().setOnScrollerListener(this.listView);
                this.listView.setAdapter(this.adapter);
                // Shown even on the outbound tab, then hidden a few lines below when showGo is
                // true.
                this.goDateView.setText(formatDate(this.goDate, true));
                // Opening on the return tab repeats the return-tab setup of toggleShowGo: days
                // start at the go date and the list scrolls to the go date's month.
                if (!this.showGo) {
                    Calendar goCalendar = DateUtils.toCalendar(this.goDate);
                    Calendar backCalendar = DateUtils.toCalendar(this.backDate);
                    business.startDate = goCalendar.getTimeInMillis();
                    business.selectedDate = backCalendar.getTimeInMillis();
                    business.ranges = buildRanges(business.startDate);
                    this.adapter.setData(business);
                    scrollToWeek(getMonthPosition());
                } else {
                    // INVISIBLE keeps the go date's space in the header while the outbound tab is
                    // active.
                    this.goDateView.setVisibility(View.INVISIBLE);
                }
            }
            // Fares are requested once on open; the international case asks again after each
            // outbound pick.
            loadCalendarPrice();
            return;
        }
        // Reached only when the launch intent carries no data URI.
        finish();
    }

    // Flies the picked date text from the tapped cell to its place in the header
    private void animateSelectedDate(int offsetY, Calendar calendar, final TextView dateView, final TextView tagView) {
        if (PatchProxy.isSupport(new Object[]{new Integer(offsetY), calendar, dateView, tagView}, this, patchRedirect, false, "62d66389e849c1532b9961b26ab7dceb", 4611686018427387904L, new Class[]{Integer.TYPE, Calendar.class, TextView.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(offsetY), calendar, dateView, tagView}, this, patchRedirect, false, "62d66389e849c1532b9961b26ab7dceb", new Class[]{Integer.TYPE, Calendar.class, TextView.class, TextView.class}, Void.TYPE);
            return;
        }
        // DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday, so this centres dateView
        // over that column. On a 1080 px screen the cell is 154 px, and a Wednesday (4) gives 3.5
        // * 154 = 539 px, less half the view width.
        float startX = (calendar.get(Calendar.DAY_OF_WEEK) - 1 + 0.5f) * (DisplayUtils.getScreenWidth(this) / 7) - dateView.getWidth() / 2;
        // startY is a fixed 103 dp from DisplayUtils.dp2px plus the tapped cell's top, placing the
        // start point on that cell's row below the header.
        float startY = (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a9ffa0c4381b39380dcf1e59dabb8ca6", 4611686018427387904L, new Class[0], Integer.TYPE)
                ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a9ffa0c4381b39380dcf1e59dabb8ca6", new Class[0], Integer.TYPE)).intValue()
                : DisplayUtils.dp2px(this, 103.0f)) + offsetY;
        AnimatorSet animatorSet;
        if (PatchProxy.isSupport(new Object[]{Float.valueOf(startX), Float.valueOf(startY), dateView}, this, patchRedirect, false, "1491e5b1a68d5e8770d982529737bddb", 4611686018427387904L, new Class[]{Float.TYPE, Float.TYPE, TextView.class}, AnimatorSet.class)) {
            animatorSet = (AnimatorSet) PatchProxy.accessDispatch(new Object[]{Float.valueOf(startX), Float.valueOf(startY), dateView}, this, patchRedirect, false, "1491e5b1a68d5e8770d982529737bddb", new Class[]{Float.TYPE, Float.TYPE, TextView.class}, AnimatorSet.class);
        } else {
            animatorSet = new AnimatorSet();
            // Each property animates from the computed start to the view's current position, so
            // the date lands where the layout already put it while fading in from 0.1 to full
            // alpha.
            animatorSet.playTogether(ObjectAnimator.ofFloat(dateView, "x", new float[]{startX, dateView.getX()}), ObjectAnimator.ofFloat(dateView, "y", new float[]{startY, dateView.getY()}), ObjectAnimator.ofFloat(dateView, "alpha", new float[]{0.1f, 1.0f}));
        }
        ObjectAnimator scrollAnimator;
        if (PatchProxy.isSupport(new Object[]{tagView}, this, patchRedirect, false, "f30210fd2312a3ef41d2e5ddce2ed7fa", 4611686018427387904L, new Class[]{TextView.class}, ObjectAnimator.class)) {
            scrollAnimator = (ObjectAnimator) PatchProxy.accessDispatch(new Object[]{tagView}, this, patchRedirect, false, "f30210fd2312a3ef41d2e5ddce2ed7fa", new Class[]{TextView.class}, ObjectAnimator.class);
        } else {
            // Scrolls the return tag up by half its height; the end listener resets scrollY to 0
            // so the tag is back in place afterwards.
            scrollAnimator = ObjectAnimator.ofInt(tagView, "scrollY", new int[]{tagView.getHeight() / 2});
            scrollAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    tagView.setScrollY(0);
                }
            });
        }
        // Adds the tag scroll to the same set, so all four animators start together and share the
        // 500 ms duration.
        animatorSet.playTogether(new Animator[]{scrollAnimator});
        animatorSet.setDuration(500L);
        // On end, alpha and visibility are forced to their final values before the result is
        // returned and the screen closes.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                dateView.setAlpha(1.0f);
                dateView.setVisibility(View.VISIBLE);
                finishWithResult();
            }
        });
        animatorSet.start();
    }

    /**
     * The left tab returns to the outbound tab only from the return tab, and the right tab opens
     * the return tab only after an outbound date exists.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "e022e0818d0619c8c370c256602bfb6d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "e022e0818d0619c8c370c256602bfb6d", new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() == R.id.flight_calender_cancel) {
            finish();
        } else if (view.getId() == R.id.left_click_view) {
            if (!this.showGo) {
                toggleShowGo();
            }
        } else if (view.getId() == R.id.right_click_view && this.showGo && this.goDate > 0) {
            toggleShowGo();
        }
    }

    /**
     * Flips the active tab and rewrites the shared adapter business to match; the header, scroll
     * position and calendar data all change together.
     */
    private void toggleShowGo() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "66beb3e385fe948e560e70085c650cdf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "66beb3e385fe948e560e70085c650cdf", new Class[0], Void.TYPE);
            return;
        }
        this.showGo = !this.showGo;
        updateTabs();
        if (this.showGo) {
            // Outbound always scrolls to the top; return scrolls to the month holding the outbound
            // date.
            scrollToWeek(0);
        } else {
            scrollToWeek(getMonthPosition());
        }
        CalendarBaseBusiness calendarBaseBusiness = this.adapter.business;
        // Highlighted days from the previous tab are cleared before the new selection is set.
        calendarBaseBusiness.getSelectedDays().clear();
        if (this.showGo) {
            // Outbound mode clears startDate and ranges, so no lower limit comes from a chosen
            // date.
            calendarBaseBusiness.selectedDate = this.goDate;
            calendarBaseBusiness.startDate = 0L;
            calendarBaseBusiness.tag = getString(R.string.trip_flight_go_tag);
            calendarBaseBusiness.isGoTrip = true;
            calendarBaseBusiness.ranges = null;
        } else {
            // Return mode starts the days at the go date and adds a range from that day's start; a
            // 0 backDate leaves nothing selected.
            calendarBaseBusiness.selectedDate = this.backDate;
            calendarBaseBusiness.startDate = this.goDate;
            calendarBaseBusiness.tag = getString(R.string.trip_flight_back_tag);
            calendarBaseBusiness.isGoTrip = false;
            calendarBaseBusiness.ranges = buildRanges(this.goDate);
        }
        // setData is called after the business fields change, so the adapter redraws with the new
        // tab's settings.
        this.adapter.setData(calendarBaseBusiness);
    }

    /**
     * Because the selection is posted, it runs after the current call returns, including the
     * setData that follows in toggleShowGo.
     */
    private void scrollToWeek(final int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, patchRedirect, false, "b2468e513fafc3a43144906df5f85d76", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, patchRedirect, false, "b2468e513fafc3a43144906df5f85d76", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.listView.post(new Runnable() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0eb89048aae1e022d2f1b5f5173dea99", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0eb89048aae1e022d2f1b5f5173dea99", new Class[0], Void.TYPE);
                        return;
                    }
                    FlightNewGoBackCalendarActivity.this.listView.requestFocusFromTouch();
                    // The index is doubled before selection, so index 3 selects list row 6 and
                    // index 0 the first row.
                    FlightNewGoBackCalendarActivity.this.listView.setSelection(index * 2);
                }
            });
        }
    }

    /**
     * Returns a one-element list whose range starts at the start of the given day, with -1 as its
     * second bound.
     */
    private ArrayList<CalendarBaseBusiness.CalendarRange> buildRanges(long date) {
        ArrayList<CalendarBaseBusiness.CalendarRange> arrayList;
        if (PatchProxy.isSupport(new Object[]{new Long(date)}, this, patchRedirect, false, "6f86bce4b4a0fa65dbf8dc6e4e40ad28", 4611686018427387904L, new Class[]{Long.TYPE}, ArrayList.class)) {
            arrayList = (ArrayList) PatchProxy.accessDispatch(new Object[]{new Long(date)}, this, patchRedirect, false, "6f86bce4b4a0fa65dbf8dc6e4e40ad28", new Class[]{Long.TYPE}, ArrayList.class);
        } else {
            arrayList = new ArrayList<>();
            arrayList.add(new CalendarBaseBusiness.CalendarRange(DateUtils.toDayStart(date), -1L));
        }
        return arrayList;
    }

    private void updateTabs() {
        // These hold platform visibility values: 8 is GONE, 4 is INVISIBLE and 0 is VISIBLE.
        int goDateVisibility = 8;
        int rightIndirectVisibility = 4;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "19e6823b1ad166e9a6ce55bc08702ac3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "19e6823b1ad166e9a6ce55bc08702ac3", new Class[0], Void.TYPE);
            return;
        }
        // The outbound tab shows the go tag and hides the go date; the return tab does the reverse.
        this.goView.setVisibility(this.showGo ? View.VISIBLE : View.GONE);
        this.goView.setTextColor(this.showGo ? getResources().getColor(R.color.trip_flight_theme_color) : getResources().getColor(R.color.white));
        this.goDateView.setTextColor(this.showGo ? getResources().getColor(R.color.trip_flight_theme_color) : getResources().getColor(R.color.white));
        if (!this.showGo) {
            goDateVisibility = 0;
        }
        this.goDateView.setVisibility(goDateVisibility);
        this.backView.setTextColor(this.showGo ? getResources().getColor(R.color.white) : getResources().getColor(R.color.trip_flight_theme_color));
        this.backDateView.setTextColor(this.showGo ? getResources().getColor(R.color.white) : getResources().getColor(R.color.trip_flight_theme_color));
        // Called after the colours are set so the return tag and date visibility follow the new
        // tab.
        updateBackVisibility(false);
        // Only one of the two indicator views is visible: the left on the outbound tab, the right
        // on the return tab.
        this.leftIndirectView.setVisibility(this.showGo ? View.VISIBLE : View.INVISIBLE);
        if (!this.showGo) {
            rightIndirectVisibility = 0;
        }
        this.rightIndirectView.setVisibility(rightIndirectVisibility);
        // In return-only mode the outbound tab stays disabled and greyed on every call, not just
        // the first.
        if (this.onlyBack) {
            findViewById(R.id.left_click_view).setEnabled(false);
            this.goDateView.setTextColor(getResources().getColor(R.color.trip_flight_calendar_disable_stage));
            ((GradientDrawable) findViewById(R.id.tab_layout).getBackground()).setStroke(DisplayUtils.dp2px(getApplicationContext(), 0.5f), getResources().getColor(R.color.trip_flight_calendar_disable_stage));
            // Runs after the call above with true, so in return-only mode this layout's visibility
            // rules win.
            updateBackVisibility(true);
            return;
        }
        findViewById(R.id.left_click_view).setEnabled(true);
    }

    /**
     * With true, the return date shows only on the return tab; with false, it shows on the
     * outbound tab or once a return date is picked, and the return tag shows otherwise.
     */
    private void updateBackVisibility(boolean onlyBackLayout) {
        int backDateVisibility = 4;
        if (PatchProxy.isSupport(new Object[]{new Byte(onlyBackLayout ? (byte) 1 : 0)}, this, patchRedirect, false, "2627ee6757ab0d6083db39ab0d4a2ba2", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(onlyBackLayout ? (byte) 1 : 0)}, this, patchRedirect, false, "2627ee6757ab0d6083db39ab0d4a2ba2", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.backDate > 0) {
            if (onlyBackLayout) {
                this.backView.setVisibility(this.showGo ? View.VISIBLE : View.INVISIBLE);
                if (!this.showGo) {
                    backDateVisibility = 0;
                }
                this.backDateView.setVisibility(backDateVisibility);
            } else {
                // The tag and date are always opposite: whenever the date is VISIBLE the tag is
                // INVISIBLE, and the reverse.
                this.backView.setVisibility((this.showGo || this.backSelected) ? View.INVISIBLE : View.VISIBLE);
                if (this.showGo || this.backSelected) {
                    backDateVisibility = 0;
                }
                this.backDateView.setVisibility(backDateVisibility);
            }
            // The text is refreshed on every call, so a newly picked return date shows even while
            // the animation runs.
            this.backDateView.setText(formatDate(this.backDate, false));
        }
    }

    /**
     * Builds a header label: an outbound or return prefix, the month and day in M-d form, then
     * DateUtils' week text.
     */
    private String formatDate(long date, boolean outbound) {
        if (PatchProxy.isSupport(new Object[]{new Long(date), new Byte(outbound ? (byte) 1 : 0)}, this, patchRedirect, false, "50f24428655834d786962c408bcc987b", 4611686018427387904L, new Class[]{Long.TYPE, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(date), new Byte(outbound ? (byte) 1 : 0)}, this, patchRedirect, false, "50f24428655834d786962c408bcc987b", new Class[]{Long.TYPE, Boolean.TYPE}, String.class);
        } else if (date == 0) {
            return "";
        } else {
            // An outbound date on 5 March gives the outbound prefix, then 3-5, then the week text,
            // with single spaces between.
            return (outbound ? "去程:" : "返程:") + " " + DateUtils.getDateFormat("M-d").format(Long.valueOf(date)) + " " + DateUtils.getWeekText(date, false);
        }
    }

    /**
     * Uses the first element of CalendarCallbacks.getPosition for today and the go date;
     * scrollToWeek receives it as the list index.
     */
    private int getMonthPosition() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "969f9e7a5abe85b67fe151a11c10f186", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "969f9e7a5abe85b67fe151a11c10f186", new Class[0], Integer.TYPE)).intValue();
        }
        return CalendarCallbacks.getPosition(DateUtils.getToday(), DateUtils.toCalendar(this.goDate)).first.intValue();
    }

    /**
     * The international branch requests return-direction fares for the chosen outbound date; the
     * domestic branch requests the route calendar with the sign number and round departure time.
     */
    private void loadCalendarPrice() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1c7eaed058df666589d62a765b3cc732", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1c7eaed058df666589d62a765b3cc732", new Class[0], Void.TYPE);
        } else if (this.international) {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c5d4d9e4d7fd268ad668a68132b182d6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c5d4d9e4d7fd268ad668a68132b182d6", new Class[0], Void.TYPE);
                return;
            }
            // Cancelling an active earlier request keeps a slow reply for an older outbound date
            // from overwriting newer fares.
            if (this.subscription != null && !this.subscription.isUnsubscribed()) {
                this.subscription.unsubscribe();
            }
            String goDateText = DateUtils.formatDate(this.goDate);
            // A logged-out user sends empty token and user id strings instead of skipping the
            // request.
            Passport passport = PassportFactory.getPassport(this);
            String token;
            String userId;
            if (passport.isLogin(this)) {
                token = passport.getToken(this);
                userId = String.valueOf(passport.getUserId(this));
            } else {
                token = "";
                userId = "";
            }
            // Work runs on the IO scheduler and results arrive on the main thread; an error
            // becomes a null result, which applyCalendarResult ignores.
            this.subscription = FlightRetrofit.getInstance(this).getBackwardLowPriceCalendar(this.fromKey, this.toKey, goDateText, "1", token, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindLifecycle()).subscribe(result -> applyCalendarResult(result, false), throwable -> applyCalendarResult(null, false));
        } else if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a251cc3c4e04d7b8be8fe9e8921103ce", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a251cc3c4e04d7b8be8fe9e8921103ce", new Class[0], Void.TYPE);
        } else {
            // departDateRound is sent in seconds: 86,400,000 ms becomes 86,400. The reply goes
            // through the same handler as the international one.
            FlightRetrofit.getInstance(this).getCalendarInfoRequest(this.fromKey, this.toKey, this.signNo, this.departDateRound / 1000, this.international ? "1" : "0").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindLifecycle()).subscribe(result -> applyCalendarResult(result, false), throwable -> applyCalendarResult(null, false));
        }
    }

    /**
     * Every caller passes false for z, so the price-unusable flag ends up equal to hiddenPrice.
     */
    private void applyCalendarResult(FlightCalenderResult flightCalenderResult, boolean z) {
        if (PatchProxy.isSupport(new Object[]{flightCalenderResult, new Byte(z ? (byte) 1 : 0)}, this, patchRedirect, false, "232aac66f54bf9574fba8420288465cd", 4611686018427387904L, new Class[]{FlightCalenderResult.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightCalenderResult, new Byte(z ? (byte) 1 : 0)}, this, patchRedirect, false, "232aac66f54bf9574fba8420288465cd", new Class[]{FlightCalenderResult.class, Boolean.TYPE}, Void.TYPE);
        } else if (flightCalenderResult != null) {
            // The flag is true only when z is false and hiddenPrice is true; with hiddenPrice
            // false the prices stay usable.
            if (z || !this.hiddenPrice) {
                z = false;
            } else {
                z = true;
            }
            flightCalenderResult.setPriceNotCanUse(z);
            CalendarBaseBusiness calendarBaseBusiness = this.adapter.business;
            calendarBaseBusiness.setPriceData(flightCalenderResult);
            // The day count is kept within 1 to 360: a count of 90 stays 90, while 0, a negative
            // value or 400 becomes 360.
            if (flightCalenderResult.getDataNumber() <= 0 || flightCalenderResult.getDataNumber() > 360) {
                calendarBaseBusiness.dayCount = 360;
            } else {
                calendarBaseBusiness.dayCount = flightCalenderResult.getDataNumber();
            }
            this.adapter.setData(calendarBaseBusiness);
        }
    }

    /**
     * Static forwarder taking the activity as its first argument; it only calls the instance
     * method.
     */
    static void applyCalendarResult(FlightNewGoBackCalendarActivity activity, FlightCalenderResult result, boolean priceNotCanUse) {
        activity.applyCalendarResult(result, priceNotCanUse);
    }

    /**
     * Logs both dates, returns them with the JS callback name under RESULT_OK, and closes the
     * screen.
     */
    private void finishWithResult() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1bdd00584850822137fdc17b1fe6e38f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1bdd00584850822137fdc17b1fe6e38f", new Class[0], Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c942e3504eee49b19e0a0eda35b584ee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c942e3504eee49b19e0a0eda35b584ee", new Class[0], Void.TYPE);
        } else {
            // Logs each date both formatted and as raw milliseconds, followed by a fixed message.
            FlightUtils.log(FlightNewGoBackCalendarActivity.class, DateUtils.formatDate(this.goDate), DateUtils.formatDate(this.backDate), this.goDate, this.backDate, "用户选择日历结束");
        }
        // The caller reads both dates in milliseconds plus the JS callback name it passed in.
        Intent intent = new Intent();
        intent.putExtra("extra_select_go_date", this.goDate);
        intent.putExtra("extra_select_back_date", this.backDate);
        intent.putExtra("extra_js_callback", this.jsCallback);
        // The result is set before finish so the caller receives it.
        setResult(RESULT_OK, intent);
        finish();
        Transformer.activity_overridePendingTransition(this, 0, 0);
    }

    /**
     * Builds a launch intent with empty route keys, both dates 0 and the outbound tab first,
     * carrying only the JS callback name.
     */
    public static Intent createIntent(String jsCallback) {
        if (PatchProxy.isSupport(new Object[]{jsCallback}, null, patchRedirect, true, "21569101d7256294076cc1be04cd0a9d", 4611686018427387904L, new Class[]{String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{jsCallback}, null, patchRedirect, true, "21569101d7256294076cc1be04cd0a9d", new Class[]{String.class}, Intent.class);
        }
        if (PatchProxy.isSupport(new Object[]{"", "", new Long(0L), new Long(0L), new Byte((byte) 1), jsCallback}, null, patchRedirect, true, "46d02de62c3606f409507d4ca26e81ee", 4611686018427387904L, new Class[]{String.class, String.class, Long.TYPE, Long.TYPE, Boolean.TYPE, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{"", "", new Long(0L), new Long(0L), new Byte((byte) 1), jsCallback}, null, patchRedirect, true, "46d02de62c3606f409507d4ca26e81ee", new Class[]{String.class, String.class, Long.TYPE, Long.TYPE, Boolean.TYPE, String.class}, Intent.class);
        }
        // All intents here target the same traffic/goback/calendar route and pass every setting as
        // a query parameter that initViews reads back.
        return new IntentUtils.IntentBuilder("traffic/goback/calendar").appendParam("key_from", "").appendParam("key_to", "").appendParam("go_date", Long.valueOf(0L)).appendParam("back_date", Long.valueOf(0L)).appendParam("show_go", Boolean.valueOf(true)).appendParam("js_callback", jsCallback).build();
    }

    /**
     * Adds key_international but no sign number, round departure time or hidden-price flag, so
     * key_hidden_price defaults to false and prices show.
     */
    public static Intent createIntentWithFlags(String from, String to, long goDate, long backDate, boolean showGo, boolean international) {
        if (PatchProxy.isSupport(new Object[]{from, to, new Long(goDate), new Long(backDate), new Byte(showGo ? (byte) 1 : 0), new Byte(international ? (byte) 1 : 0)}, null, patchRedirect, true, "079d25a6e866b2e8ab41c618b5ff48cc", 4611686018427387904L, new Class[]{String.class, String.class, Long.TYPE, Long.TYPE, Boolean.TYPE, Boolean.TYPE}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{from, to, new Long(goDate), new Long(backDate), new Byte(showGo ? (byte) 1 : 0), new Byte(international ? (byte) 1 : 0)}, null, patchRedirect, true, "079d25a6e866b2e8ab41c618b5ff48cc", new Class[]{String.class, String.class, Long.TYPE, Long.TYPE, Boolean.TYPE, Boolean.TYPE}, Intent.class);
        }
        return new IntentUtils.IntentBuilder("traffic/goback/calendar").appendParam("key_from", from).appendParam("key_to", to).appendParam("go_date", Long.valueOf(goDate)).appendParam("back_date", Long.valueOf(backDate)).appendParam("show_go", Boolean.valueOf(showGo)).appendParam("key_international", Boolean.valueOf(international)).build();
    }

    // Always opens on the outbound tab of a domestic calendar, whatever the last argument says
    public static Intent createIntentWithDates(String from, String to, long goDate, long backDate, boolean showGo) {
        if (PatchProxy.isSupport(new Object[]{from, to, new Long(goDate), new Long(backDate), new Byte((byte) 1)}, null, patchRedirect, true, "15981bfe695e9083763b6b3b8885c580", 4611686018427387904L, new Class[]{String.class, String.class, Long.TYPE, Long.TYPE, Boolean.TYPE}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{from, to, new Long(goDate), new Long(backDate), new Byte((byte) 1)}, null, patchRedirect, true, "15981bfe695e9083763b6b3b8885c580", new Class[]{String.class, String.class, Long.TYPE, Long.TYPE, Boolean.TYPE}, Intent.class);
        }
        return createIntentWithFlags(from, to, goDate, backDate, true, false);
    }

    /**
     * Delegates to createRoundTripIntent with an empty sign number, a 0 round departure time and
     * prices hidden.
     */
    public static Intent createIntentBasic(String from, String to, long goDate, long backDate) {
        if (PatchProxy.isSupport(new Object[]{from, to, new Long(goDate), new Long(backDate)}, null, patchRedirect, true, "82069eefee33f44826130b8dee787d76", 4611686018427387904L, new Class[]{String.class, String.class, Long.TYPE, Long.TYPE}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{from, to, new Long(goDate), new Long(backDate)}, null, patchRedirect, true, "82069eefee33f44826130b8dee787d76", new Class[]{String.class, String.class, Long.TYPE, Long.TYPE}, Intent.class);
        }
        return createRoundTripIntent(from, to, goDate, backDate, "", 0L, true);
    }

    /**
     * Opens on the return tab in return-only mode, so the outbound tab cannot be selected and only
     * the return date can change.
     */
    public static Intent createRoundTripIntent(String from, String to, long goDate, long backDate, String signNo, long departDateRound, boolean hiddenPrice) {
        if (PatchProxy.isSupport(new Object[]{from, to, new Long(goDate), new Long(backDate), signNo, new Long(departDateRound), new Byte(hiddenPrice ? (byte) 1 : 0)}, null, patchRedirect, true, "65c4c438c9fc87cebea9f019ff001339", 4611686018427387904L, new Class[]{String.class, String.class, Long.TYPE, Long.TYPE, String.class, Long.TYPE, Boolean.TYPE}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{from, to, new Long(goDate), new Long(backDate), signNo, new Long(departDateRound), new Byte(hiddenPrice ? (byte) 1 : 0)}, null, patchRedirect, true, "65c4c438c9fc87cebea9f019ff001339", new Class[]{String.class, String.class, Long.TYPE, Long.TYPE, String.class, Long.TYPE, Boolean.TYPE}, Intent.class);
        }
        // show_go is written as false and key_only_back as true, whatever the other arguments are.
        return new IntentUtils.IntentBuilder("traffic/goback/calendar").appendParam("key_from", from).appendParam("key_to", to).appendParam("go_date", Long.valueOf(goDate)).appendParam("back_date", Long.valueOf(backDate)).appendParam("key_sign_no", signNo).appendParam("key_depart_date_round", Long.valueOf(departDateRound)).appendParam("show_go", Boolean.valueOf(false)).appendParam("key_hidden_price", Boolean.valueOf(hiddenPrice)).appendParam("key_only_back", Boolean.valueOf(true)).build();
    }
}
