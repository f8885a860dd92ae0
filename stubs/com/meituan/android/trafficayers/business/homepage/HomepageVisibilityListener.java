/* Stand-in for the shared travel base library's HomepageVisibilityListener (outside code, not served). */
package com.meituan.android.trafficayers.business.homepage;

/** A card that the traffic home page shows and hides. */
public interface HomepageVisibilityListener {
    void notifyFlightCardShow();

    void notifyFlightCardHide();

    void afterAnimEndCardVisible(boolean visible);
}
