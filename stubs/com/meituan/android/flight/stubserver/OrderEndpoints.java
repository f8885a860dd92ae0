/* Stand-in for the flight API's order endpoints (outside code, not served). */
package com.meituan.android.flight.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.meituan.android.flight.stubserver.FlightStubServer.str;

/**
 * The user's orders, read from what SubmitOrderEndpoints.createOrder stored under "orders" (orderid,
 * status "unpaid" / "paid" / "cancelled", fn, depart, arrive, departTime, arriveTime, date in
 * millis, coName, airports, passengers, contact, insurances, address, express, totalPrice; a round
 * trip's forward and backward legs). An order made
 * while signed in belongs to that user ("user", set here on first sight from the list's login
 * flag), others are guest orders until bound. Each change is kept in the order's "history"; a
 * delivery asked for is kept under "delivery".
 */
final class OrderEndpoints {
    /** Minutes an unpaid order waits for its payment. */
    static final int PAY_MINUTES = 30;

    private OrderEndpoints() {
    }

    static void register(FlightStubServer server) {
        server.register("/newgetorderlist", (s, call) -> list(s, "1".equals(call.param("login")), call.param("userid", "")));
        server.register("/orderdetail", (s, call) -> detail(s, order(s, call.param("orderid"))));
        server.register("/cancelFlightOrder", (s, call) -> cancel(order(s, call.param("orderid"))));
        server.register("/getOrderOperateHistory", (s, call) -> history(order(s, call.param("orderid"))));
        server.register("/bindLocalOrders", (s, call) -> bind(s, call.param("orders", ""), call.param("userid", "")));
        server.register("/trade/savedelivery", (s, call) -> saveDelivery(s, order(s, call.param("orderId")), call.params));
        server.register("/trade/updatedelivery", (s, call) -> saveDelivery(s, order(s, call.param("orderId")), call.params));
        server.register("/trade/checkdelivery", (s, call) -> checkDelivery(order(s, call.param("orderId"))));
        server.register("/trade/canceldelivery", (s, call) -> cancelDelivery(order(s, call.param("orderId"))));
        server.register("/trade/deliverytype", (s, call) -> deliveryType(order(s, call.param("orderId")), call.param("flightDate", "")));
        server.register("/trade/resendEmail", (s, call) -> resendEmail(order(s, call.param("orderId"))));
        server.register("/queryExpress", (s, call) -> express(s, call.param("postId", "")));
        server.register("/ticketPress", (s, call) -> urgeTicket(order(s, call.param("orderid"))));
        server.register("/trade/getinvoices", (s, call) -> invoices(s, null, false));
        server.register("/trade/addinvoice", (s, call) -> invoices(s, parse(call.param("content")), false));
        server.register("/trade/updateinvoice", (s, call) -> invoices(s, parse(call.param("content")), false));
        server.register("/trade/deleteinvoice", (s, call) -> invoices(s, parse(call.param("content")), true));
    }

    static JsonObject order(FlightStubServer s, String orderId) {
        for (JsonObject order : SubmitOrderEndpoints.orders(s)) {
            if (str(order, "orderid").equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    /** An unpaid order whose payment time ran out is cancelled by the time anyone looks at it. */
    static JsonObject expire(JsonObject order) {
        if ("unpaid".equals(str(order, "status")) && System.currentTimeMillis() > payDeadline(order)) {
            setStatus(order, "cancelled", "支付超时，订单已取消");
        }
        return order;
    }

    private static long payDeadline(JsonObject order) {
        if (!order.has("createdAt")) {
            order.addProperty("createdAt", System.currentTimeMillis());
        }
        return order.get("createdAt").getAsLong() + PAY_MINUTES * 60000L;
    }

    static void setStatus(JsonObject order, String status, String desc) {
        order.addProperty("status", status);
        if (!order.has("history")) {
            order.add("history", new JsonArray());
        }
        JsonObject record = new JsonObject();
        record.addProperty("acttime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        record.addProperty("status", statusText(status));
        record.addProperty("desc", desc);
        order.getAsJsonArray("history").add(record);
    }

    static String statusText(String status) {
        return "unpaid".equals(status) ? "待支付" : "cancelled".equals(status) ? "已取消" : "paid".equals(status) ? "出票中" : status;
    }

    /** The state code the pages switch on: 101 waiting for payment, 102 cancelled, 200 paid. */
    static int statusNo(String status) {
        return "unpaid".equals(status) ? 101 : "cancelled".equals(status) ? 102 : 200;
    }

    /** FlightOrderListResult: the user's orders under "login" when signed in, guest orders under "noLogin". */
    static JsonObject list(FlightStubServer s, boolean login, String userId) {
        JsonArray mine = new JsonArray();
        JsonArray guest = new JsonArray();
        List<JsonObject> orders = SubmitOrderEndpoints.orders(s);
        synchronized (orders) {
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = expire(orders.get(i));
                if (!order.has("user")) {
                    order.addProperty("user", login ? userId : "");
                }
                if (login && userId.equals(str(order, "user"))) {
                    mine.add(listItem(order));
                } else if (str(order, "user").isEmpty()) {
                    guest.add(listItem(order));
                }
            }
        }
        JsonObject result = new JsonObject();
        if (login) {
            result.add("login", mine);
        }
        result.add("noLogin", guest);
        return FlightStubServer.ok(result);
    }

    static JsonObject listItem(JsonObject order) {
        String status = str(order, "status");
        JsonObject item = new JsonObject();
        item.addProperty("orderId", str(order, "orderid"));
        item.addProperty("platformOrderId", str(order, "orderid"));
        item.addProperty("orderStatus", statusText(status));
        item.addProperty("orderStatusNo", statusNo(status));
        item.addProperty("date", day(order));
        item.addProperty("fn", str(order, "fn"));
        item.addProperty("departCity", str(order, "depart"));
        item.addProperty("arriveCity", str(order, "arrive"));
        item.addProperty("departTime", str(order, "departTime"));
        item.addProperty("arriveTime", str(order, "arriveTime"));
        item.addProperty("departAirport", str(order, "departStation"));
        item.addProperty("arriveAirport", str(order, "arriveStation"));
        item.addProperty("departAirportCode", str(order, "departAirport"));
        item.addProperty("arriveAirportCode", str(order, "arriveAirport"));
        item.addProperty("departTerminal", "");
        item.addProperty("arriveTerminal", "");
        if (order.has("forward")) {
            item.add("forward", leg(order.getAsJsonObject("forward")));
            item.add("backward", leg(order.getAsJsonObject("backward")));
        }
        item.addProperty("price", order.get("totalPrice").getAsInt());
        item.addProperty("cancelTime", "unpaid".equals(status) ? payDeadline(order) / 1000L : 0L);
        item.addProperty("domestic", order.has("international") ? 1 : 0);
        item.addProperty("showSaveDeliveryButton", !"cancelled".equals(status) && !order.has("delivery"));
        item.addProperty("showCheckDeliveryButton", order.has("delivery"));
        return item;
    }

    /** A round trip's leg (as SubmitOrderEndpoints.roundTripCheck stored it) as the order list's OrderFlightInfo. */
    private static JsonObject leg(JsonObject leg) {
        JsonObject item = new JsonObject();
        item.addProperty("fn", str(leg, "fn"));
        item.addProperty("departCity", str(leg, "depart"));
        item.addProperty("arriveCity", str(leg, "arrive"));
        item.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(leg.get("date").getAsLong())));
        item.addProperty("departTime", str(leg, "departtime"));
        item.addProperty("arriveTime", str(leg, "arrivetime"));
        item.addProperty("departAirport", str(leg, "departstation"));
        item.addProperty("arriveAirport", str(leg, "arrivestation"));
        item.addProperty("departAirportCode", str(leg, "departairportcode"));
        item.addProperty("arriveAirportCode", str(leg, "arriveairportcode"));
        item.addProperty("departTerminal", "");
        item.addProperty("arriveTerminal", "");
        return item;
    }

    /**
     * FlightOrderDetailResult: the status with its buttons and price, the flight (a round trip's two legs), the insurances and
     * extras (their count among them), the travellers and papers by post; the sequence names a block only when the order holds
     * what it shows.
     */
    static JsonObject detail(FlightStubServer s, JsonObject order) {
        if (order == null) {
            return FlightStubServer.error("90001", "订单不存在");
        }
        expire(order);
        String status = str(order, "status");
        JsonObject info = new JsonObject();
        info.addProperty("orderId", str(order, "orderid"));
        info.addProperty("encodedOrderId", str(order, "orderid"));
        info.addProperty("status", statusText(status));
        info.addProperty("state", String.valueOf(statusNo(status)));
        info.addProperty("orderRealAmount", order.get("totalPrice").getAsInt());
        info.addProperty("expirationTime", payDeadline(order) / 1000L);
        JsonArray buttons = new JsonArray();
        if ("unpaid".equals(status)) {
            buttons.add(button(4, "取消订单", "确定要取消该订单吗？"));
            buttons.add(button(3, "去支付", ""));
        } else if ("paid".equals(status)) {
            buttons.add(button(order.has("delivery") ? 7 : 6, order.has("delivery") ? "查看报销凭证" : "索要报销凭证", ""));
        }
        info.add("buttons", buttons);
        info.add("price", price(order));
        for (String[] c : ExtrasEndpoints.COUPONS) {
            if (c[0].equals(str(order, "coupon"))) {
                JsonObject coupon = new JsonObject();
                coupon.addProperty("code", c[0]);
                coupon.addProperty("value", Integer.parseInt(c[2]));
                info.add("coupon", coupon);
            }
        }
        JsonArray passengers = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("passengers")) {
            JsonObject p = element.getAsJsonObject();
            JsonObject passenger = new JsonObject();
            passenger.addProperty("name", order.has("international") || str(p, "name").isEmpty() ? str(p, "lastName") + "/" + str(p, "firstName") : str(p, "name"));
            passenger.addProperty("type", p.has("type") ? str(p, "type") : "0");
            passenger.addProperty("cardType", str(p, p.has("cardType") ? "cardType" : "cardtype"));
            passenger.addProperty("cardNum", str(p, p.has("cardNum") ? "cardNum" : "cardnum"));
            passengers.add(passenger);
        }
        JsonObject traveller = new JsonObject();
        traveller.add("passenger", passengers);
        if (order.get("contact") != null && order.get("contact").isJsonObject()) {
            // The domestic and military forms send the contact's phone as phone, ContactInfo reads phoneNum.
            JsonObject contact = order.getAsJsonObject("contact").deepCopy();
            contact.add("phoneNum", contact.has("phoneNum") ? contact.get("phoneNum") : contact.get("phone"));
            traveller.add("contact", contact);
        }
        JsonObject ota = new JsonObject();
        ota.addProperty("name", str(order, "coName"));
        ota.add("rrDesc", order.get("rrDesc"));
        ota.add("customerServiceUrl", order.get("customerServiceUrl"));
        JsonArray products = products(order);
        int insured = 0;
        boolean extras = false;
        for (JsonElement product : products) {
            if (product.getAsJsonObject().get("assemblyMethod").getAsInt() == 1) {
                insured += product.getAsJsonObject().get("amount").getAsInt();
            } else {
                extras = true;
            }
        }
        // Papers by post: the courier's part of what the check page answers for them.
        JsonObject d = order.getAsJsonObject("delivery");
        JsonObject posted = d != null && !"3".equals(str(d, "voucherType")) ? checkDelivery(order).getAsJsonObject("data") : null;
        JsonArray sequence = new JsonArray();
        for (String key : new String[]{"order", "flight", "traveller", extras ? "xProduct" : "", insured > 0 ? "insurance" : "", posted != null ? "receiver" : ""}) {
            if (!key.isEmpty()) {
                sequence.add(key);
            }
        }
        JsonObject result = new JsonObject();
        result.add("sequence", sequence);
        result.add("order", info);
        if (order.has("forward")) {
            JsonObject roundTrip = new JsonObject();
            roundTrip.add("forward", flight(order.getAsJsonObject("forward"), "departtime", "arrivetime", "departstation", "arrivestation", "coname"));
            roundTrip.add("backward", flight(order.getAsJsonObject("backward"), "departtime", "arrivetime", "departstation", "arrivestation", "coname"));
            result.add("roundTripFlight", roundTrip);
        } else {
            result.add("flight", flight(order, "departTime", "arriveTime", "departStation", "arriveStation", "coName"));
        }
        result.add("xProduct", products);
        if (insured > 0) {
            JsonObject insurance = new JsonObject();
            insurance.addProperty("count", insured);
            result.add("insurance", insurance);
        }
        if (posted != null) {
            JsonObject delivery = new JsonObject();
            for (String key : new String[]{"trackingNo", "supplier", "supplierId", "context", "time", "siteNo"}) {
                if (posted.has(key)) {
                    delivery.add(key, posted.get(key));
                }
            }
            result.add("delivery", delivery);
        }
        result.add("traveller", traveller);
        result.add("ota", ota);
        return FlightStubServer.ok(result);
    }

    /** OrderDetailFlightInfo: a stored flight (the order's own, or a round trip's leg), whose keys of times, airports and airline are named. */
    private static JsonObject flight(JsonObject stored, String departTime, String arriveTime, String departAirport, String arriveAirport, String company) {
        JsonObject flight = new JsonObject();
        for (String key : new String[]{"fn", "depart", "arrive", "date"}) {
            flight.add(key, stored.get(key));
        }
        flight.addProperty("departTime", str(stored, departTime));
        flight.addProperty("arriveTime", str(stored, arriveTime));
        flight.addProperty("departAirport", str(stored, departAirport));
        flight.addProperty("arriveAirport", str(stored, arriveAirport));
        flight.addProperty("company", str(stored, company));
        flight.addProperty("seatSpace", "经济舱");
        return flight;
    }

    /**
     * PayStaticPrice: the ticket and airport fee each adult paid, and each child and infant (from the
     * order's checked prices), both legs' on a round trip; an international order's one price with tax
     * ("each"), that every passenger paid, as each one's ticket; and the express fee.
     */
    private static JsonObject price(JsonObject order) {
        JsonObject price = new JsonObject();
        price.addProperty("adultprice", str(order, order.has("each") ? "each" : "fare"));
        price.addProperty("adultairportfee", str(order, "airportFee"));
        price.addProperty("adultfueltax", "0");
        JsonObject prices = order.has("prices") ? order.getAsJsonObject("prices") : new JsonObject();
        for (String key : new String[]{"childPrice", "childAirportFee", "childFuelTax", "babyPrice", "babyAirportFee", "babyFuelTax"}) {
            price.addProperty(key.toLowerCase(Locale.US), order.has("each") && key.endsWith("Price") ? str(order, "each") : str(prices, key));
        }
        price.addProperty("postAmount", order.has("express") ? order.get("express").getAsInt() : 0);
        return price;
    }

    /**
     * XProductListItem: the insurances each passenger took (charged per ticket, assembly method 1, with their description
     * and their one price as the original; an international order's each named by its insuranceId) and the extras bought (their own
     * amount, method 3, with their category and its description), priced in fen, as the price check offers them.
     */
    private static JsonArray products(JsonObject order) {
        JsonArray products = new JsonArray();
        for (JsonElement chosen : order.getAsJsonArray("insurances")) {
            for (String[] ins : SubmitOrderEndpoints.INSURANCES) {
                if (ins[0].equals(chosen.isJsonPrimitive() ? chosen.getAsString() : str(chosen.getAsJsonObject(), "insuranceId"))) {
                    JsonObject product = product(ins, 1, order.getAsJsonArray("passengers").size());
                    product.add("originalPrice", product.get("price"));   // sold at its one price
                    product.add("productDesc", SubmitOrderEndpoints.insuranceDesc(ins));
                    products.add(product);
                }
            }
        }
        for (JsonElement bought : order.has("xProducts") ? order.getAsJsonArray("xProducts") : new JsonArray()) {
            for (Object[] category : ExtrasEndpoints.PRODUCTS) {
                for (String[] known : (String[][]) category[2]) {
                    if (known[0].equals(str(bought.getAsJsonObject(), "ruleId"))) {
                        JsonObject product = product(known, 3, bought.getAsJsonObject().get("amount").getAsInt());
                        product.addProperty("categoryId", (Integer) category[0]);
                        product.add("productDesc", ExtrasEndpoints.productDesc(category));
                        products.add(product);
                    }
                }
            }
        }
        return products;
    }

    /** A product of its ruleId, name and price in yuan. */
    private static JsonObject product(String[] known, int assemblyMethod, int amount) {
        JsonObject product = new JsonObject();
        product.addProperty("ruleId", known[0]);
        product.addProperty("name", known[1]);
        product.addProperty("price", Integer.parseInt(known[2]) * 100);
        product.addProperty("assemblyMethod", assemblyMethod);
        product.addProperty("amount", amount);
        return product;
    }

    private static JsonObject button(int type, String name, String content) {
        JsonObject button = new JsonObject();
        button.addProperty("type", type);
        button.addProperty("name", name);
        button.addProperty("content", content);
        button.addProperty("refresh", true);
        return button;
    }

    /** OrderCancelResult: only an unpaid order can be cancelled. */
    static JsonObject cancel(JsonObject order) {
        JsonObject result = new JsonObject();
        if (order == null || !"unpaid".equals(str(expire(order), "status"))) {
            result.addProperty("success", false);
            result.addProperty("msg", order == null ? "订单不存在" : "该订单不能取消");
            return FlightStubServer.ok(result);
        }
        setStatus(order, "cancelled", "用户取消订单");
        result.addProperty("success", true);
        return FlightStubServer.ok(result);
    }

    /** OrderRecordListResult: what happened to the order, oldest first. */
    static JsonObject history(JsonObject order) {
        if (order == null) {
            return FlightStubServer.error("90001", "订单不存在");
        }
        JsonObject result = new JsonObject();
        result.add("history", order.has("history") ? order.getAsJsonArray("history") : new JsonArray());
        result.addProperty("otaname", str(order, "coName"));
        return FlightStubServer.ok(result);
    }

    /** FlightBindOrderResult: the guest orders named (comma separated) now belong to the user. */
    static JsonObject bind(FlightStubServer s, String orderIds, String userId) {
        int done = 0;
        int failed = 0;
        for (String id : orderIds.split(",")) {
            JsonObject order = order(s, id.trim());
            if (order != null && str(order, "user").isEmpty() && !userId.isEmpty() && !"-1".equals(userId)) {
                order.addProperty("user", userId);
                done++;
            } else {
                failed++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("seccuss", done);
        result.addProperty("fail", failed);
        return FlightStubServer.ok(result);
    }

    /**
     * DeliveryPayParamBean: keeps the delivery asked for (receiver, address, invoice title, kind, posting day). A change
     * that names no fee keeps the fee asked before and whether it was paid; an unpaid fee opens a trade at
     * the cashier (PayEndpoints), whose payment marks the delivery "paid".
     */
    static JsonObject saveDelivery(FlightStubServer s, JsonObject order, Map<String, String> q) {
        if (order == null) {
            return FlightStubServer.error("90001", "订单不存在");
        }
        if (q.getOrDefault("contactAddress", "").isEmpty() && q.getOrDefault("email", "").isEmpty()) {
            return FlightStubServer.error("90002", "请填写收件地址");
        }
        JsonObject delivery = new JsonObject();
        for (String key : new String[]{"contactName", "contactMobile", "contactAddress", "regionCode", "email", "invoiceType",
                "invoiceTitle", "taxCode", "deliveryKind", "deliveryTypeCode", "expressFee", "deliveryDate", "voucherType"}) {
            delivery.addProperty(key, q.getOrDefault(key, ""));
        }
        JsonObject before = order.getAsJsonObject("delivery");
        int fee = parseInt(q.get("expressFee"));
        boolean paid = false;
        if (fee == 0 && before != null) {
            fee = parseInt(str(before, "expressFee"));
            paid = before.has("paid") && before.get("paid").getAsBoolean();
        }
        delivery.addProperty("expressFee", String.valueOf(fee));
        delivery.addProperty("paid", paid);
        order.add("delivery", delivery);
        JsonObject result = new JsonObject();
        result.addProperty("needPay", fee > 0 && !paid);
        if (fee > 0 && !paid) {
            JsonObject parameter = PayEndpoints.openTrade(s, order, fee, true);
            result.addProperty("tradeNo", str(parameter, "tradeNumber"));
            result.addProperty("payToken", str(parameter, "payToken"));
        }
        return FlightStubServer.ok(result);
    }

    /**
     * CheckReimburseResult: the delivery kept for the order. A mailed itinerary (voucher 1) waits for its fee
     * (express status 1), then goes out by courier on the day asked for (status 2, with its tracking number); until
     * then it can still be changed or cancelled (status 3). An e-mailed one (voucher 3) was sent when asked for.
     * Both carry the seller's customer-service page that the order holds.
     */
    static JsonObject checkDelivery(JsonObject order) {
        if (order == null || !order.has("delivery")) {
            return FlightStubServer.error("90003", "尚未索要报销凭证");
        }
        JsonObject d = order.getAsJsonObject("delivery");
        JsonObject address = new JsonObject();
        address.addProperty("name", str(d, "contactName"));
        address.addProperty("phoneNumber", str(d, "contactMobile"));
        address.addProperty("address", str(d, "contactAddress"));
        JsonObject invoice = new JsonObject();
        invoice.addProperty("title", str(d, "invoiceTitle"));
        invoice.addProperty("type", str(d, "invoiceType"));
        invoice.addProperty("taxNumber", str(d, "taxCode"));
        boolean mailed = !"3".equals(str(d, "voucherType"));
        JsonObject result = new JsonObject();
        result.add("voucher", voucher(mailed ? 1 : 3, mailed ? "行程单" : "电子行程单"));
        result.add("address", address);
        result.add("invoice", invoice);
        result.addProperty("email", str(d, "email"));
        result.addProperty("emailStatus", mailed ? 0 : 1);
        result.addProperty("emailStatusDesc", mailed ? "" : "已发送");   // status 1: sent, and can be sent again
        result.addProperty("postWay", mailed ? "快递" : "");
        result.addProperty("expressFee", str(d, "expressFee"));
        JsonObject last = order.has("backward") ? order.getAsJsonObject("backward") : order;   // a round trip's papers go out after its return flight
        result.addProperty("flightDate", day(last));
        result.addProperty("deliveryType", str(d, "deliveryKind"));
        result.addProperty("siteNo", str(order, "orderid"));
        result.addProperty("cancelAlert", "取消后将不再为您邮寄行程单，确定取消吗？");
        result.add("customerServiceUrl", order.get("customerServiceUrl"));
        if (mailed) {
            result.add("deliveryKind", SubmitOrderEndpoints.deliveryKind(parseInt(str(d, "deliveryKind")), parseInt(str(d, "expressFee")), str(d, "deliveryDate")));
        }
        boolean unpaid = parseInt(str(d, "expressFee")) > 0 && !(d.has("paid") && d.get("paid").getAsBoolean());
        boolean shipped = mailed && !unpaid && System.currentTimeMillis() >= shipTime(order);
        result.addProperty("expressStatus", !mailed ? 0 : unpaid ? 1 : shipped ? 2 : 3);
        result.addProperty("context", unpaid ? "待支付快递费，支付后为您寄出" : shipped ? "顺丰速运已揽收" : "行程单将于航班起飞后寄出");
        result.addProperty("time", day(last));
        if (shipped) {
            result.addProperty("trackingNo", trackingNo(order));
            result.addProperty("supplier", "顺丰速运");
            result.addProperty("supplierId", 1);
        }
        return FlightStubServer.ok(result);
    }

    /** The courier takes a mailed itinerary on the day asked for (one asked for with no day, the day after the flight). */
    private static long shipTime(JsonObject order) {
        Calendar asked = FlightStubServer.parseDay(str(order.getAsJsonObject("delivery"), "deliveryDate"));
        return asked != null ? asked.getTimeInMillis() : order.get("date").getAsLong() + 86400000L;
    }

    private static String trackingNo(JsonObject order) {
        return "SF" + str(order, "orderid");
    }

    /** ExpressDetailResult: the courier's steps so far for a tracking number, newest first. */
    static JsonElement express(FlightStubServer s, String trackingNo) {
        for (JsonObject order : SubmitOrderEndpoints.orders(s)) {
            if (order.has("delivery") && trackingNo.equals(trackingNo(order)) && System.currentTimeMillis() >= shipTime(order)) {
                String[] steps = {"顺丰速运已揽收", "快件运输中，发往 " + str(order.getAsJsonObject("delivery"), "contactAddress"), "快件已签收"};
                JsonArray items = new JsonArray();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                for (int i = 0; i < steps.length && shipTime(order) + i * 86400000L <= System.currentTimeMillis(); i++) {
                    JsonObject item = new JsonObject();
                    item.addProperty("time", format.format(new Date(shipTime(order) + i * 86400000L)));
                    item.addProperty("ftime", item.get("time").getAsString());
                    item.addProperty("context", steps[i]);
                    items.add(item);
                }
                JsonArray newestFirst = new JsonArray();
                for (int i = items.size() - 1; i >= 0; i--) {
                    newestFirst.add(items.get(i));
                }
                return FlightStubServer.ok(newestFirst);
            }
        }
        JsonObject none = new JsonObject();
        none.addProperty("msg", "暂无物流信息");
        JsonObject root = FlightStubServer.ok(none);
        root.addProperty("apicode", "90005");
        return root;
    }

    /** SimpleResult: sends the e-mailed itinerary again. */
    static JsonObject resendEmail(JsonObject order) {
        JsonObject d = order == null ? null : order.getAsJsonObject("delivery");
        if (d == null || str(d, "email").isEmpty()) {
            return FlightStubServer.error("90003", "尚未索要电子行程单");
        }
        JsonObject root = FlightStubServer.ok(new JsonObject());
        root.addProperty("msg", "已重新发送至 " + str(d, "email"));
        return root;
    }

    /** FlightBaseBean: a paid order waiting for its ticket is urged (kept in its history). */
    static JsonObject urgeTicket(JsonObject order) {
        boolean waiting = order != null && "paid".equals(str(expire(order), "status"));
        if (waiting) {
            setStatus(order, "paid", "用户催促出票");
        }
        JsonObject root = FlightStubServer.ok(new JsonObject());
        root.addProperty("msg", waiting ? "已为您催促出票，请耐心等待" : "该订单当前无需催促出票");
        return root;
    }

    /**
     * DeliveryInvoiceListResult: the user's invoice titles (Reimbursement: id, title, type, taxNumber). An item
     * without id is added, one with id replaces (or, deleted, drops) the kept one; the item changed comes first.
     */
    static JsonObject invoices(FlightStubServer s, JsonObject item, boolean delete) {
        JsonArray book = SubmitOrderEndpoints.book(s, "invoices");
        JsonArray items = new JsonArray();
        synchronized (book) {
            if (item != null && !delete && str(item, "title").isEmpty()) {
                return FlightStubServer.error("90006", "请填写发票抬头");
            }
            String id = item == null ? "" : str(item, "id");
            for (int i = book.size() - 1; i >= 0; i--) {
                if (!id.isEmpty() && id.equals(str(book.get(i).getAsJsonObject(), "id"))) {
                    book.remove(i);
                }
            }
            if (item != null && !delete) {
                if (id.isEmpty()) {
                    item.addProperty("id", "I" + System.nanoTime() % 1000000);
                }
                book.add(item);
                items.add(item);
            }
            for (int i = book.size() - 1; i >= 0; i--) {
                if (book.get(i) != item) {
                    items.add(book.get(i));
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("invoiceItems", items);
        return FlightStubServer.ok(result);
    }

    private static JsonObject parse(String json) {
        return json == null || json.isEmpty() ? null : new JsonParser().parse(json).getAsJsonObject();
    }

    /**
     * ObtainDeliveryResult: how the order's voucher can be had before one was asked for: the
     * itinerary by express (fee as for an order mailed anywhere), posted by default on the first day the page's
     * calendar offers (three days after the flight day it sends, and not before three days from today), or by
     * e-mail, with an invoice title; and the seller's customer-service page that the order holds.
     */
    static JsonObject deliveryType(JsonObject order, String flightDate) {
        if (order == null) {
            return FlightStubServer.error("90001", "订单不存在");
        }
        if (order.has("delivery")) {
            return FlightStubServer.error("90004", "已索要报销凭证");
        }
        JsonArray vouchers = new JsonArray();
        vouchers.add(voucher(1, "行程单"));
        vouchers.add(voucher(3, "电子行程单"));
        JsonArray kinds = new JsonArray();
        kinds.add(SubmitOrderEndpoints.deliveryKind(2, SubmitOrderEndpoints.expressPrice("", "0"),
                SubmitOrderEndpoints.postingDay(FlightStubServer.parseDay(flightDate))));
        JsonObject result = new JsonObject();
        result.addProperty("siteNo", str(order, "orderid"));
        result.addProperty("deliveryTypeCode", 1);
        result.addProperty("showInvoice", true);
        result.add("vouchers", vouchers);
        result.add("deliveryKinds", kinds);
        result.add("customerServiceUrl", order.get("customerServiceUrl"));
        return FlightStubServer.ok(result);
    }

    private static JsonObject voucher(int type, String title) {
        JsonObject voucher = new JsonObject();
        voucher.addProperty("type", type);
        voucher.addProperty("title", title);
        return voucher;
    }

    /** DeliveryCancelResult: drops the delivery kept for the order. */
    static JsonObject cancelDelivery(JsonObject order) {
        if (order == null || order.remove("delivery") == null) {
            return FlightStubServer.error("90003", "尚未索要报销凭证");
        }
        return FlightStubServer.ok(new JsonObject());
    }

    private static String day(JsonObject order) {
        return order.has("date") ? new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(order.get("date").getAsLong())) : "";
    }

    private static int parseInt(String value) {
        try {
            return value == null ? 0 : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
