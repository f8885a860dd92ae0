/* Stand-in for the check-exception library's ExceptionLog (outside code, not served). */
package com.meituan.checkexception.report.been;

/**
 * One reported problem: a kind, a message and details.
 */
public class ExceptionLog {
    public final String type;
    public final String message;
    public final String info;

    public ExceptionLog(String message) {
        this(null, message, null);
    }

    public ExceptionLog(String type, String message, String info) {
        this.type = type;
        this.message = message;
        this.info = info;
    }

    @Override
    public String toString() {
        return (type == null ? "" : type + ": ") + message + (info == null ? "" : " (" + info + ")");
    }
}
