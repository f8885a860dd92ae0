package com.meituan.android.flight.business.submitorder.event;

import com.meituan.android.hplus.ripper.model.RipperModel;

/**
 * Posts to and requests from a page's model, and carries the listener that the button of a
 * "SHOW_DIALOG_WITH_BTN_ACTION" dialog calls.
 */
public final class BottomTipEvent {

    public interface DialogBtnActionListener {
        void onClick();
    }

    private BottomTipEvent() {
    }

    public static void postData(RipperModel ripperModel, String key, Object value) {
        if (ripperModel != null) {
            ripperModel.postEvent(key, value);
        }
    }

    public static void sendRequest(RipperModel ripperModel, String key) {
        if (ripperModel != null) {
            ripperModel.startRequest(key);
        }
    }
}
