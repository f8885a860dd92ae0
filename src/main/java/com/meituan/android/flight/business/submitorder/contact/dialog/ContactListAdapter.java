/*
 * Backs a list of contacts, one row per ContactInfo, showing the name followed by the grouped
 * phone number and marking the selected contact. getView inflates or reuses a row, binds it
 * through a ViewHolder, and attaches new click handlers for the name and the edit button. Those
 * handlers reach the adapter's context, listener and selection through the static accessors near
 * the end. The selection starts as the contact passed to the constructor, is replaced whenever a
 * name is clicked, and is matched by sid rather than by object identity.
 */
package com.meituan.android.flight.business.submitorder.contact.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.trafficayers.base.adapter.BaseListAdapter;
import com.meituan.android.trafficayers.utils.TextGroupUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ContactListAdapter extends BaseListAdapter<ContactInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Group sizes handed to TextGroupUtils.insertSeparators when the phone number is formatted;
     * set once in the static block.
     */
    private static int[] phoneGroupSizes;
    /**
     * Contact whose row is drawn as selected; it may be null, in which case no row is selected.
     */
    private ContactInfo selectedContact;
    /**
     * Receives select and edit clicks; it may be null, and both click handlers check for that.
     */
    private ContactActionListener listener;

    /**
     * Caches a row's three child views so that a recycled row is rebound without repeated
     * findViewById lookups; it is stored as the row's tag.
     */
    public static final class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        View divider;
        ImageView editButton;
        TextView nameView;

        public ViewHolder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5ed02c270ea17d8012cc063107173fa", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5ed02c270ea17d8012cc063107173fa", new Class[0], Void.TYPE);
            }
        }
    }

    /**
     * Callbacks fired from the row click handlers, each with the ContactInfo of the row that was
     * clicked.
     */
    public interface ContactActionListener {
        void onContactSelected(ContactInfo contactInfo);

        void onContactEdit(ContactInfo contactInfo);
    }

    /**
     * Static accessor the name-click handler uses to reach mContext for its analytics strings.
     */
    public static Context getAdapterContext(ContactListAdapter contactListAdapter) {
        return contactListAdapter.mContext;
    }

    /**
     * The contact passed here becomes the initial selection, and the list goes to BaseListAdapter.
     * If the constructor is dispatched through PatchProxy, neither field is set here.
     */
    public ContactListAdapter(Context context, List<ContactInfo> list, ContactInfo contactInfo, ContactActionListener contactActionListener) {
        super(context, list);
        if (PatchProxy.isSupport(new Object[]{context, list, contactInfo, contactActionListener}, this, changeQuickRedirect, false, "35be5fc13384fef0ec9e5459b252cd59", 6917529027641081856L, new Class[]{Context.class, List.class, ContactInfo.class, ContactActionListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list, contactInfo, contactActionListener}, this, changeQuickRedirect, false, "35be5fc13384fef0ec9e5459b252cd59", new Class[]{Context.class, List.class, ContactInfo.class, ContactActionListener.class}, Void.TYPE);
            return;
        }
        this.selectedContact = contactInfo;
        this.listener = contactActionListener;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "60f52594174e489fa900c08d438b8966", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "60f52594174e489fa900c08d438b8966", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // A null view means there is no row to recycle, so one is inflated without being attached
        // to the parent and is tagged with a new ViewHolder. A recycled view already carries its
        // holder from this step.
        if (view == null) {
            view = inflater.inflate(R.layout.trip_flight_listitem_contact_list, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.nameView = (TextView) view.findViewById(R.id.tv_contact_info);
            viewHolder.editButton = (ImageView) view.findViewById(R.id.btn_contact_edit);
            viewHolder.divider = view.findViewById(R.id.divider);
            view.setTag(viewHolder);
        }
        ContactInfo contactInfo = getItem(i);
        // Binding has its own patch check; when it dispatches, the local bind is skipped but the
        // view is still returned.
        if (PatchProxy.isSupport(new Object[]{contactInfo, view, new Integer(i)}, this, changeQuickRedirect, false, "16bd8be4a046a4be8f61d7e9e25fbe9b", 4611686018427387904L, new Class[]{ContactInfo.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contactInfo, view, new Integer(i)}, this, changeQuickRedirect, false, "16bd8be4a046a4be8f61d7e9e25fbe9b", new Class[]{ContactInfo.class, View.class, Integer.TYPE}, Void.TYPE);
        } else if (contactInfo != null) {
            ViewHolder viewHolder2 = (ViewHolder) view.getTag();
            // setSelected drives any selected-state drawables or colors the text view defines,
            // based on the sid match.
            viewHolder2.nameView.setSelected(isSelectedContact(contactInfo));
            viewHolder2.nameView.setText(formatContactText(contactInfo));
            // Only the last row hides its divider: with 5 items, position 4 gets GONE and
            // positions 0 to 3 get VISIBLE. Both branches are set because a recycled view may
            // carry either state.
            if (i == getCount() - 1) {
                viewHolder2.divider.setVisibility(View.GONE);
            } else {
                viewHolder2.divider.setVisibility(View.VISIBLE);
            }
            // New handlers are set on every bind, so a recycled row's clicks act on the contact it
            // now shows, not the one it showed before.
            viewHolder2.nameView.setOnClickListener(new ContactListAdapter$1(this, contactInfo));
            viewHolder2.editButton.setOnClickListener(new ContactListAdapter$2(this, contactInfo));
        }
        return view;
    }

    /**
     * A row counts as selected only when the stored selection has a non-empty sid equal to the
     * row's sid; a null row, a null selection or an empty selected sid all give false.
     */
    private boolean isSelectedContact(ContactInfo contactInfo) {
        if (PatchProxy.isSupport(new Object[]{contactInfo}, this, changeQuickRedirect, false, "7856476424174b4866c1d20bbe7494ad", 4611686018427387904L, new Class[]{ContactInfo.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{contactInfo}, this, changeQuickRedirect, false, "7856476424174b4866c1d20bbe7494ad", new Class[]{ContactInfo.class}, Boolean.TYPE)).booleanValue();
        }
        if (contactInfo == null) {
            return false;
        }
        if (this.selectedContact == null || TextUtils.isEmpty(this.selectedContact.getSid()) || !this.selectedContact.getSid().equals(contactInfo.getSid())) {
            return false;
        }
        return true;
    }

    /**
     * Fills the trip_flight_contact_choose_item format with the name and the phone number split
     * into groups, then colors part of the text with trip_flight_black3.
     */
    private Spannable formatContactText(ContactInfo contactInfo) {
        if (PatchProxy.isSupport(new Object[]{contactInfo}, this, changeQuickRedirect, false, "a17703135b41ff6fb354e35dfce74641", 4611686018427387904L, new Class[]{ContactInfo.class}, Spannable.class)) {
            return (Spannable) PatchProxy.accessDispatch(new Object[]{contactInfo}, this, changeQuickRedirect, false, "a17703135b41ff6fb354e35dfce74641", new Class[]{ContactInfo.class}, Spannable.class);
        }
        String name = contactInfo.getName();
        // A null name becomes empty, so the format shows no name and the span offset uses a name
        // length of 0.
        if (name == null) {
            name = "";
        }
        String string = this.mContext.getResources().getString(R.string.trip_flight_contact_choose_item);
        Object[] objArr = new Object[2];
        objArr[0] = name;
        objArr[1] = TextGroupUtils.insertSeparators(contactInfo.getPhoneNum(), phoneGroupSizes, " ");
        CharSequence format = String.format(string, objArr);
        Spannable spannableString = new SpannableString(format);
        // The span runs from one past the name to the end. For name "Li" it covers index 3 onward.
        spannableString.setSpan(new ForegroundColorSpan(this.mContext.getResources().getColor(R.color.trip_flight_black3)), name.length() + 1, format.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Returns the same mContext as getAdapterContext; the name-click handler calls both accessors.
     */
    public static Context getAppContext(ContactListAdapter contactListAdapter) {
        return contactListAdapter.mContext;
    }

    /**
     * Lets the row click handlers read the listener, which may be null.
     */
    public static ContactActionListener getListener(ContactListAdapter contactListAdapter) {
        return contactListAdapter.listener;
    }

    /**
     * Replaces the selection and returns the contact it was given; the name-click handler calls
     * it.
     */
    public static ContactInfo setSelectedContact(ContactListAdapter contactListAdapter, ContactInfo contactInfo) {
        contactListAdapter.selectedContact = contactInfo;
        return contactInfo;
    }

    static {
        // phoneGroupSizes is filled with {3, 4} only when the patch check does not dispatch.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cb26d67b47fe7953c2cd5252718aeb04", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cb26d67b47fe7953c2cd5252718aeb04", new Class[0], Void.TYPE);
        } else {
            phoneGroupSizes = new int[]{3, 4};
        }
    }
}
