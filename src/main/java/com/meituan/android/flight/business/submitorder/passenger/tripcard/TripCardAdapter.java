/*
 * Adapter for the trip-card screen that renders two kinds of rows from the shared ICityListItem
 * list: section headers and card rows. Row type comes from BaseCityListAdapter's getItemViewType,
 * with type 0 drawn as a header. The string given to the constructor is compared with each card
 * row's first gray-info entry to decide whether that row shows its mark.
 */
package com.meituan.android.flight.business.submitorder.passenger.tripcard;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.trafficayers.business.city.bean.list.ICityListItem;
import com.meituan.android.trafficayers.business.city.bean.result.IBaseSearchResultItem;
import com.meituan.android.trafficayers.business.city.block.liststyle.BaseCityListAdapter;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class TripCardAdapter extends BaseCityListAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Compared with getGrayInfo().get(0) in getView; a null value matches only a null first entry.
     */
    private String selectedCardNum;

    public TripCardAdapter(Context context, List<ICityListItem> list, String selectedCardNum) {
        super(context, list);
        if (PatchProxy.isSupport(new Object[]{context, list, selectedCardNum}, this, changeQuickRedirect, false, "a3d627f3b0d2d734fff94703fb0bae94", 6917529027641081856L, new Class[]{Context.class, List.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list, selectedCardNum}, this, changeQuickRedirect, false, "a3d627f3b0d2d734fff94703fb0bae94", new Class[]{Context.class, List.class, String.class}, Void.TYPE);
        } else {
            this.selectedCardNum = selectedCardNum;
        }
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "ea2a4b2757e156f5ce3b9305652eba67", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "ea2a4b2757e156f5ce3b9305652eba67", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        } else if (getItemViewType(i) == 0) {
            String title = ((ICityListItem) getItem(i)).getSectionTitle();
            if (TextUtils.isEmpty(title)) {
                // An empty title gives a header with no text.
                title = "";
            }
            // A new TextView is built for every header instead of reusing view, 30dp tall with
            // 12dp left padding. A new view has no layout params, so the check below always sets
            // them here.
            TextView headerView = new TextView(context);
            if (headerView.getLayoutParams() == null) {
                headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, CompatDisplayUtils.dp2px(context, 30.0f)));
            }
            headerView.setPadding(CompatDisplayUtils.dp2px(context, 12.0f), 0, 0, 0);
            headerView.setClickable(false);
            headerView.setGravity(Gravity.CENTER_VERTICAL);
            headerView.setTextColor(context.getResources().getColor(R.color.trip_flight_black1));
            headerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            headerView.setText(title);
            return headerView;
        } else {
            // Card rows reuse view when one is passed, so every field below is set on each call to
            // overwrite what a previous row left.
            if (view == null) {
                view = inflater.inflate(R.layout.trip_flight_trip_crad_item, viewGroup, false);
            }
            IBaseSearchResultItem resultItem = ((ICityListItem) getItem(i)).getResultItem();
            TextView cardTypeView = (TextView) view.findViewById(R.id.tv_card_type);
            TextView cardNumView = (TextView) view.findViewById(R.id.tv_card_num);
            cardTypeView.setText(resultItem.getTitle());
            // Card rows need getGrayInfo() to hold at least one entry. Its first entry is both the
            // text shown in tv_card_num and the value compared with selectedCardNum.
            cardNumView.setText((CharSequence) resultItem.getGrayInfo().get(0));
            // The mark is set to VISIBLE or GONE on both paths, since a recycled row may still
            // show the mark from its previous card.
            if (TextUtils.equals((CharSequence) resultItem.getGrayInfo().get(0), this.selectedCardNum)) {
                view.findViewById(R.id.iv_mark).setVisibility(View.VISIBLE);
                return view;
            }
            view.findViewById(R.id.iv_mark).setVisibility(View.GONE);
            return view;
        }
    }
}
