/*
 * Holds an action type fixed at construction, together with two cities and two dates that callers
 * assign directly through public fields; toString prints all five.
 */
package com.meituan.android.flight.business.homepage.event;

import com.meituan.android.flight.model.bean.CityWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelectDataEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the only field the constructor sets, so the cities stay null and the dates stay 0
     * until a caller assigns them.
     */
    public int actionType;
    public long backDate;
    public long departDate;
    public CityWrapper fromCity;
    public CityWrapper toCity;

    public SelectDataEvent(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "364e012708e8a78d61a4be7631b51b80", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "364e012708e8a78d61a4be7631b51b80", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.actionType = i;
    }

    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d32adc05b8daad461f07634d9ba1e149", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d32adc05b8daad461f07634d9ba1e149", new Class[0], String.class);
        }
        // Null cities print as the text null, and the dates print as raw long values.
        StringBuilder sb = new StringBuilder();
        sb.append("SelectDataEvent{actionType=");
        sb.append(this.actionType);
        sb.append(", fromCity=");
        sb.append(this.fromCity);
        sb.append(", toCity=");
        sb.append(this.toCity);
        sb.append(", departDate=");
        sb.append(this.departDate);
        sb.append(", backDate=");
        sb.append(this.backDate);
        sb.append('}');
        return sb.toString();
    }
}
