/*
 * Draws the advance seat choice row on the order page, handles its clicks and takes in the reply
 * the seat page broadcasts. onCreateView inflates the row hidden. onViewCreated shows it with its
 * title once the model has seat info, and refreshes the chosen-preference text when change flag 2
 * is set. A valid click registers a SeatReceiver for the model's broadcast action, sets action 1
 * and asks the block to open the page. The receiver copies the JSON reply into the model, posts
 * CHOOSE_SEAT_ADVANCE_CHANGED_EVENT and unregisters itself; detaching the row also unregisters it.
 */
package com.meituan.android.flight.business.submitorder.chooseseatadvance;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.flight.R;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ChooseSeatAdvanceViewBlock extends RipperViewBlock<ChooseSeatAdvanceModel> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Activity activity;
    /**
     * Non-null from registration until releaseReceiver clears it; onClick only registers a new one
     * when it is null.
     */
    private BroadcastReceiver seatReceiver;
    /**
     * Set by onCreateView; onViewCreated and the receiver skip their updates while it is null.
     */
    private View rootView;

    public ChooseSeatAdvanceViewBlock(Activity activity) {
        super(activity);
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "d888f91ec8e9aab8bf8ac1af84209b72", 6917529027641081856L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "d888f91ec8e9aab8bf8ac1af84209b72", new Class[]{Activity.class}, Void.TYPE);
        } else {
            this.activity = activity;
        }
    }

    public final View onCreateView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "cd0339dddcc3f7fbad5f1d289756256e", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "cd0339dddcc3f7fbad5f1d289756256e", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated without attaching to viewGroup; the caller adds the returned view.
        rootView = LayoutInflater.from(super.context).inflate(R.layout.trip_flight_layout_choose_seat_block, viewGroup, false);
        rootView.findViewById(R.id.choose_seat_layout).setOnClickListener(this);
        // Unregistering on detach keeps a pending receiver from outliving the row when the user
        // never returns from the seat page.
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                releaseReceiver();
            }
        });
        // Starts GONE. onViewCreated makes it visible only once seat info is present.
        rootView.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public final void onClick(View view) {
        // The condition is inverted here: the click logic runs when there is no redirect, and the
        // else branch dispatches.
        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f30511ad130e22fea1611ceb69179600", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            // Clicks are ignored until the model has counted passengers at least once and the
            // block link exists.
            if (getBlock() != null && view.getId() == R.id.choose_seat_layout && getSeatAdvanceData().passengerSeatResult != null) {
                // Any child or baby blocks seat choice; the message comes from hot config, with
                // the string resource as fallback.
                if (getSeatAdvanceData().passengerSeatResult.hasBabies() || getSeatAdvanceData().passengerSeatResult.hasChildren()) {
                    DialogUtils.showMessage(super.context, (Object) FlightConfigStore.getHotConfigMessage("ftkSubmitOrderBabyChildNotSupportSelectSeat", super.context.getResources().getString(R.string.trip_flight_choose_seat_advance_tips)));
                } else if (getSeatAdvanceData().passengerSeatResult.adultCount <= 0) {
                    // With no children, babies or adults, the user is asked to add a passenger
                    // first.
                    DialogUtils.showMessage(super.context, (Object) "请添加乘机人");
                } else {
                    // Dropping any earlier receiver first means the null check below always
                    // passes, so repeated clicks never stack registrations.
                    releaseReceiver();
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c03b9917ad394b6dfc94a40cb320bb9d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c03b9917ad394b6dfc94a40cb320bb9d", new Class[0], Void.TYPE);
                    } else if (this.seatReceiver == null) {
                        this.seatReceiver = new SeatReceiver(this);
                        // Filters on the action the block stored, so only replies for this row's
                        // seat page arrive.
                        IntentFilter intentFilter = new IntentFilter(getSeatAdvanceData().broadcastAction);
                        if (this.activity != null) {
                            // The seat page is this app's own, so other apps may not send its result.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                this.activity.registerReceiver(this.seatReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
                            } else {
                                this.activity.registerReceiver(this.seatReceiver, intentFilter);
                            }
                        }
                    }
                    // Must be set before openSeatPage, which only launches the page when action is
                    // 1.
                    getSeatAdvanceData().action = 1;
                    getBlock().openSeatPage((Object) null);
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f30511ad130e22fea1611ceb69179600", new Class[]{View.class}, Void.TYPE);
        }
    }

    private void releaseReceiver() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "570443b362bdb53b809a3ce436059f9b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Without a receiver or an activity the call does nothing, so both detach and a reply
            // can call it without unregistering twice.
            if (this.seatReceiver != null && this.activity != null) {
                this.activity.unregisterReceiver(this.seatReceiver);
                // Clearing the field lets the next click register a fresh receiver.
                this.seatReceiver = null;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "570443b362bdb53b809a3ce436059f9b", new Class[0], Void.TYPE);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "050c79c3fa69efb0bea9f84c6e272672", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "050c79c3fa69efb0bea9f84c6e272672", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle, viewGroup);
        // Nothing is drawn until a check result is stored and the view exists.
        if (getSeatAdvanceData().getData() != null && this.rootView != null) {
            // Flag 65535 is set by the block on each successful first check result.
            if (getSeatAdvanceData().isChanged(65535)) {
                if (getSeatAdvanceData().seatInfo != null) {
                    this.rootView.setVisibility(View.VISIBLE);
                    ((TextView) this.rootView.findViewById(R.id.choose_seat_title)).setText(getSeatAdvanceData().seatInfo.getTitle());
                } else {
                    this.rootView.setVisibility(View.GONE);
                }
                // The view event is tracked only when the row is actually shown.
                if (this.rootView.getVisibility() == View.VISIBLE) {
                    AnalyticsUtils.trackEvent("提交订单页-机票", "b_r0fbupfw", "大交通_飞机票国内_提交订单页面_提前选座_view", "view");
                }
            }
            // Flag 2 is set by the receiver after the seat page replies.
            if (getSeatAdvanceData().isChanged(2)) {
                ((TextView) this.rootView.findViewById(R.id.choose_result)).setText(getSeatAdvanceData().seatPreferenceName);
            }
        }
    }

    @Override
    public final RipperBlockState getModel() {
        // Returns the same lazily created model as getSeatAdvanceData, so the framework and this
        // class share one state.
        return getSeatAdvanceData();
    }

    public final ChooseSeatAdvanceModel getSeatAdvanceData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35af33641ca957859ac4a0a40a0e3c9d", 4611686018427387904L, new Class[0], ChooseSeatAdvanceModel.class)) {
            return (ChooseSeatAdvanceModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35af33641ca957859ac4a0a40a0e3c9d", new Class[0], ChooseSeatAdvanceModel.class);
        }
        // The first caller creates the model; in practice that is the block constructor storing
        // broadcastAction.
        if (model == null) {
            model = new ChooseSeatAdvanceModel();
        }
        return (ChooseSeatAdvanceModel) model;
    }

    /**
     * Static, so it holds the view block only through the explicit field; as a nested class it can
     * still read the view block's private rootView and activity.
     */
    public static class SeatReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ChooseSeatAdvanceViewBlock viewBlock;

        public SeatReceiver(ChooseSeatAdvanceViewBlock chooseSeatAdvanceViewBlock) {
            this.viewBlock = chooseSeatAdvanceViewBlock;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "66504db11993d32fc0786948fbe7f3bd", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "66504db11993d32fc0786948fbe7f3bd", new Class[]{Context.class, Intent.class}, Void.TYPE);
            } else if (TextUtils.equals(intent.getAction(), this.viewBlock.getSeatAdvanceData().broadcastAction) && context == this.viewBlock.activity) {
                // A reply without "data" changes nothing in the model, but the receiver is still
                // released below.
                if (intent.hasExtra("data")) {
                    String stringExtra = intent.getStringExtra("data");
                    String seatPreference = "";
                    String seatPreferenceName;
                    if (stringExtra != null) {
                        // Example: {"seatPreference":"A","seatPreferenceName":"Window"} yields
                        // preference A and name Window; any missing key leaves that value as an
                        // empty string.
                        JsonElement element = new JsonParser().parse(stringExtra);
                        if (element != null) {
                            JsonObject asJsonObject = element.getAsJsonObject();
                            if (asJsonObject.has("seatPreference")) {
                                seatPreference = asJsonObject.get("seatPreference").getAsString();
                            }
                            if (asJsonObject.has("seatPreferenceName")) {
                                seatPreferenceName = asJsonObject.get("seatPreferenceName").getAsString();
                            } else {
                                seatPreferenceName = "";
                            }
                        } else {
                            seatPreferenceName = "";
                        }
                    } else {
                        seatPreferenceName = "";
                    }
                    // The reply is only applied while the view exists and its block is a
                    // ChooseSeatAdvanceBlock.
                    if (!(this.viewBlock.rootView == null || !(this.viewBlock.getBlock() instanceof ChooseSeatAdvanceBlock))) {
                        ChooseSeatAdvanceBlock chooseSeatAdvanceBlock = (ChooseSeatAdvanceBlock) this.viewBlock.getBlock();
                        if (PatchProxy.isSupport(new Object[]{seatPreference, seatPreferenceName}, chooseSeatAdvanceBlock, ChooseSeatAdvanceBlock.changeQuickRedirect, false, "8e7f7424ff7eb9a7d60536cce3ba058a", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{seatPreference, seatPreferenceName}, chooseSeatAdvanceBlock, ChooseSeatAdvanceBlock.changeQuickRedirect, false, "8e7f7424ff7eb9a7d60536cce3ba058a", new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            // Storing a non-empty preference makes the next seat-page URL carry
                            // first=1.
                            chooseSeatAdvanceBlock.viewBlock.getSeatAdvanceData().seatPreference = seatPreference;
                            chooseSeatAdvanceBlock.viewBlock.getSeatAdvanceData().seatPreferenceName = seatPreferenceName;
                            // Flag 2 makes the next onViewCreated show the new preference name.
                            chooseSeatAdvanceBlock.viewBlock.getSeatAdvanceData().markChanged(2);
                            // The preference code is posted so other blocks on the order page can
                            // react to it.
                            chooseSeatAdvanceBlock.getPresenter().postEvent("CHOOSE_SEAT_ADVANCE_CHANGED_EVENT", chooseSeatAdvanceBlock.viewBlock.getSeatAdvanceData().seatPreference);
                        }
                    }
                }
                // Each click therefore receives at most one reply before the receiver is
                // unregistered.
                this.viewBlock.releaseReceiver();
            }
        }
    }
}
