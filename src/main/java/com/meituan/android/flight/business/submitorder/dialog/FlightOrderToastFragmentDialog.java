/*
 * Shows a short message in a toast-like dialog fragment. newInstance stores the text and window
 * settings in the arguments Bundle. onCreateView inflates the layout, onViewCreated copies the
 * text from the arguments into it, and configureWindow sizes and offsets the window without
 * dimming what lies behind it. Each method first checks PatchProxy and, if a replacement is
 * registered in changeQuickRedirect, hands the call to accessDispatch.
 */
package com.meituan.android.flight.business.submitorder.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.android.contacts.base.ScreenUtils;
import com.meituan.android.flight.R;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightOrderToastFragmentDialog extends TrafficRxBaseDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The framework needs this public no-argument constructor to recreate the fragment, so state
     * travels in the arguments Bundle, not in constructor parameters.
     */
    public FlightOrderToastFragmentDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4222af995fde2a8609af6bce7072794", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4222af995fde2a8609af6bce7072794", new Class[0], Void.TYPE);
        }
    }

    public static FlightOrderToastFragmentDialog newInstance(String desc) {
        if (PatchProxy.isSupport(new Object[]{desc}, null, changeQuickRedirect, true, "24c4fc36c2c2cb558e013185fbc65435", 4611686018427387904L, new Class[]{String.class}, FlightOrderToastFragmentDialog.class)) {
            return (FlightOrderToastFragmentDialog) PatchProxy.accessDispatch(new Object[]{desc}, null, changeQuickRedirect, true, "24c4fc36c2c2cb558e013185fbc65435", new Class[]{String.class}, FlightOrderToastFragmentDialog.class);
        }
        // The animation, height and gravity keys carry the dialog_alpha style, WRAP_CONTENT and
        // Gravity.CENTER; this class only writes them, while toastContent is read back in
        // onViewCreated.
        FlightOrderToastFragmentDialog toastFragmentDialog = new FlightOrderToastFragmentDialog();
        Bundle args = new Bundle();
        args.putString("toastContent", desc);
        args.putInt("animation", R.style.trip_flight_dialog_alpha);
        args.putInt("height", ViewGroup.LayoutParams.WRAP_CONTENT);
        args.putInt("gravity", Gravity.CENTER);
        toastFragmentDialog.setArguments(args);
        return toastFragmentDialog;
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "b3d1200bdf0e0970666e5837190f387c", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "b3d1200bdf0e0970666e5837190f387c", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        return inflater.inflate(R.layout.trip_flight_fragment_dialog_order_toast, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "08af30dfda2f5e8917498d55b46bcf04", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "08af30dfda2f5e8917498d55b46bcf04", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        TextView toast_content = (TextView) view.findViewById(R.id.toast_content);
        // A missing Bundle, or a null or empty message, leaves whatever text the layout itself
        // defines.
        if (getArguments() != null) {
            String toastContent = getArguments().getString("toastContent");
            if (!TextUtils.isEmpty(toastContent)) {
                toast_content.setText(toastContent);
            }
        }
    }

    @Override
    public final void configureWindow(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "391800142fb924fb2e088dcf1346379a", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "391800142fb924fb2e088dcf1346379a", new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        // The base configuration runs first, and the edits below are applied on top of it.
        super.configureWindow(dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // lp.y shifts the window 230 dp vertically from where its gravity places it, converted to
        // pixels for the current screen.
        lp.y = ScreenUtils.dpToPx(230);
        // The width is 60% of the display width, truncated to int: a 1080-pixel-wide display gives
        // a 648-pixel dialog.
        lp.width = (int) (((float) dialogWindow.getWindowManager().getDefaultDisplay().getWidth()) * 0.6f);
        // Clearing FLAG_DIM_BEHIND keeps the screen behind the message undimmed.
        dialogWindow.setFlags(0, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // setAttributes pushes the changed y and width to the window; editing the params object
        // alone does not update the displayed window.
        dialogWindow.setAttributes(lp);
    }
}
