/*
 * Builds and fills the order-submission header: the flight summary (one-way, round-trip or
 * preferential layout), the price and fee lines, the tip strip, the important-tip line and the
 * ticket-issue notice. createView inflates the layout and wires this object as the click listener.
 * bindView then reads the SubmitOrderHeaderBlock state from getViewModel() and branches on whether
 * its data is an OtaHeaderViewModel or a FlightHeaderViewModel. Change codes reported by isChanged
 * decide whether the whole header is rebound or only the price and tip parts. Clicks open dialog
 * fragments through the stored FragmentManager, looking up existing fragments by tag so the same
 * dialog is not added twice.
 */
package com.meituan.android.flight.business.submitorder.header;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.flight.R;
import com.meituan.android.flight.common.FlightCommonUtils;
import com.meituan.android.flight.business.ota.single.view.OtaFlightItinerary;
import com.meituan.android.flight.business.submitorder.header.viewmode.BaseHeaderViewModel;
import com.meituan.android.flight.business.submitorder.header.viewmode.FlightHeaderViewModel;
import com.meituan.android.flight.business.submitorder.header.viewmode.OtaHeaderViewModel;
import com.meituan.android.flight.business.submitorder.header.viewmode.SubmitOrderHeaderBlock;
import com.meituan.android.flight.model.FlightLogRecord;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.model.bean.ota.OtaInfo;
import com.meituan.android.flight.model.bean.ota.SlfInfo;
import com.meituan.android.flight.business.submitorder.dialog.TicketDescPageDialogFragment;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.flight.reuse.model.ProductTag;
import com.meituan.android.flight.views.AutoCenterTipView;
import com.meituan.android.trafficayers.base.ripper.block.ViewInfoLogger;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.flight.business.dialog.FlightNoTitleDialogFragment;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.ImageUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.checkexception.report.CatReportUtil;
import com.meituan.checkexception.report.been.ExceptionLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * The block's state type is SubmitOrderHeaderBlock. Because the class is itself the
 * OnClickListener, every registered view funnels into the single onClick, which tells them apart
 * by view id.
 */
public class SubmitOrderHeaderBlock2 extends RipperViewBlock<SubmitOrderHeaderBlock> implements View.OnClickListener {

    /**
     * Static redirect handle passed to every PatchProxy.isSupport call in this class. When
     * isSupport returns true, accessDispatch runs and the inline body of that method is skipped
     * entirely, so a change to a body has no effect while a redirect for that method is in place.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Root view inflated in createView. Every later findViewById goes through it, so createView
     * must run before bindView, onClick, collectTexts or any bind helper, or they hit a null
     * reference.
     */
    private LinearLayout headerLayout;

    /**
     * Manager used to show and look up every dialog. All show paths check it first, so a null
     * manager makes every click a silent no-op.
     */
    private FragmentManager fragmentManager;

    /**
     * Dialog references for the single, round-trip and transit detail views. Each is refreshed
     * from findFragmentByTag before use, so the field reflects whatever fragment is currently
     * attached under that tag.
     */
    private FlightSingleOtaDialogFragment singleOtaDialog;

    private FlightGoBackOtaDialogFragment goBackOtaDialog;

    private FlightTransitOtaDialogFragment transitOtaDialog;

    /**
     * Extra-description dialog, looked up under the tag "extra desc" in showNoTitleTip. It is only
     * created when no fragment with that tag is attached.
     */
    private FlightNoTitleDialogFragment noTitleDialog;

    /**
     * Last ticket-description dialog created by showTicketDesc. bindView reuses this reference to
     * push fresh description groups into it while it is still showing.
     */
    private TicketDescPageDialogFragment ticketDescDialog;

    /**
     * Label whose text bindPriceText and updateTotalPrice rewrite according to which child and
     * baby fares can be bought, so its wording always follows the latest price bind.
     */
    private TextView childText;

    private TextView refundText;

    /**
     * Shared line that holds either the airport-fee text or the child and baby price text,
     * depending on which bindPriceText branch ran last.
     */
    private TextView airportPriceFee;

    private TextView importantTipsText;

    /**
     * One-shot latch for showStub. Once it is set, the header layout chosen by the first bind
     * stays for the lifetime of this block, even if later data would pick a different layout.
     */
    private boolean stubsShown;

    /**
     * Tip strip. bindTipView looks it up itself when it is still null, which lets createView call
     * bindTipView before this field is assigned.
     */
    private AutoCenterTipView tipView;

    /**
     * Panel for the ticket-issue notice. Only the FlightHeaderViewModel path shows or hides it, so
     * with OTA data it keeps the visibility it has in the layout.
     */
    private View issueTicketTimeNoticePanel;

    private TextView issueTicketTimeNoticeText;

    /**
     * Stores only the fragment manager. The context is handed to the parent block, which exposes
     * it as the context field used throughout.
     */
    public SubmitOrderHeaderBlock2(Context context, FragmentManager fragmentManager) {
        super(context);
        // When no redirect applies, the manager is stored here. Otherwise the dispatched call
        // handles construction and this assignment is skipped.
        if (!PatchProxy.isSupport(new Object[]{context, fragmentManager}, this, quickRedirect, false, "a33b9f09e0d9a803d0584df54f28c7cc", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            this.fragmentManager = fragmentManager;
        } else {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, this, quickRedirect, false, "a33b9f09e0d9a803d0584df54f28c7cc", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
        }
    }

    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, quickRedirect, false, "ea04f8e6ca6e9058c5d9886974b36b3e", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, quickRedirect, false, "ea04f8e6ca6e9058c5d9886974b36b3e", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflates without attaching to the container (attachToRoot false). The caller receives
        // the returned view and is responsible for adding it.
        headerLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.trip_flight_layout_header_view_v80, container, false);
        // Several ids are registered here. onClick only acts on those it has a branch for, and it
        // dispatches by comparing the clicked view's id.
        headerLayout.findViewById(R.id.return_desc).setOnClickListener(this);
        headerLayout.findViewById(R.id.child_desc).setOnClickListener(this);
        headerLayout.findViewById(R.id.extra_tip).setOnClickListener(this);
        headerLayout.findViewById(R.id.go_back_tips_layout).setOnClickListener(this);
        headerLayout.findViewById(R.id.price_layout).setOnClickListener(this);
        headerLayout.findViewById(R.id.ota_simple_layout).setOnClickListener(this);
        refundText = (TextView) headerLayout.findViewById(R.id.refund_text);
        refundText.setOnClickListener(this);
        childText = (TextView) headerLayout.findViewById(R.id.child_text);
        airportPriceFee = (TextView) headerLayout.findViewById(R.id.airport_price_fee);
        childText.setOnClickListener(this);
        importantTipsText = (TextView) headerLayout.findViewById(R.id.important_tips_text);
        importantTipsText.setOnClickListener(this);
        // Runs before tipView is assigned a few lines below. bindTipView finds the view itself
        // when the field is null and clears the tip text, so the strip starts out empty.
        bindTipView(null);

        issueTicketTimeNoticePanel = headerLayout.findViewById(R.id.issue_ticket_time_notice_panel);
        issueTicketTimeNoticeText = (TextView) headerLayout.findViewById(R.id.issue_ticket_time_notice_text);

        // Same view that bindTipView may already have looked up. Reassigning it here makes the
        // field point at the current layout's instance.
        tipView = (AutoCenterTipView) headerLayout.findViewById(R.id.go_back_tips_layout);
        return headerLayout;
    }

    @Override
    public final void bindView(View view, Bundle savedInstanceState, ViewGroup container) {
        // Full rebind path. Every section below reads getViewModel(), so the state must be set, or
        // lazily created, before the framework calls this method.
        if (!PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, quickRedirect, false, "3ed82f68e0f5a282298bf29910df1caa", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            // The parent bind runs first, before any of this class's own view updates.
            super.bindView(view, savedInstanceState, container);
            // Nothing is bound while the state has no data. The header then keeps its inflated
            // defaults plus the empty tip text from createView.
            if (getViewModel().getData() != null) {
                // Change code 65535 triggers the full rebind of every section. The narrower codes
                // checked after this block (11 to 16) only touch price and tip, and several of
                // them can fire in the same pass.
                if (getViewModel().isChanged(65535) && getViewModel().getData() != null) {
                    if (getViewModel().getData() instanceof OtaHeaderViewModel) {
                        OtaHeaderViewModel otaHeaderViewModel = (OtaHeaderViewModel) getViewModel().getData();
                        // A type of 7 takes the single-style layout even though the data holds
                        // both an outbound and a return flight. Any other OTA type takes the
                        // go-and-back layout.
                        if (getViewModel().getData().type == 7) {
                            OtaFlightInfo outbound = otaHeaderViewModel.outboundFlight;
                            OtaFlightInfo returnInfo = otaHeaderViewModel.returnFlight;
                            if (!PatchProxy.isSupport(new Object[]{outbound, returnInfo}, this, quickRedirect, false, "ad3e0332947d6cc0e53c2533b84ec6e5", 4611686018427387904L, new Class[]{OtaFlightInfo.class, OtaFlightInfo.class}, Void.TYPE)) {
                                // Both legs must be present. If either is null, no layout is
                                // chosen here, and showStub can still be latched later by another
                                // bind.
                                if (outbound != null && returnInfo != null) {
                                    // Layout 1 is the single-trip header. The arrow and both tap
                                    // areas are enabled so the detail and price views can be
                                    // opened.
                                    showStub(1);
                                    headerLayout.findViewById(R.id.ic_arrow).setVisibility(View.VISIBLE);
                                    headerLayout.findViewById(R.id.ota_simple_layout).setEnabled(true);
                                    headerLayout.findViewById(R.id.price_layout).setEnabled(true);
                                    // Calendar.DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so
                                    // subtracting 1 indexes the array 0 to 6. The array therefore
                                    // needs seven entries starting with Sunday; for example, a
                                    // Saturday gives 7 - 1 = 6, the last entry.
                                    String[] weekNames = context.getResources().getStringArray(R.array.trip_flight_week_name);
                                    Calendar calendar = TimeUtils.getCalendar(outbound.getDate());
                                    ((TextView) headerLayout.findViewById(R.id.single_date)).setText(TimeUtils.getDateFormat("MM\u6708dd\u65e5").format(outbound.getDate()));
                                    ((TextView) headerLayout.findViewById(R.id.single_week)).setText(weekNames[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
                                    ((TextView) headerLayout.findViewById(R.id.single_time)).setText(outbound.getDepartTime());
                                    headerLayout.findViewById(R.id.single_transit).setVisibility(View.VISIBLE);
                                }
                            } else {
                                PatchProxy.accessDispatch(new Object[]{outbound, returnInfo}, this, quickRedirect, false, "ad3e0332947d6cc0e53c2533b84ec6e5", new Class[]{OtaFlightInfo.class, OtaFlightInfo.class}, Void.TYPE);
                            }
                            // For this type the go seat-space line shows the order's transit seat
                            // space. The back line is hidden so only one label remains.
                            if (getViewModel().submitOrder != null) {
                                String seatspace = getViewModel().submitOrder.transitSeatSpace;
                                if (!PatchProxy.isSupport(new Object[]{seatspace}, this, quickRedirect, false, "6067ababa61c4d0e08c1e51a28e80bd3", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                                    TextView goSeatspace = (TextView) headerLayout.findViewById(R.id.go_seatspace);
                                    TextView backSeatspace = (TextView) headerLayout.findViewById(R.id.back_seatspace);
                                    // An empty transit seat space leaves both seat-space views as
                                    // they were, rather than hiding them.
                                    if (!TextUtils.isEmpty(seatspace)) {
                                        backSeatspace.setVisibility(View.GONE);
                                        goSeatspace.setVisibility(View.VISIBLE);
                                        goSeatspace.setText(seatspace);
                                    }
                                } else {
                                    PatchProxy.accessDispatch(new Object[]{seatspace}, this, quickRedirect, false, "6067ababa61c4d0e08c1e51a28e80bd3", new Class[]{String.class}, Void.TYPE);
                                }
                            }
                        } else {
                            // Round-trip OTA header. Both legs must be non-null before any date or
                            // time text is written.
                            OtaFlightInfo outbound2 = otaHeaderViewModel.outboundFlight;
                            OtaFlightInfo returnInfo2 = otaHeaderViewModel.returnFlight;
                            if (!PatchProxy.isSupport(new Object[]{outbound2, returnInfo2}, this, quickRedirect, false, "11c629d147a414b4ef2886a74f17ead1", 4611686018427387904L, new Class[]{OtaFlightInfo.class, OtaFlightInfo.class}, Void.TYPE)) {
                                if (outbound2 != null && returnInfo2 != null) {
                                    // showStub treats any value other than 1 or 2 as the
                                    // go-and-back layout, so 3 selects it here.
                                    showStub(3);
                                    headerLayout.findViewById(R.id.ic_arrow).setVisibility(View.VISIBLE);
                                    headerLayout.findViewById(R.id.ota_simple_layout).setEnabled(true);
                                    // The price area is disabled for this layout while the summary
                                    // area stays tappable.
                                    headerLayout.findViewById(R.id.price_layout).setEnabled(false);
                                    String[] weekNames2 = context.getResources().getStringArray(R.array.trip_flight_week_name);
                                    Calendar calendar2 = TimeUtils.getCalendar(outbound2.getDate());
                                    ((TextView) headerLayout.findViewById(R.id.go_date)).setText(TimeUtils.getDateFormat("MM-dd").format(outbound2.getDate()));
                                    ((TextView) headerLayout.findViewById(R.id.go_week)).setText(weekNames2[calendar2.get(Calendar.DAY_OF_WEEK) - 1]);
                                    ((TextView) headerLayout.findViewById(R.id.go_time)).setText(outbound2.getDepartTime());
                                    // The return leg uses the same weekday array and the same
                                    // short month-day format as the outbound leg.
                                    Calendar calendar3 = TimeUtils.getCalendar(returnInfo2.getDate());
                                    ((TextView) headerLayout.findViewById(R.id.back_date)).setText(TimeUtils.getDateFormat("MM-dd").format(returnInfo2.getDate()));
                                    ((TextView) headerLayout.findViewById(R.id.back_week)).setText(weekNames2[calendar3.get(Calendar.DAY_OF_WEEK) - 1]);
                                    ((TextView) headerLayout.findViewById(R.id.back_time)).setText(returnInfo2.getDepartTime());
                                }
                            } else {
                                PatchProxy.accessDispatch(new Object[]{outbound2, returnInfo2}, this, quickRedirect, false, "11c629d147a414b4ef2886a74f17ead1", new Class[]{OtaFlightInfo.class, OtaFlightInfo.class}, Void.TYPE);
                            }
                            // These two strings feed the seat-space labels. Matching values
                            // collapse into a single combined label, and differing values each get
                            // their own.
                            String outboundDate = otaHeaderViewModel.outboundDate;
                            String returnDate = otaHeaderViewModel.returnDate;
                            if (!PatchProxy.isSupport(new Object[]{outboundDate, returnDate}, this, quickRedirect, false, "2eb9be703ca82e1df6f0c77f3b63d959", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                                TextView goSeatspace2 = (TextView) headerLayout.findViewById(R.id.go_seatspace);
                                TextView backSeatspace2 = (TextView) headerLayout.findViewById(R.id.back_seatspace);
                                // TextUtils.equals treats two nulls as equal. Two null or two
                                // empty dates then fall into this branch, and the isEmpty check
                                // below keeps both labels untouched.
                                if (TextUtils.equals(outboundDate, returnDate)) {
                                    if (!TextUtils.isEmpty(outboundDate)) {
                                        backSeatspace2.setVisibility(View.GONE);
                                        goSeatspace2.setVisibility(View.VISIBLE);
                                        goSeatspace2.setText(context.getString(R.string.trip_flight_order_goback_seatspace, "\u5f80\u8fd4", outboundDate));
                                    }
                                } else {
                                    // Each differing date is shown independently. An empty side
                                    // leaves its view with its previous visibility and text.
                                    if (!TextUtils.isEmpty(outboundDate)) {
                                        goSeatspace2.setVisibility(View.VISIBLE);
                                        goSeatspace2.setText(context.getString(R.string.trip_flight_order_goback_seatspace, "\u53bb", outboundDate));
                                    }
                                    if (!TextUtils.isEmpty(returnDate)) {
                                        backSeatspace2.setVisibility(View.VISIBLE);
                                        backSeatspace2.setText(context.getString(R.string.trip_flight_order_goback_seatspace, "\u8fd4", returnDate));
                                    }
                                }
                            } else {
                                PatchProxy.accessDispatch(new Object[]{outboundDate, returnDate}, this, quickRedirect, false, "2eb9be703ca82e1df6f0c77f3b63d959", new Class[]{String.class, String.class}, Void.TYPE);
                            }
                        }
                        // This resolves to the private BaseHeaderViewModel overload, which only
                        // binds price text. It does not replace the state, unlike the public
                        // overload that takes a SubmitOrderHeaderBlock.
                        updatePrice(otaHeaderViewModel);
                        if (!PatchProxy.isSupport(new Object[]{otaHeaderViewModel}, this, quickRedirect, false, "67b50f7e7663ce7abd8edc480a68fa3b", 4611686018427387904L, new Class[]{OtaHeaderViewModel.class}, Void.TYPE)) {
                            OtaInfo.AppendDesc outboundAppendDesc = otaHeaderViewModel.outboundAppendDesc;
                            // The outbound description is preferred. It falls back to the return
                            // description only when the outbound one is null or has an empty short
                            // content, and a null fallback clears the tip text.
                            bindTipView((outboundAppendDesc == null || TextUtils.isEmpty(outboundAppendDesc.getShortContent())) ? otaHeaderViewModel.returnAppendDesc : otaHeaderViewModel.outboundAppendDesc);
                        } else {
                            PatchProxy.accessDispatch(new Object[]{otaHeaderViewModel}, this, quickRedirect, false, "67b50f7e7663ce7abd8edc480a68fa3b", new Class[]{OtaHeaderViewModel.class}, Void.TYPE);
                        }
                    } else if (getViewModel().getData() instanceof FlightHeaderViewModel) {
                        FlightHeaderViewModel flightHeaderViewModel = (FlightHeaderViewModel) getViewModel().getData();
                        // Type 2 is the preferential layout built from slfInfo. In it the arrow is
                        // hidden and both tap areas are disabled.
                        if (flightHeaderViewModel.type == 2) {
                            SlfInfo slfInfo = flightHeaderViewModel.slfInfo;
                            // The flight date is read before the redirect check, so flightInfo
                            // must be non-null for this type.
                            long date = flightHeaderViewModel.flightInfo.getDate();
                            if (!PatchProxy.isSupport(new Object[]{slfInfo, new Long(date)}, this, quickRedirect, false, "0caf12daa27144403eda8dff13d434b1", 4611686018427387904L, new Class[]{SlfInfo.class, Long.TYPE}, Void.TYPE)) {
                                showStub(2);
                                headerLayout.findViewById(R.id.ic_arrow).setVisibility(View.GONE);
                                headerLayout.findViewById(R.id.ota_simple_layout).setEnabled(false);
                                headerLayout.findViewById(R.id.price_layout).setEnabled(false);
                                // A zero date leaves the date view with whatever text it already
                                // had.
                                if (date != 0) {
                                    String[] weekNames3 = context.getResources().getStringArray(R.array.trip_flight_week_name);
                                    Calendar calendar4 = TimeUtils.getCalendar(date);
                                    ((TextView) headerLayout.findViewById(R.id.date)).setText(TimeUtils.getDateFormat("MM\u6708dd\u65e5").format(date) + "   " + weekNames3[calendar4.get(Calendar.DAY_OF_WEEK) - 1]);
                                }
                                ((TextView) headerLayout.findViewById(R.id.flight_time)).setText(context.getResources().getString(R.string.trip_flight_preferential_depart_time_seg, slfInfo.getDepartTime1(), slfInfo.getDepartTime2()));
                                String[] content = slfInfo.getContent();
                                LinearLayout descLayout = (LinearLayout) headerLayout.findViewById(R.id.desc_layout);
                                // Each description row spans the width with a 3dp gap below it. A null
                                // content array adds no rows.
                                LinearLayout.LayoutParams tvLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                tvLp.bottomMargin = CompatDisplayUtils.dp2px(context, 3.0f);
                                // The rows are cleared first, so a repeated full rebind replaces
                                // the description lines instead of appending a second copy.
                                descLayout.removeAllViews();
                                if (content != null) {
                                    for (String s2 : content) {
                                        TextView tv = new TextView(context);
                                        tv.setText(s2);
                                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                                        tv.setTextColor(context.getResources().getColor(R.color.trip_flight_white));
                                        descLayout.addView(tv, tvLp);
                                    }
                                }
                            } else {
                                PatchProxy.accessDispatch(new Object[]{slfInfo, new Long(date)}, this, quickRedirect, false, "0caf12daa27144403eda8dff13d434b1", new Class[]{SlfInfo.class, Long.TYPE}, Void.TYPE);
                            }
                        } else {
                            // The single flight is resolved from the order by the header model. A
                            // null result leaves the single layout unbound and showStub unlatched.
                            OtaFlightInfo info = flightHeaderViewModel.getFlightInfo(getViewModel().submitOrder);
                            if (!PatchProxy.isSupport(new Object[]{info}, this, quickRedirect, false, "d20cc09b9f27be3065f4d7a5818115ae", 4611686018427387904L, new Class[]{OtaFlightInfo.class}, Void.TYPE)) {
                                if (info != null) {
                                    showStub(1);
                                    headerLayout.findViewById(R.id.ic_arrow).setVisibility(View.VISIBLE);
                                    headerLayout.findViewById(R.id.ota_simple_layout).setEnabled(true);
                                    headerLayout.findViewById(R.id.price_layout).setEnabled(true);
                                    String[] weekNames4 = context.getResources().getStringArray(R.array.trip_flight_week_name);
                                    Calendar calendar5 = TimeUtils.getCalendar(info.getDate());
                                    ((TextView) headerLayout.findViewById(R.id.single_date)).setText(TimeUtils.getDateFormat("MM\u6708dd\u65e5").format(info.getDate()));
                                    ((TextView) headerLayout.findViewById(R.id.single_week)).setText(weekNames4[calendar5.get(Calendar.DAY_OF_WEEK) - 1]);
                                    ((TextView) headerLayout.findViewById(R.id.single_time)).setText(info.getDepartTime());
                                    TextView airportText = (TextView) headerLayout.findViewById(R.id.single_airport);
                                    String airportStr;
                                    // Builds the airport line as depart airport plus optional
                                    // station, a dash, then arrive airport plus optional station.
                                    // For example, "X", "T2", "Y" with no arrive station gives
                                    // "XT2-Y" before the airport word is stripped.
                                    if (!PatchProxy.isSupport(new Object[]{info}, this, quickRedirect, false, "36b3958fe2d326288eca3a3020e9164e", 4611686018427387904L, new Class[]{OtaFlightInfo.class}, String.class)) {
                                        StringBuilder builder = new StringBuilder();
                                        builder.append(info.getDepartAirport());
                                        if (!TextUtils.isEmpty(info.getDepartStation())) {
                                            builder.append(info.getDepartStation());
                                        }
                                        builder.append("-");
                                        builder.append(info.getArriveAirport());
                                        if (!TextUtils.isEmpty(info.getArriveStation())) {
                                            builder.append(info.getArriveStation());
                                        }
                                        // 去掉机场名称里的“机场”字样
                                        airportStr = builder.toString().replace(context.getResources().getString(R.string.trip_flight_airport), "");
                                    } else {
                                        airportStr = (String) PatchProxy.accessDispatch(new Object[]{info}, this, quickRedirect, false, "36b3958fe2d326288eca3a3020e9164e", new Class[]{OtaFlightInfo.class}, String.class);
                                    }
                                    airportText.setText(airportStr);
                                    // Both branches leave the go seat-space view visible. Only the
                                    // non-empty case replaces its text.
                                    if (!TextUtils.isEmpty(info.getSeatSpace())) {
                                        headerLayout.findViewById(R.id.go_seatspace).setVisibility(View.VISIBLE);
                                        ((TextView) headerLayout.findViewById(R.id.go_seatspace)).setText(info.getSeatSpace());
                                    } else {
                                        headerLayout.findViewById(R.id.go_seatspace).setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                PatchProxy.accessDispatch(new Object[]{info}, this, quickRedirect, false, "d20cc09b9f27be3065f4d7a5818115ae", new Class[]{OtaFlightInfo.class}, Void.TYPE);
                            }
                            // Banner inputs. Visibility is keyed on title, while the banner text
                            // shows arrivalDate and title is loaded as the icon's image URL.
                            String arrivalDate = flightHeaderViewModel.arrivalDate;
                            String title = flightHeaderViewModel.title;
                            if (!PatchProxy.isSupport(new Object[]{arrivalDate, title}, this, quickRedirect, false, "890b6cdc1e748263e87bb23a84e9f5b5", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                                // An empty title hides both the icon and the text, even when
                                // arrivalDate has a value.
                                if (TextUtils.isEmpty(title)) {
                                    headerLayout.findViewById(R.id.banner_icon).setVisibility(View.GONE);
                                    headerLayout.findViewById(R.id.banner_text).setVisibility(View.GONE);
                                } else {
                                    TextView badgeText = (TextView) headerLayout.findViewById(R.id.banner_text);
                                    badgeText.setVisibility(View.VISIBLE);
                                    badgeText.setText(arrivalDate);
                                    ImageView badgeIcon = (ImageView) headerLayout.findViewById(R.id.banner_icon);
                                    if (TextUtils.isEmpty(title)) {
                                        badgeIcon.setVisibility(View.GONE);
                                    } else {
                                        // The URL passes through ImageUtils.resizeUrl with
                                        // "/17.17/" before loading into the icon.
                                        ImageUtils.loadImage(context, ImageUtils.resizeUrl(title, "/17.17/"), null, badgeIcon);
                                        badgeIcon.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                PatchProxy.accessDispatch(new Object[]{arrivalDate, title}, this, quickRedirect, false, "890b6cdc1e748263e87bb23a84e9f5b5", new Class[]{String.class, String.class}, Void.TYPE);
                            }
                        }
                        // This runs for both FlightHeaderViewModel layouts. Link-return picks the
                        // member-fee path, and otherwise the shared bindPriceText path runs.
                        bindPriceDetail(flightHeaderViewModel, getViewModel().isLinkReturn());
                        // isSingle is 1 for link-return. It is passed as a byte so the redirect
                        // signature sees a boolean argument.
                        int isSingle = getViewModel().isLinkReturn() ? 1 : 0;
                        String seatspace2 = flightHeaderViewModel.departureDate;
                        if (!PatchProxy.isSupport(new Object[]{new Byte((byte) isSingle), seatspace2}, this, quickRedirect, false, "422cec22dce5fa85c6c86b17af728d20", 4611686018427387904L, new Class[]{Boolean.TYPE, String.class}, Void.TYPE)) {
                            // The departure seat-space text is shown only when not link-return and
                            // the value is non-empty. Every other case hides it.
                            if (isSingle == 0 && !TextUtils.isEmpty(seatspace2)) {
                                headerLayout.findViewById(R.id.go_seatspace).setVisibility(View.VISIBLE);
                                ((TextView) headerLayout.findViewById(R.id.go_seatspace)).setText(seatspace2);
                            } else {
                                headerLayout.findViewById(R.id.go_seatspace).setVisibility(View.GONE);
                            }
                            // The back seat-space line is always hidden for FlightHeaderViewModel
                            // data, because that data carries a single departure value.
                            headerLayout.findViewById(R.id.back_seatspace).setVisibility(View.GONE);
                        } else {
                            PatchProxy.accessDispatch(new Object[]{new Byte((byte) isSingle), seatspace2}, this, quickRedirect, false, "422cec22dce5fa85c6c86b17af728d20", new Class[]{Boolean.TYPE, String.class}, Void.TYPE);
                        }
                        // Link-return shows the return leg's tip and every other case shows the
                        // outbound tip. The same choice is repeated in the narrower code 11/13
                        // rebind below.
                        int isSingle2 = getViewModel().isLinkReturn() ? 1 : 0;
                        if (!PatchProxy.isSupport(new Object[]{new Byte((byte) isSingle2), flightHeaderViewModel}, this, quickRedirect, false, "1937e185b0223f482f2dc589fcd21742", 4611686018427387904L, new Class[]{Boolean.TYPE, FlightHeaderViewModel.class}, Void.TYPE)) {
                            if (isSingle2 != 0) {
                                bindTipView(flightHeaderViewModel.returnAppendDesc);
                            } else {
                                bindTipView(flightHeaderViewModel.outboundAppendDesc);
                            }
                        } else {
                            PatchProxy.accessDispatch(new Object[]{new Byte((byte) isSingle2), flightHeaderViewModel}, this, quickRedirect, false, "1937e185b0223f482f2dc589fcd21742", new Class[]{Boolean.TYPE, FlightHeaderViewModel.class}, Void.TYPE);
                        }

                        // An empty notice hides the whole panel, so a stale notice from an earlier
                        // bind does not linger.
                        String noticeText = flightHeaderViewModel.issueTicketNotice;
                        if (!PatchProxy.isSupport(new Object[]{noticeText}, this, quickRedirect, false, "710ecae22de92d34d4120452b912a26c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                            if (!TextUtils.isEmpty(noticeText)) {
                                issueTicketTimeNoticePanel.setVisibility(View.VISIBLE);
                                issueTicketTimeNoticeText.setText(noticeText);
                            } else {
                                issueTicketTimeNoticePanel.setVisibility(View.GONE);
                            }
                        } else {
                            PatchProxy.accessDispatch(new Object[]{noticeText}, this, quickRedirect, false, "710ecae22de92d34d4120452b912a26c", new Class[]{String.class}, Void.TYPE);
                        }

                    }
                    // Runs for both data kinds on a full rebind. It refreshes an open description
                    // dialog and sets the refund label.
                    SubmitOrderHeaderBlock viewModel = getViewModel();
                    if (!PatchProxy.isSupport(new Object[]{viewModel}, this, quickRedirect, false, "cd8a7a6c2b2ea684d0f53c2c15cc166c", 4611686018427387904L, new Class[]{SubmitOrderHeaderBlock.class}, Void.TYPE)) {
                        // Only a dialog that is currently showing is updated. A dismissed one is
                        // rebuilt from fresh state on the next showTicketDesc call.
                        if (ticketDescDialog != null && ticketDescDialog.getDialog() != null && ticketDescDialog.getDialog().isShowing()) {
                            TicketDescPageDialogFragment ticketDescPageDialogFragment = ticketDescDialog;
                            ArrayList<List<Desc>> descGroups = viewModel.descGroups;
                            ArrayList<String> descTitles = viewModel.descTitles;
                            if (!PatchProxy.isSupport(new Object[]{descGroups, descTitles}, ticketDescPageDialogFragment, TicketDescPageDialogFragment.patchRedirect, false, "c00f39418217da44c44c0e9ef4775334", 4611686018427387904L, new Class[]{ArrayList.class, ArrayList.class}, Void.TYPE)) {
                                if (ticketDescPageDialogFragment.viewPager.getAdapter() != null && (ticketDescPageDialogFragment.viewPager.getAdapter() instanceof TicketDescPageDialogFragment.DescPageAdapter)) {
                                    TicketDescPageDialogFragment.DescPageAdapter adapter = (TicketDescPageDialogFragment.DescPageAdapter) ticketDescPageDialogFragment.viewPager.getAdapter();
                                    // A null group or title list keeps the adapter's previous
                                    // value instead of clearing the pages.
                                    if (descGroups != null) {
                                        adapter.descGroups = descGroups;
                                    }
                                    if (descTitles != null) {
                                        adapter.titles = descTitles;
                                    }
                                    // notifyDataSetChanged followed by requestLayout makes the
                                    // pager redraw pages whose height may change with the new
                                    // content.
                                    adapter.notifyDataSetChanged();
                                    ticketDescPageDialogFragment.viewPager.requestLayout();
                                }
                            } else {
                                PatchProxy.accessDispatch(new Object[]{descGroups, descTitles}, ticketDescPageDialogFragment, TicketDescPageDialogFragment.patchRedirect, false, "c00f39418217da44c44c0e9ef4775334", new Class[]{ArrayList.class, ArrayList.class}, Void.TYPE);
                            }
                        }
                        // A missing or empty refundTitle falls back to the fixed default label,
                        // and the label is made visible in every case.
                        if (viewModel.getData() == null || TextUtils.isEmpty(viewModel.getData().refundTitle)) {
                            refundText.setText("退改签说明");
                        } else {
                            refundText.setText(viewModel.getData().refundTitle);
                        }
                        refundText.setVisibility(View.VISIBLE);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{viewModel}, this, quickRedirect, false, "cd8a7a6c2b2ea684d0f53c2c15cc166c", new Class[]{SubmitOrderHeaderBlock.class}, Void.TYPE);
                    }
                    // Only a non-null important tip rebinds the line. A null one leaves its
                    // previous visibility and text in place.
                    if (getViewModel().getData().importantTip != null) {
                        Desc desc = getViewModel().getData().importantTip;
                        if (!PatchProxy.isSupport(new Object[]{desc}, this, quickRedirect, false, "6a0d6f4dc04fcb10ba83e9b323c5cbe2", 4611686018427387904L, new Class[]{Desc.class}, Void.TYPE)) {
                            if (desc == null || CollectionUtils2.isEmpty(desc.getContent())) {
                                importantTipsText.setVisibility(View.GONE);
                            } else {
                                // Only the first content entry is shown. An empty first entry
                                // hides the line even if later entries have text.
                                String content2 = desc.getContent().get(0);
                                if (!TextUtils.isEmpty(content2)) {
                                    String title2 = desc.getTitle();
                                    if (!TextUtils.isEmpty(title2)) {
                                        // With title "A" and content "B" the text becomes "[A] B".
                                        // This bracket is what the span below colours.
                                        content2 = "[" + title2 + "] " + content2;
                                    }
                                    Spannable spannable;
                                    if (!PatchProxy.isSupport(new Object[]{content2}, this, quickRedirect, false, "58a2d87ecf2842039933e05cf2decd91", 4611686018427387904L, new Class[]{String.class}, Spannable.class)) {
                                        if (TextUtils.isEmpty(content2)) {
                                            content2 = "";
                                        }
                                        spannable = new SpannableString(content2);
                                        // 标题部分（到“]”为止）使用主题色
                                        int indexOf = content2.toUpperCase().indexOf("]");
                                        // The span covers index 0 up to and including the first
                                        // "]". For "[A] B", indexOf gives 2, the end becomes 3,
                                        // and "[A]" is coloured. Without a "]" the text is left
                                        // uncoloured.
                                        if (indexOf >= 0) {
                                            ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.trip_flight_theme_icon_color));
                                            indexOf++;
                                            spannable.setSpan(span, 0, indexOf, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                        }
                                    } else {
                                        spannable = (Spannable) PatchProxy.accessDispatch(new Object[]{content2}, this, quickRedirect, false, "58a2d87ecf2842039933e05cf2decd91", new Class[]{String.class}, Spannable.class);
                                    }
                                    importantTipsText.setText(spannable);
                                    importantTipsText.setVisibility(View.VISIBLE);
                                } else {
                                    importantTipsText.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            PatchProxy.accessDispatch(new Object[]{desc}, this, quickRedirect, false, "6a0d6f4dc04fcb10ba83e9b323c5cbe2", new Class[]{Desc.class}, Void.TYPE);
                        }
                    }
                    // This runs after every layout branch, so a folded header disables the price
                    // area even where a branch above enabled it.
                    if (getViewModel().isFolded) {
                        headerLayout.findViewById(R.id.price_layout).setEnabled(false);
                    }
                }
                // Change codes 11 or 13 rebind only the price detail and the tip for
                // FlightHeaderViewModel data. OTA data is ignored for these codes.
                if ((getViewModel().isChanged(11) || getViewModel().isChanged(13)) && getViewModel().getData() != null && getViewModel().getData() instanceof FlightHeaderViewModel) {
                    FlightHeaderViewModel flightHeaderViewModel2 = (FlightHeaderViewModel) getViewModel().getData();
                    bindPriceDetail(flightHeaderViewModel2, getViewModel().isLinkReturn());
                    bindTipView(getViewModel().isLinkReturn() ? flightHeaderViewModel2.returnAppendDesc : flightHeaderViewModel2.outboundAppendDesc);
                }
                // Change code 12 rebinds price for both data kinds. FlightHeaderViewModel goes
                // through bindPriceDetail, and OTA data goes through the private updatePrice.
                if (getViewModel().isChanged(12) && getViewModel().getData() != null) {
                    if (getViewModel().getData() instanceof FlightHeaderViewModel) {
                        bindPriceDetail((FlightHeaderViewModel) getViewModel().getData(), getViewModel().isLinkReturn());
                    } else if (getViewModel().getData() instanceof OtaHeaderViewModel) {
                        updatePrice(getViewModel().getData());
                    }
                }
                // Change codes 14 or 15 follow the same routing as code 12.
                if ((getViewModel().isChanged(14) || getViewModel().isChanged(15)) && getViewModel().getData() != null) {
                    if (getViewModel().getData() instanceof FlightHeaderViewModel) {
                        bindPriceDetail((FlightHeaderViewModel) getViewModel().getData(), getViewModel().isLinkReturn());
                    } else if (getViewModel().getData() instanceof OtaHeaderViewModel) {
                        updatePrice(getViewModel().getData());
                    }
                }
                // Change code 16 rebinds price only for FlightHeaderViewModel data.
                if (getViewModel().isChanged(16) && getViewModel().getData() != null && getViewModel().getData() instanceof FlightHeaderViewModel) {
                    bindPriceDetail((FlightHeaderViewModel) getViewModel().getData(), getViewModel().isLinkReturn());
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, quickRedirect, false, "3ed82f68e0f5a282298bf29910df1caa", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        }
    }

    /**
     * onClick checks this value before handling any click, so a null logger turns every click into
     * a no-op.
     */
    public final ViewInfoLogger getLogRecord() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "656eb009f8bc967e52c62cf186bd8b09", 4611686018427387904L, new Class[0], ViewInfoLogger.class)) {
            return (ViewInfoLogger) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "656eb009f8bc967e52c62cf186bd8b09", new Class[0], ViewInfoLogger.class);
        }
        return FlightLogRecord.getInstance();
    }

    /**
     * The state object doubles as the block state, so change codes set on it are what bindView
     * later checks through isChanged.
     */
    @Override
    public final RipperBlockState getBlockState() {
        return getViewModel();
    }

    /**
     * Gathers display text for each itinerary row, or for the single row, and for the price area.
     * Rows whose key comes out empty are skipped.
     */
    public final Object collectTexts() {
        if (!PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "38b36cdbec04a3cfd73f5bce5332ded9", 4611686018427387904L, new Class[0], Object.class)) {
            List<String> texts = new ArrayList<>();
            // The go-back container is checked first, so when both containers are present only the
            // go-back rows are collected.
            if (headerLayout.findViewById(R.id.go_back_layout) != null) {
                ViewGroup goBackLayout = (ViewGroup) headerLayout.findViewById(R.id.go_back_layout);
                // Each direct child is cast to ViewGroup, so every child of this container must be
                // a ViewGroup.
                for (int i = 0; i < goBackLayout.getChildCount(); i++) {
                    String item = buildViewKey((ViewGroup) goBackLayout.getChildAt(i), " ");
                    if (!TextUtils.isEmpty(item)) {
                        texts.add(item);
                    }
                }
            } else if (headerLayout.findViewById(R.id.single_layout) != null) {
                ViewGroup goLayout = (ViewGroup) headerLayout.findViewById(R.id.single_layout);
                String item2 = buildViewKey(goLayout, " ");
                if (!TextUtils.isEmpty(item2)) {
                    texts.add(item2);
                }
            }
            // The price area is added after the itinerary entries, so it is always the last item
            // when present.
            String priceText = buildViewKey((ViewGroup) headerLayout.findViewById(R.id.price_layout), " ");
            if (!TextUtils.isEmpty(priceText)) {
                texts.add(priceText);
            }
            return texts;
        }
        return PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "38b36cdbec04a3cfd73f5bce5332ded9", new Class[0], Object.class);
    }

    /**
     * Creates the state lazily on first access, and returns whatever the public updatePrice
     * installed if that ran first.
     */
    public final SubmitOrderHeaderBlock getViewModel() {
        if (!PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "85d1cb34b7f871896d744669cec711b7", 4611686018427387904L, new Class[0], SubmitOrderHeaderBlock.class)) {
            if (viewModel == null) {
                viewModel = new SubmitOrderHeaderBlock(context);
            }
            return (SubmitOrderHeaderBlock) viewModel;
        }
        return (SubmitOrderHeaderBlock) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "85d1cb34b7f871896d744669cec711b7", new Class[0], SubmitOrderHeaderBlock.class);
    }


    /**
     * 只在第一次调用时切换头部样式
     *
     * @param type 1-展示单程样式，2-展示特惠样式，其他-展示往返样式
     */
    private void showStub(int type) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(type)}, this, quickRedirect, false, "b81b878f3cbe4b64152844cfc2bce3bf", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            // Only the first call picks among the three stubs. Later calls, even with a different
            // type, change nothing.
            if (!stubsShown) {
                if (type == 1) {
                    headerLayout.findViewById(R.id.go_back_stub).setVisibility(View.GONE);
                    headerLayout.findViewById(R.id.single_stub).setVisibility(View.VISIBLE);
                    headerLayout.findViewById(R.id.preferential_stub).setVisibility(View.GONE);
                } else if (type == 2) {
                    headerLayout.findViewById(R.id.go_back_stub).setVisibility(View.GONE);
                    headerLayout.findViewById(R.id.single_stub).setVisibility(View.GONE);
                    headerLayout.findViewById(R.id.preferential_stub).setVisibility(View.VISIBLE);
                } else {
                    headerLayout.findViewById(R.id.go_back_stub).setVisibility(View.VISIBLE);
                    headerLayout.findViewById(R.id.single_stub).setVisibility(View.GONE);
                    headerLayout.findViewById(R.id.preferential_stub).setVisibility(View.GONE);
                }
                stubsShown = true;
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, quickRedirect, false, "b81b878f3cbe4b64152844cfc2bce3bf", new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Each handled id logs its action through the block before opening its dialog. Ids without a
     * branch do nothing.
     */
    @Override
    public void onClick(View view) {
        if (!PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "d0e7e5d04ac7f7fc86ff31ae30ae942e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            // A click needs both a logger and the order on the state. Until the order arrives,
            // every header tap is ignored.
            if (getLogRecord() != null) {
                if (getViewModel().submitOrder != null) {
                    // Positions 0, 1 and 2 select which description group opens as the dialog's
                    // starting page. The refund text, the child text and the extra tip map to them
                    // in that order.
                    if (view.getId() == R.id.refund_text) {
                        getBlock().onAction("SUBMIT_RETURN_DESC_CLICK", new String[0]);
                        showTicketDesc(getViewModel(), 0);
                    } else if (view.getId() == R.id.child_text) {
                        getBlock().onAction("SUBMIT_CHILD_DESC_CLICK", new String[0]);
                        showTicketDesc(getViewModel(), 1);
                    } else if (view.getId() == R.id.extra_tip) {
                        getBlock().onAction("SUBMIT_BUY_DESC_CLICK", new String[0]);
                        showTicketDesc(getViewModel(), 2);
                    } else if (view.getId() == R.id.go_back_tips_layout) {
                        getBlock().onAction("SUBMIT_TIP_CLICK", new String[0]);
                        showNoTitleTip(getViewModel());
                    } else if (view.getId() == R.id.ota_simple_layout) {
                        getBlock().onAction("SUBMIT_TOP_CLICK", new String[0]);
                        if (getViewModel().getData() != null && (getViewModel().getData() instanceof FlightHeaderViewModel)) {
                            OtaFlightInfo mOtaFlightInfo = ((FlightHeaderViewModel) getViewModel().getData()).getFlightInfo(getViewModel().submitOrder);
                            showSingleOtaDetail(mOtaFlightInfo);
                        } else if (getViewModel().getData() != null && (getViewModel().getData() instanceof OtaHeaderViewModel)) {
                            // Special-type orders show the order's OTA itinerary widget instead of
                            // the two separate legs.
                            if (getViewModel().submitOrder.isSpecialType()) {
                                showTransitOtaDetail(getViewModel().submitOrder.otaWidget);
                            } else {
                                OtaHeaderViewModel otaHeaderViewModel = (OtaHeaderViewModel) getViewModel().getData();
                                OtaFlightInfo outbound = otaHeaderViewModel.outboundFlight;
                                OtaFlightInfo returnInfo = otaHeaderViewModel.returnFlight;
                                showGoBackOtaDetail(outbound, returnInfo);
                            }
                        }
                    } else if (view.getId() == R.id.important_tips_text) {

                    }
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "d0e7e5d04ac7f7fc86ff31ae30ae942e", new Class[]{View.class}, Void.TYPE);
        }
    }

    /**
     * Builds a new dialog on every call without a tag lookup. The reference is kept so bindView
     * can push updated groups into it while it shows.
     */
    public final void showTicketDesc(SubmitOrderHeaderBlock viewModel, int position) {
        if (!PatchProxy.isSupport(new Object[]{viewModel, new Integer(position)}, this, quickRedirect, false, "ab4f00c7639054b8fec6250a6e998eba", 4611686018427387904L, new Class[]{SubmitOrderHeaderBlock.class, Integer.TYPE}, Void.TYPE)) {
            // Opens only if the requested group exists and is non-empty. For example, position 2
            // with only two groups opens nothing.
            if (fragmentManager != null && viewModel.getData() != null && viewModel != null && !CollectionUtils2.isEmpty(viewModel.descGroups) && viewModel.descGroups.size() > position && !CollectionUtils2.isEmpty(viewModel.descGroups.get(position))) {
                if (viewModel.getData() != null) {
                    ticketDescDialog = TicketDescPageDialogFragment.newInstance(viewModel.descGroups, viewModel.descTitles, viewModel.getData().productTags, viewModel.getData().type, position);
                }
                // The flag is set on the fresh instance before show is called.
                ticketDescDialog.fromSubmitOrder = true;
                ticketDescDialog.show(fragmentManager, "ticket desc");
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{viewModel, new Integer(position)}, this, quickRedirect, false, "ab4f00c7639054b8fec6250a6e998eba", new Class[]{SubmitOrderHeaderBlock.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Opens the extra-description dialog for the tip strip. Nothing is built when a fragment under
     * "extra desc" is already attached.
     */
    private void showNoTitleTip(SubmitOrderHeaderBlock viewModel) {
        if (!PatchProxy.isSupport(new Object[]{viewModel}, this, quickRedirect, false, "396c8da44ea7dfb4f1a35e3c678d204f", 4611686018427387904L, new Class[]{SubmitOrderHeaderBlock.class}, Void.TYPE)) {
            if (fragmentManager != null && viewModel.getData() != null) {
                noTitleDialog = (FlightNoTitleDialogFragment) fragmentManager.findFragmentByTag("extra desc");
                if (noTitleDialog == null) {

                    // Both column titles start from the same default string. Each is replaced only
                    // by a non-empty title on its own description.
                    String goBackTitle = context.getResources().getString(R.string.trip_flight_dialog_title_extra);
                    String returnTitle = context.getResources().getString(R.string.trip_flight_dialog_title_extra);
                    if (viewModel.getData() != null) {
                        if (viewModel.getData() instanceof OtaHeaderViewModel) {
                            OtaHeaderViewModel otaHeaderViewModel = (OtaHeaderViewModel) viewModel.getData();
                            List<String> goBackAppendDesc = null, returnAppenDesc = null;
                            // The two-column go-and-back dialog is used unless the state is type
                            // six, has an outbound description and is not type seven. That
                            // excluded case gets a one-column dialog from the outbound description
                            // alone.
                            if (!viewModel.isTypeSix() || otaHeaderViewModel.outboundAppendDesc == null || viewModel.isTypeSeven()) {
                                if (otaHeaderViewModel.outboundAppendDesc != null) {
                                    goBackAppendDesc = otaHeaderViewModel.outboundAppendDesc.getContent();
                                    if (!TextUtils.isEmpty(otaHeaderViewModel.outboundAppendDesc.getTitle())) {
                                        goBackTitle = otaHeaderViewModel.outboundAppendDesc.getTitle();
                                    }
                                }
                                if (otaHeaderViewModel.returnAppendDesc != null) {
                                    returnAppenDesc = otaHeaderViewModel.returnAppendDesc.getContent();
                                    if (!TextUtils.isEmpty(otaHeaderViewModel.returnAppendDesc.getTitle())) {
                                        returnTitle = otaHeaderViewModel.returnAppendDesc.getTitle();
                                    }
                                }
                                // Empty columns are filled with a placeholder line by
                                // buildContentLists, so the dialog always receives two string
                                // arrays here.
                                List<List<String>> dataList = buildContentLists(goBackAppendDesc, returnAppenDesc, true);
                                if (CollectionUtils2.isEmpty(dataList)) {
                                    logContent(goBackAppendDesc, returnAppenDesc, true);
                                } else {
                                    ArrayList<ProductTag> dialogTagBeans = viewModel.getData().productTags;
                                    // Columns 0 and 1 become the go and back string arrays, paired
                                    // with the titles collected above and the product tags.
                                    noTitleDialog = FlightNoTitleDialogFragment.newGoBackInstance(dataList.get(0).toArray(new String[dataList.get(0).size()]), dataList.get(1).toArray(new String[dataList.get(1).size()]), new String[]{goBackTitle, returnTitle}, dialogTagBeans, context.getResources().getString(R.string.trip_flight_dialog_title_extra));
                                }
                            } else {
                                // One-column path. The content list is passed through as is, so a
                                // null content list ends up as the only element.
                                List<List<String>> dataList2 = buildContentLists(otaHeaderViewModel.outboundAppendDesc.getContent(), null, false);
                                if (CollectionUtils2.isEmpty(dataList2)) {
                                    logContent(otaHeaderViewModel.outboundAppendDesc.getContent(), null, false);
                                } else {
                                    noTitleDialog = FlightNoTitleDialogFragment.newInstance(dataList2.get(0).toArray(new String[dataList2.get(0).size()]), context.getResources().getString(R.string.trip_flight_dialog_title_extra));
                                    if (noTitleDialog != null) {
                                        noTitleDialog.show(fragmentManager, "extra desc");
                                    }
                                }
                                // This path shows its own dialog and returns, so the shared show
                                // call at the end is skipped.
                                return;
                            }
                        } else if (viewModel.getData() instanceof FlightHeaderViewModel) {
                            FlightHeaderViewModel flightHeaderViewModel = (FlightHeaderViewModel) viewModel.getData();
                            // For FlightHeaderViewModel data only one leg's description is used:
                            // the return leg for link-return and the outbound leg otherwise. A
                            // null description shows nothing.
                            if (viewModel.isLinkReturn()) {
                                if (flightHeaderViewModel.returnAppendDesc != null) {
                                    List<List<String>> dataLists = buildContentLists(flightHeaderViewModel.returnAppendDesc.getContent(), null, false);
                                    if (CollectionUtils2.isEmpty(dataLists)) {
                                        logContent(flightHeaderViewModel.returnAppendDesc.getContent(), null, false);
                                    } else {
                                        noTitleDialog = FlightNoTitleDialogFragment.newInstance(dataLists.get(0).toArray(new String[dataLists.get(0).size()]), context.getResources().getString(R.string.trip_flight_dialog_title_extra));
                                    }
                                }
                            } else {
                                if (flightHeaderViewModel.outboundAppendDesc != null) {
                                    List<List<String>> dataLists2 = buildContentLists(flightHeaderViewModel.outboundAppendDesc.getContent(), null, false);
                                    if (CollectionUtils2.isEmpty(dataLists2)) {
                                        logContent(flightHeaderViewModel.outboundAppendDesc.getContent(), null, false);
                                    } else {
                                        noTitleDialog = FlightNoTitleDialogFragment.newInstance(dataLists2.get(0).toArray(new String[dataLists2.get(0).size()]), context.getResources().getString(R.string.trip_flight_dialog_title_extra));
                                    }
                                }
                            }
                        }
                    }
                    // Shown only if one of the branches built a dialog. Paths that took the
                    // logging branch reach here with it still null.
                    if (noTitleDialog != null) {
                        noTitleDialog.show(fragmentManager, "extra desc");
                    }
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{viewModel}, this, quickRedirect, false, "396c8da44ea7dfb4f1a35e3c678d204f", new Class[]{SubmitOrderHeaderBlock.class}, Void.TYPE);
        }
    }

    /**
     * Returns one column per leg. Without the go-and-back flag it wraps the first list unchanged
     * (null included). With the flag it always returns two columns, using the placeholder string
     * for an empty side.
     */
    private List<List<String>> buildContentLists(List<String> goBackAppendDesc, List<String> returnAppenDesc, boolean isLinkGoBack) {
        if (!PatchProxy.isSupport(new Object[]{goBackAppendDesc, returnAppenDesc, new Byte(isLinkGoBack ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "d9bd8cb52d1f8289e9c0bf75aed26fe2", 4611686018427387904L, new Class[]{List.class, List.class, Boolean.TYPE}, List.class)) {
            List<List<String>> dataList = new ArrayList<>();
            if (!isLinkGoBack) {
                dataList.add(goBackAppendDesc);
            } else {
                if (!CollectionUtils2.isEmpty(goBackAppendDesc)) {
                    dataList.add(goBackAppendDesc);
                } else {
                    // Collections.singletonList is immutable, so callers must not add to a
                    // placeholder column.
                    dataList.add(Collections.singletonList(context.getResources().getString(R.string.trip_flight_zanwu)));
                }
                if (!CollectionUtils2.isEmpty(returnAppenDesc)) {
                    dataList.add(returnAppenDesc);
                } else {
                    dataList.add(Collections.singletonList(context.getResources().getString(R.string.trip_flight_zanwu)));
                }
            }
            return dataList;
        }
        return (List) PatchProxy.accessDispatch(new Object[]{goBackAppendDesc, returnAppenDesc, new Byte(isLinkGoBack ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "d9bd8cb52d1f8289e9c0bf75aed26fe2", new Class[]{List.class, List.class, Boolean.TYPE}, List.class);
    }

    /**
     * Reports the description content through CatReportUtil when no dialog could be built. The
     * format is "1:" plus the JSON of the first list, a dash separator, then "2:" plus the second
     * list when it is non-empty, then the flag.
     */
    private void logContent(List<String> goBackAppendDesc, List<String> returnAppenDesc, boolean isLinkGoBack) {
        if (!PatchProxy.isSupport(new Object[]{goBackAppendDesc, returnAppenDesc, new Byte(isLinkGoBack ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "3006ac842f73a17936a0e78f38ee0ed6", 4611686018427387904L, new Class[]{List.class, List.class, Boolean.TYPE}, Void.TYPE)) {
            Gson gson = new Gson();
            String contentLog = "1:";
            if (!CollectionUtils2.isEmpty(goBackAppendDesc)) {
                contentLog = "1:" + gson.toJson(goBackAppendDesc);
            }
            contentLog = contentLog + "--------------------";
            if (!CollectionUtils2.isEmpty(returnAppenDesc)) {
                contentLog = contentLog + "2:";
                contentLog = contentLog + gson.toJson(returnAppenDesc);
            }
            // For example, a first list ["a"], an empty second list and true produce
            // "1:[\"a\"]--------------------isLinkGoBack = true".
            CatReportUtil.report(SubmitOrderHeaderBlock2.class, "log", new ExceptionLog(contentLog + "isLinkGoBack = " + isLinkGoBack));
        } else {
            PatchProxy.accessDispatch(new Object[]{goBackAppendDesc, returnAppenDesc, new Byte(isLinkGoBack ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "3006ac842f73a17936a0e78f38ee0ed6", new Class[]{List.class, List.class, Boolean.TYPE}, Void.TYPE);
        }
    }

    /** Shows a header state made elsewhere (a preset header) instead of its own. */
    public final void updatePrice(SubmitOrderHeaderBlock headerState) {
        // After this, getViewModel returns the supplied state instead of a lazily created one, so
        // the refresh reads its data and change codes.
        viewModel = headerState;
        refresh();
    }

    /**
     * Thin wrapper so OTA data and the change-code paths share one price binder.
     */
    private void updatePrice(BaseHeaderViewModel otaHeaderViewModel) {
        if (!PatchProxy.isSupport(new Object[]{otaHeaderViewModel}, this, quickRedirect, false, "9f7ae498bcccd501399ac1fce40dbc34", 4611686018427387904L, new Class[]{BaseHeaderViewModel.class}, Void.TYPE)) {
            bindPriceText(otaHeaderViewModel);
        } else {
            PatchProxy.accessDispatch(new Object[]{otaHeaderViewModel}, this, quickRedirect, false, "9f7ae498bcccd501399ac1fce40dbc34", new Class[]{BaseHeaderViewModel.class}, Void.TYPE);
        }
    }

    /**
     * For link-return, the total comes from getLinkReturnPrice, the fee line from memberAirportFee
     * and the fuel line from memberFuelTax. The fuel line is hidden unless it is positive.
     */
    private void bindPriceDetail(FlightHeaderViewModel flightHeaderViewModel, boolean linkReturn) {
        // Chooses between the member-fee path and the shared price binder. Both the full rebind
        // and the narrower change codes call it.
        if (!PatchProxy.isSupport(new Object[]{flightHeaderViewModel, new Byte(linkReturn ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "934f91f2f49e485be8731df909cefe9a", 4611686018427387904L, new Class[]{FlightHeaderViewModel.class, Boolean.TYPE}, Void.TYPE)) {
            if (linkReturn) {
                // updateTotalPrice also sets the child label to the fixed child-ticket text,
                // overriding whatever bindPriceText wrote earlier.
                updateTotalPrice(getViewModel().getLinkReturnPrice(flightHeaderViewModel));
                int adultTax = flightHeaderViewModel.memberAirportFee;
                int fuelTax = flightHeaderViewModel.memberFuelTax;
                if (!PatchProxy.isSupport(new Object[]{new Integer(adultTax), new Integer(fuelTax)}, this, quickRedirect, false, "876c7f6f8435f2aa67181c701683ea06", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    // The airport fee is always written here, with no check for zero.
                    airportPriceFee.setText(context.getString(R.string.trip_flight_airport_fee, adultTax));

                    if (fuelTax > 0) {
                        headerLayout.findViewById(R.id.airport_price_fuel_tax).setVisibility(View.VISIBLE);
                        ((TextView) headerLayout.findViewById(R.id.airport_price_fuel_tax)).setText(context.getString(R.string.trip_flight_airport_fuel_tax, fuelTax));
                    } else {
                        headerLayout.findViewById(R.id.airport_price_fuel_tax).setVisibility(View.GONE);
                    }
                } else {
                    PatchProxy.accessDispatch(new Object[]{new Integer(adultTax), new Integer(fuelTax)}, this, quickRedirect, false, "876c7f6f8435f2aa67181c701683ea06", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                }
            } else {
                bindPriceText(flightHeaderViewModel);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{flightHeaderViewModel, new Byte(linkReturn ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "934f91f2f49e485be8731df909cefe9a", new Class[]{FlightHeaderViewModel.class, Boolean.TYPE}, Void.TYPE);
        }
    }

    /**
     * Writes the total price, then picks the child label and the fee line from the canBuyChild and
     * canBuyBaby flags. Only the branch where neither can be bought touches the fuel-tax view, so
     * in the other branches that view keeps its last visibility.
     */
    private void bindPriceText(BaseHeaderViewModel otaHeaderViewModel) {
        if (!PatchProxy.isSupport(new Object[]{otaHeaderViewModel}, this, quickRedirect, false, "cbf1093ba33ca2a2b9bcf546ea855bf5", 4611686018427387904L, new Class[]{BaseHeaderViewModel.class}, Void.TYPE)) {
            // The total comes from the state's getTotalPrice for this header model and is
            // formatted as a plain integer.
            int totalPrice = getViewModel().getTotalPrice(otaHeaderViewModel);
            ((TextView) headerLayout.findViewById(R.id.price)).setText(String.format("%d", totalPrice));
            // When both fares are allowed, the child and baby price texts are concatenated into
            // one line, child first. The line is shown only if at least one of them produced text.
            if (otaHeaderViewModel.canBuyChild && otaHeaderViewModel.canBuyBaby) {
                childText.setText("儿童婴儿购票说明");
                String airPortInfoStr = "";
                if (getViewModel().hasChildPrice()) {
                    // useAltWidth selects the preferential wording of the child-price string. The
                    // price value passed is the same in either case.
                    if (getViewModel().useAltWidth) {
                        airPortInfoStr = context.getString(R.string.trip_flight_ota_header_child_preferential_price_desc, getViewModel().getChildPrice(otaHeaderViewModel));
                    } else {
                        airPortInfoStr = context.getString(R.string.trip_flight_ota_header_child_price_desc, getViewModel().getChildPrice(otaHeaderViewModel));
                    }
                }
                if (getViewModel().hasBabyPrice()) {
                    airPortInfoStr += context.getString(R.string.trip_flight_ota_header_baby_price_desc, getViewModel().getBabyPrice(otaHeaderViewModel));
                }
                if (!TextUtils.isEmpty(airPortInfoStr)) {
                    airportPriceFee.setVisibility(View.VISIBLE);
                    airportPriceFee.setText(airPortInfoStr);
                } else {
                    // INVISIBLE rather than GONE keeps the line's space, so the layout height does
                    // not shift when no child or baby price exists.
                    airportPriceFee.setVisibility(View.INVISIBLE);
                }
            } else if (otaHeaderViewModel.canBuyChild) {
                childText.setText("儿童购票说明");
                if (getViewModel().hasChildPrice()) {
                    airportPriceFee.setVisibility(View.VISIBLE);
                    if (getViewModel().useAltWidth) {
                        airportPriceFee.setText(context.getString(R.string.trip_flight_ota_header_child_preferential_price_desc, getViewModel().getChildPrice(otaHeaderViewModel)));
                    } else {
                        airportPriceFee.setText(context.getString(R.string.trip_flight_ota_header_child_price_desc, getViewModel().getChildPrice(otaHeaderViewModel)));
                    }
                } else {
                    airportPriceFee.setVisibility(View.INVISIBLE);
                }
            } else if (otaHeaderViewModel.canBuyBaby) {
                childText.setText("婴儿购票说明");
                if (getViewModel().hasBabyPrice()) {
                    airportPriceFee.setVisibility(View.VISIBLE);
                    airportPriceFee.setText(context.getString(R.string.trip_flight_ota_header_baby_price_desc, getViewModel().getBabyPrice(otaHeaderViewModel)));
                } else {
                    airportPriceFee.setVisibility(View.INVISIBLE);
                }
            } else {
                // With neither fare buyable, the line shows the adult airport fee. The fuel tax
                // line appears only for a positive adult fuel tax.
                childText.setText("不售儿童婴儿票");
                airportPriceFee.setText(context.getString(R.string.trip_flight_airport_fee, otaHeaderViewModel.adultAirportFee));
                if (otaHeaderViewModel.adultFuelTax > 0) {
                    headerLayout.findViewById(R.id.airport_price_fuel_tax).setVisibility(View.VISIBLE);
                    ((TextView) headerLayout.findViewById(R.id.airport_price_fuel_tax)).setText(context.getString(R.string.trip_flight_airport_fuel_tax, otaHeaderViewModel.adultFuelTax));
                } else {
                    headerLayout.findViewById(R.id.airport_price_fuel_tax).setVisibility(View.GONE);
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{otaHeaderViewModel}, this, quickRedirect, false, "cbf1093ba33ca2a2b9bcf546ea855bf5", new Class[]{BaseHeaderViewModel.class}, Void.TYPE);
        }
    }

    /**
     * Used only by the link-return path. The caller supplies the total, and the child label is
     * reset to the fixed child-ticket text.
     */
    private void updateTotalPrice(int totalPrice) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(totalPrice)}, this, quickRedirect, false, "fbb1a8944e2320f6b376531450309624", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            ((TextView) headerLayout.findViewById(R.id.price)).setText(String.format("%d", totalPrice));
            childText.setText("儿童票说明");
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(totalPrice)}, this, quickRedirect, false, "fbb1a8944e2320f6b376531450309624", new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    private void showGoBackOtaDetail(OtaFlightInfo goBackFlightInfo, OtaFlightInfo backFlightInfo) {
        if (!PatchProxy.isSupport(new Object[]{goBackFlightInfo, backFlightInfo}, this, quickRedirect, false, "88331f02eb95cda635c13ff723d22392", 4611686018427387904L, new Class[]{OtaFlightInfo.class, OtaFlightInfo.class}, Void.TYPE)) {
            // Both legs are required. A missing leg means the tap opens nothing.
            if (fragmentManager != null && goBackFlightInfo != null && backFlightInfo != null) {
                // The tag lookup stops a second tap from stacking another copy while one is
                // attached.
                goBackOtaDialog = (FlightGoBackOtaDialogFragment) fragmentManager.findFragmentByTag("goback ota");
                if (goBackOtaDialog == null) {
                    goBackOtaDialog = FlightGoBackOtaDialogFragment.newInstance(goBackFlightInfo, backFlightInfo);
                    goBackOtaDialog.show(fragmentManager, "goback ota");
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{goBackFlightInfo, backFlightInfo}, this, quickRedirect, false, "88331f02eb95cda635c13ff723d22392", new Class[]{OtaFlightInfo.class, OtaFlightInfo.class}, Void.TYPE);
        }
    }

    /**
     * Same guard pattern as the round-trip detail: a manager, a non-null flight, and no fragment
     * already under "single ota".
     */
    private void showSingleOtaDetail(OtaFlightInfo flightInfo) {
        if (!PatchProxy.isSupport(new Object[]{flightInfo}, this, quickRedirect, false, "5c20ab93640746b68e91ab0ef289e469", 4611686018427387904L, new Class[]{OtaFlightInfo.class}, Void.TYPE)) {
            if (fragmentManager != null) {
                if (flightInfo != null) {
                    singleOtaDialog = (FlightSingleOtaDialogFragment) fragmentManager.findFragmentByTag("single ota");
                    if (singleOtaDialog == null) {
                        singleOtaDialog = FlightSingleOtaDialogFragment.newInstance(flightInfo);
                        singleOtaDialog.show(fragmentManager, "single ota");
                    }
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{flightInfo}, this, quickRedirect, false, "5c20ab93640746b68e91ab0ef289e469", new Class[]{OtaFlightInfo.class}, Void.TYPE);
        }
    }

    /**
     * Opens the transit detail from the order's itinerary widget, guarded by the "transit ota" tag
     * lookup.
     */
    private void showTransitOtaDetail(OtaFlightItinerary itinerary) {
        if (!PatchProxy.isSupport(new Object[]{itinerary}, this, quickRedirect, false, "c11130b716ab54e02444bc378a975137", 4611686018427387904L, new Class[]{OtaFlightItinerary.class}, Void.TYPE)) {
            if (fragmentManager != null) {
                if (itinerary != null) {
                    transitOtaDialog = (FlightTransitOtaDialogFragment) fragmentManager.findFragmentByTag("transit ota");
                    if (transitOtaDialog == null) {
                        transitOtaDialog = FlightTransitOtaDialogFragment.newInstance(itinerary);
                        transitOtaDialog.show(fragmentManager, "transit ota");
                    }
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{itinerary}, this, quickRedirect, false, "c11130b716ab54e02444bc378a975137", new Class[]{OtaFlightItinerary.class}, Void.TYPE);
        }
    }

    /**
     * Fills the tip strip from an append description. A null description clears the text, and the
     * trailing arrow icon is reset in every case.
     */
    private void bindTipView(OtaInfo.AppendDesc mAppendDesc) {
        if (!PatchProxy.isSupport(new Object[]{mAppendDesc}, this, quickRedirect, false, "2f3dc18fa331990ec40447808f0934da", 4611686018427387904L, new Class[]{OtaInfo.AppendDesc.class}, Void.TYPE)) {
            // Lookup fallback for calls made before createView assigns the field, such as the
            // initial empty bind.
            if (tipView == null) {
                tipView = (AutoCenterTipView) headerLayout.findViewById(R.id.go_back_tips_layout);
            }
            if (mAppendDesc != null) {
                // The icon order matters. The default image comes first, then the white-style
                // logo, then the style-1 red-packet logo, so a style-1 tip always ends with the
                // red-packet logo.
                tipView.setDefaultTipImage();
                if (FlightCommonUtils.isWhiteStyle()) {
                    tipView.setTipLogo(R.drawable.trip_flight_ic_tips_icon_white);
                }
                // Style 1 also records an analytics show event each time the tip is bound, so
                // every rebind of a style-1 tip logs another event.
                if (mAppendDesc.getStyle() == 1) {
                    AnalyticsUtils.logShow(context.getString(R.string.trip_flight_bid_submit_order_red_tips_show), context.getString(R.string.trip_flight_cid_single_submit), context.getString(R.string.trip_flight_act_submit_order_red_tips_show));
                    tipView.setTipLogo(R.drawable.trip_flight_reuse_list_red_packet);
                }
                tipView.setTipText(mAppendDesc.getShortContent());
            } else {
                // An empty string clears any earlier tip, so switching to a leg without a
                // description does not leave stale text.
                tipView.setTipText("");
            }
            ((ImageView) headerLayout.findViewById(R.id.more_icon)).setImageResource(R.drawable.trip_flight_ic_submit_header_arrow_right);
        } else {
            PatchProxy.accessDispatch(new Object[]{mAppendDesc}, this, quickRedirect, false, "2f3dc18fa331990ec40447808f0934da", new Class[]{OtaInfo.AppendDesc.class}, Void.TYPE);
        }
    }

}
