/*
 * Drives the international submit page using the SubmitState held by its FlightINTLSubmitFragment.
 * attach stores the fragment and starts the price check at once, and every later call reads the
 * state through it, so attach must come first. The price check moves state.stage from 0 to 1, or
 * to 3 when no price detail comes back, and posts the result on the white board. submit proceeds
 * only at stage 1, and its order check runs while the loading dialog lists the flight and
 * passengers; the result reaches the page only when the state reports the checks finished.
 */
package com.meituan.android.flight.business.internation.submit;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.FlightSubmitParams;
import com.meituan.android.flight.business.submitorder.dialog.FlightSubmitLoadingDialogFragment;
import com.meituan.android.flight.business.submitorder.dialog.block.FlightSubmitCheckBlock;
import com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.international.INTLOrderCheckResult;
import com.meituan.android.flight.model.bean.international.INTLPassengerInfo;
import com.meituan.android.flight.model.bean.international.INTLPriceCheckResult;
import com.meituan.android.flight.model.bean.international.INTLSecondCheckPostBean;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.hplus.ripper.model.WhiteBoard;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The international submit page's requests and events: checks the chosen fare's price (stage 0 to
 * 1, posted as INTL_PRICE_CHECK_RESULT for the blocks), sends the order from what the blocks posted
 * under the loading dialog's checks and hands a created order to the page for payment once both
 * are through; errors go to the page as a toast, or wait
 * until it resumes.
 */
public class SubmitEventHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;
    private final WhiteBoard whiteBoard;
    /**
     * Set by attach; every state and view call goes through it.
     */
    public FlightINTLSubmitFragment host;

    public SubmitEventHandler(Context context, WhiteBoard whiteBoard) {
        this.context = context;
        this.whiteBoard = whiteBoard;
    }

    public void attach(FlightINTLSubmitFragment fragment) {
        this.host = fragment;
        refresh();
    }

    private SubmitState state() {
        return host.getSubmitState();
    }

    public FlightSubmitParams getParams() {
        return state().submitParams;
    }

    public void dispatchEvent(String key, Object value) {
        // Blocks read events and data from the shared white board under these keys.
        whiteBoard.putData(key, value);
    }

    public List<PlanePassengerData> getPassengers() {
        return state().getPassengers();
    }

    public void onActiveCardsSelected(List<ActiveBeen.ActiveItem> actives) {
        dispatchEvent("ACTIVE_DATA_CHANGED_EVENT", actives);
    }

    private Map<String, String> buildParams() {
        FlightSubmitParams params = getParams();
        // Starts empty, so with no submit params both requests go out without parameters.
        Map<String, String> map = new HashMap<>();
        if (params != null) {
            map.put("departCode", params.departCode);
            map.put("arriveCode", params.arriveCode);
            map.put("forwardDate", params.date);
            // A null backward date or token goes out as an empty string; params.date is sent as
            // forwardDate and siteNumber as siteNo.
            map.put("backwardDate", params.backwardDate == null ? "" : params.backwardDate);
            map.put("priceId", params.priceId);
            map.put("siteNo", params.siteNumber);
            map.put("type", params.type);
            map.put("token", params.token == null ? "" : params.token);
        }
        return map;
    }

    /** Checks the fare's price again; the page shows progress until it answers. */
    public void refresh() {
        // Reset before the request, so a failed check leaves stage 0 and showError switches the
        // page state.
        state().stage = 0;
        FlightRetrofit.getInstance(context).getINTLService().getFirstCheckPriceResult(buildParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<INTLPriceCheckResult>() {
                    @Override
                    public void call(INTLPriceCheckResult result) {
                        onPriceChecked(result);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onPriceChecked(INTLPriceCheckResult.createErrorResult(context));
                    }
                });
    }

    private void onPriceChecked(INTLPriceCheckResult result) {
        // If the fragment is detached, the answer is dropped without touching the state.
        if (host.getActivity() == null) {
            return;
        }
        // Stored even on failure, so the state always holds the last answer.
        state().priceCheckResult = result;
        if (!result.isSuccess()) {
            showError(result.getApiCode(), result.getMsg());
            return;
        }
        // Without a price detail the stage becomes 3, and submit ignores it like any stage other
        // than 1.
        state().stage = result.getPriceDetail() == null ? 3 : 1;
        dispatchEvent("INTL_PRICE_CHECK_RESULT", result);
        state().setViewUpdateFlag(65535);
        // Views are redrawn only after the result is stored and posted, so the blocks and the
        // fragment see the new stage together.
        host.updateViews();
    }

    /** A paused page keeps the error until it resumes; a failed price check leaves the error view. */
    public void showError(String apiCode, String msg) {
        if (state().paused) {
            // No toast is shown while paused; reloadPending records that an error arrived.
            state().reloadPending = true;
            return;
        }
        // An empty message falls back to the generic list error text.
        ToastUtils.showToast(host.getActivity(), TextUtils.isEmpty(msg) ? context.getString(R.string.trip_flight_intl_list_error) : msg);
        // Only before a successful price check does an error change the page state; later failures
        // show just the toast.
        if (state().stage == 0) {
            host.setPageState(3);
        }
    }

    /** The user confirmed the card numbers the dialog asked about: the order goes out. */
    public void onCardConfirmed() {
        submit();
    }

    /** Sends the order once passengers, a contact and the terms are there. */
    public void submit() {
        SubmitState state = state();
        ContactInfo contact = state.getContactInfo();
        String missing = null;
        // Outside stage 1 the call is ignored. After that the checks run in order and only the
        // first missing item is toasted, so with no passengers a missing contact is not mentioned.
        if (state.stage != 1) {
            return;
        } else if (getPassengers() == null || getPassengers().isEmpty()) {
            missing = context.getString(R.string.trip_flight_intl_submit_no_passenger);
        } else if (contact == null || TextUtils.isEmpty(contact.getName()) || TextUtils.isEmpty(contact.getPhoneNum())) {
            missing = context.getString(R.string.trip_flight_intl_submit_no_contact);
        } else if (!state.termAgreed) {
            missing = context.getString(R.string.trip_flight_intl_submit_no_term);
        }
        if (missing != null) {
            ToastUtils.showToast(host.getActivity(), missing);
            return;
        }
        showLoadingDialog();
        // The order body is serialized from the whole SubmitState and sent with the same
        // parameters as the price check.
        FlightRetrofit.getInstance(context).getINTLService().getINTLCheckOrderPrice(buildParams(), INTLSecondCheckPostBean.toJsonStr(context, state))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<INTLOrderCheckResult>() {
                    @Override
                    public void call(INTLOrderCheckResult result) {
                        // Kept on the state so the result can still be handled if the checks
                        // finish after this answer.
                        state().orderCheckResult = result;
                        if (!result.isSuccess()) {
                            host.dismissLoadingDialog();
                            showError(result.getApiCode(), result.getMsg());
                        } else if (state().isCheckFinished()) {
                            host.dismissLoadingDialog();
                            host.handleOrderCheckResult(result);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        host.dismissLoadingDialog();
                        // The cause's message is shown when there is one; otherwise showError uses
                        // the generic text.
                        showError(null, throwable.getCause() != null ? throwable.getCause().getMessage() : null);
                    }
                });
    }

    /** The checks the user reads while the order is created: the flight, then each passenger; its end may start payment. */
    private void showLoadingDialog() {
        SubmitState state = state();
        FlightSubmitParams params = getParams();
        List<FlightSubmitCheckBlock.CheckItem> items = new ArrayList<>();
        items.add(new FlightSubmitCheckBlock.CheckItem(context.getString(R.string.trip_flight_intl_submit_check_flight), true));
        // For example, a round trip from A to B on d1 returning d2 gives "A - B  d1 / d2", and a
        // one-way trip leaves out the slash part.
        items.add(new FlightSubmitCheckBlock.CheckItem(params.depart + " - " + params.arrive + "  " + params.date + (params.isGoBack ? " / " + params.backwardDate : "")));
        items.add(new FlightSubmitCheckBlock.CheckItem(context.getString(R.string.trip_flight_intl_submit_check_passengers), true));
        for (INTLPassengerInfo passenger : state.getPassengerInfo()) {
            // One row per passenger, as LAST/FIRST followed by the card number.
            items.add(new FlightSubmitCheckBlock.CheckItem(passenger.lastName + "/" + passenger.firstName + "  " + passenger.cardNum));
        }
        // Reset for the new dialog before it is shown.
        state.eventThroughHeight = false;
        host.loadingDialog = FlightSubmitLoadingDialogFragment.newInstance(items);
        host.loadingDialog.listener = new FlightINTLSubmitFragment$9(host);
        host.loadingDialog.show(host.getChildFragmentManager(), "loading");
        // Set after show, so the state records the dialog as visible.
        state.dialogShowing = true;
    }
}
