/*
 * Static helpers behind the window-background loading. saveBitmapToCache writes a bitmap on the io
 * scheduler to a file named by getCachePath from the URL's hash. saveBgUrl and the two getters
 * keep a background URL per page type in shared preferences. calculateInSampleSize chooses a
 * downscale factor for decoding. The Picasso targets and Rx actions in this package call back into
 * these methods, and a successful save ends with a call to saveBgUrl.
 */
package com.meituan.android.flight.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.PreferenceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

/**
 * 设置Activity的windowBg背景图
 */
public final class WindowBackgroundUtils {
    /**
     * FLIGHT_HOME_BG_TYPE-首页背景图 FLIGHT_LIST_BG_TYPE-列表页背景图
     */
    private static final String FLIGHT_HOME_BG_TYPE = "FLIGHT_HOME_BG_TYPE";
    private static final String FLIGHT_LIST_BG_TYPE = "FLIGHT_LIST_BG_TYPE";
    /**
     * saveBgUrl and the getters share these keys, so a URL written for a type is read back under
     * the same key.
     */
    private static final String SP_FLIGHT_HOME_BG_URL = "sp_flight_home_bg_url";
    private static final String SP_FLIGHT_LIST_BG_URL = "sp_flight_list_bg_url";

    public static ChangeQuickRedirect patchRedirect;

    public WindowBackgroundUtils() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "22266499d549bf80a0f826ac1bb18b71", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "22266499d549bf80a0f826ac1bb18b71", new Class[0], Void.TYPE);
        }
    }

    public static void saveBitmapToCache(Bitmap bitmap, Context context, String url, String type) {
        if (PatchProxy.isSupport(new Object[]{bitmap, context, url, type}, null, patchRedirect, true, "bcfdaa96b1aef1472245fbfc5ad864b4", 4611686018427387904L, new Class[]{Bitmap.class, Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmap, context, url, type}, null, patchRedirect, true, "bcfdaa96b1aef1472245fbfc5ad864b4", new Class[]{Bitmap.class, Context.class, String.class, String.class}, Void.TYPE);
            return;
        }
        String cachePath = getCachePath(context, url);
        // The path is computed on the calling thread; observeOn moves the write in
        // BitmapSaveAction to the io scheduler, and SaveErrorAction gets any error along with the
        // same path.
        Observable.just(cachePath).observeOn(rx.schedulers.Schedulers.io()).subscribe(new BitmapSaveAction(bitmap, context, type, url), new SaveErrorAction(cachePath));
    }

    public static String getCachePath(@NonNull Context context, String url) {
        if (PatchProxy.isSupport(new Object[]{context, url}, null, patchRedirect, true, "71b6c7037bc67a314b14fc61c91f515e", 4611686018427387904L, new Class[]{Context.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, url}, null, patchRedirect, true, "71b6c7037bc67a314b14fc61c91f515e", new Class[]{Context.class, String.class}, String.class);
        }
        String cacheKey = "";
        if (!TextUtils.isEmpty(url)) {
            // The key is the URL's hashCode and may be negative. Distinct URLs with equal hashes
            // share one file, and a null or empty URL gives a path ending in bg_.
            cacheKey += url.hashCode();
        }
        // String.valueOf yields the text null if no directory comes back.
        return String.valueOf(com.bumptech.glide.Glide.getPhotoCacheDir(context)) + "/bg_" + cacheKey;
    }

    public static void saveBgUrl(Context context, String url, String type) {
        if (PatchProxy.isSupport(new Object[]{context, url, type}, null, patchRedirect, true, "0b2ee7fba5f7852676be879777549960", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, url, type}, null, patchRedirect, true, "0b2ee7fba5f7852676be879777549960", new Class[]{Context.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // A null context makes this a no-op.
        if (context != null) {
            final SharedPreferences.Editor edit = PreferenceUtils.getPreferences(context).edit();
            // The type picks the key. A type matching neither constant leaves the editor empty,
            // and a null url removes the key, since putString with null acts as remove.
            if (FLIGHT_HOME_BG_TYPE.equals(type)) {
                edit.putString(SP_FLIGHT_HOME_BG_URL, url);
            }
            if (FLIGHT_LIST_BG_TYPE.equals(type)) {
                edit.putString(SP_FLIGHT_LIST_BG_URL, url);
            }
            // apply updates the in-memory preferences at once and writes to disk asynchronously.
            edit.apply();
        }
    }

    public static String getHomeBgUrl(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, "175cc5026ba45b44d57e0bd7642b392a", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, "175cc5026ba45b44d57e0bd7642b392a", new Class[]{Context.class}, String.class);
        }
        if (context != null) {
            // Yields an empty string when nothing is stored but null for a null context, so
            // callers see both cases.
            return PreferenceUtils.getPreferences(context).getString(SP_FLIGHT_HOME_BG_URL, "");
        }
        return null;
    }

    public static String getListBgUrl(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, "de9dd42582ee7a046cc4ac998325dc1d", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, "de9dd42582ee7a046cc4ac998325dc1d", new Class[]{Context.class}, String.class);
        }
        if (context != null) {
            return PreferenceUtils.getPreferences(context).getString(SP_FLIGHT_LIST_BG_URL, "");
        }
        return null;
    }

    /**
     * Returns a power of two for inSampleSize. options must already hold outWidth and outHeight
     * from a bounds-only decode. Doubling stops before either side would drop below the requested
     * size. For example, 4000x3000 against 1080x1920 gives 1, so both sides stay at or above the
     * requested size.
     */
    static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        if (PatchProxy.isSupport(new Object[]{options, new Integer(reqWidth), new Integer(reqHeight)}, null, patchRedirect, true, "bc56019318912d53c9d98ec397b1cd5d", 4611686018427387904L, new Class[]{BitmapFactory.Options.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{options, new Integer(reqWidth), new Integer(reqHeight)}, null, patchRedirect, true, "bc56019318912d53c9d98ec397b1cd5d", new Class[]{BitmapFactory.Options.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // An image within the request on both sides keeps 1 without looping; a -1 size from a
        // failed bounds decode also ends here.
        if (height > reqHeight || width > reqWidth) {
            // Worked case: 4320x7680 against 1080x1920. With 2 the halves are 2160x3840, with 4
            // they are 1080x1920, and 8 would give 540x960, so 4 is returned. Integer division
            // truncates each halved size.
            while (height / (inSampleSize * 2) >= reqHeight && width / (inSampleSize * 2) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
