/*
 * Shows a popup that lists price groups, with one vertical block for each PriceItemBuilder and one
 * row for each of its items. setPriceItems builds all of the content through addPriceItems, wraps
 * it in a ScrollView, installs that as the popup content and then sets the height. calculateHeight
 * limits that height to the first five groups. The context passed to the constructor is used by
 * every builder method, so it must be set before setPriceItems runs.
 */
package com.meituan.android.flight.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.order.price.PriceHelper;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.widget.popupwindow.BasePopupWindow;

import java.util.List;

public final class PriceDetailPopup extends BasePopupWindow {

    public Context context;
    /**
     * Replaced on each setPriceItems call by the newly built ScrollView.
     */
    public View rootView;

    public PriceDetailPopup(Context context) {
        super(context);
        this.context = context;
    }

    // Lays every group out in a scrolling list; unless expanded, the height stops after five groups.
    public void setPriceItems(List<PriceHelper.PriceItemBuilder> itemBuilders, boolean hasCount, boolean expanded) {
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(R.color.trip_flight_white);
        for (PriceHelper.PriceItemBuilder itemBuilder : itemBuilders) {
            addPriceItems(inflater, layout, itemBuilder, hasCount);
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(layout);
        rootView = scrollView;
        setContentView(rootView);
        setHeight(expanded ? ViewGroup.LayoutParams.WRAP_CONTENT : calculateHeight(itemBuilders));
    }

    // With more than five groups, the height covers only the first five; otherwise the content is wrapped.
    public int calculateHeight(List<PriceHelper.PriceItemBuilder> itemBuilders) {
        // Six groups of two items give 5 × (2 × 35dp + 16dp) in pixels plus 4px. The 16dp matches
        // the top padding each group gets in addPriceItems, and 35dp is the height assumed for
        // each row.
        if(itemBuilders.size()>5){
            int total = 0;
            int height = CompatDisplayUtils.dp2px(context,35);
            for(int i=0;i<5;i++){
                total += (itemBuilders.get(i).getItems().size() * height ) + CompatDisplayUtils.dp2px(context,16);
            }
            return total +4;
        }else{
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    public void addPriceItems(LayoutInflater inflater,LinearLayout layout, PriceHelper.PriceItemBuilder priceItem,boolean hasCount){
        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);
        group.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // calculateHeight counts this 16dp top padding once per group.
        group.setPadding(0, CompatDisplayUtils.dp2px(context,16),0,0);

        for(PriceHelper.PriceItem item : priceItem.getItems()) {
            View view = inflater.inflate(R.layout.trip_flight_layout_price_item, group, false);
            ((TextView)view.findViewById(R.id.title)).setText(item.name);
            if(!TextUtils.isEmpty(item.subtitle)){
                view.findViewById(R.id.sub_title).setVisibility(View.VISIBLE);
                ((TextView)view.findViewById(R.id.sub_title)).setText(item.subtitle);
            }
            // A negative price is a deduction: the tag is shown and the absolute value is printed,
            // so -30 prints as 30. At zero or above, the tag is hidden but keeps its space, and
            // the free flag replaces the number with the free text.
            if(item.price>=0){
                view.findViewById(R.id.price_tag).setVisibility(View.INVISIBLE);
                if(item.free){
                    ((TextView)view.findViewById(R.id.price)).setText(context.getString(R.string.trip_flight_xproduct_price_free));
                }else{
                    ((TextView)view.findViewById(R.id.price)).setText(context.getString(R.string.trip_flight_price, item.price));
                }
            }else{
                view.findViewById(R.id.price_tag).setVisibility(View.VISIBLE);
                ((TextView)view.findViewById(R.id.price)).setText(context.getString(R.string.trip_flight_price, -item.price));
            }
            ((TextView)view.findViewById(R.id.num)).setText(context.getString(R.string.trip_flight_num_multiply, hasCount? item.amount:priceItem.getCount())+item.unit);
            // The reduction box appears only for a positive tag, which is formatted like a price.
            if(item.tag > 0){
                view.findViewById(R.id.minus_layout).setVisibility(View.VISIBLE);
                ((TextView)view.findViewById(R.id.minus_right)).setText(context.getString(R.string.trip_flight_price,item.tag));
            }
            group.addView(view);
        }
        layout.addView(group);
    }


}
