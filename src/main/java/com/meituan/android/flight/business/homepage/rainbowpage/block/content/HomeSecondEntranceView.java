/*
 * Shows two entry slots filled from the first two SecondEntrance items. Each constructor inflates
 * the slot layout into this view and binds the slot views through initViews, which must run before
 * setData because setData writes to those views. setData hides the whole view unless two non-null
 * items exist. For each slot it then loads the icon, sets the title and description when they are
 * non-empty, and attaches a listener for a non-empty redirect URL that logs a click and passes the
 * URL to openUrl.
 */
package com.meituan.android.flight.business.homepage.rainbowpage.block.content;

import android.content.Context;
import android.content.Intent;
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
import com.meituan.android.trafficayers.common.utils.IntentUtils.IntentBuilder;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.TipViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class HomeSecondEntranceView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Slot-one views come from the se1 ids and slot-two views from the se2 ids, and initViews is
     * the only place that assigns them.
     */
    private LinearLayout firstLayout;
    private ImageView firstIcon;
    private TextView firstTitle;
    private TextView firstContent;
    private LinearLayout secondLayout;
    private ImageView secondIcon;
    private TextView secondTitle;
    private TextView secondContent;

    public HomeSecondEntranceView(Context context) {
        super(context);
        // If PatchProxy reports a redirect, accessDispatch runs instead of initViews and the slot
        // views stay unbound; the other two constructors follow the same pattern.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6760ed025b3146bc7db9dfd7f165651e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6760ed025b3146bc7db9dfd7f165651e", new Class[]{Context.class}, Void.TYPE);
        } else {
            initViews();
        }
    }

    public HomeSecondEntranceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c7c8ba7e6e7e5778a8fe5b5624dd686b", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c7c8ba7e6e7e5778a8fe5b5624dd686b", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initViews();
        }
    }

    public HomeSecondEntranceView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "c0e293d8819de01813fb29ad751d8722", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "c0e293d8819de01813fb29ad751d8722", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            initViews();
        }
    }


    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e90de8d0202e12165bc4910a19fd3164", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e90de8d0202e12165bc4910a19fd3164", new Class[0], Void.TYPE);
            return;
        }

        // With this view passed as root, inflate attaches the layout as children and returns this
        // view, so the lookups below search its own children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.trip_flight_homepage_second_entrance_view, this);
        if (view == null) {
            return;
        }
        firstLayout = (LinearLayout) view.findViewById(R.id.se1_layout);
        firstIcon = (ImageView) view.findViewById(R.id.se1_icon);
        firstTitle = (TextView) view.findViewById(R.id.se1_title);
        firstContent = (TextView) view.findViewById(R.id.se1_content);
        secondLayout = (LinearLayout) view.findViewById(R.id.se2_layout);
        secondIcon = (ImageView) view.findViewById(R.id.se2_icon);
        secondTitle = (TextView) view.findViewById(R.id.se2_title);
        secondContent = (TextView) view.findViewById(R.id.se2_content);

    }

    /**
     * Static so the click listeners can call it with their enclosing view, which is also the
     * target handed to PatchProxy; redirectUrl is passed on unchecked.
     */
    public static void openUrl(HomeSecondEntranceView view, String redirectUrl) {
        if (PatchProxy.isSupport(new Object[]{redirectUrl}, view, changeQuickRedirect, false, "2ce64e144eeafd0c6d7447fd428dbeb6", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{redirectUrl}, view, changeQuickRedirect, false, "2ce64e144eeafd0c6d7447fd428dbeb6", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Any exception from building the intent or starting the activity, such as no activity
        // matching the route, is caught and dropped, so the click does nothing visible.
        try {
            Intent intent=new IntentBuilder("flight/hybrid/web").build();
            // The page address travels in the "url" extra of the flight/hybrid/web intent.
            intent.putExtra("url", redirectUrl);
            view.getContext().startActivity(intent);
        } catch (Exception e) {

        }

    }

    public void setData(List<SecondEntrance> secondEntrances) {
        if (PatchProxy.isSupport(new Object[]{secondEntrances}, this, changeQuickRedirect, false, "56f82d196994b8207d95b3554181f55f", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{secondEntrances}, this, changeQuickRedirect, false, "56f82d196994b8207d95b3554181f55f", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // At least two entries are required and only the first two are used: a list of one hides
        // the view, and a list of three shows the first two and ignores the third.
        if (CollectionUtils.isEmpty(secondEntrances) || secondEntrances.size() < 2) {
            setVisibility(View.GONE);
            return;
        }
        final SecondEntrance data1 = secondEntrances.get(0);
        final SecondEntrance data2 = secondEntrances.get(1);
        // A null in either of the first two slots also hides the whole view, so both slots are
        // shown or neither is.
        if (data1 == null || data2 == null) {
            setVisibility(View.GONE);
            return;
        }
        // Set explicitly because an earlier call on this view may have left it GONE.
        setVisibility(View.VISIBLE);

        TipViewUtils.loadImage(getContext(), data1.getImageUrl(), 0, firstIcon);
        // An empty title leaves the TextView's current text. An empty description leaves both its
        // text and its visibility as they were, since this method only ever makes it VISIBLE.
        if (!TextUtils.isEmpty(data1.getTitle())) {
            firstTitle.setText(data1.getTitle());
        }
        if (!TextUtils.isEmpty(data1.getDescription())) {
            firstContent.setText(data1.getDescription());
            firstContent.setVisibility(View.VISIBLE);
        }

        // With an empty URL no listener is set here, so one attached by an earlier call stays; the
        // listener reads the URL from data1 again at click time.
        if (!TextUtils.isEmpty(data1.getRedirectUrl())) {
            firstLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The click is logged before the page opens, so it is recorded even if openUrl
                    // fails.
                    AnalyticsUtils.logClick("b_ZxPSW", "大交通新首页", "点击二级入口位置一");
                    openUrl(HomeSecondEntranceView.this, data1.getRedirectUrl());
                }
            });
        }

        // Slot two repeats slot one's steps with data2 and the se2 views.
        TipViewUtils.loadImage(getContext(), data2.getImageUrl(), 0, secondIcon);
        if (!TextUtils.isEmpty(data2.getTitle())) {
            secondTitle.setText(data2.getTitle());
        }
        if (!TextUtils.isEmpty(data2.getDescription())) {
            secondContent.setText(data2.getDescription());
            secondContent.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(data2.getRedirectUrl())) {
            secondLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Slot two logs under its own event id and label.
                    AnalyticsUtils.logClick("b_aN1ku", "大交通新首页", "点击二级入口位置二");
                    openUrl(HomeSecondEntranceView.this, data2.getRedirectUrl());
                }
            });
        }


    }
}
