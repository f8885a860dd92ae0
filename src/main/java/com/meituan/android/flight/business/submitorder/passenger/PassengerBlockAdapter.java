/*
 * Shows a list of passenger rows. Each row has a name, an optional ticket-type tag, the card type
 * and number, and a validation or reminder message. Callers fill the list through setPassengers.
 * getView binds recycled row views through a ViewHolder kept in each view's tag, and it returns
 * every row to the closed layout before filling it. Tapping the delete icon slides the row content
 * left to show a delete panel, and tapping that panel removes the passenger, rebinds the rows and
 * reports the new list through OnPassengerActionListener and FlightOrderBuilder. Tapping a closed
 * row asks the listener to edit that passenger, while tapping an open row slides it back.
 */
package com.meituan.android.flight.business.submitorder.passenger;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.order.price.OrderPriceHelper;
import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.model.FlightOrderBuilder;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.VerifyRule;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.checkexception.report.CatReportUtil;
import com.meituan.checkexception.report.been.ExceptionLog;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.Iceberg;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PassengerBlockAdapter extends BaseAdapter {
    /**
     * Handle passed to the PatchProxy checks in this class's methods; when a check reports
     * support, the call goes through accessDispatch and the local body after it does not run.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Delete-click analytics are sent only when this is non-empty and intl mode is off, and they
     * carry pageSource along with it.
     */
    public String channelCode;
    /**
     * Receives edit requests and list-change reports. When it is null, taps on a row do nothing,
     * not even closing an open panel, and deletes skip both the callback and the
     * FlightOrderBuilder update.
     */
    public OnPassengerActionListener changeListener;
    /**
     * When false outside intl mode, a row of type "1" shows the child not-supported message, and
     * that message takes priority over the verifyRule checks; babySupported does the same for type
     * "2".
     */
    public boolean childSupported;
    public boolean babySupported;
    public String pageSource;
    /**
     * Passed unchanged to getType, getAge and isAdult for every row, so it decides how each
     * passenger is classified here.
     */
    public long passengerType;
    /**
     * When null, the card, age and existing-card-number checks in getView are all skipped.
     */
    public VerifyRule verifyRule;
    private Context context;
    /**
     * Switches the card label to the international variant and turns on view and click analytics.
     * It also turns off the child/baby support messages and the delete-action log.
     */
    private boolean intlMode;
    private LayoutInflater inflater;
    /**
     * Source of all rows. setPassengers stores the caller's list itself, so a delete made here
     * also removes the entry from the caller's list.
     */
    private List<PlanePassengerData> passengers;

    /**
     * Toggles the delete panel of an item: slides it in when the delete icon is not selected,
     * otherwise slides it back.
     */
    public static void onDeleteToggle(PassengerBlockAdapter adapter, View view, ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{view, holder}, adapter, patchRedirect, false, "43f19d6b8632f3ae00babcaf3236f943", 4611686018427387904L, new Class[]{View.class, ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, holder}, adapter, patchRedirect, false, "43f19d6b8632f3ae00babcaf3236f943", new Class[]{View.class, ViewHolder.class}, Void.TYPE);
        } else if (!view.isSelected()) {
            // Asks for a rebind of all rows before opening this one. getView returns each rebound
            // row to the closed layout and slides back any row still marked swiped, so an open row
            // elsewhere is reset when it is rebound.
            adapter.notifyDataSetChanged();
            if (PatchProxy.isSupport(new Object[]{holder}, adapter, patchRedirect, false, "8e069bedc03dff072298565f484509aa", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder}, adapter, patchRedirect, false, "8e069bedc03dff072298565f484509aa", new Class[]{ViewHolder.class}, Void.TYPE);
            } else {
                if (adapter.intlMode) {
                    AnalyticsUtils.logClick((Activity) adapter.context, "b_0r1sla6g", "40000225", (Map) null);
                }
                // The arrow is set INVISIBLE, not GONE, so it keeps its space. The item
                // click handler reads arrow.isShown() to tell an open row from a closed one.
                holder.getArrowIcon().setVisibility(View.INVISIBLE);
                holder.getDeleteLayout().setVisibility(View.VISIBLE);
                AnimatorSet animatorSet = new AnimatorSet();
                // The delete icon and the info block move left by 80dp together while the delete
                // panel fades in from fully transparent. animateReset plays the same three
                // animations from -80dp back to 0, so the offset must stay equal in both places.
                animatorSet.playTogether(new Animator[]{ObjectAnimator.ofFloat(holder.getDeleteIcon(), "translationX", new float[]{0.0f, (float) (-CompatDisplayUtils.dp2px(adapter.context, 80.0f))}), ObjectAnimator.ofFloat(holder.getInfoLayout(), "translationX", new float[]{0.0f, (float) (-CompatDisplayUtils.dp2px(adapter.context, 80.0f))}), ObjectAnimator.ofFloat(holder.getDeleteLayout(), "alpha", new float[]{0.0f, 1.0f})});
                animatorSet.setDuration(300);
                // What happens when this animation ends is left to PassengerPanelAnimatorListener,
                // which is given both the adapter and this row's holder.
                animatorSet.addListener(new PassengerPanelAnimatorListener(adapter, holder));
                animatorSet.start();
            }
        } else {
            // A selected icon is treated as an open panel, so this tap slides the row back instead
            // of opening it.
            adapter.animateReset(holder);
        }
    }

    /**
     * Reports a delete whose position no longer matches the current passenger list.
     */
    public static void logPositionMismatch(PassengerBlockAdapter adapter, List list, int position, ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{list, new Integer(position), holder}, adapter, patchRedirect, false, "a7319ed6cc09cd447e93be8b8dc73a50", 4611686018427387904L, new Class[]{List.class, Integer.TYPE, ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Integer(position), holder}, adapter, patchRedirect, false, "a7319ed6cc09cd447e93be8b8dc73a50", new Class[]{List.class, Integer.TYPE, ViewHolder.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(list) && holder != null) {
            StringBuilder builder = new StringBuilder("current size = " + list.size() + " but position = " + position + "\n");
            builder.append("current user delete : ").append(holder.getNameText().getText()).append("\nlist data : ");
            for (int i = 0; i < list.size(); i++) {
                builder.append(((PlanePassengerData) list.get(i)).getSid()).append("  ").append(OrderPriceHelper.getPassengerName((PlanePassengerData) list.get(i))).append("\n");
            }
            CatReportUtil.report(PassengerBlockAdapter.class, "log", new ExceptionLog(builder.toString()));
        }
    }

    public Object getItem(int position) {
        // Has no PatchProxy check of its own and simply defers to getPassenger, so an out-of-range
        // position throws in the same way.
        return getPassenger(position);
    }

    public PassengerBlockAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "b78b5b3644664073e8469518de4e24d7", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "b78b5b3644664073e8469518de4e24d7", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        // Starting with an empty list keeps getCount at 0 until setPassengers supplies data.
        this.passengers = new ArrayList();
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        Transformer.collectInflater("com.meituan.android.flight.business.submitorder.passenger.BlockPassengerAdapter", inflater);
        this.inflater = inflater;
    }

    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9f32268103394b735c43921f643d1c74", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9f32268103394b735c43921f643d1c74", new Class[0], Integer.TYPE)).intValue();
        }
        return this.passengers.size();
    }

    public final PlanePassengerData getPassenger(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "91a9030b622a95b94a22f66693cfbeaf", 4611686018427387904L, new Class[]{Integer.TYPE}, PlanePassengerData.class)) {
            return (PlanePassengerData) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "91a9030b622a95b94a22f66693cfbeaf", new Class[]{Integer.TYPE}, PlanePassengerData.class);
        }
        // No range check: a position outside 0..size-1 makes the list throw
        // IndexOutOfBoundsException.
        return this.passengers.get(position);
    }

    public long getItemId(int position) {
        // Ids are plain positions, so after a delete the same id refers to whichever passenger has
        // moved into that index.
        return (long) position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect, false, "0832871088ada96374be35e62b867a5e", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect, false, "0832871088ada96374be35e62b867a5e", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // Child views are looked up only when a row is first inflated; a recycled view reuses the
        // ViewHolder stored in its tag.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.trip_flight_item_passenger_block, parent, false);
            ViewHolder newHolder = new ViewHolder();
            newHolder.setItemLayout((FrameLayout) convertView.findViewById(R.id.rl_item_passenger_block));
            newHolder.setInfoLayout((RelativeLayout) convertView.findViewById(R.id.rl_passenger_info));
            newHolder.setNameText((TextView) convertView.findViewById(R.id.tv_passenger_info1));
            newHolder.setInfoText((TextView) convertView.findViewById(R.id.tv_passenger_info2));
            newHolder.setDeleteIcon((ImageView) convertView.findViewById(R.id.iv_left_delete));
            newHolder.setArrowIcon((ImageView) convertView.findViewById(R.id.iv_next_derector));
            newHolder.setDeleteLayout((LinearLayout) convertView.findViewById(R.id.delete_layout));
            newHolder.setErrorText((TextView) convertView.findViewById(R.id.tv_passenger_error));
            newHolder.setTagText((TextView) convertView.findViewById(R.id.passenger_info1_tag));
            convertView.setTag(newHolder);
        }
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        if (PatchProxy.isSupport(new Object[]{holder}, this, patchRedirect, false, "4bdb605fbefea2b1b3c2bb9df4bf9cc4", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, patchRedirect, false, "4bdb605fbefea2b1b3c2bb9df4bf9cc4", new Class[]{ViewHolder.class}, Void.TYPE);
        } else {
            // A recycled view may still carry the open state of another passenger, so every bind
            // first restores the closed layout: the icon is clickable and unselected, the arrow is
            // visible and the delete panel is gone.
            holder.getDeleteIcon().setClickable(true);
            holder.getDeleteIcon().setSelected(false);
            holder.getArrowIcon().setVisibility(View.VISIBLE);
            holder.getDeleteLayout().setVisibility(View.GONE);
            holder.getDeleteLayout().getViewTreeObserver().addOnGlobalLayoutListener(new PassengerPanelLayoutListener(this, holder));
            // A holder still marked swiped is slid back; animateReset clears the flag only when
            // that animation ends.
            if (holder.isSwiped()) {
                animateReset(holder);
            }
        }
        PlanePassengerData passengerData = getPassenger(position);
        if (passengerData != null) {
            holder.getNameText().setText(OrderPriceHelper.getPassengerName(passengerData));
            // Child and baby rows show a tag, so the name gets 170dp less than the screen width
            // instead of 130dp. Example: if dp2px gives 510px for 170dp on a 1080px-wide screen,
            // the name may take up to 570px.
            if ("1".equals(passengerData.getType(this.passengerType)) || "2".equals(passengerData.getType(this.passengerType))) {
                holder.getTagText().setVisibility(View.VISIBLE);
                holder.getNameText().setMaxWidth(CompatDisplayUtils.getScreenWidth(this.context) - CompatDisplayUtils.dp2px(this.context, 170.0f));
                holder.getTagText().setText(getPassenger(position).getTicketTypeString(this.context, passengerData.getType(this.passengerType)));
            } else {
                holder.getTagText().setVisibility(View.GONE);
                holder.getNameText().setMaxWidth(CompatDisplayUtils.getScreenWidth(this.context) - CompatDisplayUtils.dp2px(this.context, 130.0f));
            }
            // The info line is the card-type label, a space and the card number; intl mode uses
            // getINTLCardTypeStr for the label.
            holder.getInfoText().setText(PatchProxy.isSupport(new Object[]{passengerData}, this, patchRedirect, false, "ac704cb48cbbda7e3b01edfb9ac0ba54", 4611686018427387904L, new Class[]{PlanePassengerData.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{passengerData}, this, patchRedirect, false, "ac704cb48cbbda7e3b01edfb9ac0ba54", new Class[]{PlanePassengerData.class}, String.class) : this.intlMode ? passengerData.getINTLCardTypeStr(this.context) + " " + passengerData.getCardnumString() : passengerData.getCardTypeString(this.context) + " " + passengerData.getCardnumString());
        }
        if (PatchProxy.isSupport(new Object[]{new Integer(position), holder}, this, patchRedirect, false, "7d85ddddedb133466371fd8a66cfaadd", 4611686018427387904L, new Class[]{Integer.TYPE, ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), holder}, this, patchRedirect, false, "7d85ddddedb133466371fd8a66cfaadd", new Class[]{Integer.TYPE, ViewHolder.class}, Void.TYPE);
        } else {
            // Holds the text for the error line. The checks run in order, and each later check
            // runs only while this is still empty.
            String name = null;
            String type = getPassenger(position).getType(this.passengerType);
            if (!this.intlMode && "1".equals(type) && !this.childSupported) {
                name = this.context.getString(R.string.trip_flight_error_not_support, new Object[]{this.context.getString(R.string.trip_flight_child)});
            } else if (!this.intlMode && "2".equals(type) && !this.babySupported) {
                name = this.context.getString(R.string.trip_flight_error_not_support, new Object[]{this.context.getString(R.string.trip_flight_baby)});
            }
            // The rule checks run in this order: the card is checked against the rule, then the
            // age rules are checked only for cards that are not ID cards, then existedCardNumRule
            // is applied to the card number.
            if (TextUtils.isEmpty(name) && this.verifyRule != null) {
                name = PassengerValidator.validateCardByRule(getPassenger(position).isIdCardType(), getPassenger(position).getCardNum(), getPassenger(position).getAge(this.passengerType), this.verifyRule);
                if (TextUtils.isEmpty(name) && !getPassenger(position).isIdCardType()) {
                    name = PassengerValidator.validateAgeByRules(getPassenger(position).getAge(this.passengerType), this.verifyRule.ageRules);
                }
                if (TextUtils.isEmpty(name)) {
                    name = PassengerValidator.getRegMessage(this.verifyRule.existedCardNumRule, getPassenger(position).getCardNum());
                }
            }
            if (!TextUtils.isEmpty(name)) {
                // Any message found so far is shown as a problem, in the filter text colour with
                // the tip icon placed left of the text.
                holder.getErrorText().setTextColor(ContextCompat.getColor(this.context, R.color.trip_flight_filter_text_color));
                holder.getErrorText().setCompoundDrawables(loadDrawable(R.drawable.trip_flight_ic_ota_celltip), null, null, null);
                holder.getErrorText().setCompoundDrawablePadding(CompatDisplayUtils.dp2px(this.context, 6.0f));
            }
            // Only when nothing else is wrong does an adult with no phone number get a reminder,
            // shown in gray with a gray icon; children and babies without a phone get no message.
            if (TextUtils.isEmpty(name) && TextUtils.isEmpty(getPassenger(position).getPhonenum()) && getPassenger(position).isAdult(this.passengerType)) {
                name = this.context.getResources().getString(R.string.trip_flight_passenger_list_item_error_msg);
                holder.getErrorText().setTextColor(ContextCompat.getColor(this.context, R.color.trip_flight_black3));
                holder.getErrorText().setCompoundDrawables(loadDrawable(R.drawable.trip_flight_ic_ota_celltip_gray), null, null, null);
                holder.getErrorText().setCompoundDrawablePadding(CompatDisplayUtils.dp2px(this.context, 6.0f));
            }
            // An empty message hides the line, so a recycled row does not keep the message of the
            // passenger it showed before.
            if (TextUtils.isEmpty(name)) {
                holder.getErrorText().setVisibility(View.GONE);
            } else {
                holder.getErrorText().setVisibility(View.VISIBLE);
                holder.getErrorText().setText(name);
            }
        }
        if (this.intlMode) {
            // Runs on every bind in intl mode, so a row that scrolls back into view logs its view
            // event again and is tagged again.
            AnalyticsUtils.logEvent("b_3jllkfl9", "40000225", "view");
            Iceberg.bindView(convertView.findViewById(R.id.rl_item_passenger_block)).bid("b_iw156d51").channel("traffic");
            Iceberg.setViewKey(convertView.findViewById(R.id.rl_item_passenger_block), "PlanePassengerAdapter_Edit_Passenger");
        }
        // All three listeners are set again on each bind, so they hold this bind's position and
        // holder rather than those of the view's earlier passenger.
        holder.getDeleteIcon().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "995e2ace2c72dc72403b37f359e763cb", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "995e2ace2c72dc72403b37f359e763cb", new Class[]{View.class}, Void.TYPE);
                } else {
                    PassengerBlockAdapter.onDeleteToggle(PassengerBlockAdapter.this, v, holder);
                }
            }
        });
        holder.getDeleteLayout().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "cd1fb188eb2778314e90cc335009bca2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "cd1fb188eb2778314e90cc335009bca2", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (!TextUtils.isEmpty(PassengerBlockAdapter.this.channelCode) && !PassengerBlockAdapter.this.intlMode) {
                    AnalyticsUtils.logAction(PassengerBlockAdapter.this.context.getString(R.string.trip_flight_cid_submit_order), PassengerBlockAdapter.this.context.getString(R.string.trip_flight_act_click_del_passenger), PassengerBlockAdapter.this.channelCode, PassengerBlockAdapter.this.pageSource);
                }
                // The position was captured at bind time. If the list has shrunk since then,
                // remove would throw, so a stale tap is reported through logPositionMismatch and
                // nothing is removed.
                if (position < PassengerBlockAdapter.this.passengers.size()) {
                    PassengerBlockAdapter.this.passengers.remove(position);
                } else {
                    PassengerBlockAdapter.logPositionMismatch(PassengerBlockAdapter.this, PassengerBlockAdapter.this.passengers, position, holder);
                }
                // Rebinds even when nothing was removed, which puts every visible row back into
                // the closed layout.
                PassengerBlockAdapter.this.notifyDataSetChanged();
                if (PassengerBlockAdapter.this.changeListener != null) {
                    // The listener and the FlightOrderBuilder singleton both receive the adapter's
                    // own list object.
                    PassengerBlockAdapter.this.changeListener.onPassengersChanged(PassengerBlockAdapter.this.passengers);
                    FlightOrderBuilder.getInstance().setPassengers(PassengerBlockAdapter.this.passengers);
                }
            }
        });
        holder.getItemLayout().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "4eb975889ae4937835d24b4a8ed10190", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "4eb975889ae4937835d24b4a8ed10190", new Class[]{View.class}, Void.TYPE);
                } else if (PassengerBlockAdapter.this.changeListener != null) {
                    // Arrow visibility tells the two states apart: a visible arrow means a closed
                    // row, so the tap opens the editor; while the panel is open the arrow is
                    // invisible, so the tap closes the panel instead.
                    if (holder.getArrowIcon().isShown()) {
                        PassengerBlockAdapter.this.changeListener.onPassengerEdit(PassengerBlockAdapter.this.getPassenger(position));
                    } else {
                        PassengerBlockAdapter.this.animateReset(holder);
                    }
                }
            }
        });
        return convertView;
    }

    private Drawable loadDrawable(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, patchRedirect, false, "3ee47c34e6b9505304a7ad30d185d8c6", 4611686018427387904L, new Class[]{Integer.TYPE}, Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, patchRedirect, false, "3ee47c34e6b9505304a7ad30d185d8c6", new Class[]{Integer.TYPE}, Drawable.class);
        }
        // setCompoundDrawables draws only drawables that already have bounds, so the bounds are
        // set to the drawable's intrinsic size before it is returned.
        Drawable drawable = this.context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    public final void setPassengers(List<PlanePassengerData> passengers) {
        if (PatchProxy.isSupport(new Object[]{passengers}, this, patchRedirect, false, "9316e74963202639e4346c3b83c08b87", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passengers}, this, patchRedirect, false, "9316e74963202639e4346c3b83c08b87", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A null list is replaced by a new empty list so that getCount and deletes still work; a
        // non-null list is kept by reference, not copied.
        if (passengers != null) {
            this.passengers = passengers;
        } else {
            this.passengers = new ArrayList();
        }
        notifyDataSetChanged();
    }

    private void animateReset(final ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, patchRedirect, false, "8df482644e368aecbd62f48862d562d5", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, patchRedirect, false, "8df482644e368aecbd62f48862d562d5", new Class[]{ViewHolder.class}, Void.TYPE);
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // Mirror of the opening animation: the icon and the info block return from -80dp to 0
        // while the delete panel fades from opaque to transparent, all over 300 ms.
        animatorSet.playTogether(new Animator[]{ObjectAnimator.ofFloat(holder.getDeleteIcon(), "translationX", new float[]{(float) (-CompatDisplayUtils.dp2px(this.context, 80.0f)), 0.0f}), ObjectAnimator.ofFloat(holder.getInfoLayout(), "translationX", new float[]{(float) (-CompatDisplayUtils.dp2px(this.context, 80.0f)), 0.0f}), ObjectAnimator.ofFloat(holder.getDeleteLayout(), "alpha", new float[]{1.0f, 0.0f})});
        animatorSet.setDuration(300);
        animatorSet.addListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect patchRedirect;

            public final void onAnimationStart(Animator animation) {
            }

            public final void onAnimationRepeat(Animator animation) {
            }

            public final void onAnimationEnd(Animator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, patchRedirect, false, "0da128fd0832cf07ff2b343ac95a9042", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, patchRedirect, false, "0da128fd0832cf07ff2b343ac95a9042", new Class[]{Animator.class}, Void.TYPE);
                    return;
                }
                // The closed state is restored only after the slide ends, so the delete panel
                // stays visible while it fades. Start, repeat and cancel do nothing, so a
                // cancelled reset leaves the row without these changes and still marked swiped.
                holder.getDeleteIcon().setClickable(true);
                holder.getDeleteIcon().setSelected(false);
                holder.getArrowIcon().setVisibility(View.VISIBLE);
                holder.getDeleteLayout().setVisibility(View.GONE);
                holder.setSwiped(false);
            }

            public final void onAnimationCancel(Animator animation) {
            }
        });
        animatorSet.start();
    }

    /**
     * Callbacks for the passenger list. onPassengerEdit fires on a tap on a closed row;
     * onPassengersChanged fires after a delete and gets the adapter's live list.
     */
    public interface OnPassengerActionListener {
        void onPassengerEdit(PlanePassengerData passenger);

        void onPassengersChanged(List<PlanePassengerData> passengers);
    }

    /**
     * Caches the views of one inflated row so that getView does not look them up again on each
     * bind, and carries the swiped flag for that row.
     */
    static class ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        private TextView nameText;
        private TextView infoText;
        private ImageView deleteIcon;
        private ImageView arrowIcon;
        private LinearLayout deleteLayout;
        private FrameLayout itemLayout;
        private RelativeLayout infoLayout;
        private TextView errorText;
        private TextView tagText;
        /**
         * Read by getView to decide whether a recycled row must be slid back; animateReset's end
         * handler sets it to false.
         */
        private boolean swiped;

        public ViewHolder() {
            // Does nothing but the PatchProxy check; every view reference starts null and swiped
            // starts false until getView calls the setters.
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1a38b129935a964ab68e623ff0afd88e", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1a38b129935a964ab68e623ff0afd88e", new Class[0], Void.TYPE);
            }
        }

        public TextView getNameText() {
            return nameText;
        }

        public void setNameText(TextView nameText) {
            this.nameText = nameText;
        }

        public TextView getInfoText() {
            return infoText;
        }

        public void setInfoText(TextView infoText) {
            this.infoText = infoText;
        }

        public ImageView getDeleteIcon() {
            return deleteIcon;
        }

        public void setDeleteIcon(ImageView deleteIcon) {
            this.deleteIcon = deleteIcon;
        }

        public ImageView getArrowIcon() {
            return arrowIcon;
        }

        public void setArrowIcon(ImageView arrowIcon) {
            this.arrowIcon = arrowIcon;
        }

        public LinearLayout getDeleteLayout() {
            return deleteLayout;
        }

        public void setDeleteLayout(LinearLayout deleteLayout) {
            this.deleteLayout = deleteLayout;
        }

        public FrameLayout getItemLayout() {
            return itemLayout;
        }

        public void setItemLayout(FrameLayout itemLayout) {
            this.itemLayout = itemLayout;
        }

        public RelativeLayout getInfoLayout() {
            return infoLayout;
        }

        public void setInfoLayout(RelativeLayout infoLayout) {
            this.infoLayout = infoLayout;
        }

        public TextView getErrorText() {
            return errorText;
        }

        public void setErrorText(TextView errorText) {
            this.errorText = errorText;
        }

        public TextView getTagText() {
            return tagText;
        }

        public void setTagText(TextView tagText) {
            this.tagText = tagText;
        }

        public boolean isSwiped() {
            return swiped;
        }

        public void setSwiped(boolean swiped) {
            this.swiped = swiped;
        }
    }
}
