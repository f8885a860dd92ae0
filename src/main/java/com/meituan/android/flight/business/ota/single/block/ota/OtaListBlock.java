/*
 * Runs a flight's OTA price list: it requests the list, records how each request ended, and turns
 * item clicks into a submit-order page. Subscription handlers in onAttachBlock receive the page
 * data, the list results and the buy result sent back from the detail page. handleState acts on
 * the actionType written into the view's state. All list state lives in the object returned by
 * view.getOtaData(): detailPageData, flightInfo, status, refreshTime and actionType. The refresh
 * and buy paths read the detailPageData and flightInfo that the OTA_LIST_INIT_PAGE_DATA handler
 * stores there. Selections pass through a price-age check, an optional child/baby warning and a
 * login gate before the ordinary or military order page is opened for result.
 */
package com.meituan.android.flight.business.ota.single.block.ota;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.fnlist.single.FlightInfoListActivity;
import com.meituan.android.flight.business.ota.single.detail.FlightOtaChangeInfoActivity;
import com.meituan.android.flight.business.ota.single.model.MilitaryOtaModel;
import com.meituan.android.flight.business.ota.single.model.OtaInfoModel;
import com.meituan.android.flight.business.ota.single.view.OtaFlightItinerary;
import com.meituan.android.flight.common.FlightCommonUtils;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.bean.FlightCityQueryInfo;
import com.meituan.android.flight.model.bean.flightlist.TransitFlight;
import com.meituan.android.flight.model.bean.military.MilitarySubmitOrderBean;
import com.meituan.android.flight.model.bean.ota.NewOtaListResult;
import com.meituan.android.flight.model.bean.ota.OtaDetailPageData;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.time.SyncedClock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.PageJumpUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.hotel.android.compat.passport.LoginCallback;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * The block owns an OtaListBlock2 view and reaches every piece of list state through
 * view.getOtaData(); the constructor also gives the view a back reference to this block through
 * its block field.
 */
public final class OtaListBlock extends RipperBlock<OtaListBlock2> {
    /**
     * Each method below first asks PatchProxy.isSupport with this field; when that answers true,
     * the arguments go to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This flag is static, so it is shared by every OtaListBlock in the process. It starts true at
     * class load; once disableFilter runs it stays false, and the child/baby ticket warning in
     * onItemSelected is off for all later selections.
     */
    private static boolean filterEnabled;

    /**
     * Other methods cast this context to Activity to start activities, show dialogs and log in, so
     * it has to be an Activity or those casts throw ClassCastException.
     */
    public OtaListBlock(Context context, FragmentManager fragmentManager) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "ef2009e5e39ab2194aa8821be448acd6", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "ef2009e5e39ab2194aa8821be448acd6", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
            return;
        }
        this.view = new OtaListBlock2(context, fragmentManager);
        this.view.block = this;
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2e877d50eccc28ac29a6d46fab128106", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2e877d50eccc28ac29a6d46fab128106", new Class[0], Void.TYPE);
        } else {
            // Filter warnings start enabled; only disableFilter turns them off.
            filterEnabled = true;
        }
    }

    /**
     * Registers four data-center subscriptions when the block is attached; the init-page handler
     * captures the container given here when it builds the two request models.
     */
    @Override
    public final void onAttachBlock(BlockContainer container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "2c07f65e673bdcb7b7182f7e31a1bfe9", 4611686018427387904L, new Class[]{BlockContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "2c07f65e673bdcb7b7182f7e31a1bfe9", new Class[]{BlockContainer.class}, Void.TYPE);
            return;
        }
        super.onAttachBlock(container);
        // Handles results of the normal OTA list request. Because the payload type is Object, any
        // value reaches this handler; anything other than a NewOtaListResult is treated like a
        // failed code and sets status 2.
        subscribe("OTA_LIST_REQUEST_KEY", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "0e31b1a6a72e1e9e5261a2fa0b4fef03", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "0e31b1a6a72e1e9e5261a2fa0b4fef03", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // Status table: items present gives 1, even if the code reports failure; no items
                // with a failed code gives 2; no items with a successful code gives 3. For
                // example, a success response with an empty item list ends at 3.
                if (result instanceof NewOtaListResult) {
                    NewOtaListResult newOtaListResult = (NewOtaListResult) result;
                    // The result is stored before the status is chosen, so even an empty or failed
                    // response replaces the previous list data.
                    OtaListBlock.this.view.getOtaData().setResult(newOtaListResult);
                    if (!CollectionUtils.isEmpty(newOtaListResult.getOtaItemInfos())) {
                        // The auth token is copied onto detailPageData only when items exist; an
                        // empty or failed response leaves the earlier token in place.
                        OtaListBlock.this.view.getOtaData().detailPageData.priceToken = newOtaListResult.getFlightAuthToken();
                        setListPosition(OtaListBlock.this, 1);
                    } else if (!newOtaListResult.isCodeSuccess()) {
                        setListPosition(OtaListBlock.this, 2);
                    } else {
                        setListPosition(OtaListBlock.this, 3);
                    }
                } else {
                    setListPosition(OtaListBlock.this, 2);
                }
                // Runs after the result and status are written, so the state update with 65535
                // sees the new values.
                OtaListBlock.this.view.getOtaData().updateState(65535);
            }
        });
        // Handles the military list in the same way as the normal list. Both handlers write the
        // same shared state, so whichever result arrives last decides the status.
        subscribe("OTA_LIST_MILITARY_REQUEST_KEY", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "eb665a0951c5825a68d5c036ff149407", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "eb665a0951c5825a68d5c036ff149407", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                if (result instanceof NewOtaListResult) {
                    NewOtaListResult newOtaListResult = (NewOtaListResult) result;
                    OtaListBlock.this.view.getOtaData().setResult(newOtaListResult);
                    if (!CollectionUtils.isEmpty(newOtaListResult.getOtaItemInfos())) {
                        OtaListBlock.this.view.getOtaData().detailPageData.priceToken = newOtaListResult.getFlightAuthToken();
                        setListPosition(OtaListBlock.this, 1);
                    } else if (!newOtaListResult.isCodeSuccess()) {
                        setListPosition(OtaListBlock.this, 2);
                    } else {
                        setListPosition(OtaListBlock.this, 3);
                    }
                } else {
                    setListPosition(OtaListBlock.this, 2);
                }
                OtaListBlock.this.view.getOtaData().updateState(65535);
            }
        });
        // Entry point of the list. It stores the flight and page data that later handlers read,
        // registers one request model per key, and requests the list that matches the page's
        // request type.
        subscribe("OTA_LIST_INIT_PAGE_DATA", OtaDetailPageData.class, new Action1<OtaDetailPageData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(OtaDetailPageData otaDetailPageData) {
                OtaDetailPageData otaDetailPageData2 = otaDetailPageData;
                if (PatchProxy.isSupport(new Object[]{otaDetailPageData2}, this, changeQuickRedirect, false, "09b56901f43ebc1b95ff95ad6eec9aec", 4611686018427387904L, new Class[]{OtaDetailPageData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{otaDetailPageData2}, this, changeQuickRedirect, false, "09b56901f43ebc1b95ff95ad6eec9aec", new Class[]{OtaDetailPageData.class}, Void.TYPE);
                    return;
                }
                // flightInfo comes from the page data and is reused on every buy and select path
                // below; if it is null, onItemSelected and checkAndSelect return without acting.
                OtaListBlock.this.view.getOtaData().flightInfo = otaDetailPageData2.getFlightInfo();
                OtaListBlock.this.view.getOtaData().detailPageData = otaDetailPageData2;
                // The keys given to the two models are the same keys that are subscribed above and
                // requested below.
                OtaInfoModel otaInfoModel = new OtaInfoModel("OTA_LIST_REQUEST_KEY", OtaListBlock.this.context, container);
                MilitaryOtaModel militaryOtaModel = new MilitaryOtaModel("OTA_LIST_MILITARY_REQUEST_KEY", OtaListBlock.this.context, container);
                // Status 0 is written before any result can set 1, 2 or 3.
                OtaListBlock.this.view.getOtaData().status = 0;
                // Both models get the very same detailPageData object as the view state, so a
                // priceToken written to it later is visible through their reference too.
                otaInfoModel.detailPageData = OtaListBlock.this.view.getOtaData().detailPageData;
                militaryOtaModel.detailPageData = OtaListBlock.this.view.getOtaData().detailPageData;
                // Both models are added whatever the request type is; only one key, or none, is
                // requested below.
                OtaListBlock.this.addModel(militaryOtaModel);
                OtaListBlock.this.addModel(otaInfoModel);
                // A request type other than these two strings, including null, sends no request
                // and status stays 0; equals is called on the constant, so a null type is
                // harmless.
                if ("REQUEST_TYPE_MILITARY".equals(otaDetailPageData2.getOtaListRequestType())) {
                    OtaListBlock.this.getDataCenter().request("OTA_LIST_MILITARY_REQUEST_KEY");
                } else if ("REQUEST_TYPE_NORMAL".equals(otaDetailPageData2.getOtaListRequestType())) {
                    OtaListBlock.this.getDataCenter().request("OTA_LIST_REQUEST_KEY");
                }
                // The refresh time is stamped when the request is sent, not when the result
                // arrives; isPriceExpired measures the list's age from this moment.
                OtaListBlock.this.view.getOtaData().updateRefreshTime();
                OtaListBlock.this.view.getOtaData().updateState(65535);
            }
        });
        // Handles the detail page's buy result, which arrives as an Intent. An invalid change code
        // takes priority; otherwise the intent must carry an OtaItemInfo, and the military flag
        // chooses which selection path runs.
        subscribe("OTA_DETAIL_CLICK_BUY_DATA", Intent.class, new Action1<Intent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Intent intent) {
                if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "333be3e2e39f27ffcf8054e0a36348ba", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "333be3e2e39f27ffcf8054e0a36348ba", new Class[]{Intent.class}, Void.TYPE);
                } else if (intent != null) {
                    // -1 is the default for a missing extra, so an intent without the code never
                    // counts as invalid.
                    if (isChangeCodeInvalid(OtaListBlock.this, intent.getIntExtra("OTA_CHANGE_CODE_INVALID_KEY", -1))) {
                        redirectInvalidDialog(OtaListBlock.this, OtaListBlock.this.view.getOtaData().flightInfo);
                    } else if (intent.getSerializableExtra("ota_detail_item_info") instanceof NewOtaListResult.OtaItemInfo) {
                        // Non-military items go through onItemSelected, which logs the click and
                        // may show the child/baby warning; military items go to checkAndSelect,
                        // which does neither.
                        if (!intent.getBooleanExtra("OTA_DETAIL_IS_MILITARY", false)) {
                            redirectItemSelection(OtaListBlock.this, (NewOtaListResult.OtaItemInfo) intent.getSerializableExtra("ota_detail_item_info"), OtaListBlock.this.view.getOtaData().flightInfo);
                        } else {
                            selectItemWithCheck(OtaListBlock.this, (NewOtaListResult.OtaItemInfo) intent.getSerializableExtra("ota_detail_item_info"), OtaListBlock.this.view.getOtaData().flightInfo);
                        }
                    }
                }
            }
        });
    }

    /**
     * Handles the one pending action held in the state's actionType, which is cleared to 0 after
     * any branch so that a later call without a new action does nothing. For actions 12 and 13 the
     * state argument has to be an OtaItemInfo, because it is cast to that type.
     */
    @Override
    public final void handleState(Object state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "93d6c68e5c800c9d0eea862c8c633e14", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "93d6c68e5c800c9d0eea862c8c633e14", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Action 11 requests the list again, using the same type rule as the init handler, and
        // stamps a new refresh time.
        if (((RipperBlockState) this.view.getOtaData()).actionType == 11) {
            if ("REQUEST_TYPE_MILITARY".equals(this.view.getOtaData().detailPageData.getOtaListRequestType())) {
                getDataCenter().request("OTA_LIST_MILITARY_REQUEST_KEY");
            } else if ("REQUEST_TYPE_NORMAL".equals(this.view.getOtaData().detailPageData.getOtaListRequestType())) {
                getDataCenter().request("OTA_LIST_REQUEST_KEY");
            }
            this.view.getOtaData().updateRefreshTime();
        } else if (((RipperBlockState) this.view.getOtaData()).actionType == 13) {
            NewOtaListResult.OtaItemInfo otaItemInfo = (NewOtaListResult.OtaItemInfo) state;
            OtaFlightInfo otaFlightInfo = this.view.getOtaData().flightInfo;
            // isMilitary on the shared state chooses between the plain path and the checked path,
            // just as the OTA_DETAIL_IS_MILITARY extra does for buy intents.
            if (!this.view.getOtaData().isMilitary()) {
                onItemSelected(otaItemInfo, otaFlightInfo);
            } else {
                checkAndSelect(otaItemInfo, otaFlightInfo);
            }
        } else if (((RipperBlockState) this.view.getOtaData()).actionType == 12) {
            // Action 12 opens the change-info page for the item with request code 0. The fifth
            // argument is 1 for a transit item and 0 otherwise, and the state's isMilitary flag is
            // passed last.
            NewOtaListResult.OtaItemInfo otaItemInfo = (NewOtaListResult.OtaItemInfo) state;
            ((Activity) this.context).startActivityForResult(FlightOtaChangeInfoActivity.createIntent(otaItemInfo, this.context, this.view.getOtaData().detailPageData, false, otaItemInfo.isTransit() ? 1 : 0, this.view.getOtaData().isMilitary()), 0);
        }
        ((RipperBlockState) this.view.getOtaData()).actionType = 0;
    }

    /**
     * Selection path for non-military items. It logs the click, stops with the invalid-list dialog
     * if prices are stale, and warns when the page filter asks for child or baby tickets the item
     * cannot sell. It then goes on to handleItemClick, either at once or after the user confirms.
     */
    private void onItemSelected(NewOtaListResult.OtaItemInfo otaItemInfo, OtaFlightInfo otaFlightInfo) {
        if (PatchProxy.isSupport(new Object[]{otaItemInfo, otaFlightInfo}, this, changeQuickRedirect, false, "30df9d02b76d10ff96ed3ed1c817de43", 4611686018427387904L, new Class[]{NewOtaListResult.OtaItemInfo.class, OtaFlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{otaItemInfo, otaFlightInfo}, this, changeQuickRedirect, false, "30df9d02b76d10ff96ed3ed1c817de43", new Class[]{NewOtaListResult.OtaItemInfo.class, OtaFlightInfo.class}, Void.TYPE);
        } else if (otaFlightInfo == null || otaItemInfo == null) {
        } else {
            // Only the click logging is routed by this second hook; either way the method
            // continues with the price check below.
            if (PatchProxy.isSupport(new Object[]{otaItemInfo}, this, changeQuickRedirect, false, "d3a75c981a1a53b67df53314ce90aa3c", 4611686018427387904L, new Class[]{NewOtaListResult.OtaItemInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{otaItemInfo}, this, changeQuickRedirect, false, "d3a75c981a1a53b67df53314ce90aa3c", new Class[]{NewOtaListResult.OtaItemInfo.class}, Void.TYPE);
            } else {
                // The position is zero-based, so the label and the "c" field use currentPos + 1;
                // the third item (currentPos 2) is logged as "c3".
                int currentPos = otaItemInfo.getCurrentPos();
                HashMap hashMap = new HashMap();
                AnalyticsUtils.setLabels(new String[]{"c" + (currentPos + 1)});
                // Note the mapping: a flag-ship item is logged as "0" and any other item as "1".
                hashMap.put("flag_ship", otaItemInfo.isFlagShip() ? "0" : "1");
                hashMap.put("c", String.valueOf(currentPos + 1));
                hashMap.put("product_type", otaItemInfo.getTypeWithSt());
                hashMap.put("price", otaItemInfo.getOriginPrice());
                // The item's own map is added last, so its entries overwrite any of the four keys
                // above that have the same name.
                if (otaItemInfo.getMgeMap() != null && otaItemInfo.getMgeMap().size() > 0) {
                    hashMap.putAll(otaItemInfo.getMgeMap());
                }
                AnalyticsUtils.trackClick("0102100265", "航班详情页-机票", "点击预定", hashMap);
            }
            // The age check comes after the logging, so an expired list still records the click
            // but then only offers the dialog back to the flight list.
            if (isPriceExpired()) {
                showInvalidListDialog(otaFlightInfo);
                return;
            }
            // The filter is a plain string searched for the substrings "CHILD" and "BABY"; with no
            // page data it is empty and no warning is built.
            String otaListFilter = this.view.getOtaData().detailPageData != null ? this.view.getOtaData().detailPageData.filter : "";
            String message = "";
            if (filterEnabled && !TextUtils.isEmpty(otaListFilter)) {
                // The combined case has to be tested first. If the filter holds both words and the
                // item sells neither ticket, the joint message is chosen; if only child tickets
                // are missing, the second branch names children alone.
                if (otaListFilter.contains("CHILD") && !otaItemInfo.isCanBuyChildTicket() && otaListFilter.contains("BABY") && !otaItemInfo.isCanBuyBabyTicket()) {
                    message = FlightConfigStore.getHotConfigMessage("ftkOtaNotSupportBabyChild", this.context.getString(R.string.trip_flight_ota_tips, this.context.getString(R.string.trip_flight_child_baby)));
                } else if (otaListFilter.contains("CHILD") && !otaItemInfo.isCanBuyChildTicket()) {
                    message = FlightConfigStore.getHotConfigMessage("ftkOtaNotSupportChild", this.context.getString(R.string.trip_flight_ota_tips, this.context.getString(R.string.trip_flight_child)));
                } else if (otaListFilter.contains("BABY") && !otaItemInfo.isCanBuyBabyTicket()) {
                    message = FlightConfigStore.getHotConfigMessage("ftkOtaNotSupportBaby", this.context.getString(R.string.trip_flight_ota_tips, this.context.getString(R.string.trip_flight_baby)));
                }
            }
            // An empty message means there is no filter, no conflict, or filtering has already
            // been turned off, and the item proceeds at once.
            if (TextUtils.isEmpty(message)) {
                handleItemClick(otaItemInfo, otaFlightInfo);
            } else {
                // The listeners follow the button texts: the first (cancel) only dismisses, and
                // the second (continue) proceeds with the item. Both call disableFilter, so after
                // one warning the check stays off for the rest of the process.
                DialogUtils.showDialog((Activity) this.context, "", message, 0, true, this.context.getString(R.string.trip_flight_dialog_cancel_button), this.context.getString(R.string.trip_flight_ota_continue), new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, "b56aa866a8ddbf873e41d0c0150057db", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, "b56aa866a8ddbf873e41d0c0150057db", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        dialogInterface.dismiss();
                        disableFilter(false);
                    }
                }, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, "977fabdb2b3601f4356d088ff5ff9575", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, "977fabdb2b3601f4356d088ff5ff9575", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // proceedWithItem goes straight to handleItemClick, so the price and
                        // filter checks are not repeated after the user confirms.
                        proceedWithItem(OtaListBlock.this, otaItemInfo, otaFlightInfo);
                        dialogInterface.dismiss();
                        disableFilter(false);
                    }
                });
            }
        }
    }

    /**
     * Publishes the clicked item, then opens the order page directly or after a successful login.
     * For an item where isSlfOfRoundTrip is true it instead logs a click and publishes the flight
     * to open the return-date calendar.
     */
    private void handleItemClick(NewOtaListResult.OtaItemInfo otaItemInfo, OtaFlightInfo otaFlightInfo) {
        if (PatchProxy.isSupport(new Object[]{otaItemInfo, otaFlightInfo}, this, changeQuickRedirect, false, "b6f90d295f336c52dbed53ad0f659997", 4611686018427387904L, new Class[]{NewOtaListResult.OtaItemInfo.class, OtaFlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{otaItemInfo, otaFlightInfo}, this, changeQuickRedirect, false, "b6f90d295f336c52dbed53ad0f659997", new Class[]{NewOtaListResult.OtaItemInfo.class, OtaFlightInfo.class}, Void.TYPE);
            return;
        }
        // The item is published before any branch, so subscribers hear of the click even if the
        // login is later cancelled.
        getDataCenter().publish("OTA_CLICK_ITEM_KEY", otaItemInfo);
        if (!otaItemInfo.isSlfOfRoundTrip()) {
            boolean isFeatureEnabled = FlightCommonUtils.isFeatureEnabled(this.context);
            // Either condition is enough to open the order page without asking for a login.
            if (PassportHelper.getInstance(this.context).isLogin(this.context) || isFeatureEnabled) {
                openSubmitOrder(otaItemInfo, otaFlightInfo);
                return;
            } else {
                // A failed or cancelled login does nothing and the user stays on the list.
                PassportHelper.getInstance(this.context).login((Activity) this.context, new LoginCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onLoginResult(boolean success) {
                        if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) (success ? 1 : 0))}, this, changeQuickRedirect, false, "7ee54585443b1f6c199195f004814377", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) (success ? 1 : 0))}, this, changeQuickRedirect, false, "7ee54585443b1f6c199195f004814377", new Class[]{Boolean.TYPE}, Void.TYPE);
                        } else if (success) {
                            launchSubmitOrder(OtaListBlock.this, otaItemInfo, otaFlightInfo);
                        }
                    }
                });
                return;
            }
        }
        // Reached only when isSlfOfRoundTrip is true, because both branches above return.
        AnalyticsUtils.trackClick("0102100798", this.context.getString(R.string.trip_flight_cid_detail), "点击往返特惠选返程");
        getDataCenter().publish("OTA_OPEN_GOBACK_CALENDAR", otaFlightInfo);
    }

    /**
     * Builds the submit-order route intent from flight and item fields, adds transit fields for
     * transit flights, preloads the order page's cells and starts the page for result with request
     * code 0. Any exception while building or starting it is caught, and the click then has no
     * visible effect.
     */
    private void openSubmitOrder(NewOtaListResult.OtaItemInfo otaItemInfo, OtaFlightInfo otaFlightInfo) {
        if (PatchProxy.isSupport(new Object[]{otaItemInfo, otaFlightInfo}, this, changeQuickRedirect, false, "dfcaf57c9a5ce34ca9d8a20261892960", 4611686018427387904L, new Class[]{NewOtaListResult.OtaItemInfo.class, OtaFlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{otaItemInfo, otaFlightInfo}, this, changeQuickRedirect, false, "dfcaf57c9a5ce34ca9d8a20261892960", new Class[]{NewOtaListResult.OtaItemInfo.class, OtaFlightInfo.class}, Void.TYPE);
            return;
        }
        try {
            String shareCompany = otaFlightInfo.getShareCompany();
            // Here the flight date is formatted by TimeUtils, while the invalid-list dialog passes
            // the same date divided by 1000.
            String date = TimeUtils.formatDate(otaFlightInfo.getDate());
            String filter = "";
            // When there is no page data, the filter sent in the intent stays empty.
            if (this.view.getOtaData().detailPageData != null) {
                filter = this.view.getOtaData().detailPageData.filter;
            }
            boolean isAsynchronous = otaItemInfo.isAsynchronous();
            boolean isMemberProduce = otaItemInfo.isMemberProduce();
            // The header model is read from the data center but is only sent for transit flights,
            // serialized to JSON.
            OtaFlightItinerary headerModel = getDataCenter().getData("OTA_HEADER_VIEW_MODEL", OtaFlightItinerary.class);
            // Several values are sent twice under different keys: depart and arrive also go as
            // depart_city_code and arrive_city_code, and fn also goes as go_fn. goBack is fixed to
            // "go" and back_fn is empty. Booleans become strings except KEY_CHOOSE_SEAT_ADVANCE,
            // and the price is added as an Integer.
            RouteBuilder.IntentBuilder builder = new RouteBuilder.IntentBuilder("flight/submit_order").add("depart", otaFlightInfo.getDepart()).add("arrive", otaFlightInfo.getArrive()).add("fn", otaFlightInfo.getFn()).add("sharefn", otaFlightInfo.getShareFn()).add("depart_code", otaFlightInfo.getDepartAirportCode()).add("arrive_code", otaFlightInfo.getArriveAirportCode()).add("key_is_well_choose", String.valueOf(otaItemInfo.isWellChoice())).add("use_price_cache", String.valueOf(isAsynchronous)).add("sharename", shareCompany).add("date", date).add("key_type", otaItemInfo.getType()).add("key_site_number", otaItemInfo.getSiteNumber()).add("key_real_site_number", otaItemInfo.getRealSiteNumber()).add("key_site_type", otaItemInfo.getSiteType()).add("member_product", String.valueOf(isMemberProduce)).add("key_enss", otaItemInfo.getEnss()).add("key_leads_url", otaItemInfo.getBookingJump()).add("key_xproduct_choose_ids", otaItemInfo.getChooseIdsJsonStr()).add("key_xproduct_ids", otaItemInfo.getXIdsJsonStr()).add("key_flight_depart_time", otaFlightInfo.getDepartTime()).add("key_flight_arrive_time", otaFlightInfo.getArriveTime()).add("punctual_rate", String.valueOf(otaFlightInfo.getPunctualRate())).add("KEY_OTA_PRICE", Integer.valueOf(otaItemInfo.getPrice())).add("KEY_OTA_FILTER", filter).add("KEY_CHOOSE_SEAT_ADVANCE", Boolean.valueOf(otaItemInfo.isCanChooseSeatAdvance())).add("priceProductType", otaItemInfo.getPriceProductType()).add("goBack", "go").add("depart_city_code", otaFlightInfo.getDepart()).add("arrive_city_code", otaFlightInfo.getArrive()).add("go_fn", otaFlightInfo.getFn()).add("back_fn", "").add("trafficsource", ErrorMessageUtils.getTrafficSource()).add("KEY_OTA_PANDORA_EXPAND", otaItemInfo.getPandoraExpand());
            // Inside this branch isTransit is true, so KEY_FLIGHT_PRODUCT_TYPE is always 3. The
            // flight is cast to TransitFlight for the two punctuality rates; a failing cast would
            // land in the catch below.
            if (otaFlightInfo.isTransit()) {
                builder.add("KEY_FLIGHT_TRANSIT_SEAT_SPACE", otaItemInfo.getSeatspace()).add("KEY_FLIGHT_PRODUCT_TYPE", Integer.valueOf(otaFlightInfo.isTransit() ? 3 : -1)).add("KEY_FLIGHT_BOOKING_JUMP", new Gson().toJson(otaItemInfo.getJoinedBookingJump())).add("KEY_FLIGHT_TRANSIT_HEADER_MODEL", new Gson().toJson(headerModel)).add("KEY_GO_PUNCTUAL_RATE", String.valueOf(((TransitFlight) otaFlightInfo).getGoPunctualRate())).add("KEY_BACK_PUNCTUAL_RATE", String.valueOf(((TransitFlight) otaFlightInfo).getBackPunctualRate()));
            }
            // Names of the page cells handed to PageJumpUtils.preloadPage for SubmitOrderPage
            // before the activity is started.
            List cells = new ArrayList();
            cells.add("PhoneCell");
            cells.add("PassengerCell");
            cells.add("SubmitCell");
            PageJumpUtils.preloadPage("flight", this.context, "SubmitOrderPage", cells);
            ((Activity) this.context).startActivityForResult(builder.build(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * Military counterpart of onItemSelected, with no click logging, no child/baby filter and no
     * publish of the clicked item. Null inputs, stale prices or a round-trip leg item stop it, the
     * last case without any dialog. Otherwise the same login gate as handleItemClick leads to
     * openMilitarySubmitOrder.
     */
    private void checkAndSelect(NewOtaListResult.OtaItemInfo otaItemInfo, OtaFlightInfo otaFlightInfo) {
        if (PatchProxy.isSupport(new Object[]{otaItemInfo, otaFlightInfo}, this, changeQuickRedirect, false, "8772f7092308009e5cfdab7ed98cbf7c", 4611686018427387904L, new Class[]{NewOtaListResult.OtaItemInfo.class, OtaFlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{otaItemInfo, otaFlightInfo}, this, changeQuickRedirect, false, "8772f7092308009e5cfdab7ed98cbf7c", new Class[]{NewOtaListResult.OtaItemInfo.class, OtaFlightInfo.class}, Void.TYPE);
        } else if (otaFlightInfo != null && otaItemInfo != null) {
            if (isPriceExpired()) {
                showInvalidListDialog(otaFlightInfo);
            } else if (!otaItemInfo.isSlfOfRoundTrip()) {
                boolean isFeatureEnabled = FlightCommonUtils.isFeatureEnabled(this.context);
                if (!PassportHelper.getInstance(this.context).isLogin(this.context) && !isFeatureEnabled) {
                    PassportHelper.getInstance(this.context).login((Activity) this.context, new LoginCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onLoginResult(boolean success) {
                            if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) (success ? 1 : 0))}, this, changeQuickRedirect, false, "49311846615ba65fd97c8b8261c4ca16", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) (success ? 1 : 0))}, this, changeQuickRedirect, false, "49311846615ba65fd97c8b8261c4ca16", new Class[]{Boolean.TYPE}, Void.TYPE);
                            } else if (success) {
                                launchMilitarySubmitOrder(OtaListBlock.this, otaItemInfo, otaFlightInfo);
                            }
                        }
                    });
                } else {
                    openMilitarySubmitOrder(otaItemInfo, otaFlightInfo);
                }
            }
        }
    }

    /**
     * Sends the flight and item pair as one JSON string built from MilitarySubmitOrderBean, along
     * with a few plain fields. Exceptions are caught as in openSubmitOrder and the page then does
     * not open.
     */
    private void openMilitarySubmitOrder(NewOtaListResult.OtaItemInfo otaItemInfo, OtaFlightInfo otaFlightInfo) {
        if (PatchProxy.isSupport(new Object[]{otaItemInfo, otaFlightInfo}, this, changeQuickRedirect, false, "8ed9641477865ad5073cbcc2753a6f6f", 4611686018427387904L, new Class[]{NewOtaListResult.OtaItemInfo.class, OtaFlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{otaItemInfo, otaFlightInfo}, this, changeQuickRedirect, false, "8ed9641477865ad5073cbcc2753a6f6f", new Class[]{NewOtaListResult.OtaItemInfo.class, OtaFlightInfo.class}, Void.TYPE);
            return;
        }
        try {
            MilitarySubmitOrderBean militarySubmitOrderBean = new MilitarySubmitOrderBean(otaFlightInfo, otaItemInfo);
            String date = TimeUtils.formatDate(otaFlightInfo.getDate());
            RouteBuilder.IntentBuilder builder = new RouteBuilder.IntentBuilder("flight/military_submit_order").add("KEY_MILITARY_FLIGHTINFO_FROM_OTA", new Gson().toJson(militarySubmitOrderBean)).add("depart", otaFlightInfo.getDepart()).add("arrive", otaFlightInfo.getArrive()).add("date", date).add("key_is_well_choose", String.valueOf(otaItemInfo.isWellChoice())).add("depart_code", otaFlightInfo.getDepartAirportCode()).add("arrive_code", otaFlightInfo.getArriveAirportCode());
            ((Activity) this.context).startActivityForResult(builder.build(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * Shows a one-button notice whose text is looked up under ftkOtaListInvalide; confirming it
     * reopens the flight list for the same airports and date.
     */
    private void showInvalidListDialog(final OtaFlightInfo otaFlightInfo) {
        if (PatchProxy.isSupport(new Object[]{otaFlightInfo}, this, changeQuickRedirect, false, "f55acc142cc7404b13aa2a1dfb5979bb", 4611686018427387904L, new Class[]{OtaFlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{otaFlightInfo}, this, changeQuickRedirect, false, "f55acc142cc7404b13aa2a1dfb5979bb", new Class[]{OtaFlightInfo.class}, Void.TYPE);
            return;
        }
        String hotConfigMessage = FlightConfigStore.getHotConfigMessage("ftkOtaListInvalide", this.context.getString(R.string.trip_flight_dialog_ota_invalid));
        DialogUtils.showDialog((Activity) this.context, "", hotConfigMessage, 0, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "de09823b20e533eaf1a63aca9b03b3bb", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "de09823b20e533eaf1a63aca9b03b3bb", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Each airport code is paired with the value from its own side: the depart code
                // with getDepart and the arrive code with getArrive.
                FlightCityQueryInfo flightCityQueryInfo = new FlightCityQueryInfo(otaFlightInfo.getDepartAirportCode(), otaFlightInfo.getDepart(), otaFlightInfo.getArriveAirportCode(), otaFlightInfo.getArrive());
                // The date goes in as getDate() / 1000 in text form, so 1500000000000 becomes
                // "1500000000"; the last argument "1" is passed as it stands.
                Intent createIntent = FlightInfoListActivity.createIntent(OtaListBlock.this.context, flightCityQueryInfo, String.valueOf(otaFlightInfo.getDate() / 1000), "1");
                // An existing flight list in the task
                // is brought forward and the activities above it are closed.
                createIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                OtaListBlock.this.context.startActivity(createIntent);
            }
        });
    }

    // The loaded prices count as stale once the list is more than ten minutes old.
    private boolean isPriceExpired() {
        // Integer division truncates the minutes, so an age of 10 min 59 s gives 10 and still
        // counts as fresh; expiry starts at 660000 ms. The age is measured from the refresh time
        // set when the request is sent.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4a6c889edcff11c988870b74c1d55e5", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4a6c889edcff11c988870b74c1d55e5", new Class[0], Boolean.TYPE)).booleanValue() : (SyncedClock.currentTimeMillis() - this.view.getOtaData().refreshTime) / 60000 > 10;
    }

    /**
     * Used by the list result handlers to record the outcome 1, 2 or 3 in the shared state.
     */
    public static void setListPosition(OtaListBlock otaListBlock, int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, otaListBlock, changeQuickRedirect, false, "36efa0f3f1124becfaa47496062d931c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, otaListBlock, changeQuickRedirect, false, "36efa0f3f1124becfaa47496062d931c", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            otaListBlock.view.getOtaData().status = i;
        }
    }

    /**
     * These static forwarders take the block as their first argument; the anonymous handlers above
     * call them with OtaListBlock.this.
     */
    public static void redirectItemSelection(OtaListBlock otaListBlock, NewOtaListResult.OtaItemInfo otaItemInfo, OtaFlightInfo otaFlightInfo) {
        otaListBlock.onItemSelected(otaItemInfo, otaFlightInfo);
    }

    public static void redirectInvalidDialog(OtaListBlock otaListBlock, OtaFlightInfo otaFlightInfo) {
        otaListBlock.showInvalidListDialog(otaFlightInfo);
    }

    /**
     * Sets filterEnabled to false and returns false whatever the argument; because the field is
     * static, one dialog answer turns off the warning for every block.
     */
    public static boolean disableFilter(boolean enabled) {
        filterEnabled = false;
        return false;
    }

    public static void selectItemWithCheck(OtaListBlock otaListBlock, NewOtaListResult.OtaItemInfo otaItemInfo, OtaFlightInfo otaFlightInfo) {
        otaListBlock.checkAndSelect(otaItemInfo, otaFlightInfo);
    }

    // 90002 is the change code reported when the selected price is no longer valid.
    public static boolean isChangeCodeInvalid(OtaListBlock otaListBlock, int changeCode) {
        // A missing extra arrives here as -1 and returns false.
        return changeCode == 90002;
    }

    /**
     * Used by the continue button of the child/baby warning.
     */
    public static void proceedWithItem(OtaListBlock otaListBlock, NewOtaListResult.OtaItemInfo otaItemInfo, OtaFlightInfo otaFlightInfo) {
        otaListBlock.handleItemClick(otaItemInfo, otaFlightInfo);
    }

    /**
     * Called from the login callback in handleItemClick after a successful login.
     */
    public static void launchSubmitOrder(OtaListBlock otaListBlock, NewOtaListResult.OtaItemInfo otaItemInfo, OtaFlightInfo otaFlightInfo) {
        otaListBlock.openSubmitOrder(otaItemInfo, otaFlightInfo);
    }

    /**
     * Called from the login callback in checkAndSelect after a successful login.
     */
    public static void launchMilitarySubmitOrder(OtaListBlock otaListBlock, NewOtaListResult.OtaItemInfo otaItemInfo, OtaFlightInfo otaFlightInfo) {
        otaListBlock.openMilitarySubmitOrder(otaItemInfo, otaFlightInfo);
    }
}
