package com.norsabex.ckisdk.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Taps on CheckinfoPersonView: the bottom button confirms the editing or asks for another person, a
 * delete icon starts that item's delete slide while editing, and otherwise the tapped slot's item
 * is selected. A long press starts editing.
 */
final class CheckinfoGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final CheckinfoPersonView view;

    CheckinfoGestureListener(CheckinfoPersonView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (!view.editing) {
            view.toggleEditing();
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        if (view.bottomButtonRect != null && view.bottomButtonRect.contains(x, y)) {
            if (view.editing) {
                view.toggleEditing();
            } else if (view.canAdd && view.items.size() != 3 && view.callback != null) {
                view.callback.onPersonAdd();
            }
            return true;
        }
        if (view.editing) {
            // deleteRects.get(k) belongs to item k + 1; one delete slides at a time.
            for (int k = 0; k < view.deleteRects.size() && view.deletingIndex < 0; k++) {
                if (view.deleteRects.get(k).contains(x, y)) {
                    view.deletingIndex = k + 1;
                    view.animationStartTime = System.currentTimeMillis();
                    if (view.selectedIndex >= view.deletingIndex) {
                        view.selectedIndex = Math.max(0, view.selectedIndex - 1);
                    }
                    view.invalidate();
                    if (view.callback != null) {
                        view.callback.onPersonDeleted(k + 1);
                    }
                    return true;
                }
            }
            return false;
        }
        int index = view.itemWidth > 0 ? x / view.itemWidth : -1;
        if (index >= 0 && index < view.items.size()) {
            view.setSelectedIndex(index);
            if (view.callback != null) {
                view.callback.onPersonSelected(index);
            }
            return true;
        }
        return false;
    }
}
