package com.meituan.android.flight.business.submitorder.dialog.block;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;

/** The top card of the new submit loading dialog; done, it reports "New_Top_Block". */
public class FlightLoadingCardTopBlock extends FlightLoadingCardBlock {
    public static ChangeQuickRedirect patchRedirect;

    public FlightLoadingCardTopBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getCardTag() {
        return "New_Top_Block";
    }
}
