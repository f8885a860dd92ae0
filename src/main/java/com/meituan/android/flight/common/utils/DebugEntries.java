/*
 * Holds a fixed list of debug menu items and opens a test screen when the chosen item qualifies.
 * The static block fills the list once with a single item, code 201; getEntries hands that same
 * list out, and launchIfEligible checks an item against it before starting the activity. Each
 * member first asks PatchProxy whether to dispatch the call elsewhere, and uses the dispatched
 * result instead of its own body when it does.
 */
package com.meituan.android.flight.common.utils;

import android.app.Activity;

import com.meituan.android.trafficayers.debug.DebugItem;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.rn.traffic.test.RnActivity;

import java.util.ArrayList;
import java.util.List;

public final class DebugEntries {
    public static ChangeQuickRedirect patchRedirect;
    public static boolean enabled;
    private static List<DebugItem> entries;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "ed9d3367e8c6f897d777b645964f4913", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "ed9d3367e8c6f897d777b645964f4913", new Class[0], Void.TYPE);
        } else {
            enabled = false;
            entries = new ArrayList();
            DebugItem expressDetailBlock = new DebugItem();
            // Code 201 is the value launchIfEligible requires, so changing it here without
            // changing that check stops the launch.
            expressDetailBlock.code = 201;
            expressDetailBlock.label = "RN TEST";
            entries.add(expressDetailBlock);
        }
    }

    public DebugEntries() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7d4dc4715d02b08bfaec4c3e71e7aac6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7d4dc4715d02b08bfaec4c3e71e7aac6", new Class[0], Void.TYPE);
        }
    }

    public static List<DebugItem> getEntries() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "44d8824e2d17e70cc7b8c4c368c80577", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "44d8824e2d17e70cc7b8c4c368c80577", new Class[0], List.class);
        }
        // Returns the list itself rather than a copy, so additions or removals by a caller change
        // what launchIfEligible accepts.
        return entries;
    }

    public static boolean launchIfEligible(DebugItem expressDetailBlock, Activity activity) {
        if (PatchProxy.isSupport(new Object[]{expressDetailBlock, activity}, null, patchRedirect, true, "99a7550ced9fe9ffd81afb6f832060a0", 4611686018427387904L, new Class[]{DebugItem.class, Activity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{expressDetailBlock, activity}, null, patchRedirect, true, "99a7550ced9fe9ffd81afb6f832060a0", new Class[]{DebugItem.class, Activity.class}, Boolean.TYPE)).booleanValue();
        } else if (CollectionUtils2.isEmpty(entries) || !entries.contains(expressDetailBlock) || expressDetailBlock.code != 201 || activity == null || activity.isFinishing()) {
            return false;
        } else {
            activity.startActivity(RnActivity.createIntent());
            // The result is false whether or not the activity was started, so callers cannot tell
            // the two cases apart from it.
            return false;
        }
    }
}
