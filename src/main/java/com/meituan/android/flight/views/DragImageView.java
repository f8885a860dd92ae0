/*
 * An ImageView inside a FrameLayout that the user can drag with a finger. On release it slides
 * horizontally to the nearer screen edge and saves its position to shared preferences, so the next
 * layout puts it back there. onTouchEvent moves the view with layout() calls clamped by the
 * constrict methods, then slideTo animates the snap and the offsets are written under dl_ keys.
 * onSizeChanged computes bottomBound, corrects the saved top offset and calls applyLayoutParams,
 * which turns the saved offsets into gravity and margins; onVisibilityChanged reapplies them. A
 * one-shot Rx timer can play a shake-and-jump animation, and detaching or hiding cancels the timer
 * and the animations.
 */
package com.meituan.android.flight.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.FlightUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

@SuppressLint("AppCompatCustomView")
public class DragImageView extends ImageView {
    /**
     * Hook checked at the top of most methods: when PatchProxy.isSupport reports support, the call
     * goes through accessDispatch, and where a return follows, the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Seconds before the jump animation plays; 5 unless startTimer stores another value, and
     * reused when the view becomes visible again.
     */
    private int delaySeconds;
    /**
     * Active timer subscription; null or unsubscribed lets startTimer create a new one, and
     * cancelAll nulls it so a later start is not blocked.
     */
    private Subscriber<Long> timerSubscription;
    /**
     * Set by startTimer and not cleared by cancelAll, so each later return to VISIBLE restarts the
     * countdown with delaySeconds.
     */
    private boolean timerScheduled;
    /**
     * Snap animation from slideTo; while it is started or running, onTouchEvent swallows every
     * event so a drag cannot fight the animation.
     */
    private ValueAnimator slideAnimator;
    /**
     * Shake-and-jump set, built lazily by createJumpAnimator on the first timer tick and cancelled
     * by cancelAll.
     */
    private AnimatorSet jumpAnimator;

    /**
     * Values from the DragImageView styleable: margins and jump height in pixels, durations in
     * milliseconds, shakeAngle in degrees of rotation; without attrs they stay at Java's zero
     * defaults.
     */
    private int marginBottom;
    private int marginEdge;
    private int marginTop;
    private int shakeDuration;
    private int shakeCount;
    private int jumpDuration;
    private float shakeAngle;
    private float jumpHeight;
    private SharedPreferences preferences;
    /**
     * Largest top coordinate the view may take: screen height minus view height, on some paths
     * minus the status bar and a 48dp strip; computed in onSizeChanged, so it is 0 until the first
     * size pass.
     */
    private int bottomBound;
    private int screenWidth;
    /**
     * Status bar height above KitKat and 0 otherwise; the default top margin and the upper clamp
     * in constrictWithinVerticalBound both start below it.
     */
    private int topInset;

    /**
     * Raw screen coordinates of the last processed touch point, reset on every move so each move
     * applies only the delta since the previous one.
     */
    private int downX;
    private int downY;
    /**
     * Becomes true once a move exceeds the 3px threshold; at ACTION_UP it decides between snapping
     * and saving, or delivering a click.
     */
    private boolean isDragging;

    /**
     * Choose which pair of edges the saved offsets and margins are measured from: right or left,
     * and bottom or top.
     */
    private boolean alignBottom;
    private boolean alignRight;
    /**
     * Switches vertical clamping and bottomBound to the search page rules, and makes
     * applyLayoutParams also position the view directly.
     */
    private boolean inSearchPage;

    private ClickListener clickListener;

    public DragImageView(Context context) {
        this(context, null);
        // The chained constructor has already run the full setup, so after this dispatch the
        // constructor simply ends.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "93e38c5d85235e981e0ea7a3597869fc", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "93e38c5d85235e981e0ea7a3597869fc", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public DragImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "13401ecba43939cf57a8cf274abb5f5c", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "13401ecba43939cf57a8cf274abb5f5c", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public DragImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "eac287fca501a25548431bbead7f4455", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "eac287fca501a25548431bbead7f4455", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Default countdown, set before the attribute read so it holds even when there are no
        // attrs.
        this.delaySeconds = 5;
        // Attributes are read only when attrs are given; a view created in code keeps zero
        // margins, durations, shake count, angle and jump height.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DragImageView);
            alignRight = a.getBoolean(R.styleable.DragImageView_flight_align_right, false);
            alignBottom = a.getBoolean(R.styleable.DragImageView_flight_align_bottom, false);
            marginEdge = a.getDimensionPixelOffset(R.styleable.DragImageView_flight_margin_edge, 0);
            marginBottom = a.getDimensionPixelOffset(R.styleable.DragImageView_flight_margin_bottom, 0);
            marginTop = a.getDimensionPixelOffset(R.styleable.DragImageView_flight_margin_top, 0);
            // Defaults here: 100 ms per shake cycle repeated 10 times at 10 degrees, and a 45px
            // jump taking 100 ms each way.
            shakeDuration = a.getInt(R.styleable.DragImageView_flight_shake_duration, 100);
            shakeCount = a.getInt(R.styleable.DragImageView_flight_shake_count, 10);
            shakeAngle = a.getFloat(R.styleable.DragImageView_flight_shake_angel, 10f);
            jumpHeight = a.getDimension(R.styleable.DragImageView_flight_jump_height, 45f);
            jumpDuration = a.getInt(R.styleable.DragImageView_flight_jump_duration, 100);
            // Returns the TypedArray for reuse; every value has to be read before this call.
            a.recycle();
        }
        // A second hook can replace the screen, preference and inset setup below; when it does,
        // the rest of that setup is skipped.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c8eed90be1d5a8b201935173eea4c233", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c8eed90be1d5a8b201935173eea4c233", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Read once; edge snapping and the horizontal clamp use the screen width rather than the
        // parent's width.
        screenWidth = com.meituan.hotel.android.compat.util.DisplayUtils.getScreenWidth(context);
        preferences = FlightUtils.getSharedPreferences(context);
        // Example: above KitKat with a 72px status bar, the default top margin becomes marginTop +
        // 72 and drags cannot take the top above 72.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            topInset = com.meituan.android.trafficayers.utils.StatusBarUtils.getStatusBarHeight(context);
        } else {
            topInset = 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "1a88a2341ea07b21c3e38595ce8e032b", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "1a88a2341ea07b21c3e38595ce8e032b", new Class[]{MotionEvent.class}, Boolean.TYPE);
        }
        // Returning true keeps consuming the gesture, so events during the 200 ms slide are
        // dropped rather than passed on.
        if (slideAnimator != null && (slideAnimator.isRunning() || slideAnimator.isStarted())) {
            return true;
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because layout() moves the view itself, which would
                // shift view-relative coordinates under the finger.
                downX = (int) e.getRawX();
                downY = (int) e.getRawY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) e.getRawX() - downX;
                int dy = (int) e.getRawY() - downY;
                // Moves of 3px or less on both axes do not move the view, and because downX/downY
                // are reset below anyway, those small deltas are discarded rather than summed; two
                // 2px moves leave the view in place and isDragging false.
                if (Math.abs(dx) > 3 || Math.abs(dy) > 3) {
                    isDragging = true;
                    // Each delta is clamped so the new frame stays inside the allowed bounds
                    // before layout shifts all four edges by the same amount.
                    dx = constrictWithinHorizontalBound(dx);
                    dy = inSearchPage ? constrictWithinVerticalBoundInSearchPage(dy) : constrictWithinVerticalBound(dy);
                    // This changes only the current frame; LayoutParams margins are rebuilt from
                    // the saved offsets only when applyLayoutParams runs.
                    layout(getLeft() + dx, getTop() + dy, getRight() + dx, getBottom() + dy);
                }
                downX = (int) e.getRawX();
                downY = (int) e.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    int targetLeftOffset;
                    // The side follows the view centre: with screenWidth 1080 and width 100, left
                    // 400 gives centre 450 < 540, so it slides to left = marginEdge; left 600
                    // gives centre 650 and it slides to 1080 - 100 - marginEdge.
                    if (getLeft() + getWidth() / 2 < screenWidth / 2) {
                        //slide to edge of left
                        slideTo(-getLeft() + marginEdge);
                        targetLeftOffset = marginEdge;
                    } else {
                        //slide to edge of right
                        targetLeftOffset = screenWidth - getWidth() - marginEdge;
                        slideTo(targetLeftOffset - getLeft());
                    }
                    // The saved pair matches the gravity applyLayoutParams will use: the right
                    // offset is the gap from the view's right edge to the screen edge, the bottom
                    // offset is bottomBound minus the current top, and left and top are stored as
                    // is. They are written at release, before the slide ends, so targetLeftOffset
                    // is used instead of the current left.
                    if (alignRight && alignBottom) {
                        preferences.edit()
                                .putInt("dl_rightOffset", screenWidth - targetLeftOffset - getWidth())
                                .putInt("dl_bottomOffset", bottomBound - getTop()).apply();
                    } else if (alignBottom) {
                        preferences.edit().putInt("dl_leftOffset", targetLeftOffset)
                                .putInt("dl_bottomOffset", bottomBound - getTop()).apply();
                    } else if (alignRight) {
                        preferences.edit()
                                .putInt("dl_rightOffset", screenWidth - targetLeftOffset - getWidth())
                                .putInt("dl_topOffset", getTop()).apply();
                    } else {
                        preferences.edit().putInt("dl_leftOffset", targetLeftOffset)
                                .putInt("dl_topOffset", getTop()).apply();
                    }
                } else if (clickListener != null) {
                    clickListener.onClick(this);
                }
                break;
        }
        // Returning true for every action keeps the whole gesture here, and since
        // super.onTouchEvent never runs, standard View click handling is not triggered.
        return true;
    }

    /**
     * Returns dx reduced so the left edge stays between 0 and screenWidth - width; e.g. left 10
     * with dx -30 returns -10, landing exactly at 0.
     */
    private int constrictWithinHorizontalBound(int dx) {
        if (PatchProxy.isSupport(new Object[]{new Integer(dx)}, this, changeQuickRedirect, false, "8723149e040c88595a8ef4ac4ddd44f2", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(dx)}, this, changeQuickRedirect, false, "8723149e040c88595a8ef4ac4ddd44f2", new Class[]{Integer.TYPE}, Integer.TYPE);
        }
        int targetLeft = getLeft() + dx;
        if (targetLeft < 0) {
            return -getLeft();
        } else if (targetLeft > screenWidth - getWidth()) {
            return screenWidth - getWidth() - getLeft();
        }
        return dx;
    }

    /**
     * Search page variant: a target top beyond bottomBound is capped at it, while a negative
     * target top yields 0, so that move leaves the view where it is; e.g. top 5 with dy -10
     * returns 0.
     */
    private int constrictWithinVerticalBoundInSearchPage(int dy) {
        if (PatchProxy.isSupport(new Object[]{new Integer(dy)}, this, changeQuickRedirect, false, "d2540aee2add56b3bcc4f901e6eabdc7", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(dy)}, this, changeQuickRedirect, false, "d2540aee2add56b3bcc4f901e6eabdc7", new Class[]{Integer.TYPE}, Integer.TYPE);
        }
        int targetTop = getTop() + dy;
        if (targetTop < 0) {
            return 0;
        } else if (targetTop > bottomBound) {
            return bottomBound - getTop();
        }
        return dy;
    }

    /**
     * Animates the left edge by dx over 200 ms with deceleration. Each frame lays the view out at
     * the captured start left plus the animated delta, keeping top and bottom unchanged.
     */
    private void slideTo(int dx) {
        if (PatchProxy.isSupport(new Object[]{new Integer(dx)}, this, changeQuickRedirect, false, "33fdca5411e980a096f8f0ccd6d26c57", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(dx)}, this, changeQuickRedirect, false, "33fdca5411e980a096f8f0ccd6d26c57", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Captured once so each animated delta is applied from a fixed origin rather than
        // compounded frame by frame.
        final int left = getLeft();
        // ofInt(0, dx) yields deltas rather than positions: dx -390 from left 400 steps the view
        // toward left 10.
        slideAnimator = ValueAnimator.ofInt(0, dx);
        slideAnimator.setDuration(200);
        slideAnimator.setInterpolator(new DecelerateInterpolator());
        slideAnimator.start();
        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (PatchProxy.isSupport(new Object[]{valueAnimator}, this, changeQuickRedirect, false, "a31d429b4580399023649d5bb9e174d2", 4611686018427387904L, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{valueAnimator}, this, changeQuickRedirect, false, "a31d429b4580399023649d5bb9e174d2", new Class[]{ValueAnimator.class}, Void.TYPE);
                    return;
                }
                int delta = (Integer) valueAnimator.getAnimatedValue();
                layout(left + delta, getTop(), left + delta + getWidth(), getBottom());
            }
        });
    }

    /**
     * Runs when the size is first known or changes. bottomBound depends on getHeight(), so it is
     * computed here; then the saved top offset is corrected and the layout params are reapplied.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.isSupport(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, "95fcfbbe0b5fecf8e8b25130d097d2d2", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, "95fcfbbe0b5fecf8e8b25130d097d2d2", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // Same default as the top margin in applyLayoutParams, so an unsaved position is checked
        // the same way.
        int restoredTopOffset = preferences.getInt("dl_topOffset", marginTop + topInset);
        // In the search page the limit also removes the status bar and a 48dp strip; e.g. screen
        // 1920, view 150, bar 72 and 48dp = 144px give bottomBound 1554.
        if (inSearchPage) {
            bottomBound = com.meituan.hotel.android.compat.util.DisplayUtils.getScreenHeight(getContext()) - getHeight()
                    - com.meituan.android.trafficayers.utils.StatusBarUtils.getStatusBarHeight(getContext())
                    - com.meituan.hotel.android.compat.util.DisplayUtils.dp2px(getContext(), 48.0F);
            // A saved or default top equal to topInset is rewritten to 0, and one greater than
            // bottomBound is lowered to it.
            if (restoredTopOffset == topInset) {
                preferences.edit().putInt("dl_topOffset", 0).apply();
            } else if (restoredTopOffset > bottomBound) {
                preferences.edit().putInt("dl_topOffset", bottomBound).apply();
            }
        } else {
            // Above KitKat the status bar height is not subtracted from the limit; at KitKat and
            // lower it is.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                bottomBound = com.meituan.hotel.android.compat.util.DisplayUtils.getScreenHeight(getContext()) - getHeight();
            } else {
                bottomBound = com.meituan.hotel.android.compat.util.DisplayUtils.getScreenHeight(getContext()) - getHeight()
                        - com.meituan.android.trafficayers.utils.StatusBarUtils.getStatusBarHeight(getContext());
            }
            // Outside the search page a saved top that reaches into the status bar area is pushed
            // down to topInset.
            if (restoredTopOffset < topInset) {
                preferences.edit().putInt("dl_topOffset", topInset).apply();
            }
        }
        // Runs after the preference corrections, so the margins use the corrected top.
        applyLayoutParams();
    }

    /**
     * Clamps the top to the range topInset to bottomBound; e.g. top 100, topInset 72 and dy -50
     * return -28.
     */
    private int constrictWithinVerticalBound(int dy) {
        if (PatchProxy.isSupport(new Object[]{new Integer(dy)}, this, changeQuickRedirect, false, "d2416c47b23f2916cbf337caa706c327", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(dy)}, this, changeQuickRedirect, false, "d2416c47b23f2916cbf337caa706c327", new Class[]{Integer.TYPE}, Integer.TYPE);
        }
        int targetTop = getTop() + dy;
        if (targetTop < topInset) {
            return topInset - getTop();
        } else if (targetTop > bottomBound) {
            return bottomBound - getTop();
        }
        return dy;
    }

    /**
     * Turns the saved offsets into FrameLayout gravity and margins, each key falling back to the
     * attribute margin and the top default including topInset. Only the two margins that match the
     * chosen gravity are written; the others keep their previous values.
     */
    private void applyLayoutParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c74aaac205fa4861ddead52b1f71d955", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c74aaac205fa4861ddead52b1f71d955", new Class[0], Void.TYPE);
            return;
        }
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            // Reset first, so the plain left/top case ends up with no gravity.
            params.gravity = Gravity.NO_GRAVITY;
            if (alignBottom && alignRight) {
                params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                params.rightMargin = preferences.getInt("dl_rightOffset", marginEdge);
                params.bottomMargin = preferences.getInt("dl_bottomOffset", marginBottom);
            } else if (alignBottom) {
                params.gravity = Gravity.BOTTOM;
                params.leftMargin = preferences.getInt("dl_leftOffset", marginEdge);
                params.bottomMargin = preferences.getInt("dl_bottomOffset", marginBottom);
            } else if (alignRight) {
                params.gravity = Gravity.RIGHT;
                params.rightMargin = preferences.getInt("dl_rightOffset", marginEdge);
                params.topMargin = preferences.getInt("dl_topOffset", marginTop + topInset);
            } else {
                params.leftMargin = preferences.getInt("dl_leftOffset", marginEdge);
                params.topMargin = preferences.getInt("dl_topOffset", marginTop + topInset);
            }
            setLayoutParams(params);
        } else {
            // Params of any other type, and null params before the view has a parent, end in this
            // exception.
            throw new RuntimeException("DragImageView must in FrameLayout");
        }
        // In the search page the view is also placed at once with layout(), from the right offset
        // and a top default of marginTop without topInset, whatever the alignment flags are.
        if (inSearchPage) {
            int left = screenWidth - getWidth() - preferences.getInt("dl_rightOffset", marginEdge);
            int top = preferences.getInt("dl_topOffset", marginTop);
            layout(left, top, left + getWidth(), top + getHeight());
        }
    }

    /**
     * Stops the snap, the pending timer and the jump so nothing keeps updating a detached view.
     */
    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05245b2570c8b371fde105aad9fcae14", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05245b2570c8b371fde105aad9fcae14", new Class[0], Void.TYPE);
            return;
        }
        super.onDetachedFromWindow();
        if (slideAnimator != null) {
            slideAnimator.cancel();
        }
        cancelAll(0);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        if (PatchProxy.isSupport(new Object[]{changedView, new Integer(visibility)}, this, changeQuickRedirect, false, "5cd127ef103e82030e59b8297083900b", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{changedView, new Integer(visibility)}, this, changeQuickRedirect, false, "5cd127ef103e82030e59b8297083900b", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onVisibilityChanged(changedView, visibility);
        // visibility belongs to changedView, which may be this view or an ancestor. Becoming
        // visible reapplies the saved position and restarts the countdown if one was started
        // before; hiding cancels the timer and the jump.
        if (visibility == VISIBLE) {
            applyLayoutParams();
            if (this.timerScheduled) {
                startTimer(this.delaySeconds);
            }
        } else if (visibility == INVISIBLE || visibility == GONE) {
            cancelAll(0);
        }
    }

    /**
     * Builds the set and stores it on the view without starting it. Rotation swings between
     * +shakeAngle and -shakeAngle through CycleInterpolator(1) while the view rises by jumpHeight;
     * the fall back to 0 follows.
     */
    public static void createJumpAnimator(DragImageView img) {
        if (PatchProxy.isSupport(new Object[0], img, changeQuickRedirect, false, "a471a860f4841e5a7bf87c12846ef536", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], img, changeQuickRedirect, false, "a471a860f4841e5a7bf87c12846ef536", new Class[0], Void.TYPE);
            return;
        }
        AnimatorSet set = img.jumpAnimator = new AnimatorSet();
        ObjectAnimator shakeAnimator = ObjectAnimator.ofFloat(img,
                "rotation", 0.0F, img.shakeAngle);
        shakeAnimator.setDuration(img.shakeDuration);
        // Repeats add to the first run: the defaults give 11 cycles of 100 ms, 1100 ms of shaking.
        shakeAnimator.setRepeatCount(img.shakeCount);
        shakeAnimator.setInterpolator(new CycleInterpolator(1.0F));

        ObjectAnimator goUpAnimator = ObjectAnimator.ofFloat(img, "translationY", 0.0F, -img.jumpHeight);
        goUpAnimator.setDuration(img.jumpDuration);
        goUpAnimator.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator goDownAnimator = ObjectAnimator.ofFloat(img, "translationY", -img.jumpHeight, 0.0F);
        goDownAnimator.setDuration(img.jumpDuration);
        goDownAnimator.setInterpolator(new AccelerateInterpolator());

        // play(down).after(shake).after(up) makes the fall wait for both; shake and rise have no
        // order between them, so they start together. With the defaults the fall starts at 1100 ms
        // and ends at 1200 ms.
        set.play(goDownAnimator).after(shakeAnimator).after(goUpAnimator);
    }

    /**
     * Stores the delay for later restarts and subscribes a one-shot timer only when none is
     * active, so repeated calls do not stack timers. Delivery moves to the main thread because the
     * subscriber starts view animators.
     */
    private void startTimer(int delay) {
        if (PatchProxy.isSupport(new Object[]{new Integer(delay)}, this, changeQuickRedirect, false, "4f5575a66d85dda72ca62ea08f833f38", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(delay)}, this, changeQuickRedirect, false, "4f5575a66d85dda72ca62ea08f833f38", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.delaySeconds = delay;
        if (timerSubscription == null || timerSubscription.isUnsubscribed()) {
            this.timerScheduled = true;
            timerSubscription = new JumpTimerSubscriber(this);
            Observable<Long> timer = Observable.timer(delay, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread());
            timer.subscribe(timerSubscription);
        }
    }

    /**
     * Unsubscribes and nulls the timer so the next startTimer creates a fresh one, and cancels any
     * running jump.
     */
    private void cancelAll(int shadowJumpSeconds) {
        if (PatchProxy.isSupport(new Object[]{new Integer(shadowJumpSeconds)}, this, changeQuickRedirect, false, "309c47e78ef0eab7ef17ead1069ad9ba", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(shadowJumpSeconds)}, this, changeQuickRedirect, false, "309c47e78ef0eab7ef17ead1069ad9ba", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
            timerSubscription = null;
        }
        if (jumpAnimator != null) {
            jumpAnimator.cancel();
        }
    }

    /**
     * Overloads View.setOnClickListener with this class's listener type; onTouchEvent calls only
     * this listener on a tap.
     */
    public void setOnClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Read by onSizeChanged, so bottomBound and the saved top follow a change on the next size
     * pass; touch clamping and applyLayoutParams read it directly.
     */
    public void setInSearchPage(boolean inSearchPage) {
        this.inSearchPage = inSearchPage;
    }

    /**
     * Static accessor used by JumpTimerSubscriber; returns null until createJumpAnimator has run.
     */
    public static AnimatorSet getJumpAnimator(DragImageView view) {
        return view.jumpAnimator;
    }

    /**
     * Callback for a tap that did not become a drag; it receives this view.
     */
    public interface ClickListener {
        void onClick(View view);
    }
}
