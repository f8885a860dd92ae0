/*
 * Describes one extra product from a response, with its prices, captions, default selection,
 * inventory and rule ids, descriptions and nested child products. convert is its only behavior. It
 * maps the product onto the XProductListItem model by copying fields across one at a time.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.pricecheck.ChildXProductItem;
import com.meituan.android.flight.model.bean.pricecheck.XProductListItem;
import com.meituan.android.flight.model.bean.Desc;

import java.io.Serializable;
import java.util.List;

@Keep
public class XProduct implements Serializable {

    public int originalPrice;
    public int profitPrice;
    public String saleCaption;
    public String imgUrl;//URL
    public boolean isPackageProduct;
    public String type;
    public int price;
    public boolean defaultCheck;//是否默认选中
    public int assemblyMethod;
    public String inventoryId;
    public String reverseCaption;
    public String name;
    public String ruleId;
    public List<Desc> productDesc;
    public List<ChildXProductItem> childProductList;

    /**
     * Builds a fresh item on each call. Most fields keep their names, but a few land under
     * different setters: type becomes the type icon, defaultCheck becomes the check state, and
     * saleCaption becomes the original price description. The productDesc and childProductList
     * lists go across as they are, and null values pass through unchanged.
     */
    public XProductListItem convert() {
        XProductListItem item = new XProductListItem();
        item.setImgUrl(imgUrl);
        item.setPackageProduct(isPackageProduct);
        item.setTypeIcon(type);
        item.setCheck(defaultCheck);
        item.setInventoryId(inventoryId);
        item.setOriginalPrice(originalPrice);
        item.setProfitPrice(profitPrice);
        item.setAssemblyMethod(assemblyMethod);
        item.setReverseCaption(reverseCaption);
        item.setPrice(price);
        item.setRuleId(ruleId);
        item.setName(name);
        item.setChildProductList(childProductList);
        item.setOriginalPriceDesc(saleCaption);
        item.setProductDesc(productDesc);
        return item;
    }
}
