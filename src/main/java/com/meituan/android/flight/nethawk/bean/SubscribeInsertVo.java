/*
 * Plain response data holding text, a dateRange and a url, typed as an NHResponse.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class SubscribeInsertVo implements NHResponse , Serializable {
    public String text;
    public String dateRange;
    public String url;
}
