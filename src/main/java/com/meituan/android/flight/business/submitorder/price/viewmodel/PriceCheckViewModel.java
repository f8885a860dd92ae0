/*
 * Holds the price-check data for order submission next to the CheckResult it came from.
 * CheckResultConverter sets every instance field except checkStatus, and it sets date only when
 * flight info is present.
 */
package com.meituan.android.flight.business.submitorder.price.viewmodel;

import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class PriceCheckViewModel {
    public static ChangeQuickRedirect patchRedirect;
    public CheckResult checkResult;
    public AddressBean address;
    public boolean supportPost;
    public boolean newUser;
    /** 0 until the price is checked again: then the bar animates only the first price it shows. */
    public int checkStatus;
    public int enablePreFirstPrice;
    public long date;
    public List<PlanePassengerData> latestPassengers;

    public PriceCheckViewModel() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "127eb990a5680f25a39579b18d32a43f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "127eb990a5680f25a39579b18d32a43f", new Class[0], Void.TYPE);
        } else {
            // -1 marks enablePreFirstPrice as not yet taken from a CheckResult.
            this.enablePreFirstPrice = -1;
        }
    }
}
