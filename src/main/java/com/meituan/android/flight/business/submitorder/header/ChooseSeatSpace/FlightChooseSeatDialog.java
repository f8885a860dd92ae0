/*
 * Shows a dialog that lists OtaDetail entries for a flight seat, lets the user pick one, and can
 * slide over to a second panel with one entry's details. The fragment reads the preselected sign
 * from its arguments, builds a FlightChooseSeatPresenter in onViewCreated, registers itself as
 * callback of the list block and the detail block, and then starts loading. This class fills the
 * list, switches between loading, content, error and empty views, and runs the panel animations.
 * The presenter holds the context, the listener and a back-reference to this dialog, which the
 * callbacks read. Every method first asks PatchProxy whether to dispatch a replacement, and skips
 * its own body when one runs.
 */
package com.meituan.android.flight.business.submitorder.header.ChooseSeatSpace;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.FlightCacheUtils;
import com.meituan.android.flight.model.bean.ota.OtaDetail;
import com.meituan.android.flight.model.bean.ota.OtaListInfoResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.flight.views.RecordDrawTextView;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.TipViewUtils;
import com.meituan.android.trafficayers.utils.TrafficStringUtils;
import com.meituan.hotel.android.compat.config.HotelCompatConfig;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FlightChooseSeatDialog extends TrafficRxBaseDialogFragment implements View.OnClickListener, FlightOtaBackMealDescBlock.BackMealDescBlockCallBack, FlightOtaContentBlock.OtaContentListener {
    /**
     * Static hook that every PatchProxy.isSupport call in this class receives; the body of a
     * method runs only when isSupport returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * List panel, looked up in onViewCreated; null before that. The presenter's back-reference
     * reads it to animate it.
     */
    FlightOtaContentBlock contentBlock;
    /**
     * Detail panel that slides in over the list, looked up in onViewCreated next to contentBlock.
     */
    FlightOtaBackMealDescBlock backMealBlock;
    /**
     * Sign of the entry to preselect, taken from the "args_selected_ota" argument; it stays null
     * when no arguments were given.
     */
    private String selectedOta;
    /**
     * Created in onViewCreated, so it is null before then; onClick and the block callbacks check
     * it for that case.
     */
    private FlightChooseSeatPresenter presenter;
    /**
     * Copied into the presenter once, in onViewCreated, so it must be set before the view is
     * created to reach the presenter.
     */
    private FlightChooseSeatPresenter.OtaSelectListener otaSelectListener;

    public FlightChooseSeatDialog() {
        // When a replacement is dispatched, nothing else runs, because the constructor has no
        // further body.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d1b3feb2fec7b7365e3375c898f8158", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d1b3feb2fec7b7365e3375c898f8158", new Class[0], Void.TYPE);
        }
    }

    /**
     * Call this before the dialog's view is created; a later call updates only this field, not the
     * presenter that already copied it.
     */
    public void setOtaSelectListener(FlightChooseSeatPresenter.OtaSelectListener otaSelectListener) {
        this.otaSelectListener = otaSelectListener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // A dispatched replacement takes over the whole method, including the super call.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "262e89451ae99784a352a9c76419caba", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "262e89451ae99784a352a9c76419caba", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // A second dispatch check guards only the argument reading, so super.onCreate has already
        // run when it takes over.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81f6056bd0cb9de07a6ea832c2d7a909", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81f6056bd0cb9de07a6ea832c2d7a909", new Class[0], Void.TYPE);
        } else if (getArguments() != null) {
            this.selectedOta = getArguments().getString("args_selected_ota");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "63e7093325a254a6709697d31c67e046", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "63e7093325a254a6709697d31c67e046", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Passes attachToRoot false, so the dialog fragment itself attaches the inflated view.
        return layoutInflater.inflate(R.layout.trip_flight_choose_seat_dialog_layout, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "75f8de54c777a65edfe4e1211b4445b6", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "75f8de54c777a65edfe4e1211b4445b6", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // The presenter gets the preselected sign, then the listener and this dialog, before
        // anything asks it to load.
        this.presenter = new FlightChooseSeatPresenter(getContext(), this.selectedOta);
        this.presenter.otaSelectListener = this.otaSelectListener;
        this.presenter.dialog = this;
        // Both blocks are custom views from the inflated layout, so getView() is non-null here,
        // after onCreateView.
        this.contentBlock = (FlightOtaContentBlock) getView().findViewById(R.id.flight_choose_seat_block);
        // Stored on the block so showOtaList can mark the row whose sign matches as selected.
        this.contentBlock.seatSpaceText = this.selectedOta;
        this.backMealBlock = (FlightOtaBackMealDescBlock) getView().findViewById(R.id.flight_back_meal_block);
        this.contentBlock.setOtaContentBlockCallBack(this);
        this.backMealBlock.setOtaBackMealDescBlockCallBack(this);
        view.findViewById(R.id.flight_choose_seat_close).setOnClickListener(this);
        // The error and empty views also act as retry buttons: onClick reloads the list when
        // either is tapped.
        view.findViewById(R.id.error).setOnClickListener(this);
        view.findViewById(R.id.empty).setOnClickListener(this);
        FlightChooseSeatPresenter flightChooseSeatPresenter = this.presenter;
        // Loading starts last, once the presenter, both blocks and all click listeners are in
        // place.
        if (PatchProxy.isSupport(new Object[0], flightChooseSeatPresenter, FlightChooseSeatPresenter.changeQuickRedirect, false, "406e5c47a14587c1a692a3fa0b33b3cc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], flightChooseSeatPresenter, FlightChooseSeatPresenter.changeQuickRedirect, false, "406e5c47a14587c1a692a3fa0b33b3cc", new Class[0], Void.TYPE);
        } else {
            flightChooseSeatPresenter.loadOtaList();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cbe174abc9139a98a838f1c7e6be932c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cbe174abc9139a98a838f1c7e6be932c", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // The FlightCacheUtils cache is a static field, so clearing it here empties it for every
        // user of that class, not just this dialog.
        FlightCacheUtils flightCacheUtils = FlightCacheUtils.getInstance();
        if (PatchProxy.isSupport(new Object[0], flightCacheUtils, FlightCacheUtils.changeQuickRedirect, false, "049cbae1283b67c395afddfd7314f702", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], flightCacheUtils, FlightCacheUtils.changeQuickRedirect, false, "049cbae1283b67c395afddfd7314f702", new Class[0], Void.TYPE);
        } else {
            FlightCacheUtils.cache.clear();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "31631bdfee3cba81dd2740242fca6dbd", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "31631bdfee3cba81dd2740242fca6dbd", new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() == R.id.flight_choose_seat_close) {
            dismissAllowingStateLoss();
        } else if ((view.getId() == R.id.error || view.getId() == R.id.empty) && this.presenter != null) {
            this.presenter.loadOtaList();
        }
    }

    /**
     * Builds one row per OtaDetail in the result and adds it to the block's list layout; a second
     * branch further down, chosen by whether a banner is present, decides which name each row
     * shows.
     */
    public final void showOtaList(OtaListInfoResult otaListInfoResult) {
        if (PatchProxy.isSupport(new Object[]{otaListInfoResult}, this, changeQuickRedirect, false, "b284bce40ba61c10633b578f1756d7af", 4611686018427387904L, new Class[]{OtaListInfoResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{otaListInfoResult}, this, changeQuickRedirect, false, "b284bce40ba61c10633b578f1756d7af", new Class[]{OtaListInfoResult.class}, Void.TYPE);
        } else if (getView() != null && otaListInfoResult.getOtaListInfo() != null) {
            FlightOtaContentBlock flightOtaContentBlock = this.contentBlock;
            List<OtaDetail> list = otaListInfoResult.getOtaListInfo().getOtaDetailList();
            // With a banner, rows show product names and hide both name layouts; without one, they
            // show the provider name, service tags and flagship icon.
            boolean hasBanner = otaListInfoResult.getOtaBannerInfo() != null;
            if (PatchProxy.isSupport(new Object[]{list, new Byte(hasBanner ? (byte) 1 : 0)}, flightOtaContentBlock, FlightOtaContentBlock.changeQuickRedirect, false, "f2b22d017440e21dd0c330952a6124e7", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list, new Byte(hasBanner ? (byte) 1 : 0)}, flightOtaContentBlock, FlightOtaContentBlock.changeQuickRedirect, false, "f2b22d017440e21dd0c330952a6124e7", new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
                // This return leaves showOtaList itself, because the block's list-building body is
                // written out here.
                return;
            }
            flightOtaContentBlock.otaDetails = list;
            flightOtaContentBlock.contentLayout = (LinearLayout) flightOtaContentBlock.findViewById(R.id.ota_list_layout);
            // The layout listener is registered before rows are added, so it sees the layout pass
            // that follows the additions.
            flightOtaContentBlock.contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new FlightOtaContentBlock.OtaListLayoutListener(flightOtaContentBlock));
            LayoutInflater inflater = LayoutInflater.from(flightOtaContentBlock.getContext());
            int size = flightOtaContentBlock.otaDetails.size();
            for (int i = 0; i < size; i++) {
                OtaDetail otaDetail = flightOtaContentBlock.otaDetails.get(i);
                View itemView = inflater.inflate(R.layout.trip_flight_layout_item_ota_submit_b, flightOtaContentBlock.contentLayout, false);
                LinearLayout normalLayout = (LinearLayout) itemView.findViewById(R.id.ota_normal_layout);
                RelativeLayout serviceLayout = (RelativeLayout) itemView.findViewById(R.id.ota_service_layout);
                TextView discountView = (TextView) itemView.findViewById(R.id.discount);
                ((RecordDrawTextView) itemView.findViewById(R.id.price)).setText(String.valueOf(otaDetail.getPrice()));
                // A zero insurance charge hides the insurance line; any other value is formatted
                // into trip_flight_plus_insurance.
                if (otaDetail.getInsuranceCharge() != 0) {
                    ((TextView) itemView.findViewById(R.id.insurance_price)).setText(flightOtaContentBlock.getResources().getString(R.string.trip_flight_plus_insurance, Integer.valueOf(otaDetail.getInsuranceCharge())));
                    itemView.findViewById(R.id.insurance_price).setVisibility(0);
                } else {
                    itemView.findViewById(R.id.insurance_price).setVisibility(8);
                }
                // The discount label shows only when buildSeatSpaceText returns text. With seat
                // text S and discount D it reads S followed directly by D, with no separator; with
                // an empty discount it reads just S.
                if (TextUtils.isEmpty(flightOtaContentBlock.buildSeatSpaceText(otaDetail))) {
                    discountView.setVisibility(8);
                } else {
                    discountView.setVisibility(0);
                    if (TextUtils.isEmpty(otaDetail.getDiscount())) {
                        discountView.setText(flightOtaContentBlock.buildSeatSpaceText(otaDetail));
                    } else {
                        discountView.setText(flightOtaContentBlock.buildSeatSpaceText(otaDetail) + otaDetail.getDiscount());
                    }
                }
                // A non-empty flagship icon selects the service layout over the normal layout;
                // exactly one of the two is visible after this step.
                if (!TextUtils.isEmpty(otaDetail.getFlagshipIcon())) {
                    serviceLayout.setVisibility(0);
                    normalLayout.setVisibility(8);
                } else {
                    serviceLayout.setVisibility(8);
                    normalLayout.setVisibility(0);
                }
                // The banner branch overwrites the discount label and hides both layouts, which
                // replaces the choices made in the steps above.
                if (hasBanner) {
                    if (otaDetail.getIsMemberProduce()) {
                        // The product name is formatted into trip_flight_member_name and then
                        // passed through TrafficStringUtils.truncate with a limit of 24.
                        String memberName = TrafficStringUtils.truncate(String.format(flightOtaContentBlock.getResources().getString(R.string.trip_flight_member_name), otaDetail.getProductName()), 24);
                        Spannable spannable;
                        if (PatchProxy.isSupport(new Object[]{memberName}, flightOtaContentBlock, FlightOtaContentBlock.changeQuickRedirect, false, "d5f35e7c412aff06ff0d3a850f596123", 4611686018427387904L, new Class[]{String.class}, Spannable.class)) {
                            spannable = (Spannable) PatchProxy.accessDispatch(new Object[]{memberName}, flightOtaContentBlock, FlightOtaContentBlock.changeQuickRedirect, false, "d5f35e7c412aff06ff0d3a850f596123", new Class[]{String.class}, Spannable.class);
                        } else {
                            // Highlights the first two characters in the theme color
                            spannable = new SpannableString(memberName);
                            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the colour covers
                            // exactly characters 0 and 1 of the label.
                            spannable.setSpan(new ForegroundColorSpan(flightOtaContentBlock.getResources().getColor(R.color.trip_flight_theme_text_color)), 0, 2, 33);
                        }
                        discountView.setText(spannable);
                        discountView.setVisibility(0);
                    } else {
                        // Non-member products show only the product name, with the same truncate
                        // limit of 24 that member labels use.
                        discountView.setText(TrafficStringUtils.truncate(otaDetail.getProductName(), 24));
                        discountView.setVisibility(0);
                    }
                    serviceLayout.setVisibility(8);
                    normalLayout.setVisibility(8);
                } else {
                    ImageView flagshipIcon = (ImageView) itemView.findViewById(R.id.flag_ship_icon);
                    LinearLayout serviceTagLayout = (LinearLayout) itemView.findViewById(R.id.service_tag);
                    // Tags fill existing children of the tag layout in order, up to the smaller
                    // count. For example, five tags and three children show the first three tags
                    // and drop the rest; children beyond the tag count keep their layout
                    // visibility.
                    if (!CollectionUtils.isEmpty(otaDetail.getServiceTag())) {
                        int childCount = serviceTagLayout.getChildCount();
                        for (int tagIndex = 0; tagIndex < otaDetail.getServiceTag().size() && tagIndex < childCount; tagIndex++) {
                            serviceTagLayout.getChildAt(tagIndex).setVisibility(0);
                            ((TextView) serviceTagLayout.getChildAt(tagIndex)).setText(otaDetail.getServiceTag().get(tagIndex));
                        }
                    }
                    if (TextUtils.isEmpty(otaDetail.getFlagshipIcon())) {
                        flagshipIcon.setVisibility(8);
                    } else {
                        // The pixel size goes into the image URL twice. For example, a size of 40
                        // adds the segment "/40.40/" to the flagship icon address.
                        int dimensionPixelSize = flightOtaContentBlock.getResources().getDimensionPixelSize(R.dimen.trip_flight_flagship_icon_size);
                        TipViewUtils.loadImage(flightOtaContentBlock.getContext(), TipViewUtils.buildImageUrl(otaDetail.getFlagshipIcon(), "/" + dimensionPixelSize + "." + dimensionPixelSize + "/"), null, flagshipIcon);
                        flagshipIcon.setVisibility(0);
                    }
                    ((TextView) itemView.findViewById(R.id.ota_normal)).setText(TrafficStringUtils.truncate(otaDetail.getOta(), 24));
                    ((TextView) itemView.findViewById(R.id.ota)).setText(TrafficStringUtils.truncate(otaDetail.getOta(), 24));
                }
                // Member products always get the fixed title. Other rows use rrStatus with each
                // full-width yen sign U+FFE5 replaced by trip_flight_rmb_symbol; a row with
                // neither keeps the layout's text.
                if (otaDetail.getIsMemberProduce()) {
                    ((TextView) itemView.findViewById(R.id.desc)).setText(R.string.trip_flight_ota_desc_title);
                } else if (!TextUtils.isEmpty(otaDetail.getRrStatus())) {
                    ((TextView) itemView.findViewById(R.id.desc)).setText(otaDetail.getRrStatus().replaceAll("\uffe5", flightOtaContentBlock.getResources().getString(R.string.trip_flight_rmb_symbol)));
                }
                View descLayout = itemView.findViewById(R.id.desc_layout);
                View contentView = itemView.findViewById(R.id.content);
                // TextUtils.equals treats two nulls as equal, so a null selected sign also selects
                // a row whose sign is null.
                if (TextUtils.equals(flightOtaContentBlock.seatSpaceText, otaDetail.getSign())) {
                    contentView.setSelected(true);
                }
                // The row index is stored as the tag on both clickable views, which share the
                // block as their click listener.
                descLayout.setTag(Integer.valueOf(i));
                contentView.setTag(Integer.valueOf(i));
                descLayout.setOnClickListener(flightOtaContentBlock);
                contentView.setOnClickListener(flightOtaContentBlock);
                flightOtaContentBlock.contentLayout.addView(itemView);
            }
        }
    }

    /**
     * Shows exactly one of the progress, content, error and empty views for states 0 to 3, and
     * none for any other value; it needs the view to exist.
     */
    public final void setProgressState(int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "23bc0230f0ff9230effe261744a13de3", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "23bc0230f0ff9230effe261744a13de3", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // 0: loading, 1: content, 2: error, 3: empty; anything else hides all
        boolean showProgress = false;
        boolean showContent = false;
        boolean showError = false;
        boolean showEmpty = false;
        switch (state) {
            case 0:
                showProgress = true;
                break;
            case 1:
                showContent = true;
                break;
            case 2:
                showError = true;
                break;
            case 3:
                showEmpty = true;
                break;
            default:
                break;
        }
        // All four views are set on every call, so whatever the previous state showed is always
        // cleared.
        getView().findViewById(R.id.progress).setVisibility(showProgress ? 0 : 8);
        getView().findViewById(R.id.content).setVisibility(showContent ? 0 : 8);
        getView().findViewById(R.id.error).setVisibility(showError ? 0 : 8);
        getView().findViewById(R.id.empty).setVisibility(showEmpty ? 0 : 8);
    }

    /**
     * Forwards the state to the detail block; onDescClick passes 0 just before it starts its
     * request.
     */
    public final void updateBackMealDescState(int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "67ff4e750c37abf5d3cfaaa7e4835a4f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "67ff4e750c37abf5d3cfaaa7e4835a4f", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.backMealBlock.setBackMealDescState(state);
        }
    }

    /**
     * Opens the detail panel for one entry: it resets the panel's scroll, slides the panels over,
     * and requests details for the entry's sign.
     */
    @Override
    public final void onDescClick(OtaDetail otaDetail) {
        if (PatchProxy.isSupport(new Object[]{otaDetail}, this, changeQuickRedirect, false, "7b9e2622b5d2d885fe44ae15c4b0d457", 4611686018427387904L, new Class[]{OtaDetail.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{otaDetail}, this, changeQuickRedirect, false, "7b9e2622b5d2d885fe44ae15c4b0d457", new Class[]{OtaDetail.class}, Void.TYPE);
            return;
        }
        // Scrolling to the top first means a panel left scrolled by an earlier entry opens at its
        // start.
        this.backMealBlock.scrollToTop();
        if (this.presenter != null) {
            FlightChooseSeatPresenter flightChooseSeatPresenter = this.presenter;
            if (PatchProxy.isSupport(new Object[]{otaDetail}, flightChooseSeatPresenter, FlightChooseSeatPresenter.changeQuickRedirect, false, "2f36b5f009c3c4effe8ca2fddcb9a871", 4611686018427387904L, new Class[]{OtaDetail.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{otaDetail}, flightChooseSeatPresenter, FlightChooseSeatPresenter.changeQuickRedirect, false, "2f36b5f009c3c4effe8ca2fddcb9a871", new Class[]{OtaDetail.class}, Void.TYPE);
                // This return leaves onDescClick itself, because the presenter's method body is
                // written out here.
                return;
            }
            FlightChooseSeatDialog dialog = flightChooseSeatPresenter.dialog;
            if (PatchProxy.isSupport(new Object[0], dialog, changeQuickRedirect, false, "b00ce12a7d4703ef52a85da76a00c1ff", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], dialog, changeQuickRedirect, false, "b00ce12a7d4703ef52a85da76a00c1ff", new Class[0], Void.TYPE);
            } else {
                // Slide the list out to the left and the back meal block in from the right
                dialog.backMealBlock.setVisibility(0);
                // Both animations last 200 ms and move by one screen width. On a screen 1080 px
                // wide, the list moves from 0 to -1080 while the detail panel moves from 1080 to
                // 0.
                ObjectAnimator.ofFloat(dialog.contentBlock, "translationX", new float[]{0.0F, -DisplayUtils.getScreenWidth(dialog.getContext())}).setDuration(200L).start();
                ObjectAnimator.ofFloat(dialog.backMealBlock, "translationX", new float[]{DisplayUtils.getScreenWidth(dialog.getContext()), 0.0F}).setDuration(200L).start();
            }
            if (PatchProxy.isSupport(new Object[]{otaDetail}, flightChooseSeatPresenter, FlightChooseSeatPresenter.changeQuickRedirect, false, "fbe58797f524ae58a610c2d9b14fed5d", 4611686018427387904L, new Class[]{OtaDetail.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{otaDetail}, flightChooseSeatPresenter, FlightChooseSeatPresenter.changeQuickRedirect, false, "fbe58797f524ae58a610c2d9b14fed5d", new Class[]{OtaDetail.class}, Void.TYPE);
            } else if (flightChooseSeatPresenter.context != null) {
                flightChooseSeatPresenter.dialog.updateBackMealDescState(0);
                Map<String, String> map = new HashMap<>();
                map.put("sign", otaDetail.getSign());
                // The request carries the sign and the user token; it runs on the io scheduler,
                // and results arrive on the main thread. avoidStateLoss wraps the stream; success
                // goes to OtaSimplifyAction with the entry, and failure goes to
                // OtaSimplifyErrorAction.
                FlightRetrofit.getService(flightChooseSeatPresenter.context).getOtaSimplify(map, HotelCompatConfig.getInstance().getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(flightChooseSeatPresenter.dialog.avoidStateLoss()).subscribe(new FlightChooseSeatPresenter.OtaSimplifyAction(flightChooseSeatPresenter, otaDetail), new FlightChooseSeatPresenter.OtaSimplifyErrorAction(flightChooseSeatPresenter));
            }
        }
    }

    @Override
    public final void onContentClick(OtaDetail otaDetail) {
        if (PatchProxy.isSupport(new Object[]{otaDetail}, this, changeQuickRedirect, false, "a4a47bd8004268b19109fc54f4c8fe77", 4611686018427387904L, new Class[]{OtaDetail.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{otaDetail}, this, changeQuickRedirect, false, "a4a47bd8004268b19109fc54f4c8fe77", new Class[]{OtaDetail.class}, Void.TYPE);
            return;
        }
        FlightChooseSeatPresenter flightChooseSeatPresenter = this.presenter;
        if (PatchProxy.isSupport(new Object[]{otaDetail}, flightChooseSeatPresenter, FlightChooseSeatPresenter.changeQuickRedirect, false, "31c49f577901a112f1c177be80657e0d", 4611686018427387904L, new Class[]{OtaDetail.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{otaDetail}, flightChooseSeatPresenter, FlightChooseSeatPresenter.changeQuickRedirect, false, "31c49f577901a112f1c177be80657e0d", new Class[]{OtaDetail.class}, Void.TYPE);
        } else if (flightChooseSeatPresenter.otaSelectListener != null) {
            flightChooseSeatPresenter.otaSelectListener.onOtaSelected(otaDetail);
            flightChooseSeatPresenter.dialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Reverses the onDescClick slide; no request and no state change happen here.
     */
    @Override
    public final void onBackClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af39aba3bb4f1d3a588e031039d77670", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af39aba3bb4f1d3a588e031039d77670", new Class[0], Void.TYPE);
        } else if (this.presenter != null) {
            FlightChooseSeatPresenter flightChooseSeatPresenter = this.presenter;
            if (PatchProxy.isSupport(new Object[0], flightChooseSeatPresenter, FlightChooseSeatPresenter.changeQuickRedirect, false, "b4cc6e0612f40a130d7e0fb0a5723db9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], flightChooseSeatPresenter, FlightChooseSeatPresenter.changeQuickRedirect, false, "b4cc6e0612f40a130d7e0fb0a5723db9", new Class[0], Void.TYPE);
            } else {
                FlightChooseSeatDialog dialog = flightChooseSeatPresenter.dialog;
                if (PatchProxy.isSupport(new Object[0], dialog, changeQuickRedirect, false, "01d9272efccbe9ec3ad32753b3d5191c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], dialog, changeQuickRedirect, false, "01d9272efccbe9ec3ad32753b3d5191c", new Class[0], Void.TYPE);
                } else {
                    // Slide the list back in from the left and the back meal block out to the right
                    dialog.backMealBlock.setVisibility(0);
                    // These are the same 200 ms animations as in onDescClick with their start and
                    // end values swapped, so the list returns to translation 0.
                    ObjectAnimator.ofFloat(dialog.contentBlock, "translationX", new float[]{-DisplayUtils.getScreenWidth(dialog.getContext()), 0.0F}).setDuration(200L).start();
                    ObjectAnimator.ofFloat(dialog.backMealBlock, "translationX", new float[]{0.0F, DisplayUtils.getScreenWidth(dialog.getContext())}).setDuration(200L).start();
                }
            }
        }
    }
}
