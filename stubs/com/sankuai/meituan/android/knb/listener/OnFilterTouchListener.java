/* Stand-in for the web container's (KNB) OnFilterTouchListener (outside code, not served). */
package com.sankuai.meituan.android.knb.listener;

public interface OnFilterTouchListener {
    /** True keeps finger moves from the page, so the page does not scroll itself. */
    boolean onFilterWebViewMoveEvent();
}
