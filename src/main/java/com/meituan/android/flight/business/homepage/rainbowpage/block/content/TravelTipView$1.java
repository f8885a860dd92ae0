package com.meituan.android.flight.business.homepage.rainbowpage.block.content;

import android.text.TextUtils;
import android.view.View;

import com.meituan.android.flight.model.bean.newhomepage.NewTip;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Click handler that reports the news item currently shown by the flipper.
 */
public final class TravelTipView$1 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelTipView.NewsClickListener val$newsClickListener;
    public final NewTip val$newTip;
    public final TravelTipView travelTipView;


    public TravelTipView$1(TravelTipView travelTipView, NewTip newTip, TravelTipView.NewsClickListener newsClickListener) {
        this.travelTipView = travelTipView;
        this.val$newTip = newTip;
        this.val$newsClickListener = newsClickListener;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5c071cea446a31c2cd2441f59662e20b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5c071cea446a31c2cd2441f59662e20b", new Class[]{View.class}, Void.TYPE);
        } else {
            // The flipper holds a child only for each entry with a title (setContent), so the
            // displayed child is the entry of that rank among the titled ones; the list is read
            // at click time.
            int displayedChild = TravelTipView.getViewFlipper(this.travelTipView).getDisplayedChild();
            List<NewTip.News> newsList = this.val$newTip.getNewsList();
            int index = 0;
            for (int titled = 0; index < newsList.size(); index++) {
                if (!TextUtils.isEmpty(newsList.get(index).getTitle()) && titled++ == displayedChild) {
                    break;
                }
            }
            // A null listener, or a child past the titled entries, makes the click do nothing.
            if (this.val$newsClickListener != null && displayedChild >= 0 && index < newsList.size()) {
                this.val$newsClickListener.onClick(newsList.get(index), index);
            }
        }
    }

}
