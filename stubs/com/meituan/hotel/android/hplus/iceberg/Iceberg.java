/* Stand-in for the hotel platform's Iceberg view-tracking library (outside code, not served). */
package com.meituan.hotel.android.hplus.iceberg;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps, per view, the tracking info the pages attach (bid, cid, channel, event kind and a key);
 * nothing is reported anywhere.
 */
public final class Iceberg {
    private static final Map<View, TrackInfo> INFOS = new WeakHashMap<>();

    private Iceberg() {
    }

    /** The tracking info of view, created empty on first use. */
    public static synchronized TrackInfo getTrackInfo(View view) {
        TrackInfo info = INFOS.get(view);
        if (info == null) {
            info = new TrackInfo();
            INFOS.put(view, info);
        }
        return info;
    }

    public static TrackInfo with(View view) {
        return getTrackInfo(view);
    }

    public static TrackInfo bindView(View view) {
        return getTrackInfo(view);
    }

    public static TrackInfo clickEvent(View view) {
        return getTrackInfo(view).event("click");
    }

    public static TrackInfo viewEvent(View view) {
        return getTrackInfo(view).event("view");
    }

    public static void setTrackKey(View view, String key) {
        getTrackInfo(view).key = key;
    }

    public static void setViewKey(View view, String key) {
        setTrackKey(view, key);
    }

    public static void setViewName(View view, String key) {
        setTrackKey(view, key);
    }

    public static void setViewTag(View view, String key) {
        setTrackKey(view, key);
    }

    /** What one view is tracked with; setters chain. */
    public static final class TrackInfo {
        public String bid;
        public String cid;
        public String channel;
        public String event;
        public String key;

        public TrackInfo bid(String bid) {
            this.bid = bid;
            return this;
        }

        public TrackInfo cid(String cid) {
            this.cid = cid;
            return this;
        }

        public TrackInfo channel(String channel) {
            this.channel = channel;
            return this;
        }

        public TrackInfo event(String event) {
            this.event = event;
            return this;
        }
    }
}
