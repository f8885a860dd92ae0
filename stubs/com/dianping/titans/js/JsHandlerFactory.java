/* Stand-in for the web container's (Titans) JsHandlerFactory (outside code, not served): the bridge methods pages may
 * call, each with the handler class that answers it; a call gets a new handler. */
package com.dianping.titans.js;

import com.dianping.titans.js.jshandler.BaseJsHandler;

import java.util.HashMap;
import java.util.Map;

public final class JsHandlerFactory {
    private static final Map<String, Class<? extends BaseJsHandler>> HANDLERS = new HashMap<>();

    private JsHandlerFactory() {
    }

    public static synchronized void registerJsHandler(String method, Class<? extends BaseJsHandler> type) {
        HANDLERS.put(method, type);
    }

    /** The signature is the host's licence for a privileged method; this host keeps no licence list. */
    public static void registerJsHandler(String method, String signature, Class<? extends BaseJsHandler> type) {
        registerJsHandler(method, type);
    }

    /** A new handler for the method, or null when none is registered. */
    public static synchronized BaseJsHandler createJsHandler(String method) {
        Class<? extends BaseJsHandler> type = HANDLERS.get(method);
        if (type == null) {
            return null;
        }
        try {
            return type.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create the handler of " + method, e);
        }
    }
}
