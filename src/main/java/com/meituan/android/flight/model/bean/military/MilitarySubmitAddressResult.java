/*
 * Read-only holder for a response carrying apicode and msg, a delivery address, invoice data as a
 * Reimbursement, express info and an email. Only email is public; every other field is private
 * with a getter and no setter. isSuccess is true only when apicode equals "10000", and it and the
 * constructor defer to PatchProxy.accessDispatch whenever PatchProxy.isSupport returns true.
 */
package com.meituan.android.flight.model.bean.military;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.flight.model.bean.pricecheck.Reimbursement;
import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class MilitarySubmitAddressResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public as well as exposed through getEmail, so it is the one field outside code can write
     * directly.
     */
    public String email;
    @ConvertField(source = "apicode", target = "apicode")
    private String apicode;
    @ConvertField(source = "msg")
    private String msg;
    /**
     * Gson fills this field from the JSON key "deliveryaddresses" rather than from "address".
     */
    @SerializedName("deliveryaddresses")
    private AddressBean address;
    /**
     * Gson maps the JSON key "invoice" onto this field.
     */
    @SerializedName("invoice")
    private Reimbursement reimbursement;
    private CheckResult.ExpressInfo expressInfo;

    public MilitarySubmitAddressResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3fc74418a3aba994ce0b1cf001116070",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "3fc74418a3aba994ce0b1cf001116070", new Class[0], void.class);
        }
    }

    public CheckResult.ExpressInfo getExpressInfo() {
        return expressInfo;
    }

    public Reimbursement getReimbursement() {
        return reimbursement;
    }

    public String getEmail() {
        return email;
    }

    /**
     * The literal is the receiver of equals, so a null apicode gives false rather than a
     * NullPointerException.
     */
    public boolean isSuccess() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02cee3886c64dae3706a5f4da2271d6a",
                4611686018427387904L, new Class[0], boolean.class)
                ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "02cee3886c64dae3706a5f4da2271d6a", new Class[0], boolean.class)).booleanValue()
                : "10000".equals(getApicode());
    }

    public String getApicode() {
        return apicode;
    }

    public String getMsg() {
        return msg;
    }

    public AddressBean getAddress() {
        return address;
    }
}
