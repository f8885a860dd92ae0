/*
 * View side of the insurance section. The view inflates a vertical container and fills it with one
 * XInsItemViewABTest row per InsuranceItemData of the XInsuranceBlock state, which
 * getInsuranceBlock creates lazily. bindView rebuilds the rows when the state reports a change
 * under mask 65535, and re-applies row data under mask 1. All rows share one click listener. A
 * name tap fires an action and opens the description dialog at that row's position; a
 * checkbox-area tap sets `eventType` to 3 and dispatches the row to the block. createView must run
 * before bindView and collectChildKeys, because both use `insuranceContainer`.
 */
package com.meituan.android.flight.business.submitorder.xinsurance;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.xinsurance.view.InsuranceItemData;
import com.meituan.android.flight.business.submitorder.xinsurance.view.XInsItemViewABTest;
import com.meituan.android.flight.model.FlightLogRecord;
import com.meituan.android.flight.business.submitorder.dialog.InsuranceDescDialogFragment;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.ViewInfoLogger;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;

public final class XInsuranceViewBlock extends RipperViewBlock<XInsuranceBlock> {
    public static ChangeQuickRedirect redirect;
    /**
     * Used to find or show the description dialog; when it is null, a name tap still fires its
     * action but shows no dialog.
     */
    FragmentManager fragmentManager;
    private LinearLayout insuranceContainer;
    private InsuranceItemData.InsuranceItemClickListener itemListener;
    /**
     * Holds the dialog last found by tag or newly shown.
     */
    InsuranceDescDialogFragment descDialog;

    @Override
    public final RipperBlockState getBlockState() {
        return getInsuranceBlock();
    }

    public XInsuranceViewBlock(Context context, FragmentManager fragmentManager) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, this, redirect, false, "9b969f9d2dc42d71f2c1ff3c94e9e60c", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, this, redirect, false, "9b969f9d2dc42d71f2c1ff3c94e9e60c", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
            return;
        }
        // Created once per view block and attached to every row in bindView.
        this.itemListener = new InsuranceItemData.InsuranceItemClickListener() {
            public static ChangeQuickRedirect redirect;

            @Override // com.meituan.android.flight.business.submitorder.xinsurance.view.InsuranceItemData.InsuranceItemClickListener
            public final void onNameClicked(InsuranceItemData insuranceItemData) {
                if (PatchProxy.isSupport(new Object[]{insuranceItemData}, this, redirect, false, "af20f79dbdff95f24d4d876c2e6fcf21", 4611686018427387904L, new Class[]{InsuranceItemData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{insuranceItemData}, this, redirect, false, "af20f79dbdff95f24d4d876c2e6fcf21", new Class[]{InsuranceItemData.class}, Void.TYPE);
                    return;
                }
                XInsuranceViewBlock xInsuranceViewBlock = XInsuranceViewBlock.this;
                XInsuranceBlock insuranceBlock = XInsuranceViewBlock.this.getInsuranceBlock();
                // The row's position in `insuranceItems` also indexes `descItems`, because
                // getDescItems keeps list order. The clicked item must be in that list, since -1
                // would fail in `descItems.get`.
                int indexOf = XInsuranceViewBlock.this.getInsuranceBlock().insuranceItems.indexOf(insuranceItemData);
                // A second PatchProxy check covers the dialog-opening steps below; when it reports
                // support, none of them run here.
                if (PatchProxy.isSupport(new Object[]{insuranceBlock, new Integer(indexOf)}, xInsuranceViewBlock, XInsuranceViewBlock.redirect, false, "b27a0112ee2245600fec3c7ccef1cf88", 4611686018427387904L, new Class[]{XInsuranceBlock.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{insuranceBlock, new Integer(indexOf)}, xInsuranceViewBlock, XInsuranceViewBlock.redirect, false, "b27a0112ee2245600fec3c7ccef1cf88", new Class[]{XInsuranceBlock.class, Integer.TYPE}, Void.TYPE);
                } else if (insuranceBlock.getData() != null) {
                    ArrayList descItems = insuranceBlock.getDescItems();
                    if (!CollectionUtils2.isEmpty(descItems)) {
                        if (xInsuranceViewBlock.getBlock() != null) {
                            // The action name comes from the entry title: "航意险" gives
                            // SHOW_AAI_INSURANCE_DESC, "延误险" gives SHOW_FDI_INSURANCE_DESC, and
                            // any other title gives an empty action string.
                            xInsuranceViewBlock.getBlock().onAction(TextUtils.equals("航意险", ((InsuranceDescDialogFragment.DescEntry) descItems.get(indexOf)).descTitle) ? "SHOW_AAI_INSURANCE_DESC" : TextUtils.equals("延误险", ((InsuranceDescDialogFragment.DescEntry) descItems.get(indexOf)).descTitle) ? "SHOW_FDI_INSURANCE_DESC" : "", new String[0]);
                        }
                        if (PatchProxy.isSupport(new Object[]{insuranceBlock, new Integer(indexOf), descItems}, xInsuranceViewBlock, XInsuranceViewBlock.redirect, false, "ab198172fff39e28618781b41381630a", 4611686018427387904L, new Class[]{XInsuranceBlock.class, Integer.TYPE, ArrayList.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{insuranceBlock, new Integer(indexOf), descItems}, xInsuranceViewBlock, XInsuranceViewBlock.redirect, false, "ab198172fff39e28618781b41381630a", new Class[]{XInsuranceBlock.class, Integer.TYPE, ArrayList.class}, Void.TYPE);
                        } else if (!(insuranceBlock.getData() == null || xInsuranceViewBlock.fragmentManager == null)) {
                            // Looking the dialog up by tag first means repeated taps do not stack
                            // a second dialog. If one already exists, nothing new is shown and its
                            // start index is not changed.
                            xInsuranceViewBlock.descDialog = (InsuranceDescDialogFragment) xInsuranceViewBlock.fragmentManager.findFragmentByTag("insurance desc");
                            if (xInsuranceViewBlock.descDialog == null) {
                                // The dialog gets all entries plus the display count, the product
                                // tags and the tapped position, so it opens at that row's
                                // description.
                                xInsuranceViewBlock.descDialog = InsuranceDescDialogFragment.newInstance(descItems, insuranceBlock.getData().displayCount, insuranceBlock.getData().productTags, indexOf);
                                xInsuranceViewBlock.descDialog.show(xInsuranceViewBlock.fragmentManager, "insurance desc");
                            }
                        }
                    }
                }
            }

            @Override // com.meituan.android.flight.business.submitorder.xinsurance.view.InsuranceItemData.InsuranceItemClickListener
            public final void onCheckboxLayoutClicked(InsuranceItemData insuranceItemData) {
                if (PatchProxy.isSupport(new Object[]{insuranceItemData}, this, redirect, false, "4532ba6b7c6701f8d59d52b3e4b1c67a", 4611686018427387904L, new Class[]{InsuranceItemData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{insuranceItemData}, this, redirect, false, "4532ba6b7c6701f8d59d52b3e4b1c67a", new Class[]{InsuranceItemData.class}, Void.TYPE);
                    return;
                }
                if (XInsuranceViewBlock.this.getBlock() != null) {
                    // `eventType` is set to 3 before the dispatch, so whatever handles the
                    // dispatched row sees it.
                    XInsuranceViewBlock.this.getInsuranceBlock().eventType = 3;
                    XInsuranceViewBlock.this.getBlock().dispatch(insuranceItemData);
                }
            }
        };
        this.fragmentManager = fragmentManager;
    }

    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, redirect, false, "dc2384cb41e281767b0861df97f12461", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, redirect, false, "dc2384cb41e281767b0861df97f12461", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // attachToRoot is false, so the returned container is attached by the caller and not by
        // the inflater.
        this.insuranceContainer = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.trip_flight_layout_submit_insurance_block2, viewGroup, false);
        // Dividers go between rows only, not above the first or below the last.
        this.insuranceContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        this.insuranceContainer.setDividerDrawable(this.context.getResources().getDrawable(R.drawable.trip_flight_left_divider));
        this.insuranceContainer.setOrientation(LinearLayout.VERTICAL);
        return this.insuranceContainer;
    }

    @Override // com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock
    public final void bindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, redirect, false, "e6e33b1c52efbe4890e089fd20a7243d", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, redirect, false, "e6e33b1c52efbe4890e089fd20a7243d", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The parent bind runs before any row work.
        super.bindView(view, bundle, viewGroup);
        // With no data or no items, the whole block is hidden and no rows are touched.
        if (getInsuranceBlock().getData() == null || CollectionUtils2.isEmpty(getInsuranceBlock().insuranceItems)) {
            this.insuranceContainer.setVisibility(View.GONE);
            return;
        }
        this.insuranceContainer.setVisibility(View.VISIBLE);
        // A change under mask 65535 rebuilds everything. All rows are removed and one is added per
        // item in list order, so child i always shows item i. Each row gets the listener and is
        // attached before setData is called on it.
        if (getInsuranceBlock().hasChanged(65535)) {
            this.insuranceContainer.removeAllViews();
            Iterator<InsuranceItemData> it = getInsuranceBlock().insuranceItems.iterator();
            while (it.hasNext()) {
                getInsuranceBlock();
                XInsItemViewABTest xInsItemViewABTest = new XInsItemViewABTest(this.context);
                xInsItemViewABTest.setOnItemClickListener(this.itemListener);
                this.insuranceContainer.addView(xInsItemViewABTest);
                xInsItemViewABTest.setData(it.next());
            }
        }
        // A change under mask 1 only re-applies data to the existing rows, with the loop bounded
        // by the child count. When both masks are set, the rows are rebuilt above and then set
        // again here.
        if (getInsuranceBlock().hasChanged(1)) {
            for (int i = 0; i < this.insuranceContainer.getChildCount(); i++) {
                if (getInsuranceBlock().insuranceItems.get(i) != null) {
                    getInsuranceBlock();
                    ((XInsItemViewABTest) this.insuranceContainer.getChildAt(i)).setData(getInsuranceBlock().insuranceItems.get(i));
                }
            }
        }
    }

    /**
     * Every view block returns the same shared FlightLogRecord instance as its logger.
     */
    public final ViewInfoLogger getLogRecord() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "b859f2c99c0405be133f8743cebdb132", 4611686018427387904L, new Class[0], ViewInfoLogger.class)) {
            return (ViewInfoLogger) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "b859f2c99c0405be133f8743cebdb132", new Class[0], ViewInfoLogger.class);
        }
        return FlightLogRecord.getInstance();
    }

    /**
     * Returns one key per row: the row view's key built with "_" as separator, with the row's
     * checked flag appended, so a checked row with key K gives K followed by "true".
     */
    public final Object collectChildKeys() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "d2f5b107264e68f7548dbac3ce64f533", 4611686018427387904L, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], this, redirect, false, "d2f5b107264e68f7548dbac3ce64f533", new Class[0], Object.class);
        }
        ArrayList arrayList = new ArrayList();
        // The loop runs up to the child count inclusive; getChildAt returns null for that last
        // index, and the null check skips it.
        for (int i = 0; i <= this.insuranceContainer.getChildCount(); i++) {
            if (this.insuranceContainer.getChildAt(i) != null && this.insuranceContainer.getChildAt(i) instanceof ViewGroup) {
                String key = buildViewKey((ViewGroup) this.insuranceContainer.getChildAt(i), "_");
                // A key is kept only when it is non-empty and the row at the same position exists;
                // child i maps to item i because bindView builds rows in list order.
                if (!TextUtils.isEmpty(key) && getInsuranceBlock().insuranceItems != null && getInsuranceBlock().insuranceItems.get(i) != null) {
                    arrayList.add(key + getInsuranceBlock().insuranceItems.get(i).checked);
                }
            }
        }
        return arrayList;
    }

    /**
     * Creates the state with this view's context on the first call, and every later call returns
     * that same instance.
     */
    public final XInsuranceBlock getInsuranceBlock() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "d2ad65d8480e807dda1e22d5601a3a7c", 4611686018427387904L, new Class[0], XInsuranceBlock.class)) {
            return (XInsuranceBlock) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "d2ad65d8480e807dda1e22d5601a3a7c", new Class[0], XInsuranceBlock.class);
        }
        if (this.blockState == null) {
            this.blockState = new XInsuranceBlock(this.context);
        }
        return this.blockState;
    }
}
