/*
 * Callback with one argument-free method, called when a step finishes.
 */
package com.meituan.android.flight.business.submitorder;

public interface SubmitOrderCallback {
    void onFinish();
}
