/*
 * Stacks the content layer, which is the fg_content child, with overlay views in one FrameLayout,
 * and drives a pluggable TransferAnim over every child, forward or in reverse, toward a target
 * index. The host reverses toward currentIndex and calls removeOverlayViews once entering has
 * completed, leaving only the content layer.
 */
package com.meituan.android.flight.business.homepage.newhomepage.transferanim;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.flight.R;

public class TransferAnimContainer extends FrameLayout {

    public TransferAnim transferAnim = new DefaultTransferAnim();

    public LayoutController layoutController = new DefaultLayoutController();

    public FrameLayout contentLayer;

    public int currentIndex;

    public TransferAnimContainer(@NonNull Context context) {
        this(context, null);
    }

    public TransferAnimContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransferAnimContainer(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Null until inflation finishes, or if no child has the fg_content id.
        contentLayer = (FrameLayout) findViewById(R.id.fg_content);
    }

    public void applyTransfer(int index, boolean backTrans) {
        // Each child gets its own position, the target index and whether it is the content layer,
        // so the animation can treat that layer differently.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (!backTrans) {
                transferAnim.startAnim(view, i, index, view == contentLayer);
            } else {
                transferAnim.reverseAnim(view, i, index, view == contentLayer);
            }
        }
    }

    public final void removeOverlayViews(){
        if (getChildCount() != 0) {
            // Walks backwards so that removing a child does not shift the indices still to be
            // visited.
            for (int i = getChildCount() - 1; i >= 0; i--) {
                if (contentLayer != getChildAt(i)) {
                    removeViewAt(i);
                }
            }
        }
    }

    public void setITransferAnim(TransferAnim transferAnim) {
        this.transferAnim = transferAnim;
    }

    /**
     * Goes to the animation set at call time, so an animation installed later with
     * setITransferAnim does not receive this listener.
     */
    public void setOnAnimEndListener(AnimEndListener animEndListener) {
        transferAnim.setOnAnimEndListener(animEndListener);
    }

    public void setLayoutController(LayoutController layoutController) {
        this.layoutController = layoutController;
    }
}
