/*
 * Validates the member name, but only while the view with id member_name is shown; while it is
 * hidden the result is null. The same state gate as the phone check follows, letting only
 * MemberNewState or ContactState proceed. Non-empty text, or a request for the default failure
 * text, is wrapped in a new ContactInfo and checked by PassengerValidator.validateContactName.
 * Empty text with a hint yields "ignore_verify", and anything else yields null.
 */
package com.meituan.android.flight.business.submitorder.contact;

import android.text.TextUtils;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.contact.viewmodel.ContactState;
import com.meituan.android.flight.business.submitorder.contact.viewmodel.MemberNewState;
import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.common.utils.verify.VerifyValidator;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MemberNameVerifier implements VerifyValidator {
    public static ChangeQuickRedirect patchRedirect;
    private final MemberBlock memberBlock;
    public MemberNameVerifier(MemberBlock vMemberBlock) {
        memberBlock = vMemberBlock;
    }

    @Override
    public String validate(String text, boolean needShowDefaultFailText, String hint) {
        if (PatchProxy.isSupport(new Object[]{text, new Byte(needShowDefaultFailText ? (byte) 1 : (byte) 0), hint}, this, patchRedirect, false, "ff14b096e3e44b2e940427225c050342", 4611686018427387904L, new Class[]{String.class, boolean.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{text, new Byte(needShowDefaultFailText ? (byte) 1 : (byte) 0), hint}, this, patchRedirect, false, "ff14b096e3e44b2e940427225c050342", new Class[]{String.class, boolean.class, String.class}, String.class);
        }
        // isShown is true only when the view and all its ancestors are visible, so a name row
        // hidden through a parent also skips validation.
        if ((memberBlock.rootLayout.findViewById(R.id.member_name)).isShown()) {
            if (!(memberBlock.getViewModel().contactState instanceof MemberNewState)) {
                // 非新增联系人状态
                if (!(memberBlock.getViewModel().contactState instanceof ContactState)) {
                    return null;
                }
            }
            // 内容非空或需要显示默认失败文案时才校验
            if (!TextUtils.isEmpty(text) || needShowDefaultFailText) {
                // A new ContactInfo holding just the name is built on each call, because the
                // validator takes a ContactInfo rather than a string.
                ContactInfo contactInfo = new ContactInfo();
                contactInfo.setName(text);
                return PassengerValidator.validateContactName(((RipperViewBlock) memberBlock).context, contactInfo);
            } else if (!TextUtils.isEmpty(hint)) {
                // 有提示文案时忽略校验
                return "ignore_verify";
            }
        }
        return null;
    }
}
