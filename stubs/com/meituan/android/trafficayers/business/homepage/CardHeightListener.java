/* Stand-in for the shared travel base library's CardHeightListener (outside code, not served). */
package com.meituan.android.trafficayers.business.homepage;

/** Told by a home page card when its height changes: the change and the new height, in pixels. */
public interface CardHeightListener {
    void onHeightChanged(int delta, int height);
}
