/*
 * Holds one parsed list response: a status code and message, the military and police switch and
 * its two button texts, notices, and a list of OtaItemInfo offers. Each offer carries prices, seat
 * counts, display strings, extra products and insurances, plus RedPackageBean, BookingJump and
 * MilitaryPolicyInfo sub-objects. Field names double as JSON keys, except where SerializedName
 * remaps a key. OtaItemInfo derives state from its lists: getShowXProducts caches up to three
 * extra products in showXProducts, and getChooseIdsJsonStr reads that cache, so its output depends
 * on whether getShowXProducts ran first. Most methods with logic first call PatchProxy.isSupport
 * and, when it returns true, return accessDispatch's result instead of running their own body.
 */
package com.meituan.android.flight.model.bean.ota;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.model.bean.DisplayBean;
import com.meituan.android.flight.model.bean.pricecheck.XProductListItem;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Top-level response object. isCodeSuccess decides whether apicode marks success, and the getters
 * hand back stored fields unchanged, including null for anything the response left out.
 */
@Keep
public class NewOtaListResult {
    /**
     * Passed to every PatchProxy check in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The ConvertField annotation maps the source key apicode onto this same-named field;
     * isCodeSuccess compares it against a fixed code.
     */
    @ConvertField(source = "apicode", target = "apicode")
    private String apicode;

    @ConvertField(source = "msg", target = "msg")
    private String msg;

    private String tongchengFn;

    private boolean openMilitaryPolice;

    private String goMilitaryPoliceOtaListButtonText;

    private String backCommonOtaListButtonText;

    /**
     * Besides parsing, setMilitaryResult can overwrite this flag after the object is built.
     */
    private boolean isMilitaryResult;

    private List<OtaItemInfo> otaList;

    private String flightAuthToken;

    private String notice;

    /**
     * Filled from the JSON key importantReminder rather than a key named after the field, and read
     * back through getSpecialNotice.
     */
    @SerializedName("importantReminder")
    private Desc specialNotice;

    /**
     * When PatchProxy.isSupport returns true the dispatch runs; otherwise the constructor does
     * nothing and every field keeps its Java default.
     */
    public NewOtaListResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "012c4ff104e8eac5a736ad2880d04c14", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "012c4ff104e8eac5a736ad2880d04c14", new Class[0], Void.TYPE);
        }
    }

    public String getFlightAuthToken() {
        return flightAuthToken;
    }

    public Desc getSpecialNotice() {
        return specialNotice;
    }

    /**
     * Two display parts of a red package, text and price. hasRedPackageDisplay and
     * hasRedPackagePrice in OtaItemInfo test each part for non-empty content, and getMgeMap joins
     * both into B8.
     */
    @Keep
    public static class RedPackageBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private DisplayBean text;
        private DisplayBean price;

        public RedPackageBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d61b5308e6f2370daf5733ae7d028bba", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d61b5308e6f2370daf5733ae7d028bba", new Class[0], Void.TYPE);
            }
        }

        public DisplayBean getText() {
            return text;
        }

        public DisplayBean getPrice() {
            return price;
        }
    }

    /**
     * One offer row. Most members are plain getters. The derived methods turn integer flags into
     * booleans, build JSON id strings from the extra-product and insurance lists, and assemble a
     * B1 to B11 map from the display fields.
     */
    @Keep
    public static class OtaItemInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String adultRrRule;
        //舱位等级
        private String adultCabinLevel;
        private String babyPriceTag;

        /**
         * getTypeWithSt joins this with siteType as type_siteType.
         */
        private String type;
        private String siteType;

        private String extractFn;
        
        /**
         * 是否可以购买儿童票
         */
        private boolean canBuyChildTicket;

        /**
         * 是否可以购买婴儿票
         */
        private boolean canBuyBabyTicket;

        /**
         * 是否可以购买选座
         */
        private boolean canChooseSeatAdvance;

        /**
         * 建议运力（剩余票）
         */
        private int ticket;
        /**
         * 保险价格
         */
        @SerializedName("insurancePrice")
        private int insurance;

        /**
         * One of the few fields with a setter, so a caller can replace the parsed price.
         */
        private int price;

        /**
         * Starts at -1 from the constructor and is changed only through setCurrentPos in this
         * class.
         */
        private int currentPos;

        private int ticketPrice;

        private String enss;

        /**
         * Integer flag; isAsynchronous treats only the value 1 as true, so 0, 2 or a missing key
         * all read as false.
         */
        private int asynchronous;
        /**
         * 是否可享受会员价
         */
        private int isMemberProduce;
        /**
         * 可拼接产品
         */
        private int isSlfOfRoundTrip;
        /**
         * B1
         * 商品头像
         */
        private String image;
        /**
         * B2
         * 商品title，整体打1个标签，或拆成多标签
         */
        private List<DisplayBean> productName;
        /**
         * B3
         * 优惠及营销
         */
        private String slogan;
        /**
         * B4 折扣
         */
        private String discount;
        /**
         * B5 售后
         */
        @SerializedName("afterSaleCaption")
        private String afterSale;
        /**
         * B6
         * 补票文案
         */
        private String minorsPrice;

        /**
         * B9
         * 特别标签
         */
        private String specialLabel;

        /**
         * B10
         * 特别文案
         */
        private String caption;

        private String disc;

        /**
         * Read by the two hasRedPackage checks and by getMgeMap for key B8.
         */
        private RedPackageBean redPackage;

        /**
         * 活动标签
         */
        private DisplayBean saleActivity;

        /**
         * 购票组件
         */
        private DisplayBean button;

        /**
         * getRealSiteNumber returns this field, while getSiteNumber returns showSiteNo instead.
         */
        private String realSiteNo;

        private String showSiteNo;

        /**
         * The value 1 makes isFlagShip true and 3 makes isMtSelfProduct true; any other value,
         * including a missing key read as 0, makes both false.
         */
        private int showSiteType;

        /**
         * isTransit reports true only when this equals 1.
         */
        private int joined;

        /**
         * The full extra-product list. getShowXProducts, hasXProducts, getXProductCategory,
         * getChooseIdsJsonStr and getXIdsJsonStr all read it.
         */
        private List<XProductListItem> xProducts;

        /**
         * Lazy cache filled by getShowXProducts with at most three entries from xProducts; once it
         * is non-empty it is returned without being rebuilt.
         */
        private List<XProductListItem> showXProducts;

        private List<BookingJump> joinedBookingJump;

        private String joinedProductName;

        private String firstImage;

        private String secondImage;

        private String priceProductType;

        private String priceId;

        private String seatspace;

        /**
         * Write-once while still 0; see setOriginPrice.
         */
        private int originPrice;

        private String plusPriceText;

        private String otasign;

        /**
         * Filled from the JSON key insuranceList and returned by getInsurances.
         */
        @SerializedName("insuranceList")
        private List<XProductListItem> xInsurances;

        private MilitaryPolicyInfo policyInfo;

        /**
         * Unless patched, sets ticket and currentPos to -1. Gson runs a no-argument constructor
         * when one exists, so a response without those keys leaves them at -1 rather than 0.
         */
        public OtaItemInfo() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fbe0fcb0b474b054a34dcd0faa624abd", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fbe0fcb0b474b054a34dcd0faa624abd", new Class[0], Void.TYPE);
            } else {
                ticket = -1;
                currentPos = -1;
            }
        }

        public boolean isCanBuyBabyTicket() {
            return canBuyBabyTicket;
        }

        public boolean isCanBuyChildTicket() {
            return canBuyChildTicket;
        }

        public List<BookingJump> getJoinedBookingJump() {
            return joinedBookingJump;
        }

        public String getFirstImage() {
            return firstImage;
        }

        public String getSecondImage() {
            return secondImage;
        }

        public String getJoinedProductName() {
            return joinedProductName;
        }

        public boolean isTransit() {
            return joined == 1;
        }

        public int getCurrentPos() {
            return currentPos;
        }

        public void setCurrentPos(int currentPos) {
            this.currentPos = currentPos;
        }

        /**
         * True only when saleActivity exists and its content is non-empty; a present bean with
         * null or blank content counts as absent.
         */
        public boolean hasSaleActivity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa0297048dddfc9e5ac30d0af3439e06", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa0297048dddfc9e5ac30d0af3439e06", new Class[0], Boolean.TYPE);
            }
            return saleActivity != null && !TextUtils.isEmpty(saleActivity.getContent());
        }

        /**
         * Requires the bean, its text part and non-empty text content, so a red package with only
         * a price part returns false here.
         */
        public boolean hasRedPackageDisplay() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "41f3be2d1d7a87803ef58f5e3918736d", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "41f3be2d1d7a87803ef58f5e3918736d", new Class[0], Boolean.TYPE);
            }
            return redPackage != null && redPackage.getText() != null
                    && !TextUtils.isEmpty(redPackage.getText().getContent());
        }

        /**
         * Same test as hasRedPackageDisplay but on the price part; the two are independent, so
         * either can be true alone.
         */
        public boolean hasRedPackagePrice() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ef21ef6086a79d0a8bd6b685b0cb283", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ef21ef6086a79d0a8bd6b685b0cb283", new Class[0], Boolean.TYPE);
            }
            return redPackage != null && redPackage.getPrice() != null
                    && !TextUtils.isEmpty(redPackage.getPrice().getContent());
        }

        /**
         * Returns the single bookingJump string, not the joinedBookingJump list of BookingJump
         * objects.
         */
        public String getBookingJump() {
            return bookingJump;
        }

        private String bookingJump;

        /**
         * Filled from the JSON key wellChoice.
         */
        @SerializedName("wellChoice")
        private boolean isWellChoice;

        public boolean isWellChoice() {
            return isWellChoice;
        }

        public boolean isAsynchronous() {
            return asynchronous == 1;
        }

        /**
         * Only 1 counts as true, so 0 or any other value means no member price.
         */
        public boolean isMemberProduce() {
            return isMemberProduce == 1;
        }

        /**
         * 可拼接产品 0:不可拼接 1:可拼接
         **/
        public boolean isSlfOfRoundTrip() {
            return isSlfOfRoundTrip == 1;
        }

        public String getSiteType() {
            return siteType;
        }

        public String getType() {
            return type;
        }

        public int getTicket() {
            return ticket;
        }

        public int getInsurance() {
            return insurance;
        }

        public int getPrice() {
            return price;
        }

        public String getSiteNumber() {
            return showSiteNo;
        }

        public String getRealSiteNumber() {
            return realSiteNo;
        }

        public String getEnss() {
            return enss;
        }

        public String getImage() {
            return image;
        }

        public List<DisplayBean> getProductName() {
            return productName;
        }

        public String getSlogan() {
            return slogan;
        }

        public String getDiscount() {
            return discount;
        }

        public String getAfterSale() {
            return afterSale;
        }

        public String getMinorsPrice() {
            return minorsPrice;
        }

        public String getBabyPriceTag() {
            return babyPriceTag;
        }

        public DisplayBean getSaleActivity() {
            return saleActivity;
        }

        public RedPackageBean getRedPackage() {
            return redPackage;
        }

        public String getSpecialLabel() {
            return specialLabel;
        }

        public String getCaption() {
            return caption;
        }

        /**
         * Builds type + "_" + siteType: type A and siteType 2 give A_2, and a null part is written
         * as the text null.
         */
        public String getTypeWithSt() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53e98d05da49f8e13b5a2f1b0fff4b16", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53e98d05da49f8e13b5a2f1b0fff4b16", new Class[0], String.class);
            } else {
                return type + "_" + siteType;
            }
        }

        public DisplayBean getButton() {
            return button;
        }

        /**
         * Returns null when xProducts is empty, even if a cache already exists. Otherwise it
         * returns the cached showXProducts, or builds the cache from the first items of xProducts
         * on the first call.
         */
        public List<XProductListItem> getShowXProducts() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cbc8f27fcf1d63653b0da5a079f01483", 4611686018427387904L, new Class[0], List.class)) {
                return (List<XProductListItem>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cbc8f27fcf1d63653b0da5a079f01483", new Class[0], List.class);
            } else if (CollectionUtils2.isEmpty(xProducts)) {
                return null;
            } else if (!CollectionUtils2.isEmpty(showXProducts)) {
                return showXProducts;
            } else {
                // Caps the copy at three items: five products give items 0 to 2, two products give
                // both.
                int realSize = xProducts.size() > 3 ? 3 : xProducts.size();
                // A new list holding the same item references as xProducts, so a check state kept
                // on those items is seen through both lists.
                showXProducts = new ArrayList<>();
                for (int i = 0; i < realSize; i++) {
                    showXProducts.add(xProducts.get(i));
                }
                return showXProducts;
            }
        }

        /**
         * The shared emptiness test that getXProductCategory uses before scanning.
         */
        public boolean hasXProducts() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c2ba3771a475f5376c540607c7b906c", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c2ba3771a475f5376c540607c7b906c", new Class[0], Boolean.TYPE);
            } else {
                return !CollectionUtils2.isEmpty(xProducts);
            }
        }

        /**
         * 有装配方式为0的产品返回0，其余有产品时返回1，无产品返回-1
         */
        public int getXProductCategory() {
            // result starts at 0, the value the early return inside the loop hands back.
            int result = 0;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b288c65c8945685e46f667aa491cd0fd", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b288c65c8945685e46f667aa491cd0fd", new Class[0], Integer.TYPE);
            } else if (hasXProducts()) {
                for (XProductListItem item : xProducts) {
                    // Null entries are skipped; the first non-null item whose assembly method is 0
                    // ends the scan.
                    if (item != null && item.getAssemblyMethod() == 0) {
                        return result;
                    }
                }
                // Reached only when products exist but none uses method 0, for example when every
                // item has method 1.
                result = 1;
            } else {
                result = -1;
            }
            return result;
        }

        /**
         * 是否旗舰店
         */
        public boolean isFlagShip() {
            return this.showSiteType == 1;
        }

        /**
         * 是否自营产品
         */
        public boolean isMtSelfProduct(){
            return this.showSiteType == 3;
        }

        public String getPriceId() {
            return priceId;
        }

        public String getPriceProductType() {
            return priceProductType;
        }

        public String getSeatspace() {
            return seatspace;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getPlusPriceText() {
            return plusPriceText;
        }

        public void setPlusPriceText(String plusPriceText) {
            this.plusPriceText = plusPriceText;
        }

        /**
         * Collects the rule ids of checked insurances and checked shown products and serializes
         * them with Gson as a JSON string array, such as ["r1","r2"], or [] when nothing is
         * chosen.
         */
        public String getChooseIdsJsonStr() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7274db77b9f0f29bb7b65a8c6e409325", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7274db77b9f0f29bb7b65a8c6e409325", new Class[0], String.class);
            }

            List<String> ruleIds = new ArrayList<String>();

            // Insurances are scanned first, so their ids always come before product ids in the
            // array.
            if (!CollectionUtils2.isEmpty(xInsurances)) {
                for (XProductListItem item : xInsurances) {
                    if (item.isCheck()) {
                        ruleIds.add(item.getRuleId());
                    }
                }
            }

            // When showXProducts is still empty (getShowXProducts not yet called, or no products),
            // at most the first xProduct is added, and only if getXProductCategory returns 0,
            // meaning some product uses assembly method 0.
            if (CollectionUtils2.isEmpty(showXProducts)) {
                if (!CollectionUtils2.isEmpty(xProducts) && xProducts.get(0) != null) {
                    if (getXProductCategory() == 0) {
                        ruleIds.add(xProducts.get(0).getRuleId());
                    }
                }
            } else {
                // Once the cache exists, only checked cached items count, so products past the
                // first three are never included.
                for (XProductListItem item : showXProducts) {
                    if (item.isCheck()) {
                        ruleIds.add(item.getRuleId());
                    }
                }
            }

            final String[] ruleIdArray = ruleIds.toArray(new String[ruleIds.size()]);

            return new Gson().toJson(ruleIdArray);
        }

        /**
         * Lists every xProduct and then every insurance as {ruleId, inventoryId} objects, ignoring
         * check state and the three-item cap: two products and one insurance give a three-element
         * array.
         */
        public String getXIdsJsonStr() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7e7ce0e4fd5794ead97a76c47e1ccee", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7e7ce0e4fd5794ead97a76c47e1ccee", new Class[0], String.class);
            }

            if (CollectionUtils2.isEmpty(xProducts) && CollectionUtils2.isEmpty(xInsurances)) {
                // Returns an empty string, not [], when both lists are empty.
                return "";
            }
            final JsonArray jsonArray = new JsonArray();
            if (!CollectionUtils2.isEmpty(xProducts)) {
                for (XProductListItem item : xProducts) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("ruleId", item.getRuleId());
                    jsonObject.addProperty("inventoryId", item.getInventoryId());
                    jsonArray.add(jsonObject);
                }
            }
            if (!CollectionUtils2.isEmpty(xInsurances)) {
                for (XProductListItem item : xInsurances) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("ruleId", item.getRuleId());
                    jsonObject.addProperty("inventoryId", item.getInventoryId());
                    jsonArray.add(jsonObject);
                }
            }
            return jsonArray.toString();
        }

        /**
         * Returns the otasign field.
         */
        public String getGoOtaSign() {
            return otasign;
        }

        public int getOriginPrice() {
            return originPrice;
        }

        /**
         * Takes effect only while originPrice is still 0: setting 500 and then 600 leaves 500,
         * while setting 0 leaves the slot open for a later value.
         */
        public void setOriginPrice(int originPrice) {
            if (this.originPrice == 0) {
                this.originPrice = originPrice;
            }
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        /**
         * Builds a fresh map keyed B1 to B11 from the display fields, following the B labels in
         * the field comments. B11 carries babyPriceTag.
         */
        public Map<String, Object> getMgeMap() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e426322a2b5826d740600182e0e60f51", 4611686018427387904L, new Class[0], Map.class)) {
                return (Map<String, Object>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e426322a2b5826d740600182e0e60f51", new Class[0], Map.class);
            }
            Map<String, Object> mgeMap = new HashMap<>();
            mgeMap.put("B1", image);
            // B2 joins the contents of the non-null productName entries with no separator, and
            // stays an empty string when the list is empty.
            String productNames = "";
            if (!CollectionUtils2.isEmpty(productName)) {
                for (DisplayBean displayBean : productName) {
                    if (displayBean != null) {
                        productNames += displayBean.getContent();
                    }
                }
            }
            mgeMap.put("B2", productNames);
            mgeMap.put("B3", slogan);
            mgeMap.put("B4", discount);
            mgeMap.put("B5", afterSale);
            mgeMap.put("B6", minorsPrice);
            mgeMap.put("B7", saleActivity != null ? saleActivity.getContent() : null);
            // B8 stays an empty string, not null, when redPackage is absent; text x and price 5
            // give x5.
            String b8Price = "";
            if (redPackage != null) {
                if (redPackage.getText() != null) {
                    b8Price += redPackage.getText().getContent();
                }
                if (redPackage.getPrice() != null) {
                    b8Price += redPackage.getPrice().getContent();
                }
            }
            mgeMap.put("B8", b8Price);
            mgeMap.put("B9", specialLabel);
            mgeMap.put("B10", caption);
            mgeMap.put("B11", babyPriceTag);
            return mgeMap;
        }

        public List<XProductListItem> getInsurances() {
            return xInsurances;
        }

        public boolean isCanChooseSeatAdvance() {
            return canChooseSeatAdvance;
        }

        public int getAirportFuelTax() {
            return airportFuelTax;
        }

        private int airportFuelTax;

        public int getAirportFee() {
            return airportFee;
        }

        private int airportFee;

        public String getExtractFn() {
            return extractFn;
        }

        public int getProvideItinerary() {
            return provideItinerary;
        }

        private int provideItinerary;

        public String getAdultCabinLevel() {
            return adultCabinLevel;
        }

        public String getAdultRrRule() {
            return adultRrRule;
        }

        public MilitaryPolicyInfo getPolicyInfo() {
            return policyInfo;
        }

        private String pandoraExpand;

        public String getPandoraExpand() {
            return pandoraExpand;
        }

        public String getDisc() {
            return disc;
        }

        public int getTicketPrice() {
            return ticketPrice;
        }

        private String adultCabin;

        public String getAdultCabin() {
            return adultCabin;
        }
    }

    /**
     * One booking target of a joined product, held in OtaItemInfo's joinedBookingJump list, with
     * its own site numbers, leads URL, enss value and wellChoice flag.
     */
    @Keep
    public static class BookingJump implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String showSiteNo;
        private String realSiteNo;

        private String leadsUrl;

        private String enss;

        private boolean wellChoice;

        public BookingJump() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "101b4400e5d3b4e979e841863794813e", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "101b4400e5d3b4e979e841863794813e", new Class[0], Void.TYPE);
            }
        }

        public String getShowSiteNo() {
            return showSiteNo;
        }

        public String getRealSiteNo() {
            return realSiteNo;
        }

        public String getLeadsUrl() {
            return leadsUrl;
        }

        public String getEnss() {
            return enss;
        }

        public boolean isWellChoice() {
            return wellChoice;
        }
    }

    /**
     * 军人按钮文案
     */
    public String getGoMilitaryPoliceOtaListButtonText() {
        return goMilitaryPoliceOtaListButtonText;
    }

    /**
     * 普通按钮文案
     */
    public String getBackCommonOtaListButtonText() {
        return backCommonOtaListButtonText;
    }

    public boolean isOpenMilitaryPolice() {
        return openMilitaryPolice;
    }

    /**
     * Returns otaList itself, which is null when the response had no list.
     */
    public List<OtaItemInfo> getOtaItemInfos() {
        return otaList;
    }

    public String getApicode() {
        return apicode;
    }

    public boolean isMilitaryResult() {
        return isMilitaryResult;
    }

    public void setMilitaryResult(boolean militaryResult) {
        isMilitaryResult = militaryResult;
    }

    /**
     * Success means apicode equals the exact string 10000; because the literal is the receiver of
     * equals, a null apicode gives false instead of throwing.
     */
    public boolean isCodeSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "087182aa3231cacb87af4d6fd1b6706e", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "087182aa3231cacb87af4d6fd1b6706e", new Class[0], Boolean.TYPE);
        }
        return "10000".equals(this.apicode);
    }
    public String getNotice() {
        return notice;
    }

    public String getTongchengFn() {
      return tongchengFn;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Policy data attached to one offer and reached through OtaItemInfo.getPolicyInfo.
     */
    @Keep
    public static class MilitaryPolicyInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        
        /** 是否提供行程单**/
        private String provideItinerary;
        /** 政策id**/
        private String policyId;
        /** 政策code**/
        private String policyCode;
        private String policyType;
    }
}
