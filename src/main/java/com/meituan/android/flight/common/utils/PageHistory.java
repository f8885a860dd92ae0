package com.meituan.android.flight.common.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Stack;

/**
 * Process-wide stack of visited pages, each with a start time and duration. The newest entry is on
 * top.
 */
public class PageHistory {
    public static ChangeQuickRedirect quickRedirect;
    public static Stack<PageHistory> history;
    long duration;
    long startTime;
    private String url;

    static {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "8506decf982fdd2d093d91f80709d87a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "8506decf982fdd2d093d91f80709d87a", new Class[0], Void.TYPE);
        } else {
            history = new Stack<>();
        }
    }

    /**
     * Returns null on an empty stack instead of throwing EmptyStackException.
     */
    public static PageHistory pop() {
        return PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "224dc19ae3ef3343461ba201ee5a6aaa", 4611686018427387904L, new Class[0], PageHistory.class) ? (PageHistory) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "224dc19ae3ef3343461ba201ee5a6aaa", new Class[0], PageHistory.class) : history.size() == 0 ? null : history.pop();
    }

    public static void clear() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "436c072c23a3d1b09d607efcae702f93", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "436c072c23a3d1b09d607efcae702f93", new Class[0], Void.TYPE);
        } else {
            history.clear();
        }
    }

    /**
     * Pops entries until one has a URL path equal to path, and every entry above it is discarded.
     * With no match the stack ends empty and null is returned.
     */
    public static PageHistory popByPath(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, null, quickRedirect, true, "4a6bb873ad4d3208dbadb0506706e674", 4611686018427387904L, new Class[]{String.class}, PageHistory.class)) {
            return (PageHistory) PatchProxy.accessDispatch(new Object[]{path}, null, quickRedirect, true, "4a6bb873ad4d3208dbadb0506706e674", new Class[]{String.class}, PageHistory.class);
        }
        while (true) {
            if (history.isEmpty()) {
                break;
            }
            PageHistory pop = history.pop();
            // Only the path is compared, so scheme, host and query are ignored. A URL with path
            // /a/b matches path "/a/b" whatever its query. An entry without a URL has no path.
            if (!TextUtils.equals(path, pop.url == null ? null : Uri.parse(pop.url).getPath())) {
                continue;
            } else {
                return pop;
            }
        }
        return null;
    }
}
