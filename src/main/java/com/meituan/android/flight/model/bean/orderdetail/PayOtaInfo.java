/*
 * Read-only contact and rule data: a phone number, a customer service URL and an RrDesc made of a
 * title, extra text and a list of Desc entries. Each getter returns the stored value as is, and
 * anything not provided stays null.
 */
package com.meituan.android.flight.model.bean.orderdetail;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.Desc;

import java.util.List;

@Keep
public class PayOtaInfo {

    private String tel;
    private String customerServiceUrl;
    private RrDesc rrDesc;

    /**
     * Returns the tel field under a longer accessor name.
     */
    public String getTelPhone() {
        return tel;
    }

    public RrDesc getRrDesc() {
        return rrDesc;
    }

    public String getCustomerServiceUrl() {
        return customerServiceUrl;
    }

    @Keep
    public static class RrDesc {
        private String otherInfo;
        private List<Desc> rrDetail;
        private String title;

        public String getOtherInfo() {
            return otherInfo;
        }

        public List<Desc> getRrDetail() {
            // The list is returned by reference and may be null.
            return rrDetail;
        }

        public String getTitle() {
            return title;
        }
    }
}
