/* Stand-in for the shared travel base library's WeekDayView (outside code, not served): one week-day title cell. */
package com.meituan.android.trafficayers.business.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Title of the index-th week day, Sunday (0) first; the weekend is drawn in orange. */
public class WeekDayView extends TextView {
    private static final String[] NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    public WeekDayView(Context context, int width, int height, int index) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(width, height));
        setGravity(Gravity.CENTER);
        setText(NAMES[index % 7]);
        setTextColor(index % 7 == 0 || index % 7 == 6 ? Color.rgb(0xff, 0x88, 0x00) : Color.WHITE);
    }
}
