/* Stand-in for the hotel compat library's CityData (outside code, not served): a city of the geo provider. */
package com.meituan.hotel.android.compat.bean;

public class CityData {
    public long id;
    public String name;

    public CityData(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
