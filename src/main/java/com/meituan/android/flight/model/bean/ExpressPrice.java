package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

/**
 * The delivery fee for the chosen delivery type and region, in yuan.
 */
@Keep
public class ExpressPrice {
    private int price;

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }
}
