/*
 * Holds one package offer as read from a response: an outbound leg, a return leg, an int price, a
 * ticket count kept as text and a dis string. isTicketLack parses that count to judge low stock.
 * convert copies the offer into a GoBackFlightInfo, converting each leg that is present.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;

import java.io.Serializable;

@Keep
public class RtPackageFlightVo implements Serializable {

    /**
     * Inclusive threshold: a ticket value of "9" counts as lacking, while "10" does not.
     */
    private static final int TICKET_MIN_NUM = 9;

    public FlightVo forward;//去程
    public FlightVo backward;//回程
    public String dis;
    public int price;
    public String ticket;

    /**
     * A null ticket, or one that is not a whole number (such as "9+"), makes parseInt throw
     * NumberFormatException. That exception is caught, so the answer is false rather than a crash.
     */
    public boolean isTicketLack() {
        boolean isTicketLack = false;
        try {
            isTicketLack = Integer.parseInt(ticket) <= TICKET_MIN_NUM;
        } catch (NumberFormatException e) {
            isTicketLack = false;
        }
        return isTicketLack;
    }

    public GoBackFlightInfo convert() {
        GoBackFlightInfo packageFlightInfo = new GoBackFlightInfo();
        // Each leg is converted only when present, so an offer missing one leg leaves that side
        // unset on the result.
        if (forward != null) {
            packageFlightInfo.setForward(forward.convert2OtaFlightInfo());
        }
        if (backward != null) {
            packageFlightInfo.setBackward(backward.convert2OtaFlightInfo());
        }
        // Concatenating with an empty string turns the int into its decimal text, so 1280 becomes
        // "1280".
        packageFlightInfo.setPrice(price + "");
        packageFlightInfo.setTicket(ticket);
        packageFlightInfo.setDis(dis);
        return packageFlightInfo;
    }
}
