/* Stand-in for the shared travel base library's RipperModelBlock (outside code, not served). */
package com.meituan.android.trafficayers.base.ripper.block;

import android.content.Context;
import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.hplus.ripper.model.RipperModel;

import rx.functions.Action1;

/**
 * A keyed request model on the page's whiteboard: requesting its key, or posting a Bundle of
 * arguments under it, runs requestData, which posts its result under the key.
 */
public class RipperModelBlock extends RipperModel {
    protected Context context;

    public RipperModelBlock(Context context, String key, BlockContext host) {
        super(key, host);
        this.context = context;
        getWhiteBoard().getObservable(key, Bundle.class).subscribe(new Action1<Bundle>() {
            @Override
            public void call(Bundle args) {
                if (args != null) {
                    request(args);
                }
            }
        });
    }

    @Override
    public void request(Bundle args) {
        if (args == null) {
            requestData();
        } else {
            requestData(args);
        }
    }

    public void requestData(Bundle args) {
        requestData();
    }

    public void requestData() {
    }

    public boolean canHandle(Bundle data) {
        return true;
    }

    public void onDestroy() {
    }
}
