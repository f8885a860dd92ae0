/*
 * Plain holder for a bank card description, made of a title and its lines of content.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class BankCardDec {
    private String title;

    private List<String> content;

    public String getTitle() {
        return title;
    }

    public List<String> getContent() {
        return content;
    }
}
