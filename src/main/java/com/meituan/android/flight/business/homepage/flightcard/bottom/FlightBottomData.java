/*
 * Holds the state behind a card's bottom row of entry icons. The row starts as a built-in list
 * that the first getIconList call builds according to isSimplified: three icons for the full card
 * or two for the simplified one, each pointing at a link set in the constructor. handleData and
 * handleBottomIconList later replace the whole list with caller-supplied icons. Before the swap,
 * they give those icons placeholder pictures taken from the list already in place. isSimplified
 * must be set before the first getIconList call, because the chosen list is then cached in
 * iconList.
 */
package com.meituan.android.flight.business.homepage.flightcard.bottom;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.homepage.flightcard.bean.RainBowINTLFlightIconBean;
import com.meituan.android.flight.model.bean.homepage.FlightCardBottomIcon;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class FlightBottomData extends RipperBlockState {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The cached row. It stays null until the first getIconList call, and the two handle methods
     * later replace it whole. It is package-private, so other classes in this package can also
     * read or set it directly.
     */
    List<FlightCardBottomIcon> iconList;
    private String blockUrl;
    private String internationalDiscountUrl;//国际特价
    private String lowPriceUrl;//低价提醒
    private String discountUrl;//特价机票
    private String flightStatusUrl;//航班动态
    private String travelAssistantUrl;//行程服务
    /**
     * Picks which built-in list getIconList builds, and is also read by the view to skip the tag
     * animation and to add view and click tracking. Changing it after the list is cached does not
     * rebuild the list.
     */
    public boolean isSimplified;
    /**
     * Read by the view when mask 4 is dirty on a full card: true scales the tag in after 500 ms,
     * false hides it.
     */
    public boolean shouldAnimate;

    public FlightBottomData() {
        // When PatchProxy reports a patch for this constructor, the call is handed to it and the
        // defaults below are skipped here.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "2c92248aa9606e324cbdce14e9f96f44",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "2c92248aa9606e324cbdce14e9f96f44", new Class[0], Void.TYPE);
            return;
        }
        // The link fields are only read by the two list builders, so each built-in icon takes the
        // link as it stands when the list is first built.
        travelAssistantUrl = "itravelapp://www.travelapp.example/web"
                + "?notitlebar=1&url=https%3A%2F%2Fm.travelapp.example%2Fawp%2Fhfe%2"
                + "Fhfe-travel-assistant%2Findex%2Findex.html%3Fh5_source%3Dtravelapp";
        flightStatusUrl = "itravelapp://www.travelapp.example/flight/flight_status";
        discountUrl = "https://m.travelapp.example/awp/h5/flight-discount/index/index.html"
                + "?_source_=mt&notitlebar=1";
        blockUrl = "itravelapp://www.travelapp.example/web?url="
                + "https%3A%2F%2Fm.travelapp.example%2Fawp%2Fhfe%2Fblock%2F247%2Findex.html"
                + "?from=rainbowicon";
        internationalDiscountUrl = "itravelapp://www.travelapp.example/web"
                + "?notitlebar=1&url="
                + "https://m.travelapp.example/awp/h5/flight-discount/inter-index/index.html?"
                + "_source_=mt&from=rainbowicon";
        lowPriceUrl = "itravelapp://www.travelapp.example/web?notitlebar=1&url="
                + "https://m.travelapp.example/awp/h5/flight-domestic-product/low-priced-subscribe/index.html"
                + "?_source_=mt&_env_=hd&notitlebar=1";
        // Starts on the full-card list. A caller that wants the compact list must set this to true
        // before getIconList is first called.
        isSimplified = false;
    }

    public final List<FlightCardBottomIcon> getIconList() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "7f692437d69eb6ac3ef89a2cbc9866ef",
                4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "7f692437d69eb6ac3ef89a2cbc9866ef", new Class[0], List.class);
        }
        // Lazy build: the first call fixes the list by the current isSimplified. Nothing here
        // resets the field to null, so later calls return the same list, including one set by a
        // handle method.
        if (iconList == null) {
            if (isSimplified) {
                iconList = getCompactIconList();
            } else {
                iconList = getDetailIconList();
            }
        }
        return iconList;
    }

    // icon list for the full card
    private List<FlightCardBottomIcon> getDetailIconList() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "385007221886b92a60249ffe40f130f8",
                4611686018427387904L, new Class[0], List.class)) {
            return (List<FlightCardBottomIcon>) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "385007221886b92a60249ffe40f130f8", new Class[0], List.class);
        }
        List<FlightCardBottomIcon> detailIconList = new ArrayList<>();
        // Adding at the next index is a plain append, so this order is the display order. The ids
        // 10001, 10005 and 10003 are what handleData matches to fill in missing pictures, and the
        // view looks for 10005 to place its tag.
        detailIconList.add(0, new FlightCardBottomIcon(10001, 1,
                "#FF9A14", "特价机票",
                discountUrl, R.drawable.trip_flight_homepage_rainbow_bottom_special_ticket));
        detailIconList.add(1, new FlightCardBottomIcon(10005,
                1,
                "#FF9A14", "航班动态",
                flightStatusUrl, R.drawable.trip_flight_homepage_rainbow_bottom_flight_dynamic));
        detailIconList.add(2, new FlightCardBottomIcon(10003,
                1,
                "#FFDF01", "行程服务",
                travelAssistantUrl, R.drawable.trip_flight_homepage_rainbow_bottom_travel_service));
        return detailIconList;
    }

    // icon list for the simplified card
    private List<FlightCardBottomIcon> getCompactIconList() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "35e23ba68dacd183f45ed87204c5649e",
                4611686018427387904L, new Class[0], List.class)) {
            return (List<FlightCardBottomIcon>) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "35e23ba68dacd183f45ed87204c5649e", new Class[0], List.class);
        }
        List<FlightCardBottomIcon> detailIconList = new ArrayList<>();
        // Both compact icons use id 0. An incoming id-0 icon without a picture in handleData takes
        // the first one's drawable, because once its default is set it is no longer 0 and the
        // second match is skipped.
        detailIconList.add(0, new FlightCardBottomIcon(0,
                1, "#666666", "特价机票",
                internationalDiscountUrl, R.drawable.trip_flight_homepage_rainbow_bottom_special_ticket));
        detailIconList.add(1, new FlightCardBottomIcon(0,
                1, "#666666", "低价提醒",
                lowPriceUrl, R.drawable.trip_flight_homepage_rainbow_bottom_low_price_remind));
        return detailIconList;
    }
    /**
     * The home config's icons replace the row. An icon without a placeholder picture takes the one
     * of the row's icon with the same id. A null or empty list keeps the row.
     */
    public final void handleData(List<FlightCardBottomIcon> icons) {
        // A null or empty list leaves the current row, built-in or earlier replaced, untouched.
        if (icons == null || icons.isEmpty()) {
            return;
        }
        for (FlightCardBottomIcon icon : icons) {
            for (FlightCardBottomIcon current : getIconList()) {
                // Example on a full card: an incoming icon with id 10005 and default 0 takes the
                // second built-in drawable. This sets the value on the caller's own icon object.
                // If no list was cached yet, getIconList builds the built-in one first.
                if (icon.getDefaultRes() == 0 && current.getIconId() == icon.getIconId()) {
                    icon.setDefaultRes(current.getDefaultRes());
                }
            }
        }
        // The copy keeps later edits to the caller's list out of the row, but the icon objects
        // themselves are shared.
        iconList = new ArrayList<>(icons);
    }

    /**
     * The international card's icons replace the row, in the compact row's colour; each takes the
     * placeholder picture of the row's icon at its place.
     */
    public final void handleBottomIconList(List<RainBowINTLFlightIconBean.RainBowINTLFlightBaseBean> beans) {
        if (beans == null || beans.isEmpty()) {
            return;
        }
        // Read before replacing, so placeholders come from the row now in place, which may already
        // be an earlier handleData result.
        List<FlightCardBottomIcon> current = getIconList();
        List<FlightCardBottomIcon> icons = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            RainBowINTLFlightIconBean.RainBowINTLFlightBaseBean bean = beans.get(i);
            // Placeholders are matched by position. On a full-card row of three, beans 0 to 2 take
            // pictures 0 to 2, and a fourth bean gets 0 (no placeholder). Every icon gets id 0, so
            // handleData matching and the view's id checks see only id 0 afterwards.
            FlightCardBottomIcon icon = new FlightCardBottomIcon(0, 1, "#666666", bean.iconName, bean.iconUrl,
                    i < current.size() ? current.get(i).getDefaultRes() : 0);
            icon.setIconImageUrl(bean.iconImgUrl);
            icons.add(icon);
        }
        // The list was built here, so unlike handleData no copy is taken.
        iconList = icons;
    }
}
