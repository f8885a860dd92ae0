/*
 * Renders a flight search card (departure and arrival cities, a departure date and an optional
 * return date, a tip banner, and a seat and passenger-ticket picker) and turns taps on it into
 * requests to the surrounding presenter. The block opens no screens itself. For each user action
 * or redraw it writes a numeric code with setValidState on the shared FlightCardModel from
 * getFlightData, then calls getPresenter().notifyChanged with an optional payload such as a pixel
 * offset, a message or a note. createView inflates the layout, and bindViews caches its child
 * views and routes their clicks to onClick. updateView later redraws whichever sections the
 * model's state code asks for, reading cities, dates, seats and tickets from the model.
 */
package com.meituan.android.flight.business.homepage.flightcard.content;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.homepage.flightcard.FlightCardSwipeHelper;
import com.meituan.android.flight.common.FlightCommonUtils;
import com.meituan.android.flight.common.utils.ViewTracker;
import com.meituan.android.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.android.flight.model.bean.CityWrapper;
import com.meituan.android.flight.views.FlightCityAnimTextView;
import com.meituan.android.flight.views.AutoCenterTipView;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class FlightCardContentBlock extends RipperViewBlock<FlightCardModel> implements View.OnClickListener {
    /**
     * Most methods below start by asking PatchProxy whether a replacement is registered on this
     * field. When one is, the call is handed to it and the method's own body is skipped, which is
     * why each body follows an early return.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View cardView;
    private AutoCenterTipView tipView;
    private View topSpaceView;
    private FlightCityAnimTextView fromCityView;
    private FlightCityAnimTextView toCityView;
    private ImageView exchangeIcon;
    private TextView departDateView;
    private TextView departWeekView;
    private TextView returnDateView;
    private TextView returnWeekView;
    private TextView departDefaultView;
    private ImageView returnAddIcon;
    private FragmentManager fragmentManager;
    /**
     * Left package-visible, unlike the other views. It is bound in bindViews together with the
     * swipe helper.
     */
    Button searchButton;

    private View seatLayout;
    private TextView seatSpaceView;
    private LinearLayout ticketLayout;
    private TextView ticketDescView;

    /**
     * Height change in pixels sent to the presenter when the seat layout appears (positive) or
     * disappears (negative). It stays 0 if the constructor is handed off before reaching the
     * assignment.
     */
    private int anchorOffset = 0;

    public FlightCardContentBlock(Context context, FragmentManager fragmentManager) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "d82d3bd7f2e74164d890cb90ee7274d2", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "d82d3bd7f2e74164d890cb90ee7274d2", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
            return;
        }

        this.fragmentManager = fragmentManager;
        // 51 dp converted to pixels for this display. On a density-3 screen that is 153.
        anchorOffset = CompatDisplayUtils.dp2px(context, 51.f);
    }

    /**
     * Sets the banner text and adjusts the spacing around it. In the older style the top spacer
     * stands in for an absent tip, so it is shown only when the text is null or empty. In the new
     * style a divider is shown only when there is text, and the spacer stays hidden in both cases.
     */
    private void updateTip(String tipViewText) {
        if (PatchProxy.isSupport(new Object[]{tipViewText}, this, changeQuickRedirect, false, "ec404f59331db094ddf647c90302619f", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tipViewText}, this, changeQuickRedirect, false, "ec404f59331db094ddf647c90302619f", new Class[]{String.class}, Void.TYPE);
            return;
        }

        tipView.setTipText(tipViewText);

        if (!FlightCommonUtils.isNewHomepageStyle()) {
            if (TextUtils.isEmpty(tipViewText)) {
                topSpaceView.setVisibility(View.VISIBLE);
            } else {
                topSpaceView.setVisibility(View.GONE);
            }
        } else {
            cardView.findViewById(R.id.homepage_tip_divider).setVisibility(
                    TextUtils.isEmpty(tipViewText) ? View.GONE : View.VISIBLE
            );
            topSpaceView.setVisibility(View.GONE);
        }
    }

    /**
     * getBlockState and getViewModel both return the same lazily created model, so the framework
     * and this block read and write one shared object.
     */
    @Override
    public final RipperBlockState getBlockState() {
        return getFlightData();
    }

    @Override
    public final FlightCardModel getViewModel() {
        return getFlightData();
    }

    /**
     * 同时更新两地名称
     */
    private void refreshCityViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0163b80f4136fcf924130e89f88cfcfb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0163b80f4136fcf924130e89f88cfcfb", new Class[0], Void.TYPE);
            return;
        }

        updateFromCity();
        updateToCity();
    }

    /**
     * Shows the departure city name when the model has a city with a non-empty name. A null city
     * or an empty name falls back to the grey departure placeholder, so clearing the city in the
     * model restores the prompt on the next call.
     */
    private void updateFromCity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "012894079024b3747c38c2b4cacc5dd5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "012894079024b3747c38c2b4cacc5dd5", new Class[0], Void.TYPE);
            return;
        }

        if (getFlightData().departureCity != null && !TextUtils.isEmpty(getFlightData().departureCity.getName())) {
            fromCityView.setText(getFlightData().departureCity.getName());
            // Colours are given as resource ids here and in the placeholder branch, in the same
            // way bindViews sets the initial grey.
            fromCityView.setTextColor(R.color.trip_flight_default_black);
        } else {
            fromCityView.setText(context.getString(R.string.trip_flight_depart_city));
            fromCityView.setTextColor(R.color.trip_flight_black3);
        }
    }

    /**
     * Same as updateFromCity but for the arrival city, falling back to the arrival placeholder
     * text.
     */
    private void updateToCity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce24be703f7a43e0608458340d6f31c0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce24be703f7a43e0608458340d6f31c0", new Class[0], Void.TYPE);
            return;
        }

        if (getFlightData().arrivalCity != null && !TextUtils.isEmpty(getFlightData().arrivalCity.getName())) {
            toCityView.setText(getFlightData().arrivalCity.getName());
            toCityView.setTextColor(R.color.trip_flight_default_black);
        } else {
            toCityView.setText(context.getString(R.string.trip_flight_arrive_city));
            toCityView.setTextColor(R.color.trip_flight_black3);
        }
    }

    private void updateDates() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69b0e3e358c146409da733f27f8a55a0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69b0e3e358c146409da733f27f8a55a0", new Class[0], Void.TYPE);
            return;
        }

        // Only a positive departure timestamp is formatted; otherwise the date views keep whatever
        // they already show. For example, a timestamp on 5 March formats as "3月5日", with the
        // weekday from TimeUtils shown beside it.
        if (getFlightData().departureDate > 0) {
            String depart = TimeUtils.getDateFormat("M月d日").format(getFlightData().departureDate);
            String day = TimeUtils.getWeekDay(getFlightData().departureDate);
            departDateView.setText(depart);
            departWeekView.setText(day);
        }

        // A positive return date switches the card to round-trip display: the placeholder and add
        // icon are hidden, and the return date, weekday and clear button are shown. Otherwise the
        // reverse happens, so the clear button exists only while there is a return date to clear.
        if (getFlightData().returnDate > 0) {
            departDefaultView.setVisibility(View.GONE);
            returnAddIcon.setVisibility(View.GONE);
            returnDateView.setVisibility(View.VISIBLE);
            returnWeekView.setVisibility(View.VISIBLE);

            String back = TimeUtils.getDateFormat("M月d日").format(getFlightData().returnDate);
            String day = TimeUtils.getWeekDay(getFlightData().returnDate);
            returnDateView.setText(back);
            returnWeekView.setText(day);
            cardView.findViewById(R.id.date_clear).setVisibility(View.VISIBLE);
        } else {
            departDefaultView.setVisibility(View.VISIBLE);
            returnAddIcon.setVisibility(View.VISIBLE);
            returnDateView.setVisibility(View.GONE);
            returnWeekView.setVisibility(View.GONE);
            cardView.findViewById(R.id.date_clear).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the child and infant note only while at least one selected ticket is a child or infant
     * ticket and the config carries a note. With a null note the loop is skipped and the text
     * stays hidden.
     */
    private void updateNotice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20e98cdeb53520f2c9d01d2f2c93c54b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20e98cdeb53520f2c9d01d2f2c93c54b", new Class[0], Void.TYPE);
            return;
        }

        List<FlightHomeConfigResult.Ticket> seatList = getFlightData().tickets;
        FlightHomeConfigResult.Note note = getFlightData().config.getNote();
        boolean isSelectChildOrBaby = false;
        if (note != null) {
            // Stops at the first child or infant ticket, since one is enough to show the note.
            for (FlightHomeConfigResult.Ticket ticket : seatList) {
                if (ticket.isChildOrBaby()) {
                    isSelectChildOrBaby = true;
                    break;
                }
            }
        }

        if (isSelectChildOrBaby) {
            ticketDescView.setVisibility(View.VISIBLE);
            ticketDescView.setText(note.getNotice());

        } else {
            ticketDescView.setVisibility(View.GONE);
        }

        // Code 18 with a null payload is the same report that updateView and the date-clear tap
        // send after they redraw. It tells the presenter the card's contents changed.
        getFlightData().setValidState(18);
        getPresenter().notifyChanged((Object) null);
    }

    /**
     * Toggles a child or infant ticket in the model's selected list. Adult tickets are only logged
     * and never toggled. The view's selected flag and the list membership are flipped together,
     * which keeps them in step for the next tap. updateNotice then refreshes the note.
     */
    private void onTicketClicked(View view, FlightHomeConfigResult.Ticket ticket) {
        if (PatchProxy.isSupport(new Object[]{view, ticket}, this, changeQuickRedirect, false, "7540bd26c2ead0df5e0da945c8ece8d8", 4611686018427387904L, new Class[]{View.class, FlightHomeConfigResult.Ticket.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, ticket}, this, changeQuickRedirect, false, "7540bd26c2ead0df5e0da945c8ece8d8", new Class[]{View.class, FlightHomeConfigResult.Ticket.class}, Void.TYPE);
            return;
        }

        if (!ticket.isChildOrBaby()) {
            AnalyticsUtils.trackEvent("0102101218", "前置筛选页-机票", "点击成人票");
            return;
        }

        // A selected view means the ticket is already in the list, so this tap removes it and logs
        // a child or infant cancel.
        if (view.isSelected()) {
            getFlightData().tickets.remove(ticket);
            view.setSelected(false);

            if (ticket.isChild()) {
                AnalyticsUtils.trackEvent("0102101215", "前置筛选页-机票", "点击儿童票-取消");
            } else {
                AnalyticsUtils.trackEvent("0102101217", "前置筛选页-机票", "点击婴儿票-取消");
            }

        } else {
            // An unselected view means the ticket is not yet chosen. It is appended to the model's
            // list and logged as a check.
            getFlightData().tickets.add(ticket);
            view.setSelected(true);

            if (ticket.isChild()) {
                AnalyticsUtils.trackEvent("0102101214", "前置筛选页-机票", "点击儿童票-勾选");
            } else {
                AnalyticsUtils.trackEvent("0102101216", "前置筛选页-机票", "点击婴儿票-勾选");
            }
        }

        updateNotice();
    }

    /**
     * Shows the seat layout only for a domestic one-way trip whose config lists at least one seat.
     * A height change is reported with code 17 only when visibility actually flips: GONE to shown
     * sends +anchorOffset, shown to GONE sends -anchorOffset, so repeated calls in the same state
     * send nothing.
     */
    private void updateSeatLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff7417f82eb8a42deb181c9fd92dad30", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff7417f82eb8a42deb181c9fd92dad30", new Class[0], Void.TYPE);
            return;
        }

        if (!isInternationalTrip() && getFlightData().isOneWay() && getFlightData().config != null && !CollectionUtils2.isEmpty(getFlightData().config.getSeatList())) {

            if (seatLayout.getVisibility() == View.GONE) {
                getFlightData().setValidState(17);
                getPresenter().notifyChanged(anchorOffset);
            }

            seatLayout.setVisibility(View.VISIBLE);
        } else {

            // When hiding, a layout that is INVISIBLE rather than VISIBLE is set to GONE without a
            // report, whereas updateView reports that case.
            if (seatLayout.getVisibility() == View.VISIBLE) {
                getFlightData().setValidState(17);
                getPresenter().notifyChanged(-anchorOffset);
            }

            seatLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A trip counts as international when either city is present and flagged international. With
     * both cities null it is treated as domestic.
     */
    private boolean isInternationalTrip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce429253a91272cfce47c31fdac93ef9", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce429253a91272cfce47c31fdac93ef9", new Class[0], Boolean.TYPE);
        }

        if (getFlightData().departureCity != null && getFlightData().departureCity.isInternational()) {
            return true;
        }

        if (getFlightData().arrivalCity != null && getFlightData().arrivalCity.isInternational()) {
            return true;
        }

        return false;
    }


    /**
     * Routes each tapped view by id. Opening pickers is left to the presenter: city taps send
     * codes 4 and 5, date taps send 6 and 7, and the ticket note sends 16 with the note as
     * payload. Taps do nothing until a presenter is attached.
     */
    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "9bbd42447a963f608b105f064c173e29", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "9bbd42447a963f608b105f064c173e29", new Class[]{View.class}, Void.TYPE);
            return;
        }

        if (getPresenter() == null) {
            return;
        }

        if (v.getId() == R.id.v_from_city_2) {
            getFlightData().setValidState(4);
            getPresenter().notifyChanged((Object) null);
        } else if (v.getId() == R.id.v_to_city_2) {
            getFlightData().setValidState(5);
            getPresenter().notifyChanged((Object) null);
        } else if (v.getId() == R.id.ic_exchange_2) {
            AnalyticsUtils.trackEvent("0102100589", context.getString(R.string.trip_flight_cid_front), context.getString(R.string.trip_flight_act_click_exchange));

            // The swap needs at least one city. With exactly one set, the swap still runs and
            // moves the null to the other side.
            if (getFlightData().departureCity == null && getFlightData().arrivalCity == null) {
                return;
            }

            // Runs only when the slide animation ends. It swaps the two cities in the model and
            // then redraws both names from it.
            SwapCallback callback = new SwapCallback() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSwapped() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c0c716306806c63267ea27ec3dd4c148", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c0c716306806c63267ea27ec3dd4c148", new Class[0], Void.TYPE);
                        return;
                    }
                    CityWrapper temp = getFlightData().departureCity;
                    getFlightData().departureCity = getFlightData().arrivalCity;
                    getFlightData().arrivalCity = temp;

                    refreshCards(FlightCardContentBlock.this);
                }
            };

            // When a replacement is registered here, this method skips the animations below and
            // never calls the callback itself.
            if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "59d64cba3b4ccfc73b87db778425866b", 4611686018427387904L, new Class[]{SwapCallback.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "59d64cba3b4ccfc73b87db778425866b", new Class[]{SwapCallback.class}, Void.TYPE);
                return;
            }

            // The two after() animators have no dependency on each other, so both city views fade
            // from 1 to 0 at the same time. Only then do both city views fade in from 0 to 1.
            // setDuration applies 150 ms to each child, so the whole set takes about 300 ms.
            AnimatorSet alphaAnimatorSet = new AnimatorSet();
            alphaAnimatorSet
                    .play(ObjectAnimator.ofFloat(fromCityView, "alpha", 0.f, 1.f))
                    .with(ObjectAnimator.ofFloat(toCityView, "alpha", 0.f, 1.f))
                    .after(ObjectAnimator.ofFloat(toCityView, "alpha", 1.f, 0.f))
                    .after(ObjectAnimator.ofFloat(fromCityView, "alpha", 1.f, 0.f));
            alphaAnimatorSet.setDuration(150L);

            // Distance the departure text slides right so that it ends at the arrival view's right
            // edge. For example, with fromLeft 0, toRight 300 and departure text 60 wide: 300 - 0
            // - 60 = 240.
            final int fromCityMoveWidth = toCityView.getRight() - fromCityView.getLeft() - fromCityView.getContentWidth();
            // Distance the arrival text slides left (negated below) so that it starts at the
            // departure view's left edge. With arrival text 80 wide: 300 - 0 - 80 = 220, which
            // moves right-aligned text from x 220 to 0.
            final int toCityMoveWidth = toCityView.getRight() - fromCityView.getLeft() - toCityView.getContentWidth();

            final AnimatorSet moveAnimatorSet = new AnimatorSet();
            FlightCommonUtils.isNewHomepageStyle();
            ObjectAnimator exchangeAnimator = ObjectAnimator.ofFloat(exchangeIcon, "rotation", 0.f, 180.f);

            // The two texts cross over while the exchange icon turns half a circle, all over 300
            // ms with ease-in-out.
            moveAnimatorSet.playTogether(
                    ObjectAnimator.ofFloat(toCityView, "TranslationX", -toCityMoveWidth),
                    ObjectAnimator.ofFloat(fromCityView, "TranslationX", fromCityMoveWidth),
                    exchangeAnimator
            );
            moveAnimatorSet.setDuration(300L);
            moveAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Offsets and rotation are reset before the model swap. Each view snaps back
                    // into place as it receives the other city's name, and the fade set then runs.
                    fromCityView.setTranslationX(0.f);
                    toCityView.setTranslationX(0.f);
                    exchangeIcon.setRotation(0.f);

                    callback.onSwapped();

                    alphaAnimatorSet.start();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            moveAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            moveAnimatorSet.start();
        } else if (v.getId() == R.id.date_depart_layout_2) {
            // Codes 6 and 7 ask the presenter to handle the departure and return dates; the block
            // changes no date itself on these taps.
            getFlightData().setValidState(6);
            getPresenter().notifyChanged((Object) null);
        } else if (v.getId() == R.id.date_return_layout_2) {
            getFlightData().setValidState(7);
            getPresenter().notifyChanged((Object) null);
        } else if (v.getId() == R.id.date_clear) {
            AnalyticsUtils.trackEvent("0102100592", context.getString(R.string.trip_flight_cid_front), "点击删除返程日期");
            // updateDates checks returnDate against 0 to choose the display, so it is zeroed
            // before the views are hidden and before updateSeatLayout re-checks the trip.
            getFlightData().returnDate = 0;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "654126a3889e4b3745d357f5cc7dbd2f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "654126a3889e4b3745d357f5cc7dbd2f", new Class[0], Void.TYPE);
            } else {

                // Same hidden-return layout that updateDates draws for a zero return date.
                departDefaultView.setVisibility(View.VISIBLE);
                returnAddIcon.setVisibility(View.VISIBLE);
                returnDateView.setVisibility(View.GONE);
                returnWeekView.setVisibility(View.GONE);
                cardView.findViewById(R.id.date_clear).setVisibility(View.GONE);
            }
            // Removing the return date can change whether the seat layout applies, so it is
            // re-evaluated here and may report its own offset before code 18 follows.
            updateSeatLayout();

            getFlightData().setValidState(18);
            getPresenter().notifyChanged((Object) null);
        } else if (v.getId() == R.id.search_btn_2) {

        } else if (v.getId() == R.id.seat_space) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81988453a176fc04738c61eeeb99c68a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81988453a176fc04738c61eeeb99c68a", new Class[0], Void.TYPE);
                return;
            }
            // previousSeat is null when the config lists fewer than two seats. There is then
            // nothing to switch to, so no animation starts.
            if (getFlightData().previousSeat == null) {
                return;
            }

            // Slides the seat text from its current Y translation up by its own height plus its
            // top offset, which moves it fully above its top edge. For example, with a height of
            // 40 and y of 10 it ends at -50. When the slide ends, the current and previous seats
            // are swapped and the label shows the new current seat.
            TranslateAnimation animation = new TranslateAnimation(0, 0, seatSpaceView.getTranslationY(), -(seatSpaceView.getHeight() + seatSpaceView.getY()));
            animation.setDuration(500L);
            // The listener receives this block; the seat switch itself is left to it.
            animation.setAnimationListener(new FlightCardContentBlock$4(this));
            seatSpaceView.startAnimation(animation);

        } else if (v.getId() == R.id.ticket_item) {
            // Ticket items get their Ticket as a tag in updateView. A view without one is ignored.
            if (v.getTag() instanceof FlightHomeConfigResult.Ticket) {
                onTicketClicked(v, (FlightHomeConfigResult.Ticket) v.getTag());
            }

        } else if (v.getId() == R.id.ticket_desc) {
            AnalyticsUtils.trackEvent("0102101219", "前置筛选页-机票", "点击儿童/婴儿票说明");
            getFlightData().setValidState(16);
            // The note comes straight from config without a null check on config.
            getPresenter().notifyChanged(getFlightData().config.getNote());
        }
    }


    /**
     * Called after the city swap animation ends, so the model's cities change when the slide
     * finishes rather than at the moment of the tap.
     */
    interface SwapCallback {
        void onSwapped();
    }

    /**
     * 校验城市并保存历史记录
     */
    public static void saveHistoryAndSelect(FlightCardContentBlock contentBlock) {

        // Validates the route before a search. A missing city on either side, or two cities with
        // equal names, sends code 8 with the matching message for the presenter to show, and
        // nothing is saved. For example, two cities both named "A" get the same-city message. Only
        // a valid pair is saved to history and reported with code 1.
        if (contentBlock.getFlightData().departureCity == null || contentBlock.getFlightData().arrivalCity == null) {
            //无城市
            contentBlock.getFlightData().setValidState(8);
            contentBlock.getPresenter().notifyChanged(contentBlock.context.getString(R.string.trip_flight_dialog_none_city));
            return;
        } else if (contentBlock.getFlightData().departureCity.getName().equals(contentBlock.getFlightData().arrivalCity.getName())) {
            //出发到达相同
            contentBlock.getFlightData().setValidState(8);
            contentBlock.getPresenter().notifyChanged(contentBlock.context.getString(R.string.trip_flight_dialog_same_city));
            return;
        }

        //保存历史搜索，更改选择器
        contentBlock.getFlightData().saveHistory();

        contentBlock.getFlightData().setValidState(1);
        contentBlock.getPresenter().notifyChanged((Object) null);//选择器响应
    }

    /**
     * Static accessors that let code outside an instance reach its private fragment manager and
     * views.
     */
    public static FragmentManager getFragmentManager(FlightCardContentBlock contentBlock) {
        return contentBlock.fragmentManager;
    }

    public static ImageView getExchangeIcon(FlightCardContentBlock contentBlock) {
        return contentBlock.exchangeIcon;
    }

    public static FlightCityAnimTextView getFromCityView(FlightCardContentBlock contentBlock) {
        return contentBlock.fromCityView;
    }

    public static FlightCityAnimTextView getToCityView(FlightCardContentBlock contentBlock) {
        return contentBlock.toCityView;
    }

    public static TextView getSeatSpaceView(FlightCardContentBlock contentBlock) {
        return contentBlock.seatSpaceView;
    }

    /**
     * Redraws both city names from the model; used by the swap callback once the cities are
     * exchanged.
     */
    public static void refreshCards(FlightCardContentBlock contentBlock) {
        contentBlock.refreshCityViews();
    }

    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "73ae54ae163283a28a2db8346e2616b9", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "73ae54ae163283a28a2db8346e2616b9", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }

        // Inflated without attaching, so the container only supplies layout parameters and the
        // caller adds the view. bindViews must run before any update, because the update methods
        // use the cached fields.
        cardView = LayoutInflater.from(context).inflate(R.layout.trip_flight_homepage_rainbow_card_flight, container, false);
        bindViews(cardView);
        return cardView;
    }

    @Override
    public final void updateView(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "b5129357707f3ff4d45c7db853607e95", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "b5129357707f3ff4d45c7db853607e95", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }

        // State 65535 requests a full redraw of the cities, tip, dates and seat section below.
        if (getFlightData().hasState(65535)) {

            // City names are redrawn here only when both cities are set. Otherwise the
            // placeholders or earlier names remain.
            if (getFlightData().departureCity != null && getFlightData().arrivalCity != null) {
                refreshCityViews();
            }

            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f0fbb8ab4a5443d9a182dfa201ae4c9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f0fbb8ab4a5443d9a182dfa201ae4c9", new Class[0], Void.TYPE);
            } else {

                if (getFlightData().getTip() != null) {
                    updateTip(getFlightData().getTip().getTitle());

                    // A tip with body content becomes a single-line banner with a more icon and a
                    // click handler. A tip with only a title is shown without the icon.
                    if (!CollectionUtils2.isEmpty(getFlightData().getTip().getContent())) {
                        tipView.setMoreIconVisible(true);
                        tipView.setSingleLine(true);
                        tipView.setOnClickListener(new FlightCardContentBlock$2(this));
                    } else {
                        tipView.setMoreIconVisible(false);
                    }

                } else {
                    updateTip(null);
                }

            }

            updateDates();

            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cbb239a678a6e1860c2c8b45a8d1417e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cbb239a678a6e1860c2c8b45a8d1417e", new Class[0], Void.TYPE);
            } else {
                if (getFlightData().config != null && !CollectionUtils2.isEmpty(getFlightData().config.getSeatList())) {

                    List<FlightHomeConfigResult.Seat> seatList = getFlightData().config.getSeatList();

                    // The first configured seat becomes current, and the second (if any) becomes
                    // the one a seat tap switches to. With a single seat, previousSeat is cleared
                    // so a seat tap does nothing.
                    getFlightData().currentSeat = seatList.get(0);
                    if (seatList.size() > 1) {
                        getFlightData().previousSeat = seatList.get(1);
                    } else {
                        getFlightData().previousSeat = null;
                    }

                    // Ticket items are rebuilt on every full redraw, so the old ones are removed
                    // first to avoid showing duplicates.
                    ticketLayout.removeAllViews();
                    seatSpaceView.setText(getFlightData().currentSeat.getName());

                    List<FlightHomeConfigResult.Ticket> ticketList = getFlightData().config.getTicketList();
                    if (ticketList != null) {
                        LayoutInflater inflater = LayoutInflater.from(context);
                        for (FlightHomeConfigResult.Ticket aTicketList : ticketList) {
                            // Each item is inflated with ticketLayout for layout parameters but
                            // added explicitly below, once its text, selection and tag are set.
                            View ticketItem = inflater.inflate(R.layout.trip_flight_homepage_rainbow_ticket, ticketLayout, false);

                            TextView titleView = (TextView) ticketItem.findViewById(R.id.ticket);
                            titleView.setText(aTicketList.getName());

                            if (aTicketList.isSelected()) {
                                // Tickets the config marks as selected are added to the model only
                                // once; the contains check stops repeat entries across redraws.
                                if (!getFlightData().tickets.contains(aTicketList)) {
                                    getFlightData().tickets.add(aTicketList);
                                }
                                ticketItem.setSelected(true);
                            } else {
                                ticketItem.setSelected(false);
                            }

                            // The age description is set only when present; otherwise the inflated
                            // view keeps its layout default.
                            if (!TextUtils.isEmpty(aTicketList.getDesc())) {
                                TextView yearView = (TextView) ticketItem.findViewById(R.id.year_desc);
                                yearView.setText(aTicketList.getDesc());
                            }

                            // The tag lets onClick recover which ticket a tapped item stands for.
                            ticketItem.setTag(aTicketList);

                            ticketItem.setOnClickListener(FlightCardContentBlock.this);
                            ticketLayout.addView(ticketItem);
                        }
                    }

                    // Runs after the selected list has been filled from the config, so the note
                    // reflects preselected child or infant tickets.
                    updateNotice();

                    // Same show and hide rule as updateSeatLayout, except that hiding reports
                    // whenever the layout is not GONE, INVISIBLE included.
                    if (!isInternationalTrip() && getFlightData().isOneWay()) {
                        if (seatLayout.getVisibility() == View.GONE) {
                            getFlightData().setValidState(17);
                            getPresenter().notifyChanged(anchorOffset);
                        }
                        seatLayout.setVisibility(View.VISIBLE);

                    } else {
                        if (seatLayout.getVisibility() != View.GONE) {
                            getFlightData().setValidState(17);
                            getPresenter().notifyChanged(-anchorOffset);
                        }

                        seatLayout.setVisibility(View.GONE);
                    }

                } else {
                    // Without a seat list the layout is hidden, and a negative offset is reported
                    // if it was not already GONE.
                    if (seatLayout.getVisibility() != View.GONE) {
                        getFlightData().setValidState(17);
                        getPresenter().notifyChanged(-anchorOffset);
                    }
                    seatLayout.setVisibility(View.GONE);
                }
            }

            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a1cc84c634a60214ea54cdd5f53b59f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a1cc84c634a60214ea54cdd5f53b59f", new Class[0], Void.TYPE);
            } else if (getFlightData().config != null && getFlightData().config.getFlightSlogan() != null
                    && getFlightData().config.getFlightSlogan().getHomePageImgUrl() != null) {
                getFlightData().config.getFlightSlogan().getHomePageImgUrl();
            }
        }

        // Independently of the full redraw, at most one partial update runs: the first matching
        // code from 2 to 6, checked in that order.
        if (getFlightData().hasState(2)) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80bf71703b4becc1beeac5e5a2827f38", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80bf71703b4becc1beeac5e5a2827f38", new Class[0], Void.TYPE);
            } else {
                CityWrapper from = getFlightData().departureCity;
                CityWrapper to = getFlightData().arrivalCity;

                if (PatchProxy.isSupport(new Object[]{from, to}, this, changeQuickRedirect, false, "06a2ee8349e57e491bd3112129de5800", 4611686018427387904L, new Class[]{CityWrapper.class, CityWrapper.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{from, to}, this, changeQuickRedirect, false, "06a2ee8349e57e491bd3112129de5800", new Class[]{CityWrapper.class, CityWrapper.class}, Void.TYPE);
                } else {

                    // Animated text change. A null or empty name leaves the current text instead
                    // of showing a placeholder.
                    if (from != null && !TextUtils.isEmpty(from.getName())) {
                        fromCityView.setTextByAnimation(from.getName());
                    }
                    if (to != null && !TextUtils.isEmpty(to.getName())) {
                        toCityView.setTextByAnimation(to.getName());
                    }
                }
                updateDates();
            }

            updateSeatLayout();

        } else if (getFlightData().hasState(3)) {
            // Codes 3, 4 and 5 redraw only the departure city, arrival city or dates respectively,
            // each followed by a seat-layout check.
            updateFromCity();
            updateSeatLayout();
        } else if (getFlightData().hasState(4)) {
            updateToCity();
            updateSeatLayout();
        } else if (getFlightData().hasState(5)) {
            updateDates();

            updateSeatLayout();

        } else if (getFlightData().hasState(6)) {
            // Code 6 enables or disables the search button from the model's visible flag.
            boolean enabled = getFlightData().visible;
            if (PatchProxy.isSupport(new Object[]{new Byte((byte) (enabled ? 1 : 0))}, this, changeQuickRedirect, false, "1c40f48bddedd6858ba00ddd713be104", 4611686018427387904L, new Class[]{boolean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte((byte) (enabled ? 1 : 0))}, this, changeQuickRedirect, false, "1c40f48bddedd6858ba00ddd713be104", new Class[]{boolean.class}, Void.TYPE);
            } else {

                cardView.findViewById(R.id.search_btn_2).setEnabled(enabled);
            }

        }

        // Each pass through updateView's own body ends with code 18 and a null payload, whatever
        // was redrawn. A full redraw with seats has already sent one from updateNotice, so the
        // presenter can receive it twice.
        getFlightData().setValidState(18);
        getPresenter().notifyChanged((Object) null);
    }

    /**
     * Caches the card's child views and gives them their starting state: tip hidden, cities
     * showing grey placeholders, clear button hidden. A null root leaves every field unset, and
     * later update calls would then fail on them.
     */
    private void bindViews(final View root) {
        if (PatchProxy.isSupport(new Object[]{root}, this, changeQuickRedirect, false, "eaaec284417474a712193a8c6441aee7", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{root}, this, changeQuickRedirect, false, "eaaec284417474a712193a8c6441aee7", new Class[]{View.class}, Void.TYPE);
            return;
        }

        if (root == null) {
            return;
        }

        tipView = (AutoCenterTipView) root.findViewById(R.id.tips_layout_2);
        tipView.setVisibility(View.GONE);
        topSpaceView = root.findViewById(R.id.top_space);
        // The spacer's starting visibility follows the style, matching the rule updateTip applies
        // once a tip arrives.
        topSpaceView.setVisibility(FlightCommonUtils.isNewHomepageStyle() ? View.GONE : View.VISIBLE);

        fromCityView = (FlightCityAnimTextView) root.findViewById(R.id.from_city_2);
        toCityView = (FlightCityAnimTextView) root.findViewById(R.id.to_city_2);
        exchangeIcon = (ImageView) root.findViewById(R.id.ic_exchange_2);

        // Gravity puts departure text at the left and arrival text at the right, which the swap
        // distances in onClick rely on.
        fromCityView.setGravity(Gravity.LEFT);
        toCityView.setGravity(Gravity.RIGHT);
        fromCityView.setText(context.getString(R.string.trip_flight_depart_city));
        fromCityView.setTextColor(R.color.trip_flight_black3);
        toCityView.setText(context.getString(R.string.trip_flight_arrive_city));
        toCityView.setTextColor(R.color.trip_flight_black3);

        // The city tap areas and the exchange icon all share this block's onClick, which tells
        // them apart by id.
        root.findViewById(R.id.v_from_city_2).setOnClickListener(FlightCardContentBlock.this);
        root.findViewById(R.id.v_to_city_2).setOnClickListener(FlightCardContentBlock.this);
        root.findViewById(R.id.ic_exchange_2).setOnClickListener(FlightCardContentBlock.this);

        departWeekView = (TextView) root.findViewById(R.id.tv_rainbow_flight_depart_week);
        departDateView = (TextView) root.findViewById(R.id.date_depart_2);
        departDefaultView = (TextView) root.findViewById(R.id.back_depart_default);
        returnDateView = (TextView) root.findViewById(R.id.date_back_2);
        returnWeekView = (TextView) root.findViewById(R.id.tv_rainbow_flight_back_week);
        returnAddIcon = (ImageView) root.findViewById(R.id.iv_back_depart_add);
        root.findViewById(R.id.date_depart_layout_2).setOnClickListener(FlightCardContentBlock.this);
        root.findViewById(R.id.date_return_layout_2).setOnClickListener(FlightCardContentBlock.this);
        root.findViewById(R.id.date_clear).setOnClickListener(FlightCardContentBlock.this);
        root.findViewById(R.id.date_clear).setVisibility(View.GONE);

        // Seat text, ticket list and note are looked up inside seatLayout, so hiding that one view
        // hides the whole picker.
        seatLayout = root.findViewById(R.id.seat_layout);
        seatSpaceView = (TextView) seatLayout.findViewById(R.id.seat_space);
        seatSpaceView.setOnClickListener(FlightCardContentBlock.this);
        ticketLayout = (LinearLayout) seatLayout.findViewById(R.id.ticket_layout);
        ticketDescView = (TextView) seatLayout.findViewById(R.id.ticket_desc);
        ticketDescView.setOnClickListener(FlightCardContentBlock.this);

        searchButton = (Button) root.findViewById(R.id.search_btn_2);
        searchButton.setOnClickListener(FlightCardContentBlock.this);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87ee48e16e33e49342bd99d85d17ae2d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87ee48e16e33e49342bd99d85d17ae2d", new Class[0], Void.TYPE);
        } else {
            // The helper is bound to the search button and given a collapse listener created with
            // this block.
            FlightCardSwipeHelper swipeHelper = new FlightCardSwipeHelper();
            swipeHelper.bindButton(searchButton);
            swipeHelper.collapseListener = new FlightCardContentBlock$1(this);
        }

        //TrackBidComponent
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "075cca9a68763436318bf8121db02b6a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "075cca9a68763436318bf8121db02b6a", new Class[0], Void.TYPE);
        } else if (getFlightData().loading) {
            ViewTracker.trackClick(cardView.findViewById(R.id.v_from_city_2), "b_xkscqck6");
            ViewTracker.trackClick(cardView.findViewById(R.id.v_to_city_2), "b_yvbiefbr");
            ViewTracker.trackClick(cardView.findViewById(R.id.date_depart_layout_2), "b_uh38bszd");
            ViewTracker.trackClick(cardView.findViewById(R.id.date_return_layout_2), "b_3guwswow");
            ViewTracker.trackClick(cardView.findViewById(R.id.ic_exchange_2), "b_ne9gdykh");
            ViewTracker.trackClick(cardView.findViewById(R.id.date_clear), "b_t674mbtn");
            ViewTracker.trackView(cardView.findViewById(R.id.date_clear), "b_rmo5859g");
            ViewTracker.trackClick(cardView.findViewById(R.id.search_btn_2), "b_rf9nx4mq");
        }
    }

    /**
     * Creates the model on first use so the getters never return null. Later calls return the same
     * instance, which is the state every method here reads and writes.
     */
    public final FlightCardModel getFlightData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20310da5bf8839ee30955cafa7e9c15a", 4611686018427387904L, new Class[0], FlightCardModel.class)) {
            return (FlightCardModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20310da5bf8839ee30955cafa7e9c15a", new Class[0], FlightCardModel.class);
        }

        if (blockState == null) {
            blockState = new FlightCardModel();
        }
        return blockState;
    }
}
