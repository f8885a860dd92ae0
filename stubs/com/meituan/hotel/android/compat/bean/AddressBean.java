/* Stand-in for the hotel compat library's AddressBean (outside code, not served): one delivery address of the host's
 * address book. Province, city and district are region ids; their names are set alongside. */
package com.meituan.hotel.android.compat.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    private long id;
    private String name;
    private String phoneNumber;
    private long province;
    private long city;
    private long district;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String address;
    private String zipcode;

    public long getId() {
        return id;
    }

    public AddressBean setId(long id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public AddressBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public AddressBean setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public long getProvince() {
        return province;
    }

    public AddressBean setProvince(long province) {
        this.province = province;
        return this;
    }

    public long getCity() {
        return city;
    }

    public AddressBean setCity(long city) {
        this.city = city;
        return this;
    }

    public long getDistrict() {
        return district;
    }

    public AddressBean setDistrict(long district) {
        this.district = district;
        return this;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public AddressBean setProvinceName(String provinceName) {
        this.provinceName = provinceName;
        return this;
    }

    public String getCityName() {
        return cityName;
    }

    public AddressBean setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public String getDistrictName() {
        return districtName;
    }

    public AddressBean setDistrictName(String districtName) {
        this.districtName = districtName;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public AddressBean setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getZipcode() {
        return zipcode;
    }

    public AddressBean setZipcode(String zipcode) {
        this.zipcode = zipcode;
        return this;
    }
}
