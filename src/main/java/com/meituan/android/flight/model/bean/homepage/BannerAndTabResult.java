/*
 * Parses the homepage response that carries one banner list for each of four modes, an extra tab
 * and two service-availability flags. convert reads status and message from the root object and,
 * when data is an object, writes both into it. It then hands data to FlightConvertData.convertData
 * and returns that result. With no data key, it returns this with only status and message filled.
 * TrafficBanner holds the per-mode lists; getBannerList picks one by numeric code, and indexInShip
 * and indexInCoach find a banner's position within its list.
 */
package com.meituan.android.flight.model.bean.homepage;

import android.support.annotation.Keep;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.flight.reuse.retrofit.ConvertException;
import com.meituan.android.flight.retrofit.FlightConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class BannerAndTabResult extends FlightConvertData<BannerAndTabResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to true by the constructor, as is trainServiceAvailable, so they are false only if
     * something later writes false.
     */
    private boolean airServiceAvailable;
    private TrafficBanner banner;
    private String message;
    /**
     * Stays 0 until convert finds a status key.
     */
    private int status;
    private Tab tab;
    private boolean trainServiceAvailable;

    public BannerAndTabResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b76bff377913c686281ffe9ae5df66c1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b76bff377913c686281ffe9ae5df66c1", new Class[0], Void.TYPE);
            // Returning here skips the true defaults when PatchProxy takes the constructor, which
            // leaves both availability flags at the Java default of false.
            return;
        }
        this.airServiceAvailable = true;
        this.trainServiceAvailable = true;
    }

    public int getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public TrafficBanner getBanner() {
        return this.banner;
    }

    public Tab getTab() {
        return this.tab;
    }

    public boolean isAirServiceAvailable() {
        return this.airServiceAvailable;
    }

    public boolean isTrainServiceAvailable() {
        return this.trainServiceAvailable;
    }

    @Override // com.meituan.android.flight.retrofit.FlightConvertData
    public BannerAndTabResult convert(JsonElement jsonElement) throws ConvertException {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "c7e2f13b859e7edd04471624f62582e5", 4611686018427387904L, new Class[]{JsonElement.class}, BannerAndTabResult.class)) {
            return (BannerAndTabResult) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "c7e2f13b859e7edd04471624f62582e5", new Class[]{JsonElement.class}, BannerAndTabResult.class);
        }
        // Anything but an object at the root, such as an array or a primitive, ends parsing with
        // ConvertException before any field is touched.
        if (!jsonElement.isJsonObject()) {
            throw new ConvertException("Root is not JsonObject");
        }
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        // status and message are optional: a missing key keeps the field's current value, and a
        // present one is read with getAsInt and getAsString.
        if (asJsonObject.has("status")) {
            this.status = asJsonObject.get("status").getAsInt();
        }
        if (asJsonObject.has("message")) {
            this.message = asJsonObject.get("message").getAsString();
        }
        // Without a data key there is nothing to hand on, so this object itself is the result,
        // carrying only status and message.
        if (!asJsonObject.has("data")) {
            return this;
        }
        JsonElement dataElement = asJsonObject.get("data");
        // addProperty changes the incoming JSON tree in place, so convertData sees status and
        // message next to the data fields. A data value that is not an object, for example an
        // array, is passed on without them.
        if (dataElement.isJsonObject()) {
            dataElement.getAsJsonObject().addProperty("status", Integer.valueOf(this.status));
            dataElement.getAsJsonObject().addProperty("message", this.message);
        }
        // Whatever convertData returns becomes the result of convert.
        return convertData(dataElement);
    }

    /**
     * Static nested holder for an extra tab's name and redirect URL. Both are set only through the
     * constructor and have no setters.
     */
    @Keep
    public static class Tab {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String extTabName;
        private String extTabRedirectUrl;

        public Tab(String extTabName, String extTabRedirectUrl) {
            if (PatchProxy.isSupport(new Object[]{extTabName, extTabRedirectUrl}, this, changeQuickRedirect, false, "d151868ce0cb735b77ddfbbf9483e385", 6917529027641081856L, new Class[]{String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{extTabName, extTabRedirectUrl}, this, changeQuickRedirect, false, "d151868ce0cb735b77ddfbbf9483e385", new Class[]{String.class, String.class}, Void.TYPE);
                return;
            }
            this.extTabName = extTabName;
            this.extTabRedirectUrl = extTabRedirectUrl;
        }

        public String getExtTabName() {
            return this.extTabName;
        }

        public String getExtTabRedirectUrl() {
            return this.extTabRedirectUrl;
        }
    }

    @Keep
    public class TrafficBanner {
        public ChangeQuickRedirect changeQuickRedirect;
        private List<BannerInfo> air;
        private List<BannerInfo> coach;
        private List<BannerInfo> ship;
        private List<BannerInfo> train;

        public TrafficBanner() {
            if (PatchProxy.isSupport(new Object[]{BannerAndTabResult.this}, this, changeQuickRedirect, false, "cd47124391ce77fc514686dac5e913f9", 6917529027641081856L, new Class[]{BannerAndTabResult.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{BannerAndTabResult.this}, this, changeQuickRedirect, false, "cd47124391ce77fc514686dac5e913f9", new Class[]{BannerAndTabResult.class}, Void.TYPE);
            }
        }

        public List<BannerInfo> getTrain() {
            return this.train;
        }

        public List<BannerInfo> getAir() {
            return this.air;
        }

        public List<BannerInfo> getShip() {
            return this.ship;
        }

        public List<BannerInfo> getCoach() {
            return this.coach;
        }

        /**
         * Returns -1 when ship is null or does not contain the banner; otherwise it returns the
         * first position indexOf finds. Matching uses equals, which BannerInfo does not override,
         * so only the very same instance matches. The list is scanned twice, once by contains and
         * once by indexOf.
         */
        public int indexInShip(BannerInfo bannerInfo) {
            if (PatchProxy.isSupport(new Object[]{bannerInfo}, this, changeQuickRedirect, false, "8e3870c88378d2c8e8c47791661eb3ed", 4611686018427387904L, new Class[]{BannerInfo.class}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{bannerInfo}, this, changeQuickRedirect, false, "8e3870c88378d2c8e8c47791661eb3ed", new Class[]{BannerInfo.class}, Integer.TYPE)).intValue();
            }
            if (getShip() == null || !getShip().contains(bannerInfo)) {
                return -1;
            }
            return getShip().indexOf(bannerInfo);
        }

        /**
         * Same lookup as indexInShip, over the coach list.
         */
        public int indexInCoach(BannerInfo bannerInfo) {
            if (PatchProxy.isSupport(new Object[]{bannerInfo}, this, changeQuickRedirect, false, "fbb1cd0612664eb245a8dca43c8977b9", 4611686018427387904L, new Class[]{BannerInfo.class}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{bannerInfo}, this, changeQuickRedirect, false, "fbb1cd0612664eb245a8dca43c8977b9", new Class[]{BannerInfo.class}, Integer.TYPE)).intValue();
            }
            if (getCoach() == null || !getCoach().contains(bannerInfo)) {
                return -1;
            }
            return getCoach().indexOf(bannerInfo);
        }

        /**
         * Maps a code to a list: 30001 returns train, 30002 and 30004 both return air, 30003
         * returns ship, and 30005 returns coach. Any other code, for example 30006 or 0, returns
         * null. A known code whose list was never filled also returns null.
         */
        public List<BannerInfo> getBannerList(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "836ae8d8f40543dfcb6c446034dc4230", 4611686018427387904L, new Class[]{Integer.TYPE}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "836ae8d8f40543dfcb6c446034dc4230", new Class[]{Integer.TYPE}, List.class);
            }
            if (i == 30001) {
                return getTrain();
            }
            if (i == 30002 || i == 30004) {
                return getAir();
            }
            if (i == 30003) {
                return getShip();
            }
            if (i == 30005) {
                return getCoach();
            }
            return null;
        }
    }
}
