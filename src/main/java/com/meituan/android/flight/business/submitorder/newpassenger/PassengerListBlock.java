/*
 * Keeps the ordered list of PassengerForm entries for the order and turns it into
 * PlanePassengerData. setData seeds a single form from the net data on the first load, and on
 * later loads refreshes the tel requirement, flight date and military flag of every form, leaving
 * each phone number as it was. The list can then be grown, replaced at a position, shrunk or
 * emptied, and getPassengerData builds one passenger per form in order. isNewPassenger is copied
 * into hasMilitaryCard whenever a form is seeded or refreshed, so it must be set before setData or
 * addPassenger to take effect.
 */
package com.meituan.android.flight.business.submitorder.newpassenger;

import android.text.TextUtils;

import com.meituan.android.flight.business.submitorder.SubmitOrderInfo;
import com.meituan.android.flight.business.submitorder.passenger.viewmodel.PassengerForm;
import com.meituan.android.flight.business.submitorder.passenger.viewmodel.PassengerNetData;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PassengerListBlock extends RipperBlockState<PassengerNetData> {
    public static ChangeQuickRedirect quickRedirect;
    public boolean hasPassengers;
    public SubmitOrderInfo submitOrderBlock;
    /**
     * Null until setData receives data or addPassenger runs.
     */
    List<PassengerForm> passengerViewModels;
    /**
     * False from the constructor on; it is copied into each form's hasMilitaryCard rather than
     * read later, so a change reaches forms only on their next seeding or refresh.
     */
    public boolean isNewPassenger;

    public PassengerListBlock() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "2615c23dff75d9cf6db456d0086e48ad", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "2615c23dff75d9cf6db456d0086e48ad", new Class[0], Void.TYPE);
        } else {
            this.isNewPassenger = false;
        }
    }

    @Override // com.meituan.android.trafficayers.base.ripper.block.RipperBlockState
    public final void setData(PassengerNetData passengerNetData) {
        if (PatchProxy.isSupport(new Object[]{passengerNetData}, this, quickRedirect, false, "d2c823d1335237569600c820ff34f135", 4611686018427387904L, new Class[]{PassengerNetData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passengerNetData}, this, quickRedirect, false, "d2c823d1335237569600c820ff34f135", new Class[]{PassengerNetData.class}, Void.TYPE);
            return;
        }
        // super.setData runs before the null check, so a null input still reaches the base class
        // while the list is left untouched.
        super.setData(passengerNetData);
        if (passengerNetData == null) {
            return;
        }
        // First load: a missing or empty list gets exactly one form, and only this path copies
        // phoneNum from the net data.
        if (CollectionUtils2.isEmpty(this.passengerViewModels)) {
            this.passengerViewModels = new ArrayList();
            PassengerForm passengerForm = new PassengerForm();
            passengerForm.telRequired = passengerNetData.telRequired;
            passengerForm.phoneNum = passengerNetData.phoneNum;
            passengerForm.flightDate = passengerNetData.flightDate;
            passengerForm.hasMilitaryCard = this.isNewPassenger;
            this.passengerViewModels.add(passengerForm);
            return;
        }
        // Later loads keep every form, and each one's phone number; with 3 forms, all 3 get the
        // new telRequired, flightDate and hasMilitaryCard.
        for (PassengerForm passengerForm2 : this.passengerViewModels) {
            passengerForm2.telRequired = passengerNetData.telRequired;
            passengerForm2.flightDate = passengerNetData.flightDate;
            passengerForm2.hasMilitaryCard = this.isNewPassenger;
        }
    }

    public final List<PlanePassengerData> getPassengerData() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "445a39aacad0fa4ee6f188422a0126ff", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "445a39aacad0fa4ee6f188422a0126ff", new Class[0], List.class);
        }
        // A new list on each call, empty when there are no forms, with passengers in form order.
        ArrayList arrayList = new ArrayList();
        if (!CollectionUtils2.isEmpty(this.passengerViewModels)) {
            for (PassengerForm passengerForm : this.passengerViewModels) {
                PlanePassengerData buildPassenger = passengerForm.buildPassenger();
                // Only a passenger with both sid and virtual sid empty gets a new virtual sid; one
                // that buildPassenger already set is kept.
                if (TextUtils.isEmpty(buildPassenger.getSid()) && TextUtils.isEmpty(buildPassenger.getVirtualSid())) {
                    String virtualSid;
                    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "97a9c04d7f99fcd82f93077bb6aa61fe", 4611686018427387904L, new Class[0], String.class)) {
                        virtualSid = (String) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "97a9c04d7f99fcd82f93077bb6aa61fe", new Class[0], String.class);
                    } else {
                        // The result is "v_" followed by the 36-character UUID text, so each call
                        // gives a different value.
                        virtualSid = "v_" + UUID.randomUUID().toString();
                    }
                    buildPassenger.setVirtualSid(virtualSid);
                }
                arrayList.add(buildPassenger);
            }
        }
        return arrayList;
    }

    public final void clearPassengers() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "be9bbd16dc12c2dbf7aadc437e00f2ff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "be9bbd16dc12c2dbf7aadc437e00f2ff", new Class[0], Void.TYPE);
        } else if (this.passengerViewModels != null) {
            // Empties the existing list instead of replacing it; a null list stays null.
            this.passengerViewModels.clear();
        }
    }

    /**
     * Puts the edited form at its position; a position outside the list changes nothing.
     */
    public final void updatePassenger(PassengerForm passengerForm, int position) {
        if (this.passengerViewModels != null && position >= 0 && position < this.passengerViewModels.size()) {
            // With 2 forms, positions 0 and 1 are replaced, while 2 or -1 are ignored.
            this.passengerViewModels.set(position, passengerForm);
        }
    }

    public final void removePassenger(PassengerForm passengerForm) {
        if (this.passengerViewModels != null) {
            // List.remove uses PassengerForm's equals and takes out only the first match; a form
            // not in the list changes nothing.
            this.passengerViewModels.remove(passengerForm);
        }
    }

    /**
     * Appends a fresh form seeded, like setData's first form, with the tel requirement, flight
     * date and military flag (the phone number stays with the first passenger).
     */
    public final void addPassenger() {
        // The list is created on demand, so adding works before any setData.
        if (this.passengerViewModels == null) {
            this.passengerViewModels = new ArrayList();
        }
        PassengerForm passengerForm = new PassengerForm();
        // Without data, the new form keeps PassengerForm's default tel requirement and flight
        // date, and only the military flag is set.
        if (getData() != null) {
            passengerForm.telRequired = getData().telRequired;
            passengerForm.flightDate = getData().flightDate;
        }
        passengerForm.hasMilitaryCard = this.isNewPassenger;
        this.passengerViewModels.add(passengerForm);
    }
}
