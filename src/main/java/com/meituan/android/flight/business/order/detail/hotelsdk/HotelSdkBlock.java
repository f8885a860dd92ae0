/*
 * Shows an ad card driven by flight order detail results. The constructor builds the analytics
 * reporter and a HotelSdkViewBlock, linking it back to this block and storing the url in their
 * shared HotelSdkState. initBlock then builds the HotelAdFactory and subscribes to two events. An
 * "order_detail_request" result carrying hotel data calls loadHotelAd, which queries the factory,
 * stores the returned View in the state and dispatches "update_hotel_sdk". That event, and a
 * result without hotel data, mark the state dirty. initBlock must run before loadHotelAd, because
 * hotelAdFactory is null until then.
 */
package com.meituan.android.flight.business.order.detail.hotelsdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.flight.retrofit.CallFactoryCache;
import com.meituan.android.hotelad.HotelAdFactory;
import com.meituan.android.hotelad.bean.ReportData;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.ImageUtils;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public final class HotelSdkBlock extends RipperBlock<HotelSdkViewBlock> {

    public static ChangeQuickRedirect changeRedirect;
    /**
     * Built in initBlock and null before it; loadHotelAd dereferences it without a check.
     */
    private HotelAdFactory hotelAdFactory;
    /**
     * Holds the latest ad query. loadHotelAd cancels it before starting another, so only the
     * newest query can write state.view.
     */
    private Subscription adSubscription;
    /**
     * Passed to every queryAd call so the factory can report displays and clicks back here.
     */
    public HotelAdFactory.Reporter reporter;

    public HotelSdkBlock(Context context, String url) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, url}, this, changeRedirect, false, "61543c3c6a973367c1e9a51b0c68c935", 6917529027641081856L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, url}, this, changeRedirect, false, "61543c3c6a973367c1e9a51b0c68c935", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        // Built before the view block, so it is already set when any later ad query hands it to
        // the factory.
        this.reporter = new HotelAdFactory.Reporter() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void reportViewDisplay(ReportData reportData) {
                if (PatchProxy.isSupport(new Object[]{reportData}, this, changeRedirect, false, "a9b02c50a5048d41ef7ddb3b4239ffa8", 4611686018427387904L, new Class[]{ReportData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{reportData}, this, changeRedirect, false, "a9b02c50a5048d41ef7ddb3b4239ffa8", new Class[]{ReportData.class}, Void.TYPE);
                    return;
                }
                // Every display sends exactly one view event with template set to 1; reportData is
                // not read here.
                Map<String, Object> map = new HashMap<>();
                map.put("template", 1);
                AnalyticsUtils.sendEvent("b_385nk", "", "机票交叉推荐sdk-曝光", map, "view");
            }

            @Override
            public final void reportViewClick(ReportData reportData) {
                if (PatchProxy.isSupport(new Object[]{reportData}, this, changeRedirect, false, "577a045554fabe8ce545fc221ac790d8", 4611686018427387904L, new Class[]{ReportData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{reportData}, this, changeRedirect, false, "577a045554fabe8ce545fc221ac790d8", new Class[]{ReportData.class}, Void.TYPE);
                    return;
                }
                // A null report sends nothing, which also guards the getPosition calls below.
                if (reportData == null) {
                    return;
                }

                // Position -2 sends one click event, -3 sends none, and any other position, such
                // as 0 or 5, sends a different click event.
                if (reportData.getPosition() == -2) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("template", 1);
                    AnalyticsUtils.sendEvent("b_01EQx", "", "机票交叉推荐-点击更多-下", map, "click");
                } else if (reportData.getPosition() != -3) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("template", 1);
                    AnalyticsUtils.sendEvent("b_zUGPi", "", "机票交叉推荐-点击poi", map, "click");
                }
            }
        };

        // The view block gets its back reference and the url here, before initBlock, so state.url
        // is already set when loadHotelAd reads it.
        this.viewBlock = new HotelSdkViewBlock(context);
        this.viewBlock.block = this;
        this.viewBlock.getState().url = url;
    }

    @Override
    public final void initBlock(com.meituan.android.hplus.ripper.block.RipperBlock parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeRedirect, false, "24769cda8da0faa8bd780b83f6d55a17", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parent}, this, changeRedirect, false, "24769cda8da0faa8bd780b83f6d55a17", new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE);
            return;
        }
        // The parent initialisation runs first; the factory and the subscriptions below rely on
        // context and on subscribe being ready.
        super.initBlock(parent);
        // The factory gets the shared default call factory for network requests, plus the image
        // loader and redirector defined inline.
        this.hotelAdFactory = new HotelAdFactory.Builder()
                .callFactory(CallFactoryCache.getDefaultFactory(context))
                .imageLoader(new HotelAdFactory.ImageLoader() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public final void loadImage(String s, ImageView imageView) {
                        if (PatchProxy.isSupport(new Object[]{s, imageView}, this, changeRedirect, false, "6dadb34ba75634c384e3bfff1717c7f5", 4611686018427387904L, new Class[]{String.class, ImageView.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{s, imageView}, this, changeRedirect, false, "6dadb34ba75634c384e3bfff1717c7f5", new Class[]{String.class, ImageView.class}, Void.TYPE);
                            return;
                        }
                        // Each image url is handed to ImageUtils with this block's context and the
                        // target ImageView.
                        ImageUtils.loadImage(context, s, 0, imageView, true);
                    }
                })
                .redirector(new HotelAdFactory.Redirector() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public final void redirect(String url) {
                        if (PatchProxy.isSupport(new Object[]{url}, this, changeRedirect, false, "5815924f337d6e1d2e4a5b31bfb0c63e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{url}, this, changeRedirect, false, "5815924f337d6e1d2e4a5b31bfb0c63e", new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        // A null or empty url opens nothing. Otherwise a VIEW intent is started
                        // with the parsed Uri; buildUpon().build() produces an equal Uri.
                        if (!TextUtils.isEmpty(url)) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url.buildUpon().build());
                            context.startActivity(intent);
                        }
                    }
                })
                .build();
        // Each order detail result either starts a new ad query or clears the card.
        subscribe("order_detail_request", FlightOrderDetailResult.class, new rx.functions.Action1<FlightOrderDetailResult>() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void call(FlightOrderDetailResult flightOrderDetailResult) {
                if (PatchProxy.isSupport(new Object[]{flightOrderDetailResult}, this, changeRedirect, false, "5c301c2bbd4a068fac6d9ee5a847d96f", 4611686018427387904L, new Class[]{FlightOrderDetailResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{flightOrderDetailResult}, this, changeRedirect, false, "5c301c2bbd4a068fac6d9ee5a847d96f", new Class[]{FlightOrderDetailResult.class}, Void.TYPE);
                } else if (flightOrderDetailResult != null && flightOrderDetailResult.getHotelSDK() != null) {
                    // Hotel data is present, so a fresh ad query starts, cancelling any earlier
                    // one.
                    loadHotelAd(HotelSdkBlock.this, flightOrderDetailResult.getHotelSDK());
                } else {
                    // With no result or no hotel data, any earlier ad View is dropped and the
                    // state is marked dirty, so the container is left empty the next time
                    // onViewCreated runs.
                    HotelSdkBlock.this.viewBlock.getState().view = null;
                    HotelSdkBlock.this.viewBlock.getState().markDirty(0xFFFF);
                }
            }
        });
        // Dispatched by loadHotelAd with a null payload. The new View travels through state.view,
        // and this handler only marks the state dirty.
        subscribe("update_hotel_sdk", Object.class, new rx.functions.Action1<Object>() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void call(Object o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, changeRedirect, false, "077be9671d3769d4e2829cf72c5c0dc6", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{o}, this, changeRedirect, false, "077be9671d3769d4e2829cf72c5c0dc6", new Class[]{Object.class}, Void.TYPE);
                } else {
                    HotelSdkBlock.this.viewBlock.getState().markDirty(0xFFFF);
                }
            }
        });
    }

    /**
     * Left empty: every update arrives through the two subscriptions made in initBlock.
     */
    @Override
    public final void onResult(Object data) {
    }

    /**
     * Static with an explicit block so the anonymous subscriber classes can call it. It must only
     * be called after initBlock on that block, since it uses hotelAdFactory.
     */
    public static void loadHotelAd(HotelSdkBlock block, FlightOrderDetailResult.HotelSDK hotelSDK) {
        if (PatchProxy.isSupport(new Object[]{hotelSDK}, block, changeRedirect, false, "5c6370e18466373e10942cf369c8fd56", 4611686018427387904L, new Class[]{FlightOrderDetailResult.HotelSDK.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hotelSDK}, block, changeRedirect, false, "5c6370e18466373e10942cf369c8fd56", new Class[]{FlightOrderDetailResult.HotelSDK.class}, Void.TYPE);
            return;
        }
        // Cancelling the older query stops it from landing late. If results A and B arrive in
        // quick succession, A's query is dropped, so A's View cannot overwrite B's.
        if (block.adSubscription != null && !block.adSubscription.isUnsubscribed()) {
            block.adSubscription.unsubscribe();
        }

        // The state's url string is passed as the order id text, which HotelAdParams.orderId()
        // parses and turns into 0 when it is not a number.
        HotelAdParams params = new HotelAdParams(block.context, 1003, block.viewBlock.getState().url, hotelSDK);
        // The query is made with the device id and this block's reporter; the returned
        // subscription is kept so the next call can cancel it.
        block.adSubscription = block.hotelAdFactory.queryAd(block.context, CompatDisplayUtils.getDeviceId(block.context), params, block.reporter).subscribe(new rx.functions.Action1<View>() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void call(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, "ac6abe9ec661bf113b468955b19cc84f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, "ac6abe9ec661bf113b468955b19cc84f", new Class[]{View.class}, Void.TYPE);
                } else {
                    // The View is stored before the dispatch, so the update_hotel_sdk handler
                    // marks the state dirty only after state.view already holds it.
                    block.viewBlock.getState().view = view;
                    block.getDispatcher().dispatch("update_hotel_sdk", (Object) null);
                }
            }
        }, new rx.functions.Action1<Throwable>() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void call(Throwable e) {
                if (PatchProxy.isSupport(new Object[]{e}, this, changeRedirect, false, "65d7301407ba231711a432d08e3f5f5e", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, changeRedirect, false, "65d7301407ba231711a432d08e3f5f5e", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // Errors are only printed. state.view keeps its previous value, so a failed query
                // leaves the earlier card, or none.
                e.printStackTrace();
            }
        });
    }
}
