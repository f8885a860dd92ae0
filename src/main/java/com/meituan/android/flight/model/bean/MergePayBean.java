/*
 * Groups a title, a list of message strings read from the "message" key, and a list of PayButton
 * entries read from "buttons". Each PayButton holds display content, a PayParameterBean and an int
 * type. A high-risk flag with a getter and setter and a public yodaJumperUrl sit beside them.
 * Apart from that setter and the public field, values can only be read.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.model.bean.twopricecheck.PayParameterBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class MergePayBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("message")
    private List<String> messages;
    @SerializedName("buttons")
    private List<PayButton> payButtons;
    private String title;
    private boolean isHighRiskUser;
    public String yodaJumperUrl;

    public MergePayBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c23d98debd964fdd42429ccc248866db", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c23d98debd964fdd42429ccc248866db", new Class[0], Void.TYPE);
        }
    }

    public boolean isHighRiskUser() {
        return isHighRiskUser;
    }

    /**
     * The only setter here, so isHighRiskUser can change after the object is built while the title
     * and lists cannot.
     */
    public void setHighRiskUser(boolean highRiskUser) {
        isHighRiskUser = highRiskUser;
    }

    public List<PayButton> getPayButtons() {
        return payButtons;
    }

    public List<String> getMessages() {
        return messages;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Non-static inner class: every PayButton holds a hidden reference to its enclosing
     * MergePayBean, and Java serialization of a button also writes that enclosing bean. Its
     * changeQuickRedirect is an instance field, unlike the static ones elsewhere.
     */
    @Keep
    public class PayButton implements Serializable {
        public ChangeQuickRedirect changeQuickRedirect;
        private String content;
        private PayParameterBean pay;
        private int type;

        public PayButton() {
            if (PatchProxy.isSupport(new Object[]{MergePayBean.this}, this, changeQuickRedirect, false, "5e3950982defe734d8ad53a9872bb087", 6917529027641081856L, new Class[]{MergePayBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{MergePayBean.this}, this, changeQuickRedirect, false, "5e3950982defe734d8ad53a9872bb087", new Class[]{MergePayBean.class}, Void.TYPE);
            }
        }

        public String getContent() {
            return this.content;
        }

        public PayParameterBean getPay() {
            return this.pay;
        }

        public int getType() {
            return this.type;
        }
    }
}
