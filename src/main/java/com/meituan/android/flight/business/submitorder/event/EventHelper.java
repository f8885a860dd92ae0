package com.meituan.android.flight.business.submitorder.event;

import com.meituan.android.hplus.ripper.model.RipperModel;

/**
 * Posts on a page's whiteboard: a value under its key, or a request that makes the model
 * registered under the key load.
 */
public final class EventHelper {
    private EventHelper() {
    }

    public static void publish(RipperModel bus, String key, Object value) {
        bus.putData(key, value);
    }

    public static void obtainRequestEvent(RipperModel bus, String key) {
        bus.request(key);
    }
}
