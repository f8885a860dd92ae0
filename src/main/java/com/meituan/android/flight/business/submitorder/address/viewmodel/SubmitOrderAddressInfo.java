/*
 * Holds the mutable public fields that CheckResultConverter fills for the order address view.
 */
package com.meituan.android.flight.business.submitorder.address.viewmodel;

import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.flight.model.bean.pricecheck.Reimbursement;
import com.meituan.hotel.android.compat.bean.AddressBean;

public class SubmitOrderAddressInfo {
    public AddressBean address;
    public CheckResult.ExpressInfo expressInfo;
    public Reimbursement reimbursement;
    public String email;
    public long date;
    public int provideItinerary;
    public String defaultText = "不提供行程单";
    /**
     * Single-OTA trips set otaId. Linked go-back trips set otaIds as a JSON array instead.
     */
    public String otaId;
    public String otaIds;
    public boolean flagShip;
    public String airlineFlagShipTips;
}
