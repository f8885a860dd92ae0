/*
 * Horizontal strip of date cells made by a DateAdapter, sized so that six cells span the visible
 * width. populate fills an inner LinearLayout with one cell per adapter item and tags each with
 * its index. A tap on a cell selects it, scrolls it into place and passes the adapter item and
 * index to ItemClickListener. onScrollChanged tells ScrollCallback each time the scroll crosses
 * into or out of the end of the strip, and a clicked view tagged "more" calls onMoreClick.
 * setAdapter must come before populate, and cells take the itemWidth current at that call, which
 * is 0 before any measure pass.
 */
package com.meituan.android.flight.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FlightDateScrollView extends HorizontalScrollView implements View.OnClickListener {

    /**
     * Static hook read by PatchProxy.isSupport at the top of each method; when that check passes,
     * accessDispatch handles the call instead of the method's body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Only child of the scroll view; child index i holds the cell for adapter position i, which
     * selectItem, onClick and getItemView rely on.
     */
    private LinearLayout container;
    /**
     * Set by populate from the adapter; the scroll target and the near-end check both use it.
     */
    private int itemCount;
    /**
     * Extra width, from setMoreWidth, added to the scroll target of the last three positions.
     */
    private int moreWidth;
    /**
     * One sixth of the measured width; populate gives this width to every cell.
     */
    private int itemWidth;
    private int remainder;
    /**
     * Last near-end state reported, so the callback fires only when the state changes.
     */
    private boolean moreTriggered;
    private DateAdapter adapter;
    private FlightDateScrollView.ScrollCallback callback;
    /**
     * Index of the selected cell, -1 before any selection; getChildAt(-1) returns null, so the
     * first selectItem has nothing to deselect.
     */
    private int currentItem;
    private FlightDateScrollView.ItemClickListener listener;

    public FlightDateScrollView(final Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "d02befa19aad688d82b9ac25938c87b6", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "d02befa19aad688d82b9ac25938c87b6", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Each constructor sets the same starting state and then builds the container.
            currentItem = -1;
            itemCount = 0;
            moreTriggered = false;
            init(context);
        }
    }

    public FlightDateScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, quickRedirect, false, "c450745f717ccfed4aee10d0d0757f9b", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, quickRedirect, false, "c450745f717ccfed4aee10d0d0757f9b", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            currentItem = -1;
            itemCount = 0;
            moreTriggered = false;
            init(context);
        }
    }

    public FlightDateScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, quickRedirect, false, "e07973a76e3673fdadfbf014d2ca0aee", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, quickRedirect, false, "e07973a76e3673fdadfbf014d2ca0aee", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            currentItem = -1;
            itemCount = 0;
            moreTriggered = false;
            init(context);
        }
    }

    public void setListener(final ItemClickListener listener) {
        this.listener = listener;
    }

    private void init(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "06875779712091a24da5d7e406883fc5", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "06875779712091a24da5d7e406883fc5", new Class[]{Context.class}, Void.TYPE);
        } else {
            container = new LinearLayout(context);
            // MATCH_PARENT in both directions; populate adds the cells, and the strip scrolls once
            // their total width exceeds the view's.
            final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            container.setOrientation(LinearLayout.HORIZONTAL);
            container.setLayoutParams(lp);
            addView(container);
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, quickRedirect, false, "a432bd1096a417deae71f1cc44e2e625", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, quickRedirect, false, "a432bd1096a417deae71f1cc44e2e625", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Taken from the spec, not the measured size; a spec width of 0 leaves the previous
            // values. Example: 1080 gives itemWidth 180 and remainder 0; 1000 gives 166 and 4.
            final int width = MeasureSpec.getSize(widthMeasureSpec);
            if (width != 0) {
                itemWidth = width / 6;
                remainder = width - itemWidth * 6;
            }
        }
    }

    /**
     * Moves the selected state from the current cell to pos and scrolls so pos sits third from the
     * left, held at both ends of the strip, then returns the target scroll. If pos has no cell,
     * the old cell is still deselected, currentItem is unchanged and 0 is returned.
     */
    public final int selectItem(final int pos, final boolean animate) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pos), new Byte(animate ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "fb077bf702d5425d086c4d9265e007f0", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[]{new Integer(pos), new Byte(animate ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "fb077bf702d5425d086c4d9265e007f0", new Class[]{Integer.TYPE, Boolean.TYPE}, Integer.TYPE);
        }
        int scrollX = 0;
        final View prevView = container.getChildAt(currentItem);
        if (prevView != null) {
            prevView.setSelected(false);
        }
        final View view = container.getChildAt(pos);
        if (view != null) {
            this.currentItem = pos;
            view.setSelected(true);
            // The first three positions keep the strip at its start.
            if (pos < 3) {
                scrollX = 0;
            } else if (pos >= itemCount - 3) {
                scrollX = moreWidth + (itemCount - 6) * itemWidth;
            } else {
                // Middle positions put the cell in the third visible slot. Example: pos 10 with
                // 180 px cells gives (10 - 2) × 180 = 1440.
                scrollX = (pos - 2) * itemWidth;
            }
            if (animate) {
                scrollToWithAnimation(scrollX);
            } else {
                scrollTo(scrollX, 0);
            }
        }
        return scrollX;
    }

    private void scrollToWithAnimation(final int x) {
        if (PatchProxy.isSupport(new Object[]{new Integer(x)}, this, quickRedirect, false, "3d92443ecceb551ac6d9ec6b3f74e834", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(x)}, this, quickRedirect, false, "3d92443ecceb551ac6d9ec6b3f74e834", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // ObjectAnimator drives setScrollX from the current scroll to x over 250 ms.
            final ObjectAnimator oa = ObjectAnimator.ofInt(this, "scrollX", x);
            oa.setDuration(250);
            oa.start();
        }
    }

    /**
     * Animated selection used by onClick; returns the same target scroll as selectItem.
     */
    private int selectItemAnimated(final int pos) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pos)}, this, quickRedirect, false, "e365b8e6d264c8cd80631f85bb588179", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[]{new Integer(pos)}, this, quickRedirect, false, "e365b8e6d264c8cd80631f85bb588179", new Class[]{Integer.TYPE}, Integer.TYPE);
        }
        return selectItem(pos, true);
    }

    public final void populate() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "178316e2fc6457abcc3c71d0182090f3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "178316e2fc6457abcc3c71d0182090f3", new Class[0], Void.TYPE);
            return;
        }
        // Old cells are removed first; currentItem is not reset here.
        container.removeAllViews();
        itemCount = adapter.getCount();
        // One LayoutParams object is shared by all cells, with the itemWidth of this call; a later
        // width change does not reach the cells until populate runs again.
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemWidth, LayoutParams.MATCH_PARENT);
        for (int i = 0; i < itemCount; i++) {
            final View view = adapter.createView(i, container, getContext());
            view.setOnClickListener(this);
            // The Integer tag is how onClick maps a tapped cell back to its adapter position.
            view.setTag(i);
            view.setLayoutParams(layoutParams);
            container.addView(view);
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull final MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, quickRedirect, false, "1c59de3a07d1eb9f67bca879d9488c66", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, quickRedirect, false, "1c59de3a07d1eb9f67bca879d9488c66", new Class[]{MotionEvent.class}, Boolean.TYPE);
        }
        final int action = ev.getAction();
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        if (PatchProxy.isSupport(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, quickRedirect, false, "15a348490c9bae4f54b5cec603c78881", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, quickRedirect, false, "15a348490c9bae4f54b5cec603c78881", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            super.onScrollChanged(l, t, oldl, oldt);
            // Near end means scrolled past (itemCount - 6) × itemWidth minus 10 px. Example: 30
            // cells of 180 px give a threshold of 4310, so l = 4311 reports true and scrolling
            // back to 4310 reports false.
            if (l > (itemCount - 6) * itemWidth - 10) {
                if (!moreTriggered) {
                    moreTriggered = true;
                    if (callback != null) {
                        callback.onNearEndChanged(true);
                    }
                }
            } else if (moreTriggered) {
                moreTriggered = false;
                if (callback != null) {
                    callback.onNearEndChanged(false);
                }
            }
        }
    }

    @Override
    public void onClick(final View v) {
        // An Integer tag marks a cell: it is selected with animation, then its adapter item and
        // position go to the listener. A String tag "more" goes to the callback instead.
        if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "48e285580a10616178f78d312c21f19b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "48e285580a10616178f78d312c21f19b", new Class[]{View.class}, Void.TYPE);
        } else if (v.getTag() instanceof Integer) {
            final Integer pos = (Integer) v.getTag();
            selectItemAnimated(pos);
            if (listener != null) {
                // The listener field is a raw ItemClickListener, so the adapter item is passed
                // without a type check.
                listener.onClick(adapter.getItem(pos), pos);
            }
        } else if (v.getTag() instanceof String && "more".equals(v.getTag()) && callback != null) {
            callback.onMoreClick();
        }
    }

    /**
     * Used only in selectItem's end-of-strip target, so it should be set before items near the end
     * are selected.
     */
    public void setMoreWidth(int moreWidth) {
        this.moreWidth = moreWidth;
    }

    public void setCallback(FlightDateScrollView.ScrollCallback callback) {
        this.callback = callback;
    }

    /**
     * populate reads the adapter; setting it alone does not rebuild the cells.
     */
    public void setAdapter(DateAdapter adapter) {
        this.adapter = adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Returns null for a position outside the cells, as ViewGroup.getChildAt does.
     */
    public final View getItemView(final int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, quickRedirect, false, "8c30e7c7c8c3de00bc812b33be2a7b56", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{position}, this, quickRedirect, false, "8c30e7c7c8c3de00bc812b33be2a7b56", new Class[]{Integer.TYPE}, View.class);
        } else {
            return container.getChildAt(position);
        }
    }

    public DateAdapter getAdapter() {
        return adapter;
    }

    /**
     * Base for cell factories. It holds the list by reference, counts and indexes it live, and
     * leaves createView and bindView to subclasses; populate calls createView once per position.
     */
    public abstract static class DateAdapter<T> {
        public static ChangeQuickRedirect quickRedirect;
        protected List<T> items;

        public DateAdapter(final List<T> items) {
            if (PatchProxy.isSupport(new Object[]{items}, this, quickRedirect, false, "affea0da1fb2ec0bd5a5e2a310bca64e", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{items}, this, quickRedirect, false, "affea0da1fb2ec0bd5a5e2a310bca64e", new Class[]{List.class}, Void.TYPE);
            } else {
                this.items = items;
            }
        }

        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "6897ddf68ab3936125d019920c18b7db", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "6897ddf68ab3936125d019920c18b7db", new Class[0], Integer.TYPE);
            }
            return items.size();
        }

        public final T getItem(final int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, quickRedirect, false, "21608ba4f3a34595bf5a9ff17da3bd88", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
                return (T) PatchProxy.accessDispatch(new Object[]{position}, this, quickRedirect, false, "21608ba4f3a34595bf5a9ff17da3bd88", new Class[]{Integer.TYPE}, Object.class);
            }
            return items.get(position);
        }

        public final List<T> getList() {
            return items;
        }

        /**
         * The returned view must not already have a parent, since populate adds it to the
         * container and sets its tag, click listener and layout params.
         */
        public abstract View createView(int position, ViewGroup container, Context context);

        public abstract void bindView(int position, View view, Context context);
    }

    /**
     * onNearEndChanged receives true when the scroll passes the near-end threshold and false when
     * it comes back, once per crossing; onMoreClick follows a click on a view tagged "more".
     */
    public interface ScrollCallback {

        void onNearEndChanged(boolean isNearEnd);

        void onMoreClick();
    }

    /**
     * Receives the adapter item and its position after a cell is tapped and selected.
     */
    public interface ItemClickListener<T> {

        void onClick(T t, int pos);
    }
}
