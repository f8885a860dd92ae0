/*
 * A ScrollView that stretches registered views when the user drags down while the content is
 * already at the top, and animates them back when the finger lifts. setZoomInfos registers the
 * views. onTouchEvent records each view's measured size as its base and turns downward drag times
 * scaleRatio into extra height, capped by scaleDistance when that is set. setZoom then widens each
 * view in proportion and keeps it centred. On UP or CANCEL after a zoom, delayResetZoom animates
 * the extra height back to zero, and scroll changes are forwarded to a ScrollListener.
 */
package com.meituan.android.flight.business.homepage.rainbowpage;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ScrollView;

import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部下拉时放大指定的View，松手后以动画恢复原尺寸
 */
public class TrafficRainBowZoomScrollView extends ScrollView {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * scaleRatio is the fraction of finger travel turned into extra height (default 0.4);
     * replyRatio is the reset animation's milliseconds per pixel of extra height (default 0.5).
     */
    private float scaleRatio, replyRatio;

    /**
     * eventThroughHeight is a content-space y at or above which a DOWN is left unconsumed (-1 by
     * default); scaleDistance caps the extra height, and a negative value means no cap.
     */
    private int touchSlop, eventThroughHeight, scaleDistance;
    /**
     * pullStartY is the finger y where the current zoom began; downX and downY hold the DOWN
     * position and are reset to 0 on UP or CANCEL.
     */
    private float pullStartY, downX, downY;

    /**
     * zooming marks a pull-to-zoom in progress in this gesture; consumingTouch marks that the DOWN
     * fell within eventThroughHeight, so onTouchEvent returns false for it.
     */
    private boolean zooming, consumingTouch;

    /**
     * Registered views paired with their base sizes; setZoomInfos replaces the whole list.
     */
    private List<ZoomChild> zoomInfos;

    private ScrollListener scrollListener;

    /**
     * Static entry the reset animator's listener uses to reach the private setZoom.
     */
    public static void applyZoom(TrafficRainBowZoomScrollView view, float distance) {
        view.setZoom(distance);
    }

    public TrafficRainBowZoomScrollView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "6a0c1ab2d5be76147746aade81832574", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "6a0c1ab2d5be76147746aade81832574", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // All three constructors set the same defaults; -1 for eventThroughHeight and
        // scaleDistance leaves those features off.
        this.touchSlop = 0;
        this.pullStartY = 0.0f;
        this.downX = 0.0f;
        this.downY = 0.0f;
        this.consumingTouch = false;
        this.eventThroughHeight = -1;
        this.zooming = false;
        this.zoomInfos = new ArrayList();
        this.scaleRatio = 0.4f;
        this.scaleDistance = -1;
        this.replyRatio = 0.5f;
        initTouchSlop(context);
    }

    public TrafficRainBowZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "33777e92c4c417de88d1b50dbffac8ec", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "33777e92c4c417de88d1b50dbffac8ec", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.touchSlop = 0;
        this.pullStartY = 0.0f;
        this.downX = 0.0f;
        this.downY = 0.0f;
        this.consumingTouch = false;
        this.eventThroughHeight = -1;
        this.zooming = false;
        this.zoomInfos = new ArrayList();
        this.scaleRatio = 0.4f;
        this.scaleDistance = -1;
        this.replyRatio = 0.5f;
        initTouchSlop(context);
    }

    public TrafficRainBowZoomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, patchRedirect, false, "bf1bb6df1d7dfb32c1724a2c3754f240", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, patchRedirect, false, "bf1bb6df1d7dfb32c1724a2c3754f240", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.touchSlop = 0;
        this.pullStartY = 0.0f;
        this.downX = 0.0f;
        this.downY = 0.0f;
        this.consumingTouch = false;
        this.eventThroughHeight = -1;
        this.zooming = false;
        this.zoomInfos = new ArrayList();
        this.scaleRatio = 0.4f;
        this.scaleDistance = -1;
        this.replyRatio = 0.5f;
        initTouchSlop(context);
    }

    private void initTouchSlop(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "86353c27197d0df6da2de60a69786534", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "86353c27197d0df6da2de60a69786534", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The density-scaled system touch slop for this context.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setZoomInfos(List<View> views) {
        if (PatchProxy.isSupport(new Object[]{views}, this, patchRedirect, false, "fedc2ea38731adb6410a6350668c9b2d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{views}, this, patchRedirect, false, "fedc2ea38731adb6410a6350668c9b2d", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils.isEmpty(views)) {
            // The old list is cleared only when the new one is non-empty, so passing null or an
            // empty list keeps the views already registered. Null entries are dropped, and base
            // sizes start at 0 until the next touch fills them.
            this.zoomInfos.clear();
            int i = 0;
            while (i < views.size()) {
                if (views.get(i) != null) {
                    ZoomChild _ZoomChild = new ZoomChild();
                    _ZoomChild.view = views.get(i);
                    this.zoomInfos.add(_ZoomChild);
                }
                i++;
            }
        }
    }

    public void setmScaleRatio(float mScaleRatio) {
        this.scaleRatio = mScaleRatio;
    }

    public void setmScaleDistance(int mScaleDistance) {
        // A negative value removes the cap on extra height.
        this.scaleDistance = mScaleDistance;
    }

    public void setmReplyRatio(float mReplyRatio) {
        this.replyRatio = mReplyRatio;
    }

    /**
     * A DOWN whose content y (scrollY plus touch y) is at most this value is not consumed; -1
     * disables the check for non-negative positions.
     */
    public void setEventThroughHeight(int eventThroughHeight) {
        this.eventThroughHeight = eventThroughHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, patchRedirect, false, "f2ead9d80ed49615d7e1557873018992", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, patchRedirect, false, "f2ead9d80ed49615d7e1557873018992", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        if (CollectionUtils.isEmpty(this.zoomInfos)) {
            return super.onTouchEvent(ev);
        }
        int j;
        for (j = 0; j < this.zoomInfos.size(); j++) {
            ZoomChild zoomInfo = this.zoomInfos.get(j);
            // The base size is captured lazily on the first touch after the view has been
            // measured. A stretched view already has a non-zero base, so its enlarged size is
            // never taken as the base; an unmeasured view reports 0 and is read again on the next
            // touch.
            if (zoomInfo.baseWidth <= 0 || zoomInfo.baseHeight <= 0) {
                zoomInfo.baseWidth = zoomInfo.view.getMeasuredWidth();
                zoomInfo.baseHeight = zoomInfo.view.getMeasuredHeight();
            }
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = ev.getX();
                this.downY = ev.getY();
                // Compared in content coordinates. Example: eventThroughHeight 300, scrolled by
                // 100, finger at y 150 gives 250 ≤ 300, so this DOWN is returned as unhandled
                // instead of being claimed by the ScrollView.
                if (((float) this.eventThroughHeight) >= ((float) getScrollY()) + this.downY) {
                    this.consumingTouch = true;
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.consumingTouch = false;
                this.downX = 0.0f;
                this.downY = 0.0f;
                // Only a gesture that actually zoomed starts the reset animation.
                if (this.zooming) {
                    this.zooming = false;
                    delayResetZoom();
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Every MOVE clears consumingTouch, so later moves reach the ScrollView's own
                // handling.
                this.consumingTouch = false;
                // A zoom can start only with the content at the very top; once started it
                // continues, because scrollTo keeps the offset at 0.
                if (this.zooming || getScrollY() == 0) {
                    if (!this.zooming) {
                        // The first MOVE at the top becomes the pull origin, so distance is
                        // measured from here and not from the DOWN point.
                        this.pullStartY = ev.getY();
                    }
                    // Example: finger 100 px below pullStartY with scaleRatio 0.4 gives 40 px of
                    // extra height; a scaleDistance of 30 clamps it to 30, and a negative
                    // scaleDistance leaves it at 40.
                    int currZoomDistance = (int) ((ev.getY() - this.pullStartY) * this.scaleRatio);
                    // Dragging back above the origin gives a negative distance. The zoom is then
                    // left as last set, zooming stays true, and the event falls through to normal
                    // scrolling.
                    if (currZoomDistance >= 0) {
                        this.zooming = true;
                        if (this.scaleDistance < 0 || this.scaleDistance >= currZoomDistance) {
                            setZoom((float) currZoomDistance);
                        } else {
                            setZoom((float) this.scaleDistance);
                        }
                        // Pins the content to the top and returns true, so the ScrollView does not
                        // also scroll by the same drag.
                        scrollTo(0, 0);
                        return true;
                    }
                    break;
                }
                break;
        }
        if (this.consumingTouch) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    private void delayResetZoom() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "98e3c6a226c1b714dd2656bf9fedc531", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "98e3c6a226c1b714dd2656bf9fedc531", new Class[0], Void.TYPE);
        } else if (!CollectionUtils.isEmpty(this.zoomInfos)) {
            int i = 0;
            while (i < this.zoomInfos.size()) {
                ZoomChild zoomInfo = this.zoomInfos.get(i);
                // Extra height is taken from the current measured height. Example: measured 260
                // over base 200 gives startZoom 60, animated from 60 to 0 over 60 × 0.5 = 30 ms.
                float startZoom = (float) (zoomInfo.view.getMeasuredHeight() - zoomInfo.baseHeight);
                ValueAnimator delayResetAnimator = ObjectAnimator.ofFloat(new float[]{startZoom, 0.0f}).setDuration((long) (this.replyRatio * startZoom));
                delayResetAnimator.setInterpolator(new DecelerateInterpolator());
                // Each view gets its own animator, but every update goes through setZoom, which
                // resizes all registered views to the animated value, not only this animator's
                // view.
                delayResetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (PatchProxy.isSupport(new Object[]{animation}, this, patchRedirect, false, "9e36611f9cd837412d74f2e78e81817d", 4611686018427387904L, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{animation}, this, patchRedirect, false, "9e36611f9cd837412d74f2e78e81817d", new Class[]{ValueAnimator.class}, Void.TYPE);
                        } else {
                            TrafficRainBowZoomScrollView.applyZoom(TrafficRainBowZoomScrollView.this, ((Float) animation.getAnimatedValue()).floatValue());
                        }
                    }
                });
                delayResetAnimator.start();
                i++;
            }
        }
    }

    private void setZoom(float distance) {
        if (PatchProxy.isSupport(new Object[]{new Float(distance)}, this, patchRedirect, false, "26b784a86802027cdc508724f0a5524c", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(distance)}, this, patchRedirect, false, "26b784a86802027cdc508724f0a5524c", new Class[]{Float.TYPE}, Void.TYPE);
        } else if (!CollectionUtils.isEmpty(this.zoomInfos)) {
            for (int i = 0; i < this.zoomInfos.size(); i++) {
                ZoomChild zoomInfo = this.zoomInfos.get(i);
                ViewGroup.LayoutParams params = zoomInfo.view.getLayoutParams();
                // Height grows by distance and width by the same factor, which keeps the aspect
                // ratio. Example: base 400×200 with distance 50 gives height 250 and width 400 ×
                // 250 / 200 = 500.
                float currentHeight = ((float) zoomInfo.baseHeight) + distance;
                params.height = (int) currentHeight;
                // Negative left and right margins of half the added width, −50 each in the
                // example, keep the widened view centred; the cast needs the parent to provide
                // MarginLayoutParams.
                params.width = (int) (((float) zoomInfo.baseWidth) * (currentHeight / ((float) zoomInfo.baseHeight)));
                ((ViewGroup.MarginLayoutParams) params).setMargins(-(params.width - zoomInfo.baseWidth) / 2, 0, -(params.width - zoomInfo.baseWidth) / 2, 0);
                zoomInfo.view.setLayoutParams(params);
            }
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (PatchProxy.isSupport(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, patchRedirect, false, "b1f2c74cbc22788798eccadd9f62cb2e", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, patchRedirect, false, "b1f2c74cbc22788798eccadd9f62cb2e", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The listener receives the new and previous offsets after the base class has handled the
        // change.
        super.onScrollChanged(l, t, oldl, oldt);
        if (this.scrollListener != null) {
            this.scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }

    public void setOnScrollListener(ScrollListener onScrollListener) {
        this.scrollListener = onScrollListener;
    }

    /**
     * Pairs a registered view with the size it had before zooming; zeros mean the size has not
     * been captured yet.
     */
    final class ZoomChild {
        public int baseHeight = 0;
        public int baseWidth = 0;
        public View view;

        public ZoomChild() {
        }
    }

    /**
     * Called on every onScrollChanged of this view with the new offsets first, then the old ones.
     */
    public interface ScrollListener {
        void onScrolled(int l, int t, int oldl, int oldt);
    }
}
