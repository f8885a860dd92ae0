/*
 * Holds the state of the insurance section. The first bind that carries `xInsResults` turns them
 * into one InsuranceItemData row each, and later binds leave those rows alone. The rows in
 * `insuranceItems` are then shared by setState, which pushes one value into every row's
 * `maxCount`, and by the lookup, checked-total and description helpers. The view block draws the
 * rows, and it indexes the description list by a row's position in `insuranceItems`.
 * getCheckedTotal and getDescItems walk the list directly, so bindData must have built it first.
 */
package com.meituan.android.flight.business.submitorder.xinsurance;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.flight.business.submitorder.xinsurance.view.InsuranceItemData;
import com.meituan.android.flight.business.submitorder.xproduct.viewmodel.XProductViewModel;
import com.meituan.android.flight.model.bean.pricecheck.XInsResult;
import com.meituan.android.flight.business.submitorder.dialog.InsuranceDescDialogFragment;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;

public class XInsuranceBlock extends RipperBlockState<XInsuranceInfo> {
    public static ChangeQuickRedirect redirect;
    public boolean dirty;
    public boolean expanded;
    /**
     * Holds the last value given to setState; bindData copies it into each new row, so a setState
     * before the first bind still reaches the rows built later.
     */
    public int itemState;
    /**
     * Stays null until a bind sees non-null `xInsResults`; once set, it is never rebuilt by
     * bindData.
     */
    ArrayList<InsuranceItemData> insuranceItems;
    public boolean memberMode;
    public boolean newUser;
    XProductViewModel.XProductSummary productListener;
    public boolean enabled;
    private Context context;

    /**
     * The context is kept only to construct each InsuranceItemData row.
     */
    public XInsuranceBlock(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, redirect, false, "613fcba74735d46d4dd5d0848a1fd07f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, redirect, false, "613fcba74735d46d4dd5d0848a1fd07f", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.dirty = false;
        this.context = context;
        this.enabled = true;
    }

    /**
     * Overwrites `maxCount` on every existing row with `i`: setState(2) with three rows sets all
     * three to 2. With no rows yet, only `itemState` changes.
     */
    public final void setState(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, redirect, false, "8680638b5dd75e23a3e96629fd05994d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, redirect, false, "8680638b5dd75e23a3e96629fd05994d", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.itemState = i;
        if (this.insuranceItems != null) {
            Iterator<InsuranceItemData> it = this.insuranceItems.iterator();
            while (it.hasNext()) {
                it.next().maxCount = i;
            }
        }
    }

    @Override // com.meituan.android.trafficayers.base.ripper.block.RipperBlockState
    public final void bindData(XInsuranceInfo xInsuranceInfo) {
        if (PatchProxy.isSupport(new Object[]{xInsuranceInfo}, this, redirect, false, "2ea42afe9f47d6fe8591e68ea718f502", 4611686018427387904L, new Class[]{XInsuranceInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{xInsuranceInfo}, this, redirect, false, "2ea42afe9f47d6fe8591e68ea718f502", new Class[]{XInsuranceInfo.class}, Void.TYPE);
            return;
        }
        // The parent bind runs first; the row loop below reads the results through getData()
        // rather than through the argument.
        super.bindData(xInsuranceInfo);
        // Rows are built only once. Later binds keep the old rows and their checked flags. A null
        // `xInsResults` leaves the list null, so a later bind can still build it. An empty
        // `xInsResults` creates an empty list, which then blocks any rebuild.
        if (this.insuranceItems == null && getData() != null && xInsuranceInfo.xInsResults != null) {
            this.newUser = xInsuranceInfo.expanded;
            this.insuranceItems = new ArrayList<>();
            if (!CollectionUtils2.isEmpty(xInsuranceInfo.xInsResults)) {
                for (int i = 0; i < getData().xInsResults.size(); i++) {
                    XInsResult xInsResult = getData().xInsResults.get(i);
                    // Null results are skipped, so positions can shift: results [A, null, B] give
                    // rows A at 0 and B at 1.
                    if (xInsResult != null) {
                        InsuranceItemData insuranceItemData = new InsuranceItemData(this.context);
                        insuranceItemData.title = xInsResult.getInsName();
                        // `count` takes the price, `index` the profit price, and both `title` and
                        // `name` take the insurance name.
                        insuranceItemData.count = xInsResult.getPrice();
                        insuranceItemData.maxCount = this.itemState;
                        insuranceItemData.checked = xInsResult.isCheck();
                        insuranceItemData.index = xInsResult.getProfitPrice();
                        insuranceItemData.name = xInsResult.getInsName();
                        insuranceItemData.subtitle = xInsResult.getInsType();
                        insuranceItemData.tip = xInsResult.getDiscountScope();
                        insuranceItemData.caption = xInsResult.getCaptions();
                        insuranceItemData.details = new ArrayList<>();
                        // `details` gets at most one entry, the reverse caption, and only when
                        // that caption is non-empty.
                        if (!TextUtils.isEmpty(xInsResult.getReverseCaption())) {
                            insuranceItemData.details.add(xInsResult.getReverseCaption());
                        }
                        insuranceItemData.descList = xInsResult.getProductDesc();
                        this.insuranceItems.add(insuranceItemData);
                    }
                }
            }
        }
    }

    /**
     * Matches by `subtitle` (the insurance type) and not by identity, returning the first row with
     * an equal subtitle. It returns -1 when no row matches or the list is empty.
     */
    public final int indexOfItem(InsuranceItemData insuranceItemData) {
        if (PatchProxy.isSupport(new Object[]{insuranceItemData}, this, redirect, false, "60809aa02c80a41594e9cc9a823124b1", 4611686018427387904L, new Class[]{InsuranceItemData.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{insuranceItemData}, this, redirect, false, "60809aa02c80a41594e9cc9a823124b1", new Class[]{InsuranceItemData.class}, Integer.TYPE)).intValue();
        }
        if (!CollectionUtils2.isEmpty(this.insuranceItems)) {
            Iterator<InsuranceItemData> it = this.insuranceItems.iterator();
            while (it.hasNext()) {
                InsuranceItemData next = it.next();
                if (TextUtils.equals(next.subtitle, insuranceItemData.subtitle)) {
                    return this.insuranceItems.indexOf(next);
                }
            }
            return -1;
        }
        return -1;
    }

    /**
     * Sums `index` (the profit price) over the checked rows: checked rows worth 5 and 10 plus an
     * unchecked row worth 20 give 15. A null list throws NullPointerException.
     */
    public final int getCheckedTotal() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "b74e51d3037630059c50c691b65e6805", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "b74e51d3037630059c50c691b65e6805", new Class[0], Integer.TYPE)).intValue();
        }
        int i = 0;
        for (InsuranceItemData insuranceItemData : this.insuranceItems) {
            if (insuranceItemData.checked) {
                i += insuranceItemData.index;
            }
        }
        return i;
    }

    /**
     * Builds one entry per row in list order, so a row's position in `insuranceItems` is also its
     * position here. Each entry has type 0, the row name as title and the row's `descList` as
     * contents.
     */
    public final ArrayList<InsuranceDescDialogFragment.DescEntry> getDescItems() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "200708c4dc4df0ed61776fac6d5eac3d", 4611686018427387904L, new Class[0], ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "200708c4dc4df0ed61776fac6d5eac3d", new Class[0], ArrayList.class);
        }
        ArrayList<InsuranceDescDialogFragment.DescEntry> arrayList = new ArrayList<>();
        Iterator<InsuranceItemData> it = this.insuranceItems.iterator();
        while (it.hasNext()) {
            InsuranceItemData next = it.next();
            InsuranceDescDialogFragment.DescEntry descItem = new InsuranceDescDialogFragment.DescEntry();
            descItem.type = 0;
            descItem.descTitle = next.name;
            descItem.dialogContents = next.descList;
            arrayList.add(descItem);
        }
        return arrayList;
    }
}
