/* Stand-in for the shared travel base library's ViewBlock (outside code, not served). */
package com.meituan.android.trafficayers.base.ripper.block;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.Block;

/** A block that only shows a ready-made view (a divider or a spacer). */
public class ViewBlock extends Block {
    private final View view;

    public ViewBlock(View view) {
        this.view = view;
    }

    @Override
    public View createView(Bundle savedInstanceState, ViewGroup parent) {
        return view;
    }
}
