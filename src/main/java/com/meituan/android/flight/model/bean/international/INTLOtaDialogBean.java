/*
 * Gathers the values for one chosen OTA offer: supplier code, flight and price ids, product code,
 * unit price, insurance, cabins, remaining tickets, the offer item and the query map. The
 * five-argument constructor copies these out of a GoBackFlightInfo and an INTLOtaInfoItemBean,
 * while the no-argument constructor leaves every field at its default. Setters can later replace
 * the item, supplier code, price id, direction flag and map.
 */
package com.meituan.android.flight.model.bean.international;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.flight.business.internation.ota.IntlOtaQueryMap;
import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.flight.model.bean.ota.OtaDetail;
import com.meituan.android.trafficayers.utils.NumberUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class INTLOtaDialogBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean hasTax;//是否包含税
    private String siteNo;//购买的供应商
    private String forwardSign;
    private String backwardSign;
    private String forwardFn;
    private String backwardFn;

    private String priceToken;//价格token
    private String flightInfoId;
    private String priceId;
    /**
     * Int counterpart of the string PRODECT_ codes in INTLOtaDetailGoBackBean; the five-argument
     * constructor writes only 3 or 0 here.
     */
    private int product;//0-往返打包 1-往返拼接 2-往返特惠 3-单边中转
    private String price;//单价
    private int insuranceCharge;//单份保险
    private List<String> cabinList;//第一个元素为体验舱等
    private int ticketNum;//余票数
    private boolean aPackage;//是否打包票
    private boolean slfOfRoundTrip;//是否一程一议
    private OtaDetail otaDetail;
    private INTLOtaInfoItemBean otaItemInfo;
    private boolean isGoBack;
    private IntlOtaQueryMap mQueryMap;

    public IntlOtaQueryMap getQueryMap() {
        return mQueryMap;
    }

    public boolean isGoBack() {
        return isGoBack;
    }


    public INTLOtaDialogBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35f750d33a122c6ca6d0cc1dc312cfdd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35f750d33a122c6ca6d0cc1dc312cfdd", new Class[0], Void.TYPE);
        }
    }

    /**
     * flightInfo, its forward leg and otaItemInfo must be non-null, or the body throws
     * NullPointerException; map is only stored, so it may be null.
     */
    public INTLOtaDialogBean(GoBackFlightInfo flightInfo, INTLOtaInfoItemBean otaItemInfo, boolean hasTax, boolean isGoBackBoolean, IntlOtaQueryMap map) {
        if (PatchProxy.isSupport(new Object[]{flightInfo, otaItemInfo, new Byte(hasTax ? (byte) 1 : (byte) 0), new Byte(isGoBackBoolean ? (byte) 1 : (byte) 0), map}, this, changeQuickRedirect, false, "210ceabf64008d4002c44a29133f4c95", 6917529027641081856L, new Class[]{GoBackFlightInfo.class, INTLOtaInfoItemBean.class, Boolean.TYPE, Boolean.TYPE, IntlOtaQueryMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightInfo, otaItemInfo, new Byte(hasTax ? (byte) 1 : (byte) 0), new Byte(isGoBackBoolean ? (byte) 1 : (byte) 0), map}, this, changeQuickRedirect, false, "210ceabf64008d4002c44a29133f4c95", new Class[]{GoBackFlightInfo.class, INTLOtaInfoItemBean.class, Boolean.TYPE, Boolean.TYPE, IntlOtaQueryMap.class}, Void.TYPE);
            // A patched call returns here, so none of the fields below are set.
            return;
        } else {
            // The supplier code comes from the item's shown site number, not from its siteNo or
            // realSiteNo.
            siteNo = otaItemInfo.getShowSiteNo();
            isGoBack = isGoBackBoolean;
            this.hasTax = hasTax;
            // Starts as an empty string, not null, and has no setter, so after this constructor
            // getPriceToken never returns null.
            priceToken = "";
            flightInfoId = flightInfo.getForward().getFlightInfoId();
            priceId = flightInfo.getPriceId();
            // Picks 3 (PRODECT_SINGLE_TRANSIT) when the item reports transit and 0
            // (PRODECT_ROUND_DABAO) otherwise; no other code is produced here.
            product = otaItemInfo.isTransit() ? 3 : 0;
            price = otaItemInfo.getPrice();
            insuranceCharge = otaItemInfo.getInsurancePrice();
            // Each instance gets a new list with at most one entry, the seat space, which is added
            // only when it is neither null nor empty. An item without a seat space therefore gives
            // an empty list rather than null.
            cabinList = new ArrayList<>();
            if (!TextUtils.isEmpty(otaItemInfo.getSeatSpace())) {
                cabinList.add(otaItemInfo.getSeatSpace());
            }
            // The item keeps its ticket count as a String; here it is converted with 0 as the
            // second argument to NumberUtils.parseInt.
            ticketNum = NumberUtils.parseInt(otaItemInfo.getTicket(), 0);
            this.otaItemInfo = otaItemInfo;
            mQueryMap = map;
        }
    }

    /**
     * 是否含税费
     */
    public boolean isHasTax() {
        return hasTax;
    }

    /**
     * Replaces only the stored item. The price, insurance, cabins and tickets that the constructor
     * copied from the old item are not recomputed.
     */
    public void setOtaItemInfo(INTLOtaInfoItemBean otaItemInfo) {
        this.otaItemInfo = otaItemInfo;
    }

    public INTLOtaInfoItemBean getOtaItemInfo() {
        return otaItemInfo;
    }

    public int getProduct() {
        return product;
    }

    public List<String> getCabinList() {
        return cabinList;
    }

    public String getPrice() {
        return price;
    }

    public boolean isSlfOfRoundTrip() {
        return slfOfRoundTrip;
    }

    public int getInsuranceCharge() {
        return insuranceCharge;
    }

    public boolean isPackage() {
        return aPackage;
    }

    public int getTicketNum() {
        return ticketNum;
    }

    public String getPriceToken() {
        return priceToken;
    }

    public String getFlightInfoId() {
        return flightInfoId;
    }

    public String getPriceId() {
        return priceId;
    }

    public OtaDetail getOtaDetail() {
        return this.otaDetail;
    }

    public String getSiteNo() {
        return siteNo;
    }


    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }

    public void setGoBack(boolean goBack) {
        isGoBack = goBack;
    }

    public void setMap(IntlOtaQueryMap map) {
        this.mQueryMap = map;
    }
}
