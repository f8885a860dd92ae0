/* Stand-in for the shared travel base library's BaseRequestBlock (outside code, not served). */
package com.meituan.android.trafficayers.base.ripper.block;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.hplus.ripper.model.RipperModel;

/** An older keyed request on the page's whiteboard: it loads when its key is requested and posts the answer. */
public class BaseRequestBlock extends RipperModel {
    protected Context context;

    public BaseRequestBlock(Context context, String key, BlockContext host) {
        super(key, host);
        this.context = context;
    }

    /** Posts the request's outcome (its answer, null, or the error) under the block's key. */
    public void deliverResult(Object value) {
        postData(value);
    }
}
