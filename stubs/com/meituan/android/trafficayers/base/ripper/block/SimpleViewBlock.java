/* Stand-in for the shared travel base library's SimpleViewBlock (outside code, not served). */
package com.meituan.android.trafficayers.base.ripper.block;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock;

/** A block that shows one ready-made view (a spacer, a header) and has no logic. */
public class SimpleViewBlock extends RipperBlock {
    private final View view;

    public SimpleViewBlock(View view) {
        this.view = view;
    }

    @Override
    public View createView(Bundle savedInstanceState, ViewGroup parent) {
        return view;
    }
}
