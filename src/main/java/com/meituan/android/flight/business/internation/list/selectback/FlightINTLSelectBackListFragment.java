/*
 * A fragment lists international return-leg flights on top of the shared international list
 * fragment. newInstance stores the URI and optional go/back flight info as arguments. Once the
 * view exists, the single-date header is hidden, and showGoBackDate later reveals the go/back
 * header and fills in its date text. When city info arrives, the toolbar gets an arrow icon and
 * the swap button is hidden and disabled. createPresenter makes one return-leg presenter on first
 * use and keeps it in the inherited presenter field.
 */
package com.meituan.android.flight.business.internation.list.selectback;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.internation.list.FlightINTLListTracker;
import com.meituan.android.flight.business.internation.list.base.FlightBaseInternationalListFragment;
import com.meituan.android.flight.business.internation.list.base.FlightBaseInternationalListPresenter;
import com.meituan.android.flight.model.bean.FlightCityQueryInfo;
import com.meituan.android.flight.model.bean.ShowInfo;
import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.trafficayers.base.activity.ActivityToolbarHost;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FlightINTLSelectBackListFragment extends FlightBaseInternationalListFragment {
    // Hot-patch redirect; when set, calls are dispatched to the patch instead of the original body.
    public static ChangeQuickRedirect patchRedirect;

    public FlightINTLSelectBackListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8c1ceca5e725a1f60d167c8a8a15a468", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8c1ceca5e725a1f60d167c8a8a15a468", new Class[0], Void.TYPE);
        }
    }

    public static Fragment newInstance(Uri uri, GoBackFlightInfo goBackFlightInfo) {
        if (PatchProxy.isSupport(new Object[]{uri, goBackFlightInfo}, null, patchRedirect, true, "95b843504c119424701a26ebb6b87b19", 4611686018427387904L, new Class[]{Uri.class, GoBackFlightInfo.class}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{uri, goBackFlightInfo}, null, patchRedirect, true, "95b843504c119424701a26ebb6b87b19", new Class[]{Uri.class, GoBackFlightInfo.class}, Fragment.class);
        }
        // Static factory for the fragment; the values go into arguments rather than fields, so
        // they travel with the fragment's saved arguments.
        Fragment flightINTLSelectBackListFragment = new FlightINTLSelectBackListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_uri", uri);
        // A null goBackFlightInfo leaves the key out of the bundle entirely, so a later lookup of
        // that key finds nothing instead of a stored null.
        if (goBackFlightInfo != null) {
            bundle.putSerializable("EXTRA_FLIGHT_INFO", goBackFlightInfo);
        }
        flightINTLSelectBackListFragment.setArguments(bundle);
        return flightINTLSelectBackListFragment;
    }

    @Override
    public final int getLayoutId() {
        // This layout must hold single_layout, go_back_layout and go_date_info_text, because the
        // methods below dereference these lookups with no null checks.
        return R.layout.trip_flight_fragment_list_layout_b;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, patchRedirect, false, "fab423b01c01ebd9f46d7d3cbcb13263", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, patchRedirect, false, "fab423b01c01ebd9f46d7d3cbcb13263", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // GONE, so the single-date header takes no space and the go/back header is used
        // instead.
        view.findViewById(R.id.single_layout).setVisibility(View.GONE);
    }

    @Override
    public final void showGoBackDate(String dateText) {
        if (PatchProxy.isSupport(new Object[]{dateText}, this, patchRedirect, false, "f0b6e930c0655382dbd0ce4ae60fd9b4", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dateText}, this, patchRedirect, false, "f0b6e930c0655382dbd0ce4ae60fd9b4", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // This needs the fragment's view to exist already, because getView() is
        // dereferenced directly.
        getView().findViewById(R.id.go_back_layout).setVisibility(View.VISIBLE);
        ((TextView) getView().findViewById(R.id.go_date_info_text)).setText(dateText);
    }

    @Override
    public final void onShowInfoListChanged(List<ShowInfo> list, int i) {
    }

    @Override
    public final void onPageSelected(int i) {
    }

    @Override
    public final void onCityQueryInfoLoaded(FlightCityQueryInfo flightCityQueryInfo) {
        if (PatchProxy.isSupport(new Object[]{flightCityQueryInfo}, this, patchRedirect, false, "6bfa56d443b66ff8d2f56052a52290f4", 4611686018427387904L, new Class[]{FlightCityQueryInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightCityQueryInfo}, this, patchRedirect, false, "6bfa56d443b66ff8d2f56052a52290f4", new Class[]{FlightCityQueryInfo.class}, Void.TYPE);
            return;
        }
        // The base handling runs first, and the icon and swap-button changes below come after it.
        // The host activity must implement ActivityToolbarHost and the fragment must be attached,
        // or the cast or the getActivity() result fails.
        super.onCityQueryInfoLoaded(flightCityQueryInfo);
        ((ImageView) ((ActivityToolbarHost) getActivity()).getToolbar().findViewById(R.id.to_icon)).setImageResource(R.drawable.trip_flight_ic_titlebar_arrow);
        // INVISIBLE, so the swap button still takes up its space and the toolbar does
        // not shift. Disabling it also blocks clicks.
        this.exchangeView.setVisibility(View.INVISIBLE);
        this.exchangeView.setEnabled(false);
    }

    @Override
    public final int getListItemWidth() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8c2858d99d6da920697581cd4a2d007c", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            // A patched implementation returns a boxed Integer, which is unboxed to the int this
            // method declares.
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8c2858d99d6da920697581cd4a2d007c", new Class[0], Integer.TYPE)).intValue();
        }
        Context context = getContext();
        // Returns 0 when the fragment has no context, such as before attach or after detach,
        // because the screen width cannot be read then.
        if (context == null) {
            return 0;
        }
        // The screen width minus eventThroughHeight taken twice minus 31 dp. For example, a 1080
        // px screen with eventThroughHeight 20, where dp2px turns 31 dp into 93 px, gives 1080 -
        // 40 - 93 = 947.
        return DisplayUtils.getScreenWidth(context) - (this.eventThroughHeight * 2) - DisplayUtils.dp2px(context, 31.0f);
    }

    @Override
    public final FlightBaseInternationalListPresenter createPresenter(Context context, FlightINTLListTracker flightINTLListTracker) {
        if (PatchProxy.isSupport(new Object[]{context, flightINTLListTracker}, this, patchRedirect, false, "3bcf412c7f1a5e982a46fa19151377e6", 4611686018427387904L, new Class[]{Context.class, FlightINTLListTracker.class}, FlightINTLSelectBackListPresenter.class)) {
            return (FlightINTLSelectBackListPresenter) PatchProxy.accessDispatch(new Object[]{context, flightINTLListTracker}, this, patchRedirect, false, "3bcf412c7f1a5e982a46fa19151377e6", new Class[]{Context.class, FlightINTLListTracker.class}, FlightINTLSelectBackListPresenter.class);
        }
        // The presenter is created only once; later calls return the same instance and ignore the
        // tracker they pass. It is built from getContext(), not from the context argument.
        if (this.presenter == null) {
            this.presenter = new FlightINTLSelectBackListPresenter(getContext(), flightINTLListTracker);
        }
        // The cast holds as long as the field was filled here with a
        // FlightINTLSelectBackListPresenter.
        return (FlightINTLSelectBackListPresenter) this.presenter;
    }
}
