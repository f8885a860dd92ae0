/*
 * Handles the response to saving an invoice. It clears the activity's saving state through
 * onSaveResponse, then shows either a failure or a success message. On success it passes the first
 * invoice the server returned to updateInvoiceResult, together with the activity's selected
 * invoice.
 */
package com.meituan.android.flight.business.order.delivery.invoice;

import com.meituan.android.flight.model.bean.delivery.DeliveryInvoiceListResult;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FlightInvoiceEditActivity$3 implements Action1<DeliveryInvoiceListResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightInvoiceEditActivity activity;

    public FlightInvoiceEditActivity$3(FlightInvoiceEditActivity flightInvoiceEditActivity) {
        this.activity = flightInvoiceEditActivity;
    }

    @Override
    public final void call(DeliveryInvoiceListResult deliveryInvoiceListResult) {
        if (PatchProxy.isSupport(new Object[]{deliveryInvoiceListResult}, this, changeQuickRedirect, false, "dfc99d3be8a7854f921bfc4bf292b661", 4611686018427387904L, new Class[]{DeliveryInvoiceListResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deliveryInvoiceListResult}, this, changeQuickRedirect, false, "dfc99d3be8a7854f921bfc4bf292b661", new Class[]{DeliveryInvoiceListResult.class}, Void.TYPE);
            return;
        }
        // Runs before the result check, so the activity leaves its saving state even when the save
        // failed.
        FlightInvoiceEditActivity.onSaveResponse(this.activity);
        // A null result or isSuccess() false shows the failure message and stops.
        if (deliveryInvoiceListResult == null || !deliveryInvoiceListResult.isSuccess()) {
            DialogUtils.showMessage(this.activity, "保存失败");
            return;
        }
        DialogUtils.showMessage(this.activity, "保存成功");
        // An empty or missing item list still shows the success message but skips
        // updateInvoiceResult. For a list [A, B], only A is passed on.
        if (!CollectionUtils2.isEmpty(deliveryInvoiceListResult.getInvoiceItems())) {
            FlightInvoiceEditActivity.updateInvoiceResult(this.activity, FlightInvoiceEditActivity.getSelectedInvoice(this.activity), deliveryInvoiceListResult.getInvoiceItems().get(0));
        }
    }
}
