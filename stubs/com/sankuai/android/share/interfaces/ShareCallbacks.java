/* Stand-in for the share library's ShareCallbacks (outside code, not served): how a share ended. */
package com.sankuai.android.share.interfaces;

public interface ShareCallbacks {
    enum ShareStatus {
        SUCCESS, FAILED
    }

    void onShareFinished(ShareBase.ShareChannel shareChannel, ShareStatus shareStatus);
}
