/*
 * A Serializable pair of a title and a list of Desc entries, held in public fields with no logic.
 */
package com.meituan.android.flight.model.bean;

import com.meituan.android.flight.model.bean.Desc;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class ChildBabyDesData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<Desc> bcDetailList;
    public String title;
}
