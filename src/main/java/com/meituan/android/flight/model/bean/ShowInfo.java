/*
 * Plain holder for one date item: the date as a long, preformatted date and week labels, an int
 * price, and flags for price visibility and a special day. Callers fill the public fields
 * directly.
 */
package com.meituan.android.flight.model.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//控制日期item的显示
public class ShowInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long date;
    public boolean isPriceVisible;
    public boolean isSpecial;
    public int price;
    public String showDate;
    public String showWeek;

    public ShowInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44fcbc56f682249d4d7e6205f1d84c71", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44fcbc56f682249d4d7e6205f1d84c71", new Class[0], Void.TYPE);
        }
    }
}
