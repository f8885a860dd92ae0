/* Stand-in for the animation-scroll widget library's AnimationScrollLayout (outside code, not served). */
package com.meituan.widget.animationscroll;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical layout: the header views from XML on top, the content view added below them. While
 * animated and scrollable, scrolling the content list slides the header out of sight and back.
 */
public class AnimationScrollLayout extends LinearLayout {
    protected boolean expanded;
    protected View bannerCoverView;
    protected View zoomScrollView;
    protected int contentBlock;
    protected int minContentBlock;
    protected int trafficSource;
    protected int collapsedOffset;
    private boolean animated;
    private boolean scrollable = true;

    public AnimationScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public AnimationScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
    }

    public void addContentView(View view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void setAnimationContent(View view) {
        bannerCoverView = view;
        addContentView(view);
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
        if (!animated) {
            resetPosition();
        }
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setContentViewOnTouchListener(RecyclerView contentView) {
        contentView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (animated && scrollable) {
                    scrollTo(0, Math.max(0, Math.min(headerHeight(), getScrollY() + dy)));
                }
            }
        });
    }

    public void resetPosition() {
        scrollTo(0, 0);
    }

    public void updateTipLayout() {
        requestLayout();
    }

    public void updateLayout() {
        requestLayout();
    }

    private int headerHeight() {
        int height = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            height += getChildAt(i).getHeight();
        }
        return height;
    }
}
