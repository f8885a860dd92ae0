/*
 * Base dialog for the international merge-pay prompt. onCreateView inflates the dialog layout, and
 * onViewCreated then calls initViews, which reads the source argument, binds the title, content,
 * message and button views into protected fields, and makes the dialog non-cancelable. Subclasses
 * override initViews, call super first and then fill those fields. initDialog sizes and centers
 * the window, setListener stores the callback the buttons invoke, and onDestroy drops it.
 */
package com.meituan.android.flight.business.order.buy;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.order.list.FlightMergePayDialogFragment;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightINTLOrderDIalogFragment extends TrafficRxBaseDialogFragment {
    /**
     * Read by every PatchProxy.isSupport check here; when a redirect is registered, the call goes
     * to accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    protected TextView cancelButton;
    protected LinearLayout contentLayout;
    protected TextView messageView;
    protected TextView mergeButton;
    /**
     * Optional callback that stays null unless setListener is called, and is reset to null in
     * onDestroy, so every caller must null-check it.
     */
    protected FlightMergePayDialogFragment.MergePayListener listener;
    /**
     * Filled from the KEY_SOURCE argument in initViews.
     */
    protected String source;
    protected TextView titleView;

    public FlightINTLOrderDIalogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "0dd36dc810b79aba552162d91cc85c50", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "0dd36dc810b79aba552162d91cc85c50", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, quickRedirect, false, "90173bef4a890aac55e209eee9990125", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, quickRedirect, false, "90173bef4a890aac55e209eee9990125", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(bundle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false, since the fragment framework attaches the returned
        // view itself.
        return PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, quickRedirect, false, "a336efa4db3264e2e76cbcb5bee1b172", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, quickRedirect, false, "a336efa4db3264e2e76cbcb5bee1b172", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : layoutInflater.inflate(R.layout.trip_flight_fragment_dialog_intl_merge_pay, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, quickRedirect, false, "03ea673d2cb8ceaae4f91a07bfd09c14", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, quickRedirect, false, "03ea673d2cb8ceaae4f91a07bfd09c14", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // initViews runs only once the view exists, so its findViewById calls can succeed; a
        // subclass override is reached here through normal virtual dispatch.
        initViews(view);
    }

    public void initViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "35bb7d34b9136cd953699f793568de99", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "35bb7d34b9136cd953699f793568de99", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Requires arguments to be set, as the subclass's newInstance does; the lookups below
        // expect these ids in the merge-pay layout inflated by onCreateView.
        this.source = getArguments().getString("KEY_SOURCE");
        this.titleView = (TextView) view.findViewById(R.id.tv_intl_merge_pay_title);
        this.contentLayout = (LinearLayout) view.findViewById(R.id.ll_intl_merge_message_content);
        this.cancelButton = (TextView) view.findViewById(R.id.tv_intl_merge_left);
        this.mergeButton = (TextView) view.findViewById(R.id.tv_intl_merge_rightt);
        this.messageView = (TextView) view.findViewById(R.id.tv_intl_merge_pay_message);
        // Back presses and outside touches no longer close the dialog, so it closes through the
        // buttons' dismissDialog calls.
        setCancelable(false);
    }

    public final void dismissDialog() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a8f8147050f29fde87f29c5e0c18a177", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a8f8147050f29fde87f29c5e0c18a177", new Class[0], Void.TYPE);
        } else {
            // dismissAllowingStateLoss lets the dialog close even after the host has saved its
            // state, where a plain dismiss would throw.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public final void initDialog(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, quickRedirect, false, "e725e09d5627815c7bdcbad7430a8f33", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, quickRedirect, false, "e725e09d5627815c7bdcbad7430a8f33", new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        super.initDialog(dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is the screen width minus 20dp on each side, so 1080px at density 3 gives 1080
        // - 2*60 = 960px.
        attributes.width = CompatDisplayUtils.getScreenWidth(getContext()) - (CompatDisplayUtils.dp2px(getContext(), 20.0f) * 2);
        // The height follows the content, so the number of flight rows decides how tall the dialog
        // is.
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    public final void setListener(FlightMergePayDialogFragment.MergePayListener mergePayListener) {
        this.listener = mergePayListener;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "f79ee3a49a277aed96dd4fbd1466c8bc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "f79ee3a49a277aed96dd4fbd1466c8bc", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Clearing the listener stops the destroyed fragment from keeping a reference to its
        // host's callback.
        this.listener = null;
    }
}
