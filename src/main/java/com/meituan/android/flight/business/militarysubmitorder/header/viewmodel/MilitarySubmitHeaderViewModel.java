/*
 * Holds the state of the military order header block: the submitted order, notice texts, grouped
 * Desc lists, the two rule-description results and the converted header. setHeaderInfo stores the
 * header in headerData and then passes it through setData to the RipperBlockState base, so
 * getHeaderViewModel and the base see the same object. The class is Serializable, but the Context
 * field is transient and is left out of serialized state.
 */
package com.meituan.android.flight.business.militarysubmitorder.header.viewmodel;

import android.content.Context;

import com.meituan.android.flight.business.submitorder.SubmitOrderInfo;
import com.meituan.android.flight.business.submitorder.header.viewmode.BaseHeaderViewModel;
import com.meituan.android.flight.model.bean.military.MilitaryRrDescResult;
import com.meituan.android.flight.model.bean.military.MilitaryTicketDescResult;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MilitarySubmitHeaderViewModel extends RipperBlockState<BaseHeaderViewModel> implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SubmitOrderInfo submitOrder;
    public boolean loaded;
    public ArrayList<String> notices;
    public ArrayList<List<Desc>> descGroups;
    public MilitaryRrDescResult rrDescResult;
    public MilitaryTicketDescResult ticketDescResult;
    /** The header converted from the order; null until the header block has set it. */
    public BaseHeaderViewModel headerData;
    /** 2 while the view waits for a rule tab's data (the block then loads it). */
    public int state;
    /** Set when the price section must not open the fare's details. */
    public boolean priceLayoutDisabled;
    /**
     * Being transient, this is null after deserialization and has to be set again before any code
     * uses it.
     */
    transient Context context;

    public MilitarySubmitHeaderViewModel(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4db34d6ed71a67963bdfae50e862ed81", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4db34d6ed71a67963bdfae50e862ed81", new Class[]{Context.class}, Void.TYPE);
        } else {
            // loaded starts false, so the block counts as not yet loaded until something sets it.
            this.loaded = false;
            this.context = context;
        }
    }

    @Override // com.meituan.android.trafficayers.base.ripper.block.RipperBlockState
    public final void setData(BaseHeaderViewModel baseHeaderViewModel) {
        if (PatchProxy.isSupport(new Object[]{baseHeaderViewModel}, this, changeQuickRedirect, false, "fcd1ebfbe94c2cc5ecb4ac66a71d36e5", 4611686018427387904L, new Class[]{BaseHeaderViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseHeaderViewModel}, this, changeQuickRedirect, false, "fcd1ebfbe94c2cc5ecb4ac66a71d36e5", new Class[]{BaseHeaderViewModel.class}, Void.TYPE);
        } else {
            // Passes the header on unchanged to the base class.
            super.setData(baseHeaderViewModel);
        }
    }

    /** Keeps the header converted from the order and shows it. */
    public final void setHeaderInfo(BaseHeaderViewModel headerInfo) {
        this.headerData = headerInfo;
        // headerData is assigned before setData, so anything reading getHeaderViewModel while
        // setData runs already sees the new header.
        setData(headerInfo);
    }

    public final BaseHeaderViewModel getHeaderViewModel() {
        // Reads only headerData, so a header given straight to setData, without setHeaderInfo, is
        // not returned here.
        return this.headerData;
    }
}
