/*
 * Shows a wrapping row of items inside a ScrollView and caps its own height at maxLine rows. Any
 * extra rows scroll. The constructor reads XML attributes first, then builds one FlexboxLayout
 * with row direction and wrapping, and adds it as the only child. Callers fill it through
 * getFlexBoxLayout. onMeasure works out the row height from the first item, saves it in
 * itemHeight, and sizes the view from it. Removals can run a scale or fade animation, chosen by
 * animationType, before the child is taken out. The scrollToBottom flag makes onLayout jump to the
 * end; removal clears it.
 */
package com.meituan.android.flight.business.fnlist.filterv2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ScrollView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.views.flexbox0_3_2.FlexboxLayout;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Each constructor ends in the three-argument one, which sets up all state.
 */
public class MyFlexBoxScrollView extends ScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The ScrollView's only child. Items are added to it, not to this view.
     */
    FlexboxLayout flexBoxLayout;
    // 添加或删除时的动画时长
    int animationDuration;
    // 添加或删除时的动画类型
    int animationType;
    /**
     * Read in onLayout to decide whether to scroll to the end. Cleared on every animated removal.
     */
    boolean scrollToBottom;
    /**
     * Kept for init, which needs it to read styled attributes.
     */
    private Context context;
    // 要显示的行数
    private int maxLine;
    // FlexBoxLayout 的 padding
    private int paddingLeft;
    /**
     * Applied to the inner FlexboxLayout, not the ScrollView. onMeasure counts it through the
     * difference between the layout's height and its content height.
     */
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    /**
     * Height of one row: the first item's measured height plus its top and bottom margins. It is
     * zero until the first measure that has items, and after that it is never recomputed.
     */
    private int itemHeight;

    public MyFlexBoxScrollView(Context context) {
        this(context, null);
        // this(context, null) has already run the full constructor chain, so this check skips
        // nothing.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "569f3bb8d53128c17ad6eb657af092c4", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "569f3bb8d53128c17ad6eb657af092c4", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public MyFlexBoxScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // As above, the delegated constructor has already done all setup before this check.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "078d6d86340cd4da9ca27f8ef37a9fc3", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "078d6d86340cd4da9ca27f8ef37a9fc3", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public MyFlexBoxScrollView(Context context, AttributeSet attrs, int defStyle) {
        // The ScrollView super call always runs, even when the rest is dispatched.
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "9c54c6f7e1039dc2dfa7c116384fcf25", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            // Returning here skips the defaults and the creation of flexBoxLayout.
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "9c54c6f7e1039dc2dfa7c116384fcf25", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Defaults are set before init, so a null AttributeSet or a missing attribute keeps these
        // values.
        maxLine = 2;
        paddingLeft = 0;
        paddingTop = 0;
        paddingRight = 0;
        paddingBottom = 0;
        animationDuration = 200;
        animationType = 0;
        scrollToBottom = false;

        // Must be set before init, which calls obtainStyledAttributes on it.
        this.context = context;

        // Order matters: init loads the padding values that initFlexBoxLayout applies, and the
        // layout must exist before its params are set and it is added.
        init(attrs);

        initFlexBoxLayout(context);

        initFlexBoxLayoutParams(context);
    }

    private void init(@Nullable AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{attrs}, this, changeQuickRedirect, false, "2062b4c18cab2e0297fe6058e9c07f54", 4611686018427387904L, new Class[]{AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{attrs}, this, changeQuickRedirect, false, "2062b4c18cab2e0297fe6058e9c07f54", new Class[]{AttributeSet.class}, Void.TYPE);
            return;
        }
        // Views created in code have no attributes, so the defaults above stay.
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TripFlightScrollFlexBoxView);

        // Default 2. A value of zero or less turns off height capping in onMeasure.
        maxLine = a.getInt(R.styleable.TripFlightScrollFlexBoxView_max_line, 2);

        paddingLeft = a.getDimensionPixelSize(R.styleable.TripFlightScrollFlexBoxView_flex_box_padding_left, 0);
        paddingTop = a.getDimensionPixelSize(R.styleable.TripFlightScrollFlexBoxView_flex_box_padding_top, 0);
        paddingRight = a.getDimensionPixelSize(R.styleable.TripFlightScrollFlexBoxView_flex_box_padding_right, 0);
        paddingBottom = a.getDimensionPixelSize(R.styleable.TripFlightScrollFlexBoxView_flex_box_padding_bottom, 0);
        animationDuration = a.getInt(R.styleable.TripFlightScrollFlexBoxView_flex_box_item_animation_duration, 200);
        // 1 scales the item down, 2 fades it out. Any other value removes the item at once.
        animationType = a.getInt(R.styleable.TripFlightScrollFlexBoxView_flex_box_item_add_remove_animation, 0);
        // The TypedArray is recycled once every value has been copied into fields.
        a.recycle();
    }

    private void initFlexBoxLayout(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5719a6c5aeba6da7292913f3cb8045f8", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5719a6c5aeba6da7292913f3cb8045f8", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        flexBoxLayout = new FlexboxLayout(context);
        // Items run left to right and wrap onto new rows, which is what lets onMeasure count rows.
        flexBoxLayout.setFlexDirection(FlexboxLayout.FLEX_DIRECTION_ROW);
        flexBoxLayout.setFlexWrap(FlexboxLayout.FLEX_WRAP_WRAP);

        setFlexBoxLayoutPadding(context);
    }

    private void setFlexBoxLayoutPadding(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f2809263ab71a4cbc782940b7b593084", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f2809263ab71a4cbc782940b7b593084", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Padding goes on the inner layout, so it scrolls with the content.
        flexBoxLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    private void initFlexBoxLayoutParams(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2bb6ba8c9abc433f8692a1e200a48ee9", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2bb6ba8c9abc433f8692a1e200a48ee9", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flexBoxLayout.setLayoutParams(params);
        // ScrollView accepts one direct child; this is it.
        addView(flexBoxLayout);
    }

    public FlexboxLayout getFlexBoxLayout() {
        return flexBoxLayout;
    }

    /**
     * Removes one item from the inner layout, right away or when its removal animation ends.
     */
    public final void removeViewAnimated(View child) {
        if (PatchProxy.isSupport(new Object[]{child}, this, changeQuickRedirect, false, "5db87f29c779a8debf2baa4fd8c44e84", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{child}, this, changeQuickRedirect, false, "5db87f29c779a8debf2baa4fd8c44e84", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Silently ignores a null child.
        if (child == null || flexBoxLayout == null) {
            return;
        }
        // Cleared so the layout after a removal does not jump to the end.
        scrollToBottom = false;

        AnimatorSet animator = getRemoveChildAnimation(child);

        // No animation type set, so the child is removed right away.
        if (animator == null) {
            flexBoxLayout.removeView(child);
        } else {
            animator.addListener(new Animator.AnimatorListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "b132234f60623bfd545cf1329d745334", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "b132234f60623bfd545cf1329d745334", new Class[]{Animator.class}, Void.TYPE);
                    } else {
                        // Removal waits for the animation to end, so the child still counts in
                        // getFlexItemCount while it fades or shrinks.
                        flexBoxLayout.removeView(child);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        }
    }

    /**
     * Builds the removal animation for animationType, or returns null when the type is neither 1
     * nor 2.
     */
    private AnimatorSet getRemoveChildAnimation(View child) {
        if (PatchProxy.isSupport(new Object[]{child}, this, changeQuickRedirect, false, "5c087c4fde99e7764c9ab371b4ac5f1e", 4611686018427387904L, new Class[]{View.class}, AnimatorSet.class)) {
            return (AnimatorSet) PatchProxy.accessDispatch(new Object[]{child}, this, changeQuickRedirect, false, "5c087c4fde99e7764c9ab371b4ac5f1e", new Class[]{View.class}, AnimatorSet.class);
        }
        AnimatorSet animator = null;
        switch (animationType) {
            case 1: {
                // Made visible so the shrinking can be seen.
                child.setVisibility(VISIBLE);

                animator = new AnimatorSet();
                // Scales X and Y together from full size to 0 over animationDuration, slowing down
                // toward the end.
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(child, "scaleX", 1, 0);
                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(child, "scaleY", 1, 0);
                animator.setDuration(animationDuration);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.play(scaleXAnimator).with(scaleYAnimator);
                break;
            }
            case 2: {
                animator = new AnimatorSet();
                // Fades from opaque to clear. The same DecelerateInterpolator is set on both the
                // animator and the set.
                ObjectAnimator alpha = ObjectAnimator.ofFloat(child, "alpha", 1, 0);
                alpha.setInterpolator(new DecelerateInterpolator());
                animator.setDuration(animationDuration);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.play(alpha);
                break;
            }
        }
        return animator;
    }

    public final void removeViews(List<View> views) {
        if (PatchProxy.isSupport(new Object[]{views}, this, changeQuickRedirect, false, "8d34697c1188e093d66f4dd8d3f10f34", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{views}, this, changeQuickRedirect, false, "8d34697c1188e093d66f4dd8d3f10f34", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (!CollectionUtils2.isEmpty(views)) {
            // Loops over a copy, so changes to the caller's list during removal do not affect the
            // loop.
            List<View> oldList = new ArrayList<>(views);
            for (View oldView : oldList) {
                removeViewAnimated(oldView);
            }
            // Clears only the local copy; the caller's list keeps its entries.
            oldList.clear();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "ec032eaac6495e0151d2b78b7590b602", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "ec032eaac6495e0151d2b78b7590b602", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Super measures the inner layout first, so the measured heights used below are current.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without a row limit, the ScrollView's own measurement stands.
        if (maxLine <= 0 || flexBoxLayout == null) {
            return;
        }
        // With no items the view collapses to 0 by 0 and takes no space.
        if(flexBoxLayout.getFlexItemCount() <= 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The row height comes from the first item only. Example: a 32 px item with 4 px top and
        // bottom margins gives itemHeight 40.
        if (itemHeight <= 0) {
            View firstChild = flexBoxLayout.getFlexItemAt(0);
            MarginLayoutParams layoutParams = (MarginLayoutParams) firstChild.getLayoutParams();
            itemHeight = firstChild.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
        }
        int flexBoxHeight = flexBoxLayout.getMeasuredHeight();
        // Content height without the layout's padding. Example: a 136 px layout with 8 px padding
        // on top and bottom gives 120 px.
        int childrenHeight = flexBoxHeight - flexBoxLayout.getPaddingTop() - flexBoxLayout.getPaddingBottom();
        int paddingHeight = this.getPaddingTop() + this.getPaddingBottom();

        // Content taller than maxLine - 1 rows gets exactly maxLine rows. Example: itemHeight 40,
        // maxLine 2, content 120 is more than 40, so the height is 80 + 16 + 0 = 96. Content of 50
        // px also gets the full 80.
        if (childrenHeight > itemHeight * (maxLine - 1)) {
            setMeasuredDimension(width, itemHeight * maxLine + (flexBoxHeight - childrenHeight) + paddingHeight);
        } else {
            // At or under the limit this is just the layout's full height plus this view's
            // padding. Example: content 40 gives 40 + 16 = 56.
            setMeasuredDimension(width, childrenHeight + (flexBoxHeight - childrenHeight) + paddingHeight);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, "77fb05ba014451595d5a1e4d2856629e", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, "77fb05ba014451595d5a1e4d2856629e", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onLayout(changed, l, t, r, b);
        if (scrollToBottom) {
            // Runs after super places the child, so the scroll range already fits the current
            // content.
            fullScroll(View.FOCUS_DOWN);
        }

    }
}
