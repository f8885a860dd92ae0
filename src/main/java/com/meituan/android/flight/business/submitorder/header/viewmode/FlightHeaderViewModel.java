package com.meituan.android.flight.business.submitorder.header.viewmode;

import com.meituan.android.flight.business.submitorder.SubmitOrderInfo;
import com.meituan.android.flight.model.bean.FlightInfo;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.model.bean.ota.OtaInfo;
import com.meituan.android.flight.model.bean.ota.SlfInfo;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FlightHeaderViewModel extends BaseHeaderViewModel {

    public static ChangeQuickRedirect patchRedirect;

    public String title;
    public int totalPrice;
    /** The military order's price and taxes (its header shows these instead of a check result's). */
    public int price;
    public int airportFuelTax;
    /**
     * The adult airport fee and fuel tax of the member price (or, without one, of the invalid OTA
     * price), the price that totalPrice comes from; the link-return header shows them.
     */
    public int memberAirportFee;
    public int memberFuelTax;
    public FlightInfo flightInfo;
    public SlfInfo slfInfo;
    public OtaFlightInfo otaFlight;
    public String departureDate;
    public String arrivalDate;
    public List<Desc> outboundDescs;
    public OtaInfo.AppendDesc outboundAppendDesc;
    public List<Desc> returnDescs;
    public OtaInfo.AppendDesc returnAppendDesc;

    public FlightHeaderViewModel() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5e7c61803264a577645b1a99e18bc42d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5e7c61803264a577645b1a99e18bc42d", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns null for a null order. Otherwise it wraps this model's flightInfo in a new
     * OtaFlightInfo and copies three order fields onto it.
     */
    public final OtaFlightInfo getFlightInfo(SubmitOrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{orderInfo}, this, patchRedirect, false, "d73e412540970fe4f3b86ea5eaf07219", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, OtaFlightInfo.class)) {
            return (OtaFlightInfo) PatchProxy.accessDispatch(new Object[]{orderInfo}, this, patchRedirect, false, "d73e412540970fe4f3b86ea5eaf07219", new Class[]{SubmitOrderInfo.class}, OtaFlightInfo.class);
        }
        if (orderInfo == null) {
            return null;
        }
        OtaFlightInfo otaInfo = new OtaFlightInfo(flightInfo);
        otaInfo.setShareFn(orderInfo.shareFn);
        otaInfo.setShareCompany(orderInfo.shareName);
        // punctualRate is an int, so it is stored as its decimal text; for example, 2 becomes "2".
        otaInfo.setPunctualRate(String.valueOf(orderInfo.punctualRate));
        return otaInfo;
    }

}
