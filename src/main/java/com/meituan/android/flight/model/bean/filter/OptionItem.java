/*
 * Describes one choice inside a filter: its display text, type, ids, logo, sort order, an
 * insertion position, and enable and selected flags changed through setters. equals and hashCode
 * use only text, so two items with the same text but different ids count as the same key in sets
 * and maps. The constructor sets addPosition to FILTER_ADD_END, and the class is Serializable so
 * items can be passed with Java serialization.
 */
package com.meituan.android.flight.model.bean.filter;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class OptionItem implements Serializable {

    /**
     * Value the constructor gives addPosition when no position has been set.
     */
    public static final int FILTER_ADD_END = -1;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String text;
    private String type;
    private boolean enable;
    private boolean selected;
    private String filterTypeId;
    private String filterItemId;
    private String logo;
    private int sortId;
    private int addPosition;

    public OptionItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "15966dac3fdbf9e06dab88e75c4e7326", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "15966dac3fdbf9e06dab88e75c4e7326", new Class[0], Void.TYPE);
            return;
        }
        // Assigned after the PatchProxy check, so a forwarded constructor returns first and leaves
        // addPosition at 0 instead of FILTER_ADD_END.
        addPosition = FILTER_ADD_END;
    }

    public int getAddPosition() {
        return addPosition;
    }

    public void setAddPosition(int addPosition) {
        this.addPosition = addPosition;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getFilterTypeId() {
        return filterTypeId;
    }

    public void setFilterTypeId(String filterTypeId) {
        this.filterTypeId = filterTypeId;
    }

    public String getFilterItemId() {
        return filterItemId;
    }

    public void setFilterItemId(String filterItemId) {
        this.filterItemId = filterItemId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    @Override
    public boolean equals(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false,
                "634078708acc504c213aa069ae56779f", 4611686018427387904L, new Class[]{Object.class},
                Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false,
                    "634078708acc504c213aa069ae56779f", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals a plain OptionItem.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        OptionItem item = (OptionItem) o;

        // Only text is compared; two items whose text is null are equal whatever their
        // filterItemId or selected state.
        return text != null ? text.equals(item.text) : item.text == null;
    }

    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "0ab4c2968e2b596db74c12380e52aa74", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "0ab4c2968e2b596db74c12380e52aa74", new Class[0], Integer.TYPE)).intValue();
        }
        // Hashes text alone, with 0 for null, so any two items that equals accepts share a hash.
        return text != null ? text.hashCode() : 0;
    }
}
