/* Stand-in for the shared travel base library's RipperConverter (outside code, not served). */
package com.meituan.android.trafficayers.base.ripper.convert;

public interface RipperConverter<F, T> {
}
