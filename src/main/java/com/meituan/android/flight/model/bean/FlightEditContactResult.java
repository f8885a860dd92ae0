/*
 * Response to a contact edit that maps the server's fields into a ContactInfo. Gson fills sid,
 * name, phoneNum and email, and convertPlaneContactData copies all four into a new ContactInfo on
 * each call.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.reuse.retrofit.BaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class FlightEditContactResult extends BaseResponse<FlightEditContactResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String sid;
    private String name;
    /**
     * The JSON key is the lowercase phonenum; without this mapping the camel-case field would stay
     * null after parsing.
     */
    @SerializedName("phonenum")
    private String phoneNum;
    private String email;

    public FlightEditContactResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ce6e881bf7f682ee1e51d776c16c176", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ce6e881bf7f682ee1e51d776c16c176", new Class[0], Void.TYPE);
        }
    }

    public ContactInfo convertPlaneContactData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d20493086b4ec57ddfcca8bb91b473b", 4611686018427387904L, new Class[0], ContactInfo.class)) {
            return (ContactInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d20493086b4ec57ddfcca8bb91b473b", new Class[0], ContactInfo.class);
        } else {
            // Each call builds a separate ContactInfo, so changing one returned object does not
            // reach this result or the objects from later calls.
            ContactInfo contactInfo = new ContactInfo();
            contactInfo.setSid(sid);
            contactInfo.setName(name);
            contactInfo.setPhoneNum(phoneNum);
            contactInfo.setEmail(email);
            return contactInfo;
        }
    }
}
