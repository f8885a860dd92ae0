/*
 * A response bean with apiCode, msg and an otaInfo list of GoBackOtaItemInfo. Unlike NHResult, it
 * fixes its payload type and has no methods.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.goback.GoBackOtaItemInfo;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class PjOtaListVo implements NHResponse, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String apiCode;
    public String msg;
    public List<GoBackOtaItemInfo> otaInfo;

}
