/* Stand-in for the shared travel base library's PageJumpUtils (outside code, not served): the page-load monitor's
 * marks (pages, their cells, tagged views, results and error codes), written to logcat. */
package com.meituan.android.trafficayers.utils;

import android.content.Context;
import android.util.Log;

import java.util.List;

public final class PageJumpUtils {
    private static final String TAG = "PageJumpUtils";

    private PageJumpUtils() {
    }

    private static void pageCells(String event, String business, String page, List<String> cells) {
        Log.d(TAG, event + " " + business + "/" + page + " " + cells);
    }

    public static void registerPage(String business, Context context, String page, List<String> cells) {
        pageCells("register", business, page, cells);
    }

    public static void registerPageCells(String business, Context context, String page, List<String> cells) {
        pageCells("register", business, page, cells);
    }

    public static void preparePage(String business, Context context, String page, List<String> cells) {
        pageCells("register", business, page, cells);
    }

    public static void preloadPage(String business, Context context, String page, List<String> cells) {
        pageCells("register", business, page, cells);
    }

    public static void prefetch(String business, Context context, String page, List<String> cells) {
        pageCells("register", business, page, cells);
    }

    public static void onPageJump(String business, Context context, String page, List<String> cells) {
        pageCells("register", business, page, cells);
    }

    private static void cell(Object view, String business, String page, String cell) {
        Log.d(TAG, "cell " + business + "/" + page + "/" + cell + " " + (view == null ? null : view.getClass().getSimpleName()));
    }

    public static void tagView(Object view, String business, Context context, String page, String cell) {
        cell(view, business, page, cell);
    }

    public static void bindPageInfo(Object view, String business, Context context, String page, String cell) {
        cell(view, business, page, cell);
    }

    public static void bindPageTag(Object view, String business, Context context, String page, String cell) {
        cell(view, business, page, cell);
    }

    public static void bindTrackInfo(Object view, String business, Context context, String page, String cell) {
        cell(view, business, page, cell);
    }

    public static void setPageInfo(Object view, String business, Context context, String page, String cell) {
        cell(view, business, page, cell);
    }

    /** One outcome of a page: success or not, a code and a message. */
    public static void report(String business, Object source, String page, boolean success, int code, String msg) {
        Log.d(TAG, "result " + business + "/" + page + " " + success + " " + code + " " + msg);
    }

    public static void reportError(String business, Object source, String page, boolean success, int code, String msg) {
        report(business, source, page, success, code, msg);
    }

    public static void reportPageResult(String business, Object source, String page, boolean success, int code, String msg) {
        report(business, source, page, success, code, msg);
    }

    public static void jumpToPage(String business, Object source, String page, boolean success, int code, String msg) {
        report(business, source, page, success, code, msg);
    }

    public static void logPageEvent(String business, Object source, String page, boolean success, int code, String msg) {
        report(business, source, page, success, code, msg);
    }
}
