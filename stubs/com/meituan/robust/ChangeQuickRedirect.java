/*
 * Stand-in for the Robust hot-patch runtime's ChangeQuickRedirect (outside code, not served).
 * A patch would implement this; none is ever installed here.
 */
package com.meituan.robust;

public interface ChangeQuickRedirect {
    boolean isSupport(String methodName, Object[] paramArrayOfObject);

    Object accessDispatch(String methodName, Object[] paramArrayOfObject);
}
