/* Stand-in for the shared travel base library's city framework TrafficCityListStyleController (outside code, not served). */
package com.meituan.android.trafficayers.business.city.controller;

public abstract class TrafficCityListStyleController extends CityListController {
}
