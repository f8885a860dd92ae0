/*
 * Adds nothing to RecyclerView: both constructors pass straight to the super class, so it behaves
 * as a plain RecyclerView.
 */
package com.meituan.android.flight.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The flight pages' RecyclerView.
 */
public class FlightRecyclerView extends RecyclerView {

    public FlightRecyclerView(Context context) {
        super(context);
    }

    public FlightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
