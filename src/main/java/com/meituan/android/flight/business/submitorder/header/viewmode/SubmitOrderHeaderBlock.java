/*
 * Keeps the state behind the submit-order header: the current header view model, the extra-product
 * summary and the padding, margin and flag values that adjust its prices. setData stores a view
 * model, recomputes isSingleTrip for flight headers, and then rebuilds the parallel descTitles and
 * descGroups lists through refreshDescLists and updateDescLists. The price getters start from the
 * view model's adult, child, baby or total price. They subtract profitTotal, a padding or margin
 * value and the matching insurance sum read from model under INSURANCE_CHANGED_EVENT, and add
 * firstModePrice when assemblyMode is 0. Most methods first ask PatchProxy.isSupport, and when it
 * answers true they return what PatchProxy.accessDispatch gives without running their own body.
 */
package com.meituan.android.flight.business.submitorder.header.viewmode;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.flight.business.submitorder.SubmitOrderInfo;
import com.meituan.android.flight.business.submitorder.event.InsuranceSummary;
import com.meituan.android.flight.business.submitorder.xproduct.viewmodel.XProductViewModel;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单头ViewModel
 */
public class SubmitOrderHeaderBlock extends RipperBlockState<BaseHeaderViewModel> implements
        Serializable {

    /**
     * Passed to each PatchProxy.isSupport and accessDispatch call in this class, along with that
     * call's own hash string.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Supplies profitTotal, assemblyMode and firstModePrice to the price getters. While it is null
     * they deduct nothing for it, and the mode-0 addition is skipped because getTypeCode returns
     * -1.
     */
    public XProductViewModel.XProductSummary productViewModel;

    public SubmitOrderInfo submitOrder;

    /**
     * Subtracted from the adult price, and from the link-return total only when isLinkReturn
     * holds. getChildPrice and getBabyPrice use pageMargin in its place.
     */
    public int pagePadding;

    /**
     * Subtracted from child and baby prices where the adult and link-return prices use
     * pagePadding.
     */
    public int pageMargin;

    /**
     * When true, getChildPrice takes childSlfPrice as its base instead of childPrice.
     */
    public boolean useAltWidth;

    /**
     * Starts true. setData resets it from the type only for flight headers, so it keeps its last
     * value when an OTA header is set.
     */
    public boolean isSingleTrip;

    public boolean isFolded;

    /**
     * When true, hasChildPrice answers true without reading passengerTypes; forceBaby does the
     * same for hasBabyPrice.
     */
    public boolean forceChild;

    public boolean forceBaby;

    /**
     * Parallel to descGroups: the title at index i heads the group at index i. updateDescLists
     * clears and refills both together.
     */
    public ArrayList<String> descTitles;

    public ArrayList<List<Desc>> descGroups;

    /**
     * Marked transient, so Java serialization of this Serializable block skips it, and a
     * deserialized block holds null here.
     */
    private transient Context context;

    /**
     * When PatchProxy reports a replacement, none of the defaults below are set and context is not
     * stored.
     */
    public SubmitOrderHeaderBlock(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "e5917267cc9374adf0510d723cf45a11", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "e5917267cc9374adf0510d723cf45a11", new Class[]{Context.class}, Void.TYPE);
        } else {
            isSingleTrip = true;
            isFolded = false;
            forceChild = false;
            forceBaby = false;
            this.context = context;
        }
    }

    @Override
    public final void setData(BaseHeaderViewModel viewModel) {
        // A dispatched call returns here, so neither super.setData nor the description rebuild
        // runs.
        if (PatchProxy.isSupport(new Object[]{viewModel}, this, patchRedirect, false, "214b178c583a1a211382865b8871a08f", 4611686018427387904L, new Class[]{BaseHeaderViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewModel}, this, patchRedirect, false, "214b178c583a1a211382865b8871a08f", new Class[]{BaseHeaderViewModel.class}, Void.TYPE);
            return;
        }
        super.setData(viewModel);
        // Only flight headers reset isSingleTrip: type 1 makes it true and any other type makes it
        // false.
        if (viewModel instanceof FlightHeaderViewModel) {
            this.isSingleTrip = getData().type == 1;
        }
        refreshDescLists();
    }

    /**
     * Counts only OTA headers, so a flight header of type 6 gives false; instanceof is also false
     * for null data.
     */
    public final boolean isTypeSix() {
        if (this.data == null || !(this.data instanceof OtaHeaderViewModel)) {
            return false;
        }
        return data.type == 6;
    }

    /**
     * Same rule as isTypeSix, for type 7.
     */
    public final boolean isTypeSeven() {
        if (this.data == null || !(this.data instanceof OtaHeaderViewModel)) {
            return false;
        }
        return data.type == 7;
    }

    /**
     * For a flight header stored through setData, this equals type == 1, because isSingleTrip was
     * derived from the same test.
     */
    public final boolean isLinkReturn() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "92ea075a6c290b5d0d90ad43d69cd7f8", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "92ea075a6c290b5d0d90ad43d69cd7f8", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return isSingleTrip && getData().type == 1;
    }

    /**
     * Chooses which lists become the description groups. A link-return flight header supplies its
     * outbound and return lists, and any other flight or OTA header supplies rrDetail and bcDesc.
     * Data of another class leaves descGroups and descTitles as they were.
     */
    public final void refreshDescLists() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1fbd7798c698c81ef15e28498036617b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1fbd7798c698c81ef15e28498036617b", new Class[0], Void.TYPE);
        } else if (this.data == null) {
            return;
        } else {
            if (this.data instanceof FlightHeaderViewModel) {
                final FlightHeaderViewModel flightVm = (FlightHeaderViewModel) this.data;
                if (isLinkReturn()) {
                    updateDescLists(flightVm.outboundDescs, flightVm.returnDescs, flightVm.buyDesc);
                } else {
                    updateDescLists(flightVm.rrDetail, flightVm.bcDesc, flightVm.buyDesc);
                }
            } else if (this.data instanceof OtaHeaderViewModel) {
                final OtaHeaderViewModel otaVm = (OtaHeaderViewModel) this.data;
                updateDescLists(otaVm.rrDetail, otaVm.bcDesc, otaVm.buyDesc);
            }
        }
    }

    /**
     * Rebuilds the groups from the first two lists, each paired with its fixed title. A list goes
     * in only when CollectionUtils2 does not report it empty, so if the first is empty the second
     * lands at index 0 with its own title.
     */
    public final void updateDescLists(List<Desc> flightDesc1, List<Desc> flightDesc2,
            List<Desc> extraDescs) {
        if (PatchProxy.isSupport(new Object[]{flightDesc1, flightDesc2, extraDescs}, this, patchRedirect, false, "c036adde9ea8b58fd65565e369e57774", 4611686018427387904L, new Class[]{List.class, List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightDesc1, flightDesc2, extraDescs}, this, patchRedirect, false, "c036adde9ea8b58fd65565e369e57774", new Class[]{List.class, List.class, List.class}, Void.TYPE);
            return;
        }

        // Both lists are created once and then cleared in place, so a holder of either reference
        // sees the new contents.
        if (descGroups == null) {
            descGroups = new ArrayList<>();
        }
        if (descTitles == null) {
            descTitles = new ArrayList<>();
        }
        descGroups.clear();
        descTitles.clear();

        if (!CollectionUtils2.isEmpty(flightDesc1)) {
            descGroups.add(flightDesc1);
            descTitles.add("退改签说明");
        }

        if (!CollectionUtils2.isEmpty(flightDesc2)) {
            descGroups.add(flightDesc2);
            descTitles.add("儿童婴儿购票说明");
        }
    }

    /**
     * Gives 0 without a product summary, so the price getters subtract nothing for it.
     */
    public final int getFirstCount() {
        return productViewModel != null ? productViewModel.profitTotal : 0;
    }

    /**
     * Without a summary, -1 keeps every price getter out of its mode-0 branch.
     */
    public final int getTypeCode() {
        return productViewModel != null ? productViewModel.assemblyMode : -1;
    }

    public final int getExtraCount() {
        return productViewModel != null ? productViewModel.firstModePrice : 0;
    }

    /**
     * Computes adultPrice minus profitTotal and pagePadding, then subtracts the type-0 insurance
     * sum when the store holds one. In mode 0 it adds firstModePrice, and the result is clamped at
     * 0. Example: 500 - (40 + 10) - 30 + 20 = 440.
     */
    public final int getTotalPrice(BaseHeaderViewModel viewModel) {
        if (PatchProxy.isSupport(new Object[]{viewModel}, this, patchRedirect, false, "5f8135d6723dcdafcf639f811e686556", 4611686018427387904L, new Class[]{BaseHeaderViewModel.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{viewModel}, this, patchRedirect, false, "5f8135d6723dcdafcf639f811e686556", new Class[]{BaseHeaderViewModel.class}, Integer.TYPE)).intValue();
        }
        InsuranceSummary summary = null;
        // Without a model, or with no summary stored under the key, no insurance amount is
        // subtracted.
        if (model != null) {
            summary = model.get(
                    "INSURANCE_CHANGED_EVENT", InsuranceSummary.class);
        }
        int width = viewModel.adultPrice - (getFirstCount() + pagePadding);
        if (summary != null) {
            width -= summary.sumAmountForType0();
        }
        if (getTypeCode() == 0) {
            width += getExtraCount();
        }
        return width < 0 ? 0 : width;
    }

    /**
     * Returns 0 when no child ticket can be bought. A positive base price (childSlfPrice if
     * useAltWidth, else childPrice) gets the getTotalPrice deductions, using pageMargin and the type-1 sum
     * instead, and is clamped at 0.
     */
    public final int getChildPrice(BaseHeaderViewModel viewModel) {
        if (PatchProxy.isSupport(new Object[]{viewModel}, this, patchRedirect, false, "61ccfcae263aba20c26762f8a2ff83f4", 4611686018427387904L, new Class[]{BaseHeaderViewModel.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{viewModel}, this, patchRedirect, false, "61ccfcae263aba20c26762f8a2ff83f4", new Class[]{BaseHeaderViewModel.class}, Integer.TYPE)).intValue();
        }
        // Checked first, so a view model that cannot buy child tickets gives 0 whatever its prices
        // are.
        if (!viewModel.canBuyChild) {
            return 0;
        }
        InsuranceSummary summary = null;
        if (model != null) {
            summary = model.get(
                    "INSURANCE_CHANGED_EVENT", InsuranceSummary.class);
        }
        // Example: useAltWidth false, childPrice 300, profitTotal 40, pageMargin 10, a type-1 sum
        // of 20 and mode 0 with firstModePrice 15 give 300 - 50 - 20 + 15 = 245.
        int width = useAltWidth ? viewModel.childSlfPrice : viewModel.childPrice;
        if (width > 0) {
            width = width - (getFirstCount() + pageMargin);
            if (summary != null) {
                width -= summary.sumAmountForType1();
            }
            if (getTypeCode() == 0) {
                width += getExtraCount();
            }
            width = width < 0 ? 0 : width;
        } else {
            // When the base is 0 or less, childSlfPrice is returned as is, with no deductions and no
            // clamp.
            width = viewModel.childSlfPrice;
        }
        return width;
    }

    /**
     * Returns 0 when no baby ticket can be bought. Otherwise it computes babyPrice minus profitTotal and
     * pageMargin, minus the type-2 sum, plus firstModePrice in mode 0, clamped at 0.
     */
    public final int getBabyPrice(BaseHeaderViewModel viewModel) {
        if (PatchProxy.isSupport(new Object[]{viewModel}, this, patchRedirect, false, "3e5d57d10cd14846bcd6298f2573575c", 4611686018427387904L, new Class[]{BaseHeaderViewModel.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{viewModel}, this, patchRedirect, false, "3e5d57d10cd14846bcd6298f2573575c", new Class[]{BaseHeaderViewModel.class}, Integer.TYPE)).intValue();
        } else if (!viewModel.canBuyBaby) {
            return 0;
        }
        InsuranceSummary summary = null;
        if (model != null) {
            summary = model.get(
                    "INSURANCE_CHANGED_EVENT", InsuranceSummary.class);
        }
        // Example: babyPrice 60, profitTotal 40, pageMargin 10, a type-2 sum of 25 and no mode 0
        // give 60 - 50 - 25 = -15, which the clamp turns into 0.
        int width = viewModel.babyPrice - (getFirstCount() + pageMargin);
        if (summary != null) {
            width -= summary.sumAmountForType2();
        }
        if (getTypeCode() == 0) {
            width += getExtraCount();
        }
        return width < 0 ? 0 : width;
    }

    /**
     * Starts from totalPrice. The profitTotal and pagePadding deduction applies only to link
     * returns, while the mode-0 addition and the type-0 insurance sum apply in every case, and the
     * result is clamped at 0. Example: totalPrice 800 on a link return, with profitTotal 40,
     * pagePadding 10, firstModePrice 20 in mode 0 and a type-0 sum of 30, gives 800 - 50 + 20 - 30
     * = 740.
     */
    public final int getLinkReturnPrice(FlightHeaderViewModel flightViewModel) {
        if (PatchProxy.isSupport(new Object[]{flightViewModel}, this, patchRedirect, false, "7bc886531c61af6f81d6828d291849f0", 4611686018427387904L, new Class[]{FlightHeaderViewModel.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{flightViewModel}, this, patchRedirect, false, "7bc886531c61af6f81d6828d291849f0", new Class[]{FlightHeaderViewModel.class}, Integer.TYPE)).intValue();
        }

        int width = flightViewModel.totalPrice;
        if (isLinkReturn()) {
            width -= (getFirstCount() + pagePadding);
        }
        if (getTypeCode() == 0) {
            width += getExtraCount();
        }

        // Insurance is subtracted after the mode-0 addition. The order does not change the result,
        // because the clamp only runs at the end.
        if (model != null) {
            InsuranceSummary summary = model.get(
                    "INSURANCE_CHANGED_EVENT", InsuranceSummary.class);
            if (summary != null) {
                width -= summary.sumAmountForType0();
            }
        }

        return width < 0 ? 0 : width;
    }

    /**
     * forceChild decides alone when true. Otherwise the answer comes from a second PatchProxy
     * entry, or from passengerTypes containing the substring CHILD, so a value such as ADULT,CHILD
     * qualifies. Null data or empty passengerTypes gives false.
     */
    public final boolean hasChildPrice() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9eeee2dec08a2c6b5f3862b0de8beb46", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9eeee2dec08a2c6b5f3862b0de8beb46", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // the passenger-type check carries its own patch entry
        return forceChild || (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f8b68c456f3796e61e6f511c1cd74c56", 4611686018427387904L, new Class[0], Boolean.TYPE)
                ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f8b68c456f3796e61e6f511c1cd74c56", new Class[0], Boolean.TYPE)).booleanValue()
                : data != null
                && !TextUtils.isEmpty(data.passengerTypes) && data.passengerTypes
                .contains("CHILD"));
    }

    /**
     * Same rule as hasChildPrice, with forceBaby and the substring BABY.
     */
    public final boolean hasBabyPrice() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ece262b185007cca3058cbedcb5a0bdd", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ece262b185007cca3058cbedcb5a0bdd", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // the passenger-type check carries its own patch entry
        return forceBaby || (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f750eb909ef250a64b6c82bfc2c0b5c2", 4611686018427387904L, new Class[0], Boolean.TYPE)
                ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f750eb909ef250a64b6c82bfc2c0b5c2", new Class[0], Boolean.TYPE)).booleanValue()
                : data != null
                && !TextUtils.isEmpty(data.passengerTypes) && data.passengerTypes
                .contains("BABY"));
    }

    /**
     * Uses the view model's serverTime when data is set and that time is positive. A null model,
     * or a zero or negative time, falls back to TimeUtils.now().
     */
    public final long getServerTime() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "78936496da9fa2ec6d370deed448a06d", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "78936496da9fa2ec6d370deed448a06d", new Class[0], Long.TYPE)).longValue();
        }
        return getData() != null && getData().serverTime > 0 ? getData().serverTime
                : TimeUtils.now();
    }
}
