/*
 * Connects the destination section to the page event center. On attach it subscribes to four
 * events, and each one writes city, destination or time data into the view's model and asks for a
 * redraw. It then registers a time-pair fetch model and posts the fetch event. The select methods
 * send the current values back out as CLICK_* events.
 */
package com.meituan.android.flight.business.preferential.block.destination;

import android.content.Context;

import com.meituan.android.flight.business.preferential.bean.TimePairResult;
import com.meituan.android.flight.business.preferential.model.TimePairFilterModel;
import com.meituan.android.flight.model.bean.TimePair;
import com.meituan.android.flight.model.bean.CityWrapper;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;

import java.util.List;

import rx.functions.Action1;

public final class DestinationPresenter extends RipperBlock<DestinationView> {

    public DestinationPresenter(Context context) {
        super(context);
        // The view and the presenter point at each other, so the view's onClick can reach back
        // through its presenter to call the select methods.
        viewBlock = new DestinationView(context);
        viewBlock.presenter = this;
    }

    @Override
    public void onAttach(com.meituan.android.hplus.ripper.block.RipperBlock __parent) {
        super.onAttach(__parent);

        subscribe("PAGE_LOCATION", CityWrapper.class, new Action1<CityWrapper>() {
            @Override
            public void call(CityWrapper cityWrapper) {
                // A null location keeps the previous city and title, while the two time handlers
                // below set their list to null on a null result.
                if (cityWrapper != null) {
                    viewBlock.getModel().selectedCityCode = cityWrapper.getCityCode();
                    viewBlock.getModel().title = cityWrapper.getName();
                    viewBlock.getModel().notifyChange(65535);
                }
            }
        });

        subscribe("PAGE_DESTINATION", CityWrapper.class, new Action1<CityWrapper>() {
            @Override
            public void call(CityWrapper cityWrapper) {
                viewBlock.getModel().destinationName = cityWrapper.getName();
                viewBlock.getModel().destinationCode = cityWrapper.getCityCode();
                viewBlock.getModel().notifyChange(65535);
            }
        });

        subscribe("PAGE_TIME", TimePairResult.class, new Action1<TimePairResult>() {
            @Override
            public void call(TimePairResult timePairResult) {
                // This is the chosen selection that the view shows. It is kept apart from
                // fetchedTimePairs, which holds the fetched list offered on the next time tap.
                viewBlock.getModel().timePairs = timePairResult == null ? null : timePairResult.getPairList();

                viewBlock.getModel().notifyChange(65535);
            }
        });

        subscribe("PAGE_TIME_FETCH", TimePairResult.class, new Action1<TimePairResult>() {
            @Override
            public void call(TimePairResult timePairsResult) {
                viewBlock.getModel().fetchedTimePairs = timePairsResult == null ? null : timePairsResult.getPairList();
                viewBlock.getModel().notifyChange(65535);
            }
        });

        // The fetch model is built with the PAGE_TIME_FETCH key, the same key that is posted next
        // and subscribed above, where the result is stored in fetchedTimePairs.
        registerModel(new TimePairFilterModel(context, "PAGE_TIME_FETCH", __parent));
        getEventCenter().post("PAGE_TIME_FETCH");
    }

    public RipperConverter getConverter() {
        return null;
    }

    public void selectCity(String cityCode) {
        getEventCenter().post("CLICK_CITY", cityCode);
    }

    public void selectDestination(String destinationCode) {
        getEventCenter().post("CLICK_DESTINATION", destinationCode);
    }

    /**
     * Wraps the list in a TimePairResult, the same type that the PAGE_TIME and PAGE_TIME_FETCH
     * subscriptions receive.
     */
    public void selectTime(List<TimePair> timePairs) {
        TimePairResult result = new TimePairResult();
        result.setPairList(timePairs);
        getEventCenter().post("CLICK_TIME", result);
    }

}
