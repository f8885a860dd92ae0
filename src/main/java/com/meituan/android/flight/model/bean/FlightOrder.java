/*
 * Parsed flight order record, used to show an order and decide which status-based actions apply.
 * Getters expose the order's JSON fields, and forward and backward hold per-leg copies of the same
 * route fields in OrderFlightInfo. A few methods derive flags from raw values: payment and refund
 * states from orderStatusNo, isSlf from the SLF value combined with empty flight data, and
 * isInternational from domestic. After parsing, the only state changed through a method is the
 * isSelected flag.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

@Keep
public class FlightOrder {

    /**
     * Public order type codes 0 to 2 for callers; no member of this class compares against them.
     */
    public static final int ORDER_TYPE_NORMAL = 0;

    public static final int ORDER_TYPE_JOIN_GO_BACK = 1;

    public static final int ORDER_TYPE_SINGLE_TRANSIT = 2;

    /**
     * Private status numbers that isPayStatus and isRefundStatus match against orderStatusNo.
     */
    private static final int WAIT_PAY = 101;
    private static final int REFUND_1 = 602;
    private static final int REFUND_2 = 603;

    private String orderId;

    /**
     * JSON key platformOrderId, exposed through getShortOrderId alongside the separate orderId.
     */
    @SerializedName("platformOrderId")
    private String shortOrderId;

    private String orderStatus;

    private String createTime;

    private int tripType;

    private String siteNo;

    private String date;

    private String fn;

    private String departTime;

    private String departAirport;

    private String departAirportCode;

    private String departCity;

    private String departTerminal;

    private String arriveTime;

    private String arriveAirport;

    private String arriveAirportCode;

    private String arriveCity;

    private String arriveTerminal;

    private int price;

    private int orderStatusNo;

    private String refundTicketUrl;

    /**
     * Held as a long, unlike the String createTime.
     */
    private long cancelTime;

    private String joinedMessage;

    private int joined;

    private OrderFlightInfo forward;

    private OrderFlightInfo backward;

    @SerializedName("image")
    private String flightLogo;

    /**
     * Raw SLF value. getSlf returns it as it is, while isSlf adds extra conditions.
     */
    @SerializedName("SLF")
    private int slf;

    private int domestic;

    private String bussinessOrderId;

    private String newOrderStatus;

    private boolean needQueryExpressButton;

    private boolean showSaveDeliveryButton;

    private boolean showCheckDeliveryButton;

    /**
     * Starts true; setSelected is the only setter in the class.
     */
    private boolean isSelected = true;

    public String getOrderId() {
        return orderId;
    }

    public String getDate() {
        return date;
    }

    public String getFn() {
        return fn;
    }

    /**
     * Turns both null and empty into an empty string, whereas getArriveTime has no such fallback
     * and may return null.
     */
    public String getDepartTime() {
        return TextUtils.isEmpty(departTime) ? "" : departTime;
    }

    public String getDepartAirport() {
        return departAirport;
    }

    public String getDepartAirportCode() {
        return departAirportCode;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getArriveAirport() {
        return arriveAirport;
    }

    public String getArriveAirportCode() {
        return arriveAirportCode;
    }

    public int getPrice() {
        return price;
    }

    public int getOrderStatusNo() {
        return orderStatusNo;
    }

    /**
     * True only for status number 101.
     */
    public boolean isPayStatus() {
        return orderStatusNo == WAIT_PAY;
    }

    /**
     * Either of the two refund numbers, 602 or 603, counts as a refund state.
     */
    public boolean isRefundStatus() {
        return orderStatusNo == REFUND_1 || orderStatusNo == REFUND_2;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getTripType() {
        return tripType;
    }

    public String getSiteNo() {
        return siteNo;
    }

    public String getJoinedMessage() {
        return joinedMessage;
    }

    public int getJoined() {
        return joined;
    }

    public OrderFlightInfo getForward() {
        return forward;
    }

    public OrderFlightInfo getBackward() {
        return backward;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public String getFlightLogo() {
        return flightLogo;
    }

    public String getDepartCity() {
        return departCity;
    }

    public String getArriveCity() {
        return arriveCity;
    }

    public String getDepartTerminal() {
        return departTerminal;
    }

    public String getArriveTerminal() {
        return arriveTerminal;
    }

    public int getSlf() {
        return slf;
    }

    /**
     * Requires SLF equal to 1 and both flight number and departure time null or empty. An order
     * with slf 1 but a known flight number gives false.
     */
    public boolean isSlf() {
        return slf == 1 && TextUtils.isEmpty(fn) && TextUtils.isEmpty(departTime);
    }

    /**
     * True only when domestic equals 1; 0 or any other value gives false.
     */
    public boolean isInternational() {
        return domestic == 1;
    }

    public String getShortOrderId() {
        return shortOrderId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getBussinessOrderId() {
        return bussinessOrderId;
    }

    public boolean isNeedQueryExpressButton() {
        return needQueryExpressButton;
    }

    public String getNewOrderStatus() {
        return newOrderStatus;
    }

    public String getRefundTicketUrl() {
        return refundTicketUrl;
    }

    public boolean isShowSaveDeliveryButton() {
        return showSaveDeliveryButton;
    }

    public boolean isShowCheckDeliveryButton() {
        return showCheckDeliveryButton;
    }

    @Keep
    public static class OrderFlightInfo {
        private String departCity;
        private String arriveCity;
        private String departTerminal;
        private String arriveTerminal;
        private String fn;
        private String date;
        private String departTime;
        private String departAirport;
        private String departAirportCode;
        private String arriveTime;
        private String arriveAirport;
        private String arriveAirportCode;

        public String getDepartCity() {
            return departCity;
        }

        public String getArriveCity() {
            return arriveCity;
        }

        public String getDepartTerminal() {
            return departTerminal;
        }

        public String getArriveTerminal() {
            return arriveTerminal;
        }

        public String getFn() {
            return fn;
        }

        public String getDate() {
            return date;
        }

        public String getDepartTime() {
            return departTime;
        }

        public String getDepartAirport() {
            return departAirport;
        }

        public String getDepartAirportCode() {
            return departAirportCode;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public String getArriveAirport() {
            return arriveAirport;
        }

        public String getArriveAirportCode() {
            return arriveAirportCode;
        }

    }
}
