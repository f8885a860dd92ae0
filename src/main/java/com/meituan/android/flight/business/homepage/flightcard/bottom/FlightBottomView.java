/*
 * Draws the bottom icon row from a FlightBottomData state and forwards taps to the host block.
 * createView makes an empty ConstraintLayout 54dp high. When the state is dirty for mask 65535,
 * bindView refills that layout with icon views separated by 1dp dividers, and adds a small tag
 * when an icon with id 10005 is present. It then chains the children horizontally with a
 * ConstraintSet. When mask 4 is dirty on a full card, the tag is either scaled in after a delay or
 * hidden. The static helpers let the anonymous listener and runnable reach the view's private
 * state.
 */
package com.meituan.android.flight.business.homepage.flightcard.bottom;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.homepage.flightcard.bottom.shakeAnim.ElasticInterpolator;
import com.meituan.android.flight.common.utils.ViewTracker;
import com.meituan.android.flight.model.bean.homepage.FlightCardBottomIcon;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.ImageUtils;
import com.meituan.android.trafficayers.utils.ViewIdUtils;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightBottomView extends RipperViewBlock<FlightBottomData> {
    public static ChangeQuickRedirect quickRedirect;
    private ConstraintLayout container;
    /**
     * Kept so that a new scale animation can cancel one that is still running.
     */
    private AnimatorSet animatorSet;
    /**
     * Replaced by createOfficialTagView on each rebuild that has an id-10005 icon. It is not
     * cleared when a rebuild adds no tag.
     */
    private TextView officialTagView;

    @Override
    public final RipperBlockState getBlockState() {
        // Gives the framework the same lazily created state that bindView reads.
        return getBottomData();
    }

    public FlightBottomView(final Context context) {
        super(context);
        // As in every method here, when PatchProxy reports a patch the call is dispatched to it
        // and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "9152758e3ca6a75c8d8278de329b92a9",
                6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false,
                    "9152758e3ca6a75c8d8278de329b92a9",
                    new Class[]{Context.class}, Void.TYPE);
            return;
        }
    }

    public final FlightBottomData getBottomData() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "5b70ac9a866fd0f48efe25ba9375cca9",
                4611686018427387904L, new Class[0], FlightBottomData.class)) {
            return (FlightBottomData) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "5b70ac9a866fd0f48efe25ba9375cca9",
                    new Class[0], FlightBottomData.class);
        }
        // state comes from the base class and is created on first use, so this method does not
        // return null.
        if (state == null) {
            state = new FlightBottomData();
        }
        return (FlightBottomData) state;
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, parent}, this, quickRedirect, false,
                "e93536b9ca858c45a0c7a7f5922ef86b",
                4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, parent}, this, quickRedirect,
                    false, "e93536b9ca858c45a0c7a7f5922ef86b", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Full width and a fixed 54dp height; the 14dp horizontal padding is set below.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams
                (ConstraintLayout.LayoutParams.MATCH_PARENT, CompatDisplayUtils.dp2px(parent.getContext(), 54.0f));
        container = new ConstraintLayout(parent.getContext());
        // The container needs an id because ConstraintSet connects the first and last children to
        // it by id.
        container.setId(ViewIdUtils.generateViewId());
        container.setLayoutParams(layoutParams);
        int padding = CompatDisplayUtils.dp2px(context, 14.0f);
        container.setPadding(padding, 0, padding, 0);
        return container;
    }

    @Override
    public final void bindView(View itemView, Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{itemView, savedInstanceState, parent}, this, quickRedirect, false,
                "3632806aea2b17b8c44f6e66f57b5f79",
                4611686018427387904L,
                new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView, savedInstanceState, parent}, this,
                    quickRedirect,
                    false, "3632806aea2b17b8c44f6e66f57b5f79",
                    new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // A full rebuild happens only when the state reports dirty for mask 65535; otherwise the
        // existing children are kept.
        if (getBottomData().isDirty(65535)) {
            if (getBottomData() == null || getBottomData().getIconList() == null) {
                return;
            }
            // Children are cleared before the empty check, so an empty list leaves a blank row and
            // constraints are not applied.
            container.removeAllViews();
            if (CollectionUtils2.isEmpty(getBottomData().getIconList())) {
                return;
            }
            View lastIconView = null;
            LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            // Children end up in this order: icon, divider, icon, and so on, then the tag last if
            // there is one. Three icons give five children, or six with the tag.
            // applyIconConstraints relies on this order.
            for (int i = 0; i < getBottomData().getIconList().size(); i++) {
                final FlightCardBottomIcon icon = getBottomData().getIconList().get(i);
                View iconView = createIconView(inflater, icon);
                iconView.setOnClickListener(new View.OnClickListener() {
                    public ChangeQuickRedirect quickRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false,
                                "97ad67ab9c464c6476ca92aa56f88704",
                                4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false,
                                    "97ad67ab9c464c6476ca92aa56f88704",
                                    new Class[]{View.class}, Void.TYPE);
                        } else if (getRipperBlock(FlightBottomView.this) != null) {
                            getBottomData().clickType = 1;
                            getRipperBlockHost(FlightBottomView.this).handleClick(icon);
                        }
                    }
                });
                container.addView(iconView);
                // Adds a divider between icons, with none after the last.
                if (i != getBottomData().getIconList().size() - 1) {
                    container.addView(createDividerView(inflater));
                }
                // Remembers the icon with id 10005; if several have that id, the last one wins.
                // The tag is later pinned to its right side.
                if (icon != null && icon.getIconId() == 10005) {
                    lastIconView = iconView;
                }
                // Tracking is added only on the simplified card and only for ids 0 and 1. The
                // built-in compact icons and all handleBottomIconList icons have id 0, so they all
                // get the first pair of keys.
                if (getBottomData().isSimplified && icon != null) {
                    if (icon.getIconId() == 0) {
                        ViewTracker.trackView(iconView, "b_wn84379v");
                        ViewTracker.trackClick(iconView, "b_qqkbn620");
                    } else if (icon.getIconId() == 1) {
                        ViewTracker.trackView(iconView, "b_zmfsn9u5");
                        ViewTracker.trackClick(iconView, "b_nxkho5hi");
                    }
                }
            }
            // Added after the loop so that the tag is the last child.
            if (lastIconView != null) {
                container.addView(createOfficialTagView(inflater));
            }
            applyIconConstraints(lastIconView);
        }
        // Runs even when no rebuild happened, and never on simplified cards.
        if (getBottomData().isDirty(4) && !getBottomData().isSimplified) {
            // When no tag was ever created, there is nothing to animate or hide.
            if (officialTagView == null) {
                return;
            }
            if (getBottomData().shouldAnimate) {
                // The no-argument Handler posts to the current thread's looper. The tag is fetched
                // when the runnable runs, so a rebuild during the 500 ms animates the newer tag.
                new Handler().postDelayed(new Runnable() {
                    public ChangeQuickRedirect quickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                                "fcbfe693075feadea6691c2283d5eaf1",
                                4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                                    "fcbfe693075feadea6691c2283d5eaf1",
                                    new Class[0], Void.TYPE);
                        } else {
                            playScaleAnimation(FlightBottomView.this, getOfficialTag(FlightBottomView.this));
                        }
                    }
                }, 500);
            } else {
                // The tag starts INVISIBLE, keeping its space; GONE removes it from layout, so the
                // icon next to it no longer has a neighbour drawn on its right.
                officialTagView.setVisibility(View.GONE);
            }
        }
    }

    private View createIconView(LayoutInflater inflater, FlightCardBottomIcon iconData) {
        if (PatchProxy.isSupport(new Object[]{inflater, iconData}, this, quickRedirect, false,
                "a07458774f08656c9e29f88907e57273",
                4611686018427387904L, new Class[]{LayoutInflater.class, FlightCardBottomIcon.class},
                View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, iconData}, this, quickRedirect, false,
                    "a07458774f08656c9e29f88907e57273",
                    new Class[]{LayoutInflater.class, FlightCardBottomIcon.class}, View.class);
        }
        // Inflated against the container for its layout params but not attached; bindView adds it
        // itself.
        LinearLayout iconLayout =
                (LinearLayout) inflater.inflate(R.layout.
                                trip_flight_homepage_rainbow_bottom_item,
                        container, false);
        iconLayout.setId(ViewIdUtils.generateViewId());
        // A null icon still yields an empty item that takes a slot in the chain and gets a click
        // listener.
        if (iconData == null) {
            return iconLayout;
        }
        TextView name = (TextView) iconLayout.findViewById(R.id.entrance_name_tv);
        ImageView icon = (ImageView) iconLayout.findViewById(R.id.entrance_icon_iv);
        setIconName(name, iconData);
        setIconImg(icon, iconData);
        return iconLayout;
    }

    private View createDividerView(LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, this, quickRedirect, false,
                "c53cdc42565569496ebc2d67aaec6fc4",
                4611686018427387904L, new Class[]{LayoutInflater.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater}, this, quickRedirect, false,
                    "c53cdc42565569496ebc2d67aaec6fc4",
                    new Class[]{LayoutInflater.class}, View.class);
        }
        // A 1dp-wide, full-height divider image with its own id so it can take part in the chain.
        ImageView divider = new ImageView(inflater.getContext());
        divider.setId(ViewIdUtils.generateViewId());
        divider.setLayoutParams(new LinearLayout.LayoutParams(CompatDisplayUtils.dp2px(inflater.getContext(), 1),
                ViewGroup.LayoutParams.MATCH_PARENT));
        divider.setImageResource(R.drawable.trip_flight_homepage_rainbow_bottom_divider);
        divider.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return divider;
    }

    private View createOfficialTagView(LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, this, quickRedirect, false,
                "3eb1caa4d5ac15e33874f7aa2bbefd56",
                4611686018427387904L, new Class[]{LayoutInflater.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater}, this, quickRedirect, false,
                    "3eb1caa4d5ac15e33874f7aa2bbefd56",
                    new Class[]{LayoutInflater.class}, View.class);
        }
        // Each call overwrites the stored tag, so only the newest one is animated or hidden.
        officialTagView = new TextView(inflater.getContext());
        officialTagView.setId(ViewIdUtils.generateViewId());
        officialTagView.setText("官方");
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        officialTagView.setLayoutParams(param);
        officialTagView.setPadding(CompatDisplayUtils.dp2px(inflater.getContext(), 6),
                CompatDisplayUtils.dp2px(inflater.getContext(), 1),
                CompatDisplayUtils.dp2px(inflater.getContext(), 5),
                CompatDisplayUtils.dp2px(inflater.getContext(), 1));
        officialTagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        officialTagView.setTextColor(inflater.getContext().getResources().getColor(R.color.trip_flight_white));
        officialTagView.setBackground(inflater.getContext().getResources().getDrawable(R.drawable.trip_flight_bg_tag));
        // Starts INVISIBLE rather than GONE, so it is measured and has a size for the pivot when
        // the animation runs.
        officialTagView.setVisibility(View.INVISIBLE);
        return officialTagView;
    }

    private void setIconImg(ImageView iconView, FlightCardBottomIcon iconData) {
        if (PatchProxy.isSupport(new Object[]{iconView, iconData}, this, quickRedirect, false,
                "a34d0283a7fcabec9122a5ddea7c29a8",
                4611686018427387904L, new Class[]{ImageView.class, FlightCardBottomIcon.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{iconView, iconData}, this, quickRedirect, false,
                    "a34d0283a7fcabec9122a5ddea7c29a8",
                    new Class[]{ImageView.class, FlightCardBottomIcon.class}, Void.TYPE);
            return;
        }
        // An empty formatted URL makes loadImgByUrl fall back to the icon's placeholder resource.
        String iconImgUrl = ImageUtils.formatUrl(iconData.getIconImageUrl());
        int defaultResId = iconData.getDefaultRes();
        loadImgByUrl(iconImgUrl, iconView, defaultResId);
    }

    private void setIconName(TextView nameView, FlightCardBottomIcon iconData) {
        if (PatchProxy.isSupport(new Object[]{nameView, iconData}, this, quickRedirect, false,
                "d2e8cf94a645cc1c66472e3b9debc2f3",
                4611686018427387904L, new Class[]{TextView.class, FlightCardBottomIcon.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{nameView, iconData}, this, quickRedirect, false,
                    "d2e8cf94a645cc1c66472e3b9debc2f3",
                    new Class[]{TextView.class, FlightCardBottomIcon.class}, Void.TYPE);
            return;
        }
        nameView.setText(iconData.getIconName());
    }

    public static void playScaleAnimation(FlightBottomView flightBottomView, View tag) {
        // Static, so the patch check uses the passed view as its receiver.
        if (PatchProxy.isSupport(new Object[]{tag}, flightBottomView, quickRedirect, false,
                "22efeac2426f044a18820d164eb85f63",
                4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag}, flightBottomView, quickRedirect, false,
                    "22efeac2426f044a18820d164eb85f63",
                    new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Cancels any running set so that two animations never drive the same scale properties.
        if (flightBottomView.animatorSet != null && flightBottomView.animatorSet.isRunning()) {
            flightBottomView.animatorSet.cancel();
        }
        float from = 0;
        float to = 1;
        // Both axes grow from 0 to full size together.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(tag, "scaleX", from, to);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(tag, "scaleY", from, to);
        // The pivot is at the centre: a 30 by 12 pixel tag pivots at (15, 6). If the tag has not
        // been laid out yet, both values are 0 and it grows from its top-left corner.
        tag.setPivotX(tag.getWidth() / 2);
        tag.setPivotY(tag.getHeight() / 2);
        flightBottomView.animatorSet = new AnimatorSet();
        flightBottomView.animatorSet.setDuration(1000);
        flightBottomView.animatorSet.setInterpolator(new ElasticInterpolator(0.4f));
        flightBottomView.animatorSet.playTogether(scaleX, scaleY);
        // Made visible just before starting, so it is hidden until it scales in.
        flightBottomView.officialTagView.setVisibility(View.VISIBLE);
        flightBottomView.animatorSet.start();
    }

    /**
     * 设置Icon的约束
     */
    private void applyIconConstraints(View officialTag) {
        if (PatchProxy.isSupport(new Object[]{officialTag}, this, quickRedirect, false,
                "9264ecb60b431c6c4550f98d4727986e",
                4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{officialTag}, this, quickRedirect, false,
                    "9264ecb60b431c6c4550f98d4727986e",
                    new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Clones the container's current layout. In connect, ConstraintSet sides are LEFT 1, RIGHT
        // 2 and TOP 3.
        android.support.constraint.ConstraintSet constraintSet = new android.support.constraint.ConstraintSet();
        constraintSet.clone(container);
        int officialTagNumber;
        if (officialTag != null) {
            // The tag, when present, is the last child and is left out of the chain. For example,
            // three icons, two dividers and the tag make six children, so five are chained.
            officialTagNumber = container.getChildCount() - 1;
        } else {
            officialTagNumber = container.getChildCount();
        }
        // Builds a horizontal chain: the first child links left to the parent, each child links to
        // its neighbours, and the last links right to the parent. This spreads the icons and
        // dividers across the width.
        for (int i = 0; i < officialTagNumber; i++) {
            View iconView = container.getChildAt(i);
            if (i == 0) {
                constraintSet.connect(iconView.getId(), 1, container.getId(), 1);
            } else {
                constraintSet.connect(iconView.getId(), 1, container.getChildAt(i - 1).getId(), 2);
            }
            if (i == officialTagNumber - 1) {
                constraintSet.connect(iconView.getId(), 2, container.getId(), 2);
            } else {
                constraintSet.connect(iconView.getId(), 2, container.getChildAt(i + 1).getId(), 1);
            }
        }
        // Here officialTag is the id-10005 icon view, not the tag. The last child, the tag, is
        // anchored to that icon's right side, 6dp below the container top and shifted 3dp left.
        if (officialTag != null && officialTagNumber == container.getChildCount() - 1) {
            constraintSet.connect(container.getChildAt(officialTagNumber).getId(), 1, officialTag.getId(), 2);
            constraintSet.connect(container.getChildAt(officialTagNumber).getId(), 3, container.getId(),
                    3, CompatDisplayUtils.dp2px(officialTag.getContext(), 6));
            constraintSet.setTranslationX(container.getChildAt(officialTagNumber).getId(), CompatDisplayUtils.dp2px(officialTag.getContext(), -3));
        }
        constraintSet.applyTo(container);
    }

    private void loadImgByUrl(String url, ImageView imageView, int resId) {
        if (PatchProxy.isSupport(new Object[]{url, imageView, new Integer(resId)}, this, quickRedirect, false,
                "a7e2ce83da16282e1772e72196929f0b", 4611686018427387904L,
                new Class[]{String.class, ImageView.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, imageView, new Integer(resId)}, this, quickRedirect, false,
                    "a7e2ce83da16282e1772e72196929f0b", new Class[]{String.class, ImageView.class, int.class},
                    Void.TYPE);
            return;
        }
        // With no URL, the placeholder is set directly; a resId of 0 leaves the image empty.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(resId);
        } else {
            ImageUtils.loadImage(context, url, resId, imageView, true, true);
        }
    }

    /**
     * The same as getRipperBlockHost: both give the inner listener the host block.
     */
    public static RipperBlock getRipperBlock(FlightBottomView flightBottomView) {
        return flightBottomView.getHostBlock();
    }

    public static RipperBlock getRipperBlockHost(FlightBottomView flightBottomView) {
        return flightBottomView.getHostBlock();
    }

    /**
     * Returns the tag field as it is at call time, which lets the delayed runnable pick up a newer
     * tag.
     */
    public static TextView getOfficialTag(FlightBottomView flightBottomView) {
        return flightBottomView.officialTagView;
    }
}
