/*
 * Fills and tracks the contact form. The first price check that carries saved contacts seeds the
 * form with the first one and posts it. After that, every keystroke in either field posts a fresh
 * ContactInfo built from both trimmed fields, which SubmitState.getContactInfo reads. updateView
 * only writes into fields that are both empty, so a later refresh never overwrites what the user
 * typed.
 */
package com.meituan.android.flight.business.internation.submit.contact;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.model.bean.international.INTLPriceCheckResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;

import rx.functions.Action1;

/**
 * The contact's name and phone, filled from the user's latest contact when the fare is checked;
 * each edit is posted as CONTACT_CHANGED_EVENT.
 */
public class INTLContactView extends RipperBlock<INTLContactView.ContactForm> {

    public INTLContactView(Context context) {
        super(context);
        this.view = new ContactForm(context);
        this.view.presenter = this;
    }

    @Override
    public void subscribeEvents(com.meituan.android.hplus.ripper.block.RipperBlock host) {
        subscribe("INTL_PRICE_CHECK_RESULT", INTLPriceCheckResult.class, new Action1<INTLPriceCheckResult>() {
            @Override
            public void call(INTLPriceCheckResult result) {
                // Seeds only once: after a contact is set, later price checks leave the form
                // alone.
                if (view.contact == null && result.getLastestContacts() != null && !result.getLastestContacts().isEmpty()) {
                    view.contact = result.getLastestContacts().get(0);
                    view.refresh();
                    // Posting makes the seeded contact readable by SubmitState before the user
                    // edits anything.
                    putData("CONTACT_CHANGED_EVENT", view.contact);
                }
            }
        });
    }

    void onEdited(String name, String phone) {
        // Builds a new object on each edit rather than changing the posted one; the phone goes to
        // the constructor and the name is set after.
        ContactInfo contact = new ContactInfo(phone);
        contact.setName(name);
        putData("CONTACT_CHANGED_EVENT", contact);
    }

    /** The two fields of trip_flight_intl_submit_contact. */
    public static class ContactForm extends RipperViewBlock {
        ContactInfo contact;
        private EditText name;
        private EditText phone;

        public ContactForm(Context context) {
            super(context);
        }

        @Override
        public View inflateView(Bundle savedInstanceState, ViewGroup parent) {
            View form = LayoutInflater.from(context).inflate(R.layout.trip_flight_intl_submit_contact, parent, false);
            name = (EditText) form.findViewById(R.id.intl_contact_name);
            phone = (EditText) form.findViewById(R.id.intl_contact_phone);
            // One watcher serves both fields: a change in either posts the current values of both.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    ((INTLContactView) presenter).onEdited(name.getText().toString().trim(), phone.getText().toString().trim());
                }
            };
            name.addTextChangedListener(watcher);
            phone.addTextChangedListener(watcher);
            return form;
        }

        @Override
        public void updateView(View view, Bundle savedInstanceState, ViewGroup parent) {
            // Only writes when both fields are empty. setText fires the watcher, so seeding posts
            // twice: first the name with an empty phone, then name and phone together.
            if (contact != null && TextUtils.isEmpty(name.getText()) && TextUtils.isEmpty(phone.getText())) {
                name.setText(contact.getName());
                phone.setText(contact.getPhoneNum());
            }
        }
    }
}
