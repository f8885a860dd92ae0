/*
 * Drives the FAQ section of a flight order detail screen: it builds a UserQuestionsBlock, links
 * itself as that block's presenter and feeds it the order detail results received on the
 * "order_detail_request" event. The block and this presenter share one UserQuestionsState. Before
 * calling handleFaqClick, the block writes actionType, and position for a single question, into
 * that state. handleFaqClick reads them to send an analytics event and open the matching URL in
 * the "flight/hybrid/web" route. It then resets actionType to 0, so each tap is handled once.
 */
package com.meituan.android.flight.business.order.detail.faq;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.flight.model.bean.orderdetail.UserOnLineQuestionResult;
import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.geo.LocationClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * Click data reaches handleFaqClick through the view block's state rather than through arguments;
 * the obj parameter is not read.
 */
public final class OrderDetailFaqPresenter extends RipperBlock<UserQuestionsBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LocationClient geoClient;

    public OrderDetailFaqPresenter(Context context, String url) {
        super(context);
        // When PatchProxy reports a redirect for this constructor, the call is dispatched there
        // and the set-up below is skipped; the same guard opens every method in these files.
        if (PatchProxy.isSupport(new Object[]{context, url}, this, changeQuickRedirect, false, "08e517e8b33b6ed28a19b0d23f962271", 6917529027641081856L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, url}, this, changeQuickRedirect, false, "08e517e8b33b6ed28a19b0d23f962271", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        // The view block is created here and linked back so its click handlers can call into this
        // presenter; getState() creates the shared state on first use, so url can be stored before
        // any view exists.
        this.viewBlock = new UserQuestionsBlock(context);
        this.viewBlock.presenter = this;
        this.viewBlock.getState().url = url;
        this.geoClient = LocationClient.getInstance(context);
    }

    @Override
    public final void bindBlock(BlockContainer container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "fdc77587fbc4b182962265bc539443d1", 4611686018427387904L, new Class[]{BlockContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "fdc77587fbc4b182962265bc539443d1", new Class[]{BlockContainer.class}, Void.TYPE);
            return;
        }
        // The base binding runs first and then the subscription is added; each later event
        // replaces the stored order detail.
        super.bindBlock(container);
        subscribeEvent("order_detail_request", FlightOrderDetailResult.class, new Action1<FlightOrderDetailResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(FlightOrderDetailResult flightOrderDetailResult) {
                if (PatchProxy.isSupport(new Object[]{flightOrderDetailResult}, this, changeQuickRedirect, false, "45f5a4385fd6db941f98815060051cec", 4611686018427387904L, new Class[]{FlightOrderDetailResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{flightOrderDetailResult}, this, changeQuickRedirect, false, "45f5a4385fd6db941f98815060051cec", new Class[]{FlightOrderDetailResult.class}, Void.TYPE);
                    return;
                }
                // Storing the result on the state is what lets UserQuestionsBlock.onViewCreated
                // decide visibility and build the question chips; the change is then announced
                // through the state.
                OrderDetailFaqPresenter.this.viewBlock.getState().orderDetailResult = flightOrderDetailResult;
                OrderDetailFaqPresenter.this.viewBlock.getState().notifyStateChanged(65535);
            }
        });
    }

    @Override
    public final void handleFaqClick(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "42d2a8f073a4127cab336973df8b5e41", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "42d2a8f073a4127cab336973df8b5e41", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // actionType 1: the online service entry was tapped; 2: a single question was tapped
        if (this.viewBlock.getState().actionType == 1) {
            // A redirect reported here replaces the analytics and navigation for the service
            // entry, but the reset at the end still runs.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26a31e5950f3ef6c8d0c9be4218cc52a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26a31e5950f3ef6c8d0c9be4218cc52a", new Class[0], Void.TYPE);
            } else {
                // The analytics event is sent before the URL check, so it is recorded even when
                // there is no customer service URL to open.
                AnalyticsUtils.sendEvent(this.context.getResources().getString(R.string.trip_flight_bid_order_detail_click_all_questions), this.context.getResources().getString(R.string.trip_flight_cid_order_detail2), this.context.getResources().getString(R.string.trip_flight_act_order_detail_all_questions));
                // getCustomerServiceUrl returns null when no order detail or question result is
                // loaded, and TextUtils.isEmpty treats null and "" alike, so nothing is opened in
                // those cases.
                if (!TextUtils.isEmpty(this.viewBlock.getState().getCustomerServiceUrl())) {
                    try {
                        // The URL is handed to the hybrid web route as its "url" parameter;
                        // building or starting the intent may throw, hence the try.
                        RouteBuilder.IntentBuilder builder = new RouteBuilder.IntentBuilder("flight/hybrid/web").addParam("url", this.viewBlock.getState().getCustomerServiceUrl());
                        this.context.startActivity(builder.build());
                    } catch (Exception e) {
                        // navigation failures are ignored
                    }
                }
            }
        } else if (this.viewBlock.getState().actionType == 2) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6bc2a18873e2db2e87be03892efbece0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6bc2a18873e2db2e87be03892efbece0", new Class[0], Void.TYPE);
            } else if (!CollectionUtils2.isEmpty(this.viewBlock.getState().getQuestionItems2())) {
                List<UserOnLineQuestionResult.UserOnLineQuestionItem> questionItems = this.viewBlock.getState().getQuestionItems2();
                HashMap hashMap = new HashMap();
                // position is the index captured when the chip was built in addQuestionButtons, so
                // it must index the same list; for example, tapping the fifth chip stores 4 and
                // reads questionItems.get(4).
                hashMap.put("question:", questionItems.get(this.viewBlock.getState().position).getQuestion());
                hashMap.put("position:", String.valueOf(this.viewBlock.getState().position));
                AnalyticsUtils.sendEvent(this.context.getResources().getString(R.string.trip_flight_bid_order_detail_click_one_question), this.context.getResources().getString(R.string.trip_flight_cid_order_detail2), this.context.getResources().getString(R.string.trip_flight_act_order_detail_one_questions), hashMap);
                String questionUrl = questionItems.get(this.viewBlock.getState().position).getQuestionURL();
                // A question without a URL still gets its analytics event but opens nothing.
                if (!TextUtils.isEmpty(questionUrl)) {
                    try {
                        RouteBuilder.IntentBuilder builder = new RouteBuilder.IntentBuilder("flight/hybrid/web").addParam("url", questionUrl);
                        this.context.startActivity(builder.build());
                    } catch (Exception e) {
                        // navigation failures are ignored
                    }
                }
            }
        }
        // The reset runs after every branch, including redirected ones, so a later call never
        // replays a stale action type.
        this.viewBlock.getState().actionType = 0;
    }
}
