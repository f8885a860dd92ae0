/*
 * Receives the result of a Picasso image load and applies it as the activity window's background.
 * On success, the bitmap is wrapped in a BitmapDrawable, set on the window, and passed to
 * WindowBackgroundUtils.saveBitmapToCache, which writes it to disk on the io scheduler. On
 * failure, the window gets a fallback drawable resource and WindowBackgroundUtils.saveBgUrl is
 * called. Every callback logs through TrafficLogger.
 */
package com.meituan.android.flight.common.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class ActivityBackgroundTarget implements Target {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * May be null; both the success and failure paths then skip the window update but still call
     * into WindowBackgroundUtils.
     */
    public final Activity activity;
    public final String url;
    public final String type;
    /**
     * Resource used as the window background when the load fails; only onBitmapFailed reads it.
     */
    public final int fallbackResId;

    public ActivityBackgroundTarget(Activity activity, String url, String type, int fallbackResId) {
        this.activity = activity;
        this.url = url;
        this.type = type;
        this.fallbackResId = fallbackResId;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // If PatchProxy reports a patch for this method, the call is dispatched to it and the body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{bitmap, from}, this, patchRedirect, false, "b015068ec2687a040746f9ad9851cc71", 4611686018427387904L, new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmap, from}, this, patchRedirect, false, "b015068ec2687a040746f9ad9851cc71", new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE);
            return;
        }
        TrafficLogger.log("onBitmapLoaded from setWindowBackgroundByUrl" + from);
        // Both the activity and its window are checked, since either may be null.
        if (this.activity != null && this.activity.getWindow() != null) {
            this.activity.getWindow().setBackgroundDrawable(new BitmapDrawable(this.activity.getResources(), bitmap));
        }
        // saveBitmapToCache only schedules the file write, so this returns without waiting for the
        // disk.
        WindowBackgroundUtils.saveBitmapToCache(bitmap, this.activity, this.url, this.type);
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, patchRedirect, false, "d30b78dd896d7eda22fa3dc0757b5f01", 4611686018427387904L, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, patchRedirect, false, "d30b78dd896d7eda22fa3dc0757b5f01", new Class[]{Drawable.class}, Void.TYPE);
            return;
        }
        TrafficLogger.logError("onBitmapFailed setWindowBackgroundByUrl FAILED");
        if (this.activity != null && this.activity.getWindow() != null) {
            this.activity.getWindow().setBackgroundDrawableResource(this.fallbackResId);
        }
        WindowBackgroundUtils.saveBgUrl(this.activity, null, this.url);
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, patchRedirect, false, "3ba0695f6ebc36f1c17fb38f9ca48b35", 4611686018427387904L, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, patchRedirect, false, "3ba0695f6ebc36f1c17fb38f9ca48b35", new Class[]{Drawable.class}, Void.TYPE);
        } else {
            TrafficLogger.log("onPrepareLoad setWindowBackgroundByUrl Prepare Load");
        }
    }
}
