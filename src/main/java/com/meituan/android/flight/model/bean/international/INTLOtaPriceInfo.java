/*
 * Holds one OTA fare for international flights, keeping every amount as the string it was given
 * and converting it on each read. The adult and child price, tax and base-fare getters parse
 * through NumberParseUtils as floats and truncate to int, and seat count is parsed straight to
 * int, each with 0 passed as the fallback. Setters store strings unparsed, so the next getter call
 * reflects the newest value. isAdultPriceEq and isChildPriceEq compare the truncated totals with
 * the base fares to tell whether tax and insurance change the shown amount.
 */
package com.meituan.android.flight.model.bean.international;

import android.support.annotation.Keep;

import com.meituan.android.trafficayers.utils.NumberParseUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class INTLOtaPriceInfo {
    /**
     * Shared by all instances; when PatchProxy.isSupport accepts it for a method's key, that
     * method's result comes from accessDispatch rather than from the parsing below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Amounts stay strings, so malformed text is stored without complaint and only reaches the
     * parser when a getter runs.
     */
    private String price;
    private String tax;
    private String priceNoTaxNoInsurance;
    private String insurancePrice;
    private String discount;

    /**
     * Read with parseInt rather than parseFloat, unlike the amount fields.
     */
    private String seatCount;
    private String childPrice;
    private String childTax;
    private String childPriceNoTaxNoInsurance;

    private String icon;

    private String agentId;
    private String agentName;
    private String logo;
    private String ext1;
    private String ext2;
    private String ext3;
    private int priceType;
    private int campaignType;

    public INTLOtaPriceInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe9ccadec30d82b7a2f411318336475f",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "fe9ccadec30d82b7a2f411318336475f", new Class[0], void.class);
        }
    }

    public int getPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27dd482ff642d0133b816a30f79cb0ed",
                4611686018427387904L, new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "27dd482ff642d0133b816a30f79cb0ed", new Class[0], int.class);
        }
        // Truncates toward zero rather than rounding: "199.9" becomes 199.9F, then 199, and "-0.5"
        // becomes 0. A float beyond int range clamps to Integer.MAX_VALUE or MIN_VALUE, and NaN
        // gives 0.
        return (int) NumberParseUtils.parseFloat(price, 0.0F);
    }

    public int getTax() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b33d4dbe4e0d373c6333280f7edfac00",
                4611686018427387904L, new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "b33d4dbe4e0d373c6333280f7edfac00", new Class[0], int.class);
        }
        // Same float-then-truncate path as getPrice, with 0.0F as the parse fallback.
        return (int) NumberParseUtils.parseFloat(tax, 0.0F);
    }

    public int getPriceNoTaxNoInsurance() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1341575e9f81b8ffa6a7a0becb6ff7ce",
                4611686018427387904L, new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "1341575e9f81b8ffa6a7a0becb6ff7ce", new Class[0], int.class);
        }
        return (int) NumberParseUtils.parseFloat(priceNoTaxNoInsurance, 0.0F);
    }

    /**
     * Returned as the raw string, unlike price and tax, so callers must parse it themselves if
     * they need a number.
     */
    public String getInsurancePrice() {
        return insurancePrice;
    }

    public String getDiscount() {
        return discount;
    }

    public int getSeatCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b898af266e7fa487fa62fcc0b3f3bdec",
                4611686018427387904L, new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "b898af266e7fa487fa62fcc0b3f3bdec", new Class[0], int.class);
        }
        // Parses directly as an int with 0 passed as the fallback value.
        return NumberParseUtils.parseInt(seatCount, 0);
    }

    public int getChildPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d22e1ccbeb78c564cff2cfef43b5ab1a",
                4611686018427387904L, new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d22e1ccbeb78c564cff2cfef43b5ab1a", new Class[0], int.class);
        }
        // Child amounts follow the adult rules: parse as a float, then truncate, so "88.6" reads
        // as 88.
        return (int) NumberParseUtils.parseFloat(childPrice, 0.0F);
    }

    public int getChildTax() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4dedb095a96b276fe0c78c68c959a30b",
                4611686018427387904L, new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "4dedb095a96b276fe0c78c68c959a30b", new Class[0], int.class);
        }
        return (int) NumberParseUtils.parseFloat(childTax, 0.0F);
    }

    public int getChildPriceNoTaxNoInsurance() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2bad46723a13c472a41d55b6b4cb2483",
                4611686018427387904L, new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "2bad46723a13c472a41d55b6b4cb2483", new Class[0], int.class);
        }
        return (int) NumberParseUtils.parseFloat(childPriceNoTaxNoInsurance, 0.0F);
    }

    public int getCampaignType() {
        return campaignType;
    }

    public String getIcon() {
        return icon;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * Setters keep the string exactly as passed, including null; no check happens until the
     * matching getter parses it.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setPriceNoTaxNoInsurance(String priceNoTaxNoInsurance) {
        this.priceNoTaxNoInsurance = priceNoTaxNoInsurance;
    }

    public void setInsurancePrice(String insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    public void setChildPrice(String childPrice) {
        this.childPrice = childPrice;
    }

    public void setChildTax(String childTax) {
        this.childTax = childTax;
    }

    public void setChildPriceNoTaxNoInsurance(String childPriceNoTaxNoInsurance) {
        this.childPriceNoTaxNoInsurance = childPriceNoTaxNoInsurance;
    }

    public boolean isAdultPriceEq() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d3d4d548ab2a5cc326ad331b9a4dd74",
                4611686018427387904L, new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "1d3d4d548ab2a5cc326ad331b9a4dd74", new Class[0], boolean.class);
        }
        // Compares after truncation, so "120.4" and "120.9" both read as 120 and count as equal
        // even though the strings differ.
        return getPrice() == getPriceNoTaxNoInsurance();
    }

    public boolean isChildPriceEq() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49193e321857b7d7a259217e76e3f7b3",
                4611686018427387904L, new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "49193e321857b7d7a259217e76e3f7b3", new Class[0], boolean.class);
        }
        // Same truncated comparison on the child fields only; it ignores the adult fields, so the
        // two checks can disagree.
        return getChildPrice() == getChildPriceNoTaxNoInsurance();
    }
}
