/*
 * Existing-member state, used when the server returns a member record; toggling from it moves the
 * block to the MemberNewState in the shared map. That new-member state is reused with its earlier
 * entries if present, otherwise it is created empty and registered.
 */
package com.meituan.android.flight.business.submitorder.contact.viewmodel;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

@Keep
public class MemberOldState extends MemberContactState {

    public static ChangeQuickRedirect changeQuickRedirect;

    public MemberOldState(HashMap<String, MemberContactState> map) {
        super(map);
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "4b3e6a68527940cd8f9ec9f38e46670b", 6917529027641081856L, new Class[]{HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "4b3e6a68527940cd8f9ec9f38e46670b", new Class[]{HashMap.class}, Void.TYPE);
        }
    }

    @Override
    public void change(ContactBlock contactBlock) {
        if (PatchProxy.isSupport(new Object[]{contactBlock}, this, changeQuickRedirect, false, "6a1003cd1477a44333c7017920ae1864", 4611686018427387904L, new Class[]{ContactBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contactBlock}, this, changeQuickRedirect, false, "6a1003cd1477a44333c7017920ae1864", new Class[]{ContactBlock.class}, Void.TYPE);
            return;
        }
        // Nothing from the member record is copied, so the new-member form shows only what the
        // shared map already holds for it.
        MemberNewState memberNewState = get(MemberNewState.class);
        if (memberNewState == null) {
            memberNewState = new MemberNewState(this.stateHashMap);
            addState(memberNewState);
        }
        contactBlock.contactState = memberNewState;
    }
}
