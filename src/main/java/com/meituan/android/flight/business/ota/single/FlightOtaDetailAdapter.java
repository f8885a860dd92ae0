/*
 * Turns a list of ticket offers into RecyclerView rows, choosing a transit layout or a normal
 * layout for each item and filling each row's price, logos, labels, child and baby fares, sale
 * marks and extra-product section from that item. The bind methods also write back into each item:
 * its price, origin price and plus-price text. The price change from extra products is always
 * computed from a per-item base price kept in a map, so binding a row again gives the same result.
 * Rows report taps through onClick to an OnItemClickListener set by the caller, using the position
 * stored in the tapped view's tag. Extra-product description taps open a dialog through the
 * supplied FragmentManager. Normal rows that show the self-product logo are collected in
 * mtSelfHolders so that startLightningAnimation can animate them after binding.
 */
package com.meituan.android.flight.business.ota.single;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.ota.single.view.FlightOtaXProductView;
import com.meituan.android.flight.business.submitorder.xproduct.XProductDescDialogFragment;
import com.meituan.android.flight.model.bean.ota.NewOtaListResult;
import com.meituan.android.flight.model.bean.pricecheck.XProductListItem;
import com.meituan.android.flight.views.corner.CornerMarkView;
import com.meituan.android.flight.views.LightningView;
import com.meituan.android.flight.views.RecordDrawTextView;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.ColorUtils;
import com.meituan.android.trafficayers.utils.ImageUtils;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for the description and order areas of every row, and as the
 * description listener for each row's extra-product view. The constructor and every adapter method
 * other than startLightningAnimation first ask PatchProxy.isSupport whether to hand the call and
 * its arguments to patchRedirect through accessDispatch. When that check succeeds, the method's
 * own body does not run.
 */
public final class FlightOtaDetailAdapter extends RecyclerView.Adapter implements View.OnClickListener, FlightOtaXProductView.XProductDescClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds normal-row holders currently bound to a self-product item that has an image.
     * onBindNormalViewHodler removes a holder on each bind with a non-null item and adds it back
     * only when that item still qualifies, so a reused row is animated only for the item it now
     * shows.
     */
    public List<NormalViewHolder> mtSelfHolders;
    /**
     * The constructor sets this to null and the caller assigns it; while it is null, onClick
     * ignores row taps.
     */
    public OnItemClickListener clickListener;
    private Context context;
    private LayoutInflater inflater;
    private List<NewOtaListResult.OtaItemInfo> itemList;
    /**
     * Used only by onDescClick to show the extra-product description dialog.
     */
    private FragmentManager fragmentManager;
    /**
     * Keyed by object identity rather than equals, so two equal items keep separate entries. Each
     * entry holds the price the item had when bindXProductPrice first saw it, and
     * onBindNormalViewHodler reads it back as the origin price.
     */
    private final Map<NewOtaListResult.OtaItemInfo, Integer> xProductBasePrices = new IdentityHashMap<>();

    public FlightOtaDetailAdapter(Context context, List<NewOtaListResult.OtaItemInfo> itemList, FragmentManager fragmentManager) {
        if (PatchProxy.isSupport(new Object[]{context, itemList, fragmentManager}, this, patchRedirect, false, "da6c380c682e01070519d397441bef9e", 6917529027641081856L, new Class[]{Context.class, List.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, itemList, fragmentManager}, this, patchRedirect, false, "da6c380c682e01070519d397441bef9e", new Class[]{Context.class, List.class, FragmentManager.class}, Void.TYPE);
            return;
        }
        // Starts empty; only onBindNormalViewHodler adds holders to it.
        this.mtSelfHolders = new ArrayList<>();
        this.clickListener = null;
        this.context = context;
        this.itemList = itemList;
        this.fragmentManager = fragmentManager;
        // Logs one exposure event for each round-trip item in the list. This happens once, when
        // the adapter is built, not on each bind; null entries are skipped.
        if (!CollectionUtils2.isEmpty(itemList)) {
            for (NewOtaListResult.OtaItemInfo otaItemInfo : itemList) {
                if (otaItemInfo != null && otaItemInfo.isSlfOfRoundTrip()) {
                    AnalyticsUtils.trackEvent("0102100799", this.context.getString(R.string.trip_flight_cid_detail), "往返特惠曝光");
                }
            }
        }
        // Every row layout in onCreateViewHolder is inflated through this inflater, which is
        // handed to Transformer.collectInflater before being kept.
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        Transformer.collectInflater("com.meituan.android.flight.business.ota.single.FlightOtaDetailAdapter", layoutInflater);
        this.inflater = layoutInflater;
    }

    /**
     * Gives each self-operated row a short fade-in; when it ends, LightningAnimationListener starts
     * the row's lightning sweep.
     */
    public final void startLightningAnimation() {
        for (NormalViewHolder holder : this.mtSelfHolders) {
            // Only holders in mtSelfHolders at the moment of the call are animated, so the call
            // has an effect only after rows have been bound. Each holder gets its own animation
            // object on its lightning view.
            Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setDuration(300L);
            fadeIn.setAnimationListener(new LightningAnimationListener(this, holder));
            holder.lightningView.startAnimation(fadeIn);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "96fcd9e6f6046661ccaffa0fa5fcb83d", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "96fcd9e6f6046661ccaffa0fa5fcb83d", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // Returns 1 for a transit item and 0 for everything else; an empty or null list also gives
        // 0. For example, a position whose item reports isTransit() as true gives 1, which
        // onCreateViewHolder turns into a TransitViewHolder.
        if (CollectionUtils2.isEmpty(this.itemList) || !this.itemList.get(position).isTransit()) {
            return 0;
        }
        return 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "09cfc5b95c9f1c3851bec1007f69aa1d", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "09cfc5b95c9f1c3851bec1007f69aa1d", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        }
        // Any view type other than 1 gets the normal layout, so the two values from
        // getItemViewType map one to one onto the two holder classes.
        if (viewType == 1) {
            View view = this.inflater.inflate(R.layout.trip_flight_layout_item_ota_transit, parent, false);
            return new TransitViewHolder(view);
        } else {
            View view = this.inflater.inflate(R.layout.trip_flight_layout_item_ota_abtest, parent, false);
            return new NormalViewHolder(view);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "bcf6a8e757b4e1c25984ed7c2892f7d4", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "bcf6a8e757b4e1c25984ed7c2892f7d4", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else if (holder instanceof NormalViewHolder) {
            onBindNormalViewHodler((NormalViewHolder) holder, position);
        } else if (holder instanceof TransitViewHolder) {
            onBindTransitViewHolder((TransitViewHolder) holder, position);
        }
    }

    public void onBindNormalViewHodler(NormalViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "ad5e4b92470910d809b91b78d2845362", 4611686018427387904L, new Class[]{NormalViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "ad5e4b92470910d809b91b78d2845362", new Class[]{NormalViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // An empty list returns before indexing, and a null entry binds nothing.
        if (CollectionUtils2.isEmpty(this.itemList)) {
            return;
        }
        NewOtaListResult.OtaItemInfo otaItemInfo = this.itemList.get(position);
        if (otaItemInfo != null) {
            // Shows the item's stored price. After an earlier bind with category-0 extra products,
            // that price already includes their adjustment; for such items bindXProductPrice
            // further down overwrites this text with a value recomputed from the base.
            holder.priceText.setText(String.valueOf(otaItemInfo.getPrice()));
            // Captures the original price: the price kept before bindXProductPrice first
            // rewrote it, or else the current one, so this line must stay ahead of the
            // extra-product binding.
            Integer basePrice = this.xProductBasePrices.get(otaItemInfo);
            otaItemInfo.setOriginPrice(basePrice != null ? basePrice.intValue() : otaItemInfo.getPrice());
            // A positive insurance amount is formatted into the plus-price text, and the same
            // string is saved on the item. Zero or a negative amount hides the view and saves an
            // empty string.
            if (otaItemInfo.getInsurance() > 0) {
                holder.plusPriceText.setText(this.context.getString(R.string.trip_flight_plus_insurance, Integer.valueOf(otaItemInfo.getInsurance())));
                otaItemInfo.setPlusPriceText(holder.plusPriceText.getText().toString());
                holder.plusPriceText.setVisibility(View.VISIBLE);
            } else {
                otaItemInfo.setPlusPriceText("");
                holder.plusPriceText.setVisibility(View.GONE);
            }
            // The special section is hidden only when the image, the product names and the slogan
            // are all empty; any one of them keeps it visible.
            if (TextUtils.isEmpty(otaItemInfo.getImage()) && CollectionUtils2.isEmpty(otaItemInfo.getProductName()) && TextUtils.isEmpty(otaItemInfo.getSlogan())) {
                holder.specialLayout.setVisibility(View.GONE);
            } else {
                holder.specialLayout.setVisibility(View.VISIBLE);
            }
            // Removed before the image check so the holder is re-added only if this item still
            // qualifies. List.remove does nothing when the holder is not in the list.
            this.mtSelfHolders.remove(holder);
            // There are three logo cases. No image shows the plain logo area without b1Image. A
            // self-product image fills the self-product logo area's background and registers the
            // holder for the lightning animation. Any other image goes into b1Image inside the
            // plain logo area.
            if (TextUtils.isEmpty(otaItemInfo.getImage())) {
                holder.normalLogoLayout.setVisibility(View.VISIBLE);
                holder.b1Image.setVisibility(View.GONE);
                holder.mtLogoLayout.setVisibility(View.GONE);
            } else {
                if (otaItemInfo.isMtSelfProduct()) {
                    holder.mtLogoLayout.setVisibility(View.VISIBLE);
                    holder.normalLogoLayout.setVisibility(View.GONE);
                    // In both bind methods, image URLs pass through ImageUtils.formatImageUrl
                    // before loading.
                    ImageUtils.loadImage(this.context, ImageUtils.formatImageUrl(otaItemInfo.getImage()), null, holder.productBgImage);
                    this.mtSelfHolders.add(holder);
                } else {
                    holder.mtLogoLayout.setVisibility(View.GONE);
                    holder.normalLogoLayout.setVisibility(View.VISIBLE);
                    holder.b1Image.setVisibility(View.VISIBLE);
                    ImageUtils.loadImage(this.context, ImageUtils.formatImageUrl(otaItemInfo.getImage()), null, holder.b1Image);
                }
            }
            // At most two product names are shown. A single name is colored from its own color
            // string, with black3 passed to ColorUtils.parseColor. With two or more, the first is
            // passed the theme color and the second black3, and names after the second are not
            // shown.
            if (CollectionUtils2.isEmpty(otaItemInfo.getProductName())) {
                holder.b2aText.setVisibility(View.GONE);
                holder.b2bText.setVisibility(View.GONE);
            } else if (otaItemInfo.getProductName().size() == 1) {
                holder.b2aText.setVisibility(View.VISIBLE);
                holder.b2bText.setVisibility(View.GONE);
                holder.b2aText.setText(otaItemInfo.getProductName().get(0).getContent());
                holder.b2aText.setTextColor(ColorUtils.parseColor(this.context, otaItemInfo.getProductName().get(0).getColor(), R.color.trip_flight_black3));
            } else {
                holder.b2aText.setVisibility(View.VISIBLE);
                holder.b2bText.setVisibility(View.VISIBLE);
                holder.b2aText.setText(otaItemInfo.getProductName().get(0).getContent());
                holder.b2aText.setTextColor(ColorUtils.parseColor(this.context, otaItemInfo.getProductName().get(0).getColor(), R.color.trip_flight_theme_text_color));
                holder.b2bText.setText(otaItemInfo.getProductName().get(1).getContent());
                holder.b2bText.setTextColor(ColorUtils.parseColor(this.context, otaItemInfo.getProductName().get(1).getColor(), R.color.trip_flight_black3));
            }
            setTextOrHide(holder.b3Text, otaItemInfo.getSlogan());
            setTextOrHide(holder.b4Text, otaItemInfo.getDiscount());
            setTextOrHide(holder.productNameText, otaItemInfo.getAfterSale());
            // The child and baby row appears when either the minors price or the baby tag is
            // present. bindBabyChildTextColor then decides which text goes into which of the two
            // views.
            if (TextUtils.isEmpty(otaItemInfo.getMinorsPrice()) && TextUtils.isEmpty(otaItemInfo.getBabyPriceTag())) {
                holder.childBabyLayout.setVisibility(View.GONE);
            } else {
                holder.childBabyLayout.setVisibility(View.VISIBLE);
                bindBabyChildTextColor(holder.b6Text, holder.b11Text, otaItemInfo);
            }
            // The corner mark takes its background color name and its text from the item's sale
            // activity; without one it is hidden.
            if (otaItemInfo.hasSaleActivity()) {
                holder.cornerMarkView.setVisibility(View.VISIBLE);
                holder.cornerMarkView.setBackgroundColorByName(otaItemInfo.getSaleActivity().getColor(), R.color.trip_flight_theme_text_color);
                holder.cornerMarkView.setText(otaItemInfo.getSaleActivity().getContent());
            } else {
                holder.cornerMarkView.setVisibility(View.GONE);
            }
            if (otaItemInfo.hasRedPackageDisplay()) {
                // mutate() gives this view its own drawable state, so filling it with the
                // red-package color does not change other views drawn from the same resource. The
                // background must be a GradientDrawable for the cast to succeed.
                holder.b8aText.setVisibility(View.VISIBLE);
                ((GradientDrawable) holder.b8aText.getBackground().mutate()).setColor(ColorUtils.parseColor(this.context, otaItemInfo.getRedPackage().getText().getColor(), R.color.trip_flight_theme_text_color));
                holder.b8aText.setText(otaItemInfo.getRedPackage().getText().getContent());
            } else {
                holder.b8aText.setVisibility(View.GONE);
            }
            if (otaItemInfo.hasRedPackagePrice()) {
                // One parsed color is used for both the 0.5dp stroke of the mutated background and
                // the text, so the outline and the price text match.
                int color = ColorUtils.parseColor(this.context, otaItemInfo.getRedPackage().getPrice().getColor(), R.color.trip_flight_theme_text_color);
                holder.b8bText.setVisibility(View.VISIBLE);
                ((GradientDrawable) holder.b8bText.getBackground().mutate()).setStroke(CompatDisplayUtils.dp2px(this.context, 0.5f), color);
                holder.b8bText.setText(otaItemInfo.getRedPackage().getPrice().getContent());
                holder.b8bText.setTextColor(color);
            } else {
                holder.b8bText.setVisibility(View.GONE);
            }
            setTextOrHide(holder.specialLabelText, otaItemInfo.getSpecialLabel());
            // Extra products are handled by category. Category 1 shows the bottom container with
            // the selectable product list, wired to a ProductClickListener built from this
            // adapter, item and holder, and to this adapter for description taps. Category 0 keeps
            // the container hidden and folds the products' prices into the displayed price through
            // bindXProductPrice.
            if (!otaItemInfo.hasXProducts()) {
                holder.bottomContainer.setVisibility(View.GONE);
            } else if (otaItemInfo.getXProductCategory() == 1) {
                holder.bottomContainer.setVisibility(View.VISIBLE);
                holder.xProductView.setOnXProductItemChangedListener(new ProductClickListener(this, otaItemInfo, holder));
                holder.xProductView.setOnXProductDescClickListener(this);
                holder.xProductView.setProducts(otaItemInfo.getShowXProducts());
            } else if (otaItemInfo.getXProductCategory() == 0) {
                holder.bottomContainer.setVisibility(View.GONE);
                bindXProductPrice(holder.priceText, otaItemInfo);
            }
            // Both calls depend on state set above. setDescAndBottomContainerMargin reads the
            // visibility of the special section, the bottom container and the b6 text, so it must
            // run after all of those are set.
            setBottomRevision(holder, otaItemInfo);
            setDescAndBottomContainerMargin(holder);
            // The adapter position is stored as the tag of both tappable areas; onClick reads it
            // back to report which row was tapped.
            holder.descLayout.setTag(Integer.valueOf(position));
            holder.descLayout.setOnClickListener(this);
            holder.orderLayout.setTag(Integer.valueOf(position));
            holder.orderLayout.setOnClickListener(this);
        }
    }

    public void onBindTransitViewHolder(TransitViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "3521390ffe90b8de8a8bf88a1b7da639", 4611686018427387904L, new Class[]{TransitViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "3521390ffe90b8de8a8bf88a1b7da639", new Class[]{TransitViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (CollectionUtils2.isEmpty(this.itemList)) {
            return;
        }
        NewOtaListResult.OtaItemInfo otaItemInfo = this.itemList.get(position);
        if (otaItemInfo != null) {
            // Handles price and insurance as the normal row does, but never sets the origin price,
            // and it always hides the remaining-ticket count further down.
            holder.priceText.setText(String.valueOf(otaItemInfo.getPrice()));
            if (otaItemInfo.getInsurance() > 0) {
                holder.plusPriceText.setText(this.context.getString(R.string.trip_flight_plus_insurance, Integer.valueOf(otaItemInfo.getInsurance())));
                otaItemInfo.setPlusPriceText(holder.plusPriceText.getText().toString());
                holder.plusPriceText.setVisibility(View.VISIBLE);
            } else {
                otaItemInfo.setPlusPriceText("");
                holder.plusPriceText.setVisibility(View.GONE);
            }
            // The second logo is checked only when the first image is present; each image view is
            // shown only when its URL is non-empty.
            if (TextUtils.isEmpty(otaItemInfo.getFirstImage())) {
                holder.logoImage1.setVisibility(View.GONE);
            } else {
                holder.logoImage1.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(this.context, ImageUtils.formatImageUrl(otaItemInfo.getFirstImage()), null, holder.logoImage1);
                if (TextUtils.isEmpty(otaItemInfo.getSecondImage())) {
                    holder.logoImage2.setVisibility(View.GONE);
                } else {
                    holder.logoImage2.setVisibility(View.VISIBLE);
                    ImageUtils.loadImage(this.context, ImageUtils.formatImageUrl(otaItemInfo.getSecondImage()), null, holder.logoImage2);
                }
            }
            if (TextUtils.isEmpty(otaItemInfo.getJoinedProductName())) {
                holder.coName.setVisibility(View.GONE);
            } else {
                holder.coName.setVisibility(View.VISIBLE);
                holder.coName.setText(otaItemInfo.getJoinedProductName());
            }
            // Each optional text goes through setTextOrHide, which hides its view when the text is
            // empty.
            setTextOrHide(holder.tagText, otaItemInfo.getSlogan());
            setTextOrHide(holder.seatText, otaItemInfo.getSeatspace());
            setTextOrHide(holder.afterSaleText, otaItemInfo.getAfterSale());
            holder.ticketLeftText.setVisibility(View.GONE);
            setTextOrHide(holder.specialLabelText, otaItemInfo.getSpecialLabel());
            if (!otaItemInfo.hasXProducts()) {
                holder.bottomContainer.setVisibility(View.GONE);
            } else if (otaItemInfo.getXProductCategory() == 1) {
                holder.bottomContainer.setVisibility(View.VISIBLE);
                holder.xProductView.setOnXProductItemChangedListener(new ProductLayoutListener(this, otaItemInfo, holder));
                holder.xProductView.setOnXProductDescClickListener(this);
                holder.xProductView.setProducts(otaItemInfo.getShowXProducts());
            } else if (otaItemInfo.getXProductCategory() == 0) {
                holder.bottomContainer.setVisibility(View.GONE);
                bindXProductPrice(holder.priceText, otaItemInfo);
            }
            holder.descLayout.setTag(Integer.valueOf(position));
            holder.descLayout.setOnClickListener(this);
            holder.orderLayout.setTag(Integer.valueOf(position));
            holder.orderLayout.setOnClickListener(this);
        }
    }

    /**
     * Colors and fills the two child and baby views from the item's purchase flags. The first view
     * gets the theme color when either kind of ticket can be bought; the second gets it only when
     * both can; otherwise each uses black3. The first view normally shows the minors price and the
     * second the baby tag. They swap only when baby tickets can be bought but child tickets
     * cannot. For example, with child false and baby true, the first view is theme-colored and
     * shows the baby tag, and the second is black3 and shows the minors price.
     */
    private void bindBabyChildTextColor(TextView textView1, TextView textView2, NewOtaListResult.OtaItemInfo otaItemInfo) {
        if (PatchProxy.isSupport(new Object[]{textView1, textView2, otaItemInfo}, this, patchRedirect, false, "6daaf8c04110dea664a90d3af23918e7", 4611686018427387904L, new Class[]{TextView.class, TextView.class, NewOtaListResult.OtaItemInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView1, textView2, otaItemInfo}, this, patchRedirect, false, "6daaf8c04110dea664a90d3af23918e7", new Class[]{TextView.class, TextView.class, NewOtaListResult.OtaItemInfo.class}, Void.TYPE);
            return;
        }
        if (otaItemInfo.isCanBuyChildTicket() || otaItemInfo.isCanBuyBabyTicket()) {
            textView1.setTextColor(ContextCompat.getColor(this.context, R.color.trip_flight_theme_text_color));
        } else {
            textView1.setTextColor(ContextCompat.getColor(this.context, R.color.trip_flight_black3));
        }
        if (otaItemInfo.isCanBuyChildTicket() && otaItemInfo.isCanBuyBabyTicket()) {
            textView2.setTextColor(ContextCompat.getColor(this.context, R.color.trip_flight_theme_text_color));
        } else {
            textView2.setTextColor(ContextCompat.getColor(this.context, R.color.trip_flight_black3));
        }
        if (!otaItemInfo.isCanBuyChildTicket() && otaItemInfo.isCanBuyBabyTicket()) {
            setTextOrHide(textView1, otaItemInfo.getBabyPriceTag());
            setTextOrHide(textView2, otaItemInfo.getMinorsPrice());
        } else {
            setTextOrHide(textView1, otaItemInfo.getMinorsPrice());
            setTextOrHide(textView2, otaItemInfo.getBabyPriceTag());
        }
    }

    /**
     * Styles the pay area, the order text and the remaining-ticket count. A round-trip item gets a
     * white background stroked in the #FF7710 color, order text in that color, and no count. Other
     * items get back the background cached in the holder, white text and the count rule. The
     * holder may have been styled as round-trip by an earlier bind, so both branches set every
     * property.
     */
    private void setBottomRevision(NormalViewHolder holder, NewOtaListResult.OtaItemInfo otaItemInfo) {
        if (PatchProxy.isSupport(new Object[]{holder, otaItemInfo}, this, patchRedirect, false, "f87f0e2892eba2e8394e51ae26a48313", 4611686018427387904L, new Class[]{NormalViewHolder.class, NewOtaListResult.OtaItemInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, otaItemInfo}, this, patchRedirect, false, "f87f0e2892eba2e8394e51ae26a48313", new Class[]{NormalViewHolder.class, NewOtaListResult.OtaItemInfo.class}, Void.TYPE);
            return;
        }
        if (otaItemInfo.isSlfOfRoundTrip()) {
            holder.ticketLeftText.setVisibility(View.GONE);
            holder.payLayout.setBackgroundDrawable(getStrokeBackground("#FF7710", R.drawable.trip_flight_bg_flag_ship_tips_red));
            holder.orderText.setTextColor(ColorUtils.parseColor(this.context, "#FF7710", R.color.trip_flight_theme_text_color));
        } else {
            holder.payLayout.setBackgroundDrawable(holder.payBackground);
            holder.orderText.setTextColor(Color.WHITE);
            // Only counts from 0 to 9 are shown. A ticket value of 3 is formatted into the
            // ticket_left string, while 10 or -1 hides the view.
            if (otaItemInfo.getTicket() > 9 || otaItemInfo.getTicket() < 0) {
                holder.ticketLeftText.setVisibility(View.GONE);
            } else {
                holder.ticketLeftText.setVisibility(View.VISIBLE);
                holder.ticketLeftText.setText(String.format(this.context.getResources().getString(R.string.trip_flight_ticket_left), Integer.valueOf(otaItemInfo.getTicket())));
            }
        }
        // When the item carries a button, its text replaces the order text and its font size is
        // applied in scaled pixels.
        if (otaItemInfo.getButton() != null) {
            holder.orderText.setText(otaItemInfo.getButton().getContent());
            holder.orderText.setTextSize(TypedValue.COMPLEX_UNIT_SP, otaItemInfo.getButton().getFontSize());
        }
    }

    // White-filled copy of the given drawable with a 1dp stroke in the given color.
    private Drawable getStrokeBackground(String color, int drawableRes) {
        if (PatchProxy.isSupport(new Object[]{color, new Integer(drawableRes)}, this, patchRedirect, false, "4aa37c7cd5bfa340fb85024dfc990f2b", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{color, new Integer(drawableRes)}, this, patchRedirect, false, "4aa37c7cd5bfa340fb85024dfc990f2b", new Class[]{String.class, Integer.TYPE}, Drawable.class);
        }
        // mutate() keeps the white fill and stroke from changing other users of the same drawable
        // resource. The resource must be a GradientDrawable, and the stroke is 1dp converted to
        // pixels.
        GradientDrawable drawable = (GradientDrawable) this.context.getResources().getDrawable(drawableRes).mutate();
        drawable.setColor(Color.WHITE);
        drawable.setStroke(CompatDisplayUtils.dp2px(this.context, 1.0f), ColorUtils.parseColor(this.context, color, R.color.trip_flight_theme_text_color));
        return drawable;
    }

    /**
     * Sets the description area's padding from the current visibilities, so it must run after the
     * bind has set them. If the special section, the bottom container and the b6 text are all
     * gone, the padding is 15dp on the left, top and bottom. If the bottom container is visible,
     * it is 15dp left, 10dp top and 5dp bottom. The right padding is 0 in both cases. In any other
     * case the padding is left unchanged.
     */
    private void setDescAndBottomContainerMargin(NormalViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, patchRedirect, false, "80a610a7b7e30c65f6db35582b53761f", 4611686018427387904L, new Class[]{NormalViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, patchRedirect, false, "80a610a7b7e30c65f6db35582b53761f", new Class[]{NormalViewHolder.class}, Void.TYPE);
        } else if (holder.itemView.findViewById(R.id.ota_special_layout).getVisibility() == View.GONE && holder.itemView.findViewById(R.id.ll_ota_bottom_container).getVisibility() == View.GONE && holder.itemView.findViewById(R.id.tv_ota_item_b6).getVisibility() == View.GONE) {
            int padding = CompatDisplayUtils.dp2px(this.context, 15.0f);
            holder.itemView.findViewById(R.id.desc_layout).setPadding(padding, padding, 0, padding);
        } else if (holder.itemView.findViewById(R.id.ll_ota_bottom_container).getVisibility() == View.VISIBLE) {
            int padding = CompatDisplayUtils.dp2px(this.context, 15.0f);
            int paddingTop = CompatDisplayUtils.dp2px(this.context, 10.0f);
            int buttonMargin = CompatDisplayUtils.dp2px(this.context, 5.0f);
            holder.itemView.findViewById(R.id.desc_layout).setPadding(padding, paddingTop, 0, buttonMargin);
        }
    }

    /**
     * TextUtils.isEmpty treats null and the empty string alike, so either hides the view. Every
     * optional label in both bind methods goes through here.
     */
    private void setTextOrHide(TextView textView, String con) {
        if (PatchProxy.isSupport(new Object[]{textView, con}, this, patchRedirect, false, "a346f8108a3128ab47f9029f4fbdb4ca", 4611686018427387904L, new Class[]{TextView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, con}, this, patchRedirect, false, "a346f8108a3128ab47f9029f4fbdb4ca", new Class[]{TextView.class, String.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(con)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(con);
        }
    }

    @Override
    public final int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5956b3062f8f1b6888faeb1354eeca1c", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5956b3062f8f1b6888faeb1354eeca1c", new Class[0], Integer.TYPE)).intValue();
        } else if (this.itemList != null) {
            return this.itemList.size();
        } else {
            return 0;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "d7eab2ce5f459ecbdb3ead99def0540e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "d7eab2ce5f459ecbdb3ead99def0540e", new Class[]{View.class}, Void.TYPE);
        } else if (this.clickListener != null) {
            this.clickListener.onItemClick(v, ((Integer) v.getTag()).intValue());
        }
    }

    @Override // com.meituan.android.flight.business.ota.single.view.FlightOtaXProductView.XProductDescClickListener
    public final void onDescClick(ArrayList<XProductListItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "97a61786df78e358a2c256d85b1a072a", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "97a61786df78e358a2c256d85b1a072a", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // The click is logged before the list is checked, so an empty list is still counted.
        AnalyticsUtils.trackEvent("0102101247", "航班详情页-机票", "用户点击相关说明页面");
        if (!CollectionUtils2.isEmpty(list)) {
            // Finds the first checked product to open the dialog on, or starts at 0. For checks
            // [false, true, true] the index is 1; when none is checked, the loop runs off the end
            // and resets to 0.
            int selectedIndex = 0;
            while (true) {
                if (selectedIndex < list.size()) {
                    if (list.get(selectedIndex).isCheck()) {
                        break;
                    }
                    selectedIndex++;
                } else {
                    selectedIndex = 0;
                    break;
                }
            }
            // The dialog gets the full list and the chosen index. Showing it needs the
            // FragmentManager given to the constructor.
            XProductDescDialogFragment descDialogFragment = XProductDescDialogFragment.newInstance(list, selectedIndex);
            descDialogFragment.show(this.fragmentManager, "detail xProduct desc");
        }
    }

    private void bindXProductPrice(TextView priceTextView, NewOtaListResult.OtaItemInfo otaItemInfo) {
        int sumPlusPrice = 0;
        int sumXproductPrice = 0;
        if (PatchProxy.isSupport(new Object[]{priceTextView, otaItemInfo}, this, patchRedirect, false, "e477418fccd73ae21e61d41e31f35b76", 4611686018427387904L, new Class[]{TextView.class, NewOtaListResult.OtaItemInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{priceTextView, otaItemInfo}, this, patchRedirect, false, "e477418fccd73ae21e61d41e31f35b76", new Class[]{TextView.class, NewOtaListResult.OtaItemInfo.class}, Void.TYPE);
            return;
        }
        // Sums the price and the profit price over the shown extra products. A null or empty list
        // leaves both sums at zero, so the stored price goes back to its base.
        List<XProductListItem> list = otaItemInfo.getShowXProducts();
        if (!CollectionUtils2.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                XProductListItem item = list.get(i);
                sumXproductPrice += item.getPrice();
                sumPlusPrice += item.getProfitPrice();
            }
        }
        // Writes the adjusted price back into the item: the profit part of each shown extra
        // product is taken off and its full price is added. With price 1000 and extras priced 30
        // and 20 carrying profit 10 and 5, the stored price becomes 1000 - 15 + 50 = 1035. Each
        // bind starts from the price the item had on its first bind, so a second bind still gives
        // 1035.
        Integer basePrice = this.xProductBasePrices.get(otaItemInfo);
        if (basePrice == null) {
            basePrice = Integer.valueOf(otaItemInfo.getPrice());
            this.xProductBasePrices.put(otaItemInfo, basePrice);
        }
        otaItemInfo.setPrice((basePrice.intValue() - sumPlusPrice) + sumXproductPrice);
        int price = otaItemInfo.getPrice();
        // Only the displayed text is clamped at zero; the stored price can stay negative. For
        // example, a base of 10 with profit 20 and price 5 stores -5 and shows 0.
        if (price < 0) {
            price = 0;
        }
        if (priceTextView != null) {
            priceTextView.setText(String.valueOf(price));
        }
    }

    /**
     * Caches every view a normal row binds, looked up once per inflated layout.
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        public RecordDrawTextView priceText;
        public TextView plusPriceText;
        public TextView plusPriceLogo;
        public TextView specialLabelText;
        public TextView b8aText;
        public TextView b8bText;
        public CornerMarkView cornerMarkView;
        public TextView b6Text;
        public TextView productNameText;
        public TextView b4Text;
        public TextView b3Text;
        public TextView b2aText;
        public TextView b2bText;
        public ImageView b1Image;
        public View descLayout;
        public View payLayout;
        public Drawable payBackground;
        public View orderLayout;
        public TextView orderText;
        public TextView ticketLeftText;
        public LinearLayout xProductLayout;
        public FlightOtaXProductView xProductView;
        public LinearLayout bottomContainer;
        public TextView b11Text;
        public TextView bottomDescText;
        public LinearLayout specialLayout;
        public LinearLayout normalLogoLayout;
        public FrameLayout mtLogoLayout;
        public ImageView productNameImage;
        public ImageView productBgImage;
        public LightningView lightningView;
        public LinearLayout childBabyLayout;

        public NormalViewHolder(View itemView) {
            super(itemView);
            this.priceText = (RecordDrawTextView) itemView.findViewById(R.id.price);
            this.plusPriceText = (TextView) itemView.findViewById(R.id.plus_price);
            this.plusPriceLogo = (TextView) itemView.findViewById(R.id.plus_price_logo);
            this.b8aText = (TextView) itemView.findViewById(R.id.tv_ota_item_b8_a);
            this.b8bText = (TextView) itemView.findViewById(R.id.tv_ota_item_b8_b);
            this.specialLabelText = (TextView) itemView.findViewById(R.id.tv_ota_item_b9);
            this.cornerMarkView = (CornerMarkView) itemView.findViewById(R.id.cmv_ota_item_b7);
            this.b6Text = (TextView) itemView.findViewById(R.id.tv_ota_item_b6);
            this.productNameText = (TextView) itemView.findViewById(R.id.tv_ota_item_b5);
            this.b4Text = (TextView) itemView.findViewById(R.id.tv_ota_item_b4);
            this.b3Text = (TextView) itemView.findViewById(R.id.tv_ota_item_b3);
            this.b2aText = (TextView) itemView.findViewById(R.id.tv_ota_item_b2_a);
            this.b2bText = (TextView) itemView.findViewById(R.id.tv_ota_item_b2_b);
            this.b11Text = (TextView) itemView.findViewById(R.id.tv_ota_item_b11);
            this.b1Image = (ImageView) itemView.findViewById(R.id.iv_ota_item_b1);
            this.descLayout = itemView.findViewById(R.id.desc_layout);
            this.payLayout = itemView.findViewById(R.id.pay_layout);
            // Captured before any bind changes the background, so setBottomRevision can restore
            // the layout's own drawable after round-trip styling.
            this.payBackground = this.payLayout.getBackground();
            this.orderLayout = itemView.findViewById(R.id.order_layout);
            this.orderText = (TextView) itemView.findViewById(R.id.order);
            this.ticketLeftText = (TextView) itemView.findViewById(R.id.ticket_left_num_tv);
            this.xProductLayout = (LinearLayout) itemView.findViewById(R.id.ll_xproduct_layout);
            this.childBabyLayout = (LinearLayout) itemView.findViewById(R.id.ll_child_baby_ticket);
            this.xProductView = (FlightOtaXProductView) itemView.findViewById(R.id.ll_bottom_hidden_layout);
            this.bottomDescText = (TextView) itemView.findViewById(R.id.tv_bottom_desc);
            this.bottomContainer = (LinearLayout) itemView.findViewById(R.id.ll_ota_bottom_container);
            this.specialLayout = (LinearLayout) itemView.findViewById(R.id.ota_special_layout);
            this.normalLogoLayout = (LinearLayout) itemView.findViewById(R.id.normal_productName_logo_layout);
            this.mtLogoLayout = (FrameLayout) itemView.findViewById(R.id.mt_productName_logo_layout);
            this.productNameImage = (ImageView) itemView.findViewById(R.id.iv_product_name);
            this.productBgImage = (ImageView) itemView.findViewById(R.id.iv_product_bg);
            this.lightningView = (LightningView) itemView.findViewById(R.id.product_lightning);
        }
    }

    /**
     * Does the same caching for transit rows. Several ids, such as price, plus_price,
     * tv_ota_item_b9 and ll_ota_bottom_container, are the same ones the normal layout uses.
     */
    static class TransitViewHolder extends RecyclerView.ViewHolder {
        public View descLayout;
        public RecordDrawTextView priceText;
        public TextView plusPriceText;
        public TextView plusPriceLogo;
        public ImageView logoImage1;
        public ImageView logoImage2;
        public TextView coName;
        public TextView tagText;
        public TextView seatText;
        public TextView afterSaleText;
        public View orderLayout;
        public TextView ticketLeftText;
        public LinearLayout bottomContainer;
        public LinearLayout xProductLayout;
        public FlightOtaXProductView xProductView;
        public TextView specialLabelText;

        public TransitViewHolder(View itemView) {
            super(itemView);
            this.descLayout = itemView.findViewById(R.id.trans_desc_layout);
            this.priceText = (RecordDrawTextView) itemView.findViewById(R.id.price);
            this.plusPriceText = (TextView) itemView.findViewById(R.id.plus_price);
            this.plusPriceLogo = (TextView) itemView.findViewById(R.id.plus_price_logo);
            this.logoImage1 = (ImageView) itemView.findViewById(R.id.iv_ota_item_logo1);
            this.logoImage2 = (ImageView) itemView.findViewById(R.id.iv_ota_item_logo2);
            this.coName = (TextView) itemView.findViewById(R.id.tv_ota_item_co_name);
            this.tagText = (TextView) itemView.findViewById(R.id.tv_ota_item_tag);
            this.seatText = (TextView) itemView.findViewById(R.id.tv_ota_item_seat);
            this.afterSaleText = (TextView) itemView.findViewById(R.id.tv_ota_item_b5);
            this.orderLayout = itemView.findViewById(R.id.trans_order_layout);
            this.ticketLeftText = (TextView) itemView.findViewById(R.id.ticket_left_num_tv);
            this.bottomContainer = (LinearLayout) itemView.findViewById(R.id.ll_ota_bottom_container);
            this.specialLabelText = (TextView) itemView.findViewById(R.id.tv_ota_item_b9);
            this.xProductLayout = (LinearLayout) itemView.findViewById(R.id.ll_xproduct_layout);
            this.xProductView = (FlightOtaXProductView) itemView.findViewById(R.id.ll_bottom_hidden_layout);
        }
    }

    /**
     * Receives the tapped view and the adapter position read from its tag; the description and
     * order areas of every row report here.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    /**
     * A static helper that takes the adapter explicitly for its context and for the patch
     * dispatch. A positive insurance argument shows the logo and the bare number, while the item
     * stores the longer trip_flight_plus_xproduct string. Otherwise both views are hidden and the
     * stored text is cleared. If the item's own insurance is positive, the insurance string is
     * then shown and stored, as in the bind methods.
     */
    public static void bindPlusPrice(FlightOtaDetailAdapter adapter, NewOtaListResult.OtaItemInfo otaItemInfo, int insurance, int discount, TextView plusPriceLogo, TextView priceText, TextView plusPriceText) {
        if (PatchProxy.isSupport(new Object[]{otaItemInfo, new Integer(insurance), new Integer(discount), plusPriceLogo, priceText, plusPriceText}, adapter, patchRedirect, false, "70add8c2b3e07a83c25c9181dad4037b", 4611686018427387904L, new Class[]{NewOtaListResult.OtaItemInfo.class, Integer.TYPE, Integer.TYPE, TextView.class, TextView.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{otaItemInfo, new Integer(insurance), new Integer(discount), plusPriceLogo, priceText, plusPriceText}, adapter, patchRedirect, false, "70add8c2b3e07a83c25c9181dad4037b", new Class[]{NewOtaListResult.OtaItemInfo.class, Integer.TYPE, Integer.TYPE, TextView.class, TextView.class, TextView.class}, Void.TYPE);
            return;
        }
        if (insurance > 0 && plusPriceText != null) {
            plusPriceLogo.setVisibility(View.VISIBLE);
            plusPriceText.setVisibility(View.VISIBLE);
            String plusPriceRecord = String.format(adapter.context.getString(R.string.trip_flight_plus_xproduct), Integer.valueOf(insurance));
            plusPriceText.setText(String.valueOf(insurance));
            otaItemInfo.setPlusPriceText(plusPriceRecord);
        } else if (plusPriceText != null) {
            plusPriceLogo.setVisibility(View.GONE);
            plusPriceText.setVisibility(View.GONE);
            otaItemInfo.setPlusPriceText("");
            if (otaItemInfo.getInsurance() > 0) {
                plusPriceText.setText(adapter.context.getString(R.string.trip_flight_plus_insurance, Integer.valueOf(otaItemInfo.getInsurance())));
                otaItemInfo.setPlusPriceText(plusPriceText.getText().toString());
                plusPriceText.setVisibility(View.VISIBLE);
            }
        }
        // The discount is subtracted from the stored price on every call, so two calls with
        // discount 50 turn 800 into 700. The shown price is clamped at zero: 30 minus 50 stores
        // -20 and shows 0.
        otaItemInfo.setPrice(otaItemInfo.getPrice() - discount);
        int price = otaItemInfo.getPrice();
        if (price < 0) {
            price = 0;
        }
        if (priceText != null) {
            priceText.setText(String.valueOf(price));
        }
    }
}
