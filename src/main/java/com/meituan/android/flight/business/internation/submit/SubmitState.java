/*
 * Collects the international submit page's state in one object. The page sets its own fields
 * directly. Passengers, insurances, contact, address and activities are read from the whiteboard
 * under the keys the blocks post to. Until setWhiteBoard is called, those getters give null or an
 * empty list. The price and request builders combine those whiteboard values with priceCheckResult
 * at call time, so each call reflects what is posted at that moment. Redraws follow one int flag:
 * setViewUpdateFlag marks it, needUpdateView tests it and clearViewUpdateFlag resets it to 0.
 */
package com.meituan.android.flight.business.internation.submit;

import android.content.Context;

import com.meituan.android.flight.business.submitorder.FlightSubmitParams;
import com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.international.INTLInsurance;
import com.meituan.android.flight.model.bean.international.INTLPassengerInfo;
import com.meituan.android.flight.model.bean.international.INTLPriceCheckResult;
import com.meituan.android.flight.model.bean.international.INTLSecondCheckPostBean;
import com.meituan.android.flight.model.bean.pricecheck.Reimbursement;
import com.meituan.android.hplus.ripper.model.WhiteBoard;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The international submit page's state: the page params, the price check (the base data) and the
 * order result, the page's flags, and what the blocks posted on the whiteboard (passengers,
 * contact, insurances, address, activities), read into the order request.
 */
public class SubmitState {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** Stages: 0 checking the price, 1 price shown, 3 order sent. */
    public int stage;
    public FlightSubmitParams submitParams;
    public INTLPriceCheckResult priceCheckResult;
    public com.meituan.android.flight.model.bean.international.INTLOrderCheckResult orderCheckResult;
    public boolean reloadPending;
    public boolean paused;
    public boolean dialogShowing;
    public boolean cardChecked;
    public boolean termAgreed;
    public boolean scrollToBottom;
    /** The loading dialog's check animation has run through (FlightINTLSubmitFragment$9). */
    public boolean eventThroughHeight;
    public int checkUrgentTip;
    public PendingVisibility pendingVisibility;
    /**
     * Holds a single flag, not a bit set: a new flag replaces the old one, and 0 means nothing is
     * pending.
     */
    private int viewUpdateFlag;
    /**
     * Null until setWhiteBoard; while null, every getter that reads posted data returns null or an
     * empty list.
     */
    private WhiteBoard whiteBoard;

    /** One view of the middle container to show or hide (flag 101). */
    public static class PendingVisibility {
        public int viewId;
        public boolean visible;
    }

    /** The order is created and the loading dialog has shown every check: payment may start. */
    public boolean isCheckFinished() {
        // All three must hold: the animation has finished, an order result exists and that result
        // reports success. Before the order is sent, orderCheckResult is null, so this is false.
        return eventThroughHeight && orderCheckResult != null && orderCheckResult.isSuccess();
    }

    public void setWhiteBoard(WhiteBoard whiteBoard) {
        this.whiteBoard = whiteBoard;
    }

    public INTLPriceCheckResult getBaseNetData() {
        return priceCheckResult;
    }

    /** Marks what updateViews redraws: 65535 the page, 2 the scroll, 101 one view. */
    public void setViewUpdateFlag(int flag) {
        viewUpdateFlag = flag;
    }

    public boolean needUpdateView(int flag) {
        // Tests equality, so the flags do not nest: after setViewUpdateFlag(65535),
        // needUpdateView(2) is false.
        return viewUpdateFlag == flag;
    }

    public void clearViewUpdateFlag() {
        viewUpdateFlag = 0;
    }

    /** Insurance is bought per person when the fare offers any. */
    public boolean isPerPerson() {
        // False when there is no price check yet, or when its insurance list is null or empty.
        return priceCheckResult != null && priceCheckResult.getInsurances() != null && !priceCheckResult.getInsurances().isEmpty();
    }

    @SuppressWarnings("unchecked")
    public List<PlanePassengerData> getPassengers() {
        // Unchecked cast of a raw list: the elements are not checked until the list is iterated.
        // Null when no whiteboard is set.
        return whiteBoard == null ? null : (List<PlanePassengerData>) whiteBoard.getData("PASSENGER_OPERATION_SUCCESS_EVENT", List.class);
    }

    @SuppressWarnings("unchecked")
    private List<INTLInsurance> getInsurances() {
        List<INTLInsurance> chosen = whiteBoard == null ? null : (List<INTLInsurance>) whiteBoard.getData("INTL_INSURANCE_CHANGED_EVENT", List.class);
        // Falls back to a new empty list so the price and insurance loops need no null check.
        return chosen == null ? new ArrayList<INTLInsurance>() : chosen;
    }

    /** Per passenger the adult fare with tax and each chosen insurance. */
    public String getTotalPrice() {
        // Returns "0" rather than null so getSubPrice can still parse the total.
        if (priceCheckResult == null) {
            return "0";
        }
        // Starts from the adult fare and adds every chosen insurance's price, giving the amount
        // per person.
        int each = priceCheckResult.getAdultPrice();
        for (INTLInsurance insurance : getInsurances()) {
            each += insurance.price;
        }
        List<PlanePassengerData> passengers = getPassengers();
        // Multiplies by the passenger count, which is 0 when none are posted. Example: adult fare
        // 1000, insurances 30 and 20, two passengers gives (1000 + 30 + 20) × 2 = "2100".
        return String.valueOf(each * (passengers == null ? 0 : passengers.size()));
    }

    /** The total less the chosen activity's value. */
    public String getSubPrice() {
        INTLSecondCheckPostBean.Active active = getActiveInfo();
        // Parses the total back to an int and subtracts the activity's value, or 0 without one.
        // With a total of 2100 and an activity worth 100, this gives "2000".
        return String.valueOf(Integer.parseInt(getTotalPrice()) - (active == null ? 0 : active.value));
    }

    public List<INTLPassengerInfo> getPassengerInfo() {
        List<INTLPassengerInfo> infos = new ArrayList<>();
        List<PlanePassengerData> passengers = getPassengers();
        if (passengers == null) {
            return infos;
        }
        // Each passenger's type is computed against the outbound departure time, or against the
        // current time when no price check exists.
        long departure = priceCheckResult == null ? System.currentTimeMillis() : priceCheckResult.getForwardDepartLongDate();
        for (PlanePassengerData passenger : passengers) {
            INTLPassengerInfo info = new INTLPassengerInfo();
            info.type = passenger.getType(departure);
            info.sex = passenger.getSex();
            info.lastName = passenger.getSurname();
            info.firstName = passenger.getGivenname();
            info.name = passenger.getName();
            info.birthday = passenger.getBirthday();
            info.nationality = passenger.getNationality();
            info.cardType = passenger.getCardtype();
            info.cardNum = passenger.getCardNum();
            info.sid = passenger.getSid();
            info.cardExpired = passenger.getCardExpired();
            info.cardIssuePlace = passenger.getCardIssuePlace();
            info.phoneNum = passenger.getPhonenum();
            infos.add(info);
        }
        return infos;
    }

    public List<INTLSecondCheckPostBean.Insurance> getInsuranceInfo() {
        List<INTLSecondCheckPostBean.Insurance> infos = new ArrayList<>();
        List<PlanePassengerData> passengers = getPassengers();
        for (INTLInsurance insurance : getInsurances()) {
            INTLSecondCheckPostBean.Insurance info = new INTLSecondCheckPostBean.Insurance();
            info.insuranceId = insurance.id;
            info.insurancePrice = String.valueOf(insurance.price);
            // Every insurance gets the same count, the number of posted passengers, since each is
            // bought per person.
            info.insuranceCount = passengers == null ? 0 : passengers.size();
            info.insuranceType = insurance.insType;
            infos.add(info);
        }
        return infos;
    }

    public ContactInfo getContactInfo() {
        return whiteBoard == null ? null : whiteBoard.getData("CONTACT_CHANGED_EVENT", ContactInfo.class);
    }

    private AddressBean getAddress() {
        // An address counts only when the fare asks for delivery (isReqPhone), so a posted address
        // is ignored for other fares. getNeedInvoiceExpress and getReceiverInfo both follow this
        // rule.
        return whiteBoard == null || priceCheckResult == null || !priceCheckResult.isReqPhone() ? null : whiteBoard.getData("ADDRESS_CHANGED_EVENT", AddressBean.class);
    }

    public int getNeedInvoiceExpress() {
        return getAddress() != null ? 1 : 0;
    }

    public int getInvoiceType() {
        return priceCheckResult == null ? 0 : priceCheckResult.getInvoiceType();
    }

    public INTLSecondCheckPostBean.IntlPostAddress getReceiverInfo() {
        AddressBean address = getAddress();
        if (address == null) {
            return null;
        }
        INTLSecondCheckPostBean.IntlPostAddress post = new INTLSecondCheckPostBean.IntlPostAddress();
        post.name = address.getName();
        post.phoneNum = address.getPhoneNumber();
        post.province = address.getProvinceName();
        // Province, city, district and address id are numbers on AddressBean and are sent as
        // decimal strings.
        post.provinceCode = String.valueOf(address.getProvince());
        post.city = address.getCityName();
        post.cityCode = String.valueOf(address.getCity());
        post.district = address.getDistrictName();
        post.districtCode = String.valueOf(address.getDistrict());
        post.address = address.getAddress();
        post.postCode = address.getZipcode();
        post.addressId = String.valueOf(address.getId());
        return post;
    }

    public INTLSecondCheckPostBean.RiskManagement getRiskManagement(Context context) {
        INTLSecondCheckPostBean.RiskManagement risk = new INTLSecondCheckPostBean.RiskManagement();
        // A name-based UUID of the package name, so it is the same value wherever this app package
        // runs.
        risk.uuid = UUID.nameUUIDFromBytes(context.getPackageName().getBytes()).toString();
        // Sends both the price after the activity and the undiscounted total.
        risk.price = getSubPrice();
        risk.originalPrice = getTotalPrice();
        risk.fingerprint = submitParams == null ? null : submitParams.fingerprint;
        return risk;
    }

    @SuppressWarnings("unchecked")
    private ActiveBeen.ActiveItem getActive(int type) {
        // Reads the activity list posted by the voucher block. Unusable items are skipped, and the
        // first usable one of the wanted type is returned, or null if there is none.
        List<ActiveBeen.ActiveItem> actives = whiteBoard == null ? null : (List<ActiveBeen.ActiveItem>) whiteBoard.getData("ACTIVE_DATA_CHANGED_EVENT", List.class);
        if (actives != null) {
            for (ActiveBeen.ActiveItem item : actives) {
                if (item.isCanUse() && item.getActiveType() == type) {
                    return item;
                }
            }
        }
        return null;
    }

    /** The chosen voucher (activity type 0). */
    public INTLSecondCheckPostBean.Coupon getCoupon() {
        ActiveBeen.ActiveItem item = getActive(0);
        if (item == null) {
            return null;
        }
        INTLSecondCheckPostBean.Coupon coupon = new INTLSecondCheckPostBean.Coupon();
        coupon.campaignId = item.getId();
        return coupon;
    }

    /** The chosen activity (type 1). */
    public INTLSecondCheckPostBean.Active getActiveInfo() {
        ActiveBeen.ActiveItem item = getActive(1);
        if (item == null) {
            return null;
        }
        INTLSecondCheckPostBean.Active active = new INTLSecondCheckPostBean.Active();
        active.id = item.getId();
        // This value is what getSubPrice subtracts from the total.
        active.value = item.getValue();
        return active;
    }

    public Reimbursement getInvoiceInfo() {
        return priceCheckResult == null ? null : priceCheckResult.getInvoice();
    }
}
