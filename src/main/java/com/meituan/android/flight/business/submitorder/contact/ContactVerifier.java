/*
 * Validates text as a mobile number for the member block. It runs only while the view model's
 * contact state is a MemberNewState or a ContactState, and returns null in any other state. In
 * those states, non-empty text or a request for the default failure text is first reported, then
 * checked by PassengerValidator.validateMobile, and that result is returned. Empty text with a
 * hint yields the marker "ignore_verify", and empty text without a hint yields null.
 */
package com.meituan.android.flight.business.submitorder.contact;

import android.text.TextUtils;

import com.meituan.android.flight.business.submitorder.contact.viewmodel.ContactState;
import com.meituan.android.flight.business.submitorder.contact.viewmodel.MemberNewState;
import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.common.utils.verify.VerifyValidator;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.PageJumpUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ContactVerifier implements VerifyValidator {
    public static ChangeQuickRedirect patchRedirect;
    private final MemberBlock memberBlock;
    public ContactVerifier(MemberBlock vMemberBlock) {
        memberBlock = vMemberBlock;
    }

    @Override
    public String validate(String text, boolean needShowDefaultFailText, String hint) {
        // When a patch redirect is registered, its result is returned instead of running the body;
        // the boolean is passed as a byte, 1 or 0.
        if (PatchProxy.isSupport(new Object[]{text, new Byte(needShowDefaultFailText ? (byte) 1 : (byte) 0), hint}, this, patchRedirect, false, "f523b37daaf808e4e5cc62db5433664d", 4611686018427387904L, new Class[]{String.class, boolean.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{text, new Byte(needShowDefaultFailText ? (byte) 1 : (byte) 0), hint}, this, patchRedirect, false, "f523b37daaf808e4e5cc62db5433664d", new Class[]{String.class, boolean.class, String.class}, String.class);
        }
        if (!(memberBlock.getViewModel().contactState instanceof MemberNewState)) {
            // 非新增联系人状态
            if (!(memberBlock.getViewModel().contactState instanceof ContactState)) {
                return null;
            }
        }


        // 内容非空或需要显示默认失败文案时才校验
        if (!TextUtils.isEmpty(text) || needShowDefaultFailText) {
            // The report is sent on every call that reaches this branch, before the result is
            // known, so it fires for valid and invalid numbers alike.
            PageJumpUtils.report("flight", ((RipperViewBlock) memberBlock).context, "SubmitOrderPage", false, 413, null);
            return PassengerValidator.validateMobile(((RipperViewBlock) memberBlock).context, text, false);
        } else if (!TextUtils.isEmpty(hint)) {
            // 有提示文案时忽略校验
            return "ignore_verify";
        }
        return null;
    }
}
