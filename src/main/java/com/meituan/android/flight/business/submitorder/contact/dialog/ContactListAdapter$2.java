/*
 * Click handler for the edit button of one contact row, holding that row's ContactInfo. It only
 * forwards the contact to the listener's onContactEdit; unlike the name click, it neither logs an
 * event nor changes the selection.
 */
package com.meituan.android.flight.business.submitorder.contact.dialog;

import android.view.View;

import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ContactListAdapter$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ContactListAdapter adapter;
    public final ContactInfo info;

    public ContactListAdapter$2(ContactListAdapter contactListAdapter, ContactInfo contactInfo) {
        this.adapter = contactListAdapter;
        this.info = contactInfo;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7557a128ef9bf784dd16b446893492eb", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7557a128ef9bf784dd16b446893492eb", new Class[]{View.class}, Void.TYPE);
        } else if (ContactListAdapter.getListener(this.adapter) != null) {
            ContactListAdapter.getListener(this.adapter).onContactEdit(this.info);
        }
    }
}
