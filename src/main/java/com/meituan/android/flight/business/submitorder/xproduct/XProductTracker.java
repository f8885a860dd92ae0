/*
 * A callback contract for reporting a tracking event by its id and name.
 */
package com.meituan.android.flight.business.submitorder.xproduct;

public interface XProductTracker {
    void track(String eventId, String eventName);
}
