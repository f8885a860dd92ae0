/*
 * Describes an order detail response that Gson fills from JSON, with one field per block of the
 * page, from order status and flight data to receiver, delivery, travellers, FAQ and web links.
 * The sequence list names the order in which blocks are laid out, using the keys in SequenceKey.
 * isGoBack chooses between the one-way and round-trip flight data, and hasQuestionContent decides
 * whether the FAQ block has anything to show. Most nested beans are read-only once parsed, while
 * ReceiverInfo defaults its amount to -1 and DeliveryInfo has setters.
 */
package com.meituan.android.flight.model.bean.orderdetail;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.model.bean.pricecheck.XProductListItem;
import com.meituan.android.flight.reuse.retrofit.BaseResponse;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.checkexception.reponsecheck.CheckNotNull;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@Keep
public class FlightOrderDetailResult extends BaseResponse<FlightOrderDetailResult> {
    /**
     * Used by this class's PatchProxy checks, and each nested class has its own. When a check
     * succeeds, accessDispatch supplies the result and the body below it is skipped, including any
     * default that body sets.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // key 对应关系请及时更新 SequenceKey
    private List<String> sequence; //订单详情模块排序

    @CheckNotNull
    private OrderDetailStatusInfo order;     // status 字段

    private OrderDetailFlightInfo flight;            //单程

    /**
     * isGoBack counts the order as round trip only when this object and its forward leg are both
     * non-null. An object holding just a backward leg counts as one-way.
     */
    private RoundTripFlightInfo roundTripFlight;     //往返

    private ReceiverInfo receiver;                   //快递信息

    private DeliveryInfo delivery;                   //物流信息

    @CheckNotNull
    private PayOtaInfo ota;

    /**
     * Filled from the JSON key "hotelSDK", the same string as SequenceKey.BLOCK_HOTEL. Likewise
     * xProduct and insurance match BLOCK_X and BLOCK_INSURANCE.
     */
    private HotelSDK hotelSDK;

    @CheckNotNull
    private TravellerInfo traveller;   //登机人信息

    private InsuranceAdvertise advertise;

    private List<XProductListItem> xProduct;

    // 在线问答相关字段
    @SerializedName("faq")
    private UserOnLineQuestionResult questionsOnLineResult;

    private Insurance insurance;

    @SerializedName("webView")
    private List<WebInfo> webInfoList;

    public FlightOrderDetailResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7b1e9a0fdb0f608b0712d580c8d201c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7b1e9a0fdb0f608b0712d580c8d201c", new Class[0], Void.TYPE);
        }
    }

    public List<String> getSequence() {
        return sequence;
    }

    /**
     * Returns the field order, filled from the JSON key "order". As with getFlightInfo and
     * getReceiverInfo, the getter name differs from the JSON key.
     */
    public OrderDetailStatusInfo getOrderStatusInfo() {
        return order;
    }

    public OrderDetailFlightInfo getFlightInfo() {
        return flight;
    }

    public RoundTripFlightInfo getRoundTripFlightInfo() {
        return roundTripFlight;
    }

    public ReceiverInfo getReceiverInfo() {
        return receiver;
    }

    public DeliveryInfo getDeliveryInfo() {
        return delivery;
    }

    public PayOtaInfo getOta() {
        return ota;
    }

    public HotelSDK getHotelSDK() {
        return hotelSDK;
    }

    public TravellerInfo getTraveller() {
        return traveller;
    }

    public InsuranceAdvertise getAdvertise() {
        return advertise;
    }

    public UserOnLineQuestionResult getQuestionsOnLineResult() {
        return questionsOnLineResult;
    }

    public List<WebInfo> getWebInfoList() {
        return webInfoList;
    }

    public boolean hasQuestionContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dcc2b83aa53deb21977b6c2dce728dcb", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dcc2b83aa53deb21977b6c2dce728dcb", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // All three conditions must hold, checked left to right so the getters never run on a null
        // FAQ. A FAQ with a service URL but a question list that CollectionUtils2 reports empty
        // gives false, as does one with questions but an empty or null URL.
        return questionsOnLineResult != null &&
                !TextUtils.isEmpty(questionsOnLineResult.getCustomerServiceURL()) &&
                !CollectionUtils2.isEmpty(questionsOnLineResult.getQuestionItems());
    }

    public List<XProductListItem> getxProduct() {
        return xProduct;
    }

    public boolean isGoBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81228a94658cd3d45e789ecb74bcc33b", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81228a94658cd3d45e789ecb74bcc33b", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Short-circuit order keeps getForward from running on a null roundTripFlight. The one-way
        // flight field is not consulted here at all.
        return roundTripFlight != null && roundTripFlight.getForward() != null;
    }

    public Insurance getInsurance() {
        return insurance;
    }

    //订单详情模块排序
    public static final class SequenceKey {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String BLOCK_ORDER = "order";
        public static final String BLOCK_FLIGHT = "flight";
        public static final String BLOCK_CHECK_IN = "checkIn";
        public static final String BLOCK_FAQ = "faq";
        public static final String BLOCK_PASSENGER = "traveller";
        public static final String BLOCK_ADVERTISE = "advertise";
        public static final String BLOCK_X = "xProduct";
        public static final String BLOCK_DELIVERY = "delivery";
        public static final String BLOCK_RECEIVER = "receiver";
        public static final String BLOCK_HOTEL = "hotelSDK";
        public static final String BLOCK_INSURANCE = "insurance";
        /**
         * Holds all eleven keys in declaration order and is unmodifiable, so add or remove calls
         * throw UnsupportedOperationException. A new key constant is left out unless it is also
         * added here. The values match this class's field names, with BLOCK_PASSENGER being
         * "traveller", except checkIn, which has no field in this class.
         */
        public static final List<String> SET = Collections.unmodifiableList(Arrays.asList(BLOCK_ORDER, BLOCK_FLIGHT, BLOCK_CHECK_IN, BLOCK_FAQ, BLOCK_PASSENGER, BLOCK_ADVERTISE, BLOCK_X, BLOCK_DELIVERY, BLOCK_RECEIVER, BLOCK_HOTEL, BLOCK_INSURANCE));
    }

    @Keep
    public static class Insurance {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Gson builds Insurance through its no-argument constructor, so count stays 0 and url
         * stays null when their keys are absent.
         */
        private int count;
        private String url;

        public Insurance() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19c3c1b0f3dcc8e395faef0d71910e28", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19c3c1b0f3dcc8e395faef0d71910e28", new Class[0], Void.TYPE);
            }
        }

        public int getCount() {
            return count;
        }

        public String getUrl() {
            return url;
        }
    }

    @Keep
    public static class HotelSDK {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * These fields are public and also exposed by getters. An absent value reads as 0, which
         * cannot be told apart from a real zero date or id.
         */
        public long departDate;
        public long arriveDate;
        public long departCityId;
        public long arriveCityId;

        public HotelSDK() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eefba26849e59a57a5f7a07d764ea6d9", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eefba26849e59a57a5f7a07d764ea6d9", new Class[0], Void.TYPE);
            }
        }

        public long getDepartDate() {
            return departDate;
        }

        public long getArriveDate() {
            return arriveDate;
        }

        public long getDepartCityId() {
            return departCityId;
        }

        public long getArriveCityId() {
            return arriveCityId;
        }
    }

    /**
     * Implements Serializable so Java serialization can write it. The static changeQuickRedirect
     * is not part of the written state.
     */
    @Keep
    public static final class ReceiverInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String siteNo;
        private String expressCompany;  //快递公司
        private String trackingNumber;
        private String deliverContent;  //寄件内容
        private String name;            //收件人姓名
        private String phoneNum;        //收件人电话
        private String address;         //地址
        private String postCompany;
        private String postStatus;      //邮政状态
        private String url;             //跳转链接
        private String note;            //备注
        /**
         * Filled from the JSON key "invoiceTitle", while getTitle and setTitle use the field name.
         */
        @SerializedName("invoiceTitle")
        private String title;           //发票抬头
        private String desc;            //描述
        private String taxNumber;       //纳税号
        private int amount;            //快递费用

        public ReceiverInfo() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80cccaa053b1a708a8cf252290f9a45e", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80cccaa053b1a708a8cf252290f9a45e", new Class[0], Void.TYPE);
            } else {
                // Set only in the non-patched branch. Since Gson uses this constructor, amount
                // stays -1 when the JSON has no amount, so callers can tell a missing fee from an
                // explicit 0.
                amount = -1;
            }
        }

        public final String getSiteNo() {
            return siteNo;
        }

        public final String getName() {
            return name;
        }

        public final String getPhoneNum() {
            return phoneNum;
        }

        public final String getAddress() {
            return address;
        }

        public final int getAmount() {
            return amount;
        }

        public final String getExpressCompany() {
            return expressCompany;
        }

        public final String getTrackingNumber() {
            return trackingNumber;
        }

        public final String getPostCompany() {
            return postCompany;
        }

        public final String getDeliverContent() {
            return deliverContent;
        }

        public final String getUrl() {
            return url;
        }

        public final String getDesc() {
            return desc;
        }

        public final String getPostStatus() {
            return postStatus;
        }

        public final String getNote() {
            return note;
        }

        public final String getTitle() {
            return title;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final String getTaxNumber() {
            return taxNumber;
        }

        public final void setTaxNumber(String taxNumber) {
            this.taxNumber = taxNumber;
        }
    }

    /**
     * One entry of webInfoList; url and name are null when their keys are missing.
     */
    @Keep
    public static class WebInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String url;
        private String name;

        public WebInfo() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d666f0dbd5adecc5c2bc0df6507cc25", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d666f0dbd5adecc5c2bc0df6507cc25", new Class[0], Void.TYPE);
            }
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Every field has a getter and a setter, so code can fill or change the delivery record after
     * parsing. status and supplierId default to 0 when their keys are absent.
     */
    @Keep
    public static class DeliveryInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String trackingNo;
        private int status;
        private String time;
        private String context;
        private String alert;
        private String supplier;
        private int supplierId;
        private String siteNo;

        public DeliveryInfo() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "295b8e38ce9de7b102d43871e73fb959", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "295b8e38ce9de7b102d43871e73fb959", new Class[0], Void.TYPE);
            }
        }

        public String getTrackingNo() {
            return trackingNo;
        }

        public void setTrackingNo(String trackingNo) {
            this.trackingNo = trackingNo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getAlert() {
            return alert;
        }

        public void setAlert(String alert) {
            this.alert = alert;
        }

        public String getSupplier() {
            return supplier;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        public int getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(int supplierId) {
            this.supplierId = supplierId;

        }

        public String getSiteNo() {
            return siteNo;
        }

        public void setSiteNo(String siteNo) {
            this.siteNo = siteNo;
        }


    }

    @Keep
    public static class TravellerInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Either passenger or contact may be null when the JSON omits it, even though the
         * enclosing traveller field is marked CheckNotNull.
         */
        private List<OrderDetailPassengerInfo> passenger;
        private ContactInfo contact;

        public TravellerInfo() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96c9f4c7bf6359e6a07e00a7d064e645", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96c9f4c7bf6359e6a07e00a7d064e645", new Class[0], Void.TYPE);
            }
        }

        public List<OrderDetailPassengerInfo> getPassenger() {
            return passenger;
        }

        public ContactInfo getContact() {
            return contact;
        }
    }

    @Keep
    public static class RoundTripFlightInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        private OrderDetailFlightInfo forward;         //去程机票
        private OrderDetailFlightInfo backward;        //返程机票

        public RoundTripFlightInfo() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a80684191bb2d7383e3972c9fe565eb4", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a80684191bb2d7383e3972c9fe565eb4", new Class[0], Void.TYPE);
            }
        }

        public OrderDetailFlightInfo getForward() {
            return forward;
        }

        public OrderDetailFlightInfo getBackward() {
            return backward;
        }
    }

    @Keep
    public static class InsuranceAdvertise {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Both values are taken from the JSON as given and are null when absent; this class does
         * not check them.
         */
        private String goUrl;
        private String imgUrl;

        public InsuranceAdvertise() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7a92ad73cca5ef2af7a16ddeb241d71", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7a92ad73cca5ef2af7a16ddeb241d71", new Class[0], Void.TYPE);
            }
        }

        public String getGoUrl() {
            return goUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
