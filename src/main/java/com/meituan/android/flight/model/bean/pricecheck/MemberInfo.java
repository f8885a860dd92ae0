/*
 * Per-member price-check data: the ticket count, descriptions typed by nested classes of OtaInfo,
 * the price under the JSON key price, and member identity under the JSON key memberInfo. Only
 * member has a setter, so it is the one value callers can replace after parsing.
 */
package com.meituan.android.flight.model.bean.pricecheck;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.model.bean.ota.OtaInfo;
import com.meituan.android.flight.model.bean.Desc;

import java.util.List;

@Keep
public class MemberInfo {
    private int ticketNumber;
    private OtaInfo.RrDesc rrDesc;

    private List<Desc> bcDesc;

    @SerializedName("price")
    private OtaPrice otaPrice;

    private OtaInfo.AppendDesc appendDesc;

    public void setMember(DhMember member) {
        this.member = member;
    }

    @SerializedName("memberInfo")
    private DhMember member;

    /**
     * memberMemberId is private and has no accessor here, while the other three fields are public
     * and read directly.
     */
    public static class DhMember {
        private String memberMemberId;
        public String memberName;
        public String memberCertificate;
        public String memberMobile;
    }

    public DhMember getMember() {
        return member;
    }

    public OtaInfo.RrDesc getRrDesc() {
        return rrDesc;
    }

    public List<Desc> getBcDesc() {
        return bcDesc;
    }

    public OtaPrice getOtaPrice() {
        return otaPrice;
    }

    public int getTicketNumber() {
        return ticketNumber;
    }

    public OtaInfo.AppendDesc getAppendDesc() {
        return appendDesc;
    }
}
