/*
 * Completion callback for the submit check block: it marks that part of the submit state done and,
 * when the state reports all checks finished, closes the loading dialog and passes the stored
 * orderCheckResult to the fragment.
 */
package com.meituan.android.flight.business.internation.submit;

import com.meituan.android.flight.business.submitorder.dialog.block.FlightSubmitCheckBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightINTLSubmitFragment$9 implements FlightSubmitCheckBlock.CompletionCallback {
    public static ChangeQuickRedirect patchRedirect;
    public final FlightINTLSubmitFragment fragment;

    public FlightINTLSubmitFragment$9(FlightINTLSubmitFragment flightINTLSubmitFragment) {
        this.fragment = flightINTLSubmitFragment;
    }

    @Override
    public final void onComplete() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "da3789ab9d6df47de4b5a75bae2e00a0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "da3789ab9d6df47de4b5a75bae2e00a0", new Class[0], Void.TYPE);
            return;
        }
        // The flag is set before isCheckFinished is asked; if the checks are not all finished yet,
        // nothing more happens in this callback.
        this.fragment.getSubmitState().eventThroughHeight = true;
        if (this.fragment.getSubmitState().isCheckFinished()) {
            this.fragment.dismissLoadingDialog();
            this.fragment.handleOrderCheckResult(this.fragment.getSubmitState().orderCheckResult);
        }
    }
}
