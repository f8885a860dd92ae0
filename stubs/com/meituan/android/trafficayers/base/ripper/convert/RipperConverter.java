/* Stand-in for the shared travel base library's RipperConverter (outside code, not served). */
package com.meituan.android.trafficayers.base.ripper.convert;

public interface RipperConverter<F, T> {
    /** The view model the block binds, made from what the request answered. */
    T convert(F from);
}
