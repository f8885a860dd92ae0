/*
 * Presents a two-pane flight filter dialog: a left list of filter groups, a right list holding the
 * options of the group at selectedIndex, and a flex-box strip of removable tag views, one per
 * selected regular option. bind takes a FilterModel, wires both lists, then rebuilds tags for
 * options that are already selected, so initViews must have run first to find the clear button. A
 * click in the right list toggles an option and adds or removes its tag, and a click on a tag
 * clears its option through removeTagView. Each accepted toggle and each tag removal ends by
 * refreshing both adapters, re-applying each group's default option and updating the clear button.
 * The FilterEntries option objects are the shared state: the adapters and the tags read and write
 * the same selected flags.
 */
package com.meituan.android.flight.business.fnlist.filterv2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.fnlist.filter.FilterModel;
import com.meituan.android.flight.reuse.adapter.BaseViewHolderAdapter;
import com.meituan.android.flight.reuse.mvp.model.MvpModel;
import com.meituan.android.flight.reuse.mvp.view.MvpBaseView;
import com.meituan.android.flight.business.fnlist.filterv2.adapter.LeftMenuAdapter;
import com.meituan.android.flight.business.fnlist.filterv2.adapter.RightContentAdapter;
import com.meituan.android.flight.views.flexbox0_3_2.FlexboxLayout;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterV2View extends MvpBaseView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Static, so the 400 ms tap window in onItemClicked is shared by every instance of this view;
     * it holds the time of the last accepted tap only, not of every tap.
     */
    private static long lastClickTime;
    LeftMenuAdapter leftAdapter;
    RightContentAdapter rightAdapter;
    /**
     * Tag views currently shown in flexBoxView, in the order they were added. Membership is tested
     * by identity, which works because bindModel hands back the same cached view for the same
     * option key. updateClearButton treats an empty list as nothing selected.
     */
    List<View> selectedViews;
    FilterModel filterModel;
    RecyclerView rightRecyclerView;
    MyFlexBoxScrollView flexBoxView;
    private RecyclerView leftRecyclerView;
    /**
     * Index into filterModel.filterV2Options of the group whose options the right list shows; bind
     * sets it to 0 when the first group is non-null, and onLeftMenuItemSelected replaces it on
     * each left-menu tap.
     */
    private int selectedIndex;
    private View dividerLine;
    private TextView clearButton;
    /**
     * Maps an option's name+value key to its tag view, so repeated bindModel calls for one option
     * yield one view. No entry is removed in this class, so a tag view is reused when its option
     * is selected again.
     */
    private Map<String, View> viewCache;

    public FilterV2View() {
        // When PatchProxy.isSupport returns true, the call is handed to accessDispatch and the
        // body below is skipped; the same guard pattern opens most methods here.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "52ff262a6f855ab9e042aad413926bf7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "52ff262a6f855ab9e042aad413926bf7", new Class[0], Void.TYPE);
            return;
        }
        // Both collections start empty for each instance, unlike lastClickTime, which all
        // instances share.
        this.selectedViews = new ArrayList();
        this.viewCache = new HashMap();
    }

    /**
     * Static helper run from a tag view's click listener after that listener has already
     * deselected the option. The view is dropped from selectedViews and the strip only if it is
     * present, so a second call for the same view only refreshes.
     */
    public static void removeTagView(FilterV2View filterV2View, View view) {
        if (PatchProxy.isSupport(new Object[]{view}, filterV2View, patchRedirect, false, "2bcb9e535ee0efcea6953579d4d83be5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, filterV2View, patchRedirect, false, "2bcb9e535ee0efcea6953579d4d83be5", new Class[]{View.class}, Void.TYPE);
            return;
        }
        new StringBuilder("tag: ").append(view.getTag());
        if (PatchProxy.isSupport(new Object[]{view}, filterV2View, patchRedirect, false, "8b46df693bf87dfa5901de5f25262968", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, filterV2View, patchRedirect, false, "8b46df693bf87dfa5901de5f25262968", new Class[]{View.class}, Void.TYPE);
        } else if (filterV2View.selectedViews.contains(view)) {
            filterV2View.selectedViews.remove(view);
            filterV2View.flexBoxView.removeViewAnimated(view);
        }
        // Runs whether or not the view was found, so both lists redraw from the selected flag that
        // the listener changed, and defaults and the clear button are recomputed afterwards.
        filterV2View.leftAdapter.notifyDataSetChanged();
        filterV2View.rightAdapter.notifyDataSetChanged();
        filterV2View.selectDefaultItems();
        filterV2View.updateClearButton();
    }

    /**
     * Static helper for left-menu taps: i is the tapped group's position in filterV2Options and
     * obj is not read. The previously shown group loses its selected flag before selectedIndex
     * moves, so the highlight follows the tap.
     */
    public static void onLeftMenuItemSelected(FilterV2View filterV2View, Object obj, int i) {
        if (PatchProxy.isSupport(new Object[]{obj, new Integer(i)}, filterV2View, patchRedirect, false, "97529834d6f3ca277258898599aa8ce5", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj, new Integer(i)}, filterV2View, patchRedirect, false, "97529834d6f3ca277258898599aa8ce5", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (filterV2View.filterModel.filterV2Options.get(filterV2View.selectedIndex) != null) {
            filterV2View.filterModel.filterV2Options.get(filterV2View.selectedIndex).setSelected(false);
        }
        // selectedIndex moves even when the new group is null; hasRightContent then returns false,
        // so right-list taps skip the group-specific handling until a non-null group is chosen.
        filterV2View.selectedIndex = i;
        FilterEntries.FilterGroup filterGroup = filterV2View.filterModel.filterV2Options.get(i);
        if (filterGroup != null) {
            filterGroup.setSelected(true);
            filterV2View.leftAdapter.notifyDataSetChanged();
            // The right list is given the new group's option list, whose options onItemClicked
            // then toggles in place.
            filterV2View.rightAdapter.setData(filterGroup.getOptions());
            String groupId = filterGroup.getId();
            if (PatchProxy.isSupport(new Object[]{groupId}, filterV2View, patchRedirect, false, "362f82cba231779c0be2c0ae5e80d231", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{groupId}, filterV2View, patchRedirect, false, "362f82cba231779c0be2c0ae5e80d231", new Class[]{String.class}, Void.TYPE);
            } else if (!TextUtils.isEmpty(groupId)) {
                if ("1".equals(groupId)) {
                    AnalyticsUtils.trackEvent("b_r30jt9q2", "国内机票列表页-筛选弹框", "航班列表页-筛选条件-起飞时间");
                } else if ("3".equals(groupId)) {
                    AnalyticsUtils.trackEvent("b_w2n5i7hv", "国内机票列表页-筛选弹框", "航班列表页-筛选条件-航空公司");
                } else if ("4".equals(groupId)) {
                    AnalyticsUtils.trackEvent("b_559jjkm3", "国内机票列表页-筛选弹框", "航班列表页-筛选条件-出发机场");
                } else if ("5".equals(groupId)) {
                    AnalyticsUtils.trackEvent("b_2cme51is", "国内机票列表页-筛选弹框", "航班列表页-筛选条件-到达机场");
                } else if ("6".equals(groupId)) {
                    AnalyticsUtils.trackEvent("b_jrqrp8u9", "国内机票列表页-筛选弹框", "航班列表页-筛选条件-机型");
                } else if ("7".equals(groupId)) {
                    AnalyticsUtils.trackEvent("b_yf1dezhu", "国内机票列表页-筛选弹框", "航班列表页-筛选条件-仓位");
                } else if ("8".equals(groupId)) {
                    AnalyticsUtils.trackEvent("b_uh0cwwam", "国内机票列表页-筛选弹框", "航班列表页-筛选条件-仅看直飞");
                }
            }
        }
    }

    /**
     * Static helper for right-list taps; obj is the tapped item and i its position. A tap is
     * dropped entirely, with no refresh at all, if it comes too fast, if obj is not a
     * FilterOption, or if the option is disabled.
     */
    public static void onItemClicked(FilterV2View filterV2View, Object obj, int i) {
        boolean isFastClick;
        if (PatchProxy.isSupport(new Object[]{obj, new Integer(i)}, filterV2View, patchRedirect, false, "c281bd28f6633435969934cbf9246c1e", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj, new Integer(i)}, filterV2View, patchRedirect, false, "c281bd28f6633435969934cbf9246c1e", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{new Long(400)}, filterV2View, patchRedirect, false, "a6d622fdcb8c54fb95837c02c9a6b434", 4611686018427387904L, new Class[]{Long.TYPE}, Boolean.TYPE)) {
            isFastClick = ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(400)}, filterV2View, patchRedirect, false, "a6d622fdcb8c54fb95837c02c9a6b434", new Class[]{Long.TYPE}, Boolean.TYPE)).booleanValue();
        } else {
            // Taps within 400 ms of the previous accepted tap are ignored
            long currentTimeMillis = System.currentTimeMillis();
            // Example: with the last accepted tap at 1000 ms, a tap at 1300 gives 300 <= 400 and
            // is ignored without moving lastClickTime, while a tap at 1401 gives 401 and is
            // accepted, setting lastClickTime to 1401. Math.abs also makes a clock set back by up
            // to 400 ms count as a fast tap.
            if (Math.abs(currentTimeMillis - lastClickTime) <= 400) {
                isFastClick = true;
            } else {
                lastClickTime = currentTimeMillis;
                isFastClick = false;
            }
        }
        if (!isFastClick && (obj instanceof FilterEntries.FilterOption)) {
            FilterEntries.FilterOption filterOption = (FilterEntries.FilterOption) obj;
            if (filterOption.isEnabled()) {
                // The flag flips before any list work, so the branches below read the new state:
                // type -1 acts only when just turned on, type 0 adds a tag when on and removes it
                // when off, and any other type gets only the flip and the refresh.
                filterOption.setSelected(!filterOption.isSelected());
                if (filterV2View.hasRightContent()) {
                    // options belongs to the group at selectedIndex, which hasRightContent has
                    // just found to be non-null with at least one option.
                    List<FilterEntries.FilterOption> options = filterV2View.filterModel.filterV2Options.get(filterV2View.selectedIndex).getOptions();
                    // Selecting the catch-all option clears every regular option of the group
                    if (filterOption.getType() == -1 && filterOption.isSelected()) {
                        // bindModel returns the cached tag for each regular option, so removeAll
                        // and removeViews match the views actually shown; a regular option that
                        // was never selected gets its view created and cached here as a side
                        // effect.
                        ArrayList arrayList = new ArrayList();
                        for (FilterEntries.FilterOption filterOption2 : options) {
                            if (filterOption2.getType() == 0) {
                                filterOption2.setSelected(false);
                                arrayList.add(filterV2View.bindModel(filterOption2));
                            }
                        }
                        // Example: with options [catch-all (-1), A (0, selected), B (0)], tapping
                        // the catch-all turns it on, turns A and B off and removes A's tag; B's
                        // view was never in selectedViews, so removing it changes nothing.
                        filterV2View.selectedViews.removeAll(arrayList);
                        filterV2View.flexBoxView.removeViews(arrayList);
                    } else if (filterOption.getType() == 0) {
                        if (filterOption.isSelected()) {
                            if (PatchProxy.isSupport(new Object[]{filterOption}, filterV2View, patchRedirect, false, "837002a0bfe442fafd12b8606a9cd30a", 4611686018427387904L, new Class[]{FilterEntries.FilterOption.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{filterOption}, filterV2View, patchRedirect, false, "837002a0bfe442fafd12b8606a9cd30a", new Class[]{FilterEntries.FilterOption.class}, Void.TYPE);
                            } else {
                                // Added with animation, unlike bind, which restores preselected
                                // tags without animation.
                                filterV2View.showItemView(filterOption, true);
                            }
                        } else if (PatchProxy.isSupport(new Object[]{filterOption}, filterV2View, patchRedirect, false, "cf6e5bc3ec09cdf7822899db5eda3415", 4611686018427387904L, new Class[]{FilterEntries.FilterOption.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{filterOption}, filterV2View, patchRedirect, false, "cf6e5bc3ec09cdf7822899db5eda3415", new Class[]{FilterEntries.FilterOption.class}, Void.TYPE);
                        } else {
                            // The same key yields the same view that showItemView added, so
                            // contains finds it; when the tag was not shown, nothing is removed.
                            View bindModel = filterV2View.bindModel(filterOption);
                            if (filterV2View.selectedViews.contains(bindModel)) {
                                filterV2View.selectedViews.remove(bindModel);
                                filterV2View.flexBoxView.removeViewAnimated(bindModel);
                            }
                        }
                    }
                }
                // These run for every accepted toggle, including options of other types and taps
                // made while the current group has no options.
                filterV2View.leftAdapter.notifyDataSetChanged();
                filterV2View.rightAdapter.notifyDataSetChanged();
                filterV2View.updateClearButton();
                filterV2View.selectDefaultItems();
            }
        }
    }

    /**
     * The inflated layout has to contain rv_left_menu, rv_right_content, line2, my_scroll_view and
     * clear, since initViews and bind look them up by these ids.
     */
    public final int getLayoutId() {
        return R.layout.trip_flight_dialog_filter_v2;
    }

    @Override
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1c06f9f02dd86f32978c9fca002f5118", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1c06f9f02dd86f32978c9fca002f5118", new Class[0], Void.TYPE);
            return;
        }
        // clearButton is read from rootView after super.initViews runs; updateClearButton at the
        // end of bind depends on it, so initViews has to precede bind.
        super.initViews();
        this.clearButton = (TextView) rootView.findViewById(R.id.clear);
    }

    /**
     * Casts the model to FilterModel, so any other model type throws ClassCastException. A null
     * model or one without filterV2Options leaves every list, adapter and strip unwired, and only
     * super.bind runs.
     */
    @Override
    public final void bind(MvpModel mvpModel) {
        if (PatchProxy.isSupport(new Object[]{mvpModel}, this, patchRedirect, false, "df597e167cc8d2f70121acd2f095abcf", 4611686018427387904L, new Class[]{MvpModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mvpModel}, this, patchRedirect, false, "df597e167cc8d2f70121acd2f095abcf", new Class[]{MvpModel.class}, Void.TYPE);
            return;
        }
        super.bind(mvpModel);
        this.filterModel = (FilterModel) mvpModel;
        if (this.filterModel != null && !CollectionUtils2.isEmpty(this.filterModel.filterV2Options)) {
            View view = this.rootView;
            if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "a2066b72768d0bc7a7ebba98c8efb9be", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "a2066b72768d0bc7a7ebba98c8efb9be", new Class[]{View.class}, Void.TYPE);
            } else {
                this.leftRecyclerView = (RecyclerView) view.findViewById(R.id.rv_left_menu);
                // Group 0 is highlighted and shown first; if it is null, selectedIndex keeps its
                // current value, which for a new instance is 0.
                if (this.filterModel.filterV2Options.get(0) != null) {
                    this.filterModel.filterV2Options.get(0).setSelected(true);
                    this.selectedIndex = 0;
                }
                if (CollectionUtils2.isEmpty(this.filterModel.filterV2Options)) {
                    this.leftRecyclerView.setVisibility(8);
                } else {
                    // Vertical (orientation 1), not reversed; fixed size lets the list skip
                    // re-measuring itself when items change.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 1, false);
                    this.leftRecyclerView.setLayoutManager(linearLayoutManager);
                    this.leftRecyclerView.setHasFixedSize(true);
                    this.leftAdapter = new LeftMenuAdapter(getContext(), this.filterModel.filterV2Options);
                    this.leftAdapter.setOnItemClickListener(new BaseViewHolderAdapter.OnItemClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public final void onClick(View view, Object obj, int i) {
                            if (PatchProxy.isSupport(new Object[]{view, obj, new Integer(i)}, this, patchRedirect, false, "9d9d6dbdd1d97ea652b10c08e258ea31", 4611686018427387904L, new Class[]{View.class, Object.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view, obj, new Integer(i)}, this, patchRedirect, false, "9d9d6dbdd1d97ea652b10c08e258ea31", new Class[]{View.class, Object.class, Integer.TYPE}, Void.TYPE);
                                return;
                            }
                            // Left-menu taps go to the static helper, with this view passed as its
                            // first argument.
                            FilterV2View.onLeftMenuItemSelected(FilterV2View.this, obj, i);
                        }
                    });
                    this.leftRecyclerView.setAdapter(this.leftAdapter);
                }
            }
            View view2 = this.rootView;
            if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "143342f2c8058ad4c371d2f9c48b594e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "143342f2c8058ad4c371d2f9c48b594e", new Class[]{View.class}, Void.TYPE);
            } else {
                this.rightRecyclerView = (RecyclerView) view2.findViewById(R.id.rv_right_content);
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext(), 1, false);
                this.rightRecyclerView.setLayoutManager(linearLayoutManager2);
                this.rightRecyclerView.setHasFixedSize(true);
                // Reads selectedIndex, so the left-menu block above must run first to point it at
                // group 0; a null or empty first group gets an empty option list instead.
                if (hasRightContent()) {
                    this.rightAdapter = new RightContentAdapter(getContext(), this.filterModel.filterV2Options.get(this.selectedIndex).getOptions());
                } else {
                    this.rightAdapter = new RightContentAdapter(getContext(), new ArrayList<FilterEntries.FilterOption>());
                }
                this.rightAdapter.setOnItemClickListener(new BaseViewHolderAdapter.OnItemClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void onClick(View view, Object obj, int i) {
                        if (PatchProxy.isSupport(new Object[]{view, obj, new Integer(i)}, this, patchRedirect, false, "5d09045c90ebbd71963db0d6fb15db47", 4611686018427387904L, new Class[]{View.class, Object.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view, obj, new Integer(i)}, this, patchRedirect, false, "5d09045c90ebbd71963db0d6fb15db47", new Class[]{View.class, Object.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // Right-list taps go to the static helper, which owns the fast-tap filter
                        // and the tag updates.
                        FilterV2View.onItemClicked(FilterV2View.this, obj, i);
                    }
                });
                this.rightRecyclerView.setAdapter(this.rightAdapter);
            }
            View view3 = this.rootView;
            if (PatchProxy.isSupport(new Object[]{view3}, this, patchRedirect, false, "687a559b5c9a91d2da3d2559c1daa96d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view3}, this, patchRedirect, false, "687a559b5c9a91d2da3d2559c1daa96d", new Class[]{View.class}, Void.TYPE);
            } else {
                // flexBoxView and dividerLine must be found before the loop below, because
                // showItemView adds into flexBoxView and updateClearButton toggles dividerLine.
                this.dividerLine = view3.findViewById(R.id.line2);
                this.flexBoxView = (MyFlexBoxScrollView) view3.findViewById(R.id.my_scroll_view);
            }
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "40d71a22b29f45b9a350466044a40be8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "40d71a22b29f45b9a350466044a40be8", new Class[0], Void.TYPE);
            } else {
                // Rebuilds tags for regular (type 0) options already marked selected in any group,
                // not just the shown one; null groups, empty groups and null options are skipped,
                // and the adds are not animated.
                for (FilterEntries.FilterGroup filterGroup : this.filterModel.filterV2Options) {
                    if (!(filterGroup == null || CollectionUtils2.isEmpty(filterGroup.getOptions()))) {
                        for (FilterEntries.FilterOption filterOption : filterGroup.getOptions()) {
                            if (filterOption != null && filterOption.getType() == 0 && filterOption.isSelected()) {
                                showItemView(filterOption, false);
                            }
                        }
                    }
                }
                // Runs once after all preselected tags exist, so the clear button and default
                // options reflect the restored selection.
                updateClearButton();
                selectDefaultItems();
            }
        }
    }

    /**
     * Adds the option's cached tag view to selectedViews and the strip unless it is already there,
     * so repeated calls for one option add it only once. animate is true for user taps and false
     * while bind restores state.
     */
    private void showItemView(FilterEntries.FilterOption filterOption, boolean animate) {
        if (PatchProxy.isSupport(new Object[]{filterOption, new Byte(animate ? (byte) 1 : 0)}, this, patchRedirect, false, "3680281bde8b0bebcbc500d97fef4d80", 4611686018427387904L, new Class[]{FilterEntries.FilterOption.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{filterOption, new Byte(animate ? (byte) 1 : 0)}, this, patchRedirect, false, "3680281bde8b0bebcbc500d97fef4d80", new Class[]{FilterEntries.FilterOption.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        View bindModel = bindModel(filterOption);
        if (!this.selectedViews.contains(bindModel)) {
            this.selectedViews.add(bindModel);
            MyFlexBoxScrollView myFlexBoxScrollView = this.flexBoxView;
            if (PatchProxy.isSupport(new Object[]{bindModel, new Byte(animate ? (byte) 1 : 0)}, myFlexBoxScrollView, MyFlexBoxScrollView.changeQuickRedirect, false, "e5e3baa73010c9b0c8f0128d5d2ddf1f", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{bindModel, new Byte(animate ? (byte) 1 : 0)}, myFlexBoxScrollView, MyFlexBoxScrollView.changeQuickRedirect, false, "e5e3baa73010c9b0c8f0128d5d2ddf1f", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
            } else if (bindModel != null && myFlexBoxScrollView.flexBoxLayout != null) {
                myFlexBoxScrollView.scrollToBottom = true;
                myFlexBoxScrollView.flexBoxLayout.addView(bindModel);
                if (animate) {
                    AnimatorSet animatorSet;
                    if (PatchProxy.isSupport(new Object[]{bindModel}, myFlexBoxScrollView, MyFlexBoxScrollView.changeQuickRedirect, false, "bbad1dc9c9419028e384cbcba1ae9209", 4611686018427387904L, new Class[]{View.class}, AnimatorSet.class)) {
                        animatorSet = (AnimatorSet) PatchProxy.accessDispatch(new Object[]{bindModel}, myFlexBoxScrollView, MyFlexBoxScrollView.changeQuickRedirect, false, "bbad1dc9c9419028e384cbcba1ae9209", new Class[]{View.class}, AnimatorSet.class);
                    } else {
                        animatorSet = null;
                        // Type 1 grows the tag from zero to full size on both axes and type 2
                        // fades it in from transparent; any other type leaves animatorSet null, so
                        // the tag just appears. Both animations use the strip's animationDuration
                        // and a decelerating curve.
                        switch (myFlexBoxScrollView.animationType) {
                            case 1:
                                bindModel.setVisibility(0);
                                animatorSet = new AnimatorSet();
                                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(bindModel, "scaleX", new float[]{0.0f, 1.0f});
                                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(bindModel, "scaleY", new float[]{0.0f, 1.0f});
                                animatorSet.setDuration(myFlexBoxScrollView.animationDuration);
                                animatorSet.setInterpolator(new DecelerateInterpolator());
                                animatorSet.play(scaleXAnimator).with(scaleYAnimator);
                                break;
                            case 2:
                                animatorSet = new AnimatorSet();
                                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(bindModel, "alpha", new float[]{0.0f, 1.0f});
                                alphaAnimator.setInterpolator(new DecelerateInterpolator());
                                animatorSet.setDuration(myFlexBoxScrollView.animationDuration);
                                animatorSet.setInterpolator(new DecelerateInterpolator());
                                animatorSet.play(alphaAnimator);
                                break;
                        }
                    }
                    if (animatorSet != null) {
                        animatorSet.start();
                    }
                }
            }
        }
    }

    /**
     * The divider becomes invisible (4), keeping its space in the layout, or visible (0); the
     * clear button is enabled exactly when at least one tag is shown.
     */
    void updateClearButton() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a6f99e8a22386c0a025f4f8060a8fb97", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a6f99e8a22386c0a025f4f8060a8fb97", new Class[0], Void.TYPE);
        } else if (CollectionUtils2.isEmpty(this.selectedViews)) {
            this.dividerLine.setVisibility(4);
            this.clearButton.setEnabled(false);
        } else {
            this.dividerLine.setVisibility(0);
            this.clearButton.setEnabled(true);
        }
    }

    /**
     * True only when the group at selectedIndex is non-null and holds at least one option; bind
     * and onItemClicked both use it before reading that group's options.
     */
    private boolean hasRightContent() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f92b232ecdbee83ba8890deb6b331185", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f92b232ecdbee83ba8890deb6b331185", new Class[0], Boolean.TYPE)).booleanValue() : (this.filterModel.filterV2Options.get(this.selectedIndex) == null || CollectionUtils2.isEmpty(this.filterModel.filterV2Options.get(this.selectedIndex).getOptions())) ? false : true;
    }

    /**
     * Treats option 0 of each group as its default: when the group reports a selection, option 0
     * is turned off, otherwise it is turned on. Example: picking an option in group "3" makes that
     * group report a selection, so its option 0 is cleared; if removing the last tag leaves it
     * reporting none, option 0 is selected again.
     */
    void selectDefaultItems() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "35b9b0c2f1d0d4a7210861d97a45489d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "35b9b0c2f1d0d4a7210861d97a45489d", new Class[0], Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(this.filterModel.filterV2Options)) {
            // Groups "7" and "8" are skipped; elsewhere the first option is selected only when nothing else is
            for (FilterEntries.FilterGroup filterGroup : this.filterModel.filterV2Options) {
                if (!"8".equals(filterGroup.getId())) {
                    if (!"7".equals(filterGroup.getId())) {
                        if (filterGroup.hasSelected()) {
                            // An empty option list or a null first option is left alone in both
                            // branches.
                            if (!CollectionUtils2.isEmpty(filterGroup.getOptions()) && filterGroup.getOptions().get(0) != null) {
                                filterGroup.getOptions().get(0).setSelected(false);
                            }
                        } else if (!CollectionUtils2.isEmpty(filterGroup.getOptions()) && filterGroup.getOptions().get(0) != null) {
                            filterGroup.getOptions().get(0).setSelected(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the tag view for an option, building it once per name+value key and caching it.
     * Example: an option named "A" with value "1" gets key "A1", and every later call for that key
     * returns the same TextView, which keeps the identity checks in selectedViews and the strip
     * consistent.
     */
    private View bindModel(FilterEntries.FilterOption filterOption) {
        if (PatchProxy.isSupport(new Object[]{filterOption}, this, patchRedirect, false, "388572f6589ccdf2ef4cb44f24a98529", 4611686018427387904L, new Class[]{FilterEntries.FilterOption.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{filterOption}, this, patchRedirect, false, "388572f6589ccdf2ef4cb44f24a98529", new Class[]{FilterEntries.FilterOption.class}, View.class);
        }
        String str = PatchProxy.isSupport(new Object[]{filterOption}, this, patchRedirect, false, "8183231564f28d65d6d52fba2d265841", 4611686018427387904L, new Class[]{FilterEntries.FilterOption.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{filterOption}, this, patchRedirect, false, "8183231564f28d65d6d52fba2d265841", new Class[]{FilterEntries.FilterOption.class}, String.class) : filterOption.getName() + filterOption.getValue();
        if (this.viewCache.containsKey(str)) {
            return this.viewCache.get(str);
        }
        // The tag wraps its content, with 4.5 dp margins, centered (17) text at 15 sp, 10 by 6 dp
        // padding and a trailing cross icon 8 dp from the text; its view tag holds the cache key.
        TextView tagView = new TextView(getContext());
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(-2, -2);
        layoutParams.setMargins(CompatDisplayUtils.dp2px(getContext(), 4.5f), CompatDisplayUtils.dp2px(getContext(), 4.5f), CompatDisplayUtils.dp2px(getContext(), 4.5f), CompatDisplayUtils.dp2px(getContext(), 4.5f));
        tagView.setBackgroundResource(R.drawable.trip_flight_bg_cornered_white_2);
        tagView.setTag(str);
        tagView.setGravity(17);
        tagView.setTextColor(ContextCompat.getColor(getContext(), R.color.trip_flight_black1));
        tagView.setTextSize(2, 15.0f);
        tagView.setPadding(CompatDisplayUtils.dp2px(getContext(), 10.0f), CompatDisplayUtils.dp2px(getContext(), 6.0f), CompatDisplayUtils.dp2px(getContext(), 10.0f), CompatDisplayUtils.dp2px(getContext(), 6.0f));
        tagView.setText(filterOption.getName());
        tagView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.trip_flight_ic_cross), null);
        tagView.setCompoundDrawablePadding(CompatDisplayUtils.dp2px(getContext(), 8.0f));
        tagView.setLayoutParams(layoutParams);
        tagView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "f4fd804d3c9f62e0cf2f943430044f07", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "f4fd804d3c9f62e0cf2f943430044f07", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The option is cleared first so that removeTagView, which refreshes the lists and
                // recomputes defaults, reads the updated flag. filterOption is the option from the
                // bindModel call that built this view, since the view is cached and reused
                // afterwards.
                filterOption.setSelected(false);
                FilterV2View.removeTagView(FilterV2View.this, view);
            }
        });
        // Cached only after the listener is attached, so every later lookup returns a fully set-up
        // view.
        this.viewCache.put(str, tagView);
        return tagView;
    }
}
