/*
 * Renders an order's X products as a list of tappable rows and opens a description dialog for the
 * tapped product. createView inflates the container. bindView hides the container when the state
 * has no products; otherwise it clears the container and inflates one row per non-null item, each
 * with an optional icon, a name-and-amount line and a click handler. A click logs an analytics
 * event and calls showDescDialog with the full list and the row's index; showDescDialog needs the
 * fragment manager passed to the constructor. getState lazily creates the state shared with
 * XProductBlock.
 */
package com.meituan.android.flight.business.order.detail.xproduct;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.xproduct.XProductDescDialogFragment;
import com.meituan.android.flight.model.bean.pricecheck.XProductListItem;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.ImageUtils;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;

public final class XProductView extends RipperViewBlock<XProductState> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Parent of the product rows; it is rebuilt from scratch on each bind.
     */
    private LinearLayout container;
    /**
     * Holds the last dialog that showDescDialog found or created.
     */
    private XProductDescDialogFragment descDialog;
    private FragmentManager fragmentManager;

    /**
     * Static helper that takes the view explicitly; it does nothing when the view has no fragment
     * manager or the list is null.
     */
    public static void showDescDialog(XProductView xProductView, ArrayList arrayList, int i) {
        if (PatchProxy.isSupport(new Object[]{arrayList, Integer.valueOf(i)}, xProductView, changeQuickRedirect, false, "90bae750ec8c6d1a6d961ccec2fedb3f", 4611686018427387904L, new Class[]{ArrayList.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList, Integer.valueOf(i)}, xProductView, changeQuickRedirect, false, "90bae750ec8c6d1a6d961ccec2fedb3f", new Class[]{ArrayList.class, Integer.TYPE}, Void.TYPE);
        } else if (xProductView.fragmentManager != null && arrayList != null) {
            // Looking up the tag first means that while a dialog is attached under this tag, no
            // second one is shown, so repeated quick taps open only one dialog.
            xProductView.descDialog = (XProductDescDialogFragment) xProductView.fragmentManager.findFragmentByTag("detail xProduct desc");
            if (xProductView.descDialog == null) {
                // newInstance receives the whole list plus the tapped index, for example 2 for the
                // third item.
                xProductView.descDialog = XProductDescDialogFragment.newInstance(arrayList, i);
                xProductView.descDialog.show(xProductView.fragmentManager, "detail xProduct desc");
            }
        }
    }

    @Override
    public final RipperBlockState getBlockState() {
        return getState();
    }

    public XProductView(Context context, FragmentManager fragmentManager) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "fd6d3206be5f538ae3bfecbbe3defa2d", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "fd6d3206be5f538ae3bfecbbe3defa2d", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
        } else {
            // Kept for showDescDialog; with a null manager, taps still log events but show no
            // dialog.
            this.fragmentManager = fragmentManager;
        }
    }

    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "54d448252eb1fe89e4f81646e2460022", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "54d448252eb1fe89e4f81646e2460022", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // As in the advertise view, the layout is inflated without being attached to viewGroup and
        // is returned to the caller.
        this.container = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.trip_flight_layout_order_detail_x_product, viewGroup, false);
        return this.container;
    }

    @Override
    public final void bindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "d2b517384fab1213bcacb21700925258", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "d2b517384fab1213bcacb21700925258", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.bindView(view, bundle, viewGroup);
        // Hides the whole section when the list is empty, for example before any result arrives,
        // since the state then returns its initial empty list.
        if (CollectionUtils2.isEmpty(getState().getXProducts())) {
            this.container.setVisibility(View.GONE);
            return;
        }
        this.container.setVisibility(View.VISIBLE);
        // Patch hook that can replace the row-building step below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ded081bbd523b05ebf94dd2e56351a6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ded081bbd523b05ebf94dd2e56351a6", new Class[0], Void.TYPE);
        } else if (this.container != null) {
            // Clearing first keeps rows from piling up when bindView runs again for a new result.
            this.container.removeAllViews();
            // getXProducts is called on every pass and re-reads the current result. Null entries
            // are skipped while the index still counts every item, so a list such as [A, null, C]
            // produces two rows whose taps pass indexes 0 and 2.
            for (int i = 0; i < getState().getXProducts().size(); i++) {
                final XProductListItem xProductListItem = getState().getXProducts().get(i);
                if (xProductListItem != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this.context).inflate(R.layout.trip_flight_layout_order_detail_x_product_item, this.container, false);
                    ImageView imageView = (ImageView) relativeLayout.findViewById(R.id.icon);
                    if (TextUtils.isEmpty(xProductListItem.getTypeIcon())) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        imageView.setVisibility(View.VISIBLE);
                        // 16dp is converted to pixels for the current screen density and used as
                        // both the width and the height of the icon.
                        int iconSize = CompatDisplayUtils.dp2px(this.context, 16.0f);
                        ImageUtils.loadImage(this.context, xProductListItem.getTypeIcon(), 0, imageView, iconSize, iconSize, true);
                    }
                    // Without a name, the text view keeps its layout default; otherwise the format
                    // string receives the name and the amount converted to a string.
                    if (!TextUtils.isEmpty(xProductListItem.getName())) {
                        ((TextView) relativeLayout.findViewById(R.id.infoText)).setText(this.context.getResources().getString(R.string.trip_flight_insurance_info_format, xProductListItem.getName(), String.valueOf(xProductListItem.getAmount())));
                    }
                    // Each row captures the list and its own index; index is a final copy of i that
                    // the listener can use.
                    final ArrayList xProducts = (ArrayList) getState().getXProducts();
                    final int index = i;
                    relativeLayout.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "70d9f9dbc1317bcea79aa6ee34e8fa09", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "70d9f9dbc1317bcea79aa6ee34e8fa09", new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            // Logs a click event carrying the product name and rule id before
                            // opening the dialog.
                            HashMap hashMap = new HashMap();
                            hashMap.put("Xproductname:", xProductListItem.getName());
                            hashMap.put("XproductruleID:", xProductListItem.getRuleId());
                            AnalyticsUtils.trackEvent("0102101251", "订单详情页-机票", "用户点击X产品详情", hashMap);
                            XProductView.showDescDialog(XProductView.this, xProducts, index);
                        }
                    });
                    // Rows are appended in list order, so on-screen order matches the list order.
                    this.container.addView(relativeLayout);
                }
            }
        }
    }

    /**
     * XProductBlock and this view both call this method, so they share one XProductState.
     */
    public final XProductState getState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44e57a6e68f73d1cbe4b1f406a1e6645", 4611686018427387904L, new Class[0], XProductState.class)) {
            return (XProductState) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44e57a6e68f73d1cbe4b1f406a1e6645", new Class[0], XProductState.class);
        }
        // the state is created on first use
        if (this.blockState == null) {
            this.blockState = new XProductState();
        }
        return this.blockState;
    }
}
