package com.meituan.android.flight.business.homepage.rainbowpage.block.content;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.homepage.flightcard.FlightCardFragment;
import com.meituan.android.flight.business.homepage.rainbowpage.FlightChooseSeatPresenter;
import com.meituan.android.flight.model.bean.newhomepage.InitializeResult;
import com.meituan.android.hplus.ripper.block.RipperViewBlock;

/**
 * The middle of the rainbow home page: the flight search card, made from the page's launch
 * arguments, then the travel tips and the second entrances of the initial request.
 */
public class ContentView implements RipperViewBlock {
    private final Context context;
    private final FragmentManager fragmentManager;
    private final Bundle arguments;
    private final FlightChooseSeatPresenter host;
    private View rootView;
    private TravelTipView travelTipView;
    private HomeSecondEntranceView secondEntranceView;
    private InitializeResult result;

    public ContentView(Context context, FragmentManager fragmentManager, Bundle arguments, FlightChooseSeatPresenter host) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.arguments = arguments;
        this.host = host;
    }

    @Override
    public View createViewLayer(Bundle savedInstanceState, ViewGroup parent) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.trip_flight_homepage_rainbow_content, parent, false);
            travelTipView = (TravelTipView) rootView.findViewById(R.id.rainbow_travel_tip);
            secondEntranceView = (HomeSecondEntranceView) rootView.findViewById(R.id.rainbow_second_entrance);
            // The card is placed once; a restored page keeps the card it had. It shows open from the
            // start, so once placed it is told so, as a page that opens it tells it at its animation's end.
            if (fragmentManager.findFragmentById(R.id.rainbow_flight_card) == null) {
                final FlightCardFragment card = FlightCardFragment.newInstance(arguments);
                fragmentManager.beginTransaction().replace(R.id.rainbow_flight_card, card).runOnCommit(new Runnable() {
                    @Override
                    public void run() {
                        card.afterAnimEndCardVisible(true);
                    }
                }).commitAllowingStateLoss();
            }
        }
        refresh();
        return rootView;
    }

    public void setData(InitializeResult result) {
        this.result = result;
        refresh();
    }

    @Override
    public void refresh() {
        // Nothing to show before the view exists, before the result arrives or once the page left.
        if (rootView == null || result == null || host.getHostContext() == null) {
            return;
        }
        if (result.getTips() != null && result.getTips().getNewsList() != null && travelTipView.viewFlipper.getChildCount() == 0) {
            travelTipView.setTitleImage(result.getTips());
            travelTipView.setContent(result.getTips());
        }
        travelTipView.setVisibility(travelTipView.viewFlipper.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        secondEntranceView.setData(result.getSecondEntrances());
    }
}
