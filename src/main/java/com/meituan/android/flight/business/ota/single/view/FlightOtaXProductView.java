/*
 * Shows a list of optional add-on products as toggleable items in a pre-inflated container, keeps
 * a running total of the checked items' prices, and shows a summary line naming what is checked.
 * setProducts binds each product to the container child at the same index, computes the starting
 * totals and reports them. It also attaches click handlers that flip a product's check flag,
 * restyle the item, adjust totalPrice and report again. Both paths then rebuild the bottom summary
 * through updateBottomDesc, which relies on buildSelectedSummary. Each listener field is read only
 * at the moment of its event, so the item listener must be set before setProducts to receive the
 * first report.
 */
package com.meituan.android.flight.business.ota.single.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.pricecheck.ChildXProductItem;
import com.meituan.android.flight.model.bean.pricecheck.XProductListItem;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlightOtaXProductView extends LinearLayout {
    /**
     * Static hook checked at the top of each method through PatchProxy.isSupport; when it reports
     * support, the call is passed to PatchProxy.accessDispatch and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /*x产品选项的布局容器*/
    private LinearLayout itemContainer;
    /*底部的X产品选项说明*/
    private LinearLayout descLayout;

    /**
     * Sum of getPrice over the checked products. setProducts resets it and item clicks then change
     * it step by step, so it matches the check flags only while every toggle goes through those
     * handlers.
     */
    private int totalPrice;

    /**
     * Delegates to the two-argument constructor, which reaches the three-argument one, so the
     * layout is inflated once whichever constructor is used.
     */
    public FlightOtaXProductView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "5437f0a5a496968100e96f8fa5194ef8", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "5437f0a5a496968100e96f8fa5194ef8", new Class[]{Context.class}, void.class);
        }
    }

    public FlightOtaXProductView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "56b7d265349153b327956dc7f853de51", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "56b7d265349153b327956dc7f853de51", new Class[]{Context.class, AttributeSet.class}, void.class);
        }

    }

    /**
     * Inflates the layout into this view and looks up the two containers that setProducts and
     * updateBottomDesc rely on; when a dispatch is taken instead, those fields stay null.
     */
    public FlightOtaXProductView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "ef7a283cb3a5527fdf50e989c6f414e2", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "ef7a283cb3a5527fdf50e989c6f414e2", new Class[]{Context.class, AttributeSet.class, int.class}, void.class);
        } else {
            //这里初始化容器
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ac19e6f49a76a35dfb32b8ce37cd3373", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ac19e6f49a76a35dfb32b8ce37cd3373", new Class[0], Void.TYPE);
            } else {
                View.inflate(getContext(), R.layout.trip_flight_ota_xproduct_view_layout, this);
                itemContainer = (LinearLayout) findViewById(R.id.ll_xproduct_layout);
                descLayout = (LinearLayout) findViewById(R.id.ll_bottom_desc);
            }
        }
    }

    /**
     * 设置X产品列表
     */
    public final void setProducts(final List<XProductListItem> products) {
        if (PatchProxy.isSupport(new Object[]{products}, this, patchRedirect, false, "1d7a78c555f1589026aa69f9fc7761b5", 4611686018427387904L, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{products}, this, patchRedirect, false, "1d7a78c555f1589026aa69f9fc7761b5", new Class[]{List.class}, void.class);
            return;
        }
        //        隐藏起来
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            itemContainer.getChildAt(i).setVisibility(INVISIBLE);
        }

        // The profit sum is local because only the first report sends a total; later click reports
        // send a per-item change instead.
        int totalProfitPrice = 0;
        totalPrice = 0;
        // Each product reuses the container child at index i, so the list must not have more
        // entries than the inflated layout has children.
        for (int i = 0; i < products.size(); i++) {
            final XProductListItem product = products.get(i);
            if (product.isCheck()) {
                totalPrice += product.getPrice();
                totalProfitPrice += product.getProfitPrice();
            }
            LinearLayout itemView = (LinearLayout) itemContainer.getChildAt(i);
            itemView.setVisibility(VISIBLE);
            applyItemStyle(itemView, product.isCheck());
            // The handler captures this product object and changes its check flag directly, so the
            // caller's list sees every toggle.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "75119ef2beb92f3eb2685f12ca9c5e8b", 4611686018427387906L, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "75119ef2beb92f3eb2685f12ca9c5e8b", new Class[]{View.class}, void.class);
                        return;
                    }
                    Map stringStringMap = new HashMap();
                    stringStringMap.put("Xproductname", product.getName());
                    stringStringMap.put("XproductruleID", product.getRuleId());
                    // The flag is flipped before styling and before the totals so that both
                    // reflect the new state. Example: an unchecked item with price 50 and profit 5
                    // is clicked, so totalPrice rises by 50 and the delta is +5. A second click
                    // subtracts 50 and sends -5.
                    product.setCheck(!product.isCheck());
                    applyItemStyle(v, product.isCheck());
                    int deltaPrice = 0;
                    if (product.isCheck()) {
                        AnalyticsUtils.logEvent("0102101245", "航班详情页-机票", "用户点击勾选X产品", stringStringMap);
                        totalPrice += product.getPrice();
                        deltaPrice = product.getProfitPrice();
                    } else {
                        AnalyticsUtils.logEvent("0102101246", "航班详情页-机票", "用户取消勾选X产品", stringStringMap);
                        totalPrice -= product.getPrice();
                        deltaPrice = -product.getProfitPrice();
                    }
                    // Reports the running price total together with this click's signed profit
                    // change, not a profit total.
                    if (itemChangedListener != null) {
                        itemChangedListener.onItemChanged(totalPrice, deltaPrice);
                    }
                    updateBottomDesc(products);
                }
            });

            //设置价格
            String priceDesc = product.getPrice() == 0 ?
                    getContext().getResources().getString(R.string.trip_flight_xproduct_price_free) :
                    String.format(getContext().getString(R.string.trip_flight_ota_header_normal_price_desc), product.getPrice());
            ((TextView) itemView.findViewById(R.id.tv_ota_x_name)).setText(String.format("%s%s", priceDesc, product.getName()));
        }

        // Initial report after binding. For example, checked items priced 100 and 30 with profits
        // 10 and 3 give onItemChanged(130, 13).
        if (itemChangedListener != null) {
            itemChangedListener.onItemChanged(totalPrice, totalProfitPrice);
        }

        //底部说明
        updateBottomDesc(products);

        // The listener receives a new ArrayList holding the same product objects, so changes to
        // that list do not reach this view's list, while changes to the items do.
        descLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "c46cb4db4e2d7c8da196eedfac006bfd", 4611686018427387906L, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "c46cb4db4e2d7c8da196eedfac006bfd", new Class[]{View.class}, void.class);
                    return;
                }
                if (descClickListener != null) {
                    descClickListener.onDescClick(new ArrayList<XProductListItem>(products));
                }
            }
        });
    }

    /**
     * Checked items get orange text and the selected background, and unchecked items get black
     * text and the unselected background; a null view is ignored.
     */
    private void applyItemStyle(View v, boolean checked) {
        if (PatchProxy.isSupport(new Object[]{v, new Byte(checked ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "fd2f9e7d7dd37525239135c37175aa9a", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v, new Byte(checked ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "fd2f9e7d7dd37525239135c37175aa9a", new Class[]{View.class, Boolean.TYPE}, void.class);
        } else if (v != null) {

            if (checked) {
                ((TextView) v.findViewById(R.id.tv_ota_x_name)).setTextColor(
                        getContext().getResources().getColor(R.color.trip_flight_text_orange_color));
                v.setBackgroundResource(R.drawable.trip_flight_ota_xproduct_background_selected_selector);
            } else {
                ((TextView) v.findViewById(R.id.tv_ota_x_name)).setTextColor(
                        getContext().getResources().getColor(R.color.trip_flight_black1));
                v.setBackgroundResource(R.drawable.trip_flight_ota_xproduct_background_notselected_selector);
            }
        }
    }

    /**
     * Shows descLayout with the summary when any product is checked and sets it GONE otherwise.
     * The summary is built twice, once for the test and once for the text.
     */
    private void updateBottomDesc(List<XProductListItem> products) {
        if (PatchProxy.isSupport(new Object[]{products}, this, patchRedirect, false, "de1a2e9a6038f755abfd3a8a83a03b62", 4611686018427387904L, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{products}, this, patchRedirect, false, "de1a2e9a6038f755abfd3a8a83a03b62", new Class[]{List.class}, void.class);
        } else {
            if (buildSelectedSummary(products).length() > 0) {
                descLayout.setVisibility(VISIBLE);
                TextView tvDesc = (TextView) findViewById(R.id.tv_bottom_desc);
                tvDesc.setText(buildSelectedSummary(products));
            } else {
                descLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Joins the display names of checked products with '、'. A package product with children adds
     * each child's show name, while a plain product or a package with no children adds its own
     * name. For example, checked plain A and package P with children X and Y give ':  A、X、Y'. A
     * list that CollectionUtils2 reports as empty, or one with nothing checked, yields an empty
     * string.
     */
    private String buildSelectedSummary(List<XProductListItem> products) {
        if (PatchProxy.isSupport(new Object[]{products}, this, patchRedirect, false, "ef3170ce42d29ac414d3dcb79645c023", 4611686018427387904L, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{products}, this, patchRedirect, false, "ef3170ce42d29ac414d3dcb79645c023", new Class[]{List.class}, String.class);
        } else if (CollectionUtils2.isEmpty(products)) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            for (XProductListItem product : products) {
                if (product.isCheck()) {
                    if (product.isPackageProduct() && !CollectionUtils2.isEmpty(product.getChildProductList())) {
                        for (ChildXProductItem childItem : product.getChildProductList()) {
                            builder.append(childItem.getShowName());
                            builder.append("、");
                        }
                    } else {
                        builder.append(product.getName());
                        builder.append("、");
                    }
                }
            }
            // Drops the trailing separator and adds the leading colon and two spaces, but only
            // when at least one name was appended.
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
                builder.insert(0, ":  ");
            }
            return builder.toString();
        }
    }


    /**
     * Both listeners are optional; each is null-checked at the moment it would be called.
     */
    private XProductItemChangedListener itemChangedListener;
    private XProductDescClickListener descClickListener;

    public void setOnXProductItemChangedListener(XProductItemChangedListener itemChangedListener) {
        this.itemChangedListener = itemChangedListener;
    }

    /**
     * From setProducts the second argument is the profit total of the checked items; from an item
     * click it is that one item's signed profit change.
     */
    public interface XProductItemChangedListener {
        /**
         * @param totalPrice        选中X产品的总价
         * @param totalProfitPrice X产品加价
         */
        void onItemChanged(int totalPrice, int totalProfitPrice);
    }

    public void setOnXProductDescClickListener(XProductDescClickListener descClickListener) {
        this.descClickListener = descClickListener;
    }

    public interface XProductDescClickListener {
        /**
         * 点击X产品底部说明
         *
         * @param products List
         */
        void onDescClick(ArrayList<XProductListItem> products);
    }
}
