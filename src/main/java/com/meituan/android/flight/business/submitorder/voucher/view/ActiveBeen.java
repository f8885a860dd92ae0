/*
 * Holds one group of discount offers for the order page: a type code, a title with optional icon
 * text, the candidate items and the id of the chosen one. Items are read only through the
 * ActiveItem interface, so any list element implementing it can be stored. Lookups find an item by
 * comparing its getId() with a selected id string. After construction only the selected id can
 * change, through setSelectedId.
 */
package com.meituan.android.flight.business.submitorder.voucher.view;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.flight.model.bean.Desc;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
@SuppressWarnings("unused")
public class ActiveBeen {
    public static final int VOUCHER_TYPE = 0;
    public static final int PANDORA_TYPE = 1;
    /**
     * Redirect target for each PatchProxy.isSupport check below; when that check succeeds, the
     * call goes to PatchProxy.accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int activeType;

    private String selectedId;

    private String activeTitle;

    private String activeTitleIcon;

    /**
     * Stored by reference, so later changes to the caller's list show through getActiveList and
     * both lookups.
     */
    private List<? extends ActiveItem> activeList;

    /**
     * Contract for one offer; this class calls only getId, to match items against a selected id.
     */
    public interface ActiveItem {
        String getTitle();

        int getValue();

        String getId();

        int getDiscountType();

        String getEndDay();

        boolean isCanUse();

        Desc.SubContent getDescription();

        String getTitleIcon();

        void setCanUse(boolean canUse);

        boolean useWithCoupon();

        String getDisableReason();

        String getCampaignId();

        int getActiveType();

        String getEndDate();

        String getOrderShow();
    }

    public ActiveBeen(int activeType, String selectedId, String activeTitle, String activeTitleIcon, List<? extends ActiveItem> activeList) {
        if (PatchProxy.isSupport(new Object[]{new Integer(activeType), selectedId, activeTitle, activeTitleIcon, activeList}, this, changeQuickRedirect, false, "3407e84bb7037a769fa210f2b147eda6", 6917529027641081856L, new Class[]{int.class, String.class, String.class, String.class, List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(activeType), selectedId, activeTitle, activeTitleIcon, activeList}, this, changeQuickRedirect, false, "3407e84bb7037a769fa210f2b147eda6", new Class[]{int.class, String.class, String.class, String.class, List.class}, void.class);
        } else {
            this.activeType = activeType;
            this.selectedId = selectedId;
            this.activeTitle = activeTitle;
            this.activeList = activeList;
            this.activeTitleIcon = activeTitleIcon;
        }
    }

    public String getActiveTitleIcon() {
        return activeTitleIcon;
    }

    public String getSelectedId() {
        return selectedId;
    }

    public int getActiveType() {
        return activeType;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * Returns the first item whose getId equals the given id. It returns null when the id is null
     * or empty, when the list is null, or when nothing matches. The stored selectedId is ignored.
     * Example: with ids ["a","b","a"] and "a", it returns the first element.
     */
    public ActiveItem getSelectedActive(String selectedId) {
        if (PatchProxy.isSupport(new Object[]{selectedId}, this, changeQuickRedirect, false, "c1da55dee9b16cc38e5ddbc33fa85a4a", 4611686018427387904L, new Class[]{String.class}, ActiveItem.class)) {
            return (ActiveItem) PatchProxy.accessDispatch(new Object[]{selectedId}, this, changeQuickRedirect, false, "c1da55dee9b16cc38e5ddbc33fa85a4a", new Class[]{String.class}, ActiveItem.class);
        }
        if (TextUtils.isEmpty(selectedId) || activeList == null) {
            return null;
        }
        for (ActiveItem activeItem : activeList) {
            if (TextUtils.equals(activeItem.getId(), selectedId)) {
                return activeItem;
            }
        }
        return null;
    }

    /**
     * Same search as the one-argument overload, but it uses the stored selectedId, so after
     * setSelectedId("b") it returns the item with id "b".
     */
    public ActiveItem getSelectedActive() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a4c8dceb8881b4a9fbb117710d5da67", 4611686018427387904L, new Class[0], ActiveItem.class)) {
            return (ActiveItem) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a4c8dceb8881b4a9fbb117710d5da67", new Class[0], ActiveItem.class);
        }
        if (TextUtils.isEmpty(getSelectedId()) || activeList == null) {
            return null;
        }
        for (ActiveItem activeItem : activeList) {
            if (TextUtils.equals(activeItem.getId(), selectedId)) {
                return activeItem;
            }
        }
        return null;
    }

    public String getActiveTitle() {
        return activeTitle;
    }

    public List<? extends ActiveItem> getActiveList() {
        return activeList;
    }
}
