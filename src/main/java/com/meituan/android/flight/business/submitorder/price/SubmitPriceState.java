/*
 * Holds the values SubmitPriceBlock renders: the loading flag, total price, passenger count, price
 * detail items and expanded flag, plus the PriceCheckViewModel stored through setData.
 * getCheckResult reads the check result from that model and gives null when no model is set.
 * Several fields are package-private, so only code in this package, such as SubmitPriceBlock,
 * reads them directly.
 */
package com.meituan.android.flight.business.submitorder.price;

import com.meituan.android.flight.business.order.price.PriceHelper;
import com.meituan.android.flight.business.submitorder.price.viewmodel.PriceCheckViewModel;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SubmitPriceState extends RipperBlockState<PriceCheckViewModel> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * When true, SubmitPriceBlock hides the price and passenger label, and both submission and the
     * price popup are refused.
     */
    public boolean loading;
    /**
     * A value of zero or below makes the bar show 0 and hide its price details.
     */
    public int totalPrice;
    public int passengerCount;// 乘机人数量
    public int childCount;
    /** The last total (before discounts) published as TOTAL_BASE_PRICE_DATA_CHANGED_EVENT. */
    public int baseTotalPrice;
    /**
     * While this is null, tapping the price area opens no popup.
     */
    List<PriceHelper.PriceItemBuilder> priceItems;
    /**
     * Passed through as the third argument of PriceDetailPopup.setPriceItems.
     */
    boolean expanded;
    AddressBean address;
    boolean checked;
    /** Whether any of the offered vouchers can be used. */
    boolean hasUsableVoucher;

    @Override
    public final void setData(PriceCheckViewModel viewModel) {
        if (PatchProxy.isSupport(new Object[]{viewModel}, this, quickRedirect, false, "03dbb32b8b5ddcdb0a48f776ccc42410", 4611686018427387904L, new Class[]{PriceCheckViewModel.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{viewModel}, this, quickRedirect, false, "03dbb32b8b5ddcdb0a48f776ccc42410", new Class[]{PriceCheckViewModel.class}, void.class);
            return;
        }
        // Only forwards the model to the superclass.
        super.setData(viewModel);
    }

    public final CheckResult getCheckResult() {
        // With no data set, this returns null instead of failing.
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1f8adab254f723b077e451249ccf6457", 4611686018427387904L, new Class[0], CheckResult.class) ? (CheckResult) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "1f8adab254f723b077e451249ccf6457", new Class[0], CheckResult.class) : getData() == null ? null : getData().checkResult;
    }

    public SubmitPriceState() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "adf01cf244b8a7dee94b88ed72573ff8", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "adf01cf244b8a7dee94b88ed72573ff8", new Class[0], void.class);
        }
    }
}
