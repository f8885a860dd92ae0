/* Stand-in for the contacts library's AddressCityAreaBean (outside code, not served): a chosen province, city and district. */
package com.meituan.android.contacts.model.bean;

public class AddressCityAreaBean {
    public String provinceName;
    public long provinceId;
    public String cityName;
    public long cityId;
    public String districtName;
    public long districtId;
    public String zipcode;

    public AddressCityAreaBean(String provinceName, long provinceId, String cityName, long cityId,
            String districtName, long districtId, String zipcode) {
        this.provinceName = provinceName;
        this.provinceId = provinceId;
        this.cityName = cityName;
        this.cityId = cityId;
        this.districtName = districtName;
        this.districtId = districtId;
        this.zipcode = zipcode;
    }

    /** "北京 北京市 朝阳区"; a city named like its province is shown once. */
    public String getDisplayText() {
        StringBuilder text = new StringBuilder(provinceName);
        if (cityName != null && !cityName.equals(provinceName)) {
            text.append(' ').append(cityName);
        }
        if (districtName != null) {
            text.append(' ').append(districtName);
        }
        return text.toString();
    }
}
