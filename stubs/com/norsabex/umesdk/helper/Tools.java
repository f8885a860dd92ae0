/* Stand-in for the flight-status SDK's Tools (outside code, not served): the followed flights the SDK
 * last loaded and the request key (an MD5 of the app package and the values). */
package com.norsabex.umesdk.helper;

import android.content.Context;

import com.norsabex.umesdk.flightstatus.data.s2c.AttentionData;

import java.security.MessageDigest;
import java.util.List;

public final class Tools {
    private static List<AttentionData> attentionList;

    private Tools() {
    }

    public static List<AttentionData> getAttentionList() {
        return attentionList;
    }

    public static void setAttentionList(List<AttentionData> list) {
        attentionList = list;
    }

    public static String getKey(Context context, String[] values) {
        StringBuilder text = new StringBuilder(context.getPackageName());
        for (String value : values) {
            text.append('|').append(value == null ? "" : value);
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
