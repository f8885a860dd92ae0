/*
 * Hosts the voucher-selection fragment. createIntent packs VoucherParams into an intent for the
 * flight/voucher_verify route under key_init_params. onCreate sets up the title bar and adjusts
 * the statistics page name for international flights. On first creation only, it copies those
 * params into the arguments of a new FlightVoucherFragment placed in R.id.list, which later sets
 * this activity's result and finishes it.
 */
package com.meituan.android.flight.business.submitorder.voucher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.flight.R;
import com.meituan.android.flight.base.FlightBaseActivity;
import com.meituan.android.trafficayers.common.utils.IntentBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 机票 - 校验代金券
 *
 */

public class FlightVoucherVerifyActivity extends FlightBaseActivity {
    public static ChangeQuickRedirect patchRedirect;

    public static Intent createIntent(FlightVoucherFragment.VoucherParams param) {
        if (PatchProxy.isSupport(new Object[]{param}, null, patchRedirect, true, "65ba89d4627d16351a1027bbc9d7ee25", 4611686018427387904L, new Class[]{FlightVoucherFragment.VoucherParams.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{param}, null, patchRedirect, true, "65ba89d4627d16351a1027bbc9d7ee25", new Class[]{FlightVoucherFragment.VoucherParams.class}, Intent.class);
        }

        Intent intent = new IntentBuilder("flight/voucher_verify").build();
        // This is the same key that onCreate reads back from the intent and forwards as the
        // fragment argument.
        intent.putExtra("key_init_params", param);
        return intent;
    }

    public FlightVoucherVerifyActivity() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a80dc715bc554f203507275c42886746", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a80dc715bc554f203507275c42886746", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "d006f29ec85ae57576b7066faa2820f7", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "d006f29ec85ae57576b7066faa2820f7", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.trip_flight_activity_coucher_verify);

        setTitle(getString(R.string.trip_flight_title_voucher));
        setBackIcon(R.drawable.trip_traffic_ic_back_arrow);

        // Skipped on recreation, when the fragment manager restores the earlier fragment; adding a
        // new one then would stack a second copy.
        if (savedInstanceState == null) {

            if (getIntent() != null && getIntent().getSerializableExtra("key_init_params") != null) {
                FlightVoucherFragment.VoucherParams params = (FlightVoucherFragment.VoucherParams) getIntent().getSerializableExtra("key_init_params");
                // International bookings get a separate fixed statistics page name, reset before
                // the fragment is created.
                if (params != null && params.isInternational) {
                    Statistics.resetPageName(AppUtil.generatePageInfoKey(this), "c_0p0e030b");
                }
            }

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            FlightVoucherFragment fragment = new FlightVoucherFragment();
            // 从 Intent 中取出初始化参数作为 Fragment 的参数
            Intent intent = getIntent();
            Bundle args;
            // A patch registered on the fragment's redirect can supply the arguments instead.
            if (PatchProxy.isSupport(new Object[]{intent}, fragment, FlightVoucherFragment.patchRedirect, false, "5dc2da6c38bd214883129d9ca8144141", 4611686018427387904L, new Class[]{Intent.class}, Bundle.class)) {
                args = (Bundle) PatchProxy.accessDispatch(new Object[]{intent}, fragment, FlightVoucherFragment.patchRedirect, false, "5dc2da6c38bd214883129d9ca8144141", new Class[]{Intent.class}, Bundle.class);
            } else if (intent != null && intent.getData() != null) {
                args = new Bundle();
                args.putSerializable("key_init_params", intent.getSerializableExtra("key_init_params"));
            } else {
                args = null;
            }
            fragment.setArguments(args);
            // commitAllowingStateLoss does not throw if state was already saved, but the
            // transaction can then be lost when the activity is restored.
            ft.replace(R.id.list, fragment).commitAllowingStateLoss();
        }
    }
}
