package com.norsabex.ckisdk.view;

/**
 * What a tap on CheckinfoPersonView asks of its owner. The view has already updated itself when
 * these are called.
 */
public interface CheckinfoPersonCallback {
    void onPersonSelected(int index);

    void onPersonDeleted(int index);

    void onPersonAdd();
}
