/*
 * Builds and fills the detail card for one ticket seller on a flight booking screen. A caller
 * constructs it with a Context, calls createView to inflate the layout and look up its child
 * views, then feeds it data through bindSite, bindDesc, bindRRDetail and bindTicket. Every bind
 * method works on the views found by createView, so that call must come first. bindSite sets
 * header text, colours and margins by siteType, then loads the logo and lays out service tags that
 * share one text size found by binary search in fitTextSize. setLoadingState switches between
 * progress, error and content by showing or hiding those same views.
 */
package com.meituan.android.flight.business.ota.single.detail.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.ota.NewOtaDetail;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.ImageLoaderUtils;
import com.meituan.android.trafficayers.utils.StatusBarUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hydra.runtime.Transformer;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

public class OtaChangeContentView {

    /**
     * Side length in dp of the square logo used when siteType is neither "1" nor "3".
     */
    protected static final float LOGO_HEIGHT = 19F;
    /**
     * Square logo size in dp for siteType "1"; LOGO_PADDING below is the inset, in dp, between
     * that logo and its oval background.
     */
    protected static final float LOGO_DIMENSION = 21F;
    protected static final float LOGO_PADDING = 3.5F;

    /**
     * Lower bound in sp handed to fitTextSize when the service tag text has to shrink; the
     * constructor sets it to 4.
     */
    protected float minTextSize;


    protected Context context;
    protected LayoutInflater inflater;

    protected RelativeLayout rootView;
    protected TextView otaNameText;
    protected TextView saleTypeText;
    protected LinearLayout contentContainer;
    protected LinearLayout serviceTagLayout;
    protected LinearLayout titleLayout;
    protected ImageView headerImage;
    protected View headerCover;
    protected TextView companyDetailText;
    protected View titleDivider;
    protected View ticketNoticePanel;
    protected TextView ticketNoticeText;
    protected ImageView siteLogoView;

    /**
     * Stores the context and an inflater built from it; that inflater creates every tag, title,
     * text and item row, so it must exist before any bind call.
     */
    public OtaChangeContentView(Context context) {
        minTextSize = 4F;
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The inflater is passed to Transformer.collectInflater under a fixed key before it is
        // kept; createView repeats the same step.
        Transformer.collectInflater("com.meituan.android.flight.business.ota.single.detail.base.FlightOtachangeBaseContent", inflater);
        this.inflater = inflater;
    }

    /**
     * The root is inflated with attachToRoot false, so the caller must add the returned view to
     * the container itself. initView runs right after inflation because every field it fills is
     * null until then.
     */
    public final View createView(ViewGroup container) {
        rootView = (RelativeLayout) LayoutInflater.from(container.getContext()).inflate(
                R.layout.trip_flight_ota_change_content, container, false);

        initView();
        LayoutInflater inflater = LayoutInflater.from(context);
        Transformer.collectInflater("com.meituan.android.flight.business.ota.single.detail.base.FlightOtachangeBaseContent", inflater);
        this.inflater = inflater;
        return rootView;
    }

    private void initView() {
        titleLayout = (LinearLayout) rootView.findViewById(R.id.ll_ota_change_content_title);
        serviceTagLayout = (LinearLayout) rootView.findViewById(R.id.ll_ota_change_contnent_service_tag);
        siteLogoView = (ImageView) rootView.findViewById(R.id.iv_ota_change_content_ota);
        otaNameText = (TextView) rootView.findViewById(R.id.tv_ota_change_content_ota);
        saleTypeText = (TextView) rootView.findViewById(R.id.tv_ota_change_content_sale_type);
        headerImage = (ImageView) rootView.findViewById(R.id.iv_ota_change_header);
        headerCover = rootView.findViewById(R.id.v_ota_change_header_cover);
        companyDetailText = (TextView) rootView.findViewById(R.id.tv_ota_change_content_company_detail);
        contentContainer = (LinearLayout) rootView.findViewById(R.id.ll_ota_change_content_container);
        titleDivider = rootView.findViewById(R.id.v_ota_change_contnent_title_divider);

        ticketNoticePanel = rootView.findViewById(R.id.issue_ticket_time_notice_panel);
        ticketNoticeText = (TextView) rootView.findViewById(R.id.issue_ticket_time_notice_text);

        // The header image and its cover get the same height so that the cover keeps lying exactly
        // over the image.
        RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) headerImage.getLayoutParams();
        RelativeLayout.LayoutParams coverParams = (RelativeLayout.LayoutParams) headerCover.getLayoutParams();
        // 只有4.4及以下才单独处理偏移量的问题
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // For example, at density 2 with a 50px status bar, both heights become 330 - 50 =
            // 280px.
            imageParams.height = coverParams.height = DisplayUtils.dp2px(context, 165F) - StatusBarUtils.getStatusBarHeight(context);
        }
    }

    /**
     * A null site leaves every view as it was.
     */
    public final void bindSite(NewOtaDetail.Site site) {
        if (site == null) {
            return;
        }
        // The text is cleared before the check so that a rebind with an empty name does not keep
        // the previous seller's name.
        otaNameText.setText("");
        if (!TextUtils.isEmpty(site.ota)) {
            otaNameText.setText(site.ota);
            otaNameText.setVisibility(View.VISIBLE);
        } else {
            otaNameText.setVisibility(View.GONE);
        }
        saleTypeText.setText("");
        if (!TextUtils.isEmpty(site.saleType)) {
            saleTypeText.setText(site.saleType);
            saleTypeText.setVisibility(View.VISIBLE);
        } else {
            saleTypeText.setVisibility(View.GONE);
        }

        // The title block's bottom margin depends on the data: siteType "2" with a company detail
        // gives 29dp, "2" without one gives 20dp, and any other type gives 15dp.
        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
        companyDetailText.setText("");
        // Only siteType "2" uses a 16sp name and may show the company detail line; every other
        // value, null included, uses 18sp and hides that line.
        if ("2".equals(site.siteType)) {
            otaNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F);
            if (TextUtils.isEmpty(site.companyDetail)) {
                titleLayoutParams.bottomMargin = DisplayUtils.dp2px(context, 20F);
                companyDetailText.setVisibility(View.GONE);
            } else {
                titleLayoutParams.bottomMargin = DisplayUtils.dp2px(context, 29F);
                companyDetailText.setVisibility(View.VISIBLE);
                companyDetailText.setText(site.companyDetail);
            }
        } else {
            titleLayoutParams.bottomMargin = DisplayUtils.dp2px(context, 15F);
            companyDetailText.setVisibility(View.GONE);
            otaNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F);
        }

        // The cover tint follows the same split: the light colour for "2" and the dark colour for
        // everything else.
        if ("2".equals(site.siteType)) {
            headerCover.setBackgroundColor(context.getResources().getColor(R.color.trip_flight_ota_header_light_color));
        } else {
            headerCover.setBackgroundColor(context.getResources().getColor(R.color.trip_flight_ota_header_dark_color));
        }

        bindOTALogo(site);

        bindServiceTag(site.service);
    }

    /**
     * Rebuilds the tag row from scratch, so repeated binds do not stack tags; a null or empty list
     * leaves the row empty.
     */
    private void bindServiceTag(List<NewOtaDetail.OtaService> serviceList) {
        if (serviceTagLayout.getChildCount() > 0) {
            serviceTagLayout.removeAllViews();
        }

        if (!CollectionUtils.isEmpty(serviceList)) {
            int screenWidth = DisplayUtils.getScreenWidth(context);
            float textSize = 0F;
            LinearLayout serviceView;
            ImageView imageView;
            TextView textView;
            // The texts of all non-null tags are joined into one string; it serves only as a width
            // sample for choosing a single shared text size.
            StringBuilder allTagLength = new StringBuilder();
            int serviceCount = 0;
            for (int i = 0; i < serviceList.size(); i++) {
                NewOtaDetail.OtaService service = serviceList.get(i);
                if (service != null) {
                    allTagLength.append(service.text);
                    serviceCount++;
                }
            }
            // Subtracts 32dp per non-null tag for its icon and spacing. For example, a 1080px
            // screen at density 3 with three tags leaves 1080 - 96 * 3 = 792px.
            float freeWidth = screenWidth - DisplayUtils.dp2px(context, 32F) * serviceCount;
            for (int i = 0; i < serviceList.size(); i++) {
                NewOtaDetail.OtaService service = serviceList.get(i);
                if (service != null) {
                    serviceView = (LinearLayout) inflater.inflate(R.layout.trip_flight_ota_change_header_tag, serviceTagLayout, false);
                    imageView = (ImageView) serviceView.findViewById(R.id.iv_ota_change_tag);
                    textView = (TextView) serviceView.findViewById(R.id.tv_ota_change_tag);
                    ImageLoaderUtils.loadImage(context, service.image, null, imageView);
                    textView.setText(service.text);
                    // The size is decided on the first non-null tag and then reused, so all tags
                    // end up the same size.
                    if (textSize == 0F) {
                        // The joined text is measured at the size the tag layout gives the paint.
                        // If it is wider than freeWidth, the size is searched between minTextSize
                        // and 12sp; otherwise it is 12sp. fitTextSize changes this view's size
                        // while it searches, and the setTextSize call below sets the final value.
                        if (textView.getPaint().measureText(allTagLength.toString()) > freeWidth) {
                            textSize = fitTextSize(textView, allTagLength.toString(), freeWidth, minTextSize, 12F);

                        } else {
                            textSize = 12F;
                        }
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    } else {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    }

                    serviceTagLayout.addView(serviceView);
                }
            }
        }
    }

    /**
     * The bitmap, padding and background are reset first because one ImageView serves every site
     * type across rebinds.
     */
    private void bindOTALogo(NewOtaDetail.Site site) {
        siteLogoView.setImageBitmap(null);
        if (!TextUtils.isEmpty(site.image)) {
            siteLogoView.setVisibility(View.VISIBLE);
            final LinearLayout.LayoutParams logoParams = (LinearLayout.LayoutParams) siteLogoView.getLayoutParams();
            siteLogoView.setPadding(0, 0, 0, 0);
            siteLogoView.setBackground(null);
            // For siteType "3" the height is fixed at 23dp and the width follows the bitmap's
            // aspect ratio. For example, a 200x50 bitmap at density 2 gets a height of 46px and a
            // width of 184px.
            if ("3".equals(site.siteType)) {
                Picasso.with(context).load(site.image).into(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                        // A missing bitmap or a zero height is skipped, which also keeps the ratio
                        // below from dividing by zero.
                        if (bitmap != null && bitmap.getHeight() > 0) {
                            float rate = (float) bitmap.getWidth() / bitmap.getHeight();
                            int height = DisplayUtils.dp2px(context, 23F);
                            logoParams.height = height;
                            logoParams.width = (int) (rate * height);
                            siteLogoView.setImageBitmap(bitmap);
                        }
                    }

                    // On failure the view keeps the empty image set at the start of this method.
                    @Override
                    public void onBitmapFailed(Drawable drawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable drawable) {

                    }
                });

            } else if ("1".equals(site.siteType)) {
                // siteType "1" gets a 21dp square with a 3.5dp inset on all sides and an oval
                // background behind the image.
                logoParams.height = logoParams.width = DisplayUtils.dp2px(context, LOGO_DIMENSION);
                int pad = DisplayUtils.dp2px(context, LOGO_PADDING);
                siteLogoView.setPadding(pad, pad, pad, pad);
                siteLogoView.setBackgroundResource(R.drawable.trip_flight_ota_logo_oval);
                ImageLoaderUtils.loadImage(context, site.image, null, siteLogoView);
            } else {
                logoParams.height = logoParams.width = DisplayUtils.dp2px(context, LOGO_HEIGHT);
                ImageLoaderUtils.loadImage(context, site.image, null, siteLogoView);
            }
        } else {
            siteLogoView.setVisibility(View.GONE);
        }
    }

    // 二分查找使文字宽度不超过目标宽度的字号
    private float fitTextSize(TextView view, String text, float targetWidth, float minSize, float maxSize) {
        // Each call sets the view to the midpoint size and measures the text at that size, so the
        // range halves each round.
        float textSize;
        textSize = (maxSize + minSize) / 2;
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        float textWidth = view.getPaint().measureText(text);

        // The search stops once the range is under 0.5sp and returns the lower bound. For bounds 4
        // and 12 the ranges go 8, 4, 2, 1, 0.5, 0.25, so it ends after five recursive calls. The
        // view is left at the last midpoint, which is why the caller sets the size again.
        if (maxSize - minSize < 0.5F) {
            return minSize;
        } else if (textWidth > targetWidth) {
            return fitTextSize(view, text, targetWidth, minSize, textSize);
        } else if (textWidth < targetWidth) {
            return fitTextSize(view, text, targetWidth, textSize, maxSize);
        } else {
            // An exact match returns the midpoint itself.
            return textSize;
        }
    }

    /**
     * Appends to contentContainer without clearing it. A null desc or empty content adds nothing,
     * and an empty title is skipped inside addTitle.
     */
    public final void bindDesc(Desc desc) {
        if (desc == null) {
            return;
        }
        if (CollectionUtils.isEmpty(desc.getContent())) {
            return;
        }

        addTitle(desc.getTitle());
        for (int i = 0; i < desc.getContent().size(); i++) {
            // Only the row at the last index gets no extra bottom margin.
            addText(desc.getContent().get(i), contentContainer, i == desc.getContent().size() - 1);
        }
    }

    public final void addTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        // The row is inflated against contentContainer to get matching layout params but is not
        // attached until the addView call.
        LinearLayout contentTitleRoot = (LinearLayout) inflater.inflate(R.layout.trip_flight_ota_change_content_title, contentContainer, false);
        contentContainer.addView(contentTitleRoot);
        ((TextView) contentTitleRoot.findViewById(R.id.tv_ota_change_content_title)).setText(title);
    }

    /**
     * Null or empty text adds no row. isLast comes from the caller's index into its list.
     */
    public final void addText(String text, LinearLayout container, boolean isLast) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView contentTextRoot = (TextView) inflater.inflate(R.layout.trip_flight_ota_change_content_text, container, false);
        contentTextRoot.setText(text);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentTextRoot.getLayoutParams();
        // Falls back to wrap_content params in case inflation gave the view none.
        if (params == null) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Rows other than the last get a 6dp gap below them; the last row keeps the margin from
        // its layout.
        if (!isLast) {
            params.bottomMargin = DisplayUtils.dp2px(context, 6F);
            contentTextRoot.setLayoutParams(params);
        }
        container.addView(contentTextRoot);
    }


    /**
     * A null rrDetail or empty content adds nothing, and the title is added only when at least one
     * block exists.
     */
    public final void bindRRDetail(NewOtaDetail.RRDetail rrDetail) {
        if (rrDetail == null) {
            return;
        }
        if (CollectionUtils.isEmpty(rrDetail.content)) {
            return;
        }

        addTitle(rrDetail.title);

        for (int i = 0; i < rrDetail.content.size(); i++) {
            Desc.SubContent subContent = rrDetail.content.get(i);
            // Null blocks and blocks without lines are skipped, but the last-block test still uses
            // the raw index.
            if (subContent == null) {
                continue;
            }
            if (CollectionUtils.isEmpty(subContent.getContent())) {
                continue;
            }
            // The top connector is always shown, and the bottom connector only on the block at the
            // last index.
            bindCheckDetail(rrDetail.content.get(i), true, i == rrDetail.content.size() - 1);
        }
    }

    /**
     * Inflates one item card into contentContainer, fills its title, and writes each line into the
     * card's inner layout with the same last-row margin rule as bindDesc.
     */
    private void bindCheckDetail(Desc.SubContent subContent, boolean showTop, boolean showBottom) {
        if (subContent == null || CollectionUtils.isEmpty(subContent.getContent())) {
            return;
        }
        RelativeLayout itemRoot = (RelativeLayout) inflater.inflate(R.layout.trip_flight_ota_change_content_item, contentContainer, false);
        contentContainer.addView(itemRoot);
        ((TextView) itemRoot.findViewById(R.id.tv_ota_change_content_item_title)).setText(subContent.getTitle());
        LinearLayout itemContent = (LinearLayout) itemRoot.findViewById(R.id.tv_ota_change_content_item_content);
        for (int i = 0; i < subContent.getContent().size(); i++) {
            addText(subContent.getContent().get(i), itemContent, i == subContent.getContent().size() - 1);
        }
        View topView = itemRoot.findViewById(R.id.v_ota_change_content_item_top);
        View bottomView = itemRoot.findViewById(R.id.v_ota_change_content_item_bottom);
        topView.setVisibility(showTop ? View.VISIBLE : View.GONE);
        bottomView.setVisibility(showBottom ? View.VISIBLE : View.GONE);
    }

    /**
     * State 0 shows progress, 1 shows content and 2 shows the error view; any other value hides
     * all three.
     */
    public final void setLoadingState(int state) {
        boolean error = false, progress = false, content = false;
        View progressView, errorView;
        switch (state) {
            case 0:
                progress = true;
                break;
            case 1:
                content = true;
                break;
            case 2:
                error = true;
                break;
        }
        // The progress and error views are looked up by id on each call instead of being cached in
        // initView.
        progressView = rootView.findViewById(R.id.progress);
        progressView.setVisibility(progress ? View.VISIBLE : View.GONE);
        errorView = rootView.findViewById(R.id.error);
        errorView.setVisibility(error ? View.VISIBLE : View.GONE);

        // The header, title, tag row, content rows and divider are shown only in state 1; the
        // ticket notice panel is not touched here.
        if (content) {
            headerImage.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.VISIBLE);
            // The company detail line is shown only when bindSite gave it text.
            companyDetailText.setVisibility(TextUtils.isEmpty(companyDetailText.getText()) ? View.GONE : View.VISIBLE);
            serviceTagLayout.setVisibility(View.VISIBLE);
            contentContainer.setVisibility(View.VISIBLE);
            titleDivider.setVisibility(View.VISIBLE);

        } else {
            headerImage.setVisibility(View.GONE);
            titleLayout.setVisibility(View.GONE);
            companyDetailText.setVisibility(View.GONE);
            serviceTagLayout.setVisibility(View.GONE);
            contentContainer.setVisibility(View.GONE);
            titleDivider.setVisibility(View.GONE);
        }
    }

    /**
     * The notice panel is shown only when a reminder text exists; a null ticket or empty reminder
     * hides it.
     */
    public final void bindTicket(NewOtaDetail.Ticket ticket) {
        if (ticket != null && !TextUtils.isEmpty(ticket.reminder)) {
            ticketNoticePanel.setVisibility(View.VISIBLE);
            ticketNoticeText.setText(ticket.reminder);
        } else {
            ticketNoticePanel.setVisibility(View.GONE);
        }
    }


}
