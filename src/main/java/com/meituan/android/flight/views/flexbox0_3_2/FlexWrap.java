/*
 * An empty annotation kept only in source, so it has no runtime effect.
 */
package com.meituan.android.flight.views.flexbox0_3_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FlexWrap {}
