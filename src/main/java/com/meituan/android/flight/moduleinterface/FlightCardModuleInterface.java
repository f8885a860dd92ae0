/*
 * Registers the flight card as a ModuleInterface: createFragment builds a FlightCardFragment from
 * the caller's Bundle, and checkAvailable reports the module usable.
 */
package com.meituan.android.flight.moduleinterface;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.meituan.android.base.search.ModuleInterface;
import com.meituan.android.flight.business.homepage.flightcard.FlightCardFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.Query;

public class FlightCardModuleInterface implements ModuleInterface {

    public static ChangeQuickRedirect changeQuickRedirect;

    public FlightCardModuleInterface() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4acbc76a98e41b6c437a3c9ca920d70d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4acbc76a98e41b6c437a3c9ca920d70d", new Class[0], Void.TYPE);
        }
    }

    /**
     * Only data reaches the fragment; context, query and interfaceName are ignored. When
     * PatchProxy.isSupport passes, the Fragment comes from PatchProxy.accessDispatch instead.
     */
    @Override
    public final Fragment createFragment(final Context context, final Query query, final String interfaceName, final Bundle data) {
        if (PatchProxy.isSupport(new Object[]{context, query, interfaceName, data}, this, changeQuickRedirect, false, "782c347def26ae92bb406c5fddad0b10", 4611686018427387904L, new Class[]{Context.class, Query.class, String.class, Bundle.class}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{context, query, interfaceName, data}, this, changeQuickRedirect, false, "782c347def26ae92bb406c5fddad0b10", new Class[]{Context.class, Query.class, String.class, Bundle.class}, Fragment.class);
        }
        return FlightCardFragment.newInstance(data);
    }

    /**
     * Returns true for every input without inspecting context, query or the Bundle.
     */
    public final boolean checkAvailable(final Context context, final Query query, final String interfaceName, final Bundle data) {
        return true;
    }

}
