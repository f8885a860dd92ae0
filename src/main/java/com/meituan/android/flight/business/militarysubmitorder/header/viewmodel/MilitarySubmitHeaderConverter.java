/*
 * Builds the header view model for the military-fare order page from a SubmitOrderInfo. convert
 * reads the militaryOrder inside the order and copies its price, airport fee, fuel tax, seat value
 * and OTA flight into a new FlightHeaderViewModel, which it returns as the BaseHeaderViewModel the
 * ripper converter interface expects. Apart from the static patch hook, the class keeps no state,
 * so one instance can convert any number of orders.
 */
package com.meituan.android.flight.business.militarysubmitorder.header.viewmodel;

import com.meituan.android.flight.business.submitorder.SubmitOrderInfo;
import com.meituan.android.flight.business.submitorder.header.viewmode.BaseHeaderViewModel;
import com.meituan.android.flight.business.submitorder.header.viewmode.FlightHeaderViewModel;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MilitarySubmitHeaderConverter implements RipperConverter<SubmitOrderInfo, BaseHeaderViewModel> {
    /**
     * Each method first asks PatchProxy whether a patch on this shared hook should handle the
     * call, and runs its own body only when it should not.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public MilitarySubmitHeaderConverter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2689c659740f7969d70b2b90ee14fdf", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2689c659740f7969d70b2b90ee14fdf", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.trafficayers.base.ripper.convert.RipperConverter
    public final BaseHeaderViewModel convert(SubmitOrderInfo submitOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{submitOrderInfo}, this, changeQuickRedirect, false, "1ff56f38390a88d49f2d7bfe18d4d952", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, BaseHeaderViewModel.class)) {
            return (BaseHeaderViewModel) PatchProxy.accessDispatch(new Object[]{submitOrderInfo}, this, changeQuickRedirect, false, "1ff56f38390a88d49f2d7bfe18d4d952", new Class[]{SubmitOrderInfo.class}, BaseHeaderViewModel.class);
        } else if (submitOrderInfo == null || submitOrderInfo.militaryOrder == null) {
            return null;
        } else {
            // A new view model is made on every call, so headers from different orders never share
            // an object.
            FlightHeaderViewModel flightHeaderViewModel = new FlightHeaderViewModel();
            flightHeaderViewModel.price = submitOrderInfo.militaryOrder.getPrice();
            flightHeaderViewModel.departureDate = submitOrderInfo.militaryOrder.getSeatSpace();
            flightHeaderViewModel.airportFee = submitOrderInfo.militaryOrder.getAirportFee();
            flightHeaderViewModel.airportFuelTax = submitOrderInfo.militaryOrder.getAirportFuelTax();
            flightHeaderViewModel.otaFlight = submitOrderInfo.militaryOrder.getOtaFlightInfo();
            return flightHeaderViewModel;
        }
    }
}
