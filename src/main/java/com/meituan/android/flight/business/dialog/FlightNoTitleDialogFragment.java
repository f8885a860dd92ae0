/*
 * Shows a dialog of text lines in one of two forms, each built by static factories. The factories
 * store the description lines, title and either an image URL or go/back data in the arguments
 * bundle, with string arrays encoded as Gson JSON. onViewCreated parses these back into fields and
 * then calls the base onViewCreated, which in turn calls addContentView. In single mode the lines
 * are listed, followed by an optional image. In go-back mode an outbound section with its title, a
 * divider, and a return section with its title are added; each title can carry a tag taken from
 * productTags. Tapping the scroll area or the dialog root dismisses the dialog.
 */
package com.meituan.android.flight.business.dialog;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.R;
import com.meituan.android.flight.reuse.model.ProductTag;
import com.meituan.android.flight.views.ResponsiveScrollView;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.ColorUtils;
import com.meituan.android.trafficayers.utils.TipViewUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class FlightNoTitleDialogFragment extends BaseSingleDialogFragment {
    /**
     * Hook field of its own, separate from the base class's patchRedirect. Every patch check in
     * this class uses it, including the inline checks around the image and divider blocks.
     */
    public static ChangeQuickRedirect patchRedirect3;
    /**
     * Return-leg lines. "description_back" is absent for single-mode instances, so this is null
     * there, because Gson returns null for null JSON input.
     */
    private String[] backDescriptions;
    private String[] descriptions;
    /**
     * Optional image URL for single mode; newInstance passes null.
     */
    private String imageUrl;
    /**
     * Picks the layout built in addContentView. It defaults to false, both from the constructor
     * and from a missing "is_goback" key.
     */
    private boolean isGoBack;
    /**
     * Index 0 supplies the outbound title tag and index 1 the return tag. It is null when no
     * non-empty list was passed.
     */
    public ArrayList<ProductTag> productTags;
    /**
     * Go-back section headings: titles[0] heads the outbound lines and titles[1] the return lines.
     */
    private String[] titles;

    public FlightNoTitleDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect3, false, "c86896012be264612752e2e4a3329fa0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect3, false, "c86896012be264612752e2e4a3329fa0", new Class[0], Void.TYPE);
        } else {
            this.isGoBack = false;
        }
    }

    public static FlightNoTitleDialogFragment newInstance(String[] descriptionLines, String title) {
        // Delegates with a null image URL, so addContentView never adds an image for these
        // instances.
        return PatchProxy.isSupport(new Object[]{descriptionLines, title}, null, patchRedirect3, true, "bb04bfdec2b2afc0cf7f52bd02886059", 4611686018427387904L, new Class[]{String[].class, String.class}, FlightNoTitleDialogFragment.class) ? (FlightNoTitleDialogFragment) PatchProxy.accessDispatch(new Object[]{descriptionLines, title}, null, patchRedirect3, true, "bb04bfdec2b2afc0cf7f52bd02886059", new Class[]{String[].class, String.class}, FlightNoTitleDialogFragment.class) : newInstanceWithImage(descriptionLines, title, null);
    }

    public static FlightNoTitleDialogFragment newInstanceWithImage(String[] descriptionLines, String title, String imageUrl) {
        if (PatchProxy.isSupport(new Object[]{descriptionLines, title, imageUrl}, null, patchRedirect3, true, "e9081181c017f95cf0a0466a699eff57", 4611686018427387904L, new Class[]{String[].class, String.class, String.class}, FlightNoTitleDialogFragment.class)) {
            return (FlightNoTitleDialogFragment) PatchProxy.accessDispatch(new Object[]{descriptionLines, title, imageUrl}, null, patchRedirect3, true, "e9081181c017f95cf0a0466a699eff57", new Class[]{String[].class, String.class, String.class}, FlightNoTitleDialogFragment.class);
        }
        FlightNoTitleDialogFragment flightNoTitleDialogFragment = new FlightNoTitleDialogFragment();
        Bundle bundle = new Bundle();
        // The array is stored as a JSON string and parsed back in onViewCreated. A null array
        // becomes the text "null", which parses back to null, so hasDescription is false.
        bundle.putString("description", new Gson().toJson((Object) descriptionLines));
        bundle.putInt("animation", R.style.trip_flight_dialog_alpha);
        bundle.putInt("height", ViewGroup.LayoutParams.MATCH_PARENT);
        // Stored even when null; onViewCreated then reads null and the TextUtils.isEmpty check
        // skips the image.
        bundle.putString("arg_image_url", imageUrl);
        bundle.putString("arg_title", title);
        flightNoTitleDialogFragment.setArguments(bundle);
        return flightNoTitleDialogFragment;
    }

    public static FlightNoTitleDialogFragment newGoBackInstance(String[] goLines, String[] backLines, String[] titleLines, ArrayList<ProductTag> tagList, String title) {
        if (PatchProxy.isSupport(new Object[]{goLines, backLines, titleLines, tagList, title}, null, patchRedirect3, true, "7b62aee4dd92af36d6bd1f6947cd438b", 4611686018427387904L, new Class[]{String[].class, String[].class, String[].class, ArrayList.class, String.class}, FlightNoTitleDialogFragment.class)) {
            return (FlightNoTitleDialogFragment) PatchProxy.accessDispatch(new Object[]{goLines, backLines, titleLines, tagList, title}, null, patchRedirect3, true, "7b62aee4dd92af36d6bd1f6947cd438b", new Class[]{String[].class, String[].class, String[].class, ArrayList.class, String.class}, FlightNoTitleDialogFragment.class);
        }
        FlightNoTitleDialogFragment flightNoTitleDialogFragment = new FlightNoTitleDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("description", new Gson().toJson((Object) goLines));
        bundle.putString("description_back", new Gson().toJson((Object) backLines));
        // This flag alone switches addContentView to the two-section layout.
        bundle.putBoolean("is_goback", true);
        bundle.putInt("animation", R.style.trip_flight_dialog_alpha);
        bundle.putInt("height", ViewGroup.LayoutParams.MATCH_PARENT);
        bundle.putString("arg_title", title);
        // addContentView reads titles[0] when goLines is non-empty and titles[1] when backLines is
        // non-empty, so titleLines needs entries at those positions.
        bundle.putString("arg_title_arr", new Gson().toJson((Object) titleLines));
        // The tag list is stored only when non-empty. An empty list therefore reads back as null
        // and, like a one-element list, yields blank tags.
        if (!CollectionUtils.isEmpty(tagList)) {
            bundle.putSerializable("arg_tag_list", tagList);
        }
        flightNoTitleDialogFragment.setArguments(bundle);
        return flightNoTitleDialogFragment;
    }

    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, patchRedirect3, false, "3a2718757c2ef151df24035ddfd47939", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, patchRedirect3, false, "3a2718757c2ef151df24035ddfd47939", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // The parsing must come before super.onViewCreated, because the base calls addContentView
        // at its end and that method reads these fields.
        if (getArguments() != null) {
            String descriptionJson = getArguments().getString("description");
            String backDescriptionJson = getArguments().getString("description_back");
            String titlesJson = getArguments().getString("arg_title_arr");
            this.imageUrl = getArguments().getString("arg_image_url");
            this.descriptions = (String[]) new Gson().fromJson(descriptionJson, new TypeToken<String[]>() {
            }.getType());
            this.backDescriptions = (String[]) new Gson().fromJson(backDescriptionJson, new TypeToken<String[]>() {
            }.getType());
            this.titles = (String[]) new Gson().fromJson(titlesJson, new TypeToken<String[]>() {
            }.getType());
            // Unchecked cast of the stored Serializable; null when no tag list was stored.
            this.productTags = (ArrayList) getArguments().getSerializable("arg_tag_list");
            this.isGoBack = getArguments().getBoolean("is_goback", false);
        }
        // Keep this call after the parsing block; moving it earlier would build the content from
        // unset fields.
        super.onViewCreated(view, bundle);
    }

    @Override
    public final void addContentView(RelativeLayout relativeLayout) {
        if (PatchProxy.isSupport(new Object[]{relativeLayout}, this, patchRedirect3, false, "ffd7580225954b5abf1a10fd7be5ce87", 4611686018427387904L, new Class[]{RelativeLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{relativeLayout}, this, patchRedirect3, false, "ffd7580225954b5abf1a10fd7be5ce87", new Class[]{RelativeLayout.class}, Void.TYPE);
        } else if (hasDescription() || hasBackDescription()) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.trip_flight_layout_dialog_content, relativeLayout, false);
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.layout);
            ((ResponsiveScrollView) inflate.findViewById(R.id.scroll)).setOnClickScrollListener(new ResponsiveScrollView.OnClickScrollListener() {
                public ChangeQuickRedirect patchRedirect;

                public final void onClick(ScrollView scrollView) {
                    if (PatchProxy.isSupport(new Object[]{scrollView}, this, patchRedirect, false, "a48d3f62b8abc2c4e86bb1005888aaa1", 4611686018427387904L, new Class[]{ScrollView.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{scrollView}, this, patchRedirect, false, "a48d3f62b8abc2c4e86bb1005888aaa1", new Class[]{ScrollView.class}, Void.TYPE);
                        return;
                    }
                    // Qualified this is needed because plain this refers to the anonymous
                    // listener.
                    FlightNoTitleDialogFragment.this.dismiss();
                }
            });
            // Single mode uses only descriptions and imageUrl; titles, backDescriptions and
            // productTags are ignored.
            if (!this.isGoBack) {
                addDescriptionViews(linearLayout, this.descriptions);
                // The image is placed below the text lines and only when the URL is non-empty.
                if (!TextUtils.isEmpty(this.imageUrl)) {
                    String url = this.imageUrl;
                    // Separate inline patch check, so the image block alone can be replaced.
                    if (PatchProxy.isSupport(new Object[]{linearLayout, url}, this, patchRedirect3, false, "cd27b130181cc8942ecc86b2a46085e4", 4611686018427387904L, new Class[]{LinearLayout.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{linearLayout, url}, this, patchRedirect3, false, "cd27b130181cc8942ecc86b2a46085e4", new Class[]{LinearLayout.class, String.class}, Void.TYPE);
                    } else {
                        ImageView imageView = new ImageView(getContext());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_desc_margin_edge);
                        layoutParams.rightMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_desc_margin_edge);
                        // The requested width is the screen width minus twice the edge margin. For
                        // example, a 1080 px screen with a 45 px margin gives 1080 - 90 = 990 px.
                        // Only the width is derived here.
                        int imageWidth = DisplayUtils.getScreenWidth(getContext()) - (layoutParams.leftMargin * 2);
                        TipViewUtils.loadImage(getContext(), TipViewUtils.getResizedUrl(url, imageWidth, 0), 0, imageView);
                        linearLayout.addView(imageView, layoutParams);
                    }
                }
            } else {
                String goTagContent;
                String goTagColor;
                String backTagContent;
                String backTagColor;
                // Tags are used only when at least two are present. With zero or one tag, all four
                // strings are blank and both titles hide their tag views.
                if (CollectionUtils.isEmpty(this.productTags) || this.productTags.size() <= 1) {
                    backTagColor = "";
                    backTagContent = "";
                    goTagContent = "";
                    goTagColor = "";
                } else {
                    // A null entry blanks only its own leg's tag. For example, [null, tagB] leaves
                    // the outbound title untagged and tags the return title with tagB.
                    if (this.productTags.get(0) != null) {
                        goTagContent = this.productTags.get(0).getContent();
                        goTagColor = this.productTags.get(0).getColor();
                    } else {
                        goTagContent = "";
                        goTagColor = "";
                    }
                    if (this.productTags.get(1) != null) {
                        backTagContent = this.productTags.get(1).getContent();
                        backTagColor = this.productTags.get(1).getColor();
                    } else {
                        backTagColor = "";
                        backTagContent = "";
                    }
                }
                // Each section puts its title above its lines, and is skipped entirely when its
                // array is null or empty.
                if (hasDescription()) {
                    addTitleView(linearLayout, this.titles[0], goTagContent, goTagColor);
                    addDescriptionViews(linearLayout, this.descriptions);
                }
                // The divider is added whenever go-back mode builds content, even if one side is
                // empty. With only back lines, the panel shows a divider followed by the return
                // section.
                if (PatchProxy.isSupport(new Object[]{linearLayout}, this, patchRedirect3, false, "4a0605dc51ff6e76b74cf95f3ae0c54a", 4611686018427387904L, new Class[]{LinearLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{linearLayout}, this, patchRedirect3, false, "4a0605dc51ff6e76b74cf95f3ae0c54a", new Class[]{LinearLayout.class}, Void.TYPE);
                } else {
                    View.inflate(getContext(), R.layout.trip_flight_divider_line, linearLayout);
                }
                if (hasBackDescription()) {
                    addTitleView(linearLayout, this.titles[1], backTagContent, backTagColor);
                    addDescriptionViews(linearLayout, this.backDescriptions);
                }
            }
            // The filled panel is attached to dialog_content only after all sections are in place.
            relativeLayout.addView(inflate);
        }
    }

    /**
     * Null and zero-length arrays count the same: no description.
     */
    private boolean hasDescription() {
        return (this.descriptions == null || this.descriptions.length == 0) ? false : true;
    }

    private boolean hasBackDescription() {
        return (this.backDescriptions == null || this.backDescriptions.length == 0) ? false : true;
    }

    /**
     * Adds one TextView per line in array order, each with the same side margins. lines must be
     * non-null; callers reach here only after hasDescription or hasBackDescription is true, or in
     * single mode where the outer check guards.
     */
    private void addDescriptionViews(LinearLayout linearLayout, String[] lines) {
        if (PatchProxy.isSupport(new Object[]{linearLayout, lines}, this, patchRedirect3, false, "1a69a98803ee33f3c70c7c25c52f9160", 4611686018427387904L, new Class[]{LinearLayout.class, String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{linearLayout, lines}, this, patchRedirect3, false, "1a69a98803ee33f3c70c7c25c52f9160", new Class[]{LinearLayout.class, String[].class}, Void.TYPE);
            return;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_desc_margin_edge);
        layoutParams.rightMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_desc_margin_edge);
        for (String line : lines) {
            TextView textView = new TextView(getContext());
            textView.setText(line);
            // 13 sp text with 10 extra pixels between lines and a line-height multiplier of 1.
            textView.setTextSize(13.0f);
            textView.setLineSpacing(10.0f, 1.0f);
            textView.setTextColor(getResources().getColor(R.color.trip_flight_black2));
            // One LayoutParams object is shared by every line view; changing it later would affect
            // all of them.
            linearLayout.addView(textView, layoutParams);
        }
    }

    private void addTitleView(LinearLayout linearLayout, String title, String tagContent, String tagColor) {
        if (PatchProxy.isSupport(new Object[]{linearLayout, title, tagContent, tagColor}, this, patchRedirect3, false, "3be04e9f08afa8056b87979bd42b67de", 4611686018427387904L, new Class[]{LinearLayout.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{linearLayout, title, tagContent, tagColor}, this, patchRedirect3, false, "3be04e9f08afa8056b87979bd42b67de", new Class[]{LinearLayout.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Inflated without a parent, so the root's layout_* attributes from XML are not applied,
        // and addView below gives it default parameters.
        View inflate = View.inflate(getContext(), R.layout.trip_flight_dialog_title_text, null);
        ((TextView) inflate.findViewById(R.id.tv_dialog_title)).setText(title);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_dialog_tag);
        // An empty tag hides the tag view entirely, so neither stroke nor color is set.
        if (TextUtils.isEmpty(tagContent)) {
            textView.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(tagColor)) {
                ((GradientDrawable) textView.getBackground().mutate()).setStroke(DisplayUtils.dp2px(getContext(), 0.5f), ColorUtils.parseColor(getContext(), tagColor, R.color.trip_flight_theme_text_color));
            }
            // The text color is set even when tagColor is empty, whereas the stroke above is
            // changed only for a non-empty color.
            textView.setTextColor(ColorUtils.parseColor(getContext(), tagColor, R.color.trip_flight_theme_text_color));
            textView.setText(tagContent);
        }
        linearLayout.addView(inflate);
    }
}
