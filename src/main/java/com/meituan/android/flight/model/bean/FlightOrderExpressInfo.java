/*
 * Response model for an order's delivery details: a receiver block plus a customer service link.
 * It extends BaseResponse, parameterized with its own type. ReceiverInfo and its nested
 * ExpenseDetail implement Serializable, so the receiver data can go through Java serialization.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.reuse.retrofit.BaseResponse;

import java.io.Serializable;

@Keep
public class FlightOrderExpressInfo extends BaseResponse<FlightOrderExpressInfo> {

    /**
     * Read from the all-lowercase JSON key receiverinfo and returned by getReceiverInfo.
     */
    private ReceiverInfo receiverinfo;

    private String customerServiceUrl;

    public ReceiverInfo getReceiverInfo() {
        return receiverinfo;
    }

    @Keep
    public static final class ReceiverInfo implements Serializable {

        private String name;

        private String phonenum;

        private String address;

        private String wayname;

        /**
         * Starts at -1, so when the JSON leaves amount out, getAmount returns -1 instead of 0.
         */
        private int amount = -1;

        private String expressCompany;

        private String trackingNumber;

        private boolean isExpense;

        private ExpenseDetail expenseDetail;

        private String postcompany;

        private String deliverContent;

        public final String getName() {
            return name;
        }

        /**
         * The getter names use camel case, while the fields keep the lowercase keys phonenum,
         * wayname and postcompany.
         */
        public final String getPhoneNum() {
            return phonenum;
        }

        public final String getAddress() {
            return address;
        }

        public final String getWayName() {
            return wayname;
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

        public final boolean isExpense() {
            return isExpense;
        }

        public final ExpenseDetail getExpenseDetail() {
            return expenseDetail;
        }

        public final String getPostCompany() {
            return postcompany;
        }

        public final String getDeliverContent() {
            return deliverContent;
        }

        @Keep
        public static class ExpenseDetail implements Serializable {

            private String url;

            private String desc;

            /**
             * Mapped from the poststatus key.
             */
            @SerializedName("poststatus")
            private String postStatus;

            public String getUrl() {
                return url;
            }

            public String getDesc() {
                return desc;
            }

            public String getPostStatus() {
                return postStatus;
            }
        }
    }

    public String getCustomerServiceUrl() {
        return customerServiceUrl;
    }
}
