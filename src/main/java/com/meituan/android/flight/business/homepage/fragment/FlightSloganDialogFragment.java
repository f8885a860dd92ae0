/*
 * Shows a centred popup with a header image and a list of titled text entries, all taken from one
 * PopupPageContent. newInstance stores the content as a Serializable argument, and onViewCreated
 * reads it back to fill the two views. The header image is requested square at the screen's width.
 * SLoganDetailAdapter turns each SloganDetailText into a row, and SloganItemHolder caches each
 * row's two text views. configureWindow sets the rounded background and a width that leaves a
 * margin on each side.
 */
package com.meituan.android.flight.business.homepage.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.base.fragment.FlightBaseDialogFragment;
import com.meituan.android.flight.common.utils.ListUtils;
import com.meituan.android.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.android.trafficayers.utils.ImageLoadUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hydra.runtime.Transformer;

import java.util.List;

/**
 * 标语详情弹出层
 */
public class FlightSloganDialogFragment extends FlightBaseDialogFragment {

    /**
     * Filled in onViewCreated, and only when the content has a non-empty title image URL;
     * otherwise it keeps whatever the layout gives it.
     */
    private ImageView titleImageView;
    /**
     * Given an adapter only when the content's detail text list is non-empty; with no entries it
     * is left without one.
     */
    private ListView sloganListView;

    /**
     * 新建
     */
    public static FlightSloganDialogFragment newInstance(FlightHomeConfigResult.PopupPageContent content) {
        // The content travels in the argument bundle under key_slogan rather than in a field, so
        // onViewCreated can read it from getArguments.
        FlightSloganDialogFragment fragment = new FlightSloganDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_slogan", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.trip_flight_fragment_dialog_sogan_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null here skips the whole block below, leaving both views as inflated.
        FlightHomeConfigResult.PopupPageContent content = (FlightHomeConfigResult.PopupPageContent) getArguments().getSerializable("key_slogan");

        titleImageView = (ImageView) view.findViewById(R.id.flight_slogan_detail_title_img);
        sloganListView = (ListView) view.findViewById(R.id.flight_slogan_detail_list);

        if (content != null) {
            String url = content.getTitleImgUrl();
            if (!TextUtils.isEmpty(url)) {
                // The image is asked for as a square of screen width. On a 1080-pixel-wide screen
                // the resize segment is /1080.1080/, and it is passed with the URL to
                // getResizedUrl.
                int screenWidth = DisplayUtils.getScreenWidth(getContext());
                String resize = "/" + screenWidth + "." + screenWidth + "/";

                ImageLoadUtils.loadImage(
                        getContext(),
                        ImageLoadUtils.getResizedUrl(url, resize),
                        null,
                        titleImageView);
            }

            List<FlightHomeConfigResult.SloganDetailText> list = content.getSloganDetailTextList();
            if (!ListUtils.isEmpty(list)) {
                SLoganDetailAdapter adapter = new SLoganDetailAdapter(getContext(), list);
                sloganListView.setAdapter(adapter);
            }

        }
    }

    @Override
    public final void configureWindow(Dialog dialog) {
        // The base setup runs first, so the background and size set below are applied on top of
        // it.
        super.configureWindow(dialog);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.trip_flight_bg_corner_dialog));
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Leaves 14dp on each side. On a 1080-pixel screen at density 3, 14dp is 42 pixels, so the
        // width is 1080 - 84 = 996 pixels.
        windowParams.width = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(getContext(), 14.0F) * 2;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.gravity = Gravity.CENTER;

        window.setAttributes(windowParams);
    }

    /**
     * Adapter over the slogan detail list. Rows are built from the list by position, and the
     * adapter exposes no item objects or ids.
     */
    private final class SLoganDetailAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        List<FlightHomeConfigResult.SloganDetailText> sloganDetailTexts;

        public SLoganDetailAdapter(Context ctx, List<FlightHomeConfigResult.SloganDetailText> sloganDetailTexts) {
            LayoutInflater layoutInflater = LayoutInflater.from(ctx);
            // The inflater is handed to Transformer.collectInflater, keyed by this adapter's class
            // name, before it is kept for row inflation.
            Transformer.collectInflater("com.meituan.android.flight.business.homepage.fragment.FlightSloganDialogFragment$SLoganDetailAdapter",
                    layoutInflater);
            this.inflater = layoutInflater;
            this.sloganDetailTexts = sloganDetailTexts;
        }

        @Override
        public final int getCount() {
            // A null or empty list gives zero rows, so getView is never called and never indexes
            // into it.
            return !ListUtils.isEmpty(sloganDetailTexts) ? sloganDetailTexts.size() : 0;
        }

        @Override
        public final Object getItem(int position) {
            return null;
        }

        @Override
        public final long getItemId(int position) {
            return 0;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            SloganItemHolder holder;

            // A recycled row already carries its holder as a tag, so findViewById runs only when a
            // row is first inflated.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.trip_flight_slogan_detail_list_item, null);

                holder = new SloganItemHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.flight_slogan_detail_item_title);
                holder.contentView = (TextView) convertView.findViewById(R.id.flight_slogan_detail_item_content);

                convertView.setTag(holder);
            } else {
                holder = (SloganItemHolder) convertView.getTag();
            }

            // The position is always below getCount, so the get calls stay in range.
            holder.titleView.setText(sloganDetailTexts.get(position).getTitle());
            holder.contentView.setText(sloganDetailTexts.get(position).getContent());
            return convertView;
        }
    }

    /**
     * Holds a row's title and content views. It is stored as the row view's tag so the views can
     * be reused.
     */
    public final class SloganItemHolder {
        public TextView titleView;
        public TextView contentView;
    }
}
