package com.meituan.android.flight.business.submitorder.dialog.block;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;

/** The bottom card of the new submit loading dialog; done, it reports "New_Bottom_Block". */
public class FlightLoadingCardBottomBlock extends FlightLoadingCardBlock {
    public static ChangeQuickRedirect patchRedirect;

    public FlightLoadingCardBottomBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getCardTag() {
        return "New_Bottom_Block";
    }
}
