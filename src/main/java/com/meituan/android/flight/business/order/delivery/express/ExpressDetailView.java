/*
 * Builds and fills the express tracking card. createView inflates the card layout and keeps it,
 * and bindView writes the supplier, the tracking number and a list of tracking rows from the
 * state's result. Rows come from ExpressDetailAdapter and are added straight into a LinearLayout,
 * so every row is created anew on each bind. getState creates the state lazily and getBlockState
 * returns it too, so the base class and this view share one ExpressDetailState. createView must
 * run before bindView, because bindView does nothing while layout is null.
 */
package com.meituan.android.flight.business.order.delivery.express;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.ExpressDetailResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExpressDetailView extends RipperViewBlock<ExpressDetailState> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root of the inflated card, set in createView; bindView skips all work while it is null.
     */
    private LinearLayout layout;

    @Override
    public final RipperBlockState getBlockState() {
        // Routes the base class's state request through getState, so the base class gets the
        // lazily created instance.
        return getState();
    }

    public ExpressDetailView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c141411e6e6d655fad8a7819838d26ed", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c141411e6e6d655fad8a7819838d26ed", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "dd10b75b518521eb4f78c67794179606", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "dd10b75b518521eb4f78c67794179606", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // attachToRoot is false, and the view is returned to the caller for placement.
        this.layout = (LinearLayout) LayoutInflater.from(super.context).inflate(R.layout.trip_flight_layout_express_detail, viewGroup, false);
        return this.layout;
    }

    @Override
    public final void bindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "23a45241f1fd9f2487e6dc6f8fa4d0d1", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "23a45241f1fd9f2487e6dc6f8fa4d0d1", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.bindView(view, bundle, viewGroup);
        // A second redirect check covers just the rendering step; when it fires, the state is not
        // read here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0da2c018916deb060e67829447c0f902", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0da2c018916deb060e67829447c0f902", new Class[0], Void.TYPE);
        } else if (this.layout != null) {
            // GONE, so with no result the block takes no space at all.
            ExpressDetailResult expressDetailResult = getState().result;
            if (getState().result != null) {
                this.layout.setVisibility(View.VISIBLE);
                ((TextView) this.layout.findViewById(R.id.express_supplier)).setText(expressDetailResult.getSupplier());
                ((TextView) this.layout.findViewById(R.id.tracking_no)).setText(expressDetailResult.getTrackingNo());
                // Example: a result with three detail items makes the list visible and rebuilds it
                // as three rows in item order, with only the first row's status in black1.
                if (expressDetailResult.hasDetailItem()) {
                    this.layout.findViewById(R.id.express_detail_list).setVisibility(View.VISIBLE);
                    // A new adapter is made on each bind and fed the current items; it only builds
                    // row views and is never attached as an adapter.
                    ExpressDetailAdapter expressDetailAdapter = new ExpressDetailAdapter(super.context);
                    expressDetailAdapter.setData(getState().result.getExpressDetailItems());
                    LinearLayout linearLayout = (LinearLayout) this.layout.findViewById(R.id.express_detail_list);
                    int count = expressDetailAdapter.getCount();
                    if (count > 0) {
                        // Old rows are removed first, so repeated binds don't stack duplicate
                        // rows.
                        linearLayout.removeAllViews();
                        for (int i = 0; i < count; i++) {
                            // Passing null as the recycled view makes getView inflate a fresh row
                            // each time.
                            linearLayout.addView(expressDetailAdapter.getView(i, null, linearLayout));
                        }
                        return;
                    }
                    return;
                }
                // Supplier and tracking number still show; only the list is hidden.
                this.layout.findViewById(R.id.express_detail_list).setVisibility(View.GONE);
                return;
            }
            this.layout.setVisibility(View.GONE);
        }
    }

    public final ExpressDetailState getState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "524cf34401ec9841a490d4d04af3ca7d", 4611686018427387904L, new Class[0], ExpressDetailState.class)) {
            return (ExpressDetailState) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "524cf34401ec9841a490d4d04af3ca7d", new Class[0], ExpressDetailState.class);
        }
        // Created on first access, after which later calls return the same instance, so the
        // block's writes and the view's reads meet on one object.
        if (this.state == null) {
            this.state = new ExpressDetailState();
        }
        return (ExpressDetailState) this.state;
    }
}
