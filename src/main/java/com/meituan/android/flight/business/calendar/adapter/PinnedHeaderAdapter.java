package com.meituan.android.flight.business.calendar.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * What PinnedHeaderListView asks of its adapter: which rows are section headers, which section a
 * row falls in, and the view that draws a section's header pinned at the top.
 */
public interface PinnedHeaderAdapter {
    int getCount();

    boolean isSectionHeader(int position);

    int getSectionForPosition(int position);

    View getSectionHeaderView(int section, View convertView, ViewGroup parent);
}
