/*
 * Holds the data that the OTA detail view block renders: one combined detail for status 20 and two
 * segment details for statuses 35 and 36. OtaDetailResultBlock writes these package-private fields
 * before it updates the status. toOtaDetail reshapes a flat OtaDetailInfo segment into the
 * NewOtaDetail form that OtaDetailContentBlock.bindDetail takes.
 */
package com.meituan.android.flight.business.ota.single.detail.block.content;

import com.meituan.android.flight.model.bean.ota.NewOtaDetail;
import com.meituan.android.flight.model.bean.ota.OtaDetailInfo;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OtaDetailState extends RipperBlockState {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only from a successful NewOtaDetail response; bindView reads it for status 20.
     */
    NewOtaDetail detail;
    /**
     * Filled either from a transit segment through toOtaDetail or directly from
     * RtOtaDetailVo.forward; bindView reads it for status 35.
     */
    NewOtaDetail firstSegment;
    /**
     * Filled from the transit second segment or from RtOtaDetailVo.backward; bindView reads it for
     * status 36.
     */
    NewOtaDetail secondSegment;

    public OtaDetailState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
            "28a61dab1e03d1d1ddd55fcb539c299b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "28a61dab1e03d1d1ddd55fcb539c299b", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns null for a null input, so a missing segment leaves its field null and bindDetail
     * skips it. Otherwise the flat fields are split across a new NewOtaDetail: content fields go
     * across directly, site fields into a new Site, and ticket fields into a new Ticket. Three
     * fields change names on the way: getFlagshipIcon becomes site.image, getTicket becomes
     * ticketNum and getTicketReminder becomes reminder.
     */
    NewOtaDetail toOtaDetail(OtaDetailInfo otaDetailInfo) {
        if (PatchProxy.isSupport(new Object[]{otaDetailInfo}, this, changeQuickRedirect, false,
            "ab298414a6bfce127df549d0fe088136", 4611686018427387904L, new Class[]{OtaDetailInfo.class}, NewOtaDetail.class)) {
            return (NewOtaDetail) PatchProxy.accessDispatch(new Object[]{otaDetailInfo}, this, changeQuickRedirect, false,
                "ab298414a6bfce127df549d0fe088136", new Class[]{OtaDetailInfo.class}, NewOtaDetail.class);
        } else if (otaDetailInfo == null) {
            return null;
        } else {
            NewOtaDetail newOtaDetail = new NewOtaDetail();
            newOtaDetail.setBackground(otaDetailInfo.getBackground());
            newOtaDetail.setLuggage(otaDetailInfo.getLuggage());
            newOtaDetail.setItinerary(otaDetailInfo.getItinerary());
            newOtaDetail.setRrDetail(otaDetailInfo.getRrDetail());
            newOtaDetail.setxProducts(otaDetailInfo.getxProducts());
            NewOtaDetail.Site site = new NewOtaDetail.Site();
            site.companyDetail = otaDetailInfo.getCompanyDetail();
            site.service = otaDetailInfo.getService();
            site.ota = otaDetailInfo.getOta();
            site.siteType = otaDetailInfo.getSiteType();
            site.saleType = otaDetailInfo.getSaleType();
            site.image = otaDetailInfo.getFlagshipIcon();
            newOtaDetail.setSite(site);
            NewOtaDetail.Ticket ticket = new NewOtaDetail.Ticket();
            ticket.insurance = otaDetailInfo.getInsurance();
            ticket.ticketNum = otaDetailInfo.getTicket();
            ticket.seatSpace = otaDetailInfo.getSeatSpace();
            ticket.reminder = otaDetailInfo.getTicketReminder();
            newOtaDetail.setTicket(ticket);
            return newOtaDetail;
        }
    }
}
