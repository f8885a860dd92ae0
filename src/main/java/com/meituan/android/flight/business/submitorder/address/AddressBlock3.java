/*
 * Builds and drives the invoice and delivery section of a form: a reimbursement switch, a
 * voucher-type row, an invoice title (company or personal, with company name and tax number), a
 * delivery method and date, a delivery address and an email field. createView inflates the layout,
 * caches the views, wires listeners and registers field checks with VerifyManager. updateView then
 * redraws every section from the AddressBlock2 view model, which getViewModel creates lazily and
 * which the dialog listeners write into before calling refreshView. User taps go to the
 * AddressBlock presenter or open the voucher dialog, delivery dialog or mailing calendar, and
 * field checks re-run on focus loss only while the matching field is required. Many methods and
 * listeners first ask PatchProxy whether a replacement is registered and, if so, dispatch to it
 * and skip their own body.
 */
package com.meituan.android.flight.business.submitorder.address;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.widget.Space;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.dialog.ChooseListAdapter;
import com.meituan.android.flight.business.submitorder.dialog.ChooseListDialog;
import com.meituan.android.flight.common.FlightCommonUtils;
import com.meituan.android.flight.common.utils.InputTransformationMethod;
import com.meituan.android.flight.common.utils.verify.VerifyManager;
import com.meituan.android.flight.model.bean.Voucher;
import com.meituan.android.flight.model.bean.delivery.DeliveryKindBean;
import com.meituan.android.flight.business.calendar.PlaneCalendarActivity;
import com.meituan.android.flight.views.MtEditTextWithClearButton;
import com.meituan.android.flight.views.VerifyLayout;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.business.calendar.model.CalendarBaseBusiness;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.SystemServiceAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * View block bound to the AddressBlock2 model and the AddressBlock presenter; it also acts as the
 * click and focus listener for its own rows and fields.
 */
public class AddressBlock3 extends RipperViewBlock<AddressBlock2> implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Used by the PatchProxy checks in this class: each check passes it with a method key, and
     * when isSupport returns true the call goes to accessDispatch instead of the method's own
     * body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Static description of the Context.getSystemService(String) call that updateView makes when
     * it hides the keyboard; set by initJoinPoints and left null if the static initializer is
     * dispatched elsewhere.
     */
    private static JoinPoint.StaticPart getSystemServiceJoinPoint;

    static {
        // When PatchProxy reports a replacement for the static initializer, that replacement runs
        // and initJoinPoints is skipped.
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "212c9bfe6c7ddf80d04cab79b2521f73", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "212c9bfe6c7ddf80d04cab79b2521f73", new Class[0], Void.TYPE);
        } else {
            initJoinPoints();
        }
    }

    /**
     * Set at the end of the constructor and used for inflation, resources and dialogs;
     * openDeliveryCalendar and the address confirm dialog cast it to Activity, so those paths need
     * it to be one.
     */
    Context context;
    /**
     * Root of the inflated layout; every view field below is looked up inside it during
     * createView.
     */
    private LinearLayout rootView;

    // 报销开关
    private CheckBox reimbursementCheckBox; //是否报销的开关
    private View reimbursementContent;//报销开关打开时候显示的容器

    //凭证类型
    private View voucherTypeLayout;
    /**
     * The title wrapper, right title, spacer and description are toggled separately in updateView,
     * depending on the voucher and the model flags.
     */
    private View voucherTypeTitleWrapper;
    private TextView voucherTypeTitle;
    private TextView voucherTypeRightTitle;
    private Space voucherTypeTitleSpace;
    private TextView voucherTypeDesc;
    private ImageView voucherTypeArrow;

    //发票抬头
    private View invoiceTitleLayout;
    private RadioGroup invoiceTitleRadioGroup;
    private RadioButton companyRadio;
    private RadioButton personalRadio;
    private TextView personalTipsText;
    private View companyPanel;
    private VerifyLayout companyVerifyLayout;
    private MtEditTextWithClearButton companyEditText;
    private VerifyLayout taxNumberVerifyLayout;
    private MtEditTextWithClearButton taxNumberEditText;

    //配送方式
    private View deliveryTypeLayout;
    /**
     * deliveryTypeLayout is shown or hidden as a whole in updateView, while deliveryTypePanel is
     * the part that takes the tap.
     */
    private View deliveryTypePanel;
    private TextView deliveryTypeTitle;
    private TextView deliveryTypeDesc;
    private ImageView deliveryTypeArrow;

    //配送日期
    private View deliveryDatePanel;
    private TextView deliveryDateText;

    // 地址
    private View addressLayout;
    private VerifyLayout addressVerifyLayout;
    private TextView addressContact;
    private TextView addressDetail;

    // 邮箱
    private View emailLayout;
    private VerifyLayout emailVerifyLayout;
    private MtEditTextWithClearButton emailEditText;

    /**
     * Dialog handles are kept so that the show methods can dismiss an earlier dialog before
     * opening a new one; each listener is created once in the constructor and reused for every
     * dialog shown.
     */
    private ChooseListDialog voucherDialog;
    private ChooseListDialog.OnItemChosenListener<Voucher> voucherListener;

    private ChooseListDialog deliveryDialog;
    private ChooseListDialog.OnItemChosenListener<DeliveryKindBean> deliveryListener;

    /**
     * Only the listeners and context are set here; the view fields stay null until createView
     * runs. If PatchProxy dispatches the constructor, the early return leaves the listeners and
     * context unset.
     */
    public AddressBlock3(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "f4e92fd830213f508188a8e4cde7e809", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "f4e92fd830213f508188a8e4cde7e809", new Class[]{Context.class}, Void.TYPE);
            return;
        }

        voucherListener = new ChooseListDialog.OnItemChosenListener<Voucher>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemChosen(int index, ChooseListAdapter.ChooseItem<Voucher> info) {
                if (PatchProxy.isSupport(new Object[]{new Integer(index), info}, this, changeQuickRedirect, false, "c6eef994a1ede2e406ae6f52ea65b4c5", 4611686018427387904L, new Class[]{Integer.TYPE, ChooseListAdapter.ChooseItem.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(index), info}, this, changeQuickRedirect, false, "c6eef994a1ede2e406ae6f52ea65b4c5", new Class[]{Integer.TYPE, ChooseListAdapter.ChooseItem.class}, Void.TYPE);
                    return;
                }
                // A chosen row without a value leaves the model and the view untouched.
                if (info == null || info.value == null) {
                    return;
                }

                // The choice is stored in the model before the presenter calls and the type check
                // below run.
                getViewModel().voucher = info.value;
                // This check uses the presenter's own redirect field; when it dispatches, the
                // event, the delivery refresh and the type check are all skipped, but refreshView
                // below still runs.
                if (PatchProxy.isSupport(new Object[0], getPresenter(), AddressBlock.changeQuickRedirect, false, "68963e1930ba866931381f143c7ddcbb", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], getPresenter(), AddressBlock.changeQuickRedirect, false, "68963e1930ba866931381f143c7ddcbb", new Class[0], Void.TYPE);
                } else {
                    //发送报销变化事件
                    getPresenter().postReimburseViewChanged();
                    //通知刷新配送方式
                    if (getViewModel().getVoucherType() == 3) {
                        // Voucher type 3 posts an express price of 0 instead of refreshing
                        // delivery.
                        getPresenter().postExpressPrice(0);
                    } else {
                        getPresenter().refreshDelivery();
                    }
                }
                //刷新页面
                refreshView(AddressBlock3.this);
            }
        };
        deliveryDialog = null;
        deliveryListener = new ChooseListDialog.OnItemChosenListener<DeliveryKindBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemChosen(int index, ChooseListAdapter.ChooseItem<DeliveryKindBean> info) {
                if (PatchProxy.isSupport(new Object[]{new Integer(index), info}, this, changeQuickRedirect, false, "2ea6292bf06cca50020e0e7c0c00544b", 4611686018427387904L, new Class[]{Integer.TYPE, ChooseListAdapter.ChooseItem.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(index), info}, this, changeQuickRedirect, false, "2ea6292bf06cca50020e0e7c0c00544b", new Class[]{Integer.TYPE, ChooseListAdapter.ChooseItem.class}, Void.TYPE);
                    return;
                }
                if (info == null || info.value == null) {
                    return;
                }

                // Stores the chosen delivery kind, asks the presenter to refresh delivery data,
                // then redraws the whole section from the model.
                getViewModel().setDeliveryKind(info.value);
                getPresenter().refreshDelivery();
                refreshView(AddressBlock3.this);
            }
        };
        this.context = context;
    }

    /**
     * Builds the static join point once per class load; its signature describes a call to
     * Context.getSystemService with one String argument that returns Object.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AddressView.java", AddressBlock3.class);
        getSystemServiceJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "getSystemService", "android.content.Context", "java.lang.String", "arg0", "", "java.lang.Object"), 578);
    }

    @Override
    public final AddressBlock2 getViewModel() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "427fb5bd8f19eccb7a812e531b0d457d", 4611686018427387904L, new Class[0], AddressBlock2.class)) {
            return (AddressBlock2) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "427fb5bd8f19eccb7a812e531b0d457d", new Class[0], AddressBlock2.class);
        }

        if (blockState == null) {
            blockState = new AddressBlock2();
        }
        return blockState;
    }

    @Override
    public final AddressBlock getPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "045dc804927ea82dfd999d91871b2c72", 4611686018427387904L, new Class[0], AddressBlock.class)) {
            return (AddressBlock) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "045dc804927ea82dfd999d91871b2c72", new Class[0], AddressBlock.class);
        }

        return (AddressBlock) super.getPresenter();
    }

    /**
     * Static entry to the private updateView, used by the dialog listeners to redraw every section
     * after they change the model.
     */
    public static void refreshView(AddressBlock3 addressBlock3) {
        addressBlock3.updateView();
    }

    /**
     * Dismisses a voucher dialog that is still showing, then opens a new one titled 凭证类型 with
     * selected and the built rows, and keeps it for the next dismissal. buildVoucherItems skips
     * null vouchers, so if selected counts positions in voucherList, rows after a null entry shift
     * by one.
     */
    public static void showVoucherDialog(AddressBlock3 block, Context context, int selected, List<Voucher> voucherList) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(selected), voucherList}, block, quickRedirect, false, "0ca4d1d28ca134d2e48c40cf8ee47646", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(selected), voucherList}, block, quickRedirect, false, "0ca4d1d28ca134d2e48c40cf8ee47646", new Class[]{Context.class, Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        block.hideVoucherDialog();
        block.voucherDialog = ChooseListDialog.show(context, "凭证类型", selected, block.buildVoucherItems(voucherList), block.voucherListener);
    }

    /**
     * These static accessors return the block's fields without any check; the view fields are null
     * until createView has run.
     */
    public static TextView getPersonalTipsText(AddressBlock3 block) {
        return block.personalTipsText;
    }

    /**
     * Same dismiss-then-show pattern as showVoucherDialog, titled 邮寄方式 and passing the
     * trip_flight_black1 colour to the dialog.
     */
    public static void showDeliveryDialog(AddressBlock3 block, Context context, int selected, List<DeliveryKindBean> list) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(selected), list}, block, quickRedirect, false, "77867d0425c3210707983d2993e7c8c4", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(selected), list}, block, quickRedirect, false, "77867d0425c3210707983d2993e7c8c4", new Class[]{Context.class, Integer.TYPE, List.class}, Void.TYPE);
            return;
        }

        block.hideDeliveryDialog();
        block.deliveryDialog = ChooseListDialog.showWithColor(context, "邮寄方式",
                block.context.getResources().getColor(R.color.trip_flight_black1),
                selected, block.buildDeliveryItems(list), block.deliveryListener);
    }

    public static View getCompanyPanel(AddressBlock3 block) {
        return block.companyPanel;
    }

    public static MtEditTextWithClearButton getCompanyEditText(AddressBlock3 block) {
        return block.companyEditText;
    }

    public static MtEditTextWithClearButton getTaxNumberEditText(AddressBlock3 block) {
        return block.taxNumberEditText;
    }

    public static CheckBox getReimbursementCheckBox(AddressBlock3 block) {
        return block.reimbursementCheckBox;
    }

    public static TextView getAddressContact(AddressBlock3 block) {
        return block.addressContact;
    }

    public static TextView getAddressEditText(AddressBlock3 block) {
        return block.addressDetail;
    }

    public static MtEditTextWithClearButton getEmailEditText(AddressBlock3 block) {
        return block.emailEditText;
    }

    public static Context getContext(AddressBlock3 block) {
        return block.context;
    }

    /**
     * Both report whether a field is currently required (see isInvoiceValid and isEmailValid), not
     * whether its text passes a check.
     */
    public static boolean isInvoiceValidOf(AddressBlock3 block) {
        return block.isInvoiceValid();
    }

    public static boolean isEmailValidOf(AddressBlock3 block) {
        return block.isEmailValid();
    }

    /**
     * Opens the mailing date picker. The allowed window runs from 3 days after the model's data
     * date, moved to 3 days after today when that start lies in the past, up to 28 days after the
     * data date. The result returns to the hosting Activity with request code 222, so that
     * Activity has to handle it.
     */
    public static void openDeliveryCalendar(AddressBlock3 addressBlock3) {
        if (PatchProxy.isSupport(new Object[0], addressBlock3, quickRedirect, false, "de501e4e7c15f6e1efa41a676d1fab4a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], addressBlock3, quickRedirect, false, "de501e4e7c15f6e1efa41a676d1fab4a", new Class[0], Void.TYPE);
            return;
        }

        // The long cast on the first factor keeps the product in long: 24*60*60*1000*3 =
        // 259,200,000 ms, and the 28-day value below, 2,419,200,000, would overflow an int.
        long addTime = (long) (24) * 60 * 60 * 1000 * 3;//+3天
        long startDate = addTime + addressBlock3.getViewModel().getData().date;
        // Example: a data date 10 days ago gives a start 7 days ago, which is before today, so the
        // start becomes today plus 3 days; the end still comes from the data date, 18 days from
        // now.
        if(startDate < TimeUtils.getToday().getTimeInMillis()) {
            startDate = addTime + TimeUtils.getToday().getTimeInMillis();
        }
        addTime = (long) (24) * 60 * 60 * 1000 * 28;//+28天
        long endDate = addTime + addressBlock3.getViewModel().getData().date;
        // The picker opens on the model's selected date and allows only the single range built
        // from start and end.
        long selectedDate = addressBlock3.getViewModel().getSelectedDate();
        CalendarBaseBusiness calendarBusiness = new CalendarBaseBusiness(selectedDate, 26, 0);
        calendarBusiness.startDate = startDate;
        calendarBusiness.configure(true, true, "邮寄", 0L);
        List<CalendarBaseBusiness.CalendarRange> rangeList = new ArrayList<>();
        rangeList.add (new CalendarBaseBusiness.CalendarRange(startDate, endDate));
        calendarBusiness.ranges = rangeList;
        ((Activity)addressBlock3.context).startActivityForResult(PlaneCalendarActivity.buildConfigIntent(calendarBusiness, addressBlock3.getViewModel().getCalendarTips()),222);
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{bundle, container}, this, quickRedirect, false, "ed55e6fb6729ab2429291834886108f0", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, container}, this, quickRedirect, false, "ed55e6fb6729ab2429291834886108f0", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }

        rootView = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.trip_flight_layout_submit_address_block, container, false);

        // 报销开关
        rootView.findViewById(R.id.reimbursement_checkbox_layout).setOnClickListener(this);
        reimbursementCheckBox = (CheckBox) rootView.findViewById(R.id.reimbursement_checkbox);
        reimbursementContent = rootView.findViewById(R.id.reimbursement_content_root);
        reimbursementContent.setVisibility(View.GONE);
        initVoucher();
        initInvoiceTitle();
        initDelivery();
        initDeliverAddress();
        initEmail();
        return rootView;
    }

    /**
     * 初始化凭证类型
     */
    private void initVoucher() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "21e15b79fbb6199f4762360d7ba3f64e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "21e15b79fbb6199f4762360d7ba3f64e", new Class[0], Void.TYPE);
            return;
        }

        voucherTypeLayout = rootView.findViewById(R.id.voucher_type_layout);

        voucherTypeTitleWrapper = rootView.findViewById(R.id.voucher_type_title_wrapper);
        voucherTypeTitle = (TextView) rootView.findViewById(R.id.voucher_type_title_textView);
        voucherTypeRightTitle = (TextView) rootView.findViewById(R.id.voucher_type_title_right_textView);
        voucherTypeTitleSpace = (Space) rootView.findViewById(R.id.voucher_type_titile_desc_space);
        voucherTypeDesc = (TextView) rootView.findViewById(R.id.voucher_type_desc_textView);
        voucherTypeArrow = (ImageView) rootView.findViewById(R.id.voucher_type_right_arrow);
        // This tap goes straight to the presenter and so skips the model guard in onClick; it
        // works even before express info is loaded.
        voucherTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().showVoucherDialog();

            }
        });
    }

    /**
     * 发票抬头
     */
    private void initInvoiceTitle() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "2b14b69e734aad89514663b84fb1ba42", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "2b14b69e734aad89514663b84fb1ba42", new Class[0], Void.TYPE);
            return;
        }

        invoiceTitleLayout = rootView.findViewById(R.id.invoice_title_layout);
        invoiceTitleRadioGroup = (RadioGroup) rootView.findViewById(R.id.invoice_title_radioGroup);
        companyRadio = (RadioButton) rootView.findViewById(R.id.invoice_title_company_radioButton);
        personalRadio = (RadioButton) rootView.findViewById(R.id.invoice_title_personal_radioButton);
        personalTipsText = (TextView) rootView.findViewById(R.id.invoice_personal_tips_textView);
        companyPanel = rootView.findViewById(R.id.invoice_title_company_panel);
        companyVerifyLayout = (VerifyLayout) rootView.findViewById(R.id.invoice_title_company_verifyLayout);
        companyEditText = (MtEditTextWithClearButton) rootView.findViewById(R.id.invoice_title_company_editText);
        taxNumberVerifyLayout = (VerifyLayout) rootView.findViewById(R.id.invoice_title_tax_number_verifyLayout);
        taxNumberEditText = (MtEditTextWithClearButton) rootView.findViewById(R.id.invoice_title_tax_number_editText);
        taxNumberEditText.setTransformationMethod(new InputTransformationMethod(true));

        // Both invoice fields register this block through setMtOnFocusListener, while the email
        // field uses the standard focus listener; onFocusChange tells the fields apart by view id.
        companyEditText.setMtOnFocusListener(this);
        taxNumberEditText.setMtOnFocusListener(this);
        // Writes the title type into the model, 2 for company and 1 for personal, and shows either
        // the company panel or the personal tip. It also fires when updateView checks a radio in
        // code, and then writes back the type it has just read.
        invoiceTitleRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.invoice_title_company_radioButton) {
                    getViewModel().reimbursement.setType("2");
                    companyPanel.setVisibility(View.VISIBLE);
                    personalTipsText.setVisibility(View.GONE);
                } else if (checkedId == R.id.invoice_title_personal_radioButton) {
                    getViewModel().reimbursement.setType("1");
                    personalTipsText.setVisibility(View.VISIBLE);
                    companyPanel.setVisibility(View.GONE);
                }
            }
        });
        //注册公司名字验证器。
        VerifyManager.getInstance().register(companyVerifyLayout, new CompanyNameValidator(this), new InvoiceTitleCallback(this));
        //注册税务登记号校验。
        VerifyManager.getInstance().register(taxNumberVerifyLayout, new TaxNumberValidator(this), new TaxNumberCallback(this));
    }

    /**
     * 配送方式
     */
    private void initDelivery() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a69328b8019cdd922ac5e23cac59bd17", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a69328b8019cdd922ac5e23cac59bd17", new Class[0], Void.TYPE);
            return;
        }

        // findView only casts findViewById's result, so any of these fields is null if the layout
        // lacks its id.
        deliveryTypeLayout = findView(rootView, R.id.delivery_type_layout);
        deliveryTypePanel = findView(rootView, R.id.delivery_type_panel);
        deliveryTypeTitle = (TextView) findView(rootView, R.id.delivery_type_title_textView);
        deliveryTypeDesc = (TextView) findView(rootView, R.id.delivery_type_desc_textView);
        deliveryDatePanel = findView(rootView, R.id.delivery_date_panel);
        deliveryDateText = (TextView) findView(rootView, R.id.delivery_date_textView);
        deliveryTypeArrow = (ImageView) findView(rootView, R.id.deliver_type_right_arrow);

        // The type panel opens the presenter's choice dialog and the date panel opens the mailing
        // calendar; like the voucher row, both skip the guard in onClick.
        deliveryTypePanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().showDeliveryDialog();
            }
        });
        deliveryDatePanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDeliveryCalendar(AddressBlock3.this);
            }
        });
    }

    /**
     * Turns vouchers into dialog rows of title, subtitle, description and the voucher itself. It
     * returns null when CollectionUtils2 reports the list empty and skips null entries, so row
     * positions shift after each null.
     */
    private List<ChooseListAdapter.ChooseItem<Voucher>> buildVoucherItems(List<Voucher> vouchers) {

        if (PatchProxy.isSupport(new Object[]{vouchers}, this, quickRedirect, false, "fc818837670a3cc5f89155a0131719e7", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List<ChooseListAdapter.ChooseItem<Voucher>>) PatchProxy.accessDispatch(new Object[]{vouchers}, this, quickRedirect, false, "fc818837670a3cc5f89155a0131719e7", new Class[]{List.class}, List.class);
        }

        if (CollectionUtils2.isEmpty(vouchers)) {
            return null;
        }

        List<ChooseListAdapter.ChooseItem<Voucher>> items = new ArrayList<>();
        for (int i = 0; i < vouchers.size(); i++) {
            Voucher voucher = vouchers.get(i);
            if (voucher != null) {
                String subTitle = voucher.getSubTitle();
                if (!TextUtils.isEmpty(subTitle)) {
                    // A non-empty subtitle that has neither a full-width nor an ASCII opening
                    // parenthesis is wrapped in full-width ones: "abc" becomes "（abc）", while
                    // "(abc)" or "x（y" stays as it is.
                    if (!(subTitle.contains("（") || subTitle.contains("("))) {
                        subTitle = "（" + subTitle + "）";
                    }
                }
                items.add(new ChooseListAdapter.ChooseItem<Voucher>(voucher.getTitle(), subTitle, voucher.getDesc(), voucher));
            }
        }
        return items;
    }

    /**
     * Builds one-line rows for delivery kinds, with the price appended to the title only when it
     * is not 0; the subtitle and description slots stay empty. Null entries are skipped and an
     * empty list yields null.
     */
    private List<ChooseListAdapter.ChooseItem<DeliveryKindBean>> buildDeliveryItems(List<DeliveryKindBean> kindBeans) {
        if (PatchProxy.isSupport(new Object[]{kindBeans}, this, quickRedirect, false, "9019ddb2c059db2195b9abe945304768", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List<ChooseListAdapter.ChooseItem<DeliveryKindBean>>) PatchProxy.accessDispatch(new Object[]{kindBeans}, this, quickRedirect, false, "9019ddb2c059db2195b9abe945304768", new Class[]{List.class}, List.class);
        }

        if (CollectionUtils2.isEmpty(kindBeans)) {
            return null;
        }

        List<ChooseListAdapter.ChooseItem<DeliveryKindBean>> items = new ArrayList<>();
        for (int i = 0; i < kindBeans.size(); i++) {
            DeliveryKindBean voucher = kindBeans.get(i);
            if (voucher != null) {
                String price = this.context.getResources().getString(R.string.trip_flight_rmb_symbol);
                String subTitle = "";
                int priceNum = voucher.getPrice();
                // Example with title T, price 12 and symbol S: the row reads "T    S12", two
                // spaces from here plus two from the join below; with price 0 it reads "T  ".
                if (priceNum != 0) {
                    subTitle = "  " + price + voucher.getPrice();
                }
                items.add(new ChooseListAdapter.ChooseItem<DeliveryKindBean>(voucher.getTitle() + "  " + subTitle, "", "", voucher));
            }
        }
        return items;
    }

    //邮箱
    private void initEmail() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "2a4ffcbe75389ae623ef9f1943106872", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "2a4ffcbe75389ae623ef9f1943106872", new Class[0], Void.TYPE);
            return;
        }

        emailLayout = findView(rootView, R.id.email_layout);
        emailVerifyLayout = (VerifyLayout) findView(rootView, R.id.email_verifyLayout);
        emailEditText = (MtEditTextWithClearButton) findView(rootView, R.id.email_editText);
        emailEditText.setOnFocusChangeListener(this);
        // The email check is registered with a callback, like the invoice fields; it re-runs from
        // onFocusChange only while a special voucher is chosen and the switch is on.
        VerifyManager.getInstance().register(emailVerifyLayout, new EmailValidator(this), new EmailCallback(this));
    }

    //交付地址
    private void initDeliverAddress() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "b56ab39e9251bb1d84bd325795d859e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "b56ab39e9251bb1d84bd325795d859e0", new Class[0], Void.TYPE);
            return;
        }

        addressLayout = findView(rootView, R.id.address_layout);
        // Address row taps go through onClick, which may ask for confirmation before opening the
        // selector. Only a validator is registered for the address; updateView hides its error
        // once address text is shown.
        addressLayout.setOnClickListener(this);
        addressVerifyLayout = (VerifyLayout) findView(rootView, R.id.address_verifyLayout);
        addressContact = (TextView) findView(rootView, R.id.address_contact);
        addressDetail = (TextView) findView(rootView, R.id.address_detail);
        VerifyManager.getInstance().registerValidator(addressVerifyLayout, new AddressValidator(this));
    }

    /**
     * Generic lookup that casts findViewById's result to the caller's type; the cast is unchecked,
     * so a wrong type fails at the assignment and an unknown id gives null.
     */
    private <T extends View> T findView(View view, @IdRes int id) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(id)}, this, quickRedirect, false, "9307415b2abe4e956bae99c8dc4b433d", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, View.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{view, new Integer(id)}, this, quickRedirect, false, "9307415b2abe4e956bae99c8dc4b433d", new Class[]{View.class, Integer.TYPE}, View.class);
        }

        return (T) view.findViewById(id);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, container}, this, quickRedirect, false, "14af23792ed7f0a304c6caae0fa75a8a", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, container}, this, quickRedirect, false, "14af23792ed7f0a304c6caae0fa75a8a", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }

        super.onViewCreated(view, bundle, container);

        if (getViewModel().expressInfo == null || CollectionUtils2.isEmpty(getViewModel().expressInfo.getVouchers())) {
            return;
        }
        updateView();
    }

    /**
     * Redraws everything from the model. With the switch on it draws the voucher row, then the
     * invoice title, then either the email field for a special voucher or the delivery and address
     * rows; with it off it hides the content and, for mode A, the invoice title and keyboard.
     * Views are set only on the branches taken, so a view that a branch skips keeps what an
     * earlier call gave it.
     */
    private void updateView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c1afd338b91d0eabdb5a03f98894e0bd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c1afd338b91d0eabdb5a03f98894e0bd", new Class[0], Void.TYPE);
            return;
        }

        // 业务变量：是否需要报销
        reimbursementCheckBox.setChecked(getViewModel().enabled);

        // 报销开关打开时，显示 配送方式  / 电子邮箱/ 发票抬头
        if (getViewModel().enabled) {
            reimbursementContent.setVisibility(View.VISIBLE);

            //凭证
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "213658a53a730699d96a0fb32caf96c3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "213658a53a730699d96a0fb32caf96c3", new Class[0], Void.TYPE);
            } else {

                // Nothing in the voucher row changes when the model has no voucher.
                Voucher voucher = getViewModel().getVoucher();
                if (voucher != null) {
                    voucherTypeLayout.setVisibility(View.VISIBLE);
                    // The arrow shows only when the offer holds two or more vouchers, so there is
                    // another one to pick.
                    voucherTypeArrow.setVisibility(View.GONE);
                    // 看是否有剩余的其他凭证
                    if (getViewModel().expressInfo != null) {
                        List<Voucher> vouchers = getViewModel().expressInfo.getVouchers();
                        if (!CollectionUtils2.isEmpty(vouchers) && vouchers.size() > 1) {
                            voucherTypeArrow.setVisibility(View.VISIBLE);
                        }
                    }

                    // Two layouts: without the model flag the description shows the invoice
                    // certificate text and the title depends on the visible flag; with the flag,
                    // the title, right title and description follow the voucher's subtitle and
                    // include text.
                    if (!getViewModel().isViewModelFlagSet()) {
                        voucherTypeDesc.setVisibility(View.VISIBLE);
                        voucherTypeTitleSpace.setVisibility(View.VISIBLE);
                        voucherTypeDesc.setText(voucher.getInvoiceCertificateText());
                        // With visible set but an empty title, the title views keep whatever
                        // visibility they had before.
                        if (getViewModel().visible) {
                            if (!TextUtils.isEmpty(voucher.getTitle())) {
                                voucherTypeTitleWrapper.setVisibility(View.VISIBLE);
                                voucherTypeTitleSpace.setVisibility(View.VISIBLE);
                                voucherTypeTitle.setText(voucher.getTitle());
                            }
                        } else {
                            voucherTypeTitleWrapper.setVisibility(View.GONE);
                            voucherTypeTitleSpace.setVisibility(View.GONE);
                        }

                    } else {
                        //凭证标题
                        if (!TextUtils.isEmpty(voucher.getTitle())) {
                            voucherTypeTitleWrapper.setVisibility(View.VISIBLE);
                            voucherTypeTitleSpace.setVisibility(View.VISIBLE);
                            voucherTypeTitle.setText(voucher.getTitle());
                        }
                        //凭证描述信息
                        if (getViewModel().hasSpecialVoucher()) {
                            voucherTypeDesc.setVisibility(View.GONE);
                            voucherTypeTitleSpace.setVisibility(View.GONE);

                            voucherTypeRightTitle.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(voucher.getSubTitle())) {
                                voucherTypeRightTitle.setText(voucher.getSubTitle());
                            } else {
                                voucherTypeRightTitle.setVisibility(View.GONE);
                            }
                        } else {
                            voucherTypeRightTitle.setVisibility(View.GONE);
                            // Without a special voucher the description shows the include text;
                            // empty include text hides both the description and its spacer.
                            String desc = voucher.getInclude();
                            if (!TextUtils.isEmpty(desc)) {
                                voucherTypeDesc.setVisibility(View.VISIBLE);
                                voucherTypeTitleSpace.setVisibility(View.VISIBLE);
                                voucherTypeDesc.setText(desc);
                            } else {
                                voucherTypeDesc.setVisibility(View.GONE);
                                voucherTypeTitleSpace.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            //发票抬头，有A类才显示
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "55545ef9e4f73b34fb6b25cf45fab47d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "55545ef9e4f73b34fb6b25cf45fab47d", new Class[0], Void.TYPE);
            } else {
                // The layout is first made visible and then settled below: it stays visible only
                // when the model has reimbursement mode A.
                invoiceTitleLayout.setVisibility(View.VISIBLE);
                if (getViewModel().hasReimbursementModeA()) {
                    invoiceTitleLayout.setVisibility(View.VISIBLE);
                    // Checking a radio in code fires the group's listener, which toggles the
                    // company panel and the tip. A type other than "2" or "1" checks neither radio
                    // and shows the tip, leaving the company panel as it was.
                    if ("2".equals(getViewModel().reimbursement.getType())) {
                        companyRadio.setChecked(true);
                    } else if ("1".equals(getViewModel().reimbursement.getType())) {
                        personalRadio.setChecked(true);
                    } else {
                        // 如果获取不到个人，企业
                        personalTipsText.setVisibility(View.VISIBLE);
                    }


                    // Fields are filled from the model only while they are empty, so a refresh
                    // does not replace what the user has typed.
                    if (companyEditText.getText().toString().length() == 0) {
                        companyEditText.setText(getViewModel().reimbursement.getTitle());
                    }
                    if (taxNumberEditText.getText().toString().length() == 0) {
                        taxNumberEditText.setText(getViewModel().reimbursement.getTaxNumber());
                    }
                } else {
                    invoiceTitleLayout.setVisibility(View.GONE);
                }
            }

            // 特殊凭证显示邮箱，否则显示邮寄方式和地址
            if (getViewModel().hasSpecialVoucher()) {
                deliveryTypeLayout.setVisibility(View.GONE);

                // 地址栏隐藏
                addressLayout.setVisibility(View.GONE);

                // 打开邮箱
                emailLayout.setVisibility(View.VISIBLE);

                // 设置邮箱
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "35f7322c5ddedcd4ca1d835adc54a9c3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "35f7322c5ddedcd4ca1d835adc54a9c3", new Class[0], Void.TYPE);
                } else {
                    // The model's text field holds the email; an empty value leaves the field's
                    // current text alone.
                    String email = getViewModel().text;
                    if (!TextUtils.isEmpty(email)) {
                        emailEditText.setText(email);
                    }
                }


            } else {
                emailLayout.setVisibility(View.GONE);
                deliveryTypeLayout.setVisibility(View.VISIBLE);
                addressLayout.setVisibility(View.VISIBLE);

                //配送方式
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4029f047c551db4cee650272be0e66dc", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4029f047c551db4cee650272be0e66dc", new Class[0], Void.TYPE);
                } else {

                    // This branch is reached only after hasSpecialVoucher() returned false above,
                    // so unless that result changes, the model's selected flag alone decides
                    // whether delivery and address are hidden; the address part below repeats the
                    // same test.
                    if (getViewModel().hasSpecialVoucher() || getViewModel().selected) {
                        deliveryTypeLayout.setVisibility(View.GONE);
                        addressLayout.setVisibility(View.GONE);
                    } else {
                        deliveryTypeLayout.setVisibility(View.VISIBLE);
                        addressLayout.setVisibility(View.VISIBLE);
                        // The arrow shows only when two or more delivery kinds exist.
                        deliveryTypeArrow.setVisibility(View.GONE);
                        if (getViewModel().expressInfo != null) {
                            List<DeliveryKindBean> kinds = getViewModel().expressInfo.getDeliveryKinds();
                            if (!CollectionUtils2.isEmpty(kinds) && kinds.size() > 1) {
                                deliveryTypeArrow.setVisibility(View.VISIBLE);
                            }
                        }

                        // 当前配送方式
                        DeliveryKindBean kindBean = getViewModel().getDeliveryKind();
                        if (kindBean != null) {
                            String priceSymbol = this.context.getResources().getString(R.string.trip_flight_symbol_rmb);
                            // Kind type 1 shows a fixed price of 0 with the merge description and
                            // no date panel, so title T and symbol S read "T  S0". Any other type
                            // shows the model price, "T  S15" for 15, hides the description and
                            // shows the date panel.
                            if (kindBean.getType() == 1) {
                                deliveryDatePanel.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(kindBean.getTitle())) {
                                    deliveryTypeTitle.setText(kindBean.getTitle() + "  " + priceSymbol + "0");
                                }

                                // The merge description comes from the model; an empty one hides
                                // the description line.
                                String desc = getViewModel().getMergeDesc();
                                if (!TextUtils.isEmpty(desc)) {
                                    deliveryTypeDesc.setText(desc);
                                    deliveryTypeDesc.setVisibility(View.VISIBLE);
                                } else {
                                    deliveryTypeDesc.setVisibility(View.GONE);
                                }
                            } else {
                                if (!TextUtils.isEmpty(kindBean.getTitle())) {
                                    deliveryTypeTitle.setText(kindBean.getTitle() + "  " + priceSymbol + getViewModel().getPrice());
                                }
                                deliveryTypeDesc.setVisibility(View.GONE);

                                deliveryDatePanel.setVisibility(View.VISIBLE);
                                String dateText = getViewModel().getDateText();
                                if (!TextUtils.isEmpty(dateText)) {
                                    // An empty date text leaves the date panel visible with
                                    // whatever text it had.
                                    showDeliveryDate(dateText);
                                }
                            }
                        }
                    }
                }

                //交付地址
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "3e4a22d8d802f25640182d2e4eaab5f6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "3e4a22d8d802f25640182d2e4eaab5f6", new Class[0], Void.TYPE);
                } else {
                    if (getViewModel().hasSpecialVoucher() || getViewModel().selected) {
                        addressLayout.setVisibility(View.GONE);
                    } else {
                        addressLayout.setVisibility(View.VISIBLE);
                        // 有收货地址
                        if (getViewModel().getDeliveryAddress() != null && !TextUtils.isEmpty(getViewModel().getDeliveryAddress().getAddress())) {
                            addressDetail.setVisibility(View.VISIBLE);
                            String addressText;
                            // isFree() is tested first, so feeType is read only for free delivery;
                            // only when feeType is also "free" is the bare address text shown,
                            // otherwise FlightCommonUtils formats the whole address object.
                            if (getViewModel().isFree() && getViewModel().feeType.equals("free")) {
                                addressText = getViewModel().getDeliveryAddress().getAddress();
                            } else {
                                addressText = FlightCommonUtils.formatAddress(getViewModel().getDeliveryAddress());
                            }
                            addressDetail.setText(addressText);
                            addressContact.setText(getViewModel().getNamePhone()); //姓名+电话号码
                        } else { //设置收货人信息为空
                            addressContact.setText("");
                            addressDetail.setVisibility(View.GONE);
                        }
                        // 地址控件有值的情况下，校验清除
                        if (addressDetail != null && !TextUtils.isEmpty(addressDetail.getText())) {
                            addressVerifyLayout.hideError();
                        }
                    }
                }
            }
        } else {
            // 报销 开关关闭时候
            reimbursementContent.setVisibility(View.GONE);
            // Only for reimbursement mode "A" are the invoice title hidden and the keyboard
            // closed; any other mode, or no reimbursement object, just hides the content.
            if (getViewModel().reimbursement != null && "A".equals(getViewModel().reimbursement.getMode())) {
                invoiceTitleLayout.setVisibility(View.GONE);
                // 隐藏键盘
                Context context = companyEditText.getContext();
                // The service is fetched through the aspect advice with a join point whose target
                // is the company field's context and whose argument is INPUT_METHOD_SERVICE; that
                // name is neither connectivity nor wifi, so the advice falls through to the plain
                // lookup. The window token comes from the company field, so the keyboard closes
                // for that field's window.
                JoinPoint joinPoint = Factory.makeJP(getSystemServiceJoinPoint, this, context, Context.INPUT_METHOD_SERVICE);
                InputMethodManager imm = (InputMethodManager) getSystemServiceAdvice(this, context, Context.INPUT_METHOD_SERVICE, joinPoint, SystemServiceAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
                imm.hideSoftInputFromWindow(companyEditText.getWindowToken(), 0);
            }
        }
    }

    /**
     * Calls that skip the application-context path go to getSystemServiceOriginal with the given
     * context and name; any Throwable there is swallowed and null is returned. A Throwable on the
     * application-context path also yields null, and the aspect argument is not used in this body.
     */
    private static final /* synthetic */ Object getSystemServiceAdvice(AddressBlock3 addressBlock3, Context context, String str, JoinPoint joinPoint, SystemServiceAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object obj;
        // connectivity/wifi services are taken from the application context
        if (proceedingJoinPoint != null && !(proceedingJoinPoint.getTarget() instanceof Application)) {
            Object[] args = proceedingJoinPoint.getArgs();
            if (args != null && args.length > 0 && args[0] instanceof String) {
                String name = (String) args[0];
                if (TextUtils.equals(name, "connectivity") || TextUtils.equals(name, "wifi")) {
                    obj = null;
                    try {
                        Context target = (Context) proceedingJoinPoint.getTarget();
                        // With no application context the call falls through to the plain lookup
                        // below.
                        if (target != null && target.getApplicationContext() != null) {
                            return target.getApplicationContext().getSystemService(name);
                        }
                    } catch (Exception e) {
                        return obj;
                    }
                }
            }
        }
        obj = null;
        try {
            obj = getSystemServiceOriginal(addressBlock3, context, str, proceedingJoinPoint);
        } catch (Throwable e) {
        }
        return obj;
    }

    /**
     * Does the actual lookup on the given context; the join point is passed along but not used.
     */
    private static final /* synthetic */ Object getSystemServiceOriginal(AddressBlock3 addressBlock3, Context context, String str, JoinPoint joinPoint) {
        return context.getSystemService(str);
    }

    /**
     * Dismisses only a dialog that is showing; the reference is kept until the next show
     * overwrites it.
     */
    private void hideVoucherDialog() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "648d5d782d34078bff87d733d483b371", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "648d5d782d34078bff87d733d483b371", new Class[0], Void.TYPE);
            return;
        }

        if (voucherDialog != null && voucherDialog.isShowing()) {
            voucherDialog.dismiss();
        }
    }

    private void hideDeliveryDialog() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "19c46b1e36e65a8b581140a3630012e6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "19c46b1e36e65a8b581140a3630012e6", new Class[0], Void.TYPE);
            return;
        }

        if (deliveryDialog != null && deliveryDialog.isShowing()) {
            deliveryDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "a9d0d9c3074e84673de01e26e97fa1c9", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "a9d0d9c3074e84673de01e26e97fa1c9", new Class[]{View.class}, Void.TYPE);
            return;
        }

        if (getViewModel() == null || this.context == null || getViewModel().getData() == null || getViewModel().expressInfo == null || getViewModel().expressInfo.getVouchers() == null) {
            return;
        }
        if (v.getId() == R.id.address_layout) {
            // Free delivery of type 1 needs confirmation: the dialog shows the merge info's
            // address text, and only the 确定修改 button acts, since the other button gets no
            // listener. Without merge express info the tap does nothing; every other case opens
            // the address selector directly.
            if (getViewModel().isFree() && getViewModel().getDeliveryType() == 1) {
                if (getViewModel().expressInfo != null && getViewModel().expressInfo.getMergeExpressInfo() != null) {
                    DialogUtils.showDialog(
                            (Activity) this.context,
                            "",
                            getViewModel().expressInfo.getMergeExpressInfo().getChooseAddrDesc(),
                            0,
                            "确定修改",
                            "暂不修改",
                            new DialogInterface.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "ff439e01f967fc8eb9db360592cc7281", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "ff439e01f967fc8eb9db360592cc7281", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                        return;
                                    }
                                    // The delivery type is switched and refreshed before the
                                    // selector opens with the same model.
                                    getViewModel().selectTypeTwoDelivery(2);
                                    getPresenter().refreshDelivery();
                                    getPresenter().showAddressSelector(getViewModel());
                                }

                            },
                            null);
                }
            } else {
                getPresenter().showAddressSelector(getViewModel());
            }
        } else if (v.getId() == R.id.reimbursement_checkbox_layout && getViewModel() != null) {
            // The checkbox state is passed as it is; this block does not toggle it, and the next
            // updateView sets it from the model's enabled flag.
            getPresenter().presetReimburse(reimbursementCheckBox.isChecked());
        }
    }

    /**
     * Shows the mailing date line with the date in trip_flight_text_orange_color; updateView calls
     * it for delivery kinds other than type 1 when the date text is not empty.
     */
    public final void showDeliveryDate(String dateStr) {
        if (PatchProxy.isSupport(new Object[]{dateStr}, this, quickRedirect, false, "19e062dc0fb225e6af1f910078ee0a9f", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dateStr}, this, quickRedirect, false, "19e062dc0fb225e6af1f910078ee0a9f", new Class[]{String.class}, Void.TYPE);
            return;
        }

        String comment = "";

        int start, end;
        // When a delivery kind is set its content text is used, so the fixed fallback appears only
        // when no kind is set.
        if (getViewModel().getDeliveryKind() != null) {
            comment = getViewModel().getDeliveryKind().getContent();
        } else {
            comment = "预计" + dateStr + "寄出";
        }

        // The span covers the date in the shown text. For dateStr "12月05日" (6 chars) the fallback
        // text is "预计12月05日寄出", and characters 2..8 are coloured, which is exactly the date.
        // When the content carries a "{date}" placeholder, the span starts where the placeholder
        // stood, and the placeholder is replaced by the date. Otherwise the span covers the date
        // where it appears in the shown text, and no span is set when it does not appear.
        if (comment.contains("{date}")) {
            start = comment.indexOf("{date}");
            comment = comment.replace("{date}", dateStr);
        } else {
            start = comment.indexOf(dateStr);
        }
        end = start + dateStr.length();
        SpannableString spText = new SpannableString(comment);
        ForegroundColorSpan span = new ForegroundColorSpan(this.context.getResources().
                getColor(R.color.trip_flight_text_orange_color));
        if (start >= 0) {
            // With SPAN_INCLUSIVE_EXCLUSIVE, text later inserted at the start of the date takes
            // the colour and text inserted at its end does not.
            spText.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        deliveryDateText.setText(spText);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "e878f78ec93667f76863702c96ff4e4d", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "e878f78ec93667f76863702c96ff4e4d", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
            return;
        }

        if (R.id.invoice_title_company_editText == v.getId()) {
            if (hasFocus) {
                companyVerifyLayout.hideError();
            } else {
                if (isInvoiceValid()) {
                    VerifyManager.getInstance().checkLayoutWithFocus(companyVerifyLayout, true);
                }
            }
        } else if (R.id.invoice_title_tax_number_editText == v.getId()) {
            if (hasFocus) {
                taxNumberVerifyLayout.hideError();
            } else {
                if (isInvoiceValid()) {
                    VerifyManager.getInstance().checkLayoutWithFocus(taxNumberVerifyLayout, true);
                }
            }
        } else if (R.id.email_editText == v.getId()) {
            if (hasFocus) {
                emailVerifyLayout.hideError();

            } else {
                if (isEmailValid()) {
                    VerifyManager.getInstance().checkLayoutWithFocus(emailVerifyLayout, true);
                }
            }
        }
    }

    /**
     * True only when the model has reimbursement mode A and the company radio is checked, the one
     * case in which the company name and tax number are re-checked.
     */
    private boolean isInvoiceValid() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c91a6cd5838fba6e92f2d2ed29a8fd39", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c91a6cd5838fba6e92f2d2ed29a8fd39", new Class[0], Boolean.TYPE)).booleanValue();
        }

        boolean isValidate = false;
        if (getViewModel() != null && getViewModel().hasReimbursementModeA() && companyRadio.isChecked()) {
            isValidate = true;
        }
        return isValidate;
    }

    /**
     * True only when the switch is checked and the voucher is special, the case in which
     * updateView shows the email field.
     */
    private boolean isEmailValid() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4a2492f0fb4fe1358aa150f0b9dc4fed", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4a2492f0fb4fe1358aa150f0b9dc4fed", new Class[0], Boolean.TYPE)).booleanValue();
        }

        boolean isValidate = false;
        if (reimbursementCheckBox.isChecked() && getViewModel().hasSpecialVoucher()) {
            isValidate = true;
        }
        return isValidate;
    }

}
