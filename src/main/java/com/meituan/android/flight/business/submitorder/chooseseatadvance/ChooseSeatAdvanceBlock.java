/*
 * Runs advance seat selection on the order page. It creates the view block and links it back,
 * stores the reply broadcast action on the shared model, and subscribes to the first check result
 * and to passenger changes to keep the model current. When the view block asks, openSeatPage
 * builds a web-page URL carrying the adult count and launches it. The event handlers dereference
 * viewBlock, so the constructor must have built it before subscribeEvents runs.
 */
package com.meituan.android.flight.business.submitorder.chooseseatadvance;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class ChooseSeatAdvanceBlock extends RipperBlock<ChooseSeatAdvanceViewBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * broadcastAction is the intent action the seat page replies with; the view block's receiver
     * filters on it.
     */
    public ChooseSeatAdvanceBlock(Activity activity, String broadcastAction) {
        super(activity);
        if (PatchProxy.isSupport(new Object[]{activity, broadcastAction}, this, changeQuickRedirect, false, "01f3b89ea25a6ae34b4867f7a101e0a4", 6917529027641081856L, new Class[]{Activity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, broadcastAction}, this, changeQuickRedirect, false, "01f3b89ea25a6ae34b4867f7a101e0a4", new Class[]{Activity.class, String.class}, Void.TYPE);
            return;
        }
        this.viewBlock = new ChooseSeatAdvanceViewBlock(activity);
        // The back-link lets the view block call openSeatPage on this block after a click.
        this.viewBlock.block = this;
        // getSeatAdvanceData creates the model on first use, so the action lands on the same model
        // that the click handler and the receiver later read.
        this.viewBlock.getSeatAdvanceData().broadcastAction = broadcastAction;
    }

    @Override
    public final void subscribeEvents(com.meituan.android.hplus.ripper.block.RipperBlock ripperBlock) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "bdcd8232384adbd3d824e64e63250d32", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "bdcd8232384adbd3d824e64e63250d32", new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE);
            return;
        }
        super.subscribeEvents(ripperBlock);
        Action1<CheckResult> onFirstCheckResult = new Action1<CheckResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(CheckResult checkResult) {
                if (PatchProxy.isSupport(new Object[]{checkResult}, this, changeQuickRedirect, false, "0d17960f4a12e2446a5bb52269db3189", 4611686018427387904L, new Class[]{CheckResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{checkResult}, this, changeQuickRedirect, false, "0d17960f4a12e2446a5bb52269db3189", new Class[]{CheckResult.class}, Void.TYPE);
                } else if (checkResult.isSuccess()) {
                    ChooseSeatAdvanceBlock.this.viewBlock.getSeatAdvanceData().updateData(checkResult);
                    // Sets the flag that onViewCreated tests with isChanged(65535) before it
                    // decides whether to show the row and set its title.
                    ChooseSeatAdvanceBlock.this.viewBlock.getSeatAdvanceData().markChanged(65535);
                }
            }
        };
        observeEvent("FIRST_CHECK_RESULT_EVENT", CheckResult.class, onFirstCheckResult);
        Action1<List> onPassengersChanged = new Action1<List>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(List list) {
                if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "efc4294534123904b18f8e3118817857", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "efc4294534123904b18f8e3118817857", new Class[]{List.class}, Void.TYPE);
                } else if (ChooseSeatAdvanceBlock.this.viewBlock.getSeatAdvanceData().getData() != null) {
                    ChooseSeatAdvanceBlock.this.viewBlock.getSeatAdvanceData().assignPassengers(list);
                }
            }
        };
        observeEvent("PASSENGER_CHANGED_EVENT", List.class, onPassengersChanged);
    }

    @Override
    public final void openSeatPage(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "1c9b893d104eef0c02008e38345c05eb", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "1c9b893d104eef0c02008e38345c05eb", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        super.openSeatPage(obj);
        // onClick sets action to 1 just before calling this method, so only a click that passed
        // its passenger checks opens the page.
        if (this.viewBlock.getSeatAdvanceData().action == 1) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59c1f492cf3e4245785b71fe8167b7b0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59c1f492cf3e4245785b71fe8167b7b0", new Class[0], Void.TYPE);
            } else if (this.viewBlock.getSeatAdvanceData().seatInfo != null) {
                AnalyticsUtils.trackClick(activity, "b_sigw72y0", "提交订单页-机票", "大交通_飞机票国内_提交订单页面_提前选座_click");
                // only adult-only bookings get a passenger count; children or babies disable it
                int i = (this.viewBlock.getSeatAdvanceData().passengerSeatResult == null || this.viewBlock.getSeatAdvanceData().passengerSeatResult.hasChildren() || this.viewBlock.getSeatAdvanceData().passengerSeatResult.hasBabies()) ? 0 : this.viewBlock.getSeatAdvanceData().passengerSeatResult.adultCount;
                // An empty URL from the seat info means no page is launched at all.
                if (!TextUtils.isEmpty(this.viewBlock.getSeatAdvanceData().seatInfo.getUrl())) {
                    String url = this.viewBlock.getSeatAdvanceData().seatInfo.getUrl();
                    if (PatchProxy.isSupport(new Object[]{url, new Integer(i)}, this, changeQuickRedirect, false, "13b5c0ff3b3abdcdd5e7737d69f5a70c", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, String.class)) {
                        url = (String) PatchProxy.accessDispatch(new Object[]{url, new Integer(i)}, this, changeQuickRedirect, false, "13b5c0ff3b3abdcdd5e7737d69f5a70c", new Class[]{String.class, Integer.TYPE}, String.class);
                    } else if (TextUtils.isEmpty(url) || i <= 0) {
                        url = null;
                    } else {
                        Uri.Builder buildUpon = Uri.parse(url).buildUpon();
                        // first is "1" once an earlier seat-page reply stored a non-empty
                        // preference, otherwise "0"; the model starts with seatPreference null, so
                        // the first opening sends "0".
                        String first = TextUtils.isEmpty(this.viewBlock.getSeatAdvanceData().seatPreference) ? "0" : "1";
                        // Example: for 2 adults and no stored preference, the query gains
                        // notitlebar=1, passengers=2 and first=0.
                        buildUpon.appendQueryParameter("notitlebar", "1");
                        buildUpon.appendQueryParameter("passengers", String.valueOf(i));
                        buildUpon.appendQueryParameter("first", String.valueOf(first));
                        url = buildUpon.toString();
                    }
                    try {
                        // The URL is passed as a parameter to the hybrid web route. Launch
                        // failures are swallowed, and the receiver registered by onClick stays
                        // registered until the next click or until the row detaches.
                        activity.startActivity(new RouteBuilder.IntentBuilder("flight/hybrid/web").appendParam("url", url).build());
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
