/*
 * Field-only holder, kept by @Keep, for a list of icons; each nested RainBowINTLFlightBaseBean
 * carries an iconName, an image URL and a link URL as strings.
 */
package com.meituan.android.flight.business.homepage.rainbowpage.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class RainBowINTLFlightIconBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<RainBowINTLFlightBaseBean> icon;

    public static class RainBowINTLFlightBaseBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String iconName;
        public String iconImgUrl;
        public String iconUrl;

    }



}
