/*
 * Shows the change-details page for one OTA offer. `newInstance` packs the offer, page data,
 * detail type and military flag into the arguments bundle. `onCreate` unpacks them into an
 * `OtaDetailHolder`, and `onActivityCreated` publishes that holder on the whiteboard for the
 * blocks that `createBlocks` builds. `setupTypeViews` picks a single-segment or two-tab layout
 * from the detail type, and the reset methods clear each segment's whiteboard entry. `onCreate`
 * must run before the other methods, because they read `detailDesc`.
 */
package com.meituan.android.flight.business.ota.single.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.ota.single.OtaDetailDesc.OtaDetailHolder;
import com.meituan.android.flight.business.ota.single.detail.base.FlightOtaChangeBaseFragment;
import com.meituan.android.flight.business.ota.single.detail.block.OtaDetailBlock;
import com.meituan.android.flight.business.ota.single.detail.block.bottom.OtaBottomBlock;
import com.meituan.android.flight.business.ota.single.detail.block.content.OtaDetailResultBlock;
import com.meituan.android.flight.model.bean.ota.NewOtaListResult;
import com.meituan.android.flight.model.bean.ota.OtaDetailPageData;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;
import java.util.List;

public class FlightOtaChangeFragment extends FlightOtaChangeBaseFragment {

    // Hot-fix redirect; when a patch is installed, each method body is dispatched to it.
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Offer taken from the arguments; the same reference is also stored in `detailDesc.itemInfo`.
     */
    private NewOtaListResult.OtaItemInfo itemInfo;
    /**
     * Holder shared with the blocks through the whiteboard; it stays null when the fragment has no
     * arguments.
     */
    private OtaDetailHolder detailDesc;
    /**
     * Passed to `OtaDetailResultBlock`, and false unless the arguments set it.
     */
    private boolean isMilitary;

    /**
     * Apart from the patch dispatch the constructor does nothing, so every piece of state comes
     * from the arguments in `onCreate`.
     */
    public FlightOtaChangeFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "82e7e69b6ae79b8be50c46d64a86be4c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "82e7e69b6ae79b8be50c46d64a86be4c", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "cfb3b2154e9973bef1cdaf7689f2772a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "cfb3b2154e9973bef1cdaf7689f2772a", new Class[]{Bundle.class}, Void.TYPE);
            // Returning after dispatch lets the patched body replace the original one entirely.
            return;
        }
        super.onCreate(savedInstanceState);
        // The keys match those written by `newInstance`; without arguments every field keeps its
        // default (null or false).
        if (getArguments() != null) {
            this.itemInfo = (NewOtaListResult.OtaItemInfo) getArguments().getSerializable("otaItemInfo");
            OtaDetailPageData pageData = (OtaDetailPageData) getArguments().getSerializable("otaDetailPageData");
            this.detailDesc = new OtaDetailHolder();
            this.detailDesc.itemInfo = this.itemInfo;
            this.detailDesc.pageData = pageData;
            // Detail type: 0 selects the single-segment layout, and any other value shows the
            // segment tabs (see `setupTypeViews`).
            this.detailDesc.position = getArguments().getInt("OTA_DETAIL_TYPE");
            // A missing flag reads as false.
            this.isMilitary = getArguments().getBoolean("otaIsMilitary", false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "a4c32cf836a387669b3c7e8b4e7fc8ac", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "a4c32cf836a387669b3c7e8b4e7fc8ac", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Same guard as in `onCreate`, so the whiteboard only ever receives a holder built from
        // the arguments.
        if (getArguments() != null) {
            // The blocks read the initial page data from this key, so it must be posted before
            // they need it.
            getWhiteBoard().putValue("OTA_INIT_PAGE_DATA", this.detailDesc);
        }
    }

    /**
     * Type 0 shows one segment. Type 1 labels the tabs as the first and second transit legs. Type
     * 2 only logs and keeps the existing labels. Type 1, type 2 and any other value then show the
     * tab bar, with the first tab highlighted and the second transparent.
     */
    @Override
    public final void setupTypeViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6577b1966900b62c7527578567a0e83c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6577b1966900b62c7527578567a0e83c", new Class[0], Void.TYPE);
        } else if (this.detailDesc.position == 0) {
            showSingleSegment();
        } else {
            if (this.detailDesc.position == 1) {
                this.firstSegmentTab.setText(R.string.trip_flight_ota_transit_first);
                this.secondSegmentTab.setText(R.string.trip_flight_ota_transit_second);
            } else if (this.detailDesc.position == 2) {
                TrafficLogger.log("OTA_DETAIL_TYPE_PJ");
            }
            showSegmentTabs();
            this.segmentTabLayout.setVisibility(View.VISIBLE);
            this.firstSegmentTab.setBackgroundColor(getResources().getColor(R.color.trip_flight_white_alpha15));
            this.secondSegmentTab.setBackgroundColor(getResources().getColor(R.color.trip_flight_transparent));
        }
    }

    /**
     * Runs the base reset first, then posts null so that whatever reads `OTA_DETAIL_FIRST_SEGMENT`
     * sees it cleared.
     */
    @Override
    public final void resetFirstSegment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "21b81c678232115417a086c70afec798", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "21b81c678232115417a086c70afec798", new Class[0], Void.TYPE);
            return;
        }
        super.resetFirstSegment();
        getWhiteBoard().putValue("OTA_DETAIL_FIRST_SEGMENT", (Object) null);
    }

    /**
     * Mirror of `resetFirstSegment` for the `OTA_DETAIL_SECOND_SEGMENT` key.
     */
    @Override
    public final void resetSecondSegment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6718accc9cda7460008f4289df28f401", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6718accc9cda7460008f4289df28f401", new Class[0], Void.TYPE);
            return;
        }
        super.resetSecondSegment();
        getWhiteBoard().putValue("OTA_DETAIL_SECOND_SEGMENT", (Object) null);
    }

    /**
     * Called once per container and compared by reference. The content container gets the result
     * block, the bottom container gets the bottom bar, and any other parent gets an empty list.
     * Each block is wrapped in `OtaDetailBlock` with the shared whiteboard.
     */
    public final List<RipperBlock> createBlocks(ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, patchRedirect, false, "ce027e6a928111b7b78cef3721e622cc", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{parent}, this, patchRedirect, false, "ce027e6a928111b7b78cef3721e622cc", new Class[]{ViewGroup.class}, List.class);
        }
        List<RipperBlock> list = new LinkedList<>();
        if (parent == this.contentContainer) {
            // The military flag reaches the result block only through this constructor argument.
            list.add(new OtaDetailBlock(new OtaDetailResultBlock(getActivity(), this.isMilitary), getWhiteBoard()));
        } else if (parent == this.bottomContainer) {
            list.add(new OtaDetailBlock(new OtaBottomBlock(getActivity()), getWhiteBoard()));
        }
        return list;
    }

    /**
     * Builds the fragment that the activity hosts. The arguments bundle is the only channel to
     * `onCreate`, so a new value needs both a put here and a read there.
     */
    public static FlightOtaChangeFragment newInstance(NewOtaListResult.OtaItemInfo itemInfo, OtaDetailPageData pageData, boolean isInternational, int position, boolean isMilitary) {
        if (PatchProxy.isSupport(new Object[]{itemInfo, pageData, new Byte(isInternational ? (byte) 1 : 0), new Integer(position), new Byte(isMilitary ? (byte) 1 : 0)}, null, patchRedirect, true, "85d129a19c5aaefce37693abf0f91193", 4611686018427387904L, new Class[]{NewOtaListResult.OtaItemInfo.class, OtaDetailPageData.class, Boolean.TYPE, Integer.TYPE, Boolean.TYPE}, FlightOtaChangeFragment.class)) {
            return (FlightOtaChangeFragment) PatchProxy.accessDispatch(new Object[]{itemInfo, pageData, new Byte(isInternational ? (byte) 1 : 0), new Integer(position), new Byte(isMilitary ? (byte) 1 : 0)}, null, patchRedirect, true, "85d129a19c5aaefce37693abf0f91193", new Class[]{NewOtaListResult.OtaItemInfo.class, OtaDetailPageData.class, Boolean.TYPE, Integer.TYPE, Boolean.TYPE}, FlightOtaChangeFragment.class);
        }
        FlightOtaChangeFragment fragment = new FlightOtaChangeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("otaItemInfo", itemInfo);
        bundle.putSerializable("otaDetailPageData", pageData);
        // Read back in `onCreate` as `detailDesc.position`, which drives `setupTypeViews`.
        bundle.putInt("OTA_DETAIL_TYPE", position);
        bundle.putBoolean("otaIsMilitary", isMilitary);
        fragment.setArguments(bundle);
        return fragment;
    }
}
