/*
 * Holds a booking contact's sid, name, phone number, email and an index, with plain getters and
 * setters. When reading, Gson accepts the phone number under either "phoneNum" or "phonenum", and
 * it writes "phoneNum"; the other fields use their own names as keys. @Keep keeps the field names
 * intact for that mapping.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class ContactInfo {
    private String email;
    private String name;
    @SerializedName(value="phoneNum", alternate={"phonenum"})
    private String phoneNum;
    private String sid;
    /**
     * An int, so it reads 0 when never set or absent from the JSON, and toString leaves it out.
     */
    private int index;
    public static ChangeQuickRedirect changeQuickRedirect;

    public ContactInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06fb938d105bc58bcb38b88f03eaff29", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06fb938d105bc58bcb38b88f03eaff29", new Class[0], Void.TYPE);
        }
    }

    /**
     * On the patched path this returns before storing phoneNum, which then stays null.
     */
    public ContactInfo(String phoneNum) {
        if (PatchProxy.isSupport(new Object[]{phoneNum}, this, changeQuickRedirect, false, "b49764d27a9ade4e778386fcc3fc7c8b", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{phoneNum}, this, changeQuickRedirect, false, "b49764d27a9ade4e778386fcc3fc7c8b", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.phoneNum = phoneNum;
    }

    public String getSid() {
        return this.sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNum() {
        return this.phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2fd5a997bfa16d2fa7dd91d8330e17c7", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2fd5a997bfa16d2fa7dd91d8330e17c7", new Class[0], String.class);
        }
        // Fields that are null print as the text null inside the quotes. For example, with only
        // the phone set this gives ContactInfo{sid='null', name='null', phoneNum='138',
        // email='null'}.
        return "ContactInfo{sid='" + this.sid + "', name='" + this.name + "', phoneNum='" + this.phoneNum + "', email='" + this.email + "'}";
    }
}
