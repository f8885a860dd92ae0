/*
 * Groups three DescInfo caption sets, a default one and one each for the selected and unselected
 * states, each holding tag, coverage and support text in public fields.
 */
package com.meituan.android.flight.model.bean.pricecheck;

import android.support.annotation.Keep;

@Keep
public class CaptionVo {

    public DescInfo defaultCaption;
    public DescInfo selectDesc;
    public DescInfo unselectDesc;

    @Keep
    public static class DescInfo {

        public String tagDesc;
        public String coverageDesc;
        public String supportDesc;

    }
}
