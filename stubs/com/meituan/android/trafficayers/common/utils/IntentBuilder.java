/* Stand-in for the shared travel base library's route IntentBuilder (outside code, not served): builds the VIEW intent
 * for a page path, imeituan://www.meituan.com/<path>?<params>, which the manifest's intent filters resolve. */
package com.meituan.android.trafficayers.common.utils;

import android.content.Intent;
import android.net.Uri;

public class IntentBuilder<T extends IntentBuilder<T>> {
    public static final String SCHEME = "imeituan";
    public static final String HOST = "www.meituan.com";

    public final Uri.Builder uriBuilder;

    public IntentBuilder(String path) {
        this(new Uri.Builder().scheme(SCHEME).authority(HOST).path(path).build());
    }

    public IntentBuilder(Uri uri) {
        this.uriBuilder = uri.buildUpon();
    }

    /** Adds a query parameter (skipped when the value is null). */
    @SuppressWarnings("unchecked")
    public T appendParam(String key, Object value) {
        if (value != null) {
            uriBuilder.appendQueryParameter(key, String.valueOf(value));
        }
        return (T) this;
    }

    public T addParam(String key, Object value) {
        return appendParam(key, value);
    }

    public T add(String key, Object value) {
        return appendParam(key, value);
    }

    public T put(String key, Object value) {
        return appendParam(key, value);
    }

    public T putParam(String key, Object value) {
        return appendParam(key, value);
    }

    public T appendParameter(String key, Object value) {
        return appendParam(key, value);
    }

    public T addQueryParameter(String key, Object value) {
        return appendParam(key, value);
    }

    public T appendQueryParameter(String key, Object value) {
        return appendParam(key, value);
    }

    public Intent build() {
        Intent intent = new Intent(Intent.ACTION_VIEW, uriBuilder.build());
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    public Intent toIntent() {
        return build();
    }
}
