/*
 * A read-only snapshot of an order's state as filled from outside: ids, status text, amount,
 * expiration, price breakdown, an optional Voucher and a list of Buttons. No method here derives
 * or checks anything; each getter returns the stored value, and unset objects stay null. Buttons
 * carries integer type constants that callers compare against getType to decide how each action
 * behaves, plus a refresh flag read through needRefresh.
 */
package com.meituan.android.flight.model.bean.orderdetail;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.PayStaticPrice;

import java.util.List;

@Keep
public class OrderDetailStatusInfo {

    private String orderId;
    private String encodedOrderId;
    private String status;
    private String state;
    private String orderStatusTips;
    /**
     * An int amount with no unit conversion in this class.
     */
    private int orderRealAmount;
    private long expirationTime;
    private PayStaticPrice price;
    private Voucher coupon;
    /**
     * Returned as the stored list reference, possibly null, and never sorted or filtered here.
     */
    private List<Buttons> buttons;
    private String notice;
    private int minusType;
    private boolean ticketGuarantee;
    private String priceDetailUrl;

    public String getOrderId() {
        return orderId;
    }

    public String getEncodedOrderId() {
        return encodedOrderId;
    }

    public String getStatus() {
        return status;
    }

    public String getState() {
        return state;
    }

    public String getOrderStatusTips() {
        return orderStatusTips;
    }

    public int getOrderRealAmount() {
        return orderRealAmount;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public PayStaticPrice getPrice() {
        return price;
    }

    public Voucher getCoupon() {
        return coupon;
    }

    public List<Buttons> getButtons() {
        return buttons;
    }

    public String getNotice() {
        return notice;
    }

    public int getMinusType() {
        return minusType;
    }

    /**
     * Accessor for ticketGuarantee, named as a question rather than a getter.
     */
    public boolean showTicketGuarantee() {
        return ticketGuarantee;
    }

    public String getPriceDetailUrl() {
        return priceDetailUrl;
    }

    @Keep
    public static class Buttons {

        /**
         * The seven constants are the distinct values 1 to 7. A server type outside this range
         * matches none of them, and a missing type reads as 0, which also matches none.
         */
        public static final int TYPE_TIP = 1;
        public static final int TYPE_I = 2;
        public static final int TYPE_PAY = 3;
        public static final int TYPE_CANCEL_ORDER = 4;
        public static final int TYPE_WAIT_TICKET = 5;
        public static final int TYPE_OBTAIN_REIMBURSE = 6;
        public static final int TYPE_LOOK_REIMBURSE = 7;
        private String url;
        private int type;
        private boolean refresh;
        private String name;
        private String content;

        public String getUrl() {
            return url;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        /**
         * Exposes the refresh field under a different name.
         */
        public boolean needRefresh() {
            return refresh;
        }
    }

    @Keep
    public static final class Voucher {
        private String code;
        private int value;

        public final String getCode() {
            return code;
        }

        public final int getValue() {
            return value;
        }
    }

}
