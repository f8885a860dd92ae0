/*
 * Draws the departure city, destination and time selectors from the shared DestinationModel, and
 * turns taps on them into presenter calls. createView inflates the layout and keeps references to
 * the three text views, so it must run before bindView reads them. bindView fills each label from
 * the model and falls back to resource strings when data is missing. Taps send the model's current
 * codes or its fetched time list to the presenter.
 */
package com.meituan.android.flight.business.preferential.block.destination;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils2;

/**
 * 出发城市、目的地与时间选择
 */
public final class DestinationView extends RipperViewBlock<DestinationModel> implements View.OnClickListener {

    private Context context;
    private View rootView;
    private TextView selectedCityView;
    private TextView destinationView;
    private TextView selectedTimeView;

    public DestinationView(Context context) {
        super(context);
    }

    public View createView(Bundle savedInstanceState, ViewGroup parentView) {
        context = parentView.getContext();
        rootView = LayoutInflater.from(context).inflate(R.layout.trip_flight_preferential_destination_block, parentView, false);
        selectedCityView = (TextView) rootView.findViewById(R.id.selected_city);
        destinationView = (TextView) rootView.findViewById(R.id.destination);
        selectedTimeView = (TextView) rootView.findViewById(R.id.selected_time);
        // The tap target for the destination is the surrounding layout, not the destination text
        // view, so onClick matches R.id.destination_layout for it.
        rootView.findViewById(R.id.destination_layout).setOnClickListener(this);
        selectedCityView.setOnClickListener(this);
        selectedTimeView.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState, ViewGroup parentView) {
        DestinationModel blockState = getModel();
        if (blockState == null) return;

        selectedCityView.setText(blockState.title);
        // The destination name is shown only when both its code and its name are set; if either is
        // empty, the default label is shown.
        if (TextUtils.isEmpty(blockState.destinationCode) || TextUtils.isEmpty(blockState.destinationName)) {
            destinationView.setText(R.string.trip_flight_preferential_destination_default);
        } else {
            destinationView.setText(blockState.destinationName);
        }
        // The label depends on the list size: null or empty shows the time prompt, one pair shows
        // that pair's name, and two or more show the multi-month string.
        if (CollectionUtils2.isEmpty(blockState.timePairs)) {
            selectedTimeView.setText(R.string.trip_flight_preferential_time);
        } else if (CollectionUtils2.getListSize(blockState.timePairs) == 1) {
            selectedTimeView.setText(blockState.timePairs.get(0).getName());
        } else {
            selectedTimeView.setText(R.string.trip_flight_preferential_multi_month);
        }
    }

    @Override
    public RipperBlockState getBlockModel() {
        return getModel();
    }

    // Creates the state lazily on first access.
    public DestinationModel getModel() {
        // The model is created here on demand, so presenter handlers that write through getModel
        // work even before anything else has set the state.
        if (state == null) {
            state = new DestinationModel();
        }
        return (DestinationModel) state;
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored unless the presenter is a DestinationPresenter, since only that class
        // has the select methods called below.
        if (!(getPresenter() instanceof DestinationPresenter)) {
            return;
        }
        final DestinationPresenter presenter = (DestinationPresenter) getPresenter();
        if (view.getId() == R.id.selected_city) {
            presenter.selectCity(getModel().selectedCityCode);
        } else if (view.getId() == R.id.destination_layout) {
            presenter.selectDestination(getModel().destinationCode);
        } else if (view.getId() == R.id.selected_time) {
            // Sends the fetched list rather than the current timePairs selection, so CLICK_TIME
            // carries whatever PAGE_TIME_FETCH last delivered, or null.
            presenter.selectTime(getModel().fetchedTimePairs);
        }
    }
}
