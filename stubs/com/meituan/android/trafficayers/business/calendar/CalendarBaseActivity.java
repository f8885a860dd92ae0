/* Stand-in for the shared travel base library's CalendarBaseActivity (outside code, not served): the one-date calendar screen. */
package com.meituan.android.trafficayers.business.calendar;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.business.calendar.adapter.PinnedHeaderListView;
import com.meituan.android.trafficayers.base.activity.TrafficBaseActivity;
import com.meituan.android.trafficayers.business.calendar.adapter.CalendarAdapter;
import com.meituan.android.trafficayers.utils.DateUtils;

/**
 * Reads its intent, shows the tips line, the week-day titles and the months of the subclass's
 * adapter scrolled to the current day's month, then asks the subclass for prices.
 */
public abstract class CalendarBaseActivity extends TrafficBaseActivity {
    protected PinnedHeaderListView pinnedListView;

    public abstract long getCurrentMillis();

    public abstract void parseIntent();

    public abstract CalendarAdapter getCalendarAdapter();

    public abstract void requestCalendarInfo();

    public abstract SpannableString getTipsText();

    public abstract Drawable getTipsIcon();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        parseIntent();
        if (isFinishing()) {
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        SpannableString tips = getTipsText();
        if (!TextUtils.isEmpty(tips)) {
            TextView tipsView = new TextView(this);
            tipsView.setText(tips);
            tipsView.setCompoundDrawablesWithIntrinsicBounds(getTipsIcon(), null, null, null);
            tipsView.setGravity(Gravity.CENTER_VERTICAL);
            root.addView(tipsView);
        }
        LinearLayout week = new LinearLayout(this);
        week.setBackgroundColor(0xff333333);
        int width = getResources().getDisplayMetrics().widthPixels / 7 + 1;
        int height = (int) (30 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < 7; i++) {
            week.addView(new WeekDayView(this, width, height, i));
        }
        root.addView(week);
        pinnedListView = new PinnedHeaderListView(this);
        CalendarAdapter adapter = getCalendarAdapter();
        pinnedListView.setAdapter(adapter);
        root.addView(pinnedListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        long current = getCurrentMillis() > 0 ? getCurrentMillis() : adapter.business.selectedDate;
        if (current > 0) {
            pinnedListView.setSelection(2 * (Integer) CalendarCallbacks.getPosition(adapter.business.getFirstMonth(), DateUtils.toCalendar(current)).first);
        }
        requestCalendarInfo();
    }

    public void refreshData() {
        getCalendarAdapter().notifyDataSetChanged();
    }
}
