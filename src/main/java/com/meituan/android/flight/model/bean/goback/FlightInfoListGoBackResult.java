/*
 * Parses the round-trip flight list response by hand. convert copies the top-level metadata into
 * fields: code, timing, query id, notice, airport and airline lists, filter sections and city
 * descriptions. It then reads data either as a status payload or as a list of GoBackFlightInfo
 * pairs. getGoFlightInfoList and getBackFlightInfoList derive the outbound and return legs of that
 * list and cache them on first call.
 */
package com.meituan.android.flight.model.bean.goback;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.model.bean.filter.SectionItem;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.reuse.retrofit.BaseResponse;
import com.meituan.android.flight.reuse.retrofit.ConvertException;
import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.android.trafficayers.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 往返航班列表
 */
@Keep
public class FlightInfoListGoBackResult extends BaseResponse<FlightInfoListGoBackResult> {
    private String queryId;
    private List<GoBackFlightInfo> goBackFlightInfoList;
    private List<String> coList;
    private List<String> departCityAirportList;
    private List<String> arriveCityAirportList;
    private String departCityDesc;
    private String arriveCityDesc;
    private List<SectionItem> sections;
    /**
     * Lazy caches built from goBackFlightInfoList are never rebuilt, so running convert again
     * after a getter has run leaves them stale.
     */
    private List<OtaFlightInfo> goFlightInfoList;
    private List<OtaFlightInfo> backFlightInfoList;
    private int noticeStyle;

    public String getQueryId() {
        return queryId;
    }

    public List<GoBackFlightInfo> getGoBackFlightInfoList() {
        return goBackFlightInfoList;
    }

    public List<String> getCoList() {
        return coList;
    }

    public List<String> getDepartCityAirportList() {
        return departCityAirportList;
    }

    public List<String> getArriveCityAirportList() {
        return arriveCityAirportList;
    }

    public List<SectionItem> getSections() {
        return sections;
    }

    @Override
    public FlightInfoListGoBackResult convert(JsonElement rootElement) throws ConvertException {

        // A non-object root cannot hold the keys below, so conversion fails with ConvertException.
        if (!rootElement.isJsonObject()) {
            throw new ConvertException("Root is not JsonObject");
        }

        JsonObject rootObject = rootElement.getAsJsonObject();

        if (rootObject.has("apicode")) {
            apicode=rootObject.get("apicode").getAsString();
        }

        if (rootObject.has("spendTime")) {
            spendTime = rootObject.get("spendTime").getAsDouble();
        }

        if (rootObject.has("queryid")) {
            queryId = rootObject.get("queryid").getAsString();
        }

        if (rootObject.has("notice")) {
            notice=rootObject.get("notice").getAsString();
        }

        if (rootObject.has("noticeStyle")) {
            noticeStyle = rootObject.get("noticeStyle").getAsInt();
        }

        // Gson returns null for a missing key here, so each of these lists may be null and callers
        // must check.
        departCityAirportList = new Gson().fromJson(rootObject.get("departCityAirportList"), new TypeToken<List<String>>() {
        }.getType());

        arriveCityAirportList = new Gson().fromJson(rootObject.get("arriveCityAirportList"), new TypeToken<List<String>>() {
        }.getType());

        coList = new Gson().fromJson(rootObject.get("coList"), new TypeToken<List<String>>() {
        }.getType());

        sections = new Gson().fromJson(rootObject.get("sections"), new TypeToken<List<SectionItem>>() {
        }.getType());

        if (rootObject.has("departCityDesc")) {
            departCityDesc = rootObject.get("departCityDesc").getAsString();
        }
        if (rootObject.has("arriveCityDesc")) {
            arriveCityDesc = rootObject.get("arriveCityDesc").getAsString();
        }

        if (!rootObject.has("data")) {
            TrafficLogger.log("Fail to get data");
        } else {
            JsonElement dataElement = rootObject.get("data");
            // an object carrying "msg" is an error/status payload rather than the flight list
            if (dataElement.isJsonObject() && dataElement.getAsJsonObject().has("msg")) {
                // With a null apicode the status payload is ignored, and this object is returned
                // with no flight list.
                if (apicode != null) {
                    if (!isCodeValid(apicode)) {
                        // A code rejected by isCodeValid surfaces the server message, and the
                        // numeric code falls back to 0 when apicode is not an integer.
                        throw new ConvertException(dataElement.getAsJsonObject().get("msg").getAsString(),
                                NumberUtils.parseInt((apicode), 0));
                    } else {
                        // The code is added to the payload so convertData can see it, and
                        // convertData's result replaces this object as the return value.
                        dataElement.getAsJsonObject().addProperty("apicode", apicode);
                        return convertData(dataElement);
                    }
                }

            } else {
                // Any other data is read as the pair list; a JSON object here makes Gson throw
                // because it expects an array.
                goBackFlightInfoList = new Gson().fromJson(dataElement,
                        new TypeToken<List<GoBackFlightInfo>>() {
                        }.getType());
            }

        }

        return this;
    }

    public List<OtaFlightInfo> getGoFlightInfoList() {

        // A missing pair list yields a fresh empty list that is not cached, so a later successful
        // convert is still picked up.
        if (goBackFlightInfoList == null) {
            return new ArrayList<OtaFlightInfo>();
        }
        if (goFlightInfoList == null) {
            goFlightInfoList = new ArrayList<OtaFlightInfo>();
            // Entries stay index-aligned with goBackFlightInfoList. Two pairs give a two-item list
            // whose element 1 is the second pair's forward leg, and a pair with no forward leg
            // contributes null.
            for (GoBackFlightInfo goBackFlightInfo : goBackFlightInfoList) {
                goFlightInfoList.add(goBackFlightInfo.getForward());
            }
        }

        return goFlightInfoList;

    }

    public List<OtaFlightInfo> getBackFlightInfoList() {
        if (goBackFlightInfoList == null) {
            return new ArrayList<OtaFlightInfo>();
        }
        if (backFlightInfoList == null) {
            backFlightInfoList = new ArrayList<OtaFlightInfo>();
            for (GoBackFlightInfo goBackFlightInfo : goBackFlightInfoList) {
                // Works like the outbound list but takes each pair's backward leg, so position i
                // here matches position i of getGoFlightInfoList.
                backFlightInfoList.add(goBackFlightInfo.getBackward());
            }
        }

        return backFlightInfoList;

    }

    public String getDepartCityDesc() {
        return departCityDesc;
    }

    public String getArriveCityDesc() {
        return arriveCityDesc;
    }

    public int getNoticeStyle() {
        return noticeStyle;
    }
}
