/*
 * A read-only record of one passenger on an order: name, type code, identity card data, birthday,
 * ticket id and a map of Insurance entries. With private fields and no setters, values can only be
 * filled reflectively. Two methods turn raw codes into display text. getTicketTypeString maps the
 * type code to a localized string resource, and getCardNumString reformats the card number for one
 * card type only.
 */
package com.meituan.android.flight.model.bean.orderdetail;

import android.content.Context;
import android.support.annotation.Keep;

import com.meituan.android.flight.R;
import com.meituan.android.trafficayers.utils.TextFormatUtils;

import java.util.HashMap;

@Keep
public class OrderDetailPassengerInfo {
    /**
     * A static array shared by every instance and handed only to formatBySegments, which receives
     * this exact array each time.
     */
    private static final int[] SEGMENT_ARRAY = new int[]{6, 8};
    private String name;
    private String type;
    private String cardType;
    private String cardNum;
    private String birthday;
    private String ticketId;
    /**
     * Keyed by strings this class never reads; getInsurance returns the map itself, so a caller's
     * changes affect this object.
     */
    private HashMap<String, Insurance> insurance;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getBirthday() {
        return birthday;
    }

    public HashMap<String, Insurance> getInsurance() {
        return insurance;
    }

    public String getTicketId() {
        return ticketId;
    }

    /**
     * Delegates with the stored type, so a null type takes the fallback branch.
     */
    public String getTicketTypeString(Context context) {
        return getTicketTypeString(context, type);
    }

    /**
     * Compares strings with "0".equals(type) so a null type is safe. "0" gives the adult string
     * and "1" the child string. Every other value, including null, an empty string or an unknown
     * code such as "2" or "9", gives the baby string.
     */
    public String getTicketTypeString(Context context, String type) {
        if ("0".equals(type)) {
            return context.getResources().getString(R.string.trip_flight_adult);
        } else if ("1".equals(type)) {
            return context.getResources().getString(R.string.trip_flight_child);
        } else {
            return context.getResources().getString(R.string.trip_flight_baby);
        }
    }

    /**
     * Only cardType "0" sends cardNum through TextFormatUtils.formatBySegments with SEGMENT_ARRAY and a single space. Any other
     * type, including null, returns cardNum unchanged, and that value may itself be null.
     */
    public String getCardNumString() {
        if ("0".equals(cardType)) {
            return TextFormatUtils.formatBySegments(cardNum, SEGMENT_ARRAY, " ");
        } else {
            return cardNum;
        }
    }

    /**
     * Nested read-only insurance details; both counts and price stay 0 when missing.
     */
    @Keep
    public static class Insurance {
        private int insuranceCount;
        private int insurancePrice;
        private String insuranceNo;
        private String forwardInsuranceNo;
        private String backwardInsuranceNo;

        public int getInsuranceCount() {
            return insuranceCount;
        }

        public int getInsurancePrice() {
            return insurancePrice;
        }

        public String getInsuranceNo() {
            return insuranceNo;
        }

        public String getForwardInsuranceNo() {
            return forwardInsuranceNo;
        }

        public String getBackwardInsuranceNo() {
            return backwardInsuranceNo;
        }
    }
}
