/*
 * Shows a list of titled descriptions as a dialog that fills the screen and closes when its
 * scrolling area is clicked. newInstance serializes the Desc list to JSON and puts it in the
 * fragment arguments with the title, animation style and height. onCreate parses that JSON back
 * into descList. addContentView, which the base dialog class calls, then inflates one scrollable
 * layout and adds a title view, plus an optional body view, for each usable entry. Because
 * addContentView reads descList, it depends on onCreate having parsed the arguments first.
 */
package com.meituan.android.flight.business.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.flight.business.dialog.BaseSingleDialogFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.flight.views.ResponsiveScrollView;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FlightWithTitleDialogFragment extends BaseSingleDialogFragment {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Filled only from the "description" argument in onCreate; it stays null when the fragment has
     * no arguments, and addContentView then adds nothing.
     */
    private List<Desc> descList;

    public FlightWithTitleDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "130eac97f559507110aa6f017858f3fb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "130eac97f559507110aa6f017858f3fb", new Class[0], Void.TYPE);
        }
    }

    /**
     * The list goes through Gson as a JSON string so that it fits in a Bundle without Desc being
     * Parcelable; onCreate reverses this with a TypeToken so the element type stays Desc.
     */
    public static FlightWithTitleDialogFragment newInstance(List<Desc> list, String title) {
        if (PatchProxy.isSupport(new Object[]{list, title}, null, patchRedirect, true, "225b68f89b5332ca3f15ccd7a7730a5a", 4611686018427387904L, new Class[]{List.class, String.class}, FlightWithTitleDialogFragment.class)) {
            return (FlightWithTitleDialogFragment) PatchProxy.accessDispatch(new Object[]{list, title}, null, patchRedirect, true, "225b68f89b5332ca3f15ccd7a7730a5a", new Class[]{List.class, String.class}, FlightWithTitleDialogFragment.class);
        }
        FlightWithTitleDialogFragment fragment = new FlightWithTitleDialogFragment();
        Bundle args = new Bundle();
        args.putString("description", new Gson().toJson(list));
        args.putInt("animation", R.style.trip_flight_popup_window_anim_style);
        // MATCH_PARENT makes the base dialog as tall as its container rather than as tall as its
        // content.
        args.putInt("height", ViewGroup.LayoutParams.MATCH_PARENT);
        args.putString("arg_title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // When patchRedirect supplies a replacement for this method, PatchProxy runs it and the
        // normal body is skipped; the same check opens every method in these files.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "83c708e900bbe4d4b0970e461038b593", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "83c708e900bbe4d4b0970e461038b593", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        if (getArguments() != null) {
            // The anonymous TypeToken subclass keeps the generic type List<Desc> at runtime;
            // without it Gson would build plain maps instead of Desc objects.
            this.descList = (List) new Gson().fromJson(getArguments().getString("description"), new TypeToken<List<Desc>>() {
            }.getType());
        }
    }

    @Override
    public final void addContentView(RelativeLayout relativeLayout) {
        if (PatchProxy.isSupport(new Object[]{relativeLayout}, this, patchRedirect, false, "2dd3aa7b9729096802901395808e567b", 4611686018427387904L, new Class[]{RelativeLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{relativeLayout}, this, patchRedirect, false, "2dd3aa7b9729096802901395808e567b", new Class[]{RelativeLayout.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(this.descList)) {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.trip_traffic_layout_dialog_content, relativeLayout, false);
            ResponsiveScrollView scrollView = (ResponsiveScrollView) contentView.findViewById(R.id.scroll);
            // Any click on the scroll area dismisses the dialog, so the content acts as its own
            // close target.
            scrollView.setOnClickScrollListener(new ResponsiveScrollView.OnClickScrollListener() {
                public ChangeQuickRedirect patchRedirect;

                public final void onClick(ScrollView view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "0598f4136ee2dd0e4ceb06bdda5adbdf", 4611686018427387904L, new Class[]{ScrollView.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "0598f4136ee2dd0e4ceb06bdda5adbdf", new Class[]{ScrollView.class}, Void.TYPE);
                    } else {
                        FlightWithTitleDialogFragment.this.dismiss();
                    }
                }
            });
            LinearLayout desLinkLayout = (LinearLayout) contentView.findViewById(R.id.layout);
            // Margins for a title that is followed by a body: 10dp below it, with the shared edge
            // margin on both sides.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            p.bottomMargin = CompatDisplayUtils.dp2px(getContext(), 10.0f);
            p.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_desc_margin_edge);
            p.rightMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_desc_margin_edge);
            // Margins for the last view of an entry; only the bottom gap differs from p, and it
            // separates one entry from the next.
            LinearLayout.LayoutParams lastContentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lastContentParams.bottomMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_desc_bottom_margin);
            lastContentParams.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_desc_margin_edge);
            lastContentParams.rightMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_desc_margin_edge);
            for (Desc desc : this.descList) {
                // Entries that are null or have an empty title are skipped whole, even if they
                // have body lines.
                if (!(desc == null || TextUtils.isEmpty(desc.getTitle()))) {
                    TextView newTextView;
                    TextView v = new TextView(relativeLayout.getContext());
                    v.setText(desc.getTitle());
                    v.setTextSize(14.0f);
                    v.setTextColor(getResources().getColor(R.color.trip_flight_black1));
                    List contents = desc.getContent();
                    // The title takes the closing margins when there is no body. For entries [A
                    // with two lines, B with none], the views are: A's title with p, A's body with
                    // lastContentParams, then B's title with lastContentParams.
                    if (CollectionUtils2.isEmpty(contents)) {
                        desLinkLayout.addView(v, lastContentParams);
                    } else {
                        desLinkLayout.addView(v, p);
                        // Every body line of one entry is merged into one string and shown in a
                        // single TextView rather than one view per line.
                        String content = ErrorMessageUtils.listToString(contents);
                        newTextView = new TextView(relativeLayout.getContext());
                        newTextView.setText(content);
                        newTextView.setTextSize(13.0f);
                        // Adds 10px of extra space between lines on top of the normal line height.
                        newTextView.setLineSpacing(10.0f, 1.0f);
                        newTextView.setTextColor(getResources().getColor(R.color.trip_flight_black2));
                        desLinkLayout.addView(newTextView, lastContentParams);
                    }
                }
            }
            // The content is added only after all rows are built; when descList is empty the
            // container gets no child at all.
            relativeLayout.addView(contentView);
        }
    }
}
