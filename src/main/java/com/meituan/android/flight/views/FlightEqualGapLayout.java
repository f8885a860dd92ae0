/*
 * Extends LinearLayout only with a stored maximum item width; measuring, layout and drawing are
 * inherited from LinearLayout as they are.
 */
package com.meituan.android.flight.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightEqualGapLayout extends LinearLayout {

    /**
     * Checked by PatchProxy.isSupport in each constructor; when a redirect takes the call, it runs
     * after the superclass constructor has already set up the view.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Starts at 0 and keeps whatever unit the caller passes, since no conversion to pixels is
     * done.
     */
    private int itemMaxWidth;


    /**
     * The constructors only delegate to LinearLayout, so any XML attributes are handled by the
     * superclass alone.
     */
    public FlightEqualGapLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "e9741eee9e2d7f54c56f855751ec6e87", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "e9741eee9e2d7f54c56f855751ec6e87", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public FlightEqualGapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "7107191b3355387b1397fb208dc7190c", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "7107191b3355387b1397fb208dc7190c", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public FlightEqualGapLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, patchRedirect, false, "d00b82f944b945e86e80a7392809fb4a", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, patchRedirect, false, "d00b82f944b945e86e80a7392809fb4a", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Stores the value as given, with no range check and no relayout request.
     */
    public void setItemMaxWidth(int itemMaxWidth) {
        this.itemMaxWidth = itemMaxWidth;
    }
}
