/* Stand-in for the host app's AspectJ aspect AspectHelper (outside code, not served). */
package com.sankuai.meituan.aspect;

/**
 * The aspect instance that woven advice is handed; the advice bodies live in the woven classes.
 */
public final class AspectHelper {
    private static final AspectHelper INSTANCE = new AspectHelper();

    private AspectHelper() {
    }

    public static AspectHelper aspectOf() {
        return INSTANCE;
    }
}
