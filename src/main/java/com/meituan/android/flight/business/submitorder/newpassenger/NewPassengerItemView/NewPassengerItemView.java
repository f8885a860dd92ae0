/*
 * Builds and drives one "new passenger" form row: it inflates the layout, finds the name, surname,
 * given-name, credential, birthday and sex fields, and attaches text watchers, focus and click
 * handlers and validators to them. A lazily created NewPassengerItemPresenter holds the bound
 * PassengerForm, and its RipperModel carries "NEW_PASSENGER_CHANGED" events back to this view,
 * which forwards them to the registered NewPassengerChangedListener. The view stays hidden until
 * bind() copies a form into the fields and shows it. The chosen credential type decides which name
 * layout, birthday and sex rows are visible, and the two switcher buttons move the form between a
 * single name and a surname plus given name. Validation runs through the shared VerifyManager, so
 * the layouts registered in initView must be released with unregisterVerifiers() when the row is
 * removed.
 */
package com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.passenger.viewmodel.PassengerForm;
import com.meituan.android.flight.business.submitorder.passenger.viewmodel.PassengerNetData;
import com.meituan.android.flight.common.FlightCommonUtils;
import com.meituan.android.flight.common.utils.InputTransformationMethod;
import com.meituan.android.flight.common.utils.verify.VerifyManager;
import com.meituan.android.flight.model.bean.VerifyRule;
import com.meituan.android.flight.model.bean.military.MilitaryCardPictureInfo;
import com.meituan.android.flight.business.submitorder.dialog.FlightDatePickerDialog;
import com.meituan.android.flight.views.MtEditTextWithClearButton;
import com.meituan.android.flight.views.VerifyLayout;
import com.meituan.android.flight.views.FlightPassengerSwitcherView;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.flight.business.dialog.FlightNoTitleDialogFragment;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.hotel.android.hplus.iceberg.Iceberg;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Calendar;

import rx.functions.Action1;

/**
 * Serves as its own click, focus-change and dialog-dismiss listener, so onClick, onFocusChange and
 * onDismiss each branch on the view id, or on nothing, to decide what to do.
 */
public class NewPassengerItemView extends LinearLayout implements DialogInterface.OnDismissListener, View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Static hook read by the PatchProxy guards of this class's methods: when PatchProxy.isSupport
     * reports support for a method, the call goes through PatchProxy.accessDispatch and the body
     * after the guard is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView deleteButton;
    public MtEditTextWithClearButton nameEdit;
    private TextView credentialsView;
    private VerifyRule verifyRule;
    private NewPassengerItemPresenter viewModel;
    private MtEditTextWithClearButton credentialsEdit;
    private MtEditTextWithClearButton surnameEdit;
    private MtEditTextWithClearButton giveNameEdit;
    private TextView birthdayView;
    private RadioButton manRadio;
    private RadioButton womanRadio;
    private FragmentManager fragmentManager;
    public FlightPassengerSwitcherView nameSwitcherButton;
    public FlightPassengerSwitcherView surnameSwitcherButton;
    private NewPassengerChangedListener listener;
    private VerifyLayout nameVerifyLayout;
    private VerifyLayout cardNumVerifyLayout;
    private VerifyLayout birthdayVerifyLayout;
    private VerifyLayout surnameVerifyLayout;
    private VerifyLayout giveNameVerifyLayout;
    private VerifyLayout sexVerifyLayout;
    private RipperModel ripperModel;

    /**
     * False only while bind() writes form values into the fields; the NEW_PASSENGER_CHANGED
     * subscriber checks it, so events published during that programmatic fill are not forwarded to
     * the listener.
     */
    private boolean bound;
    /**
     * Cleared while a switcher button rebuilds the name layout, so onFocusChange does not send its
     * own onPassengerSwitched while focus moves; the switcher handler sends one itself and then
     * sets this back to true.
     */
    private boolean notifyEnabled;

    /**
     * All three constructors follow the same path: set both flags to true and then call initView,
     * which needs the flags in place because its subscriber reads bound.
     */
    public NewPassengerItemView(Context context) {
        super(context);
        // When the guard dispatches, the constructor returns before the flags are set and before
        // initView runs, so no child views are found on that path.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b167a08471fe8d97617a74f65cb1fc70", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b167a08471fe8d97617a74f65cb1fc70", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.bound = true;
        this.notifyEnabled = true;
        initView();
    }

    public NewPassengerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "fdca04accd50356c1b51aa84c4c69b5c", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "fdca04accd50356c1b51aa84c4c69b5c", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.bound = true;
        this.notifyEnabled = true;
        initView();
    }

    public NewPassengerItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "60408c9f9402e0d3b177b33f36f3bd04", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "60408c9f9402e0d3b177b33f36f3bd04", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.bound = true;
        this.notifyEnabled = true;
        initView();
    }

    /**
     * Optional; every call site in this class checks for null before calling the listener, so
     * passing null just silences the callbacks.
     */
    public void setOnNewPassengerChangedListener(NewPassengerChangedListener lis) {
        this.listener = lis;
    }

    /**
     * Sets the view up in a fixed order: inflate the layout, create the RipperModel and subscribe
     * to it, find the children and wire their listeners, register the validators, then hide the
     * row until bind() is called.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49a56b802ee7935cee1963e1942c71a1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49a56b802ee7935cee1963e1942c71a1", new Class[0], Void.TYPE);
            return;
        }
        // Inflates the layout with this view as its parent, so every findViewById below looks
        // inside this row only.
        View.inflate(getContext(), R.layout.trip_flight_layout_new_user_layout, this);

        // The model must exist before the first getVm() call, because getVm hands ripperModel to
        // the presenter it creates; the text watchers below are the first callers.
        ripperModel = new RipperModel();
        // Bridges the presenter's NEW_PASSENGER_CHANGED events to the listener; the event's own
        // PassengerForm argument is ignored and the presenter's current form and status are sent
        // instead.
        ripperModel.getObservable("NEW_PASSENGER_CHANGED", PassengerForm.class).subscribe(new Action1<PassengerForm>() {
            public static ChangeQuickRedirect redirect;

            @Override // rx.functions.Action1
            public final void call(PassengerForm passengerForm) {
                if (PatchProxy.isSupport(new Object[]{passengerForm}, this, redirect, false, "bd69884893522a55dc1b7f724e6c2c15", 4611686018427387904L, new Class[]{PassengerForm.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{passengerForm}, this, redirect, false, "bd69884893522a55dc1b7f724e6c2c15", new Class[]{PassengerForm.class}, Void.TYPE);
                } else if (NewPassengerItemView.this.listener != null && NewPassengerItemView.this.bound) {
                    NewPassengerItemView.this.listener.onPassengerChanged(NewPassengerItemView.this.getVm().vm, NewPassengerItemView.this.getVm().status);
                }
            }
        });
        // A second guard around the child lookup and wiring; if it dispatches, the fields stay
        // null and initView goes straight to hiding the row.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ffb6b0a1fa75a1cb96fe73b19a6a426", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ffb6b0a1fa75a1cb96fe73b19a6a426", new Class[0], Void.TYPE);
        } else {
            this.deleteButton = (TextView) findViewById(R.id.new_passenger_delete);
            this.nameEdit = (MtEditTextWithClearButton) findViewById(R.id.name_edit);
            // Tags the view with a fixed bid on the "traffic" channel through the Iceberg library;
            // the same is done for the credential field, the two description rows and the
            // birthday.
            Iceberg.with(this.nameEdit).bid("b_ix2tc6s6").channel("traffic");
            this.credentialsView = (TextView) findViewById(R.id.credentials);
            this.credentialsEdit = (MtEditTextWithClearButton) findViewById(R.id.credentials_edit);
            Iceberg.with(this.credentialsEdit).bid("b_cmyleisu").channel("traffic");
            this.surnameEdit = (MtEditTextWithClearButton) findViewById(R.id.et_passport_passenger_surname);
            // Surname and given-name fields both get an InputTransformationMethod built with true,
            // so the two passport-name inputs are displayed the same way.
            this.surnameEdit.setTransformationMethod(new InputTransformationMethod(true));
            Iceberg.with(findViewById(R.id.ll_name_desc)).bid("b_rmaq24ny").channel("traffic");
            Iceberg.with(findViewById(R.id.ll_credentials)).bid("b_jsht0cuc").channel("traffic");
            this.giveNameEdit = (MtEditTextWithClearButton) findViewById(R.id.et_passport_passenger_give_name);
            this.giveNameEdit.setTransformationMethod(new InputTransformationMethod(true));
            this.birthdayView = (TextView) findViewById(R.id.birthday);
            Iceberg.with(this.birthdayView).bid("b_nkj6yyu4").channel("traffic");
            this.manRadio = (RadioButton) findViewById(R.id.man);
            this.womanRadio = (RadioButton) findViewById(R.id.woman);
            this.nameVerifyLayout = (VerifyLayout) (Object) findViewById(R.id.vl_new_user_passenger_name);
            this.cardNumVerifyLayout = (VerifyLayout) (Object) findViewById(R.id.vl_new_user_passenger_cardnum);
            this.birthdayVerifyLayout = (VerifyLayout) (Object) findViewById(R.id.vl_new_user_passenger_birthday);
            this.surnameVerifyLayout = (VerifyLayout) (Object) findViewById(R.id.vl_passport_passenger_surname_name);
            this.giveNameVerifyLayout = (VerifyLayout) (Object) findViewById(R.id.vl_passport_passenger_give_name);
            this.sexVerifyLayout = (VerifyLayout) (Object) findViewById(R.id.vf_sex);
            // Each watcher is built around the presenter; this is the first getVm() call, so the
            // presenter is created here with the ripperModel made above.
            this.nameEdit.addTextChangedListener(new NewPassengerItemPresenter$1(getVm()));
            this.surnameEdit.addTextChangedListener(new NewPassengerItemPresenter$2(getVm()));
            this.giveNameEdit.addTextChangedListener(new NewPassengerItemPresenter$3(getVm()));
            // The credential watcher is the only one that also receives its EditText.
            this.credentialsEdit.addTextChangedListener(new NewPassengerItemPresenter$4(getVm(), this.credentialsEdit));
            this.birthdayView.addTextChangedListener(new NewPassengerItemPresenter$5(getVm()));
            ((RadioGroup) findViewById(R.id.radio_group)).setOnCheckedChangeListener((RadioGroup radioGroup, int checkedId) -> {
                    // Maps the checked radio to the presenter's sex code: 2 for woman, 1 for man,
                    // and -1 when neither id matches, for example when the group is cleared.
                    if (checkedId == R.id.woman) {
                        NewPassengerItemView.this.getVm().setSex(2);
                    } else if (checkedId == R.id.man) {
                        NewPassengerItemView.this.getVm().setSex(1);
                    } else {
                        NewPassengerItemView.this.getVm().setSex(-1);
                    }
            });

            // Only the four text inputs get focus handling; the birthday is picked through a
            // dialog and is checked when that dialog is dismissed.
            this.nameEdit.setMtOnFocusListener(this);
            this.credentialsEdit.setMtOnFocusListener(this);
            this.surnameEdit.setMtOnFocusListener(this);
            this.giveNameEdit.setMtOnFocusListener(this);
            // Clicks on the fields, the description rows, the credential row, the delete button
            // and both switchers all go to onClick, which branches on the view id.
            this.nameEdit.setOnClickListener(this);
            this.credentialsEdit.setOnClickListener(this);
            this.birthdayView.setOnClickListener(this);
            findViewById(R.id.ll_name_desc).setOnClickListener(this);
            findViewById(R.id.ll_passport_name_desc).setOnClickListener(this);
            findViewById(R.id.ll_credentials).setOnClickListener(this);
            this.deleteButton.setOnClickListener(this);
            this.nameSwitcherButton = (FlightPassengerSwitcherView) findViewById(R.id.passenger_name_switcher_btn);
            this.surnameSwitcherButton = (FlightPassengerSwitcherView) findViewById(R.id.passenger_surname_switcher_btn);
            // Initial switcher states: the name switcher starts on its left side and the surname
            // switcher on its right side.
            this.nameSwitcherButton.selectLeft();
            this.nameSwitcherButton.setOnClickListener(this);
            this.surnameSwitcherButton.selectRight();
            this.surnameSwitcherButton.setOnClickListener(this);

            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e1a0449d5f483fc24d3fcb9658533b2", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e1a0449d5f483fc24d3fcb9658533b2", new Class[0], Void.TYPE);
            } else {
                // Each layout is checked against the text of its field; the name fields also use the verify rule.
                VerifyManager.getInstance().register(this.nameVerifyLayout, new NewPassengerItemView$8(this), new NameVerifyCallback(this));
                VerifyManager.getInstance().register(this.surnameVerifyLayout, new NewPassengerItemView$10(this), new NewPassengerItemView$11(this));
                VerifyManager.getInstance().register(this.giveNameVerifyLayout, new NewPassengerItemView$12(this), new NewPassengerItemView$13(this));
                // The card number, birthday and sex layouts are registered with a single validator
                // object, while the three name layouts above are registered with two objects each.
                VerifyManager.getInstance().registerValidator(this.cardNumVerifyLayout, new NewPassengerItemView$14(this));
                VerifyManager.getInstance().registerValidator(this.birthdayVerifyLayout, new NewPassengerItemView$2(this));
                VerifyManager.getInstance().registerValidator(this.sexVerifyLayout, new NewPassengerItemView$3(this));
            }
        }
        // The row stays GONE until bind() fills it and makes it visible.
        setVisibility(GONE);
    }

    /**
     * Package-level static accessors that expose private fields and refreshCredentialViews to
     * other classes; the verifier objects registered in initView receive only this view, not its
     * fields.
     */
    static MtEditTextWithClearButton getNameEdit(NewPassengerItemView view) {
        return view.nameEdit;
    }

    static MtEditTextWithClearButton getSurnameEdit(NewPassengerItemView view) {
        return view.surnameEdit;
    }

    static MtEditTextWithClearButton getGiveNameEdit(NewPassengerItemView view) {
        return view.giveNameEdit;
    }

    static NewPassengerChangedListener getListener(NewPassengerItemView view) {
        return view.listener;
    }

    static VerifyRule getVerifyRule(NewPassengerItemView view) {
        return view.verifyRule;
    }

    static VerifyLayout getCardNumVerifyLayout(NewPassengerItemView view) {
        return view.cardNumVerifyLayout;
    }

    static VerifyLayout getSexVerifyLayout(NewPassengerItemView view) {
        return view.sexVerifyLayout;
    }

    static TextView getBirthdayView(NewPassengerItemView view) {
        return view.birthdayView;
    }

    static RadioButton getManRadio(NewPassengerItemView view) {
        return view.manRadio;
    }

    static RadioButton getWomanRadio(NewPassengerItemView view) {
        return view.womanRadio;
    }

    static void updateCredentialViews(NewPassengerItemView view) {
        view.refreshCredentialViews();
    }

    /**
     * Creates the presenter on first use and then keeps returning that same instance, so the form
     * set by bind() and the events on ripperModel stay attached to one object.
     */
    public NewPassengerItemPresenter getVm() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b15db9fd01744a84fa973edafcf322ee", 4611686018427387904L, new Class[0], NewPassengerItemPresenter.class)) {
            return (NewPassengerItemPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b15db9fd01744a84fa973edafcf322ee", new Class[0], NewPassengerItemPresenter.class);
        }
        if (this.viewModel == null) {
            this.viewModel = new NewPassengerItemPresenter(this.ripperModel, getContext());
        }
        return this.viewModel;
    }

    /**
     * VerifyManager is reached through getInstance, so the registrations made in initView are held
     * outside this view; this removes all six, and is called before the listener hears that the
     * passenger was deleted.
     */
    public final void unregisterVerifiers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc050f89d00ef069a4c2887d52ed8062", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc050f89d00ef069a4c2887d52ed8062", new Class[0], Void.TYPE);
            return;
        }
        VerifyManager.getInstance().unregister(this.nameVerifyLayout);
        VerifyManager.getInstance().unregister(this.surnameVerifyLayout);
        VerifyManager.getInstance().unregister(this.giveNameVerifyLayout);
        VerifyManager.getInstance().unregister(this.cardNumVerifyLayout);
        VerifyManager.getInstance().unregister(this.birthdayVerifyLayout);
        VerifyManager.getInstance().unregister(this.sexVerifyLayout);
    }

    /**
     * Chooses the visible layout from the presenter's certificate type and loads the matching
     * number into the credential field; this setText also fires the credential text watcher.
     */
    private void refreshCredentialViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9bb4d93945443bb3575cfd546a8990e7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9bb4d93945443bb3575cfd546a8990e7", new Class[0], Void.TYPE);
            return;
        }
        this.credentialsView.setText(getVm().getCertType());
        // The certificate type matches the ID-card string resource: the form uses a single name
        // field with no switcher, the birthday and sex rows are hidden, and the number comes from
        // getCertNo().
        if (TextUtils.equals(getVm().getCertType(), getContext().getResources().getString(R.string.trip_flight_edit_passenger_name_id))) {
            findViewById(R.id.name_layout).setVisibility(VISIBLE);
            this.nameSwitcherButton.setVisibility(GONE);
            findViewById(R.id.ll_passport_name_body).setVisibility(GONE);
            findViewById(R.id.birthday_layout).setVisibility(GONE);
            findViewById(R.id.sex_layout).setVisibility(GONE);
            this.credentialsEdit.setText(getVm().getCertNo());

        } else if (TextUtils.equals(getVm().getCertType(), getContext().getResources().getString(R.string.trip_flight_edit_passenger_name_psport))) {
            findViewById(R.id.name_layout).setVisibility(GONE);
            this.surnameSwitcherButton.setVisibility(GONE);
            findViewById(R.id.ll_passport_name_body).setVisibility(VISIBLE);
            findViewById(R.id.birthday_layout).setVisibility(VISIBLE);
            findViewById(R.id.sex_layout).setVisibility(VISIBLE);
            NewPassengerItemPresenter vm = getVm();
            // Reads passportNum directly from the form and uses an empty string when no form is
            // bound yet.
            this.credentialsEdit.setText(vm.vm != null ? vm.vm.passportNum : "");
        } else {
            // Any other type offers both name styles. If the form has neither a surname nor a
            // given name, it opens on the single name with its switcher; otherwise it opens on the
            // split names with the switcher back.
            if (TextUtils.isEmpty(getVm().getSurname()) && TextUtils.isEmpty(getVm().getGivenName())) {
                findViewById(R.id.name_layout).setVisibility(VISIBLE);
                this.nameSwitcherButton.setVisibility(VISIBLE);
                findViewById(R.id.ll_passport_name_body).setVisibility(GONE);
                findViewById(R.id.birthday_layout).setVisibility(VISIBLE);
                findViewById(R.id.sex_layout).setVisibility(VISIBLE);

            } else {
                findViewById(R.id.name_layout).setVisibility(GONE);
                this.surnameSwitcherButton.setVisibility(VISIBLE);
                findViewById(R.id.ll_passport_name_body).setVisibility(VISIBLE);
                findViewById(R.id.birthday_layout).setVisibility(VISIBLE);
                findViewById(R.id.sex_layout).setVisibility(VISIBLE);

            }
            NewPassengerItemPresenter vm = getVm();
            // Every non-ID, non-passport type shares permitNum as its number, with an empty string
            // when no form is bound.
            this.credentialsEdit.setText(vm.vm != null ? vm.vm.permitNum : "");
        }
    }

    /**
     * Returns true only when all six layouts pass.
     */
    public final boolean validateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "051847e8c5c43075d5d6f4ce8b703e3e", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "051847e8c5c43075d5d6f4ce8b703e3e", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Each result is stored before they are combined, so all six checkLayout calls run even
        // after one fails, instead of stopping at the first failure as a chained && would.
        boolean nameValid = VerifyManager.getInstance().checkLayout(this.nameVerifyLayout);
        boolean surnameValid = VerifyManager.getInstance().checkLayout(this.surnameVerifyLayout);
        boolean givenNameValid = VerifyManager.getInstance().checkLayout(this.giveNameVerifyLayout);
        boolean cardNumValid = VerifyManager.getInstance().checkLayout(this.cardNumVerifyLayout);
        boolean birthdayValid = VerifyManager.getInstance().checkLayout(this.birthdayVerifyLayout);
        boolean sexValid = VerifyManager.getInstance().checkLayout(this.sexVerifyLayout);
        if (nameValid && surnameValid && givenNameValid && cardNumValid && birthdayValid && sexValid) {
            return true;
        }
        return false;
    }

    /**
     * Loads a form into the row: it stores the fragment manager for later dialogs, points the
     * presenter at the form and net data, refreshes the layout for the certificate type, copies
     * non-empty values into the visible fields and then shows the row.
     */
    public final void bind(FragmentManager fragmentManager, PassengerForm passengerForm, PassengerNetData passengerNetData) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, passengerForm, passengerNetData}, this, changeQuickRedirect, false, "b0b4eb9f14741ce01b91ea8b19af4079", 4611686018427387904L, new Class[]{FragmentManager.class, PassengerForm.class, PassengerNetData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, passengerForm, passengerNetData}, this, changeQuickRedirect, false, "b0b4eb9f14741ce01b91ea8b19af4079", new Class[]{FragmentManager.class, PassengerForm.class, PassengerNetData.class}, Void.TYPE);
            return;
        }
        // Stays null until bind runs; the name-description and card-type dialogs in onClick rely
        // on it.
        this.fragmentManager = fragmentManager;
        NewPassengerItemPresenter vm = getVm();
        // Both values are written to the presenter before the second guard, so they are set even
        // when the rest of bind is dispatched elsewhere.
        vm.vm = passengerForm;
        vm.netData = passengerNetData;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b20e8cf752318ca8b0b44bde472a1220", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b20e8cf752318ca8b0b44bde472a1220", new Class[0], Void.TYPE);
            return;
        }
        // Blocks listener forwarding for the whole fill; it is set back to true only at the end,
        // after the row is visible.
        this.bound = false;
        // Runs before the fields are filled because each fill below checks the field's visibility,
        // which this refresh has just set from the certificate type.
        refreshCredentialViews();
        // Empty values are skipped, so a field keeps any text already in it rather than being
        // cleared; a field hidden by the current layout is not written either.
        if (!TextUtils.isEmpty(getVm().getName()) && this.nameEdit != null && this.nameEdit.getVisibility() == VISIBLE) {
            this.nameEdit.setText(getVm().getName());
        }
        if (!TextUtils.isEmpty(getVm().getGivenName()) && this.giveNameEdit != null && this.giveNameEdit.getVisibility() == VISIBLE) {
            this.giveNameEdit.setText(getVm().getGivenName());
        }
        if (!TextUtils.isEmpty(getVm().getSurname()) && this.surnameEdit != null && this.surnameEdit.getVisibility() == VISIBLE) {
            this.surnameEdit.setText(getVm().getSurname());
        }
        if (!TextUtils.isEmpty(getVm().getBirthday()) && this.birthdayView != null && this.birthdayView.getVisibility() == VISIBLE) {
            this.birthdayView.setText(getVm().getBirthday());
        }
        // Only sex codes 2 and 1 change the radios, and only when both radios are visible; any
        // other code leaves their checked state as it was.
        if (this.womanRadio != null && this.womanRadio.getVisibility() == VISIBLE && this.manRadio != null && this.manRadio.getVisibility() == VISIBLE) {
            if (getVm().getSex() == 2) {
                this.womanRadio.setChecked(true);
                this.manRadio.setChecked(false);
            } else if (getVm().getSex() == 1) {
                this.manRadio.setChecked(true);
                this.womanRadio.setChecked(false);
            }
        }
        // Shown only now, so the row never appears half-filled.
        setVisibility(VISIBLE);
        this.bound = true;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(final View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "080015ca80ad5ef1200d40bd194ca2f1", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "080015ca80ad5ef1200d40bd194ca2f1", new Class[]{View.class}, Void.TYPE);
        } else if (v.getId() == R.id.new_passenger_delete) {
            // A form that is not blank asks for confirmation before deleting; a blank one is
            // deleted at once. Both paths track the click, unregister the validators and then tell
            // the listener.
            if (!getVm().vm.isBlank(false)) {
                DialogUtils.showConfirmDialog((Activity) getContext(), "提示", "您确定要删除此乘机人吗？", 0, "确定", "取消", (DialogInterface.OnClickListener) (DialogInterface dialog, int which) -> {
                        AnalyticsUtils.trackClick("b_q5y1g5nv", "210014", "新客删除乘机人(非全空)");
                        NewPassengerItemView.this.unregisterVerifiers();
                        if (NewPassengerItemView.this.listener != null) {
                            NewPassengerItemView.this.listener.onPassengerDeleted(NewPassengerItemView.this.getVm().vm, NewPassengerItemView.this.getVm().status);
                        }
                }, null);
            } else {
                AnalyticsUtils.trackClick("b_lq2fxfxx", "210014", "新客删除乘机人(全空)");
                unregisterVerifiers();
                if (this.listener != null) {
                    this.listener.onPassengerDeleted(getVm().vm, getVm().status);
                }
            }
        } else if (v.getId() == R.id.ll_name_desc) {
            // When this guard dispatches, no dialog is shown; otherwise the name-description
            // strings are shown in a FlightNoTitleDialogFragment through the fragment manager
            // saved by bind().
            String[] stringArray = getContext().getResources().getStringArray(R.array.trip_flight_name_dec_array);
            if (PatchProxy.isSupport(new Object[]{stringArray, (byte) 0}, this, changeQuickRedirect, false, "6c5bfeb99e003f1dad5d884b9a114bb3", 4611686018427387904L, new Class[]{String[].class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{stringArray, (byte) 0}, this, changeQuickRedirect, false, "6c5bfeb99e003f1dad5d884b9a114bb3", new Class[]{String[].class, Boolean.TYPE}, Void.TYPE);
            } else {
                FlightNoTitleDialogFragment.newInstance(stringArray, getContext().getResources().getString(R.string.trip_flight_dialog_name_title)).show(this.fragmentManager, "name desc");
            }
        } else if (v.getId() == R.id.ll_passport_name_desc) {
            // The passport-name description row shows its own string array through
            // FlightCommonUtils.
            String[] passportNameDescs = getContext().getResources().getStringArray(R.array.trip_flight_passport_name_dec_array);
            FlightCommonUtils.showNameDescDialog(this.fragmentManager, getContext(), passportNameDescs);
        } else if (v.getId() == R.id.ll_credentials) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62fa1de5484647a22ecb1f1c6e61b14c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62fa1de5484647a22ecb1f1c6e61b14c", new Class[0], Void.TYPE);
                return;
            }
            // Lists the card types from a string array. Picking the current type only dismisses
            // the list; picking another updates the presenter, rebuilds the layout and reports the
            // new type. The list's dismissal then runs onDismiss, which rechecks the layouts.
            final String[] cardTypes = getContext().getResources().getStringArray(R.array.trip_flight_id_array);
            DialogUtils.showListDialog((Activity) getContext(), getContext().getResources().getString(R.string.trip_flight_card_type_select), cardTypes, (DialogInterface dialogInterface, int which) -> {
                    if (TextUtils.equals(NewPassengerItemView.this.getVm().getCertType(), cardTypes[which])) {
                        dialogInterface.dismiss();
                    } else {
                        NewPassengerItemView.this.getVm().setCardType(cardTypes[which]);
                        NewPassengerItemView.this.refreshCredentialViews();
                        if (NewPassengerItemView.this.listener != null) {
                            NewPassengerItemView.this.listener.onCardTypeSelected(NewPassengerItemView.this.getVm().getCertType());
                        }
                    }
            }).setOnDismissListener(this);
        } else if (v.getId() == R.id.birthday) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2d241904587822d1b935e5c8db61c7d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2d241904587822d1b935e5c8db61c7d", new Class[0], Void.TYPE);
                return;
            }
            // Chooses the picker's start date: 1980-01-01 when no birthday is set, otherwise the
            // current text parsed as yyyy-MM-dd.
            final Calendar calendar = TimeUtils.getCalendar();
            long time = TimeUtils.parseDate("1980-01-01").getTime();
            String birthday = this.birthdayView.getText().toString();
            if (TextUtils.isEmpty(birthday)) {
                calendar.setTimeInMillis(time);
            } else {
                try {
                    calendar.setTimeInMillis(TimeUtils.getDateFormat("yyyy-MM-dd").parse(birthday).getTime());
                } catch (ParseException e) {
                    // an unparsable birthday leaves the picker on the current date
                }
            }
            // Pads the month and day to two digits and turns the picker's zero-based month into a
            // one-based month: year 1990, month 2, day 5 becomes "1990-03-05". The resulting
            // setText fires the birthday text watcher.
            final DecimalFormat decimalFormat = new DecimalFormat("00");
            FlightDatePickerDialog dialog = new FlightDatePickerDialog(getContext(), R.style.Trip_Flight_Alert_Dialog, (DatePicker datePicker, int year, int month, int date) -> {
                    NewPassengerItemView.this.birthdayView.setText(String.format("%d-%s-%s", Integer.valueOf(year), decimalFormat.format(month + 1), decimalFormat.format(date)));
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // On KITKAT and older the dialog gets an explicit title string; newer versions show
            // none.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                dialog.setTitleText(getContext().getResources().getString(R.string.trip_flight_date_select));
            }
            // Limits the picker to dates from 1910-01-02 up to the current time, so a future
            // birthday cannot be picked.
            long earliestBirthday = TimeUtils.parseDate("1910-01-02").getTime();
            dialog.getDatePicker().setMinDate(TimeUtils.normalizeTime(earliestBirthday));
            dialog.getDatePicker().setMaxDate(TimeUtils.getCurrentTime());
            // Closing the picker by any path runs onDismiss, which rechecks the layouts.
            dialog.setOnDismissListener(this);
            dialog.show();
        } else if (v.getId() == R.id.passenger_name_switcher_btn) {

            // Switches from the single name to surname plus given name: it shows the split fields
            // with their switcher back, hides the single-name layout and keeps birthday and sex
            // visible.
            this.notifyEnabled = false;
            findViewById(R.id.name_layout).setVisibility(GONE);
            this.surnameSwitcherButton.setVisibility(VISIBLE);
            findViewById(R.id.ll_passport_name_body).setVisibility(VISIBLE);
            findViewById(R.id.birthday_layout).setVisibility(VISIBLE);
            findViewById(R.id.sex_layout).setVisibility(VISIBLE);
            NewPassengerItemPresenter vm = getVm();
            // Takes whatever text is already in the two split fields. The form's single name is
            // cleared and the split names are stored, then the form is published as
            // NEW_PASSENGER_CHANGED, which the subscriber in initView forwards as
            // onPassengerChanged.
            String surname = this.surnameEdit.getText().toString();
            String givenName = this.giveNameEdit.getText().toString();
            if (PatchProxy.isSupport(new Object[]{surname, givenName}, vm, NewPassengerItemPresenter.changeQuickRedirect, false, "4b83f71675e3b4067021f9c116431b85", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{surname, givenName}, vm, NewPassengerItemPresenter.changeQuickRedirect, false, "4b83f71675e3b4067021f9c116431b85", new Class[]{String.class, String.class}, Void.TYPE);
            } else {
                if (vm.vm != null) {
                    vm.vm.name = null;
                    vm.vm.surname = surname;
                    vm.vm.givenName = givenName;
                }
                // Publishes even when no form is bound, in which case the event carries null.
                vm.model.putData("NEW_PASSENGER_CHANGED", vm.vm);
            }
            // Moves focus to the surname while notifyEnabled is false; the field that loses focus
            // is still validated, but its onFocusChange does not send onPassengerSwitched.
            this.surnameEdit.requestFocus();
            if (this.listener != null) {
                this.listener.onPassengerSwitched(getVm().vm, getVm().status);
            }
            // Restored only after the explicit onPassengerSwitched call above, so the listener
            // gets exactly one switch notification from this branch.
            this.notifyEnabled = true;

        } else if (v.getId() == R.id.passenger_surname_switcher_btn) {
            // The reverse switch: it shows the single-name layout with its switcher, hides the
            // split fields and keeps birthday and sex visible.
            this.notifyEnabled = false;
            findViewById(R.id.name_layout).setVisibility(VISIBLE);
            this.nameSwitcherButton.setVisibility(VISIBLE);
            findViewById(R.id.ll_passport_name_body).setVisibility(GONE);
            findViewById(R.id.birthday_layout).setVisibility(VISIBLE);
            findViewById(R.id.sex_layout).setVisibility(VISIBLE);
            NewPassengerItemPresenter vm2 = getVm();
            // Stores the single-name text and clears the surname and given name, then publishes
            // the form as NEW_PASSENGER_CHANGED.
            String name = this.nameEdit.getText().toString();
            if (PatchProxy.isSupport(new Object[]{name}, vm2, NewPassengerItemPresenter.changeQuickRedirect, false, "ff3e6ead1c03d4c47a7f36ff4b71362d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{name}, vm2, NewPassengerItemPresenter.changeQuickRedirect, false, "ff3e6ead1c03d4c47a7f36ff4b71362d", new Class[]{String.class}, Void.TYPE);
            } else {
                if (vm2.vm != null) {
                    vm2.vm.name = name;
                    vm2.vm.surname = null;
                    vm2.vm.givenName = null;
                }
                vm2.model.putData("NEW_PASSENGER_CHANGED", vm2.vm);
            }
            this.nameEdit.requestFocus();
            if (this.listener != null) {
                this.listener.onPassengerSwitched(getVm().vm, getVm().status);
            }
            this.notifyEnabled = true;
        }
    }

    /**
     * Gaining focus hides a field's error, and for the name and credential fields also tracks the
     * focus; losing focus runs that field's check. After that, losing focus on any of the four
     * inputs reports onPassengerSwitched, unless a switcher has cleared notifyEnabled.
     */
    @Override // android.view.View.OnFocusChangeListener
    public void onFocusChange(View v, boolean hasFocus) {
        if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "943b1e2806840dca77f05399210f931d", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "943b1e2806840dca77f05399210f931d", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (v.getId() == R.id.name_edit) {
            if (hasFocus) {
                AnalyticsUtils.trackClick(getContext().getString(R.string.trip_flight_bid_click_submit_order_passenger_name), getContext().getString(R.string.trip_flight_cid_single_submit), getContext().getString(R.string.trip_flight_act_submit_order_passenger_name));
                this.nameVerifyLayout.hideError();
            } else {
                VerifyManager.getInstance().checkLayout(this.nameVerifyLayout);
            }
        } else if (v.getId() == R.id.credentials_edit) {
            if (hasFocus) {
                AnalyticsUtils.trackClick(getContext().getString(R.string.trip_flight_bid_click_submit_order_passenger_card), getContext().getString(R.string.trip_flight_cid_single_submit), getContext().getString(R.string.trip_flight_act_submit_order_passenger_card));
                this.cardNumVerifyLayout.hideError();
            } else {
                // The credential check goes through checkLayoutWithFocus with false, unlike the
                // plain checkLayout used for the three name fields.
                VerifyManager.getInstance().checkLayoutWithFocus(this.cardNumVerifyLayout, false);
                // Compared against a fixed literal rather than the string resource used in
                // refreshCredentialViews; the listener hears onIdCardSelected only when the two
                // match exactly.
                if ("身份证".equals(getVm().getCertType()) && this.listener != null) {
                    this.listener.onIdCardSelected();
                }
            }
        } else if (v.getId() == R.id.et_passport_passenger_surname) {
            if (hasFocus) {
                this.surnameVerifyLayout.hideError();
            } else {
                VerifyManager.getInstance().checkLayout(this.surnameVerifyLayout);
            }
        } else if (v.getId() == R.id.et_passport_passenger_give_name) {
            if (hasFocus) {
                this.giveNameVerifyLayout.hideError();
            } else {
                VerifyManager.getInstance().checkLayout(this.giveNameVerifyLayout);
            }
        }
        // Sent after the field's own check above, so the listener sees the form after the check
        // has run.
        if ((v.getId() == R.id.name_edit || v.getId() == R.id.credentials_edit || v.getId() == R.id.et_passport_passenger_surname || v.getId() == R.id.et_passport_passenger_give_name) && this.notifyEnabled && !hasFocus && this.listener != null) {
            this.listener.onPassengerSwitched(getVm().vm, getVm().status);
        }
    }

    /**
     * Shared by the card-type list and the birthday picker, so closing either one triggers a
     * check.
     */
    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "ca48abd35271e43996eb2e4fb16bd5f7", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "ca48abd35271e43996eb2e4fb16bd5f7", new Class[]{DialogInterface.class}, Void.TYPE);
        } else {
            // Asks the shared VerifyManager to check all layouts with false, which covers the
            // birthday and credential rows that have no focus handling.
            VerifyManager.getInstance().checkAllLayouts(false);
        }
    }

    /**
     * Callbacks of a single row. This view fires onPassengerChanged, onPassengerDeleted,
     * onPassengerSwitched, onCardTypeSelected and onIdCardSelected, passing the presenter's
     * current form and status where a form is expected.
     */
    public interface NewPassengerChangedListener {
        void onCardTypeSelected(String cardType);

        void onIdCardSelected();

        void onMilitaryPictureRemoved(MilitaryCardPictureInfo militaryCardPictureInfo);

        void onMilitaryPictureSelected(MilitaryCardPictureInfo militaryCardPictureInfo);

        void onNameEntered(String name);

        void onPassengerChanged(PassengerForm passengerForm, int status);

        void onPassengerDeleted(PassengerForm passengerForm, int status);

        void onPassengerSwitched(PassengerForm passengerForm, int status);

        void onPassengerUpdated(PassengerForm passengerForm, int status);

        void onVerifyChanged(boolean valid);
    }
}
