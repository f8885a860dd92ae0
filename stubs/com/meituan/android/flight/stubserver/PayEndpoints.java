/* Stand-in for the flight API's pay-parameter endpoints and the host pay server's trades (outside code, not
 * served). */
package com.meituan.android.flight.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Calendar;
import java.util.UUID;

import static com.meituan.android.flight.stubserver.FlightStubServer.str;

/**
 * Paying a stored order (OrderEndpoints' orders): its pay parameters open a trade (a trade number and pay
 * token, stored as "trade:NUMBER" with the order id and the order's totalPrice), which the host's cashier reads
 * back (/cashier/trade) and, once paid, reports (/cashier/paid: the order's status becomes "paid"). A delivery
 * fee's trade (OrderEndpoints.saveDelivery) marks the order's delivery "paid" instead. An international
 * order's pay parameters come with its legs (/native/v1/order/paymentUrl).
 */
final class PayEndpoints {
    private PayEndpoints() {
    }

    static void register(FlightStubServer server) {
        // OrderCenterFlightBuyTransferBean, in the flight envelope
        server.register("/getpayparams", (s, call) -> {
            JsonObject order = order(s, call.param("orderid"));
            if (order == null) {
                return FlightStubServer.error("50004", "订单不存在");
            }
            JsonObject transfer = new JsonObject();
            String status = str(order, "status");
            transfer.addProperty("msg", "unpaid".equals(status) ? "" : "paid".equals(status) ? "该订单已支付" : "该订单已失效");
            if ("unpaid".equals(status)) {
                transfer.add("pay", pay(s, order));
            }
            transfer.addProperty("orderIdUserForPayJumper", str(order, "orderid"));
            transfer.addProperty("depart", str(order, "depart"));
            transfer.addProperty("arrive", str(order, "arrive"));
            transfer.add("date", order.get("date"));
            return FlightStubServer.ok(transfer);
        });
        // the pay jumper after verification: NHResult<PayParameterBean>
        server.register("/booking/payjumper", (s, call) -> {
            JsonObject content = new JsonParser().parse(call.param("content", "{}")).getAsJsonObject();
            JsonObject order = order(s, str(content, "orderIdUserForPayJumper"));
            return order == null || !"unpaid".equals(str(order, "status"))
                    ? FlightStubServer.error("50004", "订单不可支付") : FlightStubServer.nhOk(pay(s, order));
        });
        // INTLOrderBuyTransferBean: an international round trip's two legs are paid together (combineType "1")
        server.register("/native/v1/order/paymentUrl", (s, call) -> intlPayment(s, order(s, call.param("flightOrderId"))));
        server.register("/cashier/trade", (s, call) -> {
            JsonObject trade = trade(s, call.param("trade_number"), call.param("pay_token"));
            return trade != null ? trade : FlightStubServer.error("404", "交易不存在");
        });
        server.register("/cashier/paid", (s, call) -> {
            JsonObject trade = trade(s, call.param("trade_number"), call.param("pay_token"));
            JsonObject order = trade == null ? null : order(s, str(trade, "orderid"));
            if (order == null) {
                return FlightStubServer.error("404", "交易不存在");
            }
            if (trade.has("delivery")) {
                if (order.has("delivery")) {
                    order.getAsJsonObject("delivery").addProperty("paid", true);
                }
            } else {
                OrderEndpoints.setStatus(order, "paid", "支付成功");
            }
            return trade;
        });
    }

    /** PayParameterBean for the order, opening a new trade for its total price. */
    static JsonObject pay(FlightStubServer s, JsonObject order) {
        JsonObject parameter = openTrade(s, order, order.get("totalPrice").getAsInt(), false);
        JsonObject pay = new JsonObject();
        pay.addProperty("payURLType", 1);
        pay.add("payParameter", parameter);
        return pay;
    }

    /** Opens a trade for the order's total price, or (delivery) for its delivery fee; answers its pay parameter. */
    static JsonObject openTrade(FlightStubServer s, JsonObject order, int amount, boolean delivery) {
        String orderId = str(order, "orderid");
        String tradeNumber = (delivery ? "D" : "T") + orderId + UUID.randomUUID().toString().substring(0, 8);
        JsonObject trade = new JsonObject();
        trade.addProperty("orderid", orderId);
        trade.addProperty("amount", amount);
        trade.addProperty("payToken", UUID.randomUUID().toString());
        if (delivery) {
            trade.addProperty("delivery", true);
        }
        s.store.put("trade:" + tradeNumber, trade);
        JsonObject parameter = new JsonObject();
        parameter.addProperty("orderId", orderId);
        parameter.addProperty("encodeOrderId", orderId);
        parameter.addProperty("tradeNumber", tradeNumber);
        parameter.addProperty("payToken", str(trade, "payToken"));
        return parameter;
    }

    /**
     * The pay parameters of an unpaid international order, with its legs and each leg's share of the total
     * (a round trip's total split by the legs' fares); another order's answer says why it can't be paid.
     */
    static JsonObject intlPayment(FlightStubServer s, JsonObject order) {
        JsonObject data = new JsonObject();
        if (order == null || !"unpaid".equals(str(order, "status"))) {
            data.addProperty("combinePayMsg", order == null ? "订单不存在" : "该订单已支付或已失效");
            JsonObject root = FlightStubServer.nhOk(data);
            root.addProperty("apiCode", "50002");
            return root;
        }
        int total = order.get("totalPrice").getAsInt();
        JsonArray legs = new JsonArray();
        legs.add(leg(s, order));
        boolean roundTrip = order.has("backward");
        if (roundTrip) {
            legs.add(leg(s, order.getAsJsonObject("backward")));
            int go = legs.get(0).getAsJsonObject().remove("fare").getAsInt();
            int back = legs.get(1).getAsJsonObject().remove("fare").getAsInt();
            int goAmount = Math.round(total * (float) go / (go + back));
            legs.get(0).getAsJsonObject().addProperty("orderAmount", String.valueOf(goAmount));
            legs.get(1).getAsJsonObject().addProperty("orderAmount", String.valueOf(total - goAmount));
        } else {
            legs.get(0).getAsJsonObject().remove("fare");
            legs.get(0).getAsJsonObject().addProperty("orderAmount", String.valueOf(total));
        }
        JsonObject pay = pay(s, order);
        data.addProperty("payAmount", String.valueOf(total));
        data.addProperty("combineType", roundTrip ? "1" : "0");
        data.addProperty("combinePayMsg", roundTrip ? "往返行程需合并支付，共计" : "");
        data.add("flightInfo", legs);
        data.add("payURLType", pay.get("payURLType"));
        data.add("params", pay.get("payParameter"));
        return FlightStubServer.nhOk(data);
    }

    /** INTLTransferFlightInfoBean of a stored flight (the order itself, or its return leg): fn, cities and day (millis), with its fare. */
    private static JsonObject leg(FlightStubServer s, JsonObject stored) {
        Calendar day = FlightStubServer.today();
        day.setTimeInMillis(stored.get("date").getAsLong());
        JsonObject leg = new JsonObject();
        for (JsonObject flight : s.list("flights")) {
            if (str(flight, "fn").equals(str(stored, "fn"))) {
                leg.addProperty("depart", str(s.cityOf(str(flight, "from")), "code"));
                leg.addProperty("arrive", str(s.cityOf(str(flight, "to")), "code"));
                leg.addProperty("fare", FlightStubServer.fare(flight, day));
            }
        }
        leg.addProperty("departCn", str(stored, "depart"));
        leg.addProperty("arriveCn", str(stored, "arrive"));
        leg.addProperty("date", FlightStubServer.format(day));
        return leg;
    }

    private static JsonObject trade(FlightStubServer s, String tradeNumber, String payToken) {
        JsonObject trade = (JsonObject) s.store.get("trade:" + tradeNumber);
        return trade != null && str(trade, "payToken").equals(payToken) ? trade : null;
    }

    private static JsonObject order(FlightStubServer s, String orderId) {
        JsonObject order = OrderEndpoints.order(s, orderId);
        return order == null ? null : OrderEndpoints.expire(order);
    }
}
