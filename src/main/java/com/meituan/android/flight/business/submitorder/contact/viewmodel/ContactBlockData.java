/*
 * Plain holder of the contact section's inputs from the price check: the member-mode flag, the
 * member info, the latest contact and the member and non-member prices, filled by
 * CheckResultConverter.
 */
package com.meituan.android.flight.business.submitorder.contact.viewmodel;

import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.model.bean.pricecheck.MemberInfo;

public class ContactBlockData {

    /**
     * 会员模式
     */
    public boolean memberModel;

    public MemberInfo memberInfo;

    /**
     * 最近的联系人
     */
    public ContactInfo contactInfo;

    public int notMemberPrice;

    public int memberPrice;

    public ContactBlockData() {
    }


}
