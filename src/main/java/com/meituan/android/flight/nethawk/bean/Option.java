/*
 * A serializable filter choice with enable and selected flags, an int sortId, item and type ids,
 * text and logo. It has no behaviour of its own.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class Option implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean enable;
    public boolean selected;
    public int sortId;
    public String filterItemId;
    public String filterTypeId;
    public String text;
    public String logo;
}
