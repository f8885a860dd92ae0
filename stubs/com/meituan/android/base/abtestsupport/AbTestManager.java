/* Stand-in for the host app's A/B test manager (outside code, not served): this machine is in no experiment, so every
 * test answers its control group (null). */
package com.meituan.android.base.abtestsupport;

import android.content.Context;

public class AbTestManager {
    private static final AbTestManager INSTANCE = new AbTestManager();

    public static AbTestManager getInstance(Context context) {
        return INSTANCE;
    }

    /** The group of test key, or null for none. */
    public String getStrategy(String key) {
        return null;
    }
}
