/*
 * Opens the voucher page when the voucher block is clicked. It optionally logs a click event,
 * fills FlightVoucherFragment.VoucherParams from the active list stored in the fragment's model
 * store and from the event handler's price info, then starts FlightVoucherVerifyActivity for a
 * result. Every exception while building the params or starting the activity is caught, so a
 * failed open leaves the page as it was.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.voucher.FlightVoucherFragment;
import com.meituan.android.flight.business.submitorder.voucher.FlightVoucherVerifyActivity;
import com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen;
import com.meituan.android.flight.reuse.business.voucher.voucherblock.VoucherBlock;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import android.util.Log;

import java.util.List;

public final class FlightSubmitOrderFragment$28 implements VoucherBlock.OnVoucherClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightSubmitOrderFragment fragment;

    public FlightSubmitOrderFragment$28(FlightSubmitOrderFragment flightSubmitOrderFragment) {
        this.fragment = flightSubmitOrderFragment;
    }

    public final void onVoucherClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b9cacfb5d195d056a6db5d31afab6db", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b9cacfb5d195d056a6db5d31afab6db", new Class[0], Void.TYPE);
        } else {
            // The event is skipped when the order data sets skipVoucherStatistics; otherwise two
            // string resources name the category and action sent.
            if (!FlightSubmitOrderFragment.getOrderData(this.fragment).skipVoucherStatistics) {
                AnalyticsUtils.trackEvent(new String[]{this.fragment.getString(R.string.trip_flight_cid_submit_order), this.fragment.getString(R.string.trip_flight_act_click_voucher)});
            }
            try {
                FlightVoucherFragment.VoucherParams params = new FlightVoucherFragment.VoucherParams();
                // The list is fetched under the key ACTIVE_DATA_CHANGED_EVENT as a raw List and
                // cast element by element to ActiveBeen.Active in the loop.
                List list = (List) this.fragment.getModelStore().get("ACTIVE_DATA_CHANGED_EVENT", List.class);
                // An empty list leaves both ids unset in params. When several actives share a type
                // the later one wins, e.g. types 1 (id A), 0 (id B), 1 (id C) give typeOneActiveId
                // C and typeZeroActiveId B; types other than 0 and 1 are ignored.
                if (!CollectionUtils2.isEmpty(list)) {
                    // Pick the active ids by their active type
                    for (ActiveBeen.Active active : (List<ActiveBeen.Active>) list) {
                        if (active.getActiveType() == 1) {
                            params.typeOneActiveId = active.getId();
                            // continue skips the type-0 test, which could not match once the type
                            // is 1.
                            continue;
                        }
                        if (active.getActiveType() == 0) {
                            params.typeZeroActiveId = active.getId();
                        }
                    }
                }
                // Price info is read at click time, so the voucher page gets the price as it
                // stands when the user taps.
                params.priceInfo = FlightSubmitOrderFragment.getEventHandler(this.fragment).getPriceInfo();
                // The result comes back to this fragment's onActivityResult under request code
                // 212, so the handling there must check that same number.
                this.fragment.startActivityForResult(FlightVoucherVerifyActivity.prepareIntent(params), 212);
            } catch (Exception e) {
                // Failures while opening the voucher page are logged
                Log.e("FlightSubmitOrderFragment", "failed to open voucher page", e);
            }
        }
    }
}
