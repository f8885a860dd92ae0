/*
 * Models a flight price-check response that Gson fills from JSON using the @SerializedName keys
 * or, where none is given, the field names, and derives the values callers read from those raw
 * fields. A response is either one-way, priced by otaPrice and otaInfo, or a linked go-and-back
 * trip, detected when both priceArray and otaArray are present. Most price and support getters
 * branch on that test and fall back to 0, -1, null or false when the needed part is absent. The
 * apicode inherited from BaseResponse decides success, and a failed response reports that checks
 * should be skipped. Nested types carry postage, validation-rule, leave-prompt and seat-choice
 * data.
 */
package com.meituan.android.flight.model.bean.pricecheck;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.business.submitorder.event.InsuranceSummary;
import com.meituan.android.flight.business.submitorder.xinsurance.view.InsuranceItemData;
import com.meituan.android.flight.model.FlightErrorMessages;
import com.meituan.android.flight.model.bean.CommonTripCardData;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.model.bean.FlightInfo;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.StaticData;
import com.meituan.android.flight.model.bean.VerifyRule;
import com.meituan.android.flight.model.bean.Voucher;
import com.meituan.android.flight.model.bean.delivery.DeliveryKindBean;
import com.meituan.android.flight.model.bean.ota.OtaInfo;
import com.meituan.android.flight.model.bean.ota.SlfInfo;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.flight.reuse.model.ProductTag;
import com.meituan.android.flight.reuse.retrofit.BaseResponse;
import com.meituan.checkexception.SkipCheckable;
import com.meituan.checkexception.reponsecheck.CheckNotNull;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.sankuai.model.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class CheckResult extends BaseResponse<CheckResult> implements SkipCheckable {
    private String msg;

    /**
     * Only 1 makes isNewUser true; any other value, including 0 left by a missing key, reads as
     * not new.
     */
    private int newUser; // 1: 新用户，0: 非新用户
    @SerializedName("lastestcontacts")
    private List<ContactInfo> latestContacts; // 最近使用的联系人
    @SerializedName("commonpassengers")
    private List<PlanePassengerData> commonPassengers; // 常用乘机人
    @SerializedName("lastestpassengers")
    private List<PlanePassengerData> latestPassengers; // 最近的旅客
    private List<PlanePassengerData> allPassengersList; // 全部乘机人
    @SerializedName("sessid")
    private String sid;//本次订单sessionId
    /**
     * 出票提示文案
     */
    private String issueTicketNotice;

    @SerializedName("flight")
    @CheckNotNull
    private FlightInfo flightInfo;  //航班信息

    private CommonTripCardData ffpCard;

    @SerializedName("deliveryaddresses")
    private AddressBean address;    //配送地址信息

    @SerializedName("staticdata")
    private StaticData staticData;

    /**
     * One-way price, also returned as the non-member price and consulted first for child and baby
     * support.
     */
    @SerializedName("price")
    private OtaPrice otaPrice;     //价格OtaPrice对象
    @SerializedName("ota")
    private OtaInfo otaInfo;      //服务渠道otaInfo

    /**
     * Used by Gson; every field keeps its default until deserialization fills it.
     */
    public CheckResult() {
    }

    /**
     * Builds a local failure response with code "-10000", which isSuccess does not accept, so
     * isSkipCheck returns true for it.
     */
    public CheckResult(String message) {
        this("-10000", message);
    }

    public CheckResult(String apicode, String message) {
        this.apicode = apicode;
        // A null or empty message is replaced by the default error text, so responses built here
        // always carry a message.
        msg = TextUtils.isEmpty(message) ? FlightErrorMessages.DEFAULT_ERROR_MSG : message;
    }

    public String getIssueTicketNotice() {
        return issueTicketNotice;
    }

    public void setIssueTicketNotice(String issueTicketNotice) {
        this.issueTicketNotice = issueTicketNotice;
    }

    public List<PlanePassengerData> getLatestPassengers() {
        return latestPassengers;
    }

    public List<PlanePassengerData> getAllPassengerList() {
        return allPassengersList;
    }

    public boolean isNewUser() {
        return newUser == 1;
    }

    public boolean isGoBackOrTransit() {
        return flightInfo != null && flightInfo.isGoBackOrTransit();
    }

    /**
     * Recognises a linked trip by its data, not by the product code: both the price pair and the
     * OTA pair must be present. isLinkGoBackProduct tests the code instead, and the two can
     * disagree.
     */
    public boolean isLinkGoBack() {
        return priceArray != null && otaArray != null;
    }

    /**
     * Removes, in place, every recent passenger whose type for the flight date is "2". Matches are
     * collected first and removed afterwards, because removing from the list while the for-each
     * loop walks it would throw ConcurrentModificationException. Needs a non-null flightInfo
     * whenever the list has entries.
     */
    private void filterBabyTicket() {
        List<PlanePassengerData> latestPassengers = getLatestPassengers();
        if (!CollectionUtils.isEmpty(latestPassengers)) {
            List<PlanePassengerData> babyPassengers = new ArrayList<>();
            for (PlanePassengerData data : latestPassengers) {
                if ("2".equals(data.getType(getFlightInfo().getDate()))) {
                    babyPassengers.add(data);
                }
            }

            if (!CollectionUtils.isEmpty(babyPassengers)) {
                latestPassengers.removeAll(babyPassengers);
            }
        }
    }

    public int getOriginPriceForDisplay() {
        return originPriceForDisplay;
    }

    public OtaInfo getForwardOtaInfo() {
        // Null when the response has no OTA pair, which is also the one-way case.
        return otaArray != null ? otaArray.getForward() : null;
    }

    public OtaInfo getBackwardOtaInfo() {
        return otaArray != null ? otaArray.getBackward() : null;
    }

    public List<String> getProductType() {
        return productType;
    }

    public OtaPrice getGoPrice() {
        return priceArray != null ? priceArray.getForward() : null;
    }

    public OtaPrice getBackPrice() {
        return priceArray != null ? priceArray.getBackward() : null;
    }

    public int getTotalAdultAirportFee() {
        // These totals come from priceArray; 0 means either no price pair or a real zero, and
        // callers cannot tell which.
        return priceArray != null ? priceArray.getTotalAdultAirportFee() : 0;
    }

    public int getTotalAdultAirportFuelTax() {
        return priceArray != null ? priceArray.getTotalAdultAirportFuelTax() : 0;
    }

    /**
     * Returns the same value as getTotalAdultPriceWithoutPackage; both delegate to the same
     * PriceArray total.
     */
    public int getTotalNoPackageAdultPrice() {
        return priceArray != null ? priceArray.getTotalAdultPriceWithoutPackage() : 0;
    }

    public int getTotalAdultPriceWithoutPackage() {
        return priceArray != null ? priceArray.getTotalAdultPriceWithoutPackage() : 0;
    }

    public int getTotalChildPriceWithoutPackage() {
        return priceArray != null ? priceArray.getTotalChildPriceWithoutPackage() : 0;
    }

    public int getTotalChildAirportFee() {
        return priceArray != null ? priceArray.getTotalChildAirportFee() : 0;
    }

    public int getTotalChildAirportFuelTax() {
        return priceArray != null ? priceArray.getTotalChildAirportFuelTax() : 0;
    }

    public int getTotalBabyPriceWithoutPackage() {
        return priceArray != null ? priceArray.getTotalBabyPriceWithoutPackage() : 0;
    }

    public int getTotalBabyAirportFee() {
        return priceArray != null ? priceArray.getTotalBabyAirportFee() : 0;
    }

    public int getTotalBabyAirportFuelTax() {
        return priceArray != null ? priceArray.getTotalBabyAirportFuelTax() : 0;
    }


    /**
     * Returns null for a null summary but an empty list when nothing matches, so callers must
     * handle both results.
     */
    public List<XInsResult> getSelectedInsurance(InsuranceSummary summary) {
        return summary == null ? null : getSelectedInsResults(summary, getInsurancesFromX());
    }

    /**
     * Each checked item takes the first insurance whose insType equals the item's subtitle, marks
     * it checked and stops searching; unchecked items add nothing. The returned objects are the
     * ones held in insurancesFromX, so their check flag changes there too. Example: items [A
     * checked, B unchecked] against insurances [A, B] yield [A]; two checked items sharing a
     * subtitle add that insurance twice.
     */
    private List<XInsResult> getSelectedInsResults(InsuranceSummary summary, List<XInsResult> insurances) {
        List<XInsResult> results = new ArrayList<>();
        if (null != summary && !CollectionUtils.isEmpty(summary.insuranceItems) && !CollectionUtils.isEmpty(insurances)) {
            List<InsuranceItemData> items = summary.insuranceItems;
            //选中的保险，做保险类型映射
            for (InsuranceItemData data : items) {
                for (XInsResult result : insurances) {
                    if (data.checked && TextUtils.equals(result.getInsType(), data.subtitle) ) {
                        result.setCheck(data.checked);
                        results.add(result);
                        break;
                    }
                }
            }
        }
        return results;
    }

    public String getForwardSessid() {
        return forwardSessid;
    }

    public String getBackwardSessid() {
        return backwardSessid;
    }

    public boolean isPriceEqual() {
        // Linked trips use the pair's own comparison; a one-way response without otaPrice returns
        // true.
        return isLinkGoBack() ? priceArray.isPriceEqual() : (otaPrice == null || otaPrice.isPriceEqual());
    }

    public void setIsMemberModel(boolean isMemberModel) {
        this.isMemberModel = isMemberModel;
    }

    public boolean isMemberModel() {
        return isMemberModel;
    }

    public boolean isSuccess() {
        // Exactly three codes count as success: "50001", "10000" and "90017". Any other code, null
        // included, is a failure.
        return TextUtils.equals(apicode, "50001") || (TextUtils.equals(apicode, "10000")) || (TextUtils.equals(apicode, "90017"));
    }

    public List<XProductListItem> getxProducts() {
        return xProducts;
    }

    private List<XProductListItem> xProducts;

    public List<XInsResult> getInsurancesFromX() {
        return insurancesFromX;
    }

    private List<XInsResult> insurancesFromX;

    public String getCustomerServiceUrl() {
        return customerServiceUrl;
    }

    private String customerServiceUrl;

    public Desc getImportantReminder() {
        return importantReminder;
    }

    private Desc importantReminder;

    public PriceArray getPriceArray() {
        return priceArray;
    }

    public ExpressInfo getExpressInfo() {
        return expressInfo;
    }

    private ExpressInfo expressInfo;

    @Override
    public boolean isSkipCheck() {
        // Failed responses ask to skip response checks, since an error body may lack required
        // fields such as flight.
        return !isSuccess();
    }

    public CommonTripCardData getFfpCard() {
        return ffpCard;
    }

    public String getSloganUrl() {
        return sloganUrl;
    }

    private String sloganUrl;

    private String filter;

    public String getFilter() {
        return filter;
    }

    /**
     * With a price pair, the sum uses the pair's adult totals and ignores the member flags.
     * Example: no-package total 1000, airport fee 50, fuel tax 0 gives 1050.
     */
    public int getSinglePrice(boolean isBlackCardExChecked) {
        if (getPriceArray() != null) {
            return getTotalNoPackageAdultPrice() + getTotalAdultAirportFee() + getTotalAdultAirportFuelTax();
        }
        // getMemberOtaPrice itself returns null outside member mode, so this yields 0 instead of
        // the non-member price when member mode is on, the box is checked and memberInfo is
        // missing.
        final OtaPrice otaPrice = isMemberModel() && isBlackCardExChecked ? getMemberOtaPrice() : getNotMemberOtaPrice();
        return otaPrice != null ? otaPrice.getAdultNoPackagePrice() + otaPrice.getAdultAirportFee() + otaPrice.getAdultFuelTax() : 0;
    }

    private InsuranceArray insuranceArray;
    private Insurance insurance;
    private PriceArray priceArray;
    private OtaArray otaArray;
    private boolean isMemberModel;

    private int reqPhone;//是否需要填写手机号的标识，1-需要

    private OtaInfo.Rule rule;

    /**
     * Read from the invalidPrice key; consulted for child and baby support only when otaPrice is
     * null.
     */
    @SerializedName("invalidPrice")
    private OtaPrice invalidOtaPrice;

    private int enablePreFisrtPrice;

    @SerializedName("invoice")
    private Reimbursement reimbursement;

    public List<AirlineXProductInfo> getAirlineXProducts() {
        return airlineXproducts;
    }

    private List<AirlineXProductInfo> airlineXproducts;

    public boolean isTelReq() {
        return reqPhone == 1;
    }

    public OtaInfo.Rule getRule() {
        return rule;
    }

    public OtaPrice getInvalidOtaPrice() {
        return invalidOtaPrice;
    }

    public int getEnablePreFisrtPrice() {
        return enablePreFisrtPrice;
    }

    public void setEnablePreFisrtPrice(int enablePreFisrtPrice) {
        this.enablePreFisrtPrice = enablePreFisrtPrice;
    }

    public void setOtaPrice(OtaPrice otaPrice) {
        this.otaPrice = otaPrice;
    }

    public Reimbursement getReimbursement() {
        return reimbursement;
    }

    public void setReimbursement(Reimbursement reimbursement) {
        this.reimbursement = reimbursement;
    }

    public String getSid() {
        return sid;
    }

    public FlightInfo getFlightInfo() {
        return flightInfo;
    }

    public OtaPrice getMemberOtaPrice() {
        // Null outside member mode even if memberInfo was sent.
        return isMemberModel && memberInfo != null ? memberInfo.getOtaPrice() : null;
    }

    public OtaPrice getNotMemberOtaPrice() {
        return otaPrice;
    }

    /**
     * Linked trips ask the price pair; one-way trips ask otaPrice and fall back to invalidOtaPrice
     * only when otaPrice is null, so a false answer from otaPrice is final.
     */
    public boolean isSupportChildTicket() {
        if (isLinkGoBack()) {
            return priceArray != null && priceArray.isSupportChild();
        }
        return otaPrice != null ? otaPrice.isSupportChildTicket() : (invalidOtaPrice != null && invalidOtaPrice.isSupportChildTicket());
    }

    public boolean isSupportBabyTicket() {
        if (isLinkGoBack()) {
            return priceArray != null && priceArray.isSupportBaby();
        }
        return otaPrice != null ? otaPrice.isSupportBabyTicket() : (invalidOtaPrice != null && invalidOtaPrice.isSupportBabyTicket());
    }

    /**
     * -1 marks a missing price, distinct from a real price of 0.
     */
    public int getNotMemberPrice() {
        return otaPrice != null ? otaPrice.getAdultNoPackagePrice() : -1;
    }

    /**
     * Reads memberInfo whatever the member mode and returns -1 when the member price is missing.
     */
    public int getMemberPrice() {
        return memberInfo != null && memberInfo.getOtaPrice() != null ? memberInfo.getOtaPrice().getAdultNoPackagePrice() : -1;
    }

    public OtaInfo getOtaInfo() {
        return otaInfo;
    }

    /**
     * A top-level rule takes precedence, even when it says no; the OTA's own rule is read only
     * when the top-level rule is absent.
     */
    public boolean isSupportPost() {
        if (getRule() != null) {
            return getRule().isProvideItinerary();
        }
        return getOtaInfo() != null && getOtaInfo().getRule() != null && getOtaInfo().getRule().isProvideItinerary();
    }

    public String getMsg() {
        return msg;
    }

    public List<ContactInfo> getLatestContacts() {
        return latestContacts;
    }

    public List<PlanePassengerData> getCommonPassengers() {
        return commonPassengers;
    }

    public StaticData getStaticData() {
        return staticData;
    }

    public AddressBean getAddress() {
        return address;
    }

    /**
     * Behaves the same as returning the field: null when the response had no slfinfo key.
     */
    public SlfInfo getSlfInfo() {
        if (slfInfo != null) {
            return slfInfo;
        }
        return null;
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public VerifyRule getVerifyRules() {
        // Builds a new VerifyRule on each call; it receives the same list references this response
        // holds, so changes to those lists show through either object.
        VerifyRule data = new VerifyRule();
        data.ageRules = ageRule;
        data.cardNoRules = cardNoRule;
        data.idCardNoRules = idCardNoRule;
        data.existedCardNumRule = existedCardNumRule;
        return data;
    }

    public ChooseSeatInfo getChooseSeatInfo() {
        return chooseSeatInfo;
    }

    public List<RegInfo> getExistedCardNumRule() {
        return existedCardNumRule;
    }

    public List<RegInfo> getIdCardNoRule() {
        return idCardNoRule;
    }

    public List<RegInfo> getCardNoRule() {
        return cardNoRule;
    }

    public List<RegInfo> getAgeRule() {
        return ageRule;
    }

    /**
     * Each RegInfo pairs a reg string with a msg; getVerifyRules bundles these four lists
     * together.
     */
    private List<RegInfo> ageRule;
    private List<RegInfo> cardNoRule;
    private List<RegInfo> idCardNoRule;
    private List<RegInfo> existedCardNumRule;
    @SerializedName("memberPrice")
    private MemberInfo memberInfo;
    @SerializedName("slfinfo")
    private SlfInfo slfInfo;
    private ChooseSeatInfo chooseSeatInfo;
    /**
     * Stays 0 when the key is absent.
     */
    private int originPriceForDisplay;
    /**
     * isLinkGoBackProduct tests for 1 and isTransitProduct for 3; any other value satisfies
     * neither.
     */
    @SerializedName("product")
    private int product;
    @SerializedName("tag")
    private List<ProductTag> productTags;
    private String forwardSessid;
    private String backwardSessid;
    private BackAction backAction;
    // Read by the submit page: the product name and forward price compared between the two first
    // checks, whether the same-product check validates the price, and the page's activities.
    private String checkName;
    private String forwardPrice;
    private boolean slfValidatePrice;
    private List activeData;

    public String getCheckName() {
        return checkName;
    }

    public String getForwardPrice() {
        return forwardPrice;
    }

    public boolean getSlfValidatePrice() {
        return slfValidatePrice;
    }

    public List getActiveData() {
        return activeData;
    }

    public int getProduct() {
        return product;
    }
    public boolean isTransitProduct() {
        return 3 == product;
    }
    public boolean isLinkGoBackProduct() {
        return 1 == product;
    }

    public List<ProductTag> getProductTags() {
        return productTags;
    }

    public BackAction getBackAction() {
        return backAction;
    }

    @Keep
    public class ExpressInfo {
        private int type;

        private String name;//邮寄信息名称
        @SerializedName("price0")
        private int localPrice;
        @SerializedName("price1")
        private int otherPrice;
        private int htp;
        private String expressDesc;//邮寄描述
        private boolean isSupportFree;

        @SerializedName("extMap")
        private MergeExpressInfo mergeExpressInfo;
        private List<Voucher> vouchers;//礼券列表
        private String calendarTips;
        private List<DeliveryKindBean> deliveryKinds;//配送方式

        public String getCalendarTips() {
            return calendarTips;
        }

        public void setCalendarTips(String calendarTips) {
            this.calendarTips = calendarTips;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public int getLocalPrice() {
            return localPrice;
        }

        public int getOtherPrice() {
            return otherPrice;
        }

        public int getHtp() {
            return htp;
        }

        public String getExpressDesc() {
            return expressDesc;
        }

        public boolean isSupportFree() {
            return isSupportFree;
        }

        public MergeExpressInfo getMergeExpressInfo() {
            return mergeExpressInfo;
        }

        public List<Voucher> getVouchers() {
            return vouchers;
        }

        public void setVouchers(List<Voucher> vouchers) {
            this.vouchers = vouchers;
        }

        public List<DeliveryKindBean> getDeliveryKinds() {
            return deliveryKinds;
        }

        public void setDeliveryKinds(List<DeliveryKindBean> deliveryKinds) {
            this.deliveryKinds = deliveryKinds;
        }
    }

    @Keep
    public static class RegInfo implements Serializable {
        public String additionalInfo;
        public String reg;
        public String msg;

        public String getAdditionalInfo() {
            return additionalInfo;
        }

        public String getReg() {
            return reg;
        }

        public String getMsg() {
            return msg;
        }

        @Override
        public String toString() {
            return "RegInfo{" +
                    "reg='" + reg + '\'' +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }

    @Keep
    public static class BackAction implements Serializable {
        public String webUrl;
        public String msg;
        public String leave;
        public String stay;

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getLeave() {
            return leave;
        }

        public void setLeave(String leave) {
            this.leave = leave;
        }

        public String getStay() {
            return stay;
        }

        public void setStay(String stay) {
            this.stay = stay;
        }
    }

    @Keep
    public static class ChooseSeatInfo implements Serializable {
        public String title;
        public String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

    }

    /**
     * Returned as-is by getProductType; null when the key is missing.
     */
    private List<String> productType;
}
