/*
 * Drives the one-way international flight list screen's horizontal date strip and its toolbar
 * reminder icon, on top of the shared list fragment and a FlightChooseSeatPresenter that
 * createPresenter builds lazily. onViewCreated wires the strip: a tapped date goes to
 * presenter.selectDate, the more-dates button goes to presenter.onMoreDateClick, and a blinking
 * icon shows while the strip is scrolled near its end. The overridden callbacks showDateList,
 * updatePrice, onCityInfoLoaded and onListResult fill the strip, patch one price and show or hide
 * the reminder icon. Both the delayed scroll hint and the swipe listener are skipped once the host
 * list activity's scrollHintShown flag is set. Most methods first ask PatchProxy.isSupport whether
 * a redirect is registered; if one is, they hand the call to PatchProxy.accessDispatch and skip
 * their own body.
 */
package com.meituan.android.flight.business.internation.list.single;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.internation.list.FlightINTLListTracker;
import com.meituan.android.flight.business.internation.list.FlightInternationalListActivity;
import com.meituan.android.flight.business.internation.list.FlightInternationalListCallback;
import com.meituan.android.flight.business.internation.list.base.FlightBaseInternationalListFragment;
import com.meituan.android.flight.business.internation.list.base.FlightBaseInternationalListPresenter;
import com.meituan.android.flight.common.utils.FlightUtils;
import com.meituan.android.flight.model.bean.FlightCalenderResult;
import com.meituan.android.flight.model.bean.FlightCityQueryInfo;
import com.meituan.android.flight.model.bean.ShowInfo;
import com.meituan.android.flight.model.bean.international.FLightINTLListResult;
import com.meituan.android.flight.nethawk.bean.LowPriceAddResp;
import com.meituan.android.flight.views.DateScrollView.DateScrollAdapter;
import com.meituan.android.flight.views.FlightDateScrollView;
import com.meituan.android.trafficayers.base.activity.ActivityToolbarHost;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.TipViewUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FlightINTLSingleListFragment extends FlightBaseInternationalListFragment {
    /**
     * Static redirect target passed to every PatchProxy call made for this class's own methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Progress dialog shown while a low-price reminder request runs; it is kept so that a second
     * tap while it is showing does not open another.
     */
    public ProgressDialog loadingDialog;
    private FlightDateScrollView dateScrollView;
    private ObjectAnimator alphaAnimator;
    /**
     * Screen width minus 54 dp, set in onViewCreated; one twelfth of it is how far the scroll hint
     * moves. It stays 0 until then.
     */
    private int scrollRange;
    /**
     * Raw X of the current gesture's start; 0 means no start is recorded, which the ACTION_MOVE
     * branch relies on.
     */
    private float touchStartX;
    /**
     * Toolbar reminder icon, looked up in onCityInfoLoaded and null until then.
     */
    private ImageView rightIcon;
    private ImageView moreDateIcon;

    /**
     * Only sets scrollRange to 0; the real value needs a Context and is computed in onViewCreated.
     */
    public FlightINTLSingleListFragment() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec14e9dcdd6b14691c5fcded8b48ff99", 6917529027641081856L, new Class[0], Void.TYPE)) {
            this.scrollRange = 0;
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec14e9dcdd6b14691c5fcded8b48ff99", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds the fragment with the page Uri stored in its arguments under key_uri.
     */
    public static Fragment newInstance(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, null, changeQuickRedirect, true, "5c7a668432c53780031d3f1f55e460dc", 4611686018427387904L, new Class[]{Uri.class}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{uri}, null, changeQuickRedirect, true, "5c7a668432c53780031d3f1f55e460dc", new Class[]{Uri.class}, Fragment.class);
        }
        FlightINTLSingleListFragment fragment = new FlightINTLSingleListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_uri", uri);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * This layout must contain the scroll, more_date and more_date_icon views that onViewCreated
     * looks up.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.trip_flight_fragment_list_layout_b;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "40177b4843d2a5722d387549e86538b7", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "40177b4843d2a5722d387549e86538b7", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // A second isSupport check guards the strip setup as its own redirect point; when that
        // redirect is taken, none of the listeners below are installed.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59b18e7c84faca68e24e9c91425cc6b0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            this.dateScrollView = (FlightDateScrollView) getView().findViewById(R.id.scroll);
            getView().findViewById(R.id.more_date).setOnClickListener(this);
            this.moreDateIcon = (ImageView) getView().findViewById(R.id.more_date_icon);
            // Built here but started only from onNearEndChanged.
            this.alphaAnimator = ObjectAnimator.ofFloat(this.moreDateIcon, "alpha", 1.0f, 0.0f);
            // The icon fades 1 to 0 and back every 500 ms each way. It repeats until
            // onNearEndChanged cancels it.
            this.alphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
            this.alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
            this.alphaAnimator.setDuration(500L);
            // Runs once after the strip's first layout pass: it asks the presenter to refresh the
            // calendar with no result and then removes itself, so later layouts do not repeat the
            // call.
            this.dateScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onGlobalLayout() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3e372d1a79b431ff18ad8d2fe3e4e17", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3e372d1a79b431ff18ad8d2fe3e4e17", new Class[0], Void.TYPE);
                        return;
                    }
                    FlightINTLSingleListFragment.this.presenter.updateCalendar((FlightCalenderResult) null);
                    // removeOnGlobalLayoutListener exists from API 16 on; older releases only have
                    // removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        FlightINTLSingleListFragment.this.dateScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        FlightINTLSingleListFragment.this.dateScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
            // 30 dp converted to pixels, for example 90 px at density 3.
            this.dateScrollView.setMoreWidth(DisplayUtils.dp2px(getContext(), 30.0f));
            // A tapped date goes straight to presenter.selectDate; the item index is not used.
            this.dateScrollView.setListener(new FlightDateScrollView.ItemClickListener<ShowInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(ShowInfo showInfo, int i) {
                    if (PatchProxy.isSupport(new Object[]{showInfo, Integer.valueOf(i)}, this, changeQuickRedirect, false, "2bbc4a7d5a038619b3fd431593a4af2e", 4611686018427387904L, new Class[]{ShowInfo.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{showInfo, Integer.valueOf(i)}, this, changeQuickRedirect, false, "2bbc4a7d5a038619b3fd431593a4af2e", new Class[]{ShowInfo.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        FlightINTLSingleListFragment.this.presenter.selectDate(showInfo.date);
                    }
                }
            });
            // Keeps the more-dates icon blinking only while the strip is near its end. Start and
            // cancel are each guarded by isRunning, so repeated notifications with the same value
            // do nothing. After a cancel the alpha is set back to 1, because cancel leaves the
            // icon at whatever fade level it had reached.
            this.dateScrollView.setCallback(new FlightDateScrollView.ScrollCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onNearEndChanged(boolean nearEnd) {
                    if (PatchProxy.isSupport(new Object[]{Byte.valueOf(nearEnd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4886278338fbc3948fb2f86022def90f", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{Byte.valueOf(nearEnd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4886278338fbc3948fb2f86022def90f", new Class[]{Boolean.TYPE}, Void.TYPE);
                    } else if (nearEnd) {
                        if (!FlightINTLSingleListFragment.this.alphaAnimator.isRunning()) {
                            FlightINTLSingleListFragment.this.alphaAnimator.start();
                        }
                    } else if (FlightINTLSingleListFragment.this.alphaAnimator.isRunning()) {
                        FlightINTLSingleListFragment.this.alphaAnimator.cancel();
                        FlightINTLSingleListFragment.this.moreDateIcon.setAlpha(1.0f);
                    }
                }

                // Left empty; the more-dates button is handled through onClick on R.id.more_date
                // instead.
                @Override
                public final void onMoreClick() {
                }
            });
            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e21fed4c43b455b7dcbdc51571a1141", 4611686018427387904L, new Class[0], Void.TYPE)) {
                // The swipe listener is installed unless the host is the list activity and its
                // hint has already been shown; any other host always gets it.
                boolean inListActivity = getActivity() instanceof FlightInternationalListActivity;
                if (!inListActivity || !((FlightInternationalListActivity) getActivity()).scrollHintShown) {
                    this.dateScrollView.setOnTouchListener(new View.OnTouchListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final boolean onTouch(View view2, MotionEvent motionEvent) {
                            if (PatchProxy.isSupport(new Object[]{view2, motionEvent}, this, changeQuickRedirect, false, "d71e2524246e4435ec03132bfef378a4", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                                return ((Boolean) PatchProxy.accessDispatch(new Object[]{view2, motionEvent}, this, changeQuickRedirect, false, "d71e2524246e4435ec03132bfef378a4", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                            }
                            // Every branch returns false, so the strip still gets the event and scrolls normally. This
                            // listener only observes.
                            switch (motionEvent.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    FlightINTLSingleListFragment.this.touchStartX = motionEvent.getRawX();
                                    return false;
                                // Counts as a swipe only if the finger moved farther than the
                                // system touch slop. For example, down at 500 px and up at 460 px
                                // is 40 px, which is a swipe when the slop is 24 px. A swipe
                                // notifies the activity if it implements
                                // FlightInternationalListCallback and then removes this listener,
                                // so it fires at most once per view.
                                case MotionEvent.ACTION_UP:
                                    float rawX = motionEvent.getRawX();
                                    if (Math.abs(FlightINTLSingleListFragment.this.touchStartX - rawX) > ViewConfiguration.get(view2.getContext()).getScaledTouchSlop()) {
                                        if (FlightINTLSingleListFragment.this.getActivity() instanceof FlightInternationalListCallback) {
                                            ((FlightInternationalListCallback) FlightINTLSingleListFragment.this.getActivity()).onDateListSwiped();
                                        }
                                        FlightINTLSingleListFragment.this.dateScrollView.setOnTouchListener(null);
                                    }
                                    // Reset so that the next gesture starts out unset.
                                    FlightINTLSingleListFragment.this.touchStartX = 0.0f;
                                    return false;
                                case MotionEvent.ACTION_MOVE:
                                    // Fills in the start point on the first move when no
                                    // ACTION_DOWN position is recorded. A gesture that really
                                    // began at raw X 0 is also treated as unset here.
                                    if (FlightINTLSingleListFragment.this.touchStartX != 0.0f) {
                                        return false;
                                    }
                                    FlightINTLSingleListFragment.this.touchStartX = motionEvent.getRawX();
                                    return false;
                                default:
                                    return false;
                            }
                        }
                    });
                }
            } else {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e21fed4c43b455b7dcbdc51571a1141", new Class[0], Void.TYPE);
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59b18e7c84faca68e24e9c91425cc6b0", new Class[0], Void.TYPE);
        }
        // Example: a 1080 px wide screen at density 3 gives 1080 - 162 = 918 px. It is computed
        // before super.onViewCreated and long before the delayed hint reads it.
        this.scrollRange = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(getContext(), 54.0f);
        super.onViewCreated(view, bundle);
    }

    /**
     * Cancels the endlessly repeating fade so that it does not keep running against a view that is
     * being torn down.
     */
    @Override
    public void onDestroyView() {
        if (this.alphaAnimator != null) {
            this.alphaAnimator.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Runs the base click handling first, then sends clicks on the more_date button, whose
     * listener was set to this fragment in onViewCreated, to the presenter.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b3aa62d1e69ac550f8fe4a61be43d9f8", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b3aa62d1e69ac550f8fe4a61be43d9f8", new Class[]{View.class}, Void.TYPE);
            return;
        }
        super.onClick(view);
        if (view.getId() == R.id.more_date) {
            this.presenter.onMoreDateClick();
        }
    }

    /**
     * Replaces the adapter, rebuilds the items and selects index i. The value that selectItem
     * returns is used later as the starting scrollX of the hint. Selection happens even for an
     * empty list; only the hint is skipped in that case.
     */
    @Override
    public final void showDateList(List<ShowInfo> list, int i) {
        if (PatchProxy.isSupport(new Object[]{list, Integer.valueOf(i)}, this, changeQuickRedirect, false, "40638b625720dc8bb1e54909c432a14b", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, Integer.valueOf(i)}, this, changeQuickRedirect, false, "40638b625720dc8bb1e54909c432a14b", new Class[]{List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.dateScrollView.setAdapter(new DateScrollAdapter(list, true));
        this.dateScrollView.populate();
        final int selectItem = this.dateScrollView.selectItem(i, false);
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // No hint if the list activity has already shown it; other hosts keep no flag and always
        // schedule one.
        boolean inListActivity = getActivity() instanceof FlightInternationalListActivity;
        if (inListActivity && ((FlightInternationalListActivity) getActivity()).scrollHintShown) {
            return;
        }
        // Waits 1.5 s before the hint. By then the fragment may be gone, so run checks isAdded and
        // isRemoving before animating.
        this.dateScrollView.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fec1397a7b0cc380ba044398b1780267", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fec1397a7b0cc380ba044398b1780267", new Class[0], Void.TYPE);
                } else if (FlightINTLSingleListFragment.this != null && FlightINTLSingleListFragment.this.isAdded() && !FlightINTLSingleListFragment.this.isRemoving()) {
                    FlightINTLSingleListFragment.this.animateScroll(selectItem);
                }
            }
        }, 1500L);
    }

    // Nudges the date strip forward and back once to hint that it can be scrolled.
    private synchronized void animateScroll(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "a366046b639d2c6ed4332a2657a948ba", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "a366046b639d2c6ed4332a2657a948ba", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Checks and sets scrollHintShown in one step inside a synchronized method, so the hint
        // runs at most once per list activity even if several delayed runs reach this point.
        // Outside that activity no flag is kept.
        boolean inListActivity = getActivity() instanceof FlightInternationalListActivity;
        if (inListActivity) {
            if (((FlightInternationalListActivity) getActivity()).scrollHintShown) {
                return;
            }
            ((FlightInternationalListActivity) getActivity()).scrollHintShown = true;
        }
        // With scrollRange 918 the offset is 918 / 12 = 76 px after integer division, so from a
        // start of 300 the strip scrolls to 376 over 800 ms, slowing down as it goes.
        ObjectAnimator scrollOut = ObjectAnimator.ofInt(this.dateScrollView, "scrollX", i, this.scrollRange / 12 + i);
        scrollOut.setDuration(800L);
        scrollOut.setInterpolator(new DecelerateInterpolator());
        // Returns from 376 to 300 over 600 ms; the overshoot interpolator swings slightly past 300
        // before it settles.
        ObjectAnimator scrollBack = ObjectAnimator.ofInt(this.dateScrollView, "scrollX", this.scrollRange / 12 + i, i);
        scrollBack.setDuration(600L);
        scrollBack.setInterpolator(new OvershootInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        // before() chains the two animations so that the return starts only when the outward
        // scroll ends, 1400 ms in total.
        animatorSet.play(scrollOut).before(scrollBack);
        animatorSet.start();
    }

    @Override
    public final void updatePrice(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "767edb0b267b78d2ac4705dc7377ff4f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "767edb0b267b78d2ac4705dc7377ff4f", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        FlightDateScrollView.DateAdapter adapter = this.dateScrollView.getAdapter();
        if (adapter instanceof DateScrollAdapter) {
            int currentItem = this.dateScrollView.getCurrentItem();
            ((DateScrollAdapter) adapter).getList().get(currentItem).price = i;
            adapter.bindView(currentItem, this.dateScrollView.getItemView(currentItem), getActivity());
        }
    }

    @Override
    public final void onCityInfoLoaded(FlightCityQueryInfo flightCityQueryInfo) {
        if (PatchProxy.isSupport(new Object[]{flightCityQueryInfo}, this, changeQuickRedirect, false, "aeff268868e13be1115bcfa0ce2b26ef", 4611686018427387904L, new Class[]{FlightCityQueryInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightCityQueryInfo}, this, changeQuickRedirect, false, "aeff268868e13be1115bcfa0ce2b26ef", new Class[]{FlightCityQueryInfo.class}, Void.TYPE);
            return;
        }
        super.onCityInfoLoaded(flightCityQueryInfo);
        Toolbar toolbar = ((ActivityToolbarHost) getActivity()).getToolbar();
        ((ImageView) toolbar.findViewById(R.id.to_icon)).setImageResource(R.drawable.trip_flight_ic_titlebar_arrow);
        this.rightIcon = (ImageView) toolbar.findViewById(R.id.iv_flight_intl_right_icon);
    }

    @Override
    public final void onListResult(FLightINTLListResult fLightINTLListResult) {
        if (PatchProxy.isSupport(new Object[]{fLightINTLListResult}, this, changeQuickRedirect, false, "fe76000868c85c7204e8b99d8c6b751e", 4611686018427387904L, new Class[]{FLightINTLListResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fLightINTLListResult}, this, changeQuickRedirect, false, "fe76000868c85c7204e8b99d8c6b751e", new Class[]{FLightINTLListResult.class}, Void.TYPE);
        } else {
            showSubscribeTip(fLightINTLListResult);
        }
    }

    /**
     * Hides the reminder icon when the result is null, has an invalid code or has no subscriber.
     * Otherwise it loads subscriber.text into the icon, shows it and gives it a click action: with
     * a url, the click opens that url; without one, it starts a reminder request behind a loading
     * dialog. The visible path uses rightIcon without a null check, so it expects onCityInfoLoaded
     * to have run first.
     */
    public final void showSubscribeTip(FLightINTLListResult fLightINTLListResult) {
        if (PatchProxy.isSupport(new Object[]{fLightINTLListResult}, this, changeQuickRedirect, false, "eb6c1b17f57306a07de6d8b7060af21b", 4611686018427387904L, new Class[]{FLightINTLListResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fLightINTLListResult}, this, changeQuickRedirect, false, "eb6c1b17f57306a07de6d8b7060af21b", new Class[]{FLightINTLListResult.class}, Void.TYPE);
            return;
        }
        if (fLightINTLListResult != null && fLightINTLListResult.isCodeValid()) {
            final LowPriceAddResp subscriber = fLightINTLListResult.getSubscriber();
            if (subscriber == null) {
                if (this.rightIcon != null) {
                    this.rightIcon.setVisibility(View.GONE);
                }
                return;
            }
            // The view event reported depends on whether a url is present, which matches the click
            // branch that will run.
            if (!TextUtils.isEmpty(subscriber.url)) {
                AnalyticsUtils.track("b_k0dz9kpu", "40006768", "航班列表我的提醒-view");
            } else {
                AnalyticsUtils.track("b_fzpwohcf", "40006768", "航班列表低价提醒-view");
            }
            TipViewUtils.loadImage(getContext(), subscriber.text, null, this.rightIcon);
            this.rightIcon.setVisibility(View.VISIBLE);
            this.rightIcon.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e935fe33d605a5e1137f6ea3012dfb83", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e935fe33d605a5e1137f6ea3012dfb83", new Class[]{View.class}, Void.TYPE);
                    } else if (!TextUtils.isEmpty(subscriber.url)) {
                        // Any failure to build or start the intent is dropped, and the click is
                        // still tracked.
                        try {
                            FlightINTLSingleListFragment.this.startActivity(FlightUtils.createIntent(subscriber.url));
                        } catch (Exception e) {
                        }
                        AnalyticsUtils.track("b_sglyu7y2", "40006768", "航班列表我的提醒-click");
                    } else {
                        // A dialog is created only if none is showing, so a repeat tap reuses the
                        // open one; started() below still runs on every tap.
                        if (FlightINTLSingleListFragment.this.loadingDialog == null || !FlightINTLSingleListFragment.this.loadingDialog.isShowing()) {
                            FlightINTLSingleListFragment.this.loadingDialog = DialogUtils.showProgressDialog(FlightINTLSingleListFragment.this.getContext(), "", "加载中,请稍后...", true, true);
                            // Touching outside does not close the dialog; any dismissal runs the
                            // listener below, which stops the request.
                            FlightINTLSingleListFragment.this.loadingDialog.setCanceledOnTouchOutside(false);
                            FlightINTLSingleListFragment.this.loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void onDismiss(DialogInterface dialogInterface) {
                                    if (PatchProxy.isSupport(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "ddda5eafdc2887bc1d704ed25817a04c", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "ddda5eafdc2887bc1d704ed25817a04c", new Class[]{DialogInterface.class}, Void.TYPE);
                                        return;
                                    }
                                    // Cancel the pending subscription request when the loading dialog goes away.
                                    FlightChooseSeatPresenter seatPresenter = (FlightChooseSeatPresenter) FlightINTLSingleListFragment.this.presenter;
                                    if (PatchProxy.isSupport(new Object[0], seatPresenter, FlightChooseSeatPresenter.changeQuickRedirect, false, "42a659c04bbab8c8dfb701d0102e5f6a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], seatPresenter, FlightChooseSeatPresenter.changeQuickRedirect, false, "42a659c04bbab8c8dfb701d0102e5f6a", new Class[0], Void.TYPE);
                                    } else if (seatPresenter.subscription != null && !seatPresenter.subscription.isUnsubscribed()) {
                                        seatPresenter.subscription.unsubscribe();
                                    }
                                }
                            });
                        }
                        ((FlightChooseSeatPresenter) FlightINTLSingleListFragment.this.presenter).started();
                        AnalyticsUtils.track("b_immj8zfh", "40006768", "航班列表低价提醒-click");
                    }
                }
            });
            return;
        }
        // Reached for a null result or an invalid code.
        if (this.rightIcon != null) {
            this.rightIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final FlightBaseInternationalListPresenter createPresenter(Context context, FlightINTLListTracker flightINTLListTracker) {
        if (PatchProxy.isSupport(new Object[]{context, flightINTLListTracker}, this, changeQuickRedirect, false, "e732e0ed8a0ac67141b2d170f943b233", 4611686018427387904L, new Class[]{Context.class, FlightINTLListTracker.class}, FlightChooseSeatPresenter.class)) {
            return (FlightChooseSeatPresenter) PatchProxy.accessDispatch(new Object[]{context, flightINTLListTracker}, this, changeQuickRedirect, false, "e732e0ed8a0ac67141b2d170f943b233", new Class[]{Context.class, FlightINTLListTracker.class}, FlightChooseSeatPresenter.class);
        }
        if (this.presenter == null) {
            this.presenter = new FlightChooseSeatPresenter(getContext(), flightINTLListTracker);
        }
        return (FlightChooseSeatPresenter) this.presenter;
    }
}
