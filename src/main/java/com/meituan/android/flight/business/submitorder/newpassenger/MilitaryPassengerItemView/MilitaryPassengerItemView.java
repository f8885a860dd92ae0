/*
 * One military-disability passenger form with name, id card, card type and number, and the photos
 * of two card pages. It keeps a private RipperModel as a local whiteboard: the text watchers post
 * the form under "NEW_PASSENGER_CHANGED", and the subscriber forwards the form to the page's
 * listener only while bound is true. bind fills the fields from a PassengerForm, creates the photo
 * uploader once and shows the item. Validators are registered with the shared VerifyManager when
 * the view is built and stay there until unregisterVerifiers runs. Card-type changes go through
 * dialogs; photo picks first tell the listener which page they are for, then open the gallery.
 */
package com.meituan.android.flight.business.submitorder.newpassenger.MilitaryPassengerItemView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.militarysubmitorder.CardPictureUploader;
import com.meituan.android.flight.business.militarysubmitorder.requestmodel.MilitaryRequestParams;
import com.meituan.android.flight.business.submitorder.SubmitOrderInfo;
import com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView.NewPassengerItemView;
import com.meituan.android.flight.business.submitorder.passenger.viewmodel.PassengerForm;
import com.meituan.android.flight.business.submitorder.passenger.viewmodel.PassengerNetData;
import com.meituan.android.flight.common.utils.GalleryPickPermission;
import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.common.utils.verify.VerifyManager;
import com.meituan.android.flight.model.bean.military.MilitaryCardPictureInfo;
import com.meituan.android.flight.views.VerifyLayout;
import com.meituan.android.flight.views.textwatcher.SimpleTextWatcher;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.squareup.picasso.Picasso;

import rx.functions.Action1;

/**
 * 军残乘机人：姓名、身份证、军残证件类型与号码，以及证件正面和个人信息页两张照片。
 */
public class MilitaryPassengerItemView extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Order matters: index 1 selects the police card number and sample code "1". Any other type
     * value selects the military card number and code "0".
     */
    private static final String[] CARD_TYPES = {"残疾军人证", "伤残人民警察证"};
    /** Request code of the gallery pick; the military page's onActivityResult takes 1. */
    private static final int REQUEST_PICK_PICTURE = 1;
    public TextView deleteButton;
    /**
     * showCardPage and onClick tell the two page views apart by comparing references, so these
     * fields must stay the exact views that were inflated.
     */
    public RelativeLayout cardFrontLayout;
    public RelativeLayout cardPersonalInfoLayout;
    /** Created by the first bind that has order data: its request params come from the order. */
    public CardPictureUploader cardPictureUploader;
    private EditText nameEdit;
    private EditText idCardEdit;
    private EditText cardNumEdit;
    private TextView cardTypeView;
    private VerifyLayout nameVerifyLayout;
    private VerifyLayout idCardVerifyLayout;
    private VerifyLayout cardNumVerifyLayout;
    /**
     * Private to this item, not the page's model, so its "NEW_PASSENGER_CHANGED" events reach only
     * the subscriber set up in initView.
     */
    private RipperModel ripperModel;
    /**
     * getVm first runs in initView, where the card-number watcher gets the state. The field is
     * never reassigned afterwards, so that watcher and getVm always share one state object.
     */
    private MilitaryPassengerItemViewState viewModel;
    private NewPassengerItemView.NewPassengerChangedListener listener;
    private CardTypeHelper cardTypeHelper;
    /**
     * While true, card-type changes and new picture picks are ignored, so a running upload cannot
     * be paired with a different card type or page.
     */
    private boolean uploading;
    /** False while bind fills the fields, so restoring a form is not reported as an edit. */
    private boolean bound;

    public MilitaryPassengerItemView(Context context) {
        super(context);
        initView();
    }

    public MilitaryPassengerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setOnNewPassengerChangedListener(NewPassengerItemView.NewPassengerChangedListener lis) {
        this.listener = lis;
    }

    private void initView() {
        setOrientation(VERTICAL);
        View.inflate(getContext(), R.layout.trip_flight_layout_military_passenger_item, this);
        this.ripperModel = new RipperModel();
        // Fires for every edit posted by the watchers below. The bound check drops the events
        // raised while bind or refreshCard fill the fields from code.
        this.ripperModel.getObservable("NEW_PASSENGER_CHANGED", PassengerForm.class).subscribe(new Action1<PassengerForm>() {
            @Override
            public final void call(PassengerForm passengerForm) {
                if (listener != null && bound) {
                    listener.onPassengerChanged(passengerForm, getVm().maxIndex);
                }
            }
        });
        this.cardTypeHelper = new CardTypeHelper(this);
        this.deleteButton = (TextView) findViewById(R.id.new_passenger_delete);
        this.nameEdit = (EditText) findViewById(R.id.name_edit);
        this.idCardEdit = (EditText) findViewById(R.id.credentials_edit);
        this.cardNumEdit = (EditText) findViewById(R.id.military_card_num_edit);
        this.cardTypeView = (TextView) findViewById(R.id.military_card_type);
        this.nameVerifyLayout = (VerifyLayout) findViewById(R.id.vl_new_user_passenger_name);
        this.idCardVerifyLayout = (VerifyLayout) findViewById(R.id.vl_new_user_passenger_cardnum);
        this.cardNumVerifyLayout = (VerifyLayout) findViewById(R.id.vl_military_card_num);
        this.cardFrontLayout = (RelativeLayout) findViewById(R.id.military_card_front);
        this.cardPersonalInfoLayout = (RelativeLayout) findViewById(R.id.military_card_personal_info);
        this.nameEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Before any form is bound the edit is not recorded. Values are trimmed, so "  Li
                // " is stored as "Li".
                if (getVm().passengerViewModel != null) {
                    getVm().passengerViewModel.name = s.toString().trim();
                    ripperModel.putData("NEW_PASSENGER_CHANGED", getVm().passengerViewModel);
                }
            }
        });
        this.idCardEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (getVm().passengerViewModel != null) {
                    getVm().passengerViewModel.cardNum = s.toString().trim();
                    ripperModel.putData("NEW_PASSENGER_CHANGED", getVm().passengerViewModel);
                }
            }
        });
        // Takes the state from getVm here, which creates it; later binds change that state's
        // fields, not the object.
        this.cardNumEdit.addTextChangedListener(new CardNameTextWatcher(getVm()));
        this.deleteButton.setOnClickListener(this);
        this.cardTypeView.setOnClickListener(this);
        findViewById(R.id.military_card_example).setOnClickListener(this);
        this.cardFrontLayout.setOnClickListener(this);
        this.cardPersonalInfoLayout.setOnClickListener(this);
        // The shared VerifyManager holds these layouts and lambdas, and through them this view,
        // until unregisterVerifiers runs.
        VerifyManager.getInstance().registerValidator(this.nameVerifyLayout, (value, changed, old) -> PassengerValidator.validatePassengerName(getContext(), value));
        VerifyManager.getInstance().registerValidator(this.idCardVerifyLayout, (value, changed, old) -> PassengerValidator.validateIdCard(getContext(), value));
        // With no form bound there is nothing to check and the lambda yields null. Otherwise the
        // whole passenger built from the form is validated, not only the typed number.
        VerifyManager.getInstance().registerValidator(this.cardNumVerifyLayout, (value, changed, old) -> getVm().passengerViewModel == null ? null : PassengerValidator.validateMilitaryCard(getContext(), getVm().passengerViewModel.buildPassenger()));
        // Hidden until bind fills it.
        setVisibility(GONE);
    }

    public MilitaryPassengerItemViewState getVm() {
        if (this.viewModel == null) {
            this.viewModel = new MilitaryPassengerItemViewState(this.ripperModel, getContext());
        }
        return this.viewModel;
    }

    static MilitaryPassengerItemViewState getCardState(MilitaryPassengerItemView view) {
        return view.viewModel;
    }

    static CardTypeHelper getCardTypeHelper(MilitaryPassengerItemView view) {
        return view.cardTypeHelper;
    }

    /**
     * The item reports its upload state to the page through its listener; without one (not yet
     * bound to a block) there is no one to tell.
     */
    static MilitaryPassengerItemView getRipper(MilitaryPassengerItemView view) {
        // Gives back the view itself when a listener is set, else null.
        return view.listener != null ? view : null;
    }

    /**
     * Records the flag that blocks type changes and picks, then reports it to the listener.
     */
    public final void setUploading(boolean uploading) {
        this.uploading = uploading;
        this.listener.onVerifyChanged(uploading);
    }

    public final void bind(FragmentManager fragmentManager, PassengerForm form, PassengerNetData netData, SubmitOrderInfo orderInfo) {
        // Clearing bound first means the setText calls below set off the watchers, but no change
        // reaches the listener.
        this.bound = false;
        getVm().passengerViewModel = form;
        getVm().passengerNetData = netData;
        // Only the first bind that has order data creates the uploader; later binds keep it even
        // when they bring different order data.
        if (this.cardPictureUploader == null && orderInfo != null) {
            this.cardPictureUploader = new CardPictureUploader(getContext(), MilitaryRequestParams.buildRequestParams(getContext(), orderInfo), new CardImageCallback(this));
        }
        if (form != null) {
            // Binding a form into this item marks it as having a military card.
            form.hasMilitaryCard = true;
            this.nameEdit.setText(form.name);
            this.idCardEdit.setText(form.cardNum);
        }
        refreshCard(this);
        this.bound = true;
        setVisibility(VISIBLE);
    }

    /**
     * Shows the form's card type, the number kept for that type and both card photos.
     */
    static void refreshCard(MilitaryPassengerItemView view) {
        MilitaryPassengerItemViewState state = view.getVm();
        PassengerForm form = state.passengerViewModel;
        view.cardTypeView.setText(state.getCardType());
        if (form != null) {
            boolean bound = view.bound;
            view.bound = false;
            // bound is saved and restored because this also runs after a confirmed type change,
            // while bound is true. Filling the number field must not count as an edit. Example:
            // type CARD_TYPES[1] shows policeCardNum; any other value, null included, shows
            // militaryCardNum.
            view.cardNumEdit.setText(TextUtils.equals(form.militaryCardType, CARD_TYPES[1]) ? form.policeCardNum : form.militaryCardNum);
            view.bound = bound;
        }
        showCardPage(view, view.cardFrontLayout, state.getCardFrontPage());
        showCardPage(view, view.cardPersonalInfoLayout, state.getCardPersonalInfo());
    }

    private static void showCardPage(MilitaryPassengerItemView view, View pageView, String url) {
        ImageView image = (ImageView) pageView.findViewById(R.id.loading_back);
        // With no URL the preview is cleared and the page's prompt text is shown; which prompt
        // depends on which page view was passed.
        if (TextUtils.isEmpty(url)) {
            image.setImageDrawable(null);
            ((TextView) pageView.findViewById(R.id.card_page_status)).setText(pageView == view.cardFrontLayout ? R.string.trip_flight_military_card_front : R.string.trip_flight_military_card_personal_info);
        } else {
            Picasso.with(view.getContext()).load(url).into(image);
            // A URL present means the page was uploaded before, so it shows state 1.
            updateCardImage(view, 1, pageView);
        }
    }

    /**
     * Puts the page's upload state on it: 0 uploading, 1 uploaded, 3 failed (as
     * MilitaryCardPictureInfo's picShowState).
     */
    static void updateCardImage(MilitaryPassengerItemView view, int state, View pageView) {
        // Anything other than 0 or 1 shows the failed text, so 3 and any unknown code look alike.
        int text = state == 0 ? R.string.trip_flight_military_card_uploading : state == 1 ? R.string.trip_flight_military_card_uploaded : R.string.trip_flight_military_card_failed;
        ((TextView) pageView.findViewById(R.id.card_page_status)).setText(text);
    }

    /**
     * The end of an upload: an image URL means the page is on the server, none means it failed
     * and the local preview is dropped. The operation has been stored on the form by the caller.
     */
    static void uploadCardImage(MilitaryPassengerItemView view, String url, String operation, View pageView) {
        // No page view means no place to show the result, so nothing changes.
        if (pageView == null) {
            return;
        }
        // Without a URL the upload failed: the local preview is cleared and the page shows state
        // 3.
        if (TextUtils.isEmpty(url)) {
            ((ImageView) pageView.findViewById(R.id.loading_back)).setImageDrawable(null);
            updateCardImage(view, 3, pageView);
        } else {
            updateCardImage(view, 1, pageView);
        }
    }

    /**
     * Confirmed: the passenger switches to cardType and the photos of the old card are dropped.
     * Either way the card shows the form's type again.
     */
    static void setCardTypeConfirmed(MilitaryPassengerItemView view, String cardType, boolean confirmed) {
        MilitaryPassengerItemViewState state = view.getVm();
        // Without confirmation, or without a form, nothing changes and the card is only redrawn.
        // Otherwise the type is switched and empty URLs are passed for both pages.
        if (confirmed && state.passengerViewModel != null) {
            state.passengerViewModel.militaryCardType = cardType;
            state.updateCardPage(MilitaryCardPictureInfo.CARD_FRONT_PAGE, "");
            state.updateCardPage(MilitaryCardPictureInfo.CARD_PERSONAL_INFO_PAGE, "");
        }
        refreshCard(view);
    }

    public final void unregisterVerifiers() {
        VerifyManager.getInstance().unregister(this.nameVerifyLayout);
        VerifyManager.getInstance().unregister(this.idCardVerifyLayout);
        VerifyManager.getInstance().unregister(this.cardNumVerifyLayout);
    }

    /**
     * Checks every field (each shows its own error) and answers whether all pass.
     */
    public final boolean validate() {
        // Each check runs on its own line; joining them with && would stop at the first failure
        // and leave the later fields without their error.
        boolean name = VerifyManager.getInstance().checkLayout(this.nameVerifyLayout);
        boolean idCard = VerifyManager.getInstance().checkLayout(this.idCardVerifyLayout);
        boolean cardNum = VerifyManager.getInstance().checkLayout(this.cardNumVerifyLayout);
        return name && idCard && cardNum;
    }

    @Override
    public void onClick(View v) {
        PassengerForm form = getVm().passengerViewModel;
        if (v == this.deleteButton) {
            // Unregisters first so the shared VerifyManager stops checking the fields of a
            // passenger being removed.
            unregisterVerifiers();
            if (this.listener != null) {
                this.listener.onPassengerDeleted(form, getVm().maxIndex);
            }
        } else if (v == this.cardTypeView) {
            showCardTypeChooser(form);
        } else if (v.getId() == R.id.military_card_example) {
            // The page asks the server for the sample photo of this card type ("0" or "1").
            if (this.listener != null && form != null) {
                this.listener.onNameEntered(TextUtils.equals(form.militaryCardType, CARD_TYPES[1]) ? "1" : "0");
            }
        } else if (v == this.cardFrontLayout || v == this.cardPersonalInfoLayout) {
            // The tapped layout picks the page constant; the other layout is ignored.
            pickCardPicture(v == this.cardFrontLayout ? MilitaryCardPictureInfo.CARD_FRONT_PAGE : MilitaryCardPictureInfo.CARD_PERSONAL_INFO_PAGE);
        }
    }

    /**
     * With photos already uploaded, changing the type drops them, so the switch to the other type
     * is confirmed first; otherwise the types are offered in a list.
     */
    private void showCardTypeChooser(PassengerForm form) {
        if (form == null) {
            return;
        }
        // No type change while a photo is uploading.
        if (this.uploading) {
            return;
        }
        // With no photo URL on the form nothing would be lost, so the plain list is shown and its
        // listener applies the choice.
        if (TextUtils.isEmpty(form.cardFrontPageUrl) && TextUtils.isEmpty(form.cardPersonInfoPageUrl)) {
            new AlertDialog.Builder(getContext()).setItems(CARD_TYPES, new DocTypeDialogClickListener(this, CARD_TYPES)).show();
            return;
        }
        // The confirm dialog offers only the other type: from CARD_TYPES[0] it switches to
        // CARD_TYPES[1], from any other value to CARD_TYPES[0].
        String other = TextUtils.equals(form.militaryCardType, CARD_TYPES[0]) ? CARD_TYPES[1] : CARD_TYPES[0];
        // The button listeners are set only after show(), because getButton returns null before
        // that. Setting them replaces the dialog's own close-on-click handling, which is why the
        // dialog is passed to both listeners.
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setMessage(R.string.trip_flight_military_card_type_change).setPositiveButton(R.string.trip_flight_confirm, null).setNegativeButton(R.string.trip_flight_cancel, null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ConfirmDialogClickListener(this, other, dialog));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new CancelDialogClickListener(this, other, dialog));
    }

    /**
     * Tells the page which passenger's page the picture is for, then opens the gallery; the page
     * hands the chosen picture back (MILITARY_CARD_PICTURE_SELECT_OK) to this item's uploader.
     */
    private void pickCardPicture(String cardPageType) {
        // Without a listener the page cannot learn which passenger and page the picture is for, so
        // the gallery is not opened.
        if (this.uploading || this.listener == null) {
            return;
        }
        MilitaryCardPictureInfo info = new MilitaryCardPictureInfo();
        // maxIndex tells the page which passenger item should receive the chosen picture.
        info.setPassengerIndex(getVm().maxIndex);
        info.setCardPageType(cardPageType);
        this.listener.onMilitaryPictureSelected(info);
        // Only an Activity can receive the pick result in onActivityResult, so other contexts open
        // nothing.
        if (getContext() instanceof Activity) {
            // The system picker needs no storage permission of its own.
            new GalleryPickPermission(getContext(), REQUEST_PICK_PICTURE, (Activity) getContext()).onGranted();
        }
    }

    /**
     * Puts the keyboard away once a card type is chosen from the list.
     */
    static final class CardTypeHelper {
        private final MilitaryPassengerItemView view;

        CardTypeHelper(MilitaryPassengerItemView view) {
            this.view = view;
        }

        void hide() {
            // The window token belongs to this item's view. If the service is not available, the
            // keyboard is simply left as it is.
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
