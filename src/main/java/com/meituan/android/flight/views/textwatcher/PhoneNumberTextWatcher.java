/*
 * Watches one EditText and, after each edit, strips spaces from its text; when exactly 11
 * characters remain, it rewrites the field with TextFormatUtils.format using PHONE_NUMBER_FORMAT
 * and a space separator, then puts the cursor at the end. Only afterTextChanged does any work. The
 * EditText given to the constructor should be the field this watcher is attached to, since the
 * watcher removes and re-adds itself on that field.
 */
package com.meituan.android.flight.views.textwatcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.meituan.android.trafficayers.utils.TextFormatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PhoneNumberTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    private EditText editText;

    public PhoneNumberTextWatcher(EditText editText) {
        if (PatchProxy.isSupport(new Object[]{editText}, this, changeQuickRedirect, false, "5b670482e1660af64ad36f3e9a49bd51", 6917529027641081856L, new Class[]{EditText.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editText}, this, changeQuickRedirect, false, "5b670482e1660af64ad36f3e9a49bd51", new Class[]{EditText.class}, Void.TYPE);
        } else {
            this.editText = editText;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "11c8c59f5207b34f65c93a263532dae5", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "11c8c59f5207b34f65c93a263532dae5", new Class[]{Editable.class}, Void.TYPE);
        } else {
            String contents = editable.toString();
            // Only spaces are removed, so other characters still count: "138 0013 8000" leaves 11
            // and is formatted, while "138-0013-8000" leaves 13 and is not.
            String phonenumber = contents.replaceAll(" ", "");
            // Once a full 11-digit number is entered, reformat it with space separators
            if (phonenumber.length() == 11) {
                // Detaching first stops setText from calling back into this method; the
                // reformatted text still strips to 11 characters, so it would otherwise recurse
                // without end.
                editText.removeTextChangedListener(this);
                editText.setText(TextFormatUtils.format(contents, TextFormatUtils.PHONE_NUMBER_FORMAT, " "));
                // Places the cursor after the last character of the new text.
                editText.setSelection(editText.getText().length());
                // Re-attached so that later edits are watched again.
                editText.addTextChangedListener(this);
            }
        }
    }
}
