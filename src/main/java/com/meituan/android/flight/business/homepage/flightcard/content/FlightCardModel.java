/*
 * Holds the flight card's state: chosen cities, dates, two seat classes, loaded config, tickets,
 * tags and past searches. A round trip is told apart from a one-way trip by returnDate, which is 0
 * for one-way. buildHistorySearch turns the current cities and dates into a
 * FlightHistorySearchBean, and saveHistory pushes that bean as JSON onto the front of
 * searchHistory, so the route and dates should be set before either is called. Fields are public
 * and are written directly by the blocks that share this state.
 */
package com.meituan.android.flight.business.homepage.flightcard.content;

import com.meituan.android.flight.model.bean.homepage.FlightHomeConfigResult;
import com.google.gson.Gson;
import com.meituan.android.flight.model.bean.CityWrapper;
import com.meituan.android.flight.model.bean.FlightHistorySearchBean;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class FlightCardModel extends RipperBlockState {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean loading;
    public FlightHomeConfigResult.Seat previousSeat;
    public FlightHomeConfigResult.Seat currentSeat;
    public FlightHomeConfigResult config;
    public boolean visible;
    public FlightHistorySearchBean historySearch;
    public CityWrapper departureCity;
    public CityWrapper arrivalCity;
    public long departureDate;
    public long returnDate;
    public List<FlightHomeConfigResult.Ticket> tickets;
    public List<String> tags;
    public boolean international;
    /**
     * Past searches as FlightHistorySearchBean JSON, newest first.
     */
    public List<String> searchHistory;

    public FlightCardModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca95d07f8c0eb241d0d911a0893d2be9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca95d07f8c0eb241d0d911a0893d2be9", new Class[0], Void.TYPE);
            return;
        }
        // tickets starts as an empty list rather than null, and the card starts visible and not
        // loading.
        this.tickets = new ArrayList();
        this.visible = true;
        this.loading = false;
    }

    public final boolean isOneWay() {
        // A returnDate of 0 marks a one-way trip; any other value counts as a round trip.
        return this.returnDate == 0;
    }

    public final FlightHomeConfigResult.Tip getTip() {
        // Returns null while config has not been set; otherwise returns the config's tip.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32412c07dc19cc813788759506427625", 4611686018427387904L, new Class[0], FlightHomeConfigResult.Tip.class) ? (FlightHomeConfigResult.Tip) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32412c07dc19cc813788759506427625", new Class[0], FlightHomeConfigResult.Tip.class) : this.config == null ? null : this.config.getTip();
    }

    public final void buildHistorySearch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "426c78c0378298f2c403be76904c9987", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "426c78c0378298f2c403be76904c9987", new Class[0], Void.TYPE);
        } else if (isOneWay()) {
            // One-way searches use the three-argument constructor with no return date, while round
            // trips also pass returnDate.
            this.historySearch = new FlightHistorySearchBean(this.departureCity, this.arrivalCity, this.departureDate);
        } else {
            this.historySearch = new FlightHistorySearchBean(this.departureCity, this.arrivalCity, this.departureDate, this.returnDate);
        }
    }

    /**
     * Rebuilds historySearch once both cities are set.
     */
    public final void updateCityState() {
        // With either city missing, historySearch keeps its previous value instead of holding a
        // half-built route.
        if (this.departureCity != null && this.arrivalCity != null) {
            buildHistorySearch();
        }
    }

    /**
     * Puts the current route and dates first in searchHistory, dropping an equal older entry.
     */
    public final void saveHistory() {
        // historySearch is rebuilt first so the saved entry reflects the current cities and dates,
        // not an older snapshot.
        buildHistorySearch();
        Gson gson = new Gson();
        List<String> history = new ArrayList<>();
        history.add(gson.toJson(this.historySearch));
        // A null history yields a list that holds only the new entry.
        if (this.searchHistory != null) {
            for (String item : this.searchHistory) {
                try {
                    // Entries are compared as decoded beans rather than as raw JSON text. For
                    // example, history [B, A] becomes [A, B] after saving A.
                    if (!this.historySearch.equals(gson.fromJson(item, FlightHistorySearchBean.class))) {
                        history.add(item);
                    }
                } catch (Exception e) {
                    // an unreadable entry is dropped
                }
            }
        }
        // The list is replaced rather than edited in place and has no size cap here, so it grows
        // by one for each new distinct search.
        this.searchHistory = history;
    }
}
