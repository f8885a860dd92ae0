/*
 * Holds a calendar's per-day entries (date, price, holiday, icon, style) plus a day count, and
 * turns the entry list into lookup maps keyed by the date string. Each map getter walks dataList
 * on every call and skips entries whose relevant value is empty. A later entry with the same date
 * overwrites an earlier one. The isPriceNotCanUse flag also suppresses the price map, so it must
 * be set before getDayPriceMap is called to take effect. Prices come back as parsed ints, and
 * holidays and icons as the raw strings.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.flight.retrofit.FlightConvertData;
import com.meituan.android.trafficayers.business.calendar.model.zoomScrollView;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.NumberUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;

@Keep
public class FlightCalenderResult extends FlightConvertData<FlightCalenderResult> implements zoomScrollView {
    /**
     * Matches the literal 31 that the constructor assigns to dataNumber.
     */
    public static final int DEFAULT_SHOW_DAY_COUNT = 31;
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<FlightCalenderBeen> dataList;
    private int dataNumber;
    /**
     * When true, getDayPriceMap returns an empty map even if the entries carry prices.
     */
    private boolean isPriceNotCanUse;

    @Keep
    public static class FlightCalenderBeen {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String date;
        private String holiday;
        private String icon;
        private String price;
        private int style;

        public String getDate() {
            return this.date;
        }

        public String getIcon() {
            return this.icon;
        }

        public int getStyle() {
            return this.style;
        }

        public String getHoliday() {
            return this.holiday;
        }

        public String getPrice() {
            return this.price;
        }

        public FlightCalenderBeen() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ad61c0e53a09cc5f2dea2f73152adc8", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ad61c0e53a09cc5f2dea2f73152adc8", new Class[0], Void.TYPE);
            }
        }
    }

    public List<FlightCalenderBeen> getDataList() {
        return this.dataList;
    }

    public int getDataNumber() {
        return this.dataNumber;
    }

    public FlightCalenderResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b432bcaefbc4296dfbf52f9b2206f88b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b432bcaefbc4296dfbf52f9b2206f88b", new Class[0], Void.TYPE);
        } else {
            // Only the unpatched path sets the 31-day default; when PatchProxy handles the
            // constructor, dataNumber keeps Java's default 0 unless the dispatched code sets it.
            this.dataNumber = 31;
        }
    }

    public void setPriceNotCanUse(boolean isPriceNotCanUse) {
        this.isPriceNotCanUse = isPriceNotCanUse;
    }

    public HashMap<String, Integer> getDayPriceMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b7c01497d19132771473d3c72dc8592", 4611686018427387904L, new Class[0], HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b7c01497d19132771473d3c72dc8592", new Class[0], HashMap.class);
        }
        HashMap<String, Integer> hashMap = new HashMap<>();
        // Returns an empty map, not null, when CollectionUtils reports the list empty or when
        // prices are disabled, unlike the holiday and icon maps.
        if (CollectionUtils.isEmpty(getDataList()) || this.isPriceNotCanUse) {
            return hashMap;
        }
        for (FlightCalenderBeen flightCalenderBeen : getDataList()) {
            if (!TextUtils.isEmpty(flightCalenderBeen.getPrice())) {
                // Example: entries (d1, "680") and (d2, "") give {d1=680}, because the empty price
                // is skipped. Each kept price is stored as NumberUtils.parseInt's result with -1
                // passed as the default, and a null date becomes the HashMap's null key.
                hashMap.put(flightCalenderBeen.getDate(), Integer.valueOf(NumberUtils.parseInt(flightCalenderBeen.getPrice(), -1)));
            }
        }
        return hashMap;
    }

    public HashMap<String, String> getDayHolidayMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71297574e5948f34b97af8c85b3fe713", 4611686018427387904L, new Class[0], HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71297574e5948f34b97af8c85b3fe713", new Class[0], HashMap.class);
        } else if (CollectionUtils.isEmpty(getDataList())) {
            return null;
        } else {
            HashMap<String, String> hashMap = new HashMap<>();
            for (FlightCalenderBeen flightCalenderBeen : getDataList()) {
                // Only entries with a non-empty holiday are kept, keyed by their date string.
                if (!TextUtils.isEmpty(flightCalenderBeen.getHoliday())) {
                    hashMap.put(flightCalenderBeen.getDate(), flightCalenderBeen.getHoliday());
                }
            }
            return hashMap;
        }
    }

    public HashMap<String, String> getDayIconMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e20685c4ef650d0d8b305b6a28c1898", 4611686018427387904L, new Class[0], HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e20685c4ef650d0d8b305b6a28c1898", new Class[0], HashMap.class);
        } else if (CollectionUtils.isEmpty(getDataList())) {
            return null;
        } else {
            HashMap<String, String> hashMap = new HashMap<>();
            for (FlightCalenderBeen flightCalenderBeen : getDataList()) {
                // Entries without an icon are left out, so a missing key means no icon for that
                // date.
                if (!TextUtils.isEmpty(flightCalenderBeen.getIcon())) {
                    hashMap.put(flightCalenderBeen.getDate(), flightCalenderBeen.getIcon());
                }
            }
            return hashMap;
        }
    }
}
