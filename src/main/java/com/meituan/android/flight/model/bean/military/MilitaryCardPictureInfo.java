/*
 * Holds one card picture for a passenger: the page type (front page by default), a local image
 * Uri, an image URL, an operation string, an int display state and a passenger index, plus the
 * apicode and msg of a response. isSuccess is true only when apicode equals "10000". The
 * constructor and isSuccess first ask PatchProxy.isSupport, and when it returns true
 * PatchProxy.accessDispatch runs in place of the body.
 */
package com.meituan.android.flight.model.bean.military;

import android.net.Uri;
import android.support.annotation.Keep;

import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class MilitaryCardPictureInfo {
    public static final String CARD_FRONT_PAGE = "CARD_FRONT_PAGE";//证件正面
    public static final String CARD_PERSONAL_INFO_PAGE = "CARD_PERSONAL_INFO_PAGE";//个人信息页
    /**
     * Static and null unless assigned elsewhere; passed to every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @ConvertField(source = "apicode", target = "apicode")
    private String apicode;
    @ConvertField(source = "msg")
    private String msg;

    private String imageUrl;
    private String cardPageType; // 图片类型 CARD_FRONT_PAGE 正面 , CARD_PERSONAL_INFO_PAGE 个人信息

    private String operation;

    private int passengerIndex;
    /**
     * Stored as an android.net.Uri; this class neither reads nor checks it.
     */
    private Uri localImgPath;

    /**
     * Plain int with no range check here; it stays 0 until setPicShowState is called.
     */
    private int picShowState;

    public MilitaryCardPictureInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea863250929b0e8b4513d2c8aa52ca1b",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "ea863250929b0e8b4513d2c8aa52ca1b", new Class[0], void.class);
        } else {
            // Front page is the default, but this line is skipped when accessDispatch runs,
            // leaving cardPageType null unless the dispatched code sets it.
            cardPageType = CARD_FRONT_PAGE;
        }
    }

    public boolean isSuccess() {
        // The literal is the receiver of equals, so a null apicode yields false instead of
        // throwing; for example "10000" gives true, while "10001" or null gives false.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c473f4d2ee2207dafbc2ec0ff662da0f",
                4611686018427387904L, new Class[0], boolean.class)
                ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "c473f4d2ee2207dafbc2ec0ff662da0f", new Class[0], boolean.class)).booleanValue()
                : "10000".equals(getApicode());
    }

    public String getApicode() {
        return apicode;
    }

    public String getMsg() {
        return msg;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCardPageType() {
        return cardPageType;
    }

    /**
     * Any string is kept; nothing checks that it is one of the two page constants.
     */
    public void setCardPageType(String cardPageType) {
        this.cardPageType = cardPageType;
    }

    public int getPassengerIndex() {
        return passengerIndex;
    }

    public void setPassengerIndex(int passengerIndex) {
        this.passengerIndex = passengerIndex;
    }

    public Uri getLocalImgPath() {
        return localImgPath;
    }

    public void setLocalImgPath(Uri localImgPath) {
        this.localImgPath = localImgPath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public int getPicShowState() {
        return picShowState;
    }

    public void setPicShowState(int picShowState) {
        this.picShowState = picShowState;
    }
}
