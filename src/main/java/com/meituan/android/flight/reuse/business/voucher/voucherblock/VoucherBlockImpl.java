/*
 * A ripper presenter that drives one tappable text row for vouchers. subscribeEvents feeds two
 * whiteboard events into the VoucherView's fields, and each event ends in refresh. updateView
 * rebuilds the text from both fields, so either event alone can change what is shown. The view is
 * created in the constructor and points back to this presenter, and its click handler reads the
 * listener through that link.
 */
package com.meituan.android.flight.reuse.business.voucher.voucherblock;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;

import java.util.List;

import rx.functions.Action1;

/**
 * Presenter of the voucher row: shows the activities the page offers (ACTIVE_DATA_CHANGED_EVENT,
 * in the order SubmitOrderBlock gives them) and hands a tap to the listener, which opens their
 * choice. The row is hidden while there is neither a chosen activity nor one on offer
 * (ACTIVE_DATA_NUMBER_EVENT).
 */
public class VoucherBlockImpl extends RipperBlock<VoucherBlockImpl.VoucherView> {

    /**
     * The listener may be null; a tap then does nothing.
     */
    public interface VoucherItemClickListener {
        void onActiveClicked();
    }

    final boolean international;
    final VoucherItemClickListener listener;

    public VoucherBlockImpl(Context context, boolean international, VoucherItemClickListener listener) {
        super(context);
        this.international = international;
        this.listener = listener;
        // The view is built here and given this presenter, so its click handler can cast presenter
        // back to VoucherBlockImpl to reach the listener.
        this.view = new VoucherView(context);
        this.view.presenter = this;
    }

    @Override
    public void subscribeEvents(com.meituan.android.hplus.ripper.block.RipperBlock host) {
        subscribe("ACTIVE_DATA_CHANGED_EVENT", List.class, new Action1<List>() {
            @Override
            public void call(List list) {
                // A raw List: items that are not ActiveBeen.ActiveItem are skipped when the text
                // is built.
                view.actives = list;
                view.refresh();
            }
        });
        subscribe("ACTIVE_DATA_NUMBER_EVENT", Integer.class, new Action1<Integer>() {
            @Override
            public void call(Integer count) {
                // A null count counts as zero, which drops the offer text.
                view.offered = count == null ? 0 : count.intValue();
                view.refresh();
            }
        });
    }

    /** One text row naming the chosen activities, or, while none is chosen, that the page offers some. */
    public static class VoucherView extends RipperViewBlock {
        List actives;
        int offered;

        public VoucherView(Context context) {
            super(context);
        }

        @Override
        public View inflateView(Bundle savedInstanceState, ViewGroup parent) {
            TextView textView = new TextView(context);
            // Converts 15 dp to pixels by the screen density; a density of 2 gives 30 px on each
            // side.
            int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This cast relies on the presenter set in the VoucherBlockImpl constructor.
                    VoucherBlockImpl block = (VoucherBlockImpl) presenter;
                    if (block.listener != null) {
                        block.listener.onActiveClicked();
                    }
                }
            });
            return textView;
        }

        @Override
        public void updateView(View view, Bundle savedInstanceState, ViewGroup parent) {
            StringBuilder titles = new StringBuilder();
            if (actives != null) {
                for (Object item : actives) {
                    // Only items with a non-empty title are shown, joined by two spaces; titles
                    // "A" and "B" become "A  B".
                    if (item instanceof ActiveBeen.ActiveItem && !TextUtils.isEmpty(((ActiveBeen.ActiveItem) item).getTitle())) {
                        titles.append(titles.length() == 0 ? "" : "  ").append(((ActiveBeen.ActiveItem) item).getTitle());
                    }
                }
            }
            // The offer text shows only when no title was found, so chosen activities take
            // precedence over the offer.
            if (titles.length() == 0 && offered > 0) {
                titles.append(context.getString(R.string.trip_flight_title_voucher));
            }
            ((TextView) view).setText(titles);
            // With no title and a count of zero or less, the row is hidden.
            view.setVisibility(titles.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
