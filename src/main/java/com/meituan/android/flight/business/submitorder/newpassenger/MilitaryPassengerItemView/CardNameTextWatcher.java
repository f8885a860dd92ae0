/*
 * Mirrors each edit of the card number field into the passenger form held by a
 * MilitaryPassengerItemViewState, then publishes that form under NEW_PASSENGER_CHANGED through the
 * state's ripper.
 */
package com.meituan.android.flight.business.submitorder.newpassenger.MilitaryPassengerItemView;

import android.text.Editable;

import com.meituan.android.flight.views.textwatcher.SimpleTextWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CardNameTextWatcher extends SimpleTextWatcher {
    public static ChangeQuickRedirect quickRedirect;
    public final MilitaryPassengerItemViewState state;

    public CardNameTextWatcher(MilitaryPassengerItemViewState militaryPassengerItemViewState) {
        this.state = militaryPassengerItemViewState;
    }

    @Override // com.meituan.android.flight.views.textwatcher.SimpleTextWatcher
    public final void afterTextChanged(Editable editable) {
        if (PatchProxy.isSupport(new Object[]{editable}, this, quickRedirect, false, "9c1e7c390964e1f151cf47ecea13d96c", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, quickRedirect, false, "9c1e7c390964e1f151cf47ecea13d96c", new Class[]{Editable.class}, Void.TYPE);
        } else if (MilitaryPassengerItemViewState.getPassengerViewModel(this.state) != null && editable != null) {
            // Without a form or an Editable nothing is stored or published; setCardValue picks the
            // number field by card type, so for a type it does not know the form stays unchanged
            // but is still published.
            MilitaryPassengerItemViewState.setCardValue(this.state, editable.toString());
            MilitaryPassengerItemViewState.getRipper(this.state).putData("NEW_PASSENGER_CHANGED", MilitaryPassengerItemViewState.getPassengerViewModel(this.state));
        }
    }
}
