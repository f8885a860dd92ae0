/*
 * Holds a round-trip flight list response: query id, apiCode, msg, tips, filter sections and two
 * flight lists. convertPj2FlightListResult copies the scalar fields into a FlightListResult and
 * fills its flight list from getPjOtaFlightList, which converts each FlightVo into an
 * OtaFlightInfo. getPackageGoBackFlightList converts packageList into GoBackFlightInfo items on
 * its own, and packageList is not copied into the FlightListResult.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.FlightListResult;
import com.meituan.android.flight.model.bean.filter.SectionItem;
import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class RtFlightListVo implements NHResponse, Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 这次查询的标识Id
     */
    public String queryid;
    /**
     * 错误代码
     */
    public String apiCode;
    /**
     * 错误时返回的文字信息
     */
    public String msg;
    public Tips tips;
    public List<SectionItem> sections;
    /**
     * ota信息列表
     */
    public List<FlightVo> pjFlightList;
    /**
     * 打包航班信息列表
     */
    public List<RtPackageFlightVo> packageList;

    public RtFlightListVo() {
        // Only the patch check runs here, so every field starts null.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "0d392159756ca3bb52cb4974469f46aa", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "0d392159756ca3bb52cb4974469f46aa", new Class[]{}, Void.TYPE);
        }
    }


    public String getApiCode() {
        return apiCode;
    }

    public String getMsg() {
        // getMsg and getQueryId turn null into "", while getApiCode returns the raw value, which
        // may be null.
        return msg == null ? "" : msg;
    }

    public String getQueryId() {
        return queryid == null ? "" : queryid;
    }

    /**
     * @return 由拼接航班转换成的ota航班列表，没有数据时为null
     */
    @SuppressWarnings("unchecked")
    public List<OtaFlightInfo> getPjOtaFlightList() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "78bfeee8b132ec4e616bb705b711a20d", 4611686018427387904L, new Class[]{}, List.class)) {
            return (List<OtaFlightInfo>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "78bfeee8b132ec4e616bb705b711a20d", new Class[]{}, List.class);
        }
        // A null or empty pjFlightList gives null, not an empty list. Otherwise each call builds a
        // new list in the same order, with one converted item per FlightVo.
        if (!CollectionUtils2.isEmpty(pjFlightList)) {
            List<OtaFlightInfo> pjOtaFlightList = new ArrayList<>();
            for (FlightVo flightVo : pjFlightList) {
                pjOtaFlightList.add(flightVo.convert2OtaFlightInfo());
            }
            return pjOtaFlightList;
        }
        return null;
    }

    public FlightListResult convertPj2FlightListResult() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "8d1a5a2bcfc1e4bc2fdad63730937ef3", 4611686018427387904L, new Class[]{}, FlightListResult.class)) {
            return (FlightListResult) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "8d1a5a2bcfc1e4bc2fdad63730937ef3", new Class[]{}, FlightListResult.class);
        }
        FlightListResult flightListResult = new FlightListResult();

        // Reads queryid and msg directly rather than through getQueryId and getMsg, so nulls are
        // copied as null. The flight list is also null when pjFlightList is empty.
        flightListResult.setQueryId(queryid);
        flightListResult.setTips(tips);
        flightListResult.setSections(sections);
        flightListResult.setFlightItemInfoList(getPjOtaFlightList());
        flightListResult.setApicode(apiCode);
        flightListResult.setMsg(msg);

        return flightListResult;
    }

    @SuppressWarnings("unchecked")
    public List<GoBackFlightInfo> getPackageGoBackFlightList() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "9b8377da8dc21e0ed145866b906b73c8", 4611686018427387904L, new Class[]{}, List.class)) {
            return (List<GoBackFlightInfo>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "9b8377da8dc21e0ed145866b906b73c8", new Class[]{}, List.class);
        }
        // A null or empty packageList gives null. Null entries are skipped, so [null, a] gives a
        // one-item list and a list of only nulls gives an empty list.
        if (!CollectionUtils2.isEmpty(packageList)) {
            List<GoBackFlightInfo> temp = new ArrayList<>();
            for (RtPackageFlightVo vo : packageList) {
                if (null != vo) {
                    temp.add(vo.convert());
                }
            }
            return temp;
        }
        return null;
    }
}
