/*
 * Shows a row of equal-width tabs built from a TabAdapter, and marks one of them as selected with
 * either a sliding indicator or a change in tab size and text size. refreshTabs rebuilds the
 * children and calls setUpTabWidth, which computes itemWidth, selectedWidth and indicatorWidth for
 * later use. Selection changes only through selectTab or selectTabAndNotify, which update
 * selectedIndex, call scrollToTab and report to TabListener.onItemSelected. A click calls onClick,
 * which only reports onItemClick for a tab that is not already selected, so the listener must call
 * selectTab itself. setAdapter, setIndicatorType and setChildMargin need to run before
 * refreshTabs, and refreshTabs before any selection.
 */
package com.meituan.android.flight.views;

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
import com.meituan.hotel.android.compat.util.DisplayUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TrafficConfigTabView extends RelativeLayout implements View.OnClickListener {
    /**
     * Every method below first asks PatchProxy.isSupport with this field; when that returns true,
     * the call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public LinearLayout tabContainer;
    public View indicator;
    /**
     * Index of the selected child, or -1 before the first selection; getChildAt(-1) returns null,
     * so the first selectTab finds no old tab to deselect.
     */
    private int selectedIndex;
    /**
     * Pixel width of the indicator, read from a dimension in refreshTabs for type 1 and lowered to
     * itemWidth when the tabs are narrower.
     */
    public int indicatorWidth;
    /**
     * 1 slides the indicator, 2 resizes the selected tab; any other value hides the indicator and
     * makes scrollToTab do nothing.
     */
    public int indicatorType;
    /**
     * Width given to the selected tab in type 2 mode; setUpTabWidth sets it equal to itemWidth.
     */
    public int selectedWidth;
    public int itemWidth;
    public TabAdapter adapter;
    private TabListener listener;
    /**
     * Gap in dp to the right of every tab except the last, converted to pixels wherever it is
     * used.
     */
    public int childMargin;

    /**
     * Static accessors that the anonymous update listener in scalableAnimation uses to read the
     * current widths on each frame.
     */
    public static int getSelectedWidth(TrafficConfigTabView view) {
        return view.selectedWidth;
    }
    public static int getItemWidth(TrafficConfigTabView view) {
        return view.itemWidth;
    }

    public TrafficConfigTabView(Context context) {
        super(context);
        // When the patch check succeeds, the call is dispatched and initialization is skipped, so
        // selectedIndex and the inflated views are left unset.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c893bfbf49a5794c85203984507333ce", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c893bfbf49a5794c85203984507333ce", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Selection starts as "none" so the first selectTab call always takes the branch that
        // selects a tab and moves the indicator.
        this.selectedIndex = -1;
        this.initView();
    }

    public TrafficConfigTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "7e5b76c6c81bfb484c9451701366f0c8", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "7e5b76c6c81bfb484c9451701366f0c8", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.selectedIndex = -1;
        this.initView();
    }

    public TrafficConfigTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyle}, this, changeQuickRedirect, false, "aecc13072ff12ca7c383e17cbe9215f7", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyle}, this, changeQuickRedirect, false, "aecc13072ff12ca7c383e17cbe9215f7", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.selectedIndex = -1;
        this.initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43f61fd14cca2998d513f89222abe002", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43f61fd14cca2998d513f89222abe002", new Class[0], Void.TYPE);
            return;
        }
        // Inflates the layout into this view (attachToRoot is true), which must contain
        // home_banner_tab and tab_indicator for the lookups below.
        LayoutInflater.from(this.getContext()).inflate(R.layout.trip_flight_home_tab_layout, this, true);
        this.tabContainer = (LinearLayout)this.findViewById(R.id.home_banner_tab);
        this.indicator = this.findViewById(R.id.tab_indicator);
    }

    public final void refreshTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6a64cee7dbb0d8f41c401a9df2cffdd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6a64cee7dbb0d8f41c401a9df2cffdd", new Class[0], Void.TYPE);
            return;
        }
        // Old tabs are removed before the empty check, so a view that ends up hidden keeps no
        // stale children.
        this.tabContainer.removeAllViews();
        // A missing or empty adapter hides the whole view; this also keeps setUpTabWidth from
        // dividing by a count of zero.
        if (this.adapter == null || this.adapter.getCount() == 0) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        this.getAdapter();
        this.tabContainer.setGravity(Gravity.CENTER);
        // The indicator width is loaded before setUpTabWidth so that its clamp compares against
        // the fresh dimension value.
        if (this.indicatorType == 1) {
            this.indicatorWidth = this.getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_home_indicator_width);
            this.indicator.setVisibility(VISIBLE);
        } else {
            this.indicator.setVisibility(GONE);
        }
        this.getAdapter();
        // itemWidth must be computed before the loop, because each tab's layout width is taken
        // from it.
        this.setUpTabWidth(0);
        for(int i = 0; i < this.adapter.getCount(); i++) {
            View child = this.adapter.createView(i, this.tabContainer, this.getContext());
            // The tag holds the position so onClick can map the view back to its adapter item.
            child.setOnClickListener(this);
            child.setTag(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.width = this.itemWidth;
            this.getAdapter();
            // Only the tabs before the last one get the right margin, which matches the (count -
            // 1) margins subtracted in setUpTabWidth, so the row fills the screen width.
            if(i != this.adapter.getCount() - 1) {
                params.setMargins(0, 0, DisplayUtil.dp2px(this.getContext(), this.childMargin), 0);
            }
            else {
                params.setMargins(0, 0, 0, 0);
            }
            this.tabContainer.addView(child, params);
        }

    }

    private void setUpTabWidth(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, "32bd4961706e5799b0ff9f3a3f8b22f6", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false, "32bd4961706e5799b0ff9f3a3f8b22f6", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Screen width minus the margins between tabs, shared equally by all tabs
        this.itemWidth = ( DisplayUtil.getScreenWidth(this.getContext())- (this.adapter.getCount() -1)*DisplayUtil.dp2px(this.getContext(), this.childMargin))/this.adapter.getCount();
        this.selectedWidth = this.itemWidth;
        // Example: a 60 px indicator with 50 px tabs is cut to 50 px, and its layout params are
        // updated so that it does not spill past one tab.
        if (this.indicatorWidth > this.itemWidth && this.indicatorType == 1) {
            this.indicatorWidth = this.itemWidth;
            ViewGroup.LayoutParams params=this.indicator.getLayoutParams();
            params.width= this.indicatorWidth;
            this.indicator.setLayoutParams(params);
        }

    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "000519975a1146ec666a5afdb7bbf0e1", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "000519975a1146ec666a5afdb7bbf0e1", new Class[]{View.class}, Void.TYPE);
            return;
        }
        Object tag = v.getTag();
        // Tags other than an Integer, as on views not created by refreshTabs, are ignored.
        if(tag instanceof Integer) {
            Integer index = (Integer)tag;
            // A click on the tab that is already selected reports nothing; this method never
            // changes the selection itself.
            if(this.selectedIndex != index.intValue() && this.listener != null) {
                this.listener.onItemClick(this.adapter.getItem(index.intValue()), index);
            }
        }

    }

    public final void selectTab(int index, boolean needAnimation) {
        if (PatchProxy.isSupport(new Object[]{index, needAnimation ? (byte)1 : 0}, this, changeQuickRedirect, false, "9c5cfd6b769a81542a785c195af6bcb5", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{index, needAnimation ? (byte)1 : 0}, this, changeQuickRedirect, false, "9c5cfd6b769a81542a785c195af6bcb5", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Always notifies the listener, unlike selectTabAndNotify with needNotify false.
        this.selectTabAndNotify(index, needAnimation, true);
    }

    public final void selectTabAndNotify(int index, boolean needAnimation, boolean needNotify) {
        if (PatchProxy.isSupport(new Object[]{index, needAnimation ? (byte)1 : 0, needNotify ? (byte)1 : 0}, this, changeQuickRedirect, false, "779248494e1cfe3981e80c383c87ef26", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{index, needAnimation ? (byte)1 : 0, needNotify ? (byte)1 : 0}, this, changeQuickRedirect, false, "779248494e1cfe3981e80c383c87ef26", new Class[]{Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if(this.getAdapter() != null) {
            // A negative index is treated as 0; an index past the last child leaves newChild null,
            // so no tab becomes selected and no notification is sent.
            if(index < 0) {
                index = 0;
            }

            this.getAdapter();
            View oldChild = this.tabContainer.getChildAt(this.selectedIndex);
            // Selecting the tab that is already selected and still marked selected only repeats
            // the notification, with no animation. After refreshTabs the new children are not
            // marked selected, so the same index takes the full path again.
            if(this.selectedIndex == index && oldChild != null && oldChild.isSelected()) {
                if(needNotify && this.listener != null) {
                    this.listener.onItemSelected(this.adapter.getItem(index), index);
                }

            } else {
                if(oldChild != null) {
                    oldChild.setSelected(false);
                }

                View newChild = this.tabContainer.getChildAt(index);
                if(newChild != null) {
                    newChild.setSelected(true);
                    // scrollToTab runs before selectedIndex is updated because scalableScroll and
                    // scalableAnimation read selectedIndex as the previous tab to shrink.
                    this.scrollToTab(index, needAnimation);
                    this.selectedIndex = index;
                    if(needNotify && this.listener != null) {
                        this.listener.onItemSelected(this.adapter.getItem(index), index);
                    }
                }
            }
        }

    }

    private void scrollToTab(int index, boolean needAnimation) {
        if (PatchProxy.isSupport(new Object[]{index, needAnimation ? (byte)1 : 0}, this, changeQuickRedirect, false, "c3d1f54c7d76dc1cbcb62df316b6f8f2", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{index, needAnimation ? (byte)1 : 0}, this, changeQuickRedirect, false, "c3d1f54c7d76dc1cbcb62df316b6f8f2", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Type 1 moves the shared indicator view; type 2 changes the tab views themselves.
        if(this.indicatorType == 1) {
            this.moveIndicator(index, needAnimation);
        } else if(this.indicatorType == 2) {
            this.scalableScroll(index, needAnimation);
        }
    }

    /**
     * Example: itemWidth 252, indicatorWidth 60, no child margin and index 2 give 2 * 252 +
     * (252 - 60) / 2 = 600 px, centring the indicator within the third tab's width. Each
     * preceding tab also adds one child margin.
     */
    private void moveIndicator(int index, boolean isAnimation) {
        if (PatchProxy.isSupport(new Object[]{index, isAnimation ? (byte)1 : 0}, this, changeQuickRedirect, false, "75edcab490272601827d97ef1d9d33bc", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{index, isAnimation ? (byte)1 : 0}, this, changeQuickRedirect, false, "75edcab490272601827d97ef1d9d33bc", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        int distance = index * (itemWidth + DisplayUtil.dp2px(this.getContext(), this.childMargin)) + (itemWidth - indicatorWidth) / 2;
        if(isAnimation) {
            // Animates the indicator's x from where it is now to the target over 180 ms, so a
            // selection made during a running move starts from the position reached so far.
            ObjectAnimator.ofFloat(this.indicator, "x", new float[]{this.indicator.getX(), distance}).setDuration(180L).start();
        } else {
            this.indicator.setX(distance);
        }

    }

    private void scalableScroll(int index, boolean isAnimation) {
        if (PatchProxy.isSupport(new Object[]{index, isAnimation ? (byte)1 : 0}, this, changeQuickRedirect, false, "ccc604383e86179707cdc2b11efa8d99", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{index, isAnimation ? (byte)1 : 0}, this, changeQuickRedirect, false, "ccc604383e86179707cdc2b11efa8d99", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if(isAnimation) {
            // Uses the same 180 ms duration as the indicator slide.
            this.scalableAnimation(index, 180);
        } else {
            View oldChild;
            // Re-selecting the same index leaves oldChild null, so the tab that is growing is not
            // shrunk again.
            if(this.selectedIndex != index) {
                oldChild = this.tabContainer.getChildAt(this.selectedIndex);
            } else {
                oldChild = null;
            }

            View newChild = this.tabContainer.getChildAt(index);
            if(newChild != null) {
                // The selected tab's text becomes 16 sp, the end value of the animated path, so
                // the two paths agree.
                if (newChild instanceof TextView) {
                    ((TextView)newChild).setTextSize(16.0F);
                }
                ViewGroup.LayoutParams params=newChild.getLayoutParams();
                this.getAdapter();
                params.height=0;
                params.width=this.selectedWidth;
                newChild.setLayoutParams(params);
            }

            if(oldChild != null) {
                ViewGroup.LayoutParams params=oldChild.getLayoutParams();
                this.getAdapter();
                params.height=0;
                // The previously selected tab goes back to the normal width and to 13 sp text, the
                // start value used for unselected tabs.
                params.width=this.itemWidth;
                oldChild.setLayoutParams(params);
                if (oldChild instanceof TextView) {
                    ((TextView)oldChild).setTextSize(13.0F);
                }

            }
        }

    }

    private void scalableAnimation(int index, int duration) {
        if (PatchProxy.isSupport(new Object[]{index, duration}, this, changeQuickRedirect, false, "515e94826ec54b4bdbfba8e07907cef6", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{index, duration}, this, changeQuickRedirect, false, "515e94826ec54b4bdbfba8e07907cef6", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        View oldChild;
        if(this.selectedIndex != index) {
            oldChild = this.tabContainer.getChildAt(this.selectedIndex);
        } else {
            oldChild = null;
        }

        final View newChild = this.tabContainer.getChildAt(index);
        // Nothing is animated only when both lookups fail, for example when the index is out of
        // range and no tab was selected before.
        if(oldChild != null || newChild != null) {
            this.getAdapter();
            this.getAdapter();
            // Because setUpTabWidth makes selectedWidth equal itemWidth, this is 0 unless
            // selectedWidth is changed later; in that case only the text size moves.
            final int widthDistance = this.selectedWidth - this.itemWidth;
            ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
            // Shrinks the previously selected tab while enlarging the newly selected one
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(final ValueAnimator animation) {
                    if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "5e5675193b8db0032acb07058f4bce14", 4611686018427387904L, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "5e5675193b8db0032acb07058f4bce14", new Class[]{ValueAnimator.class}, Void.TYPE);
                        return;
                    }
                    // The animated value runs from 0 to 1; at 0.5 both tabs show 14.5 sp text.
                    float value = ((Float)animation.getAnimatedValue()).floatValue();
                    if(oldChild != null) {
                        ViewGroup.LayoutParams params;
                        TrafficConfigTabView.this.getAdapter();
                        oldChild.getLayoutParams().height = 0 - (int)((float)0 * value);
                        params=oldChild.getLayoutParams();
                        // Example: selectedWidth 400 and itemWidth 340 give a distance of 60; at
                        // value 0.5 the old tab is 400 - 30 = 370 px wide and the new tab is 340 +
                        // 30 = 370 px.
                        params.width= getSelectedWidth(TrafficConfigTabView.this)- (int)((float)widthDistance * value);
                        oldChild.setLayoutParams(params);
                        if (oldChild instanceof TextView) {
                            ((TextView)oldChild).setTextSize(16.0F - 3.0F * value);
                        }

                    }

                    if(newChild != null) {
                        ViewGroup.LayoutParams params;
                        TrafficConfigTabView.this.getAdapter();
                        newChild.getLayoutParams().height = 0 + (int)((float)0 * value);
                        params=newChild.getLayoutParams();
                        params.width= getItemWidth(TrafficConfigTabView.this) + (int)((float)widthDistance * value);
                        newChild.setLayoutParams(params);
                        if (newChild instanceof TextView) {
                            ((TextView)newChild).setTextSize(13.0F + 3.0F * value);
                        }

                    }

                }
            });
            // The animator is not kept, so a second selection during the animation starts another
            // one that updates the same views.
            animator.setDuration((long)duration).start();
        }

    }

    public void setIndicatorColor(int color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, false, "22bd082d4e526c90d1c712935a0f0dd2", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, false, "22bd082d4e526c90d1c712935a0f0dd2", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The check covers a constructor whose patch dispatch skipped initView and left indicator
        // unset.
        if(this.indicator != null) {
            this.indicator.setBackgroundColor(color);
        }

    }

    public void setDivider(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, "69213e0b2c76a5d9bfe5f72cb7fe02b0", 4611686018427387904L, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, "69213e0b2c76a5d9bfe5f72cb7fe02b0", new Class[]{Drawable.class}, Void.TYPE);
            return;
        }
        if(drawable != null && this.tabContainer != null) {
            // Dividers are drawn by the LinearLayout in addition to the margins that setUpTabWidth
            // accounts for.
            this.tabContainer.setDividerDrawable(drawable);
            // Dividers appear only between tabs, not at the ends.
            this.tabContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }

    }

    public void setChildMargin(int childMargin) {
        // The new value takes effect on the next refreshTabs and in later indicator positions.
        this.childMargin = childMargin;
    }

    public void setIndicatorType(int type) {
        // Must be set before refreshTabs, which decides whether the indicator is shown and how
        // wide it is.
        this.indicatorType = type;
    }

    public TabAdapter getAdapter() {
        return this.adapter;
    }

    public void setAdapter(TabAdapter adapter) {
        // Does not rebuild the tabs; refreshTabs must be called afterwards.
        this.adapter = adapter;
    }

    public void setListener(TabListener listener) {
        // The listener receives selection events from selectTabAndNotify and click events from
        // onClick.
        this.listener = listener;
    }


    /**
     * Supplies the tab items and views; subclasses must assign items before refreshTabs, because
     * getCount and getItem read it directly.
     */
    public abstract static class TabAdapter<T> {
        public static ChangeQuickRedirect changeQuickRedirect;
        protected Context context;
        protected List<T> items;

        public TabAdapter(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "58a3b9975b668091e596b2f3b338fc76", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "58a3b9975b668091e596b2f3b338fc76", new Class[]{Context.class}, Void.TYPE);
                return;
            }
            this.context = context;
        }

        /**
         * Called once per position on each refreshTabs; the click listener, tag and layout params
         * of the returned view are then replaced by the tab view.
         */
        public abstract View createView(int position, ViewGroup parent, Context context);

        public final int getCount() {
            // The count comes straight from items.size(); refreshTabs uses it for the number of
            // tabs and in the width division.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67e4a7025f561bec54255f5e6f511b12", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67e4a7025f561bec54255f5e6f511b12", new Class[0], Integer.TYPE)).intValue() : this.items.size();
        }

        public final T getItem(int position) {
            // Used when notifying the listener, with the same index as the tab's position.
            return PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "40ca259e6c1e54a08c7ebe1d7053a12b", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class) ? (T) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "40ca259e6c1e54a08c7ebe1d7053a12b", new Class[]{Integer.TYPE}, Object.class) : this.items.get(position);
        }
    }

    /**
     * onItemSelected fires after a selection when notification is requested; onItemClick fires
     * when a tab that is not already selected is tapped.
     */
    public interface TabListener<T> {
        void onItemSelected(T item, int position);
        void onItemClick(T item, int position);
    }
}
