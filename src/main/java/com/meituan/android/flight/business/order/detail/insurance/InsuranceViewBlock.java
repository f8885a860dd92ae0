/*
 * Builds and refreshes the single insurance row of the order detail. inflateView creates the row
 * once, styles it and installs a click listener. The listener sets actionType to 1 in the shared
 * InsuranceInfoState and forwards the click to the owning InsuranceBlock. updateView hides the row
 * when the state holds no insurance, and otherwise shows the insurance icon and a count text. The
 * state is created lazily by getInsuranceState and is the only data shared with InsuranceBlock.
 */
package com.meituan.android.flight.business.order.detail.insurance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InsuranceViewBlock extends RipperViewBlock<InsuranceInfoState> {

    public static ChangeQuickRedirect patchRedirect;

    public InsuranceViewBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "a458aa87922e3e54a73f39fc6e9805c8", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "a458aa87922e3e54a73f39fc6e9805c8", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final RipperBlockState getBlockState() {
        // Returns the same lazily created instance as getInsuranceState, so callers of
        // getBlockState and of getInsuranceState see one state object.
        return getInsuranceState();
    }

    /**
     * Set by inflateView and read by updateView, so inflateView must run before updateView.
     */
    private View itemView;

    public final InsuranceInfoState getInsuranceState() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "de70564c2f454edb5f7dbabf1814b709", 4611686018427387904L, new Class[0], InsuranceInfoState.class)) {
            return (InsuranceInfoState) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "de70564c2f454edb5f7dbabf1814b709", new Class[0], InsuranceInfoState.class);
        }
        // Lazy creation lets InsuranceBlock's subscription callback and the view code reach the
        // state before or after inflation. The cast relies on state holding an InsuranceInfoState.
        if (state == null) {
            state = new InsuranceInfoState();
        }
        return (InsuranceInfoState) state;
    }

    @Override
    public final View inflateView(Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, parent}, this, patchRedirect, false, "88bc7ec2f0c99a3c5820de9752d81203", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, parent}, this, patchRedirect, false, "88bc7ec2f0c99a3c5820de9752d81203", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        itemView = LayoutInflater.from(viewContext).inflate(
                R.layout.trip_flight_layout_order_detail_x_product_item, parent, false);
        // Inflating against parent without attaching is what gives the row layout params at all.
        // The cast needs a parent that yields LinearLayout.LayoutParams, as a LinearLayout does,
        // and a null parent leaves the params null.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                itemView.getLayoutParams();
        // Only the bottom margin is set, to 10dp converted to pixels, which leaves a gap below the
        // row.
        layoutParams.setMargins(0, 0, 0, CompatDisplayUtils.dpToPx(viewContext, 10.0F));
        itemView.setLayoutParams(layoutParams);
        itemView.setBackgroundResource(R.color.trip_flight_white);
        itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;
            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "8219315ce2c7a33dcf433485a7da4fd7", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "8219315ce2c7a33dcf433485a7da4fd7", new Class[]{View.class}, Void.TYPE);
                } else if (getBlock(InsuranceViewBlock.this) != null) {
                    getInsuranceState().actionType = 1;
                    InsuranceViewBlock.getBlockForClick(InsuranceViewBlock.this).onViewAction(null);
                }
            }
        });
        // Registers the row with Iceberg under a bid and a channel, and gives it a view tag,
        // before the row is returned.
        com.meituan.hotel.android.hplus.iceberg.Iceberg.with(itemView).bid("b_8q9jvk0v").channel("traffic");
        com.meituan.hotel.android.hplus.iceberg.Iceberg.setViewTag(itemView, "flight_order_insurance_block");
        return itemView;

    }
    @Override
    public final void updateView(View block, Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{block, savedInstanceState, parent}, this, patchRedirect, false, "d9c817f4e215e3ae9c5561105533a0a3", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block, savedInstanceState, parent}, this, patchRedirect, false, "d9c817f4e215e3ae9c5561105533a0a3", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.updateView(block, savedInstanceState, parent);
        // A null insurance, including the case where no order detail has arrived yet, hides the
        // whole row.
        if (getInsuranceState().getInsurance() == null) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9a28ea761c144039d722d025c2b41905", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9a28ea761c144039d722d025c2b41905", new Class[0], Void.TYPE);
            } else {
                FlightOrderDetailResult.Insurance insurance = getInsuranceState().getInsurance();
                if (itemView == null || insurance == null) {
                    return;
                }
                // The icon and the text are looked up with findViewById on every update rather
                // than kept in fields.
                ImageView iconImage = (ImageView) itemView.findViewById(R.id.icon);
                iconImage.setVisibility(View.VISIBLE);
                iconImage.setImageResource(R.drawable.trip_flight_order_detail_insurance_icon_selector);

                // A negative count leaves the info text as it was. For a count of 2, the format
                // string receives "保险" and "2".
                if (insurance.getCount() >= 0) {
                    TextView infoText = (TextView) itemView.findViewById(R.id.infoText);
                    infoText.setText(viewContext.getResources().getString(
                            R.string.trip_flight_insurance_info_format, "保险", String.valueOf(insurance.getCount())));
                }
            }
        }

    }

    /**
     * Both this method and getBlockForClick return the owner block. The click listener uses this
     * one for its null check and the other for the call.
     */
    public static RipperBlock getBlock(InsuranceViewBlock target) {
        return target.getOwnerBlock();
    }

    public static RipperBlock getBlockForClick(InsuranceViewBlock target) {
        return target.getOwnerBlock();
    }
}
