/*
 * Renders the bottom bar of the OTA detail page: price, insurance text, seat type, remaining
 * tickets and a submit button. createView inflates the layout and keeps the root and button, which
 * bindView needs later. bindView redraws only the sections whose change keys the block marked:
 * 1123 for price, button text and insurance, and 1124 for seat type and ticket count. The state is
 * created lazily in getOtaState and returned by getModel, so the block and the view always work on
 * the same object. A submit click stores action 1125 and hands control to the block's
 * finishWithDetail.
 */
package com.meituan.android.flight.business.ota.single.detail.block.bottom;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.ota.NewOtaDetail;
import com.meituan.android.flight.model.bean.ota.NewOtaListResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OtaBottomView extends RipperViewBlock<OtaBottomState> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in createView, so bindView assumes createView has already run.
     */
    private LinearLayout rootView;
    private TextView submitButton;

    /**
     * Returns the same lazily built OtaBottomState, which keeps the block's casts of getModel() to
     * OtaBottomState valid.
     */
    @Override
    public final RipperBlockState getModel() {
        return getOtaState();
    }

    public OtaBottomView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5808f8dc8435fe17618ba5fb6730316c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5808f8dc8435fe17618ba5fb6730316c", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "bd6e4b4e7341e73a27e2ce26d298661a", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "bd6e4b4e7341e73a27e2ce26d298661a", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false, so the parent only supplies layout parameters and the
        // caller attaches the returned root.
        this.rootView = (LinearLayout) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_flight_ota_change_bottom, viewGroup, false);
        this.submitButton = (TextView) this.rootView.findViewById(R.id.submit);
        this.submitButton.setOnClickListener(this);
        return this.rootView;
    }

    @Override
    public final void bindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "28b281333534b086843b075010e90b38", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "28b281333534b086843b075010e90b38", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.bindView(view, bundle, viewGroup);
        // Skipped unless key 1123 was marked, which happens on each OTA_INIT_PAGE_DATA event.
        if (getOtaState().hasChanged(1123)) {
            NewOtaListResult.OtaItemInfo otaItemInfo = getOtaState().itemInfo;
            if (PatchProxy.isSupport(new Object[]{otaItemInfo}, this, changeQuickRedirect, false, "7569946f8771685bdfb39b15aec2bfb2", 4611686018427387904L, new Class[]{NewOtaListResult.OtaItemInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{otaItemInfo}, this, changeQuickRedirect, false, "7569946f8771685bdfb39b15aec2bfb2", new Class[]{NewOtaListResult.OtaItemInfo.class}, Void.TYPE);
            } else if (otaItemInfo != null) {
                // A price of 0 leaves the current text in place instead of showing "0".
                if (otaItemInfo.getPrice() != 0) {
                    ((TextView) this.rootView.findViewById(R.id.tv_price)).setText(String.valueOf(otaItemInfo.getPrice()));
                }
                // Only switches the button text for a round-trip item; nothing here switches it
                // back.
                if (otaItemInfo.isSlfOfRoundTrip()) {
                    this.submitButton.setText(R.string.trip_flight_choose_backward);
                }
                // The insurance line is shown with the plus-price text when that text is present,
                // and hidden otherwise, so stale text never stays visible.
                if (!TextUtils.isEmpty(otaItemInfo.getPlusPriceText())) {
                    this.rootView.findViewById(R.id.tv_insurance).setVisibility(View.VISIBLE);
                    ((TextView) this.rootView.findViewById(R.id.tv_insurance)).setText(otaItemInfo.getPlusPriceText());
                } else {
                    this.rootView.findViewById(R.id.tv_insurance).setVisibility(View.GONE);
                }
            }
        }
        // Skipped unless key 1124 was marked by an OTA_REQUEST_KEY or BOTTOM_VIEW_UPDATE event.
        if (getOtaState().hasChanged(1124)) {
            NewOtaDetail newOtaDetail = getOtaState().detail;
            // Without a detail and its ticket, the seat and count views keep their previous state.
            if (newOtaDetail != null && newOtaDetail.getTicket() != null) {
                if (PatchProxy.isSupport(new Object[]{newOtaDetail}, this, changeQuickRedirect, false, "78dfd43a5675d84380583fb5e1fa21e7", 4611686018427387904L, new Class[]{NewOtaDetail.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{newOtaDetail}, this, changeQuickRedirect, false, "78dfd43a5675d84380583fb5e1fa21e7", new Class[]{NewOtaDetail.class}, Void.TYPE);
                } else if (TextUtils.isEmpty(newOtaDetail.getTicket().seatSpace)) {
                    this.rootView.findViewById(R.id.tv_seat_type).setVisibility(View.GONE);
                } else {
                    this.rootView.findViewById(R.id.tv_seat_type).setVisibility(View.VISIBLE);
                    ((TextView) this.rootView.findViewById(R.id.tv_seat_type)).setText(newOtaDetail.getTicket().seatSpace);
                }
                if (PatchProxy.isSupport(new Object[]{newOtaDetail}, this, changeQuickRedirect, false, "0ac3b715b4133012250d7afd85a15b48", 4611686018427387904L, new Class[]{NewOtaDetail.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{newOtaDetail}, this, changeQuickRedirect, false, "0ac3b715b4133012250d7afd85a15b48", new Class[]{NewOtaDetail.class}, Void.TYPE);
                } else if (newOtaDetail != null && newOtaDetail.getTicket() != null) {
                    // The remaining ticket count is shown only when it is a single digit
                    int ticketCount = -1;
                    TextView leftTicketView = (TextView) this.rootView.findViewById(R.id.left_ticket_num);
                    // Prefers the detail's count when it is 0 to 9. If it is not, the item's
                    // ticket count is used when it is 0 to 9. For example, detail 5 shows 5;
                    // detail 12 with item 3 shows 3; detail 12 with item 15 or no item hides the
                    // label.
                    if (newOtaDetail.getTicket().ticketNum <= 9 && newOtaDetail.getTicket().ticketNum >= 0) {
                        ticketCount = newOtaDetail.getTicket().ticketNum;
                    } else if (getOtaState().itemInfo == null || getOtaState().itemInfo.getTicket() > 9 || getOtaState().itemInfo.getTicket() < 0) {
                        leftTicketView.setVisibility(View.GONE);
                    } else {
                        ticketCount = getOtaState().itemInfo.getTicket();
                    }
                    // -1 marks that no usable count was found; the hiding for that case already
                    // happened in the branch above.
                    if (ticketCount != -1) {
                        leftTicketView.setVisibility(View.VISIBLE);
                        // The count is formatted into the trip_flight_ticket_left resource string.
                        leftTicketView.setText(String.format(this.context.getResources().getString(R.string.trip_flight_ticket_left), Integer.valueOf(ticketCount)));
                    }
                }
            }
        }
    }

    /**
     * Creates the state on first access so callers never see null, whether they come through
     * getModel() from the block or from this view.
     */
    public final OtaBottomState getOtaState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15ab2a7c0156eabdd7f29d35ff8b4cac", 4611686018427387904L, new Class[0], OtaBottomState.class)) {
            return (OtaBottomState) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15ab2a7c0156eabdd7f29d35ff8b4cac", new Class[0], OtaBottomState.class);
        }
        if (this.state == null) {
            this.state = new OtaBottomState();
        }
        return (OtaBottomState) this.state;
    }

    /**
     * Handles only the submit button. The action must be set before finishWithDetail runs, because
     * that method reads it and then resets it to 0.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6099fcc9e50dbb07a4e6388a25c95978", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6099fcc9e50dbb07a4e6388a25c95978", new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() == R.id.submit) {
            getOtaState().action = 1125;
            getBlock().finishWithDetail((Object) null);
        }
    }
}
