/*
 * Holds one banner entry: image, title and subtitle text, the tag and type, impression, click,
 * monitor and redirect URLs, and numeric ids. The constructor starts three of the ids at -1, and
 * their getters return them as strings, turning -1 into an empty string. An id that was never set
 * therefore reaches callers as "" rather than "-1". Every other getter returns its field
 * unchanged.
 */
package com.meituan.android.flight.model.bean.homepage;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class BannerInfo {
    public static final int TUI_GUANG = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int activityId;
    private int adId;
    private long boothId;
    private long boothResourceId;
    /**
     * The JSON key for this field is dianpingid, all in lower case, not the field name.
     */
    @SerializedName("dianpingid")
    private int dianpingId;
    private String imageUrl;
    private String impUrl;
    private String clickUrl;
    private String monitorImpUrl;
    private String monitorClickUrl;
    private String redirectUrl;
    private String stid;
    private String tag;
    private String title;
    private int type;
    private String subTitle;

    public BannerInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46acca8324f938c8876b0c73c2bfe9bd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46acca8324f938c8876b0c73c2bfe9bd", new Class[0], Void.TYPE);
            // Returning here skips the -1 defaults. The three ids are then left at 0, which the
            // string getters render as "0" rather than "".
            return;
        }
        this.boothResourceId = -1L;
        this.boothId = -1L;
        this.dianpingId = -1;
    }

    public String getBoothResourceId() {
        // -1 maps to ""; any other value becomes its decimal text, so 42 gives "42". Zero and
        // negative values other than -1 are not treated as missing.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "280d239df30cc41cf6783b4e243df07c", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "280d239df30cc41cf6783b4e243df07c", new Class[0], String.class) : this.boothResourceId == -1 ? "" : String.valueOf(this.boothResourceId);
    }

    public String getDianpingId() {
        // Same rule as getBoothResourceId, applied to the int dianpingId.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a8dafe77c1d16ae960c77510b4a85277", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a8dafe77c1d16ae960c77510b4a85277", new Class[0], String.class) : this.dianpingId == -1 ? "" : String.valueOf(this.dianpingId);
    }

    public String getBoothId() {
        // Same rule, applied to boothId.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4246830ae015f6e6562c608239a9fab1", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4246830ae015f6e6562c608239a9fab1", new Class[0], String.class) : this.boothId == -1 ? "" : String.valueOf(this.boothId);
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getRedirectUrl() {
        return this.redirectUrl;
    }

    public String getClickUrl() {
        return this.clickUrl;
    }

    public String getImpUrl() {
        return this.impUrl;
    }

    public String getMonitorClickUrl() {
        return this.monitorClickUrl;
    }

    public String getMonitorImpUrl() {
        return this.monitorImpUrl;
    }

    public int getType() {
        return this.type;
    }

    public String getTag() {
        return this.tag;
    }

    public int getActivityId() {
        return this.activityId;
    }

    public int getAdId() {
        return this.adId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getStid() {
        return this.stid;
    }
}
