/*
 * Models a set of tabs, each an Item with an id, name, text fields, image and redirect URLs and a
 * default icon id, plus an int defaultTab. Gson maps the list from a JSON key named tabs through
 * SerializedName, and defaultTab can only be read here. Items can be built in code from three
 * constructors of growing size and edited through setters, though tips has no setter. Each
 * constructor first offers the call to PatchProxy and assigns fields only when no patch takes it.
 */
package com.meituan.android.flight.model.bean.homepage;

import android.support.annotation.DrawableRes;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class FlightCardItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * No constructor or setter here assigns it, so an instance built in code reports 0.
     */
    private int defaultTab;
    /**
     * Gson reads and writes this list under the JSON key tabs rather than the field name; a
     * response without that key leaves it null.
     */
    @SerializedName("tabs")
    private List<Item> items;

    /**
     * Static nested class, so items need no outer FlightCardItem; it has its own
     * changeQuickRedirect slot, separate from the outer class's.
     */
    @Keep
    public static class Item {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int id;
        private String name;
        private String description;
        /**
         * Only read: no constructor or setter here assigns tips.
         */
        private String tips;
        private String imageUrl;
        private String redirectUrl;
        private String backgroundImageUrl;
        private int defaultIconId;

        /**
         * Form with an icon but no text beyond the name; description, redirect URL and image
         * fields stay null.
         */
        public Item(int id, String name, int defaultIconId) {
            if (PatchProxy.isSupport(new Object[]{new Integer(id), name, new Integer(defaultIconId)}, this, changeQuickRedirect, false, "bb6bc6046b38314028d7455b3fec9432", 6917529027641081856L, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(id), name, new Integer(defaultIconId)}, this, changeQuickRedirect, false, "bb6bc6046b38314028d7455b3fec9432", new Class[]{Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.id = id;
            this.name = name;
            this.defaultIconId = defaultIconId;
        }

        /**
         * Leaves defaultIconId at 0 and every text and URL field other than name null.
         */
        public Item(int id, String name) {
            if (PatchProxy.isSupport(new Object[]{new Integer(id), name}, this, changeQuickRedirect, false, "238d01c8206c8ea5b65d85e79ae987d8", 6917529027641081856L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(id), name}, this, changeQuickRedirect, false, "238d01c8206c8ea5b65d85e79ae987d8", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            } else {
                this.id = id;
                this.name = name;
            }
        }

        /**
         * The only constructor taking description and redirectUrl; defaultIconId is marked as a
         * drawable resource id, so lint checks that callers pass a drawable reference.
         */
        public Item(int id, String name, String description, @DrawableRes int defaultIconId, String redirectUrl) {
            if (PatchProxy.isSupport(new Object[]{new Integer(id), name, description, new Integer(defaultIconId), redirectUrl}, this, changeQuickRedirect, false, "0ff8959cc92f6c3b473f12f1ddae7fcc", 6917529027641081856L, new Class[]{Integer.TYPE, String.class, String.class, Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(id), name, description, new Integer(defaultIconId), redirectUrl}, this, changeQuickRedirect, false, "0ff8959cc92f6c3b473f12f1ddae7fcc", new Class[]{Integer.TYPE, String.class, String.class, Integer.TYPE, String.class}, Void.TYPE);
                return;
            }
            this.id = id;
            this.name = name;
            this.description = description;
            this.defaultIconId = defaultIconId;
            this.redirectUrl = redirectUrl;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getTips() {
            return tips;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getBackgroundImageUrl() {
            return backgroundImageUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public void setBackgroundImageUrl(String backgroundImageUrl) {
            this.backgroundImageUrl = backgroundImageUrl;
        }

        public int getDefaultIconId() {
            return defaultIconId;
        }

        public void setDefaultIconId(int defaultIconId) {
            this.defaultIconId = defaultIconId;
        }
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public int getDefaultTab() {
        return defaultTab;
    }

    /**
     * When a patch takes the call nothing else happens, and otherwise the body is empty, so every
     * field keeps its Java default until set.
     */
    public FlightCardItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd4fc95f13525c04816ddf6c8566fb21", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd4fc95f13525c04816ddf6c8566fb21", new Class[0], Void.TYPE);
        }
    }
}
