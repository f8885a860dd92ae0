/*
 * Plain data describing one site entry: its ota, site type, sale type, service tag, company name
 * and details, iata, image, serverTel and two site number strings. It also holds a list of
 * ServicePromise items.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class Site implements Serializable {
    public String ota;
    public String siteType;
    public String saleType;
    public String serviceTag;
    public String company;
    public String companyDetail;
    public String iata;
    public String image;
    public List<ServicePromise> service;
    public String siteNo;
    public String showSiteNo;
    public String serverTel;
}
