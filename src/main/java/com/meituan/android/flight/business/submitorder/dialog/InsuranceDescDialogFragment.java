/*
 * Shows a full-height dialog of one or more description pages, one page per DescEntry, with circle
 * indicators and a tap-to-close background. newInstance packs the entries, optional tags, product
 * type and start page into the arguments Bundle. onViewCreated looks up the pager and indicator,
 * then addNewContent reads the arguments back and installs an adapter whose pages are filled by
 * createDescView through the shared row builders addTitleRow, addTextLines and addDivider.
 * fillDescContent is a second static filler that other callers can point at a single view; it adds
 * a progress state, separator entries, sub-content rows and clickable links. Most methods first
 * offer the call to PatchProxy, which can take it over and skip the body.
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
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.FlightUtils;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.flight.reuse.model.ProductTag;
import com.meituan.android.flight.views.ResponsiveScrollView;
import com.meituan.android.flight.views.viewpagerindicator.CirclePageIndicator;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.ColorUtils;
import com.meituan.android.trafficayers.utils.StringUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.utils.Strings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The pager-listener callbacks are all empty; the click listener is used only for the root view so
 * that a tap outside the pages dismisses the dialog.
 */
public class InsuranceDescDialogFragment extends TrafficRxBaseDialogFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Carries a dialog style resource id; newInstance always stores
     * R.style.trip_flight_dialog_alpha under this key.
     */
    static final String ARG_ANIMATION = "animation";
    /**
     * Carries a window height value; newInstance always stores MATCH_PARENT, so the dialog spans
     * the full window height.
     */
    static final String ARG_HEIGHT = "height";
    static final String ARG_DESC_LIST = "arg_desc_list";
    /**
     * Index of the page to open first; addNewContent resets any out-of-range value to 0.
     */
    static final String ARG_LIST_DESC_POS = "arg_list_desc_position";

    /**
     * Optional list of ProductTag, stored only when non-empty, so readers must accept null.
     */
    static final String ARG_LIST_TAG_LIST = "arg_tag_list";

    /**
     * Product type int; addNewContent enables coloured tags only for the values 1 and 3.
     */
    static final String ARG_PRODUCT_TYPE = "arg_product_type";


    /**
     * Set in onViewCreated and read by addNewContent, so it is null before the view exists.
     */
    private ViewPager pager;
    private CirclePageIndicator indicator;
    /**
     * Static hook handed to every PatchProxy check; when a check reports a redirect, the method
     * body below it is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Public no-argument constructor so the framework can re-create the fragment; all inputs
     * travel through the arguments Bundle built in newInstance.
     */
    public InsuranceDescDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "b56339933fe75ea00e35887f7a07c4c9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "b56339933fe75ea00e35887f7a07c4c9", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds the fragment with its arguments Bundle. The entry and tag lists are stored only when
     * non-empty. A null or empty entry list therefore leaves the key absent, and addNewContent
     * then builds no pages. pos is stored unchecked; clamping happens when the pager is filled.
     */
    public static InsuranceDescDialogFragment newInstance(ArrayList<DescEntry> arrayList, int productType, ArrayList<ProductTag> tagList, int pos) {
        if (PatchProxy.isSupport(new Object[]{arrayList, new Integer(productType), tagList, new Integer(pos)}, null, quickRedirect, true, "a1e10deff3cd5f70ecd36649a3f309fe", 4611686018427387904L, new Class[]{ArrayList.class, Integer.TYPE, ArrayList.class, Integer.TYPE}, InsuranceDescDialogFragment.class)) {
            return (InsuranceDescDialogFragment) PatchProxy.accessDispatch(new Object[]{arrayList, new Integer(productType), tagList, new Integer(pos)}, null, quickRedirect, true, "a1e10deff3cd5f70ecd36649a3f309fe", new Class[]{ArrayList.class, Integer.TYPE, ArrayList.class, Integer.TYPE}, InsuranceDescDialogFragment.class);
        }
        InsuranceDescDialogFragment fragment = new InsuranceDescDialogFragment();
        Bundle args = new Bundle();
        if (!CollectionUtils.isEmpty(arrayList)) {
            args.putSerializable(ARG_DESC_LIST, arrayList);
        }
        if (!CollectionUtils.isEmpty(tagList)) {
            args.putSerializable(ARG_LIST_TAG_LIST, tagList);
        }
        args.putInt(ARG_LIST_DESC_POS, pos);
        args.putInt(ARG_PRODUCT_TYPE, productType);
        // The animation and height values are fixed here rather than taken as parameters, so every
        // instance opens with the same style at full height.
        args.putInt(ARG_ANIMATION, R.style.trip_flight_dialog_alpha);
        args.putInt(ARG_HEIGHT, WindowManager.LayoutParams.MATCH_PARENT);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, "0f0ac073bf8e499157e1e2748e30ccef", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, "0f0ac073bf8e499157e1e2748e30ccef", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.trip_flight_fragment_dialog_pager_ticket_desc, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, quickRedirect, false, "dd8b3b00af0af1ec1308a733008717a6", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, quickRedirect, false, "dd8b3b00af0af1ec1308a733008717a6", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The pager and indicator must be assigned before addNewContent runs, because it
        // dereferences both without null checks.
        this.pager = (ViewPager)view.findViewById(R.id.pager);
        this.indicator = (CirclePageIndicator)view.findViewById(R.id.indicator);
        addNewContent();
    }


    /**
     * Reads the arguments and hands the entries to the four-argument overload. It does nothing if
     * there are no arguments or no entries. Missing ints default to 0, so position 0 and product
     * type 0 (no tag colour) apply when keys are absent.
     */
    private void addNewContent() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "70d089cdfd3c662d6664f531159d31c3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "70d089cdfd3c662d6664f531159d31c3", new Class[0], Void.TYPE);
            return;
        }
        if (getArguments() != null) {
            int position = getArguments().getInt(ARG_LIST_DESC_POS, 0);

            final int productType = getArguments().getInt(ARG_PRODUCT_TYPE, 0);
            // Example: productType 3 gives true and tags are coloured; productType 2 or the
            // default 0 gives false and every title row is drawn without a tag.
            boolean insuranceNeedColor = (productType == 1
                                   || productType == 3);
            ArrayList<DescEntry> descList = (ArrayList<DescEntry>) getArguments().getSerializable(ARG_DESC_LIST);
            ArrayList<ProductTag> tagList = (ArrayList<ProductTag>) getArguments().getSerializable(ARG_LIST_TAG_LIST);
            if (!CollectionUtils.isEmpty(descList)) {
                addNewContent(descList, tagList, position, insuranceNeedColor);
            }
        }
    }

    /**
     * Installs an adapter over descList, wires the indicator, selects a clamped start page and
     * registers the dismiss click. It relies on onViewCreated having set pager and indicator, and
     * on getView() already returning the inflated root.
     */
    private void addNewContent(ArrayList<DescEntry> descList, ArrayList<ProductTag> tagList, int position, boolean insuranceNeedColor) {
        if (PatchProxy.isSupport(new Object[]{descList, tagList, new Integer(position), new Byte(insuranceNeedColor ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "22da848987b78eff80bbb02394b7d733", 4611686018427387904L, new Class[]{ArrayList.class, ArrayList.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{descList, tagList, new Integer(position), new Byte(insuranceNeedColor ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "22da848987b78eff80bbb02394b7d733", new Class[]{ArrayList.class, ArrayList.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        pager.setAdapter(new PagerAdapter() {
            // The position used here is the adapter's page index, not the outer start-page
            // parameter. Each page is a fresh inflation of the description layout filled from the
            // entry at that index; the same tagList and colour flag apply to every page.
            public Object instantiateItem(ViewGroup container, int position) {
                View view = inflater.inflate(R.layout.trip_flight_ota_buy_desc, container, false);
                createDescView(InsuranceDescDialogFragment.this, view, descList.get(position).descTitle, descList.get(position).dialogContents, tagList, insuranceNeedColor);
                container.addView(view);
                // The page view itself serves as the adapter's key, which is why isViewFromObject
                // compares by identity.
                return view;
            }

            public void destroyItem(ViewGroup container, int position, Object object) {
            }

            public int getCount() {
                // One page per entry, so the indicator shows descList.size() dots.
                return descList.size();
            }

            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        pager.setOnPageChangeListener(this);
        indicator.setViewPager(pager);

        //set current item
        if (position >= descList.size() || position < 0) {
            // Example: with 3 entries, a requested position of 5 or -1 becomes 0, while 2 is kept
            // as the last page.
            position = 0;
        }
        pager.setCurrentItem(position);
        // 点击半透明背景关闭弹窗
        getView().findViewById(R.id.root).setOnClickListener(this);
    }

    /**
     * Fills one page. The fragment argument supplies the instance row builders because this method
     * is static. The header title is shown only when descTitle is non-empty; otherwise the header
     * keeps its layout default. Each non-null Desc adds a title row when its title is non-empty,
     * then its text lines, then a divider unless it is the last index. Example: three non-null
     * entries give rows, rows, divider, rows, divider, rows.
     */
    public static View createDescView(InsuranceDescDialogFragment fragment, View view, String descTitle, List<Desc> dialogContents, ArrayList<ProductTag> tagList, boolean insuranceNeedColor) {
        if (PatchProxy.isSupport(new Object[]{view, descTitle, dialogContents, tagList, new Byte(insuranceNeedColor ? (byte) 1 : (byte) 0)}, fragment, quickRedirect, false, "3b7eabeb125d40fdb3712ae3fd5ca00a", 4611686018427387904L, new Class[]{View.class, String.class, List.class, ArrayList.class, Boolean.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{view, descTitle, dialogContents, tagList, new Byte(insuranceNeedColor ? (byte) 1 : (byte) 0)}, fragment, quickRedirect, false, "3b7eabeb125d40fdb3712ae3fd5ca00a", new Class[]{View.class, String.class, List.class, ArrayList.class, Boolean.TYPE}, View.class);
        }
        LinearLayout layout = (LinearLayout)view.findViewById(R.id.layout);
        ResponsiveScrollView scroll = (ResponsiveScrollView)view.findViewById(R.id.scroll);
        // Registers a no-op click-scroll listener, so scroll clicks on the page do nothing.
        scroll.setOnClickScrollListener(new ResponsiveScrollView.OnClickScrollListener() {
            @Override
            public void onClick(android.widget.ScrollView scrollView) {
            }
        });
        if (!TextUtils.isEmpty(descTitle)) {
            TextView titleTv = (TextView)view.findViewById(R.id.header_title);
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(descTitle);
        }
        if (!CollectionUtils.isEmpty(dialogContents)) {
            for (int i = 0; i < dialogContents.size(); i++) {
                Desc desc = dialogContents.get(i);
                if (desc != null) {
                    if (!StringUtils.isEmpty(desc.getTitle())) {
                        String tag = "";
                        String tagColor = "";
                        // Tags are matched to entries by index, and only while coloured tags are
                        // enabled. Example: three entries with two tags means entries 0 and 1 get
                        // tags, and entry 2 gets empty strings, so its tag view is hidden by
                        // addTitleRow.
                        if (insuranceNeedColor && !CollectionUtils.isEmpty(tagList) && tagList.size() > i && tagList.get(i) != null) {
                            tag = tagList.get(i).getContent();
                            tagColor = tagList.get(i).getColor();
                        }
                        fragment.addTitleRow(layout, desc.getTitle(), tag, tagColor);
                    }
                    // Uses the two-argument overload, one TextView per content string with no link
                    // handling.
                    fragment.addTextLines(layout, desc.getContent());
                    if (i < dialogContents.size() - 1)
                        fragment.addDivider(layout);
                }
            }
        }
        return view;
    }

    /**
     * Alternative filler for a single view. The header always shows the buy-tip string. An empty
     * or null list shows only the progress view. Otherwise, entries with a null or empty title are
     * skipped. An entry whose title equals the separator literal adds a divider instead of rows.
     * Each remaining entry gets a title row and then either sub-content rows or joined text with
     * links.
     */
    public static View fillDescContent(InsuranceDescDialogFragment fragment, View view, List<Desc> dialogContents, ArrayList<ProductTag> tagList, boolean insuranceNeedColor) {
        if (PatchProxy.isSupport(new Object[]{view, dialogContents, tagList, new Byte(insuranceNeedColor ? (byte) 1 : (byte) 0)}, fragment, quickRedirect, false, "e655f2aad4da2e6a22626fe2d4ef2343", 4611686018427387904L, new Class[]{View.class, List.class, ArrayList.class, Boolean.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{view, dialogContents, tagList, new Byte(insuranceNeedColor ? (byte) 1 : (byte) 0)}, fragment, quickRedirect, false, "e655f2aad4da2e6a22626fe2d4ef2343", new Class[]{View.class, List.class, ArrayList.class, Boolean.TYPE}, View.class);
        }
        LinearLayout layout = (LinearLayout)view.findViewById(R.id.layout);
        LinearLayout progress = (LinearLayout)view.findViewById(R.id.progress);
        View header = view.findViewById(R.id.header_title);
        header.setVisibility(View.VISIBLE);
        TextView headerTitle = (TextView)view.findViewById(R.id.header_title);
        headerTitle.setText(fragment.getString(R.string.trip_flight_buy_tip));
        ResponsiveScrollView scroll = (ResponsiveScrollView)view.findViewById(R.id.scroll);
        scroll.setOnClickScrollListener(new ResponsiveScrollView.OnClickScrollListener() {
            @Override
            public void onClick(android.widget.ScrollView scrollView) {
            }
        });
        if (CollectionUtils.isEmpty(dialogContents)) {
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            if (!CollectionUtils.isEmpty(dialogContents)) {
                // Starts true and turns false at the first separator entry, never back; counter
                // counts the titled, non-separator entries since the last separator.
                boolean isFlightTicket = true;
                int counter = 0;
                for (Desc desc : dialogContents) {
                    if (desc == null || TextUtils.isEmpty(desc.getTitle())) {
                        continue;
                    }
                    if ("分隔符".equals(desc.getTitle())) {
                        fragment.addDivider(layout);
                        // Resetting counter lets the next titled entry after each separator
                        // receive the second tag.
                        isFlightTicket = false;
                        counter = 0;
                        continue;
                    }
                    if (insuranceNeedColor) {
                        String tag = "";
                        String tagColor = "";
                        String secondTag = "";
                        String secondTagColor = "";
                        // Both tags are taken only when the list has at least two elements. With a
                        // single tag, every title row here is drawn without a tag.
                        if (!CollectionUtils.isEmpty(tagList) && tagList.size() > 1) {
                            if (tagList.get(0) != null) {
                                tag = tagList.get(0).getContent();
                                tagColor = tagList.get(0).getColor();
                            }
                            if (tagList.get(1) != null) {
                                secondTag = tagList.get(1).getContent();
                                secondTagColor = tagList.get(1).getColor();
                            }
                        }
                        // 分隔符前的第一个标题用第一个标签，分隔符后的第一个标题用第二个标签
                        if (counter == 0 && isFlightTicket)
                            fragment.addTitleRow(layout, desc.getTitle(), tag, tagColor);
                        else if (counter == 0)
                            fragment.addTitleRow(layout, desc.getTitle(), secondTag, secondTagColor);
                        else
                            fragment.addTitleRow(layout, desc.getTitle(), "", "");
                    } else {
                        fragment.addTitleRow(layout, desc.getTitle(), "", "");
                    }

                    List<String> contents = desc.getContent();
                    List<Desc.SubContent> subContents = desc.getSubContent();
                    // Sub-content rows replace the plain text only when the content list is empty
                    // and a sub-content list exists. In every other case, including both being
                    // empty, the linked-text path runs.
                    if (CollectionUtils.isEmpty(contents) && subContents != null) {
                        fragment.addSubContents(layout, subContents);
                    } else {
                        List<Desc.Link> link = desc.getLinkList();
                        fragment.addTextLines(layout, contents, link);
                    }
                    // Only entries that reached this point advance counter, so skipped and
                    // separator entries never change tag selection.
                    counter++;
                }
            }
        }
        return view;
    }


    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "251818f26256fe759a9c59e895e3f0ba", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "251818f26256fe759a9c59e895e3f0ba", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only the root view is registered with this listener, in addNewContent.
        if (v.getId() == R.id.root) {
            dismiss();
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 添加分隔线
     *
     * @param container 容器
     */
    private void addDivider(LinearLayout container) {
        // Inflating with the container as root attaches the divider immediately, so it lands after
        // whatever rows were added before it.
        if (PatchProxy.isSupport(new Object[]{container}, this, quickRedirect, false, "a7fe4e8e4e4b24e56bde59a92bb22249", 4611686018427387904L, new Class[]{LinearLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, quickRedirect, false, "a7fe4e8e4e4b24e56bde59a92bb22249", new Class[]{LinearLayout.class}, Void.TYPE);
            return;
        }
        View.inflate(getContext(), R.layout.trip_flight_divider_line, container);
    }


    /**
     * Adds one TextView per string, each 13sp with 10px extra line spacing and side margins from
     * the edge dimension. An empty list adds nothing. All the views share one LayoutParams
     * instance.
     */
    private void addTextLines(final LinearLayout container, final List<String> texts) {
        if (PatchProxy.isSupport(new Object[]{container, texts}, this, quickRedirect, false, "8fea1c49cf99e157f9ebc82927991374", 4611686018427387904L, new Class[]{LinearLayout.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, texts}, this, quickRedirect, false, "8fea1c49cf99e157f9ebc82927991374", new Class[]{LinearLayout.class, List.class}, Void.TYPE);
            return;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_desc_margin_edge);
        layoutParams.rightMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_desc_margin_edge);

        for (String text : texts) {
            TextView tv = new TextView(getContext());
            tv.setText(text);
            tv.setTextSize(13f);
            tv.setLineSpacing(10f, 1.0f);
            tv.setTextColor(getResources().getColor(R.color.trip_flight_black2));
            container.addView(tv, layoutParams);
        }
    }

    /**
     * Joins all lines into a single TextView with newlines. For example, ["a", "b"] becomes
     * "a\nb". Every U+FFE5 fullwidth yen sign is replaced with the rmb-symbol string. When the
     * joined text is non-empty, it becomes link-styled text from FlightUtils.getLinkText, and
     * LinkMovementMethod makes those spans respond to taps. The TextView is added even when empty,
     * so its bottom margin still adds spacing.
     */
    private void addTextLines(ViewGroup container, List<String> texts, List<Desc.Link> links) {
        if (PatchProxy.isSupport(new Object[]{container, texts, links}, this, quickRedirect, false, "1fad2c73bab9a2c16224bfac0da0cb74", 4611686018427387904L, new Class[]{ViewGroup.class, List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, texts, links}, this, quickRedirect, false, "1fad2c73bab9a2c16224bfac0da0cb74", new Class[]{ViewGroup.class, List.class, List.class}, Void.TYPE);
            return;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_desc_bottom_margin);
        layoutParams.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_desc_margin_edge);
        layoutParams.rightMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_desc_margin_edge);
        String text = Strings.join("\n", texts).replaceAll("\\uffe5", getContext().getString(R.string.trip_flight_rmb_symbol));
        TextView tv = new TextView(container.getContext());
        if (!TextUtils.isEmpty(text)) {
            tv.setText(FlightUtils.getLinkText(getContext(), text, links));
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
        tv.setTextSize(13f);
        tv.setLineSpacing(7f, 1.0f);
        tv.setTextColor(getContext().getResources().getColor(R.color.trip_flight_black2));
        container.addView(tv, layoutParams);
    }

    /**
     * Inflates one item per sub-content without attaching (attachToRoot false), fills its title
     * and joined content, then adds it with fresh side-margin params. Only the last item gets a
     * 6dp bottom margin. Example: three sub-contents give the margin to the third alone.
     */
    private void addSubContents(ViewGroup container, List<Desc.SubContent> subContents) {
        if (PatchProxy.isSupport(new Object[]{container, subContents}, this, quickRedirect, false, "22e1e8c1183c9c6d9185df760601bbf0", 4611686018427387904L, new Class[]{ViewGroup.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, subContents}, this, quickRedirect, false, "22e1e8c1183c9c6d9185df760601bbf0", new Class[]{ViewGroup.class, List.class}, Void.TYPE);
            return;
        }

        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < subContents.size(); i++) {
            Desc.SubContent subContent = subContents.get(i);
            RelativeLayout view = (RelativeLayout)inflater.inflate(R.layout.trip_flight_ota_detail_desc_item, container, false);
            TextView titleTextView = (TextView)view.findViewById(R.id.sub_title);
            titleTextView.setText(subContent.getTitle());
            String contentText = Strings.join("\n", subContent.getContent());
            // An empty join leaves the content view's layout text in place; the line spacing below
            // is applied either way.
            if (!TextUtils.isEmpty(contentText)) {
                ((TextView)view.findViewById(R.id.content)).setText(contentText.replaceAll("\\uffe5", getContext().getString(R.string.trip_flight_rmb_symbol)));
            }
            ((TextView)view.findViewById(R.id.content)).setLineSpacing(7.0f, 1.0f);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_desc_margin_edge);
            layoutParams.rightMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_desc_margin_edge);
            if (i == subContents.size() - 1) {
                layoutParams.bottomMargin = DisplayUtils.dp2px(getContext(), 6f);
            }
            container.addView(view, layoutParams);
        }

    }

    /**
     * Inflates a title row with no parent, so the container's default layout params apply when it
     * is added. An empty tag hides the tag view. Otherwise the tag text is set, and its colour
     * comes from ColorUtils.parseColor with the theme text colour as fallback.
     */
    private void addTitleRow(LinearLayout container, String title, String tag, String tagColor) {
        if (PatchProxy.isSupport(new Object[]{container, title, tag, tagColor}, this, quickRedirect, false, "8abc8c043973027783059f44c519c471", 4611686018427387904L, new Class[]{LinearLayout.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, title, tag, tagColor}, this, quickRedirect, false, "8abc8c043973027783059f44c519c471", new Class[]{LinearLayout.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        View view = View.inflate(getContext(), R.layout.trip_flight_dialog_title_text, null);

        TextView titleTextView = (TextView)view.findViewById(R.id.tv_dialog_title);
        titleTextView.setText(title);
        TextView tagTextView = (TextView)view.findViewById(R.id.tv_dialog_tag);
        if (!TextUtils.isEmpty(tag)) {
            if (!TextUtils.isEmpty(tagColor)) {
                // The cast requires the tag view's background to be a GradientDrawable. mutate()
                // gives this row its own drawable state, so the 0.5dp stroke colour does not
                // spread to other views sharing the same background.
                GradientDrawable drawable = (GradientDrawable)tagTextView.getBackground().mutate();
                drawable.setStroke(DisplayUtils.dp2px(getContext(), 0.5f), ColorUtils.parseColor(getContext(), tagColor, R.color.trip_flight_theme_text_color));
            }
            tagTextView.setTextColor(ColorUtils.parseColor(getContext(), tagColor, R.color.trip_flight_theme_text_color));
            tagTextView.setText(tag);
        } else {
            tagTextView.setVisibility(View.GONE);
        }

        container.addView(view);
    }

    /**
     * One dialog page, serialisable so that a list of entries can be put into the arguments
     * Bundle. descTitle feeds the page header and dialogContents the rows; type is not read by
     * this class.
     */
    public static final class DescEntry implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int type;
        public String descTitle;
        public ArrayList<Desc> dialogContents;

    }


}
