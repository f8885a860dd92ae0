/*
 * Holds the passenger form and net data behind one military passenger item, and is where the card
 * type, card numbers and card page URLs are read and written. Writers change fields of the
 * PassengerForm; updateCardPage then puts it into the RipperModel under NEW_PASSENGER_CHANGED,
 * while setCardValue leaves that put to its caller, CardNameTextWatcher. The form is assigned from
 * outside through its public field, and until then nothing here changes or publishes anything.
 */
package com.meituan.android.flight.business.submitorder.newpassenger.MilitaryPassengerItemView;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.flight.business.submitorder.passenger.viewmodel.PassengerForm;
import com.meituan.android.flight.business.submitorder.passenger.viewmodel.PassengerNetData;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MilitaryPassengerItemViewState {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Each method that reads this form's fields checks it for null first.
     */
    public PassengerForm passengerViewModel;
    public PassengerNetData passengerNetData;
    public int maxIndex;
    public int selectedIndex;
    Context context;
    private RipperModel ripper;

    public MilitaryPassengerItemViewState(RipperModel ripperModel, Context context) {
        if (PatchProxy.isSupport(new Object[]{ripperModel, context}, this, quickRedirect, false, "bab4c05fe3ea877eba17d442face26e5", 6917529027641081856L, new Class[]{RipperModel.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperModel, context}, this, quickRedirect, false, "bab4c05fe3ea877eba17d442face26e5", new Class[]{RipperModel.class, Context.class}, Void.TYPE);
            return;
        }
        this.ripper = ripperModel;
        this.context = context;
    }

    /**
     * Stores url as the URL of the page named by pageType, then puts the form under
     * NEW_PASSENGER_CHANGED. An unknown page type still triggers the put but changes no URL.
     */
    public final void updateCardPage(String pageType, String url) {
        if (PatchProxy.isSupport(new Object[]{pageType, url}, this, quickRedirect, false, "98a55caa5a8044715745e5cf558e0831", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageType, url}, this, quickRedirect, false, "98a55caa5a8044715745e5cf558e0831", new Class[]{String.class, String.class}, Void.TYPE);
        } else if (this.passengerViewModel != null) {
            if (TextUtils.equals("CARD_FRONT_PAGE", pageType)) {
                this.passengerViewModel.cardFrontPageUrl = url;
            } else if (TextUtils.equals("CARD_PERSONAL_INFO_PAGE", pageType)) {
                this.passengerViewModel.cardPersonInfoPageUrl = url;
            }
            // The put sits inside the null check, so a null form publishes nothing.
            this.ripper.putData("NEW_PASSENGER_CHANGED", this.passengerViewModel);
        }
    }

    /**
     * Static, taking the state as its first argument, and called by CardNameTextWatcher. The
     * number goes to militaryCardNum for 残疾军人证 and to policeCardNum for 伤残人民警察证; for any other
     * type, an empty one included, it is dropped.
     */
    public static void setCardValue(MilitaryPassengerItemViewState militaryPassengerItemViewState, String cardNum) {
        if (PatchProxy.isSupport(new Object[]{cardNum}, militaryPassengerItemViewState, quickRedirect, false, "158a74fbbf80bb575eb77a0f0c795eea", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cardNum}, militaryPassengerItemViewState, quickRedirect, false, "158a74fbbf80bb575eb77a0f0c795eea", new Class[]{String.class}, Void.TYPE);
        } else if (militaryPassengerItemViewState.passengerViewModel != null) {
            // TextUtils.equals accepts a null card type, which then matches neither label.
            if (TextUtils.equals(militaryPassengerItemViewState.passengerViewModel.militaryCardType, "残疾军人证")) {
                militaryPassengerItemViewState.passengerViewModel.militaryCardNum = cardNum;
            } else if (TextUtils.equals(militaryPassengerItemViewState.passengerViewModel.militaryCardType, "伤残人民警察证")) {
                militaryPassengerItemViewState.passengerViewModel.policeCardNum = cardNum;
            }
        }
    }

    public static PassengerForm getPassengerViewModel(MilitaryPassengerItemViewState militaryPassengerItemViewState) {
        return militaryPassengerItemViewState.passengerViewModel;
    }

    public static RipperModel getRipper(MilitaryPassengerItemViewState militaryPassengerItemViewState) {
        return militaryPassengerItemViewState.ripper;
    }

    /**
     * Each getter returns the form's value, which may itself be null, and returns "" only when no
     * form is set.
     */
    public final String getCardType() {
        return this.passengerViewModel != null ? this.passengerViewModel.militaryCardType : "";
    }

    public final String getCardPersonalInfo() {
        return this.passengerViewModel != null ? this.passengerViewModel.cardPersonInfoPageUrl : "";
    }

    public final String getCardFrontPage() {
        return this.passengerViewModel != null ? this.passengerViewModel.cardFrontPageUrl : "";
    }
}
