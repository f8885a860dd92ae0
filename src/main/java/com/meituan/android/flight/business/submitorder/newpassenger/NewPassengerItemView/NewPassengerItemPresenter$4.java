/*
 * Text watcher for the document-number field. When the form's card type is "身份证", it clears a
 * first character that is not a digit and trims the text to 18 characters. It then upper-cases any
 * lower-case input, stores the field's text through NewPassengerItemPresenter.setCertNo, and posts
 * the form under "NEW_PASSENGER_CHANGED". It keeps the EditText it edits because setText on that
 * field fires its watchers again. With no form, the edit is neither normalised, stored nor posted.
 */
package com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.widget.EditText;

import com.meituan.android.flight.views.textwatcher.SimpleTextWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewPassengerItemPresenter$4 extends SimpleTextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final NewPassengerItemPresenter presenter;
    /**
     * The field this watcher is attached to; each setText on it starts a nested afterTextChanged
     * unless this watcher is removed first.
     */
    public final EditText editText;

    public NewPassengerItemPresenter$4(NewPassengerItemPresenter newPassengerItemPresenter, EditText editText) {
        this.presenter = newPassengerItemPresenter;
        this.editText = editText;
    }

    @Override // com.meituan.android.flight.views.textwatcher.SimpleTextWatcher, android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // A patch redirect, when installed, takes the whole call and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "01f149c3e717e342f84c5a3dd69b6026", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "01f149c3e717e342f84c5a3dd69b6026", new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        if (NewPassengerItemPresenter.getVm(this.presenter) != null) {
            // ID card numbers must start with a digit and are cut to 18 characters
            if (TextUtils.equals(NewPassengerItemPresenter.getVm(this.presenter).cardType, "身份证") && !TextUtils.isEmpty(editable.toString())) {
                if (editable.toString().length() == 1 && !Character.isDigit(editable.toString().charAt(0))) {
                    // Clearing the field starts a nested afterTextChanged for the empty text,
                    // which skips both checks and stores an empty number.
                    this.editText.setText("");
                } else if (editable.toString().length() > 18) {
                    // The cursor is saved before the rewrite. Example: pasting 20 characters with
                    // the cursor at 20 keeps the first 18 and leaves the cursor at 18, while a
                    // cursor at 5 stays at 5.
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    this.editText.setText(editable.toString().substring(0, 18));
                    // Re-reads the field so that the clamp and the upper-case step below work on
                    // the trimmed text.
                    editable = this.editText.getText();
                    Selection.setSelection(editable, selectionEnd > editable.length() ? editable.length() : selectionEnd);
                }
            }
            // Any lower-case character turns the whole input upper case
            if (!TextUtils.isEmpty(editable) && !editable.toString().equals(editable.toString().toUpperCase())) {
                // setText moves the cursor, so its position is saved here and restored after the
                // rewrite.
                int upperCaseSelectionEnd = Selection.getSelectionEnd(editable);
                // The watcher is detached during upper-casing so that setText does not re-enter
                // it. Every character is tested: "ab1" becomes "AB1", and "ab1c" becomes
                // "AB1C".
                this.editText.removeTextChangedListener(this);
                this.editText.setText(editable.toString().toUpperCase());
                this.editText.setSelection(upperCaseSelectionEnd);
                this.editText.addTextChangedListener(this);
            }
            // Reads the field rather than editable, so the stored number is the text left after
            // the trimming and upper-casing above.
            NewPassengerItemPresenter.setCertNo(this.presenter, this.editText.getText().toString());
            NewPassengerItemPresenter.getModel(this.presenter).putData("NEW_PASSENGER_CHANGED", NewPassengerItemPresenter.getVm(this.presenter));
        }
    }
}
