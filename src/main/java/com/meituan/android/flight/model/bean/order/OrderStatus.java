/*
 * Collects order status codes as string constants, so they must be matched with equals, and a
 * status held as a number must first be turned into its string form. Declaration order does not
 * follow numeric order: STATUS_WAITING_SEAT_SURE "100" comes after STATUS_WAITING_PAY "101".
 */
package com.meituan.android.flight.model.bean.order;

import com.meituan.robust.ChangeQuickRedirect;

public final class OrderStatus {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 待付款
    public static final String STATUS_WAITING_PAY = "101";
    public static final String STATUS_WAITING_SEAT_SURE = "100";
    // 待确认价格
    public static final String STATUS_WAITING_PRICE_SURE = "102";
    // 出票中
    public static final String STATUS_TICKETING = "400";
    public static final String STATUS_TICKET_COMPLETE = "401";
    public static final String STATUS_MEAL_APPLYING = "500";
    public static final String STATUS_MEAL_SUCCESS = "501";
    public static final String STATUS_WAITING_TICKET = "300";
    // 退票申请
    public static final String STATUS_BACK_APPLY = "600";
    public static final String STATUS_BACK_APPLY_NO_TICKET = "601";
    public static final String STATUS_BACK_SUCCESS_WAIT_MONEY = "602";
    public static final String STATUS_BACK_COMPLETE = "603";
    // 交易关闭
    public static final String STATUS_ORDER_CANCEL = "200";

}
