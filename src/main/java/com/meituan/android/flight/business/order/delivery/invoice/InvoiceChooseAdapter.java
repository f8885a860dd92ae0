/*
 * Lists reimbursement invoices, with a check mark on the row whose id matches the selected
 * invoice. Rows are recycled through a ViewHolder kept in each view's tag. Tapping a row finds the
 * matching entry by id, stores it as the selection and redraws the list through
 * notifyDataSetChanged, then reports it to the listener's onSelect. Tapping a row's edit button
 * passes that row's item to onEdit. The items list, the listener and the selection are shared by
 * getView, its click handlers and the static helpers.
 */
package com.meituan.android.flight.business.order.delivery.invoice;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.pricecheck.Reimbursement;
import com.meituan.android.trafficayers.base.adapter.BaseListAdapter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class InvoiceChooseAdapter extends BaseListAdapter<Reimbursement> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The list handed to the constructor. findInvoiceById searches it, while getItem reads through
     * the base adapter.
     */
    private List<Reimbursement> items;
    /**
     * May be null; both click handlers check for null before calling it.
     */
    private OnInvoiceActionListener listener;
    /**
     * Decides which row is checked, by id. It is set by the constructor and by setSelected, and
     * may be null, in which case no row is checked.
     */
    private Reimbursement selected;

    /**
     * onEdit receives getItem of the tapped row; onSelect receives the entry findInvoiceById found
     * in items.
     */
    public interface OnInvoiceActionListener {
        void onEdit(Reimbursement reimbursement);

        void onSelect(Reimbursement reimbursement);
    }

    /**
     * Caches a row's child views. A recycled view's tag supplies them, so findViewById runs only
     * when a row is first inflated.
     */
    public static final class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        View bottomDivider;
        ImageView checkedIcon;
        TextView descView;
        View editButton;
        View headDivider;
        LinearLayout infoLayout;
        TextView titleView;

        public ViewHolder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec1a793f04482f978cbb23b9f49aea6a", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec1a793f04482f978cbb23b9f49aea6a", new Class[0], Void.TYPE);
            }
        }
    }

    /**
     * The selected invoice may be null. The list goes to both the base adapter and the items
     * field.
     */
    public InvoiceChooseAdapter(Context context, List<Reimbursement> list, Reimbursement reimbursement, OnInvoiceActionListener onInvoiceActionListener) {
        super(context, list);
        if (PatchProxy.isSupport(new Object[]{context, list, reimbursement, onInvoiceActionListener}, this, changeQuickRedirect, false, "8799d4f6138a1d9185d0478acbe819c6", 6917529027641081856L, new Class[]{Context.class, List.class, Reimbursement.class, OnInvoiceActionListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list, reimbursement, onInvoiceActionListener}, this, changeQuickRedirect, false, "8799d4f6138a1d9185d0478acbe819c6", new Class[]{Context.class, List.class, Reimbursement.class, OnInvoiceActionListener.class}, Void.TYPE);
            return;
        }
        this.selected = reimbursement;
        this.items = list;
        this.listener = onInvoiceActionListener;
    }

    @Override
    public final View getView(final int i, View view, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), view, viewGroup}, this, changeQuickRedirect, false, "02c4f21f7f69bb7b3e08714bfbae85e3", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), view, viewGroup}, this, changeQuickRedirect, false, "02c4f21f7f69bb7b3e08714bfbae85e3", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // A new row is inflated only when no recycled view is offered. attachToRoot false leaves
        // adding the row to the ListView itself.
        if (view == null) {
            view = inflater.inflate(R.layout.trip_flight_listitem_choose_invoice, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.infoLayout = (LinearLayout) view.findViewById(R.id.invoice_info_layout);
            viewHolder.titleView = (TextView) view.findViewById(R.id.invoice_title);
            viewHolder.descView = (TextView) view.findViewById(R.id.invoice_desc);
            viewHolder.checkedIcon = (ImageView) view.findViewById(R.id.iv_left_checked);
            viewHolder.editButton = view.findViewById(R.id.btn_choose_invoice_edit);
            viewHolder.headDivider = view.findViewById(R.id.invoice_head_divider);
            viewHolder.bottomDivider = view.findViewById(R.id.invoice_bottom_divider);
            view.setTag(viewHolder);
        }
        final Reimbursement reimbursement = getItem(i);
        if (PatchProxy.isSupport(new Object[]{reimbursement, view, Integer.valueOf(i)}, this, changeQuickRedirect, false, "13cc1c14f826f33967819273e0ed9494", 4611686018427387904L, new Class[]{Reimbursement.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reimbursement, view, Integer.valueOf(i)}, this, changeQuickRedirect, false, "13cc1c14f826f33967819273e0ed9494", new Class[]{Reimbursement.class, View.class, Integer.TYPE}, Void.TYPE);
        } else if (reimbursement != null) {
            final ViewHolder viewHolder2 = (ViewHolder) view.getTag();
            // Checked when the item has the same id as the currently selected invoice.
            viewHolder2.checkedIcon.setSelected(PatchProxy.isSupport(new Object[]{reimbursement}, this, changeQuickRedirect, false, "366421c2e8625750477c2732d18908b8", 4611686018427387904L, new Class[]{Reimbursement.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{reimbursement}, this, changeQuickRedirect, false, "366421c2e8625750477c2732d18908b8", new Class[]{Reimbursement.class}, Boolean.TYPE)).booleanValue() : this.selected != null && reimbursement != null && !TextUtils.isEmpty(this.selected.getId()) && this.selected.getId().equals(reimbursement.getId()));
            viewHolder2.titleView.setText(reimbursement.getTitle());
            viewHolder2.descView.setText(reimbursement.getInvoiceDesc());
            // The head divider is VISIBLE on the first row only and GONE elsewhere. With a
            // single row, the head divider shows and the bottom one is hidden.
            if (i == 0) {
                viewHolder2.headDivider.setVisibility(View.VISIBLE);
            } else {
                viewHolder2.headDivider.setVisibility(View.GONE);
            }
            // With three rows, index 2 hides its bottom divider and indices 0 and 1 show theirs.
            if (i == getCount() - 1) {
                viewHolder2.bottomDivider.setVisibility(View.GONE);
            } else {
                viewHolder2.bottomDivider.setVisibility(View.VISIBLE);
            }
            // Listeners are set again on every bind, so the captured viewHolder2 and reimbursement
            // always belong to the row now shown.
            viewHolder2.infoLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    boolean checked = false;
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "da09c15bda1f4a1c0e97ddf77d38027d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "da09c15bda1f4a1c0e97ddf77d38027d", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Toggles the icon. Tapping a row that is already checked only clears its
                    // icon: the check below then fails, so no callback fires and the selection
                    // stays.
                    if (!viewHolder2.checkedIcon.isSelected()) {
                        checked = true;
                    }
                    viewHolder2.checkedIcon.setSelected(checked);
                    // Looks the invoice up by id in items, so onSelect gets the list's own entry.
                    // If no entry matches, the icon changes but nothing else happens.
                    Reimbursement found = InvoiceChooseAdapter.findInvoiceById(InvoiceChooseAdapter.this, reimbursement.getId());
                    if (viewHolder2.checkedIcon.isSelected() && InvoiceChooseAdapter.getListener(InvoiceChooseAdapter.this) != null && found != null) {
                        // The selection is stored before notifyDataSetChanged, so the redraw
                        // compares rows against the new id and the previously checked row loses
                        // its mark. Only after that does the listener hear of the change.
                        InvoiceChooseAdapter.setSelected(InvoiceChooseAdapter.this, found);
                        InvoiceChooseAdapter.this.notifyDataSetChanged();
                        InvoiceChooseAdapter.getListener(InvoiceChooseAdapter.this).onSelect(found);
                    }
                }
            });
            viewHolder2.editButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a5ed0f3914714aac61cbe37ee541e9f6", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a5ed0f3914714aac61cbe37ee541e9f6", new Class[]{View.class}, Void.TYPE);
                    } else if (InvoiceChooseAdapter.getListener(InvoiceChooseAdapter.this) != null) {
                        // Reads the item at the captured position i when the button is tapped, not
                        // the reimbursement captured at bind time.
                        InvoiceChooseAdapter.getListener(InvoiceChooseAdapter.this).onEdit(InvoiceChooseAdapter.this.getItem(i));
                    }
                }
            });
        }
        return view;
    }

    /**
     * Static setter for the selection, used by the row click handler. It returns the same invoice
     * it stored.
     */
    public static Reimbursement setSelected(InvoiceChooseAdapter invoiceChooseAdapter, Reimbursement reimbursement) {
        invoiceChooseAdapter.selected = reimbursement;
        return reimbursement;
    }

    /**
     * Static access to the listener for the click handlers; the result may be null.
     */
    public static OnInvoiceActionListener getListener(InvoiceChooseAdapter invoiceChooseAdapter) {
        return invoiceChooseAdapter.listener;
    }

    // Returns the first invoice of the list whose id matches, or null.
    public static Reimbursement findInvoiceById(InvoiceChooseAdapter invoiceChooseAdapter, String id) {
        if (PatchProxy.isSupport(new Object[]{id}, invoiceChooseAdapter, changeQuickRedirect, false, "4fbed50e25cf9c4a22f941d571290888", 4611686018427387904L, new Class[]{String.class}, Reimbursement.class)) {
            return (Reimbursement) PatchProxy.accessDispatch(new Object[]{id}, invoiceChooseAdapter, changeQuickRedirect, false, "4fbed50e25cf9c4a22f941d571290888", new Class[]{String.class}, Reimbursement.class);
        }
        // A null or empty items list returns null without looping.
        if (!CollectionUtils2.isEmpty(invoiceChooseAdapter.items)) {
            for (Reimbursement reimbursement : invoiceChooseAdapter.items) {
                // A null or empty id never matches, so the search returns null. With items whose
                // ids are "1", "2" and "2", id "2" returns the first of the two.
                if (!TextUtils.isEmpty(id) && reimbursement.getId().equals(id)) {
                    return reimbursement;
                }
            }
        }
        return null;
    }
}
