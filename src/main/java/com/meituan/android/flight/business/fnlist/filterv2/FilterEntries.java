package com.meituan.android.flight.business.fnlist.filterv2;

import java.util.List;

/**
 * The filter dialog's entries: groups (one per section) holding options. SectionWrapper and
 * OptionWrapper adapt the server's SectionItem and OptionItem to them.
 */
public interface FilterEntries {

    interface FilterGroup {
        String getSectionId();

        String getTitle();

        boolean hasSelectedOption();

        void setExpanded(boolean expanded);

        boolean isExpanded();

        void setEnabled(boolean enabled);

        boolean isEnabled();

        void setOptions(List<FilterOption> options);

        List<FilterOption> getOptions();

        default String getId() {
            return getSectionId();
        }

        default boolean hasSelected() {
            return hasSelectedOption();
        }

        /** The group shown on the right of the menu is the expanded one. */
        default void setSelected(boolean selected) {
            setExpanded(selected);
        }
    }

    interface FilterOption {
        String getId();

        void setText(String text);

        String getText();

        void clearIndex(int index);

        int getIndex();

        void setSelected(boolean selected);

        boolean isSelected();

        void setEnable(boolean enable);

        boolean isEnable();

        String getLogo();

        default String getName() {
            return getText();
        }

        default String getValue() {
            return getId();
        }

        default boolean isEnabled() {
            return isEnable();
        }

        /** -1 marks the "any" option of a group, 0 a plain option. */
        default int getType() {
            return 0;
        }
    }
}
