/*
 * Plain Serializable record of one card entry with no logic: an int card type with its display
 * name, the number, issue place, expiry string and a long sid, all public.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class PassengerCard implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int cardType;
    public String cardTypeName;
    public String cardNum;
    public String cardIssuePlace;
    public String cardExpired;
    public long sid;
}
