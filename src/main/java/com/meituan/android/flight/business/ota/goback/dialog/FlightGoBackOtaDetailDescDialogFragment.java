/*
 * Shows a bottom-anchored dialog with the details of one OTA offer and reports the user's choice
 * or a load failure to a parent fragment. newInstance packs a DetailParams and layout options into
 * the arguments, onCreate reads the params back, onViewCreated finds the two containers, and
 * getBlocks fills each one with a presenter-backed block that shares a single RipperModel.
 * onActivityCreated registers and starts the detail request, then subscribes to the request result
 * and to submit and cancel events on that model, setting the dialog state and dismissing when
 * needed. A parent fragment that implements DetailCallback is held from onAttach until onDetach
 * and receives onSelected or onFailed. Each method first asks PatchProxy.isSupport and, when it
 * reports true, hands the call to PatchProxy.accessDispatch instead of running its own body.
 */
package com.meituan.android.flight.business.ota.goback.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.FlightUtils;
import com.meituan.android.flight.model.bean.goback.FlightCombineOfGoBackOtaDetailResult;
import com.meituan.android.flight.model.bean.ota.NewOtaListResult;
import com.meituan.android.flight.model.bean.ota.OtaDetailInfo;
import com.meituan.android.flight.model.bean.ota.OtaDetailPageData;
import com.meituan.android.flight.model.bean.ota.TransitOtaDetailInfo;
import com.meituan.android.flight.retrofit.ApiException;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.base.ripper.fragment.TrafficContainerDetailDialogFragment;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Dialog fragment built on the container base class; it also handles clicks on the outer root
 * layout, which dismiss the dialog.
 */
public class FlightGoBackOtaDetailDescDialogFragment extends TrafficContainerDetailDialogFragment implements View.OnClickListener {
    /**
     * Static redirect handle passed to every PatchProxy check in this class, including the checks
     * inside the anonymous subscribers, which resolve to this field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Callback taken from the parent fragment. It is null when the parent does not implement
     * DetailCallback, or after onDetach, so each use goes through a null check on getCallback().
     */
    private DetailCallback trafficSource;
    /**
     * Scrolling container for the detail content. It is assigned in onViewCreated and is null
     * before that.
     */
    private ScrollView contentBlock;
    /**
     * Bottom container that holds the bottom block. It is assigned in onViewCreated together with
     * contentBlock.
     */
    private FrameLayout gapSpace;

    /**
     * Offer data read from the arguments in onCreate and shared with both presenters and the
     * detail request.
     */
    private DetailParams detailParams;

    /**
     * The public no-argument constructor lets the framework recreate the fragment. All inputs
     * arrive through the arguments Bundle, not through constructor parameters.
     */
    public FlightGoBackOtaDetailDescDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e1c90361dd537e0ba2da93652a8dd7b",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e1c90361dd537e0ba2da93652a8dd7b", new Class[0], void.class);
        }
    }

    /**
     * Builds the fragment and its arguments: the params under "otaDetail", a push-from-bottom
     * animation, bottom gravity and a height. The "otaDetail" key must match the one onCreate
     * reads.
     */
    public static FlightGoBackOtaDetailDescDialogFragment newInstance(Context context, DetailParams params) {
        FlightGoBackOtaDetailDescDialogFragment fragment;
        if (PatchProxy.isSupport(
                new Object[]{context, params}, null, changeQuickRedirect, true, "06c62664f6955f26a9b53791c07964e4",
                4611686018427387904L, new Class[]{Context.class, DetailParams.class}, FlightGoBackOtaDetailDescDialogFragment.class)) {
            fragment = (FlightGoBackOtaDetailDescDialogFragment) PatchProxy.accessDispatch(
                    new Object[]{context, params}, null, changeQuickRedirect, true, "06c62664f6955f26a9b53791c07964e4", new Class[]{Context.class, DetailParams.class}, FlightGoBackOtaDetailDescDialogFragment.class);
        } else {
            fragment = new FlightGoBackOtaDetailDescDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("otaDetail", params);
            bundle.putInt("animation", R.style.trip_flight_transition_push_bottom);
            bundle.putInt("gravity", Gravity.BOTTOM);
            // The height is two thirds of the screen height in integer math, with the multiply
            // done first. For a screen height of 1001, this gives 2002 / 3 = 667. Dividing first
            // would give 333 * 2 = 666.
            bundle.putInt("height", 2 * DisplayUtils.getScreenHeight(context) / 3);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Lazily creates the model in the inherited eventThroughHeight field and then returns that
     * same instance. The blocks and the subscriptions in onActivityCreated must all use it so that
     * their events reach each other.
     */
    @Override
    public final RipperModel getRipperModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7775f7e7ea6ef35df636d3893034f6b",
                4611686018427387904L, new Class[0], RipperModel.class)) {
            return (RipperModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7775f7e7ea6ef35df636d3893034f6b", new Class[0], RipperModel.class);
        } else {
            if (eventThroughHeight == null) {
                eventThroughHeight = new RipperModel();
            }
            return eventThroughHeight;
        }
    }

    /**
     * Returns gapSpace and then contentBlock. Both are only set after onViewCreated, so calling
     * this earlier would return a list of two nulls.
     */
    @Override
    public final List<ViewGroup> getBlockContainers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5517db2325b3dedff39862280074ff01",
                4611686018427387904L, new Class[0], List.class)) {
            return (List<ViewGroup>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5517db2325b3dedff39862280074ff01", new Class[0], List.class);
        } else {
            List<ViewGroup> viewList = new ArrayList<>();
            viewList.add(gapSpace);
            viewList.add(contentBlock);
            return viewList;
        }
    }

    /**
     * Chooses a presenter by which container is passed in. Both presenters are wrapped in the same
     * ContentBlock type and bound to the shared model. Any other container gets an empty list.
     */
    @Override
    public final List<Block> getBlocks(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "32a72fde35ad77a369fc2cf847632708",
                4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List<Block>) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "32a72fde35ad77a369fc2cf847632708", new Class[]{ViewGroup.class}, List.class);
        } else {
            List<Block> blocks = new ArrayList<>();
            // Compares by reference, so the container must be the exact object stored in
            // onViewCreated.
            if (viewGroup == gapSpace) {
                com.meituan.android.flight.business.ota.goback.dialog.bottom.BottomPresenter blockPresenter = new com.meituan.android.flight.business.ota.goback.dialog.bottom.BottomPresenter(
                        getContext(), detailParams);
                blocks.add(new com.meituan.android.flight.business.homepage.block.content.ContentBlock(blockPresenter, getRipperModel()));
            } else if (viewGroup == contentBlock) {
                com.meituan.android.flight.business.ota.goback.dialog.content.ContentPresenter blockPresenter
                        = new com.meituan.android.flight.business.ota.goback.dialog.content.ContentPresenter(getContext(), detailParams);
                blocks.add(new com.meituan.android.flight.business.homepage.block.content.ContentBlock(blockPresenter, getRipperModel()));
            }
            return blocks;
        }
    }

    /**
     * Keeps the parent fragment as the callback only when it implements DetailCallback. A host
     * activity is never used as the callback.
     */
    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "916c31643c66295262693019e0919931",
                4611686018427387904L, new Class[]{Activity.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "916c31643c66295262693019e0919931", new Class[]{Activity.class}, void.class);
        } else {
            super.onAttach(activity);
            if (getParentFragment() instanceof DetailCallback) {
                trafficSource = (DetailCallback) getParentFragment();
            }
        }
    }

    /**
     * If the fragment has no arguments, detailParams stays null and that null is passed on to the
     * presenters and the request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "bd648e679db2bb725d225087fdbe5d7a",
                4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "bd648e679db2bb725d225087fdbe5d7a", new Class[]{Bundle.class}, void.class);
        } else {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                detailParams = (DetailParams) getArguments().getSerializable("otaDetail");
            }
        }
    }

    /**
     * Wraps the base class's view inside the outer layout and returns the outer layout, so the
     * click listener and view lookups in onViewCreated operate on it.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(
                new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "e7e7f84b1cfa954d722504e48a5fac5c",
                4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(
                    new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "e7e7f84b1cfa954d722504e48a5fac5c", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            View parcel = inflater.inflate(R.layout.trip_flight_goback_ota_desc_info, container, false);
            RelativeLayout rootView = (RelativeLayout) parcel.findViewById(R.id.rl_root);
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // Places the base view above the bottom container, so the bottom block stays visible
            // below the scrolling content.
            p.addRule(RelativeLayout.ABOVE, R.id.plane_bottom_container);
            rootView.addView(super.onCreateView(inflater, container, savedInstanceState), p);
            // The close layout is added without explicit layout params, so it uses whatever params
            // the inflater built from its own root attributes.
            rootView.addView(inflater.inflate(R.layout.trip_flight_layout_desc_close, rootView, false));
            View divider = new View(getContext());
            divider.setBackgroundResource(R.drawable.trip_flight_divider);
            // Adds a one-pixel divider, also anchored above the bottom container, so it sits on
            // the boundary between the content and the bottom block.
            RelativeLayout.LayoutParams p0 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
            p0.addRule(RelativeLayout.ABOVE, R.id.plane_bottom_container);
            rootView.addView(divider, p0);
            return parcel;
        }
    }

    /**
     * Inflates the scroll layout with attachToRoot set to false, so the caller decides where the
     * returned view is added.
     */
    @Override
    public final View createContentView(ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "2c2d1c4cae0fdd9a78ec81c25528b426",
                4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "2c2d1c4cae0fdd9a78ec81c25528b426", new Class[]{ViewGroup.class}, View.class);
        } else {
            return LayoutInflater.from(getContext()).inflate(R.layout.trip_flight_goback_ota_desc_scroll, container, false);
        }
    }

    /**
     * Looks up the two block containers and the root inside the whole returned view. The ids must
     * exist in the combined layout, or the casts fail on null.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(
                new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "19cc7093cafe2534f04247a629cdbaa9",
                4611686018427387904L, new Class[]{View.class, Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "19cc7093cafe2534f04247a629cdbaa9", new Class[]{View.class, Bundle.class}, void.class);
        } else {
            super.onViewCreated(view, savedInstanceState);
            contentBlock = (ScrollView) view.findViewById(R.id.desc_content_container);
            gapSpace = (FrameLayout) view.findViewById(R.id.plane_bottom_container);
            // A tap anywhere on the root layout that reaches its own listener dismisses the
            // dialog; see onClick.
            view.findViewById(R.id.rl_root).setOnClickListener(this);
        }
    }

    /**
     * Sets the initial state, registers and starts the detail request, and wires the three event
     * streams. It relies on detailParams and the shared model being ready by this point.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "19baf1e0629d482c36e493aaf470da45",
                4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "19baf1e0629d482c36e493aaf470da45", new Class[]{Bundle.class}, void.class);
        } else {
            super.onActivityCreated(savedInstanceState);
            // State 0 is set before the request starts. The result handler later moves it to 1
            // through markSuccess or to 3 through markFailure.
            setState(0);
            final String TASK_REQUEST = "go_back_ota_dialog_request";
            final String ACTION_SUBMIT = "go_back_ota_dialog_submit";
            final String ACTION_CANCEL = "dismiss_dialog";

            // The request must be added under the task key before startRequest with the same key
            // can find it.
            getRipperModel().addRequest(new OtaDetailDialogRequest(getContext(), TASK_REQUEST, this, detailParams));
            getRipperModel().startRequest(TASK_REQUEST);

            // Result handler for the detail request. Either detail type counts as success, a
            // Throwable counts as failure, and any other value is ignored.
            getRipperModel().getObservable(TASK_REQUEST, Object.class).subscribe(new Action1<Object>() {
                @Override
                public void call(Object result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "deb19bfe3357354b278a4e0ed3631560",
                            4611686018427387904L, new Class[]{Object.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "deb19bfe3357354b278a4e0ed3631560", new Class[]{Object.class}, void.class);
                    } else {
                        if (result instanceof OtaDetailInfo || result instanceof TransitOtaDetailInfo) {
                            markSuccess();
                        } else if (result instanceof Throwable) {
                            Throwable throwable = (Throwable) result;
                            // If the fragment has no activity, a failure is dropped entirely: no
                            // message, no state change and no dismiss.
                            if (getActivity() != null) {

                                // Only an ApiException found exactly two causes deep is reported
                                // to the callback with its code. For example, a wrapper whose
                                // cause wraps an ApiException with code 4 leads to onFailed(4).
                                // Any other error shows a message in the view instead.
                                if (throwable.getCause() != null && throwable.getCause().getCause() instanceof ApiException) {
                                    int code = ((ApiException) throwable.getCause().getCause()).code;
                                    if (getCallback() != null) {
                                        getCallback().onFailed(code);
                                    }
                                } else {
                                    String errorMsg = FlightUtils.getErrorMessage(throwable);
                                    DialogUtils.showMessage(getView(), errorMsg, false);
                                }

                                // After either kind of failure the state moves to 3. Dismiss is
                                // skipped when the fragment is no longer added, to avoid
                                // dismissing a detached dialog.
                                markFailure();
                                if (isAdded()) {
                                    dismiss();
                                }
                            }
                        }
                    }
                }
            });

            // The submit event closes the dialog and then passes the same params it was opened
            // with to the callback, if one is present.
            getRipperModel().getObservable(ACTION_SUBMIT, Object.class).subscribe(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "5a6e8af52236eaa2167dd28199f6ff74",
                            4611686018427387904L, new Class[]{Object.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "5a6e8af52236eaa2167dd28199f6ff74", new Class[]{Object.class}, void.class);
                    } else {
                        dismiss();
                        if (getCallback() != null) {
                            getCallback().onSelected(getDetailParams());
                        }
                    }
                }
            });

            // The cancel event only closes the dialog and does not notify the callback.
            getRipperModel().getObservable(ACTION_CANCEL, Object.class).subscribe(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "c78389050b870491f5d4a82485f59e1a",
                            4611686018427387904L, new Class[]{Object.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "c78389050b870491f5d4a82485f59e1a", new Class[]{Object.class}, void.class);
                    } else {
                        dismiss();
                    }
                }
            });
        }
    }

    /**
     * Clears the callback so that events arriving after detach do not reach the old parent.
     */
    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d1f6718b2c32837e781bb848171cd82",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d1f6718b2c32837e781bb848171cd82", new Class[0], void.class);
        } else {
            super.onDetach();
            trafficSource = null;
        }
    }

    /**
     * Only the root id triggers a dismiss. Clicks from any other view registered with this
     * listener are ignored.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "2d9f00957d0cb528c9ae9307c8b8d243",
                4611686018427387906L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "2d9f00957d0cb528c9ae9307c8b8d243", new Class[]{View.class}, void.class);
        } else {
            if (v.getId() == R.id.rl_root) {
                dismiss();
            }
        }
    }

    private DetailCallback getCallback() {
        return trafficSource;
    }


    private DetailParams getDetailParams() {
        return detailParams;
    }

    /**
     * State 3 marks a failed load; it is set only from the request error path.
     */
    private void markFailure() {
        setState(3);
    }

    /**
     * State 1 marks a loaded detail; it is set when the result is either detail type.
     */
    private void markSuccess() {
        setState(1);
    }

    /**
     * Implemented by the parent fragment. onSelected receives the dialog's own params on submit,
     * and onFailed receives the API error code.
     */
    public interface DetailCallback {
        void onSelected(DetailParams detailInfo);

        void onFailed(int responseCode);
    }

    /**
     * Serializable bundle of offer data passed through the fragment arguments. Each constructor
     * fills a different subset of fields, and the rest keep their defaults: null, 0 or false. Any
     * objects it holds must also be serializable whenever the Bundle is serialized.
     */
    public static class DetailParams implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private NewOtaListResult.OtaItemInfo otaItemInfo;
        private FlightCombineOfGoBackOtaDetailResult.GoBackOtaItemInfo otaDetail;

        private String priceToken;

        private String flightInfoId;
        private String priceId;
        private int product;
        private String forwardSign;
        private String backwardSign;

        private String forwardFn;
        private String backwardFn;
        private List<String> cabinList;
        private int price;
        private boolean slfOfRoundTrip;
        private int insuranceCharge;
        private boolean aPackage;
        private int ticketNum;
        private String plusPriceText;

        /**
         * Builds params from a single OTA list item. The go-back fields forwardSign, backwardSign,
         * the flight numbers, slfOfRoundTrip, aPackage and plusPriceText stay unset.
         * otaDetailPageData.getFlightInfo() must not return null.
         */
        public DetailParams(OtaDetailPageData otaDetailPageData, NewOtaListResult.OtaItemInfo ota) {
            if (PatchProxy.isSupport(
                    new Object[]{otaDetailPageData, ota}, this, changeQuickRedirect, false, "265d49cdff5d2d8373b87ae790bd014d",
                    6917529027641081856L, new Class[]{OtaDetailPageData.class, NewOtaListResult.OtaItemInfo.class}, void.class)) {
                PatchProxy.accessDispatch(
                        new Object[]{otaDetailPageData, ota}, this, changeQuickRedirect, false, "265d49cdff5d2d8373b87ae790bd014d", new Class[]{OtaDetailPageData.class, NewOtaListResult.OtaItemInfo.class}, void.class);
            } else {
                this.priceToken = otaDetailPageData.priceToken;

                this.flightInfoId = otaDetailPageData.getFlightInfo().getFlightInfoId();
                this.priceId = ota.getPriceId();
                // Product is 3 for a transit item and 0 otherwise.
                this.product = ota.isTransit() ? 3 : 0;
                this.price = ota.getPrice();
                this.insuranceCharge = ota.getInsurance();

                // The cabin list always exists here. It holds the seat space only when that value
                // is non-empty, so a blank seat space gives an empty list.
                this.cabinList = new ArrayList<>();
                if (!TextUtils.isEmpty(ota.getSeatspace())) {
                    this.cabinList.add(ota.getSeatspace());
                }
                // A ticket count of -1 is used for this path instead of a value copied from the
                // item.
                this.ticketNum = -1;

                this.otaItemInfo = ota;
            }
        }

        /**
         * Builds params from a combined go-back item plus the caller's forward and backward flight
         * numbers. priceToken, flightInfoId, priceId and otaItemInfo stay null.
         */
        public DetailParams(FlightCombineOfGoBackOtaDetailResult.GoBackOtaItemInfo otaDetail, String forwardFnId, String backwardFnId) {
            if (PatchProxy.isSupport(
                    new Object[]{otaDetail, forwardFnId, backwardFnId}, this, changeQuickRedirect, false, "a75d7243afda4fc560144695a7041bbe",
                    6917529027641081856L, new Class[]{FlightCombineOfGoBackOtaDetailResult.GoBackOtaItemInfo.class, String.class, String.class}, void.class)) {
                PatchProxy.accessDispatch(
                        new Object[]{otaDetail, forwardFnId, backwardFnId}, this, changeQuickRedirect, false, "a75d7243afda4fc560144695a7041bbe", new Class[]{FlightCombineOfGoBackOtaDetailResult.GoBackOtaItemInfo.class, String.class, String.class}, void.class);
            } else {
                this.otaDetail = otaDetail;
                this.product = otaDetail.getProduct();
                this.forwardSign = otaDetail.getForwardSign();
                this.backwardSign = otaDetail.getBackwardSign();

                this.forwardFn = forwardFnId;
                this.backwardFn = backwardFnId;
                // The cabin list is taken directly from the item, so its contents and whether it
                // is null depend on that item.
                this.cabinList = otaDetail.getCabinList();
                this.price = otaDetail.getPrice();
                this.slfOfRoundTrip = otaDetail.isSlfOfRoundTrip();
                this.insuranceCharge = otaDetail.getInsurance();
                this.aPackage = otaDetail.isPackage();
                this.ticketNum = otaDetail.getTicketNum();

                this.plusPriceText = otaDetail.getPlusPriceText();
            }
        }

        /**
         * Non-null only for params built from an OTA list item. getOtaDetail is its counterpart
         * for the go-back constructor.
         */
        public NewOtaListResult.OtaItemInfo getOtaItemInfo() {
            return otaItemInfo;
        }

        public int getProduct() {
            return product;
        }

        public String getForwardSign() {
            return forwardSign;
        }

        public String getBackwardSign() {
            return backwardSign;
        }

        public String getForwardFn() {
            return forwardFn;
        }

        public String getBackwardFn() {
            return backwardFn;
        }

        /**
         * Returns the stored list itself, so changes made by a caller show up in these params.
         */
        public List<String> getCabinList() {
            return cabinList;
        }

        public int getPrice() {
            return price;
        }

        public boolean isSlfOfRoundTrip() {
            return slfOfRoundTrip;
        }

        public int getInsuranceCharge() {
            return insuranceCharge;
        }

        public boolean isPackage() {
            return aPackage;
        }

        /**
         * Returns -1 for list-item params; otherwise it returns the item's ticket count.
         */
        public int getTicketNum() {
            return ticketNum;
        }

        /**
         * Set only by the list-item constructor. It is null for go-back params, as are
         * getFlightInfoId and getPriceId.
         */
        public String getPriceToken() {
            return priceToken;
        }

        public String getFlightInfoId() {
            return flightInfoId;
        }

        public String getPriceId() {
            return priceId;
        }

        public FlightCombineOfGoBackOtaDetailResult.GoBackOtaItemInfo getOtaDetail() {
            return otaDetail;
        }

        /**
         * Set only by the go-back constructor; it is null for list-item params.
         */
        public String getPlusPriceText() {
            return plusPriceText;
        }
    }
}
