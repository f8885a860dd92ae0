/*
 * Drives the OTA detail page's data flow over the whiteboard. An OTA_INIT_PAGE_DATA event carrying
 * an OtaDetailHolder registers a request model chosen by flag, sets status 21 on the shared
 * OtaDetailState and requests OTA_REQUEST_KEY. The OTA_REQUEST_KEY handler then stores the
 * response in that state and sets status 20 or 35, or else shows an error and finishes the
 * Activity. OTA_DETAIL_FIRST_SEGMENT and OTA_DETAIL_SECOND_SEGMENT switch the status between 35
 * and 36 so the view block rebinds the chosen segment. bindBlock must run before any of these
 * events, because the subscriptions are made there.
 */
package com.meituan.android.flight.business.ota.single.detail.block.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.android.flight.business.ota.single.OtaDetailDesc.OtaDetailHolder;
import com.meituan.android.flight.business.ota.single.detail.FlightOtaMilitaryModel;
import com.meituan.android.flight.business.ota.single.detail.OtaDetailModel;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.ota.NewOtaDetail;
import com.meituan.android.flight.model.bean.ota.OtaDetailInfo;
import com.meituan.android.flight.model.bean.ota.TransitOtaDetailInfo;
import com.meituan.android.flight.nethawk.bean.RtOtaDetailVo;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.NumberUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OtaDetailResultBlock extends RipperBlock<RipperViewBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction: true registers FlightOtaMilitaryModel for the request, false
     * registers OtaDetailModel.
     */
    private boolean flag;

    /**
     * Creates the content view block and points its hostBlock back here. This block then reads and
     * writes the same OtaDetailState through viewBlock.getState(). If the patch check dispatches,
     * the early return leaves viewBlock and flag unset.
     */
    public OtaDetailResultBlock(Context context, boolean flag) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
            "5b57aecad1a318643dfb3e5553b6b0e9", 6917529027641081856L, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                "5b57aecad1a318643dfb3e5553b6b0e9", new Class[]{Context.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.viewBlock = new OtaDetailContentViewBlock(context);
        this.viewBlock.hostBlock = this;
        this.flag = flag;
    }

    @Override
    public final void bindBlock(BlockManager blockManager) {
        if (PatchProxy.isSupport(new Object[]{blockManager}, this, changeQuickRedirect, false,
            "a565073346f8d13a671bf56e38b77e64", 4611686018427387904L, new Class[]{BlockManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{blockManager}, this, changeQuickRedirect, false,
                "a565073346f8d13a671bf56e38b77e64", new Class[]{BlockManager.class}, Void.TYPE);
            return;
        }
        super.bindBlock(blockManager);
        // Payloads other than an OtaDetailHolder, including null, are ignored, so no model is
        // added and no request is made.
        subscribe("OTA_INIT_PAGE_DATA", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object payload) {
                if (PatchProxy.isSupport(new Object[]{payload}, this, changeQuickRedirect, false,
                    "b4ffd1300a3fade5db3adcf4d22178d2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{payload}, this, changeQuickRedirect, false,
                        "b4ffd1300a3fade5db3adcf4d22178d2", new Class[]{Object.class}, Void.TYPE);
                } else if (payload instanceof OtaDetailHolder) {
                    OtaDetailHolder otaDetailHolder = (OtaDetailHolder) payload;
                    // Both models are built with the key OTA_REQUEST_KEY, the same key requested
                    // below and subscribed to by the second handler.
                    OtaDetailModel otaDetailModel = new OtaDetailModel("OTA_REQUEST_KEY", OtaDetailResultBlock.this.context, blockManager, otaDetailHolder);
                    FlightOtaMilitaryModel flightOtaMilitaryModel = new FlightOtaMilitaryModel("OTA_REQUEST_KEY", OtaDetailResultBlock.this.context, blockManager, otaDetailHolder);
                    // Both models are constructed, but only the one picked by flag is registered.
                    if (OtaDetailResultBlock.this.flag) {
                        OtaDetailResultBlock.this.addModel(flightOtaMilitaryModel);
                    } else {
                        OtaDetailResultBlock.this.addModel(otaDetailModel);
                    }
                    OtaDetailResultBlock otaDetailResultBlock = OtaDetailResultBlock.this;
                    if (PatchProxy.isSupport(new Object[0], otaDetailResultBlock, OtaDetailResultBlock.changeQuickRedirect, false,
                        "cca6fbbe6c7deae5187ac6fc439d94b9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], otaDetailResultBlock, OtaDetailResultBlock.changeQuickRedirect, false,
                            "cca6fbbe6c7deae5187ac6fc439d94b9", new Class[0], Void.TYPE);
                    } else {
                        // Status 21 is set before the request goes out; bindView maps it to
                        // loading state 0.
                        otaDetailResultBlock.viewBlock.getState().updateStatus(21);
                    }
                    // The request is issued only after the model has been added and the status
                    // set.
                    OtaDetailResultBlock.this.getWhiteBoard().request("OTA_REQUEST_KEY");
                }
            }
        });
        // Handles each request outcome by payload type. Every success path writes the state fields
        // before calling updateStatus, so the fields bindView reads for that status are already
        // filled.
        subscribe("OTA_REQUEST_KEY", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object payload) {
                if (PatchProxy.isSupport(new Object[]{payload}, this, changeQuickRedirect, false,
                    "8e013a71edd1c2ef3061f7ce85ed3fab", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{payload}, this, changeQuickRedirect, false,
                        "8e013a71edd1c2ef3061f7ce85ed3fab", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                if (payload instanceof NewOtaDetail) {
                    NewOtaDetail newOtaDetail = (NewOtaDetail) payload;
                    // On success the detail is stored and status 20 is set; on failure showError
                    // finishes the Activity with the API code as its result.
                    if (newOtaDetail.isCodeSuccess()) {
                        ((OtaDetailState) OtaDetailResultBlock.this.viewBlock.getState()).detail = newOtaDetail;
                        OtaDetailResultBlock.this.viewBlock.getState().updateStatus(20);
                    } else {
                        OtaDetailResultBlock.this.showError(newOtaDetail.getMsg(), newOtaDetail.getApicode());
                    }
                } else if (payload instanceof TransitOtaDetailInfo) {
                    // Transit responses carry two OtaDetailInfo segments, each converted with
                    // toOtaDetail; a null segment becomes a null field.
                    TransitOtaDetailInfo transitOtaDetailInfo = (TransitOtaDetailInfo) payload;
                    if (transitOtaDetailInfo.isCodeSuccess()) {
                        OtaDetailState otaDetailState = (OtaDetailState) OtaDetailResultBlock.this.viewBlock.getState();
                        OtaDetailInfo firstSegment = transitOtaDetailInfo.getFirstSegment();
                        if (PatchProxy.isSupport(new Object[]{firstSegment}, otaDetailState, OtaDetailState.changeQuickRedirect, false,
                            "3b474db432bdcec3db1dee35758c7830", 4611686018427387904L, new Class[]{OtaDetailInfo.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{firstSegment}, otaDetailState, OtaDetailState.changeQuickRedirect, false,
                                "3b474db432bdcec3db1dee35758c7830", new Class[]{OtaDetailInfo.class}, Void.TYPE);
                        } else {
                            otaDetailState.firstSegment = otaDetailState.toOtaDetail(firstSegment);
                        }
                        OtaDetailInfo secondSegment = transitOtaDetailInfo.getSecondSegment();
                        if (PatchProxy.isSupport(new Object[]{secondSegment}, otaDetailState, OtaDetailState.changeQuickRedirect, false,
                            "19670de068a16b6465aef57bfa83b453", 4611686018427387904L, new Class[]{OtaDetailInfo.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{secondSegment}, otaDetailState, OtaDetailState.changeQuickRedirect, false,
                                "19670de068a16b6465aef57bfa83b453", new Class[]{OtaDetailInfo.class}, Void.TYPE);
                        } else {
                            otaDetailState.secondSegment = otaDetailState.toOtaDetail(secondSegment);
                        }
                        // Status 35 shows the first segment, and the same first segment is
                        // published on BOTTOM_VIEW_UPDATE for other blocks.
                        OtaDetailResultBlock.this.viewBlock.getState().updateStatus(35);
                        OtaDetailResultBlock.this.whiteBoard.publish("BOTTOM_VIEW_UPDATE", otaDetailState.firstSegment);
                    } else {
                        OtaDetailResultBlock.this.showError(transitOtaDetailInfo.getMsg(), transitOtaDetailInfo.getApicode());
                    }
                } else if (payload instanceof RtOtaDetailVo) {
                    // forward and backward are stored straight into the NewOtaDetail segment
                    // fields without conversion; after that, this path follows the transit case.
                    RtOtaDetailVo rtOtaDetailVo = (RtOtaDetailVo) payload;
                    if (rtOtaDetailVo.isCodeSuccess()) {
                        OtaDetailState otaDetailState2 = (OtaDetailState) OtaDetailResultBlock.this.viewBlock.getState();
                        otaDetailState2.firstSegment = rtOtaDetailVo.forward;
                        otaDetailState2.secondSegment = rtOtaDetailVo.backward;
                        OtaDetailResultBlock.this.viewBlock.getState().updateStatus(35);
                        OtaDetailResultBlock.this.whiteBoard.publish("BOTTOM_VIEW_UPDATE", otaDetailState2.firstSegment);
                    } else {
                        // Unlike showError, this failure path finishes without setting an Activity
                        // result. The cast below needs the context to be an Activity.
                        OtaDetailResultBlock.this.dismissLoading();
                        if (!TextUtils.isEmpty(rtOtaDetailVo.msg)) {
                            DialogUtils.show(OtaDetailResultBlock.this.context, rtOtaDetailVo.msg, false);
                        }
                        ((Activity) OtaDetailResultBlock.this.context).finish();
                    }
                } else {
                    // Any other payload, including null or an unknown type, ends the page; only a
                    // Throwable adds a dialog, with text from ErrorMessageUtils.
                    if (payload instanceof Throwable) {
                        DialogUtils.show(OtaDetailResultBlock.this.context, ErrorMessageUtils.getErrorMessage((Throwable) payload), false);
                    }
                    OtaDetailResultBlock.this.dismissLoading();
                    ((Activity) OtaDetailResultBlock.this.context).finish();
                }
            }
        });
        // Segment switches only change the status and reuse the segments stored by the request
        // handler. If the chosen segment field is still null, bindDetail returns without changing
        // the view.
        subscribe("OTA_DETAIL_FIRST_SEGMENT", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false,
                    "1ef4be1821b1a40070e0e0afb4e650bc", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false,
                        "1ef4be1821b1a40070e0e0afb4e650bc", new Class[]{Object.class}, Void.TYPE);
                } else {
                    OtaDetailResultBlock.this.viewBlock.getState().updateStatus(35);
                }
            }
        });
        subscribe("OTA_DETAIL_SECOND_SEGMENT", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false,
                    "c19ca211a5637166e87ff1c7315a2eb6", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false,
                        "c19ca211a5637166e87ff1c7315a2eb6", new Class[]{Object.class}, Void.TYPE);
                } else {
                    // Status 36 makes bindView bind secondSegment instead of firstSegment.
                    OtaDetailResultBlock.this.viewBlock.getState().updateStatus(36);
                }
            }
        });
    }

    /**
     * Clears loading, shows message when it is non-empty, then finishes the Activity with
     * RESULT_OK. The result carries code parsed as an int under OTA_CHANGE_CODE_INVALID_KEY.
     */
    public final void showError(String message, String code) {
        if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false,
            "1c59e825ddb9cb348db2a23646c1da9e", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, code}, this, changeQuickRedirect, false,
                "1c59e825ddb9cb348db2a23646c1da9e", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Status 22 is set before the dialog and finish; bindView maps it to loading state 2.
        dismissLoading();
        if (!TextUtils.isEmpty(message)) {
            DialogUtils.show(this.context, message, false);
        }
        Intent intent = new Intent();
        intent.putExtra("OTA_CHANGE_CODE_INVALID_KEY", NumberUtils.parseInt(code, 0));
        ((Activity) this.context).setResult(Activity.RESULT_OK, intent);
        ((Activity) this.context).finish();
    }

    /**
     * Used by every failure path in this class. It only sets status 22, which bindView turns into
     * loading state 2.
     */
    public final void dismissLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
            "a3d524a1aea7d4ed7f932d3da1cb6f53", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "a3d524a1aea7d4ed7f932d3da1cb6f53", new Class[0], Void.TYPE);
        } else {
            this.viewBlock.getState().updateStatus(22);
        }
    }
}
