/*
 * Answers the submit-order page's questions about its current choices: passengers, contact,
 * delivery address, member mode, ticket count, express price and discount ids. It reads the latest
 * event payloads stored in a RipperModel and, where no event has been recorded, falls back to the
 * server's price-check result (checkResult) or to the military address result. The caller fills
 * the public fields (checkResult, addressModel, militaryAddressResult, addressChanged) after
 * construction. Until it does, most getters return null, 0, "", -1 or false. Most methods first
 * ask PatchProxy whether a replacement is registered on patchRedirect and, if so, return the
 * dispatched value instead of running their own body.
 */
package com.meituan.android.flight.business.submitorder;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.cashier.base.utils.CollectionUtils;
import com.meituan.android.flight.business.order.price.OrderPriceHelper;
import com.meituan.android.flight.business.submitorder.address.AddressBlock2;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.model.bean.ExpressPrice;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.military.MilitarySubmitAddressResult;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.flight.model.bean.pricecheck.MemberInfo;
import com.meituan.android.flight.model.bean.pricecheck.Reimbursement;
import com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

public final class SubmitOrderState {
    /**
     * Static hook passed to every PatchProxy.isSupport call in this class; while it reports
     * support, the method returns PatchProxy.accessDispatch's result and skips its own logic.
     */
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    /**
     * Source for getLatestAddress; while it is null that method returns null.
     */
    public MilitarySubmitAddressResult militaryAddressResult;
    public boolean initialized;
    /**
     * When true, getDeliveryAddress and getLatestAddress return the ADDRESS_CHANGED_EVENT payload
     * rather than the server's saved address; the constructor starts it false, so the caller sets
     * it once the user edits the address.
     */
    public boolean addressChanged;
    /**
     * Store of the latest payload per event key. isMemberMode, getExpressPrice, getActiveId,
     * getContactName, getContactPhone, getMember2 and getAdultNameOnDate dereference it without a
     * null check, so it must be non-null before they are called.
     */
    public RipperModel ripper;
    public int pendingCount;
    /**
     * Delivery and voucher block supplying feeType, reimbursement, text, delivery type and voucher
     * type; while null, those getters return null, "" or -1.
     */
    public AddressBlock2 addressModel;
    /**
     * Price-check response used as the fallback for passengers, contacts, address, member info and
     * ticket counts; getPassengers and getDeliveryAddress return null while it is null.
     */
    public CheckResult checkResult;
    public boolean expressChecked;
    /** Set once the user chose to book again despite a matching earlier order; sent as hasRepeatedOrder. */
    public boolean repeatedOrderConfirmed;

    /**
     * Only records the ripper and context and resets the flags; checkResult and addressModel stay
     * null until the caller assigns them.
     */
    public SubmitOrderState(RipperModel ripperModel, Context context) {
        if (PatchProxy.isSupport(new Object[]{ripperModel, context}, this, patchRedirect, false, "bef25b9deda85c16cf6254f481c6bc29", 6917529027641081856L, new Class[]{RipperModel.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperModel, context}, this, patchRedirect, false, "bef25b9deda85c16cf6254f481c6bc29", new Class[]{RipperModel.class, Context.class}, Void.TYPE);
            return;
        }
        this.initialized = true;
        this.addressChanged = false;
        this.ripper = ripperModel;
        this.context = context;
    }

    public final List<PlanePassengerData> getPassengers() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "445fdd00bd6b06a06d2ef90df6e60833", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "445fdd00bd6b06a06d2ef90df6e60833", new Class[0], List.class);
        } else if (this.ripper != null && this.checkResult != null) {
            // A passenger list chosen on the page takes precedence over anything the server sent.
            List<PlanePassengerData> list = this.ripper.getData("PASSENGER_CHANGED_EVENT", List.class);
            // Falls back to the server's latest passengers only for a returning user; a new user
            // with no passenger event gets null, not an empty list.
            return (list == null && this.checkResult != null && !this.checkResult.isNewUser()) ? this.checkResult.getLatestPassengers() : list;
        } else {
            return null;
        }
    }

    public final boolean isReimburseChecked() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "72a5302d8b8558d8ace1ef10de9decff", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "72a5302d8b8558d8ace1ef10de9decff", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (this.ripper != null) {
            // A missing ripper or no recorded event counts as unchecked.
            Boolean bool = this.ripper.getData("REIMBURSE_CHECKED_CHANGED_EVENT", Boolean.class);
            if (bool != null) {
                return bool.booleanValue();
            }
        }
        return false;
    }

    public final AddressBean getDeliveryAddress() {
        String feeType;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0973c462d024d232691d547108f7a93c", 4611686018427387904L, new Class[0], AddressBean.class)) {
            return (AddressBean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0973c462d024d232691d547108f7a93c", new Class[0], AddressBean.class);
        } else if (this.ripper == null || this.checkResult == null) {
            return null;
        } else {
            if (this.addressModel == null) {
                feeType = null;
            } else {
                feeType = this.addressModel.feeType;
            }
            // Free merged delivery wins: with feeType "free" and server express info that supports
            // free shipping and has merge info, the merged order's address is returned even if
            // addressChanged is true.
            if (feeType != null && feeType.equals("free") && this.checkResult.getExpressInfo() != null && this.checkResult.getExpressInfo().isSupportFree() && this.checkResult.getExpressInfo().getMergeExpressInfo() != null) {
                return this.checkResult.getExpressInfo().getMergeExpressInfo().getMergeDeliveryAddress();
            }
            // Otherwise a user edit replaces the saved address; this returns null if the flag is
            // set but no event payload is stored.
            if (this.addressChanged) {
                return this.ripper.getData("ADDRESS_CHANGED_EVENT", AddressBean.class);
            }
            return this.checkResult.getAddress();
        }
    }

    public final Reimbursement getReimbursement() {
        // Null when there is no address block.
        return this.addressModel != null ? this.addressModel.reimbursement : null;
    }

    public final String getMergedOrderId2() {
        String mergedOrderId;
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "046a39a2565e84f1e6bad9bc628485f5", 4611686018427387904L, new Class[0], String.class)) {
            mergedOrderId = null;
            // Voucher type 3 yields null whatever the fee type is.
            if (this.addressModel != null && 3 != this.addressModel.getVoucherType()) {
                String feeType = this.addressModel.feeType;
                // Unlike getDeliveryAddress, this reads express info from addressModel and does
                // not require isSupportFree.
                if (feeType != null && feeType.equals("free") && this.addressModel.expressInfo != null && this.addressModel.expressInfo.getMergeExpressInfo() != null) {
                    mergedOrderId = this.addressModel.expressInfo.getMergeExpressInfo().getMergedOrderId();
                }
            }
        } else {
            mergedOrderId = (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "046a39a2565e84f1e6bad9bc628485f5", new Class[0], String.class);
        }
        return mergedOrderId;
    }

    public final boolean isChildPreferential() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bc6d48cdea09735b87259f95f116a5b8", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bc6d48cdea09735b87259f95f116a5b8", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The flag is looked up twice; a missing ripper or missing flag means false.
        if (this.ripper == null || this.ripper.getData("CHILD_PREFERENTIAL_SELECTION_CHANGED_EVENT", Boolean.class) == null) {
            return false;
        }
        return this.ripper.getData("CHILD_PREFERENTIAL_SELECTION_CHANGED_EVENT", Boolean.class).booleanValue();
    }

    public final int getTicketNumber() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "14f0ffb12c2d038a38eb9cd58618c46d", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "14f0ffb12c2d038a38eb9cd58618c46d", new Class[0], Integer.TYPE)).intValue();
        } else if (this.checkResult == null || this.checkResult.getFlightInfo() == null) {
            return 0;
        } else {
            // With the child-preferential option on, the adult-child preferential count replaces
            // the plain ticket count; without flight info the result is 0.
            if (isChildPreferential()) {
                return this.checkResult.getFlightInfo().getAdultChildPreferentialTicketNumber();
            }
            return this.checkResult.getFlightInfo().getTicket();
        }
    }

    public final boolean isMemberMode() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6d5c480344e6c01aca4ba7d126919a3e", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6d5c480344e6c01aca4ba7d126919a3e", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (this.checkResult == null) {
            return false;
        } else {
            // The event flag can only narrow the server's permission: event true and server false
            // gives false, event false gives false, and with no event the server value is
            // returned.
            Boolean bool = this.ripper.getData("MEMBER_MODE_CHANGED_EVENT", Boolean.class);
            if (bool != null) {
                return bool.booleanValue() && this.checkResult.isMemberModel();
            }
            return this.checkResult.isMemberModel();
        }
    }

    public final int getExpressPrice() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "055d03538d621fa13393e98dbd91b374", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "055d03538d621fa13393e98dbd91b374", new Class[0], Integer.TYPE)).intValue();
        }
        // Price comes from the stored express-price response; 0 before any response is stored.
        ExpressPrice expressPrice = this.ripper.getData("REQUEST_GET_EXPRESS_PRICE", ExpressPrice.class);
        if (expressPrice != null) {
            return expressPrice.getPrice();
        }
        return 0;
    }

    public final String getActiveId(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "5f2c7e1b0b02f3db4735ee34ec76d237", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "5f2c7e1b0b02f3db4735ee34ec76d237", new Class[]{Integer.TYPE}, String.class);
        }
        // Returns the id of the first usable item whose active type equals i, in list order, or ""
        // if none match. Example: items [type 2 unusable id "a", type 2 usable id "b"] with i = 2
        // give "b".
        List<ActiveBeen.ActiveItem> actives = this.ripper.getData("ACTIVE_DATA_CHANGED_EVENT", List.class);
        if (!CollectionUtils.isEmpty(actives)) {
            for (ActiveBeen.ActiveItem item : actives) {
                if (item.isCanUse() && item.getActiveType() == i) {
                    return item.getId();
                }
            }
        }
        return "";
    }

    public final String getContactName() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "06c82a80ff3a5464b46230c95bb4db55", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "06c82a80ff3a5464b46230c95bb4db55", new Class[0], String.class);
        }
        // The event contact is read up front but used only in the fallback below.
        ContactInfo contactInfo = this.ripper.getData("CONTACT_CHANGED_EVENT", ContactInfo.class);
        String contactName = null;
        // A second patch hook; when it reports support, its dispatched value becomes the candidate
        // name.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2659dd8805fe63de42814cd0f06721ce", 4611686018427387904L, new Class[0], String.class)) {
            contactName = (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2659dd8805fe63de42814cd0f06721ce", new Class[0], String.class);
        } else if (!TextUtils.equals(this.checkResult == null || CollectionUtils.isEmpty(this.checkResult.getLatestContacts()) ? null : this.checkResult.getLatestContacts().get(0).getPhoneNum(), getContactPhone()) && !isMemberMode()) {
            // The contact phone differs from the latest saved contact: use the first adult passenger's name
            List<PlanePassengerData> passengers = getPassengers();
            if (!CollectionUtils.isEmpty(passengers)) {
                Iterator<PlanePassengerData> it = passengers.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    PlanePassengerData next = it.next();
                    // getPassengers returns null when checkResult is null, so checkResult is
                    // non-null here; adulthood is judged at the flight date, which requires flight
                    // info.
                    if (next.isAdult(this.checkResult.getFlightInfo().getDate())) {
                        contactName = OrderPriceHelper.getPassengerName(next);
                        break;
                    }
                }
            }
        }
        // An empty name (no adult passenger, member mode, or matching phones) falls back to the
        // event contact, then the first saved contact, then "".
        if (TextUtils.isEmpty(contactName)) {
            if (contactInfo == null && this.checkResult != null && !CollectionUtils.isEmpty(this.checkResult.getLatestContacts())) {
                contactInfo = this.checkResult.getLatestContacts().get(0);
            }
            if (contactInfo == null) {
                contactName = "";
            } else {
                contactName = contactInfo.getName();
            }
        }
        return contactName;
    }

    public final String getContactPhone() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "33c9533ef7298e5bf4d51dfdbbd45273", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "33c9533ef7298e5bf4d51dfdbbd45273", new Class[0], String.class);
        }
        ContactInfo contactInfo = this.ripper.getData("CONTACT_CHANGED_EVENT", ContactInfo.class);
        // The event contact takes precedence; the first saved contact is used only when no event
        // is stored.
        if (contactInfo == null && this.checkResult != null && !CollectionUtils.isEmpty(this.checkResult.getLatestContacts())) {
            contactInfo = this.checkResult.getLatestContacts().get(0);
        }
        if (contactInfo == null) {
            return "";
        }
        // Spaces are stripped, e.g. "123 4567" becomes "1234567".
        return contactInfo.getPhoneNum().replaceAll(" ", "");
    }

    public final MemberInfo.DhMember getMember2() {
        MemberInfo.DhMember dhMember;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "332348b8ce24bb3a93220f5681d1b6e7", 4611686018427387904L, new Class[0], MemberInfo.DhMember.class)) {
            return (MemberInfo.DhMember) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "332348b8ce24bb3a93220f5681d1b6e7", new Class[0], MemberInfo.DhMember.class);
        }
        // Member chosen on the page first, then the server's member, else null.
        MemberInfo.DhMember eventMember = this.ripper.getData("MEMBER_CHANGED_EVENT", MemberInfo.DhMember.class);
        if (eventMember != null) {
            return eventMember;
        }
        if (this.checkResult == null || this.checkResult.getMemberInfo() == null) {
            dhMember = null;
        } else {
            dhMember = this.checkResult.getMemberInfo().getMember();
        }
        return dhMember;
    }

    public final int getAddressStatus() {
        // -1 without an address block, otherwise its delivery type.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0efbe39da2511e0645f743691fccd185", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0efbe39da2511e0645f743691fccd185", new Class[0], Integer.TYPE)).intValue() : this.addressModel == null ? -1 : this.addressModel.getDeliveryType();
    }

    public final String getAddressText() {
        // "" without an address block.
        return this.addressModel == null ? "" : this.addressModel.text;
    }

    public final String getAddressDescription() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "223c1913990d9c45cdc68398cec7782f", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "223c1913990d9c45cdc68398cec7782f", new Class[0], String.class);
        }
        if (this.addressModel == null) {
            return "";
        }
        AddressBlock2 model = this.addressModel;
        // The description is the block's selected date formatted by TimeUtils, guarded by
        // AddressBlock2's own patch hook for that getter.
        return PatchProxy.isSupport(new Object[0], model, AddressBlock2.patchRedirect, false, "cda3bf7a6fdc84dbc9bcd51cc25f09c2", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], model, AddressBlock2.patchRedirect, false, "cda3bf7a6fdc84dbc9bcd51cc25f09c2", new Class[0], String.class) : TimeUtils.format(model.getSelectedDate());
    }

    public final int getSubmitStatus() {
        // -1 without an address block, otherwise its voucher type; getMergedOrderId2 reads the
        // same value.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2efe08f21f556bf9f3d7c5856015b4b6", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2efe08f21f556bf9f3d7c5856015b4b6", new Class[0], Integer.TYPE)).intValue() : this.addressModel == null ? -1 : this.addressModel.getVoucherType();
    }

    public final List<PlanePassengerData> getEventPassengers() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a5e9ecabfcdc0ae05d3d8e61b03fef15", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a5e9ecabfcdc0ae05d3d8e61b03fef15", new Class[0], List.class);
        }
        // Raw event passengers with no server fallback, unlike getPassengers.
        return this.ripper == null ? null : this.ripper.getData("PASSENGER_CHANGED_EVENT", List.class);
    }

    public final AddressBean getLatestAddress() {
        String feeType;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bf0e7eec9a6e1d10edfe57977361f31f", 4611686018427387904L, new Class[0], AddressBean.class)) {
            return (AddressBean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bf0e7eec9a6e1d10edfe57977361f31f", new Class[0], AddressBean.class);
        } else if (this.ripper == null || this.militaryAddressResult == null) {
            return null;
        } else {
            if (this.addressModel == null) {
                feeType = null;
            } else {
                feeType = this.addressModel.feeType;
            }
            if (feeType != null && feeType.equals("free") && this.militaryAddressResult.getExpressInfo() != null && this.militaryAddressResult.getExpressInfo().isSupportFree() && this.militaryAddressResult.getExpressInfo().getMergeExpressInfo() != null) {
                return this.militaryAddressResult.getExpressInfo().getMergeExpressInfo().getMergeDeliveryAddress();
            }
            if (this.addressChanged) {
                return this.ripper.getData("ADDRESS_CHANGED_EVENT", AddressBean.class);
            }
            return this.militaryAddressResult.getAddress();
        }
    }

    public final String getAdultNameOnDate(long j) {
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, patchRedirect, false, "8fab8ab62b87039f33aa293fcb6b85f3", 4611686018427387904L, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, patchRedirect, false, "8fab8ab62b87039f33aa293fcb6b85f3", new Class[]{Long.TYPE}, String.class);
        }
        ContactInfo contactInfo = this.ripper.getData("CONTACT_CHANGED_EVENT", ContactInfo.class);
        List<PlanePassengerData> eventPassengers = getEventPassengers();
        // When a passenger event exists, only passengers are considered: the first one who is an
        // adult at time j supplies the name, and if none is adult the result is "" without
        // consulting the contact.
        if (!CollectionUtils.isEmpty(eventPassengers)) {
            if (!CollectionUtils.isEmpty(eventPassengers)) {
                Iterator<PlanePassengerData> it = eventPassengers.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        return "";
                    }
                    PlanePassengerData next = it.next();
                    if (next.isAdult(j)) {
                        return OrderPriceHelper.getPassengerName(next);
                    }
                }
            } else {
                return "";
            }
        } else if (contactInfo == null) {
            return "";
        } else {
            return contactInfo.getName();
        }
    }

    /** Whether a passenger's card picture is being uploaded (the item reports it on the page). */
    public final boolean isPicUploading() {
        // A missing ripper or no stored flag means no upload is in progress.
        Boolean uploading = this.ripper == null ? null : this.ripper.getData("MILITARY_IS_UPLOADING_CARD_PICTURE", Boolean.class);
        return uploading != null && uploading.booleanValue();
    }

    /** A military order's papers go by post when reimbursement is asked for and the fare provides an itinerary. */
    public final boolean isPostNecessary(int provideItinerary) {
        // Both conditions are needed: reimbursement checked with provideItinerary 1 gives true,
        // with 0 gives false; an unchecked reimbursement gives false for any value.
        return isReimburseChecked() && provideItinerary != 0;
    }
}
