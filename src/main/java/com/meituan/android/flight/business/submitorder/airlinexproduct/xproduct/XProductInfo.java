/*
 * Holds the serializable data behind a product picker: a list of categories, each owning groups of
 * product items, alongside top-level lists of names, codes, product groups and descriptions. The
 * two lookup methods turn indices into one group of items. When an index is at or past the end of
 * either level they return null instead of throwing, so callers must null-check the result.
 */
package com.meituan.android.flight.business.submitorder.airlinexproduct.xproduct;

import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class XProductInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int selectedIndex;
    public List<CategoryItem> categories;
    public List<String> names;
    public List<Integer> codes;
    /**
     * Top-level groups read by getProductGroup; the groups nested inside each CategoryItem, read
     * by getStaticProductGroup, are a separate structure.
     */
    public List<List<ProductItem>> productGroups;
    public List<String> descriptions;
    public boolean selected;

    public XProductInfo() {
        // If the PatchProxy dispatch takes over, selected is not assigned below, but it still
        // holds the field default, false.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c18b11acd63bf1db4d6d7a62851d5328", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c18b11acd63bf1db4d6d7a62851d5328", new Class[0], Void.TYPE);
        } else {
            selected = false;
        }
    }

    // Returns null when there are no groups or the index is past the end.
    public final List<ProductItem> getProductGroup(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "c2c8418c889199afff11699468a7ba10", 4611686018427387904L, new Class[]{Integer.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "c2c8418c889199afff11699468a7ba10", new Class[]{Integer.TYPE}, List.class);
        }
        // Only indices at or past size map to null. With 3 groups, i = 3 gives null and i = 2
        // gives the third group, while a negative i reaches get and throws.
        if (CollectionUtils2.isEmpty(productGroups) || productGroups.size() <= i) {
            return null;
        }
        return productGroups.get(i);
    }

    // The copies saved for category menuIndex, group groupIndex; null when either is missing.
    public final List<ProductItem> getStaticProductGroup(int menuIndex, int groupIndex) {
        // The category index is checked first, so with two categories menuIndex 2 returns null
        // before groupIndex is looked at.
        if (CollectionUtils2.isEmpty(categories) || categories.size() <= menuIndex) {
            return null;
        }
        List<List<ProductItem>> products = categories.get(menuIndex).products;
        if (CollectionUtils2.isEmpty(products) || products.size() <= groupIndex) {
            return null;
        }
        return products.get(groupIndex);
    }

    /**
     * LeftMenuAdapter shows categoryDesc as the row label and styles the row by expanded.
     */
    public static class CategoryItem implements Serializable {
        public String categoryName;
        public String categoryDesc;
        public List<List<ProductItem>> products;
        public boolean expanded;
    }

    /**
     * RightContentAdapter picks the row layout from viewType, sets a check box from checked, and
     * changes count from the food row's plus and minus buttons.
     */
    public static class ProductItem implements Serializable {
        public String title;
        public boolean checked;
        public int price;
        public String name;
        public int viewType;
        public int itemId;
        public String logoUrl;
        public int count;
    }
}
