/*
 * Runs the purchase flow of a round-trip offer page, with GoBackOtaBlock2 as its view block. The
 * subscriptions set up in onAttach keep shared state current: the item list, the last refresh time
 * and the listInvalid flag. A list_to_submit_order event asks the view block to submit.
 * handleEvent acts only when the view model's stateCode is 11. It then shows a re-search dialog
 * for a stale or invalid list, asks a signed-out user to log in, or opens the order page.
 * Afterwards it resets stateCode to 0. The dialog's button leads to jumpToFlightList, which
 * reopens the dated flight list.
 */
package com.meituan.android.flight.business.ota.goback;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.fnlist.single.FlightInfoListActivity;
import com.meituan.android.flight.business.submitorder.FlightSubmitOrderActivity;
import com.meituan.android.flight.common.FlightCommonUtils;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.bean.FlightCityQueryInfo;
import com.meituan.android.flight.model.bean.goback.GoBackOtaItemInfo;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.nethawk.bean.PjOtaListVo;
import com.meituan.android.time.ServerTime;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.hotel.android.compat.passport.LoginCallback;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class GoBackOtaFlowBlock extends RipperBlock<GoBackOtaBlock2> {

    /**
     * Only an Integer payload equal to this value on list_code_invalid marks the list invalid; any
     * other payload is ignored.
     */
    private static final int PLACE_HOLDER = 90002;
    public static ChangeQuickRedirect patchRedirect;
    private String fromCity;
    private String toCity;
    private OtaFlightInfo forwardInfo;
    private OtaFlightInfo backwardInfo;
    /**
     * Set to true by list_code_invalid, and no code in this class clears it. From then on every
     * purchase attempt ends in the re-search dialog.
     */
    private boolean listInvalid;
    /**
     * Product of the last chosen item. It is 0 until a purchase gets past the stale check, and
     * submitOrder sends it as the order page's sourceType.
     */
    private int product;
    private String forwardSign;
    private String backwardSign;
    /**
     * Server time in milliseconds of the last refresh_update_time event. It starts at 0, so before
     * any refresh the elapsed time is the whole server clock and the list counts as stale.
     */
    private long lastRefreshTime;
    private int sourceType;

    /**
     * Keeps both legs and the two city codes for later jumps and orders. Then it builds the view
     * block from the same legs and copies sourceType into its model.
     */
    public GoBackOtaFlowBlock(Context context, FragmentManager fragmentManager, OtaFlightInfo forwardInfo, OtaFlightInfo backwardInfo, String fromCity, String toCity, int mSourceType) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager, forwardInfo, backwardInfo, fromCity, toCity, new Integer(mSourceType)}, this, patchRedirect, false, "d706a3f334bcdd763bee34ba32cfff14", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class, OtaFlightInfo.class, OtaFlightInfo.class, String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager, forwardInfo, backwardInfo, fromCity, toCity, new Integer(mSourceType)}, this, patchRedirect, false, "d706a3f334bcdd763bee34ba32cfff14", new Class[]{Context.class, FragmentManager.class, OtaFlightInfo.class, OtaFlightInfo.class, String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.forwardInfo = forwardInfo;
        this.backwardInfo = backwardInfo;
        this.fromCity = fromCity;
        this.toCity = toCity;
        this.sourceType = mSourceType;
        this.viewBlock = new GoBackOtaBlock2(context, fragmentManager, forwardInfo, backwardInfo);
        // The view block can reach this block through parentBlock.
        this.viewBlock.parentBlock = this;
        this.viewBlock.getModel().sourceType = sourceType;
    }

    @Override
    public final void onAttach(com.meituan.android.hplus.ripper.block.RipperBlock parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, patchRedirect, false, "3f78c1df9ba3dfe93873211061fcb594", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parent}, this, patchRedirect, false, "3f78c1df9ba3dfe93873211061fcb594", new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE);
            return;
        }
        super.onAttach(parent);
        // Replaces the view model's itemList with the payload's otaInfo and notifies a change;
        // payloads that are not a PjOtaListVo are dropped.
        subscribe("go_back_ota_detail", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Object event) {
                if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, "26a513a38fa69d8aed48e46003688677", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, "26a513a38fa69d8aed48e46003688677", new Class[]{Object.class}, Void.TYPE);
                } else if(event instanceof PjOtaListVo) {
                    viewBlock.getModel().itemList = ((PjOtaListVo)event).otaInfo;
                    viewBlock.getModel().notifyChange(65535);
                }
            }
        });
        // Any payload counts: only the moment of the event is recorded.
        subscribe("refresh_update_time", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Object event) {
                if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, "60fa76a7ed7e50aa1b56d65bec9b9592", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, "60fa76a7ed7e50aa1b56d65bec9b9592", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // Uses server time, the same clock handleEvent subtracts from, so device clock
                // changes do not affect the staleness check.
                lastRefreshTime = ServerTime.currentTimeMillis();
            }
        });
        subscribe("list_code_invalid", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Object o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "c2c578097c28ff3bb2eace6a2b8974d3", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "c2c578097c28ff3bb2eace6a2b8974d3", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // The flag is set before the dialog appears. Later purchase attempts are therefore
                // blocked whether or not the button is tapped.
                if (o instanceof Integer && ((Integer) o).intValue() == PLACE_HOLDER) {
                        listInvalid = true;
                        // The title is empty, and the message is read from FlightConfigStore under
                        // ftkOtaListInvalide, with the bundled invalid-list text passed along.
                        DialogUtils.showDialog((Activity) activityContext, "", FlightConfigStore.getHotConfigMessage("ftkOtaListInvalide", activityContext.getString(R.string.trip_flight_dialog_ota_invalid)),
                                0,
                                false,
                                activityContext.getString(R.string.trip_flight_dialog_research), "",
                                new DialogInterface.OnClickListener() {
                                    public static ChangeQuickRedirect patchRedirect;

                                    @Override
                                    public final void onClick(DialogInterface dialog, int which) {
                                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "2f0c2610b91bab1c4d16bbdca86bd755", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "2f0c2610b91bab1c4d16bbdca86bd755", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                            return;
                                        }
                                        // The button only reopens the flight list; listInvalid
                                        // stays true.
                                        jumpToFlightList();
                                    }
                                },
                                null);
                }
            }
        });
        subscribe("list_to_submit_order", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Object event) {
                if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, "55959cf197c1f9229c08a53d65e9f1d2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, "55959cf197c1f9229c08a53d65e9f1d2", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // The payload is ignored; every list_to_submit_order event triggers the view
                // block's submit.
                viewBlock.submit();
            }
        });
    }

    /**
     * Reopens the flight list for the same route and dates. Both legs need a positive getDate(),
     * otherwise nothing happens. Each leg's forwardDate string is parsed to milliseconds and
     * passed in seconds, so 1,500,000 ms becomes "1500". Any exception while building or starting
     * the intent is caught and the jump is skipped.
     */
    private void jumpToFlightList() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a5762b5766eac594b8fa274ccccff19e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a5762b5766eac594b8fa274ccccff19e", new Class[0], Void.TYPE);
            return;
        }
        try{
            if (forwardInfo.getDate() > 0 && backwardInfo.getDate() > 0) {
                long nextForwardTime = TimeUtils.parseToMillis(forwardInfo.forwardDate) / 1000;
                // The return date is read from the return leg's forwardDate field.
                long nextBackwardTime = TimeUtils.parseToMillis(backwardInfo.forwardDate) / 1000;
                // Departure and arrival names come from the outbound leg only.
                FlightCityQueryInfo flightCityQueryInfo = new FlightCityQueryInfo(fromCity, forwardInfo.getDepart(), toCity,
                        forwardInfo.getArrive());
                Intent intent = FlightInfoListActivity.createDatedIntent(super.activityContext, flightCityQueryInfo, String.valueOf(nextForwardTime),
                        String.valueOf(nextBackwardTime), "1");
                // CLEAR_TOP closes any screens above an existing flight list activity in this task
                // instead of stacking another list on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                super.activityContext.startActivity(intent);
            }
        } catch (Exception ignore){

        }

    }

    /**
     * Acts only while the view model's stateCode is 11 and the event is a GoBackOtaItemInfo; every
     * other combination just falls through to the reset at the end.
     */
    @Override
    public final void handleEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, "ed4f875ebe225160fb0e73c0d00d5b5d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, "ed4f875ebe225160fb0e73c0d00d5b5d", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        if (this.viewBlock.getModel().stateCode == 11) {//购买
            if (event instanceof GoBackOtaItemInfo) {
                GoBackOtaItemInfo itemInfo = (GoBackOtaItemInfo) event;
                // A patch may replace the whole purchase branch for this item; the stateCode reset
                // below still runs afterwards.
                if (PatchProxy.isSupport(new Object[]{itemInfo}, this, patchRedirect, false, "fc12955cf90e699525c4f058f04208b2", 4611686018427387904L, new Class[]{GoBackOtaItemInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{itemInfo}, this, patchRedirect, false, "fc12955cf90e699525c4f058f04208b2", new Class[]{GoBackOtaItemInfo.class}, Void.TYPE);
                } else if ((PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d158420b287a8b0e0faf3c8b34bd163b", 4611686018427387904L, new Class[0], Boolean.TYPE)) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d158420b287a8b0e0faf3c8b34bd163b", new Class[0], Boolean.TYPE)).booleanValue() : ((ServerTime.currentTimeMillis() - lastRefreshTime)) / 60000 > (long) 10 || listInvalid) {
                    // Same dialog as the list_code_invalid handler, but it does not set
                    // listInvalid. A later refresh_update_time event therefore lets a purchase go
                    // ahead, unless the list was marked invalid.
                    DialogUtils.showDialog((Activity) activityContext, "", FlightConfigStore.getHotConfigMessage("ftkOtaListInvalide", activityContext.getString(R.string.trip_flight_dialog_ota_invalid)),
                            0,
                            false,
                            activityContext.getString(R.string.trip_flight_dialog_research), "",
                            new DialogInterface.OnClickListener() {
                                public static ChangeQuickRedirect patchRedirect;

                                @Override
                                public final void onClick(DialogInterface dialog, int which) {
                                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "959256a689b6b9467c61f981929c2c4e", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "959256a689b6b9467c61f981929c2c4e", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                        return;
                                    }
                                    jumpToFlightList();
                                }
                            },
                            null);
                } else {
                    // The product is kept in a field so submitOrder can send it. The signs are
                    // copied only when the item has a sign array.
                    if (itemInfo != null) {
                        if (itemInfo.getSignArray() != null) {
                            forwardSign = itemInfo.getSignArray().getForwardSign();
                            backwardSign = itemInfo.getSignArray().getBackwardSign();
                        }
                        product = itemInfo.getProduct();
                    }
                    // Login is required only when the user is signed out and the FlightCommonUtils
                    // feature is off. With the feature on, a signed-out user goes straight to the
                    // order page.
                    boolean isGiftCardOpen = FlightCommonUtils.isFeatureEnabled(activityContext);
                    if (!ErrorMessageUtils.isLoggedIn(activityContext) && !isGiftCardOpen) {
                        // The order is submitted only when the login callback reports success; a
                        // failed login submits nothing.
                        PassportHelper.getInstance(activityContext).login((Activity) activityContext, new LoginCallback() {
                            public static ChangeQuickRedirect patchRedirect;

                            @Override
                            public final void onLoginResult(boolean success) {
                                if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "a778be5436675fd5f1a285fd88961cfe", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "a778be5436675fd5f1a285fd88961cfe", new Class[]{Boolean.TYPE}, Void.TYPE);
                                } else if (success) {
                                    submitOrderAfterLogin(GoBackOtaFlowBlock.this, itemInfo);
                                }
                            }
                        });
                    } else {
                        submitOrder(itemInfo);
                    }
                }
            }
        }
        // Runs after every unpatched call, whatever branch was taken, so a purchase request set by
        // the view block is used at most once.
        this.viewBlock.getModel().stateCode = 0;
    }

    /**
     * Static entry the login callback uses to reach the private submitOrder of the given block.
     */
    public static void submitOrderAfterLogin(GoBackOtaFlowBlock goBackOtaFlowBlock, GoBackOtaItemInfo itemInfo) {
        goBackOtaFlowBlock.submitOrder(itemInfo);
    }

    /**
     * Opens the round-trip order page for the chosen offer. Route, flight numbers and dates are
     * copied only when both legs exist; otherwise the intent is built from unfilled params. Any
     * exception while building or starting it is caught and nothing opens.
     */
    private void submitOrder(GoBackOtaItemInfo itemInfo){
        if (PatchProxy.isSupport(new Object[]{itemInfo}, this, patchRedirect, false, "0a4d2c6df3b11ad64a2789d2e1be0238", 4611686018427387904L, new Class[]{GoBackOtaItemInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemInfo}, this, patchRedirect, false, "0a4d2c6df3b11ad64a2789d2e1be0238", new Class[]{GoBackOtaItemInfo.class}, Void.TYPE);
            return;
        }
        try{
            FlightSubmitOrderActivity.RoundTripParams params = new FlightSubmitOrderActivity.RoundTripParams();
            if (forwardInfo != null && backwardInfo != null) {
                params.departCityName = forwardInfo.getDepart();
                params.arriveCityName = forwardInfo.getArrive();
                // City codes come from the constructor arguments, while the city names above come
                // from the outbound leg.
                params.departCityCode = this.fromCity;
                params.arriveCityCode = this.toCity;
                params.goFn = forwardInfo.getFn();
                params.backFn = backwardInfo.getFn();
                // Sends the product as a decimal string, so a product of 3 becomes "3".
                params.sourceType = String.valueOf(product);
                // The booking jump stays unset when itemInfo is null.
                if (itemInfo != null) {
                    params.bookingJump = itemInfo.getBookingJump();
                }
                // Both dates are read from each leg's forwardDate field, the return leg included.
                params.departDate = forwardInfo.forwardDate;
                params.backDate = backwardInfo.forwardDate;
            }
            // The page is started for a result with request code 0.
            Intent intent = FlightSubmitOrderActivity.createRoundTripIntent(super.activityContext, params);
            ((Activity)activityContext).startActivityForResult(intent, 0);
        } catch (Exception ignore){
        }
    }
}
