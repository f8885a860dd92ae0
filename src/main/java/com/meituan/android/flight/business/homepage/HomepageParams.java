/*
 * Carries the values used to open the flight home page, with defaults set in the constructor and a
 * chained setter that limits type.
 */
package com.meituan.android.flight.business.homepage;

/**
 * 机票首页跳转参数，type 大于 4 时按 0 处理
 */
public class HomepageParams {
    /**
     * Kept in 0..4 only when set through withType; direct assignment bypasses that check.
     */
    public int     type;            //类型
    
    public int          defaultType;      //默认数据
    public String       startName;        //起始地名
    public String       startCode;        //起始城市代码
    public String       startCityName;        //起始地名
    public String       terminalName;     //目的地名
    public String       terminalCode;     //目的地代码
    public String       startDate;        //起始时间
    public String       terminalDate;     //目的地时间
    public String       tag;              //标识
    public String       extra;            //额外参数
    public String       extraValue;       //额外参数值
    public boolean   flag;
    public String       trafficSource;    //来源
    public String       startPinyin;      //起始地拼音
    public String       terminalPinyin;   //目的地拼音
    public String       comeFrom;         //入口
    
    /**
     * Defaults are type 0, defaultType -1 and tag "_default"; the other strings start null and
     * flag false.
     */
    public HomepageParams() {
        tag = "_default";
        type = 0;
        defaultType = -1;
    }

    public final HomepageParams withType(int type) {
        // Values above 4 become 0, for example 5 gives 0 and 3 stays 3, while negatives such as -1
        // are kept; returning this allows chaining.
        this.type = type > 4 ? 0 : type;
        return this;
    }
    
}
