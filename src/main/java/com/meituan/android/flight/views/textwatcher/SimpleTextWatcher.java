/*
 * Base for watchers that only need the final state of an edit: beforeTextChanged and onTextChanged
 * do nothing, so afterTextChanged is the only method a subclass has to implement. The
 * constructor's only code is the PatchProxy check, which dispatches through PatchProxy when that
 * check is supported.
 */
package com.meituan.android.flight.views.textwatcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class SimpleTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect baseRedirect;

    public SimpleTextWatcher() {
        if (PatchProxy.isSupport(new Object[0], this, baseRedirect, false, "310a21c17370bcfc01d8806553823fd6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, baseRedirect, false, "310a21c17370bcfc01d8806553823fd6", new Class[0], Void.TYPE);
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
    public abstract void afterTextChanged(Editable s);
}
