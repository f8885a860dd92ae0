/* Stand-in for the shared travel base library's RipperPresenterBlock (outside code, not served). */
package com.meituan.android.trafficayers.base.ripper.block;

import android.content.Context;

/** A presenter block that drives one view block, kept in view (see RipperBlock). */
public class RipperPresenterBlock<V> extends RipperBlock<V> {
    public RipperPresenterBlock(Context context) {
        super(context);
    }
}
