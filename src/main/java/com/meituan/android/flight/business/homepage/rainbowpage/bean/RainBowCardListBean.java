/*
 * Holds the ordered cards of a rainbow list, a shrink margin, the index of the expanded card and
 * untyped extra data. getCardList never yields null because it substitutes an empty list, and
 * getContentStateAt reads one card's contentState through it.
 */
package com.meituan.android.flight.business.homepage.rainbowpage.bean;

import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 斜彩虹列表
 */
public class RainBowCardListBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<RainBowCardBean> cardList;
    public int cardShrinkMargin;

    public int index;//当前展开的是第几项
    public Object extraData;

    public RainBowCardListBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a932bdba23e0a424613aa9d9ac472ae", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a932bdba23e0a424613aa9d9ac472ae", new Class[0], Void.TYPE);
        }
    }


    public final List<RainBowCardBean> getCardList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c588467c9269e582fc0e81572bfc613", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c588467c9269e582fc0e81572bfc613", new Class[0], List.class);
        }
        // A null or empty cardList gives a new ArrayList on each call that is not stored, so items
        // added to the result never reach cardList.
        return CollectionUtils.isEmpty(cardList) ? new ArrayList<RainBowCardBean>() : cardList;
    }

    /**
     * 当index的卡片未被加载时也返回-1
     */
    public final int getContentStateAt(int index) {
        // The card is fetched twice through getCardList. A null slot gives -1, and an index
        // outside the list throws IndexOutOfBoundsException, which happens for every index when
        // cardList is empty. Example: cards [A with contentState 2, null] give 2 for index 0 and
        // -1 for index 1.
        return PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "057a147f51372048bdded5316631e412", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "057a147f51372048bdded5316631e412", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue() : (getCardList().get(index) == null) ? -1 : getCardList().get(index).contentState;
    }

}
