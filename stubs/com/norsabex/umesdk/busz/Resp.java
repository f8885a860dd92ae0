/* Stand-in for the flight-status SDK's response target (outside code, not served): the answer is read
 * as the class named here and sent to the handler as a message whose what is the code. */
package com.norsabex.umesdk.busz;

import android.os.Handler;

public class Resp {
    public final int code;
    public final String msg;
    public final String className;
    public final Handler handler;

    public Resp(int code, String msg, String className, Handler handler) {
        this.code = code;
        this.msg = msg;
        this.className = className;
        this.handler = handler;
    }
}
