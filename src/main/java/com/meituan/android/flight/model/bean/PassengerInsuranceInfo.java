/*
 * Collects one passenger's data: the constructor sets a name, sid and type, and public card,
 * contact, date and age fields are filled afterwards. Both checks compare type against fixed
 * strings, so their answers depend only on the constructor argument.
 */
package com.meituan.android.flight.model.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PassengerInsuranceInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String name;
    private String sid;
    public String type;
    public String cardNum;
    public boolean isIdCard;
    public boolean hasAai;
    public boolean hasFdi;
    public String tel;
    public long forwardDate;  //去程日期long
    public long backwardDate;  //返程日期long
    public int age;
    public String cartValidDate;

    public PassengerInsuranceInfo(String passengerName, String passengerSid, String type) {
        if (PatchProxy.isSupport(new Object[]{passengerName, passengerSid, type}, this, changeQuickRedirect, false, "13e33205412d85984e720748b267395e", 6917529027641081856L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passengerName, passengerSid, type}, this, changeQuickRedirect, false, "13e33205412d85984e720748b267395e", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            // Returning here skips the assignments, so a redirected call leaves name, sid and type
            // null.
            return;
        }
        name = passengerName;
        sid = passengerSid;
        this.type = type;
    }

    /** Whether this is an adult ticket (see PlanePassengerData.getType(long)). */
    public final boolean isAdult() {
        // Unlike isSpecialType, this comparison has no PatchProxy check in front of it.
        return PlanePassengerData.ADULT_TICKET.equals(type);
    }

    public final boolean isSpecialType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67298b2afb70d5c8d2740231f6edf6f6", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67298b2afb70d5c8d2740231f6edf6f6", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Compares exact strings: type "3" or "0" gives true, while "1" or "03" gives false. A
        // null type also gives false because equals is called on the literals.
        return "3".equals(type) || "0".equals(type);
    }
}
