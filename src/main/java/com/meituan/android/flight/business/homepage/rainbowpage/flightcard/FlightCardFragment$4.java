/*
 * Re-measures the card whenever an Integer arrives, by handing off to a new FlightCardFragment$5
 * built on the same fragment.
 */
package com.meituan.android.flight.business.homepage.rainbowpage.flightcard;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FlightCardFragment$4 implements Action1<Integer> {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final FlightCardFragment fragment;

	public FlightCardFragment$4(FlightCardFragment flightCardFragment) {
		this.fragment = flightCardFragment;
	}

	public final void call(Integer num) {
		// A PatchProxy redirect replaces the whole body, so no re-measure starts from here. The
		// Integer is passed on, but FlightCardFragment$5 does not read it, so its value does not
		// change the outcome.
		if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "62c1ebda0c072d30f371d2443b30ae1e", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "62c1ebda0c072d30f371d2443b30ae1e", new Class[]{Integer.class}, Void.TYPE);
			return;
		}
		// Re-measures the card as FlightCardFragment$5 does, so the height listener hears the new height.
		new FlightCardFragment$5(this.fragment).call(num);
	}
}
