/*
 * Shows a titled single-choice list in a dialog and reports the tapped row. show and showWithColor
 * build and show the dialog in one call and differ only in the right-title colour. The constructor
 * only stores its arguments; onCreate, which runs when the dialog is first shown, inflates the
 * layout, sets the header and builds a ChooseListAdapter from the stored items and index. A tap
 * moves the adapter's selection, calls OnItemChosenListener with the position and its ChooseItem,
 * then cancels the dialog. Every method first checks PatchProxy and, if a replacement is
 * registered, passes the call to accessDispatch instead.
 */
package com.meituan.android.flight.business.submitorder.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.dialog.ChooseListAdapter.ChooseItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ChooseListDialog<T> extends android.support.v7.app.AppCompatDialog implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreate, so it is null until the dialog has been shown once.
     */
    private ChooseListAdapter adapter;
    private ListView listView;
    private OnItemChosenListener<T> listener;
    private int selectedIndex;
    private int textColor;
    private String title;
    private TextView titleView;
    /**
     * Held by reference until onCreate. The adapter copies it there, so changes made to the list
     * before the dialog first appears are shown, but later ones are not.
     */
    private List<ChooseItem<T>> items;

    /**
     * Called once per tap, before the dialog closes, with the tapped position and that row's
     * ChooseItem.
     */
    public interface OnItemChosenListener<T> {
        void onItemChosen(int i, ChooseItem<T> chooseItem);
    }

    public static <T> ChooseListDialog show(Context context, String title, int defaultChosenIndex, List<ChooseItem<T>> items, OnItemChosenListener<T> listener) {
        if (PatchProxy.isSupport(new Object[]{context, title, new Integer(defaultChosenIndex), items, listener}, null, changeQuickRedirect, true, "588a316c8156147fe8083428c3b139ca", 4611686018427387904L, new Class[]{Context.class, String.class, Integer.TYPE, List.class, OnItemChosenListener.class}, ChooseListDialog.class)) {
            return (ChooseListDialog) PatchProxy.accessDispatch(new Object[]{context, title, new Integer(defaultChosenIndex), items, listener}, null, changeQuickRedirect, true, "588a316c8156147fe8083428c3b139ca", new Class[]{Context.class, String.class, Integer.TYPE, List.class, OnItemChosenListener.class}, ChooseListDialog.class);
        }
        // A colour of -1 keeps the adapter from overriding the right title's layout colour.
        ChooseListDialog chooseListDialog = new ChooseListDialog(context, title, -1, defaultChosenIndex, items, listener);
        chooseListDialog.show();
        return chooseListDialog;
    }

    /**
     * Same as show, but textColor is applied to every row's right-hand title; passing -1 behaves
     * exactly like show.
     */
    public static <T> ChooseListDialog showWithColor(Context context, String title, @ColorInt int textColor, int defaultChosenIndex, List<ChooseItem<T>> items, OnItemChosenListener<T> listener) {
        if (PatchProxy.isSupport(new Object[]{context, title, new Integer(textColor), new Integer(defaultChosenIndex), items, listener}, null, changeQuickRedirect, true, "75dd7d00243098ac83afd9cc967d9f12", 4611686018427387904L, new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE, List.class, OnItemChosenListener.class}, ChooseListDialog.class)) {
            return (ChooseListDialog) PatchProxy.accessDispatch(new Object[]{context, title, new Integer(textColor), new Integer(defaultChosenIndex), items, listener}, null, changeQuickRedirect, true, "75dd7d00243098ac83afd9cc967d9f12", new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE, List.class, OnItemChosenListener.class}, ChooseListDialog.class);
        }
        ChooseListDialog chooseListDialog = new ChooseListDialog(context, title, textColor, defaultChosenIndex, items, listener);
        chooseListDialog.show();
        return chooseListDialog;
    }

    public ChooseListDialog(@NonNull Context context, String title, @ColorInt int textColor, int defaultChosenIndex, List<ChooseItem<T>> items, OnItemChosenListener<T> listener) {
        super(context, R.style.Trip_Flight_Alert_Dialog);
        if (PatchProxy.isSupport(new Object[]{context, title, new Integer(textColor), new Integer(defaultChosenIndex), items, listener}, this, changeQuickRedirect, false, "4c4e12c651314b908158ff4ea5b3b2f1", 6917529027641081856L, new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE, List.class, OnItemChosenListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, title, new Integer(textColor), new Integer(defaultChosenIndex), items, listener}, this, changeQuickRedirect, false, "4c4e12c651314b908158ff4ea5b3b2f1", new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE, List.class, OnItemChosenListener.class}, Void.TYPE);
            return;
        }
        this.textColor = -1;
        this.title = title;
        this.textColor = textColor;
        this.selectedIndex = defaultChosenIndex;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b4fc4106ede97fed934caa1e4842ae80", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b4fc4106ede97fed934caa1e4842ae80", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The content must be set before findViewById, which finds only views from the layout set
        // here.
        setContentView(R.layout.trip_flight_layout_choose_list_dialog);
        this.titleView = (TextView) findViewById(R.id.choose_list_title);
        // A null or empty title hides the header.
        if (TextUtils.isEmpty(this.title)) {
            this.titleView.setVisibility(View.GONE);
        } else {
            this.titleView.setText(this.title);
            this.titleView.setVisibility(View.VISIBLE);
        }
        this.listView = (ListView) findViewById(R.id.choose_list);
        this.listView.setOnItemClickListener(this);
        // The adapter is built here rather than in the constructor, so it exists only once the
        // dialog is created. textColor is written into the adapter's field before setAdapter, so
        // the first bind already uses it.
        this.adapter = new ChooseListAdapter(getContext(), this.selectedIndex, this.items);
        this.adapter.textColor = this.textColor;
        this.listView.setAdapter(this.adapter);
    }

    /**
     * Example: opened with default 0, a tap on row 3 sets adapter.selectedIndex to 3, rebinds the
     * rows so the mark moves, passes 3 and the fourth ChooseItem to the listener and cancels the
     * dialog.
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "e805ebbef2cdd4faedce5b2cf521d645", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "e805ebbef2cdd4faedce5b2cf521d645", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // mark the clicked row as the selected one
        ChooseListAdapter adapter = this.adapter;
        // The selection update can itself be replaced through the adapter's changeQuickRedirect.
        // Otherwise notifyDataSetChanged rebinds the visible rows, so the old mark clears and the
        // new one shows.
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, adapter, ChooseListAdapter.changeQuickRedirect, false, "fb860d7470fa06fdde6b3c60461e930e", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, adapter, ChooseListAdapter.changeQuickRedirect, false, "fb860d7470fa06fdde6b3c60461e930e", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            adapter.selectedIndex = position;
            adapter.notifyDataSetChanged();
        }
        // With no listener, the tap still moves the mark and closes the dialog.
        if (this.listener != null) {
            this.listener.onItemChosen(position, this.adapter.getItemEntry(position));
        }
        // cancel rather than dismiss, so an OnCancelListener set by the caller also fires; the
        // chosen-item listener above has already run by then.
        cancel();
    }
}
