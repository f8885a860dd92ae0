/* Stand-in for the shared travel base library's ImageUtils (outside code, not served): image urls and loading
 * through Picasso. A url may hold a "/w.h/" size slot, which the resize helpers fill in. */
package com.meituan.android.trafficayers.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ImageUtils {
    private static final String SIZE_SLOT = "/w.h/";

    /** Told when an image has been put into its view. */
    public interface LoadCallback {
        void onLoadFinish();
    }

    /** The url with its size slot set to sizePath (e.g. "/48.48/"). */
    public static String resizeUrl(String url, String sizePath) {
        return TextUtils.isEmpty(url) || !url.contains(SIZE_SLOT) ? url : url.replace(SIZE_SLOT, sizePath);
    }

    public static String formatImageUrl(String url, String sizePath) {
        return resizeUrl(url, sizePath);
    }

    /** The url with its size slot dropped (the image at its own size). */
    public static String formatImageUrl(String url) {
        return resizeUrl(url, "/");
    }

    public static String formatUrl(String url) {
        return formatImageUrl(url);
    }

    public static String getImageUrl(String url) {
        return formatImageUrl(url);
    }

    public static String loadImage(String url) {
        return formatImageUrl(url);
    }

    public static String getSizedUrl(String url, String sizePath) {
        return resizeUrl(url, sizePath);
    }

    public static String buildImageUrl(String url, String sizePath) {
        return resizeUrl(url, sizePath);
    }

    public static String getResizedUrl(String url, String sizePath) {
        return resizeUrl(url, sizePath);
    }

    public static String getResizedUrl(String url, int width, int height) {
        return resizeUrl(url, "/" + width + "." + height + "/");
    }

    private static RequestCreator request(Context context, String url, Object placeholder) {
        RequestCreator request = Picasso.with(context).load(TextUtils.isEmpty(url) ? null : url);
        if (placeholder instanceof Integer && (Integer) placeholder != 0) {
            request.placeholder((Integer) placeholder).error((Integer) placeholder);
        } else if (placeholder instanceof Drawable) {
            request.placeholder((Drawable) placeholder).error((Drawable) placeholder);
        }
        return request;
    }

    private static void into(RequestCreator request, ImageView imageView, final LoadCallback callback) {
        request.into(imageView, callback == null ? null : new Callback() {
            @Override
            public void onSuccess() {
                callback.onLoadFinish();
            }

            @Override
            public void onError() {
                callback.onLoadFinish();
            }
        });
    }

    /** Loads url into imageView; placeholder (a drawable resource id or a Drawable) shows meanwhile and on failure. */
    public static void loadImage(Context context, String url, Object placeholder, ImageView imageView) {
        loadImage(context, url, placeholder, imageView, false, false, null);
    }

    public static void loadImage(Context context, String url, Object placeholder, ImageView imageView, boolean fit) {
        loadImage(context, url, placeholder, imageView, fit, false, null);
    }

    public static void loadImage(Context context, String url, Object placeholder, ImageView imageView, boolean fit,
            boolean centerCrop) {
        loadImage(context, url, placeholder, imageView, fit, centerCrop, null);
    }

    /** fit scales the image to the view; centerCrop (with fit) crops it to fill the view. */
    public static void loadImage(Context context, String url, Object placeholder, ImageView imageView, boolean fit,
            boolean centerCrop, LoadCallback callback) {
        if (context == null || imageView == null) {
            return;
        }
        RequestCreator request = request(context, url, placeholder);
        if (fit) {
            request.fit();
            if (centerCrop) {
                request.centerCrop();
            }
        }
        into(request, imageView, callback);
    }

    public static void loadImageWithOptions(Context context, String url, Object placeholder, ImageView imageView,
            boolean fit, boolean centerCrop) {
        loadImage(context, url, placeholder, imageView, fit, centerCrop, null);
    }

    /** Loads url resized to width x height (cropped to that box when centerCrop). */
    public static void loadImage(Context context, String url, Object placeholder, ImageView imageView, int width,
            int height, boolean centerCrop) {
        if (context == null || imageView == null) {
            return;
        }
        RequestCreator request = request(context, url, placeholder);
        if (width > 0 && height > 0) {
            request.resize(width, height);
            if (centerCrop) {
                request.centerCrop();
            } else {
                request.centerInside();
            }
        }
        into(request, imageView, null);
    }

    public static void loadResizedImage(Context context, String url, Object placeholder, ImageView imageView, int width,
            int height, boolean centerCrop) {
        loadImage(context, url, placeholder, imageView, width, height, centerCrop);
    }

    /** Gives the tab strip the colour of the banner image's bottom edge, so the two join up. */
    public static void applyTabBackground(Context context, ImageView image, ImageView tabBackground) {
        Drawable drawable = image.getDrawable();
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            tabBackground.setBackgroundColor(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() - 1));
        }
    }
}
