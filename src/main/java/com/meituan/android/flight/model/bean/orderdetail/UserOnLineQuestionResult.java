/*
 * The result of a question lookup: a customer service URL plus a list of question items, each
 * holding an id, its text and a URL. Gson fills the list from the JSON key "data". The getters
 * return stored values without copying.
 */
package com.meituan.android.flight.model.bean.orderdetail;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class UserOnLineQuestionResult {

    private String customerServiceUrl;

    /**
     * Gson maps this list to the JSON key "data", so renaming the Java field does not change the
     * wire format.
     */
    @SerializedName(value = "data")
    private List<UserOnLineQuestionItem> questionItems;

    /**
     * The getter spells URL in capitals while the field does not.
     */
    public String getCustomerServiceURL() {
        return customerServiceUrl;
    }

    public List<UserOnLineQuestionItem> getQuestionItems() {
        return questionItems;
    }

    @Keep
    public static final class UserOnLineQuestionItem {
        /**
         * Defaults to 0 when the id is absent from the input.
         */
        private int id;
        private String question;
        private String questionURL;

        public final int getId() {
            return id;
        }

        public final String getQuestion() {
            return question;
        }

        public final String getQuestionURL() {
            return questionURL;
        }
    }
}
