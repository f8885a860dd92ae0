/*
 * Lets a web page choose a contact from the flight contact picker and returns the pick as JSON.
 * exec calls showContactDialog, which reads an optional id from the call's arguments. It shows
 * FlightContactChooseFragmentDialog under the tag "contact" with the handler as its listener.
 * onContactSelected then sends id, name and mobile back through jsCallback.
 */
package com.meituan.android.flight.business.webview.jsHandler;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.meituan.android.flight.business.submitorder.contact.dialog.FlightContactChooseFragmentDialog;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.trafficayers.webview.JsonHelper;
import com.meituan.android.trafficayers.webview.jsHandler.TrafficJsHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GetLinkmanJsHandler extends TrafficJsHandler implements FlightContactChooseFragmentDialog.OnContactSelectedListener {
    /**
     * Static hook that PatchProxy checks at the top of each method of this class. When isSupport
     * reports a redirect, accessDispatch runs and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public GetLinkmanJsHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64ef5cfe8f0ef777985cbd4c9f324015", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64ef5cfe8f0ef777985cbd4c9f324015", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a501681c54f4857094215f5d9976d4ba", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a501681c54f4857094215f5d9976d4ba", new Class[0], Void.TYPE);
        } else {
            showContactDialog();
        }
    }

    private void showContactDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bbe7929f082eb7fab4ca3af3a8a7fd63", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bbe7929f082eb7fab4ca3af3a8a7fd63", new Class[0], Void.TYPE);
            return;
        }
        // With no JSON arguments nothing opens and the page gets no reply.
        JsonObject jsArgsJsonObject = getJsArgsJsonObject();
        if (jsArgsJsonObject != null) {
            String id = JsonHelper.getString(jsArgsJsonObject, "id", "");
            Activity activity = getActivity();
            // The picker is a fragment dialog, so it needs a FragmentActivity. Any other activity
            // gets nothing.
            if (activity != null && (activity instanceof FragmentActivity)) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                FlightContactChooseFragmentDialog flightContactChooseFragmentDialog = (FlightContactChooseFragmentDialog) fragmentActivity.getSupportFragmentManager().findFragmentByTag("contact");
                // If a dialog tagged "contact" already exists, this call does nothing, so repeated
                // requests don't stack pickers. The existing dialog keeps whatever listener it
                // already had.
                if (flightContactChooseFragmentDialog == null) {
                    ContactInfo contactInfo = null;
                    // A non-empty id becomes a ContactInfo holding only that sid, passed to the
                    // dialog as the current contact. An empty id passes null.
                    if (!TextUtils.isEmpty(id)) {
                        contactInfo = new ContactInfo();
                        contactInfo.setSid(id);
                    }
                    FlightContactChooseFragmentDialog newInstance = FlightContactChooseFragmentDialog.newInstance(fragmentActivity, contactInfo);
                    // Set before show so that a pick made in this dialog reaches
                    // onContactSelected.
                    newInstance.listener = this;
                    newInstance.show(fragmentActivity.getSupportFragmentManager(), "contact");
                }
            }
        }
    }

    @Override
    public void onContactSelected(ContactInfo contactInfo) {
        if (PatchProxy.isSupport(new Object[]{contactInfo}, this, changeQuickRedirect, false, "d5dace4edc9fcd6c734f2ba38946ea44", 4611686018427387904L, new Class[]{ContactInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contactInfo}, this, changeQuickRedirect, false, "d5dace4edc9fcd6c734f2ba38946ea44", new Class[]{ContactInfo.class}, Void.TYPE);
            return;
        }
        // The sid goes back under "id", the same key showContactDialog reads, so the page can send
        // it again to preselect this contact.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", contactInfo.getSid());
        jsonObject.addProperty("name", contactInfo.getName());
        jsonObject.addProperty("mobile", contactInfo.getPhoneNum());
        jsCallback(jsonObject.toString());
    }
}
