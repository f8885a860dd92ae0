/* Stand-in for the host app's AspectJ aspect AspectConfig (outside code, not served). */
package com.sankuai.meituan.aspect;

/**
 * The aspect instance that woven advice is handed; the advice bodies live in the woven classes.
 */
public final class AspectConfig {
    private static final AspectConfig INSTANCE = new AspectConfig();

    private AspectConfig() {
    }

    public static AspectConfig aspectOf() {
        return INSTANCE;
    }
}
