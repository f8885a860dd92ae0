/*
 * Response wrapper for the pinyin conversion call: apiCode and msg status fields plus the list of
 * results, which PinYinControllerConvert's mapping passes on to subscribers, null or not.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class PinYinConvertResp implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @ConvertField(source = "apiCode", target = "apiCode")
    public String apiCode;
    @ConvertField(source = "msg", target = "msg")
    public String msg;
    public List<PinYinConvertResult> pinYinConvertResultList;

    public PinYinConvertResp() {
    }
}
