/*
 * Wraps two insurance lists, aai and fdi, of which the getters expose only the first element.
 * InsuranceDetail holds one product, keeping its price and amount as strings and converting them
 * to int when read. InsuranceDetail2 adds a second description, read from the JSON key
 * description.
 */
package com.meituan.android.flight.model.bean.pricecheck;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.NumberUtils;

import java.util.List;

@Keep
public class Insurance {
    private List<InsuranceDetail> aai;
    private List<InsuranceDetail> fdi;

    public InsuranceDetail getAai() {
        // Returns null for a list that CollectionUtils2.isEmpty reports as empty, otherwise the
        // first entry; later entries can't be reached through this class.
        return !CollectionUtils2.isEmpty(aai) ? aai.get(0) : null;
    }

    public InsuranceDetail getFdi() {
        return !CollectionUtils2.isEmpty(fdi) ? fdi.get(0) : null;
    }

    @Keep
    public static class InsuranceDetail {
        private long id;
        private int type;
        private int defaultSelect;
        private String tips;
        private String insType;
        private String name;
        private String price;
        /**
         * The JSON key description2 fills desc, while InsuranceDetail2's own field takes the plain
         * description key, so both descriptions can arrive side by side.
         */
        @SerializedName("description2")
        private Desc desc;
        @SerializedName("insName")
        private String typeName;
        private String amount;
        private String limit;
        private String shortDesc;

        public String getTips() {
            return tips;
        }

        public long getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getInsType() {
            return insType;
        }

        public int getPrice() {
            // The int cast truncates toward zero, so a price string of 12.9 yields 12.
            return (int) NumberUtils.parseFloat(price, 0f);
        }

        public String getName() {
            return name;
        }

        public String getTypeName() {
            return typeName;
        }

        public Desc getDesc() {
            return desc;
        }

        public String getShortDesc() {
            return shortDesc;
        }

        public int getAmount(boolean isDouble) {
            // Starting at -1 means that a missing or non-integer amount string, which makes
            // parseInt throw, comes back as -1, or as -2 when doubled.
            int amountNum = -1;

            try {
                amountNum = Integer.parseInt(amount);
            } catch (Exception e) {
            }

            if (isDouble) {
                // Doubling also applies to the fallback value; a parsed 30 becomes 60.
                amountNum = amountNum * 2;
            }

            return amountNum;
        }

        public String getLimit() {
            return limit;
        }

        public int getDefaultSelect() {
            return defaultSelect;
        }

    }

    @Keep
    public static class InsuranceDetail2 extends InsuranceDetail{
        private Desc description;

        public Desc getIntlDesc() {
            return description;
        }
    }
}
