/*
 * Builds a DynamicWebBlockView and fills its model with the tag, url and title it is given. It
 * then marks the model dirty with 65535, so the first view update adds the web fragment. Once
 * attached, it listens for an Integer published under the title string and stores it as the
 * model's height. It then marks 11, which makes the view resize the container and show it.
 */
package com.meituan.android.flight.business.order.detail.dynamicweb;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DynamicWebBlock extends RipperBlock<DynamicWebBlockView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DynamicWebBlock(Context context, FragmentManager fragmentManager, String tag, String url, String title) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager, tag, url, title}, this, changeQuickRedirect, false, "b27501526179136382a59233ab097409", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager, tag, url, title}, this, changeQuickRedirect, false, "b27501526179136382a59233ab097409", new Class[]{Context.class, FragmentManager.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        this.viewBlock = new DynamicWebBlockView(context, fragmentManager);
        this.viewBlock.getModel().tag = tag;
        this.viewBlock.getModel().url = url;
        this.viewBlock.getModel().title = title;
        this.viewBlock.ownerBlock = this;
        // 65535 is the flag DynamicWebBlockView.updateView checks before loading the url, and it
        // is set here once per block.
        this.viewBlock.getModel().markDirty(65535);
    }

    @Override
    public final void attach(com.meituan.android.hplus.ripper.block.BlockHost blockHost) {
        if (PatchProxy.isSupport(new Object[]{blockHost}, this, changeQuickRedirect, false, "93011d44bc4310bd1886d3ae9d5b90d6", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.BlockHost.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{blockHost}, this, changeQuickRedirect, false, "93011d44bc4310bd1886d3ae9d5b90d6", new Class[]{com.meituan.android.hplus.ripper.block.BlockHost.class}, Void.TYPE);
            return;
        }
        super.attach(blockHost);
        // The key is the title as it stands at attach time, so a later change to the model's title
        // does not move this subscription.
        subscribe(this.viewBlock.getModel().title, Integer.class, new Action1<Integer>() { // from class: com.meituan.android.flight.business.order.detail.dynamicweb.DynamicWebBlock.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Action1
            public final void call(Integer integer) {
                if (PatchProxy.isSupport(new Object[]{integer}, this, changeQuickRedirect, false, "df5377643ba7a3d72a6bd5d8eaf5a5a3", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{integer}, this, changeQuickRedirect, false, "df5377643ba7a3d72a6bd5d8eaf5a5a3", new Class[]{Integer.class}, Void.TYPE);
                } else if (integer != null) {
                    DynamicWebBlock.this.viewBlock.getModel().height = integer.intValue();
                    // Marking 11 makes the next updateView apply the height and make the container
                    // visible.
                    DynamicWebBlock.this.viewBlock.getModel().markDirty(11);
                }
            }
        });
    }
}
