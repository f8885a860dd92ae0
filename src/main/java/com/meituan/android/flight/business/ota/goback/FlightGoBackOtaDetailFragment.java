/*
 * Loads and shows the list of ticket sellers for a chosen outbound and return flight pair.
 * newInstance packs the two OtaFlightInfo objects, city codes, product type and flight numbers
 * into the fragment arguments, and onCreate unpacks them into fields. onActivityCreated builds
 * OtaListParams from those fields, registers a GoBackOtaListBlock on the lazily created
 * RipperModel and starts it under the key "go_back_ota_detail". A subscription on the same key
 * maps each result to a numbered view state. createBlocks adds the visible blocks, which share
 * that model, and the error and empty views retry through refresh, which reruns the same request.
 */
package com.meituan.android.flight.business.ota.goback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.R;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.nethawk.bean.PjOtaListVo;
import com.meituan.android.flight.reuse.utils.BlockWithModel;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.base.ripper.block.SimpleViewBlock;
import com.meituan.android.trafficayers.base.ripper.fragment.TrafficContainerDetailFragment;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.hotel.android.compat.util.FlightLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * View states passed to showState here are 0 before each request, 1 when a PjOtaListVo arrives, 2
 * for a null result and 3 for any other result.
 */
public class FlightGoBackOtaDetailFragment extends TrafficContainerDetailFragment {
    /**
     * Static hook read by every PatchProxy.isSupport call in this class; whenever a call reports
     * support, the value from accessDispatch is used and the method body after the check is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout rootLayout;
    private GoBackOtaListBlock listBlock;
    private String goDate;
    private String backDate;
    /**
     * Set to 1 when productType is "rt_pj" and to 0 otherwise; it stays null if the fragment has
     * no arguments, and it is later sent as the pageSource query value and passed to
     * GoBackOtaFlowBlock.
     */
    private Integer rtPjType;

    private OtaFlightInfo goFlight;
    private OtaFlightInfo backFlight;
    private String departCityCode;
    private String arriveCityCode;
    private String productType;
    /**
     * Created only at the end of onActivityCreated, so the retry click handlers check it for null
     * before asking it to intercept a click.
     */
    private FlightLogger logger;
    private String goFlightNo;
    private String backFlightNo;

    public FlightGoBackOtaDetailFragment() {
        // Unlike the other methods, a supported redirect here skips nothing, because the
        // constructor has no body after the check.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b95e181ed9823526fa7486fac2abe8b7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b95e181ed9823526fa7486fac2abe8b7", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static accessor that lets the anonymous click listeners below reach the private logger.
     */
    public static FlightLogger getLogger(FlightGoBackOtaDetailFragment flightGoBackOtaDetailFragment) {
        return flightGoBackOtaDetailFragment.logger;
    }

    /**
     * The int argument is ignored; each of these three helpers passes its own fixed number to
     * showState, so showErrorState always shows state 2 and showEmptyState always shows state 3.
     */
    public static void showContentState(FlightGoBackOtaDetailFragment flightGoBackOtaDetailFragment, int i) {
        flightGoBackOtaDetailFragment.showState(1);
    }

    public static void showErrorState(FlightGoBackOtaDetailFragment flightGoBackOtaDetailFragment, int i) {
        flightGoBackOtaDetailFragment.showState(2);
    }

    public static void showEmptyState(FlightGoBackOtaDetailFragment flightGoBackOtaDetailFragment, int i) {
        flightGoBackOtaDetailFragment.showState(3);
    }

    public final View createProgressView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d3fca771a5645524dd5a6a86e90a0f2d", 4611686018427387904L, new Class[]{Context.class}, LinearLayout.class)) {
            return (LinearLayout) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d3fca771a5645524dd5a6a86e90a0f2d", new Class[]{Context.class}, LinearLayout.class);
        }
        // The progress layout is inflated with the given context, while the transparent background
        // color is read through getContext().
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.trip_flight_progress_layout_2, null);
        linearLayout.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        return linearLayout;
    }

    /**
     * The bundle keys written here, including the spelling "key_prodect_type", must match the ones
     * onCreate reads back; the flights are stored as Serializable values.
     */
    public static FlightGoBackOtaDetailFragment newInstance(OtaFlightInfo goFlight, OtaFlightInfo backFlight, String departCityCode, String arriveCityCode, String productType, String goFlightNo, String backFlightNo) {
        if (PatchProxy.isSupport(new Object[]{goFlight, backFlight, departCityCode, arriveCityCode, productType, goFlightNo, backFlightNo}, null, changeQuickRedirect, true, "d56559a605fb94fe9ff78c58a15aaa6b", 4611686018427387904L, new Class[]{OtaFlightInfo.class, OtaFlightInfo.class, String.class, String.class, String.class, String.class, String.class}, FlightGoBackOtaDetailFragment.class)) {
            return (FlightGoBackOtaDetailFragment) PatchProxy.accessDispatch(new Object[]{goFlight, backFlight, departCityCode, arriveCityCode, productType, goFlightNo, backFlightNo}, null, changeQuickRedirect, true, "d56559a605fb94fe9ff78c58a15aaa6b", new Class[]{OtaFlightInfo.class, OtaFlightInfo.class, String.class, String.class, String.class, String.class, String.class}, FlightGoBackOtaDetailFragment.class);
        }
        FlightGoBackOtaDetailFragment flightGoBackOtaDetailFragment = new FlightGoBackOtaDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_go_flight", goFlight);
        bundle.putSerializable("key_back_flight", backFlight);
        bundle.putString("depart_city_code", departCityCode);
        bundle.putString("arrive_city_code", arriveCityCode);
        bundle.putString("key_prodect_type", productType);
        bundle.putString("go_fn", goFlightNo);
        bundle.putString("back_fn", backFlightNo);
        flightGoBackOtaDetailFragment.setArguments(bundle);
        return flightGoBackOtaDetailFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "1f90e2acce7902991684829382b773e3", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "1f90e2acce7902991684829382b773e3", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Without arguments every field below stays null, including rtPjType, which createBlocks
        // unboxes.
        if (getArguments() != null) {
            this.goFlight = (OtaFlightInfo) getArguments().getSerializable("key_go_flight");
            this.backFlight = (OtaFlightInfo) getArguments().getSerializable("key_back_flight");
            this.departCityCode = getArguments().getString("depart_city_code");
            this.arriveCityCode = getArguments().getString("arrive_city_code");
            this.productType = getArguments().getString("key_prodect_type");
            this.goFlightNo = getArguments().getString("go_fn");
            this.backFlightNo = getArguments().getString("back_fn");
            // Both flights must be present in the arguments, since forwardDate is read from each
            // one without a null check; the two dates become forwardDate and backwardDate in the
            // list query.
            this.goDate = this.goFlight.forwardDate;
            this.backDate = this.backFlight.forwardDate;
            // For example, productType "rt_pj" gives rtPjType 1, and any other value, including
            // null, leaves it at 0, because the equals call is made on the literal.
            this.rtPjType = 0;
            if ("rt_pj".equals(this.productType)) {
                this.rtPjType = 1;
            }
        }
    }

    public final View createContentView() {
        // The inflated layout must contain the view with id R.id.root, which onViewCreated looks
        // up.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95e10d12ea007b8a14629bb105a35dc2", 4611686018427387904L, new Class[0], View.class) ? (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95e10d12ea007b8a14629bb105a35dc2", new Class[0], View.class) : LayoutInflater.from(getContext()).inflate(R.layout.trip_flight_fragment_goback_ota_detail, (ViewGroup) null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "1f361afc3ba405e4548c543e76d2437c", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "1f361afc3ba405e4548c543e76d2437c", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // getRootViews returns this field, so it has to be assigned here before the blocks are
        // laid out into it.
        this.rootLayout = (LinearLayout) view.findViewById(R.id.root);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "f6f123794e6cb3714c8bf41fa248007b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "f6f123794e6cb3714c8bf41fa248007b", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // State 0 is shown first, so the view stays in that state until the subscription below
        // receives a result.
        showState(0);
        Context context = getContext();
        GoBackOtaListBlock.OtaListParams otaListParams;
        // Builds the request parameters in place, with the same PatchProxy redirect check used
        // elsewhere; the values come from the fields that onCreate filled.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "efa5296add416d48cc5bba94b55089b0", 4611686018427387904L, new Class[0], GoBackOtaListBlock.OtaListParams.class)) {
            otaListParams = (GoBackOtaListBlock.OtaListParams) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "efa5296add416d48cc5bba94b55089b0", new Class[0], GoBackOtaListBlock.OtaListParams.class);
        } else {
            otaListParams = new GoBackOtaListBlock.OtaListParams();
            otaListParams.arriveCityCode = this.arriveCityCode;
            otaListParams.departCityCode = this.departCityCode;
            otaListParams.goDate = this.goDate;
            otaListParams.backDate = this.backDate;
            otaListParams.goFlightNo = this.goFlightNo;
            otaListParams.backFlightNo = this.backFlightNo;
            otaListParams.type = this.rtPjType;
        }
        // The key "go_back_ota_detail" ties the block, the startRequest call and the observable
        // below together; all three must use the same string.
        this.listBlock = new GoBackOtaListBlock(context, "go_back_ota_detail", this, otaListParams);
        // The block is registered before startRequest so that the request under its key reaches
        // it.
        getRipperModel().registerBlock(this.listBlock);
        getRipperModel().startRequest("go_back_ota_detail");
        // A PjOtaListVo means data arrived, null means an empty result, anything else is a failure
        getRipperModel().getObservable("go_back_ota_detail", Object.class).subscribe(new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "ea8e61d0b94812e255f031b27cb9f20a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "ea8e61d0b94812e255f031b27cb9f20a", new Class[]{Object.class}, Void.TYPE);
                } else if (result instanceof PjOtaListVo) {
                    FlightGoBackOtaDetailFragment.showContentState(FlightGoBackOtaDetailFragment.this, 1);
                    FlightGoBackOtaDetailFragment.this.getRipperModel().postEvent("refresh_update_time", (Object) null);
                } else if (result == null) {
                    FlightGoBackOtaDetailFragment.showErrorState(FlightGoBackOtaDetailFragment.this, 2);
                } else {
                    FlightGoBackOtaDetailFragment.showEmptyState(FlightGoBackOtaDetailFragment.this, 3);
                }
            }
        });
        // The logger is assigned after the subscription is set up, so a click on a retry view
        // before this point skips the intercept check and refreshes directly.
        this.logger = new FlightLogger("flight", "FlightOtaListGoBack");
    }

    @Override
    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1d86967ceb4918b5e9a0111e5b12c1c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1d86967ceb4918b5e9a0111e5b12c1c", new Class[0], Void.TYPE);
            return;
        }
        super.refresh();
        // The retry reuses the subscription made in onActivityCreated, so only the state reset and
        // a new request are needed here.
        showState(0);
        getRipperModel().startRequest("go_back_ota_detail");
    }

    public final RipperModel getRipperModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "819fa68bae41f96a4fac4b9939cc8f16", 4611686018427387904L, new Class[0], RipperModel.class)) {
            return (RipperModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "819fa68bae41f96a4fac4b9939cc8f16", new Class[0], RipperModel.class);
        }
        // ripperModel is created on first use, and the same instance is returned afterwards, so
        // the list block, the subscription and the blocks from createBlocks all share one model.
        if (this.ripperModel == null) {
            this.ripperModel = new RipperModel();
        }
        return this.ripperModel;
    }

    public final List<ViewGroup> getRootViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f3cecd256f5959025a4d20e36e789a9d", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f3cecd256f5959025a4d20e36e789a9d", new Class[0], List.class);
        }
        // The list holds exactly one root, rootLayout, which is null if this runs before
        // onViewCreated.
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.rootLayout);
        return arrayList;
    }

    public final List<RipperBlock> createBlocks(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "18110002c0b252b3a085a9114b462b77", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "18110002c0b252b3a085a9114b462b77", new Class[]{ViewGroup.class}, List.class);
        }
        ArrayList arrayList = new ArrayList();
        // Blocks are added top to bottom: the flight pair summary, a 4dp spacer, then the flow
        // block; each model-aware block is wrapped with the shared RipperModel.
        arrayList.add(new BlockWithModel(new GoBackOtaBlock(getContext(), this.goFlight, this.backFlight), getRipperModel()));
        View view = new View(getContext());
        // The 4dp height is converted to pixels for the current screen
        // density.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CompatDisplayUtils.dpToPx(getContext(), 4.0f)));
        arrayList.add(new SimpleViewBlock(view));
        // rtPjType.intValue() needs onCreate to have set the field, which only happens when
        // arguments exist.
        arrayList.add(new BlockWithModel(new GoBackOtaFlowBlock(getContext(), getChildFragmentManager(), this.goFlight, this.backFlight, this.departCityCode, this.arriveCityCode, this.rtPjType.intValue()), getRipperModel()));
        return arrayList;
    }

    public final View createErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df82d6a24e883643dc8c60dbc9125ec8", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df82d6a24e883643dc8c60dbc9125ec8", new Class[0], View.class);
        }
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.trip_flight_info_error_2, (ViewGroup) null);
        ((TextView) inflate.findViewById(R.id.label)).setText(FlightConfigStore.getHotConfigMessage("ftkOtaListConnectError", "暂无网络连接，请刷新重试~"));
        inflate.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        inflate.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0db1bd7c1e01949270d7ca8ee4d498fe", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0db1bd7c1e01949270d7ca8ee4d498fe", new Class[]{View.class}, Void.TYPE);
                } else if (FlightGoBackOtaDetailFragment.getLogger(FlightGoBackOtaDetailFragment.this) == null || !FlightGoBackOtaDetailFragment.getLogger(FlightGoBackOtaDetailFragment.this).interceptClick(view)) {
                    FlightGoBackOtaDetailFragment.this.refresh();
                }
            }
        });
        return inflate;
    }

    public final View createEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aec8989356bc390fa1cc7595cd8089c8", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aec8989356bc390fa1cc7595cd8089c8", new Class[0], View.class);
        }
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.trip_flight_empty_view_2, (ViewGroup) null);
        ((TextView) inflate.findViewById(R.id.text_empty)).setText(FlightConfigStore.getHotConfigMessage("ftkOtaListEmpty", getContext().getString(R.string.trip_flight_empty_default)));
        inflate.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        inflate.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b0f14b91583f91555d6c0b6bf3e806c8", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b0f14b91583f91555d6c0b6bf3e806c8", new Class[]{View.class}, Void.TYPE);
                } else if (FlightGoBackOtaDetailFragment.getLogger(FlightGoBackOtaDetailFragment.this) == null || !FlightGoBackOtaDetailFragment.getLogger(FlightGoBackOtaDetailFragment.this).interceptClick(view)) {
                    FlightGoBackOtaDetailFragment.this.refresh();
                }
            }
        });
        return inflate;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}, this, changeQuickRedirect, false, "d9a4a6de3631311831f3e017eee014b8", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}, this, changeQuickRedirect, false, "d9a4a6de3631311831f3e017eee014b8", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 0 with RESULT_OK posts
        // "list_to_submit_order". Result code 200 refreshes for any request code, and all other
        // combinations are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                getRipperModel().postEvent("list_to_submit_order", (Object) null);
            }
        } else if (resultCode == 200) {
            refresh();
        }
    }

    @Keep
    private static final class FlightInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String company;
        public String date;
        /**
         * The JSON field "fn" is mapped to flightNo.
         */
        @SerializedName("fn")
        public String flightNo;
        public String from;
        public String to;
    }
}
