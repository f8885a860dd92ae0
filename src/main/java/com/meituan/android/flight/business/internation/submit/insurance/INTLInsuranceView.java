/*
 * Keeps the offered insurances and the checked ones, and posts the checked list whenever it
 * changes. Each price check replaces the offer, resets the choice to the default insurances and
 * posts it; each check box toggle updates checked and posts again. SubmitState reads this list to
 * add the per-person insurance prices and to build the insurance part of the order. SHOW_AAI_DESC
 * builds one description entry per offered insurance.
 */
package com.meituan.android.flight.business.internation.submit.insurance;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.dialog.InsuranceDescDialogFragment;
import com.meituan.android.flight.model.bean.international.INTLInsurance;
import com.meituan.android.flight.model.bean.international.INTLPriceCheckResult;
import com.meituan.android.flight.reuse.model.ProductTag;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * The insurances the fare offers, one check box each (the default ones checked); the checked ones
 * are posted as INTL_INSURANCE_CHANGED_EVENT. Hidden when the fare offers none. The form's
 * 《航空意外险条款》 (SHOW_AAI_DESC) shows their descriptions.
 */
public class INTLInsuranceView extends RipperBlock<INTLInsuranceView.InsuranceList> {
    final FragmentManager fragmentManager;

    public INTLInsuranceView(Context context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
        this.view = new InsuranceList(context);
        this.view.presenter = this;
    }

    @Override
    public void subscribeEvents(com.meituan.android.hplus.ripper.block.RipperBlock host) {
        subscribe("INTL_PRICE_CHECK_RESULT", INTLPriceCheckResult.class, new Action1<INTLPriceCheckResult>() {
            @Override
            public void call(INTLPriceCheckResult result) {
                // A null list becomes empty so the loops and the isEmpty test in updateView still
                // work.
                view.offered = result.getInsurances() == null ? new ArrayList<INTLInsurance>() : result.getInsurances();
                // Clears before filling, so a new check discards the user's earlier choices and
                // starts again from the insurances with defaultSelect == 1.
                view.checked.clear();
                for (INTLInsurance insurance : view.offered) {
                    if (insurance.defaultSelect == 1) {
                        view.checked.add(insurance);
                    }
                }
                view.refresh();
                // Posts a copy, so later toggles that change checked do not alter the list already
                // on the whiteboard.
                putData("INTL_INSURANCE_CHANGED_EVENT", new ArrayList<>(view.checked));
            }
        });
        subscribe("SHOW_AAI_DESC", Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                ArrayList<InsuranceDescDialogFragment.DescEntry> descList = new ArrayList<>();
                for (INTLInsurance insurance : view.offered) {
                    InsuranceDescDialogFragment.DescEntry entry = new InsuranceDescDialogFragment.DescEntry();
                    entry.descTitle = insurance.name;
                    // Each entry holds one content item, the insurance's description, titled with
                    // its name.
                    entry.dialogContents = new ArrayList<>(Collections.singletonList(insurance.description));
                    descList.add(entry);
                }
                // The tag lookup stops a repeated event from stacking a second dialog while one is
                // shown.
                if (fragmentManager.findFragmentByTag("insurance desc") == null) {
                    InsuranceDescDialogFragment.newInstance(descList, 0, new ArrayList<ProductTag>(), 0).show(fragmentManager, "insurance desc");
                }
            }
        });
    }

    /** A column of check boxes, "name ¥price/人". */
    public static class InsuranceList extends RipperViewBlock {
        List<INTLInsurance> offered = new ArrayList<>();
        /**
         * Holds objects taken from offered; contains and remove match against them.
         */
        final List<INTLInsurance> checked = new ArrayList<>();

        public InsuranceList(Context context) {
            super(context);
        }

        @Override
        public View inflateView(Bundle savedInstanceState, ViewGroup parent) {
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            return list;
        }

        @Override
        public void updateView(View view, Bundle savedInstanceState, ViewGroup parent) {
            LinearLayout list = (LinearLayout) view;
            // The boxes are rebuilt on every refresh from offered and checked.
            list.removeAllViews();
            for (final INTLInsurance insurance : offered) {
                CheckBox box = new CheckBox(context);
                box.setText(context.getString(R.string.trip_flight_intl_submit_insurance, insurance.name, insurance.price));
                // Checked before the listener is attached, so setting the initial state posts
                // nothing.
                box.setChecked(checked.contains(insurance));
                box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        // Removing first means a box that is checked again is not added twice.
                        checked.remove(insurance);
                        if (isChecked) {
                            checked.add(insurance);
                        }
                        // Each toggle posts a fresh copy of the whole checked list.
                        presenter.putData("INTL_INSURANCE_CHANGED_EVENT", new ArrayList<>(checked));
                    }
                });
                list.addView(box);
            }
            list.setVisibility(offered.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
