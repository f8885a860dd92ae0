/*
 * Turns an order's price data and its list of extra products into grouped PriceItem rows for a
 * price breakdown. buildPriceItemFromOrderDetail counts passengers by type and makes one ticket
 * group per type through addTicketGroup and the PriceItemBuilder static builders, then adds a
 * product group, a delivery group and a coupon group. Every row is made by the private
 * seven-argument createPriceItem, and the callers copy count, unit and free flag into the amount,
 * unit and free fields afterwards. Most methods begin with a PatchProxy check that, when a patch
 * is present, returns the patched result instead of running the body. sumPrice and
 * getAssemblyStatus are separate helpers over product lists.
 */
package com.meituan.android.flight.business.order.price;

import android.text.TextUtils;

import com.meituan.android.flight.model.bean.PayStaticPrice;
import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.flight.model.bean.orderdetail.OrderDetailPassengerInfo;
import com.meituan.android.flight.model.bean.pricecheck.XProductListItem;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PriceHelper {
    /**
     * Hot-patch hook read by the PatchProxy checks of the static methods and the constructor;
     * while no patch is installed each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Makes a row that is not free, with the last argument stored in the item's color field; the
     * sub name passed here is not kept.
     */
    public static PriceItem createPriceItem(String name, String subName, int price, int count, String countUnit,
                                            int color) {
        if (PatchProxy.isSupport(new Object[]{name, subName, new Integer(price), new Integer(count), countUnit, new Integer(color)}, null, changeQuickRedirect, true, "bb4e0bc4621f7001ff85b2b50cb910d5", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE}, PriceItem.class)) {
            return (PriceItem) PatchProxy.accessDispatch(new Object[]{name, subName, new Integer(price), new Integer(count), countUnit, new Integer(color)}, null, changeQuickRedirect, true, "bb4e0bc4621f7001ff85b2b50cb910d5", new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE}, PriceItem.class);
        }
        return createPriceItem(name, null, false, price, count, countUnit, color);
    }

    /**
     * Makes a row whose free flag comes from the caller and whose color is 0; buildItemsFromList
     * uses it for the product rows.
     */
    public static PriceItem createPriceItem(String name, boolean freeOfCharge, int price, int count, String countUnit) {
        if (PatchProxy.isSupport(new Object[]{name, new Byte(freeOfCharge ? (byte) 1 : (byte) 0), new Integer(price), new Integer(count), countUnit}, null, changeQuickRedirect, true, "97e8297295caf4fa0c0b4d3916b9c92c", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE, String.class}, PriceItem.class)) {
            return (PriceItem) PatchProxy.accessDispatch(new Object[]{name, new Byte(freeOfCharge ? (byte) 1 : (byte) 0), new Integer(price), new Integer(count), countUnit}, null, changeQuickRedirect, true, "97e8297295caf4fa0c0b4d3916b9c92c", new Class[]{String.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE, String.class}, PriceItem.class);
        }
        return createPriceItem(name, null, freeOfCharge, price, count, countUnit, 0);
    }

    /**
     * Makes a plain row: not free, color 0. The fee rows, insurance rows and dialogItem all use
     * it.
     */
    public static PriceItem createPriceItem(String name, int price, int count, String countUnit) {
        if (PatchProxy.isSupport(new Object[]{name, new Integer(price), new Integer(count), countUnit}, null, changeQuickRedirect, true, "101aa4dedc5d4d66df7fa7cc1b102bd0", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE, String.class}, PriceItem.class)) {
            return (PriceItem) PatchProxy.accessDispatch(new Object[]{name, new Integer(price), new Integer(count), countUnit}, null, changeQuickRedirect, true, "101aa4dedc5d4d66df7fa7cc1b102bd0", new Class[]{String.class, Integer.TYPE, Integer.TYPE, String.class}, PriceItem.class);
        }
        return createPriceItem(name, null, false, price, count, countUnit, 0);
    }

    // The sub name is never carried over; every caller passes null.
    private static PriceItem createPriceItem(String name, String subName, boolean freeOfCharge, int price, int count, String countUnit, int color) {
        if (PatchProxy.isSupport(new Object[]{name, null, new Byte(freeOfCharge ? (byte) 1 : (byte) 0), new Integer(price), new Integer(count), countUnit, new Integer(color)}, null, changeQuickRedirect, true, "6ed632f7a6209de79f204c4a7000450d", 4611686018427387904L, new Class[]{String.class, String.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE}, PriceItem.class)) {
            return (PriceItem) PatchProxy.accessDispatch(new Object[]{name, null, new Byte(freeOfCharge ? (byte) 1 : (byte) 0), new Integer(price), new Integer(count), countUnit, new Integer(color)}, null, changeQuickRedirect, true, "6ed632f7a6209de79f204c4a7000450d", new Class[]{String.class, String.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE}, PriceItem.class);
        }
        // Only the base fields are set here; amount, unit, free, subtitle and tag keep their
        // defaults until a caller such as addTicketGroup or dialogItem fills them.
        PriceItem result = new PriceItem();
        result.name = name;
        result.subName = null;
        result.freeOfCharge = freeOfCharge;
        result.price = price;
        result.countUnit = countUnit;
        result.count = count;
        result.color = color;
        return result;
    }

    public PriceHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7211627e65f2d0762bf9ec1d4bd91642", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7211627e65f2d0762bf9ec1d4bd91642", new Class[0], Void.TYPE);
        }
    }

    /**
     * Holds one group of rows plus the trip flags that decide whether the static builders use the
     * round-trip labels. The builders take the group as an argument and return a new list; they do
     * not store it, so callers must pass the result to setItems.
     */
    public static class PriceItemBuilder implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Type 3 marks the group as special, which turns off the round-trip labels even on a round
         * trip.
         */
        public PriceItemBuilder(boolean isRoundTrip, int type) {
            if (PatchProxy.isSupport(new Object[]{new Byte(isRoundTrip ? (byte) 1 : (byte) 0), new Integer(type)}, this, changeQuickRedirect, false, "e6c880c30d87d4cedf8511268d89b66d", 6917529027641081856L, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(isRoundTrip ? (byte) 1 : (byte) 0), new Integer(type)}, this, changeQuickRedirect, false, "e6c880c30d87d4cedf8511268d89b66d", new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.roundTrip = isRoundTrip;
            this.type = type;
            this.special = type == 3;
        }

        public int getCount() {
            return this.count;
        }

        /**
         * True only for a round trip that is neither special nor domestic. domestic is never
         * assigned here, so it stays false and the result rests on roundTrip and special alone.
         */
        private boolean isReturnTicket() {
            return this.roundTrip && !this.special && !this.domestic;
        }

        /**
         * Stays null until setItems is called; getItems returns it as is.
         */
        private List<PriceItem> items;
        private int type;
        /**
         * Never assigned in this class, so getCount returns 0.
         */
        private int count;
        private boolean roundTrip;
        private boolean special;
        private boolean domestic;

        /**
         * Adds up to two rows, each counted once per ticket with the unit "份": the accident
         * insurance if hasInsurance, then the delay insurance if hasDelayInsurance. With both
         * false the list is empty.
         */
        public static List<PriceItem> buildInsuranceItems(PriceItemBuilder builder, boolean hasInsurance,
                                                          boolean hasDelayInsurance, int ticketCount,
                                                          int insuranceSinglePrice, int delayPrice) {
            if (PatchProxy.isSupport(new Object[]{new Byte(hasInsurance ? (byte) 1 : (byte) 0), new Byte(hasDelayInsurance ? (byte) 1 : (byte) 0), new Integer(ticketCount), new Integer(insuranceSinglePrice), new Integer(delayPrice)}, builder, changeQuickRedirect, false, "477a678fe46823978fe4c78cb79955d5", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{new Byte(hasInsurance ? (byte) 1 : (byte) 0), new Byte(hasDelayInsurance ? (byte) 1 : (byte) 0), new Integer(ticketCount), new Integer(insuranceSinglePrice), new Integer(delayPrice)}, builder, changeQuickRedirect, false, "477a678fe46823978fe4c78cb79955d5", new Class[]{Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, List.class);
            }
            List<PriceItem> items = new ArrayList<>();
            // The label is chosen before the flags are checked, so both rows use the same
            // round-trip wording.
            String insuranceName = builder.isReturnTicket() ? "往返航意险" : "航意险";
            String delayInsuranceName = builder.isReturnTicket() ? "往返延误险" : "延误险";
            if (hasInsurance) {
                items.add(createPriceItem(insuranceName, insuranceSinglePrice, ticketCount, "份"));
            }
            if (hasDelayInsurance) {
                items.add(createPriceItem(delayInsuranceName, delayPrice, ticketCount, "份"));
            }
            return items;
        }

        /**
         * Returns two rows in a fixed order: the adult ticket, then the airport and fuel fee row,
         * both counted per passenger. The ticket and hasFlyInsurance arguments do not affect the
         * result.
         */
        public static List<PriceItem> buildAdultItems(PriceItemBuilder builder, boolean ticket, int adultTicket,
                                                      int ticketCount, int adultFlyInsurance, boolean hasFlyInsurance,
                                                      int adultSupply) {
            if (PatchProxy.isSupport(new Object[]{new Byte(ticket ? (byte) 1 : (byte) 0), new Integer(adultTicket), new Integer(ticketCount), new Integer(adultFlyInsurance), new Byte(hasFlyInsurance ? (byte) 1 : (byte) 0), new Integer(adultSupply)}, builder, changeQuickRedirect, false, "bfc438f095888782b8a60340cfcfbc7c", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Integer.TYPE}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{new Byte(ticket ? (byte) 1 : (byte) 0), new Integer(adultTicket), new Integer(ticketCount), new Integer(adultFlyInsurance), new Byte(hasFlyInsurance ? (byte) 1 : (byte) 0), new Integer(adultSupply)}, builder, changeQuickRedirect, false, "bfc438f095888782b8a60340cfcfbc7c", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Integer.TYPE}, List.class);
            }
            List<PriceItem> items = new ArrayList<>();
            // adultSupply goes into the ticket row's color field. addTicketGroup passes 0 here.
            items.add(createPriceItem(builder.isReturnTicket() ? "成人往返票" : "成人票", "", adultTicket, ticketCount, "人", adultSupply));
            items.add(createPriceItem("机建+燃油", adultFlyInsurance, ticketCount, "人"));
            return items;
        }

        /**
         * Same two-row layout as the adult builder; discountRate goes into the ticket row's color
         * field.
         */
        public static List<PriceItem> buildChildItems(PriceItemBuilder builder, int childTicket, int ticketCount,
                                                      int childSupply, int discountRate) {
            if (PatchProxy.isSupport(new Object[]{new Integer(childTicket), new Integer(ticketCount), new Integer(childSupply), new Integer(discountRate)}, builder, changeQuickRedirect, false, "b0b0a2c539b1a818f9e6644ea3f73080", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{new Integer(childTicket), new Integer(ticketCount), new Integer(childSupply), new Integer(discountRate)}, builder, changeQuickRedirect, false, "b0b0a2c539b1a818f9e6644ea3f73080", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, List.class);
            }
            List<PriceItem> items = new ArrayList<>();
            items.add(createPriceItem(builder.isReturnTicket() ? "儿童往返票" : "儿童票", null, childTicket, ticketCount, "人", discountRate));
            items.add(createPriceItem("机建+燃油", childSupply, ticketCount, "人"));
            return items;
        }

        /**
         * Same two-row layout as the child builder, with the infant labels.
         */
        public static List<PriceItem> buildInfantItems(PriceItemBuilder builder, int infantTicket, int ticketCount,
                                                       int infantSupply, int discountRate) {
            if (PatchProxy.isSupport(new Object[]{new Integer(infantTicket), new Integer(ticketCount), new Integer(infantSupply), new Integer(discountRate)}, builder, changeQuickRedirect, false, "e7ab140429bfbcd4ba328d14a46c46c2", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{new Integer(infantTicket), new Integer(ticketCount), new Integer(infantSupply), new Integer(discountRate)}, builder, changeQuickRedirect, false, "e7ab140429bfbcd4ba328d14a46c46c2", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, List.class);
            }

            List<PriceItem> items = new ArrayList<>();
            items.add(createPriceItem(builder.isReturnTicket() ? "婴儿往返票" : "婴儿票", null, infantTicket, ticketCount, "人", discountRate));
            items.add(createPriceItem("机建+燃油", infantSupply, ticketCount, "人"));
            return items;
        }

        /**
         * Returns an empty list for a null or empty product list. Entries that are null or have an
         * empty name are skipped.
         */
        public static List<PriceItem> buildItemsFromList(PriceItemBuilder builder, List<XProductListItem> products, int ticketCount) {
            if (PatchProxy.isSupport(new Object[]{products, new Integer(ticketCount)}, builder, changeQuickRedirect, false, "9039ef7a9598cecd51c9be8d22d7db22", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{products, new Integer(ticketCount)}, builder, changeQuickRedirect, false, "9039ef7a9598cecd51c9be8d22d7db22", new Class[]{List.class, Integer.TYPE}, List.class);
            }
            List<PriceItem> items = new ArrayList<>();
            if (!CollectionUtils.isEmpty(products)) {
                for (XProductListItem xProductListItem : products) {
                    if (xProductListItem != null && !TextUtils.isEmpty(xProductListItem.getName())) {
                        // Assembly method 1 is priced per ticket and counts as free only at price
                        // 0. For example, price 20 with 3 tickets gives count 3 and price 20, not
                        // free.
                        if (xProductListItem.getAssemblyMethod() == 1) {
                            items.add(PriceHelper.createPriceItem(xProductListItem.getName(), xProductListItem.getPrice() == 0, xProductListItem.getPrice(), ticketCount, "份"));
                        } else if (xProductListItem.getAssemblyMethod() == 0) {
                            items.add(createPriceItem(xProductListItem.getName(), true, 0, ticketCount, "份"));
                        } else if (xProductListItem.getAssemblyMethod() == 3) {
                            items.add(createPriceItem(xProductListItem.getName(), false, xProductListItem.getPrice(), xProductListItem.getAmount(), "份"));
                        }
                    }
                }
            }
            return items;
        }

        /**
         * Null until setItems has been called.
         */
        public List<PriceItem> getItems() {
            return items;
        }

        public void setItems(List<PriceItem> items) {
            this.items = items;
        }

    }


    /**
     * The price dialog's groups for an order: one group per passenger type on the order (ticket,
     * then airport fee and fuel tax, each times the passengers of that type), then the delivery.
     */
    public static List<PriceItemBuilder> buildPriceItemFromOrderDetail(FlightOrderDetailResult detail) {
        // A missing detail, status or price gives an empty list, not null, so callers can always
        // iterate the result.
        List<PriceItemBuilder> groups = new ArrayList<>();
        if (detail == null || detail.getOrderStatusInfo() == null || detail.getOrderStatusInfo().getPrice() == null) {
            return groups;
        }
        PayStaticPrice price = detail.getOrderStatusInfo().getPrice();
        // Slot 0 counts adults, slot 1 children, slot 2 infants.
        int[] counts = new int[3];
        if (detail.getTraveller() != null && detail.getTraveller().getPassenger() != null) {
            for (OrderDetailPassengerInfo passenger : detail.getTraveller().getPassenger()) {
                // A type of "0" counts as adult and "1" as child; any other value, null included,
                // counts as infant. For example, types "0", "0", "1" give counts {2, 1, 0}, so an
                // adult group and a child group are made and no infant group.
                counts["0".equals(passenger.getType()) ? 0 : "1".equals(passenger.getType()) ? 1 : 2]++;
            }
        }
        // The order is treated as a round trip exactly when it has no flight info, and that choice
        // picks the round-trip labels in every group below.
        boolean roundTrip = detail.getFlightInfo() == null;
        // Each fee cell is the airport fee plus the fuel tax for that passenger type. Groups are
        // added in the order adult, child, infant, and a type with no passengers adds nothing.
        addTicketGroup(groups, roundTrip, 0, price.getAdultPrice(), price.getAdultAirportFee() + price.getAdultFuelTax(), counts[0]);
        addTicketGroup(groups, roundTrip, 1, price.getChildPrice(), price.getChildAirportFee() + price.getChildFuelTax(), counts[1]);
        addTicketGroup(groups, roundTrip, 2, price.getBabyPrice(), price.getBabyAirportFee() + price.getBabyFuelTax(), counts[2]);
        // The insurances and extras bought, with the dialog's count and unit.
        PriceItemBuilder products = new PriceItemBuilder(roundTrip, 0);
        // Per-ticket products are counted once per passenger of any type. With counts {2, 1, 0}, a
        // method 1 product gets count 3.
        products.setItems(PriceItemBuilder.buildItemsFromList(products, detail.getxProduct(), counts[0] + counts[1] + counts[2]));
        // Copies each row's count, unit and free flag into amount, unit and free, so the product
        // rows carry the same values in both sets of fields.
        for (PriceItem item : products.getItems()) {
            item.amount = item.count;
            item.unit = item.countUnit;
            item.free = item.freeOfCharge;
        }
        // The product group is added only when at least one row was built.
        if (!products.getItems().isEmpty()) {
            groups.add(products);
        }
        // The delivery fee is added only when it is positive, as a single row of one unit.
        if (price.getPostAmount() > 0) {
            PriceItemBuilder group = new PriceItemBuilder(roundTrip, 0);
            group.setItems(java.util.Collections.singletonList(dialogItem("配送费", price.getPostAmount(), 1, "份")));
            groups.add(group);
        }
        // The coupon comes last: the dialog shows the last group apart when the order has one.
        if (detail.getOrderStatusInfo().getCoupon() != null) {
            PriceItemBuilder group = new PriceItemBuilder(roundTrip, 0);
            // The coupon value is negated, so a coupon worth 15 shows as a row priced -15 with
            // count 1.
            group.setItems(java.util.Collections.singletonList(dialogItem("抵用券", -detail.getOrderStatusInfo().getCoupon().getValue(), 1, "张")));
            groups.add(group);
        }
        return groups;
    }

    /** A group of passengers of type (0 adult, 1 child, 2 infant), its rows named as the builder names them (成人往返票 on a round trip). */
    private static void addTicketGroup(List<PriceItemBuilder> groups, boolean roundTrip, int type, int ticket, int fees, int count) {
        // A count of 0 or less adds no group.
        if (count > 0) {
            // Every ticket group is made with type 0, so it is never special, and its labels
            // follow only the round-trip flag.
            PriceItemBuilder group = new PriceItemBuilder(roundTrip, 0);
            // Type 0 picks the adult builder, 1 the child builder, and any other value the infant
            // builder. Each builder receives fees as its second-row price and 0 for the color.
            List<PriceItem> items = type == 0 ? PriceItemBuilder.buildAdultItems(group, true, ticket, count, fees, false, 0)
                    : type == 1 ? PriceItemBuilder.buildChildItems(group, ticket, count, fees, 0)
                    : PriceItemBuilder.buildInfantItems(group, ticket, count, fees, 0);
            // Both rows in the group, the ticket and the fee, get the passenger count as amount
            // and "人" as unit.
            for (PriceItem item : items) {
                item.amount = count;
                item.unit = "人";
            }
            group.setItems(items);
            groups.add(group);
        }
    }

    /**
     * Builds a plain row and mirrors its count and unit into amount and unit. The delivery and
     * coupon rows are made this way.
     */
    private static PriceItem dialogItem(String name, int price, int count, String unit) {
        PriceItem item = createPriceItem(name, price, count, unit);
        item.amount = count;
        item.unit = unit;
        return item;
    }

    /**
     * Sums product prices only when getAssemblyStatus returns 0, that is, when at least one
     * product uses assembly method 0. In that case every non-null product adds its price, whatever
     * its own method. For example, prices 10 (method 1) and 5 (method 0) give 15. Any other status
     * gives 0.
     */
    public static int sumPrice(List<XProductListItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "613addeac542b83b8e8cbb34a39c5cd0", 4611686018427387904L, new Class[]{List.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "613addeac542b83b8e8cbb34a39c5cd0", new Class[]{List.class}, Integer.TYPE);
        }
        // An empty or null list already gives status -1, so it returns 0 before the emptiness
        // check is reached.
        if (getAssemblyStatus(list) == 0 && !CollectionUtils.isEmpty(list)) {
            int sum = 0;
            for (XProductListItem product : list) {
                // Null entries are skipped; there is no overflow guard on the int sum.
                sum = product != null ? sum + product.getPrice() : sum;
            }
            return sum;
        }
        return 0;
    }

    // -1 for an empty list, 0 if any product has assembly method 0, otherwise 1.
    public static int getAssemblyStatus(List<XProductListItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "9b795915c5c6864549eeb1d215605588", 4611686018427387904L, new Class[]{List.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "9b795915c5c6864549eeb1d215605588", new Class[]{List.class}, Integer.TYPE);
        }
        // Returns -1 for both an empty and a null list, as CollectionUtils.isEmpty treats them
        // alike.
        if (CollectionUtils.isEmpty(list)) {
            return -1;
        }
        // The scan stops at the first method 0 product; null entries are skipped, so a list of
        // only nulls returns 1.
        for (XProductListItem xProductListItem : list) {
            if (xProductListItem != null && xProductListItem.getAssemblyMethod() == 0) {
                return 0;
            }
        }
        return 1;
    }

    /**
     * One row of the price breakdown. Fields are public and set directly by PriceHelper, and it is
     * Serializable so rows can travel with their group.
     */
    public static class PriceItem implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PriceItem() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de7a347ff77b8e6865b30b5a6310d9c8", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de7a347ff77b8e6865b30b5a6310d9c8", new Class[0], Void.TYPE);
            } else {
                // Rows start visible unless a patch replaces the constructor; nothing in this
                // class clears the flag.
                this.visible = true;
            }
        }

        /**
         * name through color are filled by createPriceItem; subName is always left null there.
         */
        public String name;
        public String subName;
        public int price;
        public String countUnit;
        public int count;
        public boolean freeOfCharge;
        public int color;
        public boolean visible;
        // Price-detail fields, as PriceDetailHelper fills them and PriceDetailPopup shows them.
        public String subtitle;
        /**
         * free, amount and unit mirror freeOfCharge, count and countUnit for the rows this class
         * builds; subtitle and tag are left at their defaults here.
         */
        public boolean free;
        public int amount;
        public String unit;
        public int tag;
    }
}
