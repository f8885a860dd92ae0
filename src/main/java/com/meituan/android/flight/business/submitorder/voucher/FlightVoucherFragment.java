/*
 * Voucher-selection screen built from blocks that share one DataStore. The fragment reads
 * VoucherParams from its arguments and creates a voucher list block for the content container and
 * a selected-voucher block for the bottom container, each wrapped in a HomeContentBlock bound to
 * the same store. It watches the store's list-request result to switch between success, empty and
 * error view states. When a selection result is published, it returns that list to the calling
 * activity as JSON and finishes it. getContainers and createBlocks read fields set in onCreate and
 * onViewCreated, so those must have run first.
 */
package com.meituan.android.flight.business.submitorder.voucher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.homepage.block.content.HomeContentBlock;
import com.meituan.android.flight.business.submitorder.voucher.listblock.VoucherListBlock;
import com.meituan.android.flight.business.submitorder.voucher.selectedblock.VoucherSelectedBlock;
import com.meituan.android.flight.model.bean.active.PandoraActiveResult;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.DataStore;
import com.meituan.android.trafficayers.base.ripper.fragment.TrafficContainerDetailFragment;
import com.meituan.android.trafficayers.common.utils.IntentBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import rx.functions.Action1;

/**
 * 机票 - 选择代金券
 *
 */

public class FlightVoucherFragment extends TrafficContainerDetailFragment {

    /**
     * Null until onViewCreated looks it up; getContainers and createBlocks compare against this
     * and contentContainer by reference.
     */
    private LinearLayout bottomContainer;
    /**
     * Read from the key_init_params argument in onCreate and passed unchanged to both blocks;
     * stays null when no arguments were given.
     */
    private VoucherParams params;

    private LinearLayout contentContainer;
    /**
     * Created lazily by getStore and then reused, so the blocks and this fragment's subscriptions
     * all work through the same instance.
     */
    private DataStore dataStore;
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Serializable so it can travel as an Intent extra and as a Bundle argument under
     * key_init_params.
     */
    public static class VoucherParams implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public com.meituan.android.flight.business.submitorder.FlightSubmitParams pageData;
        public String params;
        //所选代金券ID
        public String selectedVoucherId;
        //所选活动ID
        public String selectedActiveId;
        public int price;
        /**
         * Read by FlightVoucherVerifyActivity to pick a separate statistics page name for
         * international flights.
         */
        public boolean isInternational;
    }

    public FlightVoucherFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0b13d3e85de754d6fe1508544fd6e7ed", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0b13d3e85de754d6fe1508544fd6e7ed", new Class[0], Void.TYPE);
        }
    }

    /**
     * These helpers map outcomes to setViewState values: success to 1, empty to 2, and both known
     * and unknown errors to 3.
     */
    public static void showSuccessState(FlightVoucherFragment fragment, int code) {
        fragment.setViewState(1);
    }

    public static void showEmptyState(FlightVoucherFragment fragment, int code) {
        fragment.setViewState(2);
    }

    public static void showErrorState(FlightVoucherFragment fragment, int code) {
        fragment.setViewState(3);
    }

    public static void showUnknownErrorState(FlightVoucherFragment fragment, int code) {
        fragment.setViewState(3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "b38e902783552e644486b69d36572af3", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "b38e902783552e644486b69d36572af3", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Arguments are null when the hosting activity's intent had no data URI, and params then
        // stays null.
        Bundle args = getArguments();
        if (args != null) {
            params = (VoucherParams) args.getSerializable("key_init_params");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "514fd5a8eb8591b6b2b9038de807e377", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "514fd5a8eb8591b6b2b9038de807e377", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // State 0 stays on screen until a value arrives under voucher_list_data_request.
        setViewState(0);
        this.getStore().observe("voucher_list_data_request", Object.class).subscribe(new Action1<Object>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void call(Object o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "4c30270123e98cc85b3a6e21e91bdcf1", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "4c30270123e98cc85b3a6e21e91bdcf1", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // instanceof is false for null, so a null value, like any other type, falls to the
                // unknown-error branch.
                if (o instanceof PandoraActiveResult) {
                    // Success is checked before emptiness, so a result that reports both shows the
                    // success state.
                    if (((PandoraActiveResult) o).isSuccess()) {
                        showSuccessState(FlightVoucherFragment.this, 1);
                    } else {
                        if (((PandoraActiveResult) o).isEmpty()) {
                            showEmptyState(FlightVoucherFragment.this, 2);
                        } else {
                            showErrorState(FlightVoucherFragment.this, 3);
                        }
                    }
                } else {
                    showUnknownErrorState(FlightVoucherFragment.this, 3);
                }
            }
        });

        // The selection list is serialized with Gson into the key_result extra, and the activity
        // finishes with RESULT_OK; a null list still returns RESULT_OK, only without the extra.
        this.getStore().observe("voucher_selected_result", List.class).subscribe(
                new Action1<List>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void call(List list) {
                        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "295a8818faf7b8e6b14e1210716ba439", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "295a8818faf7b8e6b14e1210716ba439", new Class[]{List.class}, Void.TYPE);
                            return;
                        }
                        Intent intent = new Intent();
                        if (list != null) {
                            intent.putExtra("key_result", new Gson().toJson(list));
                        }
                        // getActivity is null once the fragment is detached; the result is then
                        // dropped and nothing is finished.
                        if (getActivity() != null) {
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        }
                    }
                },
                new Action1<Throwable>() {
                    // Errors on the selection stream are swallowed, so the screen stays open and
                    // no result is set.
                    @Override
                    public void call(Throwable throwable) {
                        //选择出现异常，不处理
                    }
                }
        );
    }

    @Override
    public final View createContainerView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7769cd766fcda59f0c7d6dfde4f79db0", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7769cd766fcda59f0c7d6dfde4f79db0", new Class[0], View.class);
        }
        // Inflated with a null root, so layout params on the XML root are not applied until the
        // view is added to a parent.
        return View.inflate(getActivity(), R.layout.trip_flight_fragment_voucher_list_container, null);
    }

    @Override
    public final View createEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5530c81a990efc7134fde583d4cc2824", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5530c81a990efc7134fde583d4cc2824", new Class[0], View.class);
        }

        // Builds the empty view: a no-usable-voucher message plus an underlined help link.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.trip_flight_voucher_list_empty, null);
        ((TextView) view.findViewById(R.id.empty)).setText(R.string.trip_flight_no_usable_voucher);
        ((TextView) view.findViewById(R.id.how_to_get_voucher)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // setFlags on the link's paint replaces its whole flag set with the underline flag.
        // Tapping the link opens the hybrid web route with the help page URL and a localized
        // title.
        view.findViewById(R.id.how_to_get_voucher).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "e93974323cb5ebb69547af7b511444db", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "e93974323cb5ebb69547af7b511444db", new Class[]{View.class}, Void.TYPE);
                    return;
                }

                // Any exception from building the route or starting the activity, such as no
                // matching activity, is caught and the tap does nothing.
                try {
                    IntentBuilder builder = new IntentBuilder("flight/hybrid/web").appendParam("url", "http://voucher-help.example/help/card/");
                    builder.appendParam("title", getString(R.string.trip_flight_voucher_help));
                    startActivity(builder.build());
                } catch (Exception e) {
                    //跳转失败时不处理
                }

            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "700144a39016c4ba1bff5da8b3eed553", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "700144a39016c4ba1bff5da8b3eed553", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The casts assume both ids are LinearLayouts in the container layout; findViewById
        // returns null for a missing id, and that null would then go into the container list.
        contentContainer = (LinearLayout) view.findViewById(R.id.contentContainer);
        bottomContainer = (LinearLayout) view.findViewById(R.id.bottomContainer);
    }

    @Override
    public final DataStore getStore() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9212ecc19a60799dfadea8069da74d9f", 4611686018427387904L, new Class[0], DataStore.class)) {
            return (DataStore) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9212ecc19a60799dfadea8069da74d9f", new Class[0], DataStore.class);
        }

        // The first caller, whether a block or a subscription, creates the store, and every later
        // call returns that same instance.
        if (dataStore == null) {
            dataStore = new DataStore();
        }
        return dataStore;
    }

    @Override
    public final List<ViewGroup> getContainers() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "91d679cae57650b1ded6427c04dca80c", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "91d679cae57650b1ded6427c04dca80c", new Class[0], List.class);
        }

        // Order is content first, then bottom; createBlocks is then called for each container and
        // matches it by reference.
        List<ViewGroup> containers = new LinkedList<>();
        containers.add(contentContainer);
        containers.add(bottomContainer);
        return containers;
    }

    @Override
    public final List<Block> createBlocks(ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, patchRedirect, false, "b52fcb91c02a2077ebbcc9542f872585", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{container}, this, patchRedirect, false, "b52fcb91c02a2077ebbcc9542f872585", new Class[]{ViewGroup.class}, List.class);
        }

        List<Block> blocks = new LinkedList<>();
        // Reference comparison against the fields from onViewCreated picks the block; any other
        // container gets an empty list.
        if (container == contentContainer) {
            // Both blocks receive the same params and getStore instance, so any value either one
            // publishes under the observed keys reaches the subscriptions made in
            // onActivityCreated.
            blocks.add(new HomeContentBlock(new VoucherListBlock(getContext(), params), getStore()));
        } else if (container == bottomContainer) {
            blocks.add(new HomeContentBlock(new VoucherSelectedBlock(getContext(), params), getStore()));
        }
        return blocks;
    }
}
