/*
 * Runs a form for adding, editing or deleting an international flight passenger. onCreate reads
 * the intent extras into passenger and editMode, builds the views, registers per-field validators
 * with the shared VerifyManager, fills the fields and, 100 ms later, adds floating upper-case hint
 * bubbles. The done button validates with VerifyManager.checkAll, copies the form into passenger,
 * may ask the user to confirm a card-number warning, then submits to the server when logged in, or
 * otherwise returns the passenger through setResult. A Chinese name can be converted by a network
 * request into pinyin candidates, picked in dialog fragments, that fill the surname and given-name
 * fields.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.flight.R;
import com.meituan.android.flight.base.FlightBaseActivity;
import com.meituan.android.flight.business.country.FlightCountryListActivity;
import com.meituan.android.flight.business.submitorder.dialog.FlightDatePickerDialog;
import com.meituan.android.flight.business.submitorder.passenger.FlightPassengerEditActivity;
import com.meituan.android.flight.common.DescDialogHelper;
import com.meituan.android.flight.common.utils.CheckUtils;
import com.meituan.android.flight.common.utils.FlightUtils;
import com.meituan.android.flight.common.utils.KeyboardChangeHelper;
import com.meituan.android.flight.common.utils.verify.VerifyManager;
import com.meituan.android.flight.common.utils.verify.VerifyValidator;
import com.meituan.android.flight.model.bean.CommonTripCardData;
import com.meituan.android.flight.model.bean.PassengerCard;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.nethawk.bean.PinYinConvertResult;
import com.meituan.android.flight.nethawk.request.PinYinControllerConvert;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.flight.views.VerifyLayout;
import com.meituan.android.flight.views.textwatcher.SimpleTextWatcher;
import com.meituan.android.trafficayers.common.utils.IntentUtils;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.DrawableUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Add and edit screen for a passenger on international flights. It reads the form into a
 * PlanePassengerData, validates it through the shared VerifyManager, and either sends it to
 * the server or hands it back to the caller. Typed names, card numbers and phone numbers are shown
 * in floating upper-case bubbles above the fields.
 */
public class FlightNewPassengerEditActivity extends FlightBaseActivity implements DialogInterface.OnDismissListener, View.OnClickListener {
    /**
     * Checked by PatchProxy.isSupport at the start of most methods here. When that check succeeds,
     * the call is routed through PatchProxy.accessDispatch and the method's own body is skipped,
     * so the body code below runs only when the check fails.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Found in renderViews. addHintViews attaches the three hint bubbles to it and positions them
     * by top margin, taken from the field layouts' getTop values.
     */
    private ViewGroup rootView;
    private PassengerItemLayout chineseNameLayout;
    private PassengerItemLayout firstNameLayout;
    /**
     * Created by addHintViews about 100 ms after renderViews, so it is null until then;
     * repositionHints checks for null before using it.
     */
    private TextView firstNameHint;
    private PassengerItemLayout lastNameLayout;
    private TextView lastNameHint;
    private PassengerItemLayout sexLayout;
    private PassengerItemLayout birthdayLayout;
    private PassengerItemLayout cardNumLayout;
    /**
     * The card number bubble is placed from cardTypeLayout's top, not from cardNumLayout's, both
     * when it is created and when repositionHints moves it.
     */
    private TextView cardNumHint;
    private PassengerItemLayout cardTypeLayout;
    private PassengerItemLayout cardValidityLayout;
    private PassengerItemLayout issueAtLayout;
    private PassengerItemLayout countryLayout;
    private PassengerItemLayout telLayout;
    /**
     * Parsed from the "passenger" JSON extra when present, otherwise created on demand by
     * getPassenger. After a successful server call it is replaced by the server's returned object,
     * and that object is what finishWithResult hands back.
     */
    private PlanePassengerData passenger;
    /**
     * Read from the "isReqPhone" extra (false when absent). It picks the telLayout hint text and
     * decides whether an empty phone number fails validation.
     */
    private boolean isPhoneRequired;
    /**
     * Epoch millis from the "forwardDate" extra, or 0 when absent. The birthday and validity click
     * handlers replace 0 with the current time before using it. The static accessor near the end
     * of the class also reads it.
     */
    long forwardDate;
    /**
     * Epoch millis from the "backwardDate" extra, or 0. Used as the starting date of the validity
     * picker; when the user is logged in and it is still 0, the picker first copies forwardDate
     * into it.
     */
    private long backwardDate;
    /**
     * Starts as ADD. resolveArguments sets MODIFY when a passenger extra was given, the delete
     * confirmation sets DELETE, and submitPassenger recomputes it. submitToServer maps it to the
     * server action string, and finishWithResult returns it under "extra_type".
     */
    private FlightPassengerEditActivity.EditMode editMode = FlightPassengerEditActivity.EditMode.ADD;
    private ImageView pinyinHelpButton;
    private TextView translatePinyinButton;
    private TextView pinyinHelpDesc;
    /**
     * Kept so resolveFirstName can find an existing fragment by its tag and skip showing a second
     * chooser.
     */
    public FlightTranslateNameToPinyinDialogFragment firstNamePinyinDialog;
    /**
     * Kept so resolveLastName can find an existing "LAST_NAME_PINYIN" fragment and skip showing a
     * second one.
     */
    public FlightTranslateNameToPinyinDialogFragment lastNamePinyinDialog;
    /**
     * Kept so pickLastNameFromList can find an existing "LAST_NAME" fragment and skip showing a
     * second one.
     */
    public FlightTranslateNameToPinyinDialogFragment lastNameDialog;

    /**
     * firstNameLayout's getTop from the last time its bubble was placed. repositionHints compares
     * against it so the bubble moves only when the layout has actually shifted.
     */
    private int firstNameTop;
    /**
     * cardTypeLayout's getTop from the last time the card number bubble was placed; it plays the
     * same role for cardNumHint.
     */
    private int cardTypeTop;
    /**
     * At most one progress dialog is tracked at a time. showProgressDialog dismisses the previous
     * one before creating a new dialog, and hideProgressDialog clears the reference.
     */
    private android.app.ProgressDialog progressDialog;

    /**
     * Hiding first means a second submit cannot leave an earlier dialog on screen with no
     * reference left to dismiss it.
     */
    private void showProgressDialog(String message) {
        hideProgressDialog();
        progressDialog = DialogUtils.showProgressDialog(this, "", message, true, false);
    }

    private void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so a stale reference is never
        // dismissed later.
        progressDialog = null;
    }

    /**
     * Builds the intent that opens this screen through the "flight/new_passenger_edit" route. The
     * passenger travels as Gson JSON under "passenger", and resolveArguments takes the presence of
     * that extra to mean edit mode. Passing null therefore opens an empty add form with card type
     * code "1".
     */
    public static Intent buildIntent(PlanePassengerData passenger, long forwardDate, long backwardDate, boolean isPhoneRequired, CommonTripCardData tripCardData) {
        // A PatchProxy guard like this one opens nearly every method below. When it reports
        // support, the result comes from accessDispatch instead of the code that follows.
        if (PatchProxy.isSupport(new Object[]{passenger, new Long(forwardDate), new Long(backwardDate), new Byte(isPhoneRequired ? (byte) 1 : (byte) 0), tripCardData}, null, changeQuickRedirect, true, "ab39b828788b6d9616ab524a87180667", 4611686018427387904L, new Class[]{PlanePassengerData.class, Long.TYPE, Long.TYPE, Boolean.TYPE, CommonTripCardData.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{passenger, new Long(forwardDate), new Long(backwardDate), new Byte(isPhoneRequired ? (byte) 1 : (byte) 0), tripCardData}, null, changeQuickRedirect, true, "ab39b828788b6d9616ab524a87180667", new Class[]{PlanePassengerData.class, Long.TYPE, Long.TYPE, Boolean.TYPE, CommonTripCardData.class}, Intent.class);
        }
        Intent intent = new IntentUtils.IntentBuilder("flight/new_passenger_edit").build();
        intent.putExtra("forwardDate", forwardDate);
        intent.putExtra("backwardDate", backwardDate);
        intent.putExtra("isReqPhone", isPhoneRequired);
        intent.putExtra("isSupportTripCard", tripCardData);
        // With no passenger, the extra is left out entirely rather than written as empty JSON,
        // which is what makes resolveArguments choose ADD.
        if (passenger != null) {
            intent.putExtra("passenger", new Gson().toJson(passenger));
        }
        return intent;
    }

    /**
     * Links one editable field to its floating bubble. Gaining focus shows the current upper-cased
     * text, and losing focus hides the bubble. Each edit mirrors the text and shows or hides the
     * bubble depending on whether it is empty. A tap on the right view shows the bubble again
     * while the field has focus. The ellipsis side follows the cursor, so the part being typed
     * stays visible.
     */
    private void bindLayoutWithHint(final PassengerItemLayout itemView, final TextView hint) {

        if (PatchProxy.isSupport(new Object[]{itemView, hint}, this, changeQuickRedirect, false, "dfb0a886b9c4ee6ef7d50e01a4d0ff05", 4611686018427387904L, new Class[]{PassengerItemLayout.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView, hint}, this, changeQuickRedirect, false, "dfb0a886b9c4ee6ef7d50e01a4d0ff05", new Class[]{PassengerItemLayout.class, TextView.class}, Void.TYPE);
            return;
        }

        itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d4e85a34b766f294199d05134e8a6d41", 4611686018427387904L, new Class[]{View.class, boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d4e85a34b766f294199d05134e8a6d41", new Class[]{View.class, boolean.class}, Void.TYPE);
                    return;
                }
                if (hasFocus) {
                    bindHintToLayout(itemView, hint);
                } else {
                    // Focus loss hides the bubble even when the field has text, so at most the
                    // focused field's bubble stays visible.
                    hint.setVisibility(View.GONE);
                }
            }
        });

        itemView.addTextChangedListener(new SimpleTextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "b08136dd7704bcdc1def221df75051d3", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "b08136dd7704bcdc1def221df75051d3", new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // The bubble holds an upper-case copy of the text. fillPassengerFromForm also
                // upper-cases the names and card number, so the bubble shows the value that will
                // be saved.
                hint.setText(s.toString().toUpperCase());
                if (TextUtils.isEmpty(s.toString())) {
                    hint.setVisibility(View.GONE);
                } else {
                    hint.setVisibility(View.VISIBLE);
                }
                // A cursor at index 13 or lower keeps the start of the text and cuts the end. From
                // 14 on, the start is cut. For example, after typing a 15th letter the cursor sits
                // at 15, so the bubble shows the tail of the text.
                if (itemView.getEditText().getSelectionStart() <= 13) {
                    hint.setEllipsize(TextUtils.TruncateAt.END);
                } else {
                    hint.setEllipsize(TextUtils.TruncateAt.START);
                }
            }
        });
        itemView.setOnRightViewClickedListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7ac4b517f0c33ac6fc1b6e4c80d5e257", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7ac4b517f0c33ac6fc1b6e4c80d5e257", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (itemView.getEditText().isFocused()) {
                    bindHintToLayout(itemView, hint);
                }
                // The tap handler uses a limit of 12 with strict less-than. A cursor at 12 or 13
                // therefore gets END from the text watcher but START here.
                if (itemView.getEditText().getSelectionStart() < 12) {
                    hint.setEllipsize(TextUtils.TruncateAt.END);
                } else {
                    hint.setEllipsize(TextUtils.TruncateAt.START);
                }
            }
        });
    }

    /**
     * Shows the bubble for a field that has just gained focus or been tapped. For either name
     * field, the ScrollView is first scrolled back to its top. An empty field leaves the bubble's
     * visibility unchanged, so its text is not overwritten with an empty string.
     */
    private void bindHintToLayout(PassengerItemLayout itemView, TextView hint) {
        if (PatchProxy.isSupport(new Object[]{itemView, hint}, this, changeQuickRedirect, false, "e44c2600bbfbface753d765c2b1f2310", 4611686018427387904L, new Class[]{PassengerItemLayout.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView, hint}, this, changeQuickRedirect, false, "e44c2600bbfbface753d765c2b1f2310", new Class[]{PassengerItemLayout.class, TextView.class}, Void.TYPE);
            return;
        }
        if (itemView == lastNameLayout || itemView == firstNameLayout) {
            ScrollView scrollView = (ScrollView) findViewById(R.id.scroll_view);
            scrollView.smoothScrollTo(0, 0);
        }
        if (!TextUtils.isEmpty(itemView.getRightEditText())) {
            hint.setVisibility(View.VISIBLE);
            hint.setText(itemView.getRightEditText().toUpperCase());
        }
    }

    /**
     * Fills the surname from one conversion result and then chains to resolveFirstName. With a
     * single pinyin candidate, the surname is filled straight away. With several, a chooser tagged
     * "LAST_NAME_PINYIN" is shown, and picking a candidate fills the surname and then continues to
     * the given name. An empty Chinese surname or candidate list ends the chain here, so the given
     * name is not filled either.
     */
    private void resolveLastName(final PinYinConvertResult matched) {
        if (PatchProxy.isSupport(new Object[]{matched}, this, changeQuickRedirect, false, "05a4f6753a1a30d1aafda78c403a9096", 4611686018427387904L, new Class[]{PinYinConvertResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{matched}, this, changeQuickRedirect, false, "05a4f6753a1a30d1aafda78c403a9096", new Class[]{PinYinConvertResult.class}, Void.TYPE);
            return;
        }
        final String lastNameCN = matched.lastNameCN;
        final ArrayList<String> lastNamePinyinList = (ArrayList<String>) matched.lastNamePinYinList;

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null || TextUtils.isEmpty(lastNameCN) || CollectionUtils.isEmpty(lastNamePinyinList)) {
            return;
        }
        // A single reading needs no user choice, so the given name is resolved at once in the same
        // call.
        if (lastNamePinyinList.size() == 1) {
            fillLastNameField(lastNamePinyinList.get(0));
            resolveFirstName(matched);
        } else {
            // If a fragment with this tag already exists, it is reused and nothing new is shown,
            // so repeated taps do not stack choosers.
            lastNamePinyinDialog = (FlightTranslateNameToPinyinDialogFragment) fragmentManager.findFragmentByTag("LAST_NAME_PINYIN");
            if (lastNamePinyinDialog == null) {
                lastNamePinyinDialog = FlightTranslateNameToPinyinDialogFragment.newInstance(lastNamePinyinList, new FlightTranslateNameToPinyinDialogFragment.PinyinSelectListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onNameSelected(String name) {
                                if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "db612b0841f3e49a33aba9f1f49e43c1", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "db612b0841f3e49a33aba9f1f49e43c1", new Class[]{String.class}, Void.TYPE);
                                    return;
                                }
                                fillLastNameField(name);
                                resolveFirstName(matched);
                            }
                        }, "\u9009\u62e9\u591a\u97f3\u5b57", lastNameCN,
                        "\u624b\u52a8\u586b\u5199");
                lastNamePinyinDialog.show(fragmentManager, "LAST_NAME_PINYIN");
            }
        }
    }

    /**
     * Last step of the pinyin chain. One given-name candidate is filled directly. Several open a
     * chooser tagged "FIRST_NAME" whose pick fills the field. It returns quietly when the Chinese
     * given name or its candidate list is empty, leaving the given-name field as it was.
     */
    private void resolveFirstName(PinYinConvertResult matched) {
        if (PatchProxy.isSupport(new Object[]{matched}, this, changeQuickRedirect, false, "16d7c3badf498db49c2b59b4006e3db7", 4611686018427387904L, new Class[]{PinYinConvertResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{matched}, this, changeQuickRedirect, false, "16d7c3badf498db49c2b59b4006e3db7", new Class[]{PinYinConvertResult.class}, Void.TYPE);
            return;
        }
        final String firstNameCN = matched.firstNameCN;
        final ArrayList<String> firstNamePinyinList = (ArrayList<String>) matched.firstNamePinYinList;
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null || TextUtils.isEmpty(firstNameCN) || CollectionUtils.isEmpty(firstNamePinyinList)) {
            return;
        }
        if (firstNamePinyinList.size() == 1) {
            fillFirstNameField(firstNamePinyinList.get(0));
        } else {
            // As with the surname chooser, an existing "FIRST_NAME" fragment stops a second one
            // from being created.
            firstNamePinyinDialog = (FlightTranslateNameToPinyinDialogFragment) fragmentManager.findFragmentByTag("FIRST_NAME");
            if (firstNamePinyinDialog == null) {
                firstNamePinyinDialog = FlightTranslateNameToPinyinDialogFragment.newInstance(firstNamePinyinList,
                        new FlightTranslateNameToPinyinDialogFragment.PinyinSelectListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onNameSelected(String name) {
                                if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "5adf3e7cceb006e9b1b96fc1231d2966", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "5adf3e7cceb006e9b1b96fc1231d2966", new Class[]{String.class}, Void.TYPE);
                                    return;
                                }
                                fillFirstNameField(name);
                            }
                        }, "\u9009\u62e9\u591a\u97f3\u5b57", firstNameCN,
                        "\u624b\u52a8\u586b\u5199");
                firstNamePinyinDialog.show(fragmentManager, "FIRST_NAME");
            }
        }
    }

    /**
     * Fills the given-name field with the spaces stripped and gives it focus. Because the field's
     * text watcher then runs, its bubble updates as well. For example, a candidate of "XIAO MING"
     * becomes "XIAOMING".
     */
    private void fillFirstNameField(String firstName) {
        if (PatchProxy.isSupport(new Object[]{firstName}, this, changeQuickRedirect, false, "0ac3f588a62c696b3517aa7be7825e8f", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{firstName}, this, changeQuickRedirect, false, "0ac3f588a62c696b3517aa7be7825e8f", new Class[]{String.class}, Void.TYPE);
            return;
        }
        firstNameLayout.setRightEditTextAndFocused(removeSpaces(firstName));
    }

    /**
     * Same as fillFirstNameField but for the surname field; the text change likewise refreshes
     * lastNameHint.
     */
    private void fillLastNameField(String lastName) {
        if (PatchProxy.isSupport(new Object[]{lastName}, this, changeQuickRedirect, false, "ad0747d4352872696ed5c2a6ac5bc8cc", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lastName}, this, changeQuickRedirect, false, "ad0747d4352872696ed5c2a6ac5bc8cc", new Class[]{String.class}, Void.TYPE);
            return;
        }
        lastNameLayout.setRightEditTextAndFocused(removeSpaces(lastName));
    }

    /**
     * Removes plain space characters only; tabs and other whitespace stay. Null or empty input is
     * returned as it is, so a null candidate does not throw here.
     */
    private String removeSpaces(String raw) {
        if (PatchProxy.isSupport(new Object[]{raw}, this, changeQuickRedirect, false, "96bdc2d661e926d84464bb278373079e", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{raw}, this, changeQuickRedirect, false, "96bdc2d661e926d84464bb278373079e", new Class[]{String.class}, String.class);
        }
        return !TextUtils.isEmpty(raw) ? raw.replace(" ", "") : raw;
    }

    /**
     * Shows the pinyin help text and hides it again 3000 ms later through a Handler created on the
     * calling thread, which is the UI thread for every caller here. If the text is already
     * visible, no new timer is scheduled, so tapping again does not extend the display.
     */
    private void showPinyinHelpTemporarily() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fbcdf9479cb59d44b2f35fa5a1d2ce7a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fbcdf9479cb59d44b2f35fa5a1d2ce7a", new Class[0], Void.TYPE);
            return;
        }
        if (pinyinHelpDesc != null && pinyinHelpDesc.getVisibility() == View.GONE) {
            pinyinHelpDesc.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b5225fe03212ae2a20f34d2cc56222a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b5225fe03212ae2a20f34d2cc56222a", new Class[0], Void.TYPE);
                        return;
                    }
                    hidePinyinHelpDesc();
                }
            }, 3000);
        }

    }

    /**
     * Builds one floating bubble: a single-line TextView with white 20sp text on the gray bubble
     * background, 97dp left margin, 22dp right margin and a 252dp maximum width. The caller
     * supplies topMargin in pixels. It starts GONE and is not attached anywhere; addHintViews adds
     * it to rootView.
     */
    private TextView createHintView(int topMargin) {
        if (PatchProxy.isSupport(new Object[]{new Integer(topMargin)}, this, changeQuickRedirect, false, "c257216a36c64e1e544c74a81725a0fb", 4611686018427387904L, new Class[]{int.class}, TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{new Integer(topMargin)}, this, changeQuickRedirect, false, "c257216a36c64e1e544c74a81725a0fb", new Class[]{int.class}, TextView.class);
        }
        TextView hintView = new TextView(FlightNewPassengerEditActivity.this);
        // The RelativeLayout params make the topMargin place the bubble relative to rootView's top
        // edge. repositionHints later changes the margin through MarginLayoutParams.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        hintView.setTextColor(Color.WHITE);
        params.leftMargin = DisplayUtils.dp2px(FlightNewPassengerEditActivity.this, 97.0f);
        params.rightMargin = DisplayUtils.dp2px(FlightNewPassengerEditActivity.this, 22.0f);
        params.topMargin = topMargin;

        hintView.setBackgroundResource(R.drawable.trip_flight_bubble_gray_bg);
        hintView.setGravity(Gravity.CENTER_VERTICAL);
        hintView.setMaxWidth(DisplayUtils.dp2px(FlightNewPassengerEditActivity.this, 252.0f));
        hintView.setEllipsize(TextUtils.TruncateAt.START);
        hintView.setSingleLine();
        hintView.setPadding(DisplayUtils.dp2px(FlightNewPassengerEditActivity.this, 12.0f), DisplayUtils.dp2px(FlightNewPassengerEditActivity.this, 8.0f), DisplayUtils.dp2px(FlightNewPassengerEditActivity.this, 15.0f), DisplayUtils.dp2px(FlightNewPassengerEditActivity.this, 13.0f));
        hintView.setText(" ");
        hintView.setLayoutParams(params);
        hintView.setVisibility(View.GONE);
        return hintView;
    }

    /**
     * Registers a validator for a picker field that only needs to be non-empty; it is used for
     * country and issue place. When the flag is false and the text is empty, the validator returns
     * "ignore_verify" if extraInfo is non-empty, otherwise null. When the flag is true and the
     * text is empty, it returns emptyError. Any non-empty text passes.
     */
    private void bindEmptyVerify(VerifyLayout verifyLayout, final String emptyError) {
        if (PatchProxy.isSupport(new Object[]{verifyLayout, emptyError}, this, changeQuickRedirect, false, "a1b558f7ae85ca327b43a07f26bf44a7", 4611686018427387904L, new Class[]{VerifyLayout.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{verifyLayout, emptyError}, this, changeQuickRedirect, false, "a1b558f7ae85ca327b43a07f26bf44a7", new Class[]{VerifyLayout.class, String.class}, Void.TYPE);
            return;
        }
        VerifyManager.getInstance().registerValidator(verifyLayout, new VerifyValidator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String validate(String s, boolean isToast, String extraInfo) {
                if (PatchProxy.isSupport(new Object[]{s, new Byte(isToast ? (byte) 1 : (byte) 0), extraInfo}, this, changeQuickRedirect, false, "997f2aef503f03da7bdd78f86f4c0385", 4611686018427387904L, new Class[]{String.class, boolean.class, String.class}, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{s, new Byte(isToast ? (byte) 1 : (byte) 0), extraInfo}, this, changeQuickRedirect, false, "997f2aef503f03da7bdd78f86f4c0385", new Class[]{String.class, boolean.class, String.class}, String.class);
                }
                // Unlike the other validators, this one passes the field text s, not the third
                // argument, to isEitherFilled. As a result, s can only be empty on this branch
                // when isToast is true.
                if (!isEitherFilled(isToast, s)) {
                    if (!TextUtils.isEmpty(extraInfo)) {
                        return "ignore_verify";
                    }
                } else if (TextUtils.isEmpty(s)) {
                    return emptyError;
                }
                return null;
            }
        });
    }

    /**
     * True when isToast is set or the text is non-empty. For example, (false, "") gives false,
     * (false, "A") gives true, and (true, "") gives true. The validators use a false result to
     * return early without an error.
     */
    private boolean isEitherFilled(boolean isToast, String extraInfo) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isToast ? (byte) 1 : (byte) 0), extraInfo}, this, changeQuickRedirect, false, "67ab1d60fe41010e1dc6e1850e43d5e3", 4611686018427387904L, new Class[]{boolean.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(isToast ? (byte) 1 : (byte) 0), extraInfo}, this, changeQuickRedirect, false, "67ab1d60fe41010e1dc6e1850e43d5e3", new Class[]{boolean.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        return isToast || !TextUtils.isEmpty(extraInfo);
    }

    /**
     * Copies the current form into the passenger object. Names and card number are upper-cased.
     * The card type label is turned into its code through PlanePassengerData.getCardType. Country
     * and issue place take the view tag when the user picked a value on this screen; otherwise
     * they keep the passenger's existing code, because initViewValue shows names but sets no tags.
     */
    private void fillPassengerFromForm() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61843a7695b9bfafaf7f1f5276d071a3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61843a7695b9bfafaf7f1f5276d071a3", new Class[0], Void.TYPE);
            return;
        }
        getPassenger().setFirstName(firstNameLayout.getRightEditText().toUpperCase());
        getPassenger().setLastName(lastNameLayout.getRightEditText().toUpperCase());
        getPassenger().setSex(sexLayout.getSex());
        getPassenger().setBirthday(birthdayLayout.getRightSelectText());
        getPassenger().setNationality((String) (countryLayout.getTag() == null ? getPassenger().getNationality() : countryLayout.getTag()));
        getPassenger().setCardIssuePlace((String) (issueAtLayout.getTag() == null ? getPassenger().getCardIssuePlace() : issueAtLayout.getTag()));
        getPassenger().setCardtype(PlanePassengerData.getCardType(FlightNewPassengerEditActivity.this, cardTypeLayout.getRightSelectText()));
        // This must come after setCardtype, because isPassportType reads the type just written.
        // For a non-passport type the combined name is given/surname, for example "MING/LI".
        if (!getPassenger().isPassportType()) {
            getPassenger().setName(firstNameLayout.getRightEditText().toUpperCase() + "/" + lastNameLayout.getRightEditText().toUpperCase());
        }
        getPassenger().setCardnum(cardNumLayout.getRightEditText().toUpperCase());
        getPassenger().setCardExpired(cardValidityLayout.getRightSelectText());
        // The phone number is stored exactly as typed, without upper-casing.
        getPassenger().setPhonenum(telLayout.getRightEditText());
    }

    /**
     * Returns the passenger, creating it on first use. A new passenger gets a virtual sid made of
     * "v_int_" plus a random UUID, unless a nested PatchProxy guard supplies the string instead.
     * Later calls return the same object until submitToServer replaces it.
     */
    PlanePassengerData getPassenger() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f46acb0fad55f5ee419738d47fb9b79", 4611686018427387904L, new Class[0], PlanePassengerData.class)) {
            return (PlanePassengerData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f46acb0fad55f5ee419738d47fb9b79", new Class[0], PlanePassengerData.class);
        }
        if (passenger == null) {
            passenger = new PlanePassengerData();
            passenger.setVirtualSid(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3862ad9cb86c9ff6b292f4a32ec41f68", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3862ad9cb86c9ff6b292f4a32ec41f68", new Class[0], String.class) : "v_int_" + UUID.randomUUID().toString());
        }
        return passenger;
    }

    /**
     * Clears the VerifyManager singleton before closing, so the validators registered by this
     * screen, which hold references to its views, do not stay in the shared manager.
     */
    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49a5dbdda60db4e938869ccb505c5e47", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49a5dbdda60db4e938869ccb505c5e47", new Class[0], Void.TYPE);
            return;
        }
        VerifyManager.getInstance().clear();
        super.finish();
    }

    /**
     * The keyboard is hidden after super.onBackPressed, using firstNameLayout's window token.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d49ba3279aca620d0b45bb557567e8d4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d49ba3279aca620d0b45bb557567e8d4", new Class[0], Void.TYPE);
            return;
        }
        super.onBackPressed();
        hideKeyboard();
    }

    /**
     * Handles three buttons. Done hides the keyboard, runs checkAll, copies the form into the
     * passenger, and submits right away only when no card-number warning is raised; otherwise the
     * warning dialog's confirm button submits. The name description button logs a click and shows
     * a help dialog. Delete copies the form and asks for confirmation.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5e54bf8542b8ec8ff2b988eb700195e3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5e54bf8542b8ec8ff2b988eb700195e3", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (view.getId() == R.id.title_right) {
            hideKeyboard();
            // Nothing is copied or sent unless every registered validator passes.
            if (VerifyManager.getInstance().checkAll(true, false)) {
                fillPassengerFromForm();
                if (isCardEditable()) {
                    submitPassenger();
                }
            }
        } else if (view.getId() == R.id.name_desc) {
            AnalyticsUtils.logClick(this, "b_1osw5atr", "c_o7wytsf6", null);
            DescDialogHelper.show(getSupportFragmentManager(), FlightNewPassengerEditActivity.this, getResources().getStringArray(R.array.trip_flight_passport_name_dec_array1));
        } else if (view.getId() == R.id.del_button) {
            // A second PatchProxy guard with its own key can take over the delete branch by
            // itself.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce0fecb2195175126d88467ce3029831", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce0fecb2195175126d88467ce3029831", new Class[0], Void.TYPE);
                return;
            }
            // The form is copied first so that the delete request carries the passenger as
            // currently shown.
            fillPassengerFromForm();
            DialogUtils.showConfirmDialog(FlightNewPassengerEditActivity.this, "", getString(R.string.trip_flight_delete_passenger_confirm_text), 0, getString(R.string.trip_flight_cancel), getString(R.string.trip_flight_delete),
                    new DialogInterface.OnClickListener() {
                        // The first button only closes the dialog; the passenger is left
                        // unchanged.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // submitToServer is called directly because submitPassenger would
                            // recompute editMode and turn DELETE back into MODIFY or ADD.
                            editMode = FlightPassengerEditActivity.EditMode.DELETE;
                            submitToServer();
                        }
                    });
        }
    }

    // Asks the user to confirm a suspicious card number; returns true when it can be submitted right away.
    private boolean isCardEditable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6152c471fa9f086403e66350cc33caa", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6152c471fa9f086403e66350cc33caa", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // An empty message means the number raises no warning for the current card type code.
        final String msg = CheckUtils.getCardNumWarning(getPassenger().getCardNum(), getPassenger().getCardtype());
        if (!TextUtils.isEmpty(msg)) {
            AnalyticsUtils.logEvent("b_0l5vwm3h", "40125691", "view");
            // The first button's listener sends focus back to the card number field for
            // correction. The second button's listener submits despite the warning.
            DialogUtils.showConfirmDialog(FlightNewPassengerEditActivity.this, "", msg, 0,
                    "\u53bb\u4fee\u6539", "\u786e\u8ba4\u65e0\u8bef", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cardNumLayout.getEditText().requestFocus();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submitPassenger();
                        }
                    });
        }
        // Returns false whenever a warning dialog was shown, so onClick does not submit twice; any
        // submission then comes from the dialog.
        return TextUtils.isEmpty(msg);
    }

    private void submitPassenger() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9d77bc8677afac0136b32e0f71597b9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9d77bc8677afac0136b32e0f71597b9", new Class[0], Void.TYPE);
            return;
        }
        // editMode is recomputed here, so a submit after a delete choice on an existing passenger
        // goes out as MODIFY.
        editMode = isEditMode() || editMode == FlightPassengerEditActivity.EditMode.DELETE ? FlightPassengerEditActivity.EditMode.MODIFY : FlightPassengerEditActivity.EditMode.ADD;
        // When the user is not logged in, nothing goes to the server. The passenger is only
        // returned to the caller through finishWithResult.
        if (FlightUtils.isLogin(getApplicationContext())) {
            submitToServer();
        } else {
            finishWithResult();
        }
    }

    /**
     * Sends the passenger to the server as Gson JSON with the action "delete", "edit" or "add",
     * chosen from editMode, and shows a matching progress dialog. The request runs on the IO
     * scheduler, delivers to the main thread, and is tied to this activity's lifecycle by
     * bindLifecycle. On success it shows a toast and finishes with the server's passenger. A
     * failure flag or a thrown error shows an alert and keeps the screen open.
     */
    private void submitToServer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2464772d8e6660e606eb3578af09a450", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2464772d8e6660e606eb3578af09a450", new Class[0], Void.TYPE);
            return;
        }
        String editActionParam = "";
        if (editMode == FlightPassengerEditActivity.EditMode.DELETE) {
            editActionParam = "delete";
            showProgressDialog(getResources().getString(R.string.trip_flight_delete_passenger_loading));
        } else if (editMode == FlightPassengerEditActivity.EditMode.MODIFY) {
            editActionParam = "edit";
            showProgressDialog(getResources().getString(R.string.trip_flight_submit_passenger_loading));
        } else if (editMode == FlightPassengerEditActivity.EditMode.ADD) {
            editActionParam = "add";
            showProgressDialog(getResources().getString(R.string.trip_flight_submit_passenger_loading));
        }
        // An empty extra-parameter map; everything the server needs is in the JSON body.
        Map<String, String> params = new HashMap<>();
        FlightRetrofit.getInstance(this).editINTLPassengerInfo(editActionParam, params,
                new Gson().toJson(getPassenger())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindLifecycle()).subscribe(new Action1<PlanePassengerData>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(PlanePassengerData result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "888559a9c690dcbcb02cfd387f00527e", 4611686018427387904L, new Class[]{PlanePassengerData.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "888559a9c690dcbcb02cfd387f00527e", new Class[]{PlanePassengerData.class}, Void.TYPE);
                            return;
                        }
                        hideProgressDialog();
                        // A response that arrives but is marked unsuccessful shows the server's
                        // message and leaves the form as it is, so the user can correct and submit
                        // again.
                        if (result.isSuccess()) {
                            if (editMode == FlightPassengerEditActivity.EditMode.DELETE) {
                                DialogUtils.showToast(FlightNewPassengerEditActivity.this, getResources().getString(R.string.trip_flight_have_deleted));
                            } else {
                                DialogUtils.showToast(FlightNewPassengerEditActivity.this, getResources().getString(R.string.trip_flight_have_add_success));
                            }
                            // Replacing the field means finishWithResult, which reads
                            // getPassenger, hands the caller the server's version of the passenger
                            // and not the form copy.
                            passenger = result;
                            finishWithResult();
                        } else {
                            DialogUtils.showAlertDialog(FlightNewPassengerEditActivity.this, "", result.getMsg(), 0,
                                    getString(R.string.trip_flight_dialog_bank_check_know), null);
                        }
                    }
                }, new Action1<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "3a8dd9220ed718eac9e257b126972bd5", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "3a8dd9220ed718eac9e257b126972bd5", new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        // The progress dialog is hidden before the alert so that both are not on
                        // screen together.
                        hideProgressDialog();
                        String errorMsg = FlightUtils.getErrorMessage(throwable);
                        DialogUtils.showAlertDialog(FlightNewPassengerEditActivity.this, "", errorMsg, 0, getString(R.string.trip_flight_dialog_bank_check_know), null);
                    }
                });
    }

    /**
     * True only for MODIFY; ADD and DELETE both return false. renderViews, resolveArguments and
     * submitPassenger all decide their branches from this.
     */
    private boolean isEditMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42f793a2d36d115f3b4002506363cd39", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42f793a2d36d115f3b4002506363cd39", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return editMode.equals(FlightPassengerEditActivity.EditMode.MODIFY);
    }

    /**
     * Returns editMode under "extra_type" and the passenger under "extra_passenger" with
     * RESULT_OK, then closes. Closing goes through finish, which also clears VerifyManager.
     */
    private void finishWithResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27bbd1f3ad7be1c46fc555e12136f1bb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27bbd1f3ad7be1c46fc555e12136f1bb", new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("extra_type", editMode);
        intent.putExtra("extra_passenger", getPassenger());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Registered on the card type dialog and the date pickers. When any of them closes,
     * VerifyManager is told that no dialog is showing.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "57fb70a73e6632e36a4a09cb74669092", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "57fb70a73e6632e36a4a09cb74669092", new Class[]{DialogInterface.class}, Void.TYPE);
            return;
        }
        VerifyManager.getInstance().setDialogShowing(false);
    }

    @Override
    public final int getToolbarLayoutId() {
        return R.layout.trip_flight_cancel_back_tool_bar_layout;
    }

    /**
     * The order matters. VerifyManager is cleared before renderViews registers new validators, so
     * none are left over from an earlier screen. resolveArguments runs before renderViews because
     * renderViews reads editMode and passenger to choose the title, the delete button and the
     * field values.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e9a2a2bcb3043f8f4fac8f0b8d474d58", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e9a2a2bcb3043f8f4fac8f0b8d474d58", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        Statistics.resetPageName(AppUtil.generatePageInfoKey(this), "c_o7wytsf6");
        setContentView(R.layout.trip_flight_new_passenger_edit_layout);
        VerifyManager.getInstance().clear();
        resolveArguments();
        renderViews();
    }

    /**
     * Reads the extras. A missing "passenger" extra leaves passenger null, which means ADD mode;
     * in that case getPassenger creates a fresh passenger with card type code "1". Missing date
     * extras give 0, and a missing phone flag gives false.
     */
    private void resolveArguments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b1e767e0ff6195f9dcccea967ef032e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b1e767e0ff6195f9dcccea967ef032e", new Class[0], Void.TYPE);
            return;
        }
        if (getIntent() != null) {
            if (getIntent().hasExtra("passenger")) {
                passenger = new Gson().fromJson(getIntent().getStringExtra("passenger"), PlanePassengerData.class);
            }
            isPhoneRequired = getIntent().getBooleanExtra("isReqPhone", false);
            forwardDate = getIntent().getLongExtra("forwardDate", 0L);
            backwardDate = getIntent().getLongExtra("backwardDate", 0L);
        }
        editMode = passenger != null ? FlightPassengerEditActivity.EditMode.MODIFY : FlightPassengerEditActivity.EditMode.ADD;
        if (!isEditMode()) {
            // initViewValue later displays this code through getINTLCardTypeStr, so a new form
            // opens with that card type already selected.
            getPassenger().setCardtype("1");
        }
    }

    /**
     * Finds and configures every view, then calls initVerifyListener, initViewValue and
     * initClickEvent, which all need the layouts found here. The hint bubbles are added later
     * through a 100 ms post.
     */
    private void renderViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4701a840a671216981d849a7c5fdad61", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4701a840a671216981d849a7c5fdad61", new Class[0], Void.TYPE);
            return;
        }
        setNavigationIcon(R.drawable.trip_traffic_ic_back_arrow);
        rootView = (ViewGroup) findViewById(R.id.root);
        findViewById(R.id.flight_edit_body).setBackground(DrawableUtils.createRoundRectDrawable(this, Color.WHITE, Color.WHITE, 0, 8, true));
        findViewById(R.id.title_left).setVisibility(View.GONE);
        findViewById(R.id.del_button).setBackground(DrawableUtils.createStrokeDrawable(FlightNewPassengerEditActivity.this, Color.TRANSPARENT, Color.parseColor("#6b8099"), 0.5f, 2));
        // Delete is offered only when editing an existing passenger while logged in, because
        // deletion always goes through submitToServer.
        findViewById(R.id.del_button).setVisibility(isEditMode() && FlightUtils.isLogin(this) ? View.VISIBLE : View.GONE);
        findViewById(R.id.del_button).setOnClickListener(FlightNewPassengerEditActivity.this);
        ((TextView) findViewById(R.id.title_right)).setText(R.string.trip_flight_done);
        findViewById(R.id.title_right).setOnClickListener(this);
        findViewById(R.id.name_desc).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText(isEditMode() ? R.string.trip_flight_edit_passenger : R.string.trip_flight_add_passenger);

        translatePinyinButton = (TextView) findViewById(R.id.translate_pinyin_btn);

        chineseNameLayout = (PassengerItemLayout) findViewById(R.id.chinese_name_for_pinyin);
        // The Chinese name field takes at most 24 characters, matching the upper bound the
        // translate button checks after trimming.
        chineseNameLayout.setMaxLength(24);
        pinyinHelpButton = (ImageView) findViewById(R.id.name_pinyin_help_btn);
        pinyinHelpDesc = (TextView) findViewById(R.id.name_pinyin_help_desc);

        firstNameLayout = (PassengerItemLayout) findViewById(R.id.first_name);
        firstNameLayout.setNameInputMode(24, true);

        lastNameLayout = (PassengerItemLayout) findViewById(R.id.last_name);
        lastNameLayout.setNameInputMode(24, false);

        sexLayout = (PassengerItemLayout) findViewById(R.id.sex);
        birthdayLayout = (PassengerItemLayout) findViewById(R.id.birthday);
        countryLayout = (PassengerItemLayout) findViewById(R.id.country);
        issueAtLayout = (PassengerItemLayout) findViewById(R.id.issue_at);
        cardTypeLayout = (PassengerItemLayout) findViewById(R.id.card_type);
        cardNumLayout = (PassengerItemLayout) findViewById(R.id.card_num);
        cardNumLayout.setCardNumInputType();
        cardValidityLayout = (PassengerItemLayout) findViewById(R.id.card_validity);
        telLayout = (PassengerItemLayout) findViewById(R.id.tel);
        telLayout.setPhoneInputType();
        // This runs on every layout pass of the tree. repositionHints moves a bubble only when its
        // layout's top has changed, so most passes do nothing.
        telLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                repositionHints();

            }
        });

        initVerifyListener();

        initViewValue();

        // The delay gives the first layout pass time to run; getTop reads 0 before a view has been
        // laid out, and the bubbles are placed from getTop.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                addHintViews();
            }
        }, 100);

        initClickEvent();
    }


    /**
     * Creates the three bubbles, each 14dp below the top of its reference layout, adds them to
     * rootView and links each to its field. For example, with firstNameLayout at top 300px on a 3x
     * screen, the bubble's topMargin is 300 + 42 = 342px. The tops of firstNameLayout and
     * cardTypeLayout are recorded for repositionHints; the surname bubble's top is not tracked.
     */
    private void addHintViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9eee4d25f85795d458ac753e04204799", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9eee4d25f85795d458ac753e04204799", new Class[0], Void.TYPE);
            return;
        }
        lastNameHint = createHintView(lastNameLayout.getTop() + DisplayUtils.dp2px(this, 14.0f));
        rootView.addView(lastNameHint);
        bindLayoutWithHint(lastNameLayout, lastNameHint);
        firstNameTop = firstNameLayout.getTop();
        firstNameHint = createHintView(firstNameTop + DisplayUtils.dp2px(this, 14.0f));
        rootView.addView(firstNameHint);
        bindLayoutWithHint(firstNameLayout, firstNameHint);
        cardTypeTop = cardTypeLayout.getTop();
        cardNumHint = createHintView(cardTypeTop + DisplayUtils.dp2px(this, 14.0f));
        rootView.addView(cardNumHint);
        bindLayoutWithHint(cardNumLayout, cardNumHint);
    }


    /**
     * Moves a visible bubble when its reference layout's top has changed since it was last placed,
     * for example after a field above it changes height. A hidden bubble is not moved, and its
     * stored top stays old until it is visible during a layout pass.
     */
    private void repositionHints() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81bce7576f0a086c3c1f3997876d9a6c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81bce7576f0a086c3c1f3997876d9a6c", new Class[0], Void.TYPE);
            return;
        }
        if (firstNameHint != null && firstNameHint.isShown()) {
            if (firstNameTop != firstNameLayout.getTop()) {
                firstNameTop = firstNameLayout.getTop();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) firstNameHint.getLayoutParams();
                params.topMargin = firstNameLayout.getTop() + DisplayUtils.dp2px(FlightNewPassengerEditActivity.this, 14.0f);
                firstNameHint.setLayoutParams(params);
            }
        }
        if (cardNumHint != null && cardNumHint.isShown()) {
            if (cardTypeTop != cardTypeLayout.getTop()) {
                cardTypeTop = cardTypeLayout.getTop();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cardNumHint.getLayoutParams();
                params.topMargin = cardTypeLayout.getTop() + DisplayUtils.dp2px(FlightNewPassengerEditActivity.this, 14.0f);
                cardNumHint.setLayoutParams(params);
            }
        }
    }

    /**
     * Registers one validator per field with VerifyManager. Each returns null when the value is
     * acceptable, or the error message to show. Most return early with null when isEitherFilled is
     * false. Sex must be 1 or 2. The phone field is checked as required or optional depending on
     * isPhoneRequired. Country and issue place go through bindEmptyVerify.
     */
    private void initVerifyListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f0b96ee00eff64fe4b2e7206ce7185f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f0b96ee00eff64fe4b2e7206ce7185f", new Class[0], Void.TYPE);
            return;
        }
        VerifyManager.getInstance().registerValidator(firstNameLayout.getVerifyLayout(), new VerifyValidator() {
            @Override
            public String validate(String s, boolean isToast, String name) {
                if (!isEitherFilled(isToast, name)) {
                    return null;
                }
                if (TextUtils.isEmpty(s)) {
                    return getString(R.string.trip_flight_error_first_name_empty);
                }
                return null;
            }
        });

        VerifyManager.getInstance().registerValidator(lastNameLayout.getVerifyLayout(), new VerifyValidator() {
            @Override
            public String validate(String s, boolean isToast, String name) {
                if (!isEitherFilled(isToast, name)) {
                    return null;
                }
                if (TextUtils.isEmpty(s)) {
                    return getString(R.string.trip_flight_error_last_name_empty);
                }
                return null;
            }
        });

        VerifyManager.getInstance().registerValidator(sexLayout.getVerifyLayout(), new VerifyValidator() {
            @Override
            public String validate(String s, boolean isToast, String name) {
                if (!isEitherFilled(isToast, name)) {
                    return null;
                }
                // Any value other than 1 or 2, for example 0 for nothing chosen, counts as
                // missing.
                if (sexLayout.getSex() != 1 && sexLayout.getSex() != 2) {
                    return getString(R.string.trip_flight_error_sex_empty);
                }
                return null;
            }
        });

        VerifyManager.getInstance().registerValidator(birthdayLayout.getVerifyLayout(), new VerifyValidator() {
            @Override
            public String validate(String s, boolean isToast, String name) {
                if (!isEitherFilled(isToast, name)) {
                    return null;
                }
                // A country picked on this screen, held in the tag, wins over the passenger's
                // stored nationality.
                String nationality = countryLayout.getTag() == null ? getPassenger().getNationality() : (String) countryLayout.getTag();
                String passengeRRole;
                // Only the exact string "China" gives role "1"; any other value, including null or
                // empty, gives role "2".
                if (!TextUtils.isEmpty(nationality) && nationality.equals("China")) {
                    passengeRRole = "1";
                } else {
                    passengeRRole = "2";
                }
                String msg = CheckUtils.checkCardInfo(PlanePassengerData.getCardType(FlightNewPassengerEditActivity.this, cardTypeLayout.getRightSelectText()), s, passengeRRole);
                if (!TextUtils.isEmpty(msg)) {
                    AnalyticsUtils.logEvent("b_p3t3051e", "40031894", "view");
                }
                return msg;
            }
        });

        VerifyManager.getInstance().registerValidator(cardNumLayout.getVerifyLayout(), new VerifyValidator() {
            @Override
            public String validate(String s, boolean isToast, String name) {
                if (!isEitherFilled(isToast, name)) {
                    return null;
                }
                String msg;
                // The third argument carries the card type code: the code of the type picked on
                // this form.
                name = TextUtils.isEmpty(cardTypeLayout.getRightSelectText()) ? "" : PlanePassengerData.getCardType(FlightNewPassengerEditActivity.this, cardTypeLayout.getRightSelectText());
                // Three cases are possible. An empty number returns the card-empty message. A
                // number with no card type returns the type-empty message. Otherwise
                // CheckUtils.checkCardInfo validates the number for the type code and role.
                if (!TextUtils.isEmpty(s)) {
                    if (!TextUtils.isEmpty(name)) {
                        String passengeRRole = "1";
                        // Role "1" is used for every type code except "2", which follows
                        // nationality instead. For example, type "2" with a nationality other than
                        // "China" is checked with role "2".
                        if ("2".equals(name)) {
                            String nationality = countryLayout.getTag() == null ? getPassenger().getNationality() : (String) countryLayout.getTag();
                            if (!TextUtils.isEmpty(nationality) && nationality.equals("China")) {
                                passengeRRole = "1";
                            } else {
                                passengeRRole = "2";
                            }
                        }
                        msg = CheckUtils.checkCardInfo(name, s, passengeRRole);
                    } else {
                        msg = getString(R.string.trip_flight_error_card_type_empty);
                    }
                } else {
                    msg = getString(R.string.trip_flight_error_card_empty);
                }
                if (!TextUtils.isEmpty(msg)) {
                    AnalyticsUtils.logEvent("b_bqj85kva", "40031890", "view");
                }
                return msg;
            }
        });

        VerifyManager.getInstance().registerValidator(cardValidityLayout.getVerifyLayout(), new VerifyValidator() {
            @Override
            public String validate(String s, boolean isToast, String name) {
                if (!isEitherFilled(isToast, name)) {
                    return null;
                }
                // This checks the validity field's displayed text directly, not the s argument.
                if (TextUtils.isEmpty(cardValidityLayout.getRightSelectText())) {
                    return getString(R.string.trip_flight_error_card_validity_empty);
                }
                return null;
            }
        });

        VerifyManager.getInstance().registerValidator(telLayout.getVerifyLayout(), new VerifyValidator() {
            @Override
            public String validate(String s, boolean isToast, String name) {
                String msg = null;
                if (!isEitherFilled(isToast, name)) {
                    return null;
                }
                if (isPhoneRequired) {
                    // When a phone number is required, an empty field fails. When it is optional,
                    // an empty field passes and only a non-empty number is checked.
                    msg = CheckUtils.checkRequiredPhone(FlightNewPassengerEditActivity.this, telLayout.getRightEditText());
                } else if (!TextUtils.isEmpty(telLayout.getRightEditText())) {
                    msg = CheckUtils.checkPhone(FlightNewPassengerEditActivity.this, telLayout.getRightEditText());
                }
                if (!TextUtils.isEmpty(msg)) {
                    AnalyticsUtils.logEvent("b_9ycd5jyq", "40031896", "view");
                }
                return msg;
            }
        });
        // Country and issue place only need a value, so both share the generic empty-value
        // validator with their own messages.
        bindEmptyVerify(countryLayout.getVerifyLayout(), getString(R.string.trip_flight_error_country_empty));
        bindEmptyVerify(issueAtLayout.getVerifyLayout(), getString(R.string.trip_flight_error_issueat_empty));
    }

    /**
     * Copies the passenger into the views. The Chinese name field is filled only when the
     * passenger has a name but neither a given name nor a surname, so it can be converted to
     * pinyin. Country and issue place show names looked up from the stored codes, but no tags are
     * set, so fillPassengerFromForm keeps those codes unless the user picks again.
     */
    private void initViewValue() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0988857f19e918fedb8883dd8b718a8b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0988857f19e918fedb8883dd8b718a8b", new Class[0], Void.TYPE);
            return;
        }
        if (!TextUtils.isEmpty(getPassenger().getName()) && (TextUtils.isEmpty(getPassenger().getGivenname()) && TextUtils.isEmpty(getPassenger().getSurname()))) {
            chineseNameLayout.setRightEditText(getPassenger().getName());
        }
        // The "showTranslateToPinyinDesc" key limits this automatic help display to the first time
        // it is shown.
        if (FlightUtils.isFirstShow(FlightNewPassengerEditActivity.this, "showTranslateToPinyinDesc")) {
            showPinyinHelpTemporarily();
        }
        firstNameLayout.setRightEditText(getPassenger().getGivenname());
        lastNameLayout.setRightEditText(getPassenger().getSurname());
        sexLayout.setSex(getPassenger().getSex());
        birthdayLayout.setRightSelectText(getPassenger().getBirthday());
        countryLayout.setRightSelectText(FlightUtils.getCountryName(FlightNewPassengerEditActivity.this, getPassenger().getNationality()));
        issueAtLayout.setRightSelectText(FlightUtils.getCountryName(FlightNewPassengerEditActivity.this, getPassenger().getCardIssuePlace()));
        cardTypeLayout.setRightSelectText(getPassenger().getINTLCardTypeStr(FlightNewPassengerEditActivity.this));
        cardNumLayout.setRightEditText(getPassenger().getCardNum());
        cardValidityLayout.setRightSelectText(getPassenger().getCardExpired());
        telLayout.setRightEditText(getPassenger().getPhonenum());
        // The two hint strings differ according to whether a phone number is required.
        if (!isPhoneRequired) {
            telLayout.setHintText("\u9009\u586b\uff0c\u7528\u4e8e\u901a\u77e5\u822a\u73ed\u4fe1\u606f");
        } else {
            telLayout.setHintText("\u5fc5\u586b\uff0c\u7528\u4e8e\u901a\u77e5\u822a\u73ed\u4fe1\u606f");
        }
    }

    /**
     * Attaches the click handlers for the pickers, the card type dialog, pinyin translation and
     * help, plus two listeners that track the soft keyboard.
     */
    private void initClickEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b3ff3c216b2f2a43bcd98e75075138b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b3ff3c216b2f2a43bcd98e75075138b", new Class[0], Void.TYPE);
            return;
        }
        birthdayLayout.setOnRightViewClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forwardDate == 0L) {
                    forwardDate = Calendar.getInstance().getTimeInMillis();
                }

                if (FlightUtils.isLogin(getApplicationContext())) {
                    // When logged in, the range runs from 120 to 1 years before forwardDate,
                    // counting 365-day years, so leap days are left out. For example, 120 such
                    // years span 43,800 days, which is about a month short of 120 calendar years.
                    showBirthdayPicker(forwardDate - 1000L * 60 * 60 * 24 * 365 * 120, forwardDate - 1000L * 60 * 60 * 24 * 365 * 1, forwardDate, birthdayLayout);
                } else {
                    // When not logged in, the limits come from calendar arithmetic instead. The
                    // calendar first moves back 120 years for the minimum, then forward 119 years,
                    // giving a maximum one year before now.
                    Calendar calendar = DateUtils.getCalendar();
                    long time = calendar.getTimeInMillis();
                    calendar.add(Calendar.YEAR, -120);
                    long past = calendar.getTimeInMillis();
                    calendar.add(Calendar.YEAR, 119);
                    long future = calendar.getTimeInMillis();
                    showBirthdayPicker(past, future, time, birthdayLayout);
                }
            }
        });

        cardValidityLayout.setOnRightViewClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = DateUtils.getCalendar();
                long now = calendar.getTimeInMillis();
                if (forwardDate == 0L) {
                    forwardDate = Calendar.getInstance().getTimeInMillis();
                }

                long later = calendar.getTimeInMillis();

                if (FlightUtils.isLogin(getApplicationContext())) {
                    if (backwardDate == 0) {
                        backwardDate = forwardDate;
                    }
                }
                // The range starts one day before now and ends 20 × 365 days after it. The picker
                // opens on backwardDate.
                showBirthdayPicker(now - 1000L * 60 * 60 * 24, later + 1000L * 60 * 60 * 24 * 365 * 20, backwardDate, cardValidityLayout);
            }
        });

        countryLayout.setOnRightViewClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1231 is the request code for nationality and 2222 the one for issue place.
                // onActivityResult uses these codes to decide which field receives the chosen
                // country.
                startCountryList(1231);
            }
        });

        issueAtLayout.setOnRightViewClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountryList(2222);
            }
        });

        cardTypeLayout.setOnRightViewClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCardTypeDialog();
            }
        });
        translatePinyinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = chineseNameLayout.getRightEditText();
                // The trimmed name must be 2 to 24 characters long. For example, a single
                // character, or only spaces, shows a toast and sends no request.
                if (TextUtils.isEmpty(name) || name.trim().length() < 2 || name.trim().length() > 24) {
                    DialogUtils.showToast(FlightNewPassengerEditActivity.this, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u4e2d\u6587\u59d3\u540d\u540e\u8f6c\u6362");
                    return;
                }
                AnalyticsUtils.logClickEvent(FlightNewPassengerEditActivity.this, "b_v9in9mua");
                requestPinyinConversion(name.trim());
            }
        });
        pinyinHelpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsUtils.logClick(FlightNewPassengerEditActivity.this, "b_p6ziwm8w", "c_o7wytsf6", Collections.<String, Object>singletonMap("position_id", 12));
                showPinyinHelpTemporarily();
            }
        });

        KeyboardChangeHelper keyboardHelper = new KeyboardChangeHelper(getWindow().getDecorView(), this);
        // isHidden makes the help text close only on the change from hidden to shown, not on every
        // later keyboard-height report.
        keyboardHelper.addOnKeyboardChangeListener(new KeyboardChangeHelper.OnKeyboardChangeListener() {
            boolean isHidden = true;

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                if (isHidden) {
                    hidePinyinHelpDesc();
                    isHidden = false;
                }
            }

            @Override
            public void onKeyboardHidden() {
                isHidden = true;
            }
        });
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                int screenHeight = getWindow().getDecorView().getRootView().getHeight();

                // Root height minus the visible frame height, in pixels. A difference of 100px or
                // less is treated as no keyboard. For example, a root of 2000px with 1200px
                // visible gives 800, so firstNameLayout is told the keyboard is showing.
                int heightDiff = screenHeight - (r.bottom - r.top);

                if (heightDiff <= 100) {
                    firstNameLayout.setHideKeyboard(true);
                } else {
                    firstNameLayout.setHideKeyboard(false);
                }
            }
        });
    }

    /**
     * The chosen name and code come back through onActivityResult under the given request code.
     */
    private void startCountryList(int requestCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, "80209d436bdb5e7ccdb5968acf9fab96", 4611686018427387904L, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, "80209d436bdb5e7ccdb5968acf9fab96", new Class[]{int.class}, Void.TYPE);
            return;
        }
        Intent intent = FlightCountryListActivity.createListIntent();
        startActivityForResult(intent, requestCode);
    }

    private void hideKeyboard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c9dbe3fd278198fe97deb1afda3ac37", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c9dbe3fd278198fe97deb1afda3ac37", new Class[0], Void.TYPE);
            return;
        }
        // Any view's window token identifies this window; firstNameLayout's is used.
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (manager != null)
            manager.hideSoftInputFromWindow(firstNameLayout.getWindowToken(), 0);
    }

    /**
     * Shows the card type list. Each type for which the passenger has a saved card with a number
     * gets that number added to its label, separated by two spaces. Tapping an item passes its
     * text to applyCardTypeAndNumber and hides the type field's error. The dialog is not shown
     * when the activity is finishing.
     */
    private void showCardTypeDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8adf5ddd525db2827f483a226a054fd6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8adf5ddd525db2827f483a226a054fd6", new Class[0], Void.TYPE);
            return;
        }
        String[] cards = getResources().getStringArray(R.array.trip_flight_intl_cardtype_array);
        final SpannableString[] items = toSpannableStrings(cards);

        List<PassengerCard> passengerCardList = getPassenger().getCardList();
        if (!CollectionUtils.isEmpty(passengerCardList)) {
            for (int index = 0; index < passengerCardList.size(); index++) {
                PassengerCard card = passengerCardList.get(index);
                for (int i = 0; i < items.length; i++) {
                    // TextUtils.equals compares characters, so a SpannableString label matches the
                    // plain type name. Once a label has been combined it no longer matches, so if
                    // two saved cards share a type name, only the first with a number is shown.
                    if (TextUtils.equals(items[i], card.cardTypeName) && !TextUtils.isEmpty(card.cardNum)) {
                        items[i] = combine(items[i], card.cardNum);
                        break;
                    }
                }
            }
        }
        final AlertDialog dialog = new AlertDialog.Builder(FlightNewPassengerEditActivity.this, R.style.TripTrafficAlertDialog).setTitle(getString(R.string.trip_flight_card_type_select)).
                setCancelable(true).setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        applyCardTypeAndNumber(items[which].toString());
                        cardTypeLayout.getVerifyLayout().hideError();
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(true);
        if (!isFinishing())
            dialog.show();
        dialog.setOnDismissListener(this);
    }

    /**
     * Applies the tapped card type row. A row containing two spaces was built by combine, so it is
     * split into the type name and the saved number. The matching saved card then fills the sid
     * when it is positive, the number, the issue place (name and code tag) and the expiry. A plain
     * row only sets the type label.
     */
    private void applyCardTypeAndNumber(String named) {
        if (PatchProxy.isSupport(new Object[]{named}, this, changeQuickRedirect, false, "7cab13e73e70f9a2816e6913e1b54aeb", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{named}, this, changeQuickRedirect, false, "7cab13e73e70f9a2816e6913e1b54aeb", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (named.contains("  ")) {
            String[] parts = named.split(" {2}");
            String cardTypeName = parts[0];
            PassengerCard cardMatch = findCardByTypeName(cardTypeName);

            if (cardMatch != null) {
                if (cardMatch.sid > 0) {
                    getPassenger().setSid(String.valueOf(cardMatch.sid));
                }
                // Setting the number fires the text watcher, which would show the bubble. Its
                // earlier visibility is saved so the bubble can be hidden again if it was not
                // already showing.
                boolean isCardNumHintShown = cardNumHint.isShown();
                cardNumLayout.setRightEditText(parts[1]);
                if (!isCardNumHintShown) {
                    cardNumHint.setVisibility(View.GONE);
                }
                issueAtLayout.setRightSelectText(FlightUtils.getCountryName(this, cardMatch.cardIssuePlace));
                // The tag carries the code, so fillPassengerFromForm and the validators use this
                // card's issue place.
                issueAtLayout.setTag(cardMatch.cardIssuePlace);
                cardValidityLayout.setRightSelectText(cardMatch.cardExpired);
            }

            cardTypeLayout.setRightSelectText(parts[0]);
        } else {
            cardTypeLayout.setRightSelectText(named);
        }
    }

    /**
     * Returns the first non-null saved card whose type name equals the given name, or null when
     * there is none. It is reached only from a combined label, which could only be built from a
     * non-empty card list.
     */
    private PassengerCard findCardByTypeName(String cardTypeName) {
        if (PatchProxy.isSupport(new Object[]{cardTypeName}, this, changeQuickRedirect, false, "3acb23b5ade6a4ed08b059a811e9f8fa", 4611686018427387904L, new Class[]{String.class}, PassengerCard.class)) {
            return (PassengerCard) PatchProxy.accessDispatch(new Object[]{cardTypeName}, this, changeQuickRedirect, false, "3acb23b5ade6a4ed08b059a811e9f8fa", new Class[]{String.class}, PassengerCard.class);
        }
        for (PassengerCard passengerCard : getPassenger().getCardList()) {
            if (passengerCard != null && TextUtils.equals(passengerCard.cardTypeName, cardTypeName)) {
                return passengerCard;
            }
        }
        return null;
    }

    /**
     * Builds "type  number" with exactly two spaces, the separator that applyCardTypeAndNumber
     * splits on. The color span starts after the separator, so only the number is recolored. For
     * example, "ABC" with "123" gives "ABC  123" and a span from index 5 to 8.
     */
    private SpannableString combine(CharSequence cardTypeName, String number) {
        if (PatchProxy.isSupport(new Object[]{cardTypeName, number}, this, changeQuickRedirect, false, "3438328974d2ed57334da22415c27a9c", 4611686018427387904L, new Class[]{CharSequence.class, String.class}, SpannableString.class)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[]{cardTypeName, number}, this, changeQuickRedirect, false, "3438328974d2ed57334da22415c27a9c", new Class[]{CharSequence.class, String.class}, SpannableString.class);
        }
        SpannableString ss = new SpannableString(cardTypeName + "  " + number);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.trip_flight_black3)), cardTypeName.length() + 2, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

    /**
     * Wraps each label one to one, so combine can replace single entries in the array given to the
     * dialog.
     */
    private SpannableString[] toSpannableStrings(String[] items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "3eacf6c101b0d48c340fa0d5fcb9b2a6", 4611686018427387904L, new Class[]{String[].class}, SpannableString[].class)) {
            return (SpannableString[]) PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "3eacf6c101b0d48c340fa0d5fcb9b2a6", new Class[]{String[].class}, SpannableString[].class);
        }
        SpannableString[] ss = new SpannableString[items.length];
        for (int i = 0; i < items.length; i++) {
            ss[i] = new SpannableString(items[i]);
        }
        return ss;
    }

    /**
     * Sends the trimmed Chinese name to the pinyin conversion endpoint on the main Retrofit
     * instance, tied to this activity's lifecycle. The result list goes to pickLastName. Any error
     * only shows a toast and leaves the name fields untouched.
     */
    private void requestPinyinConversion(String chineseName) {
        if (PatchProxy.isSupport(new Object[]{chineseName}, this, changeQuickRedirect, false, "372870e7a97a1b0b2cea7a5fe0ffcad8", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{chineseName}, this, changeQuickRedirect, false, "372870e7a97a1b0b2cea7a5fe0ffcad8", new Class[]{String.class}, Void.TYPE);
            return;
        }
        PinYinControllerConvert request = new PinYinControllerConvert();
        request.name = chineseName;
        Retrofit retrofit = FlightRetrofit.getInstance(this).mainRetrofit;
        request.createObservable(retrofit).compose(bindLifecycle()).subscribe(new Action1<List<PinYinConvertResult>>() {
            @Override
            public void call(List<PinYinConvertResult> result) {
                pickLastName(result);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                DialogUtils.showToast(FlightNewPassengerEditActivity.this, "\u7ffb\u8bd1\u5931\u8d25\uff0c\u8f6c\u6362\u4e2d\u6587\u540d\u540e\u91cd\u8bd5");
            }
        });

    }

    /**
     * Starts the pinyin selection. An empty result list does nothing. A single result must be
     * non-null and have surname candidates before resolveLastName takes over. Several results
     * first ask the user to choose which Chinese surname was meant.
     */
    private void pickLastName(List<PinYinConvertResult> pinYinResults) {
        if (PatchProxy.isSupport(new Object[]{pinYinResults}, this, changeQuickRedirect, false, "c4125f6f4279e5b242b2640383af1a35", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pinYinResults}, this, changeQuickRedirect, false, "c4125f6f4279e5b242b2640383af1a35", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (CollectionUtils.isEmpty(pinYinResults)) {
            return;
        }
        if (pinYinResults.size() == 1) {
            PinYinConvertResult matched = pinYinResults.get(0);
            if (matched == null || CollectionUtils.isEmpty(matched.lastNamePinYinList)) {
                return;
            }
            resolveLastName(matched);
        } else {
            pickLastNameFromList(pinYinResults);
        }
    }

    // Returns the last result whose Chinese surname equals the chosen one.
    private PinYinConvertResult findLastNameResult(List<PinYinConvertResult> pinYinResults, String chosenName) {
        if (PatchProxy.isSupport(new Object[]{pinYinResults, chosenName}, this, changeQuickRedirect, false, "e6e6a10ee5070af2bf92f640ba84f823", 4611686018427387904L, new Class[]{List.class, String.class}, PinYinConvertResult.class)) {
            return (PinYinConvertResult) PatchProxy.accessDispatch(new Object[]{pinYinResults, chosenName}, this, changeQuickRedirect, false, "e6e6a10ee5070af2bf92f640ba84f823", new Class[]{List.class, String.class}, PinYinConvertResult.class);
        }
        // Returns null when the list is empty or no name was chosen. The caller then stops without
        // filling anything.
        if (CollectionUtils.isEmpty(pinYinResults) || TextUtils.isEmpty(chosenName)) {
            return null;
        }
        PinYinConvertResult matched = null;
        for (PinYinConvertResult result : pinYinResults) {
            if (chosenName.equals(result.lastNameCN)) {
                matched = result;
            }
        }
        return matched;
    }

    /**
     * Shows a chooser tagged "LAST_NAME" listing each result's Chinese surname, in list order and
     * with duplicates kept. A pick looks up the matching result and hands it to resolveLastName.
     * That may open a second chooser for the surname's readings before the given name is resolved.
     */
    private void pickLastNameFromList(final List<PinYinConvertResult> pinYinResults) {
        if (PatchProxy.isSupport(new Object[]{pinYinResults}, this, changeQuickRedirect, false, "cc67bda907eaf71b00eb655dafa81f26", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pinYinResults}, this, changeQuickRedirect, false, "cc67bda907eaf71b00eb655dafa81f26", new Class[]{List.class}, Void.TYPE);
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null && !CollectionUtils.isEmpty(pinYinResults)) {
            ArrayList<String> lastNameList = new ArrayList<>();
            for (PinYinConvertResult result : pinYinResults) {
                lastNameList.add(result.lastNameCN);
            }
            lastNameDialog = (FlightTranslateNameToPinyinDialogFragment) fragmentManager.findFragmentByTag("LAST_NAME");
            if (lastNameDialog == null) {
                lastNameDialog = FlightTranslateNameToPinyinDialogFragment.newInstance(lastNameList,
                        new FlightTranslateNameToPinyinDialogFragment.PinyinSelectListener() {
                            @Override
                            public void onNameSelected(String name) {
                                // A result without surname candidates ends the flow quietly, as in
                                // pickLastName.
                                PinYinConvertResult matched = findLastNameResult(pinYinResults, name);
                                if (matched == null || CollectionUtils.isEmpty(matched.lastNamePinYinList)) {
                                    return;
                                }
                                resolveLastName(matched);
                            }
                        }, "\u9009\u62e9\u59d3\u6c0f", null, null);
                lastNameDialog.show(fragmentManager, "LAST_NAME");
            }
        }
    }

    /**
     * Hides the help text only when it is VISIBLE. When the delayed hide or the keyboard listener
     * runs after it is already gone, nothing changes.
     */
    private void hidePinyinHelpDesc() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66c75827d660cccd60b395f26918049d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66c75827d660cccd60b395f26918049d", new Class[0], Void.TYPE);
            return;
        }
        if (pinyinHelpDesc != null && pinyinHelpDesc.getVisibility() == View.VISIBLE) {
            pinyinHelpDesc.setVisibility(View.GONE);
        }
    }

    /**
     * Applies a country picked in the country list. Code 2222 updates the issue place and 1231 the
     * nationality. The code goes into the tag, where fillPassengerFromForm and the validators read
     * it, and the name goes into the text. Any other request code or a non-OK result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "bd69581c4daa05505e745c3da90a2e2b", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "bd69581c4daa05505e745c3da90a2e2b", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2222 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("ARG_RESULT_NAME");
            String code = data.getStringExtra("ARG_RESULT_CODE");
            issueAtLayout.setTag(code);
            issueAtLayout.setRightSelectText(name);
            issueAtLayout.getVerifyLayout().hideError();
        } else if (requestCode == 1231 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("ARG_RESULT_NAME");
            String code = data.getStringExtra("ARG_RESULT_CODE");
            countryLayout.setTag(code);
            countryLayout.setRightSelectText(name);
            countryLayout.getVerifyLayout().hideError();
        }
    }

    /**
     * Opens a date picker for the birthday or the card validity field, starting at current and
     * limited to minimum and maximum. The picked date is written as year-MM-dd with zero padding,
     * and the field's error is cleared. On API 19 and older the dialog also gets a title.
     */
    private void showBirthdayPicker(long minimum, long maximum, long current, final PassengerItemLayout origin) {
        if (PatchProxy.isSupport(new Object[]{new Long(minimum), new Long(maximum), new Long(current), origin}, this, changeQuickRedirect, false, "c1ca085d50bfaf2f1a93477150a483bd", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, PassengerItemLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(minimum), new Long(maximum), new Long(current), origin}, this, changeQuickRedirect, false, "c1ca085d50bfaf2f1a93477150a483bd", new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, PassengerItemLayout.class}, Void.TYPE);
            return;
        }
        final DecimalFormat df = new DecimalFormat("00");
        Calendar calendar = DateUtils.getCalendar();
        calendar.setTimeInMillis(current);

        FlightDatePickerDialog dialog = new FlightDatePickerDialog(FlightNewPassengerEditActivity.this, R.style.Trip_Flight_Alert_Dialog, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months start at 0, hence the +1. For example, year 1990, monthOfYear
                // 0 and day 5 give "1990-01-05".
                origin.setRightSelectText(new StringBuilder().append(year).append("-").
                        append(df.format(monthOfYear + 1)).append("-").append(df.format(dayOfMonth)).toString());
                origin.getVerifyLayout().hideError();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            dialog.setTitleText(getString(R.string.trip_flight_date_select));
        }

        dialog.getDatePicker().setMinDate(minimum);
        dialog.getDatePicker().setMaxDate(maximum);
        // Closing the picker clears VerifyManager's dialog-showing flag through onDismiss.
        dialog.setOnDismissListener(FlightNewPassengerEditActivity.this);
        dialog.show();
    }

    // Accessors for the FlightNewPassengerEditActivity$N listener classes.
    static PassengerItemLayout getTelLayout(FlightNewPassengerEditActivity a) { return a.telLayout; }
    static PassengerItemLayout getNameInputView(FlightNewPassengerEditActivity a) { return a.chineseNameLayout; }
    static PassengerItemLayout getFirstNameLayout(FlightNewPassengerEditActivity a) { return a.firstNameLayout; }
    static PassengerItemLayout getLastNameLayout(FlightNewPassengerEditActivity a) { return a.lastNameLayout; }
    static PassengerItemLayout getSexLayout(FlightNewPassengerEditActivity a) { return a.sexLayout; }
    static PassengerItemLayout getBirthdayView(FlightNewPassengerEditActivity a) { return a.birthdayLayout; }
    static PassengerItemLayout getCardNumLayout(FlightNewPassengerEditActivity a) { return a.cardNumLayout; }
    static PassengerItemLayout getExpiryDateView(FlightNewPassengerEditActivity a) { return a.cardValidityLayout; }
    /**
     * Goes through getPassenger, so it creates the passenger with a virtual sid if none exists
     * yet.
     */
    static PlanePassengerData getPassengerData(FlightNewPassengerEditActivity a) { return a.getPassenger(); }
    static long getForwardDate(FlightNewPassengerEditActivity a) { return a.forwardDate; }
    static long getBackwardDate(FlightNewPassengerEditActivity a) { return a.backwardDate; }
    static boolean isPhoneRequired(FlightNewPassengerEditActivity a) { return a.isPhoneRequired; }
    /**
     * Writes editMode directly. Unlike submitPassenger, it does not recompute the mode.
     */
    static void setEditAction(FlightNewPassengerEditActivity a, FlightPassengerEditActivity.EditMode mode) { a.editMode = mode; }
    static boolean isEitherFilled(FlightNewPassengerEditActivity a, boolean isToast, String text) { return a.isEitherFilled(isToast, text); }
    static void addHintViews(FlightNewPassengerEditActivity a) { a.addHintViews(); }
    static void handleGlobalLayout(FlightNewPassengerEditActivity a) { a.repositionHints(); }
    static void handleClick(FlightNewPassengerEditActivity a) { a.showPinyinHelpTemporarily(); }
    static void showCardTypeDialog(FlightNewPassengerEditActivity a) { a.showCardTypeDialog(); }
    static void applyCardTypeAndNumber(FlightNewPassengerEditActivity a, String named) { a.applyCardTypeAndNumber(named); }
    /**
     * Copies the form into the passenger without running any validation first.
     */
    static void syncPassengerFromForm(FlightNewPassengerEditActivity a) { a.fillPassengerFromForm(); }
    static void showDatePicker(FlightNewPassengerEditActivity a, long min, long max, long current, PassengerItemLayout origin) { a.showBirthdayPicker(min, max, current, origin); }
    static void startSelectActivity(FlightNewPassengerEditActivity a, int requestCode) { a.startCountryList(requestCode); }
    static void convertToPinyin(FlightNewPassengerEditActivity a, String chineseName) { a.requestPinyinConversion(chineseName); }
    static void showPinyinChoices(FlightNewPassengerEditActivity a, List<PinYinConvertResult> results) { a.pickLastName(results); }
    static PinYinConvertResult findConvertResult(FlightNewPassengerEditActivity a, List<PinYinConvertResult> results, String name) { return a.findLastNameResult(results, name); }
    static void applyPinyinResult(FlightNewPassengerEditActivity a, PinYinConvertResult matched) { a.resolveLastName(matched); }
    /**
     * Runs submitPassenger, which recomputes editMode before choosing between the server and a
     * local return.
     */
    static void onCancelConfirmed(FlightNewPassengerEditActivity a) { a.submitPassenger(); }
    /**
     * Runs submitToServer with editMode exactly as it is at that moment.
     */
    static void submitEditResult(FlightNewPassengerEditActivity a) { a.submitToServer(); }
}
