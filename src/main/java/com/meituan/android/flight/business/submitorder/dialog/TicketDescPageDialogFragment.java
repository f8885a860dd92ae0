/*
 * Shows product description text in a full-height dialog with up to four swipeable pages, one per
 * group of Desc entries, with a circle page indicator. newInstance packs the groups, page titles,
 * product tags, product type and starting page into the fragment arguments. onViewCreated reads
 * them back and hands them to DescPageAdapter. The adapter builds each page on demand, walking
 * that page's Desc list and calling the static helpers to append titles (some with a tag),
 * dividers, plain text or sub-item rows to the page's LinearLayout. Most methods first ask
 * PatchProxy and, when it reports support, hand the call to accessDispatch instead of running
 * their own body; tapping the root view or a page's scroll view dismisses the dialog.
 */
package com.meituan.android.flight.business.submitorder.dialog;

import com.meituan.android.flight.reuse.model.ProductTag;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.flight.views.ResponsiveScrollView;
import com.meituan.android.flight.views.viewpagerindicator.CirclePageIndicator;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.ColorUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.utils.Strings;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialog is its own click listener, used for the root view registered at the end of
 * onViewCreated.
 */
public class TicketDescPageDialogFragment extends TrafficRxBaseDialogFragment implements View.OnClickListener {
    /**
     * Static hook passed to every PatchProxy check in this class; the adapter and the scroll
     * listener each keep their own.
     */
    public static ChangeQuickRedirect patchRedirect;
    public CirclePageIndicator pageIndicator;
    /**
     * When true, a page whose description list is empty shows the progress layout instead of
     * content; the adapter reads it through isLoading.
     */
    public boolean loading;
    /** Opened from the order form's header. */
    public boolean fromSubmitOrder;
    public ViewPager viewPager;

    /**
     * Public no-argument constructor, needed so the framework can recreate the fragment;
     * newInstance is the factory that also sets the arguments.
     */
    public TicketDescPageDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2ef5d1eef301409d4d27a4515e08c477", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2ef5d1eef301409d4d27a4515e08c477", new Class[0], Void.TYPE);
        }
    }

    /**
     * Appends one inflated row per SubContent to group, in list order: the row's sub_title gets
     * the entry's title and its content view gets the entry's content lines joined by newlines. An
     * empty list adds nothing.
     */
    public static void addDescItems(TicketDescPageDialogFragment fragment, ViewGroup group, List<Desc.SubContent> list) {
        // When PatchProxy reports support for this method, the call goes to accessDispatch and the
        // body below is skipped; the same guard opens most methods here.
        if (PatchProxy.isSupport(new Object[]{group, list}, fragment, patchRedirect, false, "81eb6525441bdc61a0f1f58d748cc863", 4611686018427387904L, new Class[]{ViewGroup.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{group, list}, fragment, patchRedirect, false, "81eb6525441bdc61a0f1f58d748cc863", new Class[]{ViewGroup.class, List.class}, Void.TYPE);
            return;
        }
        Context context = fragment.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        for (int i = 0; i < list.size(); i++) {
            Desc.SubContent subContent = list.get(i);
            // group is passed only as the parent for inflation; the row is attached later through
            // addView with the params built below, which replace any it got from inflation.
            RelativeLayout itemLayout = (RelativeLayout) inflater.inflate(R.layout.trip_flight_ota_detail_desc_item, group, false);
            ((TextView) itemLayout.findViewById(R.id.sub_title)).setText(subContent.getTitle());
            String text = Strings.join("\n", subContent.getContent());
            // An empty joined string leaves the content view's layout text in place; otherwise
            // every character matched by the escape in the pattern is replaced with the
            // trip_flight_rmb_symbol string resource.
            if (!TextUtils.isEmpty(text)) {
                ((TextView) itemLayout.findViewById(R.id.content)).setText(text.replaceAll("\\uffe5", fragment.getContext().getString(R.string.trip_flight_rmb_symbol)));
            }
            ((TextView) itemLayout.findViewById(R.id.content)).setLineSpacing(7.0F, 1.0F);
            // Each row spans the width with left and right margins of
            // trip_flight_desc_margin_edge.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = fragment.getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_desc_margin_edge);
            params.rightMargin = fragment.getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_desc_margin_edge);
            // Only the last row gets a bottom margin of 6dp, so for three entries rows 0 and 1
            // have none and row 2 has 6dp.
            if (i == list.size() - 1) {
                params.bottomMargin = DisplayUtils.dp2px(fragment.getContext(), 6.0F);
            }
            group.addView(itemLayout, params);
        }
    }

    /**
     * Appends a full-width divider exactly 1 px tall (the height is raw pixels, not dp), with a
     * bottom margin of trip_flight_desc_bottom_margin, so the next title starts below that gap.
     */
    public static void addDivider(TicketDescPageDialogFragment fragment, LinearLayout layout) {
        if (PatchProxy.isSupport(new Object[]{layout}, fragment, patchRedirect, false, "d8951426b4912936679e8b59d19aac86", 4611686018427387904L, new Class[]{LinearLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{layout}, fragment, patchRedirect, false, "d8951426b4912936679e8b59d19aac86", new Class[]{LinearLayout.class}, Void.TYPE);
            return;
        }
        View divider = new View(fragment.getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        params.bottomMargin = fragment.getResources().getDimensionPixelOffset(R.dimen.trip_flight_desc_bottom_margin);
        divider.setBackgroundResource(R.color.trip_flight_divider);
        divider.setLayoutParams(params);
        layout.addView(divider);
    }

    /**
     * Inflates a title row, sets its text and then either shows the tag or hides it: a null or
     * empty tag sets the tag view to GONE so it takes no space. With a tag, its text color comes
     * from parsing tagColor with trip_flight_theme_text_color as the fallback resource, and the
     * border is restroked only when tagColor is non-empty.
     */
    public static void addTitleWithTag(TicketDescPageDialogFragment fragment, LinearLayout layout, String title, String tag, String tagColor) {
        if (PatchProxy.isSupport(new Object[]{layout, title, tag, tagColor}, fragment, patchRedirect, false, "82de9d90d33465474c13454f6bd646ce", 4611686018427387904L, new Class[]{LinearLayout.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{layout, title, tag, tagColor}, fragment, patchRedirect, false, "82de9d90d33465474c13454f6bd646ce", new Class[]{LinearLayout.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Inflated without a parent, so when addView attaches it, the row gets the LinearLayout's
        // default layout params.
        View titleView = View.inflate(fragment.getContext(), R.layout.trip_flight_dialog_title_text, null);
        ((TextView) titleView.findViewById(R.id.tv_dialog_title)).setText(title);
        TextView tagView = (TextView) titleView.findViewById(R.id.tv_dialog_tag);
        if (!TextUtils.isEmpty(tag)) {
            if (!TextUtils.isEmpty(tagColor)) {
                ((GradientDrawable) tagView.getBackground().mutate()).setStroke(DisplayUtils.dp2px(fragment.getContext(), 0.5F), ColorUtils.parseColor(fragment.getContext(), tagColor, R.color.trip_flight_theme_text_color));
            }
            tagView.setTextColor(ColorUtils.parseColor(fragment.getContext(), tagColor, R.color.trip_flight_theme_text_color));
            tagView.setText(tag);
        } else {
            tagView.setVisibility(View.GONE);
        }
        layout.addView(titleView);
    }

    /**
     * Static accessor through which DescPageAdapter reads the fragment's loading flag.
     */
    public static boolean isLoading(TicketDescPageDialogFragment fragment) {
        return fragment.loading;
    }

    /**
     * Appends a single TextView holding all lines of list joined by newlines, rather than one view
     * per line; for ["a", "b"] the view shows "a" and "b" on two lines.
     */
    public static void addPlainText(TicketDescPageDialogFragment fragment, ViewGroup group, List<String> list) {
        if (PatchProxy.isSupport(new Object[]{group, list}, fragment, patchRedirect, false, "f8435e564bdd5108423543542c5e8940", 4611686018427387904L, new Class[]{ViewGroup.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{group, list}, fragment, patchRedirect, false, "f8435e564bdd5108423543542c5e8940", new Class[]{ViewGroup.class, List.class}, Void.TYPE);
            return;
        }
        // Margins: trip_flight_desc_bottom_margin below, trip_flight_desc_margin_edge on both
        // sides, matching the sub-item rows from addDescItems.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = fragment.getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_desc_bottom_margin);
        params.leftMargin = fragment.getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_desc_margin_edge);
        params.rightMargin = fragment.getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_desc_margin_edge);
        String text = Strings.join("\n", list);
        TextView textView = new TextView(group.getContext());
        // With an empty join the view is still added but stays blank, so a titled Desc without
        // content still reserves the bottom margin.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text.replaceAll("\\uffe5", fragment.getContext().getString(R.string.trip_flight_rmb_symbol)));
        }
        // The size 13 is in sp, TextView's default unit; setLineSpacing adds 7 px per line with a
        // multiplier of 1.0.
        textView.setTextSize(13.0F);
        textView.setLineSpacing(7.0F, 1.0F);
        textView.setTextColor(fragment.getContext().getResources().getColor(R.color.trip_flight_black2));
        group.addView(textView, params);
    }

    /**
     * productType comes before position, the starting page. The bundle keys keep them apart, so
     * callers must not swap them.
     */
    public static TicketDescPageDialogFragment newInstance(ArrayList<List<Desc>> descGroups, ArrayList<String> titles, ArrayList<ProductTag> productTags, int productType, int position) {
        if (PatchProxy.isSupport(new Object[]{descGroups, titles, productTags, Integer.valueOf(productType), Integer.valueOf(position)}, null, patchRedirect, true, "f8234e304e77048efef39d570dc0b899", 4611686018427387904L, new Class[]{ArrayList.class, ArrayList.class, ArrayList.class, Integer.TYPE, Integer.TYPE}, TicketDescPageDialogFragment.class)) {
            return (TicketDescPageDialogFragment) PatchProxy.accessDispatch(new Object[]{descGroups, titles, productTags, Integer.valueOf(productType), Integer.valueOf(position)}, null, patchRedirect, true, "f8234e304e77048efef39d570dc0b899", new Class[]{ArrayList.class, ArrayList.class, ArrayList.class, Integer.TYPE, Integer.TYPE}, TicketDescPageDialogFragment.class);
        }
        TicketDescPageDialogFragment ticketDescPageDialogFragment = new TicketDescPageDialogFragment();
        // Besides the page data, the bundle carries the alpha dialog style and a MATCH_PARENT
        // height under the "animation" and "height" keys, which this class itself never reads.
        Bundle bundle = new Bundle();
        bundle.putInt("animation", R.style.trip_flight_dialog_alpha);
        bundle.putInt("height", ViewGroup.LayoutParams.MATCH_PARENT);
        // The groups and tags are stored as Serializable lists; onViewCreated reads them back as
        // raw ArrayLists.
        bundle.putSerializable("arg_desc_list", descGroups);
        bundle.putSerializable("arg_tag_list", productTags);
        bundle.putStringArrayList("arg_title_list", titles);
        bundle.putInt("arg_position", position);
        bundle.putInt("arg_product_type", productType);
        ticketDescPageDialogFragment.setArguments(bundle);
        return ticketDescPageDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates the pager layout with attachToRoot false; the framework attaches the returned
        // view to the dialog.
        return PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "d70c975243a35aebd12f168cfdb89494", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "d70c975243a35aebd12f168cfdb89494", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : layoutInflater.inflate(R.layout.trip_flight_fragment_dialog_pager_ticket_desc, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, patchRedirect, false, "492da830af53dfa77a15e424535de190", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, patchRedirect, false, "492da830af53dfa77a15e424535de190", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // Views are looked up before the argument checks, so viewPager and pageIndicator are set
        // even when the dialog then stays empty.
        this.viewPager = (ViewPager) view.findViewById(R.id.pager);
        this.pageIndicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
        if (getArguments() == null) {
            return;
        }
        final ArrayList descGroups = (ArrayList) getArguments().getSerializable("arg_desc_list");
        ArrayList productTags = (ArrayList) getArguments().getSerializable("arg_tag_list");
        ArrayList<String> titles = getArguments().getStringArrayList("arg_title_list");
        // getInt returns 0 when a key is absent, so the first page and product type 0 are the
        // defaults.
        int position = getArguments().getInt("arg_position");
        int productType = getArguments().getInt("arg_product_type");
        // Only one to four description groups are accepted. A null, empty or larger list leaves
        // the pager without an adapter and the root without a click listener; with five groups, no
        // page appears at all.
        if (descGroups == null || descGroups.size() == 0 || descGroups.size() > 4) {
            return;
        }
        // A second PatchProxy guard, covering only the pager setup and taking the values already
        // read from the arguments.
        if (PatchProxy.isSupport(new Object[]{descGroups, titles, productTags, Integer.valueOf(productType), Integer.valueOf(position)}, this, patchRedirect, false, "908b6136966ccb0bd5c671e800638383", 4611686018427387904L, new Class[]{ArrayList.class, ArrayList.class, ArrayList.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{descGroups, titles, productTags, Integer.valueOf(productType), Integer.valueOf(position)}, this, patchRedirect, false, "908b6136966ccb0bd5c671e800638383", new Class[]{ArrayList.class, ArrayList.class, ArrayList.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The adapter is set before the indicator and setCurrentItem so both see the page count;
        // ViewPager clamps the position, so position 7 with three groups opens the last page.
        this.viewPager.setAdapter(new DescPageAdapter(descGroups, titles, productTags, productType));
        this.pageIndicator.setViewPager(this.viewPager);
        this.viewPager.setCurrentItem(position);
        // Registered only after pages are set up; a tap on the root dismisses the dialog.
        getView().findViewById(R.id.root).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "d78ed120692ad9d06e0c10d7f48e1716", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "d78ed120692ad9d06e0c10d7f48e1716", new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() == R.id.root) {
            dismiss();
        }
    }


    /**
     * Builds one page per entry of descGroups. Titles are read by the same page index, so titles
     * needs at least as many entries as descGroups. As an inner class it reaches the fragment's
     * loading flag and dismiss().
     */
    public final class DescPageAdapter extends PagerAdapter {
        public static ChangeQuickRedirect patchRedirect;
        public ArrayList<List<Desc>> descGroups;
        public LayoutInflater inflater;
        /**
         * Number of upcoming getItemPosition calls that should report a page as gone; set by
         * notifyDataSetChanged and counted down to zero.
         */
        private int invalidateCount;
        private ArrayList<ProductTag> productTags;
        private int productType;
        public ArrayList<String> titles;

        public DescPageAdapter(ArrayList<List<Desc>> descGroups, ArrayList<String> titles, ArrayList<ProductTag> productTags, int productType) {
            if (PatchProxy.isSupport(new Object[]{TicketDescPageDialogFragment.this, descGroups, titles, productTags, Integer.valueOf(productType)}, this, patchRedirect, false, "36fc617ae52ae12d1e235fc04fcb7142", 6917529027641081856L, new Class[]{TicketDescPageDialogFragment.class, ArrayList.class, ArrayList.class, ArrayList.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TicketDescPageDialogFragment.this, descGroups, titles, productTags, Integer.valueOf(productType)}, this, patchRedirect, false, "36fc617ae52ae12d1e235fc04fcb7142", new Class[]{TicketDescPageDialogFragment.class, ArrayList.class, ArrayList.class, ArrayList.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // The inflater comes from the fragment's activity; the adapter is built in
            // onViewCreated, while the fragment is attached.
            LayoutInflater layoutInflater = LayoutInflater.from(TicketDescPageDialogFragment.this.getActivity());
            // The inflater is passed to Transformer.collectInflater under this adapter's class
            // name before it is kept for instantiateItem.
            Transformer.collectInflater("com.meituan.android.flight.business.submitorder.dialog.TicketDescPageDialogFragment$DescPageAdapter", layoutInflater);
            this.inflater = layoutInflater;
            this.invalidateCount = 0;
            this.descGroups = descGroups;
            this.titles = titles;
            this.productTags = productTags;
            this.productType = productType;
        }

        @Override
        public final int getCount() {
            // The page count is the number of description groups, at most four after the checks in
            // onViewCreated.
            return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0060b0ecb35623dd048e399d01b1b4e2", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0060b0ecb35623dd048e399d01b1b4e2", new Class[0], Integer.TYPE)).intValue() : this.descGroups.size();
        }

        @Override
        public final boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the page view itself as the key object, so an identity check
            // matches a key to its view.
            return view == obj;
        }

        @Override
        public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, Integer.valueOf(i), obj}, this, patchRedirect, false, "520e5cfdacda08d7154dc8184ddc474f", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewGroup, Integer.valueOf(i), obj}, this, patchRedirect, false, "520e5cfdacda08d7154dc8184ddc474f", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            } else {
                // Removes the page view that instantiateItem added; obj is that same view.
                viewGroup.removeView((View) obj);
            }
        }

        @Override
        public final void notifyDataSetChanged() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "73bdf4ab92071995e9ab58ae6b52f481", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "73bdf4ab92071995e9ab58ae6b52f481", new Class[0], Void.TYPE);
                return;
            }
            // The counter is set before calling super, because super makes ViewPager run its
            // getItemPosition pass. With three pages, the next three getItemPosition calls return
            // -2.
            this.invalidateCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public final int getItemPosition(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "66fc50973836d4e0c5b4ad969ffb8a6e", 4611686018427387904L, new Class[]{Object.class}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "66fc50973836d4e0c5b4ad969ffb8a6e", new Class[]{Object.class}, Integer.TYPE)).intValue();
            }
            // With no pending invalidation, it falls back to PagerAdapter's default, which keeps
            // existing pages where they are.
            if (this.invalidateCount <= 0) {
                return super.getItemPosition(obj);
            }
            // After notifyDataSetChanged, report each existing page as gone so it gets recreated
            this.invalidateCount--;
            // -2 is PagerAdapter.POSITION_NONE, which makes ViewPager destroy the page and call
            // instantiateItem again for it.
            return -2;
        }

        @Override
        public final Object instantiateItem(ViewGroup viewGroup, int i) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, Integer.valueOf(i)}, this, patchRedirect, false, "55dfa27cebd82ec7aa57b85b296ee2a5", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{viewGroup, Integer.valueOf(i)}, this, patchRedirect, false, "55dfa27cebd82ec7aa57b85b296ee2a5", new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            }
            // Each page inflates a fresh content layout; header_title is made visible and gets the
            // title at the same index as the description group.
            View inflate = this.inflater.inflate(R.layout.trip_flight_layout_dialog_content, viewGroup, false);
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.layout);
            LinearLayout progressLayout = (LinearLayout) inflate.findViewById(R.id.progress);
            inflate.findViewById(R.id.header_title).setVisibility(View.VISIBLE);
            ((TextView) inflate.findViewById(R.id.header_title)).setText(this.titles.get(i));
            ((ResponsiveScrollView) inflate.findViewById(R.id.scroll)).setOnClickScrollListener(new ResponsiveScrollView.OnClickScrollListener() {
                public static ChangeQuickRedirect patchRedirect;
                @Override
                public final void onClick(ScrollView scrollView) {
                    if (PatchProxy.isSupport(new Object[]{scrollView}, this, patchRedirect, false, "6c94e6c59186f4aac429b736ff0b485f", 4611686018427387904L, new Class[]{ScrollView.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{scrollView}, this, patchRedirect, false, "6c94e6c59186f4aac429b736ff0b485f", new Class[]{ScrollView.class}, Void.TYPE);
                    } else {
                        TicketDescPageDialogFragment.this.dismiss();
                    }
                }
            });
            List<Desc> list = this.descGroups.get(i);
            // The progress layout shows only when the fragment is loading and this page has no
            // entries. With loading true and an empty list the spinner stays; with loading true
            // and entries, the entries are drawn.
            if (!TicketDescPageDialogFragment.isLoading(TicketDescPageDialogFragment.this) || !CollectionUtils.isEmpty(list)) {
                progressLayout.setVisibility(View.GONE);
                if (!CollectionUtils.isEmpty(list)) {
                    boolean beforeFirstDivider = true;
                    int titledInSection = 0;
                    // Tag placement for product types 6, 7 and 8: beforeFirstDivider stays true until
                    // the first divider, and titledInSection counts titled entries since the last
                    // divider. The first entry before any divider gets tag 0, the first entry after
                    // each divider gets tag 1, and all others get none. For [A, B, divider, C, D], A
                    // gets tag 0, B none, C tag 1 and D none.
                    for (Desc desc : list) {
                        // Null entries and entries with an empty title add nothing and do not
                        // advance titledInSection. So the "first entry" of a section is the first
                        // one with a title.
                        if (desc != null && !TextUtils.isEmpty(desc.getTitle())) {
                            // A title equal to this fixed marker string is not drawn as a title.
                            // Instead it adds a divider and resets the section state.
                            if ("\u5206\u9694\u7b26".equals(desc.getTitle())) {
                                TicketDescPageDialogFragment.addDivider(TicketDescPageDialogFragment.this, linearLayout);
                                beforeFirstDivider = false;
                                titledInSection = 0;
                            } else {
                                // Only product types 6, 7 and 8 get tags; every other type draws
                                // all titles without one.
                                if (this.productType == 6 || this.productType == 7 || this.productType == 8) {
                                    String firstTagContent = "";
                                    String firstTagColor = "";
                                    String laterTagContent = "";
                                    String laterTagColor = "";
                                    // Tags are read only when productTags has at least two
                                    // entries. With zero or one, every title gets empty strings
                                    // and the tag view is hidden. A null entry at index 0 or 1
                                    // likewise leaves that tag empty.
                                    if (!CollectionUtils.isEmpty(this.productTags) && this.productTags.size() > 1) {
                                        if (this.productTags.get(0) != null) {
                                            firstTagContent = this.productTags.get(0).getContent();
                                            firstTagColor = this.productTags.get(0).getColor();
                                        }
                                        if (this.productTags.get(1) != null) {
                                            laterTagContent = this.productTags.get(1).getContent();
                                            laterTagColor = this.productTags.get(1).getColor();
                                        }
                                    }
                                    if (titledInSection != 0 || !beforeFirstDivider) {
                                        if (titledInSection == 0) {
                                            TicketDescPageDialogFragment.addTitleWithTag(TicketDescPageDialogFragment.this, linearLayout, desc.getTitle(), laterTagContent, laterTagColor);
                                        } else {
                                            TicketDescPageDialogFragment.addTitleWithTag(TicketDescPageDialogFragment.this, linearLayout, desc.getTitle(), "", "");
                                        }
                                    } else {
                                        TicketDescPageDialogFragment.addTitleWithTag(TicketDescPageDialogFragment.this, linearLayout, desc.getTitle(), firstTagContent, firstTagColor);
                                    }
                                } else {
                                    TicketDescPageDialogFragment.addTitleWithTag(TicketDescPageDialogFragment.this, linearLayout, desc.getTitle(), "", "");
                                }
                                List<String> contentLines = desc.getContent();
                                List<Desc.SubContent> subContent = desc.getSubContent();
                                // Content lines take precedence: sub-item rows are used only when
                                // content is null or empty and subContent is non-null. A Desc
                                // whose content and sub-items are both empty lists still gets a
                                // blank text view through addPlainText.
                                if (CollectionUtils.isEmpty(contentLines) && subContent != null) {
                                    TicketDescPageDialogFragment.addDescItems(TicketDescPageDialogFragment.this, linearLayout, subContent);
                                } else {
                                    TicketDescPageDialogFragment.addPlainText(TicketDescPageDialogFragment.this, linearLayout, contentLines);
                                }
                                // Counted only for drawn titles, not for dividers, so a later
                                // title in the same section gets no tag.
                                titledInSection++;
                            }
                        }
                    }
                }
            } else {
                // While loading with no entries, the page shows only its header title and the
                // progress layout.
                progressLayout.setVisibility(View.VISIBLE);
            }
            // The page view is added to the container and returned as its own key, which is what
            // isViewFromObject and destroyItem expect.
            viewGroup.addView(inflate);
            return inflate;
        }
    }
}
