/*
 * Drives the member-or-contact section of an order submission form. It draws the section in one of
 * three modes, picked by the type of the view model's contactState: an editable new-member form
 * with a checkbox, a read-only existing-member summary with an edit button, or a plain name and
 * phone contact form. createView inflates and wires the views and registers field verifiers, then
 * bindView fills them from the shared ContactBlock view model. Text watchers copy each edit back
 * into contactState and, while the updating flag is true, tell the host block with updateType 1.
 * Clicks raise dialogs or notify the host with updateType 2 or 4, and createView must run before
 * bindView because bindView and every listener use the views it looks up.
 */
package com.meituan.android.flight.business.submitorder.contact;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.contact.dialog.FlightContactChooseFragmentDialog;
import com.meituan.android.flight.business.submitorder.contact.viewmodel.ContactBlock;
import com.meituan.android.flight.business.submitorder.contact.viewmodel.ContactState;
import com.meituan.android.flight.business.submitorder.contact.viewmodel.MemberNewState;
import com.meituan.android.flight.business.submitorder.contact.viewmodel.MemberOldState;
import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.common.utils.verify.VerifyManager;
import com.meituan.android.flight.model.FlightLogRecord;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.model.bean.pricecheck.MemberInfo;
import com.meituan.android.flight.views.MtEditTextWithClearButton;
import com.meituan.android.flight.views.VerifyLayout;
import com.meituan.android.flight.views.textwatcher.ForwardingTextWatcher;
import com.meituan.android.flight.views.textwatcher.SimpleTextWatcher;
import com.meituan.android.trafficayers.base.ripper.block.ViewInfoLogger;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.PageJumpUtils;
import com.meituan.android.trafficayers.utils.TextFormatUtils;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * One instance owns one inflated view tree and one lazily made ContactBlock. It also listens for
 * its own row clicks, for field focus changes and for the contact chooser's result.
 */
public final class MemberBlock extends RipperViewBlock<ContactBlock>
        implements View.OnClickListener, View.OnFocusChangeListener, FlightContactChooseFragmentDialog.OnContactSelectedListener {
    /**
     * Split positions passed with a space separator to TextFormatUtils.insertSeparator whenever a
     * phone number is shown. telWatcher strips spaces again before storing, so the stored number
     * never keeps them.
     */
    public static final int[] telSplitIndexes = {3, 4};
    /**
     * Checked by every PatchProxy.isSupport call in this class. When a redirect is reported, the
     * call goes to PatchProxy.accessDispatch and the body that follows is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only to look up and show the contact chooser dialog under the tag "ChooseContact".
     */
    private FragmentManager fragmentManager;
    LinearLayout rootLayout;
    private TextView editButton;
    private TextView tipsText;
    CheckBox memberCheckBox;

    /**
     * Wrappers that VerifyManager checks. Each is registered once in initVerify and checked again
     * in onFocusChange when its field loses focus.
     */
    private VerifyLayout nameVerify;
    private VerifyLayout cardVerify;
    private VerifyLayout telVerify;

    /**
     * addContactButton opens the contact chooser and is visible only when
     * ErrorMessageUtils.isContactPickEnabled is true. addContactIcon instead notifies the host
     * with updateType 4 and is made visible only in the plain contact mode.
     */
    private ImageView addContactButton;
    private ImageView addContactIcon;

    /**
     * Editable fields, visible in the new-member and plain contact modes.
     */
    private LinearLayout newUserLayout;
    MtEditTextWithClearButton nameEdit;
    private MtEditTextWithClearButton cardEdit;
    MtEditTextWithClearButton telEdit;

    /**
     * Read-only labels, visible only in the existing-member mode.
     */
    private LinearLayout oldUserLayout;
    private TextView nameText;
    private TextView cardText;
    private TextView telText;

    private Context context;

    // False while bindView fills the fields, so the text watchers do not report those changes.
    private boolean updating = true;

    /**
     * Only stores its arguments; no view exists until createView runs.
     */
    public MemberBlock(Context context, FragmentManager fragmentManager) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "9f8d92580f31cc451cb7e74a8bf0ee5c", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "9f8d92580f31cc451cb7e74a8bf0ee5c", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
        } else {
            this.fragmentManager = fragmentManager;
            this.context = context;
        }
    }

    /**
     * Goes through getViewModel, so asking for the state creates the ContactBlock if none exists
     * yet.
     */
    @Override
    public RipperBlockState getBlockState() {
        return getViewModel();
    }

    /**
     * The view lookups come first because updateMarginLayout dereferences nameVerify and
     * addContactButton, and initVerify registers the three VerifyLayout fields found here.
     */
    public View createView(Bundle data, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{data, container}, this, changeQuickRedirect, false, "27fb15fad0cb239dcc3500ca6571cbdc", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{data, container}, this, changeQuickRedirect, false, "27fb15fad0cb239dcc3500ca6571cbdc", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // attachToRoot is false, so container only supplies layout params and the returned view is
        // not added to it here.
        rootLayout = (LinearLayout) LayoutInflater.from(this.hostContext).inflate(R.layout.trip_flight_layout_member_block_b, container, false);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        PageJumpUtils.tagView(rootLayout, "flight", this.hostContext, "SubmitOrderPage", "PhoneCell");
        tipsText = (TextView) rootLayout.findViewById(R.id.member_tips_text);
        memberCheckBox = (CheckBox) rootLayout.findViewById(R.id.member_checkbox);
        editButton = (TextView) rootLayout.findViewById(R.id.member_edit);
        // The listener sits on the whole checkbox row, not on the CheckBox itself. onClick decides
        // what a tap means from whether the checkbox or the edit button is shown.
        rootLayout.findViewById(R.id.member_checkbox_layout).setOnClickListener(this);
        nameVerify = (VerifyLayout) rootLayout.findViewById(R.id.vl_dh_member_name);
        cardVerify = (VerifyLayout) rootLayout.findViewById(R.id.vl_dh_member_num);
        telVerify = (VerifyLayout) rootLayout.findViewById(R.id.vl_dh_member_tel);
        addContactButton = (ImageView) rootLayout.findViewById(R.id.iv_dh_add_contact);
        addContactIcon = (ImageView) rootLayout.findViewById(R.id.iv_dh_add_contact1);
        addContactButton.setOnClickListener(this);
        addContactIcon.setOnClickListener(this);
        updateMarginLayout();
        initOldUserView();
        initNewUserView();
        initVerify();
        return rootLayout;
    }

    /**
     * Either shows addContactButton and gives the name row no right margin, or hides the button
     * and sets a right margin of 12 dp converted to pixels. It runs from createView and again at
     * the end of every bindView, so a change in the enabled setting takes effect on the next bind.
     */
    private void updateMarginLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a6928f6e084ddc324331a4b947fb658", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a6928f6e084ddc324331a4b947fb658", new Class[0], Void.TYPE);
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) nameVerify.getLayoutParams();
        if (ErrorMessageUtils.isContactPickEnabled(this.hostContext)) {
            addContactButton.setVisibility(View.VISIBLE);
            layoutParams.rightMargin = 0;
        } else {
            layoutParams.rightMargin = CompatDisplayUtils.dp2px(this.hostContext, 12.0f);
            addContactButton.setVisibility(View.GONE);
        }
        nameVerify.setLayoutParams(layoutParams);
    }

    @Override
    public void bindView(View view, Bundle data, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, data, container}, this, changeQuickRedirect, false, "3f140241aa8fc4451021ba9468b119d4", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, data, container}, this, changeQuickRedirect, false, "3f140241aa8fc4451021ba9468b119d4", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.bindView(view, data, container);
        updating = false;
        // Without data or a state there is nothing to draw. updating is set back to true before
        // returning so later typing is still reported, and this bind sends the host no update.
        if (getViewModel().getData() == null || getViewModel().contactState == null) {
            updating = true;
            return;
        }
        // The type checks run in order and the first match wins. A state that matches none of them
        // leaves the views as they were but still reaches the closing steps after the branches.
        if (getViewModel().contactState instanceof MemberNewState) {
            MemberNewState memberNewState = (MemberNewState) getViewModel().contactState;
            // If this inner redirect is taken, the new-member drawing is skipped but the margin
            // refresh and the host update after the branches still run.
            if (PatchProxy.isSupport(new Object[]{memberNewState}, this, changeQuickRedirect, false, "416bce515f7c720331cab32d64307e53", 4611686018427387904L, new Class[]{MemberNewState.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{memberNewState}, this, changeQuickRedirect, false, "416bce515f7c720331cab32d64307e53", new Class[]{MemberNewState.class}, Void.TYPE);
            } else {
                rootLayout.findViewById(R.id.member_tips).setVisibility(View.VISIBLE);
                rootLayout.findViewById(R.id.member_card).setVisibility(View.VISIBLE);
                // The tips line shows lastTel, and the checkbox mirrors the view model's ready
                // value.
                tipsText.setText(getViewModel().lastTel);
                memberCheckBox.setVisibility(View.VISIBLE);
                memberCheckBox.setChecked(getViewModel().ready);
                editButton.setVisibility(View.GONE);
                oldUserLayout.setVisibility(View.GONE);
                newUserLayout.setVisibility(View.VISIBLE);
                // Fires nameWatcher, which copies the same text back into contactState without
                // notifying the host.
                nameEdit.setText(memberNewState.getName());
                // An empty phone leaves telEdit holding whatever text it already had, while name
                // and card are always overwritten.
                if (!TextUtils.isEmpty(memberNewState.getTel())) {
                    this.telEdit.setText(TextFormatUtils.insertSeparator(memberNewState.getTel(), telSplitIndexes, " "));
                }
                cardEdit.setText(memberNewState.getCard());
                addContactIcon.setVisibility(View.GONE);
                ((TextView) rootLayout.findViewById(R.id.tv_member_contact)).setText(this.hostContext.getResources().getString(R.string.trip_flight_passenger_tel));
                rootLayout.findViewById(R.id.member_name).setVisibility(View.VISIBLE);
            }
        } else if (getViewModel().contactState instanceof MemberOldState) {
            // The member is read from the data's memberInfo, not from the state object, so these
            // labels show what the data holds.
            MemberInfo.DhMember member = getViewModel().getData().memberInfo.getMember();
            if (PatchProxy.isSupport(new Object[]{member}, this, changeQuickRedirect, false, "a9d3462e3e0b14a9e9100795b02f8770", 4611686018427387904L, new Class[]{MemberInfo.DhMember.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{member}, this, changeQuickRedirect, false, "a9d3462e3e0b14a9e9100795b02f8770", new Class[]{MemberInfo.DhMember.class}, Void.TYPE);
            } else {
                rootLayout.findViewById(R.id.member_tips).setVisibility(View.VISIBLE);
                rootLayout.findViewById(R.id.member_card).setVisibility(View.VISIBLE);
                oldUserLayout.setVisibility(View.VISIBLE);
                newUserLayout.setVisibility(View.GONE);
                tipsText.setText(getViewModel().lastTel);
                memberCheckBox.setVisibility(View.GONE);
                editButton.setVisibility(View.VISIBLE);
                nameText.setText(String.format(this.hostContext.getResources().getString(R.string.trip_flight_donghang_member_name_show), member.memberName));
                // The certificate gets spaces at split positions 6 and 8 before it goes into the
                // format string. A separate redirect can take over just this formatting step.
                this.cardText.setText(String.format(this.hostContext.getResources().getString(R.string.trip_flight_donghang_member_card_show), PatchProxy.isSupport(new Object[]{member.memberCertificate}, this, changeQuickRedirect, false, "9b31525314d91c57da3f7325b7f51be0", 4611686018427387904L, new Class[]{String.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{member.memberCertificate}, this, changeQuickRedirect, false, "9b31525314d91c57da3f7325b7f51be0", new Class[]{String.class}, String.class) : TextFormatUtils.insertSeparator(member.memberCertificate, new int[]{6, 8}, " ")));
                // The mobile number uses the same split positions as the editable phone field.
                this.telText.setText(String.format(this.hostContext.getResources().getString(R.string.trip_flight_donghang_member_tel_show), TextFormatUtils.insertSeparator(member.memberMobile, telSplitIndexes, " ")));
            }
        } else if (getViewModel().contactState instanceof ContactState) {
            // The plain contact mode hides the member card and name rows, shows addContactIcon and
            // takes its title from getContactTitle.
            ContactState contactState = (ContactState) getViewModel().contactState;
            if (PatchProxy.isSupport(new Object[]{contactState}, this, changeQuickRedirect, false, "0bf0ab0256ca2fd77c81d0614ccdcd9d", 4611686018427387904L, new Class[]{ContactState.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{contactState}, this, changeQuickRedirect, false, "0bf0ab0256ca2fd77c81d0614ccdcd9d", new Class[]{ContactState.class}, Void.TYPE);
            } else {
                oldUserLayout.setVisibility(View.GONE);
                newUserLayout.setVisibility(View.VISIBLE);
                rootLayout.findViewById(R.id.member_card).setVisibility(View.GONE);
                // When the contact cannot be changed, the tips row is hidden and the checkbox's
                // checked state is left as it was.
                if (contactState.isCanChange()) {
                    rootLayout.findViewById(R.id.member_tips).setVisibility(View.VISIBLE);
                    memberCheckBox.setChecked(getViewModel().ready);
                } else {
                    rootLayout.findViewById(R.id.member_tips).setVisibility(View.GONE);
                }
                addContactIcon.setVisibility(View.VISIBLE);
                rootLayout.findViewById(R.id.member_name).setVisibility(View.GONE);
                ((TextView) rootLayout.findViewById(R.id.tv_member_contact)).setText(getViewModel().getContactTitle(this.hostContext));
                // Goes through fillContactInfo, so the name is normalised and the phone gets
                // separators exactly as for a picked contact. cardEdit keeps its text.
                fillContactInfo(contactState.getName(), contactState.getTel());
            }
        }
        // Recomputed on every bind so the add-contact button follows the current pick-enabled
        // setting.
        updateMarginLayout();
        // Watchers report again from here on. The single update that follows stands for every
        // field filled during this bind.
        updating = true;
        getViewModel().updateType = 1;
        if (getHostBlock() != null) {
            getHostBlock().notifyUpdate(Integer.valueOf(1));
        }
    }

    /**
     * Looks up the read-only labels that only the existing-member mode shows.
     */
    private void initOldUserView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0106f5e2cd1149a997ae56818f4f619", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0106f5e2cd1149a997ae56818f4f619", new Class[0], Void.TYPE);
            return;
        }
        oldUserLayout = (LinearLayout) rootLayout.findViewById(R.id.old_user_layout);
        nameText = (TextView) rootLayout.findViewById(R.id.name_show);
        cardText = (TextView) rootLayout.findViewById(R.id.card_show);
        telText = (TextView) rootLayout.findViewById(R.id.tel_show);
    }

    /**
     * nameWatcher and cardWatcher are attached directly, while phone edits reach telWatcher
     * through a ForwardingTextWatcher bound to telEdit. Focus changes arrive through
     * setMtOnFocusListener, and onFocusChange tells the three fields apart by id.
     */
    private void initNewUserView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ecc1177dc6b342c79c53da7d9035c7a1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ecc1177dc6b342c79c53da7d9035c7a1", new Class[0], Void.TYPE);
            return;
        }
        this.newUserLayout = (LinearLayout) rootLayout.findViewById(R.id.new_user_layout);
        this.nameEdit = (MtEditTextWithClearButton) rootLayout.findViewById(R.id.et_member_name);
        this.cardEdit = (MtEditTextWithClearButton) rootLayout.findViewById(R.id.et_member_card_num);
        this.telEdit = (MtEditTextWithClearButton) rootLayout.findViewById(R.id.et_member_tel_num);
        this.nameEdit.addTextChangedListener(this.nameWatcher);
        this.telEdit.addTextChangedListener(new ForwardingTextWatcher(this.telEdit, this.telWatcher));
        this.cardEdit.addTextChangedListener(this.cardWatcher);
        this.nameEdit.setMtOnFocusListener(this);
        this.cardEdit.setMtOnFocusListener(this);
        this.telEdit.setMtOnFocusListener(this);
    }

    /**
     * Name and phone each get a verifier plus a callback, while the card field gets only a
     * validator. Every verifier and callback is given this block.
     */
    private void initVerify() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e5001c995244429730767be43584e5a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e5001c995244429730767be43584e5a", new Class[0], Void.TYPE);
            return;
        }
        registerPassengerName();
        registerTel();
        registerCard();
    }

    private void registerPassengerName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3d8c1760de6cbfe5f583099c81b45a7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3d8c1760de6cbfe5f583099c81b45a7", new Class[0], Void.TYPE);
        } else {
            VerifyManager.getInstance().register(nameVerify, new MemberNameVerifier(this), new NameFormatCallback(this));
        }
    }

    private void registerTel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "52bfd97dfa8cb1287e5fb583e05381e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "52bfd97dfa8cb1287e5fb583e05381e0", new Class[0], Void.TYPE);
        } else {
            VerifyManager.getInstance().register(telVerify, new ContactVerifier(this), new ContactSubmitCallback(this));
        }
    }

    private void registerCard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f076d947ccfb90c9b46bbf117af92fef", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f076d947ccfb90c9b46bbf117af92fef", new Class[0], Void.TYPE);
        } else {
            VerifyManager.getInstance().registerValidator(cardVerify, new MemberNewStateVerifier(this));
        }
    }

    /**
     * Returns the FlightLogRecord singleton unless a redirect supplies another logger.
     */
    public ViewInfoLogger getLogRecord() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba0fb89932e402fa12768af68d09e9b3", 4611686018427387904L, new Class[0], ViewInfoLogger.class) ? (ViewInfoLogger) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba0fb89932e402fa12768af68d09e9b3", new Class[0], ViewInfoLogger.class) : FlightLogRecord.getInstance();
    }

    /**
     * Creates the ContactBlock on first use and returns the same one afterwards. bindView, the
     * watchers and the click handlers therefore all share one state object.
     */
    public ContactBlock getViewModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36f85e1aad673114700e7accc5270b88", 4611686018427387904L, new Class[0], ContactBlock.class)) {
            return (ContactBlock) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36f85e1aad673114700e7accc5270b88", new Class[0], ContactBlock.class);
        }
        if (blockState == null) {
            blockState = new ContactBlock();
        }
        return blockState;
    }

    /**
     * Handles three ids: the checkbox row, addContactButton and addContactIcon. Any other id does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "c090c251a189b668653a90ab1f910ef1", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "c090c251a189b668653a90ab1f910ef1", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (v.getId() == R.id.member_checkbox_layout) {
            // When the checkbox is visible, the tap concerns the checkbox. Otherwise, when the
            // edit button is visible, it asks whether to register anew; with neither shown, the
            // tap is ignored.
            if (memberCheckBox.isShown()) {
                // The tracked status is the opposite of the box's current state: an unchecked box
                // logs the checked string, and a checked box logs the unchecked string.
                String string = !memberCheckBox.isChecked() ? this.hostContext.getString(R.string.trip_flight_val_submit_order_status_checked) : this.hostContext.getString(R.string.trip_flight_val_submit_order_status_unchecked);
                HashMap hashMap = new HashMap();
                hashMap.put("status", string);
                AnalyticsUtils.trackClick(this.hostContext.getString(R.string.trip_flight_bid_click_register_check_member), this.hostContext.getString(R.string.trip_flight_cid_single_submit), this.hostContext.getString(R.string.trip_flight_act_submit_order_register_member), hashMap);
                // When the box is checked, a dialog shows both prices and
                // ContactConfirmClickListener handles the choice. When it is not checked, the host
                // gets updateType 2 with Boolean false, the box's value in that branch, and the
                // box itself is not changed here.
                if (memberCheckBox.isChecked()) {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f4061946f692f3d031ce636e519156b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f4061946f692f3d031ce636e519156b", new Class[0], Void.TYPE);
                    } else {
                        // Both prices pass through subtractInsurance and are formatted as
                        // integers, the member price first and the non-member price second.
                        String format = String.format(this.hostContext.getResources().getString(R.string.trip_flight_dialog_not_enjoy_member), Integer.valueOf(getViewModel().subtractInsurance(getViewModel().getData().memberPrice)), Integer.valueOf(getViewModel().subtractInsurance(getViewModel().getData().notMemberPrice)));
                        DialogUtils.showDialog((Activity) this.hostContext, "", format, 0, false, this.hostContext.getResources().getString(R.string.trip_flight_dialog_give_up_member), this.hostContext.getResources().getString(R.string.trip_flight_dialog_enjoy_member), new ContactConfirmClickListener(this), null);
                    }
                } else if (getHostBlock() != null) {
                    getViewModel().updateType = 2;
                    getHostBlock().notifyUpdate(Boolean.valueOf(memberCheckBox.isChecked()));
                }
            } else if (editButton != null && editButton.isShown()) {
                AnalyticsUtils.trackClick(this.hostContext.getString(R.string.trip_flight_bid_click_edit_member), this.hostContext.getString(R.string.trip_flight_cid_single_submit), this.hostContext.getString(R.string.trip_flight_act_submit_order_edit_member));
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "071f247232b4f0d6b06834fd10fb083b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "071f247232b4f0d6b06834fd10fb083b", new Class[0], Void.TYPE);
                } else {
                    // Here the listener goes in the last listener slot and the slot before it is
                    // null, the reverse of the checkbox dialog's placement.
                    DialogUtils.showDialog((Activity) this.hostContext, "", this.hostContext.getResources().getString(R.string.trip_flight_dialog_register_new), 0, false, this.hostContext.getResources().getString(R.string.trip_flight_dialog_cancel_button), this.hostContext.getResources().getString(R.string.trip_flight_dialog_register_new_button), null, new ContactCancelClickListener(this));
                }
            }
        } else if (v.getId() == R.id.iv_dh_add_contact) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12e829de18030142bc540b972ef11061", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12e829de18030142bc540b972ef11061", new Class[0], Void.TYPE);
            } else if (((FlightContactChooseFragmentDialog) this.fragmentManager.findFragmentByTag("ChooseContact")) == null) {
                FlightContactChooseFragmentDialog newInstance = FlightContactChooseFragmentDialog.newInstance(this.hostContext, getViewModel().getContactInfo());
                newInstance.listener = this;
                newInstance.show(this.fragmentManager, "ChooseContact");
            }
        } else if (v.getId() == R.id.iv_dh_add_contact1) {
            // The kind of update travels in the view model's updateType, not in the argument,
            // which here is null.
            getViewModel().updateType = 4;
            getHostBlock().notifyUpdate((Object) null);
        }
    }

    /**
     * Gaining focus clears the field's error, and losing it runs checkLayout on that field's
     * VerifyLayout. Any id other than the name and card fields falls to the phone branch, and only
     * the three edit fields register this listener.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (PatchProxy.isSupport(new Object[]{v, Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "61c836ea0fcaf895376ce0624f5c02f7", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "61c836ea0fcaf895376ce0624f5c02f7", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
        } else if (v.getId() == R.id.et_member_name) {
            if (hasFocus) {
                nameVerify.hideError();
            } else {
                VerifyManager.getInstance().checkLayout(nameVerify);
            }
        } else if (v.getId() == R.id.et_member_card_num) {
            if (hasFocus) {
                cardVerify.hideError();
            } else {
                VerifyManager.getInstance().checkLayout(cardVerify);
            }
        } else if (hasFocus) {
            telVerify.hideError();
        } else {
            VerifyManager.getInstance().checkLayout(telVerify);
        }
    }

    /**
     * A picked contact stores its sid as the contact id and fills name and phone. A null result
     * clears the id to "" and empties both fields. Because updating is true outside bindView, each
     * resulting setText fires its watcher and notifies the host with updateType 1, so one pick can
     * send two updates.
     */
    @Override
    public void onContactSelected(ContactInfo contactInfo) {
        if (PatchProxy.isSupport(new Object[]{contactInfo}, this, changeQuickRedirect, false, "1659af34881c3ad2724f8a17421113bb", 4611686018427387904L, new Class[]{ContactInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contactInfo}, this, changeQuickRedirect, false, "1659af34881c3ad2724f8a17421113bb", new Class[]{ContactInfo.class}, Void.TYPE);
        } else if (contactInfo != null) {
            getViewModel().contactState.setContactId(contactInfo.getSid());
            fillContactInfo(contactInfo.getName(), contactInfo.getPhoneNum());
        } else {
            getViewModel().contactState.setContactId("");
            fillContactInfo((String) null, (String) null);
        }
    }

    /**
     * Either field gets "" when its value is null or empty. A name is passed through
     * PassengerValidator.normalizeName, and a phone gets spaces from insertSeparator at
     * telSplitIndexes. The card field is never touched here.
     */
    private void fillContactInfo(String name, String tel) {
        if (PatchProxy.isSupport(new Object[]{name, tel}, this, changeQuickRedirect, false, "ccf90453665cae8ec6e00f43ef3ecd3d", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, tel}, this, changeQuickRedirect, false, "ccf90453665cae8ec6e00f43ef3ecd3d", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        if (!TextUtils.isEmpty(name)) {
            String b = PassengerValidator.normalizeName(name);
            nameEdit.setText(b);
        } else {
            nameEdit.setText("");
        }
        if (!TextUtils.isEmpty(tel)) {
            this.telEdit.setText(TextFormatUtils.insertSeparator(tel, telSplitIndexes, " "));
        } else {
            this.telEdit.setText("");
        }
    }

    /**
     * Stores the raw text, so a typed name is not normalised the way fillContactInfo normalises a
     * picked one. With no contactState, the change is dropped and the host is not told.
     */
    private TextWatcher nameWatcher = new SimpleTextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void afterTextChanged(Editable s) {
            if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "d42f55f5b2e2a7be6a312a9f344bc1fd", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "d42f55f5b2e2a7be6a312a9f344bc1fd", new Class[]{Editable.class}, Void.TYPE);
                return;
            }
            if (MemberBlock.this.getViewModel().contactState != null) {
                MemberBlock.this.getViewModel().contactState.setName(s.toString());
                // updating is false only while bindView is filling fields, so only user edits and
                // picker fills reach the host.
                if (MemberBlock.this.updating) {
                    MemberBlock.this.getViewModel().updateType = 1;
                    if (MemberBlock.this.getHostBlock() != null) {
                        MemberBlock.this.getHostBlock().notifyUpdate(Integer.valueOf(1));
                    }
                }
            }
        }
    };
    /**
     * Same flow as nameWatcher, passing the card text unchanged to setCard.
     */
    private TextWatcher cardWatcher = new SimpleTextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void afterTextChanged(Editable s) {
            if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "4825cf33589c8518c7d2f226ce0630b0", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "4825cf33589c8518c7d2f226ce0630b0", new Class[]{Editable.class}, Void.TYPE);
                return;
            }
            if (MemberBlock.this.getViewModel().contactState != null) {
                MemberBlock.this.getViewModel().contactState.setCard(s.toString());
                if (MemberBlock.this.updating) {
                    MemberBlock.this.getViewModel().updateType = 1;
                    if (MemberBlock.this.getHostBlock() != null) {
                        MemberBlock.this.getHostBlock().notifyUpdate(Integer.valueOf(1));
                    }
                }
            }
        }
    };
    /**
     * Same flow as the other two watchers, except that spaces are stripped before setTel, so
     * display formatting never reaches the stored number.
     */
    private SimpleTextWatcher telWatcher = new SimpleTextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void afterTextChanged(Editable s) {
            if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "3805b4a3af40e1e327a6cbccf9dc57f8", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "3805b4a3af40e1e327a6cbccf9dc57f8", new Class[]{Editable.class}, Void.TYPE);
                return;
            }
            if (MemberBlock.this.getViewModel().contactState != null) {
                // For example, the text "12 34 56" is stored as "123456", and empty text is stored
                // as "".
                MemberBlock.this.getViewModel().contactState.setTel(TextUtils.isEmpty(s.toString()) ? "" : s.toString().replaceAll(" ", ""));
                if (MemberBlock.this.updating) {
                    MemberBlock.this.getViewModel().updateType = 1;
                    if (MemberBlock.this.getHostBlock() != null) {
                        MemberBlock.this.getHostBlock().notifyUpdate(Integer.valueOf(1));
                    }
                }
            }
        }
    };

}
