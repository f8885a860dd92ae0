/*
 * Holds one OTA entry's data as Gson reads it from JSON, plus three nested types: Rule for
 * passenger, age, card and itinerary limits, AppendDesc for an extra tip block, and RrDesc for
 * refund and reschedule codes. Most members are plain getters over deserialized fields, so a list
 * or object they return is null when its key was absent. getBuyDesc instead builds a fresh list,
 * never null. Several constructors and methods first ask PatchProxy whether a redirect is
 * installed for them and, if so, return its result instead of running their own body.
 */
package com.meituan.android.flight.model.bean.ota;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class OtaInfo implements Serializable {

    /**
     * These values line up with Rule.getProvideItinerary(): Rule.isProvideItinerary() is true for
     * every value except 0, the value of NO_ITINERARY.
     */
    public static final int NO_ITINERARY = 0; //不提供行程单
    public static final int ITINERARY = 1; //普通行程单
    public static final int FULL_INVOICE = 2; //电子发票
    public static final int BALANCE_INVOICE_AND_ITINERARY = 3; //报销凭证行程单

    @SerializedName("siteno")
    private String otaId;
    private String ei;
    private String name;
    private String mode;
    private List<Desc> bcDesc;
    private List<Desc> extendProtocolDesc;
    /**
     * Read from the "sitemode" key and compared only in isFlagShip.
     */
    @SerializedName("sitemode")
    private String siteMode;
    private RrDesc rrDesc;
    private String tel;
    private String pd;
    private String postcodefrefix;
    @SerializedName("image")
    private String flagShipImage;
    private Rule rule;
    private AppendDesc appendDesc;
    private List<Desc> buyDesc;
    /** Tickets left at this OTA. */
    private int ticketNumber;

    public int getTicketNumber() {
        return ticketNumber;
    }
    /**
     * Static, so one redirect slot is shared by all OtaInfo instances and passed to each
     * PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public OtaInfo() {
        // With no redirect, the body is empty and every field keeps its Java default (null or 0)
        // until Gson fills it.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a81a3f8efe0a0660de251b501b25bfea", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a81a3f8efe0a0660de251b501b25bfea", new Class[0], Void.TYPE);
        }
    }

    public String getFlagShipImage() {
        return this.flagShipImage;
    }

    public String getName() {
        return this.name;
    }

    public String getTel() {
        return this.tel;
    }

    public String getEi() {
        return this.ei;
    }

    public String getPd() {
        return this.pd;
    }

    public String getMode() {
        return this.mode;
    }

    public String getPostcodefrefix() {
        return this.postcodefrefix;
    }

    public Rule getRule() {
        return this.rule;
    }

    public AppendDesc getAppendDesc() {
        return this.appendDesc;
    }

    public RrDesc getRrDesc() {
        return this.rrDesc;
    }

    public List<Desc> getBcDesc() {
        return this.bcDesc;
    }

    /**
     * Unlike the other list getters, this returns a new ArrayList each call, so callers may change
     * it without touching buyDesc. When buyDesc is null they get an empty list rather than null.
     */
    public ArrayList<Desc> getBuyDesc() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76882b1f826b77718e236830769ad365", 4611686018427387904L, new Class[0], ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76882b1f826b77718e236830769ad365", new Class[0], ArrayList.class);
        } else {
            // The copy is built before the null check so that a missing buyDesc still yields a
            // list; with buyDesc holding 3 entries the result holds the same 3 in order.
            ArrayList arrayList = new ArrayList();
            if (this.buyDesc != null) {
                arrayList.addAll(this.buyDesc);
            }
            return arrayList;
        }
    }

    public String getOtaId() {
        return this.otaId;
    }

    public boolean isFlagShip() {
        // TextUtils.equals compares null-safely, so a missing "sitemode" key gives false rather
        // than an exception. Only the exact text "airline-flagship" gives true.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df5e41e433f637eb1eb781810985f5b8", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df5e41e433f637eb1eb781810985f5b8", new Class[0], Boolean.TYPE)).booleanValue() : TextUtils.equals(this.siteMode, "airline-flagship");
    }

    public List<Desc> getExtendProtocolDesc() {
        return this.extendProtocolDesc;
    }


    /**
     * Static nested, so it can be created without an enclosing OtaInfo.
     */
    @Keep
    public static class Rule implements Serializable {
        /**
         * Same value the constructor assigns to maxpassengernumber; the constant is not read
         * elsewhere in this class.
         */
        public static final int DEFAULT_PASSNEGER_NUM = 9;
        private int maxpassengernumber;
        private String airlineFlagShipTips;
        private int ageLimit;
        private int minAge;
        private int maxAge;
        private int buyLimit;
        private int provideItinerary;
        public static ChangeQuickRedirect changeQuickRedirect;

        public Rule() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "988662e40289ad65626909cf3e3b5439", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "988662e40289ad65626909cf3e3b5439", new Class[0], Void.TYPE);
            } else {
                // Default passenger cap. When this constructor runs and the JSON omits the field,
                // getMaxPassengerNumber() returns 9 instead of 0. A patched constructor skips this
                // assignment.
                this.maxpassengernumber = 9;
            }
        }

        public boolean isCardLimit() {
            // True only when buyLimit is exactly 1; 0 (the default when absent), 2 or any other
            // value give false.
            if (this.buyLimit == 1) {
                return true;
            }
            return false;
        }

        public boolean isAgeLimit() {
            // Same rule as isCardLimit: only ageLimit == 1 counts. minAge and maxAge are returned
            // as stored whether or not this is true.
            if (this.ageLimit == 1) {
                return true;
            }
            return false;
        }

        public int getMinAge() {
            return this.minAge;
        }

        public int getMaxAge() {
            return this.maxAge;
        }

        public boolean isProvideItinerary() {
            // Any nonzero code counts, so ITINERARY, FULL_INVOICE and
            // BALANCE_INVOICE_AND_ITINERARY (1, 2, 3) all give true, as would an unlisted value
            // such as 5.
            return this.provideItinerary != 0;
        }

        public int getProvideItinerary() {
            return this.provideItinerary;
        }

        public String getAirlineFlagShipTips() {
            return this.airlineFlagShipTips;
        }

        public int getMaxPassengerNumber() {
            return this.maxpassengernumber;
        }
    }

    @Keep
    public class AppendDesc implements Serializable {
        /**
         * Compare against getStyle(); a style of 0 means the field was absent.
         */
        public static final int TIPS_STYLE_RED_PACKET = 1;

        private int style;
        private String shortContent;
        private String title;
        private List<String> content;
        /**
         * Not static, unlike OtaInfo's, so each AppendDesc instance carries its own redirect slot.
         */
        public ChangeQuickRedirect changeQuickRedirect;

        public AppendDesc() {
            if (PatchProxy.isSupport(new Object[]{OtaInfo.this}, this, changeQuickRedirect, false, "614b742ad56461b7946cb77211db9483", 6917529027641081856L, new Class[]{OtaInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{OtaInfo.this}, this, changeQuickRedirect, false, "614b742ad56461b7946cb77211db9483", new Class[]{OtaInfo.class}, Void.TYPE);
            }
        }

        public String getTitle() {
            return this.title;
        }

        public String getShortContent() {
            return this.shortContent;
        }

        public List<String> getContent() {
            return this.content;
        }

        public int getStyle() {
            return this.style;
        }
    }

    @Keep
    public class RrDesc implements Serializable {
        /**
         * Values for refundCode and rescheduleCode; the isSupport methods treat 1 and 2 as
         * supported.
         */
        public static final int TYPE_SUPPORT_PAID = 1;
        public static final int TYPE_SUPPORT_FREE = 2;
        public static final int TYPE_NOT_SUPPORT = 3;
        private int rescheduleCode;
        private int refundCode;
        private String rescheduleStatus;
        private String refundStatus;
        private String refundInfo;
        private List<Desc> rrDetail;
        private String specialChildInfo;
        public ChangeQuickRedirect changeQuickRedirect;

        public RrDesc() {
            if (PatchProxy.isSupport(new Object[]{OtaInfo.this}, this, changeQuickRedirect, false, "276b24ae33043906496b4b5f4c21cc1b", 6917529027641081856L, new Class[]{OtaInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{OtaInfo.this}, this, changeQuickRedirect, false, "276b24ae33043906496b4b5f4c21cc1b", new Class[]{OtaInfo.class}, Void.TYPE);
            }
        }

        public int getRescheduleCode() {
            return this.rescheduleCode;
        }

        public int getRefundCode() {
            return this.refundCode;
        }

        public List<Desc> getRrDetail() {
            return this.rrDetail;
        }

        public boolean isSupportRefund() {
            // PAID (1) or FREE (2) count as supported; NOT_SUPPORT (3), the default 0 when absent,
            // and any other code give false.
            if (this.refundCode == 2 || this.refundCode == 1) {
                return true;
            }
            return false;
        }

        public String getRescheduleStatus() {
            return this.rescheduleStatus;
        }

        public String getRefundStatus() {
            return this.refundStatus;
        }

        public boolean isSupportReschedule() {
            // Same rule as isSupportRefund, applied to rescheduleCode: e.g. 2 gives true and 3
            // gives false.
            if (this.rescheduleCode == 2 || this.rescheduleCode == 1) {
                return true;
            }
            return false;
        }

        public String getRefundInfo() {
            return this.refundInfo;
        }

        public String getSpecialChildInfo() {
            return this.specialChildInfo;
        }
    }
}
