/*
 * Watches each global layout of the root view's tree and measures how much of the root view the
 * window's visible frame leaves uncovered; a gap above a quarter of the height counts as an open
 * keyboard. Listeners hear only changes of that state, each change once, in the order they were
 * added.
 */
package com.meituan.android.flight.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners when the soft keyboard opens or closes: the window's visible frame then
 * shrinks or grows by more than a quarter of the root view.
 */
public class KeyboardChangeHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View rootView;
    private final List<OnKeyboardChangeListener> listeners = new ArrayList<>();
    /**
     * Last reported state. It starts false, so a keyboard already open at the first layout is
     * reported as shown.
     */
    private boolean shown;

    public interface OnKeyboardChangeListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }

    public KeyboardChangeHelper(View rootView, Activity activity) {
        this.rootView = rootView;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addOnKeyboardChangeListener(OnKeyboardChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect frame = new Rect();
        rootView.getWindowVisibleDisplayFrame(frame);
        int height = rootView.getRootView().getHeight();
        int keyboard = height - frame.height();
        // E.g. root 1920, frame 1100: the gap is 820, which is above 480, so listeners get shown
        // with 820. A height of 0 before layout never counts as shown.
        boolean nowShown = height > 0 && keyboard > height / 4;
        if (nowShown == shown) {
            return;
        }
        shown = nowShown;
        for (OnKeyboardChangeListener listener : listeners) {
            if (nowShown) {
                listener.onKeyboardShown(keyboard);
            } else {
                listener.onKeyboardHidden();
            }
        }
    }
}
