/* Stand-in for the shared travel base library's Converter (outside code, not served). */
package com.meituan.android.trafficayers.base.ripper.convert;

public interface Converter<F, T> {
}
