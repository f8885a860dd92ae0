/*
 * Click handler for a span inside a message: a tap asks the presenter's view to start the
 * order-query screen and wait for a result. It reads the presenter's view field directly, so a
 * view must be attached to the presenter before the tap.
 */
package com.meituan.android.flight.business.order.list;

import android.content.Intent;
import android.view.View;

import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.common.FlightCommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoginClickListener implements ErrorMessageUtils.SpanClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderListPresenterImpl presenter;

    public LoginClickListener(OrderListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "85c9e87696bdd04107710bdd83eb90f2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "85c9e87696bdd04107710bdd83eb90f2", new Class[]{View.class}, Void.TYPE);
            return;
        }
        Intent intent = FlightCommonUtils.getOrderQueryIntent();
        // Request code 222 is passed along so the returned result can be matched to this launch.
        presenter.view.startActivityForResult(intent, 222);
    }
}
