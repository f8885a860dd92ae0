/* Stand-in for the hplus block framework's PageModel (outside code, not served). */
package com.meituan.android.hplus.ripper.model;

import android.util.Pair;

import java.util.List;

/** A page's whiteboard that can take several values at once. */
public class PageModel extends RipperModel {
    /** Readies the page for about count keyed models; the whiteboard grows as they come, so nothing to set up. */
    public void prepare(int count) {
    }

    public void putAll(List<Pair<String, Object>> pairs) {
        if (pairs != null) {
            for (Pair<String, Object> pair : pairs) {
                putData(pair.first, pair.second);
            }
        }
    }
}
