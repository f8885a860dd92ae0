/*
 * Presents a two-leg connecting itinerary as one flight-info object, so it can stand wherever an
 * OtaFlightInfo is expected. Departure-side values and most descriptive data (carrier, flight
 * number, seat, ticket, tags, date) are read from and written to the first leg. Arrival-side
 * values go to the second leg, and the shared and stop flags combine both legs. The price, kept in
 * lowPrice, and the transit city and time are stored on this object rather than in either leg.
 * Each method that touches a leg first asks PatchProxy, through the shared static
 * changeQuickRedirect, whether to hand the call to accessDispatch, and returns that result instead
 * of running its own body.
 */
package com.meituan.android.flight.model.bean.flightlist;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.flight.model.bean.Stop;
import com.meituan.android.flight.model.bean.ota.ActiveTag;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.checkexception.reponsecheck.CheckNotNull;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

/**
 * Keep tells the build's code shrinker not to strip or rename this class or its members, so the
 * type and its overrides stay in the packaged app.
 */
@Keep
public class TransitFlight extends OtaFlightInfo {


    /**
     * Static, so one value is shared by every instance and is the same redirect passed to
     * PatchProxy by every guarded method in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Nothing here assigns first or second. Until both legs are populated, every delegating method
     * below throws NullPointerException, because none of them checks for null.
     */
    public TransitFlight() {
        // The guard pattern used throughout: isSupport gets the argument values, this, the
        // redirect, a static flag of false, a per-method key, the parameter types and the return
        // type. When it answers true, accessDispatch runs with the same values minus the long. A
        // constructor has nothing after the dispatch, so it needs no return.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b16bfb3df09cc3869792b512504b925", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b16bfb3df09cc3869792b512504b925", new Class[0], Void.TYPE);
        }
    }


    /**
     * 第一程航班
     */
    @CheckNotNull
    private OtaFlightInfo first;

    /**
     * 第二程航班
     */
    @CheckNotNull
    private OtaFlightInfo second;

    /**
     * 中转城市代码
     */
    private String transitCityCode;

    /**
     * 中转城市
     */
    private String transitCityName;

    /**
     * 中转时间
     */
    private String transitTime;

    /**
     * 最低价格
     */
    private int lowPrice;


    /**
     * The OTA value is taken from the first leg only; the second leg's value is never consulted.
     */
    @Override
    public String getOta() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50b29d2de9b5204c44fbc088ec312ea8", 4611686018427387904L, new Class[0], String.class)) {
            // When a dispatch happens, its Object result is cast to String and returned, and
            // first.getOta() is skipped. A non-String result would throw ClassCastException here.
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50b29d2de9b5204c44fbc088ec312ea8", new Class[0], String.class);
        }
        return first.getOta();
    }

    /**
     * Segment time is reported from the first leg alone, not combined with the second leg's.
     */
    @Override
    public String getSegTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cff42188506a0fb0427ac97dc8597730", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cff42188506a0fb0427ac97dc8597730", new Class[0], String.class);
        }
        return first.getSegTime();
    }

    /**
     * getEnss reads the first leg's value unchanged.
     */
    @Override
    public String getEnss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c0e00b42ae189c235f8155a133a931bf", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c0e00b42ae189c235f8155a133a931bf", new Class[0], String.class);
        }
        return first.getEnss();
    }

    /**
     * The leads URL is the first leg's, so any link built from it describes the first flight.
     */
    @Override
    public String getLeadsUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ccf1947ed14bb789aef7d56378eea2d3", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ccf1947ed14bb789aef7d56378eea2d3", new Class[0], String.class);
        }
        return first.getLeadsUrl();
    }

    /**
     * The real site number comes from the first leg.
     */
    @Override
    public String getRealSiteNo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48b77f5ce57259bdba02a26c12912783", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48b77f5ce57259bdba02a26c12912783", new Class[0], String.class);
        }
        return first.getRealSiteNo();
    }

    /**
     * The seat space code is the first leg's. A different code on the second leg is not visible
     * through this getter.
     */
    @Override
    public String getSeatSpaceCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a467fbd4e36584501004db019997666b", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a467fbd4e36584501004db019997666b", new Class[0], String.class);
        }
        return first.getSeatSpaceCode();
    }

    /**
     * Writes only into the first leg. The second leg keeps whatever share flight number it already
     * had, and this object stores no copy.
     */
    @Override
    public void setShareFn(String shareFn) {
        if (PatchProxy.isSupport(new Object[]{shareFn}, this, changeQuickRedirect, false, "2ed3fa3d7816b39cc81cb8e413360ce1", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shareFn}, this, changeQuickRedirect, false, "2ed3fa3d7816b39cc81cb8e413360ce1", new Class[]{String.class}, Void.TYPE);
            // This return is required; without it the patched call would run and then the first
            // leg would also be written.
            return;
        }
        first.setShareFn(shareFn);
    }

    @Override
    public String getShareFn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d01593205da8a911d0ac07521d864464", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d01593205da8a911d0ac07521d864464", new Class[0], String.class);
        }
        return first.getShareFn();
    }

    /**
     * Like setShareFn, this forwards to the first leg only.
     */
    @Override
    public void setShareCompany(String shareCompany) {
        if (PatchProxy.isSupport(new Object[]{shareCompany}, this, changeQuickRedirect, false, "a78fec0ddb5126cb91cd67b89ee6286d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shareCompany}, this, changeQuickRedirect, false, "a78fec0ddb5126cb91cd67b89ee6286d", new Class[]{String.class}, Void.TYPE);
            return;
        }
        first.setShareCompany(shareCompany);
    }

    /**
     * Returns the first leg's share company, which pairs with setShareCompany writing to the same
     * leg.
     */
    @Override
    public String getShareCompany() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57996405bb113488192a81e089da2c9f", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57996405bb113488192a81e089da2c9f", new Class[0], String.class);
        }
        return first.getShareCompany();
    }

    /**
     * The String is passed unchanged to the first leg. How it relates to the int that
     * getPunctualRate returns is decided by that leg's own class.
     */
    @Override
    public void setPunctualRate(String punctualRate) {
        if (PatchProxy.isSupport(new Object[]{punctualRate}, this, changeQuickRedirect, false, "9e4e2dba16ba660f6047c0907e816ee7", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{punctualRate}, this, changeQuickRedirect, false, "9e4e2dba16ba660f6047c0907e816ee7", new Class[]{String.class}, Void.TYPE);
            return;
        }
        first.setPunctualRate(punctualRate);
    }

    /**
     * Reports the first leg's rate and gives the same value as getGoPunctualRate; the second leg's
     * rate is only reachable through getBackPunctualRate.
     */
    @Override
    public int getPunctualRate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1730b4f00c0a437996f4d09625e9b662", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            // The dispatched result arrives as an Object and is unboxed with intValue, so it must
            // be a non-null Integer.
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1730b4f00c0a437996f4d09625e9b662", new Class[0], Integer.TYPE)).intValue();
        }
        return first.getPunctualRate();
    }

    /**
     * The type string is the first leg's.
     */
    @Override
    public String getType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aae60b88bbb1fbd25d8feb20d009d620", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aae60b88bbb1fbd25d8feb20d009d620", new Class[0], String.class);
        }
        return first.getType();
    }

    /**
     * For a journey A to B to C, this writes A into the first leg. The connection airport B, held
     * as the first leg's arrival and the second leg's departure, is never touched by these
     * setters.
     */
    @Override
    public void setDepartAirport(String departAirport) {
        if (PatchProxy.isSupport(new Object[]{departAirport}, this, changeQuickRedirect, false, "280cf720fdf0ba713b8fa77a68630cc7", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{departAirport}, this, changeQuickRedirect, false, "280cf720fdf0ba713b8fa77a68630cc7", new Class[]{String.class}, Void.TYPE);
            return;
        }
        first.setDepartAirport(departAirport);
    }

    /**
     * Arrival setters target the second leg, so in the A to B to C example this writes C, the
     * final destination.
     */
    @Override
    public void setArriveAirport(String arriveAirport) {
        if (PatchProxy.isSupport(new Object[]{arriveAirport}, this, changeQuickRedirect, false, "9bed26487b3ce7a25ae9a57bdd2b36c5", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arriveAirport}, this, changeQuickRedirect, false, "9bed26487b3ce7a25ae9a57bdd2b36c5", new Class[]{String.class}, Void.TYPE);
            return;
        }
        second.setArriveAirport(arriveAirport);
    }

    /**
     * Departure time belongs to the first leg, and getDepartTime reads it back from there.
     */
    @Override
    public void setDepartTime(String departTime) {
        if (PatchProxy.isSupport(new Object[]{departTime}, this, changeQuickRedirect, false, "faff45377006b57c08d8ce11cddc1151", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{departTime}, this, changeQuickRedirect, false, "faff45377006b57c08d8ce11cddc1151", new Class[]{String.class}, Void.TYPE);
            return;
        }
        first.setDepartTime(departTime);
    }

    /**
     * Arrival time is written to the second leg, matching getArriveTime, which reads from the
     * second leg.
     */
    @Override
    public void setArriveTime(String arriveTime) {
        if (PatchProxy.isSupport(new Object[]{arriveTime}, this, changeQuickRedirect, false, "3972caab09ba4442c37614919eef53a0", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arriveTime}, this, changeQuickRedirect, false, "3972caab09ba4442c37614919eef53a0", new Class[]{String.class}, Void.TYPE);
            return;
        }
        second.setArriveTime(arriveTime);
    }

    /**
     * The list is forwarded to the first leg only, so it never reaches the second leg.
     */
    @Override
    public void setStops(List<Stop> stops) {
        if (PatchProxy.isSupport(new Object[]{stops}, this, changeQuickRedirect, false, "3dddacbaddc8b6101377914539caeb9a", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stops}, this, changeQuickRedirect, false, "3dddacbaddc8b6101377914539caeb9a", new Class[]{List.class}, Void.TYPE);
            return;
        }
        first.setStops(stops);
    }

    /**
     * Only the first leg's stops are returned. isStop, by contrast, also checks the second leg, so
     * it can be true while this list holds none of the second leg's stops; those are available
     * through getSecond().getStops().
     */
    @Override
    public List<Stop> getStops() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0bfd03e62acd797de2b9b7f5092cd838", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0bfd03e62acd797de2b9b7f5092cd838", new Class[0], List.class);
        }
        return first.getStops();
    }

    /**
     * The carrier name is written to the first leg. The second leg's name is read separately
     * through getSecondCoName.
     */
    @Override
    public void setCoName(String coName) {
        if (PatchProxy.isSupport(new Object[]{coName}, this, changeQuickRedirect, false, "2c2a4a90574271b76d0c6aaf3c175156", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{coName}, this, changeQuickRedirect, false, "2c2a4a90574271b76d0c6aaf3c175156", new Class[]{String.class}, Void.TYPE);
            return;
        }
        first.setCoName(coName);
    }

    /**
     * The carrier code comes from the first leg.
     */
    @Override
    public String getCoCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a847d23c011a69ee0fbeb17af9dfbefe", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a847d23c011a69ee0fbeb17af9dfbefe", new Class[0], String.class);
        }
        return first.getCoCode();
    }

    /**
     * Sets the first leg's flight number; getFirstShowCompanyName and getSecondFn read each leg's
     * number separately.
     */
    @Override
    public void setFn(String fn) {
        if (PatchProxy.isSupport(new Object[]{fn}, this, changeQuickRedirect, false, "4866b869cbc2ab02e347c36aaba02014", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fn}, this, changeQuickRedirect, false, "4866b869cbc2ab02e347c36aaba02014", new Class[]{String.class}, Void.TYPE);
            return;
        }
        first.setFn(fn);
    }

    /**
     * Plane type setter and getter both use the first leg, so the second leg's aircraft is not
     * described here.
     */
    @Override
    public void setPlaneTypeInfo(String planeTypeInfo) {
        if (PatchProxy.isSupport(new Object[]{planeTypeInfo}, this, changeQuickRedirect, false, "9452b9021bc5aa53d13af9e37204423a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{planeTypeInfo}, this, changeQuickRedirect, false, "9452b9021bc5aa53d13af9e37204423a", new Class[]{String.class}, Void.TYPE);
            return;
        }
        first.setPlaneTypeInfo(planeTypeInfo);
    }

    @Override
    public String getPlaneTypeInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6135fed8716ceffe9ca7afe0fc6a3a6f", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6135fed8716ceffe9ca7afe0fc6a3a6f", new Class[0], String.class);
        }
        return first.getPlaneTypeInfo();
    }

    /**
     * The int is boxed so it can travel in the Object[] argument array, while the Class array
     * lists Integer.TYPE to describe the primitive parameter.
     */
    @Override
    public void setHasFood(int hasFood) {
        if (PatchProxy.isSupport(new Object[]{new Integer(hasFood)}, this, changeQuickRedirect, false, "6ad15aaa1af183dc71588f46eb24e10a", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(hasFood)}, this, changeQuickRedirect, false, "6ad15aaa1af183dc71588f46eb24e10a", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        first.setHasFood(hasFood);
    }

    /**
     * The meal flag is the first leg's. The setter takes an int and this returns a boolean; that
     * mapping happens in the leg's class.
     */
    @Override
    public boolean isHasFood() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "559d2b04fc0b64c86d630bc01fc37104", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "559d2b04fc0b64c86d630bc01fc37104", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return first.isHasFood();
    }

    /**
     * Departure station goes to the first leg.
     */
    @Override
    public void setDepartStation(String departStation) {
        if (PatchProxy.isSupport(new Object[]{departStation}, this, changeQuickRedirect, false, "5e4e6c198275e5df4867b7663fd845f9", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{departStation}, this, changeQuickRedirect, false, "5e4e6c198275e5df4867b7663fd845f9", new Class[]{String.class}, Void.TYPE);
            return;
        }
        first.setDepartStation(departStation);
    }

    /**
     * Arrival station goes to the second leg, consistent with getArriveStation.
     */
    @Override
    public void setArriveStation(String arriveStation) {
        if (PatchProxy.isSupport(new Object[]{arriveStation}, this, changeQuickRedirect, false, "4091d786446a18ab9d2efed40ae3d908", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arriveStation}, this, changeQuickRedirect, false, "4091d786446a18ab9d2efed40ae3d908", new Class[]{String.class}, Void.TYPE);
            return;
        }
        second.setArriveStation(arriveStation);
    }

    /**
     * The departure city is written to the first leg. getStopCity falls back to the first leg's
     * arrival, not its departure.
     */
    @Override
    public void setDepart(String depart) {
        if (PatchProxy.isSupport(new Object[]{depart}, this, changeQuickRedirect, false, "a8715772c158bd6e4f04f74997421178", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{depart}, this, changeQuickRedirect, false, "a8715772c158bd6e4f04f74997421178", new Class[]{String.class}, Void.TYPE);
            return;
        }
        first.setDepart(depart);
    }

    /**
     * The arrival city is written to the second leg. The first leg's arrival, which is the
     * connection city, stays as it was.
     */
    @Override
    public void setArrive(String arrive) {
        if (PatchProxy.isSupport(new Object[]{arrive}, this, changeQuickRedirect, false, "b6200188fe558ab1712b78b6e3567eac", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrive}, this, changeQuickRedirect, false, "b6200188fe558ab1712b78b6e3567eac", new Class[]{String.class}, Void.TYPE);
            return;
        }
        second.setArrive(arrive);
    }

    /**
     * Runs without the PatchProxy guard and stores the price on this object only. For example,
     * setPrice(500) makes getPrice and getLowPrice return 500 whatever prices the two legs hold.
     */
    @Override
    public void setPrice(int price) {
        this.lowPrice = price;
    }

    /**
     * Discount info is the first leg's.
     */
    @Override
    public String getDisInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78bfbe6db33e8c80576febdb48575c72", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78bfbe6db33e8c80576febdb48575c72", new Class[0], String.class);
        }
        return first.getDisInfo();
    }

    /**
     * The ticket count comes from the first leg. A smaller figure on the second leg is not
     * reflected.
     */
    @Override
    public int getTicket() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc984daaa867a88902f9c60df83dc2b4", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc984daaa867a88902f9c60df83dc2b4", new Class[0], Integer.TYPE)).intValue();
        }
        return first.getTicket();
    }

    /**
     * getSeatSpace and setSeatspace, despite the differing case in their names, both operate on
     * the first leg.
     */
    @Override
    public String getSeatSpace() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5e4a77c3324292023bc5b5c6b4f2cfa", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5e4a77c3324292023bc5b5c6b4f2cfa", new Class[0], String.class);
        }
        return first.getSeatSpace();
    }

    @Override
    public void setSeatspace(String seatspace) {
        if (PatchProxy.isSupport(new Object[]{seatspace}, this, changeQuickRedirect, false, "ef4a67ba47eec25ffd5873e62d0a0a06", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{seatspace}, this, changeQuickRedirect, false, "ef4a67ba47eec25ffd5873e62d0a0a06", new Class[]{String.class}, Void.TYPE);
            return;
        }
        first.setSeatspace(seatspace);
    }

    /**
     * The getSlfId value is taken from the first leg.
     */
    @Override
    public String getSlfId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c2499430bf8b77ccaadb2c13d6aa7db", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c2499430bf8b77ccaadb2c13d6aa7db", new Class[0], String.class);
        }
        return first.getSlfId();
    }

    /**
     * Flight description comes from the first leg, as does getDesc below.
     */
    @Override
    public String getFlightdesc() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd843057e2612e6301f86c24b033f5c0", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd843057e2612e6301f86c24b033f5c0", new Class[0], String.class);
        }
        return first.getFlightdesc();
    }

    /**
     * getDesc returns the first leg's text without adding the second leg's.
     */
    @Override
    public String getDesc() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ed577e8449cb35e9ec4434ef5f9e739", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ed577e8449cb35e9ec4434ef5f9e739", new Class[0], String.class);
        }
        return first.getDesc();
    }

    /**
     * getDepartTime2 reads the first leg, the side where every departure value lives.
     */
    @Override
    public String getDepartTime2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a55af1e9f6d7fe5b2a4b96b2eed66178", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a55af1e9f6d7fe5b2a4b96b2eed66178", new Class[0], String.class);
        }
        return first.getDepartTime2();
    }

    /**
     * The jump message is the first leg's.
     */
    @Override
    public String getJumpMessage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e2c3ad293cc32962e874e9f48c33f9e", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e2c3ad293cc32962e874e9f48c33f9e", new Class[0], String.class);
        }
        return first.getJumpMessage();
    }

    /**
     * Membership is decided by the first leg alone, unlike isShared and isStop, which consult both
     * legs.
     */
    @Override
    public boolean isMember() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3dd09b81de5770edea4b392bc22da8f", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3dd09b81de5770edea4b392bc22da8f", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return first.isMember();
    }

    /**
     * The four departure getters that follow all read the first leg, mirroring the departure
     * setters above.
     */
    @Override
    public String getDepart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6c280574631db10f5b8cb7598054d1f", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6c280574631db10f5b8cb7598054d1f", new Class[0], String.class);
        }
        return first.getDepart();
    }

    @Override
    public String getDepartTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18547b881ba384fc86591a4c4ed428d6", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18547b881ba384fc86591a4c4ed428d6", new Class[0], String.class);
        }
        return first.getDepartTime();
    }

    @Override
    public String getDepartAirport() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5ede4a57448a6771e5b86a0b6130cd2", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5ede4a57448a6771e5b86a0b6130cd2", new Class[0], String.class);
        }
        return first.getDepartAirport();
    }

    @Override
    public String getDepartStation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2bddc153b65d61ced7d52ed495e7b468", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2bddc153b65d61ced7d52ed495e7b468", new Class[0], String.class);
        }
        return first.getDepartStation();
    }

    /**
     * The four arrival getters that follow all read the second leg, so together with the departure
     * getters they describe the whole journey's endpoints.
     */
    @Override
    public String getArrive() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2580fd033d73b5709757d6c4e22c5ee", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2580fd033d73b5709757d6c4e22c5ee", new Class[0], String.class);
        }
        return second.getArrive();
    }

    @Override
    public String getArriveTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1cb683aed96fa0cc2bb18e2ede9a3913", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1cb683aed96fa0cc2bb18e2ede9a3913", new Class[0], String.class);
        }
        return second.getArriveTime();
    }

    @Override
    public String getArriveAirport() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32481a6b33734bc7722ce2858b11075d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32481a6b33734bc7722ce2858b11075d", new Class[0], String.class);
        }
        return second.getArriveAirport();
    }

    @Override
    public String getArriveStation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60e99ab66c8498b47aaef814fdef55e8", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "60e99ab66c8498b47aaef814fdef55e8", new Class[0], String.class);
        }
        return second.getArriveStation();
    }

    /**
     * Names the connection point shown for this itinerary, preferring the transit city name stored
     * on this object.
     */
    @Override
    public String getStopCity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0341721526e7d8362cc26c6382297f5a", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0341721526e7d8362cc26c6382297f5a", new Class[0], String.class);
        }
        // TextUtils.isEmpty treats null and "" alike. A name of "X" is returned as is; a null or
        // empty name falls back to the first leg's arrival, which is where the second leg starts.
        return TextUtils.isEmpty(transitCityName) ? first.getArrive() : transitCityName;
    }

    /**
     * Unguarded and independent of the legs: it returns lowPrice, the same field getLowPrice
     * returns and setPrice writes.
     */
    @Override
    public int getPrice() {
        return lowPrice;
    }

    /**
     * Always true for this class, regardless of the legs' contents.
     */
    @Override
    public boolean isTransit() {
        return true;
    }

    /**
     * The carrier name, flight number, image and short name overrides all read the first leg. The
     * matching getSecond* methods expose the second leg.
     */
    @Override
    public String getCoName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfffac3bb4bbdc6fad3f93cf38cfb576", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfffac3bb4bbdc6fad3f93cf38cfb576", new Class[0], String.class);
        }
        return first.getCoName();
    }

    @Override
    public String getFn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "312f4eb3974e1265d7918341b241baa1", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "312f4eb3974e1265d7918341b241baa1", new Class[0], String.class);
        }
        return first.getFn();
    }

    @Override
    public String getImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0f4f9c32bd2ab7a6780b25393316237", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0f4f9c32bd2ab7a6780b25393316237", new Class[0], String.class);
        }
        return first.getImage();
    }

    @Override
    public String getCompanyShortName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e22b88e77abb81da2e24024942940d0", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e22b88e77abb81da2e24024942940d0", new Class[0], String.class);
        }
        return first.getCompanyShortName();
    }

    /**
     * Builds the carrier label for the itinerary. A shared short name is shown once followed by
     * both flight numbers; otherwise only the first leg is shown.
     */
    public String getFirstShowCompanyName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "897ce8ae758c8ad28072b806d22a76d6", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "897ce8ae758c8ad28072b806d22a76d6", new Class[0], String.class);
        }
        // TextUtils.equals is null-safe, so two null short names count as equal and take the
        // combined branch.
        if (TextUtils.equals(getFirst().getCompanyShortName(), getSecond().getCompanyShortName())) {
            // With short name "AB" on both legs and flight numbers "123" and "456", this yields
            // "AB123、456".
            return first.getCompanyShortName() + first.getFn() + "、" + second.getFn();
        } else {
            // Legs with different short names yield just the first leg's label, such as "AB123";
            // the second leg's carrier is left for getSecondCoName and getSecondFn.
            return first.getCompanyShortName() + first.getFn();
        }
    }

    /**
     * True if either leg is shared. The or short-circuits, so the second leg is not asked when the
     * first leg already answers true.
     */
    @Override
    public boolean isShared() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8292bc65f23e31e88dbb47718b24a027", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8292bc65f23e31e88dbb47718b24a027", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return first.isShared() || second.isShared();
    }

    /**
     * True if either leg has a stop, with the same short-circuit order as isShared.
     */
    @Override
    public boolean isStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05b043a60823a199d802cecada9b14b9", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05b043a60823a199d802cecada9b14b9", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return first.isStop() || second.isStop();
    }

    /**
     * The four tag getters below return only the first leg's tags.
     */
    @Override
    public ActiveTag getSpecialActiveTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfe0dbf14489299e7c9ddd6cbe717bd8", 4611686018427387904L, new Class[0], ActiveTag.class)) {
            return (ActiveTag) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfe0dbf14489299e7c9ddd6cbe717bd8", new Class[0], ActiveTag.class);
        }
        return first.getSpecialActiveTag();
    }

    @Override
    public ActiveTag getSpecialTypeTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd5c0437cf5382cb74201bcde87473f8", 4611686018427387904L, new Class[0], ActiveTag.class)) {
            return (ActiveTag) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd5c0437cf5382cb74201bcde87473f8", new Class[0], ActiveTag.class);
        }
        return first.getSpecialTypeTag();
    }

    @Override
    public ActiveTag getServiceTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f0b90abc7da9f28df102a9bfedac26a", 4611686018427387904L, new Class[0], ActiveTag.class)) {
            return (ActiveTag) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f0b90abc7da9f28df102a9bfedac26a", new Class[0], ActiveTag.class);
        }
        return first.getServiceTag();
    }

    @Override
    public ActiveTag getSpecialPriceTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "395eb3101daffeb1e3de8e1b260fc17c", 4611686018427387904L, new Class[0], ActiveTag.class)) {
            return (ActiveTag) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "395eb3101daffeb1e3de8e1b260fc17c", new Class[0], ActiveTag.class);
        }
        return first.getSpecialPriceTag();
    }

    /**
     * The cell tag is the first leg's.
     */
    @Override
    public ActiveTag getCellTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5551e06c14308d95d3b4ebbf1a763b7", 4611686018427387904L, new Class[0], ActiveTag.class)) {
            return (ActiveTag) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5551e06c14308d95d3b4ebbf1a763b7", new Class[0], ActiveTag.class);
        }
        return first.getCellTag();
    }

    /**
     * This object's own discountProduct tag, when set, takes priority over the first leg's tag.
     * All other tags come only from the first leg.
     */
    @Override
    public ActiveTag getDiscountProduct() {
        // When a dispatch replaces this method, neither the inherited tag nor the first leg's tag
        // is consulted.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d971c7ae00f6882a995523b29182b355", 4611686018427387904L, new Class[0], ActiveTag.class)) {
            return (ActiveTag) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d971c7ae00f6882a995523b29182b355", new Class[0], ActiveTag.class);
        }
        // The inherited getter is called twice, once to test and once to return. A null from it
        // and from the first leg yields null.
        if (super.getDiscountProduct() != null) {
            return super.getDiscountProduct();
        }
        return first.getDiscountProduct();
    }

    /**
     * The map comes from the first leg; no entries from the second leg are merged in.
     */
    @Override
    public Map<String, Object> getMgeTagMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7baed904133ef5ffbb5f3e34461b058", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7baed904133ef5ffbb5f3e34461b058", new Class[0], Map.class);
        }
        return first.getMgeTagMap();
    }

    /**
     * The departure airport code is the first leg's, matching setDepartAirportCode.
     */
    @Override
    public String getDepartAirportCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8be5936b0fb09eb5d9b808e92082684", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8be5936b0fb09eb5d9b808e92082684", new Class[0], String.class);
        }
        return first.getDepartAirportCode();
    }

    @Override
    public void setDepartAirportCode(String departAirportCode) {
        if (PatchProxy.isSupport(new Object[]{departAirportCode}, this, changeQuickRedirect, false, "61c1fc8d883094517be7ed46b69ccd92", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{departAirportCode}, this, changeQuickRedirect, false, "61c1fc8d883094517be7ed46b69ccd92", new Class[]{String.class}, Void.TYPE);
            return;
        }
        first.setDepartAirportCode(departAirportCode);
    }

    /**
     * The arrival airport code is written to the second leg and read back from it by
     * getArriveAirportCode.
     */
    @Override
    public void setArriveAirportCode(String arriveAirportCode) {
        if (PatchProxy.isSupport(new Object[]{arriveAirportCode}, this, changeQuickRedirect, false, "4679b05aa38c16577860804252f0d476", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arriveAirportCode}, this, changeQuickRedirect, false, "4679b05aa38c16577860804252f0d476", new Class[]{String.class}, Void.TYPE);
            return;
        }
        second.setArriveAirportCode(arriveAirportCode);
    }

    @Override
    public String getArriveAirportCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2aa87ee8000934bd24949d9f4f11a979", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2aa87ee8000934bd24949d9f4f11a979", new Class[0], String.class);
        }
        return second.getArriveAirportCode();
    }

    /**
     * The timestamp is boxed into a Long for the argument array and stored on the first leg only,
     * so the second leg keeps its own date.
     */
    @Override
    public void setDate(long timestamp) {
        if (PatchProxy.isSupport(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "bc9ee30ece9c9223780fce6d2af6ca48", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "bc9ee30ece9c9223780fce6d2af6ca48", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        first.setDate(timestamp);
    }

    /**
     * Returns the first leg's date, the departure date of the journey. The dispatched result must
     * be a non-null Long for the unboxing to succeed.
     */
    @Override
    public long getDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f1387a61890767eb9b0cceae717903c", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f1387a61890767eb9b0cceae717903c", new Class[0], Long.TYPE)).longValue();
        }
        return first.getDate();
    }

    /**
     * Gives the second leg's carrier name, since getCoName reports only the first leg.
     */
    public String getSecondCoName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8a84879c09e4c68c3248f6d05761991", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8a84879c09e4c68c3248f6d05761991", new Class[0], String.class);
        }
        return second.getCoName();
    }

    /**
     * Gives the second leg's image, the counterpart of getImage.
     */
    public String getSecondImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf45bd8c07bb09ed6e087c9b22b6ff56", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf45bd8c07bb09ed6e087c9b22b6ff56", new Class[0], String.class);
        }
        return second.getImage();
    }

    /**
     * Gives the second leg's flight number, the counterpart of getFn.
     */
    public String getSecondFn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "746989aaee32e7bc4051b766a0069433", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "746989aaee32e7bc4051b766a0069433", new Class[0], String.class);
        }
        return second.getFn();
    }

    /**
     * Returns the leg object itself, so changes made through it show up in every getter that
     * delegates to the first leg.
     */
    public OtaFlightInfo getFirst() {
        return first;
    }

    /**
     * Returns the second leg object itself; changes through it affect the arrival-side getters.
     */
    public OtaFlightInfo getSecond() {
        return second;
    }

    public String getTransitCityCode() {
        return transitCityCode;
    }

    public String getTransitCityName() {
        return transitCityName;
    }

    public String getTransitTime() {
        return transitTime;
    }

    /**
     * Same field and value as getPrice.
     */
    public int getLowPrice() {
        return lowPrice;
    }

    /**
     * Joins a fixed label, the transit city name and the transit time with single spaces. For
     * example, a name of "X" and a time of "2h" give "中转 X 2h".
     */
    public String getTransInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b33e2486758d7539f23f578e685a7818", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b33e2486758d7539f23f578e685a7818", new Class[0], String.class);
        }
        return "中转" + " " + transitCityName + " " + transitTime;
    }

    /**
     * The first leg's punctual rate, identical to getPunctualRate.
     */
    public int getGoPunctualRate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f104883cc3ed5853e912614e371db47", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f104883cc3ed5853e912614e371db47", new Class[0], Integer.TYPE)).intValue();
        }
        return first.getPunctualRate();
    }

    /**
     * The second leg's punctual rate, the only getter here that reports it.
     */
    public int getBackPunctualRate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b86b3d8b416bb2f2d0477ccb1e106d85", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b86b3d8b416bb2f2d0477ccb1e106d85", new Class[0], Integer.TYPE)).intValue();
        }
        return second.getPunctualRate();
    }
}
