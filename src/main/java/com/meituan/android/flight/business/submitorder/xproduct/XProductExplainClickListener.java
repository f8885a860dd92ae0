/*
 * Opens the explanation dialog for an X product. Each tap logs a tracking event with the shared
 * parameter map, then passes descList and position to XProductView.showDescDialog. Both the list
 * and the position are fixed when the listener is built, so one listener serves one row.
 */
package com.meituan.android.flight.business.submitorder.xproduct;

import android.view.View;

import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;

public final class XProductExplainClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final HashMap trackParams;
    public final ArrayList descList;
    public final int position;
    public final XProductView owner;

    public XProductExplainClickListener(XProductView owner, HashMap trackParams, ArrayList descList, int position) {
        this.owner = owner;
        this.trackParams = trackParams;
        this.descList = descList;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "e893f8e2f01c29771717f2429d3e5fbe", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "e893f8e2f01c29771717f2429d3e5fbe", new Class[]{View.class}, Void.TYPE);
        } else {
            // The event is logged before the dialog is requested. When PatchProxy dispatches the
            // call instead, neither the event nor the dialog happens here.
            AnalyticsUtils.trackEvent("0102101250", "国内订单填写页-机票", "用户点击X产品相关说明", this.trackParams);
            XProductView.showDescDialog(this.owner, this.descList, this.position);
        }
    }
}
