/*
 * A serializable bean holding the tag's colour and text as plain strings. @Keep holds the class
 * and its members through code shrinking, and the no-argument constructor lets reflection-based
 * JSON create it.
 */
package com.meituan.android.flight.reuse.model;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * A small coloured label shown before a product's title, e.g. "去" or "返".
 */
@Keep
public class ProductTag implements Serializable {
    private String color;
    private String content;

    public ProductTag() {
    }

    public ProductTag(String color, String content) {
        this.color = color;
        this.content = content;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
