/*
 * Builds and holds, as one shared instance per process, two Retrofit clients for the flight
 * feature: one on the main flight host and one on the international host. FlightRetrofit
 * implements FlightService by forwarding each call to a proxy created from one of those clients,
 * nearly always the main one. getInstance refreshes the static debugEnabled flag and then lazily
 * constructs the instance, whose constructor calls createRetrofit twice. That flag picks the raw
 * call factory for both clients, and both clients share one disk cache. Most methods first ask
 * PatchProxy whether a replacement is registered and, if so, return its dispatched result instead
 * of running their own body.
 */
package com.meituan.android.flight.retrofit;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.flight.business.homepage.model.FlightDiscountOrderStatus;
import com.meituan.android.flight.business.preferential.bean.FlightBannerResult;
import com.meituan.android.flight.model.bean.newhomepage.InitializeResult;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.model.bean.ExpressDetailResult;
import com.meituan.android.flight.model.bean.ExpressPrice;
import com.meituan.android.flight.model.bean.FlightBaseBean;
import com.meituan.android.flight.model.bean.FlightCalenderResult;
import com.meituan.android.flight.model.bean.FlightEditContactResult;
import com.meituan.android.flight.model.bean.FlightEditPassengerResult;
import com.meituan.android.flight.model.bean.FlightHomePageBean;
import com.meituan.android.flight.model.bean.FlightListResult;
import com.meituan.android.flight.model.bean.FlightOrderListResult;
import com.meituan.android.flight.model.bean.FlightScreenShotResult;
import com.meituan.android.flight.model.bean.FlightTripCardListInfo;
import com.meituan.android.flight.model.bean.INTLOrderBuyTransferBean;
import com.meituan.android.flight.model.bean.OrderCenterFlightBuyTransferBean;
import com.meituan.android.flight.model.bean.OrderPayingCount;
import com.meituan.android.flight.model.bean.PayCheckResult;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.ShareDataResult;
import com.meituan.android.flight.model.bean.SimpleResult;
import com.meituan.android.flight.model.bean.TimePair;
import com.meituan.android.flight.model.bean.delivery.CheckReimburseResult;
import com.meituan.android.flight.model.bean.delivery.DeliveryCancelResult;
import com.meituan.android.flight.model.bean.delivery.DeliveryInvoiceListResult;
import com.meituan.android.flight.model.bean.delivery.DeliveryPayParamBean;
import com.meituan.android.flight.model.bean.delivery.ObtainDeliveryResult;
import com.meituan.android.flight.model.bean.flightstatus.CanSubscribeResult;
import com.meituan.android.flight.model.bean.goback.FlightGoBackOtaDetailResult;
import com.meituan.android.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.android.flight.model.bean.military.MilitaryCardPictureInfo;
import com.meituan.android.flight.model.bean.military.MilitaryRrDescResult;
import com.meituan.android.flight.model.bean.military.MilitarySubmitAddressResult;
import com.meituan.android.flight.model.bean.military.MilitaryTicketDescResult;
import com.meituan.android.flight.model.bean.order.FlightBindOrderResult;
import com.meituan.android.flight.model.bean.order.OrderCancelResult;
import com.meituan.android.flight.model.bean.order.OrderRecordListResult;
import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.flight.model.bean.ota.NewOtaDetail;
import com.meituan.android.flight.model.bean.ota.NewOtaListResult;
import com.meituan.android.flight.model.bean.ota.OtaListInfoResult;
import com.meituan.android.flight.model.bean.ota.TransitOtaDetailInfo;
import com.meituan.android.flight.model.bean.preferential.PreferentialInfoResult;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.flight.model.bean.twopricecheck.OrderCheckResult;
import com.meituan.android.flight.nethawk.bean.NHResponse;
import com.meituan.android.flight.model.bean.CityRecord;
import com.meituan.android.iceberg.tag.net.TagInterceptor;
import com.meituan.capturepackage.utils.CapturePackageInterceptor;
import com.meituan.capturepackage.utils.CapturePackageUtils;
import com.meituan.checkexception.reponsecheck.ResponseCheckInterceptor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.tripdebug.TripDebugUtils;
import com.sankuai.meituan.DebugConfig;
import com.sankuai.meituan.retrofit2.MultipartBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.cache.RetrofitCache;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Implements FlightService only to delegate. Retrofit builds each request from the FlightService
 * method handed to create(FlightService.class), not from this class, so the Query, QueryMap and
 * Field annotations repeated on the parameters below change nothing on the wire. Edit
 * FlightService to change a request.
 */
public final class FlightRetrofit implements FlightService {

    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call in this class. Nothing here
     * assigns it, so whether any method is redirected depends entirely on code outside this class
     * setting it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile so that threads taking the unsynchronized fast path in getInstance see a fully
     * constructed instance rather than a partly initialised one.
     */
    private static volatile FlightRetrofit instance;

    /**
     * Client bound to the main flight host. Almost every service method reaches it, either by
     * calling mainRetrofit.create directly or through getService. It is public and non-final, so
     * other code can read or replace it after construction.
     */
    public Retrofit mainRetrofit;
    /**
     * Client bound to the international host. Only getINTLPaymentUrl and getINTLService create
     * proxies from it.
     */
    public Retrofit iflightRetrofit;
    /**
     * Static, so every getInstance caller shares and overwrites it. Only the constructor reads it,
     * through createRetrofit, so a value set after the instance exists never changes either
     * client's call factory.
     */
    private static boolean debugEnabled;
    /**
     * Held in a field because Android's SharedPreferences keeps only a weak reference to
     * registered change listeners. Without this strong reference the listener could be garbage
     * collected and silently stop receiving changes. It stays null unless the build is debug or
     * the internal-test channel.
     */
    private SdkUrlListener payDemoListener;
    /**
     * One disk cache shared by both Retrofits of this instance, since they use the same directory.
     */
    private RetrofitCache retrofitCache;

    static {
        // Class initializer: unless PatchProxy reports a replacement, debugEnabled starts as true.
        // getInstance assigns it again on every call before it can matter.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "71d1edeae7dc27a269d2f9363246c33c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "71d1edeae7dc27a269d2f9363246c33c", new Class[0], Void.TYPE);
        } else {
            debugEnabled = true;
        }
    }

    /**
     * Public, so code can build instances outside getInstance. Each such instance creates its own
     * two clients and its own RetrofitCache, separate from the shared instance.
     */
    public FlightRetrofit(Context context) {
        // If a replacement is dispatched, the constructor returns here with mainRetrofit,
        // iflightRetrofit and retrofitCache all still null. Every service method that is not
        // itself redirected would then fail when it dereferences those clients.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e4586fc594e29d3322923ad2e24a6ea1", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e4586fc594e29d3322923ad2e24a6ea1", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Order matters here. The first createRetrofit call creates retrofitCache and the second
        // finds it non-null and reuses it, so both hosts share one cache. The static debugEnabled
        // is read only at these two calls, which is why getInstance sets it before construction.
        mainRetrofit = createRetrofit(context, "https://api.flight.example", debugEnabled);
        iflightRetrofit = createRetrofit(context, "https://intl.flight.example", debugEnabled);
        // Only debug builds, or the channel matching this fixed string, register the pay-demo
        // preferences listener. Every other build skips both lines below, so payDemoListener stays
        // null.
        if (DebugConfig.isDebug || "meituaninternaltest".equals(BaseConfig.channel)) {
            payDemoListener = new SdkUrlListener(context);
            // A private preferences file named pay-demo. Once the listener is registered, each
            // change written to that file by other code is delivered to SdkUrlListener, for as
            // long as this instance keeps the listener referenced.
            final SharedPreferences payDemoPreferences = context.getSharedPreferences("pay-demo", Context.MODE_PRIVATE);
            payDemoPreferences.registerOnSharedPreferenceChangeListener(payDemoListener);
        }
    }

    /**
     * Builds one client for baseUrl. The boolean parameter shadows the static field and alone
     * picks the raw call factory. Example: a release build leaves the flag true, so it gets
     * CallFactoryCache.getNvNetworkFactory. A debug build with the TripDebugUtils switch off
     * passes false and gets the factory keyed trip_flight.
     */
    private Retrofit createRetrofit(Context context, String baseUrl, boolean debugEnabled) {
        // PatchProxy receives the boolean boxed as a Byte of 1 or 0, while the parameter-type
        // array still lists Boolean.TYPE. Every method here with a boolean parameter uses the same
        // encoding, so a replacement must read a Byte, not a Boolean.
        if (PatchProxy.isSupport(new Object[]{context, baseUrl, new Byte(debugEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "23d78ee42b3edfc262961dd0b193f046", 4611686018427387904L, new Class[]{Context.class, String.class, Boolean.TYPE}, Retrofit.class)) {
            return (Retrofit) PatchProxy.accessDispatch(new Object[]{context, baseUrl, new Byte(debugEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "23d78ee42b3edfc262961dd0b193f046", new Class[]{Context.class, String.class, Boolean.TYPE}, Retrofit.class);
        }
        final RawCall.Factory factory;
        if (debugEnabled) {
            factory = CallFactoryCache.getNvNetworkFactory(context);
        } else {
            factory = CallFactoryCache.getFactory(context, "trip_flight");
        }
        // Lazy creation gives each instance exactly one RetrofitCache across both createRetrofit
        // calls. It is created with the flight_inner subdirectory of the app cache directory and a
        // size argument of 10 * 1024 * 1024 = 10,485,760 bytes.
        if (retrofitCache == null) {
            retrofitCache = new RetrofitCache(new File(context.getCacheDir(), "flight_inner"), 10 * 1024 * 1024);
        }

        // The call adapter is created with Schedulers.io(), and the converter factory is given the
        // application context rather than the passed one, with NHResponse as its response type.
        // Interceptors are added in a fixed order: response check, query parameters, capture, tag.
        // The query-parameter and tag interceptors are shared getInstance objects used by both
        // clients, while the response-check and capture interceptors are new for each client.
        return new Retrofit.Builder().baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(rx.schedulers.Schedulers.io()))
                .addConverterFactory(com.meituan.android.flight.retrofit.ConverterProvider.getConverterFactory(context.getApplicationContext(), NHResponse.class))
                .callFactory(factory)
                .addInterceptor(new ResponseCheckInterceptor())
                .addInterceptor(QueryParamInterceptor.getInstance())
                .addInterceptor(new CapturePackageInterceptor(context))
                .addInterceptor(TagInterceptor.getInstance())
                .cache(retrofitCache)
                .build();
    }

    /**
     * Entry point for all callers. Every call runs capture setup and recomputes debugEnabled, but
     * the flag affects the clients only on the call that constructs the instance. Later calls
     * return the existing instance, built with the first caller's Context, whatever flag or
     * Context they bring.
     */
    public static FlightRetrofit getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "37cc3b6b767315dab44c22a30a9f4c56", 4611686018427387904L, new Class[]{Context.class}, FlightRetrofit.class)) {
            return (FlightRetrofit) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "37cc3b6b767315dab44c22a30a9f4c56", new Class[]{Context.class}, FlightRetrofit.class);
        }
        // Runs on every getInstance call, before the singleton check, not only on the first
        // construction.
        CapturePackageUtils.init(context);//抓包代码
        // Release builds always end with true. Only debug or internal-test builds consult
        // TripDebugUtils. Example: in a debug build with the NV network switch off, the flag
        // becomes false, so a first construction at that moment builds both clients on the
        // trip_flight factory.
        debugEnabled = true;
        if (DebugConfig.isDebug || "meituaninternaltest".equals(BaseConfig.channel)) {
            debugEnabled = TripDebugUtils.isNvNetworkEnabled(context);
        }
        // Double-checked locking. The outer check avoids taking the lock once the instance exists.
        // The inner check stops two threads that both saw null from each constructing an instance
        // and one overwriting the other.
        if (instance == null) {
            synchronized (FlightRetrofit.class) {
                if (instance == null) {
                    instance = new FlightRetrofit(context);
                }
            }
        }
        return instance;
    }

    /**
     * Each call builds a fresh FlightService proxy from mainRetrofit instead of caching one. The
     * caller gets whatever Observable that proxy returns for the same arguments, unchanged.
     */
    @Override
    public final rx.Observable<FlightHomePageBean> getHomePageUVRequest(@Query("flightsource") String flightsource, @Query("deviceid") String deviceid) {
        // This is the pattern most methods below use. isSupport receives the arguments, a
        // per-method key and the parameter types. When it returns true, no proxy is created, and
        // accessDispatch's result is cast to Observable and returned in place of the real request.
        if (PatchProxy.isSupport(new Object[]{flightsource, deviceid}, this, changeQuickRedirect, false, "bdb7563700df3c4d409aed4cafc0f981", 4611686018427387904L, new Class[]{String.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{flightsource, deviceid}, this, changeQuickRedirect, false, "bdb7563700df3c4d409aed4cafc0f981", new Class[]{String.class, String.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).getHomePageUVRequest(flightsource, deviceid);
    }

    /**
     * A single map argument passed through unchanged. This class neither copies nor validates it,
     * so the caller's map is what the proxy receives.
     */
    @Override
    public final rx.Observable<CityRecord> getCityRecordInfo(@QueryMap Map<String, String> stringMap) {
        if (PatchProxy.isSupport(new Object[]{stringMap}, this, changeQuickRedirect, false, "7ec429904eec21b5fc5dbf458d19202f", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{stringMap}, this, changeQuickRedirect, false, "7ec429904eec21b5fc5dbf458d19202f", new Class[]{Map.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).getCityRecordInfo(stringMap);
    }

    @Override
    public final rx.Observable<FlightHomeConfigResult> getTipIconCityRequest(@QueryMap Map<String, String> stringMap) {
        if (PatchProxy.isSupport(new Object[]{stringMap}, this, changeQuickRedirect, false, "b543c8252c3131ddb3fa68d89948d6a7", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{stringMap}, this, changeQuickRedirect, false, "b543c8252c3131ddb3fa68d89948d6a7", new Class[]{Map.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).getTipIconCityRequest(stringMap);
    }

    /**
     * PatchProxy receives userId boxed as a Long, while the type array lists Long.TYPE. The proxy
     * call itself receives the primitive.
     */
    @Override
    public final rx.Observable<OrderPayingCount> getOrderPayingCount(@Query("userid") long userId, @Query("token") String token) {
        if (PatchProxy.isSupport(new Object[]{new Long(userId), token}, this, changeQuickRedirect, false, "f26e6ea1c06d7e77519c3d3046006bd2", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Long(userId), token}, this, changeQuickRedirect, false, "f26e6ea1c06d7e77519c3d3046006bd2", new Class[]{Long.TYPE, String.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).getOrderPayingCount(userId, token);
    }

    /**
     * Three long ids and a map all go to the main host. The three longs are boxed separately for
     * PatchProxy, and their order must match FlightService's declaration, since a swap between
     * them would still compile.
     */
    @Override
    public final rx.Observable<FlightBannerResult> getHomePageBannerRequest(@Query("userid") long userid, @Query("boothId") long boothId, @Query("cityId") long cityId, @QueryMap Map<String, String> stringMap) {
        if (PatchProxy.isSupport(new Object[]{new Long(userid), new Long(boothId), new Long(cityId), stringMap}, this, changeQuickRedirect, false, "04066e0f5a54f92769cb9a841d295e8d", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Map.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Long(userid), new Long(boothId), new Long(cityId), stringMap}, this, changeQuickRedirect, false, "04066e0f5a54f92769cb9a841d295e8d", new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Map.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).getHomePageBannerRequest(userid, boothId, cityId, stringMap);
    }

    /**
     * Unlike most methods, this one has no PatchProxy check, so it cannot be redirected and always
     * goes straight to a new mainRetrofit proxy.
     */
    @Override
    public final rx.Observable<InitializeResult> getHomeInitialize(long cityId, Map<String, String> map) {
        return mainRetrofit.create(FlightService.class).getHomeInitialize(cityId, map);
    }

    @Override
    public final rx.Observable<FlightDiscountOrderStatus> getDiscountOrderStatus(@Query("userid") long userid, @Query("token") String token) {
        if (PatchProxy.isSupport(new Object[]{new Long(userid), token}, this, changeQuickRedirect, false, "862c0f84650e7ce2a662e5611e4e296e", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Long(userid), token}, this, changeQuickRedirect, false, "862c0f84650e7ce2a662e5611e4e296e", new Class[]{Long.TYPE, String.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).getDiscountOrderStatus(userid, token);
    }

    /**
     * hasSlfOfRoundTrip is boxed as an Integer for PatchProxy. The three String arguments keep
     * their positions, so reordering them would compile but send the wrong values.
     */
    @Override
    public final rx.Observable<OtaListInfoResult> getOtaInfo(@Query("otasign") String otaSign, @Query("deviceid") String deviceId, @Query("hasSlfOfRoundTrip") int hasSlfOfRoundTrip, @Query("cityId") String cityId) {
        if (PatchProxy.isSupport(new Object[]{otaSign, deviceId, new Integer(hasSlfOfRoundTrip), cityId}, this, changeQuickRedirect, false, "0588553da6165fc9456c0887d3094d8f", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{otaSign, deviceId, new Integer(hasSlfOfRoundTrip), cityId}, this, changeQuickRedirect, false, "0588553da6165fc9456c0887d3094d8f", new Class[]{String.class, String.class, Integer.TYPE, String.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).getOtaInfo(otaSign, deviceId, hasSlfOfRoundTrip, cityId);
    }

    @Override
    public final rx.Observable<NewOtaListResult> getNewOtaInfo(@QueryMap Map<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "d1a13e43dce020d67cd0dd8c1a66cd25", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "d1a13e43dce020d67cd0dd8c1a66cd25", new Class[]{Map.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).getNewOtaInfo(params);
    }

    /**
     * Returns the same result type as getNewOtaInfo but calls a different FlightService method.
     * The two are separate requests even though their signatures match.
     */
    @Override
    public final rx.Observable<NewOtaListResult> getJoinedOtaInfo(@QueryMap Map<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "da89b24bfda0a6df72075a920ff46a08", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "da89b24bfda0a6df72075a920ff46a08", new Class[]{Map.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).getJoinedOtaInfo(params);
    }

    @Override
    public final rx.Observable<TransitOtaDetailInfo> getTransitOtaSimplify(@QueryMap Map<String, String> ota, @Query("deviceid") String deviceid) {
        if (PatchProxy.isSupport(new Object[]{ota, deviceid}, this, changeQuickRedirect, false, "631d51c2b50048f9f55d13291b55895e", 4611686018427387904L, new Class[]{Map.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{ota, deviceid}, this, changeQuickRedirect, false, "631d51c2b50048f9f55d13291b55895e", new Class[]{Map.class, String.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).getTransitOtaSimplify(ota, deviceid);
    }

    /**
     * Five String arguments in a row. Positional order is the only thing that ties each value to
     * its slot in FlightService, so callers and this forwarding must keep the same sequence.
     */
    @Override
    public final rx.Observable<NewOtaDetail> getOtaDetail(@Query("flightToken") String flightToken, @Query("priceId") String priceId, @Query("queryId") String queryId, @Query("tripType") String tripType, @Query("flightInfoId") String flightInfoId) {
        if (PatchProxy.isSupport(new Object[]{flightToken, priceId, queryId, tripType, flightInfoId}, this, changeQuickRedirect, false, "828938ef0cf46be4d0fc88b11f9a2b9f", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{flightToken, priceId, queryId, tripType, flightInfoId}, this, changeQuickRedirect, false, "828938ef0cf46be4d0fc88b11f9a2b9f", new Class[]{String.class, String.class, String.class, String.class, String.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).getOtaDetail(flightToken, priceId, queryId, tripType, flightInfoId);
    }

    @Override
    public final rx.Observable<FlightOrderDetailResult> getPayOrderInfo(@Query("orderid") String orderid, @Query("deviceid") String deviceid, @Query("token") String token, @Query("login") String login) {
        if (PatchProxy.isSupport(new Object[]{orderid, deviceid, token, login}, this, changeQuickRedirect, false, "9eb797352a9cc3f3138a5bacf1ed2653", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{orderid, deviceid, token, login}, this, changeQuickRedirect, false, "9eb797352a9cc3f3138a5bacf1ed2653", new Class[]{String.class, String.class, String.class, String.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).getPayOrderInfo(orderid, deviceid, token, login);
    }

    /**
     * The parameter map and the content string are forwarded in that order, without copying or
     * checks. The same shape is used by the delete and contact edits below.
     */
    @Override
    public final rx.Observable<FlightEditPassengerResult> editPassengerInfo(@QueryMap Map<String, String> params, @Field("content") String content) {
        if (PatchProxy.isSupport(new Object[]{params, content}, this, changeQuickRedirect, false, "73549216ee8e6ab28c5a4d235fd919d9", 4611686018427387904L, new Class[]{Map.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{params, content}, this, changeQuickRedirect, false, "73549216ee8e6ab28c5a4d235fd919d9", new Class[]{Map.class, String.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).editPassengerInfo(params, content);
    }

    @Override
    public final rx.Observable<FlightBaseBean> deletePassengerInfo(@QueryMap Map<String, String> params, @Field("content") String content) {
        if (PatchProxy.isSupport(new Object[]{params, content}, this, changeQuickRedirect, false, "e845ac96e5cac27d5d07df58dde67cfc", 4611686018427387904L, new Class[]{Map.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{params, content}, this, changeQuickRedirect, false, "e845ac96e5cac27d5d07df58dde67cfc", new Class[]{Map.class, String.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).deletePassengerInfo(params, content);
    }

    @Override
    public final rx.Observable<FlightEditContactResult> editContactInfo(@QueryMap Map<String, String> params, @Field("content") String content) {
        if (PatchProxy.isSupport(new Object[]{params, content}, this, changeQuickRedirect, false, "d104036e4ce7d9487860fdce1a382c7f", 4611686018427387904L, new Class[]{Map.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{params, content}, this, changeQuickRedirect, false, "d104036e4ce7d9487860fdce1a382c7f", new Class[]{Map.class, String.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).editContactInfo(params, content);
    }

    @Override
    public final rx.Observable<FlightBaseBean> deleteContactInfo(@QueryMap Map<String, String> params, @Field("content") String content) {
        if (PatchProxy.isSupport(new Object[]{params, content}, this, changeQuickRedirect, false, "08945209c877d47ec2ec35d147ea1680", 4611686018427387904L, new Class[]{Map.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{params, content}, this, changeQuickRedirect, false, "08945209c877d47ec2ec35d147ea1680", new Class[]{Map.class, String.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).deleteContactInfo(params, content);
    }

    /**
     * The map and the login string go to the main host. Any validation of the map's contents
     * happens outside this class.
     */
    @Override
    public final rx.Observable<CheckResult> getCheckResult(@QueryMap Map<String, String> paramsMap, @Query("login") String login) {
        if (PatchProxy.isSupport(new Object[]{paramsMap, login}, this, changeQuickRedirect, false, "e702cab0c39d3de5957b18f68f059398", 4611686018427387904L, new Class[]{Map.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{paramsMap, login}, this, changeQuickRedirect, false, "e702cab0c39d3de5957b18f68f059398", new Class[]{Map.class, String.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).getCheckResult(paramsMap, login);
    }

    /**
     * Goes through getService, which performs the same mainRetrofit.create(FlightService.class) as
     * the inline form. Both styles reach the main host; they differ only in which PatchProxy
     * checks apply.
     */
    @Override
    public final rx.Observable<CheckResult> getGoBackCheckResult(@Query("otasign") String ota,
                                                        @Query("token") String token,
                                                        @QueryMap Map<String, String> paramsMap, @Query("login") String login) {
        if (PatchProxy.isSupport(new Object[]{ota, token, paramsMap, login}, this, changeQuickRedirect, false, "c84fb16a4b5d5175ab2578096483f0be", 4611686018427387904L, new Class[]{String.class, String.class, Map.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{ota, token, paramsMap, login}, this, changeQuickRedirect, false, "c84fb16a4b5d5175ab2578096483f0be", new Class[]{String.class, String.class, Map.class, String.class}, rx.Observable.class);
        }
        return getService().getGoBackCheckResult(ota, token, paramsMap, login);
    }

    /**
     * content and fingerprint are both Strings, so swapping them would compile. This forwarding
     * keeps the order content then fingerprint, matching how it receives them.
     */
    @Override
    public final rx.Observable<OrderCheckResult> checkOrderPrice(@QueryMap Map<String, String> paramsMap, @Field("content") String content, @Field("fingerprint") String fingerprint) {
        if (PatchProxy.isSupport(new Object[]{paramsMap, content, fingerprint}, this, changeQuickRedirect, false, "d31db15f1b810972e502fc68e21537e6", 4611686018427387904L, new Class[]{Map.class, String.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{paramsMap, content, fingerprint}, this, changeQuickRedirect, false, "d31db15f1b810972e502fc68e21537e6", new Class[]{Map.class, String.class, String.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).checkOrderPrice(paramsMap, content, fingerprint);
    }

    @Override
    public final rx.Observable<PayCheckResult> thirdCheckOrderPrice(@QueryMap Map<String, String> paramsMap, @Field("content") String content) {
        if (PatchProxy.isSupport(new Object[]{paramsMap, content}, this, changeQuickRedirect, false, "7d72f8ffbfde8b24aaa13c204c8f5ce3", 4611686018427387904L, new Class[]{Map.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{paramsMap, content}, this, changeQuickRedirect, false, "7d72f8ffbfde8b24aaa13c204c8f5ce3", new Class[]{Map.class, String.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).thirdCheckOrderPrice(paramsMap, content);
    }

    /**
     * Nine arguments. For PatchProxy, wellChoice is boxed as a Byte and deliveryType as an
     * Integer. Six of the arguments are Strings, so the order passed to the proxy must match
     * FlightService exactly.
     */
    @Override
    public final rx.Observable<ExpressPrice> getExpressPrice(@Query("siteno") String siteno, @Query("regioncode") String regioncode, @Query("sitenoArray") String sitenoArray, @Query("otaSignArray") String otaSignArray, @Query("login") String login, @Query("token") String token, @Query("wellChoice") boolean wellChoice, @Query("wellChoiceArray") String wellChoiceArray, @Query("deliveryType") int deliveryType) {
        if (PatchProxy.isSupport(new Object[]{siteno, regioncode, sitenoArray, otaSignArray, login, token, new Byte(wellChoice ? (byte) 1 : (byte) 0), wellChoiceArray, new Integer(deliveryType)}, this, changeQuickRedirect, false, "7fc74f456624a2bdcf5ce5c4083f3fe7", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, Boolean.TYPE, String.class, Integer.TYPE}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{siteno, regioncode, sitenoArray, otaSignArray, login, token, new Byte(wellChoice ? (byte) 1 : (byte) 0), wellChoiceArray, new Integer(deliveryType)}, this, changeQuickRedirect, false, "7fc74f456624a2bdcf5ce5c4083f3fe7", new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, Boolean.TYPE, String.class, Integer.TYPE}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).getExpressPrice(siteno, regioncode, sitenoArray, otaSignArray, login, token, wellChoice, wellChoiceArray, deliveryType);
    }

    /**
     * The result is a list of passenger records decoded by the converter set up in createRetrofit.
     * This method only forwards the four Strings.
     */
    @Override
    public final rx.Observable<List<PlanePassengerData>> getPassengerList(@Query("deviceid") String deviceid, @Query("token") String token, @Query("forwardFn") String forwardFn, @Query("backwardFn") String backwardFn) {
        if (PatchProxy.isSupport(new Object[]{deviceid, token, forwardFn, backwardFn}, this, changeQuickRedirect, false, "edddc1a27e86fe72f8ff2c0df03b69c4", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{deviceid, token, forwardFn, backwardFn}, this, changeQuickRedirect, false, "edddc1a27e86fe72f8ff2c0df03b69c4", new Class[]{String.class, String.class, String.class, String.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).getPassengerList(deviceid, token, forwardFn, backwardFn);
    }

    @Override
    public final rx.Observable<List<ContactInfo>> getContactsList(@Query("deviceid") String deviceid, @Query("token") String token) {
        if (PatchProxy.isSupport(new Object[]{deviceid, token}, this, changeQuickRedirect, false, "68f3c34a9fbf34f71fc62157c879b4c5", 4611686018427387904L, new Class[]{String.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{deviceid, token}, this, changeQuickRedirect, false, "68f3c34a9fbf34f71fc62157c879b4c5", new Class[]{String.class, String.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).getContactsList(deviceid, token);
    }

    @Override
    public final rx.Observable<OrderRecordListResult> getOrderRecords(@Query("orderid") String orderid, @Query("token") String token, @Query("login") String login, @Query("siteno") String siteno) {
        if (PatchProxy.isSupport(new Object[]{orderid, token, login, siteno}, this, changeQuickRedirect, false, "db978fbf0d7f959f61344bfa5b088029", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{orderid, token, login, siteno}, this, changeQuickRedirect, false, "db978fbf0d7f959f61344bfa5b088029", new Class[]{String.class, String.class, String.class, String.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).getOrderRecords(orderid, token, login, siteno);
    }

    /**
     * Mixes Strings and a long userid, and the long is boxed as a Long for PatchProxy. The
     * forwarding keeps the order orderid, token, userid, login.
     */
    @Override
    public final rx.Observable<OrderCancelResult> cancelOrder(@Query("orderid") String orderid, @Query("token") String token, @Query("userid") long userid, @Query("login") String login) {
        if (PatchProxy.isSupport(new Object[]{orderid, token, new Long(userid), login}, this, changeQuickRedirect, false, "8c17ce0ab1a2cb6f2cb0701f2c332103", 4611686018427387904L, new Class[]{String.class, String.class, Long.TYPE, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{orderid, token, new Long(userid), login}, this, changeQuickRedirect, false, "8c17ce0ab1a2cb6f2cb0701f2c332103", new Class[]{String.class, String.class, Long.TYPE, String.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).cancelOrder(orderid, token, userid, login);
    }

    /**
     * Here login is an int, while most other methods take it as a String. hasRepeatedOrder follows
     * the Byte 1/0 encoding for PatchProxy.
     */
    @Override
    public final rx.Observable<OrderCenterFlightBuyTransferBean> getPayParams(@Query("orderid") String orderid, @Query("deviceid") String deviceid, @Query("token") String token
            , @Query("login") int login, @Query("uuid") String uuid, @Query("hasRepeatedOrder") boolean hasRepeatedOrder) {
        if (PatchProxy.isSupport(new Object[]{orderid, deviceid, token, new Integer(login), uuid, new Byte(hasRepeatedOrder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f5bc724e5ba2cc6e9409693eb9be9867", 4611686018427387904L, new Class[]{String.class, String.class, String.class, Integer.TYPE, String.class, Boolean.TYPE}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{orderid, deviceid, token, new Integer(login), uuid, new Byte(hasRepeatedOrder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f5bc724e5ba2cc6e9409693eb9be9867", new Class[]{String.class, String.class, String.class, Integer.TYPE, String.class, Boolean.TYPE}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).getPayParams(orderid, deviceid, token, login, uuid, hasRepeatedOrder);
    }

    /**
     * getFlightList, getRecommendFlightList and prefetchFlightList share one signature and result
     * type but call three different FlightService methods. Each has its own PatchProxy key.
     */
    @Override
    public final rx.Observable<FlightListResult> getFlightList(@QueryMap Map<String, String> paramsMap, @Query("sortType") int sortType) {
        if (PatchProxy.isSupport(new Object[]{paramsMap, new Integer(sortType)}, this, changeQuickRedirect, false, "875f0a34d9c5c7cbdcd6fcccac0b3224", 4611686018427387904L, new Class[]{Map.class, Integer.TYPE}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{paramsMap, new Integer(sortType)}, this, changeQuickRedirect, false, "875f0a34d9c5c7cbdcd6fcccac0b3224", new Class[]{Map.class, Integer.TYPE}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).getFlightList(paramsMap, sortType);
    }

    @Override
    public final rx.Observable<FlightListResult> getRecommendFlightList(@QueryMap Map<String, String> paramsMap, @Query("sortType") int sortType) {
        if (PatchProxy.isSupport(new Object[]{paramsMap, new Integer(sortType)}, this, changeQuickRedirect, false, "b0e41b55ef18958531ff3b46c7fe74f2", 4611686018427387904L, new Class[]{Map.class, Integer.TYPE}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{paramsMap, new Integer(sortType)}, this, changeQuickRedirect, false, "b0e41b55ef18958531ff3b46c7fe74f2", new Class[]{Map.class, Integer.TYPE}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).getRecommendFlightList(paramsMap, sortType);
    }

    @Override
    public final rx.Observable<FlightListResult> prefetchFlightList(@QueryMap Map<String, String> paramsMap, @Query("sortType") int sortType) {
        if (PatchProxy.isSupport(new Object[]{paramsMap, new Integer(sortType)}, this, changeQuickRedirect, false, "093bfaee5155d651c6aea31fdf74ad9f", 4611686018427387904L, new Class[]{Map.class, Integer.TYPE}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{paramsMap, new Integer(sortType)}, this, changeQuickRedirect, false, "093bfaee5155d651c6aea31fdf74ad9f", new Class[]{Map.class, Integer.TYPE}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).prefetchFlightList(paramsMap, sortType);
    }

    /**
     * One of the methods routed through getService. A replacement registered for getService would
     * also change where this call goes.
     */
    @Override
    public final rx.Observable<FlightBaseBean> getUrgeTicket(@Query("orderid") String orderid, @Query("deviceid") String deviceid, @Query("token") String token, @Query("login") String login) {
        if (PatchProxy.isSupport(new Object[]{orderid, deviceid, token, login}, this, changeQuickRedirect, false, "01133faa53197ea54dda8eee910fe77b", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{orderid, deviceid, token, login}, this, changeQuickRedirect, false, "01133faa53197ea54dda8eee910fe77b", new Class[]{String.class, String.class, String.class, String.class}, rx.Observable.class);
        }
        return getService().getUrgeTicket(orderid, deviceid, token, login);
    }

    @Override
    public final rx.Observable<FlightGoBackOtaDetailResult> getGoBackFlightOta(@Query("deviceid") String deviceid, @Query("forward") String forward, @Query("backward") String backward, @Query("queryId") String queryId) {
        if (PatchProxy.isSupport(new Object[]{deviceid, forward, backward, queryId}, this, changeQuickRedirect, false, "dc9012b722ddb6626de8ef13f4f7e5c8", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{deviceid, forward, backward, queryId}, this, changeQuickRedirect, false, "dc9012b722ddb6626de8ef13f4f7e5c8", new Class[]{String.class, String.class, String.class, String.class}, rx.Observable.class);
        }
        return getService().getGoBackFlightOta(deviceid, forward, backward, queryId);
    }

    /**
     * Takes no arguments, so PatchProxy gets an empty argument array and an empty type array.
     */
    @Override
    public final rx.Observable<List<TimePair>> getFilterTimes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49005dc9615c942f3343072174b1fc57", 4611686018427387904L, new Class[0], rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49005dc9615c942f3343072174b1fc57", new Class[0], rx.Observable.class);
        }
        return getService().getFilterTimes();
    }

    @Override
    public final rx.Observable<PreferentialInfoResult> getPreferentialInfo(@Query("depart") String depart, @QueryMap Map<String, String> queryMap) {
        if (PatchProxy.isSupport(new Object[]{depart, queryMap}, this, changeQuickRedirect, false, "7fcfd2e1d4a290ce06cc5e55c64715a3", 4611686018427387904L, new Class[]{String.class, Map.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{depart, queryMap}, this, changeQuickRedirect, false, "7fcfd2e1d4a290ce06cc5e55c64715a3", new Class[]{String.class, Map.class}, rx.Observable.class);
        }
        return getService().getPreferentialInfo(depart, queryMap);
    }

    /**
     * Helper equivalent to the inline mainRetrofit.create calls. It carries its own PatchProxy
     * check, so a replacement here redirects every method that calls getService, but not those
     * that call mainRetrofit.create directly.
     */
    private FlightService getService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7256a77a7ef0d0e2c5138c94240a8d2", 4611686018427387904L, new Class[0], FlightService.class)) {
            return (FlightService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7256a77a7ef0d0e2c5138c94240a8d2", new Class[0], FlightService.class);
        }
        return mainRetrofit.create(FlightService.class);
    }

    /**
     * Same signature and result as getRtPreFlightList further down, yet it calls a different
     * FlightService method. sortType is boxed as an Integer for PatchProxy.
     */
    @Override
    public final rx.Observable<FlightListResult> getRoundTripPreferencesFlights(@Query("departCode") String departCode, @Query("arriveCode") String arriveCode, @Query("forwardDate") String forwardDate, @Query("backwardDate") String backwardDate, @Query("sorttype") int sortType, @QueryMap Map<String, String> paramsMap) {
        if (PatchProxy.isSupport(new Object[]{departCode, arriveCode, forwardDate, backwardDate, new Integer(sortType), paramsMap}, this, changeQuickRedirect, false, "3f89eabcc03750db76bac8bc53324938", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE, Map.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{departCode, arriveCode, forwardDate, backwardDate, new Integer(sortType), paramsMap}, this, changeQuickRedirect, false, "3f89eabcc03750db76bac8bc53324938", new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE, Map.class}, rx.Observable.class);
        }
        return getService().getRoundTripPreferencesFlights(departCode, arriveCode, forwardDate, backwardDate, sortType, paramsMap);
    }

    /**
     * Six arguments, four of them date and code Strings plus the forward tag. The forwarding
     * passes them positionally in the received order.
     */
    @Override
    public final rx.Observable<FlightListResult> getLinkedRoundTripFlightInfo(@Query("departCode") String depart, @Query("arriveCode") String arrive, @Query("forwardDate") String forwardDate
            , @Query("backwardDate") String backwardDate, @Query("forwardFn") String forwardTag, @QueryMap Map<String, String> paramMap) {
        if (PatchProxy.isSupport(new Object[]{depart, arrive, forwardDate, backwardDate, forwardTag, paramMap}, this, changeQuickRedirect, false, "fa5d73af1fc23e60dc6eef8d9db7721e", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class, Map.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{depart, arrive, forwardDate, backwardDate, forwardTag, paramMap}, this, changeQuickRedirect, false, "fa5d73af1fc23e60dc6eef8d9db7721e", new Class[]{String.class, String.class, String.class, String.class, String.class, Map.class}, rx.Observable.class);
        }
        return getService().getLinkedRoundTripFlightInfo(depart, arrive, forwardDate, backwardDate, forwardTag, paramMap);
    }

    @Override
    public final rx.Observable<ShareDataResult> getShareDataResult(@QueryMap Map<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "5b3d35280e9948b1f2ccb8b3469b512f", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "5b3d35280e9948b1f2ccb8b3469b512f", new Class[]{Map.class}, rx.Observable.class);
        }
        return getService().getShareDataResult(params);
    }

    /**
     * Its parameters carry no annotations here. That makes no difference to the request, since
     * FlightService's declaration is what Retrofit reads.
     */
    @Override
    public final rx.Observable<ExpressDetailResult> getExpressDetail(String sitenoArray, String otaSignArray, String longitude) {
        if (PatchProxy.isSupport(new Object[]{sitenoArray, otaSignArray, longitude}, this, changeQuickRedirect, false, "b4ff9143e5e8711083b6568400b201c7", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{sitenoArray, otaSignArray, longitude}, this, changeQuickRedirect, false, "b4ff9143e5e8711083b6568400b201c7", new Class[]{String.class, String.class, String.class}, rx.Observable.class);
        }
        return getService().getExpressDetail(sitenoArray, otaSignArray, longitude);
    }

    @Override
    public final rx.Observable<FlightOrderListResult> getFlightOrderListResult(@Query("login") String login, @Query("token") String token,
                                                                @Query("userid") String userid, @Query("uuid") String uuid, @Query("deviceid") String deviceid) {
        if (PatchProxy.isSupport(new Object[]{login, token, userid, uuid, deviceid}, this, changeQuickRedirect, false, "3b56dd972c272c0e6fd5178b84a0219b", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{login, token, userid, uuid, deviceid}, this, changeQuickRedirect, false, "3b56dd972c272c0e6fd5178b84a0219b", new Class[]{String.class, String.class, String.class, String.class, String.class}, rx.Observable.class);
        }
        return getService().getFlightOrderListResult(login, token, userid, uuid, deviceid);
    }

    /**
     * The second String is passed under the name bindUserId. The forwarding keeps token,
     * bindUserId, orders, deviceId in that order.
     */
    @Override
    public final rx.Observable<FlightBindOrderResult> getFlightBindOrderResult(@Query("token") String token, @Query("userid") String bindUserId, @Query("orders") String orders, @Query("deviceid") String deviceId) {
        if (PatchProxy.isSupport(new Object[]{token, bindUserId, orders, deviceId}, this, changeQuickRedirect, false, "9f6bc04c2592b627fd6823b7f89c9d0d", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{token, bindUserId, orders, deviceId}, this, changeQuickRedirect, false, "9f6bc04c2592b627fd6823b7f89c9d0d", new Class[]{String.class, String.class, String.class, String.class}, rx.Observable.class);
        }
        return getService().getFlightBindOrderResult(token, bindUserId, orders, deviceId);
    }

    @Override
    public final rx.Observable<CheckReimburseResult> getCheckReimburseInfo(@QueryMap Map<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "e78fd73fbb55dbf716f8b54f868801c6", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "e78fd73fbb55dbf716f8b54f868801c6", new Class[]{Map.class}, rx.Observable.class);
        }
        return getService().getCheckReimburseInfo(params);
    }

    @Override
    public final rx.Observable<FlightListResult> getRtPreFlightList(@Query("departCode") String departCode, @Query("arriveCode") String arriveCode, @Query("forwardDate") String forwardDate, @Query("backwardDate") String backwardDate, @Query("sorttype") int sortType, @QueryMap Map<String, String> paramsMap) {
        if (PatchProxy.isSupport(new Object[]{departCode, arriveCode, forwardDate, backwardDate, new Integer(sortType), paramsMap}, this, changeQuickRedirect, false, "c15b8d66649cc35fd0776527da0c90db", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE, Map.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{departCode, arriveCode, forwardDate, backwardDate, new Integer(sortType), paramsMap}, this, changeQuickRedirect, false, "c15b8d66649cc35fd0776527da0c90db", new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE, Map.class}, rx.Observable.class);
        }
        return getService().getRtPreFlightList(departCode, arriveCode, forwardDate, backwardDate, sortType, paramsMap);
    }

    @Override
    public final rx.Observable<FlightTripCardListInfo> getTripCardListInfo(@Query("userid") String userId, @Query("token") String token, @Query("queryId") String queryId, @Query("fn") String fn, @Query("sid") String sid) {
        if (PatchProxy.isSupport(new Object[]{userId, token, queryId, fn, sid}, this, changeQuickRedirect, false, "0f76b0f25d6604d6ccafa233ba4847e0", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{userId, token, queryId, fn, sid}, this, changeQuickRedirect, false, "0f76b0f25d6604d6ccafa233ba4847e0", new Class[]{String.class, String.class, String.class, String.class, String.class}, rx.Observable.class);
        }
        return getService().getTripCardListInfo(userId, token, queryId, fn, sid);
    }

    /**
     * Forwards the map and the content string through getService to the main host.
     */
    @Override
    public final rx.Observable<FlightScreenShotResult> screenshot(@QueryMap Map<String, String> stringMap, @Field("content") String content) {
        if (PatchProxy.isSupport(new Object[]{stringMap, content}, this, changeQuickRedirect, false, "40921abc5309ad6c9115f304db9df374", 4611686018427387904L, new Class[]{Map.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{stringMap, content}, this, changeQuickRedirect, false, "40921abc5309ad6c9115f304db9df374", new Class[]{Map.class, String.class}, rx.Observable.class);
        }
        return getService().screenshot(stringMap, content);
    }

    @Override
    public final rx.Observable<FlightBaseBean> passengerbatchopt(@QueryMap Map<String, String> params, @Field("content") String contact) {
        if (PatchProxy.isSupport(new Object[]{params, contact}, this, changeQuickRedirect, false, "61f015b6813d090291593f08a6df02b7", 4611686018427387904L, new Class[]{Map.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{params, contact}, this, changeQuickRedirect, false, "61f015b6813d090291593f08a6df02b7", new Class[]{Map.class, String.class}, rx.Observable.class);
        }
        return getService().passengerbatchopt(params, contact);
    }

    /**
     * The delivery and invoice methods that follow all forward a single map, plus content where
     * present, through getService to the main host.
     */
    @Override
    public final rx.Observable<ObtainDeliveryResult> getDeliveryType(Map<String, String> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "58a6d4164582d144b9374a9834ba3938", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "58a6d4164582d144b9374a9834ba3938", new Class[]{Map.class}, rx.Observable.class);
        }
        return getService().getDeliveryType(map);
    }

    @Override
    public final rx.Observable<DeliveryPayParamBean> getDeliveryPayParams(Map<String, String> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "49487b86f054f49af996d1d57f2210bb", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "49487b86f054f49af996d1d57f2210bb", new Class[]{Map.class}, rx.Observable.class);
        }
        return getService().getDeliveryPayParams(map);
    }

    @Override
    public final rx.Observable<DeliveryCancelResult> cancelDelivery(Map<String, String> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "72983a1ce698341aafe72b8ea4d7e36b", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "72983a1ce698341aafe72b8ea4d7e36b", new Class[]{Map.class}, rx.Observable.class);
        }
        return getService().cancelDelivery(map);
    }

    @Override
    public final rx.Observable<DeliveryCancelResult> modifyDelivery(Map<String, String> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "0b9e38ca4248e0df8222631acb86e536", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "0b9e38ca4248e0df8222631acb86e536", new Class[]{Map.class}, rx.Observable.class);
        }
        return getService().modifyDelivery(map);
    }

    @Override
    public final rx.Observable<DeliveryInvoiceListResult> getInvoiceList(Map<String, String> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "c5a1a9d86b5c3f7dc3f486e15c674686", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "c5a1a9d86b5c3f7dc3f486e15c674686", new Class[]{Map.class}, rx.Observable.class);
        }
        return getService().getInvoiceList(map);
    }

    /**
     * The add, modify and delete invoice methods share one signature and result type. Only the
     * FlightService method each one calls differs.
     */
    @Override
    public final rx.Observable<DeliveryInvoiceListResult> addInvoiceItem(Map<String, String> map, @Field("content") String content) {
        if (PatchProxy.isSupport(new Object[]{map, content}, this, changeQuickRedirect, false, "022859bed3742e76a2bfac771c9e5342", 4611686018427387904L, new Class[]{Map.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{map, content}, this, changeQuickRedirect, false, "022859bed3742e76a2bfac771c9e5342", new Class[]{Map.class, String.class}, rx.Observable.class);
        }
        return getService().addInvoiceItem(map, content);
    }

    @Override
    public final rx.Observable<DeliveryInvoiceListResult> modifyInvoiceItem(Map<String, String> map, @Field("content") String content) {
        if (PatchProxy.isSupport(new Object[]{map, content}, this, changeQuickRedirect, false, "d6ad397b2aa7779e6a3bda34c6a53e75", 4611686018427387904L, new Class[]{Map.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{map, content}, this, changeQuickRedirect, false, "d6ad397b2aa7779e6a3bda34c6a53e75", new Class[]{Map.class, String.class}, rx.Observable.class);
        }
        return getService().modifyInvoiceItem(map, content);
    }

    @Override
    public final rx.Observable<DeliveryInvoiceListResult> deleteInvoiceItem(Map<String, String> map, @Field("content") String content) {
        if (PatchProxy.isSupport(new Object[]{map, content}, this, changeQuickRedirect, false, "0695cc08b32ab9645776bcac8ca88ff5", 4611686018427387904L, new Class[]{Map.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{map, content}, this, changeQuickRedirect, false, "0695cc08b32ab9645776bcac8ca88ff5", new Class[]{Map.class, String.class}, rx.Observable.class);
        }
        return getService().deleteInvoiceItem(map, content);
    }

    /**
     * Forwards orderId, login and the params map unchanged through getService.
     */
    @Override
    public final rx.Observable<SimpleResult> resendEmail(String orderId, String login, Map<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{orderId, login, params}, this, changeQuickRedirect, false, "518bad18d3cbfc72d9e6e3c6db870075", 4611686018427387904L, new Class[]{String.class, String.class, Map.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{orderId, login, params}, this, changeQuickRedirect, false, "518bad18d3cbfc72d9e6e3c6db870075", new Class[]{String.class, String.class, Map.class}, rx.Observable.class);
        }
        return getService().resendEmail(orderId, login, params);
    }

    @Override
    public final rx.Observable<CanSubscribeResult> canSubscribe(Map<String, String> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "151bae9100c119abddf59988fbb31ee6", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "151bae9100c119abddf59988fbb31ee6", new Class[]{Map.class}, rx.Observable.class);
        }
        return getService().canSubscribe(map);
    }

    @Override
    public final rx.Observable<MilitaryTicketDescResult> getMilitaryTicketDesc(Map<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "0adc9f4f26eadce6ed6af33b877b27fe", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "0adc9f4f26eadce6ed6af33b877b27fe", new Class[]{Map.class}, rx.Observable.class);
        }
        return getService().getMilitaryTicketDesc(params);
    }

    @Override
    public final rx.Observable<MilitaryRrDescResult> getMilitaryRrDesc(Map<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "097153f2c6541e13220969c7947cb034", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "097153f2c6541e13220969c7947cb034", new Class[]{Map.class}, rx.Observable.class);
        }
        return getService().getMilitaryRrDesc(params);
    }

    /**
     * Calls mainRetrofit.create directly, unlike the getService users around it. A replacement
     * registered for getService does not affect this method.
     */
    @Override
    public final rx.Observable<OrderCheckResult> militarySubmitOrder(Map<String, String> params, String content, String fingerPrint) {
        if (PatchProxy.isSupport(new Object[]{params, content, fingerPrint}, this, changeQuickRedirect, false, "a21aa2e6dc2e96d01ee6a5c93bc79c95", 4611686018427387904L, new Class[]{Map.class, String.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{params, content, fingerPrint}, this, changeQuickRedirect, false, "a21aa2e6dc2e96d01ee6a5c93bc79c95", new Class[]{Map.class, String.class, String.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).militarySubmitOrder(params, content, fingerPrint);
    }

    /**
     * The military address, list and detail methods that follow also call mainRetrofit.create
     * directly, bypassing getService.
     */
    @Override
    public final rx.Observable<MilitarySubmitAddressResult> getMilitarySubmitAddress(Map<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "a5087e57b84f8c1cf5de4051771dec02", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "a5087e57b84f8c1cf5de4051771dec02", new Class[]{Map.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).getMilitarySubmitAddress(params);
    }

    @Override
    public final rx.Observable<NewOtaListResult> getMilitaryOtaList(Map<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "9b6908ce4f9b4c2c856683f59406a6d0", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "9b6908ce4f9b4c2c856683f59406a6d0", new Class[]{Map.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).getMilitaryOtaList(params);
    }


    @Override
    public final rx.Observable<NewOtaDetail> getMilitaryOtaDetail(Map<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "09abc96e6aac6b76a5df9655201deb46", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "09abc96e6aac6b76a5df9655201deb46", new Class[]{Map.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).getMilitaryOtaDetail(params);
    }

    /**
     * Routed through getService, unlike the military methods just above it, so a getService
     * replacement applies here.
     */
    @Override
    public final rx.Observable<MilitaryTicketDescResult> getMilitaryBottomTicketDesc(Map<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "5f48c50a510f8ddbfc92c0b8c3821231", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "5f48c50a510f8ddbfc92c0b8c3821231", new Class[]{Map.class}, rx.Observable.class);
        }
        return getService().getMilitaryBottomTicketDesc(params);
    }

    @Override
    public final rx.Observable<MilitaryCardPictureInfo> getMilitaryCardPicExample(Map<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "0540a9ef8524bb188e376532fa21a53b", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "0540a9ef8524bb188e376532fa21a53b", new Class[]{Map.class}, rx.Observable.class);
        }
        return getService().getMilitaryCardPicExample(params);
    }

    /**
     * The image is passed as a MultipartBody.Part. Its PatchProxy type array lists
     * MultipartBody.Part.class, so a replacement is matched on that type.
     */
    @Override
    public final rx.Observable<MilitaryCardPictureInfo> militaryPictureUpload(Map<String, String> params, MultipartBody.Part imageBody) {
        if (PatchProxy.isSupport(new Object[]{params, imageBody}, this, changeQuickRedirect, false, "e4441c496f17a8f4ef4401f1accf6be4", 4611686018427387904L, new Class[]{Map.class, MultipartBody.Part.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{params, imageBody}, this, changeQuickRedirect, false, "e4441c496f17a8f4ef4401f1accf6be4", new Class[]{Map.class,MultipartBody.Part.class}, rx.Observable.class);
        }
        return mainRetrofit.create(FlightService.class).militaryPictureUpload(params,imageBody);
    }

    /**
     * The only FlightService method here that uses iflightRetrofit, so this request goes to the
     * international host rather than the main one.
     */
    @Override
    public final rx.Observable<INTLOrderBuyTransferBean> getINTLPaymentUrl(Map<String, String> params, String outTradeNo) {
        if (PatchProxy.isSupport(new Object[]{params, outTradeNo}, this, changeQuickRedirect, false, "5e5eeab0ac1b1616df8378481b1220f4", 4611686018427387904L, new Class[]{Map.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{params, outTradeNo}, this, changeQuickRedirect, false, "5e5eeab0ac1b1616df8378481b1220f4", new Class[]{Map.class, String.class}, rx.Observable.class);
        }
        return iflightRetrofit.create(FlightService.class).getINTLPaymentUrl(params,outTradeNo);
    }

    /**
     * No PatchProxy check. departDate is a long, and the proxy is obtained through getService, so
     * only a getService replacement can redirect this call.
     */
    @Override
    public final rx.Observable<FlightCalenderResult> getCalendarInfoRequest(String depart, String arrive, String signNo, long departDate, String international) {
        return getService().getCalendarInfoRequest(depart, arrive, signNo, departDate, international);
    }

    /**
     * Also lacks its own PatchProxy check. It forwards six Strings positionally through
     * getService.
     */
    @Override
    public final rx.Observable<FlightCalenderResult> getBackwardLowPriceCalendar(String depart, String arrive, String forwardDate, String type, String token, String userId) {
        return getService().getBackwardLowPriceCalendar(depart, arrive, forwardDate, type, token, userId);
    }

    /** The international endpoints, on the international host. */
    public final FlightINTLService getINTLService() {
        // Creates a new FlightINTLService proxy on the international host on each call.
        // FlightINTLService is a different interface, so its methods are not part of what this
        // class implements.
        return iflightRetrofit.create(FlightINTLService.class);
    }

    /**
     * Convenience wrapper with no PatchProxy check. It passes operation, params and content in
     * order to a freshly created FlightINTLService proxy.
     */
    public final rx.Observable<PlanePassengerData> editINTLPassengerInfo(String operation, Map<String, String> params, String content) {
        return getINTLService().editINTLPassengerInfo(operation, params, content);
    }
}
