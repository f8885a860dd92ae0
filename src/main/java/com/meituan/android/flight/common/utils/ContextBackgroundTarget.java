/*
 * Picasso target that only caches a loaded image and never touches a window, so it needs just a
 * Context. A loaded bitmap goes to WindowBackgroundUtils.saveBitmapToCache for an asynchronous
 * write. A failure is logged and passed to saveBgUrl.
 */
package com.meituan.android.flight.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class ContextBackgroundTarget implements Target {
    public static ChangeQuickRedirect patchRedirect;
    public final Context context;
    public final String url;
    public final String type;

    public ContextBackgroundTarget(Context context, String url, String type) {
        this.context = context;
        this.url = url;
        this.type = type;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        if (PatchProxy.isSupport(new Object[]{bitmap, from}, this, patchRedirect, false, "8c219c48ca509a745868c5459e76631f", 4611686018427387904L, new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmap, from}, this, patchRedirect, false, "8c219c48ca509a745868c5459e76631f", new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE);
            return;
        }
        TrafficLogger.log("onBitmapLoaded from " + from);
        // Returns at once; the file write runs later on the io scheduler.
        WindowBackgroundUtils.saveBitmapToCache(bitmap, this.context, this.url, this.type);
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, patchRedirect, false, "fefa2be3a6454d780af80b8cbe58672c", 4611686018427387904L, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, patchRedirect, false, "fefa2be3a6454d780af80b8cbe58672c", new Class[]{Drawable.class}, Void.TYPE);
            return;
        }
        TrafficLogger.logError("onBitmapFailed FAILED");
        WindowBackgroundUtils.saveBgUrl(this.context, null, this.url);
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
    }
}
