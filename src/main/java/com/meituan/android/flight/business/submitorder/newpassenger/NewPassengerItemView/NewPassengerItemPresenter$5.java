/*
 * Text watcher for the birthday field. After each edit it writes the raw text into the form's
 * birthday and posts the form to the shared RipperModel under "NEW_PASSENGER_CHANGED"; the text is
 * not parsed or checked here.
 */
package com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView;

import android.text.Editable;

import com.meituan.android.flight.views.textwatcher.SimpleTextWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewPassengerItemPresenter$5 extends SimpleTextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The presenter whose form and model this watcher updates through its static accessors.
     */
    public final NewPassengerItemPresenter presenter;

    public NewPassengerItemPresenter$5(NewPassengerItemPresenter newPassengerItemPresenter) {
        this.presenter = newPassengerItemPresenter;
    }

    @Override // com.meituan.android.flight.views.textwatcher.SimpleTextWatcher, android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // A patch redirect, when installed, takes the whole call and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "88911bdf5f974143e095ed888a508d1c", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "88911bdf5f974143e095ed888a508d1c", new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        // A missing form only skips the write; the post below still runs and sends null as the
        // value.
        if (NewPassengerItemPresenter.getVm(this.presenter) != null) {
            NewPassengerItemPresenter.getVm(this.presenter).birthday = editable.toString();
        }
        NewPassengerItemPresenter.getModel(this.presenter).putData("NEW_PASSENGER_CHANGED", NewPassengerItemPresenter.getVm(this.presenter));
    }
}
