/*
 * Turns a CheckResult into the XProductCheckData that XProductViewModel.setData consumes, copying
 * the product list, the latest passengers and the pre-first-price flag. No filtering or defaulting
 * happens here. Null or empty lists pass straight through, and setData handles them.
 */
package com.meituan.android.flight.business.submitorder.xproduct.viewmodel;

import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class XProductConverter implements RipperConverter<CheckResult, XProductCheckData> {
    public static ChangeQuickRedirect patchRedirect;

    public XProductConverter() {
        // If PatchProxy reports a redirect for the constructor, the call is also dispatched
        // through it, and the object is built either way.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "743a092f0a12d0701deaa97ec004fe00", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "743a092f0a12d0701deaa97ec004fe00", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final XProductCheckData convert(CheckResult checkResult) {
        if (PatchProxy.isSupport(new Object[]{checkResult}, this, patchRedirect, false, "37246291a212a88ec1abd8898458f978", 4611686018427387904L, new Class[]{CheckResult.class}, XProductCheckData.class)) {
            return (XProductCheckData) PatchProxy.accessDispatch(new Object[]{checkResult}, this, patchRedirect, false, "37246291a212a88ec1abd8898458f978", new Class[]{CheckResult.class}, XProductCheckData.class);
        }
        // A null result yields null rather than an empty holder, so callers must accept a null
        // XProductCheckData.
        if (checkResult == null) {
            return null;
        }
        XProductCheckData xProductCheckData = new XProductCheckData();
        xProductCheckData.products = checkResult.getxProducts();
        xProductCheckData.passengers = checkResult.getLatestPassengers();
        xProductCheckData.enablePreFirstPrice = checkResult.getEnablePreFisrtPrice();
        return xProductCheckData;
    }
}
