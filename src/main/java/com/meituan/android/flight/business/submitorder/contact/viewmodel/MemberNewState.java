/*
 * New-member state: toggling from it moves the block to the plain ContactState held in the shared
 * map, creating and registering one if it is missing. That target is marked able to toggle, so
 * ContactState.change later leads back here and the two states alternate.
 */
package com.meituan.android.flight.business.submitorder.contact.viewmodel;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

@Keep
public class MemberNewState extends MemberContactState {

    public static ChangeQuickRedirect changeQuickRedirect;

    public MemberNewState(HashMap<String, MemberContactState> map) {
        super(map);
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "f8a34dabca73efde3fd6a76aca3b80b1", 6917529027641081856L, new Class[]{HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "f8a34dabca73efde3fd6a76aca3b80b1", new Class[]{HashMap.class}, Void.TYPE);
        }
    }

    @Override
    public void change(ContactBlock contactBlock) {
        if (PatchProxy.isSupport(new Object[]{contactBlock}, this, changeQuickRedirect, false, "090650bdd974e1303ad3cae724f7027d", 4611686018427387904L, new Class[]{ContactBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contactBlock}, this, changeQuickRedirect, false, "090650bdd974e1303ad3cae724f7027d", new Class[]{ContactBlock.class}, Void.TYPE);
            return;
        }
        ContactState contactState = get(ContactState.class);
        if (contactState == null) {
            contactState = new ContactState(this.stateHashMap, true);
            addState(contactState);
        }
        // Set even on a reused instance, because a plain state created through change(block,
        // ContactState.class) starts with canChange false.
        contactState.setCanChange(true);
        contactBlock.contactState = contactState;
    }
}
