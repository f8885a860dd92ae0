/*
 * Fragment for a selection screen with a category menu on the left and a product list on the
 * right. onCreate reads the XProductInfo placed in the arguments by newInstance, onCreateView
 * inflates the layout, and onActivityCreated builds the views only when names and productGroups
 * are non-empty. The right list shows productGroups[selectedIndex], whose items are edited in
 * place. updateCategoryItems stores a copy of the chosen items in the products lists of each
 * category, and refreshProductList rebuilds the live states from getStaticProductGroup when a
 * category is shown. The numbered listener classes reach the fields and the package-private
 * methods through the static accessors, and the confirm handler returns the whole XProductInfo as
 * the activity result.
 */
package com.meituan.android.flight.business.submitorder.airlinexproduct.xproduct;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.airlinexproduct.xproduct.adapter.LeftMenuAdapter;
import com.meituan.android.flight.business.submitorder.airlinexproduct.xproduct.adapter.RightContentAdapter;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDetailFragment;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class XProductSelectFragment extends TrafficRxBaseDetailFragment {

    /**
     * When set, each method whose PatchProxy.isSupport check succeeds passes its arguments to
     * PatchProxy.accessDispatch instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView leftMenuView;
    private RecyclerView rightContentView;
    private View rootView;
    TextView tipView;
    /**
     * Index into productData.categories of the expanded menu entry. initLeftMenu sets it to 0, and
     * the menu click handler changes it.
     */
    int selectedMenuPosition;
    /**
     * Index of the product group inside productGroups and inside each category's products lists.
     * It is taken from productData.selectedIndex in initLeftMenu and only read afterwards.
     */
    int selectedProductPosition;
    /**
     * Mutable model shared with the listeners: their clicks change checked and count on its items
     * directly, and the same object is returned as the activity result.
     */
    XProductInfo productData;
    private LeftMenuAdapter leftMenuAdapter;
    RightContentAdapter rightAdapter;

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static int setSelectedMenuPosition(XProductSelectFragment fragment, int position) {
        fragment.selectedMenuPosition = position;
        return position;
    }

    public static XProductInfo getProductData(XProductSelectFragment fragment) {
        return fragment.productData;
    }

    public static void updateCategoryItems(XProductSelectFragment fragment, int menuIndex, int groupIndex) {
        fragment.updateCategoryItems(menuIndex, groupIndex);
    }

    /**
     * Collapses the category at selectedMenuPosition. An empty list, as CollectionUtils2.isEmpty
     * judges it, leaves everything unchanged.
     */
    public static void unselectMenuItem(XProductSelectFragment fragment, List list) {
        if (PatchProxy.isSupport(new Object[]{list}, fragment, changeQuickRedirect, false, "7b80bc8c28ca7d338e23417eaa8f6894", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, fragment, changeQuickRedirect, false, "7b80bc8c28ca7d338e23417eaa8f6894", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(list)) {
            ((XProductInfo.CategoryItem) list.get(fragment.selectedMenuPosition)).expanded = false;
        }
    }

    public static int getSelectedMenuPosition(XProductSelectFragment fragment) {
        return fragment.selectedMenuPosition;
    }

    public static void refreshProductList(XProductSelectFragment fragment, int menuIndex, int groupIndex) {
        fragment.refreshProductList(menuIndex, groupIndex);
    }

    public static int getSelectedProductPosition(XProductSelectFragment fragment) {
        return fragment.selectedProductPosition;
    }

    public static LeftMenuAdapter getLeftMenuAdapter(XProductSelectFragment fragment) {
        return fragment.leftMenuAdapter;
    }

    public static RightContentAdapter getRightAdapter(XProductSelectFragment fragment) {
        return fragment.rightAdapter;
    }

    public XProductSelectFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae6efe12e0f492fd18891f415b3f1be3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae6efe12e0f492fd18891f415b3f1be3", new Class[0], Void.TYPE);
        }
    }

    /**
     * The data travels as a Serializable argument so that onCreate can read it back, also when the
     * system recreates the fragment from its arguments.
     */
    public static XProductSelectFragment newInstance(XProductInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, null, changeQuickRedirect, true, "21f2a7ee4fa8f295ad48a45a5c98c4a8", 4611686018427387904L, new Class[]{XProductInfo.class}, XProductSelectFragment.class)) {
            return (XProductSelectFragment)PatchProxy.accessDispatch(new Object[]{info}, null, changeQuickRedirect, true, "21f2a7ee4fa8f295ad48a45a5c98c4a8", new Class[]{XProductInfo.class}, XProductSelectFragment.class);
        } else {
            XProductSelectFragment fragment = new XProductSelectFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("INTENT_KEY_X_PRODUCT_DATA", info);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e43bf03f14b99161870e4345520b1194", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e43bf03f14b99161870e4345520b1194", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // Without arguments productData stays null, and onActivityCreated then skips building
            // the views.
            if (this.getArguments() != null) {
                this.productData = (XProductInfo)this.getArguments().getSerializable("INTENT_KEY_X_PRODUCT_DATA");
            }

        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "e8b6e051febdf712a01e91cc07ee14cb", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View)PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "e8b6e051febdf712a01e91cc07ee14cb", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            this.rootView = inflater.inflate(R.layout.trip_flight_fragment_dialog_xproduct_select, container, false);
            return this.rootView;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "09180a426c912d94e4875880ded0d435", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "09180a426c912d94e4875880ded0d435", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onActivityCreated(savedInstanceState);
            // If the data is missing or names or productGroups is empty, the inflated layout is
            // left unpopulated, and the confirm button gets no click listener.
            if (this.productData != null && !CollectionUtils2.isEmpty(this.productData.names) && !CollectionUtils2.isEmpty(this.productData.productGroups)) {
                this.initViews(this.rootView);
            }
        }
    }

    private void initViews(View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, "a4cdd102e62c44c436d9d9cdb5f3a362", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, false, "a4cdd102e62c44c436d9d9cdb5f3a362", new Class[]{View.class}, Void.TYPE);
        } else {
            // initLeftMenu runs before initRightContent so that the product states are already
            // rebuilt for the first category when the right adapter is created.
            this.initTips(rootView);
            this.initLeftMenu(rootView);
            this.initRightContent(rootView);
            rootView.findViewById(R.id.btn_know_close).setOnClickListener(new XProductSelectFragment$1(this));
            this.reportPageView();
        }
    }

    private void initTips(View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, "0abf3ca85a54eb55ff3042897c103575", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, false, "0abf3ca85a54eb55ff3042897c103575", new Class[]{View.class}, Void.TYPE);
        } else {
            this.tipView = (TextView)rootView.findViewById(R.id.tv_tip);
            // The tip shows descriptions[selectedIndex] only when names is non-empty, the index
            // falls inside descriptions and the text is non-empty. In every other case the view is
            // hidden.
            if (!CollectionUtils2.isEmpty(this.productData.names) && this.productData.selectedIndex < this.productData.descriptions.size() && !TextUtils.isEmpty(this.productData.descriptions.get(this.productData.selectedIndex))) {
                this.tipView.setVisibility(View.VISIBLE);
                this.tipView.setText(this.productData.descriptions.get(this.productData.selectedIndex));
            } else {
                this.tipView.setVisibility(View.GONE);
            }

        }
    }

    private void initLeftMenu(View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, "38d5b1938defeb33ac6b1c2aef0ec2c0", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, false, "38d5b1938defeb33ac6b1c2aef0ec2c0", new Class[]{View.class}, Void.TYPE);
        } else {
            this.leftMenuView = (RecyclerView)rootView.findViewById(R.id.rv_left_menu);
            // The first category starts expanded, and the live states of the selected group are
            // rebuilt from what is stored for it.
            if (!CollectionUtils2.isEmpty(this.productData.categories)) {
                this.productData.categories.get(0).expanded = true;
                this.selectedMenuPosition = 0;
                this.selectedProductPosition = this.productData.selectedIndex;
                this.refreshProductList(this.selectedMenuPosition, this.selectedProductPosition);
            }

            // With a single category no menu is needed, so the list is hidden and leftMenuAdapter
            // stays null. With two or more, a vertical list gets an adapter whose click handler
            // switches categories.
            if (!CollectionUtils2.isEmpty(this.productData.categories) && this.productData.categories.size() > 1) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
                this.leftMenuView.setLayoutManager(linearLayoutManager);
                this.leftMenuAdapter = new LeftMenuAdapter(this.getContext(), this.productData.categories);
                this.leftMenuAdapter.setOnItemClickListener(new XProductSelectFragment$2(this));
                this.leftMenuView.setAdapter(this.leftMenuAdapter);
            } else {
                this.leftMenuView.setVisibility(View.GONE);
            }

        }
    }

    private void initRightContent(View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, "31b2cdb81bcc693369276c89039893f9", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, false, "31b2cdb81bcc693369276c89039893f9", new Class[]{View.class}, Void.TYPE);
        } else {
            this.rightContentView = (RecyclerView)rootView.findViewById(R.id.rv_right_content);
            // 1 is the vertical orientation of LinearLayoutManager, the same as in initLeftMenu.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext(), 1, false);
            this.rightContentView.setLayoutManager(linearLayoutManager);
            // The adapter shows productGroups[selectedIndex], the same group that the item click
            // handler edits before it calls notifyDataSetChanged.
            this.rightAdapter = new RightContentAdapter(this.getContext(), this.productData.productGroups.get(this.productData.selectedIndex));
            this.rightAdapter.setOnItemClickListener(new XProductSelectFragment$3(this));
            this.rightContentView.setAdapter(this.rightAdapter);
        }
    }

    /**
     * Rebuilds the live states of productGroups[groupIndex] for the category at menuIndex. Every
     * item is reset first, then items whose name matches a selected item of the stored group take
     * that item's state. For example, if the stored group holds only a checked item named A, live
     * item A ends checked, and any other live item of a type other than 15 or 16 ends unchecked
     * with count 0.
     */
    void refreshProductList(final int menuIndex, final int groupIndex) {
        if (PatchProxy.isSupport(new Object[]{menuIndex, groupIndex}, this, changeQuickRedirect, false, "fab6dcaa22f29c67df17280dea9635e2", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menuIndex, groupIndex}, this, changeQuickRedirect, false, "fab6dcaa22f29c67df17280dea9635e2", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // With no data or no categories, the live states are left exactly as they are.
            if (this.productData != null && !CollectionUtils2.isEmpty(this.productData.categories)) {
                List<XProductInfo.ProductItem> staticList = this.productData.getStaticProductGroup(menuIndex, groupIndex);
                List<XProductInfo.ProductItem> diffList = this.productData.getProductGroup(groupIndex);
                this.resetItemStates(diffList);
                this.syncItemStates(diffList, staticList);
            }

        }
    }

    /**
     * Clears the selection fields by view type. Type 15 loses only its checked flag, type 16 loses
     * only its count, and any other type loses both. Together with syncItemStates, this touches
     * the same fields per type.
     */
    private void resetItemStates(List<XProductInfo.ProductItem> itemList) {
        if (PatchProxy.isSupport(new Object[]{itemList}, this, changeQuickRedirect, false, "172670b1f7116c6c1de4e6b7dcfab3bd", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemList}, this, changeQuickRedirect, false, "172670b1f7116c6c1de4e6b7dcfab3bd", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(itemList)) {
            for (XProductInfo.ProductItem item : itemList) {
                switch(item.viewType) {
                    case 15:
                        item.checked = false;
                        break;
                    case 16:
                        item.count = 0;
                        break;
                    default:
                        item.count = 0;
                        item.checked = false;
                }
            }
        }

    }

    /**
     * A source item counts as selected when it is checked or has a positive count. Names are
     * compared with equals, and a source item with a null name never matches. A target with no
     * match keeps the state that resetItemStates left it in.
     */
    private void syncItemStates(List<XProductInfo.ProductItem> targetList, List<XProductInfo.ProductItem> sourceList) {
        if (PatchProxy.isSupport(new Object[]{targetList, sourceList}, this, changeQuickRedirect, false, "e0dd6dc7070cec30abddb31b416c1824", 4611686018427387904L, new Class[]{List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{targetList, sourceList}, this, changeQuickRedirect, false, "e0dd6dc7070cec30abddb31b416c1824", new Class[]{List.class, List.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(targetList) && !CollectionUtils2.isEmpty(sourceList)) {
            // Each target item takes the state of the first selected source item with the same name.
            outer:
            for (XProductInfo.ProductItem item : targetList) {
                for (XProductInfo.ProductItem _item : sourceList) {
                    if ((_item.checked || _item.count > 0) && _item.name != null && _item.name.equals(item.name)) {
                        switch(item.viewType) {
                            case 15:
                                item.checked = _item.checked;
                                continue outer;
                            case 16:
                                item.count = _item.count;
                                continue outer;
                            default:
                                item.count = _item.count;
                                item.checked = _item.checked;
                                continue outer;
                        }
                    }
                }
            }
        }

    }

    /**
     * Saves a copy of the selected items of productGroups[groupIndex] into the products list of
     * the category at menuIndex, at slot groupIndex. That slot is overwritten on every call, so
     * only the latest choices are kept.
     */
    void updateCategoryItems(int menuIndex, int groupIndex) {
        if (PatchProxy.isSupport(new Object[]{menuIndex, groupIndex}, this, changeQuickRedirect, false, "426c369d81b8194f9d27bbb844aa2add", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menuIndex, groupIndex}, this, changeQuickRedirect, false, "426c369d81b8194f9d27bbb844aa2add", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            if (this.productData != null && !CollectionUtils2.isEmpty(this.productData.categories)) {
                XProductInfo.CategoryItem categoryItem = this.productData.categories.get(menuIndex);
                // A missing or empty products list is replaced before it is indexed.
                if (CollectionUtils2.isEmpty(categoryItem.products)) {
                    categoryItem.products = new ArrayList<>();
                }

                // An existing slot is cleared; otherwise the list is padded with empty lists up to
                // groupIndex. For example, size 1 and groupIndex 3 give a difference of 3, which
                // adds slots 1, 2 and 3, so the set below is in range.
                if (categoryItem.products.size() > groupIndex) {
                    categoryItem.products.get(groupIndex).clear();
                } else {
                    int difference = groupIndex + 1 - categoryItem.products.size();

                    for(int i = 0; i < difference; ++i) {
                        categoryItem.products.add(new ArrayList<>());
                    }
                }

                List<XProductInfo.ProductItem> productGroupOri = this.productData.productGroups.get(groupIndex);
                List<XProductInfo.ProductItem> newProductGroup = new ArrayList<>();
                // Only items that are checked or have a positive count are kept. Each one is
                // copied field by field into a new object, so later clicks on the live group do
                // not alter the saved copy.
                for (XProductInfo.ProductItem itemOri : productGroupOri) {
                    if (itemOri.checked || itemOri.count > 0) {
                        XProductInfo.ProductItem item = new XProductInfo.ProductItem();
                        item.name = itemOri.name;
                        item.count = itemOri.count;
                        item.checked = itemOri.checked;
                        item.logoUrl = itemOri.logoUrl;
                        item.title = itemOri.title;
                        item.price = itemOri.price;
                        item.viewType = itemOri.viewType;
                        newProductGroup.add(item);
                    }
                }

                // set replaces the slot cleared or added above with the new list.
                categoryItem.products.set(groupIndex, newProductGroup);
            }

        }
    }

    /**
     * Returns codes[selectedIndex] as an int, or -1 when there is no data or codes is empty. Both
     * report methods compare it against 15 and 16.
     */
    public final int getSelectedType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45791f31d7646c92d609962728c737d5", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45791f31d7646c92d609962728c737d5", new Class[0], Integer.TYPE);
        } else {
            int ret = -1;
            if (this.productData != null && !CollectionUtils2.isEmpty(this.productData.codes)) {
                ret = this.productData.codes.get(this.productData.selectedIndex).intValue();
            }

            return ret;
        }
    }

    /**
     * Sends a page-view event only when productData.selected is false, and picks the event by type
     * 15 or 16. Any other type, or a selected flag of true, sends nothing.
     */
    public final void reportPageView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a23f6ac6c218951053619ae1f8b9ef32", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a23f6ac6c218951053619ae1f8b9ef32", new Class[0], Void.TYPE);
        } else if (this.productData != null) {
            if (!this.productData.selected) {
                if (this.getSelectedType() == 15) {
                    AnalyticsUtils.report("c_xewj7ufh", "逾重行李选择页", "【页面】大交通_飞机票国内_逾重行李选择页");
                } else if (this.getSelectedType() == 16) {
                    AnalyticsUtils.report("c_3lgx3vwo", "机上餐食选择页", "【页面】大交通_飞机票国内_机上餐食选择页");
                }
            }

        }
    }

    /**
     * Sends a confirm-click event. When selected is false, it sends one event per type 15 or 16,
     * as reportPageView does, and nothing for other types. When selected is true, it sends a
     * single event whatever the type.
     */
    void reportOnClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a6515b478586914e1b5e106a3bd8944", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a6515b478586914e1b5e106a3bd8944", new Class[0], Void.TYPE);
        } else if (this.productData != null) {
            if (!this.productData.selected) {
                if (this.getSelectedType() == 15) {
                    AnalyticsUtils.report("b_6xdk0zmz", "逾重行李选择页", "点击确认");
                } else if (this.getSelectedType() == 16) {
                    AnalyticsUtils.report("b_cybst7s1", "机上餐食选择页", "点击确认");
                }
            } else {
                AnalyticsUtils.report("b_8aly48h0", "40000225", "行李额确定button_click");
            }

        }
    }


}
