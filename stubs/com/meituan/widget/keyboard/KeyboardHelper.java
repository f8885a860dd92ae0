/* Stand-in for the host widget library's KeyboardHelper (outside code, not served): the ID-number keyboard of some
 * fields, here the system keyboard limited to the characters of an ID number, hidden on Back. */
package com.meituan.widget.keyboard;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class KeyboardHelper {
    private final Activity activity;
    private final List<EditText> fields = new ArrayList<>();

    public KeyboardHelper(Activity activity) {
        this.activity = activity;
    }

    public void attach(EditText field) {
        if (field != null && !fields.contains(field)) {
            field.setKeyListener(DigitsKeyListener.getInstance("0123456789Xx"));
            field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            fields.add(field);
        }
    }

    public void detach(EditText field) {
        fields.remove(field);
    }

    /** Hides the keyboard of a focused attached field; true when there was one to hide. */
    public boolean hideIfShowing() {
        View focused = activity.getCurrentFocus();
        if (focused instanceof EditText && fields.contains(focused)) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            focused.clearFocus();
            return true;
        }
        return false;
    }

    public boolean handleBackPressed() {
        return hideIfShowing();
    }
}
