/*
 * Shows a centred dialog that lists candidate pinyin spellings of a name. Tapping a row hands that
 * string to the caller's PinyinSelectListener and dismisses the dialog. newInstance stores the
 * names, listener and texts in fields, and onCreateView inflates the layout. onViewCreated then
 * fills the title, the optional subtitle and the optional bottom action, wires up the list and
 * caps its height, and configureDialog sizes and centres the window. PinyinListAdapter reads the
 * same names list, so a clicked row's position is also its index into names; the bottom action
 * reports null to the listener instead of a name.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.common.performance.ListViewOnScrollerListener;
import com.meituan.android.flight.R;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class FlightTranslateNameToPinyinDialogFragment extends TrafficRxBaseDialogFragment {
    /**
     * Every method here first calls PatchProxy.isSupport with this field. When that returns true,
     * the call goes to PatchProxy.accessDispatch and the method's own body does not run; void
     * methods return right after, and others return the dispatched value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used without a null check by both click handlers, so it must be non-null by the time a row
     * or the bottom action is tapped.
     */
    private PinyinSelectListener listener;
    private String title;
    private TextView titleView1;
    private TextView titleView2;
    private String subtitle;
    private TextView bottomTextView;
    private String bottomActionText;
    private ListView listView;
    /**
     * The adapter is handed this same list, so the index of a clicked row picks the string that
     * row shows.
     */
    private ArrayList<String> names;

    public interface PinyinSelectListener {
        /**
         * Receives the chosen string, or null when the bottom action was tapped rather than a
         * listed name.
         */
        void onNameSelected(String name);
    }

    public FlightTranslateNameToPinyinDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a16e1ceab776f0ef5f2e8c7cf0cbf09", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a16e1ceab776f0ef5f2e8c7cf0cbf09", new Class[0], Void.TYPE);
        }
    }

    /**
     * These static accessors let the anonymous click listeners in onViewCreated reach the private
     * fields through the outer instance.
     */
    public static PinyinSelectListener getListener(FlightTranslateNameToPinyinDialogFragment flightTranslateNameToPinyinDialogFragment) {
        return flightTranslateNameToPinyinDialogFragment.listener;
    }

    public static ArrayList getNames(FlightTranslateNameToPinyinDialogFragment flightTranslateNameToPinyinDialogFragment) {
        return flightTranslateNameToPinyinDialogFragment.names;
    }

    /**
     * The arguments Bundle stays empty. Names, listener and texts live only in instance fields,
     * and the list is stored by reference, so later changes to the caller's list show in the
     * dialog.
     */
    public static FlightTranslateNameToPinyinDialogFragment newInstance(ArrayList<String> arrayList, PinyinSelectListener pinyinSelectListener, String title, String subtitle, String bottomActionText) {
        if (PatchProxy.isSupport(new Object[]{arrayList, pinyinSelectListener, title, subtitle, bottomActionText}, null, changeQuickRedirect, true, "442647642ad1a30a904b60ce7496da96", 4611686018427387904L, new Class[]{ArrayList.class, PinyinSelectListener.class, String.class, String.class, String.class}, FlightTranslateNameToPinyinDialogFragment.class)) {
            return (FlightTranslateNameToPinyinDialogFragment) PatchProxy.accessDispatch(new Object[]{arrayList, pinyinSelectListener, title, subtitle, bottomActionText}, null, changeQuickRedirect, true, "442647642ad1a30a904b60ce7496da96", new Class[]{ArrayList.class, PinyinSelectListener.class, String.class, String.class, String.class}, FlightTranslateNameToPinyinDialogFragment.class);
        }
        FlightTranslateNameToPinyinDialogFragment flightTranslateNameToPinyinDialogFragment = new FlightTranslateNameToPinyinDialogFragment();
        flightTranslateNameToPinyinDialogFragment.setArguments(new Bundle());
        flightTranslateNameToPinyinDialogFragment.names = arrayList;
        flightTranslateNameToPinyinDialogFragment.listener = pinyinSelectListener;
        flightTranslateNameToPinyinDialogFragment.title = title;
        flightTranslateNameToPinyinDialogFragment.subtitle = subtitle;
        flightTranslateNameToPinyinDialogFragment.bottomActionText = bottomActionText;
        return flightTranslateNameToPinyinDialogFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "74dce57027785d1b04ac1be375092ea1", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "74dce57027785d1b04ac1be375092ea1", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "43ff154bef17ddf4ee61536666e74ba8", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "43ff154bef17ddf4ee61536666e74ba8", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Passing false for attachToRoot returns the view unattached, and the fragment adds it to
        // the dialog itself.
        return layoutInflater.inflate(R.layout.trip_flight_fragment_dialog_translate_pinyin, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "7c415c6a8f50aa382d38747f94642e20", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "7c415c6a8f50aa382d38747f94642e20", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // These lookups run before the second PatchProxy check below, so the view fields are set
        // even when that check takes over the filling steps.
        this.titleView1 = (TextView) view.findViewById(R.id.name_pinyin_dialog_title_1);
        this.titleView2 = (TextView) view.findViewById(R.id.name_pinyin_dialog_title_2);
        this.bottomTextView = (TextView) view.findViewById(R.id.name_pinyin_dialog_bottom_text);
        this.listView = (ListView) view.findViewById(R.id.name_pinyin_dialog_detail_list);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b22cbc6f5a678ec9ef84a3009f8733d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b22cbc6f5a678ec9ef84a3009f8733d7", new Class[0], Void.TYPE);
            return;
        }
        // The title is set unconditionally, and a null title just shows empty text.
        this.titleView1.setText(this.title);
        // The subtitle view is only made visible when there is text. Otherwise it keeps
        // whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(this.subtitle)) {
            this.titleView2.setText(this.subtitle);
            this.titleView2.setVisibility(View.VISIBLE);
        }
        // As with the subtitle, the bottom action gets text, visibility and a click handler only
        // when its text is non-empty. Null or "" leaves it without a handler.
        if (!TextUtils.isEmpty(this.bottomActionText)) {
            this.bottomTextView.setVisibility(View.VISIBLE);
            this.bottomTextView.setText(this.bottomActionText);
            this.bottomTextView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0563f5cf744690a3a3b954fce7cc782e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0563f5cf744690a3a3b954fce7cc782e", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The click is logged first. Then the listener gets null to mark that no
                    // listed name was chosen, and the dialog closes.
                    AnalyticsUtils.trackClick(FlightTranslateNameToPinyinDialogFragment.this.getActivity(), "b_026cmbuf", "c_o7wytsf6", "点击手动填写");
                    FlightTranslateNameToPinyinDialogFragment.getListener(FlightTranslateNameToPinyinDialogFragment.this).onNameSelected(null);
                    // dismissAllowingStateLoss lets the dialog close even after the host has saved
                    // its state, where plain dismiss would throw.
                    FlightTranslateNameToPinyinDialogFragment.this.dismissAllowingStateLoss();
                }
            });
        }
        PinyinListAdapter pinyinListAdapter = new PinyinListAdapter(getContext(), this.names);
        ListView listView = this.listView;
        // The scroll listener helper is attached to the list before the adapter is set.
        new ListViewOnScrollerListener().setOnScrollerListener(listView);
        listView.setAdapter(pinyinListAdapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                if (PatchProxy.isSupport(new Object[]{adapterView, view, Integer.valueOf(i), new Long(j)}, this, changeQuickRedirect, false, "e7df5c6021cf3685f1d727831621d674", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{adapterView, view, Integer.valueOf(i), new Long(j)}, this, changeQuickRedirect, false, "e7df5c6021cf3685f1d727831621d674", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }
                // Position i indexes names directly. This holds because no header views are added
                // to the list. The adapter's getItem returns null, so the string is read from
                // names instead.
                FlightTranslateNameToPinyinDialogFragment.getListener(FlightTranslateNameToPinyinDialogFragment.this).onNameSelected((String) FlightTranslateNameToPinyinDialogFragment.getNames(FlightTranslateNameToPinyinDialogFragment.this).get(i));
                // The listener runs before the dismissal, so it sees the dialog still showing.
                FlightTranslateNameToPinyinDialogFragment.this.dismissAllowingStateLoss();
            }
        });
        // Limit the list to four and a half rows so that more entries appear scrollable
        if (pinyinListAdapter.getCount() > 4) {
            // Only row 0 is built and measured, so the cap assumes every row is as tall as the
            // first. measure(0, 0) passes an UNSPECIFIED spec of size 0 in both directions,
            // letting the row report its natural height.
            View rowView = pinyinListAdapter.getView(0, null, this.listView);
            rowView.measure(0, 0);
            // For example, 48 px rows give int(4.5 × 48) = 216 px. These
            // are LinearLayout params, so the list's parent must be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (4.5d * ((double) rowView.getMeasuredHeight())));
            // With four rows or fewer this block is skipped, and the list keeps the height its
            // layout gives it.
            this.listView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final void configureDialog(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "1b9617b919dafcb6191a17fa3cbc1605", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "1b9617b919dafcb6191a17fa3cbc1605", new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        super.configureDialog(dialog);
        // Called with the fragment's dialog; the window attributes are read, changed and written
        // back with setAttributes so the new size and gravity take effect.
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.trip_flight_bg_corner_dialog));
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Leaves a 24 dp margin on each side. For example, a 1080 px wide screen where dp2px turns
        // 24 dp into 72 px gives 1080 − 144 = 936 px.
        attributes.width = DisplayUtils.getScreenWidth(getContext()) - (DisplayUtils.dp2px(getContext(), 24.0f) * 2);
        // The dialog grows with its content and sits in the middle.
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    /**
     * Stored on each row view through setTag, so a recycled row reuses its TextView without
     * another findViewById.
     */
    public final class ViewHolder {
        public TextView textView;
    }

    /**
     * Feeds the list from the names given to newInstance. It only builds row views; clicks are
     * resolved by the fragment from its own names field.
     */
    private final class PinyinListAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private LayoutInflater inflater;
        public List<String> items;

        public PinyinListAdapter(Context context, List<String> list) {
            if (PatchProxy.isSupport(new Object[]{FlightTranslateNameToPinyinDialogFragment.this, context, list}, this, changeQuickRedirect, false, "21de28e288653b03f7343f944a252665", 6917529027641081856L, new Class[]{FlightTranslateNameToPinyinDialogFragment.class, Context.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{FlightTranslateNameToPinyinDialogFragment.this, context, list}, this, changeQuickRedirect, false, "21de28e288653b03f7343f944a252665", new Class[]{FlightTranslateNameToPinyinDialogFragment.class, Context.class, List.class}, Void.TYPE);
                return;
            }
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // The inflater is passed to Transformer.collectInflater before it is stored, and every
            // row in getView is inflated from this same instance.
            Transformer.collectInflater("com.meituan.android.flight.business.internation.submit.passenger.FlightTranslateNameToPinyinDialogFragment$PinyinListAdapter", layoutInflater);
            this.inflater = layoutInflater;
            this.items = list;
        }

        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "abd33d64bdf11773333ddc49320b101f", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "abd33d64bdf11773333ddc49320b101f", new Class[0], Integer.TYPE)).intValue();
            }
            // When CollectionUtils.isEmpty reports the list empty, no rows are shown. The height
            // cap in onViewCreated is then skipped too, since the count is not above four.
            if (CollectionUtils.isEmpty(this.items)) {
                return 0;
            }
            return this.items.size();
        }

        @Override
        public final Object getItem(int i) {
            // Nothing calls this for the selection. The item click handler reads names by position
            // instead.
            return null;
        }

        @Override
        public final long getItemId(int i) {
            // All rows report id 0, so the id passed to click handlers carries no information;
            // only the position is used.
            return 0L;
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), view, viewGroup}, this, changeQuickRedirect, false, "41e463976960b7103bf6be325114538f", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), view, viewGroup}, this, changeQuickRedirect, false, "41e463976960b7103bf6be325114538f", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            ViewHolder viewHolder;
            if (view == null) {
                // With a null parent, the row root's layout_ attributes from XML are not applied,
                // and the ListView supplies default row params.
                view = this.inflater.inflate(R.layout.trip_flight_dialog_pinyin_list_item, null);
                viewHolder = new ViewHolder();
                viewHolder.textView = (TextView) view.findViewById(R.id.flight_dialog_pinyin_detail_item_text);
                view.setTag(viewHolder);
            } else {
                // A recycled view already holds the ViewHolder set on it when it was first
                // inflated.
                viewHolder = (ViewHolder) view.getTag();
            }
            // The text is set on every call, new or recycled, so a reused row never keeps the
            // string of the position it showed before.
            viewHolder.textView.setText(this.items.get(i));
            return view;
        }
    }
}
