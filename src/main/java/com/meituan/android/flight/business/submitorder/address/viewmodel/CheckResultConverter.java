/*
 * Converts a price-check CheckResult into the flat SubmitOrderAddressInfo used by the order
 * address view. The leg type chooses where the OTA ids and itinerary rule are read from. The
 * address, express, reimbursement, email and date fields are then filled the same way for every
 * trip. The converter keeps no state between calls.
 */
package com.meituan.android.flight.business.submitorder.address.viewmodel;

import com.google.gson.Gson;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.model.bean.ota.OtaInfo;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CheckResultConverter implements RipperConverter<CheckResult, SubmitOrderAddressInfo> {
    public static ChangeQuickRedirect patchRedirect;

    public CheckResultConverter() {
        // When PatchProxy reports a redirect for this constructor, the call is dispatched through
        // PatchProxy. Otherwise the constructor does nothing.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f813637eb3548af9406022d3c08eb294",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f813637eb3548af9406022d3c08eb294",
                    new Class[0], void.class);
        }
    }

    @Override
    public final SubmitOrderAddressInfo convert(CheckResult checkResult) {
        // If a patch redirect exists for this signature, its result is returned and none of the
        // mapping below runs.
        if (PatchProxy.isSupport(new Object[]{checkResult}, this, patchRedirect, false, "d2030343504d9711b5a3b8c49f0f68a5",
                4611686018427387904L, new Class[]{CheckResult.class}, SubmitOrderAddressInfo.class)) {
            return (SubmitOrderAddressInfo) PatchProxy.accessDispatch(new Object[]{checkResult}, this, patchRedirect, false,
                    "d2030343504d9711b5a3b8c49f0f68a5", new Class[]{CheckResult.class}, SubmitOrderAddressInfo.class);
        }
        // A null input gives null rather than an empty info object.
        if (checkResult == null) {
            return null;
        }

        SubmitOrderAddressInfo info = new SubmitOrderAddressInfo();
        // For a linked go-back, both OTA ids are serialized together, so forward "A1" and backward
        // "B2" become the JSON string ["A1","B2"]. If either side is missing, otaIds stays null,
        // and otaId and flagShip are never set.
        if(checkResult.isLinkGoBack()){
            if (checkResult.getForwardOtaInfo() != null && checkResult.getBackwardOtaInfo() != null) {
                String[] otaIds = {checkResult.getForwardOtaInfo().getOtaId(), checkResult.getBackwardOtaInfo().getOtaId()};
                info.otaIds = new Gson().toJson(otaIds);
            }
            if (checkResult.getRule() != null) {
                info.provideItinerary = checkResult.getRule().getProvideItinerary();
            }
        } else {
            // For a single OTA, its id, itinerary rule, flagship tips and flagship flag are
            // copied. Without a rule, provideItinerary stays 0.
            OtaInfo otaInfo = checkResult.getOtaInfo();
            if (otaInfo != null) {
                info.otaId = otaInfo.getOtaId();
                if (otaInfo.getRule() != null) {
                    info.provideItinerary = otaInfo.getRule().getProvideItinerary();
                    info.airlineFlagShipTips = otaInfo.getRule().getAirlineFlagShipTips();
                }
                info.flagShip = otaInfo.isFlagShip();
            }
        }

        info.address = checkResult.getAddress();
        info.expressInfo = checkResult.getExpressInfo();
        info.reimbursement = checkResult.getReimbursement();
        // Only the first latest contact supplies the email. A null first entry leaves email null.
        if (!CollectionUtils2.isEmpty(checkResult.getLatestContacts())) {
            ContactInfo contact = checkResult.getLatestContacts().get(0);
            if (contact != null) {
                info.email = contact.getEmail();
            }
        }

        // A go-back or transit trip takes the backward leg's date. Any other trip uses the
        // flight's own date.
        if (checkResult.isGoBackOrTransit()) {
            info.date = checkResult.getFlightInfo().getBackward().getDate();
        } else {
            info.date = checkResult.getFlightInfo().getDate();
        }

        return info;
    }

}
