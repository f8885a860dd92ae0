/*
 * Handles a tap on an X product row and toggles the item's check state. The tap is ignored while
 * either of the handler's translation animators is running. Unchecking logs an event and starts
 * the delayed animation through XProductView. Checking logs another event and, if a message is
 * pending, plays the deselect animator at once and drops the queued message. Both paths then
 * repaint the row background, set the view model's actionFlag to 1 and notify the owner block, and
 * only after that is the item itself flipped.
 */
package com.meituan.android.flight.business.submitorder.xproduct;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.meituan.android.flight.model.bean.pricecheck.XProductListItem;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class XProductCheckClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final XProductView.AnimHandler handler;
    public final XProductListItem item;
    public final HashMap trackParams;
    public final RelativeLayout layout;
    public final XProductView owner;

    public XProductCheckClickListener(XProductView owner, XProductView.AnimHandler handler, XProductListItem item, HashMap trackParams, RelativeLayout layout) {
        this.owner = owner;
        this.handler = handler;
        this.item = item;
        this.trackParams = trackParams;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // Starts as true and ends as the negation of the item's old state, so a checked item
        // becomes unchecked and an unchecked one becomes checked.
        boolean newCheckState = true;
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "b3b6989d5b02f632c318e82fb3d9ddd3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "b3b6989d5b02f632c318e82fb3d9ddd3", new Class[]{View.class}, Void.TYPE);
        } else if (XProductView.getParentBlock(this.owner) != null && ((XProductView.AnimHandler.getSelectAnimator(this.handler) == null || !XProductView.AnimHandler.getSelectAnimator(this.handler).isRunning()) && (XProductView.AnimHandler.getDeselectAnimator(this.handler) == null || !XProductView.AnimHandler.getDeselectAnimator(this.handler).isRunning()))) {
            if (XProductView.getHostBlock(this.owner) != null) {
                boolean isCheck = this.item.isCheck();
                if (isCheck) {
                    AnalyticsUtils.trackEvent("0102101249", "国内订单填写页-机票", "用户取消勾选X产品", this.trackParams);
                    // The flag passed is true only when the item has a non-empty reverse caption,
                    // because XOR with true negates isEmpty.
                    XProductView.startDelayedAnimation(this.owner, TextUtils.isEmpty(this.item.getReverseCaption()) ^ true, this.handler);
                } else {
                    AnalyticsUtils.trackEvent("0102101248", "国内订单填写页-机票", "用户点击勾选X产品", this.trackParams);
                    // Cancel the pending tip and play the closing animation right away
                    if (XProductView.AnimHandler.isPending(this.handler)) {
                        XProductView.startAnimator(this.owner, XProductView.AnimHandler.getDeselectAnimator(this.handler));
                        // The flag is cleared after the message is removed so that the flag and
                        // the queue stay in step, and a later check tap does not play the deselect
                        // animator again.
                        this.handler.removeMessages(0);
                        XProductView.AnimHandler.setPending(this.handler, false);
                    }
                }
                // The background is drawn for the new state (!isCheck) before the item's own state
                // changes.
                XProductView.updateItemBackground(this.owner, this.layout, !isCheck);
                ((RipperBlockState) this.owner.getViewModel()).actionFlag = 1;
                // onCouponItemChanged runs while the item still holds its old check state, because
                // setCheck comes only afterwards.
                XProductView.getOwnerBlock(this.owner).onCouponItemChanged(this.item);
                if (isCheck) {
                    newCheckState = false;
                }
                this.item.setCheck(newCheckState);
            }
        }
    }
}
