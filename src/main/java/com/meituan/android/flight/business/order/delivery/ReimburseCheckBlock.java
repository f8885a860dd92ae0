/*
 * Asks the server for the reimbursement check result of one order and forwards it to the block's
 * listeners. The caller sets the public orderId field and then calls loadData. buildParams turns
 * that id and the current user id into the request map. The request runs on an IO thread, and
 * dispatchResult receives either the CheckReimburseResult or the Throwable on the main thread.
 */
package com.meituan.android.flight.business.order.delivery;

import android.content.Context;

import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.delivery.CheckReimburseResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.trafficayers.base.ripper.block.BaseBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public final class ReimburseCheckBlock extends BaseBlock {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Must be set before loadData, because it is read only when buildParams runs. A null value
     * does not stop the request; it is sent as a null map entry.
     */
    public String orderId;

    public ReimburseCheckBlock(Context context, String name, BlockContainer ripper) {
        super(context, name, ripper);
        if (PatchProxy.isSupport(new Object[]{context, name, ripper}, this, patchRedirect, false,
                "49ede800274a9d721eded4e3d90116f1", 6917529027641081856L,
                new Class[]{Context.class, String.class, BlockContainer.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, name, ripper}, this, patchRedirect,
                    false, "49ede800274a9d721eded4e3d90116f1",
                    new Class[]{Context.class, String.class, BlockContainer.class}, void.class);
        }
    }


    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6515231c4c60904d996bd64dfa545b4c",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false,
                    "6515231c4c60904d996bd64dfa545b4c", new Class[0], void.class);
            return;
        }
        // The request is skipped when buildParams yields null. Otherwise a fresh map is built
        // again for the call below, so orderId is read at that point.
        if (buildParams() == null) {
            return;
        }
        // The call runs on the IO scheduler and both callbacks run on the main thread. The
        // inherited avoidStateLoss transformer is applied before subscribing.
        FlightRetrofit.getInstance(context)
                .getCheckReimburseInfo(buildParams())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(avoidStateLoss.avoidStateLoss())
                .subscribe(new Action1<CheckReimburseResult>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void call(CheckReimburseResult checkReimburseResult) {
                        if (PatchProxy.isSupport(new Object[]{checkReimburseResult}, this, patchRedirect,
                                false, "9515a4d65bdda556fc98d9266621f607", 4611686018427387904L,
                                new Class[]{CheckReimburseResult.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{checkReimburseResult}, this,
                                    patchRedirect, false, "9515a4d65bdda556fc98d9266621f607",
                                    new Class[]{CheckReimburseResult.class}, void.class);
                            return;
                        }
                        // The result is passed on unchanged, and this block keeps no copy of it.
                        dispatchResult(checkReimburseResult);
                    }
                }, new Action1<Throwable>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false,
                                "065373d8fe508199e2f5be0eaf54c018", 4611686018427387904L,
                                new Class[]{Throwable.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect,
                                    false, "065373d8fe508199e2f5be0eaf54c018", new Class[]{Throwable.class},
                                    void.class);
                            return;
                        }
                        // Errors go through the same dispatchResult as the Throwable, with no
                        // retry or message here.
                        dispatchResult(throwable);
                    }
                });
    }

    private Map<String, String> buildParams() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f0241ffba3fecea9fd84697e6fa2269b",
                4611686018427387904L, new Class[0], Map.class)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[0], this, patchRedirect,
                    false, "f0241ffba3fecea9fd84697e6fa2269b", new Class[0], Map.class);
        }
        // Only these two keys are sent. The user id goes through String.valueOf, e.g. 12345
        // becomes "12345".
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("userid", String.valueOf(ErrorMessageUtils.getUserId(context)));
        return map;
    }
}
