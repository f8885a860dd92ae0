/*
 * Wraps a ripper Block in a LinearLayout: getView returns the public contentView field, and
 * getiViewer returns the block's view layer cast to IViewer, or null when that lookup fails.
 */
package com.meituan.android.flight.base.ripper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.hplus.ripper.block.Block;

public class FlightBaseWrapperView<T extends IViewer> extends LinearLayout {

    public View contentView;
    public Block viewBlock;

    public FlightBaseWrapperView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FlightBaseWrapperView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public FlightBaseWrapperView(Context context) {
        super(context);
    }

    public View getView() {
        return contentView;
    }

    /**
     * Any exception during the lookup is swallowed and yields null, whether viewBlock is unset or
     * its view layer is not an IViewer, so callers must null-check the result.
     */
    public IViewer getiViewer() {
        IViewer iViewer = null;
        try {
            iViewer = (IViewer) viewBlock.getViewLayer();
        } catch (Exception e) {
            // no block yet, or its view layer is not an IViewer
        }

        return iViewer;
    }
}
