/*
 * Draws the discounted flights as rows of two cards and turns a tap on a card into a
 * CLICK_DISCOUNT dispatch. createView inflates the block hidden and records the context and root
 * view. bindView then reads the flights from the lazily created DiscountModel, shows or hides the
 * block, and rebuilds every row from scratch. createView must run before bindView and the two text
 * setters, since they use the fields it fills. Each card carries its flight and 1-based position
 * as a tag, and onClick forwards that tag through the presenter.
 */
package com.meituan.android.flight.business.preferential.block.discount;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.preferential.PreferentialFlight;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class DiscountView extends RipperViewBlock<DiscountModel> implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Taken from the parent ViewGroup in createView and null until then.
     */
    private Context context;
    /**
     * Its visibility follows whether the model holds any flights.
     */
    private View rootView;

    @Override
    public final RipperBlockState getState() {
        // Returns the same lazily created DiscountModel as getViewModel, so the framework and the
        // presenter share one state object.
        return getViewModel();
    }

    public DiscountView(Context aContext) {
        super(aContext);
        if (PatchProxy.isSupport(new Object[]{aContext}, this, quickRedirect, false, "4a85633db24bd46e1ff9da0c1578d335", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{aContext}, this, quickRedirect, false, "4a85633db24bd46e1ff9da0c1578d335", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public final View createView(Bundle aBundle, ViewGroup aViewGroup) {
        if (PatchProxy.isSupport(new Object[]{aBundle, aViewGroup}, this, quickRedirect, false, "120a21ea31ecf4b2ad0809e2bbdcdc3b", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{aBundle, aViewGroup}, this, quickRedirect, false, "120a21ea31ecf4b2ad0809e2bbdcdc3b", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        this.context = aViewGroup.getContext();
        // Inflated with attachToRoot set to false, so the caller adds the returned view to the
        // parent itself.
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.trip_flight_preferential_discount_block, aViewGroup, false);
        // Starts hidden, so the block takes no space until bindView finds flights.
        this.rootView.setVisibility(View.GONE);
        return this.rootView;
    }

    public final DiscountModel getViewModel() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "d42d804eb633df97b4f8b1e15b982fc2", 4611686018427387904L, new Class[0], DiscountModel.class)) {
            return (DiscountModel) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "d42d804eb633df97b4f8b1e15b982fc2", new Class[0], DiscountModel.class);
        }
        // The model is created on first access, and later calls return the same instance.
        if (this.state == null) {
            this.state = new DiscountModel();
        }
        return (DiscountModel) this.state;
    }

    @Override
    public final void bindView(View view, Bundle aBundle, ViewGroup aViewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, aBundle, aViewGroup}, this, quickRedirect, false, "21adf330005564e7a0d8f5e99fbe80b5", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, aBundle, aViewGroup}, this, quickRedirect, false, "21adf330005564e7a0d8f5e99fbe80b5", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        List<PreferentialFlight> list = getViewModel().flights;
        if (CollectionUtils2.isEmpty(list)) {
            this.rootView.setVisibility(View.GONE);
            return;
        }
        this.rootView.setVisibility(View.VISIBLE);
        LinearLayout linearLayout = (LinearLayout) this.rootView.findViewById(R.id.discount_list_layout);
        // Rows from an earlier bind are removed first; without this, each notification would
        // append a duplicate grid.
        linearLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this.context);
        int size = list.size();
        // Each item row shows two flights side by side
        for (int i = 0; i < size; i += 2) {
            // With 5 flights the loop runs for i = 0, 2 and 4, giving three rows; the third row
            // holds only flight 5, on its left.
            View itemView = inflater.inflate(R.layout.trip_flight_layout_preferential_discount_item, linearLayout, false);
            PreferentialFlight leftFlight = list.get(i);
            View leftLayout = itemView.findViewById(R.id.left_layout);
            // The tag pairs the flight with its 1-based position as a string, so index 0 gives
            // "1". onClick sends this pair on unchanged.
            leftLayout.setTag(new Pair(leftFlight, String.valueOf(i + 1)));
            leftLayout.setOnClickListener(this);
            ((TextView) itemView.findViewById(R.id.left_city)).setText(leftFlight.getDepartName() + "-" + leftFlight.getArriveName());
            setDateText((TextView) itemView.findViewById(R.id.left_date), leftFlight.getDate());
            ((TextView) itemView.findViewById(R.id.left_price)).setText(this.context.getString(R.string.trip_flight_rmb_symbol_format, String.valueOf(leftFlight.getPrice())));
            setDiscountText((TextView) itemView.findViewById(R.id.left_discount), leftFlight.getDiscount());
            // Checks that a right-hand flight exists; for an odd count, the last row fails this
            // test.
            if (i + 1 < size) {
                PreferentialFlight rightFlight = list.get(i + 1);
                View rightLayout = itemView.findViewById(R.id.right_layout);
                // The position is i + 2 because the right card holds list index i + 1.
                rightLayout.setTag(new Pair(rightFlight, String.valueOf(i + 2)));
                rightLayout.setOnClickListener(this);
                ((TextView) itemView.findViewById(R.id.right_city)).setText(rightFlight.getDepartName() + "-" + rightFlight.getArriveName());
                setDateText((TextView) itemView.findViewById(R.id.right_date), rightFlight.getDate());
                ((TextView) itemView.findViewById(R.id.right_price)).setText(this.context.getString(R.string.trip_flight_rmb_symbol_format, String.valueOf(rightFlight.getPrice())));
                setDiscountText((TextView) itemView.findViewById(R.id.right_discount), rightFlight.getDiscount());
            } else {
                // INVISIBLE hides the empty half but keeps its space in the row; no tag or
                // listener is set on it.
                itemView.findViewById(R.id.right_layout).setVisibility(View.INVISIBLE);
            }
            linearLayout.addView(itemView);
        }
    }

    /**
     * Writes the date as month-day without leading zeros, then a space and the week name. The
     * calendar from TimeUtils supplies the day of the week.
     */
    private void setDateText(TextView textView, Date date) {
        if (PatchProxy.isSupport(new Object[]{textView, date}, this, quickRedirect, false, "c37611dbc8a0828208f16a47b36bfef6", 4611686018427387904L, new Class[]{TextView.class, Date.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, date}, this, quickRedirect, false, "c37611dbc8a0828208f16a47b36bfef6", new Class[]{TextView.class, Date.class}, Void.TYPE);
        } else if (date != null) {
            String[] stringArray = textView.getResources().getStringArray(R.array.trip_flight_week_name);
            Calendar calendar = TimeUtils.getCalendar();
            calendar.setTime(date);
            // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). The
            // week-name array therefore needs 7 entries starting with Sunday.
            textView.setText(TimeUtils.getDateFormat("M-d").format(date) + " " + stringArray[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        }
    }

    /**
     * Divides the discount value by 10 for display and appends the discount string resource. A
     * multiple of 10 prints as a whole number, so 80 gives "8", while 85 goes through float
     * division and gives "8.5".
     */
    private void setDiscountText(TextView textView, int i) {
        if (PatchProxy.isSupport(new Object[]{textView, new Integer(i)}, this, quickRedirect, false, "a215c9673c8573d0913910d3ac9b8c75", 4611686018427387904L, new Class[]{TextView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, new Integer(i)}, this, quickRedirect, false, "a215c9673c8573d0913910d3ac9b8c75", new Class[]{TextView.class, Integer.TYPE}, Void.TYPE);
        } else if (i % 10 == 0) {
            textView.setText((i / 10) + this.context.getString(R.string.trip_flight_discount));
        } else {
            textView.setText((i / 10.0f) + this.context.getString(R.string.trip_flight_discount));
        }
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "ce059eb9e1f344a99047a8e7580eac11", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "ce059eb9e1f344a99047a8e7580eac11", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // A tap is ignored if the view has no Pair tag or if the presenter is not a
        // DiscountPresenter.
        if ((view.getTag() instanceof Pair) && (getPresenter() instanceof DiscountPresenter)) {
            DiscountPresenter discountPresenter = (DiscountPresenter) getPresenter();
            Pair pair = (Pair) view.getTag();
            // This patch check uses DiscountPresenter's redirect, so a patch can take over the
            // click handling on the presenter's side.
            if (PatchProxy.isSupport(new Object[]{pair}, discountPresenter, DiscountPresenter.quickRedirect, false, "6e449a5e44c3fb1c77f6f80c2dc5ec44", 4611686018427387904L, new Class[]{Pair.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{pair}, discountPresenter, DiscountPresenter.quickRedirect, false, "6e449a5e44c3fb1c77f6f80c2dc5ec44", new Class[]{Pair.class}, Void.TYPE);
            } else {
                // Sends the (flight, position) pair under CLICK_DISCOUNT to the RipperPresenter
                // that getPresenter() returns on the block presenter. Whatever handles that key
                // receives the pair as is.
                discountPresenter.getPresenter().dispatch("CLICK_DISCOUNT", pair);
            }
        }
    }
}
