/*
 * Plain holder for one passenger's identity and document data, with public fields and no logic, so
 * callers read and write each field directly; sex is the only int field.
 */
package com.meituan.android.flight.model.bean.international;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class INTLPassengerInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String type;
    public int sex;
    public String lastName;
    public String firstName;
    public String name;
    public String birthday;
    public String nationality;
    public String cardType;
    public String cardNum;
    public String sid;
    public String cardExpired;
    public String cardIssuePlace;
    public String phoneNum;
}
