/*
 * Turns a price-check CheckResult into a ChildPreferentialViewModel for the child-fare part of the
 * order form, or returns null when the result is null. Round-trip or transit results return early
 * with only that flag set, so the passenger list stays null and childPreferentialValid stays
 * false. Otherwise it copies seat codes, ticket counts and the flight date from the flight info,
 * the special child text and the child fare, and finally calls updatePassengers so the passengers
 * are counted against the flight date.
 */
package com.meituan.android.flight.business.submitorder.childpreferential.viewmodel;

import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ChildPreferentialConverter implements RipperConverter<CheckResult, ChildPreferentialViewModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ChildPreferentialConverter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "212cb6e0b870c1c6016041f6379851ce", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "212cb6e0b870c1c6016041f6379851ce", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final ChildPreferentialViewModel convert(CheckResult checkResult) {
        // When PatchProxy.isSupport reports a redirect, accessDispatch supplies the result and
        // none of the mapping below runs.
        if (PatchProxy.isSupport(new Object[]{checkResult}, this, changeQuickRedirect, false, "8dc56e9617a15711e705def79ffc2476", 4611686018427387904L, new Class[]{CheckResult.class}, ChildPreferentialViewModel.class)) {
            return (ChildPreferentialViewModel) PatchProxy.accessDispatch(new Object[]{checkResult}, this, changeQuickRedirect, false, "8dc56e9617a15711e705def79ffc2476", new Class[]{CheckResult.class}, ChildPreferentialViewModel.class);
        } else if (checkResult == null) {
            return null;
        } else {
            ChildPreferentialViewModel childPreferentialViewModel = new ChildPreferentialViewModel();
            // Either flag is enough: a result that is round-trip but not transit still counts as
            // roundTripOrTransit.
            childPreferentialViewModel.roundTripOrTransit = checkResult.isGoBackOrTransit() || checkResult.isTransitProduct();
            // The early return skips updatePassengers, so seatCount, maxChildCount and every
            // ticket count stay 0 and the fields that are not copied stay null.
            if (childPreferentialViewModel.roundTripOrTransit) {
                return childPreferentialViewModel;
            }
            // Without flight info the codes stay null, the ticket counts stay 0 and flightDate
            // stays 0, and that 0 date is what the passenger count below uses.
            if (checkResult.getFlightInfo() != null) {
                childPreferentialViewModel.seatSpaceCode = checkResult.getFlightInfo().getSeatSpaceCode();
                childPreferentialViewModel.ticket = checkResult.getFlightInfo().getTicket();
                childPreferentialViewModel.childSelfSeatCode = checkResult.getFlightInfo().getChildSlfSeatSpaceCode();
                childPreferentialViewModel.childSelfTicket = checkResult.getFlightInfo().getChildSlfTicket();
                childPreferentialViewModel.childSeatSpaceCode = checkResult.getFlightInfo().getChildSeatSpaceCode();
                childPreferentialViewModel.childTicket = checkResult.getFlightInfo().getChildTicket();
                childPreferentialViewModel.flightDate = checkResult.getFlightInfo().getDate();
            }
            // Both the OTA info and its RrDesc must be present; if either is missing,
            // specialChildInfo stays null.
            if (!(checkResult.getOtaInfo() == null || checkResult.getOtaInfo().getRrDesc() == null)) {
                childPreferentialViewModel.specialChildInfo = checkResult.getOtaInfo().getRrDesc().getSpecialChildInfo();
            }
            // Without a non-member price, childSelfPrice stays 0.
            if (checkResult.getNotMemberOtaPrice() != null) {
                childPreferentialViewModel.childSelfPrice = checkResult.getNotMemberOtaPrice().getChildSlfPrice();
            }
            // Must run after flightDate is copied, because updatePassengers hands that date to the
            // passenger count.
            childPreferentialViewModel.updatePassengers(checkResult.getLatestPassengers());
            return childPreferentialViewModel;
        }
    }
}
