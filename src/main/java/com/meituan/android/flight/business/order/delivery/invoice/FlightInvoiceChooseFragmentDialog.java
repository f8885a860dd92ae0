/*
 * Shows a bottom dialog that lists the user's invoices, lets them pick one or open an editor to
 * add, edit or delete one, and reports the choice to a listener. newInstance packs the current
 * selection as JSON, plus window options, into the arguments. onViewCreated builds the header,
 * footer and click targets, restores the selection and calls loadInvoices. The request result goes
 * through showState, which toggles the loading, list, error and empty views, and through
 * fillInvoiceList, which puts the selection first and installs the adapter. Row actions reach
 * onSelect or onEdit, and editor results return in onActivityResult. Every method first asks
 * PatchProxy whether a redirect applies and, if so, hands the call to accessDispatch instead of
 * running its own body.
 */
package com.meituan.android.flight.business.order.delivery.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.contacts.dialog.CommonInfoListener;
import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.delivery.DeliveryInvoiceListResult;
import com.meituan.android.flight.model.bean.pricecheck.Reimbursement;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Handles clicks on its own views and row actions from the list adapter, which receives this
 * dialog as its action listener in fillInvoiceList.
 */
public class FlightInvoiceChooseFragmentDialog extends TrafficRxBaseDialogFragment implements View.OnClickListener,
        InvoiceChooseAdapter.OnInvoiceActionListener {

    /**
     * Redirect passed to every PatchProxy guard in this class, including those in the anonymous
     * callbacks' own fields.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by the caller after creation. It receives the chosen invoice from onSelect and
     * onDismiss, and deletion notices from onActivityResult. Every use is null-checked, so the
     * dialog still runs without one.
     */
    public CommonInfoListener listener;
    /**
     * Current choice, read from the selected_invoice argument in onViewCreated and replaced by
     * onSelect. It may be null, and then the list keeps server order.
     */
    private Reimbursement selectedReimbursement;
    /**
     * Stays false until the user picks a row or the editor returns a non-delete result. onDismiss
     * reports the selection only when it is true.
     */
    private boolean hasSelection;
    /**
     * Kept from onViewCreated so that showState can find the state views. While it is null,
     * showState does nothing.
     */
    private View rootView;

    public FlightInvoiceChooseFragmentDialog() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cb8b8a6aae4df1483a298a6e785a9500", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cb8b8a6aae4df1483a298a6e785a9500", new Class[0], Void.TYPE);
        }
    }

    // The selected invoice, if present in the loaded list, is moved to the top.
    public static void fillInvoiceList(FlightInvoiceChooseFragmentDialog flightInvoiceChooseFragmentDialog, List list) {
        if (PatchProxy.isSupport(new Object[]{list}, flightInvoiceChooseFragmentDialog, patchRedirect, false, "b5d10084f119b1947eb246346994fd35", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, flightInvoiceChooseFragmentDialog, patchRedirect, false, "b5d10084f119b1947eb246346994fd35", new Class[]{List.class}, Void.TYPE);
        } else if (flightInvoiceChooseFragmentDialog.getView() != null) {
            ListView listView = (ListView) flightInvoiceChooseFragmentDialog.getView().findViewById(R.id.list);
            ArrayList arrayList = new ArrayList();
            // For a null or empty list, the adapter is still replaced, with an empty list.
            if (!CollectionUtils2.isEmpty(list)) {
                // removeExisting deletes the server copy from the passed list itself, so
                // prepending the stored selection leaves no duplicate. Example: server list [A, B,
                // C] and a selection with B's id gives [selection, A, C]. With no id match, the
                // result stays [A, B, C] and the selection is not added.
                if (flightInvoiceChooseFragmentDialog.selectedReimbursement == null || !flightInvoiceChooseFragmentDialog.removeExisting(flightInvoiceChooseFragmentDialog.selectedReimbursement, list)) {
                    arrayList.addAll(list);
                } else {
                    arrayList.add(flightInvoiceChooseFragmentDialog.selectedReimbursement);
                    arrayList.addAll(list);
                }
            }
            // This dialog is passed as the adapter's OnInvoiceActionListener, whose onSelect and
            // onEdit are implemented below, together with the selection.
            listView.setAdapter(new InvoiceChooseAdapter(flightInvoiceChooseFragmentDialog.getActivity(), arrayList, flightInvoiceChooseFragmentDialog.selectedReimbursement, flightInvoiceChooseFragmentDialog));
        }
    }

    public static FlightInvoiceChooseFragmentDialog newInstance(Context context, Reimbursement reimbursement) {
        if (PatchProxy.isSupport(new Object[]{context, reimbursement}, null, patchRedirect, true, "a505ab1821463aa537c237d5f0f41e6a", 4611686018427387904L, new Class[]{Context.class, Reimbursement.class}, FlightInvoiceChooseFragmentDialog.class)) {
            return (FlightInvoiceChooseFragmentDialog) PatchProxy.accessDispatch(new Object[]{context, reimbursement}, null, patchRedirect, true, "a505ab1821463aa537c237d5f0f41e6a", new Class[]{Context.class, Reimbursement.class}, FlightInvoiceChooseFragmentDialog.class);
        }
        Bundle bundle = new Bundle();
        FlightInvoiceChooseFragmentDialog flightInvoiceChooseFragmentDialog = new FlightInvoiceChooseFragmentDialog();
        // The selection is stored as a Gson JSON string and parsed back in onViewCreated. A null
        // reimbursement becomes the JSON text null, which parses back to null.
        bundle.putString("selected_invoice", new Gson().toJson(reimbursement));
        bundle.putInt("animation", R.style.trip_flight_transition_push_bottom);
        bundle.putInt("gravity", Gravity.BOTTOM);
        // The height is two thirds of the screen height. Multiplying before the integer division
        // keeps precision; for example, a 1000 px screen gives 2000 / 3 = 666 px.
        bundle.putInt("height", (CompatDisplayUtils.getScreenHeight(context) * 2) / 3);
        flightInvoiceChooseFragmentDialog.setArguments(bundle);
        return flightInvoiceChooseFragmentDialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "067f5c068f5f193e466d1236fdacc299", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "067f5c068f5f193e466d1236fdacc299", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The view is inflated without attaching it to the container, because the fragment host
        // adds the returned view itself.
        return layoutInflater.inflate(R.layout.trip_flight_choose_invoice_framgent, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, patchRedirect, false, "f0428b03e40bb9f2402f74f1939416bb", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, patchRedirect, false, "f0428b03e40bb9f2402f74f1939416bb", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // It is stored before any setup, because showState, reached through loadInvoices below,
        // reads it.
        this.rootView = view;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a8fd156e55209e582ee345a8031659d2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a8fd156e55209e582ee345a8031659d2", new Class[0], Void.TYPE);
        } else if (this.rootView != null) {
            TextView textView = (TextView) this.rootView.findViewById(R.id.empty_add_title);
            textView.setTextSize(15.0f);
            textView.setText(getContext().getString(R.string.trip_flight_add_invoice_title));
            ((TextView) this.rootView.findViewById(R.id.tv_empty_info)).setText(getContext().getString(R.string.trip_flight_choose_invoice_empty));
            // The empty-state add panel and the list header both open the editor for a new invoice
            // through onClick, while the error view retries the request.
            this.rootView.findViewById(R.id.empty_add_title_panel).setOnClickListener(this);
            this.rootView.findViewById(R.id.error).setOnClickListener(this);
            ListView listView = (ListView) this.rootView.findViewById(R.id.list);
            // The header is inflated with the list as its parent, so it gets list layout params,
            // but it is not attached; addHeaderView attaches it.
            View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.trip_flight_list_headview_password, listView, false);
            headerView.findViewById(R.id.choose_pass_header).setOnClickListener(this);
            TextView addTitleView = (TextView) headerView.findViewById(R.id.add_title);
            addTitleView.setTextSize(15.0f);
            addTitleView.setText(getContext().getString(R.string.trip_flight_add_invoice_title));
            // The header and footer are added here, before fillInvoiceList calls setAdapter, as
            // older Android versions require. They remain each time a reload replaces the adapter.
            listView.addHeaderView(headerView);
            listView.setDivider(null);
            listView.setVerticalScrollBarEnabled(false);
            View footerView = new View(getActivity());
            footerView.setBackgroundResource(R.color.trip_flight_divider);
            // The height is 1 px. With the list divider removed,
            // this footer is the only line under the last row.
            footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
            listView.addFooterView(footerView);
        }
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0752411e2eaaab2d8b6949424c478e68", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0752411e2eaaab2d8b6949424c478e68", new Class[0], Void.TYPE);
        } else if (getArguments() != null) {
            // This restores the selection from the JSON that newInstance wrote. Without arguments
            // no request is made, and the layout keeps its initial visibilities.
            this.selectedReimbursement = new Gson().fromJson(getArguments().getString("selected_invoice"), Reimbursement.class);
            loadInvoices();
        }
    }

    private void loadInvoices() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ae837303940f2957f23c2d2801fd2895", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ae837303940f2957f23c2d2801fd2895", new Class[0], Void.TYPE);
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        // The request parameters are the login flag as 1 or 0, the user id as text, and the token
        // only when it is non-empty.
        hashMap.put("login", ErrorMessageUtils.isLogin(getContext()) ? "1" : "0");
        hashMap.put("userid", String.valueOf(ErrorMessageUtils.getUserId(getContext())));
        String token = ErrorMessageUtils.getToken(getContext());
        if (!TextUtils.isEmpty(token)) {
            hashMap.put("token", token);
        }
        // The loading state is shown before the request, so a retry from the error view replaces
        // the error with the progress view at once.
        showState(0);
        // The request runs on an IO thread, and both callbacks run on the main thread, where views
        // may be changed.
        FlightRetrofit.getInstance(getContext()).getInvoiceList(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(avoidStateLoss()).subscribe(new Action1<DeliveryInvoiceListResult>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(DeliveryInvoiceListResult deliveryInvoiceListResult) {
                if (PatchProxy.isSupport(new Object[]{deliveryInvoiceListResult}, this, patchRedirect, false, "a922b60932601c76c5afe740bd971bfd", 4611686018427387904L, new Class[]{DeliveryInvoiceListResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{deliveryInvoiceListResult}, this, patchRedirect, false, "a922b60932601c76c5afe740bd971bfd", new Class[]{DeliveryInvoiceListResult.class}, Void.TYPE);
                } else if (deliveryInvoiceListResult != null) {
                    // An empty or missing item list shows the empty state, yet fillInvoiceList
                    // still runs and installs an empty adapter. The visibility is set before the
                    // list is filled.
                    FlightInvoiceChooseFragmentDialog.this.showState(CollectionUtils2.isEmpty(deliveryInvoiceListResult.getInvoiceItems()) ? 3 : 1);
                    FlightInvoiceChooseFragmentDialog.fillInvoiceList(FlightInvoiceChooseFragmentDialog.this, deliveryInvoiceListResult.getInvoiceItems());
                } else {
                    // A null response is treated the same as a failed request.
                    FlightInvoiceChooseFragmentDialog.this.showState(2);
                }
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "70bbc89d1f9dca9cef4ef8487dc8dad1", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "70bbc89d1f9dca9cef4ef8487dc8dad1", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // Any failure shows the error view, and tapping it calls retry.
                    FlightInvoiceChooseFragmentDialog.this.showState(2);
                }
            }
        });
    }

    @Override
    public final void onEdit(Reimbursement reimbursement) {
        if (PatchProxy.isSupport(new Object[]{reimbursement}, this, patchRedirect, false, "1aaa3317efaca9c63b98381db4a1f5f9", 4611686018427387904L, new Class[]{Reimbursement.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reimbursement}, this, patchRedirect, false, "1aaa3317efaca9c63b98381db4a1f5f9", new Class[]{Reimbursement.class}, Void.TYPE);
        } else {
            // This opens the editor in edit mode for the given invoice, and its result returns in
            // onActivityResult.
            startInvoiceEdit(true, reimbursement);
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "bd754368db4611e4ceeb83286b24036e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "bd754368db4611e4ceeb83286b24036e", new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() == R.id.error) {
            retry();
        } else if (view.getId() == R.id.choose_pass_header || view.getId() == R.id.empty_add_title_panel) {
            startInvoiceEdit(false, null);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface}, this, patchRedirect, false, "715d7074715117919ddcf6454ff98f24", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface}, this, patchRedirect, false, "715d7074715117919ddcf6454ff98f24", new Class[]{DialogInterface.class}, Void.TYPE);
            return;
        }
        // The selection is reported only if one was made in this dialog, so closing without
        // choosing sends nothing. This repeats the notification that onSelect already sends.
        super.onDismiss(dialogInterface);
        if (this.listener != null && this.hasSelection) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(this.selectedReimbursement);
            this.listener.onSelectedInfo(arrayList);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, patchRedirect, false, "ab66704588687715633d001b7d1aae23", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, patchRedirect, false, "ab66704588687715633d001b7d1aae23", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 is the one used by startInvoiceEdit. A cancelled
        // editor is ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && intent != null) {
            // The editor returns the operation as a Serializable extra and the invoice as JSON
            // under extra_invoice_data.
            FlightInvoiceEditActivity.OperationType operationType = (FlightInvoiceEditActivity.OperationType) intent.getSerializableExtra("operation_type");
            Reimbursement reimbursement = new Gson().fromJson(intent.getStringExtra("extra_invoice_data"), Reimbursement.class);
            if (PatchProxy.isSupport(new Object[]{operationType, reimbursement}, this, patchRedirect, false, "c22c67bfe656854367078fdbf57f27a7", 4611686018427387904L, new Class[]{FlightInvoiceEditActivity.OperationType.class, Reimbursement.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{operationType, reimbursement}, this, patchRedirect, false, "c22c67bfe656854367078fdbf57f27a7", new Class[]{FlightInvoiceEditActivity.OperationType.class, Reimbursement.class}, Void.TYPE);
            } else if (FlightInvoiceEditActivity.OperationType.DELETE.equals(operationType)) {
                if (this.listener != null) {
                    this.listener.onCommonInfoChanged(reimbursement, 1);
                }
                retry();
            } else {
                // Any other operation, including a null one, selects the returned invoice, which
                // notifies the listener and closes the dialog.
                this.hasSelection = true;
                onSelect(reimbursement);
            }
        }
    }

    private void startInvoiceEdit(boolean isEdit, Reimbursement reimbursement) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isEdit ? (byte) 1 : (byte) 0), reimbursement}, this, patchRedirect, false, "fc28af82f01f057bf940986db606af35", 4611686018427387904L, new Class[]{Boolean.TYPE, Reimbursement.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isEdit ? (byte) 1 : (byte) 0), reimbursement}, this, patchRedirect, false, "fc28af82f01f057bf940986db606af35", new Class[]{Boolean.TYPE, Reimbursement.class}, Void.TYPE);
            return;
        }
        // Any exception while building or starting the editor intent is caught and dropped, so the
        // dialog just stays open.
        try {
            // Request code 1 matches the check in onActivityResult. With isEdit false, the only
            // caller passes a null invoice.
            startActivityForResult(FlightInvoiceEditActivity.buildIntent(reimbursement, isEdit), 1);
        } catch (Exception e) {
        }
    }

    private void retry() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "46877a36c18b659c667c1e35b52d121a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "46877a36c18b659c667c1e35b52d121a", new Class[0], Void.TYPE);
        } else {
            // Reloading restarts from the loading state. The current selection is kept and placed
            // first again when the list returns.
            loadInvoices();
        }
    }

    // State: 0 loading, 1 list, 2 error, 3 empty.
    public final void showState(int state) {
        int progressVisibility;
        int listVisibility;
        int errorVisibility;
        int emptyVisibility;
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, patchRedirect, false, "38784ba1c9e578e57efc232da8932b78", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, patchRedirect, false, "38784ba1c9e578e57efc232da8932b78", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.rootView != null) {
            boolean showProgress = false;
            boolean showList = false;
            boolean showError = false;
            boolean showEmpty = false;
            switch (state) {
                case 0:
                    showProgress = true;
                    break;
                case 1:
                    showList = true;
                    break;
                case 2:
                    showError = true;
                    break;
                case 3:
                    showEmpty = true;
                    break;
                default:
                    break;
            }
            View progressView = this.rootView.findViewById(R.id.progress);
            if (showProgress) {
                // 0 is View.VISIBLE and 8 is View.GONE, so hidden views take no layout space.
                progressVisibility = 0;
            } else {
                progressVisibility = 8;
            }
            progressView.setVisibility(progressVisibility);
            View listView = this.rootView.findViewById(R.id.list);
            if (showList) {
                listVisibility = 0;
            } else {
                listVisibility = 8;
            }
            listView.setVisibility(listVisibility);
            View errorView = this.rootView.findViewById(R.id.error);
            if (showError) {
                errorVisibility = 0;
            } else {
                errorVisibility = 8;
            }
            errorView.setVisibility(errorVisibility);
            View emptyView = this.rootView.findViewById(R.id.empty);
            if (showEmpty) {
                emptyVisibility = 0;
            } else {
                emptyVisibility = 8;
            }
            emptyView.setVisibility(emptyVisibility);
        }
    }

    // Removes the entry with the same id as the given invoice; returns whether one was found.
    private boolean removeExisting(Reimbursement reimbursement, List<Reimbursement> list) {
        if (PatchProxy.isSupport(new Object[]{reimbursement, list}, this, patchRedirect, false, "3084dac50c47b734f0fc00e517774ec1", 4611686018427387904L, new Class[]{Reimbursement.class, List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{reimbursement, list}, this, patchRedirect, false, "3084dac50c47b734f0fc00e517774ec1", new Class[]{Reimbursement.class, List.class}, Boolean.TYPE)).booleanValue();
        } else if (CollectionUtils2.isEmpty(list)) {
            return false;
        } else {
            for (Reimbursement existing : list) {
                // Entries with an empty id never match. A null id on the given invoice never
                // matches either, because equals with null is false.
                if (!TextUtils.isEmpty(existing.getId()) && existing.getId().equals(reimbursement.getId())) {
                    // Returning right after the removal matters, because continuing a for-each
                    // loop over a list it has just modified can throw
                    // ConcurrentModificationException. Only the first match is removed.
                    list.remove(existing);
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final void onSelect(Reimbursement reimbursement) {
        if (PatchProxy.isSupport(new Object[]{reimbursement}, this, patchRedirect, false, "37f789f0c40eb6f3a838932f9876b796", 4611686018427387904L, new Class[]{Reimbursement.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reimbursement}, this, patchRedirect, false, "37f789f0c40eb6f3a838932f9876b796", new Class[]{Reimbursement.class}, Void.TYPE);
            return;
        }
        this.selectedReimbursement = reimbursement;
        // Setting the flag makes the later onDismiss report this choice too.
        this.hasSelection = true;
        // The listener gets a one-item list at once, before the dialog closes.
        if (this.listener != null) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(this.selectedReimbursement);
            this.listener.onSelectedInfo(arrayList);
        }
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "110483abf316f3ae39515e2de9397421", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "110483abf316f3ae39515e2de9397421", new Class[0], Void.TYPE);
        } else {
            // Dismissal is posted to the main looper 100 ms later instead of happening at once.
            // dismissAllowingStateLoss lets it go ahead even if the host's state has been saved by
            // then.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "898dca929f676e7084946b3286ea7197", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "898dca929f676e7084946b3286ea7197", new Class[0], Void.TYPE);
                    } else {
                        FlightInvoiceChooseFragmentDialog.this.dismissAllowingStateLoss();
                    }
                }
            }, 100);
        }
    }
}
