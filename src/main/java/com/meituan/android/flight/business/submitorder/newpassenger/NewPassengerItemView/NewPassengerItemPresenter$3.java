/*
 * Text watcher for the given-name field. After each edit it writes the text into the form's
 * givenName and posts the form to the shared RipperModel under "NEW_PASSENGER_CHANGED", but only
 * when a form exists.
 */
package com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView;

import android.text.Editable;

import com.meituan.android.flight.views.textwatcher.SimpleTextWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewPassengerItemPresenter$3 extends SimpleTextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The presenter whose form and model this watcher updates through its static accessors.
     */
    public final NewPassengerItemPresenter presenter;

    public NewPassengerItemPresenter$3(NewPassengerItemPresenter newPassengerItemPresenter) {
        this.presenter = newPassengerItemPresenter;
    }

    @Override // com.meituan.android.flight.views.textwatcher.SimpleTextWatcher, android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // A patch redirect, when installed, takes the whole call and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "538077f51534d91d720ea210b831ae63", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "538077f51534d91d720ea210b831ae63", new Class[]{Editable.class}, Void.TYPE);
        } else if (NewPassengerItemPresenter.getVm(this.presenter) != null) {
            NewPassengerItemPresenter.getVm(this.presenter).givenName = editable.toString();
            // The post sits inside the null check, so with no form nothing is posted for this
            // field.
            NewPassengerItemPresenter.getModel(this.presenter).putData("NEW_PASSENGER_CHANGED", NewPassengerItemPresenter.getVm(this.presenter));
        }
    }
}
