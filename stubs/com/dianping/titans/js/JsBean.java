/* Stand-in for the web container's (Titans) JsBean (outside code, not served): one bridge call of a page. */
package com.dianping.titans.js;

public class JsBean {
    public String method;
    /** The call's arguments as JSON text. */
    public String args;
    public String callbackId;
}
