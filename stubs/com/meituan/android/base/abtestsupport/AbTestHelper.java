/* Stand-in for the host app's A/B test helper (outside code, not served): AbTestManager's answer under another name. */
package com.meituan.android.base.abtestsupport;

import android.content.Context;

public class AbTestHelper {
    private static final AbTestHelper INSTANCE = new AbTestHelper();

    public static AbTestHelper getInstance(Context context) {
        return INSTANCE;
    }

    public String getValue(String key) {
        return AbTestManager.getInstance(null).getStrategy(key);
    }
}
