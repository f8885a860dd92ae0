/*
 * Holds the passenger section's view state, built from the PassengerNetData that
 * PassengerNetConverter produces. setData first stores the net data through the parent. It then
 * derives the passenger list, the optional new-user form, the frequent-flyer card and the
 * child/baby notes from that data. submitOrderParams must be set before setData runs, because its
 * queryId is copied onto the card.
 */
package com.meituan.android.flight.business.submitorder.passenger.viewmodel;

import com.meituan.android.flight.business.submitorder.SubmitOrderInfo;
import com.meituan.android.flight.model.bean.ChildBabyDesData;
import com.meituan.android.flight.model.bean.CommonTripCardData;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class PassengerBlock extends RipperBlockState<PassengerNetData> {
    public static ChangeQuickRedirect patchRedirect;
    public SubmitOrderInfo submitOrderParams;
    /**
     * After passengersLoaded becomes true, later setData calls keep this list instead of replacing
     * it with the server's latest passengers.
     */
    public List<PlanePassengerData> passengers;
    public PassengerForm passengerForm;
    public CommonTripCardData ffpCard;
    public ChildBabyDesData childBabyDes;
    /**
     * Set by setData to 1 for returning users and 0 for new users.
     */
    public int networkState;
    public boolean passengersLoaded;

    @Override
    public final void setData(PassengerNetData passengerNetData) {
        if (PatchProxy.isSupport(new Object[]{passengerNetData}, this, patchRedirect, false, "851c9a6d4cc6a79473b2377e5255efe2", 4611686018427387904L, new Class[]{PassengerNetData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passengerNetData}, this, patchRedirect, false, "851c9a6d4cc6a79473b2377e5255efe2", new Class[]{PassengerNetData.class}, Void.TYPE);
        } else {
            super.setData(passengerNetData);
            // Only loads with passengersLoaded still false take the server list. A null list
            // becomes an empty ArrayList, so callers can iterate without a null check.
            if (!this.passengersLoaded) {
                this.passengers = getData().latestPassengers;
            }
            if (this.passengers == null) {
                this.passengers = new ArrayList<>();
            }
            // A form is created only for new users, and only once. An existing form keeps what the
            // user typed but receives the current phone requirement and flight date. The phone
            // number is seeded only when the form is created, so a later load never overwrites a
            // number the user edited.
            if (passengerNetData.newUser && this.passengerForm == null) {
                this.passengerForm = new PassengerForm();
                this.passengerForm.telRequired = passengerNetData.telRequired;
                this.passengerForm.phoneNum = passengerNetData.phoneNum;
                this.passengerForm.flightDate = passengerNetData.flightDate;
            } else if (this.passengerForm != null) {
                this.passengerForm.telRequired = passengerNetData.telRequired;
                this.passengerForm.flightDate = passengerNetData.flightDate;
            }
            // The converter always supplies a card, so ffpCard is non-null here as long as the
            // data came from PassengerNetConverter.
            this.ffpCard = getData().ffpCard;
            this.childBabyDes = getData().childBabyDes;
            this.ffpCard.setQueryId(this.submitOrderParams.queryId);
            // For example, newUser=true gives 0 and newUser=false gives 1.
            this.networkState = !getData().newUser ? 1 : 0;
        }
    }

    public PassengerBlock() {
        // When a redirect is registered, PatchProxy runs it in place of this constructor's body.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "792914456c4d56183a5dd58e1c22b74c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "792914456c4d56183a5dd58e1c22b74c", new Class[0], Void.TYPE);
        }
    }
}
