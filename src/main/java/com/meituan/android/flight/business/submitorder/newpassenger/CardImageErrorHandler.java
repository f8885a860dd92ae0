/*
 * Handles a failed certificate-image request by turning the Throwable into a message and, when
 * there is one, showing it in a dialog on the owning block's context.
 */
package com.meituan.android.flight.business.submitorder.newpassenger;

import android.text.TextUtils;

import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 【图片错误回调】证件图片请求失败时提示错误信息
 */
public final class CardImageErrorHandler implements Action1<Throwable> {
    public static ChangeQuickRedirect quickRedirect;
    public final NewPassengerBlock2 block;

    public CardImageErrorHandler(NewPassengerBlock2 newPassengerBlock2) {
        this.block = newPassengerBlock2;
    }

    @Override
    public final void call(Throwable throwable) {
        // When PatchProxy reports a replacement for this method, the call goes to accessDispatch
        // and the return skips the default handling.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, quickRedirect, false, "18da1e641d960b173ff6a52f8d40b996", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, quickRedirect, false, "18da1e641d960b173ff6a52f8d40b996", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        String errorMessage = ErrorMessageUtils.getErrorMessage(throwable);
        // A null or empty message shows no dialog, so a failure that yields no text passes
        // silently.
        if (!TextUtils.isEmpty(errorMessage)) {
            DialogUtils.showMessage(this.block.context, (Object) errorMessage);
        }
    }
}
