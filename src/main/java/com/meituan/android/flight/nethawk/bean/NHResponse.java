/*
 * An empty interface that response beans such as NHResult and RtFlightListVo implement as a shared
 * type.
 */
package com.meituan.android.flight.nethawk.bean;

public interface NHResponse {
}
