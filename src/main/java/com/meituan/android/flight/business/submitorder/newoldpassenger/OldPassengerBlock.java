/*
 * Shows the passenger-picking part of an order submission form: a root view, hidden by default,
 * holding a vertical list fed by PassengerBlockAdapter and a grid of up to five tappable passenger
 * cells followed by one add-or-more button. All state lives in a NewOldPassengerBlock2 model from
 * getPassengerModel. onViewCreated reads the model's change flags, copies its settings into the
 * adapter, then calls renderSelectedPassengers and refreshView to rebuild the views. Cell taps and
 * the button write passengerState and actionType on the model and forward through the ripper
 * block's onEvent, or open the chooser dialog or the edit screen. onCreateView must run first,
 * because later methods use rootLayout and passengerAdapter without null checks.
 */
package com.meituan.android.flight.business.submitorder.newoldpassenger;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.order.price.OrderPriceHelper;
import com.meituan.android.flight.business.submitorder.passenger.FlightPassengerChooseFragmentDialog;
import com.meituan.android.flight.business.submitorder.passenger.FlightPassengerEditActivity;
import com.meituan.android.flight.business.submitorder.passenger.PassengerBlockAdapter;
import com.meituan.android.flight.business.submitorder.passenger.viewmodel.PassengerNetData;
import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.common.utils.verify.VerifyManager;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.FlightLogRecord;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.ViewInfoLogger;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.PageJumpUtils;
import com.meituan.android.trafficayers.views.AutoResizeHeightListView;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Works as the chooser dialog's PassengerSelectCallback, receiving confirmed selections in
 * onSelectionConfirmed, and as a dismiss listener that rechecks all verify layouts. The type
 * parameter is the model type that getPassengerModel casts to.
 */
public final class OldPassengerBlock extends RipperViewBlock<NewOldPassengerBlock2> implements DialogInterface.OnDismissListener, FlightPassengerChooseFragmentDialog.PassengerSelectCallback {
    /**
     * Passed to every PatchProxy.isSupport check in this class. Whenever that check returns true,
     * the method returns accessDispatch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared and refilled with one or two horizontal rows on each renderSelectedPassengers call.
     */
    private LinearLayout horizontalPassengerList;
    private LinearLayout rootLayout;
    /**
     * Created in onCreateView. onViewCreated later copies the channel, source, date, child and
     * baby flags and verify rules into it.
     */
    private PassengerBlockAdapter passengerAdapter;
    /**
     * Used only by showPassengerChooser, which shows nothing while this is null.
     */
    private FragmentManager fragmentManager;
    /**
     * Its null check decides whether onViewCreated and refreshView push the passenger list into
     * the adapter.
     */
    private AutoResizeHeightListView verticalPassengerList;

    /**
     * Stores fragmentManager unless the redirect takes the call, in which case the field stays
     * null and the chooser can never open.
     */
    public OldPassengerBlock(Context context, FragmentManager fragmentManager) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "fa3809a2de44e4673caacc7703646222", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "fa3809a2de44e4673caacc7703646222", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
        } else {
            this.fragmentManager = fragmentManager;
        }
    }

    /**
     * Inflates the root and keeps it hidden until onViewCreated decides visibility. Any exception
     * is only printed; rootLayout is returned as far as it got, so it can be null or lack its list
     * wiring.
     */
    public final View onCreateView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "4034674e432274c662d8f71209bdb75c", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "4034674e432274c662d8f71209bdb75c", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        try {
            // attachToRoot is false, so the caller attaches the returned view to its parent.
            this.rootLayout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.trip_flight_old_passenger_layout, viewGroup, false);
            this.rootLayout.setOrientation(LinearLayout.VERTICAL);
            // When this inner redirect is taken, the two lists and the adapter are never set up
            // here.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2390890988db0d46cd9c9d20070828f2", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2390890988db0d46cd9c9d20070828f2", new Class[0], Void.TYPE);
            } else {
                this.verticalPassengerList = (AutoResizeHeightListView) this.rootLayout.findViewById(R.id.passenger_vertical_list);
                this.horizontalPassengerList = (LinearLayout) this.rootLayout.findViewById(R.id.passenger_horizon_list);
                this.passengerAdapter = new PassengerBlockAdapter(this.context);
                // Changes in the vertical list go back to the ripper block through OldPassengerBlock$1.
                this.passengerAdapter.changeListener = new OldPassengerBlock$1(this);
                this.verticalPassengerList.setAdapter(this.passengerAdapter);
            }
            // The view stays gone unless the model has childBabyEnabled set.
            this.rootLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a caught exception, so the view it tags may be null.
        PageJumpUtils.tagView(this.rootLayout, "flight", this.context, "SubmitOrderPage", "PassengerCell");
        return this.rootLayout;
    }

    /**
     * Null until onCreateView has run.
     */
    public final View getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "18590ca4272b547f33305aa863d8f6e4", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "18590ca4272b547f33305aa863d8f6e4", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The superclass runs first, before any model state is read.
        super.onViewCreated(view, bundle, viewGroup);
        // Nothing is rendered while the model has no data.
        if (getPassengerModel().getData() != null) {
            // hasChanged(65535) triggers a full resync of the adapter and both views, and
            // hasChanged(1) below only refreshes. When both are true, refreshView runs twice in
            // one pass.
            if (getPassengerModel().hasChanged(65535)) {
                this.rootLayout.setVisibility(getPassengerModel().childBabyEnabled ? View.VISIBLE : View.GONE);
                this.passengerAdapter.channelCode = getPassengerModel().submitOrderInfo.priceProductType;
                this.passengerAdapter.pageSource = getPassengerModel().submitOrderInfo.source;
                long departDate = getPassengerModel().getData().flightDate;
                // The departure date from flightDate goes into the adapter's passengerType field,
                // or is handed to the adapter's own redirect instead.
                if (PatchProxy.isSupport(new Object[]{new Long(departDate)}, this.passengerAdapter, PassengerBlockAdapter.patchRedirect, false, "3992d253dadb24b70e9d0208f49988db", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(departDate)}, this.passengerAdapter, PassengerBlockAdapter.patchRedirect, false, "3992d253dadb24b70e9d0208f49988db", new Class[]{Long.TYPE}, Void.TYPE);
                } else {
                    this.passengerAdapter.passengerType = departDate;
                }
                this.passengerAdapter.childSupported = getPassengerModel().getData().supportsChild();
                this.passengerAdapter.babySupported = getPassengerModel().getData().supportsBaby();
                this.passengerAdapter.verifyRule = getPassengerModel().getData().verifyRules;
                // Reads rootLayout directly, so this needs a successful onCreateView.
                updateTicketNumInfo(getPassengerModel().getData().ticketCount);
                if (this.verticalPassengerList != null) {
                    this.passengerAdapter.setPassengers(getPassengerModel().getPassengerList());
                }
                // The grid is rebuilt before refreshView, which rebuilds it again unless
                // passengerState is 4.
                renderSelectedPassengers();
                refreshView();
            }
            if (getPassengerModel().hasChanged(1)) {
                refreshView();
            }
        }
    }

    /**
     * Re-reads the ticket count and the passenger list, then rebuilds the cell grid and checks for
     * child or baby passengers, unless passengerState is 4. The cell click handler sets state 4,
     * so a refresh after a tap keeps the grid the tap produced. getData() is not null-checked
     * here, so callers must ensure the model has data.
     */
    public final void refreshView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "901388781239472f90bb1cde7cff7451", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "901388781239472f90bb1cde7cff7451", new Class[0], Void.TYPE);
            return;
        }
        updateTicketNumInfo(getPassengerModel().getData().ticketCount);
        if (this.verticalPassengerList != null) {
            this.passengerAdapter.setPassengers(getPassengerModel().getPassengerList());
        }
        // Example: after a cell tap sets state 4, only the ticket text and vertical list update.
        // The grid is left untouched and no dialog appears.
        if (getPassengerModel().passengerState != 4) {
            renderSelectedPassengers();
            // Children and babies cannot pick seats in advance, so tell the user
            if (!TextUtils.isEmpty(getPassengerModel().title) && !CollectionUtils2.isEmpty(getPassengerModel().getPassengerList())) {
                // Classifies the passenger list against the flight date. The warning appears only
                // when the model has a non-empty title.
                PassengerValidator.PassengerCount countPassengersByType = PassengerValidator.countPassengersByType(getPassengerModel().getPassengerList(), getPassengerModel().getData().flightDate);
                if (countPassengersByType != null && (countPassengersByType.hasBabies() || countPassengersByType.hasChildren())) {
                    // A blocking message dialog. The context is cast to Activity, so the block
                    // must be hosted with an Activity context. The text is looked up by config
                    // key, with the local string resource passed along with it.
                    DialogUtils.showMessage((Activity) this.context, FlightConfigStore.getHotConfigMessage("ftkSubmitOrderBabyChildNotSupportSelectSeat", this.context.getResources().getString(R.string.trip_flight_choose_seat_advance_tips)));
                }
            }
        }
    }

    /**
     * Returns the shared FlightLogRecord instance unless redirected.
     */
    public final ViewInfoLogger getLogRecord() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d7f9f17944190026b59b7a420e27aea", 4611686018427387904L, new Class[0], ViewInfoLogger.class) ? (ViewInfoLogger) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d7f9f17944190026b59b7a420e27aea", new Class[0], ViewInfoLogger.class) : FlightLogRecord.getInstance();
    }

    @Override
    public final RipperBlockState getBlockState() {
        return getPassengerModel();
    }

    /**
     * Rebuilds the grid from mergedPassengers, showing at most five. For one or two passengers, a
     * single row holds the cells and the add button. For four, row one holds three cells and row
     * two holds one cell plus the button. For seven, the list is capped at five: three cells, then
     * two cells plus a button built with count 5. An empty list gives just the button, with count
     * 0. Nothing happens if rootLayout or the horizontal list is missing.
     */
    private void renderSelectedPassengers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f48d802a5f7221dca2048e4e11d2453", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f48d802a5f7221dca2048e4e11d2453", new Class[0], Void.TYPE);
        } else if (this.rootLayout != null && this.horizontalPassengerList != null) {
            // Clearing first keeps repeated calls from stacking duplicate rows.
            this.horizontalPassengerList.removeAllViews();
            List<PlanePassengerData> list = getPassengerModel().mergedPassengers;
            if (CollectionUtils2.isEmpty(list)) {
                // A count of 0 always makes the button read "新增" and follow the add path.
                addAddPassengerButton(this.horizontalPassengerList, 0);
                return;
            }
            // Both rows share this params object.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout linearLayout = new LinearLayout(this.context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            this.horizontalPassengerList.addView(linearLayout, layoutParams);
            // At most five passengers are shown; with more than two a second row holds the rest and the add button
            int size = list.size() > 5 ? 5 : list.size();
            LinearLayout linearLayout2 = null;
            if (size > 2) {
                linearLayout2 = new LinearLayout(this.context);
                linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
                // An 8dp top padding separates the second row from the first.
                linearLayout2.setPadding(0, CompatDisplayUtils.dp2px(this.context, 8.0f), 0, 0);
                this.horizontalPassengerList.addView(linearLayout2, layoutParams);
            }
            // With no second row, the button follows the cells in row one. Otherwise it goes in
            // row two, after cells four and five.
            if (linearLayout2 == null) {
                fillPassengerCells(linearLayout, null, list);
                addAddPassengerButton(linearLayout, size);
                return;
            }
            fillPassengerCells(linearLayout, linearLayout2, list);
            addAddPassengerButton(linearLayout2, size);
        }
    }

    /**
     * Creates an empty model on first use when none is set, so callers get a non-null object
     * unless the call is redirected. That fresh model has no data until it is filled elsewhere.
     * The cast assumes any model set elsewhere is a NewOldPassengerBlock2.
     */
    public final NewOldPassengerBlock2 getPassengerModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e84c175c0d5828d1ead109a325083582", 4611686018427387904L, new Class[0], NewOldPassengerBlock2.class)) {
            return (NewOldPassengerBlock2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e84c175c0d5828d1ead109a325083582", new Class[0], NewOldPassengerBlock2.class);
        }
        if (this.model == null) {
            this.model = new NewOldPassengerBlock2();
        }
        return (NewOldPassengerBlock2) this.model;
    }

    /**
     * Inflates one cell for each of the first min(5, size) passengers. Indices 0 to 2 go into
     * viewGroup, and indices 3 and 4 go into viewGroup2 when it exists. Each cell gets its own
     * click listener that toggles the passenger it was built for.
     */
    private void fillPassengerCells(final ViewGroup viewGroup, final ViewGroup viewGroup2, final List<PlanePassengerData> list) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, viewGroup2, list}, this, changeQuickRedirect, false, "dbd400f9f33114e53c470ce7991ee9cd", 4611686018427387904L, new Class[]{ViewGroup.class, ViewGroup.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewGroup, viewGroup2, list}, this, changeQuickRedirect, false, "dbd400f9f33114e53c470ce7991ee9cd", new Class[]{ViewGroup.class, ViewGroup.class, List.class}, Void.TYPE);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this.context);
        int screenWidth = CompatDisplayUtils.getScreenWidth(this.context);
        int size = list.size() > 5 ? 5 : list.size();
        for (int i = 0; i < size; i++) {
            final LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.trip_flight_submit_passenger_item_layout, null, false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Sizing leaves room for three cells per row. Example: a 1080px screen at density 3
            // makes 45dp 135px, so each cell is (1080-135)/3 = 315px wide and 37dp = 111px tall,
            // with a 24px right margin. Three cells then take 1017px.
            layoutParams.width = (screenWidth - CompatDisplayUtils.dp2px(this.context, 45.0f)) / 3;
            layoutParams.height = CompatDisplayUtils.dp2px(this.context, 37.0f);
            layoutParams.rightMargin = CompatDisplayUtils.dp2px(this.context, 8.0f);
            // Selection is mirrored twice: in the view's selected flag and in the background and
            // text color set by setCellSelected.
            linearLayout.setSelected(list.get(i).isSelected());
            setCellSelected(linearLayout, list.get(i).isSelected());
            final PlanePassengerData planePassengerData = list.get(i);
            linearLayout.findViewById(R.id.passenger_type).setVisibility(View.GONE);
            ((TextView) linearLayout.findViewById(R.id.passenger_name)).setText(OrderPriceHelper.getPassengerName(planePassengerData));
            // The type is computed against the flight date. Only "1" and "2" show the type label,
            // with text from getTicketTypeString.
            final String type = planePassengerData.getType(getPassengerModel().getData().flightDate);
            if ("1".equals(type) || "2".equals(type)) {
                linearLayout.findViewById(R.id.passenger_type).setVisibility(View.VISIBLE);
                ((TextView) linearLayout.findViewById(R.id.passenger_type)).setText(planePassengerData.getTicketTypeString(this.context, type));
            } else {
                linearLayout.findViewById(R.id.passenger_type).setVisibility(View.GONE);
            }
            // Example with size 5 and two rows: i = 0, 1, 2 pass the i <= 2 test and land in row
            // one, while i = 3 and 4 go to row two.
            if (size <= 2 || viewGroup2 == null || i <= 2) {
                viewGroup.addView(linearLayout, layoutParams);
            } else {
                viewGroup2.addView(linearLayout, layoutParams);
            }
            linearLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "56b3df53bc0024c27889c79419810ffd", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "56b3df53bc0024c27889c79419810ffd", new Class[]{View.class}, Void.TYPE);
                    } else if (OldPassengerBlock.getOrderBlock(OldPassengerBlock.this) != null && (planePassengerData.isSelected() || OldPassengerBlock.canAddPassenger(OldPassengerBlock.this))) {
                        // This toggles the shared PlanePassengerData in place, so the item in
                        // mergedPassengers changes too, not just the view.
                        planePassengerData.setSelected(!planePassengerData.isSelected());
                        linearLayout.setSelected(planePassengerData.isSelected());
                        OldPassengerBlock.applyCellSelection(OldPassengerBlock.this, linearLayout, planePassengerData.isSelected());
                        // State 4 keeps a following refreshView from rebuilding the grid. Both
                        // values are set before onEvent so the receiver can read them.
                        OldPassengerBlock.this.getPassengerModel().passengerState = 4;
                        ((RipperBlockState) OldPassengerBlock.this.getPassengerModel()).actionType = 7;
                        OldPassengerBlock.getDialogBlock(OldPassengerBlock.this).onEvent(planePassengerData);
                        // The seat tip is a toast, shown only when a "1" or "2" passenger becomes
                        // selected and the title is non-empty.
                        if (!TextUtils.isEmpty(OldPassengerBlock.this.getPassengerModel().title) && planePassengerData.isSelected() && ("1".equals(type) || "2".equals(type))) {
                            DialogUtils.showToast(OldPassengerBlock.this.context, (Object) FlightConfigStore.getHotConfigMessage("ftkSubmitOrderBabyChildNotSupportSelectSeat", OldPassengerBlock.this.context.getResources().getString(R.string.trip_flight_choose_seat_advance_tips)));
                        }
                    }
                }
            });
        }
    }

    /**
     * The selected style is an orange name on the selected drawable; otherwise it is a black name
     * on a grey rounded background. A null view is ignored, and the view must contain a
     * passenger_name TextView.
     */
    private void setCellSelected(View view, boolean selected) {
        if (PatchProxy.isSupport(new Object[]{view, Byte.valueOf(selected ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "b0fbae12b9364e473ae034fd1b2bd4cb", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, Byte.valueOf(selected ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "b0fbae12b9364e473ae034fd1b2bd4cb", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
        } else if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.passenger_name);
            if (selected) {
                view.setBackgroundResource(R.drawable.trip_flight_submit_passenger_selected);
                textView.setTextColor(this.context.getResources().getColor(R.color.trip_flight_text_orange_color));
                return;
            }
            view.setBackgroundResource(R.drawable.trip_flight_bg_rect_grey_corner2);
            textView.setTextColor(this.context.getResources().getColor(R.color.trip_flight_black1));
        }
    }

    /**
     * Adds the trailing button to viewGroup. i is the number of passenger cells shown, 0 to 5, and
     * together with moreEnabled it decides both the label and what a tap does.
     */
    private void addAddPassengerButton(final ViewGroup viewGroup, final int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, "1cab727e0287a39eb5a2ec8e22ae899e", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, "1cab727e0287a39eb5a2ec8e22ae899e", new Class[]{ViewGroup.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.trip_flight_submit_passenger_item_layout, (ViewGroup) null, false);
        inflate.setBackgroundResource(R.drawable.trip_flight_bg_rect_solid_submit_add_passenger);
        int screenWidth = CompatDisplayUtils.getScreenWidth(this.context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = (screenWidth - CompatDisplayUtils.dp2px(this.context, 45.0f)) / 3;
        layoutParams.height = CompatDisplayUtils.dp2px(this.context, 37.0f);
        layoutParams.rightMargin = CompatDisplayUtils.dp2px(this.context, 8.0f);
        viewGroup.addView(inflate, layoutParams);
        TextView textView = (TextView) inflate.findViewById(R.id.passenger_name);
        // Reads "更多" only when moreEnabled is non-zero and five cells are shown; any other case
        // reads "新增". Example: three passengers give i = 3 and "新增".
        textView.setText(getPassengerModel().submitOrderInfo.moreEnabled != 0 && i >= 5 ? "更多" : "新增");
        textView.setTextColor(this.context.getResources().getColor(R.color.trip_flight_text_orange_color));
        // Reuses the passenger item layout, showing its icon and hiding the type label.
        inflate.findViewById(R.id.icon).setVisibility(View.VISIBLE);
        inflate.findViewById(R.id.passenger_type).setVisibility(View.GONE);
        inflate.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "949b31a4f743906034bb9b3cfef87174", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "949b31a4f743906034bb9b3cfef87174", new Class[]{View.class}, Void.TYPE);
                } else if (OldPassengerBlock.getChooseBlock(OldPassengerBlock.this) != null) {
                    // Uses the same test as the label, so the text and the action always match.
                    if (OldPassengerBlock.this.getPassengerModel().submitOrderInfo.moreEnabled != 0 && i >= 5) {
                        ((RipperBlockState) OldPassengerBlock.this.getPassengerModel()).actionType = 6;
                        OldPassengerBlock.this.getPassengerModel().passengerState = 2;
                        OldPassengerBlock.getTicketBlock(OldPassengerBlock.this).onEvent(null);
                        OldPassengerBlock.showPassengerChooser(OldPassengerBlock.this);
                    } else if (OldPassengerBlock.canAddPassenger(OldPassengerBlock.this)) {
                        OldPassengerBlock.this.getPassengerModel().passengerState = 3;
                        OldPassengerBlock.startPassengerEdit(OldPassengerBlock.this, null);
                    }
                }
            }
        });
    }

    /**
     * Counts above 9 hide the label. Any other count, including 0 or a negative one, is formatted
     * into the ticket-number string and shown.
     */
    private void updateTicketNumInfo(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "fc78497816bb0e6ffc45a0f8b2c6cb05", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "fc78497816bb0e6ffc45a0f8b2c6cb05", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        TextView textView = (TextView) this.rootLayout.findViewById(R.id.old_passenger_left_ticket);
        if (i > 9) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        String format = String.format(this.context.getResources().getString(R.string.trip_flight_ticket_num_info), Integer.valueOf(i));
        // The formatted text is empty only if the string resource itself formats to nothing.
        if (TextUtils.isEmpty(format)) {
            textView.setVisibility(View.GONE);
        } else {
            Spannable spannable;
            if (PatchProxy.isSupport(new Object[]{format}, this, changeQuickRedirect, false, "63d6629a71596fc67c96b21192d57c08", 4611686018427387904L, new Class[]{String.class}, Spannable.class)) {
                spannable = (Spannable) PatchProxy.accessDispatch(new Object[]{format}, this, changeQuickRedirect, false, "63d6629a71596fc67c96b21192d57c08", new Class[]{String.class}, Spannable.class);
            } else {
                spannable = new SpannableString(format);
                // Highlight the ticket count
                spannable.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.trip_flight_delete_bottom_text)), 3, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannable);
        }
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "422a866bbc9df225fc473bdf943e5ab3", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "422a866bbc9df225fc473bdf943e5ab3", new Class[]{DialogInterface.class}, Void.TYPE);
        } else {
            VerifyManager.getInstance().checkAllLayouts(false);
        }
    }

    @Override // com.meituan.android.flight.business.submitorder.passenger.FlightPassengerChooseFragmentDialog.PassengerSelectCallback
    public final void onSelectionConfirmed(List<PlanePassengerData> list, List<PlanePassengerData> list2) {
        if (PatchProxy.isSupport(new Object[]{list, list2}, this, changeQuickRedirect, false, "6d63fe3e88b2707a458c11e00d39f0c1", 4611686018427387904L, new Class[]{List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, list2}, this, changeQuickRedirect, false, "6d63fe3e88b2707a458c11e00d39f0c1", new Class[]{List.class, List.class}, Void.TYPE);
        } else if (getRipperBlock() instanceof NewOldPassengerBlock) {
            if (list == null) {
                list = new ArrayList<>();
            }
            NewOldPassengerBlock newOldPassengerBlock = (NewOldPassengerBlock) getRipperBlock();
            if (PatchProxy.isSupport(new Object[]{list, list2}, newOldPassengerBlock, NewOldPassengerBlock.changeQuickRedirect, false, "6031a905f24fd745fbfd6ea54c9f0750", 4611686018427387904L, new Class[]{List.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list, list2}, newOldPassengerBlock, NewOldPassengerBlock.changeQuickRedirect, false, "6031a905f24fd745fbfd6ea54c9f0750", new Class[]{List.class, List.class}, Void.TYPE);
            } else {
                newOldPassengerBlock.viewBlock.getPassengerModel().oldPassengers = list2;
                // The selection reaches the rest of the page only through this
                // PASSENGER_OPERATION_SUCCESS_EVENT.
                newOldPassengerBlock.sendEvent("PASSENGER_OPERATION_SUCCESS_EVENT", list);
            }
            // Like refreshView, this warns about children or babies, but as a toast and only for
            // the newly chosen list.
            if (!TextUtils.isEmpty(getPassengerModel().title) && !CollectionUtils2.isEmpty(list)) {
                PassengerValidator.PassengerCount countPassengersByType = PassengerValidator.countPassengersByType(list, getPassengerModel().getData().flightDate);
                if (countPassengersByType != null && (countPassengersByType.hasBabies() || countPassengersByType.hasChildren())) {
                    DialogUtils.showToast(this.context, (Object) FlightConfigStore.getHotConfigMessage("ftkSubmitOrderBabyChildNotSupportSelectSeat", this.context.getResources().getString(R.string.trip_flight_choose_seat_advance_tips)));
                }
            }
        }
    }

    /**
     * Static helpers like this let the anonymous click listeners reach instance members.
     */
    public static void applyCellSelection(OldPassengerBlock oldPassengerBlock, View view, boolean selected) {
        oldPassengerBlock.setCellSelected(view, selected);
    }

    /**
     * Returns false and shows a dialog when the current passenger list is already as long as
     * ticketCount, or longer than 9. Example: ticketCount 2 with two passengers gives the
     * max-count dialog; ticketCount 20 with ten passengers gives the second dialog. A null list
     * returns true. getData() must be non-null when the list is not.
     */
    public static boolean canAddPassenger(OldPassengerBlock oldPassengerBlock) {
        if (PatchProxy.isSupport(new Object[0], oldPassengerBlock, changeQuickRedirect, false, "ce717e0961d918528b87f27d6a2a0b45", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], oldPassengerBlock, changeQuickRedirect, false, "ce717e0961d918528b87f27d6a2a0b45", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (oldPassengerBlock.getPassengerModel().getPassengerList() != null) {
            if (oldPassengerBlock.getPassengerModel().getPassengerList().size() >= oldPassengerBlock.getPassengerModel().getData().ticketCount) {
                DialogUtils.showDialog((Activity) oldPassengerBlock.context, "", oldPassengerBlock.context.getString(R.string.trip_flight_dialog_passenger_max_num, Integer.valueOf(oldPassengerBlock.getPassengerModel().getData().ticketCount)), 0, oldPassengerBlock.context.getString(R.string.trip_flight_dialog_bank_check_know), null);
                return false;
            } else if (oldPassengerBlock.getPassengerModel().getPassengerList().size() > 9) {
                DialogUtils.showDialog((Activity) oldPassengerBlock.context, "", FlightConfigStore.getHotConfigMessage("ftkSubmitOrderAtLeastOnePassengre", oldPassengerBlock.context.getString(R.string.trip_flight_error_large_passenger)), 0, oldPassengerBlock.context.getString(R.string.trip_flight_dialog_bank_check_know), null);
                return false;
            }
        }
        return true;
    }

    /**
     * This and the next four accessors all return the same getRipperBlock() result; only their
     * names differ.
     */
    public static RipperBlock getChooseBlock(OldPassengerBlock oldPassengerBlock) {
        return oldPassengerBlock.getRipperBlock();
    }

    public static RipperBlock getDialogBlock(OldPassengerBlock oldPassengerBlock) {
        return oldPassengerBlock.getRipperBlock();
    }

    public static RipperBlock getOrderBlock(OldPassengerBlock oldPassengerBlock) {
        return oldPassengerBlock.getRipperBlock();
    }

    public static RipperBlock getPassengerBlock(OldPassengerBlock oldPassengerBlock) {
        return oldPassengerBlock.getRipperBlock();
    }

    public static RipperBlock getTicketBlock(OldPassengerBlock oldPassengerBlock) {
        return oldPassengerBlock.getRipperBlock();
    }

    /**
     * Packs the passenger list, trip card, child and baby text, date, rule, ticket count, phone
     * requirement, verify rules and ticket info into ChoosePassengerData. It then shows the dialog
     * with this block as its callback, so the result comes back through onSelectionConfirmed. It
     * needs a fragmentManager and model data, or it does nothing.
     */
    public static void showPassengerChooser(OldPassengerBlock oldPassengerBlock) {
        if (PatchProxy.isSupport(new Object[0], oldPassengerBlock, changeQuickRedirect, false, "9c9647305ce9db3bbea9b97f012ab684", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], oldPassengerBlock, changeQuickRedirect, false, "9c9647305ce9db3bbea9b97f012ab684", new Class[0], Void.TYPE);
        } else if (oldPassengerBlock.fragmentManager != null && oldPassengerBlock.getPassengerModel().getData() != null) {
            FlightPassengerChooseFragmentDialog.ChoosePassengerData choosePassengerData = new FlightPassengerChooseFragmentDialog.ChoosePassengerData();
            choosePassengerData.selectedPassenger = oldPassengerBlock.getPassengerModel().getPassengerList();
            choosePassengerData.commonTripCardData = oldPassengerBlock.getPassengerModel().tripCardData;
            choosePassengerData.childBabyDesData = oldPassengerBlock.getPassengerModel().childBabyDesData;
            choosePassengerData.departDate = oldPassengerBlock.getPassengerModel().getData().flightDate;
            choosePassengerData.rule = oldPassengerBlock.getPassengerModel().getData().rule;
            choosePassengerData.ticketNum = oldPassengerBlock.getPassengerModel().getData().ticketCount;
            choosePassengerData.isTelReq = oldPassengerBlock.getPassengerModel().getData().telRequired;
            choosePassengerData.verifyRule = oldPassengerBlock.getPassengerModel().getData().verifyRules;
            choosePassengerData.ticketInfo = oldPassengerBlock.getPassengerModel().getData().ticketInfo;
            FlightPassengerChooseFragmentDialog newInstance = FlightPassengerChooseFragmentDialog.newInstance(oldPassengerBlock.context, choosePassengerData);
            newInstance.callback = oldPassengerBlock;
            newInstance.show(oldPassengerBlock.fragmentManager, "ChoosePassenger");
        }
    }

    /**
     * Starts the edit screen with request code 22, so the result goes to the host Activity's
     * onActivityResult. A null passenger comes from the add button. Any exception, such as a
     * context that is not an Activity, is swallowed and nothing opens.
     */
    public static void startPassengerEdit(OldPassengerBlock oldPassengerBlock, PlanePassengerData planePassengerData) {
        if (PatchProxy.isSupport(new Object[]{planePassengerData}, oldPassengerBlock, changeQuickRedirect, false, "e63717e6a80ea89b1aedb37eb68ec82f", 4611686018427387904L, new Class[]{PlanePassengerData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{planePassengerData}, oldPassengerBlock, changeQuickRedirect, false, "e63717e6a80ea89b1aedb37eb68ec82f", new Class[]{PlanePassengerData.class}, Void.TYPE);
            return;
        }
        try {
            ((Activity) oldPassengerBlock.context).startActivityForResult(FlightPassengerEditActivity.buildIntent(planePassengerData, oldPassengerBlock.getPassengerModel().getData().flightDate, false, oldPassengerBlock.getPassengerModel().getData().telRequired, oldPassengerBlock.getPassengerModel().tripCardData, oldPassengerBlock.getPassengerModel().childBabyDesData), 22);
        } catch (Exception e) {
        }
    }
}
