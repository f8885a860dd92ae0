/*
 * Fills a vertical header for a transfer itinerary: a date and weekday, an optional duration
 * label, a remark, an optional trans_desc view, and two fixed segment blocks, each filled from one
 * flight segment. setData is the entry point and calls fillSegment for the first two segments.
 * setTips and setSpecialTips fill separate notice areas and can be called in any order after
 * construction. Each constructor inflates the layout through initView, so the views looked up here
 * exist unless a PatchProxy dispatch replaced that constructor's body. Clicks on trans_desc reach
 * onClick, which forwards them to the optional DescClickListener.
 */
package com.meituan.android.flight.business.ota.single.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.ota.single.view.OtaFlightItinerary.OtaFlightSegment;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.ImageUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;

/**
 * 中转航班详情页头部，展示两段航班信息
 */
public class FlightTransOtaHeaderLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Static hook checked at the top of each method through PatchProxy.isSupport; when it reports
     * support, the call goes to PatchProxy.accessDispatch and the normal body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Set through setOnDescClickListener; while it is null, clicks on trans_desc are ignored.
     */
    private DescClickListener descClickListener;

    public FlightTransOtaHeaderLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "51b846493f685e86ec936f540858a86f", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "51b846493f685e86ec936f540858a86f", new Class[]{Context.class}, void.class);
        } else {
            initView();
        }
    }

    public FlightTransOtaHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "ff575f4b17f90688610dd3c17ed90cca", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "ff575f4b17f90688610dd3c17ed90cca", new Class[]{Context.class, AttributeSet.class}, void.class);
        } else {
            initView();
        }
    }

    public FlightTransOtaHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "cd16080808c05e3d19593548f6685248", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "cd16080808c05e3d19593548f6685248", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, void.class);
        } else {
            initView();
        }
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this LinearLayout,
     * then forces vertical orientation.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a72af49a77f4be491908d7e5b6afd571", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a72af49a77f4be491908d7e5b6afd571", new Class[0], Void.TYPE);
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.trip_flight_trans_layout, this, true);
            setOrientation(LinearLayout.VERTICAL);
        }
    }

    public void setOnDescClickListener(DescClickListener listener) {
        descClickListener = listener;
    }

    /**
     * A null itinerary or an empty segment list returns without touching any view, so whatever was
     * shown before stays on screen.
     */
    public void setData(OtaFlightItinerary itinerary) {
        if (PatchProxy.isSupport(new Object[]{itinerary}, this, patchRedirect, false, "9a1db276c3cf1f3db1de52381202500e", 4611686018427387904L, new Class[]{OtaFlightItinerary.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{itinerary}, this, patchRedirect, false, "9a1db276c3cf1f3db1de52381202500e", new Class[]{OtaFlightItinerary.class}, void.class);
        } else if (itinerary == null || CollectionUtils2.isEmpty(itinerary.segments)) {
            return;
        } else {

            // The array is indexed by Calendar.DAY_OF_WEEK minus one, which runs from 0 for Sunday
            // to 6 for Saturday, so it needs seven entries in that order. For example, a Wednesday
            // gives DAY_OF_WEEK 4 and index 3.
            String[] weekDays = getResources().getStringArray(R.array.trip_flight_week_name);

            // 设置日期
            Calendar cal = TimeUtils.toCalendar(itinerary.duration);
            ((TextView) findViewById(R.id.date)).setText(TimeUtils.getDateFormat("MM-dd").format(itinerary.duration));
            ((TextView) findViewById(R.id.week)).setText(weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1]);

            // flight_time is looked up with a null check, so layouts without that view still work.
            // It is shown only when the duration label is non-empty.
            if (findViewById(R.id.flight_time) != null) {
                // 设置时间
                if (!TextUtils.isEmpty(itinerary.getDurationLabel())) {
                    ((TextView) findViewById(R.id.flight_time)).setText(itinerary.getDurationLabel());
                    findViewById(R.id.flight_time).setVisibility(VISIBLE);
                } else {
                    findViewById(R.id.flight_time).setVisibility(GONE);
                }
            }

            ((TextView) findViewById(R.id.trans_info)).setText(itinerary.remark);

            //是否显示展开
            if (itinerary.expanded) {
                // The click listener is attached only in the expanded case; in the collapsed case
                // the view is hidden, and a listener set by an earlier call stays attached.
                findViewById(R.id.trans_desc).setVisibility(VISIBLE);
                findViewById(R.id.trans_desc).setOnClickListener(this);
            } else {
                findViewById(R.id.trans_desc).setVisibility(GONE);
            }

            //填充单个航班
            OtaFlightSegment first = itinerary.segments.get(0);
            // Only the first two segments are shown; one goes in each of the two fixed header
            // blocks. With a single segment the second block is left unfilled.
            OtaFlightSegment second = itinerary.segments.size() > 1 ? itinerary.segments.get(1) : null;

            // The first block gets isTop so its upper connector line is hidden, and the second
            // gets isButtom so its lower line is removed. A null second segment makes fillSegment
            // return at once.
            fillSegment(first, findViewById(R.id.trans_ota_header_first), true, false);
            fillSegment(second, findViewById(R.id.trans_ota_header_second), false, true);
        }
    }

    /**
     * Writes one segment into the given block. isTop makes top_line INVISIBLE, keeping its space,
     * and isButtom makes bottom_line GONE; otherwise both lines are shown.
     */
    public final void fillSegment(OtaFlightSegment segment, View layout, boolean isTop, boolean isButtom) {
        if (PatchProxy.isSupport(new Object[]{segment, layout, new Byte(isTop ? (byte) 1 : (byte) 0), new Byte(isButtom ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "20f9ef582ec49d86d12d24fa3c7fe1c3", 4611686018427387904L, new Class[]{OtaFlightSegment.class, View.class, Boolean.TYPE, Boolean.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{segment, layout, new Byte(isTop ? (byte) 1 : (byte) 0), new Byte(isButtom ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "20f9ef582ec49d86d12d24fa3c7fe1c3", new Class[]{OtaFlightSegment.class, View.class, Boolean.TYPE, Boolean.TYPE}, void.class);
        } else if (segment == null) {
            return;
        } else {
            layout.findViewById(R.id.top_line).setVisibility(isTop ? View.INVISIBLE : View.VISIBLE);
            layout.findViewById(R.id.bottom_line).setVisibility(isButtom ? View.GONE : View.VISIBLE);
            ((TextView) layout.findViewById(R.id.depart_time)).setText(segment.departTime);
            ((TextView) layout.findViewById(R.id.arrive_time)).setText(segment.arriveTime);
            // arrive_sub_time marks an arrival on a later day, as decided by TimeUtils.isCrossDay
            // from the two time strings.
            if (TimeUtils.isCrossDay(segment.departTime, segment.arriveTime)) {
                layout.findViewById(R.id.arrive_sub_time).setVisibility(VISIBLE);
            } else {
                layout.findViewById(R.id.arrive_sub_time).setVisibility(GONE);
            }

            // Airport and station are joined with no separator, and an empty station leaves the
            // airport name alone; the arrival side below follows the same rule.
            if (TextUtils.isEmpty(segment.departStation)) {
                ((TextView) layout.findViewById(R.id.depart_airport)).setText(segment.departAirport);
            } else {
                ((TextView) layout.findViewById(R.id.depart_airport)).setText(segment.departAirport + segment.departStation);
            }
            if (TextUtils.isEmpty(segment.arriveStation)) {
                ((TextView) layout.findViewById(R.id.arrive_airport)).setText(segment.arriveAirport);
            } else {
                ((TextView) layout.findViewById(R.id.arrive_airport)).setText(segment.arriveAirport + segment.arriveStation);
            }

            // 经停
            if (!TextUtils.isEmpty(segment.stopInfo)) {
                ((TextView) layout.findViewById(R.id.stop_city)).setText(segment.stopInfo);
            } else {
                // Only the empty case changes stop_layout's visibility. When stop info exists, its
                // text is set and the layout keeps whatever visibility it had before.
                layout.findViewById(R.id.stop_layout).setVisibility(View.GONE);
            }

            ((TextView) layout.findViewById(R.id.company_name)).setText(segment.companyName);
            ((TextView) layout.findViewById(R.id.ota_fn)).setText(segment.flightNumber);
            // The plane type view is hidden for an empty value and shown with the text otherwise,
            // so a reused block is reset either way.
            if (TextUtils.isEmpty(segment.planeType)) {
                layout.findViewById(R.id.plane_type).setVisibility(GONE);
            } else {
                layout.findViewById(R.id.plane_type).setVisibility(VISIBLE);
                ((TextView) layout.findViewById(R.id.plane_type)).setText(segment.planeType);
            }
            // 共享航班
            if (!TextUtils.isEmpty(segment.shareFlightNumber)) {
                // A non-empty shared flight number shows both the share tag and the share area.
                // The text is the share company, if any, followed directly by the number; for
                // example, company 'AB' and number '1234' give 'AB1234'.
                layout.findViewById(R.id.share_tag).setVisibility(VISIBLE);
                layout.findViewById(R.id.share_layout).setVisibility(VISIBLE);
                StringBuilder shareInfo = new StringBuilder();
                if (!TextUtils.isEmpty(segment.shareCompany)) {
                    shareInfo.append(segment.shareCompany);
                }
                shareInfo.append(segment.shareFlightNumber);
                // 设置共享航司文案
                ((TextView) layout.findViewById(R.id.share_company)).setText(shareInfo.toString());
                // 设置共享航司图标
                ImageView shareCompanyLogo = (ImageView) layout.findViewById(R.id.share_company_logo);
                // The shared carrier's logo is loaded into share_company_logo through ImageUtils
                // from segment.shareCompanyLogo.
                ImageUtils.loadImage(getContext(), ImageUtils.loadImage(segment.shareCompanyLogo), null, shareCompanyLogo);
            } else {
                layout.findViewById(R.id.share_tag).setVisibility(GONE);
                layout.findViewById(R.id.share_layout).setVisibility(GONE);
            }
            ImageView companyLogo = (ImageView) layout.findViewById(R.id.flight_item_icon);
            // The main carrier logo is loaded for every non-null segment, from segment.image.
            ImageUtils.loadImage(getContext(), ImageUtils.loadImage(segment.image), null, companyLogo);
        }
    }

    /**
     * tips_layout is optional in the layout. When it exists, it is shown with the text for
     * non-empty tips and hidden otherwise.
     */
    public void setTips(String tips) {
        if (PatchProxy.isSupport(new Object[]{tips}, this, patchRedirect, false, "d712159609a41823f9ae794771278efd", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tips}, this, patchRedirect, false, "d712159609a41823f9ae794771278efd", new Class[]{String.class}, void.class);
        } else if (findViewById(R.id.tips_layout) != null) {
            if (!TextUtils.isEmpty(tips)) {
                findViewById(R.id.tips_layout).setVisibility(VISIBLE);
                ((TextView) findViewById(R.id.tips_text_view)).setText(tips);
            } else {
                findViewById(R.id.tips_layout).setVisibility(GONE);
            }
        }
    }

    /**
     * Hides the notice when desc is null or its title is empty. Otherwise the text is the
     * bracketed title, two spaces and the first content line if there is one. For example, title
     * 'T' with content ['Body'] gives '[T]  Body'; any further content lines are not shown.
     */
    public void setSpecialTips(Desc desc) {
        if (PatchProxy.isSupport(new Object[]{desc}, this, patchRedirect, false, "108609234f6333dc9c25421c7711ee11", 4611686018427387904L, new Class[]{Desc.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{desc}, this, patchRedirect, false, "108609234f6333dc9c25421c7711ee11", new Class[]{Desc.class}, void.class);
        } else if (desc == null || TextUtils.isEmpty(desc.getTitle())) {
            findViewById(R.id.special_notice_layout).setVisibility(GONE);
        } else {
            findViewById(R.id.special_notice_layout).setVisibility(View.VISIBLE);
            String title = "[" + desc.getTitle() + "]";
            String content = title + "  ";//加空格隔开
            if (!CollectionUtils2.isEmpty(desc.getContent())) {
                content += desc.getContent().get(0);
            }
            TextView tvSpecialNotice = (TextView) findViewById(R.id.tv_ota_special_notice);
            tvSpecialNotice.setText(buildSpecialNoticeSpan(title, content));
        }
    }

    /**
     * Colors characters 0 to title.length() with the theme color. Because content always starts
     * with title, this covers exactly the bracketed title; for example, '[T]' spans characters 0
     * to 3. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at its ends.
     */
    private Spannable buildSpecialNoticeSpan(String title, String content) {
        if (PatchProxy.isSupport(new Object[]{title, content}, this, patchRedirect, false, "e12136cbde77849912267322eab641c2", 4611686018427387904L, new Class[]{String.class, String.class}, Spannable.class)) {
            return (Spannable) PatchProxy.accessDispatch(new Object[]{title, content}, this, patchRedirect, false, "e12136cbde77849912267322eab641c2", new Class[]{String.class, String.class}, Spannable.class);
        } else {
            Spannable spannable = new SpannableString(content);
            int tagColor = getContext().getResources().getColor(R.color.trip_flight_theme_text_color);
            spannable.setSpan(new ForegroundColorSpan(tagColor), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        }
    }

    /**
     * Only clicks on trans_desc are forwarded, and only when a listener is set; trans_desc is
     * wired to this method in the expanded branch of setData.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "3007056b00dee8a5c5f023333d501cd6", 4611686018427387906L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "3007056b00dee8a5c5f023333d501cd6", new Class[]{View.class}, void.class);
        } else if (v.getId() == R.id.trans_desc && descClickListener != null) {
            descClickListener.onDescClick();
        }
    }

    public interface DescClickListener {
        void onDescClick();
    }
}
