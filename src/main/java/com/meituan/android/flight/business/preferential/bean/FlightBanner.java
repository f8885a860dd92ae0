/*
 * Holds one banner entry as plain mutable fields with getters and setters: lists of image and
 * title settings, numeric ids for the activity, ad and booth, a level, a redirect URL, a booth
 * type and two interval values. The nested ImageConfigBean carries one image URL with its type,
 * and TitleConfigBean carries one title text with its type. The outer class and both nested
 * classes are marked @Keep, so code shrinking leaves their names and fields in place for
 * reflection-based mapping such as the Gson-annotated FlightBannerResult that holds a list of
 * these.
 */
package com.meituan.android.flight.business.preferential.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * banner bean class
 *
 */
@Keep
public class FlightBanner {

    /**
     * redirect id
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * images URL
     */
    private List<ImageConfigBean> imageConfig;
    /**
     * titles
     */
    private List<TitleConfigBean> titleConfig;
    /**
     * activity id
     */
    private int activityId;
    /**
     * ad id
     */
    private int adId;
    /**
     * booth resource id
     */
    private String boothResourceId;
    /**
     * booth id
     */
    private int boothId;
    /**
     * ad level
     */
    private int level;
    /**
     * jump url
     */
    private String redirectUrl;
    /**
     * booth type
     */
    private int boothType;
    /**
     * fetch interval
     */
    private int fetchInterval;
    /**
     * display interval
     */
    private int displayInterval;

    /**
     * Constructor
     */
    public FlightBanner() {
        // The constructor only consults PatchProxy, so fields keep Java defaults: every int reads
        // 0, and the strings and lists read null until they are set or filled in.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60dfbad392da9258679359d671763d95", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "60dfbad392da9258679359d671763d95", new Class[0], Void.TYPE);
        }
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    /**
     * boothResourceId is the only identifier held as a String; the activity, ad and booth ids are
     * ints.
     */
    public String getBoothResourceId() {
        return boothResourceId;
    }

    public void setBoothResourceId(String boothResourceId) {
        this.boothResourceId = boothResourceId;
    }

    public int getBoothId() {
        return boothId;
    }

    public void setBoothId(int boothId) {
        this.boothId = boothId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public int getBoothType() {
        return boothType;
    }

    public void setBoothType(int boothType) {
        this.boothType = boothType;
    }

    /**
     * fetchInterval and displayInterval are stored exactly as given; nothing here rejects zero or
     * negative values or fixes a unit.
     */
    public int getFetchInterval() {
        return fetchInterval;
    }

    public void setFetchInterval(int fetchInterval) {
        this.fetchInterval = fetchInterval;
    }

    public int getDisplayInterval() {
        return displayInterval;
    }

    public void setDisplayInterval(int displayInterval) {
        this.displayInterval = displayInterval;
    }

    /**
     * The list getters return the stored reference itself, so a caller that modifies the list
     * changes this banner's state, and they return null when nothing was set.
     */
    public List<TitleConfigBean> getTitleConfig() {
        return titleConfig;
    }

    public void setTitleConfig(List<TitleConfigBean> titleConfig) {
        this.titleConfig = titleConfig;
    }

    public List<ImageConfigBean> getImageConfig() {
        return imageConfig;
    }

    public void setImageConfig(List<ImageConfigBean> imageConfig) {
        this.imageConfig = imageConfig;
    }

    /**
     * Describes a single image of the banner; imageType is a bare int with no constants or checks
     * in this class.
     */
    @Keep
    public static class ImageConfigBean {
        /**
         * redirect id
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * the url of banner
         */
        private String imageUrl;
        /**
         * the type of banner
         */
        private int imageType;

        /**
         * Constructor
         */
        public ImageConfigBean() {
            // Unless the call is redirected, construction leaves imageUrl null and imageType 0.
            if (PatchProxy.isSupport(new Object[0], this,
                    changeQuickRedirect, false,
                    "e4d21a563b0070daf1951d089a8409a4",
                    6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this,
                        changeQuickRedirect, false,
                        "e4d21a563b0070daf1951d089a8409a4",
                        new Class[0], Void.TYPE);
            }
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getImageType() {
            return imageType;
        }

        public void setImageType(int imageType) {
            this.imageType = imageType;
        }
    }

    /**
     * Describes a single title line; titleType, like imageType, is an unchecked int.
     */
    @Keep
    public static class TitleConfigBean {
        /**
         * the change id
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * titleContent
         */
        private String titleContent;
        /**
         * titleType
         */
        private int titleType;

        /**
         * Constructor
         */
        public TitleConfigBean() {
            // Unless the call is redirected, construction leaves titleContent null and titleType
            // 0.
            if (PatchProxy.isSupport(new Object[0], this,
                    changeQuickRedirect, false,
                    "486ecca88758dac8a1fb651b2e3a95f2",
                    6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this,
                        changeQuickRedirect, false,
                        "486ecca88758dac8a1fb651b2e3a95f2",
                        new Class[0], Void.TYPE);
            }
        }

        public String getTitleContent() {
            return titleContent;
        }

        public void setTitleContent(String titleContent) {
            this.titleContent = titleContent;
        }

        public int getTitleType() {
            return titleType;
        }

        public void setTitleType(int titleType) {
            this.titleType = titleType;
        }
    }
}
