/*
 * Shows a vertical list of check rows that appear one after another with a slide, fade and pop
 * animation, then reports completion. setData inflates one row per CheckItem and, after a short
 * delay, starts animateItem at row 0. Each row's animation end increments animatedCount, which
 * also serves as the index of the next row to animate, so rows play strictly in sequence. When the
 * count reaches the item count, the CompletionCallback given to setListener is called after a
 * further pause, so it must be set before the last row finishes for the callback to fire.
 */
package com.meituan.android.flight.business.submitorder.dialog.block;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FlightSubmitCheckBlock extends LinearLayout {
    /**
     * Every method here first asks PatchProxy.isSupport with this field; when that returns true
     * the call goes to PatchProxy.accessDispatch and the normal body is skipped, so the behaviour
     * described below holds only when no redirect applies.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by setData and read by index in animateItem, so its order must match the order in which
     * the child rows were added.
     */
    private List<CheckItem> items;

    /**
     * Number of rows whose animation has ended; it also serves as the index of the next row, so
     * with 3 items it goes 0, 1, 2, 3 and the value 3 ends the chain.
     */
    private int animatedCount;

    /**
     * May stay null; the chain then stops after the last row with no callback.
     */
    private CompletionCallback listener;

    /**
     * One row's text plus whether it is drawn as a highlighted row (extra top margin, different
     * text colour, check icon left as inflated) or as a plain row with its check icon shown.
     */
    public static final class CheckItem {
        public static ChangeQuickRedirect patchRedirect;
        boolean highlighted;
        String text;

        /**
         * A plain row: highlighted is false.
         */
        public CheckItem(String text) {
            if (PatchProxy.isSupport(new Object[]{text}, this, patchRedirect, false, "49697fb87d8fa151adf3e145a9a6ffdb", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{text}, this, patchRedirect, false, "49697fb87d8fa151adf3e145a9a6ffdb", new Class[]{String.class}, Void.TYPE);
                return;
            }
            this.highlighted = false;
            this.text = text;
        }

        public CheckItem(String text, boolean highlighted) {
            if (PatchProxy.isSupport(new Object[]{text, new Byte((byte) 1)}, this, patchRedirect, false, "8c2105761e3c1296f501dea2ddbbcb79", 6917529027641081856L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{text, new Byte((byte) 1)}, this, patchRedirect, false, "8c2105761e3c1296f501dea2ddbbcb79", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
                return;
            }
            this.highlighted = highlighted;
            this.text = text;
        }
    }

    /** Told which card (by its tag) has finished showing its rows. */
    public interface BlockListener {
        void onBlockStateChanged(String tag);
    }

    public interface CompletionCallback {
        void onComplete();
    }

    public FlightSubmitCheckBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "b86aec8d23fd3592482bfa1d18833643", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "b86aec8d23fd3592482bfa1d18833643", new Class[]{Context.class}, Void.TYPE);
        } else {
            initView();
        }
    }

    public FlightSubmitCheckBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "e0eae2b70216c78c8195fdcd7b7a0e81", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "e0eae2b70216c78c8195fdcd7b7a0e81", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initView();
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "042da866427492a632c4f2f9f7ab84f5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "042da866427492a632c4f2f9f7ab84f5", new Class[0], Void.TYPE);
            return;
        }
        // Rows stack top to bottom, matching the top-down order in which they animate.
        setOrientation(VERTICAL);
    }

    /**
     * A null or empty list is ignored entirely: no rows, no animation and no callback. Rows are
     * appended with addView, not swapped for existing children.
     */
    public void setData(List<CheckItem> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, patchRedirect, false, "3b58d78b56fee87097b9089484ca4288", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, patchRedirect, false, "3b58d78b56fee87097b9089484ca4288", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (!CollectionUtils.isEmpty(items)) {
            this.items = items;
            LayoutInflater inflater = LayoutInflater.from(getContext());
            LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only highlighted rows get this 20dp top gap; the pixel value depends on screen
            // density, e.g. 40px at density 2.
            textLayoutParams.topMargin = DisplayUtils.dp2px(getContext(), 20.0f);

            for (CheckItem item : items) {
                // Inflated with a null parent, so the layout's own root params are dropped and the
                // params passed to addView below, or LinearLayout's defaults, decide the row size.
                View view = inflater.inflate(R.layout.trip_flight_submit_loading_layout, null);
                if (item.highlighted) {
                    addView(view, textLayoutParams);
                } else {
                    // Without params, a vertical LinearLayout supplies defaults: full width,
                    // wrap-content height and no margin.
                    addView(view);
                }
            }

            // kick off animation of first item
            postDelayed(new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "eb60eb9ab3042dc039fc55ea5fffaf0e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "eb60eb9ab3042dc039fc55ea5fffaf0e", new Class[0], Void.TYPE);
                        return;
                    }
                    // With the 300ms delay and 900ms per row, 3 rows mean the first starts 300ms
                    // after setData, the last ends at 3000ms and onComplete runs at 3900ms.
                    animateItem(FlightSubmitCheckBlock.this, 0);
                }
            }, 300);
        }
    }

    /**
     * Can be set before or after setData; it is read only when the last row's animation ends.
     */
    public void setListener(CompletionCallback listener) {
        this.listener = listener;
    }

    /**
     * Animates one row and, through its end listener, chains to the next; the same index reads
     * both the child view and the CheckItem.
     */
    private static void animateItem(final FlightSubmitCheckBlock view, int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, view, patchRedirect, false, "7321f5ad40e6bde3c15de0ee05cbaf58", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, view, patchRedirect, false, "7321f5ad40e6bde3c15de0ee05cbaf58", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (index > view.getChildCount()) {
            return;
        }
        // The child at this index and items.get(index) are taken to describe the same row, which
        // holds when setData added the children in list order to an empty block.
        View container = view.getChildAt(index);
        final TextView content = (TextView) container.findViewById(R.id.content);
        final ImageView check = (ImageView) container.findViewById(R.id.check);
        CheckItem item = view.items.get(index);
        if (item == null) {
            return;
        }
        // Highlighted rows change only their text colour and leave the check icon's visibility as
        // inflated; plain rows make the check icon visible.
        if (item.highlighted) {
            content.setTextColor(view.getContext().getResources().getColor(R.color.trip_flight_black3));
        } else {
            check.setVisibility(View.VISIBLE);
        }
        content.setText(item.text);

        AnimatorSet set = new AnimatorSet();

        // The text starts one own-height below its place and slides up to 0; e.g. 48px-tall text
        // rises 48px while fading in, and the icon grows from half size to full size.
        ObjectAnimator translationYContent = ObjectAnimator.ofFloat(content, "translationY", content.getMeasuredHeight(), 0);
        ObjectAnimator alphaContent = ObjectAnimator.ofFloat(content, "alpha", 0, 1);
        ObjectAnimator alphaProgress = ObjectAnimator.ofFloat(check, "alpha", 0, 1);
        ObjectAnimator scaleYProgress = ObjectAnimator.ofFloat(check, "scaleY", 0.5f, 1);
        ObjectAnimator scaleXProgress = ObjectAnimator.ofFloat(check, "scaleX", 0.5f, 1);

        set.playTogether(translationYContent, alphaContent, alphaProgress, scaleYProgress, scaleXProgress);
        // The 900ms covers all five animators together; OvershootInterpolator carries them
        // slightly past their end values and back, giving the pop.
        set.setDuration(900);
        set.setInterpolator(new OvershootInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onAnimationEnd(Animator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, patchRedirect, false, "ec3aa9a59a4c0dfca58b2984301f148b", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, patchRedirect, false, "ec3aa9a59a4c0dfca58b2984301f148b", new Class[]{Animator.class}, Void.TYPE);
                    return;
                }
                super.onAnimationEnd(animation);
                // Counting on end rather than at start is what keeps only one row animating at a
                // time.
                view.animatedCount++;
                // When the last row ends with no listener set, neither branch runs and the
                // sequence simply stops.
                if (view.animatedCount == view.items.size() && view.listener != null) {
                    // The extra 900ms keeps the finished list on screen for a moment before the
                    // callback runs.
                    new Handler().postDelayed(new Runnable() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public final void run() {
                            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "58e87a36589441980dfa4c95256e982f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "58e87a36589441980dfa4c95256e982f", new Class[0], Void.TYPE);
                            } else {
                                view.listener.onComplete();
                            }
                        }
                    }, 900);
                } else if (view.animatedCount < view.items.size()) {
                    // animatedCount, just incremented, is the next row's index; e.g. after row 0
                    // ends it is 1, and row 1 starts.
                    animateItem(view, view.animatedCount);
                }
            }
        });
        // Starts all five animators of this row at once; the next row starts only from the end
        // listener above.
        set.start();
    }
}
