/* Stand-in for the shared travel base library's TrafficBaseActivity (outside code, not served). */
package com.meituan.android.trafficayers.base.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.appcompat.R;
import android.support.v7.widget.Toolbar;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;

import rx.Observable;
import rx.subjects.PublishSubject;

/** The travel pages' base activity: an AppCompatActivity whose page toolbar is its action bar. */
public class TrafficBaseActivity extends AppCompatActivity implements ActivityToolbarHost {
    private Toolbar toolbar;
    private boolean ownTheme;
    private int navigationIcon;
    private final PublishSubject<Void> destroyed = PublishSubject.create();

    /** Shows the layout, which carries the page's own header (no toolbar above it), then lets the page find its views. */
    public void setContentLayout(int layoutId) {
        super.setContentView(layoutId);
        initViews();
    }

    public void initViews() {
    }

    /** Turns these display options (ActionBar.DISPLAY_*) on in the page's action bar. */
    public void setDisplayOptions(int options) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(options, options);
        }
    }

    /** The style of the page's toolbar that the base puts above its content; 0 for the base's dark one. */
    public int getToolbarStyle() {
        return 0;
    }

    /** A page that puts on a theme of its own (the home page's, the pay transfer's) shows its content without a toolbar. */
    @Override
    public void setTheme(int resid) {
        super.setTheme(resid);
        ownTheme = resid != getApplicationInfo().theme;
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, new LinearLayout(this), false));
    }

    @Override
    public void setContentView(View view) {
        if (ownTheme) {
            super.setContentView(view);
            return;
        }
        Toolbar pageToolbar = new Toolbar(new ContextThemeWrapper(this, getToolbarStyle() != 0 ? getToolbarStyle() : R.style.ThemeOverlay_AppCompat_Dark_ActionBar));
        if (getToolbarStyle() == 0) {
            pageToolbar.setBackgroundResource(R.color.primary_material_dark);
        }
        setContentView(pageToolbar, view);
    }

    /**
     * Shows the content under the page's toolbar, which is the page's action bar; it shows a back icon
     * (the theme's, or the one the page set) that goes back (onBackPressed).
     */
    public void setContentView(Toolbar pageToolbar, View content) {
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(pageToolbar);
        page.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(page);
        setSupportActionBar(pageToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (navigationIcon != 0) {
            getSupportActionBar().setHomeAsUpIndicator(navigationIcon);
        }
        pageToolbar.setNavigationOnClickListener(v -> onBackPressed());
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
        setContentView(frame);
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

    /** The page's back icon in place of the theme's; one set before the toolbar comes is shown when it comes. */
    public void setNavigationIcon(int resId) {
        navigationIcon = resId;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(resId);
        }
    }

    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        return bindLifecycle();
    }
}
