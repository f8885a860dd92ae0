/*
 * Wraps a bitmap in a drawable that repeats vertically, for use as a background. The class holds
 * only this static helper and a constructor whose sole step is a PatchProxy redirect check.
 */
package com.meituan.android.flight.business.order.detail.flightinfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightInfoPatchHolder {

    /**
     * Passed to each PatchProxy.isSupport check in this class; when a check reports true, the call
     * goes to PatchProxy.accessDispatch instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FlightInfoPatchHolder() {
        // The constructor has no body of its own, so a redirected call and a normal call both
        // leave the instance empty.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85badd2d74ceec82d89749541ba7f599", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "85badd2d74ceec82d89749541ba7f599", new Class[0], Void.TYPE);
        }
    }

    /** The share picture's background: the bitmap tiled down the view's height. */
    public static Drawable getBackground(Context context, Bitmap bitmap) {
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        // Only the vertical axis repeats, so a short bitmap fills a tall view top to bottom; the
        // horizontal tile mode is left unset.
        drawable.setTileModeY(Shader.TileMode.REPEAT);
        return drawable;
    }
}
