/*
 * Price breakdown deserialized from lowercase JSON keys, holding the adult fare, adult airport
 * fee, adult fuel tax and child fare as ints.
 */
package com.meituan.android.flight.model.bean.pricecheck;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class InvalidOtaPrice {
    @SerializedName("adultprice")
    private int adultPrice;
    @SerializedName("adultairportfee")
    private int adultAirportFee;
    @SerializedName("adultfueltax")
    private int adultFuelTax  ;

    @SerializedName("childprice")
    private int childPrice;

    public int getAdultPrice() {
        return adultPrice;
    }

    public int getChildPrice() {
        return childPrice;
    }

    public int getAirportAndFuelFee() {
        // Adds only the adult fees, since no child fee is kept, so an airport fee of 50 and a fuel
        // tax of 20 give 70.
        return adultAirportFee + adultFuelTax;
    }

    public int getAdultAirportFee() {
        return adultAirportFee;
    }

    public int getAdultFuelTax() {
        return adultFuelTax;
    }
}
