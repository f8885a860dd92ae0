/*
 * Shows one delivery record for the order's reimbursement documents inside the order detail page.
 * createView inflates the layout and caches its views, then updateView checks flags on the shared
 * ReimburseState2 and routes to the base-info, express-detail and status updaters. Tapping the
 * summary row sets an event code on the state and dispatches it to the presenter. The loading
 * field links updateExpressStatus and onClick: taps are ignored while a load is shown. Because
 * each flag is tested on its own, a later branch's text replaces an earlier one's when several
 * flags are set.
 */
package com.meituan.android.flight.business.order.detail.reimburse;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.ExpressDetailResult;
import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;

/**
 * 订单详情中报销的物流信息
 *
 */
public final class ReimburseExpressBlock extends RipperViewBlock<ReimburseState2> implements View.OnClickListener {


    private RelativeLayout rootView;
    private RelativeLayout expressSimpleLayout ;
    private TextView contextText;
    private TextView timeText;
    /**
     * True only after status 0 and until status 1, 2 or another value arrives; onClick drops taps
     * while it is set, so a second request can't start before the first settles.
     */
    private boolean loading;

    public ReimburseExpressBlock(Context context) {
        super(context);
        loading = false;
    }

    @Override
    public final ReimburseState2 getState() {
        // Created lazily so updateView and onClick get a non-null state even before one is
        // assigned; the cast assumes any assigned state is a ReimburseState2.
        if(state == null){
            state = new ReimburseState2();
        }

        return (ReimburseState2)state;
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout params and the view is
        // returned unattached.
        rootView = (RelativeLayout) LayoutInflater.from(super.context).inflate(R.layout.trip_flight_layout_order_detail_simple_reimburese, container, false);
        setupView(rootView);
        return rootView;
    }

    private void setupView(View parent){
        // A null parent leaves every view field null, which the update methods check before
        // touching views.
        if(parent == null){
            return ;
        }
        expressSimpleLayout = (RelativeLayout) parent.findViewById(R.id.express_simple_layout);
        contextText = (TextView)parent.findViewById(R.id.express_context);
        timeText = (TextView)parent.findViewById(R.id.express_time);

        parent.findViewById(R.id.express_simple_layout).setOnClickListener(this);
    }

    @Override
    public final void updateView(View createdView, Bundle savedInstanceState, ViewGroup container) {
        super.updateView( createdView, savedInstanceState, container);
        // 65535：订单基础信息
        if(getState().hasState(65535)){
            updateBaseInfo(getState());
            // Status 1 only clears loading and writes no text, so the text just set stays.
            updateExpressStatus(1);
        }
        // 1113：物流详情
        if(getState().hasState(1113)){
            updateExpressInfo(getState());
            updateExpressStatus(1);
        }
        // 1111：物流加载中
        if(getState().hasState(1111)){
            updateExpressStatus(0);
        }
        // 1112：物流加载失败
        if(getState().hasState(1112)){
            updateExpressStatus(2);
        }
    }

    private void updateExpressInfo(ReimburseState2 reimburseState){
        if(rootView == null || expressSimpleLayout == null){
            return ;
        }
        ExpressDetailResult expressDetailResult = reimburseState.expressDetail;
        // Missing or empty detail shows the failure text rather than hiding the row.
        if(expressDetailResult == null || !expressDetailResult.hasDetailItem()){
            updateExpressStatus(2);
            return ;
        }
        // If no item has both a non-empty context and time, the row becomes visible but keeps the
        // text set earlier, such as the base delivery info.
        expressSimpleLayout.setVisibility(View.VISIBLE);
        //只展示第一条时间和内容都不为空的物流记录
        for(ExpressDetailResult.ExpressDetailItem expressDetailItem : expressDetailResult.getExpressDetailItems()){
            if(TextUtils.isEmpty(expressDetailItem.getContext()) || TextUtils.isEmpty(expressDetailItem.getTime())){
                continue;
            }
            contextText.setText(expressDetailItem.getContext());
            contextText.setTextColor(super.context.getResources().getColor(R.color.trip_flight_black1));
            timeText.setText(expressDetailItem.getTime());
            // Return on the first match so later items in the list can't overwrite it.
            return ;
        }
    }

    private void updateBaseInfo(ReimburseState2 reimburseState){
        if(rootView == null){
            return ;
        }
        // No delivery info hides the whole block, not just the text.
        if(reimburseState.getDeliveryInfo() == null){
            rootView.setVisibility(View.GONE);
            return ;
        }
        rootView.setVisibility(View.VISIBLE);
        FlightOrderDetailResult.DeliveryInfo deliveryInfo = reimburseState.getDeliveryInfo();
        // An empty field keeps the view's current text instead of blanking it.
        if(!TextUtils.isEmpty(deliveryInfo.getContext())){
            contextText.setText(deliveryInfo.getContext());
            contextText.setTextColor(super.context.getResources().getColor(R.color.trip_flight_black1));
        }
        if(!TextUtils.isEmpty(deliveryInfo.getTime())){
            timeText.setText(deliveryInfo.getTime());
        }
    }

    @Override
    public final void onClick(View v) {
        if(getPresenter() == null || v.getId() != R.id.express_simple_layout || loading){
            return ;
        }
        // The request travels in the state's eventCode; the dispatch argument itself is null.
        getState().eventCode = 3;
        getPresenter().dispatchEvent(null);
    }

    /**
     * 更新物流状态
     * @param status 0 加载中，1 加载完成，2 加载失败
     */
    private void updateExpressStatus(int status){
        if(rootView == null || expressSimpleLayout == null){
            return ;
        }
        // Only status 2 sets isError; unknown statuses behave like 1 and leave the text untouched.
        boolean isError = false;
        switch (status){
            case 0:
                loading = true;
                break;
            case 1:
                loading = false;
                break;
            case 2:
                loading = false;
                isError = true;
                break;
            default:
                loading =false;
                break;
        }

        // Loading and error can't both be true, so at most one fixed message is written, in the
        // lighter colour with a dash for the time.
        if(loading){
            contextText.setText("\u7269\u6d41\u4fe1\u606f\u6b63\u5728\u83b7\u53d6\u4e2d\u2026");
            contextText.setTextColor(super.context.getResources().getColor(R.color.trip_flight_black3));
            timeText.setText("-");
        }

        if(isError){
            contextText.setText("\u83b7\u53d6\u7269\u6d41\u4fe1\u606f\u5931\u8d25,\u8bf7\u7a0d\u5019\u518d\u8bd5");
            contextText.setTextColor(super.context.getResources().getColor(R.color.trip_flight_black3));
            timeText.setText("-");
        }
    }
}
