/*
 * Holds the state of a flight-list filter and answers whether anything is chosen, clears it, and
 * turns it into a request string. Selections live in one of two places: the option items inside
 * sections, which hasSelection reads, reset clears and buildSelectedJson serializes, or, when
 * sections is null, the text label lists of FilterOptionLists built by the four-argument
 * constructor. FilterItemKey compares a pair of type id and item id by value. FilterChangeListener
 * is the callback type for reporting a model and whether it changed.
 */
package com.meituan.android.flight.business.fnlist.filter;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meituan.android.flight.business.fnlist.filterv2.FilterEntries;
import com.meituan.android.flight.model.bean.filter.OptionItem;
import com.meituan.android.flight.model.bean.filter.SectionItem;
import com.meituan.android.flight.reuse.mvp.model.MvpModel;
import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilterModel implements MvpModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<SectionItem> sections;
    /**
     * True after the one-argument constructor, which never builds textOptions, so this flag must
     * be checked before textOptions is read.
     */
    boolean simpleMode;
    public FilterOptionLists textOptions;
    public List<FilterEntries.FilterGroup> filterV2Options;
    public boolean selectable;

    public FilterModel(boolean simple) {
        // If PatchProxy reports a replacement for this constructor, the call is handed to it and
        // the field setup below is skipped; the same guard opens most methods in this file.
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) 1)}, this, changeQuickRedirect, false, "95a09e10d1cf64c0016c417b5abec58c", 6917529027641081856L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) 1)}, this, changeQuickRedirect, false, "95a09e10d1cf64c0016c417b5abec58c", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Simple mode creates no text option lists, so textOptions stays null.
        this.simpleMode = true;
    }

    public FilterModel(boolean simple, boolean businessSelected, boolean childSelected, boolean extendedOptions) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) 0), new Byte(businessSelected ? (byte) 1 : (byte) 0), new Byte(childSelected ? (byte) 1 : (byte) 0), new Byte(extendedOptions ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "920d4ae3edfa63424c7e6ddbb108a37b", 6917529027641081856L, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) 0), new Byte(businessSelected ? (byte) 1 : (byte) 0), new Byte(childSelected ? (byte) 1 : (byte) 0), new Byte(extendedOptions ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "920d4ae3edfa63424c7e6ddbb108a37b", new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.simpleMode = false;
        // The three flags decide which extra labels exist and which are preselected; see
        // FilterOptionLists.
        this.textOptions = new FilterOptionLists(businessSelected, childSelected, extendedOptions);
    }

    public final boolean hasSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8bc89a618319bfa3c2d600ce5d7dc7ab", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8bc89a618319bfa3c2d600ce5d7dc7ab", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (this.sections != null) {
            for (SectionItem sectionItem : this.sections) {
                if (sectionItem.getOptions() != null) {
                    for (OptionItem optionItem : sectionItem.getOptions()) {
                        if (optionItem.isSelected()) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } else {
            // In simple mode the result is false and the null textOptions is never read; otherwise
            // any entry in selectedOptions counts as a selection.
            TrafficLogger.log("FilterModel sections is null!");
            // Without sections, fall back to the preselected text options.
            return (this.simpleMode || CollectionUtils2.isEmpty(this.textOptions.selectedOptions)) ? false : true;
        }
    }

    /**
     * Clears every selected option, so the dialog's Clear leaves no filter.
     */
    public final void reset() {
        // Null sections and null option lists are skipped, so a partly filled list can be reset
        // without throwing.
        if (this.sections != null) {
            for (SectionItem sectionItem : this.sections) {
                if (sectionItem != null && sectionItem.getOptions() != null) {
                    for (OptionItem optionItem : sectionItem.getOptions()) {
                        optionItem.setSelected(false);
                    }
                }
            }
        }
        // The list is emptied in place rather than replaced, so anything holding the same list
        // object sees it cleared.
        if (this.textOptions != null && this.textOptions.selectedOptions != null) {
            this.textOptions.selectedOptions.clear();
        }
    }

    /**
     * Builds a JSON array with one object holding typeId and itemId for each selected option, in
     * section order and then option order; two selected options in one section give an array of
     * two such objects. Returns null when sections is null or empty or when nothing is selected,
     * so callers never receive an empty array.
     */
    public final String buildSelectedJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f21ed24e427189a499789eff486dbdb6", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f21ed24e427189a499789eff486dbdb6", new Class[0], String.class);
        }
        if (!CollectionUtils2.isEmpty(this.sections)) {
            JsonArray jsonArray = new JsonArray();
            for (SectionItem sectionItem : this.sections) {
                if (sectionItem != null && !CollectionUtils2.isEmpty(sectionItem.getOptions())) {
                    for (OptionItem optionItem : sectionItem.getOptions()) {
                        if (optionItem != null && optionItem.isSelected()) {
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("typeId", optionItem.getFilterTypeId());
                            jsonObject.addProperty("itemId", optionItem.getFilterItemId());
                            jsonArray.add(jsonObject);
                        }
                    }
                }
            }
            if (jsonArray.size() > 0) {
                TrafficLogger.log(jsonArray.toString());
                return jsonArray.toString();
            }
        }
        return null;
    }

    /**
     * Three label lists for the text filter: allOptions holds every offered label, basicOptions
     * the first two, and selectedOptions the labels that start out chosen.
     */
    public static final class FilterOptionLists {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<String> allOptions;
        public List<String> basicOptions;
        public List<String> selectedOptions;

        public FilterOptionLists() {
            // Delegates before the PatchProxy check, so a no-argument instance ends with two
            // labels in allOptions and in basicOptions and an empty selectedOptions.
            this(false, false, false);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e9dc24d03e0b74ef7d67954408e7079", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e9dc24d03e0b74ef7d67954408e7079", new Class[0], Void.TYPE);
            }
        }

        public FilterOptionLists(boolean businessSelected, boolean childSelected, boolean extendedOptions) {
            if (PatchProxy.isSupport(new Object[]{new Byte(businessSelected ? (byte) 1 : (byte) 0), new Byte(childSelected ? (byte) 1 : (byte) 0), new Byte(extendedOptions ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "70b20bf04ace8e7bb646f4093b562de4", 6917529027641081856L, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(businessSelected ? (byte) 1 : (byte) 0), new Byte(childSelected ? (byte) 1 : (byte) 0), new Byte(extendedOptions ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "70b20bf04ace8e7bb646f4093b562de4", new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
                return;
            }
            // Both label lists start with the same two entries; the two extra labels are added
            // only to allOptions.
            this.selectedOptions = new ArrayList<>();
            this.basicOptions = new ArrayList<>();
            this.allOptions = new ArrayList<>();
            this.allOptions = new ArrayList<>();
            this.allOptions.add("\u4ec5\u770b\u76f4\u98de");
            this.allOptions.add("\u9690\u85cf\u5171\u4eab\u822a\u73ed");
            this.basicOptions.add("\u4ec5\u770b\u76f4\u98de");
            this.basicOptions.add("\u9690\u85cf\u5171\u4eab\u822a\u73ed");
            // Preselection happens only together with the extra labels: (true, false, true) gives
            // allOptions four labels, basicOptions two and selectedOptions one, while (true, true,
            // false) leaves selectedOptions empty.
            if (extendedOptions) {
                this.allOptions.add("\u4ec5\u770b\u5546\u52a1\u5934\u7b49\u8231");
                this.allOptions.add("\u67e5\u770b\u513f\u7ae5/\u5a74\u513f\u7968");
                if (businessSelected) {
                    this.selectedOptions.add("\u4ec5\u770b\u5546\u52a1\u5934\u7b49\u8231");
                }
                if (childSelected) {
                    this.selectedOptions.add("\u67e5\u770b\u513f\u7ae5/\u5a74\u513f\u7968");
                }
            }
        }
    }

    /**
     * Value key for one filter item, identified by its type id and item id.
     */
    public static final class FilterItemKey {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String itemId;
        public String typeId;

        public FilterItemKey() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8500bdfac865e3eb7ba78fd084ca36fe", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8500bdfac865e3eb7ba78fd084ca36fe", new Class[0], Void.TYPE);
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "fd9dc4f0556c054c2f98ac05c5ab0366", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "fd9dc4f0556c054c2f98ac05c5ab0366", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
            } else if (this == obj) {
                return true;
            } else {
                if (obj == null || getClass() != obj.getClass()) {
                    return false;
                }
                FilterItemKey filterItemKey = (FilterItemKey) obj;
                // TextUtils.equals treats two nulls as equal, so keys with the same missing id
                // still match.
                return TextUtils.equals(this.typeId, filterItemKey.typeId) && TextUtils.equals(this.itemId, filterItemKey.itemId);
            }
        }

        @Override
        public final int hashCode() {
            // Hashes the same two fields that equals compares, so equal keys fall into the same
            // bucket of a HashMap or HashSet.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40794ea70b3970a9ad6741959fd941a4", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40794ea70b3970a9ad6741959fd941a4", new Class[0], Integer.TYPE)).intValue() : Arrays.hashCode(new Object[]{this.typeId, this.itemId});
        }
    }

    /**
     * Callback that receives a filter model together with a flag telling whether it changed.
     */
    public interface FilterChangeListener {
        void onFilterChanged(FilterModel filterModel, boolean changed);
    }
}
