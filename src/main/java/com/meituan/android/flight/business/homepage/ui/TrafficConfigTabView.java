/*
 * Builds a row of tabs from a TabAdapter and tracks one selected tab, marked either by a sliding
 * underline indicator or by enlarging the tab. Callers set the adapter, indicator type and child
 * margin first, because populateTabs reads them to size the tabs, and then call selectTab. Tab
 * widths come from the screen width and the adapter's layout type. Clicks go through onClick into
 * selectTabWithOptions, which updates the selection state and reports to the TabListener through
 * onTabClick and onTabSelected.
 */
package com.meituan.android.flight.business.homepage.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.hotel.android.compat.util.ScreenUtils;

import java.util.List;

public class TrafficConfigTabView extends RelativeLayout implements View.OnClickListener {
    private LinearLayout tabContainer;
    private View indicatorView;
    /**
     * Gap between tabs in dp; it is converted with dp2px wherever widths, margins or indicator
     * positions are computed.
     */
    private int childMargin;

    // 1: underline indicator below the tabs, 2: selected tab is enlarged
    private int indicatorType;
    /**
     * Read from a dimension only for indicator type 1, and clamped to tabWidth when it is wider.
     */
    private int indicatorWidth;

    /**
     * -1 means nothing is selected yet; getChildAt(-1) then returns null, so the first selection
     * is always applied.
     */
    private int selectedIndex = -1;

    private TabAdapter adapter;

    private TabListener listener;

    /**
     * fullTabWidth is the selected tab's width in layout type 2; for other layout types it equals
     * tabWidth, including WRAP_CONTENT.
     */
    int fullTabWidth;
    int tabWidth;

    public TrafficConfigTabView(Context context) {
        super(context);
        initView();
    }

    public TrafficConfigTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TrafficConfigTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.trip_flight_home_tab_layout, this, true);
        tabContainer = (LinearLayout) findViewById(R.id.home_banner_tab);
        indicatorView = findViewById(R.id.tab_indicator);
    }

    public final void populateTabs() {
        // Old tab views are removed first so that repopulating does not duplicate tabs; a null or
        // empty adapter hides the whole view.
        tabContainer.removeAllViews();

        if (adapter == null || adapter.getCount() == 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            if (getAdapter().getLayoutType() == 2) {
                tabContainer.setGravity(Gravity.BOTTOM);
            } else {
                tabContainer.setGravity(Gravity.CENTER);
            }

            if (this.indicatorType == 1) {
                indicatorWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_home_indicator_width);
                indicatorView.setVisibility(View.VISIBLE);
            } else {
                indicatorView.setVisibility(View.GONE);
            }

            // Layout type 0 splits the screen equally after the gaps: a 1080px screen with 4 tabs
            // and 36px gaps gives (1080 - 108) / 4 = 243px per tab.
            if (getAdapter().getLayoutType() == 0) {
                tabWidth = (ScreenUtils.getScreenWidth(getContext()) -
                        (adapter.getCount() - 1) * ScreenUtils.dp2px(getContext(), childMargin)) / adapter.getCount();
                fullTabWidth = tabWidth;

            } else if (getAdapter().getLayoutType() == 2) {
                // Type 2 reserves an extra 16dp, which the selected tab absorbs. At 1080px with 3
                // tabs, no gaps and 16dp = 48px, tabWidth is (1080 - 48) / 3 = 344 and
                // fullTabWidth is 1080 - 2 * 344 = 392.
                tabWidth = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dp2px(getContext(), 16) -
                        (adapter.getCount() - 1) * ScreenUtils.dp2px(getContext(), childMargin)) / adapter.getCount();
                fullTabWidth = (ScreenUtils.getScreenWidth(getContext()) -
                        (adapter.getCount() - 1) * ScreenUtils.dp2px(getContext(), childMargin)) - (adapter.getCount() - 1) * tabWidth;
            } else {
                // Any other layout type lets each tab wrap its content.
                tabWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
                fullTabWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            if (indicatorWidth > tabWidth && indicatorType == 1) {
                indicatorWidth = tabWidth;
                ViewGroup.LayoutParams ip = indicatorView.getLayoutParams();
                ip.width = indicatorWidth;
                indicatorView.setLayoutParams(ip);
            }

            for (int i = 0; i < adapter.getCount(); i++) {
                View tabView = adapter.createTabView(i, tabContainer, getContext());
                tabView.setOnClickListener(this);
                tabView.setTag(i);        // save index in the tag
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                lp.width = tabWidth;
                // A height of 0 from the adapter keeps MATCH_PARENT.
                if (getAdapter().getTabHeight(false) != 0) {
                    lp.height = getAdapter().getTabHeight(false);
                }
                // A gap goes only to the right of each tab but the last, matching the (count - 1)
                // gaps subtracted in the width formulas.
                if (i != adapter.getCount() - 1) {
                    lp.setMargins(0, 0, ScreenUtils.dp2px(getContext(), childMargin), 0);
                } else {
                    lp.setMargins(0, 0, 0, 0);
                }
                tabContainer.addView(tabView, lp);
            }

        }
    }

    @Override
    public void onClick(View tabView) {
        if (tabView.getTag() instanceof Integer) {   // return if not valid for some reason
            Integer index = (Integer) tabView.getTag();
            // Clicking the selected tab does nothing. For an enabled tab, onTabClick is sent here;
            // for a disabled one, selectTabWithOptions sends it, so each click is reported once.
            if (selectedIndex != index) {
                if (listener != null && adapter.isTabEnabled(index)) {
                    listener.onTabClick(adapter.getItem(index), index);
                }
                selectTabWithOptions(index, true, true);

            }
        }
    }

    /**
     * Always notifies the listener; selectTabWithOptions with callback false selects without
     * notifying.
     */
    public final void selectTab(int index, final boolean withAnimation) {
        selectTabWithOptions(index, withAnimation, true);
    }

    public final void selectTabWithOptions(int index, final boolean withAnimation, boolean callback) {
        View old = null, newView;

        // Selecting before an adapter is set is ignored, and a negative index is treated as 0.
        if (getAdapter() == null) {
            return;
        }

        if (index < 0) {
            index = 0;
        }
        // A disabled tab is never selected: if its view is currently marked selected, the mark is
        // cleared and tab 0 is selected instead.
        if (!getAdapter().isTabEnabled(index)) {
            View selectedView = tabContainer.getChildAt(index);
            if (selectedView != null && selectedView.isSelected()) {
                selectedView.setSelected(false);
                selectTabWithOptions(0, withAnimation, callback);
            }
            // Notify of a click, even if the tab could not be selected.
            if (listener != null) {
                listener.onTabClick(adapter.getItem(index), index);
            }
        } else {
            View view = tabContainer.getChildAt(selectedIndex);
            // The update runs when the index changes or the current view is not marked selected.
            // That covers the first selection and a repopulate, since populateTabs keeps
            // selectedIndex while creating fresh, unselected views.
            if (selectedIndex != index || view == null || !view.isSelected()) {
                if (view != null) {
                    view.setSelected(false);
                }
                // An index past the last tab gives a null view, so nothing changes and no callback
                // is sent.
                newView = tabContainer.getChildAt(index);
                if (newView != null) {
                    newView.setSelected(true);
                    if (indicatorType == 1) {
                        // Centres the indicator under the tab. For example, with tabWidth 252,
                        // 24px margins, indicatorWidth 60 and index 2: 552 + 96 = 648.
                        int finalPos = index * (tabWidth + ScreenUtils.dp2px(getContext(), childMargin)) + (tabWidth - indicatorWidth) / 2;
                        if (withAnimation) {
                            ObjectAnimator.ofFloat(indicatorView, "x", indicatorView.getX(), finalPos).setDuration(180).start();
                        } else {
                            indicatorView.setX(finalPos);
                        }
                    } else if (this.indicatorType == 2) {
                        if (withAnimation) {
                            // old stays null when the same index is selected again, so only the
                            // new tab is resized.
                            if (selectedIndex != index) {
                                old = tabContainer.getChildAt(selectedIndex);
                            }
                            newView = tabContainer.getChildAt(index);
                            if (old != null || newView != null) {
                                // The update listener gets the height and width differences to
                                // animate over 180ms; for example, tab heights of 120 selected and
                                // 96 normal give a lengthIncrease of 24.
                                int lengthIncrease = getAdapter().getTabHeight(true) - getAdapter().getTabHeight(false);
                                int widthIncrease = fullTabWidth - tabWidth;
                                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F, 1);
                                valueAnimator.addUpdateListener(new TabIndicatorUpdateListener(this, old, lengthIncrease, widthIncrease, newView));
                                (valueAnimator.setDuration(180)).start();
                            }
                        } else {
                            if (selectedIndex != index) {
                                old = tabContainer.getChildAt(selectedIndex);
                            }
                            newView = tabContainer.getChildAt(index);
                            if (newView != null) {
                                // setTextSize(float) uses sp, so the selected tab shows 16sp text
                                // and the previous one returns to 13sp.
                                if (newView instanceof TextView) {
                                    ((TextView) newView).setTextSize(16);
                                }

                                ViewGroup.LayoutParams lp = newView.getLayoutParams();
                                lp.height = (int) (getAdapter().getTabHeight(true));
                                lp.width = fullTabWidth;
                                newView.setLayoutParams(lp);
                            }

                            if (old != null) {

                                ViewGroup.LayoutParams lp = old.getLayoutParams();
                                lp.height = getAdapter().getTabHeight(false);
                                lp.width = tabWidth;
                                old.setLayoutParams(lp);
                                if (old instanceof TextView) {
                                    ((TextView) old).setTextSize((float) (13));
                                }

                            }
                        }
                    }

                    // selectedIndex changes only once a view exists for the index.
                    selectedIndex = index;
                    if (callback) {
                        if (listener != null) {
                            listener.onTabSelected(adapter.getItem(index), index);
                        }
                    }
                }
            } else {
                // Selecting the already selected tab skips the visual update but still reports
                // onTabSelected when callback is true.
                if (callback) {
                    if (listener != null) {
                        listener.onTabSelected(adapter.getItem(index), index);
                    }
                }
            }
        }

    }

    public void setDivider(Drawable divider) {
        // A null divider is ignored; dividers appear only between tabs, not at the ends.
        if (divider != null && tabContainer != null) {
            tabContainer.setDividerDrawable(divider);
            tabContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
    }

    public void setChildMargin(int childMargin) {
        this.childMargin = childMargin;
    }

    public void setIndicatorType(int indicatorType) {
        this.indicatorType = indicatorType;
    }

    public TabAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TabAdapter adapter) {
        this.adapter = adapter;
    }

    public void setListener(TabListener listener) {
        this.listener = listener;
    }

    /**
     * Supplies items and tab views; subclasses override getTabHeight, isTabEnabled and
     * getLayoutType to change sizing, enabling and alignment.
     */
    public abstract static class TabAdapter<T> {
        protected Context context;
        protected List<T> items;

        public TabAdapter(Context context, List<T> items) {
            this.items = items;
            this.context = context;
        }

        /**
         * Leaves items null, while getCount and getItem read items directly.
         */
        public TabAdapter(Context context) {
            this.context = context;
        }


        public int getCount() {
            return items.size();
        }

        public final T getItem(int postion) {
            return items.get(postion);
        }

        /**
         * 0 keeps the tab at MATCH_PARENT height; with isSelect true, it gives the enlarged height
         * used by indicator type 2.
         */
        protected int getTabHeight(boolean isSelect) {
            return 0;
        }

        protected boolean isTabEnabled(int postion) {
            return true;
        }

        /**
         * 0 gives equal, centred tabs, 2 gives bottom-aligned tabs with a wider selected one, and
         * any other value gives wrap-content tabs.
         */
        protected int getLayoutType() {
            return 0;
        }

        public final List<T> getItems() {
            return items;
        }

        public abstract View createTabView(int position, ViewGroup parent, Context context);

    }

    /**
     * onTabClick reports clicks, including those on disabled tabs; onTabSelected reports a
     * completed or repeated selection when callbacks are on.
     */
    public interface TabListener<T> {
        void onTabClick(T item, int position);

        void onTabSelected(T item, int position);
    }

}
