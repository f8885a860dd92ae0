/*
 * Text-plus-image pair read by Gson. image can also be filled from the key imgUrl, and text from
 * the key describe.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class TextImageBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName(alternate = {"imgUrl"}, value = "image")
    public String image;
    @SerializedName(alternate = {"describe"}, value = "text")
    public String text;
}
