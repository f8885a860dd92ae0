/*
 * Plain contact-entry state that can optionally toggle to the new-member state. Its canChange flag
 * decides what change does: false keeps the block in this state, true moves it to the
 * MemberNewState held in the shared map, creating one if it is absent.
 */
package com.meituan.android.flight.business.submitorder.contact.viewmodel;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

@Keep
public class ContactState extends MemberContactState {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否可以切换成会员模式
     */
    private boolean canChange;

    public ContactState(HashMap<String, MemberContactState> map) {
        super(map);
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "fff6d2afbc4eaadcc58d316889db7f97", 6917529027641081856L, new Class[]{HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "fff6d2afbc4eaadcc58d316889db7f97", new Class[]{HashMap.class}, Void.TYPE);
        }
    }

    /**
     * MemberNewState uses this with canChange true; when the patch hook handles construction,
     * canChange keeps its default of false.
     */
    public ContactState(HashMap map, boolean canChange) {
        super(map);
        if (PatchProxy.isSupport(new Object[]{map, new Byte(canChange ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2a6cbfc53dd31774c779ac09641070ba", 6917529027641081856L, new Class[]{HashMap.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map, new Byte(canChange ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2a6cbfc53dd31774c779ac09641070ba", new Class[]{HashMap.class, Boolean.TYPE}, Void.TYPE);
        } else {
            this.canChange = canChange;
        }
    }

    public void setCanChange(boolean canChange) {
        this.canChange = canChange;
    }

    public boolean isCanChange() {
        return this.canChange;
    }

    @Override
    public void change(ContactBlock contactBlock) {
        if (PatchProxy.isSupport(new Object[]{contactBlock}, this, changeQuickRedirect, false, "9e5083aa4efead7d33cc3fbde37f6712", 4611686018427387904L, new Class[]{ContactBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contactBlock}, this, changeQuickRedirect, false, "9e5083aa4efead7d33cc3fbde37f6712", new Class[]{ContactBlock.class}, Void.TYPE);
            return;
        }
        // The sibling is looked up by class name in the shared map, so toggling back reuses its
        // earlier values; a new one is registered before it becomes the block's active state.
        if (this.canChange) {
            MemberNewState memberNewState = get(MemberNewState.class);
            if (memberNewState == null) {
                memberNewState = new MemberNewState(this.stateHashMap);
                addState(memberNewState);
            }
            contactBlock.contactState = memberNewState;
        }
    }
}
