/*
 * Answers whether a string code belongs to a fixed set of eleven codes built once at class load.
 * The static block fills the list and isValidCode only reads it; both, like the constructor, first
 * give PatchProxy the chance to dispatch the call elsewhere.
 */
package com.meituan.android.flight.common.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class ErrorCodeWhitelist {
    public static ChangeQuickRedirect patchRedirect;
    private static ArrayList<String> validCodes;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "3791a286bb44dc3a840b2665a4fe5fce", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "3791a286bb44dc3a840b2665a4fe5fce", new Class[0], Void.TYPE);
        } else {
            // Codes are kept as strings, so a caller must pass the exact text: "10000" matches
            // while " 10000" or "010000" does not.
            validCodes = new ArrayList<>();
            validCodes.add("10000");
            validCodes.add("10011");
            validCodes.add("10012");
            validCodes.add("10018");
            validCodes.add("10020");
            validCodes.add("10021");
            validCodes.add("10022");
            validCodes.add("10023");
            validCodes.add("10024");
            validCodes.add("10030");
            validCodes.add("90002");
        }
    }

    public ErrorCodeWhitelist() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "34c0e0e0ba2952e663b9e7bc4de1b20c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "34c0e0e0ba2952e663b9e7bc4de1b20c", new Class[0], Void.TYPE);
        }
    }

    public static boolean isValidCode(String code) {
        if (PatchProxy.isSupport(new Object[]{code}, null, patchRedirect, true, "01f1039f5749e47f6bd773af0d110f43", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{code}, null, patchRedirect, true, "01f1039f5749e47f6bd773af0d110f43", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // Uses String equality over the list, so a null code gives false since null is never
        // stored.
        return validCodes.contains(code);
    }
}
