/*
 * Groups the parts of an OTA detail: ticket, rule and site beans, a luggage Desc, a background
 * string, itinerary and special-note pairs, and xProducts, which reuses RuleInstruction, the same
 * type as rrDetail.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.Desc;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class NewOtaDetailVo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Ticket ticket;
    public RuleInstruction rrDetail;
    public Site site;
    public Desc luggage;
    public String background;
    public List<RuleInstruction> xProducts;
    public TitleAndContent itinerary;
    public TitleAndContent specialNote;

}
