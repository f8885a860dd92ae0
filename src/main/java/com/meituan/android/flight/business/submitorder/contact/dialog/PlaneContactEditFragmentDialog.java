/*
 * A full-screen dialog fragment that lets the user edit a flight contact's name and phone number,
 * or delete the contact. The contact comes in as JSON in the arguments, is decoded in onCreate and
 * prefilled in onViewCreated, with the phone number split into groups. Focus changes and the done
 * button call validateInput, which writes the edited fields back into contactInfo and shows errors
 * under each field. When validation passes on submit, the contact is posted as JSON along with the
 * label of the current operation. The results are handled by separate callback classes, which read
 * and change this dialog's listener, operation and contact through the static accessors at the
 * end.
 */
package com.meituan.android.flight.business.submitorder.contact.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.meituan.android.flight.R;
import com.meituan.android.flight.base.fragment.FlightBaseDialogFragment;
import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.flight.views.MtEditTextWithClearButton;
import com.meituan.android.flight.views.VerifyLayout;
import com.meituan.android.flight.views.textwatcher.PhoneNumberTextWatcher;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.TextGroupUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 机票编辑填写联系人 dailog　fragment
 */
public class PlaneContactEditFragmentDialog extends FlightBaseDialogFragment implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * 功能描述：用于手机号码分隔输入
     */
    private static final int[] phoneGroupSizes = new int[]{3, 4};
    /**
     * 操作监听
     */
    ContactEditListener listener3;
    /**
     * Assigned by showLoadingDialog and closed by hideLoadingDialog; it stays null until the first
     * submit.
     */
    protected ProgressDialog progressDialog;
    /**
     * 输入框
     */
    private MtEditTextWithClearButton nameEdit, phoneEdit;
    /**
     * 验证提示
     */
    private VerifyLayout nameLayout, phoneLayout;
    /**
     * 本地联系人
     */
    ContactInfo contactInfo;
    /**
     * 联系人操作
     */
    ContactEditListener.EditAction operation = ContactEditListener.EditAction.MODIFY;
    /**
     * 延时
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The contact is passed as a Gson JSON string under "contact". With a null contact no
     * arguments are set, so onCreate leaves contactInfo null and validateInput later creates an
     * empty one.
     */
    public static PlaneContactEditFragmentDialog newInstance(ContactInfo contactInfo) {
        final PlaneContactEditFragmentDialog fragment = new PlaneContactEditFragmentDialog();
        if (contactInfo != null) {
            final Bundle args = new Bundle();
            args.putString("contact", new Gson().toJson(contactInfo));
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The listener is looked up in the parent fragment, then the target fragment, then the
        // host activity, and the first one that implements ContactEditListener is used; if none
        // does, attaching throws IllegalStateException.
        if (getParentFragment() instanceof ContactEditListener) {
            listener3 = (ContactEditListener) getParentFragment();
        } else if (getTargetFragment() instanceof ContactEditListener) {
            listener3 = (ContactEditListener) getTargetFragment();
        } else if (activity instanceof ContactEditListener) {
            listener3 = (ContactEditListener) activity;
        } else {
            throw new IllegalStateException("TargetFragment must implement OnFilterSelectedListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared when detached, so a callback that reads it through getContactListener after that
        // gets null.
        this.listener3 = null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window is made full screen with the push-bottom animation before the dialog is
        // returned.
        configureWindow(dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before onCreateDialog builds the dialog, for the style to take
        // effect.
        setStyle(STYLE_NO_TITLE, R.style.Trip_Flight_No_Actionbar);
        if (getArguments() != null) {
            // Decoding the JSON from newInstance gives a fresh ContactInfo, so edits made here
            // change this copy and not the caller's object.
            contactInfo = new Gson().fromJson(getArguments().getString("contact"), ContactInfo.class);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.trip_flight_edit_contact_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nameEdit = (MtEditTextWithClearButton) view.findViewById(R.id.tv_edit_contact_name);
        phoneEdit = (MtEditTextWithClearButton) view.findViewById(R.id.tv_edit_contact_telnum);
        nameLayout = (VerifyLayout) view.findViewById(R.id.vl_editcontact_name);
        phoneLayout = (VerifyLayout) view.findViewById(R.id.vl_editcontact_telnum);
        nameEdit.setMtOnFocusListener(this);
        phoneEdit.setMtOnFocusListener(this);
        view.findViewById(R.id.btn_edit_contact_done).setOnClickListener(this);
        view.findViewById(R.id.tv_edit_contact_back).setOnClickListener(this);
        // The watcher is added before the prefilled text is set, so it also sees the initial
        // number.
        phoneEdit.addTextChangedListener(new PhoneNumberTextWatcher(phoneEdit));
        final ContactInfo localContactInfo = this.contactInfo;
        if (nameEdit != null && localContactInfo != null) {
            nameEdit.setText(localContactInfo.getName());
        }
        if (phoneEdit != null && localContactInfo != null) {
            // The stored number is shown split into groups from phoneGroupSizes, separated by
            // spaces; validateInput removes those spaces again before storing the number.
            phoneEdit.setText(TextGroupUtils.insertSeparators(localContactInfo.getPhoneNum(), phoneGroupSizes, " "));
        }
        // The name field gets focus first. The keyboard is shown 100 ms later from a posted
        // runnable, which checks getActivity() because the fragment may have been detached by
        // then.
        nameEdit.requestFocus();
        // 延时100MS
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = getActivity() == null ? null : (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(nameEdit, 0);
                }
            }
        }, 100);
        view.findViewById(R.id.delete_contact).setOnClickListener(this);
    }

    /**
     * 窗口布局
     */
    @Override
    public final void configureWindow(final Dialog dialog) {
        final Window w = dialog.getWindow();
        w.setWindowAnimations(R.style.trip_flight_transition_push_bottom);
        final WindowManager.LayoutParams lp = w.getAttributes();
        // MATCH_PARENT in both directions together with FILL gravity makes the dialog cover the
        // whole screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.FILL;
        // 全屏高度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        w.setAttributes(lp);
    }

    @Override
    public void onClick(final View v) {
        // The keyboard is hidden on every click, using the name field's window token, before the
        // clicked view is handled.
        final InputMethodManager imm = getActivity() == null ? null : (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
        }
        if (v.getId() == R.id.btn_edit_contact_done) {
            // A request can't be built without an activity, so the dialog just closes.
            if (getActivity() == null) {
                dismissAllowingStateLoss();
            } else {
                // Mode 0 with forSubmit checks both fields and also copies them into contactInfo,
                // so the JSON sent below carries the normalized name and the phone number with
                // spaces removed.
                if (validateInput(0, true)) {
                    showLoadingDialog(R.string.trip_flight_submit_passenger_loading);
                    final Map<String, String> queryMap = new HashMap<>();
                    //设备唯一识别码
                    queryMap.put("deviceid", com.meituan.hotel.android.compat.config.AppConfig.getInstance().getDeviceId());
                    // The token is added to the query only when it is non-empty.
                    String token = getLoginToken();
                    if (!TextUtils.isEmpty(token)) {
                        queryMap.put("mttoken", token);
                    }
                    // The label is "edit", "add" or "delete". The operation is MODIFY unless a
                    // callback has changed it through setOperationType.
                    queryMap.put("type", operation.label);
                    // The request runs on the io scheduler and delivers its result on the main
                    // thread. The $2 instance is passed as the result handler and the $3 instance
                    // as the error handler.
                    FlightRetrofit.getInstance(getActivity())
                            .editContactInfo(queryMap, new Gson().toJson(contactInfo))
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(avoidStateLoss())
                            .subscribe(new PlaneContactEditFragmentDialog$2(this), new PlaneContactEditFragmentDialog$3(this));
                }
            }
        } else if (v.getId() == R.id.tv_edit_contact_back) {
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.delete_contact) {
            // Delete only opens a confirmation dialog from here; the $5 and $4 instances are the
            // handlers passed for its two buttons.
            DialogUtils.showConfirmDialog(getActivity(), "", getString(R.string.trip_flight_delete_content_confirm_text), 0
                    , getString(R.string.trip_flight_delete), getString(R.string.trip_flight_cancel),
                    new PlaneContactEditFragmentDialog$5(this), new PlaneContactEditFragmentDialog$4(this));
        }
    }

    /**
     * Each call replaces progressDialog with a new indeterminate dialog, which the back key can
     * cancel but a touch outside can't.
     */
    protected final void showLoadingDialog(final int message) {
        progressDialog = ProgressDialog.show(getActivity(),
                "", getString(message));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    protected final void hideLoadingDialog() {
        // The dialog is dismissed only while it is showing and the fragment is still added; an
        // IllegalArgumentException from dismiss is ignored.
        if (progressDialog != null && progressDialog.isShowing() && isAdded()) {
            try {
                progressDialog.dismiss();
            } catch (final IllegalArgumentException e) {
                // 忽略IllegalArgumentException
            }
        }
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        // When a field gains focus, its error is cleared. When it loses focus, only that field is
        // validated (mode 1 for the name, 2 for the phone), without the submit behaviour.
        if (v.getId() == R.id.tv_edit_contact_name) {
            if (hasFocus) {
                nameLayout.hideError();
            } else {
                validateInput(1, false);
            }
        } else if (v.getId() == R.id.tv_edit_contact_telnum) {
            if (hasFocus) {
                phoneLayout.hideError();
            } else {
                validateInput(2, false);
            }
        }
    }

    /**
     * @param mode      0 校验全部，1 只校验姓名，2 只校验电话
     * @param forSubmit 是否是提交
     * @return true 校验通过
     */
    private boolean validateInput(final int mode, final boolean forSubmit) {
        //输入合法
        boolean result = true;
        //名字校验失败
        boolean showResultForName = false;
        // Creating contactInfo here when it is missing means that after any call it is non-null
        // and holds the current field values, even if validation fails.
        if (contactInfo == null) {
            contactInfo = new ContactInfo();
        }
        //检验前填充编辑的名字
        if (nameEdit != null && !TextUtils.isEmpty(nameEdit.getText())) {
            // The name stored on the contact is the normalized text, not the raw input.
            String validStr = PassengerValidator.normalizeName(nameEdit.getText().toString());
            contactInfo.setName(validStr);
        } else {
            contactInfo.setName("");
        }
        //检验前填充编辑的电话
        if (phoneEdit != null && !TextUtils.isEmpty(phoneEdit.getText())) {
            //去除输入中的空格
            contactInfo.setPhoneNum(phoneEdit.getText().toString().replace(" ", ""));
        } else {
            contactInfo.setPhoneNum("");
        }
        //输入名字
        final boolean inputTypeMeetEveryTime = (mode == 0 || mode == 1) && !TextUtils.isEmpty(nameEdit.getText());
        //输入类型符合，或者强制提交才做名字判断
        if (inputTypeMeetEveryTime || forSubmit) {
            // The raw text is validated, not the normalized name. A non-empty return from the
            // validator is the error message, and an empty one means the name is valid.
            ContactInfo tmp = new ContactInfo();
            tmp.setName(nameEdit.getText().toString());
            //对名字进行校验
            final String name = PassengerValidator.validateContactName(getActivity(), tmp);
            //校验失败
            if (!TextUtils.isEmpty(name)) {
                //如果是强制提交，则标示第一个有问题的输入，这里是姓名，请求焦点
                if (forSubmit) {
                    nameEdit.requestFocus();
                    result = false;
                } else {
                    result = false;
                }
                //使用格式化后的名字填充到名字框，同时将光标移动到末尾
                nameEdit.setText(contactInfo.getName());
                // On failure, the field is rewritten with the normalized name and the cursor is
                // moved to its end.
                nameEdit.setSelection(contactInfo.getName().length());
                //显示错误信息
                nameLayout.showError(name);
                // This records the name error so that a phone error below does not take focus away
                // from the name field.
                showResultForName = true;
            } else {
                //合法的情况下清空名字提示
                nameLayout.hideError();
            }
        }
        //输入电话
        final boolean inputPhoneMeetEveryTime = (mode == 0 || mode == 2) && !TextUtils.isEmpty(contactInfo.getPhoneNum());
        //输入类型符合，或者强制提交才做电话号码判断
        if (inputPhoneMeetEveryTime || forSubmit) {
            // Example: leaving the name field (mode 1, not submitting) skips this check entirely,
            // while submitting (mode 0) checks the phone even when it is empty.
            final String phone = PassengerValidator.validateMobile(getActivity(), contactInfo.getPhoneNum(), false);
            //校验失败
            if (!TextUtils.isEmpty(phone)) {
                //只有名字没问题且强制提交的时候才请求焦点
                if (forSubmit && !showResultForName) {
                    // The phone field gets focus only on submit when the name passed, and the
                    // cursor is placed after the last character.
                    phoneEdit.requestFocus();
                    phoneEdit.setSelection(phoneEdit.getText().toString().length());
                }
                result = false;
                //显示电话校验结果
                phoneLayout.showError(phone);
            } else {
                phoneLayout.hideError();
            }
        }
        // The result is false if any checked field failed. On submit both fields are checked, so
        // both errors can be shown at the same time.
        return result;
    }

    public interface ContactEditListener {
        void onEditAction(EditAction operation, ContactInfo contactInfo);

        enum EditAction {
            /**
             * The label of the current action is sent as the "type" query value on submit.
             */
            MODIFY("edit"), ADD("add"), DELETE("delete");
            String label;

            /**
             * Construct the enum.
             *
             * @param label text to assign.
             */
            EditAction(final String label) {
                this.label = label;
            }

        }
    }

    final String getLoginToken() {
        // The token comes from ErrorMessageUtils for the current activity and is sent as "mttoken"
        // only when non-empty.
        return com.meituan.android.flight.common.utils.ErrorMessageUtils.getToken(getActivity());
    }

    // The request callbacks (PlaneContactEditFragmentDialog$N) reach the dialog through these.
    static ContactEditListener getContactListener(PlaneContactEditFragmentDialog d) { return d.listener3; }
    static ContactEditListener.EditAction getContactType(PlaneContactEditFragmentDialog d) { return d.operation; }
    /**
     * Changing the operation here changes the "type" label sent by the next submit.
     */
    static void setOperationType(PlaneContactEditFragmentDialog d, ContactEditListener.EditAction action) { d.operation = action; }
    static ContactInfo getContact(PlaneContactEditFragmentDialog d) { return d.contactInfo; }
    static Handler getHandler(PlaneContactEditFragmentDialog d) { return d.handler; }
    static String getToken(PlaneContactEditFragmentDialog d) { return d.getLoginToken(); }
}
