/*
 * Plain data for a titled entry with a list of text lines and a list of Link items.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class TitleAndContent implements Serializable {
    public String title;
    public List<String> content;
    public List<Link> link;
}
