/*
 * Loads banner data for the preferential page and passes it to its BannerView. The constructor
 * creates the view and links it back to this presenter. init then registers a BannerFetchModel
 * under a fixed key, subscribes to that key, and fetches only when the view's model holds no
 * result yet. The subscriber stores each FlightBannerResult in the shared BannerModel and marks it
 * changed, which is how the view side learns new data has arrived.
 */
package com.meituan.android.flight.business.preferential.block.banner;

import android.content.Context;

import com.meituan.android.flight.business.preferential.bean.FlightBannerResult;
import com.meituan.android.flight.business.preferential.model.BannerFetchModel;
import com.meituan.android.hplus.ripper.block.BlockBundle;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 特惠主页banner的presenter，负责拉取banner数据
 *
 */
public final class BannerPresenter extends RipperBlock<BannerView> {


    /**
     * banner拉取请求的key
     */
    private static final String FETCH_BANNER_KEY = "PAGE_BANNER_FETCH";
    /**
     * change id
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * @param context context
     */
    public BannerPresenter(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
                "fdb5f285c6a453b970356479188e3319",
                6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "fdb5f285c6a453b970356479188e3319", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Only the non-redirected path creates viewBlock, and both init and the subscriber
            // read it.
            viewBlock = new BannerView(context);
            viewBlock.presenter = this;
        }
    }

    /**
     * Returns null, so this block supplies no converter of its own.
     */
    public final RipperConverter createConverter() {
        return null;
    }

    @Override
    public void init(final BlockBundle extraBundle) {
        if (PatchProxy.isSupport(new Object[]{extraBundle}, this, changeQuickRedirect, false,
                "c15d7a5b42315d63ba6174727acd73bb",
                4611686018427387904L, new Class[]{BlockBundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{extraBundle}, this, changeQuickRedirect, false,
                    "c15d7a5b42315d63ba6174727acd73bb", new Class[]{BlockBundle.class}, Void.TYPE);
        } else {
            super.init(extraBundle);
            // The user id is looked up only for a logged-in user; when there is no login, or
            // getUserId returns null, requestUserId falls back to -1.
            Long userId = null;
            if (PassportHelper.getInstance(context).isLogin(context)) {
                userId = PassportHelper.getInstance(context).getUserId(context);
            }
            // 未登录时为-1
            final Long requestUserId = (userId == null) ? -1L : userId;
            // 构建请求bean
            BannerFetchModel model = new BannerFetchModel(context, FETCH_BANNER_KEY, extraBundle);
            // The category id is a fixed value, and the model gets both values before addModel
            // registers it.
            model.setCategoryId(7002003L).setUserId(requestUserId);
            // The model is registered under FETCH_BANNER_KEY, the same key used by the
            // subscription and by the fetch below, which is what routes the response back to this
            // presenter.
            addModel(model);
            //网络回调接口
            subscribe(FETCH_BANNER_KEY, FlightBannerResult.class, new Action1<FlightBannerResult>() {
                /**
                 * change id
                 */
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void call(FlightBannerResult flightBannerResult) {
                    if (PatchProxy.isSupport(new Object[]{flightBannerResult}, this,
                            changeQuickRedirect, false,
                            "16c60b75c79b1be4d4e5dc549ed36da9",
                            4611686018427387904L, new Class[]{FlightBannerResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{flightBannerResult}, this,
                                changeQuickRedirect, false,
                                "16c60b75c79b1be4d4e5dc549ed36da9",
                                new Class[]{FlightBannerResult.class}, Void.TYPE);
                    } else {
                        // The result is written into the view's block state rather than kept
                        // locally, so a later init on this presenter finds it non-null and skips
                        // the fetch.
                        viewBlock.getBannerModel().bannerResult = flightBannerResult;
                        // Marks the shared state as changed so the view side can react; the mask
                        // value is passed as given.
                        viewBlock.getBannerModel().markChanged(65535);
                    }
                }
            });
            // The subscription above is in place before the fetch starts, so a response cannot
            // arrive with no subscriber.
            if (viewBlock.getBannerModel().bannerResult == null) {
                // 还没有数据时发起请求
                getPresenter().fetch(FETCH_BANNER_KEY);
            }

        }
    }

}
