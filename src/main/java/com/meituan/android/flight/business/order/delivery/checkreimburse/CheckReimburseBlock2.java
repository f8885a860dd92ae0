/*
 * Draws one reimbursement-voucher section of an order screen from a shared CheckReimburseState and
 * turns taps into action codes for a listener. createView inflates the layout, caches its child
 * views and attaches click targets. updateView then checks the state's change flags and either
 * redraws everything or only the logistics line. A full redraw runs refreshView, which calls
 * refreshLogisticsView and updateExpressInfo, then fills the invoice section, then calls
 * refreshSubmitButton. A partial redraw calls updateLogisticsStatus. onClick writes a code into
 * state.actionType and calls the listener with null, so the listener must read the code from the
 * state. createView has to run before any update, because the cached views stay null until then.
 */
package com.meituan.android.flight.business.order.delivery.checkreimburse;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.ExpressDetailResult;
import com.meituan.android.flight.model.bean.Voucher;
import com.meituan.android.flight.model.bean.delivery.DeliveryKindBean;
import com.meituan.android.trafficayers.base.ripper.block.BaseBlock;
import com.meituan.android.trafficayers.base.ripper.block.BlockState;
import com.meituan.android.trafficayers.utils.DateTimeUtils;
import com.meituan.android.trafficayers.utils.DrawableUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;

public final class CheckReimburseBlock2 extends BaseBlock<CheckReimburseState> implements View.OnClickListener {

    /**
     * Every PatchProxy.isSupport guard in this class works the same way: with a replacement
     * registered through this field, accessDispatch runs that replacement instead of the local
     * body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * This is the inflated root, and it stays null until createView runs. refreshView,
     * refreshLogisticsView, updateExpressInfo and updateLogisticsStatus check it, and they do
     * nothing while it is null.
     */
    private LinearLayout contentLayout;
    private TextView timeView;
    private TextView contentView;
    private ImageView moreIcon;
    /**
     * This field is true only after updateLogisticsStatus(0) and is cleared by every other status.
     * onClick reads it to block opening the tracking details while they are still loading.
     */
    private boolean logisticsLoading;

    public CheckReimburseBlock2(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "7e6b74ddc014e6ae0bf17d5a3ff9dcae", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "7e6b74ddc014e6ae0bf17d5a3ff9dcae", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.logisticsLoading = false;
        }
    }

    public final View createView(Bundle bundle, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{bundle, container}, this, patchRedirect, false, "4da4a3cd42a386f47e8be27df6cf6d97", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, container}, this, patchRedirect, false, "4da4a3cd42a386f47e8be27df6cf6d97", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflating with attachToRoot false returns the layout's own root, which is the
        // LinearLayout cast here, and leaves attaching it to the caller.
        this.contentLayout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.trip_flight_layout_check_reimburse, container, false);
        this.timeView = (TextView) this.contentLayout.findViewById(R.id.express_time);
        this.contentView = (TextView) this.contentLayout.findViewById(R.id.express_content);
        this.moreIcon = (ImageView) this.contentLayout.findViewById(R.id.express_more);
        // The resend-email button gets its listener later, in refreshSubmitButton, because it is
        // configured only for non-paper vouchers.
        this.contentLayout.findViewById(R.id.cancel_btn).setOnClickListener(this);
        this.contentLayout.findViewById(R.id.modify_btn).setOnClickListener(this);
        this.contentLayout.findViewById(R.id.pay_btn).setOnClickListener(this);
        this.contentLayout.findViewById(R.id.express_layout).setOnClickListener(this);
        return this.contentLayout;
    }

    @Override
    public final void updateView(View view, Bundle bundle, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, container}, this, patchRedirect, false, "e51e22959972099c2e06d3b6401553a7", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, container}, this, patchRedirect, false, "e51e22959972099c2e06d3b6401553a7", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.updateView(view, bundle, container);
        // A change reported under 65535 triggers a full redraw from the state.
        if (getState().isChanged(65535)) {
            refreshView();
        }
        // The three logistics flags map to updateLogisticsStatus codes: 1113 maps to 1 (loaded),
        // 1111 to 0 (loading) and 1112 to 2 (failed). If more than one reports a change in the
        // same pass, the text of the last call is what stays on screen.
        if (getState().isChanged(1113)) {
            updateLogisticsStatus(1);
        }
        if (getState().isChanged(1111)) {
            updateLogisticsStatus(0);
        }
        if (getState().isChanged(1112)) {
            updateLogisticsStatus(2);
        }
    }

    /**
     * The method needs a layout, a result and a voucher; without all three it leaves the view
     * untouched. Type 3 vouchers get the email fields and type 1 vouchers get the delivery fields.
     * Any other type gets only the title, the logistics line, the invoice section and the buttons.
     */
    private void refreshView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d02b9f647e6b8a2b84fe7ff046b20af4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d02b9f647e6b8a2b84fe7ff046b20af4", new Class[0], Void.TYPE);
        } else if (this.contentLayout != null && getState().reimburseResult != null && getState().reimburseResult.getVoucher() != null) {
            Voucher voucher = getState().reimburseResult.getVoucher();
            DeliveryKindBean deliveryKind = getState().reimburseResult.getDeliveryKind();
            ((TextView) this.contentLayout.findViewById(R.id.type_info)).setText(voucher.getTitle());
            // The logistics line is drawn first. It depends only on isExpressMode and
            // expressDetail, not on the voucher branch below.
            refreshLogisticsView();
            // post_time_layout starts hidden on every redraw. Only the delivery-kind branch for
            // type 1 vouchers can show it again.
            this.contentLayout.findViewById(R.id.post_time_layout).setVisibility(View.GONE);
            if (getState().reimburseResult.getVoucher().getType() == 3) {
                this.contentLayout.findViewById(R.id.email_status).setVisibility(View.VISIBLE);
                ((TextView) this.contentLayout.findViewById(R.id.email_status)).setText(getState().reimburseResult.getEmailStatusDesc());
                // The status label is given a shape background in the theme icon colour.
                this.contentLayout.findViewById(R.id.email_status).setBackground(DrawableUtils.createShapeDrawable(this.context, ContextCompat.getColor(this.context, R.color.trip_flight_theme_icon_color), 0, 0.0f, 2));
                ((TextView) this.contentLayout.findViewById(R.id.way_title)).setText(this.context.getString(R.string.trip_flight_contact_email));
                ((TextView) this.contentLayout.findViewById(R.id.express_price)).setText(getState().reimburseResult.getEmail());
                // Email vouchers show no included-items tip and no postal address.
                this.contentLayout.findViewById(R.id.type_info_tips).setVisibility(View.GONE);
                this.contentLayout.findViewById(R.id.address_layout).setVisibility(View.GONE);
            } else if (getState().reimburseResult.getVoucher().getType() == 1) {
                this.contentLayout.findViewById(R.id.email_status).setVisibility(View.GONE);
                ((TextView) this.contentLayout.findViewById(R.id.way_title)).setText(this.context.getString(R.string.trip_flight_delivery_way_colon));
                // Express statuses 5 and 6 colour the delivery-way text in the theme icon colour.
                if (getState().reimburseResult.getExpressStatus() == 6 || getState().reimburseResult.getExpressStatus() == 5) {
                    ((TextView) this.contentLayout.findViewById(R.id.express_price)).setTextColor(this.context.getResources().getColor(R.color.trip_flight_theme_icon_color));
                }
                ((TextView) this.contentLayout.findViewById(R.id.express_price)).setText(getState().reimburseResult.getPostWay());
                // The address block is filled only when the result carries address info.
                // getContactNameAndPhone joins name and phone for the contact line.
                if (getState().getAddress() != null) {
                    this.contentLayout.findViewById(R.id.address_layout).setVisibility(View.VISIBLE);
                    ((TextView) this.contentLayout.findViewById(R.id.address_contact)).setText(getState().getContactNameAndPhone());
                    ((TextView) this.contentLayout.findViewById(R.id.address)).setText(getState().getAddress().getAddress());
                }
                // The subtitle and the included-items tip appear only when the voucher supplies
                // non-empty text.
                if (!TextUtils.isEmpty(voucher.getSubTitle())) {
                    this.contentLayout.findViewById(R.id.type_info_subtitle).setVisibility(View.VISIBLE);
                    ((TextView) this.contentLayout.findViewById(R.id.type_info_subtitle)).setText(voucher.getSubTitle());
                }
                if (!TextUtils.isEmpty(voucher.getInclude())) {
                    this.contentLayout.findViewById(R.id.type_info_tips).setVisibility(View.VISIBLE);
                    ((TextView) this.contentLayout.findViewById(R.id.type_info_tips)).setText(voucher.getInclude());
                }
                if (deliveryKind != null && !TextUtils.isEmpty(deliveryKind.getContent())) {
                    String deliveryString = deliveryKind.getContent();
                    // A "{date}" placeholder in the delivery text is replaced by the delivery date
                    // in MM月dd日 form. For example, "Arrives {date}" with a date on 5 March becomes
                    // "Arrives 03月05日".
                    if (deliveryString.contains("{date}")) {
                        deliveryString = deliveryString.replace("{date}", DateTimeUtils.getDateFormat("MM月dd日").format(DateTimeUtils.toDate(deliveryKind.getDate())));
                    }
                    // Delivery kind type 1 puts the text on the express_free_date line and keeps
                    // post_time_layout hidden. Every other kind puts it in post_time_layout_desc
                    // and hides the free-date line.
                    if (deliveryKind.getType() == 1) {
                        ((TextView) this.contentLayout.findViewById(R.id.express_free_date)).setText(deliveryString);
                        this.contentLayout.findViewById(R.id.post_time_layout).setVisibility(View.GONE);
                        this.contentLayout.findViewById(R.id.express_free_date).setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) this.contentLayout.findViewById(R.id.post_time_layout_desc)).setText(deliveryString);
                        this.contentLayout.findViewById(R.id.post_time_layout).setVisibility(View.VISIBLE);
                        this.contentLayout.findViewById(R.id.express_free_date).setVisibility(View.GONE);
                    }
                }
            }
            // The invoice section needs both the result's showInvoice flag and an invoice object;
            // otherwise it is hidden for every voucher type.
            if (getState().reimburseResult.showInvoice() && getState().getInvoice() != null) {
                this.contentLayout.findViewById(R.id.invoice_layout).setVisibility(View.VISIBLE);
                ((TextView) this.contentLayout.findViewById(R.id.invoice_name)).setText(getState().getInvoice().getTitle());
                ((TextView) this.contentLayout.findViewById(R.id.invoice_type)).setText(getState().getInvoiceTypeDesc());
            } else {
                this.contentLayout.findViewById(R.id.invoice_layout).setVisibility(View.GONE);
            }
            // The buttons are set last, and refreshSubmitButton relies on the voucher null check
            // done above.
            refreshSubmitButton();
        }
    }

    /**
     * The tracking row is shown only in express mode. If tracking details have been loaded, it
     * defers to updateExpressInfo. Otherwise it shows the result's own context and time with the
     * chevron hidden, since there is no detail list to open.
     */
    private void refreshLogisticsView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8a7c3afef42aa503b32a70a8708f28f2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8a7c3afef42aa503b32a70a8708f28f2", new Class[0], Void.TYPE);
            return;
        }
        if (this.contentLayout != null && getState().reimburseResult != null) {
            if (getState().isExpressMode()) {
                this.contentLayout.findViewById(R.id.express_layout).setVisibility(View.VISIBLE);
            } else {
                this.contentLayout.findViewById(R.id.express_layout).setVisibility(View.GONE);
                return;
            }
            if (getState().expressDetail != null) {
                updateExpressInfo();
                return;
            }
            this.moreIcon.setVisibility(View.GONE);
            this.contentView.setTextColor(this.context.getResources().getColor(R.color.trip_flight_theme_icon_color));
            this.contentView.setText(getState().reimburseResult.getContext());
            this.timeView.setText(getState().reimburseResult.getTime());
        }
    }

    private void updateExpressInfo() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ec1bbd45f450c4ad9065ef6f4c731c99", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ec1bbd45f450c4ad9065ef6f4c731c99", new Class[0], Void.TYPE);
        } else if (this.contentLayout != null && getState().expressDetail != null && (getState().expressDetail == null || getState().expressDetail.hasDetailItem())) {
            this.moreIcon.setVisibility(View.VISIBLE);
            // Only the first item that has both a non-empty context and a non-empty time is shown,
            // and later items are ignored. If no item qualifies, the two text views keep their
            // previous values.
            Iterator<ExpressDetailResult.ExpressDetailItem> it = getState().expressDetail.getExpressDetailItems().iterator();
            while (it.hasNext()) {
                ExpressDetailResult.ExpressDetailItem detailItem = it.next();
                if (!TextUtils.isEmpty(detailItem.getContext()) && !TextUtils.isEmpty(detailItem.getTime())) {
                    this.contentView.setText(detailItem.getContext());
                    this.timeView.setText(detailItem.getTime());
                    return;
                }
            }
        } else {
            this.moreIcon.setVisibility(View.GONE);
        }
    }

    private void refreshSubmitButton() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7d42589ac57c2733efacebad1ffaf60a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7d42589ac57c2733efacebad1ffaf60a", new Class[0], Void.TYPE);
        } else if (getState().reimburseResult != null) {
            // getVoucher() is dereferenced without a check, so this method expects refreshView to
            // have confirmed a voucher first.
            if (getState().reimburseResult.getVoucher().getType() == 1) {
                // For paper vouchers, express status 3 offers cancel and modify, and status 1
                // offers pay and modify. Any other status hides the whole button bar together with
                // its divider.
                if (getState().reimburseResult.getExpressStatus() == 3) {
                    this.contentLayout.findViewById(R.id.button_layout).setVisibility(View.VISIBLE);
                    this.contentLayout.findViewById(R.id.button_bottom_divider).setVisibility(View.VISIBLE);
                    this.contentLayout.findViewById(R.id.pay_btn).setVisibility(View.GONE);
                    this.contentLayout.findViewById(R.id.cancel_btn).setVisibility(View.VISIBLE);
                    this.contentLayout.findViewById(R.id.modify_btn).setVisibility(View.VISIBLE);
                } else if (getState().reimburseResult.getExpressStatus() == 1) {
                    this.contentLayout.findViewById(R.id.button_layout).setVisibility(View.VISIBLE);
                    this.contentLayout.findViewById(R.id.button_bottom_divider).setVisibility(View.VISIBLE);
                    this.contentLayout.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
                    this.contentLayout.findViewById(R.id.pay_btn).setVisibility(View.VISIBLE);
                    this.contentLayout.findViewById(R.id.modify_btn).setVisibility(View.VISIBLE);
                } else {
                    this.contentLayout.findViewById(R.id.button_layout).setVisibility(View.GONE);
                    this.contentLayout.findViewById(R.id.button_bottom_divider).setVisibility(View.GONE);
                }
                this.contentLayout.findViewById(R.id.re_send_email).setVisibility(View.GONE);
                return;
            }
            // For every non-paper voucher, the resend-email button shows only when the email
            // status is 1. The button bar is always hidden on this path.
            if (getState().reimburseResult.getEmailStatus() == 1) {
                this.contentLayout.findViewById(R.id.re_send_email).setVisibility(View.VISIBLE);
            } else {
                this.contentLayout.findViewById(R.id.re_send_email).setVisibility(View.GONE);
            }
            // The listener and background are reattached on every redraw. In the background call,
            // -1 is the ARGB int for opaque white.
            this.contentLayout.findViewById(R.id.re_send_email).setOnClickListener(this);
            this.contentLayout.findViewById(R.id.re_send_email).setBackground(DrawableUtils.createShapeDrawable(this.context, -1, Color.parseColor("#d9d9d9"), 0.5f, 4));
            this.contentLayout.findViewById(R.id.button_layout).setVisibility(View.GONE);
        }
    }

    // status 0: loading, 1: loaded, 2: failed
    private void updateLogisticsStatus(int status) {
        boolean loading;
        boolean refresh = false;
        // failed starts true, so case 2 only has to clear loading. Cases 0 and 1 and the default
        // case set it back to false.
        boolean failed = true;
        if (PatchProxy.isSupport(new Object[]{new Integer(status)}, this, patchRedirect, false, "db5bde666055be1988f7cd03fc747424", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status)}, this, patchRedirect, false, "db5bde666055be1988f7cd03fc747424", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.contentLayout != null) {
            switch (status) {
                case 0:
                    loading = true;
                    failed = false;
                    break;
                case 1:
                    loading = false;
                    refresh = true;
                    failed = false;
                    break;
                case 2:
                    loading = false;
                    break;
                default:
                    // An unknown status only clears logisticsLoading and draws nothing.
                    failed = false;
                    loading = false;
                    break;
            }
            // The flag is stored before anything is drawn, so a tap that arrives during loading is
            // already blocked in onClick.
            this.logisticsLoading = loading;
            if (refresh) {
                // After a successful load the line is redrawn from expressDetail. The text colour
                // then returns to the theme colour, which undoes the grey set by the loading or
                // failure placeholder.
                updateExpressInfo();
                this.contentView.setTextColor(this.context.getResources().getColor(R.color.trip_flight_theme_icon_color));
            }
            if (loading) {
                this.moreIcon.setVisibility(View.GONE);
                this.contentView.setText("物流信息正在获取中…");
                this.contentView.setTextColor(this.context.getResources().getColor(R.color.trip_flight_black3));
                // While loading or after a failure, the time column shows "-" instead of a stale
                // timestamp.
                this.timeView.setText("-");
            }
            if (failed) {
                this.moreIcon.setVisibility(View.GONE);
                this.contentView.setText("获取物流信息失败,请稍候再试");
                this.contentView.setTextColor(this.context.getResources().getColor(R.color.trip_flight_black3));
                this.timeView.setText("-");
            }
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "8889e060542cb9940d4c1a5cd4e849af", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "8889e060542cb9940d4c1a5cd4e849af", new Class[]{View.class}, Void.TYPE);
        } else if (getListener() != null) {
            if (view.getId() == R.id.express_layout) {
                // Details open only when expressDetail has items and no logistics load is in
                // progress.
                if (getState().expressDetail != null && getState().expressDetail.hasDetailItem() && !this.logisticsLoading) {
                    getState().actionType = 1;
                    getListener().onEvent(null);
                }
            } else if (view.getId() == R.id.pay_btn) {
                getState().actionType = 2;
                getListener().onEvent(null);
            } else if (view.getId() == R.id.cancel_btn) {
                getState().actionType = 3;
                getListener().onEvent(null);
            } else if (view.getId() == R.id.modify_btn) {
                getState().actionType = 4;
                getListener().onEvent(null);
            } else if (view.getId() == R.id.re_send_email) {
                getState().actionType = 5;
                getListener().onEvent(null);
            }
        }
    }

    /**
     * The state is created on first access, so callers always get an object. The cast assumes that
     * any state already stored in super.state is a CheckReimburseState.
     */
    public final CheckReimburseState getState() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "affecc888ca02cc125486ffb946f5492", 4611686018427387904L, new Class[0], CheckReimburseState.class)) {
            return (CheckReimburseState) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "affecc888ca02cc125486ffb946f5492", new Class[0], CheckReimburseState.class);
        }
        if (super.state == null) {
            super.state = new CheckReimburseState();
        }
        return (CheckReimburseState) super.state;
    }

    @Override // com.meituan.android.trafficayers.base.ripper.block.BaseBlock
    public final BlockState getBlockState() {
        // The base class sees the same object returned by getState, so change flags and actionType
        // are shared with it.
        return getState();
    }
}
