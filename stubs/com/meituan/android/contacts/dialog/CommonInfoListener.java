/* Stand-in for the host's common-info (contacts, addresses, invoices) dialogs' CommonInfoListener (outside code, not
 * served). */
package com.meituan.android.contacts.dialog;

import java.util.List;

public interface CommonInfoListener<T> {
    /** The items the user chose. */
    void onSelectedInfo(List<T> list);

    /** An item was edited (1) or deleted (2) in the dialog. */
    void onCommonInfoChanged(T info, int change);
}
