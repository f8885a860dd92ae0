/*
 * Carries invoice details for a booking, namely title, delivery mode, invoice type, tax number and
 * id, with plain getters and setters. The one computed method turns the type code into a display
 * line: type "2" shows the company tax-number label followed by the number, type "1" shows the
 * personal label, and any other type shows nothing.
 */
package com.meituan.android.flight.model.bean.pricecheck;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class Reimbursement {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String title;
    private String mode;
    private String type;
    private String taxNumber;
    private String id;

    public Reimbursement() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a65e3cedadb93f8b1e568eb093c47ce7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a65e3cedadb93f8b1e568eb093c47ce7", new Class[0], Void.TYPE);
        }
    }


    public String getMode() {
        return mode;
    }

    public void setMode(final String mode) {
        this.mode = mode;
    }


    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(final String taxNumber) {
        this.taxNumber = taxNumber;
    }


    public String getId() {
        return id;
    }

    /**
     * Calling equals on the constant means a null type falls through to "" rather than throwing;
     * for type "2" a null taxNumber is printed as the text "null" after the label.
     */
    public String getInvoiceDesc() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2fca00d51bedd233376e482c2fa17dde", 4611686018427387904L, new Class[0], String.class)
                ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2fca00d51bedd233376e482c2fa17dde", new Class[0], String.class)
                : "2".equals(getType()) ? ("公司税号： " + getTaxNumber()) : "1".equals(getType()) ? "个人" : "";
    }

    public void setId(final String id) {
        this.id = id;
    }
}
