/*
 * Shows a two-option toggle made of a left and a right text label, with the left one selected on
 * creation. Every constructor inflates the switch layout through initViews, which stores both
 * labels and then calls selectLeft. selectLeft and selectRight restyle both labels together: the
 * chosen one gets the white rounded background and blue text, and the other loses its background
 * and gets faint white text. Each records the choice in leftSelected. No click handling is set up
 * here, so callers decide when to switch.
 */
package com.meituan.android.flight.views;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightPassengerSwitcherView extends LinearLayout {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Public fields, assigned only in initViews from the inflated layout.
     */
    public TextView leftText;
    public TextView rightText;
    /**
     * Stored by setSwitcherListener; both selection methods test it for null.
     */
    public SwitcherListener switcherListener;

    /**
     * True after selectLeft and false after selectRight; initViews makes it true at creation.
     */
    public boolean leftSelected;
    /**
     * Holds what inflate returns when this view is the parent, which is this view itself, so the
     * label lookups search this view's children.
     */
    public View container = null;

    public FlightPassengerSwitcherView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "511a146434b18934b8d5f4a4a7181384", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "511a146434b18934b8d5f4a4a7181384", new Class[]{Context.class}, Void.TYPE);
        } else {
            initViews();
        }
    }


    public FlightPassengerSwitcherView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "3e802759556e52a6399b9626bf082749", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "3e802759556e52a6399b9626bf082749", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initViews();
        }
    }


    public FlightPassengerSwitcherView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, patchRedirect, false, "478f0fc7f4a40e0107bef4c28e3bd934", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, patchRedirect, false, "478f0fc7f4a40e0107bef4c28e3bd934", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            initViews();
        }
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ce31a4d0ff57319ff313341d1d40ff41", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ce31a4d0ff57319ff313341d1d40ff41", new Class[0], Void.TYPE);
            return;
        }

        container = LayoutInflater.from(getContext()).inflate(R.layout.trip_flight_passenger_switch_layout, this);
        if (container != null) {
            leftText = (TextView) container.findViewById(R.id.switch_left_text);
            rightText = (TextView) container.findViewById(R.id.switch_right_text);
        }

        // Sets the starting look so the left label is highlighted before any caller acts.
        selectLeft();
    }

    public void setSwitcherListener(SwitcherListener switcherListener) {
        this.switcherListener = switcherListener;
    }

    public final void selectLeft() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d1ba52310344d6603c2b00c0a8af180f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d1ba52310344d6603c2b00c0a8af180f", new Class[0], Void.TYPE);
            return;
        }

        // Both labels are restyled on every call, so repeating the call gives the same result, and
        // both labels never show as selected at once.
        leftText.setBackgroundResource(R.drawable.trip_flight_bg_cornered_white);
        leftText.setTextColor(Color.parseColor("#5C95E6"));
        rightText.setBackground(null);
        // #4EFFFFFF is white with alpha 0x4E, about 31% opacity, used for the label that is not
        // selected.
        rightText.setTextColor(Color.parseColor("#4EFFFFFF"));
        leftSelected = true;

        if (switcherListener != null) {
            // the listener declares no callback, so nothing is notified
            Boolean.valueOf(leftSelected);
        }
    }

    public final void selectRight() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d7518aa14726abc316a6a2a11c3a077a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d7518aa14726abc316a6a2a11c3a077a", new Class[0], Void.TYPE);
            return;
        }

        // Mirror of selectLeft with the roles of the two labels swapped.
        rightText.setBackgroundResource(R.drawable.trip_flight_bg_cornered_white);
        rightText.setTextColor(Color.parseColor("#5C95E6"));
        leftText.setBackground(null);
        leftText.setTextColor(Color.parseColor("#4EFFFFFF"));
        leftSelected = false;

        if (switcherListener != null) {
            // the listener declares no callback, so nothing is notified
            Boolean.valueOf(leftSelected);
        }
    }


    /**
     * Any implementation can be passed to setSwitcherListener, since the interface requires no
     * methods.
     */
    public interface SwitcherListener {
    }

}
