/* Stand-in for the check-exception library's ResponseCheckable (outside code, not served). */
package com.meituan.checkexception;

/**
 * A response bean whose @CheckNotNull fields are checked after parsing, unless isSkipCheck.
 */
public interface ResponseCheckable {
    boolean isSkipCheck();
}
