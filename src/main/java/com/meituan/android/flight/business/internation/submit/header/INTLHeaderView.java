/*
 * Builds the flight banner once from the submit params given at construction, delegating layout
 * and binding to HeaderBlock. No events are subscribed, so the banner does not change after
 * inflation. A tap opens a dialog with the same legs and trip type.
 */
package com.meituan.android.flight.business.internation.submit.header;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.flight.business.internation.ota.detail.block.header.HeaderBlock;
import com.meituan.android.flight.business.submitorder.FlightSubmitParams;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;

/** The submit page's flight banner (the fare's legs); a tap shows them in INTLHeaderDialogFragment. */
public class INTLHeaderView extends RipperBlock<INTLHeaderView.Banner> {
    /**
     * The manager the legs dialog is shown on.
     */
    final FragmentManager fragmentManager;
    final FlightSubmitParams submitParams;

    public INTLHeaderView(Context context, FragmentManager fragmentManager, FlightSubmitParams submitParams) {
        super(context);
        this.fragmentManager = fragmentManager;
        this.submitParams = submitParams;
        this.view = new Banner(context);
        this.view.presenter = this;
    }

    /** HeaderBlock's banner layout. */
    public static class Banner extends RipperViewBlock {
        public Banner(Context context) {
            super(context);
        }

        @Override
        public View inflateView(Bundle savedInstanceState, ViewGroup parent) {
            // The presenter is set in the constructor, before inflation, so this cast finds the
            // enclosing block.
            final INTLHeaderView header = (INTLHeaderView) presenter;
            HeaderBlock banner = new HeaderBlock(context);
            // The round-trip flag and the legs come straight from the submit params.
            banner.bindData(header.submitParams.isGoBack, header.submitParams.goBackFlightInfo);
            banner.bannerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    INTLHeaderDialogFragment.newInstance(header.submitParams.goBackFlightInfo, header.submitParams.isGoBack).show(header.fragmentManager, "intl_header");
                }
            });
            // Only the banner's layout is returned; the HeaderBlock object itself is not kept.
            return banner.bannerLayout;
        }
    }
}
