/*
 * A ScrollView that snaps within a fixed scroll range. It translates a parallax view by a fraction
 * of the scroll offset and reports progress through scrollRange as a ratio. When the finger lifts
 * inside that range, it snaps to either 0 or scrollRange. Releasing a touch sets snapPending and
 * starts ScrollHandler, which polls every 7 ms until getScrollY stops changing and then snaps to
 * the nearer edge. Medium-speed flings inside the range snap at once and clear snapPending, so the
 * later poll does nothing. Turning useEffect off disables the parallax, ratio, snapping and
 * content-height adjustment.
 */
package com.meituan.android.flight.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.meituan.android.flight.R;
import com.meituan.hydra.runtime.Transformer;

public class ParallaxScrollView extends ScrollView {

    /**
     * Length of the snapping and ratio zone in pixels. It is read directly by ScrollHandler and
     * the static snap helpers.
     */
    public int scrollRange;
    private View parallaxView;
    public boolean useEffect = true;
    /**
     * Multiplier applied to scrollY. With 0.6, scrolling 100 px translates the parallax view down
     * by 60 px.
     */
    private float parallaxRatio = 0.6f;
    int targetHeight;
    int anchorOffset;
    View anchorView;
    View targetView;
    public ScrollHandler scrollHandler = new ScrollHandler();
    private OnScrollChangedListener scrollChangedListener;
    private OnRadioChangedListener radioChangedListener;
    /**
     * Set on touch release and cleared by any snap. The snap helpers do nothing while it is false.
     */
    public boolean snapPending;
    boolean translucentStatusBar;

    public ParallaxScrollView(Context context) {
        this(context, null);
    }

    public ParallaxScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParallaxScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The scroll view can take focus itself before its descendants are offered it.
        setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setupLayoutListener();

        if (attrs != null) {
            // Defaults match the field initializers, so a view inflated without these attributes
            // behaves like one built in code.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ParallaxScrollView);
            targetHeight = a.getDimensionPixelOffset(R.styleable.ParallaxScrollView_target_height, 0);
            parallaxRatio = a.getFloat(R.styleable.ParallaxScrollView_parallax_radio, 0.6f);
            anchorOffset = a.getDimensionPixelOffset(R.styleable.ParallaxScrollView_anchor_offset, 0);
            translucentStatusBar = a.getBoolean(R.styleable.ParallaxScrollView_translucent_status_bar, false);
            a.recycle();
        }
    }

    public void setUseEffect(boolean useEffect) {
        this.useEffect = useEffect;
    }

    public void setParallaxView(final View parallaxView) {
        this.parallaxView = parallaxView;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        scrollChangedListener = onScrollChangedListener;
    }

    public final void setupLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ParallaxLayoutListener(this));
    }

    final int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform status_bar_height dimension. A resource id of 0 means it was not
        // found, and the method returns 0.
        int resourceId = Transformer.resources_getIdentifier(getContext().getResources(), "status_bar_height", "dimen", "android", "com.meituan.android.flight", ParallaxScrollView.class.getClassLoader());
        if (resourceId > 0) {
            result = getContext().getResources().getDimensionPixelOffset(resourceId);
        }
        return result;
    }

    public void setTargetHeight(int targetHeight) {
        this.targetHeight = targetHeight;
    }

    public void setTargetView(View view) {
        targetView = view;
    }

    public void setAnchorOffset(int anchorOffset) {
        this.anchorOffset = anchorOffset;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    @Override
    protected void onScrollChanged(int scrollX, final int scrollY, int oldX, int oldY) {
        super.onScrollChanged(scrollX, scrollY, oldX, oldY);

        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged(scrollX, scrollY, oldX, oldY);
        }
        // The scroll listener above is notified even when the effect is off. Only the parallax and
        // ratio work is skipped.
        if (!useEffect) {
            return;
        }
        if (parallaxView != null) {
            parallaxView.setTranslationY(scrollY * parallaxRatio);
        }
        if (radioChangedListener != null) {
            // The ratio is scrollY over scrollRange: with a range of 400, scrollY 100 gives 0.25.
            // Past the range, onRadioMax is called on every further scroll change.
            if (scrollY <= scrollRange) {
                radioChangedListener.onRadioChanged(scrollY * 1f / scrollRange * 1f);
            } else {
                radioChangedListener.onRadioMax();
            }
        }
    }

    @Override
    public void fling(int velocityY) {
        if (!useEffect) {
            super.fling(velocityY);
        } else if (getScrollY() <= scrollRange && Math.abs(velocityY) < 3000) {
            if (Math.abs(velocityY) >= 500 && velocityY < 0) {
                smoothScrollTo(0, 0);
                // Clearing the flag stops the pending poll from snapping a second time.
                snapPending = false;
            } else if (Math.abs(velocityY) >= 500 && velocityY > 0) {
                smoothScrollTo(0, scrollRange);
                snapPending = false;
            } else {
                super.fling(velocityY);
            }
        } else {
            super.fling(velocityY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!useEffect) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                snapPending = true;
                // Set before super.onTouchEvent, which may call fling on release. If fling snaps,
                // it clears the flag first. Message -100 carries this view, so the static handler
                // knows which view to poll.
                scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(-100, ParallaxScrollView.this), 7);
                break;
            }
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    private int getCanScrollSize() {
        // The scrollable distance is the single child's measured height minus this view's measured
        // height.
        return getChildAt(0).getMeasuredHeight() - getMeasuredHeight();
    }

    public void adjustContentHeight() {
        if (!useEffect) {
            return;
        }
        // Makes the content tall enough to scroll exactly scrollRange. Example: child 1000, view
        // 800, range 400 gives 200 scrollable, so the child becomes 1000 + 400 - 200 = 1200. It
        // uses measured sizes, so it needs a completed measure pass.
        boolean isAdjusted = getCanScrollSize() > scrollRange;
        if (!isAdjusted) {
            ViewGroup.LayoutParams params = getChildAt(0).getLayoutParams();
            params.height = getChildAt(0).getMeasuredHeight() + scrollRange - getCanScrollSize();
            getChildAt(0).setLayoutParams(params);
        }
    }

    public void setOnRadioChangedListener(OnRadioChangedListener listener) {
        radioChangedListener = listener;
    }

    public static final class ScrollHandler extends Handler {

        /**
         * Scroll position seen at the previous poll. It persists across messages and across
         * separate touches.
         */
        private int lastScrollY;

        ScrollHandler() {
        }

        @Override
        public final void handleMessage(Message msg) {
            // Polls until the scroll position stops changing, then snaps the view
            if (msg.what == -100 || msg.what == -101) {
                ParallaxScrollView scrollView = (ParallaxScrollView) msg.obj;
                // An unchanged position since the last poll means scrolling has settled. -100
                // snaps to the nearer edge and -101 snaps to scrollRange.
                if (scrollView.getScrollY() == lastScrollY) {
                    if (msg.what == -100) {
                        ParallaxScrollView.snapToNearestEdge(scrollView);
                    } else {
                        ParallaxScrollView.snapToScrollRange(scrollView);
                    }

                } else {
                    // Re-posts the same kind of message and records the position for the next
                    // comparison.
                    this.sendMessageDelayed(
                            msg.what == -100 ? this.obtainMessage(-100, scrollView) :
                                    this.obtainMessage(-101, scrollView), 7);
                    this.lastScrollY = scrollView.getScrollY();
                }
            }
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int scrollX, int scrollY, int oldX, int oldY);
    }

    public interface OnRadioChangedListener {
        void onRadioChanged(float radio);

        void onRadioMax();
    }

    static void snapToNearestEdge(ParallaxScrollView pScrollView) {
        if (pScrollView.snapPending) {
            // The halfway point uses integer division. With a range of 400, scrollY 199 goes to 0
            // and 200 goes to 400. At or beyond the range nothing moves, but the flag is still
            // cleared.
            if (pScrollView.getScrollY() >= 0 && pScrollView.getScrollY() < pScrollView.scrollRange / 2) {
                pScrollView.smoothScrollTo(0, 0);
            } else if (pScrollView.getScrollY() >= pScrollView.scrollRange / 2 && pScrollView.getScrollY() < pScrollView.scrollRange) {
                pScrollView.smoothScrollTo(0, pScrollView.scrollRange);
            }
            pScrollView.snapPending = false;
        }
    }

    /**
     * Scrolls to the end of the range from anywhere, as long as a snap is pending.
     */
    static void snapToScrollRange(ParallaxScrollView pScrollView) {
        if (pScrollView.snapPending) {
            pScrollView.smoothScrollTo(0, pScrollView.scrollRange);
            pScrollView.snapPending = false;
        }
    }
}
