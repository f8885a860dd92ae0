/*
 * Shows a transit OTA itinerary in a centered dialog window. A caller builds it with newInstance,
 * which stores the itinerary as a serializable argument. onCreateView inflates the layout, and
 * onViewCreated reads the argument back and hands it to the header layout at the view's root.
 * configureDialog sets the window's background drawable and sizes it to the screen width less side
 * margins. Each method first asks PatchProxy whether patchRedirect supports the call, and if so
 * returns the dispatched result instead of running its own body.
 */
package com.meituan.android.flight.business.submitorder.header;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.ota.single.view.FlightTransOtaHeaderLayout;
import com.meituan.android.flight.business.ota.single.view.OtaFlightItinerary;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightTransitOtaDialogFragment extends TrafficRxBaseDialogFragment {
    /**
     * Bundle key shared by newInstance, which writes the itinerary, and onViewCreated, which reads
     * it back, so both sides must use this same key.
     */
    public static final String KEY_TRANSIT_DATA = "KEY_TRANSIT_DATA";
    /**
     * Checked through PatchProxy.isSupport at the start of every method below, before that
     * method's own body runs.
     */
    public static ChangeQuickRedirect patchRedirect;

    public FlightTransitOtaDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "60909c8451607c31888ce5e1cd3fe11a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "60909c8451607c31888ce5e1cd3fe11a", new Class[0], Void.TYPE);
        }
    }

    /**
     * Use this factory rather than the bare constructor, because onViewCreated expects the
     * itinerary in the arguments; arguments set through setArguments are kept by the framework
     * when the fragment is recreated.
     */
    public static FlightTransitOtaDialogFragment newInstance(OtaFlightItinerary data) {
        FlightTransitOtaDialogFragment fragment;
        if (PatchProxy.isSupport(new Object[]{data}, (Object) null, patchRedirect, true, "212526865d82eb704884f3272ff95964", 4611686018427387904L, new Class[]{OtaFlightItinerary.class}, FlightTransitOtaDialogFragment.class)) {
            return (FlightTransitOtaDialogFragment) PatchProxy.accessDispatch(new Object[]{data}, (Object) null, patchRedirect, true, "212526865d82eb704884f3272ff95964", new Class[]{OtaFlightItinerary.class}, FlightTransitOtaDialogFragment.class);
        }
        fragment = new FlightTransitOtaDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(KEY_TRANSIT_DATA, data);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "b617866b8d2a6cae658bd0214fa9ad78", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "b617866b8d2a6cae658bd0214fa9ad78", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "3413a7a1db786c7a4574a0dba5adf47d", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "3413a7a1db786c7a4574a0dba5adf47d", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // attachToRoot is false, so the inflated view is returned without being added to container
        // and the fragment attaches it itself.
        return inflater.inflate(R.layout.trip_flight_fragment_dialog_transit_ota, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "ed663be9264076f485a86cba8090a98f", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "ed663be9264076f485a86cba8090a98f", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // The view with id root is cast to FlightTransOtaHeaderLayout and given the itinerary from
        // the arguments, which relies on the fragment having been built through newInstance so
        // that KEY_TRANSIT_DATA is present.
        super.onViewCreated(view, savedInstanceState);
        ((FlightTransOtaHeaderLayout) view.findViewById(R.id.root)).setData((OtaFlightItinerary) getArguments().getSerializable(KEY_TRANSIT_DATA));
    }

    @Override
    public final void configureDialog(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, patchRedirect, false, "6378ff6bf3b718ae8ab44ae22758bc05", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, patchRedirect, false, "6378ff6bf3b718ae8ab44ae22758bc05", new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        // The base configuration runs first, so the window settings below are applied on top of
        // it.
        super.configureDialog(dialog);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.trip_flight_bg_corner_dialog));
        // Worked example for the width below: on a 1080px-wide screen where 14dp converts to 42px,
        // the width is 1080 - 84 = 996px.
        WindowManager.LayoutParams dialogParams = window.getAttributes();
        // Screen width minus a 14dp margin on each side
        dialogParams.width = CompatDisplayUtils.getScreenWidth(getContext()) - (CompatDisplayUtils.dp2px(getContext(), 14.0F) * 2);
        // Height wraps the content and gravity centers the window, so the dialog sits mid-screen
        // with equal gaps on the left and right.
        dialogParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogParams.gravity = Gravity.CENTER;
        // The edited params are written back with setAttributes so that the new size and gravity
        // take effect on the window.
        window.setAttributes(dialogParams);
    }
}
