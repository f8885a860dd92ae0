/*
 * Key listener for a passenger row's text field that limits typing to the characters of the
 * trip_flight_input_limit_a_z_0_9 string resource while reporting a plain text input type.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.method.NumberKeyListener;

import com.meituan.android.flight.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PassengerItemLayout$3 extends NumberKeyListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owning row, used only to reach a context for reading the resource.
     */
    public final PassengerItemLayout layout;

    public PassengerItemLayout$3(PassengerItemLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public final int getInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    @NonNull
    @Override
    public final char[] getAcceptedChars() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c18f358da4672ca2d2ccf5c7e6199bac", 4611686018427387904L, new Class[0], char[].class)) {
            return (char[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c18f358da4672ca2d2ccf5c7e6199bac", new Class[0], char[].class);
        } else {
            // The resource is read and turned into an array on every call. When PatchProxy reports
            // a replacement through changeQuickRedirect, accessDispatch supplies the array
            // instead.
            return layout.getContext().getResources().getString(R.string.trip_flight_input_limit_a_z_0_9).toCharArray();
        }
    }
}
