/*
 * Connects a passenger-entry view (NewPassengerBlock3, whose view model is a PassengerListBlock)
 * to the page's whiteboard events. The constructor builds the view and stores isNewPassenger on
 * the view model, and subscribeEvents uses that flag to choose where passengers come from. When it
 * is false, they come from the first price-check result plus a per-user JSON cache in shared
 * preferences; when it is true, they are built locally from SubmitOrderInfo and rebuilt on each
 * PAGE_DATA event. User actions arrive in handleEvent, keyed by the view model's eventType, and
 * are republished as whiteboard events or start a military card example-picture request. Most
 * methods first ask PatchProxy and, when it reports support, hand the call to accessDispatch
 * instead of running their own body.
 */
package com.meituan.android.flight.business.submitorder.newpassenger;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.flight.business.militarysubmitorder.requestmodel.MilitaryRequestParams;
import com.meituan.android.flight.business.submitorder.SubmitOrderInfo;
import com.meituan.android.flight.business.submitorder.passenger.PassengerCache;
import com.meituan.android.flight.business.submitorder.passenger.viewmodel.PassengerForm;
import com.meituan.android.flight.business.submitorder.passenger.viewmodel.PassengerNetConverter;
import com.meituan.android.flight.business.submitorder.passenger.viewmodel.PassengerNetData;
import com.meituan.android.flight.model.bean.CommonTripCardData;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.VerifyRule;
import com.meituan.android.flight.model.bean.military.MilitaryCardPictureInfo;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.android.flight.business.dialog.FlightNoTitleDialogFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.PageJumpUtils;
import com.meituan.android.trafficayers.utils.PreferenceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 乘机人Ripper,负责响应外部事件
 */
public final class NewPassengerBlock2 extends RipperBlock<NewPassengerBlock3> {

    /**
     * Passed to every PatchProxy check made by this class's own methods; the anonymous listeners
     * pass their own quickRedirect fields instead.
     */
    public static ChangeQuickRedirect redirectTarget;
    /**
     * Kept only so that showCardPicExample has a manager to show its dialog on.
     */
    private FragmentManager fragmentManager;

    public NewPassengerBlock2(Context context, FragmentManager fm, PassengerListBlock passengerListBlock, boolean isNewPassenger) {
        super(context);
        // The boolean is passed boxed as a Byte of 1 or 0, matched with Boolean.TYPE in the
        // signature. When the call is dispatched, the return skips the rest, so view and
        // fragmentManager stay unset on this instance.
        if (PatchProxy.isSupport(new Object[]{context, fm, passengerListBlock, new Byte(isNewPassenger ? (byte)1 : (byte)0)}, this, redirectTarget, false, "33073f2304b1939bb68f5be2b0713f3e", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class, PassengerListBlock.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fm, passengerListBlock, new Byte(isNewPassenger ? (byte)1 : (byte)0)}, this, redirectTarget, false, "33073f2304b1939bb68f5be2b0713f3e", new Class[]{Context.class, FragmentManager.class, PassengerListBlock.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The view gets this block as its presenter and the shared PassengerListBlock as its view
        // model. isNewPassenger is stored on that view model because subscribeEvents and every
        // listener read it from there, so it must be set before subscribeEvents runs.
        this.view = new NewPassengerBlock3(context, fm);
        this.view.presenter = this;
        this.view.setViewModel(passengerListBlock);
        this.view.getViewModel().isNewPassenger = isNewPassenger;
        this.fragmentManager = fm;
    }

    @Override
    public final void subscribeEvents(com.meituan.android.hplus.ripper.block.Block block) {
        // This first check guards the whole method; a second check after super.subscribeEvents
        // guards only the registration body.
        if (PatchProxy.isSupport(new Object[]{block}, this, redirectTarget, false, "62489a07ee0e5fc63473fccd8a1d77a8", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.Block.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, redirectTarget, false, "62489a07ee0e5fc63473fccd8a1d77a8", new Class[]{com.meituan.android.hplus.ripper.block.Block.class}, Void.TYPE);
            return;
        }
        super.subscribeEvents(block);
        if (PatchProxy.isSupport(new Object[0], this, redirectTarget, false, "7d33f9424edb25421a113f5d738511e9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectTarget, false, "7d33f9424edb25421a113f5d738511e9", new Class[0], Void.TYPE);
        } else {
            // Only one source of passenger data is wired up. Old-user mode listens for the first
            // check result, while new-passenger mode builds its data at once and again on each
            // PAGE_DATA event.
            if (!this.view.getViewModel().isNewPassenger) {
                // Only a check that succeeded and flags a new user fills the list. Any other
                // result just sets hasPassengers to false and publishes nothing.
                registerEvent("FIRST_CHECK_RESULT_EVENT", CheckResult.class, new Action1<CheckResult>() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public final void call(CheckResult checkResult) {
                        if (PatchProxy.isSupport(new Object[]{checkResult}, this, quickRedirect, false, "98df9443519a8a3a86d3b82394cddda4", 4611686018427387904L, new Class[]{CheckResult.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{checkResult}, this, quickRedirect, false, "98df9443519a8a3a86d3b82394cddda4", new Class[]{CheckResult.class}, Void.TYPE);
                            return;
                        }
                        if (checkResult.isSuccess() && checkResult.isNewUser()) {
                            NewPassengerBlock2.this.view.getViewModel().hasPassengers = true;
                            // The check result is converted into PassengerNetData and becomes the
                            // view model's data before any cached forms are applied.
                            PassengerNetData passengerNetData = (PassengerNetData) NewPassengerBlock2.this.convert(checkResult, PassengerNetData.class);
                            NewPassengerBlock2.this.view.getViewModel().setData(passengerNetData);
                            // Forms saved by the PASSENGER_CHANGED_EVENT listener below replace
                            // passengerViewModels only when the loaded list is non-empty, so an
                            // empty or missing cache keeps what setData produced.
                            List<PassengerForm> loadNewUserPassengers = PassengerCache.loadNewUserPassengers(NewPassengerBlock2.this.context);
                            if (!CollectionUtils2.isEmpty(loadNewUserPassengers)) {
                                NewPassengerBlock2.this.view.getViewModel().passengerViewModels = loadNewUserPassengers;
                            }
                            // The view is refreshed first and the resulting passenger data is then
                            // published twice: once as a plain change and once as the lose-focus
                            // event that other blocks also receive from handleEvent.
                            NewPassengerBlock2.this.view.getViewModel().notifyChange(65535);
                            NewPassengerBlock2.this.getWhiteBoard().notifyEvent("PASSENGER_CHANGED_EVENT", NewPassengerBlock2.this.view.getViewModel().getPassengerData());
                            NewPassengerBlock2.this.getWhiteBoard().notifyEvent("NEW_PASSENGER_CHANGE_WHEN_LOSE_FOCUS_EVENT", NewPassengerBlock2.this.view.getViewModel().getPassengerData());
                            return;
                        }
                        NewPassengerBlock2.this.view.getViewModel().hasPassengers = false;
                    }
                });
            } else {
                // The first build runs with whatever submitOrderBlock holds at subscription time.
                // If that is null, updatePassengerData sets null data but still refreshes the view
                // and publishes.
                this.view.getViewModel().hasPassengers = true;
                updatePassengerData();
                registerEvent("PAGE_DATA", SubmitOrderInfo.class, new Action1<SubmitOrderInfo>() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public final void call(SubmitOrderInfo submitOrderInfo) {
                        if (PatchProxy.isSupport(new Object[]{submitOrderInfo}, this, quickRedirect, false, "3022d016352966d66fbcc564daaad547", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{submitOrderInfo}, this, quickRedirect, false, "3022d016352966d66fbcc564daaad547", new Class[]{SubmitOrderInfo.class}, Void.TYPE);
                            return;
                        }
                        NewPassengerBlock2.this.view.getViewModel().hasPassengers = true;
                        // Old forms are cleared before the new page data is stored, so the rebuild
                        // in updatePassengerData starts from an empty list.
                        NewPassengerBlock2.this.view.getViewModel().clearPassengers();
                        NewPassengerBlock2.this.view.getViewModel().submitOrderBlock = submitOrderInfo;
                        NewPassengerBlock2.reloadPassengers(NewPassengerBlock2.this);
                    }
                });
            }
            // In old-user mode, any non-empty change causes the whole passengerViewModels list to
            // be saved, not the event's payload. It is written as Gson JSON under the
            // NEW_USER_PASSENGER_DATA_CACHE key suffixed with the user id, so each user keeps a
            // separate entry. Null or empty lists and new-passenger mode are ignored.
            registerEvent("PASSENGER_CHANGED_EVENT", List.class, new Action1<List>() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void call(List list) {
                    if (PatchProxy.isSupport(new Object[]{list}, this, quickRedirect, false, "7693d6a62d15ba4668b1121c12f476fd", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{list}, this, quickRedirect, false, "7693d6a62d15ba4668b1121c12f476fd", new Class[]{List.class}, Void.TYPE);
                    } else if (list == null || CollectionUtils2.isEmpty(list) || NewPassengerBlock2.this.view.getViewModel().isNewPassenger) {
                    } else {
                        Context context = NewPassengerBlock2.this.context;
                        List passengerViewModels = NewPassengerBlock2.this.view.getViewModel().passengerViewModels;
                        // This check uses PassengerCache's own redirect field and a null target,
                        // so a patch there can take over the save that the else branch performs.
                        if (PatchProxy.isSupport(new Object[]{context, passengerViewModels}, null, PassengerCache.patchRedirect, true, "9daf4be0eb643752abbf1eb2f6af6734", 4611686018427387904L, new Class[]{Context.class, List.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{context, passengerViewModels}, null, PassengerCache.patchRedirect, true, "9daf4be0eb643752abbf1eb2f6af6734", new Class[]{Context.class, List.class}, Void.TYPE);
                        } else {
                            PreferenceUtils.apply(PreferenceUtils.getSharedPreferences(context).edit().putString("NEW_USER_PASSENGER_DATA_CACHE" + PassengerCache.getUserId(context), new Gson().toJson(passengerViewModels)));
                        }
                    }
                }
            });
            // The payload is unboxed, so the event must carry a non-null Boolean. On true in
            // old-user mode, the per-user cache is overwritten with an empty string. On false, a
            // page event is logged, and this happens in either mode.
            registerEvent("SECOND_CHECK_SUCCESS_EVENT", Boolean.class, new Action1<Boolean>() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void call(Boolean bool) {
                    if (PatchProxy.isSupport(new Object[]{bool}, this, quickRedirect, false, "f191c3b5c4c0ea1bbd5704aee0d8b90e", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{bool}, this, quickRedirect, false, "f191c3b5c4c0ea1bbd5704aee0d8b90e", new Class[]{Boolean.class}, Void.TYPE);
                        return;
                    }
                    if (bool && !NewPassengerBlock2.this.view.getViewModel().isNewPassenger) {
                        Context context = NewPassengerBlock2.this.context;
                        if (PatchProxy.isSupport(new Object[]{context}, null, PassengerCache.patchRedirect, true, "a75460b5b9eb27b433ede17b9b0d0539", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{context}, null, PassengerCache.patchRedirect, true, "a75460b5b9eb27b433ede17b9b0d0539", new Class[]{Context.class}, Void.TYPE);
                        } else {
                            PreferenceUtils.apply(PreferenceUtils.getSharedPreferences(context).edit().putString("NEW_USER_PASSENGER_DATA_CACHE" + PassengerCache.getUserId(context), ""));
                        }
                    }
                    if (!bool) {
                        PageJumpUtils.logPageEvent("flight", NewPassengerBlock2.this.context, "SubmitOrderPage", false, 405, null);
                    }
                }
            });
            // A null or false payload is ignored. True empties the list, marks that there are no
            // passengers and refreshes the view.
            registerEvent("RELOAD_CHECKRESULT_DATA", Boolean.class, new Action1<Boolean>() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void call(Boolean bool) {
                    if (PatchProxy.isSupport(new Object[]{bool}, this, quickRedirect, false, "4e6f25f48efda6d3907215f435c3aa7c", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{bool}, this, quickRedirect, false, "4e6f25f48efda6d3907215f435c3aa7c", new Class[]{Boolean.class}, Void.TYPE);
                    } else if (bool != null && bool.booleanValue()) {
                        NewPassengerBlock2.this.view.getViewModel().hasPassengers = false;
                        NewPassengerBlock2.this.view.getViewModel().clearPassengers();
                        NewPassengerBlock2.this.view.getViewModel().notifyChange(65535);
                    }
                }
            });
            // Nothing happens until the view model has data with a ticketInfo. The flag is stored
            // before ticketCount is recomputed from ticketInfo's total, so the count is read after
            // the new selection is in place.
            registerEvent("CHILD_PREFERENTIAL_SELECTION_CHANGED_EVENT", Boolean.class, new Action1<Boolean>() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void call(Boolean bool) {
                    if (PatchProxy.isSupport(new Object[]{bool}, this, quickRedirect, false, "51c8a986957a690ca702edf4de5c4ebc", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{bool}, this, quickRedirect, false, "51c8a986957a690ca702edf4de5c4ebc", new Class[]{Boolean.class}, Void.TYPE);
                    } else if (NewPassengerBlock2.this.view.getViewModel().getData() == null || NewPassengerBlock2.this.view.getViewModel().getData().ticketInfo == null) {
                    } else {
                        NewPassengerBlock2.this.view.getViewModel().getData().ticketInfo.isUsedChildPreferential = bool;
                        NewPassengerBlock2.this.view.getViewModel().getData().ticketCount = NewPassengerBlock2.this.view.getViewModel().getData().ticketInfo.getTotalTicketNum();
                        NewPassengerBlock2.this.view.getViewModel().notifyChange(65535);
                    }
                }
            });
            // The selected card picture is handled by a PassengerCardImageLoader bound to this
            // block.
            registerEvent("MILITARY_CARD_PICTURE_SELECT_OK", MilitaryCardPictureInfo.class, new PassengerCardImageLoader(this));
        }
    }

    @Override
    public final void handleEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, redirectTarget, false, "88029d0f77e4ebaa8e25fbdc67739d3e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, redirectTarget, false, "88029d0f77e4ebaa8e25fbdc67739d3e", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The kind of action comes from the view model's eventType, not from obj; obj is only
            // a payload, and each case checks its type with instanceof. Codes without a case, such
            // as 3, do nothing. The reset to 0 after the switch means a call made without setting
            // a new type matches no case.
            switch (((RipperBlockState) this.view.getViewModel()).eventType) {
                case 1:
                    // Code 1 republishes the current passenger data as a change.
                    getWhiteBoard().notifyEvent("PASSENGER_CHANGED_EVENT", this.view.getViewModel().getPassengerData());
                    break;
                case 2:
                    // Code 2 goes out through sendEvent with the raw payload rather than through a
                    // whiteboard notify.
                    sendEvent("NEW_USER_NAME_PASSED_EVENT", obj);
                    break;
                case 4:
                    // For code 4, a non-negative Integer payload lets the contact phone stored on
                    // the whiteboard under CONTACT_VERIFY_EVENT fill the first passenger's phone.
                    // This happens only when the contact phone is non-empty and that passenger's
                    // phone is empty; an existing number is never overwritten.
                    if ((obj instanceof Integer) && ((Integer) obj).intValue() >= 0) {
                        String contactPhone = getWhiteBoard().getData("CONTACT_VERIFY_EVENT", String.class);
                        PassengerListBlock viewModel = this.view.getViewModel();
                        if (PatchProxy.isSupport(new Object[]{contactPhone}, viewModel, PassengerListBlock.quickRedirect, false, "e847724b39d4bac71d83c5c9dee3cac3", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
                            ((Boolean) PatchProxy.accessDispatch(new Object[]{contactPhone}, viewModel, PassengerListBlock.quickRedirect, false, "e847724b39d4bac71d83c5c9dee3cac3", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
                        } else if (!TextUtils.isEmpty(contactPhone) && !CollectionUtils2.isEmpty(viewModel.passengerViewModels) && viewModel.passengerViewModels.get(0) != null && TextUtils.isEmpty(viewModel.passengerViewModels.get(0).phoneNum)) {
                            viewModel.passengerViewModels.get(0).phoneNum = contactPhone;
                        }
                    }
                    // These steps run for code 4 whatever the payload was. The view is refreshed,
                    // the form list is dispatched as UPDATE_NEW_SELF_FLAG with this block as the
                    // sender, and both passenger events are published.
                    this.view.getViewModel().notifyChange(65535);
                    getWhiteBoard().dispatch("UPDATE_NEW_SELF_FLAG", this.view.getViewModel().passengerViewModels, this);
                    getWhiteBoard().notifyEvent("PASSENGER_CHANGED_EVENT", this.view.getViewModel().getPassengerData());
                    getWhiteBoard().notifyEvent("NEW_PASSENGER_CHANGE_WHEN_LOSE_FOCUS_EVENT", this.view.getViewModel().getPassengerData());
                    break;
                case 5:
                    // Code 5 forwards an Integer payload as a scroll request; other payload types
                    // are dropped.
                    if (obj instanceof Integer) {
                        getWhiteBoard().notifyEvent("NEW_PASSENGER_SCROLL_EVENT", obj);
                        break;
                    }
                    break;
                case 6:
                    // Code 6 forwards a picture selection, and code 10 below forwards a camera
                    // request; both need a MilitaryCardPictureInfo payload.
                    if (obj instanceof MilitaryCardPictureInfo) {
                        getWhiteBoard().notifyEvent("MILITARY_SELECT_CARD_PICTURE_EVENT", obj);
                        break;
                    }
                    break;
                case 7:
                    if (obj instanceof String) {
                        if (PatchProxy.isSupport(new Object[]{(String) obj}, this, redirectTarget, false, "9fc629f8ec9b58beccbd3163f9af7cbe", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{(String) obj}, this, redirectTarget, false, "9fc629f8ec9b58beccbd3163f9af7cbe", new Class[]{String.class}, Void.TYPE);
                            break;
                        }
                        // For code 7 the String payload is the military type. It is added to the
                        // parameters built from the stored SubmitOrderInfo.
                        Map<String, String> buildRequestParams = MilitaryRequestParams.buildRequestParams(this.context, this.view.getViewModel().submitOrderBlock);
                        buildRequestParams.put("militaryType", (String) obj);
                        // The example-picture request runs on the io scheduler and delivers on the
                        // main thread. bindLifecycle ties it to this block's lifecycle. Results go
                        // to CardImageUrlHandler and errors to CardImageErrorHandler, both bound
                        // to this block.
                        FlightRetrofit.getInstance(this.context).getMilitaryCardPicExample(buildRequestParams).compose(bindLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CardImageUrlHandler(this), new CardImageErrorHandler(this));
                    }
                    break;
                case 8:
                    // Code 8 always publishes the lose-focus event first. The per-passenger check
                    // below only runs for an Integer index that is below the list size.
                    getWhiteBoard().notifyEvent("NEW_PASSENGER_CHANGE_WHEN_LOSE_FOCUS_EVENT", this.view.getViewModel().getPassengerData());
                    if ((obj instanceof Integer) && !CollectionUtils2.isEmpty(this.view.getViewModel().passengerViewModels)) {
                        int intValue = ((Integer) obj).intValue();
                        if (intValue < this.view.getViewModel().passengerViewModels.size()) {
                            PassengerForm passengerForm = this.view.getViewModel().passengerViewModels.get(intValue);
                            if (PatchProxy.isSupport(new Object[]{passengerForm}, this, redirectTarget, false, "10cedaae1cae4803855f9f5c04cb4bf1", 4611686018427387904L, new Class[]{PassengerForm.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{passengerForm}, this, redirectTarget, false, "10cedaae1cae4803855f9f5c04cb4bf1", new Class[]{PassengerForm.class}, Void.TYPE);
                                break;
                            } else if (passengerForm != null && passengerForm.buildPassenger() != null) {
                                PlanePassengerData buildPassenger = passengerForm.buildPassenger();
                                // The stored hashValue records the passenger's last known state.
                                // If it is empty, this first focus loss only records the current
                                // hash. If it is set and differs from a freshly computed one, the
                                // new hash is stored, and a modify event is published only when
                                // the passenger has X products. For example, a stored "A"
                                // recomputed as "B" with two X products gives one
                                // PASSENGER_OPERATION_MODIFY_EVENT; an unchanged hash publishes
                                // nothing.
                                if (TextUtils.isEmpty(buildPassenger.hashValue)) {
                                    buildPassenger.hashValue = buildPassenger.getHashValue();
                                    break;
                                } else if (!buildPassenger.getHashValue().equals(buildPassenger.hashValue)) {
                                    buildPassenger.hashValue = buildPassenger.getHashValue();
                                    if (!CollectionUtils2.isEmpty(buildPassenger.getXProducts())) {
                                        getWhiteBoard().notifyEvent("PASSENGER_OPERATION_MODIFY_EVENT", buildPassenger);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 9:
                    // Code 9 asks other blocks to clean the X products of the passenger at the
                    // given index, using the same upper-bound check as code 8.
                    if ((obj instanceof Integer) && !CollectionUtils2.isEmpty(this.view.getViewModel().passengerViewModels)) {
                        int index = ((Integer) obj).intValue();
                        if (index < this.view.getViewModel().passengerViewModels.size()) {
                            getWhiteBoard().notifyEvent("PASSENGER_CLEAN_X_PRODUCT_EVENT", this.view.getViewModel().passengerViewModels.get(index).buildPassenger());
                            break;
                        }
                    }
                    break;
                case 10:
                    if (obj instanceof MilitaryCardPictureInfo) {
                        getWhiteBoard().notifyEvent("MILITARY_SELECT_CARD_CAMERA_EVENT", obj);
                        break;
                    }
                    break;
                case 11:
                    if (obj instanceof Boolean) {
                        // Code 11 republishes the upload-in-progress flag as a new Boolean.
                        getWhiteBoard().notifyEvent("MILITARY_IS_UPLOADING_CARD_PICTURE", Boolean.valueOf(((Boolean) obj).booleanValue()));
                        break;
                    }
                    break;
            }
            ((RipperBlockState) this.view.getViewModel()).eventType = 0;
        }
    }

    /**
     * Static entry used by the PAGE_DATA listener to rebuild data. It has no PatchProxy check of
     * its own, because updatePassengerData has one.
     */
    public static void reloadPassengers(NewPassengerBlock2 newPassengerBlock2) {
        newPassengerBlock2.updatePassengerData();
    }

    /**
     * Builds the initial passenger data from the order page data and publishes it.
     */
    private void updatePassengerData() {
        if (PatchProxy.isSupport(new Object[0], this, redirectTarget, false, "04e731e480f9c2bf364e1d5268086316", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectTarget, false, "04e731e480f9c2bf364e1d5268086316", new Class[0], Void.TYPE);
            return;
        }
        // The build below has its own PatchProxy redirect that may supply the PassengerNetData. A
        // null SubmitOrderInfo gives null data, which is still set, refreshed and published.
        SubmitOrderInfo submitOrderInfo = this.view.getViewModel().submitOrderBlock;
        PassengerNetData passengerNetData;
        if (PatchProxy.isSupport(new Object[]{submitOrderInfo}, this, redirectTarget, false, "99ca9bda0281360808b89d1ce74c3c6d", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, PassengerNetData.class)) {
            passengerNetData = (PassengerNetData) PatchProxy.accessDispatch(new Object[]{submitOrderInfo}, this, redirectTarget, false, "99ca9bda0281360808b89d1ce74c3c6d", new Class[]{SubmitOrderInfo.class}, PassengerNetData.class);
        } else if (submitOrderInfo == null) {
            passengerNetData = null;
        } else {
            // Locally built data never asks for a check, has an empty notice and empty verify
            // rules, and supports neither child nor baby tickets.
            passengerNetData = new PassengerNetData();
            passengerNetData.needCheck = false;
            passengerNetData.notice = "";
            PassengerNetData.TicketInfo ticketInfo = new PassengerNetData.TicketInfo();
            passengerNetData.verifyRules = new VerifyRule();
            ticketInfo.isSupportChild = false;
            ticketInfo.isSupportBaby = false;
            // Ticket counts and the flight date are copied only when ticket info is not skipped
            // and a military order exists. The military ticket count becomes both the adult count
            // and the total ticket count. Otherwise ticketInfo keeps only the defaults above, and
            // ticketCount is left unassigned.
            if (!submitOrderInfo.skipTicketInfo && submitOrderInfo.militaryOrder != null) {
                ticketInfo.isTwoSegment = false;
                ticketInfo.isUsedChildPreferential = false;
                ticketInfo.adultTicketNum = submitOrderInfo.militaryOrder.getTicket();
                passengerNetData.ticketCount = submitOrderInfo.militaryOrder.getTicket();
                passengerNetData.flightDate = submitOrderInfo.militaryOrder.getDate();
            }
            passengerNetData.ticketInfo = ticketInfo;
            passengerNetData.ffpCard = new CommonTripCardData();
        }
        // The view model is updated and the view refreshed before PASSENGER_CHANGED_EVENT is sent,
        // so listeners read data that is already in place.
        this.view.getViewModel().setData(passengerNetData);
        this.view.getViewModel().notifyChange(65535);
        getWhiteBoard().notifyEvent("PASSENGER_CHANGED_EVENT", this.view.getViewModel().getPassengerData());
    }

    /**
     * A null or empty URL shows nothing. Otherwise a no-title dialog shows the image with the
     * title "示例" and a single-space message entry, using the fragmentManager stored by the
     * constructor and the tag "CardPicExample".
     */
    public static void showCardPicExample(NewPassengerBlock2 newPassengerBlock2, String imageUrl) {
        if (PatchProxy.isSupport(new Object[]{imageUrl}, newPassengerBlock2, redirectTarget, false, "94e17ff5050589ebdfae8a6fb5530ccd", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imageUrl}, newPassengerBlock2, redirectTarget, false, "94e17ff5050589ebdfae8a6fb5530ccd", new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(imageUrl)) {
            FlightNoTitleDialogFragment.newInstanceWithImage(new String[]{" "}, "示例", imageUrl).show(newPassengerBlock2.fragmentManager, "CardPicExample");
        }
    }

    /**
     * Returns a new PassengerNetConverter on each call rather than reusing one.
     */
    public final RipperConverter createConverter() {
        if (PatchProxy.isSupport(new Object[0], this, redirectTarget, false, "f0c42fc33b502ab206870fcc661c2c24", 4611686018427387904L, new Class[0], RipperConverter.class)) {
            return (RipperConverter) PatchProxy.accessDispatch(new Object[0], this, redirectTarget, false, "f0c42fc33b502ab206870fcc661c2c24", new Class[0], RipperConverter.class);
        }
        return new PassengerNetConverter();
    }

    /**
     * Sends the current passenger data through sendEvent as NEW_PASSENGER_OPERATION_SUCCESS_EVENT,
     * the same channel used by event code 2.
     */
    public final void notifyOperationSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, redirectTarget, false, "34310b5943bf49d82cdcbd41a33e070c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectTarget, false, "34310b5943bf49d82cdcbd41a33e070c", new Class[0], Void.TYPE);
        } else {
            sendEvent("NEW_PASSENGER_OPERATION_SUCCESS_EVENT", this.view.getViewModel().getPassengerData());
        }
    }
}
