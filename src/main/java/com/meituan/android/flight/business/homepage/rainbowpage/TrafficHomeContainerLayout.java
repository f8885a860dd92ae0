/*
 * A RelativeLayout whose touch dispatch can be switched off: while events are disabled it swallows
 * every touch before any child sees it, and otherwise it dispatches like a normal RelativeLayout.
 * The one- and two-argument constructors pass null and 0 down to the three-argument one, which
 * turns events on. A freshly built layout therefore behaves like a plain RelativeLayout until
 * setEventEnable(false) is called.
 */
package com.meituan.android.flight.business.homepage.rainbowpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 可屏蔽子View触摸事件分发的容器布局
 */

public class TrafficHomeContainerLayout extends RelativeLayout {
    /**
     * Hook for the Robust patching runtime; PatchProxy.isSupport checks it to decide whether a
     * call is redirected to patch code instead of this class's own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Read on every dispatchTouchEvent: true means normal dispatch to children, false means the
     * layout consumes the touch itself.
     */
    private boolean eventsEnabled;


    public TrafficHomeContainerLayout(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "1bfc67b39f172581c68132b4ddcd812a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "1bfc67b39f172581c68132b4ddcd812a", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TrafficHomeContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "e3769f9ab2e2f0257b1a4f921448856e", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "e3769f9ab2e2f0257b1a4f921448856e", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TrafficHomeContainerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, patchRedirect, false, "7a79afb7ddefd7556dec78d721ce24c2", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, patchRedirect, false, "7a79afb7ddefd7556dec78d721ce24c2", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Enabled by default, so touches pass through to children until setEventEnable(false) is
        // called.
        eventsEnabled = true;
    }

    public void setEventEnable(boolean eventsEnabled) {
        this.eventsEnabled = eventsEnabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, "2a36ea054f73f016411c6309c3d36bf5", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, "2a36ea054f73f016411c6309c3d36bf5", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // With events disabled this returns true without calling super, so the gesture counts as
        // consumed here and no child receives DOWN, MOVE or UP. With events enabled the normal
        // RelativeLayout result is returned.
        return !this.eventsEnabled || super.dispatchTouchEvent(event);
    }
}
