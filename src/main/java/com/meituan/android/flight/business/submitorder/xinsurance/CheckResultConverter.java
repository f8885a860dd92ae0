/*
 * Converts a price-check result into the XInsuranceInfo that feeds the insurance block, mapping
 * each target field from one getter of the result. The link-go-back flag both becomes `selected`
 * and decides which prices fill `minCount` and `selectedIndex`, so the two branches leave
 * different fields set.
 */
package com.meituan.android.flight.business.submitorder.xinsurance;

import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * Stateless apart from the shared `redirect` field, so one instance can convert any number of
 * results.
 */
public final class CheckResultConverter implements RipperConverter<CheckResult, XInsuranceInfo> {
    public static ChangeQuickRedirect redirect;

    public CheckResultConverter() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "a899e0e451307307f58767421e027532", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "a899e0e451307307f58767421e027532", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.trafficayers.base.ripper.convert.RipperConverter
    public final XInsuranceInfo convert(CheckResult checkResult) {
        // When PatchProxy reports support for this call, it produces the result and the conversion
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{checkResult}, this, redirect, false, "4467abd5101c45cffcbb00fb5fde707f", 4611686018427387904L, new Class[]{CheckResult.class}, XInsuranceInfo.class)) {
            return (XInsuranceInfo) PatchProxy.accessDispatch(new Object[]{checkResult}, this, redirect, false, "4467abd5101c45cffcbb00fb5fde707f", new Class[]{CheckResult.class}, XInsuranceInfo.class);
        } else if (checkResult == null) {
            // A null result yields null rather than an empty info, so callers must handle a
            // missing block.
            return null;
        } else {
            XInsuranceInfo xInsuranceInfo = new XInsuranceInfo();
            xInsuranceInfo.selected = checkResult.isLinkGoBack();
            // `maxCount` is the number of latest passengers: 3 passengers give 3, and an empty
            // list gives 0.
            if (CollectionUtils2.isEmpty(checkResult.getLatestPassengers())) {
                xInsuranceInfo.maxCount = 0;
            } else {
                xInsuranceInfo.maxCount = checkResult.getLatestPassengers().size();
            }
            // Without link-go-back, `minCount` takes the non-member adult no-package price and
            // `selectedIndex` the member one, and each is left at its default when its price
            // object is null. With link-go-back, `minCount` takes the total adult no-package price
            // and `selectedIndex` is not set.
            if (!checkResult.isLinkGoBack()) {
                if (checkResult.getNotMemberOtaPrice() != null) {
                    xInsuranceInfo.minCount = checkResult.getNotMemberOtaPrice().getAdultNoPackagePrice();
                }
                if (checkResult.getMemberOtaPrice() != null) {
                    xInsuranceInfo.selectedIndex = checkResult.getMemberOtaPrice().getAdultNoPackagePrice();
                }
            } else {
                xInsuranceInfo.minCount = checkResult.getTotalNoPackageAdultPrice();
            }
            xInsuranceInfo.xInsResults = checkResult.getInsurancesFromX();
            xInsuranceInfo.enabled = checkResult.isMemberModel();
            xInsuranceInfo.displayCount = checkResult.getProduct();
            // The cast requires the product tags to be an ArrayList or null; any other List type
            // throws ClassCastException here.
            xInsuranceInfo.productTags = (ArrayList) checkResult.getProductTags();
            xInsuranceInfo.expanded = checkResult.isNewUser();
            return xInsuranceInfo;
        }
    }
}
