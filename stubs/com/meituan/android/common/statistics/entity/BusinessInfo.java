/* Stand-in for the statistics SDK's BusinessInfo (outside code, not served): the custom fields of a track. */
package com.meituan.android.common.statistics.entity;

import java.util.Map;

public class BusinessInfo {
    public Map<String, Object> custom;
}
