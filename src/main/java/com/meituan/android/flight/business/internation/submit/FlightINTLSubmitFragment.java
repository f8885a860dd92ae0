/*
 * Runs the international flight order-submission page. It reads order parameters from the
 * "key_uri" argument into a FlightSubmitParams, fills the activity's header bar, and lays the page
 * out as header, middle and bottom containers of blocks that share one WhiteBoard. A lazily
 * created SubmitState holds the data and flags that this fragment and its SubmitEventHandler
 * share, such as paused, reloadPending, stage and termAgreed. Lifecycle order matters:
 * onViewCreated finds the containers and builds the params, and onActivityCreated later creates
 * the handler, so paths that need the handler check it for null. Child-screen results reach
 * onActivityResult, which turns them into handler events by request code, and login, retry and
 * reload lead to eventHandler.refresh.
 */
package com.meituan.android.flight.business.internation.submit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.meituan.android.flight.business.internation.submit.address.AddressContract;
import com.meituan.android.flight.business.internation.submit.address.INTLAddressView;
import com.meituan.android.flight.business.internation.submit.contact.INTLContactView;
import com.meituan.android.flight.business.internation.submit.header.INTLHeaderView;
import com.meituan.android.flight.business.internation.submit.hotelvoucher.HotelVoucherBlock;
import com.meituan.android.flight.business.internation.submit.hotelvoucher.HotelVoucherView;
import com.meituan.android.flight.business.internation.submit.insurance.INTLInsuranceView;
import com.meituan.android.flight.business.internation.submit.passenger.INTLPassengerView;
import com.meituan.android.flight.business.internation.submit.price.INTLPriceView;
import com.meituan.android.flight.business.submitorder.FlightAddressEditActivity;
import com.meituan.android.flight.business.submitorder.FlightSubmitParams;
import com.meituan.android.flight.business.submitorder.SubmitOrderNavigator;
import com.meituan.android.flight.business.submitorder.address.AddressBaseBlock;
import com.meituan.android.flight.business.submitorder.contact.ContactBlockBase;
import com.meituan.android.flight.business.submitorder.dialog.FlightSubmitLoadingDialogFragment;
import com.meituan.android.flight.business.submitorder.event.ActiveCardEvent;
import com.meituan.android.flight.business.submitorder.header.FlightTransitOtaHeaderBlock;
import com.meituan.android.flight.business.submitorder.insurance.InsuranceBlock;
import com.meituan.android.flight.business.submitorder.passenger.FlightPassengerChooseFragmentDialog;
import com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerBlock;
import com.meituan.android.flight.business.submitorder.passenger.PassengerIntentParser;
import com.meituan.android.flight.business.submitorder.price.PriceBlock;
import com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen;
import com.meituan.android.flight.common.utils.FlightUtils;
import com.meituan.android.flight.common.utils.verify.VerifyManager;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.flight.model.bean.active.PandoraActiveResult;
import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.flight.model.bean.international.INTLOrderCheckResult;
import com.meituan.android.flight.reuse.business.voucher.voucherblock.VoucherBlock;
import com.meituan.android.flight.reuse.business.voucher.voucherblock.VoucherBlockImpl;
import com.meituan.android.flight.views.ResponsiveScrollView;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.WhiteBoard;
import com.meituan.android.trafficayers.base.fragment.TrafficAbsoluteDialogFragment;
import com.meituan.android.trafficayers.base.fragment.TrafficBaseCustomDialogFragment;
import com.meituan.android.trafficayers.base.ripper.block.ViewBlock;
import com.meituan.android.trafficayers.base.ripper.fragment.TrafficContainerDetailFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.TipViewUtils;
import com.meituan.hotel.android.compat.address.AddressManager;
import com.meituan.hotel.android.compat.address.AddressResultListener;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.meituan.hotel.android.compat.util.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;
import java.util.List;

/**
 * The fragment is its own click listener for the term views, its own address callback for
 * INTLAddressView and its own listener for dialog show, dismiss and card-dialog button events.
 */
public class FlightINTLSubmitFragment extends TrafficContainerDetailFragment
        implements View.OnClickListener, AddressContract.AddressCallback, TrafficAbsoluteDialogFragment.DialogStateListener, TrafficBaseCustomDialogFragment.OnButtonClickListener {
    /**
     * Every method starts with the same guard: when PatchProxy.isSupport reports a replacement for
     * that method, the call goes through PatchProxy.accessDispatch and the body that follows is
     * skipped. Methods that return a value return the dispatched result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by dismissLoadingDialog and isLoadingDialogShowing, and both treat null as "not
     * showing".
     */
    FlightSubmitLoadingDialogFragment loadingDialog;
    private LinearLayout headerContainer;
    private LinearLayout middleContainer;
    private LinearLayout bottomContainer;
    /**
     * Null until buildSubmitParams runs. Each reload replaces it with a new object instead of
     * editing it in place.
     */
    private FlightSubmitParams submitParams;
    private CheckBox termCheckBox;
    /**
     * Access it through getSubmitState, which creates it on first use, so reading this field
     * directly can give null.
     */
    private SubmitState submitState;
    /**
     * Null until onActivityCreated. retry, reloadOrderData, onResume and most branches of
     * onActivityResult do nothing handler-related while it is null.
     */
    private SubmitEventHandler eventHandler;

    public FlightINTLSubmitFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "278ac0ab37914c0e07959e1d595f878e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "278ac0ab37914c0e07959e1d595f878e", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static entry used by the header's login button. After a successful login it reloads the
     * order, so the rebuilt params pick up the new token and login status.
     */
    public static void loginThenRefresh(final FlightINTLSubmitFragment fragment) {
        if (PatchProxy.isSupport(new Object[0], fragment, changeQuickRedirect, false, "735f5f803f750e770e5c10dc962acadd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], fragment, changeQuickRedirect, false, "735f5f803f750e770e5c10dc962acadd", new Class[0], Void.TYPE);
        } else {
            PassportHelper.getInstance(fragment.getActivity()).login(fragment.getActivity(), new PassportHelper.LoginCallback() {
                public final void onLoginSuccess() {
                    FlightINTLSubmitFragment.triggerReloadOrder(fragment);
                }
            });
        }
    }

    /**
     * Static bridge that lets the anonymous login callback reach the private reloadOrderData.
     */
    public static void triggerReloadOrder(FlightINTLSubmitFragment fragment) {
        fragment.reloadOrderData();
    }

    /**
     * Static bridge that lets the scroll listener reach the private hideKeyboard.
     */
    public static void hideKeyboardOf(FlightINTLSubmitFragment fragment) {
        fragment.hideKeyboard();
    }

    /**
     * Returns the field as it is, so callers get null before onActivityCreated has run.
     */
    public static SubmitEventHandler getEventHandlerOf(FlightINTLSubmitFragment fragment) {
        return fragment.eventHandler;
    }

    /**
     * Inflates the loading layout with no parent and gives it a transparent background, so the
     * page behind it stays visible while data loads.
     */
    public final View createProgressView(Context context) {
        LinearLayout progressView;
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "31fe92b2067269e1e8ca56fae0cc8650", 4611686018427387904L, new Class[]{Context.class}, LinearLayout.class)) {
            progressView = (LinearLayout) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "31fe92b2067269e1e8ca56fae0cc8650", new Class[]{Context.class}, LinearLayout.class);
        } else {
            progressView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.trip_flight_progress_layout_2, null);
            progressView.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        }
        return progressView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c9da3c3b5adb802b7f465f28c9d17197", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c9da3c3b5adb802b7f465f28c9d17197", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // VerifyManager is a shared instance. Resetting it on create and on destroy keeps one
        // page's verification state from reaching another.
        VerifyManager.getInstance().clear();
    }

    @Override
    public final View createContainerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2981923848963f29962a43c855cc7c8b", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2981923848963f29962a43c855cc7c8b", new Class[0], View.class);
        }
        // Inflates the container layout that holds the header_container, middle_container and
        // bottom_container views looked up in onViewCreated.
        return View.inflate(getActivity(), R.layout.trip_flight_fragment_intl_submit_order_container, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "b780678819dba4b3d33af7956ec26d63", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "b780678819dba4b3d33af7956ec26d63", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // getBlockContainers returns these three fields, so until this point it would return a
        // list of nulls.
        this.headerContainer = (LinearLayout) view.findViewById(R.id.header_container);
        this.middleContainer = (LinearLayout) view.findViewById(R.id.middle_container);
        this.bottomContainer = (LinearLayout) view.findViewById(R.id.bottom_container);
        // With no arguments or no "key_uri", submitParams stays null and the header is not filled.
        // createBlocks still passes that null submitParams to INTLHeaderView and INTLAddressView.
        if (getArguments() != null) {
            Uri uri = getArguments().getParcelable("key_uri");
            if (uri != null) {
                buildSubmitParams(uri);
                updateHeader();
            }
        }
    }

    /**
     * Builds a fresh FlightSubmitParams from the uri's query string and the current login state,
     * then shares it with SubmitState. Uri.getQueryParameter returns null for any key that is
     * missing, so absent fields stay null rather than failing.
     */
    private void buildSubmitParams(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "e09ae8d2f9fde1c6d86927fc622095d9", 4611686018427387904L, new Class[]{Uri.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "e09ae8d2f9fde1c6d86927fc622095d9", new Class[]{Uri.class}, Void.TYPE);
            return;
        }
        this.submitParams = new FlightSubmitParams();
        this.submitParams.fingerprint(getContext());
        // The token is assigned only when it is non-null, so a logged-out user leaves the params'
        // default token in place.
        if (PassportHelper.getInstance(getContext()).getToken(getContext()) != null) {
            this.submitParams.token = PassportHelper.getInstance(getContext()).getToken(getContext());
        }
        boolean isLogin = PassportHelper.getInstance(getContext()).isLogin(getContext());
        // The login state is stored as an int: 1 when logged in, 0 otherwise.
        int k = isLogin ?  1 : 0;
        this.submitParams.loginStatus = k;

        this.submitParams.depart = uri.getQueryParameter("departName");
        this.submitParams.arrive = uri.getQueryParameter("arriveName");
        this.submitParams.departCode = uri.getQueryParameter("departCode");
        this.submitParams.arriveCode = uri.getQueryParameter("arriveCode");
        this.submitParams.date = uri.getQueryParameter("forwardDate");
        this.submitParams.backwardDate = uri.getQueryParameter("backwardDate");
        this.submitParams.priceId = uri.getQueryParameter("priceId");
        this.submitParams.siteNumber = uri.getQueryParameter("site_num");
        this.submitParams.type = uri.getQueryParameter("type");
        // Only the type strings "1" and "3" count as a round trip. For example type "2", or a
        // missing type (null), gives isGoBack false and the one-way arrow in updateHeader.
        this.submitParams.isGoBack = "1".equals(this.submitParams.type) || "3".equals(this.submitParams.type);
        this.submitParams.campaignType = uri.getQueryParameter("campaignType");
        this.submitParams.combineType = uri.getQueryParameter("combineType");
        this.submitParams.owGoSiteNo = uri.getQueryParameter("owGoSiteNo");
        this.submitParams.owBkSiteNo = uri.getQueryParameter("owBkSiteNo");
        if (getActivity() != null && getActivity().getIntent() != null) {
            // The return-flight details come from the host activity's intent extras, not from the
            // uri. They stay null when there is no activity or intent.
            this.submitParams.goBackFlightInfo = (GoBackFlightInfo) getActivity().getIntent().getSerializableExtra("goBackFlightInfo");
        }
        // Points SubmitState at the same object, so later edits to submitParams are seen through
        // either reference.
        getSubmitState().submitParams = this.submitParams;
    }

    /**
     * Fills the activity's header bar from submitParams and wires the page's scroll and term
     * views. It dereferences submitParams at once, so it needs buildSubmitParams to have run
     * first. reloadOrderData calls it again, which sets the same listeners a second time.
     */
    private void updateHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f057353a04589519fa1c17c16a7aa56", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f057353a04589519fa1c17c16a7aa56", new Class[0], Void.TYPE);
        } else {
            String depart = this.submitParams.depart;
            String arrive = this.submitParams.arrive;
            if (PatchProxy.isSupport(new Object[]{depart, arrive}, this, changeQuickRedirect, false, "04df8873af7f27ad05188870b399848c", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{depart, arrive}, this, changeQuickRedirect, false, "04df8873af7f27ad05188870b399848c", new Class[]{String.class, String.class}, Void.TYPE);
            } else {
                // Precondition: the host must be a FlightINTLSubmitActivity, or this cast throws
                // ClassCastException.
                FlightINTLSubmitActivity activity = (FlightINTLSubmitActivity) (Object) getActivity();
                View view = activity.getHeaderView();
                TextView fromCityTextView = (TextView) view.findViewById(R.id.from_city);
                TextView toCityTextView = (TextView) view.findViewById(R.id.to_city);
                fromCityTextView.setTextColor(getResources().getColor(R.color.trip_flight_white));
                fromCityTextView.setText(depart);
                toCityTextView.setTextColor(getResources().getColor(R.color.trip_flight_white));
                toCityTextView.setText(arrive);
                ImageView fromToView = (ImageView) view.findViewById(R.id.to_icon);
                // The round-trip arrow is used for isGoBack and the single-direction arrow for
                // everything else.
                if (this.submitParams.isGoBack) {
                    fromToView.setImageResource(R.drawable.trip_flight_ic_return_arrow_white);
                } else {
                    fromToView.setImageResource(R.drawable.trip_flight_ic_actionbar_arrow_white);
                }
                activity.setBackIcon(R.drawable.trip_traffic_ic_back_arrow);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "19d98a436ebc15cb5827a110fa6088ce", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "19d98a436ebc15cb5827a110fa6088ce", new Class[]{View.class}, Void.TYPE);
                } else {
                    LinearLayout menuView = (LinearLayout) view.findViewById(R.id.submit_order_menu);
                    TextView loginView = (TextView) view.findViewById(R.id.login);
                    // Both menu and login views must exist in the header. A logged-in user sees
                    // neither; a logged-out user gets a login button that calls loginThenRefresh.
                    if (menuView != null && loginView != null) {
                        if (PassportHelper.getInstance(getContext()).isLogin(getContext())) {
                            menuView.setVisibility(View.GONE);
                            loginView.setVisibility(View.GONE);
                        } else {
                            menuView.setVisibility(View.VISIBLE);
                            loginView.setVisibility(View.VISIBLE);
                            loginView.setOnClickListener(new View.OnClickListener() {
                                public final void onClick(View v) {
                                    FlightINTLSubmitFragment.loginThenRefresh(FlightINTLSubmitFragment.this);
                                }
                            });
                        }
                    }
                }
            }
            if (getView() != null) {
                ResponsiveScrollView scrollView = (ResponsiveScrollView) getView().findViewById(R.id.scroll);
                // Ending a scroll hides the soft keyboard, so it does not stay open over fields
                // that have scrolled away.
                scrollView.setOnEndScrollListener(new ResponsiveScrollView.OnEndScrollListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // com.meituan.android.flight.views.ResponsiveScrollView.OnEndScrollListener
                    public final void onEndScroll(ScrollView scrollView) {
                        if (PatchProxy.isSupport(new Object[]{scrollView}, this, changeQuickRedirect, false, "40995e107b35ac0fde4c29a68e7f87e0", 4611686018427387904L, new Class[]{ScrollView.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{scrollView}, this, changeQuickRedirect, false, "40995e107b35ac0fde4c29a68e7f87e0", new Class[]{ScrollView.class}, Void.TYPE);
                        } else {
                            FlightINTLSubmitFragment.hideKeyboardOf(FlightINTLSubmitFragment.this);
                        }
                    }
                });
                // The root and scroll_layout clicks go to onClick, which has no branch for their
                // ids. Those taps are consumed and nothing happens.
                getView().findViewById(R.id.root).setOnClickListener(this);
                getView().findViewById(R.id.scroll_layout).setOnClickListener(this);
                getView().findViewById(R.id.term_link_aai).setOnClickListener(this);
                getView().findViewById(R.id.term_buy_desc).setOnClickListener(this);
                ((TextView) getView().findViewById(R.id.term_link_aai)).setText(getResources().getString(R.string.trip_flight_aai_insurance));
                // The buy-terms text starts hidden. updateViews shows it only when the server
                // sends at least one terms-of-service link.
                getView().findViewById(R.id.term_buy_desc).setVisibility(View.GONE);
                getView().findViewById(R.id.term_layout).setOnClickListener(this);
                // onClick, hideKeyboard and updateViews all use this checkbox, so it must be found
                // before any of them run.
                this.termCheckBox = (CheckBox) getView().findViewById(R.id.term_checkbox);
            }
        }
    }

    /**
     * The checkbox's window token names the page window, so any view in it could be used. The call
     * does nothing until updateHeader has set termCheckBox.
     */
    private void hideKeyboard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7175850fcf2c83a05f150fe1ce83437e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7175850fcf2c83a05f150fe1ce83437e", new Class[0], Void.TYPE);
        } else if (getContext() != null) {
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService("input_method");
            if (imm != null && this.termCheckBox != null) {
                imm.hideSoftInputFromWindow(this.termCheckBox.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd2cd2bbe2deb7ae2ed9f800455daecb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd2cd2bbe2deb7ae2ed9f800455daecb", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Clearing paused and then checking reloadPending replays a load error that arrived while
        // the page was hidden. The message comes from the stored base data. onDialogDismiss runs
        // the same steps.
        hideKeyboard();
        getSubmitState().paused = false;
        if (getSubmitState().reloadPending && this.eventHandler != null && getSubmitState().getBaseNetData() != null) {
            this.eventHandler.showError(getSubmitState().getBaseNetData().getApiCode(), getSubmitState().getBaseNetData().getMsg());
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5ea30e9e1bb373ea9cbb105386167c7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5ea30e9e1bb373ea9cbb105386167c7", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        // Lets the handler tell that the page is in the background, and so hold back visible
        // updates.
        getSubmitState().paused = true;
    }

    @Override
    public final WhiteBoard getWhiteboard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "753d8e6db47b75aff520d7316ca18669", 4611686018427387904L, new Class[0], WhiteBoard.class)) {
            return (WhiteBoard) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "753d8e6db47b75aff520d7316ca18669", new Class[0], WhiteBoard.class);
        }
        if (this.whiteBoard == null) {
            this.whiteBoard = new WhiteBoard();
            this.whiteBoard.setCapacity(200);
        }
        return this.whiteBoard;
    }

    @Override
    public final List<ViewGroup> getBlockContainers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80dec8cc0483db77b258bd9f3cb5c524", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80dec8cc0483db77b258bd9f3cb5c524", new Class[0], List.class);
        }
        // The list order is header, middle, bottom. createBlocks is keyed to these same three
        // objects.
        List<ViewGroup> containerList = new LinkedList<>();
        containerList.add(this.headerContainer);
        containerList.add(this.middleContainer);
        containerList.add(this.bottomContainer);
        return containerList;
    }

    @Override
    public final List<Block> createBlocks(ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "bf02112af0e4532310d0bae63e855bdf", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "bf02112af0e4532310d0bae63e855bdf", new Class[]{ViewGroup.class}, List.class);
        }
        List<Block> blocks = new LinkedList<>();
        if (container == this.headerContainer) {
            blocks.add(new FlightTransitOtaHeaderBlock(new INTLHeaderView(getContext(), getChildFragmentManager(), this.submitParams), getWhiteboard()));
        } else if (container == this.middleContainer) {
            // In the middle container the blocks show in list order: passenger, spacer, contact,
            // spacer, hotel voucher, divider, insurance, divider, address, voucher.
            blocks.add(new NewPassengerBlock(new INTLPassengerView(getContext(), getChildFragmentManager()), getWhiteboard()));
            blocks.add(createSpacerBlock());
            blocks.add(new ContactBlockBase(new INTLContactView(getContext()), getWhiteboard()));
            blocks.add(createSpacerBlock());
            blocks.add(new HotelVoucherBlock(new HotelVoucherView(getContext(), getChildFragmentManager()), getWhiteboard()));
            // This divider and the insurance divider have ids so that updateViews'
            // pending-visibility branch can hide or show them on their own.
            blocks.add(new ViewBlock(createDivider(R.id.hotel_voucher_divider)));
            blocks.add(new InsuranceBlock(new INTLInsuranceView(getContext(), getChildFragmentManager()), getWhiteboard()));
            blocks.add(new ViewBlock(createDivider(R.id.insurance_divider)));
            // Passing this as the callback routes address edits to onAddressSelected.
            blocks.add(new AddressBaseBlock(new INTLAddressView(getContext(), this.submitParams, this), getWhiteboard()));
            blocks.add(createVoucherBlock());
        } else if (container == this.bottomContainer) {
            // The price view gets the fragment as well, and the price block alone fills the bottom
            // container.
            blocks.add(new PriceBlock(new INTLPriceView(getContext(), this), getWhiteboard()));
        }
        return blocks;
    }

    private View createDivider(int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, "49c99ea555a3e41bf1959b9caced7795", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, "49c99ea555a3e41bf1959b9caced7795", new Class[]{Integer.TYPE}, View.class);
        }
        // Builds a full-width view 10dp tall. DensityUtils turns the 10dp into pixels for the
        // device's screen density.
        View divider = new View(getContext());
        divider.setId(id);
        // The id lets the pending-visibility branch of updateViews find this divider in
        // middleContainer. Spacers get no id and cannot be toggled that way.
        divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext(), 10.0f)));
        return divider;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "85882965c5eaed13daccecd9c877df63", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "85882965c5eaed13daccecd9c877df63", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // SubmitState gets the board before the handler exists, so state reads made while the
        // handler is being built already see the shared board.
        getSubmitState().setWhiteBoard(getWhiteboard());
        this.eventHandler = new SubmitEventHandler(getContext(), getWhiteboard());
        this.eventHandler.attach(this);
        // Stage 0 and page state 0 mark the first load. updateViews later moves stage to 1 or 3
        // when data arrives.
        getSubmitState().stage = 0;
        setPageState(0);
    }

    /**
     * Tapping "activate" in the voucher list opens TravelcardActivity for request code 1333.
     * onActivityResult turns that result into selected active cards.
     */
    private Block createVoucherBlock() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ca239f079c6a273f1dfb946ec99b573", 4611686018427387904L, new Class[0], VoucherBlock.class)) {
            return (VoucherBlock) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ca239f079c6a273f1dfb946ec99b573", new Class[0], VoucherBlock.class);
        }
        return new VoucherBlock(new VoucherBlockImpl(getContext(), true, new VoucherBlockImpl.VoucherItemClickListener() {
            @Override
            public final void onActiveClicked() {
                TravelcardActivity.startForResult(FlightINTLSubmitFragment.this.getActivity(), 1333);
            }
        }), getWhiteboard());
    }

    private Block createSpacerBlock() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5af6f56dfebd5f515626180dac56c63e", 4611686018427387904L, new Class[0], Block.class)) {
            return (Block) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5af6f56dfebd5f515626180dac56c63e", new Class[0], Block.class);
        }
        // Same 10dp size as createDivider, but with no id, so updateViews cannot hide it.
        View spaceView = new View(getContext());
        spaceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext(), 10.0f)));
        return new ViewBlock(spaceView);
    }

    @Override // com.meituan.android.trafficayers.base.ripper.fragment.TrafficContainerDetailFragment
    public final void retry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68788d9364d1a18bc1d5902d1bd54f14", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68788d9364d1a18bc1d5902d1bd54f14", new Class[0], Void.TYPE);
            return;
        }
        super.retry();
        if (this.eventHandler != null) {
            getSubmitState().stage = 0;
            setPageState(0);
            getSubmitState().reloadPending = false;
            this.eventHandler.refresh();
        }
    }

    /**
     * Applies the state flags set by the handler to the views. Only one branch runs per call:
     * 65535 is tested first, then 2, then 101. The flags are cleared at the end. When the view or
     * base data is missing, the method returns early and leaves the flags set for a later call.
     */
    public final void updateViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee5d94075a2568a86e51c9aa4dc926f2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee5d94075a2568a86e51c9aa4dc926f2", new Class[0], Void.TYPE);
            return;
        }
        if (getView() != null && getSubmitState().getBaseNetData() != null) {
            if (getSubmitState().needUpdateView(65535)) {
                // Stage 1 shows the loaded content and sets up the slogan, terms and window
                // background. Stage 3 shows the other page state and closes the loading dialog.
                // Other stages only clear the flags.
                if (getSubmitState().stage == 1) {
                    setPageState(1);
                    boolean isPerPerson = getSubmitState().isPerPerson();
                    if (PatchProxy.isSupport(new Object[]{new Byte(isPerPerson ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "59809078cdce5cdd40c0174891b23aab", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte(isPerPerson ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "59809078cdce5cdd40c0174891b23aab", new Class[]{Boolean.TYPE}, Void.TYPE);
                    } else if (getView() != null) {
                        // The slogan image is shown only when getUnderUrl is non-empty.
                        // TextUtils.isEmpty treats null as empty.
                        if (!TextUtils.isEmpty(getSubmitState().getBaseNetData().getUnderUrl())) {
                            getView().findViewById(R.id.slogan_layout).setVisibility(View.VISIBLE);
                            TipViewUtils.loadImage(getContext(), getSubmitState().getBaseNetData().getUnderUrl(), null, (ImageView) getView().findViewById(R.id.submit_slogan_image));
                        } else {
                            getView().findViewById(R.id.slogan_layout).setVisibility(View.GONE);
                        }
                        boolean noTerms;
                        if (CollectionUtils.isEmpty(getSubmitState().getBaseNetData().getTermsOfServices())) {
                            noTerms = true;
                            getView().findViewById(R.id.term_buy_desc).setVisibility(View.GONE);
                        } else {
                            // Only the first terms-of-service link is used. onClick opens this
                            // same entry's url.
                            Desc.Link link = getSubmitState().getBaseNetData().getTermsOfServices().get(0);
                            String termStr = link.getText();
                            if (isPerPerson) {
                                // In per-person mode the text is joined onto the insurance link
                                // with a slash. For example, "Terms" becomes "/Terms".
                                termStr = "/" + termStr;
                            }
                            getView().findViewById(R.id.term_buy_desc).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.term_buy_desc)).setText(termStr);
                            noTerms = false;
                        }
                        View termLayout = getView().findViewById(R.id.term_layout);
                        // There are three outcomes. Per-person mode shows the insurance link and
                        // the term row and copies the checkbox into termAgreed. With no terms,
                        // agreement is implied and the row is hidden. With terms but not
                        // per-person, the insurance link is hidden and termAgreed is not changed.
                        if (isPerPerson) {
                            getView().findViewById(R.id.term_link_aai).setVisibility(View.VISIBLE);
                            this.getSubmitState().termAgreed = this.termCheckBox.isChecked();
                            termLayout.setVisibility(View.VISIBLE);
                        } else if (noTerms) {
                            getSubmitState().termAgreed = true;
                            termLayout.setVisibility(View.GONE);
                        } else {
                            getView().findViewById(R.id.term_link_aai).setVisibility(View.GONE);
                        }
                    }
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17d0b5b0b5b74846114197b380d170da", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17d0b5b0b5b74846114197b380d170da", new Class[0], Void.TYPE);
                    } else {
                        Activity activity = getActivity();
                        if (activity != null && (activity instanceof FlightINTLSubmitActivity)) {
                            // Applied only when the host really is a FlightINTLSubmitActivity. The
                            // instanceof test makes a null activity fail as well.
                            activity.getWindow().setBackgroundDrawableResource(R.color.trip_flight_submit_actionBar_color);
                        }
                    }
                } else if (getSubmitState().stage == 3) {
                    setPageState(3);
                    dismissLoadingDialog();
                }
            } else if (getSubmitState().needUpdateView(2)) {
                // Posting defers the scroll until after the pending layout pass, so
                // fullScroll(FOCUS_DOWN) reaches the new bottom.
                if (getSubmitState().scrollToBottom) {
                    final ScrollView scrollView = (ScrollView) getView().findViewById(R.id.scroll);
                    scrollView.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01bec48abf25fc93ead82e6b1d56da11", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01bec48abf25fc93ead82e6b1d56da11", new Class[0], Void.TYPE);
                            } else {
                                scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        }
                    });
                }
            } else if (getSubmitState().needUpdateView(101)) {
                // show or hide a single view inside the middle container
                View v = this.middleContainer.findViewById(getSubmitState().pendingVisibility.viewId);
                if (v != null) {
                    v.setVisibility(getSubmitState().pendingVisibility.visible ? View.VISIBLE : View.GONE);
                }
            }
            // Clearing after any branch means each flag is acted on once per updateViews call.
            getSubmitState().clearViewUpdateFlag();
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d6a0f09e5c57702241c69ce0546d36f2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d6a0f09e5c57702241c69ce0546d36f2", new Class[]{View.class}, Void.TYPE);
        } else if (v.getId() == R.id.term_link_aai) {
            // Writing the key to the whiteboard is the signal to whichever block watches
            // "SHOW_AAI_DESC". The empty value is only a trigger.
            getWhiteboard().putValue("SHOW_AAI_DESC", "");
        } else if (v.getId() == R.id.term_layout) {
            // The whole row works as the checkbox's tap area. termAgreed is read back from the
            // checkbox so the two cannot disagree.
            this.termCheckBox.setChecked(!this.termCheckBox.isChecked());
            getSubmitState().termAgreed = this.termCheckBox.isChecked();
        } else if (v.getId() == R.id.term_buy_desc) {
            // Any exception from reading the first link, building the intent or starting the
            // activity is caught and ignored. A missing link or an app that cannot open the url
            // leaves the page as it is.
            try {
                startActivity(FlightUtils.buildViewIntent((getSubmitState().getBaseNetData().getTermsOfServices().get(0)).getUrl()));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "14bb25dde94d0abbc413fa360c68f978", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "14bb25dde94d0abbc413fa360c68f978", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
            if (requestCode == 361) {
                // Handled only for RESULT_OK with data. The address event goes out before the
                // express-price event, which is sent with 0.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    AddressBean address = (AddressBean) intent.getSerializableExtra("extra_address_data");
                    if (this.eventHandler != null) {
                        SubmitEventHandler handler = this.eventHandler;
                        if (PatchProxy.isSupport(new Object[]{address, new Byte((byte) 0)}, handler, SubmitEventHandler.changeQuickRedirect, false, "9b44edf9a29539aa92a60c0ea264ac25", 4611686018427387904L, new Class[]{AddressBean.class, Boolean.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{address, new Byte((byte) 0)}, handler, SubmitEventHandler.changeQuickRedirect, false, "9b44edf9a29539aa92a60c0ea264ac25", new Class[]{AddressBean.class, Boolean.TYPE}, Void.TYPE);
                        } else {
                            handler.dispatchEvent("ADDRESS_CHANGED_EVENT", address);
                            handler.dispatchEvent("EXPRESS_PRICE_CHANGED_EVENT", 0);
                        }
                    }
                }
            } else if (requestCode == 333) {
                // Passenger edits are merged by PassengerIntentParser with the handler's current
                // passengers and the server's latest passengers, and the merged list is dispatched
                // as one event.
                if (resultCode == Activity.RESULT_OK && this.eventHandler != null) {
                    SubmitEventHandler handler = this.eventHandler;
                    if (PatchProxy.isSupport(new Object[]{intent}, handler, SubmitEventHandler.changeQuickRedirect, false, "eee38e39b0f171d6944cf6f596d9fb74", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{intent}, handler, SubmitEventHandler.changeQuickRedirect, false, "eee38e39b0f171d6944cf6f596d9fb74", new Class[]{Intent.class}, Void.TYPE);
                    } else if (intent != null) {
                        // When there is no base data yet, the latest passenger list is passed as
                        // null.
                        List passengers = handler.host.getSubmitState().getBaseNetData() == null ? null : handler.host.getSubmitState().getBaseNetData().getLastestPassengers();
                        handler.dispatchEvent("PASSENGER_OPERATION_SUCCESS_EVENT", PassengerIntentParser.parse(intent, handler.getPassengers(), passengers));
                    }
                }
            } else if (requestCode != 221 || resultCode != Activity.RESULT_OK) {
                // Turns a picked system contact into a COMMON_CONTACT_SELECTED_OK event. A null
                // intent is ignored.
                if (requestCode == 98 && resultCode == Activity.RESULT_OK) {
                    if (this.eventHandler != null) {
                        SubmitEventHandler handler = this.eventHandler;
                        if (PatchProxy.isSupport(new Object[]{intent}, handler, SubmitEventHandler.changeQuickRedirect, false, "0e4e5460f5cdd299d82ad08b97f68d0f", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{intent}, handler, SubmitEventHandler.changeQuickRedirect, false, "0e4e5460f5cdd299d82ad08b97f68d0f", new Class[]{Intent.class}, Void.TYPE);
                        } else if (intent != null) {
                            Uri contactData = intent.getData();
                            handler.dispatchEvent("COMMON_CONTACT_SELECTED_OK", FlightUtils.parseContact(handler.context, contactData));
                        }
                    }
                } else if (requestCode == 1333) {
                    if (resultCode == Activity.RESULT_OK && intent != null) {
                        // The result arrives as a JSON array under "key_result". The TypeToken
                        // keeps the element type, so Gson builds ActiveCardEvent objects instead
                        // of generic maps.
                        List<ActiveCardEvent> list = (List) new Gson().fromJson(intent.getStringExtra("key_result"), new TypeToken<List<ActiveCardEvent>>() {
                        }.getType());
                        // The earlier coupon request stored on the whiteboard is needed to map the
                        // events to selected items. Without it the result is dropped.
                        PandoraActiveResult selectActivesRequest = getWhiteboard().getValue("COUPON_CARDS_REQ", PandoraActiveResult.class);
                        if (this.eventHandler != null && selectActivesRequest != null) {
                            SubmitEventHandler handler = this.eventHandler;
                            List<ActiveBeen.ActiveItem> selectedActives = selectActivesRequest.getSelectedActives(list);
                            if (PatchProxy.isSupport(new Object[]{selectedActives}, handler, SubmitEventHandler.changeQuickRedirect, false, "4e969cbd50e51095403dc9b8b5791d2c", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{selectedActives}, handler, SubmitEventHandler.changeQuickRedirect, false, "4e969cbd50e51095403dc9b8b5791d2c", new Class[]{List.class}, Void.TYPE);
                            } else {
                                handler.onActiveCardsSelected(selectedActives);
                            }
                        }
                    }
                } else if (requestCode == 23 || requestCode == 24 || requestCode == 25) {
                    // Results for codes 23, 24 and 25 go to a new SubmitOrderNavigator built for
                    // the checked order. They are ignored when no order check result is stored.
                    if (getSubmitState().orderCheckResult != null) {
                        SubmitOrderNavigator orderPayHandler = new SubmitOrderNavigator(getActivity(), getSubmitState().orderCheckResult.getFlightOrderId(), true);
                        orderPayHandler.openDetailOnSuccess = true;
                        orderPayHandler.onActivityResult(requestCode, resultCode, intent);
                    }
                } else if (requestCode == 144 && resultCode == Activity.RESULT_OK) {
                    // LOGIN_SUCCESS is put on the whiteboard before the reload, so blocks can see
                    // the login before refresh brings new data.
                    getWhiteboard().putValue("LOGIN_SUCCESS", true);
                    reloadOrderData();
                }
            } else {
                // Reached only for request 221 with RESULT_OK. The result is forwarded only
                // when a("choosePassenger") yields a FlightPassengerChooseFragmentDialog;
                // otherwise it is dropped.
                Fragment mChooser = getChildFragmentManager().findFragmentByTag("choosePassenger");
                if (mChooser instanceof FlightPassengerChooseFragmentDialog) {
                    mChooser.onActivityResult(requestCode, resultCode, intent);
                }
            }
        }
    }

    /**
     * Rebuilds the params from the same "key_uri", publishes them, redraws the header and
     * refreshes. getArguments() is used without a null check, so this needs the fragment to have
     * arguments.
     */
    private void reloadOrderData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2a3ffdae8315ad872e2344fba443414", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2a3ffdae8315ad872e2344fba443414", new Class[0], Void.TYPE);
            return;
        }
        Uri uri = (Uri) getArguments().getParcelable("key_uri");
        if (uri != null) {
            buildSubmitParams(uri);
            // Blocks read INTL_PAGE_DATA to get the new params, and writing null to
            // PASSENGER_CHANGED_EVENT clears any earlier passenger change.
            getWhiteboard().putValue("INTL_PAGE_DATA", this.submitParams);
            getWhiteboard().putValue("PASSENGER_CHANGED_EVENT", (Object) null);
            getSubmitState().submitParams = this.submitParams;
            updateHeader();
            if (this.eventHandler != null) {
                // Page state goes back to 0 only when a refresh actually starts. Without the
                // handler, the params and header are updated but nothing loads.
                this.eventHandler.refresh();
                setPageState(0);
            }
        }
    }

    @Override
    public final View createErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "776a9f9fdfcc811569138419f1d5e4c8", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "776a9f9fdfcc811569138419f1d5e4c8", new Class[0], View.class);
        }
        // A tap anywhere on the error view retries the load.
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.trip_flight_info_error_2, null);
        mView.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        mView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "03af370f98790f464d585b6aeb1eff5d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "03af370f98790f464d585b6aeb1eff5d", new Class[]{View.class}, Void.TYPE);
                } else {
                    FlightINTLSubmitFragment.this.retry();
                }
            }
        });
        return mView;
    }

    @Override
    public final View createEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0d1f2b923ab8cfe1507f486e5f3bc87", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0d1f2b923ab8cfe1507f486e5f3bc87", new Class[0], View.class);
        }
        // Works like the error view: transparent background, and a tap anywhere calls retry.
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.trip_flight_empty_view_2, null);
        mView.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        mView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "675191e5c4a6f79afc7763f0d6ad252c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "675191e5c4a6f79afc7763f0d6ad252c", new Class[]{View.class}, Void.TYPE);
                } else {
                    FlightINTLSubmitFragment.this.retry();
                }
            }
        });
        return mView;
    }

    /**
     * Creates SubmitState on first use. Lifecycle callbacks, updateViews and the handler can reach
     * it in any order, and all of them get the same instance.
     */
    public final SubmitState getSubmitState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd5f9c013dd22dd3e7c6460468c4a353", 4611686018427387904L, new Class[0], SubmitState.class)) {
            return (SubmitState) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd5f9c013dd22dd3e7c6460468c4a353", new Class[0], SubmitState.class);
        }
        if (this.submitState == null) {
            this.submitState = new SubmitState();
        }
        return this.submitState;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ceac603315f6bf5948989dc7ac64aed", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ceac603315f6bf5948989dc7ac64aed", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        VerifyManager.getInstance().clear();
    }

    @Override // com.meituan.android.flight.business.internation.submit.address.AddressContract.AddressCallback
    public final void onAddressSelected(AddressBean addressBean, AddressResultListener cb) {
        if (PatchProxy.isSupport(new Object[]{addressBean, cb}, this, changeQuickRedirect, false, "0c81d8993d9b7577c77703355025e79d", 4611686018427387904L, new Class[]{AddressBean.class, AddressResultListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addressBean, cb}, this, changeQuickRedirect, false, "0c81d8993d9b7577c77703355025e79d", new Class[]{AddressBean.class, AddressResultListener.class}, Void.TYPE);
        } else if (FlightUtils.canUseAddressManager(getContext())) {
            AddressManager.getInstance().editAddress(getContext(), getChildFragmentManager(), addressBean, cb);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a78cfaa9b01018ae100b2c7aa8ccc59", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a78cfaa9b01018ae100b2c7aa8ccc59", new Class[0], Void.TYPE);
        } else {
            Intent intent = FlightAddressEditActivity.newIntent();
            if (intent != null) {
                startActivityForResult(intent, 361);
            }
        }
    }

    public final void dismissLoadingDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2225fd807105d4a3173265ef9d382e62", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2225fd807105d4a3173265ef9d382e62", new Class[0], Void.TYPE);
            return;
        }
        // dialogShowing is cleared only when a visible dialog was actually closed.
        // dismissAllowingStateLoss lets this run after onSaveInstanceState without throwing.
        if (this.loadingDialog != null && this.loadingDialog.isVisible()) {
            this.loadingDialog.dismissAllowingStateLoss();
            getSubmitState().dialogShowing = false;
        }
    }

    /**
     * Passes the checked order's payment data to a SubmitOrderNavigator set to open the order
     * detail on success. It does nothing without an activity or a result.
     */
    public final void handleOrderCheckResult(INTLOrderCheckResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "078b0cae5052e373e0727ef045eddfe7", 4611686018427387904L, new Class[]{INTLOrderCheckResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "078b0cae5052e373e0727ef045eddfe7", new Class[]{INTLOrderCheckResult.class}, Void.TYPE);
        } else if (getActivity() != null && result != null) {
            SubmitOrderNavigator payHandler = new SubmitOrderNavigator(getActivity(), result.getFlightOrderId(), true);
            payHandler.openDetailOnSuccess = true;
            payHandler.handlePayParameter(result.getPay());
        }
    }

    @Override
    public final void onDialogDismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4989c2c3e0ea7527a2c74f5a0c76c7dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4989c2c3e0ea7527a2c74f5a0c76c7dd", new Class[0], Void.TYPE);
            return;
        }
        hideKeyboard();
        getSubmitState().paused = false;
        if (getSubmitState().reloadPending && this.eventHandler != null && getSubmitState().getBaseNetData() != null) {
            this.eventHandler.showError(getSubmitState().getBaseNetData().getApiCode(), getSubmitState().getBaseNetData().getMsg());
        }
        VerifyManager.getInstance().setDialogShowing(false);
    }

    @Override
    public final void onDialogShow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "925916d5b838435162cca08e85684dac", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "925916d5b838435162cca08e85684dac", new Class[0], Void.TYPE);
        } else {
            getSubmitState().paused = true;
        }
    }

    /**
     * Same test as dismissLoadingDialog: true only when the dialog exists and is visible.
     */
    public final boolean isLoadingDialogShowing() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "edafc670727d4c658fa17ed4d3d98a76", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "edafc670727d4c658fa17ed4d3d98a76", new Class[0], Boolean.TYPE)).booleanValue() : this.loadingDialog != null && this.loadingDialog.isVisible();
    }

    @Override // com.meituan.android.trafficayers.base.fragment.TrafficBaseCustomDialogFragment.OnButtonClickListener
    public final void onCardDialogClick(View v, int whichButton, TrafficBaseCustomDialogFragment dialog) {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(whichButton), dialog}, this, changeQuickRedirect, false, "ad9d34c103a66ed075d1580776048dfd", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, TrafficBaseCustomDialogFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, new Integer(whichButton), dialog}, this, changeQuickRedirect, false, "ad9d34c103a66ed075d1580776048dfd", new Class[]{View.class, Integer.TYPE, TrafficBaseCustomDialogFragment.class}, Void.TYPE);
            return;
        }
        // Acts only on button 0 of the dialog tagged "card_num_check". cardChecked is set before
        // onCardConfirmed is called.
        if ("card_num_check".equals(dialog.getTag()) && whichButton == 0) {
            getSubmitState().cardChecked = true;
            this.eventHandler.onCardConfirmed();
        }
    }
}
