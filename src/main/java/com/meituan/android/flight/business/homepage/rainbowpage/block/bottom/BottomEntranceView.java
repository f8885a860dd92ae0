/*
 * Keeps one horizontal LinearLayout, built when the view layer is first requested, and rebuilds
 * its children from the icon list on each refresh; setIcons stores the list and then refreshes.
 * Each usable icon becomes an equal-width, centered TextView whose tap opens the icon's redirect
 * URL with an ACTION_VIEW intent. refresh returns early until the layout exists, so icons set
 * before createViewLayer appear once it runs.
 */
package com.meituan.android.flight.business.homepage.rainbowpage.block.bottom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.homepage.FlightBottomIcon;
import com.meituan.android.hplus.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils;

import java.util.List;

/**
 * The rainbow home page's bottom entrances: one entry per icon of the initial request, which opens
 * the icon's page when tapped. Hidden while there is none.
 */
public class BottomEntranceView implements RipperViewBlock {
    private final Context context;
    private LinearLayout layout;
    private List<FlightBottomIcon> icons;

    public BottomEntranceView(Context context) {
        this.context = context;
    }

    @Override
    public View createViewLayer(Bundle savedInstanceState, ViewGroup parent) {
        // The layout is built once and reused, so repeated createViewLayer calls return the same
        // view.
        if (layout == null) {
            layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        refresh();
        return layout;
    }

    public void setIcons(List<FlightBottomIcon> icons) {
        this.icons = icons;
        refresh();
    }

    @Override
    public void refresh() {
        if (layout == null) {
            return;
        }
        // Old entries are removed first, so each refresh shows only the current list instead of
        // adding to the old one.
        layout.removeAllViews();
        layout.setVisibility(CollectionUtils.isEmpty(icons) ? View.GONE : View.VISIBLE);
        if (CollectionUtils.isEmpty(icons)) {
            return;
        }
        for (final FlightBottomIcon icon : icons) {
            // Null icons and icons without a name are skipped. If every icon is skipped, the
            // layout stays visible but empty, because visibility was set from the list before this
            // loop.
            if (icon == null || TextUtils.isEmpty(icon.getIconName())) {
                continue;
            }
            TextView entry = new TextView(context);
            // A width of 0 with weight 1 splits the row evenly; for example, three entries each
            // get a third of the width.
            entry.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            entry.setGravity(Gravity.CENTER);
            // The padding is in raw pixels: 24 above and 24 below.
            entry.setPadding(0, 24, 0, 24);
            entry.setTextColor(context.getResources().getColor(R.color.trip_flight_black1));
            entry.setText(icon.getIconName());
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is read at tap time; an empty one makes the tap do nothing.
                    if (!TextUtils.isEmpty(icon.getIconRedirectUrl())) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(icon.getIconRedirectUrl())));
                    }
                }
            });
            layout.addView(entry);
        }
    }
}
