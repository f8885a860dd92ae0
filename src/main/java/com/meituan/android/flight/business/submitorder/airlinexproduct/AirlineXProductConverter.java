/*
 * Converts a price-check result into the model for the airline extra-product section. It copies
 * the per-airline product lists, indexes every product by rule id into the model's xProductItems
 * map, and sets the departure time and whether the section starts expanded. A null result gives a
 * null model, so callers must handle null.
 */
package com.meituan.android.flight.business.submitorder.airlinexproduct;

import com.meituan.android.flight.model.bean.pricecheck.AirlineXProductInfo;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.flight.model.bean.pricecheck.XProductListItem;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AirlineXProductConverter implements RipperConverter<CheckResult, AirlineXProductModel> {
    public static ChangeQuickRedirect patchRedirect;

    public AirlineXProductConverter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4f0083f37df255cada6ea92fddd872d6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4f0083f37df255cada6ea92fddd872d6", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final AirlineXProductModel convert(CheckResult checkResult) {
        if (PatchProxy.isSupport(new Object[]{checkResult}, this, patchRedirect, false, "e8141bd29d08f4a8ebb2a0531ae52c93", 4611686018427387904L, new Class[]{CheckResult.class}, AirlineXProductModel.class)) {
            return (AirlineXProductModel) PatchProxy.accessDispatch(new Object[]{checkResult}, this, patchRedirect, false, "e8141bd29d08f4a8ebb2a0531ae52c93", new Class[]{CheckResult.class}, AirlineXProductModel.class);
        }
        if (checkResult == null) {
            return null;
        }
        AirlineXProductModel airlineXProductModel = new AirlineXProductModel();
        airlineXProductModel.airlineInfos = checkResult.getAirlineXProducts();
        // Index all products of all airlines by rule id
        if (PatchProxy.isSupport(new Object[0], airlineXProductModel, AirlineXProductModel.patchRedirect, false, "64f7fd2f6e483177dc1e486f00b1e05e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], airlineXProductModel, AirlineXProductModel.patchRedirect, false, "64f7fd2f6e483177dc1e486f00b1e05e", new Class[0], Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(airlineXProductModel.airlineInfos)) {
            // After the clear, each rule id maps to one product; when two airlines list the same
            // rule id, the later airline's item replaces the earlier one. Null airline entries are
            // skipped, and with null or empty airlineInfos this step is skipped, leaving the map
            // as the new model created it.
            airlineXProductModel.xProductItems.clear();
            for (AirlineXProductInfo airlineXProductInfo : airlineXProductModel.airlineInfos) {
                if (airlineXProductInfo != null) {
                    for (XProductListItem xProductListItem : airlineXProductInfo.getProducts()) {
                        airlineXProductModel.xProductItems.put(xProductListItem.getRuleId(), xProductListItem);
                    }
                }
            }
        }
        // Without flight info the departure time falls back to the current time in milliseconds;
        // otherwise the flight's own date is used.
        airlineXProductModel.departureTime = checkResult.getFlightInfo() == null ? System.currentTimeMillis() : checkResult.getFlightInfo().getDate();
        // New users get expanded set to true; every other user gets false.
        airlineXProductModel.expanded = checkResult.isNewUser();
        return airlineXProductModel;
    }
}
