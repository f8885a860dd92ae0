/*
 * Block state for the banner. BannerPresenter writes the public bannerResult field when a fetch
 * answers, and BannerView reads it when it redraws. A null bannerResult means there is no data
 * yet, which makes BannerPresenter start a fetch and keeps BannerView hidden.
 */
package com.meituan.android.flight.business.preferential.block.banner;

import com.meituan.android.flight.business.preferential.bean.FlightBannerResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * banner module model
 *
 */
public class BannerModel extends RipperBlockState {

    /**
     * FlightBannerResult
     */
    public FlightBannerResult bannerResult;
    /**
     * change id
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Constructor
     */
    public BannerModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b838810b57d66c2cc17782f5b008f64", 6917529027641081856L
                , new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b838810b57d66c2cc17782f5b008f64",
                    new Class[0], Void.TYPE);
        }
    }

}
