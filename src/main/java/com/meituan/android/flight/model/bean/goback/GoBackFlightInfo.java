/*
 * Serializable bean for one round-trip, non-combined option: route text, remaining-ticket text,
 * the outbound and return OtaFlightInfo, a price and a price id, with isTicketLack interpreting
 * the ticket text.
 */
package com.meituan.android.flight.model.bean.goback;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;

import java.io.Serializable;

/**
 * Desc: 往返非联票的单个航班信息
 */
@Keep
public class GoBackFlightInfo implements Serializable {

    /**
     * A remaining-ticket count at or below this threshold is treated as scarce.
     */
    private static final int TICKET_MIN_NUM = 9;

    /*航线信息*/
    private String dis;

    /*余票提示*/
    private String ticket;

    /*去程航班*/
    private OtaFlightInfo forward;

    /*返程航班*/
    private OtaFlightInfo backward;

    /*价格*/
    private String price;

    /*报价id*/
    private String priceId;

    /**
     * 航线信息
     */
    public String getDis() {
        return dis;
    }

    /**
     * 余票提示
     */
    public String getTicket() {
        return ticket;
    }

    /**
     * 是否余票不足
     */
    public boolean isTicketLack() {
        boolean isLack = false;
        // The ticket text is parsed as an integer, so "9" gives true and "10" gives false. Null or
        // non-numeric text throws NumberFormatException, which is swallowed, so the result stays
        // false.
        try {
            int num = Integer.parseInt(ticket);
            isLack = num <= TICKET_MIN_NUM;
        } catch (NumberFormatException e) {
        }
        return isLack;
    }

    /**
     * 去程航班信息
     */
    public OtaFlightInfo getForward() {
        return forward;
    }

    /**
     * 返程航班信息
     */
    public OtaFlightInfo getBackward() {
        return backward;
    }

    /**
     * 返回价格
     */
    public String getPrice() {
        return price;
    }

    /**
     * 报价id
     */
    public String getPriceId() {
        return priceId;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setForward(OtaFlightInfo forward) {
        this.forward = forward;
    }

    public void setBackward(OtaFlightInfo backward) {
        this.backward = backward;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
