/*
 * Declares the flight client's HTTP endpoints for a Retrofit-style library, covering flight lists,
 * seller quotes, price checks, orders and payment, passengers and contacts, ticket delivery and
 * invoices, and military bookings. Each method is annotated with a path and parameter bindings,
 * and returns an rx Observable of a bean that is decoded from the response. Most paths carry the
 * fixed query fromid=kxmb_mt_android, and the caller's @Query and @QueryMap values are added to
 * it. The military, /homepage, /trade/flightTracker and /native endpoints use other path patterns
 * without that exact query.
 */
package com.meituan.android.flight.retrofit;

import com.meituan.android.flight.business.homepage.model.FlightDiscountOrderStatus;
import com.meituan.android.flight.business.preferential.bean.FlightBannerResult;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.model.bean.newhomepage.InitializeResult;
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
import com.meituan.android.flight.model.bean.CityRecord;
import com.sankuai.meituan.retrofit2.MultipartBody;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Headers;
import com.sankuai.meituan.retrofit2.http.Multipart;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Part;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface FlightService {

    /**
     * One-way price check: the caller's map supplies the trip parameters and login is added beside
     * them. The header sets a per-request timeout of 60000, which several slower endpoints below
     * share.
     */
    @GET("/flightpricecheck/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    @Headers({"retrofit-mt-request-timeout:60000"})
    Observable<CheckResult> getCheckResult(@QueryMap Map<String, String> map, @Query("login") String login);

    /**
     * Loads an order's detail for payment, identified by order id, device id, token and login.
     */
    @GET("/orderdetail/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<FlightOrderDetailResult> getPayOrderInfo(@Query("orderid") String orderId, @Query("deviceid") String deviceId, @Query("token") String token, @Query("login") String login);

    /**
     * Unlike most methods here, login is an int; it is written into the query as its decimal text.
     * The boolean hasRepeatedOrder is sent as "true" or "false".
     */
    @GET("/getpayparams/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<OrderCenterFlightBuyTransferBean> getPayParams(@Query("orderid") String orderId, @Query("deviceid") String deviceId, @Query("token") String token, @Query("login") int login, @Query("uuid") String uuid, @Query("hasRepeatedOrder") boolean isHasRepeatedOrder);

    /**
     * Takes no arguments, so the fixed query is all the request sends; the reply decodes into a
     * list of TimePair items.
     */
    @GET("/disctickettime/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    @Headers({"retrofit-mt-request-timeout:60000"})
    Observable<List<TimePair>> getFilterTimes();

    /**
     * Military endpoints have no fixed fromid query, so the map is the entire query string.
     */
    @GET("/booking/military/ticketDesc")
    Observable<MilitaryTicketDescResult> getMilitaryBottomTicketDesc(@QueryMap Map<String, String> map);

    /**
     * Shares the MilitaryCardPictureInfo result type with militaryPictureUpload, so example
     * pictures and uploaded pictures decode the same way.
     */
    @GET("/booking/military/picExamples")
    Observable<MilitaryCardPictureInfo> getMilitaryCardPicExample(@QueryMap Map<String, String> map);

    /**
     * Returns the military description bean for this path, built only from the map.
     */
    @GET("/booking/military/rrDesc")
    Observable<MilitaryRrDescResult> getMilitaryRrDesc(@QueryMap Map<String, String> map);

    /**
     * Although named like a submission, this is a GET: the whole request is the path plus the
     * map's query pairs.
     */
    @GET("/booking/military/express")
    Observable<MilitarySubmitAddressResult> getMilitarySubmitAddress(@QueryMap Map<String, String> map);

    /**
     * Returns the same result type as getMilitaryBottomTicketDesc but from a different path, so
     * one result parser serves both.
     */
    @GET("/booking/military/militaryTicketDesc")
    Observable<MilitaryTicketDescResult> getMilitaryTicketDesc(@QueryMap Map<String, String> map);

    /**
     * Order operation history, with its own per-request timeout header, keyed by order id and
     * siteno.
     */
    @GET("/getOrderOperateHistory/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    @Headers({"retrofit-mt-request-timeout:60000"})
    Observable<OrderRecordListResult> getOrderRecords(@Query("orderid") String orderId, @Query("token") String token, @Query("login") String login, @Query("siteno") String siteno);

    /**
     * getRecommendFlightList, prefetchFlightList and getFlightList share one signature and result
     * type and differ only by path. A caller can therefore swap among them with the same map and
     * sortType.
     */
    @GET("/quote/onewayrecommendflightList/?fromid=kxmb_mt_android")
    Observable<FlightListResult> getRecommendFlightList(@QueryMap Map<String, String> map, @Query("sortType") int sortType);

    /**
     * Prefetch variant of the one-way list; its reply is a FlightListResult just like the full
     * list.
     */
    @GET("/quote/PrefetchOneWayFlightList/?fromid=kxmb_mt_android")
    Observable<FlightListResult> prefetchFlightList(@QueryMap Map<String, String> map, @Query("sortType") int sortType);

    /**
     * Military seller detail and list follow the same map-only pattern as the other military
     * calls.
     */
    @GET("/quote/militarypoliceotadetail")
    Observable<NewOtaDetail> getMilitaryOtaDetail(@QueryMap Map<String, String> map);

    /**
     * Decodes into the NewOtaListResult type that getNewOtaInfo and getJoinedOtaInfo also return.
     */
    @GET("/quote/militarypoliceotalist")
    Observable<NewOtaListResult> getMilitaryOtaList(@QueryMap Map<String, String> map);

    /**
     * Fixed query values platform=1 and biz=3 sit in the path. userid, boothId and cityId are
     * longs written as decimal text, and the map adds any remaining keys.
     */
    @GET("/getadvall/android/4/kxmb_mt/?fromid=kxmb_mt_android&platform=1&biz=3")
    Observable<FlightBannerResult> getHomePageBannerRequest(@Query("userid") long id, @Query("boothId") long boothId, @Query("cityId") long cityId, @QueryMap Map<String, String> map);

    /** What the rainbow home page shows around its card (banners, tips, entrances) in a city. */
    @GET("/homepage/initialize")
    Observable<InitializeResult> getHomeInitialize(@Query("cityId") long cityId, @QueryMap Map<String, String> map);

    /**
     * Round-trip seller quotes: forward and backward are separate strings for the two legs, tied
     * together by queryId.
     */
    @GET("/getRoundTripOTA/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<FlightGoBackOtaDetailResult> getGoBackFlightOta(@Query("deviceid") String deviceid, @Query("forward") String forward, @Query("backward") String backward, @Query("queryId") String queryId);

    /**
     * The orders argument goes as a single query string, so any list of orders must be encoded
     * into it by the caller.
     */
    @GET("/bindLocalOrders/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<FlightBindOrderResult> getFlightBindOrderResult(@Query("token") String token, @Query("userid") String userId, @Query("orders") String orders, @Query("deviceid") String deviceId);

    /**
     * Main one-way list; see getRecommendFlightList for the shared shape.
     */
    @GET("/OnewayFlightList/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<FlightListResult> getFlightList(@QueryMap Map<String, String> map, @Query("sortType") int sortType);

    /**
     * Round-trip price check: otasign and token are bound explicitly, while the map supplies the
     * rest. It carries the same timeout header as getCheckResult.
     */
    @GET("/roundtripflightpricecheck/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    @Headers({"retrofit-mt-request-timeout:60000"})
    Observable<CheckResult> getGoBackCheckResult(@Query("otasign") String otasign, @Query("token") String token, @QueryMap Map<String, String> map, @Query("login") String login);

    /**
     * The outbound flight is passed as forwardFn, and the reply is a FlightListResult for the
     * merged round trip.
     */
    @GET("/getMergeRoundTripFlight/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<FlightListResult> getLinkedRoundTripFlightInfo(@Query("departCode") String departCode, @Query("arriveCode") String arriveCode, @Query("forwardDate") String forwardDate, @Query("backwardDate") String backwardDate, @Query("forwardFn") String forwardSign, @QueryMap Map<String, String> map);

    /**
     * The sort key is spelled sorttype in lower case here and in getRtPreFlightList, while the
     * one-way lists use sortType.
     */
    @GET("/getRoundTripPreferencesFlights/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<FlightListResult> getRoundTripPreferencesFlights(@Query("departCode") String departCode, @Query("arriveCode") String arriveCode, @Query("forwardDate") String forwardDate, @Query("backwardDate") String backwardDate, @Query("sorttype") int sorttype, @QueryMap Map<String, String> map);

    /**
     * Same parameters and result type as getRoundTripPreferencesFlights, but a different path.
     */
    @GET("/getRtPreFlightList/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<FlightListResult> getRtPreFlightList(@Query("departCode") String departCode, @Query("arriveCode") String arriveCode, @Query("forwardDate") String forwardDate, @Query("backwardDate") String backwardDate, @Query("sorttype") int sorttype, @QueryMap Map<String, String> map);

    /**
     * Order list for a user, sent with login, token, userid, uuid and deviceid all as strings.
     */
    @GET("/newgetorderlist/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<FlightOrderListResult> getFlightOrderListResult(@Query("login") String login, @Query("token") String token, @Query("userid") String userId, @Query("uuid") String uuid, @Query("deviceid") String deviceid);

    /**
     * Its timeout header value of 120000 is twice the 60000 used elsewhere in this interface.
     * platform=1 and biz=3 are fixed in the path, as in the banner request.
     */
    @GET("/getTipIconCity/android/4/kxmb_mt/?fromid=kxmb_mt_android&platform=1&biz=3")
    @Headers({"retrofit-mt-request-timeout:120000"})
    Observable<FlightHomeConfigResult> getTipIconCityRequest(@QueryMap Map<String, String> map);

    /**
     * The path is getSystemTime while the result type is FlightHomePageBean. The salemanid
     * argument is sent under the name deviceid.
     */
    @GET("/getSystemTime/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<FlightHomePageBean> getHomePageUVRequest(@Query("flightsource") String flightsource, @Query("deviceid") String salemanid);

    /**
     * Returns an OrderPayingCount for the user, identified by a long user id and a token.
     */
    @GET("/getsuperscript/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<OrderPayingCount> getOrderPayingCount(@Query("userid") long uid, @Query("token") String token);

    /**
     * Discounted-flight info: the departure is bound as depart, and the map adds the other
     * filters.
     */
    @GET("/discflightinfo/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    @Headers({"retrofit-mt-request-timeout:60000"})
    Observable<PreferentialInfoResult> getPreferentialInfo(@Query("depart") String depart, @QueryMap Map<String, String> params);

    /**
     * getNewOtaInfo and getJoinedOtaInfo both take only a map and share one result type, so the
     * path alone picks the list kind.
     */
    @GET("/getOwOtaList/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<NewOtaListResult> getNewOtaInfo(@QueryMap Map<String, String> params);

    /**
     * Joined-seller list; pair it with getTransitOtaSimplify for the detail of one entry.
     */
    @GET("/getJoinedOtaList/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<NewOtaListResult> getJoinedOtaInfo(@QueryMap Map<String, String> params);

    /**
     * Joined-seller detail: deviceid is added beside the map's keys.
     */
    @GET("/getJoinedOtaDetail/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<TransitOtaDetailInfo> getTransitOtaSimplify(@QueryMap Map<String, String> params, @Query("deviceid") String deviceId);

    /**
     * Home-page city record, with the 60000 timeout header.
     */
    @GET("/gethomepagecity/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    @Headers({"retrofit-mt-request-timeout:60000"})
    Observable<CityRecord> getCityRecordInfo(@QueryMap Map<String, String> map);

    /**
     * The flightNumber argument is sent as fn and flightSnapshortId as sid.
     */
    @GET("/ffp/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<FlightTripCardListInfo> getTripCardListInfo(@Query("userid") String uid, @Query("token") String token, @Query("queryId") String queryId, @Query("fn") String flightNumber, @Query("sid") String flightSnapshortId);

    /**
     * wellChoice is a boolean sent as "true" or "false", and deliveryType is an int. The
     * array-like inputs (sitenoArray, otaSignArray, wellChoiceArray) are each sent as one string,
     * already joined by the caller.
     */
    @GET("/getexpressprice/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<ExpressPrice> getExpressPrice(@Query("siteno") String siteno, @Query("regioncode") String regioncode, @Query("sitenoArray") String sitenoArray, @Query("otaSignArray") String otaSignArray, @Query("login") String login, @Query("token") String token, @Query("wellChoice") boolean wellChoice, @Query("wellChoiceArray") String wellChoiceArray, @Query("deliveryType") int deliveryType);

    /**
     * The reply decodes directly into a list of passengers. forwardFn and backwardFn give the
     * flight numbers of the trip legs.
     */
    @GET("/getpassengerlist/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<List<PlanePassengerData>> getPassengerList(@Query("deviceid") String deviceId, @Query("token") String token, @Query("forwardFn") String forwardFn, @Query("backwardFn") String backwardFn);

    /**
     * As with getPassengerList, the reply is a bare list rather than a wrapper bean.
     */
    @GET("/getcontactslist/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<List<ContactInfo>> getContactsList(@Query("deviceid") String deviceId, @Query("token") String token);

    /**
     * Form-encoded POST: content travels in the body as one form field, while the map stays in the
     * query string.
     */
    @FormUrlEncoded
    @POST("/paychannelpricecheck/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<PayCheckResult> thirdCheckOrderPrice(@QueryMap Map<String, String> map, @Field("content") String content);

    /**
     * Returns a ShareDataResult built only from the caller's parameter map.
     */
    @GET("/shareflightinfo/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<ShareDataResult> getShareDataResult(@QueryMap Map<String, String> parameterMap);

    /**
     * The int isQueryOwFlight is sent as hasSlfOfRoundTrip, and cityId goes as a string.
     */
    @GET("/getota2/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<OtaListInfoResult> getOtaInfo(@Query("otasign") String otasign, @Query("deviceid") String deviceid, @Query("hasSlfOfRoundTrip") int isQueryOwFlight, @Query("cityId") String cityId);

    /**
     * Seller detail for one quote, keyed by flightToken and priceId within a queryId. tripType and
     * flightInfoId are passed through as strings.
     */
    @GET("/newotadetail/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<NewOtaDetail> getOtaDetail(@Query("flightToken") String flightToken, @Query("priceId") String priceId,
                                 @Query("queryId") String queryId, @Query("tripType") String tripType, @Query("flightInfoId") String flightInfoId);

    /**
     * Asks whether a flight can be subscribed to; the query comes only from the map.
     */
    @GET("/trade/flightTracker/canSubscribe")
    Observable<CanSubscribeResult> canSubscribe(@QueryMap Map<String, String> params);

    /**
     * editContactInfo and deleteContactInfo POST to the same path. The operation is told apart
     * only by what the caller puts in content or the map, and the two methods decode different
     * result types.
     */
    @FormUrlEncoded
    @POST("/contactsoperation/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<FlightEditContactResult> editContactInfo(@QueryMap Map<String, String> params, @Field("content") String content);

    /**
     * Decodes only into FlightBaseBean, so a caller gets no edited-contact data back.
     */
    @FormUrlEncoded
    @POST("/contactsoperation/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<FlightBaseBean> deleteContactInfo(@QueryMap Map<String, String> params, @Field("content") String content);

    /**
     * Shares its path with deletePassengerInfo, just as the contact pair does; the content field
     * decides the operation.
     */
    @FormUrlEncoded
    @POST("/passengeroperation/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<FlightEditPassengerResult> editPassengerInfo(@QueryMap Map<String, String> params, @Field("content") String content);

    /**
     * Decodes into FlightBaseBean, while the edit call returns FlightEditPassengerResult.
     */
    @FormUrlEncoded
    @POST("/passengeroperation/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<FlightBaseBean> deletePassengerInfo(@QueryMap Map<String, String> params, @Field("content") String content);

    /**
     * Batch passenger operation: all items travel inside the one content field.
     */
    @FormUrlEncoded
    @POST("/passengerbatchopt/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<FlightBaseBean> passengerbatchopt(@QueryMap Map<String, String> params, @Field("content") String content);

    @FormUrlEncoded
    @POST("/native/v1/order/paymentUrl?fromId=kxmb_mt_android")
    @Headers({"retrofit-mt-request-timeout:60000"})
    Observable<INTLOrderBuyTransferBean> getINTLPaymentUrl(@QueryMap Map<String, String> map, @Field("flightOrderId") String flightOrderId);

    /**
     * Cancels an order. The userid is a long here, while several other endpoints take it as a
     * string.
     */
    @GET("/cancelFlightOrder/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<OrderCancelResult> cancelOrder(@Query("orderid") String orderid, @Query("token") String token, @Query("userid") long userid, @Query("login") String login);

    /**
     * Every delivery endpoint under /trade takes a single map, so the caller builds the full
     * query.
     */
    @GET("/trade/checkdelivery/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<CheckReimburseResult> getCheckReimburseInfo(@QueryMap Map<String, String> args);

    /**
     * Returns the delivery-type options as an ObtainDeliveryResult.
     */
    @GET("/trade/deliverytype/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<ObtainDeliveryResult> getDeliveryType(@QueryMap Map<String, String> args);

    /**
     * Returns the same DeliveryInvoiceListResult type as the three invoice POST calls further
     * down.
     */
    @GET("/trade/getinvoices/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<DeliveryInvoiceListResult> getInvoiceList(@QueryMap Map<String, String> args);

    /**
     * modifyDelivery and cancelDelivery share the DeliveryCancelResult type, although both are
     * plain GETs.
     */
    @GET("/trade/updatedelivery/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<DeliveryCancelResult> modifyDelivery(@QueryMap Map<String, String> args);

    /**
     * Cancels a delivery; the reply decodes like modifyDelivery's.
     */
    @GET("/trade/canceldelivery/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<DeliveryCancelResult> cancelDelivery(@QueryMap Map<String, String> args);

    /**
     * Despite the savedelivery path, the reply is payment parameters for the delivery.
     */
    @GET("/trade/savedelivery/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<DeliveryPayParamBean> getDeliveryPayParams(@QueryMap Map<String, String> args);

    /**
     * Discount order status for a user id passed as a long, with the 60000 timeout header.
     */
    @GET("/getDiscountOrderStatus/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    @Headers({"retrofit-mt-request-timeout:60000"})
    Observable<FlightDiscountOrderStatus> getDiscountOrderStatus(@Query("userid") long id, @Query("token") String token);

    /**
     * Order price check: the passports argument is sent as the form field content, and the
     * fingerprint travels beside it. militarySubmitOrder uses the same field pair and result type.
     */
    @FormUrlEncoded
    @Headers({"retrofit-mt-request-timeout:60000"})
    @POST("/orderpricecheck/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<OrderCheckResult> checkOrderPrice(@QueryMap Map<String, String> args, @Field("content") String passports,
                                        @Field("fingerprint") String fingerprint);

    /**
     * Asks the server to hurry ticketing for an order; only the base result bean comes back.
     */
    @GET("/ticketPress/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<FlightBaseBean> getUrgeTicket(@Query("orderid") String orderId,
                                    @Query("deviceid") String deviceId,
                                    @Query("token") String token,
                                    @Query("login") String login);

    /**
     * orderId and userid are bound explicitly, and the map carries any remaining query pairs.
     */
    @GET("/trade/resendEmail/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<SimpleResult> resendEmail(
            @Query("orderId") String orderId,
            @Query("userid") String userId,
            @QueryMap Map<String, String> queryMap);

    /**
     * Multipart upload: the caller builds the file part, including its name and media type, and
     * the map goes into the query string.
     */
    @Multipart
    @POST("/booking/military/picUpload")
    Observable<MilitaryCardPictureInfo> militaryPictureUpload(
            @QueryMap Map<String, String> queryMap,
            @Part MultipartBody.Part file);

    /**
     * Submits a military order with the same content and fingerprint form fields as
     * checkOrderPrice, and the same timeout header.
     */
    @FormUrlEncoded
    @Headers({"retrofit-mt-request-timeout:60000"})
    @POST("/booking/military/submitOrder")
    Observable<OrderCheckResult> militarySubmitOrder(
            @QueryMap Map<String, String> queryMap,
            @Field("content") String passports,
            @Field("fingerprint") String fingerprint);

    /**
     * Express tracking looked up by postId, type and flightDate, all passed as strings.
     */
    @GET("/queryExpress/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<ExpressDetailResult> getExpressDetail(
            @Query("postId") String postId,
            @Query("type") String type,
            @Query("flightDate") String flightDate);

    /**
     * addInvoiceItem, modifyInvoiceItem and deleteInvoiceItem differ only by path; each POSTs one
     * content field.
     */
    @FormUrlEncoded
    @POST("/trade/addinvoice/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<DeliveryInvoiceListResult> addInvoiceItem(
            @QueryMap Map<String, String> queryMap,
            @Field("content") String content);

    /**
     * Edits an invoice item; it has the same shape as addInvoiceItem.
     */
    @FormUrlEncoded
    @POST("/trade/updateinvoice/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<DeliveryInvoiceListResult> modifyInvoiceItem(
            @QueryMap Map<String, String> queryMap,
            @Field("content") String content);

    /**
     * Deletes an invoice item; it has the same shape as the add and modify calls.
     */
    @FormUrlEncoded
    @POST("/trade/deleteinvoice/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<DeliveryInvoiceListResult> deleteInvoiceItem(
            @QueryMap Map<String, String> queryMap,
            @Field("content") String content);

    /**
     * Form-encoded POST to the home-page screenshot path: content goes in the body and the map in
     * the query.
     */
    @FormUrlEncoded
    @POST("/homepage/screenshot")
    Observable<FlightScreenShotResult> screenshot(
            @QueryMap Map<String, String> queryMap,
            @Field("content") String content);

    /**
     * Day prices for a route; signno and departdate (seconds) narrow them to the return days of a
     * booked outbound flight, departdate -1 means none.
     */
    @GET("/getcalendarprice/android/4/kxmb_mt/?fromid=kxmb_mt_android")
    Observable<FlightCalenderResult> getCalendarInfoRequest(@Query("depart") String depart, @Query("arrive") String arrive,
            @Query("signno") String signNo, @Query("departdate") long departDate, @Query("international") String international);

    /** Lowest return prices for each day after the outbound date forwarddate (yyyy-MM-dd). */
    @GET("/native/v1/price/calendar/bk?fromId=kxmb_mt_android")
    Observable<FlightCalenderResult> getBackwardLowPriceCalendar(@Query("depart") String depart, @Query("arrive") String arrive,
            @Query("forwarddate") String forwardDate, @Query("type") String type, @Query("token") String token, @Query("userid") String userId);
}
