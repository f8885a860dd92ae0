/*
 * Runs a flight order-submission screen built from a Uri argument: it fills a SubmitOrderInfo from
 * the query, lays out header, middle and bottom block containers, and reacts to state changes.
 * getPresenter supplies a MilitarySubmitOrderState whose change flags, results and errors
 * handleState reads and then clears. eventPresenter, a MilitarySubmitOrderBlock made in
 * onActivityCreated, sends requests and carries activity results back as events. Payment starts
 * only once the state's isSubmitting and the fragment's submitReady are both true, so whichever of
 * the order check or the loading dialog's onDataReady comes last opens it.
 */
package com.meituan.android.flight.business.militarysubmitorder;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.fnlist.single.FlightInfoListActivity;
import com.meituan.android.flight.business.login.FlightDynamicLoginActivity;
import com.meituan.android.flight.business.militarysubmitorder.header.MilitaryHeaderBlock;
import com.meituan.android.flight.business.militarysubmitorder.header.viewmodel.MilitarySubmitHeaderViewModel;
import com.meituan.android.flight.business.share.ShareManager;
import com.meituan.android.flight.business.submitorder.SubmitOrderInfo;
import com.meituan.android.flight.business.submitorder.SubmitOrderNavigator;
import com.meituan.android.flight.business.submitorder.address.AddressBlock;
import com.meituan.android.flight.business.submitorder.address.AddressBlock4;
import com.meituan.android.flight.business.submitorder.contact.ContactBlock;
import com.meituan.android.flight.business.submitorder.contact.ContactBlockBase;
import com.meituan.android.flight.business.submitorder.header.FlightTransitOtaHeaderBlock;
import com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerBlock;
import com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerBlock2;
import com.meituan.android.flight.business.submitorder.newpassenger.PassengerListBlock;
import com.meituan.android.flight.business.submitorder.price.PriceBlock;
import com.meituan.android.flight.business.submitorder.price.PriceBlock2;
import com.meituan.android.flight.common.FlightCommonUtils;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.common.utils.verify.VerifyManager;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.model.bean.FlightCityQueryInfo;
import com.meituan.android.flight.model.bean.FlightSubmitLoadingDataWrapper;
import com.meituan.android.flight.model.bean.military.MilitaryCardPictureInfo;
import com.meituan.android.flight.model.bean.military.MilitarySubmitOrderBean;
import com.meituan.android.flight.model.bean.twopricecheck.OrderCheckResult;
import com.meituan.android.flight.business.submitorder.FlightAddressEditActivity;
import com.meituan.android.flight.business.submitorder.dialog.FlightSubmitLoadingDialogFragment;
import com.meituan.android.flight.business.submitorder.dialog.InsuranceDescDialogFragment;
import com.meituan.android.flight.reuse.retrofit.ConvertException;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.SimpleViewBlock;
import com.meituan.android.trafficayers.base.ripper.fragment.TrafficContainerDetailFragment;
import com.meituan.android.trafficayers.utils.ActivityUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.android.flight.views.ResponsiveScrollView;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.SystemServiceAspect;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FlightMilitarySubmitOrderFragment extends TrafficContainerDetailFragment implements View.OnClickListener {
    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call in this class; in each guarded
     * method, when isSupport returns true the accessDispatch call runs instead of the body that
     * follows it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static join point for the getSystemService call in hideKeyboard; built once by
     * initJoinPoints from the static initializer, then combined by Factory.makeJP with the
     * fragment, the activity and the service name on each call.
     */
    private static JoinPoint.StaticPart systemServiceJoinPoint;
    /**
     * Keeps showSubmitLoading from opening a second dialog. It is set when a dialog is requested
     * and cleared only by dismissLoading, and only when that dialog is visible at the time.
     */
    boolean loadingDialogShowing;
    /**
     * One half of the payment gate in isReadyToSubmit. The constructor sets it to true,
     * showSubmitLoading drops it to false and onDataReady restores it, so while a loading dialog
     * is open payment waits for onDataReady.
     */
    boolean submitReady;
    /**
     * Last dialog made by showSubmitLoading; dismissLoading closes it only while it reports itself
     * visible.
     */
    public FlightSubmitLoadingDialogFragment loadingDialog;
    /**
     * Bound in setupScrollView. A tap on term_layout flips it and copies the new checked state
     * into the state object's isInitialized field.
     */
    private CheckBox termCheckBox;
    /**
     * Made in onActivityCreated and attached to this fragment, so it is null before then; retry,
     * onActivityResult and the term link listeners check it for null before using it.
     */
    private MilitarySubmitOrderBlock eventPresenter;
    /**
     * Cached passenger block: createBlocks builds it on the first call and hands back the same
     * instance each later time the middle container is filled.
     */
    private NewPassengerBlock passengerBlock;
    /**
     * Data model shared by the blocks, the state object and eventPresenter; getRipperModel creates
     * it on first use. Keys such as PAGE_DATA, LOGIN_SUCCESS and HEADER_VIEW_MODEL are written and
     * read through it.
     */
    private RipperModel ripperModel;
    /**
     * State object read by handleState; getPresenter creates it on first call from whatever
     * orderInfo holds at that moment and never replaces it.
     */
    public MilitarySubmitOrderState presenter;
    /**
     * Set only by setupScrollView, which runs only when the arg_uri argument is present;
     * handleState's steps for flags 2 and 3 dereference it.
     */
    private ResponsiveScrollView scrollView;
    /**
     * Built by initOrderFromUri; stays null when the fragment has no arg_uri argument. After a
     * successful login it is replaced by a fresh instance.
     */
    private SubmitOrderInfo orderInfo;
    /**
     * The three containers are looked up in onViewCreated; createBlocks tells them apart by
     * reference, not by id.
     */
    private LinearLayout headerContainer;
    private LinearLayout middleContainer;
    private LinearLayout bottomContainer;
    /**
     * Login button inside the submit-order menu's action view; null until onCreateOptionsMenu
     * runs, which updateLoginVisibility allows for.
     */
    private View loginView;

    static {
        // Builds the join point at class load unless PatchProxy takes over this initializer.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "939753c56b01829bd4ff39c8e1bbebdd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "939753c56b01829bd4ff39c8e1bbebdd", new Class[0], Void.TYPE);
        } else {
            initJoinPoints();
        }
    }

    private static void initJoinPoints() {
        // makeSJP describes a method call to FragmentActivity.getSystemService(String) returning
        // Object; the result is the shared static part that hideKeyboard combines with its live
        // arguments.
        Factory factory = new Factory("FlightMilitarySubmitOrderFragment.java", FlightMilitarySubmitOrderFragment.class);
        systemServiceJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "getSystemService", "android.support.v4.app.FragmentActivity", "java.lang.String", "name", "", "java.lang.Object"), 701);
    }

    // Woven around-advice: connectivity and wifi services are taken from the application context.
    private static final Object getSystemServiceAdvice(FlightMilitarySubmitOrderFragment fragment, FragmentActivity fragmentActivity, String name, JoinPoint joinPoint, SystemServiceAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object result;
        // Calls whose target is an Application go straight to the plain lookup below; every other
        // target is checked for a rerouted service name.
        if (proceedingJoinPoint != null && !(proceedingJoinPoint.getTarget() instanceof Application)) {
            Object[] args = proceedingJoinPoint.getArgs();
            if (args != null && args.length > 0 && args[0] instanceof String) {
                String serviceType = (String) args[0];
                // Only "connectivity" and "wifi" are rerouted to the application context. For
                // example hideKeyboard asks for "input_method", which fails this test and reaches
                // getSystemServiceOriginal, so the activity's own service is returned.
                if (TextUtils.equals(serviceType, "connectivity") || TextUtils.equals(serviceType, "wifi")) {
                    result = null;
                    try {
                        Context context = (Context) proceedingJoinPoint.getTarget();
                        if (context != null && context.getApplicationContext() != null) {
                            // A null application context skips this return and falls through to
                            // the plain lookup.
                            return context.getApplicationContext().getSystemService(serviceType);
                        }
                    } catch (Exception e) {
                        // An exception while rerouting yields null here, without trying the
                        // activity's own lookup.
                        return result;
                    }
                }
            }
        }
        // Plain path: any Throwable from the activity's lookup is dropped and null is returned, so
        // callers get null instead of an exception.
        result = null;
        try {
            result = getSystemServiceOriginal(fragment, fragmentActivity, name, proceedingJoinPoint);
        } catch (Throwable th) {
        }
        return result;
    }

    /**
     * Public no-argument constructor, as Android needs to re-create fragments. submitReady starts
     * true so that, until a loading dialog is shown, isReadyToSubmit depends only on the state's
     * isSubmitting flag.
     */
    public FlightMilitarySubmitOrderFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9c7fdc2c18830ca7dc16dd25a45227a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9c7fdc2c18830ca7dc16dd25a45227a", new Class[0], Void.TYPE);
        } else {
            submitReady = true;
        }
    }

    /**
     * Static accessors like this one give the anonymous listener classes in this file a way to
     * reach private fields and methods of a given fragment instance.
     */
    public static ResponsiveScrollView getScrollView(FlightMilitarySubmitOrderFragment flightMilitarySubmitOrderFragment) {
        return flightMilitarySubmitOrderFragment.scrollView;
    }

    /**
     * Used by the term link listener when insurance descriptions are already held by the state.
     */
    public static void showInsuranceDesc(FlightMilitarySubmitOrderFragment flightMilitarySubmitOrderFragment, MilitarySubmitOrderState militarySubmitOrderState) {
        flightMilitarySubmitOrderFragment.showInsuranceDescDialog(militarySubmitOrderState);
    }

    /**
     * Used by the "continue" buttons of the order-check dialogs in handleState.
     */
    public static void startPayment(FlightMilitarySubmitOrderFragment flightMilitarySubmitOrderFragment, OrderCheckResult orderCheckResult) {
        flightMilitarySubmitOrderFragment.showPayment(orderCheckResult);
    }

    /**
     * Picks which flight list to reopen: the two-date list only when showValues is set and
     * orderType is not 2, otherwise the one-way list. initOrderFromUri sets showValues to false,
     * so after that setup alone the one-way list is opened.
     */
    public static void reopenFlightInfoList(FlightMilitarySubmitOrderFragment flightMilitarySubmitOrderFragment) {
        if (PatchProxy.isSupport(new Object[0], flightMilitarySubmitOrderFragment, changeQuickRedirect, false, "8f5511564a017d19ff45991e1a7fa7ba", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], flightMilitarySubmitOrderFragment, changeQuickRedirect, false, "8f5511564a017d19ff45991e1a7fa7ba", new Class[0], Void.TYPE);
        } else if (flightMilitarySubmitOrderFragment.orderInfo.showValues && flightMilitarySubmitOrderFragment.orderInfo.orderType != 2) {
            flightMilitarySubmitOrderFragment.openFlightInfoList(true);
        } else {
            flightMilitarySubmitOrderFragment.openFlightInfoList(false);
        }
    }

    /**
     * Request code 361 is the one onActivityResult matches to read extra_address_data and pass it
     * on as ADDRESS_CHANGED_EVENT. A null intent from newIntent means nothing is started.
     */
    public static void openAddressEdit(FlightMilitarySubmitOrderFragment flightMilitarySubmitOrderFragment) {
        if (PatchProxy.isSupport(new Object[0], flightMilitarySubmitOrderFragment, changeQuickRedirect, false, "2f7d6c7970d72a6d5d7361773aba119e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], flightMilitarySubmitOrderFragment, changeQuickRedirect, false, "2f7d6c7970d72a6d5d7361773aba119e", new Class[0], Void.TYPE);
            return;
        }
        Intent intent = FlightAddressEditActivity.newIntent();
        if (intent != null) {
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult.
            flightMilitarySubmitOrderFragment.startActivityForResult(intent, 361);
        }
    }

    /**
     * Used by the term link listener; returns null before onActivityCreated.
     */
    public static MilitarySubmitOrderBlock getEventPresenter(FlightMilitarySubmitOrderFragment flightMilitarySubmitOrderFragment) {
        return flightMilitarySubmitOrderFragment.eventPresenter;
    }

    /**
     * Called when scrolling stops, so the soft keyboard is hidden after each drag or fling
     * settles.
     */
    public static void onScrollEnd(FlightMilitarySubmitOrderFragment flightMilitarySubmitOrderFragment) {
        flightMilitarySubmitOrderFragment.hideKeyboard();
    }

    public static SubmitOrderInfo getOrderInfo(FlightMilitarySubmitOrderFragment flightMilitarySubmitOrderFragment) {
        return flightMilitarySubmitOrderFragment.orderInfo;
    }

    /**
     * Second half of the payment gate. It sets submitReady and, if the state's isSubmitting is
     * already true, closes the loading dialog and pays with the state's stored orderCheckResult.
     * If the order check has not come back yet nothing happens here, and handleState's flag-5
     * branch starts payment when it does.
     */
    public static void onDataReady(FlightMilitarySubmitOrderFragment flightMilitarySubmitOrderFragment) {
        if (PatchProxy.isSupport(new Object[0], flightMilitarySubmitOrderFragment, changeQuickRedirect, false, "e286a0b9e3588c34f812eea4e978fa9a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], flightMilitarySubmitOrderFragment, changeQuickRedirect, false, "e286a0b9e3588c34f812eea4e978fa9a", new Class[0], Void.TYPE);
            return;
        }
        flightMilitarySubmitOrderFragment.submitReady = true;
        // submitReady was just set, so only the state's isSubmitting can still hold payment back
        // at this check.
        if (flightMilitarySubmitOrderFragment.isReadyToSubmit()) {
            flightMilitarySubmitOrderFragment.dismissLoading();
            flightMilitarySubmitOrderFragment.showPayment(flightMilitarySubmitOrderFragment.getPresenter().orderCheckResult);
        }
    }

    public final View createProgressView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "235028778f0cbfbe0a80fb88d6110e6c", 4611686018427387904L, new Class[]{Context.class}, LinearLayout.class)) {
            return (LinearLayout) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "235028778f0cbfbe0a80fb88d6110e6c", new Class[]{Context.class}, LinearLayout.class);
        }
        // Inflated without a parent and given a transparent background so the page behind shows
        // through.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.trip_flight_progress_layout_2, null);
        linearLayout.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        return linearLayout;
    }

    /**
     * Lazily creates the shared model; the blocks, the state object and eventPresenter all receive
     * this same instance, so data put by one is visible to the others.
     */
    public final RipperModel getRipperModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac25d59b7cbd6e7819ac382f5b61787c", 4611686018427387904L, new Class[0], RipperModel.class)) {
            return (RipperModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac25d59b7cbd6e7819ac382f5b61787c", new Class[0], RipperModel.class);
        }
        if (this.ripperModel == null) {
            this.ripperModel = new RipperModel();
            // Mode 256 is set once, at creation; later calls return the model unchanged.
            this.ripperModel.setMode(256);
        }
        return this.ripperModel;
    }

    /**
     * Returns the containers in header, middle, bottom order. Before onViewCreated binds the
     * fields the list holds three nulls.
     */
    public final List<ViewGroup> getContainers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cafe896912025481f35ee9b7bcf15a68", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cafe896912025481f35ee9b7bcf15a68", new Class[0], List.class);
        }
        List<ViewGroup> linkedList = new LinkedList<>();
        linkedList.add(this.headerContainer);
        linkedList.add(this.middleContainer);
        linkedList.add(this.bottomContainer);
        return linkedList;
    }

    /**
     * Matches the group by reference: header gets one header block, middle gets five in order
     * (passenger, spacer, contact, spacer, address), bottom gets one price block, and any other
     * group gets an empty list. Blocks built here receive orderInfo as it stands at that moment,
     * which is null if no Uri argument was given.
     */
    public final List<RipperBlock> createBlocks(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "8212fc757947288e61b25e24361fb256", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "8212fc757947288e61b25e24361fb256", new Class[]{ViewGroup.class}, List.class);
        }
        List<RipperBlock> linkedList = new LinkedList<>();
        if (viewGroup == this.headerContainer) {
            FlightTransitOtaHeaderBlock militaryHeader;
            // Each block factory here is guarded the same way: a PatchProxy redirect returns a
            // ready block, otherwise the block is built in place.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80c9c6212781cc012cc97b4c16efd722", 4611686018427387904L, new Class[0], FlightTransitOtaHeaderBlock.class)) {
                militaryHeader = (FlightTransitOtaHeaderBlock) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80c9c6212781cc012cc97b4c16efd722", new Class[0], FlightTransitOtaHeaderBlock.class);
            } else {
                // The header's inner block gets the child fragment manager, the order info and the
                // activity; the wrapper ties it to the shared model.
                MilitaryHeaderBlock militaryHeaderBlock = new MilitaryHeaderBlock(getContext(), getChildFragmentManager(), this.orderInfo, getActivity());
                militaryHeader = new FlightTransitOtaHeaderBlock(militaryHeaderBlock, getRipperModel());
            }
            linkedList.add(militaryHeader);
        } else if (viewGroup == this.middleContainer) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a959d4d863910295cc4fbb25fbbbe47", 4611686018427387904L, new Class[0], List.class)) {
                linkedList = (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a959d4d863910295cc4fbb25fbbbe47", new Class[0], List.class);
            } else {
                // The middle container's result is a new ArrayList that replaces the LinkedList
                // made above; callers see only a List either way.
                linkedList = new ArrayList<>();
                NewPassengerBlock newPassengerBlock;
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f0e2cbfc984df6aa379f23d64d55ae5", 4611686018427387904L, new Class[0], NewPassengerBlock.class)) {
                    newPassengerBlock = (NewPassengerBlock) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f0e2cbfc984df6aa379f23d64d55ae5", new Class[0], NewPassengerBlock.class);
                } else {
                    // Built only once; later calls skip construction and reuse the cached block
                    // together with its view model.
                    if (this.passengerBlock == null) {
                        NewPassengerBlock2 newPassengerBlock2 = new NewPassengerBlock2(getContext(), getChildFragmentManager(), new PassengerListBlock(), true);
                        SubmitOrderInfo submitOrderInfo = this.orderInfo;
                        if (PatchProxy.isSupport(new Object[]{submitOrderInfo}, newPassengerBlock2, NewPassengerBlock2.redirectTarget, false, "1b584b560c5be88ebafff39e9eced3a2", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{submitOrderInfo}, newPassengerBlock2, NewPassengerBlock2.redirectTarget, false, "1b584b560c5be88ebafff39e9eced3a2", new Class[]{SubmitOrderInfo.class}, Void.TYPE);
                        } else if (submitOrderInfo != null) {
                            // The passenger view model's submitOrderBlock field receives orderInfo
                            // only when orderInfo is non-null; with null it keeps its previous
                            // value.
                            newPassengerBlock2.view.getViewModel().submitOrderBlock = submitOrderInfo;
                        }
                        this.passengerBlock = new NewPassengerBlock(newPassengerBlock2, getRipperModel());
                    }
                    newPassengerBlock = this.passengerBlock;
                }
                linkedList.add(newPassengerBlock);
                // One spacer separates passenger from contact and another separates contact from
                // address; each call builds a new view because an Android view can have only one
                // parent.
                linkedList.add(createSpacerBlock());
                ContactBlockBase contactBlockBase;
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "609a6e1164738491467dc368dfcdbbc4", 4611686018427387904L, new Class[0], ContactBlockBase.class)) {
                    contactBlockBase = (ContactBlockBase) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "609a6e1164738491467dc368dfcdbbc4", new Class[0], ContactBlockBase.class);
                } else {
                    // The contact block is wrapped for the shared model and given a listener
                    // object constructed with this fragment.
                    contactBlockBase = new ContactBlockBase(new ContactBlock(getContext(), getChildFragmentManager(), true, new FlightMilitarySubmitOrderFragment$13(this)), getRipperModel());
                }
                linkedList.add(contactBlockBase);
                linkedList.add(createSpacerBlock());
                AddressBlock4 addressItem;
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd21f1c70940f2690037b2846882cfb0", 4611686018427387904L, new Class[0], AddressBlock4.class)) {
                    addressItem = (AddressBlock4) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd21f1c70940f2690037b2846882cfb0", new Class[0], AddressBlock4.class);
                } else {
                    // The address block receives orderInfo and a listener object constructed with
                    // this fragment.
                    addressItem = new AddressBlock4(new AddressBlock(getContext(), this.orderInfo, true, new FlightMilitarySubmitOrderFragment$14(this)), getRipperModel());
                }
                linkedList.add(addressItem);
            }
        } else if (viewGroup == this.bottomContainer) {
            PriceBlock priceBlock;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d355d61955d8ff043ca32a08da4ba628", 4611686018427387904L, new Class[0], PriceBlock.class)) {
                priceBlock = (PriceBlock) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d355d61955d8ff043ca32a08da4ba628", new Class[0], PriceBlock.class);
            } else {
                // The price block, alone in the bottom container, receives orderInfo and a
                // listener object constructed with this fragment.
                priceBlock = new PriceBlock(new PriceBlock2(getContext(), this.orderInfo, new FlightMilitarySubmitOrderFragment$15(this), true), getRipperModel());
            }
            linkedList.add(priceBlock);
        }
        return linkedList;
    }

    /**
     * Inflates the page layout from the activity without a parent.
     */
    public final View createContainerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1d2ee0271f31eb6cc441cb36b9afa63", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1d2ee0271f31eb6cc441cb36b9afa63", new Class[0], View.class);
        }
        View inflate = View.inflate(getActivity(), R.layout.trip_flight_fragment_submit_order_container, null);
        return inflate;
    }

    /**
     * VerifyManager's singleton is cleared here and again in onDestroy, at both ends of this
     * fragment's life. setHasOptionsMenu is what makes Android call onCreateOptionsMenu for this
     * fragment.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "94edb2d721a4f190d4d7126455d015bd", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "94edb2d721a4f190d4d7126455d015bd", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        VerifyManager.getInstance().clear();
        setHasOptionsMenu(true);
    }

    /**
     * Order matters: containers are bound first, then orderInfo is built, and only then is
     * getPresenter called, because the state object is created once from whatever orderInfo holds
     * at its first call. Without a Uri argument orderInfo and scrollView both stay null.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "f23b849258fac599144b2fb1db10a01d", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "f23b849258fac599144b2fb1db10a01d", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        this.headerContainer = (LinearLayout) view.findViewById(R.id.header_container);
        this.middleContainer = (LinearLayout) view.findViewById(R.id.middle_container);
        this.bottomContainer = (LinearLayout) view.findViewById(R.id.bottom_container);
        if (getArguments() != null) {
            // The Uri comes from the arg_uri argument; the login branch of onActivityResult reads
            // the same key again.
            Uri uri = (Uri) getArguments().getParcelable("arg_uri");
            if (uri != null) {
                initOrderFromUri(uri);
                setupScrollView();
            }
        }
        // Raises the flag that handleState's first check tests, so the first pass sets the window
        // background and fills the terms text.
        getPresenter().addFlags(65535);
        handleState();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "76abef048d0eddf012d90dc6bfc561a5", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "76abef048d0eddf012d90dc6bfc561a5", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // eventPresenter is created after the view exists and receives the same model as the
        // blocks and the state; retry later reaches this fragment through its host field.
        this.eventPresenter = new MilitarySubmitOrderBlock(getContext(), getRipperModel());
        this.eventPresenter.attachFragment(this);
        // refreshLastUpdateTime is called here and again after a successful login.
        getPresenter().refreshLastUpdateTime();
    }

    /**
     * Acts on the state's change flags and ends each pass with a view by setting changeFlags to 0,
     * so one change is handled once. The 65535 check stands alone; the rest form an else-if chain
     * tested in the order 2, 5, 3, 6, 7, so in one pass only the first flag hasFlag reports acts.
     */
    public final void handleState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "33ff50406142e0e0033187b1f1caf5ab", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33ff50406142e0e0033187b1f1caf5ab", new Class[0], Void.TYPE);
            return;
        } else if (getView() == null) {
            // With no view there is nothing to draw on, so the hosting activity is finished; this
            // early return also leaves changeFlags as it was.
            if (getActivity() != null) {
                getActivity().finish();
                return;
            }
            return;
        } else {
            if (getPresenter().hasFlag(65535)) {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93a10f09bb1b904e889e2ebb3bbc88c8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93a10f09bb1b904e889e2ebb3bbc88c8", new Class[0], Void.TYPE);
                } else {
                    Activity activity = getActivity();
                    // The window background changes only inside the matching activity type; other
                    // hosts keep theirs.
                    if (activity != null && (activity instanceof FlightMilitarySubmitOrderActivity)) {
                        activity.getWindow().setBackgroundDrawableResource(R.color.trip_flight_submit_actionBar_color);
                    }
                }
                MilitarySubmitOrderState presenter = getPresenter();
                List terms;
                if (PatchProxy.isSupport(new Object[0], presenter, MilitarySubmitOrderState.changeQuickRedirect, false, "ccf466a53350fa4a9946b554a2a240f0", 4611686018427387904L, new Class[0], List.class)) {
                    terms = (List) PatchProxy.accessDispatch(new Object[0], presenter, MilitarySubmitOrderState.changeQuickRedirect, false, "ccf466a53350fa4a9946b554a2a240f0", new Class[0], List.class);
                } else {
                    // Default terms list with a single entry; showTermsText turns each entry into
                    // one clickable span.
                    List defaultTerms = new ArrayList();
                    defaultTerms.add("购票须知");
                    terms = defaultTerms;
                }
                // The terms text is set again on each pass that has flag 65535, replacing the
                // previous spans.
                showTermsText(terms);
            }
            if (getPresenter().hasFlag(2)) {
                // Jumps to the bottom only if the state reports the agreement as checked;
                // otherwise flag 2 does nothing visible.
                if (getPresenter().agreementChecked) {
                    // Posted to the scroll view so the jump to the bottom runs after the pending
                    // layout pass.
                    this.scrollView.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca43c3af7a8928bf626855d3f2639df5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca43c3af7a8928bf626855d3f2639df5", new Class[0], Void.TYPE);
                            } else {
                                // FOCUS_DOWN makes fullScroll move to the bottom of the content.
                                FlightMilitarySubmitOrderFragment.getScrollView(FlightMilitarySubmitOrderFragment.this).fullScroll(View.FOCUS_DOWN);
                            }
                        }
                    });
                }
            } else if (getPresenter().hasFlag(5)) {
                // A null pendingError means the order check came back; a non-null one is handled
                // in the else branch further down.
                if (getPresenter().pendingError == null) {
                    final OrderCheckResult orderCheckResult = getPresenter().orderCheckResult;
                    if (PatchProxy.isSupport(new Object[]{orderCheckResult}, this, changeQuickRedirect, false, "16c32e841a9b0a34b6628365c205fb3c", 4611686018427387904L, new Class[]{OrderCheckResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{orderCheckResult}, this, changeQuickRedirect, false, "16c32e841a9b0a34b6628365c205fb3c", new Class[]{OrderCheckResult.class}, Void.TYPE);
                    } else if (TextUtils.isEmpty(orderCheckResult.getMsg())) {
                        // An empty message means the check passed: isSubmitting is set, the loader
                        // is closed, and payment starts at once if submitReady is also true. For
                        // example, if showSubmitLoading had cleared submitReady and onDataReady
                        // has not run yet, isReadyToSubmit is false and payment is left for
                        // onDataReady.
                        getPresenter().isSubmitting = true;
                        dismissLoading();
                        if (isReadyToSubmit()) {
                            showPayment(orderCheckResult);
                        }
                    } else {
                        // A non-empty message closes the loader and asks the user. In this branch
                        // only api codes "50001" and "10025" get a dialog; any other code with a
                        // message just closes the loader.
                        dismissLoading();
                        if ("50001".equals(orderCheckResult.getApiCode())) {
                            // Code 50001: "continue" pays with the result captured when this
                            // branch ran; the other button reopens the flight list.
                            DialogUtils.showTwoButtonDialog(getActivity(), "", orderCheckResult.getMsg(), 0, false, getString(R.string.trip_flight_dialog_continue_booking), getString(R.string.trip_flight_dialog_re_find), new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void run() {
                                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91241a3309ccc7e3380af97a583ed2e5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91241a3309ccc7e3380af97a583ed2e5", new Class[0], Void.TYPE);
                                        return;
                                    }
                                    FlightMilitarySubmitOrderFragment.startPayment(FlightMilitarySubmitOrderFragment.this, orderCheckResult);
                                }
                            }, new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void run() {
                                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0b067326c98bb4d2e14588b2bf4fa1d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0b067326c98bb4d2e14588b2bf4fa1d", new Class[0], Void.TYPE);
                                    } else {
                                        FlightMilitarySubmitOrderFragment.reopenFlightInfoList(FlightMilitarySubmitOrderFragment.this);
                                    }
                                }
                            });
                        } else if (TextUtils.equals("10025", orderCheckResult.getApiCode())) {
                            // Code 10025: "continue" pays with the state's orderCheckResult as
                            // read at click time, and the other button calls retry to request the
                            // order again.
                            DialogUtils.showTwoButtonDialog(getActivity(), "", orderCheckResult.getMsg(), 0, false, getString(R.string.trip_flight_dialog_continue_booking), getString(R.string.trip_flight_dialog_re_find), new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void run() {
                                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8a0528717f4f838d16dd0d4571e0ccc", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8a0528717f4f838d16dd0d4571e0ccc", new Class[0], Void.TYPE);
                                    } else {
                                        FlightMilitarySubmitOrderFragment.startPayment(FlightMilitarySubmitOrderFragment.this, FlightMilitarySubmitOrderFragment.this.getPresenter().orderCheckResult);
                                    }
                                }
                            }, new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void run() {
                                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17162003d4e809aebe76ff62b19df4a5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17162003d4e809aebe76ff62b19df4a5", new Class[0], Void.TYPE);
                                    } else {
                                        FlightMilitarySubmitOrderFragment.this.retry();
                                    }
                                }
                            });
                        }
                    }
                } else {
                    Throwable error = getPresenter().pendingError;
                    if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "b390e2396afdd5c2a269298c11800e29", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "b390e2396afdd5c2a269298c11800e29", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        dismissLoading();
                        // Server errors handled here arrive as a ConvertException two causes deep;
                        // its numeric code, turned into a string, picks the dialog. Errors without
                        // that shape show their message as a toast, or a fixed load-error toast
                        // when the message is empty.
                        if (error.getCause() != null && (error.getCause().getCause() instanceof ConvertException)) {
                            // Example: a ConvertException whose code is 90002 becomes the string
                            // "90002" and matches the first test below.
                            String errorCode = String.valueOf(((ConvertException) error.getCause().getCause()).code);
                            if (TextUtils.equals(errorCode, "90002")) {
                                // Code 90002 shows the invalid-order dialog, whose single button
                                // reopens the flight list.
                                DialogUtils.showOneButtonDialog(getActivity(), "", getResources().getString(R.string.trip_flight_dialog_subit_order_invalid), 0, getString(R.string.trip_flight_confirm), new DialogInterface.OnClickListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public final void onClick(DialogInterface dialogInterface, int i) {
                                        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "b698dafd0ee161a94f1f1a8ae88dbb1c", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "b698dafd0ee161a94f1f1a8ae88dbb1c", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                        } else {
                                            FlightMilitarySubmitOrderFragment.reopenFlightInfoList(FlightMilitarySubmitOrderFragment.this);
                                        }
                                    }
                                });
                            } else if (TextUtils.equals(errorCode, "50002") || TextUtils.equals(errorCode, "50003")) {
                                // Codes 50002 and 50003 show the error message with an empty first
                                // label and a null first action; the second button reopens the
                                // flight list.
                                DialogUtils.showTwoButtonDialog(getActivity(), "", ErrorMessageUtils.getErrorMessage(error), 0, false, "", getString(R.string.trip_flight_dialog_re_find), null, new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public final void run() {
                                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e71071baadabb6c9ae5df52d01136f7b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e71071baadabb6c9ae5df52d01136f7b", new Class[0], Void.TYPE);
                                        } else {
                                            FlightMilitarySubmitOrderFragment.reopenFlightInfoList(FlightMilitarySubmitOrderFragment.this);
                                        }
                                    }
                                });
                            } else if (TextUtils.equals(errorCode, "90016")) {
                                // Code 90016 shows the message in a dialog with one acknowledge
                                // button and no follow-up action.
                                DialogUtils.showMessageDialog(getActivity(), "", ErrorMessageUtils.getErrorMessage(error), 0, getResources().getString(R.string.trip_flight_dialog_bank_check_know));
                            } else {
                                // Any other ConvertException code shows its message as a toast
                                // only.
                                DialogUtils.showToast(getActivity(), ErrorMessageUtils.getErrorMessage(error));
                            }
                        } else if (!TextUtils.isEmpty(ErrorMessageUtils.getErrorMessage(error))) {
                            DialogUtils.showToast(getActivity(), ErrorMessageUtils.getErrorMessage(error));
                        } else {
                            // Falls back to a fixed load-error message resource when the error
                            // yields no text.
                            DialogUtils.showToastRes(getActivity(), Integer.valueOf(R.string.trip_flight_data_load_error));
                        }
                    }
                }
            } else if (getPresenter().hasFlag(3)) {
                // Scrolls by the offset the state stores, animated over 200 ms. Example: at
                // scrollY 300 with passengerScrollPosition 150 the view animates to 450; a
                // negative offset scrolls up.
                int scrollY = this.scrollView.getScrollY();
                ObjectAnimator.ofInt(this.scrollView, "scrollY", new int[]{scrollY + getPresenter().passengerScrollPosition}).setDuration(200).start();
            } else if (getPresenter().hasFlag(6)) {
                // With no error the insurance dialog opens with the loaded descriptions; with an
                // error only a non-empty message is shown, as a toast.
                if (getPresenter().ticketDescError == null) {
                    showInsuranceDescDialog(getPresenter());
                } else {
                    String errorMessage = ErrorMessageUtils.getErrorMessage(getPresenter().ticketDescError);
                    if (!TextUtils.isEmpty(errorMessage)) {
                        DialogUtils.showToast(getActivity(), errorMessage);
                    }
                }
            } else if (getPresenter().hasFlag(7)) {
                // Flag 7 shows the same invalid-order dialog as error code 90002, also returning
                // to the flight list.
                DialogUtils.showOneButtonDialog(getActivity(), "", getResources().getString(R.string.trip_flight_dialog_subit_order_invalid), 0, getString(R.string.trip_flight_confirm), new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "1e3077d75c0b4ecaa0ee54acbc8b57f9", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "1e3077d75c0b4ecaa0ee54acbc8b57f9", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        } else {
                            FlightMilitarySubmitOrderFragment.reopenFlightInfoList(FlightMilitarySubmitOrderFragment.this);
                        }
                    }
                });
            }
            ((RipperBlockState) getPresenter()).changeFlags = 0;
        }
    }

    /** Shows what the state's last change asks for (see handleState). */
    public final void refreshView() {
        handleState();
    }

    /**
     * Same as refreshView: both re-run handleState with whatever flags are set.
     */
    public final void refreshBlocks() {
        handleState();
    }

    /**
     * Lazily creates the state from orderInfo and binds it to the shared model. Because it is
     * never rebuilt, a first call before initOrderFromUri passes null to its constructor and that
     * instance is kept; newer order data reaches it only through fields such as orderData.
     */
    public final MilitarySubmitOrderState getPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "294e0cf1c92f821cabd005f21628838e", 4611686018427387904L, new Class[0], MilitarySubmitOrderState.class)) {
            return (MilitarySubmitOrderState) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "294e0cf1c92f821cabd005f21628838e", new Class[0], MilitarySubmitOrderState.class);
        }
        if (this.presenter == null) {
            this.presenter = new MilitarySubmitOrderState(this.orderInfo);
            // Binding to the model the blocks use lets the state and the blocks exchange data
            // through it.
            this.presenter.bindModel(getRipperModel());
        }
        return this.presenter;
    }

    /**
     * Each call makes a new spacer view wrapped in its own block, so the two spacers in the middle
     * container are separate views.
     */
    private SimpleViewBlock createSpacerBlock() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3906059ac0d4824fa19274cb1f89eca", 4611686018427387904L, new Class[0], SimpleViewBlock.class)) {
            return (SimpleViewBlock) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3906059ac0d4824fa19274cb1f89eca", new Class[0], SimpleViewBlock.class);
        }
        View view = new View(getContext());
        // Full width and a height of 10 dp, used between the middle blocks.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CompatDisplayUtils.dp2px(getContext(), 10.0f)));
        return new SimpleViewBlock(view);
    }

    /**
     * Builds a new SubmitOrderInfo each time it runs (from onViewCreated and after login), so
     * values set on the old instance are not carried over. It stores the device fingerprint, the
     * login token and login state, copies the query parameters, then writes the cities into the
     * toolbar.
     */
    private void initOrderFromUri(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "4e05a63b960b5c817646c8acf9640ffd", 4611686018427387904L, new Class[]{Uri.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "4e05a63b960b5c817646c8acf9640ffd", new Class[]{Uri.class}, Void.TYPE);
            return;
        }
        this.orderInfo = new SubmitOrderInfo();
        this.orderInfo.loadFingerprint(getContext());
        // The token is fetched twice; a null token leaves payUrl at the new instance's default.
        if (PassportHelper.getInstance(getContext()).getToken(getContext()) != null) {
            this.orderInfo.payUrl = PassportHelper.getInstance(getContext()).getToken(getContext());
        }
        // payType is 1 when logged in and 0 otherwise.
        this.orderInfo.payType = PassportHelper.getInstance(getContext()).isLogin(getContext()) ? 1 : 0;
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "16c36962a4c9bcc3fb6db28ba929d63d", 4611686018427387904L, new Class[]{Uri.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "16c36962a4c9bcc3fb6db28ba929d63d", new Class[]{Uri.class}, Void.TYPE);
        } else {
            // A NumberFormatException from any step in this block is swallowed; fields assigned
            // before it keep their values and later ones stay at their defaults.
            try {
                // The order bean is parsed by Gson only when the parameter is non-empty; otherwise
                // militaryOrder keeps its default.
                String queryParameter = uri.getQueryParameter("KEY_MILITARY_FLIGHTINFO_FROM_OTA");
                if (!TextUtils.isEmpty(queryParameter)) {
                    this.orderInfo.militaryOrder = (MilitarySubmitOrderBean) new Gson().fromJson(queryParameter, new TypeToken<MilitarySubmitOrderBean>() {
                    }.getType());
                }
                // refundRule holds the arrive parameter, baggage the depart parameter and
                // ticketType the date; the title below, the login intent and openFlightInfoList
                // read them back under these names.
                this.orderInfo.refundRule = uri.getQueryParameter("arrive");
                this.orderInfo.baggage = uri.getQueryParameter("depart");
                // queryId comes from stored config, not from the Uri.
                this.orderInfo.queryId = FlightConfigStore.getQueryId(getContext());
                this.orderInfo.ticketType = uri.getQueryParameter("date");
                // showValues is set false here, which selects the one-way arrow below and the
                // one-way list in reopenFlightInfoList.
                this.orderInfo.showValues = false;
                this.orderInfo.departCode = uri.getQueryParameter("depart_code");
                this.orderInfo.arriveCode = uri.getQueryParameter("arrive_code");
                // Boolean.parseBoolean gives true only for "true" in any letter case, so a missing
                // key_is_well_choose parameter means false.
                this.orderInfo.setPayable(Boolean.valueOf(Boolean.parseBoolean(uri.getQueryParameter("key_is_well_choose"))));
            } catch (NumberFormatException e) {
            }
        }
        // The title shows the depart city on the left and the arrive city on the right, read back
        // from baggage and refundRule.
        String fromCityText = this.orderInfo.baggage;
        String toCityText = this.orderInfo.refundRule;
        if (PatchProxy.isSupport(new Object[]{fromCityText, toCityText}, this, changeQuickRedirect, false, "baad764d67ab9e7a757ec2f27d4ee549", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fromCityText, toCityText}, this, changeQuickRedirect, false, "baad764d67ab9e7a757ec2f27d4ee549", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // The cast needs the host to be a FlightMilitarySubmitOrderActivity; its toolbar custom
        // view holds the city texts and the arrow icon.
        FlightMilitarySubmitOrderActivity flightMilitarySubmitOrderActivity = (FlightMilitarySubmitOrderActivity) (Object) getActivity();
        View titleView = flightMilitarySubmitOrderActivity.getToolbarCustomView();
        TextView fromCityView = (TextView) titleView.findViewById(R.id.from_city);
        TextView toCityView = (TextView) titleView.findViewById(R.id.to_city);
        fromCityView.setTextColor(getResources().getColor(R.color.trip_flight_white));
        fromCityView.setText(fromCityText);
        toCityView.setTextColor(getResources().getColor(R.color.trip_flight_white));
        toCityView.setText(toCityText);
        ImageView imageView = (ImageView) titleView.findViewById(R.id.to_icon);
        // Two-way arrow when showValues is set, one-way arrow otherwise.
        if (this.orderInfo.showValues) {
            imageView.setImageResource(R.drawable.trip_flight_title_goback_arrow_drawable);
        } else {
            imageView.setImageResource(R.drawable.trip_flight_reuse_title_go_arrow_drawable);
        }
        flightMilitarySubmitOrderActivity.setBackIcon(R.drawable.trip_traffic_ic_back_arrow);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        if (PatchProxy.isSupport(new Object[]{menu, menuInflater}, this, changeQuickRedirect, false, "4e8a217bff3d8ea5feff56096fed0bc6", 4611686018427387904L, new Class[]{Menu.class, MenuInflater.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menu, menuInflater}, this, changeQuickRedirect, false, "4e8a217bff3d8ea5feff56096fed0bc6", new Class[]{Menu.class, MenuInflater.class}, Void.TYPE);
            return;
        }
        menuInflater.inflate(R.menu.trip_flight_menu_submit_order, menu);
        MenuItem findItem = menu.findItem(R.id.action_submit_order);
        // The share and faq actions are hidden. The login view is kept so its
        // visibility can follow the login state.
        findItem.getActionView().findViewById(R.id.share).setVisibility(View.GONE);
        findItem.getActionView().findViewById(R.id.faq).setVisibility(View.GONE);
        this.loginView = findItem.getActionView().findViewById(R.id.login);
        this.loginView.setOnClickListener(this);
        // Needed here because an earlier setupScrollView pass ran while loginView was still null
        // and so changed nothing.
        updateLoginVisibility();
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * The login button is hidden when the user is logged in or login is disabled, and shown
     * otherwise. It is called from both onCreateOptionsMenu and setupScrollView, so the result
     * follows the login state whichever runs last.
     */
    private void updateLoginVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0677e5d2c882ca0bad8b8bd6b71ba231", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0677e5d2c882ca0bad8b8bd6b71ba231", new Class[0], Void.TYPE);
        } else if (this.loginView != null) {
            if (PassportHelper.getInstance(getContext()).isLogin(getContext()) || !FlightCommonUtils.isLoginEnabled(getContext())) {
                this.loginView.setVisibility(View.GONE);
            } else {
                this.loginView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Wires the scroll view and tap targets; needs the fragment view and runs again after login.
     * setOnTouchListener and setOnClickListener replace earlier listeners on such a repeat call.
     */
    private void setupScrollView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a02a24add23a8474676d2c0a2c1da14b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a02a24add23a8474676d2c0a2c1da14b", new Class[0], Void.TYPE);
            return;
        }
        if (getView() != null) {
            this.scrollView = (ResponsiveScrollView) (Object) getView().findViewById(R.id.scroll);
            // When a scroll settles the keyboard is hidden through onScrollEnd.
            this.scrollView.setOnEndScrollListener(new ResponsiveScrollView.OnEndScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onEndScroll(ScrollView scrollView) {
                    if (PatchProxy.isSupport(new Object[]{scrollView}, this, changeQuickRedirect, false, "9bc16b3288de0374d80e9ed05a82756b", 4611686018427387904L, new Class[]{ScrollView.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{scrollView}, this, changeQuickRedirect, false, "9bc16b3288de0374d80e9ed05a82756b", new Class[]{ScrollView.class}, Void.TYPE);
                    } else {
                        FlightMilitarySubmitOrderFragment.onScrollEnd(FlightMilitarySubmitOrderFragment.this);
                    }
                }
            });
            // Any scroll movement clears the current focus, so an edit field does not keep focus
            // while it moves.
            this.scrollView.setOnScrollChangedListener(new ResponsiveScrollView.OnScrollChangedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onScrollPositionChanged(int i, int i2, int i3, int i4) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)}, this, changeQuickRedirect, false, "31a2eca9b43cff0360e76a1318920163", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)}, this, changeQuickRedirect, false, "31a2eca9b43cff0360e76a1318920163", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    View currentFocus = FlightMilitarySubmitOrderFragment.this.getActivity().getCurrentFocus();
                    if (currentFocus != null) {
                        currentFocus.clearFocus();
                    }
                }
            });
            // Touch down and release are reported to ActivityUtils; the listener never consumes
            // the event.
            this.scrollView.setOnTouchListener(new View.OnTouchListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final boolean onTouch(View view, MotionEvent motionEvent) {
                    if (PatchProxy.isSupport(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "8a448f6624d33817987a0c8915a3e984", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "8a448f6624d33817987a0c8915a3e984", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                    }
                    // Up, cancel and every other action count as a release. Returning false leaves
                    // the touch to the scroll view.
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            ActivityUtils.onTouchDown();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            break;
                        default:
                            ActivityUtils.onTouchRelease();
                            break;
                    }
                    return false;
                }
            });
            // Taps on root and scroll_layout hide the keyboard; a tap on term_layout toggles the
            // agreement checkbox (see onClick).
            getView().findViewById(R.id.root).setOnClickListener(this);
            getView().findViewById(R.id.scroll_layout).setOnClickListener(this);
            getView().findViewById(R.id.term_layout).setOnClickListener(this);
            this.termCheckBox = (CheckBox) getView().findViewById(R.id.term_checkbox);
            // The slogan area is hidden each time the scroll view is set up.
            getView().findViewById(R.id.slogan_layout).setVisibility(View.GONE);
        }
        // Runs even without a view, so the login button still follows the current login state.
        updateLoginVisibility();
    }

    /**
     * Hides the keyboard each time the screen comes back to the front.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca66df9cc7e6a7cd2774d0551f55ad1b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca66df9cc7e6a7cd2774d0551f55ad1b", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        hideKeyboard();
    }

    /**
     * Retries only when eventPresenter exists and the state already holds orderData. It raises
     * flag 65535 and runs handleState to redraw the terms and background, then asks eventPresenter
     * to request the same order data again; the state is reached through the presenter's host, the
     * fragment attached in onActivityCreated.
     */
    @Override
    public final void retry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a38f60da7371322d148ee90903719ea6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a38f60da7371322d148ee90903719ea6", new Class[0], Void.TYPE);
        } else if (this.eventPresenter != null) {
            if (PatchProxy.isSupport(new Object[0], this.eventPresenter, MilitarySubmitOrderBlock.changeQuickRedirect, false, "fd94bcfee5e6c4130c69f7655f0087a6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this.eventPresenter, MilitarySubmitOrderBlock.changeQuickRedirect, false, "fd94bcfee5e6c4130c69f7655f0087a6", new Class[0], Void.TYPE);
            } else if (((FlightMilitarySubmitOrderFragment) this.eventPresenter.host).getPresenter().orderData != null) {
                ((FlightMilitarySubmitOrderFragment) this.eventPresenter.host).getPresenter().addFlags(65535);
                ((FlightMilitarySubmitOrderFragment) this.eventPresenter.host).handleState();
                // The request reuses the orderData stored by the login branch of onActivityResult,
                // or whatever other code stored there.
                this.eventPresenter.requestData(((FlightMilitarySubmitOrderFragment) this.eventPresenter.host).getPresenter().orderData);
            }
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "268062f85a22299757e3ce5c41dfbff9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "268062f85a22299757e3ce5c41dfbff9", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
    }

    /**
     * After super, the keyboard is hidden, VerifyManager is cleared, and ShareManager releases
     * what it holds for this activity.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "325de48c4ac33bbcce9db638ca36182e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "325de48c4ac33bbcce9db638ca36182e", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        hideKeyboard();
        VerifyManager.getInstance().clear();
        ShareManager.getInstance().release(getActivity());
    }

    /**
     * Dispatches taps by view id and ignores them when there is no view: root and scroll_layout
     * hide the keyboard, login opens the login screen, and term_layout toggles the agreement
     * checkbox.
     */
    @Override
    public void onClick(View view) {
        boolean checked = false;
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2bd565bf6295ba02e9dee631ba3ebfd2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2bd565bf6295ba02e9dee631ba3ebfd2", new Class[]{View.class}, Void.TYPE);
        } else if (getView() != null) {
            if (view.getId() == R.id.root || view.getId() == R.id.scroll_layout) {
                hideKeyboard();
            } else if (view.getId() == R.id.login) {
                // Login opens only when the state exists and the user is logged out. The header
                // view model must be in the shared model; the cities passed are baggage (depart)
                // and refundRule (arrive). Request 144 leads back to the login branch of
                // onActivityResult; any exception here is printed and nothing opens.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac05b653e6d4cf426581cbb84e087ea8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac05b653e6d4cf426581cbb84e087ea8", new Class[0], Void.TYPE);
                } else if (this.presenter != null && !PassportHelper.getInstance(getContext()).isLogin(getContext())) {
                    try {
                        MilitarySubmitHeaderViewModel militarySubmitHeaderViewModel = getRipperModel().getData("HEADER_VIEW_MODEL", MilitarySubmitHeaderViewModel.class);
                        if (militarySubmitHeaderViewModel != null) {
                            startActivityForResult(FlightDynamicLoginActivity.createIntent(militarySubmitHeaderViewModel, militarySubmitHeaderViewModel.getHeaderViewModel(), this.orderInfo.baggage, this.orderInfo.refundRule), 144);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (view.getId() == R.id.term_layout) {
                // checked starts false, so the new value is the negation of the old: unchecked
                // becomes checked and checked becomes unchecked.
                if (!this.termCheckBox.isChecked()) {
                    checked = true;
                }
                this.termCheckBox.setChecked(checked);
                // isInitialized mirrors the checkbox after every tap on term_layout.
                getPresenter().isInitialized = this.termCheckBox.isChecked();
            }
        }
    }

    /**
     * Routes results by request code: 361 address edit, 23, 24, 27 and 29 to SubmitOrderNavigator,
     * 144 login, 222 calendar date, 1 and 2 card picture, and 12 contact pick. Apart from the
     * login branch, each path forwards data to eventPresenter, the shared model or the navigator.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "1940074ff224dab342ad478594fa0761", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "1940074ff224dab342ad478594fa0761", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        if (i == 361) {
            // Only a successful edit with an intent is forwarded; a cancel or a missing intent
            // does nothing.
            if (i2 == Activity.RESULT_OK && intent != null) {
                AddressBean addressBean = (AddressBean) intent.getSerializableExtra("extra_address_data");
                if (this.eventPresenter != null) {
                    if (PatchProxy.isSupport(new Object[]{addressBean, new Byte((byte) 0)}, this.eventPresenter, MilitarySubmitOrderBlock.changeQuickRedirect, false, "71e71cbbbea273f2232816658ffe5cc9", 4611686018427387904L, new Class[]{AddressBean.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{addressBean, new Byte((byte) 0)}, this.eventPresenter, MilitarySubmitOrderBlock.changeQuickRedirect, false, "71e71cbbbea273f2232816658ffe5cc9", new Class[]{AddressBean.class, Boolean.TYPE}, Void.TYPE);
                    } else {
                        // The address bean, null if the extra is absent, is sent to the blocks as
                        // ADDRESS_CHANGED_EVENT.
                        this.eventPresenter.sendEvent("ADDRESS_CHANGED_EVENT", addressBean);
                    }
                }
            }
        } else if (i == 23 || i == 24 || i == 27 || i == 29) {
            // The navigator gets the result only when the check result carries pay parameters; it
            // is built with the same encoded order id showPayment uses.
            if (getPresenter().orderCheckResult != null) {
                if (!(getPresenter().orderCheckResult.getPay() == null || getPresenter().orderCheckResult.getPay().getPayParameter() == null)) {
                    new SubmitOrderNavigator(getActivity(), getPresenter().orderCheckResult.getPay().getPayParameter().getEncodeOrderId(), true).onActivityResult(i, i2, intent);
                    return;
                }
                return;
            }
            return;
        } else if (i != 12 || i2 != Activity.RESULT_OK) {
            // This block takes every result except request 12 with RESULT_OK, which goes to the
            // contact branch at the end.
            if (i == 144 && i2 == Activity.RESULT_OK) {
                // After login, LOGIN_SUCCESS goes into the shared model and the page is rebuilt:
                // the cached ticket description is dropped, a new orderInfo is built from the same
                // Uri, the scroll view is wired again and the order data is requested anew.
                getRipperModel().putData("LOGIN_SUCCESS", Boolean.valueOf(true));
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aeef9a3bc12e28e226d7043807b489cd", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aeef9a3bc12e28e226d7043807b489cd", new Class[0], Void.TYPE);
                } else {
                    getPresenter().refreshLastUpdateTime();
                    getPresenter().ticketDesc = null;
                    Uri uri = (Uri) getArguments().getParcelable("arg_uri");
                    if (uri != null) {
                        initOrderFromUri(uri);
                        // The new orderInfo is published under PAGE_DATA and stored as orderData
                        // so that this request and later retries use it; the state object itself
                        // was constructed from the earlier instance.
                        getRipperModel().putData("PAGE_DATA", this.orderInfo);
                        getPresenter().orderData = this.orderInfo;
                        setupScrollView();
                        if (this.eventPresenter != null) {
                            this.eventPresenter.requestData(getPresenter().orderData);
                        }
                    }
                }
            } else if (i == 222 && i2 == Activity.RESULT_OK && intent != null) {
                // -1 is the default when the extra is missing, so only a real selected time in
                // milliseconds is put into the model.
                long selectedDateMillis = intent.getLongExtra("extra_select_date_millis", -1);
                if (selectedDateMillis != -1) {
                    getRipperModel().putData("ON_CALENDAR_SELECT_RESULT", Long.valueOf(selectedDateMillis));
                }
            } else if ((i == 1 || i == 2) && i2 == Activity.RESULT_OK && this.eventPresenter != null) {
                if (PatchProxy.isSupport(new Object[]{intent, Integer.valueOf(i)}, this.eventPresenter, MilitarySubmitOrderBlock.changeQuickRedirect, false, "09913f3550caa2fdc40fd16e844853c4", 4611686018427387904L, new Class[]{Intent.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{intent, Integer.valueOf(i)}, this.eventPresenter, MilitarySubmitOrderBlock.changeQuickRedirect, false, "09913f3550caa2fdc40fd16e844853c4", new Class[]{Intent.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // The card picture object held by eventPresenter is updated in place with the
                // chosen image Uri when the intent has one, and the selection event is sent either
                // way.
                MilitaryCardPictureInfo cardPictureInfo = this.eventPresenter.cardPictureInfo;
                if (intent != null && intent.getData() instanceof Uri) {
                    cardPictureInfo.setLocalImgPath(intent.getData());
                }
                this.eventPresenter.sendEvent("MILITARY_CARD_PICTURE_SELECT_OK", cardPictureInfo);
            }
        } else if (this.eventPresenter != null) {
            if (PatchProxy.isSupport(new Object[]{intent, Integer.valueOf(i)}, this.eventPresenter, MilitarySubmitOrderBlock.changeQuickRedirect, false, "4e6f2b93d9074417a4cb6f0c342e09b3", 4611686018427387904L, new Class[]{Intent.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{intent, Integer.valueOf(i)}, this.eventPresenter, MilitarySubmitOrderBlock.changeQuickRedirect, false, "4e6f2b93d9074417a4cb6f0c342e09b3", new Class[]{Intent.class, Integer.TYPE}, Void.TYPE);
            } else if (intent != null) {
                // Reached only for request 12 with RESULT_OK; the contact is parsed from the
                // returned data Uri and sent as COMMON_CONTACT_SELECTED_OK. A null intent sends
                // nothing.
                Uri data = intent.getData();
                ContactInfo contactInfo = ErrorMessageUtils.parseContactInfo(this.eventPresenter.context, data);
                if (i == 12) {
                    this.eventPresenter.sendEvent("COMMON_CONTACT_SELECTED_OK", contactInfo);
                }
            }
        }
    }

    /**
     * Builds one sentence: the agree prefix, each term in turn, then the provision suffix,
     * recording the start and end of each term. Every term gets the same click action, and an
     * empty list hides term_layout instead.
     */
    private void showTermsText(List<String> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "87cc318afe46ab2da4aaf58374210ff3", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "87cc318afe46ab2da4aaf58374210ff3", new Class[]{List.class}, Void.TYPE);
        } else if (getView() != null) {
            if (CollectionUtils2.isEmpty(list)) {
                getView().findViewById(R.id.term_layout).setVisibility(View.GONE);
            } else {
                getView().findViewById(R.id.term_layout).setVisibility(View.VISIBLE);
                List<Pair<Integer, Integer>> ranges = new ArrayList<>();
                List<ErrorMessageUtils.SpanClickListener> clickListeners = new ArrayList<>();
                StringBuilder builder = new StringBuilder(getResources().getString(R.string.trip_flight_term_agree));
                for (int i = 0; i < list.size(); i++) {
                    String term = list.get(i);
                    int start = builder.length();
                    builder.append(term);
                    // The pair holds the term's start and the builder length right after it.
                    // Example: with a 4-character prefix and a 4-character first term, the range
                    // is (4, 8); a second 3-character term gets (8, 11).
                    ranges.add(new Pair<>(Integer.valueOf(start), Integer.valueOf(builder.length())));
                    // Clicking any term asks eventPresenter to load the bottom ticket descriptions
                    // if the state has none and eventPresenter exists; otherwise the insurance
                    // dialog opens now with whatever list the state holds.
                    clickListeners.add(new ErrorMessageUtils.SpanClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c01774dd2f9edc6d7e2954a1bfc3145f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c01774dd2f9edc6d7e2954a1bfc3145f", new Class[]{View.class}, Void.TYPE);
                            } else if (CollectionUtils2.isEmpty(FlightMilitarySubmitOrderFragment.this.getPresenter().getInsuranceDescList()) && FlightMilitarySubmitOrderFragment.getEventPresenter(FlightMilitarySubmitOrderFragment.this) != null) {
                                MilitarySubmitOrderBlock militarySubmitOrderBlock = FlightMilitarySubmitOrderFragment.getEventPresenter(FlightMilitarySubmitOrderFragment.this);
                                SubmitOrderInfo submitOrderInfo = FlightMilitarySubmitOrderFragment.getOrderInfo(FlightMilitarySubmitOrderFragment.this);
                                militarySubmitOrderBlock.requestBottomTicketDesc(submitOrderInfo);
                            } else {
                                FlightMilitarySubmitOrderFragment.showInsuranceDesc(FlightMilitarySubmitOrderFragment.this, FlightMilitarySubmitOrderFragment.this.getPresenter());
                            }
                        }
                    });
                }
                // The suffix is appended after the last range was recorded, so it is not
                // clickable. The TextView needs LinkMovementMethod for its clickable spans to
                // respond to taps.
                StringBuilder text = builder.append(getResources().getString(R.string.trip_flight_term_provision));
                ((TextView) getView().findViewById(R.id.bottom_content_tip)).setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) getView().findViewById(R.id.bottom_content_tip)).setText(ErrorMessageUtils.buildClickableText(ranges, text.toString(), "#FF9A14", false, clickListeners));
            }
        }
    }

    /**
     * Does nothing for a null state or when a dialog with the same tag is already present, so
     * repeated taps do not stack dialogs. The dialog gets the state's description list, with zeros
     * and an empty list for the other arguments.
     */
    private void showInsuranceDescDialog(MilitarySubmitOrderState militarySubmitOrderState) {
        if (PatchProxy.isSupport(new Object[]{militarySubmitOrderState}, this, changeQuickRedirect, false, "3b25e8fc5978ccd3fbb68dde057015fc", 4611686018427387904L, new Class[]{MilitarySubmitOrderState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{militarySubmitOrderState}, this, changeQuickRedirect, false, "3b25e8fc5978ccd3fbb68dde057015fc", new Class[]{MilitarySubmitOrderState.class}, Void.TYPE);
        } else if (militarySubmitOrderState != null && getChildFragmentManager() != null && ((InsuranceDescDialogFragment) getChildFragmentManager().findFragmentByTag("insurance desc bottom")) == null) {
            InsuranceDescDialogFragment.newInstance(militarySubmitOrderState.getInsuranceDescList(), 0, new ArrayList(), 0).show(getChildFragmentManager(), "insurance desc bottom");
        }
    }

    /**
     * Closes the dialog with state loss allowed, so it also works after the fragment's state is
     * saved; loadingDialogShowing is reset only when the dialog was visible.
     */
    public final void dismissLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f0faa42783ae9244cc1b86e25b696ab", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f0faa42783ae9244cc1b86e25b696ab", new Class[0], Void.TYPE);
        } else if (this.loadingDialog != null && this.loadingDialog.isVisible()) {
            this.loadingDialog.dismissAllowingStateLoss();
            this.loadingDialogShowing = false;
        }
    }

    /**
     * Shows the dialog that lets the user check the order while it is sent. Once its rows have
     * played, the order goes on to payment as soon as its answer is in (onDataReady).
     */
    public final void showSubmitLoading(FlightSubmitLoadingDataWrapper data) {
        // A second call while the flag is set is ignored, keeping one dialog at a time.
        if (this.loadingDialogShowing) {
            return;
        }
        this.loadingDialogShowing = true;
        // Clearing submitReady holds payment until onDataReady, even if the order check has
        // already set isSubmitting.
        this.submitReady = false;
        this.loadingDialog = FlightSubmitLoadingDialogFragment.newInstance(data.oldCheckData);
        // The listener is assigned before show, so it is in place before the dialog starts.
        this.loadingDialog.listener = new FlightMilitarySubmitOrderFragment$3(this);
        // Shown only while the fragment has a context and is added; otherwise the flags above stay
        // set and no dialog appears.
        if (getContext() != null && isAdded()) {
            this.loadingDialog.show(getChildFragmentManager(), "");
        }
    }

    /**
     * True only when both flags are set. Example: check passed (isSubmitting true) while the
     * dialog is still running (submitReady false) gives false; after onDataReady both are true and
     * payment starts.
     */
    private boolean isReadyToSubmit() {
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb1c7c7b1be505424a3b77125cf1ad8f", 4611686018427387904L, new Class[0], Boolean.TYPE) ? getPresenter().isSubmitting && this.submitReady : ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb1c7c7b1be505424a3b77125cf1ad8f", new Class[0], Boolean.TYPE)).booleanValue();
    }

    /**
     * Skipped when there is no activity or it is finishing. The focused view, if any, loses focus
     * and the keyboard is hidden for its window.
     */
    private void hideKeyboard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ffb1e887f08c499c39719c763b66d47", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ffb1e887f08c499c39719c763b66d47", new Class[0], Void.TYPE);
        } else if (getActivity() != null && !getActivity().isFinishing()) {
            FragmentActivity activity = getActivity();
            // The join point carries this fragment, the activity as target and "input_method" as
            // argument, which the advice reads through getTarget and getArgs; that name is not
            // rerouted, so the activity's own service is used.
            JoinPoint joinPoint = Factory.makeJP(systemServiceJoinPoint, this, activity, "input_method");
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemServiceAdvice(this, activity, "input_method", joinPoint, SystemServiceAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
            View currentFocus = getActivity().getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    /**
     * The plain lookup the advice falls back to: the activity's own getSystemService.
     */
    private static final Object getSystemServiceOriginal(FlightMilitarySubmitOrderFragment flightMilitarySubmitOrderFragment, FragmentActivity fragmentActivity, String str, JoinPoint joinPoint) {
        return fragmentActivity.getSystemService(str);
    }

    /**
     * Does nothing without an activity or a result; otherwise SubmitOrderNavigator receives the
     * encoded order id and the pay data to go on with payment.
     */
    private void showPayment(OrderCheckResult orderCheckResult) {
        if (PatchProxy.isSupport(new Object[]{orderCheckResult}, this, changeQuickRedirect, false, "10ba109f39df61a7c70656f4888bbf8d", 4611686018427387904L, new Class[]{OrderCheckResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderCheckResult}, this, changeQuickRedirect, false, "10ba109f39df61a7c70656f4888bbf8d", new Class[]{OrderCheckResult.class}, Void.TYPE);
        } else if (getActivity() != null && orderCheckResult != null) {
            // The encoded order id comes from the result's pay parameters, the same id
            // onActivityResult later gives the navigator for requests 23, 24, 27 and 29.
            new SubmitOrderNavigator(getActivity(), orderCheckResult.getPay().getPayParameter().getEncodeOrderId(), true).handlePayParameter(orderCheckResult.getPay());
        }
    }

    /**
     * Reopens the flight list for the same route. Dates become epoch seconds as strings: a parsed
     * date whose getTime() is 1500000000000 gives "1500000000". Any exception in here is swallowed
     * and no list opens.
     */
    private void openFlightInfoList(boolean withBackDate) {
        if (PatchProxy.isSupport(new Object[]{new Byte(withBackDate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "00367b25bfef5e51b37197c83d87ff52", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(withBackDate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "00367b25bfef5e51b37197c83d87ff52", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        try {
            // goDate is the ticketType date in whole seconds; integer division drops the
            // milliseconds.
            String goDate = new StringBuilder(String.valueOf(TimeUtils.parseDate(this.orderInfo.ticketType).getTime() / 1000)).toString();
            // The back date comes from idNo, or "0" when idNo is empty.
            String backDate = new StringBuilder(String.valueOf(TextUtils.isEmpty(this.orderInfo.idNo) ? 0 : TimeUtils.parseDate(this.orderInfo.idNo).getTime() / 1000)).toString();
            // The route is rebuilt from the codes and the city texts stored by initOrderFromUri:
            // departCode with baggage, arriveCode with refundRule.
            FlightCityQueryInfo flightCityQueryInfo = new FlightCityQueryInfo(this.orderInfo.departCode, this.orderInfo.baggage, this.orderInfo.arriveCode, this.orderInfo.refundRule);
            Intent createIntentWithFilter;
            // One date gives a one-way list. Two dates give the dated list with
            // FLAG_ACTIVITY_CLEAR_TOP, so an existing list activity is brought to the
            // front and the ones above it are closed.
            if (!withBackDate) {
                createIntentWithFilter = FlightInfoListActivity.createIntentWithFilter(getContext(), flightCityQueryInfo, goDate, "1", this.orderInfo.filter);
            } else {
                createIntentWithFilter = FlightInfoListActivity.createIntentWithDatesAndFilter(getContext(), flightCityQueryInfo, goDate, backDate, "1", this.orderInfo.filter);
                createIntentWithFilter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            // Started from this fragment; on the two-date path the CLEAR_TOP flag set above
            // applies.
            startActivity(createIntentWithFilter);
        } catch (Exception e) {
        }
    }

    /**
     * Error view with a transparent background; a tap anywhere on it calls retry.
     */
    public final View createErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "660481bbfd8140430cbd8e9106b93f8d", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "660481bbfd8140430cbd8e9106b93f8d", new Class[0], View.class);
        }
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.trip_flight_info_error_2, null);
        inflate.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        inflate.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "eb2a72c6d7d429abd0b7d7f4c9a48b14", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "eb2a72c6d7d429abd0b7d7f4c9a48b14", new Class[]{View.class}, Void.TYPE);
                } else {
                    FlightMilitarySubmitOrderFragment.this.retry();
                }
            }
        });
        return inflate;
    }

    /**
     * Empty view built the same way as the error view; a tap on it also calls retry.
     */
    public final View createEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46b442a09ec0518593282cd49d86f9d6", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46b442a09ec0518593282cd49d86f9d6", new Class[0], View.class);
        }
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.trip_flight_empty_view_2, null);
        inflate.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        inflate.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "55653c76f3e178a806ddb4c20c97c65d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "55653c76f3e178a806ddb4c20c97c65d", new Class[]{View.class}, Void.TYPE);
                } else {
                    FlightMilitarySubmitOrderFragment.this.retry();
                }
            }
        });
        return inflate;
    }
}
