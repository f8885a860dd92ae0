/*
 * Shows a web page inside the order detail screen by hosting a TransparentWebFragment in a
 * FrameLayout. createView inflates the container, and updateView reacts to two dirty flags on the
 * shared WebBlockData. Flag 65535 adds the fragment, or hides the container when there is no url.
 * Flag 11 applies the height and bottom margin and makes the container visible. Between the two
 * the container stays INVISIBLE, and createView must run before updateView because updateView uses
 * webContainer.
 */
package com.meituan.android.flight.business.order.detail.dynamicweb;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.webview.TransparentWebFragment;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.ViewIdUtils;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DynamicWebBlockView extends RipperViewBlock<WebBlockData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FrameLayout webContainer;

    /**
     * Supplied by the owning block, and the web page's fragment transaction goes through it.
     */
    private FragmentManager fragmentManager;

    public DynamicWebBlockView(Context context, FragmentManager fragmentManager) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "da46f41c374603bf4fde33902dc79b01", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "da46f41c374603bf4fde33902dc79b01", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
        } else {
            this.fragmentManager = fragmentManager;
        }
    }

    /**
     * The model is created lazily, so the block's constructor can fill in tag, url and title
     * through this method before any view exists. All later callers share the same instance.
     */
    public final WebBlockData getModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b813202ac8c644391ea7cde34fa42d6", 4611686018427387904L, new Class[0], WebBlockData.class)) {
            return (WebBlockData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b813202ac8c644391ea7cde34fa42d6", new Class[0], WebBlockData.class);
        }
        if (this.model == null) {
            this.model = new WebBlockData();
        }
        return (WebBlockData) this.model;
    }

    @Override
    public View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "b87ce6a103d38d656eec9f5965fbe830", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "b87ce6a103d38d656eec9f5965fbe830", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // attachToRoot is false, so the parent adds the view itself. The layout root must be a
        // FrameLayout for the cast to work.
        View inflate = LayoutInflater.from(super.context).inflate(R.layout.trip_flight_layout_order_detail_web, viewGroup, false);
        this.webContainer = (FrameLayout) inflate;
        return inflate;
    }

    @Override
    public final void updateView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "3963add7e4ca06f6e814a1122d88b7d5", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "3963add7e4ca06f6e814a1122d88b7d5", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.updateView(view, bundle, viewGroup);
        // 65535 is marked once at creation, 11 after each height update
        if (getModel().isDirty(65535)) {
            // A null or empty url hides the container with GONE, so it takes no space and no
            // fragment is added.
            if (TextUtils.isEmpty(getModel().url)) {
                this.webContainer.setVisibility(View.GONE);
            } else {
                int id = this.webContainer.getId();
                // A fragment container needs a real view id. generateViewId exists only from API
                // 17, so older devices use ViewIdUtils.
                if (id == View.NO_ID) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        id = View.generateViewId();
                    } else {
                        id = ViewIdUtils.generateViewId();
                    }
                    this.webContainer.setId(id);
                }
                // INVISIBLE keeps the container hidden while the page loads, and it becomes
                // VISIBLE only when flag 11 is handled.
                this.webContainer.setVisibility(View.INVISIBLE);
                // The fragment goes into the container's id and is registered under the model's
                // tag. commitAllowingStateLoss lets the commit go through even after state has
                // been saved. Each time flag 65535 is found dirty, another fragment is added.
                this.fragmentManager.beginTransaction().add(id, TransparentWebFragment.newInstance(getModel().url, getModel().tag, getModel().title), getModel().tag).commitAllowingStateLoss();
            }
        }
        if (getModel().isDirty(11)) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5725f47e3dcb421b215fbeed5b8f6943", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5725f47e3dcb421b215fbeed5b8f6943", new Class[0], Void.TYPE);
            } else {
                // The cast needs the params the parent gave the container to be
                // MarginLayoutParams.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.webContainer.getLayoutParams();
                marginLayoutParams.height = getModel().height;
                // Only the bottom margin changes, to 10 dp converted to pixels, and the other
                // three margins are kept.
                marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, CompatDisplayUtils.dp2px(super.context, 10.0f));
                this.webContainer.setLayoutParams(marginLayoutParams);
            }
            // This is set outside the patch check, so the container is shown even when the resize
            // is dispatched elsewhere.
            this.webContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final RipperBlockState getBlockState() {
        // The model doubles as the block's state object.
        return getModel();
    }
}
