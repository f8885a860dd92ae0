/*
 * A TextView that holds a DrawListener reference and otherwise builds and draws like a plain
 * TextView. Each constructor and onDraw first asks PatchProxy.isSupport, and when it answers true
 * it passes its arguments to PatchProxy.accessDispatch. In the constructors that check happens
 * after super has already built the view.
 */
package com.meituan.android.flight.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The lint suppression allows extending the platform TextView directly rather than its AppCompat
 * counterpart.
 */
@SuppressLint({"AppCompatCustomView"})
public class RecordDrawTextView extends TextView {
    // Passed as the redirect argument to every PatchProxy call in this class.
    public static ChangeQuickRedirect changeQuickRedirect;
    // Set only through setDrawListener, and it may be null.
    private DrawListener drawListener;

    // Declares no methods, so it acts only as the type of the stored listener.
    public interface DrawListener {
    }

    public void setDrawListener(DrawListener drawListener) {
        this.drawListener = drawListener;
    }

    public RecordDrawTextView(Context context) {
        super(context);
        // The TextView is fully constructed by super before this check, whatever the dispatch
        // does.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "13d1017b862d4d17d75a0d8ea091e0bc", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "13d1017b862d4d17d75a0d8ea091e0bc", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public RecordDrawTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "2fce42a6a59fdfad6c5c08a9575ff9ba", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "2fce42a6a59fdfad6c5c08a9575ff9ba", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public RecordDrawTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "0b47a618357fa7bea3d60ef26d716052", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "0b47a618357fa7bea3d60ef26d716052", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // When the call is dispatched, the TextView's own drawing is skipped for this frame,
        // because super.onDraw runs only when isSupport returns false.
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "4329987a774a59cc4a62f27a4b4fe560", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "4329987a774a59cc4a62f27a4b4fe560", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);
    }
}
