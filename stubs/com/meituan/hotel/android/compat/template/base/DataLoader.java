/* Stand-in for the hotel compat library's DataLoader (outside code, not served): loads a page's data and hands it to
 * its callback (a result that came before the callback is handed over when it is set). */
package com.meituan.hotel.android.compat.template.base;

public interface DataLoader<D> {
    /** Gets the data, or the failure (data null). */
    interface Callback<D> {
        void onLoaded(D data, Throwable throwable);
    }

    void setCallback(Callback<D> callback);

    /** Loads again. */
    void reload();
}
