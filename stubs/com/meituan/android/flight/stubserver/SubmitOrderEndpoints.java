/* Stand-in for the flight API's order-submission endpoints (outside code, not served). */
package com.meituan.android.flight.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static com.meituan.android.flight.stubserver.FlightStubServer.str;

/**
 * Submitting a domestic order: the price check of a fare (kept as a session), the user's
 * passengers and contacts (kept between calls; each saved passenger answered with its ticket type
 * from its birth date, at the checked flight's date, else today's), the express price of a delivery, and the order
 * itself, priced from its session and stored under "orders" (a List of JsonObject, newest last:
 * orderid, status, fn, depart, arrive, date, departStation / arriveStation (airport names), passengers,
 * contact, insurances, express, fare and airportFee (each adult's), prices (the checked price), totalPrice; a round trip's forward and backward legs).
 *
 * One rule prices a child and an infant, on a one-way fare and on each leg of a round trip: a child
 * pays half the adult ticket and an infant a tenth (whole yuan, rounded down), and neither pays the
 * airport fee or fuel tax. A seller sells them only where its data says so ("child", "baby").
 */
final class SubmitOrderEndpoints {
    /** Airport fee per adult, and the insurances offered with every fare. */
    static final int AIRPORT_FEE = 50;
    static final int SEATS = 9;
    static final String[][] INSURANCES = {{"aai", "航空意外险", "30"}, {"fdi", "航班延误险", "20"}};

    private SubmitOrderEndpoints() {
    }

    /** An insurance's description: its name and what it costs each passenger. */
    static JsonArray insuranceDesc(String[] ins) {
        JsonArray desc = new JsonArray();
        desc.add(OtaEndpoints.rule(ins[1], "每位乘机人¥" + ins[2] + "/份，与机票一同支付"));
        return desc;
    }

    static void register(FlightStubServer server) {
        server.register("/flightpricecheck", (s, call) -> priceCheck(s, call.params));
        server.register("/getpassengerlist", (s, call) -> FlightStubServer.ok(passengers(s, FlightStubServer.today().getTimeInMillis())));
        server.register("/getcontactslist", (s, call) -> FlightStubServer.ok(book(s, "contacts")));
        server.register("/passengeroperation", (s, call) -> FlightStubServer.ok(typed(
                operate(book(s, "passengers"), call.param("type"), parse(call.param("content")), "P"), FlightStubServer.today().getTimeInMillis())));
        server.register("/contactsoperation", (s, call) -> {
            // The saved contact is answered with its phone under phonenum, which FlightEditContactResult reads.
            JsonObject contact = operate(book(s, "contacts"), call.param("type"), parse(call.param("content")), "C").deepCopy();
            contact.add("phonenum", contact.remove("phoneNum"));
            return FlightStubServer.ok(contact);
        });
        server.register("/passengerbatchopt", (s, call) -> {
            JsonElement content = new JsonParser().parse(call.param("content", "[]"));
            for (JsonElement passenger : content.getAsJsonArray()) {
                operate(book(s, "passengers"), call.param("type"), passenger.getAsJsonObject(), "P");
            }
            return FlightStubServer.ok(new JsonObject());
        });
        server.register("/getexpressprice", (s, call) -> {
            JsonObject price = new JsonObject();
            price.addProperty("price", expressPrice(call.param("regioncode"), call.param("deliveryType")));
            return FlightStubServer.ok(price);
        });
        server.register("/orderpricecheck", (s, call) -> createOrder(s, parse(call.param("content"))));
        server.register("/roundtripflightpricecheck", (s, call) -> roundTripCheck(s, call.params));
    }

    /** The fare of fn from depart to arrive on date at seller siteNo, with the user's passengers and contacts. */
    static JsonObject priceCheck(FlightStubServer s, Map<String, String> q) {
        JsonObject flight = null;
        for (JsonObject f : s.flights(q.getOrDefault("depart", ""), q.getOrDefault("arrive", ""))) {
            if (str(f, "fn").equals(q.get("fn"))) {
                flight = f;
            }
        }
        Calendar day = FlightStubServer.parseDay(q.getOrDefault("date", ""));
        if (flight == null || day == null) {
            return FlightStubServer.error("50003", "该航班已售完，请重新选择航班");
        }
        int ticket = FlightStubServer.fare(flight, day);
        for (JsonObject seller : s.list("sellers")) {
            if (str(seller, "siteNo").equals(q.get("siteNo")) && seller.has("priceDelta")) {
                ticket += seller.get("priceDelta").getAsInt();
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("fn", str(flight, "fn"));
        info.addProperty("coname", str(flight, "coname"));
        info.addProperty("depart", s.cityOf(str(flight, "from")).get("name").getAsString());
        info.addProperty("arrive", s.cityOf(str(flight, "to")).get("name").getAsString());
        info.addProperty("departAirport", str(flight, "from"));
        info.addProperty("arriveAirport", str(flight, "to"));
        info.addProperty("departstation", s.airportName(str(flight, "from")));
        info.addProperty("arrivestation", s.airportName(str(flight, "to")));
        info.addProperty("departtime", str(flight, "departTime"));
        info.addProperty("arrivetime", str(flight, "arriveTime"));
        info.addProperty("planeTypeInfo", str(flight, "planeType"));
        info.addProperty("seatspace", "经济舱");
        info.addProperty("date", day.getTimeInMillis());
        info.addProperty("ticket", String.valueOf(seatsLeft(s, str(flight, "fn"), day.getTimeInMillis())));
        JsonObject price = new JsonObject();
        price.addProperty("ticketPrice", ticket);
        price.addProperty("adultPrice", ticket);
        price.addProperty("adultNoPackagePrice", ticket);
        price.addProperty("totalAdultPrice", ticket + AIRPORT_FEE);
        price.addProperty("adultAirportFee", AIRPORT_FEE);
        price.addProperty("adultFuelTax", 0);
        price.addProperty("childPrice", ticket / 2);
        price.addProperty("childnopackageprice", ticket / 2);
        price.addProperty("childAirportFee", 0);
        price.addProperty("childFuelTax", 0);
        price.addProperty("isSupportChildTicket", sells(s, q.get("siteNo"), "child"));
        price.addProperty("babyPrice", ticket / 10);
        price.addProperty("babyNoPackagePrice", ticket / 10);
        price.addProperty("babyAirportFee", 0);
        price.addProperty("babyFuelTax", 0);
        price.addProperty("isSupportBabyTicket", sells(s, q.get("siteNo"), "baby"));
        JsonArray insurances = new JsonArray();
        for (String[] ins : INSURANCES) {
            JsonObject item = new JsonObject();
            item.addProperty("insType", ins[0]);
            item.addProperty("insName", ins[1]);
            item.addProperty("name", ins[1]);
            item.addProperty("ruleId", ins[0]);
            item.addProperty("price", Integer.parseInt(ins[2]) * 100);   // x-products are priced in fen
            item.add("productDesc", insuranceDesc(ins));
            insurances.add(item);
        }
        JsonObject ota = new JsonObject();
        ota.addProperty("otaId", q.getOrDefault("siteNo", ""));
        ota.addProperty("name", str(flight, "coname"));
        JsonObject rule = new JsonObject();
        rule.addProperty("maxpassengernumber", 9);
        rule.addProperty("provideItinerary", 1);   // the itinerary goes out by post on request
        ota.add("rule", rule);
        // Refund and change terms from the seller's percentages of the ticket price.
        JsonObject rrDesc = new JsonObject();
        for (JsonObject seller : s.list("sellers")) {
            if (str(seller, "siteNo").equals(q.get("siteNo"))) {
                int refund = seller.get("refundPercent").getAsInt() * ticket / 100;
                int change = seller.get("changePercent").getAsInt() * ticket / 100;
                rrDesc.addProperty("refundStatus", "退票费¥" + refund);
                rrDesc.addProperty("rescheduleStatus", "改期费¥" + change);
                rrDesc.addProperty("refundInfo", "退票收取¥" + refund + "，改期收取¥" + change);
                rrDesc.add("rrDetail", OtaEndpoints.rules(ticket, seller));   // the rules its fare page shows
                // 购票说明: the seller, its phone and its fare's rules.
                JsonObject buy = OtaEndpoints.rule(str(seller, "name"), "客服电话：" + str(seller, "phone"));
                for (JsonElement r : OtaEndpoints.rules(ticket, seller)) {
                    buy.getAsJsonArray("content").add(str(r.getAsJsonObject(), "title") + "：" + r.getAsJsonObject().getAsJsonArray("content").get(0).getAsString());
                }
                JsonArray buyDesc = new JsonArray();
                buyDesc.add(buy);
                ota.add("buyDesc", buyDesc);
            }
        }
        ota.add("rrDesc", rrDesc);
        // Who counts as a child or an infant on the day of the flight and what each pays (the rule in this class's comment), where the seller sells it.
        JsonArray bcDesc = new JsonArray();
        bcDesc.add(OtaEndpoints.rule("儿童票", sells(s, q.get("siteNo"), "child")
                ? "乘机当日年满2周岁、未满12周岁；票价为成人票的50%（¥" + ticket / 2 + "），免机建费和燃油税" : "本店不售儿童票"));
        bcDesc.add(OtaEndpoints.rule("婴儿票", sells(s, q.get("siteNo"), "baby")
                ? "乘机当日未满2周岁；票价为成人票的10%（¥" + ticket / 10 + "），免机建费和燃油税" : "本店不售婴儿票"));
        ota.add("bcDesc", bcDesc);
        String sid = "S" + nextId(s);
        JsonObject result = new JsonObject();
        result.addProperty("msg", "");
        result.addProperty("sessid", sid);
        result.addProperty("newUser", book(s, "passengers").size() == 0 ? 1 : 0);
        result.add("flight", info);
        result.add("price", price);
        result.addProperty("customerServiceUrl", OtaEndpoints.customerServiceUrl(s, q.get("siteNo")));
        result.add("ota", ota);
        result.add("insurancesFromX", insurances);
        result.add("expressInfo", expressInfo(day));
        result.add("commonpassengers", passengers(s, day.getTimeInMillis()));
        // The form shows the saved passengers as cells, those of the user's newest domestic order (its recent travellers) chosen.
        result.add("allPassengersList", passengers(s, day.getTimeInMillis()));
        result.add("lastestpassengers", recent(s, day.getTimeInMillis()));
        result.add("lastestcontacts", book(s, "contacts").deepCopy());
        // What the form's leave dialog says on its first back press: the seats left at this price.
        JsonObject back = new JsonObject();
        back.addProperty("msg", "¥" + ticket + "的机票仅剩" + str(info, "ticket") + "张，确定要离开吗？");
        back.addProperty("stay", "继续预订");
        back.addProperty("leave", "离开");
        result.add("backAction", back);
        // Seats chosen ahead, on the airline's seat page for the flight.
        JsonObject seat = new JsonObject();
        seat.addProperty("title", "提前选座");
        seat.addProperty("url", System.getProperty(FlightStubServer.BASE_PROPERTY, "") + "/seat?fn=" + str(flight, "fn"));
        result.add("chooseSeatInfo", seat);
        ExtrasEndpoints.offer(result, flight);
        // A seller marked preFirstPrice turns the pre-first price on in its fares' check, which then carries no invalid price.
        if (sells(s, q.get("siteNo"), "preFirstPrice")) {
            result.addProperty("enablePreFisrtPrice", 1);
        }
        s.store.put("session:" + sid, result);
        return FlightStubServer.ok(result);
    }

    /** Whether seller siteNo sells tickets of kind ("child", "baby"), or prices by "preFirstPrice", as its data says. */
    private static boolean sells(FlightStubServer s, String siteNo, String kind) {
        JsonObject seller = s.seller(siteNo);
        return seller != null && seller.has(kind) && seller.get(kind).getAsBoolean();
    }

    /**
     * How the papers of a fare flying on day are posted: the express prices (Beijing and elsewhere),
     * the papers to choose from and the delivery kinds.
     */
    static JsonObject expressInfo(Calendar day) {
        JsonObject express = new JsonObject();
        express.addProperty("name", "快递");
        express.addProperty("price0", expressPrice("110000", "0"));
        express.addProperty("price1", expressPrice("", "0"));
        express.add("vouchers", new JsonParser().parse("[{\"type\":1,\"title\":\"行程单\",\"subTitle\":\"纸质\"},"
                + "{\"type\":3,\"title\":\"电子发票\",\"subTitle\":\"发送至邮箱\"}]"));
        // Posted by courier, at the express price of an address outside Beijing, on the first day the form's calendar offers.
        JsonArray kinds = new JsonArray();
        kinds.add(deliveryKind(2, expressPrice("", "2"), postingDay(day)));
        express.add("deliveryKinds", kinds);
        return express;
    }

    /**
     * The first day the papers of a flight on day (none: null) can be posted, as the form's and 索要报销凭证's calendars
     * offer it: three days after the flight day, and not before three days from today.
     */
    static String postingDay(Calendar day) {
        Calendar posted = day == null || day.before(FlightStubServer.today()) ? FlightStubServer.today() : (Calendar) day.clone();
        posted.add(Calendar.DATE, 3);
        return FlightStubServer.format(posted);
    }

    /** A delivery kind (DeliveryKind) by courier: its type, fee and posting day, shown as 预计{date}寄出. */
    static JsonObject deliveryKind(int type, int price, String date) {
        JsonObject kind = new JsonObject();
        kind.addProperty("type", type);
        kind.addProperty("title", "快递");
        kind.addProperty("price", price);
        kind.addProperty("date", date);
        kind.addProperty("content", "预计{date}寄出");
        return kind;
    }

    /**
     * Each fare has SEATS seats a day; the adults and children of the stored orders on that flight and
     * day (either leg of a round trip) hold theirs, as PassengerValidator counts them: an infant takes none.
     */
    static int seatsLeft(FlightStubServer s, String fn, long day) {
        int left = SEATS;
        for (JsonObject order : orders(s)) {
            if (fn.equals(str(order, "fn")) && order.has("date") && order.get("date").getAsLong() == day) {
                left -= seated(order);
            }
            JsonObject back = order.has("backward") ? order.getAsJsonObject("backward") : null;
            if (back != null && fn.equals(str(back, "fn")) && back.get("date").getAsLong() == day) {
                left -= seated(order);
            }
        }
        return Math.max(0, left);
    }

    /** An order's passengers that take a seat: all but its infants (type "2"). */
    private static int seated(JsonObject order) {
        int seated = 0;
        for (JsonElement passenger : order.getAsJsonArray("passengers")) {
            seated += "2".equals(str(passenger.getAsJsonObject(), "type")) ? 0 : 1;
        }
        return seated;
    }

    /** add / edit replace by sid (a new sid for add); delete removes; answers the stored record. */
    static JsonObject operate(JsonArray book, String type, JsonObject record, String prefix) {
        synchronized (book) {
            String sid = str(record, "sid");
            for (int i = book.size() - 1; i >= 0; i--) {
                if (!sid.isEmpty() && sid.equals(str(book.get(i).getAsJsonObject(), "sid"))) {
                    book.remove(i);
                }
            }
            if (!"delete".equals(type)) {
                if (sid.isEmpty()) {
                    record.addProperty("sid", prefix + (book.size() + 1) + "-" + System.nanoTime() % 100000);
                }
                book.add(record);
            }
        }
        return record;
    }

    /** Beijing (region 11xxxx) is local: 10 yuan; elsewhere 20; express delivery (type 1) adds 10. */
    static int expressPrice(String regionCode, String deliveryType) {
        int price = regionCode != null && regionCode.startsWith("11") ? 10 : 20;
        return "1".equals(deliveryType) ? price + 10 : price;
    }

    /**
     * Prices the order from its session: per passenger the ticket, airport fee and fuel tax of the
     * passenger's type and each chosen insurance, plus the express price when the papers are posted;
     * stores it, each passenger with its type and the delivery asked for, and answers its id.
     */
    static JsonObject createOrder(FlightStubServer s, JsonObject content) {
        JsonObject session = (JsonObject) s.store.get("session:" + str(content, "sessid"));
        JsonArray passengers = content.has("passengers") ? content.getAsJsonArray("passengers") : new JsonArray();
        if (session == null) {
            return FlightStubServer.error("50003", "价格已过期，请重新查询");
        }
        if (passengers.size() == 0) {
            return FlightStubServer.error("50004", "请添加乘机人");
        }
        JsonObject prices = session.getAsJsonObject("price");
        JsonObject flight = session.getAsJsonObject("flight");
        // Each passenger's type as the form counts it: sent with the passenger's insurances on a round
        // trip, else found from the birth date.
        JsonArray sent = content.has("passengerInsurances") && content.get("passengerInsurances").isJsonArray()
                ? content.getAsJsonArray("passengerInsurances") : new JsonArray();
        int fares = 0;
        for (int i = 0; i < passengers.size(); i++) {
            JsonObject passenger = passengers.get(i).getAsJsonObject();
            String type = i < sent.size() ? str(sent.get(i).getAsJsonObject(), "type") : ticketType(passenger, flight.get("date").getAsLong());
            String kind = "1".equals(type) ? "child" : "2".equals(type) ? "baby" : "adult";
            if (!"adult".equals(kind) && !prices.get("child".equals(kind) ? "isSupportChildTicket" : "isSupportBabyTicket").getAsBoolean()) {
                return FlightStubServer.error("50005", "该产品暂不支持购买" + ("child".equals(kind) ? "儿童票" : "婴儿票"));
            }
            passenger.addProperty("type", "child".equals(kind) ? "1" : "baby".equals(kind) ? "2" : "0");
            fares += prices.get(kind + "Price").getAsInt() + prices.get(kind + "AirportFee").getAsInt() + prices.get(kind + "FuelTax").getAsInt();
        }
        int insured = 0;   // each passenger's insurances
        JsonArray insurances = content.has("insurances") ? content.getAsJsonArray("insurances") : new JsonArray();
        for (JsonElement chosen : insurances) {
            for (String[] ins : INSURANCES) {
                if (ins[0].equals(chosen.getAsString())) {
                    insured += Integer.parseInt(ins[2]);
                }
            }
        }
        int express = express(content);
        String orderId = String.valueOf(100000 + nextId(s));
        JsonObject order = new JsonObject();
        order.addProperty("orderid", orderId);
        order.addProperty("status", "unpaid");
        for (String key : new String[]{"fn", "depart", "arrive", "date", "departAirport", "arriveAirport"}) {
            order.add(key, flight.get(key));
        }
        // The order's keys, and the checked flight's (as FlightInfo reads them) they come from.
        String[][] named = {{"departTime", "departtime"}, {"arriveTime", "arrivetime"}, {"coName", "coname"},
                {"departStation", "departstation"}, {"arriveStation", "arrivestation"}};
        for (String[] key : named) {
            order.add(key[0], flight.get(key[1]));
        }
        if (flight.has("forward")) {
            order.add("forward", flight.get("forward"));
            order.add("backward", flight.get("backward"));
        }
        order.add("passengers", passengers);
        order.add("contact", content.get("contact"));
        order.add("insurances", insurances);
        order.add("address", content.get("address"));
        order.addProperty("express", express);
        keepDelivery(order, content, express);
        order.add("fare", session.getAsJsonObject("price").get("adultPrice"));
        order.add("airportFee", session.getAsJsonObject("price").get("adultAirportFee"));
        order.add("prices", prices.deepCopy());
        order.addProperty("totalPrice", fares + insured * passengers.size() + express);
        order.add("rrDesc", rrDesc(s, str(session.getAsJsonObject("ota"), "otaId"), session.getAsJsonObject("price").get("ticketPrice").getAsInt()));
        order.add("customerServiceUrl", session.get("customerServiceUrl"));
        ExtrasEndpoints.priceOrder(order, content);
        orders(s).add(order);
        JsonObject result = new JsonObject();
        result.addProperty("msg", "");
        result.addProperty("orderid", orderId);
        result.addProperty("flightOrderId", orderId);
        result.addProperty("encodeOrderId", orderId);
        result.add("pay", PayEndpoints.pay(s, order));
        return FlightStubServer.ok(result);
    }

    /**
     * A passenger's ticket type on a flight of day (millis), by age then as the form counts it: 12 and up
     * adult "0", 2 to 11 child "1", younger infant "2". The birth date is read from an ID card's number
     * (cardtype "0"), else from birthday; one whose birth date can't be read is an adult.
     */
    static String ticketType(JsonObject passenger, long day) {
        String id = str(passenger, "cardnum");
        Calendar born = FlightStubServer.parseDay("0".equals(str(passenger, "cardtype")) && id.length() == 18
                ? id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14) : str(passenger, "birthday"));
        if (born == null) {
            return "0";
        }
        Calendar flying = FlightStubServer.today();
        flying.setTimeInMillis(day);
        int age = flying.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (flying.get(Calendar.MONTH) * 100 + flying.get(Calendar.DATE) < born.get(Calendar.MONTH) * 100 + born.get(Calendar.DATE)) {
            age--;
        }
        return age >= 12 ? "0" : age >= 2 ? "1" : "2";
    }

    /**
     * The delivery asked for on an order's form (type, posting day, papers, e-mail), kept under the order's "delivery"
     * as OrderEndpoints.saveDelivery keeps the voucher page's, unless it names neither an address nor an e-mail; its
     * fee (express) is paid with the order's total. Domestic (createOrder) and military orders (MilitaryEndpoints.submit).
     */
    static void keepDelivery(JsonObject order, JsonObject content, int express) {
        JsonObject address = content.get("address") instanceof JsonObject ? content.getAsJsonObject("address") : new JsonObject();
        JsonObject invoice = content.get("reimbursement") instanceof JsonObject ? content.getAsJsonObject("reimbursement") : new JsonObject();
        String place = str(address, "provinceName") + str(address, "cityName") + str(address, "districtName") + str(address, "address");
        if (content.has("needPost") && content.get("needPost").getAsBoolean() && !(place + str(content, "email")).isEmpty()) {
            String[][] asked = {{"contactName", str(address, "name")}, {"contactMobile", str(address, "phoneNumber")},
                    {"contactAddress", place}, {"regionCode", str(address, "district")}, {"email", str(content, "email")},
                    {"invoiceType", str(invoice, "type")}, {"invoiceTitle", str(invoice, "title")}, {"taxCode", str(invoice, "taxNumber")},
                    {"deliveryKind", str(content, "deliveryType")}, {"deliveryTypeCode", ""}, {"expressFee", String.valueOf(express)},
                    {"deliveryDate", str(content, "deliveryDate")}, {"voucherType", str(content, "voucherType")}};
            JsonObject delivery = new JsonObject();
            for (String[] key : asked) {
                delivery.addProperty(key[0], key[1]);
            }
            delivery.addProperty("paid", true);
            order.add("delivery", delivery);
        }
    }

    /** The express fee of an order's content: its express price when it asks for the papers by post (needPost), else 0. */
    static int express(JsonObject content) {
        boolean post = content.has("needPost") && content.get("needPost").getAsBoolean();
        return post && content.has("expressPrice") ? content.get("expressPrice").getAsInt() : 0;
    }

    /**
     * The price check of a round trip from departCode to arriveCode: bookingJump names the fare of
     * each leg (its enss is the priceId "fn|date|siteNo|from|to" of /quote/rt/otaList), each is
     * checked as a one-way fare and the two are joined: both flights, each leg's price and seller,
     * the sums per adult, child and infant, children and infants sold when both legs sell them. Kept as one session, from which createOrder makes a round-trip order.
     */
    static JsonObject roundTripCheck(FlightStubServer s, Map<String, String> q) {
        JsonArray jumps = q.containsKey("bookingJump") ? new JsonParser().parse(q.get("bookingJump")).getAsJsonArray() : new JsonArray();
        JsonObject[] legs = new JsonObject[jumps.size() == 2 ? 2 : 0];
        for (int i = 0; i < legs.length; i++) {
            String[] fare = str(jumps.get(i).getAsJsonObject(), "enss").split("\\|");
            Map<String, String> leg = new java.util.HashMap<>();
            JsonObject home = s.cityOf(q.getOrDefault("departCode", ""));
            if (fare.length == 5 && home != null && home.equals(s.cityOf(fare[i == 0 ? 3 : 4]))
                    && fare[1].equals(q.getOrDefault(i == 0 ? "forwardDate" : "backwardDate", fare[1]))) {
                leg.put("fn", fare[0]);
                leg.put("date", fare[1]);
                leg.put("siteNo", fare[2]);
                leg.put("depart", fare[3]);
                leg.put("arrive", fare[4]);
            }
            JsonObject answer = priceCheck(s, leg);
            if (!answer.has("data")) {
                return answer;
            }
            legs[i] = answer.getAsJsonObject("data");
        }
        if (legs.length == 0) {
            return FlightStubServer.error("50003", "该航班已售完，请重新选择航班");
        }
        JsonObject result = legs[0].deepCopy();
        JsonObject flight = result.getAsJsonObject("flight");
        flight.add("forward", leg(legs[0].getAsJsonObject("flight")));
        flight.add("backward", leg(legs[1].getAsJsonObject("flight")));
        flight.addProperty("ticket", String.valueOf(Math.min(legs[0].getAsJsonObject("flight").get("ticket").getAsInt(),
                legs[1].getAsJsonObject("flight").get("ticket").getAsInt())));
        JsonObject price = result.getAsJsonObject("price");
        for (String key : new String[]{"ticketPrice", "adultPrice", "adultNoPackagePrice", "totalAdultPrice", "adultAirportFee", "adultFuelTax",
                "childPrice", "childnopackageprice", "childAirportFee", "childFuelTax", "babyPrice", "babyNoPackagePrice", "babyAirportFee", "babyFuelTax"}) {
            price.addProperty(key, price.get(key).getAsInt() + legs[1].getAsJsonObject("price").get(key).getAsInt());
        }
        for (String key : new String[]{"isSupportChildTicket", "isSupportBabyTicket"}) {
            price.addProperty(key, price.get(key).getAsBoolean() && legs[1].getAsJsonObject("price").get(key).getAsBoolean());
        }
        JsonObject priceArray = new JsonObject();
        priceArray.add("forward", legs[0].get("price"));
        priceArray.add("backward", legs[1].get("price"));
        JsonObject otaArray = new JsonObject();
        otaArray.add("forward", legs[0].get("ota"));
        otaArray.add("backward", legs[1].get("ota"));
        // The pair's 购票说明: each leg's, beside its tag (去, 返).
        JsonArray buyDesc = new JsonArray();
        for (JsonObject leg : legs) {
            buyDesc.addAll(leg.getAsJsonObject("ota").has("buyDesc") ? leg.getAsJsonObject("ota").getAsJsonArray("buyDesc") : new JsonArray());
        }
        result.getAsJsonObject("ota").add("buyDesc", buyDesc);
        // The legs' tags that the form's rule dialogs put before each leg's rows.
        result.add("tag", new JsonParser().parse("[{\"color\":\"#14cc8f\",\"content\":\"去\"},{\"color\":\"#4a92f7\",\"content\":\"返\"}]"));
        String sid = "S" + nextId(s);
        result.addProperty("sessid", sid);
        result.addProperty("forwardSessid", str(legs[0], "sessid"));
        result.addProperty("backwardSessid", str(legs[1], "sessid"));
        result.add("priceArray", priceArray);
        result.add("otaArray", otaArray);
        // The pair's rule (passengers, papers by post), as each leg's check gives it; the papers are posted after the return flight.
        result.add("rule", result.getAsJsonObject("ota").get("rule"));
        result.add("expressInfo", legs[1].get("expressInfo"));
        // The leave dialog names the pair's fare, as the form shows it, and the seats left on both flights.
        result.getAsJsonObject("backAction").addProperty("msg", "¥" + price.get("adultNoPackagePrice").getAsInt()
                + "的机票仅剩" + str(flight, "ticket") + "张，确定要离开吗？");
        s.store.put("session:" + sid, result);
        return FlightStubServer.ok(result);
    }

    /** A checked flight as the round-trip leg (OtaFlightInfo) the order form shows. */
    private static JsonObject leg(JsonObject flight) {
        JsonObject leg = new JsonObject();
        for (String key : new String[]{"fn", "coname", "depart", "arrive", "departstation", "arrivestation", "departtime",
                "arrivetime", "planeTypeInfo", "seatspace", "date", "ticket"}) {
            leg.add(key, flight.get(key));
        }
        leg.add("departairportcode", flight.get("departAirport"));
        leg.add("arriveairportcode", flight.get("arriveAirport"));
        return leg;
    }

    /** The order's refund and change terms (PayOtaInfo.RrDesc): the seller siteNo's rules, as its fare page gives them. */
    static JsonObject rrDesc(FlightStubServer s, String siteNo, int ticket) {
        JsonObject seller = s.seller(siteNo);
        JsonArray rules = seller == null ? new JsonArray() : OtaEndpoints.rules(ticket, seller);
        JsonObject rrDesc = new JsonObject();
        rrDesc.addProperty("title", rules.size() == 0 ? "" : "退改签");
        rrDesc.add("rrDetail", rules);
        return rrDesc;
    }

    @SuppressWarnings("unchecked")
    static synchronized List<JsonObject> orders(FlightStubServer s) {
        return (List<JsonObject>) s.store.computeIfAbsent("orders", k -> java.util.Collections.synchronizedList(new ArrayList<JsonObject>()));
    }

    /** The user's saved passengers, each with its ticket type on a flight of day (millis). */
    static JsonArray passengers(FlightStubServer s, long day) {
        JsonArray passengers = book(s, "passengers").deepCopy();
        for (JsonElement passenger : passengers) {
            typed(passenger.getAsJsonObject(), day);
        }
        return passengers;
    }

    /**
     * The saved passengers of the user's newest domestic order, one without "international" (by sid, else, for one the
     * form sent without a sid, by card type and number), each with its ticket type on a flight of day (millis).
     */
    static JsonArray recent(FlightStubServer s, long day) {
        List<JsonObject> placed = orders(s);
        int last = placed.size() - 1;
        while (last >= 0 && placed.get(last).has("international")) {
            last--;
        }
        java.util.Set<String> flew = new java.util.HashSet<>();
        for (JsonElement passenger : last < 0 ? new JsonArray() : placed.get(last).getAsJsonArray("passengers")) {
            JsonObject p = passenger.getAsJsonObject();
            flew.add(str(p, "sid").isEmpty() ? str(p, "cardtype") + " " + str(p, "cardnum") : str(p, "sid"));
        }
        JsonArray recent = new JsonArray();
        for (JsonElement passenger : passengers(s, day)) {
            JsonObject p = passenger.getAsJsonObject();
            if (flew.contains(str(p, "sid")) || flew.contains(str(p, "cardtype") + " " + str(p, "cardnum"))) {
                recent.add(passenger);
            }
        }
        return recent;
    }

    /** A saved passenger with its ticket type (ticketType, from its birth date) on a flight of day (millis). */
    private static JsonObject typed(JsonObject passenger, long day) {
        passenger.addProperty("type", ticketType(passenger, day));
        return passenger;
    }

    /** The signed-in user's passenger or contact book (one local user on this machine). */
    static JsonArray book(FlightStubServer s, String name) {
        return (JsonArray) s.store.computeIfAbsent("book:" + name, k -> new JsonArray());
    }

    private static synchronized int nextId(FlightStubServer s) {
        return (Integer) s.store.merge("submitorder:ids", 1, (a, b) -> (Integer) a + (Integer) b);
    }

    private static JsonObject parse(String json) {
        return json == null || json.isEmpty() ? new JsonObject() : new JsonParser().parse(json).getAsJsonObject();
    }
}
