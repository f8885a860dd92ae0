/*
 * Holds the state that DynamicWebBlock and DynamicWebBlockView share: the page url, tag, title and
 * container height.
 */
package com.meituan.android.flight.business.order.detail.dynamicweb;

import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WebBlockData extends RipperBlockState {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays 0 until the block receives a height, and the view writes it straight into the layout
     * params.
     */
    public int height;
    public String tag;
    public String title;
    public String url;

    public WebBlockData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6587c2f3805fd2fb491e154d87937c81", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6587c2f3805fd2fb491e154d87937c81", new Class[0], Void.TYPE);
        }
    }
}
