/*
 * Vertical list block that shows OTA entries inside a scroll view and reports which entries have
 * been exposed. initView inflates the layout into this view and hooks scroll-end events to
 * reportVisibleItems. reportVisibleItems hands contentLayout to ExposureReporter with a provider
 * that maps each index to an entry of otaDetails. Clicks on an entry's content or description view
 * carry the entry's position as an Integer tag. onClick looks that position up in otaDetails and
 * forwards the entry to the registered OtaContentListener. otaDetails and contentLayout are shared
 * by the click path, the reporting path and the static accessors.
 */
package com.meituan.android.flight.business.submitorder.header.ChooseSeatSpace;

import android.content.Context;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.ExposureReporter;
import com.meituan.android.flight.model.bean.ota.OtaDetail;
import com.meituan.android.flight.views.ResponsiveScrollView;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 机票 OTA 信息列表组块
 *
 */

public class FlightOtaContentBlock extends LinearLayout implements View.OnClickListener {
    /**
     * 机票Ota信息条目点击监听事件
     */
    public interface OtaContentListener {
        /**
         * Called from onClick with the entry whose content view was tapped.
         */
        void onContentClick(OtaDetail otaDetail);

        /**
         * Called from onClick with the entry whose description area was tapped.
         */
        void onDescClick(OtaDetail otaDetail);
    }

    /**
     * 机票Ota信息列表项目
     */
    List<OtaDetail> otaDetails;

    /**
     * Container handed to ExposureReporter when entries are checked for exposure; it is also the
     * view whose tree observer the one-shot layout listener detaches from.
     */
    LinearLayout contentLayout;
    /**
     * May stay null; onClick then drops clicks without error.
     */
    private OtaContentListener callback;
    String seatSpaceText;
    /**
     * Hook read by every PatchProxy.isSupport check in this class; when a patch is registered for
     * a method, accessDispatch runs it and the original body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    public void setOtaContentBlockCallBack(OtaContentListener callback) {
        this.callback = callback;
    }

    public FlightOtaContentBlock(Context context) {
        super(context);
        // On the patched path initView is not called, so inflation and the scroll hook are left to
        // the patch.
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "5e36b287fdf285a24ff20a4830eebb30", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "5e36b287fdf285a24ff20a4830eebb30", new Class[]{Context.class}, Void.TYPE);
        } else {
            initView();
        }
    }

    public FlightOtaContentBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "9f2913263121feb55ef33bbeaaa33205", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "9f2913263121feb55ef33bbeaaa33205", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initView();
        }
    }

    public FlightOtaContentBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, patchRedirect, false, "ed45b5492144acafac0a3a28fa145853", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, patchRedirect, false, "ed45b5492144acafac0a3a28fa145853", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            initView();
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a9f70d0c116925724cafbf8874bb0c68", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a9f70d0c116925724cafbf8874bb0c68", new Class[0], Void.TYPE);
            return;
        }
        // attachToRoot is true, so the inflated views become children of this LinearLayout and
        // findViewById on this view can reach R.id.rsv.
        LayoutInflater.from(getContext()).inflate(R.layout.trip_flight_ota_list_block, this, true);
        setBackgroundResource(R.color.trip_flight_filter_bg);
        setOrientation(VERTICAL);
        ((ResponsiveScrollView) findViewById(R.id.rsv)).setOnEndScrollListener(new ResponsiveScrollView.OnEndScrollListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onEndScroll(ScrollView scrollView) {
                if (PatchProxy.isSupport(new Object[]{scrollView}, this, patchRedirect, false, "5e291ae435eb253adda4fe01c1645121", 4611686018427387904L, new Class[]{ScrollView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{scrollView}, this, patchRedirect, false, "5e291ae435eb253adda4fe01c1645121", new Class[]{ScrollView.class}, Void.TYPE);
                } else {
                    FlightOtaContentBlock.reportVisibleItems(FlightOtaContentBlock.this);
                }
            }
        });
    }

    Spannable buildSeatSpaceText(OtaDetail otaDetail) {
        if (PatchProxy.isSupport(new Object[]{otaDetail}, this, patchRedirect, false, "d92122ee108f5281d23ed347ecd5ba6a", 4611686018427387904L, new Class[]{OtaDetail.class}, Spannable.class)) {
            return (Spannable) PatchProxy.accessDispatch(new Object[]{otaDetail}, this, patchRedirect, false, "d92122ee108f5281d23ed347ecd5ba6a", new Class[]{OtaDetail.class}, Spannable.class);
        }
        // Wraps the seat-space text as a Spannable with no spans applied; otaDetail must be
        // non-null or getSeatSpace throws.
        return new SpannableString(otaDetail.getSeatSpace());
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "84c76520a1f6326a82ec0056885736d0", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "84c76520a1f6326a82ec0056885736d0", new Class[]{View.class}, Void.TYPE);
        } else if (v.getId() == R.id.content) {
            if (v.getTag() instanceof Integer) {
                OtaDetail d = otaDetails.get((Integer) v.getTag());
                if (callback != null) {
                    callback.onContentClick(d);
                }
            }
        } else if (v.getId() == R.id.desc_layout) {
            if (v.getTag() instanceof Integer) {
                OtaDetail d = otaDetails.get((Integer) v.getTag());
                if (callback != null) {
                    callback.onDescClick(d);
                }
            }
        }
    }

    /**
     * Takes the block as an argument, so the layout listener and the scroll callback call it the
     * same way; it does nothing when CollectionUtils reports otaDetails empty.
     */
    public static void reportVisibleItems(FlightOtaContentBlock block) {
        if (PatchProxy.isSupport(new Object[0], block, patchRedirect, false, "8d41e07331d7c012e10755d25fcbb700", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], block, patchRedirect, false, "8d41e07331d7c012e10755d25fcbb700", new Class[0], Void.TYPE);
        } else if (!CollectionUtils.isEmpty(block.otaDetails)) {
            // ExposureReporter asks for a report per index, and each index is used directly as a
            // position in otaDetails, so the entries in contentLayout must follow the list's
            // order.
            ExposureReporter.getInstance().reportExposure(block.contentLayout, new ExposureReporter.ItemProvider() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final ExposureReporter.ItemReport getItemReport(int index) {
                    if (PatchProxy.isSupport(new Object[]{Integer.valueOf(index)}, this, patchRedirect, false, "83daa3c8de01a89c09aed79eaba00c2d", 4611686018427387904L, new Class[]{Integer.TYPE}, ExposureReporter.ItemReport.class)) {
                        return (ExposureReporter.ItemReport) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(index)}, this, patchRedirect, false, "83daa3c8de01a89c09aed79eaba00c2d", new Class[]{Integer.TYPE}, ExposureReporter.ItemReport.class);
                    } else if (!CollectionUtils.isEmpty(FlightOtaContentBlock.getOtaDetails(block))) {
                        return new ExposureReporter.OtaItemReport((OtaDetail) FlightOtaContentBlock.getOtaDetails(block).get(index));
                    } else {
                        return null;
                    }
                }
            });
        }
    }

    /**
     * Accessors used by FlightOtaContentBlock$3 and the exposure provider; they return the live
     * fields themselves.
     */
    public static List getOtaDetails(FlightOtaContentBlock block) {
        return block.otaDetails;
    }

    public static LinearLayout getContentLayout(FlightOtaContentBlock block) {
        return block.contentLayout;
    }
}
