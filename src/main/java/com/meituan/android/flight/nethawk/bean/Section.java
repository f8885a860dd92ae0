/*
 * Plain data for a titled group of Option entries, identified by sectionId and carrying a style
 * string.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class Section implements Serializable {
    public String style;
    public String title;
    public int sectionId;
    public List<Option> options;
}
