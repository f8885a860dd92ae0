/*
 * Serializable holder for a list of TimePair values with a plain getter and setter. Because the
 * class implements Serializable, the list and the TimePair objects in it must also be serializable
 * for the whole object to be written. The list is null until setPairList is called, and the getter
 * returns the stored reference, not a copy.
 */
package com.meituan.android.flight.business.preferential.bean;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.TimePair;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

/**
 * TimePair 列表结果
 *
 */
@Keep
public class TimePairResult implements Serializable {

    /**
     * change id
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * TimePair list
     */
    private List<TimePair> pairList;

    /**
     * Constructor
     */
    public TimePairResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2dc32e66583cb49e235cc1b81ef4a0f6", 6917529027641081856L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2dc32e66583cb49e235cc1b81ef4a0f6",
                    new Class[0], Void.TYPE);
        }
    }

    public void setPairList(List<TimePair> pairList) {
        this.pairList = pairList;
    }


    public List<TimePair> getPairList() {
        return pairList;
    }
}
