package com.meituan.android.flight.business.submitorder.header.viewmode;

import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.flight.reuse.model.ProductTag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Header data of the submit-order page shared by the flight and OTA headers: the header type
 * (0 plain, 1 member, 2 slf, 3 flagship, 4/6 go-back, 7 transit), the per-passenger prices and
 * fees, what tickets can be bought and the refund and buy descriptions.
 */
public class BaseHeaderViewModel implements Serializable {
    public int type;
    public long date;
    public long serverTime;
    public int adultPrice;
    public int childPrice;
    public int babyPrice;
    public int childSlfPrice;
    public int adultAirportFee;
    public int adultFuelTax;
    public int airportFee;
    public int originPrice;
    public boolean canBuyChild;
    public boolean canBuyBaby;
    public String passengerTypes;
    public String issueTicketNotice;
    public String filter;
    public String refundTitle;
    public String refundInfo;
    public String childTicketDesc;
    public Desc importantReminder;
    public Desc importantTip;
    public ArrayList<ProductTag> productTags;
    public List<Desc> rrDetail;
    public List<Desc> bcDesc;
    public List<Desc> buyDesc;
}
