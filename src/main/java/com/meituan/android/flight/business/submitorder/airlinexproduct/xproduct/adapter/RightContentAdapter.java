/*
 * Renders ProductItem rows in four layouts chosen from each item's viewType, then fills each
 * layout from the item's fields. Food rows get plus and minus listeners that change count on the
 * shared ProductItem and update the same holder's views, so the item list itself carries the
 * chosen quantities. Binding also writes count: a food row resets a non-positive count to 0, and a
 * luggage row sets count to 1 or 0 from checked. Tag rows show only a title, and type 500 rows
 * show a title, a price with a currency symbol and a check box.
 */
package com.meituan.android.flight.business.submitorder.airlinexproduct.xproduct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.airlinexproduct.xproduct.XProductInfo;
import com.meituan.android.flight.reuse.adapter.BaseViewHolderAdapter;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.ImageLoaderUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class RightContentAdapter extends BaseViewHolderAdapter<XProductInfo.ProductItem, BaseViewHolderAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used for image loading and the currency string in bindViewHolder; it stays null if the
     * constructor call is dispatched through PatchProxy.
     */
    private Context context;

    public RightContentAdapter(Context context, List<XProductInfo.ProductItem> list) {
        super(list);
        if (PatchProxy.isSupport(new Object[]{context, list}, this, changeQuickRedirect, false, "1c74c4027a33bb5f2c84e2822da694d0", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list}, this, changeQuickRedirect, false, "1c74c4027a33bb5f2c84e2822da694d0", new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
        this.context = context;
    }

    /**
     * Returns the item's own viewType unchanged, so values outside the four known types still get
     * a row through the fallback layout.
     */
    public final int getViewType(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d62117a9922d7b51cbdc2956fe3b0f3a", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d62117a9922d7b51cbdc2956fe3b0f3a", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        return getItem(i).viewType;
    }

    // View types: 16 food, 15 luggage, 100 tag, 500 international luggage; anything else uses the luggage layout
    @Override
    public final ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "f89e03924554d86c655f7798aac14b57", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "f89e03924554d86c655f7798aac14b57", new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        } else if (i == 16) {
            return new FoodViewHolder(inflateView(viewGroup, R.layout.trip_flight_rv_right_content_food_item));
        } else {
            if (i == 15) {
                return new LuggageViewHolder(inflateView(viewGroup, R.layout.trip_flight_rv_right_content_luggage_item));
            }
            if (i == 100) {
                return new TagViewHolder(inflateView(viewGroup, R.layout.trip_flight_rv_right_content_tag_item));
            } else if (i == 500) {
                return new StubViewHolder(inflateView(viewGroup, R.layout.trip_flight_intl_rv_right_content_luggage_item));
            } else {
                return new LuggageViewHolder(inflateView(viewGroup, R.layout.trip_flight_rv_right_content_luggage_item));
            }
        }
    }

    /**
     * The instanceof chain mirrors the holder classes created in onCreateItemViewHolder, and a
     * holder of any other class is left unbound. Each row kind has its own PatchProxy entry, and
     * when that entry takes over, the rest of its branch is skipped.
     */
    @Override
    public final void bindViewHolder(ViewHolder viewHolder, Object obj, int i) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, obj, new Integer(i)}, this, changeQuickRedirect, false, "41512ac53062d02485c0183ebbb90981", 4611686018427387904L, new Class[]{ViewHolder.class, XProductInfo.ProductItem.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, obj, new Integer(i)}, this, changeQuickRedirect, false, "41512ac53062d02485c0183ebbb90981", new Class[]{ViewHolder.class, XProductInfo.ProductItem.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        XProductInfo.ProductItem productItem = (XProductInfo.ProductItem) obj;
        if (viewHolder instanceof FoodViewHolder) {
            if (PatchProxy.isSupport(new Object[]{viewHolder, productItem}, this, changeQuickRedirect, false, "81b6e9f204d5f26b9d3260ef400c7b77", 4611686018427387904L, new Class[]{ViewHolder.class, XProductInfo.ProductItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewHolder, productItem}, this, changeQuickRedirect, false, "81b6e9f204d5f26b9d3260ef400c7b77", new Class[]{ViewHolder.class, XProductInfo.ProductItem.class}, Void.TYPE);
                return;
            }
            viewHolder.setText(R.id.tv_name, productItem.title);
            // The price is turned into text by concatenation with an empty string, with no
            // currency symbol, unlike the type 500 row.
            viewHolder.setText(R.id.tv_price, "" + productItem.price);
            ImageLoaderUtils.loadImage(this.context, productItem.logoUrl, R.drawable.trip_flight_airline_x_product_food, (ImageView) viewHolder.getView(R.id.iv_logo));
            // Fresh listeners are built on every bind and hold the item being bound now, so after
            // a holder is recycled its buttons act on the item it currently shows.
            viewHolder.setOnClickListener(R.id.iv_plus, new PlusClickListener(productItem, viewHolder));
            viewHolder.setOnClickListener(R.id.iv_minus, new MinusClickListener(productItem, viewHolder));
            // With count 3 the minus button and a "3" label are shown. With count 0 or below both
            // are hidden and count is reset to 0, which keeps the plus and minus listeners
            // starting from a non-negative value.
            if (productItem.count > 0) {
                viewHolder.setVisible(R.id.iv_minus, true);
                viewHolder.setVisible(R.id.tv_count, true);
                viewHolder.setText(R.id.tv_count, "" + productItem.count);
                return;
            }
            viewHolder.setVisible(R.id.iv_minus, false);
            viewHolder.setVisible(R.id.tv_count, false);
            productItem.count = 0;
        } else if (viewHolder instanceof LuggageViewHolder) {
            if (PatchProxy.isSupport(new Object[]{viewHolder, productItem}, this, changeQuickRedirect, false, "6e345eedeae58152f929e4110ea600fe", 4611686018427387904L, new Class[]{ViewHolder.class, XProductInfo.ProductItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewHolder, productItem}, this, changeQuickRedirect, false, "6e345eedeae58152f929e4110ea600fe", new Class[]{ViewHolder.class, XProductInfo.ProductItem.class}, Void.TYPE);
                return;
            }
            viewHolder.setText(R.id.tv_name, productItem.title);
            viewHolder.setText(R.id.tv_price, "" + productItem.price);
            viewHolder.setImageResource(R.id.iv_logo, R.drawable.trip_flight_airline_x_product_luggage);
            ((CheckBox) viewHolder.getView(R.id.cb_select)).setChecked(productItem.checked);
            // Luggage is all-or-nothing, so count mirrors checked and overwrites any earlier count
            // on every bind.
            productItem.count = productItem.checked ? 1 : 0;
        } else if (viewHolder instanceof TagViewHolder) {
            if (PatchProxy.isSupport(new Object[]{viewHolder, productItem}, this, changeQuickRedirect, false, "46ae9302857beb92a88b0017db4c7865", 4611686018427387904L, new Class[]{ViewHolder.class, XProductInfo.ProductItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewHolder, productItem}, this, changeQuickRedirect, false, "46ae9302857beb92a88b0017db4c7865", new Class[]{ViewHolder.class, XProductInfo.ProductItem.class}, Void.TYPE);
                return;
            }
            viewHolder.setText(R.id.tv_tag, productItem.title);
        } else if (viewHolder instanceof StubViewHolder) {
            if (PatchProxy.isSupport(new Object[]{viewHolder, productItem}, this, changeQuickRedirect, false, "5171191cb1527d4b6ef98a96a4f794b3", 4611686018427387904L, new Class[]{ViewHolder.class, XProductInfo.ProductItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewHolder, productItem}, this, changeQuickRedirect, false, "5171191cb1527d4b6ef98a96a4f794b3", new Class[]{ViewHolder.class, XProductInfo.ProductItem.class}, Void.TYPE);
                return;
            }
            viewHolder.setText(R.id.tv_name, productItem.title);
            // The text is the currency string, a space, then the number, so a price of 120 shows
            // as the symbol followed by " 120".
            viewHolder.setText(R.id.tv_price, this.context.getString(R.string.trip_flight_rmb_symbol) + " " + productItem.price);
            ((CheckBox) viewHolder.getView(R.id.cb_select)).setChecked(productItem.checked);
        }
    }

    // Adds one meal portion, up to 9
    private static final class PlusClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final XProductInfo.ProductItem productItem;
        private final ViewHolder viewHolder;

        /**
         * Keeps the item and holder from the bind that created it. The click edits the item
         * directly and never calls back into the adapter.
         */
        PlusClickListener(XProductInfo.ProductItem productItem, ViewHolder viewHolder) {
            this.productItem = productItem;
            this.viewHolder = viewHolder;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d0be046cafd13b61a0fe18b06a98b980", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d0be046cafd13b61a0fe18b06a98b980", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The click is tracked on every tap, including taps that change nothing because the
            // limit is already reached.
            AnalyticsUtils.trackClick("b_120am38m", "机上餐食选择页", "点击增减机上餐食按钮");
            // From 0 a tap makes 1 and reveals the minus button and counter; from 8 it makes 9; at
            // 9 the count stays put and only the tracking call runs.
            if (productItem.count < 9) {
                productItem.count++;
                if (productItem.count > 9) {
                    productItem.count = 9;
                } else {
                    viewHolder.setText(R.id.tv_count, "" + productItem.count);
                    viewHolder.setVisible(R.id.iv_minus, true);
                    viewHolder.setVisible(R.id.tv_count, true);
                }
            }
        }
    }

    // Removes one meal portion and hides the counter when none are left
    private static final class MinusClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final XProductInfo.ProductItem productItem;
        private final ViewHolder viewHolder;

        MinusClickListener(XProductInfo.ProductItem productItem, ViewHolder viewHolder) {
            this.productItem = productItem;
            this.viewHolder = viewHolder;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6b757b475521a67e1e43b6e33418dbe5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6b757b475521a67e1e43b6e33418dbe5", new Class[]{View.class}, Void.TYPE);
                return;
            }
            AnalyticsUtils.trackClick("b_120am38m", "机上餐食选择页", "点击增减机上餐食按钮");
            // The decrement happens before the check, so a tap at 1 reaches 0 and hides the
            // controls, and a value that falls below 0 is reset to 0.
            productItem.count--;
            if (productItem.count <= 0) {
                viewHolder.setVisible(R.id.iv_minus, false);
                viewHolder.setVisible(R.id.tv_count, false);
                productItem.count = 0;
            } else {
                viewHolder.setText(R.id.tv_count, "" + productItem.count);
            }
        }
    }

    /**
     * The holder subclasses carry no fields and serve only as type tags for the instanceof
     * dispatch in bindViewHolder.
     */
    private static final class FoodViewHolder extends ViewHolder {
        public FoodViewHolder(View view) {
            super(view);
        }
    }

    private static final class LuggageViewHolder extends ViewHolder {
        public LuggageViewHolder(View view) {
            super(view);
        }
    }

    private static final class TagViewHolder extends ViewHolder {
        public TagViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Created only for view type 500, and bound with the currency-prefixed price and the check box
     * state.
     */
    private static final class StubViewHolder extends ViewHolder {
        public StubViewHolder(View view) {
            super(view);
        }
    }
}
