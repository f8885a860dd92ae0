/* Stand-in for the shared travel base library's TrafficBaseActivity (outside code, not served). */
package com.meituan.android.trafficayers.base.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import rx.Observable;
import rx.subjects.PublishSubject;

/** The travel pages' base activity: an AppCompatActivity whose toolbar, once set, is its action bar. */
public class TrafficBaseActivity extends AppCompatActivity implements ActivityToolbarHost {
    private Toolbar toolbar;
    private final PublishSubject<Void> destroyed = PublishSubject.create();

    /** Shows the layout, then lets the page find its views. */
    public void setContentLayout(int layoutId) {
        setContentView(layoutId);
        initViews();
    }

    public void initViews() {
    }

    /** Stops the stream when the page is destroyed, so late answers never reach a dead page. */
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.takeUntil(destroyed);
            }
        };
    }

    @Override
    protected void onDestroy() {
        destroyed.onNext(null);
        super.onDestroy();
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        this.toolbar = toolbar;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }
}
