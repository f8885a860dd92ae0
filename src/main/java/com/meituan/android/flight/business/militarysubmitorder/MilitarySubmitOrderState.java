/*
 * Holds the military submit order page's data: the order, passengers, agreement choice, scroll
 * position, ticket description and its error, plus submit and timing markers. Public fields are
 * set directly by callers. The state turns them into display data: getInsuranceDescList builds
 * rule entries from ticketDesc, and buildCheckData builds the confirm list from orderData and
 * passengers. refreshLastUpdateTime stamps lastUpdateTime from ServerClock.
 */
package com.meituan.android.flight.business.militarysubmitorder;

import android.content.Context;

import com.meituan.android.flight.business.order.price.OrderPriceHelper;
import com.meituan.android.flight.business.submitorder.SubmitOrderInfo;
import com.meituan.android.flight.business.submitorder.dialog.block.FlightSubmitCheckBlock;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.military.MilitaryTicketDescResult;
import com.meituan.android.flight.model.bean.twopricecheck.OrderCheckResult;
import com.meituan.android.flight.business.submitorder.dialog.InsuranceDescDialogFragment;
import com.meituan.android.time.ServerClock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class MilitarySubmitOrderState extends RipperBlockState {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean agreementChecked;
    OrderCheckResult orderCheckResult;
    public Throwable pendingError;
    public int passengerScrollPosition;
    public List<PlanePassengerData> passengers;
    public Throwable ticketDescError;
    MilitaryTicketDescResult ticketDesc;
    public boolean isSubmitting;
    boolean isInitialized;
    public long lastUpdateTime;
    public SubmitOrderInfo orderData;

    public MilitarySubmitOrderState(SubmitOrderInfo orderData) {
        // A supported patch replaces the constructor body, so the assignments below are skipped
        // and the fields keep Java defaults: orderData null, isInitialized false.
        if (PatchProxy.isSupport(new Object[]{orderData}, this, changeQuickRedirect, false, "34934a90abb554827b96d680ec5f7123", 6917529027641081856L, new Class[]{SubmitOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderData}, this, changeQuickRedirect, false, "34934a90abb554827b96d680ec5f7123", new Class[]{SubmitOrderInfo.class}, Void.TYPE);
            return;
        }
        // isInitialized becomes true only here. isSubmitting starts false and lastUpdateTime
        // starts at 0, and orderData keeps the given reference, null included.
        this.isSubmitting = false;
        this.isInitialized = true;
        this.lastUpdateTime = 0;
        this.orderData = orderData;
    }

    public final ArrayList<InsuranceDescDialogFragment.DescEntry> getInsuranceDescList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b15a676092e3190c9915f4a190360809", 4611686018427387904L, new Class[0], ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b15a676092e3190c9915f4a190360809", new Class[0], ArrayList.class);
        }
        // Returns a new list on every call, never null. It is empty when there is no ticketDesc or
        // it has no buy-ticket rules; otherwise it holds exactly one entry of type 1 carrying
        // those rules.
        ArrayList<InsuranceDescDialogFragment.DescEntry> mInsuranceDescLists = new ArrayList<>();
        ArrayList buyTicketRuleList = new ArrayList();
        // The rules are copied into a separate ArrayList, so the entry holds that list rather than
        // the one ticketDesc returned.
        if (!(this.ticketDesc == null || CollectionUtils2.isEmpty(this.ticketDesc.getBuyTicketRule()))) {
            buyTicketRuleList.addAll(this.ticketDesc.getBuyTicketRule());
        }
        if (!CollectionUtils2.isEmpty(buyTicketRuleList)) {
            InsuranceDescDialogFragment.DescEntry itemBuy = new InsuranceDescDialogFragment.DescEntry();
            itemBuy.type = 1;
            itemBuy.dialogContents = buyTicketRuleList;
            mInsuranceDescLists.add(itemBuy);
        }
        return mInsuranceDescLists;
    }

    public final void refreshLastUpdateTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8bb0bff6f6fec024f23a21912f8c8b5e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8bb0bff6f6fec024f23a21912f8c8b5e", new Class[0], Void.TYPE);
        } else {
            // Each call overwrites the previous stamp, so only the latest ServerClock time is
            // kept. Until the first call the value stays 0.
            this.lastUpdateTime = ServerClock.currentTimeMillis();
        }
    }

    /**
     * What the submit dialog asks to check: the route, the flight's day and departure, and the
     * passengers; null without an order or passengers.
     */
    public final List<FlightSubmitCheckBlock.CheckItem> buildCheckData(Context context) {
        // Both the order and a non-empty passenger list are required. An empty list returns null
        // just like a missing one, so callers must handle null rather than an empty list.
        if (this.orderData == null || CollectionUtils2.isEmpty(this.passengers)) {
            return null;
        }
        // Six entries in fixed order: a ticket-check header, then the texts from formatRoute,
        // getOtaDateText and getOtaDepartTimeText, then a passenger header and the names from
        // getPassengerNamesText. The two headers are the entries built with true.
        List<FlightSubmitCheckBlock.CheckItem> list = new ArrayList<>();
        list.add(new FlightSubmitCheckBlock.CheckItem("请核对机票信息", true));
        list.add(new FlightSubmitCheckBlock.CheckItem(OrderPriceHelper.formatRoute(this.orderData.baggage, this.orderData.refundRule, false, false)));
        list.add(new FlightSubmitCheckBlock.CheckItem(OrderPriceHelper.getOtaDateText(context, this.orderData)));
        list.add(new FlightSubmitCheckBlock.CheckItem(OrderPriceHelper.getOtaDepartTimeText(context, this.orderData)));
        list.add(new FlightSubmitCheckBlock.CheckItem("乘机人", true));
        list.add(new FlightSubmitCheckBlock.CheckItem(OrderPriceHelper.getPassengerNamesText(context, this.passengers, false)));
        return list;
    }
}
