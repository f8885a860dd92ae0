/*
 * Renders up to two check-in rows from the FlightDynamicsResponse stored in its CheckInState and
 * turns taps on them into block events. createView inflates the layout and caches the row views.
 * onViewCreated then reads the state filled by CheckInBlock: it fills row 1 for a one-way trip, or
 * row 1 for the outbound leg and row 2 for the return leg of a round trip. A tap sets clickedItem
 * in the shared state and calls the block's handleEvent, which opens the row's URL. onViewCreated
 * does nothing until createView has set rootView.
 */
package com.meituan.android.flight.business.order.detail.checkin;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.nethawk.bean.CheckInInfo;
import com.meituan.android.flight.nethawk.bean.FlightDynamicsResponse;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//值机选座信息视图，点击条目后交给block跳转网页
public final class CheckInInfoView extends RipperViewBlock<CheckInState> implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Root of the inflated layout. It is null until createView runs, and onViewCreated skips all
     * work while it is null.
     */
    private LinearLayout rootView;
    /**
     * Row for a one-way flight or the outbound leg of a round trip; tapping it sets clickedItem to
     * 1.
     */
    private RelativeLayout contentLayout1;
    /**
     * Row for the return leg, filled only for tripType 1; tapping it sets clickedItem to 2.
     */
    private RelativeLayout contentLayout2;
    private TextView title1;
    private TextView detail1;
    /**
     * Shown only when row 1 has a URL, marking the row as tappable.
     */
    private TextView more1;
    private TextView title2;
    private TextView detail2;
    private TextView more2;

    public CheckInInfoView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "f698657811adedb771fe0f894600c48a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "f698657811adedb771fe0f894600c48a", new Class[]{Context.class}, Void.TYPE);
        }
    }

    // ====================本地state相关方法====================
    // 本地定义的getState
    public final CheckInState getState() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "64add9233daafcbf508bf5597bfe06e0", 4611686018427387904L, new Class[0], CheckInState.class)) {
            return (CheckInState) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "64add9233daafcbf508bf5597bfe06e0", new Class[0], CheckInState.class);
        }
        // The state is created lazily on first access and then reused. CheckInBlock and this view
        // therefore read and write the same instance, whichever touches it first.
        if (this.state == null) {
            this.state = new CheckInState();
        }
        return (CheckInState) this.state;
    }

    @Override
    public final com.meituan.android.trafficayers.base.ripper.block.RipperBlockState getBlockState() {
        // Hands the base class the same lazily created CheckInState, so the clickedItem values
        // written here are the ones it holds.
        return getState();
    }

    // ====================本地state相关方法结束====================
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, patchRedirect, false, "5e721ba1201e493a573de7cc7605b9ab", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, patchRedirect, false, "5e721ba1201e493a573de7cc7605b9ab", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflating with attachToRoot false uses the parent only for layout parameters and returns
        // the layout root itself, which is cast to LinearLayout.
        this.rootView = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.trip_flight_layout_order_detail_check_in_info_layout, viewGroup, false);
        View view = this.rootView;
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "67d4fa5044795beddd0999e62b4b3274", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "67d4fa5044795beddd0999e62b4b3274", new Class[]{View.class}, Void.TYPE);
        } else if (view != null) {
            this.contentLayout1 = (RelativeLayout) view.findViewById(R.id.check_in_info_content_1);
            this.title1 = (TextView) view.findViewById(R.id.check_in_title_1);
            this.detail1 = (TextView) view.findViewById(R.id.check_in_info_detail_1);
            this.more1 = (TextView) view.findViewById(R.id.check_in_info_more_1);
            this.contentLayout2 = (RelativeLayout) view.findViewById(R.id.check_in_info_content_2);
            this.title2 = (TextView) view.findViewById(R.id.check_in_title_2);
            this.detail2 = (TextView) view.findViewById(R.id.check_in_info_detail_2);
            this.more2 = (TextView) view.findViewById(R.id.check_in_info_more_2);
        }
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, patchRedirect, false, "e6f52d53780d2e894d907dde4022591a", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, patchRedirect, false, "e6f52d53780d2e894d907dde4022591a", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle, viewGroup);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1c2dfa717e4bd1a2a689b0ad697834bc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1c2dfa717e4bd1a2a689b0ad697834bc", new Class[0], Void.TYPE);
        } else if (this.rootView != null) {
            // With no response the whole block is hidden; it is shown as soon as one
            // exists.
            FlightDynamicsResponse flightDynamicsResponse = getState().response;
            if (flightDynamicsResponse != null) {
                this.rootView.setVisibility(View.VISIBLE);
                // Views are only ever switched to VISIBLE below, never hidden. If this runs again,
                // a row or arrow shown earlier stays shown even when the new response lacks it.
                if (flightDynamicsResponse.tripType == 0 && flightDynamicsResponse.flightDynamics != null) {
                    CheckInInfo checkInInfo = flightDynamicsResponse.flightDynamics.checkInInfo;
                    // A row appears only when its CheckInInfo exists and its code is not 0. For
                    // example, code 0 leaves row 1 at its layout visibility with no click
                    // listener.
                    if (!(checkInInfo == null || checkInInfo.code == 0)) {
                        this.contentLayout1.setVisibility(View.VISIBLE);
                        this.title1.setText("\u822a\u73ed\u9009\u5ea7");
                        if (!TextUtils.isEmpty(checkInInfo.condition)) {
                            this.detail1.setText(checkInInfo.condition);
                        }
                        if (!TextUtils.isEmpty(checkInInfo.url)) {
                            // The listener is attached only when a URL exists, so a row without
                            // one cannot trigger handleEvent. findViewById returns the same view
                            // that is cached as contentLayout1.
                            this.rootView.findViewById(R.id.check_in_info_content_1).setOnClickListener(this);
                            this.more1.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (flightDynamicsResponse.tripType == 1 && flightDynamicsResponse.forwardFlightDynamics != null && flightDynamicsResponse.backwardFlightDynamics != null) {
                    CheckInInfo forwardCheckInInfo = flightDynamicsResponse.forwardFlightDynamics.checkInInfo;
                    CheckInInfo backwardCheckInInfo = flightDynamicsResponse.backwardFlightDynamics.checkInInfo;
                    if (!(forwardCheckInInfo == null || forwardCheckInInfo.code == 0)) {
                        this.contentLayout1.setVisibility(View.VISIBLE);
                        this.title1.setText("\u53bb\u7a0b\u9009\u5ea7");
                        if (!TextUtils.isEmpty(forwardCheckInInfo.condition)) {
                            this.detail1.setText(forwardCheckInInfo.condition);
                        }
                        if (!TextUtils.isEmpty(forwardCheckInInfo.url)) {
                            this.rootView.findViewById(R.id.check_in_info_content_1).setOnClickListener(this);
                            this.more1.setVisibility(View.VISIBLE);
                        }
                    }
                    // The return row is filled independently of the outbound one, so row 2 can
                    // show while row 1 stays as laid out.
                    if (!(backwardCheckInInfo == null || backwardCheckInInfo.code == 0)) {
                        this.contentLayout2.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(backwardCheckInInfo.condition)) {
                            this.detail2.setText(backwardCheckInInfo.condition);
                        }
                        if (!TextUtils.isEmpty(backwardCheckInInfo.url)) {
                            this.rootView.findViewById(R.id.check_in_info_content_2).setOnClickListener(this);
                            this.more2.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                this.rootView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "022d824865fd274e0c477e89b0c78af3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "022d824865fd274e0c477e89b0c78af3", new Class[]{View.class}, Void.TYPE);
        } else if (getBlock() != null) {
            // clickedItem is written before handleEvent because the block reads it from the shared
            // state to choose the URL, then resets it to 0.
            if (view.getId() == R.id.check_in_info_content_1) {
                ((RipperBlockState) getState()).clickedItem = 1;
                getBlock().handleEvent((Object) null);
            }
            if (view.getId() == R.id.check_in_info_content_2) {
                ((RipperBlockState) getState()).clickedItem = 2;
                getBlock().handleEvent((Object) null);
            }
        }
    }
}
