/*
 * Builds the vertical list of airline extra-product rows on the order submission page and turns
 * taps on those rows into presenter dispatches. createView inflates the container once. updateView
 * then hides it, rebuilds one XItemView per entry of the block state's items, or pushes fresh data
 * into the existing rows, depending on which isChanged flags are set. Every row shares one
 * ItemSelectionListener built in the constructor. That listener records a click type on the state,
 * hands the tapped XItemData to the presenter and, for a name tap, opens the description dialog
 * through the fragment manager.
 */
package com.meituan.android.flight.business.submitorder.airlinexproduct;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.airlinexproduct.itemview.XItemData;
import com.meituan.android.flight.business.submitorder.airlinexproduct.itemview.XItemView;
import com.meituan.android.flight.business.submitorder.xproduct.XProductDescDialogFragment;
import com.meituan.android.flight.model.FlightLogRecord;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.ViewInfoLogger;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class AirlineXProductBlock3 extends RipperViewBlock<XProductBlock> {
    /**
     * Checked by PatchProxy at the top of every method here; when PatchProxy reports support, the
     * dispatched call runs and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set to whatever fragment is found under the tag, or to the newly created dialog;
     * showDescDialog looks the tag up again on every call rather than relying on this field.
     */
    private XProductDescDialogFragment descDialog;
    /**
     * One instance shared by every row that updateView creates; it reads the presenter and block
     * state at tap time, not when the row is built.
     */
    private XItemData.ItemSelectionListener itemClickListener;
    /**
     * May be null, in which case showDescDialog shows nothing.
     */
    private FragmentManager fragmentManager;
    private LinearLayout itemsLayout;
    /**
     * Root returned by createView; updateView uses it and itemsLayout directly, so createView must
     * run first.
     */
    private LinearLayout container;

    /**
     * Stores the fragment manager and builds the shared row listener; the listener is only invoked
     * on a tap, so it can be created before fragmentManager is assigned.
     */
    public AirlineXProductBlock3(Context context, FragmentManager fragmentManager) {
        super(context);

        if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, this, patchRedirect, false, "e182f3ddd4371f61e23834292939b484", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, this, patchRedirect, false, "e182f3ddd4371f61e23834292939b484", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
            return;
        }
        this.itemClickListener = new XItemData.ItemSelectionListener() {
            public static ChangeQuickRedirect patchRedirect;

            // Name tap: when a presenter exists, sets click type 4 on the state and dispatches the
            // row's data to it. The description dialog is then requested whether or not a
            // presenter exists.
            @Override
            public final void onItemSelected(XItemData xItemData) {
                if (PatchProxy.isSupport(new Object[]{xItemData}, this, patchRedirect, false, "e85ec9d38177b123906a3157a02bf60a", 4611686018427387904L, new Class[]{XItemData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{xItemData}, this, patchRedirect, false, "e85ec9d38177b123906a3157a02bf60a", new Class[]{XItemData.class}, Void.TYPE);
                } else if (xItemData != null) {
                    if (AirlineXProductBlock3.getPresenterToCheckSelect(AirlineXProductBlock3.this) != null) {
                        ((RipperBlockState) AirlineXProductBlock3.this.getBlockState()).clickType = 4;
                        AirlineXProductBlock3.getPresenterToDispatchSelect(AirlineXProductBlock3.this).dispatch(xItemData);
                    }
                    // Passes the state's descItems and the row's selectedIndex; with no descItems
                    // or no fragment manager nothing is shown.
                    AirlineXProductBlock3.showDescDialog(AirlineXProductBlock3.this, AirlineXProductBlock3.this.getBlockState().descItems, xItemData.selectedIndex);
                }
            }

            // Content tap: sets click type 3 and dispatches only when both the data and a
            // presenter are present; this path never opens the dialog.
            @Override
            public final void onItemDeselected(XItemData xItemData) {
                if (PatchProxy.isSupport(new Object[]{xItemData}, this, patchRedirect, false, "bb86cc96b931bb9d929a5832a0a88afc", 4611686018427387904L, new Class[]{XItemData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{xItemData}, this, patchRedirect, false, "bb86cc96b931bb9d929a5832a0a88afc", new Class[]{XItemData.class}, Void.TYPE);
                    return;
                }
                if (xItemData != null && AirlineXProductBlock3.getPresenterToCheckDeselect(AirlineXProductBlock3.this) != null) {
                    ((RipperBlockState) AirlineXProductBlock3.this.getBlockState()).clickType = 3;
                    AirlineXProductBlock3.getPresenterToDispatchDeselect(AirlineXProductBlock3.this).dispatch(xItemData);
                }
            }
        };
        this.fragmentManager = fragmentManager;
    }

    /**
     * Inflates the section without attaching it to viewGroup and prepares itemsLayout for stacked
     * rows; the rows themselves are added by updateView.
     */
    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, patchRedirect, false, "f797ba1a6caf76ca342ac945ddcf15b4", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, patchRedirect, false, "f797ba1a6caf76ca342ac945ddcf15b4", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        this.container = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.trip_flight_layout_submit_airline_xproduct, viewGroup, false);
        this.itemsLayout = (LinearLayout) this.container.findViewById(R.id.root_view);
        // With SHOW_DIVIDER_MIDDLE and the VERTICAL orientation, dividers appear only between the
        // stacked rows.
        this.itemsLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        this.itemsLayout.setDividerDrawable(this.context.getResources().getDrawable(R.drawable.trip_flight_left_divider));
        this.itemsLayout.setOrientation(LinearLayout.VERTICAL);
        return this.container;
    }

    @Override
    public final void updateView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, patchRedirect, false, "322c695a3d27b162e6f50717ee3057a3", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, patchRedirect, false, "322c695a3d27b162e6f50717ee3057a3", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.updateView(view, bundle, viewGroup);
        // With no data or no items the whole container is GONE, and the existing item views
        // are left as they were.
        if (getBlockState().getData() == null || CollectionUtils2.isEmpty(getBlockState().items)) {
            this.container.setVisibility(View.GONE);
            return;
        }
        this.container.setVisibility(View.VISIBLE);
        // Rebuild all item views
        if (getBlockState().isChanged(65535)) {
            // Clearing first keeps one row per entry of items; each new row gets the shared
            // listener before setData.
            this.itemsLayout.removeAllViews();
            for (XItemData xItemData : getBlockState().items) {
                XItemView xItemView = new XItemView(this.context);
                xItemView.setOnItemClickListener(this.itemClickListener);
                this.itemsLayout.addView(xItemView);
                // A null entry still gets a row, which setData hides, so row indexes stay aligned
                // with item indexes.
                xItemView.setData(xItemData);
            }
        }
        // Refresh the data of the existing item views
        if (getBlockState().isChanged(1)) {
            for (int i = 0; i < this.itemsLayout.getChildCount(); i++) {
                // Null entries are skipped here, so a row whose entry became null keeps its
                // previous data and visibility until the next rebuild.
                if (getBlockState().items.get(i) != null) {
                    ((XItemView) this.itemsLayout.getChildAt(i)).setData(getBlockState().items.get(i));
                }
            }
        }
    }

    @Override
    public final ViewInfoLogger getLogRecord() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "616540c969f7f6941691ed17407e5cea", 4611686018427387904L, new Class[0], ViewInfoLogger.class) ? (ViewInfoLogger) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "616540c969f7f6941691ed17407e5cea", new Class[0], ViewInfoLogger.class) : FlightLogRecord.getInstance();
    }

    @Override
    public final RipperBlockState getState() {
        return getBlockState();
    }

    /**
     * Creates the XProductBlock on first access with the block's context and returns that same
     * instance afterwards; getState and updateView both go through here.
     */
    public final XProductBlock getBlockState() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8fad96d84b025a152f0fcb5c2cf018bd", 4611686018427387904L, new Class[0], XProductBlock.class)) {
            return (XProductBlock) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8fad96d84b025a152f0fcb5c2cf018bd", new Class[0], XProductBlock.class);
        }
        if (this.blockState == null) {
            this.blockState = new XProductBlock(this.context);
        }
        return this.blockState;
    }

    // Shows the description dialog unless one is already attached under the same tag
    public static void showDescDialog(AirlineXProductBlock3 airlineXProductBlock3, ArrayList arrayList, int i) {
        if (PatchProxy.isSupport(new Object[]{arrayList, Integer.valueOf(i)}, airlineXProductBlock3, patchRedirect, false, "9405b09c91b188335ace35ef8c99430f", 4611686018427387904L, new Class[]{ArrayList.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList, Integer.valueOf(i)}, airlineXProductBlock3, patchRedirect, false, "9405b09c91b188335ace35ef8c99430f", new Class[]{ArrayList.class, Integer.TYPE}, Void.TYPE);
        } else if (airlineXProductBlock3.fragmentManager != null && arrayList != null) {
            airlineXProductBlock3.descDialog = (XProductDescDialogFragment) airlineXProductBlock3.fragmentManager.findFragmentByTag("xProduct desc");
            if (airlineXProductBlock3.descDialog == null) {
                airlineXProductBlock3.descDialog = XProductDescDialogFragment.newInstance(arrayList, i);
                airlineXProductBlock3.descDialog.show(airlineXProductBlock3.fragmentManager, "xProduct desc");
            }
        }
    }

    /**
     * All four accessors return getPresenter(); the listener calls one to test for a presenter and
     * another to dispatch, so both see the presenter current at tap time.
     */
    public static RipperBlock getPresenterToCheckSelect(AirlineXProductBlock3 airlineXProductBlock3) {
        return airlineXProductBlock3.getPresenter();
    }

    public static RipperBlock getPresenterToDispatchSelect(AirlineXProductBlock3 airlineXProductBlock3) {
        return airlineXProductBlock3.getPresenter();
    }

    public static RipperBlock getPresenterToCheckDeselect(AirlineXProductBlock3 airlineXProductBlock3) {
        return airlineXProductBlock3.getPresenter();
    }

    public static RipperBlock getPresenterToDispatchDeselect(AirlineXProductBlock3 airlineXProductBlock3) {
        return airlineXProductBlock3.getPresenter();
    }
}
