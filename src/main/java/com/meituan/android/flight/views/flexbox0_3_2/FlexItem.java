/*
 * A Parcelable contract for a flex child's layout values: order, self alignment, grow and shrink
 * factors, basis percent, size limits, a wrap-before flag and margins. FlexLine.expandBounds casts
 * a view's layout params to this type.
 */
package com.meituan.android.flight.views.flexbox0_3_2;

import android.os.Parcelable;

public interface FlexItem extends Parcelable {
    int getOrder();

    int getAlignSelf();

    float getFlexGrow();

    float getFlexShrink();

    float getFlexBasisPercent();

    int getWidth();
    int getHeight();
    int getMaxWidth();
    int getMaxHeight();

    int getMinWidth();

    int getMinHeight();

    boolean isWrapBefore();

    int getMarginLeft();
    int getMarginRight();
    int getMarginTop();
    int getMarginBottom();
}
