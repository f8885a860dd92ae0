/* Stand-in for the web container's (Titans) JsHost (outside code, not served): the page a bridge call came from. */
package com.dianping.titans.js;

import android.app.Activity;

public interface JsHost {
    Activity getActivity();

    /** Answers the page's call callbackId with this JSON text. */
    void sendCallback(String callbackId, String json);
}
