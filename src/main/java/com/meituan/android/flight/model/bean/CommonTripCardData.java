/*
 * Holds a trip card's data: string types read from the JSON key "type", desc entries, fnList and
 * coNames string lists, a queryId and an isMultipass flag. The constructor creates fnList and
 * coNames so that addFn and addCoName can append at once. The type list and desc have no setters,
 * so only deserialization fills them. The index getters return "" for an index past the end
 * instead of throwing, and two checks report whether the type entries are all empty or all filled.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class CommonTripCardData implements Serializable {
    private boolean isMultipass;
    @SerializedName("type")
    private List<String> defaultTripCardType;
    private List<Desc> desc;
    private List<String> fnList;
    private List<String> coNames;
    private String queryId;

    /**
     * Patch hook; when PatchProxy.isSupport reports a redirect, accessDispatch replaces the method
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public void addCoName(String coName){
        if(PatchProxy.isSupport(new Object[]{coName}, this, changeQuickRedirect, false, "68d5e4182a63d6cb72f36851d129d221", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{coName}, this, changeQuickRedirect, false, "68d5e4182a63d6cb72f36851d129d221", new Class[]{String.class}, Void.TYPE);
        } else {
            // This relies on the list the constructor created. On the patched constructor path
            // coNames is never set, so this would fail on null.
            coNames.add(coName);
        }
    }

    public void addFn(String fn){
        if(PatchProxy.isSupport(new Object[]{fn}, this, changeQuickRedirect, false, "e5bf2c3e26adbd36d41f287140ce24b4", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fn}, this, changeQuickRedirect, false, "e5bf2c3e26adbd36d41f287140ce24b4", new Class[]{String.class}, Void.TYPE);
        } else {
            fnList.add(fn);
        }
    }


    /**
     * Gson calls a no-arg constructor when one exists, so these lists exist before any fnList or
     * coNames values from JSON replace them.
     */
    public CommonTripCardData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "33592c6885cbe59349bd9645318288ed", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33592c6885cbe59349bd9645318288ed", new Class[0], Void.TYPE);
        } else {
            coNames = new ArrayList<>();
            fnList = new ArrayList<>();
        }
    }

    /**
     * Only the upper bound is checked, so index must be non-negative. For example, with types
     * ["A","B"], index 1 gives "B", index 2 gives "", and index -1 throws
     * IndexOutOfBoundsException.
     */
    public String getDefaultType(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "1d1a989573f28797ded4565f366a37e5", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "1d1a989573f28797ded4565f366a37e5", new Class[]{Integer.TYPE}, String.class);
        } else if (defaultTripCardType == null || defaultTripCardType.size() == 0 || index >= defaultTripCardType.size())
            return "";

        return defaultTripCardType.get(index);
    }

    public boolean isDefaultTypeEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe7ebbfe1054ce12e3452d6c1cf44b2e", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe7ebbfe1054ce12e3452d6c1cf44b2e", new Class[0], Boolean.TYPE);
        }
        // An absent or empty list counts as empty. Otherwise each entry is scanned, with no early
        // exit, for one that TextUtils.isEmpty rejects: ["", null] gives true, while ["", "X"]
        // gives false.
        boolean isDefaultTypeEmpty = true;
        if (!CollectionUtils2.isEmpty(this.defaultTripCardType)) {
            boolean isEmpty = true;
            for (String type : this.defaultTripCardType) {
                if (!TextUtils.isEmpty(type)) {
                    isEmpty = false;
                }
            }
            isDefaultTypeEmpty = isEmpty;
        }
        return isDefaultTypeEmpty;
    }

    public boolean allHasType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1366b56ff6b2544e7eb8bed38a7969b4", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1366b56ff6b2544e7eb8bed38a7969b4", new Class[0], Boolean.TYPE);
        }else if (CollectionUtils2.isEmpty(this.defaultTripCardType) || this.defaultTripCardType.size() == 1) {
            return false;
        } else {
            // The code counts the non-empty entries and returns true only when that count equals
            // the list size: ["A","B"] counts 2 of 2 and gives true, while ["A",""] counts 1 of 2
            // and gives false.
            int i = 0;
            boolean allTypeNotNull = false;
            for (String type : this.defaultTripCardType) {
                if (!TextUtils.isEmpty(type)) {
                    i++;

                }

            }
            if (i == this.defaultTripCardType.size()) {
                allTypeNotNull = true;
            }
            return allTypeNotNull;
        }
    }

    public String getQueryId() {
        return queryId;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public String getFn(int index){
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "6a3d12078492c703aaf652051b52664f", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "6a3d12078492c703aaf652051b52664f", new Class[]{Integer.TYPE}, String.class);
        }
        // Returns "" when the list is empty or index is at or past its size. A negative index
        // still throws.
        return !CollectionUtils2.isEmpty(fnList) && index < fnList.size()?fnList.get(index):"";
    }

    public String getCoName(int index){
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "bc504e392ea491757999b40f1f5383de", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "bc504e392ea491757999b40f1f5383de", new Class[]{Integer.TYPE}, String.class);
        }
        // Same bounds rule as getFn, applied to coNames.
        return !CollectionUtils2.isEmpty(coNames) && index < coNames.size()?coNames.get(index):"";
    }

    public List<Desc> getDesc() {
        return desc;
    }

    public boolean isMultipass() {
        return isMultipass;
    }

    public void setMultipass(boolean multipass) {
        isMultipass = multipass;
    }
}
