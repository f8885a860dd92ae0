/*
 * Shows two entrance slots on the traffic home page, each with an icon, a title, a description and
 * an optional click target. Each constructor, unless redirected by PatchProxy, inflates the same
 * layout into this view and caches the slot child views. setData then fills both slots from the
 * first two list entries, or hides the whole view. A click logs an analytics event and opens the
 * entry's redirect URL through openUrl. setData relies on the views cached during construction.
 */
package com.meituan.android.flight.business.homepage.newhomepage.block.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.newhomepage.SecondEntrance;
import com.meituan.android.trafficayers.common.utils.IntentBuilder;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.TipViewUtils;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class HomeSecondEntranceView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Child views of the first slot; they are set once in initView and reused by every setData
     * call.
     */
    private LinearLayout firstLayout;
    private ImageView firstIcon;
    private TextView firstTitle;
    private TextView firstContent;

    /**
     * The same four child views for the second slot.
     */
    private LinearLayout secondLayout;
    private ImageView secondIcon;
    private TextView secondTitle;
    private TextView secondContent;

    public HomeSecondEntranceView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "ee6bfa8ee52b058c510e386a1f04e7c7", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "ee6bfa8ee52b058c510e386a1f04e7c7", new Class[]{Context.class}, Void.TYPE);
        } else {
            initView();
        }
    }

    public HomeSecondEntranceView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, patchRedirect, false, "3fadacb0eb263f76ce0ffb59d75a9e28", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, patchRedirect, false, "3fadacb0eb263f76ce0ffb59d75a9e28", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initView();
        }
    }

    public HomeSecondEntranceView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, patchRedirect, false, "6ebbea150549ef0bb73102975586656f", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, patchRedirect, false, "6ebbea150549ef0bb73102975586656f", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            initView();
        }
    }

    /**
     * Inflates the layout with this view as parent, so the returned view is this view and the
     * lookups search its new children. The white background is applied even when the null check
     * skips the lookups.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "83926fa917a47a0fe1371c29a6c13862", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "83926fa917a47a0fe1371c29a6c13862", new Class[0], Void.TYPE);
            return;
        }
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.trip_flight_homepage_second_entrance_view, this);
        if (inflate != null) {
            this.firstLayout = (LinearLayout) inflate.findViewById(R.id.se1_layout);
            this.firstIcon = (ImageView) inflate.findViewById(R.id.se1_icon);
            this.firstTitle = (TextView) inflate.findViewById(R.id.se1_title);
            this.firstContent = (TextView) inflate.findViewById(R.id.se1_content);
            this.secondLayout = (LinearLayout) inflate.findViewById(R.id.se2_layout);
            this.secondIcon = (ImageView) inflate.findViewById(R.id.se2_icon);
            this.secondTitle = (TextView) inflate.findViewById(R.id.se2_title);
            this.secondContent = (TextView) inflate.findViewById(R.id.se2_content);
        }
        setBackgroundColor(Color.WHITE);
    }

    public void setData(List<SecondEntrance> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "0e6f06633d86664823b5adddfe10035a", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "0e6f06633d86664823b5adddfe10035a", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Needs at least two entries, and only indexes 0 and 1 are used. A null, empty or one-item
        // list hides the view.
        if (!CollectionUtils.isEmpty(list) && list.size() > 1) {
            final SecondEntrance firstEntrance = list.get(0);
            final SecondEntrance secondEntrance = list.get(1);
            // A null at index 0 or 1 hides the whole view instead of showing only one filled slot.
            if (firstEntrance == null || secondEntrance == null) {
                setVisibility(View.GONE);
                return;
            }
            // Visibility is set back to VISIBLE because an earlier call may have hidden the view.
            setVisibility(View.VISIBLE);
            // The icon is loaded whatever its URL is. The title and description are written only
            // when non-empty, so an empty value leaves the text from an earlier call, or from the
            // layout, in place.
            TipViewUtils.loadImage(getContext(), firstEntrance.getImageUrl(), 0, this.firstIcon);
            if (!TextUtils.isEmpty(firstEntrance.getTitle())) {
                this.firstTitle.setText(firstEntrance.getTitle());
            }
            // This description view is made visible here but is never hidden by this method, so it
            // stays visible after a later call with an empty description.
            if (!TextUtils.isEmpty(firstEntrance.getDescription())) {
                this.firstContent.setText(firstEntrance.getDescription());
                this.firstContent.setVisibility(View.VISIBLE);
            }
            // When there is a redirect URL, a listener is attached. Otherwise the listener is
            // cleared, so a URL from an earlier call can no longer be opened.
            if (!TextUtils.isEmpty(firstEntrance.getRedirectUrl())) {
                this.firstLayout.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "954bbb7745bd694015837aa16833512f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "954bbb7745bd694015837aa16833512f", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Logs the click for slot one under a fixed event id and page name, then
                        // opens the URL.
                        AnalyticsUtils.trackClick("b_ZxPSW", "大交通新首页", "点击二级入口位置一");
                        // The listener captures this call's entry object and reads its URL when
                        // the click happens.
                        HomeSecondEntranceView.openUrl(HomeSecondEntranceView.this, firstEntrance.getRedirectUrl());
                    }
                });
            } else {
                this.firstLayout.setOnClickListener(null);
            }
            // The second slot follows the same rules as the first.
            TipViewUtils.loadImage(getContext(), secondEntrance.getImageUrl(), 0, this.secondIcon);
            if (!TextUtils.isEmpty(secondEntrance.getTitle())) {
                this.secondTitle.setText(secondEntrance.getTitle());
            }
            if (!TextUtils.isEmpty(secondEntrance.getDescription())) {
                this.secondContent.setText(secondEntrance.getDescription());
                this.secondContent.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(secondEntrance.getRedirectUrl())) {
                this.secondLayout.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "ec73ce8b40f83a7ab8c37e4902a18d06", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "ec73ce8b40f83a7ab8c37e4902a18d06", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        AnalyticsUtils.trackClick("b_aN1ku", "大交通新首页", "点击二级入口位置二");
                        HomeSecondEntranceView.openUrl(HomeSecondEntranceView.this, secondEntrance.getRedirectUrl());
                    }
                });
                // Both branches return once the second listener is set or cleared, so the hide at
                // the end runs only when the list-size check fails.
                return;
            }
            this.secondLayout.setOnClickListener(null);
            return;
        }
        setVisibility(View.GONE);
    }

    /**
     * Static helper that takes the view, which supplies both the PatchProxy target and the Context
     * used to start the activity. The URL travels as a "url" extra on an intent for the
     * "flight/hybrid/web" route. Any Exception, such as no activity matching the intent, is caught
     * and dropped, so a failed click does nothing visible.
     */
    public static void openUrl(HomeSecondEntranceView view, String url) {
        if (PatchProxy.isSupport(new Object[]{url}, view, patchRedirect, false, "7f646588bd673e64465cce9ff06109d6", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, view, patchRedirect, false, "7f646588bd673e64465cce9ff06109d6", new Class[]{String.class}, Void.TYPE);
            return;
        }
        try {
            Intent intent = new IntentBuilder("flight/hybrid/web").build();
            intent.putExtra("url", url);
            view.getContext().startActivity(intent);
        } catch (Exception e) {
        }
    }
}
