package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * A notice for the searched route, shown above the flight list.
 */
@Keep
public class SpecicalNotice implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
