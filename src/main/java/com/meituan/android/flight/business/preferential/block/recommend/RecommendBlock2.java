/*
 * Shows a recommended-flights card of two or four flight tiles, taken from the flight list in the
 * shared RecommendState. bindView picks which flights to show from the size of that list. Fewer
 * than two hides the card, two or four show the whole list, and three show the first two. More
 * than four are paged four at a time using currentIndex, wrapping back to the start. bindFlight
 * fills each tile and tags it with a (flight, position) pair. onClick either asks the presenter to
 * refresh or posts that pair on the presenter's event bus. onCreateView must run before bindView,
 * since it sets context and blockView.
 */
package com.meituan.android.flight.business.preferential.block.recommend;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.RoundedTransformation;
import com.meituan.android.flight.model.bean.preferential.PreferentialFlight;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.ImageUrlUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class RecommendBlock2 extends RipperViewBlock<RecommendState> implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    private Context context;
    private View blockView;

    @Override
    public final RipperBlockState getBlockState() {
        return getState();
    }

    public RecommendBlock2(final Context context) {
        super(context);
        // Each method opens with this check: when PatchProxy.isSupport reports a redirect, the
        // call goes to accessDispatch and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "faad7292b254581c1317bc59602d1ac5", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "faad7292b254581c1317bc59602d1ac5", new Class[]{Context.class}, Void.TYPE);
            return;
        }
    }

    public final View onCreateView(final Bundle bundle, final ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{bundle, container}, this, quickRedirect, false, "5d891ed14e6037fcb0635eed38a0c185", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, container}, this, quickRedirect, false, "5d891ed14e6037fcb0635eed38a0c185", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Stored so that bindFlight and setDiscountDesc can load resources and strings later; both
        // fail if bindView runs before onCreateView.
        context = container.getContext();
        blockView = LayoutInflater.from(context).inflate(R.layout.trip_flight_preferential_recommend_block, container, false);
        // Starts hidden; only bindView shows it, once it has picked a page of at least two
        // flights.
        blockView.setVisibility(View.GONE);
        return blockView;
    }

    public final RecommendState getState() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4cd41b76c551add03d54b39c7251f939", 4611686018427387904L, new Class[0], RecommendState.class)) {
            return (RecommendState) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4cd41b76c551add03d54b39c7251f939", new Class[0], RecommendState.class);
        }
        // Created on first access, so the block and every later getState call share one instance
        // and keep currentIndex between binds.
        if (blockState == null) {
            blockState = new RecommendState();
        }
        return blockState;
    }

    /**
     * 为View绑定数据时调用该方法。
     */
    @Override
    public final void bindView(final View v, final Bundle bundle, final ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{v, bundle, container}, this, quickRedirect, false, "d95a74749bde8952abeeab79fefce444", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, bundle, container}, this, quickRedirect, false, "d95a74749bde8952abeeab79fefce444", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        RecommendState state = getState();
        List<PreferentialFlight> recommendFlights;
        // Page selection for the state runs inline here, with its own redirect check keyed on
        // RecommendState.
        if (PatchProxy.isSupport(new Object[0], state, RecommendState.quickRedirect, false, "57530f61c90f6caabad5592b26c69e2c", 4611686018427387904L, new Class[0], List.class)) {
            recommendFlights = (List<PreferentialFlight>) PatchProxy.accessDispatch(new Object[0], state, RecommendState.quickRedirect, false, "57530f61c90f6caabad5592b26c69e2c", new Class[0], List.class);
        } else {
            int size = CollectionUtils.size(state.flights);
            // With fewer than two flights no page is picked, and the block stays hidden below.
            if (size < 2) {
                recommendFlights = null;
            } else if (size != 2 && size != 4) {
                if (size == 3) {
                    // The layout holds rows of two, so with three flights only the first two are
                    // shown.
                    recommendFlights = state.flights.subList(0, 2);
                } else {
                    // next page of four flights, wrapping around to the start of the list
                    int start = state.currentIndex;
                    // Example with six flights and currentIndex 0: end is 4, which is below 6, so
                    // flights 0 to 3 are shown and currentIndex becomes 4. On the next bind, end
                    // is 8, so flights 4 and 5 are taken, then 0 and 1, and currentIndex becomes
                    // 2.
                    int end = state.currentIndex + 4;
                    if (end < size) {
                        state.currentIndex = end;
                        // subList returns a view backed by state.flights, not a copy.
                        recommendFlights = state.flights.subList(start, end);
                    } else {
                        // A fresh list is needed here because the page joins the tail and the head
                        // of the list. When end equals size, the head part is subList(0, 0), which
                        // is empty, and currentIndex resets to 0.
                        recommendFlights = new ArrayList<>();
                        recommendFlights.addAll(state.flights.subList(start, size));
                        recommendFlights.addAll(state.flights.subList(0, 4 - size + start));
                        state.currentIndex = 4 - size + start;
                    }
                }
            } else {
                // Exactly two or four flights fill one or two rows as they are, with no paging.
                recommendFlights = state.flights;
            }
        }
        // Every non-empty page picked above holds two or four flights, so the get(0) to get(3)
        // calls below stay in range.
        if (CollectionUtils2.isEmpty(recommendFlights)) {
            blockView.setVisibility(View.GONE);
        } else {
            blockView.setVisibility(View.VISIBLE);
            View changeView = blockView.findViewById(R.id.change);
            RecommendState moreState = getState();
            // The change button only appears when there are more than four flights, the only case
            // where paging happens. This check also carries its own redirect on RecommendState.
            boolean hasMoreRecommend = PatchProxy.isSupport(new Object[0], moreState, RecommendState.quickRedirect, false, "4995149efe251ad38fc27d72e9de24b5", 4611686018427387904L, new Class[0], Boolean.TYPE)
                    ? ((Boolean) PatchProxy.accessDispatch(new Object[0], moreState, RecommendState.quickRedirect, false, "4995149efe251ad38fc27d72e9de24b5", new Class[0], Boolean.TYPE)).booleanValue()
                    : CollectionUtils.size(moreState.flights) > 4;
            changeView.setVisibility(hasMoreRecommend ? View.VISIBLE : View.GONE);
            blockView.findViewById(R.id.change).setOnClickListener(this);

            // Positions are 1-based and follow the tile's place on screen, not the flight's index
            // in state.flights.
            bindFlight(blockView.findViewById(R.id.recommend_item1), recommendFlights.get(0), 1);
            bindFlight(blockView.findViewById(R.id.recommend_item2), recommendFlights.get(1), 2);
            RecommendState fourState = getState();
            // A second row is needed only when the page has more than two flights; in every branch
            // above, that means four.
            boolean hasFourRecommend = PatchProxy.isSupport(new Object[]{recommendFlights}, fourState, RecommendState.quickRedirect, false, "335a7216e14539572c215ca9b7a0f4a9", 4611686018427387904L, new Class[]{List.class}, Boolean.TYPE)
                    ? ((Boolean) PatchProxy.accessDispatch(new Object[]{recommendFlights}, fourState, RecommendState.quickRedirect, false, "335a7216e14539572c215ca9b7a0f4a9", new Class[]{List.class}, Boolean.TYPE)).booleanValue()
                    : CollectionUtils.size(recommendFlights) > 2;
            if (hasFourRecommend) {
                blockView.findViewById(R.id.recommend_line_layout2).setVisibility(View.VISIBLE);
                bindFlight(blockView.findViewById(R.id.recommend_item3), recommendFlights.get(2), 3);
                bindFlight(blockView.findViewById(R.id.recommend_item4), recommendFlights.get(3), 4);
            } else {
                blockView.findViewById(R.id.recommend_line_layout2).setVisibility(View.GONE);
            }
        }
    }

    private void bindFlight(View item, PreferentialFlight flight, int position) {
        if (PatchProxy.isSupport(new Object[]{item, flight, new Integer(position)}, this, quickRedirect, false, "d8300883adadbc7faa22371a4db1c956", 4611686018427387904L, new Class[]{View.class, PreferentialFlight.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item, flight, new Integer(position)}, this, quickRedirect, false, "d8300883adadbc7faa22371a4db1c956", new Class[]{View.class, PreferentialFlight.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        item.setOnClickListener(this);
        // onClick reads this (flight, position) pair back from the clicked tile and passes it on.
        item.setTag(new Pair<>(flight, position));
        ImageView image = (ImageView) item.findViewById(R.id.recommend_image);
        // The image is requested resized to 320 by 180. Picasso shows the placeholder until the
        // load completes, then applies 2dp rounded corners.
        String imageUrl = ImageUrlUtils.getResizedUrl(flight.getImgUrl(), 320, 180);
        RequestCreator requestCreator = Picasso.with(context).load(imageUrl);
        requestCreator.placeholder(R.drawable.trip_traffic_place_holder);
        requestCreator.transform(new RoundedTransformation(CompatDisplayUtils.dp2px(super.blockContext, 2.0F), 0)).into(image);

        TextView text = (TextView) item.findViewById(R.id.recommend_city);
        // Route label in the form departure name, a hyphen, then arrival name.
        text.setText(flight.getDepartName() + "-" + flight.getArriveName());

        text = (TextView) item.findViewById(R.id.recommend_time);
        setMonthAndWeek(text, flight.getDate());

        text = (TextView) item.findViewById(R.id.recommend_price);
        // The price is prefixed with the currency symbol string resource.
        text.setText(context.getString(R.string.trip_flight_rmb_symbol) + flight.getPrice());

        text = (TextView) item.findViewById(R.id.recommend_discount);
        setDiscountDesc(text, flight.getDiscount());
    }

    /**
     * set month and week day. (Tue. Wed.)
     */
    private void setMonthAndWeek(TextView textView, Date time) {
        if (PatchProxy.isSupport(new Object[]{textView, time}, this, quickRedirect, false, "37bdb5006d3fa0e53190382f4404b77e", 4611686018427387904L, new Class[]{TextView.class, Date.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, time}, this, quickRedirect, false, "37bdb5006d3fa0e53190382f4404b77e", new Class[]{TextView.class, Date.class}, Void.TYPE);
            return;
        }
        // A null date leaves the tile's time text as it was.
        if (time == null) {
            return;
        }

        String[] weeks = textView.getResources().getStringArray(R.array.trip_flight_week_name);
        Calendar nowTime = TimeUtils.getCalendar();
        nowTime.setTime(time);
        String month = TimeUtils.getDateFormat("M-d").format(time);
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes the week-name
        // array from 0. The array must therefore hold seven entries, starting with Sunday.
        // Example: a Tuesday gives 3, which reads weeks[2], so the text looks like "3-5" plus that
        // name.
        textView.setText(month + " " + weeks[nowTime.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    private void setDiscountDesc(TextView textView, int discount) {
        if (PatchProxy.isSupport(new Object[]{textView, new Integer(discount)}, this, quickRedirect, false, "7f98f74a9c0a4cb4344703847aa3d2d1", 4611686018427387904L, new Class[]{TextView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, new Integer(discount)}, this, quickRedirect, false, "7f98f74a9c0a4cb4344703847aa3d2d1", new Class[]{TextView.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // The discount is in tenths. A value of 80 divides evenly, so it shows as "8" plus the
        // suffix. A value of 85 takes the float path and shows as "8.5".
        if (discount % 10 == 0) {
            int intDis = discount / 10;
            textView.setText(intDis + context.getString(R.string.trip_flight_discount));
        } else {
            float floatDis = discount / 10.0F;
            textView.setText(floatDis + context.getString(R.string.trip_flight_discount));
        }
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "b2ee845dd335d586adbea169313d7045", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "b2ee845dd335d586adbea169313d7045", new Class[]{View.class}, Void.TYPE);
            return;
        }

        // Clicks are ignored unless the presenter is a RecommendPresenter.
        if (getPresenter() instanceof RecommendPresenter) {
            // The change button carries no Pair tag, so it is told apart by its id before the tag
            // check.
            if (v.getId() == R.id.change) {
                ((RecommendPresenter) getPresenter()).refresh();
            } else if (v.getTag() instanceof Pair) {
                RecommendPresenter presenter = (RecommendPresenter) getPresenter();
                Pair<PreferentialFlight, Integer> tag = (Pair<PreferentialFlight, Integer>) v.getTag();
                // The presenter's click handling runs inline here, with its own redirect check on
                // RecommendPresenter.
                if (PatchProxy.isSupport(new Object[]{tag}, presenter, RecommendPresenter.quickRedirect, false, "2adc3f7d36afcd5ddf79f9e237f6d426", 4611686018427387904L, new Class[]{Pair.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tag}, presenter, RecommendPresenter.quickRedirect, false, "2adc3f7d36afcd5ddf79f9e237f6d426", new Class[]{Pair.class}, Void.TYPE);
                } else {
                    // Subscribers to "CLICK_RECOMMEND" receive the flight and its 1-based tile
                    // position.
                    presenter.getEventBus().post("CLICK_RECOMMEND", tag);
                }
            }
        }

    }
}
