/*
 * Holds the state of the airline add-on product section and builds it from two inputs. setData
 * turns the model's airline infos into the catalogue once: item rows, description rows, and the
 * name, code, description and product-group lists in xProductInfo. setPassengers rebuilds
 * xProductInfo.categories with one category per usable passenger, keyed by getPassengerKey, and
 * carries over the products and labels of the categories it replaces. categoryProducts maps
 * passenger keys to products, which applyEventPassengers copies onto the passengers of the
 * changed-passenger event.
 */
package com.meituan.android.flight.business.submitorder.airlinexproduct;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.flight.business.submitorder.airlinexproduct.itemview.XItemData;
import com.meituan.android.flight.business.submitorder.airlinexproduct.xproduct.XProductInfo;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.pricecheck.AirlineXProductInfo;
import com.meituan.android.flight.model.bean.pricecheck.XProductListItem;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class XProductBlock extends RipperBlockState<AirlineXProductModel> {
    public static ChangeQuickRedirect patchRedirect;
    public boolean changed;
    /**
     * Copied from the model on every setData, and true when setData gets null.
     */
    public boolean expanded;
    /**
     * Stays null until setData first builds the catalogue, and once it is non-null later builds
     * are skipped.
     */
    ArrayList<XItemData> items;
    /**
     * Products of the categories replaced by the last setPassengers, keyed by passenger key;
     * created lazily and cleared on each call with a non-empty list.
     */
    Map<String, List<List<XProductInfo.ProductItem>>> passengerXProducts;
    public ArrayList<XProductListItem> descItems;
    public XProductInfo xProductInfo;
    public Map<String, Integer> selectedAmounts;
    /**
     * Passenger key to products; applyEventPassengers gives a passenger this list, or null when
     * its key is absent.
     */
    public Map<String, List<XProductListItem>> categoryProducts;
    public List<XProductListItem> selectedProducts;
    /**
     * Passenger key to display name, refilled by setPassengers from the old categories'
     * descriptions, so it holds the names from before a change; the change dialog shows it and the
     * keep button replaces it with the current name.
     */
    public Map<String, String> passengerLabels;
    public boolean ready;
    public boolean clickable;
    public boolean ignorePassengerChange;
    private Context context;

    public XProductBlock(Context context) {
        // If a patch takes the constructor, none of the fields below are set and they stay null.
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "465a2f685a62d615323c376fe2d27c9b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "465a2f685a62d615323c376fe2d27c9b", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // These collections are created up front, so the clear calls in removeXProducts and
        // setPassengers need no null checks; items and passengerXProducts are created later.
        this.descItems = new ArrayList();
        this.xProductInfo = new XProductInfo();
        this.selectedAmounts = new android.support.v4.util.ArrayMap();
        this.categoryProducts = new HashMap();
        this.selectedProducts = new ArrayList();
        this.passengerLabels = new HashMap();
        this.context = context;
        this.ready = true;
    }

    /**
     * Rebuilds the categories for the given passengers and keeps each remaining passenger's
     * products. Example: old categories for keys A and B and a new list with A and C give A its
     * old products, give C a category with no products assigned, and drop B's products.
     */
    public final void setPassengers(List<PlanePassengerData> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "49b9cc319b168f5fa236c729f2079ec0", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "49b9cc319b168f5fa236c729f2079ec0", new Class[]{List.class}, Void.TYPE);
        } else if (this.xProductInfo != null) {
            // An empty or null list removes all categories and returns before the carry-over maps
            // are touched, so passengerLabels keeps its old entries.
            if (CollectionUtils2.isEmpty(list)) {
                this.xProductInfo.categories = null;
                return;
            }
            if (this.passengerXProducts == null) {
                this.passengerXProducts = new HashMap();
            } else {
                this.passengerXProducts.clear();
            }
            // With no previous categories there is nothing to carry over, and passengerLabels is
            // left as it is.
            if (CollectionUtils2.isEmpty(this.xProductInfo.categories)) {
                this.xProductInfo.categories = new ArrayList();
            } else {
                this.passengerLabels.clear();
                for (XProductInfo.CategoryItem categoryItem : this.xProductInfo.categories) {
                    if (categoryItem != null) {
                        this.passengerXProducts.put(categoryItem.categoryName, categoryItem.products);
                        this.passengerLabels.put(categoryItem.categoryName, categoryItem.categoryDesc);
                    }
                }
                // Cleared only after the loop has copied the products out, because the new
                // categories go into this same list.
                this.xProductInfo.categories.clear();
            }
            // Passenger types are judged against the model's departure time, or the current time
            // when there is no model.
            long currentTimeMillis = System.currentTimeMillis();
            if (getData() != null) {
                currentTimeMillis = getData().departureTime;
            }
            for (PlanePassengerData planePassengerData : list) {
                // A passenger is skipped unless checkPassenger returns an empty string, which
                // means its details are complete and its type is not "2" or "4".
                if (planePassengerData != null && TextUtils.isEmpty(checkPassenger(planePassengerData, currentTimeMillis))) {
                    String type = planePassengerData.getType(currentTimeMillis);
                    if (!("2".equals(type) || "4".equals(type))) {
                        XProductInfo.CategoryItem findPassengerProduct;
                        Map map = this.passengerXProducts;
                        if (PatchProxy.isSupport(new Object[]{planePassengerData, map}, this, patchRedirect, false, "59d3da42729c70f678ecca7ca7af4ace", 4611686018427387904L, new Class[]{PlanePassengerData.class, Map.class}, XProductInfo.CategoryItem.class)) {
                            findPassengerProduct = (XProductInfo.CategoryItem) PatchProxy.accessDispatch(new Object[]{planePassengerData, map}, this, patchRedirect, false, "59d3da42729c70f678ecca7ca7af4ace", new Class[]{PlanePassengerData.class, Map.class}, XProductInfo.CategoryItem.class);
                        } else {
                            // The category takes the passenger key as name and the display name as
                            // description; products are assigned only when the old map has that
                            // key.
                            findPassengerProduct = new XProductInfo.CategoryItem();
                            findPassengerProduct.categoryName = getPassengerKey(planePassengerData);
                            findPassengerProduct.categoryDesc = getPassengerName(planePassengerData);
                            if (map.containsKey(findPassengerProduct.categoryName)) {
                                findPassengerProduct.products = (List) map.get(findPassengerProduct.categoryName);
                            }
                        }
                        // Only a patched lookup can return null here.
                        if (findPassengerProduct != null) {
                            this.xProductInfo.categories.add(findPassengerProduct);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns an empty string when the passenger may get add-on products, and otherwise a message:
     * the infant text for types "2" and "4", or the please-complete-details text. Card type "0"
     * needs name and card number; "1" needs surname, given name, card number and birthday; any
     * other type needs card number, birthday, and either a name or both surname and given name.
     */
    public final String checkPassenger(PlanePassengerData planePassengerData, long j) {
        if (PatchProxy.isSupport(new Object[]{planePassengerData, new Long(j)}, this, patchRedirect, false, "4c55e55b9e86d97df914b85724157336", 4611686018427387904L, new Class[]{PlanePassengerData.class, Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{planePassengerData, new Long(j)}, this, patchRedirect, false, "4c55e55b9e86d97df914b85724157336", new Class[]{PlanePassengerData.class, Long.TYPE}, String.class);
        } else if (planePassengerData == null) {
            return "";
        } else {
            String type = planePassengerData.getType(j);
            if ("2".equals(type) || "4".equals(type)) {
                type = "婴儿不可选";
            } else if (TextUtils.equals(planePassengerData.getCardtype(), "0")) {
                type = (TextUtils.isEmpty(planePassengerData.getName()) || TextUtils.isEmpty(planePassengerData.getCardNum())) ? "请先完善乘机人信息" : "";
            } else if (TextUtils.equals(planePassengerData.getCardtype(), "1")) {
                type = (TextUtils.isEmpty(planePassengerData.getSurname()) || TextUtils.isEmpty(planePassengerData.getGivenname()) || TextUtils.isEmpty(planePassengerData.getCardNum()) || TextUtils.isEmpty(planePassengerData.getBirthday())) ? "请先完善乘机人信息" : "";
            } else if ((TextUtils.isEmpty(planePassengerData.getSurname()) || TextUtils.isEmpty(planePassengerData.getGivenname())) && TextUtils.isEmpty(planePassengerData.getName())) {
                type = "请先完善乘机人信息";
            } else {
                type = (TextUtils.isEmpty(planePassengerData.getCardNum()) || TextUtils.isEmpty(planePassengerData.getBirthday())) ? "请先完善乘机人信息" : "";
            }
            return type;
        }
    }

    /** Drops every product chosen so far (the products are loaded again). */
    public final void removeXProducts() {
        // Setting categories to null, rather than emptying the list, leaves findCategory finding
        // nothing until setPassengers creates a new list; passengerLabels and passengerXProducts
        // are kept.
        if (this.xProductInfo != null) {
            this.xProductInfo.categories = null;
        }
        this.selectedProducts.clear();
        this.categoryProducts.clear();
        this.selectedAmounts.clear();
    }

    /**
     * Returns the first category whose categoryName equals the key, or null for an empty key, no
     * categories or no match; XProductPassengerChangeAction passes getPassengerKey, the same value
     * setPassengers uses as categoryName.
     */
    public final XProductInfo.CategoryItem findCategory(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "f30f95fe8508bf2d322a33b2ee292cc9", 4611686018427387904L, new Class[]{String.class}, XProductInfo.CategoryItem.class)) {
            return (XProductInfo.CategoryItem) PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "f30f95fe8508bf2d322a33b2ee292cc9", new Class[]{String.class}, XProductInfo.CategoryItem.class);
        } else if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            if (this.xProductInfo == null || CollectionUtils2.isEmpty(this.xProductInfo.categories)) {
                return null;
            }
            for (XProductInfo.CategoryItem categoryItem : this.xProductInfo.categories) {
                if (categoryItem.categoryName.equals(str)) {
                    return categoryItem;
                }
            }
            return null;
        }
    }

    /**
     * Uses sid and falls back to virtualSid when sid is empty; a null passenger yields an empty
     * string, for which findCategory returns null.
     */
    public final String getPassengerKey(PlanePassengerData planePassengerData) {
        if (PatchProxy.isSupport(new Object[]{planePassengerData}, this, patchRedirect, false, "b6bae074bbebad31a367c75d514c9d15", 4611686018427387904L, new Class[]{PlanePassengerData.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{planePassengerData}, this, patchRedirect, false, "b6bae074bbebad31a367c75d514c9d15", new Class[]{PlanePassengerData.class}, String.class);
        } else if (planePassengerData == null) {
            return "";
        } else {
            return TextUtils.isEmpty(planePassengerData.getSid()) ? planePassengerData.getVirtualSid() : planePassengerData.getSid();
        }
    }

    /**
     * ID-card passengers use name; card type "1" always uses surname/givenname; other types use
     * surname/givenname when both are set and name otherwise. Example: surname "DOE" and given
     * name "JANE" with card type "1" give "DOE/JANE".
     */
    public final String getPassengerName(PlanePassengerData planePassengerData) {
        if (PatchProxy.isSupport(new Object[]{planePassengerData}, this, patchRedirect, false, "f0b3c7d958d847a8fb75b58ad43f2ec7", 4611686018427387904L, new Class[]{PlanePassengerData.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{planePassengerData}, this, patchRedirect, false, "f0b3c7d958d847a8fb75b58ad43f2ec7", new Class[]{PlanePassengerData.class}, String.class);
        } else if (planePassengerData == null) {
            return "";
        } else {
            if (planePassengerData.isIdCardType()) {
                return planePassengerData.getName();
            }
            if ("1".equals(planePassengerData.getCardtype())) {
                return planePassengerData.getSurname() + "/" + planePassengerData.getGivenname();
            }
            return (TextUtils.isEmpty(planePassengerData.getSurname()) || TextUtils.isEmpty(planePassengerData.getGivenname())) ? planePassengerData.getName() : planePassengerData.getSurname() + "/" + planePassengerData.getGivenname();
        }
    }

    /**
     * Writes the selected products from categoryProducts onto the passenger objects of the last
     * PASSENGER_CHANGED_EVENT, in place. A passenger without an entry gets null, which removes any
     * earlier selection.
     */
    public final void applyEventPassengers() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bbc6cf9ddabd9edbfb6e90ee43b39ac4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bbc6cf9ddabd9edbfb6e90ee43b39ac4", new Class[0], Void.TYPE);
        } else if (this.model != null) {
            // The passenger list is read from the model under the event name, and an empty or
            // missing list changes nothing.
            List passengers = this.model.getData("PASSENGER_CHANGED_EVENT", List.class);
            if (!CollectionUtils2.isEmpty(passengers)) {
                Iterator it = passengers.iterator();
                while (it.hasNext()) {
                    PlanePassengerData planePassengerData = (PlanePassengerData) it.next();
                    String passengerKey = getPassengerKey(planePassengerData);
                    if (this.categoryProducts.containsKey(passengerKey)) {
                        planePassengerData.setXProducts((List) this.categoryProducts.get(passengerKey));
                    } else {
                        planePassengerData.setXProducts(null);
                    }
                }
            }
        }
    }

    @Override
    public final void setData(AirlineXProductModel obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "57cc6d203787afefce39c1eb9f8ceda1", 4611686018427387904L, new Class[]{AirlineXProductModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "57cc6d203787afefce39c1eb9f8ceda1", new Class[]{AirlineXProductModel.class}, Void.TYPE);
            return;
        }
        // Runs first because the build check below reads the stored state through getData().
        super.setData(obj);
        // expanded follows every model, even after the catalogue is built, and a null model leaves
        // the section expanded.
        this.expanded = obj == null ? true : obj.expanded;
        // The catalogue is built once. After items is set, later models only update expanded.
        // A missing state or airlineInfos skips building until a later call.
        if (this.items != null || getData() == null || obj.airlineInfos == null) {
            return;
        }
        // items is created before the emptiness check, so an empty airlineInfos list still counts
        // as built and later models never fill the catalogue.
        this.items = new ArrayList();
        if (!CollectionUtils2.isEmpty(obj.airlineInfos)) {
            // New lists replace earlier ones and descItems is cleared, so only the rows built
            // below remain.
            this.xProductInfo.productGroups = new ArrayList();
            this.xProductInfo.names = new ArrayList();
            this.xProductInfo.codes = new ArrayList();
            this.xProductInfo.descriptions = new ArrayList();
            this.descItems.clear();
            // Counts only non-null infos. For example, [a, null, b] gives selected indexes 0 and 1.
            int i = 0;
            for (AirlineXProductInfo airlineXProductInfo : obj.airlineInfos) {
                if (airlineXProductInfo != null) {
                    XItemData xItemData;
                    if (PatchProxy.isSupport(new Object[]{airlineXProductInfo, new Integer(i)}, this, patchRedirect, false, "e3a7fa746bb26468d2ba1960d913d7b5", 4611686018427387904L, new Class[]{AirlineXProductInfo.class, Integer.TYPE}, XItemData.class)) {
                        xItemData = (XItemData) PatchProxy.accessDispatch(new Object[]{airlineXProductInfo, new Integer(i)}, this, patchRedirect, false, "e3a7fa746bb26468d2ba1960d913d7b5", new Class[]{AirlineXProductInfo.class, Integer.TYPE}, XItemData.class);
                    } else {
                        // The row carries the info's products, its category id as position, its
                        // category name as title, its operation tips as hint and the running
                        // index.
                        xItemData = new XItemData();
                        xItemData.products = airlineXProductInfo.getProducts();
                        xItemData.position = airlineXProductInfo.getCategoryId();
                        xItemData.title = airlineXProductInfo.getCategoryName();
                        xItemData.hint = airlineXProductInfo.getOperationTips();
                        xItemData.selectedIndex = i;
                    }
                    this.items.add(xItemData);
                    i++;
                    XProductListItem xProductListItem;
                    if (PatchProxy.isSupport(new Object[]{airlineXProductInfo}, this, patchRedirect, false, "3f11c58f59aa0bb46b90ac876f91768a", 4611686018427387904L, new Class[]{AirlineXProductInfo.class}, XProductListItem.class)) {
                        xProductListItem = (XProductListItem) PatchProxy.accessDispatch(new Object[]{airlineXProductInfo}, this, patchRedirect, false, "3f11c58f59aa0bb46b90ac876f91768a", new Class[]{AirlineXProductInfo.class}, XProductListItem.class);
                    } else {
                        xProductListItem = new XProductListItem();
                        xProductListItem.setProductDesc(airlineXProductInfo.getProductDesc());
                        xProductListItem.setName(airlineXProductInfo.getCategoryName());
                        xProductListItem.setImgUrl(airlineXProductInfo.getImageUrl());
                        xProductListItem.setCategoryId(airlineXProductInfo.getCategoryId());
                    }
                    this.descItems.add(xProductListItem);
                    // productGroups gains an entry only for infos with products, while names,
                    // descriptions and codes gain one for every non-null info. Example: info X
                    // with products and info Y without give two names but one product group.
                    if (!CollectionUtils2.isEmpty(airlineXProductInfo.getProducts())) {
                        this.xProductInfo.productGroups.add(convertProducts(airlineXProductInfo.getProducts()));
                    }
                    this.xProductInfo.names.add(airlineXProductInfo.getCategoryName());
                    this.xProductInfo.descriptions.add(airlineXProductInfo.getTips());
                    this.xProductInfo.codes.add(Integer.valueOf(airlineXProductInfo.getCategoryId()));
                }
            }
        }
    }

    /**
     * Maps each listing to a ProductItem, with ruleId as name, the listing name as title and the
     * price copied. Category 16 sets viewType 16 and takes the logo from the photo image URL;
     * category 15 sets viewType 15; other categories leave viewType as ProductItem sets it.
     */
    private List<XProductInfo.ProductItem> convertProducts(List<XProductListItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "430ec1742ce3f6f11193f39702d6a66a", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "430ec1742ce3f6f11193f39702d6a66a", new Class[]{List.class}, List.class);
        }
        List<XProductInfo.ProductItem> arrayList = new ArrayList();
        for (XProductListItem xProductListItem : list) {
            XProductInfo.ProductItem productItem = new XProductInfo.ProductItem();
            productItem.name = xProductListItem.getRuleId();
            productItem.title = xProductListItem.getName();
            productItem.price = xProductListItem.getPrice();
            if (xProductListItem.getCategoryId() == 16) {
                productItem.viewType = 16;
                productItem.logoUrl = xProductListItem.getPhotoImgUrl();
            } else if (xProductListItem.getCategoryId() == 15) {
                productItem.viewType = 15;
            }
            arrayList.add(productItem);
        }
        return arrayList;
    }
}
