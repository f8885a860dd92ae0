package com.meituan.android.flight.model.bean.homepage;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * The activity part of the red-packet answer, kept as it came; no screen reads it yet.
 */
@Keep
public class ActiveInfo implements Serializable {

}
