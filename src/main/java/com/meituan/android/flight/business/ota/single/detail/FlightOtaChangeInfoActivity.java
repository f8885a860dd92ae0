/*
 * Hosts `FlightOtaChangeFragment` full-screen. `createIntent` writes the offer, page data,
 * international flag, detail type and military flag as extras. `onCreate` reads them back with
 * defaults and hands them to the fragment's `newInstance`. The fragment then fills the
 * `R.id.content` container, and `onResume` reports each resume to `ActivityUtils`.
 */
package com.meituan.android.flight.business.ota.single.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.ota.NewOtaListResult;
import com.meituan.android.flight.model.bean.ota.OtaDetailPageData;
import com.meituan.android.trafficayers.base.activity.TrafficBaseActivity;
import com.meituan.android.trafficayers.utils.ActivityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightOtaChangeInfoActivity extends TrafficBaseActivity {

    // Hot-fix redirect; when a patch is installed, each method body is dispatched to it.
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Only the patch dispatch runs here; the activity keeps no fields of its own.
     */
    public FlightOtaChangeInfoActivity() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d0e7e8c4ab941e34fa5d66139989ad19", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d0e7e8c4ab941e34fa5d66139989ad19", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "8489d0a9fbcf89c2a5a08a61ad626378", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "8489d0a9fbcf89c2a5a08a61ad626378", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set first, because it supplies the `R.id.content` container the
        // transaction targets.
        setContentView(R.layout.trip_traffic_activity_base_fragment);
        // When there is no intent, the activity shows the empty base layout with no fragment.
        if (getIntent() != null) {
            // Missing extras fall back to false for both flags and 0 for the type. A caller that
            // omits the type therefore gets the fragment's single-segment layout.
            FlightOtaChangeFragment fragment = FlightOtaChangeFragment.newInstance((NewOtaListResult.OtaItemInfo) getIntent().getSerializableExtra("otaItemInfo"), (OtaDetailPageData) getIntent().getSerializableExtra("otaDetailPageData"), getIntent().getBooleanExtra("otaIsINTL", false), getIntent().getIntExtra("OTA_DETAIL_TYPE", 0), getIntent().getBooleanExtra("otaIsMilitary", false));
            // Replace keeps at most one fragment in the container. When the activity is recreated,
            // this also swaps any restored fragment for a fresh one built from the same extras.
            // `commitAllowingStateLoss` avoids the exception thrown when state has already been
            // saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6c6273f9cafe0e4de4a4c15dd36b40fd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6c6273f9cafe0e4de4a4c15dd36b40fd", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Passes this class to `ActivityUtils` on every resume, after the base resume has run.
        ActivityUtils.onActivityResumed(FlightOtaChangeInfoActivity.class);
    }

    /**
     * Each extra key here must match the one read in `onCreate`, or the fragment silently receives
     * the default value.
     */
    public static Intent createIntent(NewOtaListResult.OtaItemInfo itemInfo, Context context, OtaDetailPageData pageData, boolean isINTL, int position, boolean isMilitary) {
        // The international flag is forwarded as given.
        if (PatchProxy.isSupport(new Object[]{itemInfo, context, pageData, new Byte(isINTL ? (byte) 1 : 0), new Integer(position), new Byte(isMilitary ? (byte) 1 : 0)}, null, patchRedirect, true, "1288283c292b383a2f965fb46cc3c67b", 4611686018427387904L, new Class[]{NewOtaListResult.OtaItemInfo.class, Context.class, OtaDetailPageData.class, Boolean.TYPE, Integer.TYPE, Boolean.TYPE}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{itemInfo, context, pageData, new Byte(isINTL ? (byte) 1 : 0), new Integer(position), new Byte(isMilitary ? (byte) 1 : 0)}, null, patchRedirect, true, "1288283c292b383a2f965fb46cc3c67b", new Class[]{NewOtaListResult.OtaItemInfo.class, Context.class, OtaDetailPageData.class, Boolean.TYPE, Integer.TYPE, Boolean.TYPE}, Intent.class);
        }
        Intent intent = new Intent();
        // Sets an explicit component, so the intent can only start this activity.
        intent.setClass(context, FlightOtaChangeInfoActivity.class);
        intent.putExtra("otaItemInfo", itemInfo);
        intent.putExtra("otaDetailPageData", pageData);
        intent.putExtra("otaIsINTL", isINTL);
        intent.putExtra("OTA_DETAIL_TYPE", position);
        intent.putExtra("otaIsMilitary", isMilitary);
        return intent;
    }
}
