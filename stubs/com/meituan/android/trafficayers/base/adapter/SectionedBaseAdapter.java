/* Stand-in for the shared travel base library's SectionedBaseAdapter (outside code, not served). */
package com.meituan.android.trafficayers.base.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meituan.android.flight.business.calendar.adapter.PinnedHeaderAdapter;

/**
 * A list adapter over groups: each group is one header row followed by its child rows, so a
 * PinnedHeaderListView can pin the header of the group at the top.
 */
public abstract class SectionedBaseAdapter extends BaseAdapter implements PinnedHeaderAdapter {

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract Object getChild(int groupPosition, int childPosition);

    public abstract long getChildId(int groupPosition, int childPosition);

    public abstract View getChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent);

    public abstract View getHeaderView(int groupPosition, View convertView, ViewGroup parent);

    @Override
    public final int getCount() {
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count += getChildCount(group) + 1;
        }
        return count;
    }

    @Override
    public final Object getItem(int position) {
        int group = getSectionForPosition(position);
        int child = childOf(position);
        return child < 0 ? null : getChild(group, child);
    }

    @Override
    public final long getItemId(int position) {
        int group = getSectionForPosition(position);
        int child = childOf(position);
        return child < 0 ? -1 - group : getChildId(group, child);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int group = getSectionForPosition(position);
        int child = childOf(position);
        return child < 0 ? getHeaderView(group, convertView, parent) : getChildView(group, child, convertView, parent);
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        return isSectionHeader(position) ? 0 : 1;
    }

    @Override
    public final boolean isSectionHeader(int position) {
        return childOf(position) < 0;
    }

    @Override
    public final int getSectionForPosition(int position) {
        int start = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            int end = start + getChildCount(group) + 1;
            if (position < end) {
                return group;
            }
            start = end;
        }
        return Math.max(0, getGroupCount() - 1);
    }

    @Override
    public final View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        return getHeaderView(section, convertView, parent);
    }

    /** The child index of the row at position, or -1 for a group's header row. */
    private int childOf(int position) {
        int start = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            int end = start + getChildCount(group) + 1;
            if (position < end) {
                return position - start - 1;
            }
            start = end;
        }
        return -1;
    }
}
