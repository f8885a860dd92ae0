/* Stand-in for the React Native traffic test page (outside code, not served). */
package com.sankuai.rn.traffic.test;

import android.content.Intent;
import android.net.Uri;

public final class RnActivity {
    private RnActivity() {
    }

    /** Opens the host's React Native test page. */
    public static Intent createIntent() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/traffic/rntest"));
    }
}
