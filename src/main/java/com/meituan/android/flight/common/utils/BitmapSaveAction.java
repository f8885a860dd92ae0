/*
 * Writes a loaded bitmap to a cache file and, once the write succeeds, calls
 * WindowBackgroundUtils.saveBgUrl. saveBitmapToCache subscribes it with observeOn(io), so call
 * receives the cache path on the io scheduler.
 */
package com.meituan.android.flight.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileOutputStream;

import rx.functions.Action1;

public final class BitmapSaveAction implements Action1<String> {

    public static ChangeQuickRedirect patchRedirect;
    public final Bitmap bitmap;
    public final Context context;
    public final String type;
    public final String url;

    public BitmapSaveAction(Bitmap bitmap, Context context, String type, String url) {
        this.bitmap = bitmap;
        this.context = context;
        this.type = type;
        this.url = url;
    }

    @Override
    public void call(String cachePath) {
        if (PatchProxy.isSupport(new Object[]{cachePath}, this, patchRedirect, false, "97be91eafbc8b93cc3cbdca013130f1f", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cachePath}, this, patchRedirect, false, "97be91eafbc8b93cc3cbdca013130f1f", new Class[]{String.class}, Void.TYPE);
        } else if (this.bitmap != null && !TextUtils.isEmpty(cachePath)) {
            TrafficLogger.log("saveBitmapToFile path " + cachePath);
            File cacheFile = new File(cachePath);
            try {
                // The result is ignored: createNewFile returns false for an existing file, and the
                // stream below truncates and overwrites it anyway.
                cacheFile.createNewFile();
                FileOutputStream fileOutputStream = new FileOutputStream(cacheFile);
                try {
                    // JPEG at quality 100 keeps no alpha channel; the finally block closes the
                    // stream even if compress throws.
                    this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                } finally {
                    fileOutputStream.close();
                }
                // Reached only when creating, writing and closing the file all succeeded.
                WindowBackgroundUtils.saveBgUrl(this.context, this.type, this.url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
