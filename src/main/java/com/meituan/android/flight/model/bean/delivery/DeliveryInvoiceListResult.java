/*
 * List of invoice items returned for a delivery, as Reimbursement objects, plus an api code and a
 * message. isSuccess gates whether the list should be used.
 */
package com.meituan.android.flight.model.bean.delivery;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.pricecheck.Reimbursement;
import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class DeliveryInvoiceListResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    @ConvertField(source = "apicode", target = "apicode")
    private String apicode;
    /**
     * This list has no default value, so it is null when the key is missing. Check it before
     * iterating.
     */
    private List<Reimbursement> invoiceItems;
    @ConvertField(source = "msg")
    private String msg;

    public DeliveryInvoiceListResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc727c2126d2ecdf2857b2f6225fa8c0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc727c2126d2ecdf2857b2f6225fa8c0", new Class[0], Void.TYPE);
        }
    }

    public List<Reimbursement> getInvoiceItems() {
        return this.invoiceItems;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getApicode() {
        return this.apicode;
    }

    public boolean isSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48f229be8b5034763a60aa591c4167ef", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48f229be8b5034763a60aa591c4167ef", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Reads the code through getApicode instead of the field. The result is the same literal
        // comparison with "10000", and null gives false.
        return "10000".equals(getApicode());
    }
}
