/*
 * Connects the old-passenger view block to the page's event bus: the constructor builds an
 * OldPassengerBlock and links it back here, and onBind subscribes handlers that write into its
 * passenger model. User actions arrive through onEvent, which turns selection changes into
 * PASSENGER_OPERATION_SUCCESS_EVENT. This block subscribes to that event itself, stores the list
 * and sends PASSENGER_CHANGED_EVENT. That event is also subscribed here and writes the list to the
 * per-user preference cache. The first price check seeds the model from server data plus that
 * cache. A successful second check pushes the selection into FlightOrderBuilder and clears the
 * cache.
 */
package com.meituan.android.flight.business.submitorder.newoldpassenger;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.google.gson.Gson;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.SubmitOrderInfo;
import com.meituan.android.flight.business.submitorder.passenger.PassengerCache;
import com.meituan.android.flight.business.submitorder.passenger.viewmodel.PassengerNetConverter;
import com.meituan.android.flight.business.submitorder.passenger.viewmodel.PassengerNetData;
import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.model.FlightOrderBuilder;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.PageJumpUtils;
import com.meituan.android.trafficayers.utils.PreferenceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public final class NewOldPassengerBlock extends RipperBlock<OldPassengerBlock> {
    /**
     * Patch hook read by the PatchProxy.isSupport checks on this instance's methods; when one
     * reports support, PatchProxy.accessDispatch runs in place of the method body and the method
     * returns without running its own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public NewOldPassengerBlock(Context context, FragmentManager fragmentManager, SubmitOrderInfo submitOrderInfo) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager, submitOrderInfo}, this, changeQuickRedirect, false, "c25ff36d5f2145016e3d6f6c9ce61fcd", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class, SubmitOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager, submitOrderInfo}, this, changeQuickRedirect, false, "c25ff36d5f2145016e3d6f6c9ce61fcd", new Class[]{Context.class, FragmentManager.class, SubmitOrderInfo.class}, Void.TYPE);
            return;
        }
        // The view block and its passenger model are created here, so the model has
        // submitOrderInfo before any PAGE_DATA event replaces it, and parentBlock lets the view
        // block reach this block.
        this.viewBlock = new OldPassengerBlock(context, fragmentManager);
        this.viewBlock.getPassengerModel().submitOrderInfo = submitOrderInfo;
        this.viewBlock.parentBlock = this;
    }

    /**
     * The converter made here is the one convert(checkResult, PassengerNetData.class) uses in the
     * FIRST_CHECK_RESULT_EVENT handler to turn a price-check result into passenger data.
     */
    public final RipperConverter createConverter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c094f7bff686b88835ffbc6b6ad4acdb", 4611686018427387904L, new Class[0], RipperConverter.class)) {
            return (RipperConverter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c094f7bff686b88835ffbc6b6ad4acdb", new Class[0], RipperConverter.class);
        }
        return new PassengerNetConverter();
    }

    @Override
    public final void onBind(com.meituan.android.hplus.ripper.block.RipperBlock ripperBlock) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "9776869d8b6531b233a62b977365334e", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "9776869d8b6531b233a62b977365334e", new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE);
            return;
        }
        super.onBind(ripperBlock);
        // A second patch point after super.onBind; if it reports support, none of the
        // subscriptions below are registered.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4bad2c402c5a70d6d4386f4ebb1278e8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4bad2c402c5a70d6d4386f4ebb1278e8", new Class[0], Void.TYPE);
            return;
        }
        subscribe("PAGE_DATA", SubmitOrderInfo.class, new Action1<SubmitOrderInfo>() {
            // Each anonymous handler has its own patch hook, checked before its body runs.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(SubmitOrderInfo submitOrderInfo) {
                if (PatchProxy.isSupport(new Object[]{submitOrderInfo}, this, changeQuickRedirect, false, "5148f15fa3d0026b5e48a8e691a9b9f4", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{submitOrderInfo}, this, changeQuickRedirect, false, "5148f15fa3d0026b5e48a8e691a9b9f4", new Class[]{SubmitOrderInfo.class}, Void.TYPE);
                } else {
                    // Replaces the model's order info, which onEvent later reads for showValues,
                    // primaryPhone and queryId.
                    NewOldPassengerBlock.this.viewBlock.getPassengerModel().submitOrderInfo = submitOrderInfo;
                }
            }
        });
        subscribe("PASSENGER_CHANGED_EVENT", List.class, new Action1<List>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(List list) {
                if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "c10e91de8329d5247e4615e0bd336f0a", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "c10e91de8329d5247e4615e0bd336f0a", new Class[]{List.class}, Void.TYPE);
                    return;
                }
                // A null payload is ignored. A non-null one is saved under "PASSENGER_DATA_CACHE"
                // plus the user id, so each user keeps a separate cache.
                if (list != null) {
                    Context context = NewOldPassengerBlock.this.context;
                    if (PatchProxy.isSupport(new Object[]{context, list}, null, PassengerCache.patchRedirect, true, "6ca9a5635ee5017a82650d3504b336c4", 4611686018427387904L, new Class[]{Context.class, List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{context, list}, null, PassengerCache.patchRedirect, true, "6ca9a5635ee5017a82650d3504b336c4", new Class[]{Context.class, List.class}, Void.TYPE);
                    } else {
                        // An empty list is stored as an empty string rather than as a JSON array;
                        // a non-empty list is serialised with Gson.
                        PreferenceUtils.commit(PreferenceUtils.getPreferences(context).edit().putString("PASSENGER_DATA_CACHE" + PassengerCache.getUserId(context), CollectionUtils.isEmpty(list) ? "" : new Gson().toJson(list)));
                    }
                }
            }
        });
        subscribe("FIRST_CHECK_RESULT_EVENT", CheckResult.class, new Action1<CheckResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(CheckResult checkResult) {
                if (PatchProxy.isSupport(new Object[]{checkResult}, this, changeQuickRedirect, false, "219c0337606021146f07b6982d8818a7", 4611686018427387904L, new Class[]{CheckResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{checkResult}, this, changeQuickRedirect, false, "219c0337606021146f07b6982d8818a7", new Class[]{CheckResult.class}, Void.TYPE);
                } else if (checkResult.isSuccess() && !checkResult.isNewUser()) {
                    NewOldPassengerBlock.this.viewBlock.getPassengerModel().childBabyEnabled = true;
                    // Passengers cached by the PASSENGER_CHANGED_EVENT handler are read back here
                    // to seed the list.
                    List<PlanePassengerData> loadPassengers = PassengerCache.loadPassengers(NewOldPassengerBlock.this.context);
                    PassengerNetData passengerNetData = (PassengerNetData) NewOldPassengerBlock.this.convert(checkResult, PassengerNetData.class);
                    // The cached list replaces the converted latestPassengers only when the cache
                    // is non-empty and conversion gave a non-null result, so an empty cache keeps
                    // the server's list.
                    if (!CollectionUtils.isEmpty(loadPassengers) && passengerNetData != null) {
                        passengerNetData.latestPassengers = loadPassengers;
                    }
                    NewOldPassengerBlock.this.viewBlock.getPassengerModel().onDataReceived(passengerNetData);
                    NewOldPassengerBlock.this.viewBlock.getPassengerModel().notifyChanged(65535);
                    // Broadcasting the model's list here also brings this block's own
                    // PASSENGER_CHANGED_EVENT handler into play, which writes the list back to the
                    // preference cache.
                    NewOldPassengerBlock.this.sendEvent("PASSENGER_CHANGED_EVENT", NewOldPassengerBlock.this.viewBlock.getPassengerModel().getPassengerList());
                }
            }
        });
        subscribe("PASSENGER_OPERATION_SUCCESS_EVENT", List.class, new Action1<List>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(List list) {
                if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "f53ecd39ecb4125a5350820005133612", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "f53ecd39ecb4125a5350820005133612", new Class[]{List.class}, Void.TYPE);
                    return;
                }
                // Reached when onEvent forwards a selection change or an action-8 list.
                NewOldPassengerBlock2 passengerModel = NewOldPassengerBlock.this.viewBlock.getPassengerModel();
                if (PatchProxy.isSupport(new Object[]{list}, passengerModel, NewOldPassengerBlock2.changeQuickRedirect, false, "26b4de84c823224d2cf203e7b0db7ea0", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{list}, passengerModel, NewOldPassengerBlock2.changeQuickRedirect, false, "26b4de84c823224d2cf203e7b0db7ea0", new Class[]{List.class}, Void.TYPE);
                } else {
                    // Marks the model loaded and sets newPassengerFlag to 1. A later successful
                    // second check therefore takes the single-passenger branch of
                    // syncPassengerSelection.
                    passengerModel.loaded = true;
                    passengerModel.newPassengerFlag = 1;
                    passengerModel.passengerList = list;
                    // A null list becomes an empty ArrayList, so refreshPassengerList and
                    // getPassengerList below never work on null.
                    if (passengerModel.passengerList == null) {
                        passengerModel.passengerList = new ArrayList();
                    }
                }
                NewOldPassengerBlock.this.viewBlock.getPassengerModel().refreshPassengerList();
                NewOldPassengerBlock.this.viewBlock.getPassengerModel().notifyChanged(1);
                // The same list goes out as PASSENGER_CHANGED_EVENT, which the handler above
                // writes into the preference cache.
                NewOldPassengerBlock.this.sendEvent("PASSENGER_CHANGED_EVENT", NewOldPassengerBlock.this.viewBlock.getPassengerModel().getPassengerList());
            }
        });
        subscribe("SECOND_CHECK_SUCCESS_EVENT", Boolean.class, new Action1<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Boolean bool) {
                if (PatchProxy.isSupport(new Object[]{bool}, this, changeQuickRedirect, false, "015bc8f76205610a2ca323fa22fa9748", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bool}, this, changeQuickRedirect, false, "015bc8f76205610a2ca323fa22fa9748", new Class[]{Boolean.class}, Void.TYPE);
                } else if (bool.booleanValue()) {
                    NewOldPassengerBlock.syncPassengerSelection(NewOldPassengerBlock.this);
                    PassengerCache.cleanCache(NewOldPassengerBlock.this.context);
                } else {
                    PageJumpUtils.jumpToPage("flight", NewOldPassengerBlock.this.context, "SubmitOrderPage", false, 405, null);
                }
            }
        });
        subscribe("PASSENGER_CONTACT_SELECT_OK", ContactInfo.class, new Action1<ContactInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(ContactInfo contactInfo) {
                if (PatchProxy.isSupport(new Object[]{contactInfo}, this, changeQuickRedirect, false, "9442dae7cb9d326dd9fe2427e4296e76", 4611686018427387904L, new Class[]{ContactInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{contactInfo}, this, changeQuickRedirect, false, "9442dae7cb9d326dd9fe2427e4296e76", new Class[]{ContactInfo.class}, Void.TYPE);
                } else if (NewOldPassengerBlock.this.viewBlock.getPassengerModel().viewModel != null && contactInfo != null) {
                    NewOldPassengerBlock.this.viewBlock.getPassengerModel().viewModel.phoneNum = contactInfo.getPhoneNum();
                    NewOldPassengerBlock.this.sendEvent("PASSENGER_CONTACT_CHANGED_EVENT", contactInfo.getPhoneNum());
                }
            }
        });
        subscribe("LOGIN_SUCCESS", Boolean.class, new Action1<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Boolean bool) {
                if (PatchProxy.isSupport(new Object[]{bool}, this, changeQuickRedirect, false, "e05e04891dd84abe78a657e860bee37e", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bool}, this, changeQuickRedirect, false, "e05e04891dd84abe78a657e860bee37e", new Class[]{Boolean.class}, Void.TYPE);
                } else if (bool.booleanValue()) {
                    // Clears the loaded flag that the PASSENGER_OPERATION_SUCCESS_EVENT handler
                    // sets, so after a login the model no longer counts as loaded.
                    NewOldPassengerBlock.this.viewBlock.getPassengerModel().loaded = false;
                }
            }
        });
        subscribe("RELOAD_CHECKRESULT_DATA", Boolean.class, new Action1<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Boolean bool) {
                if (PatchProxy.isSupport(new Object[]{bool}, this, changeQuickRedirect, false, "169f6e63955fd43f6c4214dc2c615629", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bool}, this, changeQuickRedirect, false, "169f6e63955fd43f6c4214dc2c615629", new Class[]{Boolean.class}, Void.TYPE);
                } else if (bool != null && bool.booleanValue()) {
                    NewOldPassengerBlock.this.viewBlock.getPassengerModel().childBabyEnabled = false;
                    NewOldPassengerBlock.this.viewBlock.getPassengerModel().notifyChanged(65535);
                }
            }
        });
        subscribe("CHILD_PREFERENTIAL_SELECTION_CHANGED_EVENT", Boolean.class, new Action1<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Boolean bool) {
                if (PatchProxy.isSupport(new Object[]{bool}, this, changeQuickRedirect, false, "adfec4d58d6e915770b214b0ce17811d", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bool}, this, changeQuickRedirect, false, "adfec4d58d6e915770b214b0ce17811d", new Class[]{Boolean.class}, Void.TYPE);
                } else if (NewOldPassengerBlock.this.viewBlock.getPassengerModel().getData() != null && NewOldPassengerBlock.this.viewBlock.getPassengerModel().getData().ticketInfo != null) {
                    NewOldPassengerBlock.this.viewBlock.getPassengerModel().getData().ticketInfo.isUsedChildPreferential = bool;
                    // ticketCount is recomputed from ticketInfo after the flag changes, so the
                    // count shown follows the child-preferential choice.
                    NewOldPassengerBlock.this.viewBlock.getPassengerModel().getData().ticketCount = NewOldPassengerBlock.this.viewBlock.getPassengerModel().getData().ticketInfo.getTotalTicketNum();
                    NewOldPassengerBlock.this.viewBlock.getPassengerModel().notifyChanged(65535);
                }
            }
        });
        subscribe("CHOOSE_SEAT_ADVANCE_CHANGED_EVENT", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "588bcc7de3ba1c5240cb3fc55a03e5b0", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "588bcc7de3ba1c5240cb3fc55a03e5b0", new Class[]{Object.class}, Void.TYPE);
                } else if (obj instanceof String) {
                    NewOldPassengerBlock.this.viewBlock.getPassengerModel().title = (String) obj;
                }
            }
        });
    }

    // Hands the new passenger or the whole selected list over to the order builder.
    public static void syncPassengerSelection(NewOldPassengerBlock newOldPassengerBlock) {
        if (PatchProxy.isSupport(new Object[0], newOldPassengerBlock, changeQuickRedirect, false, "5d6ff818f452de25d7df5f95ad63b977", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], newOldPassengerBlock, changeQuickRedirect, false, "5d6ff818f452de25d7df5f95ad63b977", new Class[0], Void.TYPE);
        } else if (newOldPassengerBlock.viewBlock.getPassengerModel().newPassengerFlag == 1) {
            if (newOldPassengerBlock.viewBlock.getPassengerModel().viewModel != null) {
                FlightOrderBuilder.getInstance().addPassenger(newOldPassengerBlock.viewBlock.getPassengerModel().viewModel.buildPassenger());
            }
        } else {
            FlightOrderBuilder.getInstance().setPassengers(newOldPassengerBlock.viewBlock.getPassengerModel().getPassengerList());
        }
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "83ae1d1969170103dcb5b254e5254c66", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "83ae1d1969170103dcb5b254e5254c66", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // After the superclass has handled the event, the model's actionType picks one branch: 8,
        // 6 or 7. Any other value does nothing further.
        super.onEvent(obj);
        if (((RipperBlockState) this.viewBlock.getPassengerModel()).actionType == 8) {
            // For action 8 the payload must be a passenger list; it is forwarded unchanged so the
            // operation-success handler stores it.
            List<PlanePassengerData> list = (List) obj;
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "72767c53cf67255961f2bb4474eab97d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "72767c53cf67255961f2bb4474eab97d", new Class[]{List.class}, Void.TYPE);
                return;
            } else {
                sendEvent("PASSENGER_OPERATION_SUCCESS_EVENT", list);
                return;
            }
        }
        if (((RipperBlockState) this.viewBlock.getPassengerModel()).actionType == 6) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e1486d3048f72b3d113ae50a7437a2e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e1486d3048f72b3d113ae50a7437a2e", new Class[0], Void.TYPE);
                return;
            } else if (!this.viewBlock.getPassengerModel().submitOrderInfo.showValues) {
                AnalyticsUtils.sendClickEvent(this.context.getString(R.string.trip_flight_cid_submit_order), this.context.getString(R.string.trip_flight_act_click_add_passenger), this.viewBlock.getPassengerModel().submitOrderInfo.primaryPhone, this.viewBlock.getPassengerModel().submitOrderInfo.queryId);
                return;
            } else {
                return;
            }
        }
        // Action 7 needs a non-null PlanePassengerData payload; a null payload is ignored.
        if (((RipperBlockState) this.viewBlock.getPassengerModel()).actionType != 7 || obj == null) {
            return;
        }
        PlanePassengerData planePassengerData = (PlanePassengerData) obj;
        if (PatchProxy.isSupport(new Object[]{planePassengerData}, this, changeQuickRedirect, false, "fa5daa90bb0f9c5552a22a11fb0df458", 4611686018427387904L, new Class[]{PlanePassengerData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{planePassengerData}, this, changeQuickRedirect, false, "fa5daa90bb0f9c5552a22a11fb0df458", new Class[]{PlanePassengerData.class}, Void.TYPE);
            return;
        }
        List<PlanePassengerData> passengerList = this.viewBlock.getPassengerModel().getPassengerList();
        // A null model list means nothing is changed or sent. A selected passenger is appended. A
        // deselected one has the first entry PassengerValidator matches removed. For example,
        // deselecting one of two listed passengers leaves a one-entry list, which is then sent on.
        if (passengerList != null) {
            if (!planePassengerData.isSelected()) {
                PassengerValidator.removeFirstDuplicate(planePassengerData, passengerList);
            } else {
                passengerList.add(planePassengerData);
            }
            sendEvent("PASSENGER_OPERATION_SUCCESS_EVENT", passengerList);
        }
    }
}
