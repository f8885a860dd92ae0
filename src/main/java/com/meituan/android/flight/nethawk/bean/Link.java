/*
 * A serializable pair of url and display text, both public and null until set.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class Link implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String url;
    public String text;
}
