package com.meituan.android.flight.business.share;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.FlightShareData;
import com.meituan.android.flight.model.bean.ShareDataResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.sankuai.android.share.bean.ShareBaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Shares a flight page: asks the server for the share texts of the page's flight data, then opens
 * the share panel (FlightShareActivity) with one entry per channel. Keeps what each screen offers
 * for sharing until the screen releases it.
 */
public final class ShareManager {
    /** Channel flags of the share panel: WeChat friend, WeChat moments, QQ. */
    public static final int CHANNEL_FRIEND = 128;
    public static final int CHANNEL_MOMENTS = 256;
    public static final int CHANNEL_QQ = 512;

    /** The page a share starts from; the value travels to the share panel for its statistics. */
    public enum PageType {
        HOMEPAGE(0), SINGLE_LIST(1), SINGLE_OTA_LIST(2), ROUND_OTA_LIST(3), SINGLE_EDIT_ORDER(4),
        ROUND_EDIT_ORDER(5), ORDER_DETAIL(6);

        public final int value;

        PageType(int value) {
            this.value = value;
        }
    }

    /** Receives the server's share texts. */
    public interface ShareCallback {
        void onResult(ShareDataResult shareDataResult);
    }

    private static ShareManager instance;
    private final Map<Context, FlightShareData> shareData = new WeakHashMap<>();
    private final Map<Context, ShareDataResult> shareResults = new WeakHashMap<>();

    private ShareManager() {
    }

    public static synchronized ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    /** Keeps the screen's share data and shares it. */
    public void setShareData(Context context, FlightShareData data, ShareCallback callback) {
        if (context == null || data == null) {
            return;
        }
        shareData.put(context, data);
        share(context, data, callback);
    }

    /** Refreshes the kept share data's price from the stored lowest price. */
    public void update(Context context) {
        FlightShareData data = context == null ? null : shareData.get(context);
        if (data != null) {
            data.farPrice = String.valueOf(context.getSharedPreferences("flight", Context.MODE_PRIVATE).getInt("lower_price", 0));
        }
    }

    /** Drops what the screen offered for sharing; the screen is going away. */
    public void release(Activity activity) {
        if (activity != null) {
            shareData.remove(activity);
            shareResults.remove(activity);
        }
    }

    /** Fetches the share texts for the data and opens the share panel with them. */
    public void share(final Context context, final FlightShareData data, final ShareCallback callback) {
        fetchShareData(context, data, new ShareCallback() {
            @Override
            public void onResult(ShareDataResult result) {
                if (callback != null) {
                    callback.onResult(result);
                }
                if (result == null) {
                    DialogUtils.showMessage(context, context.getString(R.string.trip_flight_data_load_error), true);
                    return;
                }
                startPanel(context, FlightShareActivity.createPageIntent(buildShareBeans(result), data.pageType == null ? -1 : data.pageType.value));
            }
        });
    }

    /** Fetches the share texts for the data; the callback gets null when the request fails. */
    public void fetchShareData(final Context context, FlightShareData data, final ShareCallback callback) {
        if (context == null || data == null) {
            return;
        }
        FlightRetrofit.getInstance(context).getShareDataResult(buildParams(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ShareDataResult>() {
                    @Override
                    public void call(ShareDataResult result) {
                        shareResults.put(context, result);
                        callback.onResult(result);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callback.onResult(null);
                    }
                });
    }

    /** Shares a picture of the view (e.g. the order card) once storage may be written. */
    public void shareView(Context context, View view) {
        SharePermissionCallback permissionCallback = new SharePermissionCallback(this, context, view);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            permissionCallback.onPermissionGranted();
        } else {
            ArrayList<String> denied = new ArrayList<>();
            denied.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionCallback.onPermissionDenied(denied);
        }
    }

    static void shareView(ShareManager manager, Context context, View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        ShareDataResult result = manager.shareResults.get(context);
        SparseArray<ShareBaseBean> beans = result == null ? new SparseArray<ShareBaseBean>() : buildShareBeans(result);
        startPanel(context, FlightShareActivity.createPictureIntent(beans, bitmap));
    }

    /** Opens the share panel; from a context other than a screen it opens in a new task. */
    private static void startPanel(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Map<String, String> buildParams(FlightShareData data) {
        Map<String, String> params = new HashMap<>();
        put(params, "pagetype", data.pageType == null ? null : String.valueOf(data.pageType.value));
        put(params, "depcode", data.depCode);
        put(params, "depcity", data.depCity);
        put(params, "arrcode", data.arrCode);
        put(params, "arrcity", data.arrCity);
        put(params, "fardate", data.farDate);
        put(params, "backdate", data.backDate);
        put(params, "farfn", data.farFn);
        put(params, "backfn", data.backFn);
        put(params, "fardeptime", data.farDepTime);
        put(params, "fararrtime", data.farArrTime);
        put(params, "backdeptime", data.backDepTime);
        put(params, "backarrtime", data.backArrTime);
        put(params, "farplanetype", data.farPlaneType);
        put(params, "backplanetype", data.backPlaneType);
        put(params, "farsiteno", data.farSiteno);
        put(params, "backsiteno", data.backSiteno);
        put(params, "farticketnum", data.farTicketNum);
        put(params, "farprice", data.farPrice);
        return params;
    }

    private static void put(Map<String, String> params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    /** One entry per channel the server gave texts for; each carries the page link. */
    static SparseArray<ShareBaseBean> buildShareBeans(ShareDataResult result) {
        SparseArray<ShareBaseBean> beans = new SparseArray<>();
        addBean(beans, CHANNEL_FRIEND, result.getFriend(), result.getLink());
        addBean(beans, CHANNEL_MOMENTS, result.getMoments(), result.getLink());
        addBean(beans, CHANNEL_QQ, result.getQq(), result.getLink());
        return beans;
    }

    private static void addBean(SparseArray<ShareBaseBean> beans, int channel, ShareDataResult.MomentsBean bean, String link) {
        if (bean != null) {
            beans.put(channel, new ShareBaseBean(bean.getTitle(), bean.getOutline(), link, bean.getLogo()));
        }
    }
}
