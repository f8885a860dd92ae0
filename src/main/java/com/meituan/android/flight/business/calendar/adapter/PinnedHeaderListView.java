/*
 * Shows a list with the header of the current section pinned over its top edge. On every scroll
 * callback the list asks its adapter, which must be a PinnedHeaderAdapter, for the section of the
 * first visible row. It then gets and measures a header view for that section and works out a
 * vertical offset so the next section's header row can push the pinned copy upward. dispatchDraw
 * paints that copy over the children. The view listens to its own scroll events and passes each
 * one on to the listener given through setOnScrollListener. It also keeps a running estimate of
 * the scroll distance from the row heights it has recorded.
 */
package com.meituan.android.flight.business.calendar.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {
    private PinnedHeaderAdapter sectionAdapter;
    private AbsListView.OnScrollListener externalScrollListener;
    private View pinnedHeader;
    private int headerIndex = 0;
    private float pinnedHeaderOffset;
    private boolean pinHeaders = true;
    private int listScrollY;
    private int pinnedSection = 0;
    private boolean canClick = true;
    private SparseIntArray childHeights = new SparseIntArray();

    public PinnedHeaderListView(Context context) {
        super(context);
        // Registered through super because the overridden setOnScrollListener only stores an
        // external listener; calling it here would leave the list without its own callbacks.
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    public int getListScrollY() {
        return this.listScrollY;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public void setPinHeaders(boolean pinHeaders) {
        this.pinHeaders = pinHeaders;
    }

    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The cast throws ClassCastException for any other adapter type; a null adapter leaves
        // sectionAdapter null, which turns pinning off in onScroll and dispatchDraw.
        this.sectionAdapter = (PinnedHeaderAdapter)adapter;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if(this.externalScrollListener != null) {
            this.externalScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        // No pinning while there is no data, pinning is disabled or list header views are still on
        // screen; every visible row is made VISIBLE again to undo rows hidden in earlier passes.
        if(this.sectionAdapter == null || this.sectionAdapter.getCount() == 0 || !this.pinHeaders || firstVisibleItem < this.getHeaderViewsCount()) {
            this.pinnedHeader = null;
            this.pinnedHeaderOffset = 0.0F;

            for(int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; ++i) {
                View child = this.getChildAt(i - firstVisibleItem);
                if(child != null) {
                    child.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // Shifts to an adapter position so it matches the adapter's section indexing; child
            // indexes below still start at 0 because both ends are shifted.
            firstVisibleItem -= this.getHeaderViewsCount();
            int section = this.sectionAdapter.getSectionForPosition(firstVisibleItem);
            View convertView = null;
            // headerIndex is only ever 0 in this class, so the previous pinned header is always
            // offered to the adapter for reuse.
            if(this.headerIndex == 0) {
                convertView = this.pinnedHeader;
            }

            boolean sectionChanged = section != this.pinnedSection || convertView == null;
            View header = this.sectionAdapter.getSectionHeaderView(section, convertView, this);
            if(sectionChanged) {
                this.measurePinnedHeader(header);
                this.pinnedSection = section;
            }

            this.pinnedHeader = header;
            // Measured again every time, but measurePinnedHeader does work only when the header
            // has a pending layout request.
            this.measurePinnedHeader(this.pinnedHeader);
            this.headerIndex = 0;
            this.pinnedHeaderOffset = 0.0F;

            // Push the pinned header up as the next section header reaches it
            for(int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; ++i) {
                if(this.sectionAdapter.isSectionHeader(i)) {
                    View child = this.getChildAt(i - firstVisibleItem);
                    float childTop = (float)child.getTop();
                    float headerHeight = (float)this.pinnedHeader.getMeasuredHeight();
                    int childHeight = child.getHeight();
                    child.setVisibility(View.VISIBLE);
                    // For example, a pinned header 40 high and a section header row with top 25
                    // and height 40 give an offset of 25 - 40 = -15, drawing the pinned copy 15px
                    // higher. A section row at or above the top is hidden because the pinned copy
                    // stands in for it.
                    if(headerHeight >= childTop && childTop > 0.0F) {
                        this.pinnedHeaderOffset = childTop - (float)childHeight;
                    } else if(childTop <= 0.0F) {
                        child.setVisibility(View.INVISIBLE);
                    }
                }
            }

            View firstChild = this.getChildAt(0);
            if(firstChild != null) {
                // Estimate = pixels scrolled into the first child plus the recorded heights of all
                // earlier positions. Example: heights 50 and 60 stored for positions 0 and 1,
                // first visible position 2 with top -10, gives 10 + 50 + 60 = 120. Positions never
                // laid out add 0.
                this.listScrollY = -firstChild.getTop();
                this.childHeights.put(this.getFirstVisiblePosition(), firstChild.getHeight());

                for(int position = 0; position < this.getFirstVisiblePosition(); ++position) {
                    if(this.childHeights.get(position) != 0) {
                        this.listScrollY += this.childHeights.get(position);
                    }
                }
            }

        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if(this.externalScrollListener != null) {
            this.externalScrollListener.onScrollStateChanged(view, scrollState);
        }

    }

    /**
     * Width is forced to the list width. Height is exact when the layout params give a positive
     * height and unbounded otherwise. The header is laid out at the origin, so dispatchDraw only
     * has to translate it.
     */
    private void measurePinnedHeader(View header) {
        if(header.isLayoutRequested()) {
            int widthSpec = MeasureSpec.makeMeasureSpec(this.getWidth(), MeasureSpec.EXACTLY);
            ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
            int heightSpec;
            if(layoutParams != null && layoutParams.height > 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }

            header.measure(widthSpec, heightSpec);
            int measuredHeight = header.getMeasuredHeight();
            header.layout(0, 0, this.getWidth(), measuredHeight);
        }

    }

    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so it covers them, shifted by the push offset and clipped to
        // its own measured height.
        if(this.sectionAdapter != null && this.pinHeaders && this.pinnedHeader != null) {
            int saveCount = canvas.save();
            canvas.translate(0.0F, this.pinnedHeaderOffset);
            canvas.clipRect(0, 0, this.getWidth(), this.pinnedHeader.getMeasuredHeight());
            this.pinnedHeader.draw(canvas);
            canvas.restoreToCount(saveCount);
        }

    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        // Deliberately does not call super, so the list stays its own scroll listener and forwards
        // to this one.
        this.externalScrollListener = listener;
    }

    public void setOnItemClickListener(PinnedHeaderListView.ItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With clicks disabled the list takes every touch event, so no child row receives any
        // touches.
        return !this.canClick?true: super.onInterceptTouchEvent(event);
    }

    /**
     * setOnItemClickListener only accepts this abstract type, which adds nothing to
     * OnItemClickListener.
     */
    public abstract static class ItemClickListener implements AdapterView.OnItemClickListener {
        public ItemClickListener() {
        }
    }
}
