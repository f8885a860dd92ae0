/*
 * Shows a non-cancelable dialog with a looping loading animation and a list of check items handed
 * in by the caller. newInstance turns the items into JSON in the fragment arguments, together with
 * a window animation style. onViewCreated parses that JSON back, gives the items and the listener
 * to a FlightSubmitCheckBlock, and dismisses at once when the parsed list is empty. The animation
 * starts when the view is created and stops on dismiss, and configureDialog sets a rounded
 * background, sizes the window to almost the full screen width and centres it.
 */
package com.meituan.android.flight.business.submitorder.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.dialog.block.FlightSubmitCheckBlock;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FlightSubmitLoadingDialogFragment extends TrafficRxBaseDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read once in onViewCreated and passed to the check block then, so assigning it after the
     * view exists does not reach the block.
     */
    public FlightSubmitCheckBlock.CompletionCallback listener;
    /**
     * Taken from the loading text's drawable and may be null, which both the start step and the
     * stop step check.
     */
    private AnimationDrawable loadingAnimation;
    private TextView loadingText;

    public FlightSubmitLoadingDialogFragment() {
        // Each method here first asks PatchProxy whether to dispatch; with no dispatch the
        // constructor does nothing beyond its superclass.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70c66196e6a423c6e208a332f1ad5c4a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70c66196e6a423c6e208a332f1ad5c4a", new Class[0], Void.TYPE);
        }
    }

    public static FlightSubmitLoadingDialogFragment newInstance(List<FlightSubmitCheckBlock.CheckItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "4adbd2177cfc01866b59b39f3f027084", 4611686018427387904L, new Class[]{List.class}, FlightSubmitLoadingDialogFragment.class)) {
            return (FlightSubmitLoadingDialogFragment) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "4adbd2177cfc01866b59b39f3f027084", new Class[]{List.class}, FlightSubmitLoadingDialogFragment.class);
        }
        FlightSubmitLoadingDialogFragment flightSubmitLoadingDialogFragment = new FlightSubmitLoadingDialogFragment();
        Bundle bundle = new Bundle();
        // The list travels as a JSON string in the arguments, and onViewCreated reads it back
        // under the same key.
        bundle.putString("KEY_CONTENTS", new Gson().toJson(list));
        // Style resource given to the base class under the key animation; this class never reads
        // it.
        bundle.putInt("animation", R.style.trip_flight_dialog_alpha);
        flightSubmitLoadingDialogFragment.setArguments(bundle);
        return flightSubmitLoadingDialogFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "a493e037ad4b7e67a69163b540dfdd8b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "a493e037ad4b7e67a69163b540dfdd8b", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "28dc35bab07d4577b4e75f3c2131440e", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "28dc35bab07d4577b4e75f3c2131440e", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // attachToRoot is false, so the view is returned unattached for the dialog fragment to
        // place.
        return layoutInflater.inflate(R.layout.trip_flight_submit_loading_dialog, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "8748e69c3f4573b08443239872206c0c", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "8748e69c3f4573b08443239872206c0c", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // Back presses and outside taps cannot close the dialog; it goes away only through
        // dismiss, for example on an empty list below.
        setCancelable(false);
        this.loadingText = (TextView) view.findViewById(R.id.loading_text);
        // Start the loading animation drawn at the left of the loading text
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f346fc61790c1902d0b043286f655d66", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f346fc61790c1902d0b043286f655d66", new Class[0], Void.TYPE);
        } else {
            // getCompoundDrawables returns left, top, right, bottom, and the cast expects the
            // layout to put an AnimationDrawable in that slot.
            this.loadingAnimation = (AnimationDrawable) this.loadingText.getCompoundDrawables()[0];
            // The animation starts only when it exists and is not already running, so an animation
            // already in progress is not started again.
            if (!(this.loadingAnimation == null || this.loadingAnimation.isRunning())) {
                this.loadingAnimation.start();
            }
        }
        FlightSubmitCheckBlock flightSubmitCheckBlock = (FlightSubmitCheckBlock) view.findViewById(R.id.content);
        flightSubmitCheckBlock.setListener(this.listener);
        String string = getArguments().getString("KEY_CONTENTS");
        // A missing or empty argument leaves the block without data and the dialog open, while a
        // string such as "[]" parses to an empty list and dismisses the dialog at once.
        if (!TextUtils.isEmpty(string)) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // CheckItem objects rather than untyped maps.
            List list = (List) new Gson().fromJson(string, new TypeToken<List<FlightSubmitCheckBlock.CheckItem>>() {
            }.getType());
            if (!CollectionUtils.isEmpty(list)) {
                flightSubmitCheckBlock.setData(list);
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "c22ac2400578303d16cdc7f43a6422af", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "c22ac2400578303d16cdc7f43a6422af", new Class[]{DialogInterface.class}, Void.TYPE);
            return;
        }
        // The superclass runs its own dismiss handling first, and then the animation is stopped
        // only if it exists and is running.
        super.onDismiss(dialogInterface);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1fb59094f6dd8cba437c9a3427f070d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1fb59094f6dd8cba437c9a3427f070d", new Class[0], Void.TYPE);
        } else if (this.loadingAnimation != null && this.loadingAnimation.isRunning()) {
            this.loadingAnimation.stop();
        }
    }

    @Override
    public final void configureDialog(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "ec272b307909c2c96c5359d583003c50", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "ec272b307909c2c96c5359d583003c50", new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        super.configureDialog(dialog);
        Window window = dialog.getWindow();
        // A rounded-corner drawable replaces the default window background.
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.trip_flight_bg_corner_dialog));
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Screen width minus a 14dp margin on each side
        attributes.width = DisplayUtils.getScreenWidth(getContext()) - (DisplayUtils.dp2px(getContext(), 14.0f) * 2);
        // The height follows the content, and the window is centred on screen.
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }
}
