/* Stand-in for the shared travel web view's TrafficModuleInterface (outside code, not served): what a travel module
 * hands the host's web container. */
package com.meituan.android.trafficayers.webview;

public interface TrafficModuleInterface {
    /** The module's bridge handler map. */
    Object getJsHandlerMap();
}
