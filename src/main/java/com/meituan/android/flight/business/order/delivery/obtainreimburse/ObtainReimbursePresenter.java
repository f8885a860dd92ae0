/*
 * Renders and edits how a reimbursement voucher is delivered for an order: voucher type, delivery
 * way and date, address and contact, invoice, email, a notice, and either a pay button or
 * confirm/cancel buttons. All displayed values come from one ReimburseDeliveryBlock state object,
 * which getBlockState creates lazily and shares with the listeners. onBindView reads flags on that
 * state and calls refreshContent or a single update method. refreshContent redraws every section
 * in a fixed order, and later steps can override row visibility set by earlier ones. Clicks are
 * either handled here (choose-list dialogs, calendar) or passed to the ObtainReimburseBlock
 * returned by getBlock, which handles address selection, invoice, payment and modification.
 */
package com.meituan.android.flight.business.order.delivery.obtainreimburse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.dialog.ChooseListAdapter;
import com.meituan.android.flight.business.submitorder.dialog.ChooseListDialog;
import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.model.bean.Voucher;
import com.meituan.android.flight.model.bean.delivery.DeliveryKindBean;
import com.meituan.android.flight.model.bean.delivery.ObtainDeliveryResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.flight.business.calendar.PlaneCalendarActivity;
import com.meituan.android.flight.views.MtEditTextWithClearButton;
import com.meituan.android.flight.views.VerifyLayout;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.business.calendar.model.CalendarBaseBusiness;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic parameter makes ReimburseDeliveryBlock the state type. The class is its own click
 * listener, and onClick branches on the clicked view id.
 */
public final class ObtainReimbursePresenter extends RipperViewBlock<ReimburseDeliveryBlock> implements View.OnClickListener {

    /**
     * Most methods start with a guard that passes their arguments and this field to
     * PatchProxy.isSupport. When that guard reports support, PatchProxy.accessDispatch runs
     * instead and the method body below the guard is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stays null until createView runs. refreshContent, updateAddressAndContact, updateInvoiceType
     * and updateExpressViews check it before touching views. updateVoucherType, updateExpressTime
     * and updatePayButton assume it is already set.
     */
    private LinearLayout rootView;
    private LinearLayout invoiceLayout;
    private TextView contactNameView;
    private TextView invoiceNameView;
    /**
     * Each dialog is kept so that opening the same picker again first dismisses the earlier
     * instance through dismissDialog, and two copies are never stacked.
     */
    private ChooseListDialog voucherDialog;
    private ChooseListDialog deliveryDialog;
    /**
     * Whether this layout is currently shown decides if an email validation error blocks the pay
     * click in onClick.
     */
    private VerifyLayout emailVerifyLayout;
    private MtEditTextWithClearButton emailEditText;

    // Static accessors used by the listeners of this block.
    public static void refreshContentOf(ObtainReimbursePresenter presenter) {
        presenter.refreshContent();
    }

    public static RipperBlock getBlockOf(ObtainReimbursePresenter presenter) {
        return presenter.getBlock();
    }

    public static void updateAddressOf(ObtainReimbursePresenter presenter) {
        presenter.updateAddressAndContact();
    }

    public static void updateExpressOf(ObtainReimbursePresenter presenter) {
        presenter.updateExpressViews();
    }

    public static void updatePayOf(ObtainReimbursePresenter presenter) {
        presenter.updatePayButton();
    }

    /**
     * getBlockOf, getDialogBlock and getLinkedBlock all return the same getBlock() value. The
     * address confirmation listener in onClick casts that value to ObtainReimburseBlock before
     * calling selectDeliveryType and selectAddress.
     */
    public static RipperBlock getDialogBlock(ObtainReimbursePresenter presenter) {
        return presenter.getBlock();
    }

    public static RipperBlock getLinkedBlock(ObtainReimbursePresenter presenter) {
        return presenter.getBlock();
    }

    public ObtainReimbursePresenter(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "a4fc7b0c25028ce9f1c0cbbcdf31ae93", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "a4fc7b0c25028ce9f1c0cbbcdf31ae93", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Both pickers start with no dialog, so the first dismissDialog call on them is a no-op.
        this.voucherDialog = null;
        this.deliveryDialog = null;
    }

    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, patchRedirect, false, "f764190c1dd46bbcf7afe318546af14b", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, patchRedirect, false, "f764190c1dd46bbcf7afe318546af14b", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The layout is inflated with attachToRoot false: the parent only supplies layout params,
        // and the caller attaches the returned view.
        this.rootView = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.trip_flight_layout_obtain_reimburse, viewGroup, false);
        this.invoiceLayout = (LinearLayout) this.rootView.findViewById(R.id.invoice_layout);
        this.contactNameView = (TextView) this.rootView.findViewById(R.id.contact_name);
        this.invoiceNameView = (TextView) this.rootView.findViewById(R.id.invoice_name);
        this.emailVerifyLayout = (VerifyLayout) this.rootView.findViewById(R.id.email_verifyLayout);
        this.emailEditText = (MtEditTextWithClearButton) this.rootView.findViewById(R.id.email_editText);
        // These click targets are wired once. type_layout and way_layout are wired later, by
        // refreshContent and updateExpressViews, and only when there is more than one voucher or
        // delivery kind to choose from.
        this.rootView.findViewById(R.id.time_layout).setOnClickListener(this);
        this.rootView.findViewById(R.id.address_layout).setOnClickListener(this);
        this.rootView.findViewById(R.id.pay_reimburse).setOnClickListener(this);
        this.rootView.findViewById(R.id.modify_ok).setOnClickListener(this);
        this.rootView.findViewById(R.id.modify_cancel).setOnClickListener(this);
        this.invoiceLayout.setOnClickListener(this);
        return this.rootView;
    }

    @Override
    public final void onBindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, patchRedirect, false, "02311d8e696ed6b71b4c7a86831b3d28", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, patchRedirect, false, "02311d8e696ed6b71b4c7a86831b3d28", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The superclass bind runs first, and only then are the flags on the shared state read.
        super.onBindView(view, bundle, viewGroup);
        // Flag 65535 triggers a full refresh. The way arrow set here can be overwritten by
        // updateExpressViews inside refreshContent, which shows the arrow only when there are more
        // than one delivery kind. The value set here survives only when no delivery kind is
        // chosen, because updateExpressViews then returns early.
        if (getBlockState().hasFlag(65535)) {
            if (getBlockState().isMergeDeliveryEnabled()) {
                this.rootView.findViewById(R.id.way_layout_arrow).setVisibility(View.VISIBLE);
            } else {
                this.rootView.findViewById(R.id.way_layout_arrow).setVisibility(View.GONE);
            }
            refreshContent();
        }
        // Each remaining flag is checked on its own, so one bind can run several partial updates
        // after a full refresh.
        if (getBlockState().hasFlag(1)) {
            updateExpressViews();
        }
        if (getBlockState().hasFlag(2)) {
            updateAddressAndContact();
        }
        if (getBlockState().hasFlag(3)) {
            updateInvoiceType();
        }
        if (getBlockState().hasFlag(17)) {
            updateExpressTime();
        }
    }

    @Override
    public final RipperBlockState getState() {
        // Returns the same lazily created object as getBlockState, so the framework and this
        // presenter read and write one state instance.
        return getBlockState();
    }

    private void showVoucherDialog(Context context, List<Voucher> list) {
        if (PatchProxy.isSupport(new Object[]{context, list}, this, patchRedirect, false, "31167f77e8a69e30d46f5e9d02540be8", 4611686018427387904L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list}, this, patchRedirect, false, "31167f77e8a69e30d46f5e9d02540be8", new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
        dismissDialog(this.voucherDialog);
        // The list opens with reimbursementIndex preselected, and its items come from
        // buildVoucherItems. The listener writes the choice back into the shared state.
        this.voucherDialog = ChooseListDialog.show(context, "凭证类型", getBlockState().reimbursementIndex, (List) buildVoucherItems(list), new ChooseListDialog.OnItemChosenListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onItemChosen(int i, ChooseListAdapter.ChooseItem chooseItem) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i), chooseItem}, this, patchRedirect, false, "c162bbe51faedc38beb4843176ed4400", 4611686018427387904L, new Class[]{Integer.TYPE, ChooseListAdapter.ChooseItem.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i), chooseItem}, this, patchRedirect, false, "c162bbe51faedc38beb4843176ed4400", new Class[]{Integer.TYPE, ChooseListAdapter.ChooseItem.class}, Void.TYPE);
                    return;
                }
                // Storing the index makes the next opening preselect the same row. The voucher is
                // read from the result's vouchers list at the same index. refreshContent then
                // redraws everything, because the voucher type decides which rows are visible.
                ObtainReimbursePresenter.this.getBlockState().reimbursementIndex = i;
                ObtainReimbursePresenter.this.getBlockState().voucher = ObtainReimbursePresenter.this.getBlockState().getResult().getVouchers().get(i);
                ObtainReimbursePresenter.this.refreshContent();
            }
        });
    }

    private List<ChooseListAdapter.ChooseItem> buildVoucherItems(List<Voucher> list) {
        String displaySubTitle;
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "51ac64ccf2e7d4d2d1d9dc91a389852b", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "51ac64ccf2e7d4d2d1d9dc91a389852b", new Class[]{List.class}, List.class);
        }
        ArrayList arrayList = new ArrayList();
        if (!CollectionUtils2.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                Voucher voucher = list.get(i);
                if (voucher != null) {
                    String subTitle = voucher.getSubTitle();
                    // A non-empty subtitle is wrapped in full-width parentheses unless it already
                    // contains either kind of opening parenthesis. For example, X becomes （X）,
                    // while (X) and （X） are left as they are. Empty and null subtitles pass
                    // through unchanged.
                    if (TextUtils.isEmpty(subTitle) || subTitle.contains("（") || subTitle.contains("(")) {
                        displaySubTitle = subTitle;
                    } else {
                        displaySubTitle = "（" + subTitle + "）";
                    }
                    // The Voucher itself travels as the item payload. Null entries in the input
                    // are skipped, and an empty or null list yields an empty item list.
                    arrayList.add(new ChooseListAdapter.ChooseItem(voucher.getTitle(), displaySubTitle, voucher.getDesc(), voucher));
                }
            }
        }
        return arrayList;
    }

    /**
     * A null dialog, or one not currently showing, is left untouched, so callers can pass a field
     * that was never assigned.
     */
    public final void dismissDialog(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, patchRedirect, false, "da0caf44f10fbf77dbd0ddf23521e074", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, patchRedirect, false, "da0caf44f10fbf77dbd0ddf23521e074", new Class[]{Dialog.class}, Void.TYPE);
        } else if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void refreshContent() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a44f1246bdc28f3976b792a0d55c3853", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a44f1246bdc28f3976b792a0d55c3853", new Class[0], Void.TYPE);
            return;
        }
        // Nothing is drawn until the view exists, the result is loaded and a voucher is selected.
        // This makes an early flag-65535 bind a harmless no-op.
        ObtainDeliveryResult result = getBlockState().getResult();
        if (this.rootView == null || result == null || getBlockState().voucher == null) {
            return;
        }
        // updateVoucherType runs first and sets row visibility from the voucher type.
        // updateExpressViews later decides the final visibility of the time rows, and the
        // isShowInvoice branch decides the final visibility of invoice_bottom_divider, which
        // updateVoucherType also sets.
        updateVoucherType();
        if (!CollectionUtils2.isEmpty(result.getVouchers()) && getBlockState().voucher != null) {
            // The type row becomes clickable, with an arrow, only when there is a real choice.
            // With exactly one voucher, the listener is removed so no one-item dialog can open.
            if (result.getVouchers().size() > 1) {
                this.rootView.findViewById(R.id.voucher_type_right_arrow).setVisibility(View.VISIBLE);
                this.rootView.findViewById(R.id.type_layout).setOnClickListener(this);
            } else {
                this.rootView.findViewById(R.id.type_layout).setOnClickListener(null);
                this.rootView.findViewById(R.id.voucher_type_right_arrow).setVisibility(View.GONE);
            }
            ((TextView) this.rootView.findViewById(R.id.type_info)).setText(getBlockState().voucher.getTitle());
            // The include text and the subtitle are each shown only when non-empty. Otherwise the
            // view is hidden, so no stale text from an earlier voucher remains visible.
            if (!TextUtils.isEmpty(getBlockState().voucher.getInclude())) {
                this.rootView.findViewById(R.id.type_info_tips).setVisibility(View.VISIBLE);
                ((TextView) this.rootView.findViewById(R.id.type_info_tips)).setText(getBlockState().voucher.getInclude());
            } else {
                this.rootView.findViewById(R.id.type_info_tips).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(getBlockState().voucher.getSubTitle())) {
                this.rootView.findViewById(R.id.type_info_subtitle).setVisibility(View.VISIBLE);
                ((TextView) this.rootView.findViewById(R.id.type_info_subtitle)).setText(getBlockState().voucher.getSubTitle());
            } else {
                this.rootView.findViewById(R.id.type_info_subtitle).setVisibility(View.GONE);
            }
        }
        // Redraws the delivery way, price, tips and time rows for the currently selected delivery
        // kind.
        updateExpressViews();
        // invoiceLayout is made visible before updateInvoiceType is called, because that method
        // does nothing while the layout is GONE.
        if (result.isShowInvoice()) {
            this.invoiceLayout.setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.invoice_bottom_divider).setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.invoice_head_divider).setVisibility(View.VISIBLE);
            updateInvoiceType();
        } else {
            this.invoiceLayout.setVisibility(View.GONE);
            this.rootView.findViewById(R.id.invoice_bottom_divider).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.invoice_head_divider).setVisibility(View.GONE);
        }
        updateAddressAndContact();
        if (!TextUtils.isEmpty(result.getNotice())) {
            this.rootView.findViewById(R.id.notice).setVisibility(View.VISIBLE);
            ((TextView) this.rootView.findViewById(R.id.notice)).setText(result.getNotice());
        } else {
            this.rootView.findViewById(R.id.notice).setVisibility(View.GONE);
        }
        // The email field is prefilled only when the result carries a non-empty latest email.
        // Otherwise whatever the user typed is kept.
        if (!TextUtils.isEmpty(result.getLatestEmail())) {
            this.emailEditText.setText(result.getLatestEmail());
        }
        // The button area is drawn last, after all sections reflect the current state.
        updatePayButton();
    }

    private void updateVoucherType() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "57d15cafc9a48ca47669e5a7aba36f34", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "57d15cafc9a48ca47669e5a7aba36f34", new Class[0], Void.TYPE);
        } else if (getBlockState().voucher.getType() == 3) {
            this.rootView.findViewById(R.id.way_layout).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.way_layout_header_divider).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.way_layout_bottom_divider).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.time_layout).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.time_layout_header_divider).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.time_layout_bottom_divider).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.address_layout).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.invoice_bottom_divider).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.address_bottom_divider).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.email_layout).setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.email_layout_header_divider).setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.email_layout_bottom_divider).setVisibility(View.VISIBLE);
        } else if (getBlockState().voucher.getType() == 1) {
            this.rootView.findViewById(R.id.way_layout).setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.way_layout_header_divider).setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.way_layout_bottom_divider).setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.time_layout).setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.time_layout_header_divider).setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.time_layout_bottom_divider).setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.address_layout).setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.invoice_bottom_divider).setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.address_bottom_divider).setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.email_layout).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.email_layout_header_divider).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.email_layout_bottom_divider).setVisibility(View.GONE);
        }
    }

    private void updateExpressTime() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f1ddeb2ac896bc8b017db62eaee0df4d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f1ddeb2ac896bc8b017db62eaee0df4d", new Class[0], Void.TYPE);
        } else if (getBlockState().deliveryKind != null) {
            ((TextView) this.rootView.findViewById(R.id.express_time)).setText(formatDateTemplate(getBlockState().deliveryKind.getContent(), getBlockState().deliveryNote));
        }
    }

    private String formatDateTemplate(String template, String date) {
        if (PatchProxy.isSupport(new Object[]{template, date}, this, patchRedirect, false, "fde7c4f75e81a754b0ebf94987113ba0", 4611686018427387904L, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{template, date}, this, patchRedirect, false, "fde7c4f75e81a754b0ebf94987113ba0", new Class[]{String.class, String.class}, String.class);
        }
        // A null or empty template is returned unchanged, and so is a template without the {date}
        // placeholder. The date argument is parsed only when the placeholder is present.
        String result = template;
        if (!TextUtils.isEmpty(template)) {
            result = template;
            if (template.contains("{date}")) {
                // Every {date} occurrence is replaced with the parsed date formatted as MM月dd日.
                // For example, a date falling on March 5 turns "{date}前送达" into "03月05日前送达".
                result = template.replace("{date}", TimeUtils.getDateFormat("MM月dd日").format(Long.valueOf(TimeUtils.parseDate(date).getTime())));
            }
        }
        return result;
    }

    private void updateAddressAndContact() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5b6c010ff7da9a9bfeab0df1ea8525d1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5b6c010ff7da9a9bfeab0df1ea8525d1", new Class[0], Void.TYPE);
        } else if (this.rootView != null) {
            // The address view is hidden rather than left blank when the state has no address
            // text.
            if (!TextUtils.isEmpty(getBlockState().getAddressText())) {
                this.rootView.findViewById(R.id.address).setVisibility(View.VISIBLE);
                ((TextView) this.rootView.findViewById(R.id.address)).setText(getBlockState().getAddressText());
            } else {
                this.rootView.findViewById(R.id.address).setVisibility(View.GONE);
            }
            // The contact line is set to an empty string when missing, which clears any name left
            // from an earlier selection.
            if (!TextUtils.isEmpty(getBlockState().getContactLine())) {
                this.contactNameView.setText(getBlockState().getContactLine());
            } else {
                this.contactNameView.setText("");
            }
        }
    }

    private void updateInvoiceType() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "55ccd236b9507bb956088799c8ecb2b4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "55ccd236b9507bb956088799c8ecb2b4", new Class[0], Void.TYPE);
        } else if (this.rootView != null && this.invoiceLayout.getVisibility() != View.GONE) {
            this.rootView.findViewById(R.id.invoice_type).setVisibility(View.GONE);
            if (getBlockState().invoiceInfo != null) {
                this.rootView.findViewById(R.id.invoice_type).setVisibility(View.VISIBLE);
                this.invoiceNameView.setText(getBlockState().invoiceInfo.getTitle());
                ((TextView) this.rootView.findViewById(R.id.invoice_type)).setText(getBlockState().getInvoiceText());
                return;
            }
            this.invoiceNameView.setText("");
            this.rootView.findViewById(R.id.invoice_type).setVisibility(View.GONE);
        }
    }

    private void updateExpressViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9a566f90a711c08c9420b34c4b26a114", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9a566f90a711c08c9420b34c4b26a114", new Class[0], Void.TYPE);
        } else if (this.rootView != null) {
            // With no delivery kind chosen, only the time rows are hidden. The way row's listener,
            // its arrow, the price and the tips keep whatever state they had before.
            if (getBlockState().deliveryKind == null) {
                this.rootView.findViewById(R.id.time_layout).setVisibility(View.GONE);
                this.rootView.findViewById(R.id.time_layout_header_divider).setVisibility(View.GONE);
                this.rootView.findViewById(R.id.time_layout_bottom_divider).setVisibility(View.GONE);
                return;
            }
            // The way row is clickable only when there are at least two delivery kinds. This line
            // reads the result directly, so it relies on the result already being loaded.
            if (getBlockState().getResult().getDeliveryKinds().size() <= 1) {
                this.rootView.findViewById(R.id.way_layout).setOnClickListener(null);
                this.rootView.findViewById(R.id.way_layout_arrow).setVisibility(View.GONE);
            } else {
                this.rootView.findViewById(R.id.way_layout).setOnClickListener(this);
                this.rootView.findViewById(R.id.way_layout_arrow).setVisibility(View.VISIBLE);
            }
            // The price text comes from the state for this context and is written only when
            // non-empty. An empty price leaves the previous text in place.
            String price = getBlockState().getPrice(this.context);
            if (!TextUtils.isEmpty(price)) {
                ((TextView) this.rootView.findViewById(R.id.express_price)).setText(price);
            }
            // Tips appear only for delivery kind type 1 with non-empty content. In that case, the
            // kind's own date fills the {date} placeholder, unlike updateExpressTime, which uses
            // deliveryNote.
            if (!TextUtils.isEmpty(getBlockState().deliveryKind.getContent()) && getBlockState().deliveryKind.getType() == 1) {
                this.rootView.findViewById(R.id.way_tips).setVisibility(View.VISIBLE);
                ((TextView) this.rootView.findViewById(R.id.way_tips)).setText(formatDateTemplate(getBlockState().deliveryKind.getContent(), getBlockState().deliveryKind.getDate()));
            } else {
                this.rootView.findViewById(R.id.way_tips).setVisibility(View.GONE);
            }
            // The time row is hidden for delivery kind type 1 or voucher type 3 and shown
            // otherwise. This overrides what updateVoucherType set earlier during refreshContent.
            if (getBlockState().deliveryKind.getType() == 1 || getBlockState().voucher.getType() == 3) {
                this.rootView.findViewById(R.id.time_layout).setVisibility(View.GONE);
                this.rootView.findViewById(R.id.time_layout_header_divider).setVisibility(View.GONE);
                this.rootView.findViewById(R.id.time_layout_bottom_divider).setVisibility(View.GONE);
            } else {
                this.rootView.findViewById(R.id.time_layout).setVisibility(View.VISIBLE);
                this.rootView.findViewById(R.id.time_layout_header_divider).setVisibility(View.VISIBLE);
                this.rootView.findViewById(R.id.time_layout_bottom_divider).setVisibility(View.VISIBLE);
            }
            // The time label is refreshed even when its row was just hidden, so its text is
            // already correct if the row is shown later.
            updateExpressTime();
        }
    }

    private void updatePayButton() {
        String buttonText;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2e69171e1de6339b3f888e083cc7db72", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2e69171e1de6339b3f888e083cc7db72", new Class[0], Void.TYPE);
        } else if (getBlockState().useAddressFromResult) {
            this.rootView.findViewById(R.id.pay_reimburse).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.modify_page_button_layout).setVisibility(View.VISIBLE);
        } else {
            this.rootView.findViewById(R.id.pay_reimburse).setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.modify_page_button_layout).setVisibility(View.GONE);
            // Voucher type 3 gets the fixed text 确认发送, and type 1 gets the state's button name.
            // Other types, and a null voucher, leave the button's previous text unchanged.
            if (getBlockState().voucher != null) {
                if (getBlockState().voucher.getType() == 3) {
                    buttonText = "确认发送";
                } else if (getBlockState().voucher.getType() != 1) {
                    return;
                } else {
                    buttonText = getBlockState().getButtonName();
                }
                ((TextView) this.rootView.findViewById(R.id.pay_reimburse)).setText(buttonText);
            }
        }
    }

    public final ReimburseDeliveryBlock getBlockState() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2c905bbc4e388fb74fd2cc2599432878", 4611686018427387904L, new Class[0], ReimburseDeliveryBlock.class)) {
            return (ReimburseDeliveryBlock) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2c905bbc4e388fb74fd2cc2599432878", new Class[0], ReimburseDeliveryBlock.class);
        }
        // The state is created on first access and stored in the inherited state field, so
        // getState, the listeners and every update method share one instance.
        if (this.state == null) {
            this.state = new ReimburseDeliveryBlock();
        }
        return (ReimburseDeliveryBlock) this.state;
    }

    @Override
    public final void onClick(View view) {
        // Pay proceeds only when this flag becomes true, either through the inline email check
        // below or through the patched result.
        boolean emailValid = false;
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "ddd83e7ea29e0240e5721913f909fa55", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "ddd83e7ea29e0240e5721913f909fa55", new Class[]{View.class}, Void.TYPE);
        } else if (getBlock() instanceof ObtainReimburseBlock) {
            if (view.getId() == R.id.address_layout) {
                // When merged delivery is enabled and the mode is "free", changing the address
                // first asks for confirmation. Confirming switches the delivery to "separate".
                if (getBlockState().isMergeDeliveryEnabled() && getBlockState().deliveryMode.equals("free")) {
                    // If the context, result or merge delivery data is missing, the click does
                    // nothing, and no address selection opens either.
                    if (this.context == null || getBlockState().getResult() == null || getBlockState().getResult().getMergeDelivery() == null) {
                        return;
                    }
                    // The context is cast to Activity for the dialog. The negative button has no
                    // listener, so declining just closes the dialog and keeps the current mode.
                    DialogUtils.showDialog((Activity) this.context, "", getBlockState().getResult().getMergeDelivery().getEditAddressAlert(), 0, "确定修改", "暂不修改", new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "f6f01b06e3b95ced05a1d2fb039b8a7d", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, "f6f01b06e3b95ced05a1d2fb039b8a7d", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                return;
                            }
                            ((ObtainReimburseBlock) ObtainReimbursePresenter.getDialogBlock(ObtainReimbursePresenter.this)).selectDeliveryType("separate");
                            ObtainReimbursePresenter.updateExpressOf(ObtainReimbursePresenter.this);
                            ObtainReimbursePresenter.updateAddressOf(ObtainReimbursePresenter.this);
                            ObtainReimbursePresenter.updatePayOf(ObtainReimbursePresenter.this);
                            ((ObtainReimburseBlock) ObtainReimbursePresenter.getLinkedBlock(ObtainReimbursePresenter.this)).selectAddress(ObtainReimbursePresenter.this.getBlockState());
                        }
                    }, null);
                    return;
                }
                ((ObtainReimburseBlock) getBlock()).selectAddress(getBlockState());
            } else if (view.getId() == R.id.pay_reimburse) {
                // The email check runs inline here and has its own PatchProxy guard, which can
                // supply the boolean result instead.
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5b2395305d1cc0673bdeaa77491683e6", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                    emailValid = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5b2395305d1cc0673bdeaa77491683e6", new Class[0], Boolean.TYPE)).booleanValue();
                } else {
                    // The typed text is copied into deliveryTip before validation, so the state
                    // holds the text even when it is rejected.
                    getBlockState().deliveryTip = this.emailEditText.getText().toString();
                    String errorMessage = PassengerValidator.validateEmail(this.context, getBlockState().deliveryTip);
                    if (!TextUtils.isEmpty(errorMessage)) {
                        // An error blocks payment only when the email layout is shown. isShown is
                        // false when any ancestor is hidden, such as email_layout being GONE for
                        // voucher type 1, so then the error is cleared and payment continues.
                        if (this.emailVerifyLayout.isShown()) {
                            this.emailEditText.requestFocus();
                            this.emailVerifyLayout.showError(errorMessage);
                        } else {
                            this.emailVerifyLayout.hideError();
                            emailValid = true;
                        }
                    } else {
                        this.emailVerifyLayout.hideError();
                        emailValid = true;
                    }
                }
                // Only a passing check, or a hidden email row, reaches onPayClicked with the
                // current state.
                if (emailValid) {
                    ((ObtainReimburseBlock) getBlock()).onPayClicked(getBlockState());
                }
            } else if (view.getId() == R.id.modify_ok) {
                // The confirm button of the modify mode runs the block's save logic inline, with
                // the block's own PatchProxy guards.
                ObtainReimburseBlock obtainReimburseBlock = (ObtainReimburseBlock) getBlock();
                ReimburseDeliveryBlock blockState = getBlockState();
                if (PatchProxy.isSupport(new Object[]{blockState}, obtainReimburseBlock, ObtainReimburseBlock.patchRedirect, false, "bcf9821807469c4191e88dcda3fef94b", 4611686018427387904L, new Class[]{ReimburseDeliveryBlock.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{blockState}, obtainReimburseBlock, ObtainReimburseBlock.patchRedirect, false, "bcf9821807469c4191e88dcda3fef94b", new Class[]{ReimburseDeliveryBlock.class}, Void.TYPE);
                } else if (obtainReimburseBlock.activity != null && blockState != null) {
                    // Saving requires either merged "free" delivery or a selected address.
                    // Otherwise the address-missing alert is shown.
                    if ((blockState.isMergeDeliveryEnabled() && blockState.deliveryMode.equals("free")) || blockState.selectedAddress != null) {
                        // When the result shows an invoice section, an invoice must be chosen
                        // before saving. Otherwise the invoice-missing alert appears.
                        if (blockState.getResult().isShowInvoice() && blockState.invoiceInfo == null) {
                            DialogUtils.showMessage(obtainReimburseBlock.activity, null, obtainReimburseBlock.activity.getString(R.string.trip_flight_delivery_invoice_null_alert), 0);
                        } else if (blockState.getResult() != null) {
                            if (PatchProxy.isSupport(new Object[]{blockState}, obtainReimburseBlock, ObtainReimburseBlock.patchRedirect, false, "61c92ec84b0a334fc5f6a730b812981e", 4611686018427387904L, new Class[]{ReimburseDeliveryBlock.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{blockState}, obtainReimburseBlock, ObtainReimburseBlock.patchRedirect, false, "61c92ec84b0a334fc5f6a730b812981e", new Class[]{ReimburseDeliveryBlock.class}, Void.TYPE);
                            } else {
                                // A progress dialog event is posted first. The modify request then
                                // runs on the io scheduler, and its result is delivered on the
                                // Android main thread to the two callbacks built from the block.
                                obtainReimburseBlock.postEvent("show_progress_dialog", Integer.valueOf(R.string.trip_flight_msg_saving));
                                FlightRetrofit.getInstance(obtainReimburseBlock.context).modifyDelivery(obtainReimburseBlock.buildRequestParams(blockState)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DeliveryCancelCallback(obtainReimburseBlock), new DeliveryCancelErrorCallback(obtainReimburseBlock));
                            }
                        }
                    } else {
                        // Reached when neither merged "free" delivery nor a selected address is
                        // present.
                        DialogUtils.showMessage(obtainReimburseBlock.activity, null, obtainReimburseBlock.activity.getString(R.string.trip_flight_delivery_address_null_alert), 0);
                    }
                }
            } else if (view.getId() == R.id.modify_cancel) {
                // Cancel calls onBackPressed on the block's activity, and does nothing when the
                // activity is null.
                ObtainReimburseBlock obtainReimburseBlock = (ObtainReimburseBlock) getBlock();
                if (PatchProxy.isSupport(new Object[0], obtainReimburseBlock, ObtainReimburseBlock.patchRedirect, false, "b65f37626febea5d1aedf4e1c402e86e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], obtainReimburseBlock, ObtainReimburseBlock.patchRedirect, false, "b65f37626febea5d1aedf4e1c402e86e", new Class[0], Void.TYPE);
                } else if (obtainReimburseBlock.activity != null) {
                    obtainReimburseBlock.activity.onBackPressed();
                }
            } else if (view.getId() == R.id.invoice_layout) {
                ((ObtainReimburseBlock) getBlock()).showInvoiceDialog(getBlockState());
            } else if (view.getId() == R.id.way_layout) {
                // Opens the delivery kind picker. Its listener is only attached by
                // updateExpressViews when there are at least two kinds.
                Context context = this.context;
                List<DeliveryKindBean> deliveryKinds = getBlockState().getResult().getDeliveryKinds();
                if (PatchProxy.isSupport(new Object[]{context, deliveryKinds}, this, patchRedirect, false, "d0e4fc4902b085ce2390e8ca67d4994a", 4611686018427387904L, new Class[]{Context.class, List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context, deliveryKinds}, this, patchRedirect, false, "d0e4fc4902b085ce2390e8ca67d4994a", new Class[]{Context.class, List.class}, Void.TYPE);
                    return;
                }
                // Any earlier picker is dismissed first. The new one preselects selectedIndex, and
                // DeliveryKindSelectListener receives the choice.
                dismissDialog(this.deliveryDialog);
                this.deliveryDialog = ChooseListDialog.show(context, "配送方式", getBlockState().selectedIndex, (List) buildDeliveryKindsItems(deliveryKinds), new DeliveryKindSelectListener(this));
            } else if (view.getId() == R.id.type_layout) {
                // Opens the voucher picker. refreshContent wires this row only when there is more
                // than one voucher.
                showVoucherDialog(this.context, getBlockState().getResult().getVouchers());
            } else if (view.getId() == R.id.time_layout) {
                // The calendar opens only when both deliveryDesc, the base date, and deliveryNote,
                // the preselected date, are non-empty.
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fb943067bf0e67bd980d0940e59d90b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fb943067bf0e67bd980d0940e59d90b6", new Class[0], Void.TYPE);
                } else if (!TextUtils.isEmpty(getBlockState().deliveryDesc) && !TextUtils.isEmpty(getBlockState().deliveryNote)) {
                    // Selectable range: from three days after the base date (but not before today plus three days)
                    // up to 28 days after the base date.
                    long baseTime = TimeUtils.parseDate(getBlockState().deliveryDesc).getTime();
                    // 259200000 ms is 3 days. For example, if the base date was 10 days ago, base
                    // plus 3 days is still before today, so the start moves to today plus 3 days.
                    // If the base date was 1 day ago, base plus 3 days is 2 days ahead and is
                    // kept.
                    long time = 259200000L + baseTime;
                    if (time < TimeUtils.getToday().getTimeInMillis()) {
                        time = TimeUtils.getToday().getTimeInMillis() + 259200000L;
                    }
                    // 2419200000 ms is 28 days. The end is always measured from the base date, not
                    // from the adjusted start.
                    long endTime = baseTime + 2419200000L;
                    // The calendar is seeded with the deliveryNote date. The arguments 26 and 0
                    // are passed through as given, and the start date is then overwritten with the
                    // computed time.
                    CalendarBaseBusiness calendarBaseBusiness = new CalendarBaseBusiness(TimeUtils.parseDate(getBlockState().deliveryNote).getTime(), 26, 0);
                    calendarBaseBusiness.startDate = time;
                    calendarBaseBusiness.configure(true, true, "邮寄", 0L);
                    ArrayList arrayList = new ArrayList();
                    // A single selectable range runs from the computed start to the end. The
                    // calendar activity is started for result with request code 999, so the
                    // hosting Activity receives the choice.
                    arrayList.add(new CalendarBaseBusiness.CalendarRange(time, endTime));
                    calendarBaseBusiness.ranges = arrayList;
                    ((Activity) this.context).startActivityForResult(PlaneCalendarActivity.buildConfigIntent(calendarBaseBusiness, getBlockState().getResult().getCalendarTips()), 999);
                }
            }
        }
    }

    private List<ChooseListAdapter.ChooseItem> buildDeliveryKindsItems(List<DeliveryKindBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "3aab2782959219d58d0c915fa345f87d", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "3aab2782959219d58d0c915fa345f87d", new Class[]{List.class}, List.class);
        }
        // Each non-null delivery kind becomes one item, with the kind as payload and empty
        // subtitle and description. An empty or null list yields no items.
        ArrayList arrayList = new ArrayList();
        if (!CollectionUtils2.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                DeliveryKindBean deliveryKindBean = list.get(i);
                if (deliveryKindBean != null) {
                    String string = this.context.getResources().getString(R.string.trip_flight_rmb_symbol);
                    // A price of 0 yields no price text. Otherwise the text is two spaces, the
                    // currency symbol resource and the price. For example, title A with price 10
                    // becomes "A" + "  " + "  " + symbol + "10", while a free kind shows as "A"
                    // followed by two spaces.
                    String priceText = deliveryKindBean.getPrice() == 0 ? "" : "  " + string + deliveryKindBean.getPrice();
                    arrayList.add(new ChooseListAdapter.ChooseItem(deliveryKindBean.getTitle() + "  " + priceText, "", "", deliveryKindBean));
                }
            }
        }
        return arrayList;
    }
}
