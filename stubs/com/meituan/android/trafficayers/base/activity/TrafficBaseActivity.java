/* Stand-in for the shared travel base library's TrafficBaseActivity (outside code, not served). */
package com.meituan.android.trafficayers.base.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;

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

    /** The action bar's display options (ActionBar.DISPLAY_*), when the page has one. */
    public void setDisplayOptions(int options) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(options);
        }
    }

    /** The style of the toolbar the base puts above the page's content; 0 for none. */
    public int getToolbarStyle() {
        return 0;
    }

    @Override
    public void setContentView(int layoutResID) {
        if (getToolbarStyle() == 0) {
            super.setContentView(layoutResID);
            return;
        }
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        Toolbar pageToolbar = new Toolbar(new ContextThemeWrapper(this, getToolbarStyle()));
        page.addView(pageToolbar);
        page.addView(getLayoutInflater().inflate(layoutResID, page, false),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(page);
        // A theme that already supplies an action bar keeps it; the toolbar is then a plain view.
        if (getSupportActionBar() == null) {
            setSupportActionBar(pageToolbar);
        } else {
            toolbar = pageToolbar;
        }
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
