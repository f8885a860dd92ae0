/*
 * Describes one add-on product category returned by the price check: its id and name, tip and
 * operation texts, an image URL, description entries and the list of selectable XProductListItem
 * products. Deserialization fills every field, and the class exposes them read-only.
 */
package com.meituan.android.flight.model.bean.pricecheck;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.Desc;

import java.util.List;

@Keep
public class AirlineXProductInfo {

    private int categoryId;
    private String categoryName;
    private String operationTips;
    private String imageUrl;

    private List<Desc> productDesc;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOperationTips() {
        return operationTips;
    }

    public List<XProductListItem> getProducts() {
        return products;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Although it is declared between the getters, this is an ordinary instance field that
     * deserialization fills, and so is tips below.
     */
    private List<XProductListItem> products;

    public String getTips() {
        return tips;
    }

    public List<Desc> getProductDesc() {
        return productDesc;
    }

    private String tips;
}
