/*
 * Plugs the flight home page into the search-module host. isAvailable answers true without reading
 * its arguments, and createFragment builds the home fragment from the caller's bundle alone.
 * Context, query and the string argument are read by neither method.
 */
package com.meituan.android.flight.moduleinterface;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.meituan.android.base.search.ModuleInterface;
import com.meituan.android.flight.business.homepage.rainbowpage.TrafficRainBowHomeFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.Query;

public class FlightSearchModuleNativeInterface implements ModuleInterface {
    /**
     * Patch hook consulted by each PatchProxy.isSupport check in this class; a patch placed here
     * can take over the constructor and createFragment.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FlightSearchModuleNativeInterface() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5eadc5e9b3387746eaa6da2b471afc92", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5eadc5e9b3387746eaa6da2b471afc92", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns true for any arguments, none of which are read.
     */
    public final boolean isAvailable(Context context, Query query, String s, Bundle bundle) {
        return true;
    }

   @Override
   public final Fragment createFragment(Context context, Query query, String s, Bundle bundle) {
        // When PatchProxy reports a patch for this method, the patched result is returned and the
        // normal path below is skipped.
        if (PatchProxy.isSupport(new Object[]{context, query, s, bundle}, this, changeQuickRedirect, false, "57b81b63e5de94e1de037ece1a80943b", 4611686018427387904L, new Class[]{Context.class, Query.class, String.class, Bundle.class}, Fragment.class)) {
            return (Fragment)PatchProxy.accessDispatch(new Object[]{context, query, s, bundle}, this, changeQuickRedirect, false, "57b81b63e5de94e1de037ece1a80943b", new Class[]{Context.class, Query.class, String.class, Bundle.class}, Fragment.class);
        } else {
            // Only bundle is passed on, and a null bundle is forwarded as is.
            return TrafficRainBowHomeFragment.newInstance(bundle);
        }
    }
}
