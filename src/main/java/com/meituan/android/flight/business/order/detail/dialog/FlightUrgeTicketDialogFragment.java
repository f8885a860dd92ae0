/*
 * Shows a one-button dialog with a fixed title string and a message body, where the part between
 * the first and last '#' is drawn in another color. newInstance stores the message in the
 * arguments under "KEY_DATA", and createContentView renders this.data, a base-class field typed by
 * the String parameter. Every method first asks PatchProxy.isSupport. When that returns true, the
 * method hands the call to PatchProxy.accessDispatch and uses its result instead of running its
 * own body. The single button built in getButtons closes the dialog.
 */
package com.meituan.android.flight.business.order.detail.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.trafficayers.base.fragment.TrafficBaseCustomDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class FlightUrgeTicketDialogFragment extends TrafficBaseCustomDialogFragment<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FlightUrgeTicketDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73c05e989eced8c9a25269145dfb63f6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73c05e989eced8c9a25269145dfb63f6", new Class[0], Void.TYPE);
        }
    }

    /**
     * Callers get the message into the dialog through this factory, which puts it in the arguments
     * Bundle. A String is Serializable, so putSerializable accepts it, and a null message is
     * stored as null.
     */
    public static FlightUrgeTicketDialogFragment newInstance(Context context, String message) {
        if (PatchProxy.isSupport(new Object[]{context, message}, null, changeQuickRedirect, true, "787aac56af619b5429801a61e3f7a72c", 4611686018427387904L, new Class[]{Context.class, String.class}, FlightUrgeTicketDialogFragment.class)) {
            return (FlightUrgeTicketDialogFragment) PatchProxy.accessDispatch(new Object[]{context, message}, null, changeQuickRedirect, true, "787aac56af619b5429801a61e3f7a72c", new Class[]{Context.class, String.class}, FlightUrgeTicketDialogFragment.class);
        }
        FlightUrgeTicketDialogFragment flightUrgeTicketDialogFragment = new FlightUrgeTicketDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_DATA", message);
        flightUrgeTicketDialogFragment.setArguments(bundle);
        return flightUrgeTicketDialogFragment;
    }

    @Override // com.meituan.android.trafficayers.base.fragment.TrafficBaseCustomDialogFragment
    public int getDialogStyle() {
        return 0;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "7988dda1de99b2198e520a8a7841728e", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "7988dda1de99b2198e520a8a7841728e", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // This runs after super.onActivityCreated returns, so titleView, a base-class field, is
        // written only once the base class has done its own step.
        this.titleView.setText(R.string.trip_flight_urge_ticket);
    }

    public List<TrafficBaseCustomDialogFragment.DialogButton> getButtons() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c5c3684413afa4a104f946e52d3e1d0", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c5c3684413afa4a104f946e52d3e1d0", new Class[0], List.class);
        }
        ArrayList arrayList = new ArrayList();
        // The list holds one button, labeled with the confirm string and colored with the orange
        // text color.
        TrafficBaseCustomDialogFragment.DialogButton button = createButton(getContext().getString(R.string.trip_flight_confirm), R.color.trip_flight_text_orange_color);
        button.clickListener = new View.OnClickListener() { // from class: com.meituan.android.flight.business.order.detail.dialog.FlightUrgeTicketDialogFragment.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4c9a0e61470ed103a3e543921d6623ee", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4c9a0e61470ed103a3e543921d6623ee", new Class[]{View.class}, Void.TYPE);
                } else {
                    // dismissAllowingStateLoss closes the dialog even when the host's state has
                    // already been saved, where a plain dismiss would throw.
                    FlightUrgeTicketDialogFragment.this.dismissAllowingStateLoss();
                }
            }
        };
        arrayList.add(button);
        return arrayList;
    }

    @Override // com.meituan.android.trafficayers.base.fragment.TrafficBaseCustomDialogFragment
    public View createContentView(ViewGroup viewGroup) {
        SpannableString spannableString;
        int lastIndexOf;
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "a48e5f3e67dc824fbad9a01f6db37c6a", 4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "a48e5f3e67dc824fbad9a01f6db37c6a", new Class[]{ViewGroup.class}, View.class);
        } else if (viewGroup == null) {
            return null;
        } else {
            // A root is passed without attachToRoot, so the layout is attached to viewGroup and
            // inflate is viewGroup itself. findViewById below therefore searches the whole parent.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_flight_layout_urge_ticket_dialog, viewGroup);
            TextView textView = (TextView) inflate.findViewById(R.id.message);
            // A null or empty message leaves the TextView with whatever text the layout gives it.
            if (!TextUtils.isEmpty((CharSequence) this.data)) {
                String message = this.data;
                // The coloring step has its own patch check, separate from the one for the whole
                // method.
                if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "05c595f8218611470a0861af6df46641", 4611686018427387904L, new Class[]{String.class}, SpannableString.class)) {
                    spannableString = (SpannableString) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "05c595f8218611470a0861af6df46641", new Class[]{String.class}, SpannableString.class);
                } else {
                    // Text between the first and last '#' is colored; the '#' marks are removed
                    int indexOf = message.indexOf("#");
                    // Coloring is skipped, and the message is shown as-is with its '#' marks, when
                    // there is no '#', when the first '#' is at index 0, when there is only one
                    // '#', or when nothing lies between the first and last. For "a#b#c#d", indexOf
                    // is 1 and lastIndexOf is 5, and "b#c" is not empty, so it is colored.
                    if (indexOf <= 0 || (lastIndexOf = message.lastIndexOf("#")) <= indexOf || TextUtils.isEmpty(message.substring(indexOf + 1, lastIndexOf))) {
                        spannableString = new SpannableString(message);
                    } else {
                        // Every '#' is removed, inner ones too, so "a#b#c#d" becomes "abcd". The
                        // start stays at indexOf because no '#' comes before the first one. The
                        // end comes from "a#b#c", which gives 3, so [1, 3) colors "bc".
                        String replace = message.replace("#", "");
                        SpannableString coloredString = new SpannableString(replace);
                        // The end is the length of the text before the last '#' once every '#' in
                        // it is dropped. In the example the span [2, 4) covers "cd".
                        coloredString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.trip_flight_black3)), indexOf, message.substring(0, lastIndexOf).replace("#", "").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString = coloredString;
                    }
                }
                textView.setText(spannableString);
            }
            return inflate;
        }
    }
}
