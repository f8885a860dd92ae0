/* Stand-in for the host app's AspectJ aspect BackPressedAspect (outside code, not served). */
package com.sankuai.meituan.aspect;

/**
 * The aspect instance that woven advice is handed; the advice bodies live in the woven classes.
 */
public final class BackPressedAspect {
    private static final BackPressedAspect INSTANCE = new BackPressedAspect();

    private BackPressedAspect() {
    }

    public static BackPressedAspect aspectOf() {
        return INSTANCE;
    }
}
