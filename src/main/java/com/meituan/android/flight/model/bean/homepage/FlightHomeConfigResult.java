/*
 * Holds the flight home-page configuration that a response body is mapped into: the current city,
 * slogan, international and flight-status links, a tip, bottom icons, ticket and seat choices, a
 * web view, background images, a note and an international promotion entry. Gson fills the fields
 * by reflection. It uses each @SerializedName key where one is given and the field name otherwise,
 * and each nested JSON object becomes one of the nested classes declared below. Callers read the
 * tree through getters. Setters exist only for city, interPrefer, the two InterPrefer links and
 * the filter ids of seats and tickets. Every type here implements Serializable, so the tree can go
 * through Java serialization as long as CityRecord and Desc are serializable too.
 */
package com.meituan.android.flight.model.bean.homepage;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.model.bean.CityRecord;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.flight.reuse.retrofit.BaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class FlightHomeConfigResult extends BaseResponse<FlightHomeConfigResult> implements Serializable {
    /**
     * Redirect handle passed into every PatchProxy.isSupport and accessDispatch call of this
     * class. It is static here and in the static nested classes, but an instance field in the
     * inner classes.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private CityRecord city;
    /**
     * The JSON key "slogan" fills flightSlogan, whose popup content in turn holds the list of
     * slogan detail entries.
     */
    @SerializedName("slogan")
    private FlightSlogan flightSlogan;
    private InternationalUrl internationalUrl;
    private FlightStatusUrl flightStatusUrl;
    private Tip tip;
    /**
     * Bottom icons for the flight card, read from the key "icon"; the list stays null when the key
     * is absent from the response.
     */
    private List<FlightCardBottomIcon> icon;
    @SerializedName("ticket")
    private List<Ticket> ticketList;
    /**
     * Read from the key "seat" and exposed through getSeatList rather than a getter named after
     * the field.
     */
    private List<Seat> seat;
    /**
     * Read from the key "webview" and returned by getWebInfo, so the key, field and getter names
     * all differ.
     */
    private WebInfo webview;
    /**
     * Read from the key "backgroundImage" and returned by getBgImageInfo.
     */
    private BgImageInfo backgroundImage;
    private Note note;
    private InterPrefer interPrefer;

    public FlightHomeConfigResult() {
        // When isSupport reports a registered replacement for this constructor, accessDispatch
        // runs it; the constructor has no work of its own beyond this check.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "131667248f19293f53d0b8812ffbf6ee", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "131667248f19293f53d0b8812ffbf6ee", new Class[0], Void.TYPE);
        }
    }

    /**
     * setCity and setInterPrefer are the only top-level setters, so every other top-level field
     * keeps what the response gave it.
     */
    public void setCity(CityRecord cityRecord) {
        this.city = cityRecord;
    }

    public FlightStatusUrl getFlightStatusUrl() {
        return this.flightStatusUrl;
    }

    public Tip getTip() {
        return this.tip;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it show up in this object too;
     * the same holds for every list getter in this file.
     */
    public List<FlightCardBottomIcon> getIcon() {
        return this.icon;
    }

    public CityRecord getCity() {
        return this.city;
    }

    public FlightSlogan getFlightSlogan() {
        return this.flightSlogan;
    }

    public List<Seat> getSeatList() {
        return this.seat;
    }

    public List<Ticket> getTicketList() {
        return this.ticketList;
    }

    public Note getNote() {
        return this.note;
    }

    public WebInfo getWebInfo() {
        return this.webview;
    }

    public BgImageInfo getBgImageInfo() {
        return this.backgroundImage;
    }

    public InternationalUrl getInternationalUrl() {
        return this.internationalUrl;
    }

    public void setInterPrefer(InterPrefer interPrefer) {
        this.interPrefer = interPrefer;
    }

    public InterPrefer getInterPrefer() {
        return this.interPrefer;
    }

    /**
     * A non-static inner class, so each instance carries a hidden reference to its enclosing
     * FlightHomeConfigResult. Java serialization writes that reference as well, which works
     * because the outer class is Serializable.
     */
    @Keep
    public class InternationalUrl implements Serializable {
        /**
         * Instance field here, unlike the static handle of the outer class, so each inner object
         * has its own handle.
         */
        public ChangeQuickRedirect changeQuickRedirect;
        private String flightList;
        private String orderDetail;

        public InternationalUrl() {
            // The inner-class constructor takes the enclosing instance as a hidden parameter,
            // which is why FlightHomeConfigResult.this is passed as the only argument and
            // FlightHomeConfigResult.class as its type.
            if (PatchProxy.isSupport(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "8924b479f7f581f8605fc5cce1af2e97", 6917529027641081856L, new Class[]{FlightHomeConfigResult.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "8924b479f7f581f8605fc5cce1af2e97", new Class[]{FlightHomeConfigResult.class}, Void.TYPE);
            }
        }

        /**
         * Reads the field flightList, filled from the key "flightList"; the Url suffix exists only
         * on the getter, and getOrderDetailUrl follows the same pattern.
         */
        public String getFlightListUrl() {
            return this.flightList;
        }

        public String getOrderDetailUrl() {
            return this.orderDetail;
        }
    }

    /**
     * Note content is a list of Desc objects, so serializing a Note also requires Desc to be
     * serializable.
     */
    @Keep
    public class Note implements Serializable {
        public ChangeQuickRedirect changeQuickRedirect;
        private List<Desc> content;
        private String notice;
        private String title;

        public Note() {
            if (PatchProxy.isSupport(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "3c5f3b70d49d02a9b6d9beb40413af2d", 6917529027641081856L, new Class[]{FlightHomeConfigResult.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "3c5f3b70d49d02a9b6d9beb40413af2d", new Class[]{FlightHomeConfigResult.class}, Void.TYPE);
            }
        }

        public String getNotice() {
            return this.notice;
        }

        public String getTitle() {
            return this.title;
        }

        public List<Desc> getContent() {
            return this.content;
        }
    }

    /**
     * Static, unlike most nested types here, so it needs no enclosing instance; both links have
     * setters and can be filled after parsing.
     */
    @Keep
    public static class InterPrefer implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String imageUrl;
        private String redirectUrl;

        public InterPrefer() {
            // With no hidden outer parameter, the argument and type arrays passed to PatchProxy
            // are empty.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae9fc28b5b320ea0cf79a318be1760bf", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae9fc28b5b320ea0cf79a318be1760bf", new Class[0], Void.TYPE);
            }
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public String getImageUrl() {
            return this.imageUrl;
        }

        public String getRedirectUrl() {
            return this.redirectUrl;
        }
    }

    /**
     * Static like InterPrefer; it holds three read-only links for flight detail, flight list and
     * focused list.
     */
    @Keep
    public static class FlightStatusUrl implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String flightDetailUrl;
        private String flightListUrl;
        private String focusedListUrl;

        public FlightStatusUrl() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d21f0c82cf82239c91045555993f40c", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d21f0c82cf82239c91045555993f40c", new Class[0], Void.TYPE);
            }
        }

        public String getFocusedListUrl() {
            return this.focusedListUrl;
        }

        public String getFlightListUrl() {
            return this.flightListUrl;
        }

        public String getFlightDetailUrl() {
            return this.flightDetailUrl;
        }
    }

    /**
     * Only the two filter ids can be changed after parsing; name and type stay as the response
     * gave them.
     */
    @Keep
    public class Seat implements Serializable {
        public ChangeQuickRedirect changeQuickRedirect;
        private String filterItemId;
        private String filterTypeId;
        private String name;
        private String type;

        public Seat() {
            if (PatchProxy.isSupport(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "1623205e5c91f50cf7874029835e7d08", 6917529027641081856L, new Class[]{FlightHomeConfigResult.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "1623205e5c91f50cf7874029835e7d08", new Class[]{FlightHomeConfigResult.class}, Void.TYPE);
            }
        }

        public String getFilterTypeId() {
            return this.filterTypeId;
        }

        public void setFilterTypeId(String filterTypeId) {
            this.filterTypeId = filterTypeId;
        }

        public String getFilterItemId() {
            return this.filterItemId;
        }

        public void setFilterItemId(String filterItemId) {
            this.filterItemId = filterItemId;
        }

        public String getType() {
            return this.type;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * One entry of the "ticket" array. The type checks below compare its type case-sensitively
     * against the literal strings "child" and "baby".
     */
    @Keep
    public class Ticket implements Serializable {
        /**
         * The _TEXT constants and the TYPE_ constants share values, so TYPE_BABY and
         * TICKET_TYPE_BABY_TEXT are both "baby". No TYPE_ constant exists for adult.
         */
        public static final String TICKET_TYPE_ADULT_TEXT = "adult";
        public static final String TICKET_TYPE_BABY_TEXT = "baby";
        public static final String TICKET_TYPE_CHILD_TEXT = "child";
        public static final String TYPE_BABY = "baby";
        public static final String TYPE_CHILD = "child";
        public ChangeQuickRedirect changeQuickRedirect;
        private String desc;
        private String filterItemId;
        private String filterTypeId;
        private String name;
        /**
         * Read from the key "select" and exposed as isSelected; it is false when the key is
         * absent, as for any boolean field.
         */
        private boolean select;
        private String type;

        public Ticket() {
            if (PatchProxy.isSupport(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "d22b2c2f6340d5442b69f559a103e0f8", 6917529027641081856L, new Class[]{FlightHomeConfigResult.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "d22b2c2f6340d5442b69f559a103e0f8", new Class[]{FlightHomeConfigResult.class}, Void.TYPE);
            }
        }

        public String getFilterTypeId() {
            return this.filterTypeId;
        }

        public void setFilterTypeId(String filterTypeId) {
            this.filterTypeId = filterTypeId;
        }

        public String getFilterItemId() {
            return this.filterItemId;
        }

        public void setFilterItemId(String filterItemId) {
            this.filterItemId = filterItemId;
        }

        public boolean isSelected() {
            return this.select;
        }

        public String getName() {
            return this.name;
        }

        public String getType() {
            return this.type;
        }

        public String getDesc() {
            return this.desc;
        }

        public boolean isChildOrBaby() {
            // If a replacement is registered, its boxed Boolean result is unboxed and returned,
            // and the local check never runs; the same guard precedes isChild and isBaby.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7b16200d16a5a268c0ba1ca864415d5", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7b16200d16a5a268c0ba1ca864415d5", new Class[0], Boolean.TYPE)).booleanValue();
            }
            // Calling equals on the literal keeps a null type from throwing. For example, "adult",
            // "Child" or null give false, while "child" or "baby" give true.
            return "child".equals(this.type) || "baby".equals(this.type);
        }

        public boolean isChild() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2b5cecae507708fb9fe89bbd7034ce2", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2b5cecae507708fb9fe89bbd7034ce2", new Class[0], Boolean.TYPE)).booleanValue();
            }
            // True only for exactly "child". Without patches, isChildOrBaby equals isChild() ||
            // isBaby().
            return "child".equals(this.type);
        }

        public boolean isBaby() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4fa3f4d756aa851e21ec0ec749334cd2", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4fa3f4d756aa851e21ec0ec749334cd2", new Class[0], Boolean.TYPE)).booleanValue();
            }
            return "baby".equals(this.type);
        }
    }

    @Keep
    public class FlightSlogan implements Serializable {
        public ChangeQuickRedirect changeQuickRedirect;
        /**
         * The key "homePageImg" fills homePageImgUrl and "sloganPopupPageContent" fills
         * popupPageContent; only the annotations tie the differing names together.
         */
        @SerializedName("homePageImg")
        private String homePageImgUrl;
        @SerializedName("sloganPopupPageContent")
        private PopupPageContent popupPageContent;

        public FlightSlogan() {
            if (PatchProxy.isSupport(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "0705b59839e100e33b821bf270966eb9", 6917529027641081856L, new Class[]{FlightHomeConfigResult.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "0705b59839e100e33b821bf270966eb9", new Class[]{FlightHomeConfigResult.class}, Void.TYPE);
            }
        }

        public String getHomePageImgUrl() {
            return this.homePageImgUrl;
        }

        public PopupPageContent getPopupPageContent() {
            return this.popupPageContent;
        }
    }

    /**
     * Content of the slogan popup: JSON "img" becomes titleImgUrl and "info" becomes the list of
     * title-and-content pairs.
     */
    @Keep
    public class PopupPageContent implements Serializable {
        public ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("info")
        private List<SloganDetailText> sloganDetailTextList;
        @SerializedName("img")
        private String titleImgUrl;

        public PopupPageContent() {
            if (PatchProxy.isSupport(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "d6c54b6aac8aa22799f98e19f83bb14d", 6917529027641081856L, new Class[]{FlightHomeConfigResult.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "d6c54b6aac8aa22799f98e19f83bb14d", new Class[]{FlightHomeConfigResult.class}, Void.TYPE);
            }
        }

        public String getTitleImgUrl() {
            return this.titleImgUrl;
        }

        public List<SloganDetailText> getSloganDetailTextList() {
            return this.sloganDetailTextList;
        }
    }

    @Keep
    public class SloganDetailText implements Serializable {
        public ChangeQuickRedirect changeQuickRedirect;
        /**
         * These annotations repeat the field names, so the keys stay "content" and "title" even if
         * the fields are renamed.
         */
        @SerializedName("content")
        private String content;
        @SerializedName("title")
        private String title;

        public SloganDetailText() {
            if (PatchProxy.isSupport(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "2d146b71ee9ab88f145a5afb16b688a8", 6917529027641081856L, new Class[]{FlightHomeConfigResult.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "2d146b71ee9ab88f145a5afb16b688a8", new Class[]{FlightHomeConfigResult.class}, Void.TYPE);
            }
        }

        public String getTitle() {
            return this.title;
        }

        public String getContent() {
            return this.content;
        }
    }

    /**
     * width and height are ints, so when the response omits them they read as 0 rather than null,
     * while url stays null in that case.
     */
    @Keep
    public class WebInfo implements Serializable {
        public ChangeQuickRedirect changeQuickRedirect;
        private int height;
        private String url;
        private int width;

        public WebInfo() {
            if (PatchProxy.isSupport(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "f493ad330747db5acf23f6c2addbe609", 6917529027641081856L, new Class[]{FlightHomeConfigResult.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "f493ad330747db5acf23f6c2addbe609", new Class[]{FlightHomeConfigResult.class}, Void.TYPE);
            }
        }

        public int getWidth() {
            return this.width;
        }

        public int getHeight() {
            return this.height;
        }

        public String getUrl() {
            return this.url;
        }
    }

    @Keep
    public class BgImageInfo implements Serializable {
        public ChangeQuickRedirect changeQuickRedirect;
        /**
         * JSON "index" fills homeBgUrl and "flight" fills listBgUrl, so neither getter name
         * matches its key.
         */
        @SerializedName("index")
        private String homeBgUrl;
        @SerializedName("flight")
        private String listBgUrl;

        public BgImageInfo() {
            if (PatchProxy.isSupport(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "b55f0883ed31b115d6bd5e7898a295d3", 6917529027641081856L, new Class[]{FlightHomeConfigResult.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "b55f0883ed31b115d6bd5e7898a295d3", new Class[]{FlightHomeConfigResult.class}, Void.TYPE);
            }
        }

        public String getHomeBgUrl() {
            return this.homeBgUrl;
        }

        public String getListBgUrl() {
            return this.listBgUrl;
        }
    }

    @Keep
    public class Tip implements Serializable {
        public ChangeQuickRedirect changeQuickRedirect;
        /**
         * The key is "context", not "content". Each list element is a plain string, whereas
         * shortContent and title are single strings.
         */
        @SerializedName("context")
        private List<String> content;
        private String shortContent;
        private String title;

        public Tip() {
            if (PatchProxy.isSupport(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "451c7a19374894f3df35cd6176c3b4a3", 6917529027641081856L, new Class[]{FlightHomeConfigResult.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "451c7a19374894f3df35cd6176c3b4a3", new Class[]{FlightHomeConfigResult.class}, Void.TYPE);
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
    }
}
