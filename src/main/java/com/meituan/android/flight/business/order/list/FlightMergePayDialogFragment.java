/*
 * Shows a non-cancelable payment-choice dialog built from a MergePayBean, for either an order list
 * or an order detail flow as chosen by a source string. newInstance packs the bean and source into
 * the arguments, and onViewCreated reads them back, looks up the views and binds the title,
 * message lines and two buttons. A button click records which side was pressed, logs a click event
 * whose ID and page name depend on the source, and starts a payment flow when the button carries
 * pay parameters. It then tells the MergePayListener to pay or cancel, and dismisses. The caller
 * sets the listener as a public field, and onDestroy clears it.
 */
package com.meituan.android.flight.business.order.list;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.bean.MergePayBean;
import com.meituan.android.flight.model.bean.twopricecheck.PayParameterBean;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FlightMergePayDialogFragment extends TrafficRxBaseDialogFragment {
    /**
     * Static hook read at the start of each method. When PatchProxy.isSupport returns true, the
     * call goes to PatchProxy.accessDispatch and the local body is skipped; the same pattern
     * repeats in every method and anonymous listener below.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Gets onCancel or onPay before the dialog dismisses. The null checks at each call site skip
     * the callback when no listener was set or onDestroy has already cleared it.
     */
    public MergePayListener listener;
    private TextView titleView;
    private ImageView cancelImage;
    private LinearLayout messageContent;
    private TextView leftButton;
    private TextView rightButton;
    /**
     * Filled from the arguments in onViewCreated, so it is null until the view has been created.
     */
    private MergePayBean mergePayBean;
    /**
     * Compared with "KEY_SORUCE_LIST" to pick the list-page analytics; any other value, null
     * included, falls through to the detail-page values.
     */
    private String source;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; data
     * goes through newInstance arguments instead.
     */
    public FlightMergePayDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "84e0a1a4439b3f5a261b6701c6b28741",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "84e0a1a4439b3f5a261b6701c6b28741",
                    new Class[0], Void.TYPE);
        }
    }

    /**
     * Static accessors like this one let the anonymous click listeners read the outer fragment's
     * fields and call its behaviour through an explicit instance.
     */
    public static MergePayListener getListener(FlightMergePayDialogFragment flightMergePayDialogFragment) {
        return flightMergePayDialogFragment.listener;
    }

    /**
     * Does nothing for null parameters. Otherwise it builds a SubmitOrderNavigator for the host
     * activity and the encoded order ID, turns off opening the order detail on success, and hands
     * it the parameters.
     */
    public static void pay(FlightMergePayDialogFragment flightMergePayDialogFragment, PayParameterBean payParameterBean) {
        if (PatchProxy.isSupport(new Object[]{payParameterBean}, flightMergePayDialogFragment, patchRedirect, false, "ed9d13989111acd610b1fffcf80b03fa", 4611686018427387904L, new Class[]{PayParameterBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payParameterBean}, flightMergePayDialogFragment, patchRedirect, false, "ed9d13989111acd610b1fffcf80b03fa", new Class[]{PayParameterBean.class}, Void.TYPE);
        } else if (payParameterBean != null) {
            com.meituan.android.flight.business.submitorder.SubmitOrderNavigator payHelper = new com.meituan.android.flight.business.submitorder.SubmitOrderNavigator(flightMergePayDialogFragment.getActivity(), payParameterBean.getPayParameter().getEncodeOrderId());
            payHelper.openDetailOnSuccess = false;
            payHelper.handlePayParameter(payParameterBean);
        }
    }

    /**
     * dismissAllowingStateLoss avoids the IllegalStateException that dismiss() can raise once the
     * host has saved its state, since clicks may arrive late.
     */
    public static void dismissDialog(FlightMergePayDialogFragment flightMergePayDialogFragment) {
        if (PatchProxy.isSupport(new Object[0], flightMergePayDialogFragment, patchRedirect, false, "270aa0c886410c820be5717c7539e5dc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], flightMergePayDialogFragment, patchRedirect, false, "270aa0c886410c820be5717c7539e5dc", new Class[0], Void.TYPE);
        } else {
            flightMergePayDialogFragment.dismissAllowingStateLoss();
        }
    }

    public static String getSource(FlightMergePayDialogFragment flightMergePayDialogFragment) {
        return flightMergePayDialogFragment.source;
    }

    public static MergePayBean getMergePayBean(FlightMergePayDialogFragment flightMergePayDialogFragment) {
        return flightMergePayDialogFragment.mergePayBean;
    }

    /**
     * Arguments survive fragment recreation where constructor values would not, so the bean and
     * source travel in a Bundle. putSerializable means MergePayBean has to be Serializable.
     */
    public static FlightMergePayDialogFragment newInstance(MergePayBean mergePayBean, String source) {
        if (PatchProxy.isSupport(new Object[]{mergePayBean, source}, null, patchRedirect, true, "4e2ea174a28359ab4a53ed1e82b7f1b3", 4611686018427387904L, new Class[]{MergePayBean.class, String.class}, FlightMergePayDialogFragment.class)) {
            return (FlightMergePayDialogFragment) PatchProxy.accessDispatch(new Object[]{mergePayBean, source}, null, patchRedirect, true, "4e2ea174a28359ab4a53ed1e82b7f1b3", new Class[]{MergePayBean.class, String.class}, FlightMergePayDialogFragment.class);
        }
        FlightMergePayDialogFragment flightMergePayDialogFragment = new FlightMergePayDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_MERGE_PAY", mergePayBean);
        bundle.putString("KEY_SOURCE", source);
        flightMergePayDialogFragment.setArguments(bundle);
        return flightMergePayDialogFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "2cefb19ab986fdc7470ba403da0d3143", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "2cefb19ab986fdc7470ba403da0d3143", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(bundle);
        }
    }

    /**
     * attachToRoot is false because the dialog fragment attaches the returned view itself.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "ab3dc7941447f916eefd81598dc5bf5b", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "ab3dc7941447f916eefd81598dc5bf5b", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : layoutInflater.inflate(R.layout.trip_flight_fragment_dialog_merge_pay, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, patchRedirect, false, "2d93889555e75db61017ed0514d57c77", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, patchRedirect, false, "2d93889555e75db61017ed0514d57c77", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // These keys have to match the ones written in newInstance.
        this.mergePayBean = (MergePayBean) getArguments().getSerializable("KEY_MERGE_PAY");
        this.source = getArguments().getString("KEY_SOURCE");
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.cancelImage = (ImageView) view.findViewById(R.id.title_cancel_image);
        this.messageContent = (LinearLayout) view.findViewById(R.id.message_content);
        this.leftButton = (TextView) view.findViewById(R.id.left_button);
        this.rightButton = (TextView) view.findViewById(R.id.right_button);
        this.cancelImage.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "84b441d75fe87ef1062ba412fee9fa2d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "84b441d75fe87ef1062ba412fee9fa2d", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The listener is told before the dialog is dismissed, so it runs while the
                // fragment is still attached.
                if (FlightMergePayDialogFragment.getListener(FlightMergePayDialogFragment.this) != null) {
                    FlightMergePayDialogFragment.getListener(FlightMergePayDialogFragment.this).onCancel();
                }
                FlightMergePayDialogFragment.dismissDialog(FlightMergePayDialogFragment.this);
                // The page name defaults to the detail page and switches to the list page when the
                // source is "KEY_SORUCE_LIST". The same test picks which of the two event IDs is
                // logged.
                String pageName = "订单详情页-机票";
                if ("KEY_SORUCE_LIST".equals(FlightMergePayDialogFragment.getSource(FlightMergePayDialogFragment.this))) {
                    pageName = "订单列表页-机票";
                }
                AnalyticsUtils.trackClick("KEY_SORUCE_LIST".equals(FlightMergePayDialogFragment.getSource(FlightMergePayDialogFragment.this)) ? "b_xtZ4u" : "b_wyWxT", pageName, "合并支付/取消弹窗");
            }
        });
        // Binding has to follow the findViewById calls, because bindMergePayBean writes into those
        // views.
        bindMergePayBean(this.mergePayBean);
        // The back key and outside taps no longer close the dialog. The close image and the two
        // buttons are the only exits, and each of them dismisses explicitly.
        setCancelable(false);
    }

    /**
     * Skips binding when either the view or the button data is null, leaving that view with its
     * layout text and no click handler.
     */
    private void bindButton(TextView textView, final MergePayBean.PayButton payButton) {
        if (PatchProxy.isSupport(new Object[]{textView, payButton}, this, patchRedirect, false, "a2db2580babf5963dde48d80e9954cde", 4611686018427387904L, new Class[]{TextView.class, MergePayBean.PayButton.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, payButton}, this, patchRedirect, false, "a2db2580babf5963dde48d80e9954cde", new Class[]{TextView.class, MergePayBean.PayButton.class}, Void.TYPE);
        } else if (textView != null && payButton != null) {
            // Each bind resets the stored merge-pay result, so only a later click writes
            // "leftButton" or "rightButton".
            FlightConfigStore.saveMergePayResult(getContext(), "");
            textView.setText(payButton.getContent());
            textView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "493d35b328e58a4848ecee4d2566255f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "493d35b328e58a4848ecee4d2566255f", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    String pageName = "订单详情页-机票";
                    if ("KEY_SORUCE_LIST".equals(FlightMergePayDialogFragment.getSource(FlightMergePayDialogFragment.this))) {
                        pageName = "订单列表页-机票";
                    }
                    // One listener shape serves both buttons. The view ID tells them apart, and
                    // that decides both the stored result and the event IDs logged.
                    if (view.getId() == R.id.right_button) {
                        FlightConfigStore.saveMergePayResult(FlightMergePayDialogFragment.this.getContext(), "rightButton");
                        AnalyticsUtils.trackClick("KEY_SORUCE_LIST".equals(FlightMergePayDialogFragment.getSource(FlightMergePayDialogFragment.this)) ? "b_3d72w" : "b_fxfDJ", pageName, "合并支付-点击合并支付／立即支付统计（支付提醒弹窗右边button）");
                    }
                    if (view.getId() == R.id.left_button) {
                        FlightConfigStore.saveMergePayResult(FlightMergePayDialogFragment.this.getContext(), "leftButton");
                        AnalyticsUtils.trackClick("KEY_SORUCE_LIST".equals(FlightMergePayDialogFragment.getSource(FlightMergePayDialogFragment.this)) ? "b_Xv4sQ" : "b_1ANA9", pageName, "合并支付-点击去程／返程支付／取消支付统计（支付提醒弹窗左边button）");
                    }
                    // With pay parameters and a high-risk user, the yodaJumperUrl is opened
                    // through PayResultHandler.startPayActivity instead of paying directly. With
                    // pay parameters and any other user, pay() runs. Without pay parameters, no
                    // payment starts.
                    if (payButton.getPay() != null && FlightMergePayDialogFragment.getMergePayBean(FlightMergePayDialogFragment.this).isHighRiskUser()) {
                        com.meituan.android.flight.business.voiceverify.PayResultHandler.startPayActivity(FlightMergePayDialogFragment.this.getActivity(), FlightMergePayDialogFragment.getMergePayBean(FlightMergePayDialogFragment.this).yodaJumperUrl);
                    } else if (payButton.getPay() != null) {
                        FlightMergePayDialogFragment.pay(FlightMergePayDialogFragment.this, payButton.getPay());
                    }
                    // onPay fires whenever the button carries pay parameters, whichever payment
                    // route was taken above. A button without them reports onCancel.
                    if (FlightMergePayDialogFragment.getListener(FlightMergePayDialogFragment.this) != null) {
                        if (payButton.getPay() == null) {
                            FlightMergePayDialogFragment.getListener(FlightMergePayDialogFragment.this).onCancel();
                        } else {
                            FlightMergePayDialogFragment.getListener(FlightMergePayDialogFragment.this).onPay();
                        }
                    }
                    // Every click ends by dismissing, after the analytics and the listener
                    // callback.
                    FlightMergePayDialogFragment.dismissDialog(FlightMergePayDialogFragment.this);
                }
            });
        }
    }

    /**
     * A null bean binds nothing, so the layout defaults stay on screen.
     */
    private void bindMergePayBean(MergePayBean mergePayBean) {
        if (PatchProxy.isSupport(new Object[]{mergePayBean}, this, patchRedirect, false, "05504cfc3222262e1ebf8dc046caf5a2", 4611686018427387904L, new Class[]{MergePayBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mergePayBean}, this, patchRedirect, false, "05504cfc3222262e1ebf8dc046caf5a2", new Class[]{MergePayBean.class}, Void.TYPE);
        } else if (mergePayBean != null) {
            // An empty or null title keeps the text from the layout.
            if (!TextUtils.isEmpty(mergePayBean.getTitle())) {
                this.titleView.setText(mergePayBean.getTitle());
            }
            bindMessageContent(mergePayBean.getMessages());
            // Only the first two entries are used. For example, three buttons bind entries 0 and 1
            // to left and right and ignore entry 2. A single button fails the size check, so
            // neither button is bound.
            if (!CollectionUtils2.isEmpty(mergePayBean.getPayButtons()) && mergePayBean.getPayButtons().size() > 1) {
                MergePayBean.PayButton payButton = mergePayBean.getPayButtons().get(0);
                MergePayBean.PayButton payButton2 = mergePayBean.getPayButtons().get(1);
                // If either of the two entries is null, neither button is bound.
                if (payButton != null && payButton2 != null) {
                    bindButton(this.leftButton, payButton);
                    bindButton(this.rightButton, payButton2);
                    // Hiding the close image when either button has no pay parameters leaves that
                    // button as the way to cancel. For example, with [no pay, pay P], left reports
                    // onCancel, right pays with P, and no close image shows.
                    if (payButton.getPay() == null || payButton2.getPay() == null) {
                        this.cancelImage.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * A null or empty list adds nothing. Otherwise one TextView per message is appended, in list
     * order, after whatever the container already holds.
     */
    private void bindMessageContent(List<String> messages) {
        if (PatchProxy.isSupport(new Object[]{messages}, this, patchRedirect, false, "fc61226535d9168e32cb249a241b78ac", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{messages}, this, patchRedirect, false, "fc61226535d9168e32cb249a241b78ac", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(messages)) {
            // One params object is shared by every added view: full width, wrapped height and a
            // 15dp bottom margin converted to pixels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = CompatDisplayUtils.dp2px(getContext(), 15.0f);
            for (String message : messages) {
                TextView textView = new TextView(getContext());
                textView.setText(message);
                // setTextSize(float) is in sp. setLineSpacing adds 10px of extra spacing with a
                // multiplier of 1.
                textView.setTextSize(15.0f);
                textView.setLineSpacing(10.0f, 1.0f);
                textView.setTextColor(getResources().getColor(R.color.trip_flight_black2));
                this.messageContent.addView(textView, layoutParams);
            }
        }
    }

    @Override
    public final void initDialog(Dialog dialog) {
        // Called by the base class with the created Dialog; super runs first, then the window is
        // styled.
        if (PatchProxy.isSupport(new Object[]{dialog}, this, patchRedirect, false, "a018352af4ef262069f93d9c9190a6ae", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, patchRedirect, false, "a018352af4ef262069f93d9c9190a6ae", new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        super.initDialog(dialog);
        // The window attributes are read, changed and written back through setAttributes, which is
        // what makes the new size and position take effect.
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.trip_flight_bg_corner_dialog));
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width leaves a 14dp gap on each side. For example, a 1080px-wide screen at 3x
        // density loses 42px per side, giving 996px. The height wraps its content and the gravity
        // centres the dialog.
        attributes.width = CompatDisplayUtils.getScreenWidth(getContext()) - (CompatDisplayUtils.dp2px(getContext(), 14.0f) * 2);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ba8946cee6ce3dcd4f4a059c25cdc1b0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ba8946cee6ce3dcd4f4a059c25cdc1b0", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Dropping the listener releases the caller's object and turns any late callbacks into
        // no-ops through the null checks.
        this.listener = null;
    }

    /**
     * onCancel comes from the close image or from a button without pay parameters. onPay comes
     * from a button with pay parameters, on either payment route.
     */
    public interface MergePayListener {
        void onCancel();

        void onPay();
    }
}
