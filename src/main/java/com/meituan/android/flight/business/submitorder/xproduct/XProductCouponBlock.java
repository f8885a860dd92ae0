/*
 * Keeps the extra-product coupon selection of the order page in step with other blocks. The
 * constructor builds an XProductView and links it back to this block. onBind subscribes to the
 * first price-check result and to passenger changes. onCouponItemChanged toggles one item in the
 * view model's selectedProducts list. Check results and toggles both end by publishing the view
 * model's summary as X_PRODUCT_COUPON_SELECTED_EVENT, and createConverter supplies the converter
 * that convert uses to turn a CheckResult into XProductCheckData. Every method first asks
 * PatchProxy whether a replacement is registered and, if one is, hands the call to it instead of
 * running its own body.
 */
package com.meituan.android.flight.business.submitorder.xproduct;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.meituan.android.flight.business.submitorder.xproduct.viewmodel.XProductCheckData;
import com.meituan.android.flight.business.submitorder.xproduct.viewmodel.XProductConverter;
import com.meituan.android.flight.business.submitorder.xproduct.viewmodel.XProductViewModel;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.flight.model.bean.pricecheck.XProductListItem;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

public final class XProductCouponBlock extends com.meituan.android.trafficayers.base.ripper.block.RipperBlock<XProductView> {
    /**
     * Passed to every PatchProxy check in this class, together with a per-method key string.
     */
    public static ChangeQuickRedirect patchRedirect;

    public XProductCouponBlock(Context context, FragmentManager fragmentManager) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, this, patchRedirect, false, "ed8f26861dbac392b816f987c2d7007c", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, this, patchRedirect, false, "ed8f26861dbac392b816f987c2d7007c", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
            return;
        }
        // Creates the view this block drives and sets hostBlock so the view can refer back to its
        // owning block.
        this.blockView = new XProductView(context, fragmentManager);
        this.blockView.hostBlock = this;
    }

    @Override
    public final void onBind(com.meituan.android.hplus.ripper.block.BlockContainer ripperBlock) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, patchRedirect, false, "f27aaa91a72ceda6c8778ffcb197ecfc", 4611686018427387904L, new Class[]{RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, patchRedirect, false, "f27aaa91a72ceda6c8778ffcb197ecfc", new Class[]{RipperBlock.class}, Void.TYPE);
            return;
        }
        // Runs the base binding before this block adds its own event subscriptions.
        super.onBind(ripperBlock);
        subscribeEvent("FIRST_CHECK_RESULT_EVENT", CheckResult.class, new Action1<CheckResult>() {
            public static ChangeQuickRedirect patchRedirect;

            public final void call(CheckResult checkResult) {
                if (PatchProxy.isSupport(new Object[]{checkResult}, this, patchRedirect, false, "5df556249d7851889931077dd2ec487c", 4611686018427387904L, new Class[]{CheckResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{checkResult}, this, patchRedirect, false, "5df556249d7851889931077dd2ec487c", new Class[]{CheckResult.class}, Void.TYPE);
                    return;
                }
                if (TrafficLogger.isDebug()) {
                    TrafficLogger.log("receive event--------------====:FIRST_CHECK_RESULT_EVENT");
                }
                // A failed check result is ignored entirely, so no data is stored, no summary is
                // published and no refresh is requested.
                if (checkResult.isSuccess()) {
                    // Converts through the XProductConverter from createConverter and stores the
                    // result first, so the summary published next and the refresh both reflect the
                    // new result.
                    XProductCouponBlock.this.blockView.getViewModel().setData((XProductCheckData) XProductCouponBlock.this.convert(checkResult, XProductCheckData.class));
                    XProductCouponBlock.this.publishEvent("X_PRODUCT_COUPON_SELECTED_EVENT", XProductCouponBlock.this.blockView.getViewModel().getSummary());
                    XProductCouponBlock.this.blockView.getViewModel().notifyChange(65535);
                }
            }
        });
        // Only the size of the passenger list is used here; its elements are never read.
        subscribeEvent("PASSENGER_CHANGED_EVENT", List.class, new Action1<List>() {
            public static ChangeQuickRedirect patchRedirect;

            public final void call(List list) {
                if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "22ab72f0f0af11577ba8ed4ea3e379a0", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "22ab72f0f0af11577ba8ed4ea3e379a0", new Class[]{List.class}, Void.TYPE);
                    return;
                }
                // A null or empty list counts as zero passengers, while a list of three passengers
                // gives size 3.
                int size = CollectionUtils2.isEmpty(list) ? 0 : list.size();
                XProductViewModel viewModel = XProductCouponBlock.this.blockView.getViewModel();
                // This check uses the view model's own redirect and key. Without a replacement,
                // the count is stored only once check data exists, so a passenger change that
                // arrives before the first successful check result is dropped.
                if (PatchProxy.isSupport(new Object[]{new Integer(size)}, viewModel, XProductViewModel.patchRedirect, false, "ca6f282f76d062c2803ff95312d9ff01", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(size)}, viewModel, XProductViewModel.patchRedirect, false, "ca6f282f76d062c2803ff95312d9ff01", new Class[]{Integer.TYPE}, Void.TYPE);
                } else if (viewModel.getData() != null) {
                    viewModel.passengerCount = size;
                }
                // The refresh is requested even when the count was not stored.
                XProductCouponBlock.this.blockView.getViewModel().notifyChange(65535);
            }
        });
    }

    /**
     * Returns a new XProductConverter on each call.
     */
    public final RipperConverter createConverter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1fcd14bf274a4ea9afd9e41d43f1ded6", 4611686018427387904L, new Class[0], RipperConverter.class)) {
            return (RipperConverter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1fcd14bf274a4ea9afd9e41d43f1ded6", new Class[0], RipperConverter.class);
        }
        return new XProductConverter();
    }

    /**
     * Acts only when the view model's actionFlag is 1 and an item was passed. In every path the
     * flag is reset to 0 at the end, so each flagged action toggles at most one item and later
     * calls do nothing until the flag is set again.
     */
    @Override
    public final void onCouponItemChanged(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "7b145587bb2ea6a7aabc3610bf461cee", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "7b145587bb2ea6a7aabc3610bf461cee", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        if (((RipperBlockState) this.blockView.getViewModel()).actionFlag == 1 && obj != null) {
            // Assumes the view only passes XProductListItem objects; any other type throws
            // ClassCastException here.
            XProductListItem xProductListItem = (XProductListItem) obj;
            if (PatchProxy.isSupport(new Object[]{xProductListItem}, this, patchRedirect, false, "c10b6f614213bf276fdb6719d5cf3d00", 4611686018427387904L, new Class[]{XProductListItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{xProductListItem}, this, patchRedirect, false, "c10b6f614213bf276fdb6719d5cf3d00", new Class[]{XProductListItem.class}, Void.TYPE);
            } else {
                List selectedXProductListItems = this.blockView.getViewModel().selectedProducts;
                // If selectedProducts is null, nothing is toggled or published, but the flag is
                // still cleared below.
                if (selectedXProductListItems != null) {
                    // A checked item is being unchecked, an unchecked one is being added
                    if (xProductListItem.isCheck()) {
                        // Matching is by rule id rather than identity, so the entry removed may be
                        // a different object from the one passed in.
                        removeMatchingRule(xProductListItem, selectedXProductListItems);
                    } else {
                        // No duplicate check is made, so adding an item whose rule id is already
                        // in the list leaves two entries with that rule id.
                        selectedXProductListItems.add(xProductListItem);
                    }
                    // The summary is rebuilt before publishing so the event carries the summary
                    // for the changed list rather than the previous one.
                    this.blockView.getViewModel().updateSummary(selectedXProductListItems, true);
                    publishEvent("X_PRODUCT_COUPON_SELECTED_EVENT", this.blockView.getViewModel().getSummary());
                }
            }
        }
        ((RipperBlockState) this.blockView.getViewModel()).actionFlag = 0;
    }

    // Removes the first selected item that has the same rule id.
    private void removeMatchingRule(XProductListItem xProductListItem, List<XProductListItem> list) {
        if (!PatchProxy.isSupport(new Object[]{xProductListItem, list}, this, patchRedirect, false, "1115937d19c26b48de26ada8500e76f2", 4611686018427387904L, new Class[]{XProductListItem.class, List.class}, Void.TYPE)) {
            // A null or empty list is left as it is.
            if (!CollectionUtils2.isEmpty(list)) {
                Iterator it = list.iterator();
                while (true) {
                    if (it.hasNext()) {
                        XProductListItem selectedItem = (XProductListItem) it.next();
                        // Selected entries with an empty rule id never match. With [A(r1), B(r2),
                        // C(r2)] and a target of rule r2, only B is removed.
                        if (!TextUtils.isEmpty(selectedItem.getRuleId()) && selectedItem.getRuleId().equals(xProductListItem.getRuleId())) {
                            list.remove(selectedItem);
                            // Leaving the loop right after list.remove keeps the iterator from
                            // being advanced over a list that has just changed.
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{xProductListItem, list}, this, patchRedirect, false, "1115937d19c26b48de26ada8500e76f2", new Class[]{XProductListItem.class, List.class}, Void.TYPE);
        }
    }
}
