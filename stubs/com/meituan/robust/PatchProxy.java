/*
 * Stand-in for the Robust hot-patch runtime's PatchProxy (outside code, not served).
 * No patch is ever installed, so isSupport answers false and every method runs its own body.
 */
package com.meituan.robust;

public class PatchProxy {
    public static boolean isSupport(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic,
            String methodId, long flags, Class[] paramTypes, Class returnType) {
        return redirect != null && redirect.isSupport(methodId, args);
    }

    public static Object accessDispatch(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic,
            String methodId, Class[] paramTypes, Class returnType) {
        return redirect == null ? null : redirect.accessDispatch(methodId, args);
    }
}
