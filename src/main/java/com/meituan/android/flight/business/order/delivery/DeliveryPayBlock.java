/*
 * Fetches the payment parameters for an online (delivery) payment and passes them to the block's
 * listeners. A caller fills a DeliveryParams and turns it into a string map with toMap. It then
 * passes that map to setParams, which adds session fields, and calls loadData. loadData sends the
 * stored map through FlightRetrofit on an IO thread and hands either the DeliveryPayParamBean or
 * the Throwable to dispatchResult on the main thread. The stored map is the only state that
 * setParams and loadData share, so setParams must come first.
 */
package com.meituan.android.flight.business.order.delivery;

import android.content.Context;

import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.delivery.DeliveryPayParamBean;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.trafficayers.base.ripper.block.BaseBlock;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.hotel.android.compat.finger.FingerprintProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import rx.functions.Action1;

/**
 * 用于获取(快递)在线支付的支付参数
 */
public final class DeliveryPayBlock extends BaseBlock {

    /**
     * Patch hook for the methods of DeliveryPayBlock: when PatchProxy.isSupport reports a
     * redirect, the call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Request map written by setParams and read by loadData. It stays null until setParams
     * receives a non-null map.
     */
    private HashMap<String, String> params;

    /**
     * 快递支付类.
     *
     * @param name   name
     * @param context context
     * @param ripper ripper
     */
    public DeliveryPayBlock(String name, Context context, BlockContext ripper) {
        super(context, name, ripper);
        // On the redirect path the return skips the context assignment below.
        if (PatchProxy.isSupport(new Object[]{name, context, ripper}, this, patchRedirect,
                false, "f9bb98d9b5e80bee4bbcd6ac616f5b4e", 6917529027641081856L,
                new Class[]{String.class, Context.class, BlockContainer.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{name, context, ripper}, this, patchRedirect,
                    false, "f9bb98d9b5e80bee4bbcd6ac616f5b4e",
                    new Class[]{String.class, Context.class, BlockContainer.class}, void.class);
            return;
        }
        this.context = context;

    }

    /**
     * 获取支付参数.
     */
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d3f0028214a93e75b5c252d2f8229dff",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false,
                    "d3f0028214a93e75b5c252d2f8229dff", new Class[0], void.class);
            return;
        }
        // If setParams was never called, or was called with null, no request is made and listeners
        // receive nothing.
        if (this.params == null) {
            return;
        }

        // The request runs on an IO scheduler and is observed on the Android main thread, so both
        // callbacks below run on the UI thread. The inherited avoidStateLoss transformer is
        // applied before subscribing.
        FlightRetrofit.getInstance(context)
                .getDeliveryPayParams(this.params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(avoidStateLoss.avoidStateLoss())
                .subscribe(new Action1<DeliveryPayParamBean>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void call(DeliveryPayParamBean deliveryPayParamBean) {
                        if (PatchProxy.isSupport(new Object[]{deliveryPayParamBean}, this, patchRedirect, false,
                                "fe33f795cf70430866706e4ce92081a2", 4611686018427387904L,
                                new Class[]{DeliveryPayParamBean.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{deliveryPayParamBean}, this,
                                    patchRedirect, false, "fe33f795cf70430866706e4ce92081a2",
                                    new Class[]{DeliveryPayParamBean.class}, void.class);
                            return;
                        }
                        // The bean is passed on unchanged, and this block keeps no copy of it.
                        DeliveryPayBlock.this.dispatchResult(deliveryPayParamBean);
                    }
                }, new Action1<Throwable>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false,
                                "a0821a6730760a42d69c8672fe13f8c2", 4611686018427387904L,
                                new Class[]{Throwable.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this,
                                    patchRedirect, false, "a0821a6730760a42d69c8672fe13f8c2",
                                    new Class[]{Throwable.class}, void.class);
                            return;
                        }
                        // Errors are forwarded as the Throwable, so this block shows no message
                        // and makes no retry.
                        DeliveryPayBlock.this.dispatchResult(throwable);
                    }
                });
    }

    /**
     * 填充参数.
     *
     * @param params params
     */
    public final void setParams(HashMap<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, "bd80c39b1e7a6ba87b7f917f15167da6",
                4611686018427387904L, new Class[]{HashMap.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false,
                    "bd80c39b1e7a6ba87b7f917f15167da6", new Class[]{HashMap.class}, void.class);
            return;
        }
        // The session fields are written into the caller's own map, so the caller sees the five
        // keys. Any existing entries under these keys are overwritten; for example, version_name
        // from toMap is replaced with the same AppConfig value.
        if (params != null) {
            // Login state is sent as the string "1" or "0".
            params.put("login", ErrorMessageUtils.isLoggedIn(context) ? "1" : "0");
            params.put("fingerprint", FingerprintProvider.getInstance(context).getFingerprint());
            params.put("uuid", AppConfig.getInstance().getUuid());
            params.put("userid", String.valueOf(ErrorMessageUtils.getUserId(context)));
            params.put("version_name", AppConfig.getInstance().getVersionName());
        }
        // A null argument is stored too, which clears any earlier map and makes the next loadData
        // a no-op.
        this.params = params;
    }

    /**
     * Holder for the delivery form; toMap turns its values into the string map that setParams and
     * loadData expect.
     */
    public static final class DeliveryParams { //NO_UCD
        public static ChangeQuickRedirect patchRedirect;
        public String orderId;
        public String siteNo;
        public int expressFee;
        public int deliveryTypeCode;
        public String contactName;
        public String contactMobile;
        public String contactAddress;
        public String invoiceType;
        public String invoiceTitle;
        public String taxCode;
        public String invoiceId;
        public String mergeOrderId;
        public String deliveryDate;
        public int voucherType;
        public String deliveryKind;
        public String email;
        public boolean waitingPay;
        /**
         * These two fields are set only through the chainable setters below. If left unset they
         * stay 0, and toMap sends "0".
         */
        private long regionCode;
        private long addressId;

        public DeliveryParams() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0dcde7876a5c23d1b45f9f56d858998d",
                    6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false,
                        "0dcde7876a5c23d1b45f9f56d858998d", new Class[0], void.class);
                return;
            }
        }

        /**
         * Returns this so calls chain, e.g. new
         * DeliveryParams().setRegionCode(5).setAddressId(42).
         */
        public final DeliveryParams setRegionCode(long regionCode) {
            if (PatchProxy.isSupport(new Object[]{new Long(regionCode)}, this, patchRedirect, false,
                    "30edbee593ac345f2caa09908dd604ff", 4611686018427387904L, new Class[]{long.class},
                    DeliveryParams.class)) {
                return (DeliveryParams) PatchProxy.accessDispatch(new Object[]{new Long(regionCode)}, this,
                        patchRedirect, false, "30edbee593ac345f2caa09908dd604ff", new Class[]{long.class}, DeliveryParams.class);
            }
            this.regionCode = regionCode;
            return this;
        }

        public final DeliveryParams setAddressId(long addressId) {
            if (PatchProxy.isSupport(new Object[]{new Long(addressId)}, this, patchRedirect, false,
                    "da7796042a2c33fc6251d67920a84f74", 4611686018427387904L, new Class[]{long.class},
                    DeliveryParams.class)) {
                return (DeliveryParams) PatchProxy.accessDispatch(new Object[]{new Long(addressId)}, this,
                        patchRedirect, false, "da7796042a2c33fc6251d67920a84f74", new Class[]{long.class}, DeliveryParams.class);
            }
            this.addressId = addressId;
            return this;
        }

        public final HashMap<String, String> toMap() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2cb28bbb8d0032abd62351dca09179f9",
                    4611686018427387904L, new Class[0], HashMap.class)) {
                return (HashMap<String, String>) PatchProxy.accessDispatch(new Object[0], this,
                        patchRedirect, false, "2cb28bbb8d0032abd62351dca09179f9", new Class[0], HashMap.class);
            }
            // Every field gets a key even when unset, and null strings become null map values.
            // Numbers and booleans become text; for example, expressFee 20 and waitingPay false
            // give "20" and "false".
            HashMap<String, String> map = new HashMap<>();
            map.put("orderId", orderId);
            map.put("siteNo", siteNo);
            map.put("expressFee", String.valueOf(expressFee));
            map.put("deliveryTypeCode", String.valueOf(deliveryTypeCode));
            map.put("contactName", contactName);
            map.put("contactMobile", contactMobile);
            map.put("contactAddress", contactAddress);
            map.put("regionCode", String.valueOf(regionCode));
            map.put("invoiceType", invoiceType);
            map.put("invoiceTitle", invoiceTitle);
            map.put("taxCode", taxCode);
            map.put("addressId", String.valueOf(addressId));
            map.put("invoiceId", invoiceId);
            map.put("waitingPay", String.valueOf(waitingPay));
            map.put("mergeOrderId", mergeOrderId);
            map.put("deliveryDate", deliveryDate);
            map.put("voucherType", String.valueOf(voucherType));
            map.put("deliveryKind", deliveryKind);
            map.put("email", email);
            map.put("version_name", AppConfig.getInstance().getVersionName());
            return map;
        }
    }


}
