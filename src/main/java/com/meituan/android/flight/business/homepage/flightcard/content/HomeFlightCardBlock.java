/*
 * Drives a flight search card: it keeps the route and dates in the presenter's view model, updates
 * them from bus events and home config responses, and turns taps on the card into analytics,
 * selection requests and launches of a flight list. The constructor seeds the model from
 * HomepageParams. onStart subscribes to the bus topics and only then requests HOME_CONFIG_REQUEST,
 * so the config response reaches handlers that are already in place. The dataSelected flag is the
 * state these paths share: once the user or the launch params have set a route, config results,
 * error payloads and fallbacks no longer replace it. dispatchAction reads the actionType the
 * presenter left on the view model and clears it to 0 after handling it. Most methods first ask
 * PatchProxy.isSupport whether to hand the call to PatchProxy.accessDispatch, and when it does the
 * local body is skipped.
 */
package com.meituan.android.flight.business.homepage.flightcard.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.fnlist.single.FlightInfoListActivity;
import com.meituan.android.flight.business.homepage.HomepageParams;
import com.meituan.android.flight.business.homepage.event.SelectDataEvent;
import com.meituan.android.flight.business.homepage.flightcard.bean.FlightConfigResult;
import com.meituan.android.flight.business.homepage.flightcard.bean.RainBowINTLFlightFTDBean;
import com.meituan.android.flight.business.homepage.model.FlightTipIconModel;
import com.meituan.android.flight.business.submitorder.event.EventBus;
import com.meituan.android.flight.common.FlightCommonUtils;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.FlightOrderBuilder;
import com.meituan.android.flight.model.bean.FlightCityQueryInfo;
import com.meituan.android.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.flight.reuse.business.city.FlightCityHelper;
import com.meituan.android.flight.model.bean.CityWrapper;
import com.meituan.android.flight.model.bean.FlightHistorySearchBean;
import com.meituan.android.flight.model.bean.CityRecord;
import com.meituan.android.hplus.ripper.block.BaseBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.PreferenceUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.hotel.android.compat.geo.LocationHelper;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Every use of the presenter is cast to FlightCardContentBlock. Its view model, used here both as
 * FlightCardModel and as RipperBlockState, holds the cities, dates, config, search history and
 * pending actionType that this block reads and writes.
 */
public final class HomeFlightCardBlock extends RipperBlock<FlightCardContentBlock> {
    /**
     * Static slot passed to each PatchProxy guard in this class. When a guard reports support, the
     * dispatched call replaces the method body that follows it, and most guards then return at
     * once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor from the shared preferences. It supplies normalized dates, the
     * default return date, default cities, the stored search history and the latest search per
     * route type.
     */
    private FlightCityHelper cityHelper;
    /**
     * Becomes true when the user picks a departure or arrival city (event types 0 and 1), or when
     * the constructor got both cities from the launch params. While true, applyHomeConfig does
     * nothing and Throwable payloads or INTL_CARD_CONFIG_REQUEST no longer restore cities. Nothing
     * in this class sets it back to false.
     */
    private boolean dataSelected;
    /**
     * Kept after construction only so the domestic search can copy its trafficSource into the list
     * params.
     */
    private HomepageParams homepageParams;

    /**
     * Static accessor for the helper held by the given block. It reads the field directly and does
     * no null check on the block.
     */
    public static FlightCityHelper getCityHelper(HomeFlightCardBlock block) {
        return block.cityHelper;
    }

    /**
     * Applies the result of a selection screen to the view model. Event type 0 sets the departure
     * city, type 1 the arrival city, type 2 the departure date and type 3 both dates. Each branch
     * ends with its own notifyChanged code: 3 or 4 for the cities and 5 for the dates. Any other
     * type changes nothing.
     */
    public static void onSelectDataDone(HomeFlightCardBlock block, SelectDataEvent event) {
        // When this guard dispatches, none of the branches below run.
        if (PatchProxy.isSupport(new Object[]{event}, block, changeQuickRedirect, false, "cdad87705665967ad90a87467f91ad4c", 4611686018427387904L, new Class[]{SelectDataEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, block, changeQuickRedirect, false, "cdad87705665967ad90a87467f91ad4c", new Class[]{SelectDataEvent.class}, Void.TYPE);
            return;
        }
        // Picking a city counts as a user choice, so later config responses leave the route alone.
        // The date branches do not set the flag.
        if (event.actionType == 0) {
            block.dataSelected = true;
            ((FlightCardContentBlock) block.presenter).getViewModel().departureCity = event.fromCity;
            ((FlightCardContentBlock) block.presenter).getViewModel().notifyChanged(3);
        } else if (event.actionType == 1) {
            block.dataSelected = true;
            ((FlightCardContentBlock) block.presenter).getViewModel().arrivalCity = event.toCity;
            ((FlightCardContentBlock) block.presenter).getViewModel().notifyChanged(4);
        } else if (event.actionType == 2) {
            ((FlightCardContentBlock) block.presenter).getViewModel().departureDate = event.departDate;
            // A returnDate of 0 means one-way and is left alone. Otherwise the raw millisecond
            // values are compared: for example, departure 5000 and return 3000 gives 2000 > 0, so
            // the return date is moved to getBackDateAfter(departure). Equal values are kept.
            if (((FlightCardContentBlock) block.presenter).getViewModel().returnDate != 0L && ((FlightCardContentBlock) block.presenter).getViewModel().departureDate - ((FlightCardContentBlock) block.presenter).getViewModel().returnDate > 0L) {
                ((FlightCardContentBlock) block.presenter).getViewModel().returnDate = block.cityHelper.getBackDateAfter(((FlightCardContentBlock) block.presenter).getViewModel().departureDate);
            }
            ((FlightCardContentBlock) block.presenter).getViewModel().notifyChanged(5);
            // A second guard covers only the prefetch, so the date has already been stored and
            // notified even when this guard dispatches.
            if (PatchProxy.isSupport(new Object[0], block, changeQuickRedirect, false, "8108cd2041c351163127613201b15a27", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], block, changeQuickRedirect, false, "8108cd2041c351163127613201b15a27", new Class[0], Void.TYPE);
            } else if (((FlightCardContentBlock) block.presenter).getViewModel().departureCity != null && ((FlightCardContentBlock) block.presenter).getViewModel().arrivalCity != null) {
                // prefetch the flight list for the chosen route and date
                Map<String, String> params = new HashMap<>();
                // The prefetch runs only when both cities are set, so these getCityCode calls have
                // a non-null receiver.
                params.put("departCode", ((FlightCardContentBlock) block.presenter).getViewModel().departureCity.getCityCode());
                params.put("arriveCode", ((FlightCardContentBlock) block.presenter).getViewModel().arrivalCity.getCityCode());
                // The departure date is stored as epoch milliseconds, and TimeUtils.formatDate
                // turns it into the date string the request expects.
                params.put("date", TimeUtils.formatDate(((FlightCardContentBlock) block.presenter).getViewModel().departureDate));
                // The located city id and the passport user id are sent as strings. They are read
                // from singletons tied to this block's context.
                params.put("cityId", String.valueOf(LocationHelper.getInstance(block.context).getCityId()));
                params.put("userid", String.valueOf(PassportHelper.getInstance(block.context).getUserId(block.context)));
                // The abTest key is added only when the value is non-empty, so requests without an
                // experiment value carry no abTest entry at all.
                if (!TextUtils.isEmpty(FlightCommonUtils.getAbTest(block.context))) {
                    params.put("abTest", FlightCommonUtils.getAbTest(block.context));
                }
                // Fixed request parameters that do not depend on the card state.
                params.put("category", "android");
                params.put("clientSource", "kxmb_mt");
                params.put("version", "4");
                // The token is read from the passport helper at the moment of the request, not
                // cached on the block.
                params.put("token", PassportHelper.getInstance(block.context).getToken(block.context));
                // The request runs on the io scheduler and delivers on the main thread.
                // bindLifecycle ties the subscription to this block's lifecycle. The result
                // handler is empty, so nothing on the card changes when the prefetch succeeds.
                FlightRetrofit.getInstance(block.context).prefetchFlightList(params, 1).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).compose(block.bindLifecycle()).subscribe(new Action1<Object>() {
                            @Override
                            public void call(Object result) {
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // A failed prefetch only prints its stack trace. The date already
                                // set on the card stays as it is.
                                throwable.printStackTrace();
                            }
                        });
            }
        } else if (event.actionType == 3) {
            ((FlightCardContentBlock) block.presenter).getViewModel().departureDate = event.departDate;
            ((FlightCardContentBlock) block.presenter).getViewModel().returnDate = event.backDate;
            // For the round-trip picker, the return date is compared by calendar day through
            // TimeUtils.isBeforeDay. A return on the same day as the departure is therefore kept,
            // and only a return on an earlier day is replaced with getBackDateAfter(departure). A
            // return of 0 (one-way) skips the check.
            if (((FlightCardContentBlock) block.presenter).getViewModel().returnDate != 0L && TimeUtils.isBeforeDay(TimeUtils.toCalendar(((FlightCardContentBlock) block.presenter).getViewModel().returnDate), TimeUtils.toCalendar(((FlightCardContentBlock) block.presenter).getViewModel().departureDate))) {
                ((FlightCardContentBlock) block.presenter).getViewModel().returnDate = block.cityHelper.getBackDateAfter(((FlightCardContentBlock) block.presenter).getViewModel().departureDate);
            }
            ((FlightCardContentBlock) block.presenter).getViewModel().notifyChanged(5);
        }
    }

    /**
     * The record argument is not used. restoreCities receives null, so only the latest stored
     * search or the default cities and dates can be applied.
     */
    public static void resetCities(HomeFlightCardBlock block, CityRecord record) {
        block.restoreCities((CityRecord) null);
    }

    /**
     * The banner bean is turned into a config that carries only the route, the dates and the
     * interPrefer image and redirect.
     */
    public static void onRainbowCardChangeActive(HomeFlightCardBlock block, Object payload) {
        // A null payload matches neither this guard's else branch nor its inner branches, so the
        // call does nothing and the card is not refreshed.
        if (PatchProxy.isSupport(new Object[]{payload}, block, changeQuickRedirect, false, "fc57a1d11a4ec04e50c1543026e55e97", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payload}, block, changeQuickRedirect, false, "fc57a1d11a4ec04e50c1543026e55e97", new Class[]{Object.class}, Void.TYPE);
        } else if (payload != null) {
            // A payload that is neither a banner bean nor a Throwable skips both inner branches
            // but still reaches the updateCityState and full refresh that follow them.
            if (payload instanceof RainBowINTLFlightFTDBean) {
                RainBowINTLFlightFTDBean rainBowINTLFlightFTDBean = (RainBowINTLFlightFTDBean) payload;
                // The banner's names, codes and international flags are copied into a new
                // CityRecord. These are the cities that applyHomeConfig later reads through
                // config.getCity().
                CityRecord cityRecord = new CityRecord();
                CityRecord.City arriveCity = new CityRecord.City();
                arriveCity.name = rainBowINTLFlightFTDBean.arriveCn;
                arriveCity.code = rainBowINTLFlightFTDBean.arriveCode;
                arriveCity.isInternational = rainBowINTLFlightFTDBean.arriveIsInternCity;
                CityRecord.City departCity = new CityRecord.City();
                departCity.name = rainBowINTLFlightFTDBean.departCn;
                departCity.code = rainBowINTLFlightFTDBean.departCode;
                departCity.isInternational = rainBowINTLFlightFTDBean.departIsInternCity;
                cityRecord.setArrive(arriveCity);
                cityRecord.setDepart(departCity);
                // The dates stay strings here. applyHomeConfig parses them with
                // TimeUtils.parseDate, and an empty string there falls back to a normalized
                // default date or to one-way.
                cityRecord.setForwardDate(rainBowINTLFlightFTDBean.forwardDate);
                cityRecord.setBackwardDate(rainBowINTLFlightFTDBean.backwardDate);
                // A new config replaces any earlier one on the view model. Only the city record
                // and interPrefer are filled in, so getters for the other parts of this config
                // have nothing set here to return.
                FlightHomeConfigResult flightHomeConfigResult = new FlightHomeConfigResult();
                flightHomeConfigResult.setCity(cityRecord);
                FlightHomeConfigResult.InterPrefer interPrefer = new FlightHomeConfigResult.InterPrefer();
                interPrefer.setImageUrl(rainBowINTLFlightFTDBean.imageUrl);
                interPrefer.setRedirectUrl(rainBowINTLFlightFTDBean.redirectUrl);
                flightHomeConfigResult.setInterPrefer(interPrefer);
                ((FlightCardContentBlock) block.presenter).getViewModel().config = flightHomeConfigResult;
                // The config must be assigned before this call, because applyHomeConfig reads it
                // from the view model. The call changes nothing once dataSelected is true.
                block.applyHomeConfig();
            } else if ((payload instanceof Throwable) && !block.dataSelected) {
                // A failed banner load falls back to the latest stored search or the default
                // route, but only when nobody has chosen a route yet.
                block.restoreCities((CityRecord) null);
            }
            ((FlightCardContentBlock) block.presenter).getViewModel().updateCityState();
            ((FlightCardContentBlock) block.presenter).getViewModel().notifyChanged(65535);
        }
    }

    /**
     * Handles a full home config result. It receives both the passive rainbow event and the
     * HOME_CONFIG_REQUEST response, and like the active handler it ends with a city state update
     * and a full refresh for any non-null payload.
     */
    public static void onRainbowCardChangePassive(HomeFlightCardBlock block, Object payload) {
        if (PatchProxy.isSupport(new Object[]{payload}, block, changeQuickRedirect, false, "ca8015aeeef4b89bba3acc9debfb406b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payload}, block, changeQuickRedirect, false, "ca8015aeeef4b89bba3acc9debfb406b", new Class[]{Object.class}, Void.TYPE);
        } else if (payload != null) {
            if (payload instanceof FlightHomeConfigResult) {
                // The international URL is stored before the config is applied. dispatchAction
                // later reads it back through FlightConfigStore.getInternationalUrl when it builds
                // the web list link for international routes.
                FlightConfigStore.saveInternationalUrl(block.context, ((FlightHomeConfigResult) payload).getInternationalUrl());
                ((FlightCardContentBlock) block.presenter).getViewModel().config = (FlightHomeConfigResult) payload;
                // The route and dates in this config reach the card only if the user has not
                // picked a city yet.
                block.applyHomeConfig();
            } else if ((payload instanceof Throwable) && !block.dataSelected) {
                // An error in place of a config restores the stored or default route unless a
                // selection has already been made.
                block.restoreCities((CityRecord) null);
            }
            ((FlightCardContentBlock) block.presenter).getViewModel().updateCityState();
            ((FlightCardContentBlock) block.presenter).getViewModel().notifyChanged(65535);
        }
    }

    /**
     * Forwards the background image part of the home config to other blocks on the bus. This runs
     * for the same HOME_CONFIG_REQUEST payload that onRainbowCardChangePassive has just handled.
     */
    public static void onHomeBgConfig(HomeFlightCardBlock block, Object payload) {
        if (PatchProxy.isSupport(new Object[]{payload}, block, changeQuickRedirect, false, "94ec292297448b7bbfac98c0855c970f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payload}, block, changeQuickRedirect, false, "94ec292297448b7bbfac98c0855c970f", new Class[]{Object.class}, Void.TYPE);
        } else if (payload != null && payload instanceof FlightHomeConfigResult) {
            FlightHomeConfigResult.BgImageInfo bgImageInfo = ((FlightHomeConfigResult) payload).getBgImageInfo();
            // Without background info nothing is posted, so subscribers to
            // HOME_HOME_BG_CONFIG_ACTION keep whatever they had before.
            if (bgImageInfo != null) {
                block.postEvent("HOME_HOME_BG_CONFIG_ACTION", bgImageInfo);
            }
        }
    }

    /**
     * Builds the presenter, links it back to this block and seeds the view model from the launch
     * params and stored history. It then sends a full refresh, so the card shows this initial
     * state before onStart registers any event handlers.
     */
    public HomeFlightCardBlock(Context context, FragmentManager fragmentManager, HomepageParams homepageParams) {
        // The base class must be constructed before the guard can use this block, so the guard
        // comes after super.
        super(context);
        // When this guard dispatches, the helper, presenter and params are left unset and the
        // final refresh below is not sent either.
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager, homepageParams}, this, changeQuickRedirect, false, "c5b027c824785aec18ff17cf31dd034b", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class, HomepageParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager, homepageParams}, this, changeQuickRedirect, false, "c5b027c824785aec18ff17cf31dd034b", new Class[]{Context.class, FragmentManager.class, HomepageParams.class}, Void.TYPE);
            return;
        }
        // The helper is obtained from the default preferences of this context, and every later
        // history and default lookup goes through it.
        this.cityHelper = FlightCityHelper.getInstance(PreferenceUtils.getPreferences(context));
        // The presenter must exist before the lines below touch its view model. The back reference
        // set next lets the presenter reach this block.
        this.presenter = new FlightCardContentBlock(context, fragmentManager);
        this.homepageParams = homepageParams;
        ((FlightCardContentBlock) this.presenter).getViewModel().international = this.homepageParams.flag;
        ((FlightCardContentBlock) this.presenter).block = this;
        if (PatchProxy.isSupport(new Object[]{homepageParams}, this, changeQuickRedirect, false, "2173c876dfd81387abf497847d5e551c", 4611686018427387904L, new Class[]{HomepageParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{homepageParams}, this, changeQuickRedirect, false, "2173c876dfd81387abf497847d5e551c", new Class[]{HomepageParams.class}, Void.TYPE);
        } else {
            ((FlightCardContentBlock) this.presenter).getViewModel().departureDate = this.cityHelper.normalizeDate(-1L);
            // Launch cities are used only for a domestic card whose params carry both a start name
            // and code with defaultType 1. Otherwise the card keeps the defaults, and config or
            // fallbacks fill in the route later.
            if (homepageParams != null && !TextUtils.isEmpty(homepageParams.startName) && !TextUtils.isEmpty(homepageParams.startCode) && homepageParams.defaultType == 1 && !((FlightCardContentBlock) this.presenter).getViewModel().international) {
                ((FlightCardContentBlock) this.presenter).getViewModel().departureCity = new CityWrapper();
                ((FlightCardContentBlock) this.presenter).getViewModel().departureCity.setName(homepageParams.startName);
                ((FlightCardContentBlock) this.presenter).getViewModel().departureCity.setCityCode(homepageParams.startCode);
                // The arrival city is set only when both terminal fields are present. With a
                // departure city alone, dataSelected stays false, so config responses can still
                // replace the route.
                if (!TextUtils.isEmpty(homepageParams.terminalName) && !TextUtils.isEmpty(homepageParams.terminalCode)) {
                    ((FlightCardContentBlock) this.presenter).getViewModel().arrivalCity = new CityWrapper();
                    ((FlightCardContentBlock) this.presenter).getViewModel().arrivalCity.setName(homepageParams.terminalName);
                    ((FlightCardContentBlock) this.presenter).getViewModel().arrivalCity.setCityCode(homepageParams.terminalCode);
                }
                // An empty startDate gives the default date. A non-empty one is parsed as
                // yyyy-MM-dd.
                if (TextUtils.isEmpty(homepageParams.startDate)) {
                    ((FlightCardContentBlock) this.presenter).getViewModel().departureDate = this.cityHelper.normalizeDate(-1L);
                } else {
                    long departTime;
                    try {
                        // The parsed time is at the start of that day in the formatter's time
                        // zone, and normalizeDate is applied on the next step either way.
                        departTime = TimeUtils.getDateFormat("yyyy-MM-dd").parse(homepageParams.startDate).getTime();
                    } catch (ParseException unused) {
                        // An unparseable string falls back to normalizeDate(-1L), which is then
                        // passed through normalizeDate a second time below.
                        departTime = this.cityHelper.normalizeDate(-1L);
                    }
                    ((FlightCardContentBlock) this.presenter).getViewModel().departureDate = this.cityHelper.normalizeDate(departTime);
                }
                // Without a terminalDate the return date is left unset here. A terminalDate makes
                // the card start as a round trip.
                if (!TextUtils.isEmpty(homepageParams.terminalDate)) {
                    long backTime;
                    try {
                        backTime = TimeUtils.getDateFormat("yyyy-MM-dd").parse(homepageParams.terminalDate).getTime();
                    } catch (ParseException unused2) {
                        // An unparseable return date falls back to the helper's default return
                        // date rather than to one-way.
                        backTime = this.cityHelper.getDefaultBackDate();
                    }
                    ((FlightCardContentBlock) this.presenter).getViewModel().returnDate = this.cityHelper.normalizeDate(backTime);
                }
            }
            ((FlightCardContentBlock) this.presenter).getViewModel().searchHistory = this.cityHelper.getSearchHistory();
            // Both cities present means the launch params chose the route, so the flag is set and
            // later config responses do not overwrite it.
            if (((FlightCardContentBlock) this.presenter).getViewModel().departureCity != null && ((FlightCardContentBlock) this.presenter).getViewModel().arrivalCity != null) {
                ((FlightCardContentBlock) this.presenter).getViewModel().updateCityState();
                this.dataSelected = true;
            }
            // Clears the interPrefer entry that an earlier international search may have cached,
            // so a new card does not reuse it. The same key is cleared again on DESTROY.
            FlightConfigStore.getCache().remove("RIGHT_ICON_IMAGE");
        }
        ((FlightCardContentBlock) this.presenter).getViewModel().notifyChanged(65535);
    }

    /**
     * Wires the event handlers and then starts the home config request.
     */
    @Override
    public final void onStart(BaseBlock parentBlock) {
        if (PatchProxy.isSupport(new Object[]{parentBlock}, this, changeQuickRedirect, false, "5b6eb109495c0123cd3d22de46ac3797", 4611686018427387904L, new Class[]{BaseBlock.class}, Void.TYPE)) {
            // When this guard dispatches, the base onStart, the subscriptions and the config
            // request are all skipped.
            PatchProxy.accessDispatch(new Object[]{parentBlock}, this, changeQuickRedirect, false, "5b6eb109495c0123cd3d22de46ac3797", new Class[]{BaseBlock.class}, Void.TYPE);
            return;
        }
        // The base class starts first, so the block is attached before it subscribes or adds a
        // model.
        super.onStart(parentBlock);
        // This guard covers only the subscriptions. When it dispatches, the config model below is
        // still added and requested.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6bd19555eef7b94378d8d46eef6c47d9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6bd19555eef7b94378d8d46eef6c47d9", new Class[0], Void.TYPE);
        } else {
            // Triggered by an international card config request. The payload is ignored: without a
            // user choice the route is restored and the card fully refreshed.
            subscribeEvent("INTL_CARD_CONFIG_REQUEST", Object.class, new Action1<Object>() {
                @Override
                public void call(Object obj) {
                    // without a user selection, fall back to the remembered or default cities
                    if (!HomeFlightCardBlock.this.dataSelected) {
                        resetCities(HomeFlightCardBlock.this, null);
                        ((FlightCardContentBlock) HomeFlightCardBlock.this.presenter).getViewModel().updateCityState();
                        ((FlightCardContentBlock) HomeFlightCardBlock.this.presenter).getViewModel().notifyChanged(65535);
                    }
                }
            });
            // Active banner changes carry either a banner bean or a Throwable, and
            // onRainbowCardChangeActive handles both.
            subscribeEvent("RAINBOW_FLIGHT_CARD_CHANGE_ACTIVE", Object.class, new Action1<Object>() {
                @Override
                public void call(Object obj) {
                    onRainbowCardChangeActive(HomeFlightCardBlock.this, obj);
                }
            });
            // Passive changes carry a home config result or a Throwable.
            subscribeEvent("RAINBOW_FLIGHT_CARD_CHANGE_PASSIVE", Object.class, new Action1<Object>() {
                @Override
                public void call(Object obj) {
                    onRainbowCardChangePassive(HomeFlightCardBlock.this, obj);
                }
            });
            // The response to the request made at the end of onStart. The same payload drives the
            // card route first and the background image event second.
            subscribeEvent("HOME_CONFIG_REQUEST", Object.class, new Action1<Object>() {
                @Override
                public void call(Object obj) {
                    onRainbowCardChangePassive(HomeFlightCardBlock.this, obj);
                    onHomeBgConfig(HomeFlightCardBlock.this, obj);
                }
            });
            // Results posted by the selection screens after a HOME_SELECT_DATA_ACTION request from
            // dispatchAction.
            subscribeEvent("HOME_SELECT_DATA_DONE", SelectDataEvent.class, new Action1<SelectDataEvent>() {
                @Override
                public void call(SelectDataEvent selectDataEvent) {
                    onSelectDataDone(HomeFlightCardBlock.this, selectDataEvent);
                }
            });
            // Copies the current route and dates into the shared order builder so they can be
            // shared. Nothing is written unless both cities are set.
            subscribeEvent("HOME_SHARE_DATA_ACTION", Object.class, new Action1<Object>() {
                @Override
                public void call(Object obj) {
                    FlightCardModel flightCardModel = ((FlightCardContentBlock) HomeFlightCardBlock.this.presenter).getViewModel();
                    if (flightCardModel != null && flightCardModel.departureCity != null && flightCardModel.arrivalCity != null) {
                        // The names are stored, not the codes, together with the raw millisecond
                        // dates. A returnDate of 0 is passed on as it is for one-way trips.
                        FlightOrderBuilder.getInstance().setDepartCity(flightCardModel.departureCity.getName()).setArriveCity(flightCardModel.arrivalCity.getName()).setDepartDate(flightCardModel.departureDate).setBackDate(flightCardModel.returnDate);
                    }
                }
            });
            // A null Boolean, a missing presenter or a missing button leaves the button state as
            // it is.
            subscribeEvent("HOME_SEARCH_BUTTON_ENABLE", Boolean.class, new Action1<Boolean>() {
                @Override
                public void call(Boolean enabled) {
                    if (HomeFlightCardBlock.this.presenter != null && enabled != null && ((FlightCardContentBlock) HomeFlightCardBlock.this.presenter).searchButton != null) {
                        ((FlightCardContentBlock) HomeFlightCardBlock.this.presenter).searchButton.setEnabled(enabled.booleanValue());
                    }
                }
            });
        }
        // A third guard covers only the model setup. When it dispatches, no HOME_CONFIG_REQUEST is
        // made, although the handlers stay subscribed.
        if (PatchProxy.isSupport(new Object[]{parentBlock}, this, changeQuickRedirect, false, "8ba861968d1c4c17157d6470a4ce8304", 4611686018427387904L, new Class[]{BaseBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parentBlock}, this, changeQuickRedirect, false, "8ba861968d1c4c17157d6470a4ce8304", new Class[]{BaseBlock.class}, Void.TYPE);
            return;
        }
        // The model is registered under the same key that the subscription above listens on. The
        // request is made only after all subscriptions exist, so its response cannot arrive before
        // a handler is in place.
        addModel(new FlightTipIconModel("HOME_CONFIG_REQUEST", this.context, parentBlock));
        getModel().request("HOME_CONFIG_REQUEST");
    }

    /**
     * Returns null, so no converter is supplied for this block.
     */
    public final RipperConverter getConverter() {
        return null;
    }

    /**
     * Handles a tap reported by the presenter. The tap kind is not in obj but in the actionType
     * the presenter stored on the view model: 4 and 5 pick cities, 6 and 7 pick dates, 1 searches,
     * 3 applies a history entry, 8 shows a message, 16, 17 and 18 forward payloads. After any
     * branch the actionType is reset to 0, so the same tap cannot be handled twice.
     */
    @Override
    public final void dispatchAction(final Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "1170077d77756d0d0caab308c4066715", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "1170077d77756d0d0caab308c4066715", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Departure city tap: the click is tracked and a selection request with code 0 is posted
        // together with the current departure city.
        if (((RipperBlockState) ((FlightCardContentBlock) this.presenter).getViewModel()).actionType == 4) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34b8fa720b4ade229f9278ea3718d406", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34b8fa720b4ade229f9278ea3718d406", new Class[0], Void.TYPE);
            } else {
                AnalyticsUtils.trackClick("0102100587", this.context.getString(R.string.trip_flight_cid_front), this.context.getString(R.string.trip_flight_act_click_from_city));
                SelectDataEvent fromCityEvent = new SelectDataEvent(0);
                fromCityEvent.fromCity = ((FlightCardContentBlock) this.presenter).getViewModel().departureCity;
                // The chosen city comes back asynchronously as a HOME_SELECT_DATA_DONE event
                // handled by onSelectDataDone.
                postEvent("HOME_SELECT_DATA_ACTION", fromCityEvent);
            }
        } else if (((RipperBlockState) ((FlightCardContentBlock) this.presenter).getViewModel()).actionType == 5) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae3243a5deda868dd291d52c1ef31ef8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae3243a5deda868dd291d52c1ef31ef8", new Class[0], Void.TYPE);
            } else {
                // Arrival city tap: same flow as the departure tap but with code 1 and the current
                // arrival city.
                AnalyticsUtils.trackClick("0102100588", this.context.getString(R.string.trip_flight_cid_front), this.context.getString(R.string.trip_flight_act_click_to_city));
                SelectDataEvent toCityEvent = new SelectDataEvent(1);
                toCityEvent.toCity = ((FlightCardContentBlock) this.presenter).getViewModel().arrivalCity;
                postEvent("HOME_SELECT_DATA_ACTION", toCityEvent);
            }
        } else if (((RipperBlockState) ((FlightCardContentBlock) this.presenter).getViewModel()).actionType == 6) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe4c21cc1a016565f63057f83b589c16", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe4c21cc1a016565f63057f83b589c16", new Class[0], Void.TYPE);
            } else {
                // Departure date tap. The click is tracked even when no request follows.
                AnalyticsUtils.trackClick("0102100590", this.context.getString(R.string.trip_flight_cid_front), "点击日期");
                // The date picker opens only when both cities exist and both have non-empty codes.
                // Otherwise the tap has no effect beyond the tracking.
                if (((FlightCardContentBlock) this.presenter).getViewModel().departureCity != null && ((FlightCardContentBlock) this.presenter).getViewModel().arrivalCity != null && !TextUtils.isEmpty(((FlightCardContentBlock) this.presenter).getViewModel().departureCity.getCityCode()) && !TextUtils.isEmpty(((FlightCardContentBlock) this.presenter).getViewModel().arrivalCity.getCityCode())) {
                    // Code 2 requests a single date. The cities are sent along so the picker can
                    // show route data, and onSelectDataDone then prefetches the list for that
                    // route.
                    SelectDataEvent departDateEvent = new SelectDataEvent(2);
                    departDateEvent.fromCity = ((FlightCardContentBlock) this.presenter).getViewModel().departureCity;
                    departDateEvent.toCity = ((FlightCardContentBlock) this.presenter).getViewModel().arrivalCity;
                    departDateEvent.departDate = ((FlightCardContentBlock) this.presenter).getViewModel().departureDate;
                    postEvent("HOME_SELECT_DATA_ACTION", departDateEvent);
                }
            }
        } else if (((RipperBlockState) ((FlightCardContentBlock) this.presenter).getViewModel()).actionType == 7) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "193df492208fb4ffccb634c88550f7e2", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "193df492208fb4ffccb634c88550f7e2", new Class[0], Void.TYPE);
            } else {
                AnalyticsUtils.trackClick("0102100591", this.context.getString(R.string.trip_flight_cid_front), "点击返程日期");
                // Return date tap: same precondition as the departure date tap.
                if (((FlightCardContentBlock) this.presenter).getViewModel().departureCity != null && ((FlightCardContentBlock) this.presenter).getViewModel().arrivalCity != null && !TextUtils.isEmpty(((FlightCardContentBlock) this.presenter).getViewModel().departureCity.getCityCode()) && !TextUtils.isEmpty(((FlightCardContentBlock) this.presenter).getViewModel().arrivalCity.getCityCode())) {
                    // Code 3 carries both dates, because onSelectDataDone's round-trip branch
                    // replaces both and then checks their order.
                    SelectDataEvent backDateEvent = new SelectDataEvent(3);
                    backDateEvent.fromCity = ((FlightCardContentBlock) this.presenter).getViewModel().departureCity;
                    backDateEvent.toCity = ((FlightCardContentBlock) this.presenter).getViewModel().arrivalCity;
                    backDateEvent.departDate = ((FlightCardContentBlock) this.presenter).getViewModel().departureDate;
                    backDateEvent.backDate = ((FlightCardContentBlock) this.presenter).getViewModel().returnDate;
                    postEvent("HOME_SELECT_DATA_ACTION", backDateEvent);
                }
            }
        } else if (((RipperBlockState) ((FlightCardContentBlock) this.presenter).getViewModel()).actionType == 1) {
            // Search tap. Analytics and page tags are handled first under their own guard, then
            // the search itself.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cca9b2a7a726b9a39d02d9fef45a43bc", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cca9b2a7a726b9a39d02d9fef45a43bc", new Class[0], Void.TYPE);
            } else {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bace0e4b5a2f8f48b3f308af7863b3ed", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bace0e4b5a2f8f48b3f308af7863b3ed", new Class[0], Void.TYPE);
                } else {
                    // The page tag is go for one-way and goback for a round trip, as reported by
                    // the view model's isOneWay.
                    AnalyticsUtils.setPageTags(new String[]{((FlightCardContentBlock) this.presenter).getViewModel().isOneWay() ? "go" : "goback"});
                    AnalyticsUtils.trackClick("0102100593", this.context.getString(R.string.trip_flight_cid_front), this.context.getString(R.string.trip_flight_act_click_search));
                    // The module click records the card type, a fixed id and the button text, with
                    // a fixed title when the button is missing.
                    Map hashMap = new HashMap<>();
                    if (((FlightCardContentBlock) this.presenter).getViewModel().international) {
                        hashMap.put("module", "flight_int");
                    } else {
                        hashMap.put("module", "flight_gn");
                    }
                    hashMap.put("id", "0102100593");
                    hashMap.put("title", ((FlightCardContentBlock) this.presenter).searchButton == null ? "搜索" : ((FlightCardContentBlock) this.presenter).searchButton.getText());
                    AnalyticsUtils.trackModuleClick("frontPage", hashMap);
                }
                // Any exception thrown while saving history, reading the cities or building and
                // starting the intent is caught below and only printed, so the tap then opens
                // nothing.
                try {
                    // The history list is saved as it is. Its first entry then becomes the latest
                    // search for the route type computed next.
                    this.cityHelper.saveSearchHistory(((FlightCardContentBlock) this.presenter).getViewModel().searchHistory);
                    // A route counts as international when either end is international, whatever
                    // type the card itself has.
                    boolean internationalRoute = ((FlightCardContentBlock) this.presenter).getViewModel().departureCity.isInternational() || ((FlightCardContentBlock) this.presenter).getViewModel().arrivalCity.isInternational();
                    // The latest search is stored per route type, which lets restoreCities bring
                    // it back with getLatestSearch for the matching card type.
                    if (!CollectionUtils2.isEmpty(((FlightCardContentBlock) this.presenter).getViewModel().searchHistory)) {
                        this.cityHelper.saveLatestSearch(((FlightCardContentBlock) this.presenter).getViewModel().searchHistory.get(0), internationalRoute);
                    }
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6743a3b2742d98758acf983836da2402", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6743a3b2742d98758acf983836da2402", new Class[0], Void.TYPE);
                    } else {
                        // Copies the route into the shared order builder before any screen opens,
                        // in the same way the HOME_SHARE_DATA_ACTION handler does.
                        FlightOrderBuilder.getInstance().setDepartCity(((FlightCardContentBlock) this.presenter).getViewModel().departureCity.getName()).setArriveCity(((FlightCardContentBlock) this.presenter).getViewModel().arrivalCity.getName()).setDepartDate(((FlightCardContentBlock) this.presenter).getViewModel().departureDate).setBackDate(((FlightCardContentBlock) this.presenter).getViewModel().returnDate);
                    }
                    // Codes and names of both cities feed both the native list routes and the
                    // domestic list intent.
                    FlightCityQueryInfo flightCityQueryInfo = new FlightCityQueryInfo(((FlightCardContentBlock) this.presenter).getViewModel().departureCity.getCityCode(), ((FlightCardContentBlock) this.presenter).getViewModel().departureCity.getName(), ((FlightCardContentBlock) this.presenter).getViewModel().arrivalCity.getCityCode(), ((FlightCardContentBlock) this.presenter).getViewModel().arrivalCity.getName());
                    // The city state is updated only when the route type matches the card type.
                    if (internationalRoute == ((FlightCardContentBlock) this.presenter).getViewModel().international) {
                        ((FlightCardContentBlock) this.presenter).getViewModel().updateCityState();
                    }
                    // International routes use request code 3100, or 3101 when isSpecialCityPair
                    // matches. Domestic searches below also use 3101.
                    if (internationalRoute) {
                        int requestCode = 3100;
                        if (isSpecialCityPair(((FlightCardContentBlock) this.presenter).getViewModel().departureCity, ((FlightCardContentBlock) this.presenter).getViewModel().arrivalCity)) {
                            requestCode = 3101;
                        }
                        // FlightCommonUtils decides whether international results open a native
                        // list or a web page.
                        if (FlightCommonUtils.isInternationalListNative(this.context)) {
                            // Type 0 with an empty back date means one-way. A round trip sends
                            // type 2 and a formatted return date.
                            String departDate = TimeUtils.formatDate(((FlightCardContentBlock) this.presenter).getViewModel().departureDate);
                            String backDate = "";
                            String type = "0";
                            if (!((FlightCardContentBlock) this.presenter).getViewModel().isOneWay()) {
                                backDate = TimeUtils.formatDate(((FlightCardContentBlock) this.presenter).getViewModel().returnDate);
                                type = "2";
                            }
                            // The interPrefer image and redirect are cached for the list screen. A
                            // new card and DESTROY both remove this entry.
                            if (((FlightCardContentBlock) this.presenter).getViewModel().config != null) {
                                FlightConfigStore.getCache().put("RIGHT_ICON_IMAGE", ((FlightCardContentBlock) this.presenter).getViewModel().config.getInterPrefer());
                            }
                            // The native list route receives codes, names, both dates as formatted
                            // strings and the trip type as parameters.
                            RouteBuilder.IntentBuilder intentBuilder = new RouteBuilder.IntentBuilder("flight/internation_list");
                            intentBuilder.appendParam("arriveCode", flightCityQueryInfo.toCityCode);
                            intentBuilder.appendParam("departCode", flightCityQueryInfo.fromCityCode);
                            intentBuilder.appendParam("arriveName", flightCityQueryInfo.toCityName);
                            intentBuilder.appendParam("departName", flightCityQueryInfo.fromCityName);
                            intentBuilder.appendParam("forwardDate", departDate);
                            intentBuilder.appendParam("backwardDate", backDate);
                            intentBuilder.appendParam("type", type);
                            ((Activity) this.context).startActivityForResult(intentBuilder.build(), requestCode);
                        } else {
                            Activity activity = (Activity) this.context;
                            boolean isOneWay = ((FlightCardContentBlock) this.presenter).getViewModel().isOneWay();
                            // Stays null when the guard does not supply a URL and no stored
                            // international URL has a non-empty list link.
                            String listUrl = null;
                            if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isOneWay ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ecf3ca02a184508a48cdf63a2cd7633c", 4611686018427387904L, new Class[]{Boolean.TYPE}, String.class)) {
                                listUrl = (String) PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isOneWay ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ecf3ca02a184508a48cdf63a2cd7633c", new Class[]{Boolean.TYPE}, String.class);
                            } else {
                                FlightHomeConfigResult.InternationalUrl internationalUrl = FlightConfigStore.getInternationalUrl(this.context);
                                if (internationalUrl != null && !TextUtils.isEmpty(internationalUrl.getFlightListUrl())) {
                                    // Placeholders in the stored link are replaced in turn. For
                                    // example, the template
                                    // x?d={date}&b={backdate}&f={depart}&t={arrive} for a one-way
                                    // trip between codes AAA and BBB becomes x?d=<formatted
                                    // date>&b=&f=AAA&t=BBB. The {from} and {to} placeholders take
                                    // the city names.
                                    String urlWithDate = internationalUrl.getFlightListUrl().replace("{date}", TimeUtils.formatDate(((FlightCardContentBlock) this.presenter).getViewModel().departureDate));
                                    String urlWithBackDate = isOneWay ? urlWithDate.replace("{backdate}", "") : urlWithDate.replace("{backdate}", TimeUtils.formatDate(((FlightCardContentBlock) this.presenter).getViewModel().returnDate));
                                    listUrl = urlWithBackDate.replace("{depart}", ((FlightCardContentBlock) this.presenter).getViewModel().departureCity.getCityCode()).replace("{arrive}", ((FlightCardContentBlock) this.presenter).getViewModel().arrivalCity.getCityCode()).replace("{from}", ((FlightCardContentBlock) this.presenter).getViewModel().departureCity.getName()).replace("{to}", ((FlightCardContentBlock) this.presenter).getViewModel().arrivalCity.getName());
                                }
                            }
                            // The web list opens with the same request code that the native path
                            // would use.
                            activity.startActivityForResult(ErrorMessageUtils.getWebIntent(listUrl), requestCode);
                        }
                    } else {
                        // Ticket filters apply only to a domestic one-way search. An international
                        // end, a round trip or a missing city leaves the list null.
                        FlightCardModel ticketModel = ((FlightCardContentBlock) this.presenter).getViewModel();
                        List tickets;
                        if (PatchProxy.isSupport(new Object[0], ticketModel, FlightCardModel.changeQuickRedirect, false, "3e37d1807a57fe279fa35927e81c680d", 4611686018427387904L, new Class[0], List.class)) {
                            tickets = (List) PatchProxy.accessDispatch(new Object[0], ticketModel, FlightCardModel.changeQuickRedirect, false, "3e37d1807a57fe279fa35927e81c680d", new Class[0], List.class);
                        } else if (ticketModel.departureCity != null && ticketModel.arrivalCity != null) {
                            if (!ticketModel.departureCity.isInternational() && !ticketModel.arrivalCity.isInternational()) {
                                if (!ticketModel.isOneWay()) {
                                    tickets = null;
                                } else {
                                    tickets = ticketModel.tickets;
                                }
                            } else {
                                tickets = null;
                            }
                        } else {
                            tickets = null;
                        }
                        // The selected seat follows the same rule as the tickets: it is kept only
                        // for a domestic one-way search.
                        FlightCardModel seatModel = ((FlightCardContentBlock) this.presenter).getViewModel();
                        FlightHomeConfigResult.Seat selectedSeat;
                        if (PatchProxy.isSupport(new Object[0], seatModel, FlightCardModel.changeQuickRedirect, false, "d9efd05b42aeb4409419aea48787bfb8", 4611686018427387904L, new Class[0], FlightHomeConfigResult.Seat.class)) {
                            selectedSeat = (FlightHomeConfigResult.Seat) PatchProxy.accessDispatch(new Object[0], seatModel, FlightCardModel.changeQuickRedirect, false, "d9efd05b42aeb4409419aea48787bfb8", new Class[0], FlightHomeConfigResult.Seat.class);
                        } else if (seatModel.departureCity != null && seatModel.arrivalCity != null) {
                            if (!seatModel.departureCity.isInternational() && !seatModel.arrivalCity.isInternational()) {
                                if (!seatModel.isOneWay()) {
                                    selectedSeat = null;
                                } else {
                                    selectedSeat = seatModel.currentSeat;
                                }
                            } else {
                                selectedSeat = null;
                            }
                        } else {
                            selectedSeat = null;
                        }
                        // Ticket types are joined from the possibly null ticket list by
                        // ErrorMessageUtils.
                        String ticketTypes = ErrorMessageUtils.joinTicketTypes(tickets);
                        // Without a selected seat the list receives seat type 1.
                        String type = selectedSeat == null ? "1" : selectedSeat.getType();
                        // Null when no ticket or seat has both filter ids.
                        String filterJson = buildFilterJson(tickets, selectedSeat);
                        // Dates go to the list as epoch seconds: a departureDate of 1500000000000
                        // ms becomes 1500000000. A one-way search passes an empty back date and
                        // false, a round trip passes the return in seconds and true.
                        FlightInfoListActivity.FlightListParams listParams = ((FlightCardContentBlock) this.presenter).getViewModel().isOneWay() ? new FlightInfoListActivity.FlightListParams(String.valueOf(((FlightCardContentBlock) this.presenter).getViewModel().departureDate / 1000L), "", 0, false, type, ticketTypes, filterJson) : new FlightInfoListActivity.FlightListParams(String.valueOf(((FlightCardContentBlock) this.presenter).getViewModel().departureDate / 1000L), String.valueOf(((FlightCardContentBlock) this.presenter).getViewModel().returnDate / 1000L), 0, true, type, ticketTypes, filterJson);
                        // The traffic source comes from the launch params and is copied onto the
                        // list params before the intent is built.
                        listParams.trafficSource = this.homepageParams.trafficSource;
                        Intent listIntent = FlightInfoListActivity.buildIntent(this.context, flightCityQueryInfo, null, listParams, "0");
                        ((Activity) this.context).startActivityForResult(listIntent, 3101);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (((RipperBlockState) ((FlightCardContentBlock) this.presenter).getViewModel()).actionType == 3) {
            // For a history tap obj must be an Integer index into searchHistory. Any other type
            // fails this cast before the guard runs.
            int position = ((Integer) obj).intValue();
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "73d9e6a2779a3e58f52cb40235e22a1f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "73d9e6a2779a3e58f52cb40235e22a1f", new Class[]{Integer.TYPE}, Void.TYPE);
            } else {
                FlightHistorySearchBean flightHistorySearchBean;
                try {
                    // Each history entry is a JSON string. A parse failure, or an index outside
                    // the list, is logged and the tap is ignored.
                    flightHistorySearchBean = (FlightHistorySearchBean) new Gson().fromJson(((FlightCardContentBlock) this.presenter).getViewModel().searchHistory.get(position), new TypeToken<FlightHistorySearchBean>() {
                    }.getType());
                } catch (Exception e2) {
                    TrafficLogger.logError(e2.toString());
                    flightHistorySearchBean = null;
                }
                if (flightHistorySearchBean != null) {
                    ((FlightCardContentBlock) this.presenter).getViewModel().departureCity = flightHistorySearchBean.getFromCity();
                    ((FlightCardContentBlock) this.presenter).getViewModel().arrivalCity = flightHistorySearchBean.getToCity();
                    ((FlightCardContentBlock) this.presenter).getViewModel().departureDate = this.cityHelper.normalizeDate(flightHistorySearchBean.getDepartDate());
                    // The analytics position is one-based: the entry at index 0 is reported as
                    // position 1.
                    position++;
                    // The route text joins the two city names with a hyphen and is sent as the
                    // text of the click.
                    String routeText = ((FlightCardContentBlock) this.presenter).getViewModel().departureCity.getName() + "-" + ((FlightCardContentBlock) this.presenter).getViewModel().arrivalCity.getName();
                    if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), routeText}, this, changeQuickRedirect, false, "d37a58d1ebdd3d610e92e405643cd9d6", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), routeText}, this, changeQuickRedirect, false, "d37a58d1ebdd3d610e92e405643cd9d6", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                    } else {
                        Map historyClickParams = new HashMap<>();
                        historyClickParams.put("text", routeText);
                        historyClickParams.put("position", String.valueOf(position));
                        AnalyticsUtils.trackClickWithParams("0102100594", this.context.getString(R.string.trip_flight_cid_front), "点击历史记录", historyClickParams);
                    }
                    // A one-way entry clears the return date. Otherwise the stored return is kept
                    // only if it is later than the normalized departure, or else it becomes
                    // departure + 259200000 ms, which is three days. For example, departure D with
                    // a stored return equal to D gives D + 3 days.
                    if (flightHistorySearchBean.isSingle()) {
                        ((FlightCardContentBlock) this.presenter).getViewModel().returnDate = 0L;
                    } else {
                        ((FlightCardContentBlock) this.presenter).getViewModel().returnDate = flightHistorySearchBean.getBackDate() > ((FlightCardContentBlock) this.presenter).getViewModel().departureDate ? flightHistorySearchBean.getBackDate() : ((FlightCardContentBlock) this.presenter).getViewModel().departureDate + 259200000L;
                    }
                    ((FlightCardContentBlock) this.presenter).getViewModel().notifyChanged(2);
                    // After the model is changed, it is posted to the host block as
                    // HOME_VM_DATA_CHANGED so other blocks see the route picked from history.
                    RipperModel ripperModel = getModel();
                    BaseBlock block = this.hostBlock;
                    FlightCardModel changedModel = ((FlightCardContentBlock) this.presenter).getViewModel();
                    if (PatchProxy.isSupport(new Object[]{ripperModel, block, "HOME_VM_DATA_CHANGED", changedModel}, null, changeQuickRedirect, true, "a418bf34b976291ee786319e791555ed", 4611686018427387904L, new Class[]{RipperModel.class, BaseBlock.class, String.class, Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{ripperModel, block, "HOME_VM_DATA_CHANGED", changedModel}, null, changeQuickRedirect, true, "a418bf34b976291ee786319e791555ed", new Class[]{RipperModel.class, BaseBlock.class, String.class, Object.class}, Void.TYPE);
                    } else {
                        // The debug line includes the model's string form and is written only when
                        // TrafficLogger reports debug mode.
                        if (TrafficLogger.isDebug()) {
                            TrafficLogger.logDebug("post private event--------------====HOME_VM_DATA_CHANGED:" + changedModel);
                        }
                        // Without a registered model there is nothing to post through, so the
                        // event is dropped while the card itself has already been refreshed.
                        if (ripperModel != null) {
                            ripperModel.post("HOME_VM_DATA_CHANGED", changedModel, block);
                        }
                    }
                }
            }
        } else if (((RipperBlockState) ((FlightCardContentBlock) this.presenter).getViewModel()).actionType == 8) {
            // For action 8 obj must be the message text. It is shown in a dialog with an empty
            // title and a single acknowledge button.
            String message = (String) obj;
            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "51adc939fff03d584cd87af296ed679a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "51adc939fff03d584cd87af296ed679a", new Class[]{String.class}, Void.TYPE);
            } else {
                DialogUtils.showDialog((Activity) this.context, "", message, 0, this.context.getString(R.string.trip_flight_dialog_bank_check_know), null);
            }
        } else if (((RipperBlockState) ((FlightCardContentBlock) this.presenter).getViewModel()).actionType == 17) {
            // Height offsets are forwarded unchanged to other blocks, 17 for the card and 18 for
            // its tips.
            postEvent("FLIGHT_HEIGHT_OFFSET", obj);
        } else if (((RipperBlockState) ((FlightCardContentBlock) this.presenter).getViewModel()).actionType == 18) {
            postEvent("FLIGHT_HEIGHT_TIPS_OFFSET", obj);
        } else if (((RipperBlockState) ((FlightCardContentBlock) this.presenter).getViewModel()).actionType == 16) {
            // A note payload is forwarded so another block can show the ticket description. Other
            // payload types are ignored.
            if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f72b68bf9b40d7190ef6a99359090fc1", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f72b68bf9b40d7190ef6a99359090fc1", new Class[]{Object.class}, Void.TYPE);
            } else if (obj instanceof FlightHomeConfigResult.Note) {
                postEvent("HOME_SHOW_TICKET_DESC_ACTION", obj);
            }
        }
        ((RipperBlockState) ((FlightCardContentBlock) this.presenter).getViewModel()).actionType = 0;
    }

    /**
     * Decides whether an international search uses request code 3101. It is true when both city
     * codes are in the configured list, or when one code is in the list and the other city is not
     * international. For example, a listed departure to a domestic arrival gives true, while a
     * listed departure to an unlisted international arrival gives false.
     */
    private boolean isSpecialCityPair(CityWrapper departureCity, CityWrapper arrivalCity) {
        String json;
        if (PatchProxy.isSupport(new Object[]{departureCity, arrivalCity}, this, changeQuickRedirect, false, "71c439b2bf7d9b03e32a9dbe1da4013d", 4611686018427387904L, new Class[]{CityWrapper.class, CityWrapper.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{departureCity, arrivalCity}, this, changeQuickRedirect, false, "71c439b2bf7d9b03e32a9dbe1da4013d", new Class[]{CityWrapper.class, CityWrapper.class}, Boolean.TYPE)).booleanValue();
        } else if (TextUtils.isEmpty(departureCity.getCityCode()) || TextUtils.isEmpty(arrivalCity.getCityCode())) {
            return false;
        } else {
            // The config saved in preferences under key_flight_config_result wins. The built-in
            // JSON list of codes is used only when nothing is saved.
            String savedConfig = PreferenceUtils.getPreferences(this.context).getString("key_flight_config_result", "");
            if (TextUtils.isEmpty(savedConfig)) {
                json = "{\"cityCode\":[\"HKG\",\"MFM\",\"TPE\",\"KYD\",\"GNI\",\"KHH\",\"HUN\",\"HCN\",\"KNH\",\"CYI\",\"MFK\",\"MZG\",\"PIF\",\"CMJ\",\"SMT\",\"TTT\",\"RMQ\",\"TNN\",\"WOT\"],\"code\":0,\"msg\":\"成功\",\"v\":1}";
            } else {
                json = savedConfig;
            }
            try {
                FlightConfigResult flightConfigResult = new Gson().fromJson(json, FlightConfigResult.class);
                // A parse failure, a null result or an empty code list gives false.
                if (flightConfigResult != null && flightConfigResult.getCityCode() != null && flightConfigResult.getCityCode().size() != 0) {
                    List<String> cityCode = flightConfigResult.getCityCode();
                    if (cityCode.contains(departureCity.getCityCode()) && cityCode.contains(arrivalCity.getCityCode())) {
                        return true;
                    }
                    return (cityCode.contains(departureCity.getCityCode()) && !arrivalCity.isInternational()) || (cityCode.contains(arrivalCity.getCityCode()) && !departureCity.isInternational());
                }
                return false;
            } catch (Exception unused) {
                return false;
            }
        }
    }

    /**
     * Builds the list filter as a JSON array of typeId and itemId objects, tickets first and the
     * seat last. For one usable ticket and a usable seat the result is
     * [{"typeId":..,"itemId":..},{"typeId":..,"itemId":..}].
     */
    private String buildFilterJson(List<FlightHomeConfigResult.Ticket> list, FlightHomeConfigResult.Seat seat) {
        if (PatchProxy.isSupport(new Object[]{list, seat}, this, changeQuickRedirect, false, "3b88109f3ad38e671f95ee81a8feb59e", 4611686018427387904L, new Class[]{List.class, FlightHomeConfigResult.Seat.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{list, seat}, this, changeQuickRedirect, false, "3b88109f3ad38e671f95ee81a8feb59e", new Class[]{List.class, FlightHomeConfigResult.Seat.class}, String.class);
        }
        JsonArray jsonArray = new JsonArray();
        // Null entries and entries missing either id are skipped, so a list with only such tickets
        // adds nothing.
        if (!CollectionUtils2.isEmpty(list)) {
            for (FlightHomeConfigResult.Ticket ticket : list) {
                if (ticket != null && !TextUtils.isEmpty(ticket.getFilterItemId()) && !TextUtils.isEmpty(ticket.getFilterTypeId())) {
                    JsonObject ticketEntry = new JsonObject();
                    ticketEntry.addProperty("typeId", ticket.getFilterTypeId());
                    ticketEntry.addProperty("itemId", ticket.getFilterItemId());
                    jsonArray.add(ticketEntry);
                }
            }
        }
        if (seat != null && !TextUtils.isEmpty(seat.getFilterItemId()) && !TextUtils.isEmpty(seat.getFilterTypeId())) {
            JsonObject seatEntry = new JsonObject();
            seatEntry.addProperty("typeId", seat.getFilterTypeId());
            seatEntry.addProperty("itemId", seat.getFilterItemId());
            jsonArray.add(seatEntry);
        }
        // An empty array is returned as null rather than as "[]".
        if (jsonArray.size() > 0) {
            return jsonArray.toString();
        }
        return null;
    }

    /**
     * Copies the route and dates from the current config into the view model unless the user has
     * already chosen a route. The config must be set on the view model before this runs, as both
     * rainbow handlers do.
     */
    private void applyHomeConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06ea9de7a923975ecda0947e842f02c7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06ea9de7a923975ecda0947e842f02c7", new Class[0], Void.TYPE);
        } else if (this.dataSelected) {
        } else {
            // A config without a city record, or one marked default, falls back to restoreCities
            // instead of showing its route.
            if (((FlightCardContentBlock) this.presenter).getViewModel().config.getCity() == null || ((FlightCardContentBlock) this.presenter).getViewModel().config.getCity().isDefault()) {
                restoreCities(null);
                return;
            }
            ((FlightCardContentBlock) this.presenter).getViewModel().departureCity = ((FlightCardContentBlock) this.presenter).getViewModel().config.getCity().getDepartCity();
            ((FlightCardContentBlock) this.presenter).getViewModel().arrivalCity = ((FlightCardContentBlock) this.presenter).getViewModel().config.getCity().getArriveCity();
            ((FlightCardContentBlock) this.presenter).getViewModel();
            ((FlightCardContentBlock) this.presenter).getViewModel();
            // The config dates are strings. An empty forward date gives normalizeDate(-1L), and an
            // empty backward date gives 0, which means one-way.
            String forwardDate = ((FlightCardContentBlock) this.presenter).getViewModel().config.getCity().getForwardDate();
            String backwardDate = ((FlightCardContentBlock) this.presenter).getViewModel().config.getCity().getBackwardDate();
            if (TextUtils.isEmpty(forwardDate)) {
                ((FlightCardContentBlock) this.presenter).getViewModel().departureDate = this.cityHelper.normalizeDate(-1L);
            } else {
                ((FlightCardContentBlock) this.presenter).getViewModel().departureDate = TimeUtils.parseDate(forwardDate).getTime();
            }
            if (TextUtils.isEmpty(backwardDate)) {
                ((FlightCardContentBlock) this.presenter).getViewModel().returnDate = 0L;
            } else {
                ((FlightCardContentBlock) this.presenter).getViewModel().returnDate = TimeUtils.parseDate(backwardDate).getTime();
            }
        }
    }

    /**
     * Restores the route in three steps: the latest search for the card type, then the given
     * record, then the built-in defaults. The first step that leaves both cities set stops the
     * chain, and the defaults also reset the dates to tomorrow and one-way.
     */
    private void restoreCities(CityRecord cityRecord) {
        if (PatchProxy.isSupport(new Object[]{cityRecord}, this, changeQuickRedirect, false, "bddfaf5e1a5062bef24b41cb9977f5ed", 4611686018427387904L, new Class[]{CityRecord.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cityRecord}, this, changeQuickRedirect, false, "bddfaf5e1a5062bef24b41cb9977f5ed", new Class[]{CityRecord.class}, Void.TYPE);
            return;
        }
        // The lookup uses the card type, not the type of the route currently shown.
        FlightHistorySearchBean latestSearch = this.cityHelper.getLatestSearch(((FlightCardContentBlock) this.presenter).getViewModel().international);
        if (latestSearch != null) {
            ((FlightCardContentBlock) this.presenter).getViewModel().departureCity = latestSearch.getFromCity();
            ((FlightCardContentBlock) this.presenter).getViewModel().arrivalCity = latestSearch.getToCity();
            ((FlightCardContentBlock) this.presenter).getViewModel().departureDate = this.cityHelper.getDepartDate(latestSearch);
            ((FlightCardContentBlock) this.presenter).getViewModel().returnDate = this.cityHelper.getBackDate(latestSearch);
        }
        // The method returns early only when the latest search yields both cities. A search with
        // one city missing still lets the record or the defaults replace the route.
        if (latestSearch != null && ((FlightCardContentBlock) this.presenter).getViewModel().departureCity != null && ((FlightCardContentBlock) this.presenter).getViewModel().arrivalCity != null) {
            return;
        }
        // Record dates are parsed with TimeUtils.parseDate, unlike the config path, which checks
        // for empty strings first.
        if (cityRecord != null) {
            ((FlightCardContentBlock) this.presenter).getViewModel().departureCity = cityRecord.getDepartCity();
            ((FlightCardContentBlock) this.presenter).getViewModel().arrivalCity = cityRecord.getArriveCity();
            ((FlightCardContentBlock) this.presenter).getViewModel().departureDate = TimeUtils.parseDate(cityRecord.getForwardDate()).getTime();
            ((FlightCardContentBlock) this.presenter).getViewModel().returnDate = TimeUtils.parseDate(cityRecord.getBackwardDate()).getTime();
        }
        // Defaults replace both cities even if one of them is already set.
        if (((FlightCardContentBlock) this.presenter).getViewModel().departureCity == null || ((FlightCardContentBlock) this.presenter).getViewModel().arrivalCity == null) {
            // International cards get the international default pair, domestic cards the domestic
            // pair.
            if (((FlightCardContentBlock) this.presenter).getViewModel().international) {
                ((FlightCardContentBlock) this.presenter).getViewModel().departureCity = this.cityHelper.getDefaultInternationalDepartCity();
                ((FlightCardContentBlock) this.presenter).getViewModel().arrivalCity = this.cityHelper.getDefaultInternationalArriveCity();
            } else {
                ((FlightCardContentBlock) this.presenter).getViewModel().departureCity = this.cityHelper.getDefaultDepartCity();
                ((FlightCardContentBlock) this.presenter).getViewModel().arrivalCity = this.cityHelper.getDefaultArriveCity();
            }
            // default to tomorrow as a one-way trip
            ((FlightCardContentBlock) this.presenter).getViewModel().departureDate = TimeUtils.getToday().getTimeInMillis() + 86400000L;
            ((FlightCardContentBlock) this.presenter).getViewModel().returnDate = 0L;
        }
    }

    /**
     * The parent handles the event first. On FragmentEvent.DESTROY the cached icon entry is removed.
     */
    @Override
    public final void onLifecycleEvent(com.trello.rxlifecycle.FragmentEvent event) {
        // When this guard dispatches, the parent handler and the cache cleanup below are both
        // skipped.
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "dd8415d8abe688e957e2b9e037f4dbdc", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "dd8415d8abe688e957e2b9e037f4dbdc", new Class[]{com.trello.rxlifecycle.FragmentEvent.class}, Void.TYPE);
            return;
        }
        super.onLifecycleEvent(event);
        // Only DESTROY clears the cached interPrefer entry. Other lifecycle events leave it in
        // place.
        if (event == com.trello.rxlifecycle.FragmentEvent.DESTROY) {
            FlightConfigStore.getCache().remove("RIGHT_ICON_IMAGE");
        }
    }
}
