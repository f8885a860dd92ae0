package com.meituan.android.flight.retrofit;

import com.meituan.android.flight.business.homepage.rainbowpage.bean.RainBowINTLFlightFTDBean;
import com.meituan.android.flight.business.homepage.rainbowpage.bean.RainBowINTLFlightIconBean;
import com.meituan.android.flight.business.internation.list.bean.FlightINTLHistoryBean;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.active.PandoraActiveResult;
import com.meituan.android.flight.model.bean.international.FLightINTLListResult;
import com.meituan.android.flight.model.bean.international.FlightINTLRecommend;
import com.meituan.android.flight.model.bean.international.INTLOrderBuyTransferBean;
import com.meituan.android.flight.model.bean.international.INTLOrderCheckResult;
import com.meituan.android.flight.model.bean.international.INTLOtaDetailGoBackBean;
import com.meituan.android.flight.model.bean.international.INTLOtaListBean;
import com.meituan.android.flight.model.bean.international.INTLPriceCheckResult;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Headers;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

/**
 * 国际Flight请求
 */
public interface FlightINTLService {

    /**
     * 国际 自选去程列表
     */
    @GET("/native/v1/price/list/optional/go?fromId=kxmb_mt_android")
    @Headers("retrofit-mt-request-timeout:60000")
    Observable<FLightINTLListResult> getINTLSelectGoListResult(@QueryMap Map<String, String> paramsMap);

    /**
     * 国际 自选返程列表
     */
    @GET("/native/v1/price/list/optional/bk?fromId=kxmb_mt_android")
    @Headers("retrofit-mt-request-timeout:60000")
    Observable<FLightINTLListResult> getINTLSelectBackListResult(@QueryMap Map<String, String> paramsMap);

    /**
     * 国际 查询(单程)
     */
    @GET("/native/v1/price/list/ow?fromId=kxmb_mt_android")
    @Headers("retrofit-mt-request-timeout:60000")
    Observable<FLightINTLListResult> getINTLListResult(@QueryMap Map<String, String> paramsMap);

    /**
     * 国际 查询(往返)
     */
    @GET("/native/v1/price/list/rt?fromId=kxmb_mt_android")
    @Headers("retrofit-mt-request-timeout:60000")
    Observable<FLightINTLListResult> getINTLGoBackListResult(@QueryMap Map<String, String> paramsMap);

    /**
     * 返回列表页时刷新
     */
    @GET("/native/v1/price/list/back?fromId=kxmb_mt_android")
    Observable<FLightINTLListResult> getINTLPageBackRefreshReq(@QueryMap Map<String, String> paramsMap);

    /**
     * OTA详情
     */
    @GET("/native/v1/ota/detail?fromId=kxmb_mt_android")
    Observable<INTLOtaDetailGoBackBean> getINTLOtaDetail(@QueryMap Map<String, String> paramsMap);

    /**
     * OTA列表 单程
     */
    @GET("/native/v1/ota/ow?fromId=kxmb_mt_android")
    @Headers("retrofit-mt-request-timeout:60000")
    Observable<INTLOtaListBean> getINTLOtaSingleList(@QueryMap Map<String, String> paramsMap);

    /**
     * OTA列表 往返
     */
    @GET("/native/v1/ota/rt?fromId=kxmb_mt_android")
    @Headers("retrofit-mt-request-timeout:60000")
    Observable<INTLOtaListBean> getINTLOtaGoBackList(@QueryMap Map<String, String> paramsMap);

    /**
     * 校验接口
     */
    @GET("/native/v1/ticket/validateInfo?fromId=kxmb_mt_android")
    @Headers("retrofit-mt-request-timeout:60000")
    Observable<INTLPriceCheckResult> getFirstCheckPriceResult(@QueryMap Map<String, String> paramsMap);

    /**
     * 校验接口
     */
    @GET("/native/v1/ticket/validation?fromId=kxmb_mt_android")
    @Headers("retrofit-mt-request-timeout:60000")
    Observable<INTLPriceCheckResult> getRealFirstCheckPriceResult(@QueryMap Map<String, String> paramsMap);

    /**
     * 提交订单创建
     */
    @FormUrlEncoded
    @Headers("retrofit-mt-request-timeout:60000")
    @POST("/native/v1/order/create?fromId=kxmb_mt_android")
    Observable<INTLOrderCheckResult> getINTLCheckOrderPrice(@QueryMap Map<String, String> paramsMap, @Field("content") String content);

    /**
     * 获取首页卡片底部的ICON
     */
    @GET("/native/v1/price/homePageIcon?fromId=kxmb_mt_android")
    @Headers("retrofit-mt-request-timeout:60000")
    Observable<RainBowINTLFlightIconBean> getINTLCardBottomIcon(@QueryMap Map<String, String> paramsMap);

    /**
     * 获取 FTD 卡片
     */
    @GET("/native/v1/price/defaultFtd?fromId=kxmb_mt_android")
    @Headers("retrofit-mt-request-timeout:60000")
    Observable<RainBowINTLFlightFTDBean> getINTLCardFtd(@QueryMap Map<String, String> paramsMap);

    /**
     * 优惠券列表card
     */
    @FormUrlEncoded
    @POST("/native/v1/coupon/cardsAndActivity?fromId=kxmb_mt_android")
    Observable<PandoraActiveResult> getINTLCouponCards(@QueryMap Map<String, String> paramsMap, @Field("content") String content);

    /**
     * 获取推荐的国际机票
     */
    @GET("/native/v1/price/recommend?fromId=kxmb_mt_android")
    Observable<FlightINTLRecommend> getINTLRecommend(@QueryMap Map<String, String> paramsMap);

    /**
     * 搜索历史记录
     */
    @GET("/native/user/searchHistory?fromId=kxmb_mt_android")
    @Headers("retrofit-mt-request-timeout:60000")
    Observable<FlightINTLHistoryBean> getINTLSearchHistory(@QueryMap Map<String, String> paramsMap);

    /**
     * 编辑国际乘机人信息
     */
    @FormUrlEncoded
    @POST("/native/v1/passenger/{operation}?fromId=kxmb_mt_android")
    Observable<PlanePassengerData> editINTLPassengerInfo(@Path("operation") String operation, @QueryMap Map<String, String> paramsMap, @Field("content") String content);

    /**
     * 获取国际订单的支付地址
     */
    @POST("/native/v1/order/paymentUrl?fromId=kxmb_mt_android")
    @Headers("retrofit-mt-request-timeout:60000")
    Observable<INTLOrderBuyTransferBean> getINTLPaymentUrl(@Query("flightOrderId")String flightOrderId);
}
