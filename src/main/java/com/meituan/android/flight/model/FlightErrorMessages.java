package com.meituan.android.flight.model;

public final class FlightErrorMessages {
    /**
     * Read once when the class is initialised. A hot config saved afterwards does not change this
     * constant.
     */
    public static final String CONNECT_ERROR_MESSAGE = FlightConfigStore.getHotConfigMessage("ftkConnectError", "数据获取失败，请稍后重试");
    /**
     * Shown when an answer reports a failure without a message of its own.
     */
    public static final String DEFAULT_ERROR_MSG = "系统繁忙，请稍后重试";
}
