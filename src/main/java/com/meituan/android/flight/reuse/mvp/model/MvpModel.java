package com.meituan.android.flight.reuse.mvp.model;

/**
 * The data an MvpBaseView is bound to.
 */
public interface MvpModel {
}
