/*
 * Holds one tag's two text parts, color and type as a serializable value, filled either field by
 * field or through the two-argument constructor. Each method with a body first asks the Robust
 * PatchProxy whether a patch is registered for it and, if so, runs that patch instead.
 */
package com.meituan.android.flight.model.bean.ota;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class ActiveTag implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String color;
    public String content1;
    public String content2;
    public String type;

    public ActiveTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be311be6b895803b5d837b3acb1fdfbc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be311be6b895803b5d837b3acb1fdfbc", new Class[0], Void.TYPE);
        }
    }

    /**
     * When a patch handles this constructor, the early return skips both assignments and leaves
     * content1 and color null.
     */
    public ActiveTag(String content1, String color) {
        if (PatchProxy.isSupport(new Object[]{content1, color}, this, changeQuickRedirect, false, "b187b4f08bcf971d34098629af9f9233", 6917529027641081856L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content1, color}, this, changeQuickRedirect, false, "b187b4f08bcf971d34098629af9f9233", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        this.content1 = content1;
        this.color = color;
    }

    public String getContent1() {
        return this.content1;
    }

    public String getContent2() {
        return this.content2;
    }

    public String getColor() {
        return this.color;
    }

    /**
     * Joins content1 and content2 with no separator. Java string concatenation turns a null part
     * into the text null, so content1 "Sale" with content2 unset gives "Salenull".
     */
    public String getMgeString() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2406533007f18d6076200f0b01c35da7", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2406533007f18d6076200f0b01c35da7", new Class[0], String.class) : this.content1 + this.content2;
    }

    public String getType() {
        return this.type;
    }
}
