/*
 * Describes one section of a filter: a title, a style, a numeric index and sectionId, and the list
 * of OptionItem choices under it. equals and hashCode look only at title, so two sections with the
 * same title but different options or ids are treated as the same.
 */
package com.meituan.android.flight.model.bean.filter;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class SectionItem implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private int index;
    private int sectionId;
    private String title;
    private String style;
    /**
     * Stored and returned by reference, and never part of equality.
     */
    private List<OptionItem> options;

    /**
     * Does no setup, so index and sectionId start at 0 and the other fields start null.
     */
    public SectionItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "786831adffb63ed5667fb2e5e1f4a009", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "786831adffb63ed5667fb2e5e1f4a009", new Class[0], Void.TYPE);
        }
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public List<OptionItem> getOptions() {
        return options;
    }

    public void setOptions(List<OptionItem> options) {
        this.options = options;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    @Override
    public boolean equals(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false,
                "c2310ca1ac89c9cdcb5605a131fa3dfe", 4611686018427387904L, new Class[]{Object.class},
                Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false,
                    "c2310ca1ac89c9cdcb5605a131fa3dfe", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        if (this == o) {
            return true;
        }
        // Needs an exact class match; if both titles are null the sections compare equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SectionItem item = (SectionItem) o;

        return title != null ? title.equals(item.title) : item.title == null;
    }

    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "617ed7c2ae9d71280708bda8603c92ec", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "617ed7c2ae9d71280708bda8603c92ec", new Class[0], Integer.TYPE)).intValue();
        }
        // Hashes title only, 0 when null, which keeps hashCode in line with equals.
        return title != null ? title.hashCode() : 0;
    }
}
