/*
 * Maps animation progress to an elastic curve that rises from 0, overshoots past 1 and settles
 * toward 1 as an exponentially damped sine wave. The period set in the constructor, 0.4, fixes how
 * fast the curve swings.
 */
package com.meituan.android.flight.business.homepage.flightcard.bottom.shakeAnim;

import android.view.animation.Interpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ElasticInterpolator implements Interpolator {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 弹簧振荡周期
    private float period;

    public ElasticInterpolator(float f) {
        if (PatchProxy.isSupport(new Object[]{Float.valueOf(0.4f)}, this, changeQuickRedirect, false, "dd45de8f1bb6364b88791e2848556f65", 6917529027641081856L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Float.valueOf(0.4f)}, this, changeQuickRedirect, false, "dd45de8f1bb6364b88791e2848556f65", new Class[]{Float.TYPE}, Void.TYPE);
        } else {
            this.period = 0.4f;
        }
    }

    @Override
    public final float getInterpolation(float input) {
        // With p = 0.4 the curve is 2^(-10t)·sin((t − 0.1)·5π) + 1. That gives 0 at t = 0, 1 at t
        // = 0.1, a peak near 1.25 at t = 0.2 and about 1.001 at t = 1, so the output is not
        // clamped to [0, 1].
        return PatchProxy.isSupport(new Object[]{Float.valueOf(input)}, this, changeQuickRedirect, false, "c13d34b9a8b1ca5229dbe5c47e9cea78", 4611686018427387904L, new Class[]{Float.TYPE}, Float.TYPE) ? ((Float) PatchProxy.accessDispatch(new Object[]{Float.valueOf(input)}, this, changeQuickRedirect, false, "c13d34b9a8b1ca5229dbe5c47e9cea78", new Class[]{Float.TYPE}, Float.TYPE)).floatValue() : (float) ((Math.pow(2.0d, (-10.0f) * input) * Math.sin((((input - (this.period / 4.0f)) * 2.0d) * 3.141592653589793d) / this.period)) + 1.0d);
    }
}
