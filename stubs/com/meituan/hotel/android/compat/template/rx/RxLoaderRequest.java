/* Stand-in for the hotel compat library's RxLoaderRequest (outside code, not served): a DataLoader whose data comes from
 * the Observable its RequestProvider makes; the result is delivered on the main thread. */
package com.meituan.hotel.android.compat.template.rx;

import com.meituan.hotel.android.compat.template.base.DataLoader;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RxLoaderRequest<D> implements DataLoader<D> {
    /** Makes the request for the data. */
    public interface RequestProvider<D> {
        Observable<D> getRequest();
    }

    private RequestProvider<D> requestProvider;
    private int loaderId;
    private Callback<D> callback;
    private Subscription subscription;
    private boolean done;
    private D data;
    private Throwable error;

    public void setRequestProvider(RequestProvider<D> requestProvider) {
        this.requestProvider = requestProvider;
    }

    public RequestProvider<D> getRequestProvider() {
        return requestProvider;
    }

    public void setLoaderId(int loaderId) {
        this.loaderId = loaderId;
    }

    public int getLoaderId() {
        return loaderId;
    }

    @Override
    public void setCallback(Callback<D> callback) {
        this.callback = callback;
        if (done && callback != null) {
            callback.onLoaded(data, error);
        }
    }

    /** Starts the request (dropping one still running). */
    public void start() {
        cancel();
        done = false;
        subscription = requestProvider.getRequest().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<D>() {
            @Override
            public void call(D result) {
                deliver(result, null);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                deliver(null, throwable);
            }
        });
    }

    private void deliver(D result, Throwable throwable) {
        done = true;
        data = result;
        error = throwable;
        if (callback != null) {
            callback.onLoaded(result, throwable);
        }
    }

    @Override
    public void reload() {
        start();
    }

    public void cancel() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
