/*
 * Dialog for the international hotel voucher: a header with image, titles and tag, a list of
 * description rows, and a button that closes it. newInstance stores the voucher detail in the
 * arguments, and onCreate reads it into couponDetail. onViewCreated fills the inflated layout from
 * that field and closes the dialog at once if it is missing. inflateDetails adds one inflated row
 * per description entry. Each row holds a title, an optional subtitle and one bulleted TextView
 * per detail string.
 */
package com.meituan.android.flight.business.internation.submit.hotelvoucher;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.international.INTLHotelCouponDescription;
import com.meituan.android.flight.model.bean.international.INTLHotelCouponDetail;
import com.meituan.android.flight.views.BulletSpan;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DrawableUtils;
import com.meituan.android.trafficayers.utils.TipViewUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 国际酒店券弹框
 */
public class INTLHotelVoucherDialogFragment extends TrafficRxBaseDialogFragment {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Null when there were no arguments or no detail under the key; onViewCreated checks this
     * before any view is filled.
     */
    private INTLHotelCouponDetail couponDetail;

    public INTLHotelVoucherDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1b934d885c28057d27299065cf09e8a1", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1b934d885c28057d27299065cf09e8a1", new Class[0], void.class);
        }
    }

    public static INTLHotelVoucherDialogFragment newInstance(INTLHotelCouponDetail data) {
        INTLHotelVoucherDialogFragment fragment;
        if (PatchProxy.isSupport(new Object[]{data}, null, patchRedirect, true, "bc761a7736c65572f9cb9dddc448780c", 4611686018427387904L, new Class[]{INTLHotelCouponDetail.class}, INTLHotelVoucherDialogFragment.class)) {
            return (INTLHotelVoucherDialogFragment) PatchProxy.accessDispatch(new Object[]{data}, null, patchRedirect, true, "bc761a7736c65572f9cb9dddc448780c", new Class[]{INTLHotelCouponDetail.class}, INTLHotelVoucherDialogFragment.class);
        }
        fragment = new INTLHotelVoucherDialogFragment();
        Bundle arguments = new Bundle();
        // The animation style and MATCH_PARENT height are stored with the data but are not read
        // anywhere in this class.
        arguments.putInt("animation", R.style.trip_flight_dialog_alpha);
        arguments.putInt("height", ViewGroup.LayoutParams.MATCH_PARENT);
        arguments.putSerializable("HOTEL_VOUCHER_DETAIL", data);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "67c25a4e26ba8067f69644b168415b0c", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "67c25a4e26ba8067f69644b168415b0c", new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        // With no arguments couponDetail stays null, and onViewCreated then closes the dialog.
        if (getArguments() != null) {
            couponDetail = (INTLHotelCouponDetail) getArguments().getSerializable("HOTEL_VOUCHER_DETAIL");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "3bda473197300544c51afa999230188e", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "3bda473197300544c51afa999230188e", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        return inflater.inflate(R.layout.trip_flight_fragment_dialog_hotel_voucher, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "2e45e8dac693105cd8fd1826da01a668", 4611686018427387904L, new Class[]{View.class, Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "2e45e8dac693105cd8fd1826da01a668", new Class[]{View.class, Bundle.class}, void.class);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Closing with dismissAllowingStateLoss avoids a state-loss exception if this runs after
        // the host has saved its state.
        if (couponDetail == null || getView() == null) {
            dismissAllowingStateLoss();
            return;
        }
        // The bottom panel gets a drawable built in code with white for both colour arguments.
        getView().findViewById(R.id.ll_bottom).setBackground(DrawableUtils.createShapeDrawable(getContext(), Color.WHITE, Color.WHITE, 0, 8, false));
        // The background image is loaded from the voucher's imageUrl into iv_bg.
        TipViewUtils.loadImage(getContext(), couponDetail.imageUrl, 0, (ImageView) getView().findViewById(R.id.iv_bg));
        ((TextView) getView().findViewById(R.id.tv_title)).setText(couponDetail.firstTitle);
        ((TextView) getView().findViewById(R.id.tv_second_title)).setText(couponDetail.secondTitle);
        ((TextView) getView().findViewById(R.id.tv_left_title_icon)).setText(couponDetail.tag);
        // The button gets a top-to-bottom gradient between the two parsed colours.
        getView().findViewById(R.id.bt_know).setBackground(DrawableUtils.createGradientDrawable(getContext(), GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#FFA82E"), Color.parseColor("#FF8F36"), 0, 0, true));

        // Description rows are added only after the header fields are filled, and the content
        // container must exist in the inflated layout.
        inflateDetails((LinearLayout) getView().findViewById(R.id.content));

        getView().findViewById(R.id.bt_know).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View v) {
                // The click handler has its own patch check; when a patch takes over, the dialog
                // is not closed here.
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "cf110e8fb5ec69d5ef38cfd8e95844b2", 4611686018427387906L, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "cf110e8fb5ec69d5ef38cfd8e95844b2", new Class[]{View.class}, void.class);
                    return;
                }
                dismissAllowingStateLoss();
            }
        });


    }

    /**
     * Builds one row per entry in couponDetail.descriptionList and appends it to containerView in
     * list order. It relies on couponDetail being non-null, which onViewCreated checks first.
     */
    private void inflateDetails(LinearLayout containerView) {
        if (PatchProxy.isSupport(new Object[]{containerView}, this, patchRedirect, false, "2ed714c655383411ba0b69da826b2ea1", 4611686018427387904L, new Class[]{LinearLayout.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{containerView}, this, patchRedirect, false, "2ed714c655383411ba0b69da826b2ea1", new Class[]{LinearLayout.class}, void.class);
            return;
        }
        // An empty or missing list adds no rows and leaves the container as it is.
        if (CollectionUtils.isEmpty(couponDetail.descriptionList)) {
            return;
        }
        for (int i = 0; i < couponDetail.descriptionList.size(); i++) {
            INTLHotelCouponDescription des = couponDetail.descriptionList.get(i);
            // Each row is inflated with no parent, so it is attached only by the addView at the
            // end of the loop.
            LinearLayout linearLayout = (LinearLayout) View.inflate(getContext(), R.layout.trip_flight_hotel_voucher_detail_item, null);
            ((TextView) linearLayout.findViewById(R.id.title1)).setText(des.title);

            // TextUtils.isEmpty treats null and "" alike, so the subtitle is hidden in both cases.
            // Otherwise it is shown explicitly and filled.
            if (TextUtils.isEmpty(des.simpleDesc)) {
                linearLayout.findViewById(R.id.title2).setVisibility(View.GONE);
            } else {
                linearLayout.findViewById(R.id.title2).setVisibility(View.VISIBLE);
                ((TextView) linearLayout.findViewById(R.id.title2)).setText(des.simpleDesc);
            }

            // A description with no detail strings keeps only its title lines.
            if (!CollectionUtils.isEmpty(des.detailDescList)) {
                // The index restarts at 0 for each description, so the first bullet of every row
                // gets the larger top margin.
                int index = 0;
                for (String descStr : des.detailDescList) {
                    TextView textView;
                    // Creating each bullet view can be handed to a patch; the TextView it returns
                    // is added in place of the one built below.
                    if (PatchProxy.isSupport(new Object[]{descStr, new Integer(index)}, this, patchRedirect, false, "414d9327eab17a9b29a7aa686df060f6", 4611686018427387904L, new Class[]{String.class, int.class}, TextView.class)) {
                        textView = (TextView) PatchProxy.accessDispatch(new Object[]{descStr, new Integer(index)}, this, patchRedirect, false, "414d9327eab17a9b29a7aa686df060f6", new Class[]{String.class, int.class}, TextView.class);
                    } else {
                        textView = new TextView(getContext());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        // Every bullet gets 6 dp below it, and the first in a row also gets 15 dp
                        // above it. For detail strings A, B and C, A gets 15 dp on top and 6 dp
                        // below, while B and C get only 6 dp below.
                        layoutParams.bottomMargin = DisplayUtils.dp2px(getContext(), 6);
                        if (index == 0) {
                            layoutParams.topMargin = DisplayUtils.dp2px(getContext(), 15);
                        }


                        textView.setLayoutParams(layoutParams);
                        // A 1 dp left padding shifts the text, and with it the bullet, slightly
                        // inward.
                        textView.setPadding(DisplayUtils.dp2px(getContext(), 1), 0, 0, 0);
                        textView.setTextSize(14);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.trip_flight_black1));

                        SpannableStringBuilder builder = new SpannableStringBuilder(descStr);
                        // The BulletSpan is built with 5 dp and a theme colour, and its gapWidth
                        // is then set to 1.5 dp.
                        BulletSpan span = new BulletSpan(DisplayUtils.dp2px(getContext(), 5), ContextCompat.getColor(getContext(), R.color.trip_flight_theme_icon_color));
                        span.gapWidth = DisplayUtils.dp2px(getContext(), 1.5f);
                        // The span covers the whole string, so each detail string is shown as one
                        // bulleted paragraph.
                        builder.setSpan(span, 0, descStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(builder);
                    }
                    // Bullets are appended to the row after the title views from the layout, in
                    // the order of detailDescList.
                    linearLayout.addView(textView);
                    index++;
                }
            }

            // The finished row is attached only after all its bullets are added, so rows appear in
            // descriptionList order.
            containerView.addView(linearLayout);
        }
    }
}
