package com.meituan.android.flight.model.bean.delivery;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * One way of delivering the itinerary/invoice: type 1 is merged with another delivery (free), other
 * types cost price and arrive on date. selectDate is the date the user picked (not sent by the
 * server).
 */
@Keep
public class DeliveryKindBean implements Serializable {
    public long selectDate;
    private int type;
    private String title;
    private int price;
    private String date;
    private String content;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }
}
