/*
 * Mutable bean describing one banner booth: ids, level, redirect target, booth type, fetch and
 * display intervals, and lists of image and title settings. Each field has a plain getter and
 * setter with no checks, so values are stored exactly as deserialization or callers supply them.
 * Unset ints read 0, and unset strings and lists read null. ImageConfigBean pairs an image URL
 * with an image type, and TitleConfigBean pairs title text with a title type. Both are static
 * nested classes, so they can be created without a FlightBanner.
 */
package com.meituan.android.flight.model.bean.homepage;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class FlightBanner {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int activityId;
    private int adId;
    /**
     * An int with no -1 default, unlike the long boothId in BannerInfo; here an unset id reads 0.
     */
    private int boothId;
    /**
     * Kept and returned as a String, with no mapping of a missing value to an empty string, so it
     * can be null.
     */
    private String boothResourceId;
    private int boothType;
    /**
     * Neither interval has a unit or range checked here. Zero or a negative value is stored and
     * returned as given.
     */
    private int displayInterval;
    private int fetchInterval;
    /**
     * Null until set. The getter returns the stored list itself, not a copy, so changes made
     * through it alter this banner.
     */
    private List<ImageConfigBean> imageConfig;
    private int level;
    private String redirectUrl;
    /**
     * Same as imageConfig: null until set, and handed out by reference.
     */
    private List<TitleConfigBean> titleConfig;

    public FlightBanner() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dbd57747795801f26e63036571e55770", 6917529027641081856L, new Class[0], Void.TYPE)) {
            // No defaults follow this check, so every field keeps its Java default whether or not
            // PatchProxy dispatches.
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dbd57747795801f26e63036571e55770", new Class[0], Void.TYPE);
        }
    }

    public int getActivityId() {
        return this.activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getAdId() {
        return this.adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public String getBoothResourceId() {
        return this.boothResourceId;
    }

    public void setBoothResourceId(String boothResourceId) {
        this.boothResourceId = boothResourceId;
    }

    public int getBoothId() {
        return this.boothId;
    }

    public void setBoothId(int boothId) {
        this.boothId = boothId;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getRedirectUrl() {
        return this.redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public int getBoothType() {
        return this.boothType;
    }

    public void setBoothType(int boothType) {
        this.boothType = boothType;
    }

    public int getFetchInterval() {
        return this.fetchInterval;
    }

    public void setFetchInterval(int fetchInterval) {
        this.fetchInterval = fetchInterval;
    }

    public int getDisplayInterval() {
        return this.displayInterval;
    }

    public void setDisplayInterval(int displayInterval) {
        this.displayInterval = displayInterval;
    }

    public List<TitleConfigBean> getTitleConfig() {
        return this.titleConfig;
    }

    public void setTitleConfig(List<TitleConfigBean> titleConfig) {
        this.titleConfig = titleConfig;
    }

    public List<ImageConfigBean> getImageConfig() {
        return this.imageConfig;
    }

    public void setImageConfig(List<ImageConfigBean> imageConfig) {
        this.imageConfig = imageConfig;
    }

    /**
     * An image URL paired with an int type. No set of allowed type values is enforced, and both
     * fields start null and 0.
     */
    @Keep
    public static class ImageConfigBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int imageType;
        private String imageUrl;

        public ImageConfigBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4746aaf0b5b5b897c0cca731b4026207", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4746aaf0b5b5b897c0cca731b4026207", new Class[0], Void.TYPE);
            }
        }

        public String getImageUrl() {
            return this.imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getImageType() {
            return this.imageType;
        }

        public void setImageType(int imageType) {
            this.imageType = imageType;
        }
    }

    /**
     * Title text paired with an int type. As with ImageConfigBean, nothing is checked and the
     * fields start null and 0.
     */
    @Keep
    public static class TitleConfigBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String titleContent;
        private int titleType;

        public TitleConfigBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e275d68b320aece07bb69809262403d", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e275d68b320aece07bb69809262403d", new Class[0], Void.TYPE);
            }
        }

        public String getTitleContent() {
            return this.titleContent;
        }

        public void setTitleContent(String titleContent) {
            this.titleContent = titleContent;
        }

        public int getTitleType() {
            return this.titleType;
        }

        public void setTitleType(int titleType) {
            this.titleType = titleType;
        }
    }
}
