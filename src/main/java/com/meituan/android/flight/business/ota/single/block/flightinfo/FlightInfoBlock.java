/*
 * Renders the flight card on the OTA detail page. FlightInfoPresenter creates FlightInfoViewBlock,
 * fills its FlightInfoBlockState and raises change ids. bindView then redraws only the sections
 * whose id is pending. Id 1123 draws airports, times, stops, carrier, plane type, punctuality,
 * meals and shared or tongcheng flight numbers from the OtaFlightInfo. Id 1124 draws the tips
 * line, the special notice and the tongcheng number. Views are looked up through blockView, so
 * createView must run before bindView.
 */
package com.meituan.android.flight.business.ota.single.block.flightinfo;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.flight.model.bean.Stop;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.RipperBaseBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.PageJumpUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Passes the presenter and model on to RipperBaseBlock; its presenter draws through FlightInfoViewBlock.
 */
public final class FlightInfoBlock extends RipperBaseBlock {
    public FlightInfoBlock(RipperPresenter ripperPresenter, RipperModel ripperModel) {
        super(ripperPresenter, ripperModel);
    }

    /**
     * OTA详情页的航班信息块
     */
    public static final class FlightInfoViewBlock extends RipperViewBlock<FlightInfoBlockState> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private FragmentManager fragmentManager;
        /**
         * Root inflated by createView; bindView and showStops find every child through it, so it
         * must be set before either runs.
         */
        private ViewGroup blockView;
        private int threshold;

        @Override
        public final RipperBlockState getBlockState() {
            // Returns the same lazily created state as getFlightModel, so the framework and
            // bindView read one object.
            return getFlightModel();
        }

        public FlightInfoViewBlock(final Context context, FragmentManager fragmentManager) {
            super(context);
            // When PatchProxy.isSupport reports a redirect, the call goes to
            // PatchProxy.accessDispatch and the local body does not run. The same guard recurs
            // through this class, including nested guards that replace single sections of
            // bindView.
            if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "20695fbdc59aab8d066cf9b5eb0b002c", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "20695fbdc59aab8d066cf9b5eb0b002c", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
                return;
            }
            this.threshold = 50;
            this.fragmentManager = fragmentManager;
        }

        public final View createView(Bundle bundle, ViewGroup viewGroup) {
            if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "84e649f7e6338c222fb6d0bfc8a63ae9", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "84e649f7e6338c222fb6d0bfc8a63ae9", new Class[]{Bundle.class, ViewGroup.class}, View.class);
            } else {
                // Inflated without a parent, so the root's XML layout attributes are not applied
                // here. The view is bound as InfoCell of OTADetailPage, matching the cells that
                // FlightOtaDetailActivity.createIntent registers.
                blockView = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_flight_layout_ota_detail_block, null);
                PageJumpUtils.bindPageInfo(blockView, "flight", super.context, "OTADetailPage", "InfoCell");
                return blockView;
            }
        }

        @Override
        public final void bindView(View view, Bundle bundle, ViewGroup container) {
            if (PatchProxy.isSupport(new Object[]{view, bundle, container}, this, changeQuickRedirect, false, "f3b89b0e391e6e6866beba354d605355", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, bundle, container}, this, changeQuickRedirect, false, "f3b89b0e391e6e6866beba354d605355", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
                return;
            }
            super.bindView(view, bundle, container);
            // Change 1123 is raised by FlightInfoPresenter after the page data arrives. With null
            // data the section is skipped and the views stay as inflated.
            if (getFlightModel().isChanged(1123)) {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2119c55993c3f92a879566250e78fb2c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2119c55993c3f92a879566250e78fb2c", new Class[0], Void.TYPE);
                } else if (getFlightModel().getData() != null) {
                    OtaFlightInfo otaFlightInfo = getFlightModel().getData();
                    // A non-empty station is appended to the airport name with no separator, e.g.
                    // airport "X" with station "T2" gives "XT2".
                    if (TextUtils.isEmpty(otaFlightInfo.getDepartStation())) {
                        ((TextView) blockView.findViewById(R.id.depart_airport)).setText(otaFlightInfo.getDepartAirport());
                    } else {
                        ((TextView) blockView.findViewById(R.id.depart_airport)).setText(otaFlightInfo.getDepartAirport() + otaFlightInfo.getDepartStation());
                    }
                    if (TextUtils.isEmpty(otaFlightInfo.getArriveStation())) {
                        ((TextView) blockView.findViewById(R.id.arrive_airport)).setText(otaFlightInfo.getArriveAirport());
                    } else {
                        ((TextView) blockView.findViewById(R.id.arrive_airport)).setText(otaFlightInfo.getArriveAirport() + otaFlightInfo.getArriveStation());
                    }
                    ((TextView) blockView.findViewById(R.id.depart_address)).setText(otaFlightInfo.getDepart());
                    ((TextView) blockView.findViewById(R.id.depart_time)).setText(otaFlightInfo.getDepartTime());
                    ((TextView) blockView.findViewById(R.id.arrive_address)).setText(otaFlightInfo.getArrive());
                    ((TextView) blockView.findViewById(R.id.arrive_time)).setText(otaFlightInfo.getArriveTime());
                    //出发时间和到达时间不在同一天时显示到达日标记
                    if (TimeUtils.isCrossDay(otaFlightInfo.getDepartTime(), otaFlightInfo.getArriveTime())) {
                        blockView.findViewById(R.id.arrive_sub_time).setVisibility(View.VISIBLE);
                    } else {
                        blockView.findViewById(R.id.arrive_sub_time).setVisibility(View.GONE);
                    }
                    // Carrier name and flight number below are likewise joined with no separator.
                    showStops(otaFlightInfo.getStops());
                    ((TextView) blockView.findViewById(R.id.company_name)).setText(otaFlightInfo.getCoName() + otaFlightInfo.getFn());
                    // Plane type and its divider are shown or hidden together; an empty or null
                    // type hides both.
                    String planeTypeInfo = otaFlightInfo.getPlaneTypeInfo();
                    if (PatchProxy.isSupport(new Object[]{planeTypeInfo}, this, changeQuickRedirect, false, "4a8ee1878f1bbfe88bae1b3b800a3848", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{planeTypeInfo}, this, changeQuickRedirect, false, "4a8ee1878f1bbfe88bae1b3b800a3848", new Class[]{String.class}, Void.TYPE);
                    } else if (TextUtils.isEmpty(planeTypeInfo)) {
                        blockView.findViewById(R.id.plane_type).setVisibility(View.GONE);
                        blockView.findViewById(R.id.flight_type_divider).setVisibility(View.GONE);
                    } else {
                        blockView.findViewById(R.id.plane_type).setVisibility(View.VISIBLE);
                        blockView.findViewById(R.id.flight_type_divider).setVisibility(View.VISIBLE);
                        ((TextView) blockView.findViewById(R.id.plane_type)).setText(planeTypeInfo);
                    }
                    // Punctuality shows only above 50: a rate of 50 hides the figure and its
                    // divider, while 51 shows it through the trip_flight_punctual format.
                    if (otaFlightInfo.getPunctualRate() <= 50) {
                        blockView.findViewById(R.id.punctual).setVisibility(View.GONE);
                        blockView.findViewById(R.id.flight_punctual_divider).setVisibility(View.GONE);
                    } else {
                        blockView.findViewById(R.id.punctual).setVisibility(View.VISIBLE);
                        blockView.findViewById(R.id.flight_punctual_divider).setVisibility(View.VISIBLE);
                        ((TextView) blockView.findViewById(R.id.punctual)).setText(blockView.getContext().getString(R.string.trip_flight_punctual, otaFlightInfo.getPunctualRate()));
                    }
                    if (otaFlightInfo.isHasFood()) {
                        ((TextView) blockView.findViewById(R.id.has_food)).setText(R.string.trip_flight_has_food);
                    } else {
                        ((TextView) blockView.findViewById(R.id.has_food)).setText(R.string.trip_flight_no_food);
                    }
                    //共享航班号和同程航班号
                    if (TextUtils.isEmpty(otaFlightInfo.getShareFn()) && TextUtils.isEmpty(getFlightModel().tongchengFn)) {
                        blockView.findViewById(R.id.share_fn_layout).setVisibility(View.GONE);
                    } else {
                        // Reached when either number is present. tongchengFn takes priority, so
                        // with both set only the tongcheng text shows and the shared carrier
                        // fields are hidden.
                        blockView.findViewById(R.id.share_fn_layout).setVisibility(View.VISIBLE);
                        //显示航司和航班号
                        if (TextUtils.isEmpty(getFlightModel().tongchengFn)) {
                            blockView.findViewById(R.id.share_fn_text_layout).setVisibility(View.VISIBLE);
                            blockView.findViewById(R.id.tongcheng_fn_text).setVisibility(View.GONE);
                            ((TextView) blockView.findViewById(R.id.share_company)).setText(otaFlightInfo.getShareCompany());
                            ((TextView) blockView.findViewById(R.id.share_fn)).setText(otaFlightInfo.getShareFn());
                        } else {
                            //显示同程航班号
                            blockView.findViewById(R.id.share_fn_text_layout).setVisibility(View.GONE);
                            blockView.findViewById(R.id.tongcheng_fn_text).setVisibility(View.VISIBLE);
                            ((TextView) blockView.findViewById(R.id.tongcheng_fn_text)).setText(getFlightModel().tongchengFn);
                        }
                    }
                }
            }
            // Change 1124 follows an OTA list response; these views are redrawn from the fields
            // the presenter copied out of that response.
            if (getFlightModel().isChanged(1124)) {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53751b720429740f0859c50936f9c4e5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53751b720429740f0859c50936f9c4e5", new Class[0], Void.TYPE);
                } else {
                    View findViewById = blockView.findViewById(R.id.tips_layout);
                    // Empty or null tips hide the whole tips layout.
                    if (!TextUtils.isEmpty(getFlightModel().tipsText)) {
                        findViewById.setVisibility(View.VISIBLE);
                        ((TextView) findViewById.findViewById(R.id.tips_text_view)).setText(getFlightModel().tipsText);
                    } else {
                        findViewById.setVisibility(View.GONE);
                    }
                    Desc desc = getFlightModel().specialNotice;
                    // The notice shows only with a non-empty title, and only the first content
                    // entry is used.
                    if (desc == null || TextUtils.isEmpty(desc.getTitle())) {
                        blockView.findViewById(R.id.special_notice_layout).setVisibility(View.GONE);
                    } else {
                        blockView.findViewById(R.id.special_notice_layout).setVisibility(View.VISIBLE);
                        // Two spaces separate the bracketed title from the content, and only the
                        // bracketed part is coloured. For example, title "A" with content ["B",
                        // "C"] gives "[A]  B" with its first 3 characters coloured; an empty
                        // content list leaves "[A]  ".
                        String titlePrefix = "[" + desc.getTitle() + "]  ";
                        ((TextView) blockView.findViewById(R.id.tv_ota_special_notice)).setText(buildNoticeSpan("[" + desc.getTitle() + "]", CollectionUtils2.isEmpty(desc.getContent()) ? titlePrefix : titlePrefix + desc.getContent().get(0)));
                    }
                    // Returning here ends bindView, so without tongchengFn the shared-flight
                    // section keeps whatever the 1123 pass drew.
                    if (TextUtils.isEmpty(getFlightModel().tongchengFn)) {
                        return;
                    }
                    // A tongchengFn that arrives with the list response makes the shared-flight
                    // section visible even if the 1123 pass hid it.
                    blockView.findViewById(R.id.share_fn_layout).setVisibility(View.VISIBLE);
                    //显示航司和航班号
                    if (TextUtils.isEmpty(getFlightModel().tongchengFn)) {
                        blockView.findViewById(R.id.share_fn_text_layout).setVisibility(View.VISIBLE);
                        blockView.findViewById(R.id.tongcheng_fn_text).setVisibility(View.GONE);
                    } else {
                        //显示同程航班号
                        blockView.findViewById(R.id.share_fn_text_layout).setVisibility(View.GONE);
                        blockView.findViewById(R.id.tongcheng_fn_text).setVisibility(View.VISIBLE);
                        ((TextView) blockView.findViewById(R.id.tongcheng_fn_text)).setText(getFlightModel().tongchengFn);
                    }
                }
            }
        }

        /**
         * Creates the state lazily on first access, so getBlockState, bindView and the presenter
         * all work on one instance.
         */
        public final FlightInfoBlockState getFlightModel() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec4ee1b7eda7f71ae8b48c4e5b375a53", 4611686018427387904L, new Class[0], FlightInfoBlockState.class)) {
                return (FlightInfoBlockState) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec4ee1b7eda7f71ae8b48c4e5b375a53", new Class[0], FlightInfoBlockState.class);
            } else {
                if (super.blockState == null) {
                    super.blockState = new FlightInfoBlockState();
                    super.blockState.markChanged(65535);
                }
                return super.blockState;
            }
        }

        /**
         * An empty list hides the stop row and shows stop_layout2. Otherwise stop_layout2 turns
         * INVISIBLE and keeps its space in the layout, and the row lists each city after the
         * trip_flight_stop label. For example, cities A and B give the label followed by "A B",
         * with the trailing space trimmed.
         */
        private void showStops(List<Stop> list) {
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "16093aee73d132103d6e49618ae1ce84", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "16093aee73d132103d6e49618ae1ce84", new Class[]{List.class}, Void.TYPE);
            } else if (CollectionUtils2.isEmpty(list)) {
                blockView.findViewById(R.id.stop_layout).setVisibility(View.GONE);
                blockView.findViewById(R.id.stop_layout2).setVisibility(View.VISIBLE);
            } else {
                blockView.findViewById(R.id.stop_layout).setVisibility(View.VISIBLE);
                blockView.findViewById(R.id.stop_layout2).setVisibility(View.INVISIBLE);
                StringBuilder sb = new StringBuilder(blockView.getContext().getString(R.string.trip_flight_stop));
                for (Stop stop : list) {
                    sb.append(stop.getStopCity()).append(" ");
                }
                ((TextView) blockView.findViewById(R.id.stops)).setText(sb.toString().trim());
            }
        }

        /**
         * Colours the first prefix.length() characters of text. text must start with prefix and be at
         * least as long, or setSpan throws IndexOutOfBoundsException.
         */
        private Spannable buildNoticeSpan(String prefix, String text) {
            if (PatchProxy.isSupport(new Object[]{prefix, text}, this, changeQuickRedirect, false, "fd4c2e03cfae69c1eba2a0047e3f5d43", 4611686018427387904L, new Class[]{String.class, String.class}, Spannable.class)) {
                return (Spannable) PatchProxy.accessDispatch(new Object[]{prefix, text}, this, changeQuickRedirect, false, "fd4c2e03cfae69c1eba2a0047e3f5d43", new Class[]{String.class, String.class}, Spannable.class);
            } else {
                SpannableString spannableString = new SpannableString(text);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range from
                // taking the colour.
                spannableString.setSpan(new ForegroundColorSpan(super.context.getResources().getColor(R.color.trip_flight_theme_text_color)), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannableString;
            }
        }
    }
}
