/*
 * Shows the orders passed in by the bind activity as a selectable list and submits the chosen ones
 * together with the user's token and id. onCreate parses the JSON order list from the arguments
 * into orders. onViewCreated reads the login state, wires the cancel and submit buttons, and
 * builds the adapter over that same list; tapping a row flips that order's selected flag. The
 * submit button checks isNoneSelected, and only when an order is selected does it call
 * submitBindOrders, which joins the selected ids with getSelectedOrderIds and sends the request.
 * Each outcome shows a toast, sets RESULT_OK and finishes the activity.
 */
package com.meituan.android.flight.business.order.list;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.FlightOrder;
import com.meituan.android.flight.model.bean.order.FlightBindOrderResult;
import com.meituan.android.flight.reuse.adapter.BaseViewHolderAdapter;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.flight.views.TrafficPullToRefreshRecyclerView;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.hotel.android.compat.passport.LoginState;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

public class FlightBindOrderFragment extends TrafficRxBaseFragment implements BaseViewHolderAdapter.OnItemClickListener<FlightOrder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private TrafficPullToRefreshRecyclerView recyclerView;
    private OrderListAdapter adapter;
    /**
     * Login state read in onViewCreated; submitBindOrders takes the token and user id from it, and
     * the submit button that triggers it exists only once the view is created.
     */
    private LoginState passportManager;
    /**
     * Parsed once in onCreate and handed to the adapter; selection is kept on these FlightOrder
     * objects themselves, not in a separate set.
     */
    private List<FlightOrder> orders;

    public FlightBindOrderFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d301ffcd7421dd4f6ca5a4262e00033e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d301ffcd7421dd4f6ca5a4262e00033e", new Class[0], Void.TYPE);
        }
    }

    /**
     * Counts unselected orders and returns true when that count equals the list size. Example:
     * three orders with one selected give count 2, not 3, so false; with none selected the count
     * is 3, equal to 3, so true. An empty list would also give true, but onCreate already calls
     * finish for an empty list.
     */
    public static boolean isNoneSelected(FlightBindOrderFragment fragment) {
        if (PatchProxy.isSupport(new Object[0], fragment, changeQuickRedirect, false, "78e1326118b9a2a4b58921d40dd785c2", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], fragment, changeQuickRedirect, false, "78e1326118b9a2a4b58921d40dd785c2", new Class[0], Boolean.TYPE);
        } else {
            int count = 0;
            Iterator iterator = fragment.orders.iterator();
            while (iterator.hasNext()) {
                FlightOrder order = (FlightOrder) iterator.next();
                if (!order.isSelected()) {
                    ++count;
                }
            }
            return count == fragment.orders.size();
        }
    }

    public static void submitBindOrders(final FlightBindOrderFragment fragment) {
        if (PatchProxy.isSupport(new Object[0], fragment, changeQuickRedirect, false, "25d157c0525111a176ffe048c750c749", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], fragment, changeQuickRedirect, false, "25d157c0525111a176ffe048c750c749", new Class[0], Void.TYPE);
        } else {
            // The dialog cannot be cancelled or dismissed by an outside touch, so the user cannot
            // submit again until one of the callbacks below dismisses it.
            final ProgressDialog pd = new ProgressDialog(fragment.getActivity());
            pd.setMessage("正在提交...");
            pd.setIndeterminate(true);
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
            // The request carries the token, the user id as a string, the comma-joined selected
            // ids and the device uuid; it runs on the io scheduler and delivers to the main
            // thread, where the dialog and activity can be touched, with avoidStateLoss composed
            // in before subscribing.
            FlightRetrofit.getInstance(fragment.getActivity()).getFlightBindOrderResult(fragment.passportManager.getToken(fragment.getActivity()), String.valueOf(fragment.passportManager.getUserId(fragment.getActivity())), fragment.getSelectedOrderIds(), AppConfig.getInstance().getUuid()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(fragment.avoidStateLoss()).subscribe(new Action1<FlightBindOrderResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(FlightBindOrderResult bindOrderResult) {
                    if (PatchProxy.isSupport(new Object[]{bindOrderResult}, this, changeQuickRedirect, false, "f55a12e55996e859eb939be448d3aa29", 4611686018427387904L, new Class[]{FlightBindOrderResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{bindOrderResult}, this, changeQuickRedirect, false, "f55a12e55996e859eb939be448d3aa29", new Class[]{FlightBindOrderResult.class}, Void.TYPE);
                    } else {
                        pd.dismiss();
                        // Success needs both an OK code and a fail count of exactly zero; a result
                        // with any failed orders goes to onBindFailed the same way an error does.
                        if (bindOrderResult.isCodeOk() && bindOrderResult.getFail() == 0) {
                            DialogUtils.showToast(fragment.getActivity(), "绑定成功！");
                            fragment.getActivity().setResult(Activity.RESULT_OK);
                            fragment.getActivity().finish();
                        } else {
                            onBindFailed(fragment);
                        }

                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "e7a4c6defc672ec89f4cf3ffa0d6abd3", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "e7a4c6defc672ec89f4cf3ffa0d6abd3", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // The error path dismisses the same dialog and then handles any error the
                        // stream delivers exactly like a rejected bind.
                        pd.dismiss();
                        onBindFailed(fragment);
                    }
                }
            });
        }
    }

    /**
     * Shared by the rejected-result and error callbacks of submitBindOrders: it shows a failure
     * toast, sets RESULT_OK and closes the screen.
     */
    public static void onBindFailed(FlightBindOrderFragment fragment) {
        if (PatchProxy.isSupport(new Object[0], fragment, changeQuickRedirect, false, "aa61a700850b24652aa200f8b530528c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], fragment, changeQuickRedirect, false, "aa61a700850b24652aa200f8b530528c", new Class[0], Void.TYPE);
        } else {
            DialogUtils.showToast(fragment.getActivity(), "绑定失败");
            fragment.getActivity().setResult(Activity.RESULT_OK);
            fragment.getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1317cc881ca8591d6e9866bfb43cbd22", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1317cc881ca8591d6e9866bfb43cbd22", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // Reads the JSON string stored under "bind_order_list_key" and parses it with a
            // TypeToken so that Gson yields FlightOrder objects rather than generic maps. The
            // assignment to orders sits inside the condition, so it is skipped when there are no
            // arguments; in that case, or when the parsed list is empty, the activity is finished.
            if (this.getArguments() == null || CollectionUtils2.isEmpty(this.orders = (List) (new Gson()).fromJson(this.getArguments().getString("bind_order_list_key"), (new TypeToken<List<FlightOrder>>() {
            }).getType()))) {
                this.getActivity().finish();
            }
        }
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so no container applies layout parameters to the layout's
        // root.
        return PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "cbd5074597b894ac7132b71f537caa1a", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "cbd5074597b894ac7132b71f537caa1a", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : View.inflate(this.getActivity(), R.layout.trip_flight_fragment_order_list, (ViewGroup) null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "c09c27380484d329d5e20d58436bd030", 4611686018427387904L, new Class[]{android.view.View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "c09c27380484d329d5e20d58436bd030", new Class[]{android.view.View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
            this.passportManager = PassportHelper.getLoginState(this.getActivity());
            this.recyclerView = (TrafficPullToRefreshRecyclerView) view.findViewById(R.id.rv_order_list);
            // The shared order-list layout's bottom bar is made visible because this screen relies
            // on its cancel and submit buttons.
            view.findViewById(R.id.ll_order_list_bottom_tab).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btn_cancel_order).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "1ec02375a6f34c39fec728d67d8566d5", 4611686018427387906L, new Class[]{android.view.View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "1ec02375a6f34c39fec728d67d8566d5", new Class[]{android.view.View.class}, Void.TYPE);
                    } else {
                        // Leaves without submitting and without setting a result.
                        FlightBindOrderFragment.this.getActivity().finish();
                    }
                }
            });
            view.findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "55df1da8b5c1a26eaebf39f629e029d9", 4611686018427387906L, new Class[]{android.view.View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "55df1da8b5c1a26eaebf39f629e029d9", new Class[]{android.view.View.class}, Void.TYPE);
                    } else if (FlightBindOrderFragment.isNoneSelected(FlightBindOrderFragment.this)) {
                        DialogUtils.showToast(FlightBindOrderFragment.this.getActivity(), "您还没有选择订单呢～");
                    } else {
                        FlightBindOrderFragment.submitBindOrders(FlightBindOrderFragment.this);
                    }

                }
            });
            // orders is the list parsed in onCreate, and the adapter is built on it; row taps flip
            // flags that the submit path later reads from this list.
            this.initAdapter(this.orders);
        }
    }

    private void initAdapter(List<FlightOrder> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "ae4048f519c968e830713b0ab8e367cf", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "ae4048f519c968e830713b0ab8e367cf", new Class[]{List.class}, Void.TYPE);
        } else {
            // The first call builds the adapter, enables selection, routes item taps to this
            // fragment's onClick and turns off pull-to-refresh; later calls only replace the data.
            if (this.adapter == null) {
                this.adapter = new OrderListAdapter(this.getActivity(), data);
                this.adapter.selectable = true;
                this.adapter.setOnItemClickListener(this);
                this.recyclerView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
                this.recyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this.getActivity()));
                this.recyclerView.getRefreshableView().setAdapter(this.adapter);
            } else {
                this.adapter.setData(data);
            }
        }
    }

    private String getSelectedOrderIds() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9d76592b6ed2d148001568809d90e6e", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9d76592b6ed2d148001568809d90e6e", new Class[0], String.class);
        } else {
            // Appends each selected id followed by a comma, then drops the final comma. Example:
            // with 101 and 103 selected out of 101, 102 and 103, this gives "101,103," and then
            // "101,103". With nothing selected the builder is empty and deleteCharAt(-1) throws
            // StringIndexOutOfBoundsException, which is why the submit button checks
            // isNoneSelected first.
            StringBuilder orderIds = new StringBuilder();
            Iterator iterator = this.orders.iterator();

            while (iterator.hasNext()) {
                FlightOrder order = (FlightOrder) iterator.next();
                if (order.isSelected()) {
                    orderIds.append(order.getOrderId()).append(",");
                }
            }

            orderIds.deleteCharAt(orderIds.length() - 1);
            return orderIds.toString();
        }
    }

    @Override
    public void onClick(View view, FlightOrder data, int position) {
        if (PatchProxy.isSupport(new Object[]{view, data, new Integer(position)}, this, changeQuickRedirect, false, "be4bbbbbf2e5a1b585ba9751e8183fc0", 4611686018427387904L, new Class[]{android.view.View.class, FlightOrder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, data, new Integer(position)}, this, changeQuickRedirect, false, "be4bbbbbf2e5a1b585ba9751e8183fc0", new Class[]{android.view.View.class, FlightOrder.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Flips the tapped order's flag and redraws only its row through
            // notifyItemChanged(position); isNoneSelected and getSelectedOrderIds read this flag
            // at submit time.
            data.setSelected(!data.isSelected());
            this.adapter.notifyItemChanged(position);
        }
    }
}
