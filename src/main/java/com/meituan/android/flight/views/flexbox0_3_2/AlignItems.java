/*
 * A memberless annotation with source retention, dropped at compile time.
 */
package com.meituan.android.flight.views.flexbox0_3_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AlignItems {}
