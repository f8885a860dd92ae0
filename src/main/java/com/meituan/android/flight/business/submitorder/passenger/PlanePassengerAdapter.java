/*
 * Binds a list of flight passengers to rows that show a check mark, a name, a card line, an age
 * tag and a tip line, and keeps a separate list of selected passengers that taps on a row add to
 * or remove from. The base adapter holds the rows, while `passengers` holds the selection. getView
 * draws each row from both lists, updateErrorView works out the row's tip, and checkPassengerValid
 * decides whether a passenger may be added, using seat counts, companion ratios, OTA rules and
 * field checks. A passenger counts as selected when its sid matches, and in international mode
 * findMatchingPassenger also matches on passenger id. After each tap that passes the PatchProxy
 * gates, the selected list goes to PassengerActionListener.onPassengersChosen.
 */
package com.meituan.android.flight.business.submitorder.passenger;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.order.price.OrderPriceHelper;
import com.meituan.android.flight.business.submitorder.passenger.viewmodel.PassengerNetData;
import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.VerifyRule;
import com.meituan.android.flight.model.bean.ota.OtaInfo;
import com.meituan.android.trafficayers.base.adapter.BaseListAdapter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.DrawableUtils;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.Iceberg;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

public final class PlanePassengerAdapter extends BaseListAdapter<PlanePassengerData> {

    /**
     * Each method first asks PatchProxy.isSupport with this hook; when it reports a patch,
     * accessDispatch runs the patch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    PassengerListener listener;
    private PassengerActionListener actionListener;
    /**
     * The selected passengers, kept apart from the displayed rows. Taps change this list in place,
     * and so does binding an incomplete international row; the same list object is passed to
     * onPassengersChosen.
     */
    private List<PlanePassengerData> passengers;
    /**
     * Holds seat codes, ticket counts and the child and baby support flags. When it is null,
     * updateErrorView skips the support errors and checkPassengerValid skips every seat and count
     * limit.
     */
    private PassengerNetData.TicketInfo ticketInfo;
    private OtaInfo.Rule otaRule;
    /**
     * The reference time for every age, adult and type value read from PlanePassengerData in this
     * class.
     */
    private long departTime;
    /**
     * Package-private; the constructor sets it to false. It switches card labels, row layout,
     * click tracking and id matching.
     */
    boolean isIntlMode;
    /**
     * Nothing in this class assigns it, so it stays null unless it is set from outside; while it
     * is null, updateErrorView skips all rule-based card and age checks.
     */
    VerifyRule verifyRule;

    /**
     * passengersList feeds the rows through the base adapter, while passengerList becomes the
     * selected list. If the constructor is patched, it returns before any field is set.
     */
    public PlanePassengerAdapter(Context context, List<PlanePassengerData> passengersList, List<PlanePassengerData> passengerList, long departTime, PassengerActionListener actionListener, PassengerNetData.TicketInfo ticketInfo, OtaInfo.Rule otaRule) {
        super(context, passengersList);
        if (PatchProxy.isSupport(new Object[]{context, passengersList, passengerList, new Long(departTime), actionListener, ticketInfo, otaRule}, this, patchRedirect, false, "35dad7c60e3e1f3c465fbda8b674f408", 6917529027641081856L, new Class[]{Context.class, List.class, List.class, Long.TYPE, PassengerActionListener.class, PassengerNetData.TicketInfo.class, OtaInfo.Rule.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, passengersList, passengerList, new Long(departTime), actionListener, ticketInfo, otaRule}, this, patchRedirect, false, "35dad7c60e3e1f3c465fbda8b674f408", new Class[]{Context.class, List.class, List.class, Long.TYPE, PassengerActionListener.class, PassengerNetData.TicketInfo.class, OtaInfo.Rule.class}, Void.TYPE);
            return;
        }
        this.isIntlMode = false;
        this.passengers = passengerList;
        this.actionListener = actionListener;
        this.departTime = departTime;
        this.ticketInfo = ticketInfo;
        this.otaRule = otaRule;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect, false, "68cdffa5223021000234f7c83ba0cf0c", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect, false, "68cdffa5223021000234f7c83ba0cf0c", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // The holder is built only for a new view. A recycled view brings its holder in its tag,
        // so every field below must be set again for each row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.trip_flight_listitem_choose_pass, parent, false);
            PassengerViewHolder passengerViewHolder = new PassengerViewHolder();
            PassengerViewHolder.setPassengerInfoLayout(passengerViewHolder, (RelativeLayout) convertView.findViewById(R.id.rl_passenger_info));
            PassengerViewHolder.setPassengerInfoText1(passengerViewHolder, (TextView) convertView.findViewById(R.id.tv_passenger_info1));
            PassengerViewHolder.setPassengerInfoText2(passengerViewHolder, (TextView) convertView.findViewById(R.id.tv_passenger_info2));
            PassengerViewHolder.setCheckedImage(passengerViewHolder, (ImageView) convertView.findViewById(R.id.iv_left_checked));
            PassengerViewHolder.setEditButton(passengerViewHolder, convertView.findViewById(R.id.btn_choose_pass_edit));
            PassengerViewHolder.setErrorText(passengerViewHolder, (TextView) convertView.findViewById(R.id.tv_passenger_error));
            PassengerViewHolder.setDivider(passengerViewHolder, convertView.findViewById(R.id.passenger_divider));
            PassengerViewHolder.setOtherInfoLayout(passengerViewHolder, (LinearLayout) convertView.findViewById(R.id.ll_other_info));
            PassengerViewHolder.setDividerTop(passengerViewHolder, convertView.findViewById(R.id.passenger_divider_top));
            convertView.setTag(passengerViewHolder);
        }
        final PlanePassengerData data = getItem(position);
        // A second patch point covers the whole binding block; when it fires, no row content or
        // click listener is set here.
        if (PatchProxy.isSupport(new Object[]{data, convertView, new Integer(position)}, this, patchRedirect, false, "9cc66a38c7d9793333b60785b77b665f", 4611686018427387904L, new Class[]{PlanePassengerData.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, convertView, new Integer(position)}, this, patchRedirect, false, "9cc66a38c7d9793333b60785b77b665f", new Class[]{PlanePassengerData.class, View.class, Integer.TYPE}, Void.TYPE);
        } else if (data != null) {
            final PassengerViewHolder holder = (PassengerViewHolder) convertView.getTag();
            // Must run before updateErrorView, which reads the check mark to decide whether the
            // tip shows. isPassengerSelected also writes isSelectedInList on data.
            PassengerViewHolder.getCheckedImage(holder).setSelected(isPassengerSelected(data));
            PassengerViewHolder.getPassengerInfoText1(holder).setText(OrderPriceHelper.getPassengerName(data));
            PassengerViewHolder.getPassengerInfoText2(holder).setText(getCardTypeText(data));
            updateErrorView(holder, position);
            // The last row hides its bottom divider and only the first row shows a top divider. In
            // a three-row list, row 0 shows both, row 1 shows the bottom one and row 2 shows
            // neither.
            if (position == getCount() - 1) {
                PassengerViewHolder.getDivider(holder).setVisibility(View.GONE);
            } else {
                PassengerViewHolder.getDivider(holder).setVisibility(View.VISIBLE);
            }
            if (position == 0) {
                PassengerViewHolder.getDividerTop(holder).setVisibility(View.VISIBLE);
            } else {
                PassengerViewHolder.getDividerTop(holder).setVisibility(View.GONE);
            }
            // Click tracking on the info row is added only in international mode.
            if (this.isIntlMode) {
                Iceberg.clickEvent(convertView.findViewById(R.id.rl_passenger_info)).bid("b_kvzk7v3p").channel("traffic");
                Iceberg.setViewName(convertView.findViewById(R.id.rl_passenger_info), "PlanePassengerAdapter_Edit_Passenger");
            }
            // A third patch point replaces only the mode-specific layout below; the click
            // listeners are still attached after it.
            if (PatchProxy.isSupport(new Object[]{data, convertView, holder}, this, patchRedirect, false, "1d4c9311b4427deb7d3f2e50768246a1", 4611686018427387904L, new Class[]{PlanePassengerData.class, View.class, PassengerViewHolder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data, convertView, holder}, this, patchRedirect, false, "1d4c9311b4427deb7d3f2e50768246a1", new Class[]{PlanePassengerData.class, View.class, PassengerViewHolder.class}, Void.TYPE);
            } else {
                // These reset values are needed because a recycled view may still carry the
                // greyed, hidden state of the incomplete international branch.
                PassengerViewHolder.getPassengerInfoText2(holder).setVisibility(View.VISIBLE);
                PassengerViewHolder.getPassengerInfoText1(holder).setTextColor(ContextCompat.getColor(this.mContext, R.color.trip_flight_black1));
                // A complete international passenger gets a larger name, sex and age in the extra
                // layout, and a ticket-type tag when it is not an adult.
                if (this.isIntlMode && !data.notINTLPassenger()) {
                    PassengerViewHolder.getPassengerInfoText1(holder).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                    ((TextView) convertView.findViewById(R.id.tv_passenger_info3)).setText(data.getSexString(convertView.getContext()));
                    ((TextView) convertView.findViewById(R.id.tv_passenger_info4)).setText(data.getAge(this.departTime) + "岁");
                    PassengerViewHolder.getOtherInfoLayout(holder).setVisibility(View.VISIBLE);
                    if (!data.isAdult(this.departTime)) {
                        convertView.findViewById(R.id.tv_passenger_tag).setVisibility(View.VISIBLE);
                        ((TextView) convertView.findViewById(R.id.tv_passenger_tag)).setText(data.getTicketTypeString(this.mContext, data.getType(this.departTime)));
                        convertView.findViewById(R.id.tv_passenger_tag).setBackground(DrawableUtils.createShapeDrawable(this.mContext, 0, ContextCompat.getColor(this.mContext, R.color.trip_flight_black4), 0.5f, 2));
                    } else {
                        convertView.findViewById(R.id.tv_passenger_tag).setVisibility(View.GONE);
                    }
                } else if (this.isIntlMode && data.notINTLPassenger()) {
                    PassengerViewHolder.getPassengerInfoText1(holder).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                    PassengerViewHolder.getPassengerInfoText1(holder).setTextColor(ContextCompat.getColor(this.mContext, R.color.trip_flight_black3));
                    PassengerViewHolder.getPassengerInfoText2(holder).setVisibility(View.GONE);
                    PassengerViewHolder.getOtherInfoLayout(holder).setVisibility(View.GONE);
                    PassengerViewHolder.getCheckedImage(holder).setSelected(false);
                    PlanePassengerData foundPassenger = findMatchingPassenger(data);
                    if (foundPassenger != null) {
                        foundPassenger.isSelectedInList = false;
                        this.passengers.remove(foundPassenger);
                    }
                    convertView.findViewById(R.id.tv_passenger_tag).setVisibility(View.GONE);
                    PassengerViewHolder.getErrorText(holder).setVisibility(View.VISIBLE);
                    PassengerViewHolder.getErrorText(holder).setText(R.string.trip_flight_please_fill_passenger_info);
                    PassengerViewHolder.getErrorText(holder).setTextColor(ContextCompat.getColor(this.mContext, R.color.trip_flight_black3));
                    PassengerViewHolder.getErrorText(holder).setCompoundDrawables(null, null, null, null);
                } else {
                    PassengerViewHolder.getPassengerInfoText1(holder).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                    PassengerViewHolder.getOtherInfoLayout(holder).setVisibility(View.GONE);
                    if (!data.isAdult(this.departTime)) {
                        convertView.findViewById(R.id.tv_passenger_tag).setVisibility(View.VISIBLE);
                        ((TextView) convertView.findViewById(R.id.tv_passenger_tag)).setText(data.getTicketTypeString(this.mContext, data.getType(this.departTime)));
                        convertView.findViewById(R.id.tv_passenger_tag).setBackground(DrawableUtils.createShapeDrawable(this.mContext, 0, ContextCompat.getColor(this.mContext, R.color.trip_flight_black4), 0.5f, 2));
                    } else {
                        convertView.findViewById(R.id.tv_passenger_tag).setVisibility(View.GONE);
                    }
                }
            }
            PassengerViewHolder.getPassengerInfoLayout(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Toggles the passenger in the selected list; adding requires passing validation
                    PlanePassengerData selected = findMatchingPassenger(data);
                    if (selected != null) {
                        selected.isSelectedInList = false;
                        passengers.remove(selected);
                        PassengerViewHolder.getCheckedImage(holder).setSelected(false);
                    } else if (checkPassengerValid(data, view, position)) {
                        data.isSelectedInList = true;
                        passengers.add(data);
                        PassengerViewHolder.getCheckedImage(holder).setSelected(true);
                    }
                    // Refreshed after every tap because the tip's visibility follows the check
                    // mark. The listener receives the full selected list even when validation
                    // rejected the addition.
                    updateErrorView(holder, position);
                    if (actionListener != null) {
                        actionListener.onPassengersChosen(passengers);
                    }
                }
            });
            // The edit button hands over the item at the position captured when this row was
            // bound.
            PassengerViewHolder.getEditButton(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (actionListener != null) {
                        actionListener.onPassengerChosen(getItem(position));
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Joins the card-type label and the card number with two spaces; a label "X" and number "123"
     * give "X  123". International mode uses its own card label.
     */
    private String getCardTypeText(PlanePassengerData passenger) {
        if (PatchProxy.isSupport(new Object[]{passenger}, this, patchRedirect, false, "5bbf6d661e2c77170e562f6f4e46adfa", 4611686018427387904L, new Class[]{PlanePassengerData.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{passenger}, this, patchRedirect, false, "5bbf6d661e2c77170e562f6f4e46adfa", new Class[]{PlanePassengerData.class}, String.class);
        }
        if (this.isIntlMode) {
            return passenger.getINTLCardTypeStr(this.mContext) + "  " + passenger.getCardnumString();
        }
        return passenger.getCardTypeString(this.mContext) + "  " + passenger.getCardnumString();
    }

    private void updateErrorView(final PassengerViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "c7992bb64c2059976e4b63bd0cac9b3a", 4611686018427387904L, new Class[]{PassengerViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "c7992bb64c2059976e4b63bd0cac9b3a", new Class[]{PassengerViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // An empty message means no problem so far. Child and baby support errors apply only
        // outside international mode and only when ticketInfo is present.
        String errorMsg = "";
        String type = getItem(position).getType(this.departTime);
        if (!this.isIntlMode && "1".equals(type) && this.ticketInfo != null && !this.ticketInfo.isSupportChild) {
            errorMsg = this.mContext.getString(R.string.trip_flight_error_not_support, this.mContext.getString(R.string.trip_flight_child));
        } else if (!this.isIntlMode && "2".equals(type) && this.ticketInfo != null && !this.ticketInfo.isSupportBaby) {
            errorMsg = this.mContext.getString(R.string.trip_flight_error_not_support, this.mContext.getString(R.string.trip_flight_baby));
        }
        // Each rule check runs only while no earlier message exists: the card rule first, then the
        // age rules for non-ID cards only, then the existing-card-number pattern.
        if (TextUtils.isEmpty(errorMsg) && this.verifyRule != null) {
            errorMsg = PassengerValidator.validateCardByRule(getItem(position).isIdCardType(), getItem(position).getCardNum(), getItem(position).getAge(this.departTime), this.verifyRule);
            if (TextUtils.isEmpty(errorMsg) && !getItem(position).isIdCardType()) {
                errorMsg = PassengerValidator.validateAgeByRules(getItem(position).getAge(this.departTime), this.verifyRule.ageRules);
            }
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = PassengerValidator.getRegMessage(this.verifyRule.existedCardNumRule, getItem(position).getCardNum());
            }
        }
        // The color and icon are chosen before the missing-phone message is added below. That
        // message therefore shows with the gray tip icon, while rule errors show with the error
        // icon.
        if (TextUtils.isEmpty(errorMsg)) {
            PassengerViewHolder.getErrorText(holder).setTextColor(ContextCompat.getColor(this.mContext, R.color.trip_flight_black3));
            Drawable drawable = this.mContext.getResources().getDrawable(R.drawable.trip_flight_ic_ota_celltip_gray);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            PassengerViewHolder.getErrorText(holder).setCompoundDrawables(drawable, null, null, null);
        } else {
            PassengerViewHolder.getErrorText(holder).setTextColor(ContextCompat.getColor(this.mContext, R.color.trip_flight_filter_text_color));
            Drawable errorIcon = this.mContext.getResources().getDrawable(R.drawable.trip_flight_ic_ota_celltip);
            errorIcon.setBounds(0, 0, errorIcon.getIntrinsicWidth(), errorIcon.getIntrinsicHeight());
            PassengerViewHolder.getErrorText(holder).setCompoundDrawables(errorIcon, null, null, null);
        }
        PassengerViewHolder.getErrorText(holder).setCompoundDrawablePadding(CompatDisplayUtils.dp2px(this.mContext, 6.0f));
        // An adult with no phone number and no other error gets the general list-item message.
        if (TextUtils.isEmpty(errorMsg) && TextUtils.isEmpty(getItem(position).getPhonenum()) && getItem(position).isAdult(this.departTime)) {
            errorMsg = this.mContext.getResources().getString(R.string.trip_flight_passenger_list_item_error_msg);
        }
        // A non-empty message is shown only for a checked row; unchecked rows always hide the tip.
        if (TextUtils.isEmpty(errorMsg) || !PassengerViewHolder.getCheckedImage(holder).isSelected()) {
            PassengerViewHolder.getErrorText(holder).setVisibility(View.GONE);
        } else {
            PassengerViewHolder.getErrorText(holder).setVisibility(View.VISIBLE);
            PassengerViewHolder.getErrorText(holder).setText(errorMsg);
        }
    }

    public interface PassengerListener {
    }

    /**
     * Holds the row's views. Its static setters store the view and return the same view, and its
     * getters read it back.
     */
    public static class PassengerViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        private View dividerTop;
        private RelativeLayout passengerInfoLayout;
        private TextView passengerInfoText1;
        private TextView passengerInfoText2;
        private ImageView checkedImage;
        private TextView errorText;
        private View divider;
        private View editButton;
        private LinearLayout otherInfoLayout;

        public PassengerViewHolder() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9cac17485ccf58a7212e71c2831f23a8", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9cac17485ccf58a7212e71c2831f23a8", new Class[0], Void.TYPE);
            }
        }

        public static RelativeLayout getPassengerInfoLayout(PassengerViewHolder passengerViewHolder) {
            return passengerViewHolder.passengerInfoLayout;
        }

        public static RelativeLayout setPassengerInfoLayout(PassengerViewHolder passengerViewHolder, RelativeLayout relativeLayout) {
            passengerViewHolder.passengerInfoLayout = relativeLayout;
            return relativeLayout;
        }

        public static TextView getPassengerInfoText1(PassengerViewHolder passengerViewHolder) {
            return passengerViewHolder.passengerInfoText1;
        }

        public static TextView setPassengerInfoText1(PassengerViewHolder passengerViewHolder, TextView textView) {
            passengerViewHolder.passengerInfoText1 = textView;
            return textView;
        }

        public static TextView getPassengerInfoText2(PassengerViewHolder passengerViewHolder) {
            return passengerViewHolder.passengerInfoText2;
        }

        public static TextView setPassengerInfoText2(PassengerViewHolder passengerViewHolder, TextView textView) {
            passengerViewHolder.passengerInfoText2 = textView;
            return textView;
        }

        public static ImageView getCheckedImage(PassengerViewHolder passengerViewHolder) {
            return passengerViewHolder.checkedImage;
        }

        public static ImageView setCheckedImage(PassengerViewHolder passengerViewHolder, ImageView imageView) {
            passengerViewHolder.checkedImage = imageView;
            return imageView;
        }

        public static View getEditButton(PassengerViewHolder passengerViewHolder) {
            return passengerViewHolder.editButton;
        }

        public static View setEditButton(PassengerViewHolder passengerViewHolder, View view) {
            passengerViewHolder.editButton = view;
            return view;
        }

        public static TextView getErrorText(PassengerViewHolder passengerViewHolder) {
            return passengerViewHolder.errorText;
        }

        public static TextView setErrorText(PassengerViewHolder passengerViewHolder, TextView textView) {
            passengerViewHolder.errorText = textView;
            return textView;
        }

        public static View getDivider(PassengerViewHolder passengerViewHolder) {
            return passengerViewHolder.divider;
        }

        public static View setDivider(PassengerViewHolder passengerViewHolder, View view) {
            passengerViewHolder.divider = view;
            return view;
        }

        public static LinearLayout getOtherInfoLayout(PassengerViewHolder passengerViewHolder) {
            return passengerViewHolder.otherInfoLayout;
        }

        public static LinearLayout setOtherInfoLayout(PassengerViewHolder passengerViewHolder, LinearLayout linearLayout) {
            passengerViewHolder.otherInfoLayout = linearLayout;
            return linearLayout;
        }

        public static View getDividerTop(PassengerViewHolder passengerViewHolder) {
            return passengerViewHolder.dividerTop;
        }

        public static View setDividerTop(PassengerViewHolder passengerViewHolder, View view) {
            passengerViewHolder.dividerTop = view;
            return view;
        }
    }

    /**
     * Static forwarders to private members. All four Context accessors return the same mContext.
     */
    static boolean checkPassengerValid(PlanePassengerAdapter adapter, PlanePassengerData passengerData, View view, int position) {
        return adapter.checkPassengerValid(passengerData, view, position);
    }

    static PlanePassengerData findPassenger(PlanePassengerAdapter adapter, PlanePassengerData passengerData) {
        return adapter.findMatchingPassenger(passengerData);
    }

    static void refreshErrorView(PlanePassengerAdapter adapter, PassengerViewHolder holder, int position) {
        adapter.updateErrorView(holder, position);
    }

    static List<PlanePassengerData> getPassengers(PlanePassengerAdapter adapter) {
        return adapter.passengers;
    }

    static PassengerActionListener getActionListener(PlanePassengerAdapter adapter) {
        return adapter.actionListener;
    }

    static Context getHostContext(PlanePassengerAdapter adapter) {
        return adapter.mContext;
    }

    static Context getAdapterContext(PlanePassengerAdapter adapter) {
        return adapter.mContext;
    }

    static Context getItemContext(PlanePassengerAdapter adapter) {
        return adapter.mContext;
    }

    static Context getViewContext(PlanePassengerAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * onPassengerChosen receives one row item, from the edit button or from an incomplete
     * international passenger being added; onPassengersChosen receives the selected list after
     * each tap.
     */
    public interface PassengerActionListener {
        void onPassengerChosen(PlanePassengerData planePassengerData);

        void onPassengersChosen(List<PlanePassengerData> list);
    }

    /**
     * Matches by sid only, and selected entries with an empty sid never match. The result is also
     * written to passengerData.isSelectedInList, so reading a row's state changes the item.
     */
    private boolean isPassengerSelected(PlanePassengerData passengerData) {
        boolean selected = false;
        if (PatchProxy.isSupport(new Object[]{passengerData}, this, patchRedirect, false, "e9b0647a2ccbf8203f7b7c1eaaf833f6", 4611686018427387904L, new Class[]{PlanePassengerData.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{passengerData}, this, patchRedirect, false, "e9b0647a2ccbf8203f7b7c1eaaf833f6", new Class[]{PlanePassengerData.class}, Boolean.TYPE)).booleanValue();
        }
        if (!CollectionUtils2.isEmpty(this.passengers)) {
            Iterator<PlanePassengerData> it = this.passengers.iterator();
            while (it.hasNext()) {
                PlanePassengerData next = it.next();
                if (!TextUtils.isEmpty(next.getSid()) && next.getSid().equals(passengerData.getSid())) {
                    selected = true;
                    break;
                }
            }
        }
        passengerData.isSelectedInList = selected;
        return selected;
    }

    /**
     * Returns the selected entry that matches by sid, or in international mode by a non-empty
     * equal passenger id. It returns null for an empty list or when nothing matches.
     */
    private PlanePassengerData findMatchingPassenger(PlanePassengerData passengerData) {
        PlanePassengerData next;
        if (PatchProxy.isSupport(new Object[]{passengerData}, this, patchRedirect, false, "779a705a85fc0948e1fd1f1c8edb741e", 4611686018427387904L, new Class[]{PlanePassengerData.class}, PlanePassengerData.class)) {
            return (PlanePassengerData) PatchProxy.accessDispatch(new Object[]{passengerData}, this, patchRedirect, false, "779a705a85fc0948e1fd1f1c8edb741e", new Class[]{PlanePassengerData.class}, PlanePassengerData.class);
        }
        if (CollectionUtils2.isEmpty(this.passengers)) {
            return null;
        }
        Iterator<PlanePassengerData> it = this.passengers.iterator();
        // The loop stops at the first entry whose sid equals the candidate's non-empty sid.
        // Otherwise it continues unless international mode is on and the passenger ids are
        // non-empty and equal, and that entry is then returned.
        do {
            if (!it.hasNext()) {
                return null;
            }
            next = it.next();
            if (!TextUtils.isEmpty(passengerData.getSid()) && passengerData.getSid().equals(next.getSid())) {
                break;
            }
        } while (!this.isIntlMode || TextUtils.isEmpty(passengerData.getPassengerId()) || !TextUtils.equals(passengerData.getPassengerId(), next.getPassengerId()));
        return next;
    }

    // Checks remaining seats and adult/child/baby ratios before the passenger may be added
    private boolean checkPassengerValid(final PlanePassengerData passengerData, final View view, final int position) {
        if (PatchProxy.isSupport(new Object[]{passengerData, view, new Integer(position)}, this, patchRedirect, false, "c169ad3fdf7938954b6105c5aaafb273", 4611686018427387904L, new Class[]{PlanePassengerData.class, View.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{passengerData, view, new Integer(position)}, this, patchRedirect, false, "c169ad3fdf7938954b6105c5aaafb273", new Class[]{PlanePassengerData.class, View.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Counts of the current selection by type, not including the candidate.
        PassengerValidator.PassengerCount current = PassengerValidator.countPassengersByType(this.passengers, this.departTime);
        // Seat and ratio limits apply only when an adult seat code exists. With ticketInfo present
        // but no seat code, only the total ticket cap below applies.
        if (this.ticketInfo != null && !TextUtils.isEmpty(this.ticketInfo.adultSeatCode)) {
            String msg = "";
            String type = passengerData.getType(this.departTime);
            if (!this.isIntlMode && "1".equals(type) && !this.ticketInfo.isSupportChild) {
                msg = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderNotSupportChild", this.mContext.getString(R.string.trip_flight_error_not_support, this.mContext.getString(R.string.trip_flight_child)));
            } else if (!this.isIntlMode && "2".equals(type) && !this.ticketInfo.isSupportBaby) {
                msg = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderNotSupportBaby", this.mContext.getString(R.string.trip_flight_error_not_support, this.mContext.getString(R.string.trip_flight_baby)));
            }
            if (!TextUtils.isEmpty(msg)) {
                DialogUtils.showMessage(view, msg);
                return false;
            }
            // For type "0", adults and children share one pool when the seat codes match. For
            // example, with adultTicketNum 3, two adults and one child already selected, and
            // matching codes, 3 <= 3 rejects the candidate; with different codes, only the two
            // adults count, so it passes.
            if ("0".equals(type)) {
                if (this.ticketInfo.isUsedChildPreferential) {
                    if ((this.ticketInfo.adultSeatCode.equals(this.ticketInfo.childPreferentialSeatCode) && this.ticketInfo.adultTicketNum <= current.adultCount + current.childCount) || (!this.ticketInfo.adultSeatCode.equals(this.ticketInfo.childPreferentialSeatCode) && this.ticketInfo.adultTicketNum <= current.adultCount)) {
                        msg = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderAdultSeatDeficiency", this.mContext.getString(R.string.trip_flight_submit_ticket_not_enough_tips, this.mContext.getString(R.string.trip_flight_adult)));
                    }
                } else if ((this.ticketInfo.adultSeatCode.equals(this.ticketInfo.childSeatCode) && this.ticketInfo.adultTicketNum <= current.adultCount + current.childCount) || (!this.ticketInfo.adultSeatCode.equals(this.ticketInfo.childSeatCode) && this.ticketInfo.adultTicketNum <= current.adultCount)) {
                    msg = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderAdultSeatDeficiency", this.mContext.getString(R.string.trip_flight_submit_ticket_not_enough_tips, this.mContext.getString(R.string.trip_flight_adult)));
                }
            } else if (this.ticketInfo.isSupportChild && "1".equals(type)) {
                if (this.ticketInfo.isUsedChildPreferential) {
                    if ((this.ticketInfo.adultSeatCode.equals(this.ticketInfo.childPreferentialSeatCode) && this.ticketInfo.adultTicketNum <= current.adultCount + current.childCount) || (!this.ticketInfo.adultSeatCode.equals(this.ticketInfo.childPreferentialSeatCode) && this.ticketInfo.childPreferentialTicketNum <= current.childCount)) {
                        msg = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderChildSpecialSeatDeficiency", this.mContext.getString(R.string.trip_flight_submit_ticket_not_enough_tips, this.mContext.getString(R.string.trip_flight_child_preferential)));
                    }
                } else if ((this.ticketInfo.adultSeatCode.equals(this.ticketInfo.childSeatCode) && this.ticketInfo.adultTicketNum <= current.adultCount + current.childCount) || (!this.ticketInfo.adultSeatCode.equals(this.ticketInfo.childSeatCode) && this.ticketInfo.childTicketNum <= current.childCount)) {
                    msg = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderChildSeatDeficiency", this.mContext.getString(R.string.trip_flight_submit_ticket_not_enough_tips, this.mContext.getString(R.string.trip_flight_child)));
                }
            }
            if (!TextUtils.isEmpty(msg)) {
                DialogUtils.showMessage(view, msg);
                return false;
            } else if ("1".equals(type)) {
                // Type "1" is counted with childCount and "2" with babyCount. Children plus
                // babies, including the candidate, may not exceed twice the adults: with one adult
                // and one child selected, a second child gives 2 > 2, which is allowed, and a
                // third gives 3 > 2, which is rejected.
                if (current.childCount + 1 + current.babyCount > current.adultCount + current.adultCount) {
                    DialogUtils.showMessage(view, FlightConfigStore.getHotConfigMessage("ftkSubmitOrderAdultTakeChildRule", this.mContext.getString(R.string.trip_flight_toast_child_more)));
                    return false;
                }
            } else if ("2".equals(type) && (current.childCount + 1 + current.babyCount > current.adultCount + current.adultCount || current.babyCount + 1 > current.adultCount)) {
                DialogUtils.showMessage(view, FlightConfigStore.getHotConfigMessage("ftkSubmitOrderAdultTakeBabyRule", this.mContext.getString(R.string.trip_flight_toast_baby_more)));
                return false;
            }
        } else if (this.ticketInfo != null && this.passengers.size() >= this.ticketInfo.getTotalTicketNum()) {
            DialogUtils.showMessage(view, this.mContext.getString(R.string.trip_flight_dialog_passenger_max_num, Integer.valueOf(this.ticketInfo.getTotalTicketNum())));
            return false;
        }
        // The OTA rule check is given the count including the candidate.
        String validateMsg = PassengerValidator.validatePassengerRule(this.mContext, passengerData, this.otaRule, this.departTime, this.passengers.size() + 1);
        if (!TextUtils.isEmpty(validateMsg)) {
            DialogUtils.showMessage(view, validateMsg);
            return false;
        }
        String fieldValidateMsg = PassengerValidator.validatePassengerData(passengerData, this.verifyRule, this.departTime);
        if (!TextUtils.isEmpty(fieldValidateMsg)) {
            DialogUtils.showMessage(view, fieldValidateMsg);
            return false;
        }
        // An incomplete international passenger is not added. When a listener exists, the row's
        // item goes to onPassengerChosen and false is returned; with no listener, the passenger is
        // accepted.
        String inCompleteMsg = (this.isIntlMode && passengerData.notINTLPassenger()) ? this.mContext.getResources().getString(R.string.trip_flight_please_fill_passenger_info) : null;
        if (TextUtils.isEmpty(inCompleteMsg) || this.actionListener == null) {
            return true;
        }
        this.actionListener.onPassengerChosen(getItem(position));
        return false;
    }
}
