/* Stand-in for the hotel ad SDK's ReportData (outside code, not served). */
package com.meituan.android.hotelad.bean;

/** What an ad view reports: which item was shown or tapped (-2 "more", -3 the frame). */
public class ReportData {
    private int position;

    public ReportData(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
