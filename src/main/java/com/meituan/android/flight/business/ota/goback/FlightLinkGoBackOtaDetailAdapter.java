/*
 * Binds a list of GoBackOtaItemInfo fare offers into RecyclerView rows. Each row shows a price, an
 * insurance or extra-product surcharge, cabin, discount and description titles for two legs, a
 * tickets-left note, and style-dependent vendor, flagship and service-tag views. Extra products
 * take one of two paths. Category 1 shows a FlightOtaXProductView whose change callbacks go
 * through XProductItemChangedHandler into updatePriceWithPlus. Category 0 folds product prices
 * into the item price once, guarded by an identity set. Prices and plusPriceText are written back
 * into the item objects, so later binds read the adjusted values. Row clicks report the position
 * stored in view tags to OnItemClickListener.
 */
package com.meituan.android.flight.business.ota.goback;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.ota.single.view.FlightOtaXProductView;
import com.meituan.android.flight.business.submitorder.xproduct.XProductDescDialogFragment;
import com.meituan.android.flight.model.bean.goback.GoBackOtaItemInfo;
import com.meituan.android.flight.model.bean.pricecheck.XProductListItem;
import com.meituan.android.flight.views.RecordDrawTextView;
import com.meituan.android.trafficayers.utils.ImageUtils;
import com.meituan.android.trafficayers.utils.StringUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * One instance is the click listener for four views in every row and the description listener for
 * every extra-product view, so all callbacks come back here and find their row through view tags
 * or arguments.
 */
public final class FlightLinkGoBackOtaDetailAdapter extends RecyclerView.Adapter<FlightLinkGoBackOtaDetailAdapter.GoBackOtaViewHolder> implements View.OnClickListener, FlightOtaXProductView.XProductDescClickListener {
    /**
     * Passed to every PatchProxy.isSupport check in this class. Whenever isSupport returns true,
     * the method hands its arguments to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Assigned only in the constructor when the given list is non-null. While it is null,
     * getItemCount returns 0 and onBindViewHolder binds nothing. The caller's list is held by
     * reference, not copied.
     */
    private List<GoBackOtaItemInfo> items;
    /**
     * Package-private with no default target; onClick reports nothing while it is null.
     */
    OnItemClickListener listener = null;
    /**
     * Used only by onDescClick to show the description dialog.
     */
    private FragmentManager fragmentManager;
    /**
     * Items whose price already includes their category-0 extra-product sums. Membership is by
     * object identity, so rebinding the same object adjusts it only once, while two distinct but
     * equal objects are each adjusted.
     */
    private final Set<GoBackOtaItemInfo> xProductPricedItems = Collections.newSetFromMap(new IdentityHashMap<GoBackOtaItemInfo, Boolean>());

    /**
     * Looks up every row view once when the holder is created, so binding only sets text,
     * visibility and listeners.
     */
    class GoBackOtaViewHolder extends RecyclerView.ViewHolder {
        public TextView backDesc;
        public TextView backDiscount;
        public LinearLayout backDiscountLayout;
        public TextView backImg;
        public TextView backSeat;
        public View bottomContainer;
        public View descLayout;
        public TextView goDesc;
        public TextView goDiscount;
        public LinearLayout goDiscountLayout;
        public TextView goImg;
        public TextView goSeat;
        /**
         * Shows either the insurance text or, after an extra-product change, the bare
         * extra-product amount beside plusPriceLogo.
         */
        public TextView insurancePrice;
        public View orderButton;
        public View orderLayout;
        public TextView otaItemB9Text;
        public TextView otaSpecialText;
        public TextView plusPriceLogo;
        /**
         * Written by onBindViewHolder when the price is positive, and by updatePriceWithPlus and
         * updatePriceFromXProducts, which clamp negative prices to 0.
         */
        public RecordDrawTextView priceText;
        public ImageView flagShipIcon;
        public View specialLayout;
        public TextView ticketLeftNum;
        public LinearLayout serviceTagLayout;
        public LinearLayout xProductLayout;
        public FlightOtaXProductView xProductView;

        public GoBackOtaViewHolder(View view) {
            super(view);
            this.priceText = (RecordDrawTextView) view.findViewById(R.id.price);
            this.otaSpecialText = (TextView) view.findViewById(R.id.ota_special_tv);
            this.goDesc = (TextView) view.findViewById(R.id.go_desc);
            this.backDesc = (TextView) view.findViewById(R.id.back_desc);
            this.insurancePrice = (TextView) view.findViewById(R.id.insurance_price);
            this.goDiscount = (TextView) view.findViewById(R.id.go_discount);
            this.backDiscount = (TextView) view.findViewById(R.id.back_discount);
            this.goSeat = (TextView) view.findViewById(R.id.go_seat);
            this.backSeat = (TextView) view.findViewById(R.id.back_seat);
            this.goImg = (TextView) view.findViewById(R.id.go_img);
            this.backImg = (TextView) view.findViewById(R.id.back_img);
            this.ticketLeftNum = (TextView) view.findViewById(R.id.ticket_left_num_tv);
            this.flagShipIcon = (ImageView) view.findViewById(R.id.flag_ship_icon);
            this.serviceTagLayout = (LinearLayout) view.findViewById(R.id.service_tag);
            this.goDiscountLayout = (LinearLayout) view.findViewById(R.id.go_discount_layout);
            this.backDiscountLayout = (LinearLayout) view.findViewById(R.id.back_discount_layout);
            this.descLayout = view.findViewById(R.id.desc_layout);
            this.orderLayout = view.findViewById(R.id.order_layout);
            this.orderButton = view.findViewById(R.id.order);
            this.bottomContainer = view.findViewById(R.id.ll_ota_bottom_container);
            this.specialLayout = view.findViewById(R.id.ota_special_layout);
            this.otaItemB9Text = (TextView) view.findViewById(R.id.tv_ota_item_b9);
            this.xProductLayout = (LinearLayout) view.findViewById(R.id.ll_xproduct_layout);
            // Only wired up and filled when the item's extra-product category is 1.
            this.xProductView = (FlightOtaXProductView) view.findViewById(R.id.ll_bottom_hidden_layout);
            this.plusPriceLogo = (TextView) view.findViewById(R.id.plus_price_logo);
        }
    }

    /**
     * Receives the clicked view and the adapter position that onBindViewHolder stored in that
     * view's tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    // Re-prices an item when its selected extra products change.
    static final class XProductItemChangedHandler implements FlightOtaXProductView.XProductItemChangedListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final FlightLinkGoBackOtaDetailAdapter adapter;
        public final GoBackOtaItemInfo itemInfo;
        public final GoBackOtaViewHolder viewHolder;

        /**
         * Captures the item and holder of one bind, so a later product change re-prices that item
         * and redraws that row.
         */
        XProductItemChangedHandler(FlightLinkGoBackOtaDetailAdapter adapter, GoBackOtaItemInfo itemInfo, GoBackOtaViewHolder viewHolder) {
            this.adapter = adapter;
            this.itemInfo = itemInfo;
            this.viewHolder = viewHolder;
        }

        /**
         * Forwards totalPrice as the extra-product amount and totalProfitPrice as the price
         * change.
         */
        @Override
        public final void onItemChanged(int totalPrice, int totalProfitPrice) {
            if (PatchProxy.isSupport(new Object[]{new Integer(totalPrice), new Integer(totalProfitPrice)}, this, changeQuickRedirect, false, "ab85f31f562d14f52258f660aa737ac3", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(totalPrice), new Integer(totalProfitPrice)}, this, changeQuickRedirect, false, "ab85f31f562d14f52258f660aa737ac3", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            } else {
                FlightLinkGoBackOtaDetailAdapter.updatePriceWithPlus(adapter, itemInfo, totalPrice, totalProfitPrice, viewHolder);
            }
        }
    }

    /**
     * Static and given the adapter explicitly because the nested handler class is static; the
     * adapter supplies the context for string resources.
     */
    public static void updatePriceWithPlus(FlightLinkGoBackOtaDetailAdapter flightLinkGoBackOtaDetailAdapter, GoBackOtaItemInfo goBackOtaItemInfo, int xProductPrice, int profitPriceChange, GoBackOtaViewHolder goBackOtaViewHolder) {
        int price;
        if (PatchProxy.isSupport(new Object[]{goBackOtaItemInfo, new Integer(xProductPrice), new Integer(profitPriceChange), goBackOtaViewHolder}, flightLinkGoBackOtaDetailAdapter, changeQuickRedirect, false, "57d709c01543278304979326be3d00e3", 4611686018427387904L, new Class[]{GoBackOtaItemInfo.class, Integer.TYPE, Integer.TYPE, GoBackOtaViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{goBackOtaItemInfo, new Integer(xProductPrice), new Integer(profitPriceChange), goBackOtaViewHolder}, flightLinkGoBackOtaDetailAdapter, changeQuickRedirect, false, "57d709c01543278304979326be3d00e3", new Class[]{GoBackOtaItemInfo.class, Integer.TYPE, Integer.TYPE, GoBackOtaViewHolder.class}, Void.TYPE);
            return;
        }
        // A positive xProductPrice shows the extra-product amount. Otherwise the row falls back to
        // the insurance text, or hides the line when there is no insurance. plusPriceText always
        // mirrors the text chosen here, or is "" when nothing is shown.
        if (xProductPrice > 0) {
            goBackOtaViewHolder.insurancePrice.setVisibility(View.VISIBLE);
            goBackOtaViewHolder.plusPriceLogo.setVisibility(View.VISIBLE);
            // The formatted template goes into plusPriceText, while the view itself shows only the
            // number next to the plus logo.
            String format = String.format(flightLinkGoBackOtaDetailAdapter.context.getString(R.string.trip_flight_plus_xproduct), Integer.valueOf(xProductPrice));
            goBackOtaViewHolder.insurancePrice.setText(String.valueOf(xProductPrice));
            goBackOtaItemInfo.setPlusPriceText(format);
        } else {
            goBackOtaViewHolder.insurancePrice.setVisibility(View.GONE);
            goBackOtaViewHolder.plusPriceLogo.setVisibility(View.GONE);
            // Cleared before the insurance check, so plusPriceText stays "" when there is neither
            // an extra-product amount nor insurance.
            goBackOtaItemInfo.setPlusPriceText("");
            if (goBackOtaItemInfo.getInsurance() > 0) {
                goBackOtaViewHolder.insurancePrice.setText(flightLinkGoBackOtaDetailAdapter.context.getString(R.string.trip_flight_plus_insurance, Integer.valueOf(goBackOtaItemInfo.getInsurance())));
                goBackOtaItemInfo.setPlusPriceText(goBackOtaViewHolder.insurancePrice.getText().toString());
                goBackOtaViewHolder.insurancePrice.setVisibility(View.VISIBLE);
            }
        }
        // The stored price is changed in place, so profitPriceChange is treated as a change, not a
        // total. Each callback subtracts it again from what the item already holds. For example, 500
        // with profitPriceChange of 30 becomes 470, and a second call with 30 gives 440.
        goBackOtaItemInfo.setPrice(goBackOtaItemInfo.getPrice() - profitPriceChange);
        int itemPrice = goBackOtaItemInfo.getPrice();
        // Only the shown value is clamped; the stored price may stay negative. For example, a
        // price of 20 with a change of 30 stores -10 and shows 0.
        if (itemPrice < 0) {
            price = 0;
        } else {
            price = itemPrice;
        }
        goBackOtaViewHolder.priceText.setText(String.valueOf(price));
    }

    /**
     * Binds in a fixed order: price, insurance, leg label, titles, tickets left, style views,
     * discount weight, special label, extra products, then tags and click listeners. The
     * category-0 step can overwrite the price text set at the start.
     */
    @Override
    public void onBindViewHolder(GoBackOtaViewHolder goBackOtaViewHolder, int i) {
        if (PatchProxy.isSupport(new Object[]{goBackOtaViewHolder, new Integer(i)}, this, changeQuickRedirect, false, "1392ffe1b1a7063fa1a147f47949f76c", 4611686018427387904L, new Class[]{GoBackOtaViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{goBackOtaViewHolder, new Integer(i)}, this, changeQuickRedirect, false, "1392ffe1b1a7063fa1a147f47949f76c", new Class[]{GoBackOtaViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else if (!CollectionUtils.isEmpty(this.items)) {
            GoBackOtaItemInfo goBackOtaItemInfo = this.items.get(i);
            if (goBackOtaItemInfo != null) {
                // A price of 0 or less leaves the text untouched, so a recycled row keeps its old
                // price unless a later step writes one.
                if (goBackOtaItemInfo.getPrice() > 0) {
                    goBackOtaViewHolder.priceText.setText(String.valueOf(goBackOtaItemInfo.getPrice()));
                }
                // The insurance text is built from a template and copied into plusPriceText, so
                // the item holds the same string the row shows.
                if (goBackOtaItemInfo.getInsurance() > 0) {
                    goBackOtaViewHolder.insurancePrice.setText(this.context.getString(R.string.trip_flight_plus_insurance, Integer.valueOf(goBackOtaItemInfo.getInsurance())));
                    goBackOtaItemInfo.setPlusPriceText(goBackOtaViewHolder.insurancePrice.getText().toString());
                    goBackOtaViewHolder.insurancePrice.setVisibility(View.VISIBLE);
                } else {
                    goBackOtaItemInfo.setPlusPriceText("");
                    goBackOtaViewHolder.insurancePrice.setVisibility(View.GONE);
                }
                // Combined round trips show the second-leg discount layout and the forward label.
                // Other items hide it and use the other label with the red background. Only the
                // second branch sets a text color, so the first keeps whatever color the view
                // already has.
                if (goBackOtaItemInfo.isCombineOfRoundTrip()) {
                    goBackOtaViewHolder.backDiscountLayout.setVisibility(View.VISIBLE);
                    goBackOtaViewHolder.goImg.setText(R.string.trip_flight_forward);
                    goBackOtaViewHolder.goImg.setBackgroundResource(R.drawable.trip_flight_bg_rect_stroke_go);
                } else {
                    goBackOtaViewHolder.backDiscountLayout.setVisibility(View.GONE);
                    goBackOtaViewHolder.goImg.setText(R.string.trip_flight_home_back_way);
                    goBackOtaViewHolder.goImg.setTextColor(this.context.getResources().getColor(R.color.trip_flight_theme_text_color));
                    goBackOtaViewHolder.goImg.setBackgroundResource(R.drawable.trip_flight_bg_flag_ship_tips_red);
                }
                // Each list fills the go and back views in turn. Empty or missing entries leave
                // the previous text in place, which matters for recycled rows.
                bindTitleTexts(goBackOtaItemInfo.getCabinList(), goBackOtaViewHolder.goSeat, goBackOtaViewHolder.backSeat);
                bindTitleTexts(goBackOtaItemInfo.getDiscountList(), goBackOtaViewHolder.goDiscount, goBackOtaViewHolder.backDiscount);
                bindTitleTexts(goBackOtaItemInfo.getRrtitle(), goBackOtaViewHolder.goDesc, goBackOtaViewHolder.backDesc);
                // The count appears only for 1 to 9 tickets. For example, 3 is shown, while 0 and
                // 10 are hidden.
                if (goBackOtaItemInfo.getTicketNum() > 9 || goBackOtaItemInfo.getTicketNum() <= 0) {
                    goBackOtaViewHolder.ticketLeftNum.setVisibility(View.GONE);
                } else {
                    goBackOtaViewHolder.ticketLeftNum.setText(String.format(this.context.getResources().getString(R.string.trip_flight_ticket_left), Integer.valueOf(goBackOtaItemInfo.getTicketNum())));
                    goBackOtaViewHolder.ticketLeftNum.setVisibility(View.VISIBLE);
                }
                if (PatchProxy.isSupport(new Object[]{goBackOtaViewHolder, goBackOtaItemInfo}, this, changeQuickRedirect, false, "1b56174aac853b36956c6fbc76a504ed", 4611686018427387904L, new Class[]{GoBackOtaViewHolder.class, GoBackOtaItemInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{goBackOtaViewHolder, goBackOtaItemInfo}, this, changeQuickRedirect, false, "1b56174aac853b36956c6fbc76a504ed", new Class[]{GoBackOtaViewHolder.class, GoBackOtaItemInfo.class}, Void.TYPE);
                } else {
                    // Style 1 shows the vendor name, flagship icon and service tags, and style 2
                    // hides the special layout. Any other style changes none of these views, so
                    // they keep what the previous bind set.
                    switch (goBackOtaItemInfo.getStyle()) {
                        case 1:
                            goBackOtaViewHolder.specialLayout.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(goBackOtaItemInfo.getOta())) {
                                // Passes 16 as the length limit to StringUtils.truncate. An empty
                                // vendor name hides the whole special layout instead.
                                goBackOtaViewHolder.otaSpecialText.setText(StringUtils.truncate(goBackOtaItemInfo.getOta(), 16));
                            } else {
                                goBackOtaViewHolder.specialLayout.setVisibility(View.GONE);
                            }
                            ImageView imageView = goBackOtaViewHolder.flagShipIcon;
                            if (PatchProxy.isSupport(new Object[]{goBackOtaItemInfo, imageView}, this, changeQuickRedirect, false, "69b8f9b26505e3e5ca9adb0689cae869", 4611686018427387904L, new Class[]{GoBackOtaItemInfo.class, ImageView.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{goBackOtaItemInfo, imageView}, this, changeQuickRedirect, false, "69b8f9b26505e3e5ca9adb0689cae869", new Class[]{GoBackOtaItemInfo.class, ImageView.class}, Void.TYPE);
                            } else if (TextUtils.isEmpty(goBackOtaItemInfo.getFlagshipIcon())) {
                                imageView.setVisibility(View.GONE);
                            } else {
                                // The icon is requested at the dimension's pixel size. For
                                // example, 48 pixels gives the segment "/48.48/", which goes to
                                // ImageUtils.getSizedUrl with the icon address.
                                int dimensionPixelSize = this.context.getResources().getDimensionPixelSize(R.dimen.trip_flight_flagship_icon_size);
                                String sizeSegment = "/" + dimensionPixelSize + "." + dimensionPixelSize + "/";
                                // Loads with the application context rather than the adapter's
                                // context, and passes null as the third argument.
                                ImageUtils.loadImage(this.context.getApplicationContext(), ImageUtils.getSizedUrl(goBackOtaItemInfo.getFlagshipIcon(), sizeSegment), null, imageView);
                                imageView.setVisibility(View.VISIBLE);
                            }
                            // Service tags are bound only for style 1; other styles leave the tag
                            // layout as it was.
                            bindServiceTags(goBackOtaItemInfo, goBackOtaViewHolder.serviceTagLayout);
                            break;
                        case 2:
                            goBackOtaViewHolder.specialLayout.setVisibility(View.GONE);
                            break;
                    }
                }
                // The weight is adjusted only while the discount is visible, so a hidden discount
                // keeps its old typeface. The typeface and the paint's fake-bold flag are always
                // set together.
                if (goBackOtaViewHolder.goDiscount.getVisibility() == View.VISIBLE) {
                    if (goBackOtaItemInfo.isDiscountTextBold()) {
                        goBackOtaViewHolder.goDiscount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        goBackOtaViewHolder.goDiscount.getPaint().setFakeBoldText(true);
                    } else {
                        goBackOtaViewHolder.goDiscount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        goBackOtaViewHolder.goDiscount.getPaint().setFakeBoldText(false);
                    }
                }
                // The special label is hidden when empty and shown with its text otherwise.
                TextView textView = goBackOtaViewHolder.otaItemB9Text;
                String specialLabel = goBackOtaItemInfo.getSpecialLabel();
                if (PatchProxy.isSupport(new Object[]{textView, specialLabel}, this, changeQuickRedirect, false, "a6b4e3d6c91880b8de2a6739f0b96390", 4611686018427387904L, new Class[]{TextView.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{textView, specialLabel}, this, changeQuickRedirect, false, "a6b4e3d6c91880b8de2a6739f0b96390", new Class[]{TextView.class, String.class}, Void.TYPE);
                } else if (TextUtils.isEmpty(specialLabel)) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(specialLabel);
                }
                // No products hides the bottom container. Category 1 shows it and wires the
                // product view. Category 0 hides it and folds product prices into the item price.
                // Other categories leave the container's visibility as it was.
                if (!goBackOtaItemInfo.hasXProducts()) {
                    goBackOtaViewHolder.bottomContainer.setVisibility(View.GONE);
                } else if (goBackOtaItemInfo.getXProductCategory() == 1) {
                    goBackOtaViewHolder.bottomContainer.setVisibility(View.VISIBLE);
                    // Each bind installs a fresh handler holding this item and holder, and both
                    // listeners are set before setProducts receives the products.
                    goBackOtaViewHolder.xProductView.setOnXProductItemChangedListener(new XProductItemChangedHandler(this, goBackOtaItemInfo, goBackOtaViewHolder));
                    goBackOtaViewHolder.xProductView.setOnXProductDescClickListener(this);
                    goBackOtaViewHolder.xProductView.setProducts(goBackOtaItemInfo.getShowXProducts());
                } else if (goBackOtaItemInfo.getXProductCategory() == 0) {
                    goBackOtaViewHolder.bottomContainer.setVisibility(View.GONE);
                    updatePriceFromXProducts(goBackOtaViewHolder, goBackOtaItemInfo);
                }
                // Each clickable view stores the bind-time position as an Integer, which onClick
                // reads back. All four share this adapter as their listener.
                goBackOtaViewHolder.descLayout.setTag(Integer.valueOf(i));
                goBackOtaViewHolder.orderLayout.setTag(Integer.valueOf(i));
                goBackOtaViewHolder.orderButton.setTag(Integer.valueOf(i));
                goBackOtaViewHolder.bottomContainer.setTag(Integer.valueOf(i));
                goBackOtaViewHolder.descLayout.setOnClickListener(this);
                goBackOtaViewHolder.orderLayout.setOnClickListener(this);
                goBackOtaViewHolder.orderButton.setOnClickListener(this);
                goBackOtaViewHolder.bottomContainer.setOnClickListener(this);
            }
        }
    }

    /**
     * The view type is ignored, so every row uses the same layout. It is inflated with
     * attachToRoot false so RecyclerView can attach it itself.
     */
    @Override
    public GoBackOtaViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "adbdfc1e323397ef12a218446777b950", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, GoBackOtaViewHolder.class)) {
            return (GoBackOtaViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "adbdfc1e323397ef12a218446777b950", new Class[]{ViewGroup.class, Integer.TYPE}, GoBackOtaViewHolder.class);
        }
        return new GoBackOtaViewHolder(this.inflater.inflate(R.layout.trip_flight_layout_item_goback_ota, viewGroup, false));
    }

    /**
     * A null list leaves items null, which makes the adapter report zero rows.
     */
    public FlightLinkGoBackOtaDetailAdapter(Context context, List<GoBackOtaItemInfo> list, FragmentManager fragmentManager) {
        if (PatchProxy.isSupport(new Object[]{context, list, fragmentManager}, this, changeQuickRedirect, false, "21381ff51b1a87b8e051ceef5fb623f0", 6917529027641081856L, new Class[]{Context.class, List.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list, fragmentManager}, this, changeQuickRedirect, false, "21381ff51b1a87b8e051ceef5fb623f0", new Class[]{Context.class, List.class, FragmentManager.class}, Void.TYPE);
            return;
        }
        this.fragmentManager = fragmentManager;
        this.context = context;
        if (list != null) {
            this.items = list;
        }
        // The inflater is built from the given context and passed to Transformer.collectInflater
        // with this class's name before being kept for onCreateViewHolder.
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        Transformer.collectInflater("com.meituan.android.flight.business.ota.goback.FlightLinkGoBackOtaDetailAdapter",
                layoutInflater);
        this.inflater = layoutInflater;
    }

    /**
     * Puts the first non-empty entry into firstView and the second into secondView; empty entries
     * leave a view's text as it was. For example, ["A","B"] sets both, ["A"] sets only the first,
     * and ["","B"] sets only the second.
     */
    private void bindTitleTexts(List<String> list, TextView firstView, TextView secondView) {
        if (PatchProxy.isSupport(new Object[]{list, firstView, secondView}, this, changeQuickRedirect, false, "7ad652609f9fcde9557e51cdd3cd7036", 4611686018427387904L, new Class[]{List.class, TextView.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, firstView, secondView}, this, changeQuickRedirect, false, "7ad652609f9fcde9557e51cdd3cd7036", new Class[]{List.class, TextView.class, TextView.class}, Void.TYPE);
        } else if (!CollectionUtils.isEmpty(list)) {
            int size = list.size();
            if (size > 0 && !TextUtils.isEmpty(list.get(0))) {
                firstView.setText(list.get(0));
                // After this decrement, the second check still requires at least two entries. For
                // example, a size of 2 drops to 1, which is still positive, so list.get(1) is
                // read.
                size--;
            }
            if (size > 0 && list.size() > 1 && !TextUtils.isEmpty(list.get(1))) {
                secondView.setText(list.get(1));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 while items is null, otherwise the list size.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f362499951cd32adff64a797739e4521", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f362499951cd32adff64a797739e4521", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "376e32b67d62e43504512f3c398bdf38", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "376e32b67d62e43504512f3c398bdf38", new Class[]{View.class}, Void.TYPE);
        } else if (this.listener != null) {
            this.listener.onItemClick(view, ((Integer) view.getTag()).intValue());
        }
    }

    @Override
    public void onDescClick(ArrayList<XProductListItem> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "1e40173cb6aa7cfdc66acc65c591cef2", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "1e40173cb6aa7cfdc66acc65c591cef2", new Class[]{ArrayList.class}, Void.TYPE);
        } else if (!CollectionUtils.isEmpty(arrayList)) {
            int checkedIndex = 0;
            int i = 0;
            while (true) {
                if (i < arrayList.size()) {
                    if (arrayList.get(i).isCheck()) {
                        checkedIndex = i;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            XProductDescDialogFragment.newInstance(arrayList, checkedIndex).show(this.fragmentManager, "detail xProduct desc");
        }
    }

    /**
     * Expects each child of the layout to be a TextView. Tags beyond the number of children are
     * dropped. With tags present, children beyond the tag count keep their old visibility and
     * text. For example, 3 children and 2 tags show the first two and leave the third as it was.
     * With no tags, every child is hidden.
     */
    private void bindServiceTags(GoBackOtaItemInfo goBackOtaItemInfo, LinearLayout linearLayout) {
        if (PatchProxy.isSupport(new Object[]{goBackOtaItemInfo, linearLayout}, this, changeQuickRedirect, false, "c6b2258537c44fa1ccc1a0447f7eca77", 4611686018427387904L, new Class[]{GoBackOtaItemInfo.class, LinearLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{goBackOtaItemInfo, linearLayout}, this, changeQuickRedirect, false, "c6b2258537c44fa1ccc1a0447f7eca77", new Class[]{GoBackOtaItemInfo.class, LinearLayout.class}, Void.TYPE);
            return;
        }
        int childCount = linearLayout.getChildCount();
        if (CollectionUtils.isEmpty(goBackOtaItemInfo.getServiceTag())) {
            for (int i = 0; i < childCount; i++) {
                linearLayout.getChildAt(i).setVisibility(View.GONE);
            }
            return;
        }
        for (int i2 = 0; i2 < goBackOtaItemInfo.getServiceTag().size() && i2 < childCount; i2++) {
            linearLayout.getChildAt(i2).setVisibility(View.VISIBLE);
            ((TextView) linearLayout.getChildAt(i2)).setText((CharSequence) goBackOtaItemInfo.getServiceTag().get(i2));
        }
    }

    /**
     * Sums price and profit price over the shown products, writes the adjusted price into the item
     * on its first bind only, and shows the result clamped at 0. An empty product list gives both
     * sums 0 and leaves the price unchanged.
     */
    private void updatePriceFromXProducts(GoBackOtaViewHolder goBackOtaViewHolder, GoBackOtaItemInfo goBackOtaItemInfo) {
        if (PatchProxy.isSupport(new Object[]{goBackOtaViewHolder, goBackOtaItemInfo}, this, changeQuickRedirect, false, "e3c69d9bc780ac5ec79c17708aa18576", 4611686018427387904L, new Class[]{GoBackOtaViewHolder.class, GoBackOtaItemInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{goBackOtaViewHolder, goBackOtaItemInfo}, this, changeQuickRedirect, false, "e3c69d9bc780ac5ec79c17708aa18576", new Class[]{GoBackOtaViewHolder.class, GoBackOtaItemInfo.class}, Void.TYPE);
            return;
        }
        List<XProductListItem> showXProducts = goBackOtaItemInfo.getShowXProducts();
        int profitPriceSum = 0;
        int priceSum = 0;
        if (!CollectionUtils.isEmpty(showXProducts)) {
            int index = 0;
            while (true) {
                if (index >= showXProducts.size()) {
                    break;
                }
                XProductListItem xProductListItem = showXProducts.get(index);
                // priceSum sums the product prices and profitPriceSum sums their profit prices; the
                // price grows by the difference.
                priceSum = xProductListItem.getPrice() + priceSum;
                profitPriceSum += xProductListItem.getProfitPrice();
                index++;
            }
        } else {
            priceSum = 0;
        }
        // This also writes back into the item, but only on the first bind of that item; later
        // binds keep the adjusted price. For example, with 800, product prices 20 and 30, and
        // profit 5 each: 800 - 10 + 50 = 840, and a second bind still gives 840.
        if (this.xProductPricedItems.add(goBackOtaItemInfo)) {
            goBackOtaItemInfo.setPrice((goBackOtaItemInfo.getPrice() - profitPriceSum) + priceSum);
        }
        // Only the shown value is clamped; a negative stored price is kept in the item.
        int price = goBackOtaItemInfo.getPrice();
        if (price < 0) {
            price = 0;
        }
        goBackOtaViewHolder.priceText.setText(String.valueOf(price));
    }
}
