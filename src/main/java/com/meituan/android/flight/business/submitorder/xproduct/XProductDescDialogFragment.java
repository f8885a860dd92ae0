/*
 * Shows a full-height dialog that pages through a list of add-on products, with one ViewPager page
 * and one custom tab for each list item. newInstance packs the list and a start index into the
 * fragment arguments. onViewCreated reads them back, dismisses the dialog when the list is empty,
 * builds one tab title per item and hands both to setupTabs. setupTabs binds the inner
 * XProductDescPageAdapter, mirrors it in the TabLayout, selects the start page and swaps each tab
 * for a view from getTabView. Most methods first ask PatchProxy.isSupport and, when it returns
 * true, hand the call to PatchProxy.accessDispatch instead of running their own body.
 */
package com.meituan.android.flight.business.submitorder.xproduct;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.pricecheck.ChildXProductItem;
import com.meituan.android.flight.model.bean.pricecheck.XProductListItem;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DrawableUtils;
import com.meituan.android.trafficayers.utils.ImageLoadUtils;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.utils.Strings;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the pager and tab views found in onViewCreated and the titles rebuilt there. setupTabs
 * dereferences viewPager and tabLayout, so it must run only after onViewCreated has assigned them.
 */
public class XProductDescDialogFragment extends TrafficRxBaseDialogFragment {
    /**
     * Passed to every PatchProxy.isSupport check in the outer class; nothing in this class assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Argument keys are written by newInstance and read back by onViewCreated, so both sides must
     * use the same constants.
     */
    private static final String ARG_XPRODUCT_LIST = "arg_xproduct_list";
    private static final String ARG_POSITION = "arg_position";
    /**
     * Created lazily and cleared before each rebuild, so a second onViewCreated does not append to
     * old titles. Index i holds the title of list item i.
     */
    private ArrayList<String> titles;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment, so all input
     * travels through the arguments set in newInstance.
     */
    public XProductDescDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31d7d3a222b95b1d59c24f21b1b0613b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31d7d3a222b95b1d59c24f21b1b0613b", new Class[0], Void.TYPE);
        }
    }

    /**
     * The position is not checked here. ViewPager.setCurrentItem later clamps it to the page
     * range, so for a 3-item list a position of 5 opens the last page.
     */
    public static XProductDescDialogFragment newInstance(ArrayList<XProductListItem> list, int position) {
        if (PatchProxy.isSupport(new Object[]{list, new Integer(position)}, null, changeQuickRedirect, true, "dcdff7a1505d4dda1c8f76ecd0ff8e44", 4611686018427387904L, new Class[]{ArrayList.class, Integer.TYPE}, XProductDescDialogFragment.class)) {
            return (XProductDescDialogFragment) PatchProxy.accessDispatch(new Object[]{list, new Integer(position)}, null, changeQuickRedirect, true, "dcdff7a1505d4dda1c8f76ecd0ff8e44", new Class[]{ArrayList.class, Integer.TYPE}, XProductDescDialogFragment.class);
        }
        XProductDescDialogFragment fragment = new XProductDescDialogFragment();
        Bundle bundle = new Bundle();
        // The "animation" and "height" entries are not read anywhere in this class. Only the list
        // and the position are read back, in onViewCreated.
        bundle.putInt("animation", R.style.trip_flight_dialog_alpha);
        bundle.putInt("height", ViewGroup.LayoutParams.MATCH_PARENT);
        // Stored as Serializable, so the list and its items must be serializable for the arguments
        // to survive a saved-state round trip.
        bundle.putSerializable(ARG_XPRODUCT_LIST, list);
        bundle.putInt(ARG_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "edf2ef731f7d091750cdcc424646a696", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "edf2ef731f7d091750cdcc424646a696", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.trip_flight_fragment_dialog_xproduct_desc, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "972752a0c674def9fbc8eab95a59896b", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "972752a0c674def9fbc8eab95a59896b", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // The views must be looked up before setupTabs runs, because it uses both fields directly.
        super.onViewCreated(view, savedInstanceState);
        this.viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        this.tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        // The close button only dismisses the dialog. No result is passed back to the caller.
        view.findViewById(R.id.btn_know_close).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "e1c2177af587cf1c33ba8355fc80a63f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "e1c2177af587cf1c33ba8355fc80a63f", new Class[]{View.class}, Void.TYPE);
                } else {
                    XProductDescDialogFragment.this.dismiss();
                }
            }
        });
        // Without arguments none of the setup below runs, and the dialog shows an empty pager.
        if (getArguments() != null) {
            // getInt returns 0 when the key is missing, so the first page is the default.
            int position = getArguments().getInt(ARG_POSITION);
            ArrayList<XProductListItem> list = (ArrayList<XProductListItem>) getArguments().getSerializable(ARG_XPRODUCT_LIST);
            // A null or empty list leaves nothing to page through, so the dialog closes. The
            // state-loss variant lets this work even after state has been saved.
            if (CollectionUtils.isEmpty(list)) {
                dismissAllowingStateLoss();
            } else {
                // When this check redirects, the title rebuild below is skipped, and setupTabs
                // still runs with whatever the titles field currently holds.
                if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "9b3f1a105a3ea821991cc0ca02853074", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "9b3f1a105a3ea821991cc0ca02853074", new Class[]{ArrayList.class}, Void.TYPE);
                } else {
                    // tab titles are the product names, empty for null products
                    if (this.titles == null) {
                        this.titles = new ArrayList<>();
                    }
                    // Titles are rebuilt in list order, one per item, so they line up with the
                    // pages. The adapter still gets the unfiltered list, nulls included.
                    this.titles.clear();
                    if (!CollectionUtils.isEmpty(list)) {
                        for (XProductListItem item : list) {
                            this.titles.add(item != null ? item.getName() : "");
                        }
                    }
                }
                // Example: list [A, null, C] with position 2 gives titles ["A", "", "C"] and three
                // pages. Page 1 is hidden, tab 1 has no icon and empty text, and page 2 is
                // selected.
                setupTabs(list, this.titles, position);
            }
        }
    }

    /**
     * The adapter is set before setupWithViewPager so the TabLayout creates one tab per page, and
     * the custom views are applied only after those tabs exist.
     */
    private void setupTabs(List<XProductListItem> xProductListItems, ArrayList<String> titles2, int index) {
        if (PatchProxy.isSupport(new Object[]{xProductListItems, titles2, new Integer(index)}, this, changeQuickRedirect, false, "bdeab672cfab9b552358893923eeaf52", 4611686018427387904L, new Class[]{List.class, ArrayList.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{xProductListItems, titles2, new Integer(index)}, this, changeQuickRedirect, false, "bdeab672cfab9b552358893923eeaf52", new Class[]{List.class, ArrayList.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // One adapter serves both the pages and the tab views, so items and titles must be the
        // same length. getTabView indexes both lists with the same tab index.
        XProductDescPageAdapter adapter = new XProductDescPageAdapter(xProductListItems, titles2);
        this.viewPager.setAdapter(adapter);
        // setupWithViewPager builds tabs from getPageTitle, which returns null here. The readable
        // tab labels come only from the custom views set in the loop below.
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.viewPager.setCurrentItem(index);
        // Tab i gets getTabView(i), so tab order follows list order.
        for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAdapter = this.tabLayout.getTabAt(i);
            if (tabAdapter != null) {
                tabAdapter.setCustomView(adapter.getTabView(i));
            }
        }
    }

    /**
     * Pages are built fresh in instantiateItem and removed in destroyItem. No views are reused
     * between positions, so every visibility setting starts from the inflated layout.
     */
    final class XProductDescPageAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public LayoutInflater inflater;
        public List<XProductListItem> items;
        List<String> titles;

        public XProductDescPageAdapter(List<XProductListItem> items2, List<String> titles2) {
            if (PatchProxy.isSupport(new Object[]{XProductDescDialogFragment.this, items2, titles2}, this, changeQuickRedirect, false, "a705720a738bdf6d0a4836000d3a9b46", 6917529027641081856L, new Class[]{XProductDescDialogFragment.class, List.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{XProductDescDialogFragment.this, items2, titles2}, this, changeQuickRedirect, false, "a705720a738bdf6d0a4836000d3a9b46", new Class[]{XProductDescDialogFragment.class, List.class, List.class}, Void.TYPE);
                return;
            }
            // The inflater is taken from the hosting activity. It is passed to
            // Transformer.collectInflater under this adapter's class name before being stored.
            LayoutInflater layoutInflater = LayoutInflater.from(XProductDescDialogFragment.this.getActivity());
            Transformer.collectInflater("com.meituan.android.flight.business.submitorder.xproduct.XProductDescDialogFragment$XProductDescPageAdapter", layoutInflater);
            this.inflater = layoutInflater;
            this.items = items2;
            this.titles = titles2;
        }

        public final Object instantiateItem(ViewGroup container, int position) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "00a8438dd1e0080c2c9a6bc4abf19f22", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "00a8438dd1e0080c2c9a6bc4abf19f22", new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            }
            // A new page view is inflated for every call. instantiateItem adds it to the container
            // below and also returns it, which matches the identity check in isViewFromObject.
            View view = this.inflater.inflate(R.layout.trip_flight_layout_xproduct_desc_item, container, false);
            LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.text_desc_layout);
            // With a null or empty item list, the bare inflated layout is still added, so the
            // pager never gets an unbuilt slot.
            if (!CollectionUtils.isEmpty(this.items)) {
                // The position comes from the pager and is always below getCount, which is the
                // size of this same list.
                XProductListItem item = this.items.get(position);
                // A null item keeps its page slot but is hidden, so page indices stay aligned with
                // tab indices.
                if (item != null) {
                    view.setVisibility(View.VISIBLE);
                    ImageView imageView = (ImageView) view.findViewById(R.id.desc_img);
                    if (!TextUtils.isEmpty(item.getImgUrl())) {
                        // The image is requested at 351×190 dp converted to pixels, with the
                        // header background drawable as the placeholder. An empty URL hides the
                        // image view instead.
                        ImageLoadUtils.loadResizedImage(XProductDescDialogFragment.this.getContext(), item.getImgUrl(), R.drawable.trip_flight_xproduct_desc_head_background, imageView, CompatDisplayUtils.dp2px(XProductDescDialogFragment.this.getContext(), 351.0f), CompatDisplayUtils.dp2px(XProductDescDialogFragment.this.getContext(), 190.0f), false);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                    LinearLayout childName = (LinearLayout) view.findViewById(R.id.ll_child_name);
                    // The child-name row is emptied before chips are added, so it holds only the
                    // chips added for this item.
                    childName.removeAllViews();
                    // Package products show one chip per child product. When the child list is
                    // empty, a single chip with the product's own name is shown instead.
                    if (item.isPackageProduct()) {
                        childName.setVisibility(View.VISIBLE);
                        if (!CollectionUtils.isEmpty(item.getChildProductList())) {
                            for (ChildXProductItem child : item.getChildProductList()) {
                                addChildName(childName, child.getShowName());
                            }
                        } else {
                            addChildName(childName, item.getName());
                        }
                    } else {
                        childName.setVisibility(View.GONE);
                    }
                    ((TextView) view.findViewById(R.id.name)).setText(item.getName());
                    // buyPrice is made visible first, and the branches below choose its text or
                    // hide it. For an assemblyMethod of 1, a price of 0 shows the free label and
                    // any other price goes into the buy-price format string. For 0, the free label
                    // is always shown. For -1, the view is hidden. Any other value leaves it
                    // visible with the text from the layout.
                    view.findViewById(R.id.buyPrice).setVisibility(View.VISIBLE);
                    if (item.getAssemblyMethod() == 1) {
                        if (item.getPrice() == 0) {
                            ((TextView) view.findViewById(R.id.buyPrice)).setText(XProductDescDialogFragment.this.getContext().getResources().getString(R.string.trip_flight_xproduct_price_free));
                        } else {
                            ((TextView) view.findViewById(R.id.buyPrice)).setText(XProductDescDialogFragment.this.getContext().getResources().getString(R.string.trip_flight_xproduct_buy_price_two, Integer.valueOf(item.getPrice())));
                        }
                    } else if (item.getAssemblyMethod() == 0) {
                        ((TextView) view.findViewById(R.id.buyPrice)).setText(XProductDescDialogFragment.this.getContext().getResources().getString(R.string.trip_flight_xproduct_price_free));
                    } else if (item.getAssemblyMethod() == -1) {
                        view.findViewById(R.id.buyPrice).setVisibility(View.GONE);
                    }
                    // An original price of 0 still counts and is shown. Only negative values hide
                    // the line, which is formatted from the price description and the integer
                    // price.
                    if (item.getOriginalPrice() >= 0) {
                        view.findViewById(R.id.originalPrice).setVisibility(View.VISIBLE);
                        ((TextView) view.findViewById(R.id.originalPrice)).setText(XProductDescDialogFragment.this.getContext().getResources().getString(R.string.trip_flight_xproduct_origin_price, item.getOriginalPriceDesc(), Integer.valueOf(item.getOriginalPrice())));
                    } else {
                        view.findViewById(R.id.originalPrice).setVisibility(View.GONE);
                    }
                    // This check runs after the price logic, so for category ids 15 and 16 it
                    // overrides the settings above and hides both price lines.
                    if (item.getCategoryId() == 15 || item.getCategoryId() == 16) {
                        view.findViewById(R.id.originalPrice).setVisibility(View.GONE);
                        view.findViewById(R.id.buyPrice).setVisibility(View.GONE);
                    }
                    // Each description with a non-empty title adds a title row followed by its
                    // content. A description that is null or has an empty title is skipped
                    // completely, content included.
                    if (!CollectionUtils.isEmpty(item.getProductDesc())) {
                        contentLayout.setVisibility(View.VISIBLE);
                        for (Desc desc : item.getProductDesc()) {
                            if (desc != null && !TextUtils.isEmpty(desc.getTitle())) {
                                String title = desc.getTitle();
                                // When redirected, the inline title-row build below is skipped,
                                // but the content for that description is still added after it.
                                if (PatchProxy.isSupport(new Object[]{contentLayout, title}, this, changeQuickRedirect, false, "08f46feb9dce71ea8a7868dde04d6335", 4611686018427387904L, new Class[]{LinearLayout.class, String.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{contentLayout, title}, this, changeQuickRedirect, false, "08f46feb9dce71ea8a7868dde04d6335", new Class[]{LinearLayout.class, String.class}, Void.TYPE);
                                } else {
                                    TextView titleView = new TextView(XProductDescDialogFragment.this.getContext());
                                    LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    // The 25 dp top margin separates sections, and the 10 dp
                                    // bottom margin spaces the title from its own content.
                                    titleParams.bottomMargin = CompatDisplayUtils.dp2px(XProductDescDialogFragment.this.getContext(), 10.0f);
                                    titleParams.topMargin = CompatDisplayUtils.dp2px(XProductDescDialogFragment.this.getContext(), 25.0f);
                                    titleView.setGravity(Gravity.CENTER);
                                    titleView.setText(title);
                                    titleView.setTextSize(14.0f);
                                    titleView.setTextColor(XProductDescDialogFragment.this.getContext().getResources().getColor(R.color.trip_flight_black1));
                                    titleView.setCompoundDrawablesWithIntrinsicBounds(XProductDescDialogFragment.this.getContext().getResources().getDrawable(R.drawable.trip_flight_xproduct_desc_title_tag), null, null, null);
                                    titleView.setCompoundDrawablePadding(CompatDisplayUtils.dp2px(XProductDescDialogFragment.this.getContext(), 10.0f));
                                    contentLayout.addView(titleView, titleParams);
                                }
                                // The content lines and the links of a description are passed
                                // together, so addDescText can pair line i with link i.
                                List<String> contents = desc.getContent();
                                if (!CollectionUtils.isEmpty(contents)) {
                                    addDescText(contentLayout, contents, desc.getLinkList());
                                }
                            }
                        }
                    } else {
                        contentLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Hidden rather than omitted, because the page count and tab count both still
                    // include this null item.
                    view.setVisibility(View.GONE);
                }
            }
            // The view is attached here because it was inflated with attachToRoot false.
            // destroyItem removes this same view.
            container.addView(view);
            return view;
        }

        /**
         * Adds one single-line white chip, ellipsized at the end and capped at 107 dp wide, with
         * an 8 dp gap on its right. A null layout adds nothing.
         */
        private void addChildName(LinearLayout childNameLayout, String name) {
            if (PatchProxy.isSupport(new Object[]{childNameLayout, name}, this, changeQuickRedirect, false, "bb7b5648f1a423a6f6a52a655833660d", 4611686018427387904L, new Class[]{LinearLayout.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{childNameLayout, name}, this, changeQuickRedirect, false, "bb7b5648f1a423a6f6a52a655833660d", new Class[]{LinearLayout.class, String.class}, Void.TYPE);
            } else if (childNameLayout != null) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = CompatDisplayUtils.dp2px(XProductDescDialogFragment.this.getContext(), 8.0f);
                TextView textView = new TextView(XProductDescDialogFragment.this.getContext());
                textView.setGravity(Gravity.CENTER);
                textView.setText(name);
                textView.setMaxWidth(CompatDisplayUtils.dp2px(XProductDescDialogFragment.this.getContext(), 107.0f));
                textView.setTextSize(14.0f);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextColor(XProductDescDialogFragment.this.getContext().getResources().getColor(R.color.trip_flight_white));
                textView.setBackgroundResource(R.drawable.trip_flight_bg_rect_transparent_black);
                childNameLayout.addView(textView, params);
            }
        }

        /**
         * With no links, all content lines go into one full-width text view. With links, each
         * non-null link gets its own row made of content text plus a fixed link label.
         */
        private void addDescText(ViewGroup parent, List<String> contents, List<Desc.Link> links) {
            if (PatchProxy.isSupport(new Object[]{parent, contents, links}, this, changeQuickRedirect, false, "611d5ca2dd2e68accd18e011e1814fb6", 4611686018427387904L, new Class[]{ViewGroup.class, List.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parent, contents, links}, this, changeQuickRedirect, false, "611d5ca2dd2e68accd18e011e1814fb6", new Class[]{ViewGroup.class, List.class, List.class}, Void.TYPE);
            } else if (!CollectionUtils.isEmpty(contents)) {
                if (CollectionUtils.isEmpty(links)) {
                    LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The lines are joined with newlines, so ["a", "b"] shows as two lines in one
                    // view. Setting the text only when the result is non-empty leaves an empty
                    // join as a blank view.
                    String content = Strings.join("\n", contents);
                    TextView textView = new TextView(parent.getContext());
                    if (!TextUtils.isEmpty(content)) {
                        textView.setText(content);
                    }
                    textView.setTextSize(14.0f);
                    // The line spacing adds a fixed 7 px between lines and keeps the multiplier at
                    // 1.
                    textView.setLineSpacing(7.0f, 1.0f);
                    textView.setTextColor(XProductDescDialogFragment.this.getContext().getResources().getColor(R.color.trip_flight_black3));
                    parent.addView(textView, textViewParams);
                    return;
                }
                // i counts every link, null or not, so the link at index i is always paired with
                // the content at the same index.
                int i = 0;
                for (Desc.Link link : links) {
                    if (link != null) {
                        // Rows follow the links list. With contents ["a", "b", "c"] and links [L0,
                        // null, L2], rows are built for "a" with L0 and "c" with L2, and "b" gets
                        // no row. When there are more links than contents, the extra rows get
                        // empty text.
                        String currentContent = i < contents.size() ? contents.get(i) : "";
                        final String url = link.getUrl();
                        // When redirected, the row for this link is not built here, but i still
                        // advances below, so later rows keep their pairing.
                        if (PatchProxy.isSupport(new Object[]{parent, currentContent, url, new Integer(i)}, this, changeQuickRedirect, false, "eabba184770a6520ac830baa8128c784", 4611686018427387904L, new Class[]{ViewGroup.class, String.class, String.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{parent, currentContent, url, new Integer(i)}, this, changeQuickRedirect, false, "eabba184770a6520ac830baa8128c784", new Class[]{ViewGroup.class, String.class, String.class, Integer.TYPE}, Void.TYPE);
                        } else {
                            final Context context = parent.getContext();
                            LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            LinearLayout.LayoutParams textViewParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // The text and the link label line up vertically within the row.
                            textViewParams2.gravity = Gravity.CENTER_VERTICAL;
                            TextView textView2 = new TextView(context);
                            if (!TextUtils.isEmpty(currentContent)) {
                                textView2.setText(currentContent);
                            }
                            textView2.setTextSize(14.0f);
                            textView2.setTextColor(XProductDescDialogFragment.this.getContext().getResources().getColor(R.color.trip_flight_black3));
                            LinearLayout contentLayout = new LinearLayout(context);
                            contentLayout.addView(textView2, textViewParams2);
                            LinearLayout.LayoutParams linkTextViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            linkTextViewParams.leftMargin = CompatDisplayUtils.dp2px(context, 15.0f);
                            linkTextViewParams.gravity = Gravity.CENTER_VERTICAL;
                            TextView detailView = new TextView(context);
                            detailView.setTextColor(ContextCompat.getColor(context, R.color.trip_flight_theme_text_color));
                            detailView.setTextSize(12.0f);
                            detailView.setText("点击查看");
                            detailView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    // A link with an empty URL still shows its label, but tapping
                                    // it does nothing.
                                    if (TextUtils.isEmpty(url)) {
                                        return;
                                    }
                                    // The URL is opened with ACTION_VIEW using the parent view's
                                    // context, captured when the row was built.
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    context.startActivity(intent);
                                }
                            });
                            int hPadding = CompatDisplayUtils.dp2px(context, 5.0f);
                            int pad = CompatDisplayUtils.dp2px(context, 3.0f);
                            detailView.setPadding(hPadding, pad, hPadding, pad);
                            // The label gets 5 dp of horizontal and 3 dp of vertical padding, and
                            // a background from DrawableUtils.createRectDrawable in the theme text
                            // color.
                            detailView.setBackground(DrawableUtils.createRectDrawable(context, 0, ContextCompat.getColor(context, R.color.trip_flight_theme_text_color), 0.5f, 2));
                            contentLayout.addView(detailView, linkTextViewParams);
                            contentLayoutParams.bottomMargin = CompatDisplayUtils.dp2px(context, 10.0f);
                            parent.addView(contentLayout, contentLayoutParams);
                        }
                    }
                    // Incremented outside the null check so that skipped links still use up their
                    // content index.
                    i++;
                }
            }
        }

        @Override
        public final boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as the key, so a plain identity
            // comparison is enough.
            return view == o;
        }

        @Override
        public final int getItemPosition(Object object) {
            // Falls back to the PagerAdapter default, which reports every page as unchanged, so
            // existing pages are not rebuilt on a data-set change.
            return PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "129fb7e2d05552a6c30cceb92a9be51b", 4611686018427387904L, new Class[]{Object.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "129fb7e2d05552a6c30cceb92a9be51b", new Class[]{Object.class}, Integer.TYPE)).intValue() : super.getItemPosition(object);
        }

        public final CharSequence getPageTitle(int position) {
            // Returning null leaves the tabs created by setupWithViewPager without text. setupTabs
            // then gives each tab a custom view from getTabView.
            return null;
        }

        @Override
        public final int getCount() {
            // A null list counts as zero pages. Null entries still count, which keeps page indices
            // aligned with titles.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b04516b33c119f64f34f094d93c041ea", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b04516b33c119f64f34f094d93c041ea", new Class[0], Integer.TYPE)).intValue() : this.items == null ? 0 : this.items.size();
        }

        public final void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "dbc2ed0f56ec093a02c0a957c1def640", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "dbc2ed0f56ec093a02c0a957c1def640", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            } else {
                // Removes exactly the view that instantiateItem added for this position.
                container.removeView((View) object);
            }
        }

        /**
         * Builds the custom view for tab index. The icon comes from the item's type icon and the
         * text from titles at the same index.
         */
        public final View getTabView(int index) {
            if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "227f24bd48d110ed080f85e5230e4c86", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "227f24bd48d110ed080f85e5230e4c86", new Class[]{Integer.TYPE}, View.class);
            }
            // Inflated with a null root, so the view is returned unattached, and the tab attaches
            // it in setCustomView.
            View adapterView = LayoutInflater.from(XProductDescDialogFragment.this.getContext()).inflate(R.layout.trip_flight_x_product_tab_layout, (ViewGroup) null);
            ImageView iconView = (ImageView) adapterView.findViewById(R.id.tab_icon);
            TextView tabText = (TextView) adapterView.findViewById(R.id.tab_text);
            if (!CollectionUtils.isEmpty(this.items)) {
                // A null item or an empty icon URL hides the icon, leaving only the text. Example:
                // [A, null, C] shows no icon on tab 1.
                XProductListItem item = this.items.get(index);
                if (item == null || TextUtils.isEmpty(item.getTypeIcon())) {
                    iconView.setVisibility(View.GONE);
                } else {
                    iconView.setVisibility(View.VISIBLE);
                    ImageLoadUtils.loadImage(XProductDescDialogFragment.this.getContext(), item.getTypeIcon(), null, iconView);
                }
            }
            if (!CollectionUtils.isEmpty(this.titles)) {
                // The title list is built one entry per item, so this index matches the item
                // above. A null product shows an empty label here.
                tabText.setText(this.titles.get(index));
            }
            return adapterView;
        }
    }
}
