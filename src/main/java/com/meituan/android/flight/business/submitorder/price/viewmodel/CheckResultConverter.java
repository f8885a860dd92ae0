/*
 * Turns a price-check CheckResult into a PriceCheckViewModel by keeping the raw result and copying
 * its address, pre-first-price flag, new-user flag, latest passengers, post support and flight
 * date. Both convert and the constructor first offer the call to PatchProxy and run their own
 * bodies only when it is not taken over.
 */
package com.meituan.android.flight.business.submitorder.price.viewmodel;

import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CheckResultConverter implements RipperConverter<CheckResult, PriceCheckViewModel> {

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final PriceCheckViewModel convert(CheckResult checkResult) {
        // When PatchProxy reports a redirect set through patchRedirect, accessDispatch runs
        // instead and its result is returned in place of the mapping below.
        if (PatchProxy.isSupport(new Object[]{checkResult}, this, patchRedirect, false, "77604f83891161ad47b51b41397d853d", 4611686018427387904L, new Class[]{CheckResult.class}, PriceCheckViewModel.class)) {
            return (PriceCheckViewModel) PatchProxy.accessDispatch(new Object[]{checkResult}, this, patchRedirect, false, "77604f83891161ad47b51b41397d853d", new Class[]{CheckResult.class}, PriceCheckViewModel.class);
        }
        // A null input gives a null model, not an empty one, so callers must check for null.
        if (checkResult == null) {
            return null;
        }
        PriceCheckViewModel priceCheckViewModel = new PriceCheckViewModel();
        priceCheckViewModel.checkResult = checkResult;
        priceCheckViewModel.address = checkResult.getAddress();
        // This replaces the -1 that the model's constructor sets.
        priceCheckViewModel.enablePreFirstPrice = checkResult.getEnablePreFisrtPrice();
        priceCheckViewModel.newUser = checkResult.isNewUser();
        priceCheckViewModel.latestPassengers = checkResult.getLatestPassengers();
        priceCheckViewModel.supportPost = checkResult.isSupportPost();
        // Without flight info, date keeps its default of 0.
        if (checkResult.getFlightInfo() != null) {
            priceCheckViewModel.date = checkResult.getFlightInfo().getDate();
        }
        return priceCheckViewModel;
    }

    public CheckResultConverter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3e3dbf8fb04bbc4d86f027ad284dcdb0", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3e3dbf8fb04bbc4d86f027ad284dcdb0", new Class[0], void.class);
        }
    }
}
