/* Stand-in for the host app's AspectJ aspect SystemServiceAspect (outside code, not served). */
package com.sankuai.meituan.aspect;

/**
 * The aspect instance that woven advice is handed; the advice bodies live in the woven classes.
 */
public final class SystemServiceAspect {
    private static final SystemServiceAspect INSTANCE = new SystemServiceAspect();

    private SystemServiceAspect() {
    }

    public static SystemServiceAspect aspectOf() {
        return INSTANCE;
    }
}
