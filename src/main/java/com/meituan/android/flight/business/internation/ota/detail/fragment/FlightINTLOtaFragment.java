/*
 * Builds the international OTA detail screen out of blocks that share one BlockModel. newInstance
 * packs the query map, flight info, flight type and tax flag into the arguments, and onCreate
 * reads them back into fields. onViewCreated finds the LinearLayout that getContainers hands out
 * as the only container. createBlocks fills it with a header block, a spacer and a list block, and
 * both presenters are built from the fields set in onCreate, so createBlocks relies on running
 * after it. onActivityCreated posts the flight info to the model, and onActivityResult forwards an
 * OK result for request code 0 as a change event.
 */
package com.meituan.android.flight.business.internation.ota.detail.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.internation.ota.IntlOtaQueryMap;
import com.meituan.android.flight.business.internation.ota.detail.block.header.OtaHeaderBlock;
import com.meituan.android.flight.business.internation.ota.detail.block.header.OtaHeaderPresenter;
import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.BlockModel;
import com.meituan.android.trafficayers.base.ripper.block.ViewBlock;
import com.meituan.android.trafficayers.base.ripper.fragment.TrafficContainerFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FlightINTLOtaFragment extends TrafficContainerFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = FlightINTLOtaFragment.class.getCanonicalName();
    /**
     * Posted to the block model under "INTL_OTA_PAGE_DATA" in onActivityCreated. It is null if the
     * arguments carried no flight info.
     */
    private GoBackFlightInfo goBackInfo;
    /**
     * Passed to both the header and list presenters. It stays null when there are no arguments.
     */
    private String flightType;
    /**
     * Only the list presenter receives this, together with taxEnabled.
     */
    private IntlOtaQueryMap queryKey;
    // true when the flight type argument is "1" or "3"
    private boolean isOneOrThreeType = false;
    /**
     * Defaults to false. Bundle.getBoolean also returns false when the key is absent.
     */
    private boolean taxEnabled = false;
    /**
     * The only container given to the block framework. It is null until onViewCreated has run.
     */
    private LinearLayout container;

    /**
     * The bundle keys here must match the ones onCreate reads. The flight info and query map go in
     * as Serializable.
     */
    public static FlightINTLOtaFragment newInstance(IntlOtaQueryMap intlOtaListQueryMap, GoBackFlightInfo goBackFlightInfo, String flightType, boolean taxEnabled) {
        // When PatchProxy reports a replacement for this method, the call goes through
        // accessDispatch and the body below is skipped. Every method in this class opens with the
        // same check.
        if (PatchProxy.isSupport(new Object[]{intlOtaListQueryMap, goBackFlightInfo, flightType, new Byte(taxEnabled ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "8fa54813adcf27e8d21345559528c0c7", 4611686018427387904L, new Class[]{IntlOtaQueryMap.class, GoBackFlightInfo.class, String.class, Boolean.TYPE}, FlightINTLOtaFragment.class)) {
            return (FlightINTLOtaFragment) PatchProxy.accessDispatch(new Object[]{intlOtaListQueryMap, goBackFlightInfo, flightType, new Byte(taxEnabled ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "8fa54813adcf27e8d21345559528c0c7", new Class[]{IntlOtaQueryMap.class, GoBackFlightInfo.class, String.class, Boolean.TYPE}, FlightINTLOtaFragment.class);
        }
        FlightINTLOtaFragment flightINTLOtaFragment = new FlightINTLOtaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intl_flight_type", flightType);
        bundle.putBoolean("FLIGHT_INTL_OTA_TAX", taxEnabled);
        bundle.putSerializable("arg_page_data", goBackFlightInfo);
        bundle.putSerializable("FLIGHT_INTL_OTA_QUERY_KEY", intlOtaListQueryMap);
        flightINTLOtaFragment.setArguments(bundle);
        return flightINTLOtaFragment;
    }

    /**
     * Android recreates fragments through this public no-argument constructor, so all inputs must
     * travel in the arguments bundle, not in constructor parameters.
     */
    public FlightINTLOtaFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eeec79b0b60292fe1d2b1bb1d15b787f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eeec79b0b60292fe1d2b1bb1d15b787f", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "fa6b5620984914b58c14500d59c5d446", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "fa6b5620984914b58c14500d59c5d446", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Without arguments every field keeps its default (null or false), and the presenters are
        // then built with a null flight type and query key.
        if (getArguments() != null) {
            this.queryKey = (IntlOtaQueryMap) getArguments().getSerializable("FLIGHT_INTL_OTA_QUERY_KEY");
            this.goBackInfo = (GoBackFlightInfo) getArguments().getSerializable("arg_page_data");
            this.taxEnabled = getArguments().getBoolean("FLIGHT_INTL_OTA_TAX");
            this.flightType = getArguments().getString("intl_flight_type");
            // equals is called on the literal, so a null flight type gives false instead of
            // throwing.
            this.isOneOrThreeType = "1".equals(this.flightType) || "3".equals(this.flightType);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "8bb1b14d582aa81f54263075bde19572", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "8bb1b14d582aa81f54263075bde19572", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated without a parent view, so the layout's root is not attached here; the fragment
        // manager attaches the returned view.
        return (ViewGroup) View.inflate(getActivity(), R.layout.trip_flight_fragment_internation_ota_detail, null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "6ad3fd57d26bef48691c018bf5af141a", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "6ad3fd57d26bef48691c018bf5af141a", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // The cast requires ll_intl_ota_fragment in the layout to be a LinearLayout. This must run
        // before getContainers reads the field.
        this.container = (LinearLayout) view.findViewById(R.id.ll_intl_ota_fragment);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "ad468ebe6f386d62831539c8fdaddda7", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "ad468ebe6f386d62831539c8fdaddda7", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        if (getArguments() != null) {
            // Blocks subscribed to "INTL_OTA_PAGE_DATA" on the shared model receive the flight
            // info read in onCreate. This post is skipped when there are no arguments.
            blockModel.post("INTL_OTA_PAGE_DATA", this.goBackInfo);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3cf5ceeadf630adf9075a8458108b7af", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3cf5ceeadf630adf9075a8458108b7af", new Class[0], Void.TYPE);
        } else {
            super.onResume();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70381368f283fd45f1357193b7a54209", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70381368f283fd45f1357193b7a54209", new Class[0], Void.TYPE);
        } else {
            super.onStop();
        }
    }

    // Creates the shared block model on first use
    @Override
    public final BlockModel getBlockModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc1563c3954ccd00f36e12e492bf94c7", 4611686018427387904L, new Class[0], BlockModel.class)) {
            return (BlockModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc1563c3954ccd00f36e12e492bf94c7", new Class[0], BlockModel.class);
        }
        // Later calls return the same instance, so the header and list blocks built in
        // createBlocks post to and observe one model.
        if (blockModel == null) {
            blockModel = new BlockModel();
        }
        return blockModel;
    }

    @Override
    public final List<ViewGroup> getContainers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f77e304a1c154196e221723e901f8118", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f77e304a1c154196e221723e901f8118", new Class[0], List.class);
        }
        // The list holds exactly one element, which is null if this is called before
        // onViewCreated.
        LinkedList linkedList = new LinkedList();
        linkedList.add(this.container);
        return linkedList;
    }

    @Override
    public final List<Block> createBlocks(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "98b4c2d090e58669e4f4cbfbfcb55aa6", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "98b4c2d090e58669e4f4cbfbfcb55aa6", new Class[]{ViewGroup.class}, List.class);
        }
        // Blocks are added in the order header, spacer, list.
        ArrayList arrayList = new ArrayList();
        // The header presenter gets the child fragment manager and only the flight type.
        arrayList.add(new OtaHeaderBlock(new OtaHeaderPresenter(getContext(), getChildFragmentManager(), this.flightType), getBlockModel()));
        // Spacer between the header and the list
        View view = new View(getContext());
        // The height is 4dp in pixels, e.g. 8px at a density of 2.0.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, com.meituan.hotel.android.compat.util.DisplayUtils.dp2px(getContext(), 4.0f)));
        // ViewBlock wraps a plain view so that the spacer can sit in the block list with no
        // presenter.
        arrayList.add(new ViewBlock(view));
        // The list presenter gets the query map and tax flag in addition to the flight type, so it
        // depends on all three arguments.
        arrayList.add(new com.meituan.android.flight.business.internation.ota.detail.block.list.ListBlock(new com.meituan.android.flight.business.internation.ota.detail.block.list.ListPresenter(getContext(), getChildFragmentManager(), this.flightType, this.queryKey, this.taxEnabled), getBlockModel()));
        return arrayList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "9ff899210f1719e344212898edbdc384", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "9ff899210f1719e344212898edbdc384", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Successful result for request code 0 is forwarded to the blocks
        if (resultCode == Activity.RESULT_OK) {
            // Cancelled results and any request code other than 0 are dropped without a post.
            switch (requestCode) {
                case 0:
                    // The result intent, which may be null, is posted unchanged for subscribers of
                    // "OTA_INTL_CHANGE_EVENT".
                    getBlockModel().post("OTA_INTL_CHANGE_EVENT", intent);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce278a21c47e4ffb40fa45aa80c296d8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce278a21c47e4ffb40fa45aa80c296d8", new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
        }
    }
}
