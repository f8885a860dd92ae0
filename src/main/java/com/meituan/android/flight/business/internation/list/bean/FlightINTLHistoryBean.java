/*
 * Holder for the international search-history list, with the rows in userSearchHistory; @Keep
 * stops code shrinking from stripping or renaming its members.
 */
package com.meituan.android.flight.business.internation.list.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class FlightINTLHistoryBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<FlightINTLHistoryItemBean> userSearchHistory;
}
