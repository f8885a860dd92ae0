/*
 * Shows a centred dialog with details of an outbound and a return flight. newInstance stores both
 * flights in the fragment arguments, and onCreateView inflates the layout. onViewCreated then
 * reads the flights back and hands them to the FlightGoBackOtaDetailBlock at the layout's root.
 * initDialog makes the dialog window transparent and dimmed and sets its width from the screen
 * width. Because the flights travel in the arguments, they are still there when the system
 * recreates the fragment.
 */
package com.meituan.android.flight.business.submitorder.header;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.ota.goback.FlightGoBackOtaDetailBlock;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightGoBackOtaDialogFragment extends TrafficRxBaseDialogFragment {
    /**
     * Patch redirect checked at the top of each method; when a patch takes the call, the local
     * body is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;

    public FlightGoBackOtaDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a4a62eaf596b89b6f09329a00abb0290", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a4a62eaf596b89b6f09329a00abb0290", new Class[0], Void.TYPE);
        }
    }

    public static FlightGoBackOtaDialogFragment newInstance(OtaFlightInfo goInfo, OtaFlightInfo backInfo) {
        if (PatchProxy.isSupport(new Object[]{goInfo, backInfo}, null, quickRedirect, true, "440538ac70f4c8fa0ea031c34afba57c", 4611686018427387904L, new Class[]{OtaFlightInfo.class, OtaFlightInfo.class}, FlightGoBackOtaDialogFragment.class)) {
            return (FlightGoBackOtaDialogFragment) PatchProxy.accessDispatch(new Object[]{goInfo, backInfo}, null, quickRedirect, true, "440538ac70f4c8fa0ea031c34afba57c", new Class[]{OtaFlightInfo.class, OtaFlightInfo.class}, FlightGoBackOtaDialogFragment.class);
        }

        FlightGoBackOtaDialogFragment fragment = new FlightGoBackOtaDialogFragment();

        Bundle args = new Bundle();
        // These keys must match the ones read in onViewCreated; a null flight is stored as null.
        args.putSerializable("key_go", goInfo);
        args.putSerializable("key_back", backInfo);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, "3ee27b05bd1bce55b4e1135f053ac9d3", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, "3ee27b05bd1bce55b4e1135f053ac9d3", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, "3ad50c8729a6d4049b66d3e89d15cb26", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, "3ad50c8729a6d4049b66d3e89d15cb26", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        return inflater.inflate(R.layout.trip_flight_fragment_dialog_goback_ota, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, quickRedirect, false, "9804ee3a5c8e1d424fa9463cce976bf0", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, quickRedirect, false, "9804ee3a5c8e1d424fa9463cce976bf0", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // The layout's view with id root must be a FlightGoBackOtaDetailBlock, or this cast throws
        // ClassCastException.
        FlightGoBackOtaDetailBlock detailBlock = (FlightGoBackOtaDetailBlock) view.findViewById(R.id.root);
        // getArguments() is null unless arguments were set, as newInstance does, so a fragment
        // built any other way fails here.
        OtaFlightInfo go = (OtaFlightInfo) getArguments().getSerializable("key_go");
        OtaFlightInfo back = (OtaFlightInfo) getArguments().getSerializable("key_back");

        // The detail block's own patch redirect is consulted here. If a patch covers its
        // go-and-back setter, that patch receives both flights; otherwise the go flight, the back
        // flight and null tips are set directly on the block.
        if (PatchProxy.isSupport(new Object[]{go, back}, detailBlock, FlightGoBackOtaDetailBlock.patchRedirect, false, "e7ee9d5567373bd16f1dddc3f4eda949", 4611686018427387904L, new Class[]{OtaFlightInfo.class, OtaFlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{go, back}, detailBlock, FlightGoBackOtaDetailBlock.patchRedirect, false, "e7ee9d5567373bd16f1dddc3f4eda949", new Class[]{OtaFlightInfo.class, OtaFlightInfo.class}, Void.TYPE);
        } else {
            detailBlock.setGoData(go);
            detailBlock.setBackData(back);
            detailBlock.setTips(null);
        }
    }

    @Override
    public final void initDialog(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, quickRedirect, false, "331d163543f0863b89e8a4f4d3e0121b", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, quickRedirect, false, "331d163543f0863b89e8a4f4d3e0121b", new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        super.initDialog(dialog);

        Window win = dialog.getWindow();
        // A transparent window background leaves only the layout's own drawing visible as the
        // dialog's shape, without the default window background behind it.
        win.setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(android.R.color.transparent)));
        WindowManager.LayoutParams lp = win.getAttributes();
        // Leaves a 14 dp margin on each side: on a 1080 px wide screen where dp2px(14) returns 42,
        // the dialog is 1080 - 84 = 996 px wide.
        lp.width = CompatDisplayUtils.getScreenWidth(getContext()) - CompatDisplayUtils.dp2px(getContext(), 14.0F) * 2;// 弹框宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // dimAmount takes effect only together with FLAG_DIM_BEHIND; 0.85 darkens the screen
        // behind the dialog heavily.
        lp.dimAmount = 0.85f;
        // The width, height, gravity and dim edits to lp are applied to the window through this
        // call.
        win.setAttributes(lp);
    }
}
