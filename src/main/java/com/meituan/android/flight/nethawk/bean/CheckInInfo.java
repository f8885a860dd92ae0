/*
 * Data holder for check-in details: a code, a condition text and a URL, as public fields with no
 * logic.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class CheckInInfo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int code;
    public String condition;
    public String url;

}
