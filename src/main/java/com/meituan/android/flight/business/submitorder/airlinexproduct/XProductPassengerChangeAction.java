/*
 * Reacts to one edited passenger. If that passenger's category has products, a usable passenger
 * gets a dialog that asks whether to keep them, with KeepXProductClickListener and
 * DeleteXProductClickListener as its buttons; an infant or incomplete passenger instead has
 * PASSENGER_CLEAN_X_PRODUCT_EVENT published. The block state of the owner's view layer supplies
 * the key, the category, the checks and the labels.
 */
package com.meituan.android.flight.business.submitorder.airlinexproduct;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.android.flight.business.submitorder.airlinexproduct.xproduct.XProductInfo;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class XProductPassengerChangeAction implements Action1<PlanePassengerData> {
    public static ChangeQuickRedirect quickRedirect;
    public final AirlineXProductBlock2 owner;

    public XProductPassengerChangeAction(AirlineXProductBlock2 airlineXProductBlock2) {
        this.owner = airlineXProductBlock2;
    }

    public final void call(PlanePassengerData planePassengerData) {
        if (PatchProxy.isSupport(new Object[]{planePassengerData}, this, quickRedirect, false, "6a5cfffb35224dd2683f46603a77cc09", 4611686018427387904L, new Class[]{PlanePassengerData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{planePassengerData}, this, quickRedirect, false, "6a5cfffb35224dd2683f46603a77cc09", new Class[]{PlanePassengerData.class}, Void.TYPE);
            return;
        }
        // A null passenger skips straight to notifyChanged(1) at the end.
        if (planePassengerData != null) {
            String passengerKey = this.owner.viewLayer.getBlockState().getPassengerKey(planePassengerData);
            XProductInfo.CategoryItem findCategory = this.owner.viewLayer.getBlockState().findCategory(passengerKey);
            // With no category or no products there is nothing to keep, so only notifyChanged(1)
            // is called.
            if (findCategory == null || CollectionUtils2.isEmpty(findCategory.products)) {
                this.owner.viewLayer.getBlockState().notifyChanged(1);
                return;
            }
            // Uses the same reference time as setPassengers: the model's departure time, or now
            // when there is no model.
            long currentTimeMillis = System.currentTimeMillis();
            if (this.owner.viewLayer.getBlockState().getData() != null) {
                currentTimeMillis = this.owner.viewLayer.getBlockState().getData().departureTime;
            }
            String checkPassenger = this.owner.viewLayer.getBlockState().checkPassenger(planePassengerData, currentTimeMillis);
            String type = planePassengerData.getType(currentTimeMillis);
            boolean isInfant = "2".equals(type) || "4".equals(type);
            // The dialog shows the label saved for the key, or a generic current-passenger text
            // when none is saved; it does not block, so notifyChanged(1) below runs before either
            // button is pressed.
            if (TextUtils.isEmpty(checkPassenger) && !isInfant) {
                // Ask whether the already selected products are kept for the changed passenger
                DialogUtils.showDialog((Activity) this.owner.viewLayer.context, (this.owner.viewLayer.getBlockState().passengerLabels.containsKey(passengerKey) ? this.owner.viewLayer.getBlockState().passengerLabels.get(passengerKey) : "当前乘机人") + "信息变动，是否保留已选辅营产品", false, "保留", "删除", new KeepXProductClickListener(this, passengerKey, planePassengerData), new DeleteXProductClickListener(this, planePassengerData));
            } else {
                // Returns without the notifyChanged(1) call that the other paths make.
                this.owner.getEventCenter().publish("PASSENGER_CLEAN_X_PRODUCT_EVENT", planePassengerData);
                return;
            }
        }
        this.owner.viewLayer.getBlockState().notifyChanged(1);
    }
}
