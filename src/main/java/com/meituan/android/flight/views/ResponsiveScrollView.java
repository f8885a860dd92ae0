/*
 * Extends ScrollView to report three things to optional listeners: every scroll position change, a
 * tap that moved no more than 2 pixels, and the end of a scroll. The DOWN point of a touch is
 * captured in onInterceptTouchEvent. onTouchEvent then updates the click flag on each MOVE and
 * settles it on UP or CANCEL. onScrollChanged tracks whether the last vertical step exceeded 2
 * pixels. Together with the touching flag, held between DOWN and UP or CANCEL, this decides
 * whether end-of-scroll fires when the finger lifts or later, when a fling slows down.
 */
package com.meituan.android.flight.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ResponsiveScrollView extends ScrollView {
    /**
     * Each method first asks PatchProxy whether a replacement is registered through this field; if
     * one is, the call is dispatched there and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True from DOWN until UP or CANCEL; while it is true, onScrollChanged does not report end of
     * scroll.
     */
    private boolean isTouching;
    /**
     * True when the last onScrollChanged moved more than 2 pixels vertically; an UP during such a
     * step leaves end-of-scroll to onScrollChanged.
     */
    private boolean isScrolling;
    /**
     * DOWN coordinates, relative to this view, that later MOVE and UP positions are compared
     * against.
     */
    private float downY;
    private float downX;
    private boolean isClick;
    private OnEndScrollListener onEndScrollListener;
    private OnClickScrollListener onClickScrollListener;
    private OnScrollChangedListener onScrollChangedListener;

    public interface OnClickScrollListener {
        void onClick(ScrollView scrollView);
    }

    public interface OnEndScrollListener {
        void onEndScroll(ScrollView scrollView);
    }

    public interface OnScrollChangedListener {
        void onScrollPositionChanged(int l, int t, int oldl, int oldt);
    }

    public ResponsiveScrollView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ee2ffdc3f3eafb9ce94d94623f8fa5c6", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ee2ffdc3f3eafb9ce94d94623f8fa5c6", new Class[]{Context.class}, Void.TYPE);
            // When a patch handles this call, init() is skipped, so the focus settings below are
            // not applied.
            return;
        }
        init();
    }

    public ResponsiveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "d53c13b56b5ad5a43859a995ef093c68", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "d53c13b56b5ad5a43859a995ef093c68", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        init();
    }

    public ResponsiveScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "ce9819237e4dc485a15e2cf6a04c86fd", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "ce9819237e4dc485a15e2cf6a04c86fd", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76d1bb8b93033811f5607e7973ada80e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76d1bb8b93033811f5607e7973ada80e", new Class[0], Void.TYPE);
            return;
        }
        // The scroll view is offered focus before its children. With the two calls below, it can
        // hold focus itself in touch mode.
        setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, "15fa0f531e08302f5f5b122a56acec13", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, "15fa0f531e08302f5f5b122a56acec13", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // ACTION_DOWN is recorded here because onInterceptTouchEvent sees the DOWN
        // even when a child goes on to handle the gesture, and onTouchEvent has no DOWN case.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.isTouching = true;
                this.downY = ev.getY();
                this.downX = ev.getX();
                this.isClick = true;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, "0bd0d61b675a0b4eb10ce6655b925091", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, "0bd0d61b675a0b4eb10ce6655b925091", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // getAction() is not masked, so secondary-pointer actions match no case.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.isTouching = false;
                // Fires only when the last recorded scroll step was 2 pixels or less, or no
                // scrolling happened; a finger lifted mid-fling defers the call to
                // onScrollChanged.
                if (!(this.isScrolling || this.onEndScrollListener == null)) {
                    this.onEndScrollListener.onEndScroll(this);
                }
                // CANCEL takes the same path, so a cancelled gesture that stayed within 2 pixels
                // also reports a click.
                this.isClick = isClickEvent(ev);
                if (this.isClick && this.onClickScrollListener != null) {
                    this.onClickScrollListener.onClick(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Each MOVE is compared with the DOWN point, and once false, isClick stays false
                // until the next DOWN.
                this.isClick = isClickEvent(ev);
                break;
        }
        // The base ScrollView still does the actual scrolling and supplies the return value.
        return super.onTouchEvent(ev);
    }

    // A touch still counts as a click while it stays within 2 pixels of the DOWN position.
    private boolean isClickEvent(MotionEvent ev) {
        boolean clicked = false;
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, "91ca8fb52fc639e9fa78cfcc82519ea5", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, "91ca8fb52fc639e9fa78cfcc82519ea5", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Example: DOWN at (100, 200) and UP at (102, 199) give offsets of 2 and 1, a click; UP at
        // (100, 203) is 3 pixels off vertically, so it is not a click.
        if (this.isClick && Math.abs(this.downY - ev.getY()) <= 2.0f && Math.abs(this.downX - ev.getX()) <= 2.0f) {
            clicked = true;
        }
        return clicked;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (PatchProxy.isSupport(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, "6ed0e1cefb517aa4c3ac4dfa5b4e2afa", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, "6ed0e1cefb517aa4c3ac4dfa5b4e2afa", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener receives every change, including small steps and horizontal values, before
        // the end-of-scroll logic runs.
        if (this.onScrollChangedListener != null) {
            this.onScrollChangedListener.onScrollPositionChanged(l, t, oldl, oldt);
        }
        // Only the vertical step is measured: t = 500 after oldt = 497 is 3 pixels, so scrolling
        // is still in progress and nothing more happens.
        if (Math.abs(t - oldt) > 2) {
            this.isScrolling = true;
            return;
        }
        // A step of 2 pixels or less counts as stopped; with no finger down, end-of-scroll is
        // reported on each such step, so the listener can be called more than once as a fling
        // slows.
        this.isScrolling = false;
        if (!this.isTouching && this.onEndScrollListener != null) {
            this.onEndScrollListener.onEndScroll(this);
        }
    }

    /**
     * Each setter keeps one listener and replaces the previous one; passing null turns that
     * callback off.
     */
    public void setOnEndScrollListener(OnEndScrollListener listener) {
        this.onEndScrollListener = listener;
    }

    public void setOnClickScrollListener(OnClickScrollListener listener) {
        this.onClickScrollListener = listener;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }
}
