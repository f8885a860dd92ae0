/* Stand-in for the shared travel base library's city framework ICityData (outside code, not served). */
package com.meituan.android.trafficayers.business.city.bean;

public interface ICityData {
    String getName();

    String getSecondName();

    String getPinYin();

    String getEnglishName();

    String getCode();

    boolean isINTL();

    String getCityImage();

    String getTagImgUrl();

    void setTagImgUrl(String url);
}
