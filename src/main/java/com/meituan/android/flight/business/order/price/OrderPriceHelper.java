/*
 * Builds the display text and dialog rows for a flight order's price and submit screens, and
 * checks an order before it is submitted. The static builders turn CheckResult, SubmitOrderInfo
 * and passenger data into DraftTicketDialogData rows (a title, optional left or right ProductTag,
 * optional colour spans) or into plain strings. The forward and backward time-text methods return
 * an empty string when flight info is missing, and report that case through reportNullFlightInfo.
 * validateSubmitOrder runs its checks in a fixed order, shows an alert dialog for the first
 * failure and returns that message, or returns null when every check passes. The only shared state
 * is changeQuickRedirect, which is passed to each PatchProxy guard.
 */
package com.meituan.android.flight.business.order.price;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.SubmitOrderInfo;
import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.bean.DraftTicketDialogData;
import com.meituan.android.flight.model.bean.FlightInfo;
import com.meituan.android.flight.model.bean.PassengerInsuranceInfo;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.VerifyRule;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.flight.model.bean.pricecheck.MemberInfo;
import com.meituan.android.flight.reuse.model.ProductTag;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.PageJumpUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.checkexception.report.CatReportUtil;
import com.meituan.checkexception.report.been.ExceptionLog;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static helpers; the public constructor does nothing beyond its PatchProxy guard.
 */
public final class OrderPriceHelper {
    /**
     * Static field handed to every PatchProxy.isSupport and accessDispatch call in this class; no
     * other static state exists here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderPriceHelper() {
        // When PatchProxy reports support for this call, the work is handed to accessDispatch; the
        // same guard opens every method below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8170f997efca1d01d2f3f484f2c2a706", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8170f997efca1d01d2f3f484f2c2a706", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds a single-title row "departure-arrival". Only when hasTransit is true does it add a
     * grey "中转" tag on the right. For example, ("PEK", "SHA", true) gives the title "PEK-SHA" with
     * the right tag set, and false gives the same title with no tag.
     */
    public static DraftTicketDialogData buildDraftTicket(String departureAirport, String arrivalAirport, boolean hasTransit) {
        // Boolean arguments are packed as a Byte of 1 or 0 into the argument array given to
        // PatchProxy, both here and in the other guards.
        if (PatchProxy.isSupport(new Object[]{departureAirport, arrivalAirport, new Byte(hasTransit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "22f91b1283a691b8740f7124190b195f", 4611686018427387904L, new Class[]{String.class, String.class, Boolean.TYPE}, DraftTicketDialogData.class)) {
            return (DraftTicketDialogData) PatchProxy.accessDispatch(new Object[]{departureAirport, arrivalAirport, new Byte(hasTransit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "22f91b1283a691b8740f7124190b195f", new Class[]{String.class, String.class, Boolean.TYPE}, DraftTicketDialogData.class);
        }
        // Java string concatenation turns a null airport into the text "null" rather than
        // throwing.
        String title = departureAirport + "-" + arrivalAirport;
        DraftTicketDialogData result = new DraftTicketDialogData(title);
        if (hasTransit) {
            ProductTag right = new ProductTag();
            right.setColor("#999999");
            right.setContent("中转");
            result.right = right;
        }
        return result;
    }

    /**
     * Builds a two-part row: the passenger's short name (isFullName false), then "<card type>:
     * <card number string>". passengerData must be non-null because it is dereferenced directly.
     */
    public static DraftTicketDialogData buildPassengerTicket(Context context, PlanePassengerData passengerData) {
        if (PatchProxy.isSupport(new Object[]{context, passengerData}, null, changeQuickRedirect, true, "b287958c1f6b862e890428be28236b6d", 4611686018427387904L, new Class[]{Context.class, PlanePassengerData.class}, DraftTicketDialogData.class)) {
            return (DraftTicketDialogData) PatchProxy.accessDispatch(new Object[]{context, passengerData}, null, changeQuickRedirect, true, "b287958c1f6b862e890428be28236b6d", new Class[]{Context.class, PlanePassengerData.class}, DraftTicketDialogData.class);
        }
        return new DraftTicketDialogData(getPassengerName(passengerData, false), passengerData.getCardTypeString(context) + ": " + passengerData.getCardnumString());
    }

    /**
     * Returns null when checkResult or its flight info is missing, so callers must handle a null
     * row. Otherwise isForward selects which leg's date and time make up the text, and productTag
     * becomes the left tag.
     */
    public static DraftTicketDialogData buildFlightTimeTicket(Context context, ProductTag productTag, CheckResult checkResult, boolean isForward) {
        DraftTicketDialogData result;
        if (PatchProxy.isSupport(new Object[]{context, productTag, checkResult, new Byte(isForward ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "2fcbe304e2492958d080674464cfec9d", 4611686018427387904L, new Class[]{Context.class, ProductTag.class, CheckResult.class, Boolean.TYPE}, DraftTicketDialogData.class)) {
            return (DraftTicketDialogData) PatchProxy.accessDispatch(new Object[]{context, productTag, checkResult, new Byte(isForward ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "2fcbe304e2492958d080674464cfec9d", new Class[]{Context.class, ProductTag.class, CheckResult.class, Boolean.TYPE}, DraftTicketDialogData.class);
        } else if (checkResult == null) {
            return null;
        } else {
            FlightInfo flight = checkResult.getFlightInfo();
            if (flight == null) {
                return null;
            }
            // The text is laid out as MM-dd date, the two-space string, the day description, the
            // two-space string, the depart time, and the departure-time string. The chosen leg
            // (getForward or getBackward) is read without a check, so it must be present.
            String text = isForward ? TimeUtils.getDateFormat("MM-dd").format(Long.valueOf(checkResult.getFlightInfo().getForward().getDate())) + context.getString(R.string.trip_flight_two_space) + TimeUtils.getDayDescription(flight.getForward().getDate()) + context.getString(R.string.trip_flight_two_space) + flight.getForward().getDepartTime() + context.getString(R.string.trip_flight_departure_time) : TimeUtils.getDateFormat("MM-dd").format(Long.valueOf(checkResult.getFlightInfo().getBackward().getDate())) + context.getString(R.string.trip_flight_two_space) + TimeUtils.getDayDescription(flight.getBackward().getDate()) + context.getString(R.string.trip_flight_two_space) + flight.getBackward().getDepartTime() + context.getString(R.string.trip_flight_departure_time);
            result = new DraftTicketDialogData(text);
            // productTag is stored as given, so a null tag simply leaves the left side empty.
            result.left = productTag;
        }
        return result;
    }

    /**
     * Builds a row of "MM-dd", two spaces, then the day description, with the day description
     * coloured grey through one span. checkResult itself must be non-null.
     */
    public static DraftTicketDialogData buildForwardDateTicket(CheckResult checkResult) {
        if (PatchProxy.isSupport(new Object[]{checkResult}, null, changeQuickRedirect, true, "087706907bfd751b4e36d7cbc8415934", 4611686018427387904L, new Class[]{CheckResult.class}, DraftTicketDialogData.class)) {
            return (DraftTicketDialogData) PatchProxy.accessDispatch(new Object[]{checkResult}, null, changeQuickRedirect, true, "087706907bfd751b4e36d7cbc8415934", new Class[]{CheckResult.class}, DraftTicketDialogData.class);
        }
        // Date choice: a transit product with a forward leg uses that leg's date. Any other
        // product with flight info uses the flight's own date. With no flight info, -1 is passed
        // on to the formatter.
        long departureDate = checkResult.isTransitProduct() && checkResult.getFlightInfo() != null && checkResult.getFlightInfo().getForward() != null ? checkResult.getFlightInfo().getForward().getDate() : checkResult.getFlightInfo() != null ? checkResult.getFlightInfo().getDate() : -1;
        String departureTime = TimeUtils.getDateFormat("MM-dd").format(Long.valueOf(departureDate)) + "  ";
        String secondText = TimeUtils.getDayDescription(departureDate);
        DraftTicketDialogData draftTicketDialogData = new DraftTicketDialogData(departureTime + secondText);
        List<DraftTicketDialogData.SpanInfo> spanInfoList = new ArrayList<>();
        DraftTicketDialogData.SpanInfo spanInfo = new DraftTicketDialogData.SpanInfo();
        // The span starts right after the date and its two spaces, and ends at the end of the
        // text. For example, "03-15  " has length 7; with a two-character description the span
        // covers 7 to 9.
        spanInfo.start = departureTime.length();
        spanInfo.end = (departureTime + secondText).length();
        spanInfo.color = "#999999";
        spanInfoList.add(spanInfo);
        draftTicketDialogData.singleLineTextSpanInfoList = spanInfoList;
        return draftTicketDialogData;
    }

    /**
     * Transit products with a forward leg show that leg's depart time; other products show the
     * flight's depart time. With no flight info the text is just " 起飞" with an empty time in
     * front.
     */
    public static DraftTicketDialogData buildDepartTimeTicket(CheckResult checkResult) {
        if (PatchProxy.isSupport(new Object[]{checkResult}, null, changeQuickRedirect, true, "3617efd613d4abc510004fbd5eb096b1", 4611686018427387904L, new Class[]{CheckResult.class}, DraftTicketDialogData.class)) {
            return (DraftTicketDialogData) PatchProxy.accessDispatch(new Object[]{checkResult}, null, changeQuickRedirect, true, "3617efd613d4abc510004fbd5eb096b1", new Class[]{CheckResult.class}, DraftTicketDialogData.class);
        }
        String departWordText = "";
        if (checkResult.isTransitProduct() && checkResult.getFlightInfo() != null && checkResult.getFlightInfo().getForward() != null) {
            departWordText = checkResult.getFlightInfo().getForward().getDepartTime();
        } else if (checkResult.getFlightInfo() != null) {
            departWordText = checkResult.getFlightInfo().getDepartTime();
        }
        return new DraftTicketDialogData(departWordText + " 起飞");
    }

    /**
     * Joins the two locations with "-" and adds at most one suffix. Transit takes precedence, so
     * ("A", "B", true, true) gives "A-B（中转）". The round-trip suffix appears only for round trips
     * that are not transit, and ("A", "B", false, false) gives "A-B".
     */
    public static String formatRoute(String departLocation, String arriveLocation, boolean isGoBack, boolean isTransit) {
        if (PatchProxy.isSupport(new Object[]{departLocation, arriveLocation, new Byte(isGoBack ? (byte) 1 : (byte) 0), new Byte(isTransit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "fdb893316048429a83423a4443882b0c", 4611686018427387904L, new Class[]{String.class, String.class, Boolean.TYPE, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{departLocation, arriveLocation, new Byte(isGoBack ? (byte) 1 : (byte) 0), new Byte(isTransit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "fdb893316048429a83423a4443882b0c", new Class[]{String.class, String.class, Boolean.TYPE, Boolean.TYPE}, String.class);
        }
        StringBuilder title = new StringBuilder();
        title.append(departLocation).append("-").append(arriveLocation);
        if (isGoBack && !isTransit) {
            title.append("（往返）");
        } else if (isTransit) {
            title.append("（中转）");
        }
        return title.toString();
    }

    /**
     * Returns "" and reports through reportNullFlightInfo when flight info is missing. For a
     * one-way flight the text holds only the date and weekday, and getBackwardTimeText supplies
     * the matching depart-time line.
     */
    public static String getForwardTimeText(Context context, CheckResult product) {
        if (PatchProxy.isSupport(new Object[]{context, product}, null, changeQuickRedirect, true, "6513c0080529d124a4f1d936799c06ae", 4611686018427387904L, new Class[]{Context.class, CheckResult.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, product}, null, changeQuickRedirect, true, "6513c0080529d124a4f1d936799c06ae", new Class[]{Context.class, CheckResult.class}, String.class);
        }
        StringBuilder stringBuilder = new StringBuilder();
        FlightInfo flightInfo = product.getFlightInfo();
        if (flightInfo == null) {
            reportNullFlightInfo(product);
            return "";
        }
        String tag = "";
        // The leading tag is the first product tag's content only when there are more than one
        // product tags, so a single tag is ignored. Otherwise a round-trip product that is not
        // transit uses the forward resource string, and everything else gets no tag.
        if (!CollectionUtils2.isEmpty(product.getProductTags()) && product.getProductTags().size() > 1) {
            if (product.getProductTags().get(0) != null) {
                tag = product.getProductTags().get(0).getContent();
            }
        } else if (product.isGoBackOrTransit() && !product.isTransitProduct()) {
            tag = context.getResources().getString(R.string.trip_flight_forward);
        }
        // Round-trip or transit flights produce "tag", the colon symbol, the forward date,
        // weekday, depart time and departure text, each separated by two spaces. Other flights
        // produce only the date and weekday.
        if (flightInfo.isGoBackOrTransit()) {
            stringBuilder.append(tag).append(context.getString(R.string.trip_flight_maohao_symbol)).append(TimeUtils.getDateFormat("MM-dd").format(Long.valueOf(flightInfo.getForward().getDate()))).append(context.getString(R.string.trip_flight_two_space)).append(TimeUtils.getWeekDayText(flightInfo.getForward().getDate())).append(context.getString(R.string.trip_flight_two_space)).append(flightInfo.getForward().getDepartTime()).append(context.getString(R.string.trip_flight_two_space)).append(context.getString(R.string.trip_flight_departure_time));
        } else {
            stringBuilder.append(TimeUtils.getDateFormat("MM-dd").format(Long.valueOf(flightInfo.getDate()))).append(context.getString(R.string.trip_flight_two_space)).append(TimeUtils.getWeekDayText(flightInfo.getDate()));
        }
        return stringBuilder.toString();
    }

    /**
     * Two paths: when slfInfo is present it wins and yields a range "departTime1-departTime2"
     * followed by the departure text, without looking at flight info. Otherwise the text comes
     * from the backward leg or the single flight, and missing flight info is reported and returns
     * "".
     */
    public static String getBackwardTimeText(Context context, CheckResult product) {
        if (PatchProxy.isSupport(new Object[]{context, product}, null, changeQuickRedirect, true, "490dd702a6f58d5862ea966224df6675", 4611686018427387904L, new Class[]{Context.class, CheckResult.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, product}, null, changeQuickRedirect, true, "490dd702a6f58d5862ea966224df6675", new Class[]{Context.class, CheckResult.class}, String.class);
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (product.getSlfInfo() != null) {
            stringBuilder.append(product.getSlfInfo().getDepartTime1()).append("-").append(product.getSlfInfo().getDepartTime2()).append(context.getString(R.string.trip_flight_two_space)).append(context.getString(R.string.trip_flight_departure_time));
        } else {
            FlightInfo flightInfo = product.getFlightInfo();
            if (flightInfo == null) {
                reportNullFlightInfo(product);
                return "";
            }
            String tag = "";
            // Mirrors the forward method but reads the second product tag, index 1, which exists
            // here because the size is greater than 1.
            if (!CollectionUtils2.isEmpty(product.getProductTags()) && product.getProductTags().size() > 1) {
                if (product.getProductTags().get(1) != null) {
                    tag = product.getProductTags().get(1).getContent();
                }
            } else if (product.isGoBackOrTransit() && !product.isTransitProduct()) {
                tag = context.getResources().getString(R.string.trip_flight_back);
            }
            if (flightInfo.isGoBackOrTransit()) {
                stringBuilder.append(tag).append(context.getString(R.string.trip_flight_maohao_symbol)).append(TimeUtils.getDateFormat("MM-dd").format(Long.valueOf(flightInfo.getBackward().getDate()))).append(context.getString(R.string.trip_flight_two_space)).append(TimeUtils.getWeekDayText(flightInfo.getBackward().getDate())).append(context.getString(R.string.trip_flight_two_space)).append(flightInfo.getBackward().getDepartTime()).append(context.getString(R.string.trip_flight_two_space)).append(context.getString(R.string.trip_flight_departure_time));
            } else {
                // One-way case: the single flight's depart time plus the departure text,
                // completing the date-only line built by getForwardTimeText.
                stringBuilder.append(flightInfo.getDepartTime()).append(context.getString(R.string.trip_flight_two_space)).append(context.getString(R.string.trip_flight_departure_time));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Yields "MM-dd", two spaces, then the weekday of the military order's OTA flight. It returns
     * "" when context, submitOrderInfo, militaryOrder or the OTA flight info is null.
     */
    public static String getOtaDateText(Context context, SubmitOrderInfo submitOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{context, submitOrderInfo}, null, changeQuickRedirect, true, "040e77307fdb8d5f82bc9ac91f4008b5", 4611686018427387904L, new Class[]{Context.class, SubmitOrderInfo.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, submitOrderInfo}, null, changeQuickRedirect, true, "040e77307fdb8d5f82bc9ac91f4008b5", new Class[]{Context.class, SubmitOrderInfo.class}, String.class);
        }
        String date = "";
        if (context != null && submitOrderInfo != null && submitOrderInfo.militaryOrder != null) {
            OtaFlightInfo flightInfo = submitOrderInfo.militaryOrder.getOtaFlightInfo();
            if (flightInfo != null) {
                date = TimeUtils.getDateFormat("MM-dd").format(Long.valueOf(flightInfo.getDate())) + context.getString(R.string.trip_flight_two_space) + TimeUtils.getWeekDayText(flightInfo.getDate());
            }
        }
        return date;
    }

    /**
     * Same null handling as getOtaDateText, but yields the OTA flight's depart time followed by
     * the departure text.
     */
    public static String getOtaDepartTimeText(Context context, SubmitOrderInfo submitOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{context, submitOrderInfo}, null, changeQuickRedirect, true, "ab9ba4e003b6c26b24f8e8d1fbf654bd", 4611686018427387904L, new Class[]{Context.class, SubmitOrderInfo.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, submitOrderInfo}, null, changeQuickRedirect, true, "ab9ba4e003b6c26b24f8e8d1fbf654bd", new Class[]{Context.class, SubmitOrderInfo.class}, String.class);
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (context != null && submitOrderInfo != null && submitOrderInfo.militaryOrder != null) {
            OtaFlightInfo flightInfo = submitOrderInfo.militaryOrder.getOtaFlightInfo();
            if (flightInfo != null) {
                stringBuilder.append(flightInfo.getDepartTime()).append(context.getString(R.string.trip_flight_two_space)).append(context.getString(R.string.trip_flight_departure_time));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * passengers must be non-null. An empty list returns "", and in the names-only path the
     * two-space string also follows the last name.
     */
    public static String getPassengerNamesText(Context context, List<PlanePassengerData> passengers, boolean needCardno) {
        if (PatchProxy.isSupport(new Object[]{context, passengers, new Byte(needCardno ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3cdd20de7436bf63be372d954e2b8fd7", 4611686018427387904L, new Class[]{Context.class, List.class, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, passengers, new Byte(needCardno ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3cdd20de7436bf63be372d954e2b8fd7", new Class[]{Context.class, List.class, Boolean.TYPE}, String.class);
        }
        StringBuilder stringBuilder = new StringBuilder();
        // A single passenger is shown with name, card type and card number when needCardno is set.
        // Otherwise passengers are shown as names only, each followed by the two-space string.
        if (needCardno && passengers.size() == 1) {
            PlanePassengerData passenger = passengers.get(0);
            String cardTypeString = passenger.getCardTypeString(context);
            // The enter symbol puts the card details on their own line beneath the name. This path
            // uses the raw getCardNum value, whereas buildPassengerTicket uses getCardnumString.
            stringBuilder.append(getPassengerName(passenger, false)).append(context.getString(R.string.trip_flight_enter_symbol)).append(cardTypeString).append(context.getString(R.string.trip_flight_maohao_symbol)).append(passenger.getCardNum());
        } else {
            for (PlanePassengerData passengerData : passengers) {
                stringBuilder.append(getPassengerName(passengerData, false)).append(context.getString(R.string.trip_flight_two_space));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Sends an "alert" report with a NET_RESPONSE_ERROR log that carries the product, flight info
     * and slfInfo as text. A null product sends nothing.
     */
    private static void reportNullFlightInfo(CheckResult product) {
        if (PatchProxy.isSupport(new Object[]{product}, null, changeQuickRedirect, true, "300b81915fb2988178d51f9633f964c3", 4611686018427387904L, new Class[]{CheckResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{product}, null, changeQuickRedirect, true, "300b81915fb2988178d51f9633f964c3", new Class[]{CheckResult.class}, Void.TYPE);
            return;
        }
        if (product != null) {
            String info = "product = " + product.getProduct() + " flightinfo = " + product.getFlightInfo() + " slfInfo = " + product.getSlfInfo();
            CatReportUtil.report(OrderPriceHelper.class, "alert", new ExceptionLog("NET_RESPONSE_ERROR", "非空数据返回为空", info));
        }
    }

    /**
     * Short-name form; identical to calling the two-argument version with isFullName false.
     */
    public static String getPassengerName(PlanePassengerData passenger) {
        if (PatchProxy.isSupport(new Object[]{passenger}, null, changeQuickRedirect, true, "2fbd45e84e0429c5a296d08be51dbf75", 4611686018427387904L, new Class[]{PlanePassengerData.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{passenger}, null, changeQuickRedirect, true, "2fbd45e84e0429c5a296d08be51dbf75", new Class[]{PlanePassengerData.class}, String.class);
        }
        return getPassengerName(passenger, false);
    }

    /**
     * Resolves the name in stages, starting from getName(). A later stage can override an earlier
     * one, and a null or empty result is returned as "". passenger must be non-null.
     */
    public static String getPassengerName(PlanePassengerData passenger, boolean isFullName) {
        if (PatchProxy.isSupport(new Object[]{passenger, new Byte(isFullName ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "f819533b066b31ed349d8c5e4265253a", 4611686018427387904L, new Class[]{PlanePassengerData.class, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{passenger, new Byte(isFullName ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "f819533b066b31ed349d8c5e4265253a", new Class[]{PlanePassengerData.class, Boolean.TYPE}, String.class);
        }
        String name = passenger.getName();
        // A passport-type passenger with both surname and given name becomes "Surname/Givenname",
        // for example "LI/MING".
        if (passenger.isPassportType() && !TextUtils.isEmpty(passenger.getSurname()) && !TextUtils.isEmpty(passenger.getGivenname())) {
            name = passenger.getSurname() + "/" + passenger.getGivenname();
        }
        // For "other" card types, when the full name is not asked for, the plain name is
        // preferred, overriding any passport form above. If that name is empty, the surname is
        // used, with "/givenname" appended when one exists; if both are empty, the earlier value
        // stays.
        if (!isFullName && passenger.isOtherType()) {
            if (!TextUtils.isEmpty(passenger.getName())) {
                name = passenger.getName();
            } else if (!TextUtils.isEmpty(passenger.getSurname())) {
                name = passenger.getSurname();
                if (!TextUtils.isEmpty(passenger.getGivenname())) {
                    name = name + "/" + passenger.getGivenname();
                }
            }
        }
        return TextUtils.isEmpty(name) ? "" : name;
    }

    /**
     * Checks run in this order: at least one passenger, the child-to-adult ratio, card and age
     * rules, ticket count, card expiry, adult telephone, and the insurance-term flag. The first
     * failure is shown in a dialog and its message returned; null means the order may go ahead.
     * context is cast to Activity for the dialogs, so it must be one.
     */
    public static String validateSubmitOrder(Context context, ValidateParams params) {
        String message;
        if (PatchProxy.isSupport(new Object[]{context, params}, null, changeQuickRedirect, true, "aff96c261fd3526492f58947151a9a72", 4611686018427387904L, new Class[]{Context.class, ValidateParams.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, params}, null, changeQuickRedirect, true, "aff96c261fd3526492f58947151a9a72", new Class[]{Context.class, ValidateParams.class}, String.class);
        } else if (CollectionUtils2.isEmpty(params.passengers)) {
            // The hot-config message for this key is used, with the local resource string as its
            // fallback.
            message = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderAtLeastOnePassengre", context.getString(R.string.trip_flight_toast_no_passenger));
            DialogUtils.showAlertDialog((Activity) context, "", message, 0, context.getString(R.string.trip_flight_dialog_bank_check_know), null);
            return message;
        } else {
            // A non-empty message from checkChildRatio ends validation; that method shows its own
            // dialog.
            message = OrderPriceHelper.checkChildRatio(context, params.passengers);
            if (TextUtils.isEmpty(message)) {
                // Reset to null so that, when verifyRule is null, the loop is skipped and the
                // message stays empty.
                message = null;
                if (params.verifyRule != null) {
                    for (PassengerInsuranceInfo passenger : params.passengers) {
                        // Each passenger's card is checked against the rule using the ID-card
                        // flag, card number and age. A failure is reported with code 411 and stops
                        // the loop. Passengers without an ID card then have their age checked
                        // against ageRules, without a report.
                        message = PassengerValidator.validateCardByRule(passenger.isIdCard, passenger.cardNum, passenger.age, params.verifyRule);
                        if (!TextUtils.isEmpty(message)) {
                            PageJumpUtils.report("flight", context, "SubmitOrderPage", false, 411, null);
                            break;
                        } else if (!passenger.isIdCard) {
                            message = PassengerValidator.validateAgeByRules(passenger.age, params.verifyRule.ageRules);
                            if (!TextUtils.isEmpty(message)) {
                                break;
                            }
                        }
                    }
                }
                if (!TextUtils.isEmpty(message)) {
                    DialogUtils.showAlertDialog((Activity) context, "", message, 0, context.getString(R.string.trip_flight_dialog_bank_check_know), null);
                    return message;
                } else if (params.availableTickets < params.requiredTickets) {
                    message = context.getString(R.string.trip_flight_toast_no_enough_ticket);
                    DialogUtils.showAlertDialog((Activity) context, "", message, 0, context.getString(R.string.trip_flight_dialog_bank_check_know), null);
                    return message;
                } else {
                    for (PassengerInsuranceInfo passenger2 : params.passengers) {
                        // Only passengers with a non-empty card validity date are checked, against
                        // the trip's startDate and endDate; the first expired card stops
                        // validation.
                        if (!TextUtils.isEmpty(passenger2.cartValidDate)) {
                            message = PassengerValidator.validateCardExpiry(context, params.startDate, params.endDate, passenger2.cartValidDate);
                            if (!TextUtils.isEmpty(message)) {
                                DialogUtils.showAlertDialog((Activity) context, "", message, 0, context.getString(R.string.trip_flight_dialog_bank_check_know), null);
                                return message;
                            }
                        }
                    }
                    if (params.needTelephone) {
                        for (PassengerInsuranceInfo passenger22 : params.passengers) {
                            // Only adults lacking a telephone fail this check, and only when
                            // needTelephone is set; non-adults may leave tel empty.
                            if (TextUtils.isEmpty(passenger22.tel) && passenger22.isAdult()) {
                                message = context.getString(R.string.trip_flight_submit_error_no_tel);
                                DialogUtils.showAlertDialog((Activity) context, "", message, 0, context.getString(R.string.trip_flight_dialog_bank_check_know), null);
                                return message;
                            }
                        }
                    }
                    // A true checkInsuranceTerm blocks submission with its message and reports
                    // code 416, after every other check has passed.
                    if (params.checkInsuranceTerm) {
                        message = context.getString(R.string.trip_flight_toast_check_insurance_term);
                        DialogUtils.showAlertDialog((Activity) context, "", message, 0, context.getString(R.string.trip_flight_dialog_bank_check_know), null);
                        PageJumpUtils.report("flight", context, "SubmitOrderPage", false, 416, null);
                        return message;
                    }
                    // Null tells the caller that every check passed.
                    return null;
                }
            }
            // checkChildRatio has already shown its dialog
            return message;
        }
    }

    /**
     * Counts every passenger that is not an adult as a child. A null or empty list yields null
     * without a dialog.
     */
    private static String checkChildRatio(Context context, List<PassengerInsuranceInfo> list) {
        if (PatchProxy.isSupport(new Object[]{context, list}, null, changeQuickRedirect, true, "7686807c997b11d51332ef3c623d7021", 4611686018427387904L, new Class[]{Context.class, List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, list}, null, changeQuickRedirect, true, "7686807c997b11d51332ef3c623d7021", new Class[]{Context.class, List.class}, String.class);
        }
        String toast = null;
        if (!CollectionUtils2.isEmpty(list)) {
            int adultCount = 0;
            int childCount = 0;
            for (PassengerInsuranceInfo passengerData : list) {
                if (passengerData.isAdult()) {
                    adultCount++;
                } else {
                    childCount++;
                }
            }
            // each adult may take at most two children
            if (childCount > adultCount * 2) {
                // Fails when children exceed twice the adults: 1 adult with 3 children fails (3 >
                // 2), and 1 adult with 2 children passes. The hot-config message, or its resource
                // fallback, is shown and returned.
                toast = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderAdultTakeChildRule", context.getString(R.string.trip_flight_toast_child_more));
                DialogUtils.showAlertDialog((Activity) context, "", toast, 0, context.getString(R.string.trip_flight_dialog_bank_check_know), null);
            }
        }
        return toast;
    }

    /**
     * Plain mutable holder for validateSubmitOrder's inputs. That method reads passengers,
     * verifyRule, availableTickets, requiredTickets, startDate, endDate, needTelephone and
     * checkInsuranceTerm.
     */
    public static final class ValidateParams {
        /**
         * A null or empty list makes validation fail at its first check with the no-passenger
         * message.
         */
        public List<PassengerInsuranceInfo> passengers;
        public String primaryText;
        public String secondaryText;
        public AddressBean address;
        public boolean checkInsuranceTerm;
        public int count;
        public boolean selected;
        public MemberInfo.DhMember dhMember;
        public int availableTickets;
        public int requiredTickets;
        public boolean needTelephone;
        /**
         * When null, the per-passenger card and age rule checks are skipped entirely.
         */
        public VerifyRule verifyRule;
        /**
         * startDate and endDate bound the trip period that each passenger's card validity date is
         * checked against.
         */
        public long startDate;
        public long endDate;
    }
}
