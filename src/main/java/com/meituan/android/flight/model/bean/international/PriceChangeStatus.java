/*
 * Holds the result of an international fare re-check. Each "changed" field is an int that the is…
 * methods turn into a boolean, and the matching old and new values are kept as strings for
 * display. @SerializedName maps the server's longer JSON keys onto shorter field names.
 */
package com.meituan.android.flight.model.bean.international;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 国际机票价格比较结果类
 */
@Keep
public class PriceChangeStatus {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gson fills this from the key "flightPriceChanged", so renaming the field is harmless but
     * changing the annotation value breaks parsing.
     */
    @SerializedName("flightPriceChanged")
    private int priceChanged;
    private int taxChanged;
    @SerializedName("childFlightPriceChanged")
    private int childPriceChanged;
    private int childTaxChanged;
    @SerializedName("oldFlightPrice")
    private String oldPrice;
    @SerializedName("newFlightPrice")
    private String newPrice;
    private String oldTax;
    private String newTax;
    @SerializedName("oldChildFlightPrice")
    private String oldChildPrice;
    @SerializedName("newChildFlightPrice")
    private String newChildPrice;
    private String oldChildTax;
    private String newChildTax;
    private int segmentChanged;
    private int cabinClassChanged;

    /**
     * Does nothing unless patched; fields keep Java defaults until Gson fills them.
     */
    public PriceChangeStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c6ce83c4f1465af37d16fa7aab9ea9a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c6ce83c4f1465af37d16fa7aab9ea9a", new Class[0], Void.TYPE);
        }
    }

    /**
     * Only the exact value 1 means changed. 0, 2, -1 or a missing key, which leaves the default 0,
     * all give false. The other is… methods follow the same rule.
     */
    public boolean isPriceChanged() {
        return priceChanged == 1;
    }

    public boolean isTaxChanged() {
        return taxChanged == 1;
    }

    public boolean isChildPriceChanged() {
        return childPriceChanged == 1;
    }

    public boolean isChildTaxChanged() {
        return childTaxChanged == 1;
    }

    public boolean isSegmentChanged() {
        return segmentChanged == 1;
    }

    public boolean isCabinClassChanged() {
        return cabinClassChanged == 1;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public String getOldTax() {
        return oldTax;
    }

    public String getNewTax() {
        return newTax;
    }

    public String getOldChildPrice() {
        return oldChildPrice;
    }

    public String getNewChildPrice() {
        return newChildPrice;
    }

    public String getOldChildTax() {
        return oldChildTax;
    }

    public String getNewChildTax() {
        return newChildTax;
    }
}
