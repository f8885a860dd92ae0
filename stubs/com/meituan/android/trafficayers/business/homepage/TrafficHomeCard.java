/* Stand-in for the shared travel base library's TrafficHomeCard (outside code, not served). */
package com.meituan.android.trafficayers.business.homepage;

/** A card that the traffic home page hosts: its default height and a height listener. */
public interface TrafficHomeCard {
    int getDefaultCardHeightDip();

    void setCardHeightChangedListener(CardHeightChangedListener listener);
}
