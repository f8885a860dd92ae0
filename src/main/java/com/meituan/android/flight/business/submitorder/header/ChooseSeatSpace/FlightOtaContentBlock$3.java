/*
 * Global-layout listener that waits until the OTA block's content has been laid out, reports the
 * visible items once through reportVisibleItems, and then unregisters itself from the content
 * layout's tree observer so later layout passes do not report again.
 */
package com.meituan.android.flight.business.submitorder.header.ChooseSeatSpace;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 布局完成后上报一次可见条目，然后移除自身监听
 */
public final class FlightOtaContentBlock$3 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FlightOtaContentBlock block;
    public static ChangeQuickRedirect patchRedirect;

    public FlightOtaContentBlock$3(FlightOtaContentBlock block) {
        this.block = block;
    }

    @Override
    public final void onGlobalLayout() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "23b7c13fb86480baa1bf69f1779a9335", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "23b7c13fb86480baa1bf69f1779a9335", new Class[0], Void.TYPE);
            return;
        }
        FlightOtaContentBlock.reportVisibleItems(block);
        // removeOnGlobalLayoutListener exists only from API 16, so older releases need the
        // deprecated removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= 16) {
            FlightOtaContentBlock.getContentLayout(block).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            FlightOtaContentBlock.getContentLayout(block).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
