/*
 * Holds one fare breakdown for adult, child and baby passengers: base price, fuel tax, airport fee
 * and a no-package price, each kept as a String and read as an int through getInteger, plus plain
 * int discount amounts and a post amount. Each of the twelve int price getters follows the same
 * path, parsing the string as a float with 0.0F as default and dropping the fraction, so callers
 * receive whole numbers even when the text holds decimals. isPriceEqual compares the raw adult
 * strings instead, so it can disagree with the parsed values. The class has no setters, and
 * postAmount starts at -1 in the constructor.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.ParseUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class PayStaticPrice {

    /**
     * Shared by all instances and passed to every PatchProxy.isSupport check here; a passing check
     * makes the method return the dispatched value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Parsed afresh on each getter call; this class never rewrites the strings themselves.
     */
    private String adultprice;
    private String childprice;
    private String babyprice;
    private String adultfueltax;
    private String childfueltax;
    private String babyfueltax;
    private String adultairportfee;
    private String childairportfee;
    private String babyairportfee;

    private String adultnopackageprice;
    private String childnopackageprice;
    private String babynopackageprice;
    private String seatspacecode;
    private String seatspace;
    /**
     * Returned as stored by their getters, with no parsing; 0 when never filled.
     */
    private int orderMinus;
    private int adultMinus;
    private int childMinus;
    private int babyMinus;
    private int postAmount;

    public PayStaticPrice () {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b0ce740980fbe32cbd3f65d5f104d81", 6917529027641081856L, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b0ce740980fbe32cbd3f65d5f104d81", new Class[0], Void.TYPE);
            return;
        }
        // Gives postAmount -1 rather than Java's default 0, so an object whose postAmount is never
        // filled reports -1; when the dispatch above runs, the early return skips this line and
        // the field stays 0.
        postAmount = -1;
    }

    public int getBabyMinus() {
        return babyMinus;
    }

    public int getBabyAirportFee() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15d92dea05c662c85bfeb825d974c964", 4611686018427387904L, new Class[0], Integer.TYPE)){
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15d92dea05c662c85bfeb825d974c964", new Class[0], Integer.TYPE)).intValue();
        }
        // Like the other int price getters, this returns getInteger of the stored string, so 35.9
        // in the field reads as 35.
        return getInteger(babyairportfee);
    }

    public int getBabyFuelTax() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3ffa41380632319d679b2665c4f2da1", 4611686018427387904L, new Class[0], Integer.TYPE)){
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3ffa41380632319d679b2665c4f2da1", new Class[0], Integer.TYPE)).intValue();
        }
        return getInteger(babyfueltax);
    }

    public int getBabyNoPackagePrice() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ba3ddd8dc655582384db48b15bbc09d", 4611686018427387904L, new Class[0], Integer.TYPE)){
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ba3ddd8dc655582384db48b15bbc09d", new Class[0], Integer.TYPE)).intValue();
        }
        return getInteger(babynopackageprice);
    }

    public int getBabyPrice() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b0ede553ac0d322a55ef8f3248ab5d1", 4611686018427387904L, new Class[0], Integer.TYPE)){
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b0ede553ac0d322a55ef8f3248ab5d1", new Class[0], Integer.TYPE)).intValue();
        }
        return getInteger(babyprice);
    }

    /**
     * Shared by all twelve int price getters; it is guarded by PatchProxy as well, so a dispatch
     * here changes the result of every one of them.
     */
    private int getInteger(String p) {
        if(PatchProxy.isSupport(new Object[]{p}, this, changeQuickRedirect, false, "12745d4581ae03c48efba819d090a678", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)){
            return ((Integer) PatchProxy.accessDispatch(new Object[]{p}, this, changeQuickRedirect, false, "12745d4581ae03c48efba819d090a678", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        // The cast truncates toward zero: 120.8 gives 120 and -0.5 gives 0. Passing through float
        // keeps only about seven significant digits, so 16777217 reads as 16777216, and values
        // beyond the int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
        return (int) ParseUtils.parseFloat(p, 0.0F);
    }

    public int getAdultPrice() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e01d53f07842c73fd312cea2d9f615ad", 4611686018427387904L, new Class[0], Integer.TYPE)){
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e01d53f07842c73fd312cea2d9f615ad", new Class[0], Integer.TYPE)).intValue();
        }
        return getInteger(adultprice);
    }

    public int getChildPrice() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9daf101a08e4ffe3bb8148b2dbd9e6d4", 4611686018427387904L, new Class[0], Integer.TYPE)){
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9daf101a08e4ffe3bb8148b2dbd9e6d4", new Class[0], Integer.TYPE)).intValue();
        }
        return getInteger(childprice);
    }

    public int getAdultAirportFee() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "811188a31a5d8cea74da76c84d7b45c4", 4611686018427387904L, new Class[0], Integer.TYPE)){
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "811188a31a5d8cea74da76c84d7b45c4", new Class[0], Integer.TYPE)).intValue();
        }
        return getInteger(adultairportfee);
    }

    public int getChildAirportFee() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ecda9aa1ea2b139de17ee8536a2b2ee", 4611686018427387904L, new Class[0], Integer.TYPE)){
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ecda9aa1ea2b139de17ee8536a2b2ee", new Class[0], Integer.TYPE)).intValue();
        }
        return getInteger(childairportfee);
    }

    public int getAdultFuelTax() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab3ed9afec0ed27aa3457cc5d3bab5be", 4611686018427387904L, new Class[0], Integer.TYPE)){
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab3ed9afec0ed27aa3457cc5d3bab5be", new Class[0], Integer.TYPE)).intValue();
        }
        return getInteger(adultfueltax);
    }

    public int getChildFuelTax() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e0474fb4973bc79b75d89a38b20f5d3", 4611686018427387904L, new Class[0], Integer.TYPE)){
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e0474fb4973bc79b75d89a38b20f5d3", new Class[0], Integer.TYPE)).intValue();
        }
        return getInteger(childfueltax);
    }

    public int getAdultNoPackagePrice() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f7fef0016b56b8c20613e21af220742", 4611686018427387904L, new Class[0], Integer.TYPE)){
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f7fef0016b56b8c20613e21af220742", new Class[0], Integer.TYPE)).intValue();
        }
        return getInteger(adultnopackageprice);
    }

    public int getChildNoPackagePrice() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fed0edcbf1c06111f1c1ffd75df86443", 4611686018427387904L, new Class[0], Integer.TYPE)){
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fed0edcbf1c06111f1c1ffd75df86443", new Class[0], Integer.TYPE)).intValue();
        }
        return getInteger(childnopackageprice);
    }

    /**
     * Returned as received, with no parsing, unlike the price fields.
     */
    public String getSeatspacecode() {
        return seatspacecode;
    }

    public String getSeatspace() {
        return seatspace;
    }

    public boolean isPriceEqual () {
        //成人价格是否和无套餐价格相同
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46bb49b09828bd53f6e70412e218b9c6", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46bb49b09828bd53f6e70412e218b9c6", new Class[0], Boolean.TYPE);
        } else {
            // True at once when adultprice is null or empty, without looking at the no-package
            // price. Otherwise the strings must match exactly, so 100 and 100.0 count as different
            // although getAdultPrice and getAdultNoPackagePrice both return 100, and a null
            // no-package price gives false.
            return TextUtils.isEmpty(adultprice) || adultprice.equals(adultnopackageprice);
        }
    }

    public int getOrderMinus() {
        return orderMinus;
    }

    public int getAdultMinus() {
        return adultMinus;
    }

    public int getChildMinus() {
        return childMinus;
    }

    public int getPostAmount() { return postAmount; }
}
