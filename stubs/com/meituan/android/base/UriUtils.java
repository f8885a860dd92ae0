/* Stand-in for the host app's UriUtils (outside code, not served). */
package com.meituan.android.base;

import android.content.Intent;
import android.net.Uri;

public final class UriUtils {
    private UriUtils() {
    }

    /** The VIEW intent for a host page uri. */
    public static Intent toIntent(Uri uri) {
        return new Intent(Intent.ACTION_VIEW, uri);
    }
}
