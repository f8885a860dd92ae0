/*
 * Wraps the banner list returned by the server: @SerializedName maps the JSON key "data" onto
 * bannerInfo, and the class extends BaseResponse with itself as the type argument. Only a getter
 * is exposed, so the list is filled by deserialization; it stays null when the key is absent, and
 * BannerView treats null the same as an empty list by keeping the banner hidden.
 */
package com.meituan.android.flight.business.preferential.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.reuse.retrofit.BaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * banner返回结果
 *
 */
@Keep
public class FlightBannerResult extends BaseResponse<FlightBannerResult> {


    /**
     * Redirect of Constructor
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * banner info list
     */
    @SerializedName("data")
    private List<FlightBanner> bannerInfo;

    /**
     * Constructor
     */
    public FlightBannerResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ccdd571898c72a2cc58f5b001c810ff", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ccdd571898c72a2cc58f5b001c810ff", new Class[0], Void.TYPE);
        }
    }


    public List<FlightBanner> getBannerInfo() {
        return bannerInfo;
    }
}
