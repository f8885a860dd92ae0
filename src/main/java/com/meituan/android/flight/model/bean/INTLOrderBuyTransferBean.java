/*
 * Carries payment data as public fields: an amount, a pay URL with an int type, a combine type and
 * message, a list of INTLTransferFlightInfoBean and a PayParameter. Java serialization covers the
 * instance fields only, so the static changeQuickRedirect is not written.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.twopricecheck.PayParameterBean;
import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class INTLOrderBuyTransferBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @ConvertField(source = "apiCode", target = "apiCode")
    public String apiCode;
    public String payAmount;
    public String payURL;
    public String combinePayMsg;
    public int payURLType;
    public String combineType;
    public List<INTLTransferFlightInfoBean> flightInfo;
    public PayParameterBean.PayParameter params;

}
