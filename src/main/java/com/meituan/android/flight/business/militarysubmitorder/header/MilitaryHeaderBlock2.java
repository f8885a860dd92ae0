/*
 * Builds and refreshes a flight order header showing date, weekday, departure time, seat space
 * text, price, airport fee and fuel tax, and opens rule or OTA dialogs on taps. createView
 * inflates the layout and routes four views to onClick, and updateView copies the view model's
 * FlightHeaderViewModel data into them when the model reports a change. Refund and military taps
 * go through showTicketRule, which shows the dialog or stores the tab in selectedTab and asks the
 * presenter to load it. A later updateView under change mask 3 replays it. Most methods first let
 * PatchProxy forward the call and skip their own body.
 */
package com.meituan.android.flight.business.militarysubmitorder.header;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.militarysubmitorder.header.viewmodel.MilitarySubmitHeaderViewModel;
import com.meituan.android.flight.business.submitorder.header.FlightSingleOtaDialogFragment;
import com.meituan.android.flight.business.submitorder.header.viewmode.BaseHeaderViewModel;
import com.meituan.android.flight.business.submitorder.header.viewmode.FlightHeaderViewModel;
import com.meituan.android.flight.model.FlightLogRecord;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.business.submitorder.dialog.TicketDescPageDialogFragment;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.base.ripper.block.ViewInfoLogger;
import com.meituan.android.trafficayers.utils.DateTimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The block is its own click listener, and onClick tells targets apart by view id, so any newly
 * wired view needs a branch there.
 */
public final class MilitaryHeaderBlock2 extends RipperViewBlock<MilitarySubmitHeaderViewModel> implements View.OnClickListener {
    /**
     * Never assigned in this class, and every PatchProxy check here passes it as the redirect
     * target.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both dialogs need it, and when it is null, onClick and showTicketRule show nothing.
     */
    private FragmentManager fragmentManager;
    private LinearLayout headerView;
    /**
     * Holds the OTA dialog found by tag or created in onClick; the tag lookup stops a second tap
     * from stacking another dialog while one is attached.
     */
    private FlightSingleOtaDialogFragment otaDialogFragment;
    /**
     * Tab whose rule dialog is waiting for data: 0 for refund rules, 1 for military ticket rules,
     * -1 when nothing is pending.
     */
    private int selectedTab;

    public MilitaryHeaderBlock2(Context context, FragmentManager fragmentManager) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "f8fd629d11f1898cabb06fb361b1705f", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "f8fd629d11f1898cabb06fb361b1705f", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
            return;
        }
        // Starts with no pending tab, so updateView replays nothing until showTicketRule stores
        // one.
        this.selectedTab = -1;
        this.fragmentManager = fragmentManager;
    }

    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "fa2ce0f22600fec79000d5b9ca9803a0", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "fa2ce0f22600fec79000d5b9ca9803a0", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false, so the caller adds the returned view. updateView and
        // collectTexts later read this field, so createView must run before them.
        this.headerView = (LinearLayout) LayoutInflater.from(super.context).inflate(R.layout.trip_flight_layout_military_header_view, viewGroup, false);
        // All four targets call onClick, which ignores taps until the presenter and the view
        // model's headerData both exist.
        this.headerView.findViewById(R.id.price_layout).setOnClickListener(this);
        this.headerView.findViewById(R.id.ota_simple_layout).setOnClickListener(this);
        this.headerView.findViewById(R.id.refund_text).setOnClickListener(this);
        this.headerView.findViewById(R.id.military_text).setOnClickListener(this);
        return this.headerView;
    }

    @Override
    public final void updateView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "8d68992a9da095d3d1d9dde3ba857d35", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "8d68992a9da095d3d1d9dde3ba857d35", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Runs the superclass update first, then fills views only when getData() is non-null.
        super.updateView(view, bundle, viewGroup);
        if (getViewModel().getData() != null) {
            // The full refill runs only when the view model reports a change under mask 65535;
            // otherwise the views keep their last text.
            if (getViewModel().isChanged(65535) && getViewModel().getData() != null) {
                // Data of any other type skips the date, price and seat sections, but the
                // priceLayoutDisabled check below still runs.
                if (getViewModel().getData() instanceof FlightHeaderViewModel) {
                    FlightHeaderViewModel otaData = (FlightHeaderViewModel) getViewModel().getData();
                    OtaFlightInfo otaFlightInfo = otaData.otaFlight;
                    // The date section needs both headerView and otaFlight; a null otaFlight
                    // leaves the arrow, the enabled state and the date texts as they were.
                    if (PatchProxy.isSupport(new Object[]{otaFlightInfo}, this, changeQuickRedirect, false, "e62ea17074817a66ab690fbb3a5736c6", 4611686018427387904L, new Class[]{OtaFlightInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{otaFlightInfo}, this, changeQuickRedirect, false, "e62ea17074817a66ab690fbb3a5736c6", new Class[]{OtaFlightInfo.class}, Void.TYPE);
                    } else if (!(this.headerView == null || otaFlightInfo == null)) {
                        // The arrow and both tappable layouts are shown and enabled only once
                        // flight info exists.
                        this.headerView.findViewById(R.id.ic_arrow).setVisibility(View.VISIBLE);
                        this.headerView.findViewById(R.id.ota_simple_layout).setEnabled(true);
                        this.headerView.findViewById(R.id.price_layout).setEnabled(true);
                        String[] stringArray = super.context.getResources().getStringArray(R.array.trip_flight_week_name);
                        // The calendar and the MM月dd日 text both come from the same millisecond
                        // date. DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1
                        // indexes the week-name array from 0: a Sunday picks stringArray[0] and a
                        // Saturday picks stringArray[6], so the array needs seven entries.
                        Calendar calendar = DateTimeUtils.toCalendar(otaFlightInfo.getDate());
                        ((TextView) this.headerView.findViewById(R.id.single_date)).setText(DateTimeUtils.getDateFormat("MM月dd日").format(Long.valueOf(otaFlightInfo.getDate())));
                        ((TextView) this.headerView.findViewById(R.id.single_week)).setText(stringArray[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
                        ((TextView) this.headerView.findViewById(R.id.single_time)).setText(otaFlightInfo.getDepartTime());
                    }
                    // The price section writes the price, airport fee and fuel tax texts only when
                    // headerView exists.
                    if (PatchProxy.isSupport(new Object[]{otaData}, this, changeQuickRedirect, false, "302d6501ccf1d96c3adfcace457f012a", 4611686018427387904L, new Class[]{BaseHeaderViewModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{otaData}, this, changeQuickRedirect, false, "302d6501ccf1d96c3adfcace457f012a", new Class[]{BaseHeaderViewModel.class}, Void.TYPE);
                    } else if (this.headerView != null) {
                        TextView textView = (TextView) this.headerView.findViewById(R.id.price);
                        Object[] args = new Object[1];
                        int i = otaData.price;
                        getViewModel();
                        // Negative prices are shown as 0, so -50 becomes "0", while 1280 stays
                        // "1280".
                        if (i < 0) {
                            i = 0;
                        }
                        args[0] = Integer.valueOf(i);
                        textView.setText(String.format("%d", args));
                        ((TextView) this.headerView.findViewById(R.id.airport_price_fee)).setText(super.context.getString(R.string.trip_flight_airport_fee, new Object[]{Integer.valueOf(otaData.airportFee)}));
                        // The fuel tax line is hidden unless the tax is above zero, so a value of
                        // 0 or below removes the line instead of showing a zero fee.
                        if (otaData.airportFuelTax > 0) {
                            this.headerView.findViewById(R.id.airport_price_fuel_tax).setVisibility(View.VISIBLE);
                            ((TextView) this.headerView.findViewById(R.id.airport_price_fuel_tax)).setText(super.context.getString(R.string.trip_flight_airport_fuel_tax, new Object[]{Integer.valueOf(otaData.airportFuelTax)}));
                        } else {
                            this.headerView.findViewById(R.id.airport_price_fuel_tax).setVisibility(View.GONE);
                        }
                    }
                    // The departureDate text goes into the go_seatspace view, and an empty or null
                    // value hides that view.
                    String seatSpace = otaData.departureDate;
                    if (PatchProxy.isSupport(new Object[]{seatSpace}, this, changeQuickRedirect, false, "3ad5fac9f2844e099deceb593faf533b", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{seatSpace}, this, changeQuickRedirect, false, "3ad5fac9f2844e099deceb593faf533b", new Class[]{String.class}, Void.TYPE);
                    } else if (TextUtils.isEmpty(seatSpace)) {
                        this.headerView.findViewById(R.id.go_seatspace).setVisibility(View.GONE);
                    } else {
                        this.headerView.findViewById(R.id.go_seatspace).setVisibility(View.VISIBLE);
                        ((TextView) this.headerView.findViewById(R.id.go_seatspace)).setText(seatSpace);
                    }
                }
                // Runs after the date section may have enabled price_layout, so a set flag
                // overrides that; clearing the flag later does not re-enable the layout here.
                if (getViewModel().priceLayoutDisabled) {
                    this.headerView.findViewById(R.id.price_layout).setEnabled(false);
                }
            }
            // A tab was clicked before its rule data arrived; show it now.
            if (this.selectedTab != -1 && getViewModel().isChanged(3)) {
                // showTicketRule clears selectedTab when it can show the dialog, or sets it again
                // and redispatches if the data is still missing.
                showTicketRule(this.selectedTab);
            }
        }
    }

    /**
     * Returns the shared FlightLogRecord instance unless PatchProxy forwards the call.
     */
    public final ViewInfoLogger getLogRecord() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1688e8e94901a266a9dedb9b9f03bff", 4611686018427387904L, new Class[0], ViewInfoLogger.class) ? (ViewInfoLogger) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1688e8e94901a266a9dedb9b9f03bff", new Class[0], ViewInfoLogger.class) : FlightLogRecord.getInstance();
    }

    /**
     * Exposes the same view model as getViewModel, creating one if none is set yet.
     */
    @Override
    public final RipperBlockState getBlockViewModel() {
        return getViewModel();
    }

    /**
     * Gathers the visible text of the OTA and price layouts into a list, each joined by spaces
     * through buildViewKey. Empty results are left out, so the list holds zero to two strings.
     * headerView must already be inflated.
     */
    public final Object collectTexts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2290fadfc7947099bf909fd7c3576d4", 4611686018427387904L, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2290fadfc7947099bf909fd7c3576d4", new Class[0], Object.class);
        }
        ArrayList arrayList = new ArrayList();
        // Only the OTA layout is checked for presence; the price layout goes to buildViewKey
        // directly.
        if (this.headerView.findViewById(R.id.ota_simple_layout) != null) {
            String otaText = buildViewKey((ViewGroup) this.headerView.findViewById(R.id.ota_simple_layout), " ");
            if (!TextUtils.isEmpty(otaText)) {
                arrayList.add(otaText);
            }
        }
        String priceText = buildViewKey((ViewGroup) this.headerView.findViewById(R.id.price_layout), " ");
        if (!TextUtils.isEmpty(priceText)) {
            arrayList.add(priceText);
        }
        return arrayList;
    }

    /**
     * Creates a view model with the block's context the first time one is needed, so callers get
     * null only if setViewModel stored null.
     */
    public final MilitarySubmitHeaderViewModel getViewModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9e10944b89a5a6a1f8932c8aa8e583e", 4611686018427387904L, new Class[0], MilitarySubmitHeaderViewModel.class)) {
            return (MilitarySubmitHeaderViewModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9e10944b89a5a6a1f8932c8aa8e583e", new Class[0], MilitarySubmitHeaderViewModel.class);
        }
        if (this.viewModel == null) {
            this.viewModel = new MilitarySubmitHeaderViewModel(super.context);
        }
        return (MilitarySubmitHeaderViewModel) this.viewModel;
    }

    /** Shows a header state made elsewhere (the loader block's). */
    public final void setViewModel(MilitarySubmitHeaderViewModel viewModel) {
        // Replaces any model getViewModel created, and later updateView and showTicketRule calls
        // read this one.
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        // Taps are ignored until a presenter is attached and headerData is set, so taps made
        // before loading do nothing.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "55390a1a6051fe712b2670e1c4c0f908", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "55390a1a6051fe712b2670e1c4c0f908", new Class[]{View.class}, Void.TYPE);
        } else if (getPresenter() != null && getViewModel().headerData != null) {
            // The refund text maps to tab 0 and the military text to tab 1, and showTicketRule
            // uses these numbers to choose which result to show.
            if (view.getId() == R.id.refund_text) {
                showTicketRule(0);
            } else if (view.getId() == R.id.military_text) {
                showTicketRule(1);
            } else if (view.getId() == R.id.ota_simple_layout && getViewModel().getData() != null && (getViewModel().getData() instanceof FlightHeaderViewModel)) {
                // A tap on price_layout reaches onClick but matches none of these ids, so it does
                // nothing here.
                OtaFlightInfo otaFlightInfo = ((FlightHeaderViewModel) getViewModel().getData()).otaFlight;
                if (PatchProxy.isSupport(new Object[]{otaFlightInfo}, this, changeQuickRedirect, false, "e62a529ee5ee045964247d35ec477b3f", 4611686018427387904L, new Class[]{OtaFlightInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{otaFlightInfo}, this, changeQuickRedirect, false, "e62a529ee5ee045964247d35ec477b3f", new Class[]{OtaFlightInfo.class}, Void.TYPE);
                } else if (this.fragmentManager != null && otaFlightInfo != null) {
                    // Looks for an attached dialog under the "single ota" tag first; a new one is
                    // created and shown under that tag only when none is found.
                    this.otaDialogFragment = (FlightSingleOtaDialogFragment) this.fragmentManager.findFragmentByTag("single ota");
                    if (this.otaDialogFragment == null) {
                        this.otaDialogFragment = FlightSingleOtaDialogFragment.newInstance(otaFlightInfo);
                        this.otaDialogFragment.show(this.fragmentManager, "single ota");
                    }
                }
            }
        }
    }

    /**
     * Shows the rule dialog for tab i (0 refund, 1 military ticket) or defers it. Without a
     * fragmentManager or header data it returns with no effect and leaves selectedTab unchanged.
     */
    private void showTicketRule(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "13147815ccb78617ad0768cd9890a3ed", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "13147815ccb78617ad0768cd9890a3ed", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.fragmentManager == null || getViewModel().getData() == null) {
        } else {
            // The dialog opens unless the result for the chosen tab is null: tab 0 needs
            // rrDescResult and tab 1 needs ticketDescResult. For example, tab 1 with
            // ticketDescResult loaded opens at once, while tab 0 before rrDescResult arrives falls
            // through to the deferral below.
            if (!(i == 0 && getViewModel().rrDescResult == null) && (i != 1 || getViewModel().ticketDescResult != null)) {
                // Clearing the pending tab here stops updateView from reopening the dialog on
                // later changes.
                this.selectedTab = -1;
                MilitarySubmitHeaderViewModel viewModel = getViewModel();
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, viewModel, MilitarySubmitHeaderViewModel.changeQuickRedirect, false, "53e9862457a774fb8f1ad8a25987baac", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, viewModel, MilitarySubmitHeaderViewModel.changeQuickRedirect, false, "53e9862457a774fb8f1ad8a25987baac", new Class[]{Integer.TYPE}, Void.TYPE);
                } else {
                    // Both lists are created on first use and cleared on each call, so the dialog
                    // shows only the chosen tab's single entry and never the previous tab's.
                    if (viewModel.descGroups == null) {
                        viewModel.descGroups = new ArrayList();
                    }
                    if (viewModel.notices == null) {
                        viewModel.notices = new ArrayList();
                    }
                    viewModel.descGroups.clear();
                    viewModel.notices.clear();
                    // Tab 0 also needs rrDesc inside the result; if rrDesc is null the lists stay
                    // empty and the dialog opens with no content.
                    if (i == 0 && viewModel.rrDescResult != null && viewModel.rrDescResult.rrDesc != null) {
                        viewModel.descGroups.add(viewModel.rrDescResult.rrDesc.getRrDetail());
                        viewModel.notices.add(viewModel.rrDescResult.rrDesc.getRefundInfo());
                    } else if (1 == i && viewModel.ticketDescResult != null) {
                        viewModel.descGroups.add(viewModel.ticketDescResult.getBuyTicketRule());
                        viewModel.notices.add(viewModel.ticketDescResult.getTitle());
                    }
                }
                // Builds the dialog from the lists just filled plus the product tags and type of
                // the header data.
                TicketDescPageDialogFragment fragment = TicketDescPageDialogFragment.newInstance(getViewModel().descGroups, getViewModel().notices, getViewModel().getData().productTags, getViewModel().getData().type, 0);
                // Marks that the dialog was opened from order submission.
                fragment.fromSubmitOrder = true;
                fragment.show(this.fragmentManager, "ticket desc");
                return;
            }
            // Rule data not loaded yet: remember the tab and request it.
            this.selectedTab = i;
            // State is set to 2 before the request, and the dispatch carries the tab number. When
            // the view model later reports a change under mask 3, updateView calls back into this
            // method.
            getViewModel().state = 2;
            getPresenter().dispatch(Integer.valueOf(i));
        }
    }
}
