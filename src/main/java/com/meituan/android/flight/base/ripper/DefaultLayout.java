package com.meituan.android.flight.base.ripper;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.layout.RipperLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds the blocks' views to the group one after another, in block order, after the views the group
 * already holds. Laying out again replaces the views it added before.
 */
public class DefaultLayout extends RipperLayout {

    private final List<View> addedViews = new ArrayList<>();

    @Override
    protected void onLayout(ViewGroup group) {
        for (View view : addedViews) {
            group.removeView(view);
        }
        addedViews.clear();
        for (Block block : new ArrayList<>(blockManager.blocks)) {
            View view = block.createView(null, group);
            if (view != null) {
                if (view.getParent() == null) {
                    group.addView(view);
                }
                addedViews.add(view);
            }
        }
    }

    @Override
    protected void onUpdate(ViewGroup group) {
        for (Block block : new ArrayList<>(blockManager.blocks)) {
            block.updateView();
        }
    }
}
