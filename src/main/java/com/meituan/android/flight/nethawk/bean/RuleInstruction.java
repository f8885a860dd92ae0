/*
 * A titled rule block whose content is a list of TitleAndContent sub-entries.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class RuleInstruction implements Serializable {
    public String title;
    public List<TitleAndContent> content;
}
