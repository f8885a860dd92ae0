/*
 * Renders the flight section of an order-detail screen as a Ripper view block. onCreateView
 * inflates a container, and onViewCreated calls bindData. bindData reads the shared
 * FlightOrderDetailState, picks a single-leg, preferential or round-trip layout through
 * setLayoutMode, and fills each leg card with bindFlightInfo, bindFlightDetails, bindDynamics and
 * bindReturnDesc. The same state object carries the fragment manager used for the tips dialog and
 * the updateType that onClick sets before notifying the block listener. createShareImage builds an
 * offscreen share view over a scaled background and hands it to ShareManager. Most methods start
 * with a PatchProxy.isSupport check; when it reports a redirect, the call goes to accessDispatch
 * and the method's own body is skipped.
 */
package com.meituan.android.flight.business.order.detail.flightinfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.share.ShareManager;
import com.meituan.android.flight.business.submitorder.header.FlightSingleOtaDetailBlock;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.ShareDataResult;
import com.meituan.android.flight.model.bean.Stop;
import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.flight.model.bean.orderdetail.OrderDetailFlightInfo;
import com.meituan.android.flight.model.bean.orderdetail.PayOtaInfo;
import com.meituan.android.flight.nethawk.bean.FlightDynamics;
import com.meituan.android.flight.nethawk.bean.FlightServiceItem;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.flight.business.dialog.FlightNoTitleDialogFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.ImageUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;
import java.util.List;

public final class OrderDetailFlightBlock extends RipperViewBlock<FlightOrderDetailState> implements View.OnClickListener {
    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call in this class to decide whether
     * a method runs its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set by createShareImage to the share data it was last given, null included.
     */
    ShareDataResult shareDataResult;
    /**
     * Root view created by onCreateView. While it is null, bindData and setLayoutMode do nothing,
     * so binding before the view exists has no effect.
     */
    private LinearLayout contentLayout;
    /**
     * Makes setLayoutMode run only once per block. A ViewStub can be inflated only once, and after
     * inflation its id no longer finds the stub. The first mode chosen therefore stays for the
     * life of the block.
     */
    private boolean blockInflated;
    /**
     * Inflated leg card that single-leg and outbound bindings write into. It is only set in modes
     * 1 and 3, so it stays null in preferential mode.
     */
    private View goBlockView;
    /**
     * Return-leg card, inflated only in round-trip mode (mode 3). It is null in the other modes.
     */
    private View backBlockView;

    /**
     * Only hands the context to the base block. All views are created later, in onCreateView.
     */
    public OrderDetailFlightBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "32b99e69eb98e3c2893735ac8cddd40e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "32b99e69eb98e3c2893735ac8cddd40e", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Returns the same lazily created state object as getBlockState, so the controller and the
     * bindings share one instance.
     */
    @Override
    public final RipperBlockState getBlockController() {
        return getBlockState();
    }

    @Override
    public final FlightOrderDetailState getBlockState() {
        // When a redirect is reported here, its result replaces the lazy creation below.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "8597eca7d050c4ee24c397a2dab02b4b", 4611686018427387904L, new Class[0], FlightOrderDetailState.class)) {
            return (FlightOrderDetailState) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "8597eca7d050c4ee24c397a2dab02b4b", new Class[0], FlightOrderDetailState.class);
        }
        // Creates the state on first access. Every later call, including those from the click
        // listeners and createShareImage, sees the same object and its fields.
        if (this.blockState == null) {
            this.blockState = new FlightOrderDetailState();
        }
        return this.blockState;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup resetParams) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, resetParams}, this, quickRedirect, false, "3a67f892b4c16a7828d22d2f31fa06d3", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, resetParams}, this, quickRedirect, false, "3a67f892b4c16a7828d22d2f31fa06d3", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // contentLayout must already exist from onCreateView at this point; otherwise bindData
        // returns without binding anything.
        super.onViewCreated(view, bundle, resetParams);
        bindData();
    }

    /**
     * Picks the layout from the state. A non-null getFlightInfo means a one-way order:
     * preferential orders use mode 2 and all others mode 1. When it is null, a non-null round-trip
     * info uses mode 3. When both are null, nothing is bound and no stub is inflated.
     */
    private void bindData() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "2f07028cbbecf531240978290370f9bd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "2f07028cbbecf531240978290370f9bd", new Class[0], Void.TYPE);
            return;
        }
        if (this.contentLayout != null) {
            if (getBlockState().getFlightInfo() != null) {
                // A redirect at this point replaces the whole one-way branch, both the
                // preferential and the normal card.
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "329c0c5c14742424716978518f06ab98", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "329c0c5c14742424716978518f06ab98", new Class[0], Void.TYPE);
                } else {
                    OrderDetailFlightInfo flightInfo = getBlockState().getFlightInfo();
                    if (flightInfo != null) {
                        // Preferential orders are written straight into views of contentLayout
                        // instead of a leg card, so goBlockView stays null on this path.
                        if (flightInfo.isPreference()) {
                            // Mode 2 inflates the preferential stub by making it visible, so the
                            // ids looked up below only exist after this call.
                            setLayoutMode(2);
                            long date = flightInfo.getDate();
                            // A redirect here replaces only the preferential rendering; the mode
                            // has already been set above.
                            if (PatchProxy.isSupport(new Object[]{flightInfo, new Long(date)}, this, quickRedirect, false, "67200c0469ef4208c1b259fde2cbef07", 4611686018427387904L, new Class[]{OrderDetailFlightInfo.class, Long.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{flightInfo, new Long(date)}, this, quickRedirect, false, "67200c0469ef4208c1b259fde2cbef07", new Class[]{OrderDetailFlightInfo.class, Long.TYPE}, Void.TYPE);
                            } else if (this.contentLayout != null) {
                                // Looked up before desc_layout is cleared so it can be added back
                                // as the first row. This keeps a rebind from losing the logo or
                                // doubling the text rows.
                                View logoView = this.contentLayout.findViewById(R.id.ll_preferential_logo);
                                TextView textView = (TextView) this.contentLayout.findViewById(R.id.city_title);
                                // Joins the departure and arrival names with a hyphen, for example
                                // "A" and "B" become "A-B".
                                String cityTitle = flightInfo.getDepart() + "-" + flightInfo.getArrive();
                                textView.setText(cityTitle);
                                // A date of 0 counts as no date, so date_seat keeps whatever text
                                // it already had.
                                if (date != 0) {
                                    String[] stringArray = this.context.getResources().getStringArray(R.array.trip_flight_week_name);
                                    Calendar calendar = TimeUtils.toCalendar(date);
                                    String dateText = TimeUtils.formatDate(date);
                                    // Calendar.DAY_OF_WEEK runs from 1
                                    // (Sunday) to 7 (Saturday). Subtracting 1 indexes a 7-entry
                                    // array that starts with Sunday. For example, a Wednesday
                                    // gives 4, which is index 3.
                                    String dateSeatText = String.valueOf(dateText) + " " + stringArray[calendar.get(Calendar.DAY_OF_WEEK) - 1] + " " + flightInfo.getSeatSpace();
                                    TextView dateSeatView = (TextView) this.contentLayout.findViewById(R.id.date_seat);
                                    dateSeatView.setText(dateSeatText);
                                }
                                // The departure time, arrival time and flight description fill the
                                // three arguments of the format string resource.
                                String timeSegment = this.context.getResources().getString(R.string.trip_flight_preferential_depart_time_depart_desc, flightInfo.getDepartTime(), flightInfo.getArriveTime(), flightInfo.getFlightDesc());
                                ((TextView) this.contentLayout.findViewById(R.id.flight_time_seg)).setText(timeSegment);
                                // One TextView row is added per content string, below the logo.
                                String[] content = flightInfo.getContent();
                                LinearLayout linearLayout = (LinearLayout) this.contentLayout.findViewById(R.id.desc_layout);
                                // A single LayoutParams object is shared by all rows, giving each
                                // row a 4dp bottom margin at full width.
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                layoutParams.bottomMargin = CompatDisplayUtils.dp2px(this.context, 4.0f);
                                // Clearing first means binding again replaces the rows instead of
                                // appending a second set.
                                linearLayout.removeAllViews();
                                linearLayout.addView(logoView);
                                // With null content only the logo row remains.
                                if (content != null) {
                                    for (String line : content) {
                                        TextView lineView = new TextView(this.context);
                                        lineView.setText(line);
                                        // In sp, so these rows scale with the user's font size.
                                        lineView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                                        // Resources.getColor(int) resolves the color against the
                                        // app's resources, the same value that
                                        // ContextCompat.getColor returns elsewhere in this class.
                                        lineView.setTextColor(this.context.getResources().getColor(R.color.trip_flight_black1));
                                        linearLayout.addView(lineView, layoutParams);
                                    }
                                }
                            }
                        } else {
                            // Normal one-way order. bindDynamics runs after bindFlightInfo and
                            // bindFlightDetails, so when dynamics exist, its shown times and
                            // notice overwrite the departure and arrival times and the tip written
                            // by those two.
                            setLayoutMode(1);
                            bindFlightInfo(flightInfo, this.goBlockView);
                            bindFlightDetails(flightInfo, this.goBlockView);
                            bindDynamics(getBlockState().flightDynamics, this.goBlockView);
                            // bindReturnDesc only sets text and a click listener when the
                            // refund-rule title is non-empty.
                            bindReturnDesc(getBlockState().getPayOtaInfo(), this.goBlockView);
                        }
                    }
                }
            } else if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "713bef40fa22b1869fae9072afcbdd39", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "713bef40fa22b1869fae9072afcbdd39", new Class[0], Void.TYPE);
            } else {
                FlightOrderDetailResult.RoundTripFlightInfo roundTripFlightInfo = getBlockState().getRoundTripFlightInfo();
                if (roundTripFlightInfo != null) {
                    // Mode 3 inflates both cards. Each card is bound with its own leg and its own
                    // dynamics object, but both get the same PayOtaInfo.
                    setLayoutMode(3);
                    bindFlightInfo(roundTripFlightInfo.getForward(), this.goBlockView);
                    bindFlightDetails(roundTripFlightInfo.getForward(), this.goBlockView);
                    bindReturnDesc(getBlockState().getPayOtaInfo(), this.goBlockView);
                    // bindDynamics comes last for each card so that live times and notices replace
                    // the planned ones.
                    bindDynamics(getBlockState().forwardDynamics, this.goBlockView);
                    bindFlightInfo(roundTripFlightInfo.getBackward(), this.backBlockView);
                    bindFlightDetails(roundTripFlightInfo.getBackward(), this.backBlockView);
                    bindReturnDesc(getBlockState().getPayOtaInfo(), this.backBlockView);
                    bindDynamics(getBlockState().backwardDynamics, this.backBlockView);
                    // Unless redirected, labels the cards 去程 and 返程, the outbound and return legs.
                    // bindFlightInfo keeps tv_flight_flag visible here because getFlightInfo is
                    // null for round trips.
                    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "6e5e4cb63f48c4946a8b262ec429cdf8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "6e5e4cb63f48c4946a8b262ec429cdf8", new Class[0], Void.TYPE);
                    } else {
                        ((TextView) this.goBlockView.findViewById(R.id.tv_flight_flag)).setText("去程");
                        ((TextView) this.backBlockView.findViewById(R.id.tv_flight_flag)).setText("返程");
                    }
                }
            }
        }
    }

    /**
     * attachToRoot is false, so container only supplies layout params; the Ripper base adds the
     * returned view to the hierarchy.
     */
    public final View onCreateView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, quickRedirect, false, "21148d905a438cafe274b81a7558db16", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, quickRedirect, false, "21148d905a438cafe274b81a7558db16", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The layout root must be a LinearLayout for this cast. The reference is kept for all
        // later lookups.
        this.contentLayout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.trip_flight_layout_order_detail_flight, container, false);
        return this.contentLayout;
    }

    /**
     * Mode 1 is one-way, mode 2 is preferential, and any other value is round trip. Stubs that are
     * not needed are set to GONE, which for an uninflated ViewStub keeps it from being inflated.
     */
    private void setLayoutMode(int mode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode)}, this, quickRedirect, false, "cf0d7d072bf9fee93f65c66da7a30345", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(mode)}, this, quickRedirect, false, "cf0d7d072bf9fee93f65c66da7a30345", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (!this.blockInflated && this.contentLayout != null) {
            if (mode == 1) {
                // inflate() replaces the stub with its layout and returns the new root, which
                // becomes the outbound card.
                this.goBlockView = ((ViewStub) this.contentLayout.findViewById(R.id.stub_single_block_go)).inflate();
                this.contentLayout.findViewById(R.id.stub_preferential_block).setVisibility(View.GONE);
                this.contentLayout.findViewById(R.id.stub_single_block_back).setVisibility(View.GONE);
            } else if (mode == 2) {
                this.contentLayout.findViewById(R.id.stub_single_block_go).setVisibility(View.GONE);
                // Setting a ViewStub to VISIBLE inflates it, so the preferential views become
                // findable by id in contentLayout.
                this.contentLayout.findViewById(R.id.stub_preferential_block).setVisibility(View.VISIBLE);
                this.contentLayout.findViewById(R.id.stub_single_block_back).setVisibility(View.GONE);
            } else {
                // Both stubs are inflated here, giving the two cards that bindData fills from the
                // forward and backward legs.
                this.backBlockView = ((ViewStub) this.contentLayout.findViewById(R.id.stub_single_block_back)).inflate();
                this.goBlockView = ((ViewStub) this.contentLayout.findViewById(R.id.stub_single_block_go)).inflate();
                this.contentLayout.findViewById(R.id.stub_preferential_block).setVisibility(View.GONE);
            }
            // Set only when contentLayout existed, so a call made before onCreateView can still
            // choose the mode later.
            this.blockInflated = true;
        }
    }

    /**
     * Overlays live flight data on a leg card. When the dynamics or the card is null, the card
     * keeps what bindFlightInfo and bindFlightDetails wrote.
     */
    private void bindDynamics(FlightDynamics flightDynamics, View view) {
        if (PatchProxy.isSupport(new Object[]{flightDynamics, view}, this, quickRedirect, false, "532e758b53a09b278a4345f054dc73ec", 4611686018427387904L, new Class[]{FlightDynamics.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightDynamics, view}, this, quickRedirect, false, "532e758b53a09b278a4345f054dc73ec", new Class[]{FlightDynamics.class, View.class}, Void.TYPE);
            return;
        }
        if (view != null && flightDynamics != null) {
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_airport_service);
            // An empty or null service list hides the whole service row.
            if (CollectionUtils2.isEmpty(flightDynamics.services)) {
                linearLayout.setVisibility(View.GONE);
            } else {
                // Removes the rows of an earlier bind so that services do not stack up on rebind.
                if (linearLayout.getChildCount() > 0) {
                    linearLayout.removeAllViews();
                }
                linearLayout.setVisibility(View.VISIBLE);
                // Each service adds a weighted item and then a slash image. For example, 3
                // services add 6 children; after the last slash is dropped, 5 remain: item, slash,
                // item, slash, item.
                for (FlightServiceItem flightServiceItem : flightDynamics.services) {
                    // Inflated with no parent; the weight-based params are supplied when it is
                    // added below.
                    LinearLayout serviceItemLayout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.trip_flight_order_detail_service_item, null, false);
                    ((TextView) serviceItemLayout.findViewById(R.id.tv_service_title)).setText(flightServiceItem.serviceName);
                    ((TextView) serviceItemLayout.findViewById(R.id.tv_service_content)).setText(flightServiceItem.serviceValue);
                    ImageView imageView = new ImageView(this.context);
                    imageView.setImageResource(R.drawable.trip_flight_order_detail_slash);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // 10dp of top padding moves the slash down relative to the item text.
                    imageView.setPadding(0, CompatDisplayUtils.dp2px(this.context, 10.0f), 0, 0);
                    // Width 0 with weight 1 splits the row evenly among the services, with the
                    // slashes at their own width.
                    linearLayout.addView(serviceItemLayout, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                    linearLayout.addView(imageView, layoutParams);
                }
                // Drop the trailing separator.
                if (linearLayout.getChildCount() > 0) {
                    linearLayout.removeViewAt(linearLayout.getChildCount() - 1);
                }
            }
            // The live shown times replace the planned times that bindFlightInfo put in the same
            // views.
            if (flightDynamics.flightInfo != null) {
                ((TextView) view.findViewById(R.id.depart_time)).setText(flightDynamics.flightInfo.showDepartTime);
                ((TextView) view.findViewById(R.id.arrive_time)).setText(flightDynamics.flightInfo.showArriveTime);
            }
            // The actual-time line is shown only when both actual times are non-empty. If either
            // is missing, both views are hidden so they never show one side alone.
            if (flightDynamics.flightInfo == null || TextUtils.isEmpty(flightDynamics.flightInfo.actualArriveDateTime) || TextUtils.isEmpty(flightDynamics.flightInfo.actualDepartDateTime)) {
                view.findViewById(R.id.depart_time_plan).setVisibility(View.GONE);
                view.findViewById(R.id.arrive_time_plan).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.depart_time_plan).setVisibility(View.VISIBLE);
                view.findViewById(R.id.arrive_time_plan).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.depart_time_plan)).setText(flightDynamics.flightInfo.actualDepartDateTime);
                ((TextView) view.findViewById(R.id.arrive_time_plan)).setText(flightDynamics.flightInfo.actualArriveDateTime);
            }
            // This overrides the tip set by bindFlightDetails. Whenever dynamics exist, an empty
            // live notice hides tv_order_tips even if the order carried a notice.
            if (flightDynamics.flightInfo == null || TextUtils.isEmpty(flightDynamics.flightInfo.notice)) {
                view.findViewById(R.id.tv_order_tips).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.tv_order_tips).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.tv_order_tips)).setText(flightDynamics.flightInfo.notice);
            }
            // Only the first tag is used. When the list is null or empty, or its first entry is
            // null, tv_flight_delay is left untouched.
            if (!CollectionUtils2.isEmpty(flightDynamics.tags) && flightDynamics.tags.get(0) != null) {
                TextView textView = (TextView) view.findViewById(R.id.tv_flight_delay);
                if (TextUtils.isEmpty(flightDynamics.tags.get(0).content)) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setText(flightDynamics.tags.get(0).content);
                    textView.setVisibility(View.VISIBLE);
                }
                // The tag URL is captured as an effectively final local, so the listener opens the
                // link that was current at bind time.
                String url = flightDynamics.tags.get(0).url;
                if (!TextUtils.isEmpty(url)) {
                    // The click target is the delay label itself, so the link only works while
                    // that label is visible.
                    textView.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override // android.view.View.OnClickListener
                        public final void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "dcdc40303d5fe49d6a70fb12c68e3e6e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "dcdc40303d5fe49d6a70fb12c68e3e6e", new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            // Any exception while building or starting the intent is swallowed, so
                            // a bad URL or an unhandled one makes the tap do nothing.
                            try {
                                OrderDetailFlightBlock.this.context.startActivity(ErrorMessageUtils.getUrlIntent(url));
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            }
        }
    }

    private void bindReturnDesc(PayOtaInfo payOtaInfo, View view) {
        if (PatchProxy.isSupport(new Object[]{payOtaInfo, view}, this, quickRedirect, false, "372ecd96912f4f63cb575b5aa1cc2014", 4611686018427387904L, new Class[]{PayOtaInfo.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payOtaInfo, view}, this, quickRedirect, false, "372ecd96912f4f63cb575b5aa1cc2014", new Class[]{PayOtaInfo.class, View.class}, Void.TYPE);
            return;
        }
        // Needs both a PayOtaInfo and its refund-rule description. Otherwise return_desc_text
        // keeps its layout default and gets no listener.
        if (payOtaInfo != null && payOtaInfo.getRrDesc() != null) {
            String title = payOtaInfo.getRrDesc().getTitle();
            if (view != null && !TextUtils.isEmpty(title)) {
                ((TextView) view.findViewById(R.id.return_desc_text)).setText(title);
                // The block itself handles the click; onClick then reports the event through the
                // block listener.
                view.findViewById(R.id.return_desc_text).setOnClickListener(this);
            }
        }
    }

    /**
     * Writes the upper part of a leg card: flag, expand state, date line, times, airports and
     * stops.
     */
    private void bindFlightInfo(final OrderDetailFlightInfo orderDetailFlightInfo, final View view) {
        if (PatchProxy.isSupport(new Object[]{orderDetailFlightInfo, view}, this, quickRedirect, false, "93fdf6839aed9b4ba47b7bc0f58599ba", 4611686018427387904L, new Class[]{OrderDetailFlightInfo.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderDetailFlightInfo, view}, this, quickRedirect, false, "93fdf6839aed9b4ba47b7bc0f58599ba", new Class[]{OrderDetailFlightInfo.class, View.class}, Void.TYPE);
            return;
        }
        if (orderDetailFlightInfo != null && view != null) {
            // This checks the state's one-way info, not the argument. A one-way non-preferential
            // order hides the outbound/return flag and shows a departure icon; round-trip cards
            // show the flag without an icon.
            if (getBlockState().getFlightInfo() != null && !getBlockState().getFlightInfo().isPreference()) {
                view.findViewById(R.id.tv_flight_flag).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.tv_date_city)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.trip_flight_order_detail_depart_icon, 0, 0, 0);
            } else {
                view.findViewById(R.id.tv_flight_flag).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.tv_date_city)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // An expanded card gets no tap handler. A collapsed card expands on tap, and the
            // expand flag is saved on the model so a later rebind keeps the card open.
            if (orderDetailFlightInfo.isExpand()) {
                updateCardState(true, view);
                view.findViewById(R.id.ll_card_up).setOnClickListener(null);
            } else {
                updateCardState(false, view);
                view.findViewById(R.id.ll_card_up).setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override // android.view.View.OnClickListener
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "970d455bc0a349cdadddd7982eb6c296", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "970d455bc0a349cdadddd7982eb6c296", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Saving the flag before expanding lets the next bindFlightInfo take the
                        // expanded branch.
                        orderDetailFlightInfo.setExpand(true);
                        OrderDetailFlightBlock.expandCard(OrderDetailFlightBlock.this, true, view);
                    }
                });
            }
            // The day-of-week lookup uses the same 1-based Calendar.DAY_OF_WEEK offset into the
            // week-name array as the preferential branch.
            Calendar calendar = TimeUtils.toCalendar(orderDetailFlightInfo.getDate());
            String[] stringArray = this.context.getResources().getStringArray(R.array.trip_flight_week_name);
            // The format receives the epoch millis as a Long, which DateFormat.format accepts as a
            // Number. The pattern gives month and day without leading zeros, for example 3月5日.
            String format = TimeUtils.getDateFormat("M月d日").format(Long.valueOf(orderDetailFlightInfo.getDate()));
            String weekName = stringArray[calendar.get(Calendar.DAY_OF_WEEK) - 1];
            String depart = orderDetailFlightInfo.getDepart();
            String arrive = orderDetailFlightInfo.getArrive();
            ((TextView) view.findViewById(R.id.tv_date_city)).setText(format + "  " + weekName + "  " + depart + "-" + arrive);
            ((TextView) view.findViewById(R.id.depart_time)).setText(orderDetailFlightInfo.getDepartTime());
            ((TextView) view.findViewById(R.id.arrive_time)).setText(orderDetailFlightInfo.getArriveTime());
            // Shows the next-day marker by arrival time when TimeUtils judges that arrival falls
            // on the day after departure.
            if (TimeUtils.isNextDay(orderDetailFlightInfo.getDepartTime(), orderDetailFlightInfo.getArriveTime())) {
                view.findViewById(R.id.arrive_sub_time).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.arrive_sub_time).setVisibility(View.GONE);
            }
            // The terminal text is appended with no separator, for example airport "X" with
            // station "T2" shows as "XT2". Without a station only the airport name is shown.
            if (TextUtils.isEmpty(orderDetailFlightInfo.getDepartStation())) {
                ((TextView) view.findViewById(R.id.depart_airport)).setText(orderDetailFlightInfo.getDepartAirport());
            } else {
                ((TextView) view.findViewById(R.id.depart_airport)).setText(String.format("%s%s", orderDetailFlightInfo.getDepartAirport(), orderDetailFlightInfo.getDepartStation()));
            }
            if (TextUtils.isEmpty(orderDetailFlightInfo.getArriveStation())) {
                ((TextView) view.findViewById(R.id.arrive_airport)).setText(orderDetailFlightInfo.getArriveAirport());
            } else {
                ((TextView) view.findViewById(R.id.arrive_airport)).setText(String.format("%s%s", orderDetailFlightInfo.getArriveAirport(), orderDetailFlightInfo.getArriveStation()));
            }
            // No stops hides the stop line and returns early. Stops are the last thing this method
            // binds, so nothing else is skipped.
            List<Stop> stops = orderDetailFlightInfo.getStops();
            if (CollectionUtils2.isEmpty(stops)) {
                view.findViewById(R.id.stop_city).setVisibility(View.GONE);
                return;
            }
            view.findViewById(R.id.stop_city).setVisibility(View.VISIBLE);
            // Builds the stop label followed by two spaces and each city with a trailing space.
            // trim() then drops the final space, for example cities A and B give "label  A B".
            StringBuilder sb = new StringBuilder(this.context.getResources().getString(R.string.trip_flight_stop));
            sb.append("  ");
            for (Stop stop : stops) {
                sb.append(stop.stopCity).append(" ");
            }
            ((TextView) view.findViewById(R.id.stop_city)).setText(sb.toString().trim());
        }
    }

    /**
     * Toggles a card between collapsed and expanded. Expanded shows ll_card_down and hides the
     * expand hint; collapsed does the opposite and uses the stroked corner background.
     */
    private void updateCardState(boolean expanded, View view) {
        if (PatchProxy.isSupport(new Object[]{new Byte(expanded ? (byte) 1 : (byte) 0), view}, this, quickRedirect, false, "b4a14d893b2b9376ef4b0770efdbe573", 4611686018427387904L, new Class[]{Boolean.TYPE, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(expanded ? (byte) 1 : (byte) 0), view}, this, quickRedirect, false, "b4a14d893b2b9376ef4b0770efdbe573", new Class[]{Boolean.TYPE, View.class}, Void.TYPE);
            return;
        }
        int horizontalPadding = CompatDisplayUtils.dp2px(this.context, 15.0f);
        int verticalPadding = CompatDisplayUtils.dp2px(this.context, 14.0f);
        // Changing the background can replace the view's padding with the drawable's, so the
        // 15dp/14dp padding is applied again on the next line.
        view.findViewById(R.id.ll_card_up).setBackgroundResource(expanded ? R.drawable.trip_flight_order_detail_card_up : R.drawable.trip_flight_bg_card_stroke_corner_4);
        view.findViewById(R.id.ll_card_up).setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        view.findViewById(R.id.ll_card_down).setVisibility(expanded ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_card_expand).setVisibility(expanded ? View.GONE : View.VISIBLE);
    }

    /**
     * Writes the lower part of a leg card: airline and seat, plane type, punctuality, meal,
     * codeshare, tip, status text and the text colours that depend on status.
     */
    private void bindFlightDetails(OrderDetailFlightInfo orderDetailFlightInfo, View view) {
        if (PatchProxy.isSupport(new Object[]{orderDetailFlightInfo, view}, this, quickRedirect, false, "63406de31ad3648f889ddc80803a9400", 4611686018427387904L, new Class[]{OrderDetailFlightInfo.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderDetailFlightInfo, view}, this, quickRedirect, false, "63406de31ad3648f889ddc80803a9400", new Class[]{OrderDetailFlightInfo.class, View.class}, Void.TYPE);
            return;
        }
        if (orderDetailFlightInfo != null && view != null) {
            // A hyphen is added only when both company and seat are non-empty, for example company
            // "C" and seat "S" give "C-S", and seat "S" alone gives "S".
            StringBuilder sb = new StringBuilder();
            sb.append(orderDetailFlightInfo.getCompanyInfo());
            if (!TextUtils.isEmpty(orderDetailFlightInfo.getCompanyInfo()) && !TextUtils.isEmpty(orderDetailFlightInfo.getSeatSpace())) {
                sb.append("-");
            }
            sb.append(orderDetailFlightInfo.getSeatSpace());
            ((TextView) view.findViewById(R.id.company_name)).setText(sb.toString());
            // The plane type and its divider are hidden or shown together so that no divider is
            // left on its own.
            if (TextUtils.isEmpty(orderDetailFlightInfo.getPlaneTypeInfo())) {
                view.findViewById(R.id.plane_type).setVisibility(View.GONE);
                view.findViewById(R.id.flight_type_divider).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.plane_type).setVisibility(View.VISIBLE);
                view.findViewById(R.id.flight_type_divider).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.plane_type)).setText(orderDetailFlightInfo.getPlaneTypeInfo());
            }
            // A rate of 0 or below hides punctuality and its divider; a positive rate, for example
            // 85, is filled into the trip_flight_punctual string.
            if (orderDetailFlightInfo.getPunctualRate() <= 0) {
                view.findViewById(R.id.punctual).setVisibility(View.GONE);
                view.findViewById(R.id.flight_punctual_divider).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.punctual).setVisibility(View.VISIBLE);
                view.findViewById(R.id.flight_punctual_divider).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.punctual)).setText(view.getContext().getString(R.string.trip_flight_punctual, Integer.valueOf(orderDetailFlightInfo.getPunctualRate())));
            }
            if (orderDetailFlightInfo.isMeal()) {
                ((TextView) view.findViewById(R.id.has_food)).setText(R.string.trip_flight_has_food);
            } else {
                ((TextView) view.findViewById(R.id.has_food)).setText(R.string.trip_flight_no_food);
            }
            // The codeshare line appears only when a share flight number exists. Its text is the
            // codeshare label followed by the operating company and flight number, joined with no
            // space.
            if (TextUtils.isEmpty(orderDetailFlightInfo.getShareFn())) {
                view.findViewById(R.id.tv_real_flight).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.tv_real_flight).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.tv_real_flight)).setText("共享航班  实际乘坐  " + orderDetailFlightInfo.getShareCompany() + orderDetailFlightInfo.getShareFn());
            }
            TextView textView = (TextView) view.findViewById(R.id.tv_order_tips);
            // The tip text is tappable, and a tap opens the full notice in a dialog titled 温馨提示.
            // bindDynamics may later replace or hide this text.
            if (TextUtils.isEmpty(orderDetailFlightInfo.getNotice())) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(orderDetailFlightInfo.getNotice());
                textView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override // android.view.View.OnClickListener
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "f2affa0bcd3f5cc7db4bc48a42d8e22d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "f2affa0bcd3f5cc7db4bc48a42d8e22d", new Class[]{View.class}, Void.TYPE);
                        } else {
                            // showTipsDialog rereads the notice from the model at tap time instead
                            // of the displayed text.
                            OrderDetailFlightBlock.showTipsDialog(OrderDetailFlightBlock.this, "温馨提示", orderDetailFlightInfo.getNotice());
                        }
                    }
                });
            }
            // Shows the status text when present, otherwise the flight duration.
            TextView upArrowsView = (TextView) view.findViewById(R.id.tv_up_arrows);
            if (!TextUtils.isEmpty(orderDetailFlightInfo.getFlightDynamics())) {
                upArrowsView.setText(orderDetailFlightInfo.getFlightDynamics());
            } else {
                upArrowsView.setText(orderDetailFlightInfo.getFlyTime());
            }
            // Each status code selects padding and text style. Codes 0 and 4 to 7 share the small
            // grey style, 1 is large red, 2 is medium grey, and 3 is large dark. Other codes leave
            // the style as it was. The variable is then reused as a flag that is 1 only for code
            // 3.
            int flightDynamicsCode = orderDetailFlightInfo.getFlightDynamicsCode();
            switch (flightDynamicsCode) {
                case 0:
                    setTextPadding(upArrowsView, 0, 9, 0, 3);
                    setTextStyle(R.dimen.trip_flight_text_size_12, R.color.trip_flight_black3, upArrowsView);
                    flightDynamicsCode = 0;
                    break;
                case 1:
                    setTextPadding(upArrowsView, 0, 0, 0, 3);
                    setTextStyle(R.dimen.text_size_18, R.color.trip_flight_order_detail_red, upArrowsView);
                    flightDynamicsCode = 0;
                    break;
                case 2:
                    setTextPadding(upArrowsView, 0, 7, 0, 3);
                    setTextStyle(R.dimen.text_size_14, R.color.trip_flight_black3, upArrowsView);
                    flightDynamicsCode = 0;
                    break;
                case 3:
                    setTextPadding(upArrowsView, 0, 0, 0, 3);
                    setTextStyle(R.dimen.text_size_18, R.color.trip_flight_black1, upArrowsView);
                    flightDynamicsCode = 1;
                    break;
                case 4:
                    setTextPadding(upArrowsView, 0, 9, 0, 3);
                    setTextStyle(R.dimen.trip_flight_text_size_12, R.color.trip_flight_black3, upArrowsView);
                    flightDynamicsCode = 0;
                    break;
                case 5:
                    setTextPadding(upArrowsView, 0, 9, 0, 3);
                    setTextStyle(R.dimen.trip_flight_text_size_12, R.color.trip_flight_black3, upArrowsView);
                    flightDynamicsCode = 0;
                    break;
                case 6:
                    setTextPadding(upArrowsView, 0, 9, 0, 3);
                    setTextStyle(R.dimen.trip_flight_text_size_12, R.color.trip_flight_black3, upArrowsView);
                    flightDynamicsCode = 0;
                    break;
                case 7:
                    setTextPadding(upArrowsView, 0, 9, 0, 3);
                    setTextStyle(R.dimen.trip_flight_text_size_12, R.color.trip_flight_black3, upArrowsView);
                    flightDynamicsCode = 0;
                    break;
                default:
                    flightDynamicsCode = 0;
                    break;
            }
            // The reused code goes into this check as the flag, cast to a byte.
            if (PatchProxy.isSupport(new Object[]{new Byte((byte) flightDynamicsCode), view}, this, quickRedirect, false, "2573d7ceca99f53c8e381f7424bb2d88", 4611686018427387904L, new Class[]{Boolean.TYPE, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte((byte) flightDynamicsCode), view}, this, quickRedirect, false, "2573d7ceca99f53c8e381f7424bb2d88", new Class[]{Boolean.TYPE, View.class}, Void.TYPE);
                return;
            }
            // Code 3 turns the date, times and airports grey. All other codes set the normal
            // colours again, which is needed because the same card views are reused when
            // rebinding.
            if (flightDynamicsCode != 0) {
                ((TextView) view.findViewById(R.id.tv_date_city)).setTextColor(ContextCompat.getColor(this.context, R.color.black3));
                ((TextView) view.findViewById(R.id.depart_time)).setTextColor(ContextCompat.getColor(this.context, R.color.black3));
                ((TextView) view.findViewById(R.id.depart_airport)).setTextColor(ContextCompat.getColor(this.context, R.color.black3));
                ((TextView) view.findViewById(R.id.arrive_time)).setTextColor(ContextCompat.getColor(this.context, R.color.black3));
                ((TextView) view.findViewById(R.id.arrive_airport)).setTextColor(ContextCompat.getColor(this.context, R.color.black3));
                return;
            }
            ((TextView) view.findViewById(R.id.tv_date_city)).setTextColor(ContextCompat.getColor(this.context, R.color.trip_flight_black_4d4d4d));
            ((TextView) view.findViewById(R.id.depart_time)).setTextColor(ContextCompat.getColor(this.context, R.color.black1));
            ((TextView) view.findViewById(R.id.depart_airport)).setTextColor(ContextCompat.getColor(this.context, R.color.trip_flight_black_4d4d4d));
            ((TextView) view.findViewById(R.id.arrive_time)).setTextColor(ContextCompat.getColor(this.context, R.color.black1));
            ((TextView) view.findViewById(R.id.arrive_airport)).setTextColor(ContextCompat.getColor(this.context, R.color.trip_flight_black_4d4d4d));
        }
    }

    /**
     * getDimensionPixelSize gives whole pixels, which is why the size is applied in pixel units.
     */
    private void setTextStyle(int textSizeRes, int colorRes, TextView textView) {
        if (PatchProxy.isSupport(new Object[]{new Integer(textSizeRes), new Integer(colorRes), textView}, this, quickRedirect, false, "1e87c01e8093821bc97e216a365d3d71", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(textSizeRes), new Integer(colorRes), textView}, this, quickRedirect, false, "1e87c01e8093821bc97e216a365d3d71", new Class[]{Integer.TYPE, Integer.TYPE, TextView.class}, Void.TYPE);
        } else if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(this.context, colorRes));
            // In pixels, because getDimensionPixelSize has already converted the dimen to pixels.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimensionPixelSize(textSizeRes));
        }
    }

    /**
     * Converts the top argument from dp to pixels. Horizontal padding is set to 0 and bottom
     * padding to 3dp.
     */
    private void setTextPadding(TextView textView, int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{textView, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, quickRedirect, false, "9a7f5d5b3eade4cb851246256a93b563", 4611686018427387904L, new Class[]{TextView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, quickRedirect, false, "9a7f5d5b3eade4cb851246256a93b563", new Class[]{TextView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (textView != null) {
            textView.setPadding(CompatDisplayUtils.dp2px(this.context, 0.0f), CompatDisplayUtils.dp2px(this.context, (float) top), CompatDisplayUtils.dp2px(this.context, 0.0f), CompatDisplayUtils.dp2px(this.context, 3.0f));
        }
    }

    /**
     * Stores the share data, then builds and shares an image of the order. Null data shows a
     * load-error message instead. isRoundTrip chooses whether the state's round-trip info or its
     * one-way info is used.
     */
    final void createShareImage(ShareDataResult shareDataResult, boolean isRoundTrip) {
        if (PatchProxy.isSupport(new Object[]{shareDataResult, new Byte(isRoundTrip ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "4aa6c2d492a70ef8902d0fc3480c368a", 4611686018427387904L, new Class[]{ShareDataResult.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shareDataResult, new Byte(isRoundTrip ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "4aa6c2d492a70ef8902d0fc3480c368a", new Class[]{ShareDataResult.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.shareDataResult = shareDataResult;
        Context context = this.context;
        FlightOrderDetailResult flightOrderDetailResult = getBlockState().orderDetail;
        // A redirect reported through FlightInfoPatchHolder's own hook replaces the whole image
        // build.
        if (PatchProxy.isSupport(new Object[]{context, shareDataResult, new Byte(isRoundTrip ? (byte) 1 : (byte) 0), flightOrderDetailResult}, null, FlightInfoPatchHolder.changeQuickRedirect, true, "2b7ec600f750b1fca1541f0109da5126", 4611686018427387904L, new Class[]{Context.class, ShareDataResult.class, Boolean.TYPE, FlightOrderDetailResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, shareDataResult, new Byte(isRoundTrip ? (byte) 1 : (byte) 0), flightOrderDetailResult}, null, FlightInfoPatchHolder.changeQuickRedirect, true, "2b7ec600f750b1fca1541f0109da5126", new Class[]{Context.class, ShareDataResult.class, Boolean.TYPE, FlightOrderDetailResult.class}, Void.TYPE);
        } else if (shareDataResult == null) {
            DialogUtils.showMessage(context, context.getString(R.string.trip_flight_data_load_error), true);
        } else {
            // Inflated with no parent and never attached, so it has to be measured and laid out by
            // hand before it can be drawn.
            View shareView = View.inflate(context, R.layout.trip_flight_layout_order_detail_share, null);
            Bitmap sourceBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.trip_flight_share_bg);
            // Scales the background to screen width while keeping its aspect ratio. For example, a
            // 720x288 source on a 1080 px screen gives a factor of 1.5, so the result is 1080x432
            // and that height becomes the tile height below.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, CompatDisplayUtils.getScreenWidth(context), (int) ((((CompatDisplayUtils.getScreenWidth(context) * 1.0f) / sourceBitmap.getWidth()) * 1.0f) * sourceBitmap.getHeight()), true);
            FlightSingleOtaDetailBlock goDetailBlock = (FlightSingleOtaDetailBlock) shareView.findViewById(R.id.share_top_block_go);
            goDetailBlock.setBackgroundResource(R.color.transparent);
            // The go block is made transparent first so the background set on shareView shows
            // through it.
            shareView.setBackground(FlightInfoPatchHolder.getBackground(context, scaledBitmap));
            // For a round trip, the divider and back block are shown, both blocks show their tag,
            // and the back tag reads 返 on its own background. The state's order detail must then
            // hold round-trip info.
            if (isRoundTrip) {
                shareView.findViewById(R.id.v_line).setVisibility(View.VISIBLE);
                shareView.findViewById(R.id.share_top_block_back).setVisibility(View.VISIBLE);
                FlightSingleOtaDetailBlock backDetailBlock = (FlightSingleOtaDetailBlock) shareView.findViewById(R.id.share_top_block_back);
                backDetailBlock.setBackgroundResource(R.color.transparent);
                goDetailBlock.findViewById(R.id.tv_tag).setVisibility(View.VISIBLE);
                backDetailBlock.findViewById(R.id.tv_tag).setVisibility(View.VISIBLE);
                ((TextView) backDetailBlock.findViewById(R.id.tv_tag)).setText("返");
                backDetailBlock.findViewById(R.id.tv_tag).setBackgroundResource(R.drawable.trip_flight_bg_rect_solid_back);
                // Both blocks are bound from the order detail stored in the state, which must be
                // non-null on this path.
                goDetailBlock.bindOrderDetail(flightOrderDetailResult.getRoundTripFlightInfo().getForward(), true);
                backDetailBlock.bindOrderDetail(flightOrderDetailResult.getRoundTripFlightInfo().getBackward(), true);
            } else {
                goDetailBlock.bindOrderDetail(flightOrderDetailResult.getFlightInfo(), true);
            }
            // The first pass measures at exact screen width with unspecified height, giving the
            // content's natural height. The second pass fixes the rounded height exactly.
            shareView.measure(View.MeasureSpec.makeMeasureSpec(CompatDisplayUtils.getScreenWidth(context), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // When the natural height is an exact multiple of the tile height, the remainder is 0
            // and the final height is the natural height plus 2dp.
            int measuredHeight = shareView.getMeasuredHeight();
            int height = scaledBitmap.getHeight();
            // Round the height to a whole number of background tiles.
            int remainder = measuredHeight % height;
            // Worked example with a 576 px tile. A natural height of 1300 leaves 148, so the
            // height rounds up to 1728 plus 2dp. A natural height of 1500 leaves 348, which also
            // rounds up to 1728 plus 2dp. Any remainder rounds up, so the view never ends up
            // shorter than its content.
            shareView.measure(View.MeasureSpec.makeMeasureSpec(CompatDisplayUtils.getScreenWidth(context), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(CompatDisplayUtils.dp2px(context, 2.0f) + (remainder > 0 ? (height + measuredHeight) - remainder : measuredHeight - remainder), View.MeasureSpec.EXACTLY));
            // Laying out at the final measured size gives the detached view real bounds, so it can
            // be drawn for sharing.
            shareView.layout(0, 0, shareView.getMeasuredWidth(), shareView.getMeasuredHeight());
            // The QR code image from the share data is requested into iv_qr_icon after layout, so
            // the ImageView already has its final size.
            ImageUtils.loadImage(context, shareDataResult.getTwoDimensionCode(), context.getResources().getDrawable(R.drawable.trip_flight_qr_icon), (ImageView) shareView.findViewById(R.id.iv_qr_icon), true, false);
            // Hands the laid-out view to the shared ShareManager instance.
            ShareManager.getInstance().shareView(context, shareView);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // When a redirect is reported, it handles the click instead.
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "91510abd2274c51712a74a8e6476c5f6", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "91510abd2274c51712a74a8e6476c5f6", new Class[]{View.class}, Void.TYPE);
        } else if (getBlockListener() != null && view.getId() == R.id.return_desc_text) {
            // The event itself carries no data. The listener tells what happened by reading
            // updateType 1 from the shared state, so the field is set before the event is sent.
            getBlockState().updateType = 1;
            getBlockListener().onBlockEvent((Object) null);
        }
    }

    /**
     * Static entry point that forwards to createShareImage on the given block.
     */
    public static void shareData(OrderDetailFlightBlock orderDetailFlightBlock, ShareDataResult shareDataResult, boolean isRoundTrip) {
        orderDetailFlightBlock.createShareImage(shareDataResult, isRoundTrip);
    }

    /**
     * Expands the given card by calling updateCardState with true.
     */
    public static void expandCard(OrderDetailFlightBlock orderDetailFlightBlock, boolean expanded, View view) {
        orderDetailFlightBlock.updateCardState(true, view);
    }

    /**
     * Shows nothing when the title or message is empty, or when the state has no fragment manager.
     * Otherwise it shows a dialog with the message under the title, using the tag "tips".
     */
    public static void showTipsDialog(OrderDetailFlightBlock orderDetailFlightBlock, String title, String message) {
        if (PatchProxy.isSupport(new Object[]{title, message}, orderDetailFlightBlock, quickRedirect, false, "df539edceae324071af712b5a363dab1", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title, message}, orderDetailFlightBlock, quickRedirect, false, "df539edceae324071af712b5a363dab1", new Class[]{String.class, String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(message) && orderDetailFlightBlock.getBlockState().fragmentManager != null) {
            FlightNoTitleDialogFragment.newInstance(new String[]{message}, title).show(orderDetailFlightBlock.getBlockState().fragmentManager, "tips");
        }
    }
}
