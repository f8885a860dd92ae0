/* Stand-in for the shared travel base library's city framework AbsCityData (outside code, not served). */
package com.meituan.android.trafficayers.business.city;

import com.meituan.android.trafficayers.business.city.bean.ICityData;

public abstract class AbsCityData implements ICityData {
    public abstract boolean isINTL();
}
