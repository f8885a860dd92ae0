/*
 * Response model for the flight home page initialization: status and message, plus banners, tips,
 * route card, recommendations, bottom icons, second entrances, side bar and red packet popup. Most
 * methods are plain getters. getRouteCardWebviewUrl and getBottomTips derive values. setTips and
 * setSecondEntrances let callers replace those two parts after parsing.
 */
package com.meituan.android.flight.model.bean.newhomepage;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.homepage.BannerInfo;
import com.meituan.android.flight.model.bean.homepage.FlightBottomIcon;
import com.meituan.android.flight.model.bean.homepage.FlightBottomTip;
import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

@Keep
public class InitializeResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    @ConvertField(source = "status", target = "status")
    private int status;

    @ConvertField(source = "message", target = "message")
    private String message;

    private List<BannerInfo> banners;

    private NewTip tips;

    private FlightHomeRouteWebBean routeCardWebView;

    private Recommendation recommendations;

    private List<FlightBottomIcon> icons;

    private List<SecondEntrance> secondEntrances;

    private SideBarPackage sidebarPackage;

    private RedPackageActivityBean redPackageActivity;

    public InitializeResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0574eb8aa7d798611a80cabf23d70e9e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0574eb8aa7d798611a80cabf23d70e9e", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns "" when the route card object is absent, but returns its webViewUrl as is, possibly
     * null, when the object exists.
     */
    public String getRouteCardWebviewUrl() {
        return routeCardWebView == null ? "" : routeCardWebView.webViewUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<BannerInfo> getBanners() {
        return banners;
    }


    public NewTip getTips() {
        return tips;
    }


    public Recommendation getRecommendations() {
        return recommendations;
    }

    public List<SecondEntrance> getSecondEntrances() {
        return secondEntrances;
    }

    public List<FlightBottomIcon> getIcons() {
        return icons;
    }

    /**
     * Converts the icons into FlightBottomTip pairs of icon id and superscript. The result is a
     * new list, never null, and is empty when there are no icons. Null entries are skipped, so
     * icons [A, null, B] give two tips.
     */
    public List<FlightBottomTip> getBottomTips() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1cb866b979291ea570d959493ceab43", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1cb866b979291ea570d959493ceab43", new Class[0], List.class);
        }
        List<FlightBottomTip> arrayList = new ArrayList<>();
        // Guards the loop so that absent or empty icons give an empty list instead of iterating.
        if (!CollectionUtils.isEmpty(this.getIcons())) {
            for (FlightBottomIcon icon : this.getIcons()) {
                if (icon != null) {
                    arrayList.add(new FlightBottomTip(icon.getIconId(), icon.getIconSuperscript()));
                }
            }
        }

        return arrayList;
    }

    public SideBarPackage getSidebarPackage() {
        return sidebarPackage;
    }

    public RedPackageActivityBean getRedPackageActivity() {
        return redPackageActivity;
    }

    public void setTips(NewTip tips) {
        this.tips = tips;
    }

    public void setSecondEntrances(List<SecondEntrance> secondEntrances) {
        this.secondEntrances = secondEntrances;
    }
}
