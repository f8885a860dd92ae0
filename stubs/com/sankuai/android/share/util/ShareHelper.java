/*
 * Stand-in for the share library's ShareHelper and its channels (outside code, not served). No messenger app is here:
 * each channel takes what it is handed into its outbox, the way the app behind it would receive it.
 */
package com.sankuai.android.share.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.ShareBase.ShareChannel;
import com.sankuai.android.share.interfaces.ShareCallbacks;

import java.util.ArrayList;
import java.util.List;

public final class ShareHelper {
    /** One item a channel received: a text share (title, content, url) or a picture. */
    public static final class Shared {
        public final ShareChannel channel;
        public final ShareBaseBean bean;
        public final Bitmap image;

        Shared(ShareChannel channel, ShareBaseBean bean, Bitmap image) {
            this.channel = channel;
            this.bean = bean;
            this.image = image;
        }
    }

    private static final List<Shared> OUTBOX = new ArrayList<>();

    private ShareHelper() {
    }

    public static List<Shared> outbox() {
        return OUTBOX;
    }

    public static void share(Context context, ShareBaseBean bean, ShareChannel channel, ShareCallbacks callbacks) {
        deliver(new Shared(channel, bean, null), callbacks);
    }

    public static void shareImage(Context context, Bitmap bitmap, ShareChannel channel, ShareCallbacks callbacks) {
        deliver(new Shared(channel, null, bitmap), callbacks);
    }

    private static void deliver(Shared shared, ShareCallbacks callbacks) {
        boolean ok = shared.channel != null && (shared.bean != null || shared.image != null);
        if (ok) {
            OUTBOX.add(shared);
        }
        if (callbacks != null) {
            callbacks.onShareFinished(shared.channel, ok ? ShareCallbacks.ShareStatus.SUCCESS : ShareCallbacks.ShareStatus.FAILED);
        }
    }
}
