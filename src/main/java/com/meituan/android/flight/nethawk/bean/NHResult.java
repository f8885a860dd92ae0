/*
 * A generic envelope of apiCode, msg and a typed data payload. Serializing it needs data to be
 * serializable at runtime.
 */
package com.meituan.android.flight.nethawk.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public final class NHResult<T> implements NHResponse, Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String apiCode;
    public String msg;
    public T data;
}
