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

    /** The toolbar title's text size in sp, when the page has a toolbar with a title view. */
    public void setTitleTextSize(int sp) {
        for (int i = 0; toolbar != null && i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.TextView) {
                ((android.widget.TextView) toolbar.getChildAt(i)).setTextSize(sp);
            }
        }
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    // ---- pages made by createContentView: a toolbar over progress (0), content (1), empty (2) or error (3) ----
    private final android.view.View[] stateViews = new android.view.View[4];

    /** The content of a page that shows load states; null (the default) for a page with its own layout. */
    public android.view.View createContentView(android.view.ViewGroup parent) {
        return null;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.widget.FrameLayout frame = new android.widget.FrameLayout(this);
        android.view.View content = createContentView(frame);
        if (content == null) {
            return;
        }
        stateViews[1] = content;
        stateViews[0] = new android.widget.ProgressBar(this);
        stateViews[2] = stateText("\u6682\u65e0\u6570\u636e");
        stateViews[3] = stateText("\u52a0\u8f7d\u5931\u8d25");
        for (android.view.View view : stateViews) {
            frame.addView(view);
        }
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        Toolbar pageToolbar = new Toolbar(this);
        page.addView(pageToolbar);
        page.addView(frame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(page);
        if (getSupportActionBar() == null) {
            setSupportActionBar(pageToolbar);
        } else {
            toolbar = pageToolbar;
        }
        setState(1);
    }

    private android.view.View stateText(String text) {
        android.widget.TextView view = new android.widget.TextView(this);
        view.setGravity(android.view.Gravity.CENTER);
        view.setText(text);
        return view;
    }

    /** Shows the view of the given load state (see createContentView). */
    public void setState(int state) {
        for (int i = 0; i < stateViews.length; i++) {
            if (stateViews[i] != null) {
                stateViews[i].setVisibility(i == state ? android.view.View.VISIBLE : android.view.View.GONE);
            }
        }
    }

    /** The page's theme colour, for its toolbar and accents. */
    public int getThemeColor() {
        return 0;
    }

    /** Called when the page's data is to be loaded again; nothing by default. */
    public void onDataReset() {
    }

    public void setNavigationIcon(int resId) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(resId);
        }
    }

    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        return bindLifecycle();
    }
}
