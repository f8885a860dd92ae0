/*
 * Carries the arguments for opening a traffic home page as public fields: a type, an origin tag,
 * start and terminal names, codes and pinyin, start and back dates, an international flag and a
 * call source tag. The constructor sets defaults, and setArgType clamps the type and returns this
 * so calls can be chained.
 */
package com.meituan.android.flight.model.bean.homepage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TrafficHomePageData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One of four source tags; this is the one the constructor puts in argFlightSource.
     */
    public static final String SOURCE_DEFAULT = "_default";
    public static final String FROM_SEARCH = "_bhomesearch";
    public static final String FROM_HOME_PAGE = "_bmthomecate";
    public static final String FROM_OTHER_APP = "_otherapp";

    public int argType;
    public String argComeFrom;
    public String argStartName;
    public String argStartCode;
    public String argStartPinyin;
    public String argTerminalName;
    public String argTerminalCode;
    public String argTerminalPinyin;
    public String argStartDate;
    public String argBackDate;
    public boolean isInternational;
    public int argDefault;
    public String argFlightSource;// 调用来源

    public TrafficHomePageData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e0cde9a04fd056e8a68154deda0a8cd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e0cde9a04fd056e8a68154deda0a8cd", new Class[0], Void.TYPE);
            return;
        }
        // Defaults: the source tag, type 0, and argDefault -1 rather than the Java default 0; all
        // string fields other than argFlightSource start null.
        this.argFlightSource = SOURCE_DEFAULT;
        this.argType = 0;
        this.argDefault = -1;
    }

    // Types above 4 fall back to 0
    public final TrafficHomePageData setArgType(int argType) {
        // Only the upper bound is checked: 5 becomes 0, 4 stays 4, and a negative value such as -1
        // passes through unchanged.
        this.argType = argType <= 4 ? argType : 0;
        return this;
    }
}
