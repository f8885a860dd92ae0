/*
 * Titled block of Desc entries whose public fields are set by its two-argument constructor and can
 * also be written directly; INTLOtaDetailBean uses it for two of its sections.
 */
package com.meituan.android.flight.model.bean.international;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.Desc;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class INTLOtaGridBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public List<Desc> content;

    public INTLOtaGridBean(String title, List<Desc> content) {
        this.title = title;
        this.content = content;
    }
}
