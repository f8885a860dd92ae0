/*
 * Shows the outbound-leg list of an international flight search with a horizontal strip of dates
 * above it, and forwards user actions on that strip and on the toolbar to a
 * FlightINTLSelectGoListPresenter. onViewCreated wires the strip, a blinking more-dates icon and a
 * one-shot swipe listener, then hands off to the base fragment. The presenter calls back into
 * showDateList, updateDatePrice and showCityQueryInfo. A one-time hint scrolls the strip out and
 * back, and the host activity's hasPlayedDateGuide flag keeps the hint and the swipe listener from
 * being set up again once played. Each method first asks PatchProxy whether a replacement is
 * registered and, if so, dispatches to it and skips its own body.
 */
package com.meituan.android.flight.business.internation.list.selectgo;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.internation.list.FlightINTLListTracker;
import com.meituan.android.flight.business.internation.list.FlightInternationalListActivity;
import com.meituan.android.flight.business.internation.list.FlightInternationalListCallback;
import com.meituan.android.flight.business.internation.list.base.FlightBaseInternationalListFragment;
import com.meituan.android.flight.business.internation.list.base.FlightBaseInternationalListPresenter;
import com.meituan.android.flight.model.bean.FlightCalenderResult;
import com.meituan.android.flight.model.bean.FlightCityQueryInfo;
import com.meituan.android.flight.model.bean.ShowInfo;
import com.meituan.android.flight.views.DateScrollView.DateScrollAdapter;
import com.meituan.android.flight.views.FlightDateScrollView;
import com.meituan.android.trafficayers.base.activity.ActivityToolbarHost;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

public class FlightINTLSelectGoListFragment extends FlightBaseInternationalListFragment {
    /**
     * Static hook read by every PatchProxy.isSupport check in this class; each anonymous inner
     * class declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FlightDateScrollView dateScrollView;//日期列表
    /**
     * Pixel width used to size the hint scroll; it stays 0 until onViewCreated sets it to the
     * screen width minus 54 dp.
     */
    private int dateListWidth;//日期列表宽度
    private ImageView moreDateIcon;//日期列表 更多 按钮
    private ObjectAnimator alphaAnimator;//日期列表 更多 按钮 闪烁动画
    /**
     * Raw screen X where the current gesture started; 0 means no start has been recorded, so a
     * gesture that really begins at x 0 is treated as unset and restarted on the first move.
     */
    private float touchStartX;//触摸事件计算灵敏度使用

    public FlightINTLSelectGoListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a8159eff3f19ebf441404a82d39673a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a8159eff3f19ebf441404a82d39673a", new Class[0], Void.TYPE);
        } else {
            this.dateListWidth = 0;
        }
    }

    @Override
    public final FlightBaseInternationalListPresenter createPresenter(Context context, FlightINTLListTracker flightINTLListTracker) {
        if (PatchProxy.isSupport(new Object[]{context, flightINTLListTracker}, this, changeQuickRedirect, false, "7a74854e79dc501d3ae44d8d08581f73", 4611686018427387904L, new Class[]{Context.class, FlightINTLListTracker.class}, FlightINTLSelectGoListPresenter.class)) {
            return (FlightINTLSelectGoListPresenter) PatchProxy.accessDispatch(new Object[]{context, flightINTLListTracker}, this, changeQuickRedirect, false, "7a74854e79dc501d3ae44d8d08581f73", new Class[]{Context.class, FlightINTLListTracker.class}, FlightINTLSelectGoListPresenter.class);
        }
        // Builds the presenter once and reuses it on later calls; it is built from getContext()
        // rather than the context argument, and the cast on return relies on the base field
        // holding this subtype.
        if (this.presenter == null) {
            this.presenter = new FlightINTLSelectGoListPresenter(getContext(), flightINTLListTracker);
        }
        return (FlightINTLSelectGoListPresenter) this.presenter;
    }

    /**
     * The search URI travels in the arguments bundle under "key_uri", so it survives the framework
     * recreating the fragment.
     */
    public static Fragment newInstance(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, null, changeQuickRedirect, true, "b33e10c5e4ce3efb5d7c1b836bd32c59", 4611686018427387904L, new Class[]{Uri.class}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{uri}, null, changeQuickRedirect, true, "b33e10c5e4ce3efb5d7c1b836bd32c59", new Class[]{Uri.class}, Fragment.class);
        }
        FlightINTLSelectGoListFragment flightINTLSelectGoListFragment = new FlightINTLSelectGoListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_uri", uri);
        flightINTLSelectGoListFragment.setArguments(bundle);
        return flightINTLSelectGoListFragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.trip_flight_fragment_list_layout_b;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "30ac85797104d7c3db2ed3a6df4a7b6e", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "30ac85797104d7c3db2ed3a6df4a7b6e", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // A second patch check guards only the view wiring; when it dispatches, the dateListWidth
        // calculation and the base onViewCreated below still run.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "625dfb64f5166d79e6d112635d821dba", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "625dfb64f5166d79e6d112635d821dba", new Class[0], Void.TYPE);
        } else {
            this.dateScrollView = (FlightDateScrollView) getView().findViewById(R.id.scroll);
            // Clicks on the more-dates area are routed to this fragment's onClick.
            getView().findViewById(R.id.more_date).setOnClickListener(this);
            this.moreDateIcon = (ImageView) getView().findViewById(R.id.more_date_icon);
            // Animates the icon's alpha property; it stays idle until the strip reports that it is
            // near its end.
            this.alphaAnimator = ObjectAnimator.ofFloat(this.moreDateIcon, "alpha", 1.0f, 0.0f);
            // The icon fades 1→0→1 in 500 ms legs until it is cancelled.
            this.alphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
            this.alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
            this.alphaAnimator.setDuration(500L);
            // Prices need the strip to be laid out, so the first global layout calls
            // presenter.requestDatePrices with no calendar result. The listener then removes
            // itself, so later layouts don't request prices again.
            this.dateScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onGlobalLayout() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51e4ba88bfceffa24ae260ed1850be9b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51e4ba88bfceffa24ae260ed1850be9b", new Class[0], Void.TYPE);
                        return;
                    }
                    FlightINTLSelectGoListFragment.this.presenter.requestDatePrices((FlightCalenderResult) null);
                    // removeOnGlobalLayoutListener exists only from API 16; older devices use the
                    // deprecated method name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        FlightINTLSelectGoListFragment.this.dateScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        FlightINTLSelectGoListFragment.this.dateScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
            // Reserves 30 dp at the end of the strip for the more-dates button.
            this.dateScrollView.setMoreWidth(DisplayUtils.dp2px(getContext(), 30.0f));
            this.dateScrollView.setListener(new FlightDateScrollView.ItemClickListener<ShowInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(ShowInfo showInfo, int i) {
                    if (PatchProxy.isSupport(new Object[]{showInfo, new Integer(i)}, this, changeQuickRedirect, false, "5dd65b0758c8e8fe672bd9f22b218132", 4611686018427387904L, new Class[]{ShowInfo.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{showInfo, new Integer(i)}, this, changeQuickRedirect, false, "5dd65b0758c8e8fe672bd9f22b218132", new Class[]{ShowInfo.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        // Tapping a date passes only that item's date to the presenter; the
                        // position argument is not passed on.
                        FlightINTLSelectGoListFragment.this.presenter.onDateSelected(showInfo.date);
                    }
                }
            });
            this.dateScrollView.setCallback(new FlightDateScrollView.ScrollCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onMoreClick() {
                }

                @Override
                public final void onNearEndChanged(boolean nearEnd) {
                    if (PatchProxy.isSupport(new Object[]{new Byte(nearEnd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "905b1e0839d9f076a752d9300c9eeb42", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte(nearEnd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "905b1e0839d9f076a752d9300c9eeb42", new Class[]{Boolean.TYPE}, Void.TYPE);
                    } else if (nearEnd) {
                        if (FlightINTLSelectGoListFragment.this.alphaAnimator.isRunning()) {
                            return;
                        }
                        FlightINTLSelectGoListFragment.this.alphaAnimator.start();
                    } else if (FlightINTLSelectGoListFragment.this.alphaAnimator.isRunning()) {
                        FlightINTLSelectGoListFragment.this.alphaAnimator.cancel();
                        FlightINTLSelectGoListFragment.this.moreDateIcon.setAlpha(1.0f);
                    }
                }
            });
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01d8dcbfcb0622a5f4e70d1557fffe46", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01d8dcbfcb0622a5f4e70d1557fffe46", new Class[0], Void.TYPE);
            } else if (!(getActivity() instanceof FlightInternationalListActivity) || !((FlightInternationalListActivity) getActivity()).hasPlayedDateGuide) {
                this.dateScrollView.setOnTouchListener(new View.OnTouchListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final boolean onTouch(View view2, MotionEvent motionEvent) {
                        if (PatchProxy.isSupport(new Object[]{view2, motionEvent}, this, changeQuickRedirect, false, "a04e3fc69222a0214f79b0edbf633e66", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view2, motionEvent}, this, changeQuickRedirect, false, "a04e3fc69222a0214f79b0edbf633e66", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                        }
                        // Every branch returns false, so the strip still scrolls normally and this
                        // listener only observes.
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                FlightINTLSelectGoListFragment.this.touchStartX = motionEvent.getRawX();
                                return false;
                            case MotionEvent.ACTION_UP:
                                // The distance is positive when the finger moved left. Example:
                                // with a touch slop of 24 px, a down at 500 and an up at 460 give
                                // 40, which exceeds the slop, so the host is told the list was
                                // scrolled; a 10 px drift is ignored.
                                float rawX = FlightINTLSelectGoListFragment.this.touchStartX - motionEvent.getRawX();
                                // The touch slop from ViewConfiguration is the platform's
                                // density-scaled distance a finger must travel before the movement
                                // counts as a scroll.
                                if (Math.abs(rawX) > ViewConfiguration.get(view2.getContext()).getScaledTouchSlop()) {
                                    if (FlightINTLSelectGoListFragment.this.getActivity() instanceof FlightInternationalListCallback) {
                                        ((FlightInternationalListCallback) FlightINTLSelectGoListFragment.this.getActivity()).onDateListScrolled();
                                    }
                                    // The listener detaches itself, so the scroll report fires at
                                    // most once per view.
                                    FlightINTLSelectGoListFragment.this.dateScrollView.setOnTouchListener(null);
                                }
                                // Cleared on every up, so the next gesture starts fresh.
                                FlightINTLSelectGoListFragment.this.touchStartX = 0.0f;
                                return false;
                            case MotionEvent.ACTION_MOVE:
                                // If the down event was not seen, the first move supplies the
                                // start point instead.
                                if (FlightINTLSelectGoListFragment.this.touchStartX == 0.0f) {
                                    FlightINTLSelectGoListFragment.this.touchStartX = motionEvent.getRawX();
                                    return false;
                                }
                                return false;
                            default:
                                return false;
                        }
                    }
                });
            }
        }
        // Width of the strip area. Example: a 1080 px screen at density 3 loses 162 px for 54 dp,
        // giving 918.
        this.dateListWidth = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(getContext(), 54.0f);
        // Base setup runs last, after the strip and its listeners are in place.
        super.onViewCreated(view, bundle);
    }

    @Override
    public void onDestroyView() {
        // The blink repeats forever, so it is cancelled here to stop it animating a view that is
        // being torn down.
        if (this.alphaAnimator != null) {
            this.alphaAnimator.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3d58c7f6fe3f68ca886103c6bab0ffad", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3d58c7f6fe3f68ca886103c6bab0ffad", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Base handling runs first for every click. Only the more-dates area is handled here, and
        // it is the only view this class registers with this listener.
        super.onClick(view);
        if (view.getId() == R.id.more_date) {
            this.presenter.onMoreDateClick();
        }
    }

    /**
     * Fills the strip with date items and selects position i without animation. Prices are hidden
     * on every non-null item first, and null items are skipped. An empty or null list still sets
     * an adapter and selects a position, but schedules no hint.
     */
    @Override
    public final void showDateList(List<ShowInfo> list, int i) {
        if (PatchProxy.isSupport(new Object[]{list, new Integer(i)}, this, changeQuickRedirect, false, "6e0c24bc741f7691c263d3bfd0a4466d", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Integer(i)}, this, changeQuickRedirect, false, "6e0c24bc741f7691c263d3bfd0a4466d", new Class[]{List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (!CollectionUtils.isEmpty(list)) {
            for (ShowInfo showInfo : list) {
                if (showInfo != null) {
                    showInfo.isPriceVisible = false;
                }
            }
        }
        this.dateScrollView.setAdapter(new DateScrollAdapter(list, true));
        this.dateScrollView.populate();
        // The value selectItem returns becomes the starting scrollX of the hint animation.
        final int selectItem = this.dateScrollView.selectItem(i, false);
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // Once the guide has been played for this activity, the hint is not scheduled again,
        // including for later date lists.
        if ((getActivity() instanceof FlightInternationalListActivity) && ((FlightInternationalListActivity) getActivity()).hasPlayedDateGuide) {
            return;
        }
        // The hint runs 1500 ms later, after re-checking that the fragment is still added and not
        // being removed, because the screen may have changed by then.
        this.dateScrollView.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10b77f7e49bf8d2df3fbe4bffbad1b93", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10b77f7e49bf8d2df3fbe4bffbad1b93", new Class[0], Void.TYPE);
                } else if (FlightINTLSelectGoListFragment.this != null && FlightINTLSelectGoListFragment.this.isAdded() && !FlightINTLSelectGoListFragment.this.isRemoving()) {
                    FlightINTLSelectGoListFragment.this.playScrollAnimation(selectItem);
                }
            }
        }, 1500L);
    }

    // 日期列表来回滑动一次，提示可左右滑动，只播放一次
    private synchronized void playScrollAnimation(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "bf8ed8a84c7f52495d8a2a8db40e4d88", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "bf8ed8a84c7f52495d8a2a8db40e4d88", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The flag is set before animating, so later calls on the same activity return at once.
        // Under any other host nothing is recorded and each call plays the hint.
        if (getActivity() instanceof FlightInternationalListActivity) {
            if (((FlightInternationalListActivity) getActivity()).hasPlayedDateGuide) {
                return;
            } else {
                ((FlightInternationalListActivity) getActivity()).hasPlayedDateGuide = true;
            }
        }
        // Scrolls one twelfth of dateListWidth past the start and back. Example: a start of 200
        // and a width of 918 give a step of 76, so scrollX goes from 200 to 276 over 800 ms,
        // decelerating, then back to 200 over 600 ms with an overshoot, 1400 ms in all. If
        // dateListWidth is still 0, both legs stay at the start.
        ObjectAnimator scrollOut = ObjectAnimator.ofInt(this.dateScrollView, "scrollX", i, (this.dateListWidth / 12) + i);
        scrollOut.setDuration(800L);
        scrollOut.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator scrollBack = ObjectAnimator.ofInt(this.dateScrollView, "scrollX", (this.dateListWidth / 12) + i, i);
        scrollBack.setDuration(600L);
        scrollBack.setInterpolator(new OvershootInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        // before() chains the two legs, so the return starts only when the outward scroll ends.
        animatorSet.play(scrollOut).before(scrollBack);
        animatorSet.start();
    }

    /**
     * Writes the price into the selected item's data and rebinds only that item's view instead of
     * repopulating the strip; with any other adapter type nothing changes.
     */
    @Override
    public final void updateDatePrice(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "96d93ee5091f6f71c531f1827d4a90c1", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "96d93ee5091f6f71c531f1827d4a90c1", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        FlightDateScrollView.DateAdapter adapter = this.dateScrollView.getAdapter();
        if (adapter instanceof DateScrollAdapter) {
            // The strip's current item position is used directly as the index into the adapter's
            // list.
            int currentItem = this.dateScrollView.getCurrentItem();
            ((DateScrollAdapter) adapter).getList().get(currentItem).price = i;
            adapter.bindView(currentItem, this.dateScrollView.getItemView(currentItem), getActivity());
        }
    }

    /**
     * After the base fills in the city info, the toolbar is adapted for this mode: it gets the
     * arrow icon, the action view is hidden, and a text switch to combined mode is shown. The host
     * must implement ActivityToolbarHost, or the cast fails.
     */
    @Override
    public final void showCityQueryInfo(FlightCityQueryInfo flightCityQueryInfo) {
        if (PatchProxy.isSupport(new Object[]{flightCityQueryInfo}, this, changeQuickRedirect, false, "207e7340ac3ca120d63d0de52a2279fb", 4611686018427387904L, new Class[]{FlightCityQueryInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightCityQueryInfo}, this, changeQuickRedirect, false, "207e7340ac3ca120d63d0de52a2279fb", new Class[]{FlightCityQueryInfo.class}, Void.TYPE);
            return;
        }
        super.showCityQueryInfo(flightCityQueryInfo);
        Toolbar toolbar = ((ActivityToolbarHost) getActivity()).getToolbar();
        ((ImageView) toolbar.findViewById(R.id.to_icon)).setImageResource(R.drawable.trip_flight_ic_titlebar_arrow);
        // INVISIBLE, so the action view keeps its space in the toolbar while hidden and
        // disabled. The two VISIBLE calls below make the pattern switch visible.
        this.toolbarActionView.setVisibility(View.INVISIBLE);
        this.toolbarActionView.setEnabled(false);
        toolbar.findViewById(R.id.choose_pattern_panel).setVisibility(View.VISIBLE);
        TextView textView = (TextView) toolbar.findViewById(R.id.tv_goback_choose_pattern);
        textView.setVisibility(View.VISIBLE);
        // The switch label and its click handler are set each time city info is shown, replacing
        // any earlier listener.
        textView.setText(R.string.trip_flight_combine_mode);
        textView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "989eff1de2bc39e431269292f1aa9aa3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "989eff1de2bc39e431269292f1aa9aa3", new Class[]{View.class}, Void.TYPE);
                } else if (FlightINTLSelectGoListFragment.this.isAdded() && !FlightINTLSelectGoListFragment.this.getActivity().isFinishing()) {
                    AnalyticsUtils.trackClick(FlightINTLSelectGoListFragment.this.getActivity(), "b_7dtum4y3", "40006768", (Map) null);
                    FlightINTLSelectGoListFragment.this.presenter.switchToCombineMode();
                }
            }
        });
    }

    /**
     * Item width is the screen width minus a side margin on each side and a further 31 dp. The
     * margin is 47 dp unless eventThroughHeight is larger. Example: at 1080 px and density 3 this
     * gives 1080 - 2 x 141 - 93 = 705. Without a context the result is 0.
     */
    @Override
    public final int getItemWidth() {
        int i = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "104ae2854babc9337ecc9aa7e2e8d226", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "104ae2854babc9337ecc9aa7e2e8d226", new Class[0], Integer.TYPE)).intValue();
        }
        Context context = getContext();
        if (context != null) {
            int screenWidth = DisplayUtils.getScreenWidth(context);
            int margin = DisplayUtils.dp2px(context, 47.0f);
            // A larger eventThroughHeight widens both margins: with 160 px the width becomes 1080
            // - 320 - 93 = 667.
            if (this.eventThroughHeight > margin) {
                margin = this.eventThroughHeight;
            }
            i = (screenWidth - (margin * 2)) - DisplayUtils.dp2px(context, 31.0f);
        }
        return i;
    }
}
