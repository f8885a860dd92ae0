/*
 * Holds the search conditions of an international flight query as plain public fields: trip type,
 * departure and arrival city names and codes, an int flag per city for whether it is abroad,
 * outbound and return dates, a weekday string, an image URL and a redirect link.
 */
package com.meituan.android.flight.business.homepage.flightcard.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 彩虹云-国际机票检索条件Bean
 */
@Keep
public class RainBowINTLFlightFTDBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 行程形式
     */
    public String tripType;
    /**
     * 出发城市名
     */
    public String departCn;
    /**
     * 出发城市码
     */
    public String departCode;
    /**
     * 出发城市是否是国外城市
     */
    public int departIsInternCity;
    /**
     * 到达城市名
     */
    public String arriveCn;
    /**
     * 到达城市码
     */
    public String arriveCode;
    /**
     * 到达城市是否是国外城市
     */
    public int arriveIsInternCity;
    /**
     * 出发日期
     */
    public String forwardDate;
    /**
     * 返回日期
     */
    public String backwardDate;
    /**
     * 星期几
     */
    public String fromWeek;
    /**
     * 图片地址
     */
    public String imageUrl;
    /**
     * 跳转链接
     */
    public String redirectUrl;
}
