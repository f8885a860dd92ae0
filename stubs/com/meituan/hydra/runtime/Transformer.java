/* Stand-in for the Hydra plugin runtime's Transformer (outside code, not served). */
package com.meituan.hydra.runtime;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;

/**
 * Hydra rewrites framework calls of plugin code through these; run as a plain module, each one
 * makes the framework call itself.
 */
public final class Transformer {
    private Transformer() {
    }

    /**
     * Hydra hands the plugin's inflaters its own resources; this module's inflaters already use
     * them, so there is nothing to collect.
     */
    public static void collectInflater(String owner, LayoutInflater inflater) {
    }

    public static int resources_getIdentifier(Resources resources, String name, String defType, String defPackage, String callerPackage, ClassLoader callerClassLoader) {
        return resources.getIdentifier(name, defType, defPackage);
    }

    public static void activity_overridePendingTransition(Activity activity, int enterAnim, int exitAnim) {
        activity.overridePendingTransition(enterAnim, exitAnim);
    }
}
