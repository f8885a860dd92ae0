/*
 * Binds round-trip flight results to list rows. Each GoBackFlightInfo fills the go-leg views from
 * getForward, the back-leg views from getBackward, then price, discount and a ticket-shortage
 * marker. Every row uses the single layout from onCreateViewHolder. While animateItems is set,
 * each bound row plays an enter animation delayed by its position and is recorded in
 * animatedViews, which setAnimateItems(true) empties. Each leg and the animation step has its own
 * PatchProxy check, so one can be redirected without the others.
 */
package com.meituan.android.flight.business.fnlist.goback;

import android.animation.AnimatorSet;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.reuse.adapter.BaseViewHolderAdapter;
import com.meituan.android.flight.reuse.adapter.BaseViewHolderAdapter.ViewHolder;
import com.meituan.android.trafficayers.utils.AnimationUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.android.trafficayers.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class GoBackFlightListAdapter extends BaseViewHolderAdapter<GoBackFlightInfo, ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only to load the airline icons of both legs.
     */
    private Context context;
    /**
     * Off by default; while it is true, every bind animates and records its row.
     */
    private boolean animateItems;
    /**
     * Rows animated since animation was last switched on; it is package-private and is cleared
     * only by setAnimateItems(true).
     */
    List<View> animatedViews;

    public GoBackFlightListAdapter(Context context, List<GoBackFlightInfo> list) {
        // The list goes to the base adapter before the PatchProxy check, so a redirected
        // constructor leaves context and animatedViews null.
        super(list);
        if (PatchProxy.isSupport(new Object[]{context, list}, this, changeQuickRedirect, false, "ffa52a4dbcb4f13c461735c75a251fa6", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list}, this, changeQuickRedirect, false, "ffa52a4dbcb4f13c461735c75a251fa6", new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
        this.animatedViews = new ArrayList();
        this.context = context;
    }

    public final void bindViewHolder(ViewHolder viewHolder, Object item, int position) {
        // The item arrives as Object and is cast to GoBackFlightInfo before the PatchProxy check,
        // which needs the typed value.
        GoBackFlightInfo goBackFlightInfo = (GoBackFlightInfo) item;
        if (PatchProxy.isSupport(new Object[]{viewHolder, goBackFlightInfo, new Integer(position)}, this, changeQuickRedirect, false, "7acd8dd6e8ac5a37d9605eee526335ba", 4611686018427387904L, new Class[]{ViewHolder.class, GoBackFlightInfo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, goBackFlightInfo, new Integer(position)}, this, changeQuickRedirect, false, "7acd8dd6e8ac5a37d9605eee526335ba", new Class[]{ViewHolder.class, GoBackFlightInfo.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        OtaFlightInfo forward = goBackFlightInfo.getForward();
        if (PatchProxy.isSupport(new Object[]{viewHolder, forward}, this, changeQuickRedirect, false, "8cf17f923f4488ed4971c17305f361a9", 4611686018427387904L, new Class[]{ViewHolder.class, OtaFlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, forward}, this, changeQuickRedirect, false, "8cf17f923f4488ed4971c17305f361a9", new Class[]{ViewHolder.class, OtaFlightInfo.class}, Void.TYPE);
        } else {
            // The company label is the short name when non-empty, else getCoName, followed by the
            // flight number: an empty short name, co name X and number 12 give X12. Plane type is
            // hidden when empty, the stop and shared markers follow the booleans, and the sub time
            // is TimeUtils.getDayDifference of departure and arrival time.
            viewHolder.setText(R.id.go_depart_time, forward.getDepartTime()).setText(R.id.go_depart_airport, forward.getDepartAirport() + forward.getDepartStation()).setText(R.id.go_arrive_time, forward.getArriveTime()).setText(R.id.go_arrive_airport, forward.getArriveAirport() + forward.getArriveStation()).setVisible(R.id.go_stops, forward.isStop()).setVisible(R.id.go_company_share, forward.isShared()).setText(R.id.go_company_name, TextUtils.isEmpty(forward.getCompanyShortName()) ? forward.getCoName() + forward.getFn() : forward.getCompanyShortName() + forward.getFn()).setVisible(R.id.go_plane_type, !TextUtils.isEmpty(forward.getPlaneTypeInfo())).setText(R.id.go_plane_type, forward.getPlaneTypeInfo()).setText(R.id.go_arrive_time, forward.getArriveTime()).setText(R.id.go_arrive_sub_time, TimeUtils.getDayDifference(forward.getDepartTime(), forward.getArriveTime()));
            ImageUtils.loadImage(this.context, ImageUtils.getImageUrl(forward.getImage()), null, (ImageView) viewHolder.getView(R.id.go_flight_item_icon));
        }
        // The back leg repeats the go-leg binding on the back_* views, with its own icon.
        OtaFlightInfo backward = goBackFlightInfo.getBackward();
        if (PatchProxy.isSupport(new Object[]{viewHolder, backward}, this, changeQuickRedirect, false, "99e5d7f933c40a45653afb15cdf1611a", 4611686018427387904L, new Class[]{ViewHolder.class, OtaFlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, backward}, this, changeQuickRedirect, false, "99e5d7f933c40a45653afb15cdf1611a", new Class[]{ViewHolder.class, OtaFlightInfo.class}, Void.TYPE);
        } else {
            viewHolder.setText(R.id.back_depart_time, backward.getDepartTime()).setText(R.id.back_depart_airport, backward.getDepartAirport() + backward.getDepartStation()).setText(R.id.back_arrive_time, backward.getArriveTime()).setText(R.id.back_arrive_airport, backward.getArriveAirport() + backward.getArriveStation()).setVisible(R.id.back_stops, backward.isStop()).setVisible(R.id.back_company_share, backward.isShared()).setText(R.id.back_company_name, TextUtils.isEmpty(backward.getCompanyShortName()) ? backward.getCoName() + backward.getFn() : backward.getCompanyShortName() + backward.getFn()).setVisible(R.id.back_plane_type, !TextUtils.isEmpty(backward.getPlaneTypeInfo())).setText(R.id.back_plane_type, backward.getPlaneTypeInfo()).setText(R.id.back_arrive_time, backward.getArriveTime()).setText(R.id.back_arrive_sub_time, TimeUtils.getDayDifference(backward.getDepartTime(), backward.getArriveTime()));
            ImageUtils.loadImage(this.context, ImageUtils.getImageUrl(backward.getImage()), null, (ImageView) viewHolder.getView(R.id.back_flight_item_icon));
        }
        // Concatenating with an empty string turns the price into text.
        viewHolder.setText(R.id.flight_item_price, "" + goBackFlightInfo.getPrice());
        viewHolder.setText(R.id.flight_item_discount, goBackFlightInfo.getDis());
        // a3 is shown only when the fare reports a ticket shortage.
        viewHolder.setVisible(R.id.a3, goBackFlightInfo.isTicketLack());
        View view = viewHolder.itemView;
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "c440b631e5bb47635340b6e4c9fa96ef", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "c440b631e5bb47635340b6e4c9fa96ef", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
        } else if (this.animateItems) {
            // Items enter one after another, delayed by their position.
            AnimatorSet animatorSet = AnimationUtils.createEnterAnimator(view);
            // The delay is position*190/1.8 ms, truncated to long. Position 0 starts at once;
            // position 3 gives 570/1.8 = 316.67, so 316 ms, about 105.6 ms more per row.
            animatorSet.setStartDelay((long) ((((float) (position * 190)) / 1.8f)));
            animatorSet.start();
            // Each animated bind adds its view, so a row bound twice while animation is on appears
            // twice.
            this.animatedViews.add(view);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, "47453598d3c84e10225823cc58058789", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, "47453598d3c84e10225823cc58058789", new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        }
        // Every viewType gets the same inflated layout; viewType is not read.
        return new ViewHolder(inflateView(viewGroup, R.layout.trip_flight_goback_flight_list_item));
    }

    public final void setAnimateItems(boolean animateItems) {
        if (PatchProxy.isSupport(new Object[]{new Byte(animateItems ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "9ee5861061a08c5ecd3c6c2b9403c8be", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(animateItems ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "9ee5861061a08c5ecd3c6c2b9403c8be", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.animateItems = animateItems;
        // Turning animation on clears the recorded rows; turning it off keeps them.
        if (animateItems) {
            this.animatedViews.clear();
        }
    }
}
