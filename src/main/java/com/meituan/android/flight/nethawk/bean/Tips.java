/*
 * A typed tip. getContent returns an empty string in place of a null content, so callers need no
 * null check before using the text.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class Tips implements Serializable {

    public int type;
    public String content;

    public String getContent() {
        return content == null ? "" : content;
    }

    public int getType() {
        return type;
    }
}
