/*
 * Holds the shared request parameters (identity, login, version, source) and flattens them into a
 * String map. toMap starts from a copy of customMap(), which is empty here, then adds each
 * non-null field under its own key, turning the Integer fields into decimal strings. A null field
 * is left out entirely, so an unset value sends no key at all rather than an empty one.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@Keep
public class CommonParam implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;
    public String category;
    public String src;
    public String utmSource;
    public String uuid;
    /**
     * Integer rather than int, so the unset state (null) differs from 0 and toMap can skip it.
     */
    public Integer loginMode;
    public String userId;
    public String account;
    public String token;
    public Integer version;
    public String deviceId;
    public String versionName;
    public String fromId;
    public String queryId;
    /**
     * Gson reads and writes this under version_name; toMap uses that key too, while versionName
     * goes out as versionName, so both can be sent side by side.
     */
    @SerializedName("version_name")
    public String versionName1;

    public CommonParam() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96d0ff9633d51988127e2b8caddce193", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96d0ff9633d51988127e2b8caddce193", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns a fresh empty HashMap unless patched; a subclass can override it to seed extra
     * entries, which toMap copies first, so a field with the same key overwrites them.
     */
    public Map<String, String> customMap() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8e13fc9d5dfe01238b50a9fd4262ccd", 4611686018427387904L, new Class[0], Map.class) ? (Map)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8e13fc9d5dfe01238b50a9fd4262ccd", new Class[0], Map.class) : new HashMap();
    }

    public Map<String, String> toMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d31826ece79c07d103faa0b906d76b9", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d31826ece79c07d103faa0b906d76b9", new Class[0], Map.class);
        } else {
            // Copying into a new HashMap means toMap never writes into the map that customMap
            // returned.
            Map<String, String> map = new HashMap(this.customMap());
            if (this.category != null) {
                map.put("category", this.category);
            }

            if (this.src != null) {
                map.put("src", this.src);
            }

            if (this.utmSource != null) {
                map.put("utmSource", this.utmSource);
            }

            if (this.uuid != null) {
                map.put("uuid", this.uuid);
            }

            if (this.loginMode != null) {
                // For example, loginMode 1 becomes "1".
                map.put("loginMode", this.loginMode.toString());
            }

            if (this.userId != null) {
                map.put("userId", this.userId);
            }

            if (this.account != null) {
                map.put("account", this.account);
            }

            if (this.token != null) {
                map.put("token", this.token);
            }

            if (this.version != null) {
                map.put("version", this.version.toString());
            }

            if (this.queryId != null) {
                map.put("queryId", this.queryId);
            }

            if (this.deviceId != null) {
                map.put("deviceId", this.deviceId);
            }

            if (this.versionName != null) {
                map.put("versionName", this.versionName);
            }

            if (this.fromId != null) {
                map.put("fromId", this.fromId);
            }

            // The key is version_name to match the @SerializedName, not the Java field name.
            if (this.versionName1 != null) {
                map.put("version_name", this.versionName1);
            }

            return map;
        }
    }
}
