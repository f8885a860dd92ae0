/*
 * Wraps a list of bottom icons, each with a name, an image URL and a target URL, as received by
 * FlightCardBottomBlock under the INTL_CARD_ICON_REQUEST event.
 */
package com.meituan.android.flight.business.homepage.flightcard.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class RainBowINTLFlightIconBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<RainBowINTLFlightBaseBean> icon;

    /**
     * Non-static inner class, so each entry needs an enclosing RainBowINTLFlightIconBean instance
     * to be created.
     */
    public class RainBowINTLFlightBaseBean {
        public ChangeQuickRedirect changeQuickRedirect;

        public String iconName;

        public String iconImgUrl;

        public String iconUrl;
    }

}
