/*
 * Holds one add-on product offer read from JSON by Gson, with its prices, inventory, description
 * lines and child products. Most members are plain accessors, but three getters reshape data on
 * the way out: the price getters divide the stored integers by 100, getProductDesc returns a fresh
 * copy, and getOriginalPriceDesc fills in a default caption. Setters store values exactly as
 * given. So setPrice expects the same scale the JSON delivers, not the divided value that getPrice
 * returns.
 */
package com.meituan.android.flight.model.bean.pricecheck;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class XProductListItem implements Serializable {

    /**
     * Category codes 0, 1 and 3. Nothing in this class compares categoryId against them, so that
     * field holds whatever int the data supplies.
     */
    public static final int PRODUCT_CATEGORY_SINGLE = 0;
    public static final int PRODUCT_CATEGORY_ASSEMBLE = 1;
    public static final int PRODUCT_CATEGORY_AIRLINE = 3;
    /**
     * Read by every PatchProxy.isSupport check in this class. When that check passes, the method's
     * work is routed through PatchProxy.accessDispatch instead of the body that follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    protected String imgUrl;
    protected String photoImgUrl;
    protected String shortDesc;
    protected String discountScope;
    protected String discountType;
    protected boolean isPackageProduct;
    protected int assemblyMethod;
    protected List<ChildXProductItem> childProductList;
    protected String name;
    protected String ruleId;
    /**
     * Gson fills this from the JSON key defaultCheck, so the initial checked state comes from the
     * data; setCheck changes it afterwards.
     */
    @SerializedName("defaultCheck")
    protected boolean isCheck;
    protected int price;
    protected int originalPrice;
    protected int profitPrice;
    protected int amount;
    protected List<Desc> productDesc;
    protected String inventoryId;
    protected int categoryId;
    protected int restInventory;
    /**
     * Filled from the JSON key type.
     */
    @SerializedName("type")
    protected String typeIcon;
    /**
     * Filled from the JSON key saleCaption. getOriginalPriceDesc replaces an empty value with a
     * default caption.
     */
    @SerializedName("saleCaption")
    protected String originalPriceDesc;
    protected String reverseCaption;

    public XProductListItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b541cfb0ab4102b0c3ebf74af3f588d0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b541cfb0ab4102b0c3ebf74af3f588d0", new Class[0], Void.TYPE);
        }
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public String getPhotoImgUrl() {
        return photoImgUrl;
    }

    public void setPhotoImgUrl(String photoImgUrl) {
        this.photoImgUrl = photoImgUrl;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getRestInventory() {
        return restInventory;
    }

    public void setRestInventory(int restInventory) {
        this.restInventory = restInventory;
    }

    public void setAssemblyMethod(int assemblyMethod) {
        this.assemblyMethod = assemblyMethod;
    }

    public int getAssemblyMethod() {
        return assemblyMethod;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return isCheck;
    }


    /**
     * Integer division truncates toward zero: a stored 12345 gives 123 and -150 gives -1. setPrice
     * stores its argument unscaled, so setPrice(getPrice()) turns 12345 into 123.
     */
    public int getPrice() {
        return price / 100;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Uses the same truncating division by 100 as getPrice, while setOriginalPrice stores the raw
     * figure.
     */
    public int getOriginalPrice() {

        return originalPrice / 100;
    }

    /**
     * Uses the same division by 100; setProfitPrice stores the value unscaled.
     */
    public int getProfitPrice() {
        return profitPrice / 100;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Builds a new ArrayList on every call and copies the element references into it. Callers can
     * add or remove entries without touching productDesc, but the Desc objects themselves are
     * shared. When CollectionUtils2.isEmpty reports the list empty, the result is an empty list,
     * not null.
     */
    public ArrayList<Desc> getProductDesc() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3abd56e173cfb8012c3a7f1173178bf", 4611686018427387904L, new Class[0], ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3abd56e173cfb8012c3a7f1173178bf", new Class[0], ArrayList.class);
        }
        ArrayList<Desc> arrList = new ArrayList<Desc>();
        if (!CollectionUtils2.isEmpty(productDesc)) {
            arrList.addAll(productDesc);
        }
        return arrList;
    }

    public void setProductDesc(List<Desc> productDesc) {
        this.productDesc = productDesc;
    }

    public String getTypeIcon() {
        return typeIcon;
    }

    public void setTypeIcon(String typeIcon) {
        this.typeIcon = typeIcon;
    }

    public String getOriginalPriceDesc() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4a7fa853690cd7e2b6d1efbd3e9338b", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4a7fa853690cd7e2b6d1efbd3e9338b", new Class[0], String.class);
        }
        // TextUtils.isEmpty treats both null and zero length as empty. The default is written back
        // into the field, so later calls and any serialized copy carry it. A blank value set
        // afterwards is replaced again on the next read.
        if (TextUtils.isEmpty(originalPriceDesc)) {
            originalPriceDesc = "原价";
        }
        return originalPriceDesc;
    }

    public void setOriginalPriceDesc(String originalPriceDesc) {
        this.originalPriceDesc = originalPriceDesc;
    }

    public String getReverseCaption() {
        return reverseCaption;
    }

    public void setReverseCaption(String reverseCaption) {
        this.reverseCaption = reverseCaption;
    }

    public void setProfitPrice(int profitPrice) {
        this.profitPrice = profitPrice;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDiscountScope() {
        return discountScope;
    }

    public void setDiscountScope(String discountScope) {
        this.discountScope = discountScope;
    }

    /**
     * Returns the stored list itself, unlike getProductDesc, so changes made through it reach this
     * object.
     */
    public List<ChildXProductItem> getChildProductList() {
        return childProductList;
    }

    public void setChildProductList(List<ChildXProductItem> childProductList) {
        this.childProductList = childProductList;
    }

    public boolean isPackageProduct() {
        return isPackageProduct;
    }

    public void setPackageProduct(boolean packageProduct) {
        isPackageProduct = packageProduct;
    }
}
