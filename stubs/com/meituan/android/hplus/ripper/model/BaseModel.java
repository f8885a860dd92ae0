/* Stand-in for the hplus block framework's BaseModel (outside code, not served). */
package com.meituan.android.hplus.ripper.model;

import com.meituan.android.hplus.ripper.block.BlockContext;

/** A keyed model with a typed result: setData posts it under the model's key. */
public class BaseModel<T> extends RipperModel {
    protected T data;

    public BaseModel(String key, BlockContext host) {
        super(key, host);
    }

    @Override
    public void loadData() {
        fetchData();
    }

    /** The models' fetch; loadData calls it. */
    public void fetchData() {
    }

    public T getData() {
        return data;
    }

    public void setData(T value) {
        data = value;
        postData(value);
    }

    public void deliverResult(Object value) {
        postData(value);
    }
}
