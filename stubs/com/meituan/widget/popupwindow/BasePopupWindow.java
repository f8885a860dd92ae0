/* Stand-in for the widget library's BasePopupWindow (outside code, not served). */
package com.meituan.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A full-width popup that closes on a touch outside it and opens just above its anchor (such as a
 * bottom bar).
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void show(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, anchor.getHeight());
    }

    public void setDismissListener(OnDismissListener listener) {
        setOnDismissListener(listener);
    }
}
