/*
 * Binds one InsuranceItemData to a row: setData fills the name, a count line and up to two detail
 * texts, syncs the checkbox with data.checked and makes this view the click handler for the name
 * and the checkbox area. onClick forwards those two clicks, with the bound item, to the listener
 * set through setOnItemClickListener, and does nothing while no item or no listener is present.
 * The name and detail views are looked up on each setData call, while descLayout and checkBox are
 * read from fields.
 */
package com.meituan.android.flight.business.submitorder.xinsurance.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 新航-衍生品-保险
 */
public class XInsItemView extends RelativeLayout implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 整个保险类型的信息
     */
    private InsuranceItemData data;

    /**
     * setData expects its first two children to be TextViews and uses them, in order, for the
     * first two details entries.
     */
    private RelativeLayout descLayout;
    /**
     * Tagged with the item name and set to data.checked on each setData.
     */
    private CheckBox checkBox;

    /**
     * May be null; onClick checks it before each call.
     */
    private InsuranceItemData.InsuranceItemClickListener itemClickListener;

    protected XInsItemView() {
        super(null);
    }

    /**
     * Both measure specs are UNSPECIFIED, so the result is the layout's natural width with no
     * limit from the parent.
     */
    private int getDescLayoutWidth() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f96a038919885d81e17785afa5e0abaf", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f96a038919885d81e17785afa5e0abaf", new Class[0], Integer.TYPE)).intValue();
        }
        this.descLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return this.descLayout.getMeasuredWidth();
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d377de96a3e4b22d19b8016a98be76a7", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d377de96a3e4b22d19b8016a98be76a7", new Class[]{View.class}, Void.TYPE);
        } else if (this.data != null) {
            // Only the name and the checkbox area are routed; clicks from any other view are
            // ignored. Unlike XInsItemViewABTest, this path leaves userTouched unchanged.
            if (view.getId() == R.id.insurance_name) {
                if (this.itemClickListener != null) {
                    this.itemClickListener.onNameClicked(this.data);
                }
            } else if (view.getId() == R.id.insurance_checkbox_layout && this.itemClickListener != null) {
                this.itemClickListener.onCheckboxLayoutClicked(this.data);
            }
        }
    }

    public void setData(InsuranceItemData insuranceItemData) {
        if (PatchProxy.isSupport(new Object[]{insuranceItemData}, this, changeQuickRedirect, false, "ecd487b715927adff50c37c5c8c35b2f", 4611686018427387904L, new Class[]{InsuranceItemData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{insuranceItemData}, this, changeQuickRedirect, false, "ecd487b715927adff50c37c5c8c35b2f", new Class[]{InsuranceItemData.class}, Void.TYPE);
            return;
        }
        this.data = insuranceItemData;
        // A null item hides the whole row and clears data, so later
        // clicks do nothing.
        if (this.data == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // setOnClickListener replaces any earlier listener, so repeated setData calls don't stack
        // handlers.
        findViewById(R.id.insurance_name).setOnClickListener(this);
        findViewById(R.id.insurance_checkbox_layout).setOnClickListener(this);
        ((TextView) findViewById(R.id.insurance_name)).setText(this.data.name);
        this.checkBox.setTag(this.data.name);
        TextView detailView = (TextView) findViewById(R.id.insurance_detail);
        InsuranceItemData itemData = this.data;
        // Unless PatchProxy supplies the string, this formats trip_flight_insurance_detail with
        // count and maxCount as numbers, so unlike getDetailText a maxCount of 0 is printed rather
        // than left blank.
        detailView.setText(PatchProxy.isSupport(new Object[0], itemData, InsuranceItemData.changeQuickRedirect, false, "7a36328cae8410eb7b998996004be908", 4611686018427387904L, new Class[0], String.class)
                ? (String) PatchProxy.accessDispatch(new Object[0], itemData, InsuranceItemData.changeQuickRedirect, false, "7a36328cae8410eb7b998996004be908", new Class[0], String.class)
                : itemData.context.getResources().getString(R.string.trip_flight_insurance_detail, Integer.valueOf(itemData.count), Integer.valueOf(itemData.maxCount)));
        // Both rows are hidden first so a previous item's details don't stay visible; for example,
        // rebinding from two details to one leaves child 1 hidden.
        this.descLayout.getChildAt(0).setVisibility(View.GONE);
        this.descLayout.getChildAt(1).setVisibility(View.GONE);
        if (!CollectionUtils2.isEmpty(this.data.details)) {
            for (int i = 0; i < this.data.details.size(); i++) {
                // Entries past the second are skipped: with three details, only the first two are
                // shown.
                if (i < 2) {
                    this.descLayout.getChildAt(i).setVisibility(View.VISIBLE);
                    ((TextView) this.descLayout.getChildAt(i)).setText(this.data.details.get(i));
                }
            }
        }
        // setChecked runs only when the box and data.checked differ, for example box checked and
        // data.checked false.
        if (this.checkBox.isChecked() ^ this.data.checked) {
            this.checkBox.setChecked(this.data.checked);
        }
    }

    public void setOnItemClickListener(InsuranceItemData.InsuranceItemClickListener insuranceItemClickListener) {
        this.itemClickListener = insuranceItemClickListener;
    }
}
