/* Stand-in for the hotel ad SDK's ParamProvider (outside code, not served). */
package com.meituan.android.hotelad;

import java.util.Map;

/** The parameters of an ad request: who asks, where, and for which order. */
public interface ParamProvider {
    long userId();

    int platform();

    int biz();

    int posId();

    double userLng();

    double userLat();

    int userCityId();

    int choseCityId();

    int orderType();

    long orderId();

    String uuid();

    String appVersion();

    String referer();

    String current();

    Map<String, String> extraInfo();
}
