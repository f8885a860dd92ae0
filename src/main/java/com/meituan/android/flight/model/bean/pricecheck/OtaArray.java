/*
 * Holds the OtaInfo of the forward and backward legs in two fields that stay null when
 * deserialization supplies no value.
 */
package com.meituan.android.flight.model.bean.pricecheck;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.ota.OtaInfo;

@Keep
public class OtaArray {
    private OtaInfo forward;
    private OtaInfo backward;

    public OtaInfo getForward() {
        return forward;
    }

    public OtaInfo getBackward() {
        return backward;
    }
}
