/*
 * Describes one OTA offer: int price, style and flags, string lists for tags, cabins and
 * discounts, three GoBackSign pairs and two XProductListItem lists. Most accessors return fields
 * as stored, while isPackage, isCombineOfRoundTrip and isDiscountTextBold turn int fields into
 * booleans by comparing them with 1. The sign getters read a forward or backward value out of a
 * GoBackSign and return null when that pair is absent. getXIdsJsonStr folds xProducts and
 * insuranceList into one JSON array of ruleId and inventoryId, and getXProductCategory classifies
 * xProducts through hasXProducts.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meituan.android.flight.model.bean.ota.GoBackSign;
import com.meituan.android.flight.model.bean.pricecheck.XProductListItem;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class PjOtaInfoVo implements Serializable {
    public static final String KEY_FORWARD = "forward";
    public static final String KEY_BACKWARD = "backward";
    /**
     * In each method below that starts with PatchProxy.isSupport, when that check holds, the
     * result of accessDispatch is returned and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public int price;

    public int style;

    //是否打包，1是
    public int isPackage;

    public String plusPriceText;

    public String ota;
    public String image;
    public List<String> serviceTag;
    public int product;

    public GoBackSign signArray;
    public List<String> cabin;
    public List<String> rrtitle;
    public List<String> discount;
    public List<String> cabinCode;
    public String specialLabel;
    public String itineraries;
    /**
     * 保险商品信息列表
     */
    public List<XProductListItem> insuranceList;

    public List<XProductListItem> xProducts;
    /**
     * 保险价格
     */
    public int insurancePrice;

    public String bookingJump;

    public String cacheKey;

    /**
     * 0正常显示大小，1大号
     */
    public int discountTextBold;

    public GoBackSign siteNumberArray;
    public GoBackSign siteTypeArray;

    /**
     * No field is set here, so a fresh instance has every int at 0 and every reference null.
     * isPackage, isCombineOfRoundTrip and isDiscountTextBold then return false, and the sign
     * getters return null.
     */
    public PjOtaInfoVo() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "730fa3b0807050b533a8dbdb9893cc98", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "730fa3b0807050b533a8dbdb9893cc98", new Class[]{}, Void.TYPE);
        }
    }

    public String getItineraries() {
        return itineraries;
    }

    public boolean isPackage() {
        // Only the exact value 1 counts, so 0, 2 or -1 all give false.
        return 1 == isPackage;
    }

    public int getStyle() {
        return style;
    }

    public int getPrice() {
        return price;
    }

    public boolean isDiscountTextBold() {
        return discountTextBold == 1;
    }

    public String getOta() {
        return ota;
    }

    public String getFlagshipIcon() {
        // Returns the image field, since no separate icon field exists.
        return image;
    }

    public List<String> getServiceTag() {
        return serviceTag;
    }

    public GoBackSign getSignArray() {
        return signArray;
    }

    public int getProduct() {
        return product;
    }

    public List<String> getCabinList() {
        return cabin;
    }

    public List<String> getRrtitle() {
        return rrtitle;
    }

    public List<String> getDiscountList() {
        return discount;
    }

    /**
     * 是否为聚合的商品
     */
    public boolean isCombineOfRoundTrip() {
        // True only when product is exactly 1; getProduct returns the same field raw.
        return product == 1;
    }

    public String getForwardSign() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "8ac5b933338f3467360b85944a792cee", 4611686018427387904L, new Class[]{}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "8ac5b933338f3467360b85944a792cee", new Class[]{}, String.class);
        }
        // A missing signArray yields null instead of throwing. When signArray is present, whatever
        // GoBackSign returns, null included, is passed through.
        return signArray == null ? null : signArray.getForwardSign();
    }

    public String getBackwardSign() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "f89672e977a78ce4ba673901e487c0ff", 4611686018427387904L, new Class[]{}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "f89672e977a78ce4ba673901e487c0ff", new Class[]{}, String.class);
        }
        return signArray == null ? null : signArray.getBackwardSign();
    }

    public String getForwardSiteNumber() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "2638f9e65dd145cb45e71bdcba6e2854", 4611686018427387904L, new Class[]{}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "2638f9e65dd145cb45e71bdcba6e2854", new Class[]{}, String.class);
        }
        // siteNumberArray and siteTypeArray reuse GoBackSign, so their forward values come from
        // getForwardSign. Neither has a backward getter here.
        return siteNumberArray == null ? null : siteNumberArray.getForwardSign();
    }

    public String getForwardSiteType() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "0601754b66120ef323017cfa5a60195b", 4611686018427387904L, new Class[]{}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "0601754b66120ef323017cfa5a60195b", new Class[]{}, String.class);
        }
        return siteTypeArray == null ? null : siteTypeArray.getForwardSign();
    }

    public List<String> getCabinCode() {
        return cabinCode;
    }

    public String getSpecialLabel() {
        return specialLabel;
    }

    public String getXIdsJsonStr() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "61d33d0e514d22461d2e48210fd292ff", 4611686018427387904L, new Class[]{}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "61d33d0e514d22461d2e48210fd292ff", new Class[]{}, String.class);
        }
        String result = "";
        // When both lists are null or empty, the result is the empty string, not "[]".
        if (CollectionUtils2.isEmpty(xProducts) && CollectionUtils2.isEmpty(insuranceList)) {
            return result;
        }
        // xProducts entries go in first, then insuranceList entries, each as an object with ruleId
        // and inventoryId. For example, two xProducts and one insurance item give a three-element
        // array in that order. A ruleId present in both lists appears twice, because nothing
        // removes duplicates.
        JsonArray jsonArray = new JsonArray();
        if (!CollectionUtils2.isEmpty(xProducts)) {
            for (XProductListItem xProductListItem : xProducts) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("ruleId", xProductListItem.getRuleId());
                jsonObject.addProperty("inventoryId", xProductListItem.getInventoryId());
                jsonArray.add(jsonObject);
            }
        }
        if (!CollectionUtils2.isEmpty(insuranceList)) {
            for (XProductListItem xProductListItem : insuranceList) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("ruleId", xProductListItem.getRuleId());
                jsonObject.addProperty("inventoryId", xProductListItem.getInventoryId());
                jsonArray.add(jsonObject);
            }
        }
        result = jsonArray.toString();
        return result;
    }

    public boolean hasXProducts() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "4e711e6173f57dcbfaa613ae10178147", 4611686018427387904L, new Class[]{}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "4e711e6173f57dcbfaa613ae10178147", new Class[]{}, Boolean.TYPE);
        }
        // Looks only at xProducts, so an offer that has insurance items alone still returns false.
        return !CollectionUtils2.isEmpty(xProducts);
    }

    /**
     * xProducts的组合类型
     *
     * @return -1：没有商品，0：存在assemblyMethod为0的商品，1：其他情况
     */
    public int getXProductCategory() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "96b8ee70e025ada5972ba35d872cb40c", 4611686018427387904L, new Class[]{}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "96b8ee70e025ada5972ba35d872cb40c", new Class[]{}, Integer.TYPE);
        }
        // category starts at -1 and stays there when hasXProducts is false. Otherwise it becomes 1
        // and drops to 0 at the first non-null item with assemblyMethod 0. For example,
        // assemblyMethod values 2, 0, 1 give 0 after the second item, and a list holding only
        // nulls gives 1.
        int category = -1;
        if (hasXProducts()) {
            category = 1;
            for (XProductListItem xProduct : xProducts) {
                if (xProduct != null && xProduct.getAssemblyMethod() == 0) {
                    category = 0;
                    break;
                }
            }
        }
        return category;
    }

    public int getInsurance() {
        // Returns insurancePrice, an int like price, and not the insurance list.
        return insurancePrice;
    }

    /**
     * setPrice and setPlusPriceText are the only setters; every other field is written directly.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public String getPlusPriceText() {
        return plusPriceText;
    }

    public void setPlusPriceText(String plusPriceText) {
        this.plusPriceText = plusPriceText;
    }
}
