/*
 * Binds each order record to a row drawn as a vertical timeline: a circle between an upper and a
 * lower line, with the status, description and time, plus an optional refund-detail link. The
 * constructor gets its LayoutInflater through an AspectJ around advice for
 * Context.getSystemService, set up once in the static initializer by preClinit. getView reuses
 * rows through ViewHolder, styles each row by its position and fills the texts. When a record has
 * an rdurl, getView wires the refund link to open it in a web route for logged-in users.
 */
package com.meituan.android.flight.business.order.record;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.order.OrderRecordListResult;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.hotel.android.compat.template.base.BaseListAdapter;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.SystemServiceAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OrderRecordListAdapter extends BaseListAdapter<OrderRecordListResult.OrderRecord> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static join point for the getSystemService call, built by preClinit before any constructor
     * runs.
     */
    private static JoinPoint.StaticPart getSystemServicePoint;
    /**
     * Used to start the refund route and to read colours in getColor2.
     */
    private Context context;
    protected LayoutInflater inflater;

    /**
     * Holds a row's child views, looked up once when the row is inflated and stored as its tag.
     */
    private static final class ViewHolder {
        public final View bottomLeftDivider;
        public final ImageView circle;
        public final View dividerDown;
        public final View dividerUp;
        public final TextView refundDetail;
        public final TextView status;
        public final TextView statusDetail;
        public final TextView time;

        public ViewHolder(View view) {
            this.dividerUp = view.findViewById(R.id.divider_up);
            this.circle = (ImageView) view.findViewById(R.id.circle);
            this.dividerDown = view.findViewById(R.id.divider_down);
            this.status = (TextView) view.findViewById(R.id.order_status);
            this.statusDetail = (TextView) view.findViewById(R.id.order_status_detail);
            this.refundDetail = (TextView) view.findViewById(R.id.order_refund_detail);
            this.time = (TextView) view.findViewById(R.id.time);
            this.bottomLeftDivider = view.findViewById(R.id.bottom_left_divider);
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e98bc26dbb15e6aeccfe9fff69dd2420", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e98bc26dbb15e6aeccfe9fff69dd2420", new Class[0], Void.TYPE);
        } else {
            preClinit();
        }
    }

    private static void preClinit() {
        // Builds the static part that describes the call site, Context.getSystemService(String)
        // returning Object; the constructor reuses it for every join point.
        Factory factory = new Factory("OrderRecordListAdapter.java", OrderRecordListAdapter.class);
        getSystemServicePoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "getSystemService", "android.content.Context", "java.lang.String", "arg0", "", "java.lang.Object"), 29);
    }

    public OrderRecordListAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "78a24651e522789fd9713e173d444cd8", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "78a24651e522789fd9713e173d444cd8", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        // The join point records this adapter as the caller, the context as the target and
        // "layout_inflater" as the argument; systemServiceAdvice then performs the lookup.
        JoinPoint joinPoint = Factory.makeJP(getSystemServicePoint, this, context, "layout_inflater");
        LayoutInflater layoutInflater = (LayoutInflater) systemServiceAdvice(this, context, "layout_inflater", joinPoint, SystemServiceAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        Transformer.collectInflater("com.meituan.android.flight.business.order.record.OrderRecordListAdapter", layoutInflater);
        // When the lookup throws, systemServiceAdvice returns null, and that null is what gets
        // stored here.
        this.inflater = layoutInflater;
    }

    // Around advice for getSystemService: connectivity and wifi services are taken from the application context.
    private static final Object systemServiceAdvice(OrderRecordListAdapter orderRecordListAdapter, Context context, String name, JoinPoint joinPoint, SystemServiceAspect aspect, ProceedingJoinPoint joinPoint1){
        // Stays null and is returned whenever a lookup throws, so callers must expect null.
        Object obj = null;
        // With no join point, or when the target is an Application, the call goes straight to
        // context.getSystemService.
        if (joinPoint1 == null || (joinPoint1.getTarget() instanceof Application)) {
            try {
                Object systemService = systemService(orderRecordListAdapter, context, name, joinPoint1);
                return systemService;
            } catch (Throwable ignored) {
            }
        } else {
            Object[] args = joinPoint1.getArgs();
            // Only a String first argument is checked against the two redirected names. For
            // "layout_inflater", as in the constructor, control falls through to the plain lookup
            // below.
            if (args != null && args.length > 0 && (args[0] instanceof String)) {
                String serviceName = (String) args[0];
                if (TextUtils.equals(serviceName, "connectivity") || TextUtils.equals(serviceName, "wifi")) {
                    try {
                        Context targetContext = (Context) joinPoint1.getTarget();
                        // If the target or its application context is null, the redirected lookup
                        // is skipped and the plain lookup below is used.
                        if (targetContext != null && targetContext.getApplicationContext() != null) {
                            return targetContext.getApplicationContext().getSystemService(serviceName);
                        }
                    } catch (Exception e) {
                        return obj;
                    }
                }
            }
            try {
                Object systemService = systemService(orderRecordListAdapter, context, name, joinPoint1);
                return systemService;
            } catch (Throwable ignored) {
            }
        }
        return obj;
    }

    /**
     * The plain lookup the advice falls back to, made on the context argument rather than on the
     * join point's target.
     */
    private static final Object systemService(OrderRecordListAdapter adapter, Context context, String name, JoinPoint joinPoint) {
        return context.getSystemService(name);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "0765aa4e4b5c732d899c5643fae6ab6a", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "0765aa4e4b5c732d899c5643fae6ab6a", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        final OrderRecordListResult.OrderRecord record;
        View rowView;
        // A null convertView means a new row: it is inflated with the list as parent but not
        // attached, and its ViewHolder is stored as the tag. A recycled row gives its ViewHolder
        // back through getTag.
        if (convertView == null) {
            rowView = this.inflater.inflate(R.layout.trip_flight_layout_order_record_item, parent, false);
            viewHolder = new ViewHolder(rowView);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            rowView = convertView;
        }
        // Rows are recycled, so every branch must set both lines, the circle, both text colours
        // and bottomLeftDivider, or a row keeps the previous row's styling. A single record is both
        // first and last: both lines are hidden and
        // it gets the big circle and theme colour.
        if (getCount() == 1) {
            viewHolder.dividerUp.setVisibility(View.INVISIBLE);
            viewHolder.dividerDown.setVisibility(View.INVISIBLE);
            viewHolder.circle.setImageResource(R.drawable.trip_flight_ic_circle_order_big);
            viewHolder.status.setTextColor(getColor2(R.color.trip_flight_theme_color));
            viewHolder.time.setTextColor(getColor2(R.color.trip_flight_theme_color));
            viewHolder.bottomLeftDivider.setVisibility(View.VISIBLE);
        } else {
            // With several records, the first row hides only the upper line. For three records,
            // position 0 hides the upper line and gets the small circle, and position 1 shows both
            // lines. Position 2 shows the upper line, hides the lower one and gets the big circle,
            // the theme colour and the bottom-left divider.
            if (position == 0) {
                viewHolder.dividerUp.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.dividerUp.setVisibility(View.VISIBLE);
            }
            if (position == getCount() - 1) {
                viewHolder.dividerDown.setVisibility(View.INVISIBLE);
                viewHolder.circle.setImageResource(R.drawable.trip_flight_ic_circle_order_big);
                viewHolder.status.setTextColor(getColor2(R.color.trip_flight_theme_color));
                viewHolder.time.setTextColor(getColor2(R.color.trip_flight_theme_color));
                viewHolder.bottomLeftDivider.setVisibility(View.VISIBLE);
            } else {
                viewHolder.dividerDown.setVisibility(View.VISIBLE);
                viewHolder.circle.setImageResource(R.drawable.trip_flight_ic_circle_order_small);
                viewHolder.status.setTextColor(getColor2(R.color.trip_flight_black2));
                viewHolder.time.setTextColor(getColor2(R.color.trip_flight_black2));
                viewHolder.bottomLeftDivider.setVisibility(View.GONE);
            }
        }
        // Styling is applied before this null check, so a null item still returns a row with its
        // timeline set but its texts left unchanged.
        record = getItem(position);
        if (record == null) {
            return rowView;
        }
        viewHolder.status.setText(record.getStatus());
        if (!TextUtils.isEmpty(record.getDesc())) {
            viewHolder.statusDetail.setText(record.getDesc());
        } else {
            viewHolder.statusDetail.setText("");
        }
        viewHolder.time.setText(record.getActionTime());
        // Without an rdurl the refund link is hidden and the row is returned at once; its old
        // click listener stays attached, but the view is gone.
        if (TextUtils.isEmpty(record.getRdurl())) {
            viewHolder.refundDetail.setVisibility(View.GONE);
            return rowView;
        }
        viewHolder.refundDetail.setVisibility(View.VISIBLE);
        // A new listener is set on every bind, so a recycled row's link always opens the record
        // bound last; record is final so it can be captured here.
        viewHolder.refundDetail.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "bebc2284d1df0b49fc43ac9ea3c1409b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "bebc2284d1df0b49fc43ac9ea3c1409b", new Class[]{View.class}, Void.TYPE);
                } else if (ErrorMessageUtils.isLoggedIn(OrderRecordListAdapter.this.context)) {
                    try {
                        // Any exception from building or starting the route is caught and ignored,
                        // so a failed launch leaves the screen as it was.
                        OrderRecordListAdapter.this.context.startActivity(new RouteBuilder.IntentBuilder("flight/hybrid/web").appendParam("url", record.getRdurl()).build());
                    } catch (Exception e) {
                    }
                } else {
                    // Logged-out users get a message asking them to log in and bind the order
                    // before they can view the details.
                    DialogUtils.showMessage(v, "请登录，绑定订单后可查看详情");
                }
            }
        });
        return rowView;
    }

    /**
     * Resolves a colour resource to an int through the context's Resources; used for the status
     * and time text colours.
     */
    public final int getColor2(int color) {
        return PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "fe2a2498fae89955ccf10b0bca79bd43", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "fe2a2498fae89955ccf10b0bca79bd43", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue() : this.context.getResources().getColor(color);
    }
}
