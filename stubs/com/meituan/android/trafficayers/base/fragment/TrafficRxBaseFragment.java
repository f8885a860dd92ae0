/* Stand-in for the shared travel base library's TrafficRxBaseFragment (outside code, not served). */
package com.meituan.android.trafficayers.base.fragment;

import android.support.v4.app.Fragment;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * A fragment whose Rx streams end with it: avoidStateLoss drops what arrives once the fragment is
 * no longer added, and ends the stream when the fragment is destroyed.
 */
public class TrafficRxBaseFragment extends Fragment {
    private final PublishSubject<Object> destroyed = PublishSubject.create();

    public <T> Observable.Transformer<T, T> avoidStateLoss() {
        return avoidStateLoss(this, destroyed);
    }

    /** avoidStateLoss of any fragment whose destroyed subject fires in its onDestroy. */
    static <T> Observable.Transformer<T, T> avoidStateLoss(final Fragment fragment, final Observable<Object> destroyed) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.takeUntil(destroyed).filter(new Func1<T, Boolean>() {
                    @Override
                    public Boolean call(T t) {
                        return fragment.isAdded();
                    }
                });
            }
        };
    }

    @Override
    public void onDestroy() {
        destroyed.onNext(null);
        super.onDestroy();
    }
}
