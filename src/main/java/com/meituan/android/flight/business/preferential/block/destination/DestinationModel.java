/*
 * Mutable state for the section: the presenter writes these fields when events arrive, and the
 * view reads them to draw labels and answer taps.
 */
package com.meituan.android.flight.business.preferential.block.destination;

import com.meituan.android.flight.model.bean.TimePair;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;

import java.util.List;

public class DestinationModel extends RipperBlockState {
    public String title;
    public String destinationCode;
    public String destinationName;
    public String selectedCityCode;
    public List<TimePair> timePairs;
    public List<TimePair> fetchedTimePairs;
}
