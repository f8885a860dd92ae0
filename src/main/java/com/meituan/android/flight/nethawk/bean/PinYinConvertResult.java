/*
 * One name's conversion: the Chinese surname and given name, each with a list of candidate pinyin
 * readings, since one character can have several.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class PinYinConvertResult implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String lastNameCN;
    public String firstNameCN;
    public List<String> lastNamePinYinList;
    public List<String> firstNamePinYinList;

    public PinYinConvertResult() {
    }
}
