/*
 * Sets a ready-made BitmapDrawable as the activity's window background, as the onNext callback of
 * an Rx subscription.
 */
package com.meituan.android.flight.common.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class WindowBackgroundAction implements Action1<BitmapDrawable> {
    public static ChangeQuickRedirect patchRedirect;
    public final Activity activity;

    public WindowBackgroundAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void call(BitmapDrawable bitmapDrawable) {
        if (PatchProxy.isSupport(new Object[]{bitmapDrawable}, this, patchRedirect, false, "2d373e8ff8d546af910887c9321f6a09", 4611686018427387904L, new Class[]{BitmapDrawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmapDrawable}, this, patchRedirect, false, "2d373e8ff8d546af910887c9321f6a09", new Class[]{BitmapDrawable.class}, Void.TYPE);
        } else if (this.activity != null && this.activity.getWindow() != null) {
            this.activity.getWindow().setBackgroundDrawable(bitmapDrawable);
        }
    }
}
