/*
 * Holds the outbound and return date, flight and append description for an OTA order header.
 * SubmitOrderHeaderBlock tells it apart from the flight header by its class and type.
 */
package com.meituan.android.flight.business.submitorder.header.viewmode;

import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.model.bean.ota.OtaInfo;

public class OtaHeaderViewModel extends BaseHeaderViewModel {
    public String outboundDate;
    public OtaFlightInfo outboundFlight;
    public OtaInfo.AppendDesc outboundAppendDesc;
    public String returnDate;
    public OtaFlightInfo returnFlight;
    public OtaInfo.AppendDesc returnAppendDesc;
}
