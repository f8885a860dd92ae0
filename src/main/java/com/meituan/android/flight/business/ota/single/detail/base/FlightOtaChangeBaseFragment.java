/*
 * Abstract base page with two optional segment tabs, a content area and a bottom bar. onCreateView
 * inflates the layout, keeps the tabs and both containers, and registers the fragment as the tabs'
 * click listener. onViewCreated then calls setupTypeViews, when every field is already set.
 * getViewGroups hands the content container, then the bottom container, to the container fragment
 * that places the blocks. A tab click only changes the highlight here; subclasses override
 * resetFirstSegment or resetSecondSegment to switch the shown rules.
 */
package com.meituan.android.flight.business.ota.single.detail.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.trafficayers.base.ripper.fragment.TrafficContainerFragment;

import java.util.LinkedList;
import java.util.List;

/**
 * Page of a fare's change and refund rules: an optional pair of segment tabs above the content
 * blocks, and the bottom bar. Subclasses choose the tabs (setupTypeViews) and the blocks of the
 * content and bottom containers.
 */
public abstract class FlightOtaChangeBaseFragment extends TrafficContainerFragment implements View.OnClickListener {
    /**
     * Holds both tabs and is hidden or shown as a whole.
     */
    protected LinearLayout segmentTabLayout;
    protected TextView firstSegmentTab;
    protected TextView secondSegmentTab;
    protected ViewGroup contentContainer;
    protected ViewGroup bottomContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // All fields are assigned here, so subclasses can use them from onViewCreated on, but not
        // before onCreateView has run.
        View root = inflater.inflate(R.layout.trip_flight_fragment_ota_change, container, false);
        this.segmentTabLayout = (LinearLayout) root.findViewById(R.id.ll_ota_change_segment_tab);
        this.firstSegmentTab = (TextView) root.findViewById(R.id.tv_ota_change_first_segment);
        this.secondSegmentTab = (TextView) root.findViewById(R.id.tv_ota_change_second_segment);
        this.contentContainer = (ViewGroup) root.findViewById(R.id.ll_ota_change_content);
        this.bottomContainer = (ViewGroup) root.findViewById(R.id.ll_ota_change_bottom);
        this.firstSegmentTab.setOnClickListener(this);
        this.secondSegmentTab.setOnClickListener(this);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super and after onCreateView has set the fields, so subclass code can
        // safely show or hide the tabs.
        setupTypeViews();
    }

    /** Shows the tabs the fare's type needs (showSingleSegment or showSegmentTabs). */
    public abstract void setupTypeViews();

    public void showSingleSegment() {
        this.segmentTabLayout.setVisibility(View.GONE);
    }

    public void showSegmentTabs() {
        this.segmentTabLayout.setVisibility(View.VISIBLE);
    }

    /** Selects the first segment's tab; subclasses then show its rules. */
    public void resetFirstSegment() {
        // The selected tab gets the translucent white background and the other becomes
        // transparent. resetSecondSegment does the reverse.
        this.firstSegmentTab.setBackgroundColor(getResources().getColor(R.color.trip_flight_white_alpha15));
        this.secondSegmentTab.setBackgroundColor(getResources().getColor(R.color.trip_flight_transparent));
    }

    public void resetSecondSegment() {
        this.firstSegmentTab.setBackgroundColor(getResources().getColor(R.color.trip_flight_transparent));
        this.secondSegmentTab.setBackgroundColor(getResources().getColor(R.color.trip_flight_white_alpha15));
    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity with the two tabs, so clicks from any other view are
        // ignored.
        if (view == this.firstSegmentTab) {
            resetFirstSegment();
        } else if (view == this.secondSegmentTab) {
            resetSecondSegment();
        }
    }

    @Override
    public List<ViewGroup> getViewGroups() {
        // The order matters: the content container comes first and the bottom container second.
        List<ViewGroup> groups = new LinkedList<>();
        groups.add(this.contentContainer);
        groups.add(this.bottomContainer);
        return groups;
    }
}
