/*
 * Holds one itinerary for display: a duration as text and as a number, a remark, an expansion flag
 * and an ordered list of segments. Each segment carries times, stations, airports, carrier, flight
 * number, plane type, code-share details and an image. fromOtaFlightInfo builds a segment by
 * copying OtaFlightInfo getters field for field, and it derives the stop text only when the flight
 * stops. Both classes implement Serializable, so every value stored in their fields has to be
 * serializable for Java serialization of an itinerary to succeed.
 */
package com.meituan.android.flight.business.ota.single.view;

import android.text.TextUtils;

import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class OtaFlightItinerary implements Serializable {
    /**
     * When PatchProxy.isSupport reports a redirect through this holder, the method's work goes to
     * PatchProxy.accessDispatch and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * getDurationLabel reads only this text; the numeric duration is not used by any code in this
     * class.
     */
    public String durationText;
    public long duration;

    public String remark;

    public List<OtaFlightSegment> segments;

    public boolean expanded;

    public OtaFlightItinerary() {
        // On the redirected path, expanded keeps its Java default of false instead of true.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c5d5807489f4d73b8cd482147f4f8d4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c5d5807489f4d73b8cd482147f4f8d4", new Class[0], Void.TYPE);
        } else {
            this.expanded = true;
        }
    }

    public final String getDurationLabel() {
        // A null or empty durationText yields "" and so no prefix is shown. Otherwise the text
        // gets the label prefix, e.g. "2小时30分" becomes "时长：2小时30分".
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51f1256f892952c1d37a28390203db91", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51f1256f892952c1d37a28390203db91", new Class[0], String.class) : TextUtils.isEmpty(this.durationText) ? "" : "时长：" + this.durationText;
    }

    public static class OtaFlightSegment implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Empty string for a direct flight, or "经停 " followed by the stop city; never left null by
         * fromOtaFlightInfo.
         */
        public String stopInfo;

        public String departTime;
        public String arriveTime;

        public String departStation;
        public String departAirport;

        public String arriveStation;
        public String arriveAirport;

        public String companyName;
        public String flightNumber;
        public String planeType;

        public String shareFlightNumber;
        public String shareCompany;
        public String shareCompanyLogo;

        public String image;

        public OtaFlightSegment() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ccd48e4249eea4fc97b7f2443a5892c", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ccd48e4249eea4fc97b7f2443a5892c", new Class[0], Void.TYPE);
            }
        }

        public static OtaFlightSegment fromOtaFlightInfo(OtaFlightInfo otaFlightInfo) {
            // The redirect check passes null as the target because this method is static and has
            // no instance.
            if (PatchProxy.isSupport(new Object[]{otaFlightInfo}, null, changeQuickRedirect, true, "fd82b31fed029a69cf021233f37e99cf", 4611686018427387904L, new Class[]{OtaFlightInfo.class}, OtaFlightSegment.class)) {
                return (OtaFlightSegment) PatchProxy.accessDispatch(new Object[]{otaFlightInfo}, null, changeQuickRedirect, true, "fd82b31fed029a69cf021233f37e99cf", new Class[]{OtaFlightInfo.class}, OtaFlightSegment.class);
            }
            // A missing source gives a null segment, not an empty one.
            if (otaFlightInfo == null) {
                return null;
            }

            OtaFlightSegment segment = new OtaFlightSegment();

            segment.departTime = otaFlightInfo.getDepartTime();
            segment.arriveTime = otaFlightInfo.getArriveTime();
            segment.departStation = otaFlightInfo.getDepartStation();
            segment.departAirport = otaFlightInfo.getDepartAirport();
            segment.arriveStation = otaFlightInfo.getArriveStation();
            segment.arriveAirport = otaFlightInfo.getArriveAirport();
            segment.companyName = otaFlightInfo.getCoName();
            segment.flightNumber = otaFlightInfo.getFn();
            segment.planeType = otaFlightInfo.getPlaneTypeInfo();
            segment.shareFlightNumber = otaFlightInfo.getShareFn();
            segment.shareCompany = otaFlightInfo.getShareCompany();
            segment.shareCompanyLogo = otaFlightInfo.getShareCompanyLogo();
            segment.image = otaFlightInfo.getImage();
            // isStop picks the case: a stopping flight with stop city "Wuhan" gets "经停 Wuhan", and
            // a direct flight gets "".
            segment.stopInfo = otaFlightInfo.isStop() ? createStopInfo(otaFlightInfo.getStopCity()) : "";

            return segment;

        }

        private static String createStopInfo(String city) {
            return PatchProxy.isSupport(new Object[]{city}, null, changeQuickRedirect, true, "0eb04f2211328812222f3274083435c1", 4611686018427387904L, new Class[]{String.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{city}, null, changeQuickRedirect, true, "0eb04f2211328812222f3274083435c1", new Class[]{String.class}, String.class) : "经停 " + city;
        }
    }
}
