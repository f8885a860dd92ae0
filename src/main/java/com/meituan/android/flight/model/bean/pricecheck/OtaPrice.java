/*
 * Holds one flight leg's price quote as read from JSON: adult, child and baby prices, with and
 * without the distribution markup, plus airport fees, fuel taxes and flags saying whether child or
 * baby tickets are offered. The private fields have no normal path for being filled apart from
 * deserialization, so the @SerializedName keys define the wire format. PriceArray holds one
 * instance per direction and adds the matching getters across them to build trip totals.
 */
package com.meituan.android.flight.model.bean.pricecheck;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.model.bean.ota.NewOtaListResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

@Keep
public class OtaPrice {

    /**
     * Static hook handed to every PatchProxy check in this class; a check that reports support
     * replaces the method body with the dispatched result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String adultCabin;
    public String adultCabinLevel;
    public NewOtaListResult.MilitaryPolicyInfo policyInfo;
    public int ticketPrice;
    /**
     * Either key spelling fills the same field, so both lowercase and camel-case responses parse.
     */
    @SerializedName(value = "adultprice", alternate = "adultPrice")
    private int adultPrice;
    @SerializedName(value = "adultnopackageprice", alternate = "adultNoPackagePrice")
    private int adultNoPackagePrice; //不带分销的价格
    /**
     * Unlike its neighbours, this field accepts only the lowercase key and has no getter in this
     * class.
     */
    @SerializedName("totaladultprice")
    private int totalAdultPrice;
    @SerializedName(value = "adultfueltax", alternate = "adultFuelTax")
    private int adultFuelTax;
    @SerializedName(value = "adultairportfee", alternate = "adultAirportFee")
    private int adultAirportFee;
    private int childSlfPrice;
    @SerializedName(value = "childprice", alternate = "childPrice")
    private int childPrice; // 儿童特价报价,不除去分销价
    @SerializedName("childnopackageprice")
    private int childNoPackagePrice; //儿童不带分销的报价
    @SerializedName(value = "childairportfee", alternate = "childAirportFee")
    private int childAirportFee;
    @SerializedName(value = "childfueltax", alternate = "childFuelTax")
    private int childFuelTax;
    @SerializedName("childdescription")
    private String childDescription;
    @SerializedName("adultdescription")
    private String adultDescription;
    @SerializedName("childTicketDesc")
    private String childTicketDesc;
    private boolean isSupportChildTicket;
    /**
     * The getter returns this map itself, so a caller that modifies it changes this object's
     * state.
     */
    @SerializedName("pricedata")
    private HashMap<String, Integer> priceData;
    /**
     * The baby fields carry no annotation, so their JSON keys must match these field names letter
     * for letter.
     */
    private int babyAirportFee;
    private String babyDescription;
    private int babyFuelTax;
    private int babyNoPackagePrice; //婴儿不带分销的报价
    private int babyPrice; // 婴儿特价报价,不除去分销价
    private boolean isSupportBabyTicket;

    public int getChildSlfPrice() {
        return childSlfPrice;
    }

    /**
     * Apart from the patch dispatch the body is empty, so every field starts at 0, null or false
     * until deserialization overwrites it.
     */
    public OtaPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d33c598cda501dfeb28e521e730529a1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d33c598cda501dfeb28e521e730529a1", new Class[0], Void.TYPE);
        }
    }

    public int getAdultPrice() {
        return adultPrice;
    }

    public int getAdultNoPackagePrice() {
        return adultNoPackagePrice;
    }

    public int getAdultAirportFee() {
        return adultAirportFee;
    }

    public int getChildAirportFee() {
        return childAirportFee;
    }

    public int getAdultFuelTax() {
        return adultFuelTax;
    }

    public int getChildFuelTax() {
        return childFuelTax;
    }

    public int getChildPrice() {
        return childPrice;
    }

    public int getChildNoPackagePrice() {
        return childNoPackagePrice;
    }

    public HashMap<String, Integer> getPriceData() {
        return priceData;
    }

    /**
     * True only when the marked-up adult price matches the unmarked one, e.g. 1000 and 1000 gives
     * true, 980 and 1000 gives false.
     */
    public boolean isPriceEqual() {
        return adultPrice == adultNoPackagePrice;
    }

    public boolean isSupportChildTicket() {
        return isSupportChildTicket;
    }

    public int getBabyAirportFee() {
        return babyAirportFee;
    }

    public String getBabyDescription() {
        return babyDescription;
    }

    public int getBabyFuelTax() {
        return babyFuelTax;
    }

    public int getBabyNoPackagePrice() {
        return babyNoPackagePrice;
    }

    public int getBabyPrice() {
        return babyPrice;
    }

    public boolean isSupportBabyTicket() {
        return isSupportBabyTicket;
    }

    /**
     * Only the four adult price fields have setters; child and baby values cannot be changed after
     * parsing except by reflection.
     */
    public void setAdultAirportFee(int adultAirportFee) {
        this.adultAirportFee = adultAirportFee;
    }

    public void setAdultFuelTax(int adultFuelTax) {
        this.adultFuelTax = adultFuelTax;
    }

    public void setAdultNoPackagePrice(int adultNoPackagePrice) {
        this.adultNoPackagePrice = adultNoPackagePrice;
    }

    public void setAdultPrice(int adultPrice) {
        this.adultPrice = adultPrice;
    }

}
