/*
 * Renders the passenger list and the contact phone of the order detail from PassengerInfoState.
 * inflateView builds the section once and keeps references to its root, the passenger container
 * and the phone text. Each updateView rebuilds the passenger rows from scratch. It also decides
 * from the order state whether card numbers and the phone are shown in full or masked through
 * StringMaskUtils. PassengerInfoBlock fills the state; this class only reads it.
 */
package com.meituan.android.flight.business.order.detail.passengerinfo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.orderdetail.OrderDetailPassengerInfo;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.StringMaskUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class PassengerInfoViewBlock extends RipperViewBlock<PassengerInfoState> {

    public static ChangeQuickRedirect patchRedirect;

    public PassengerInfoViewBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "675deeb4b62dafeacb7b771f1fbbef5a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "675deeb4b62dafeacb7b771f1fbbef5a", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final RipperBlockState getBlockState() {
        return getPassengerState();
    }

    /**
     * Creates the state lazily, so PassengerInfoBlock's callback and the view code share one
     * instance, whichever of them touches it first.
     */
    public final PassengerInfoState getPassengerState() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "10db619677f3c97fadaa8ae6a5260254", 4611686018427387904L, new Class[0], PassengerInfoState.class)) {
            return (PassengerInfoState) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "10db619677f3c97fadaa8ae6a5260254", new Class[0], PassengerInfoState.class);
        }
        if (state == null) {
            state = new PassengerInfoState();
        }
        return (PassengerInfoState) state;
    }

    /**
     * These three views are set only by inflateView and are needed by updateView, so inflation
     * must come first.
     */
    private LinearLayout infoLayout;
    private LinearLayout passengerLayout;
    private TextView phoneText;

    @Override
    public final View inflateView(Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, parent}, this, patchRedirect, false, "c8ca8ef95a174b5bfbf1248e673406e5", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, parent}, this, patchRedirect, false, "c8ca8ef95a174b5bfbf1248e673406e5", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated against parent without attaching, so the root gets its layout params from
        // parent.
        View itemView = LayoutInflater.from(viewContext).inflate(
                R.layout.trip_flight_layout_order_detail_passenger, parent, false);
        // The layout's root must be a LinearLayout, or this cast throws.
        infoLayout = (LinearLayout) itemView;
        passengerLayout = (LinearLayout) itemView.findViewById(R.id.passenger_layout);
        phoneText = (TextView) itemView.findViewById(R.id.contact_phone);
        return itemView;
    }
    @Override
    public final void updateView(View view, Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, parent}, this, patchRedirect, false, "27b979f893a9b30ecfa534db83340e14", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, parent}, this, patchRedirect, false, "27b979f893a9b30ecfa534db83340e14", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.updateView(view, savedInstanceState, parent);
        // A second patch check covers the rendering that follows, after super.updateView has
        // already run.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6c18b78049519def6873932bce1bf290", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6c18b78049519def6873932bce1bf290", new Class[0], Void.TYPE);
            return;
        }
        // With no passengers, the whole container is hidden and the phone text is left as it was.
        if (infoLayout == null || CollectionUtils2.isEmpty(getPassengerState().getPassengers())) {
            passengerLayout.setVisibility(View.GONE);
            return;
        }
        // order states 100, 101 and 102 show the data unmasked
        boolean hideSensitiveInfo = PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fdc564d33d9ccdb523800cbdde184e90", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fdc564d33d9ccdb523800cbdde184e90", new Class[0], Boolean.TYPE)).booleanValue() : !"100".equals(getPassengerState().getOrderState()) && !"102".equals(getPassengerState().getOrderState()) && !"101".equals(getPassengerState().getOrderState());
        // hideSensitiveInfo is true when the order state is null or empty, so an order
        // without status info shows card numbers and phone masked.
        LayoutInflater layoutInflater = LayoutInflater.from(viewContext);
        // The list is read again after the emptiness check, and this local is then used for the
        // whole loop.
        List<OrderDetailPassengerInfo> passengerInfos = getPassengerState().getPassengers();
        // Visibility is set explicitly because an earlier update with no passengers may have
        // hidden the container.
        passengerLayout.setVisibility(View.VISIBLE);
        // Rows from the previous update are removed, so repeated updates do not stack duplicate
        // rows.
        passengerLayout.removeAllViews();
        for (OrderDetailPassengerInfo passengerInfo : passengerInfos) {
            // Null entries in the list are skipped and get no row.
            if (passengerInfo != null) {
                // Rows are inflated against passengerLayout without attaching, so they get its
                // layout params. Each row is added at the end of its iteration.
                View passengerView = layoutInflater.inflate(
                        R.layout.trip_flight_layout_flight_passenger_item, passengerLayout, false);
                // An empty name leaves the passenger_name view with whatever the row layout holds.
                if (!TextUtils.isEmpty(passengerInfo.getName())) {
                    TextView passengerName = (TextView) passengerView.findViewById(R.id.passenger_name);
                    passengerName.setText(passengerInfo.getName());
                }

                // The masked branch reads getCardNumString through hideCardNumString. The unmasked
                // branch formats getCardNum directly into the same string resource.
                if(hideSensitiveInfo){
                    TextView cardNum = (TextView) passengerView.findViewById(R.id.card_num);
                    cardNum.setText(viewContext.getResources().getString(R.string.trip_flight_card_no, hideCardNumString(passengerInfo)));
                }else {
                    TextView cardNum = (TextView) passengerView.findViewById(R.id.card_num);
                    cardNum.setText(viewContext.getResources().getString(R.string.trip_flight_card_no, passengerInfo.getCardNum()));
                }

                // Without a ticket id, the ticket row is hidden. Each row is freshly inflated, so
                // a hidden state never carries over to a later update.
                if (!TextUtils.isEmpty(passengerInfo.getTicketId())) {
                    TextView ticketNum = (TextView) passengerView.findViewById(R.id.ticket_num);
                    ticketNum.setText(viewContext.getResources().getString(R.string.trip_flight_ticketId_num, passengerInfo.getTicketId()));
                } else {
                    passengerView.findViewById(R.id.ticket_num).setVisibility(View.GONE);
                }
                passengerLayout.addView(passengerView);
            }
        }
        // getContact2 is called on each use rather than cached. When hideSensitiveInfo is set, the
        // phone is masked with "*" using 3 and 4 as the StringMaskUtils arguments; otherwise it is
        // shown as stored.
        if (hideSensitiveInfo && getPassengerState().getContact2() != null) {
            phoneText.setText(StringMaskUtils.mask(3, 4, getPassengerState().getContact2().getPhoneNum(), "*"));
        } else if (getPassengerState().getContact2() != null) {
            phoneText.setText(getPassengerState().getContact2().getPhoneNum());
        }
    }

    /**
     * 对身份证号码做*特殊处理.
     *
     * @param passenger 特殊处理对象
     * @return 特殊处理后的身份证号
     */
    private String hideCardNumString(final OrderDetailPassengerInfo passenger) {
        if (PatchProxy.isSupport(new Object[]{passenger}, this, patchRedirect, false, "5b03367fd72e0355840d8d6fb9725472", 4611686018427387904L, new Class[]{OrderDetailPassengerInfo.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{passenger}, this, patchRedirect, false, "5b03367fd72e0355840d8d6fb9725472", new Class[]{OrderDetailPassengerInfo.class}, String.class);
        }
        // Card type "0" is masked with the arguments 4 and 3. Every other type, including a null
        // type, is masked with 2 and 2. Both calls pass "*" as the mask character.
        return "0".equals(passenger.getCardType()) ?
                StringMaskUtils.mask(4, 3, passenger.getCardNumString(), "*") : StringMaskUtils.mask(2, 2, passenger.getCardNumString(), "*");
    }

}
