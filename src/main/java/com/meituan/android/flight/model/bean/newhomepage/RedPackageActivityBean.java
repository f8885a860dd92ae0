/*
 * Carries the web view URL for the home page red packet popup, exposed through
 * InitializeResult.getRedPackageActivity.
 */
package com.meituan.android.flight.model.bean.newhomepage;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 机票首页红包弹窗 base
 */
public class RedPackageActivityBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String webViewUrl;
}
