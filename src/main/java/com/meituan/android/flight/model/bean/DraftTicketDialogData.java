/*
 * Holds the content of one row of a draft-ticket dialog. A row is either a single text line, which
 * may be flagged as a title, or several lines kept in moreLineTextList. Each constructor first
 * lets PatchProxy take over the call. Only when no redirect applies does it build a fresh empty
 * moreLineTextList and fill the fields for its own shape. The fields no constructor touches,
 * namely the span list and the two ProductTag slots, stay null until a caller assigns them
 * directly.
 */
package com.meituan.android.flight.model.bean;

import com.meituan.android.flight.reuse.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class DraftTicketDialogData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String singleLineText;
    /**
     * Colored ranges within singleLineText; no constructor fills this list, and nothing here
     * checks start and end against the text length.
     */
    public List<SpanInfo> singleLineTextSpanInfoList;
    public List<String> moreLineTextList;
    public boolean isTitle;
    public ProductTag left;
    public ProductTag right;

    public DraftTicketDialogData(String singleLineText) {
        // When PatchProxy reports a redirect, accessDispatch runs the replacement and the return
        // skips all field setup, so moreLineTextList stays null in that case.
        if (PatchProxy.isSupport(new Object[]{singleLineText}, this, changeQuickRedirect, false, "a42355396ddb09338547077f41e8749a", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{singleLineText}, this, changeQuickRedirect, false, "a42355396ddb09338547077f41e8749a", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.moreLineTextList = new ArrayList();
        this.isTitle = false;
        this.singleLineText = singleLineText;
    }

    /**
     * Two-line form: singleLineText stays null and the list gets exactly two entries in argument
     * order, with null arguments added as they are.
     */
    public DraftTicketDialogData(String firstLine, String secondLine) {
        if (PatchProxy.isSupport(new Object[]{firstLine, secondLine}, this, changeQuickRedirect, false, "c77b8d0aa411bb490eb3cad0a016e1fa", 6917529027641081856L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{firstLine, secondLine}, this, changeQuickRedirect, false, "c77b8d0aa411bb490eb3cad0a016e1fa", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        this.moreLineTextList = new ArrayList();
        this.isTitle = false;
        this.moreLineTextList.add(firstLine);
        this.moreLineTextList.add(secondLine);
    }

    public DraftTicketDialogData(String singleLineText, boolean isTitle) {
        // The boolean is boxed as a Byte of 1 or 0 so that it fits in the Object array handed to
        // PatchProxy.
        if (PatchProxy.isSupport(new Object[]{singleLineText, new Byte(isTitle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8e40b8a97ffde10cb58a42dec9bbf086", 6917529027641081856L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{singleLineText, new Byte(isTitle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8e40b8a97ffde10cb58a42dec9bbf086", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.moreLineTextList = new ArrayList();
        // Only this constructor can set isTitle to true.
        this.isTitle = isTitle;
        this.singleLineText = singleLineText;
    }

    public DraftTicketDialogData(List<String> moreLines) {
        if (PatchProxy.isSupport(new Object[]{moreLines}, this, changeQuickRedirect, false, "386a90004d98105b2ec55cf46d7f6563", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{moreLines}, this, changeQuickRedirect, false, "386a90004d98105b2ec55cf46d7f6563", new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.moreLineTextList = new ArrayList();
        this.isTitle = false;
        // addAll puts the caller's elements into this object's own list, so adding to or removing
        // from moreLines later does not change this row; a null moreLines throws
        // NullPointerException.
        this.moreLineTextList.addAll(moreLines);
    }

    /**
     * Plain holder for one colored range; start, end and color get no validation here.
     */
    public static class SpanInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int start;
        public int end;
        public String color;
    }
}
