/*
 * Models a detail response made of a Site, a Ticket, RRDetail sections and Desc blocks for
 * itinerary, luggage and special notes. Success is judged from apicode, and isSkipCheck, the
 * inverse of that test, is offered through ResponseCheckable next to the CheckNotNull mark on
 * site. Setters let callers replace sections and the military flag after the object is built. Each
 * method with a body first lets a registered Robust patch answer in its place.
 */
package com.meituan.android.flight.model.bean.ota;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.checkexception.ResponseCheckable;
import com.meituan.checkexception.reponsecheck.CheckNotNull;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class NewOtaDetail implements ResponseCheckable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both apicode and msg carry ConvertField entries whose source and target keys are their own
     * names.
     */
    @ConvertField(source = "apicode", target = "apicode")
    private String apicode;
    private String background;
    private boolean isMilitaryResult;
    private Desc itinerary;
    private Desc luggage;
    @ConvertField(source = "msg", target = "msg")
    private String msg;
    private RRDetail rrDetail;
    /**
     * This is the only field marked CheckNotNull. Fields such as ticket and rrDetail have no
     * initializer and start as null, so callers of their getters must allow for that.
     */
    @CheckNotNull
    private Site site;
    private Desc specialNote;
    private Ticket ticket;
    /**
     * Holds several RRDetail sections in a list, alongside the single rrDetail above.
     */
    private List<RRDetail> xProducts;

    @Keep
    public static class OtaService {

        public static ChangeQuickRedirect changeQuickRedirect;
        public String image;
        public String text;
    }

    @Keep
    public static class RRDetail {

        /**
         * Each section pairs a title with an ordered list of Desc.SubContent entries.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<Desc.SubContent> content;
        public String title;
    }

    @Keep
    public static class Site {

        public static ChangeQuickRedirect changeQuickRedirect;
        public String company;
        public String companyDetail;
        public String iata;
        public String image;
        public String ota;
        public String saleType;
        public String serverTel;
        public List<OtaService> service;
        public String serviceTag;
        public String showSiteNo;
        public String siteNo;
        public String siteType;

        public Site() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0de10debe11d327f5f7052deb7717fb2", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0de10debe11d327f5f7052deb7717fb2", new Class[0], Void.TYPE);
            }
        }

        /**
         * True only when siteType is exactly the string "1". Values such as "2" or "01", or a null
         * siteType, all give false, because equals is called on the literal.
         */
        public boolean isFlagShip() {
            boolean result = true;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d43da472cd8f790c69e4eb1545e7f3f", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d43da472cd8f790c69e4eb1545e7f3f", new Class[0], Boolean.TYPE)).booleanValue();
            }
            if (!"1".equals(this.siteType)) {
                result = false;
            }
            return result;
        }
    }

    @Keep
    public static class Ticket {

        public static ChangeQuickRedirect changeQuickRedirect;
        public int insurance;
        public String priceType;
        public String reminder;
        public String seatSpace;
        public String ticketTime;
        /**
         * Starts at -1 rather than 0, so an unset count stays apart from a real count of zero
         * tickets.
         */
        public int ticketNum = -1;
    }

    /**
     * A registered patch may run in place of the default construction, which does nothing more
     * here.
     */
    public NewOtaDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c78b9d54403b991d0116d61abdf3ceb5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c78b9d54403b991d0116d61abdf3ceb5", new Class[0], Void.TYPE);
        }
    }

    public String getBackground() {
        return this.background;
    }

    /**
     * Comparing against the literal means a null apicode yields false instead of throwing. "10000"
     * passes, while "10001" does not.
     */
    public boolean isCodeSuccess() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f3a8dc4fe46a9636b6941152ff7fe2b", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f3a8dc4fe46a9636b6941152ff7fe2b", new Class[0], Boolean.TYPE)).booleanValue() : "10000".equals(this.apicode);
    }

    /**
     * Returns the negation of isCodeSuccess, so the check is skipped for every code except
     * "10000". A patch on isCodeSuccess also changes this result unless this method is patched
     * too.
     */
    public boolean isSkipCheck() {
        boolean result = true;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ca3392e302af4aea409e1e5043dffb5", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ca3392e302af4aea409e1e5043dffb5", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (isCodeSuccess()) {
            result = false;
        }
        return result;
    }

    public boolean isMilitaryResult() {
        return this.isMilitaryResult;
    }

    /**
     * Lets the caller set the flag after construction; nothing else in this class reads it besides
     * the getter.
     */
    public void setMilitaryResult(boolean isMilitaryResult) {
        this.isMilitaryResult = isMilitaryResult;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getApicode() {
        return this.apicode;
    }

    public Site getSite() {
        return this.site;
    }

    public Ticket getTicket() {
        return this.ticket;
    }

    public Desc getSpecialNote() {
        return this.specialNote;
    }

    public RRDetail getRrDetail() {
        return this.rrDetail;
    }

    public Desc getLuggage() {
        return this.luggage;
    }

    public Desc getItinerary() {
        return this.itinerary;
    }

    public List<RRDetail> getxProducts() {
        return this.xProducts;
    }

    /**
     * This class accepts a null site here without complaint; the CheckNotNull mark is the only
     * not-null rule attached to the field.
     */
    public void setSite(Site site) {
        this.site = site;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setRrDetail(RRDetail rrDetail) {
        this.rrDetail = rrDetail;
    }

    public void setxProducts(List<RRDetail> xProducts) {
        this.xProducts = xProducts;
    }

    public void setLuggage(Desc luggage) {
        this.luggage = luggage;
    }

    public void setItinerary(Desc itinerary) {
        this.itinerary = itinerary;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }
}
