/*
 * Decodes an image file into a BitmapDrawable scaled for the activity's screen and emits it to the
 * subscriber. A bounds-only pass reads the image size. calculateInSampleSize then picks a
 * power-of-two reduction against the screen width and height. A second pass decodes the pixels
 * with that factor.
 */
package com.meituan.android.flight.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.Subscriber;

public final class DecodeBitmapOnSubscribe implements Observable.OnSubscribe<BitmapDrawable> {
    public static ChangeQuickRedirect patchRedirect;
    public final Activity activity;
    public final String path;

    public DecodeBitmapOnSubscribe(Activity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void call(Subscriber<? super BitmapDrawable> bitmapDrawableSubscriber) {
        if (PatchProxy.isSupport(new Object[]{bitmapDrawableSubscriber}, this, patchRedirect, false, "2528498fa2c57b80d0ea14833ad5efd3", 4611686018427387904L, new Class[]{Subscriber.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmapDrawableSubscriber}, this, patchRedirect, false, "2528498fa2c57b80d0ea14833ad5efd3", new Class[]{Subscriber.class}, Void.TYPE);
            return;
        }
        Bitmap bitmap;
        // This patch check belongs to a WindowBackgroundUtils method taking a Context and a path;
        // when it applies, its bitmap replaces the local decode.
        if (PatchProxy.isSupport(new Object[]{this.activity, this.path}, null, WindowBackgroundUtils.patchRedirect, true, "843a97053ef1972b92bda16602c1c2ce", 4611686018427387904L, new Class[]{Context.class, String.class}, Bitmap.class)) {
            bitmap = (Bitmap) PatchProxy.accessDispatch(new Object[]{this.activity, this.path}, null, WindowBackgroundUtils.patchRedirect, true, "843a97053ef1972b92bda16602c1c2ce", new Class[]{Context.class, String.class}, Bitmap.class);
        } else {
            // read only the bounds first, then decode scaled down to the screen size
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, no bitmap is returned, only outWidth and outHeight. For
            // an unreadable file they are -1, so calculateInSampleSize returns 1 and the second
            // decode yields null.
            BitmapFactory.decodeFile(this.path, options);
            int inSampleSize = WindowBackgroundUtils.calculateInSampleSize(options, CompatDisplayUtils.getScreenWidth(this.activity), CompatDisplayUtils.getScreenHeight(this.activity));
            options.inJustDecodeBounds = false;
            options.inSampleSize = inSampleSize;
            // RGB_565 takes two bytes per pixel instead of four, halving memory at the cost of
            // alpha.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            bitmap = BitmapFactory.decodeFile(this.path, options);
        }
        // Emits exactly one item and never calls onCompleted or onError; a failed decode is
        // emitted as a drawable wrapping a null bitmap.
        bitmapDrawableSubscriber.onNext(new BitmapDrawable(this.activity.getResources(), bitmap));
    }
}
