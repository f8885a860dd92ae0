/*
 * Shows a bottom dialog in which the user picks flight passengers from a list fetched from the
 * server, adds or edits passengers in a separate edit activity, and confirms the choice back to a
 * caller. newInstance packs the caller's ChoosePassengerData into fragment arguments, with the
 * selected passengers as JSON, and onCreate unpacks them into two separate lists: one kept as the
 * original and one edited in the dialog. onViewCreated wires the clicks and calls
 * loadPassengerList, whose response goes to updatePassengerList to build the adapter, while
 * setViewState switches among the loading, list, error and empty panels. Edit results come back
 * through onActivityResult with request code 221, and applyPassengerEdit updates both lists and
 * then reloads. Confirming validates the edited list and reports it through callback; any other
 * dismissal after an edit or delete touched the original list reports the original list instead.
 */
package com.meituan.android.flight.business.submitorder.passenger;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.passenger.viewmodel.PassengerNetData;
import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.model.bean.ChildBabyDesData;
import com.meituan.android.flight.model.bean.CommonTripCardData;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.VerifyRule;
import com.meituan.android.flight.model.bean.ota.OtaInfo;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Acts as the click listener for its own views and as both listeners of the PlanePassengerAdapter,
 * so taps on rows come back to onPassengerChosen and changes in selection come back to
 * onPassengersChosen.
 */
public class FlightPassengerChooseFragmentDialog extends TrafficRxBaseDialogFragment implements View.OnClickListener, PlanePassengerAdapter.PassengerListener, PlanePassengerAdapter.PassengerActionListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private SelectionListener listener;
    /**
     * Set by the caller after newInstance. It gets the edited list on confirm, or the original
     * list from onDismiss when dataChanged is set.
     */
    public PassengerSelectCallback callback;
    /**
     * Upper bound on the passenger count. validatePassenger rejects an add once passengerList
     * reaches the smaller of this value and 9.
     */
    private int ticketNum;
    /**
     * 记录原始的乘机人列表
     */
    private List<PlanePassengerData> originalPassengerList;
    /**
     * 对话框中展示、编辑的乘机人列表
     */
    private List<PlanePassengerData> passengerList;
    /**
     * Only forwarded to the edit activity's intent.
     */
    private boolean isTelReq;
    /**
     * Handed to the adapter and to PassengerValidator.validatePassengerRule when a passenger is
     * added or modified.
     */
    private OtaInfo.Rule rule;
    /**
     * Supplies the flight numbers sent with the passenger request, and is forwarded to the edit
     * activity.
     */
    private CommonTripCardData commonTripCardData;
    private ChildBabyDesData childBabyDesData;
    private LinearLayout tipsLayout;
    private TextView tipsText;
    /**
     * Pixel sizes converted from 20, 15 and 10 dp in onViewCreated; they stay 0 until the view
     * exists.
     */
    private int tipsPaddingLarge;
    private int tipsPaddingMedium;
    private int tipsPaddingSmall;
    /**
     * Set only when a MODIFY or DELETE result removed a matching passenger from
     * originalPassengerList. Confirming clears it, so onDismiss does not report the original list
     * after the edited list was already delivered.
     */
    private boolean dataChanged;
    /**
     * Passed to every validator, to the adapter, to the edit activity and to
     * countPassengersByType, which checks passengers against this date.
     */
    private long departDate;
    private long backwardDepartDate;
    /**
     * When non-null, every passenger in passengerList must pass validatePassengerData before
     * confirming succeeds.
     */
    private VerifyRule verifyRule;
    private boolean isInternational;
    /**
     * Latest non-null list returned by the server, stored through assignSelectedPassengers. It
     * stays null until the first response arrives and is passed as the second callback argument.
     */
    private List<PlanePassengerData> selectedPassengers;
    private boolean showPassportScanBtn;
    private PassengerNetData.TicketInfo ticketInfo;
    /**
     * Null until onViewCreated runs; updatePassengerNumTips returns early while it is null.
     */
    private TextView passengerNumText;

    /**
     * The no-argument constructor lets the system recreate the fragment. These defaults last only
     * when no arguments were set, because onCreate overwrites them from the bundle.
     */
    public FlightPassengerChooseFragmentDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "869d4b82c90cd942c38cd50d06a58ee2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "869d4b82c90cd942c38cd50d06a58ee2", new Class[0], Void.TYPE);
        } else {
            ticketNum = Integer.MAX_VALUE;
            showPassportScanBtn = false;
            tipsPaddingLarge = 0;
            tipsPaddingMedium = 0;
            tipsPaddingSmall = 0;
        }
    }

    /**
     * Static setter used by the anonymous response handler in loadPassengerList. It returns its
     * argument unchanged.
     */
    public static List<PlanePassengerData> assignSelectedPassengers(FlightPassengerChooseFragmentDialog dialog, List<PlanePassengerData> selectedPassengers) {
        dialog.selectedPassengers = selectedPassengers;
        return selectedPassengers;
    }

    /**
     * Builds a new adapter on every successful load, so each reload replaces the previous adapter
     * rather than updating it.
     */
    public static void updatePassengerList(final FlightPassengerChooseFragmentDialog dialog, List<PlanePassengerData> data) {
        if (PatchProxy.isSupport(new Object[]{data}, dialog, changeQuickRedirect, false, "301ab9d19eb61871099c060822b88ee3", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, dialog, changeQuickRedirect, false, "301ab9d19eb61871099c060822b88ee3", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A response can arrive after the view is gone, and there is then no list to bind.
        if (dialog.getView() == null) {
            return;
        }
        ListView listview = (ListView) dialog.getView().findViewById(R.id.list);

        int tick = Math.min(9, dialog.ticketNum);

        // data is the full server list and dialog.passengerList is the dialog's current selection;
        // both go to the adapter together with the date, ticket info and rule it checks against.
        PlanePassengerAdapter adapter = new PlanePassengerAdapter(dialog.getActivity(), data, dialog.passengerList, dialog.departDate, dialog, dialog.ticketInfo, dialog.rule);
        adapter.isIntlMode = dialog.isInternational;
        // The dialog is both the constructor's listener argument and the listener field, because
        // it implements both adapter listener interfaces.
        adapter.listener = dialog;
        adapter.verifyRule = dialog.verifyRule;
        listview.setAdapter(adapter);
    }

    @Keep
    public static class ChoosePassengerData implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect = null;

        public List<PlanePassengerData> selectedPassenger;
        public int ticketNum;
        public long departDate;
        public long backwardDepartDate;
        public OtaInfo.Rule rule;
        public boolean isTelReq;
        public VerifyRule verifyRule;
        public PassengerNetData.TicketInfo ticketInfo;
        public boolean isInternational;
        public CommonTripCardData commonTripCardData;
        public ChildBabyDesData childBabyDesData;
        public boolean showPassportScanBtn;
    }

    /**
     * The animation, gravity and height entries are not read anywhere in this class; every other
     * key is read back in onCreate.
     */
    public static FlightPassengerChooseFragmentDialog newInstance(Context context, ChoosePassengerData data) {
        if (PatchProxy.isSupport(new Object[]{context, data}, null, changeQuickRedirect, true, "dea39577736f245497d2dd1e86e4d874", 4611686018427387904L, new Class[]{Context.class, ChoosePassengerData.class}, FlightPassengerChooseFragmentDialog.class)) {
            return (FlightPassengerChooseFragmentDialog) PatchProxy.accessDispatch(new Object[]{context, data}, null, changeQuickRedirect, true, "dea39577736f245497d2dd1e86e4d874", new Class[]{Context.class, ChoosePassengerData.class}, FlightPassengerChooseFragmentDialog.class);
        }
        FlightPassengerChooseFragmentDialog dialog = new FlightPassengerChooseFragmentDialog();
        Bundle b = new Bundle();
        // The list is stored as JSON so that onCreate can parse it twice into two lists with no
        // objects in common.
        b.putString("passenger", new Gson().toJson(data.selectedPassenger));
        b.putInt("tick", data.ticketNum);
        b.putLong("depart_date", data.departDate);
        b.putLong("backward_depart_date", data.backwardDepartDate);
        b.putSerializable("rule", data.rule);
        b.putBoolean("is_tel_Req", data.isTelReq);
        b.putSerializable("verify_rule", data.verifyRule);
        b.putInt("animation", R.style.trip_flight_transition_push_bottom);
        b.putInt("gravity", Gravity.BOTTOM);
        // Two thirds of the screen height in integer arithmetic, multiplied before dividing: for
        // 1920 px this gives 1280, and for 1000 px it gives 666.
        b.putInt("height", CompatDisplayUtils.getScreenHeight(context) * 2 / 3);
        b.putBoolean("is_international", data.isInternational);
        b.putSerializable("common_trip_card_info", data.commonTripCardData);
        b.putSerializable("child_baby_des", data.childBabyDesData);
        b.putSerializable("ticket_info", data.ticketInfo);
        b.putBoolean("show_passport_scan_btn", data.showPassportScanBtn);
        dialog.setArguments(b);
        return dialog;
    }

    /**
     * 选择器的数据监听
     */
    public interface SelectionListener {
    }

    /**
     * currentList is passengerList on confirm, or originalPassengerList from onDismiss.
     * fetchedList is the last server list, which is null if no response has arrived yet.
     */
    public interface PassengerSelectCallback {

        void onSelectionConfirmed(List<PlanePassengerData> currentList, List<PlanePassengerData> fetchedList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c9c77b871973f516626196c3ad2835ac", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c9c77b871973f516626196c3ad2835ac", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6fa0085b6b2a8017f2b53fe5b6066d4e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6fa0085b6b2a8017f2b53fe5b6066d4e", new Class[0], Void.TYPE);
        } else if (getArguments() != null) {
            // When there are no arguments, every field keeps its constructor default.
            isTelReq = getArguments().getBoolean("is_tel_Req");
            rule = (OtaInfo.Rule) getArguments().getSerializable("rule");
            String passengerJson = getArguments().getString("passenger");

            // Parsing the same JSON twice gives two separate lists with separate passenger
            // objects, so edits in the dialog's list leave the original list untouched until
            // applyPassengerEdit changes it directly.
            originalPassengerList = new Gson().fromJson(passengerJson, new TypeToken<List<PlanePassengerData>>() {
            }.getType());
            passengerList = new Gson().fromJson(passengerJson, new TypeToken<List<PlanePassengerData>>() {
            }.getType());

            // getInt returns 0 when the key is absent. A ticket count of 0 would make
            // validatePassenger reject every add.
            ticketNum = getArguments().getInt("tick");
            departDate = getArguments().getLong("depart_date");
            backwardDepartDate = getArguments().getLong("backward_depart_date");
            commonTripCardData = (CommonTripCardData) getArguments().getSerializable("common_trip_card_info");
            childBabyDesData = (ChildBabyDesData) getArguments().getSerializable("child_baby_des");
            verifyRule = (VerifyRule) getArguments().getSerializable("verify_rule");
            ticketInfo = (PassengerNetData.TicketInfo) getArguments().getSerializable("ticket_info");
            // A missing key means domestic mode and no scan button.
            isInternational = getArguments().getBoolean("is_international", false);
            showPassportScanBtn = getArguments().getBoolean("show_passport_scan_btn", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching; the container only supplies layout parameters.
        return PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "93bb03bc9a37330b4343e61d2c0f8427", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "93bb03bc9a37330b4343e61d2c0f8427", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : inflater.inflate(R.layout.trip_flight_choose_pass_framgent, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "19fecba63d397a37e68956ee7c27233b", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "19fecba63d397a37e68956ee7c27233b", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // Every clickable view routes to onClick, which tells them apart by id.
        view.findViewById(R.id.btn_choose_done).setOnClickListener(this);
        view.findViewById(R.id.btn_choose_cancel).setOnClickListener(this);
        view.findViewById(R.id.error).setOnClickListener(this);
        view.findViewById(R.id.error).setBackgroundColor(Color.WHITE);
        view.findViewById(R.id.progress).setBackgroundColor(Color.WHITE);
        view.findViewById(R.id.empty_scan_passport_panel).setOnClickListener(this);
        // The empty-state scan panel, like the one in the header, appears only when the flight is
        // international and the caller asked for the button.
        view.findViewById(R.id.empty_scan_passport_panel).setVisibility(isInternational && showPassportScanBtn ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.empty_add_title_panel).setOnClickListener(this);
        tipsLayout = (LinearLayout) view.findViewById(R.id.ll_trip_flight_passager_choose_tips);
        tipsText = (TextView) view.findViewById(R.id.tv_trip_flight_passager_choose_tips);
        tipsPaddingLarge = CompatDisplayUtils.dp2px(getContext(), 20);
        tipsPaddingMedium = CompatDisplayUtils.dp2px(getContext(), 15);
        tipsPaddingSmall = CompatDisplayUtils.dp2px(getContext(), 10);
        passengerNumText = (TextView) view.findViewById(R.id.passenger_num);
        final ListView listview = (ListView) view.findViewById(R.id.list);
        // Inflated against the list for its layout parameters but not attached; addHeaderView
        // attaches it. A tap on its choose_pass_header opens the add-passenger editor.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.trip_flight_list_headview_password, listview, false);

        headView.findViewById(R.id.choose_pass_header).setOnClickListener(this);
        headView.findViewById(R.id.scan_passport_panel).setVisibility(isInternational && showPassportScanBtn ? View.VISIBLE : View.GONE);
        headView.findViewById(R.id.scan_passport_panel).setOnClickListener(this);
        // Header and footer are added before updatePassengerList sets any adapter, because older
        // ListView versions reject headers added after setAdapter.
        listview.addHeaderView(headView);
        listview.setDivider(null);
        // 禁止显示滚动条
        listview.setVerticalScrollBarEnabled(false);

        // 列表底部分割线
        View v = new View(getActivity());
        v.setBackgroundResource(R.color.trip_flight_divider);
        // Full-width footer 1 px high that draws the divider under the last row.
        v.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        listview.addFooterView(v);

        // The request runs asynchronously, so the count text is filled at once from the list
        // passed in the arguments and does not wait for the server.
        loadPassengerList();
        updatePassengerNumTips(passengerList);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "fd1cc2e51ca18a6359e96dfdf506eadd", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "fd1cc2e51ca18a6359e96dfdf506eadd", new Class[]{View.class}, Void.TYPE);
            return;
        }
        int id = v.getId();
        // Confirming runs the list-level check first and then per-passenger checks. Any message
        // stops the flow with a toast and leaves the dialog open.
        if (id == R.id.btn_choose_done) {
            AnalyticsUtils.trackClick(new String[]{getString(R.string.trip_flight_cid_passenger_dialog), getString(R.string.trip_flight_act_click_done)});
            // Without an activity, the validators and toasts have no context, so the dialog just
            // closes.
            if (getActivity() == null) {
                dismissAllowingStateLoss();
                return;
            }

            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0dbcc4e0e9e1c5e9e1f0c04477d078b4", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0dbcc4e0e9e1c5e9e1f0c04477d078b4", new Class[0], Void.TYPE);
                return;
            }
            // An empty or null message means the whole list passed its checks against ticketNum
            // and departDate.
            String intlMsg = PassengerValidator.validatePassengerList(getActivity(), passengerList, ticketNum, departDate);
            if (!TextUtils.isEmpty(intlMsg)) {
                DialogUtils.showToast(getView(), intlMsg, true);
                return;
            }

            // Only the first failing passenger's message is shown.
            if (verifyRule != null) {
                for (PlanePassengerData passenger : passengerList) {
                    String message = PassengerValidator.validatePassengerData(passenger, verifyRule, departDate);
                    if (!TextUtils.isEmpty(message)) {
                        DialogUtils.showToast(getView(), message);
                        return;
                    }
                }
            }


            if (listener != null) {
                dataChanged = false;

            }
            if (callback != null) {
                // Cleared before dismissing because onDismiss runs next and would otherwise send
                // originalPassengerList after the confirmed list.
                dataChanged = false;
                callback.onSelectionConfirmed(passengerList, selectedPassengers);
            }


            // The state-loss variant lets the dialog close even after the host's state has been
            // saved.
            dismissAllowingStateLoss();

        } else if (id == R.id.btn_choose_cancel) {
            AnalyticsUtils.trackClick(new String[]{getString(R.string.trip_flight_cid_passenger_dialog), getString(R.string.trip_flight_act_click_back)});
            dismissAllowingStateLoss();
        } else if (id == R.id.error) {
            // The error panel acts as a retry and reloads from the server.
            refreshPassengers();
        } else if (id == R.id.choose_pass_header || id == R.id.empty_add_title_panel) {
            AnalyticsUtils.trackClick(new String[]{getString(R.string.trip_flight_cid_passenger_dialog), getString(R.string.trip_flight_act_click_add_passenger)});
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa405c7790f4651b3ae4d3812d44f1dc", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa405c7790f4651b3ae4d3812d44f1dc", new Class[0], Void.TYPE);
            } else {
                // A null passenger with isEdit false opens the editor to add a new passenger.
                startActivityForResult(null, false);
            }
        }
    }


    /**
     * 更新已选乘机人数目提示
     */
    private void updatePassengerNumTips(List<PlanePassengerData> passengers) {
        if (PatchProxy.isSupport(new Object[]{passengers}, this, changeQuickRedirect, false, "6c730b85c280d1cd29e248b5df0ede67", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passengers}, this, changeQuickRedirect, false, "6c730b85c280d1cd29e248b5df0ede67", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (passengerNumText == null) {
            return;
        }
        PassengerValidator.PassengerCount count = PassengerValidator.countPassengersByType(passengers, departDate);
        if (count == null) {
            return;
        }
        // Picks one of four texts by whether children and babies are present. For 2 adults, 0
        // children and 1 baby, the two-part format gets 2, "1" and the baby label. With neither
        // present, empty strings fill the count and label slots.
        if (count.hasChildren() && count.hasBabies()) {
            passengerNumText.setText(getContext().getString(R.string.trip_flight_selected_passenger_num_tips, count.adultCount, count.childCount, count.babyCount));
        } else if (!count.hasChildren() && count.hasBabies()) {
            passengerNumText.setText(getContext().getString(R.string.trip_flight_selected_passenger_num_tips_two, count.adultCount, String.valueOf(count.babyCount), "婴儿"));
        } else if (count.hasChildren() && !count.hasBabies()) {
            passengerNumText.setText(getContext().getString(R.string.trip_flight_selected_passenger_num_tips_two, count.adultCount, String.valueOf(count.childCount), "儿童"));
        } else {
            passengerNumText.setText(getContext().getString(R.string.trip_flight_selected_passenger_num_tips_two, count.adultCount, "", ""));
        }
    }


    /**
     * Runs for every dismissal, including the one after confirm, which is why confirm clears
     * dataChanged first. For example, deleting a passenger who was in the original list and then
     * cancelling sends the reduced original list to callback.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "7e0ceee8055c77507a7c2b7952ccc281", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "7e0ceee8055c77507a7c2b7952ccc281", new Class[]{DialogInterface.class}, Void.TYPE);
            return;
        }
        super.onDismiss(dialog);
        if (callback != null && dataChanged) {
            callback.onSelectionConfirmed(originalPassengerList, selectedPassengers);
        }
    }

    /**
     * Requests the user's saved passengers for the current trip and routes the outcome to a view
     * state. It is also the reload step behind refreshPassengers and the error-panel retry.
     */
    private void loadPassengerList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f0a76ee4ab6bd52b37ee1fe3ff97503", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f0a76ee4ab6bd52b37ee1fe3ff97503", new Class[0], Void.TYPE);
            return;
        }
        // setViewState dereferences getView, so nothing may run once the view is gone.
        if (getView() == null) {
            return;
        }
        String fn1 = null;
        String fn2 = null;
        if (commonTripCardData != null) {
            // The second flight number is sent only for a multi-leg trip; otherwise it stays null.
            fn1 = commonTripCardData.getFn(0);
            if (commonTripCardData.isMultipass()) {
                fn2 = commonTripCardData.getFn(1);
            }
        }

        // 显示加载中
        setViewState(0);
        // The token argument is the passport token when the user is logged in, and an empty string
        // otherwise. The request runs on the IO scheduler and results are delivered on the main
        // thread, where the views are touched.
        FlightRetrofit.getInstance(getActivity()).getPassengerList(AppConfig.getInstance().getClientId(), PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8407fd36a22fa0d8dadf6443ec9d6a3b", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8407fd36a22fa0d8dadf6443ec9d6a3b", new Class[0], String.class) : PassportHelper.getInstance(getContext()).isLogin(getContext()) ? PassportHelper.getInstance(getContext()).getToken(getContext()) : "", fn1, fn2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(avoidStateLoss()).subscribe(new Action1<List<PlanePassengerData>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(List<PlanePassengerData> planePassengerDatas) {
                if (PatchProxy.isSupport(new Object[]{planePassengerDatas}, this, changeQuickRedirect, false, "c6f2c484cf38d7ce7a313842e2a23367", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{planePassengerDatas}, this, changeQuickRedirect, false, "c6f2c484cf38d7ce7a313842e2a23367", new Class[]{List.class}, Void.TYPE);
                    return;
                }
                // A null response counts as a failure. An empty list shows the empty panel (3) and
                // a non-empty one shows the list (1); in both cases the list is stored and the
                // adapter is rebuilt.
                if (planePassengerDatas != null) {
                    setViewState(CollectionUtils2.isEmpty(planePassengerDatas) ? 3 : 1);
                    FlightPassengerChooseFragmentDialog.assignSelectedPassengers(FlightPassengerChooseFragmentDialog.this, planePassengerDatas);
                    updatePassengerList(FlightPassengerChooseFragmentDialog.this, planePassengerDatas);
                } else {
                    setViewState(2);
                }
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "441ce762619981d351af6cd81cdde84a", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "441ce762619981d351af6cd81cdde84a", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // Any error shows the error panel (2), which the user can tap to retry.
                    setViewState(2);
                }
            }
        });
    }

    /**
     * A row action from the adapter opens the editor in edit mode for that passenger.
     */
    @Override
    public final void onPassengerChosen(PlanePassengerData passenger) {
        if (PatchProxy.isSupport(new Object[]{passenger}, this, changeQuickRedirect, false, "df077022d5a3f5a4d2079d13f824e753", 4611686018427387904L, new Class[]{PlanePassengerData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passenger}, this, changeQuickRedirect, false, "df077022d5a3f5a4d2079d13f824e753", new Class[]{PlanePassengerData.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{passenger}, this, changeQuickRedirect, false, "154c37845c10406a2a0bb139937f52f8", 4611686018427387904L, new Class[]{PlanePassengerData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passenger}, this, changeQuickRedirect, false, "154c37845c10406a2a0bb139937f52f8", new Class[]{PlanePassengerData.class}, Void.TYPE);
        } else {
            startActivityForResult(passenger, true);
        }
    }

    /**
     * The adapter reports its current selection here. Only the count text is updated;
     * passengerList is not replaced in this method.
     */
    @Override
    public final void onPassengersChosen(List<PlanePassengerData> passengers) {
        if (PatchProxy.isSupport(new Object[]{passengers}, this, changeQuickRedirect, false, "08b4e158e73d62c965ffc6628dbe7489", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passengers}, this, changeQuickRedirect, false, "08b4e158e73d62c965ffc6628dbe7489", new Class[]{List.class}, Void.TYPE);
        } else {
            updatePassengerNumTips(passengers);
        }
    }

    /**
     * Shares its name with the Fragment method but has a different signature. The editor is
     * started from the host activity, so the host must pass request 221 on to this fragment's
     * onActivityResult.
     */
    private void startActivityForResult(PlanePassengerData passenger, boolean isEdit) {
        // Any failure building or starting the intent, including a null activity, is caught here,
        // so the tap then does nothing.
        try {
            Intent intent = FlightPassengerEditActivity.buildIntent(passenger, departDate, isEdit, isTelReq, commonTripCardData, childBabyDesData);
            // 221 is the request code that onActivityResult matches.
            getActivity().startActivityForResult(intent, 221);
        } catch (Exception e) {
            // 启动失败时忽略
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "0f3708e034c1b85eb0af2d19b466b373", 4611686018427387904L, new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "0f3708e034c1b85eb0af2d19b466b373", new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code, a cancel, or no data are ignored.
        if (requestCode == 221 && resultCode == Activity.RESULT_OK && data != null) {
            FlightPassengerEditActivity.EditMode type = (FlightPassengerEditActivity.EditMode) data.getSerializableExtra("extra_type");
            PlanePassengerData passengerData = (PlanePassengerData) data.getSerializableExtra("extra_passenger");
            applyPassengerEdit(type, passengerData);
        }
    }

    /**
     * Applies one add, modify or delete result from the editor to both lists, then reloads from
     * the server and recounts.
     */
    private void applyPassengerEdit(FlightPassengerEditActivity.EditMode type, PlanePassengerData passengerData) {
        if (PatchProxy.isSupport(new Object[]{type, passengerData}, this, changeQuickRedirect, false, "70de073939606db95cae3a732feffb40", 4611686018427387904L, new Class[]{FlightPassengerEditActivity.EditMode.class, PlanePassengerData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type, passengerData}, this, changeQuickRedirect, false, "70de073939606db95cae3a732feffb40", new Class[]{FlightPassengerEditActivity.EditMode.class, PlanePassengerData.class}, Void.TYPE);
            return;
        }
        if (FlightPassengerEditActivity.EditMode.ADD.equals(type)) {
            // An added passenger joins the selection only if there is room and it passes the rule
            // check, but it always joins the original list, and an add never sets dataChanged.
            if (validatePassenger(passengerData)) {
                passengerList.add(passengerData);
            }
            originalPassengerList.add(passengerData);
        } else if (FlightPassengerEditActivity.EditMode.MODIFY.equals(type)) {
            // The old copy is removed first so that the capacity check counts the freed slot. With
            // ticketNum 2 and two selected, modifying one drops the size to 1, so validation can
            // pass and the new copy is re-added.
            PassengerValidator.removeFirstDuplicate(passengerData, passengerList);
            if (validatePassenger(passengerData)) {
                passengerList.add(passengerData);
            }
            // The original list is updated, and dataChanged set, only if a matching passenger was
            // actually found and removed there.
            if (PassengerValidator.removeFirstDuplicate(passengerData, originalPassengerList)) {
                dataChanged = true;
                originalPassengerList.add(passengerData);
            }
        } else if (FlightPassengerEditActivity.EditMode.DELETE.equals(type)) {
            PassengerValidator.removeFirstDuplicate(passengerData, passengerList);
            if (PassengerValidator.removeFirstDuplicate(passengerData, originalPassengerList)) {
                dataChanged = true;
            }
        }
        // Reloads the server list so that the adapter shows the edited data, and refreshes the
        // count from passengerList.
        refreshPassengers();
    }

    /**
     * Returns true only when passengerList has room and the rule check passes. A full list returns
     * false silently, while a rule failure also shows its message as a toast.
     */
    private boolean validatePassenger(PlanePassengerData passenger) {
        if (PatchProxy.isSupport(new Object[]{passenger}, this, changeQuickRedirect, false, "71e0190465180e4e59476a86c80491f3", 4611686018427387904L, new Class[]{PlanePassengerData.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{passenger}, this, changeQuickRedirect, false, "71e0190465180e4e59476a86c80491f3", new Class[]{PlanePassengerData.class}, Boolean.TYPE)).booleanValue();
        }
        final int maxTick = 9;
        // The limit is the smaller of 9 and ticketNum. With ticketNum 3 and three selected, the
        // check fails without a toast.
        if (maxTick <= passengerList.size() || ticketNum <= passengerList.size()) {
            return false;
        }
        // The rule check is given the count the list would have after adding this passenger.
        String taxError = PassengerValidator.validatePassengerRule(getContext(), passenger, rule, departDate, passengerList.size() + 1);
        if (TextUtils.isEmpty(taxError)) {
            return true;
        }
        DialogUtils.showToast(getView(), taxError);
        return false;
    }

    /**
     * Public so that the host can force a reload. It recounts from passengerList at once, without
     * waiting for the response.
     */
    public final void refreshPassengers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89ed852bd0b944f3bde0c13e2dbdd1cd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89ed852bd0b944f3bde0c13e2dbdd1cd", new Class[0], Void.TYPE);
            return;
        }
        loadPassengerList();
        updatePassengerNumTips(passengerList);
    }

    /**
     * 0 shows loading, 1 the list, 2 the error panel and 3 the empty panel. Any other value hides
     * all four.
     */
    public final void setViewState(int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "7fe932946ccd5bc030d8a445af0f091f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "7fe932946ccd5bc030d8a445af0f091f", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        boolean showProgress = false, showList = false, showError = false, showEmpty = false;
        switch (state) {
            case 0:
                showProgress = true;
                break;
            case 1:
                showList = true;
                break;
            case 2:
                showError = true;
                break;
            case 3:
                showEmpty = true;
                break;
        }
        // getView must be non-null here; loadPassengerList checks this before its first call.
        getView().findViewById(R.id.progress).setVisibility(showProgress ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.list).setVisibility(showList ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.error).setVisibility(showError ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.empty).setVisibility(showEmpty ? View.VISIBLE : View.GONE);
    }
}
