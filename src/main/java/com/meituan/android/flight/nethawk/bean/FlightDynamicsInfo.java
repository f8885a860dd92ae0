/*
 * Public-field holder for one flight's route, schedule, status and aircraft details. Times are
 * kept as strings and flightDateTimestamp as a long, with no parsing or checks here.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class FlightDynamicsInfo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String departCityCn;
    public String arriveCityCn;
    public String departAirportCn;
    public String arriveAirportCn;
    public String departTerminal;
    public String arriveTerminal;
    public String departTime; // 航班起飞时间
    public String arriveTime; // 航班到达时间
    public String planDepartDateTime; // 计划起飞时间
    public String planArriveDateTime; // 计划到达时间
    public String actualDepartDateTime; // 实际起飞时间
    public String actualArriveDateTime; // 实际到达时间
    public String planeTypeInfo; // 机型
    public String flyTime; // 飞行时长
    public boolean meal; // 有无餐食
    public String seatSpace; // 舱位类型
    public int punctualRate; // 准点率
    public String carrier; // 承运航司
    public String flightNo; // 航班号
    /**
     * This code and the flightDynamics text are stored independently, and nothing here keeps them
     * consistent.
     */
    public int flightDynamicsCode; // 航班动态状态码
    public String flightDynamics; // 航班动态状态文案
    public String shareFn; // 共享航班号
    public String shareCarrier; // 共享航空公司
    /**
     * Uses the same model Stop type that FlightVo.stops holds.
     */
    public List<com.meituan.android.flight.model.bean.Stop> stops; // 经停信息
    public boolean crossDay; // 是否跨天
    public String notice; // 机票需知
    public boolean expand;
    public String flightDate;
    public String showDepartTime;
    public String showArriveTime;
    public long flightDateTimestamp;

}
