/* Stand-in for the web container's (Titans) BaseJsHandler (outside code, not served): runs one bridge call of a page
 * and answers it. */
package com.dianping.titans.js.jshandler;

import com.dianping.titans.js.JsBean;
import com.dianping.titans.js.JsHost;

public abstract class BaseJsHandler {
    private JsHost jsHost;
    private JsBean jsBean;

    /** Called by the container: binds the call to its page, then runs it. */
    public final void doExec(JsHost host, JsBean bean) {
        this.jsHost = host;
        this.jsBean = bean;
        exec();
    }

    public abstract void exec();

    public JsHost jsHost() {
        return jsHost;
    }

    public JsBean jsBean() {
        return jsBean;
    }

    /** Answers the call with this JSON text. */
    public void jsCallback(String json) {
        jsHost.sendCallback(jsBean.callbackId, json);
    }
}
