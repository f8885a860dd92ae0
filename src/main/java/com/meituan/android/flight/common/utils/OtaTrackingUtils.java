/*
 * Logs exposure events for flight rows and price-type rows, each at most once, and maps flight
 * attributes to the numeric fields those events carry. trackVisibleItems walks the rows of a
 * RecyclerView that are actually on screen, asks an ExposureListenerProvider for each row's
 * listener and passes it the row's 1-based position; FlightItemTracker and PriceTypeTracker are
 * the two listeners shown. The trackers share static key lists that record what was already
 * logged, and reset and clearExposedKeys empty them so a later pass logs again. Most methods first
 * let PatchProxy dispatch the call elsewhere.
 */
package com.meituan.android.flight.common.utils;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.flight.model.bean.ota.NewOtaListResult;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.reuse.adapter.BaseViewHolderAdapter;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OtaTrackingUtils {
    public static ChangeQuickRedirect patchRedirect;
    private static OtaTrackingUtils instance;
    /**
     * Keys of the form siteNumber_flightInfoId for flight rows FlightItemTracker has already
     * logged; reset clears it.
     */
    private static List<String> clickedKeys;
    /**
     * String forms of OtaItemInfo hash codes already logged by PriceTypeTracker; clearExposedKeys
     * clears it.
     */
    public static List<String> exposedKeys;
    private static List<String> pendingKeys;
    /**
     * True after construction and after reset; the constructor leaves it false when its call is
     * dispatched.
     */
    public boolean active;

    public static final class FlightItemTracker implements ExposureListener {
        public static ChangeQuickRedirect patchRedirect;
        private OtaFlightInfo flightInfo;

        public FlightItemTracker(OtaFlightInfo otaFlightInfo) {
            if (PatchProxy.isSupport(new Object[]{otaFlightInfo}, this, patchRedirect, false, "e0ba90c6645f579b61d1d6594767b513", 6917529027641081856L, new Class[]{OtaFlightInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{otaFlightInfo}, this, patchRedirect, false, "e0ba90c6645f579b61d1d6594767b513", new Class[]{OtaFlightInfo.class}, Void.TYPE);
                return;
            }
            // If construction is dispatched this line is skipped and flightInfo stays null.
            this.flightInfo = otaFlightInfo;
        }

        @Override // com.meituan.android.flight.common.utils.OtaTrackingUtils.ExposureListener
        public final void onExposed(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "df280e082ae506b9bf0dc98e4701d52f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "df280e082ae506b9bf0dc98e4701d52f", new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            HashMap hashMap = new HashMap();
            String siteNumber = this.flightInfo.getSiteNumber();
            String flightInfoId = this.flightInfo.getFlightInfoId();
            // Example: site "3" and flight id "ABC" give key "3_ABC"; any later row with the same
            // pair counts as already logged, even at a different position.
            String clickKey = siteNumber + "_" + flightInfoId;
            // Returning here keeps the event to one per key until reset clears the list.
            if (OtaTrackingUtils.getClickedKeys().contains(clickKey)) {
                return;
            }
            OtaTrackingUtils.getClickedKeys().add(clickKey);
            hashMap.put("carrier_type", Integer.valueOf(OtaTrackingUtils.getCarrierType(this.flightInfo)));
            hashMap.put("list_type", Integer.valueOf(OtaTrackingUtils.getListType(this.flightInfo)));
            hashMap.put("go_fn", this.flightInfo.getFn());
            // c carries the 1-based row position that trackVisibleItems passes in.
            hashMap.put("c", Integer.valueOf(i));
            hashMap.put("price", this.flightInfo.getPrice());
            AnalyticsUtils.track("0102101132", "航班列表页-机票", "展示航班", hashMap, "view");
        }
    }

    public interface ExposureListener {
        void onExposed(int i);
    }

    public interface ExposureListenerProvider {
        ExposureListener getExposureListener(int i);
    }

    public static final class PriceTypeTracker implements ExposureListener {
        public static ChangeQuickRedirect patchRedirect;
        private NewOtaListResult.OtaItemInfo itemInfo;

        public PriceTypeTracker(NewOtaListResult.OtaItemInfo otaItemInfo) {
            if (PatchProxy.isSupport(new Object[]{otaItemInfo}, this, patchRedirect, false, "6059b791f49cc1e46db270493877b2c1", 6917529027641081856L, new Class[]{NewOtaListResult.OtaItemInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{otaItemInfo}, this, patchRedirect, false, "6059b791f49cc1e46db270493877b2c1", new Class[]{NewOtaListResult.OtaItemInfo.class}, Void.TYPE);
                return;
            }
            this.itemInfo = otaItemInfo;
        }

        @Override // com.meituan.android.flight.common.utils.OtaTrackingUtils.ExposureListener
        public final void onExposed(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "cef7cd1504b2eee0616016f90c809415", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "cef7cd1504b2eee0616016f90c809415", new Class[]{Integer.TYPE}, Void.TYPE);
            } else if (!OtaTrackingUtils.getExposedKeys().contains(String.valueOf(this.itemInfo.hashCode()))) {
                HashMap hashMap = new HashMap();
                // The key is added before tracking, so a repeated exposure in the same pass is
                // skipped.
                OtaTrackingUtils.getExposedKeys().add(String.valueOf(this.itemInfo.hashCode()));
                hashMap.put("product_type", this.itemInfo.getTypeWithSt());
                hashMap.put("price", this.itemInfo.getOriginPrice());
                AnalyticsUtils.track("0102101124", "航班详情页-机票", "产品类型展示", hashMap, "view");
            }
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "3baf9793131bc665797a093062c1319f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "3baf9793131bc665797a093062c1319f", new Class[0], Void.TYPE);
        } else {
            clickedKeys = new ArrayList();
            exposedKeys = new ArrayList();
            pendingKeys = new ArrayList();
        }
    }

    /**
     * Returns the live list, which the trackers read and add to directly.
     */
    public static List getClickedKeys() {
        return clickedKeys;
    }

    public static List getExposedKeys() {
        return exposedKeys;
    }

    public OtaTrackingUtils() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9f0ddfda7f5c7d93ddbee1ec4e16786d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9f0ddfda7f5c7d93ddbee1ec4e16786d", new Class[0], Void.TYPE);
            return;
        }
        this.active = true;
    }

    public static OtaTrackingUtils getInstance() {
        OtaTrackingUtils otaTrackingUtils;
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "9b05ff031dc7f6cc92f9b979fabf59e9", 4611686018427387904L, new Class[0], OtaTrackingUtils.class)) {
            return (OtaTrackingUtils) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "9b05ff031dc7f6cc92f9b979fabf59e9", new Class[0], OtaTrackingUtils.class);
        }
        // Creates the single instance lazily under the class lock, checking again inside so two
        // threads arriving together build it only once; later calls return the stored instance.
        if (instance == null) {
            synchronized (OtaTrackingUtils.class) {
                if (instance == null) {
                    instance = new OtaTrackingUtils();
                }
                getInstance();
                otaTrackingUtils = instance;
            }
            return otaTrackingUtils;
        }
        return instance;
    }

    public final void trackVisibleItems(RecyclerView recyclerView, ExposureListenerProvider exposureListenerProvider) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, exposureListenerProvider}, this, patchRedirect, false, "02d2bf5c6f760d12e0b3c039a009a385", 4611686018427387904L, new Class[]{RecyclerView.class, ExposureListenerProvider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView, exposureListenerProvider}, this, patchRedirect, false, "02d2bf5c6f760d12e0b3c039a009a385", new Class[]{RecyclerView.class, ExposureListenerProvider.class}, Void.TYPE);
        } else if (recyclerView != null) {
            // The cast assumes a LinearLayoutManager; any other layout manager throws
            // ClassCastException here.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // With no attached children there is nothing on screen, so no listener is called.
            if (linearLayoutManager.getChildCount() == 0) {
                return;
            }
            int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            // The end is exclusive: first visible position plus the number of attached children,
            // capped at the adapter's item count. Example: first 17, 5 children and 20 items give
            // 22, capped to 20, so positions 17 to 19 are checked.
            int childCount = linearLayoutManager.getChildCount() + findFirstVisibleItemPosition;
            if (childCount > recyclerView.getAdapter().getItemCount()) {
                childCount = recyclerView.getAdapter().getItemCount();
            }
            // For a BaseViewHolderAdapter, a header moves the start one row on and a footer pulls
            // the end one row back, so neither is reported. Example: first 0, 5 children, header
            // and footer give positions 1 to 3.
            if (recyclerView.getAdapter() instanceof BaseViewHolderAdapter) {
                BaseViewHolderAdapter baseViewHolderAdapter = (BaseViewHolderAdapter) recyclerView.getAdapter();
                if (baseViewHolderAdapter.header != null) {
                    findFirstVisibleItemPosition++;
                }
                if (baseViewHolderAdapter.footer != null) {
                    childCount--;
                }
            }
            while (findFirstVisibleItemPosition < childCount) {
                View findViewByPosition = linearLayoutManager.findViewByPosition(findFirstVisibleItemPosition);
                // getGlobalVisibleRect is true only when some part of the view is visible, so
                // attached rows that are fully off screen are skipped; the provider must be
                // non-null once any row passes.
                if (findViewByPosition != null && findViewByPosition.getGlobalVisibleRect(new Rect())) {
                    // The provider may return null for rows it does not track; those rows are
                    // skipped.
                    ExposureListener exposureListener = exposureListenerProvider.getExposureListener(findFirstVisibleItemPosition);
                    if (exposureListener != null) {
                        // Positions are passed 1-based, so adapter position 4 arrives as 5.
                        exposureListener.onExposed(findFirstVisibleItemPosition + 1);
                    }
                }
                findFirstVisibleItemPosition++;
            }
        }
    }

    public final void reset() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ebe9787f2287b88030c8949fd828c9ef", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ebe9787f2287b88030c8949fd828c9ef", new Class[0], Void.TYPE);
            return;
        }
        // Only the flight-row keys are cleared; price-type keys stay until clearExposedKeys is
        // called.
        clickedKeys.clear();
        this.active = true;
    }

    /** Logs a tap on the detail page's toolbar (bid), with the tapped text when there is one. */
    public final void gaUserInfo(String bid) {
        gaUserInfo(bid, "");
    }

    /**
     * The title goes in as the event's third argument; the one-argument overload passes an empty
     * string.
     */
    public final void gaUserInfo(String bid, String title) {
        AnalyticsUtils.trackEvent(bid, "航班详情页-机票", title);
    }

    /** Forgets which rows were exposed, so a new detail page logs them again. */
    public final void clearExposedKeys() {
        exposedKeys.clear();
    }

    public static int getCarrierType(OtaFlightInfo otaFlightInfo) {
        if (PatchProxy.isSupport(new Object[]{otaFlightInfo}, null, patchRedirect, true, "39dea297e00564eb62a50e9cb6e6e143", 4611686018427387904L, new Class[]{OtaFlightInfo.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{otaFlightInfo}, null, patchRedirect, true, "39dea297e00564eb62a50e9cb6e6e143", new Class[]{OtaFlightInfo.class}, Integer.TYPE)).intValue();
        }
        // 1 for a member flight, 0 otherwise; the value fills the carrier_type field of the flight
        // event.
        return otaFlightInfo.isMember() ? 1 : 0;
    }

    public static int getListType(OtaFlightInfo otaFlightInfo) {
        if (PatchProxy.isSupport(new Object[]{otaFlightInfo}, null, patchRedirect, true, "a86e235031d356ae2fe15a10f003fddf", 4611686018427387904L, new Class[]{OtaFlightInfo.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{otaFlightInfo}, null, patchRedirect, true, "a86e235031d356ae2fe15a10f003fddf", new Class[]{OtaFlightInfo.class}, Integer.TYPE)).intValue();
        } else if (otaFlightInfo.isTransit()) {
            return 2;
        } else {
            if (otaFlightInfo.isSlfOfNormal()) {
                return 3;
            }
            if (otaFlightInfo.isStop()) {
                return 4;
            }
            return otaFlightInfo.isSuggestFn() ? 1 : 0;
        }
    }
}
