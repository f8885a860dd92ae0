/*
 * Bundles the identifiers, amounts and price data of one order for a payment check. Only sessid,
 * orderid, pnr and orderrealamount can be read back through getters; the remaining fields are only
 * set and reappear solely in toString, which prints all thirteen fields.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class PayThirdCheckData {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String sessid;
    private String pnr;
    private String orderrealamount;//实付金额

    private String paytype;

    private StaticData staticdata;
    /**
     * Both amounts stay as text; this class never parses orderamount or compares it with
     * orderrealamount.
     */
    private String orderamount;
    private String siteno;
    /**
     * Held by reference as passed to setPrice, not copied, so later changes to that PayStaticPrice
     * show here too.
     */
    private PayStaticPrice price;
    private String otamode;
    private String dm;
    private String orderid;
    private String actparam;
    private String backdm;

    public PayThirdCheckData () {
        // The dispatch result is dropped and the empty body follows, so every field starts null on
        // both paths.
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d83410f409388876d169a9b773d0f52f", 6917529027641081856L, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d83410f409388876d169a9b773d0f52f", new Class[0], Void.TYPE);
        }
    }

    public String getSessid() {
        return sessid;
    }

    public void setSessid(String sessid) {
        this.sessid = sessid;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public String getOrderrealamount() {
        return orderrealamount;
    }

    public void setOrderrealamount(String orderrealamount) {
        this.orderrealamount = orderrealamount;
    }


    public void setOrderamount(String orderamount) {
        this.orderamount = orderamount;
    }

    public void setSiteno(String siteno) {
        this.siteno = siteno;
    }

    public void setOtamode(String otamode) {
        this.otamode = otamode;
    }

    public void setDm(String dm) {
        this.dm = dm;
    }

    public void setActparam(String actparam) {
        this.actparam = actparam;
    }

    public void setBackdm(String backdm) {
        this.backdm = backdm;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public void setStaticdata(StaticData staticdata) {
        this.staticdata = staticdata;
    }

    public void setPrice(PayStaticPrice price) {
        this.price = price;
    }

    @Override
    public String toString() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a959c2a4d9ec8ea30b5f836ed2a70e2", 4611686018427387904L, new Class[0], String.class)){
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a959c2a4d9ec8ea30b5f836ed2a70e2", new Class[0], String.class);
        }
        // String fields are wrapped in single quotes and the two nested objects are not, so a
        // missing sessid prints sessid='null' while a missing price prints price=null.
        // PayStaticPrice defines no toString, so a set price prints as its class name and hash
        // code.
        return "PayThirdCheckData{" +
                "sessid='" + sessid + '\'' +
                ", pnr='" + pnr + '\'' +
                ", orderrealamount='" + orderrealamount + '\'' +
                ", paytype='" + paytype + '\'' +
                ", staticdata=" + staticdata +
                ", orderamount='" + orderamount + '\'' +
                ", siteno='" + siteno + '\'' +
                ", price=" + price +
                ", otamode='" + otamode + '\'' +
                ", dm='" + dm + '\'' +
                ", orderid='" + orderid + '\'' +
                ", actparam='" + actparam + '\'' +
                ", backdm='" + backdm + '\'' +
                '}';
    }

}
