/*
 * Layers a caller-supplied callback on top of the phone-number formatting: each afterTextChanged
 * first runs the parent's reformatting, then passes the same Editable to the listener, if one was
 * given. Every method first asks PatchProxy whether to dispatch the call through it; only when
 * that check declines does the method's own body run.
 */
package com.meituan.android.flight.views.textwatcher;

import android.text.Editable;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ForwardingTextWatcher extends PhoneNumberTextWatcher {
    public static ChangeQuickRedirect forwardingRedirect;
    private SimpleTextWatcher listener;

    public ForwardingTextWatcher(EditText editText, SimpleTextWatcher listener) {
        super(editText);
        if (PatchProxy.isSupport(new Object[]{editText, listener}, this, forwardingRedirect, false, "09982818498c38e7adfb197c874cfec4", 6917529027641081856L, new Class[]{EditText.class, SimpleTextWatcher.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editText, listener}, this, forwardingRedirect, false, "09982818498c38e7adfb197c874cfec4", new Class[]{EditText.class, SimpleTextWatcher.class}, Void.TYPE);
        } else {
            // Stored only on the non-dispatched path; a null listener is allowed and is skipped in
            // afterTextChanged.
            this.listener = listener;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (PatchProxy.isSupport(new Object[]{editable}, this, forwardingRedirect, false, "c32921fea04570ea037da66fe13fe3b0", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, forwardingRedirect, false, "c32921fea04570ea037da66fe13fe3b0", new Class[]{Editable.class}, Void.TYPE);
        } else {
            // The parent detaches this watcher around its setText, so the listener is not called a
            // second time for the reformatted text.
            super.afterTextChanged(editable);
            if (listener != null) {
                listener.afterTextChanged(editable);
            }
        }
    }
}
