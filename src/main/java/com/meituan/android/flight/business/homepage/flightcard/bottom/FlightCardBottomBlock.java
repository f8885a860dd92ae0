/*
 * Drives the bottom icon row of the flight card. The constructor creates the FlightBottomView and
 * links it back to this block. subscribeEvents feeds icon lists and the card's open state from
 * host events into the view's bottom data, and onIconClicked handles a clicked icon. A click is
 * logged to analytics, then either opens the icon's redirect URL at once or passes a login check
 * first. All state lives in the view's bottom data, which each handler changes before calling
 * notifyChange.
 */
package com.meituan.android.flight.business.homepage.flightcard.bottom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.homepage.flightcard.bean.RainBowINTLFlightIconBean;
import com.meituan.android.flight.common.FlightCommonUtils;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.homepage.FlightCardBottomIcon;
import com.meituan.android.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.android.hplus.ripper.block.HostBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.hotel.android.compat.passport.LoginCallback;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * 机票卡片底部Icon区块
 */
public final class FlightCardBottomBlock extends RipperBlock<FlightBottomView> {
    /**
     * Every method below first checks PatchProxy.isSupport with this field; when it reports a
     * redirect, the call goes to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    public FlightCardBottomBlock(Context context, boolean simpleMode) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Byte(simpleMode ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "f6184cffdda72a50b6a1074b5554ab79", 6917529027641081856L, new Class[]{Context.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(simpleMode ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "f6184cffdda72a50b6a1074b5554ab79", new Class[]{Context.class, boolean.class}, void.class);
        } else {
            // The view is owned by this block and gets a back reference to it; simpleMode is
            // stored as isSimplified, which sendEvent later reads to pick the analytics module
            // name.
            view = new FlightBottomView(context);
            view.block = this;
            view.getBottomData().notifyChange(65535);
            view.getBottomData().isSimplified = simpleMode;
        }
    }

    /**
     * 不使用Converter
     *
     * @return null
     */
    public final RipperConverter createConverter() {
        // Returning null means no converter is supplied; the observers in subscribeEvents take raw
        // event payloads and check their types themselves.
        return null;
    }

    /**
     * @param input 被点击的图标
     */
    @Override
    public final void onIconClicked(Object input) {
        if (PatchProxy.isSupport(new Object[]{input}, this, patchRedirect, false, "763af41919c07cb83fd62924a4cfd8e7", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{input}, this, patchRedirect, false, "763af41919c07cb83fd62924a4cfd8e7", new Class[]{Object.class}, void.class);
            return;
        }
        // Only an action type of 1 leads to navigation, and the type is reset to 0 afterwards in
        // every case, so it must be set to 1 again before each call. The cast assumes input is a
        // FlightCardBottomIcon and sits outside any try.
        if (view.getBottomData().actionType == 1) {
            onIconClick((FlightCardBottomIcon) input);
        }
        view.getBottomData().actionType = 0;
    }

    /**
     * 实现订阅事件流，完成数据流的消费
     */
    @Override
    public final void subscribeEvents(HostBlock host) {
        if (PatchProxy.isSupport(new Object[]{host}, this, patchRedirect, false, "0d65a9129637588bff5828d77b45befa", 4611686018427387904L, new Class[]{HostBlock.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{host}, this, patchRedirect, false, "0d65a9129637588bff5828d77b45befa", new Class[]{HostBlock.class}, void.class);
            return;
        }
        // The parent subscription runs first; the three observers below then turn host events into
        // bottom data changes.
        super.subscribeEvents(host);
        view.getBottomData();
        observeEvent("INTL_CARD_ICON_REQUEST", Object.class, new Action1<Object>() {
            public ChangeQuickRedirect patchRedirect;

            @Override
            public void call(Object s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, patchRedirect, false, "455492d32c14bb823db6405197c817df", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, patchRedirect, false, "455492d32c14bb823db6405197c817df", new Class[]{Object.class}, void.class);
                    return;
                }
                // Payloads of any other type, including null, are dropped without touching the
                // view.
                if (s == null || !(s instanceof RainBowINTLFlightIconBean)) {
                    return;
                }
                // The international icon list is loaded through handleBottomIconList, then the
                // view is notified with 65535, the same value used after home config data.
                view.getBottomData().handleBottomIconList(((RainBowINTLFlightIconBean) s).icon);
                view.getBottomData().notifyChange(65535);
            }
        });
        observeEvent("HOME_CONFIG_REQUEST", Object.class, new Action1<Object>() {
            public ChangeQuickRedirect patchRedirect;

            @Override
            public void call(Object s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, patchRedirect, false, "1811adc5f34faef99e1d9e51624a8459", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, patchRedirect, false, "1811adc5f34faef99e1d9e51624a8459", new Class[]{Object.class}, void.class);
                    return;
                }
                if (s == null || !(s instanceof FlightHomeConfigResult)) {
                    return;
                }
                // Home config results hand over their icons through getIcon and go to handleData
                // rather than handleBottomIconList.
                view.getBottomData().handleData(((FlightHomeConfigResult) s).getIcon());
                view.getBottomData().notifyChange(65535);
            }
        });
        observeEvent("HOME_FLIGHT_CARD_OPEN", Object.class, new Action1<Object>() {
            public ChangeQuickRedirect patchRedirect;

            @Override
            public void call(Object o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "990598665dbf9837fc999482d042f8f8", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "990598665dbf9837fc999482d042f8f8", new Class[]{Object.class}, void.class);
                } else if (o instanceof Boolean) {
                    view.getBottomData().shouldAnimate = (Boolean) o;
                    view.getBottomData().notifyChange(4);
                }
            }
        });
    }

    /**
     * Routes a clicked icon. Example: iconType 2 with iconId 10002 opens the URL directly only
     * when isFeatureEnabled is true, else it goes through the login gate in handleIconClick;
     * iconType 2 with any other id always takes the login gate; any other iconType opens its
     * redirect URL with no login.
     */
    private void onIconClick(FlightCardBottomIcon icon) {
        if (PatchProxy.isSupport(new Object[]{icon}, this, patchRedirect, false, "a4668337aa2258681d9cd4533de48811", 4611686018427387904L, new Class[]{FlightCardBottomIcon.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{icon}, this, patchRedirect, false, "a4668337aa2258681d9cd4533de48811", new Class[]{FlightCardBottomIcon.class}, void.class);
            return;
        }
        // A null icon is ignored before any analytics are sent.
        if (icon == null) {
            return;
        }

        // Any exception from intent building or startActivity is caught and only logged, so a bad
        // redirect URL leaves the user on the card; the click has already been tracked by then.
        try {
            String url = icon.getIconRedirectUrl();
            String eventLabel = icon.getIconName();
            sendEvent(url, eventLabel);
            if (icon.getIconType() == 2) {
                if (10002 == icon.getIconId()) {
                    if (FlightCommonUtils.isFeatureEnabled(context)) {
                        Intent intent = ErrorMessageUtils.buildIntent(icon.getIconRedirectUrl());
                        context.startActivity(intent);
                    } else {
                        handleIconClick(icon);
                    }
                } else {
                    handleIconClick(icon);
                }
            } else {
                Intent intent = ErrorMessageUtils.buildIntent(icon.getIconRedirectUrl());
                context.startActivity(intent);
            }
        } catch (Exception e) {
            TrafficLogger.log("start activity failed");
        }

    }

    /**
     * Sends two analytics records for one click, a front-page module event and a click event, both
     * under the same event id, with the icon name as title or iconname and the URL as url.
     */
    private void sendEvent(String url, String eventLabel) {
        if (PatchProxy.isSupport(new Object[]{url, eventLabel}, this, patchRedirect, false, "ad6d761ac646ce1e7af256d1b8dc0ce4", 4611686018427387904L, new Class[]{String.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{url, eventLabel}, this, patchRedirect, false, "ad6d761ac646ce1e7af256d1b8dc0ce4", new Class[]{String.class, String.class}, void.class);
            return;
        }
        Map<String, Object> val = new HashMap<>();
        // The module value follows isSimplified from the constructor: flight_int when true,
        // flight_gn when false.
        if (view.getBottomData().isSimplified) {
            val.put("module", "flight_int");
        } else {
            val.put("module", "flight_gn");
        }
        val.put("id", "0102100605");
        val.put("title", eventLabel);
        AnalyticsUtils.trackModuleEvent("frontPage", val);
        Map<String, String> detailMap = new HashMap<>();
        detailMap.put("iconname", eventLabel);
        detailMap.put("url", url);
        AnalyticsUtils.trackClickEvent("0102100605", context.getString(R.string.trip_flight_cid_front), "点击底部ICON", detailMap);
    }
    /**
     * Opens the icon's target only for a logged-in user, and in a test environment openOrderList
     * is used instead of the icon URL. icon is final so the login callback can capture it.
     */
    private void handleIconClick(final FlightCardBottomIcon icon) {
        if (PatchProxy.isSupport(new Object[]{icon}, this, patchRedirect, false, "b518ff15d811271de483b8fe7d1e875d", 4611686018427387904L, new Class[]{FlightCardBottomIcon.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{icon}, this, patchRedirect, false, "b518ff15d811271de483b8fe7d1e875d", new Class[]{FlightCardBottomIcon.class}, void.class);
            return;
        }

        if (PassportHelper.getInstance(context).isLogin(context)) {
            if (FlightCommonUtils.isTestEnvironment()) {
                openOrderList();
            } else {
                try {
                    Intent intent = ErrorMessageUtils.buildIntent(icon.getIconRedirectUrl());
                    context.startActivity(intent);
                } catch (Exception e) {
                    TrafficLogger.log("start activity failed");
                }
            }
        } else {
            // login needs an Activity, so context must be one; the cast is outside any try. Only a
            // successful login repeats the same test-environment choice, and a false result does
            // nothing.
            PassportHelper.getInstance(context).login((Activity) context, new LoginCallback() {
                public ChangeQuickRedirect patchRedirect;

                @Override
                public void onLoginResult(boolean success) {
                    if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "56ad7ecf2fdafa13bac8b46c669bd779", 4611686018427387904L, new Class[]{boolean.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "56ad7ecf2fdafa13bac8b46c669bd779", new Class[]{boolean.class}, void.class);
                    } else if (success) {
                        if (FlightCommonUtils.isTestEnvironment()) {
                            openOrderList();
                        } else {
                            try {
                                Intent intent = ErrorMessageUtils.buildIntent(icon.getIconRedirectUrl());
                                context.startActivity(intent);
                            } catch (Exception e) {
                                TrafficLogger.log("start activity failed");
                            }
                        }

                    }
                }
            });
        }
    }

    /**
     * Opens a fixed order-list page in the hybrid web container through a route intent, passing
     * the page address as the url parameter; exceptions here are swallowed without logging, unlike
     * the other navigation paths.
     */
    private void openOrderList() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c20437119919ce413c597e7927361133", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c20437119919ce413c597e7927361133", new Class[0], void.class);

        } else {
            try {
                RouteBuilder.IntentBuilder intentBuilder = new RouteBuilder.IntentBuilder("flight/hybrid/web");
                intentBuilder.appendParam("url", "https://flight-orders.example/order-list/index.html?h5_source=partner");
                Intent intent = intentBuilder.build();
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }
}
