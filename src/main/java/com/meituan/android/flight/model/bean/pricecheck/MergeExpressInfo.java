/*
 * Delivery data for merged express orders. It maps the JSON keys deliveryAddress, expressDesc and
 * tips onto differently named fields and keeps the merged order id and order date as strings.
 */
package com.meituan.android.flight.model.bean.pricecheck;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.hotel.android.compat.bean.AddressBean;

@Keep
public class MergeExpressInfo {

    @SerializedName("deliveryAddress")
    private AddressBean mergeDeliveryAddress;

    @SerializedName("expressDesc")
    private String mergeExpressDesc;

    /**
     * The field name differs from its JSON key tips, so renaming the field leaves parsing
     * unchanged, while editing the annotation changes which key fills it.
     */
    @SerializedName("tips")
    private String  chooseAddrDesc;

    private String mergedOrderId;

    private String orderDate;

    public String getMergedOrderId() {
        return mergedOrderId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getMergeExpressDesc() {
        return mergeExpressDesc;
    }

    public AddressBean getMergeDeliveryAddress() {
        return mergeDeliveryAddress;
    }

    public String getChooseAddrDesc() {
        return chooseAddrDesc;
    }
}
