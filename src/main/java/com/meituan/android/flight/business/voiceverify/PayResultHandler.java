/*
 * Turns the result of a pay-parameter request into one call on a Callback. A success code leads
 * either to ready pay parameters taken from a stored merge-pay button, or to a new transfer bean
 * built from the response data. Any other code passes the server message to onErrorMessage. The
 * transfer bean given to the constructor supplies the merge-pay data. startPayActivity opens a
 * payment page by URI from an Activity or Fragment.
 */
package com.meituan.android.flight.business.voiceverify;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.bean.OrderCenterFlightBuyTransferBean;
import com.meituan.android.flight.model.bean.twopricecheck.PayParameterBean;
import com.meituan.android.flight.nethawk.bean.NHResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 将支付参数请求的结果转换后回调，用于二次确认或者支付
 */
public final class PayResultHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Source of the merge-pay choice. It may be null, and then every success result takes the
     * plain transfer-bean path.
     */
    public OrderCenterFlightBuyTransferBean transferBean;

    public PayResultHandler(OrderCenterFlightBuyTransferBean transferBean) {
        if (PatchProxy.isSupport(new Object[]{transferBean}, this, changeQuickRedirect, false, "b57f6b956507fe1caaddc5a0b8aadaf2", 6917529027641081856L, new Class[]{OrderCenterFlightBuyTransferBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{transferBean}, this, changeQuickRedirect, false, "b57f6b956507fe1caaddc5a0b8aadaf2", new Class[]{OrderCenterFlightBuyTransferBean.class}, Void.TYPE);
            return;
        }
        this.transferBean = transferBean;
    }

    public interface Callback {

        /**
         * 支付中心的处理结果
         * @param payParameterBean 支付参数
         */
        void onPayParameterReady(PayParameterBean payParameterBean);

        /**
         *
         * @param transferBean 支付bean
         */
        void onTransferBeanReady(OrderCenterFlightBuyTransferBean transferBean);

        /**
         * 获取支付结果的话 出现错误
         * @param errorMessage 错误消息
         */
        void onErrorMessage(String errorMessage);

    }

    public final void handlePayResult(Context context, NHResult<PayParameterBean> result, Callback callback) {
        if (PatchProxy.isSupport(new Object[]{context, result, callback}, this, changeQuickRedirect, false, "a54b94e62e61887e1797398311275910", 4611686018427387904L, new Class[]{Context.class, NHResult.class, Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, result, callback}, this, changeQuickRedirect, false, "a54b94e62e61887e1797398311275910", new Class[]{Context.class, NHResult.class, Callback.class}, Void.TYPE);
            return;
        }
        // With no callback there is nowhere to deliver, so the result is dropped. result itself is
        // read without a null check, so it must not be null.
        if (callback == null) return;

        // Only apiCode "10000" counts as success; TextUtils.equals also treats a null code as
        // failure.
        if (TextUtils.equals(result.apiCode, "10000")) {
            if (transferBean != null && transferBean.getMergePayBean() != null) {
                // The stored button type chooses the path. "leftButton" uses the pay parameters of
                // button 0 and "rightButton" those of button 1. Any other value, including null,
                // builds a transfer bean instead.
                String buttonType = FlightConfigStore.getMergePayResult(context);
                if ("leftButton".equals(buttonType)) {
                    // On both button paths result.data is ignored, and the stored button's own pay
                    // parameters are passed on.
                    callback.onPayParameterReady(transferBean.getMergePayBean().getPayButtons().get(0).getPay());
                } else if ("rightButton".equals(buttonType)) {
                    callback.onPayParameterReady(transferBean.getMergePayBean().getPayButtons().get(1).getPay());
                } else {
                    // This local variable shadows the field. The new bean carries the response
                    // data plus the merge-pay bean read from the field through this.transferBean.
                    OrderCenterFlightBuyTransferBean transferBean = new OrderCenterFlightBuyTransferBean();
                    transferBean.setPay(result.data);
                    transferBean.setMergePayBean(this.transferBean.getMergePayBean());
                    callback.onTransferBeanReady(transferBean);
                }
            } else {
                // Without merge-pay data, the new bean carries only the response data.
                OrderCenterFlightBuyTransferBean transferBean = new OrderCenterFlightBuyTransferBean();
                transferBean.setPay(result.data);
                callback.onTransferBeanReady(transferBean);
            }
        } else {
            // A failure with a null or empty message reports nothing, so in that case the callback
            // gets no call at all.
            if (!TextUtils.isEmpty(result.msg)) {
                callback.onErrorMessage(result.msg);
            }
        }
    }

    //通过Fragment或者Activity调用startActivityForResult
    public static boolean startPayActivity(Object context, String uriString) {
        if (PatchProxy.isSupport(new Object[]{context, uriString}, null, changeQuickRedirect, true, "0c9dae181337b0e55adb4a7c646c439b", 4611686018427387904L, new Class[]{Object.class, String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{context, uriString}, null, changeQuickRedirect, true, "0c9dae181337b0e55adb4a7c646c439b", new Class[]{Object.class, String.class}, Boolean.TYPE);
        }
        try {
            // The target is typed Object so that either kind of host can be passed. The intent
            // from ErrorMessageUtils.buildUriIntent is started with request code 8788, which comes
            // back to that host's onActivityResult.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(ErrorMessageUtils.buildUriIntent(uriString), 8788);
            } else if (context instanceof Fragment) {
                ((Fragment) context).startActivityForResult(ErrorMessageUtils.buildUriIntent(uriString), 8788);
            }
            // Also returns true when context is neither an Activity nor a Fragment, even though
            // nothing was started.
            return true;
        } catch (Exception e) {
            // Any exception, such as no activity matching the URI, becomes false instead of
            // propagating to the caller.
            return false;
        }
    }
}
