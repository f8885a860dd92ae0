/*
 * Shows a centered dialog listing passengers whose document numbers may be wrong, asking the user
 * to check them again. newInstance stores the passenger list and gravity in the arguments, and
 * createContentView inflates the body layout into the given root and keeps that root.
 * onViewCreated fills in the title count and one two-line block per passenger, then sizes the
 * scroll area and window from the measured content. getButtons supplies two buttons, each of which
 * dismisses the dialog and logs its own analytics event.
 */
package com.meituan.android.flight.business.internation.submit.dialog;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.trafficayers.base.fragment.TrafficBaseCustomDialogFragment;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FlightINTLPassengerNumCheckDialog extends TrafficBaseCustomDialogFragment<ArrayList<PlanePassengerData>> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Root passed to createContentView. onViewCreated measures it and finds the scroll view inside
     * it, so it must be set before onViewCreated runs.
     */
    private View inflatedView;
    /**
     * Body container that receives one vertical block per passenger.
     */
    private LinearLayout passengerContainer;

    public FlightINTLPassengerNumCheckDialog() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c873dda6c405e9ed290aa8474474141a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c873dda6c405e9ed290aa8474474141a", new Class[0], Void.TYPE);
        }
    }

    /**
     * The list is stored under "KEY_DATA". An empty list gives a title count of 0 and no rows.
     */
    public static FlightINTLPassengerNumCheckDialog newInstance(ArrayList<PlanePassengerData> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, null, patchRedirect, true, "ff22a74eaa60a92be2355e7478ee79de", 4611686018427387904L, new Class[]{ArrayList.class}, FlightINTLPassengerNumCheckDialog.class)) {
            return (FlightINTLPassengerNumCheckDialog) PatchProxy.accessDispatch(new Object[]{arrayList}, null, patchRedirect, true, "ff22a74eaa60a92be2355e7478ee79de", new Class[]{ArrayList.class}, FlightINTLPassengerNumCheckDialog.class);
        }
        FlightINTLPassengerNumCheckDialog flightINTLPassengerNumCheckDialog = new FlightINTLPassengerNumCheckDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_DATA", arrayList);
        bundle.putInt("gravity", Gravity.CENTER);
        flightINTLPassengerNumCheckDialog.setArguments(bundle);
        return flightINTLPassengerNumCheckDialog;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, patchRedirect, false, "fddf7ba02be8e51359aff04cc6e619fa", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, patchRedirect, false, "fddf7ba02be8e51359aff04cc6e619fa", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        this.passengerContainer = (LinearLayout) view.findViewById(R.id.body_content);
        ((TextView) view.findViewById(R.id.content_title)).setText(String.format("以下%d人证件号码可能有误，请再次核对", Integer.valueOf(((ArrayList) this.data).size())));
        // The row-building part has its own PatchProxy redirect; when that redirect is taken, no
        // passenger blocks are added here, but the sizing below still runs.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f51772b17027ffddd0fbea10efc0d282", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f51772b17027ffddd0fbea10efc0d282", new Class[0], Void.TYPE);
        } else {
            Iterator it = ((ArrayList) this.data).iterator();
            while (it.hasNext()) {
                PlanePassengerData planePassengerData = (PlanePassengerData) it.next();
                // A fresh full-width, wrap-height vertical LinearLayout per passenger holds that
                // passenger's two lines.
                LinearLayout linearLayout = new LinearLayout(getContext());
                // Blocks are spaced 12dp apart.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.bottomMargin = DisplayUtils.dp2px(getContext(), 12.0f);
                linearLayout.setLayoutParams(layoutParams);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                // The first line shows surname and given name separated by " / ". The second line,
                // added next, shows the document type label and number and is pushed 2dp down from
                // the name.
                linearLayout.addView(createMessageView(planePassengerData.getSurname() + " / " + planePassengerData.getGivenname()));
                TextView createMessageView = createMessageView(planePassengerData.getINTLCardTypeStr(getActivity()) + ": " + planePassengerData.getCardNum());
                createMessageView.setPadding(0, DisplayUtils.dp2px(getContext(), 2.0f), 0, 0);
                linearLayout.addView(createMessageView);
                // Blocks go into passengerContainer in list order.
                this.passengerContainer.addView(linearLayout);
            }
        }
        // inflatedView is the root handed to createContentView, which also holds the inflated layout.
        ScrollView scrollView = (ScrollView) this.inflatedView.findViewById(R.id.scroll);
        // getDialog().getWindow() can be null, in which case the scroll view and window keep
        // whatever sizes the layout gave them.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            ViewGroup.LayoutParams scrollParams = scrollView.getLayoutParams();
            // This measures the content's natural height without any limit.
            this.inflatedView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // When the natural content height reaches 182dp, the scroll area is capped at 182dp
            // and the window fixed at 283dp, so the list scrolls inside it; below that, both wrap
            // their content. At a density of 2, for example, 182dp is 364px: content measuring
            // 500px gives a 364px scroll view and a 566px window, while 300px content leaves both
            // wrapping.
            if (this.inflatedView.getMeasuredHeight() >= DisplayUtils.dp2px(getContext(), 182.0f)) {
                scrollParams.height = DisplayUtils.dp2px(getContext(), 182.0f);
                attributes.height = DisplayUtils.dp2px(getContext(), 283.0f);
            } else {
                scrollParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            // The changed params must be set back on the view and on the window for the new
            // heights to take effect.
            scrollView.setLayoutParams(scrollParams);
            window.setAttributes(attributes);
        }
    }

    @Override
    public final View createContentView(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, patchRedirect, false, "2f6e3bbb79295116449dfc35851fd29d", 4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, patchRedirect, false, "2f6e3bbb79295116449dfc35851fd29d", new Class[]{ViewGroup.class}, View.class);
        }
        // View.inflate with a non-null root attaches the layout to that root and returns the root
        // itself, so the stored field and the returned view are the same object.
        this.inflatedView = viewGroup;
        return View.inflate(getContext(), R.layout.trip_flight_include_passenger_card_num_check_layout, viewGroup);
    }

    /**
     * Returns 283dp converted to pixels, the same height onViewCreated gives the window when the
     * content is capped.
     */
    public final int getDialogHeight() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "af2b610ac635c0e1ad837ae51b29bb26", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "af2b610ac635c0e1ad837ae51b29bb26", new Class[0], Integer.TYPE)).intValue() : DisplayUtils.dp2px(getContext(), 283.0f);
    }

    @Override
    public final List<TrafficBaseCustomDialogFragment.DialogButton> getButtons() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6620c4d134c5398f6754d5f25d0e74ad", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6620c4d134c5398f6754d5f25d0e74ad", new Class[0], List.class);
        }
        // Buttons are returned in order, confirm first and then modify. Both use the orange text
        // color, and both only dismiss the dialog and log an event, differing only in the event
        // id.
        ArrayList arrayList = new ArrayList();
        TrafficBaseCustomDialogFragment.DialogButton confirmButton = createButton("确认无误", R.color.trip_flight_text_orange_color);
        confirmButton.clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "41d204cf56e04ab4eb2d8aa3d75212ce", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "41d204cf56e04ab4eb2d8aa3d75212ce", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // dismissAllowingStateLoss closes the dialog even after the host's state has been
                // saved, instead of throwing.
                FlightINTLPassengerNumCheckDialog.this.dismissAllowingStateLoss();
                AnalyticsUtils.trackEvent("b_uaid3zgd", "40000225", "view");
            }
        };
        arrayList.add(confirmButton);
        TrafficBaseCustomDialogFragment.DialogButton modifyButton = createButton("去修改", R.color.trip_flight_text_orange_color);
        modifyButton.clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "35d1d619d1dccebeabff64dffbfb91f8", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "35d1d619d1dccebeabff64dffbfb91f8", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Same dismissal as the confirm button; only the logged event id differs.
                FlightINTLPassengerNumCheckDialog.this.dismissAllowingStateLoss();
                AnalyticsUtils.trackEvent("b_wk59vcf9", "40000225", "view");
            }
        };
        arrayList.add(modifyButton);
        return arrayList;
    }

    /**
     * Builds one plain 14sp black TextView per line of text; callers adjust padding themselves, as
     * they do for the document line.
     */
    private TextView createMessageView(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, patchRedirect, false, "da35169353e43338b96e25f7e1f4d5f1", 4611686018427387904L, new Class[]{String.class}, TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{text}, this, patchRedirect, false, "da35169353e43338b96e25f7e1f4d5f1", new Class[]{String.class}, TextView.class);
        }
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.trip_flight_black1));
        textView.setTextSize(14.0f);
        return textView;
    }
}
