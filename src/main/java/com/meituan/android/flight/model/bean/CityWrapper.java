/*
 * Holds a city's display name, pinyin, code and international flag, and defines identity by name
 * alone. equals and hashCode both look only at the name. Wrappers with the same non-empty name
 * therefore match in hash-based collections even when their codes or flags differ.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class CityWrapper implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Field-based serialization sees the name citycode, not the CityCode used by the accessors.
     */
    private String citycode;
    private boolean isInternational;
    private String name;
    private String pinyin;

    public CityWrapper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "817151c97fe8668940b9b1cfba151a00", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "817151c97fe8668940b9b1cfba151a00", new Class[0], Void.TYPE);
        }
    }

    public String getCityCode() {
        return this.citycode;
    }

    public void setCityCode(String cityCode) {
        this.citycode = cityCode;
    }

    public boolean isInternational() {
        return this.isInternational;
    }

    public void setInternational(boolean isInternational) {
        this.isInternational = isInternational;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public boolean equals(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "6731584d6d7a82ec55c5d80f5f4ac480", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "6731584d6d7a82ec55c5d80f5f4ac480", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        } else if (this == obj) {
            return true;
        } else {
            if (obj == null || !(obj instanceof CityWrapper)) {
                return false;
            }
            CityWrapper cityWrapper = (CityWrapper) obj;
            // A wrapper whose own name is null or empty never equals another object and matches
            // only itself through the reference check above. Otherwise the names must match
            // exactly, so "Shanghai" equals "Shanghai" but not "shanghai".
            if (TextUtils.isEmpty(getName()) || !getName().equals(cityWrapper.getName())) {
                return false;
            }
            return true;
        }
    }

    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a2d0d32ba7a53d4738fe31113d4d3de", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a2d0d32ba7a53d4738fe31113d4d3de", new Class[0], Integer.TYPE)).intValue();
        }
        // Returns 0 for a null or empty name and the name's hash otherwise, so wrappers that are
        // equal (same non-empty name) always share a hash code.
        return !TextUtils.isEmpty(getName()) ? getName().hashCode() : 0;
    }
}
