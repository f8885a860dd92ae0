/* Stand-in for the hplus block framework's DataModel (outside code, not served). */
package com.meituan.android.hplus.ripper.model;

import com.meituan.android.hplus.ripper.block.BlockContext;

/** A keyed model with a typed result (see BaseModel). */
public class DataModel<T> extends BaseModel<T> {
    public DataModel(String key, BlockContext host) {
        super(key, host);
    }
}
