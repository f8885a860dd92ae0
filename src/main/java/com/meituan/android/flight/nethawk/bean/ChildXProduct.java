/*
 * Data holder for a child product entry; its categoryId is a String and nothing rescales
 * originalPrice.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class ChildXProduct implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String productId;
    public String categoryId;
    public int originalPrice;
    public String showName;

}
