/*
 * Renders the passenger-entry part of the flight order form as a block inside a host block: a list
 * of editable passenger rows plus an add button. createView inflates the layout and hides it.
 * bindView shows it when the view model has passengers, updates the remaining-ticket hint, and
 * rebuilds the rows with either military or ordinary item views depending on isNewPassenger. Every
 * row shares one listener that sets an eventType code on the PassengerListBlock view model and
 * calls the host block's dispatch with an event payload; for change and delete events it first
 * updates or removes the passenger. Most methods first ask PatchProxy whether a replacement is
 * registered and, if so, forward to it and skip their own body.
 */
package com.meituan.android.flight.business.submitorder.newpassenger;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.newpassenger.MilitaryPassengerItemView.MilitaryPassengerItemView;
import com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView.NewPassengerItemView;
import com.meituan.android.flight.business.submitorder.passenger.viewmodel.PassengerForm;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.FlightLogRecord;
import com.meituan.android.flight.model.bean.military.MilitaryCardPictureInfo;
import com.meituan.android.trafficayers.base.ripper.block.ViewInfoLogger;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 乘机人
 */
public final class NewPassengerBlock3 extends RipperViewBlock<PassengerListBlock> implements View.OnClickListener {

    /**
     * Shared by all instances. Each PatchProxy.isSupport call in this class receives it, and when
     * that call returns true the method forwards to accessDispatch instead of running its own
     * body.
     */
    public  static ChangeQuickRedirect patchRedirect;

    /**
     * Holds the passenger row views, and both render methods empty it and refill it from
     * passengerViewModels. It is set in createView, so the render methods do nothing while it is
     * still null.
     */
    LinearLayout passengerContainer;
    /**
     * Inflated root of the block. bindView toggles its visibility, and the resize listener from
     * observeAddLayout replaces its layout params with a fixed height.
     */
    private View rootView;
    /**
     * Clickable add-passenger area. This block is its click listener, and bindView disables it
     * when ticketCount is negative.
     */
    private View addLayout;
    /**
     * A single listener instance built in the constructor and handed to every row view, so all
     * rows report to the same view model and host block.
     */
    private NewPassengerItemView.NewPassengerChangedListener passengerChangedListener;

    /**
     * Passed to every row's bind call and stored as given.
     */
    private FragmentManager fragmentManager;

    /**
     * Exposes the lazily created view model as the block's state.
     */
    @Override
    public final RipperBlockState getBlockState() {
        return getViewModel();
    }

    /**
     * Casts the inherited viewModel field to PassengerListBlock and creates an empty one on first
     * access. This lets the listener, bindView and onClick read it before setViewModel is ever
     * called.
     */
    public final PassengerListBlock getViewModel() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "186ab3100abf8a507f6e7aceaabfada0", 4611686018427387904L, new Class[0], PassengerListBlock.class)) {
            return (PassengerListBlock) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "186ab3100abf8a507f6e7aceaabfada0", new Class[0], PassengerListBlock.class);
        }
        if (viewModel == null) {
            viewModel = new PassengerListBlock();
        }
        return (PassengerListBlock) viewModel;
    }

    /**
     * Replaces the view model, so the next bindView reads from the new instance.
     */
    public final void setViewModel(PassengerListBlock passengerListBlock) {
        viewModel = passengerListBlock;
    }

    /**
     * Returns the shared FlightLogRecord instance as this block's logger.
     */
    public final ViewInfoLogger getLogRecord() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f4e498bc2f11eb135974295c90267e89", 4611686018427387904L, new Class[0], ViewInfoLogger.class) ? (ViewInfoLogger) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f4e498bc2f11eb135974295c90267e89", new Class[0], ViewInfoLogger.class) : FlightLogRecord.getInstance();
    }

    /**
     * Builds the shared row listener and keeps the fragment manager. Views are not created here
     * but in createView, which must run before bindView or onClick touch rootView.
     */
    public NewPassengerBlock3(Context context, FragmentManager fragmentManager) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, this, patchRedirect, false, "04f9ff3db6510708edd01d3f392a40ff", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, this, patchRedirect, false, "04f9ff3db6510708edd01d3f392a40ff", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
            return;
        }
        // Most callbacks stamp an eventType code on the view model before dispatching, so the host
        // can tell events apart by code and payload: 1 change, 2 card type, 4 delete, 6 picture
        // chosen, 7 name, 8 switch, 9 update, 10 picture removed, 11 verify change.
        this.passengerChangedListener = new NewPassengerItemView.NewPassengerChangedListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView.NewPassengerChangedListener
            public final void onPassengerChanged(PassengerForm passengerViewModel, int pos) {
                if (PatchProxy.isSupport(new Object[]{passengerViewModel, new Integer(pos)}, this, patchRedirect, false, "fd21c19ca37a9a6daeb6d0e98faed6b3", 4611686018427387904L, new Class[]{PassengerForm.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{passengerViewModel, new Integer(pos)}, this, patchRedirect, false, "fd21c19ca37a9a6daeb6d0e98faed6b3", new Class[]{PassengerForm.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // The view model is updated even when there is no host block; only the dispatch
                // depends on the host.
                NewPassengerBlock3.this.getViewModel().updatePassenger(passengerViewModel, pos);
                if (NewPassengerBlock3.this.getHostBlock() != null) {
                    NewPassengerBlock3.this.getViewModel().eventType = 1;
                    // Dispatches a null payload, because the changed passenger is already stored
                    // in the view model.
                    NewPassengerBlock3.this.getHostBlock().dispatch(null);
                }
            }

            @Override // com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView.NewPassengerChangedListener
            public final void onCardTypeSelected(String cardType) {
                if (PatchProxy.isSupport(new Object[]{cardType}, this, patchRedirect, false, "2751d4889b6d9e5ca6727cd2690427a2", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{cardType}, this, patchRedirect, false, "2751d4889b6d9e5ca6727cd2690427a2", new Class[]{String.class}, Void.TYPE);
                } else if (NewPassengerBlock3.this.getHostBlock() != null) {
                    // The card type string is the payload, and the view model's passenger data is
                    // not changed here.
                    NewPassengerBlock3.this.getViewModel().eventType = 2;
                    NewPassengerBlock3.this.getHostBlock().dispatch(cardType);
                }
            }

            @Override // com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView.NewPassengerChangedListener
            public final void onPassengerDeleted(PassengerForm passengerViewModel, int pos) {
                if (PatchProxy.isSupport(new Object[]{passengerViewModel, new Integer(pos)}, this, patchRedirect, false, "28dc5c13ba7e3e26c8ec2c92e71ab49c", 4611686018427387904L, new Class[]{PassengerForm.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{passengerViewModel, new Integer(pos)}, this, patchRedirect, false, "28dc5c13ba7e3e26c8ec2c92e71ab49c", new Class[]{PassengerForm.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Registers the one-shot resize listener before the passenger is removed, so the
                // root height is recomputed on the add area's next layout pass.
                NewPassengerBlock3.this.observeAddLayout();
                NewPassengerBlock3.this.getViewModel().removePassenger(passengerViewModel);
                // Only a NewPassengerBlock2 host receives the delete event. With any other host
                // the passenger is still removed from the view model, but nothing is dispatched
                // and no success is reported.
                if (NewPassengerBlock3.this.getHostBlock() instanceof NewPassengerBlock2) {
                    // Code 4 is also used by onClick for an added passenger. There the payload is
                    // -1 instead of the row position sent here.
                    NewPassengerBlock3.this.getViewModel().eventType = 4;
                    NewPassengerBlock3.this.getHostBlock().dispatch(Integer.valueOf(pos));
                    ((NewPassengerBlock2) NewPassengerBlock3.this.getHostBlock()).notifyOperationSuccess();
                }
            }

            // Selecting an ID card sets no event code and dispatches nothing. It only notifies a
            // NewPassengerBlock2 host that the operation succeeded.
            @Override // com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView.NewPassengerChangedListener
            public final void onIdCardSelected() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "32f67e2ab3aa0c92c5a6954ee1f67c19", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "32f67e2ab3aa0c92c5a6954ee1f67c19", new Class[0], Void.TYPE);
                } else if (NewPassengerBlock3.this.getHostBlock() instanceof NewPassengerBlock2) {
                    ((NewPassengerBlock2) NewPassengerBlock3.this.getHostBlock()).notifyOperationSuccess();
                }
            }

            @Override // com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView.NewPassengerChangedListener
            public final void onMilitaryPictureSelected(MilitaryCardPictureInfo cardPicture) {
                if (PatchProxy.isSupport(new Object[]{cardPicture}, this, patchRedirect, false, "d31abda4b94b549c9e01dfc9f4e01479", 4611686018427387904L, new Class[]{MilitaryCardPictureInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{cardPicture}, this, patchRedirect, false, "d31abda4b94b549c9e01dfc9f4e01479", new Class[]{MilitaryCardPictureInfo.class}, Void.TYPE);
                } else if (NewPassengerBlock3.this.getHostBlock() != null) {
                    // The picture info object itself is the payload, as it is for code 10 when a
                    // picture is removed.
                    NewPassengerBlock3.this.getViewModel().eventType = 6;
                    NewPassengerBlock3.this.getHostBlock().dispatch(cardPicture);
                }
            }

            @Override // com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView.NewPassengerChangedListener
            public final void onMilitaryPictureRemoved(MilitaryCardPictureInfo cardPicture) {
                if (PatchProxy.isSupport(new Object[]{cardPicture}, this, patchRedirect, false, "30c550e00ad9d7ecc9da2034154ba980", 4611686018427387904L, new Class[]{MilitaryCardPictureInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{cardPicture}, this, patchRedirect, false, "30c550e00ad9d7ecc9da2034154ba980", new Class[]{MilitaryCardPictureInfo.class}, Void.TYPE);
                } else if (NewPassengerBlock3.this.getHostBlock() != null) {
                    NewPassengerBlock3.this.getViewModel().eventType = 10;
                    NewPassengerBlock3.this.getHostBlock().dispatch(cardPicture);
                }
            }

            @Override // com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView.NewPassengerChangedListener
            public final void onVerifyChanged(boolean isMilitary) {
                if (PatchProxy.isSupport(new Object[]{new Byte(isMilitary ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "e0733505fd0e9ca6e4f1a8af05acc9d4", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(isMilitary ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "e0733505fd0e9ca6e4f1a8af05acc9d4", new Class[]{Boolean.TYPE}, Void.TYPE);
                } else if (NewPassengerBlock3.this.getHostBlock() != null) {
                    // The boolean is boxed and sent as the payload.
                    NewPassengerBlock3.this.getViewModel().eventType = 11;
                    NewPassengerBlock3.this.getHostBlock().dispatch(Boolean.valueOf(isMilitary));
                }
            }

            @Override // com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView.NewPassengerChangedListener
            public final void onNameEntered(String name) {
                if (PatchProxy.isSupport(new Object[]{name}, this, patchRedirect, false, "b2cd3d0330faf06da0d173ffd5e3b5f1", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{name}, this, patchRedirect, false, "b2cd3d0330faf06da0d173ffd5e3b5f1", new Class[]{String.class}, Void.TYPE);
                } else if (NewPassengerBlock3.this.getHostBlock() != null) {
                    // The payload is the entered name string.
                    NewPassengerBlock3.this.getViewModel().eventType = 7;
                    NewPassengerBlock3.this.getHostBlock().dispatch(name);
                }
            }

            @Override // com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView.NewPassengerChangedListener
            public final void onPassengerSwitched(PassengerForm passengerViewModel, int index) {
                if (PatchProxy.isSupport(new Object[]{passengerViewModel, new Integer(index)}, this, patchRedirect, false, "62fcefbdd96a08e210b6d54422b65340", 4611686018427387904L, new Class[]{PassengerForm.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{passengerViewModel, new Integer(index)}, this, patchRedirect, false, "62fcefbdd96a08e210b6d54422b65340", new Class[]{PassengerForm.class, Integer.TYPE}, Void.TYPE);
                } else if (NewPassengerBlock3.this.getHostBlock() != null) {
                    // Switch and update both send the row index as payload and differ only in
                    // code, 8 or 9. The PassengerForm argument is not forwarded in either.
                    NewPassengerBlock3.this.getViewModel().eventType = 8;
                    NewPassengerBlock3.this.getHostBlock().dispatch(Integer.valueOf(index));
                }
            }

            @Override // com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView.NewPassengerChangedListener
            public final void onPassengerUpdated(PassengerForm passengerViewModel, int index) {
                if (PatchProxy.isSupport(new Object[]{passengerViewModel, new Integer(index)}, this, patchRedirect, false, "00501d1531154d11b38ebb29d71f7821", 4611686018427387904L, new Class[]{PassengerForm.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{passengerViewModel, new Integer(index)}, this, patchRedirect, false, "00501d1531154d11b38ebb29d71f7821", new Class[]{PassengerForm.class, Integer.TYPE}, Void.TYPE);
                } else if (NewPassengerBlock3.this.getHostBlock() != null) {
                    NewPassengerBlock3.this.getViewModel().eventType = 9;
                    NewPassengerBlock3.this.getHostBlock().dispatch(Integer.valueOf(index));
                }
            }
        };
        this.fragmentManager = fragmentManager;
    }

    /**
     * Inflates the block layout into container without attaching it, caches the row container and
     * the add area, and routes the add area's clicks to onClick. container must be non-null
     * because its context drives the inflater.
     */
    public final View createView(Bundle bundle, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{bundle, container}, this, patchRedirect, false, "d25725ff9e4608db8e62f49355b5620f", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, container}, this, patchRedirect, false, "d25725ff9e4608db8e62f49355b5620f", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        this.rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.trip_flight_layout_new_user_block2, container, false);
        this.passengerContainer = (LinearLayout) this.rootView.findViewById(R.id.content);
        this.addLayout = this.rootView.findViewById(R.id.new_passenger_add_layout);
        this.addLayout.setOnClickListener(this);
        // The root starts GONE and bindView shows it only when hasPassengers is true.
        this.rootView.setVisibility(View.GONE);
        IcebergHelper.bindTag(this.rootView, "flight_submit_order_new_passenger");
        return this.rootView;
    }

    @Override // com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock
    public final void bindView(View view, Bundle bundle, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, container}, this, patchRedirect, false, "b71df4147f901eb086e8c455825cade1", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, container}, this, patchRedirect, false, "b71df4147f901eb086e8c455825cade1", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Visibility is refreshed on every bind, even when the rows below are not rebuilt.
        this.rootView.setVisibility(getViewModel().hasPassengers ? View.VISIBLE : View.GONE);
        // Rows and the ticket hint are rebuilt only when data is present and hasChanged(65535) is
        // true. Otherwise the existing row views, and any focus in them, stay as they are.
        if (getViewModel().getData() != null && getViewModel().hasChanged(65535)) {
            // ticketCount selects one of three hint cases: negative, above 9, or 0 through 9.
            int size = getViewModel().getData().ticketCount;
            if (PatchProxy.isSupport(new Object[]{new Integer(size)}, this, patchRedirect, false, "b01a58048327638ae85675cd9790987c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(size)}, this, patchRedirect, false, "b01a58048327638ae85675cd9790987c", new Class[]{Integer.TYPE}, Void.TYPE);
            } else {
                TextView ticketHint = (TextView) this.rootView.findViewById(R.id.new_passenger_ticket);
                // A negative count disables the add area and hides its icon and the hint. A
                // disabled view does not deliver clicks, so onClick is not reached from a tap.
                if (size < 0) {
                    this.rootView.findViewById(R.id.new_passenger_add_layout).setEnabled(false);
                    this.rootView.findViewById(R.id.new_passenger_add_img).setVisibility(View.GONE);
                    ticketHint.setVisibility(View.GONE);
                } else if (size > 9) {
                    // Above 9 the hint is hidden but adding stays enabled, and onClick still caps
                    // additions at 9.
                    ticketHint.setVisibility(View.GONE);
                } else {
                    // For 0 through 9 the count is formatted into the string resource. For
                    // example, size 3 yields that template with 3 filled in, and index 3 of the
                    // result is then coloured.
                    String ticketText = super.context.getResources().getString(R.string.trip_flight_new_passenger_ticket, Integer.valueOf(size));
                    Spannable spannable;
                    if (PatchProxy.isSupport(new Object[]{ticketText}, this, patchRedirect, false, "d0ab5a9e14c3c7129a9ea460dbe8ba8b", 4611686018427387904L, new Class[]{String.class}, Spannable.class)) {
                        spannable = (Spannable) PatchProxy.accessDispatch(new Object[]{ticketText}, this, patchRedirect, false, "d0ab5a9e14c3c7129a9ea460dbe8ba8b", new Class[]{String.class}, Spannable.class);
                    } else {
                        // Highlight the character at index 3 of the hint
                        spannable = new SpannableString(ticketText);
                        // The span covers one character, so the formatted hint must be at least 4
                        // characters long, or setSpan throws IndexOutOfBoundsException.
                        spannable.setSpan(new ForegroundColorSpan(super.context.getResources().getColor(R.color.trip_flight_delete_bottom_text)), 3, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Sets the coloured text and makes the hint visible, undoing any hide from an
                    // earlier bind.
                    ticketHint.setText(spannable);
                    ticketHint.setVisibility(View.VISIBLE);
                }
            }
            // When isNewPassenger is true the military row views are built, and when it is false
            // the ordinary ones are.
            if (!getViewModel().isNewPassenger) {
                renderPassengers();
            } else {
                renderMilitaryPassengers();
            }
        }
    }

    /**
     * Used by the resize listener to measure and resize the root.
     */
    public final View getRootView() {
        return this.rootView;
    }

    /**
     * Rebuilds the ordinary rows from scratch. It tears down the old rows, then creates, binds,
     * configures, adds and validates one NewPassengerItemView per entry in passengerViewModels, in
     * list order.
     */
    private void renderPassengers() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e9be18a82fdc8a6aaf43a19642f2ec5c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e9be18a82fdc8a6aaf43a19642f2ec5c", new Class[0], Void.TYPE);
        } else if (this.passengerContainer == null) {
        } else {
            int i = 0;
            // Old NewPassengerItemView rows unregister their verifiers and drop focus before
            // removal. Any other child is simply removed with the rest.
            if (this.passengerContainer.getChildCount() != 0) {
                for (int i2 = 0; i2 < this.passengerContainer.getChildCount(); i2++) {
                    if (this.passengerContainer.getChildAt(i2) instanceof NewPassengerItemView) {
                        ((NewPassengerItemView) this.passengerContainer.getChildAt(i2)).unregisterVerifiers();
                        this.passengerContainer.getChildAt(i2).clearFocus();
                    }
                }
                this.passengerContainer.removeAllViews();
            }
            // When isEmpty reports the list empty, the container is left with no rows.
            if (!CollectionUtils2.isEmpty(getViewModel().passengerViewModels)) {
                // i is 0 for a single passenger and 1 for two or more, and it is the same for
                // every row. For example, 3 passengers give i = 1 on all three rows, so each one
                // shows its delete button.
                if (getViewModel().passengerViewModels.size() < 2) {
                    i = 0;
                } else {
                    i = 1;
                }
                int i3 = 0;
                while (i3 < getViewModel().passengerViewModels.size()) {
                    NewPassengerItemView view;
                    // Row creation itself can be routed through PatchProxy; otherwise a fresh view
                    // is built with this block's context.
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3d5a14610fddfca9bf9d118a38acb685", 4611686018427387904L, new Class[0], NewPassengerItemView.class)) {
                        view = (NewPassengerItemView) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3d5a14610fddfca9bf9d118a38acb685", new Class[0], NewPassengerItemView.class);
                    } else {
                        view = new NewPassengerItemView(super.context);
                    }
                    // The listener is set before bind, and bind receives the passenger form at
                    // position i3 together with the shared data.
                    view.setOnNewPassengerChangedListener(this.passengerChangedListener);
                    view.bind(this.fragmentManager, getViewModel().passengerViewModels.get(i3), getViewModel().getData());
                    if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i3)}, view, NewPassengerItemView.changeQuickRedirect, false, "5c95263c0309b36c38b08cd7d8250772", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i3)}, view, NewPassengerItemView.changeQuickRedirect, false, "5c95263c0309b36c38b08cd7d8250772", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    } else {
                        // type takes i, and status takes the row position i3.
                        view.getVm().type = i;
                        view.getVm().status = i3;
                        // With one passenger the delete button is hidden and the name field gets
                        // 12dp right padding. With more passengers the button shows and the
                        // padding is 10dp. In both cases left and bottom padding become 0 and the
                        // top padding is kept.
                        if (i == 0) {
                            view.deleteButton.setVisibility(View.GONE);
                            view.nameEdit.setPadding(0, view.nameEdit.getPaddingTop(), CompatDisplayUtils.dp2px(view.getContext(), 12.0f), 0);
                        } else {
                            view.deleteButton.setVisibility(View.VISIBLE);
                            view.nameEdit.setPadding(0, view.nameEdit.getPaddingTop(), CompatDisplayUtils.dp2px(view.getContext(), 10.0f), 0);
                        }
                    }
                    // Focus goes to the last row only when there are several rows. For example,
                    // with 3 rows only i3 = 2 asks for focus, and a lone row never does.
                    if (getViewModel().passengerViewModels.size() != 1 && i3 == getViewModel().passengerViewModels.size() - 1) {
                        view.requestFocus();
                    }
                    // Only ordinary rows get this background; the military path sets none.
                    view.setBackgroundResource(R.drawable.trip_flight_submit_item_shape_bg);
                    // Each item is full width and wraps its height, with a 10dp gap below.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.bottomMargin = CompatDisplayUtils.dp2px(super.context, 10.0f);
                    this.passengerContainer.addView(view, params);
                    // Validation runs after the row is added to the container.
                    view.validateAll();
                    i3++;
                }
            }
        }
    }

    /**
     * Performs the same rebuild as renderPassengers but with MilitaryPassengerItemView rows. Here
     * bind also receives submitOrderBlock, no background is set, padding is left unchanged, and
     * each row runs validate rather than validateAll.
     */
    private void renderMilitaryPassengers() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3bf94798319c717323e5a1bf0922e9a3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3bf94798319c717323e5a1bf0922e9a3", new Class[0], Void.TYPE);
        } else if (this.passengerContainer == null) {
        } else {
            int i = 0;
            if (this.passengerContainer.getChildCount() != 0) {
                for (int i2 = 0; i2 < this.passengerContainer.getChildCount(); i2++) {
                    // Only military rows are torn down with unregisterVerifiers and clearFocus
                    // before all children are removed.
                    if (this.passengerContainer.getChildAt(i2) instanceof MilitaryPassengerItemView) {
                        ((MilitaryPassengerItemView) this.passengerContainer.getChildAt(i2)).unregisterVerifiers();
                        this.passengerContainer.getChildAt(i2).clearFocus();
                    }
                }
                this.passengerContainer.removeAllViews();
            }
            if (!CollectionUtils2.isEmpty(getViewModel().passengerViewModels)) {
                if (getViewModel().passengerViewModels.size() < 2) {
                    i = 0;
                } else {
                    i = 1;
                }
                int i3 = 0;
                while (i3 < getViewModel().passengerViewModels.size()) {
                    MilitaryPassengerItemView view;
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9da125a93c4ce3f36d6e66447bde15f4", 4611686018427387904L, new Class[0], MilitaryPassengerItemView.class)) {
                        view = (MilitaryPassengerItemView) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9da125a93c4ce3f36d6e66447bde15f4", new Class[0], MilitaryPassengerItemView.class);
                    } else {
                        view = new MilitaryPassengerItemView(super.context);
                    }
                    view.setOnNewPassengerChangedListener(this.passengerChangedListener);
                    view.bind(this.fragmentManager, getViewModel().passengerViewModels.get(i3), getViewModel().getData(), getViewModel().submitOrderBlock);
                    // Row configuration is skipped when getVm returns null, which leaves the
                    // delete button's visibility unchanged.
                    if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i3)}, view, MilitaryPassengerItemView.quickRedirect, false, "72520a217f27c9b39e4f6ad61fe407ce", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i3)}, view, MilitaryPassengerItemView.quickRedirect, false, "72520a217f27c9b39e4f6ad61fe407ce", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    } else if (view.getVm() != null) {
                        // selectedIndex takes i, which is 0 or 1 as in renderPassengers, and
                        // maxIndex takes the row position i3.
                        view.getVm().selectedIndex = i;
                        view.getVm().maxIndex = i3;
                        if (i == 0) {
                            view.deleteButton.setVisibility(View.GONE);
                        } else {
                            view.deleteButton.setVisibility(View.VISIBLE);
                        }
                    }
                    if (getViewModel().passengerViewModels.size() != 1 && i3 == getViewModel().passengerViewModels.size() - 1) {
                        view.requestFocus();
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.bottomMargin = CompatDisplayUtils.dp2px(super.context, 10.0f);
                    this.passengerContainer.addView(view, params);
                    view.validate();
                    i3++;
                }
            }
        }
    }

    /**
     * Adds a layout listener to the add area that runs once. On the next layout it gives the root
     * a fixed height and removes itself, and each delete adds a new one.
     */
    private void observeAddLayout() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6f53fb7cc010eeefaec212d13e9be4e1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6f53fb7cc010eeefaec212d13e9be4e1", new Class[0], Void.TYPE);
        } else {
            this.addLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                @Override // android.view.View.OnLayoutChangeListener
                public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Resize the block so it ends just below the add button
                    int[] locations = new int[2];
                    int[] rootLocations = new int[2];
                    // Both positions are in window coordinates, so their vertical difference is
                    // the add area's offset inside the root.
                    view.getLocationInWindow(locations);
                    NewPassengerBlock3.this.getRootView().getLocationInWindow(rootLocations);
                    // Height is the offset plus the add area's height plus 24dp. For example, with
                    // the root at y 200 and the add area at y 800, 120px tall, and 24dp equal to
                    // 72px at density 3: 800 - 200 + 120 + 72 = 792px. The new params replace
                    // whatever the root had.
                    NewPassengerBlock3.this.getRootView().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, locations[1] - rootLocations[1] + view.getHeight() + CompatDisplayUtils.dp2px(view.getContext(), 24.0f)));
                    // Removing itself makes the resize one-shot, so later layouts of the add area
                    // leave the root height alone until another delete registers a listener.
                    view.removeOnLayoutChangeListener(this);
                }
            });
        }
    }

    /**
     * Acts only on clicks on the add area while a host block exists; any other click is ignored.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "db950a75e0a34bdad57787a59a7e2eeb", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "db950a75e0a34bdad57787a59a7e2eeb", new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() != R.id.new_passenger_add_layout || getHostBlock() == null) {
        } else {
            // The checks run in order, first the ticket count and then a hard cap of 9. For
            // example, ticketCount 2 with 2 passengers shows the max-number message with 2, while
            // ticketCount 12 with 9 passengers passes the first check and hits the cap. If
            // getPassengerData is null, both checks are skipped and a passenger is added.
            if (getViewModel().getPassengerData() != null && getViewModel().getPassengerData().size() >= getViewModel().getData().ticketCount) {
                DialogUtils.showMessage(super.context, super.context.getString(R.string.trip_flight_dialog_passenger_max_num, Integer.valueOf(getViewModel().getData().ticketCount)), false);
            } else if (getViewModel().getPassengerData() != null && getViewModel().getPassengerData().size() >= 9) {
                // The message text comes from the hot config key, with the string resource passed
                // as the second argument.
                DialogUtils.showMessage(super.context, FlightConfigStore.getHotConfigMessage("ftkSubmitOrderMaxPassenger", super.context.getString(R.string.trip_flight_error_large_passenger)), false);
            } else {
                // The view model gains the passenger before the host is told. The payload -1 is
                // not a row position, unlike the one sent on delete with the same code 4.
                getViewModel().addPassenger();
                getViewModel().eventType = 4;
                getHostBlock().dispatch(-1);
            }
        }
    }
}
