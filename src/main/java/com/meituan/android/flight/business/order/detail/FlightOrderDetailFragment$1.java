/*
 * Forwards touch gestures on a view of FlightOrderDetailFragment to ActivityUtils. A press calls
 * onTouchStart, and a release or cancel calls onTouchEnd. The unpatched path returns false, so the
 * view still handles the event.
 */
package com.meituan.android.flight.business.order.detail;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.trafficayers.utils.ActivityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// 按下时通知触摸开始，抬起或取消时通知触摸结束，移动时不处理
public final class FlightOrderDetailFragment$1 implements View.OnTouchListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FlightOrderDetailFragment fragment;

    public FlightOrderDetailFragment$1(FlightOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // When a Robust patch is registered for this method, PatchProxy runs it and its result is
        // returned instead of the body below. The same guard pattern recurs throughout these
        // files.
        if (PatchProxy.isSupport(new Object[]{view, motionEvent}, this, patchRedirect, false, "08813ffcfe65d4ecaf580b48773d0803", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, motionEvent}, this, patchRedirect, false, "08813ffcfe65d4ecaf580b48773d0803", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Any action other than down and move, such as up or cancel, ends the touch.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ActivityUtils.onTouchStart();
                // Returning false leaves the event unconsumed, so the view's own click and scroll
                // handling still runs after this listener.
                return false;
            case MotionEvent.ACTION_MOVE:
                return false;
            // getAction() is compared without masking. Pointer-down and pointer-up events from a
            // second finger therefore also land here and report an end of touch.
            default:
                ActivityUtils.onTouchEnd();
                return false;
        }
    }
}
