/*
 * Error callback paired with BitmapSaveAction in WindowBackgroundUtils.saveBitmapToCache; it logs
 * the cache path that the failed save was aimed at.
 */
package com.meituan.android.flight.common.utils;

import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SaveErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Captured when the subscription is built, since the Throwable alone does not carry the path.
     */
    public final String cachePath;

    public SaveErrorAction(String cachePath) {
        this.cachePath = cachePath;
    }

    @Override
    public void call(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "808ec41960f6cb6d9dcc5fb9ba64b4e7", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "808ec41960f6cb6d9dcc5fb9ba64b4e7", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // BitmapSaveAction catches Exception itself, so this runs only for errors that escape
            // it or arise elsewhere in the pipeline.
            TrafficLogger.logError("Throwable saveBitmapToFile path " + this.cachePath);
        }
    }
}
