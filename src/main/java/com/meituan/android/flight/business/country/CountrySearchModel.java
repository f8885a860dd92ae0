package com.meituan.android.flight.business.country;

import android.content.Context;

import com.meituan.android.flight.business.city.model.FlightCitySearchModel;
import com.meituan.android.hplus.ripper.block.BlockContext;

/** Searches the countries by Chinese or English name for the keyword set before fetchData. */
public class CountrySearchModel extends FlightCitySearchModel {
    public CountrySearchModel(String key, Context context, BlockContext blockContext) {
        super(key, context, blockContext);
        this.type = "country";
    }
}
