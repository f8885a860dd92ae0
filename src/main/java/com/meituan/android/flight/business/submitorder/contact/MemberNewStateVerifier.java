/*
 * Validates text as an ID card number, only while the view model's contact state is a
 * MemberNewState; any other state, ContactState included, returns null. Non-empty text, or a
 * request for the default failure text, goes to PassengerValidator.validateIdCard, and its result
 * is returned. Empty text with a hint returns "ignore_verify", and empty text without one returns
 * null.
 */
package com.meituan.android.flight.business.submitorder.contact;

import android.text.TextUtils;

import com.meituan.android.flight.business.submitorder.contact.viewmodel.MemberNewState;
import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.common.utils.verify.VerifyValidator;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MemberNewStateVerifier implements VerifyValidator {
    public static ChangeQuickRedirect patchRedirect;
    private final MemberBlock memberBlock;
    public MemberNewStateVerifier(MemberBlock vMemberBlock) {
        memberBlock = vMemberBlock;
    }

    @Override
    public String validate(String text, boolean needShowDefaultFailText, String hint) {
        if (PatchProxy.isSupport(new Object[]{text, new Byte(needShowDefaultFailText ? (byte) 1 : (byte) 0), hint}, this, patchRedirect, false, "7336f1a563ba1b71c50831dfc1ab613b", 4611686018427387904L, new Class[]{String.class, boolean.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{text, new Byte(needShowDefaultFailText ? (byte) 1 : (byte) 0), hint}, this, patchRedirect, false, "7336f1a563ba1b71c50831dfc1ab613b", new Class[]{String.class, boolean.class, String.class}, String.class);
        }
        if (!(memberBlock.getViewModel().contactState instanceof MemberNewState)) {
            // 非新增联系人状态
            return null;
        }

        // 内容非空或需要显示默认失败文案时才校验
        if (!TextUtils.isEmpty(text) || needShowDefaultFailText) {
            return PassengerValidator.validateIdCard(((RipperViewBlock) memberBlock).context, text);
        } else if (!TextUtils.isEmpty(hint)) {
            // 有提示文案时忽略校验
            return "ignore_verify";
        }
        return null;
    }
}
