/*
 * Groups three public lists and has no logic of its own: DraftTicketDialogData entries for a top
 * and a bottom section, and FlightSubmitCheckBlock.CheckItem entries. Each list starts null until
 * assigned.
 */
package com.meituan.android.flight.model.bean;

import com.meituan.android.flight.business.submitorder.dialog.block.FlightSubmitCheckBlock;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class FlightSubmitLoadingDataWrapper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<DraftTicketDialogData> newCheckContentDataBottom;
    public List<DraftTicketDialogData> newCheckContentDataTop;
    public List<FlightSubmitCheckBlock.CheckItem> oldCheckData;

}
