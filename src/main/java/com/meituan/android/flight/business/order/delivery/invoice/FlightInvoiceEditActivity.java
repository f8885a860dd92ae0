/*
 * Form for one invoice title. onCreate parses the invoice JSON from the intent query and fills the
 * form only when edit mode was asked for and an invoice parsed. save checks the fields, builds a
 * fresh Reimbursement and posts it to the add or modify endpoint on the io scheduler, observing on
 * the main thread. Delete first asks for confirmation. Static accessors and hooks let code outside
 * the instance set the operation, read the invoices and handler, hide the dialog and write the
 * result through updateInvoiceResult.
 */
package com.meituan.android.flight.business.order.delivery.invoice;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.model.bean.pricecheck.Reimbursement;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.base.activity.BaseTrafficActivity;
import com.meituan.android.trafficayers.common.utils.IntentBuilder;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.hotel.android.compat.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds, edits or deletes one invoice title. The invoice comes in as JSON under "invoice"; every
 * change sends the page's result: "operation_type" and the invoice as JSON under
 * "extra_invoice_data".
 */
public class FlightInvoiceEditActivity extends BaseTrafficActivity implements View.OnClickListener {

    /**
     * Goes into the result as "operation_type". Here save sets ADD or MODIFY, and DELETE can only
     * arrive through setEditAction.
     */
    public enum OperationType {
        ADD, MODIFY, DELETE
    }

    /**
     * The invoice parsed from the intent. It stays null when the intent has no data or no
     * "invoice" parameter.
     */
    private Reimbursement selectedInvoice;
    /**
     * What the form edits: the selected invoice, or an empty one when adding. updateInvoiceResult
     * replaces it after a successful add or modify.
     */
    private Reimbursement editingInvoice;
    private OperationType editAction;
    /**
     * True only when edit mode was requested and an invoice parsed. updateInvoiceResult also sets
     * it after an add, so a second save modifies the new invoice instead of adding another.
     */
    private boolean isEdit;
    private final Handler handler = new Handler();
    private ProgressDialog progressDialog;
    private RadioGroup typeGroup;
    private EditText titleEdit;
    private EditText taxNumberEdit;

    /**
     * The invoice goes in only when non-null, while isEdit always goes in. For example,
     * buildIntent(null, true) still opens in add mode, because onCreate also needs a parsed
     * invoice.
     */
    public static Intent buildIntent(Reimbursement reimbursement, boolean isEdit) {
        IntentBuilder intentBuilder = new IntentBuilder("flight/invoice_edit");
        if (reimbursement != null) {
            intentBuilder.appendParam("invoice", new Gson().toJson(reimbursement));
        }
        intentBuilder.appendParam("isEdit", Boolean.valueOf(isEdit));
        return intentBuilder.build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_flight_activity_invoice_edit);
        if (getIntent() != null && getIntent().getData() != null) {
            selectedInvoice = new Gson().fromJson(getIntent().getData().getQueryParameter("invoice"), Reimbursement.class);
            // parseBoolean of a missing parameter gives false, so an intent without "isEdit" opens
            // in add mode.
            isEdit = Boolean.parseBoolean(getIntent().getData().getQueryParameter("isEdit")) && selectedInvoice != null;
        }
        editingInvoice = selectedInvoice != null ? selectedInvoice : new Reimbursement();
        setTitle(isEdit ? "编辑发票抬头" : "新增发票抬头");
        typeGroup = (RadioGroup) findViewById(R.id.invoice_edit_type);
        titleEdit = (EditText) findViewById(R.id.invoice_edit_title);
        taxNumberEdit = (EditText) findViewById(R.id.invoice_edit_tax_number);
        if (isEdit) {
            // Type "2" is the company title, matching what save writes; any other type checks the
            // personal button.
            typeGroup.check("2".equals(editingInvoice.getType()) ? R.id.invoice_edit_company : R.id.invoice_edit_personal);
            titleEdit.setText(editingInvoice.getTitle());
            taxNumberEdit.setText(editingInvoice.getTaxNumber());
        }
        // Deleting only makes sense for an existing invoice, so the button shows in edit mode
        // only.
        findViewById(R.id.invoice_edit_delete).setVisibility(isEdit ? View.VISIBLE : View.GONE);
        findViewById(R.id.invoice_edit_save).setOnClickListener(this);
        findViewById(R.id.invoice_edit_delete).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.invoice_edit_delete) {
            DialogUtils.showDialog(this, "", "确定删除该发票抬头？", 0, "删除", "取消",
                    new FlightInvoiceEditActivity$1(this), new FlightInvoiceEditActivity$2(this));
        } else if (view.getId() == R.id.invoice_edit_save) {
            save();
        }
    }

    /**
     * A company title needs its tax number; the typed invoice is added, or updated when editing.
     */
    private void save() {
        boolean company = typeGroup.getCheckedRadioButtonId() == R.id.invoice_edit_company;
        String title = titleEdit.getText().toString().trim();
        String taxNumber = taxNumberEdit.getText().toString().trim();
        // The empty-title check comes first. A company title then needs a valid tax number, and a
        // personal title needs nothing more.
        String error = TextUtils.isEmpty(title) ? getString(R.string.trip_flight_delivery_invoice_null_alert)
                : company ? PassengerValidator.validateTaxNumber(this, taxNumber) : null;
        if (!TextUtils.isEmpty(error)) {
            DialogUtils.showMessage(this, error);
            return;
        }
        // A new object is built instead of changing editingInvoice, so the form's invoice only
        // changes once updateInvoiceResult receives the server's answer.
        Reimbursement invoice = new Reimbursement();
        // Adding sends a null id; modifying reuses the id of the invoice being edited.
        invoice.setId(isEdit ? editingInvoice.getId() : null);
        invoice.setType(company ? "2" : "1");
        invoice.setTitle(title);
        // A personal title sends no tax number, even if one was typed into the field.
        invoice.setTaxNumber(company ? taxNumber : null);
        // Set before the request so the result intent names the operation that was sent.
        editAction = isEdit ? OperationType.MODIFY : OperationType.ADD;
        showProgressDialog("正在保存，请稍候");
        String content = new Gson().toJson(invoice);
        (isEdit ? FlightRetrofit.getInstance(this).modifyInvoiceItem(buildParams(), content)
                : FlightRetrofit.getInstance(this).addInvoiceItem(buildParams(), content))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.lifecycleTransformer())
                .subscribe(new FlightInvoiceEditActivity$3(this), new FlightInvoiceEditActivity$4(this));
    }

    /**
     * Request parameters: the device uuid, a login flag of "1" or "0", the user id as a string,
     * and the token only when it is non-empty.
     */
    private Map<String, String> buildParams() {
        Map<String, String> map = new HashMap<>();
        map.put("uuid", AppConfig.getInstance().getUuid());
        map.put("login", ErrorMessageUtils.isLogin(getApplicationContext()) ? "1" : "0");
        map.put("userid", String.valueOf(ErrorMessageUtils.getUserId(getApplicationContext())));
        String token = ErrorMessageUtils.getToken(getApplicationContext());
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        return map;
    }

    public void showProgressDialog(String message) {
        // A single dialog is created lazily and reused. It is non-cancelable, so the user cannot
        // leave it while a request runs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    private void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static void setEditAction(FlightInvoiceEditActivity activity, OperationType action) {
        activity.editAction = action;
    }

    public static Reimbursement getEditingInvoice(FlightInvoiceEditActivity activity) {
        return activity.editingInvoice;
    }

    public static Reimbursement getSelectedInvoice(FlightInvoiceEditActivity activity) {
        return activity.selectedInvoice;
    }

    public static Handler getHandler(FlightInvoiceEditActivity activity) {
        return activity.handler;
    }

    public static void onDeleteResponse(FlightInvoiceEditActivity activity) {
        activity.hideProgressDialog();
    }

    public static void onDeleteError(FlightInvoiceEditActivity activity) {
        activity.hideProgressDialog();
    }

    public static void onSaveResponse(FlightInvoiceEditActivity activity) {
        activity.hideProgressDialog();
    }

    public static void onSaveError(FlightInvoiceEditActivity activity) {
        activity.hideProgressDialog();
    }

    /**
     * Sends the changed invoice back (the selected one when the server gave none). After a save
     * the page edits the saved invoice, so saving again updates it.
     */
    public static void updateInvoiceResult(FlightInvoiceEditActivity activity, Reimbursement selected, Reimbursement changed) {
        // Falls back to the selected invoice when no changed invoice is given. For example, a
        // delete passing null for changed reports the original invoice.
        Reimbursement invoice = changed != null ? changed : selected;
        Intent data = new Intent();
        data.putExtra("operation_type", activity.editAction);
        data.putExtra("extra_invoice_data", new Gson().toJson(invoice));
        activity.setResult(RESULT_OK, data);
        // After a delete, editingInvoice and isEdit are left as they were.
        if (activity.editAction != OperationType.DELETE && invoice != null) {
            activity.editingInvoice = invoice;
            activity.isEdit = true;
        }
    }
}
