/*
 * Shows the transit-information header of an OTA flight detail page as a ripper view block.
 * createView inflates the header layout and wires a tap handler that opens a notice dialog.
 * bindView then pushes data from the lazily created FlightInfoBlockState into that layout,
 * refreshing only the parts whose change keys are flagged. getBlockState, bindView and the tap
 * handler all share one state object through getTransInfo. createView must run before bindView,
 * because bindView writes to the header that createView stores.
 */
package com.meituan.android.flight.business.ota.single.block.flightinfo.trans;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.dialog.FlightWithTitleDialogFragment;
import com.meituan.android.flight.business.ota.single.block.flightinfo.FlightInfoBlockState;
import com.meituan.android.flight.business.ota.single.view.FlightTransOtaHeaderLayout;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.PageJumpUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class TransInfoBlock extends RipperViewBlock<FlightInfoBlockState> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by createView; bindView dereferences it without a null check.
     */
    private FlightTransOtaHeaderLayout headerLayout;
    /**
     * Supplied by the constructor and used to look up and show the notice dialog; when it is null,
     * taps on the description do nothing.
     */
    private FragmentManager fragmentManager;

    /**
     * Lets the anonymous tap listener in createView reach the private manager of its enclosing
     * block.
     */
    public static FragmentManager getFragmentManager(TransInfoBlock transInfoBlock) {
        return transInfoBlock.fragmentManager;
    }

    @Override
    public final RipperBlockState getBlockState() {
        // Goes through getTransInfo, so the framework never receives null even before any state
        // was assigned.
        return getTransInfo();
    }

    public TransInfoBlock(Context context, FragmentManager fragmentManager) {
        super(context);
        // When PatchProxy reports support, construction is handed to accessDispatch and the
        // manager field is left unset; every method here is guarded by the same dispatch-or-run
        // pattern.
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "2ddc6bf0802161d89c48c04439ae6eb2", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "2ddc6bf0802161d89c48c04439ae6eb2", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
        } else {
            this.fragmentManager = fragmentManager;
        }
    }

    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "252fae719d3c3ccf71c5d2f15b1e691d", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "252fae719d3c3ccf71c5d2f15b1e691d", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with a null parent, so the framework decides where the returned view is
        // attached.
        this.headerLayout = (FlightTransOtaHeaderLayout) View.inflate(this.context, R.layout.trip_flight_layout_ota_detail_trans_block, null);
        this.headerLayout.setOnDescClickListener(new FlightTransOtaHeaderLayout.DescClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onDescClick() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a74a24eab844cb8a7f867ba89c8b00a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a74a24eab844cb8a7f867ba89c8b00a", new Class[0], Void.TYPE);
                } else if (TransInfoBlock.getFragmentManager(TransInfoBlock.this) != null) {
                    // Notices are read at tap time, so the dialog shows the current state rather
                    // than what existed when the view was created.
                    List<Desc> list = TransInfoBlock.this.getTransInfo().notices;
                    // Show the notice dialog only if it is not already shown and there is something to show
                    if (TransInfoBlock.getFragmentManager(TransInfoBlock.this) != null
                            && TransInfoBlock.getFragmentManager(TransInfoBlock.this).findFragmentByTag("trans desc") == null
                            && !CollectionUtils2.isEmpty(list)) {
                        ((DialogFragment) FlightWithTitleDialogFragment.newInstance(list, "\u4e2d\u8f6c\u987b\u77e5"))
                                .show(TransInfoBlock.getFragmentManager(TransInfoBlock.this), "trans desc");
                    }
                }
            }
        });
        // Tags the header with page and cell names for tracking before it is returned.
        PageJumpUtils.bindTrackInfo(this.headerLayout, "flight", this.context, "OTADetailPage", "InfoCell");
        return this.headerLayout;
    }

    @Override
    public final void bindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "51ebc78d25826819a710ad4bd7cf52dc", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "51ebc78d25826819a710ad4bd7cf52dc", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.bindView(view, bundle, viewGroup);
        // Each key guards a separate part: with 1123 flagged the transit view is rebuilt, and with
        // 1124 flagged both tip texts are replaced; if neither is flagged the header keeps its
        // previous content.
        if (getTransInfo().hasChanged(1123)) {
            this.headerLayout.setData(getTransInfo().buildTransitView());
        }
        if (getTransInfo().hasChanged(1124)) {
            this.headerLayout.setTips(getTransInfo().tipsText);
            this.headerLayout.setSpecialTips(getTransInfo().specialNotice);
        }
    }

    public final FlightInfoBlockState getTransInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f3d867e89ca974a5b5ee4631895ccbb1", 4611686018427387904L, new Class[0], FlightInfoBlockState.class)) {
            return (FlightInfoBlockState) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f3d867e89ca974a5b5ee4631895ccbb1", new Class[0], FlightInfoBlockState.class);
        }
        // The first caller installs an empty FlightInfoBlockState into blockState, and later
        // callers share that same instance.
        if (this.blockState == null) {
            this.blockState = new FlightInfoBlockState();
        }
        return this.blockState;
    }
}
