/*
 * Lists the return flights for an outbound flight already picked, which attach reads from the
 * fragment arguments. buildQuery adds that flight's number as forwardFn, search shows it in a
 * header line before the base search runs, and fareType "3" is the type the base class gets for a
 * tapped return. attach must run before buildQuery and search, since both read outbound.
 */
package com.meituan.android.flight.business.internation.list.selectback;

import android.content.Context;
import android.net.Uri;

import com.meituan.android.flight.business.internation.list.FlightINTLListTracker;
import com.meituan.android.flight.business.internation.list.base.FlightBaseInternationalListFragment;
import com.meituan.android.flight.business.internation.list.base.FlightBaseInternationalListPresenter;
import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.flight.model.bean.international.FLightINTLListResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;

import java.util.Map;

import rx.Observable;

/**
 * The return leg of a round trip chosen leg by leg: the returns that go with the chosen outbound
 * flight (EXTRA_FLIGHT_INFO), each offer priced for both; a tapped one opens the pair's fares ("3").
 */
public class FlightINTLSelectBackListPresenter extends FlightBaseInternationalListPresenter {
    /**
     * Stays null until attach finds arguments holding EXTRA_FLIGHT_INFO, and every use checks for
     * null.
     */
    private GoBackFlightInfo outbound;

    public FlightINTLSelectBackListPresenter(Context context, FlightINTLListTracker tracker) {
        super(context, tracker);
    }

    @Override
    public void attach(FlightBaseInternationalListFragment fragment, Uri uri) {
        super.attach(fragment, uri);
        if (fragment.getArguments() != null) {
            outbound = (GoBackFlightInfo) fragment.getArguments().getSerializable("EXTRA_FLIGHT_INFO");
        }
    }

    @Override
    public Map<String, String> buildQuery() {
        Map<String, String> query = super.buildQuery();
        // Without an outbound flight the key is still sent, as an empty string.
        query.put("forwardFn", outbound == null ? "" : outbound.getForward().getFn());
        return query;
    }

    @Override
    protected Observable<FLightINTLListResult> requestList(Map<String, String> query) {
        return FlightRetrofit.getInstance(context).getINTLService().getINTLSelectBackListResult(query);
    }

    @Override
    public void search() {
        if (outbound != null) {
            // Builds one line of the form 去：date  airline number  depart time - arrive time; when
            // there is no outbound flight the header is not set.
            view.showGoBackDate("去：" + forwardDate + "  " + outbound.getForward().getCoName() + " " + outbound.getForward().getFn()
                    + "  " + outbound.getForward().getDepartTime() + " - " + outbound.getForward().getArriveTime());
        }
        super.search();
    }

    @Override
    public String fareType() {
        return "3";
    }
}
