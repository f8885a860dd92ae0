/*
 * Turns the server's price-check CheckResult into the PassengerNetData that PassengerBlock.setData
 * consumes. It copies the user flags, the first recent contact's phone and the passenger lists. It
 * then fills ticket counts and the frequent-flyer card differently for two-segment trips and
 * single flights. The booking rule and the child/baby description come from the OTA info when that
 * exists. A null CheckResult yields null; otherwise getFlightInfo() is read without a null check,
 * so it must be present.
 */
package com.meituan.android.flight.business.submitorder.passenger.viewmodel;

import com.meituan.android.flight.model.bean.ChildBabyDesData;
import com.meituan.android.flight.model.bean.CommonTripCardData;
import com.meituan.android.flight.model.bean.FlightInfo;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PassengerNetConverter implements RipperConverter<CheckResult, PassengerNetData> {
    public static ChangeQuickRedirect patchRedirect;
    @Override
    public final PassengerNetData convert(CheckResult checkResult) {
        if (PatchProxy.isSupport(new Object[]{checkResult}, this, patchRedirect, false, "41ebc2be696faef931c25a1f432e3b5c", 4611686018427387904L, new Class[]{CheckResult.class}, PassengerNetData.class)) {
            return (PassengerNetData) PatchProxy.accessDispatch(new Object[]{checkResult}, this, patchRedirect, false, "41ebc2be696faef931c25a1f432e3b5c", new Class[]{CheckResult.class}, PassengerNetData.class);
        } else if (checkResult == null) {
            return null;
        } else {
            PassengerNetData passengerNetData = new PassengerNetData();
            passengerNetData.newUser = checkResult.isNewUser();
            passengerNetData.telRequired = checkResult.isTelReq();
            // Only the first of the latest contacts seeds the phone. No contacts at all gives "".
            passengerNetData.phoneNum = CollectionUtils2.isEmpty(checkResult.getLatestContacts()) ? "" : checkResult.getLatestContacts().get(0).getPhoneNum();
            passengerNetData.flightDate = checkResult.getFlightInfo().getDate();
            PassengerNetData.TicketInfo ticketInfo = new PassengerNetData.TicketInfo();
            ticketInfo.isSupportChild = checkResult.isSupportChildTicket();
            ticketInfo.isSupportBaby = checkResult.isSupportBabyTicket();
            passengerNetData.latestPassengers = checkResult.getLatestPassengers();
            passengerNetData.allPassengers = checkResult.getAllPassengerList();
            passengerNetData.commonPassengers = checkResult.getCommonPassengers();
            passengerNetData.verifyRules = checkResult.getVerifyRules();
            CommonTripCardData ffpCard = checkResult.getFfpCard();
            // A missing card is replaced by an empty one, so flight numbers and carriers can still
            // be added and PassengerBlock receives a card on every non-null result.
            CommonTripCardData commonTripCardData = ffpCard == null ? new CommonTripCardData() : ffpCard;
            // Round trips, transit and transit products are treated as two segments. The total is
            // just the adult ticket count, and no child or seat-code data is filled in.
            if (checkResult.isGoBackOrTransit() || checkResult.isTransitProduct()) {
                ticketInfo.isTwoSegment = true;
                passengerNetData.ticketCount = checkResult.getFlightInfo().getTicket();
                ticketInfo.adultTicketNum = passengerNetData.ticketCount;
                OtaFlightInfo forward = checkResult.getFlightInfo().getForward();
                OtaFlightInfo backward = checkResult.getFlightInfo().getBackward();
                // The card is marked multi-pass and receives the forward leg before the backward
                // leg, and only when both legs exist. A shared leg contributes its share flight
                // number and share company instead of its own. With a leg missing, nothing is
                // added.
                if (forward != null && backward != null) {
                    commonTripCardData.setMultipass(true);
                    commonTripCardData.addFn(forward.isShared() ? forward.getShareFn() : forward.getFn());
                    commonTripCardData.addFn(backward.isShared() ? backward.getShareFn() : backward.getFn());
                    commonTripCardData.addCoName(forward.isShared() ? forward.getShareCompany() : forward.getCoName());
                    commonTripCardData.addCoName(backward.isShared() ? backward.getShareCompany() : backward.getCoName());
                }
            } else {
                // A single flight fills the adult, child and child-preferential counts and seat
                // codes that TicketInfo.getTotalTicketNum compares later. isUsedChildPreferential
                // starts out false.
                commonTripCardData.setMultipass(false);
                FlightInfo flightInfo = checkResult.getFlightInfo();
                commonTripCardData.addCoName(flightInfo.isShare() ? flightInfo.getShareCompany() : flightInfo.getCoName());
                commonTripCardData.addCoName(flightInfo.isShare() ? flightInfo.getShareCompany() : flightInfo.getCoName());
                commonTripCardData.addFn(flightInfo.isShare() ? flightInfo.getShareFn() : flightInfo.getFn());
                commonTripCardData.addFn(flightInfo.isShare() ? flightInfo.getShareFn() : flightInfo.getFn());
                ticketInfo.isTwoSegment = false;
                ticketInfo.isUsedChildPreferential = false;
                ticketInfo.adultTicketNum = checkResult.getFlightInfo().getTicket();
                ticketInfo.adultSeatCode = checkResult.getFlightInfo().getSeatSpaceCode();
                ticketInfo.childTicketNum = checkResult.getFlightInfo().getChildTicket();
                ticketInfo.childSeatCode = checkResult.getFlightInfo().getChildSeatSpaceCode();
                ticketInfo.childPreferentialTicketNum = checkResult.getFlightInfo().getChildSlfTicket();
                ticketInfo.childPreferentialSeatCode = checkResult.getFlightInfo().getChildSlfSeatSpaceCode();
                passengerNetData.ticketCount = checkResult.getFlightInfo().getTicket();
            }
            // ticketInfo must be stored before the child/baby step below, because supportsChild
            // and supportsBaby read it and would report false on null.
            passengerNetData.ticketInfo = ticketInfo;
            passengerNetData.ffpCard = commonTripCardData;
            // Linked round trips take the rule from the result itself, while other trips take it
            // from the OTA info. A missing source leaves rule null.
            if (!checkResult.isLinkGoBack()) {
                if (checkResult.getOtaInfo() != null) {
                    passengerNetData.rule = checkResult.getOtaInfo().getRule();
                }
            } else if (checkResult.getRule() != null) {
                passengerNetData.rule = checkResult.getRule();
            }
            // childBabyDes is built only when OTA info exists. Its title is set only if child or
            // baby tickets are supported, while the description list is always copied.
            if (checkResult.getOtaInfo() != null) {
                ChildBabyDesData childBabyDesData = new ChildBabyDesData();
                if (passengerNetData.supportsBaby() || passengerNetData.supportsChild()) {
                    childBabyDesData.title = "儿童婴儿购票说明";
                }
                childBabyDesData.bcDetailList = checkResult.getOtaInfo().getBcDesc();
                passengerNetData.childBabyDes = childBabyDesData;
            }
            return passengerNetData;
        }
    }

    public PassengerNetConverter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f1bcd6c61767f2d2400b02894ec8b42a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f1bcd6c61767f2d2400b02894ec8b42a", new Class[0], Void.TYPE);
        }
    }
}
