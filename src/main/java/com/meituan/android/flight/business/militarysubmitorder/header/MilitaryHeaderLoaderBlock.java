/*
 * Shows the same military header view as the main header block, but from a header view model that
 * is already built. It sends no description requests and has no event subscriptions. The model is
 * marked loaded and notified before it is attached to the view.
 */
package com.meituan.android.flight.business.militarysubmitorder.header;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.meituan.android.flight.business.militarysubmitorder.header.viewmodel.MilitarySubmitHeaderConverter;
import com.meituan.android.flight.business.militarysubmitorder.header.viewmodel.MilitarySubmitHeaderViewModel;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MilitaryHeaderLoaderBlock extends RipperBlock<MilitaryHeaderBlock2> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The caller's view model is changed in place, so the loaded flag is also seen by anyone else
     * holding it.
     */
    public MilitaryHeaderLoaderBlock(Context context, FragmentManager fragmentManager, MilitarySubmitHeaderViewModel headerViewModel) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager, headerViewModel}, this, patchRedirect, false, "8c85f1ea7ab139f3519400a932e23490", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class, MilitarySubmitHeaderViewModel.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager, headerViewModel}, this, patchRedirect, false, "8c85f1ea7ab139f3519400a932e23490", new Class[]{Context.class, FragmentManager.class, MilitarySubmitHeaderViewModel.class}, void.class);
            return;
        }
        view = new MilitaryHeaderBlock2(context, fragmentManager);
        (view).block = this;
        // Marks the model loaded and sends change code 65535 before setViewModel attaches it.
        headerViewModel.loaded = true;
        headerViewModel.notifyChange(65535);
        (view).setViewModel(headerViewModel);
    }
    /**
     * Returns the same converter type as the main header block.
     */
    @Override
    public RipperConverter createConverter() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c4abbc4a371f16c538587b26f3b3561f", 4611686018427387904L, new Class[0], RipperConverter.class) ? (RipperConverter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect,
                false, "c4abbc4a371f16c538587b26f3b3561f", new Class[0], RipperConverter.class) : new MilitarySubmitHeaderConverter();
    }
}
