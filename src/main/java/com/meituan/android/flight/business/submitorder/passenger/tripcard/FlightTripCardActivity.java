/*
 * Screen that lists a user's trip cards in lettered sections, with a side letter bar for jumping,
 * and returns the tapped card to its caller. buildIntent encodes four query parameters that
 * onCreate reads back before requesting the card list on an io thread. The response comes back on
 * the main thread to FlightTripCardActivity$1 or $2. showTripCards flattens it into header and
 * card rows, recording in sectionPositions where each letter section begins so scrollToLetter can
 * jump there. A tap on a card row puts that card in the result intent and leaves the screen.
 */
package com.meituan.android.flight.business.submitorder.passenger.tripcard;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.FlightTripCardListInfo;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.base.activity.TrafficBaseActivity;
import com.meituan.android.trafficayers.business.city.bean.list.CityListItem;
import com.meituan.android.trafficayers.business.city.bean.list.ICityListItem;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.android.trafficayers.views.SideLetterBar;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FlightTripCardActivity extends TrafficBaseActivity implements AdapterView.OnItemClickListener, SideLetterBar.OnTouchingLetterChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ListView listView;
    private SideLetterBar letterBar;
    /**
     * queryId, fn and sid come from the launch URI in onCreate and are only passed on to the
     * trip-card request.
     */
    private String queryId;
    /**
     * Also read from the launch URI; handed to TripCardAdapter, which shows the mark on the row
     * whose first gray-info entry equals this string.
     */
    private String cardType;
    private String fn;
    private String sid;
    // list position where each letter section starts
    private List<Integer> sectionPositions;

    public FlightTripCardActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "08fc02f89625f864ed6afc85e3fc9841", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "08fc02f89625f864ed6afc85e3fc9841", new Class[0], Void.TYPE);
        } else {
            // Filled only by showTripCards, which appends without clearing. Its indexes line up
            // with the side bar's letters only if that method runs once per instance.
            this.sectionPositions = new ArrayList();
        }
    }

    /**
     * Called on the non-success response path; the int argument is ignored and state 2 is always
     * set, the same state used when the response holds no cards.
     */
    public static void showEmptyState(FlightTripCardActivity flightTripCardActivity, int i) {
        flightTripCardActivity.setState(2);
    }

    public static void showTripCards(FlightTripCardActivity flightTripCardActivity, FlightTripCardListInfo flightTripCardListInfo) {
        if (PatchProxy.isSupport(new Object[]{flightTripCardListInfo}, flightTripCardActivity, changeQuickRedirect, false, "e2f1623430f10fc858dd8ce088857911", 4611686018427387904L, new Class[]{FlightTripCardListInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightTripCardListInfo}, flightTripCardActivity, changeQuickRedirect, false, "e2f1623430f10fc858dd8ce088857911", new Class[]{FlightTripCardListInfo.class}, Void.TYPE);
            return;
        }
        // Builds one flat row list: an optional history section first, then one section per map
        // key in sorted order. Each section is a header row followed by its card rows.
        List<ICityListItem> items = new ArrayList<>();
        List<String> letters = new ArrayList<>();
        boolean hasItems = false;
        // The history section gets a header row but no letter, so the side bar cannot jump to it.
        // Its end, or 0 without history, is stored as the start of the first letter section.
        if (flightTripCardListInfo.getHistory() != null && !flightTripCardListInfo.getHistory().isEmpty()) {
            items.add(new CityListItem("历史选择"));
            items.addAll(flightTripCardActivity.toListItems(flightTripCardListInfo.getHistory()));
            flightTripCardActivity.sectionPositions.add(Integer.valueOf(items.size()));
            hasItems = true;
        } else {
            flightTripCardActivity.sectionPositions.add(0);
        }
        if (flightTripCardListInfo.getList() != null && !flightTripCardListInfo.getList().isEmpty()) {
            Map cardMap = flightTripCardListInfo.getList();
            List sortedEntries;
            if (PatchProxy.isSupport(new Object[]{cardMap}, flightTripCardActivity, changeQuickRedirect, false, "1c378afc52a10de5b50013489de38706", 4611686018427387904L, new Class[]{Map.class}, List.class)) {
                sortedEntries = (List) PatchProxy.accessDispatch(new Object[]{cardMap}, flightTripCardActivity, changeQuickRedirect, false, "1c378afc52a10de5b50013489de38706", new Class[]{Map.class}, List.class);
            } else {
                sortedEntries = new ArrayList<>(cardMap.entrySet());
                Collections.sort(sortedEntries, new FlightTripCardActivity$3(flightTripCardActivity));
            }
            for (Map.Entry entry : (List<Map.Entry>) sortedEntries) {
                items.add(new CityListItem((String) entry.getKey()));
                items.addAll(flightTripCardActivity.toListItems((List) entry.getValue()));
                // Appending the running size after each section makes entry k the index of section
                // k's header. Example: 2 history cards, then A with 3 cards and C with 1, give
                // sizes 3, 7 and 9. So sectionPositions is [3, 7, 9] and letters is [A, C];
                // touching C selects row 7, C's header, and the trailing 9 is never used.
                flightTripCardActivity.sectionPositions.add(Integer.valueOf(items.size()));
                letters.add((String) entry.getKey());
            }
            hasItems = true;
        }
        if (hasItems) {
            // cardType is passed as the value to mark. The letters go to the side bar in the same
            // order as sectionPositions, which scrollToLetter depends on.
            flightTripCardActivity.listView.setAdapter(new TripCardAdapter(flightTripCardActivity, items, flightTripCardActivity.cardType));
            flightTripCardActivity.letterBar.setAlphas(letters.toArray(new String[letters.size()]));
            flightTripCardActivity.setState(1);
            return;
        }
        // Reached only when both history and list are null or empty; no adapter is set.
        flightTripCardActivity.setState(2);
    }

    /**
     * Used by the request's error callback; like showEmptyState it ignores its int argument, here
     * always setting state 3.
     */
    public static void showLoadError(FlightTripCardActivity flightTripCardActivity, int i) {
        flightTripCardActivity.setState(3);
    }

    /**
     * The argument order (queryId, fn, cardType, sid) differs from the order onCreate reads them,
     * so only the keys have to match. card_type is the only key that differs from its parameter
     * name.
     */
    public static Intent buildIntent(String queryId, String fn, String cardType, String sid) {
        if (PatchProxy.isSupport(new Object[]{queryId, fn, cardType, sid}, null, changeQuickRedirect, true, "9673e968ebecf9b5b9491ec00b43fc79", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{queryId, fn, cardType, sid}, null, changeQuickRedirect, true, "9673e968ebecf9b5b9491ec00b43fc79", new Class[]{String.class, String.class, String.class, String.class}, Intent.class);
        }
        RouteBuilder.IntentBuilder intentBuilder = new RouteBuilder.IntentBuilder("flight/tripcard_list");
        intentBuilder.addQueryParameter("queryId", queryId);
        intentBuilder.addQueryParameter("fn", fn);
        intentBuilder.addQueryParameter("card_type", cardType);
        intentBuilder.addQueryParameter("sid", sid);
        return intentBuilder.build();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "6f828a0b06d076e29e2689895452d736", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "6f828a0b06d076e29e2689895452d736", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // listView is assigned only in createContentView, so the list setup below needs that to
        // have run during super.onCreate.
        super.onCreate(bundle);
        setTitle("选择常旅客卡");
        setNavigationIcon(R.drawable.trip_traffic_ic_back_arrow);
        getToolbar().setBackgroundColor(getResources().getColor(R.color.trip_flight_theme_color));
        this.listView.setDivider(null);
        this.listView.setSelector(R.color.transparent);
        this.listView.setCacheColorHint(Color.TRANSPARENT);
        this.listView.setFastScrollEnabled(false);
        this.listView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // Without a launch URI the screen keeps its current state and no request is made.
        if (getIntent() == null || getIntent().getData() == null) {
            return;
        }
        Uri data = getIntent().getData();
        this.queryId = data.getQueryParameter("queryId");
        this.cardType = data.getQueryParameter("card_type");
        this.fn = data.getQueryParameter("fn");
        this.sid = data.getQueryParameter("sid");
        // State 0 is set before the request starts; the callbacks later move it to 1, 2 or 3.
        setState(0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "785eab32ee82d1ac3c9092664d5a0295", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "785eab32ee82d1ac3c9092664d5a0295", new Class[0], Void.TYPE);
        } else {
            // The request runs on the io scheduler and results are observed on the main thread,
            // where the callbacks touch views. The stream is composed with the base activity's
            // bindToLifecycle() before subscribing.
            FlightRetrofit.getInstance(this).getTripCardListInfo(String.valueOf(ErrorMessageUtils.getUserId(this)), ErrorMessageUtils.getUserToken(this), this.queryId, this.fn, this.sid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new FlightTripCardActivity$1(this), new FlightTripCardActivity$2(this));
        }
    }

    @Override
    public final int getThemeColor() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f97afc5196a9fe9dc3f9029bfaca114b", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f97afc5196a9fe9dc3f9029bfaca114b", new Class[0], Integer.TYPE)).intValue() : getResources().getColor(R.color.trip_flight_theme_color);
    }

    @Override
    public final void onDataReset() {
    }

    /**
     * Wraps each card in a CityListItem in list order. A null list gives an empty result, so
     * showTripCards can pass a map value that is null.
     */
    public final List<ICityListItem> toListItems(List<PlanePassengerData.TripCard> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "c0b5e6e7d1479f71dec0921073de0b0a", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "c0b5e6e7d1479f71dec0921073de0b0a", new Class[]{List.class}, List.class);
        }
        ArrayList items = new ArrayList();
        if (list != null) {
            for (PlanePassengerData.TripCard tripCard : list) {
                items.add(new CityListItem(tripCard));
            }
        }
        return items;
    }

    @Override
    public final View createContentView(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "2a2a7d1ed5bed77054a3b1cb8e27355b", 4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "2a2a7d1ed5bed77054a3b1cb8e27355b", new Class[]{ViewGroup.class}, View.class);
        }
        // The list sits inside a full-size RelativeLayout so the letter bar can be laid over it at
        // the right edge.
        this.listView = (ListView) View.inflate(this, R.layout.trip_flight_layout_city_list, null);
        this.listView.setOnItemClickListener(this);
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setBackgroundResource(R.color.trip_flight_white2);
        relativeLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        relativeLayout.addView(this.listView);
        this.letterBar = new SideLetterBar(this);
        SideLetterBar sideBar = this.letterBar;
        int color = getResources().getColor(R.color.trip_flight_theme_color);
        // Sets the bar's paint color and letterSize fields directly, unless a patch for that
        // SideLetterBar method takes over.
        if (PatchProxy.isSupport(new Object[]{new Integer(color), new Integer(26)}, sideBar, SideLetterBar.changeQuickRedirect, false, "4084d68624cc051f9663a3a99b10f7fa", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color), new Integer(26)}, sideBar, SideLetterBar.changeQuickRedirect, false, "4084d68624cc051f9663a3a99b10f7fa", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            sideBar.paint.setColor(color);
            sideBar.letterSize = 26;
        }
        this.letterBar.setTextSize(10.0f);
        this.letterBar.setOnTouchingLetterChangedListener(this);
        // The bar is 12dp wide and as tall as its content, vertically centred at the right edge
        // with 30dp kept clear above and below.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(CompatDisplayUtils.dp2px(this, 12.0f), RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = CompatDisplayUtils.dp2px(this, 30.0f);
        layoutParams.bottomMargin = CompatDisplayUtils.dp2px(this, 30.0f);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        relativeLayout.addView(this.letterBar, layoutParams);
        return relativeLayout;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "a4393a01f42134406edf6c6c8d55ef19", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "a4393a01f42134406edf6c6c8d55ef19", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
        } else if (adapterView.getAdapter().getItem(i) instanceof ICityListItem) {
            if (((ICityListItem) adapterView.getAdapter().getItem(i)).getResultItem() == null) {
                return;
            }
            Intent intent = new Intent();
            // The extra key matches the card_type query parameter name, but the value is the
            // tapped TripCard object itself, cast from the row's result item.
            intent.putExtra("card_type", (PlanePassengerData.TripCard) ((ICityListItem) adapterView.getAdapter().getItem(i)).getResultItem());
            // onBackPressed then closes the screen.
            setResult(RESULT_OK, intent);
            onBackPressed();
        }
    }

    @Override
    public final void scrollToLetter(int letterIndex, float f) {
        if (PatchProxy.isSupport(new Object[]{new Integer(letterIndex), new Float(f)}, this, changeQuickRedirect, false, "cca9b7aeca61e3986fb74d12ff8bca9d", 4611686018427387904L, new Class[]{Integer.TYPE, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(letterIndex), new Float(f)}, this, changeQuickRedirect, false, "cca9b7aeca61e3986fb74d12ff8bca9d", new Class[]{Integer.TYPE, Float.TYPE}, Void.TYPE);
        } else {
            // Thanks to the alignment built in showTripCards, this selects that section's header
            // row.
            this.listView.setSelection(this.sectionPositions.get(letterIndex).intValue());
        }
    }
}
