/*
 * Mutable holder for an extra-insurance option: its XInsResult choices, product tags, count
 * bounds, selection and display flags, with no logic of its own.
 */
package com.meituan.android.flight.business.submitorder.xinsurance;

import com.meituan.android.flight.model.bean.pricecheck.XInsResult;
import com.meituan.android.flight.reuse.model.ProductTag;

import java.util.ArrayList;
import java.util.List;

public class XInsuranceInfo {

    public int minCount;
    public int maxCount;
    public int selectedIndex;
    public boolean selected;
    public boolean enabled;
    public boolean expanded;
    public int displayCount;

    public List<XInsResult> xInsResults;
    public ArrayList<ProductTag> productTags;


}
