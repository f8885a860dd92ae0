/*
 * Holds a share payload read from a response: a link, a two-dimension-code string, and three
 * MomentsBean entries for friend, moments and QQ. Each MomentsBean carries title, outline and logo
 * strings. The class passes itself as the type argument of BaseResponse. Every field is a plain
 * get/set pair with no checks, so a field stays null when nothing fills it.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.reuse.retrofit.BaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class ShareDataResult extends BaseResponse<ShareDataResult> {
    /**
     * Static hook passed to PatchProxy by each guarded constructor in this file. A patch assigned
     * here can take over those calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private MomentsBean friend;
    private String link;
    private MomentsBean moments;
    /**
     * Gson maps the JSON key "QQ" onto this field, so the payload does not use the lower-case
     * field name.
     */
    @SerializedName("QQ")
    private MomentsBean qq;
    private String twoDimensionCode;

    /**
     * If PatchProxy reports a redirect, the call is forwarded through accessDispatch. Otherwise
     * nothing else runs and all fields keep their Java defaults.
     */
    public ShareDataResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1c2748af07349d054c2d4e50429ea5b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1c2748af07349d054c2d4e50429ea5b", new Class[0], Void.TYPE);
        }
    }

    public MomentsBean getMoments() {
        return this.moments;
    }

    public void setMoments(MomentsBean moments) {
        this.moments = moments;
    }

    public String getLink() {
        return this.link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTwoDimensionCode() {
        return this.twoDimensionCode;
    }

    public void setTwoDimensionCode(String twoDimensionCode) {
        this.twoDimensionCode = twoDimensionCode;
    }

    public MomentsBean getFriend() {
        return this.friend;
    }

    public void setFriend(MomentsBean friend) {
        this.friend = friend;
    }

    public MomentsBean getQq() {
        return this.qq;
    }

    public void setQq(MomentsBean qq) {
        this.qq = qq;
    }

    /**
     * Content for one share target. The outer class reuses this same shape for its friend, moments
     * and QQ entries.
     */
    @Keep
    public static class MomentsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String logo;
        private String outline;
        private String title;

        public MomentsBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1142647e4dbb6db655504952aeb27070", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1142647e4dbb6db655504952aeb27070", new Class[0], Void.TYPE);
            }
        }


        public String getTitle() {
            return this.title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOutline() {
            return this.outline;
        }

        public void setOutline(String outline) {
            this.outline = outline;
        }

        public String getLogo() {
            return this.logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
