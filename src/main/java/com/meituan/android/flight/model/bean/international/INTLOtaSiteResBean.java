/*
 * Serializable holder for a pair of site-number strings, with public fields and no behavior.
 */
package com.meituan.android.flight.model.bean.international;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class INTLOtaSiteResBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String owGoSiteNo;
    public String owBkSiteNo;

}
