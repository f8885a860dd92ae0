/*
 * Dialog fragment that shows a special notice as a title and a body. newInstance stores the notice
 * and a center gravity in the arguments bundle. onCreateView inflates the notice layout, and
 * onViewCreated reads the notice back and fills both text views. initDialog sizes the dialog
 * window from the host activity's decor view. getArguments is used without a null check in
 * onViewCreated, so the instance has to be built through newInstance or otherwise given arguments.
 */
package com.meituan.android.flight.business.fnlist.single;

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

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.SpecicalNotice;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class FlightSpecialNoticeFragmentDialog extends TrafficRxBaseDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them, which is
     * why the notice travels through the arguments bundle.
     */
    public FlightSpecialNoticeFragmentDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b5f9ecc93899665004bc0f586cd0bc2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b5f9ecc93899665004bc0f586cd0bc2", new Class[0], Void.TYPE);
        }
    }

    public static FlightSpecialNoticeFragmentDialog newInstance(SpecicalNotice specicalNotice) {
        if (PatchProxy.isSupport(new Object[]{specicalNotice}, null, changeQuickRedirect, true, "8b90748c0cfc25ae6d4c108768c1e61c", 4611686018427387904L, new Class[]{SpecicalNotice.class}, FlightSpecialNoticeFragmentDialog.class)) {
            return (FlightSpecialNoticeFragmentDialog) PatchProxy.accessDispatch(new Object[]{specicalNotice}, null, changeQuickRedirect, true, "8b90748c0cfc25ae6d4c108768c1e61c", new Class[]{SpecicalNotice.class}, FlightSpecialNoticeFragmentDialog.class);
        }
        FlightSpecialNoticeFragmentDialog flightSpecialNoticeFragmentDialog = new FlightSpecialNoticeFragmentDialog();
        Bundle bundle = new Bundle();
        // The key "SpecicalNotice" has to match the one read in onViewCreated; as arguments, the
        // notice is kept when the fragment is recreated.
        bundle.putSerializable("SpecicalNotice", specicalNotice);
        // Nothing in this class reads the gravity entry; it is left for whatever consumes the
        // arguments.
        bundle.putInt("gravity", Gravity.CENTER);
        flightSpecialNoticeFragmentDialog.setArguments(bundle);
        return flightSpecialNoticeFragmentDialog;
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "2fda6cd44c9a2c04bb7d1da1086368f2", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "2fda6cd44c9a2c04bb7d1da1086368f2", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(R.layout.trip_flight_fragment_dialog_special_notice, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "3a8495e7ef7c4890a39830e4d41675b7", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "3a8495e7ef7c4890a39830e4d41675b7", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        TextView titleView = (TextView) view.findViewById(R.id.title);
        TextView contentView = (TextView) view.findViewById(R.id.content);
        Serializable serializable = getArguments().getSerializable("SpecicalNotice");
        // If no notice was stored, the layout's own default texts stay in place.
        if (serializable != null) {
            SpecicalNotice specicalNotice = (SpecicalNotice) serializable;
            // The texts are set only when both title and content are non-empty; if either is
            // empty, neither is set, so the dialog never shows a title without its body or a body
            // without its title.
            if (!(TextUtils.isEmpty(specicalNotice.getTitle()) || TextUtils.isEmpty(specicalNotice.getContent()))) {
                titleView.setText(specicalNotice.getTitle());
                contentView.setText(specicalNotice.getContent());
            }
        }
    }

    @Override
    public final void initDialog(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "56e00c3b9ef8f723fa2101d05b643913", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "56e00c3b9ef8f723fa2101d05b643913", new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        // The base setup runs first, so the size set below is the one applied last.
        super.initDialog(dialog);
        // If the decor view has not been laid out yet, both sizes read 0, and so do the computed
        // window sizes.
        int width = getActivity().getWindow().getDecorView().getWidth();
        int height = getActivity().getWindow().getDecorView().getHeight();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is six sevenths of the decor width and the height one third of the decor
        // height, with integer division rounding down. For example, 1080 by 1920 gives 6480 / 7 =
        // 925 by 640.
        attributes.width = (width * 6) / 7;
        attributes.height = height / 3;
        window.setAttributes(attributes);
    }
}
