/* Stand-in for the check-exception library's CheckNotNull annotation (outside code, not served). */
package com.meituan.checkexception.reponsecheck;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A response field that must not come back null; a null one is reported.
 */
@Documented
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface CheckNotNull {
}
