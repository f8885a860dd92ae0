/*
 * Shows the history of one flight order in a list. newInstance stores the ids in the argument
 * Bundle, onCreate copies orderId and siteNo into fields, and onViewCreated prepares the ListView
 * and its header. onActivityCreated then sends the request through FlightRetrofit on an IO thread.
 * The result or error comes back on the main thread through FlightOrderRecordListFragment$1 or $2,
 * and both call the static handleResult, which fills the list and picks a view state. The request
 * starts in onActivityCreated, which runs after onViewCreated, so the listView field is set before
 * any result arrives.
 */
package com.meituan.android.flight.business.order.record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.order.OrderRecordListResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDetailFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.passport.LoginState;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FlightOrderRecordListFragment extends TrafficRxBaseDetailFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static String TAG;
    /**
     * Reset to false in onCreate and set to true by handleResult once a result or an error
     * arrives.
     */
    private boolean loaded;
    /**
     * Assigned in onViewCreated; handleResult skips setting an adapter while this is still null.
     */
    private ListView listView;
    /**
     * Read from the arguments in onCreate and sent with the request; orderId is also shown in the
     * order_id text view.
     */
    private String orderId;
    private String siteNo;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "527079a30cfe7aeff0bcfd390d53f16d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "527079a30cfe7aeff0bcfd390d53f16d", new Class[0], Void.TYPE);
        } else {
            TAG = FlightOrderRecordListFragment.class.getCanonicalName();
        }
    }

    public FlightOrderRecordListFragment(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c063ffab80a7a94118df7d3d40d5071", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c063ffab80a7a94118df7d3d40d5071", new Class[0], Void.TYPE);
        }
    }

    /**
     * Shared by both Rx callbacks: $1 always passes a null error and $2 always passes a null
     * result. An error gives state 3, and a null result or an empty record list gives state 2.
     * Otherwise the OTA name and a list adapter are set and state 1 is shown. For example, a
     * result with three records fills three rows under the header and ends in state 1.
     */
    public static void handleResult(FlightOrderRecordListFragment fragment, OrderRecordListResult result, Throwable e) {
        if (PatchProxy.isSupport(new Object[]{result, e}, fragment, changeQuickRedirect, false, "d91a37fa635719e8ad4f88cc52c4cc3c", 4611686018427387904L, new Class[]{OrderRecordListResult.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result, e}, fragment, changeQuickRedirect, false, "d91a37fa635719e8ad4f88cc52c4cc3c", new Class[]{OrderRecordListResult.class, Throwable.class}, Void.TYPE);
            return;
        }
        if (!fragment.loaded) {
            fragment.loaded = true;
        }
        if (e == null) {
            if (result == null || CollectionUtils2.isEmpty(result.getRecordList())) {
                fragment.setViewState(2);
                return;
            }
            ((TextView) fragment.getView().findViewById(R.id.order_ota)).setText(result.getOtaName());
            List<OrderRecordListResult.OrderRecord> recordList = result.getRecordList();
            // A patch can replace the adapter step on its own. Otherwise a new
            // OrderRecordListAdapter is built for every result and given the whole list.
            if (PatchProxy.isSupport(new Object[]{recordList}, fragment, changeQuickRedirect, false, "da34ad114b0e8e9e6e5c62a49ad59427", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{recordList}, fragment, changeQuickRedirect, false, "da34ad114b0e8e9e6e5c62a49ad59427", new Class[]{List.class}, Void.TYPE);
            } else if (fragment.listView != null) {
                OrderRecordListAdapter orderRecordListAdapter = new OrderRecordListAdapter(fragment.getContext());
                orderRecordListAdapter.setData(recordList);
                fragment.listView.setAdapter(orderRecordListAdapter);
            }
            // State 1 is set even when listView was null and no adapter was attached.
            fragment.setViewState(1);
            return;
        }
        fragment.setViewState(3);
    }

    /**
     * The three ids go into the argument Bundle, not into fields, so they survive the framework
     * recreating the fragment. onCreate reads arg_order_id and arg_site_no back.
     */
    public static FlightOrderRecordListFragment newInstance(String orderSignId, String orderId, String siteNo) {
        if (PatchProxy.isSupport(new Object[]{orderSignId, orderId, siteNo}, null, changeQuickRedirect, true, "2b2dcc846f7659f744a97b0cc5719961", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, FlightOrderRecordListFragment.class)) {
            return (FlightOrderRecordListFragment) PatchProxy.accessDispatch(new Object[]{orderSignId, orderId, siteNo}, null, changeQuickRedirect, true, "2b2dcc846f7659f744a97b0cc5719961", new Class[]{String.class, String.class, String.class}, FlightOrderRecordListFragment.class);
        }
        FlightOrderRecordListFragment ret = new FlightOrderRecordListFragment();
        Bundle args = new Bundle();
        args.putString("arg_sign_order_id", orderSignId);
        args.putString("arg_order_id", orderId);
        args.putString("arg_site_no", siteNo);
        ret.setArguments(args);
        return ret;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "621fb11632388907707af7d9afd3725d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "621fb11632388907707af7d9afd3725d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Cleared on every creation, so a recreated fragment starts as not yet loaded.
        this.loaded = false;
        // Without arguments, orderId and siteNo stay null and are passed to getOrderRecords as
        // null.
        if (getArguments() != null) {
            this.orderId = getArguments().getString("arg_order_id");
            this.siteNo = getArguments().getString("arg_site_no");
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84013d565ffa3706d2c079011fa2bb37", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84013d565ffa3706d2c079011fa2bb37", new Class[0], Void.TYPE);
        } else {
            super.onResume();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6be880563c54393c1b0043baae755fa7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6be880563c54393c1b0043baae755fa7", new Class[0], Void.TYPE);
        } else {
            super.onStop();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d6c5da7c58db570937e2ae801f94c6ef", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d6c5da7c58db570937e2ae801f94c6ef", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // A second guard follows: a patch can replace just the loading step below while the super
        // call above still runs.
        super.onActivityCreated(savedInstanceState);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c0a03545dfa4cd21b9a2be285a5ec3f8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c0a03545dfa4cd21b9a2be285a5ec3f8", new Class[0], Void.TYPE);
            return;
        }
        String token;
        // State 0 is set before the request is sent; handleResult later moves the screen to state
        // 1, 2 or 3.
        setViewState(0);
        LoginState loginState = PassportHelper.getLoginState(getContext());
        boolean loggedIn = loginState.isLoggedIn(getContext());
        // Logged-out users send an empty token rather than null. The third argument separately
        // reports login as "1" or "0" through ErrorMessageUtils.
        if (loggedIn) {
            token = loginState.getToken(getContext());
        } else {
            token = "";
        }
        // The request runs on Schedulers.io() and delivers on the main thread, where handleResult
        // can touch views. avoidStateLoss() from the base class is composed in before subscribing.
        // A new request is made each time onActivityCreated runs, including after recreation.
        FlightRetrofit.getInstance(getActivity()).getOrderRecords(this.orderId, token, ErrorMessageUtils.isLoggedIn(getContext()) ? "1" : "0", this.siteNo).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(avoidStateLoss()).subscribe(new FlightOrderRecordListFragment$1(this), new FlightOrderRecordListFragment$2(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "60885af97576ddb371d0065c8d9b42b0", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "60885af97576ddb371d0065c8d9b42b0", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The header is added here, before handleResult sets an adapter, because the request that
        // leads to setAdapter only starts later in onActivityCreated.
        this.listView = (ListView) view.findViewById(R.id.order_record_list);
        // The header is inflated with the list as parent, for its layout params, but not attached;
        // addHeaderView attaches it.
        this.listView.addHeaderView(LayoutInflater.from(getContext()).inflate(R.layout.trip_flight_layout_header_order_record, this.listView, false));
        this.listView.setBackgroundResource(R.color.white);
        this.listView.setDividerHeight(0);
        ((TextView) view.findViewById(R.id.order_id)).setText(this.orderId);
    }

    /**
     * Inflates trip_flight_fragment_order_record without a parent, so no layout params from a
     * container are applied.
     */
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7182640fee89777cc095063e163ec36a", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7182640fee89777cc095063e163ec36a", new Class[0], View.class);
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.trip_flight_fragment_order_record, null);
    }
}
