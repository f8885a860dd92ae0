/*
 * Holds one card's views, its FlightCardItem.Item and its vertical layout numbers. The constructor
 * records the card view, the default top and the height, starts currentTop at the default top and
 * targetTop at 0, and leaves every other field at its Java default until something outside assigns
 * it.
 */
package com.meituan.android.flight.business.homepage.rainbowpage.bean;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.flight.model.bean.homepage.FlightCardItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RainBowCardBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read back by RainBowCardListBean.getContentStateAt, and 0 until assigned.
     */
    public int contentState;
    public View cardView;
    public ImageView iconIV;
    public TextView descTV;
    public ImageView arrowIV;
    public View shadowV;
    public TextView tipsTV;
    public FrameLayout contentFl;
    public FlightCardItem.Item item;
    public int height;//需要使用的高度
    public int defalutTop;//默认状态下的 高度
    private int targetTop;//目标状态下的高度
    public int currentTop;//目前状态下的高度

    public String errorUrl;
    public int id;

    public RainBowCardBean(View cardView, int defalutTop, int targetTop, int height) {
        // When PatchProxy reports a redirect for this constructor, accessDispatch takes the call
        // and no field below is set; the argument array carries 0 in the targetTop slot, which is
        // the same value the body stores.
        if (PatchProxy.isSupport(new Object[]{cardView, defalutTop, 0, height}, this, changeQuickRedirect, false, "1817e4c957ee96a7d191ec0e22b53855", 6917529027641081856L, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cardView, defalutTop, 0, height}, this, changeQuickRedirect, false, "1817e4c957ee96a7d191ec0e22b53855", new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.cardView = cardView;
        this.defalutTop = defalutTop;
        this.targetTop = 0;//目标高度初始为0，不取参数值
        this.height = height;
        this.currentTop = defalutTop;
    }
}
