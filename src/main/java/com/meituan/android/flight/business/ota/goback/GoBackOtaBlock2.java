/*
 * A view block that shows round-trip fare rows in a vertical list and turns taps on them into
 * either a detail page launch or an order submission. createView builds the list, and
 * onViewCreated wires its adapter, entrance animation and scroll hooks. The row adapter calls back
 * into onItemClick with the tapped view, whose Integer tag indexes the model's itemList. The
 * clicked row is stored in selectedItem, and submit then hands it to the presenter. The outbound
 * and return flights given to the constructor supply the flight-level fields of the detail page
 * request.
 */
package com.meituan.android.flight.business.ota.goback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.ota.single.BaseAnimationAdapter;
import com.meituan.android.flight.business.ota.single.SlideFadeAdapter;
import com.meituan.android.flight.business.ota.single.detail.FlightOtaChangeInfoActivity;
import com.meituan.android.flight.model.bean.goback.GoBackOtaItemInfo;
import com.meituan.android.flight.model.bean.ota.NewOtaListResult;
import com.meituan.android.flight.model.bean.ota.OtaDetailPageData;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.views.FlightRecyclerView;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.ActivityUtils;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.ClickUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.PageJumpUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GoBackOtaBlock2 extends RipperViewBlock<GoBackOtaModel2> implements FlightLinkGoBackOtaDetailAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Row most recently tapped. onItemClick writes it and submit reads it, so submit expects a row
     * to have been chosen first.
     */
    private GoBackOtaItemInfo selectedItem;
    /**
     * Created in createView and configured in onViewCreated, so createView must run before
     * onViewCreated.
     */
    private FlightRecyclerView recyclerView;
    /**
     * Passed through to the row adapter. This block does not use it directly.
     */
    private FragmentManager fragmentManager;
    /**
     * Outbound leg. Its flight number, airports, date and departure city feed the detail page
     * request.
     */
    private OtaFlightInfo forwardFlight;
    /**
     * Return leg, used the same way as the outbound leg for the backward fields.
     */
    private OtaFlightInfo backwardFlight;

    /**
     * Any state other than RecyclerView's idle state (dragging or settling) counts as scroll
     * start, so every gesture ends with one idle call.
     */
    public static void handleScrollState(GoBackOtaBlock2 goBackOtaBlock, int i) {
        // When PatchProxy reports a redirect for this method, the call is forwarded to it and the
        // scroll notification below is skipped. Every method here that opens with this check
        // follows the same pattern.
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, goBackOtaBlock, changeQuickRedirect, false, "4d0fe6f2ee852ea3c22840eaaf0a0a67", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, goBackOtaBlock, changeQuickRedirect, false, "4d0fe6f2ee852ea3c22840eaaf0a0a67", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (i == RecyclerView.SCROLL_STATE_IDLE) {
            ActivityUtils.onScrollIdle();
        } else {
            ActivityUtils.onScrollStart();
        }
    }

    /**
     * Returns the block's state, creating an empty model on first access. Later calls, including
     * getBlockState, therefore all see the same instance.
     */
    public final GoBackOtaModel2 getModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b229124e660ae87c84181a1b631bec1", 4611686018427387904L, new Class[0], GoBackOtaModel2.class)) {
            return (GoBackOtaModel2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b229124e660ae87c84181a1b631bec1", new Class[0], GoBackOtaModel2.class);
        }
        if (this.state == null) {
            this.state = new GoBackOtaModel2();
        }
        return (GoBackOtaModel2) this.state;
    }

    @Override
    public final RipperBlockState getBlockState() {
        return getModel();
    }

    public GoBackOtaBlock2(Context context, FragmentManager mVar, OtaFlightInfo otaFlightInfo, OtaFlightInfo otaFlightInfo2) {
        super(context);
        // On the redirected path the method returns before the fields below are assigned, so they
        // stay null.
        if (PatchProxy.isSupport(new Object[]{context, mVar, otaFlightInfo, otaFlightInfo2}, this, changeQuickRedirect, false, "09133b6b4cc30fc81ab2914389a4e749", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class, OtaFlightInfo.class, OtaFlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, mVar, otaFlightInfo, otaFlightInfo2}, this, changeQuickRedirect, false, "09133b6b4cc30fc81ab2914389a4e749", new Class[]{Context.class, FragmentManager.class, OtaFlightInfo.class, OtaFlightInfo.class}, Void.TYPE);
            return;
        }
        this.fragmentManager = mVar;
        this.forwardFlight = otaFlightInfo;
        this.backwardFlight = otaFlightInfo2;
    }

    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "205039c51778d55e53731fcc76b35a47", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "205039c51778d55e53731fcc76b35a47", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The list itself is the block's whole view, with no wrapping layout.
        this.recyclerView = new FlightRecyclerView(this.context);
        PageJumpUtils.tagView(this.recyclerView, "flight", this.context, "OTADetailPage", "ListCell");
        return this.recyclerView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "2dc05422d0f6bc2b2e7b1da58a565aff", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "2dc05422d0f6bc2b2e7b1da58a565aff", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle, viewGroup);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter receives the model's itemList reference as it is at this moment. Rows and
        // the Integer tags used in onItemClick both index this same list.
        FlightLinkGoBackOtaDetailAdapter flightLinkGoBackOtaDetailAdapter = new FlightLinkGoBackOtaDetailAdapter(this.context, getModel().itemList, this.fragmentManager);
        // Routes row taps back to this block's onItemClick.
        flightLinkGoBackOtaDetailAdapter.listener = this;
        // The row adapter is wrapped in SlideFadeAdapter. The wrapper needs the RecyclerView
        // reference and a duration of 250 for its row animation.
        SlideFadeAdapter slideFadeAdapter = new SlideFadeAdapter(flightLinkGoBackOtaDetailAdapter);
        slideFadeAdapter.recyclerView = this.recyclerView;
        ((BaseAnimationAdapter) slideFadeAdapter).duration = 250;
        this.recyclerView.setAdapter(slideFadeAdapter);
        // Nested scrolling is disabled, so this list does not take part in nested scrolling with
        // its parents.
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(i)}, this, changeQuickRedirect, false, "a8fac97f436549e3508357b6481e9eec", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(i)}, this, changeQuickRedirect, false, "a8fac97f436549e3508357b6481e9eec", new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                super.onScrollStateChanged(recyclerView, i);
                // Each scroll state change is reported through the static helper above.
                GoBackOtaBlock2.handleScrollState(GoBackOtaBlock2.this, i);
            }
        });
    }

    @Override
    public final void onItemClick(View view, int i) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "8fc0560c8e0136651f0e0d20d9685ad9", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "8fc0560c8e0136651f0e0d20d9685ad9", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
        } else if (view.getId() == R.id.desc_layout) {
            if (view.getTag() instanceof Integer) {
                this.selectedItem = getModel().itemList.get(((Integer) view.getTag()).intValue());
                AnalyticsUtils.trackEvent("0102100264", this.context.getString(R.string.trip_flight_cid_detail_go_back), this.context.getString(R.string.trip_flight_act_click_change_dec_go_back));
                NewOtaListResult.OtaItemInfo otaItemInfo = new NewOtaListResult.OtaItemInfo();
                otaItemInfo.setPrice(this.selectedItem.getPrice());
                otaItemInfo.setPlusPriceText(this.selectedItem.getPlusPriceText());
                OtaDetailPageData otaDetailPageData = new OtaDetailPageData();
                otaDetailPageData.setForwardFn(this.forwardFlight.getFn());
                otaDetailPageData.setBackwardFn(this.backwardFlight.getFn());
                otaDetailPageData.setForwardSign(this.selectedItem.getForwardSign());
                otaDetailPageData.setBackwardSign(this.selectedItem.getBackwardSign());
                otaDetailPageData.setSlfOfRoundTrip(true);
                otaDetailPageData.setForwardDepAirport(this.forwardFlight.getDepartAirportCode());
                otaDetailPageData.setForwardArrAirport(this.forwardFlight.getArriveAirportCode());
                // Cabin codes are read by position: index 0 is the outbound cabin and index 1 is
                // the return cabin. For example, a list of one code sets only the forward cabin,
                // and the backward cabin is left unset.
                if (!CollectionUtils2.isEmpty(this.selectedItem.getCabinCode())) {
                    otaDetailPageData.setForwardCabin(this.selectedItem.getCabinCode().get(0));
                }
                otaDetailPageData.setBackwardDepAirport(this.backwardFlight.getDepartAirportCode());
                otaDetailPageData.setBackwardArrAirport(this.backwardFlight.getArriveAirportCode());
                if (!CollectionUtils2.isEmpty(this.selectedItem.getCabinCode()) && this.selectedItem.getCabinCode().size() > 1) {
                    otaDetailPageData.setBackwardCabin(this.selectedItem.getCabinCode().get(1));
                }
                otaDetailPageData.setItineraries(this.selectedItem.getItineraries());
                // The return date is read from the return flight's forwardDate field.
                otaDetailPageData.backwardDate = this.backwardFlight.forwardDate;
                // The arrival city code is taken from the return leg's departure city, which is
                // where the outbound trip ends.
                otaDetailPageData.arrCityCode = this.backwardFlight.getDepartCityCode();
                otaDetailPageData.forwardDate = this.forwardFlight.forwardDate;
                otaDetailPageData.depCityCode = this.forwardFlight.getDepartCityCode();
                otaDetailPageData.cacheKey = this.selectedItem.cacheKey;
                otaDetailPageData.pageSource = getModel().position;
                // pj is true only when the row's product is 1.
                otaDetailPageData.pj = this.selectedItem.getProduct() == 1;
                ((Activity) this.context).startActivityForResult(FlightOtaChangeInfoActivity.createIntent(otaItemInfo, this.context, otaDetailPageData, false, 2, false), 0);
                return;
            }
            return;
        } else if ((view.getId() == R.id.order_layout || view.getId() == R.id.order) && !ClickUtils.isFastDoubleClick()) {
            // This event fires for every order tap that passes the double-click check, even when
            // the tag check below then fails.
            AnalyticsUtils.trackEvent("0102100265", this.context.getString(R.string.trip_flight_cid_detail_go_back), this.context.getString(R.string.trip_flight_act_click_pre_order_go_back));
            if (view.getTag() instanceof Integer) {
                this.selectedItem = getModel().itemList.get(((Integer) view.getTag()).intValue());
                // Product 1 and every other product value are tracked under separate events before
                // submission.
                if (1 == this.selectedItem.getProduct()) {
                    AnalyticsUtils.trackEvent("0102100896", this.context.getString(R.string.trip_flight_cid_ota_list_go_back), this.context.getString(R.string.trip_flight_act_link_round_trip_click_order));
                } else {
                    AnalyticsUtils.trackEvent("0102100895", this.context.getString(R.string.trip_flight_cid_ota_list_go_back), this.context.getString(R.string.trip_flight_act_package_round_trip_click_order));
                }
                submit();
            }
        }
    }

    /**
     * Marks the state with code 11 and dispatches the selected row to the presenter. It relies on
     * selectedItem having been set by onItemClick.
     */
    public final void submit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63e2c915bda806ae56bb97c210706a43", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63e2c915bda806ae56bb97c210706a43", new Class[0], Void.TYPE);
            return;
        }
        ((RipperBlockState) getModel()).stateCode = 11;
        getPresenter().dispatch(this.selectedItem);
    }
}
