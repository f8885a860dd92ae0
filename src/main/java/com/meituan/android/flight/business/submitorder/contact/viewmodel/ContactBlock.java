/*
 * View state for the order's contact section: it holds the active contact-entry state object and
 * switches it among plain, new-member and existing-member states. setData picks the state from the
 * member flag and whether a member record exists, then prefills an empty name and phone from the
 * latest contact. updateState toggles to the sibling state and repeats that prefill. All state
 * objects share one map keyed by class name, so entries typed in one mode are kept when the user
 * toggles back, and getMember and getContactInfo read the active state to build the submitted
 * values.
 */
package com.meituan.android.flight.business.submitorder.contact.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.flight.R;

import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.model.bean.pricecheck.MemberInfo;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class ContactBlock extends RipperBlockState<ContactBlockData> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否已经加载过数据
     */
    public boolean loaded;

    public boolean ready;


    /**
     * Active state; the states' change methods reassign it, so read it again after setData or
     * updateState rather than caching it.
     */
    public MemberContactState contactState;

    /**
     * 存储切换状态后的值
     */
    private HashMap<String, MemberContactState> stateMap;

    public String lastName;

    public String lastTel;

    public ContactBlock() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d0b067c1090c965b661b5e1a3f0b592", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d0b067c1090c965b661b5e1a3f0b592", new Class[0], Void.TYPE);
            return;
        }
        // The initial plain state is not put into stateMap and has canChange false; setData
        // replaces it, copying whatever it holds into the chosen state.
        this.ready = true;
        this.stateMap = new HashMap<>();
        this.contactState = new ContactState(this.stateMap, false);
    }

    @Override
    public final void setData(ContactBlockData contactBlockData) {
        if (PatchProxy.isSupport(new Object[]{contactBlockData}, this, changeQuickRedirect, false, "5f8b29e5007a9adb4f50a6608dff5eb9", 4611686018427387904L, new Class[]{ContactBlockData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contactBlockData}, this, changeQuickRedirect, false, "5f8b29e5007a9adb4f50a6608dff5eb9", new Class[]{ContactBlockData.class}, Void.TYPE);
            return;
        }
        super.setData(contactBlockData);
        // Member mode with an existing member record gives MemberOldState, member mode without one
        // gives MemberNewState, otherwise the plain ContactState, whose one-argument constructor
        // leaves canChange false so toggling does nothing. Each change(this, cls) call discards
        // any map entry for cls and builds a new instance carrying the current state's fields.
        if (contactBlockData.memberModel) {
            if (contactBlockData.memberInfo.getMember() != null) {
                this.contactState.change(this, MemberOldState.class);
            } else {
                this.contactState.change(this, MemberNewState.class);
            }
        } else {
            this.contactState.change(this, ContactState.class);
        }
        // Prefill runs only while both name and phone are empty, so values the user already typed,
        // which change carried across, are not overwritten by the latest contact.
        if (contactBlockData.contactInfo != null && TextUtils.isEmpty(this.contactState.getName()) && TextUtils.isEmpty(this.contactState.getTel())) {
            this.contactState.setContactId(contactBlockData.contactInfo.getSid());
            this.contactState.setName(contactBlockData.contactInfo.getName());
            this.contactState.setTel(contactBlockData.contactInfo.getPhoneNum());
        }
        this.loaded = true;
    }

    public final void updateState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c512967c6eaa6224d3cde0864ba73e1c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c512967c6eaa6224d3cde0864ba73e1c", new Class[0], Void.TYPE);
            return;
        }
        // Unlike setData, the one-argument change reuses the sibling instance from the shared map
        // without copying fields, so each mode keeps its own entries; new-member, then plain, then
        // new-member returns the same MemberNewState object.
        if (this.contactState != null) {
            this.contactState.change(this);
            // A newly created sibling starts empty, so it gets the same latest-contact prefill as
            // in setData.
            if (this.data.contactInfo != null && TextUtils.isEmpty(this.contactState.getName()) && TextUtils.isEmpty(this.contactState.getTel())) {
                this.contactState.setContactId(this.data.contactInfo.getSid());
                this.contactState.setName(this.data.contactInfo.getName());
                this.contactState.setTel(this.data.contactInfo.getPhoneNum());
            }
            this.loaded = true;
        }
    }

    public final MemberInfo.DhMember getMember() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4844f964aaf82901ae8f28d6c903e6b8", 4611686018427387904L, new Class[0], MemberInfo.DhMember.class)) {
            return (MemberInfo.DhMember) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4844f964aaf82901ae8f28d6c903e6b8", new Class[0], MemberInfo.DhMember.class);
        }
        // An existing member is submitted exactly as the server returned it; in the other states
        // the member is assembled from the typed name, card and phone.
        if (this.contactState instanceof MemberOldState) {
            return getData().memberInfo.getMember();
        }
        MemberInfo.DhMember dhMember = new MemberInfo.DhMember();
        dhMember.memberName = this.contactState.getName();
        dhMember.memberCertificate = this.contactState.getCard();
        // Spaces are removed from the phone, so "123 4567" becomes "1234567"; a null or empty
        // phone becomes an empty string.
        dhMember.memberMobile = TextUtils.isEmpty(this.contactState.getTel()) ? "" : this.contactState.getTel().replace(" ", "");
        return dhMember;
    }

    public final ContactInfo getContactInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45b0b64486534f49a51a51e877d6cbed", 4611686018427387904L, new Class[0], ContactInfo.class)) {
            return (ContactInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45b0b64486534f49a51a51e877d6cbed", new Class[0], ContactInfo.class);
        }
        ContactInfo contactInfo = new ContactInfo();
        // The contact id comes from the active state in every mode; in MemberOldState, name and
        // phone come from the server member and stay unset when that member is null.
        contactInfo.setSid(this.contactState.getContactId());
        if (this.contactState instanceof MemberOldState) {
            MemberInfo.DhMember member = getData().memberInfo.getMember();
            if (member != null) {
                contactInfo.setName(member.memberName);
                contactInfo.setPhoneNum(member.memberMobile);
            }
        } else {
            contactInfo.setName(this.contactState.getName());
            contactInfo.setPhoneNum(this.contactState.getTel());
        }
        return contactInfo;
    }

    /**
     * The label of the phone field in the plain contact state.
     */
    public final String getContactTitle(Context context) {
        return context.getString(R.string.trip_flight_contact_tel);
    }

    public final int subtractInsurance(int i) {
        com.meituan.android.flight.business.submitorder.event.InsuranceSummary event;
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "bc203f10591fcada9877da9e7cf7197a", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "bc203f10591fcada9877da9e7cf7197a", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // The insurance event is read from the block's model under a fixed key; without a model or
        // an event the amount is returned unchanged. With i = 1000 and sumAmountForType0() = 30
        // the result is 970.
        if (this.model != null && (event = this.model.getData("INSURANCE_CHANGED_EVENT", com.meituan.android.flight.business.submitorder.event.InsuranceSummary.class)) != null) {
            i -= event.sumAmountForType0();
        }
        return i;
    }

}
