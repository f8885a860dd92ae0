/*
 * Shows a centred, non-cancelable dialog with the result of a low-price subscription for a flight
 * route. newInstance packs a SubscribeDialogData into the arguments bundle, and onViewCreated
 * reads it back. If msg is empty and subscribeInsertVo is present, it fills a success layout with
 * the route, dates and a coloured price line. Otherwise it shows msg with a single dismiss button.
 * On success, refreshNotificationState runs in onViewCreated and again in onResume, so a prompt to
 * open notification settings appears or hides as the system setting changes. Most methods begin
 * with a PatchProxy guard: when isSupport returns true, accessDispatch handles the call and the
 * body below is skipped.
 */
package com.meituan.android.flight.business.fnlist.single;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.FlightUtils;
import com.meituan.android.flight.nethawk.bean.SubscribeInsertVo;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.DrawableUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

/**
 * 实现订阅的弹窗
 */
public class FlightSubscriberDialogFragment extends TrafficRxBaseDialogFragment {

    /**
     * Redirect target handed to every PatchProxy.isSupport and accessDispatch check in this class;
     * the guards compare against it before running the normal bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onViewCreated once the arguments hold a valid SubscribeDialogData, and read by the
     * click listeners through getSubscribeData for routing and analytics.
     */
    private SubscribeDialogData subscribeData;

    //错误文案
    private TextView errorContent;
    //成功气泡
    private View successLayout;
    //航线标题
    private TextView titleView;
    //起飞城市
    private TextView departView;
    //到达城市
    private TextView arriveView;
    //日期
    private TextView dateView;
    //最低价
    private TextView lowerPriceView;
    /**
     * Description line under the price; on success it repeats the price threshold in a full
     * sentence.
     */
    private TextView descView;
    /**
     * Shown only on the success path, where it dismisses the dialog; the error path hides it.
     */
    private TextView leftButton;
    /**
     * Used on both paths: on success it opens subscribeInsertVo.url, and on error it is relabelled
     * to dismiss only.
     */
    private TextView rightButton;
    /**
     * Divider between the two buttons, visible only while both buttons are shown.
     */
    private View lineView;
    //打开通知中心的区域
    private View openLayout;

    /**
     * Constructor with no arguments, so the framework can recreate the fragment; state comes only
     * from the arguments set in newInstance.
     */
    public FlightSubscriberDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55b2039395e82fa6a4728a8c703b81f5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55b2039395e82fa6a4728a8c703b81f5", new Class[0], Void.TYPE);
        }
    }

    /**
     * Data, gravity and animation travel in the arguments bundle so they survive recreation.
     */
    public static FlightSubscriberDialogFragment newInstance(SubscribeDialogData data) {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "977a1a0a5e446b48db9ae25f9d2325dc", 4611686018427387904L, new Class[]{SubscribeDialogData.class}, FlightSubscriberDialogFragment.class)) {
            return (FlightSubscriberDialogFragment) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "977a1a0a5e446b48db9ae25f9d2325dc", new Class[]{SubscribeDialogData.class}, FlightSubscriberDialogFragment.class);
        }
        FlightSubscriberDialogFragment fragment = new FlightSubscriberDialogFragment();
        Bundle args = new Bundle();
        // Stored under "KEY_DATA", the same key onViewCreated reads, so the two strings must
        // match.
        args.putSerializable("KEY_DATA", data);
        // The gravity and animation entries are not read in this class; they ride along in the
        // same arguments bundle as the data.
        args.putInt("gravity", Gravity.CENTER);
        args.putInt("animation", R.style.trip_flight_popup_window_anim_style);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "b5a3d618b52f421eb5cf8651c5217f3a", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "b5a3d618b52f421eb5cf8651c5217f3a", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated with attachToRoot false, because the dialog fragment adds the returned view
        // itself.
        return inflater.inflate(R.layout.trip_flight_fragment_dialog_lower_price_remind, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "22d7f13af6cb7448ac58ad6554d1a525", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "22d7f13af6cb7448ac58ad6554d1a525", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is assumed non-null, which holds when the fragment comes from
        // newInstance.
        Serializable serializable = getArguments().getSerializable("KEY_DATA");
        // A missing or wrongly typed payload closes the dialog at once. Returning early keeps
        // every view field null, so onResume's null check on openLayout skips the refresh.
        if (serializable == null || !(serializable instanceof SubscribeDialogData)) {
            dismissAllowingStateLoss();
            return;
        }
        subscribeData = (SubscribeDialogData) serializable;
        errorContent = (TextView) view.findViewById(R.id.err_content);
        successLayout = view.findViewById(R.id.ll_success_layout);
        titleView = (TextView) view.findViewById(R.id.title);

        // Gives the title a rounded background in #f7f9fa, built by
        // DrawableUtils.getCornerDrawable with that colour passed for both colour arguments.
        titleView.setBackground(DrawableUtils.getCornerDrawable(getContext(),Color.parseColor("#f7f9fa"),Color.parseColor("#f7f9fa"),0,4,false));
        departView = (TextView) view.findViewById(R.id.depart);
        arriveView = (TextView) view.findViewById(R.id.arrive);
        dateView = (TextView) view.findViewById(R.id.date);
        lowerPriceView = (TextView) view.findViewById(R.id.lower_price);
        descView = (TextView) view.findViewById(R.id.desc);
        openLayout = view.findViewById(R.id.ll_open_layout);
        leftButton = (TextView) view.findViewById(R.id.left_button);
        rightButton = (TextView) view.findViewById(R.id.right_button);
        lineView = view.findViewById(R.id.v_line);
        //设置弹窗的内容
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d063aef346a504fc3780eeb98f1f1d9f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d063aef346a504fc3780eeb98f1f1d9f", new Class[0], Void.TYPE);
        } else if (TextUtils.isEmpty(subscribeData.msg) && subscribeData.subscribeInsertVo != null) {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view2) {
                    if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "1f6c9863ca7270dfe9bc1f19880c7ae5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "1f6c9863ca7270dfe9bc1f19880c7ae5", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Dismisses first, then logs. subscribeData stays readable on the fragment
                    // after dismissal, so the analytics check still works.
                    FlightSubscriberDialogFragment.this.dismissAllowingStateLoss();
                    // Click analytics fire only for international routes; domestic subscriptions
                    // log nothing here.
                    if (FlightSubscriberDialogFragment.getSubscribeData(FlightSubscriberDialogFragment.this) != null && FlightSubscriberDialogFragment.getSubscribeData(FlightSubscriberDialogFragment.this).isInternational) {
                        AnalyticsUtils.trackEvent("b_8054pnlv", "40006768", "低价提醒设置成功弹窗-我知道了-click");
                    }
                }
            });
            rightButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view2) {
                    if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "f36f98269c478f1c02459ddb1af4f393", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "f36f98269c478f1c02459ddb1af4f393", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Any exception while building or starting the intent is swallowed, for
                    // example a null activity or url. The dialog is still dismissed afterwards.
                    try {
                        FlightSubscriberDialogFragment.this.getActivity().startActivity(FlightUtils.buildIntent(FlightSubscriberDialogFragment.getSubscribeData(FlightSubscriberDialogFragment.this).subscribeInsertVo.url));
                    } catch (Exception e) {
                    }
                    FlightSubscriberDialogFragment.this.dismissAllowingStateLoss();
                    if (FlightSubscriberDialogFragment.getSubscribeData(FlightSubscriberDialogFragment.this) != null && FlightSubscriberDialogFragment.getSubscribeData(FlightSubscriberDialogFragment.this).isInternational) {
                        AnalyticsUtils.trackEvent("b_90t69qj1", "40006768", "低价提醒设置成功-去看看-click");
                    }
                }
            });
            // Success layout: both buttons with the divider, error text hidden, success bubble
            // shown.
            lineView.setVisibility(View.VISIBLE);
            errorContent.setVisibility(View.GONE);
            successLayout.setVisibility(View.VISIBLE);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a395e36e4e572af4c004ba577d194f6e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a395e36e4e572af4c004ba577d194f6e", new Class[0], Void.TYPE);
            } else {
                departView.setText(subscribeData.depart);
                arriveView.setText(subscribeData.arrive);
                // The date line is dateRange followed by two spaces and the word 起飞.
                // subscribeInsertVo is non-null here because the branch condition checked it.
                dateView.setText(subscribeData.subscribeInsertVo.dateRange + "  起飞");
                // The currency symbol plus lowerPrice forms the price text, which is shared by the
                // coloured price line and the description sentence.
                String price = getResources().getString(R.string.trip_flight_rmb_symbol) + subscribeData.lowerPrice;
                String string = "低于" + price + "（目前该航班最低价）";
                Spannable spannable;
                if (PatchProxy.isSupport(new Object[]{string}, this, changeQuickRedirect, false, "2dfd471c22a60d9f762217a8d1159de8", 4611686018427387904L, new Class[]{String.class}, Spannable.class)) {
                    spannable = (Spannable) PatchProxy.accessDispatch(new Object[]{string}, this, changeQuickRedirect, false, "2dfd471c22a60d9f762217a8d1159de8", new Class[]{String.class}, Spannable.class);
                } else {
                    spannable = new SpannableString(string);
                    // Orange covers the price: it starts after the two-character "低于" and the +1
                    // counts a one-character currency symbol. For lowerPrice "680" the string is
                    // 低于 + symbol + "680" + suffix, so orange spans 2 to 6; a longer symbol would
                    // shift both spans. lowerPrice must be non-null here, or length() throws.
                    spannable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.trip_flight_text_orange_color)), 2, subscribeData.lowerPrice.length() + 2 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Everything after the price, that is the bracketed note, is drawn in the
                    // secondary black colour up to the end of the string.
                    spannable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.trip_flight_black3)), subscribeData.lowerPrice.length() + 2 + 1, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                lowerPriceView.setText(spannable);
                // Repeats the same price string so both lines always show the same amount.
                descView.setText("如发现低于" + price + "的航班，我们会第一时间发送消息通知您");
                // Sets up the notification prompt once on first display; onResume repeats the
                // check later.
                refreshNotificationState();
            }
        } else {
            // Error layout: msg is shown as is, and only the right button remains, relabelled to
            // 我知道了 and dismissing the dialog.
            errorContent.setText(subscribeData.msg);
            errorContent.setVisibility(View.VISIBLE);
            leftButton.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            successLayout.setVisibility(View.GONE);
            rightButton.setText("我知道了");
            rightButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view2) {
                    if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "869fef15ed939556c8fc51cd5078db1c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "869fef15ed939556c8fc51cd5078db1c", new Class[]{View.class}, Void.TYPE);
                    } else {
                        FlightSubscriberDialogFragment.this.dismissAllowingStateLoss();
                    }
                }
            });
        }
        // Back presses and outside touches do not close the dialog, so the buttons are the only
        // way to dismiss it on either path.
        setCancelable(false);
        // The view event is logged only for international routes and runs after either branch,
        // since subscribeData is non-null by this point.
        if (subscribeData != null && subscribeData.isInternational) {
            AnalyticsUtils.trackEvent("b_y331ffzs", "40006768", "低价提醒设置成功弹窗-view");
        }
    }

    @Override
    public final void initDialog(Dialog dialog) {
        // Sizes and styles the dialog window; the base class's initDialog runs first so these
        // settings are applied on top of it.
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "c7d01236d816e62fffa88df336806589", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "c7d01236d816e62fffa88df336806589", new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        super.initDialog(dialog);
        Window window = dialog.getWindow();
        // A rounded-corner drawable replaces the window background so the card shape shows around
        // the content.
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.trip_flight_bg_corner_dialog));
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is the screen width less a 20dp margin on each side. For example, 1080px at
        // density 3 gives 1080 − 120 = 960px.
        attributes.width = DisplayUtils.getScreenWidth(getContext()) - (DisplayUtils.dp2px(getContext(), 20.0f) * 2);
        // Height follows the content, and the window is centred on screen to match the gravity
        // stored in newInstance.
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    /**
     * Shows the open-notifications area when FlightUtils reports notifications disabled, and hides
     * it otherwise. It runs on the success path and on each resume, so returning from system
     * settings updates the area.
     */
    private void refreshNotificationState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "655eece8c91a83fb26f3f2aaecd270a5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "655eece8c91a83fb26f3f2aaecd270a5", new Class[0], Void.TYPE);
        } else if (!FlightUtils.isNotificationEnabled(getContext())) {
            if (!(subscribeData == null || !subscribeData.isInternational)) {
                AnalyticsUtils.trackEvent("b_2jybp4oq", "40006768", "未开启消息通知-去开启-view");
            }
            openLayout.setVisibility(View.VISIBLE);
            // A new listener is set on every refresh and replaces the previous one, so repeated
            // calls do not stack click handlers.
            openLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ef172dfc550bad09f231fcb8e487e9d3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ef172dfc550bad09f231fcb8e487e9d3", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Opens system settings but leaves the dialog open; the next onResume then
                    // re-checks the setting and hides the area if notifications were enabled.
                    FlightSubscriberDialogFragment.openNotificationSettings(FlightSubscriberDialogFragment.this);
                    if (!(FlightSubscriberDialogFragment.getSubscribeData(FlightSubscriberDialogFragment.this) == null || !FlightSubscriberDialogFragment.getSubscribeData(FlightSubscriberDialogFragment.this).isInternational)) {
                        AnalyticsUtils.trackEvent("b_vb4dtzl2", "40006768", "未开启消息通知-去开启-click");
                    }
                }
            });
        } else {
            openLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Static helper that takes the fragment explicitly; it launches the settings screen through
     * that fragment's activity and context.
     */
    public static void openNotificationSettings(FlightSubscriberDialogFragment dialogFragment) {
        if (PatchProxy.isSupport(new Object[0], dialogFragment, changeQuickRedirect, false, "88d8f24ebc2686689d3d4c739b5307d0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], dialogFragment, changeQuickRedirect, false, "88d8f24ebc2686689d3d4c739b5307d0", new Class[0], Void.TYPE);
            return;
        }
        try {
            Intent intent = new Intent();
            // On Lollipop and newer it opens the per-app notification settings, passing the
            // package name and uid as the extras that settings screen reads.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", dialogFragment.getActivity().getPackageName());
                intent.putExtra("app_uid", dialogFragment.getActivity().getApplicationInfo().uid);
                dialogFragment.startActivity(intent);
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse("package:" + dialogFragment.getActivity().getPackageName()));
                dialogFragment.startActivity(intent);
            }
        } catch (Exception e) {
            // If building or starting either intent throws, it falls back to the general settings
            // screen. This call is outside the try, so a failure here propagates.
            dialogFragment.startActivity(new Intent("android.settings.SETTINGS"));
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9be67e99ec804f5bdda2d03786a5db70", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9be67e99ec804f5bdda2d03786a5db70", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // openLayout is assigned only after onViewCreated finds valid data, so this check skips
        // the refresh when the views were never bound.
        if (openLayout != null) {
            refreshNotificationState();
        }
    }

    /**
     * Static accessor the anonymous click listeners use to read subscribeData from the enclosing
     * fragment.
     */
    public static SubscribeDialogData getSubscribeData(FlightSubscriberDialogFragment flightSubscriberDialogFragment) {
        return flightSubscriberDialogFragment.subscribeData;
    }

    /**
     * Serializable so it can travel in the arguments bundle. msg carries the error text, and
     * success is signalled by an empty msg. lowerPrice is a digit string that feeds both the price
     * text and the span offsets. subscribeInsertVo supplies dateRange and the url that the right
     * button opens.
     */
    public static final class SubscribeDialogData implements Serializable {
        /**
         * Redirect field of the same kind as the outer class's; no method in this class reads it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public String arrive;
        public String depart;
        public boolean isInternational;
        public String lowerPrice;
        public String msg;
        public SubscribeInsertVo subscribeInsertVo;
    }
}
