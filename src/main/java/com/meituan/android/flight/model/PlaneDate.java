/*
 * Holds one day's fare entry as raw strings and converts price and year to ints when asked, with a
 * fixed fallback value whenever parsing fails.
 */
package com.meituan.android.flight.model;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class PlaneDate {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String date;
    private String price;
    private String year;

    public PlaneDate() {
        // When PatchProxy reports a patch for this constructor, the dispatched body runs instead;
        // no fields are assigned here on either path.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2630121e2b13400554f823a87ade9d4b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2630121e2b13400554f823a87ade9d4b", new Class[0], Void.TYPE);
        }
    }

    public String getDate() {
        return this.date;
    }

    public int getPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e36eaec067d78a7ac7491fa80337014", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e36eaec067d78a7ac7491fa80337014", new Class[0], Integer.TYPE)).intValue();
        }
        // Integer.parseInt throws on null, blank or non-digit text, so "1280" gives 1280 while
        // null or "12.5" gives -1.
        try {
            return Integer.parseInt(this.price);
        } catch (Exception e) {
            return -1;
        }
    }

    public int getYear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0018bf5f6f5cdcfc9a94e126d2426fe7", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0018bf5f6f5cdcfc9a94e126d2426fe7", new Class[0], Integer.TYPE)).intValue();
        }
        // Parses the same way as getPrice, but the fallback is 0, so "12a" or null yields 0 rather
        // than -1.
        try {
            return Integer.parseInt(this.year);
        } catch (Exception e) {
            return 0;
        }
    }
}
