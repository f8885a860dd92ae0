/*
 * Adapts a SectionItem to FilterEntries.FilterGroup, so filter code can handle one group of
 * options. Id and title come from the wrapped section. The expanded and enabled flags and the
 * options list live only in the wrapper and start as false, false and null until their setters
 * run. hasSelectedOption scans the section's own OptionItem list, not the wrapper's options field,
 * so setOptions has no effect on its answer. The constructor and the id, title and selection
 * methods first consult PatchProxy with changeQuickRedirect and return its dispatched result when
 * it supports the call.
 */
package com.meituan.android.flight.business.fnlist.filterv2;

import com.meituan.android.flight.model.bean.filter.OptionItem;
import com.meituan.android.flight.model.bean.filter.SectionItem;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

public final class SectionWrapper implements FilterEntries.FilterGroup {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SectionItem section; //section的数据载体
    /**
     * Public and transient, and null until setOptions stores a list.
     */
    public transient List<FilterEntries.FilterOption> options; //section中包含的option数据
    private boolean expanded; //分组是否被展开，初始化为false
    private boolean enabled; //分组是否可用，初始化为false

    public SectionWrapper(SectionItem section) {
        if (PatchProxy.isSupport(new Object[]{section}, this, changeQuickRedirect, false, "beccd82f206f4e26e03eac6151b65987", 6917529027641081856L, new Class[]{SectionItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{section}, this, changeQuickRedirect, false, "beccd82f206f4e26e03eac6151b65987", new Class[]{SectionItem.class}, Void.TYPE);
        } else {
            this.section = section;
        }
    }

    @Override
    public String getSectionId() {
        // Concatenating with "" returns the section id in String form whatever its declared type;
        // a null section gives "".
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef4b2b39c756c000f8f433f5d2feb8e1", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef4b2b39c756c000f8f433f5d2feb8e1", new Class[0], String.class) : section == null ? "" : section.getSectionId() + "";
    }

    @Override
    public String getTitle() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a5802c5b3f4714f7cf46fcc803b84f7", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a5802c5b3f4714f7cf46fcc803b84f7", new Class[0], String.class) : section == null ? "" : section.getTitle();
    }

    @Override
    public boolean hasSelectedOption() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ae194752a5faf8c4c941eabc34c5cce", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ae194752a5faf8c4c941eabc34c5cce", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // A null section or an empty option list leaves the result false without iterating.
        boolean hasSelected = false;
        //如果section中有option被选中，并且被选中的item是可用的，则hasSelected = true
        if (section != null && !CollectionUtils2.isEmpty(section.getOptions())) {
            Iterator it = section.getOptions().iterator();
            while (true) {
                if (it.hasNext()) {
                    OptionItem option = (OptionItem) it.next();
                    // Stops at the first option that is both enabled and selected. For example, a
                    // list with one selected but disabled option and one enabled but unselected
                    // option returns false.
                    if (option.isEnable() && option.isSelected()) {
                        hasSelected = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return hasSelected;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Like expanded, this flag is kept only in the wrapper and is not written back to the
        // SectionItem.
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setOptions(List<FilterEntries.FilterOption> options) {
        // The caller's list is stored by reference, so later changes to that list show through
        // getOptions.
        this.options = options;
    }

    @Override
    public List<FilterEntries.FilterOption> getOptions() {
        return options;
    }
}
