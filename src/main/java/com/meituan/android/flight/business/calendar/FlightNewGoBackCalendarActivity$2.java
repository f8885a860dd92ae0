/*
 * Handles a date picked in the round-trip calendar, using the activity, a base calendar date and
 * the shared CalendarBaseBusiness model it was built with. It first turns the picked date into a
 * vertical list position, then branches on whether the outbound date is being chosen. The outbound
 * branch stores the go date, clears the return end of the model, resets and refreshes the
 * calendar, and may reload prices. The return branch stores the back date and refreshes with both
 * ends set. Both branches disable list clicks and start the date animation on the matching date
 * and tag views.
 */
package com.meituan.android.flight.business.calendar;

import android.util.Pair;

import com.meituan.android.flight.R;
import com.meituan.android.trafficayers.business.calendar.CalendarCallbacks;
import com.meituan.android.trafficayers.business.calendar.model.CalendarBaseBusiness;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;

public final class FlightNewGoBackCalendarActivity$2 implements CalendarCallbacks.DateSelectListener {
    //change quicker patch
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FlightNewGoBackCalendarActivity this$0;
    public final CalendarBaseBusiness val$business;
    public final Calendar val$calendarDate;

    public FlightNewGoBackCalendarActivity$2(FlightNewGoBackCalendarActivity this$0, Calendar calendar, CalendarBaseBusiness calendarBaseBusiness) {
        this.this$0 = this$0;
        this.val$calendarDate = calendar;
        this.val$business = calendarBaseBusiness;
    }

    public final void selectDateRefresh(Calendar startDate, double price) {
        if (PatchProxy.isSupport(new Object[]{startDate, new Double(price)}, this, changeQuickRedirect, false, "178089b4b2d47081797d35dcf6d05430", 4611686018427387904L, new Class[]{Calendar.class, Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{startDate, new Double(price)}, this, changeQuickRedirect, false, "178089b4b2d47081797d35dcf6d05430", new Class[]{Calendar.class, Double.TYPE}, Void.TYPE);
            return;
        }
        // getCalendarPosition locates startDate relative to the base date, and getPositionY
        // converts that pair to a y offset within the list.
        Pair<Integer, Integer> calendarPosition = CalendarCallbacks.getCalendarPosition(this.val$calendarDate, startDate);
        int listClickPos = CalendarCallbacks.getPositionY(this.this$0, ((Integer) calendarPosition.first).intValue(), ((Integer) calendarPosition.second).intValue());
        // reload is set only when the new go date differs from the stored one. Picking the stored
        // date again, with the same millisecond value, skips the price reload.
        boolean reload = false;
        if (FlightNewGoBackCalendarActivity.isSelectingGo(this.this$0)) {
            if (FlightNewGoBackCalendarActivity.getGoDate(this.this$0) != startDate.getTimeInMillis()) {
                reload = true;
            }
            FlightNewGoBackCalendarActivity.setGoDate(this.this$0, startDate.getTimeInMillis());
            this.val$business.startTime = FlightNewGoBackCalendarActivity.getGoDate(this.this$0);
            // The return end is cleared, and endLimit is recomputed from the new go date.
            this.val$business.endTime = 0;
            this.val$business.backSelected = false;
            this.val$business.endLimit = FlightNewGoBackCalendarActivity.getEndLimit(this.this$0, FlightNewGoBackCalendarActivity.getGoDate(this.this$0));
            FlightNewGoBackCalendarActivity.getCalendarController(this.this$0).reset();
            FlightNewGoBackCalendarActivity.getCalendarController(this.this$0).update(this.val$business);
            FlightNewGoBackCalendarActivity.getGoDateView(this.this$0).setText(FlightNewGoBackCalendarActivity.formatDate(this.this$0, FlightNewGoBackCalendarActivity.getGoDate(this.this$0), true));
            FlightNewGoBackCalendarActivity.getCalendarListView(this.this$0).setCanClick(false);
            // The offset passed is the row's y minus the list's scroll; for example, listClickPos
            // 900 with scroll 600 gives 300 on screen.
            FlightNewGoBackCalendarActivity.startDateAnimation(this.this$0, listClickPos - FlightNewGoBackCalendarActivity.getCalendarListView(this.this$0).getListScrollY(), startDate, FlightNewGoBackCalendarActivity.getGoDateView(this.this$0), FlightNewGoBackCalendarActivity.getGoTagView(this.this$0));
            // Prices reload only if the go date changed and shouldReloadPrices agrees.
            if (reload && FlightNewGoBackCalendarActivity.shouldReloadPrices(this.this$0)) {
                FlightNewGoBackCalendarActivity.reloadPrices(this.this$0);
                return;
            }
            return;
        }
        // Return branch: the go date is kept, the back date becomes endTime, and the back tag
        // string labels it. The controller is updated without a reset here.
        FlightNewGoBackCalendarActivity.setBackDate(this.this$0, startDate.getTimeInMillis());
        this.val$business.startTime = FlightNewGoBackCalendarActivity.getGoDate(this.this$0);
        this.val$business.endTime = FlightNewGoBackCalendarActivity.getBackDate(this.this$0);
        this.val$business.endLabel = this.this$0.getString(R.string.trip_flight_back_tag);
        FlightNewGoBackCalendarActivity.getCalendarController(this.this$0).update(this.val$business);
        FlightNewGoBackCalendarActivity.getBackDateView(this.this$0).setText(FlightNewGoBackCalendarActivity.formatDate(this.this$0, FlightNewGoBackCalendarActivity.getBackDate(this.this$0), false));
        FlightNewGoBackCalendarActivity.getCalendarListView(this.this$0).setCanClick(false);
        FlightNewGoBackCalendarActivity.startDateAnimation(this.this$0, listClickPos - FlightNewGoBackCalendarActivity.getCalendarListView(this.this$0).getListScrollY(), startDate, FlightNewGoBackCalendarActivity.getBackDateView(this.this$0), FlightNewGoBackCalendarActivity.getBackTagView(this.this$0));
    }
}
