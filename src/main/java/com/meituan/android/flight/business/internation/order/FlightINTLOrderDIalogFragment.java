/*
 * Provides a centered dialog whose view holds a title, a message area and two text buttons, the
 * layout inflated for the international merge-pay dialog. onViewCreated calls initViews, which
 * reads the "KEY_SOURCE" argument, looks up the views into protected fields without giving them
 * content, and makes the dialog non-cancelable. configureWindow sets the window to the screen
 * width less 20dp on each side, with a wrap-content height. A MergePayListener can be set through
 * setListener and is dropped in onDestroy, and dismissDialog closes the dialog even after the
 * host's state is saved.
 */
package com.meituan.android.flight.business.internation.order;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.order.list.FlightMergePayDialogFragment;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightINTLOrderDIalogFragment extends TrafficRxBaseDialogFragment {

    /**
     * Whenever PatchProxy.isSupport reports a redirect on this field, PatchProxy.accessDispatch
     * runs instead of the method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    protected TextView titleView;
    protected LinearLayout messageContainer;
    protected TextView messageView;
    protected TextView leftButton;
    protected TextView rightButton;
    /**
     * Holds the "KEY_SOURCE" string argument, which may be null if the key is absent.
     */
    protected String source;
    protected FlightMergePayDialogFragment.MergePayListener listener;

    public FlightINTLOrderDIalogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "36a75c512d641f3c2e38ba0bf5f42fb8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "36a75c512d641f3c2e38ba0bf5f42fb8", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "95a9bebf344d695c8ded1aaa6dedd242", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "95a9bebf344d695c8ded1aaa6dedd242", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "9a8432151834cc025b70e5d1649f61a2", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "9a8432151834cc025b70e5d1649f61a2", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // Inflates against the container without attaching it, so the container's layout
            // params apply and the dialog adds the view itself.
            return inflater.inflate(R.layout.trip_flight_fragment_dialog_intl_merge_pay, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "884b40148cb8ca2d8f6cae685592d7f6", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "884b40148cb8ca2d8f6cae685592d7f6", new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
            initViews(view);
        }
    }

    /**
     * Requires arguments to be set before the view is created; getArguments() is dereferenced
     * without a null check.
     */
    public void initViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "dea5e39ad1c889036e57425d3914b8e8", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "dea5e39ad1c889036e57425d3914b8e8", new Class[]{View.class}, Void.TYPE);
            return;
        }
        source = getArguments().getString("KEY_SOURCE");
        titleView = (TextView) view.findViewById(R.id.tv_intl_merge_pay_title);
        messageContainer = (LinearLayout) view.findViewById(R.id.ll_intl_merge_message_content);
        leftButton = (TextView) view.findViewById(R.id.tv_intl_merge_left);
        rightButton = (TextView) view.findViewById(R.id.tv_intl_merge_rightt);
        messageView = (TextView) view.findViewById(R.id.tv_intl_merge_pay_message);
        // Back presses and outside touches no longer close the dialog, so it goes away only
        // through a dismiss call such as dismissDialog.
        setCancelable(false);
    }

    public final void dismissDialog() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "db232a25494c68c99c5a75f67f71ab6a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "db232a25494c68c99c5a75f67f71ab6a", new Class[0], Void.TYPE);
        } else {
            // Allowing state loss keeps this from failing when it is called after the host has
            // saved its state.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public final void configureWindow(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, patchRedirect, false, "9a743a7ce6b254c5ed6b4cbf1a73edd7", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, patchRedirect, false, "9a743a7ce6b254c5ed6b4cbf1a73edd7", new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        // The base configuration runs first so the width, height and gravity set below take
        // precedence over it.
        super.configureWindow(dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a 1080 px screen at a density of 3.0 gives 20dp = 60 px, so the width is
        // 1080 - 120 = 960 px.
        params.width = DisplayUtils.getScreenWidth(getContext()) - (DisplayUtils.dp2px(getContext(), 20.0f) * 2);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }


    public final void setListener(FlightMergePayDialogFragment.MergePayListener listener) {
        // Replaces any earlier listener; calling it after onDestroy has no lasting effect once a
        // new instance is created.
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "54445910ca6db5f5d1198b3118b668a6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "54445910ca6db5f5d1198b3118b668a6", new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            // Cleared after super.onDestroy so the destroyed fragment no longer holds a reference
            // to the listener.
            listener = null;
        }
    }
}
