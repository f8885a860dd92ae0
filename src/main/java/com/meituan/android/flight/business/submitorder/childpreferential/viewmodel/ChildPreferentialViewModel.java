/*
 * Holds the ticket stock for adults, children and the child preferential fare, plus passenger
 * totals, and answers whether that fare can be offered and which seats run short. updatePassengers
 * stores the list and splits it into adults and children using flightDate, so flightDate must be
 * set first. childPreferentialValid is only a snapshot of isAvailable taken inside
 * updatePassengers. A later change to childSeatEnabled or to the ticket fields does not reach it
 * until updatePassengers runs again.
 */
package com.meituan.android.flight.business.submitorder.childpreferential.viewmodel;

import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ChildPreferentialViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String childSelfSeatCode;
    public String seatSpaceCode;
    public String childSeatSpaceCode;
    /**
     * Adult tickets left; getSeatDeficiencyType reports 3 when seatCount exceeds it.
     */
    public int ticket;
    /**
     * Regular child tickets left; these are checked against maxChildCount when the preferential
     * fare is not chosen.
     */
    public int childTicket;
    /**
     * Child preferential tickets left; these are checked against maxChildCount when the
     * preferential fare is chosen.
     */
    public int childSelfTicket;
    public int childSelfPrice;
    //儿童乘机人数
    public int maxChildCount;
    //成人票数
    public int seatCount;
    public boolean roundTripOrTransit;
    public String specialChildInfo;
    public List<PlanePassengerData> passengers;
    public boolean selected;
    /**
     * Must be true for isAvailable, and so childPreferentialValid, to hold.
     */
    public boolean childSeatEnabled;
    public boolean childPreferentialValid;
    public long flightDate;

    public ChildPreferentialViewModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "690e6cf42f6e82e15409f32ae219977e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "690e6cf42f6e82e15409f32ae219977e", new Class[0], Void.TYPE);
        }
    }

    public final void updatePassengers(List<PlanePassengerData> pas) {
        if (PatchProxy.isSupport(new Object[]{pas}, this, changeQuickRedirect, false, "7ea6ccc40fb4b0e5ef30554302fc9760", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pas}, this, changeQuickRedirect, false, "7ea6ccc40fb4b0e5ef30554302fc9760", new Class[]{List.class}, Void.TYPE);
            return;
        }
        passengers = pas;
        new PassengerValidator.PassengerCount();
        // The count needs the flight date, so the same travellers can split differently on a
        // different date.
        PassengerValidator.PassengerCount passengerCount = PassengerValidator.countPassengersByType(pas, flightDate);
        seatCount = passengerCount.adultCount;
        maxChildCount = passengerCount.childCount;
        // Evaluated after both counts are updated, so it reflects the new passenger list.
        childPreferentialValid = isAvailable();
    }

    /**
     * Example: childTicket 0 and childSelfTicket 2 gives true; childTicket 1 gives false whatever
     * the preferential stock is.
     */
    public final boolean hasOnlySelfChildTicket() {
        return childTicket <= 0 && childSelfTicket > 0;
    }

    /**
     * All four must hold; for example, with stock for both child fares but no child passenger,
     * maxChildCount is 0 and the result is false.
     */
    public final boolean isAvailable() {
        return childSeatEnabled && childSelfTicket > 0 && childTicket > 0 && maxChildCount > 0;
    }

    /**
     * 0 when the remaining tickets cover the passengers; otherwise which seats run short: 3 adult,
     * 1 child, 2 child preferential (the child fare chosen).
     */
    public final int getSeatDeficiencyType(boolean preferential) {
        // Adults are checked first, so when adult and child seats both run short the result is 3.
        // Example: seatCount 2 and ticket 1 gives 3. With seatCount 1, ticket 5, maxChildCount 2
        // and childSelfTicket 1, preferential true gives 2, while preferential false with
        // childTicket 3 gives 0.
        if (seatCount > ticket) {
            return 3;
        }
        if (maxChildCount > (preferential ? childSelfTicket : childTicket)) {
            return preferential ? 2 : 1;
        }
        return 0;
    }

    /**
     * True only when neither the adult check nor the child check for the chosen fare finds a
     * shortfall.
     */
    public final boolean isTicketEnough(boolean preferential) {
        return getSeatDeficiencyType(preferential) == 0;
    }
}
