/*
 * Runs the flight order-filling page. The page is built from RipperBlock blocks placed in a
 * header, a middle and a bottom container, and all of them share one RipperModel store.
 * initOrderData turns the arg_uri argument into a SubmitOrderInfo. An OrderCheckBlock bound to the
 * same store holds the check result and a set of change flags; updateView reads them to pick the
 * view state, the dialogs, the terms line and the step into verification or payment.
 * SubmitOrderBlock, created in onActivityCreated, sends the requests, and onActivityResult routes
 * results from child screens back by request code. Most methods first ask PatchProxy.isSupport
 * and, when it reports a redirect, run PatchProxy.accessDispatch instead of their own body.
 */
package com.meituan.android.flight.business.submitorder;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.fnlist.single.FlightInfoListActivity;
import com.meituan.android.flight.business.login.FlightDynamicLoginActivity;
import com.meituan.android.flight.business.ota.single.view.OtaFlightItinerary;
import com.meituan.android.flight.business.share.ShareManager;
import com.meituan.android.flight.business.submitorder.address.AddressBaseBlock;
import com.meituan.android.flight.business.submitorder.address.AddressBlock;
import com.meituan.android.flight.business.submitorder.airlinexproduct.AirlineXProductBlock;
import com.meituan.android.flight.business.submitorder.airlinexproduct.AirlineXProductBlock2;
import com.meituan.android.flight.business.submitorder.airlinexproduct.xproduct.XProductInfo;
import com.meituan.android.flight.business.submitorder.childpreferential.ChildPreferentialBaseBlock;
import com.meituan.android.flight.business.submitorder.childpreferential.ChildPreferentialBinder;
import com.meituan.android.flight.business.submitorder.childpreferential.ChildPreferentialBlock;
import com.meituan.android.flight.business.submitorder.chooseseatadvance.ChooseSeatAdvanceBaseBlock;
import com.meituan.android.flight.business.submitorder.chooseseatadvance.ChooseSeatAdvanceBlock;
import com.meituan.android.flight.business.submitorder.contact.ContactBlock;
import com.meituan.android.flight.business.submitorder.contact.ContactBlockBase;
import com.meituan.android.flight.business.submitorder.dialog.FlightBottomDescDialogFragment;
import com.meituan.android.flight.business.submitorder.dialog.FlightOrderToastFragmentDialog;
import com.meituan.android.flight.business.submitorder.header.FlightTransitOtaHeaderBlock;
import com.meituan.android.flight.business.submitorder.header.SubmitOrderHeaderBlock;
import com.meituan.android.flight.business.submitorder.insurance.InsuranceBlock;
import com.meituan.android.flight.business.submitorder.newoldpassenger.NewOldPassengerBaseBlock;
import com.meituan.android.flight.business.submitorder.newoldpassenger.NewOldPassengerBlock;
import com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerBlock2;
import com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerBlock;
import com.meituan.android.flight.business.submitorder.newpassenger.PassengerListBlock;
import com.meituan.android.flight.business.submitorder.passenger.FlightPassengerChooseFragmentDialog;
import com.meituan.android.flight.business.submitorder.passenger.FlightPassengerEditActivity;
import com.meituan.android.flight.business.submitorder.passenger.PassengerCache;
import com.meituan.android.flight.business.submitorder.price.PriceBlock;
import com.meituan.android.flight.business.submitorder.price.PriceBlock2;
import com.meituan.android.flight.business.submitorder.xproduct.XProductBlock;
import com.meituan.android.flight.business.submitorder.xproduct.XProductCouponBlock;
import com.meituan.android.flight.business.submitorder.xproduct.XProductTracker;
import com.meituan.android.flight.business.voiceverify.PayJumperBlock;
import com.meituan.android.flight.business.voiceverify.PayJumperPostParam;
import com.meituan.android.flight.business.voiceverify.PayResultHandler;
import com.meituan.android.flight.common.FlightCommonUtils;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.common.utils.TimingRecord;
import com.meituan.android.flight.common.utils.verify.VerifyManager;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.model.bean.FlightCityQueryInfo;
import com.meituan.android.flight.model.bean.FlightShareData;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.model.bean.ota.OtaInfo;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.flight.model.bean.twopricecheck.OrderCheckResult;
import com.meituan.android.flight.business.submitorder.FlightAddressEditActivity;
import com.meituan.android.flight.business.submitorder.event.ActiveCardEvent;
import com.meituan.android.flight.model.bean.active.PandoraActiveResult;
import com.meituan.android.flight.reuse.business.voucher.voucherblock.VoucherBlock;
import com.meituan.android.flight.reuse.business.voucher.voucherblock.VoucherBlockImpl;
import com.meituan.android.flight.reuse.retrofit.ConvertException;
import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.base.fragment.TrafficAbsoluteDialogFragment;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.android.trafficayers.base.ripper.block.SimpleViewBlock;
import com.meituan.android.trafficayers.base.ripper.fragment.TrafficContainerDetailFragment;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.android.trafficayers.utils.ActivityUtils;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.ImageUtils;
import com.meituan.android.trafficayers.utils.NumberUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.android.flight.views.ResponsiveScrollView;
import com.meituan.hotel.android.compat.address.AddressListener;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.SystemServiceAspect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.functions.Action1;

/**
 * Clicks on the share, login and faq menu views and on the root and scroll layouts all arrive in
 * onClick. As a DialogStateListener, the fragment treats a shown dialog like a pause: onDialogShow
 * sets isPaused, and onDialogDismiss clears it and shows any check error that was held back in the
 * meantime.
 */
public class FlightSubmitOrderFragment extends TrafficContainerDetailFragment implements View.OnClickListener,
        TrafficAbsoluteDialogFragment.DialogStateListener {
    /**
     * PatchProxy.isSupport reads this at the top of most methods. When it reports a redirect for a
     * method's hash and signature, PatchProxy.accessDispatch runs instead and the local body is
     * skipped. An edit to a body therefore has no effect while a redirect for that body is active.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Static part for the FragmentActivity.getSystemService(String) call site, built once by
     * initJoinPoints. hideKeyboard turns it into a join point and hands that join point to
     * getSystemServiceAdvice.
     */
    private static JoinPoint.StaticPart getSystemServiceJoinPoint;
    private static String className;
    /**
     * Set to true the first time updateView handles a check result, whether it succeeded or
     * failed. onCreate resets it to false.
     */
    private boolean hasCheckedResult;
    /**
     * True from onPause until onResume, and from onDialogShow until onDialogDismiss. While it is
     * true, updateView does not open the check-error dialog; it sets needsRefresh instead, so the
     * dialog waits until the page is active again.
     */
    private boolean isPaused;
    /**
     * Built lazily by getModelStore. The blocks, orderCheckBlock and eventHandler all share this
     * instance, so a value put by one is read by the others. handlePassengerResult reads the field
     * directly and so relies on it already having been built.
     */
    private RipperModel modelStore;
    /**
     * At most one toast dialog is kept here. showToast does nothing while this is set, and
     * dismissToast clears it.
     */
    private FlightOrderToastFragmentDialog toastDialog;
    /**
     * Created in onCreate, before onViewCreated runs initOrderData. initOrderData may overwrite
     * its startTime from the enter_time parameter, and updateView records the check's spendTime on
     * it.
     */
    private TimingRecord pageTracker;
    /**
     * Set by initScrollView. It stays null until the view exists and arg_uri was present, yet
     * updateView's flag 2 and flag 3 branches dereference it.
     */
    private ResponsiveScrollView scrollView;
    /**
     * The three containers are found in onViewCreated. getContainers hands them out in header,
     * middle, bottom order, and createBlocks tells them apart by reference.
     */
    private LinearLayout headerContainer;
    private LinearLayout middleContainer;
    private LinearLayout bottomContainer;
    /**
     * Looked up in initScrollView. updateView shows the slogan layout only when the order block
     * has a slogan URL.
     */
    private LinearLayout sloganLayout;
    private ImageView sloganImage;
    /**
     * Taken from the action view of the submit menu item in onCreateOptionsMenu, so these stay
     * null until the menu is built. updateView and updateShareLoginVisibility check for null
     * before touching them.
     */
    private View shareView;
    private View loginView;
    private View faqView;
    /**
     * Set when a check error arrives while the page is paused. onResume and onDialogDismiss then
     * call showCheckError, which clears the flag before doing anything else.
     */
    private boolean needsRefresh;
    /**
     * Built by initOrderData from the arg_uri argument and rebuilt after a successful login. The
     * blocks created in createBlocks receive whichever instance is current at that time.
     */
    SubmitOrderInfo orderData;
    /**
     * Created lazily by getOrderBlock. The login branch of onClick reads this field directly, so
     * that branch acts only once the block exists and holds data.
     */
    public OrderCheckBlock orderCheckBlock;
    /**
     * Created in onActivityCreated, after the view and orderData exist. Until then it is null, and
     * most callers check for that before using it.
     */
    SubmitOrderBlock eventHandler;
    /**
     * isLoadingShowing and dismissLoadingDialog treat this dialog as shown only while it is
     * non-null and visible.
     */
    TrafficRxBaseDialogFragment loadingDialog;
    /**
     * Cleared by dismissLoadingDialog when it closes a visible loading dialog.
     */
    boolean isLoadingShown;
    boolean loginSucceeded;
    /**
     * The passenger, child-preferential and seat blocks in these fields are created once, by
     * createBlocks or createSeatAdvanceBlock, and reused on later calls. The same instances
     * therefore stay bound to the shared model and reachable from outside the fragment.
     */
    public NewPassengerBlock newPassengerBlock;
    public NewOldPassengerBaseBlock newOldPassengerBlock;
    public ChooseSeatAdvanceBaseBlock seatAdvanceBlock;
    public ChildPreferentialBaseBlock childPreferentialBlock;
    AlertDialog alertDialog;
    /** The retention dialog a first back press may show, at most once (see the activity). */
    android.app.Dialog backDialog;
    boolean backDialogShown;
    /** The reimbursement (delivery address) view's state, as last reported by the address block. */
    public com.meituan.android.flight.business.submitorder.address.AddressBlock2 reimburseView;
    /**
     * Starts true. canSubmitOrder needs it together with the order block's checking flag, and
     * onSubmitFailed and continueSubmit set it back to true.
     */
    boolean canSubmit;
    /**
     * Set only after the 90017 dialog has shown. Once it is set, neither that dialog nor the
     * fallback dialog in showCheckError opens again, until the login result resets the flag.
     */
    private boolean hasShownError;
    boolean isDirty;

    static {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "71bd13910df1d9db6dd89954285ba619",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "71bd13910df1d9db6dd89954285ba619",
                    new Class[0], void.class);
        } else {
            initJoinPoints();
            className = FlightSubmitOrderFragment.class.getCanonicalName();
        }
    }

    /**
     * Describes the call site as a method-call join point on FragmentActivity.getSystemService,
     * with one String parameter named name and an Object result. The static part is stored for
     * hideKeyboard.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("FlightSubmitOrderFragment.java", FlightSubmitOrderFragment.class);
        getSystemServiceJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getSystemService", "android.support.v4.app.FragmentActivity",
                        "java.lang.String", "name", "", "java.lang.Object"), 1402);
    }

    /**
     * Returns the system service named by the join point's first argument. For connectivity or
     * wifi it asks the target's application context for the service, and returns null if that
     * lookup throws. Every other name, a null join point or an Application target goes to
     * getSystemServiceOriginal, and any Throwable thrown there also yields null. Example:
     * hideKeyboard passes input_method, so the InputMethodManager comes from the activity's own
     * getSystemService.
     */
    private static final Object getSystemServiceAdvice(FlightSubmitOrderFragment fragment,
            FragmentActivity activity, String name, JoinPoint joinPoint, SystemServiceAspect aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        Object service;
        if (proceedingJoinPoint != null && !(proceedingJoinPoint.getTarget() instanceof Application)) {
            Object[] args = proceedingJoinPoint.getArgs();
            if (args != null && args.length > 0 && args[0] instanceof String) {
                String serviceName = (String) args[0];
                // Connectivity and wifi services are taken from the application context
                if (TextUtils.equals(serviceName, "connectivity") || TextUtils.equals(serviceName, "wifi")) {
                    service = null;
                    try {
                        // The target is the activity that hideKeyboard gave to Factory.makeJP.
                        Context target = (Context) proceedingJoinPoint.getTarget();
                        // When the target or its application context is null, the code falls
                        // through to the plain lookup below.
                        if (target != null && target.getApplicationContext() != null) {
                            return target.getApplicationContext().getSystemService(serviceName);
                        }
                    } catch (Exception e) {
                        return service;
                    }
                }
            }
        }
        // Fallback path: the service comes from the activity passed in. Any failure is swallowed
        // and reported as null.
        service = null;
        try {
            service = getSystemServiceOriginal(fragment, activity, name, proceedingJoinPoint);
        } catch (Throwable e) {
        }
        return service;
    }

    /**
     * Starts with submitting allowed, no error shown and isDirty cleared.
     */
    public FlightSubmitOrderFragment() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "18b65c3ba072ecf8c3a5497d6e961a3a",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "18b65c3ba072ecf8c3a5497d6e961a3a",
                    new Class[0], void.class);
        } else {
            this.canSubmit = true;
            this.hasShownError = false;
            this.isDirty = false;
        }
    }

    /**
     * The static accessors below let the anonymous listeners and callbacks in this file reach
     * private members. Each one forwards to the member of the fragment it is given.
     */
    public static ProgressDialog getProgressDialog(FlightSubmitOrderFragment fragment) {
        return fragment.progressDialog;
    }

    public static void showProgressDialog(FlightSubmitOrderFragment fragment, int resId) {
        fragment.showProgress(resId);
    }

    /**
     * Used by the 50001 continue button in updateView for high-risk users. It goes through
     * handleOrderResult, which tries the verification page before falling back to the pay page.
     */
    public static void startOrderVerify(FlightSubmitOrderFragment fragment, OrderCheckResult result) {
        fragment.handleOrderResult(result);
    }

    public static void hideProgressDialog(FlightSubmitOrderFragment fragment) {
        fragment.hideProgress();
    }

    /**
     * Used by the same 50001 button for all other users. It starts payment with the given check
     * result through payWithOrder.
     */
    public static void startPay(FlightSubmitOrderFragment fragment, OrderCheckResult result) {
        fragment.payWithOrder(result);
    }

    public static ResponsiveScrollView getScrollView(FlightSubmitOrderFragment fragment) {
        return fragment.scrollView;
    }

    /**
     * Opens the address editor with request code 361. onActivityResult turns an OK result carrying
     * extra_address_data into an ADDRESS_CHANGED_EVENT on the handler. When newIntent returns
     * null, nothing opens.
     */
    public static void openAddressEdit(FlightSubmitOrderFragment fragment) {
        if (PatchProxy.isSupport(new Object[0], fragment, quickRedirect, false, "256d742f2a3a840573ccedcb6ea2ca07",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], fragment, quickRedirect, false, "256d742f2a3a840573ccedcb6ea2ca07",
                    new Class[0], void.class);
        } else {
            Intent intent = FlightAddressEditActivity.newIntent();
            if (intent != null) {
                fragment.startActivityForResult(intent, 361);
            }
        }
    }

    public static SubmitOrderInfo getOrderData(FlightSubmitOrderFragment fragment) {
        return fragment.orderData;
    }

    public static SubmitOrderBlock getEventHandler(FlightSubmitOrderFragment fragment) {
        return fragment.eventHandler;
    }

    /**
     * Sends click analytics for a submit. Logged-out users get one of two events, chosen by
     * showValues. Single-trip pages, where showValues is false, also get a product-type event; its
     * parameters are contactPhone and a price picked according to MEMBER_MODE_CHANGED_EVENT in the
     * shared model.
     */
    public static void trackSubmitClick(FlightSubmitOrderFragment fragment) {
        if (PatchProxy.isSupport(new Object[0], fragment, quickRedirect, false, "ba82b5bcf9b912068ba4ecff9b58677c",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], fragment, quickRedirect, false, "ba82b5bcf9b912068ba4ecff9b58677c",
                    new Class[0], void.class);
        } else {
            if (!PassportHelper.getInstance(fragment.getContext()).isLogin(fragment.getContext())) {
                if (fragment.orderData.showValues) {
                    AnalyticsUtils.trackClick("0102101179",
                            "\u56fd\u5185\u5f80\u8fd4\u8ba2\u5355\u586b\u5199\u9875-\u673a\u7968",
                            "\u70b9\u51fb\u63d0\u4ea4\u8ba2\u5355-\u672a\u767b\u5f55\u7528\u6237");
                } else {
                    AnalyticsUtils.trackClick("0102101177", "\u56fd\u5185\u8ba2\u5355\u586b\u5199\u9875-\u673a\u7968",
                            "\u70b9\u51fb\u63d0\u4ea4\u8ba2\u5355-\u672a\u767b\u5f55\u7528\u6237");
                }
            }
            if (!fragment.orderData.showValues) {
                HashMap map = new HashMap();
                // initOrderData built contactPhone as key_type, an underscore, then key_site_type;
                // for example, X and Y give X_Y.
                map.put("product_type", fragment.orderData.contactPhone);
                // Only Boolean.TRUE selects getMemberPrice. A null or false value both report
                // getNotMemberPrice.
                Boolean memberMode = fragment.getModelStore().getValue("MEMBER_MODE_CHANGED_EVENT",
                        Boolean.class);
                map.put("price",
                        memberMode != null && memberMode.booleanValue()
                                ? fragment.getOrderBlock().getData().getMemberPrice()
                                : fragment.getOrderBlock().getData().getNotMemberPrice());
                AnalyticsUtils.trackClickWithParams("0102101129",
                        "\u56fd\u5185\u8ba2\u5355\u586b\u5199\u9875-\u673a\u7968",
                        "\u4ea7\u54c1\u7c7b\u578b\u70b9\u51fb", map);
            }
        }
    }

    /** Reimbursement on or off changes the terms line: updateView shows it for flag 4. */
    public static void onReimburseCheckedChanged(FlightSubmitOrderFragment fragment, boolean checked) {
        fragment.getOrderBlock().notifyChange(4);
        // Redraws at once so the terms line follows the switch. When the order block has data,
        // updateView handles flag 4 and then clears changeFlags.
        fragment.updateView();
    }

    /** A submit stopped by the local checks: the loading dialog goes and a new submit is allowed. */
    public final void onSubmitFailed() {
        // No request carries on after a local failure, so the loading dialog is closed here.
        // Setting canSubmit back to true is what lets a later canSubmitOrder call pass again.
        dismissLoadingDialog();
        this.canSubmit = true;
    }

    /**
     * The fare does not take the passengers' ticket types (code 1 child, 2 baby, 3 both): the user
     * searches again from the flight list.
     */
    public final void loadReferenceData(int code, String from) {
        // Neither code nor from is read here. backToFlightList picks the round-trip list or the
        // single list from orderData.
        backToFlightList(this);
    }

    /** "Stay" on the retention dialog closes it and keeps the page. */
    public static class BackStayListener implements DialogInterface.OnClickListener {
        private final FlightSubmitOrderFragment fragment;

        public BackStayListener(FlightSubmitOrderFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only closes the dialog; the page and its state stay as they were.
            dialog.dismiss();
        }
    }

    /** "Leave" on the retention dialog goes back as a second back press would. */
    public static class BackLeaveListener implements DialogInterface.OnClickListener {
        private final FlightSubmitOrderFragment fragment;

        public BackLeaveListener(FlightSubmitOrderFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // The fragment may no longer be attached when the button is pressed. With no activity,
            // nothing happens beyond closing the dialog.
            if (fragment.getActivity() != null) {
                fragment.getActivity().onBackPressed();
            }
        }
    }

    public static void dismissKeyboard(FlightSubmitOrderFragment fragment) {
        fragment.hideKeyboard();
    }

    /**
     * The round-trip list opens only for a round-trip page (showValues true) whose orderType is
     * not 2. Every other page, including a round trip with orderType 2, opens the single list.
     */
    public static void backToFlightList(FlightSubmitOrderFragment fragment) {
        if (PatchProxy.isSupport(new Object[0], fragment, quickRedirect, false, "d76d618c5a386317fce8b011176e8796",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], fragment, quickRedirect, false, "d76d618c5a386317fce8b011176e8796",
                    new Class[0], void.class);
        } else if (fragment.orderData.showValues && fragment.orderData.orderType != 2) {
            fragment.openFlightList(true);
        } else {
            fragment.openFlightList(false);
        }
    }

    /**
     * Runs behind the 10025 continue button. canSubmit is set first, but canSubmitOrder also needs
     * the order block's checking flag, so the payment step runs only after an earlier check has
     * set that flag. High-risk users then go to verification and all others to payment, both using
     * the stored orderCheckResult.
     */
    public static void continueSubmit(FlightSubmitOrderFragment fragment) {
        if (PatchProxy.isSupport(new Object[0], fragment, quickRedirect, false, "2e19dae22bc79f829c2b3f7db554cd49",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], fragment, quickRedirect, false, "2e19dae22bc79f829c2b3f7db554cd49",
                    new Class[0], void.class);
        } else {
            fragment.canSubmit = true;
            if (fragment.canSubmitOrder()) {
                fragment.dismissLoadingDialog();
                if (fragment.getOrderBlock().orderCheckResult.isHighRiskUser()) {
                    fragment.handleOrderResult(fragment.getOrderBlock().orderCheckResult);
                } else {
                    fragment.payWithOrder(fragment.getOrderBlock().orderCheckResult);
                }
            }
        }
    }

    @Override
    public final View createProgressView(Context context) {
        LinearLayout linearLayout;
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "14fb2f4583be7b136e422dfc6d5a7492",
                4611686018427387904L, new Class[]{Context.class}, LinearLayout.class)) {
            linearLayout = (LinearLayout) PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false,
                    "14fb2f4583be7b136e422dfc6d5a7492", new Class[]{Context.class}, LinearLayout.class);
        } else {
            linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.trip_flight_progress_layout_2,
                    null);
            linearLayout.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        }
        return linearLayout;
    }

    @Override
    public final RipperModel getModelStore() {
        RipperModel model;
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1d6ec0e11f32b5155981648aa42aa870",
                4611686018427387904L, new Class[0], RipperModel.class)) {
            model = (RipperModel) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "1d6ec0e11f32b5155981648aa42aa870", new Class[0], RipperModel.class);
        } else {
            if (this.modelStore == null) {
                this.modelStore = new RipperModel();
                this.modelStore.setMode(256);
            }
            model = this.modelStore;
        }
        return model;
    }

    @Override
    public final List<ViewGroup> getContainers() {
        List list;
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1cde908f174116bb40eb1d361b9b15f6",
                4611686018427387904L, new Class[0], List.class)) {
            list = (List) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "1cde908f174116bb40eb1d361b9b15f6", new Class[0], List.class);
        } else {
            list = new LinkedList<>();
            list.add(this.headerContainer);
            list.add(this.middleContainer);
            list.add(this.bottomContainer);
        }
        return list;
    }

    @Override
    public final List<RipperBlock> createBlocks(ViewGroup viewGroup) {
        List list;
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, quickRedirect, false,
                "3df3815bdc49e541c987bd8cf818c4b1", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            list = (List) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, quickRedirect, false,
                    "3df3815bdc49e541c987bd8cf818c4b1", new Class[]{ViewGroup.class}, List.class);
        } else {
            // Default empty result for an unknown container. The middle branch replaces it with
            // its own list.
            list = new LinkedList<>();
            if (viewGroup == this.headerContainer) {
                FlightTransitOtaHeaderBlock headerBlock;
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "48a15afecd023d2768a4446ed45cd36f",
                        4611686018427387904L, new Class[0], FlightTransitOtaHeaderBlock.class)) {
                    headerBlock = (FlightTransitOtaHeaderBlock) PatchProxy.accessDispatch(new Object[0], this,
                            quickRedirect, false, "48a15afecd023d2768a4446ed45cd36f", new Class[0],
                            FlightTransitOtaHeaderBlock.class);
                } else {
                    // The header block receives orderData as it is now, so initOrderData must have
                    // run before the containers are filled.
                    SubmitOrderHeaderBlock submitOrderHeaderBlock = new SubmitOrderHeaderBlock(getContext(),
                            getChildFragmentManager(), this.orderData);
                    headerBlock = new FlightTransitOtaHeaderBlock(submitOrderHeaderBlock, getModelStore());
                }
                list.add(headerBlock);
            } else if (viewGroup == this.middleContainer) {
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "67975104883e8bb6c7c5bc9603c50c56",
                        4611686018427387904L, new Class[0], List.class)) {
                    list = (List) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                            "67975104883e8bb6c7c5bc9603c50c56", new Class[0], List.class);
                } else {
                    list = new ArrayList<>();
                    NewOldPassengerBaseBlock newOldPassengerBaseBlock;
                    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                            "f506a15a701ea40ab14dbf5ae91cd06b", 4611686018427387904L, new Class[0],
                            NewOldPassengerBaseBlock.class)) {
                        newOldPassengerBaseBlock = (NewOldPassengerBaseBlock) PatchProxy.accessDispatch(new Object[0],
                                this, quickRedirect, false, "f506a15a701ea40ab14dbf5ae91cd06b", new Class[0],
                                NewOldPassengerBaseBlock.class);
                    } else {
                        // Created only once. Later calls return the same block, which keeps it
                        // bound to the same model and reachable through newOldPassengerBlock.
                        if (this.newOldPassengerBlock == null) {
                            NewOldPassengerBlock passengerBlock = new NewOldPassengerBlock(getContext(),
                                    getChildFragmentManager(), this.orderData);
                            this.newOldPassengerBlock = new NewOldPassengerBaseBlock(passengerBlock, getModelStore());
                        }
                        newOldPassengerBaseBlock = this.newOldPassengerBlock;
                    }
                    list.add(newOldPassengerBaseBlock);
                    NewPassengerBlock newPassengerBaseBlock;
                    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                            "1bf210e12fd6d6fa476ca8d9c147b44e", 4611686018427387904L, new Class[0],
                            NewPassengerBlock.class)) {
                        newPassengerBaseBlock = (NewPassengerBlock) PatchProxy.accessDispatch(new Object[0], this,
                                quickRedirect, false, "1bf210e12fd6d6fa476ca8d9c147b44e", new Class[0],
                                NewPassengerBlock.class);
                    } else {
                        if (this.newPassengerBlock == null) {
                            NewPassengerBlock2 passengerBlock = new NewPassengerBlock2(getContext(),
                                    getChildFragmentManager(), new PassengerListBlock(), false);
                            this.newPassengerBlock = new NewPassengerBlock(passengerBlock, getModelStore());
                        }
                        newPassengerBaseBlock = this.newPassengerBlock;
                    }
                    list.add(newPassengerBaseBlock);
                    ChildPreferentialBaseBlock childPreferentialBaseBlock;
                    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                            "519771502af5af1a302560263f580da1", 4611686018427387904L, new Class[0],
                            ChildPreferentialBaseBlock.class)) {
                        childPreferentialBaseBlock = (ChildPreferentialBaseBlock) PatchProxy.accessDispatch(
                                new Object[0], this, quickRedirect, false, "519771502af5af1a302560263f580da1",
                                new Class[0], ChildPreferentialBaseBlock.class);
                    } else {
                        if (this.childPreferentialBlock == null) {
                            ChildPreferentialBlock preferentialBlock = new ChildPreferentialBlock(getContext(),
                                    getChildFragmentManager(), new ChildPreferentialBinder());
                            this.childPreferentialBlock = new ChildPreferentialBaseBlock(preferentialBlock,
                                    getModelStore());
                        }
                        childPreferentialBaseBlock = this.childPreferentialBlock;
                    }
                    list.add(childPreferentialBaseBlock);
                    // A spacer separates the passenger area from the contact area.
                    // createSpacerBlock makes a new view each time, because one view cannot be
                    // placed in two spots.
                    list.add(createSpacerBlock());
                    ContactBlockBase contactBlockBase;
                    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                            "38161eb70e1cc8c0548594414caf45ff", 4611686018427387904L, new Class[0],
                            ContactBlockBase.class)) {
                        contactBlockBase = (ContactBlockBase) PatchProxy.accessDispatch(new Object[0], this,
                                quickRedirect, false, "38161eb70e1cc8c0548594414caf45ff", new Class[0],
                                ContactBlockBase.class);
                    } else {
                        // When the contact block reports that it is done, the keyboard is hidden
                        // through dismissKeyboard.
                        ContactBlock contactBlock = new ContactBlock(getContext(), getChildFragmentManager(), false,
                                new SubmitOrderCallback() {
                                    @Override
                                    public void onFinish() {
                                        FlightSubmitOrderFragment.dismissKeyboard(FlightSubmitOrderFragment.this);
                                    }
                                });
                        contactBlockBase = new ContactBlockBase(contactBlock, getModelStore());
                    }
                    list.add(contactBlockBase);
                    list.add(PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                            "3632dbcf1747a7e7be8258e16cd25c3b", 4611686018427387904L, new Class[0],
                            InsuranceBlock.class)
                            ? (InsuranceBlock) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                                    "3632dbcf1747a7e7be8258e16cd25c3b", new Class[0], InsuranceBlock.class)
                            : new InsuranceBlock(new com.meituan.android.flight.business.submitorder.xinsurance.InsuranceBlock(getContext(), getChildFragmentManager(),
                                    this.orderData), getModelStore()));
                    list.add(PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                            "7861e12541bb5724bca72831910a3975", 4611686018427387904L, new Class[0],
                            AirlineXProductBlock.class)
                            ? (AirlineXProductBlock) PatchProxy.accessDispatch(new Object[0], this, quickRedirect,
                                    false, "7861e12541bb5724bca72831910a3975", new Class[0],
                                    AirlineXProductBlock.class)
                            : new AirlineXProductBlock(new AirlineXProductBlock2(getContext(),
                                    getChildFragmentManager(), this.orderData), getModelStore()));
                    list.add(createSpacerBlock());
                    list.add(PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                            "b99ddd45743b73b73a862bae4b800455", 4611686018427387904L, new Class[0],
                            XProductBlock.class)
                            ? (XProductBlock) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                                    "b99ddd45743b73b73a862bae4b800455", new Class[0], XProductBlock.class)
                            : new XProductBlock(new XProductCouponBlock(getContext(), getChildFragmentManager()),
                                    getModelStore()));
                    // Choosing an address opens the edit screen with request code 361. The edited
                    // address comes back through onActivityResult rather than through the
                    // selector's arguments.
                    list.add(PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                            "1f95190cb65cab8d0be9c14fa2c92371", 4611686018427387904L, new Class[0],
                            AddressBaseBlock.class)
                            ? (AddressBaseBlock) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                                    "1f95190cb65cab8d0be9c14fa2c92371", new Class[0], AddressBaseBlock.class)
                            : new AddressBaseBlock(new AddressBlock(getContext(), this.orderData, false,
                                    new AddressBlock.AddressSelector() {
                                        @Override
                                        public void onAddressSelected(AddressBean addressBean, AddressListener listener) {
                                            FlightSubmitOrderFragment.openAddressEdit(FlightSubmitOrderFragment.this);
                                        }
                                    }), getModelStore()));
                    // Tapping activate on a voucher passes orderData to the handler's
                    // onVoucherClick. Before onActivityCreated the handler is null, and the tap
                    // does nothing.
                    list.add(PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                            "98e871f9c07bb08521fb322101478abe", 4611686018427387904L, new Class[0],
                            VoucherBlock.class)
                            ? (VoucherBlock) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                                    "98e871f9c07bb08521fb322101478abe", new Class[0], VoucherBlock.class)
                            : new VoucherBlock(new VoucherBlockImpl(getContext(), false,
                                    new VoucherBlockImpl.VoucherItemClickListener() {
                                        @Override
                                        public void onActiveClicked() {
                                            SubmitOrderBlock handler = FlightSubmitOrderFragment
                                                    .getEventHandler(FlightSubmitOrderFragment.this);
                                            if (handler != null) {
                                                handler.onVoucherClick(FlightSubmitOrderFragment
                                                        .getOrderData(FlightSubmitOrderFragment.this));
                                            }
                                        }
                                    }), getModelStore()));
                    // Seat selection comes last in the middle container and, like the passenger
                    // blocks, comes from its cached field.
                    list.add(createSeatAdvanceBlock());
                }
            } else if (viewGroup == this.bottomContainer) {
                // The bottom container holds only the price block, which receives orderData and a
                // callback built with this fragment.
                list.add(PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                        "709085b803368a2ca9f1a0e83547ceb6", 4611686018427387904L, new Class[0], PriceBlock.class)
                        ? (PriceBlock) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                                "709085b803368a2ca9f1a0e83547ceb6", new Class[0], PriceBlock.class)
                        : new PriceBlock(new PriceBlock2(getContext(), this.orderData,
                                new FlightSubmitOrderFragment$29(this), false), getModelStore()));
            }
        }
        return list;
    }

    @Override
    public final View createContainerView() {
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "b2bb0160cc727ac5671f97c67b62976f",
                4611686018427387904L, new Class[0], View.class)
                ? (View) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                        "b2bb0160cc727ac5671f97c67b62976f", new Class[0], View.class)
                : View.inflate(getActivity(), R.layout.trip_flight_fragment_submit_order_container, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, quickRedirect, false, "5533904876122051c26fe428fa8be629",
                4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, quickRedirect, false,
                    "5533904876122051c26fe428fa8be629", new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(bundle);
        this.hasCheckedResult = false;
        // Must exist before onViewCreated, because initOrderData may write enter_time into its
        // startTime.
        this.pageTracker = new TimingRecord(getString(R.string.trip_flight_cid_submit_order),
                getString(R.string.trip_flight_act_loading_time), false);
        // The VerifyManager singleton is cleared here and again in onDestroy, so each page starts
        // from an empty verifier.
        VerifyManager.getInstance().clear();
        // Without this call, onCreateOptionsMenu would not run, and the share, login and faq views
        // would never be wired.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, quickRedirect, false,
                "b38f20b5bb1c8020af510c65b370ee96", 4611686018427387904L, new Class[]{View.class, Bundle.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, quickRedirect, false,
                    "b38f20b5bb1c8020af510c65b370ee96", new Class[]{View.class, Bundle.class}, void.class);
            return;
        }
        super.onViewCreated(view, bundle);
        this.headerContainer = (LinearLayout) view.findViewById(R.id.header_container);
        this.middleContainer = (LinearLayout) view.findViewById(R.id.middle_container);
        this.bottomContainer = (LinearLayout) view.findViewById(R.id.bottom_container);
        if (getArguments() != null) {
            Uri uri = (Uri) getArguments().getParcelable("arg_uri");
            if (uri != null) {
                initOrderData(uri);
                initScrollView();
                // An optional jumpMessage in the URI is shown in the toast dialog.
                String queryParameter = uri.getQueryParameter("jumpMessage");
                if (!TextUtils.isEmpty(queryParameter)) {
                    showToast(queryParameter);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, quickRedirect, false, "38af867a7288f0ea13f6f36421963ae5",
                4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, quickRedirect, false,
                    "38af867a7288f0ea13f6f36421963ae5", new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onActivityCreated(bundle);
        this.eventHandler = new SubmitOrderBlock(getContext(), getModelStore());
        this.eventHandler.attachContainer(this);
        setViewState(0);
        // _SHOW_PROGRESS_DIALOG carries a string resource id; the handler posts it before the
        // pay-jumper request in the 8788 result. The dialog is made non-cancelable so the back key
        // does not close it.
        getWhiteBoard().getObservable("_SHOW_PROGRESS_DIALOG", Integer.class).subscribe(new Action1<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Integer num) {
                if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false,
                        "3ab4ca804a0c97e05e8c1878f286400f", 4611686018427387904L, new Class[]{Integer.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false,
                            "3ab4ca804a0c97e05e8c1878f286400f", new Class[]{Integer.class}, void.class);
                } else {
                    FlightSubmitOrderFragment.showProgressDialog(FlightSubmitOrderFragment.this, num.intValue());
                    FlightSubmitOrderFragment.getProgressDialog(FlightSubmitOrderFragment.this).setCancelable(false);
                }
            }
        });
        // _HIDE_PROGRESS_DIALOG carries no useful value; any emission hides the progress dialog.
        getWhiteBoard().getObservable("_HIDE_PROGRESS_DIALOG", Object.class).subscribe(new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false,
                        "ee902afcb236fbdfc33e53c5884c3dd7", 4611686018427387904L, new Class[]{Object.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false,
                            "ee902afcb236fbdfc33e53c5884c3dd7", new Class[]{Object.class}, void.class);
                } else {
                    FlightSubmitOrderFragment.hideProgressDialog(FlightSubmitOrderFragment.this);
                }
            }
        });
    }

    @Override
    public final void updateView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "329a732c12e8a119c57e2c770ad5a147",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "329a732c12e8a119c57e2c770ad5a147",
                    new Class[0], void.class);
        } else if (getView() == null) {
            // Without a view the page cannot show anything, so the host activity is closed.
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (getOrderBlock().getData() != null) {
            if (getOrderBlock().hasChanged(65535)) {
                // State 0 shows the loading view and returns before changeFlags is reset, so the
                // pending flags are handled again on the next call.
                if (getOrderBlock().state == 0) {
                    setViewState(0);
                    return;
                }
                // A successful check shows the content view. With no message and no submit yet,
                // the order is submitted only while the loading dialog is visible.
                if (getOrderBlock().getData().isSuccess()) {
                    this.pageTracker.recordTiming(null, getOrderBlock().spendTime);
                    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                            "723b7b834b4cd60073e9a0c23df1ba48", 4611686018427387904L, new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                                "723b7b834b4cd60073e9a0c23df1ba48", new Class[0], void.class);
                    } else {
                        if (!this.hasCheckedResult) {
                            this.hasCheckedResult = true;
                        }
                        setViewState(1);
                        dismissToast();
                        if (getOrderBlock().getData() != null) {
                            if (TextUtils.isEmpty(getOrderBlock().getData().getMsg())
                                    && !getOrderBlock().submitted) {
                                if (isLoadingShowing() && this.eventHandler != null) {
                                    this.eventHandler.submitOrder(false);
                                }
                            } else if (this.isPaused) {
                                this.needsRefresh = true;
                            } else {
                                showCheckError();
                            }
                        }
                    }
                    // On success the terms line is redrawn with every full update, not only when
                    // flag 4 is set.
                    showTermsText(getOrderBlock().getProtocolItems());
                    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                            "51c98edbe48546c6b1cbc4cbbd176c0c", 4611686018427387904L, new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                                "51c98edbe48546c6b1cbc4cbbd176c0c", new Class[0], void.class);
                    } else {
                        Activity activity = getActivity();
                        // The window background changes only when the host is the submit-order
                        // activity.
                        if (activity != null && activity instanceof FlightSubmitOrderActivity) {
                            activity.getWindow()
                                    .setBackgroundDrawableResource(R.color.trip_flight_submit_actionBar_color);
                        }
                    }
                } else {
                    this.pageTracker.recordTiming(null, getOrderBlock().spendTime);
                    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                            "9ec2cad8b907c9c6784d8e8c7fd54ba2", 4611686018427387904L, new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                                "9ec2cad8b907c9c6784d8e8c7fd54ba2", new Class[0], void.class);
                    } else {
                        if (!this.hasCheckedResult) {
                            this.hasCheckedResult = true;
                        }
                        // On failure the block's own state decides the view. The loading dialog
                        // closes, and the error dialog is shown now or deferred, as in the success
                        // path.
                        setViewState(getOrderBlock().state);
                        dismissLoadingDialog();
                        dismissToast();
                        if (this.isPaused) {
                            this.needsRefresh = true;
                        } else {
                            showCheckError();
                        }
                    }
                }
                // The faq button shows only when a customer-service URL exists. Before the menu is
                // built, faqView is null and this step is skipped.
                if (this.faqView != null) {
                    if (!TextUtils.isEmpty(getOrderBlock().getCustomerServiceUrl())) {
                        this.faqView.setVisibility(View.VISIBLE);
                    } else {
                        this.faqView.setVisibility(View.GONE);
                    }
                }
                if (!TextUtils.isEmpty(getOrderBlock().getSloganUrl())) {
                    this.sloganLayout.setVisibility(View.VISIBLE);
                    // The screen width goes into both places of the size path. For example, a
                    // 1080-pixel-wide screen gives /1080.1080/ for ImageUtils.resizeUrl.
                    int size = CompatDisplayUtils.getScreenWidth(getContext());
                    String sizePath = "/" + size + "." + size + "/";
                    ImageUtils.loadImage(getContext(), ImageUtils.resizeUrl(getOrderBlock().getSloganUrl(), sizePath),
                            null, this.sloganImage);
                } else {
                    this.sloganLayout.setVisibility(View.GONE);
                }
            }
            // Only one of flags 2, 5 and 3 is acted on per call, checked in that order. The reset
            // at the end clears the other two as well.
            if (getOrderBlock().hasChanged(2)) {
                // While the block is loading, the page scrolls to its bottom.
                if (getOrderBlock().loading) {
                    this.scrollView.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                                    "5aeecd5667a2aa016bec2128d067785d", 4611686018427387904L, new Class[0],
                                    void.class)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                                        "5aeecd5667a2aa016bec2128d067785d", new Class[0], void.class);
                            } else {
                                // This scrolls to the bottom. It is posted so that it runs after
                                // the current layout pass.
                                FlightSubmitOrderFragment.getScrollView(FlightSubmitOrderFragment.this)
                                        .fullScroll(View.FOCUS_DOWN);
                            }
                        }
                    });
                }
            } else if (getOrderBlock().hasChanged(5)) {
                // Flag 5 with no error. An empty message lets the submit go on: the block is
                // marked checking, and payment starts when canSubmitOrder allows it or suborder
                // mode is on.
                if (getOrderBlock().error == null) {
                    final OrderCheckResult orderCheckResult = getOrderBlock().orderCheckResult;
                    if (PatchProxy.isSupport(new Object[]{orderCheckResult}, this, quickRedirect, false,
                            "c04caf4974911637126df8e64cec4765", 4611686018427387904L,
                            new Class[]{OrderCheckResult.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{orderCheckResult}, this, quickRedirect, false,
                                "c04caf4974911637126df8e64cec4765", new Class[]{OrderCheckResult.class}, void.class);
                    } else if (TextUtils.isEmpty(orderCheckResult.getMsg())) {
                        getOrderBlock().checking = true;
                        // isSuborderEnabled lets payment go ahead even when canSubmit is false.
                        if (canSubmitOrder() || FlightCommonUtils.isSuborderEnabled()) {
                            // New users are tracked here only with the cache feature on and an
                            // activity that implements XProductTracker, using ticketType and
                            // seatClass.
                            if (FlightCommonUtils.isCacheEnabled(getContext())
                                    && getActivity() instanceof XProductTracker
                                    && getOrderBlock().newUser) {
                                ((XProductTracker) getActivity()).track(this.orderData.ticketType,
                                        this.orderData.seatClass);
                            }
                            dismissLoadingDialog();
                            // High-risk users go to verification first; everyone else pays
                            // straight away. continueSubmit and the 50001 dialog use the same
                            // split.
                            if (orderCheckResult.isHighRiskUser()) {
                                handleOrderResult(orderCheckResult);
                            } else {
                                payWithOrder(orderCheckResult);
                            }
                        }
                    } else {
                        dismissLoadingDialog();
                        // 50001: continuing verifies or pays with this same result, and the other
                        // button goes back to the flight list.
                        if ("50001".equals(orderCheckResult.getApiCode())) {
                            DialogUtils.showConfirmDialog(getActivity(), "", orderCheckResult.getMsg(), 0, false,
                                    getString(R.string.trip_flight_dialog_continue_booking),
                                    getString(R.string.trip_flight_dialog_re_find),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int which) {
                                            if (orderCheckResult.isHighRiskUser()) {
                                                FlightSubmitOrderFragment.startOrderVerify(
                                                        FlightSubmitOrderFragment.this, orderCheckResult);
                                            } else {
                                                FlightSubmitOrderFragment.startPay(FlightSubmitOrderFragment.this,
                                                        orderCheckResult);
                                            }
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int which) {
                                            FlightSubmitOrderFragment.backToFlightList(FlightSubmitOrderFragment.this);
                                        }
                                    });
                        } else if (TextUtils.equals("10025", orderCheckResult.getApiCode())) {
                            DialogUtils.showConfirmDialog(getActivity(), "", orderCheckResult.getMsg(), 0, false,
                                    getString(R.string.trip_flight_dialog_continue_booking),
                                    getString(R.string.trip_flight_dialog_re_find),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int which) {
                                            FlightSubmitOrderFragment.continueSubmit(FlightSubmitOrderFragment.this);
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int which) {
                                            FlightSubmitOrderFragment.backToFlightList(FlightSubmitOrderFragment.this);
                                        }
                                    });
                        }
                    }
                } else {
                    Throwable error = getOrderBlock().error;
                    if (PatchProxy.isSupport(new Object[]{error}, this, quickRedirect, false,
                            "7a0b7cb97f3094387ca0a0c1f08f9065", 4611686018427387904L, new Class[]{Throwable.class},
                            void.class)) {
                        PatchProxy.accessDispatch(new Object[]{error}, this, quickRedirect, false,
                                "7a0b7cb97f3094387ca0a0c1f08f9065", new Class[]{Throwable.class}, void.class);
                    } else {
                        dismissLoadingDialog();
                        // The server code is read from a ConvertException two causes deep.
                        // Example: an error whose cause wraps a ConvertException with code 90002
                        // shows the invalid-order dialog, whose button returns to the flight list.
                        if (error.getCause() != null && error.getCause().getCause() instanceof ConvertException) {
                            String code = String.valueOf(((ConvertException) error.getCause().getCause()).code);
                            if (TextUtils.equals(code, "90002")) {
                                DialogUtils.showSingleButtonDialog(getActivity(), "",
                                        getResources().getString(R.string.trip_flight_dialog_subit_order_invalid), 0,
                                        getString(R.string.trip_flight_confirm),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int which) {
                                                FlightSubmitOrderFragment
                                                        .backToFlightList(FlightSubmitOrderFragment.this);
                                            }
                                        });
                            } else if (!TextUtils.equals(code, "50002") && !TextUtils.equals(code, "50003")) {
                                if (TextUtils.equals(code, "90016")) {
                                    DialogUtils.showMessageDialog(getActivity(), "",
                                            ErrorMessageUtils.getErrorMessage(error), 0,
                                            getResources().getString(R.string.trip_flight_dialog_bank_check_know));
                                } else {
                                    DialogUtils.showToast(getActivity(), ErrorMessageUtils.getErrorMessage(error));
                                }
                            } else {
                                // 50002 and 50003 show a dialog with only the search-again button,
                                // which returns to the flight list.
                                DialogUtils.showConfirmDialog(getActivity(), "", ErrorMessageUtils.getErrorMessage(error),
                                        0, false, "", getString(R.string.trip_flight_dialog_re_find), null,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int which) {
                                                FlightSubmitOrderFragment
                                                        .backToFlightList(FlightSubmitOrderFragment.this);
                                            }
                                        });
                            }
                        } else if (!TextUtils.isEmpty(ErrorMessageUtils.getErrorMessage(error))) {
                            DialogUtils.showToast(getActivity(), ErrorMessageUtils.getErrorMessage(error));
                        } else {
                            DialogUtils.showToast(getActivity(), Integer.valueOf(R.string.trip_flight_data_load_error));
                        }
                    }
                }
            } else if (getOrderBlock().hasChanged(3)) {
                // Flag 3 scrolls down by retryCount pixels from the current position over 200 ms.
                // For example, scrollY 300 and retryCount 120 end at 420.
                ObjectAnimator.ofInt(this.scrollView, "scrollY",
                        this.scrollView.getScrollY() + getOrderBlock().retryCount).setDuration(200L).start();
            }
            // Flag 4 is checked on its own, so it is handled even when one of flags 2, 5 or 3 was
            // handled above.
            if (getOrderBlock().hasChanged(4)) {
                showTermsText(getOrderBlock().getProtocolItems());
            }
            // Clearing every flag marks all changes as handled; a later markChanged starts a new
            // round.
            getOrderBlock().changeFlags = 0;
        }
    }

    /**
     * Created lazily with the orderData current at that moment. If orderData is later replaced,
     * orderInfo must be reassigned by hand, as the login-success path does.
     */
    public final OrderCheckBlock getOrderBlock() {
        OrderCheckBlock block;
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1e2ba43fc9aa41b608aedb92b9bd4a90",
                4611686018427387904L, new Class[0], OrderCheckBlock.class)) {
            block = (OrderCheckBlock) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "1e2ba43fc9aa41b608aedb92b9bd4a90", new Class[0], OrderCheckBlock.class);
        } else {
            // Bound to the shared model when created, so the check result it holds is the one the
            // blocks and the handler see.
            if (this.orderCheckBlock == null) {
                this.orderCheckBlock = new OrderCheckBlock(this.orderData);
                this.orderCheckBlock.bindModel(getModelStore());
            }
            block = this.orderCheckBlock;
        }
        return block;
    }

    private SimpleViewBlock createSpacerBlock() {
        // Each call returns a new full-width view wrapped in a SimpleViewBlock, so the two spacers
        // in the middle container are distinct views.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "b6f2cae0fd52812a63b7e48c52e7483f",
                4611686018427387904L, new Class[0], SimpleViewBlock.class)) {
            return (SimpleViewBlock) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "b6f2cae0fd52812a63b7e48c52e7483f", new Class[0], SimpleViewBlock.class);
        }
        View view = new View(getContext());
        // A full-width spacer, 10 dp high.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CompatDisplayUtils.dp2px(getContext(), 10.0f)));
        return new SimpleViewBlock(view);
    }

    ChooseSeatAdvanceBaseBlock createSeatAdvanceBlock() {
        // Creates the seat block on first use, with the activity and the flight-seat-selection
        // key, and returns the cached block afterwards.
        ChooseSeatAdvanceBaseBlock block;
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "67722cefc2d7e7c7d1ff96c8225de1bb",
                4611686018427387904L, new Class[0], ChooseSeatAdvanceBaseBlock.class)) {
            block = (ChooseSeatAdvanceBaseBlock) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "67722cefc2d7e7c7d1ff96c8225de1bb", new Class[0], ChooseSeatAdvanceBaseBlock.class);
        } else {
            if (this.seatAdvanceBlock == null) {
                ChooseSeatAdvanceBlock seatBlock = new ChooseSeatAdvanceBlock(getActivity(),
                        "flight-seat-selection:seatSelectionInfo");
                this.seatAdvanceBlock = new ChooseSeatAdvanceBaseBlock(seatBlock, getModelStore());
            }
            block = this.seatAdvanceBlock;
        }
        return block;
    }

    /**
     * Builds a fresh SubmitOrderInfo from the page URI, then writes the from and to texts into the
     * toolbar. Login state is read first: the passport token, when present, goes to payUrl, and
     * payType is 1 when logged in and 0 otherwise. A roundTripInfo JSON parameter selects the
     * round-trip path; otherwise each field comes from its own query parameter. The host must be a
     * FlightSubmitOrderActivity, because it is cast without a check.
     */
    private void initOrderData(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, quickRedirect, false, "528ec558065b58146a8a58b032b6a031",
                4611686018427387904L, new Class[]{Uri.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, quickRedirect, false,
                    "528ec558065b58146a8a58b032b6a031", new Class[]{Uri.class}, void.class);
            return;
        }
        this.orderData = new SubmitOrderInfo();
        this.orderData.loadFingerprint(getContext());
        if (PassportHelper.getInstance(getContext()).getToken(getContext()) != null) {
            this.orderData.payUrl = PassportHelper.getInstance(getContext()).getToken(getContext());
        }
        this.orderData.payType = PassportHelper.getInstance(getContext()).isLogin(getContext()) ? 1 : 0;
        // Gson parses the roundTripInfo JSON into RoundTripParams. A missing parameter gives null,
        // which selects the single-trip path below.
        FlightSubmitOrderActivity.RoundTripParams roundTripParams = uri.getQueryParameter("roundTripInfo") != null
                ? new Gson().fromJson(
                        uri.getQueryParameter("roundTripInfo"), FlightSubmitOrderActivity.RoundTripParams.class)
                : null;
        // With roundTripInfo present, the JSON is the only data source and the individual query
        // parameters are ignored. showValues is true only on this path, which books a round trip.
        if (roundTripParams != null) {
            if (PatchProxy.isSupport(new Object[]{roundTripParams}, this, quickRedirect, false,
                    "6a346bb651ace756f634e900d8b24e91", 4611686018427387904L,
                    new Class[]{FlightSubmitOrderActivity.RoundTripParams.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{roundTripParams}, this, quickRedirect, false,
                        "6a346bb651ace756f634e900d8b24e91", new Class[]{FlightSubmitOrderActivity.RoundTripParams.class},
                        void.class);
            } else {
                // departDate and backDate go into baggage and refundRule, which the end of this
                // method shows as the toolbar's from and to texts.
                this.orderData.baggage = roundTripParams.departDate;
                this.orderData.refundRule = roundTripParams.backDate;
                this.orderData.departCityName = roundTripParams.departCityName;
                this.orderData.arriveCityName = roundTripParams.arriveCityName;
                this.orderData.idType = roundTripParams.tripName;
                this.orderData.idNo = roundTripParams.tripType;
                this.orderData.ticketType = roundTripParams.tripName;
                this.orderData.departCode = roundTripParams.departCityCode;
                this.orderData.arriveCode = roundTripParams.arriveCityCode;
                this.orderData.orderType = roundTripParams.tripMode;
                this.orderData.tradeNo = roundTripParams.cabinType;
                this.orderData.orderNo = roundTripParams.airline;
                this.orderData.forwardFn = roundTripParams.goFn;
                this.orderData.backwardFn = roundTripParams.backFn;
                this.orderData.showValues = true;
                this.orderData.isRoundTrip = true;
                this.orderData.adultCount = roundTripParams.adultCount;
                this.orderData.childCount = roundTripParams.childCount;
                this.orderData.bookingJump = roundTripParams.bookingJump;
                this.orderData.departCity = roundTripParams.source;
                this.orderData.arriveCity = roundTripParams.sourceType;
                // primaryPhone is filled only for tripMode 0, with the departure city name; other
                // modes leave it null.
                if (roundTripParams.tripMode == 0) {
                    this.orderData.primaryPhone = roundTripParams.departCityName;
                }
            }
        } else if (PatchProxy.isSupport(new Object[]{uri}, this, quickRedirect, false,
                "559225f77925ecd41298bea266b584fd", 4611686018427387904L, new Class[]{Uri.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, quickRedirect, false,
                    "559225f77925ecd41298bea266b584fd", new Class[]{Uri.class}, void.class);
        } else {
            // enter_time, when given, becomes the timer's start. A value that does not parse as a
            // long gives 0.
            if (uri.getQueryParameter("enter_time") != null) {
                TimingRecord timingRecord = this.pageTracker;
                long enterTime = NumberUtils.parseLong(uri.getQueryParameter("enter_time"), 0L);
                // Under a redirect, the start time is set by the dispatched code instead.
                if (PatchProxy.isSupport(new Object[]{new Long(enterTime)}, timingRecord,
                        TimingRecord.quickRedirect, false, "ae017db273837460a26a90f02842aea3",
                        4611686018427387904L, new Class[]{long.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(enterTime)}, timingRecord,
                            TimingRecord.quickRedirect, false, "ae017db273837460a26a90f02842aea3",
                            new Class[]{long.class}, void.class);
                } else {
                    timingRecord.startTime = enterTime;
                }
            }
            SubmitOrderInfo submitOrderInfo = this.orderData;
            // arrive and depart fill refundRule and baggage, the same fields the round-trip path
            // fills from its dates.
            submitOrderInfo.refundRule = uri.getQueryParameter("arrive");
            submitOrderInfo.baggage = uri.getQueryParameter("depart");
            submitOrderInfo.primaryPhone = uri.getQueryParameter("otasign");
            submitOrderInfo.queryId = FlightConfigStore.getQueryId(getContext());
            submitOrderInfo.departCode = uri.getQueryParameter("depart_code");
            submitOrderInfo.arriveCode = uri.getQueryParameter("arrive_code");
            submitOrderInfo.ticketType = uri.getQueryParameter("date");
            submitOrderInfo.seatClass = uri.getQueryParameter("fn");
            submitOrderInfo.shareFn = uri.getQueryParameter("sharefn");
            submitOrderInfo.shareName = uri.getQueryParameter("sharename");
            submitOrderInfo.fromPinyin = uri.getQueryParameter("frompinyin");
            submitOrderInfo.toPinyin = uri.getQueryParameter("topinyin");
            submitOrderInfo.tradeNo = uri.getQueryParameter("key_site_number");
            submitOrderInfo.orderNo = uri.getQueryParameter("key_site_type");
            submitOrderInfo.payToken = uri.getQueryParameter("key_type");
            // contactPhone joins key_type and key_site_type with an underscore; for example, X and
            // Y give X_Y. Under a redirect, the returned object replaces submitOrderInfo for the
            // assignments that follow.
            if (PatchProxy.isSupport(new Object[0], submitOrderInfo, SubmitOrderInfo.changeQuickRedirect, false,
                    "661ce80dbedf678acdacceec9dc89810", 4611686018427387904L, new Class[0], SubmitOrderInfo.class)) {
                submitOrderInfo = (SubmitOrderInfo) PatchProxy.accessDispatch(new Object[0], submitOrderInfo,
                        SubmitOrderInfo.changeQuickRedirect, false, "661ce80dbedf678acdacceec9dc89810", new Class[0],
                        SubmitOrderInfo.class);
            } else {
                submitOrderInfo.contactPhone = submitOrderInfo.payToken + "_" + submitOrderInfo.orderNo;
            }
            submitOrderInfo.showValues = false;
            submitOrderInfo.realSiteNo = uri.getQueryParameter("key_real_site_number");
            submitOrderInfo.leadsUrl = uri.getQueryParameter("key_leads_url");
            // cabinCode reads the same key_site_number parameter as tradeNo above.
            submitOrderInfo.cabinCode = uri.getQueryParameter("key_site_number");
            submitOrderInfo.enss = uri.getQueryParameter("key_enss");
            submitOrderInfo.segTime = uri.getQueryParameter("key_seg_time");
            submitOrderInfo.flightTime = uri.getQueryParameter("key_flight_time");
            submitOrderInfo.departCity = uri.getQueryParameter("key_xproduct_choose_ids");
            submitOrderInfo.arriveCity = uri.getQueryParameter("key_xproduct_ids");
            submitOrderInfo.isSlf = uri.getQueryParameter("key_is_slf");
            submitOrderInfo.contactEmail = uri.getQueryParameter("key_flight_depart_time");
            submitOrderInfo.flightNo = uri.getQueryParameter("key_flight_arrive_time");
            // setPayable returns the info object used for the chained writes below.
            // Boolean.parseBoolean is true only for the text true in any case, so a missing
            // key_is_well_choose is false.
            SubmitOrderInfo payableInfo = submitOrderInfo.setPayable(
                    Boolean.valueOf(Boolean.parseBoolean(uri.getQueryParameter("key_is_well_choose"))));
            payableInfo.transitSeatSpace = uri.getQueryParameter("KEY_FLIGHT_TRANSIT_SEAT_SPACE");
            payableInfo.otaPrice = uri.getQueryParameter("KEY_OTA_PRICE");
            payableInfo.priceProductType = uri.getQueryParameter("priceProductType");
            payableInfo.filter = uri.getQueryParameter("KEY_OTA_FILTER");
            // The product type may arrive as a decimal string and is truncated: 1.0 gives 1, 2.9
            // gives 2, and a missing value gives -1, which backToFlightList treats like any type
            // other than 2.
            payableInfo.orderType = (int) NumberUtils.parseFloat(uri.getQueryParameter("KEY_FLIGHT_PRODUCT_TYPE"),
                    -1.0f);
            payableInfo.bookingJump = uri.getQueryParameter("KEY_FLIGHT_BOOKING_JUMP");
            payableInfo.pandoraExpand = uri.getQueryParameter("KEY_OTA_PANDORA_EXPAND");
            // A missing KEY_CHOOSE_SEAT_ADVANCE parses as false.
            payableInfo.supportChooseSeat = Boolean.parseBoolean(uri.getQueryParameter("KEY_CHOOSE_SEAT_ADVANCE"));
            payableInfo.source = uri.getQueryParameter("campaignId");
            // Counts and the round-trip flag are read only when isAvailable() is false. Otherwise
            // only slfId is taken from slfid.
            if (!this.orderData.isAvailable()) {
                // Each value goes through parseFloat and truncation with 0 as the default, so 2.5
                // becomes 2 and a missing value becomes 0.
                this.orderData.punctualRate = (int) NumberUtils.parseFloat(uri.getQueryParameter("punctual_rate"), 0.0f);
                this.orderData.adultCount = (int) NumberUtils.parseFloat(uri.getQueryParameter("KEY_GO_PUNCTUAL_RATE"),
                        0.0f);
                this.orderData.childCount = (int) NumberUtils.parseFloat(
                        uri.getQueryParameter("KEY_BACK_PUNCTUAL_RATE"), 0.0f);
                this.orderData.isRoundTrip = Boolean.parseBoolean(uri.getQueryParameter("use_price_cache"));
            } else {
                this.orderData.slfId = uri.getQueryParameter("slfid");
            }
            // An optional transit header JSON becomes the otaWidget itinerary, which always starts
            // collapsed.
            String queryParameter = uri.getQueryParameter("KEY_FLIGHT_TRANSIT_HEADER_MODEL");
            if (!TextUtils.isEmpty(queryParameter)) {
                OtaFlightItinerary itinerary = (OtaFlightItinerary) new Gson().fromJson(queryParameter,
                        new TypeToken<OtaFlightItinerary>() {
                        }.getType());
                SubmitOrderInfo info = this.orderData;
                info.otaWidget = itinerary;
                info.otaWidget.expanded = false;
            }
        }
        // Both paths end here: baggage and refundRule become the white from and to texts in the
        // toolbar's custom view.
        String departName = this.orderData.baggage;
        String arriveName = this.orderData.refundRule;
        if (PatchProxy.isSupport(new Object[]{departName, arriveName}, this, quickRedirect, false,
                "2dc00e16263f0bbd7d06131d3d846ca3", 4611686018427387904L, new Class[]{String.class, String.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{departName, arriveName}, this, quickRedirect, false,
                    "2dc00e16263f0bbd7d06131d3d846ca3", new Class[]{String.class, String.class}, void.class);
            return;
        }
        FlightSubmitOrderActivity flightSubmitOrderActivity = (FlightSubmitOrderActivity) getActivity();
        View titleView = flightSubmitOrderActivity.getToolbarCustomView();
        TextView departText = (TextView) titleView.findViewById(R.id.from_city);
        TextView arriveText = (TextView) titleView.findViewById(R.id.to_city);
        departText.setTextColor(getResources().getColor(R.color.trip_flight_white));
        departText.setText(departName);
        arriveText.setTextColor(getResources().getColor(R.color.trip_flight_white));
        arriveText.setText(arriveName);
        ImageView imageView = (ImageView) titleView.findViewById(R.id.to_icon);
        // The arrow icon tells round-trip pages (showValues true) apart from single trips.
        if (this.orderData.showValues) {
            imageView.setImageResource(R.drawable.trip_flight_title_goback_arrow_drawable);
        } else {
            imageView.setImageResource(R.drawable.trip_flight_reuse_title_go_arrow_drawable);
        }
        flightSubmitOrderActivity.setNavigationIcon(R.drawable.trip_traffic_ic_back_arrow);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        if (PatchProxy.isSupport(new Object[]{menu, menuInflater}, this, quickRedirect, false,
                "a0588091beb05e02043085faad966853", 4611686018427387904L,
                new Class[]{Menu.class, MenuInflater.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{menu, menuInflater}, this, quickRedirect, false,
                    "a0588091beb05e02043085faad966853", new Class[]{Menu.class, MenuInflater.class}, void.class);
            return;
        }
        menuInflater.inflate(R.menu.trip_flight_menu_submit_order, menu);
        MenuItem findItem = menu.findItem(R.id.action_submit_order);
        this.shareView = findItem.getActionView().findViewById(R.id.share);
        this.loginView = findItem.getActionView().findViewById(R.id.login);
        this.faqView = findItem.getActionView().findViewById(R.id.faq);
        this.shareView.setOnClickListener(this);
        this.loginView.setOnClickListener(this);
        this.faqView.setOnClickListener(this);
        updateShareLoginVisibility();
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    private void updateShareLoginVisibility() {
        // Logged-in users see share and not login. Logged-out users never see share, and see login
        // only when FlightCommonUtils.isFeatureEnabled is true. Nothing changes before the menu
        // views exist.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "eef881a11fb4f5fc29baa838ba51bba2",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "eef881a11fb4f5fc29baa838ba51bba2",
                    new Class[0], void.class);
        } else if (this.shareView != null && this.loginView != null) {
            if (PassportHelper.getInstance(getContext()).isLogin(getContext())) {
                this.shareView.setVisibility(View.VISIBLE);
                this.loginView.setVisibility(View.GONE);
                return;
            }
            if (FlightCommonUtils.isFeatureEnabled(getContext())) {
                this.loginView.setVisibility(View.VISIBLE);
            } else {
                this.loginView.setVisibility(View.GONE);
            }
            this.shareView.setVisibility(View.GONE);
        }
    }

    private void initScrollView() {
        // Needs the fragment view. It hooks the scroll view's end-scroll, scroll-change and touch
        // events, routes taps on root and scroll_layout to onClick, hides the terms checkbox,
        // marks the order block initialized and finds the slogan views. getOrderBlock here creates
        // the block with the current orderData, so the first call must come after initOrderData.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4f756e1edb59ca07cc9736c2ad9edb33",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4f756e1edb59ca07cc9736c2ad9edb33",
                    new Class[0], void.class);
            return;
        }
        if (getView() != null) {
            this.scrollView = (ResponsiveScrollView) getView().findViewById(R.id.scroll);
            // When scrolling ends, the keyboard is hidden.
            this.scrollView.setOnEndScrollListener(new ResponsiveScrollView.OnEndScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onEndScroll(ScrollView scrollView) {
                    if (PatchProxy.isSupport(new Object[]{scrollView}, this, changeQuickRedirect, false,
                            "235d9f75a3352c3acca3cc5b18dad988", 4611686018427387904L, new Class[]{ScrollView.class},
                            void.class)) {
                        PatchProxy.accessDispatch(new Object[]{scrollView}, this, changeQuickRedirect, false,
                                "235d9f75a3352c3acca3cc5b18dad988", new Class[]{ScrollView.class}, void.class);
                    } else {
                        FlightSubmitOrderFragment.dismissKeyboard(FlightSubmitOrderFragment.this);
                    }
                }
            });
            // Any change of scroll position clears focus from the focused view, so an edit field
            // loses focus while the page moves.
            this.scrollView.setOnScrollChangedListener(new ResponsiveScrollView.OnScrollChangedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onScrollPositionChanged(int i, int i2, int i3, int i4) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), new Integer(i3),
                            new Integer(i4)}, this, changeQuickRedirect, false, "e03d6563f3da420aedc68864b0780bc4",
                            4611686018427387904L, new Class[]{int.class, int.class, int.class, int.class},
                            void.class)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), new Integer(i3),
                                new Integer(i4)}, this, changeQuickRedirect, false, "e03d6563f3da420aedc68864b0780bc4",
                                new Class[]{int.class, int.class, int.class, int.class}, void.class);
                        return;
                    }
                    View currentFocus = FlightSubmitOrderFragment.this.getActivity().getCurrentFocus();
                    if (currentFocus != null) {
                        currentFocus.clearFocus();
                    }
                }
            });
            this.scrollView.setOnTouchListener(new View.OnTouchListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final boolean onTouch(View view, MotionEvent motionEvent) {
                    if (PatchProxy.isSupport(new Object[]{view, motionEvent}, this, changeQuickRedirect, false,
                            "e24893c56fd470258d2b8d943047daf9", 4611686018427387904L,
                            new Class[]{View.class, MotionEvent.class}, boolean.class)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, motionEvent}, this,
                                changeQuickRedirect, false, "e24893c56fd470258d2b8d943047daf9",
                                new Class[]{View.class, MotionEvent.class}, boolean.class)).booleanValue();
                    }
                    // The touch listener never consumes events, so scrolling is unaffected.
                    // ACTION_DOWN and ACTION_MOVE are handled apart; up, cancel and every
                    // other action count as touch-up.
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            ActivityUtils.onTouchDown();
                            return false;
                        case MotionEvent.ACTION_MOVE:
                            return false;
                        default:
                            ActivityUtils.onTouchUp();
                            return false;
                    }
                }
            });
            // Taps on the page background reach onClick, which only hides the keyboard for these
            // two ids.
            getView().findViewById(R.id.root).setOnClickListener(this);
            getView().findViewById(R.id.scroll_layout).setOnClickListener(this);
            getView().findViewById(R.id.term_checkbox).setVisibility(View.GONE);
            // If the check block does not exist yet, it is created here, bound to orderData as it
            // is now.
            getOrderBlock().initialized = true;
            this.sloganLayout = (LinearLayout) getView().findViewById(R.id.slogan_layout);
            this.sloganImage = (ImageView) getView().findViewById(R.id.submit_slogan_image);
        }
        // Runs even without a view, so menu views that are already built match the login state.
        updateShareLoginVisibility();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "60ac9855a30995c6998616938cff08ba",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "60ac9855a30995c6998616938cff08ba",
                    new Class[0], void.class);
            return;
        }
        super.onResume();
        hideKeyboard();
        this.isPaused = false;
        if (this.needsRefresh) {
            showCheckError();
        }
    }

    @Override
    public final void reload() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "27f243de93fce4e511a7fa3b182690ab",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "27f243de93fce4e511a7fa3b182690ab",
                    new Class[0], void.class);
        } else if (this.eventHandler != null) {
            // handler.container is this fragment, attached in onActivityCreated, so the casts
            // below reach the same order block.
            SubmitOrderBlock handler = this.eventHandler;
            if (PatchProxy.isSupport(new Object[0], handler, SubmitOrderBlock.changeQuickRedirect, false,
                    "e17c108a1c7359c6c0fccd5530ae422d", 4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], handler, SubmitOrderBlock.changeQuickRedirect, false,
                        "e17c108a1c7359c6c0fccd5530ae422d", new Class[0], void.class);
            } else if (((FlightSubmitOrderFragment) handler.container).getOrderBlock().orderInfo != null) {
                ((FlightSubmitOrderFragment) handler.container).getOrderBlock().state = 0;
                ((FlightSubmitOrderFragment) handler.container).getOrderBlock().markChanged(65535);
                ((FlightSubmitOrderFragment) handler.container).updateView();
                // Resetting state to 0 with every flag marked makes updateView show the loading
                // view before the check result is requested again with orderInfo.payUrl. No request
                // is made while orderInfo is null.
                handler.putValue("RELOAD_CHECKRESULT_DATA", Boolean.valueOf(true));
                handler.requestCheckResult(
                        ((FlightSubmitOrderFragment) handler.container).getOrderBlock().orderInfo.payUrl);
            }
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "e61d2ad58d0bbaad180738ea151310c3",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "e61d2ad58d0bbaad180738ea151310c3",
                    new Class[0], void.class);
            return;
        }
        super.onPause();
        this.isPaused = true;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "fc1dd46e45fd1d61f499765213e96e3b",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "fc1dd46e45fd1d61f499765213e96e3b",
                    new Class[0], void.class);
            return;
        }
        super.onDestroy();
        hideKeyboard();
        VerifyManager.getInstance().clear();
        ShareManager.getInstance().release(getActivity());
    }

    @Override
    public final void onDialogDismiss() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "eee38933fb72ab2915251736a9b40ebf",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "eee38933fb72ab2915251736a9b40ebf",
                    new Class[0], void.class);
            return;
        }
        hideKeyboard();
        this.isPaused = false;
        if (this.needsRefresh) {
            showCheckError();
        }
        VerifyManager.getInstance().checkAllLayouts(false);
    }

    @Override
    public final void onDialogShow() {
        this.isPaused = true;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "463bafcafd7bfd98e9c2b0467f7455a3",
                4611686018427387906L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false,
                    "463bafcafd7bfd98e9c2b0467f7455a3", new Class[]{View.class}, void.class);
        } else if (getView() != null) {
            if (view.getId() == R.id.root || view.getId() == R.id.scroll_layout) {
                hideKeyboard();
                return;
            }
            if (view.getId() == R.id.share) {
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "7d2800507ebe0dd7c0c491e6e557e651",
                        4611686018427387904L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                            "7d2800507ebe0dd7c0c491e6e557e651", new Class[0], void.class);
                } else if (this.eventHandler != null) {
                    SubmitOrderBlock handler = this.eventHandler;
                    if (PatchProxy.isSupport(new Object[0], handler, SubmitOrderBlock.changeQuickRedirect, false,
                            "988c2e04c2a814be1fc99079e29fcb0a", 4611686018427387904L, new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], handler, SubmitOrderBlock.changeQuickRedirect, false,
                                "988c2e04c2a814be1fc99079e29fcb0a", new Class[0], void.class);
                    } else if (((FlightSubmitOrderFragment) handler.container).getOrderBlock().getData() != null
                            && ((FlightSubmitOrderFragment) handler.container).getOrderBlock().orderInfo != null
                            && ((FlightSubmitOrderFragment) handler.container).getOrderBlock()
                                    .getData().getFlightInfo() != null) {
                        // Times are shared as seconds: parseDate's milliseconds divided by 1000.
                        // For example, 1,500,000,000,000 ms becomes 1500000000.
                        long departTime = TimeUtils.parseDate(((FlightSubmitOrderFragment) handler.container)
                                .getOrderBlock().orderInfo.ticketType).getTime() / 1000L;
                        FlightShareData flightShareData = new FlightShareData(ShareManager.PageType.SINGLE_EDIT_ORDER,
                                ((FlightSubmitOrderFragment) handler.container).getOrderBlock().orderInfo.departCode,
                                ((FlightSubmitOrderFragment) handler.container).getOrderBlock().orderInfo.baggage,
                                ((FlightSubmitOrderFragment) handler.container).getOrderBlock().orderInfo.arriveCode,
                                ((FlightSubmitOrderFragment) handler.container).getOrderBlock().orderInfo.refundRule,
                                String.valueOf(departTime));
                        flightShareData.farTicketNum = String.valueOf(((FlightSubmitOrderFragment)
                                handler.container).getOrderBlock().getData().getFlightInfo().getTicket());
                        // Round-trip pages need both legs; if either is missing, nothing is
                        // shared. The return time comes from idNo, and is 0 when idNo is empty.
                        if (((FlightSubmitOrderFragment) handler.container).getOrderBlock().orderInfo.showValues) {
                            OtaFlightInfo forward = ((FlightSubmitOrderFragment) handler.container)
                                    .getOrderBlock().getData().getFlightInfo().getForward();
                            OtaFlightInfo backward = ((FlightSubmitOrderFragment) handler.container)
                                    .getOrderBlock().getData().getFlightInfo().getBackward();
                            if (forward == null || backward == null) {
                                return;
                            }
                            long backTime = TextUtils.isEmpty(((FlightSubmitOrderFragment) handler.container)
                                    .getOrderBlock().orderInfo.idNo) ? 0L
                                    : TimeUtils.parseDate(((FlightSubmitOrderFragment) handler.container)
                                            .getOrderBlock().orderInfo.idNo).getTime() / 1000L;
                            flightShareData.pageType = ShareManager.PageType.ROUND_EDIT_ORDER;
                            flightShareData.backDate = String.valueOf(backTime);
                            flightShareData.farFn = forward.getFn();
                            flightShareData.farDepTime = forward.getDepartTime();
                            flightShareData.farArrTime = forward.getArriveTime();
                            flightShareData.farPlaneType = forward.getPlaneTypeInfo();
                            flightShareData.backFn = backward.getFn();
                            flightShareData.backDepTime = backward.getDepartTime();
                            flightShareData.backArrTime = backward.getArriveTime();
                            flightShareData.backPlaneType = backward.getPlaneTypeInfo();
                            // orderType 1 takes a separate OTA id for each leg and sets them only
                            // when both exist. Other types use the single OtaInfo id for both legs
                            // when it is present.
                            if (((FlightSubmitOrderFragment) handler.container).getOrderBlock().orderInfo.orderType
                                    == 1) {
                                OtaInfo forwardOtaInfo = ((FlightSubmitOrderFragment) handler.container)
                                        .getOrderBlock().getData().getForwardOtaInfo();
                                OtaInfo backwardOtaInfo = ((FlightSubmitOrderFragment) handler.container)
                                        .getOrderBlock().getData().getBackwardOtaInfo();
                                if (forwardOtaInfo != null && backwardOtaInfo != null) {
                                    flightShareData.farSiteno = ((FlightSubmitOrderFragment)
                                            handler.container).getOrderBlock().getData().getForwardOtaInfo()
                                            .getOtaId();
                                    flightShareData.backSiteno = ((FlightSubmitOrderFragment)
                                            handler.container).getOrderBlock().getData().getBackwardOtaInfo()
                                            .getOtaId();
                                }
                            } else if (((FlightSubmitOrderFragment) handler.container).getOrderBlock()
                                    .getData().getOtaInfo() != null) {
                                flightShareData.farSiteno = ((FlightSubmitOrderFragment)
                                        handler.container).getOrderBlock().getData().getOtaInfo().getOtaId();
                                flightShareData.backSiteno = ((FlightSubmitOrderFragment)
                                        handler.container).getOrderBlock().getData().getOtaInfo().getOtaId();
                            }
                        } else {
                            OtaInfo otaInfo = ((FlightSubmitOrderFragment) handler.container)
                                    .getOrderBlock().getData().getOtaInfo();
                            // Single trips share the lower_price stored in the flight preferences,
                            // or 0 when it is absent. The site id is empty when there is no
                            // OtaInfo.
                            SharedPreferences sharedPreferences = handler.context.getSharedPreferences("flight", Context.MODE_PRIVATE);
                            flightShareData.farFn = ((FlightSubmitOrderFragment) handler.container)
                                    .getOrderBlock().getData().getFlightInfo().getFn();
                            flightShareData.farDepTime = ((FlightSubmitOrderFragment) handler.container)
                                    .getOrderBlock().getData().getFlightInfo().getDepartTime();
                            flightShareData.farArrTime = ((FlightSubmitOrderFragment) handler.container)
                                    .getOrderBlock().getData().getFlightInfo().getArriveTime();
                            flightShareData.farPlaneType = ((FlightSubmitOrderFragment)
                                    handler.container).getOrderBlock().getData().getFlightInfo().getPlaneTypeInfo();
                            flightShareData.farPrice = String.valueOf(sharedPreferences.getInt("lower_price", 0));
                            flightShareData.farSiteno = otaInfo == null ? "" : otaInfo.getOtaId();
                        }
                        ShareManager.getInstance().share(handler.context, flightShareData, null);
                    }
                }
            } else if (view.getId() == R.id.login) {
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "98cfd39661ff366da5a84a29c395eb56",
                        4611686018427387904L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                            "98cfd39661ff366da5a84a29c395eb56", new Class[0], void.class);
                } else if (this.orderCheckBlock != null && this.orderCheckBlock.getData() != null
                        && this.orderCheckBlock.getData().getFlightInfo() != null) {
                    if (!PassportHelper.getInstance(getContext()).isLogin(getContext())) {
                        try {
                            // The header view model comes from the shared model under
                            // HEADER_VIEW_MODEL. Without it no login screen opens, and any
                            // exception while building the intent is only printed.
                            com.meituan.android.flight.business.submitorder.header.viewmode.SubmitOrderHeaderBlock headerViewModel = getModelStore()
                                    .getValue("HEADER_VIEW_MODEL", com.meituan.android.flight.business.submitorder.header.viewmode.SubmitOrderHeaderBlock.class);
                            if (headerViewModel != null) {
                                startActivityForResult(FlightDynamicLoginActivity.buildIntent(headerViewModel,
                                        headerViewModel.getData(), this.orderData.baggage,
                                        this.orderData.refundRule), 144);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (this.orderData.showValues) {
                        AnalyticsUtils.trackClick("0102101178",
                                "\u56fd\u5185\u5f80\u8fd4\u8ba2\u5355\u586b\u5199\u9875-\u673a\u7968",
                                "\u70b9\u51fb\u5feb\u6377\u767b\u5f55\u6309\u94ae");
                    } else {
                        AnalyticsUtils.trackClick("0102101176", "\u56fd\u5185\u8ba2\u5355\u586b\u5199\u9875-\u673a\u7968",
                                "\u70b9\u51fb\u5feb\u6377\u767b\u5f55\u6309\u94ae");
                    }
                }
            } else if (view.getId() == R.id.faq) {
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "745fb16b99641369744973a3083137fc",
                        4611686018427387904L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                            "745fb16b99641369744973a3083137fc", new Class[0], void.class);
                } else if (this.eventHandler != null) {
                    SubmitOrderBlock handler = this.eventHandler;
                    if (PatchProxy.isSupport(new Object[0], handler, SubmitOrderBlock.changeQuickRedirect, false,
                            "d64ab2bb97c2213a8fc4e1efd73dd93f", 4611686018427387904L, new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], handler, SubmitOrderBlock.changeQuickRedirect, false,
                                "d64ab2bb97c2213a8fc4e1efd73dd93f", new Class[0], void.class);
                    } else {
                        // The faq page opens through the flight/hybrid/web route, with the URL as
                        // its url parameter. An empty URL, or a failure to start the route, leaves
                        // the page unchanged.
                        String customerServiceUrl = ((FlightSubmitOrderFragment) handler.container).getOrderBlock()
                                .getCustomerServiceUrl();
                        if (!TextUtils.isEmpty(customerServiceUrl)) {
                            try {
                                RouteBuilder.IntentBuilder intentBuilder = new RouteBuilder.IntentBuilder(
                                        "flight/hybrid/web").appendParam("url", customerServiceUrl);
                                handler.context.startActivity(intentBuilder.build());
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this,
                quickRedirect, false, "57eb455fc0a832a0967751489cd74845", 4611686018427387904L,
                new Class[]{int.class, int.class, Intent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this,
                    quickRedirect, false, "57eb455fc0a832a0967751489cd74845",
                    new Class[]{int.class, int.class, Intent.class}, void.class);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // An address edit is applied only when the result is OK, carries an intent and the handler
        // exists.
        if (requestCode == 361) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                AddressBean addressBean = (AddressBean) intent.getSerializableExtra("extra_address_data");
                if (this.eventHandler != null) {
                    SubmitOrderBlock handler = this.eventHandler;
                    if (PatchProxy.isSupport(new Object[]{addressBean, new Byte((byte) 0)}, handler,
                            SubmitOrderBlock.changeQuickRedirect, false, "7734d98eb7a222c3dfe12035480fdea7",
                            4611686018427387904L, new Class[]{AddressBean.class, boolean.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{addressBean, new Byte((byte) 0)}, handler,
                                SubmitOrderBlock.changeQuickRedirect, false, "7734d98eb7a222c3dfe12035480fdea7",
                                new Class[]{AddressBean.class, boolean.class}, void.class);
                    } else {
                        handler.putValue("ADDRESS_CHANGED_EVENT", addressBean);
                    }
                }
            }
        } else if (requestCode != 23 && requestCode != 24 && requestCode != 27 && requestCode != 29) {
            // && binds tighter than ||, so the chain below runs for any code other than 11 or 12,
            // and for 11 or 12 when the result is not OK. A canceled 11 or 12 matches none of the
            // codes below and is ignored; an OK 11 or 12 goes to the contact branch at the end.
            if (requestCode != 11 && requestCode != 12 || resultCode != Activity.RESULT_OK) {
                if (requestCode == 212) {
                    if (resultCode == Activity.RESULT_OK && intent != null) {
                        String result = intent.getStringExtra("key_result");
                        // key_result is a JSON list of ActiveCardEvent.
                        // PANDORA_ACTIVE_REQUEST_EVENT filters it down to the selected actives;
                        // without that stored result, or without a handler, nothing happens.
                        List actives = (List) new Gson().fromJson(result, new TypeToken<List<ActiveCardEvent>>() {
                        }.getType());
                        PandoraActiveResult pandoraActiveResult = getModelStore()
                                .getValue("PANDORA_ACTIVE_REQUEST_EVENT", PandoraActiveResult.class);
                        if (this.eventHandler != null && pandoraActiveResult != null) {
                            SubmitOrderBlock handler = this.eventHandler;
                            List selectedActives = pandoraActiveResult.getSelectedActives(actives);
                            if (PatchProxy.isSupport(new Object[]{selectedActives}, handler,
                                    SubmitOrderBlock.changeQuickRedirect, false, "7f2a93ce7340c049bdb748319dbb08a7",
                                    4611686018427387904L, new Class[]{List.class}, void.class)) {
                                PatchProxy.accessDispatch(new Object[]{selectedActives}, handler,
                                        SubmitOrderBlock.changeQuickRedirect, false,
                                        "7f2a93ce7340c049bdb748319dbb08a7", new Class[]{List.class}, void.class);
                            } else {
                                handler.onActivesSelected(selectedActives);
                            }
                        }
                    }
                } else if (requestCode == 22) {
                    // handlePassengerResult runs before the merge, so a modify event is posted
                    // ahead of the merged passenger change.
                    handlePassengerResult(requestCode, resultCode, intent);
                    if (resultCode == Activity.RESULT_OK && this.eventHandler != null) {
                        SubmitOrderBlock handler = this.eventHandler;
                        if (PatchProxy.isSupport(new Object[]{intent}, handler, SubmitOrderBlock.changeQuickRedirect,
                                false, "f35c5d3c3f31e0892c32f9ff81d96009", 4611686018427387904L,
                                new Class[]{Intent.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{intent}, handler,
                                    SubmitOrderBlock.changeQuickRedirect, false, "f35c5d3c3f31e0892c32f9ff81d96009",
                                    new Class[]{Intent.class}, void.class);
                        } else if (intent != null) {
                            // The merge starts from the latest passengers in the check data, or
                            // from null when there is no data.
                            List latestPassengers = ((FlightSubmitOrderFragment) handler.container).getOrderBlock()
                                    .getData() == null ? null
                                    : ((FlightSubmitOrderFragment) handler.container).getOrderBlock()
                                            .getData().getLatestPassengers();
                            handler.putValue("PASSENGER_OPERATION_SUCCESS_EVENT",
                                    PassengerCache.mergePassengerChange(handler.context, intent,
                                            handler.getWhiteBoard(), latestPassengers));
                        }
                    }
                } else if (requestCode == 221 && resultCode == Activity.RESULT_OK) {
                    handlePassengerResult(requestCode, resultCode, intent);
                    // The chooser dialog is a child fragment tagged ChoosePassenger, and the
                    // result is forwarded to it here.
                    Fragment fragment = getChildFragmentManager().findFragmentByTag("ChoosePassenger");
                    if (fragment instanceof FlightPassengerChooseFragmentDialog) {
                        fragment.onActivityResult(requestCode, resultCode, intent);
                    }
                } else if (requestCode == 144 && resultCode == Activity.RESULT_OK) {
                    // Login success rebuilds orderData from the same arg_uri, so the login state
                    // now read by initOrderData (payUrl, payType) takes effect. orderInfo is
                    // replaced explicitly because getOrderBlock keeps the OrderCheckBlock built
                    // with the old orderData.
                    getModelStore().putValue("LOGIN_SUCCESS", Boolean.valueOf(true));
                    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                            "6ede0f01e55a75a7b4ac304da2457d5d", 4611686018427387904L, new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                                "6ede0f01e55a75a7b4ac304da2457d5d", new Class[0], void.class);
                    } else {
                        Uri uri = (Uri) getArguments().getParcelable("arg_uri");
                        if (uri != null) {
                            initOrderData(uri);
                            this.hasShownError = false;
                            // The new orderData goes into the shared model as PAGE_DATA, and
                            // RELOAD_CHECKRESULT_DATA is set to true, as reload() does.
                            getModelStore().putValue("PAGE_DATA", this.orderData);
                            getModelStore().putValue("RELOAD_CHECKRESULT_DATA", Boolean.valueOf(true));
                            getOrderBlock().orderInfo = this.orderData;
                            // initScrollView runs again on the existing view, setting the
                            // listeners anew and marking the block initialized.
                            initScrollView();
                            String queryParameter = uri.getQueryParameter("jumpMessage");
                            if (!TextUtils.isEmpty(queryParameter)) {
                                showToast(queryParameter);
                            }
                            if (this.eventHandler != null) {
                                // The reload request uses the user token from ErrorMessageUtils,
                                // not orderInfo.payUrl as reload() does.
                                this.eventHandler.requestCheckResult(ErrorMessageUtils.getUserToken(getContext()));
                                setViewState(0);
                            }
                        }
                    }
                    // Set after any OK login result, including one whose arguments lack arg_uri.
                    this.loginSucceeded = true;
                } else if (requestCode == 222 && resultCode == Activity.RESULT_OK && intent != null) {
                    // -1 stands for no date chosen, so nothing is posted.
                    long longExtra = intent.getLongExtra("extra_select_date_millis", -1L);
                    if (longExtra != -1L) {
                        getModelStore().putValue("ON_CALENDAR_SELECT_RESULT", Long.valueOf(longExtra));
                    }
                } else if (requestCode == 8788) {
                    // An OK result builds the pay-jumper request from the stored check result plus
                    // the returned responseCode, after showing the progress dialog. Any other
                    // result opens the pay page directly.
                    if (resultCode == Activity.RESULT_OK) {
                        if (intent != null) {
                            SubmitOrderBlock handler = this.eventHandler;
                            String responseCode = intent.getStringExtra("responseCode");
                            if (PatchProxy.isSupport(new Object[]{responseCode}, handler,
                                    SubmitOrderBlock.changeQuickRedirect, false, "55576c82c27e25c796d28c2f1a6ecc32",
                                    4611686018427387904L, new Class[]{String.class}, void.class)) {
                                PatchProxy.accessDispatch(new Object[]{responseCode}, handler,
                                        SubmitOrderBlock.changeQuickRedirect, false,
                                        "55576c82c27e25c796d28c2f1a6ecc32", new Class[]{String.class}, void.class);
                            } else if (handler.container != null) {
                                OrderCheckBlock checkBlock = ((FlightSubmitOrderFragment) handler.container)
                                        .getOrderBlock();
                                if (checkBlock.orderCheckResult != null) {
                                    handler.putValue("_SHOW_PROGRESS_DIALOG",
                                            Integer.valueOf(R.string.trip_flight_loading));
                                    PayJumperPostParam param = new PayJumperPostParam();
                                    param.allowSameItinerary = checkBlock.orderCheckResult.getAllowSameItinerary();
                                    // applyId becomes a string by concatenation; for example, 123
                                    // becomes the text 123.
                                    param.applyId = "" + checkBlock.orderCheckResult.getApplyId();
                                    param.fingerPrint = ((FlightSubmitOrderFragment) handler.container).getOrderBlock()
                                            .orderInfo.getFingerprint(handler.context);
                                    param.insuranceorderId = checkBlock.orderCheckResult.getInsuranceorderId();
                                    param.roundByDoubleSingle = checkBlock.orderCheckResult.getRoundByDoubleSingle();
                                    param.userName = checkBlock.orderCheckResult.getUserName();
                                    param.orderIdUserForPayJumper = checkBlock.orderCheckResult
                                            .getOrderIdUserForPayJumper();
                                    param.responseCode = responseCode;
                                    param.requestCode = checkBlock.orderCheckResult.getRequestCode();
                                    param.pjProduct = checkBlock.orderCheckResult.getPjProduct();
                                    PayJumperBlock request = new PayJumperBlock(handler.context,
                                            "NEW_PAY_JUMPER_PARAMS_REQUEST", (BlockHost) handler.container);
                                    request.payParam = param;
                                    // The request is registered under
                                    // NEW_PAY_JUMPER_PARAMS_REQUEST and then started by the same
                                    // key.
                                    handler.getWhiteBoard().addRequest(request);
                                    handler.getWhiteBoard().startRequest("NEW_PAY_JUMPER_PARAMS_REQUEST");
                                }
                            }
                        }
                    } else {
                        openPayPage();
                    }
                } else if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
                    SubmitOrderBlock handler = this.eventHandler;
                    if (PatchProxy.isSupport(new Object[]{intent}, handler, SubmitOrderBlock.changeQuickRedirect,
                            false, "12781acf06a4895b8fe23fbb5583eccc", 4611686018427387904L,
                            new Class[]{Intent.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{intent}, handler, SubmitOrderBlock.changeQuickRedirect,
                                false, "12781acf06a4895b8fe23fbb5583eccc", new Class[]{Intent.class}, void.class);
                    } else if (intent != null) {
                        // The airline extra chosen on the selection screen is put on the handler
                        // as AIRLINE_X_PRODUCT_CHANGED_EVENT.
                        handler.putValue("AIRLINE_X_PRODUCT_CHANGED_EVENT",
                                (XProductInfo) intent.getSerializableExtra(
                                        "INTENT_RESULT_X_PRODUCT_SELECT"));
                    }
                }
            } else if (this.eventHandler != null) {
                SubmitOrderBlock handler = this.eventHandler;
                if (PatchProxy.isSupport(new Object[]{intent, new Integer(requestCode)}, handler,
                        SubmitOrderBlock.changeQuickRedirect, false, "1bed884fd00f83600118f49265d31b07",
                        4611686018427387904L, new Class[]{Intent.class, int.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{intent, new Integer(requestCode)}, handler,
                            SubmitOrderBlock.changeQuickRedirect, false, "1bed884fd00f83600118f49265d31b07",
                            new Class[]{Intent.class, int.class}, void.class);
                } else if (intent != null) {
                    // The picked contact comes from the intent's data URI and is tagged with the
                    // handler's contactIndex; codes 11 and 12 post it under different keys.
                    Uri data = intent.getData();
                    ContactInfo contactInfo = ErrorMessageUtils.getContactInfo(handler.context, data);
                    contactInfo.setIndex(handler.contactIndex);
                    if (requestCode == 11) {
                        handler.putValue("PASSENGER_CONTACT_SELECT_OK", contactInfo);
                    } else if (requestCode == 12) {
                        handler.putValue("COMMON_CONTACT_SELECTED_OK", contactInfo);
                    }
                }
            }
        } else if (getOrderBlock().orderCheckResult != null && getOrderBlock().orderCheckResult.getPay() != null
                && getOrderBlock().orderCheckResult.getPay().getPayParameter() != null) {
            // A new navigator for the encoded order id handles the result. Without a stored pay
            // parameter, the result is dropped.
            new SubmitOrderNavigator(getActivity(),
                    getOrderBlock().orderCheckResult.getPay().getPayParameter().getEncodeOrderId(), true)
                    .onActivityResult(requestCode, resultCode, intent);
        }
    }

    private void handlePassengerResult(int requestCode, int resultCode, Intent intent) {
        // For an OK edit (22) or choose (221) result, finds the first passenger in
        // PASSENGER_CHANGED_EVENT that isDuplicate of the returned one. In MODIFY mode it posts
        // PASSENGER_OPERATION_MODIFY_EVENT when that passenger's content differs. An empty or
        // missing list, no match, or an unchanged passenger posts nothing.
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this,
                quickRedirect, false, "a52bf2e79f200f45cc037203345b1285", 4611686018427387904L,
                new Class[]{int.class, int.class, Intent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this,
                    quickRedirect, false, "a52bf2e79f200f45cc037203345b1285",
                    new Class[]{int.class, int.class, Intent.class}, void.class);
            return;
        }
        if (resultCode == Activity.RESULT_OK && intent != null && (requestCode == 221 || requestCode == 22)) {
            FlightPassengerEditActivity.EditMode passengerEditType =
                    (FlightPassengerEditActivity.EditMode) intent.getSerializableExtra("extra_type");
            PlanePassengerData planePassengerData = (PlanePassengerData) intent.getSerializableExtra("extra_passenger");
            List list = this.modelStore.getValue("PASSENGER_CHANGED_EVENT", List.class);
            if (CollectionUtils.isEmpty(list)) {
                return;
            }
            // Look up the existing passenger that matches the edited one
            Iterator it = list.iterator();
            PlanePassengerData existingPassenger;
            // The loop stops at the first duplicate, or leaves existingPassenger null after the
            // last element.
            do {
                if (!it.hasNext()) {
                    existingPassenger = null;
                    break;
                }
                existingPassenger = (PlanePassengerData) it.next();
            } while (!existingPassenger.isDuplicate(planePassengerData));
            if (FlightPassengerEditActivity.EditMode.MODIFY.equals(passengerEditType)
                    && existingPassenger != null && !existingPassenger.isSameContent(planePassengerData)) {
                getModelStore().putValue("PASSENGER_OPERATION_MODIFY_EVENT", planePassengerData);
            }
        }
    }

    private void showTermsText(final List<OrderCheckBlock.ProtocolItem> list) {
        // Builds the terms line from the agree prefix followed by each item's text, recording one
        // clickable range per item. Example: a prefix of length 6 and items AB and CDE give ranges
        // 6 to 8 and 8 to 11. Null items add no text and no range, so ranges and clickSpans stay
        // aligned. An empty or null list hides the whole terms layout.
        if (PatchProxy.isSupport(new Object[]{list}, this, quickRedirect, false, "8e968eb783f038be58fc821d7bca1bc6",
                4611686018427387904L, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, quickRedirect, false,
                    "8e968eb783f038be58fc821d7bca1bc6", new Class[]{List.class}, void.class);
            return;
        }
        if (getView() != null) {
            if (CollectionUtils.isEmpty(list)) {
                getView().findViewById(R.id.term_layout).setVisibility(View.GONE);
                return;
            }
            getView().findViewById(R.id.term_layout).setVisibility(View.VISIBLE);
            List<Pair<Integer, Integer>> ranges = new ArrayList<>();
            List<ErrorMessageUtils.ClickSpan> clickSpans = new ArrayList<>();
            StringBuilder sb = new StringBuilder(getResources().getString(R.string.trip_flight_term_agree));
            for (int i = 0; i < list.size(); i++) {
                final OrderCheckBlock.ProtocolItem protocolItem = list.get(i);
                if (protocolItem != null) {
                    int length = sb.length();
                    sb.append(protocolItem.text);
                    ranges.add(new Pair<>(Integer.valueOf(length), Integer.valueOf(sb.length())));
                    clickSpans.add(new ErrorMessageUtils.ClickSpan() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
                                    "13e7fefc0a20e00b822ef268a1c49c99", 4611686018427387906L,
                                    new Class[]{View.class}, void.class)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
                                        "13e7fefc0a20e00b822ef268a1c49c99", new Class[]{View.class}, void.class);
                            } else {
                                try {
                                    // Items that are not clickable open the description dialog at
                                    // their index in the list; clickable ones open their URL if
                                    // they have one. Errors while opening are ignored.
                                    if (!protocolItem.clickable) {
                                        FlightSubmitOrderFragment.this.showDescDialog(
                                                FlightSubmitOrderFragment.this.getOrderBlock(),
                                                list.indexOf(protocolItem));
                                    } else if (!TextUtils.isEmpty(protocolItem.url)) {
                                        FlightSubmitOrderFragment.this.getContext()
                                                .startActivity(ErrorMessageUtils.buildUrlIntent(protocolItem.url));
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    });
                }
            }
            ((TextView) getView().findViewById(R.id.bottom_content_tip))
                    .setMovementMethod(LinkMovementMethod.getInstance());
            ((TextView) getView().findViewById(R.id.bottom_content_tip)).setText(
                    ErrorMessageUtils.buildClickableText(ranges, sb.toString(), "#999999", true, clickSpans));
        }
    }

    public final void showDescDialog(OrderCheckBlock checkBlock, int i) {
        // Logs single-trip taps on the first two items, then shows the bottom description dialog
        // at index i. It does nothing if a dialog tagged all desc bottom is already showing, so
        // repeated taps open only one. Without check data, nothing happens.
        if (PatchProxy.isSupport(new Object[]{checkBlock, new Integer(i)}, this, quickRedirect, false,
                "1b36b8a58eb99b0c2910918c3ac4d8b9", 4611686018427387904L,
                new Class[]{OrderCheckBlock.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{checkBlock, new Integer(i)}, this, quickRedirect, false,
                    "1b36b8a58eb99b0c2910918c3ac4d8b9", new Class[]{OrderCheckBlock.class, int.class}, void.class);
            return;
        }
        if (getOrderBlock().getData() != null) {
            if (!this.orderData.showValues) {
                if (i == 0) {
                    AnalyticsUtils.trackEvent(getResources().getString(R.string.trip_flight_cid_submit_order),
                            getResources().getString(R.string.trip_flight_act_click_aai_desc),
                            this.orderData.primaryPhone, this.orderData.queryId);
                } else if (i == 1) {
                    AnalyticsUtils.trackEvent(getResources().getString(R.string.trip_flight_cid_submit_order),
                            getResources().getString(R.string.trip_flight_act_click_fdi_desc),
                            this.orderData.primaryPhone, this.orderData.queryId);
                }
            }
            if (PatchProxy.isSupport(new Object[]{checkBlock, new Integer(i)}, this, quickRedirect, false,
                    "906ef90d75e3de3f1ac2c18bd382815e", 4611686018427387904L,
                    new Class[]{OrderCheckBlock.class, int.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{checkBlock, new Integer(i)}, this, quickRedirect, false,
                        "906ef90d75e3de3f1ac2c18bd382815e", new Class[]{OrderCheckBlock.class, int.class}, void.class);
            } else if (getOrderBlock().getData() != null && getFragmentManager() != null
                    && (FlightBottomDescDialogFragment) getFragmentManager().findFragmentByTag("all desc bottom")
                    == null) {
                FlightBottomDescDialogFragment.newInstance(checkBlock.getBottomDescItems(),
                        checkBlock.getData().getProduct(),
                        (ArrayList) checkBlock.getData().getProductTags(), i)
                        .show(getFragmentManager(), "all desc bottom");
            }
        }
    }

    private void showCheckError() {
        // Shows the dialog that matches the check data's apiCode. needsRefresh is cleared first,
        // so a deferred error is shown only once. Nothing is shown without data or once the
        // fragment is detached. 90002, 50002, 50003 and 10000 lead back to the flight list, 50001
        // can continue, 90017 and 30001 show an acknowledge dialog, and any other code shows the
        // message with a search-again button.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "91162a073d4ef6e11917bbfb0dcfa2b3",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "91162a073d4ef6e11917bbfb0dcfa2b3",
                    new Class[0], void.class);
            return;
        }
        this.needsRefresh = false;
        if (getOrderBlock().getData() == null || !isAdded()) {
            return;
        }
        String apiCode = getOrderBlock().getData().getApiCode();
        String msg = getOrderBlock().getData().getMsg();
        if (TextUtils.equals(apiCode, "90002")) {
            DialogUtils.showSingleButtonDialog(getActivity(), "",
                    getResources().getString(R.string.trip_flight_dialog_subit_order_invalid), 0,
                    getString(R.string.trip_flight_confirm), new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this,
                                    changeQuickRedirect, false, "60e7cc8b83a1c8a384b1cd527eac3ec0",
                                    4611686018427387904L, new Class[]{DialogInterface.class, int.class},
                                    void.class)) {
                                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this,
                                        changeQuickRedirect, false, "60e7cc8b83a1c8a384b1cd527eac3ec0",
                                        new Class[]{DialogInterface.class, int.class}, void.class);
                            } else {
                                FlightSubmitOrderFragment.backToFlightList(FlightSubmitOrderFragment.this);
                            }
                        }
                    });
        } else if (TextUtils.equals(apiCode, "50002") || TextUtils.equals(apiCode, "50003")) {
            DialogUtils.showConfirmDialog(getActivity(), "", msg, 0, false, "",
                    getString(R.string.trip_flight_dialog_re_find), null, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this,
                                    changeQuickRedirect, false, "03cf0a683d9c830490de7eadcccdfbf4",
                                    4611686018427387904L, new Class[]{DialogInterface.class, int.class},
                                    void.class)) {
                                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this,
                                        changeQuickRedirect, false, "03cf0a683d9c830490de7eadcccdfbf4",
                                        new Class[]{DialogInterface.class, int.class}, void.class);
                            } else {
                                FlightSubmitOrderFragment.backToFlightList(FlightSubmitOrderFragment.this);
                            }
                        }
                    });
        } else if ("50001".equals(apiCode)) {
            // Whether the loading dialog was open is read before closing it. Continuing resubmits
            // with submitOrder(true) only in that case.
            final boolean loadingShowing = isLoadingShowing();
            dismissLoadingDialog();
            DialogUtils.showConfirmDialog(getActivity(), "", msg, 0, false,
                    getString(R.string.trip_flight_dialog_continue_booking),
                    getString(R.string.trip_flight_dialog_re_find), new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this,
                                    changeQuickRedirect, false, "44d0dfbf95dde0288b292fc23820eee9",
                                    4611686018427387904L, new Class[]{DialogInterface.class, int.class},
                                    void.class)) {
                                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this,
                                        changeQuickRedirect, false, "44d0dfbf95dde0288b292fc23820eee9",
                                        new Class[]{DialogInterface.class, int.class}, void.class);
                                return;
                            }
                            try {
                                dialogInterface.dismiss();
                                if (loadingShowing) {
                                    FlightSubmitOrderFragment.getEventHandler(FlightSubmitOrderFragment.this)
                                            .submitOrder(true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this,
                                    changeQuickRedirect, false, "1149cf4baa4eb226ec1de7b7af55bc45",
                                    4611686018427387904L, new Class[]{DialogInterface.class, int.class},
                                    void.class)) {
                                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this,
                                        changeQuickRedirect, false, "1149cf4baa4eb226ec1de7b7af55bc45",
                                        new Class[]{DialogInterface.class, int.class}, void.class);
                            } else {
                                FlightSubmitOrderFragment.backToFlightList(FlightSubmitOrderFragment.this);
                            }
                        }
                    });
        } else if (TextUtils.equals(apiCode, "10000")) {
            // 10000 uses a fixed message rather than the server's.
            DialogUtils.showConfirmDialog(getActivity(), "", getString(R.string.trip_flight_dialog_memebr_ticket_null),
                    0, false, getString(R.string.trip_flight_dialog_continue_booking),
                    getString(R.string.trip_flight_dialog_re_find), null, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this,
                                    changeQuickRedirect, false, "7f64ffbfc352022da3f71ae98fcf48b3",
                                    4611686018427387904L, new Class[]{DialogInterface.class, int.class},
                                    void.class)) {
                                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this,
                                        changeQuickRedirect, false, "7f64ffbfc352022da3f71ae98fcf48b3",
                                        new Class[]{DialogInterface.class, int.class}, void.class);
                            } else {
                                FlightSubmitOrderFragment.backToFlightList(FlightSubmitOrderFragment.this);
                            }
                        }
                    });
        } else if (TextUtils.equals(apiCode, "90017") && !this.hasShownError) {
            DialogUtils.showMessageDialog(getActivity(), "", msg, 0,
                    getResources().getString(R.string.trip_flight_dialog_bank_check_know));
            this.hasShownError = true;
        } else if (TextUtils.equals(apiCode, "30001")) {
            DialogUtils.showMessageDialog(getActivity(), "", msg, 0,
                    getResources().getString(R.string.trip_flight_dialog_bank_check_know));
        } else if (!this.hasShownError) {
            DialogUtils.showConfirmDialog(getActivity(), "", msg, 0, false, "",
                    getString(R.string.trip_flight_dialog_re_find), null, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this,
                                    changeQuickRedirect, false, "1798155f4a137597852371aa46b5ecb6",
                                    4611686018427387904L, new Class[]{DialogInterface.class, int.class},
                                    void.class)) {
                                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this,
                                        changeQuickRedirect, false, "1798155f4a137597852371aa46b5ecb6",
                                        new Class[]{DialogInterface.class, int.class}, void.class);
                            } else {
                                FlightSubmitOrderFragment.backToFlightList(FlightSubmitOrderFragment.this);
                            }
                        }
                    });
        }
    }

    private void showToast(String message) {
        // Creates the toast dialog only when none is kept. If the fragment is not added, the new
        // dialog is stored without being shown, and later calls still see it as present.
        if (PatchProxy.isSupport(new Object[]{message}, this, quickRedirect, false, "5b970f93f14efd76802615582d4bc5e2",
                4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, quickRedirect, false,
                    "5b970f93f14efd76802615582d4bc5e2", new Class[]{String.class}, void.class);
            return;
        }
        if (this.toastDialog == null) {
            this.toastDialog = FlightOrderToastFragmentDialog.newInstance(message);
            if (isAdded()) {
                this.toastDialog.show(getFragmentManager(), "FlightOrderToastFragmentDialog");
            }
        }
    }

    private void dismissToast() {
        // Acts only while attached: the kept dialog is dismissed and dropped, so showToast can
        // create a new one.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "ec471f20358e818fac8aa876c23578f3",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "ec471f20358e818fac8aa876c23578f3",
                    new Class[0], void.class);
        } else if (this.toastDialog != null && isAdded()) {
            this.toastDialog.dismiss();
            this.toastDialog = null;
        }
    }

    public final void dismissLoadingDialog() {
        // Dismisses while allowing state loss, so this also works after the state has been saved,
        // and clears isLoadingShown. A hidden or missing dialog leaves the flag as it is.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4b92b2f631f5aa3fde78d4aa7a5ba7cd",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4b92b2f631f5aa3fde78d4aa7a5ba7cd",
                    new Class[0], void.class);
        } else if (this.loadingDialog != null && this.loadingDialog.isVisible()) {
            this.loadingDialog.dismissAllowingStateLoss();
            this.isLoadingShown = false;
        }
    }

    private void hideKeyboard() {
        // Clears focus and hides the soft keyboard from the focused view's window. Nothing happens
        // without an attached, non-finishing activity or a focused view. The InputMethodManager is
        // looked up through getSystemServiceAdvice.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "03c6bc39c336eedb5bf24f89c4ba2ce4",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "03c6bc39c336eedb5bf24f89c4ba2ce4",
                    new Class[0], void.class);
        } else if (getActivity() != null && !getActivity().isFinishing()) {
            FragmentActivity activity = getActivity();
            JoinPoint makeJP = Factory.makeJP(getSystemServiceJoinPoint, this, activity, "input_method");
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemServiceAdvice(this, activity,
                    "input_method", makeJP, SystemServiceAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
            View currentFocus = getActivity().getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    private static final Object getSystemServiceOriginal(FlightSubmitOrderFragment fragment,
            FragmentActivity activity, String name, JoinPoint joinPoint) {
        return activity.getSystemService(name);
    }

    public final boolean isNewUser() {
        // Reads the first check result from the shared model. A missing or unsuccessful result
        // counts as not new.
        boolean newUser = false;
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "0314a1e7efdb779dee77b0e030922984",
                4611686018427387904L, new Class[0], boolean.class)) {
            newUser = (Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "0314a1e7efdb779dee77b0e030922984", new Class[0], boolean.class);
        } else {
            CheckResult checkResult = getModelStore().getValue("FIRST_CHECK_RESULT_EVENT",
                    CheckResult.class);
            if (checkResult != null && checkResult.isSuccess()) {
                newUser = checkResult.isNewUser();
            }
        }
        return newUser;
    }

    public final CheckResult.BackAction getBackAction() {
        // Returns the back action of a successful first check result, or null when there is no
        // such result.
        CheckResult.BackAction backAction;
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "590fd97be376398e38302f7dce24f73a",
                4611686018427387904L, new Class[0], CheckResult.BackAction.class)) {
            backAction = (CheckResult.BackAction) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "590fd97be376398e38302f7dce24f73a", new Class[0], CheckResult.BackAction.class);
        } else {
            CheckResult checkResult = getModelStore().getValue("FIRST_CHECK_RESULT_EVENT",
                    CheckResult.class);
            backAction = checkResult != null && checkResult.isSuccess() ? checkResult.getBackAction() : null;
        }
        return backAction;
    }

    private boolean isLoadingShowing() {
        boolean showing = false;
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1a8475f8a80536008dac5f0ee3f4bfc4",
                4611686018427387904L, new Class[0], boolean.class)) {
            showing = (Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "1a8475f8a80536008dac5f0ee3f4bfc4", new Class[0], boolean.class);
        } else if (this.loadingDialog != null && this.loadingDialog.isVisible()) {
            showing = true;
        }
        return showing;
    }

    private boolean canSubmitOrder() {
        // Both the order block's checking flag and canSubmit must be true.
        boolean canSubmitOrder = false;
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "e36811a718041718a009b4f7deb169a8",
                4611686018427387904L, new Class[0], boolean.class)) {
            canSubmitOrder = (Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "e36811a718041718a009b4f7deb169a8", new Class[0], boolean.class);
        } else if (getOrderBlock().checking && this.canSubmit) {
            canSubmitOrder = true;
        }
        return canSubmitOrder;
    }

    private void handleOrderResult(OrderCheckResult orderCheckResult) {
        // Starts the verification page with the Yoda jumper URL. When PayResultHandler does not
        // start it, the pay page is opened instead.
        if (PatchProxy.isSupport(new Object[]{orderCheckResult}, this, quickRedirect, false,
                "d836ce418fddade3fbee8ed348e259d7", 4611686018427387904L, new Class[]{OrderCheckResult.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{orderCheckResult}, this, quickRedirect, false,
                    "d836ce418fddade3fbee8ed348e259d7", new Class[]{OrderCheckResult.class}, void.class);
        } else if (!PayResultHandler.startPayActivity(this, orderCheckResult.getYodaJumperUrl())) {
            openPayPage();
        }
    }

    private void payWithOrder(OrderCheckResult orderCheckResult) {
        // Hands the pay data to a new SubmitOrderNavigator for the encoded order id. It is skipped
        // without an activity or without a result.
        if (PatchProxy.isSupport(new Object[]{orderCheckResult}, this, quickRedirect, false,
                "2be22affa6aabef1bbe41f0f7c47aa5c", 4611686018427387904L, new Class[]{OrderCheckResult.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{orderCheckResult}, this, quickRedirect, false,
                    "2be22affa6aabef1bbe41f0f7c47aa5c", new Class[]{OrderCheckResult.class}, void.class);
        } else if (getActivity() != null && orderCheckResult != null) {
            new SubmitOrderNavigator(getActivity(), orderCheckResult.getPay().getPayParameter().getEncodeOrderId(),
                    true).handlePayParameter(orderCheckResult.getPay());
        }
    }

    private void openFlightList(boolean roundTrip) {
        // Opens the flight list for orderData's search. The departure time comes from ticketType
        // and the return time from idNo, both in seconds, with 0 for an empty idNo; the cities
        // come from departCode, baggage, arriveCode and refundRule, plus the stored filter. Any
        // exception is swallowed, and then no list opens.
        if (PatchProxy.isSupport(new Object[]{new Byte(roundTrip ? (byte) 1 : (byte) 0)}, this, quickRedirect, false,
                "c80735069c60b75327f3f3db98c7c30f", 4611686018427387904L, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(roundTrip ? (byte) 1 : (byte) 0)}, this, quickRedirect, false,
                    "c80735069c60b75327f3f3db98c7c30f", new Class[]{boolean.class}, void.class);
            return;
        }
        try {
            long departTime = TimeUtils.parseDate(this.orderData.ticketType).getTime() / 1000L;
            long returnTime = TextUtils.isEmpty(this.orderData.idNo) ? 0L
                    : TimeUtils.parseDate(this.orderData.idNo).getTime() / 1000L;
            FlightCityQueryInfo flightCityQueryInfo = new FlightCityQueryInfo(this.orderData.departCode,
                    this.orderData.baggage, this.orderData.arriveCode, this.orderData.refundRule);
            Intent intent;
            if (!roundTrip) {
                intent = FlightInfoListActivity.createIntentWithFilter(getContext(), flightCityQueryInfo,
                        String.valueOf(departTime), "1", this.orderData.filter);
            } else {
                intent = FlightInfoListActivity.createIntentWithDatesAndFilter(getContext(), flightCityQueryInfo,
                        String.valueOf(departTime), String.valueOf(returnTime), "1", this.orderData.filter);
                // An existing list activity in the task is reused instead of stacking another.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public final View createErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "80af1989569ae6ca1c140efe7f10f8ea",
                4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "80af1989569ae6ca1c140efe7f10f8ea", new Class[0], View.class);
        }
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.trip_flight_info_error_2, null);
        inflate.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        inflate.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
                        "b61a5a877e21c1e71faa4bc5b382f7ce", 4611686018427387906L, new Class[]{View.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
                            "b61a5a877e21c1e71faa4bc5b382f7ce", new Class[]{View.class}, void.class);
                } else {
                    FlightSubmitOrderFragment.this.reload();
                }
            }
        });
        return inflate;
    }

    @Override
    public final View createEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "0576020594591e56ae08c3d3e521def1",
                4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "0576020594591e56ae08c3d3e521def1", new Class[0], View.class);
        }
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.trip_flight_empty_view_2, null);
        inflate.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        inflate.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
                        "2107e77282181d26eb35ccc35b8d6f4f", 4611686018427387906L, new Class[]{View.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
                            "2107e77282181d26eb35ccc35b8d6f4f", new Class[]{View.class}, void.class);
                } else {
                    FlightSubmitOrderFragment.this.reload();
                }
            }
        });
        return inflate;
    }

    public final void handleError(String message) {
        // With a message, or with no pay parameter in the stored check result, the message is
        // shown as a toast and the pay page opens. An empty message with a pay parameter goes
        // straight to payment; for example, an empty message plus a present pay parameter gives
        // payWithOrder.
        if (PatchProxy.isSupport(new Object[]{message}, this, quickRedirect, false, "764981f9e1376bfe563922bc145bc3e7",
                4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, quickRedirect, false,
                    "764981f9e1376bfe563922bc145bc3e7", new Class[]{String.class}, void.class);
        } else if (getOrderBlock().orderCheckResult.getPay() == null
                || getOrderBlock().orderCheckResult.getPay().getPayParameter() == null || !TextUtils.isEmpty(message)) {
            DialogUtils.showToast(getActivity(), message);
            openPayPage();
        } else {
            payWithOrder(getOrderBlock().orderCheckResult);
        }
    }

    public final void openPayPage() {
        // Opens the pay page by feeding request code 24, result 0 and no intent to a new
        // SubmitOrderNavigator for the check result's encoded order id. Code 24 is one of the
        // codes onActivityResult also sends to the navigator.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "33089975fd9cc32cf97807182170ac5d",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "33089975fd9cc32cf97807182170ac5d",
                    new Class[0], void.class);
        } else {
            new SubmitOrderNavigator(getActivity(), getOrderBlock().orderCheckResult.getEncodeOrderId(), true)
                    .onActivityResult(24, 0, null);
        }
    }
}
