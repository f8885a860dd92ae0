/* Stand-in for the hplus block framework's PageModel (outside code, not served). */
package com.meituan.android.hplus.ripper.model;

import android.util.Pair;

import java.util.List;

/** A page's whiteboard that can take several values at once. */
public class PageModel extends RipperModel {
    public void putAll(List<Pair<String, Object>> pairs) {
        if (pairs != null) {
            for (Pair<String, Object> pair : pairs) {
                putData(pair.first, pair.second);
            }
        }
    }
}
