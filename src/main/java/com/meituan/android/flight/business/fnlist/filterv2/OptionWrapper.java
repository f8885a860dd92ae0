/*
 * Adapts an OptionItem to the FilterEntries.FilterOption interface, so filter code can read and
 * change one option through it. Text, selection and enable state are read from and written to the
 * wrapped OptionItem, so a change made here lands in that item and is seen by anything else
 * holding it. Only the index is kept in the wrapper itself. Each method except clearIndex and
 * getIndex first asks PatchProxy.isSupport whether changeQuickRedirect supplies a replacement; if
 * it does, the method returns PatchProxy.accessDispatch's result instead of running its own body.
 */
package com.meituan.android.flight.business.fnlist.filterv2;

import com.meituan.android.flight.model.bean.filter.OptionItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OptionWrapper implements FilterEntries.FilterOption {
    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call below; whether it supports a
     * given call decides if that method's local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts at 0, and the only write in this class is in clearIndex, which sets -1, so getIndex
     * returns either 0 or -1.
     */
    private int index;
    /**
     * Null when the constructor gets null or is handled by a patch; then the getters return "" or
     * false and the setters do nothing.
     */
    private OptionItem optionItem; //数据载体

    public OptionWrapper(OptionItem option) {
        // When a patch handles construction, optionItem is never assigned, and the null fallbacks
        // in the other methods apply.
        if (PatchProxy.isSupport(new Object[]{option}, this, changeQuickRedirect, false, "f3548211cbfd31230db3bcb77d59ed35", 6917529027641081856L, new Class[]{OptionItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{option}, this, changeQuickRedirect, false, "f3548211cbfd31230db3bcb77d59ed35", new Class[]{OptionItem.class}, Void.TYPE);
        } else {
            this.optionItem = option;
        }
    }

    @Override
    public String getId() {
        String id;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "980039a690b34031da4eb961621ba500", 4611686018427387904L, new Class[0], String.class)) {
            id = (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "980039a690b34031da4eb961621ba500", new Class[0], String.class);
        } else {
            // A null item yields an empty id instead of throwing.
            id = optionItem == null ? "" : optionItem.getFilterItemId();
        }
        return id;
    }

    @Override
    public void setText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "aae5cddf4fbae70591addb434155d6d3", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "aae5cddf4fbae70591addb434155d6d3", new Class[]{String.class}, Void.TYPE);
        } else if (optionItem != null) {
            optionItem.setText(text);
        }
    }

    @Override
    public String getText() {
        String text;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1efd459f5eddd8dbfff3fc973bc61880", 4611686018427387904L, new Class[0], String.class)) {
            text = (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1efd459f5eddd8dbfff3fc973bc61880", new Class[0], String.class);
        } else {
            text = optionItem == null ? "" : optionItem.getText();
        }
        return text;
    }

    @Override
    public void clearIndex(int index) {
        // Whatever index is passed, the stored index becomes -1.
        this.index = -1;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void setSelected(boolean selected) {
        // The boolean travels in the argument array as a Byte, 1 for true and 0 for false, while
        // the Class array still declares boolean.
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "014257f72b29328b2e595bfa8f657ece", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "014257f72b29328b2e595bfa8f657ece", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (optionItem != null) {
            optionItem.setSelected(selected);
        }
    }

    @Override
    public boolean isSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa9af0172c8056d706076de70ca4c5ad", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa9af0172c8056d706076de70ca4c5ad", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Short-circuits, so a null item reads as not selected.
        return optionItem != null && optionItem.isSelected();
    }

    @Override
    public void setEnable(boolean enable) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9ee45b525dd13b6084a6f474b840b246", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9ee45b525dd13b6084a6f474b840b246", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (optionItem != null) {
            optionItem.setEnable(enable);
        }
    }

    @Override
    public boolean isEnable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "771b0d1ef117fbd0fdc0cf9437ee4d4a", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "771b0d1ef117fbd0fdc0cf9437ee4d4a", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // A null item reads as disabled.
        return optionItem != null && optionItem.isEnable();
    }

    @Override
    public String getLogo() {
        String logo;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf1100f6d5edd45adb480db92f389c8d", 4611686018427387904L, new Class[0], String.class)) {
            logo = (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf1100f6d5edd45adb480db92f389c8d", new Class[0], String.class);
        } else {
            // As with id and text, a missing item gives "" rather than null.
            logo = optionItem == null ? "" : optionItem.getLogo();
        }
        return logo;
    }
}
