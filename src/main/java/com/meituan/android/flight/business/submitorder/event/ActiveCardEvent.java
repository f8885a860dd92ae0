package com.meituan.android.flight.business.submitorder.event;

import android.support.annotation.Keep;

/**
 * A coupon (type 0) or activity (type 1) the user picked, by id; passed between pages as JSON.
 */
@Keep
public class ActiveCardEvent {
    public String id;
    public int type;

    public ActiveCardEvent(String id, int type) {
        this.id = id;
        this.type = type;
    }
}
