/*
 * Base of the contact-entry states: each holds a name, phone, card and contact id, and all states
 * of one block share a map from class name to instance. The map stores at most one state per
 * concrete class, which lets the subclasses' change methods find or create their sibling.
 * change(block, cls) replaces the block's active state with a fresh instance of cls, built
 * reflectively around the shared map and carrying this state's four fields.
 */
package com.meituan.android.flight.business.submitorder.contact.viewmodel;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

@Keep
public abstract class MemberContactState {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared map; the constructor leaves it null when the hook handles construction, which is why
     * addState, remove and get check it for null.
     */
    protected HashMap<String, MemberContactState> stateHashMap;


    private String name;
    private String tel;
    private String card;
    private String contactId;

    public MemberContactState(HashMap<String, MemberContactState> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "2eb420163c07c7ec57fd901c6dafedc0", 6917529027641081856L, new Class[]{HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "2eb420163c07c7ec57fd901c6dafedc0", new Class[]{HashMap.class}, Void.TYPE);
        } else {
            this.stateHashMap = map;
        }
    }

    /**
     * Copies this state's four fields into the target, overwriting its values even with nulls; a
     * null target is ignored.
     */
    public void clone(MemberContactState memberContactState) {
        if (PatchProxy.isSupport(new Object[]{memberContactState}, this, changeQuickRedirect, false, "b1f49bb0960828da8e9e238ae386ab52", 4611686018427387904L, new Class[]{MemberContactState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{memberContactState}, this, changeQuickRedirect, false, "b1f49bb0960828da8e9e238ae386ab52", new Class[]{MemberContactState.class}, Void.TYPE);
        } else if (memberContactState != null) {
            memberContactState.setName(this.name);
            memberContactState.setTel(this.tel);
            memberContactState.setCard(this.card);
            memberContactState.setContactId(this.contactId);
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getName() {
        return this.name;
    }

    public String getTel() {
        return this.tel;
    }

    public String getCard() {
        return this.card;
    }

    public String getContactId() {
        return this.contactId;
    }

    public void addState(MemberContactState state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "0b4281c736b65182dc33b46c242151f4", 4611686018427387904L, new Class[]{MemberContactState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "0b4281c736b65182dc33b46c242151f4", new Class[]{MemberContactState.class}, Void.TYPE);
        } else if (this.stateHashMap != null) {
            // Keyed by the runtime class name, so adding a second state of the same class replaces
            // the first.
            this.stateHashMap.put(state.getClass().getName(), state);
        }
    }

    public void remove(Class cls) {
        if (PatchProxy.isSupport(new Object[]{cls}, this, changeQuickRedirect, false, "ca66e746f36fc1a7ca67d3e2b8609bff", 4611686018427387904L, new Class[]{Class.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cls}, this, changeQuickRedirect, false, "ca66e746f36fc1a7ca67d3e2b8609bff", new Class[]{Class.class}, Void.TYPE);
        } else if (this.stateHashMap != null) {
            this.stateHashMap.remove(cls.getName());
        }
    }

    public <T> T get(Class<T> cls) {
        // Returns null when the map is absent or holds no state for cls; the unchecked cast relies
        // on each entry being stored under its own class name.
        return PatchProxy.isSupport(new Object[]{cls}, this, changeQuickRedirect, false, "5a47f29f1805ba866acdbfd148ab4dc7", 4611686018427387904L, new Class[]{Class.class}, Object.class) ? (T) PatchProxy.accessDispatch(new Object[]{cls}, this, changeQuickRedirect, false, "5a47f29f1805ba866acdbfd148ab4dc7", new Class[]{Class.class}, Object.class) : this.stateHashMap == null ? null : (T) this.stateHashMap.get(cls.getName());
    }

    /**
     * Subclasses implement toggling to their sibling state by reassigning
     * contactBlock.contactState.
     */
    public abstract void change(ContactBlock contactBlock);

    public <T extends MemberContactState> void change(ContactBlock contactBlock, Class<T> cls) {
        if (PatchProxy.isSupport(new Object[]{contactBlock, cls}, this, changeQuickRedirect, false, "169d19c223478b0fe6d5d40ffd99b385", 4611686018427387904L, new Class[]{ContactBlock.class, Class.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contactBlock, cls}, this, changeQuickRedirect, false, "169d19c223478b0fe6d5d40ffd99b385", new Class[]{ContactBlock.class, Class.class}, Void.TYPE);
        } else if (!cls.isInstance(this) || cls.isInstance(this)) {
            // Removing first leaves the new instance as the only one for cls, so a later get(cls)
            // sees the freshly copied values.
            remove(cls);
            MemberContactState memberContactState = null;
            try {
                // Subclasses must keep a public constructor taking a HashMap for this reflective
                // call; a failure is only printed, and clone then skips the null instance.
                memberContactState = (MemberContactState) cls.getConstructor(HashMap.class).newInstance(this.stateHashMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Copying happens before registration, so the new state starts with the outgoing
            // state's name, phone, card and id.
            clone(memberContactState);
            addState(memberContactState);
            contactBlock.contactState = memberContactState;
        }
    }
}
