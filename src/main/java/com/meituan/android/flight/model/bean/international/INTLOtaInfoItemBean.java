/*
 * Describes one OTA offer: supplier codes and names, prices kept as strings, tax, insurance,
 * ticket count, labels, display beans for sale activity, button and red packages, and a list
 * position. Most members are plain getters. The derived members are the flag checks, the parsed
 * insurance price, the lazily created button and getTotalPrice. Each derived method first asks
 * PatchProxy whether a patch is registered and, if one is, returns what accessDispatch gives
 * instead of computing its own result. INTLOtaDialogBean reads this item to fill its price,
 * insurance, cabin and ticket fields.
 */
package com.meituan.android.flight.model.bean.international;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.flight.model.bean.DisplayBean;
import com.meituan.android.trafficayers.utils.NumberUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class INTLOtaInfoItemBean implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String type;
    private String siteNo;
    private String realSiteNo;
    private String siteName;
    private String backSiteName;
    /**
     * Int flag. isFlagShip treats only 1 as true, so the unset default 0 reads as false.
     */
    private int showSiteType;
    private String showSiteNo;
    private String afterSaleCaption;
    private String otasign;
    private boolean needDisplayTwice;
    /**
     * Prices, tax and insurance arrive as strings; getTotalPrice and getInsurancePrice convert
     * them on each call and do not cache the result.
     */
    private String price;
    private String minorPriceNoTaxNoInsurance;
    private String priceNoTaxNoInsurance;
    private String ticket;
    private int asynchronous;
    private int isMemberProduce;
    /**
     * Int flag read two ways: getIsSlfOfRoundTrip returns the raw value, while isSlfOfRoundTrip is
     * true only for 1, so values such as 2 or -1 read as false.
     */
    private int isSlfOfRoundTrip;
    private String discount;
    private String enss;
    private String priceId;
    private String image;
    private String caption;
    private String siteMode;
    private String data;
    private String combineType;
    private INTLOtaSiteResBean siteRes;
    private String combineTips;
    private String tax;
    private String insurancePrice;
    private String minorsPrice;
    private String specialLabel;
    /**
     * Display beans that the has* checks inspect; these beans may be null, and the checks test for
     * null before reading them.
     */
    private DisplayBean saleActivity;
    private DisplayBean button;
    private String slogan;
    private String seatSpace;//舱位：L/K
    private String plusPriceText;
    private String originPrice;
    private String campaignType;
    private String bookingJump;
    private boolean wellChoice;//是否优选

    /**
     * Public field read by both hasRedPackageDisplay and hasRedPackagePrice, which test different
     * texts of the same bean.
     */
    public DisplayBean redPackageTagB8;
    public DisplayBean specialDescTagB9;
    /**
     * Set to -1 by the unpatched no-argument constructor and afterwards changed only through
     * setCurrentPos.
     */
    private int currentPos;


    public int getCurrentPos() {
        return currentPos;
    }

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }

    public String getType() {
        return type;
    }


    /**
     * Only showSiteType 1 gives true; getShowSiteType exposes the raw value.
     */
    public boolean isFlagShip() {
        return showSiteType == 1;
    }

    public void setCombineType(String combineType) {
        this.combineType = combineType;
    }

    public void setSiteRes(INTLOtaSiteResBean siteRes) {
        this.siteRes = siteRes;
    }

    public INTLOtaSiteResBean getSiteRes() {
        return siteRes;
    }

    public String getCombineType() {
        return combineType;
    }

    public boolean isCombineType() {
        // The literal is the same string as PRODECT_ROUND_MERGE in INTLOtaDetailGoBackBean.
        // Because it sits on the left, a null combineType yields false.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03991268bd872e02a303cb184b365365", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03991268bd872e02a303cb184b365365", new Class[0], Boolean.TYPE)).booleanValue() : "1".equals(combineType);
    }


    public String getCampaignType() {
        return campaignType;
    }

    public String getSiteName() {
        return siteName;
    }

    public boolean isNeedDisplayTwice() {
        return needDisplayTwice;
    }

    public String getBackSiteName() {
        return backSiteName;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getPlusPriceText() {
        return plusPriceText;
    }

    public void setPlusPriceText(String plusPriceText) {
        this.plusPriceText = plusPriceText;
    }

    public String getSeatSpace() {
        return seatSpace;
    }

    public String getPrice() {
        return this.price;
    }

    public String getTax() {
        return this.tax;
    }

    public String getDiscount() {
        return this.discount;
    }

    public String getSlogan() {
        return this.slogan;
    }

    public String getSiteMode() {
        return this.siteMode;
    }

    public String getSiteNo() {
        return this.siteNo;
    }

    public int getInsurancePrice() {
        // Converted from the insurancePrice string on every call, using NumberUtils.parseInt with
        // 0 as its second argument; INTLOtaDialogBean stores the result as its insurance charge.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e847274b4ece6df68b474302bb92aa3c", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e847274b4ece6df68b474302bb92aa3c", new Class[0], Integer.TYPE)).intValue() : NumberUtils.parseInt(insurancePrice, 0);
    }

    public String getImage() {
        return this.image;
    }

    public String getAfterSaleCaption() {
        return afterSaleCaption;
    }

    public String getMinorsPrice() {
        return minorsPrice;
    }

    public DisplayBean getSaleActivity() {
        return saleActivity;
    }

    public String getSpecialLabel() {
        return specialLabel;
    }

    public String getCaption() {
        return this.caption;
    }

    public DisplayBean getButton() {
        // When no button is set, creates an empty DisplayBean and stores it. Unpatched calls
        // therefore never return null, and later calls return the same object, which keeps any
        // changes a caller makes to it.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57c2e312fee5a7fe5a31642b56ae007e", 4611686018427387904L, new Class[0], DisplayBean.class) ? (DisplayBean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57c2e312fee5a7fe5a31642b56ae007e", new Class[0], DisplayBean.class) : button != null ? button : (button = new DisplayBean());
    }

    public int getIsSlfOfRoundTrip() {
        return this.isSlfOfRoundTrip;
    }

    public boolean isSlfOfRoundTrip() {
        return isSlfOfRoundTrip == 1;
    }

    public int getIsMemberProduce() {
        return this.isMemberProduce;
    }

    public int getAsynchronous() {
        return this.asynchronous;
    }

    public boolean isWellChoice() {
        return wellChoice;
    }

    public String getBookingJump() {
        return bookingJump;
    }

    public String getEnss() {
        return enss;
    }

    public String getRealSiteNo() {
        return realSiteNo;
    }

    public int getShowSiteType() {
        return showSiteType;
    }

    public String getShowSiteNo() {
        return showSiteNo;
    }

    public String getPriceId() {
        return priceId;
    }

    public String getOtasign() {
        return otasign;
    }

    public String getTicket() {
        return ticket;
    }

    public String getMinorPriceNoTaxNoInsurance() {
        return minorPriceNoTaxNoInsurance;
    }

    public String getPriceNoTaxNoInsurance() {
        return priceNoTaxNoInsurance;
    }

    public String getCombineTips() {
        return combineTips;
    }

    public boolean isTransit() {
        return true;
    }

    public boolean hasSaleActivity() {
        // True only when the sale activity exists and its content is neither null nor empty.
        // Content that is non-empty but blank, such as a single space, still counts.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00a1c97bba2eeae6b2fb1fb71c041e71", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00a1c97bba2eeae6b2fb1fb71c041e71", new Class[0], Boolean.TYPE)).booleanValue() : saleActivity != null && !TextUtils.isEmpty(saleActivity.getContent());

    }

    public boolean hasRedPackageDisplay() {
        // Checks the content text of redPackageTagB8, while hasRedPackagePrice checks its price
        // text, so one can be true while the other is false.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd0c3b7e5e8ecd39e65b0f8979f9e11e", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd0c3b7e5e8ecd39e65b0f8979f9e11e", new Class[0], Boolean.TYPE)).booleanValue() : redPackageTagB8 != null && !TextUtils.isEmpty(redPackageTagB8.getContent());
    }

    public boolean hasRedPackagePrice() {
        // A null bean or an empty price text gives false.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1892d1724b215365aa18b09316238f83", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1892d1724b215365aa18b09316238f83", new Class[0], Boolean.TYPE)).booleanValue() : redPackageTagB8 != null && !TextUtils.isEmpty(redPackageTagB8.getPriceContent());
    }

    public INTLOtaInfoItemBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "948f21f913dbafbec6cadc4bc41cbaa1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "948f21f913dbafbec6cadc4bc41cbaa1", new Class[0], Void.TYPE);
        } else {
            // Starts at -1 rather than the int default 0; a patched constructor skips this line
            // and leaves the value at 0.
            currentPos = -1;
        }
    }

    public int getTotalPrice() {
        // Adds the price without tax or insurance to the tax, parsing each as a float and cutting
        // each to an int separately, so fractions are dropped per part. If they parse to 1234.9
        // and 300.6, the result is 1234 + 300 = 1534, not the 1535 that cutting the 1535.5 sum
        // would give. Insurance is not included.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7479e69b4daa8b6effb232a0a9959ca", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7479e69b4daa8b6effb232a0a9959ca", new Class[0], Integer.TYPE)).intValue() : ((int) NumberUtils.parseFloat(priceNoTaxNoInsurance, 0.0f)) + ((int) NumberUtils.parseFloat(tax, 0.0f));
    }


}
