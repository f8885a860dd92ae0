/*
 * Holds the fields of one fare offer as read from JSON. Most keys map by field name, and the rest
 * are renamed through SerializedName. Plain getters return raw values. Derived answers come from
 * small helpers: integer flags count as true only when equal to 1, siteMode and product are
 * compared with the class constants, and forward sign and site data come from the nested
 * GoBackSign, SiteNumberArray and SiteTypeArray objects, giving null when those are absent.
 * Several methods first ask PatchProxy through changeQuickRedirect whether a replacement exists
 * and, if so, return its result instead of running their own body.
 */
package com.meituan.android.flight.model.bean.ota;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class OtaDetail implements Serializable {

    /**
     * Site mode values for comparison with siteMode; isFlagShip checks against SITE_MODE_FLAGSHIP.
     */
    public static final String SITE_MODE_DONGHANG= "flagship_MU";
    public static final String SITE_MODE_FLAGSHIP = "airline-flagship";

    public static final String DONGHANG_NORMAL = "N";
    public static final String DONGHANG_ZHOUMO = "HK";
    public static final String DONGHANG_QINGLAONIAN = "HE";
    public static final String DONGHANG_JISHI = "HW";

    public static final int PRODECT_ROUND_DABAO = 0;
    public static final int PRODECT_ROUND_MERGE = 1;
    public static final int PRODECT_ROUND_PREFERENTIAL = 2;
    public static final int PRODECT_SINGLE_TRANSIT = 3;

    /**
     * Codes for the style field; the constructor starts style at VIEW_STYLE_2.
     */
    public static final int VIEW_STYLE_1 = 1;
    public static final int VIEW_STYLE_2 = 2;
    public static final int VIEW_STYLE_3 = 3;
    public static final int VIEW_STYLE_4 = 4;
    public static final int VIEW_STYLE_5 = 5;
    public static final int VIEW_STYLE_6 = 6;

    /**
     * Static hook passed to every PatchProxy.isSupport check in this class; when a check returns
     * true, the method returns the PatchProxy.accessDispatch result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts at VIEW_STYLE_2 (2) through the constructor and is returned as is by getStyle.
     */
    private int style;

    private String itineraries;
    private List<String> cabinCode;

    @SerializedName("cabin")
    private List<String> cabinList;

    @SerializedName("discount")
    private List<String> discountList;

    private int product;//产品类型
    private String ota;
    private String type;
    private String color;
    private String siteNumber;

    @SerializedName("sitemode")
    private String siteMode;

    @SerializedName("st")
    private String siteType;

    @SerializedName("dis")
    private String discount;

    private String sign;
    private int price;
    private int score;
    private GoBackSign signArray;
    private String cb;
    @SerializedName("seatspace")
    private String seatSpace;
    private int insuranceCharge;
    @SerializedName("airlineflagship")
    private String flagshipName;
    @SerializedName("image")
    private String flagshipIcon;
    //是否套餐
    @SerializedName("ispackage")
    private int isPackage;
    //是否会员产品
    @SerializedName("ismemberproduce")
    private int isMemberProduce;

    /**
     * Read by isOpenAsyncRequest, which, like the other int flags here (isPackage,
     * isMemberProduce, isSlfOfRoundTrip, discountTextBold), treats only 1 as true; 0, a missing
     * key (left at default 0) or any other number gives false.
     */
    @SerializedName("do_asynchronous_optimize")
    private int doAsyncOptimize;

    private String rrStatus;

    @SerializedName("product_name")
    private String productName;//产品名称

    private int isSlfOfRoundTrip;

    @SerializedName("discount_text_bold")
    private int discountTextBold;

    //机票余量
    private String ticket;
    private List<String> rrtitle;
    private List<String> serviceTag;//机票特色标签

    /**
     * Nested forward holders for site type and site number; the forward getters below return null
     * when a holder is null instead of throwing.
     */
    private SiteTypeArray siteTypeArray;

    private SiteNumberArray siteNumberArray;

    /**
     * Unless a patch takes over, sets style to 2, so an object keeps style 2 when nothing else
     * assigns it; when Gson builds an object through this no-arg constructor, it overwrites only
     * the fields present in the JSON.
     */
    public OtaDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "79d2b7dd006836ec2710f0e164465fca", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79d2b7dd006836ec2710f0e164465fca", new Class[0], Void.TYPE);
        } else {
            style = VIEW_STYLE_2;
        }
    }

    public String getItineraries() {
        return itineraries;
    }

    public List<String> getServiceTag() {
        return serviceTag;
    }

    /**
     * Returns -1 when ticket is null or empty, and otherwise the result of
     * ErrorMessageUtils.parseInt; for example "" gives -1, while "5" is handed to parseInt.
     */
    public int getTicketNum(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d7d6c3f8b80d881d649203c788f29e2", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d7d6c3f8b80d881d649203c788f29e2", new Class[0], Integer.TYPE)).intValue();
        }
        return TextUtils.isEmpty(ticket)?-1:ErrorMessageUtils.parseInt(ticket);
    }

    public String getOta() {
        return ota;
    }

    public String getProductName() {
        return productName;
    }

    public String getRrStatus() {
        return rrStatus;
    }

    public int getPrice() {
        return price;
    }

    public int getScore() {
        return score;
    }

    public String getDiscount() {
        return discount;
    }

    public int getInsuranceCharge() {
        return insuranceCharge;
    }

    public String getCb() {
        return cb;
    }

    public String getSeatSpace() {
        return seatSpace;
    }

    public String getSign() {
        return sign;
    }

    /**
     * True only when siteMode equals "airline-flagship" exactly; TextUtils.equals makes a null
     * siteMode give false rather than throwing.
     */
    public boolean isFlagShip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "afcd24a2c2cd7f74ab88ad1e341e615a", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "afcd24a2c2cd7f74ab88ad1e341e615a", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return TextUtils.equals(siteMode, SITE_MODE_FLAGSHIP);
    }

    public String getFlagshipName() {
        return flagshipName;
    }

    public String getFlagshipIcon() {
        return flagshipIcon;
    }

    public boolean isPackage(){
        return 1 == isPackage;
    }

    public String getType() {
        return type;
    }

    public boolean getIsMemberProduce(){
        return 1 == isMemberProduce;
    }

    public boolean isOpenAsyncRequest(){
        return 1 == doAsyncOptimize;
    }

    public boolean isDiscountTextBold(){
        return 1 == discountTextBold;
    }

    public boolean isSlfOfRoundTrip() {
        return 1 == isSlfOfRoundTrip;
    }

    public int getStyle(){
        return style;
    }

    public String getColor(){
        return color;
    }

    public String getSiteType() {
        return siteType;
    }

    public String getSiteNumber() {
        return siteNumber;
    }

    public GoBackSign getSignArray() {
        return signArray;
    }

    public int getProduct(){
        return product;
    }

    public List<String> getCabinList(){
        return cabinList;
    }

    public List<String> getRrtitle() {
        return rrtitle;
    }

    public List<String> getDiscountList(){
        return discountList;
    }

    /**
     * True only for product code PRODECT_ROUND_MERGE (1); codes 0, 2, 3 and any other value give
     * false.
     */
    public boolean isCombineOfRoundTrip(){
        return product == PRODECT_ROUND_MERGE;
    }

    /**
     * Reads from signArray and yields null when signArray is null, so callers must handle null
     * here and in getBackwardSign.
     */
    public String getForwardSign(){
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b37eba74f5769b622c9a034c472e2985", 4611686018427387904L, new Class[0], String.class) ? (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b37eba74f5769b622c9a034c472e2985", new Class[0], String.class) : (signArray == null)?null:signArray.getForwardSign();
    }
    public String getBackwardSign(){
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "119295b7d341e64d7411d478bba4aa4f", 4611686018427387904L, new Class[0], String.class) ? (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "119295b7d341e64d7411d478bba4aa4f", new Class[0], String.class) : (signArray == null)?null:signArray.getBackwardSign();
    }

    public SiteTypeArray getSiteTypeArray() {
        return siteTypeArray;
    }

    public SiteNumberArray getSiteNumberArray() {
        return siteNumberArray;
    }

    /**
     * Uses the same null guard as the sign getters, reading siteNumberArray; getForwardSiteType
     * does the same with siteTypeArray.
     */
    public String getForwardSiteNumber() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22deda0cfdc40e1e427e4399cb470981", 4611686018427387904L, new Class[0], String.class) ? (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22deda0cfdc40e1e427e4399cb470981", new Class[0], String.class) : (siteNumberArray == null)?null:siteNumberArray.getForwardSiteNumber();
    }

    public String getForwardSiteType() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "33be7c6c89059c68071ff9b6ac97916d", 4611686018427387904L, new Class[0], String.class) ? (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33be7c6c89059c68071ff9b6ac97916d", new Class[0], String.class) : (siteTypeArray == null)?null:siteTypeArray.getForwardSiteType();
    }

    public List<String> getCabinCode() {
        return cabinCode;
    }

    //type_sitetype value
    public String getTypeWithSt() {
        // Joins type and siteType with an underscore; Java string concatenation turns a null side
        // into the text "null", so type "A" with siteType null gives "A_null".
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45d1e0508f1e8dcc20f2467e09d2941c", 4611686018427387904L, new Class[0], String.class)?(String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45d1e0508f1e8dcc20f2467e09d2941c", new Class[0], String.class):type + "_" + siteType;
    }
}
