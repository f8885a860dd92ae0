/*
 * Holds the two OtaDetailInfo segments of a transit result with the response apicode and msg,
 * which the ConvertField annotations map from same-named source keys. isCodeSuccess tests the code
 * as text. getOtaArrayContent puts both segments into a TreeMap keyed by each segment's tag
 * content.
 */
package com.meituan.android.flight.model.bean.ota;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.TreeMap;

@Keep
public class TransitOtaDetailInfo {
    @ConvertField(source = "apicode", target = "apicode")
    private String apicode;
    @ConvertField(source = "msg", target = "msg")
    private String msg;
    private OtaDetailInfo firstSegment;
    private OtaDetailInfo secondSegment;
    public static ChangeQuickRedirect changeQuickRedirect;

    public TransitOtaDetailInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a57498bc58e6ff797d4f574f0c88e8ff", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a57498bc58e6ff797d4f574f0c88e8ff", new Class[0], Void.TYPE);
        }
    }

    public String getApicode() {
        return this.apicode;
    }

    public String getMsg() {
        return this.msg;
    }

    public OtaDetailInfo getFirstSegment() {
        return this.firstSegment;
    }

    public OtaDetailInfo getSecondSegment() {
        return this.secondSegment;
    }

    public boolean isCodeSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "33318ec052f93be327deea078e1c843b", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33318ec052f93be327deea078e1c843b", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Null-safe text comparison: a null apicode gives false, and so does any other spelling,
        // such as "010000".
        return TextUtils.equals(this.apicode, "10000");
    }

    /**
     * Keys come from each segment's tag content, or "" when the tag is null or its content is
     * empty. TreeMap orders keys by String order, so "" sorts first. If both keys are equal (for
     * example both ""), the second segment replaces the first, leaving one entry.
     */
    public TreeMap<String, OtaDetailInfo> getOtaArrayContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f88f1db4a05a407393a629836a57a40", 4611686018427387904L, new Class[0], TreeMap.class)) {
            return (TreeMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f88f1db4a05a407393a629836a57a40", new Class[0], TreeMap.class);
        }
        TreeMap treeMap = new TreeMap();
        String firstKey = "";
        // Both segments must be non-null here: only the tag is null-checked, and the segment
        // itself is dereferenced directly.
        if (this.firstSegment.getTag() != null && !TextUtils.isEmpty(this.firstSegment.getTag().getContent())) {
            firstKey = this.firstSegment.getTag().getContent();
        }
        treeMap.put(firstKey, this.firstSegment);
        // Same key rule as the first segment, written inline; put runs second, so on a key clash
        // this segment wins.
        treeMap.put((this.secondSegment.getTag() == null || TextUtils.isEmpty(this.secondSegment.getTag().getContent())) ? "" : this.secondSegment.getTag().getContent(), this.secondSegment);
        return treeMap;
    }
}
