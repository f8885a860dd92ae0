/*
 * Bridges the voucher block to the voucher selection page. openVoucherPage collects the currently
 * selected active and voucher ids, the request params, the base price and the page class name from
 * the fragment's whiteboard and submit state. It then starts FlightVoucherVerifyActivity for a
 * result with request code 1333.
 */
package com.meituan.android.flight.business.internation.submit;

import com.meituan.android.flight.business.submitorder.voucher.FlightVoucherFragment;
import com.meituan.android.flight.business.submitorder.voucher.FlightVoucherVerifyActivity;
import com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen;
import com.meituan.android.flight.business.submitorder.voucher.voucherblock.VoucherBlockPresenter;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

public final class FlightINTLSubmitFragment$4 implements VoucherBlockPresenter.Listener {
    public static ChangeQuickRedirect patchRedirect;
    public final FlightINTLSubmitFragment fragment;

    public FlightINTLSubmitFragment$4(FlightINTLSubmitFragment flightINTLSubmitFragment) {
        this.fragment = flightINTLSubmitFragment;
    }

    @Override
    public final void openVoucherPage() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "da96ed3b0e055ba0105911e5f5ae9109", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "da96ed3b0e055ba0105911e5f5ae9109", new Class[0], Void.TYPE);
            return;
        }
        // Any exception while gathering data or launching, such as a failed cast or lookup, is
        // caught and dropped, so the page simply does not open.
        try {
            FlightVoucherFragment.VoucherParams voucherParams = new FlightVoucherFragment.VoucherParams();
            List list = (List) this.fragment.getWhiteboard().getData("ACTIVE_DATA_CHANGED_EVENT", List.class);
            if (!CollectionUtils.isEmpty(list)) {
                // Type 1 items fill selectedActiveId and type 0 items fill selectedVoucherId;
                // other types are skipped, and a later item of the same type overwrites an earlier
                // one. For example, [type 1 id 5, type 0 id 8, type 1 id 9] gives active 9 and
                // voucher 8.
                for (ActiveBeen.ActiveItem next : (List<ActiveBeen.ActiveItem>) list) {
                    if (next.getActiveType() == 1) {
                        voucherParams.selectedActiveId = next.getId();
                    } else if (next.getActiveType() == 0) {
                        voucherParams.selectedVoucherId = next.getId();
                    }
                }
            }
            AnalyticsUtils.trackActivityEvent(this.fragment.getActivity(), "b_x3dlumgb", "40000225", (Map) null);
            voucherParams.params = FlightINTLSubmitFragment.getEventHandlerOf(this.fragment).getParams();
            voucherParams.price = (Integer) this.fragment.getWhiteboard().getData("TOTAL_BASE_PRICE_DATA_CHANGED_EVENT", Integer.class);
            voucherParams.isInternational = true;
            voucherParams.pageData = this.fragment.getSubmitState().className;
            // Request code 1333 is the value the result must be matched against when it comes back
            // through onActivityResult.
            this.fragment.startActivityForResult(FlightVoucherVerifyActivity.createIntent(voucherParams), 1333);
        } catch (Exception e) {
        }
    }
}
