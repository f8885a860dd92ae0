/*
 * Holds one past flight search: the origin and destination cities, a departure time, a return time
 * for round trips, and a flag that tells one-way from round trip. The two constructors are the
 * only writers, and each sets the flag itself, so the flag always matches the constructor that
 * built the object. Equality and hashing look only at the two cities and the flag. Two searches of
 * the same route and trip type on different dates therefore compare equal and hash alike, and a
 * hashed collection keeps them as one entry.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class FlightHistorySearchBean {
    public static final int INT_31 = 31;
    /**
     * Every constructor and method below first asks PatchProxy, through this field, whether a
     * replacement is registered. When one is, the replacement runs and the body that follows is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private CityWrapper fromCity;
    private CityWrapper toCity;
    private long departDate;
    /**
     * Stays 0 when the one-way constructor built the bean.
     */
    private long backDate;
    private boolean isSingle;

    /**
     * One-way search: sets isSingle to true and leaves backDate at its default of 0.
     */
    public FlightHistorySearchBean(CityWrapper fromCity, CityWrapper toCity, long departDate) {
        if (PatchProxy.isSupport(new Object[]{fromCity, toCity, new Long(departDate)}, this, changeQuickRedirect, false, "4a394e9d7c223e554885e8bf8ce1afb6", 6917529027641081856L, new Class[]{CityWrapper.class, CityWrapper.class, long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fromCity, toCity, new Long(departDate)}, this, changeQuickRedirect, false, "4a394e9d7c223e554885e8bf8ce1afb6", new Class[]{CityWrapper.class, CityWrapper.class, long.class}, Void.TYPE);
            return;
        }
        this.fromCity = fromCity;
        this.toCity = toCity;
        this.departDate = departDate;
        isSingle = true;
    }

    /**
     * Round-trip search: sets isSingle to false and stores both the departure and the return time.
     */
    public FlightHistorySearchBean(CityWrapper fromCity, CityWrapper toCity, long departDate,
                                   long backDate) {
        if (PatchProxy.isSupport(new Object[]{fromCity, toCity, new Long(departDate), new Long(backDate)}, this, changeQuickRedirect, false, "1e4e26f75e2d8909505f5384429fb5cb", 6917529027641081856L, new Class[]{CityWrapper.class, CityWrapper.class, long.class, long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fromCity, toCity, new Long(departDate), new Long(backDate)}, this, changeQuickRedirect, false, "1e4e26f75e2d8909505f5384429fb5cb", new Class[]{CityWrapper.class, CityWrapper.class, long.class, long.class}, Void.TYPE);
            return;
        }
        this.fromCity = fromCity;
        this.toCity = toCity;
        isSingle = false;
        this.departDate = departDate;
        this.backDate = backDate;
    }

    public CityWrapper getFromCity() {
        return fromCity;
    }

    public CityWrapper getToCity() {
        return toCity;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public long getDepartDate() {
        return departDate;
    }

    public long getBackDate() {
        return backDate;
    }

    @Override
    public boolean equals(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "52c147a3f6977646a29962350aa05360", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "52c147a3f6977646a29962350aa05360", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        } else if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        } else {
            FlightHistorySearchBean bean = (FlightHistorySearchBean) o;
            // Dates are not compared, so this agrees with hashCode. fromCity and toCity are
            // dereferenced directly, so a bean built with a null city throws NullPointerException
            // here.
            return isSingle == bean.isSingle && fromCity.equals(
                    bean.fromCity) && toCity.equals(
                    bean.toCity);
        }
    }

    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cdefe6d6f81a1734560484f2ce5e7b41", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cdefe6d6f81a1734560484f2ce5e7b41", new Class[0], Integer.TYPE)).intValue();
        }
        // Example: with a fromCity hash of 5 and a toCity hash of 7, a round trip gives
        // (5*31+7)*31+0 = 5022, and a one-way search gives 5023.
        int result = fromCity.hashCode();
        return ((result * 31) + toCity.hashCode()) * 31 + (isSingle ? 1 : 0);
    }

}
