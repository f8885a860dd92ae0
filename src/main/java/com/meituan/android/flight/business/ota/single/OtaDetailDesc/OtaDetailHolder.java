/*
 * Plain holder with no behaviour, carrying OTA detail page data, a list position and one OTA item
 * for an MVP model.
 */
package com.meituan.android.flight.business.ota.single.OtaDetailDesc;

import com.meituan.android.flight.model.bean.ota.NewOtaListResult;
import com.meituan.android.flight.model.bean.ota.OtaDetailPageData;
import com.meituan.android.flight.reuse.mvp.model.MvpModel;

public class OtaDetailHolder implements MvpModel {

    public OtaDetailPageData pageData;

    public int position;

    public NewOtaListResult.OtaItemInfo itemInfo;


}
