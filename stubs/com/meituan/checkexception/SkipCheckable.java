/* Stand-in for the check-exception library's SkipCheckable (outside code, not served). */
package com.meituan.checkexception;

/**
 * A response bean that can turn off the @CheckNotNull check for one answer (e.g. an error answer).
 */
public interface SkipCheckable {
    boolean isSkipCheck();
}
