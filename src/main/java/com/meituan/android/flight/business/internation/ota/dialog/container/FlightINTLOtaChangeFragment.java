/*
 * Shows OTA change details in a container built on FlightOtaChangeBaseFragment, either as a single
 * view or with go and back tabs. newInstance stores an INTLOtaDialogBean in the arguments, and
 * onCreate reads it back. onActivityCreated posts the bean to the shared block model, and for
 * round trips it waits for a successful go-back response before revealing the tab content.
 * initLayout picks the single or round-trip layout from the same bean, so it relies on onCreate
 * having run. Tab selections become go and back events on the model, and createBlocks fills two
 * known containers with a content block and a bottom block.
 */
package com.meituan.android.flight.business.internation.ota.dialog.container;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.ota.single.detail.base.FlightOtaChangeBaseFragment;
import com.meituan.android.flight.business.ota.single.detail.block.OtaChangeBlock;
import com.meituan.android.flight.model.bean.international.INTLOtaDetailGoBackBean;
import com.meituan.android.flight.model.bean.international.INTLOtaDialogBean;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;
import java.util.List;

import rx.functions.Action1;

public class FlightINTLOtaChangeFragment extends FlightOtaChangeBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in onCreate. Its isGoBack value decides the layout and whether the response
     * subscription is made.
     */
    private INTLOtaDialogBean dialogBean;

    public static FlightINTLOtaChangeFragment newInstance(INTLOtaDialogBean iNTLOtaDialogBean, boolean z) {
        // When PatchProxy reports a replacement, the call is dispatched to it and the body is
        // skipped. Each method here, including the listener's call, does the same.
        if (PatchProxy.isSupport(new Object[]{iNTLOtaDialogBean, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b258915be0dcbb5fb2afafc8b851d34e", 4611686018427387904L, new Class[]{INTLOtaDialogBean.class, Boolean.TYPE}, FlightINTLOtaChangeFragment.class)) {
            return (FlightINTLOtaChangeFragment) PatchProxy.accessDispatch(new Object[]{iNTLOtaDialogBean, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b258915be0dcbb5fb2afafc8b851d34e", new Class[]{INTLOtaDialogBean.class, Boolean.TYPE}, FlightINTLOtaChangeFragment.class);
        }
        FlightINTLOtaChangeFragment flightINTLOtaChangeFragment = new FlightINTLOtaChangeFragment();
        Bundle bundle = new Bundle();
        // The boolean argument is not written to the bundle; only the bean is stored, under the
        // key onCreate reads.
        bundle.putSerializable("otaINTLItemInfo", iNTLOtaDialogBean);
        flightINTLOtaChangeFragment.setArguments(bundle);
        return flightINTLOtaChangeFragment;
    }

    public FlightINTLOtaChangeFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02456de217a369e52ca849f067bd9cda", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "02456de217a369e52ca849f067bd9cda", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "b5df24920fa17ac40dd2a3b10afcab95", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "b5df24920fa17ac40dd2a3b10afcab95", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.dialogBean = (INTLOtaDialogBean) getArguments().getSerializable("otaINTLItemInfo");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "c4454d30a9836d08c7e923dd00c3cad5", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "c4454d30a9836d08c7e923dd00c3cad5", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        if (getArguments() != null) {
            // Blocks listening on "OTA_INTL_INIT_PAGE_DATA" get the bean first, before any
            // response subscription is made.
            getBlockModel().post("OTA_INTL_INIT_PAGE_DATA", this.dialogBean);
            // One-way dialogs never subscribe, so their content visibility is left as the base
            // layout sets it.
            if (this.dialogBean.isGoBack()) {
                // Once the round-trip data has loaded, show the tab layout
                getBlockModel().getObservable("OTA_REQUEST_KEY", Object.class).subscribe(new Action1<Object>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(Object obj) {
                        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "ed3af3bf3807d4eca4d66dd3097d4d45", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "ed3af3bf3807d4eca4d66dd3097d4d45", new Class[]{Object.class}, Void.TYPE);
                        } else if ((obj instanceof INTLOtaDetailGoBackBean) && ((INTLOtaDetailGoBackBean) obj).isOk()) {
                            // 0 is View.VISIBLE.
                            FlightINTLOtaChangeFragment.this.contentLayout.setVisibility(0);
                            // The first tab gets the trip_flight_white_alpha15 background and the
                            // second is reset to transparent, so the first tab shows as selected
                            // when the content appears.
                            FlightINTLOtaChangeFragment.this.firstTextView.setBackgroundColor(FlightINTLOtaChangeFragment.this.getResources().getColor(R.color.trip_flight_white_alpha15));
                            FlightINTLOtaChangeFragment.this.secondTextView.setBackgroundColor(FlightINTLOtaChangeFragment.this.getResources().getColor(R.color.trip_flight_transparent));
                        }
                    }
                });
            }
        }
    }

    @Override
    public final void initLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1cf2d23d1ea7068c51163e9962b27bc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1cf2d23d1ea7068c51163e9962b27bc", new Class[0], Void.TYPE);
        } else if (this.dialogBean.isGoBack()) {
            initGoBackLayout();
        } else {
            initSingleLayout();
        }
    }

    @Override
    public final void onGoSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "765d453f90e01562e2f9399d87d669ec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "765d453f90e01562e2f9399d87d669ec", new Class[0], Void.TYPE);
            return;
        }
        // The base class handles the tab change first, and then the event is posted with a null
        // payload; subscribers react to the key alone.
        super.onGoSelected();
        getBlockModel().post("OTA_INTL_GO_EVENT", (Object) null);
    }

    @Override
    public final void onBackSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2da9dc0423cc96cacebdcd5b03e1271", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2da9dc0423cc96cacebdcd5b03e1271", new Class[0], Void.TYPE);
            return;
        }
        super.onBackSelected();
        // Mirrors onGoSelected, posting "OTA_INTL_BACK_EVENT" after the base handling.
        getBlockModel().post("OTA_INTL_BACK_EVENT", (Object) null);
    }

    @Override
    public final List<Block> createBlocks(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "4a72ed62c41915b3e3bc866ceb61e575", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "4a72ed62c41915b3e3bc866ceb61e575", new Class[]{ViewGroup.class}, List.class);
        }
        LinkedList linkedList = new LinkedList();
        // Containers are matched by reference. zoomScrollView gets the content block and backView
        // gets the bottom block, and any other container gets an empty list. Both blocks are
        // wrapped in OtaChangeBlock with the same shared model.
        if (viewGroup == this.zoomScrollView) {
            linkedList.add(new OtaChangeBlock(new com.meituan.android.flight.business.internation.ota.dialog.content.DialogContentBlock(getActivity()), getBlockModel()));
        } else if (viewGroup == this.backView) {
            linkedList.add(new OtaChangeBlock(new com.meituan.android.flight.business.internation.ota.dialog.bottom.DialogBottomBlock(getActivity()), getBlockModel()));
        }
        return linkedList;
    }
}
