/*
 * Holds the display and selection state of one selectable item, shared by the two row views in
 * this package and by the InsuranceItemClickListener they notify. The views read name, details,
 * count, maxCount, checked and caption to fill a row, and XInsItemViewABTest writes userTouched
 * back when its checkbox area is clicked. getDetailText builds the count line from the Context
 * kept at construction.
 */
package com.meituan.android.flight.business.submitorder.xinsurance.view;

import android.content.Context;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.pricecheck.CaptionVo;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 衍生品详细信息 VO
 */

public final class InsuranceItemData {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 衍生品标题
     */
    public String title;
    /**
     * 衍生品小标题
     */
    public String subtitle;
    /**
     * 衍生品名字
     */
    public String name;
    /**
     * 衍生品描述
     */
    public ArrayList<Desc> descList;
    /**
     * 衍生品提示文案
     */
    public String tip;
    /**
     * 衍生品是否被选中
     */
    public boolean checked;
    /**
     * 详细
     */
    public List<String> details;

    /**
     * Holds defaultCaption, selectDesc and unselectDesc; XInsItemViewABTest shows one of them
     * depending on userTouched and checked.
     */
    public CaptionVo caption;

    public int count;

    public int maxCount;

    Context context;

    public int index;

    /**
     * False after construction and set true by XInsItemViewABTest once its checkbox area is
     * clicked.
     */
    public boolean userTouched;

    public boolean enabled;

    public interface InsuranceItemClickListener {

        void onCheckboxLayoutClicked(InsuranceItemData insuranceItemData);

        void onNameClicked(InsuranceItemData insuranceItemData);
    }

    public InsuranceItemData(Context context) {

        // When PatchProxy.isSupport reports a redirect for this call, accessDispatch runs instead
        // and the body is skipped; both methods here follow this pattern.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4e2e9ea5d15990336375563a62cfaf39", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4e2e9ea5d15990336375563a62cfaf39", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.userTouched = false;
        this.context = context;
    }

    /**
     * 保险详情文案，maxCount 不大于 0 时以空串填入
     *
     * @return 详情文案
     */
    public final String getDetailText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d86fca2fddce40407d006df950cba04", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d86fca2fddce40407d006df950cba04", new Class[0], String.class);
        }

        String str = "";
        // Example: maxCount 3 passes "3" as the second format argument, while maxCount 0 or -1
        // passes an empty string; count is passed unchanged.
        if (maxCount > 0) {
            str = String.valueOf(maxCount);
        }
        return context.getResources().getString(R.string.trip_flight_insurance_detail_abtest, count, str);
    }
}
