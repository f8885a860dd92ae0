/*
 * Holds one booking-source offer for a round-trip flight: price, insurance, cabin, labels,
 * direction data and add-on products, read through getters and a few setters. SerializedName maps
 * JSON keys to fields for Gson, and Keep stops the minifier from removing the class. Two lists
 * drive three linked methods: products in xProducts and insurance in xInsurances. getShowXProducts
 * caches a preview of at most three products, getChooseIdsJsonStr turns chosen items into a JSON
 * id array, and getXIdsJsonStr lists every item's ruleId and inventoryId. Calling getShowXProducts
 * first changes which product ids getChooseIdsJsonStr reports.
 */
package com.meituan.android.flight.model.bean.goback;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.ota.GoBackSign;
import com.meituan.android.flight.model.bean.ota.SiteNumberArray;
import com.meituan.android.flight.model.bean.ota.SiteTypeArray;
import com.meituan.android.flight.model.bean.pricecheck.XProductListItem;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class GoBackOtaItemInfo implements Serializable {
    /**
     * Most methods check this through PatchProxy.isSupport first; when that reports support,
     * PatchProxy.accessDispatch supplies the result and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bookingJump;
    private String itineraries;
    private int price;
    private String ota;
    /**
     * Stored as an int; isPackage treats only the value 1 as true, so 0, 2 or a missing key all
     * read as false.
     */
    @SerializedName("ispackage")
    private int isPackage;

    public GoBackOtaItemInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d87a6d71c9ded04218f339aa0ee6ef0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d87a6d71c9ded04218f339aa0ee6ef0", new Class[0], Void.TYPE);
        } else {
            // A redirected call leaves style at its default 0; otherwise every new instance starts
            // at 2, and with no setter getStyle keeps returning that.
            style = 2;
        }
    }

    public String getBookingJump() {
        return bookingJump;
    }

    public void setBookingJump(String bookingJump) {
        this.bookingJump = bookingJump;
    }

    public String getItineraries() {
        return itineraries;
    }

    public boolean isPackage() {
        return 1 == isPackage;
    }

    private int style;

    public int getStyle() {
        return style;
    }

    @SerializedName("insurancePrice")
    private int insurance;
    public String cacheKey;

    public int getInsurance() {
        return insurance;
    }

    /**
     * Insurance offers from the insuranceList key; getChooseIdsJsonStr takes the ruleIds of
     * checked entries only, while getXIdsJsonStr takes every entry.
     */
    @SerializedName("insuranceList")
    private List<XProductListItem> xInsurances;
    private List<XProductListItem> xProducts;
    /**
     * Filled lazily by getShowXProducts with at most the first three xProducts; while it is null
     * or empty, getChooseIdsJsonStr falls back to choosing the first product by default.
     */
    private List<XProductListItem> showXProducts;

    /**
     * Kept as text and turned into a number only by getTicketNum.
     */
    private String ticket; //机票张数

    @SerializedName("discount_text_bold")
    private int discountTextBold; //是否加粗
    private String plusPriceText;

    private String specialLabel;

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }

    @SerializedName("cabin")
    private List<String> cabinList;
    @SerializedName("image")
    private String flagshipIcon;
    private List<String> rrtitle;
    @SerializedName("discount")
    private List<String> discountList;
    public boolean isDiscountTextBold() {
        return discountTextBold == 1;
    }
    private int product; //  组合购类型 1：组合购
    private int isSlfOfRoundTrip; // 0: 非往返，1：往返
    private List<String> serviceTag;
    /**
     * Per-direction holders; the getters below return null when the matching holder is null
     * instead of dereferencing it.
     */
    private GoBackSign signArray;
    private SiteNumberArray siteNumberArray;
    private SiteTypeArray siteTypeArray;
    private List<String> cabinCode; //舱位编码

    public int getTicketNum() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1102e6538defa89404ba457e52e5bf0f", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1102e6538defa89404ba457e52e5bf0f", new Class[0], Integer.TYPE)).intValue();
        }
        // A null or empty ticket string gives -1 without calling the parser; any other text goes
        // to ErrorMessageUtils.parseInt.
        return TextUtils.isEmpty(ticket) ? -1 : ErrorMessageUtils.parseInt(ticket);
    }

    public String getOta() {
        return ota;
    }

    public String getFlagshipIcon() {
        return flagshipIcon;
    }

    public List<String> getServiceTag() {
        return serviceTag;
    }

    public boolean isSlfOfRoundTrip() {
        return isSlfOfRoundTrip == 1;
    }

    public GoBackSign getSignArray() {
        return signArray;
    }

    public int getProduct() {
        return product;
    }

    public List<String> getCabinList() {
        return cabinList;
    }

    public List<String> getRrtitle() {
        return rrtitle;
    }

    public List<String> getDiscountList() {
        return discountList;
    }

    public boolean isCombineOfRoundTrip() {
        return product == 1;
    }

    public String getForwardSign() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37da47d787e849429c988e22958f6301", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37da47d787e849429c988e22958f6301", new Class[0], String.class);
        }
        if (signArray == null) {
            return null;
        }
        return signArray.getForwardSign();
    }

    public String getBackwardSign() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e36cea479c1c01f8bb473e8b9c8a4a2a", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e36cea479c1c01f8bb473e8b9c8a4a2a", new Class[0], String.class);
        }
        if (signArray == null) {
            return null;
        }
        return signArray.getBackwardSign();
    }

    /**
     * Only the forward site number and site type have accessors; nothing here reads a backward
     * value from these holders.
     */
    public String getForwardSiteNumber() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e02174e64edcbcae31f744d9be13c4c", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e02174e64edcbcae31f744d9be13c4c", new Class[0], String.class);
        }
        if (siteNumberArray == null) {
            return null;
        }
        return siteNumberArray.getForwardSiteNumber();
    }

    public String getForwardSiteType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1f3c1c2f0c4a92dbfb8dd2f3b960a84", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1f3c1c2f0c4a92dbfb8dd2f3b960a84", new Class[0], String.class);
        }
        if (siteTypeArray == null) {
            return null;
        }
        return siteTypeArray.getForwardSiteType();
    }

    public void setSignArray(GoBackSign signArray) {
        this.signArray = signArray;
    }

    public void setSiteNumberArray(SiteNumberArray siteNumberArray) {
        this.siteNumberArray = siteNumberArray;
    }

    public void setSiteTypeArray(SiteTypeArray siteTypeArray) {
        this.siteTypeArray = siteTypeArray;
    }

    public List<String> getCabinCode() {
        return cabinCode;
    }

    public String getSpecialLabel() {
        return specialLabel;
    }

    public String getPlusPriceText() {
        return plusPriceText;
    }

    public void setPlusPriceText(String plusPriceText) {
        this.plusPriceText = plusPriceText;
    }

    public List<XProductListItem> getShowXProducts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0479e4978028a40956e803abcac800a", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0479e4978028a40956e803abcac800a", new Class[0], List.class);
        } else if (CollectionUtils2.isEmpty(xProducts)) {
            return null;
        } else if (!CollectionUtils2.isEmpty(showXProducts)) {
            return showXProducts;
        } else {
            // Caps the preview at three: 5 products give indexes 0 to 2, and 2 products give both.
            // The items are added by reference, so a check flag set on a preview item is the same
            // flag xProducts sees.
            int len = xProducts.size() > 3 ? 3 : xProducts.size();
            showXProducts = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                showXProducts.add(xProducts.get(i));
            }
            return showXProducts;
        }
    }

    public String getChooseIdsJsonStr() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11fe8f9ff1c68c1b1b11e80743c8dcda", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11fe8f9ff1c68c1b1b11e80743c8dcda", new Class[0], String.class);
        }
        // Insurance ids come first, then product ids, each in list order.
        List<String> chooseIds = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(xInsurances)) {
            for (XProductListItem xInsurance : xInsurances) {
                if (xInsurance.isCheck()) {
                    chooseIds.add(xInsurance.getRuleId());
                }
            }
        }
        // Before the preview exists, only the first product counts as chosen, and only when
        // getXProductCategory returns 0; for 1 or -1 no product id is added. Example: insurances A
        // (checked) and B (unchecked), no preview, products [P1 with assembly method 0, P2] give
        // ["A","P1"].
        if (CollectionUtils2.isEmpty(showXProducts)) {
            //show products 未构造时，默认选中第一个商品
            if (!CollectionUtils2.isEmpty(xProducts)
                    && xProducts.get(0) != null
                    && getXProductCategory() == 0) {
                //仅为单品
                chooseIds.add(xProducts.get(0).getRuleId());
            }
        } else {
            // Once the preview is built, product choice follows each item's check flag, and
            // products past the third are never reported.
            for (XProductListItem showXProduct : showXProducts) {
                if (showXProduct.isCheck()) {
                    chooseIds.add(showXProduct.getRuleId());
                }
            }
        }
        String idStrArray[] = new String[chooseIds.size()];
        // Gson writes the String array as a JSON array, so nothing chosen gives "[]".
        return new Gson().toJson(chooseIds.toArray(idStrArray));
    }

    public String getXIdsJsonStr() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09665e1dc80ab022e0120dc41fa403bd", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09665e1dc80ab022e0120dc41fa403bd", new Class[0], String.class);
        } else if (CollectionUtils2.isEmpty(xProducts) && CollectionUtils2.isEmpty(xInsurances)) {
            return "";
        } else {
            // Every product, then every insurance, is written as an object with ruleId and
            // inventoryId, whatever its check flag and regardless of the three-item preview limit.
            JsonArray jsonArray = new JsonArray();
            if (!CollectionUtils2.isEmpty(xProducts)) {
                for (XProductListItem xProductListItem : xProducts) {
                    JsonObject subObject = new JsonObject();
                    subObject.addProperty("ruleId", xProductListItem.getRuleId());
                    subObject.addProperty("inventoryId", xProductListItem.getInventoryId());
                    jsonArray.add(subObject);
                }
            }
            if (!CollectionUtils2.isEmpty(xInsurances)) {
                for (XProductListItem xInsuranceInfo : xInsurances) {
                    JsonObject subObject = new JsonObject();
                    subObject.addProperty("ruleId", xInsuranceInfo.getRuleId());
                    subObject.addProperty("inventoryId", xInsuranceInfo.getInventoryId());
                    jsonArray.add(subObject);
                }
            }
            return jsonArray.toString();
        }
    }

    public boolean hasXProducts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "738361f2a43a6432fca238bd8b04bfc6", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "738361f2a43a6432fca238bd8b04bfc6", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return !CollectionUtils2.isEmpty(xProducts);
    }

    /**
     * 是否包含拼装商品
     *
     * @return 1:存在拼装商品  0：不存在拼接商品 -1:空
     */
    public int getXProductCategory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b223e8d2850b5bd8f7c5d70f3f22f44", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b223e8d2850b5bd8f7c5d70f3f22f44", new Class[0], Integer.TYPE)).intValue();
        } else if (!hasXProducts()) {
            return -1;
        } else {
            // One non-null item with assembly method 0 is enough for 0; null items are skipped, so
            // a list holding only nulls or only other methods gives 1. Example: [null, method 2]
            // gives 1, and [method 2, method 0] gives 0.
            for (XProductListItem xItem : xProducts) {
                if (xItem != null && xItem.getAssemblyMethod() == 0) {
                    return 0;
                }
            }
            return 1;
        }
    }
}
