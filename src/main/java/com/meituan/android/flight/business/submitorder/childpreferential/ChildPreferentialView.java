/*
 * Renders the child preferential row and turns user taps into block actions. createView inflates
 * the layout, caches the four widgets and routes taps on the checkbox area and on the ticket info
 * text to onClick, while onBindView fills or hides the row from the binder's view model. Taps
 * either request the return description or try to flip the selection through the
 * ChildPreferentialBlock. showSeatDeficiencyDialog, which that block also calls, explains a
 * refused change.
 */
package com.meituan.android.flight.business.submitorder.childpreferential;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.childpreferential.viewmodel.ChildPreferentialViewModel;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ChildPreferentialView extends RipperViewBlock<ChildPreferentialBinder> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView priceText;
    private TextView ticketInfoText;
    /**
     * Display only: onClick listens on the surrounding layout_cb view, and the checked state is
     * re-read from the model's selected flag on each bind.
     */
    private CheckBox checkBox;
    /**
     * Container switched between VISIBLE and GONE by childPreferentialValid.
     */
    private RelativeLayout ticketLayout;

    public ChildPreferentialView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "67b07df893b2d74acc2e021f497c3a2a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "67b07df893b2d74acc2e021f497c3a2a", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public final View createView(Bundle instanceState, ViewGroup root) {
        if (PatchProxy.isSupport(new Object[]{instanceState, root}, this, changeQuickRedirect, false, "58134c4c7490f021d678bd64cfbf6fa3", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{instanceState, root}, this, changeQuickRedirect, false, "58134c4c7490f021d678bd64cfbf6fa3", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false, so attaching the returned layout is left to whatever
        // receives it.
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.trip_flight_layout_submit_preferential_child_block, root, false);
        this.priceText = (TextView) relativeLayout.findViewById(R.id.tv_preferential_child_price);
        this.ticketInfoText = (TextView) relativeLayout.findViewById(R.id.tv_preferential_child_ticket_info);
        this.checkBox = (CheckBox) relativeLayout.findViewById(R.id.cb_preferential_child);
        this.ticketLayout = (RelativeLayout) relativeLayout.findViewById(R.id.layout_preferential_child_ticket);
        // This view is the single click listener for both targets; onClick tells them apart by
        // view id.
        relativeLayout.findViewById(R.id.layout_cb).setOnClickListener(this);
        this.ticketInfoText.setOnClickListener(this);
        return relativeLayout;
    }

    @Override
    public final void onBindView(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "98547c03b046261fd0bce865dd2c75b9", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "98547c03b046261fd0bce865dd2c75b9", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onBindView(view, savedInstanceState, container);
        // With no bound model, the widgets keep whatever they showed before.
        if (getBinder().getViewModel() != null) {
            if (getBinder().getViewModel().childPreferentialValid) {
                // An invalid option hides the whole ticket layout.
                this.ticketLayout.setVisibility(View.VISIBLE);
                // childSelfPrice fills the format argument of the price description string.
                this.priceText.setText(context.getResources().getString(R.string.trip_flight_ota_header_normal_price_desc, Integer.valueOf(getBinder().getViewModel().childSelfPrice)));
                // The text set here is the tap target that onClick turns into
                // SUBMIT_RETURN_DESC_CLICK.
                this.ticketInfoText.setText(getBinder().getViewModel().specialChildInfo);
                // The checkbox mirrors selected on every bind; onClick changes selected only after
                // the seat check.
                this.checkBox.setChecked(getBinder().getViewModel().selected);
                return;
            }
            this.ticketLayout.setVisibility(View.GONE);
        }
    }

    public final void showSeatDeficiencyDialog(int errorCode) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(errorCode)}, this, changeQuickRedirect, false, "d6f057584c5f6552a592c82cfb6d59da", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(errorCode)}, this, changeQuickRedirect, false, "d6f057584c5f6552a592c82cfb6d59da", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Starts from the adult message; each text comes from a hot config key, with a locally
        // formatted string as the second argument. Codes 1 and 2 switch to the child and child
        // preferential texts, and any other code, including the 3 sent by refreshSelection, keeps
        // the adult one.
        String errorInfo = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderAdultSeatDeficiency", context.getString(R.string.trip_flight_submit_ticket_not_enough_tips, context.getString(R.string.trip_flight_adult)));
        switch (errorCode) {
            case 1:
                errorInfo = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderChildSeatDeficiency", context.getString(R.string.trip_flight_submit_ticket_not_enough_tips, context.getString(R.string.trip_flight_child)));
                break;
            case 2:
                errorInfo = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderChildSpecialSeatDeficiency", context.getString(R.string.trip_flight_submit_ticket_not_enough_tips, context.getString(R.string.trip_flight_child_preferential)));
                break;
        }
        // The context must be an Activity for this cast; the dialog has an empty title and one
        // button labelled from a string resource, with a null listener.
        DialogUtils.showMessageDialog((Activity) context, "", errorInfo, 0, context.getString(R.string.trip_flight_dialog_bank_check_know), null);
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d3d6a8393bb43198834155eb13b47034", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d3d6a8393bb43198834155eb13b47034", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Focus moves to the tapped view before any handling, even when the block is not a
        // ChildPreferentialBlock and nothing else happens.
        v.requestFocus();
        if (getBlock() instanceof ChildPreferentialBlock) {
            if (v.getId() == R.id.tv_preferential_child_ticket_info) {
                ChildPreferentialBlock childPreferentialBlock = (ChildPreferentialBlock) getBlock();
                // These patch checks use the block's changeQuickRedirect, so a patch registered on
                // ChildPreferentialBlock can take over the tap handling.
                if (PatchProxy.isSupport(new Object[0], childPreferentialBlock, ChildPreferentialBlock.changeQuickRedirect, false, "33bd7fe6a1ee98ba8aee9fe7ffe8cedb", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], childPreferentialBlock, ChildPreferentialBlock.changeQuickRedirect, false, "33bd7fe6a1ee98ba8aee9fe7ffe8cedb", new Class[0], Void.TYPE);
                    return;
                } else {
                    // The event carries a null payload; showing the return description is left to
                    // whatever listens for SUBMIT_RETURN_DESC_CLICK.
                    childPreferentialBlock.sendEvent("SUBMIT_RETURN_DESC_CLICK", (Object) null);
                    return;
                }
            } else if (v.getId() == R.id.layout_cb) {
                ChildPreferentialBlock childPreferentialBlock = (ChildPreferentialBlock) getBlock();
                if (PatchProxy.isSupport(new Object[0], childPreferentialBlock, ChildPreferentialBlock.changeQuickRedirect, false, "d76cbdfb9fa878e560cb45025784e210", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], childPreferentialBlock, ChildPreferentialBlock.changeQuickRedirect, false, "d76cbdfb9fa878e560cb45025784e210", new Class[0], Void.TYPE);
                } else if (childPreferentialBlock.view.getBinder().getViewModel() != null) {
                    ChildPreferentialViewModel viewModel = childPreferentialBlock.view.getBinder().getViewModel();
                    // The checkbox toggles only when enough seats remain for the new choice
                    boolean newSelection = !viewModel.selected;
                    // A result of 0 means the seats allow the change. For example, with selected
                    // false a tap tests getSeatDeficiencyType(true), and a result of 2 shows the
                    // child preferential dialog while selected stays false.
                    int deficiencyType = viewModel.getSeatDeficiencyType(newSelection);
                    if (deficiencyType == 0) {
                        viewModel.selected = newSelection;
                        // The block also subscribes to this event name; that handler skips models
                        // with roundTripOrTransit set and otherwise copies the value and asks the
                        // binder to refresh.
                        childPreferentialBlock.sendEvent("CHILD_PREFERENTIAL_SELECTION_CHANGED_EVENT", Boolean.valueOf(viewModel.selected));
                    } else {
                        childPreferentialBlock.view.showSeatDeficiencyDialog(deficiencyType);
                    }
                }
            }
        }
    }
}
