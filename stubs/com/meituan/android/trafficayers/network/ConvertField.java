/* Stand-in for the shared travel base library's network ConvertField annotation (outside code, not served). */
package com.meituan.android.trafficayers.network;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a bean field that is filled from the response envelope rather than from its data node:
 * the envelope's member named source is copied into the data under target (by default the
 * field's own name) before the data is parsed.
 */
@Documented
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ConvertField {
    String source();

    String target() default "";
}
