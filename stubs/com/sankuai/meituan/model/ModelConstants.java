/* Stand-in for the host app's model constants (outside code, not served). */
package com.sankuai.meituan.model;

public final class ModelConstants {
    /** The key the host signs its default requests with. */
    public static final String DEFAULT_KEY = "default";

    private ModelConstants() {
    }
}
