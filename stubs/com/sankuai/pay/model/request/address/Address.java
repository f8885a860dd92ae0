/* Stand-in for the payment library's address model (outside code, not served): one delivery address. */
package com.sankuai.pay.model.request.address;

import java.io.Serializable;

public class Address implements Serializable {
    private final long id;
    private final String name;
    private final String phoneNumber;
    private final String provinceName;
    private final String cityName;
    private final String districtName;
    private final long district;
    private final String address;

    public Address(long id, String name, String phoneNumber, String provinceName, String cityName, String districtName,
                   long district, String address) {
        this.id = id;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.districtName = districtName;
        this.district = district;
        this.address = address;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    /** The district's region code. */
    public long getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    /** Province, city and district names, the region part of the full address. */
    public String getRegionName() {
        return nonNull(provinceName) + nonNull(cityName) + nonNull(districtName);
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
