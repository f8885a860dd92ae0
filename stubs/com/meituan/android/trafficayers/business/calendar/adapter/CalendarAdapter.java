/* Stand-in for the shared travel base library's CalendarAdapter (outside code, not served): the months of a calendar as list rows. */
package com.meituan.android.trafficayers.business.calendar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.business.calendar.adapter.PinnedHeaderAdapter;
import com.meituan.android.trafficayers.business.calendar.CalendarCallbacks;
import com.meituan.android.trafficayers.business.calendar.model.CalendarBaseBusiness;
import com.meituan.android.trafficayers.utils.DateUtils;

import java.util.Calendar;

/**
 * Two rows a month: its title (the pinned section header) and its weeks. Each day cell carries its
 * day-start millis as tag; a day the business allows is clickable and reports to the listeners.
 */
public class CalendarAdapter extends BaseAdapter implements PinnedHeaderAdapter {
    public interface OnDateClickListener {
        void onDateClick(View view, long date);
    }

    private static final int SELECTED = Color.rgb(0x2e, 0xb8, 0xe6);
    private final Context context;
    public CalendarBaseBusiness business;
    public CalendarCallbacks.DateSelectListener dateSelectListener;
    public OnDateClickListener dateClickListener;

    public CalendarAdapter(Context context, CalendarBaseBusiness business) {
        this.context = context;
        this.business = business;
    }

    /** Takes new data; the screen refreshes the list itself. */
    public void updateBusiness(CalendarBaseBusiness business) {
        this.business = business;
    }

    public void setData(CalendarBaseBusiness business) {
        this.business = business;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return business.getMonthCount() * 2;
    }

    @Override
    public Object getItem(int position) {
        return getMonth(position / 2);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position % 2;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public boolean isSectionHeader(int position) {
        return position % 2 == 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        return position / 2;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        TextView title = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        if (title.getLayoutParams() == null) {
            title.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 16, 0, 16);
        title.setBackgroundColor(Color.rgb(0xf4, 0xf4, 0xf4));
        title.setText(DateUtils.getDateFormat("yyyy年M月").format(getMonth(section).getTime()));
        return title;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isSectionHeader(position)) {
            return getSectionHeaderView(position / 2, convertView, parent);
        }
        LinearLayout weeks = new LinearLayout(context);
        weeks.setOrientation(LinearLayout.VERTICAL);
        Calendar day = getMonth(position / 2);
        int month = day.get(Calendar.MONTH);
        day.add(Calendar.DAY_OF_MONTH, 1 - day.get(Calendar.DAY_OF_WEEK));
        while (day.get(Calendar.MONTH) == month || weeks.getChildCount() == 0) {
            LinearLayout week = new LinearLayout(context);
            for (int i = 0; i < 7; i++) {
                week.addView(day.get(Calendar.MONTH) == month ? createDay(day.getTimeInMillis()) : new TextView(context),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            weeks.addView(week);
        }
        return weeks;
    }

    private Calendar getMonth(int index) {
        Calendar month = business.getFirstMonth();
        month.add(Calendar.MONTH, index);
        return month;
    }

    private View createDay(final long date) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 12, 0, 12);
        cell.setTag(date);
        String holiday = business.holidayMap == null ? null : business.holidayMap.get(DateUtils.formatDate(date));
        StringBuilder text = new StringBuilder(TextUtils.isEmpty(holiday) ? String.valueOf(DateUtils.toCalendar(date).get(Calendar.DAY_OF_MONTH)) : holiday);
        final int price = business.getPrice(date);
        if (price >= 0) {
            text.append("\n¥").append(price);
        }
        boolean selected = business.isSelected(date);
        if (selected && !TextUtils.isEmpty(business.tag)) {
            text.append('\n').append(business.tag);
        } else if (!business.isGoTrip && business.goDate > 0 && DateUtils.toDayStart(business.goDate) == date) {
            text.append("\n去程");
        }
        cell.setText(text);
        if (!business.isSelectable(date)) {
            cell.setEnabled(false);
            cell.setTextColor(Color.LTGRAY);
            return cell;
        }
        cell.setTextColor(selected ? Color.WHITE : Color.BLACK);
        if (selected) {
            cell.setBackgroundColor(SELECTED);
        }
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                business.selectedDate = date;
                notifyDataSetChanged();
                if (dateSelectListener != null) {
                    dateSelectListener.onDateSelected(DateUtils.toCalendar(date), Math.max(price, 0));
                }
                if (dateClickListener != null) {
                    dateClickListener.onDateClick(view, date);
                }
            }
        });
        return cell;
    }
}
