/*
 * Holds the response for one offer's detail. It extends BaseResponse, so isCodeSuccess checks the
 * inherited apicode and setApiCode sets it. Plain getters expose company, ticket, insurance,
 * service and description data. A nested OtaArray supplies a forward and a backward OtaDetailInfo
 * of this same type for linked trips, and the total insurance, minimum ticket and final ticket
 * lack queries are passed to it, falling back to -1 or false when it is null. Several methods
 * first let PatchProxy supply a replacement result through changeQuickRedirect before running
 * their own body.
 */
package com.meituan.android.flight.model.bean.ota;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.flight.reuse.model.ProductTag;
import com.meituan.android.flight.reuse.retrofit.BaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.TreeMap;

@Keep
public class OtaDetailInfo extends BaseResponse<OtaDetailInfo> {
    /**
     * Keys used by getOtaArrayContent; a TreeMap sorts them by char value, and "去" is lower than
     * "返", so the forward entry comes first when iterating.
     */
    public static final String KEY_FORWARD = "去";
    public static final String KEY_BACKWARD = "返";
    /**
     * Inclusive limit for isTicketLack: a parsed count of 9 or less counts as lack, and 10 or more
     * does not.
     */
    private static final int TICKET_MIN_NUM = 9;
    public static ChangeQuickRedirect changeQuickRedirect;

    private String background;
    private String company;
    private String iata;
    private String companyDetail;//航空公司简介
    private ProductTag tag;//产品标签
    private String saleType;
    @SerializedName("activity")
    private ExtraActive extraActive;
    @SerializedName("image")
    private String flagshipIcon;
    private String ticket;
    @SerializedName("seatspace")
    private String seatSpace;
    private String ota;
    /**
     * Read by isSupportService, which is true only when the value is 1.
     */
    private int servieceTime;//是否提供在线服务
    private int insurance;
    private String siteType;
    private SlfInfo slfinfo;
    private List<NewOtaDetail.RRDetail> xProducts;
    private NewOtaDetail.RRDetail rrDetail;
    /**
     * Holds the forward and backward pair plus the aggregate values; the getters below return a
     * fallback when it is null.
     */
    private OtaArray otaArray;
    private List<String> serviceTag;//机票特色标签
    private Desc luggage;
    private Desc itinerary;
    private List<NewOtaDetail.OtaService> service;
    private String msg;
    @SerializedName("tickettime")
    private String ticketOutTime;
    private String ticketReminder;

    /**
     * Only offers a patch point, so fields stay at Java defaults until filled, for example
     * servieceTime 0 and otaArray null.
     */
    public OtaDetailInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15175cce5111457a10e7532ef99e744f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15175cce5111457a10e7532ef99e744f", new Class[0], Void.TYPE);
        }
    }

    public ExtraActive getExtraActive() {
        return extraActive;
    }

    public ProductTag getTag() {
        return tag;
    }

    public String getTicketOutTime() {
        return ticketOutTime;
    }

    public NewOtaDetail.RRDetail getRrDetail() {
        return rrDetail;
    }

    public String getIata() {
        return iata;
    }

    public String getCompany() {
        return company;
    }

    public boolean isSupportService(){
        return 1 == servieceTime;
    }

    /**
     * Matches OtaDetail.getTicketNum: -1 for a null or empty ticket, and otherwise the result of
     * ErrorMessageUtils.parseInt.
     */
    public int getTicket() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f944180ca00aa99fbea3768a201c8f5f", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f944180ca00aa99fbea3768a201c8f5f", new Class[0], Integer.TYPE)).intValue();
        }
        return TextUtils.isEmpty(ticket)?-1:ErrorMessageUtils.parseInt(ticket);
    }

    public int getInsurance() {
        return insurance;
    }

    public SlfInfo getSlfInfo() {
        return slfinfo;
    }

    /**
     * Parses ticket with Integer.parseInt and compares it with TICKET_MIN_NUM. Null, empty or
     * non-numeric text throws NumberFormatException, which is caught and gives false, so an
     * unknown count never reads as lack. For example "3" gives true, "12" gives false and "abc"
     * gives false; negative text such as "-1" parses and gives true.
     */
    public boolean isTicketLack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9b5f9dc6c7760892d92c1657dc2e286", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9b5f9dc6c7760892d92c1657dc2e286", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            try {
                return Integer.parseInt(ticket) <= TICKET_MIN_NUM;
            } catch (NumberFormatException e) {
                return false;
            }
        }
    }

    public String getMsg() {
        return msg;
    }

    public String getSeatSpace() {
        return seatSpace;
    }

    public OtaArray getOtaArray() {
        return otaArray;
    }

    public String getFlagshipIcon() {
        return flagshipIcon;
    }

    public List<String> getServiceTag() {
        return serviceTag;
    }

    public String getOta() {
        return ota;
    }

    /**
     * Null when otaArray is null; otherwise whatever OtaArray.getForward returns, which may itself
     * be null. getOtaBackward works the same way.
     */
    public OtaDetailInfo getOtaForward() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1971f35f5558c6728c73f42b037e0bdc", 4611686018427387904L, new Class[0], OtaDetailInfo.class) ? (OtaDetailInfo)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1971f35f5558c6728c73f42b037e0bdc", new Class[0], OtaDetailInfo.class) : (otaArray == null)?null:otaArray.getForward();
    }

    public OtaDetailInfo getOtaBackward() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e904dc19130fab8b9f5b6bd3ff74b5e3", 4611686018427387904L, new Class[0], OtaDetailInfo.class) ? (OtaDetailInfo)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e904dc19130fab8b9f5b6bd3ff74b5e3", new Class[0], OtaDetailInfo.class) : (otaArray == null)?null:otaArray.getBackward();
    }

    /**
     * Returns -1 when otaArray is null; otherwise the value comes from OtaArray.getTotalInsurance.
     */
    public int getTotalInsurance() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4387df65f474806d2ccf5248617a9ac8", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4387df65f474806d2ccf5248617a9ac8", new Class[0], Integer.TYPE)).intValue() : (otaArray == null)?-1:otaArray.getTotalInsurance();
    }

    /**
     * Uses the same -1 fallback as getTotalInsurance and asks OtaArray.getMinTicket.
     */
    public int getMinTicket() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "454884154e8ef8d788b9dc1463a7531e", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "454884154e8ef8d788b9dc1463a7531e", new Class[0], Integer.TYPE)).intValue() : (otaArray == null)?-1:otaArray.getMinTicket();
    }

    /**
     * False when otaArray is null; otherwise mirrors OtaArray.isFinalTicketLack, unlike
     * isTicketLack, which reads this object's own ticket.
     */
    public boolean isFinalTicketLack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49832bec98ca6352763a5236f60c4537", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49832bec98ca6352763a5236f60c4537", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (otaArray != null && otaArray.isFinalTicketLack()) return true;

        return false;
    }

    /**
     * True only when otaArray exists and at least one side is non-null. The check goes through
     * getOtaForward and getOtaBackward, so a patched version of either getter also changes this
     * answer.
     */
    public boolean isLinkGoBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "acc410a66ffe95c97e1bdfb06a3924cc", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "acc410a66ffe95c97e1bdfb06a3924cc", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (otaArray != null &&
                (getOtaForward() != null || getOtaBackward() != null)) {
            return true;
        }
        return false;
    }

    /**
     * True for any non-empty flagshipIcon; null or "" gives false.
     */
    public boolean hasFlagShipIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dcdd8080782cb4ab717cc82ac6027443", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dcdd8080782cb4ab717cc82ac6027443", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (!TextUtils.isEmpty(flagshipIcon)) {
            return true;
        } else return false;
    }

    /**
     * The map always holds both keys, because TreeMap accepts null values; a missing side is
     * stored as a null value rather than left out, so callers should null-check values instead of
     * relying on containsKey. A new map is built on each call, so changing it does not touch this
     * object.
     */
    public TreeMap<String, OtaDetailInfo> getOtaArrayContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "640585829628c8e79e958cfd2bfb9a88", 4611686018427387904L, new Class[0], TreeMap.class)) {
            return (TreeMap<String, OtaDetailInfo>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "640585829628c8e79e958cfd2bfb9a88", new Class[0], TreeMap.class);
        }
        TreeMap<String, OtaDetailInfo> otaDetailInfoMap = new TreeMap<>();
        otaDetailInfoMap.put(KEY_FORWARD, getOtaForward());
        otaDetailInfoMap.put(KEY_BACKWARD, getOtaBackward());
        return otaDetailInfoMap;
    }

    public List<NewOtaDetail.RRDetail> getxProducts() {
        return xProducts;
    }

    public String getCompanyDetail() {
        return companyDetail;
    }

    public String getBackground() {
        return background;
    }

    public List<NewOtaDetail.OtaService> getService() {
        return service;
    }

    public Desc getLuggage() {
        return luggage;
    }

    public Desc getItinerary() {
        return itinerary;
    }

    public String getSiteType() {
        return siteType;
    }

    public boolean isCodeSuccess(){
        // True only when the apicode inherited from BaseResponse equals "10000"; null or any other
        // code gives false.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "25bf92170e09045296aa9971c86c53f2", 4611686018427387904L, new Class[0], Boolean.TYPE)?((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25bf92170e09045296aa9971c86c53f2", new Class[0], Boolean.TYPE)).booleanValue():TextUtils.equals(apicode, "10000");
    }

    public String getSaleType() {
        return saleType;
    }

    public String getTicketReminder() {
        return ticketReminder;
    }

    public void setTicketReminder(String ticketReminder) {
        this.ticketReminder = ticketReminder;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Writes the inherited apicode, which is the value isCodeSuccess compares.
     */
    public void setApiCode(String apicode) {
        this.apicode = apicode;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing OtaDetailInfo; it
     * reads the "activity" object's "desc" and "icon" keys into actContent and actIcon.
     */
    @Keep
    public class ExtraActive{
        @SerializedName("desc")
        private String actContent;
        @SerializedName("icon")
        private String actIcon;

        public ExtraActive(){
        }

        public String getActIcon() {
            return actIcon;
        }

        public String getActContent() {
            return actContent;
        }
    }

}
