/*
 * Serializable product entry with public fields and matching getters, where only the price getter
 * transforms its value.
 */
package com.meituan.android.flight.model.bean.pricecheck;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class ChildXProductItem implements Serializable{

    public String productId;
    public String categoryId;
    public String showName;
    public int originalPrice;

    public String getProductId() {
        return productId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getShowName() {
        return showName;
    }

    public int getOriginalPrice() {
        // Integer division by 100 drops the remainder, so a stored 1999 comes back as 19.
        return originalPrice / 100;
    }
}
