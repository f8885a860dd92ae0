/*
 * Shows a single OTA flight's detail in a dialog that is centred and narrower than the screen.
 * newInstance stores the OtaFlightInfo in the fragment arguments under "key_single". onViewCreated
 * reads it back from there and passes it to the FlightSingleOtaDetailBlock with id root, so
 * instances must be built through newInstance. initDialog sets the window background, size and
 * gravity.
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
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;

/**
 * 展示单个OTA的详情
 */
public class FlightSingleOtaDialogFragment extends TrafficRxBaseDialogFragment {


    /**
     * Android recreates fragments through a public no-argument constructor, so the data travels in
     * the arguments and not through constructor parameters.
     */
    public FlightSingleOtaDialogFragment() {
        super();
    }

    /**
     * 供外部构造使用
     */
    public static FlightSingleOtaDialogFragment newInstance(OtaFlightInfo otaFlightInfo) {
        FlightSingleOtaDialogFragment dialogFragment = new FlightSingleOtaDialogFragment();
        Bundle args = new Bundle();
        // This key must match the one read in onViewCreated, and the arguments Bundle is kept when
        // the fragment is recreated.
        args.putSerializable("key_single", otaFlightInfo);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.trip_flight_fragment_dialog_single_ota, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the view with id root in this layout to be a
        // FlightSingleOtaDetailBlock.
        FlightSingleOtaDetailBlock root = (FlightSingleOtaDetailBlock) view.findViewById(R.id.root);
        root.setData((OtaFlightInfo) getArguments().getSerializable("key_single"));
    }

    @Override
    public final void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.trip_flight_bg_corner_dialog));
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the screen width minus 14dp on each side. For a 1080px-wide screen where
        // 14dp is 42px, that gives 1080 - 84 = 996px, and the height wraps the content.
        params.width = CompatDisplayUtils.getScreenWidth(getContext()) - 2 * CompatDisplayUtils.dp2px(getContext(), 14f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
