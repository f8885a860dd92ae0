/* Stand-in for the Meituan Retrofit client's ConversionException (outside code, not served). */
package com.sankuai.meituan.retrofit2;

import java.io.IOException;

/**
 * Wraps whatever a response converter threw, so callers find the converter's exception as the
 * cause.
 */
public class ConversionException extends IOException {
    public ConversionException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
