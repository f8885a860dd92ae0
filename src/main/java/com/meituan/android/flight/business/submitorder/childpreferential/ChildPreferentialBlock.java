/*
 * Drives the child preferential option on the order submission page by listening for events and
 * keeping one ChildPreferentialViewModel in sync. The constructor builds a ChildPreferentialView
 * wired to the given binder, and onBind then registers four subscriptions. The first price check
 * result creates the model, merges cached passengers and decides an initial selection; later
 * passenger updates and selection events edit that same model through view.getBinder(). After each
 * change the binder is told to refresh, and refreshSelection shows seat shortage dialogs on the
 * view and clears a selection that is no longer allowed.
 */
package com.meituan.android.flight.business.submitorder.childpreferential;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.meituan.android.flight.business.submitorder.childpreferential.viewmodel.ChildPreferentialConverter;
import com.meituan.android.flight.business.submitorder.childpreferential.viewmodel.ChildPreferentialViewModel;
import com.meituan.android.flight.business.submitorder.passenger.PassengerCache;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class ChildPreferentialBlock extends RipperBlock<ChildPreferentialView> {

    /**
     * Static patch slot passed to the PatchProxy checks in this class, including the ones run from
     * ChildPreferentialView.onClick.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ChildPreferentialBlock(Context context, FragmentManager fragmentManager, ChildPreferentialBinder viewModel) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager, viewModel}, this, changeQuickRedirect, false, "612e0bacb84b94ea6623d28d462d47bc", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class, ChildPreferentialBinder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager, viewModel}, this, changeQuickRedirect, false, "612e0bacb84b94ea6623d28d462d47bc", new Class[]{Context.class, FragmentManager.class, ChildPreferentialBinder.class}, Void.TYPE);
        } else {
            // The view gets a back-reference to this block so its click handling can reach it, and
            // it takes the supplied binder as the holder of the view model that every handler
            // below reads.
            view = new ChildPreferentialView(context);
            view.block = this;
            view.setBinder(viewModel);
        }
    }

    public final RipperConverter createConverter() {
        // Returns a new ChildPreferentialConverter on each call unless a patch answers instead;
        // the convertResult call in the first check handler asks for a ChildPreferentialViewModel.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4ba37cc465367fcf2167c3a245efb8f", 4611686018427387904L, new Class[0], RipperConverter.class) ? (RipperConverter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4ba37cc465367fcf2167c3a245efb8f", new Class[0], RipperConverter.class) : new ChildPreferentialConverter();
    }

    @Override
    public final void onBind(Block previousBlock) {
        if (PatchProxy.isSupport(new Object[]{previousBlock}, this, changeQuickRedirect, false, "a3ecc9eb3d8f42584975a4cfc2ea0136", 4611686018427387904L, new Class[]{Block.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{previousBlock}, this, changeQuickRedirect, false, "a3ecc9eb3d8f42584975a4cfc2ea0136", new Class[]{Block.class}, Void.TYPE);
            return;
        }
        super.onBind(previousBlock);
        // A second patch point after super.onBind: if it dispatches, none of the four
        // subscriptions below are registered.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e3d4e4781bcd1feca49e313bb72e563", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e3d4e4781bcd1feca49e313bb72e563", new Class[0], Void.TYPE);
            return;
        }
        subscribe("FIRST_CHECK_RESULT_EVENT", CheckResult.class, new Action1<CheckResult>() {
            public ChangeQuickRedirect changeQuickRedirect;

            public final void call(CheckResult checkResult) {
                if (PatchProxy.isSupport(new Object[]{checkResult}, this, changeQuickRedirect, false, "8e964c4815706678698b6f3acc0f3660", 4611686018427387904L, new Class[]{CheckResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{checkResult}, this, changeQuickRedirect, false, "8e964c4815706678698b6f3acc0f3660", new Class[]{CheckResult.class}, Void.TYPE);
                } else if (checkResult.isSuccess()) {
                    ChildPreferentialViewModel convertResult = (ChildPreferentialViewModel) convertResult(checkResult, ChildPreferentialViewModel.class);
                    List<PlanePassengerData> loadPassengers = PassengerCache.loadPassengers(context);
                    // Cached passengers are merged only when the cache has entries and conversion
                    // produced a model; a null model then ends the handler at the next check.
                    if (!CollectionUtils2.isEmpty(loadPassengers) && convertResult != null) {
                        convertResult.updatePassengers(loadPassengers);
                    }
                    if (convertResult == null) {
                        return;
                    }
                    // Derived flags: childSeatEnabled comes from the view's context,
                    // childPreferentialValid from isAvailable, and the option starts selected only
                    // when hasOnlySelfChildTicket holds.
                    convertResult.childSeatEnabled = ErrorMessageUtils.isChildSeatEnabled(view.context);
                    convertResult.childPreferentialValid = convertResult.isAvailable();
                    convertResult.selected = convertResult.hasOnlySelfChildTicket();
                    // Binding comes before the selection event, so the selection handler, which
                    // reads the bound model, works on this one rather than an older or null model.
                    view.getBinder().bindViewModel(convertResult);
                    if (convertResult.selected) {
                        sendEvent("CHILD_PREFERENTIAL_SELECTION_CHANGED_EVENT", Boolean.TRUE);
                    }
                    view.getBinder().notifyUpdate(65535);
                }
            }
        });
        // Applies a selection sent by the checkbox click, by refreshSelection or by the first
        // check handler; nothing changes when no model is bound or roundTripOrTransit is set.
        subscribe("CHILD_PREFERENTIAL_SELECTION_CHANGED_EVENT", Boolean.class, new Action1<Boolean>() {
            public ChangeQuickRedirect changeQuickRedirect;

            public final void call(Boolean bool) {
                if (PatchProxy.isSupport(new Object[]{bool}, this, changeQuickRedirect, false, "ab7d96d06b0a41e3517745eac2d93c17", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bool}, this, changeQuickRedirect, false, "ab7d96d06b0a41e3517745eac2d93c17", new Class[]{Boolean.class}, Void.TYPE);
                } else if (view.getBinder().getViewModel() != null && !view.getBinder().getViewModel().roundTripOrTransit) {
                    view.getBinder().getViewModel().selected = bool.booleanValue();
                    view.getBinder().notifyUpdate(65535);
                }
            }
        });
        // Passenger list edits replace the model's passengers, refresh the view, then re-run
        // refreshSelection so that a selection the new passengers no longer support is dropped.
        subscribe("PASSENGER_OPERATION_SUCCESS_EVENT", List.class, new Action1<List>() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(List list) {
                if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "aeb840d39032477c4bb38609bf820a13", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "aeb840d39032477c4bb38609bf820a13", new Class[]{List.class}, Void.TYPE);
                } else if (view.getBinder().getViewModel() != null && !view.getBinder().getViewModel().roundTripOrTransit) {
                    view.getBinder().getViewModel().updatePassengers(list);
                    view.getBinder().notifyUpdate(65535);
                    refreshSelection(view.getBinder().getViewModel(), false);
                }
            }
        });
        // Same handling as the passenger operation subscription above, applied to the new
        // passenger event.
        subscribe("NEW_PASSENGER_OPERATION_SUCCESS_EVENT", List.class, new Action1<List>() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(List list) {
                if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "701fffd4a67d2a524d36822231fb5bcb", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "701fffd4a67d2a524d36822231fb5bcb", new Class[]{List.class}, Void.TYPE);
                } else if (view.getBinder().getViewModel() != null && !view.getBinder().getViewModel().roundTripOrTransit) {
                    view.getBinder().getViewModel().updatePassengers(list);
                    view.getBinder().notifyUpdate(65535);
                    refreshSelection(view.getBinder().getViewModel(), false);
                }
            }
        });
    }

    // Re-checks seat availability after the passengers changed and drops an invalid preferential selection.
    public final void refreshSelection(ChildPreferentialViewModel childPreferentialViewModel, boolean defaultSelection) {
        if (PatchProxy.isSupport(new Object[]{childPreferentialViewModel, (byte) 0}, this, changeQuickRedirect, false, "ed927e840ad941c66ccaf306032bb9ed", 4611686018427387904L, new Class[]{ChildPreferentialViewModel.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{childPreferentialViewModel, (byte) 0}, this, changeQuickRedirect, false, "ed927e840ad941c66ccaf306032bb9ed", new Class[]{ChildPreferentialViewModel.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The option counts as shown only when child seats are enabled and both childSelfTicket
        // and childTicket are positive; for example, childSelfTicket 2 with childTicket 0 skips
        // every check below.
        boolean childPreferentialViewVisible = childPreferentialViewModel.childSeatEnabled && childPreferentialViewModel.childSelfTicket > 0 && childPreferentialViewModel.childTicket > 0;
        if (childPreferentialViewVisible) {
            if (!childPreferentialViewModel.isTicketEnough(childPreferentialViewModel.selected)) {
                // Picks the dialog type: an empty passenger list, or a last passenger who is an
                // adult on flightDate, gives 3, which showSeatDeficiencyDialog renders as the
                // adult message; otherwise an unselected option gives 1 (child) and a selected one
                // gives 2 (child preferential).
                if (CollectionUtils2.isEmpty(childPreferentialViewModel.passengers) || childPreferentialViewModel.passengers.get(childPreferentialViewModel.passengers.size() - 1).isAdult(childPreferentialViewModel.flightDate)) {
                    view.showSeatDeficiencyDialog(3);
                } else if (!childPreferentialViewModel.selected) {
                    view.showSeatDeficiencyDialog(1);
                } else {
                    view.showSeatDeficiencyDialog(2);
                }
            }
            // Runs whether or not a dialog was shown: an invalid option is unselected unless the
            // model has only self child tickets, and FALSE is sent on the selection event name
            // subscribed above.
            if (!childPreferentialViewModel.childPreferentialValid && !childPreferentialViewModel.hasOnlySelfChildTicket()) {
                childPreferentialViewModel.selected = false;
                sendEvent("CHILD_PREFERENTIAL_SELECTION_CHANGED_EVENT", Boolean.FALSE);
            }
        }
    }
}
