/* Stand-in for the shared travel base library's city framework LoadingLocationCity: the located city row (outside code, not served). */
package com.meituan.android.trafficayers.business.city.bean;

public class LoadingLocationCity extends com.meituan.android.trafficayers.business.city.AbsCityData {
    private final ICityData locationCity;

    public LoadingLocationCity(ICityData locationCity) {
        this.locationCity = locationCity;
    }

    public ICityData getLocationCity() {
        return locationCity;
    }

    public String getName() {
        return locationCity == null ? null : locationCity.getName();
    }

    public String getSecondName() {
        return null;
    }

    public String getPinYin() {
        return locationCity == null ? null : locationCity.getPinYin();
    }

    public String getEnglishName() {
        return null;
    }

    public String getCode() {
        return locationCity == null ? null : locationCity.getCode();
    }

    public boolean isINTL() {
        return locationCity != null && locationCity.isINTL();
    }

    public String getCityImage() {
        return null;
    }

    public String getTagImgUrl() {
        return null;
    }

    public void setTagImgUrl(String url) {
    }
}
