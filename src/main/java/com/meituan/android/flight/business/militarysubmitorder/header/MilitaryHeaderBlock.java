/*
 * Drives the header of the military submit-order page. The constructor builds the header view and
 * stores the order in its view model, which init depends on. init converts the order into a header
 * view model and publishes it on the event bus. It then registers two description requests, keyed
 * "MILITARY_TICKET_DESC_REQUEST" and "MILITARY_RRDESC_REQUEST", and subscribes to their results.
 * Each result is written into the view model and announced with notifyChange(3), or else an error
 * toast is shown. onUpdate later re-fires one of those same keyed requests, but only while the
 * view model's state is 2.
 */
package com.meituan.android.flight.business.militarysubmitorder.header;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.meituan.android.flight.business.militarysubmitorder.header.viewmodel.MilitarySubmitHeaderConverter;
import com.meituan.android.flight.business.militarysubmitorder.requestmodel.MilitaryRrDescBlock;
import com.meituan.android.flight.business.militarysubmitorder.requestmodel.MilitaryTicketDescBlock;
import com.meituan.android.flight.business.militarysubmitorder.requestmodel.MilitaryRequestParams;
import com.meituan.android.flight.business.submitorder.SubmitOrderInfo;
import com.meituan.android.flight.business.submitorder.header.viewmode.BaseHeaderViewModel;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.military.MilitaryRrDescResult;
import com.meituan.android.flight.model.bean.military.MilitaryTicketDescResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class MilitaryHeaderBlock extends RipperBlock<MilitaryHeaderBlock2> {
    public static ChangeQuickRedirect patchRedirect;
    public MilitaryHeaderBlock(Context context, FragmentManager fragmentManager, SubmitOrderInfo submitOrderInfo, Activity activity) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager, submitOrderInfo, activity}, this, patchRedirect, false, "b3bde2cf3aa7c45ef37b9d854b10062a", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class, SubmitOrderInfo.class, Activity.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager, submitOrderInfo, activity}, this, patchRedirect, false, "b3bde2cf3aa7c45ef37b9d854b10062a", new Class[]{Context.class, FragmentManager.class, SubmitOrderInfo.class, Activity.class}, void.class);
            return;
        }
        // The view and its view model exist from construction; init reads submitOrder back from
        // this view model, so it must be set here first.
        view = new MilitaryHeaderBlock2(context, fragmentManager);
        (view).block = this;
        (view).getViewModel().submitOrder = submitOrderInfo;
        this.activity = activity;
    }
    /**
     * Used only as the host for activity toasts from the request callbacks.
     */
    private Activity activity;
    /**
     * Runs the base initialisation first, then publishes the converted header and registers both
     * requests; the request keys registered here are the same strings subscribed to below and
     * fired in onUpdate.
     */
    @Override
    public void init(com.meituan.android.hplus.ripper.block.BlockBundle eventLoop) {
        if (PatchProxy.isSupport(new Object[]{eventLoop}, this, patchRedirect, false, "c5221c5c0e3853d9e3405ce6da87d965", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.BlockBundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{eventLoop}, this, patchRedirect, false, "c5221c5c0e3853d9e3405ce6da87d965", new Class[]{com.meituan.android.hplus.ripper.block.BlockBundle.class}, void.class);
            return;
        }
        super.init(eventLoop);
        SubmitOrderInfo order = view.getViewModel().submitOrder;
        updateHeaderViewModel(order);
        // Both requests get their own parameter map built from the same order.
        addRequest(new MilitaryTicketDescBlock(context, "MILITARY_TICKET_DESC_REQUEST", eventLoop, MilitaryRequestParams
                .buildRequestParams(context, view.getViewModel().submitOrder)));
        addRequest(new MilitaryRrDescBlock(context, "MILITARY_RRDESC_REQUEST", eventLoop, MilitaryRequestParams
                .buildRequestParams(context, view.getViewModel().submitOrder)));
        // Each subscriber receives a plain Object, either a result bean or a Throwable; any other
        // type is ignored silently.
        subscribe("MILITARY_TICKET_DESC_REQUEST", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void call(Object o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "3057270cb9f6df2eaa2ee01a277fa40c", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "3057270cb9f6df2eaa2ee01a277fa40c", new Class[]{Object.class}, void.class);
                    return;
                }
                if (o instanceof MilitaryTicketDescResult) {
                    MilitaryTicketDescResult ticketDescResult = (MilitaryTicketDescResult) o;
                    // Only a successful result is stored on the view model and triggers a refresh.
                    // A failed one leaves any earlier result in place and toasts the message only
                    // if it is non-empty.
                    if (ticketDescResult.isSuccess()) {
                        view.getViewModel().ticketDescResult = ticketDescResult;
                        view.getViewModel().notifyChange(3);
                    } else {
                        if (!TextUtils.isEmpty(ticketDescResult.getMsg())) {
                            ToastUtils.showActivityToast(activity, ticketDescResult.getMsg());
                        }
                    }
                } else if (o instanceof Throwable) {
                    String s = ErrorMessageUtils.getErrorMessage(((Throwable) o));
                    if (!TextUtils.isEmpty(s)) {
                        ToastUtils.showActivityToast(activity, s);
                    }
                }
            }
        });
        subscribe("MILITARY_RRDESC_REQUEST", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void call(Object o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "c98b74b83d4c4f8bd9aa7dfb80246900", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "c98b74b83d4c4f8bd9aa7dfb80246900", new Class[]{Object.class}, void.class);
                    return;
                }
                if (o instanceof MilitaryRrDescResult) {
                    MilitaryRrDescResult rrDescResult = (MilitaryRrDescResult) o;
                    // Unlike the ticket description, success alone is not enough. A successful
                    // reply with a null rrDesc falls to the else branch, so nothing is stored, and
                    // a toast appears only if msg is set.
                    if (rrDescResult.isSuccess() && rrDescResult.rrDesc != null) {
                        view.getViewModel().rrDescResult = rrDescResult;
                        view.getViewModel().notifyChange(3);
                    } else {
                        if (!TextUtils.isEmpty(rrDescResult.msg)) {
                            ToastUtils.showActivityToast(activity, rrDescResult.msg);
                        }
                    }
                } else if (o instanceof Throwable) {
                    String s = ErrorMessageUtils.getErrorMessage(((Throwable) o));
                    if (!TextUtils.isEmpty(s)) {
                        ToastUtils.showActivityToast(activity, s);
                    }
                }
            }
        });
    }

    /**
     * Converts the order into the shared header model and announces it twice: once through the
     * view model's own change notification, and once on the event bus.
     */
    private void updateHeaderViewModel(SubmitOrderInfo submitOrder) {
        if (PatchProxy.isSupport(new Object[]{submitOrder}, this, patchRedirect, false, "f0fa658cf5892c12f46b03370712aed7", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{submitOrder}, this, patchRedirect, false, "f0fa658cf5892c12f46b03370712aed7", new Class[]{SubmitOrderInfo.class}, void.class);
            return;
        }
        // The cast assumes the conversion yields a BaseHeaderViewModel for this target class; any
        // other type would throw ClassCastException here.
        BaseHeaderViewModel headerInfo = (BaseHeaderViewModel) convert(submitOrder, BaseHeaderViewModel.class);
        view.getViewModel().setHeaderInfo(headerInfo);
        // Uses change code 65535 here, unlike the 3 sent when description results arrive.
        view.getViewModel().notifyChange(65535);
        // Published under "HEADER_VIEW_MODEL" so other blocks on the bus can read the same view
        // model instance.
        com.meituan.android.flight.business.submitorder.event.EventHelper.publish(getEventBus(), "HEADER_VIEW_MODEL", view.getViewModel());
    }

    /**
     * Supplies the military header converter whenever the Robust guard does not redirect.
     */
    @Override
    public RipperConverter createConverter() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f07448d3acdb506f91878f3b75f636ee", 4611686018427387904L, new Class[0], RipperConverter.class) ? (RipperConverter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect,
                false, "f07448d3acdb506f91878f3b75f636ee", new Class[0], RipperConverter.class) : new MilitarySubmitHeaderConverter();
    }
    /**
     * 接收更新事件，加载完成后根据position重新请求对应的说明数据
     */
    @Override
    public void onUpdate(Object update) {
        if (PatchProxy.isSupport(new Object[]{update}, this, patchRedirect, false, "768a83561797a9083d96d49d0e7c20fe", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{update}, this, patchRedirect, false, "768a83561797a9083d96d49d0e7c20fe", new Class[]{Object.class}, void.class);
            return;
        }
        super.onUpdate(update);
        // Updates are ignored unless the view model state is exactly 2; for example, with state 2,
        // an Integer update of 1 re-fires the ticket description request and 0 re-fires the rr
        // description request.
        if (view.getViewModel().state == 2) {
            if (update instanceof Integer) {
                // Integer.equals needs an Integer, so a Long 0 or any non-Integer update falls
                // through; any other Integer value does nothing.
                if (update.equals(0)) {
                    com.meituan.android.flight.business.submitorder.event.EventHelper.obtainRequestEvent(getEventBus(), "MILITARY_RRDESC_REQUEST");
                } else if (update.equals(1)) {
                    com.meituan.android.flight.business.submitorder.event.EventHelper.obtainRequestEvent(getEventBus(), "MILITARY_TICKET_DESC_REQUEST");
                }
            }
        }
    }
}
