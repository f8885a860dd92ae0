/*
 * Describes a voucher or invoice option: an int type plus title, subtitle, include, description
 * and certificate text strings, all with getters and setters. Unless PatchProxy redirects the
 * constructor, type starts at -1. That value is neither TYPE_PAPER (1) nor TYPE_DIANZI (3), so an
 * unset type is told apart from both.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class Voucher {
    /**
     * Type codes to compare with getType. No constant here names the value 2.
     */
    public static final int TYPE_DIANZI = 3;
    public static final int TYPE_PAPER = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String desc;
    private String include;
    private String invoiceCertificateText;
    private String subTitle;
    private String title;
    private int type;

    public Voucher() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9265ab987585f8a061096a2189fc13a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9265ab987585f8a061096a2189fc13a", new Class[0], Void.TYPE);
        } else {
            // Runs only when no redirect is taken. On the redirect path this assignment is skipped
            // and type keeps Java's default of 0.
            this.type = -1;
        }
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public void setSubTitle(String substitle) {
        this.subTitle = substitle;
    }

    public String getInclude() {
        return this.include;
    }

    public void setInclude(String include) {
        this.include = include;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getInvoiceCertificateText() {
        return this.invoiceCertificateText;
    }

    public void setInvoiceCertificateText(String invoiceCertificateText) {
        this.invoiceCertificateText = invoiceCertificateText;
    }
}
