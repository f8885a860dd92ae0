/*
 * Shows a full-height dialog that pages sideways through blocks of notes, each block being a title
 * plus a list of Desc entries, with optional colored tags beside entry titles. newInstance packs
 * the blocks, tags, product type and starting page into the fragment arguments. onViewCreated then
 * calls notifyLoadAdapter, which reads them back, installs a PagerAdapter and jumps to the
 * requested page. Each page is inflated on demand and filled by one of two static builders, which
 * append rows to the page's LinearLayout through the instance helpers addTitleView,
 * addContentView, addSubContentViews and addDivider. Tapping the root view dismisses the dialog.
 */
package com.meituan.android.flight.business.submitorder.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.flight.reuse.model.ProductTag;
import com.meituan.android.flight.reuse.utils.LinkTextUtils;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.StringCheckUtils;
import com.meituan.android.trafficayers.utils.TrafficColorUtils;
import com.meituan.android.flight.views.ResponsiveScrollView;
import com.meituan.android.flight.views.viewpagerindicator.CirclePageIndicator;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.sankuai.model.utils.Strings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlightBottomDescDialogFragment extends TrafficRxBaseDialogFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Bundle keys that newInstance writes and notifyLoadAdapter reads; both sides must use the
     * same constants, or the lookups fall back to null or 0.
     */
    private static final String ARG_DESC_LIST = "arg_desc_list";

    private static final String ARG_TAG_LIST = "arg_tag_list";

    private static final String ARG_LIST_DESC_POSITION = "arg_list_desc_position";

    private static final String ARG_PRODUCT_TYPE = "arg_product_type";
    /**
     * Both views are looked up in onViewCreated, which must happen before notifyLoadAdapter runs
     * because it uses them directly.
     */
    private ViewPager viewPager;
    private CirclePageIndicator indicator;

    /**
     * The lists are typed ArrayList because Bundle.putSerializable needs a Serializable value and
     * the List interface is not one. clickIndex is the page to open first and is clamped later, so
     * an out-of-range value is harmless.
     */
    public static FlightBottomDescDialogFragment newInstance(ArrayList<ExpressDetailBlock> descList, int productType, ArrayList<ProductTag> tagList, int clickIndex) {

        FlightBottomDescDialogFragment fragment = new FlightBottomDescDialogFragment();
        Bundle bundle = new Bundle();
        // An empty or null list is not stored at all, so getSerializable later returns null for
        // that key.
        if (!CollectionUtils2.isEmpty(descList)) {
            bundle.putSerializable(ARG_DESC_LIST, descList);
        }
        if (!CollectionUtils2.isEmpty(tagList)) {
            bundle.putSerializable(ARG_TAG_LIST, tagList);
        }

        bundle.putInt(ARG_LIST_DESC_POSITION, clickIndex);

        bundle.putInt(ARG_PRODUCT_TYPE, productType);

        // Also stores a dialog animation style and a MATCH_PARENT height under plain string keys;
        // nothing in this class reads those keys back.
        bundle.putInt("animation", R.style.trip_flight_reuse_dialog_alpha);
        bundle.putInt("height", ViewGroup.LayoutParams.MATCH_PARENT);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.trip_flight_reuse_fragment_dialog_pager_ticket_desc, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        indicator = (CirclePageIndicator) view.findViewById(R.id.indicator);

        // Pages are built only after the pager and indicator have been found.
        notifyLoadAdapter();
    }

    private void notifyLoadAdapter() {
        // Without arguments nothing is loaded: the pager stays empty and the root click listener
        // at the end is never attached.
        if (getArguments() == null) {
            return;
        }
        int position = getArguments().getInt(ARG_LIST_DESC_POSITION, 0);
        int productType = getArguments().getInt(ARG_PRODUCT_TYPE, 0);
        // product types 1 and 3 show the product tags next to the titles
        boolean isMultiFlag = ((productType == 1) ||
                (productType == 3));

        // Unchecked casts: the values are the ArrayLists stored by newInstance, or null when that
        // list was empty and so skipped.
        ArrayList<ExpressDetailBlock> descList = (ArrayList<ExpressDetailBlock>) getArguments().getSerializable(ARG_DESC_LIST);
        ArrayList<ProductTag> tagList = (ArrayList<ProductTag>) getArguments().getSerializable(ARG_TAG_LIST);

        // No blocks means no adapter and no dismiss-on-tap listener, so the dialog shows only its
        // empty layout.
        if (CollectionUtils2.isEmpty(descList)) {
            return;
        }

        // The adapter below captures this inflater together with descList, tagList and
        // isMultiFlag, which are all effectively final locals.
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return descList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view;
                // Here position is the page index requested by the pager; it shadows the outer
                // click index.
                ExpressDetailBlock lists = descList.get(position);

                // Multi-flag products use the divider builder on every page. Otherwise page 0 gets
                // the title-list layout and later pages get the plain list layout, and both are
                // filled by createDescView. For example, product type 2 with three blocks uses the
                // title-list layout on page 0 and the plain one on pages 1 and 2.
                if (isMultiFlag) {
                    view = createDescViewWithDivider(FlightBottomDescDialogFragment.this, mInflater.inflate(R.layout.trip_flight_reuse_fragment_dialog_desc_divider_title_list, container, false), lists.title, lists.descList, tagList, isMultiFlag);
                } else {
                    if (position == 0) {
                        view = createDescView(FlightBottomDescDialogFragment.this, mInflater.inflate(R.layout.trip_flight_reuse_fragment_dialog_desc_title_list, container, false), lists.title, lists.descList, tagList);
                    } else {
                        view = createDescView(FlightBottomDescDialogFragment.this, mInflater.inflate(R.layout.trip_flight_reuse_fragment_dialog_desc_list, container, false), lists.title, lists.descList, tagList);
                    }
                }

                // PagerAdapter contract: the page must be added to the container here, and the
                // returned object is the view itself. That is why isViewFromObject compares by
                // identity and destroyItem casts the object back to View.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        viewPager.setOnPageChangeListener(this);
        indicator.setViewPager(viewPager);
        // Out-of-range click indexes fall back to the first page; for example, clickIndex 5 or -1
        // with three blocks both give page 0.
        position = position < descList.size() && position >= 0 ? position : 0;
        viewPager.setCurrentItem(position);
        // A single page needs no indicator, so it is hidden; with two or more pages it is shown.
        if (descList.size() == 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
        if (getView() != null) {
            // Tapping the root reaches onClick, which dismisses the dialog.
            getView().findViewById(R.id.root).setOnClickListener(this);
        }
    }

    /**
     * Fills a page whose Desc entries are separated by dividers, pairing each entry with the tag
     * at the same index in tagList. An entry with a blank title gets no title row but still gets
     * its content; null entries are skipped entirely.
     */
    public static View createDescView(FlightBottomDescDialogFragment fragment, View view, String title, List<Desc> contentItems, ArrayList<ProductTag> tagList) {

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
        ResponsiveScrollView scrollView = (ResponsiveScrollView) view.findViewById(R.id.scroll);
        scrollView.setOnClickScrollListener(new ResponsiveScrollView.OnClickScrollListener() {
            @Override
            public void onClick(android.widget.ScrollView scrollView) {
            }
        });

        // When the block title is empty, the header keeps the visibility set in the layout.
        if (!TextUtils.isEmpty(title)) {
            TextView headerTitle = (TextView) view.findViewById(R.id.header_title);
            headerTitle.setVisibility(View.VISIBLE);
            headerTitle.setText(title);
        }
        if (!CollectionUtils2.isEmpty(contentItems)) {

            for (int i = 0; i < contentItems.size(); i++) {
                Desc desc = contentItems.get(i);
                if (desc != null) {
                    if (!StringCheckUtils.isBlank(desc.getTitle())) {
                        String tagContent = "";
                        String tagColor = "";
                        // Tags are matched by entry index. With three entries and a two-tag list,
                        // entries 0 and 1 get tags 0 and 1 and entry 2 gets none; a null tag also
                        // means no tag.
                        if (!CollectionUtils2.isEmpty(tagList) && tagList.size() > i && null != tagList.get(i)) {
                            tagContent = tagList.get(i).getContent();
                            tagColor = tagList.get(i).getColor();
                        }
                        fragment.addTitleView(layout, desc.getTitle(), tagContent, tagColor);
                    }
                    // Content is added even when the title row above was skipped.
                    fragment.addContentView(layout, desc.getContent());
                    // A divider follows every entry except the last, so three entries give two
                    // dividers.
                    if (i < contentItems.size() - 1) {
                        fragment.addDivider(layout);
                    }
                }
            }
        }
        return view;
    }

    /**
     * Fills a page whose Desc entries are split into groups by a marker title. Only the first two
     * tags are ever used: tag 0 goes on the first title before any marker, and tag 1 goes on the
     * first title after each marker.
     */
    public static View createDescViewWithDivider(FlightBottomDescDialogFragment fragment, View view, String title, List<Desc> contentItems, ArrayList<ProductTag> tagList, boolean isMultiFlag) {
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
        LinearLayout progress = (LinearLayout) view.findViewById(R.id.progress);
        if (!TextUtils.isEmpty(title)) {
            TextView headerTitle = (TextView) view.findViewById(R.id.header_title);
            headerTitle.setVisibility(View.VISIBLE);
            headerTitle.setText(title);
        }
        ResponsiveScrollView scrollView = (ResponsiveScrollView) view.findViewById(R.id.scroll);
        scrollView.setOnClickScrollListener(new ResponsiveScrollView.OnClickScrollListener() {
            @Override
            public void onClick(android.widget.ScrollView scrollView) {
            }
        });

        // The progress view is shown only when there are no entries to display.
        if (CollectionUtils2.isEmpty(contentItems)) {
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
        }

        // isFirstItem means the next title opens a group; firstGo stays true until the first
        // marker is met.
        boolean isFirstItem = true;
        boolean firstGo = true;
        if (!CollectionUtils2.isEmpty(contentItems)) {
            for (Desc desc : contentItems) {
                // Entries that are null or have an empty title are skipped completely, content
                // included.
                if (desc != null && !TextUtils.isEmpty(desc.getTitle())) {
                    // An entry whose title equals this marker string adds only a divider, with no
                    // title or content, and starts a new group.
                    if ("分隔符".equals(desc.getTitle())) {
                        fragment.addDivider(layout);
                        isFirstItem = true;
                        firstGo = false;
                    } else {
                        if (isMultiFlag) {
                            String tagContent1 = "";
                            String tagColor1 = "";
                            String tagContent2 = "";
                            String tagColor2 = "";
                            // Tags are read only when at least two are present; with a single tag
                            // both stay empty, so no title is tagged.
                            if (!CollectionUtils2.isEmpty(tagList) && tagList.size() > 1) {
                                if (null != tagList.get(0)) {
                                    tagContent1 = tagList.get(0).getContent();
                                    tagColor1 = tagList.get(0).getColor();
                                }
                                if (null != tagList.get(1)) {
                                    tagContent2 = tagList.get(1).getContent();
                                    tagColor2 = tagList.get(1).getColor();
                                }
                            }
                            // Trace for entries A, B, marker, C, D: A gets tag 0, B gets none, the
                            // marker adds a divider, C gets tag 1 and D gets none.
                            if (isFirstItem && firstGo) {
                                fragment.addTitleView(layout, desc.getTitle(), tagContent1, tagColor1);
                                isFirstItem = false;
                            } else if (isFirstItem) {
                                fragment.addTitleView(layout, desc.getTitle(), tagContent2, tagColor2);
                                isFirstItem = false;
                            } else {
                                fragment.addTitleView(layout, desc.getTitle(), "", "");
                            }
                        } else {
                            fragment.addTitleView(layout, desc.getTitle(), "", "");
                        }

                        List<String> data = desc.getContent();
                        List<Desc.SubContent> subContentList = desc.getSubContent();
                        //有subContent且无content
                        if (CollectionUtils2.isEmpty(data) && (subContentList != null)) {
                            fragment.addSubContentViews(layout, subContentList);
                        } else {
                            // In every other case, including entries that have both content and
                            // sub-content, the content list is shown with its links and the
                            // sub-content is ignored.
                            fragment.addContentView(layout, data, desc.getLinkList());
                        }
                    }
                }
            }
        }
        return view;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View v) {
        // The root is the only view registered with this listener, and only after a non-empty
        // adapter has been installed.
        if (v.getId() == R.id.root) {
            dismiss();
        }
    }

    /**
     * Appends one inflated row per sub-content item, holding its sub-title and its content lines
     * joined by newlines. The caller passes only a non-null list.
     */
    private void addSubContentViews(ViewGroup layout, List<Desc.SubContent> subContentList) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < subContentList.size(); i++) {
            Desc.SubContent subContent = subContentList.get(i);
            // Inflating against the parent without attaching parses the row for a LinearLayout
            // parent; the row is then added below with explicit params.
            RelativeLayout container = (RelativeLayout) inflater.inflate(R.layout.trip_flight_reuse_ota_detail_desc_item, layout, false);
            ((TextView) container.findViewById(R.id.sub_title)).setText(subContent.getTitle());

            String text = Strings.join("\n", subContent.getContent());
            if (!TextUtils.isEmpty(text)) {
                // Each match of this escaped character pattern is replaced with the currency
                // symbol string resource. When the text is empty, the content view keeps its
                // layout text.
                String value = text.replaceAll("\\uffe5", getContext().getString(R.string.trip_flight_reuse_rmb_symbol));
                ((TextView) container.findViewById(R.id.content)).setText(value);
            }
            ((TextView) container.findViewById(R.id.content)).setLineSpacing(7f, 1f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_reuse_desc_margin_edge);
            params.rightMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_reuse_desc_margin_edge);
            // Only the last row gets an extra 6dp bottom margin; with three sub-contents, only
            // index 2 gets it.
            if (i == subContentList.size() - 1) {
                params.bottomMargin = CompatDisplayUtils.dp2px(getContext(), 6.0f);
            }
            layout.addView(container, params);
        }

    }

    private void addDivider(LinearLayout layout) {
        // Because a root is given, View.inflate attaches the divider straight to the layout, so no
        // addView is needed.
        View.inflate(getContext(), R.layout.trip_flight_reuse_divider_line, layout);
    }

    private void addTitleView(LinearLayout layout, String title, String tagContent, String tagColor) {
        // Inflated without a parent, so the XML root's layout params are dropped and addView below
        // applies the LinearLayout defaults.
        View titleView = View.inflate(getContext(), R.layout.trip_flight_reuse_dialog_title_text, null);
        ((TextView) titleView.findViewById(R.id.tv_dialog_title)).setText(title);
        TextView tagTextView = (TextView) titleView.findViewById(R.id.tv_dialog_tag);
        // The tag shows only when tagContent is non-empty; otherwise the tag view is gone.
        if (!TextUtils.isEmpty(tagContent)) {
            if (!TextUtils.isEmpty(tagColor)) {
                // mutate() gives this view its own drawable state, so the stroke change does not
                // recolor other title views that share the same background resource.
                GradientDrawable bg = (GradientDrawable) tagTextView.getBackground().mutate();
                bg.setStroke(CompatDisplayUtils.dp2px(getContext(), 0.5f), TrafficColorUtils.parseColor(getContext(), tagColor, R.color.trip_flight_reuse_theme_text_color));
            }
            // The text color is set even when tagColor is empty, with the theme text color
            // resource passed as the third argument.
            tagTextView.setTextColor(TrafficColorUtils.parseColor(getContext(), tagColor, R.color.trip_flight_reuse_theme_text_color));
            tagTextView.setText(tagContent);
        } else {
            tagTextView.setVisibility(View.GONE);
        }
        layout.addView(titleView);
    }

    // one text view per content line
    private void addContentView(LinearLayout layout, List<String> contentList) {
        // Every row reuses this one params object, so all rows have the same edge margins and no
        // bottom margin.
        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayoutParams.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_reuse_desc_margin_edge);
        contentLayoutParams.rightMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_reuse_desc_margin_edge);
        for (String str : contentList) {
            TextView content = new TextView(getContext());
            content.setText(str);
            content.setTextSize(13);
            content.setLineSpacing(10f, 1f);
            content.setTextColor(getResources().getColor(R.color.trip_flight_reuse_black2));
            layout.addView(content, contentLayoutParams);
        }
    }

    /**
     * Builds a single TextView from all lines joined by newlines, so that LinkTextUtils can lay
     * links from actionList over the combined text.
     */
    private void addContentView(ViewGroup layout, List<String> contentList, List actionList) {
        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayoutParams.bottomMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_reuse_desc_bottom_margin);
        contentLayoutParams.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_reuse_desc_margin_edge);
        contentLayoutParams.rightMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_reuse_desc_margin_edge);

        String text = Strings.join("\n", contentList);
        text = text.replaceAll("\\uffe5", getContext().getString(R.string.trip_flight_reuse_rmb_symbol));
        TextView content = new TextView(layout.getContext());
        // LinkMovementMethod lets clickable spans respond to taps. Empty text skips both calls,
        // but the empty TextView is still added with its margins.
        if (!TextUtils.isEmpty(text)) {
            content.setText(LinkTextUtils.buildLinkText(getContext(), text, actionList));
            content.setMovementMethod(LinkMovementMethod.getInstance());
        }

        content.setTextSize(13);
        content.setLineSpacing(7f, 1f);
        content.setTextColor(getContext().getResources().getColor(R.color.trip_flight_reuse_black2));
        layout.addView(content, contentLayoutParams);
    }

    /**
     * One pager page: title fills the page header and descList holds its entries. The class is
     * Serializable so a list of blocks can be stored in the arguments Bundle.
     */
    public static final class ExpressDetailBlock implements Serializable {
        public String title;

        public ArrayList<Desc> descList;

        public int index;

        /** 0: an insurance's notes, 1: the purchase notes. */
        public int type;
    }
}
