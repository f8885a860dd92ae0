/*
 * Holds the ChildPreferentialViewModel state for the child preferential row; ChildPreferentialView
 * reads it through getBinder(), and the block's event handlers bind new models into it and ask it
 * to refresh. Each method first asks PatchProxy whether a replacement is registered and, if so,
 * dispatches to it instead of running its own body.
 */
package com.meituan.android.flight.business.submitorder.childpreferential;

import com.meituan.android.flight.business.submitorder.childpreferential.viewmodel.ChildPreferentialViewModel;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChildPreferentialBinder extends RipperBlockState<ChildPreferentialViewModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ChildPreferentialBinder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51eb7624b672d316896bd7ab9c1d3ff3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51eb7624b672d316896bd7ab9c1d3ff3", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void bindViewModel(ChildPreferentialViewModel viewModel) {
        if (PatchProxy.isSupport(new Object[]{viewModel}, this, changeQuickRedirect, false, "a27f70d779aee10c9eab63d6720f20a4", 4611686018427387904L, new Class[]{ChildPreferentialViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewModel}, this, changeQuickRedirect, false, "a27f70d779aee10c9eab63d6720f20a4", new Class[]{ChildPreferentialViewModel.class}, Void.TYPE);
        } else {
            // Storing the model and handling updates are left to RipperBlockState; this override
            // only adds the patch check.
            super.bindViewModel(viewModel);
        }
    }
}
