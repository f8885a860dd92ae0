/*
 * Holds the flight and price info of the outbound and return legs of an international price check,
 * plus a tripType code. The trip predicates compare tripType with the three constants: isGoBack is
 * true for both COMBINE_GO_BACK and LINK_GO_BACK, isSingle only for SINGLE. A tripType outside 1
 * to 3, such as the default 0, makes every predicate false. Only the flight infos have setters
 * here.
 */
package com.meituan.android.flight.model.bean.international;

import android.support.annotation.Keep;

@Keep
public class INTLPriceDetail {

    public static final int SINGLE = 1;

    public static final int COMBINE_GO_BACK = 2;

    public static final int LINK_GO_BACK = 3;

    private FlightINTLOtaFlightInfo forwardFlights;   // 去程航班
    private FlightINTLOtaFlightInfo backwardFlights;  // 返程航班
    private INTLOtaPriceInfo forwardOta;              // 去程价格
    private INTLOtaPriceInfo backwardOta;             // 返程价格
    private int tripType;

    public INTLPriceDetail() {

    }

    public FlightINTLOtaFlightInfo getForwardFlights() {
        return forwardFlights;
    }

    public FlightINTLOtaFlightInfo getBackwardFlights() {
        return backwardFlights;
    }

    public INTLOtaPriceInfo getForwardOta() {
        return forwardOta;
    }

    public INTLOtaPriceInfo getBackwardOta() {
        return backwardOta;
    }

    public boolean isCombineGoback() {
        return tripType == COMBINE_GO_BACK;
    }

    public boolean isSingle() {
        return tripType == SINGLE;
    }

    public boolean isGoBack() {
        // Combined and linked round trips both count as go-back, so a caller needing the kind must
        // use isCombineGoback or isLinkGoback.
        return tripType == COMBINE_GO_BACK || tripType == LINK_GO_BACK;
    }

    public boolean isLinkGoback() {
        return tripType == LINK_GO_BACK;
    }

    public void setForwardFlights(FlightINTLOtaFlightInfo forwardFlights) {
        this.forwardFlights = forwardFlights;
    }

    public void setBackwardFlights(FlightINTLOtaFlightInfo backwardFlights) {
        this.backwardFlights = backwardFlights;
    }
}
