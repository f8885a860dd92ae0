/*
 * Hosts a flight search card as a fragment: it builds one vertical container, fills it with a
 * content block and a bottom block, and joins them through a shared RipperModel. Blocks and
 * fragment talk through named events on that model; the fragment listens for date, background,
 * height and ticket-note events and publishes date and city picks returned from other activities
 * as HOME_SELECT_DATA_DONE. The international flag comes from arguments and is copied into the
 * HomepageParams handed to the content block; it also turns the debug entries off. Most methods
 * first ask PatchProxy.isSupport and, when it is true, hand the call to PatchProxy.accessDispatch
 * and skip their own body.
 */
package com.meituan.android.flight.business.homepage.flightcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.android.flight.business.homepage.HomepageParams;
import com.meituan.android.flight.business.homepage.event.SelectDataEvent;
import com.meituan.android.flight.business.homepage.flightcard.bottom.FlightCardBottomBlock;
import com.meituan.android.flight.business.homepage.flightcard.bottom.FlightCardBottomHostBlock;
import com.meituan.android.flight.business.homepage.flightcard.content.FlightCardBlock;
import com.meituan.android.flight.business.homepage.flightcard.content.HomeFlightCardBlock;
import com.meituan.android.flight.business.share.ShareManager;
import com.meituan.android.flight.common.utils.ContextBackgroundTarget;
import com.meituan.android.flight.common.utils.DebugEntries;
import com.meituan.android.flight.common.utils.WindowBackgroundUtils;
import com.meituan.android.flight.model.bean.homepage.FlightHomeConfigResult.BgImageInfo;
import com.meituan.android.flight.model.bean.homepage.FlightHomeConfigResult.Note;
import com.meituan.android.flight.business.city.FlightCityListActivity;
import com.meituan.android.flight.model.bean.CityWrapper;
import com.meituan.android.flight.business.submitorder.dialog.TicketDescDialogFragment;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.base.ripper.fragment.TrafficContainerFragment;
import com.meituan.android.trafficayers.business.homepage.CardHeightListener;
import com.meituan.android.trafficayers.business.homepage.HomepageDataListener;
import com.meituan.android.trafficayers.business.homepage.HomepageVisibilityListener;
import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.android.trafficayers.debug.DebugItem;
import com.meituan.android.trafficayers.debug.DebugProvider;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import rx.functions.Action1;

public class FlightCardFragment extends TrafficContainerFragment implements HomepageDataListener,
        HomepageVisibilityListener, DebugProvider {
    /**
     * Static, so all instances share it; each PatchProxy check on this class's own methods passes
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the value of getDefaultCardHeightDip passed through CompatDisplayUtils.dp2px, set in
     * onCreate and not changed afterwards in this class.
     */
    public int cardHeightDip;
    /**
     * Root view made in createView; getContainers returns it and createBlocks only fills this
     * exact instance.
     */
    private LinearLayout container;
    /**
     * Starts false and can be set by setArguments (ARG_IS_INTERNATIONAL) or produceHomePageParams
     * (INIT_INTERNATIONAL); it decides model.flag, the bottom block's mode and whether debug
     * entries are offered.
     */
    private boolean isInternational;
    /**
     * Null until onCreate, which always leaves it non-null; setArguments only updates its flag
     * once it exists.
     */
    private HomepageParams model;
    /**
     * Either the dialog found under the tag "ticket desc" or the one just created for it.
     */
    private TicketDescDialogFragment ticketDescDialog;
    /**
     * Set by the host through setCardHeightChangedListener and read through the static getter
     * below.
     */
    private CardHeightListener cardHeightListener;
    /**
     * Held in a field because Picasso keeps only a weak reference to a Target, so a target kept
     * nowhere else could be collected before the image arrives.
     */
    private ContextBackgroundTarget listBgTarget;

    /**
     * The explicit false matches the field default; the patch check can replace this body
     * entirely.
     */
    public FlightCardFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2f87812834e4206e3c5f01a5ef707b1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2f87812834e4206e3c5f01a5ef707b1", new Class[0], Void.TYPE);
            return;
        }
        this.isInternational = false;
    }

    /**
     * Static accessor that takes the fragment as its argument instead of using this.
     */
    public static CardHeightListener getCardHeightListener(FlightCardFragment cardFragment) {
        return cardFragment.cardHeightListener;
    }

    /**
     * Loads the list background image into the cache through WindowBackgroundUtils, with that
     * class's own patch check written inline. It does nothing when the fragment is detached or the
     * event is null, and it only goes on when the new url is empty or differs from the stored list
     * url.
     */
    public static void loadListBackground(FlightCardFragment cardFragment, BgImageInfo event) {
        if (PatchProxy.isSupport(new Object[]{event}, cardFragment, changeQuickRedirect, false, "e3693081335096c092e0a97c9c4d9547", 4611686018427387904L, new Class[]{BgImageInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, cardFragment, changeQuickRedirect, false, "e3693081335096c092e0a97c9c4d9547", new Class[]{BgImageInfo.class}, Void.TYPE);
        } else if (cardFragment.getActivity() != null && event != null && (TextUtils.isEmpty(event.getListBgUrl()) || (!TextUtils.isEmpty(event.getListBgUrl()) && !event.getListBgUrl().equals(WindowBackgroundUtils.getListBgUrl(cardFragment.getContext()))))) {
            // Reaching here means either an empty url, which clears the stored url, or a non-empty
            // url that differs from the one already saved.
            Context context = cardFragment.getContext();
            String url = event.getListBgUrl();
            String type = "FLIGHT_LIST_BG_TYPE";
            // This check uses WindowBackgroundUtils.patchRedirect and a null receiver, so a patch
            // there replaces the whole save-or-download step.
            if (!PatchProxy.isSupport(new Object[]{context, url, type}, null, WindowBackgroundUtils.patchRedirect, true, "48a2acbc99d267cb9e6899c8c4beec15", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
                if (context != null) {
                    // An empty url is saved as is instead of being downloaded, which resets the
                    // stored list background.
                    if (TextUtils.isEmpty(url)) {
                        WindowBackgroundUtils.saveBgUrl(context, url, type);
                    } else {
                        // The cache file path is keyed by the type string, so list and home
                        // backgrounds keep separate files.
                        File file = new File(WindowBackgroundUtils.getCachePath(context, type));
                        String defUrl = "";
                        // Both sides are string literals, so the list branch is the one taken and
                        // defUrl becomes the stored list url.
                        if ("FLIGHT_HOME_BG_TYPE".equals("FLIGHT_LIST_BG_TYPE")) {
                            defUrl = WindowBackgroundUtils.getHomeBgUrl(context);
                        } else if ("FLIGHT_LIST_BG_TYPE".equals("FLIGHT_LIST_BG_TYPE")) {
                            defUrl = WindowBackgroundUtils.getListBgUrl(context);
                        }
                        // Given the outer check, a non-empty url reaching this line already
                        // differs from the stored one, so urlChange is true and the download below
                        // runs.
                        boolean urlChange = (TextUtils.isEmpty(url) || !url.equals(defUrl)) ? true : false;
                        // reuse the cached image only when the url is unchanged
                        if (file.exists() && file.length() > 0 && !urlChange) {
                            TrafficLogger.log("file exist");
                        } else {
                            // ContextBackgroundTarget receives the loaded image along with the
                            // context, type and url; the field keeps it reachable until Picasso
                            // delivers.
                            cardFragment.listBgTarget = new ContextBackgroundTarget(context, type, url);
                            Picasso.with(context).load(url).into(cardFragment.listBgTarget);
                        }
                    }
                }
            } else {
                PatchProxy.accessDispatch(new Object[]{context, url, type}, null, WindowBackgroundUtils.patchRedirect, true, "48a2acbc99d267cb9e6899c8c4beec15", new Class[]{Context.class, String.class, String.class}, Void.TYPE);
            }
        }
    }

    /**
     * Shows the ticket note in a dialog child fragment, at most one at a time under the tag
     * "ticket desc".
     */
    public static void showTicketDesc(FlightCardFragment cardFragment, Note note) {
        if (PatchProxy.isSupport(new Object[]{note}, cardFragment, changeQuickRedirect, false, "b1266ea26c30fa57fe88ed619aa2188b", 4611686018427387904L, new Class[]{Note.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{note}, cardFragment, changeQuickRedirect, false, "b1266ea26c30fa57fe88ed619aa2188b", new Class[]{Note.class}, Void.TYPE);
            return;
        }
        FragmentManager fragmentManager = cardFragment.getChildFragmentManager();
        // If a dialog with this tag is still attached, nothing new is shown, so repeated note
        // events do not stack dialogs.
        cardFragment.ticketDescDialog = (TicketDescDialogFragment) fragmentManager.findFragmentByTag("ticket desc");
        if (cardFragment.ticketDescDialog == null) {
            cardFragment.ticketDescDialog = TicketDescDialogFragment.newInstance(note.getContent(), note.getTitle());
            cardFragment.ticketDescDialog.show(fragmentManager, "ticket desc");
        }
    }

    /**
     * Opens the city list for the departure city, with request code 102, which onActivityResult
     * turns into a fromCity event.
     */
    public static void startDepartureCityList(FlightCardFragment cardFragment, CityWrapper city) {
        if (PatchProxy.isSupport(new Object[]{city}, cardFragment, changeQuickRedirect, false, "bd6d50190eeb340ae186331b60d88db1", 4611686018427387904L, new Class[]{CityWrapper.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{city}, cardFragment, changeQuickRedirect, false, "bd6d50190eeb340ae186331b60d88db1", new Class[]{CityWrapper.class}, Void.TYPE);
            return;
        }
        try {
            // A null city falls back to an empty code and the model's flag for the international
            // choice; the second argument, false here, is true for the arrival list. Any exception
            // from building or starting the intent is printed and swallowed.
            cardFragment.startActivityForResult(FlightCityListActivity.createIntent(city != null ? city.getCityCode() : "", false, city != null ? city.isInternational() : cardFragment.model.flag, true), 102);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static LinearLayout getContainer(FlightCardFragment cardFragment) {
        return cardFragment.container;
    }

    /**
     * Arrival counterpart of startDepartureCityList: the same fallbacks, but the second argument
     * is true and the request code is 103, which comes back as a toCity event.
     */
    public static void startArrivalCityList(FlightCardFragment cardFragment, CityWrapper city) {
        if (PatchProxy.isSupport(new Object[]{city}, cardFragment, changeQuickRedirect, false, "90a727b77cdda28ca1e2ee1d05ece57e", 4611686018427387904L, new Class[]{CityWrapper.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{city}, cardFragment, changeQuickRedirect, false, "90a727b77cdda28ca1e2ee1d05ece57e", new Class[]{CityWrapper.class}, Void.TYPE);
            return;
        }
        try {
            // Reads cardFragment.model, so a null city here needs onCreate to have run first.
            cardFragment.startActivityForResult(FlightCityListActivity.createIntent(city != null ? city.getCityCode() : "", true, city != null ? city.isInternational() : cardFragment.model.flag, true), 103);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the fragment and passes args through the overridden setArguments, so a bundle with
     * ARG_IS_INTERNATIONAL only sets the flag and is not stored.
     */
    public static FlightCardFragment newInstance(Bundle args) {
        if (PatchProxy.isSupport(new Object[]{args}, null, changeQuickRedirect, true, "a220102de0e1356168fd621b9a632c0c", 4611686018427387904L, new Class[]{Bundle.class}, FlightCardFragment.class)) {
            return (FlightCardFragment) PatchProxy.accessDispatch(new Object[]{args}, null, changeQuickRedirect, true, "a220102de0e1356168fd621b9a632c0c", new Class[]{Bundle.class}, FlightCardFragment.class);
        }
        FlightCardFragment fragment = new FlightCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kept for the host to call; a later call replaces the earlier listener.
     */
    @Keep
    public void setCardHeightChangedListener(CardHeightListener callback) {
        this.cardHeightListener = callback;
    }

    /**
     * Returns 229, which onCreate converts with dp2px to give cardHeightDip.
     */
    @Keep
    public int getDefaultCardHeightDip() {
        return 229;
    }

    /**
     * A bundle without ARG_IS_INTERNATIONAL, or null, goes to the superclass and becomes the
     * arguments that produceHomePageParams later reads.
     */
    @Override
    public void setArguments(Bundle args) {
        if (PatchProxy.isSupport(new Object[]{args}, this, changeQuickRedirect, false, "1358d89e105975d9573f3884548c8ab7", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{args}, this, changeQuickRedirect, false, "1358d89e105975d9573f3884548c8ab7", new Class[]{Bundle.class}, Void.TYPE);
        } else if (args == null || !args.containsKey("ARG_IS_INTERNATIONAL")) {
            super.setArguments(args);
        } else {
            // only the international flag is taken; the existing arguments are kept
            this.isInternational = args.getBoolean("ARG_IS_INTERNATIONAL", false);
            // Before onCreate the model is still null, so the flag is only kept in isInternational
            // and onCreate copies it over.
            if (this.model != null) {
                this.model.flag = this.isInternational;
            }
        }
    }

    /**
     * Converts the default height, then builds the HomepageParams from the arguments; the new
     * HomepageParams fallback keeps model non-null even if a patch returns null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "50dcc9093b3f1925179fea7ac46fbec0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "50dcc9093b3f1925179fea7ac46fbec0", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        this.cardHeightDip = CompatDisplayUtils.dp2px(getContext(), getDefaultCardHeightDip());
        this.model = produceHomePageParams();
        if (this.model == null) {
            this.model = new HomepageParams();
        }
        // Applied after produceHomePageParams, which may already have replaced isInternational
        // with INIT_INTERNATIONAL.
        this.model.flag = this.isInternational;
    }

    /**
     * Copies city codes, names, pinyin and dates from the arguments into a fresh HomepageParams.
     * With no arguments it returns an empty HomepageParams and leaves isInternational untouched.
     */
    private HomepageParams produceHomePageParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73532c75d6d03a01e04cee9f19ab009e", 4611686018427387904L, new Class[0], HomepageParams.class)) {
            return (HomepageParams) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73532c75d6d03a01e04cee9f19ab009e", new Class[0], HomepageParams.class);
        }
        HomepageParams params = new HomepageParams();
        if (getArguments() != null) {
            String startDate = getArguments().getString("start_date");
            // a date without dashes is converted to seconds
            String date = !TextUtils.isEmpty(startDate) && !startDate.contains("-") ? String.valueOf(TimeUtils.parseTime(startDate) / 1000L) : startDate;
            // A missing trafficsource key yields "_default"; the other string keys yield null when
            // absent.
            params.trafficSource = getArguments().getString("trafficsource", "_default");
            params.startCode = getArguments().getString("start_code");
            params.startPinyin = getArguments().getString("start_pinyin");
            params.startName = getArguments().getString("start_name");
            params.terminalCode = getArguments().getString("terminal_code");
            params.terminalPinyin = getArguments().getString("terminal_pinyin");
            params.terminalName = getArguments().getString("terminal_name");
            params.startDate = date;
            params.terminalDate = getArguments().getString("terminal_date");
            // type and default both read 0 when absent; withType gets the type, and defaultType
            // and comeFrom are set on the object it returns.
            HomepageParams typedParams = params.withType(getArguments().getInt("type", 0));
            typedParams.defaultType = getArguments().getInt("default", 0);
            typedParams.comeFrom = getArguments().getString("come_from");
            // A present key overwrites any flag that setArguments set earlier. A missing key keeps
            // the current flag.
            this.isInternational = getArguments().getBoolean("INIT_INTERNATIONAL", this.isInternational);
            params.flag = this.isInternational;
        }
        return params;
    }

    /**
     * Builds the root container in code, with no layout file, and keeps it in the field that
     * getContainers and createBlocks compare against.
     */
    @Nullable
    public final View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "223ef0a1c59159b0c0a5123362daa947", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "223ef0a1c59159b0c0a5123362daa947", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        this.container = new LinearLayout(getContext());
        this.container.setOrientation(LinearLayout.VERTICAL);
        // The width is the screen width minus 12dp; for example a 1080 px screen at density 3
        // gives 1080 − 36 = 1044 px, centred horizontally, while the height wraps the blocks.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(CompatDisplayUtils.getScreenWidth(getContext()) - CompatDisplayUtils.dp2px(getContext(), 12.0f), FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        this.container.setLayoutParams(layoutParams);
        return this.container;
    }

    /**
     * Subscribes to the model's events, behind a second patch check of its own, and then calls the
     * superclass.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b4a9866c0d75ed50fc4575b669e07120", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b4a9866c0d75ed50fc4575b669e07120", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d39f596030a8599a1ff29cd1a8d4580a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d39f596030a8599a1ff29cd1a8d4580a", new Class[0], Void.TYPE);
        } else {
            // SelectDataAction receives date-selection events from the blocks and holds this
            // fragment.
            getModel().getObservable("HOME_SELECT_DATA_ACTION", SelectDataEvent.class).subscribe(new SelectDataAction(this));
            // Every background config event goes to loadListBackground, which itself decides
            // whether anything changes.
            getModel().getObservable("HOME_HOME_BG_CONFIG_ACTION", BgImageInfo.class).subscribe(new Action1<BgImageInfo>() {
                @Override
                public void call(BgImageInfo info) {
                    FlightCardFragment.loadListBackground(FlightCardFragment.this, info);
                }
            });
            // A shown or hidden cabin row or ticket note changes the card's height: the host's
            // listener hears it once the card is laid out again.
            getModel().getObservable("FLIGHT_HEIGHT_OFFSET", Integer.class).subscribe(new LayoutChangeAction(this));
            getModel().getObservable("FLIGHT_HEIGHT_TIPS_OFFSET", Object.class).subscribe(new LayoutChangeAction(this));
            // Note events open the ticket description dialog through showTicketDesc.
            getModel().getObservable("HOME_SHOW_TICKET_DESC_ACTION", Note.class).subscribe(new Action1<Note>() {
                @Override
                public void call(Note note) {
                    FlightCardFragment.showTicketDesc(FlightCardFragment.this, note);
                }
            });
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Releases the ShareManager singleton for this activity after the superclass has finished its
     * own teardown.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26ac8d3e6d0b7de63e9fff8dd4dc9afa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26ac8d3e6d0b7de63e9fff8dd4dc9afa", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        ShareManager.getInstance().release(getActivity());
    }

    /**
     * Turns results from the date and city pickers into SelectDataEvent objects and publishes each
     * on HOME_SELECT_DATA_DONE; unknown request codes and non-OK results publish nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // international starts true and is cleared only when ARG_RESULT_IS_INTL is absent or false.
        // Only one branch runs per call, so the value never carries over between branches.
        boolean international = true;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "2af0b8fd140d7fd9a6180a7eaf43743a", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "2af0b8fd140d7fd9a6180a7eaf43743a", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Every branch reads data, so an OK result must carry an
        // intent.
        if (resultCode == Activity.RESULT_OK) {
            SelectDataEvent event;
            // 101 is a single date: the string is parsed by TimeUtils.parseDate and sent as
            // departDate in an event of type 2; an empty string publishes nothing.
            if (requestCode == 101) {
                String strDate = data.getStringExtra("extra_select_date");
                if (!TextUtils.isEmpty(strDate)) {
                    event = new SelectDataEvent(2);
                    event.departDate = TimeUtils.parseDate(strDate).getTime();
                    publishEvent("HOME_SELECT_DATA_DONE", event);
                }
            } else if (requestCode == 104) {
                event = new SelectDataEvent(3);
                event.departDate = data.getLongExtra("extra_select_go_date", 0);
                event.backDate = data.getLongExtra("extra_select_back_date", 0);
                publishEvent("HOME_SELECT_DATA_DONE", event);
            } else if (requestCode == 102) {
                String cityName = data.getStringExtra("ARG_RESULT_NAME");
                String cityCode = data.getStringExtra("ARG_RESULT_CODE");
                String pinyin = data.getStringExtra("ARG_RESULT_PINYIN");
                CityWrapper city = new CityWrapper();
                city.setName(cityName);
                city.setCityCode(cityCode);
                city.setPinyin(pinyin);
                // A missing ARG_RESULT_IS_INTL reads false, so the city is marked domestic unless
                // the picker says otherwise.
                if (!data.getBooleanExtra("ARG_RESULT_IS_INTL", false)) {
                    international = false;
                }
                city.setInternational(international);
                SelectDataEvent event2 = new SelectDataEvent(0);
                event2.fromCity = city;
                publishEvent("HOME_SELECT_DATA_DONE", event2);
            } else if (requestCode == 103) {
                String name = data.getStringExtra("ARG_RESULT_NAME");
                String code = data.getStringExtra("ARG_RESULT_CODE");
                String py = data.getStringExtra("ARG_RESULT_PINYIN");
                CityWrapper city = new CityWrapper();
                city.setName(name);
                city.setCityCode(code);
                city.setPinyin(py);
                if (!data.getBooleanExtra("ARG_RESULT_IS_INTL", false)) {
                    international = false;
                }
                city.setInternational(international);
                SelectDataEvent event2 = new SelectDataEvent(1);
                event2.toCity = city;
                publishEvent("HOME_SELECT_DATA_DONE", event2);
            }
        }
    }

    /**
     * Kept for the host; publishes RAINBOW_FLIGHT_CARD_CHANGE_ACTIVE with no payload to whoever
     * subscribes on the model.
     */
    @Keep
    public void notifyFlightCardShow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d281cb213d4e1ed204501856d621a7b1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d281cb213d4e1ed204501856d621a7b1", new Class[0], Void.TYPE);
        } else {
            getModel().notifyEvent("RAINBOW_FLIGHT_CARD_CHANGE_ACTIVE", null);
        }
    }

    /**
     * Publishes HOME_FLIGHT_CARD_OPEN with the visibility boxed as a Boolean.
     */
    @Keep
    public void afterAnimEndCardVisible(boolean visible) {
        // The boolean is passed to PatchProxy as a Byte of 1 or 0 inside the argument array.
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0388994411659ccdd30364027e08994f", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0388994411659ccdd30364027e08994f", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            getModel().notifyEvent("HOME_FLIGHT_CARD_OPEN", Boolean.valueOf(visible));
        }
    }

    /**
     * Counterpart of notifyFlightCardShow, publishing RAINBOW_FLIGHT_CARD_CHANGE_PASSIVE with no
     * payload.
     */
    @Keep
    public void notifyFlightCardHide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9afc4da983f199fdf4f4222f30247cfe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9afc4da983f199fdf4f4222f30247cfe", new Class[0], Void.TYPE);
        } else {
            getModel().notifyEvent("RAINBOW_FLIGHT_CARD_CHANGE_PASSIVE", null);
        }
    }

    /**
     * In international mode the list is null, so no debug entries are offered; otherwise
     * DebugEntries supplies them.
     */
    public final List<DebugItem> getDebugItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "450f1697143745df743d99681a84052c", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "450f1697143745df743d99681a84052c", new Class[0], List.class);
        } else if (this.isInternational) {
            return null;
        } else {
            return DebugEntries.getEntries();
        }
    }

    /**
     * Returns false without looking at the item in international mode; otherwise DebugEntries
     * decides and may launch it from the current activity.
     */
    public final boolean handleDebugItem(DebugItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "d3c7dffe8a10d935cf871db8d9b39c8c", 4611686018427387904L, new Class[]{DebugItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "d3c7dffe8a10d935cf871db8d9b39c8c", new Class[]{DebugItem.class}, Boolean.TYPE)).booleanValue();
        } else if (this.isInternational) {
            return false;
        } else {
            return DebugEntries.launchIfEligible(item, getActivity());
        }
    }

    /**
     * Creates the inherited ripperModel on first use, so the subscriptions, the notify methods and
     * the blocks all share one instance whichever of them asks first.
     */
    public final RipperModel getModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a9030bb33cc138035bab0c4768d8dd5", 4611686018427387904L, new Class[0], RipperModel.class)) {
            return (RipperModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a9030bb33cc138035bab0c4768d8dd5", new Class[0], RipperModel.class);
        }
        if (this.ripperModel == null) {
            this.ripperModel = new RipperModel();
        }
        return this.ripperModel;
    }

    /**
     * A new single-element list on each call, holding the container from createView, or null if
     * that has not run yet.
     */
    public final List<ViewGroup> getContainers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50027be7e73da3e380b577c09497ea1d", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50027be7e73da3e380b577c09497ea1d", new Class[0], List.class);
        }
        List<ViewGroup> containers = new LinkedList<>();
        containers.add(this.container);
        return containers;
    }

    /**
     * Builds the content block around HomeFlightCardBlock with the current model, and the bottom
     * block with the international flag, both wired to the shared RipperModel.
     */
    public final List<RipperBlock> createBlocks(ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "8635ab53d6483c9b472ca3085cf8140b", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "8635ab53d6483c9b472ca3085cf8140b", new Class[]{ViewGroup.class}, List.class);
        }
        List<RipperBlock> blocks = new LinkedList<>();
        // Identity check: any container other than the one from createView gets an empty list.
        if (container == this.container) {
            blocks.add(new FlightCardBlock(new HomeFlightCardBlock(getActivity(), getChildFragmentManager(), this.model), getModel()));
            blocks.add(new FlightCardBottomHostBlock(new FlightCardBottomBlock(getContext(), this.isInternational), getModel()));
        }
        return blocks;
    }
}
