/*
 * Carries the details of one flight leg as parsed from a response: times, date, airports,
 * terminals, city codes, carrier, code-share details, tags, price, meal flag and a list of stops.
 * It has no behavior. Two int fields take their values from snake_case JSON keys through
 * SerializedName, while every other field matches its JSON key by name.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.model.bean.ota.ActiveTag;

import java.io.Serializable;
import java.util.List;

@Keep
public class RtPjFlightVo implements Serializable {

    public String flytime;//飞行时间
    public List<StopCity> stops;
    public String fn;
    public String image;
    public String arrive;//降落城市机场-航站楼简介
    public String depart;//起飞城市机场-航站楼简介
    /**
     * Filled from the JSON key punctual_rate; without the annotation Gson would look for the key
     * punctualRate1 instead.
     */
    @SerializedName("punctual_rate")
    public int punctualRate1;//正点率
    public String arriveAirportCode;//降落城机场简码
    public String departAirportCode;//起飞城机场简码
    public ActiveTag serviceTag;//服务标签
    public ActiveTag specialTypeTag;
    public ActiveTag discountProduct;
    /**
     * Filled from the JSON key stop_times rather than from the field name.
     */
    @SerializedName("stop_times")
    public int stopTimes1;//经停次数
    public String arrivecitycode;//降落城市三字码
    public String departcitycode;//起飞城市三字码
    public int isshare;//是否为共享航班
    public String sharefn;//共享承运公司航班号
    public String sharecomany;//共享承运公司
    public String departtime;//起飞时间
    public String arrivetime;//降落时间
    public String planeTypeInfo;//飞机类型简介
    public String departairport2;//起飞城市机场
    public String arrivestation;//降落城航站楼
    public String departstation;//起飞城航站楼
    public String date;//起飞日期
    public int price; //票价
    public String coname;//航空公司
    public String arriveairport2;//降落城市机场
    public int hasfood;//是否有餐食
}
