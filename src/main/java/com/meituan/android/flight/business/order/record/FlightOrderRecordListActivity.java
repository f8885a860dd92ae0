/*
 * Opens the flight order record screen. newIntent builds a route intent whose URI carries the
 * query parameters token, orderid and siteNo. onCreate reads those same three keys back from the
 * intent's data URI and passes them to FlightOrderRecordListFragment.newInstance. It then adds
 * that fragment into the R.id.content container of a generic fragment layout. The key spellings on
 * both sides must stay in step, or the fragment receives nulls.
 */
package com.meituan.android.flight.business.order.record;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.android.flight.R;
import com.meituan.android.trafficayers.base.activity.TrafficBaseActivity;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightOrderRecordListActivity extends TrafficBaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When PatchProxy.isSupport reports a patch for this constructor, the call is also handed to
     * accessDispatch. The same check-and-dispatch guard opens every method in these files.
     */
    public FlightOrderRecordListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f47891c415929b8e526dd72ee5152ab6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f47891c415929b8e526dd72ee5152ab6", new Class[0], Void.TYPE);
        }
    }

    /**
     * orderSignId travels under the key token and orderId under orderid, which are the names
     * onCreate reads back from the data URI.
     */
    public static Intent newIntent(String orderSignId, String orderId, String siteNo) {
        if (PatchProxy.isSupport(new Object[]{orderSignId, orderId, siteNo}, null, changeQuickRedirect, true, "636c943d8fb4a1e954a438bff91eb1d4", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{orderSignId, orderId, siteNo}, null, changeQuickRedirect, true, "636c943d8fb4a1e954a438bff91eb1d4", new Class[]{String.class, String.class, String.class}, Intent.class);
        }
        return new RouteBuilder.IntentBuilder("flight/kx_orderprocess").appendParam("token", orderSignId).appendParam("orderid", orderId).appendParam("siteNo", siteNo).build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A patched onCreate replaces this whole body, including the super call, the layout and
        // the fragment setup.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a292fe62094d625d9a0e02148a33dfe0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a292fe62094d625d9a0e02148a33dfe0", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_traffic_activity_base_fragment);
        setTitle(R.string.trip_flight_order_record);
        // Without a data URI no fragment is added, so only the title and the empty container are
        // shown. On recreation the fragment manager restores the fragment, so none is added.
        if (savedInstanceState != null || getIntent() == null || getIntent().getData() == null) {
            return;
        }
        // Uri.getQueryParameter returns null for any key missing from the URI, so a missing
        // parameter reaches newInstance as null.
        FlightOrderRecordListFragment orderRecordListFragment = FlightOrderRecordListFragment.newInstance(getIntent().getData().getQueryParameter("token"), getIntent().getData().getQueryParameter("orderid"), getIntent().getData().getQueryParameter("siteNo"));
        getSupportFragmentManager().beginTransaction().add(R.id.content, orderRecordListFragment).commit();
    }
}
