/*
 * Holds the floating side bar's image URL and the URL it redirects to, exposed through
 * InitializeResult.getSidebarPackage.
 */
package com.meituan.android.flight.model.bean.newhomepage;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 机票首页 悬浮窗 base
 */
@Keep
public class SideBarPackage {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String redirectUrl;
    public String imageUrl;
}
