/*
 * Shows a bottom dialog that lists the user's saved contacts from the server and reports the
 * chosen one to an OnContactSelectedListener. newInstance stores the current contact as JSON in
 * the arguments. onViewCreated restores it and starts loadContacts, whose result drives
 * setViewState and fills the list through showContacts. Picking a row, saving an edit or importing
 * from the system contact picker hands the contact to the listener at once and dismisses, while
 * deleting the selected contact clears the selection and reloads. selectedContact and
 * selectionChanged together hold a change not yet reported, which onDismiss delivers when a
 * listener is set.
 */
package com.meituan.android.flight.business.submitorder.contact.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

/**
 * Acts as listener for three sources: the edit dialog it opens, clicks on its own header, error
 * and empty views, and actions raised by the list adapter.
 */
public class FlightContactChooseFragmentDialog extends TrafficRxBaseDialogFragment implements
        PlaneContactEditFragmentDialog.ContactEditListener, View.OnClickListener,
        ContactListAdapter.ContactActionListener {
    /**
     * Static hook field checked at the top of every method; when PatchProxy.isSupport reports a
     * redirect, the call is handed to accessDispatch and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and assigned by the caller after newInstance; every notification path checks it for
     * null, so without it selections are silently dropped.
     */
    public OnContactSelectedListener listener;
    private Intent pickerIntent;
    /**
     * True while a selection change has not yet been delivered to the listener; direct
     * notifications reset it so onDismiss does not report the same change twice.
     */
    private boolean selectionChanged;
    /**
     * Contact currently chosen, first restored from the "contact" argument and later replaced by a
     * pick or edit, or set to null when it is deleted.
     */
    private ContactInfo selectedContact;
    private ListView contactListView;

    /**
     * Opens the edit dialog for a contact as a child fragment, so its result comes back through
     * onEditAction here; the first redirect check returns before the second is reached.
     */
    @Override
    public final void onContactEdit(ContactInfo contactInfo) {
        if (PatchProxy.isSupport(new Object[]{contactInfo}, this, changeQuickRedirect, false, "b9fc46685056e9d10b53e7af76675e96", 4611686018427387904L, new Class[]{ContactInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contactInfo}, this, changeQuickRedirect, false, "b9fc46685056e9d10b53e7af76675e96", new Class[]{ContactInfo.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{contactInfo}, this, changeQuickRedirect, false, "485ab882573b2245f9105aaa6d135b15", 4611686018427387904L, new Class[]{ContactInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contactInfo}, this, changeQuickRedirect, false, "485ab882573b2245f9105aaa6d135b15", new Class[]{ContactInfo.class}, Void.TYPE);
            return;
        }
        PlaneContactEditFragmentDialog.newInstance(contactInfo).show(getChildFragmentManager(), "");
    }

    /**
     * Receives the final choice; it may be called with null after the selected contact was
     * deleted.
     */
    public interface OnContactSelectedListener {
        void onContactSelected(ContactInfo contactInfo);
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * inputs travel through the arguments Bundle from newInstance.
     */
    public FlightContactChooseFragmentDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e1d0dc7126279968b117aa4ac1143f5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e1d0dc7126279968b117aa4ac1143f5", new Class[0], Void.TYPE);
        }
    }

    /**
     * Only inflates the layout; wiring of listeners and the first load happen in onViewCreated.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "2ca6cfe3c17f1826efacf72c14ac0d28", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "2ca6cfe3c17f1826efacf72c14ac0d28", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        return inflater.inflate(R.layout.trip_flight_contact_select_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "45f7015ac4b8bdb72f14417ec8ae5db3", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "45f7015ac4b8bdb72f14417ec8ae5db3", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // Header, error and empty views share onClick, which tells them apart by view id.
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.error).setOnClickListener(this);
        view.findViewById(R.id.empty).setOnClickListener(this);
        view.findViewById(R.id.choose_contact_header).setOnClickListener(this);
        this.contactListView = (ListView) view.findViewById(R.id.list);
        this.contactListView.setDivider(null);
        this.contactListView.setVerticalScrollBarEnabled(false);
        View footerView = new View(getActivity());
        footerView.setBackgroundResource(R.color.trip_flight_divider);
        // The footer is a one-pixel coloured line that closes the list,
        // because the divider was removed just above.
        footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
        this.contactListView.addFooterView(footerView);
        // The contact is read back from JSON and loading starts only when arguments exist, so a
        // dialog built without newInstance stays in its layout's initial state.
        if (getArguments() != null) {
            this.selectedContact = (ContactInfo) new Gson().fromJson(getArguments().getString("contact"), new TypeToken<ContactInfo>() {
            }.getType());
            loadContacts();
        }
    }

    /**
     * Builds the dialog with the current contact stored as JSON plus display settings for
     * animation, gravity and height.
     */
    public static FlightContactChooseFragmentDialog newInstance(Context context, ContactInfo contactInfo) {
        if (PatchProxy.isSupport(new Object[]{context, contactInfo}, null, changeQuickRedirect, true, "fbffe3755e088a07b965f40978dc2858", 4611686018427387904L, new Class[]{Context.class, ContactInfo.class}, FlightContactChooseFragmentDialog.class)) {
            return (FlightContactChooseFragmentDialog) PatchProxy.accessDispatch(new Object[]{context, contactInfo}, null, changeQuickRedirect, true, "fbffe3755e088a07b965f40978dc2858", new Class[]{Context.class, ContactInfo.class}, FlightContactChooseFragmentDialog.class);
        }
        FlightContactChooseFragmentDialog flightContactChooseFragmentDialog = new FlightContactChooseFragmentDialog();
        Bundle bundle = new Bundle();
        bundle.putString("contact", new Gson().toJson(contactInfo));
        bundle.putInt("animation", R.style.trip_flight_transition_push_bottom);
        // The dialog is pinned to the bottom edge to match the push-from-bottom animation.
        bundle.putInt("gravity", Gravity.BOTTOM);
        // Multiplying before dividing keeps integer precision: a 1920-pixel screen gives 1920 * 2
        // / 3 = 1280 pixels.
        bundle.putInt("height", (CompatDisplayUtils.getScreenHeight(context) * 2) / 3);
        flightContactChooseFragmentDialog.setArguments(bundle);
        return flightContactChooseFragmentDialog;
    }

    /**
     * Result from the edit dialog; actions other than MODIFY and DELETE are ignored.
     */
    @Override
    public final void onEditAction(PlaneContactEditFragmentDialog.ContactEditListener.EditAction contactEditAction, ContactInfo contactInfo) {
        if (PatchProxy.isSupport(new Object[]{contactEditAction, contactInfo}, this, changeQuickRedirect, false, "41e7aa95d22af59f3f3b600728be3cca", 4611686018427387904L, new Class[]{PlaneContactEditFragmentDialog.ContactEditListener.EditAction.class, ContactInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contactEditAction, contactInfo}, this, changeQuickRedirect, false, "41e7aa95d22af59f3f3b600728be3cca", new Class[]{PlaneContactEditFragmentDialog.ContactEditListener.EditAction.class, ContactInfo.class}, Void.TYPE);
        } else if (PlaneContactEditFragmentDialog.ContactEditListener.EditAction.MODIFY.equals(contactEditAction)) {
            // A saved edit counts as a selection: it is reported at once, the pending flag is
            // cleared, and the dialog closes.
            this.selectedContact = contactInfo;
            this.selectionChanged = true;
            if (this.listener != null) {
                this.listener.onContactSelected(this.selectedContact);
                this.selectionChanged = false;
            }
            dismissAllowingStateLoss();
        } else if (PlaneContactEditFragmentDialog.ContactEditListener.EditAction.DELETE.equals(contactEditAction)) {
            // Sids are compared rather than object identity, so deleting the row equal to the
            // current choice clears it; selectionChanged then makes onDismiss report null to the
            // listener.
            if (this.selectedContact != null && TextUtils.equals(this.selectedContact.getSid(), contactInfo.getSid())) {
                this.selectionChanged = true;
                this.selectedContact = null;
            }
            // The list is fetched again so the deleted row disappears and the new selectedContact
            // is passed to the new adapter.
            reloadContacts();
        }
    }

    /**
     * Called when a row is picked; like MODIFY, it reports right away, clears the flag and
     * dismisses.
     */
    @Override
    public final void onContactSelected(ContactInfo contactInfo) {
        if (PatchProxy.isSupport(new Object[]{contactInfo}, this, changeQuickRedirect, false, "a3859a09896bdf87d66f79a82f68933e", 4611686018427387904L, new Class[]{ContactInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contactInfo}, this, changeQuickRedirect, false, "a3859a09896bdf87d66f79a82f68933e", new Class[]{ContactInfo.class}, Void.TYPE);
            return;
        }
        this.selectedContact = contactInfo;
        this.selectionChanged = true;
        if (this.listener != null) {
            this.listener.onContactSelected(contactInfo);
            this.selectionChanged = false;
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7f0568ae17d6be8c68924b45dd63580a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7f0568ae17d6be8c68924b45dd63580a", new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() == R.id.choose_contact_header) {
            // Logs the import click before opening the system picker; the result returns to
            // onActivityResult under request code 1000.
            AnalyticsUtils.trackClick(new String[]{getString(R.string.trip_flight_cid_contact), getString(R.string.trip_flight_act_click_import_contact)});
            ErrorMessageUtils.startContactPicker(this, 1000);
        } else if (view.getId() == R.id.error || view.getId() == R.id.empty) {
            // Error and empty views double as retry buttons that start a fresh request.
            reloadContacts();
        }
    }

    /**
     * Shows the progress state, then fetches the list for the current user id off the main thread
     * and handles the result on it.
     */
    private void loadContacts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd5a11a20c6eef8c7cc36a686ccf7f8e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd5a11a20c6eef8c7cc36a686ccf7f8e", new Class[0], Void.TYPE);
            return;
        }
        setViewState(0);
        // avoidStateLoss is composed in before subscribing so callbacks are managed by the base
        // fragment around state saving.
        FlightRetrofit.getInstance(getActivity()).getContactsList(String.valueOf(AppConfig.getInstance().getUserId()), ErrorMessageUtils.getContactsQueryParam(getContext())).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(avoidStateLoss()).subscribe(new Action1<List<ContactInfo>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(List<ContactInfo> list) {
                if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "6cf8ffd7c0826452d46594b6645e1903", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "6cf8ffd7c0826452d46594b6645e1903", new Class[]{List.class}, Void.TYPE);
                    return;
                }
                // An empty or null list selects state 3 (empty view); anything else selects state
                // 1. The adapter is still set for an empty list.
                FlightContactChooseFragmentDialog.this.setViewState(CollectionUtils2.isEmpty(list) ? 3 : 1);
                FlightContactChooseFragmentDialog.showContacts(FlightContactChooseFragmentDialog.this, list);
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "8f0589e5be0bd791c72d9cb94f4da3d3", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "8f0589e5be0bd791c72d9cb94f4da3d3", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // Any failure shows the error view, whose click retries through
                    // reloadContacts.
                    FlightContactChooseFragmentDialog.this.setViewState(2);
                }
            }
        });
    }

    /**
     * Handles the import flow started from the header click.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "ac06859ab0ee2e4c2ba043a5981c9796", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "ac06859ab0ee2e4c2ba043a5981c9796", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the picker launched with request code 1000 from onClick is handled here, and only
        // when the result is RESULT_OK. Any other request or a cancelled pick leaves the
        // dialog open.
        if (getActivity() != null && requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // The raw result intent is kept in a field before it is parsed.
            this.pickerIntent = intent;
            if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "e3963c36b140d196143ec789584327da", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "e3963c36b140d196143ec789584327da", new Class[]{Intent.class}, Void.TYPE);
            } else if (intent != null) {
                // The contact is built from the picked item's data Uri; unlike the in-list paths,
                // selectedContact is left unchanged here.
                ContactInfo contactInfo = ErrorMessageUtils.parseContact(getActivity(), intent.getData());
                if (this.listener != null) {
                    this.listener.onContactSelected(contactInfo);
                    // Clearing the flag stops onDismiss from sending an older pending change after
                    // the imported contact was already delivered.
                    this.selectionChanged = false;
                }
                dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Public entry point used by the retry views and after deletes; it simply restarts
     * loadContacts.
     */
    public final void reloadContacts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3f2209f02ede1758b825e95c8984e76", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3f2209f02ede1758b825e95c8984e76", new Class[0], Void.TYPE);
            return;
        }
        loadContacts();
    }

    /**
     * Final delivery point for a pending change; for example, deleting the selected contact and
     * then closing the dialog sends null to the listener.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "f2f646fb599edea855d3e66189a54fd6", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "f2f646fb599edea855d3e66189a54fd6", new Class[]{DialogInterface.class}, Void.TYPE);
            return;
        }
        super.onDismiss(dialogInterface);
        if (this.listener != null && this.selectionChanged) {
            this.listener.onContactSelected(this.selectedContact);
        }
    }

    // state: 0 loading, 1 list, 2 error, 3 empty
    public final void setViewState(int state) {
        // Starts as 0, the value of View.VISIBLE, and becomes 8, View.GONE, unless state 3 made
        // the empty view visible.
        int visibility = 0;
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "0513f1d8d0e14bb36d6693d7fb97d027", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "0513f1d8d0e14bb36d6693d7fb97d027", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        int progressVisible;
        int listVisible;
        int errorVisible;
        int emptyVisible;
        // Any state outside 0 to 3 leaves all four flags at 0, so every view is hidden.
        switch (state) {
            case 0:
                progressVisible = 1;
                listVisible = 0;
                errorVisible = 0;
                emptyVisible = 0;
                break;
            case 1:
                listVisible = 1;
                errorVisible = 0;
                progressVisible = 0;
                emptyVisible = 0;
                break;
            case 2:
                errorVisible = 1;
                progressVisible = 0;
                listVisible = 0;
                emptyVisible = 0;
                break;
            case 3:
                progressVisible = 0;
                listVisible = 0;
                errorVisible = 0;
                emptyVisible = 1;
                break;
            default:
                errorVisible = 0;
                progressVisible = 0;
                listVisible = 0;
                emptyVisible = 0;
                break;
        }
        // Each view is VISIBLE only in its own state and GONE in every other one.
        getView().findViewById(R.id.progress).setVisibility(progressVisible != 0 ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.list).setVisibility(listVisible != 0 ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.error).setVisibility(errorVisible != 0 ? View.VISIBLE : View.GONE);
        View emptyView = getView().findViewById(R.id.empty);
        if (emptyVisible == 0) {
            visibility = 8;
        }
        emptyView.setVisibility(visibility);
    }

    /**
     * Static helper called from the load callback; it skips the work when the view is gone and
     * passes the current selection and this dialog, as action listener, to a new
     * ContactListAdapter.
     */
    public static void showContacts(FlightContactChooseFragmentDialog flightContactChooseFragmentDialog, List list) {
        if (PatchProxy.isSupport(new Object[]{list}, flightContactChooseFragmentDialog, changeQuickRedirect, false, "c3a27ad77531eacaba2301533d1cdb3a", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, flightContactChooseFragmentDialog, changeQuickRedirect, false, "c3a27ad77531eacaba2301533d1cdb3a", new Class[]{List.class}, Void.TYPE);
        } else if (flightContactChooseFragmentDialog.getView() != null) {
            ((ListView) flightContactChooseFragmentDialog.getView().findViewById(R.id.list)).setAdapter(new ContactListAdapter(flightContactChooseFragmentDialog.getActivity(), list, flightContactChooseFragmentDialog.selectedContact, flightContactChooseFragmentDialog));
        }
    }
}
