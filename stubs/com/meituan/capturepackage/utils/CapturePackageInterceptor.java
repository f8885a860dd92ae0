/* Stand-in for the capture-package debug tool's interceptor (outside code, not served). */
package com.meituan.capturepackage.utils;

import android.content.Context;

import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * When capture is on (see CapturePackageUtils.init), keeps the last requests and their status
 * codes for the debug panel; the responses pass unchanged.
 */
public class CapturePackageInterceptor implements Interceptor {
    private static final int MAX = 50;
    private static final Deque<String> CAPTURED = new ArrayDeque<>();

    public CapturePackageInterceptor(Context context) {
    }

    @Override
    public RawResponse intercept(Chain chain) throws IOException {
        RawResponse response = chain.proceed(chain.request());
        if (CapturePackageUtils.isEnabled()) {
            synchronized (CAPTURED) {
                if (CAPTURED.size() == MAX) {
                    CAPTURED.removeFirst();
                }
                CAPTURED.addLast(chain.request() + " -> " + response.code());
            }
        }
        return response;
    }

    public static List<String> captured() {
        synchronized (CAPTURED) {
            return new ArrayList<>(CAPTURED);
        }
    }
}
