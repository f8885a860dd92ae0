/*
 * Holds the passenger data for the order form and builds the list of passengers offered for
 * selection. onDataReceived stores the network data and, while loaded is false, seeds
 * passengerList from the latest passengers and calls refreshPassengerList. That method merges
 * passengerList with a candidate list chosen by passengerState and stores the result in
 * mergedPassengers. passengerState is public, so callers can change the candidate source before
 * the next refresh. getPassengerList returns passengerList after giving every entry without an
 * identifier a virtual sid.
 */
package com.meituan.android.flight.business.submitorder.newoldpassenger;

import android.text.TextUtils;

import com.meituan.android.flight.business.submitorder.SubmitOrderInfo;
import com.meituan.android.flight.business.submitorder.passenger.viewmodel.PassengerForm;
import com.meituan.android.flight.business.submitorder.passenger.viewmodel.PassengerNetData;
import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.model.bean.ChildBabyDesData;
import com.meituan.android.flight.model.bean.CommonTripCardData;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class NewOldPassengerBlock2 extends RipperBlockState<PassengerNetData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ChildBabyDesData childBabyDesData;
    public boolean childBabyEnabled;
    public boolean loaded;
    /**
     * Result of the last refreshPassengerList call; in state 3 it is also that call's candidate
     * source, so a refresh in state 3 merges its own previous output again.
     */
    List<PlanePassengerData> mergedPassengers;
    public List<PlanePassengerData> oldPassengers;
    /**
     * Chooses the candidate source in refreshPassengerList: 5 takes allPassengers from the data, 3
     * takes mergedPassengers, 2 takes oldPassengers, 4 skips the refresh, and any other value
     * gives no candidates.
     */
    public int passengerState;
    public CommonTripCardData tripCardData;
    public PassengerForm viewModel;
    public String title;
    /**
     * Set to 0 when the received data is flagged newUser and to 1 otherwise.
     */
    public int newPassengerFlag;
    /**
     * Passengers from latestPassengers, never left null on load; refreshPassengerList marks them
     * selected when it merges them.
     */
    List<PlanePassengerData> passengerList;
    public SubmitOrderInfo submitOrderInfo;

    public NewOldPassengerBlock2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5a3709612e4b658c00e4f1cbd4390ac", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5a3709612e4b658c00e4f1cbd4390ac", new Class[0], Void.TYPE);
        }
    }

    /**
     * Expects submitOrderInfo and the data's ffpCard to be non-null, because setQueryId is called
     * on the card with the order's queryId without a check.
     */
    public final void onDataReceived(PassengerNetData data) {
        boolean returningUser = true;
        // When PatchProxy reports a redirect for this method, the call is dispatched there and the
        // body below is skipped; the other methods start with the same check.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "434cb39c429e9c37c9f28f81ac227fe7", 4611686018427387904L, new Class[]{PassengerNetData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "434cb39c429e9c37c9f28f81ac227fe7", new Class[]{PassengerNetData.class}, Void.TYPE);
            return;
        }
        setData(data);
        // Only while loaded is false does new data reset passengerList and set state 5, so the
        // refresh draws its candidates from allPassengers.
        if (!this.loaded) {
            this.passengerList = getData().latestPassengers;
            if (this.passengerList == null) {
                this.passengerList = new ArrayList();
            }
            this.passengerState = 5;
            refreshPassengerList();
        }
        // A form is created only for a new user who has no form yet, and phoneNum is copied only
        // then; an existing form just gets telRequired and flightDate refreshed, and a returning
        // user with no form stays without one.
        if (data.newUser && this.viewModel == null) {
            this.viewModel = new PassengerForm();
            this.viewModel.telRequired = data.telRequired;
            this.viewModel.phoneNum = data.phoneNum;
            this.viewModel.flightDate = data.flightDate;
        } else if (this.viewModel != null) {
            this.viewModel.telRequired = data.telRequired;
            this.viewModel.flightDate = data.flightDate;
        }
        this.tripCardData = getData().ffpCard;
        this.childBabyDesData = getData().childBabyDes;
        this.tripCardData.setQueryId(this.submitOrderInfo.queryId);
        if (getData().newUser) {
            returningUser = false;
        }
        this.newPassengerFlag = returningUser ? 1 : 0;
    }

    /**
     * Gives each entry that lacks both a sid and a virtual sid a virtual sid of "v_" plus a random
     * UUID before returning passengerList, so every entry carries an identifier. Entries that
     * already have either one are left unchanged, and a null list is returned as it is.
     */
    public final List<PlanePassengerData> getPassengerList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b650a41912a361fa1717095f6b6a1ae", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b650a41912a361fa1717095f6b6a1ae", new Class[0], List.class);
        }
        List<PlanePassengerData> list = this.passengerList;
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "0fad9a794c8755e01430162c8f3f2b06", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "0fad9a794c8755e01430162c8f3f2b06", new Class[]{List.class}, Void.TYPE);
        } else if (list != null) {
            for (PlanePassengerData newPassenger : list) {
                if (TextUtils.isEmpty(newPassenger.getSid()) && TextUtils.isEmpty(newPassenger.getVirtualSid())) {
                    newPassenger.setVirtualSid("v_" + UUID.randomUUID().toString());
                }
            }
        }
        return this.passengerList;
    }

    /**
     * Builds mergedPassengers from passengerList and the candidate list picked by passengerState;
     * does nothing when no data is set or the state is 4.
     */
    public final void refreshPassengerList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "765e4b0b9b273bcd7a702e686d963d61", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "765e4b0b9b273bcd7a702e686d963d61", new Class[0], Void.TYPE);
        } else if (getData() == null || this.passengerState == 4) {
        } else {
            // A new list is filled so the source lists are not changed, though the passenger
            // objects are shared and their selected flags are set in place.
            List<PlanePassengerData> list = new ArrayList<>();
            if (this.passengerState == 5 && getData().allPassengers != null) {
                list.addAll(getData().allPassengers);
            } else if (this.passengerState == 3 && this.mergedPassengers != null) {
                list.addAll(this.mergedPassengers);
            } else if (this.passengerState == 2 && this.oldPassengers != null) {
                list.addAll(this.oldPassengers);
            }
            // When either side is empty, no sorting or five-entry cap is applied. Candidates alone
            // end up unselected, latest passengers alone end up selected, and when both are empty
            // the result is an empty list.
            if (CollectionUtils2.isEmpty(this.passengerList) || CollectionUtils2.isEmpty(list)) {
                if (!CollectionUtils2.isEmpty(this.passengerList) || CollectionUtils2.isEmpty(list)) {
                    if (!CollectionUtils2.isEmpty(this.passengerList) && CollectionUtils2.isEmpty(list)) {
                        setListSelected(this.passengerList, true);
                        list.addAll(this.passengerList);
                    }
                } else {
                    setListSelected(list, false);
                }
                this.mergedPassengers = list;
                return;
            }
            setListSelected(this.passengerList, true);
            // The entries from passengerList are already marked selected when both lists go to
            // removeDuplicatePassengers, and the candidates are marked unselected only afterwards.
            PassengerValidator.removeDuplicatePassengers(this.passengerList, list);
            setListSelected(list, false);
            // Latest passengers go after the candidates here, and sortSelectedFirst then moves the
            // selected ones to the front. Example: 3 latest that stay selected and 4 remaining
            // candidates give 7 entries, which become the 3 latest followed by the first 2
            // candidates, and the last 2 candidates are dropped.
            list.addAll(this.passengerList);
            this.mergedPassengers = sortSelectedFirst(list);
        }
    }

    // Moves selected passengers to the front and keeps at most five entries.
    private List<PlanePassengerData> sortSelectedFirst(List<PlanePassengerData> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "08c822b94143ca58bf4d4618657fd9e9", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "08c822b94143ca58bf4d4618657fd9e9", new Class[]{List.class}, List.class);
        }
        // Selected entries are inserted at index i, which counts the selected entries placed so
        // far, so they keep their relative order; null and unselected entries are appended in
        // order.
        List arrayList = new ArrayList();
        if (!CollectionUtils2.isEmpty(list)) {
            int i = 0;
            for (int i2 = 0; i2 < list.size(); i2++) {
                if (list.get(i2) == null || !list.get(i2).isSelected()) {
                    arrayList.add(list.get(i2));
                } else {
                    arrayList.add(i, list.get(i2));
                    i++;
                }
            }
        }
        // subList returns a view of the first five entries that is backed by arrayList, not a
        // separate list.
        return arrayList.size() > 5 ? arrayList.subList(0, 5) : arrayList;
    }

    /**
     * Sets the selected flag in place on every entry; does nothing when CollectionUtils2 reports
     * the list empty.
     */
    private void setListSelected(List<PlanePassengerData> list, boolean selected) {
        if (PatchProxy.isSupport(new Object[]{list, Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "13dc7a2df5fa064bd4b1a89d5df448e8", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "13dc7a2df5fa064bd4b1a89d5df448e8", new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(list)) {
            for (PlanePassengerData planePassengerData : list) {
                planePassengerData.setSelected(selected);
            }
        }
    }
}
