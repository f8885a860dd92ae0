/*
 * Holds the fields that XProductConverter copies out of a CheckResult for XProductViewModel.
 * enablePreFirstPrice counts as on only when it equals 1.
 */
package com.meituan.android.flight.business.submitorder.xproduct.viewmodel;

import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.pricecheck.XProductListItem;

import java.util.List;

public class XProductCheckData {
    public int enablePreFirstPrice;
    public List<PlanePassengerData> passengers;
    public List<XProductListItem> products;
}
