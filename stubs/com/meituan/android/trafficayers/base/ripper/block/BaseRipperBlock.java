/* Stand-in for the shared travel base library's BaseRipperBlock (outside code, not served). */
package com.meituan.android.trafficayers.base.ripper.block;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.hplus.ripper.model.RipperModel;

/** A keyed request block on the page's whiteboard: setData posts its outcome under its key. */
public class BaseRipperBlock extends RipperModel {
    protected Context context;

    public BaseRipperBlock(Context context, String key, BlockContext host) {
        super(key, host);
        this.context = context;
    }

    public void setData(Object value) {
        postData(value);
    }
}
