package com.meituan.android.flight.business.submitorder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.contacts.interfaces.AddressSelectListener;
import com.meituan.android.contacts.model.bean.AddressCityAreaBean;
import com.meituan.android.flight.R;
import com.meituan.android.trafficayers.base.activity.TrafficBaseActivity;
import com.meituan.android.trafficayers.common.utils.IntentBuilder;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.hotel.android.hplus.mtAddress.dialog.CityAreaSelectDialog;
import com.meituan.hotel.android.hplus.mtAddress.presenter.CityAreaPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.keyboard.KeyboardHelper;
import com.sankuai.meituan.aspect.AspectConfig;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Form for a contact address: name, phone, a region picked from a dialog, and a detail line. A
 * valid submit returns an AddressBean under "extra_address_data" with RESULT_OK and finishes the
 * activity.
 */
public class FlightAddressEditActivity extends TrafficBaseActivity implements View.OnClickListener {
    /**
     * Every PatchProxy.isSupport check in this file reads this field. When a check reports
     * support, the call goes to accessDispatch and the local body below it is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private EditText nameInput;
    private EditText phoneInput;
    private EditText addressInput;
    private LinearLayout partLayout;
    private TextView regionText;
    private KeyboardHelper keyboardHelper;
    /**
     * Created on the first submit and filled from the inputs. Region fields are copied into it
     * only when cityAreaBean is set.
     */
    private AddressBean addressBean;
    /**
     * Set only through setCityArea. Null means no region has been chosen.
     */
    private AddressCityAreaBean cityAreaBean;

    public FlightAddressEditActivity() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fc294a2b4e130c98970541509bb46433", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fc294a2b4e130c98970541509bb46433", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bb424f3c8dc251dbeb1ea77fcefbee40", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bb424f3c8dc251dbeb1ea77fcefbee40", new Class[0], Void.TYPE);
        } else {
            // Back handling runs through onBackPressedAdvice, which clears the fragment state flag
            // and then calls onBackPressedOriginal.
            JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);
            onBackPressedAdvice(this, joinPoint, AspectHelper.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "d6507440de72ab82b8167612283b71ac", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "d6507440de72ab82b8167612283b71ac", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_flight_activity_edit_address);
        // onBackPressedOriginal dereferences this helper, so it must be assigned here in onCreate.
        this.keyboardHelper = new KeyboardHelper(this);
        initView();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1ce18fa1c8eaed7ceb6de2a023a20989", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1ce18fa1c8eaed7ceb6de2a023a20989", new Class[0], Void.TYPE);
        } else {
            super.onResume();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c41112a0535f08a4a374afbd77a382e1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c41112a0535f08a4a374afbd77a382e1", new Class[0], Void.TYPE);
        } else {
            super.onPause();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, patchRedirect, false, "f7fb5991967c9176c3e17b78b33e89a3", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, patchRedirect, false, "f7fb5991967c9176c3e17b78b33e89a3", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        // The done button is the item's action view, so its listener is set on that view; clicks
        // on an action view do not reach onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.trip_flight_menu_passenger_edit, menu);
        menu.findItem(R.id.action_done).getActionView().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "f2d76fb8bd9f07baf00d9373b09c1f4f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "f2d76fb8bd9f07baf00d9373b09c1f4f", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // A null or empty error means every field passed. Otherwise this holds the message
                // of the first field that failed.
                String error = FlightAddressEditActivity.validateInput(FlightAddressEditActivity.this);
                if (TextUtils.isEmpty(error)) {
                    // finish() inside returnResult does not tear the window down synchronously, so
                    // hiding the keyboard afterwards can still use addressInput's window token.
                    FlightAddressEditActivity.returnResult(FlightAddressEditActivity.this);
                    FlightAddressEditActivity.dismissKeyboard(FlightAddressEditActivity.this);
                } else {
                    // The dialog has an empty title, the error as its message, and one acknowledge
                    // button with no listener. The form stays open for correction.
                    DialogUtils.showAlertDialog(FlightAddressEditActivity.this, "", error, 0, FlightAddressEditActivity.this.getString(R.string.trip_flight_dialog_bank_check_know), null);
                }
            }
        });
        return true;
    }

    /**
     * Binds the form views and schedules the keyboard. The Runnable checks isFinishing, so it does
     * nothing if the activity is closed within the 100 ms delay.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bbbee80bb466d5838857e75e9e9bc755", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bbbee80bb466d5838857e75e9e9bc755", new Class[0], Void.TYPE);
            return;
        }
        setTitle(R.string.trip_flight_add_address);
        FlightAddressEditActivity flightAddressEditActivity = this;
        this.nameInput = (EditText) findViewById(R.id.tv_edit_address_name);
        this.phoneInput = (EditText) findViewById(R.id.tv_edit_address_phone);
        this.addressInput = (EditText) findViewById(R.id.tv_edit_address_detail);
        this.regionText = (TextView) findViewById(R.id.tv_edit_address_part);
        this.partLayout = (LinearLayout) findViewById(R.id.ll_edit_address_part);
        this.partLayout.setOnClickListener(flightAddressEditActivity);
        // Shows the soft keyboard shortly after the screen opens
        new Handler().postDelayed(new FlightAddressEditActivity$1(this), 100L);
    }

    /**
     * Handles only the region row. Clicks from any other view using this listener are ignored.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "f82a78610f3fc61e3065eda4a21c04c8", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "f82a78610f3fc61e3065eda4a21c04c8", new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() == R.id.ll_edit_address_part) {
            showPartSelectorDialog();
        }
    }

    /**
     * A new presenter and dialog are built on every tap. The presenter gets the
     * FlightAddressEditActivity$3 listener and null as its third argument.
     */
    private void showPartSelectorDialog() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7c53c875cdafdeebdc10d8529b5d76ff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7c53c875cdafdeebdc10d8529b5d76ff", new Class[0], Void.TYPE);
            return;
        }
        FlightAddressEditActivity flightAddressEditActivity = this;
        FlightAddressEditActivity$3 addressSelectListener = new FlightAddressEditActivity$3(this);
        // This is a second dispatch point, keyed on the listener. When it handles the call, the
        // dialog is not shown here.
        if (PatchProxy.isSupport(new Object[]{addressSelectListener}, this, patchRedirect, false, "be4c938f629929f0eff83e92c35fa521", 4611686018427387904L, new Class[]{AddressSelectListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addressSelectListener}, this, patchRedirect, false, "be4c938f629929f0eff83e92c35fa521", new Class[]{AddressSelectListener.class}, Void.TYPE);
        } else {
            CityAreaPresenter presenter = new CityAreaPresenter(flightAddressEditActivity, addressSelectListener, null);
            CityAreaSelectDialog dialog = CityAreaSelectDialog.newInstance();
            dialog.setPresenter(presenter);
            dialog.show(flightAddressEditActivity.getSupportFragmentManager(), "");
        }
    }

    /**
     * Tolerates a null InputMethodManager, which getSystemServiceAdvice returns if the underlying
     * lookup throws.
     */
    private void hideKeyboard() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ffd152263a675c62a9239c868b5bfded", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ffd152263a675c62a9239c868b5bfded", new Class[0], Void.TYPE);
            return;
        }
        // "input_method" never matches the connectivity/wifi branch of the advice, so the lookup
        // falls through to this activity's own getSystemService.
        JoinPoint joinPoint = Factory.makeJP(getSystemServiceJoinPoint, this, this, "input_method");
        InputMethodManager imm = (InputMethodManager) getSystemServiceAdvice(this, this, "input_method", joinPoint, AspectConfig.aspectOf(), (ProceedingJoinPoint) joinPoint);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.addressInput.getWindowToken(), 0);
        }
    }

    /**
     * Built from a route string with no extras added, so the form's fields start empty.
     */
    public static Intent newIntent() {
        return PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "91bfa9d9c09d7087b8b0dc15482ae909", 4611686018427387904L, new Class[0], Intent.class) ? (Intent) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "91bfa9d9c09d7087b8b0dc15482ae909", new Class[0], Intent.class) : new IntentBuilder("flight/address_edit").build();
    }

    /**
     * Checks the fields in the order name, phone, region, detail and returns the first message.
     * Returns null when all pass, because validateInputDetail returns null on success.
     */
    public static String validateInput(FlightAddressEditActivity flightAddressEditActivity) {
        if (PatchProxy.isSupport(new Object[0], flightAddressEditActivity, patchRedirect, false, "5f1ce90ce1ff2dc5e42c847dc9a2cfc8", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], flightAddressEditActivity, patchRedirect, false, "5f1ce90ce1ff2dc5e42c847dc9a2cfc8", new Class[0], String.class);
        }
        String error = flightAddressEditActivity.validateInputName(flightAddressEditActivity.nameInput.getText().toString());
        if (TextUtils.isEmpty(error)) {
            error = flightAddressEditActivity.validateInputPhone(flightAddressEditActivity.phoneInput.getText().toString());
        }
        if (TextUtils.isEmpty(error)) {
            error = flightAddressEditActivity.validateInputRegion(flightAddressEditActivity.regionText.getText().toString());
        }
        return TextUtils.isEmpty(error) ? flightAddressEditActivity.validateInputDetail(flightAddressEditActivity.addressInput.getText().toString()) : error;
    }

    /**
     * Lets code outside this class set the private field. Returns its argument unchanged.
     */
    public static AddressCityAreaBean setCityArea(FlightAddressEditActivity flightAddressEditActivity, AddressCityAreaBean addressCityAreaBean) {
        flightAddressEditActivity.cityAreaBean = addressCityAreaBean;
        return addressCityAreaBean;
    }

    /**
     * Reuses an existing addressBean. When cityAreaBean is null, the region fields keep whatever
     * values they already had.
     */
    public static void returnResult(FlightAddressEditActivity flightAddressEditActivity) {
        if (PatchProxy.isSupport(new Object[0], flightAddressEditActivity, patchRedirect, false, "b9c8d2abc36f0d9fde1041fac313212a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], flightAddressEditActivity, patchRedirect, false, "b9c8d2abc36f0d9fde1041fac313212a", new Class[0], Void.TYPE);
            return;
        }
        if (flightAddressEditActivity.addressBean == null) {
            flightAddressEditActivity.addressBean = new AddressBean();
        }
        flightAddressEditActivity.addressBean.setName(flightAddressEditActivity.nameInput.getText().toString());
        flightAddressEditActivity.addressBean.setPhoneNumber(flightAddressEditActivity.phoneInput.getText().toString());
        if (flightAddressEditActivity.cityAreaBean != null) {
            flightAddressEditActivity.addressBean.setProvinceName(flightAddressEditActivity.cityAreaBean.provinceName);
            flightAddressEditActivity.addressBean.setProvince(flightAddressEditActivity.cityAreaBean.provinceId);
            flightAddressEditActivity.addressBean.setCityName(flightAddressEditActivity.cityAreaBean.cityName);
            flightAddressEditActivity.addressBean.setCity(flightAddressEditActivity.cityAreaBean.cityId);
            flightAddressEditActivity.addressBean.setDistrictName(flightAddressEditActivity.cityAreaBean.districtName);
            flightAddressEditActivity.addressBean.setDistrict(flightAddressEditActivity.cityAreaBean.districtId);
            flightAddressEditActivity.addressBean.setZipcode(flightAddressEditActivity.cityAreaBean.zipcode);
        }
        flightAddressEditActivity.addressBean.setAddress(flightAddressEditActivity.addressInput.getText().toString());
        AddressBean addressBean = flightAddressEditActivity.addressBean;
        // Dispatch point for the delivery step. When it handles the call, no result is set and the
        // activity stays open.
        if (PatchProxy.isSupport(new Object[]{addressBean}, flightAddressEditActivity, patchRedirect, false, "438a0a137dd8dbe8512c66f481555628", 4611686018427387904L, new Class[]{AddressBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addressBean}, flightAddressEditActivity, patchRedirect, false, "438a0a137dd8dbe8512c66f481555628", new Class[]{AddressBean.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        // The caller must read this same extra key. putExtra accepts the bean only because
        // AddressBean is Parcelable or Serializable.
        intent.putExtra("extra_address_data", addressBean);
        flightAddressEditActivity.setResult(Activity.RESULT_OK, intent);
        flightAddressEditActivity.finish();
    }

    /**
     * Detail must be 5 to 60 chars and not all digits. For example, "12345" is rejected as
     * numeric, "Room 5" passes, and a 61-char string fails on length.
     */
    private String validateInputDetail(String detail) {
        if (PatchProxy.isSupport(new Object[]{detail}, this, patchRedirect, false, "77a7a29f5ac6b8512407ac827c3f573e", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{detail}, this, patchRedirect, false, "77a7a29f5ac6b8512407ac827c3f573e", new Class[]{String.class}, String.class);
        } else if (TextUtils.isEmpty(detail)) {
            return getResources().getString(R.string.trip_flight_address_empty);
        } else {
            if (detail.length() < 5 || detail.length() > 60) {
                return getResources().getString(R.string.trip_flight_address_length_invalid);
            }
            if (validateInputDetailNum(detail)) {
                return getResources().getString(R.string.trip_flight_address_not_numerci);
            }
            return null;
        }
    }

    /**
     * Name length must be 2 to 15, as counted by String.length(). "A" fails, and so does a 16-char
     * name.
     */
    private String validateInputName(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, patchRedirect, false, "567e965a5244e9165bf74d288e67ca5c", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{name}, this, patchRedirect, false, "567e965a5244e9165bf74d288e67ca5c", new Class[]{String.class}, String.class);
        } else if (TextUtils.isEmpty(name)) {
            return getResources().getString(R.string.trip_flight_address_name_empty);
        } else {
            if (name.length() < 2 || name.length() > 15) {
                return getResources().getString(R.string.trip_flight_address_name_length_invalid);
            }
            return null;
        }
    }

    /**
     * A length over 20 gets its own message before the format check. For example, a 21-digit
     * string reports a length error, not a format error.
     */
    private String validateInputPhone(String phoneNumber) {
        if (PatchProxy.isSupport(new Object[]{phoneNumber}, this, patchRedirect, false, "050dfe26cf3c8bcbf91e886f622af241", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{phoneNumber}, this, patchRedirect, false, "050dfe26cf3c8bcbf91e886f622af241", new Class[]{String.class}, String.class);
        } else if (TextUtils.isEmpty(phoneNumber)) {
            return getResources().getString(R.string.trip_flight_address_phone_number_empty);
        } else {
            if (phoneNumber.length() > 20) {
                return getResources().getString(R.string.trip_flight_address_phone_number_length_error);
            }
            if (!validatePhoneNumerNum(phoneNumber)) {
                return getResources().getString(R.string.trip_flight_address_phone_number_error);
            }
            return null;
        }
    }

    private String validateInputRegion(String regionText) {
        if (PatchProxy.isSupport(new Object[]{regionText}, this, patchRedirect, false, "c67d346c908de122807367c96e1d1231", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{regionText}, this, patchRedirect, false, "c67d346c908de122807367c96e1d1231", new Class[]{String.class}, String.class);
        } else if (TextUtils.isEmpty(regionText)) {
            return getResources().getString(R.string.trip_hplus_contacts_error_region_empty);
        } else {
            return null;
        }
    }

    /**
     * Lets code outside this class reach the region TextView.
     */
    public static TextView getRegionText(FlightAddressEditActivity flightAddressEditActivity) {
        return flightAddressEditActivity.regionText;
    }

    // Accepts 11-digit mobile numbers or landlines with optional area code and extension
    private boolean validatePhoneNumerNum(String phone) {
        if (PatchProxy.isSupport(new Object[]{phone}, this, patchRedirect, false, "b492d2fffd77824b2c3935f269591ce7", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{phone}, this, patchRedirect, false, "b492d2fffd77824b2c3935f269591ce7", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // matches() requires the whole string, so the leading 11-digit branch is anchored too.
        // "010-12345678" and "0123-1234567-12" pass; "12345678901x" fails.
        return Pattern.compile("((\\d{11})|^((\\d{7,8})|(\\d{4}|\\d{3})-(\\d{7,8})|(\\d{4}|\\d{3})-(\\d{7,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1})|(\\d{7,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1}))$)").matcher(phone).matches();
    }

    private boolean validateInputDetailNum(String detail) {
        if (PatchProxy.isSupport(new Object[]{detail}, this, patchRedirect, false, "1b73da4ee7b391724c9f4050ea07cf5e", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{detail}, this, patchRedirect, false, "1b73da4ee7b391724c9f4050ea07cf5e", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // True only for strings made entirely of digits. The empty case never reaches here,
        // because validateInputDetail rejects empty input first.
        return Pattern.compile("[0-9]*").matcher(detail).matches();
    }

    public static void dismissKeyboard(FlightAddressEditActivity flightAddressEditActivity) {
        flightAddressEditActivity.hideKeyboard();
    }

    /**
     * If the keyboard helper consumes the back press, the activity is not closed. The keyboard is
     * hidden in both cases.
     */
    private static final void onBackPressedOriginal(FlightAddressEditActivity flightAddressEditActivity, JoinPoint joinPoint) {
        if (!flightAddressEditActivity.keyboardHelper.handleBackPressed()) {
            flightAddressEditActivity.callSuperOnBackPressed();
        }
        flightAddressEditActivity.hideKeyboard();
    }

    /**
     * Gives the static handler access to super.onBackPressed().
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }

    private static final Object getSystemServiceOriginal(FlightAddressEditActivity flightAddressEditActivity, FlightAddressEditActivity flightAddressEditActivity2, String name, JoinPoint joinPoint) {
        return flightAddressEditActivity2.getSystemService(name);
    }

    // Connectivity and wifi services are fetched from the application context
    private static final Object getSystemServiceAdvice(FlightAddressEditActivity flightAddressEditActivity, FlightAddressEditActivity flightAddressEditActivity2, String str, JoinPoint joinPoint, AspectConfig aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Stays null if the original getSystemService throws, and callers then receive null.
        Object result = null;
        // Application targets skip the redirect, as do names other than "connectivity" and "wifi".
        if (proceedingJoinPoint != null && !(proceedingJoinPoint.getTarget() instanceof Application)) {
            Object[] args = proceedingJoinPoint.getArgs();
            if (args != null && args.length > 0 && (args[0] instanceof String)) {
                String name = (String) args[0];
                if (TextUtils.equals(name, "connectivity") || TextUtils.equals(name, "wifi")) {
                    try {
                        Context context = (Context) proceedingJoinPoint.getTarget();
                        if (context != null && context.getApplicationContext() != null) {
                            return context.getApplicationContext().getSystemService(name);
                        }
                    } catch (Exception e) {
                        // A failure in the redirect returns null without trying the original
                        // lookup.
                        return null;
                    }
                }
            }
        }
        try {
            result = getSystemServiceOriginal(flightAddressEditActivity, flightAddressEditActivity2, str, proceedingJoinPoint);
        } catch (Throwable th) {
        }
        return result;
    }

    private static final void onBackPressedAdvice(FlightAddressEditActivity flightAddressEditActivity, JoinPoint joinPoint, AspectHelper aspectHelper, ProceedingJoinPoint proceedingJoinPoint) {
        // Resets the fragment manager's saved-state flag before handling back
        try {
            // This touches the platform android.app.FragmentManagerImpl from getFragmentManager(),
            // not the support manager used for the picker dialog. Any failure, including the
            // FragmentActivity cast, is swallowed and back handling still proceeds.
            Class claz = Class.forName("android.app.FragmentManagerImpl");
            Field field = claz.getDeclaredField("mStateSaved");
            field.setAccessible(true);
            // Clearing mStateSaved lets fragment transactions issued after onSaveInstanceState run
            // instead of throwing IllegalStateException.
            field.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), Boolean.valueOf(false));
        } catch (Throwable th) {
        }
        proceedingJoinPoint.getArgs();
        onBackPressedOriginal(flightAddressEditActivity, proceedingJoinPoint);
    }

    static {
        // The join point static parts are created only when PatchProxy does not take over the
        // initializer.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "72445a03a9261d91a46c3600e6d027ae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "72445a03a9261d91a46c3600e6d027ae", new Class[0], Void.TYPE);
        } else {
            Factory factory = new Factory("FlightAddressEditActivity.java",FlightAddressEditActivity.class);
            org.aspectj.lang.JoinPoint.StaticPart staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.flight.business.submitorder.FlightAddressEditActivity", "", "", "", "void"), 153);
            onBackPressedJoinPoint = staticPart;
            staticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "getSystemService", "com.meituan.android.flight.business.submitorder.FlightAddressEditActivity", "java.lang.String", "name", "", "java.lang.Object"), 161);
            getSystemServiceJoinPoint = staticPart;
        }
    }

    /**
     * Declared without an initializer, so the values assigned in the static block above are not
     * overwritten when field initializers run.
     */
    private static JoinPoint.StaticPart onBackPressedJoinPoint;
    private static JoinPoint.StaticPart getSystemServiceJoinPoint;

}
