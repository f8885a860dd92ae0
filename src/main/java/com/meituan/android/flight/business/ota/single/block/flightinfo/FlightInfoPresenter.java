/*
 * Connects the data store of the OTA detail page to its flight card. The constructor picks a
 * transit or direct view block, and attach subscribes to two store keys. Initial page data fills
 * the block's view model and raises change 1123. An OTA list response either copies tips, special
 * notice and tongchengFn into the view model and raises change 1124, or, when it has no items,
 * goes to showInvalidDialog. That dialog shows only for one API code and opens the flight list for
 * the same route.
 */
package com.meituan.android.flight.business.ota.single.block.flightinfo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.fnlist.single.FlightInfoListActivity;
import com.meituan.android.flight.business.ota.single.block.flightinfo.FlightInfoBlock.FlightInfoViewBlock;
import com.meituan.android.flight.business.ota.single.block.flightinfo.trans.TransInfoBlock;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.bean.FlightCityQueryInfo;
import com.meituan.android.flight.model.bean.ota.NewOtaListResult;
import com.meituan.android.flight.model.bean.ota.OtaDetailPageData;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.NumberUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FlightInfoPresenter extends RipperBlock<RipperViewBlock> {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * isTransit picks the view block: TransInfoBlock when true, FlightInfoViewBlock
     * otherwise. The chosen block gets this presenter as its back reference.
     */
    public FlightInfoPresenter(Context context, FragmentManager fragmentManager, boolean isTransit) {
        super(context);
        // When PatchProxy.isSupport reports a redirect, the call goes to PatchProxy.accessDispatch
        // and nothing below runs; the boolean travels as a Byte of 1 or 0. The same guard recurs
        // in each method here.
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager, new Byte(isTransit ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "c57ce79767bdbe593d597f576f88d4a1", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager, new Byte(isTransit ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "c57ce79767bdbe593d597f576f88d4a1", new Class[]{Context.class, FragmentManager.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        RipperViewBlock ripperViewBlock;
        if (isTransit) {
            ripperViewBlock = new TransInfoBlock(context, fragmentManager);
        } else {
            ripperViewBlock = new FlightInfoViewBlock(context, fragmentManager);
        }
        this.viewBlock = ripperViewBlock;
        this.viewBlock.presenter = this;
    }

    @Override
    public final void attach(com.meituan.android.hplus.ripper.block.Block ripperBlock) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, quickRedirect, false, "77e0a33700ae0cfe7b68c978d3ae7ab5", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.Block.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, quickRedirect, false, "77e0a33700ae0cfe7b68c978d3ae7ab5", new Class[]{com.meituan.android.hplus.ripper.block.Block.class}, Void.TYPE);
            return;
        }
        super.attach(ripperBlock);
        // This second guard comes after super.attach, so a patch can replace only the
        // subscriptions while the base attach still runs.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "690e28550d765360d2fd866af5932598", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "690e28550d765360d2fd866af5932598", new Class[0], Void.TYPE);
            return;
        }
        // Assumes non-null page data. Notices and the transit header are handled only when the
        // view model is a FlightInfoBlockState, yet change 1123 fires in every case.
        getStore().observe("OTA_LIST_INIT_PAGE_DATA", OtaDetailPageData.class).subscribe(new Action1<OtaDetailPageData>() {
            public static ChangeQuickRedirect quickRedirect;

            public final void call(OtaDetailPageData otaDetailPageData) {
                if (PatchProxy.isSupport(new Object[]{otaDetailPageData}, this, quickRedirect, false, "74b1bb463b00de4239b4c3d8e0417215", 4611686018427387904L, new Class[]{OtaDetailPageData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{otaDetailPageData}, this, quickRedirect, false, "74b1bb463b00de4239b4c3d8e0417215", new Class[]{OtaDetailPageData.class}, Void.TYPE);
                    return;
                }
                // The flight info is stored before notifyChange, so FlightInfoViewBlock.bindView
                // finds the data when change 1123 reaches it.
                FlightInfoPresenter.this.viewBlock.getViewModel().setData(otaDetailPageData.getFlightInfo());
                if (FlightInfoPresenter.this.viewBlock.getViewModel() instanceof FlightInfoBlockState) {
                    FlightInfoBlockState viewModel = (FlightInfoBlockState) FlightInfoPresenter.this.viewBlock.getViewModel();
                    viewModel.notices = otaDetailPageData.transNotice;
                    if (otaDetailPageData.isTransitFlight()) {
                        FlightInfoPresenter.this.getStore().put("OTA_HEADER_VIEW_MODEL", viewModel.buildTransitView());
                    }
                }
                FlightInfoPresenter.this.viewBlock.getViewModel().notifyChange(1123);
            }
        });
        // Values on this key are typed as Object; anything that is not a NewOtaListResult is
        // ignored.
        getStore().observe("OTA_LIST_REQUEST_KEY", Object.class).subscribe(new Action1<Object>() {
            public static ChangeQuickRedirect quickRedirect;

            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, quickRedirect, false, "8949f109c744aa1160dca61b832b6204", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, quickRedirect, false, "8949f109c744aa1160dca61b832b6204", new Class[]{Object.class}, Void.TYPE);
                } else if (obj instanceof NewOtaListResult) {
                    NewOtaListResult newOtaListResult = (NewOtaListResult) obj;
                    // An empty item list may open the invalid-list dialog and raises no change, so
                    // the card keeps its earlier tips and notice.
                    if (CollectionUtils2.isEmpty(newOtaListResult.getOtaItemInfos())) {
                        FlightInfoPresenter.showInvalidDialog(FlightInfoPresenter.this, newOtaListResult);
                    } else if (FlightInfoPresenter.this.viewBlock.getViewModel() instanceof FlightInfoBlockState) {
                        FlightInfoBlockState viewModel = (FlightInfoBlockState) FlightInfoPresenter.this.viewBlock.getViewModel();
                        String notice = newOtaListResult.getNotice();
                        // Tips and tongchengFn are overwritten only by non-empty values, so
                        // earlier values survive a response without them. specialNotice is always
                        // replaced, even by null, and bindView then hides the notice.
                        if (!TextUtils.isEmpty(notice)) {
                            viewModel.tipsText = notice;
                        }
                        viewModel.specialNotice = newOtaListResult.getSpecialNotice();
                        if (!TextUtils.isEmpty(newOtaListResult.getTongchengFn())) {
                            viewModel.tongchengFn = newOtaListResult.getTongchengFn();
                        }
                        FlightInfoPresenter.this.viewBlock.getViewModel().notifyChange(1124);
                    }
                }
            }
        });
    }

    /**
     * Static, with the presenter passed in; its context must be an Activity because it is cast for
     * the dialog. An empty apicode shows nothing, and only an apicode parsing to 90002 opens the
     * dialog; any other code returns silently.
     */
    public static void showInvalidDialog(final FlightInfoPresenter flightInfoPresenter, NewOtaListResult newOtaListResult) {
        boolean listInvalid = false;
        if (PatchProxy.isSupport(new Object[]{newOtaListResult}, flightInfoPresenter, quickRedirect, false, "8f9c927890b5b74006b8a4ee7687090b", 4611686018427387904L, new Class[]{NewOtaListResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newOtaListResult}, flightInfoPresenter, quickRedirect, false, "8f9c927890b5b74006b8a4ee7687090b", new Class[]{NewOtaListResult.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(newOtaListResult.getApicode())) {
            if (NumberUtils.parseInt(newOtaListResult.getApicode(), 0) == 90002) {
                listInvalid = true;
            }
            if (listInvalid) {
                // The dialog text comes from FlightConfigStore under ftkOtaListInvalide, with the
                // trip_flight_dialog_ota_invalid string passed alongside; the title is empty.
                DialogUtils.showDialog((Activity) flightInfoPresenter.context, "", FlightConfigStore.getHotConfigMessage("ftkOtaListInvalide", flightInfoPresenter.context.getString(R.string.trip_flight_dialog_ota_invalid)), 0, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, quickRedirect, false, "b9ecd1c93bdac56d7982a506a39d1031", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, quickRedirect, false, "b9ecd1c93bdac56d7982a506a39d1031", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        } else if (flightInfoPresenter.viewBlock.getViewModel().getData() instanceof OtaFlightInfo) {
                            OtaFlightInfo otaFlightInfo = (OtaFlightInfo) flightInfoPresenter.viewBlock.getViewModel().getData();
                            // The route uses the depart and arrive airport codes with getDepart
                            // and getArrive. The date is divided by 1000 and passed as text, e.g.
                            // 1500000000000 becomes "1500000000".
                            Intent createIntent = FlightInfoListActivity.createIntent(flightInfoPresenter.context, new FlightCityQueryInfo(otaFlightInfo.getDepartAirportCode(), otaFlightInfo.getDepart(), otaFlightInfo.getArriveAirportCode(), otaFlightInfo.getArrive()), String.valueOf(otaFlightInfo.getDate() / 1000), "1");
                            // If a list activity
                            // already exists in the task, it is brought forward and the activities
                            // above it are closed.
                            createIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            flightInfoPresenter.context.startActivity(createIntent);
                        }
                    }
                });
            }
        }
    }
}
