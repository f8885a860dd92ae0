/*
 * Drives the insurance section of the order-submission page: it builds an XInsuranceViewBlock,
 * subscribes handler actions to the event center in onAttach, and reacts to item taps from the
 * view. A tap goes from onViewEvent, through an optional confirmation dialog, to
 * setInsuranceChecked. That method flips the item in the view block's insuranceItems and posts
 * INSURANCE_CHANGED_EVENT, after which InsuranceChangedAction refreshes the view. The view block
 * is shared state: the actions in this package write memberMode, productListener and the bound
 * data into it, and the confirmation message here reads them back. The constructor and each method
 * first let an installed Robust patch replace their body.
 */
package com.meituan.android.flight.business.submitorder.xinsurance;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.SubmitOrderInfo;
import com.meituan.android.flight.business.submitorder.event.InsuranceSummary;
import com.meituan.android.flight.business.submitorder.xinsurance.view.InsuranceItemData;
import com.meituan.android.flight.business.submitorder.xproduct.viewmodel.XProductViewModel.XProductSummary;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InsuranceBlock extends RipperBlock<XInsuranceViewBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Order parameters from the constructor. showValues disables the view block and the click
     * tracking in onAction and trackInsuranceDesc, and primaryPhone and queryId are sent with
     * those clicks.
     */
    private SubmitOrderInfo submitParams;

    public InsuranceBlock(Context context, FragmentManager fragmentManager, SubmitOrderInfo params) {
        super(context);

        if (PatchProxy.isSupport(new Object[]{context, fragmentManager, params}, this, changeQuickRedirect, false, "c88fab13dfe82f158c4cb5ec2431317a", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class, SubmitOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager, params}, this, changeQuickRedirect, false, "c88fab13dfe82f158c4cb5ec2431317a", new Class[]{Context.class, FragmentManager.class, SubmitOrderInfo.class}, Void.TYPE);
            return;
        }
        this.submitParams = params;
        view = new XInsuranceViewBlock(context, fragmentManager);
        view.ownerBlock = this;
        // The insurance list is interactive only when values are not just being shown and the
        // order is not of a special type.
        view.getInsuranceBlock().enabled = !params.showValues && !params.isSpecialType();
    }

    @Override
    public final void onAttach(com.meituan.android.hplus.ripper.block.RipperBlock parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, "3cd0b0b97bcaf99cc3e44a06505c67ec", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, "3cd0b0b97bcaf99cc3e44a06505c67ec", new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE);
            return;
        }
        // The parent's attach runs before registration. The registration has its own patch hook,
        // so patching it does not skip super.onAttach.
        super.onAttach(parent);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26979ddf95738e4efb0edf897888a2e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26979ddf95738e4efb0edf897888a2e0", new Class[0], Void.TYPE);
        } else {
            // Each event name is bound to the payload type it carries and to one handler action
            // from this package.
            registerEvent("FIRST_CHECK_RESULT_EVENT", CheckResult.class, new CheckResultAction(this));
            registerEvent("PASSENGER_CHANGED_EVENT", List.class, new PassengerChangedAction(this));
            registerEvent("INSURANCE_CHANGED_EVENT", InsuranceSummary.class, new InsuranceChangedAction(this));
            registerEvent("MEMBER_MODE_CHANGED_EVENT", Boolean.class, new MemberModeAction(this));
            registerEvent("X_PRODUCT_COUPON_SELECTED_EVENT", XProductSummary.class, new CouponSelectedAction(this));
        }
    }

    @Override
    public final void onViewEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "48be7eb96dac47ea23a1a19f4edcf1bf", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "48be7eb96dac47ea23a1a19f4edcf1bf", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        super.onViewEvent(event);
        // Only an eventType of 3 on the view block makes the event an InsuranceItemData tap; any
        // other view event goes to super only.
        if (((RipperBlockState) view.getInsuranceBlock()).eventType == 3) {
            InsuranceItemData data = (InsuranceItemData) event;
            // Items not found in the view block's list are ignored, which also guarantees that
            // setInsuranceChecked gets a valid position.
            if (view.getInsuranceBlock().indexOfItem(data) >= 0) {
                int index = view.getInsuranceBlock().indexOfItem(data);
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(index), data}, this, changeQuickRedirect, false, "8a357678f964f1293557a3738c048aa6", 4611686018427387904L, new Class[]{Integer.TYPE, InsuranceItemData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(index), data}, this, changeQuickRedirect, false, "8a357678f964f1293557a3738c048aa6", new Class[]{Integer.TYPE, InsuranceItemData.class}, Void.TYPE);
                } else {
                    String msg = "";
                    // checked still holds the state before the tap, so a checked item logs type 2
                    // (cancel) and an unchecked one logs type 1 (check).
                    if (data.checked) {
                        logInsuranceEvent(2, data.name);
                    } else {
                        logInsuranceEvent(1, data.name);
                    }
                    // Unchecking a selected item may need a confirmation tip first
                    if (data.checked && !data.enabled) {
                        view.getInsuranceBlock();
                        view.getInsuranceBlock();
                        // An item whose subtitle is fdi and that has details uses those details,
                        // joined by commas, as the message. Otherwise, an item with index above 0
                        // and a tip other than 1 gets the formatted cancel tip.
                        if (TextUtils.equals("fdi", data.subtitle) && !CollectionUtils2.isEmpty(data.details)) {
                            msg = TextUtils.join(",", data.details);
                        } else if (data.index > 0 && !TextUtils.equals(data.tip, "1")) {
                            XInsuranceBlock block3 = view.getInsuranceBlock();
                            // maxCount is selectedIndex in member mode with enabled data and
                            // minCount otherwise, unless a patch on XInsuranceBlock.redirect
                            // supplies it.
                            int maxCount = PatchProxy.isSupport(new Object[0], block3, XInsuranceBlock.redirect, false, "688bb04451f9e9a29d18576bd5f7cca0", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], block3, XInsuranceBlock.redirect, false, "688bb04451f9e9a29d18576bd5f7cca0", new Class[0], Integer.TYPE)).intValue() : (block3.memberMode && block3.getData().enabled) ? block3.getData().selectedIndex : block3.getData().minCount;
                            XInsuranceBlock block4 = view.getInsuranceBlock();
                            // Products already chosen in the coupon summary are subtracted; a
                            // missing summary or product list counts as 0.
                            int delta = maxCount - (block4.productListener != null && block4.productListener.products != null ? block4.productListener.products.size() : 0);
                            // Example: minCount 5 and one product give delta 4, and two checked
                            // items leave 2. With assemblyMode 0 and firstModePrice 3 the count
                            // becomes 5, and a negative result is clamped to 0.
                            int count = delta - view.getInsuranceBlock().getCheckedTotal();
                            XInsuranceBlock block5 = view.getInsuranceBlock();
                            if ((block5.productListener != null ? block5.productListener.assemblyMode : -1) == 0) {
                                XInsuranceBlock block6 = view.getInsuranceBlock();
                                count = (block6.productListener != null ? block6.productListener.firstModePrice : 0) + count;
                            }
                            if (count < 0) {
                                count = 0;
                            }
                            // The format receives the name twice, then count, then count plus
                            // data.index; with count 5 and index 1 those are 5 and 6.
                            msg = context.getResources().getString(R.string.trip_flight_dialog_cancel_aai_tips, data.name, data.name, Integer.valueOf(count), Integer.valueOf(count + data.index));
                        }
                    }
                    // With no message the toggle is applied at once. Otherwise it waits for the
                    // dialog, where ConfirmClickListener applies it and DialogDismissListener is
                    // given the item name.
                    if (TextUtils.isEmpty(msg)) {
                        setInsuranceChecked(index, data.checked);
                    } else {
                        DialogInterface.OnClickListener onClickListener = new ConfirmClickListener(this, data, index);
                        String insuranceName = data.name;
                        if (PatchProxy.isSupport(new Object[]{msg, onClickListener, insuranceName}, this, changeQuickRedirect, false, "a8da63119413e1b333ec8b1070d358f6", 4611686018427387904L, new Class[]{String.class, DialogInterface.OnClickListener.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{msg, onClickListener, insuranceName}, this, changeQuickRedirect, false, "a8da63119413e1b333ec8b1070d358f6", new Class[]{String.class, DialogInterface.OnClickListener.class, String.class}, Void.TYPE);
                        } else if (context instanceof Activity) {
                            TrafficLogger.debug("=========lmq=========" + msg);
                            DialogUtils.showDialog((Activity) context, "", msg, 0, false, context.getResources().getString(R.string.trip_flight_dialog_just_buy), context.getResources().getString(R.string.trip_flight_dialog_just_not_buy), new DialogDismissListener(this, insuranceName), onClickListener);
                        }
                    }
                }
            }
        }
        ((RipperBlockState) view.getInsuranceBlock()).eventType = 0;
    }

    /**
     * checked is the state before the change, so the stored value is its opposite: passing true
     * leaves the item unchecked. position must lie inside insuranceItems. A null list or a null
     * entry skips the flip, but the event is still posted with selected true and the view still
     * refreshes.
     */
    void setInsuranceChecked(int position, boolean checked) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), Byte.valueOf(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ed0ff68163355600c056516fb2f096f4", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), Byte.valueOf(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ed0ff68163355600c056516fb2f096f4", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        XInsuranceBlock block = view.getInsuranceBlock();
        boolean toggled = !checked;
        // The flip has its own patch hook on XInsuranceBlock.redirect, so a patched flip is still
        // followed by the event post below.
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), Byte.valueOf(toggled ? (byte) 1 : (byte) 0)}, block, XInsuranceBlock.redirect, false, "92e6fb94edfd44c695dd99b4bb497d12", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), Byte.valueOf(toggled ? (byte) 1 : (byte) 0)}, block, XInsuranceBlock.redirect, false, "92e6fb94edfd44c695dd99b4bb497d12", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else if (block.insuranceItems != null && block.insuranceItems.get(position) != null) {
            block.insuranceItems.get(position).checked = toggled;
        }
        postEvent("INSURANCE_CHANGED_EVENT", buildInsuranceEvent(true));
    }

    /**
     * Sends one analytics event per item action. type chooses the bid and the act string (1 check,
     * 2 cancel, 3 buy, 4 not buy), and the map carries the item name and whether the view block
     * marks the user as new or old. Any other type sends empty bid and act strings.
     */
    void logInsuranceEvent(int type, String insuranceName) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(type), insuranceName}, this, changeQuickRedirect, false, "3d385d9acd95f2a287b383eea4a0977e", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(type), insuranceName}, this, changeQuickRedirect, false, "3d385d9acd95f2a287b383eea4a0977e", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        String userType = "old";
        String userTypeDesc = "老客数据";
        if (view.getInsuranceBlock().newUser) {
            userType = "new";
            userTypeDesc = "新客数据";
        }
        map.put("ins_name", insuranceName);
        map.put("user_type", userType);
        String bid = "";
        String act = "";
        switch (type) {
            case 1:
                bid = "b_tgr3su7v";
                act = context.getString(R.string.trip_flight_act_insurance_check, insuranceName, userTypeDesc);
                break;
            case 2:
                bid = "b_knvigfmi";
                act = context.getString(R.string.trip_flight_act_insurance_cancel, insuranceName, userTypeDesc);
                break;
            case 3:
                bid = "b_fumqidiu";
                act = context.getString(R.string.trip_flight_act_insurance_buy, insuranceName, userTypeDesc);
                break;
            case 4:
                bid = "b_ybgmzsdn";
                act = context.getString(R.string.trip_flight_act_insurance_not_buy, insuranceName, userTypeDesc);
                break;
        }
        AnalyticsUtils.trackEvent(bid, "210014", act, map);
    }

    /**
     * Reuses the summary last stored under INSURANCE_CHANGED_EVENT and creates one only when none
     * exists. It then points the summary at the view block's insuranceItems and sets selected, so
     * the stored object may be changed in place before it is posted again. CheckResultAction
     * passes false and setInsuranceChecked passes true.
     */
    InsuranceSummary buildInsuranceEvent(boolean selected) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "84dcf40f10063ed55f10b741061c67f5", 4611686018427387904L, new Class[]{Boolean.TYPE}, InsuranceSummary.class)) {
            return (InsuranceSummary) PatchProxy.accessDispatch(new Object[]{Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "84dcf40f10063ed55f10b741061c67f5", new Class[]{Boolean.TYPE}, InsuranceSummary.class);
        }
        InsuranceSummary summary = getEventCenter().getValue("INSURANCE_CHANGED_EVENT", InsuranceSummary.class);
        if (summary == null) {
            summary = new InsuranceSummary();
        }
        summary.insuranceItems = view.getInsuranceBlock().insuranceItems;
        summary.selected = selected;
        return summary;
    }

    /**
     * A non-forced call, from a passenger change, marks the view block expanded and always sets
     * the count. A forced call, from a check result, sets it only while the block is not yet
     * expanded, so the check result's maxCount never overwrites a passenger-based count.
     */
    public final void selectInsurance(int count, boolean forceSelect) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(count), Byte.valueOf(forceSelect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "89687526f50cc3a92f5261b2a182f645", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(count), Byte.valueOf(forceSelect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "89687526f50cc3a92f5261b2a182f645", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else if (!forceSelect) {
            view.getInsuranceBlock().expanded = true;
            view.getInsuranceBlock().setState(count);
        } else if (!view.getInsuranceBlock().expanded) {
            view.getInsuranceBlock().setState(count);
        }
    }

    /**
     * Routes view actions to click tracking. A null or empty action is ignored, AAI_CLICK_CANCEL
     * is tracked unless showValues is set, the two description actions go to trackInsuranceDesc,
     * and any other action does nothing.
     */
    @Override
    public final void onAction(String action, String... args) {
        if (PatchProxy.isSupport(new Object[]{action, args}, this, changeQuickRedirect, false, "6d6ad39366c900be33ce16ca3fe0506c", 4611686018427387904L, new Class[]{String.class, String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{action, args}, this, changeQuickRedirect, false, "6d6ad39366c900be33ce16ca3fe0506c", new Class[]{String.class, String[].class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(action)) {
            if (action.equals("AAI_CLICK_CANCEL")) {
                if (!this.submitParams.showValues) {
                    AnalyticsUtils.trackClick(context.getResources().getString(R.string.trip_flight_cid_submit_order), context.getResources().getString(R.string.trip_flight_act_click_cancel_buy_aai), this.submitParams.primaryPhone, this.submitParams.queryId);
                }
            } else if (action.equals("SHOW_AAI_INSURANCE_DESC")) {
                trackInsuranceDesc(true);
            } else if (action.equals("SHOW_FDI_INSURANCE_DESC")) {
                trackInsuranceDesc(false);
            }
        }
    }

    /**
     * Returns a new CheckResultConverter on each call unless a patch supplies the converter.
     */
    public final RipperConverter createConverter() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a76d2df49cd234c1c845dcb31b26fb3", 4611686018427387904L, new Class[0], RipperConverter.class) ? (RipperConverter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a76d2df49cd234c1c845dcb31b26fb3", new Class[0], RipperConverter.class) : new CheckResultConverter();
    }

    /**
     * Tracks a click on an insurance description, using the aai string when aai is true and the
     * fdi string otherwise. Nothing is sent when submitParams is null or showValues is set.
     */
    private void trackInsuranceDesc(boolean aai) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(aai ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1f306297b5cd25c8caec5afc3f8987bd", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(aai ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1f306297b5cd25c8caec5afc3f8987bd", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.submitParams != null && !this.submitParams.showValues) {
            if (aai) {
                AnalyticsUtils.trackClick(context.getResources().getString(R.string.trip_flight_cid_submit_order), context.getResources().getString(R.string.trip_flight_act_click_aai_desc), this.submitParams.primaryPhone, this.submitParams.queryId);
            } else {
                AnalyticsUtils.trackClick(context.getResources().getString(R.string.trip_flight_cid_submit_order), context.getResources().getString(R.string.trip_flight_act_click_fdi_desc), this.submitParams.primaryPhone, this.submitParams.queryId);
            }
        }
    }
}
