/*
 * Plain data pairing a service promise text with an image string.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class ServicePromise implements Serializable {
    public String text;
    public String image;
}
