/*
 * Response data for paying on an international order: apiCode mapped by ConvertField from the same
 * key, payment link type, amount and link, pay parameters, and combined payment fields. All fields
 * are public, with no methods.
 */
package com.meituan.android.flight.model.bean.international;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.twopricecheck.PayParameterBean;
import com.meituan.android.trafficayers.network.ConvertField;

import java.io.Serializable;
import java.util.List;

@Keep
public class INTLOrderBuyTransferBean implements Serializable {

    @ConvertField(source = "apiCode", target = "apiCode")
    public String apiCode;

    public int payURLType;

    public String payAmount;

    public String payURL;

    public PayParameterBean.PayParameter params;

    public String combineType;

    public String combinePayMsg;

    //改签航班信息
    public List<INTLTransferFlightInfoBean> flightInfo;


}
