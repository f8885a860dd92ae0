/*
 * Shows an insurance advertise image on the order detail page and opens its target page when the
 * image is tapped. createView inflates the layout and keeps its root as the container. bindView
 * reads the advertise from the shared AdvertiseState, hides the image area when the advertise has
 * no image URL, and otherwise loads the image and attaches a click handler. getState lazily
 * creates the single state object that AdvertiseBlock also writes into, so the view and the block
 * exchange data through it.
 */
package com.meituan.android.flight.business.order.detail.xadvertise;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AdvertiseView extends RipperViewBlock<AdvertiseState> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root of the inflated layout; it is null until createView runs, and bindView returns early
     * while it is null.
     */
    private LinearLayout container;

    /**
     * Exposes the same lazily created state through the base type, so callers of getBlockState and
     * getState get one shared object.
     */
    @Override
    public final RipperBlockState getBlockState() {
        return getState();
    }

    public AdvertiseView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4de5e97b92d3e6bb8f171184bc4b560d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4de5e97b92d3e6bb8f171184bc4b560d", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "8dc28040ce3b75fecc4ff9f667766b36", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "8dc28040ce3b75fecc4ff9f667766b36", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false: the parent supplies only layout params, the layout is
        // not added to viewGroup here, and the view is returned instead.
        this.container = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.trip_flight_layout_order_detail_advertise, viewGroup, false);
        return this.container;
    }

    @Override
    public final void bindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "f60b10a1cbc4e947b757f0e63e6f42a7", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "f60b10a1cbc4e947b757f0e63e6f42a7", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.bindView(view, bundle, viewGroup);
        // A second patch hook can take over everything that follows the base binding.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "715a877e6484b7e6fb2549076e738676", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "715a877e6484b7e6fb2549076e738676", new Class[0], Void.TYPE);
            return;
        }
        AdvertiseState state = getState();
        // Unless a patch supplies it, the advertise comes from the stored detail result and is
        // null when no result has arrived yet. When either the container or the advertise is null,
        // binding stops and the views keep their current visibility.
        FlightOrderDetailResult.InsuranceAdvertise advertise = PatchProxy.isSupport(new Object[0], state, AdvertiseState.changeQuickRedirect, false, "02de93ed2b43906b57cca9202a0c448f", 4611686018427387904L, new Class[0], FlightOrderDetailResult.InsuranceAdvertise.class) ? (FlightOrderDetailResult.InsuranceAdvertise) PatchProxy.accessDispatch(new Object[0], state, AdvertiseState.changeQuickRedirect, false, "02de93ed2b43906b57cca9202a0c448f", new Class[0], FlightOrderDetailResult.InsuranceAdvertise.class) : state.detailResult != null ? state.detailResult.getAdvertise() : null;
        if (this.container == null || advertise == null) {
            return;
        }
        ImageView imageView = (ImageView) this.container.findViewById(R.id.insurance_image);
        // A null or empty image URL hides both the body and the image, since there is then nothing
        // to show or tap.
        if (TextUtils.isEmpty(advertise.getImgUrl())) {
            this.container.findViewById(R.id.rl_insurance_body).setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            return;
        }
        this.container.findViewById(R.id.rl_insurance_body).setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        ImageUtils.loadImage(this.context, ImageUtils.formatUrl(advertise.getImgUrl()), null, imageView);
        // Each bindView call sets a new listener that replaces the earlier one, and the listener
        // reads the advertise captured in this binding.
        imageView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "6c18d761ca570521d50d27784c0a0ecb", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "6c18d761ca570521d50d27784c0a0ecb", new Class[]{View.class}, Void.TYPE);
                } else if (!TextUtils.isEmpty(advertise.getGoUrl())) {
                    // If no activity handles the built intent, startActivity throws
                    // ActivityNotFoundException, which is caught so the tap has no visible effect;
                    // the event has already been logged by then.
                    try {
                        AnalyticsUtils.trackEvent("0402100070", AdvertiseView.this.context.getString(R.string.trip_flight_cid_order_detail2), AdvertiseView.this.context.getString(R.string.trip_flight_act_click_insurance_advertise_order_detail));
                        AdvertiseView.this.context.startActivity(new RouteBuilder.IntentBuilder("flight/hybrid/web").appendParam("url", advertise.getGoUrl()).build());
                    } catch (ActivityNotFoundException e) {
                    }
                }
            }
        });
    }

    /**
     * Both this view and AdvertiseBlock go through this method, so they share one AdvertiseState
     * instance.
     */
    public final AdvertiseState getState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "954d0aff6709c4112f6b1f50a1e20d12", 4611686018427387904L, new Class[0], AdvertiseState.class)) {
            return (AdvertiseState) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "954d0aff6709c4112f6b1f50a1e20d12", new Class[0], AdvertiseState.class);
        }
        // the state is created on first use
        if (this.blockState == null) {
            this.blockState = new AdvertiseState();
        }
        return this.blockState;
    }
}
