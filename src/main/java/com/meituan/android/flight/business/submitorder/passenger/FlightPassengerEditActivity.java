/*
 * Provides the screen that adds, edits or deletes one flight passenger and hands the result back
 * to the caller. onCreate reads the extras written by buildIntent, picks ADD or MODIFY mode, fills
 * the form and shows only the sections that suit the selected card type and the trip card data.
 * Text watchers and focus changes keep per-type card numbers and inline errors up to date. Each
 * validation pass first copies every field into the shared passenger object through
 * collectPassengerInput. The done button then either submits that object through FlightRetrofit
 * when the user is logged in, or returns it at once through returnResult. The static accessors
 * near the end let the separate dialog and request callback classes read and change this state.
 */
package com.meituan.android.flight.business.submitorder.passenger;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.flight.R;
import com.meituan.android.flight.base.FlightBaseActivity;
import com.meituan.android.flight.business.dialog.FlightNoTitleDialogFragment;
import com.meituan.android.flight.business.submitorder.dialog.FlightDatePickerDialog;
import com.meituan.android.flight.business.submitorder.dialog.TicketDescDialogFragment;
import com.meituan.android.flight.business.submitorder.passenger.tripcard.FlightTripCardActivity;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.common.utils.InputTransformationMethod;
import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.model.bean.ChildBabyDesData;
import com.meituan.android.flight.model.bean.CommonTripCardData;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.flight.views.MtEditTextWithClearButton;
import com.meituan.android.flight.views.VerifyLayout;
import com.meituan.android.flight.views.textwatcher.SimpleTextWatcher;
import com.meituan.android.flight.views.textwatcher.PhoneNumberTextWatcher;
import com.meituan.android.time.ServerClock;
import com.meituan.android.trafficayers.base.fragment.TrafficAbsoluteDialogFragment;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.ArrowAnimUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.StatisticsUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.widget.keyboard.KeyboardHelper;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own click, focus-change and dialog-dismiss listener, so onClick and
 * onFocusChange dispatch on the id of the view that fired.
 */
public class FlightPassengerEditActivity extends FlightBaseActivity implements DialogInterface.OnDismissListener,
        View.OnClickListener, View.OnFocusChangeListener, TrafficAbsoluteDialogFragment.DialogListener {

    /**
     * onActivityResult tells results apart only by these request codes, so all three values must
     * stay distinct.
     */
    private static final int REQUEST_CODE_CONTACT = 0x6f;
    private static final int REQUEST_CODE_TRIP_FIRST = 0x14D;
    private static final int REQUEST_CODE_TRIP_SECOND = 0x14E;

    /**
     * Loaded from resources in every onCreate and kept static so getOptionNames can return it
     * without an instance. Its order is meaningful: collectPassengerInput maps the first entry to
     * sex 1 and any other text to 2.
     */
    private static String[] sexOptions;

    /**
     * The label of the selected card type. It is set in onCreate, changed through setTypeName, and
     * read by PassportNumWatcher to decide which cached number to update. cardTypeOptions is
     * static for the same reason as sexOptions, and each index is compared by text throughout the
     * class.
     */
    String cardType;
    static String[] cardTypeOptions;

    /**
     * Each card type keeps its own cached number, so text typed for one type is stored apart from
     * the others. They are seeded from the passenger in onCreate, updated by the number watchers,
     * and exposed through the static getters.
     */
    String idCardNum;
    String passportNum;
    String otherCardNum;

    /**
     * Null in ADD mode until collectPassengerInput creates an empty object. editMode becomes
     * MODIFY only when the intent carries a passenger.
     */
    PlanePassengerData passenger;
    EditMode editMode = EditMode.ADD;
    /**
     * Departure time from the "depart" extra, or 0 when the extra is absent. It is passed to the
     * birthday check and to passenger.getType in validate.
     */
    private long departTime;

    private VerifyLayout nameVerify;
    private VerifyLayout cardNumVerify;
    private VerifyLayout birthVerify;
    private VerifyLayout surnameVerify;
    private VerifyLayout givenNameVerify;
    private VerifyLayout sexVerify;
    private VerifyLayout telVerify;

    private MtEditTextWithClearButton nameEdit;
    TextView cardTypeText;
    MtEditTextWithClearButton cardNumEdit;
    EditText idCardNumEdit;
    private MtEditTextWithClearButton surnameEdit;
    private MtEditTextWithClearButton givenNameEdit;
    private MtEditTextWithClearButton telEdit;
    private LinearLayout sexRow;
    TextView sexText;
    private LinearLayout birthRow;
    TextView birthText;

    private View nameSection;
    private View passportSurnameSection;

    /**
     * Bound to the main looper so work posted through getHandler runs on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Chooses the phone hint in onCreate. It also makes validate check the phone number on submit
     * in the cases listed there.
     */
    private boolean telRequired;

    private View deleteButton;
    private boolean showDeleteButton;

    /**
     * Null when the caller supplied no trip card data. isTripCardEmpty then reports true and the
     * whole frequent traveller area stays hidden.
     */
    private CommonTripCardData commonTripCard;
    private LinearLayout frequentTravellerSection;
    /**
     * Both cards exist from the start so the watchers can stamp update times before any data
     * arrives. collectPassengerInput fills in their type and number on each call, and onCreate and
     * onActivityResult set their ids.
     */
    private PlanePassengerData.TripCard firstTripCard = new PlanePassengerData.TripCard();
    private PlanePassengerData.TripCard secondTripCard = new PlanePassengerData.TripCard();
    /**
     * True when only the second trip card slot is in use. Clicks on the first card name then query
     * with flight number 1 instead of 0.
     */
    private boolean secondCardActive;

    /**
     * Attached to the ID number field in onResume and detached in onPause. onBackPressed uses it
     * to close the custom keyboard before leaving.
     */
    private KeyboardHelper keyboardHelper;

    /**
     * An uppercase copy of the name, set by NameWatcher when PassengerValidator.isLowerCaseName
     * rejects the text. collectPassengerInput prefers it over the raw text, and validate reports
     * it once and then clears it.
     */
    private String nameOverride;

    /**
     * At most one progress dialog is kept here. showProgress dismisses the old one before creating
     * the next.
     */
    private ProgressDialog progressDialog;

    /**
     * The passenger travels as JSON and the trip card data as a Serializable extra. The keys must
     * match the ones read in onCreate. This form of the screen shows no child and baby notes.
     */
    public static Intent buildIntent(PlanePassengerData passengerData, long departTime, boolean showDeleteButton,
                                     boolean telRequired, CommonTripCardData tripCardData, ChildBabyDesData childBabyDes) {
        // The keys written below must match those read in onCreate: "depart", "extra_tel_is_req",
        // "extra_is_support_common_trip", "passenger" and "show_delete_btn".
        Intent intent = new RouteBuilder.IntentBuilder("flight/passenger_edit").build();
        intent.putExtra("depart", departTime);
        intent.putExtra("extra_tel_is_req", telRequired);
        intent.putExtra("extra_is_support_common_trip", tripCardData);
        // The passenger extra is written only for a real passenger, so onCreate's hasExtra check
        // falls back to ADD mode for a null one.
        if (passengerData != null) {
            intent.putExtra("passenger", new Gson().toJson(passengerData));
        }
        intent.putExtra("show_delete_btn", showDeleteButton);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_flight_activity_edit_pass);

        // The keyboard helper is created before onResume runs, because onResume attaches it to the
        // ID number field.
        keyboardHelper = new KeyboardHelper(this);

        // The option arrays must be loaded before the cardType comparisons below, which index them
        // directly.
        cardTypeOptions = getResources().getStringArray(R.array.trip_flight_id_array);
        sexOptions = getResources().getStringArray(R.array.trip_flight_sex_array);

        // Missing extras fall back to defaults: false for both flags, 0 for the departure time,
        // null for the trip card data.
        if (getIntent() != null) {
            if (getIntent().hasExtra("passenger")) {
                passenger = new Gson()
                    .fromJson(getIntent().getStringExtra("passenger"), PlanePassengerData.class);
            }
            commonTripCard = (CommonTripCardData) getIntent().getSerializableExtra("extra_is_support_common_trip");
            telRequired = getIntent().getBooleanExtra("extra_tel_is_req", false);
            departTime = getIntent().getLongExtra("depart", 0);
            showDeleteButton = getIntent().getBooleanExtra("show_delete_btn", false);
        }
        // In MODIFY mode the passenger's number goes into the cache for its type. For example, a
        // passenger whose card type string equals cardTypeOptions[1] fills passportNum, and the
        // other two caches stay null.
        if (passenger != null) {
            editMode = EditMode.MODIFY;
            cardType = passenger.getCardTypeString(this);
            if (cardType.equals(cardTypeOptions[0])) {
                idCardNum = passenger.getCardNum();
            } else if (cardType.equals(cardTypeOptions[1])) {
                passportNum = passenger.getCardNum();
            } else {
                otherCardNum = passenger.getCardNum();
            }
        } else {
            // A new passenger starts on the first card type, which is why the ADD branch further
            // down hides the birth and sex rows.
            cardType = cardTypeOptions[0];
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar();
        this.nameEdit = (MtEditTextWithClearButton) this.findViewById(R.id.tv_editpass_name);
        this.cardTypeText = (TextView) this.findViewById(R.id.tv_editpass_type);
        this.cardNumEdit = (MtEditTextWithClearButton) this.findViewById(R.id.card_edit);
        this.surnameEdit = (MtEditTextWithClearButton) this.findViewById(R.id.tv_editpass_surname);
        // Both name-part fields use InputTransformationMethod(true), which changes only how the
        // text is shown. collectPassengerInput and validate read the stored text.
        this.surnameEdit.setTransformationMethod(new InputTransformationMethod(true));
        this.telEdit = (MtEditTextWithClearButton) this.findViewById(R.id.et_tel);
        this.givenNameEdit = (MtEditTextWithClearButton) this.findViewById(R.id.tv_editpass_give_name);
        this.givenNameEdit.setTransformationMethod(new InputTransformationMethod(true));
        this.idCardNumEdit = (EditText) this.findViewById(R.id.custom_editpass_cardnum);
        this.birthRow = (LinearLayout) this.findViewById(R.id.ll_edit_pass_birth);
        this.birthText = (TextView) this.findViewById(R.id.tv_editpass_birth);
        this.sexRow = (LinearLayout) this.findViewById(R.id.ll_edit_pass_sex);
        this.sexText = (TextView) this.findViewById(R.id.tv_editpass_sex);
        this.nameVerify = (VerifyLayout) this.findViewById(R.id.vl_editpass_name);
        this.cardNumVerify = (VerifyLayout) this.findViewById(R.id.vl_editpass_cardnum);
        this.birthVerify = (VerifyLayout) this.findViewById(R.id.vl_editpass_birthday);
        this.surnameVerify = (VerifyLayout) this.findViewById(R.id.vl_editpass_surname);
        this.givenNameVerify = (VerifyLayout) this.findViewById(R.id.vl_editpass_give_name);
        this.sexVerify = (VerifyLayout) this.findViewById(R.id.vl_editpass_sex);
        this.telVerify = (VerifyLayout) this.findViewById(R.id.vl_edit_tel);
        this.nameSection = findViewById(R.id.ll_edit_pass_name);
        this.passportSurnameSection = findViewById(R.id.ll_edit_passport_surname_body);
        this.frequentTravellerSection = (LinearLayout) this.findViewById(R.id.ll_frequent_traveller_body);
        // These listeners route focus changes into onFocusChange, which validates a field when it
        // loses focus. The ID number field gets its listener in onResume.
        this.nameEdit.setMtOnFocusListener(this);
        this.cardNumEdit.setMtOnFocusListener(this);
        this.surnameEdit.setMtOnFocusListener(this);
        this.givenNameEdit.setMtOnFocusListener(this);
        this.telEdit.setMtOnFocusListener(this);

        findViewById(R.id.ll_name_dec).setOnClickListener(this);
        findViewById(R.id.ll_passport_name_dec).setOnClickListener(this);
        findViewById(R.id.ll_edit_pass_cer_type).setOnClickListener(this);
        findViewById(R.id.ll_edit_pass_birth).setOnClickListener(this);
        findViewById(R.id.ll_edit_pass_sex).setOnClickListener(this);

        findViewById(R.id.iv_add_contact).setOnClickListener(this);
        ((EditText) findViewById(R.id.et_fn_card_num_1)).addTextChangedListener(new FirstCardWatcher());
        ((EditText) findViewById(R.id.et_fn_card_num_2)).addTextChangedListener(new SecondCardWatcher());
        // The watchers below keep the per-type caches and nameOverride current. The phone field
        // uses a shared formatting watcher.
        this.cardNumEdit.addTextChangedListener(new PassportNumWatcher());
        this.nameEdit.addTextChangedListener(new NameWatcher());
        this.idCardNumEdit.addTextChangedListener(new IdCardNumWatcher());
        this.telEdit.addTextChangedListener(new PhoneNumberTextWatcher(telEdit));

        deleteButton = findViewById(R.id.delete_passenger);

        findViewById(R.id.tv_editpass_fn_card_name_2).setOnClickListener(this);
        findViewById(R.id.tv_editpass_fn_card_name_1).setOnClickListener(this);
        findViewById(R.id.title_left).setOnClickListener(this);
        findViewById(R.id.title_right).setOnClickListener(this);
        findViewById(R.id.rl_frequent_traveller_top_item).setOnClickListener(this);
        // The delete button gets its click listener only when it is shown, so a hidden button has
        // no handler.
        if (showDeleteButton) {
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(this);
        }

        if (telRequired) {
            telEdit.setHint(getResources().getString(R.string.trip_flight_passenger_tel_hint_req));
        } else {
            telEdit.setHint(getResources().getString(R.string.trip_flight_passenger_tel_hint_not_req));
        }


        // With no trip card type anywhere, the bottom area and its description link are hidden.
        // collectPassengerInput then skips the trip card list because content_bottom is not shown.
        if (isTripCardEmpty()) {
            findViewById(R.id.content_bottom).setVisibility(View.GONE);
            findViewById(R.id.tv_frequent_traveller_des).setVisibility(View.GONE);
        } else {
            findViewById(R.id.content_bottom).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_frequent_traveller_des).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_frequent_traveller_des).setOnClickListener(this);
            findViewById(R.id.ll_frequent_traveller_area_1).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_frequent_traveller_area_2).setVisibility(View.VISIBLE);
            // The card details start collapsed. bindTripCard expands them again when an existing
            // passenger already has a card number.
            frequentTravellerSection.setVisibility(View.GONE);
            ArrowAnimUtils.collapse(findViewById(R.id.iv_arrow));
            // For a new passenger, unless every slot has a type, only one slot is shown. Slot 0 is
            // used if its default type is non-empty, otherwise slot 1, which also sets
            // secondCardActive.
            if (passenger == null) {
                // 新增乘客
                if (!commonTripCard.allHasType()) {
                    if (!TextUtils.isEmpty(commonTripCard.getDefaultType(0))) {
                        findViewById(R.id.ll_frequent_traveller_area_2).setVisibility(View.GONE);
                        ((TextView) findViewById(R.id.tv_fn_name_1)).setText(commonTripCard.getCoName(0));
                        ((TextView) findViewById(R.id.tv_editpass_fn_card_name_1)).setText(commonTripCard.getDefaultType(0));
                    } else {
                        findViewById(R.id.ll_frequent_traveller_area_1).setVisibility(View.GONE);
                        ((TextView) findViewById(R.id.tv_fn_name_2)).setText(commonTripCard.getCoName(1));
                        ((TextView) findViewById(R.id.tv_editpass_fn_card_name_2)).setText(commonTripCard.getDefaultType(1));
                        secondCardActive = true;
                    }
                } else {
                    ((TextView) findViewById(R.id.tv_fn_name_1)).setText(commonTripCard.getCoName(0));
                    ((TextView) findViewById(R.id.tv_editpass_fn_card_name_1)).setText(commonTripCard.getDefaultType(0));
                    ((TextView) findViewById(R.id.tv_fn_name_2)).setText(commonTripCard.getCoName(1));
                    ((TextView) findViewById(R.id.tv_editpass_fn_card_name_2)).setText(commonTripCard.getDefaultType(1));
                }
            } else {
                // For an existing passenger, both slots are bound when either the passenger or the
                // trip data reports that every slot has a type. Otherwise only one slot is used.
                if (passenger.allHasType() || commonTripCard.allHasType()) {
                    firstTripCard.setId(passenger.getTripCardId(0));
                    secondTripCard.setId(passenger.getTripCardId(1));
                    bindTripCard(0, R.id.tv_editpass_fn_card_name_1, R.id.et_fn_card_num_1, R.id.tv_fn_name_1);
                    bindTripCard(1, R.id.tv_editpass_fn_card_name_2, R.id.et_fn_card_num_2, R.id.tv_fn_name_2);
                } else {
                    // bindTripCard returns false when slot 0 has neither a passenger type nor a
                    // default type. The code then binds slot 1, marks the second card active,
                    // copies its id and hides slot 0. Otherwise slot 1 is hidden and slot 0 keeps
                    // its id.
                    if (!bindTripCard(0, R.id.tv_editpass_fn_card_name_1, R.id.et_fn_card_num_1, R.id.tv_fn_name_1)) {
                        bindTripCard(1, R.id.tv_editpass_fn_card_name_2, R.id.et_fn_card_num_2, R.id.tv_fn_name_2);
                        secondCardActive = true;
                        secondTripCard.setId(passenger.getTripCardId(1));
                        findViewById(R.id.ll_frequent_traveller_area_1).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.ll_frequent_traveller_area_2).setVisibility(View.GONE);
                        firstTripCard.setId(passenger.getTripCardId(0));
                    }
                }
            }
        }

        // The fields are filled only from non-empty passenger values. Empty values leave the
        // layout's own defaults in place.
        if (EditMode.MODIFY.equals(editMode)) {
            ((TextView) this.findViewById(R.id.title)).setText(R.string.trip_flight_edit_passenger);
            // 姓名
            if (!TextUtils.isEmpty(passenger.getName())) {
                this.nameEdit.setText(passenger.getName());
            }
            // 姓氏
            if (!TextUtils.isEmpty(passenger.getSurname())) {
                this.surnameEdit.setText(passenger.getSurname());
            }
            // 名字
            if (!TextUtils.isEmpty(passenger.getGivenname())) {
                this.givenNameEdit.setText(passenger.getGivenname());
            }
            // 证件类型
            if (!TextUtils.isEmpty(passenger.getCardTypeString(this))) {
                this.cardTypeText.setText(passenger.getCardTypeString(this));
            }
            // 证件号码
            if (!TextUtils.isEmpty(passenger.getCardnumString())) {
                // isIdCardType reads cardTypeText, so the type text must be set (as just above)
                // before this check. The ID number goes to its own field and hides birth and sex,
                // while any other type shows them.
                if (isIdCardType()) {
                    this.idCardNumEdit.setText(passenger.getCardNum());
                    hideBirthAndSexRows();
                } else {
                    this.cardNumEdit.setText(passenger.getCardNum());
                    showBirthAndSexRows();
                }
            }
            // Like isIdCardType, this reads cardTypeText, so it must run after the type label has
            // been filled.
            updateNameSection();
            // 生日
            if (!TextUtils.isEmpty(passenger.getBirthday())) {
                this.birthText.setText(passenger.getBirthday());
            }
            // 性别
            if (!TextUtils.isEmpty(passenger.getSexString(this))) {
                this.sexText.setText(passenger.getSexString(this));
            }
            // 手机号码
            if (!TextUtils.isEmpty(passenger.getPhonenum())) {
                this.telEdit.setText(passenger.getPhonenum());
            }
        } else {
            ((TextView) this.findViewById(R.id.title)).setText(R.string.trip_flight_add_passenger);
            // A new passenger uses the first card type, which needs no birth or sex rows.
            hideBirthAndSexRows();
        }
        // Runs in both modes so exactly one of the two number fields is visible for the current
        // type label.
        updateCardNumInput();
        // Posts a callback built with this activity to run 100 ms later, on a Handler tied to the
        // thread running onCreate.
        new Handler().postDelayed(new FlightPassengerEditActivity$1(this), 100);
    }

    /**
     * Fills one trip card slot and reports whether it had a type to show. The passenger's own type
     * wins over the default type. A stored number also expands the card details. For example, a
     * slot with passenger type empty but default type set shows the default type, leaves the
     * number empty and returns true. It relies on commonTripCard and passenger both being
     * non-null, which onCreate's branches guarantee.
     */
    private boolean bindTripCard(int idx, @IdRes int nameRes, @IdRes int numRes, @IdRes int coRes) {
        ((TextView) findViewById(coRes)).setText(commonTripCard.getCoName(idx));
        if (!TextUtils.isEmpty(passenger.getTripCardType(idx))) {
            ((TextView) findViewById(nameRes)).setText(
                    passenger.getTripCardType(idx));
            if (!TextUtils.isEmpty(passenger.getTripCardNum(idx))) {
                ((EditText) findViewById(numRes)).setText(passenger.getTripCardNum(idx));
                frequentTravellerSection.setVisibility(View.VISIBLE);
                ArrowAnimUtils.expand(findViewById(R.id.iv_arrow));
            }
            return true;
        } else if (!TextUtils.isEmpty(commonTripCard.getDefaultType(idx))) {
            ((TextView) findViewById(nameRes)).setText(commonTripCard.getDefaultType(idx));
            return true;
        }
        return false;
    }

    /**
     * Empty when there is no trip card data. For a new passenger, emptiness depends only on the
     * default types. For an existing one, both the passenger's types and the defaults must be
     * empty. For example, a passenger with no card types but a non-empty default type still counts
     * as not empty.
     */
    private boolean isTripCardEmpty() {
        return commonTripCard == null || (passenger == null ? commonTripCard.isDefaultTypeEmpty() :
                passenger.isTripCardTypeEmpty() && commonTripCard.isDefaultTypeEmpty());
    }

    /**
     * Attaching here and detaching in onPause keeps the custom keyboard bound only while the
     * screen is in the foreground.
     */
    protected void onResume() {
        super.onResume();
        keyboardHelper.attach(idCardNumEdit);
        idCardNumEdit.setOnFocusChangeListener(this);
    }

    protected void onPause() {
        super.onPause();
        keyboardHelper.detach(idCardNumEdit);
    }

    /**
     * Exactly one number field is visible at a time: the ID field for the first type, the general
     * field for every other type.
     */
    final void updateCardNumInput() {
        if (isIdCardType()) {
            cardNumEdit.setVisibility(View.GONE);
            idCardNumEdit.setVisibility(View.VISIBLE);
        } else {
            cardNumEdit.setVisibility(View.VISIBLE);
            idCardNumEdit.setVisibility(View.GONE);
        }
    }

    @Override
    protected final int getToolbarLayoutId() {
        return R.layout.trip_flight_cancel_back_tool_bar_layout;
    }

    /**
     * The second card type takes a separate surname and given name. Every other type uses the
     * single name field. validate skips whichever section is hidden, because it checks isShown.
     */
    final void updateNameSection() {
        if (cardTypeOptions[1].equals(this.cardTypeText.getText().toString())) {
            findViewById(R.id.ll_edit_pass_name).setVisibility(View.GONE);
            findViewById(R.id.ll_edit_passport_surname_body).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_edit_passport_givename_body).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_edit_pass_name).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_edit_passport_surname_body).setVisibility(View.GONE);
            findViewById(R.id.ll_edit_passport_givename_body).setVisibility(View.GONE);
        }
    }

    final void showBirthAndSexRows() {
        this.birthRow.setVisibility(View.VISIBLE);
        this.sexRow.setVisibility(View.VISIBLE);
    }

    final void hideBirthAndSexRows() {
        this.birthRow.setVisibility(View.GONE);
        this.sexRow.setVisibility(View.GONE);
    }

    /**
     * Any view's window token identifies this window. The card number field is used only for its
     * token.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(cardNumEdit.getWindowToken(), 0);
        }
    }

    /**
     * Rebuilds the passenger object from the form on every call. Empty fields become "" (or sex
     * -1) so that values from an earlier call are overwritten. It creates the object on first use
     * in ADD mode, and validate and the submit path both depend on it running first.
     */
    private void collectPassengerInput() {
        if (passenger == null) {
            passenger = new PlanePassengerData();
        }
        if (this.nameEdit != null && !TextUtils.isEmpty(nameEdit.getText())) {
            // When NameWatcher flagged the text, the uppercase copy is normalized and stored
            // instead of the typed text.
            String name = !TextUtils.isEmpty(nameOverride) ? nameOverride : nameEdit.getText().toString();
            passenger.setName(PassengerValidator.normalizeName(name));
        } else {
            this.passenger.setName("");
        }
        if (this.surnameEdit != null && !TextUtils.isEmpty(surnameEdit.getText())) {
            // Surnames are stored uppercase. The given name goes through the same normalizer as
            // the full name.
            passenger.setSurname(surnameEdit.getText().toString().toUpperCase());
        } else {
            this.passenger.setSurname("");
        }
        if (this.givenNameEdit != null && !TextUtils.isEmpty(givenNameEdit.getText())) {
            passenger.setGivenname(PassengerValidator.normalizeName(givenNameEdit.getText().toString()));
        } else {
            this.passenger.setGivenname("");
        }

        if (this.cardTypeText != null && !TextUtils.isEmpty(cardTypeText.getText())) {
            // 0:身份证，1:护照，2:其他证件
            if (isIdCardType()) {
                this.passenger.setCardtype("0");
            } else if (cardTypeOptions[1].equals(this.cardTypeText.getText().toString())) {
                this.passenger.setCardtype("1");
            } else {
                this.passenger.setCardtype("2");
            }
        } else {
            this.passenger.setCardtype("");
        }
        // The number comes from whichever field matches the current type, with all spaces removed.
        // For example, "1234 5678" is stored as "12345678".
        if (isIdCardType()) {
            passenger.setCardnum(idCardNumEdit.getText().toString().replaceAll(" ", ""));
        } else {
            passenger.setCardnum(cardNumEdit.getText().toString().replaceAll(" ", ""));
        }
        if (this.birthText != null && !TextUtils.isEmpty(birthText.getText())) {
            passenger.setBirthday(this.birthText.getText().toString());
        } else {
            this.passenger.setBirthday("");
        }
        // The first sex option maps to 1, any other chosen text to 2, and no choice to -1.
        if (this.sexText != null && !TextUtils.isEmpty(this.sexText.getText())) {
            if (sexOptions[0].equals(this.sexText.getText().toString())) {
                this.passenger.setSex(1);
            } else {
                this.passenger.setSex(2);
            }
        } else {
            this.passenger.setSex(-1);
        }
        if (!TextUtils.isEmpty(this.telEdit.getText())) {
            passenger.setPhonenum(this.telEdit.getText().toString().replaceAll(" ", ""));
        } else {
            this.passenger.setPhonenum("");
        }
        // isShown is also false when an ancestor is hidden, so a hidden trip card area leaves the
        // passenger's existing card list untouched.
        if (findViewById(R.id.content_bottom).isShown()) {
            List<PlanePassengerData.TripCard> cards = new ArrayList<>();
            firstTripCard.setType(((TextView) findViewById(R.id.tv_editpass_fn_card_name_1)).getText().toString());
            firstTripCard.setNo(((TextView) findViewById(R.id.et_fn_card_num_1)).getText().toString().trim());
            secondTripCard.setType(((TextView) findViewById(R.id.tv_editpass_fn_card_name_2)).getText().toString());
            secondTripCard.setNo(((EditText) findViewById(R.id.et_fn_card_num_2)).getText().toString().trim());
            // A multi-segment trip sends both slots in order. Otherwise only the first slot's card
            // is sent.
            if (commonTripCard.isMultipass()) {
                cards.add(firstTripCard);
                cards.add(secondTripCard);
            } else {
                cards.add(firstTripCard);
            }
            passenger.setTripCardList(cards);
        }
    }

    /**
     * Compares the visible label, not cardType, so it reflects whatever the type picker last wrote
     * into cardTypeText.
     */
    private boolean isIdCardType() {
        return cardTypeOptions[0].equals(cardTypeText.getText().toString());
    }

    /**
     * The passport variant also passes an image URL string. The plain variant passes null for it.
     */
    private void showNameDescDialog(String[] options, boolean hasImage) {
        FlightNoTitleDialogFragment
            .newInstanceWithImage(options, getResources().getString(R.string.trip_flight_dialog_name_title),
                hasImage ? getResources().getString(R.string.trip_flight_passport_image_url) : null)
            .show(getSupportFragmentManager(), "name desc");
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();

        // When the custom keyboard was showing, the first back press only hides it. The click
        // event and the actual back navigation happen on the next press.
        if (!keyboardHelper.hideIfShowing()) {
            StatisticsUtils.onClickEvent(getString(R.string.trip_flight_cid_passenger_edit_dialog), getString(R.string.trip_flight_act_click_back));
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Every click first hides the system keyboard, before any dialog or new screen opens.
        hideKeyboard();

        if (view.getId() == R.id.ll_edit_pass_cer_type) {
            StatisticsUtils.onClickEvent(getString(R.string.trip_flight_cid_passenger_edit_dialog), getString(R.string.trip_flight_act_click_change_card_type));
            // The dismiss listener makes onDismiss run a quiet full validation after the card type
            // list closes.
            DialogUtils.showListDialog(this, getString(R.string.trip_flight_card_type_select),
                cardTypeOptions, new FlightPassengerEditActivity$3(this)).setOnDismissListener(this);
        } else if (view.getId() == R.id.ll_edit_pass_birth) {
            // The picker opens on the current birthday, or on 1980-01-01 when none is set. An
            // unparsable birthday leaves the calendar as TimeUtils.getCalendar() returned it.
            DecimalFormat fmt = new DecimalFormat("00");
            String birthText = this.birthText.getText().toString();
            long beginTime = TimeUtils.parseDate("1980-01-01").getTime();
            Calendar calendar = TimeUtils.getCalendar();
            if (TextUtils.isEmpty(birthText)) {
                calendar.setTimeInMillis(beginTime);
            } else {
                try {
                    calendar.setTimeInMillis(TimeUtils.getDateFormat("yyyy-MM-dd").parse(birthText)
                        .getTime());
                } catch (ParseException localParseException) {
                    // do nothing
                }
            }
            FlightDatePickerDialog datePickerDialog = new FlightDatePickerDialog(this, R.style.Trip_Flight_Alert_Dialog,
                new FlightPassengerEditActivity$4(this, fmt), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // The title text is set only on API levels up to KITKAT.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                datePickerDialog.setTitleText(getString(R.string.trip_flight_date_select));
            }
            // beginTime is reused for the picker's lower bound of 1910-01-02. The upper bound is
            // the server clock's current time, so future birthdays cannot be picked.
            beginTime = TimeUtils.parseDate("1910-01-02").getTime();
            datePickerDialog.getDatePicker().setMinDate(TimeUtils.getCalendar(beginTime)
                .getTimeInMillis());
            datePickerDialog.getDatePicker().setMaxDate(ServerClock.currentTimeMillis());
            datePickerDialog.setOnDismissListener(this);
            datePickerDialog.show();
        } else if (view.getId() == R.id.ll_edit_pass_sex) {
            // The sex list also revalidates quietly on dismiss, through onDismiss.
            DialogUtils.showListDialog(this, getResources().getString(R.string.trip_flight_sex_select),
                sexOptions, new FlightPassengerEditActivity$5(this))
                .setOnDismissListener(this);
        } else if (view.getId() == R.id.ll_name_dec) {
            StatisticsUtils.onClickEvent(getString(R.string.trip_flight_cid_passenger_edit_dialog), getString(R.string.trip_flight_act_click_passenger_name_desc));
            showNameDescDialog(getResources().getStringArray(R.array.trip_flight_name_dec_array), false);
        } else if (view.getId() == R.id.ll_passport_name_dec) {
            StatisticsUtils.onClickEvent(getString(R.string.trip_flight_cid_passenger_edit_dialog), getString(R.string.trip_flight_act_click_passenger_name_desc));
            showNameDescDialog(getResources().getStringArray(R.array.trip_flight_passport_name_dec_array), true);
        } else if (view.getId() == R.id.delete_passenger) {
            // The confirm and cancel actions are separate callback objects built with this
            // activity. They reach the form only through the static accessors.
            DialogUtils.showConfirmDialog(this, "", getString(R.string.trip_flight_delete_passenger_confirm_text),
                0, getString(R.string.trip_flight_delete),
                getString(R.string.trip_flight_cancel),
                new FlightPassengerEditActivity$9(this), new FlightPassengerEditActivity$8(this));
        } else if (view.getId() == R.id.iv_add_contact) {
            // The picked contact comes back in onActivityResult under REQUEST_CODE_CONTACT and
            // fills the phone field.
            ErrorMessageUtils.startContactPicker(this, REQUEST_CODE_CONTACT);
            AnalyticsUtils.reportClick("0102101196", "国内订单填写页-机票", "新增／修改乘机人页面点击获取用户本地手机号icon");
        } else if (view.getId() == R.id.title_left) {
            onBackPressed();
        } else if (view.getId() == R.id.title_right) {
            StatisticsUtils.onClickEvent(getString(R.string.trip_flight_cid_passenger_edit_dialog),getString(R.string.trip_flight_act_click_done));
            hideKeyboard();
            // Validating with firstStop checks every section and moves focus to the first failing
            // field. It also fills passenger through collectPassengerInput, which the submit below
            // serializes.
            boolean isNameValid = validate(ValidateTarget.ALL, true);
            boolean isSexValid;
            // validate never checks sex, so it is checked here. It is required only when the type
            // is not the first one, because only then are the sex rows shown.
            if (!isIdCardType() && TextUtils.isEmpty(sexText.getText())) {
                sexVerify.showError("请选择乘机人性别");
                isSexValid = false;
            } else {
                sexVerify.hideError();
                isSexValid = true;
            }
            if (!isNameValid || !isSexValid) {
                return;
            }
            // Logged-in users save through the server, and the success and error callbacks finish
            // the flow. Guests get the form data back directly.
            if (ErrorMessageUtils.isLoggedIn(getApplicationContext())) {
                showProgress(getResources().getString(R.string.trip_flight_submit_passenger_loading));
                Map<String, String> params = new HashMap<>();
                params.put("deviceid", AppConfig.getInstance().getDeviceId());
                // The mode is sent as its wire value, for example MODIFY becomes "edit".
                params.put("type", editMode.value);
                // The trip card flight numbers are added only when a trip card area exists: both
                // directions for a multi-segment trip, otherwise just forwardFn.
                if (!isTripCardEmpty()) {
                    if (commonTripCard.isMultipass()) {
                        params.put("forwardFn", commonTripCard.getFn(0));
                        params.put("backwardFn", commonTripCard.getFn(1));
                    } else {
                        params.put("forwardFn", commonTripCard.getFn(0));
                    }
                }
                String mtToken = ErrorMessageUtils.getToken(this);
                if (!TextUtils.isEmpty(mtToken)) {
                    params.put("mttoken", mtToken);
                }
                // The request runs on the io scheduler and delivers on the main thread.
                // bindLifecycle ties the subscription to this activity's lifecycle.
                FlightRetrofit.getInstance(this).editPassengerInfo(params, new Gson().toJson(passenger))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(bindLifecycle())
                    .subscribe(new FlightPassengerEditActivity$6(this), new FlightPassengerEditActivity$7(this));
            } else {
                // Without a login there is no network step. Any leftover progress dialog is closed
                // and the collected passenger is returned to the caller.
                hideProgressDialog();
                collectPassengerInput();
                this.returnResult(editMode, this.passenger);
            }
        } else if (view.getId() == R.id.rl_frequent_traveller_top_item) {
            // Toggles the card details and keeps the arrow in step with the visibility.
            if (frequentTravellerSection.isShown()) {
                frequentTravellerSection.setVisibility(View.GONE);
                ArrowAnimUtils.collapse(findViewById(R.id.iv_arrow));
            } else {
                frequentTravellerSection.setVisibility(View.VISIBLE);
                ArrowAnimUtils.expand(findViewById(R.id.iv_arrow));
            }
        } else if (view.getId() == R.id.tv_editpass_fn_card_name_2) {
            // The second slot always queries with flight number 1. The current card name and the
            // passenger's sid (empty for a new passenger) go along to the picker.
            String cardName = ((TextView) view).getText().toString();
            String sid = passenger == null ? "" : passenger.getSid();
            startActivityForResult(
                    FlightTripCardActivity.buildIntent(commonTripCard.getQueryId(), commonTripCard.getFn(1), cardName, sid),
                    REQUEST_CODE_TRIP_SECOND);
        } else if (view.getId() == R.id.tv_editpass_fn_card_name_1) {
            String cardName = ((TextView) view).getText().toString();
            String sid = passenger == null ? "" : passenger.getSid();
            // The first slot uses flight number 1 when only the second slot is active, otherwise
            // flight number 0.
            String fn = secondCardActive ? commonTripCard.getFn(1) : commonTripCard.getFn(0);
            startActivityForResult(
                    FlightTripCardActivity.buildIntent(commonTripCard.getQueryId(), fn, cardName, sid),
                    REQUEST_CODE_TRIP_FIRST);
        } else if (view.getId() == R.id.tv_frequent_traveller_des) {
            // The description dialog opens only when the trip data carries a description.
            if (commonTripCard.getDesc() != null) {
                TicketDescDialogFragment.newInstance(commonTripCard.getDesc(), "常旅客卡说明")
                        .show(getSupportFragmentManager(), "extra desc");
            }
        }
    }

    /**
     * The caller reads "extra_type" and "extra_passenger". Setting RESULT_OK before finish
     * delivers them.
     */
    private void returnResult(EditMode editType, PlanePassengerData passengerData) {
        Intent localIntent = new Intent();
        localIntent.putExtra("extra_type", editType);
        localIntent.putExtra("extra_passenger", passengerData);
        setResult(RESULT_OK, localIntent);
        finish();
    }

    /**
     * After any dialog that registered this listener closes, every non-empty field is rechecked
     * without moving focus.
     */
    public void onDismiss(DialogInterface paramDialogInterface) {
        validate(ValidateTarget.ALL, false);
    }

    @Override
    public final void onDialogCancelled() {
    }

    @Override
    public final void onDialogDismissed() {
        // Fragment-based dialogs trigger the same quiet full validation as onDismiss. Cancellation
        // does nothing.
        validate(ValidateTarget.ALL, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Each trip card result also writes the returned
        // number into its field, which fires that slot's watcher as well.
        if (requestCode == REQUEST_CODE_CONTACT && resultCode == RESULT_OK) {
            ContactInfo ci = ErrorMessageUtils.getContactInfo(this, data.getData());
            telEdit.setText(ci.getPhoneNum());
        } else if (requestCode == REQUEST_CODE_TRIP_FIRST && resultCode == RESULT_OK) {
            PlanePassengerData.TripCard tripCard = (PlanePassengerData.TripCard) data.getSerializableExtra("card_type");
            ((TextView) findViewById(R.id.tv_editpass_fn_card_name_1)).setText(tripCard.getType());
            ((TextView) findViewById(R.id.et_fn_card_num_1)).setText(tripCard.getNo());
            // The returned id replaces the slot's id, so collectPassengerInput sends the card
            // chosen in the picker.
            firstTripCard.setUpdateTime(System.currentTimeMillis());
            firstTripCard.setId(tripCard.getId());
        } else if (requestCode == REQUEST_CODE_TRIP_SECOND && resultCode == RESULT_OK) {
            PlanePassengerData.TripCard tripCard = (PlanePassengerData.TripCard) data.getSerializableExtra("card_type");
            ((TextView) findViewById(R.id.tv_editpass_fn_card_name_2)).setText(tripCard.getType());
            ((TextView) findViewById(R.id.et_fn_card_num_2)).setText(tripCard.getNo());
            secondTripCard.setUpdateTime(System.currentTimeMillis());
            secondTripCard.setId(tripCard.getId());
        }
    }

    @Override
    public void onFocusChange(View view, boolean isFocused) {
        // Leaving a field validates only that field, and only if it has text. Entering a field
        // hides its error. Both number fields share cardNumVerify.
        if (view.getId() == R.id.tv_editpass_name) {
            if (!isFocused) {
                validate(ValidateTarget.NAME, false);
            } else {
                nameVerify.hideError();
            }
        } else if (view.getId() == R.id.card_edit) {
            if (!isFocused) {
                validate(ValidateTarget.CARD_NUM, false);
            } else {
                cardNumVerify.hideError();
            }
        } else if (view.getId() == R.id.custom_editpass_cardnum) {
            if (!isFocused) {
                validate(ValidateTarget.CARD_NUM, false);
            } else {
                cardNumVerify.hideError();
            }
        } else if (view.getId() == R.id.tv_editpass_surname) {
            if (!isFocused) {
                validate(ValidateTarget.SURNAME, false);
            } else {
                surnameVerify.hideError();
            }
        } else if (view.getId() == R.id.tv_editpass_give_name) {
            if (!isFocused) {
                validate(ValidateTarget.GIVE_NAME, false);
            } else {
                givenNameVerify.hideError();
            }
        } else if (view.getId() == R.id.et_tel) {
            if (!isFocused) {
                validate(ValidateTarget.TEL, false);
            } else {
                telVerify.hideError();
            }
        }
    }

    /**
     * Checks the form section by section and returns false if any check fails. A section runs when
     * the filter targets it and its value is non-empty, or always when firstStop is true. For
     * example, validate(NAME, false) with a typed name runs only the name block, because
     * matchesTarget(SURNAME, NAME) is false. With firstStop, the first failing field that requests
     * focus keeps it.
     */
    private boolean validate(ValidateTarget targetFilter, boolean firstStop) {

        // The checks below read passenger values, so the form must be collected first.
        collectPassengerInput();
        boolean requestedFocus = false;

        boolean isValid = true;

        // 姓名
        if ((matchesTarget(ValidateTarget.NAME, targetFilter) && !TextUtils.isEmpty(nameEdit.getText().toString())) || firstStop) {
            // Hidden sections are skipped, so the name check applies only to types that show the
            // single name field.
            if (nameSection.isShown()) {
                String checkResult = PassengerValidator.validatePassengerName(this, nameEdit.getText().toString());
                String nameErrorMsg;
                // An uppercase override turns into an error message unless the validator already
                // has one, which takes precedence. The override is cleared after it is reported,
                // so it causes only one message.
                if (!TextUtils.isEmpty(nameOverride)) {
                    nameErrorMsg = getString(R.string.trip_flight_error_touppercase);
                    if (!TextUtils.isEmpty(checkResult)) {
                        nameErrorMsg = checkResult;
                    }
                    nameOverride = null;
                } else {
                    nameErrorMsg = checkResult;
                }
                if (!TextUtils.isEmpty(nameErrorMsg)) {
                    isValid = false;
                    if (firstStop) {
                        requestedFocus = true;
                        nameEdit.requestFocus();
                    }
                    // On failure the field is rewritten with the normalized name collected above,
                    // and the caret is placed at its end.
                    nameEdit.setText(passenger.getName());
                    nameEdit.setSelection(passenger.getName().length());
                    nameVerify.showError(nameErrorMsg);
                } else {
                    nameVerify.hideError();
                }
            }
        }
        // 姓
        if ((matchesTarget(ValidateTarget.SURNAME, targetFilter) && !TextUtils.isEmpty(surnameEdit.getText().toString())) || firstStop) {
            // Each name part is validated together with the other part. The boolean marks which of
            // the two is the surname.
            if (passportSurnameSection.isShown()) {
                String surnameErrorMsg = PassengerValidator
                    .validateNamePart(this, surnameEdit.getText().toString(), givenNameEdit.getText().toString(), true);
                if (!TextUtils.isEmpty(surnameErrorMsg)) {
                    isValid = false;
                    if (firstStop) {
                        requestedFocus = true;
                        surnameEdit.requestFocus();
                    }
                    surnameEdit.setText(passenger.getSurname());
                    surnameEdit.setSelection(passenger.getSurname().length());
                    surnameVerify.showError(surnameErrorMsg);
                } else {
                    surnameVerify.hideError();
                }
            }
        }
        // 名
        if ((matchesTarget(ValidateTarget.GIVE_NAME, targetFilter) && !TextUtils.isEmpty(givenNameEdit.getText().toString())) || firstStop) {
            if (passportSurnameSection.isShown()) {
                // The given name is normalized in the field itself before validation, so the user
                // sees the normalized text whether or not it passes.
                givenNameEdit.setText(PassengerValidator.normalizeName(givenNameEdit.getText().toString()));
                String givenNameErrorMsg = PassengerValidator
                    .validateNamePart(this, givenNameEdit.getText().toString(), surnameEdit.getText().toString(), false);
                if (!TextUtils.isEmpty(givenNameErrorMsg)) {
                    isValid = false;
                    if (!requestedFocus && firstStop) {
                        requestedFocus = true;
                        givenNameEdit.requestFocus();
                    }
                    givenNameEdit.setText(passenger.getGivenname());
                    givenNameEdit.setSelection(passenger.getGivenname().length());
                    givenNameVerify.showError(givenNameErrorMsg);
                } else {
                    givenNameVerify.hideError();
                }
            }
        }
        // 证件号码
        if ((matchesTarget(ValidateTarget.CARD_NUM, targetFilter) && !TextUtils.isEmpty(passenger.getCardNum())) || firstStop) {
            // Works on the collected passenger, so the card number is checked without spaces and
            // against its card type.
            String cardNumErrorMsg = PassengerValidator.validateCardNum(this, passenger);
            if (!TextUtils.isEmpty(cardNumErrorMsg)) {
                isValid = false;
                if (!requestedFocus && firstStop) {
                    requestedFocus = true;
                    cardNumEdit.requestFocus();
                    idCardNumEdit.requestFocus();
                    cardNumEdit.setSelection(cardNumEdit.getText().toString().length());
                }
                cardNumVerify.showError(cardNumErrorMsg);
            } else {
                cardNumVerify.hideError();
            }
        }
        // 出生日期
        if ((matchesTarget(ValidateTarget.DATE, targetFilter) && !TextUtils.isEmpty(passenger.getBirthday())) || firstStop) {
            // The birthday is checked together with the card type against departTime.
            String birthdayErrorMsg = PassengerValidator.validateBirthdayAndType(this, passenger, departTime);
            if (!TextUtils.isEmpty(birthdayErrorMsg)) {
                isValid = false;
                birthVerify.showError(birthdayErrorMsg);
            } else {
                birthVerify.hideError();
            }
        }
        // 手机号
        if ((matchesTarget(ValidateTarget.TEL, targetFilter) && !TextUtils.isEmpty(passenger.getPhonenum()))
            || (firstStop && telRequired && (
                (!passenger.isIdCardType() && TextUtils.isEmpty(passenger.getBirthday()))
                    || (passenger.isIdCardType() && TextUtils.isEmpty(passenger.getCardNum()))
                    || "0".equals(passenger.getType(departTime))
                    || "3".equals(passenger.getType(departTime)))
        )) {
            String telErrorMsg = PassengerValidator.validateMobile(this, passenger.getPhonenum(), true);
            if (!TextUtils.isEmpty(telErrorMsg)) {
                isValid = false;
                if (!requestedFocus && firstStop) {
                    telEdit.requestFocus();
                    telEdit.setSelection(telEdit.getText().toString().length());
                }
                telVerify.showError(telErrorMsg);
            } else {
                telVerify.hideError();
            }
        }
        // The result covers only the sections that ran, so a filtered call can return true while
        // other fields are still invalid.
        return isValid;
    }

    /**
     * Any dialog already showing is closed first, so only one progress dialog is ever held.
     */
    final void showProgress(String message) {
        hideProgressDialog();
        progressDialog = DialogUtils.showProgressDialog(this, "", message, true, false);
    }

    final void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The reference is cleared even when the dialog was not showing, so a later hide does
        // nothing.
        progressDialog = null;
    }

    // The dialog listeners and request callbacks (FlightPassengerEditActivity$N) reach the form through these.
    static TextView getTypeView(FlightPassengerEditActivity a) { return a.cardTypeText; }
    static VerifyLayout getTypeValidator(FlightPassengerEditActivity a) { return a.cardNumVerify; }
    /**
     * Returns the static card type labels loaded in onCreate, shared by all instances.
     */
    static String[] getTypeNames() { return cardTypeOptions; }
    static void setTypeName(FlightPassengerEditActivity a, String type) { a.cardType = type; }
    static void onTypeChanged(FlightPassengerEditActivity a) { a.updateNameSection(); }
    static void showFirstTypeFields(FlightPassengerEditActivity a) { a.hideBirthAndSexRows(); }
    static void showOtherTypeFields(FlightPassengerEditActivity a) { a.showBirthAndSexRows(); }
    static TextView getFirstTypeNumberView(FlightPassengerEditActivity a) { return a.idCardNumEdit; }
    static TextView getOtherTypeNumberView(FlightPassengerEditActivity a) { return a.cardNumEdit; }
    /**
     * These return the per-type number caches that the watchers keep and onCreate seeds.
     */
    static String getFirstTypeNumber(FlightPassengerEditActivity a) { return a.idCardNum; }
    static String getSecondTypeNumber(FlightPassengerEditActivity a) { return a.passportNum; }
    static String getOtherTypeNumber(FlightPassengerEditActivity a) { return a.otherCardNum; }
    static void refreshForm(FlightPassengerEditActivity a) { a.updateCardNumInput(); }
    static TextView getDateView(FlightPassengerEditActivity a) { return a.birthText; }
    static TextView getOptionView(FlightPassengerEditActivity a) { return a.sexText; }
    static String[] getOptionNames() { return sexOptions; }
    static VerifyLayout getOptionValidator(FlightPassengerEditActivity a) { return a.sexVerify; }
    /**
     * All four request outcomes only close the progress dialog here. Passing a result back goes
     * through notifyPassengerChanged.
     */
    static void onModifySuccess(FlightPassengerEditActivity a) { a.hideProgressDialog(); }
    static void onModifyFailed(FlightPassengerEditActivity a) { a.hideProgressDialog(); }
    static void onDeleteSuccess(FlightPassengerEditActivity a) { a.hideProgressDialog(); }
    static void onDeleteFailed(FlightPassengerEditActivity a) { a.hideProgressDialog(); }
    /**
     * Ends the screen with RESULT_OK and the given mode and passenger, the same as the guest path
     * in onClick.
     */
    static void notifyPassengerChanged(FlightPassengerEditActivity a, EditMode mode, PlanePassengerData data) { a.returnResult(mode, data); }
    static PlanePassengerData getPassengerData(FlightPassengerEditActivity a) { return a.passenger; }
    static Handler getHandler(FlightPassengerEditActivity a) { return a.handler; }
    static void setEditType(FlightPassengerEditActivity a, EditMode mode) { a.editMode = mode; }
    static EditMode getPassengerType(FlightPassengerEditActivity a) { return a.editMode; }

    /**
     * True when actual is either expected or ALL. For example, matchesTarget(NAME, ALL) and
     * matchesTarget(NAME, NAME) are true, and matchesTarget(NAME, TEL) is false.
     */
    private static boolean matchesTarget(ValidateTarget expected, ValidateTarget actual) {
      return EnumSet.of(expected, ValidateTarget.ALL).contains(actual);
    }

    /**
     * DATE is matched only by a call with DATE or ALL. No focus listener passes it, so birthdays
     * are checked on full passes only.
     */
    private enum ValidateTarget {
        SURNAME, GIVE_NAME, NAME, CARD_NUM, DATE, TEL, ALL
    }

    /**
     * The string value is sent as the "type" request parameter. The enum itself is returned in
     * "extra_type".
     */
    public enum EditMode {
        MODIFY("edit"), ADD("add"), DELETE("delete");

        String value;

        EditMode(String value) {
            this.value = value;
        }
    }

    /**
     * Stamps the first card on every change, including text set by code in onCreate and
     * onActivityResult.
     */
    private final class FirstCardWatcher extends SimpleTextWatcher {
        @Override
        public final void afterTextChanged(Editable editable) {
            firstTripCard.setUpdateTime(System.currentTimeMillis());
        }
    }

    private final class IdCardNumWatcher implements TextWatcher {
        @Override
        public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            // The digit check applies only when the field holds exactly one character. A first
            // character that is not a digit empties the field.
            if (!TextUtils.isEmpty(editable.toString())) {
                if (editable.toString().length() == 1) {
                    if (!Character.isDigit(editable.toString().charAt(0))) {
                        idCardNumEdit.setText("");
                    }
                } else if (editable.toString().length() > 18) {
                    int curPos = Selection.getSelectionEnd(editable);
                    String truncated = editable.toString().substring(0, 18);
                    idCardNumEdit.setText(truncated);
                    editable = idCardNumEdit.getText();
                    Selection.setSelection(editable, curPos > editable.length() ? editable.length() : curPos);
                }
            }
            // The ID number cache follows the field after every change, including the clearing and
            // truncation above.
            idCardNum = TextUtils.isEmpty(idCardNumEdit.getText()) ? "" : idCardNumEdit.getText().toString();
        }
    }

    private final class NameWatcher implements TextWatcher {
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public final void afterTextChanged(Editable s) {
            // The override is reset on every edit, so it always describes the current text.
            nameOverride = null;
            if (!PassengerValidator.isLowerCaseName(s.toString())) {
                nameOverride = s.toString().toUpperCase();
            }
        }
    }

    private final class PassportNumWatcher implements TextWatcher {
        @Override
        public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence sequence, int start, int before, int count) {

        }

        @Override
        public final void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(editable)) {
                if (!editable.toString().equals(editable.toString().toUpperCase())) {
                    int curPos = Selection.getSelectionEnd(editable);
                    // Detach this watcher before rewriting the text. Otherwise setText would call
                    // afterTextChanged again from inside itself. Any lowercase character, typed or
                    // pasted anywhere, uppercases the whole field. The caret is put back where it
                    // was.
                    cardNumEdit.removeTextChangedListener(this);
                    cardNumEdit.setText(editable.toString().toUpperCase());
                    cardNumEdit.setSelection(curPos);
                    cardNumEdit.addTextChangedListener(this);
                }
            }
            // Only the second card type is capped at 20 characters. Here setText re-enters this
            // watcher without detaching it, and the second pass sees at most 20 characters and
            // stops. For example, 22 characters with the caret at 22 become 20 with the caret at
            // 20.
            if (cardTypeOptions[1].equals(cardType)) {
                if (editable.toString().length() > 20) {
                    int curPos = Selection.getSelectionEnd(editable);
                    String truncated = editable.toString().substring(0, 20);
                    cardNumEdit.setText(truncated);
                    editable = cardNumEdit.getText();
                    Selection.setSelection(editable, curPos > editable.length() ? editable.length() : curPos);
                }
            }

            // The cleaned text is cached under the second or third type according to cardType. For
            // any other label, no number is cached here.
            String passportNumCache = !TextUtils.isEmpty(cardNumEdit.getText()) ? cardNumEdit.getText().toString() : "";
            if (cardTypeOptions[1].equals(cardType)) {
                passportNum = passportNumCache;
            } else if (cardTypeOptions[2].equals(cardType)) {
                otherCardNum = passportNumCache;
            }
        }
    }

    /**
     * Stamps the second card on every change, just as FirstCardWatcher does for the first.
     */
    private final class SecondCardWatcher extends SimpleTextWatcher {
        @Override
        public final void afterTextChanged(Editable editable) {
            secondTripCard.setUpdateTime(System.currentTimeMillis());
        }
    }
}
