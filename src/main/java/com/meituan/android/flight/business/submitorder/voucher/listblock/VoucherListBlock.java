/*
 * The list block's choice lives in its selected list, which the constructor seeds from the page's
 * ids and its ListView reads through its presenter. subscribeEvents first posts that choice, then
 * loads the coupons off the main thread and shows them on it. Each tick in a row calls toggle,
 * which rewrites the choice, rebuilds the rows and posts the choice again. onDestroy drops any
 * request that has not yet answered.
 */
package com.meituan.android.flight.business.submitorder.voucher.listblock;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.meituan.android.flight.business.submitorder.event.ActiveCardEvent;
import com.meituan.android.flight.business.submitorder.voucher.FlightVoucherFragment;
import com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen;
import com.meituan.android.flight.model.bean.active.PandoraActiveResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The voucher page's list: asks the coupon service for the order's coupons (type 0) and
 * activities (type 1), posts the answer as "voucher_list_data_request" and shows one row each; at
 * most one of each type is chosen, starting from the page's current choice. The choice is kept
 * under "voucher_selected_items" for the bottom block.
 */
public class VoucherListBlock extends RipperBlock<VoucherListBlock.ListView> {
    private final FlightVoucherFragment.VoucherParams params;
    /**
     * At most one entry per type: 0 for a coupon, 1 for an activity. postEvent is handed this same
     * list object each time, not a copy.
     */
    final List<ActiveCardEvent> selected = new ArrayList<>();
    private Subscription couponSubscription;

    public VoucherListBlock(Context context, FlightVoucherFragment.VoucherParams params) {
        super(context);
        this.params = params;
        // A null params or a null id adds nothing, so that type starts unchosen.
        if (params != null && params.selectedVoucherId != null) {
            selected.add(new ActiveCardEvent(params.selectedVoucherId, 0));
        }
        if (params != null && params.selectedActiveId != null) {
            selected.add(new ActiveCardEvent(params.selectedActiveId, 1));
        }
        // The view needs this presenter because addRows casts it back to read selected and call
        // toggle.
        this.view = new ListView(context);
        this.view.presenter = this;
    }

    @Override
    public void subscribeEvents(com.meituan.android.hplus.ripper.block.RipperBlock host) {
        // Posted before the request starts, so the bottom block holds the starting choice even if
        // the request fails or never answers.
        postEvent("voucher_selected_items", selected);
        // With no params the second argument is null; the answer is delivered on the main thread
        // because the callback touches the view.
        couponSubscription = FlightRetrofit.getInstance(context).getINTLService()
                .getINTLCouponCards(new HashMap<String, String>(), params == null ? null : params.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PandoraActiveResult>() {
                    @Override
                    public void call(PandoraActiveResult result) {
                        // Set before refresh, since updateView draws from this field.
                        view.result = result;
                        view.refresh();
                        postEvent("voucher_list_data_request", result);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The failure goes out under the same key as a Throwable; the list stays
                        // empty because result remains null.
                        postEvent("voucher_list_data_request", throwable);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Unsubscribing keeps a late answer from refreshing a view that is gone.
        if (couponSubscription != null && !couponSubscription.isUnsubscribed()) {
            couponSubscription.unsubscribe();
        }
        couponSubscription = null;
        super.onDestroy();
    }

    /** Chooses item (of its type) or, when it was chosen, unchooses it. */
    void toggle(ActiveBeen.ActiveItem item, int type, boolean checked) {
        // Walks backwards so removing by index skips nothing. Any entry of the same type goes,
        // keeping one per type. For example, with [(v,0),(a,1)], ticking activity x gives
        // [(v,0),(x,1)], and unticking it gives [(v,0)].
        for (int i = selected.size() - 1; i >= 0; i--) {
            if (selected.get(i).type == type) {
                selected.remove(i);
            }
        }
        if (checked) {
            selected.add(new ActiveCardEvent(item.getId(), type));
        }
        // The rebuild unticks the row that lost its place, since every row's tick is recomputed
        // from selected.
        view.refresh();
        postEvent("voucher_selected_items", selected);
    }

    /** One check row per coupon and per activity. */
    public static class ListView extends RipperViewBlock {
        PandoraActiveResult result;

        public ListView(Context context) {
            super(context);
        }

        @Override
        public View inflateView(Bundle savedInstanceState, ViewGroup parent) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            return layout;
        }

        @Override
        public void updateView(View view, Bundle savedInstanceState, ViewGroup parent) {
            LinearLayout layout = (LinearLayout) view;
            // Each refresh rebuilds every row from scratch rather than updating the old ones.
            layout.removeAllViews();
            if (result == null) {
                return;
            }
            // Coupons take type 0 and activities type 1, the same codes the constructor gives the
            // page's two ids.
            addRows(layout, result.getCoupons(), 0);
            addRows(layout, result.getActiveInfos(), 1);
        }

        private void addRows(LinearLayout layout, List<? extends ActiveBeen.ActiveItem> items, final int type) {
            if (items == null) {
                return;
            }
            final VoucherListBlock block = (VoucherListBlock) presenter;
            for (final ActiveBeen.ActiveItem item : items) {
                CheckBox row = new CheckBox(context);
                row.setText(item.getTitle());
                // A row that cannot be used is still drawn ticked when selected names it.
                row.setEnabled(item.isCanUse());
                for (ActiveCardEvent event : block.selected) {
                    // A row is ticked when any entry has its type and a non-null id equal to its
                    // own; the OR keeps an earlier match from being undone by later entries.
                    row.setChecked(row.isChecked() || event.type == type && event.id != null && event.id.equals(item.getId()));
                }
                // The listener is attached only after the tick is set, so building rows never
                // calls toggle.
                row.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean checked) {
                        block.toggle(item, type, checked);
                    }
                });
                layout.addView(row);
            }
        }
    }
}
