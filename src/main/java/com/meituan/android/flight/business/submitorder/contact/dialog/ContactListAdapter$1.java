/*
 * Click handler for the name text of one contact row, built by ContactListAdapter.getView with
 * that row's ContactInfo. A click logs an analytics event, makes that contact the adapter's
 * selection and passes it to the adapter's listener, if one is set.
 */
package com.meituan.android.flight.business.submitorder.contact.dialog;

import android.view.View;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ContactListAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ContactListAdapter adapter;
    public final ContactInfo info;

    public ContactListAdapter$1(ContactListAdapter contactListAdapter, ContactInfo contactInfo) {
        this.adapter = contactListAdapter;
        this.info = contactInfo;
    }

    @Override
    public final void onClick(View view) {
        // When PatchProxy reports support for this method, the click is handed to accessDispatch
        // and none of the steps below run.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a99c5956b0ea6b43ff4d717a9c67d087", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a99c5956b0ea6b43ff4d717a9c67d087", new Class[]{View.class}, Void.TYPE);
            return;
        }
        AnalyticsUtils.logEvent(new String[]{ContactListAdapter.getAdapterContext(this.adapter).getString(R.string.trip_flight_cid_contact), ContactListAdapter.getAppContext(this.adapter).getString(R.string.trip_flight_act_click_frequent_contact)});
        // The selection is stored before the listener is told, so any row bound from now on is
        // drawn against this contact.
        ContactListAdapter.setSelectedContact(this.adapter, this.info);
        if (ContactListAdapter.getListener(this.adapter) != null) {
            ContactListAdapter.getListener(this.adapter).onContactSelected(this.info);
        }
    }
}
