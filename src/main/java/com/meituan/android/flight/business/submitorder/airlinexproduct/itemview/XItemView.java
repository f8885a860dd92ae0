/*
 * Draws one extra-product row: a name view with the title, and a content view that summarizes the
 * chosen products with counts, or shows the hint when nothing is chosen. setData builds the
 * summary by walking the products and keeping those whose rule id is a key of
 * XItemData.getRuleCounts. It formats each product with a string resource, trims at the last
 * separator and colors marks through buildHighlightedText. Taps on the two text views are passed,
 * with the current data, to the listener set by setOnItemClickListener.
 */
package com.meituan.android.flight.business.submitorder.airlinexproduct.itemview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.pricecheck.XProductListItem;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

public class XItemView extends RelativeLayout implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Last value given to setData; taps are ignored while it is null.
     */
    private XItemData data;
    private TextView nameView;
    private TextView contentView;
    /**
     * Set by the owning block; with none, taps do nothing.
     */
    private XItemData.ItemSelectionListener listener;

    public XItemView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "4d0fded563e0e080d2069ccbe1b9b7af", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "4d0fded563e0e080d2069ccbe1b9b7af", new Class[]{Context.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "15e91f94593a5e92146e9c6e59f64534", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "15e91f94593a5e92146e9c6e59f64534", new Class[0], Void.TYPE);
        } else {
            // Inflates the row layout into this view and makes both text views report to onClick;
            // the row itself gets no click listener here.
            inflate(getContext(), R.layout.trip_flight_layout_submit_airline_x_product_item, this);
            this.nameView = (TextView) findViewById(R.id.airline_x_name);
            this.nameView.setOnClickListener(this);
            this.contentView = (TextView) findViewById(R.id.airline_x_content);
            this.contentView.setOnClickListener(this);
        }
    }

    /**
     * Name view maps to onItemSelected and content view to onItemDeselected; any other id is
     * ignored.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "f253312fe0b79acb8e6528149b75e48e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "f253312fe0b79acb8e6528149b75e48e", new Class[]{View.class}, Void.TYPE);
        } else if (this.data != null) {
            if (view.getId() == R.id.airline_x_name) {
                if (this.listener != null) {
                    this.listener.onItemSelected(this.data);
                }
            } else if (view.getId() == R.id.airline_x_content && this.listener != null) {
                this.listener.onItemDeselected(this.data);
            }
        }
    }

    public void setData(XItemData xItemData) {
        if (PatchProxy.isSupport(new Object[]{xItemData}, this, patchRedirect, false, "e008118d5e7076ed9e1ba0578ce0d38d", 4611686018427387904L, new Class[]{XItemData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{xItemData}, this, patchRedirect, false, "e008118d5e7076ed9e1ba0578ce0d38d", new Class[]{XItemData.class}, Void.TYPE);
            return;
        }
        this.data = xItemData;
        // A null argument hides the row and leaves data null, which also turns later taps into
        // no-ops.
        if (this.data == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        this.nameView.setText(this.data.title);
        SpannableStringBuilder spannableBucket;
        if (PatchProxy.isSupport(new Object[]{xItemData}, this, patchRedirect, false, "e9f29132bb59ccc1b79edb1080ad4bd6", 4611686018427387904L, new Class[]{XItemData.class}, SpannableStringBuilder.class)) {
            spannableBucket = (SpannableStringBuilder) PatchProxy.accessDispatch(new Object[]{xItemData}, this, patchRedirect, false, "e9f29132bb59ccc1b79edb1080ad4bd6", new Class[]{XItemData.class}, SpannableStringBuilder.class);
        } else {
            List<XProductListItem> products = xItemData.products;
            Map<String, Integer> ruleCounts = xItemData.getRuleCounts();
            String text;
            if (PatchProxy.isSupport(new Object[]{products, ruleCounts}, this, patchRedirect, false, "4db72faa7d5aa390f751dbc9061f6c23", 4611686018427387904L, new Class[]{List.class, Map.class}, String.class)) {
                text = (String) PatchProxy.accessDispatch(new Object[]{products, ruleCounts}, this, patchRedirect, false, "4db72faa7d5aa390f751dbc9061f6c23", new Class[]{List.class, Map.class}, String.class);
            } else if (!CollectionUtils2.isEmpty(products) && ruleCounts != null && !ruleCounts.isEmpty()) {
                // Products are walked in list order, so the summary follows product order, not
                // group order; empty products or missing counts give empty text and the row falls
                // back to the hint.
                StringBuilder textBuilder = new StringBuilder();
                for (XProductListItem item : products) {
                    if (item != null && ruleCounts.containsKey(item.getRuleId())) {
                        String name = "";
                        // Category id 15 uses the short description as the name; other items use
                        // their name when non-empty and otherwise an empty name.
                        if (item.getCategoryId() == 15) {
                            name = item.getShortDesc();
                        } else if (!TextUtils.isEmpty(item.getName())) {
                            name = item.getName();
                        }
                        // Each matched product adds one formatted piece made from its name and the
                        // summed count stored under its rule id.
                        textBuilder.append(getContext().getResources().getString(R.string.trip_flight_airline_xproduct_category, name, ruleCounts.get(item.getRuleId())));
                    }
                }
                // Cut the text at the last "|" separator
                int lastSeparator = textBuilder.lastIndexOf("|");
                // Everything from the last | on is dropped, so "a|b|" becomes "a|b"; text with no
                // | is kept whole.
                text = lastSeparator != -1 ? textBuilder.substring(0, lastSeparator) : textBuilder.toString();
            } else {
                text = "";
            }
            spannableBucket = buildHighlightedText(text);
        }
        // buildHighlightedText gives null only for empty text, which is the case where the gray
        // hint replaces the summary.
        if (spannableBucket == null) {
            this.contentView.setTextColor(ContextCompat.getColor(getContext(), R.color.trip_flight_gray_light_text));
            this.contentView.setText(this.data.hint);
        } else {
            this.contentView.setTextColor(ContextCompat.getColor(getContext(), R.color.trip_flight_black1));
            this.contentView.setText(spannableBucket);
        }
        // The hint is also set as the TextView hint, so it shows whenever the displayed text is
        // empty.
        this.contentView.setHint(this.data.hint);
    }

    public void setOnItemClickListener(XItemData.ItemSelectionListener itemSelectionListener) {
        // Replaces any earlier listener; the block gives every row the same shared listener.
        this.listener = itemSelectionListener;
    }

    // Colors every "x" and the "|" that follows it
    private SpannableStringBuilder buildHighlightedText(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "1dc5ff320b9778646e17963c570b3b0c", 4611686018427387904L, new Class[]{String.class}, SpannableStringBuilder.class)) {
            return (SpannableStringBuilder) PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "1dc5ff320b9778646e17963c570b3b0c", new Class[]{String.class}, SpannableStringBuilder.class);
        }
        // Null or empty text gives null, which setData reads as no summary.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        // The loop walks each x from left to right and stops once the previous position equals the
        // last x index. For "ax1|bx2" the last x is at 5: the passes find 1 (coloring it and the |
        // at 3), then 5 (no later |), then none, after which previous becomes 5 and the loop ends.
        // Text with no x has a last index of -1 and ends at once.
        int lastIndexOf = str.lastIndexOf("x");
        int previousIndex = -1;
        int currentIndex = -1;
        while (true) {
            if (previousIndex != lastIndexOf) {
                int indexOf = str.indexOf("x", currentIndex + 1);
                if (indexOf != -1) {
                    // The | colored below is the first one at or after this x, so two x before one
                    // | set two spans on it.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.trip_flight_black3)), indexOf, indexOf + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int separatorIndex = str.indexOf("|", indexOf);
                    if (separatorIndex != -1) {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.trip_flight_divider_background_gray)), separatorIndex, separatorIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    previousIndex = currentIndex;
                    currentIndex = indexOf;
                } else {
                    previousIndex = currentIndex;
                    currentIndex = indexOf;
                }
            } else {
                break;
            }
        }
        return spannableStringBuilder;
    }
}
